/*
 * Thin Glide wrappers that load a URL into an ImageView, either as is, center-cropped, or with
 * rounded corners. Glide.with(context) ties each request to that context.
 */
package com.zalrivel.tago.utils;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    public static void load(Context context, String url, ImageView into) {
        com.bumptech.glide.Glide.with(context).load(url).into(into);
    }

    public static void loadCropped(Context context, String url, ImageView into) {
        com.bumptech.glide.Glide.with(context).load(url).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).into(into);
    }

    public static void loadRounded(Context context, String url, int radius, ImageView into) {
        com.bumptech.glide.request.RequestOptions opt = new com.bumptech.glide.request.RequestOptions();
        // RoundedCorners takes the radius in pixels, and transform returns the options to use, so
        // the result is reassigned.
        opt = opt.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius));
        com.bumptech.glide.Glide.with(context).load(url).apply(opt).into(into);
    }
}
