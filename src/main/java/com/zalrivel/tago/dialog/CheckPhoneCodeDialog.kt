/*
 * Verification-code dialog whose layout holds a code field, cancel and confirm buttons, a
 * countdown button and a content text. onCreate wires those buttons to listener classes.
 * ConfirmClickListener and ResendClickListener read confirmListener and resendListener, which are
 * internal and stay null until the setters run. Callers show it through applySize, and
 * updateButtonState adjusts the countdown button after a send attempt.
 */
package com.zalrivel.tago.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zalrivel.lib.widget.VerificationCodeButton
import com.zalrivel.tago.R

class CheckPhoneCodeDialog(context: Context) : BaseDialog(context) {
  internal var confirmListener: OnConfirmListener? = null
  internal var resendListener: OnResendListener? = null

  override fun createContentView(): View =
      inflater.inflate(R.layout.dialog_check_phone_code, null)

  /**
   * The base class sizes and shows the dialog first. Then the countdown button is reset with an
   * empty label and its countdown restarted, and the code field is cleared, so each showing starts
   * fresh.
   */
  override fun applySize() {
    super.applySize()
    findViewById<VerificationCodeButton>(R.id.btn_verification_code).reset("")
    findViewById<VerificationCodeButton>(R.id.btn_verification_code).startCountdown()
    findViewById<EditText>(R.id.et_phone_code).setText("")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    findViewById<Button>(R.id.btn_dialog_cancel).setOnClickListener(SingleDismissClickListener(this))
    findViewById<Button>(R.id.btn_dialog_action).setOnClickListener(ConfirmClickListener(this))
    findViewById<VerificationCodeButton>(R.id.btn_verification_code).setOnClickListener(ResendClickListener(this))
  }

  fun setConfirmListener(listener: OnConfirmListener) {
    confirmListener = listener
  }

  fun setResendListener(listener: OnResendListener) {
    resendListener = listener
  }

  fun setContent(content: String?) {
    findViewById<TextView>(R.id.tv_dialog_content).text = content
  }

  /**
   * Code 1 restarts the countdown, while codes 2 and 3 reset the button with the 获取 label. Any
   * other code leaves the button unchanged.
   */
  fun updateButtonState(errorCode: Int) {
    when (errorCode) {
      1 -> findViewById<VerificationCodeButton>(R.id.btn_verification_code).startCountdown()
      2 -> findViewById<VerificationCodeButton>(R.id.btn_verification_code).reset("获取")
      3 -> findViewById<VerificationCodeButton>(R.id.btn_verification_code).reset("获取")
    }
  }

  interface OnConfirmListener {
    fun onConfirm(code: String)
  }

  interface OnResendListener {
    fun onResend()
  }
}
