/*
 * Shows the customer KYC card with Aadhaar, mobile, POS and date fields and a tap-to-scan button.
 * An animated scan icon appears when the Aadhaar field holds 12 or 16 characters and is hidden at
 * any other length. The button is wired to this view, so each tap hides the icon and then forwards
 * the click to the caller's listener. The getters expose the fields and the mobile-number layout
 * so the caller can fill them, read them or set errors.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;
import com.google.android.material.textfield.TextInputLayout;

public class AadhaarCustKYCCustomView extends LinearLayout implements TextWatcher, View.OnClickListener {
    private EditText aadhaarNumberField;
    private EditText customerMobileField;
    private EditText posNumberField;
    private EditText dateTimeField;
    private ImageView scanIcon;
    private Button tapToScanButton;
    private View contentView;
    private OnClickListener clickListener;
    private TextView termsTextView;
    private TextInputLayout mobileNumberLayout;

    public AadhaarCustKYCCustomView(Context context, OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        initViews();
    }

    private void initViews() {
        // Lookups use contentView, so they work before it is added at the end of this method.
        contentView = View.inflate(getContext(), R.layout.aadhaar_customer_kyc_layout,null);

        termsTextView = contentView.findViewById(R.id.tv_terms_conditions);
        aadhaarNumberField = contentView.findViewById(R.id.etAadhaarCardNumber);
        posNumberField =contentView.findViewById(R.id.etPosNumber);
        dateTimeField =contentView.findViewById(R.id.etDateTime);
        scanIcon = contentView.findViewById(R.id.iv_scan);
        tapToScanButton =contentView.findViewById(R.id.btn_scan_customer);
        mobileNumberLayout = contentView.findViewById(R.id.container_customer_mobile_number);
        customerMobileField=contentView.findViewById(R.id.etcustomerMobileNo);

        // This view handles the tap itself, so hideScanIcon always runs before the caller's
        // listener.
        tapToScanButton.setOnClickListener(this);
        aadhaarNumberField.addTextChangedListener(this);

        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showScanIcon(){
        scanIcon.setVisibility(VISIBLE);
        // The animation is loaded again on each call, and starting it restarts the fade on the
        // icon.
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_aadhaar_scan_1);
        scanIcon.startAnimation(myFadeInAnimation);
    }

    public void hideScanIcon(){
        scanIcon.clearAnimation();
        scanIcon.setVisibility(GONE);
    }

    public Button getCustomerTapToScanBtn() {
        return tapToScanButton;
    }

    public EditText getEtAadhaarNumber() {
        return aadhaarNumberField;
    }

    public EditText getEtCustomerMobileNumber(){
        return customerMobileField;
    }

    public EditText getEtDateTime(){
        return dateTimeField;
    }

    /**
     * Returns the layout that wraps the mobile field, so the caller can show an error on it.
     */
    public TextInputLayout getTextInputMobileNumber(){
        return mobileNumberLayout;
    }

    public EditText getTvPosNumber() {
        return posNumberField;
    }

    public TextView getTvTermsNConditions() {
        return termsTextView;
    }

    @Override
    public void onClick(View v) {
        hideScanIcon();
        // A null listener is allowed; a tap then only hides the icon.
        if(clickListener!=null)
            clickListener.onClick(v);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after each edit. Example: lengths 12 and 16 show the icon; 11, 13, 14, 15 and 17
        // hide it. Reaching 16 after passing through 13 to 15 shows it again.
        if(s.length()==12||s.length()==16)
            showScanIcon();
        else
            hideScanIcon();
    }
}
