package com.haibison.android.lockpattern.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the lock-pattern library's settings (a customised fork of haibison's library, not
 * served): keeps the stored pattern.
 */
public final class AlpSettings {

    public static final class Security {

        public static final String KEY_PATTERN = "alp.pkey.sys.pattern";

        /** Stores the pattern (its SHA-1 in hex, as LockPatternActivity gives it); null clears it. */
        public static void setPattern(Context context, char[] pattern) {
            SharedPreferences.Editor editor = prefs(context).edit();
            if (pattern == null) {
                editor.remove(KEY_PATTERN);
            } else {
                editor.putString(KEY_PATTERN, new String(pattern));
            }
            editor.apply();
        }

        /** The stored pattern, or null when none is set. */
        public static char[] getPattern(Context context) {
            String pattern = prefs(context).getString(KEY_PATTERN, null);
            return pattern == null ? null : pattern.toCharArray();
        }

        private static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(AlpSettings.class.getName(), Context.MODE_PRIVATE);
        }
    }
}
