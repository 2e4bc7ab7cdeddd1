package com.garnerex.aeps.feature.microatm.acpl.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Scales the micro-ATM screens to the 360dp-wide design: the activity's density is set so that
 * the screen width is 360dp, with the font scale of the user's settings kept.
 */
public final class DensityUtil {

    private static final float DESIGN_WIDTH_DP = 360f;

    private DensityUtil() {
    }

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        float fontScale = appMetrics.scaledDensity / appMetrics.density;
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.scaledDensity = density * fontScale;
        activityMetrics.densityDpi = (int) (160 * density);
    }
}
