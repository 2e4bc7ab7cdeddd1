/*
 * Builds the address and personal-details step of the Aadhaar form and checks it before the caller
 * moves on. The full-address block can be opened or closed from a header arrow. A "same address"
 * checkbox hides that block and skips its checks. Calling showOutstationView switches to
 * outstation mode: the checkbox is removed, the block is forced open, a referee sub-form is added,
 * and validateForm then also checks the address and the referee. validateForm checks fields in a
 * fixed order and stops at the first error, which it shows on that field's layout. The getters
 * read the current field text for the caller.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.AddressBeanList;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AadhaarCardDetailFragment;
import com.zalmevex.agilelabs.obtevio.utils.validationUtils.AddressValidationUtils;
import com.zalmevex.agilelabs.obtevio.utils.validationUtils.PersonalValidationUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

/**
 * Custom address details form view for Aadhaar.
 */

public class AadhaarAddressDetailsCustomView extends LinearLayout {

    /**
     * While checked, the address fields are not validated, unless outstation mode is on.
     */
    private CheckBox sameAddressCheck;
    private EditText existingOperatorField;
    private EditText fatherNameField;
    private EditText emailField;
    private EditText alternateNumberField;
    private Spinner existingConnectionSpinner;
    private EditText houseNoField;
    private EditText streetNameField;
    private EditText districtField;
    private EditText stateField;
    private EditText landmarkField;
    private EditText localityField;
    private EditText pincodeField;

    /**
     * Set to true only by showOutstationView. It makes validateForm check the address block and
     * the referee even when the checkbox is ticked.
     */
    private boolean outstationEnabled = false;
    private TextInputLayout addressLayout;
    private TextInputLayout containerExistingOperator;
    /**
     * Stays null until showOutstationView runs. Its getters and the referee check depend on that
     * call.
     */
    private OutstationCustomView outstationView;
    /**
     * Stored by setName and passed to the referee check in outstation mode, so set it before
     * calling validateForm.
     */
    private String customerName;
    private String customerMobileNumber;

    private Activity activity;
    /**
     * Not used by this view itself; it is handed to each OutstationCustomView that
     * showOutstationView creates.
     */
    Handler.Callback callback;
    /**
     * Attached to six address fields so the fragment sees their edits.
     */
    AadhaarCardDetailFragment.AaddressDetailerWatcher watcher;

    /**
     * Both collaborators are stored before initViews, because initViews attaches the watcher.
     */
    public AadhaarAddressDetailsCustomView(Activity context,AadhaarCardDetailFragment.AaddressDetailerWatcher watcher, Handler.Callback callback){
        super(context);
        this.watcher=watcher;
        this.activity=context;
        this.callback=callback;
        initViews();
    }

    /**
     * The layout is inflated with no parent and then added with full width and wrapped height. All
     * field lookups must run before setupListeners, which reads sameAddressCheck.
     */
    private void initViews() {
        View view = View.inflate(getContext(), R.layout.aadhaar_address_detailer_layout,null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        sameAddressCheck=view.findViewById(R.id.check_box_same_address);
        alternateNumberField =view.findViewById(R.id.et_alternate_no_customer);
        existingConnectionSpinner=view.findViewById(R.id.drop_down_existing_connection);
        existingOperatorField =view.findViewById(R.id.etExistingOperator);
        fatherNameField =view.findViewById(R.id.etFatherName);
        emailField =view.findViewById(R.id.etEmail);
        districtField =view.findViewById(R.id.etDistrict);
        houseNoField =view.findViewById(R.id.etHouse);
        landmarkField =view.findViewById(R.id.etLandmark);
        localityField =view.findViewById(R.id.etLocality);
        pincodeField =view.findViewById(R.id.etPincode);
        stateField =view.findViewById(R.id.etState);
        streetNameField =view.findViewById(R.id.etStreetName);
        containerExistingOperator=view.findViewById(R.id.container_existing_operator);

        // The existing-operator field starts disabled and not clickable. getExisitingOperator
        // hands the EditText to callers, who may fill it or change its state.
        existingOperatorField.setEnabled(false);
        existingOperatorField.setClickable(false);
        outstationEnabled = false;
        setupListeners();

        /* Watchers on the address fields */
        houseNoField.addTextChangedListener(watcher);
        landmarkField.addTextChangedListener(watcher);
        localityField.addTextChangedListener(watcher);
        pincodeField.addTextChangedListener(watcher);
        stateField.addTextChangedListener(watcher);
        streetNameField.addTextChangedListener(watcher);
    }

    /**
     * isState chooses which string resources become the hints on the alternate-number layout and
     * the email layout. When isState is false, the email hint uses the optional wording;
     * validateForm passes the same flag to the email check.
     */
    public void setAddressHints(boolean isState) {
        if (isState){
            TextInputLayout altNumberLayout = findViewById(R.id.txt_input_alt_number);
            altNumberLayout.setHint(getResources().getString(R.string.state));

            TextInputLayout contAltEmail = findViewById(R.id.cont_alt_email);
            contAltEmail.setHint(getResources().getString(R.string.email_cust_kyc_backup_form));
        }else{
            TextInputLayout altNumberLayout = findViewById(R.id.txt_input_alt_number);
            altNumberLayout.setHint(getResources().getString(R.string.district));

            TextInputLayout contAltEmail = findViewById(R.id.cont_alt_email);
            contAltEmail.setHint(getResources().getString(R.string.email_cust_kyc_backup_form_optional));
        }
    }

    /**
     * Switches the form to outstation mode. It relabels the location heading and hides the
     * reference container, which has the id containerRef.
     */
    public void showOutstationView(){
        ((TextView) findViewById(R.id.tvRequestedLocation)).setText(getResources().getString(R.string.confirm_permanent_address));
        findViewById(R.id.containerRef).setVisibility(View.GONE);

        ((CheckBox)findViewById(R.id.check_box_same_address)).setOnCheckedChangeListener(null);
        ((CheckBox)findViewById(R.id.check_box_same_address)).setChecked(false);
        findViewById(R.id.check_box_same_address).setVisibility(View.GONE);
        findViewById(R.id.headerAddress).setVisibility(VISIBLE);
        findViewById(R.id.reference_address_container).setVisibility(VISIBLE);
        findViewById(R.id.llFullAddressContainer).setVisibility(VISIBLE);
        // The down arrow matches the expanded state, which is the same convention the header click
        // handler uses.
        findViewById(R.id.headerAddress).setBackgroundResource(R.drawable.ic_arrow_down_grey);

        // The flag is set in the same call that creates outstationView, so validateForm never sees
        // the flag true while the view is null.
        outstationEnabled = true;
        // Each call adds a new referee view to the container and replaces the stored reference, so
        // a second call leaves two views and only the newest is used.
        outstationView = new OutstationCustomView(activity,callback);
        ((RelativeLayout) findViewById(R.id.reference_address_container)).addView(outstationView);
        outstationView.setRtvWatchers(true);
    }

    public boolean isOutstationEnabled(){
        return outstationEnabled;
    }

    /**
     * The header toggles the address block: expanded shows the down arrow, collapsed shows the top
     * arrow. The checkbox shows the block when unchecked and hides it when checked.
     */
    public void setupListeners() {
        findViewById(R.id.headerAddress).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(findViewById(R.id.llFullAddressContainer).getVisibility() == View.GONE) {
                    findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                    findViewById(R.id.headerAddress).setBackgroundResource(R.drawable.ic_arrow_down_grey);
                } else {
                    findViewById(R.id.llFullAddressContainer).setVisibility(View.GONE);
                    findViewById(R.id.headerAddress).setBackgroundResource(R.drawable.ic_arrow_top_grey);
                }
            }
        });

        //set Checked.
        sameAddressCheck.setChecked(true);
        sameAddressCheck
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) { // same address: hide the full address
                            findViewById(R.id.llFullAddressContainer).setVisibility(View.GONE);
                        } else { // show the full address
                            findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * This method will validate all details given.
     * @param mandatoryView the view that needs to be shown first if error occurs.
     * @return true if all fields have required inputs.
     */
    public boolean validateForm(View mandatoryView, String customerMobileNumber, boolean isState){
        // Each check follows the same pattern: the validator returns an error text, blank means
        // valid. If the text is not blank, the error goes on the field's layout, mandatoryView is
        // shown and focused, then the layout is focused, and the method returns false. Otherwise
        // any old error is cleared. Address order is house, street, locality, landmark, district,
        // pincode, state. Example: checkbox ticked and not outstation, so this block is skipped
        // and checking starts at the referee or father name.
        if (!sameAddressCheck.isChecked() || outstationEnabled) {

            /* House No */
            String houseError = AddressValidationUtils.validate(
                    AddressValidationUtils.FIELD.HOUSE_NO, houseNoField.getText().toString());
            TextInputLayout houseNoLayout = findViewById(R.id.txt_input_house_no);
            if(CommonUtilities.isNotBlank(houseError)){
                // The block is opened before the error is set, because it may be collapsed by the
                // header or the checkbox, and the failing field must be visible when it gets
                // focus.
                findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                houseNoLayout.setError(houseError);
                mandatoryView.setVisibility(View.VISIBLE);
                mandatoryView.requestFocus();
                houseNoLayout.requestFocus();
                return false;
            }else {
                houseNoLayout.setError(null);
            }

            /* Street name */
            String streetNameError = AddressValidationUtils.validate(
                    AddressValidationUtils.FIELD.STREET_NAME, streetNameField.getText().toString());
            TextInputLayout streetNameLayout = findViewById(R.id.txt_input_street_name);
            if(CommonUtilities.isNotBlank(streetNameError)){
                streetNameLayout.setError(streetNameError);
                findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                mandatoryView.setVisibility(View.VISIBLE);
                mandatoryView.requestFocus();
                streetNameLayout.requestFocus();
                return false;
            }else {
                streetNameLayout.setError(null);
            }

            /* Locality */
            String localError = AddressValidationUtils.validate(
                    AddressValidationUtils.FIELD.LOCALITY, localityField.getText().toString());
            TextInputLayout localErrorLayout = findViewById(R.id.txt_input_local);
            if(CommonUtilities.isNotBlank(localError)){
                localErrorLayout.setError(localError);
                findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                mandatoryView.setVisibility(View.VISIBLE);
                mandatoryView.requestFocus();
                localErrorLayout.requestFocus();
                return false;
            }else {
                localErrorLayout.setError(null);
            }

            /* Landmark */
            String landmarkError = AddressValidationUtils.validate(
                    AddressValidationUtils.FIELD.LANDMARK, landmarkField.getText().toString());
            TextInputLayout landmarkLayout = findViewById(R.id.txt_input_land_mark);
            if(CommonUtilities.isNotBlank(landmarkError)){
                landmarkLayout.setError(landmarkError);
                findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                mandatoryView.setVisibility(View.VISIBLE);
                mandatoryView.requestFocus();
                landmarkLayout.requestFocus();
                return false;
            }else {
                landmarkLayout.setError(null);
            }


            /* District */
            String districtError = AddressValidationUtils.validate(
                    AddressValidationUtils.FIELD.DISTRICT, districtField.getText().toString());
            TextInputLayout districtLayout = findViewById(R.id.txt_input_distict);
            if(CommonUtilities.isNotBlank(districtError)){
                districtLayout.setError(districtError);
                findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                mandatoryView.setVisibility(View.VISIBLE);
                mandatoryView.requestFocus();
                districtLayout.requestFocus();
                return false;
            }else {
                districtLayout.setError(null);
            }

            /* Pincode */
            String pincodeError = AddressValidationUtils.validate(
                    AddressValidationUtils.FIELD.PINCODE, pincodeField.getText().toString());
            TextInputLayout pincodeLayout = findViewById(R.id.txt_input_pincode);
            if(CommonUtilities.isNotBlank(pincodeError)){
                pincodeLayout.setError(pincodeError);
                findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                mandatoryView.setVisibility(View.VISIBLE);
                mandatoryView.requestFocus();
                pincodeLayout.requestFocus();
                return false;
            }else {
                pincodeLayout.setError(null);
            }

            /* State */
            String stateError = AddressValidationUtils.validate(
                    AddressValidationUtils.FIELD.STATE, this.stateField.getText().toString());
            TextInputLayout stateLayout = findViewById(R.id.txt_input_state);
            if(CommonUtilities.isNotBlank(stateError)){
                stateLayout.setError(stateError);
                findViewById(R.id.llFullAddressContainer).setVisibility(View.VISIBLE);
                mandatoryView.setVisibility(View.VISIBLE);
                mandatoryView.requestFocus();
                stateLayout.requestFocus();
                return false;
            }else {
                stateLayout.setError(null);
            }
        }

        // Clears an error on addressLayout when that layout is set; the null check covers the case
        // where it is not.
        if (addressLayout != null)
            addressLayout.setError(null);
        // The referee check gets the stored customerName and this method's customerMobileNumber
        // argument, which shadows the field of the same name, plus the current alternate number.
        if(outstationEnabled){
            if(!outstationView.validateReferee(customerName,customerMobileNumber,getAlternateNumber()))
                return false;
        }

        /* Father name */
        String fatherError = PersonalValidationUtils.validate(
                PersonalValidationUtils.FIELD.FATHER_NAME, ((EditText)findViewById(R.id.etFatherName)).getText().toString());
        TextInputLayout fatherLayout = findViewById(R.id.container_father_name);
        if(CommonUtilities.isNotBlank(fatherError)){
            fatherLayout.setError(fatherError);
            mandatoryView.setVisibility(View.VISIBLE);
            mandatoryView.requestFocus();
            fatherLayout.requestFocus();
            return false;
        }else {
            fatherLayout.setError(null);
        }

        /* Existing connection drop down */
        String existingConnSpinner = PersonalValidationUtils.validate(
                PersonalValidationUtils.FIELD.EXISTING_CONN_SPINNER, existingConnectionSpinner.getSelectedItem().toString());
        if(CommonUtilities.isNotBlank(existingConnSpinner)){
            Toast.makeText(getContext(), existingConnSpinner, Toast.LENGTH_SHORT).show();
            mandatoryView.setVisibility(View.VISIBLE);
            mandatoryView.requestFocus();
            existingConnectionSpinner.requestFocus();
            return false;
        }

        /* Existing operator */
        String connError = PersonalValidationUtils.validate(
                PersonalValidationUtils.FIELD.EXISTING_CONN, existingConnectionSpinner.getSelectedItem().toString(),existingOperatorField.getText().toString());
        if(CommonUtilities.isNotBlank(connError)){
            containerExistingOperator.setError(connError);
            mandatoryView.setVisibility(View.VISIBLE);
            mandatoryView.requestFocus();
            existingOperatorField.requestFocus();
            return false;
        }else {
            containerExistingOperator.setError(null);
        }

        /* Email */
        String emailError = PersonalValidationUtils.validate(
                PersonalValidationUtils.FIELD.EMAIL, emailField.getText().toString(), String.valueOf(isState));
        TextInputLayout emailLayout = findViewById(R.id.cont_alt_email);
        if(CommonUtilities.isNotBlank(emailError)){
            emailLayout.setError(emailError);
            mandatoryView.setVisibility(View.VISIBLE);
            mandatoryView.requestFocus();
            emailLayout.requestFocus();
            return false;
        }else {
            emailLayout.setError(null);
        }

        /* Alternate number */
        String altNumberError = PersonalValidationUtils.validate(
                PersonalValidationUtils.FIELD.ALTERNATE_NUM, alternateNumberField.getText().toString(),emailField.getText().toString(),String.valueOf(isState));
        TextInputLayout alternateNumberLayout = findViewById(R.id.txt_input_alt_number);
        if(CommonUtilities.isNotBlank(altNumberError)){
            alternateNumberLayout.setError(altNumberError);
            mandatoryView.setVisibility(View.VISIBLE);
            mandatoryView.requestFocus();
            alternateNumberLayout.requestFocus();
            return false;
        }else {
            alternateNumberLayout.setError(null);
        }

        // Reached only when every check that ran found no error.
        return true;
    }

    public String getAlternateNumber(){
        return alternateNumberField.getText().toString();
    }

    public TextInputLayout getContainerExistingOperator(){
        return containerExistingOperator;
    }

    public String getDistrict(){
        return districtField.getText().toString();
    }

    public String getEmailId(){
        return emailField.getText().toString();
    }

    public EditText getExisitingOperator(){
        return existingOperatorField;
    }

    /**
     * Same precondition as in validateForm: the spinner must have a selected item.
     */
    public String getExistingConnection(){
        return existingConnectionSpinner.getSelectedItem().toString();
    }

    public String getExistingOperator() {
        return existingOperatorField.getText().toString();
    }

    public EditText getFatherName(){
        return fatherNameField;
    }

    public String getHouseNo(){
        return houseNoField.getText().toString();
    }

    public String getLandMark(){
        return landmarkField.getText().toString();
    }

    /**
     * Needs showOutstationView to have run first, because outstationView is assigned only there;
     * getRefreeAddress has the same precondition.
     */
    public AddressBeanList getLocalReference() {
        return outstationView.getAddressBean();
    }

    public String getLocality(){
        return localityField.getText().toString();
    }

    public OutstationCustomView getOutstationCustomView(){
        return outstationView;
    }

    public String getPincode(){
        return pincodeField.getText().toString();
    }

    public String getRefreeAddress(){
        return outstationView.getFullReferenceAddress();
    }

    public String getState(){
        return stateField.getText().toString();
    }

    public String getStreetName(){
        return streetNameField.getText().toString();
    }

    /**
     * Stores the number in the field. validateForm uses its own argument instead.
     */
    public void setCustomerMobileNumber(String number){
        customerMobileNumber=number;
    }

    public void setName(String name){
        customerName=name;
    }
}
