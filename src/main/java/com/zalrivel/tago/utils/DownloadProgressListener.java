/*
 * Reports Downloader progress and completion back to UpdateDialogHelper. Progress goes into the
 * owner's progress dialog as a percentage. Code -1 shows a toast and logs out, while code 2 hands
 * the file to ApkInstaller and exits the app.
 */
package com.zalrivel.tago.utils;

import android.widget.Toast;

import com.zalrivel.lib.download.DownloadListener;
import com.zalrivel.lib.util.ApkInstaller;
import com.zalrivel.tago.Gota;

import java.io.File;

//类没修饰符 表示包可见
class DownloadProgressListener implements DownloadListener {
    DownloadProgressListener(UpdateDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(Integer... args) {
        // args holds the current and total counts. For example, 512 of 2048 gives 512*100/2048 =
        // 25. Multiplying before dividing keeps integer division from truncating to 0, and total
        // must be non-zero.
        int current = args[0];
        int total = args[1];
        int percent = current * 100 / total;
        owner.progressDialog.setProgress(percent);
    }

    @Override
    public void onFinish(String filePath, int code) {
        // Only codes -1 and 2 trigger an action; any other code goes straight to the dialog check
        // below.
        if (code == -1) {
            Toast.makeText(owner.activity, "下载安装包失败", Toast.LENGTH_SHORT).show();
            Gota.Companion.getInstance().logout(true);
        } else if (code == 2) {
            //安装
            File apkFile = new File(filePath);
            ApkInstaller.install(owner.activity, apkFile);
            //安装后退出应用
            Gota.Companion.getInstance().exitApp();
        }
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            if (owner.activity != null && owner.activity.isFinishing()) {
                owner.progressDialog.dismiss();
            }
        }
    }

    UpdateDialogHelper owner;
}
