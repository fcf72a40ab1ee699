// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served: the layout's refresh states.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library has more states, such as Loading.
 */
public enum RefreshState {
    None, PullDownToRefresh, PullDownCanceled, ReleaseToRefresh, Refreshing, RefreshFinish
}
