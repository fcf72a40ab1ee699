// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served: a header view shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The library's interface declares many more methods.
 */
public interface RefreshHeader {
    View getView();

    /** The header's visible part changed: offset of headerHeight, percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
