/*
 * Dialog button listener whose only action is to dismiss the dialog it belongs to.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.content.DialogInterface;

class NonAadhaarCustomerRelationFormClosure30 implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
