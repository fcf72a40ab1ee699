/*
 * Represents one banner page: initView looks up the ImageView, and updateUI loads the entity's
 * image into it with rounded corners.
 */
package com.zalrivel.tago.view.binder

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.model.HomeGoodsEntity
import com.zalrivel.tago.utils.ImageLoader

class BannerViewHolder constructor(view: View?) : Holder<HomeGoodsEntity>(view) {


    private var imageView: ImageView? = null

    override fun updateUI(data: HomeGoodsEntity?) {
        val context = itemView.context
        // The 7 dp corner radius is converted to pixels. A null data throws here, and imageView
        // stays null until initView has run.
        ImageLoader.loadRounded(context, data!!.image, DensityUtils.dp2px(itemView.context, 7f).toInt(), imageView)
    }

    override fun initView(view: View?) {
        imageView = view?.findViewById<ImageView>(R.id.imageView)
    }

}
