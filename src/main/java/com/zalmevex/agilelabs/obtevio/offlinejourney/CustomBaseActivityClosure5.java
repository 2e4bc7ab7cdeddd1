/*
 * A click on whichever view carries this listener dismisses the dialog held by the activity's
 * DialogUtil.
 */
package com.zalmevex.agilelabs.obtevio.offlinejourney;

import android.view.View;

class CustomBaseActivityClosure5 implements View.OnClickListener {
    CustomBaseActivity activity;
    @Override
    public void onClick(View v) {
        activity.dialogUtil.dismissDialog();
    }
}
