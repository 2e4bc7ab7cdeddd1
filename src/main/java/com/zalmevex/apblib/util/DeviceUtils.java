/*
 * Reports device and app facts: the build model, OS level, RAM, Wi-Fi IP, screen density and size,
 * the date-format pattern and version strings. Display metrics are read once, in a static
 * initialiser, from the default display of APBLibApp.context. That context must therefore be set
 * before this class is first used, or class initialisation fails. The other methods query the
 * context or Build fields on each call.
 */
package com.zalmevex.apblib.util;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;

import java.text.SimpleDateFormat;

public class DeviceUtils {
    private static final String FILE_EXTENSION = ".apk";
    private static final String LOG_TAG = "DEVICE_UTILS";
    private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;
    private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;
    private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;
    public static final String WEBVIEW_PACKAGE_NAME = "com.google.android.webview";

    /**
     * Initialised at class load from the shared app context; the static block below runs after
     * these and depends on them, since static initialisers run in textual order.
     */
    static WindowManager windowManager = (WindowManager) APBLibApp.context.getSystemService(Context.WINDOW_SERVICE);
    static Display defaultDisplay = windowManager.getDefaultDisplay();
    static int deviceDensityDpi = 0;
    static float scaledDensity = 0f;
    public static Point deviceParams = null;

    static {
        // Density and pixel size are captured once. deviceParams keeps the pixel width and height
        // of that moment, and nothing here refreshes it after a rotation or display change, unlike
        // getResolution, which reads fresh metrics.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        deviceDensityDpi = displayMetrics.densityDpi; //px
        scaledDensity = displayMetrics.scaledDensity; //sp
        deviceParams = new Point();
        deviceParams.x = displayMetrics.widthPixels;
        deviceParams.y = displayMetrics.heightPixels;
    }

    /**
     * Fixed library identifiers, separate from the host app version read by getAppVersionName.
     */
    public static int getAPBVersionCode() {
        return 1966;
    }

    public static String getAPBVersionName() {
        return "25.10.6";
    }

    /**
     * Falls back to "1.0" when the package manager cannot find this package.
     */
    public static String getAppVersionName() {
        String versionName = "1.0";
        try {
            versionName = APBLibApp.context.getPackageManager().getPackageInfo(APBLibApp.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {

        }
        return versionName;
    }

    /**
     * Uses the pattern from the system DATE_FORMAT setting when one is present, else the locale's
     * medium date format, and reads the pattern back through a SimpleDateFormat cast.
     */
    public static String getDeviceDateFormat() {
        ContentResolver cr = APBLibApp.context.getContentResolver();
        String dateFormat = Settings.System.getString(cr, Settings.System.DATE_FORMAT);
        java.text.DateFormat defaultFormat = android.text.TextUtils.isEmpty(dateFormat) ? DateFormat.getMediumDateFormat(APBLibApp.context) : new SimpleDateFormat(dateFormat);
        String pattern = ((SimpleDateFormat) defaultFormat).toPattern();
        return pattern;
    }

    public static String getDevice() {
        return Build.MODEL;
    }

    public static int getDeviceDensity() {
        return APBLibApp.context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getDeviceManufacturerName() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceRAM() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) APBLibApp.context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // Divides total memory, not available memory, by 2^30 with integer division, so 3.8 GiB
        // reports "3GB" and anything under 1 GiB reports "0GB".
        long availableMegs = mi.totalMem / 1073741824L;
        return availableMegs + "GB";
    }

    public static String getIpAddress() {
        String ipAddress = "";
        WifiManager wm = (WifiManager) APBLibApp.context.getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            // Converts the Wi-Fi connection's integer IPv4 address to dotted form; with no
            // connection the address is 0 and formats as 0.0.0.0.
            ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        }
        return ipAddress;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOSVersionApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * @return strings instead, such as:
     * ldpi - low density ~120dpi
     * mdpi- medium density ~160dpi
     * hdpi- high density ~240dpi)
     */
    public static String getDeviceDensityName() {
        String result = "";

        int density = getDeviceDensity();
        // Only exact bucket values match. Any in-between density, even 280 dpi below xhigh, falls
        // to the default branch and gets the xxhigh label.
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                result = APBLibApp.context.getText(R.string.density_low).toString();
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                result = APBLibApp.context.getText(R.string.density_medium).toString();
                break;
            case DisplayMetrics.DENSITY_HIGH:
                result = APBLibApp.context.getText(R.string.density_high).toString();
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                result = APBLibApp.context.getText(R.string.density_xhigh).toString();
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                result = APBLibApp.context.getText(R.string.density_xxhigh).toString();
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                result = APBLibApp.context.getText(R.string.density_xxxhigh).toString();
                break;
            default://This is fallback scenario for higher devices if case is not defined.
                result = APBLibApp.context.getText(R.string.density_xxhigh).toString();
                break;
        }

        return result;
    }

    /**
     * Reads live metrics from the given context on each call, unlike the snapshot in deviceParams;
     * index 0 holds the width and index 1 the height, in pixels.
     */
    public static int[] getResolution(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int[] res = new int[2];
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        res[0] = metrics.widthPixels;
        res[1] = metrics.heightPixels;
        return res;
    }

    /**
     * Estimates the status bar height as 19 for low density, 38 for high, and 25 for every other
     * density, including xhigh and above.
     */
    private static int getFallbackStatusBarHeight() {
        int statusBarHeight = MEDIUM_DPI_STATUS_BAR_HEIGHT;
        int density = getDeviceDensity();
        switch (density) {

            case DisplayMetrics.DENSITY_LOW:
                statusBarHeight = LOW_DPI_STATUS_BAR_HEIGHT;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                statusBarHeight = HIGH_DPI_STATUS_BAR_HEIGHT;
                break;
            default:
                break;
        }

        return statusBarHeight;
    }

    public static int getAPILevelVersion() {
        return Build.VERSION.SDK_INT;
    }
}
