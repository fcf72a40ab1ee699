/*
 * Adapts the picker library's options listener to a Kotlin Function3. It forwards the three
 * selected indices, boxed as Integers, and drops the View.
 */
package com.zalrivel.tago.utils;

import android.view.View;

import kotlin.jvm.functions.Function3;

/**
 * 选项选择回调
 */
final class PickerOptionsListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    final Function3 handler;

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        this.handler.invoke(options1, options2, options3);
    }

    PickerOptionsListener(Function3 handler) {
        this.handler = handler;
    }
}
