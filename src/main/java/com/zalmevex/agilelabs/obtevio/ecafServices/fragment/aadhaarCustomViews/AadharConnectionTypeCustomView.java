/*
 * Builds the connection-details section of the Aadhaar CAF and MNP forms. The constructor stores
 * the caller's click listener, CAF type and recharge value, then inflates the layout, and setData
 * wires every child view. selectConnectionType applies a radio choice: it records the mode ("sku",
 * "mnp" or "CYN") in selectedConnectionType, reconfigures the mobile-number field and clears the
 * entries. In MNP mode, typing a ten-digit number makes the view ask the current
 * AadhaarCardDetailFragment to load details. validateInputs checks the fields in a fixed order and
 * stops at the first failure, while the getters hand views and values to the hosting screen.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ecafServices.aadhaarUtil.AadharCreateCafRequest;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AadhaarCardDetailFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.validationUtils.ConnectionValidationUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.ArrayList;

/**
 * this is common layout for CAF and MNP for aadhar
 */

public class AadharConnectionTypeCustomView extends LinearLayout implements TextWatcher {

    /**
     * References to the child views, all looked up in setData from the inflated layout; they stay
     * null until the constructor has run initView.
     */
    private EditText tvMobileNumber, etIMSINumber, etSimNumber, etPreviousCircle, etPreviousOperatorName, etUpcCode, etUpcGenreatedDate, etPlan;
    private Spinner simSwapReasonSpinner, spMNPType;
    private View rootView;
    /**
     * Receives clicks from the three scan images; the tapped view is passed through unchanged, so
     * the receiver can tell them apart by its id.
     */
    View.OnClickListener clickListener;
    private RadioGroup connectionTypeRadio;
    private RadioButton radioButtonNomal, radioButtonMnp, radioButtonCyn;
    private LinearLayout simSwapReasonContainer;
    private CheckBox checkBoxeSIM;
    private RelativeLayout simDetailsLayout, imsiDetailsLayout;
    /**
     * Loaded from R.array.sim_swap; its last entry is kept out of the dropdown and shown as the
     * spinner's hint.
     */
    private String[] simSwapReasons;
    /**
     * cafType decides which checks validateInputs enforces and whether setData hides the
     * connection-type controls; rechargeValue must parse as a double, because setData and
     * validateInputs pass it to Double.parseDouble.
     */
    private String cafType, rechargeValue;
    /**
     * Set by setBlankSim; when true, validateInputs skips the IMSI check. It starts as false.
     */
    private boolean blankSim;

    /**
     * These become the MNP spinner entries after "Select"; populateMnpSpinner reads them once
     * during construction, so changing them later does not change the spinner.
     */
    public String corporateType = "Corporate";
    public String postpaidType = "Postpaid";
    public String prepaidType = "Prepaid";

    /**
     * Assigned in selectConnectionType, not in setData; setData calls it once, so both are set
     * after construction.
     */
    private ImageView scanSimImage ,barcodeImage;

    /**
     * Current mode, one of "sku", "mnp" or "CYN", always compared ignoring case. It starts as
     * "sku", matching the normal radio button that setData checks.
     */
    private String selectedConnectionType = "sku";

    /**
     * The fields are assigned before initView because setData, reached from it, reads cafType and
     * rechargeValue and wires images to clickListener.
     */
    public AadharConnectionTypeCustomView(Context context, View.OnClickListener clickListener, String cafType, String rechargeValue) {
        super(context);
        this.clickListener = clickListener;
        this.cafType = cafType;
        this.rechargeValue = rechargeValue;
        initView(context);

    }

    private void initView(Context context) {
        // The layout is inflated without a parent and then added with match-parent width and
        // wrap-content height; setData must follow, because its lookups search this view's
        // children.
        rootView = inflate(getContext(), R.layout.aadhar_see_more_segment, null);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setData(context);
    }
    /**
     * Index 0 holds "Select", so a fresh spinner shows it. The PREV_CONN check in validateInputs
     * receives the selected text, for example "Select" or "Prepaid".
     */
    private void populateMnpSpinner() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("Select");
        list.add(prepaidType);
        list.add(postpaidType);
        list.add(corporateType);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMNPType.setAdapter(adapter);
    }

    /**
     * disables the MNP radio button, and the other connection types too for an existing customer
     * @param isExisingCustomer
     */
    public void disableConnectionTypeOptions(boolean isExisingCustomer){
        // MNP is disabled whatever the argument; for an existing customer all three options end up
        // disabled, and only setMnpRequest enables any of them again.
        radioButtonMnp.setEnabled(false);
        if(isExisingCustomer) {
            radioButtonCyn.setEnabled(false);
            radioButtonNomal.setEnabled(false);
        }
    }

    /**
     * A request from another app fixes the connection type: an MNP request leaves only the MNP
     * option enabled, any other request disables MNP.
     * @param isMnpRequest
     */
    public void setMnpRequest(boolean isMnpRequest) {
        radioButtonMnp.setEnabled(isMnpRequest);
        radioButtonCyn.setEnabled(!isMnpRequest);
        radioButtonNomal.setEnabled(!isMnpRequest);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit of the mobile field. Only a length of exactly 10 in MNP mode triggers
        // a lookup: the tenth digit of "9876543210" calls loadCafDetails, while clearing the field
        // does not. The casts require the context to be a BaseActivity whose current fragment is
        // an AadhaarCardDetailFragment.
        if (s.toString() != null && s.toString().length() == 10) {
            if (selectedConnectionType != null && selectedConnectionType.equalsIgnoreCase("mnp")) {
                ((AadhaarCardDetailFragment) ((BaseActivity) getContext()).getCurrentFragmentFromManager()).loadCafDetails(s.toString());
            }
        }
    }

    /**
     * Puts "0" into the plan field, the same view etPlan refers to; clearFields or a later
     * connection-type change empties it again.
     */
    public void hideSimSwapReason() {
        findViewById(R.id.container_sim_reason).setVisibility(GONE);
        ((EditText) findViewById(R.id.etPlan_see_more_segment)).setText("0");
    }

    /**
     * Takes a view id from the connection-type radio group and returns 0 for normal, 1 for MNP and
     * 2 for CYN. An id that matches none of them, such as the 0 passed from setData, changes no
     * mode and also returns 0. The scan-image listeners are attached before the id is compared, so
     * every call wires them, including that first one.
     */
    public int selectConnectionType(int connectionTypeToSelect) {

        final LinearLayout containerMNP = (LinearLayout) findViewById(R.id.container_mnp_type_see_more_segment);
        ImageView qrCodeTypeImage = (ImageView) findViewById(R.id.img_barcode_imsi_see_more_segment);
        scanSimImage = findViewById(R.id.img_barcode_normal_see_more_segment);
         barcodeImage = findViewById(R.id.etPreviousCircle_see_more_segment1);

        qrCodeTypeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
            }
        });
        scanSimImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
            }
        });

       barcodeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
            }
        });
        TextInputLayout tvMobileNumberLayout = (TextInputLayout) findViewById(R.id.layout_mobile_number_see_more_segment);

        // Normal mode shows the barcode icon, hides the MNP fields and limits typing to 10
        // characters. clearFields runs after the listener is added, so its empty text reaches
        // afterTextChanged, but a length of 0 triggers nothing.
        if (connectionTypeToSelect == radioButtonNomal.getId()) {
            qrCodeTypeImage.setVisibility(View.VISIBLE);
            qrCodeTypeImage.setImageResource(R.drawable.aadhaar_barcode);
            containerMNP.setVisibility(View.GONE);
            selectedConnectionType = "sku";
            tvMobileNumber.setEnabled(true);
            tvMobileNumber.setClickable(true);
            tvMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

            tvMobileNumber.addTextChangedListener(this);
            clearFields();
            tvMobileNumberLayout.setHint("enter mobile number*");
            return 0;
        }
        // MNP mode hides the scan image and shows the MNP container; the 10-character limit lets
        // afterTextChanged start its lookup on the last digit.
        if (connectionTypeToSelect == radioButtonMnp.getId()) {
            selectedConnectionType = "mnp";
            qrCodeTypeImage.setVisibility(View.GONE);
            tvMobileNumber.setEnabled(true);
            tvMobileNumber.setClickable(true);
            containerMNP.setVisibility(View.VISIBLE);
            tvMobileNumber.addTextChangedListener(this);
            tvMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            clearFields();
            tvMobileNumberLayout.setHint("existing mobile number*");
            return 1;
        }
        // CYN mode disables the number field so the user cannot type in it, and widens its limit
        // to 50 characters. The keyboard is hidden through the context, which must be an Activity.
        if (connectionTypeToSelect == radioButtonCyn.getId()) {
            qrCodeTypeImage.setVisibility(View.VISIBLE);
            qrCodeTypeImage.setImageResource(R.drawable.imei_code);
            tvMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            tvMobileNumberLayout.setHint("new mobile number*");
            RetailerUtils.getInstance().hideKeyboardFromActivity((Activity) getContext());
            selectedConnectionType = "CYN";
            tvMobileNumber.setEnabled(false);
            tvMobileNumber.setClickable(false);
            containerMNP.setVisibility(View.GONE);

            tvMobileNumber.addTextChangedListener(this);
            clearFields();
            return 2;
        }
        // Unknown id: all state from the previous mode is kept.
        return 0;
    }

    /**
     * Empties the number, SIM, IMSI, UPC, previous circle, previous operator and plan fields; the
     * MNP spinner and the sim swap reason selection keep their selections.
     */
    public void clearFields() {
        etUpcCode.setText("");
        etUpcGenreatedDate.setText("");
        etPreviousCircle.setText("");
        etPreviousOperatorName.setText("");
        tvMobileNumber.setText("");
        etIMSINumber.setText("");
        etSimNumber.setText("");
        ((EditText) findViewById(R.id.etPlan_see_more_segment)).setText("");
    }

    /**
     * Both branches clear SIM and IMSI, so toggling the eSIM box always discards what was entered;
     * when checked, both rows are hidden, and when unchecked, both are shown.
     */
    public void toggleSimFields() {
        if (checkBoxeSIM.isChecked()) {
            imsiDetailsLayout.setVisibility(GONE);
            simDetailsLayout.setVisibility(GONE);
            etSimNumber.setText("");
            etIMSINumber.setText("");
        } else {
            imsiDetailsLayout.setVisibility(View.VISIBLE);
            simDetailsLayout.setVisibility(View.VISIBLE);
            etSimNumber.setText("");
            etIMSINumber.setText("");
        }
    }

    public CheckBox getCheckBoxeSIM() {
        return checkBoxeSIM;
    }

    public RadioGroup getConnectionTypeRadio() {
        return connectionTypeRadio;
    }

    public Spinner getContainerMNPType() {
        return spMNPType;
    }

    public LinearLayout getContainerSimSwapReason() {
        return simSwapReasonContainer;
    }

    public EditText getEtIMSINumber() {
        return etIMSINumber;
    }

    public EditText getEtMobileNumber() {
        return tvMobileNumber;
    }

    public EditText getEtPlan() {
        return etPlan;
    }

    public EditText getEtPreviousCircle() {
        return etPreviousCircle;
    }

    public EditText getEtPreviousOperatorName() {
        return etPreviousOperatorName;
    }

    public EditText getEtSimNumber() {
        return etSimNumber;
    }

    public EditText getEtUpcCode() {
        return etUpcCode;
    }

    public EditText getEtUpcGenreatedDate() {
        return etUpcGenreatedDate;
    }

    /**
     * Returns the image bound to etPreviousCircle_see_more_segment1 inside selectConnectionType.
     */
    public ImageView getImgBarcodeIMSI() {
        return barcodeImage;
    }

    public String getImsiNumber() {
        return etIMSINumber.getText().toString();
    }

    public String getMobileNumber() {
        // Keeps only the text before the first hyphen, so "9876543210-Prepaid" gives "9876543210";
        // text with no hyphen is returned whole and untrimmed.
        if (tvMobileNumber.getText().toString().contains("-")) {
            return tvMobileNumber.getText().toString().split("-")[0];
        } else {
            return tvMobileNumber.getText().toString();
        }
    }

    public String getPlan() {
        return etPlan.getText().toString();
    }

    public RadioButton getRadioButtonMnp() {
        return radioButtonMnp;
    }

    public RadioButton getRadioButtonNomal() {
        return radioButtonNomal;
    }

    public String getSelectedConnectionType() {
        return selectedConnectionType;
    }

    public String getSimNumber() {
        return etSimNumber.getText().toString();
    }

    public Spinner getSimSwapReasonSpinner() {
        return simSwapReasonSpinner;
    }

    public EditText getTvMobileNumber() {
        return tvMobileNumber;
    }

    /**
     * Checks the mobile number, SIM, IMSI, plan, mandatory recharge and then the MNP fields, in
     * that order. At the first failure it sets that field's error, shows rootView, focuses the
     * field and returns false. Each passed check clears its own error, but fields after a failure
     * keep whatever error they showed before. Passing true skips the SIM and IMSI checks.
     */
    public Boolean validateInputs(boolean limitImsiAndSim){
        String message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.MOBILE_NO, tvMobileNumber.getText().toString().trim());
        TextInputLayout tvMobileNumberLayout = (TextInputLayout) findViewById(R.id.layout_mobile_number_see_more_segment);
        // The mobile number is enforced only for the create CAF type; for other types its error is
        // cleared even when the message is not blank.
        if (cafType.equalsIgnoreCase(AadharCreateCafRequest.aadhaarCreateType) && CommonUtilities.isNotBlank(message)) {
            tvMobileNumberLayout.setError(message);
            rootView.setVisibility(View.VISIBLE);
            rootView.requestFocus();
            tvMobileNumberLayout.requestFocus();
            return false;
        } else {
            tvMobileNumberLayout.setError(null);
        }

        message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.SIM_NO, etSimNumber.getText().toString().trim());
        TextInputLayout etSimNumberLayout = (TextInputLayout) findViewById(R.id.layout_sim_number_see_more_segment);

        if (!limitImsiAndSim && CommonUtilities.isNotBlank(message)) {
            etSimNumberLayout.setError(message);
            rootView.setVisibility(View.VISIBLE);
            rootView.requestFocus();
            etSimNumberLayout.requestFocus();
            return false;
        } else {
            etSimNumberLayout.setError(null);
        }
        message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.IMSI_NO, etIMSINumber.getText().toString().trim());
        TextInputLayout etIMSINumberLayout = (TextInputLayout) findViewById(R.id.layout_imsi_see_more_segment);

        // IMSI is also skipped after setBlankSim(true).
        if (!limitImsiAndSim && !blankSim && CommonUtilities.isNotBlank(message)) {
            etIMSINumberLayout.setError(message);
            rootView.setVisibility(View.VISIBLE);
            rootView.requestFocus();
            etIMSINumberLayout.requestFocus();
            return false;
        } else {
            etIMSINumberLayout.setError(null);
        }


        message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.FRC, etPlan.getText().toString().trim());
        TextInputLayout etPlanNumberLayout = (TextInputLayout) findViewById(R.id.layout_etPlan_see_more_segment);
        // The plan FRC rule likewise applies only to the create type.
        if (cafType.equalsIgnoreCase(AadharCreateCafRequest.aadhaarCreateType) && CommonUtilities.isNotBlank(message)) {
            etPlanNumberLayout.setError(message);
            rootView.setVisibility(View.VISIBLE);
            rootView.requestFocus();
            etPlanNumberLayout.requestFocus();
            return false;
        } else {
            etPlanNumberLayout.setError(null);
        }

        // With a positive recharge value such as "100", the plan is also checked against that
        // value; "0" skips this step.
        if(Double.parseDouble(rechargeValue)>0 && cafType.equalsIgnoreCase(AadharCreateCafRequest.aadhaarCreateType)) {
            message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.FRC_MANDATORY, etPlan.getText().toString().trim(),rechargeValue);
             etPlanNumberLayout = (TextInputLayout) findViewById(R.id.layout_etPlan_see_more_segment);
            if (CommonUtilities.isNotBlank(message)) {
                etPlanNumberLayout.setError(message);
                rootView.setVisibility(View.VISIBLE);
                rootView.requestFocus();
                etPlanNumberLayout.requestFocus();
                return false;
            } else {
                etPlanNumberLayout.setError(null);
            }
        }

        // Checks that run only in MNP mode. They read the spinner and the previous circle and
        // operator fields, which the user fills in or setOperatorInfo may fill.
        if (selectedConnectionType.equalsIgnoreCase("mnp")) {
            // The spinner has no TextInputLayout, so its message is shown as a Toast; its
            // selection starts at "Select".
            message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.PREV_CONN, spMNPType.getSelectedItem().toString().trim());

            if (CommonUtilities.isNotBlank(message)) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                spMNPType.requestFocus();
                return false;
            }
            // The UPC code check receives the selected connection type along with the code.
            message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.UPC_CODE, etUpcCode.getText().toString().trim(), spMNPType.getSelectedItem().toString().trim());
            TextInputLayout etUpcCodeLayout = (TextInputLayout) findViewById(R.id.layout_etUpcCode_see_more_segment);
            if (CommonUtilities.isNotBlank(message)) {
                etUpcCodeLayout.setError(message);
                rootView.setVisibility(View.VISIBLE);
                rootView.requestFocus();
                etUpcCodeLayout.requestFocus();
                return false;
            } else {
                etUpcCodeLayout.setError(null);
            }

            message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.UPC_DATE, etUpcGenreatedDate.getText().toString().trim());
            TextInputLayout etUpcDateLayout = (TextInputLayout) findViewById(R.id.layout_etUpcGeneratedDate_see_more_segment);
            if (CommonUtilities.isNotBlank(message)) {
                etUpcDateLayout.setError(message);
                rootView.setVisibility(View.VISIBLE);
                rootView.requestFocus();
                etUpcDateLayout.requestFocus();
                return false;
            } else {
                etUpcDateLayout.setError(null);
            }

            message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.PREV_CIRCLE, etPreviousCircle.getText().toString().trim());
            TextInputLayout etPreviousCircleLayout = (TextInputLayout) findViewById(R.id.layout_etPreviousCircle_see_more_segment);
            if (CommonUtilities.isNotBlank(message)) {
                etPreviousCircleLayout.setError(message);
                rootView.setVisibility(View.VISIBLE);
                rootView.requestFocus();
                etPreviousCircleLayout.requestFocus();
                return false;
            } else {
                etPreviousCircleLayout.setError(null);
            }

            message = ConnectionValidationUtils.validate(ConnectionValidationUtils.FIELD.PREV_OPERATOR, etPreviousOperatorName.getText().toString().trim());
            TextInputLayout etPreviousOperatorLayout = (TextInputLayout) findViewById(R.id.layout_etPreviousOperatorName_see_more_segment);
            if (CommonUtilities.isNotBlank(message)) {
                etPreviousOperatorLayout.setError(message);
                rootView.setVisibility(View.VISIBLE);
                rootView.requestFocus();
                etPreviousOperatorLayout.requestFocus();
                return false;
            } else {
                etPreviousOperatorLayout.setError(null);
            }

        }
        return true;
    }

    /**
     * Only validateInputs reads this flag; which SIM rows are shown is handled by toggleSimFields
     * from the checkbox.
     */
    public void setBlankSim(boolean blankSim) {
        this.blankSim = blankSim;
    }

    /**
     * Looks up every child view, so it must run after the layout is added; initView calls it once.
     * Calling it again would replace both adapters and reapply the defaults below.
     */
    public void setData(Context context) {
        tvMobileNumber = (EditText) findViewById(R.id.tv_mobile_number_see_more_segment);
        etIMSINumber = (EditText) findViewById(R.id.etIMSI_see_more_segment);
        etSimNumber = (EditText) findViewById(R.id.etSim_see_more_segment);
        etPreviousCircle = (EditText) findViewById(R.id.etPreviousCircle_see_more_segment);
        etPlan = (EditText) findViewById(R.id.etPlan_see_more_segment);
        etPreviousOperatorName = (EditText) findViewById(R.id.etPreviousOperatorName_see_more_segment);
        spMNPType = (Spinner) findViewById(R.id.tvMNPType_see_more_segment);
        etUpcCode = (EditText) findViewById(R.id.etUpcCode_see_more_segment);
        etUpcGenreatedDate = (EditText) findViewById(R.id.etUpcGeneratedDate_see_more_segment);
        simSwapReasonContainer = (LinearLayout) findViewById(R.id.lv_container_sim_swap_reason_see_more_segment);
        etUpcGenreatedDate.setInputType(InputType.TYPE_CLASS_TEXT);
        etUpcGenreatedDate.setEnabled(true);
        // The field is clickable but not focusable in touch mode, so a tap produces a click
        // instead of opening the keyboard.
        etUpcGenreatedDate.setFocusableInTouchMode(false);
        etUpcGenreatedDate.setClickable(true);
        simDetailsLayout = (RelativeLayout) findViewById(R.id.sim_detail_layout);
        imsiDetailsLayout = (RelativeLayout) findViewById(R.id.imis_detail_layout);

        simSwapReasons = this.getResources().getStringArray(R.array.sim_swap);
        ArrayAdapter<String> simReasonsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, simSwapReasons) {

            @Override
            public int getCount() {
                // Hides the final array entry: with 5 reasons, the dropdown lists indices 0 to 3.
                int count = super.getCount();
                return count - 1; // so "last" is never shown
            }
        };

        simReasonsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        simSwapReasonSpinner = (Spinner) findViewById(R.id.sp_sim_swap_reason_see_more_segment);
        simSwapReasonSpinner.setAdapter(simReasonsAdapter);
        // getCount is already one less than the array length, so this selects the hidden last
        // entry (index 4 of 5), which then shows in the closed spinner.
        simSwapReasonSpinner.setSelection(simReasonsAdapter.getCount()); //display hint
        populateMnpSpinner();


        connectionTypeRadio = (RadioGroup) findViewById(R.id.rg_connection_type_see_more_segment);
        radioButtonNomal = (RadioButton) findViewById(R.id.rb_airtel_normal_see_more_segment);
        checkBoxeSIM = (CheckBox) findViewById(R.id.cb_blank_sim_see_more_segment);
        radioButtonMnp = (RadioButton) findViewById(R.id.rb_mnp_see_more_segment);
        radioButtonCyn = (RadioButton) findViewById(R.id.rb_cyn_see_more_segment);
        radioButtonMnp.setVisibility(VISIBLE);
        radioButtonCyn.setVisibility(VISIBLE);
        // Checks normal, then calls selectConnectionType with 0, which matches no radio id and
        // only wires the scan images; selectedConnectionType keeps its initial "sku".
        radioButtonNomal.setChecked(true);
        selectConnectionType(0);
        ((TextView) findViewById(R.id.txt_connection_header_see_more_segment)).setText("CONNECTION DETAILS");
        ((ImageView) findViewById(R.id.ivOperatorCollapse_see_more_segment)).setImageResource(R.drawable.expand_menu);
        // Toggles the connection body. expand_menu means open and collapse means closed, matching
        // the icon set just above.
        findViewById(R.id.ivOperatorCollapse_see_more_segment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_connection_type_see_more_segment);
                if (linearLayout.getVisibility() == GONE) {
                    linearLayout.setVisibility(VISIBLE);
                    ((ImageView) findViewById(R.id.ivOperatorCollapse_see_more_segment)).setImageResource(R.drawable.expand_menu);
                } else {
                    linearLayout.setVisibility(GONE);
                    ((ImageView) findViewById(R.id.ivOperatorCollapse_see_more_segment)).setImageResource(R.drawable.collapse);
                }
            }
        });
        // For the sim swap type, the connection-type choice, scan area and sim reason are hidden,
        // and selectedConnectionType stays "sku".
        if (cafType.equalsIgnoreCase(AadharCreateCafRequest.simSwapCafType)) {
            findViewById(R.id.rg_connection_type_see_more_segment).setVisibility(GONE);
            findViewById(R.id.container_scan_normal_see_more_segment).setVisibility(GONE);
            findViewById(R.id.container_sim_reason).setVisibility(GONE);

        }
        // A positive recharge value such as "50" shows the plan title with that minimum; zero or a
        // negative value leaves the title as the layout defines it.
        if(Double.parseDouble(rechargeValue)>0){
            ((TextView) findViewById(R.id.title_plan_see_more_segment)).setText("Recharge value should be either 0 or >= Rs. "+rechargeValue);
            ((TextView) findViewById(R.id.title_plan_see_more_segment)).setVisibility(VISIBLE);
        }
    }

    public void setOperatorInfo(AadhaarOperatorResponseBean aadhaarOperatorResponseBean) {
        // Each field is set only when every link in its chain is non-null, so a missing circle
        // leaves the current text while a present operator name still fills in.
        if (etPreviousCircle != null && aadhaarOperatorResponseBean != null && aadhaarOperatorResponseBean.getResult() != null && aadhaarOperatorResponseBean.getResult().getCircle() != null) {
            etPreviousCircle.setText(aadhaarOperatorResponseBean.getResult().getCircle());
        }
        if (etPreviousOperatorName != null && aadhaarOperatorResponseBean != null && aadhaarOperatorResponseBean.getResult() != null && aadhaarOperatorResponseBean.getResult().getOperatorName() != null) {
            etPreviousOperatorName.setText(aadhaarOperatorResponseBean.getResult().getOperatorName());
        }
    }
}
