/*
 * Dialog button listener that opens SimpleScannerActivity through startActivityForResult on the
 * NonAadhaarCustomerRelationForm passed in. The request code given at construction comes back with
 * the scan result, so the form can tell which of its scan requests finished.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.content.DialogInterface;
import android.content.Intent;

import com.library.applicationcontroller.utils.SimpleScannerActivity;

class NonAadhaarCustomerRelationFormClosure31 implements DialogInterface.OnClickListener {
    NonAadhaarCustomerRelationForm relationForm;
    int requestCode;

    NonAadhaarCustomerRelationFormClosure31(NonAadhaarCustomerRelationForm customerRelationForm, int requestCode) {
        this.relationForm = customerRelationForm;
        this.requestCode = requestCode;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        Intent intent = new Intent(this.relationForm.getActivity(), SimpleScannerActivity.class);
        this.relationForm.startActivityForResult(intent, this.requestCode);
    }
}
