/*
 * Hosts the bottom-tab home screen, supplying the base FragmentGroupActivity with a container and
 * a fragment class and tag for each tab id, while MainTabCheckListener handles taps on rg_tab. On
 * view setup it shows a privacy consent dialog until the stored isPrivacyAgree flag is true. Tabs
 * can also change through a result with request code 500, a new intent carrying an "index" extra,
 * or SwitchFragmentEvent posts handled by MainTabObserver. Back must be pressed twice within two
 * seconds to finish.
 */
package com.zalrivel.tago.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.BottomNavBinding
import com.zalrivel.tago.dialog.ChooseDialog
import com.zalrivel.tago.fragment.CategoryFragment
import com.zalrivel.tago.fragment.HomePageFragment
import com.zalrivel.tago.fragment.LoanFragment
import com.zalrivel.tago.fragment.MySelfFragment
import com.zalrivel.tago.fragment.WebFragment
import com.zalrivel.tago.model.SwitchFragmentEvent
import kotlin.jvm.JvmField

@Route(path = "/activity/MainActivity")
class MainActivity : FragmentGroupActivity<BottomNavBinding, BaseViewModel>() {

    /**
     * Marked for router injection; it defaults to the home tab and is overwritten in onNewIntent.
     */
    @Autowired
    @JvmField
    var selectedTab = R.id.rb_home

    /**
     * Built lazily once and then reused, so repeated calls never build a second dialog.
     */
    private var privacyDialog: ChooseDialog? = null

    /**
     * 上次按下返回键的时候
     */
    private var lastBackPressTime: Long = 0

    override fun getTabCount(): Int {
        return 3
    }

    override fun getContainerId(): Int = R.id.fl_contain

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun getFragmentArguments(tabId: Int): Bundle {
        return Bundle()
    }

    override fun getFragmentTag(tabId: Int): String {
        return when (tabId) {
            // Only the category tab gets a distinct tag, the WebFragment class name plus "2";
            // every other tab gets an empty string.
            R.id.rb_category -> WebFragment::class.java.canonicalName + "2"
            else -> ""
        }
    }

    override fun initView() {
        super.initView()
        findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener(MainTabCheckListener(this))
        showPrivacyDialog()
    }

    /**
     * 获取隐私协议对话框将要呈现的文案
     */
    private fun createPrivacyText(): SpannableString {
        val text = resources.getString(R.string.privacy_protocol)
        val spannable = SpannableString(text)
        val span = BlankContractSpan(this)
        // indexOf gives -1 when the string resource lacks the policy title, which makes an invalid
        // span range, so the text must contain that title exactly.
        spannable.setSpan(
                span, text.indexOf("《用户隐私保护政策》"),
                text.indexOf("《用户隐私保护政策》") + "《用户隐私保护政策》".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * 显示隐私协议
     */
    private fun showPrivacyDialog() {
        // The flag defaults to false, so the dialog appears each time initView runs until
        // isPrivacyAgree is stored as true.
        if (!ConfigStore.getInstance(this).get("isPrivacyAgree", false)) {
            if (privacyDialog == null) {
                val builder = ChooseDialog.Builder(this)
                builder.setTip("温馨提示")
                builder.setSpannContent(createPrivacyText())
                builder.setLinkable(true)
                builder.setCancel("不同意并退出", ExitAppCallback())
                builder.setActionColored("同意", PrivacyAgreeCallback(this), R.color.color5)
                privacyDialog = builder.build()
            }
            // Skips sizing when the dialog is already on screen.
            if (!privacyDialog!!.isShowing) {
                privacyDialog!!.applySize()
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * 请求码为500且返回成功时切换到“我的”tab
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checking the RadioGroup fires the registered MainTabCheckListener rather than switching
        // the fragment here.
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            findViewById<RadioGroup>(R.id.rg_tab).check(R.id.rb_myself)
        }
    }

    /**
     * 两秒内再次按下返回键才结束当前activity
     */
    override fun onBackPressed() {
        // Example: presses at 1000 ms and 2500 ms differ by 1500, which is at most 2000, so the
        // second press finishes. Since the field starts at 0, the very first press only shows the
        // toast and records its time.
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            finish()
        } else {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    /**
     * 当有activity调用此activity时，带着所需的fragment
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A missing extra yields 0, which leaves the current tab unchanged.
            selectedTab = intent.getIntExtra("index", 0)
            if (selectedTab != 0) {
                findViewById<RadioGroup>(R.id.rg_tab).check(selectedTab)
            }
        }
    }

    /**
     * 注册需要观察的事件
     */
    override fun registerEvents() {
        super.registerEvents()
        // Every posted SwitchFragmentEvent is handled by MainTabObserver for as long as the
        // subscription lasts, which ends when the activity is destroyed.
        EventBus.getDefault().toObservable(SwitchFragmentEvent::class.java).subscribe(MainTabObserver(this)).also { disposables.add(it) }
    }

    /**
     * Switches the fragment directly and also checks the home button, so the tab bar matches the
     * fragment shown.
     */
    override fun initDefaultFragment() {
        switchFragment(R.id.rb_home)
        findViewById<RadioGroup>(R.id.rg_tab).check(R.id.rb_home)
    }

    override fun getFragmentClass(tabId: Int): Class<out Fragment>? {
        return when (tabId) {
            R.id.rb_home -> HomePageFragment::class.java
            R.id.rb_category -> CategoryFragment::class.java
            R.id.rb_loan -> LoanFragment::class.java
            R.id.rb_myself -> MySelfFragment::class.java
            else -> null
        }
    }

    companion object
}
