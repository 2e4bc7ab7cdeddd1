/*
 * Dialog button listener that keeps a fragment and a country and, on click, hands that country to
 * the fragment's accessOnCountryConfirmed. The button index is ignored, so every button this
 * listener is attached to confirms the country.
 */
package com.zalmevex.reverification.ui.dkyc;

import android.content.DialogInterface;

import com.zalmevex.reverification.model.revstaticdata.Country;

class CreateCAFFragmentClosure11 implements DialogInterface.OnClickListener {

    final Country country;
    final CreateCAFFragment fragment;

    CreateCAFFragmentClosure11(CreateCAFFragment createcaffragment, Country country1) {
        fragment = createcaffragment;
        country = country1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        CreateCAFFragment.accessOnCountryConfirmed(fragment, country);
    }
}
