package com.ixrotia.egov.esignaar;

import android.content.DialogInterface;

/**
 * Click handler for the OK button of the retry alert. The dialog cannot be closed by touching
 * outside it.
 */
class BiometricActivityPieSupport$4$1 implements DialogInterface.OnClickListener {
    final BiometricActivityPieSupport$4 this$1;

    BiometricActivityPieSupport$4$1(BiometricActivityPieSupport$4 param1) {
        this.this$1 = param1;
    }

    /**
     * Closes the progress dialog and lets the user capture again, with signing left disabled.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        BiometricActivityPieSupport.access$4000(this.this$1.this$0, this.this$1.val$progress);
        this.this$1.this$0.captureButton.setEnabled(true);
        this.this$1.this$0.signButton.setEnabled(false);
        paramDialogInterface.dismiss();
    }
}
