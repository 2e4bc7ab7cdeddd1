package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelabs.obtevio.R;

/**
 * Tells the retailer that the customer's SIM can be upgraded to a USIM, with the commission text
 * the recharge screen builds. OK closes it and lets the recharge flow go on (its bundle offers).
 * setData may come right after show(): the dialog is built later, when the transaction runs.
 */
public class USIMDialogFragment extends DialogFragment {

    public interface USIMDialogListener {
        void onDone();
    }

    private USIMDialogListener listener;
    private String message;

    public void setData(USIMDialogListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dismiss();
                    if (listener != null) {
                        listener.onDone();
                    }
                })
                .create();
    }
}
