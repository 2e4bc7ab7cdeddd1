/*
 * Static app-wide state and helpers: a plan type, a feature flag and a secondary flag that other
 * code sets and reads, plus connectivity checks, string tests, and toast and keyboard helpers.
 * isBudgetPostpaid and isJk10 combine the feature flag with the stored plan type, so both return
 * false until setFeatureEnabled(true) and a matching setPlanType have been called. Two maps from
 * numeric string codes to plan names are filled in static initialisers. checkInternet and the
 * toast and keyboard helpers catch exceptions and log them through LogUtils instead of throwing.
 */
package com.android.postpaid_jk.utils.other.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.other.PLAN_TYPE;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class CoreAppUtils {

    /**
     * Held as a raw Enum, compared by identity against PLAN_TYPE constants, and null until
     * setPlanType is called.
     */
    private static Enum planType;
    private static boolean featureEnabled;
    private static boolean secondaryFlag;

    /**
     * Keys "1" to "8" map to retail, CoIP and sim-swap codes in the lowercase form that
     * CoreModuleUtils compares against.
     */
    private static Map retailPlanCodes = new HashMap<String, String>();
    private static Map planNames;

    static {
        retailPlanCodes.put("1", "retail_new");
        retailPlanCodes.put("2", "retail_p2p");
        retailPlanCodes.put("3", "retail_mnp");
        retailPlanCodes.put("4", "retail_cyn");

        retailPlanCodes.put("5", "coip_new");
        retailPlanCodes.put("6", "coip_p2p");
        retailPlanCodes.put("7", "coip_mnp");

        retailPlanCodes.put("8", "sim_swap");
    }

    static {
        // Keys "1" to "3" map to plan names such as "family_child", the value
        // CoreModuleUtils.isFamilyChild tests for.
        planNames = new HashMap<String, String>();

        planNames.put("1", "myplan");
        planNames.put("2", "family_child");
        planNames.put("3", "conventional");
    }

    public static Enum getPlanType() {
        return planType;
    }

    /**
     * The result only shows whether an active network exists, through isNetworkConnected; no
     * server is contacted. A null ctx throws inside the try, so the method returns false.
     */
    public static boolean checkInternet(Context ctx) {
        boolean netSupport;
        try {
            if (isNetworkConnected(ctx)) {
                LogUtils.logInfo("eCaf", "AppUtils >> Checking Server Internet", true);
                netSupport = true;
            } else {
                LogUtils.logInfo("eCaf", "AppUtils >> Internet not Present", true);
                netSupport = false;
            }
        } catch (Exception e) {
            netSupport = false;
            LogUtils.logError("eCaf", "AppUtils >> InterruptedException: " + e, true, e);
            LogUtils.logInfo("eCaf", "AppUtils >> Internet not Present", true);
        }
        return netSupport;
    }

    public static boolean isBudgetPostpaid() {
        Enum planTypeBpp = null;
        // The feature flag is checked first, so a stored plan type counts only while the flag is
        // on. For example, flag on with IS_BUDGET_POSTPAID gives true, and flag off gives false
        // whatever the plan.
        if (isFeatureEnabled()) {
            planTypeBpp = CoreAppUtils.getPlanType();
            if (planTypeBpp != null) {
                if (planTypeBpp == PLAN_TYPE.IS_BUDGET_POSTPAID) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /**
     * A null or destroyed activity gives false; an activity that is finishing but not yet
     * destroyed still counts as alive.
     */
    public static boolean isActivityAlive(Activity activity) {

        if (activity != null && !activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isJk10() {
        Enum planTypeJk10 = null;
        // Same gate as isBudgetPostpaid, but it matches PLAN_TYPE.IS_JK_10.
        if (isFeatureEnabled()) {
            planTypeJk10 = CoreAppUtils.getPlanType();
            if (planTypeJk10 != null) {
                if (planTypeJk10 == PLAN_TYPE.IS_JK_10) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * This method tells if the network connection is present or not.
     * @param context Application context to get system service from.
     * @return returns true if internet is present else false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean netSupport;
        ConnectivityManager connectivityMngr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any non-null active NetworkInfo counts as connected; its connected state is not checked.
        // A null context throws here, since this method has no catch.
        if (connectivityMngr.getActiveNetworkInfo() == null) {
            LogUtils.logInfo("eCaf", "AppUtils >> NoNetworkConnected", true);
            netSupport = false;
        } else {
            LogUtils.logInfo("eCaf", "AppUtils >> NetworkConnected", true);
            netSupport = true;
        }
        return netSupport;
    }

    /**
     * Only when isMobiLinkNo is true can a plan be refused, and that happens for IS_JK_10 or
     * IS_BUDGET_POSTPAID; null or any other type is allowed. For example, (true, IS_JK_10) gives
     * false and (false, IS_JK_10) gives true.
     */
    public static boolean isPlanAllowed(boolean isMobiLinkNo, Enum statePlanTypeImsi) {
        boolean isAllowed;
        if (isMobiLinkNo) {
            if (statePlanTypeImsi == null) {
                isAllowed = true;
            }
            else if (statePlanTypeImsi != PLAN_TYPE.IS_JK_10 && statePlanTypeImsi != PLAN_TYPE.IS_BUDGET_POSTPAID) {
                isAllowed = true;
            } else {
                isAllowed = false;
            }
        } else {
            isAllowed = true;
        }
        return isAllowed;
    }

    /**
     * This method tells if the string is null or empty or not.
     * @param s the string passed to verify.
     * @return returns the boolean true if string is null or empty else false.
     */
    public static boolean isBlank(String s) {
        // Whitespace counts as blank: "  " gives true here.
        return s == null || s.trim().equals("");
    }

    public static boolean isEmpty(String s) {
        // Unlike isBlank, whitespace is not empty: "  " gives false.
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        // isBlank runs first and short-circuits on null, so trim never sees null. For example, "
        // NULL " gives true.
        return isBlank(s) || "null".equalsIgnoreCase(s.trim());
    }

    public static void setFeatureEnabled(boolean budgetEnable) {
        featureEnabled = budgetEnable;
    }


    /**
     * The same field backs isBoosterFlowDisabled.
     */
    public static void setSecondaryFlag(boolean nonAdhaar) {
        secondaryFlag = nonAdhaar;
    }

    /** The secondary flag set by the host: on, the plan goes out without the booster selection step. */
    public static boolean isBoosterFlowDisabled() {
        return secondaryFlag;
    }

    public static void setPlanType(Enum selectedPlanType) {
        planType = selectedPlanType;
    }

    /**
     * This method displays text in form of toast on the screen.
     * @param position position/gravity of the toast on screen.
     * @param duration set as short or long or ...
     */
    public static void showToast(Context context, String text, int position, int duration) {
        try {
            Toast toast;
            toast = Toast.makeText(context, text, duration);
            // Position 2 centres the toast and 3 puts it at the bottom with a resource-defined y
            // offset. Any other value keeps the default placement.
            switch (position) {
                case 2:
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    break;
                case 3:
                    toast.setGravity(Gravity.BOTTOM, 0, context.getResources().getInteger(R.integer.c));
                    break;
            }
            toast.show();
        } catch (Exception e) {
            LogUtils.logError("eCaf", "AppUtils >> showToast >> Exception: " + e, true, e);
        }
    }

    /**
     * This method hides the soft key board.
     * @param dialog The current dialog object.
     * @param mContext The application context.
     */
    public static void hideDialogKeyboard(Dialog dialog, Context mContext) {
        try {
            InputMethodManager inputManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // A dialog with no window throws a NullPointerException here, which is caught and
            // logged.
            inputManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            LogUtils.logError("eCaf", "AppUtils >> hideDialogKeyboard >> Exception: " + e, true, e);
        }
    }

    /**
     * This method hides the soft key board.
     * @param mContext The application context.
     */
    public static void hideKeyboard(Context mContext)
    {
        try
        {
            // The cast needs an Activity, so a non-Activity context throws ClassCastException,
            // which is logged. If nothing has focus, nothing happens.
            View view = ((Activity) mContext).getCurrentFocus();
            if(view != null)
            {
                InputMethodManager inputManager = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch (Exception e)
        {
            LogUtils.logError("eCaf", "AppUtils >> hideKeyboard >> Exception: " + e, true, e);
        }
    }

}
