/*
 * Immutable serializable value pairing a display title with an Action and a link string; all three
 * are fixed by the constructor and can only be read back through the getters.
 */
package com.zalrivel.tago.dto;

import com.zalrivel.tago.model.Action;

import java.io.Serializable;

public final class ActionLink implements Serializable {
  public ActionLink(String title, Action action, String link) {
    this.title = title;
    this.action = action;
    this.link = link;
  }

  private final String title;

  public final String getTitle() {
    return title;
  }

  private final Action action;

  public final Action getAction() {
    return action;
  }

  private final String link;

  public final String getLink() {
    return link;
  }
}
