/*
 * Dialog button listener that closes its dialog and then runs the age check of the KycValidation
 * it was built with.
 */
package com.android.postpaid_jk.customForm.validateForm;

import android.content.DialogInterface;

class KycValidationClosure2 implements DialogInterface.OnClickListener {
    KycValidation validation;

    KycValidationClosure2(KycValidation validation) {
        this.validation = validation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        KycValidation.runAgeCheck(validation);
    }
}
