/*
 * Dialog click handler that passes its stored fragment to navigateAfterError on any button press,
 * so that field must be set first.
 */
package com.android.postpaid_jk.customForm;

import android.content.DialogInterface;

class AadhaarAdditionalDetailsButterflyFragmentClosure3 implements DialogInterface.OnClickListener {
    AadhaarAdditionalDetailsButterflyFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AadhaarAdditionalDetailsButterflyFragment.navigateAfterError(fragment);
    }
}
