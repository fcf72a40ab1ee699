/*
 * Mutable serializable holder for a single keyword string, given in the constructor and
 * replaceable later through the setter.
 */
package com.zalrivel.tago.dto;

import java.io.Serializable;

public final class SearchKeyword implements Serializable {
  private String keyWord;

  public SearchKeyword(String keyWord) {
    this.keyWord = keyWord;
  }

  public final String getKeyWord() {
    return keyWord;
  }

  public final void setKeyWord(String keyWord) {
    this.keyWord = keyWord;
  }
}
