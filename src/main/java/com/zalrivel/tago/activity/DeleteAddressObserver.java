/*
 * Asks the user to confirm deleting a delivery address each time the observed item changes, and
 * hands that item to DeliveryAddressCallback when the user confirms.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.dialog.ActionListener;
import com.zalrivel.tago.dialog.ChooseDialog;
import com.zalrivel.tago.viewmodel.DeliveryAddressItem;

/**
 * desc   : 删除地址
 */
public final class DeleteAddressObserver implements Observer<DeliveryAddressItem> {
    final DeliveryAddressActivity activity;

    @Override
    public final void onChanged(DeliveryAddressItem deliveryAddressItem) {
        ChooseDialog.Builder builder = new ChooseDialog.Builder(this.activity);

        builder.setContent("确定删除？");
        // The cancel button gets no listener, so no deletion work is attached to it.
        builder.setCancel("取消", (ActionListener) null);
        // Each dialog captures its own item, so a confirmation acts on the address that triggered
        // that dialog.
        builder.setAction("确定", new DeliveryAddressCallback(this, deliveryAddressItem));
        builder.build().applySize();

    }

    DeleteAddressObserver(DeliveryAddressActivity activity) {
        this.activity = activity;
    }
}
