/*
 * Builds the request base URLs and a device descriptor. Both base-URL getters read baseUrlType
 * from the Test section of ConfigStore, defaulting to BuildConfig.buildType, and pick the QA, gray
 * or production host. For QA they also reload testChannel from the same store. The device
 * descriptor is cached on Gota.instance between calls.
 */
package com.zalrivel.tago.utils

import android.os.Build
import android.text.TextUtils
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.tago.BuildConfig
import com.zalrivel.tago.Gota
import java.net.URLEncoder
import kotlin.jvm.JvmStatic

/**
 * URL 地址配置
 *
 */
object UrlConfig {
    /**
     * QA channel number; each QA URL lookup overwrites it with the stored value, which then
     * becomes the default for the next read.
     */
    var testChannel = 1

    var channelOverride = 1

    /**
     * get X-Device-Info value, rebuilt when empty or when forceRefresh is set
     */
    @JvmStatic
    fun getDeviceInfo(forceRefresh: Boolean): String? {
        if (TextUtils.isEmpty(Gota.instance.xDeviceInfo) || forceRefresh) {
            // The parts are joined with slashes and each is URL-encoded: manufacturer, OS release,
            // the platform name, the app version code and a fixed 24.
            Gota.instance.xDeviceInfo = URLEncoder.encode(Build.MANUFACTURER) +
                    "/" + URLEncoder.encode(Build.VERSION.RELEASE) +
                    "/" + URLEncoder.encode("android") +
                    "/" + URLEncoder.encode(ActivityUtils.getVersionCode(Gota.instance).toString()) +
                    "/" + URLEncoder.encode("24")
        }
        return Gota.instance.xDeviceInfo
    }

    /**
     * 针对不同的 buildType 来返回对应的 url
     *
     * @return api base url
     */
    @JvmStatic
    fun getApiBaseUrl(): String? {
        var baseUrlType = 0
        try {
            // If the store throws, baseUrlType stays 0 and the production URL is returned.
            baseUrlType = ConfigStore.getInstance(Gota.instance).getInt("Test", "baseUrlType", BuildConfig.buildType)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (baseUrlType == 3) {
            try {
                testChannel = ConfigStore.getInstance(Gota.instance).getInt("Test", "testChannel", testChannel)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The channel is prefixed with 0, so testChannel 1 yields the host segment 01 and 12
            // yields 012.
            return String.format("http://api-qa-%1s.shop.example/", "0$testChannel")
        } else if (baseUrlType == 2) {
            return "https://api-gray.shop.example/"
        } else {
            return "https://api.shop.example/"
        }

    }

    /**
     * 针对不同的 buildType 来返回对应的 url
     *
     * @return web base url
     */
    @JvmStatic
    fun getWebBaseUrl(): String {
        var baseUrlType = 0
        try {
            baseUrlType = ConfigStore.getInstance(Gota.instance).getInt("Test", "baseUrlType", BuildConfig.buildType)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (baseUrlType == 3) {
            try {
                testChannel = ConfigStore.getInstance(Gota.instance).getInt("Test", "testChannel", testChannel)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return String.format("http://web-qa-%1s.shop.example", "0$testChannel")
        } else if (baseUrlType == 2) {
            return "https://web-gray.shop.example/"
        } else {
            return "https://web.shop.example"
        }
    }
}
