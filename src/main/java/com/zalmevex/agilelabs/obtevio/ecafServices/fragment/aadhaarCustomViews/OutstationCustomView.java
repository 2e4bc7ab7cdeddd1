/*
 * Shows a form for a local referee and that referee's address, and turns the form into an address
 * bean, a comma-joined address string and a yes/no validation result. Typing six characters into
 * the pin code field starts a network lookup. This view is the lookup's listener, so the response
 * fills the city spinner, and choosing a city fills the state field. Every shown reader of city
 * data depends on pinCodeResponse: a lookup sets it and clearPinCodeResults resets it, and spinner
 * positions index straight into its result list. If setRtvWatchers(true) has been called, each
 * edit to a text field also sends the referee name and numbers to the supplied Handler.Callback.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ecafServices.adapter.AadhaarPinCodeAdapter;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharGetPinCodeResponse;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.AddressBeanList;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.Id;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.validationUtils.AddressValidationUtils;
import com.zalmevex.agilelabs.obtevio.utils.validationUtils.OutstationValidationUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.ArrayList;

/**
 * Implements OnwebServiceListener so that lookupPinCode can pass this view to fetchPinCodeDetails
 * and get the result back in onSuccess or onFailure.
 */
public class OutstationCustomView extends RelativeLayout implements OnwebServiceListener {

    /**
     * Holds the layout that last showed an error, so that the next validateReferee call can clear
     * it before checking again.
     */
    private TextInputLayout errorLayout;
    private EditText localRefNameInput, localRefNumInput, localRefCallingNumInput, houseNoInput,streetNameInput,
            localityInput, landmarkInput, districtInput, pinCodeInput, stateInput;
    private Spinner citySpinner;
    /**
     * Holds the latest pin code lookup, or null once results are cleared. Position n in
     * citySpinner corresponds to getResult().get(n).
     */
    private AadharGetPinCodeResponse pinCodeResponse;
    private Activity activity;
    private DialogUtil dialogUtil;
    /**
     * Closes the alert that onSuccess shows when a lookup does not return SUCCESS.
     */
    View.OnClickListener dialogClickListener = v -> dialogUtil.dismissDialog();
    private Handler.Callback callback;
    /**
     * Every field shares this one watcher instance, which lets setRtvWatchers find and remove it
     * before adding it again.
     */
    private final RtvFieldWatcher rtvFieldWatcher = new RtvFieldWatcher();

    /**
     * The Activity is kept because the progress indicator, the alert dialog and the spinner
     * adapters all need it.
     */
    public OutstationCustomView(Activity context, Handler.Callback callback) {
        super(context);
        this.callback = callback;
        this.activity = context;
        dialogUtil = new DialogUtil();
        initViews();
    }

    private void initViews() {
        // The layout is inflated without a parent and then added as a child, so the findViewById
        // calls on this view that follow can find its fields.
        View view = inflate(getContext(), R.layout.custom_refree_details, null);
        addView(view);
        localRefNameInput = findViewById(R.id.editTextLocalRefName);
        localRefNumInput = findViewById(R.id.editTextLocalRefNumber);
        localRefCallingNumInput = findViewById(R.id.editTextLocalRefCallingPartyNumber);
        houseNoInput = findViewById(R.id.editTextRefereeHouseNumber);
        streetNameInput = findViewById(R.id.editTextRefereeStreetName);
        localityInput = findViewById(R.id.editTextRefereeLocality);
        landmarkInput = findViewById(R.id.editTextRefereeLandmark);
        districtInput = findViewById(R.id.editTextRefereeDistrict);
        pinCodeInput = findViewById(R.id.editTextRefereePincode);
        stateInput = findViewById(R.id.editTextRefereeState);
        citySpinner = findViewById(R.id.spinner_city);
        // Only the pin code field gets this watcher, and only here. setRtvWatchers never adds or
        // removes it.
        PinCodeTextWatcher pinCodeTextWatcher = new PinCodeTextWatcher();
        pinCodeInput.addTextChangedListener(pinCodeTextWatcher);
    }

    /**
     * Builds an address with type "refree" and trims every value it sets. A field that isNotBlank
     * rejects is left unset on the bean rather than set to an empty string.
     */
    public AddressBeanList getAddressBean() {
        AddressBeanList addressBean = new AddressBeanList();
        Id id = new Id();
        id.setAddressType("refree");
        addressBean.setId(id);
        if (CommonUtilities.isNotBlank(houseNoInput.getText().toString())) addressBean.setHouseNo(houseNoInput.getText().toString().trim());
        if (CommonUtilities.isNotBlank(streetNameInput.getText().toString())) addressBean.setStreetName(streetNameInput.getText().toString().trim());
        if (CommonUtilities.isNotBlank(localityInput.getText().toString())) addressBean.setLocality(localityInput.getText().toString().trim());
        if (CommonUtilities.isNotBlank(landmarkInput.getText().toString())) addressBean.setLandmark(landmarkInput.getText().toString().trim());
        if (CommonUtilities.isNotBlank(districtInput.getText().toString())) addressBean.setDistrict(districtInput.getText().toString().trim());
        // City is taken from the lookup result at the spinner's position, not from the spinner
        // item's text. It is set only when the selected item is a Result and a lookup response is
        // held.
        if (citySpinner.getSelectedItem() != null && citySpinner.getSelectedItem() instanceof AadharGetPinCodeResponse.Result) {
            if (pinCodeResponse != null)
                addressBean.setCityName(pinCodeResponse.getResult().get(citySpinner.getSelectedItemPosition()).getCityName().trim());
        }
        if (CommonUtilities.isNotBlank(stateInput.getText().toString())) addressBean.setStateName(stateInput.getText().toString().trim());
        if (CommonUtilities.isNotBlank(pinCodeInput.getText().toString())) addressBean.setPinCode(pinCodeInput.getText().toString().trim());
        return addressBean;
    }

    /**
     * Returns the full referee address as comma separated values.
     */
    public String getFullReferenceAddress() {
        // Joins house number, street, locality, landmark, district, city, state and pin in that
        // order, with a comma before each part after the house number. For example, "12", "MG
        // Road", "Pune", "MH" and "411001" give "12,MG Road,Pune,MH,411001".
        StringBuilder str = new StringBuilder();
        if (CommonUtilities.isNotBlank(houseNoInput.getText().toString())) {
            str.append(houseNoInput.getText().toString().trim());
        }
        if (CommonUtilities.isNotBlank(streetNameInput.getText().toString())) {
            str.append(",");
            str.append(streetNameInput.getText().toString().trim());
        }
        if (CommonUtilities.isNotBlank(localityInput.getText().toString())) {
            str.append(",");
            str.append(localityInput.getText().toString().trim());
        }
        if (CommonUtilities.isNotBlank(landmarkInput.getText().toString())) {
            str.append(",");
            str.append(landmarkInput.getText().toString().trim());
        }
        if (CommonUtilities.isNotBlank(districtInput.getText().toString())) {
            str.append(",");
            str.append(districtInput.getText().toString().trim());
        }
        // Reads the city from pinCodeResponse at the spinner's position, so this needs a lookup
        // result to be present. validateReferee calls this method only after checking that a city
        // item is selected.
        if (CommonUtilities.isNotBlank(pinCodeResponse.getResult().get(citySpinner.getSelectedItemPosition()).getCityName())) {
            str.append(",");
            str.append(pinCodeResponse.getResult().get(citySpinner.getSelectedItemPosition()).getCityName().trim());
        }
        if (CommonUtilities.isNotBlank(stateInput.getText().toString())) {
            str.append(",");
            str.append(stateInput.getText().toString().trim());
        }
        if (CommonUtilities.isNotBlank(pinCodeInput.getText().toString())) {
            str.append(",");
            str.append(pinCodeInput.getText().toString().trim());
        }

        return str.toString();
    }

    /**
     * The getters return the raw text without trimming.
     */
    public String getLocalRefCallingNumField() {
        return localRefCallingNumInput.getText().toString();
    }

    public String getLocalRefNameField() {
        return localRefNameInput.getText().toString();
    }

    public String getLocalRefNumField() {
        return localRefNumInput.getText().toString();
    }

    public String getPinCode() {
        return pinCodeInput.getText().toString();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. On a failure it marks the
     * matching layout with the message and focuses it, then returns false. It returns true only if
     * every check passes.
     */
    public boolean validateReferee(String mobileNumber, String applicantMobileNumber, String lptNumber) {
        // Clears the error left by the previous call so that an error which has since been
        // corrected does not stay visible.
        if (errorLayout != null) {
            errorLayout.setErrorEnabled(false);
            errorLayout.setError(null);
            errorLayout.clearFocus();
        }
        // Each validator returns a message, and a non-blank message means the check failed. The
        // name check also takes the mobile number passed in.
        String refereeName = OutstationValidationUtils.validateLocRefName(getLocalRefNameField(), mobileNumber);
        if (CommonUtilities.isNotBlank(refereeName)) {
            errorLayout = findViewById(R.id.til_local_reference_name);
            errorLayout.setError(refereeName);
            errorLayout.requestFocus();
            return false;
        }

        // The local reference number is checked against the applicant's mobile number.
        String callingNumber = OutstationValidationUtils.validateCallingPartyNum(getLocalRefNumField(), applicantMobileNumber);
        if (CommonUtilities.isNotBlank(callingNumber)) {
            errorLayout = findViewById(R.id.til_local_reference_number);
            errorLayout.setError(callingNumber);
            errorLayout.requestFocus();
            return false;
        }

        // The calling party number is checked against the applicant number, lptNumber and the
        // local reference number.
        String uniqueApplicantMobileNumber = OutstationValidationUtils.validateUniqueNumber(getLocalRefCallingNumField(), applicantMobileNumber, lptNumber, getLocalRefNumField());
        if (CommonUtilities.isNotBlank(uniqueApplicantMobileNumber)) {
            errorLayout = findViewById(R.id.til_local_reference_calling_number);
            errorLayout.setError(uniqueApplicantMobileNumber);
            errorLayout.requestFocus();
            return false;
        }
        // For house number, street and locality, the validator result only decides pass or fail.
        // The message shown is fixed text.
        if (CommonUtilities.isNotBlank(AddressValidationUtils.validate(AddressValidationUtils.FIELD.HOUSE_NO,houseNoInput.getText().toString()))) {
            errorLayout = findViewById(R.id.til_ref_house_number);
            errorLayout.setError("Please enter valid referee house number");
            errorLayout.requestFocus();
            return false;
        } else if (CommonUtilities.isNotBlank(AddressValidationUtils.validate(AddressValidationUtils.FIELD.STREET_NAME,streetNameInput.getText().toString()))) {
            errorLayout = findViewById(R.id.til_ref_street_name);
            errorLayout.setError("Please enter valid referee street name");
            errorLayout.requestFocus();
            return false;
        } else if (CommonUtilities.isNotBlank(AddressValidationUtils.validate(AddressValidationUtils.FIELD.LOCALITY,localityInput.getText().toString()))) {
            errorLayout = findViewById(R.id.til_ref_locality);
            errorLayout.setError("Please enter valid referee locality");
            errorLayout.requestFocus();
            return false;
        } else if (!CommonUtilities.isNotBlank(pinCodeInput.getText().toString()) || citySpinner.getSelectedItem() == null
                || !CommonUtilities.isNotBlank(citySpinner.getSelectedItem().toString()) || !CommonUtilities.isNotBlank(stateInput.getText().toString())) {
            errorLayout = findViewById(R.id.til_ref_picode);
            errorLayout.setError("Please enter/correct address pin & select city.");
            errorLayout.requestFocus();
            return false;
        } else if (getFullReferenceAddress().length() < 15) {
            Toast.makeText(getContext(), "Address should be greater then 15 character", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Looks the views up again before touching listeners. Passing true removes the shared watcher
     * before adding it, so repeated calls leave exactly one registration per field. Passing false
     * detaches it from every field.
     */
    public void setRtvWatchers(boolean isSetWatchers) {
        localRefNameInput = findViewById(R.id.editTextLocalRefName);
        localRefNumInput = findViewById(R.id.editTextLocalRefNumber);
        localRefCallingNumInput = findViewById(R.id.editTextLocalRefCallingPartyNumber);
        houseNoInput = findViewById(R.id.editTextRefereeHouseNumber);
        streetNameInput = findViewById(R.id.editTextRefereeStreetName);
        localityInput = findViewById(R.id.editTextRefereeLocality);
        landmarkInput = findViewById(R.id.editTextRefereeLandmark);
        districtInput = findViewById(R.id.editTextRefereeDistrict);
        pinCodeInput = findViewById(R.id.editTextRefereePincode);
        stateInput = findViewById(R.id.editTextRefereeState);
        citySpinner = findViewById(R.id.spinner_city);

        // These are the ten text fields. The city spinner is not included because it is not an
        // EditText.
        int[] array = new int[]{R.id.editTextLocalRefName, R.id.editTextLocalRefNumber, R.id.editTextLocalRefCallingPartyNumber,
                R.id.editTextRefereeHouseNumber, R.id.editTextRefereeStreetName, R.id.editTextRefereeLocality,
                R.id.editTextRefereeLandmark, R.id.editTextRefereeDistrict, R.id.editTextRefereePincode,
                R.id.editTextRefereeState};
        if (isSetWatchers) {
            for (int anArray : array) {
                ((EditText) findViewById(anArray)).removeTextChangedListener(rtvFieldWatcher);
                ((EditText) findViewById(anArray)).addTextChangedListener(rtvFieldWatcher);
            }
        } else {
            for (int anArray : array) {
                ((EditText) findViewById(anArray)).removeTextChangedListener(rtvFieldWatcher);
            }
        }
    }

    private class PinCodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, so each keystroke decides again whether to look up or clear.
            lookupPinCode(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Text of exactly six characters shows progress and starts a fetch. Any other length clears
     * the results, so deleting one digit from "411001" empties the city list and the state.
     */
    private void lookupPinCode(String string) {
        try {
            if (string.length() == 6) {
                RetailerDialogUtils.showProgress(activity);
                new AadhaarNetworkController().fetchPinCodeDetails(string, true, this);
            } else {
                clearPinCodeResults();
            }
        } catch (Exception e) {
        }
    }

    private void clearPinCodeResults() {
        // An empty adapter makes getSelectedItem return null, so validateReferee fails the pin and
        // city check until a new lookup succeeds.
        AadhaarPinCodeAdapter addressSpinnerAdapter = new AadhaarPinCodeAdapter(activity, new ArrayList<AadharGetPinCodeResponse.Result>());
        citySpinner.setAdapter(addressSpinnerAdapter);
        stateInput.setText("");
        // Resetting the response to null makes getAddressBean skip the city name.
        pinCodeResponse = null;
    }

    @Override
    public void onSuccess(Object response) {
        // Progress is dismissed before the response is inspected, so it closes on every successful
        // callback.
        RetailerDialogUtils.dismissProgress();
        // The response is stored even when it or its error object is null. In that case nothing
        // else on screen changes.
        pinCodeResponse = (AadharGetPinCodeResponse) response;
        if (pinCodeResponse != null && pinCodeResponse.getError() != null) {
            if (pinCodeResponse.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                // Clears the spinner before a new adapter is built from the fresh result list.
                citySpinner.setAdapter(null);
                AadhaarPinCodeAdapter addressSpinnerAdapter = new AadhaarPinCodeAdapter(activity, pinCodeResponse.getResult());
                citySpinner.setAdapter(addressSpinnerAdapter);
                // A new selection listener is set after each successful lookup, so it reads the
                // state from the current pinCodeResponse.
                citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        // The state comes from the result at the same index as the chosen city.
                        stateInput.setText(pinCodeResponse.getResult().get(position).getStateName());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                // When the error code is not SUCCESS, the server's message is shown in a dialog
                // and earlier results are cleared, so stale cities cannot be submitted.
                dialogUtil.showAlertDialog(activity, pinCodeResponse.getError().getErrorMessage(), "close", "", false,
                        R.color.dialog_message_text, R.color.dialog_message_bg, dialogClickListener);
                clearPinCodeResults();
            }
        }
    }

    @Override
    public void onFailure(String string) {
        // A failed call dismisses progress and clears results, the same as a wrong-length pin.
        RetailerDialogUtils.dismissProgress();
        clearPinCodeResults();
    }

    /**
     * TextWatcher for the referee fields; sends the current local reference
     * name and numbers to the callback.
     */
    private class RtvFieldWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Fires after a change to any watched field. The message always carries all three
            // referee values, whichever field changed, under the keys "refree calling party
            // number", "refree number" and "refree name". The callback runs synchronously on the
            // thread that made the text change.
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("refree calling party number", localRefCallingNumInput.getText().toString());
            bundle.putString("refree number", localRefNumInput.getText().toString());
            bundle.putString("refree name", localRefNameInput.getText().toString());
            msg.setData(bundle);
            callback.handleMessage(msg);
        }
    }
}
