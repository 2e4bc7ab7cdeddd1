package com.library.applicationcontroller.validateUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CommonUtilities {

    /**
     * A letter followed by two copies of itself, such as aaa; digits never match.
     */
    private static String repeatedCharPattern = "([a-zA-Z])\\1{2}";

    private static CommonUtilities instance;

    /**
     * Lazily created and not synchronized, so two threads calling together may each build an
     * instance.
     */
    public static CommonUtilities getInstance(){
        CommonUtilities commonUtil = CommonUtilities.instance;
        if(commonUtil==null){
            commonUtil = new CommonUtilities();
            instance = commonUtil;
        }
        return commonUtil;
    }


    /**
     * This function is used to  format error http code
     */
    public  String withHttpCode(String code){
        // The format yields "(Http:  404)" with two spaces, because the literal already ends in a
        // space.
        return String.format("%s %s%s", "(Http: ",code, ")");
    }
    

    /**
     * This function will be used to check string is blank or not
     */
    public static boolean isNotBlank(String val) {
        return (val != null) && (val.trim().length() > 0);
    }
    /** This function is used to show message in dialog.*/
    public static void showMessageDialog(Context activityContext, String dialogMessage, final View.OnClickListener listener) {
        if(activityContext == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setMessage(dialogMessage);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    // The listener gets a null view, so it must not rely on its argument.
                    listener.onClick(null);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * This function is used to remove special characters from string
     */
    public String removeSpecialChars(String val){
        if(val ==null){
            return "";
        }
        // The first replace already removes whitespace, so the second one never finds anything.
        return val.replaceAll("[^a-zA-Z0-9]", "").replaceAll("\\s", "");
    }

    /**Replaces every match of the pattern with the given character; blank input gives an empty string. */
    public static String replacePattern(String input, String pattern, char replacement){
        return CommonUtilities.isNotBlank(input) ? input.replaceAll(pattern,String.valueOf(replacement)) : "";
    }

    /**
     * Returns false for three equal letters in a row or four characters running up or down one
     * code point at a time, such as abcd or 4321; throws on null.
     */
    public static boolean hasNoSimplePattern(String text) {


        String normalizedStr = text.trim().toLowerCase();
        int strLen = normalizedStr.length();
        char[] chars = normalizedStr.toCharArray();


        // Strings shorter than three characters skip this loop, and those shorter than four skip
        // the next, so they return true.
        for (int i1 = 0; i1 < strLen-2; i1++) {
            String subStr = normalizedStr.substring(i1, i1 + 3);
            if (subStr.matches(repeatedCharPattern)) {
                return false;
            }
        }


        for (int i = 0; i < strLen-3; i++) {
            if (chars[i+1] - 1 == chars[i] && chars[i+2] - 1 == chars[i +1] &&
                    chars[i+3] - 1 == chars[i+2])
                return false;


            if (chars[i+1] + 1 == chars[i] && chars[i+2] + 1 == chars[i +1] &&
                    chars[i+3] + 1 == chars[i+2])
                return false;
        }


        return true;
    }

    /**
     * To show a common dialog while no internet or any dialog to be shown, which  does not need any callback
     */
    public static void showInternetError(Context context) {

        AlertDialog.Builder internetErrorAlert = new AlertDialog.Builder(context);
        internetErrorAlert.setTitle("Error");
        internetErrorAlert.setMessage("Please check internet connectivity").setCancelable(false).setPositiveButton(
                "ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog internetErrorDialog = internetErrorAlert.create();

        // The context must be an Activity or the cast throws; no dialog is shown while the
        // activity is finishing.
        if (!((Activity) context).isFinishing()) {
            internetErrorDialog.show();
        }
    }



}
