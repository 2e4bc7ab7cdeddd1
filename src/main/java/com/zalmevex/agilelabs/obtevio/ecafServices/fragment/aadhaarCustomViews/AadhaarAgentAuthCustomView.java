/*
 * Shows the agent (retailer) Aadhaar authentication card. Inside the view, the only behaviour is
 * an animated scan icon that appears when the Aadhaar field holds exactly 12 characters and is
 * hidden otherwise. The tap-to-scan button is wired straight to the caller's listener. This
 * class's own onClick, which hides the icon before forwarding, runs only if something registers
 * this view as a click listener. The getters let the caller fill and read the fields.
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

public class AadhaarAgentAuthCustomView extends LinearLayout implements TextWatcher, View.OnClickListener {
    private EditText aadhaarNumberField;
    private EditText uniqueResponseCodeField;
    private EditText dateTimeField;
    private ImageView scanIcon;
    private Button tapToScanButton;
    private View contentView;
    private OnClickListener clickListener;
    private TextView termsTextView;
    private ImageView scanStrengthIcon;

    public AadhaarAgentAuthCustomView(Context context,OnClickListener clickListener) {
        super(context);
        this.clickListener=clickListener;
        initViews();
    }

    private void initViews() {
        // Lookups use contentView, so they work before it is added to this layout.
        contentView = inflate(getContext(), R.layout.agent_auth_aadhaar_layout, null);

        aadhaarNumberField =contentView.findViewById(R.id.tv_aadhaar_no);
        uniqueResponseCodeField =contentView.findViewById(R.id.tv_response_code_details);
        dateTimeField =contentView.findViewById(R.id.et_cust_auth_date_time);
        scanIcon =contentView.findViewById(R.id.iv_scan_retailer);
        scanStrengthIcon=contentView.findViewById(R.id.iv_scan_strength_aadhaar_retailer);
        tapToScanButton =contentView.findViewById(R.id.btn_scan_retailer);
        termsTextView =contentView.findViewById(R.id.tv_terms_conditions_agent_auth);

        // Clicks go straight to the caller's listener and do not pass through this view's onClick.
        tapToScanButton.setOnClickListener(clickListener);
        aadhaarNumberField.addTextChangedListener(this);

        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showScanIcon(){

        scanIcon.setVisibility(VISIBLE);
        // The animation is loaded again on each call, and starting it restarts it on the icon.
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_aadhaar_scan_1);
        scanIcon.startAnimation(myFadeInAnimation);
    }

    public void hideScanIcon(){
        // clearAnimation stops any running fade before the icon is hidden, so a running animation
        // does not keep it on screen.
        scanIcon.clearAnimation();
        scanIcon.setVisibility(GONE);
    }

    public Button getCustomerTapToScanBtn() {
        return tapToScanButton;
    }

    public EditText getEtAadhaarNumber() {
        return aadhaarNumberField;
    }

    public EditText getEtDateTime() {
        return dateTimeField;
    }

    public ImageView getImgScanStrengthCustomerIv() {
        return scanStrengthIcon;
    }

    public TextView getTvTermsNConditionsAgentAuth() {
        return termsTextView;
    }

    public EditText getTvUniqueResponseCode() {
        return uniqueResponseCodeField;
    }

    @Override
    public void onClick(View v) {
        hideScanIcon();
        // The null check lets the view be built without a listener; a click then only hides the
        // icon.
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
        // Runs after each edit. Example: typing the twelfth digit makes the length 12 and shows
        // the icon; a thirteenth digit makes it 13 and hides it; deleting back to 12 shows it
        // again.
        if(s.length()==12)
            showScanIcon();
        else
            hideScanIcon();
    }
}
