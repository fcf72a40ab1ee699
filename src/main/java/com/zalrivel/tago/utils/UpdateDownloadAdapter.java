/*
 * Confirming the upgrade dialog starts the download when storage write permission is held;
 * otherwise it dismisses the dialog and requests that permission, passing the URL to a callback.
 */
package com.zalrivel.tago.utils;

import android.Manifest;
import android.text.TextUtils;

import com.zalrivel.lib.download.Downloader;
import com.zalrivel.tago.dialog.ConfirmListener;

/**
 * 提醒升级对话框确认回调
 */
//类没修饰符 表示包可见
class UpdateDownloadAdapter implements ConfirmListener {
    UpdateDownloadAdapter(UpdateDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        //文件下载地址
        String url = owner.updateInfo.getDownloadUrl();
        // A null or empty download URL does nothing.
        if (!TextUtils.isEmpty(url)) {
            owner.showProgressDialog();
            boolean permission = PermissionUtils.INSTANCE.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission) {
                // The file name is the text after the last slash, e.g. a/b/app.apk gives app.apk.
                String url2 = url.substring(url.lastIndexOf("/") + 1, url.length());
                Downloader.getInstance(owner.activity).download(url, url2, owner.progressListener);
            } else {
                owner.dialog.dismiss();
                PermissionUtils.INSTANCE.requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new
                                DownloadPermissionCallback(this, url));
            }
        }
    }

    /**
     * Helper supplying the update info, dialog, activity and progress listener read above.
     */
    UpdateDialogHelper owner;
}
