/*
 * Callback contract for a download: byte-count progress, then a final path and status code.
 */
package com.zalrivel.lib.download;

public interface DownloadListener {
    void onProgress(Integer... values);

    void onFinish(String path, int status);
}
