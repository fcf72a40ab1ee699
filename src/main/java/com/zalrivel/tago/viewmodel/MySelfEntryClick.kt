/*
 * Routes the profile entry tap by user state: loaded credit info opens the credit screen, a stored
 * access key without credit info refreshes the user info, and anything else opens login.
 */
package com.zalrivel.tago.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.tago.Gota
import com.zalrivel.tago.activity.LoginV2Activity

internal class MySelfEntryClick(private val viewModel: MySelfViewModel) : Action {
    override fun call() {
        if (viewModel.userInfoLiveData.value != null && viewModel.userInfoLiveData.value!!.creditUserInfo != null) {
            ARouter.getInstance().build("/activity/CreditTransparentActivity").greenChannel().navigation()
        } else if (Gota.instance.userInfo != null && !TextUtils.isEmpty(Gota.instance.userInfo!!.access_key)) {
            viewModel.refreshUserInfo(true)
        } else {
            viewModel.startActivity(LoginV2Activity::class.java)
        }

    }
}
