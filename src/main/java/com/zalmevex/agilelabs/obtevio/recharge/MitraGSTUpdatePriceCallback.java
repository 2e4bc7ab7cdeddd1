/*
 * Receives an updated price amount, passed as a string.
 */
package com.zalmevex.agilelabs.obtevio.recharge;

public interface MitraGSTUpdatePriceCallback {
    void onPriceUpdate(String amount);
}
