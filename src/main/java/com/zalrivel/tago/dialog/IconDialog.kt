/*
 * Dialog showing only an image. setIcon works right after construction, because the base
 * constructor has already set the content view.
 */
package com.zalrivel.tago.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.zalrivel.tago.R

/**
 * 自定义一个弹框
 *
 */
class IconDialog(context: Context) : BaseDialog(context) {

  override fun createContentView(): View {
    return inflater.inflate(R.layout.dialog_iv, null)
  }

  fun setIcon(resId: Int) {
    findViewById<ImageView>(R.id.iv).setImageResource(resId)
  }
}
