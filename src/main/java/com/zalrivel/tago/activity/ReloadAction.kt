/*
 * Zero-argument function object that calls cancelLoan on the activity's view model.
 */
package com.zalrivel.tago.activity

class ReloadAction(private val activity: LoanSignActivity) : () -> Unit {

  override fun invoke() {
    activity.viewModel.cancelLoan()
  }
}
