/*
 * Shows or hides the empty-state message on the delivery address screen from a Boolean LiveData.
 * True makes the empty text visible, puts the empty-address icon above it and sets its message.
 * False or null hides it with GONE, so it takes no layout space.
 */
package com.zalrivel.tago.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.R;
import com.zalrivel.tago.binding.AbstractSingleTextBinding;

final class DeliveryAddressEmptyObserver implements Observer<Boolean> {
    final DeliveryAddressActivity activity;

    DeliveryAddressEmptyObserver(DeliveryAddressActivity paramDeliveryAddressActivity) {
        activity = paramDeliveryAddressActivity;
    }

    @Override
    public final void onChanged(Boolean it) {
        boolean bool;
        // A null value counts as false, so the empty view is hidden rather than left in its last
        // state.
        if (it != null)
            bool = it.booleanValue();
        else
            bool = false;
        if (bool) {
            AbstractSingleTextBinding abstractSingleTextBinding = activity.binding.emptyLayout;
            if (abstractSingleTextBinding != null) {
                TextView tv = abstractSingleTextBinding.tvEmpty;
                if (tv != null)
                    tv.setVisibility(View.VISIBLE);
            }
            // The binding and its text view are re-read and null-checked before each step, so a
            // missing empty layout skips that step instead of throwing.
            abstractSingleTextBinding = activity.binding.emptyLayout;
            if (abstractSingleTextBinding != null) {
                TextView tv = abstractSingleTextBinding.tvEmpty;
                if (tv != null)
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_address_empty, 0, 0);
            }
            abstractSingleTextBinding = activity.binding.emptyLayout;
            if (abstractSingleTextBinding != null) {
                TextView tv = abstractSingleTextBinding.tvEmpty;
                if (tv != null)
                    tv.setText("您暂时还没有收货地址");
            }
        } else {
            AbstractSingleTextBinding abstractSingleTextBinding = activity.binding.emptyLayout;
            if (abstractSingleTextBinding != null) {
                TextView tv = abstractSingleTextBinding.tvEmpty;
                if (tv != null)
                    tv.setVisibility(View.GONE);
            }
        }
    }
}
