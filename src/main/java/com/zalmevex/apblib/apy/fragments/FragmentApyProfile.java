/*
 * Collects and checks the subscriber's profile details for an APY enrolment form: title, marital
 * status and spouse, nominee relation, name and date of birth, guardian details for a minor
 * nominee, and three yes/no answers. onAttach takes the result callback from the parent fragment,
 * or else from the host activity. onViewCreated binds the views and pre-fills them from the
 * fragment arguments. Spinner selections are stored as positions, where -1 means nothing chosen.
 * On submit the validators run in order and the entered names go to a server-side name check over
 * the event bus. Only when that check reports no flagged names is the request DTO built and passed
 * to the callback.
 */
package com.zalmevex.apblib.apy.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.dto.ApyAddressDto;
import com.zalmevex.apblib.apy.dto.ApyConsentDto;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyJunkNameRequestDto;
import com.zalmevex.apblib.apy.dto.ApyJunkNameValidationResponseDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.response.ApyJunkNameValidationResponse;
import com.zalmevex.apblib.apy.task.ApyJunkNameCheckTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * <p>
 * Use the {@link FragmentApyProfile#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentApyProfile extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Log tag, used only when a date string cannot be turned into a Calendar or Date.
     */
    private String TAG = "FragmentApyProfile";

    /**
     * Assigned in onAttach, which throws if no suitable receiver exists, so it is set before any
     * view code runs. saveProfileData hands the finished request to it, and this fragment never
     * sends the request itself.
     */
    private ApyProfileFilledCallback mProfileValidationCallback;
    private View mView;
    private Button proceedButton;
    private TextInputLayout spouseNameTil;
    private EditText spouseNameEt;
    private TextInputLayout nomineeNameTil;
    private EditText nomineeNameEt;
    private TextInputLayout nomineeDobTil;
    private EditText nomineeDobEt;
    private EditText guardianDobEt;
    private TextInputLayout guardianDobTil;
    private TextInputLayout guardianNameTil;
    private EditText guardianNameEt;
    private SpinnerView mMaritalStatusSpinner;
    private TextView accountNoView;
    private TextView applicantNameView;
    private TextView applicantAgeView;
    private RadioGroup otherSocialSchemeRg;
    private RadioGroup incomeTaxRg;
    private RadioGroup fatCaRg;
    private ArrayAdapter<Constants.MARITAL_STATUS> maritalStatusAdapter;
    private SpinnerView mNomineeRelationshipSpinner;
    private ArrayAdapter<String> nomineeRelationAdapter;
    private LinearLayout fatcaContaier;
    private TextView fatcaInfo;
    private ScrollView scrollView;
    private SpinnerView titleSpinnerView;
    private ArrayAdapter<String> titleSpinnerAdapter;

    /**
     * Both are read from the arguments in setData. If the required arguments are missing, setData
     * returns early and both stay null.
     */
    private String customerMobileNo;
    /**
     * Customer record behind the pre-filled fields, the title list, the relation list and the
     * per-relation stored names. Several validators and saveProfileData read it.
     */
    private ApyCustomerValidateResponseDto.Data mCustomerData;

    /**
     * Caller codes for openDatePicker. They choose the starting date and the latest date allowed
     * in the picker.
     */
    private static final int NOMINEE_DATE_SOURCE = 1;
    private static final int GUARDIAN_DATE_SOURCE = 2;

    /**
     * One pattern is used both to format picked dates and to parse dates back out of the DOB
     * fields and the customer record. Text placed in those fields must therefore follow this
     * pattern, or parsing and the minor checks will not see a valid date.
     */
    private String dateFormat = Resource.toString(R.string.date_format_2);
    /**
     * Spinner positions, where -1 means no choice yet. onItemSelected updates them, and the
     * is...Selected checks reject -1 before any code calls getItemAtPosition with them.
     */
    private int selectedMaritalIndex = -1;
    private int selectedNomineeRelationIndex = -1;
    /**
     * True when the nominee's date of birth makes them a minor. It shows or hides the guardian
     * fields, switches on guardian validation, and decides whether guardian data goes into the
     * request. setData and the nominee date listener set it.
     */
    boolean isNomineeMinor = false;

    /**
     * The address and this consent come from the arguments and go into the request unchanged.
     * fatcaConsent is built locally in setData.
     */
    private ApyConsentDto customerConsent;
    private ApyConsentDto fatcaConsent;
    private ApyAddressDto customerSelectedAddress;
    /**
     * Comes from the "showFatcaOption" argument, false by default. It decides whether the FATCA
     * container is visible, and validateFatca checks the answer only while that container is
     * visible.
     */
    private boolean isShowFatcaOption;
    private int selectedTitleIndex = -1;

    /**
     * Shared OK handler for the FATCA blocker dialog and the FATCA info dialog. It dismisses the
     * dialog only while the activity is still running, so nothing is dismissed on a finishing
     * window.
     */
    private android.content.DialogInterface.OnClickListener okButtonClickListenerDetailsUpdate = new android.content.DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {

            if ((getActivity() != null && !getActivity().isFinishing())) {
                dialog.dismiss();
            }

        }
    };

    /**
     * The arguments must carry "mobile_no" and a parcelable "customer_details", or setData stops
     * early. "customer_address", "customer_consent" and "showFatcaOption" are optional.
     */
    public static FragmentApyProfile newInstance(Bundle args) {
        FragmentApyProfile fragment = new FragmentApyProfile();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by whichever parent receives the finished profile. onAttach checks the parent
     * fragment first and the activity second.
     */
    interface ApyProfileFilledCallback {
        void onProfileFilled(ApyProfileUpdateRequestDto data);
    }

    /**
     * Fills the nominee name from the customer record for the relation at pos. Labels are compared
     * to FATHER, MOTHER, BROTHER, SISTER, DAUGHTER and SON, ignoring case. When the record has a
     * non-empty name for that relation, the name is written into the field and the field is
     * locked. Otherwise the field is unlocked for typing. Any other label, or a missing name list,
     * leaves the enabled state as it was. onItemSelected clears the text just before this call, so
     * a relation with no stored name starts empty.
     */
    private void getNomineenameFromDB(final int pos) {
        // Without a stored name list none of the branches run, and the user types the name.
        if(mCustomerData.getNomineeNameList()!=null){
            if ("FATHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(pos).toString())) {
                if(!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getFATHERName()))
                {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getFATHERName());
                    // Locking keeps a name taken from the record from being edited.
                    // validateNomineeName also skips its cross-relative checks for such a
                    // relation, because the stored name is not empty.
                    nomineeNameEt.setEnabled(false);
                }else{
                    nomineeNameEt.setEnabled(true);
                }

            } else if("MOTHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(pos).toString())){
               if(!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getMOTHERName())){
                   nomineeNameEt.setText(mCustomerData.getNomineeNameList().getMOTHERName());
                   nomineeNameEt.setEnabled(false);
               }else{
                   nomineeNameEt.setEnabled(true);
               }

            } else if("BROTHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(pos).toString())){
                if(!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getBROTHERname())){
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getBROTHERname());
                    nomineeNameEt.setEnabled(false);
                }else{
                    nomineeNameEt.setEnabled(true);
                }

            }else if("SISTER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(pos).toString())){
                if(!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getSISTERName())){
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getSISTERName());
                    nomineeNameEt.setEnabled(false);
                }else{
                    nomineeNameEt.setEnabled(true);
                }

            }  else if("DAUGHTER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(pos).toString())) {
                if(!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getDAUGHTERNAME());
                    nomineeNameEt.setEnabled(false);
                }else{
                    nomineeNameEt.setEnabled(true);
                }
            }else if("SON".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(pos).toString())){
                if(!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getSONNAME())) {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getSONNAME());
                    nomineeNameEt.setEnabled(false);
                }else {
                    nomineeNameEt.setEnabled(true);
                }
            }
        }

    }

    /**
     * Binds every view, then makes the two DOB fields act as buttons that open a date picker.
     * setData runs last because it writes into the views bound here.
     */
    private void initView() {
        fatcaContaier = (LinearLayout) mView.findViewById(R.id.ll_fatca_container);
        scrollView = (ScrollView) mView.findViewById(R.id.scroll_container);
        accountNoView = (TextView) mView.findViewById(R.id.tv_account_no);
        applicantNameView = (TextView) mView.findViewById(R.id.tv_customer_name);
        applicantAgeView = (TextView) mView.findViewById(R.id.tv_customer_age);
        fatcaInfo = (TextView) mView.findViewById(R.id.tv_fatca_info);
        spouseNameTil = (TextInputLayout) mView.findViewById(R.id.til_spouse);
        spouseNameEt = (EditText) mView.findViewById(R.id.et_spouse);
        nomineeNameTil = (TextInputLayout) mView.findViewById(R.id.til_nominee_name);
        nomineeNameEt = (EditText) mView.findViewById(R.id.et_nominee_name);
        mNomineeRelationshipSpinner = (SpinnerView) mView.findViewById(R.id.sp_nominee_relation);
        nomineeDobTil = (TextInputLayout) mView.findViewById(R.id.til_nominee_dob);
        nomineeDobEt = (EditText) mView.findViewById(R.id.et_nominee_dob);
        guardianNameTil = (TextInputLayout) mView.findViewById(R.id.til_guardian_name);
        guardianNameEt = (EditText) mView.findViewById(R.id.et_guardian_name);
        guardianDobTil = (TextInputLayout) mView.findViewById(R.id.til_guardian_dob);
        guardianDobEt = (EditText) mView.findViewById(R.id.et_guardian_dob);
        otherSocialSchemeRg = (RadioGroup) mView.findViewById(R.id.rg_other_social_scheme);
        incomeTaxRg = (RadioGroup) mView.findViewById(R.id.rg_income_tax);
        fatCaRg = (RadioGroup) mView.findViewById(R.id.rg_fatca);
        mMaritalStatusSpinner = (SpinnerView) mView.findViewById(R.id.sp_marital_status);
        titleSpinnerView = (SpinnerView) mView.findViewById(R.id.sp_customer_title);
        proceedButton = (Button) mView.findViewById(R.id.btnSubmit);
        // With no key listener, no focus on touch and no long click, the DOB fields cannot be
        // typed into or pasted into. A tap reaches onClick, so every DOB value comes from a picker
        // and is formatted with dateFormat.
        nomineeDobEt.setOnKeyListener(null);
        nomineeDobEt.setFocusableInTouchMode(false);
        nomineeDobEt.setOnClickListener(this);
        nomineeDobEt.setLongClickable(false);
        guardianDobEt.setOnKeyListener(null);
        guardianDobEt.setOnClickListener(this);
        guardianDobEt.setFocusableInTouchMode(false);
        guardianDobEt.setLongClickable(false);
        proceedButton.setOnClickListener(this);
        fatcaInfo.setOnClickListener(this);
        // Must stay after the findViewById calls. setData writes into these fields and sets the
        // spinner adapters.
        setData();
    }

    /**
     * Rejects a missing marital choice with an error on the spinner, and clears any earlier error
     * once a choice exists.
     */
    private boolean isMaritalStatusSelected() {
        if (selectedMaritalIndex == -1) {
            Util.showError(R.string.error_message_marital_status, scrollView, mMaritalStatusSpinner);
            return false;
        }
        mMaritalStatusSpinner.setError(null);
        return true;
    }

    /**
     * Same rule for the nominee relation. validateNomineeName and validateNomineeDob read the
     * stored position, so this check runs before them in isValidateData.
     */
    private boolean isNomineeRelationSelected() {
        if (selectedNomineeRelationIndex == -1) {
            Util.showError(R.string.message_error_valid_nominee_relation, scrollView, mNomineeRelationshipSpinner);
            return false;
        }
        mNomineeRelationshipSpinner.setError(null);
        return true;
    }

    /**
     * Opens a date picker for the caller code. The start date is the parsed preFilledDate when one
     * is given. With no preFilledDate, it is the date Util.getDate derives from the current time
     * and the wallet_min_dob_age integer. The nominee picker allows any date up to one second
     * before now. The guardian picker always starts at, and is capped at, that derived date,
     * ignoring preFilledDate.
     */
    private void openDatePicker(int caller, String preFilledDate,
                                DatePickerDialog.OnDateSetListener dateSetListener) {

        Calendar mCalendar = Calendar.getInstance();
        if(preFilledDate!=null && !preFilledDate.isEmpty()){
            try {
                // If the text cannot be parsed, the exception is only logged and the calendar
                // keeps its default, the current moment.
                mCalendar.setTime(Util.getFromDate(preFilledDate, dateFormat));
            } catch (NullPointerException ne) {
                LogUtils.debugLog(TAG, ne.getMessage());
            }
            catch (Exception e)
            {
                LogUtils.debugLog(TAG, e.getMessage());
            }
        } else {
            long mChangeYear = Util.getDate(System.currentTimeMillis(), Resource.toInt(R.integer.wallet_min_dob_age));
            mCalendar.setTime(new Date(mChangeYear));
        }
        DatePickerDialog datePickerDialog = null;
        if (caller == NOMINEE_DATE_SOURCE) {
            datePickerDialog = new DatePickerDialog(getActivity(),
                    dateSetListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH));
            // Capping at now minus 1000 ms means no future date can be picked for a nominee.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

        } else if (caller == GUARDIAN_DATE_SOURCE) {
            // Replaces any pre-filled guardian date with the derived date, so both the start date
            // and the cap use the same bound.
            long mChangeYear = Util.getDate(System.currentTimeMillis(), Resource.toInt(R.integer.wallet_min_dob_age));
            mCalendar.setTime(new Date(mChangeYear));
            datePickerDialog = new DatePickerDialog(getActivity(),
                    dateSetListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH));
            // A guardian born after the derived date cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(mChangeYear);
        }
        datePickerDialog.setTitle("Select DOB");
        datePickerDialog.show();
    }

    /**
     * Clears the message and also turns error display off on the TextInputLayout. Showing an error
     * again later goes through Util.showError.
     */
    private void removeError(TextInputLayout til) {
        til.setError(null);
        til.setErrorEnabled(false);
    }

    /**
     * Builds the update request from the screen and the customer record, then hands it to the
     * callback. Its only caller is the bus handler, after the name check reports no flagged names,
     * so isValidateData has already passed. That check guarantees the title, relation and marital
     * positions used below are not -1.
     */
    private void saveProfileData() {

        ApyProfileUpdateRequestDto profileDataToSend = new ApyProfileUpdateRequestDto();
        profileDataToSend.setApplicantName(applicantNameView.getText().toString().trim());
        // DOB and age come from the record, not from the screen, because the screen shows the age
        // only as display text.
        profileDataToSend.setCustomerDob(mCustomerData.getCustomerDob());
        profileDataToSend.setAge(mCustomerData.getAge());
        profileDataToSend.setBankAccountNumber(accountNoView.getText().toString().trim());
        profileDataToSend.setMobileNumber(customerMobileNo);
        profileDataToSend.setNomineeName(nomineeNameEt.getText().toString().trim());
        profileDataToSend.setNomineeDob(nomineeDobEt.getText().toString().trim());
        profileDataToSend.setNomineeRelation(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString());
        profileDataToSend.setCustomerTitle(titleSpinnerView.getItemAtPosition(selectedTitleIndex).toString());
        // The minor flag is sent as "Y" or "N". Guardian name and DOB are added only for a minor
        // nominee, so text left in hidden guardian fields is not sent.
        if (isNomineeMinor) {
            profileDataToSend.setNomineeMinor("Y");
        } else {
            profileDataToSend.setNomineeMinor("N");
        }
        if (isNomineeMinor) {
            profileDataToSend.setGuardianName(guardianNameEt.getText().toString());
            profileDataToSend.setGuardianDob(guardianDobEt.getText().toString());
        }
        // Only MARRIED sends a spouse name, with status "Y". Every other status sends "N" and no
        // spouse name.
        Constants.MARITAL_STATUS selectedItem = (Constants.MARITAL_STATUS) mMaritalStatusSpinner.getItemAtPosition(selectedMaritalIndex);
        if (Constants.MARITAL_STATUS.MARRIED.equals(selectedItem)) {
            profileDataToSend.setSpouseName(spouseNameEt.getText().toString());
            profileDataToSend.setMaritalStatus("Y");
        } else {
            profileDataToSend.setMaritalStatus("N");
        }

        // Any state other than the "no" button counts as "Y". validateOtherSocialScheme has
        // already ruled out the case where nothing is checked.
        if (otherSocialSchemeRg.getCheckedRadioButtonId() == R.id.rb_other_social_scheme_no) {
            profileDataToSend.setOtherSchemes("N");
        } else {
            profileDataToSend.setOtherSchemes("Y");
        }

        if (incomeTaxRg.getCheckedRadioButtonId() == R.id.rb_income_tax_no) {
            profileDataToSend.setIncomeTaxPayer("N");
        } else {
            profileDataToSend.setIncomeTaxPayer("Y");
        }

        // Only an explicit "no" sets the FATCA flag. "Yes" is blocked earlier by validateFatca,
        // and a hidden FATCA section leaves the flag unset.
        if (fatCaRg.getCheckedRadioButtonId() == R.id.rb_fatca_no) {
            profileDataToSend.setFatcaApplicable("N");
        }

        profileDataToSend.setAddress(customerSelectedAddress);
        profileDataToSend.setConsent(customerConsent);
        profileDataToSend.setFatcaConsent(fatcaConsent);
        profileDataToSend.setAppVersion(Constants.DEFAULT_VERSION_CODE);
        // The FATCA timestamp is the time value stored by APBSharedPrefrenceUtil.getLocationTime,
        // not the current time.
        profileDataToSend.setFatcaTimestamp(APBSharedPrefrenceUtil.getLocationTime());
        mProfileValidationCallback.onProfileFilled(profileDataToSend);

    }

    /**
     * Reads the arguments and pre-fills the form. If the mobile number or the customer record is
     * missing, it shows a toast and returns before touching any view. The spinners then get no
     * adapters and mCustomerData stays null.
     */
    private void setData() {

        if (getArguments() == null
                || getArguments().getString("mobile_no") == null
                || getArguments().getParcelable("customer_details") == null) {
            Util.showToastL("Something went wrong.Customer data not received");
            return;
        }

        customerMobileNo = getArguments().getString("mobile_no");
        mCustomerData = getArguments().getParcelable("customer_details");
        customerSelectedAddress = getArguments().getParcelable("customer_address");
        customerConsent = getArguments().getParcelable("customer_consent");
        isShowFatcaOption = getArguments().getBoolean("showFatcaOption", false);
        // The FATCA consent is always created, with auth mode "OTP" and the description from the
        // string resource. It is sent whether or not the FATCA section is shown.
        fatcaConsent = new ApyConsentDto();
        fatcaConsent.setAuthMode("OTP");
        fatcaConsent.setDescription(getResources().getString(R.string.apb_label_apy_customer_fatca_consent));
        // validateFatca and saveProfileData both read the answer only when this container is
        // visible.
        if (isShowFatcaOption) {
            fatcaContaier.setVisibility(View.VISIBLE);
        } else {
            fatcaContaier.setVisibility(View.GONE);
        }

        accountNoView.setText(mCustomerData.getBankAccountNumber());
        applicantNameView.setText(mCustomerData.getApplicantName());

          // Picks the titles by gender, ignoring case. "M" gives the male titles and "F" gives the
          // female titles. Any other value, or an empty gender, gives the male list followed by
          // the female list.
          String gender= mCustomerData.getGender();
          List<String>titleList= new ArrayList<>();

          if(!TextUtils.isEmpty(mCustomerData.getGender())){
              if(gender.equalsIgnoreCase("M")){
                  Collections.addAll(titleList,Resource.toStringArray(R.array.apy_title_male_array));
              }else if(gender.equalsIgnoreCase("F")){
                  Collections.addAll(titleList,Resource.toStringArray(R.array.apy_title_female_array));
              }else{
                  Collections.addAll(titleList,Resource.toStringArray(R.array.apy_title_male_array));
                  Collections.addAll(titleList,Resource.toStringArray(R.array.apy_title_female_array));
              }
          }else{
              Collections.addAll(titleList,Resource.toStringArray(R.array.apy_title_male_array));
              Collections.addAll(titleList,Resource.toStringArray(R.array.apy_title_female_array));
          }

          // The title spinner shows these strings, and saveProfileData sends the string at
          // selectedTitleIndex.
          titleSpinnerAdapter =new ArrayAdapter<>(getContext(),R.layout.spinner_item,titleList);

        titleSpinnerView.setAdapter(titleSpinnerAdapter);
        titleSpinnerView.setOnItemSelectedListener(this);

        // The age is shown as text with " Years" appended. The request takes its age from the
        // record instead.
        applicantAgeView.setText(mCustomerData.getAge()+" Years");

        // A null spouse name leaves the field empty. Any other value, including an empty one, is
        // copied as it is.
        if (mCustomerData.getSpouseName() == null && TextUtils.isEmpty(mCustomerData.getSpouseName())) {
            spouseNameEt.setText("");
        } else {
            spouseNameEt.setText(mCustomerData.getSpouseName());
        }

        // The nominee name and DOB are copied from the record. The DOB must match dateFormat for
        // the minor check below to parse it.
        nomineeNameEt.setText(mCustomerData.getNomineeName());
        nomineeDobEt.setText(mCustomerData.getNomineeDob());
        // A minor nominee found here sets isNomineeMinor and shows the guardian fields. An adult
        // nominee changes nothing, so the guardian fields keep their layout visibility.
        if (mCustomerData.getNomineeDob() != null) {
            if (Util.isMinor(Util.getFromDate(mCustomerData.getNomineeDob(), dateFormat))) {
                isNomineeMinor = true;
                guardianNameTil.setVisibility(View.VISIBLE);
                guardianDobTil.setVisibility(View.VISIBLE);
            }
        }

        // Guardian values are pre-filled even when the fields stay hidden. saveProfileData ignores
        // them unless the nominee is a minor.
        if (mCustomerData.getGuardianName() != null) {
            guardianNameEt.setText(mCustomerData.getGuardianName());
        }
        if (mCustomerData.getGuardianDob() != null) {
            guardianDobEt.setText(mCustomerData.getGuardianDob());
        }

        maritalStatusAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, Constants.MARITAL_STATUS_LIST);
        mMaritalStatusSpinner.setAdapter(maritalStatusAdapter);
        mMaritalStatusSpinner.setOnItemSelectedListener(this);
        // Runs only when the record has a marital status. The stored index is preset to 1 when the
        // status equals MARRIED ignoring case, else 0. The spinner is moved to position 1 for
        // married and to position 2 otherwise.
        if (!TextUtils.isEmpty(mCustomerData.getMaritalStatus())) {
            selectedMaritalIndex = Constants.MARITAL_STATUS.MARRIED.toString()
                    .equalsIgnoreCase(mCustomerData.getMaritalStatus()) ? 1 : 0;
            mMaritalStatusSpinner.setSelection(Constants.MARITAL_STATUS.MARRIED.toString()
                    .equalsIgnoreCase(mCustomerData.getMaritalStatus()) ? 1 : 2);

        }
        // Relation choices come from the customer record, not from resources. getNomineenameFromDB
        // and validateNomineeName compare these strings to the six fixed labels.
        nomineeRelationAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item,mCustomerData.getNomineeRelationshipList());
        mNomineeRelationshipSpinner.setAdapter(nomineeRelationAdapter);
        mNomineeRelationshipSpinner.setOnItemSelectedListener(this);
        if (!TextUtils.isEmpty(mCustomerData.getNomineeRelation())) {
            if(mCustomerData.getNomineeRelationshipList()!=null) {
                // The stored relation is upper-cased before the lookup, so it matches only
                // upper-case list entries. The spinner position is the list index plus one. For
                // example, list [FATHER, MOTHER] and stored "mother" give index 1 and position 2.
                // A relation not in the list selects nothing.
                int index = mCustomerData.getNomineeRelationshipList().indexOf(mCustomerData.getNomineeRelation().toUpperCase());
                if (index != -1) {
                    mNomineeRelationshipSpinner.setSelection(index + 1);
                }
            }
        }
    }

    /**
     * Requires a nominee DOB. For a FATHER or MOTHER nominee it also needs
     * Util.getYearsDifference(nomineeDate, customerDate) to be at least 10. For example, a
     * difference of 8 fails with the age-gap error, while exactly 10 passes because the check is <
     * 10.
     */
    private boolean validate10YearDiffBtwFatherNMother() {

        if (!Util.isValidString(nomineeDobEt.getText().toString().trim())) {
            Util.showError(R.string.message_error_empty_nominee_dob, scrollView, nomineeDobTil);
            return false;
        } else {
            Date nominiDate = Util.getFromDate(nomineeDobEt.getText().toString().trim(), dateFormat);
            // The customer DOB from the record is parsed with the same pattern as the field.
            // isValidateData runs this check last, after validateNomineeDob has confirmed the
            // field is not empty.
            Date customerDate = Util.getFromDate(mCustomerData.getCustomerDob(),dateFormat);
            if (selectedNomineeRelationIndex != -1) {
                String nomineeRelation = mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString();
                if ("FATHER".equalsIgnoreCase(nomineeRelation)||("MOTHER".equalsIgnoreCase(nomineeRelation))) {
                    long diffYr= Util.getYearsDifference(nominiDate, customerDate);
                    if(diffYr<10){
                        Util.showError(R.string.meesage_error_nominee_age_greater_10, scrollView, nomineeDobTil);
                        return false;
                    }
                }
            }

        }

        nomineeDobTil.setError(null);
        return true;

    }

    /**
     * Has an effect only while the FATCA container is visible. No answer shows an inline error.
     * "Yes" opens a blocking error dialog and returns false, so that answer can never reach
     * saveProfileData. "No" passes.
     */
    private boolean validateFatca() {
        if (fatcaContaier.getVisibility() == View.VISIBLE) {
            if (fatCaRg.getCheckedRadioButtonId() == -1) {
                Util.showError(R.string.apy_error_fatca_rb_error_message, scrollView, mView.findViewById(R.id.ll_fatca_container));
                return false;
            } else if (fatCaRg.getCheckedRadioButtonId() == R.id.rb_fatca_yes) {
                DialogUtil.showDialogWithOneTitleIcon(getActivity(),
                        R.drawable.apb_vector_error,
                        false,
                        getString(R.string.apy_error_fatca_blocker_message),
                        okButtonClickListenerDetailsUpdate);

                return false;
            }
        }
        return true;
    }

    /**
     * Checked only for a minor nominee. An empty guardian DOB fails, and so does a guardian who is
     * themselves a minor by Util.isMinor. Text that cannot be parsed is logged, and the method
     * then clears the error and returns true.
     */
    private boolean validateGuardianDOB() {

        if (isNomineeMinor) {
            try {
                if (!Util.isValidString(guardianDobEt.getText().toString().trim())) {
                    Util.showError(R.string.message_error_empty_guardian_dob, scrollView, guardianDobTil);
                    return false;
                } else {
                    // A new SimpleDateFormat is built on each call with the shared pattern. The
                    // picker writes the field in that same pattern.
                    Date subScriberDOB = new SimpleDateFormat(dateFormat).parse(guardianDobEt.getText().toString().trim());
                    if (Util.isMinor(subScriberDOB)) {
                        Util.showError(R.string.message_error_empty_guardian_minor, scrollView, guardianDobTil);
                        return false;
                    }
                }
            } catch (ParseException e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }
        }
        guardianDobTil.setError(null);
        return true;
    }

    /**
     * Checked only for a minor nominee, otherwise true. It compares the trimmed, lower-cased name
     * in this order: empty, invalid pattern, equal to the displayed applicant name, equal to the
     * nominee name, equal to the stored "retname" preference, equal to the applicant's first word.
     * The first match picks the message, and a single error is shown at the end.
     */
    private boolean validateGuardianName() {
        boolean guardianNameTilState = true;
        int guardianNameTilErrorId = 0;
        if (isNomineeMinor) {
            String name = guardianNameEt.getText().toString().trim().toLowerCase();
            if (!Util.isValidString(name)) {
                guardianNameTilState = false;
                guardianNameTilErrorId = R.string.message_error_empty_guardian_name;
            } else if (!Util.isValidEnterName(name)) {
                guardianNameTilState = false;
                guardianNameTilErrorId = R.string.message_error_valid_guardian_name;
            } else if (mCustomerData != null) {
                // Splitting on one space makes element 0 the first word, or the whole name when it
                // has no space. For example, a two-word name is rejected as a guardian if it is
                // typed as just its first word.
                String[] customerName = mCustomerData.getApplicantName().split(" ");

                if (Util.equalsIgnoreCaseSpace(name, applicantNameView.getText().toString().trim().toLowerCase())) {
                    guardianNameTilState = false;
                    guardianNameTilErrorId = R.string.message_error_identical_guardian_subscriber_name;
                } else if (Util.equalsIgnoreCaseSpace(name, nomineeNameEt.getText().toString())) {
                    guardianNameTilState = false;
                    guardianNameTilErrorId = R.string.message_error_identical_guardian_nominee_name;
                } else if (Util.equalsIgnoreCaseSpace(name, APBSharedPrefrenceUtil.getString("retname", ""))) {
                    guardianNameTilState = false;
                    guardianNameTilErrorId = R.string.message_error_identical_guardian_retailer_name;
                } else if (Util.isValidString(customerName[0]) && Util.equalsIgnoreCaseSpace(name, customerName[0])) {
                    guardianNameTilState = false;
                    guardianNameTilErrorId = R.string.message_error_identical_guardian_subscriber_name;
                }
            }

            // The error is shown once, after the whole chain, so only the first failing rule's
            // message appears.
            if (!guardianNameTilState) {
                Util.showError(guardianNameTilErrorId, scrollView, guardianNameTil);
            } else {
                guardianNameTil.setError(null);
            }
        }

        return guardianNameTilState;
    }

    private boolean validateIncomeTax() {
        if (incomeTaxRg.getCheckedRadioButtonId() == -1) {

            // The error is shown against the income-tax container rather than the radio group, as
            // the other radio checks do with their own containers.
            Util.showError(R.string.apy_error_income_tax_rb_error_message, scrollView, mView.findViewById(R.id.ll_income_tax_container));
            return false;
        }
        return true;
    }

    /**
     * Sends the names currently shown on screen to the server-side name check. The fragment
     * registers on the bus before the request, so the reply event reaches onValidateJunkName,
     * which unregisters. A hidden field sends no value. The loading dialog opened here is closed
     * by that handler.
     */
    private void validateJunkNameCheck() {
        BusProvider.getInstance().register(this);
        ApyJunkNameRequestDto requestDto = new ApyJunkNameRequestDto();

        if(nomineeNameTil.getVisibility()==View.VISIBLE){
            requestDto.setNomineeName(nomineeNameEt.getText().toString());
        }
        if(guardianNameTil.getVisibility()==View.VISIBLE){
            requestDto.setGuardianName(guardianNameEt.getText().toString());
        }
        if(spouseNameTil.getVisibility()==View.VISIBLE){
            requestDto.setSpouseName(spouseNameEt.getText().toString());
        }

        DialogUtil.showLoadingDialog(getContext());
        ApyJunkNameCheckTask task = new ApyJunkNameCheckTask(requestDto);
        task.request();
    }

    /**
     * Requires a nominee DOB. A FATHER or MOTHER nominee must not be a minor by Util.isMinor.
     * Other relations may be minors, and they then need guardian data.
     */
    private boolean validateNomineeDob() {
        if (!Util.isValidString(nomineeDobEt.getText().toString().trim())) {
            Util.showError(R.string.message_error_empty_nominee_dob, scrollView, nomineeDobTil);
            return false;
        } else {
            Date nominiDate = Util.getFromDate(nomineeDobEt.getText().toString().trim(), dateFormat);
            if (selectedNomineeRelationIndex != -1) {
                String nomineeRelation = mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString();
                if ("FATHER".equalsIgnoreCase(nomineeRelation)||("MOTHER".equalsIgnoreCase(nomineeRelation))) {
                    if (Util.isMinor(nominiDate)) {
                        Util.showError(R.string.message_error_nominee_minor, scrollView, nomineeDobTil);
                        return false;
                    }
                }
            }

        }

        nomineeDobTil.setError(null);
        return true;
    }

    /**
     * Compares the trimmed, lower-cased nominee name with each rule in turn: empty, invalid
     * pattern, stored "retname" preference, full applicant name, applicant first word, spouse
     * field. Then, per relation, when the record has no stored name for the chosen relation, the
     * typed name must differ from every other relative's stored name. For example, relation FATHER
     * with no stored father name but a stored mother name typed again is rejected with the
     * Father_Mother message.
     */
    private boolean validateNomineeName() {
        boolean nomineeNameTilState = true;
        int nomineeNameTilErrorId = 0;
        String nomineeName = nomineeNameEt.getText().toString().trim().toLowerCase();
        if (!Util.isValidString(nomineeName)) {
            nomineeNameTilState = false;
            nomineeNameTilErrorId = R.string.message_error_empty_nominee_name;
        } else if (!Util.isValidEnterName(nomineeName)) {
            nomineeNameTilState = false;
            nomineeNameTilErrorId = R.string.message_error_valid_nominee_name;
        } else if (Util.equalsIgnoreCaseSpace(nomineeName, APBSharedPrefrenceUtil.getString("retname", ""))) {
            nomineeNameTilState = false;
            nomineeNameTilErrorId = R.string.message_error_identical_nominee_retailer_name;
        } else if (mCustomerData != null) {
            String customerNameConcat = mCustomerData.getApplicantName();
            String[] customerName = customerNameConcat.split(" ");

            // The full applicant name is checked only when it is non-empty. Its first word is
            // checked separately, so a nominee typed as just the first name is also rejected.
            if (Util.isValidString(customerNameConcat) && Util.equalsIgnoreCaseSpace(nomineeName, customerNameConcat)) {
                nomineeNameTilState = false;
                nomineeNameTilErrorId = R.string.message_error_identical_nominee_customer_name;
            } else if (Util.isValidString(customerName[0]) && Util.equalsIgnoreCaseSpace(nomineeName, customerName[0])) {
                nomineeNameTilState = false;
                nomineeNameTilErrorId = R.string.message_error_identical_nominee_customer_name;
            } else if (Util.equalsIgnoreCaseSpace(nomineeName, spouseNameEt.getText().toString())) {
                nomineeNameTilState = false;
                nomineeNameTilErrorId = R.string.message_error_identical_nominee_spouse_name;
            } else if ("FATHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if(mCustomerData.getNomineeNameList()!=null){
                  // Runs only when the father name was typed rather than filled from the record. A
                  // stored name locks the field, so there is nothing to compare.
                  if(TextUtils.isEmpty(mCustomerData.getNomineeNameList().getFATHERName())){
                      // These comparisons use the untrimmed field text with its original case, not
                      // the lower-cased nomineeName above.
                      String fatherName=nomineeNameEt.getText().toString();
                      if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getMOTHERName())) {
                          nomineeNameTilState = false;
                          nomineeNameTilErrorId = R.string.message_error_identical_nominee_Father_Mother_name;
                      } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getBROTHERname())) {
                          nomineeNameTilState = false;
                          nomineeNameTilErrorId = R.string.message_error_identical_nominee_Father_Brother_name;
                      } else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getSISTERName())) {
                          nomineeNameTilState = false;
                          nomineeNameTilErrorId = R.string.message_error_identical_nominee_Father_Sister_name;
                      }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                          nomineeNameTilState = false;
                          nomineeNameTilErrorId = R.string.message_error_identical_nominee_Father_Daughter_name;
                      }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getSONNAME())) {
                          nomineeNameTilState = false;
                          nomineeNameTilErrorId = R.string.message_error_identical_nominee_Father_Son_name;
                      }
                  }
                }
            } else if ("MOTHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if(mCustomerData.getNomineeNameList()!=null){
                    if(TextUtils.isEmpty(mCustomerData.getNomineeNameList().getMOTHERName())){
                        String fatherName=nomineeNameEt.getText().toString();
                        if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getFATHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Mother_Father_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getBROTHERname())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Mother_Brother_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getSISTERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Mother_Sister_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Mother_Daughter_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getSONNAME())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Mother_Son_name;
                        }
                    }
                }
            }else if ("BROTHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if(mCustomerData.getNomineeNameList()!=null){
                    if(TextUtils.isEmpty(mCustomerData.getNomineeNameList().getBROTHERname())){
                        String fatherName=nomineeNameEt.getText().toString();
                        if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getFATHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Brother_Father_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getMOTHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Brother_Mother_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getSISTERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Brother_Sister_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Brother_Daughter_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getSONNAME())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Brother_Son_name;
                        }
                    }
                }
            } else if ("SISTER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if(mCustomerData.getNomineeNameList()!=null){
                    if(TextUtils.isEmpty(mCustomerData.getNomineeNameList().getSISTERName())){
                        String fatherName=nomineeNameEt.getText().toString();
                        if (fatherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getFATHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Sister_Father_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getBROTHERname())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Sister_Brother_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getMOTHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Sister_Mother_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Sister_Daughter_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getSONNAME())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Sister_Son_name;
                        }
                    }
                }
            }else if ("DAUGHTER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if(mCustomerData.getNomineeNameList()!=null){
                    if(TextUtils.isEmpty(mCustomerData.getNomineeNameList().getDAUGHTERNAME())){
                        String fatherName=nomineeNameEt.getText().toString();
                        if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getFATHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Daughter_Father_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getBROTHERname())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Daughter_Brother_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getSISTERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Daughter_Sister_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getMOTHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Daughter_Mother_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getSONNAME())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Daughter_Son_name;
                        }
                    }
                }
            }else if ("SON".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if(mCustomerData.getNomineeNameList()!=null){
                    if(TextUtils.isEmpty(mCustomerData.getNomineeNameList().getSONNAME())){
                        String fatherName=nomineeNameEt.getText().toString();
                        if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getFATHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Son_Father_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getBROTHERname())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Son_Brother_name;
                        } else if (Util.equalsIgnoreCaseSpace(fatherName, mCustomerData.getNomineeNameList().getSISTERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Son_Sister_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Son_Daughter_name;
                        }else if (Util.equalsIgnoreCaseSpace(fatherName,mCustomerData.getNomineeNameList().getMOTHERName())) {
                            nomineeNameTilState = false;
                            nomineeNameTilErrorId = R.string.message_error_identical_nominee_Son_Mother_name;
                        }
                    }
                }
            }
        }

        // As in the other name checks, only the first failing rule's message is shown.
        if (!nomineeNameTilState) {
            Util.showError(nomineeNameTilErrorId, scrollView, nomineeNameTil);
        } else {
            nomineeNameTil.setError(null);
        }
        return nomineeNameTilState;

    }

    private boolean validateOtherSocialScheme() {
        if (otherSocialSchemeRg.getCheckedRadioButtonId() == -1) {
            // No answer marks the other-scheme container with an error. Either answer passes.
            Util.showError(R.string.apy_error_sss_rb_error_message, scrollView, mView.findViewById(R.id.ll_other_scheme_container));
            return false;
        }
        return true;
    }

    /**
     * Only a SINGLE status skips the spouse checks and clears the error. Every other status
     * validates the spouse name, in this order: empty, invalid pattern, stored "retname"
     * preference, full applicant name, applicant first word. The record comparisons run only when
     * the applicant name is non-empty.
     */
    private boolean validateSpouseName() {
        // Needs a selected marital status. isMaritalStatusSelected runs just before this in
        // isValidateData, so selectedMaritalIndex is not -1 here.
        if ((Constants.MARITAL_STATUS) mMaritalStatusSpinner.getItemAtPosition(selectedMaritalIndex) == Constants.MARITAL_STATUS.SINGLE) {
            removeError(spouseNameTil);
            return true;
        }

        String spouseName = spouseNameEt.getText().toString().trim().toLowerCase();
        if (!Util.isValidString(spouseName)) {
            Util.showError(R.string.message_error_empty_spouse_name, scrollView, spouseNameTil);
            return false;
        } else if (!Util.isValidEnterName(spouseName)) {
            Util.showError(R.string.message_error_valid_spouse_name, scrollView, spouseNameTil);
            return false;
        } else if (Util.equalsIgnoreCaseSpace(spouseName, APBSharedPrefrenceUtil.getString("retname", ""))) {
            Util.showError(R.string.message_error_identical_spouse_retailer_name, scrollView, spouseNameTil);
            return false;
        } else if (mCustomerData != null && !TextUtils.isEmpty(mCustomerData.getApplicantName())) {
            String customerNameConcat = mCustomerData.getApplicantName();
            String[] customerName = customerNameConcat.split(" ");
            if (Util.equalsIgnoreCaseSpace(customerNameConcat, spouseName)) {
                Util.showError(R.string.message_error_identical_spouse_customer_name, scrollView, spouseNameTil);
                return false;
            } else if (Util.isValidString(customerName[0]) && Util.equalsIgnoreCaseSpace(spouseName, customerName[0])) {
                Util.showError(R.string.message_error_identical_spouse_customer_name, scrollView, spouseNameTil);
                return false;
            }
        }
        removeError(spouseNameTil);
        return true;
    }

    /**
     * Same -1 rule for the title. saveProfileData reads the title at this position.
     */
    public boolean isCustomerTitleSelected() {
        if (selectedTitleIndex == -1) {
            Util.showError(R.string.error_title_not_selected, scrollView, titleSpinnerView);
            return false;
        }
        titleSpinnerView.setError(null);
        return true;
    }

    /**
     * The && chain stops at the first failure, so the user sees one error at a time, starting from
     * the top of the form. The order matters: the selection checks must pass before
     * validateSpouseName, validateNomineeName and validateNomineeDob read the stored positions.
     */
    public boolean isValidateData() {
        return   isCustomerTitleSelected() &&
                isMaritalStatusSelected()
                && validateSpouseName()
                && isNomineeRelationSelected()
                && validateNomineeName()
                && validateNomineeDob()
                && validateGuardianName()
                && validateGuardianDOB()
                && validateOtherSocialScheme()
                && validateIncomeTax()
                && validateFatca()
                && validate10YearDiffBtwFatherNMother();
    }

    /**
     * A nested fragment must have a parent that implements the callback. Otherwise the activity
     * must implement it. Either failure throws at attach time, so a misconfigured host fails at
     * once instead of at submit.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (!(parentFragment instanceof ApyProfileFilledCallback)) {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            } else {
                mProfileValidationCallback = (ApyProfileFilledCallback) parentFragment;
            }
        } else {
            if (!(getActivity() instanceof ApyProfileFilledCallback)) {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            } else {
                mProfileValidationCallback = (ApyProfileFilledCallback) getActivity();
            }
        }
    }

    /**
     * Routes taps by view id. Submit runs the validators and then only starts the name check;
     * saving happens later in the bus handler. The DOB fields pass their current text so a set
     * date reopens the picker there.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            if (isValidateData()) {
                validateJunkNameCheck();
            }
        } else if (id == R.id.et_nominee_dob) {
            openDatePicker(NOMINEE_DATE_SOURCE, nomineeDobEt.getText().toString(), nomineeDobPickerListener);
        } else if (id == R.id.et_guardian_dob) {
            openDatePicker(GUARDIAN_DATE_SOURCE, guardianDobEt.getText().toString(), guardianDobPickerListener);
        } else if (id == R.id.tv_fatca_info) {
            // The info dialog's title is parsed as HTML, and its OK button uses the shared dismiss
            // listener.
            DialogUtil.showStandardCancelableDialog(getActivity(), true,Html.fromHtml(getString(R.string.apy_fatca_info_title)), getString(R.string.apy_fatca_info_message),
                    getString(R.string.btn_ok), "", okButtonClickListenerDetailsUpdate, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off screen recording for the host activity when the fragment is created.
        // requireActivity is valid here because onAttach has already run.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_apb_apy_profile, container, false);

        // Adjust-pan mode lets the soft keyboard pan the window instead of resizing it, so focused
        // fields inside the scroll view stay visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return mView;
    }

    /**
     * Writes the picked nominee DOB in dateFormat, then recomputes isNomineeMinor and shows or
     * hides both guardian fields to match. monthOfYear is zero-based, the same as the Calendar
     * month passed to cal.set.
     */
    private DatePickerDialog.OnDateSetListener nomineeDobPickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Clearing first and then setting the formatted date means the field shows only the
            // new value.
            nomineeDobEt.setText("");
            Calendar cal = Calendar.getInstance();
            cal.set(year, monthOfYear, dayOfMonth);
            nomineeDobEt.setText(Util.getDate(dateFormat, cal.getTimeInMillis()));
            // The minor status is recomputed from the picked parts, not from the formatted text.
            // Moving back to an adult nominee hides the guardian fields without clearing them, and
            // saveProfileData then leaves them out.
            isNomineeMinor = Util.isMinor(year, monthOfYear, dayOfMonth);
            guardianNameTil.setVisibility(isNomineeMinor ? View.VISIBLE : View.GONE);
            guardianDobTil.setVisibility(isNomineeMinor ? View.VISIBLE : View.GONE);
        }
    };

    private DatePickerDialog.OnDateSetListener guardianDobPickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The guardian date goes through Util.getTimeStamp rather than a Calendar. The
            // picker's cap already limits how recent it can be.
            guardianDobEt.setText(Util.getDate(dateFormat, Util.getTimeStamp(year, monthOfYear, dayOfMonth)));
        }
    };

    /**
     * Handles all three spinners. For marital status it stores the position. MARRIED shows the
     * spouse field and its note, and locks the field when it already holds text, such as a name
     * set by setData. Any other status clears the spouse text and error and hides the field. For
     * nominee relation it stores the position, clears the name and its error, then lets
     * getNomineenameFromDB refill it. For title it stores only non-negative positions.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.sp_marital_status) {
            if (position >= 0) {
                selectedMaritalIndex = position;
                Constants.MARITAL_STATUS spinnerItem = maritalStatusAdapter.getItem(position);
                if (spinnerItem == Constants.MARITAL_STATUS.MARRIED) {
                    spouseNameTil.setVisibility(View.VISIBLE);
                    // A non-empty spouse name locks the field, and an empty one leaves it
                    // editable.
                    if (spouseNameEt.getText().toString() != "" && (!TextUtils.isEmpty(spouseNameEt.getText().toString()))){
                        spouseNameEt.setEnabled(false);//disable the field
                    }else{
                        spouseNameEt.setEnabled(true);//enable the field
                    }
                    mView.findViewById(R.id.tv_spouse_note).setVisibility(View.VISIBLE);
                } else {
                    // Clearing the text here means that changing back from married starts the
                    // spouse name empty.
                    removeError(spouseNameTil);
                    spouseNameEt.setText("");
                    spouseNameTil.setVisibility(View.GONE);
                    mView.findViewById(R.id.tv_spouse_note).setVisibility(View.GONE);
                }
            } else {
                // A negative position is stored as it is. The matching check then sees the field
                // as unselected and rejects it on submit.
                selectedMaritalIndex = position;
                spouseNameEt.setText("");
                removeError(spouseNameTil);
            }
        }
        else if (parent.getId() == R.id.sp_nominee_relation) {
            if (position >= 0) {
                selectedNomineeRelationIndex = position;
                // The name is cleared before the lookup, so a relation whose stored name is empty
                // starts with an empty, editable field. A stale name from the previous relation is
                // never carried over.
                nomineeNameEt.setText("");
                removeError(nomineeNameTil);
                getNomineenameFromDB(selectedNomineeRelationIndex);
            } else {
                selectedNomineeRelationIndex = position;
                nomineeNameEt.setText("");
                removeError(nomineeNameTil);
            }
        }
        else if(parent.getId() == R.id.sp_customer_title){
          if(position>=0){
              selectedTitleIndex=position;
          }
        }
    }

    /**
     * Nothing changes here, so each stored position keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Handles the name-check reply. It unregisters first, so the next submit can register again,
     * then closes the loading dialog. A successful reply with no flagged names saves the profile
     * and logs the click event. Flagged names show the server's message on the spouse, nominee or
     * guardian field by key, and unknown keys are ignored; nothing is saved in that case. A failed
     * reply shows its error message in a toast.
     */
    @Subscribe
    public void onValidateJunkName(BusEvent<ApyJunkNameValidationResponse> event){
     BusProvider.getInstance().unregister(this);
     ApyJunkNameValidationResponse response=event.getResponse();
     DialogUtil.dismissLoadingDialog();
     if(response.isSuccessful()){
       // A non-empty list means at least one name was rejected. Every matching entry is shown, but
       // the profile is not saved.
       if(!response.getData().getJunkNameValuesArrayList().isEmpty()){
           for(ApyJunkNameValidationResponseDto.JunkNameValues  item:response.getData().getJunkNameValuesArrayList()){
            switch (item.getKey()){
                case "spouseName":
                    Util.showError(item.getErrorMessage(), scrollView, spouseNameTil);
                    break;
                case "nomineeName":
                    Util.showError(item.getErrorMessage(), scrollView, nomineeNameTil);
                    break;
                case "guardianName":
                    Util.showError(item.getErrorMessage(), scrollView, guardianNameTil);
                    break;
                default:
                 break;
            }
           }
       }else{
           saveProfileData();
           FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Profile_Btn_Click);
       }

     }else{
         Toast.makeText(getActivity(),response.getErrorMessage(),Toast.LENGTH_LONG).show();
     }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Logs the landing event each time the view is created, after the form has been filled.
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_EnterDetails_Land);
    }
}
