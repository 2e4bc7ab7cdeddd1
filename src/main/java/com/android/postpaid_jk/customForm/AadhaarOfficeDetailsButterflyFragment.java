/*
 * Collects a customer's company details and office address, checks them, and passes them upward as
 * a Bundle. onCreateView restores earlier beans from the arguments into the form fields. Typing a
 * six-digit pin fetches the matching cities into a spinner, and picking a city fills the state
 * field. On submit, readCorporateDetails and readAddressDetails copy the fields into beans, and
 * validateInputs stops at the first blank field and marks its layout. Only a passing form is
 * stored on this fragment and sent to the interaction listener under the corporatedetails and
 * officeaddrdetails keys. That listener is set through setInteractionListener and cleared again on
 * detach.
 */
package com.android.postpaid_jk.customForm;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.AddressPKBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class AadhaarOfficeDetailsButterflyFragment extends Fragment implements View.OnClickListener {

    private final String logTag = "OfficeDetailsFrag";
    /**
     * Passed to LogUtils.logError with each caught exception, and logTag prefixes the logged
     * message.
     */
    private boolean debugMode = true;
    private View rootView;
    private Spinner citySpinner;
    private IControllerFragmentInteractionButterfly interactionListener;
    /**
     * Bill plan from the selectedplan argument; it is read only when
     * ModuleUtils.isCoipConnectionType is true, to prefill and lock the company name.
     */
    private SelectedMyPlanBean selectedPlan;
    /**
     * Last accepted office address, or the one restored from arguments; it also supplies the city
     * name to reselect after each pin lookup.
     */
    private AddressBean officeAddress;
    private CorporateBean corporateDetails;
    /**
     * Layout holding the current validation error, kept so the next validated submit can clear it
     * before checking again.
     */
    private TextInputLayout errorLayout;

    /**
     * Writes into the existing bean when there is one, so a bean restored from arguments is
     * changed in place even if validation then fails. Department and designation are copied but
     * never validated.
     */
    private CorporateBean readCorporateDetails() {
        CorporateBean bean = corporateDetails;
        if (corporateDetails == null)
            bean = new CorporateBean();

        bean.setCompanyName(((EditText) rootView.findViewById(R.id.P2)).getText().toString());
        bean.setDepartment(((EditText) rootView.findViewById(R.id.Q2)).getText().toString());
        bean.setDesignation(((EditText) rootView.findViewById(R.id.R2)).getText().toString());
        return bean;
    }

    /**
     * Follows the same reuse rule as readCorporateDetails; each call overwrites every text field
     * value and sets the fixed Office id and address type.
     */
    private AddressBean readAddressDetails() {
        AddressBean bean = officeAddress;
        if (officeAddress == null)
            bean = new AddressBean();

        bean.setHouseNo(((EditText) rootView.findViewById(R.id.T2)).getText().toString());
        bean.setStreetName(((EditText) rootView.findViewById(R.id.Y2)).getText().toString());
        bean.setLocality(((EditText) rootView.findViewById(R.id.V2)).getText().toString());
        bean.setLandmark(((EditText) rootView.findViewById(R.id.U2)).getText().toString());
        bean.setDistrict(((EditText) rootView.findViewById(R.id.S2)).getText().toString());
        bean.setPinCode(((EditText) rootView.findViewById(R.id.W2)).getText().toString());
        // Left empty if the spinner has no adapter or no selection yet, so validation reports the
        // pin and city error.
        PINBean selectedCity = (PINBean) citySpinner.getSelectedItem();
        bean.setCityName(selectedCity == null ? null : selectedCity.getCityName());
        bean.setStateName(((EditText) rootView.findViewById(R.id.X2)).getText().toString());
        bean.setId(new AddressPKBean("Office"));
        bean.setAddressType("Office");
        return bean;
    }

    /**
     * Pushes the saved beans back into the text fields, and either bean may be absent. The city
     * spinner is not set here, because its choices exist only after a pin lookup.
     */
    private void populateFields() {

        if (corporateDetails != null) {
            ((EditText) rootView.findViewById(R.id.P2)).setText(corporateDetails.getCompanyName());
            ((EditText) rootView.findViewById(R.id.Q2)).setText(corporateDetails.getDepartment());
            ((EditText) rootView.findViewById(R.id.R2)).setText(corporateDetails.getDesignation());
        }

        if (officeAddress != null) {
            ((EditText) rootView.findViewById(R.id.T2)).setText(officeAddress.getHouseNo());
            ((EditText) rootView.findViewById(R.id.Y2)).setText(officeAddress.getStreetName());
            ((EditText) rootView.findViewById(R.id.V2)).setText(officeAddress.getLocality());
            ((EditText) rootView.findViewById(R.id.U2)).setText(officeAddress.getLandmark());
            ((EditText) rootView.findViewById(R.id.S2)).setText(officeAddress.getDistrict());
            ((EditText) rootView.findViewById(R.id.W2)).setText(officeAddress.getPinCode());
            ((EditText) rootView.findViewById(R.id.X2)).setText(officeAddress.getStateName());

        }

    }

    /**
     * Checks fields in screen order and reports only the first blank one. For example, an empty
     * company name and an empty street give just the company error. Returns true only when every
     * check passes.
     */
    private boolean validateInputs(CorporateBean corporateDetails, AddressBean officeDetails) {

        if (AppUtils.isBlank(corporateDetails.getCompanyName())) {
            errorLayout = rootView.findViewById(R.id.A8);
            errorLayout.setError("Please enter your company name");
            errorLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(officeDetails.getHouseNo())) {
            errorLayout = rootView.findViewById(R.id.C8);
            errorLayout.setError("Please enter your office building number");
            errorLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(officeDetails.getStreetName())) {
            errorLayout = rootView.findViewById(R.id.G8);
            errorLayout.setError("Please enter your office street name");
            errorLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(officeDetails.getLocality())) {
            errorLayout = rootView.findViewById(R.id.E8);
            errorLayout.setError("Please enter your office locality");
            errorLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(officeDetails.getLandmark())) {
            errorLayout = rootView.findViewById(R.id.D8);
            errorLayout.setError("Please enter office landmark");
            errorLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(officeDetails.getDistrict())) {
            errorLayout = rootView.findViewById(R.id.B8);
            errorLayout.setError("Please enter office district");
            errorLayout.requestFocus();
            return false;
        }

        // Pin, city and state share one error, since city and state are filled only from the pin
        // lookup. The "Select City" placeholder at index 0 does not count as a chosen city.
        if (AppUtils.isBlank(officeDetails.getPinCode()) || AppUtils.isBlank(officeDetails.getCityName()) || citySpinner.getSelectedItemPosition() == 0 || AppUtils.isBlank(officeDetails.getStateName())) {
            errorLayout = rootView.findViewById(R.id.F8);
            errorLayout.setError("Please enter/correct office address pin & select city.");
            errorLayout.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * q5 is the validated submit and t the unvalidated one, and both are handled in onClick.
     */
    private void setListeners() {
        View view = rootView.findViewById(R.id.q5);
        view.setOnClickListener(this);
        rootView.findViewById(R.id.t).setOnClickListener(this);

    }

    /**
     * Watches the pin field and is also the listener for the lookup reply, so one object sends the
     * request and handles the answer.
     */
    private class PinTextWatcher implements TextWatcher, com.android.postpaid_jk.network.IWebServiceListener {

        private View view;

        public PinTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                String pinCode = s.toString().trim();
                // Fires only when the trimmed text is exactly six characters, so typing the sixth
                // digit of 110001 sends one request. Any exception while starting the request is
                // swallowed, which leaves the form as it was.
                if (pinCode != null && pinCode.length() == 6) {
                    CoreProgressDialogUtils.showProgressDialog(getActivity());
                    ButterFlyNetworkController requestController = new ButterFlyNetworkController(getActivity());
                    // A new controller is made for each lookup, and this watcher is passed as the
                    // listener for its reply.
                    requestController.requestPinCodeDetails(RequestConfig.CORR_PIN, this, pinCode, getContext());
                }
            } catch (Exception e) {
                //Ignore the exception here
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onWebServiceSuccess(RequestConfig eReqConfig, Object responseObj) {
            onPinCodeResponse((PinCodeResponseBean) responseObj);
        }

        /**
         * A failed lookup changes nothing on screen, and the spinner keeps whatever cities it
         * already had.
         */
        @Override
        public void onWebServiceFailed(RequestConfig eReqConfig, String responseCode, String responseDesc) {
        }
    }

    /**
     * Ignores a response that CommonUtils.isEmpty treats as empty. On an error response, shows the
     * server's error description in an alert.
     */
    public void onPinCodeResponse(PinCodeResponseBean responseBean) {
        if (!CommonUtils.isEmpty(responseBean)) {
            if (ServerUtils.isSuccessResponse(responseBean)) {

                ArrayList<PINBean> pinBeans = responseBean.getSuccessResponse().getPinCodeList();
                PINBean bean = new PINBean();
                bean.setCityName("Select City");
                // The Select City entry goes in at index 0, which is why validateInputs treats
                // spinner position 0 as no city chosen.
                pinBeans.add(0, bean);

                populatePinCodeSpinner(responseBean.getSuccessResponse().getPinCodeList());
            } else {
                String errMsg = responseBean.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), errMsg, null);
            }
        }
    }

    /**
     * Reselects the saved office city by case-insensitive name, and does nothing when no city is
     * saved. If several entries match, the last one wins, and with no match index 0 is used.
     * Example: a saved Pune against Select City and PUNE gives index 1.
     */
    public void selectCityInSpinner(final ArrayList pinCodeList) {
        int itemSelectIndex = 0;
        if (officeAddress != null && officeAddress.getCityName() != null && pinCodeList != null) {
            for (int i = 0; i < pinCodeList.size(); i++) {
                if (((PINBean) pinCodeList.get(i)).getCityName().equalsIgnoreCase(officeAddress.getCityName())) {
                    itemSelectIndex = i;
                }
            }

            citySpinner.setSelection(itemSelectIndex);
        }
    }

    public void setInteractionListener(IControllerFragmentInteractionButterfly interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Replaces the spinner's adapter on every lookup and then reselects the saved city.
     */
    public void populatePinCodeSpinner(final ArrayList pinCodeList) {

        PinButterflyAdapter adapter = new PinButterflyAdapter(getActivity(), android.R.layout.simple_spinner_item, pinCodeList);
        citySpinner.setAdapter(adapter);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Copies the chosen PINBean's state name into the state text field, so the state
            // follows the selected city.
            @Override
            public void onItemSelected(AdapterView<?> spinner, View view, int i, long id) {
                ((EditText) rootView.findViewById(R.id.X2)).setText(((PINBean) pinCodeList.get(i)).getStateName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        selectCityInSpinner(pinCodeList);
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.q5) {

                AppUtils.hideKeyboard(getActivity());

                // Clears the previous error first, so that only the first failing field of this
                // attempt is marked.
                if (errorLayout != null) {
                    errorLayout.setErrorEnabled(false);
                    errorLayout.setError(null);
                }

                // The beans are stored on this fragment only after validation passes, but the read
                // methods may already have updated those same bean objects in place.
                CorporateBean corporateDetails = readCorporateDetails();
                AddressBean officeAddress = readAddressDetails();

                if (validateInputs(corporateDetails, officeAddress)) {
                    this.corporateDetails = corporateDetails;
                    this.officeAddress = officeAddress;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("corporatedetails", corporateDetails);
                    bundle.putSerializable("officeaddrdetails", officeAddress);
                    // Needs a listener from setInteractionListener; without one this call throws,
                    // and the catch below only logs it.
                    interactionListener.onFragmentInteraction(Fragments.AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT, view, bundle);
                }

            } else if (view.getId() == R.id.t) {

                // Sends the same bundle keys without any validation; onCreateView hides this
                // button.
                AppUtils.hideKeyboard(getActivity());
                CorporateBean corporateDetails = readCorporateDetails();
                AddressBean officeAddress = readAddressDetails();

                Bundle bundle = new Bundle();
                bundle.putSerializable("corporatedetails", corporateDetails);
                bundle.putSerializable("officeaddrdetails", officeAddress);
                interactionListener.onFragmentInteraction(Fragments.AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT, view, bundle);

            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onClick >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {

            // Inflates only on the first call, and later calls reuse the same view and its
            // widgets.
            if (rootView == null)
                rootView = inflater.inflate(R.layout.postpaid_aadhaar_office_details, container, false);

            // Requires a non-null arguments bundle; if it is missing the call throws, the error is
            // only logged, and setup below is skipped.
            selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");

            // The office address is restored only together with the corporate details, under the
            // same key check.
            if (getArguments().containsKey("corporatedetails")) {
                corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
                officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");
            }

            // Leaves q5 as the only visible submit button.
            rootView.findViewById(R.id.t).setVisibility(View.GONE);

            setListeners();
            ((EditText) rootView.findViewById(R.id.W2)).addTextChangedListener(new PinTextWatcher(rootView));
            // Runs after the pin watcher is attached, so restoring a saved six-digit pin starts a
            // lookup that refills the cities and reselects the saved one.
            populateFields();

            // For COIP connections the company field is enabled, then filled and locked when the
            // bill plan names an organization. This runs after populateFields, so it overrides a
            // restored company name, and it requires selectedPlan to be non-null.
            if (ModuleUtils.isCoipConnectionType()) {
                rootView.findViewById(R.id.P2).setEnabled(true);
                if (selectedPlan.getBillPlan() != null && selectedPlan.getBillPlan().getOrganizationName() != null && CommonUtils.isNotBlank(selectedPlan.getBillPlan().getOrganizationName())) {
                    ((EditText) rootView.findViewById(R.id.P2)).setText(selectedPlan.getBillPlan().getOrganizationName());
                    ((EditText) rootView.findViewById(R.id.P2)).setEnabled(false);
                    ((EditText) rootView.findViewById(R.id.P2)).setClickable(false);
                }

            }

            // The pin response handlers and readAddressDetails rely on this field being set.
            citySpinner = rootView.findViewById(R.id.n7);
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onCreateView >> Exception: " + e, debugMode, e);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // setInteractionListener must be called again before the next submit can reach a listener.
        interactionListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
