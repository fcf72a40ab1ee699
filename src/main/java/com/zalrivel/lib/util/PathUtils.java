/*
 * Builds a path for a saved image: app-specific Pictures storage when external storage is mounted
 * or not removable, otherwise the internal files directory, plus a generated name. The name is the
 * lowercase hex MD5 of a yyyyMMdd_HHmmss timestamp in the default time zone, followed by ".png",
 * so two calls within the same second yield the same path.
 */
package com.zalrivel.lib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PathUtils {
    public static String getSavePath(Context context) {
        String savePath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable() ?
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() :
                context.getFilesDir().getAbsolutePath();
        return new File(savePath + File.separator + generateFileName()).getAbsolutePath();
    }

    public static String generateFileName() {
        StringBuilder name = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()).getBytes("utf-8"));
            byte[] bytes = md.digest();
            for (int i = 0; i < bytes.length; i++) {
                // Masks off the sign so that byte -1 becomes 255 and prints as "ff" rather than a
                // negative value.
                int b = bytes[i] & 0xFF;
                String hex = Integer.toHexString(b);
                // Pads single-digit values, so 0x0a gives "0a" and the name is always 32 hex
                // characters.
                if (hex.length() == 1) {
                    name.append('0');
                }
                name.append(hex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name.toString() + ".png";
    }
}
