/*
 * Settings screen that watches the view model's loading state with QrCodeObserver and shows the
 * logout button only when Gota holds user info.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.View
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.SettingsBinding
import com.zalrivel.tago.viewmodel.SettingsViewModel

class SettingActivity : BaseGotaActivity<SettingsBinding, SettingsViewModel>() {
    override fun initView() {
        super.initView()
        viewModel.loadingLiveData.observe(this, QrCodeObserver(this))
        Gota.instance.userInfo
        // The check runs once in initView; here the button does not follow later changes to
        // userInfo.
        binding.btnLogout.visibility = if (Gota.instance.userInfo == null) View.GONE else View.VISIBLE
    }

    override fun getPageType(): Int {
        return 3
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }
}
