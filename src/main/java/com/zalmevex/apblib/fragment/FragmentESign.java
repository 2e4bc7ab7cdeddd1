/*
 * Collects a customer mobile number, requests an OTP for it, checks the OTP the user types, and on
 * success passes the fetched customer profile to FragmentEsignFinger. Network work runs on the
 * shared executor as GenerateOTPTask and EsignProfileTask. Their results come back as Otto events
 * to onOTPGenerated and onEsignProfileFetched, and arrive only between the bus registration in
 * onCreateView and the unregistration in onDestroyView. The OTP request built on Proceed is kept
 * in a field so Retry and Resend can submit it again, and the verification token is kept in shared
 * preferences for the verify request.
 */
package com.zalmevex.apblib.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.EsignBlock;
import com.zalmevex.apblib.dto.EsignProfileRequestDTO;
import com.zalmevex.apblib.dto.EsignProfileResponseDTO;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.event.EsignProfileEvent;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.response.EsignProfileResponse;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.task.EsignProfileTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

/**
 * Listens to clicks on its own Proceed and Confirm buttons. It is also the callback for the
 * DialogGeneric error dialogs raised when OTP generation fails, where the second button retries.
 */
public class FragmentESign extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {

    /**
     * Wraps the mobile number field; its EditText is the one whose KeyListener setESignView stores
     * and restores.
     */
    private TextInputLayout mobileNumberLayout;
    /**
     * Counts OTP dialogs opened on the error path. Nothing here resets it, so it spans every
     * failed verification for the fragment's lifetime.
     */
    private int retryCount = 0;
    private View mView;
    /**
     * Holds the validated mobile number, reused as the msisdn in the EsignBlock and copied into
     * CustomerProfile on success.
     */
    private String customerID;
    /**
     * Holds the most recently shown OTP dialog so its button handlers can dismiss it.
     */
    private AlertDialog otpDialog;
    /**
     * Built once per Proceed and resubmitted unchanged by Retry and Resend.
     */
    private GenerateOTPRequestDTO dto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs with the host activity on every creation, before the layout is inflated.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_esign, container, false);
        // Registration must come before any task is submitted, since both handlers receive results
        // only while registered.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {

        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_frag_esign_title)).setText("Update Customer Profile");
        ((TextView) mView.findViewById(R.id.tv_frag_esign_title)).setTypeface(tfBold);

        mobileNumberLayout = mView.findViewById(R.id.input_layout_esign_mobile);
        Util.setInputNumberLayout(mobileNumberLayout, tfRegular);

        ((Button) mView.findViewById(R.id.btn_esign_proceed)).setTypeface(tfBold);

        ((Button) mView.findViewById(R.id.btn_esign_confirm)).setTypeface(tfBold);

        ((TextView) mView.findViewById(R.id.tv_esign_top)).setTypeface(tfRegular);

        // Both buttons route to onClick, which reacts only to Proceed.
        mView.findViewById(R.id.btn_esign_proceed).setOnClickListener(this);
        mView.findViewById(R.id.btn_esign_confirm).setOnClickListener(this);

        // Starts in the mobile-entry state: Proceed shown, Confirm hidden, field editable.
        setESignView(true);
    }

    /**
     * Toggles between the mobile-entry state (true) and the OTP state (false). The OTP state parks
     * the field's KeyListener in the view tag and clears it, so the text stays visible but cannot
     * be edited. The mobile state restores a parked listener, or stores the current one in the tag
     * when none is parked yet.
     */
    private void setESignView(boolean mobileView) {

        ((TextView) mView.findViewById(R.id.tv_esign_top)).setText(mobileView ? R.string.text_esign_top_mobile : R.string.text_esign_top_otp);

        mView.findViewById(R.id.btn_esign_proceed).setVisibility(mobileView ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.btn_esign_confirm).setVisibility(mobileView ? View.GONE : View.VISIBLE);

        EditText editText = mobileNumberLayout.getEditText();

        if (mobileView) {
            Object tag = editText.getTag();
            // instanceof already rejects null, so this branch runs only when an earlier call left
            // a KeyListener in the tag.
            if (tag != null && tag instanceof KeyListener) {
                editText.setKeyListener((KeyListener) tag);
            } else {
                editText.setTag(editText.getKeyListener());
                editText.setKeyListener(editText.getKeyListener());

            }
        } else {
            // Saved before clearing so that switching back to the mobile state can restore it.
            editText.setTag(editText.getKeyListener());
            editText.setKeyListener(null);
        }

    }

    @Subscribe
    public void onOTPGenerated(GenerateOTPEvent event) {

        // Closes the loading dialog opened by makeOTPRequest first, whatever the outcome.
        DialogUtil.dismissLoadingDialog();

        GenerateOTPResponse response = event.getResponse();
        GenerateOTPResponseDTO responseDTO = response.getResponseDTO();
        DialogGeneric dialog = new DialogGeneric();

        if (responseDTO != null) {

            // Success means a code of "0", compared case-insensitively; a null code falls through
            // to the error dialog.
            if (responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0")) {

                // Read back in doOTPConfirmTask; a later successful generation replaces it.
                APBSharedPrefrenceUtil.putString("otpToken", responseDTO.getVerificationToken());

                // Opens the OTP entry dialog with no error message.
                showOTPDialog(false, "");

            }else{
                // The first button only dismisses; the second calls onSecondButtonClick, which
                // resubmits the stored dto.
                dialog.config(response.getMessageText(), getString(R.string.btn_name_negative), getString(R.string.btn_retry), false, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
                dialog.show(getActivity().getSupportFragmentManager(), getString(R.string.EsignOTP));
            }

        }else{
            // With no response DTO, the message starts with a fixed line and appends the server
            // text only when present, so a null message yields just "Something Went Wrong.\n".
            String message = "Something Went Wrong.\n";
            message += response.getMessageText() != null ? response.getMessageText() : "";
            dialog.config(message, "Cancel", "Retry", false, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
            dialog.show(getActivity().getSupportFragmentManager(), getString(R.string.EsignOTP));
        }

    }

    @Subscribe
    public void onEsignProfileFetched(EsignProfileEvent event){

        DialogUtil.dismissLoadingDialog();

        EsignProfileResponse response = event.getResponse();
        // Navigation needs all four checks to pass: numeric code 0, a response DTO, profile info
        // and customer details. Any failed check reopens the OTP dialog with the server message
        // shown as the field error.
        if (response.getCode() == 0) {
            EsignProfileResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null) {
                if (responseDTO.getProfileInfo() != null) {
                    EsignProfileResponseDTO.ProfileInfo info = responseDTO.getProfileInfo();
                    if (info.getCustDetails() != null) {
                        EsignProfileResponseDTO.CustDetails details = info.getCustDetails();

                        Fragment fragEsignFingerPrint = new FragmentEsignFinger();
                        Bundle args = new Bundle();
                        // The profile goes to the next fragment as a parcelable under
                        // "esignblock", built from both info and details.
                        args.putParcelable("esignblock", converToEsignBlock(info, details));
                        fragEsignFingerPrint.setArguments(args);
                        // These are static fields, so later screens read the session and customer
                        // through CustomerProfile rather than the bundle.
                        CustomerProfile.sessionId = Util.sessionIdSba();
                        CustomerProfile.customerID = customerID;
                        // Popping inclusively with a null name clears the whole back stack, so
                        // Back from the fingerprint screen does not return to this form.
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, fragEsignFingerPrint).addToBackStack("eSIGNFinger").commit();
                    } else {
                        showOTPDialog(true, response.getMessageText());
                    }
                } else {
                    showOTPDialog(true, response.getMessageText());
                }

            } else {
                showOTPDialog(true, response.getMessageText());
            }
        } else {
            showOTPDialog(true, response.getMessageText());
        }
    }

    /**
     * Builds a fresh, non-cancelable OTP dialog on each call. With isError the counter is bumped
     * first. The first and second failures show the dialog with the error under the OTP field. The
     * third reaches 3 and returns with no dialog, leaving the user on the mobile form.
     */
    private void showOTPDialog(boolean isError, String error) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the dialog builder supplies its own container.
        View view = inflater.inflate(R.layout.update_profile_otp_dialog_apb, null);

        if (isError) {
            retryCount = retryCount + 1;
            if (retryCount == 3) {
                return;
            }
            Util.setInputLayoutError((TextInputLayout) view.findViewById(R.id.input_layout_esign_otp), error);
        }

        AlertDialog.Builder otpDialog = new AlertDialog.Builder(getActivity());

        // Not cancelable, so Cancel, Verify and Resend are the only ways to leave it.
        otpDialog.setCancelable(false);
        otpDialog.setView(view);
        this.otpDialog = otpDialog.show();

        view.findViewById(R.id.btCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the stored token and retry count stay unchanged.
                FragmentESign.this.otpDialog.dismiss();
            }
        });

        view.findViewById(R.id.btVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the helper to check the OTP field with a length of 6. A false result stops
                // here and keeps the dialog open.
                if (!Util.isValidInputTextFieldValue((TextInputLayout) view.findViewById(R.id.input_layout_esign_otp), "Please input correct OTP or try regenerating the OTP", "Please input correct OTP or try regenerating the OTP", 6))
                    return;

                // Uses the same gate as Proceed: the permission must be granted, location enabled,
                // and both LocationUtil checks true. The dialog is dismissed only when the OTP is
                // actually submitted, so a failed gate leaves it open for another try.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == true && Util.isLocationEnabled(getActivity()) == true) {
                    if (LocationUtil.isLatLongNegative() == true) {
                        if (LocationUtil.isLatLongOutOfRangeIndia() == true) {
                            FragmentESign.this.otpDialog.dismiss();
                            String otp = ((TextInputLayout) view.findViewById(R.id.input_layout_esign_otp)).getEditText().getText().toString();
                            doOTPConfirmTask(otp);
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    // Without the permission or location services, the dialog stays open and
                    // initiateLocation(true) is called.
                    initiateLocation(true);
                }
            }
        });

        view.findViewById(R.id.tv_esign_otp_resend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend closes this dialog; onOTPGenerated opens a new one if the new OTP is
                // issued.
                FragmentESign.this.otpDialog.dismiss();
                doResendOTP();
            }
        });
    }

    private void doResendOTP() {
        makeOTPRequest();
    }

    /**
     * Pairs the typed OTP with the stored verification token. An empty string is sent when no
     * token was saved.
     */
    private void doOTPConfirmTask(String otp) {
        EsignProfileRequestDTO requestDTO = new EsignProfileRequestDTO();

        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setPartnerId("RETAPP");
        requestDTO.setOtp(otp);
        requestDTO.setVerificationToken(APBSharedPrefrenceUtil.getString("otpToken", ""));

        // Dismissed in onEsignProfileFetched when the result arrives.
        DialogUtil.showLoadingDialog(getActivity());

        // Runs off the main thread; the result returns as an EsignProfileEvent.
        ThreadUtils.getDefaultExecutorService().submit(new EsignProfileTask(requestDTO));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView; after this, results posted to the bus no
        // longer reach this fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Confirm is also wired to this method but has no branch here, so tapping it does nothing.
        if (view.getId() == R.id.btn_esign_proceed) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == true && Util.isLocationEnabled(getActivity()) == true) {
                if (LocationUtil.isLatLongNegative() == true) {
                    if (LocationUtil.isLatLongOutOfRangeIndia() == true) {
                        doProceedOTPGenerate();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                // When the permission or location services are missing, no OTP request is made.
                initiateLocation(true);
            }
        }
    }

    /**
     * Passes the field to the helper with length 10.
     */
    private void doProceedOTPGenerate() {
        if (!Util.isValidInputTextFieldValue(mobileNumberLayout, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10))
            return;
        customerID = mobileNumberLayout.getEditText().getText().toString();

        // After the helper check, the number must start with 6, 7, 8 or 9. "5123456789" is
        // rejected with "invalid mobile number", while "9123456789" goes on.
        if (!(customerID.startsWith("6") || customerID.startsWith("7") || customerID.startsWith("8") || customerID.startsWith("9"))) {
            Util.setInputLayoutError(mobileNumberLayout, "invalid mobile number");
            return;
        }

        // A new dto on each Proceed, so a changed number replaces the one Retry and Resend would
        // send.
        dto = new GenerateOTPRequestDTO();
        dto.setVer("1.0");
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setCustomerId(customerID);
        dto.setPartnerId("RETAPP");
        dto.setUcid("ESIGN");

        makeOTPRequest();
    }

    /**
     * Shared by Proceed, Retry and Resend; onOTPGenerated dismisses the loading dialog.
     */
    private void makeOTPRequest() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOTPTask(dto));
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        // Only dismisses, leaving the mobile form as it was.
        dialog.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
        makeOTPRequest();
    }

    /**
     * Copies profile fields into a new EsignBlock. The first name is taken as is. Middle and last
     * name, Aadhaar, PAN, father name and both incomes become "" when null. The remaining fields
     * pass through unchanged, nulls included.
     */
    private EsignBlock converToEsignBlock(EsignProfileResponseDTO.ProfileInfo info, EsignProfileResponseDTO.CustDetails details) {
        EsignBlock esignBlock = new EsignBlock();

        // Uses the number entered on this screen, not a value from the response.
        esignBlock.custMsisdn = customerID;
        esignBlock.custFname = info.getCUST_FIRST_NAME();
        esignBlock.custMname = info.getCUST_MIDDLE_NAME() != null ? info.getCUST_MIDDLE_NAME() : "";
        esignBlock.custLname = info.getCUST_LAST_NAME() != null ? info.getCUST_LAST_NAME() : "";
        esignBlock.aadhaarId = details.getAadhaarId() != null ? details.getAadhaarId() : "";
        esignBlock.pan = details.getPan() != null ? details.getPan() : "";
        esignBlock.fatherName = details.getFatherName() != null ? details.getFatherName() : "";
        esignBlock.agriculturalIncome = details.getAgriculturalIncome() != null ? details.getAgriculturalIncome() : "";
        esignBlock.nonAgriculturalIncome = details.getNonAgriculturalIncome() != null ? details.getNonAgriculturalIncome() : "";
        esignBlock.setAccountNumber(details.getAccountNumber());
        esignBlock.setUidToken(details.getUidToken());

        esignBlock.setRegStatus(details.getRegStatus());
        esignBlock.setOccupation(details.getOccupation());
        esignBlock.setAnnualIncome(details.getAnnualIncome());
        esignBlock.setPanStatus(details.getPanStatus());
        esignBlock.setMotherName(details.getMotherMaidenName());

        esignBlock.setPermanentAddress1(details.getPermanentAddress1());
        esignBlock.setPermanentAddress2(details.getPermanentAddress2());
        esignBlock.setPermanentAddress3(details.getPermanentAddress3());
        esignBlock.setPermanentAddress4(details.getPermanentAddress4());
        esignBlock.setPermanentPostalCode(details.getPermanentPostalCode());
        esignBlock.setPermanentDistrict(details.getPermanentDistrict());
        esignBlock.setPermanentState(details.getPermanentState());
        esignBlock.setPermanentCity(details.getPermanentCity());

        esignBlock.seteSign(details.geteSign());

        esignBlock.setAgriculturalIncome(details.getAgriculturalIncome());
        esignBlock.setNonAgriculturalIncome(details.getNonAgriculturalIncome());

        esignBlock.setCustDOB(details.getDateOfBirth());
        esignBlock.setCustGender(details.getCustGender());
        esignBlock.setMaritalStatus(details.getMaritalStatus());

        esignBlock.setLocalAddress1(details.getLocalAddress1());
        esignBlock.setLocalAddress2(details.getLocalAddress2());
        esignBlock.setLocalAddress3(details.getLocalAddress3());
        esignBlock.setLocalAddress4(details.getLocalAddress4());
        esignBlock.setLocalCity(details.getLocalCity());
        esignBlock.setLocalDistrict(details.getLocalDistrict());
        esignBlock.setLocalPostalCode(details.getLocalPostalCode());
        esignBlock.setLocalState(details.getLocalState());


        esignBlock.setNomineeName(details.getNomineeFname());
        esignBlock.setNomineeId(details.getNomineeId());
        esignBlock.setNomineeDob(details.getNomineeDob());
        esignBlock.setNomineeRelationship(details.getNomineeRelationship());

        esignBlock.setNomineeAddress1(details.getNomineeAddress1());
        esignBlock.setNomineeAddress2(details.getNomineeAddress2());
        esignBlock.setNomineeAddress3(details.getNomineeAddress3());
        esignBlock.setNomineeAddress4(details.getNomineeAddress4());
        esignBlock.setNomineeCity(details.getNomineeCity());
        esignBlock.setNomineeDistrict(details.getNomineeDistrict());
        esignBlock.setNomineeState(details.getNomineeState());
        esignBlock.setNomineeZip(details.getNomineeZip());


        esignBlock.setGuardianName(details.getGuardianFname());
        esignBlock.setGuardianDob(details.getGuardianDateOfBirth());
        esignBlock.setGuardianRelation(details.getGuardianRelationship());


        esignBlock.setGuardianAddress1(details.getGuardianAddress1());
        esignBlock.setGuardianAddress2(details.getGuardianAddress2());
        esignBlock.setGuardianAddress3(details.getGuardianAddress3());
        esignBlock.setGuardianAddress4(details.getGuardianAddress4());
        esignBlock.setGuardianCity(details.getGuardianCity());
        esignBlock.setGuardianDistrict(details.getGuardianDistrict());
        esignBlock.setGuardianState(details.getGuardianState());
        esignBlock.setGuardianZip(details.getGuardianZip());

        return esignBlock;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Supplies no journey or screen name; both overrides return null.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
