/*
 * Clickable text span that opens the X5WebActivity route on the blank-contract URL when tapped,
 * and draws its text underlined in color5.
 */
package com.zalrivel.tago.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.R
import com.zalrivel.tago.utils.UrlConfig

class BlankContractSpan(private val activity: MainActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // greenChannel makes this navigation skip ARouter interceptors.
        ARouter.getInstance().build("/activity/X5WebActivity")
                .greenChannel()
                .withString("url", "${UrlConfig.getApiBaseUrl()}api/v1/contract/blankContract?contractType=5")
                .navigation()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = activity.resources.getColor(R.color.color5)
        ds.isUnderlineText = true
    }
}
