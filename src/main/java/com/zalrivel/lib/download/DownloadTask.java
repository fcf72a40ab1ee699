/*
 * Downloads one URL on a background thread into a directory, first under a temporary name, then
 * renaming the file once the body is fully read. Callers must call setRequest before execute and
 * pass the URL and a directory path ending in a separator as the two execute arguments;
 * setListener is optional. doInBackground streams the body to disk and publishes (downloaded,
 * total) byte pairs, which onProgressUpdate forwards on the UI thread. onPostExecute turns the
 * boolean result into status 2 or -1 and reports finalPath, which stays null unless an HTTP 200
 * body was read to the end.
 */
package com.zalrivel.lib.download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

    String tag = "DownloadTask";
    private DownloadRequest request;
    private DownloadListener listener;
    private String finalPath;
    /**
     * Static, so one value is shared by every DownloadTask; onPostExecute sets it before each
     * report.
     */
    private static int status;

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        String urlStr = args[0];
        String downloadDir = args[1];
        // For "app.apk" the partial file is "app.tmp" in downloadDir; the two strings are joined
        // directly, so the directory must end in a separator.
        String targetPath = downloadDir + toTempName(request.getFileName());
        boolean result = true;
        InputStream is = null;
        FileOutputStream os = null;
        HttpURLConnection connection;
        int downloadTotalBytes;
        int download_progress = 0;
        byte[] buffer = new byte[1024];
        File file;
        int downloadedBytes = 0;
        int readBytes;
        try {
            file = new File(targetPath);
            // Creates any missing parent directories so that FileOutputStream can open the file.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            // The output file is opened before connecting, so it is created or truncated even when
            // the request later fails.
            os = new FileOutputStream(file);
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            // Only 200 counts as success; any other code, including 206, ends with result false.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                downloadTotalBytes = connection.getContentLength();
                is = connection.getInputStream();
                // step raises the publish threshold by 4 each time: with a 10,000-byte total, the
                // first 1,024-byte read gives 10 >= 0 and publishes, and the threshold becomes 4;
                // the next read gives 20 >= 4 and publishes again, so large reads publish on every
                // read until the threshold catches up.
                int step = 0;
                while ((readBytes = is.read(buffer)) != -1) {
                    os.write(buffer, 0, readBytes);
                    // The check below multiplies as long because as an int, bytes*100 overflows
                    // past 21,474,836 bytes. Without a known length (0 or -1) no progress is published.
                    downloadedBytes += readBytes;
                    // publish progress roughly every 4 percent
                    if (downloadTotalBytes > 0 && downloadedBytes * 100L / downloadTotalBytes >= download_progress) {
                        step++;
                        download_progress = step * 4;
                        publishProgress(downloadedBytes, downloadTotalBytes);
                    }
                }
                os.flush();
                // Built from the original name, so for names not ending in ".apk" it equals
                // targetPath and the rename targets the same path.
                finalPath = downloadDir + request.getFileName();
                File finalFile = new File(finalPath);
                file.renameTo(finalFile);
            }else{
                status = -1;
                result = false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = false;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            // Closes both streams on every path, including after exceptions; a null stream means
            // it was never opened.
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values holds the downloaded byte count followed by the total.
        if (listener!=null){
            listener.onProgress(values);
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        // doInBackground never returns null, so unboxing here cannot fail.
        if (isSuccess){
            status = 2;
        }else{
            status = -1;
        }
        if (listener!=null){
            listener.onFinish(finalPath,status);
        }
    }

    public void setRequest(DownloadRequest request) {
        this.request = request;
    }

    //rename，use .tmp suffix for .apk files while downloading
    private String toTempName(String str) {
        // Case-sensitive: "setup.apk" becomes "setup.tmp", while "setup.APK" and "data.zip" are
        // returned unchanged.
        String temp = str;
        if (str.endsWith(".apk")) {
            int pos = str.length() - 4;
            temp = str.substring(0, pos) + ".tmp";
        }
        return temp;
    }
}
