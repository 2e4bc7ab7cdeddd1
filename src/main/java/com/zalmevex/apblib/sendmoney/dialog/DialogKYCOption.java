/*
 * Shows a two-button dialog that cannot be cancelled. OK hands this dialog's own arguments bundle,
 * with the customer ID key sure to be present, to a new DialogOtpVerification, shows it, then
 * closes itself. Cancel only closes the dialog. The fragment is registered on the bus for as long
 * as its view exists.
 */
package com.zalmevex.apblib.sendmoney.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;

public class DialogKYCOption extends DialogFragment implements View.OnClickListener {

    private View mView;

    private String customerID;

    /**
     * Applies the regular typeface to three labels and both buttons, and routes both buttons to
     * onClick.
     */
    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_kyc)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_monthly)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_daily)).setTypeface(tondoRegularTypeFace);
        ((Button) mView.findViewById(R.id.btn_dialog_kyc_ok)).setTypeface(tondoRegularTypeFace);
        ((Button) mView.findViewById(R.id.btn_dialog_kyc_cancel)).setTypeface(tondoRegularTypeFace);

        mView.findViewById(R.id.btn_dialog_kyc_ok).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_kyc_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_kyc_ok) {
            // The same Bundle object is passed on. Reading the ID and writing it back leaves an
            // existing ID as it is and adds an empty string when the key was absent.
            DialogOtpVerification dialogOtpVerification = new DialogOtpVerification();
            Bundle bundle = getArguments();
            customerID = bundle.getString("sendMoneyCustomerID", "");
            bundle.putString("sendMoneyCustomerID", customerID);
            dialogOtpVerification.setArguments(bundle);
            // The next dialog is shown through the activity's fragment manager before this one
            // dismisses, so one click moves the flow straight to OTP verification.
            dialogOtpVerification.show(DialogKYCOption.this.getActivity().getSupportFragmentManager(), "DialogOtpVerification");
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_kyc_cancel) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_kyc_option, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches do not close it, so only the two buttons can.
        setCancelable(false);

        BusProvider.getInstance().register(this);

        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BusProvider.getInstance().unregister(this);
    }

}
