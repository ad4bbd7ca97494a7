package com.talvonex.hry.network;

import android.app.Activity;

/**
 * The app's network query helper, bound to the Activity it serves.
 */
public class MQuery {
    /**
     * A strong reference: an MQuery must not outlive its Activity.
     */
    private Activity mActivity;

    public MQuery(Activity activity) {
        mActivity = activity;
    }
}
