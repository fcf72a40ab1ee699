/*
 * Forwards taps on the countdown button to the dialog's resend listener, and does nothing while
 * none is set.
 */
package com.zalrivel.tago.dialog

import android.view.View

class ResendClickListener(private val dialog: CheckPhoneCodeDialog) : View.OnClickListener {

  override fun onClick(view: View) {
    if (null != dialog.resendListener) {
      dialog.resendListener!!.onResend()
    }
  }

}
