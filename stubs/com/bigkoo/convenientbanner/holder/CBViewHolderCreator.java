// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served: builds a page's
// holder from the page view inflated from getLayoutId().
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
