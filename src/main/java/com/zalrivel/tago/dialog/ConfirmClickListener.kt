/*
 * Confirm handler for CheckPhoneCodeDialog that does nothing until a confirmListener is set. A
 * blank code shows a toast and keeps the dialog open. Otherwise the trimmed code is passed on and
 * the dialog is dismissed; for example, " 1234 " becomes "1234".
 */
package com.zalrivel.tago.dialog

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.R

class ConfirmClickListener(private val dialog: CheckPhoneCodeDialog) : View.OnClickListener {

  override fun onClick(view: View) {
    if (null != dialog.confirmListener) {
      val editText = dialog.findViewById<EditText>(R.id.et_phone_code)
      if (TextUtils.isEmpty(editText.text.trim())) {
        ToastUtils.show("请输入验证码")
      } else {
        dialog.confirmListener!!.onConfirm(dialog.findViewById<EditText>(R.id.et_phone_code).text.trim().toString())
        dialog.dismiss()
      }
    }
  }
}
