/*
 * Binds logistics trace entries to timeline rows, then sets each entry's text and time. The marker
 * drawable, marker size, line type and text colors are chosen by the row's layout position.
 * Position 1 gets the 20dp first-style marker, line type 1 and color5 text. The position equal to
 * the item count gets line type 2, and all other positions get line type 0; both of these use the
 * 10dp normal marker and color20 text.
 */
package com.zalrivel.tago.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.lib.utils.DimenUtils
import com.zalrivel.lib.widget.timelineview.TimelineView
import com.zalrivel.tago.R
import com.zalrivel.tago.model.LogisticsTrace

/**
 *
 *
 * @description : 物流信息
 */
class LogisticsAdapter : BaseQuickAdapter<LogisticsTrace, BaseViewHolder>(R.layout.item_logistics) {

    /**
     * Marker and colors depend on helper.layoutPosition. A value of 1 takes the first style even when
     * getData().size is also 1.
     */
    override fun convert(helper: BaseViewHolder?, item: LogisticsTrace?) {
        if (helper == null || item == null) return

        // Every branch sets the marker, size, line type and both colors, so a recycled row never
        // keeps the previous row's style.
        if (helper.layoutPosition == 1) {
            val timeline = helper.getView<TimelineView>(R.id.time_line)
            timeline.setMarker(mContext.resources.getDrawable(R.drawable.icon_logsit_first))
            timeline.setMarkerSize(DimenUtils.dp2px(mContext, 20))
            timeline.setLineType(1)
            // 设置字体颜色
            helper.setTextColor(R.id.tv_info, mContext.resources.getColor(R.color.color5))
            helper.setTextColor(R.id.tv_date, mContext.resources.getColor(R.color.color5))

        } else if (helper.layoutPosition == getData().size) {
            val timeline = helper.getView<TimelineView>(R.id.time_line)
            timeline.setMarker(mContext.resources.getDrawable(R.drawable.icon_logsitic_normal))
            timeline.setMarkerSize(DimenUtils.dp2px(mContext, 10))
            timeline.setLineType(2)
            helper.setTextColor(R.id.tv_info, mContext.resources.getColor(R.color.color20))
            helper.setTextColor(R.id.tv_date, mContext.resources.getColor(R.color.color20))
        } else {
            val timeline = helper.getView<TimelineView>(R.id.time_line)
            timeline.setMarker(mContext.resources.getDrawable(R.drawable.icon_logsitic_normal))
            timeline.setMarkerSize(DimenUtils.dp2px(mContext, 10))
            timeline.setLineType(0)
            helper.setTextColor(R.id.tv_info, mContext.resources.getColor(R.color.color20))
            helper.setTextColor(R.id.tv_date, mContext.resources.getColor(R.color.color20))
        }
        helper.setText(R.id.tv_info, item.context)
        helper.setText(R.id.tv_date, item.time)
    }
}
