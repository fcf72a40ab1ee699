/*
 * Clickable text span used by RegisterFragment. A click opens the entry's value as a web page
 * through the fragment's view model, and the span draws in a fixed color without an underline.
 */
package com.zalrivel.tago.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrivel.tago.R;

import java.util.Map;

public final class LinkSpan extends ClickableSpan {
  @Override
  public void onClick(View view) {
    // The entry value is cast to String, so the map must hold string values.
    RegisterFragment.getViewModel(host).openWebPage((String) entry.getValue());
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    if (paint != null) {
      paint.setColor(host.getResources().getColor(R.color.color12));
      paint.setUnderlineText(false);
    }
  }

  LinkSpan(RegisterFragment host, Map.Entry entry) {
    super();
    this.host = host;
    this.entry = entry;
  }

  final Map.Entry entry;
  final RegisterFragment host;
}
