/*
 * Handles the OK click on the eKYC prompt that DkycSelectionCallback shows: it reopens the POS
 * container with the saved verification response and then dismisses the dialog.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.view.View;

class DkycRetryListener implements View.OnClickListener {
    final DkycSelectionCallback parent;

    DkycRetryListener(DkycSelectionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.parent.showPosContainer(this.parent.vo);
        AcquisitionWrapper.getFragment(this.parent.parent.wrapper).dismissDialog();
    }
}
