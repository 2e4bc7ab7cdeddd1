package com.zalmevex.agilelabs.obtevio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.recharge.bean.BannerResponseBean;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers of the shell: text checks, dates of the cached lists, keyboard, and the plain
 * message dialogs and toasts shown from many screens.
 */
public final class CommonUtilities {

    /** Format of the day stamp that cached lists (circle list) are saved with. */
    private static final String DAY_FORMAT = "dd-MM-yyyy";
    private static final String[] DATE_INPUT_FORMATS = {"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd"};

    private CommonUtilities() {
    }

    // ---- text checks ----

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /** Non-blank and not the text "null" in any letter case. */
    public static boolean isValidString(String value) {
        return isNotBlank(value) && !"null".equalsIgnoreCase(value.trim());
    }

    /** The value, or "" for null and the text "null" in any letter case. */
    public static String nullToEmpty(String value) {
        if (value == null || "null".equalsIgnoreCase(value)) {
            return "";
        }
        return value;
    }

    /** A 10 digit mobile number, optionally written with a +91 or 0 prefix. */
    public static boolean isValidNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.trim().replaceAll("[\\s-]", "");
        if (digits.startsWith("+91")) {
            digits = digits.substring(3);
        } else if (digits.length() == 11 && digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits.matches("[6-9][0-9]{9}");
    }

    public static boolean isValidUrl(String url) {
        return isNotBlank(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /**
     * False for text (spaces not counted) that is one character repeated ("aaaa") or a run of
     * consecutive characters up or down ("1234", "dcba"); true otherwise.
     */
    public static boolean hasNoSimplePattern(String value) {
        if (value == null) {
            return false;
        }
        String text = value.replace(" ", "").toLowerCase(Locale.ROOT);
        if (text.length() < 3) {
            return true;
        }
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < text.length(); i++) {
            int diff = text.charAt(i) - text.charAt(i - 1);
            same &= diff == 0;
            up &= diff == 1;
            down &= diff == -1;
        }
        return !(same || up || down);
    }

    // ---- dates ----

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /** Today's day stamp, which the cached circle list is saved and compared with. */
    public static String getCurrentDate() {
        return getCurrentDate(DAY_FORMAT);
    }

    /** A cache time (millis) has expired once it is not from today; 0 (never fetched) has. */
    public static boolean isExpired(long timestamp) {
        if (timestamp <= 0) {
            return true;
        }
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        return saved.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || saved.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isCacheExpired(long timestamp) {
        return isExpired(timestamp);
    }

    /** A date in one of the usual server or KYC forms as dd-MM-yyyy; other text comes back as is. */
    public static String formatDate(String date) {
        if (date == null) {
            return null;
        }
        for (String format : DATE_INPUT_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setLenient(false);
            try {
                Date parsed = parser.parse(date.trim());
                return new SimpleDateFormat(DAY_FORMAT, Locale.US).format(parsed);
            } catch (ParseException ignored) {
            }
        }
        return date;
    }

    // ---- data ----

    /** The image as JPEG, Base64 encoded without line breaks; null for no image. */
    public static byte[] encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encode(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The banner response saved in the app preferences under the given key, or null. */
    public static BannerResponseBean getBannerResponse(String bannerKey) {
        String json = BaseApp.getInstance().getPreferences().getString(bannerKey, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, BannerResponseBean.class);
    }

    // ---- keyboard ----

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---- messages ----

    public static void showToast(Context context, String message, boolean longDuration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The no-network toast. */
    public static void toast(Context context) {
        if (context != null) {
            showToast(context, context.getString(R.string.no_internet), false);
        }
    }

    public static void showNetworkError(Context context) {
        toast(context);
    }

    public static void showNoNetworkMessage(Context context) {
        toast(context);
    }

    /** The no-network message as a dialog. */
    public static void showNoNetworkDialog(Context context) {
        if (context != null) {
            showDialog(context, null, context.getString(R.string.no_internet), true, null);
        }
    }

    public static void showNoInternetDialog(Context context) {
        showNoNetworkDialog(context);
    }

    /** A message with OK; listener (may be null) runs after the dialog closes. */
    public static void showAlertDialog(Context context, String message, View.OnClickListener listener) {
        showDialog(context, null, message, false, listener);
    }

    public static void showAlertDialog(Context context, String message, boolean cancelable) {
        showDialog(context, null, message, cancelable, null);
    }

    public static void showMessageDialog(Context context, String message, View.OnClickListener listener) {
        showDialog(context, null, message, false, listener);
    }

    /** A message titled as an error or not. */
    public static void showMessage(Context context, String message, boolean isError) {
        showDialog(context, isError ? "Error" : null, message, true, null);
    }

    /** The outcome of a submission: success or failure title, OK closes it. */
    public static void showResultDialog(Context context, String message, boolean success) {
        showDialog(context, success ? "Success" : "Failed", message, false, null);
    }

    private static void showDialog(Context context, String title, String message, boolean cancelable,
                                   View.OnClickListener listener) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(null);
                    }
                });
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
