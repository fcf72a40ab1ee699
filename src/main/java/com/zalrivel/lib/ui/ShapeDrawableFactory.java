package com.zalrivel.lib.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class ShapeDrawableFactory {

    private ShapeDrawableFactory() {
    }

    /**
     * A rectangle of the given size in pixels, filled with color, with rounded corners.
     */
    public static Drawable createRoundedDrawable(Resources resources, int width, int height, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(width, height);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
