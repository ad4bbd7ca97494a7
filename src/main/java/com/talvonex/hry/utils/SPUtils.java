package com.talvonex.hry.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's settings from its default SharedPreferences.
 */
public class SPUtils {

    public static String getPrefString(Context context, String key, String defValue) {
        // Gives defValue when the key is absent; a non-string value stored under the key throws
        // ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
