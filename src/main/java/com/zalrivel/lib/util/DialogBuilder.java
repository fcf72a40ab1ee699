/*
 * Static factories returning MaterialDialog builders that callers can configure further before
 * showing. createDialog gives an indeterminate progress dialog in the library's colours, with a
 * key listener that consumes no key; createListDialog gives a titled list whose item clicks go to
 * the supplied callback.
 */
package com.zalrivel.lib.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrivel.lib.R;

import java.util.List;

public class DialogBuilder {

    public static MaterialDialog.Builder createDialog(Context context, String message, boolean cancelable) {
        MaterialDialog.Builder result = new MaterialDialog.Builder(context);
        result.content(message);
        // true selects the indeterminate spinner, so the max of 0 has no effect.
        result.progress(true, 0);
        result.cancelable(cancelable);
        // Touching outside never dismisses; with cancelable true only the back key can cancel.
        result.canceledOnTouchOutside(false);
        result.widgetColorRes(R.color.colorPrimary);
        result.backgroundColorRes(R.color.white);
        result.keyListener(new DialogKeyListener());
        return result;
    }

    public static MaterialDialog.Builder createListDialog(Context context, String title,
                                                List items, MaterialDialog.ListCallback callback) {
        MaterialDialog.Builder result = new MaterialDialog.Builder(context);
        result.title(title);
        result.items(items);
        result.itemsCallback(callback);
        return result;
    }
}
