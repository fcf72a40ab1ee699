/*
 * Applies the spinner's selected channel to UrlConfig.testChannel at once and saves it as
 * testChannel in the Test config store. A failed save is only printed, so the in-memory channel
 * still changes. The cast requires the spinner items to be Int values.
 */
package com.zalrivel.tago.activity

import android.view.View
import android.widget.AdapterView
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.tago.utils.UrlConfig

class TestChannelSelectListener(private val activity: TestActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        val channel = parent.getItemAtPosition(position) as Int
        UrlConfig.testChannel = channel
        try {
            ConfigStore.getInstance(activity).putInt("Test", "testChannel", channel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
