/*
 * Hosts a login page and a register page as fragments in one container, keyed by the tab view ids
 * tv_login and tv_register. The starting tab index comes from the isMySelf extra. The view model's
 * selected tab is observed, and dispatchTabSelected moves the indicator and switches the fragment.
 * LoginForm events from the event bus go to an observer, and the stored phone, password and
 * captcha reach only the login fragment through getFragmentArguments.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.LoginV2BaseBinding
import com.zalrivel.tago.fragment.LoginFragment
import com.zalrivel.tago.fragment.RegisterFragment
import com.zalrivel.tago.model.LoginForm
import com.zalrivel.tago.viewmodel.LoginViewV2Model

@Route(path = "/activity/LoginActivity")
class LoginV2Activity : FragmentGroupActivity<LoginV2BaseBinding, LoginViewV2Model>() {
	private val tabLoginId = R.id.tv_login
	private val tabRegisterId = R.id.tv_register
	/**
	 * Compared with the tab value in updateTabIndicator alongside tabRegisterId, and returned by
	 * getLoginPageIndex.
	 */
	private val loginPageIndex = 3

	/**
	 * Start as empty strings, so the login fragment receives empty values until they are set.
	 */
	var phone: String = ""
	var password: String = ""
	var captcha: String = ""

	/**
	 * Returns null for any id other than the two tab ids.
	 */
	override fun getFragmentClass(i: Int): Class<out Fragment>? {
		return if (i == tabLoginId) {
			LoginFragment::class.java
		} else if (i == tabRegisterId) {
			RegisterFragment::class.java
		} else {
			null
		}
	}

	override fun getLayoutId(savedInstanceState: Bundle?): Int {
		return R.layout.activity_login_v2
	}

	override fun getVariableId(): Int {
		return 3
	}

	override fun getContainerId(): Int {
		return R.id.fl_contain
	}

	override fun initView() {
		super.initView()
		// Without an isMySelf extra the tab index starts at 0.
		viewModel.setTabIndex(intent.getIntExtra("isMySelf", 0))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Transparent system bars without fitsSystemWindows let the layout draw behind the status
		// and navigation bars.
		ImmersionBar.with(this)
			.fitsSystemWindows(false)
			.transparentBar()
			.init()
	}

	override fun observeViewModel() {
		super.observeViewModel()
		viewModel.getSelectedTab().observe(this, LoginStatusObserver<Int>(this))
		// The subscription is kept in disposables together with the activity's other
		// subscriptions.
		EventBus.getDefault().toObservable(LoginForm::class.java).subscribe(LoginFormObserver<LoginForm>(this)).also { disposables.add(it) }
	}

	override fun initDefaultFragment() {
		// The login fragment is shown first, keyed by its view id.
		showFragment(tabLoginId)
	}

	fun getLoginPageIndex(): Int {
		return loginPageIndex
	}

	// Moves the triangle indicator to the selected tab, then shows its page
	private fun updateTabIndicator(integer: Int?) {
		integer?.let {
			// The drawables change only when the value differs from currentPosition, but
			// switchFragment runs either way. For example, tabRegisterId puts the triangle under
			// the register button and clears it from the login button, and any other value, such
			// as tabLoginId, does the reverse. A null value does nothing.
			if (currentPosition != it) {
				if (it == loginPageIndex || it == tabRegisterId) {
					binding.registerButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_triangle_up_white)
					binding.loginButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
				} else {
					binding.registerButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
					binding.loginButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon_triangle_up_white)
				}
			}
			switchFragment(it)
		}
	}

	/**
	 * Only tabLoginId gets the stored phone, password and captcha; every other id gets
	 * an empty Bundle.
	 */
	override fun getFragmentArguments(i: Int): Bundle {
		val bundle = Bundle()
		if (i == tabLoginId) {
			bundle.putString("phone", phone)
			bundle.putString("password", password)
			bundle.putString("captcha", captcha)
		}
		return bundle
	}

	companion object {
		@JvmStatic
		fun dispatchTabSelected(activity: LoginV2Activity, integer: Int?) = activity.updateTabIndicator(integer)
	}
}
