/*
 * Splash screen that asks for the phone-state permission, plays the logo animation and checks the
 * app version before leaving for the next screen. startAnimation runs at once if the permission is
 * already granted; otherwise it waits for the request callback built from this activity.
 */
package com.zalrivel.tago.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalrivel.lib.base.BaseActivity
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.SplashBinding
import com.zalrivel.tago.model.LoginInfo
import com.zalrivel.tago.utils.PermissionUtils
import com.zalrivel.tago.viewmodel.AppStartViewModel

class AppStartActivity : BaseActivity<SplashBinding, AppStartViewModel>() {

    override fun getLayoutId(bundle: Bundle?): Int {
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .init()
        return R.layout.activity_app_start
    }

    override fun getPageType(): Int {
        return 3
    }

    fun jumpToNext() {
        // With no stored access_key the user goes to MainActivity, otherwise the pattern lock
        // screen opens first. The splash is finished either way, so Back does not return to it.
        val loginInfo = ConfigStore.getInstance(this)
            .get("loginInfo", LoginInfo()) as LoginInfo
        if (TextUtils.isEmpty(loginInfo.access_key)) {
            jumpTo(MainActivity::class.java)
        } else {
            GotaLockPatternActivity.launchPattern(this)
        }
        finish()
    }

    override fun initData() {
        super.initData()
        if (PermissionUtils.checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            startAnimation()
        } else {
            PermissionUtils.requestPermission(
                Manifest.permission.READ_PHONE_STATE,
                AppStartLambda(this)
            )
        }
    }

    fun startAnimation() {
        binding.lavLogo.speed = 1.4f
        binding.lavLogo.addAnimatorListener(AnimatorEndListener(this))
        binding.lavLogo.playAnimation()
        viewModel.checkVersion()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
