/*
 * Callback that passes a newly selected country name to its implementer.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.listener;

public interface UpdateSelectCountryFragmentListener {
    void onCountryUpdated(String selectedCountry);
}
