/*
 * Drives an in-app update. showUpdateDialog stores the UpdateEntity and shows a non-cancelable
 * ChooseDialog whose cancel and download buttons go to the package-private adapters built from
 * this helper. Those adapters read activity, updateInfo, dialog and progressDialog directly. So
 * showUpdateDialog must run before either button fires, and showProgressDialog must run before any
 * download progress arrives.
 */
package com.zalrivel.tago.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.zalrivel.tago.dialog.ActionListener;
import com.zalrivel.tago.dialog.ChooseDialog;
import com.zalrivel.tago.dialog.ConfirmListener;
import com.zalrivel.lib.download.DownloadListener;
import com.zalrivel.tago.model.UpdateEntity;

public class UpdateDialogHelper {

    Activity activity;

    UpdateEntity updateInfo;

    ChooseDialog dialog;

    protected ProgressDialog progressDialog;

    private String downloadDir = "download";

    //更新对话框取消操作
    ActionListener confirmListener = new UpdateConfirmAdapter(this);
    //提醒升级对话框确认回调
    ConfirmListener downloadListener = new UpdateDownloadAdapter(this);
    //下载过程回调
    DownloadListener progressListener = new DownloadProgressListener(this);

    public UpdateDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public ChooseDialog showUpdateDialog(UpdateEntity info) {
        updateInfo = info;
        ChooseDialog.Builder builder = new ChooseDialog.Builder(activity);
        builder.setTip("版本更新");
        builder.setContent(updateInfo.getUpdateMessage());
        // A forced update labels the cancel button "exit", matching UpdateConfirmAdapter, which
        // exits only in that case.
        builder.setCancel(updateInfo.getForcedUpdate() ? "退出" : "我知道了", confirmListener);
        builder.setAction("立即下载", downloadListener);
        dialog = builder.build();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public void showProgressDialog() {
        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("下载进度");
            // Subtracts the current progress so the bar starts at 0.
            progressDialog.incrementProgressBy(-progressDialog.getProgress());
            progressDialog.setCancelable(false);
            progressDialog.show();

        } catch (Exception e) {
            //忽略进度对话框显示异常
        }

    }

}
