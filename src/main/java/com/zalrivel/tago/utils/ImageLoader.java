package com.zalrivel.tago.utils;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    public static void load(Context context, String url, ImageView into) {
        com.bumptech.glide.c_2.b(context).a(url).a(into);
    }

    public static void loadCropped(Context context, String url, ImageView into) {
        com.bumptech.glide.c_2.b(context).a(url).a(com.bumptech.glide.e.f.G()).a(into);
    }

    public static void loadRounded(Context context, String url, int radius, ImageView into) {
        com.bumptech.glide.e.f opt = new com.bumptech.glide.e.f();
        opt = opt.b(new com.bumptech.glide.load.d.a.v(radius));
        com.bumptech.glide.c_2.b(context).a(url).a(opt).a(into);
    }
}
