/*
 * Modal mPIN entry dialog for confirming a recharge: onCreate inflates the layout and wires both
 * buttons, setDetails fills in the mobile number and pack text and stores the submit callback, and
 * onClick validates the entered mPIN before handing control to that callback.
 */
package com.zalmevex.agilelabs.obtevio.facebookXWF;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmevex.agilelabs.obtevio.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

public class CustomFacebookMpinDialog extends Dialog implements android.view.View.OnClickListener{

    private View.OnClickListener submitListener;
    private String mpin;
    private TextInputLayout mpinLayout;

    public CustomFacebookMpinDialog(@NonNull Context context) {
        super(context);
    }

    public String getMpin() {
        return mpin;
    }

    /**
     * Must be called after show(), because the views it looks up, including mpinLayout used later
     * by onClick, exist only once onCreate has set the content view.
     */
    public void setDetails(String mobile, String price, View.OnClickListener submitListener) {
        TextView details = findViewById(R.id.recharging_for_text_view);
        details.setText(String.format("%s %s %s", "Recharging for ", mobile, " with offer"));
        details = findViewById(R.id.pack_text_view);
        details.setText(price);
        mpinLayout = findViewById(R.id.mpin_layout);
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_btn:
                mpin = ((EditText)findViewById(R.id.mpin_input)).getText().toString();
                // Clears any earlier error before validating again.
                mpinLayout.setError("");
                // Accepts a non-empty mPIN of four or more characters; for example "123" shows the
                // error and keeps the dialog open, while "1234" dismisses it and runs the submit
                // callback, which reads the value back through getMpin.
                if (CommonUtilities.isNotEmpty(mpin) && mpin.length() > 3){
                    dismiss();
                    submitListener.onClick(v);
                } else {
                    mpinLayout.setError("Please enter valid mPIN");
                }
                break;
            case R.id.cancel_btn:
                    dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_facebook_xwf_mpin_popup);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
    }
}
