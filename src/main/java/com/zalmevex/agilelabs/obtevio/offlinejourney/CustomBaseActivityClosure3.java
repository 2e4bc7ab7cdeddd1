/*
 * Dismisses the activity's current alert dialog through its UI-thread dismiss, then forwards the
 * click with the same dialog and button to the listener if one is set.
 */
package com.zalmevex.agilelabs.obtevio.offlinejourney;

import android.content.DialogInterface;

class CustomBaseActivityClosure3 implements DialogInterface.OnClickListener {
    DialogInterface.OnClickListener listener;
    CustomBaseActivity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissDialog(CustomBaseActivity.getAlertDialog(activity));
        if (listener != null) listener.onClick(dialog, which);
    }
}
