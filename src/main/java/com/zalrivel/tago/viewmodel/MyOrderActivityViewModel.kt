/*
 * Empty view model for the order activity that adds nothing to BaseViewModel.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import com.zalrivel.lib.base.BaseViewModel

class MyOrderActivityViewModel constructor(application: Application) : BaseViewModel(application) {}
