/*
 * Key listener used by DialogBuilder; it reads the event's action and leaves each key to the
 * dialog's default handling.
 */
package com.zalrivel.lib.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        event.getAction();
        // key events are never consumed here
        return false;
    }
}
