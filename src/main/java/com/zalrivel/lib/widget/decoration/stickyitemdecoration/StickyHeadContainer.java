/*
 * A plain FrameLayout whose only addition is reset, which sets translationY back to 0 so that
 * content shifted by a translation returns to its laid-out position. Its constructors pass
 * straight to FrameLayout.
 */
package com.zalrivel.lib.widget.decoration.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the view shown above a list while the list's sticky item is scrolled away.
 */
public class StickyHeadContainer extends FrameLayout {

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the content back at its own place.
     */
    public void reset() {
        setTranslationY(0);
    }
}
