/*
 * Dialog click handler that calls onErrorDialogDismissed with its stored fragment on any button
 * press, ignoring which button it was.
 */
package com.android.postpaid_jk.customForm;

import android.content.DialogInterface;

class AadhaarAdditionalDetailsFragmentClosure3 implements DialogInterface.OnClickListener {
    AadhaarAdditionalDetailsFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AadhaarAdditionalDetailsFragment.onErrorDialogDismissed(fragment);
    }
}
