/*
 * Shows the given text as a short Toast on behalf of the calling Activity.
 */
package com.talvonex.hry.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class T {

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
