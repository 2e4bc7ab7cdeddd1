/*
 * Shows a customer's profile read-only and collects nominee details, plus guardian details when
 * the nominee is a minor, before submitting them as a profile update. Arguments passed through
 * newInstance are read in initViews, which binds and styles the views, attaches listeners and
 * prefills the fields through updateUiWithProfileData. Each field's validator runs live from text
 * watchers, and again in a fixed order from validateFormData when Submit is tapped; the first
 * failure stops submission. A passing form becomes a ProfileUpdateRequestDto handed to an
 * executor, and the bus subscriber onCustomerDataUpdated forwards a result bundle to the host's
 * ProfileUpdateCallback. The isMinor string, set whenever a nominee date of birth is applied,
 * decides whether guardian fields are shown, validated and sent.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.pmjjby.adapter.SpinnerAdapterRelation;
import com.zalmevex.apblib.pmjjby.dto.ProfileUpdateRequestDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.pmjjby.event.UpdateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.UpdateCustomerResponse;
import com.zalmevex.apblib.pmjjby.task.UpdateProfileTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own click, spinner-selection and radio-group listener. Each callback dispatches on
 * the id of the view that fired it, so a new view wired to this fragment also needs a branch in
 * the matching method.
 */
public class FragmentUserProfile extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener
{
    private String TAG = "FragmentUserProfile";
    /**
     * Resource values read once per instance. In datePicker, MIN_USER_AGE gives the guardian
     * picker's default date and MIN_YEAR_RANGE gives the nominee picker's earliest date, each
     * through Util.getDate.
     */
    private final int MIN_USER_AGE = Resource.toInt(R.integer.wallet_min_dob_age);
    private final int MIN_YEAR_RANGE = Resource.toInt(R.integer.date_picker_apy_year);
    /**
     * Pattern shared by both date fields, the picker listeners and every Util.isMinor parse. A
     * prefilled nominee date in any other pattern fails to parse, and the minor flag then keeps
     * its previous value.
     */
    private String dateFormat = Resource.toString(R.string.date_format_2);

    // UI View references
    private TextView tvFirstName, tvCustomerMobile, tvCustomerDob, tvGender,
            tvUserAddress, tvSpinnerNomineeHint,
            tvSpinnerHintGuardian, tvNomineeRelError,
            tvGuaurdianRelError, tvLastName, tvMiddleName;

    // nominee init
    private EditText etNomineeName, etNomineeDob, etNomineeAddress,
            etNomineePin, etNomineeCity, etNomineeState = null;
    //RadioGroup
    private RadioGroup rgEditAddress;
    private RadioButton rbNewAddress, rbSameAsCustomer;

    private Spinner spinnerNomineeRel, spinnerGaurdianRel;

    // guardian details
    private EditText etGuardianName, etGuardianDob;
    private Button btnSubmit;
    private LinearLayout llNomineeAddressSelection;

    /**
     * Boolean result of the last nominee age check, mirrored into the isMinor string below. The
     * validators and the request builder read only the string.
     */
    private boolean isMinorEnabled;
    // parent View
    private View mView;

    // Other class references
    private ProfileUpdateCallback mProfileValidationCallback;

    /**
     * Profile and insurance parcels taken from the arguments. customerDetails drives the prefill,
     * the same-as-customer address copy and the name-identity checks.
     */
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;
    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    /**
     * customerMoible comes from the arguments, and insuranceId, purposeCode and amount come from
     * the insurance parcel; all four go into the result bundle. isMinor stays null until a nominee
     * date is applied, and guardian checks run only when it equals "true".
     */
    private String  insuranceId, purposeCode, isMinor, customerMoible ,amount;
    private double totalAmount;
    public FragmentUserProfile() {
        // make sure to user newInstance to create this fragment
    }

    /**
     * Intended way to build the fragment. initViews reads "mobile_no" as a string and
     * "customer_details" and "insurance_details" as parcelables from these arguments.
     */
    public static FragmentUserProfile newInstance(Bundle args) {
        FragmentUserProfile fragment = new FragmentUserProfile();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the date chosen for the nominee and writes it in dateFormat. It then parses that
     * text back so Util.isMinor can decide whether the guardian block is shown, and sets isMinor
     * to match.
     */
    private DatePickerDialog.OnDateSetListener nomineeDobPickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String datOfMonths, monthOfYears;
            String.valueOf(year);
            monthOfYears = String.valueOf(monthOfYear + 1);
            datOfMonths = String.valueOf(dayOfMonth);

            // Clearing first fires the nominee date watcher on empty text, which sets the
            // required-field error. The setText that follows re-runs the watcher with the date and
            // clears that error.
            etNomineeDob.setText("");
            etNomineeDob.setHintTextColor(getActivity().getResources()
                    .getColor(R.color.text_hint_green));
            // The picker's zero-based month goes to Util.getTimeStamp unchanged, together with the
            // year and day.
            etNomineeDob.setText(Util.getDate(dateFormat,
                    Util.getTimeStamp(year, monthOfYear, dayOfMonth)));
            try {
                // If parsing fails, the exception is only logged. isMinorEnabled keeps its
                // previous value, so the guardian block keeps its last visibility.
                isMinorEnabled = Util.isMinor(new SimpleDateFormat(dateFormat)
                        .parse(etNomineeDob.getText().toString().trim()));
            } catch (ParseException e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }
            mView.findViewById(R.id.llGuardianAddContainer).setVisibility(
                     isMinorEnabled ? View.VISIBLE :  View.GONE);
            // Stored as "true" or "false". The guardian validators and callUserProfileUpdateApi
            // compare this string, not the boolean.
            isMinor = String.valueOf(isMinorEnabled);
        }
    };

    /**
     * Only writes the chosen guardian date. Unlike the nominee listener it leaves the minor flag
     * alone, because the guardian's own age is judged later in validateGuardianDOB.
     */
    private DatePickerDialog.OnDateSetListener gaurdianDobPickerListener = new DatePickerDialog
            .OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            etGuardianDob.setText("");
            etGuardianDob.setHintTextColor(Color.GREEN);
            etGuardianDob.setText(Util.getDate(dateFormat,
                    Util.getTimeStamp(year, monthOfYear, dayOfMonth)));
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Takes the callback from the parent fragment when this fragment is nested, otherwise from
        // the activity. A host of either kind that does not implement ProfileUpdateCallback makes
        // attachment throw, before any view is built.
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof ProfileUpdateCallback) {
                mProfileValidationCallback = (ProfileUpdateCallback) fragment;
            } else {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
        } else {
            if (getActivity() instanceof ProfileUpdateCallback) {
                mProfileValidationCallback = (ProfileUpdateCallback) getActivity();
            } else {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking rbNewAddress empties the nominee address fields and makes them editable.
        // Checking rbSameAsCustomer copies the customer's address into them. Both changes fire the
        // fields' text watchers, so any field left empty shows its required error at once.
        if (group.getCheckedRadioButtonId() == R.id.rbNewAddress) {
            resetNomineeAddress();
        } else if (group.getCheckedRadioButtonId() == R.id.rbSameAsCustomer) {
            fillAsCustomerAddress();
        }
    }

    /**
     * Joins the non-empty address lines, each with a space in front, so the result starts with a
     * space; for example, lines "A" and "B" give " A B". PIN, city and state fall back to empty
     * text. Nothing happens when customerDetails is null.
     */
    private void fillAsCustomerAddress() {
        String address = "";

        if (customerDetails != null) {
            if (Util.isValidData(customerDetails.getAddress().getLine1())) {
                address = " " + customerDetails.getAddress().getLine1();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine2())) {
                address = address + " " + customerDetails.getAddress().getLine2();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine3())) {
                address = address + " " + customerDetails.getAddress().getLine3();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine4())) {
                address = address + " " + customerDetails.getAddress().getLine4();
            }
            etNomineeAddress.setText(address);
            etNomineePin.setText(Util.isValidData(customerDetails.getAddress().getZip()) ? customerDetails.getAddress().getZip(): "");
            etNomineeCity.setText(Util.isValidData(customerDetails.getAddress().getCity()) ? customerDetails.getAddress().getCity(): "");
            etNomineeState.setText(Util.isValidData(customerDetails.getAddress().getState()) ? customerDetails.getAddress().getState(): "");

        }
    }

    /**
     * Clears the four nominee address fields and makes them focusable in touch mode again, undoing
     * the lock set in updateUiWithProfileData. Focus then moves to the address field so typing can
     * start there.
     */
    private void resetNomineeAddress() {
        etNomineeAddress.setText("");
        etNomineePin.setText("");
        etNomineeCity.setText("");
        etNomineeState.setText("");
        etNomineePin.setFocusableInTouchMode(true);
        etNomineeCity.setFocusableInTouchMode(true);
        etNomineeState.setFocusableInTouchMode(true);
        etNomineeAddress.setFocusableInTouchMode(true);
        etNomineeAddress.requestFocus();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the host activity to ScreenRecordingDisable in onCreate, before any view of this
        // fragment is inflated.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_get_profile, container, false);

        // Registered here and unregistered in onDestroyView, so bus events such as
        // UpdateCustomerEvent reach onCustomerDataUpdated only while the view exists.
        BusProvider.getInstance().register(this);
        // Pan mode shifts the window instead of resizing it when the keyboard opens, keeping the
        // long form's layout intact.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // setOnClickListener marks the view clickable even with a null listener. Taps on the root
        // are therefore consumed instead of reaching views beneath it.
        mView.setOnClickListener(null);
        // initViews must run after mView is assigned, since every lookup in it goes through mView.
        initViews();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView. An update reply posted after this point is
        // not delivered to this fragment.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Reads the arguments, binds and styles the views, wires listeners and adapters, then prefills
     * from the profile. Order matters: the text watchers and the radio-group listener are attached
     * before updateUiWithProfileData. Prefilled text is therefore validated on the spot, and when
     * the prefill checks rbNewAddress, that triggers onCheckedChanged.
     */
    private void initViews() {
        if (getArguments() != null) {
            customerMoible = getArguments().getString("mobile_no", "");
            customerDetails = getArguments().getParcelable("customer_details");
            insuranceDetails = getArguments().getParcelable("insurance_details");

            // Without insurance details, insuranceId, purposeCode and amount stay null and are
            // passed that way into the request and the result bundle.
            if(insuranceDetails != null)
            {
                insuranceId = insuranceDetails.getInsuranceId();
                purposeCode = insuranceDetails.getPurposeCode();
                amount = String.valueOf(insuranceDetails.getAmount());
            }
        }

        Typeface typeface = Util.getTondoRegularTypeFace(getContext());

        spinnerNomineeRel = mView.findViewById(R.id.spNomineeRelationship);
        spinnerNomineeRel.setLongClickable(false);
        spinnerGaurdianRel = mView.findViewById(R.id.spGuardianRelationship);
        spinnerGaurdianRel.setLongClickable(false);
        tvFirstName = mView.findViewById(R.id.tvFName);
        tvCustomerDob = mView.findViewById(R.id.tvCustomerDOB);
        tvCustomerMobile = mView.findViewById(R.id.tvCustomerMobile);
        tvGender = mView.findViewById(R.id.tvGender);
        tvUserAddress = mView.findViewById(R.id.tvUserAddress);

        etNomineeName = mView.findViewById(R.id.etNomineeName);     // nom name

        etNomineeDob = mView.findViewById(R.id.etNomineeDob);       //nom dob

        tvSpinnerNomineeHint = mView.findViewById(R.id.tvSpinnerNomineeHint);

        etNomineeAddress = mView.findViewById(R.id.etNomineeAddress);
        //nom add
        etNomineePin = mView.findViewById(R.id.etNomineePin);
        etNomineeCity = mView.findViewById(R.id.etNomineeCity);
        etNomineeState = mView.findViewById(R.id.etNomineeState);
        llNomineeAddressSelection =  mView.findViewById(R.id.llNomineeAddressSelection);
        // The address choice row starts hidden. updateUiWithProfileData or a tap on the
        // edit-address label reveals it through showEditAddressSection.
        llNomineeAddressSelection.setVisibility(View.GONE);

        etGuardianName = mView.findViewById(R.id.etGuardianName);
        etGuardianDob = mView.findViewById(R.id.etGuardianDob);
        tvSpinnerHintGuardian = mView.findViewById(R.id.tvSpinnerHintGuardian);

        btnSubmit = mView.findViewById(R.id.btnSubmit);

        tvNomineeRelError = mView.findViewById(R.id.tvNomineeError);
        tvGuaurdianRelError = mView.findViewById(R.id.tvGaurdianError);

        // radio group
        rgEditAddress = mView.findViewById(R.id.rgEditAddress);
        rbNewAddress = mView.findViewById(R.id.rbNewAddress);
        rbSameAsCustomer = mView.findViewById(R.id.rbSameAsCustomer);

        tvFirstName.setTypeface(typeface);
        tvCustomerMobile.setTypeface(typeface);
        tvGender.setTypeface(typeface);
        tvUserAddress.setTypeface(typeface);

        etNomineeName.setTypeface(typeface);
        Util.setInputLayouts(mView.findViewById(R.id.il_nominee_name), typeface);
        etNomineeDob.setTypeface(typeface);
        Util.setInputLayouts(mView.findViewById(R.id.il_nominee_dob), typeface);
        tvSpinnerNomineeHint.setTypeface(typeface);

        etNomineeAddress.setTypeface(typeface);
        Util.setInputLayouts(mView.findViewById(R.id.il_nominee_address), typeface);
        etNomineePin.setTypeface(typeface);
        Util.setInputLayouts(mView.findViewById(R.id.il_nominee_pin), typeface);
        etNomineeCity.setTypeface(typeface);
        Util.setInputLayouts(mView.findViewById(R.id.il_nominee_city), typeface);
        etNomineeState.setTypeface(typeface);
        Util.setInputLayouts(mView.findViewById(R.id.il_nominee_state), typeface);

        etGuardianName.setTypeface(typeface);
        Util.setInputLayouts(mView.findViewById(R.id.il_guardian_name), typeface);
        etGuardianDob.setTypeface(typeface);
        Util.setInputLayouts(mView.findViewById(R.id.il_guardian_dob), typeface);
        tvSpinnerHintGuardian.setTypeface(typeface);
        btnSubmit.setTypeface(typeface);

        tvNomineeRelError.setTypeface(typeface);
        tvGuaurdianRelError.setTypeface(typeface);

        rbNewAddress.setTypeface(typeface);
        rbSameAsCustomer.setTypeface(typeface);


        ((TextView) mView.findViewById(R.id.tvLabelCustName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelFName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelCustMobile)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelGender)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelAddress)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomAddress)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvNomEditAddress)).setTypeface(typeface);


        // The nominee date is never typed: it has no key listener, no touch focus and no
        // long-press menu. A tap therefore reaches onClick, which opens the date picker.
        etNomineeDob.setOnKeyListener(null);
        etNomineeDob.setFocusableInTouchMode(false);
        etNomineeDob.setOnClickListener(this);
        etNomineeDob.setLongClickable(false);


        // Same treatment as the nominee date, so the guardian date is also set only through its
        // picker.
        etGuardianDob.setOnKeyListener(null);
        etGuardianDob.setOnClickListener(this);
        etGuardianDob.setFocusableInTouchMode(false);
        etGuardianDob.setLongClickable(false);

        btnSubmit.setOnClickListener(this);

        tvSpinnerNomineeHint.setVisibility(View.GONE);
        // Nominee relationship labels. The same array is passed to updateUiWithProfileData so that
        // a stored relationship can be matched to a spinner index.
        String[] array = getResources().getStringArray(
                R.array.relationShipArray);
        ArrayAdapter<String> aSpinnerRelationShipNominee = new SpinnerAdapterRelation(getActivity(), array);
        aSpinnerRelationShipNominee.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNomineeRel.setAdapter(aSpinnerRelationShipNominee);
        spinnerNomineeRel.setOnItemSelectedListener(this);

        mView.findViewById(R.id.tvNomEditAddress).setOnClickListener(this);

        tvSpinnerHintGuardian.setVisibility(View.GONE);
        String[] arrayGuardianArrayList = getResources().getStringArray(
                R.array.gaurdianRelArray);
        ArrayAdapter<String> aSpinnerRelationGuardianShip = new SpinnerAdapterRelation(
                getActivity(), arrayGuardianArrayList);
        aSpinnerRelationGuardianShip
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGaurdianRel.setAdapter(aSpinnerRelationGuardianShip);
        spinnerGaurdianRel.setOnItemSelectedListener(this);

        // Guardian fields start hidden. They appear only when a nominee date, picked or prefilled,
        // makes the nominee a minor.
        mView.findViewById(R.id.llGuardianAddContainer).setVisibility(View.GONE);

        addTextChangeListener();

        rgEditAddress.setOnCheckedChangeListener(this);

        updateUiWithProfileData(array, arrayGuardianArrayList);

        ((ImageView)mView.findViewById(R.id.img_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        ((ImageView)mView.findViewById(R.id.img_dob)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        ((ImageView)mView.findViewById(R.id.img_address)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

    }

    /**
     * Non-cancellable dialog with two buttons. The confirming button dismisses the dialog and
     * finishes the host activity, leaving this flow; the other button only dismisses. Back presses
     * and outside taps are ignored, so the user must pick a button.
     */
    private void showPopup(){
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_cust_details);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button okBtn = dialog.findViewById(R.id.btn_dialog_update_yes);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        Button cancelBtn = dialog.findViewById(R.id.btn_dialog_update_no);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the read-only customer section and the nominee and guardian fields from
     * customerDetails, and does nothing when it is null. The nominee address fields are first
     * locked against touch focus; only resetNomineeAddress unlocks them.
     */
    private void updateUiWithProfileData(String[] nomineeArray, String[] guardianArray) {
        if (customerDetails != null) {
            etNomineeAddress.setFocusableInTouchMode(false);
            etNomineePin.setFocusableInTouchMode(false);
            etNomineeCity.setFocusableInTouchMode(false);
            etNomineeState.setFocusableInTouchMode(false);

            
            // Full name, mobile number and gender show empty text when the profile value fails
            // Util.isValidData.
            tvFirstName.setText(Util.isValidData(getCustomerFullName()) ? getCustomerFullName() : "");

            tvCustomerMobile.setText(Util.isValidData(customerDetails.getMobileNumber()) ? customerDetails.getMobileNumber() : "");
            tvGender.setText(Util.isValidData(customerDetails.getSex()) ? customerDetails.getSex() : "");

            // show date hide icon
            mView.<ImageView>findViewById(R.id.img_dob).setVisibility(View.GONE);
            // The date-of-birth edit icon is shown only when the profile carries a date of birth.
            if (Util.isValidData(customerDetails.getDob())) {
                mView.<ImageView>findViewById(R.id.img_dob).setVisibility(View.VISIBLE);
            }

            // Profile dates arrive as yyyy-MM-dd and are shown as dd-MM-yyyy; for example,
            // 1990-03-15 becomes 15-03-1990. Text that fails to parse is logged, and the field is
            // left as it was.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            if (customerDetails.getDob() != null) {
                try {
                    Date date = formatter.parse(customerDetails.getDob());
                    SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                    tvCustomerDob.setText(Util.isValidData(customerDetails.getDob()) ? newFormat.format(date) : "");

                } catch (ParseException e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                }
            }

            // Builds a two-line display address. Trimmed street lines are joined by spaces, a line
            // break comes before the city when a street part exists, and state, country and PIN
            // are appended with spaces. For example, lines "12 Main St" and "Block A", city
            // "Town", state "ST" and zip "123456" give "12 Main St Block A" and then "Town ST
            // 123456" on the next line.
            String address = "";
            if (Util.isValidData(customerDetails.getAddress().getLine1()))
                address = customerDetails.getAddress().getLine1().trim();
            if (Util.isValidData(customerDetails.getAddress().getLine2()))
                address = address + " " + customerDetails.getAddress().getLine2().trim();
            if (Util.isValidData(customerDetails.getAddress().getLine3()))
                address = address + " " + customerDetails.getAddress().getLine3().trim();
            if (Util.isValidData(customerDetails.getAddress().getLine4()))
                address = address + " " + customerDetails.getAddress().getLine4().trim();

            if (Util.isValidData(customerDetails.getAddress().getCity())) {

                if (Util.isValidString(address)) {
                    address = address + "\n" + customerDetails.getAddress().getCity();

                } else {
                    address = customerDetails.getAddress().getCity();
                }
            }
            if (Util.isValidData(customerDetails.getAddress().getState()))
                address = address + " " + customerDetails.getAddress().getState();
            if (Util.isValidData(customerDetails.getAddress().getCountry()))
                address = address + " " + customerDetails.getAddress().getCountry();

            if (Util.isValidData(customerDetails.getAddress().getZip()))
                address = address + " " + customerDetails.getAddress().getZip();

            tvUserAddress.setText(address);
            // update only if present else keep disabled and  get from Edit text View
            if (customerDetails.getNominee() != null) {
                // Margins of the address choice row depend on whether the stored nominee address
                // is complete.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) llNomineeAddressSelection.getLayoutParams();

                // With a valid stored address, rlEditAddress is shown and the choice row stays
                // hidden with zero margins. Otherwise rlEditAddress is hidden, the margins come
                // from two dimension resources, and showEditAddressSection checks rbNewAddress.
                if (customerDetails.getNominee().hasValidAddress()) {
                    // hide choice and show address by default
                    mView.findViewById(R.id.rlEditAddress).setVisibility(View.VISIBLE);
                    llNomineeAddressSelection.setVisibility(View.GONE);

                    param.setMargins(0,0,0,0);
                    llNomineeAddressSelection.setLayoutParams(param);
                } else {
                    // show adjusted selection to show address
                    // change view margins
                    mView.findViewById(R.id.rlEditAddress).setVisibility(View.GONE);

                    param.setMargins(0,(int)getActivity().getResources().getDimension(R.dimen.spinner_margin_top),0,(int)getActivity().getResources().getDimension(R.dimen.progress_bar_height));
                    llNomineeAddressSelection.setLayoutParams(param);
                    // make checked by default
                    showEditAddressSection(true);
                }

                if (Util.isValidData(customerDetails.getNominee().getNomineeName())) {
                    etNomineeName.setText(customerDetails.getNominee().getNomineeName());
                }
                // A stored nominee date is parsed with dateFormat to set the minor flag and
                // guardian visibility, just as the nominee picker listener does. Unparseable text
                // leaves isMinorEnabled unchanged, and isMinor is set from it.
                if (Util.isValidData(customerDetails.getNominee().getNomineedateOfBirth())) {
                    etNomineeDob.setText(customerDetails.getNominee().getNomineedateOfBirth());

                    try {
                        isMinorEnabled = Util.isMinor(new SimpleDateFormat(dateFormat)
                                .parse(etNomineeDob.getText().toString().trim()));
                    } catch (ParseException e) {
                        LogUtils.debugLog(TAG, e.getMessage());
                    }
                    // show minor if minor
                    mView.findViewById(R.id.llGuardianAddContainer).setVisibility(
                            isMinorEnabled ? View.VISIBLE :  View.GONE);
                    isMinor = String.valueOf(isMinorEnabled);
                }
                // Selects the spinner row whose label matches the stored relationship, ignoring
                // case. With no match the spinner keeps its current row.
                if (Util.isValidData(customerDetails.getNominee().getNomineeRelationship())) {
                    setNomineeRelationship(nomineeArray, customerDetails.getNominee().getNomineeRelationship());
                }

                // These fills run after any reset triggered by showEditAddressSection above.
                // Stored nominee address parts therefore survive the clearing done by
                // onCheckedChanged, so this block must stay after that call.
                if (Util.isValidData(customerDetails.getNominee().getNomineeAddress1())) {
                    etNomineeAddress.setText(customerDetails.getNominee().getNomineeAddress1());
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeZip())) {
                    etNomineePin.setText(customerDetails.getNominee().getNomineeZip());
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeCity())) {
                    etNomineeCity.setText(customerDetails.getNominee().getNomineeCity());
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeState())) {
                    etNomineeState.setText(customerDetails.getNominee().getNomineeState());
                }
            }

            // Only the guardian's name and relationship are prefilled. The guardian date of birth
            // is set only through its picker.
            if (customerDetails.getGuardian() != null) {
                if (Util.isValidString(customerDetails.getGuardian().getGuardianName())) {
                    etGuardianName.setText(customerDetails.getGuardian().getGuardianName());
                }
               if (Util.isValidString(customerDetails.getGuardian().getGuardianRelationship())) {
                    setGuardianRelationship(guardianArray, customerDetails.getGuardian().getGuardianRelationship());
                }
            }

            mView.findViewById(R.id.parentCardView).setFocusable(true);

        }
    }


    /**
     * A false argument does nothing. True reveals the address choice row and checks rbNewAddress,
     * which through onCheckedChanged clears and unlocks the nominee address fields.
     */
    private void showEditAddressSection(boolean checked) {
        if (checked) {
            llNomineeAddressSelection.setVisibility(View.VISIBLE);
            rbNewAddress.setChecked(true);
        }
    }

    /**
     * Scans the whole array and selects every case-insensitive match, so with duplicate labels the
     * last match wins.
     */
    private void setNomineeRelationship(String[] array, String nomineeRelationship) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equalsIgnoreCase(nomineeRelationship)) {
                spinnerNomineeRel.setSelection(i);
            }
        }
    }

    /**
     * Uses the same matching as setNomineeRelationship, against the guardian labels.
     */
    private void setGuardianRelationship(String[] array, String guardianRelationship) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equalsIgnoreCase(guardianRelationship)) {
                spinnerGaurdianRel.setSelection(i);
            }
        }
    }

    /**
     * Joins the trimmed first, middle and last names with single spaces, skipping empty parts; for
     * example, first "ab" and last "cd" with no middle name give "ab cd". It is used for display
     * and for the identical-name checks, which strip spaces before comparing.
     */
    private String getCustomerFullName() {
        String fName = "";
        fName = Util.isValidData(customerDetails.getName().getFirstName()) ? customerDetails.getName().getFirstName().trim() : "";
        fName = Util.isValidData(customerDetails.getName().getMidName()) ? fName + " " + customerDetails.getName().getMidName().trim() : fName;
        fName = Util.isValidData(customerDetails.getName().getLastName()) ? fName +  " " + customerDetails.getName().getLastName().trim() : fName;

        return fName;
    }

    private void skipToNextFragment() {

        Bundle bundle = new Bundle();
        bundle.putString("amount", "" + totalAmount);
        bundle.putString("custMsisdn", customerMoible);
        bundle.putString("purposeCode", purposeCode);

        bundle.putString("purposeRefNumber", insuranceId);
        bundle.putString("amount", amount);

        mProfileValidationCallback.onProfileUpdateSuccess(bundle);
    }

    /**
     * Each watcher keeps its field so that afterTextChanged can route to that field's validator.
     * The guardian watchers pass the current isMinor, so guardian errors appear live only for a
     * minor nominee.
     */
    private void addTextChangeListener() {
        etNomineeName.addTextChangedListener(new GenericTextWatcher(etNomineeName));
        etNomineeDob.addTextChangedListener(new GenericTextWatcher(etNomineeDob));
        etNomineeAddress.addTextChangedListener(new GenericTextWatcher(etNomineeAddress));
        etNomineePin.addTextChangedListener(new GenericTextWatcher(etNomineePin));
        etNomineeCity.addTextChangedListener(new GenericTextWatcher(etNomineeCity));
        etNomineeState.addTextChangedListener(new GenericTextWatcher(etNomineeState));

        etGuardianName.addTextChangedListener(new GenericTextWatcher(etGuardianName));
        etGuardianDob.addTextChangedListener(new GenericTextWatcher(etGuardianDob));
    }

    /**
     * Routes afterTextChanged to one validator chosen by the watched view's id. A field with no
     * branch here gets no live validation.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (view.getId() == R.id.etNomineeName) {
                validateNomineeName();
            } else
            if (view.getId() == R.id.etNomineeDob) {
                validateNomineeDOB();
            }
            else
            if (view.getId() == R.id.etNomineeAddress) {
                validateNomineeAddress(null);
            } else
            if (view.getId() == R.id.etNomineePin) {
                validatePinCode();
            } else
            if (view.getId() == R.id.etNomineeCity) {
                validateCity();
            } else
            if (view.getId() == R.id.etNomineeState) {
                validateState();

            }else
            if (view.getId() == R.id.etGuardianName) {
                validateGuardianName(isMinor);
            } else
            if (view.getId() == R.id.etGuardianDob) {
                validateGuardianDOB(isMinor);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes any open soft keyboard right after the view hierarchy exists.
        Util.hideSoftKeyPad(getActivity());
    }

    // validations process
    private boolean validateFormData() {
        // Runs the validators in screen order and stops at the first failure. Only that field
        // shows a new error and takes focus; later fields keep whatever error state they already
        // had.
        if (!validateNomineeName()) {
            return false;
        }
        if (!validateNomineeDOB()) {
            return false;
        }
        if (!validateNomineeRelationShip()) {
            return false;
        }
        if (!validateNomineeAddress(isMinor)) {
            return false;
        }
        if (!validatePinCode()) {
            return false;
        }
        if (!validateCity()) {
            return false;
        }
        if (!validateState()) {
            return false;
        }
        if (!validateGuardianName(isMinor)) {
            return false;
        }
        if (!validateGuardianDOB(isMinor)) {
            return false;
        }
        if (!validateGuardianRelationship()) {
            return false;
        }
        return true;
    }

    /**
     * Checks in this order: non-empty, Util.isValidName, Util.vowelCharacterCheck,
     * Util.isValidNameLength, then that the name differs from the stored "retname" preference and
     * from the customer's full name. The identity checks remove spaces and ignore case, so "ab cd"
     * matches "ABCD". Each failure sets the layout error and requests focus; success clears the
     * error.
     */
    private boolean validateNomineeName() {
        TextInputLayout changePasswordLayout = mView.findViewById(R.id.il_nominee_name);
        if (!Util.isValidString(etNomineeName.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(
                    R.string.message_error_empty_nominee_name));
            requestFocus(changePasswordLayout);
            return false;
        } else if (!Util.isValidName(etNomineeName.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(
                    R.string.message_error_valid_nominee_name));
            requestFocus(changePasswordLayout);
            return false;
        } else if (!Util.vowelCharacterCheck(etNomineeName.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(
                    R.string.message_error_valid_nominee_name));
            requestFocus(changePasswordLayout);
            return false;
        } else if (!Util.isValidNameLength(etNomineeName.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(
                    R.string.message_error_valid_name_length));
            requestFocus(changePasswordLayout);
            return false;
        } else if (etNomineeName.getText().toString().replaceAll(" ", "").equalsIgnoreCase(APBSharedPrefrenceUtil.getString("retname", "").replaceAll(" ", ""))) {
            changePasswordLayout.setError(getResources().getString(
                    R.string.message_error_identical_nominee_retailer_name));
            requestFocus(changePasswordLayout);
            return false;
        } else {
            String customerName = "";
            if (customerDetails.getName() != null) {
                customerName = getCustomerFullName().replaceAll(" ", "");
            }
            if (Util.isValidString(customerName) && etNomineeName.getText().toString().replaceAll(" ", "")
                    .toUpperCase().equalsIgnoreCase(customerName)) {
                changePasswordLayout.setError(getResources().getString(
                        R.string.message_error_identical_nominee_customer_name));
                requestFocus(changePasswordLayout);
                return false;
            }
        }
        changePasswordLayout.setError(null);
        return true;
    }

    /**
     * Checks presence only. The nominee's age affects only whether the guardian fields are
     * required.
     */
    private boolean validateNomineeDOB() {
        TextInputLayout changePasswordLayout = mView.findViewById(R.id.il_nominee_dob);
        if (!Util.isValidString(etNomineeDob.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(
                    R.string.message_error_empty_nominee_dob));
            requestFocus(changePasswordLayout);
            return false;
        }
        changePasswordLayout.setError(null);
        return true;
    }

    /**
     * Fails when Util.isValidRelationShip rejects the selected label. The message goes to
     * tvNomineeRelError below the spinner, and focus moves to the spinner.
     */
    private boolean validateNomineeRelationShip() {
        String relationship = spinnerNomineeRel.getSelectedItem().toString().trim();

        if (!Util.isValidRelationShip(relationship)) {
            tvNomineeRelError.setText(getResources().getString(
                    R.string.message_error_valid_nominee_relation));
            tvNomineeRelError.setVisibility(View.VISIBLE);
            requestFocus(spinnerNomineeRel);
            return false;
        }
        tvNomineeRelError.setText(null);
        tvNomineeRelError.setVisibility(View.GONE);
        return true;
    }

    /**
     * Checks presence only, since the nominee address is free text.
     */
    private boolean validateNomineeAddress(String minorFlag) {
        TextInputLayout changePasswordLayout = mView.findViewById(R.id.il_nominee_address);
        if (!Util.isValidString(etNomineeAddress.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(
                    R.string.message_error_empty_nominee_address));
            requestFocus(changePasswordLayout);
            return false;
        }
        changePasswordLayout.setError(null);
        return true;
    }

    /**
     * Requires a non-empty PIN and then passes it to Util.isValidFieldLength with 6. A length
     * failure is reported through Util.setInputLayoutError instead of setError directly.
     */
    private boolean validatePinCode() {
        TextInputLayout changePasswordLayout = mView.findViewById(R.id.il_nominee_pin);
        if (!Util.isValidString(etNomineePin.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(R.string.message_error_empty_nominee_pin));
            requestFocus(changePasswordLayout);
            return false;
        } else if (!Util.isValidFieldLength(etNomineePin.getText().toString().trim(), 6)) {
            Util.setInputLayoutError(changePasswordLayout, getResources().getString(R.string.message_error_valid_nominee_pin));
            requestFocus(changePasswordLayout);
            return false;
        }
        changePasswordLayout.setError(null);
        return true;
    }

    /**
     * The city must be non-empty and pass the same Util.isValidName rule used for person names.
     */
    private boolean validateCity() {
        TextInputLayout changePasswordLayout = mView.findViewById(R.id.il_nominee_city);
        if (!Util.isValidString(etNomineeCity.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(R.string.message_error_empty_nominee_city));
            requestFocus(changePasswordLayout);
            return false;
        } else if (!Util.isValidName(etNomineeCity.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(R.string.message_error_valid_nominee_city));
            requestFocus(changePasswordLayout);
            return false;
        }
        changePasswordLayout.setError(null);
        return true;
    }

    /**
     * After the presence check, the state is validated with its own Util.isValidStateName rule.
     */
    private boolean validateState() {
        TextInputLayout changePasswordLayout = mView.findViewById(R.id.il_nominee_state);
        if (!Util.isValidString(etNomineeState.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(R.string.message_error_empty_nominee_state));
            requestFocus(changePasswordLayout);
            return false;
        } else if (!Util.isValidStateName(etNomineeState.getText().toString().trim())) {
            changePasswordLayout.setError(getResources().getString(R.string.message_error_valid_nominee_state));
            requestFocus(changePasswordLayout);
            return false;
        }
        changePasswordLayout.setError(null);
        return true;
    }

    // guardian details

    // input content like name they cant enter same name of nominee or customer
    private boolean validateGuardianName(String minorFlag) {
        // All checks are skipped and the error cleared unless minorFlag equals "true", ignoring
        // case. For a minor nominee the name must be present and pass Util.isValidName. With
        // spaces removed and case ignored, it must also differ from the customer's full name, the
        // nominee name and the stored "retname" value.
        TextInputLayout changePasswordLayout = mView.findViewById(R.id.il_guardian_name);

        if (Util.isValidString(minorFlag) && minorFlag.equalsIgnoreCase("true")) {
            if (!Util.isValidString(etGuardianName.getText().toString().trim())) {

                changePasswordLayout.setError(getResources().getString(
                        R.string.message_error_empty_guardian_name));
                requestFocus(changePasswordLayout);
                return false;

            } else if (!Util.isValidName(etGuardianName.getText().toString().trim())) {
                changePasswordLayout.setError(getResources().getString(
                        R.string.message_error_valid_guardian_name));
                requestFocus(changePasswordLayout);
                return false;
            }else if (getCustomerFullName().replaceAll(" ", "").replaceAll(" ", "").equalsIgnoreCase(etGuardianName.getText().toString().replaceAll(" ", ""))) {
                changePasswordLayout.setError(getResources().getString(
                        R.string.message_error_identical_guardian_customer_name));
                requestFocus(changePasswordLayout);
                return false;
            } else if (etGuardianName.getText().toString().replaceAll(" ", "").equalsIgnoreCase(etNomineeName.getText().toString().replaceAll(" ", ""))) {
                changePasswordLayout.setError(getResources().getString(
                        R.string.message_error_identical_guardian_nominee_name));
                requestFocus(changePasswordLayout);
                return false;
            } else if (etGuardianName.getText().toString().replaceAll(" ", "").equalsIgnoreCase(APBSharedPrefrenceUtil.getString("retname", "").replaceAll(" ", ""))){
                changePasswordLayout.setError(getResources().getString(
                        R.string.message_error_identical_guardian_retailer_name));
                requestFocus(changePasswordLayout);
                return false;
            }
        }
        changePasswordLayout.setError(null);
        return true;

    }

    /**
     * Reads isMinor directly instead of taking a flag. Outside the minor case, any earlier
     * relationship error is hidden and the check passes.
     */
    private boolean validateGuardianRelationship() {
        if (Util.isValidString(isMinor) && isMinor.equalsIgnoreCase("true")) {
            String relationship = spinnerGaurdianRel.getSelectedItem().toString().trim();
            if (!Util.isValidRelationShip(relationship)) {
                tvGuaurdianRelError.setText(getResources()
                        .getString(R.string.message_error_valid_guardian_relation));
                tvGuaurdianRelError.setVisibility(View.VISIBLE);
                requestFocus(spinnerGaurdianRel);
                return false;
            } else {
                tvGuaurdianRelError.setText(null);
                tvGuaurdianRelError.setVisibility(View.GONE);
            }
        } else {
            tvGuaurdianRelError.setText(null);
            tvGuaurdianRelError.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * For a minor nominee, the guardian date must be present and, parsed with dateFormat, must be
     * a date Util.isMinor rejects, so the guardian is not a minor. For an adult nominee the error
     * is simply cleared.
     */
    private boolean validateGuardianDOB(String minorFlag) {
        TextInputLayout changePasswordLayout = mView.findViewById(R.id.il_guardian_dob);

        if (Util.isValidString(minorFlag) && minorFlag.equalsIgnoreCase("true")) {
            try {
                if (!Util.isValidString(etGuardianDob.getText().toString().trim())) {
                    changePasswordLayout.setError(getResources().getString(
                            R.string.message_error_empty_guardian_dob));
                    requestFocus(changePasswordLayout);
                    return false;
                } else if (Util.isMinor(new SimpleDateFormat(dateFormat)
                        .parse(etGuardianDob.getText().toString().trim()))) {
                    changePasswordLayout.setError(getResources().getString(
                            R.string.message_error_empty_guardian_minor));
                    requestFocus(changePasswordLayout);
                    return false;
                }
            } catch (ParseException e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }
        }
        changePasswordLayout.setError(null);
        return true;
    }

    /**
     * The Submit button's only entry point. The request is built and sent only when every
     * validator passes.
     */
    private void validateUserInputs() {
        if (validateFormData()) {
            callUserProfileUpdateApi();
        }
    }

    // api call
    private void callUserProfileUpdateApi() {
        // Copies the trimmed form values into a ProfileUpdateRequestDto, shows the loading dialog
        // and submits an UpdateProfileTask. onCustomerDataUpdated dismisses that dialog when an
        // UpdateCustomerEvent arrives.
        Util.hideSoftKeyPad(getActivity());

        ProfileUpdateRequestDto requestDto = null;

        String nomineeName = etNomineeName.getText().toString().trim();
        String nomineeDOB = etNomineeDob.getText().toString().trim();
        String text = spinnerNomineeRel.getSelectedItem().toString();
        // A spinner still on its "select" label, compared ignoring case, is sent as an empty
        // relationship.
        String nomineeRel = text.equalsIgnoreCase("select") ? ""
                : spinnerNomineeRel.getSelectedItem().toString();
        String nomineeAddress = etNomineeAddress.getText().toString().trim();
        String nomineeCity = etNomineeCity.getText().toString().trim();
        String nomineeState = etNomineeState.getText().toString().trim();
        String nomineePin = etNomineePin.getText().toString().trim();

        // get guardian data
        String guardianName = etGuardianName.getText().toString().trim();
        String guardianDOB = etGuardianDob.getText().toString().trim();

        String guardianRel = "";
        if (!spinnerGaurdianRel.getSelectedItem().toString()
                .equalsIgnoreCase("select")) {
            guardianRel = spinnerGaurdianRel.getSelectedItem().toString();
        }

        ProfileUpdateRequestDto.CustomerDetailsBean.NomineeBean nomineeBean
                = new ProfileUpdateRequestDto.CustomerDetailsBean.NomineeBean();
        nomineeBean.setNomineeName(nomineeName);
        // Dates are shown in date_format_2 but sent in date_format_8. The text is parsed to a
        // timestamp with the display pattern, then reformatted with the request pattern.
        nomineeBean.setNomineedateOfBirth(Util.getDate(Resource.toString(R.string.date_format_8),
                Util.getTimeStamp(nomineeDOB, new SimpleDateFormat(Resource.toString(R.string.date_format_2)))
        ));
        nomineeBean.setNomineeRelationship(nomineeRel);
        nomineeBean.setNomineeAddress1(nomineeAddress);
        nomineeBean.setNomineeCity(nomineeCity);
        nomineeBean.setNomineeState(nomineeState);
        nomineeBean.setNomineeZip(nomineePin);

        ProfileUpdateRequestDto.CustomerDetailsBean.GuardianBean guardianBean
                = new ProfileUpdateRequestDto.CustomerDetailsBean.GuardianBean();
        guardianBean.setGuardianName(guardianName);
        guardianBean.setGuardianDob(Util.getDate(Resource.toString(R.string.date_format_8),
                Util.getTimeStamp(guardianDOB, new SimpleDateFormat(Resource.toString(R.string.date_format_2)))
        ));
        guardianBean.setGuardianRelationship(guardianRel);

        ProfileUpdateRequestDto.InsuranceDetailsBean insuranceDetailsBean = new ProfileUpdateRequestDto.InsuranceDetailsBean();
        insuranceDetailsBean.setInsuranceId(insuranceId);
        insuranceDetailsBean.setPurposeCode(purposeCode);

        ProfileUpdateRequestDto.CustomerDetailsBean customerDetailsBean = new ProfileUpdateRequestDto.CustomerDetailsBean();
        customerDetailsBean.setNominee(nomineeBean);
        // The guardian block is always built but attached only when the nominee is a minor.
        // Guardian text typed earlier is therefore not sent once the nominee counts as an adult.
        if (Util.isValidString(isMinor) && isMinor.equalsIgnoreCase("true")) {
            customerDetailsBean.setGuardian(guardianBean);
        }

        requestDto = new ProfileUpdateRequestDto();
        requestDto.setCustomerDetails(customerDetailsBean);
        requestDto.setInsuranceDetails(insuranceDetailsBean);

        DialogUtil.showLoadingDialog(getContext());
        // The task goes to ThreadUtils.getSingleThreadedExecutor() instead of running on the
        // calling thread. Its second argument is passed through as given.
        ThreadUtils.getSingleThreadedExecutor().submit(new UpdateProfileTask(requestDto, 100));
    }

    /**
     * Date fields open a picker seeded from their current text, and Submit runs validation. The
     * edit-address label reveals the address choice and then hides itself, so it cannot be tapped
     * a second time.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.etNomineeDob) {
            datePicker(etNomineeDob, etNomineeDob.getText().toString().trim());
        } else if (view.getId() == R.id.etGuardianDob) {
            datePicker(etGuardianDob, etGuardianDob.getText().toString().trim());
        } else if (view.getId() == R.id.btnSubmit) {
            validateUserInputs();
        }else if (view.getId() == R.id.tvNomEditAddress){
            showEditAddressSection(true);
            mView.findViewById(R.id.tvNomEditAddress).setVisibility(View.GONE);
        }
    }

    /**
     * Seeds the dialog from the field's text parsed with dateFormat, or from today when the text
     * is empty or fails to parse. The nominee picker allows dates from the MIN_YEAR_RANGE bound up
     * to one second before now. An empty guardian field opens on the date derived from
     * MIN_USER_AGE instead of today, while a filled one opens on its own date; both guardian cases
     * cap at one second before now.
     */
    private void datePicker(EditText editText, String text) {
        DatePickerDialog picker = null;
        Calendar calendar;
        // Both bounds come from Util.getDate applied to the current time and a resource value.
        // cal2 supplies the empty-guardian default date, and cal supplies the nominee minimum.
        long currentTimeStamp = Util.getDate(System.currentTimeMillis(), MIN_USER_AGE);
        long currentTimeStampMinus99Years = Util.getDate(System.currentTimeMillis(), MIN_YEAR_RANGE);
        Calendar cal2 = Util.getCalendar(currentTimeStamp);
        Calendar cal = Util.getCalendar(currentTimeStampMinus99Years);
        Date newDate;

        int day = cal2.get(Calendar.DAY_OF_MONTH);
        int month = cal2.get(Calendar.MONTH);
        int year = cal2.get(Calendar.YEAR);
        if (text == null || text.isEmpty()) {
            calendar = Calendar.getInstance();

        } else {
            try {
                newDate = Util.getFromDate(text, dateFormat);
                calendar = Calendar.getInstance();
                calendar.setTime(newDate);
            } catch (NullPointerException npe) {
                calendar = Calendar.getInstance();
                LogUtils.debugLog(TAG, npe.getMessage());
            } catch (Exception e) {
                calendar = Calendar.getInstance();
                LogUtils.debugLog(TAG, e.getMessage());
            }
        }

        // View equality here is identity, which picks the listener that writes the chosen date
        // back to the matching field.
        if (editText.equals(etNomineeDob)) {
            picker = new DatePickerDialog(getActivity(),
                    nomineeDobPickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            picker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            DatePicker datePickerElement = picker.getDatePicker();
            datePickerElement.setMinDate(cal.getTimeInMillis());
            datePickerElement.setMaxDate(System.currentTimeMillis() - 1000);


        } else if (editText.equals(etGuardianDob) && !Util.isValidString(text)) {
            picker = new DatePickerDialog(getActivity(),
                    gaurdianDobPickerListener, year, month, day);
            picker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        } else if (editText.equals(etGuardianDob) && Util.isValidString(text)) {
            picker = new DatePickerDialog(getActivity(),
                    gaurdianDobPickerListener, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            picker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        }

        picker.setTitle("Select DOB");
        picker.show();
    }

    /**
     * Both spinners report here. A selection shows that spinner's floating hint in green and
     * clears its error text, so a corrected relationship removes the message set by validation.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getId() == R.id.spNomineeRelationship) {
                spinnerNomineeRel.setSelection(i);
                tvSpinnerNomineeHint.setHintTextColor(getActivity().getResources().getColor(R.color.text_hint_green));
                tvSpinnerNomineeHint.setVisibility(View.VISIBLE);
                tvNomineeRelError.setText("");
                tvNomineeRelError.setVisibility(View.GONE);

        } else if (adapterView.getId() == R.id.spGuardianRelationship) {
                spinnerGaurdianRel.setSelection(i);
                tvSpinnerHintGuardian.setHintTextColor(getActivity().getResources().getColor(R.color.text_hint_green));
                tvSpinnerHintGuardian.setVisibility(View.VISIBLE);
                tvGuaurdianRelError.setText("");
                tvGuaurdianRelError.setVisibility(View.GONE);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * If the view accepts focus, the soft input mode switches to always visible. If it refuses,
     * the keyboard state is left as it was.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Handles the profile update result. Code 0 with customer details builds the next-step bundle
     * and passes it to the host callback. Code 0 without details, and any other code, show the
     * error dialog for error code "INS_ERR_102"; otherwise a toast shows the server message, or
     * the server_error string when the message is null or empty. A null response only dismisses
     * the loading dialog.
     */
    @Subscribe
    public void onCustomerDataUpdated(UpdateCustomerEvent event) {
        // Dismissed first so that the loading dialog closes whatever the outcome.
        DialogUtil.dismissLoadingDialog();
        UpdateCustomerResponse response = event.getResponse();
        Bundle bundle ;

        if (response != null) {

            if (response.getCode() == 0) {
                if(response.getResponseDTO().getData().getCustomerDetails() !=null) {
                    bundle = new Bundle();
                    bundle.putString("custMsisdn",customerMoible);
                    bundle.putString("purposeCode", purposeCode);
                    bundle.putString("purposeRefNumber", insuranceId);
                    bundle.putString("amount", amount);
                    bundle.putParcelable("customer_details", response.getResponseDTO().getData()
                            .getCustomerDetails());
                    bundle.putParcelable("insurance_details", response.getResponseDTO()
                            .getData().getInsuranceDetails());
                    // The enquiry duration configs are added only when the response carries an app
                    // config, so a receiver must treat those two keys as optional.
                    if(response.getResponseDTO().getData().getAppConfig() != null){
                        bundle.putSerializable("insurance_enquiry_config",
                                response.getResponseDTO().getData().getAppConfig().getInsuranceEnquiryDurations());
                        bundle.putSerializable("payment_enquiry_config",
                                response.getResponseDTO().getData().getAppConfig().getPaymentEnquiryDurations());
                    }

                    mProfileValidationCallback.onProfileUpdateSuccess(bundle);
                }else{
                    if (response.getErrorCode().equalsIgnoreCase("INS_ERR_102")) {
                        showErrorDialog(response.getMessageText(), false);
                    }else {
                        Util.showToastS(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getResources().getString(R.string.server_error));
                    }
                }
            }else if (response.getErrorCode().equalsIgnoreCase("INS_ERR_102")) {
                showErrorDialog(response.getMessageText(), false);
            }else {
                Util.showToastS(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getResources().getString(R.string.server_error));
            }
        }
    }

    /**
     * this function is called when all fields are filled with valid data
     * and the network task is done.
     */
    interface ProfileUpdateCallback {
        /**
         * Receives the bundle built in onCustomerDataUpdated. Its keys are custMsisdn,
         * purposeCode, purposeRefNumber, amount, customer_details and insurance_details, plus
         * insurance_enquiry_config and payment_enquiry_config when present.
         */
        public void onProfileUpdateSuccess(Bundle bundle);
    }

    /**
     * Reuses the balance error layout. The message is rendered from HTML, and the Home button
     * dismisses the dialog and finishes the host activity. btnLoadCash appears, as a plain dismiss
     * with Home recoloured, only when isBackPressed is true; both callers here pass false, leaving
     * only Home.
     */
    public void showErrorDialog(String message, boolean isBackPressed) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_bal_error);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        Button btnLoadCash = (Button) dialog.findViewById(R.id.btnLoadCash);
        Button btnHome = (Button) dialog.findViewById(R.id.btnHome);
        btnLoadCash.setVisibility(View.GONE);

        if (Util.isValidString(message)) {
            tvMessage.setText(Html.fromHtml(message));
        }

        if (isBackPressed) {
            btnLoadCash.setVisibility(View.VISIBLE);
            btnHome.setBackgroundColor(getResources().getColor(
                    R.color.primary_color));
        } else {
            btnLoadCash.setVisibility(View.GONE);
        }

        btnLoadCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        dialog.show();

    }
}
