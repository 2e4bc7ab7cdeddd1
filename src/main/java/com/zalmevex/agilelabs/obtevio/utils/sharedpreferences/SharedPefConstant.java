/*
 * Preference key names, kept as public static fields that are not final, so any code can reassign
 * them.
 */
package com.zalmevex.agilelabs.obtevio.utils.sharedpreferences;

public class SharedPefConstant {

    public static String keyDate = "key_date";
    public static String dthKeyDate = "dth_key_date";
    public static String keyCount = "key_count";
    public static String customerType = "customerType";

}
