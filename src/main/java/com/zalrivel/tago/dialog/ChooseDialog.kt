/*
 * Configurable two-button dialog built through its nested Builder. Builder setters record text,
 * listeners and flags, and build passes the builder to the constructor. After BaseDialog inflates
 * dialog_choose, the init block reads the builder to fill the tip, buttons and content. Click
 * listeners are given the builder rather than the dialog.
 */
package com.zalrivel.tago.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zalrivel.tago.R

class ChooseDialog(builder: Builder) : BaseDialog(builder.context) {

  override fun createContentView(): View {
    return inflater.inflate(R.layout.dialog_choose, null)
  }

  /**
   * Fields are readable from outside but set only through the chainable setters, each of which
   * returns this.
   */
  class Builder(val context: Context) {
    var tip: CharSequence? = null; private set
    var cancelText: CharSequence? = null; private set
    var actionText: CharSequence? = null; private set
    var content: CharSequence? = null; private set
    var cancelListener: ActionListener? = null; private set
    var actionListener: ConfirmListener? = null; private set
    var hasCancel = false; private set
    var hasAction = false; private set
    var singleButton = false; private set
    var dialog: ChooseDialog? = null; private set
    var linkable = false; private set
    var spannContent: SpannableString? =null; private set
    var actionTextColor:Int=0; private set

    fun resolveString(resId: Int): String {
      return context.resources.getString(resId)
    }

    fun setContent(content: CharSequence?): Builder {
      this.content = content
      return this
    }

    fun setTip(tip: CharSequence): Builder {
      this.tip = tip
      return this
    }
    fun setLinkable(canable:Boolean): Builder {
      this.linkable = canable
      return this
    }
    fun setContentRes(contentRes: Int): Builder {
      this.content = resolveString(contentRes)
      return this
    }

    fun setSpannContent(spannerContent: SpannableString): Builder {
       this.spannContent=spannerContent
       return this
    }

    fun setCancel(cancelText: CharSequence, listener: ActionListener?): Builder {
      this.cancelText = cancelText
      this.cancelListener = listener
      hasCancel = true
      return this
    }

    /**
     * hasAction becomes true even with a null listener, so the button text is still applied.
     */
    fun setAction(actionText: CharSequence, listener: ConfirmListener?): Builder {
      this.actionText = actionText
      this.actionListener = listener
      hasAction = true
      return this
    }

    /**
     * color is a color resource id that is later resolved with getColor. A value of 0 keeps the
     * layout's own text color.
     */
    fun setActionColored(actionText: String, listener: ConfirmListener,color:Int): Builder {
      this.actionText = actionText
      this.actionListener = listener
      hasAction = true
      actionTextColor=color
      return this
    }

    /**
     * Each call creates a new dialog and overwrites the stored dialog reference.
     */
    fun build(): ChooseDialog {
      dialog = ChooseDialog(this)
      return dialog!!
    }

  }

  /**
   * This runs after BaseDialog's constructor has set the content view, so findViewById can reach
   * the inflated views.
   */
  init {

    // A null or empty tip hides the tip view instead of leaving blank space.
    if (!TextUtils.isEmpty(builder.tip)) {
      findViewById<TextView>(R.id.tv_tip).text = builder.tip
    } else {
      findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
    }



    if (builder.hasAction) {
      findViewById<Button>(R.id.btn_dialog_action).text = builder.actionText
      findViewById<Button>(R.id.btn_dialog_action).setOnClickListener(ChooseConfirmClickListener(builder))
      if(0 != builder.actionTextColor)
      findViewById<Button>(R.id.btn_dialog_action).setTextColor(builder.context.resources.getColor(builder.actionTextColor))
    }

    // Without setCancel, the cancel button keeps its layout text and gets no listener from this
    // code.
    if (builder.hasCancel) {
      findViewById<Button>(R.id.btn_dialog_cancel).text = builder.cancelText
      findViewById<Button>(R.id.btn_dialog_cancel).setOnClickListener(ActionClickListener(builder))
    }

    // In single-button mode, the divider and cancel button are hidden. The cancel button still
    // receives the cancel text and a NegativeClickListener.
    if (builder.singleButton) {
      findViewById<Button>(R.id.btn_dialog_cancel).setBackgroundResource(R.drawable.dialog_btn_onebtn_shape)
      findViewById<View>(R.id.line).visibility = View.GONE
      findViewById<Button>(R.id.btn_dialog_cancel).visibility = View.GONE
      findViewById<Button>(R.id.btn_dialog_cancel).text = builder.cancelText
      findViewById<Button>(R.id.btn_dialog_cancel).setOnClickListener(NegativeClickListener(builder))
    }

    // Plain content takes precedence over spannContent, and if both are empty the view is hidden.
    // For example, content "" with a span set shows the span.
    if (TextUtils.isEmpty(builder.content) && null == builder.spannContent)
      findViewById<TextView>(R.id.tv_dialog_content).visibility = View.GONE
    else if(!TextUtils.isEmpty(builder.content)) {
      findViewById<TextView>(R.id.tv_dialog_content).text = builder.content
    }else if(null != builder.spannContent ){
      findViewById<TextView>(R.id.tv_dialog_content).text = builder.spannContent
      // LinkMovementMethod lets ClickableSpans receive taps. The transparent highlight stops a
      // tapped link from being tinted.
      if(builder.linkable) {
        findViewById<TextView>(R.id.tv_dialog_content).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.tv_dialog_content).movementMethod = LinkMovementMethod.getInstance()
      }
    }

  }

}
