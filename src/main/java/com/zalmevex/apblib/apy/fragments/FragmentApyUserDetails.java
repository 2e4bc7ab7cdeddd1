/*
 * Shows a customer's stored name, gender and two addresses from the fragment arguments, and makes
 * the user tick a consent box and choose one address before continuing. onAttach finds the host
 * callback. onViewCreated then runs initView, which wires the listeners and calls setData to fill
 * the fields from the "customer_details" parcelable. On submit, validateDataAndProceed checks
 * consent and compares every field with the stored values through isDataIntact. Edited details are
 * reported with onUserDetailChanged; unchanged ones are packed into a bundle and passed on with
 * onUserDetailsIntact. The listeners share state through mCustomerData, consentStatus and
 * selectedAddress.
 */
package com.zalmevex.apblib.apy.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.dto.ApyConsentDto;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is itself the listener for button clicks, address-field touches, radio changes and
 * consent changes, and it dispatches by view id. Its host must implement ApyUserDetailCallback, or
 * onAttach throws.
 */
public class FragmentApyUserDetails extends Fragment implements View.OnClickListener,
        View.OnTouchListener , RadioGroup.OnCheckedChangeListener ,
        CompoundButton.OnCheckedChangeListener {

    /**
     * The only source value that the switch in openDatePicker turns into a dialog.
     */
    private static final int CUSTOMER_DATE_SOURCE = 1;
    /**
     * Tags written to selectedAddress by the radio-group listener; proceedWithoutChanges compares
     * against LOCAL_ADD to pick which address goes into the bundle.
     */
    private static final String PERMANENT_ADD = "PERMANENT_ADD";
    private static final String LOCAL_ADD = "LOCAL_ADD";
    boolean isNomineeMinor = false;
    private EditText etCustomerName, etCustomerGender;
    private EditText etLocalAddress, etPermanentAddress;
    private RadioButton rbLocalAddress, rbPermanentAddress;
    private RadioGroup rg_address;
    private TextInputLayout tilCustomerName, tilCustomerGender;
    private CheckBox consentChkBox;
    private TextView knowMore;
    private ScrollView scrollView;
    private TextInputLayout tilLocalAddress, tilPermanentAddress;
    /**
     * Copied from mCustomerData in setData; customerName and customerGender are the baselines the
     * name and gender validators compare against. They stay "" if the arguments are incomplete.
     */
    private String customerName, customerDob, customerGender, localAddress,
            permanentAddress;
    /**
     * Parcelable read from "customer_details"; the address validators and proceedWithoutChanges
     * read it directly, so setData must have succeeded before any of them runs.
     */
    private ApyCustomerValidateResponseDto.Data mCustomerData;
    private Button proceedButton;
    private View mView;
    private String TAG = "FragmentApyUserDetails";
    private ApyUserDetailCallback mApyUserDetailCallback;


    private String customerMobileNo;
    /**
     * Stays null until the radio group reports a choice; setData checks the local button after
     * initView has registered the group listener, which sets this to LOCAL_ADD.
     */
    private String selectedAddress=null;

    /**
     * Mirrors the consent checkbox and is written only by the CompoundButton listener.
     */
    private boolean consentStatus;
    /**
     * Taken from the customer data; when true, submit shows blockingMessage instead of continuing.
     */
    private boolean isRegistrationBlocked;
    private String blockingMessage;
    private boolean valueChanged = false;

    /**
     * Pattern used by openDatePicker to parse an existing date of birth.
     */
    private String dateFormat = Resource.toString(R.string.date_format_2);

    /**
     * Starts every text field as "" so comparisons and toasts see non-null values before setData
     * runs; fragments also need a public no-argument constructor so the framework can recreate
     * them.
     */
    public FragmentApyUserDetails() {
        customerName = "";
        customerDob = "";
        customerGender = "";
        localAddress = "";
        permanentAddress = "";
        blockingMessage = "";
    }

    /**
     * setData expects the bundle to hold a "mobile_no" string and a "customer_details" parcelable.
     */
    public static FragmentApyUserDetails newInstance(Bundle data) {
        FragmentApyUserDetails mFragmentApyUserDetails = new FragmentApyUserDetails();
        mFragmentApyUserDetails.setArguments(data);
        return mFragmentApyUserDetails;
    }

    private boolean ifConsentGiven() {
         return (consentStatus);
    }


    /**
     * Listeners are registered before setData runs, so checking the local radio button there
     * already updates selectedAddress.
     */
    private void initView() {
        scrollView = mView.findViewById(R.id.scroll_container);
        tilCustomerName = mView.findViewById(R.id.til_customer_name);
        tilCustomerGender = mView.findViewById(R.id.til_customer_gender);
        etCustomerName = mView.findViewById(R.id.et_customer_name);
        etCustomerGender = mView.findViewById(R.id.et_customer_gender);
        etLocalAddress=mView.findViewById(R.id.et_local_address);
        etPermanentAddress=mView.findViewById(R.id.et_permanent_address);
        rbLocalAddress=mView.findViewById(R.id.rb_local_address);
        rbPermanentAddress=mView.findViewById(R.id.rb_permanent_address);
        rg_address=mView.findViewById(R.id.rg_address);
        proceedButton = mView.findViewById(R.id.btnSubmit);
        tilLocalAddress = mView.findViewById(R.id.til_local_add);
        tilPermanentAddress = mView.findViewById(R.id.til_permanent_add);
        consentChkBox=mView.findViewById(R.id.cbConsent);
        knowMore=mView.findViewById(R.id.ttv_apy_know_more);

        proceedButton.setOnClickListener(this);
        knowMore.setOnClickListener(this);
        consentChkBox.setOnCheckedChangeListener(this);
        etLocalAddress.setOnTouchListener(this);
        etPermanentAddress.setOnTouchListener(this);
        rg_address.setOnCheckedChangeListener(this);


        // Proceed stays disabled until the consent checkbox listener or updateUi enables it.
        proceedButton.setEnabled(false);

        setData();
    }

    /**
     * The latest selectable date is Util.getDate applied to the current time and the
     * wallet_min_dob_age integer, and the dialog opens on that same day, month and year.
     */
    private void openDatePicker(int source, String dob, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();

        int maxDOBAge = Resource.toInt(R.integer.wallet_min_dob_age);
        long timeInMillis = Util.getDate(System.currentTimeMillis(), maxDOBAge);
        Calendar maxDate = Util.getCalendar(timeInMillis);
        int day = maxDate.get(Calendar.DAY_OF_MONTH);
        int month = maxDate.get(Calendar.MONTH);
        int year = maxDate.get(Calendar.YEAR);

        // With no stored date the calendar takes the computed latest date; a stored date that
        // fails to parse is only logged.
        if (dob == null || dob.isEmpty()) {
            timeInMillis = Util.getDate(System.currentTimeMillis(), maxDOBAge);
            Date date = new Date(timeInMillis);
            calendar.setTime(date);
        } else {
            try {
                Date date = Util.getFromDate(dob, dateFormat);
                calendar.setTime(date);
            } catch (NullPointerException e) {
                LogUtils.debugLog(TAG, e.getMessage());
            } catch (Exception e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }
        }

        DatePickerDialog dialog = null;

        switch (source) {
            case CUSTOMER_DATE_SOURCE: {
                dialog = new DatePickerDialog(getActivity(),
                        listener, year, month, day);
                dialog.getDatePicker().setMaxDate(timeInMillis);
                break;
            }

        }
        dialog.setTitle("Select DOB");
        dialog.show();
    }

    /**
     * Builds the hand-off bundle: mobile number, the whole customer parcelable, its FATCA flag, a
     * consent object with auth mode "OTP" and the checkbox text, and one address. LOCAL_ADD (any
     * case) selects the local address and any other value selects the permanent one. The bundle
     * then goes to the host, and a confirm event is logged.
     */
    private void proceedWithoutChanges() {
        Bundle bundle = new Bundle();
        bundle.putString("mobile_no", customerMobileNo);
        bundle.putParcelable("customer_details", mCustomerData);
        bundle.putBoolean("showFatcaOption",mCustomerData.isShowFatcaOption());
        ApyConsentDto consentDto=new ApyConsentDto() ;
        consentDto.setAuthMode("OTP");
        consentDto.setDescription(consentChkBox.getText().toString());

        bundle.putParcelable("customer_consent", consentDto);
        bundle.putParcelable("customer_address",(selectedAddress.equalsIgnoreCase(LOCAL_ADD))?
                mCustomerData.getLocalAddress():mCustomerData.getPermanentAddress());
        mApyUserDetailCallback.onUserDetailsIntact(bundle);
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Home_Confirm);
    }

    /**
     * Clears the message and turns off error display, so the layout no longer shows an error.
     */
    private void removeError(TextInputLayout til) {
        til.setError(null);
        til.setErrorEnabled(false);
    }
    /**
     * Fills a profile request from the stored age, the mobile number, the gender field's trimmed
     * text and customerDob, then continues through proceedWithoutChanges.
     */
    private void saveProfileData(){
        ApyProfileUpdateRequestDto request=new  ApyProfileUpdateRequestDto();
                request.setAge(mCustomerData.getAge());
                String customerNumber = customerMobileNo;
                request.setMobileNumber(customerNumber);
                request.setNomineeName(etCustomerGender.getText().toString().trim());
                request.setNomineeDob(customerDob);

                proceedWithoutChanges();

    }

    /**
     * All three conditions must hold: arguments present, "mobile_no" present and
     * "customer_details" present. Otherwise a long toast is shown, the fields stay empty and
     * mCustomerData stays null. Addresses come through getNotNullAddress.
     */
    private void setData() {
        if (getArguments() != null && getArguments().getString("mobile_no") != null && getArguments().getParcelable("customer_details") != null) {
            customerMobileNo = getArguments().getString("mobile_no");
            mCustomerData = getArguments().getParcelable("customer_details");
            customerName = mCustomerData.getApplicantName();
            customerDob = mCustomerData.getCustomerDob();
            customerGender = mCustomerData.getGender();
            localAddress = mCustomerData.getLocalAddress().getNotNullAddress();
            permanentAddress = mCustomerData.getPermanentAddress().getNotNullAddress();
            isRegistrationBlocked = mCustomerData.isBlockUserRegistration();
            blockingMessage = mCustomerData.getBlockingMessage();
            etCustomerName.setText("" + customerName);
            etCustomerGender.setText("" + customerGender);
            etLocalAddress.setText(localAddress);
            etPermanentAddress.setText(permanentAddress);
            rbLocalAddress.setChecked(true);
        } else {
            Util.showToastL(getString(R.string.apb_apy_customer_data_error));
        }
    }


    /**
     * The branches are checked in order: edited details are reported before consent is looked at,
     * and proceed is enabled only when the details are intact and consent is given.
     * validateDataAndUpdateUi runs this on the UI thread.
     */
    private void updateUi() {
        if(!isDataIntact()){
            mApyUserDetailCallback.onUserDetailChanged();
        }else if(!ifConsentGiven()){
            Util.showToastS(getString(R.string.apb_message_apy_customer_consent));
        }else if(ifConsentGiven() && isDataIntact()) {
            proceedButton.setEnabled(true);
        }else{
            mApyUserDetailCallback.onUserDetailChanged();
        }
    }

    /**
     * Has three outcomes. An empty field shows an error and returns false. Text that differs from
     * the stored gender under Util.equalsIgnoreCaseSpace sets valueChanged and returns false
     * without showing an error. A match clears the error and returns true.
     */
    private boolean validateCustomerGender() {
        String name = etCustomerGender.getText().toString().trim();

        if (!Util.isValidString(name)) {
            Util.showError(R.string.apb_message_error_empty_customer_gender, scrollView,
                    tilCustomerGender);
            return false;
        } else if (!Util.equalsIgnoreCaseSpace(name, customerGender)) {
            valueChanged = true;
            return false;
        } else {
            removeError(tilCustomerGender);
            return true;
        }
    }

    /**
     * Lowercases the trimmed text before comparing it with the stored name; otherwise it has the
     * same three outcomes as the gender check.
     */
    private boolean validateCustomerName() {
        String name = etCustomerName.getText().toString().trim().toLowerCase();
        if (!Util.isValidString(name)) {
            Util.showError(R.string.apb_message_error_empty_customer_name, scrollView, tilCustomerName);
            return false;
        } else if (!Util.equalsIgnoreCaseSpace(name, customerName)) {
            valueChanged = true;
            return false;
        } else {
            removeError(tilCustomerName);
            return true;
        }
    }

    /**
     * The checks run in order: consent, then intactness (logging a KYC-change event), then the
     * registration block, then Util.isValidEnterName on the untrimmed name. Only when all pass is
     * the profile saved and the flow continued; a name that fails the last check gets an error on
     * its layout.
     */
    private void validateDataAndProceed() {
        if(!ifConsentGiven()){
            Util.showToastS(getString(R.string.apb_message_apy_customer_consent));
        }else if (!isDataIntact()) {
            mApyUserDetailCallback.onUserDetailChanged();
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_KYC_DETAILS_CHANGE);
        } else if (isRegistrationBlocked) {
            Util.showToastS(blockingMessage);
        }else if (Util.isValidEnterName(etCustomerName.getText().toString())) {

            saveProfileData();
        } else {
            Util.setInputLayoutError(tilCustomerName, getString(R.string.message_error_valid_customer_name));
        }
    }

    /**
     * Timer tasks run on the Timer's background thread, and views may only be touched on the main
     * thread, so updateUi is posted there; getActivity() must be non-null at that time.
     */
    private void validateDataAndUpdateUi() {
       getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
               updateUi();
            }
        });
    }

    /**
     * Compares against the address in mCustomerData rather than the localAddress field; both come
     * from getNotNullAddress, so they hold the same baseline.
     */
    private boolean validateLocalAddress() {
        String localAdd = etLocalAddress.getText().toString().trim();
        String updatedAdd = mCustomerData.getLocalAddress().getNotNullAddress();

        if (!Util.isValidString(localAdd)) {
            Util.showError(R.string.apb_message_error_empty_local_address, scrollView, tilLocalAddress);
            return false;
        } else if (!Util.equalsIgnoreCaseSpace(localAdd, updatedAdd)) {
            valueChanged = true;
            return false;
        } else {
            removeError(tilLocalAddress);
            return true;
        }
    }

    private boolean validatePermanentAddress() {
        String permanentAdd = etPermanentAddress.getText().toString().trim();
        String updatedAdd = mCustomerData.getPermanentAddress().getNotNullAddress();

        if (!Util.isValidString(permanentAdd)) {
            Util.showError(R.string.apb_message_error_empty_permanent_address, scrollView, tilPermanentAddress);
            return false;
        } else if (!Util.equalsIgnoreCaseSpace(permanentAdd, updatedAdd)) {
            valueChanged = true;
            return false;
        } else {
            removeError(tilPermanentAddress);
            return true;
        }
    }

    /**
     * The && chain short-circuits, so later checks don't run once one fails. For example, if the
     * name differs, an empty gender field returns no error and its layout shows nothing.
     */
    public boolean isDataIntact() {
        return (validateCustomerName()
                && validateCustomerGender()
                && validateLocalAddress()
                && validatePermanentAddress()
        );
    }

    /**
     * A parent fragment takes precedence: if one exists but does not implement the callback, this
     * throws even when the activity does.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof ApyUserDetailCallback) {
                mApyUserDetailCallback = (ApyUserDetailCallback) fragment;
            } else {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
        } else {
            if (getActivity() instanceof ApyUserDetailCallback) {
                mApyUserDetailCallback = (ApyUserDetailCallback) getActivity();
            } else {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
        }
    }

    /**
     * Reads the group's current checked id rather than checkedId; any other id, such as -1 after a
     * clear, leaves selectedAddress unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(group.getCheckedRadioButtonId()==R.id.rb_local_address) {
            selectedAddress = LOCAL_ADD;
        }else if(group.getCheckedRadioButtonId()==R.id.rb_permanent_address) {
            selectedAddress = PERMANENT_ADD;
        }
    }

    /**
     * The submit click event is logged after validation runs. The know-more link opens
     * WebviewActivity with the apy_info_url string under "loadUrl", through
     * ActivityUtils.startSecureActivity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            validateDataAndProceed();
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_UserDetail_Btn_Click);
        } else if (id == R.id.ttv_apy_know_more) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("loadUrl", getString(R.string.apy_info_url));
            intent.putExtras(bundle);
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(),intent);
        }
    }

    /**
     * Applies screenRecordingDisable to the host activity before any view is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /**
     * The layout is inflated without attaching it, because the fragment manager adds it to the
     * container. Adjust-pan makes the keyboard pan the window instead of resizing it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_apb_apy_user_detail, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return mView;
    }

    /**
     * Returning false lets the EditText still handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Let the focused address field scroll its own text instead of the parent scroll view
        if ((id == R.id.et_local_address || id == R.id.et_permanent_address) && v.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // For a generic scroll action, the parent may intercept again and the event is
            // consumed here.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        }
        return false;
    }

    /**
     * initView runs here because it needs mView, which onCreateView has just inflated.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Home_Land);

    }

    /**
     * Proceed follows the checkbox directly, so unticking disables it again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        consentStatus=buttonView.isChecked();
        proceedButton.setEnabled(consentStatus);
    }


    /**
     * onUserDetailChanged signals that a field differs from the stored data; onUserDetailsIntact
     * receives the bundle built by proceedWithoutChanges.
     */
    interface ApyUserDetailCallback {
        void onUserDetailChanged();

        void onUserDetailsIntact(Bundle bundle);
    }

    // Revalidates the form once typing has paused for WAIT_DURATION
    private class GenericTextListener implements TextWatcher {

        /**
         * Debounce delay in milliseconds.
         */
        private static final long WAIT_DURATION = 1500;
        private final View view;
        private Timer timer;

        public GenericTextListener(View view) {
            this.view = view;
        }

        /**
         * Each edit schedules a new task, and onTextChanged cancels the previous Timer before the
         * next one is made. With keystrokes one second apart, each one cancels the last, so
         * validation runs once, 1500 ms after the final keystroke.
         */
        @Override
        public void afterTextChanged(Editable s) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // Only the name, gender and two address fields trigger revalidation.
                    int id = view.getId();
                    if (id == R.id.et_customer_name || id == R.id.et_customer_gender
                            || id == R.id.et_local_address || id == R.id.et_permanent_address) {
                        validateDataAndUpdateUi();
                    }
                }
            }, WAIT_DURATION);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
