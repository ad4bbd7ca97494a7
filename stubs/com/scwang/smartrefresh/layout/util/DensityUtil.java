package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Stand-in for SmartRefreshLayout's DensityUtil, which no reachable registry serves: only the
 * member this project calls.
 */
public class DensityUtil {

    /** dp to px with the system display density, rounded. */
    public static int dp2px(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
