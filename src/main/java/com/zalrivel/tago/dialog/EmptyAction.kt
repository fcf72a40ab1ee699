/*
 * Stateless singleton function that AgreementDialog holds as its callback until one is set.
 */
package com.zalrivel.tago.dialog

object EmptyAction : () -> Unit {

  // 默认回调，不做任何操作
  override fun invoke() {
  }
}
