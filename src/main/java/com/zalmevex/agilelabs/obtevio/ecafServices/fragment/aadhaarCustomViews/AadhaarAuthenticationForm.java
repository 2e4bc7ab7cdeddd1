/*
 * Shows the customer authentication card with a terms checkbox and a customer scan button. The box
 * can stay ticked only after the caller has set both retailerVerified and customerKycVerified to
 * true with the setters. Until then, ticking it shows a toast and unticks it. With both set,
 * ticking starts the scan animation and unticking hides it. Tapping the scan button hides the
 * animation and passes the click to the caller's listener.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.R;

public class AadhaarAuthenticationForm extends RelativeLayout {
    private EditText aadhaarNumberField;
    private ImageView scanStrengthIcon;
    private TextView tvCustomerAuthTC;
    private ImageView scanAnimationView;
    private OnClickListener clickListener;
    private Context context;
    /**
     * Defaults to false. With customerKycVerified, it must be set through the setters before the
     * terms box can stay ticked.
     */
    boolean retailerVerified;
    boolean customerKycVerified;
    /**
     * initViews runs before context and clickListener are assigned. The listeners read those
     * fields only when events fire, and by then both are set.
     */
    public AadhaarAuthenticationForm(Context context, OnClickListener clickListener) {
        super(context);
        initViews();
        this.context=context;
        this.clickListener=clickListener;
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.agent_auth_layout, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setupListeners();
    }

    private void setupListeners() {
        aadhaarNumberField =findViewById(R.id.etAadhaarCardNumber);
        scanStrengthIcon=findViewById(R.id.iv_scan_strength_aadhaar_1);
        tvCustomerAuthTC =findViewById(R.id.tv_cust_auth_TC);
        // LinkMovementMethod makes link spans in the terms text respond to taps.
        tvCustomerAuthTC.setMovementMethod(LinkMovementMethod.getInstance());
        scanAnimationView =findViewById(R.id.iv_scan);

        CheckBox checkBox = findViewById(R.id.chk_terms_conditions_agent_auth);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The customer check comes first, so when neither flag is set the biometric
                // message is the one shown.
                if(retailerVerified && customerKycVerified){
                    if (isChecked){
                        scanAnimationView.setVisibility(VISIBLE);
                        Animation myFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_aadhaar_scan_1);
                        scanAnimationView.startAnimation(myFadeInAnimation);
                    }else{
                        hideScanIcon();
                    }
                }else if(!customerKycVerified){
                    Toast.makeText(context,"Please provide customer biometric(fingerprint) before request submission.",Toast.LENGTH_SHORT).show();
                    // Unticking runs this listener again with isChecked false. The nested
                    // setChecked(false) changes nothing, so no further callback follows.
                    buttonView.setChecked(false);
                }else if(!retailerVerified){
                    Toast.makeText(context,"Please provide retailer declaration before form submission.",Toast.LENGTH_SHORT).show();
                    buttonView.setChecked(false);
                }
            }
        });
        Button btnCustomerAuth = findViewById(R.id.btn_scan_customer);
        btnCustomerAuth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideScanIcon();
                // No null check here, so the constructor's listener must not be null.
                clickListener.onClick(v);
            }
        });
    }

    /**
     * Stops the fade, then hides the view. It is used both when the box is unticked and before a
     * scan.
     */
    public void hideScanIcon(){
        scanAnimationView.clearAnimation();
        scanAnimationView.setVisibility(GONE);
    }

    public ImageView getImgScanStrengthCustomerIv() {
        return scanStrengthIcon;
    }

    public TextView getTvCustomerAuthTC() {
        return tvCustomerAuthTC;
    }

    public void setAadhaarNumber(String aadhaarNumber){
        aadhaarNumberField.setText(aadhaarNumber);
    }

    public void setCustomerKycVerification(boolean verified){
        customerKycVerified=verified;
    }

    public void setRetailerVerification(boolean verified){
        retailerVerified=verified;
    }
}
