/*
 * A confirmation dialog that shows the verification charge and reports the user's Yes or Cancel
 * choice to a listener before closing. The charge text comes from the "verificationTxnCharge"
 * argument, and "XXX" is shown when it is absent or cannot be read. Because the dialog is not
 * cancelable, one of its two buttons is the only way to close it, and the caller has to set the
 * listener before showing it.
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

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.util.Util;

public class DialogVerificationDeduction extends APBBaseDialogFragment implements View.OnClickListener {

    private View mView;

    /**
     * Has to be set through setListener before either button is pressed, since onClick calls it
     * directly.
     */
    private OnVerificationDeductionResponse listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.dialog_verification_deduction, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Back presses and touches outside do not close the dialog, so the listener always hears
        // one of the two choices.
        setCancelable(false);
        init();

        return mView;
    }

    private void init() {
        Typeface boldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface regularTypeFace = Util.getTondoRegularTypeFace(getContext());

        ((TextView)mView.findViewById(R.id.tv_dialog_verification_title)).setTypeface(boldTypeFace);
        ((TextView)mView.findViewById(R.id.tv_dialog_verification_text)).setTypeface(regularTypeFace);

        ((Button)mView.findViewById(R.id.btn_dialog_verification_yes)).setTypeface(boldTypeFace);
        ((Button)mView.findViewById(R.id.btn_dialog_verification_cancel)).setTypeface(boldTypeFace);
        mView.findViewById(R.id.btn_dialog_verification_yes).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_verification_cancel).setOnClickListener(this);

        // When the arguments are missing, getString throws and the catch shows the same text with
        // "XXX"; when only the key is missing, getString's default also gives "XXX".
        Bundle bundle =getArguments();

        try{
            ((TextView)mView.findViewById(R.id.tv_dialog_verification_text)).setText(getString(R.string.verification_text, bundle.getString("verificationTxnCharge","XXX")));
        }catch(Exception ex){
            ((TextView)mView.findViewById(R.id.tv_dialog_verification_text)).setText(getString(R.string.verification_text, "XXX"));
        }


    }

    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.btn_dialog_verification_yes){
            listener.onYesClick();
        }else if(view.getId() == R.id.btn_dialog_verification_cancel){
            listener.onCancel();
        }

        // Runs after either listener callback, so the listener acts before the dialog is
        // dismissed.
        dismiss();
    }

    public void setListener(OnVerificationDeductionResponse listener) {
        this.listener = listener;
    }

    /**
     * The host implements this to learn which button was pressed: onYesClick for Yes, onCancel for
     * Cancel.
     */
    public interface OnVerificationDeductionResponse{
        void onYesClick();
        void onCancel();
    }
}
