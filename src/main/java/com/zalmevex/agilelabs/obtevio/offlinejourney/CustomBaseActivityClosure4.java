/*
 * Dismisses the activity's current alert dialog through its UI-thread dismiss, then passes the
 * click with the same arguments on to l when it is set.
 */
package com.zalmevex.agilelabs.obtevio.offlinejourney;

import android.content.DialogInterface;

class CustomBaseActivityClosure4 implements DialogInterface.OnClickListener {
    DialogInterface.OnClickListener l;
    CustomBaseActivity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissDialog(CustomBaseActivity.getAlertDialog(activity));
        if (l != null) l.onClick(dialog, which);
    }
}
