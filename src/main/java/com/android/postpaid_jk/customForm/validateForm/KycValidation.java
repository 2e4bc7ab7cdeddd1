/*
 * Checks whether a KYC record meets the minimum age for a SIM card and tells the user the result:
 * a custom toast when eligible, otherwise a blocking alert. The check is private and is reached
 * only through the static runAgeCheck, which KycValidationClosure2 calls from a dialog button.
 */
package com.android.postpaid_jk.customForm.validateForm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.postpaid_jk.beans.AadhaarKYCBean;
import com.android.postpaid_jk.other.utils.AppUtils;

public class KycValidation {
    private String title;
    private String message;
    AadhaarKYCBean kycBean;
    private Activity activity;

    public KycValidation(Activity activity, AadhaarKYCBean kycBean, String title, String message) {
        this.activity = activity;
        this.kycBean = kycBean;
        this.title = title;
        this.message = message;
    }

    /**
     * Package-private static entry that lets other classes in this package trigger the private
     * check.
     */
    static void runAgeCheck(KycValidation validation) {
        validation.checkAgeEligibility();
    }

    private void checkAgeEligibility() {
        // The null test guards the unboxing of the Boolean, so null counts as not eligible, the
        // same as false.
        if (kycBean.getEligibleAge() != null && kycBean.getEligibleAge()) {
            AppUtils.showCustomToast(activity, title, message, true, 1);
        } else {
            // Back press and outside taps cannot cancel the dialog; its single button dismisses
            // the keyboard.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Sorry, You don't have minimum age required to obtain SIM card.")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            AppUtils.dismissKeyboard(activity);
                        }
                    });
            builder.show();
        }
    }


}
