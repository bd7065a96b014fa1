/* Stand-in for SmartRefreshLayout 1.x's DensityUtil (library not served on Maven Central):
 * dp to px conversion with the system display density. */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /** Converts dp to pixels using the display density, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
