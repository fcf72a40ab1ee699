/*
 * Makes text clickable so that a tap opens the web page held in the map entry's value through the
 * owning LoginFragment's view model. The text is drawn in color12 without an underline.
 */
package com.zalrivel.tago.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrivel.tago.R;

import java.util.Map;

public final class EntryClickSpan extends ClickableSpan {
    final Map.Entry entry;
    final LoginFragment owner;

    EntryClickSpan(LoginFragment owner, Map.Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        // The entry value must be a String, or the cast fails on tap.
        owner.viewModel.openWebPage((String) this.entry.getValue());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (ds != null) {
            ds.setColor(owner.getResources().getColor(R.color.color12));
            ds.setUnderlineText(false);
        }
    }
}
