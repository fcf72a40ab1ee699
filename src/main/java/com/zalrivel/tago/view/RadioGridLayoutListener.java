/*
 * Passes the RadioGridLayout's width to its static setSavedIndex after the first global layout,
 * when the width is known. It then unregisters itself, so it runs once.
 */
package com.zalrivel.tago.view;

import android.view.ViewTreeObserver;

public final class RadioGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RadioGridLayout layout;

    RadioGridLayoutListener(RadioGridLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        RadioGridLayout.setSavedIndex(layout, layout.getWidth());
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
