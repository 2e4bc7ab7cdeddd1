/*
 * Holds the key string for APB items and the integer-free payment mode enum.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment;

public class APBConstantsCodes {

    public static String apbItems = "apbItems";


    public enum PAYMENT_MODE {
        CASH,
        AIRTEL_BANK,
        NONE
    }

}
