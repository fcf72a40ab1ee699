/*
 * Holds the URL and target file name of one download; only the file name is read back.
 */
package com.zalrivel.lib.download;

public class DownloadRequest {

    private String url,fileName;

    public DownloadRequest(String url,String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
