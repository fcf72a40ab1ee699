/*
 * Common base for the app's screens: it shows loading, relogin and update dialogs, applies status
 * bar styling, and reports pause and resume to Umeng analytics. onCreate subscribes on the main
 * thread to UpgradeInfo events and to sticky UpdateEntity events. Both subscriptions sit in
 * disposables, which onDestroy clears so no event reaches a destroyed activity. Each dialog is
 * created lazily once and then reused, so repeated events show the same instance instead of
 * stacking new ones.
 */
package com.zalrivel.tago.activity

import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.zalrivel.lib.base.BaseActivity
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.api.ResultCode
import com.zalrivel.tago.dialog.ChooseDialog
import com.zalrivel.tago.dialog.LoadingDialog
import com.zalrivel.tago.dialog.TipDialog
import com.zalrivel.tago.model.UpdateEntity
import com.zalrivel.tago.model.UpgradeInfo
import com.zalrivel.tago.utils.UpdateDialogHelper
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

abstract class BaseGotaActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>() {

    private var loadingDialog: LoadingDialog? = null
    private var errorDialog: TipDialog? = null
    private var eventDialog: ChooseDialog? = null
    /**
     * Protected so subclasses can add their own subscriptions and have them cleared together with
     * the base ones in onDestroy.
     */
    protected val disposables = CompositeDisposable()

    private var backgroundOnLeave: Boolean = true

    override fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ImmersionBar.with(this).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault()
            .toObservable(UpgradeInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseGotaStateConsumer(this)).also { disposables.add(it) }

        // Sticky subscription, so an UpdateEntity posted before this activity existed is still
        // delivered.
        EventBus.getDefault()
            .observeStickyEvent(UpdateEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VersionUpdateConsumer(this)).also { disposables.add(it) }

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color5)
            .init()
    }

    /**
     * The three relogin codes share one non-cancelable dialog whose confirm runs
     * LogoutAndExitCallback. The address-change code passes its message to onMessage for
     * subclasses to handle, and other codes do nothing here.
     */
    fun handleError(error: UpgradeInfo) {
        if (error.errorCode == ResultCode.RELOGIN.value ||
            error.errorCode == ResultCode.RELOGIN_ROUT.value ||
            error.errorCode == ResultCode.RELOGIN_ROUT2.value
        ) {
            // The dialog keeps the message of the first relogin error; later errors reuse it
            // without updating the text.
            if (errorDialog == null) {
                val builder = TipDialog.Builder(this)

                builder.setContent(error.message)
                builder.setConfirm("确定", LogoutAndExitCallback())
                errorDialog = builder.build()
                errorDialog!!.setCancelable(false)
                errorDialog!!.setCanceledOnTouchOutside(false)
            }
            if (!errorDialog!!.isShowing) errorDialog!!.applySize()
        } else if (error.errorCode == ResultCode.ADDRESS_NEED_CHANGE.value) {
            onMessage(error.message)
        } else if (error.errorCode == ResultCode.TRANSFORM.value) {

        }
    }

    open fun onMessage(message: String) {
    }

    open fun showEventDialog(event: UpdateEntity) {
        if (eventDialog == null) {
            // Like the error dialog, the update dialog is built from the first event only, and
            // later events show it again unchanged.
            eventDialog = UpdateDialogHelper(this).showUpdateDialog(event)
        }
        eventDialog!!.applySize()
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.applySize()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        // ImmersionBar 3.x releases itself when the activity is destroyed.
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }


    /**
     * Android calls this when the user leaves for the background, for example with Home. Gota is
     * told only when backgroundOnLeave is true.
     */
    override fun onUserLeaveHint() {
        if (isBackgroundOnLeave())
            Gota.instance.setGotoBackGround()
        super.onUserLeaveHint()
    }

    fun isBackgroundOnLeave(): Boolean {
        return backgroundOnLeave
    }
}
