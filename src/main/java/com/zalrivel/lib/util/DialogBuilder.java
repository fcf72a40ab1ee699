package com.zalrivel.lib.util;

import android.content.Context;

import com.afollestad.materialdialogs.l;
import com.zalrivel.lib.R;

import java.util.List;

public class DialogBuilder {

    /**
     * Returns a new builder on every call. Its key listener never consumes keys, so default key
     * handling still applies.
     */
    public static l.a_2 createDialog(Context context, String message, boolean cancelable) {
        l.a_2 result = new l.a_2(context);
        result.d(message);
        result.a(true, 0);
        result.c(cancelable);
        result.b(false);
        result.i(R.color.colorPrimary);
        result.b(R.color.white);
        result.a(new DialogKeyListener());
        return result;
    }

    /**
     * Returns the builder unbuilt, with only title, items and callback set.
     */
    public static l.a_2 createListDialog(Context context, String title,
                                                List items, l.e callback) {
        l.a_2 result = new l.a_2(context);
        result.d(title);
        result.a(items);
        result.a(callback);
        return result;
    }
}
