/*
 * Shows an AlertDialog that confirms a prepared offer request; the caller builds it with the
 * request and a listener, then calls show(), and the listener hears back only from the positive
 * button.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;

/**
 * Confirmation shown before a recharge of a build-your-bundle (BYB) amount: proceeding hands the
 * prepared request back as a BYB recharge; cancelling leaves the screen as it is.
 */
public class ShowByBPopUp {

    /**
     * The only call in this class passes true for isBybRecharge, so a listener can tell this path
     * from other ways an offer is chosen.
     */
    public interface PopUpListener {
        void onRofferSelected(RechargeROfferRequestVO rechargeROfferRequestVO, boolean isBybRecharge);
    }

    private final Activity activity;
    private final String amount;
    private final String customerNumber;
    private final RechargeROfferRequestVO requestVO;
    private final PopUpListener listener;

    public ShowByBPopUp(Activity activity, String amount, String customerNumber,
                        RechargeROfferRequestVO requestVO, PopUpListener listener) {
        this.activity = activity;
        this.amount = amount;
        this.customerNumber = customerNumber;
        this.requestVO = requestVO;
        this.listener = listener;
    }

    public void show() {
        // A dialog is built only for a live activity that is not finishing, because a window
        // cannot be shown for an activity that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.buy_now_plan)
                .setMessage(activity.getString(R.string.amount_with_rupees, amount) + " - " + customerNumber)
                .setPositiveButton(R.string.proceed, (dialog, which) -> {
                    // The dialog is dismissed before the listener runs, so a recharge the listener
                    // starts does not appear behind an open dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onRofferSelected(requestVO, true);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
