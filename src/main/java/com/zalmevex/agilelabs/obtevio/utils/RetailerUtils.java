package com.zalmevex.agilelabs.obtevio.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;

import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helpers of the retailer screens: colours and drawables, keyboard, device and cell data, dates,
 * and the OK, error and app-update dialogs. Used through getInstance() (or instance) and statics.
 */
public class RetailerUtils {

    private static final String TAG = "RetailerUtils";
    private static final String[] DATE_TIME_INPUT_FORMATS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss",
            "yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"};

    public static final RetailerUtils instance = new RetailerUtils();

    public static RetailerUtils getInstance() {
        return instance;
    }

    // ---- resources ----

    public int getColorCompat(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int getColor(Context context, int colorRes) {
        return getColorCompat(context, colorRes);
    }

    public Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public int convertDpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public int dpToPx(Context context, int dp) {
        return convertDpToPx(context, dp);
    }

    // ---- text ----

    public boolean isEmpty(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0 || "null".equalsIgnoreCase(value.toString());
    }

    public static boolean isValidPhoneNumber(String number) {
        return number != null && number.trim().matches("[6-9][0-9]{9}");
    }

    /**
     * The network layer reports an HTTP failure by its status code; this is the text an error is
     * compared with for that code (e.g. "401": session expired, "406": device time wrong).
     */
    public String formatHttpError(String httpCode) {
        return httpCode == null ? "" : httpCode.trim();
    }

    public String formatErrorCode(String httpCode) {
        return formatHttpError(httpCode);
    }

    public String getErrorMessage(String httpCode) {
        return formatHttpError(httpCode);
    }

    /** The SHOP address (else the first) as one line, or "" when there is none. */
    public static String getShopAddress(List<MyAccountAddress> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        MyAccountAddress shop = addresses.get(0);
        for (MyAccountAddress address : addresses) {
            if ("SHOP".equalsIgnoreCase(address.getAddressType())) {
                shop = address;
                break;
            }
        }
        StringBuilder line = new StringBuilder();
        for (String part : new String[]{shop.getHouseNumber(), shop.getStreetName(), shop.getLandmark(),
                shop.getCity(), shop.getState(), shop.getPinCode()}) {
            if (part != null && !part.trim().isEmpty()) {
                if (line.length() > 0) {
                    line.append(", ");
                }
                line.append(part.trim());
            }
        }
        return line.toString();
    }

    // ---- dates ----

    /** Today as MM/dd/yyyy. */
    public String getCurrentDate() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    }

    /** Today as dd/MM/yyyy. */
    public String getCurrentDateShort() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    /** The date the given number of days ago, in the given format. */
    public String getPastDate(int days, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat(format, Locale.US).format(calendar.getTime());
    }

    /** Now moved by the given number of days (negative: in the past), in millis. */
    public static long getMillisAfterDays(int days) {
        return System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days);
    }

    public static long getMillisWithDayOffset(int days) {
        return getMillisAfterDays(days);
    }

    /** Full years from a birth date (month zero-based, as date pickers give it) to today. */
    public int getAgeInYears(int day, int month, int year) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        int monthNow = today.get(Calendar.MONTH);
        if (monthNow < month || (monthNow == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    /** A server date or date-time as "dd MMM yyyy, hh:mm a"; text in no known form comes back as is. */
    public String formatDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        for (String format : DATE_TIME_INPUT_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setLenient(false);
            try {
                Date date = parser.parse(dateTime.trim());
                return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(date);
            } catch (ParseException ignored) {
            }
        }
        return dateTime;
    }

    // ---- device ----

    public String getDeviceId() {
        return Settings.Secure.getString(BaseApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceId2() {
        return getDeviceId();
    }

    /** Model, maker and OS of the device, sent with each gateway request. */
    public JsonObject getDeviceInfoJson() {
        JsonObject info = new JsonObject();
        info.addProperty("manufacturer", Build.MANUFACTURER);
        info.addProperty("model", Build.MODEL);
        info.addProperty("osVersion", Build.VERSION.RELEASE);
        info.addProperty("sdkInt", Build.VERSION.SDK_INT);
        info.addProperty("deviceId", getDeviceId());
        return info;
    }

    /** Location area code of the serving GSM cell, or "" when unknown or not permitted. */
    public String getLacCode(Context context) {
        GsmCellLocation location = gsmCellLocation(context);
        return location == null ? "" : String.valueOf(location.getLac());
    }

    /** Id of the serving GSM cell, or "" when unknown or not permitted. */
    public String getCellId(Context context) {
        GsmCellLocation location = gsmCellLocation(context);
        return location == null ? "" : String.valueOf(location.getCid());
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    private GsmCellLocation gsmCellLocation(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null && manager.getCellLocation() instanceof GsmCellLocation) {
                return (GsmCellLocation) manager.getCellLocation();
            }
        } catch (SecurityException ignored) {
        }
        return null;
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the file exists under the app's files folder, e.g. "<circle>/<video>". */
    public static boolean isFileAvailable(String relativePath) {
        return new File(BaseApp.getAppContext().getFilesDir(), relativePath).exists();
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    // ---- keyboard ----

    public void hideKeyboardFromView(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboardFromActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        hideKeyboardFromView(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public void hideKeyboard(Activity activity) {
        hideKeyboardFromActivity(activity);
    }

    public void hideKeyboard(Activity activity, View view) {
        if (view == null) {
            hideKeyboardFromActivity(activity);
        } else {
            hideKeyboardFromView(activity, view);
        }
    }

    public void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    // ---- messages ----

    public static void showToastOnMainThread(String message, Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
    }

    /** A message with one OK button; the listener (may be null) runs after it closes. */
    public void showOkDialog(Context context, String message, View.OnClickListener listener) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .show();
    }

    public void showMessageDialog(Context context, String message, View.OnClickListener listener) {
        showOkDialog(context, message, listener);
    }

    public void showAlertDialog(Context context, String message, View.OnClickListener listener) {
        showOkDialog(context, message, listener);
    }

    /**
     * Reacts to a gateway error status: an invalid or expired token logs out (login flag and user
     * cleared, back to the splash screen), an update status shows the update dialog, "network
     * error" the server error text, anything else the message itself.
     */
    public void showErrorDialog(Activity activity, String status, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if ("ERR_TOKEN_INVALID".equalsIgnoreCase(status) || "ERR_TOKEN_EXPIRED".equalsIgnoreCase(status)) {
            showSessionExpired(activity, message);
        } else if ("APP_VERSION_FORCE_UPDATE".equalsIgnoreCase(status)) {
            showForceUpdateDialog(activity, message);
        } else if ("APP_VERSION_OPTIONAL_UPDATE".equalsIgnoreCase(status)) {
            showOptionalUpdateDialog(activity, message, null);
        } else if ("network error".equalsIgnoreCase(status)) {
            showOkDialog(activity, activity.getString(R.string.mInternalServerError), null);
        } else {
            showOkDialog(activity, message, null);
        }
    }

    private void showSessionExpired(Activity activity, String message) {
        SharedPreferences.Editor editor = BaseApp.getInstance().getPreferences().edit();
        editor.putBoolean("isLoginEnabled", false);
        editor.putString("userIdentifier", "");
        editor.apply();
        String text = message == null || message.isEmpty() ? activity.getString(R.string.session_expire_message) : message;
        showOkDialog(activity, text, v -> {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        });
    }

    /**
     * Checks a cached JSON response: true when its status is one this method handled (session
     * expired or app update dialog shown), so the caller must not use it; false otherwise.
     */
    public boolean handleApiResponse(String json, Activity activity) {
        try {
            JSONObject status = new JSONObject(json).optJSONObject("status");
            if (status == null) {
                return false;
            }
            String code = status.optString("status");
            String message = status.optString("message", null);
            if ("ERR_TOKEN_INVALID".equalsIgnoreCase(code) || "ERR_TOKEN_EXPIRED".equalsIgnoreCase(code)
                    || "APP_VERSION_FORCE_UPDATE".equalsIgnoreCase(code)) {
                showErrorDialog(activity, code, message);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /** A dialog that only leads to the app's store page; it cannot be dismissed. */
    public static void showForceUpdateDialog(Context context, String message) {
        showUpdateDialog(context, message, false, null);
    }

    /** An update offer that can be declined; the listener runs when it is. */
    public static void showOptionalUpdateDialog(Context context, String message, View.OnClickListener laterListener) {
        showUpdateDialog(context, message, true, laterListener);
    }

    private static void showUpdateDialog(Context context, String message, boolean optional, View.OnClickListener laterListener) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        String text = message == null || message.isEmpty() ? context.getString(R.string.force_update_message) : message;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("Update", null);
        if (optional) {
            builder.setNegativeButton("Later", (dialog, which) -> {
                dialog.dismiss();
                if (laterListener != null) {
                    laterListener.onClick(null);
                }
            });
        }
        AlertDialog updateDialog = builder.show();
        updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            openStorePage(context);
            if (optional) {
                updateDialog.dismiss();
            }
        });
    }

    private static void openStorePage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.force_update_message), Toast.LENGTH_SHORT).show();
        }
    }

    // ---- sharing ----

    /** Opens WhatsApp with the message for the number; false when WhatsApp cannot be opened. */
    public static boolean tryShareViaWhatsApp(Context context, String number, String message) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        if (number != null && !number.isEmpty()) {
            intent.putExtra("jid", number.replace("+", "") + "@s.whatsapp.net");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** As tryShareViaWhatsApp, telling the user when WhatsApp is not installed. */
    public static void shareViaWhatsApp(Context context, String number, String message) {
        if (!tryShareViaWhatsApp(context, number, message) && context != null) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
