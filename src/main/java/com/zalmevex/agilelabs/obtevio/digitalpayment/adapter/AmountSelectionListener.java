package com.zalmevex.agilelabs.obtevio.digitalpayment.adapter;

/**
 * Callback through which an adapter passes the amount the user selected
 * back to its caller.
 */

public interface AmountSelectionListener {
    /**
     * The amount arrives as a string; any parsing or validation is up to the implementation.
     */
    void setAmountText(String amount);
}
