/*
 * Callback that receives a chosen country along with an iredid string.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.listener;

public interface CountrySelectionListener {
    void onCountrySelected(String iredid, String country);
}
