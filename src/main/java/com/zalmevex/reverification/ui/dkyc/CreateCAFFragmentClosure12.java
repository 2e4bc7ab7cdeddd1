/*
 * Dialog button listener that, whichever button is pressed, writes the fragment's selected country
 * name back into its country selector field.
 */
package com.zalmevex.reverification.ui.dkyc;

import android.content.DialogInterface;

class CreateCAFFragmentClosure12 implements DialogInterface.OnClickListener {

    final CreateCAFFragment fragment;

    CreateCAFFragmentClosure12(CreateCAFFragment createcaffragment) {
        fragment = createcaffragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        CreateCAFFragment createcaffragment = fragment;
        // selectedCountry must be set before this runs; if it is null, getCountryName throws.
        createcaffragment.countrySelector.setText(createcaffragment.selectedCountry.getCountryName());
    }
}
