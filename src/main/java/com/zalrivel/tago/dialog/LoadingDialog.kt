/*
 * Loading dialog whose LoadingView animation follows the window: it restarts each time the window
 * attaches and is cancelled when it detaches. The safe calls skip the animation work when the
 * layout has no view with that id.
 */
package com.zalrivel.tago.dialog

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.zalrivel.tago.R
import com.zalrivel.tago.view.LoadingView

open class LoadingDialog(context: Context) : BaseDialog(context) {

  override fun createContentView(): View {
    return inflater.inflate(layoutRes, null)
  }

  @get:LayoutRes
  private val layoutRes: Int
    get() {
      return R.layout.dialog_loading
    }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val loadingView = findViewById<LoadingView>(R.id.loading)
    loadingView?.restart()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    val loadingView = findViewById<LoadingView>(R.id.loading)
    loadingView?.cancelAnimation()
  }
}
