/*
 * Takes an image response for PicVerificationCodeButton and shows it as the button background; on
 * error it restores the button with retry text. Both paths clear the button's loading flag and
 * re-enable it.
 */
package com.zalrivel.tago.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.zalrivel.lib.net.callback.HttpCallback;

import okhttp3.ResponseBody;

class CaptchaResultCallback extends HttpCallback<ResponseBody> {
    final PicVerificationCodeButton button;

    CaptchaResultCallback(PicVerificationCodeButton button) {
        this.button = button;
    }

    @Override
    protected void onSuccess(ResponseBody responseBody) {
        // A null body leaves loading set and the button unchanged.
        if (responseBody != null) {
            button.loading = false;
            button.setEnabled(true);
            button.setText("");
            // The bitmap is decoded straight from the response stream.
            Bitmap imgBitmap = BitmapFactory.decodeStream(responseBody.byteStream());
            button.setBackgroundDrawable(new BitmapDrawable(button.getResources(), imgBitmap));
        }
    }

    @Override
    protected void onError(String s) {
        button.loading = false;
        button.setEnabled(true);
        button.setText("点击重试");
    }
}
