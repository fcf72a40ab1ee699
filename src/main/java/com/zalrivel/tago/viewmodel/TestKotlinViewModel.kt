/*
 * Test screen for switching the app's base URL. setBaseUrlType turns a radio button id into type
 * 1, 2 or 3. applyBaseUrl then stores the matching URL and the type in ConfigStore, opens a fixed
 * web page and finishes the screen.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.os.Bundle
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.activity.X5WebViewActivity
import com.zalrivel.tago.utils.UrlConfig

class TestKotlinViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts at 3, the type that rb_test sets.
     */
    private var baseUrlType: Int = 3

    val switchCommand = ObservableValue<Action>(AddBankCardNavigator.instance)

    fun setBaseUrlType(baseUrlType: Int) {
        // Ids outside the three buttons leave the current type unchanged.
        when (baseUrlType) {
            R.id.rb_gray -> {
                this.baseUrlType = 2
            }
            R.id.rb_realse -> {
                this.baseUrlType = 1
            }
            R.id.rb_test -> {
                this.baseUrlType = 3
            }
        }
    }

    fun applyBaseUrl() {
        // Types 1 and 2 store fixed URLs. Any other value takes the test branch.
        if (baseUrlType == 1) {
            ConfigStore.getInstance(Gota.instance).put(
                "baseUrl",
                "https://web-app.shop.example"
            )
        } else if (baseUrlType == 2) {
            ConfigStore.getInstance(Gota.instance)
                .put("baseUrl", "https://gray.store.example/")
        } else {
            val string =
                java.lang.String.format("http://web-app-qa-%1s.shop.example", "0" + UrlConfig.testChannel)
            ConfigStore.getInstance(Gota.instance).put("baseUrl", string)
        }

        try {
            // A failure here is only printed. The baseUrl written above is kept.
            ConfigStore.getInstance(Gota.instance).putInt("Test", "baseUrlType", baseUrlType)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val bundle = Bundle()

        bundle.putString(
            "url",
            "http://qa-01.store.example/statics/testPhoto"
        )


        // Opens the fixed test page, then closes this screen.
        startActivity(X5WebViewActivity::class.java, bundle)

        finish()

    }
}
