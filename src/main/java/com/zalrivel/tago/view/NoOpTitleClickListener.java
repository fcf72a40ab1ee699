/*
 * Click listener that ignores clicks, set on TitleLayout's left button when that button is hidden.
 */
package com.zalrivel.tago.view;

import android.view.View;

class NoOpTitleClickListener implements View.OnClickListener {
    final TitleLayout titleLayout;

    NoOpTitleClickListener(TitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public void onClick(View v) {

    }
}
