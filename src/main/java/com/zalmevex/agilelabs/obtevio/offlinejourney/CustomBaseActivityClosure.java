/*
 * Hides the keyboard, then shows a progress dialog with the given message and stores it on the
 * activity. It does nothing further if the activity is destroyed or finishing, or if a progress
 * dialog is already showing, so repeated runs do not stack two.
 */
package com.zalmevex.agilelabs.obtevio.offlinejourney;

import com.zalmevex.agilelabs.prepaid.utils.ProgressDialog;

class CustomBaseActivityClosure implements Runnable {
    String message;
    CustomBaseActivity activity;
    @Override
    public void run() {
        activity.hideKeyboard();
        if (activity.isDestroyed || activity.isFinishing())
            return;
        if (CustomBaseActivity.getProgressDialog(activity) != null
                && CustomBaseActivity.getProgressDialog(activity).isShowing())
            return;
        CustomBaseActivity.setProgressDialog(activity, new ProgressDialog(activity, message));
        CustomBaseActivity.getProgressDialog(activity).show();
    }
}
