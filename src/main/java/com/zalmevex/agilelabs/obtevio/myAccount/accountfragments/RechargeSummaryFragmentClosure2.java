/*
 * Click listener that dismisses the dialog held in the linked fragment's dialogUtil10; the
 * fragment field must be set before any click.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.view.View;

class RechargeSummaryFragmentClosure2 implements View.OnClickListener {
    RechargeSummaryFragment fragment;

    @Override
    public void onClick(View v) {
         fragment.dialogUtil10.dismissDialog();
    }
}
