/*
 * Test screen for choosing the server environment and two channel numbers. The stored baseUrlType,
 * in group "Test" and defaulting to BuildConfig.buildType, preselects a radio button. Two spinners
 * offering 1 to 12 report picks to their listeners.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.zalrivel.lib.base.BaseActivity
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.tago.BuildConfig
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.ActivityTestKotlinBinding
import com.zalrivel.tago.viewmodel.TestKotlinViewModel

class TestActivity : BaseActivity<ActivityTestKotlinBinding, TestKotlinViewModel>() {
    override fun initView() {
        super.initView()
        // The listener is set before the check calls below, so RadioGroup.check also reports the
        // restored choice to TabCheckedListener.
        binding.radioGroup.setOnCheckedChangeListener(TabCheckedListener(this))
        val configStore = ConfigStore.getInstance(this)
        val baseUrlType = configStore.getInt("Test", "baseUrlType", BuildConfig.buildType)
        // 1 selects rb_realse, 2 selects rb_gray, and any other stored value falls back to
        // rb_test.
        if (baseUrlType == 1) {
            binding.radioGroup.check(R.id.rb_realse)
        } else if (baseUrlType == 2) {
            binding.radioGroup.check(R.id.rb_gray)
        } else {
            binding.radioGroup.check(R.id.rb_test)
        }
        val data = arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
        val adapter = ArrayAdapter<Int>(this, R.layout.item_spinner, data)
        binding.firstSpinner.adapter = adapter
        binding.firstSpinner.onItemSelectedListener = TestChannelSelectListener(this)
        // Both spinners share one adapter, so they offer the same twelve values.
        binding.secondSpinner.adapter = adapter
        binding.secondSpinner.onItemSelectedListener = TestH5ChannelSelectListener(this)
        // The switch button stores the chosen environment (and opens the test page).
        findViewById<View>(R.id.btn_switch).setOnClickListener { viewModel.applyBaseUrl() }
    }

    override fun getPageType(): Int {
        return 3
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_test
    }
}
