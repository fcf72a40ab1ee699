/*
 * Main screen view model whose initData method has an empty body.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import com.zalrivel.lib.base.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application) {
    fun initData() {
    }
}
