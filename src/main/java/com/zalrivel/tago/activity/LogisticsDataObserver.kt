/*
 * Shows a logistics lookup result. Tracking entries go into the activity's list adapter, and the
 * header label shows only when entries exist. The header also gets the picture, the shipping
 * company and the tracking number. A null entity changes nothing, while a null entry list still
 * lets the header fill in.
 */
package com.zalrivel.tago.activity

import android.view.View
import androidx.lifecycle.Observer
import com.zalrivel.tago.model.LogisticsEntity
import com.zalrivel.tago.utils.ImageLoader

class LogisticsDataObserver(private val activity:LogisticsActivity) : Observer<LogisticsEntity?> {
    override fun onChanged(logistics: LogisticsEntity?) {
        if (null != logistics) {
            val datas = logistics.data
            if (null != datas) {
                // adapter must already be assigned before the first emission.
                activity.adapter!!.setNewData(datas)
                if (datas.isNotEmpty()) {
                    activity.headerBinding.tvLabel.visibility = View.VISIBLE
                } else {
                    activity.headerBinding.tvLabel.visibility = View.GONE
                }
            }
        }
        // The header part runs even when logistics.data is null.
        if (null != logistics) {
            ImageLoader.loadCropped(
                activity, logistics.picPath,
                activity.headerBinding.ivPic
            )
            activity.headerBinding.tvCompany.text = "物流公司：" + logistics.shippingName
            activity.headerBinding.tvNumb.text = "物流单号：" + logistics.nu
        }
    }
}
