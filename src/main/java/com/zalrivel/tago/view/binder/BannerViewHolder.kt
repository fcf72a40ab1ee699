package com.zalrivel.tago.view.binder

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.c.b_2
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.model.HomeGoodsEntity
import com.zalrivel.tago.utils.ImageLoader

class BannerViewHolder constructor(view: View?) : b_2<HomeGoodsEntity>(view) {


    private var imageView: ImageView? = null

    override fun b(data: HomeGoodsEntity?) {
        val context = b.context
        // Throws if bound with null data. The 7 dp value is converted to pixels for this screen
        // and truncated by toInt.
        ImageLoader.loadRounded(context, data!!.image, DensityUtils.dpToPx(b.context, 7f).toInt(), imageView)
    }

    override fun a(view: View?) {
        // Stays null until this runs, or if the layout has no R.id.imageView.
        imageView = view?.findViewById<ImageView>(R.id.imageView)
    }

}
