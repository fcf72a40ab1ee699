/*
 * Cancel-button listener for the update dialog: it exits the app through Gota only when the update
 * is forced, and otherwise leaves the app running.
 */
package com.zalrivel.tago.utils;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.dialog.ActionListener;

/**
 * 升级对话框取消按钮回调
 */
//类没修饰符 表示包可见
class UpdateConfirmAdapter implements ActionListener {
    UpdateConfirmAdapter(UpdateDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        //强制更新才退出应用
        if (owner.updateInfo.getForcedUpdate()) {
            Gota.Companion.getInstance().exitApp();
        }
    }

    UpdateDialogHelper owner;

}
