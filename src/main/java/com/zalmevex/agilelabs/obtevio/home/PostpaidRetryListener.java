/*
 * Handles the OK click on the eKYC prompt that PostpaidSelectionCallback shows. It reopens the POS
 * container with the saved verification response, then dismisses the dialog.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.view.View;

class PostpaidRetryListener implements View.OnClickListener {
    final PostpaidSelectionCallback parent;

    PostpaidRetryListener(PostpaidSelectionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.parent.showPosContainer(this.parent.vo);
        AcquisitionWrapper.getFragment(this.parent.parent.wrapper).dismissDialog();
    }
}
