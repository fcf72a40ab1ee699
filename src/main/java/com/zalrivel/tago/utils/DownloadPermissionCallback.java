/*
 * Receives the result of the storage-permission request made by UpdateDownloadAdapter. When
 * permission is granted it starts the download through the adapter's UpdateDialogHelper; otherwise
 * it closes the progress dialog and shows the update dialog again.
 */
package com.zalrivel.tago.utils;

import com.zalrivel.lib.download.Downloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class DownloadPermissionCallback implements Function1<Boolean, Unit> {
    DownloadPermissionCallback(UpdateDownloadAdapter owner, String path) {
        this.parent = owner;
        this.url = path;
    }

    @Override
    public Unit invoke(Boolean request) {
        if (request) {
            // The file name is the text after the last '/', so "x/y/app.apk" gives "app.apk"; a
            // URL with no '/' is used whole, because lastIndexOf returns -1 and the +1 makes it 0.
            String url = this.url.substring(this.url.lastIndexOf("/") + 1, this.url.length());
            Downloader.getInstance(parent.owner.activity).download(this.url, url, parent.owner.progressListener);
        } else {
            //未取得权限
            parent.owner.progressDialog.dismiss();
            parent.owner.dialog.show();
        }
        return null;
    }

    UpdateDownloadAdapter parent;
    String url;
}
