/*
 * Checks the app version at start by sending the installed version code to LoginApi.getVersionInfo
 * and handing the reply to EventPostSubscriber.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoginApi
import com.zalrivel.tago.utils.ActivityUtils

/**
 * 启动页vm
 */
class AppStartViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 检测APP版本信息
     */
    fun checkVersion() {
        val params = HashMap<String, Any>()
        params["switchType"] = 2
        // Holds the version code, not the version name, sent as a string; code 12 goes out as
        // "12".
        val versionName = ActivityUtils.getVersionCode(Gota.instance).toString()
        params["version"] = versionName
        // Uses applySchedulers() without a loading indicator, so the check runs silently.
        ApiClient.create(LoginApi::class.java).getVersionInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(EventPostSubscriber())
    }
}
