/*
 * Settings view model that exposes one bindable command per settings entry, plus a loading flag.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue

/**
 * Description: 设置数据ViewModel
 */
class SettingsViewModel(application: Application) : BaseViewModel(application) {

    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Uses a shared instance. The other commands are built with this view model.
     */
    val versionCommand = ObservableValue<Action>(DeliveryAddressNavigator.instance)

    val clearCacheCommand = ObservableValue<Action>(SettingsAboutUsCallback(this))

    val feedbackCommand = ObservableValue<Action>(SettingsToggleCallback(this))

    val languageCommand = ObservableValue<Action>(ProtocolListCallback(this))

    val logoutCommand = ObservableValue<Action>(SettingsLogoutCallback(this))
}
