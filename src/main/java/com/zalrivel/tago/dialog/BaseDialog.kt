/*
 * Base class for the app's dialogs. It applies the customDialog style, inflates the subclass
 * content view during construction, and offers sizing relative to the display. applySize and
 * setSize both resize the window and then show the dialog.
 */
package com.zalrivel.tago.dialog

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.zalrivel.tago.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.customDialog) {

  protected val hostContext: Context = context
  protected val inflater: LayoutInflater = LayoutInflater.from(context)
  private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
  private val display: Display = windowManager.defaultDisplay

  private var sentinel = 0f
  private val ratio = 0.8f


  /**
   * This runs inside the base constructor. createContentView overrides may use inflater, which is
   * declared above, but subclass fields with initializers are not assigned yet.
   */
  init {
    val contentView = createContentView()
    setContentView(contentView)
  }

  /**
   * 创建内容View
   *
   * @return contentView
   */
  protected abstract fun createContentView(): View

  open fun applySize() {
    // 高度不做调整，宽度按屏幕宽度的比例显示
    setSize(sentinel, ratio)
  }

  /**
   * 根据屏幕大小设置Dialog宽度
   *
   * @param heightRatio 高度比例，0为不做调整
   * @param widthRatio  宽度比例, 0为不做调整
   */
  fun setSize(heightRatio: Float, widthRatio: Float) {
    // Each ratio multiplies the default display size, and a ratio equal to sentinel (0) keeps the
    // current dimension. For example, applySize on a 1080 px-wide display sets the width to 864
    // and leaves the height unchanged.
    val layoutParams = window!!.attributes
    if (heightRatio != sentinel) {
      layoutParams.height = (display.height * heightRatio).toInt()
    }
    if (widthRatio != sentinel) {
      layoutParams.width = (display.width * widthRatio).toInt()
    }
    window!!.attributes = layoutParams
    // This calls Dialog.show directly, so any subclass show override is bypassed.
    super.show()
  }

}
