/*
 * Lazily created singleton that starts a new DownloadTask for each download call, saving into the
 * public Downloads directory. Each call replaces the stored task reference; earlier tasks keep
 * running.
 */
package com.zalrivel.lib.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Downloader {

    File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    private DownloadTask task;
    private Context context;
    private static Downloader instance;

    private Downloader(Context context) {
        this.context = context;
    }

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static Downloader getInstance(Context context) {
        if (instance == null) {
            instance = new Downloader(context);
        }
        return instance;
    }

    public void download(String url,String fileName, DownloadListener listener) {
        DownloadRequest request = new DownloadRequest(url,fileName);
        task = new DownloadTask();
        task.setRequest(request);
        task.setListener(listener);
        // The URL is read from the first execute argument, not from the request.
        task.execute(url,getDownloadDir());
    }

    //android download file dir
    public String getDownloadDir() {
        // The trailing slash is needed because DownloadTask appends the file name directly.
        return downloadDir+"/";
    }
}
