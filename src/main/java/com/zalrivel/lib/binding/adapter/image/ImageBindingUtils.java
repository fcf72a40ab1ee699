/*
 * Glide binding adapter that loads a url into an ImageView, with the request tied to the view's
 * lifecycle through Glide.with(view).
 */
package com.zalrivel.lib.binding.adapter.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Image binding of the generated binding classes.
 */
public class ImageBindingUtils {
    /**
     * Loads the image at url into the view. placeholder is a drawable resource shown until it
     * arrives (0: none). A null or empty url leaves the placeholder (or nothing) in the view.
     */
    public static void load(ImageView imageView, String url, int placeholder) {
        // An empty url becomes null, so Glide treats it as a missing model and does not attempt a
        // request.
        RequestBuilder<android.graphics.drawable.Drawable> request =
                Glide.with(imageView).load(url == null || url.isEmpty() ? null : url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(imageView);
    }
}
