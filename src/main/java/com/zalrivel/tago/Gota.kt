/*
 * Application entry point: it sets up hot patching, networking, routing, analytics, the X5 web
 * engine and the identity SDK at start, and tracks live activities through lifecycle callbacks.
 * LifecycleCallbacks adds each activity to activityStack when it is created and removes it when it
 * is destroyed, so topActivity and exitApp work on the current set. setGotoBackGround records when
 * the app left the foreground. The next resume of a BaseGotaActivity compares that time with a
 * five-minute window and may show the lock pattern screen. isLogin and logout both work on the
 * stored loginInfo entry, and logout also clears session data and can reopen the login screen.
 */
package com.zalrivel.tago

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import androidx.multidex.MultiDex
import com.alibaba.security.rp.RPSDK
import com.haibison.android.lockpattern.utils.AlpSettings
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.net.config.HttpConfig
import com.zalrivel.lib.net.error.ErrorInterceptor
import com.zalrivel.lib.net.interceptor.common.CommonInterceptor
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.lib.util.AppUtils
import com.zalrivel.lib.util.ContextUtils
import com.zalrivel.tago.activity.BaseGotaActivity
import com.zalrivel.tago.activity.GotaLockPatternActivity
import com.zalrivel.tago.activity.LoginV2Activity
import com.zalrivel.tago.api.HeaderInterceptor
import com.zalrivel.tago.api.ResponseInterceptor
import com.zalrivel.tago.model.CreditUserInfo
import com.zalrivel.tago.model.LoginInfo
import com.zalrivel.tago.model.PortalEntity
import com.zalrivel.tago.utils.ButtonClickListener
import com.zalrivel.tago.utils.ChannelUtils
import com.zalrivel.tago.utils.UIUtils
import com.zalrivel.tago.utils.UrlConfig
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.tinker.entry.ApplicationLike
import com.tinkerpatch.sdk.TinkerPatch
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike
import com.umeng.commonsdk.UMConfigure
import kotlin.properties.Delegates

class Gota : Application() {

    /**
     * Activities in creation order, added by pushActivity and removed by popActivity, so the last
     * entry is the most recently created activity that is still alive.
     */
    var activityStack: ArrayList<Activity> = ArrayList()

    var userInfo: LoginInfo? = null

    /**
     * Set together with gotoBackGroundTime by setGotoBackGround, then read and cleared in
     * onActivityResumed. The time is in epoch milliseconds from System.currentTimeMillis.
     */
    var isGotoBackGround = false
    var gotoBackGroundTime: Long = 0

    /**
     * Set to true just before the lock pattern screen is launched on resume; nothing in this class
     * resets it.
     */
    var isGoMain: Boolean = false

    /**
     * The getter ignores the stored field and works the value out from activityStack: null when
     * the stack is empty, otherwise its last element.
     */
    var topActivity: Activity? = null
        get() {
            if (activityStack.size == 0) {
                return null
            }
            return activityStack.last()
        }

    var refreshInfoType = 0

    var creditUserInfo: CreditUserInfo? = null

    var portalEntity: PortalEntity? = null

    /**
     * Lock timeout in milliseconds: 5 * 60 * 1000 = 300000, which is five minutes.
     */
    private val REGESTURETIME = 5 * 60 * 1000

    var xDeviceInfo = ""

    private var screenListener: ButtonClickListener? = null

    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it.
         */
        var instance: Gota by Delegates.notNull()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate touches any SDK.
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned first because the lifecycle callbacks and logout reach the application through
        // instance.
        instance = this
        initTinker()
        AppUtils.init("com.zalrivel.tago")
        // Registered before the SDK setup, so every activity created after this point is added to
        // activityStack.
        registerActivityLifecycleCallbacks(LifecycleCallbacks())
        initRetrofit()
        ContextUtils.init(this)


        initQbSdk()
        // 非渠道 1 时开启 ARouter 日志与调试
        if (BuildConfig.channel == null || BuildConfig.channel != 1) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        initUmSdk()
        RPSDK.initialize(this)
        initDynamicBroadCaster()
    }

    private fun initDynamicBroadCaster() {
        screenListener = ButtonClickListener(this)
        screenListener!!.setScreenStateListener(GotaScreenListener(this))
    }

    /**
     * Builds one HTTP client with no retry on connection failure and connect, write and read
     * timeouts of 60. Logging is on when channel is null or not 1. The client and the web base URL
     * are then handed to the shared ApiClient.
     */
    private fun initRetrofit() {
        val client = HttpConfig.Builder(this)
                .setRetryOnConnectionFailure(false)
                .addInterceptor(CommonInterceptor(this))
                .setConnectTimeout(60)
                .setWriteTimeout(60)
                .setReadTimeout(60)
                .setLogEnabled(BuildConfig.channel == null || BuildConfig.channel != 1)
                .addInterceptors(
                        ResponseInterceptor(),
                        HeaderInterceptor(),
                        ErrorInterceptor())
                .build()

        ApiClient.getInstance().apply {
            init(this@Gota)
            config.baseUrl = UrlConfig.getWebBaseUrl()
            config.client = client
        }
    }

    private fun initTinker() {
        // Must be assigned before TinkerPatch.init uses it. The field is lateinit, so reading it
        // before initTinker runs throws.
        tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike()
        // Patches are rolled back, or applied with a restart, when the screen turns off, and the
        // patch server is polled every 3 hours.
        TinkerPatch.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setFetchPatchIntervalByHours(3) //设置轮询时间

        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval()
    }


    lateinit var tinkerApplicationLike: ApplicationLike

    private fun initUmSdk() {
        UMConfigure.init(baseContext, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(applicationContext), UMConfigure.DEVICE_TYPE_PHONE, "")
        // Umeng logging is on only when channel equals 1, the opposite of the ARouter and HTTP
        // logging condition.
        UMConfigure.setLogEnabled(BuildConfig.channel != null && BuildConfig.channel == 1)
    }


    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {


        override fun onActivityResumed(activity: Activity?) {
            if (isGotoBackGround) {
                if (activity is BaseGotaActivity<*, *>) {
                    // The lock needs all of these: the background flag is set, the resumed
                    // activity is a BaseGotaActivity, at least REGESTURETIME has passed, a stored
                    // access_key exists, the pattern screen is not already on top, and the
                    // activity reports isBackgroundOnLeave. Example: leaving at 1000000 ms and
                    // resuming at 1299999 ms gives 299999 < 300000, so no lock.
                    if (System.currentTimeMillis() - gotoBackGroundTime >= REGESTURETIME) {
                        val loginInfo = ConfigStore.getInstance(instance).get("loginInfo", LoginInfo()) as LoginInfo
                        if (!TextUtils.isEmpty(loginInfo.access_key)) {
                            if (!UIUtils.isTopActivity(activity, GotaLockPatternActivity::class.java.name)) {
                                if (activity.isBackgroundOnLeave()) {
                                    isGoMain = true
                                    GotaLockPatternActivity.launchPattern(activity)
                                }
                            }
                        }
                    }

                }
            }
            // Cleared on every resume, whether or not the lock was shown, so the next
            // setGotoBackGround call starts a new timer.
            isGotoBackGround = false
        }


        override fun onActivityPaused(activity: Activity?) {
        }

        override fun onActivityStarted(activity: Activity?) {

        }

        /**
         * Removing each destroyed activity keeps activityStack from holding finished activities.
         */
        override fun onActivityDestroyed(activity: Activity?) {
            activity?.let {
                instance.popActivity(it)
            }
        }


        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        }

        override fun onActivityStopped(activity: Activity?) {

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            instance.pushActivity(activity)
        }

    }

    fun pushActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun popActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * Calls finish on each tracked activity. The list itself shrinks only later, as
     * onActivityDestroyed fires for each one.
     */
    fun exitApp() {
        for (activity in activityStack) {
            activity.finish()
        }
    }

    fun setGotoBackGround() {
        // The guard keeps the first departure time, so repeated calls while already in the
        // background do not restart the five-minute window.
        if (!isGotoBackGround) {
            isGotoBackGround = true
            gotoBackGroundTime = System.currentTimeMillis()
        }
    }

    fun initQbSdk() {
        QbSdk.initX5Environment(applicationContext, TbsPreInitCallback())
    }

    /**
     * 判断是否已经登录
     */
    fun isLogin(): Boolean {
        // Logged in means the stored loginInfo has a non-empty access_key. When no entry is
        // stored, the default LoginInfo is returned and the check fails.
        val info = ConfigStore.getInstance(this).get("loginInfo", LoginInfo()) as LoginInfo
        return !info.access_key.isNullOrEmpty()
    }


    @JvmOverloads
    fun logout(isGotoLogin: Boolean = true) {
        // Removes the session entries from ConfigStore, each with the type name it was stored
        // under.
        ConfigStore.getInstance(this).remove("access_key", "String")
        ConfigStore.getInstance(this).remove("portal", "serializable")
        ConfigStore.getInstance(this).remove("loginInfo", "serializable")
        //清空是否解锁的标识。
        ConfigStore.getInstance(this).remove("isDeblocking", "int")
        //清除手势密码
        userInfo?.let {
            // The saved gesture pattern key is built from the userId, so it can only be found
            // while userInfo is still set. userInfo is cleared below.
            val accountKey = it.userId
            ConfigStore.getInstance(instance).remove("alp.pkey.sys.pattern_$accountKey", "String")
        }
        CookieManager.getInstance().removeAllCookie()
        AlpSettings.Security.setPattern(this, null)
        instance.userInfo = null
        instance.creditUserInfo = null
        if (isGotoLogin) {
            val loginIntent = Intent(this, LoginV2Activity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // Application context, not from an Activity.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(loginIntent)
        }
        // ApiClient.clear runs last, after the login screen has been requested.
        ApiClient.clear()
    }

}
