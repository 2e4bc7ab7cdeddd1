/*
 * Maps a pay-by string to a PaymentType.ItemViewType, returning NONE for null or unrecognised
 * values.
 */
package com.zalmevex.apblib.payments;

import com.zalmevex.apblib.payments.genrerics.PaymentType;

public class Utils {

    public static PaymentType.ItemViewType getPaymentBy(String paymentBy) {
        if (paymentBy == null) {
            // A null input becomes "na", which matches no case and so yields NONE.
            paymentBy = "na";
        }
        // Matching is after trimming and case-sensitive: " customer " gives CUSTOMER, but
        // "Customer" gives NONE.
        switch (paymentBy.trim()) {
            // "Retailer" and "ret_mcash" both map to RETAILER_MCASH.
            case "Retailer":
            case "ret_mcash":
                return PaymentType.ItemViewType.RETAILER_MCASH;
            case "ret_card":
                return PaymentType.ItemViewType.RETAILER_CARD;
            case "customer":
                return PaymentType.ItemViewType.CUSTOMER;
            case "cust_sba":
                return PaymentType.ItemViewType.CUSTOMER_SBA;
            default:
                return PaymentType.ItemViewType.NONE;

        }
    }
}
