/*
 * Collects an agent's details, identity-document photos, a live photo, optional
 * police-verification photos, date of birth and consent, then submits them as a verification
 * request through GatewayNetworkController. onViewCreated binds the views, reads the arguments
 * packed by newInstance and picks the layout for flow type 1 or 2, while KYCSelectionView
 * callbacks feed eKYC results (name, UID token, year of birth) into the form. The terms checkbox
 * gates submission: checking it runs validateForm and, when needed, server face validation before
 * submitButton is enabled, and edits to the name, DOB, POI type or images uncheck it again.
 * Submitting may first update the DOB, then uploads all images through the CameraManager uploader,
 * records the face-match result and calls one of three gateway endpoints, whose reply arrives in
 * onSuccess or onFailure.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.fragment;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest;
import com.zalmevex.agilelabs.basedata.bean.FieldAccess;
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.Result;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerAddAgentResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.retailerverification.CameraManager;
import com.zalmevex.agilelabs.obtevio.retailerverification.PosUtils;
import com.zalmevex.agilelabs.obtevio.retailerverification.ValidateOtpView;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.PersonalDetails;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.PosVerifyRequest;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Proof;
import com.zalmevex.agilelabs.obtevio.retailerverification.ekyc.KYCSelectionView;
import com.zalmevex.agilelabs.obtevio.retailerverification.utils.OnboardingUtils;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.customview.DatePickerEditText;
import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Casts its parent to PosContainerFragment for the interaction id, location and POI list, so it
 * must be hosted there; it serves as its own click listener, OTP listener and web-service
 * listener.
 */
public class AddVerifyAgentFragment extends MitraBaseFragment implements View.OnClickListener, ValidateOtpView.OtpListener, OnwebServiceListener {

    /**
     * Set true when server face validation reports no unclear or mismatched image, or when the
     * user declines a retake; reset to false whenever the terms checkbox is unchecked, so
     * validation runs again on the next check.
     */
    public boolean faceValidated;
    String mobileNumber;
    /**
     * Result from the uploader's uploadAllImages callback; sent in the eKYC request only when the
     * app's face-match-in-eKYC flag is on.
     */
    private boolean faceMatched;
    private ProgressImageView poiFrontImage, poiBackImage, pvBackImage, pvFrontImage, livePhotoImage;
    private EditText nameEditText;
    private TextInputLayout aadhaarLayout, dobLayout, poiLayout;
    private DatePickerEditText dobEditText;
    private ValidateOtpView otpView;
    /**
     * dobText holds the year-of-birth string from eKYC; its empty default makes validateDob skip
     * the date checks.
     */
    private String tnc, shopName, name, dobText = "";
    /**
     * When true, submit first sends the DOB through FingerCapture.updateDob, and
     * buildPersonalDetails leaves the DOB out of the request.
     */
    private boolean dobUpdatedViaEkyc;
    private MyAccountAddress address;
    private CheckBox tncCheckBox;
    private PoaPoiList selectedPoiList;
    private AppCompatButton submitButton;
    private ClickToSelectEditText<PoaPoiList> poiTypeEditText;
    /**
     * 1 selects the D-KYC layout and 2 the OTP layout; any other value, including 0 when no
     * arguments were set, shows an error dialog and goes back.
     */
    private int flowType;
    /**
     * Set by the OTP view's showSuccess and showError callbacks; isOtpValid checks it only while
     * the OTP view is visible.
     */
    private boolean otpVerified;
    private boolean retailerNumberAirtel;
    /**
     * Updated by KYCSelectionView through setInProgress; when true with eKYC onboarding enabled,
     * the POI type and POI images are no longer required and the eKYC request is sent.
     */
    private boolean kycVerified = false;
    private KYCSelectionView getKycSelectionView;
    private ConstraintLayout getEkycLayout;
    private ConstraintLayout getFooterLayout;
    private boolean ekycOnboardingEnabled = false;
    private VerificationResponseVO.EkycData ekycData;
    private VerificationResponseVO.EkycFlags ekycFlags;
    private boolean fromAcquisitionFlow = false;
    private VerificationResponseVO.PosVerificationStatus posVerificationStatus;
    private GatewayNetworkController gatewayController;
    private CameraManager cameraManager;
    /**
     * First holds the number as submitted (onNumberSubmitted), then its masked form once
     * maskAadhaar runs on an eKYC result.
     */
    private String maskedAadhaar = null;
    private String aadhaarName = null;
    private String personName = null;
    private String uidToken = null;

    private void clearDobError() {
        clearLayoutError(dobLayout);
    }
    /**
     * Clears only when PosUtils reports the layout active, so hidden layouts are left untouched.
     */
    private void clearLayoutError(TextInputLayout layout) {
        if (PosUtils.isViewActive(layout)) {
            layout.setError(null);
        }
    }
    /**
     * Clears any images held for the five capture views, so the form starts with nothing uploaded.
     */
    private void initImageStates() {
        getCameraManager().deleteImages(poiBackImage, poiFrontImage, pvBackImage, pvFrontImage,
                livePhotoImage);
    }

    /**
     * Packs every argument under the keys onViewCreated reads back; the String mobileNumberAirtel
     * is stored as MOBILE_NUMBER and the boolean mobileNumberAirtel1 as RETAILER_NUMBER_AIRTEL.
     */
    public static AddVerifyAgentFragment newInstance(int flowType, String tnc, String name, String shopName,
                                                     MyAccountAddress address, String mobileNumberAirtel, FieldAccess poiTypeList,
                                                     boolean mobileNumberAirtel1 , boolean ekycOnboardingEnabled, VerificationResponseVO.EkycData ekycData, VerificationResponseVO.EkycFlags ekycFlags, boolean acquisitionFlow, VerificationResponseVO.PosVerificationStatus posVerificationStatus) {
        AddVerifyAgentFragment fragment = new AddVerifyAgentFragment();
        Bundle b = new Bundle();
        b.putInt("POS_FLOW_TYPE", flowType);
        b.putString("TNC", tnc);
        b.putString("NAME", name);
        b.putString("SHOP_NAME", shopName);
        b.putSerializable("ADDRESS", address);
        b.putSerializable("FIELD_ACCESS", poiTypeList);
        b.putString("MOBILE_NUMBER", mobileNumberAirtel);
        b.putBoolean("RETAILER_NUMBER_AIRTEL", mobileNumberAirtel1);
        b.putBoolean("IS_EKYC_ONBOARDING_FLOW_ENABLED", ekycOnboardingEnabled);
        b.putSerializable("EKYC_DATA", ekycData);
        b.putSerializable("EKYC_GLOBAL_FLAGS", ekycFlags);
        b.putBoolean("IS_FROM_ACQUISITION_FLOW", acquisitionFlow);
        b.putSerializable("POS_VERIFICATION_STATUS", posVerificationStatus);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Image types currently held by the CameraManager uploader; both request builders attach this
     * list as it is.
     */
    private List getImages() {
        return getCameraManager().getUploader().getImageTypes();
    }

    /**
     * Has the same base fields as buildPosVerifyRequest plus maskedAadhaar, aadhaarName and
     * uidToken filled by applyEkycResult; submitData uses it only when eKYC onboarding is enabled
     * and kycVerified is true.
     */
    private PosVerifyRequest buildEkycVerifyRequest() {
        PosVerifyRequest request = new PosVerifyRequest();
        request.setImages(getImages());

        // Adding personal information to the request
        PersonalDetails details = buildPersonalDetails();
        request.setPersonalDetails(details);
        // This cast is why the fragment must sit inside PosContainerFragment.
        request.setInteractionId(((PosContainerFragment) getParentFragment()).getInteractionId());
        // Adding proof to the request
        Proof proof = buildProof();
        request.setProof(proof);
        request.setConsent(tncCheckBox.isChecked());
        request.setTnc(tncCheckBox.getText().toString());
        // Marks name as a fixed field, matching the disabled name input set in
        // applyRetailerNumberFlag.
        if (retailerNumberAirtel) {
            List<String> fields = new ArrayList<>();
            fields.add("name");
            request.setFixedFields(fields);
        }

        // Adding optional attributes if geo-fencing is enabled
        if (BaseApp.getInstance().getAppFlags() != null && BaseApp.getInstance().getAppFlags().isGeoFencingEnabledForAgentOnboarding()) {
            // Coordinates are added only when the parent returns a non-null location.
            if (getLocation() != null) {
                request.setCurrentLatitude(getLocation().getLatitude());
                request.setCurrentLongitude(getLocation().getLongitude());
            }
        }
        request.setMaskedAadhaarNumber(maskedAadhaar);
        request.setAadhaarName(aadhaarName);
        request.setUidToken(uidToken);
        // For face match status to mitra app backend
        if (BaseApp.getInstance().getAppFlags().isFaceMatchedEnabledInEkycFlow()) {
            request.setFaceMatched(faceMatched);
        }
        return request;
    }

    /**
     * Creates the controller lazily and registers this fragment for callbacks; the field is
     * assigned before the nested getGatewayController call, so that call returns the new instance
     * instead of recursing.
     */
    private GatewayNetworkController getGatewayController() {
        if (gatewayController == null) {
            gatewayController = new GatewayNetworkController();
            getGatewayController().setCallbacks(getActivity(), this);
        }
        return gatewayController;
    }

    /**
     * Builds the shared personal block; in flow 2 the msisdn comes from the OTP view, where the
     * number is entered and verified, and otherwise from the MOBILE_NUMBER argument.
     */
    private PersonalDetails buildPersonalDetails() {
        PersonalDetails details = new PersonalDetails();
        details.setName(nameEditText.getText().toString());
        if (flowType == 2) {
            details.setMsisdn(otpView.getMobileNumber());
        } else {
            details.setMsisdn(mobileNumber);
        }
        // The circle id comes from the retailer record of the logged-in user identifier.
        details.setCircleId(BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getmCircleId());
        // DOB is sent only when it was not updated via eKYC and the DOB field is visible.
        if (!dobUpdatedViaEkyc && PosUtils.isViewActive(dobLayout)) {
            details.setDob(String.valueOf(dobEditText.getText()));
        }
        return details;
    }

    /**
     * Used for the OTP flow and for the non-eKYC D-KYC path; it carries no eKYC identity fields
     * and no face-match flag.
     */
    private PosVerifyRequest buildPosVerifyRequest() {
        PosVerifyRequest request = new PosVerifyRequest();
        request.setImages(getImages());
        PersonalDetails details = buildPersonalDetails();
        request.setPersonalDetails(details);

        request.setInteractionId(((PosContainerFragment) getParentFragment()).getInteractionId());
        Proof proof = buildProof();
        request.setProof(proof);
        request.setConsent(tncCheckBox.isChecked());
        request.setTnc(tncCheckBox.getText().toString());
        if (BaseApp.getInstance().getAppFlags() != null && BaseApp.getInstance().getAppFlags().isGeoFencingEnabledForAgentOnboarding()) {
            if (getLocation() != null) {
                request.setCurrentLatitude(getLocation().getLatitude());
                request.setCurrentLongitude(getLocation().getLongitude());
            }
        }
        if (retailerNumberAirtel) {
            List<String> fields = new ArrayList<>();
            fields.add("name");
            request.setFixedFields(fields);
        }
        return request;
    }

    /**
     * The POI type is taken from the selector's displayed text, so an empty string is sent if
     * nothing was chosen.
     */
    private Proof buildProof() {
        Proof proof = new Proof();
        proof.setPoiType(poiTypeEditText.getText().toString());
        return proof;
    }

    /**
     * Compares view identity to prefix the title with "POI " or "PV ", so a "Please upload" toast
     * tells the two document kinds apart; the live photo keeps its bare title.
     */
    private String getImageLabel(ProgressImageView imageView) {
        if (imageView == poiFrontImage || imageView == poiBackImage) {
            return "POI " + imageView.getTitle();
        } else if (imageView == pvFrontImage || imageView == pvBackImage) {
            return "PV " + imageView.getTitle();
        }
        return imageView.getTitle();
    }

    /**
     * Falls back to an empty interaction id when there is no parent or it has none, and tags the
     * request with "pos".
     */
    private UpdateDOBRequest buildUpdateDobRequest() {
        String interactionId="";
        if(getParentFragment() != null && ((PosContainerFragment) getParentFragment()).getInteractionId()!=null)
            interactionId = ((PosContainerFragment) getParentFragment()).getInteractionId();
        return new UpdateDOBRequest(String.valueOf(dobEditText.getText()), interactionId, "pos");
    }

    /**
     * Status code "200" shows the server message and goes back when the dialog button is pressed;
     * any other reply shows an error dialog, with an empty code when the status is missing and a
     * generic message when the message is missing.
     */
    private void handleAddAgentResponse(RetailerAddAgentResponseVO responseVO) {
        if (responseVO.getStatus() != null && "200".equals(responseVO.getStatus().getCode())) {
            showAlertDialog(responseVO.getStatus().getMessage(), this::onDialogBackPressed);
        } else {
            String code = responseVO.getStatus() == null ? "" : responseVO.getStatus().getCode();
            String message = (responseVO.getStatus() != null && responseVO.getStatus().getMessage() != null)
                    ? responseVO.getStatus().getMessage() : getString(R.string.something_went_wrong_message);
            showErrorDialog(code, message);
        }
    }

    /**
     * Clears eKYC DOB state and hides the DOB field, which makes validateDob and
     * buildPersonalDetails skip it.
     */
    private void resetDob() {
        dobText = "";
        dobUpdatedViaEkyc = false;
        dobLayout.setVisibility(View.GONE);
    }

    /**
     * Example: "1990" parses, so the picker gets yob 1990 and its bounds from toMillis(1, 0, 1990)
     * and toMillis(31, 11, 1990); a value such as "19-90" throws and resets the DOB instead.
     */
    private void applyDobYear(String dob) {
        try { // If DOB is not in YYYY format, exception will occur.
            int yob = Integer.parseInt(dob);
            dobEditText.setYob(yob);
            dobEditText.setTil(dobLayout);
            dobEditText.setMax(OnboardingUtils.INSTANCE.toMillis(31, 11, yob));
            dobEditText.setMin(OnboardingUtils.INSTANCE.toMillis(1, 0, yob));

            // Starts watching picker changes only after the range is set, so any later date pick
            // unchecks the terms box.
            observeDobChange();
        } catch (NumberFormatException e) {
            resetDob();
        }
    }

    /**
     * Checks if all the mandatory images are uploaded: the live photo, POI front and back unless
     * eKYC is verified, and PV front when police verification is enabled.
     *
     * @return Boolean
     */
    private boolean validateCapturedImages() {
        // The live photo is required in every case.
        List<ProgressImageView> imageFieldList = new ArrayList<>();
        imageFieldList.add(livePhotoImage);
        // POI images are required unless eKYC onboarding is on and eKYC succeeded.
        if (!ekycOnboardingEnabled || !kycVerified) {
            imageFieldList.add(poiFrontImage);
            imageFieldList.add(poiBackImage);
        }
        // Boolean.TRUE.equals treats a null from isPoliceVerificationEnabled as disabled; only the
        // PV front is required here, not the back.
        if (Boolean.TRUE.equals(isPoliceVerificationEnabled())) {
            imageFieldList.add(pvFrontImage);
        }
        boolean result = true;
        // Stops at the first missing image so only one toast is shown, checking in the order live
        // photo, POI front, POI back, PV front.
        for (ProgressImageView imageView : imageFieldList) {
            if (!getCameraManager().isUploaded(imageView)) {
                result = false;
                Utils.showToast("Please upload: " + getImageLabel(imageView));
                break;
            }
        }
        return result;
    }
    /**
     * Returns true only with eKYC onboarding enabled and a non-null status other than "V" or "UR"
     * (case-insensitive); null data or a null status count as not pending.
     */
    private boolean isEkycPending() {
        if (ekycOnboardingEnabled) {
            if (ekycData != null && ekycData.getStatus() != null &&
                    !ekycData.getStatus().equalsIgnoreCase("V") && !ekycData.getStatus().equalsIgnoreCase("UR"))
                return true;
        }
        return false;
    }

    /**
     * Passes when the OTP view is hidden, as in flow 1, or once showSuccess has confirmed the OTP.
     */
    private boolean isOtpValid() {
        if (otpView.getVisibility() == View.VISIBLE && !otpVerified) {
            Utils.showToast("Please validate Otp");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: aadhaarLayout
     * filled, OTP, DOB, POI type (skipped after successful eKYC), then captured images.
     */
    private boolean validateForm() {
        if (!Utils.validateNonEmptyWithToast(aadhaarLayout)) {
            return false;
        } else if (!isOtpValid()) {
            return false;
        } else if (!validateDob()) {
            return false;
        } else if (!ekycOnboardingEnabled || !kycVerified) {
            if (!Utils.validateNonEmptyWithToast(poiLayout)) {
                return false;
            }
        }
        return validateCapturedImages();
    }

    /**
     * Runs only after eKYC success with a visible DOB field holding a year; both checks on the
     * picked date must pass, and each failure sets the layout error and shows a toast.
     */
    private boolean validateDob() {
        if (kycVerified && PosUtils.isViewActive(dobLayout) && !dobText.isEmpty()) {
            if (!OnboardingUtils.INSTANCE.isValidDate(dobEditText.getText().toString())) {
                Utils.showToast(getString(R.string.dob_under_age_message));
                dobLayout.setError(getString(R.string.dob_under_age_message));
                return false;
            }
            if (!OnboardingUtils.INSTANCE.isValidAge(dobEditText.getText().toString())) {
                Utils.showToast(getString(R.string.invalid_dob_message));
                dobLayout.setError(getString(R.string.invalid_dob_message));
                return false;
            }
        }
        return true;
    }

    /**
     * Goes back after the success dialog; skipped when the fragment is detached.
     */
    private void onDialogBackPressed(DialogInterface dialog, int which) {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * LiveData observer: any reported date update clears consent, so the form is validated again.
     */
    private void uncheckTncOnDobChange(Boolean dateUpdated) {
        if (dateUpdated) {
            tncCheckBox.setChecked(false);
        }
    }

    /**
     * Choosing a different POI type discards both POI images and clears consent, since they were
     * captured for the earlier type; picking the same item again keeps them.
     */
    private void onPoiSelected(PoaPoiList item, int position, boolean selected) {
        if (item != selectedPoiList) {
            removeImages(poiFrontImage.getImageType(), poiBackImage.getImageType());
        }
        selectedPoiList = item;
    }

    /**
     * Checking runs validateForm; on failure the box is unchecked, which re-enters this listener
     * with false. On success submit is enabled at once if eKYC succeeded, face validation is off
     * or faces are already validated; otherwise server face validation starts and enables submit
     * later. Unchecking clears faceValidated, disables submit and re-enables the live photo.
     */
    private void onTncCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if(isChecked){
            if (validateForm()) {
            clearDobError();
            if (kycVerified || !BaseApp.getInstance().getAppFlags().isDkycFaceValidation() || faceValidated) {
                submitButton.setEnabled(true);
            } else {
                startImageValidation();
            }
        } else {
            tncCheckBox.setChecked(false);
        }
    }
            else{
        faceValidated = false;
        submitButton.setEnabled(false);
        livePhotoImage.setEnabled(true);
    }

}

    /**
     * strImageType is the comma list built in checkFaceValidation; for example "A, B, " splits
     * into A and B because split drops trailing empty strings, and each is removed from the
     * uploader so it has to be captured again.
     */
    private void onRetakeConfirmed(String strImageType, DialogInterface dialog, int which) {

        String[] imageType = strImageType.split(",\\s*");
        for (String s : imageType) {
            tncCheckBox.setChecked(false);
            getCameraManager().getUploader().removeImage(s);
        }
    }

    /**
     * Declining a retake accepts the current images: it marks faces validated and enables submit
     * without another server check.
     */
    private void onRetakeDeclined(DialogInterface dialog, int which) {
        faceValidated = true;
        submitButton.setEnabled(true);
        livePhotoImage.setProgressHidden(true);
        dialog.dismiss();
    }

    /**
     * Observer of the camera manager's loading state; a true value unchecks consent.
     */
    private void uncheckTncOnFaceMatchChange(Boolean matched) {
        if (matched) {
            tncCheckBox.setChecked(false);
        }
    }

    /**
     * Uses the parent's interaction id, no deep link, and onboarding type "retailer".
     */
    private void validateFaceImages() {
        checkFaceValidation(((PosContainerFragment) getParentFragment()).getInteractionId(), false, "retailer");
    }

    /**
     * Callback of uploadAllImages; submitData is called only from here, so the request goes out
     * after the upload reports.
     */
    private void onFaceMatchResult(boolean result) {
        faceMatched = result;
        submitData();
    }

    /**
     * Keeps the last four characters: a 12-character "123456789012" becomes "XXXXXXXX9012", and a
     * 16-character number gets twelve X's and its last four. Any other length shows a toast and
     * leaves maskedAadhaar unchanged before it is passed to the selection view.
     */
    private void maskAadhaar(String aadhaarNumber) {

        if (aadhaarNumber.length() == 12) {
            maskedAadhaar = "XXXXXXXX" + aadhaarNumber.substring(8);
        } else if (aadhaarNumber.length() == 16) {
            maskedAadhaar = "XXXXXXXXXXXX" + aadhaarNumber.substring(12);
        } else {
            Toast.makeText(requireContext(), getContext().getString(R.string.error_select_document), Toast.LENGTH_SHORT).show();
        }
        getKycSelectionView.setNumber(maskedAadhaar);

    }

    /**
     * Unchecks consent first, which disables submit; errors from the uploader while removing are
     * only logged.
     */
    private void removeImages(String key1, String key2) {
        tncCheckBox.setChecked(false);
        try {

            getCameraManager().getUploader().removeImage(key1);
            getCameraManager().getUploader().removeImage(key2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The location is owned by the parent container.
     */
    private Location getLocation() {
        return ((PosContainerFragment) getParentFragment()).getLocation();
    }

    /**
     * Reads the flag apart from the other arguments because it also locks the name field.
     */
    private void applyRetailerNumberFlag() {
        retailerNumberAirtel = getArguments().getBoolean("RETAILER_NUMBER_AIRTEL", false);
        if (retailerNumberAirtel) {
            nameEditText.setEnabled(false);
        }
    }

    /**
     * Shows the DOB field with a required-error prompt and the formatted year, then configures the
     * picker through applyDobYear; updateViaEkyc decides whether submit updates the DOB first and
     * whether the DOB is left out of the personal details.
     */
    private void applyDob(String dob, boolean updateViaEkyc) {
        dobText = dob;
        dobUpdatedViaEkyc = updateViaEkyc;
        dobLayout.setVisibility(View.VISIBLE);
        dobLayout.setError(getString(R.string.dob_required_message));
        dobLayout.setErrorEnabled(true);
        dobLayout.setHint(getString(R.string.date_of_birth));
        dobEditText.setText(getString(R.string.dob_display_format, dobText));
        applyDobYear(dobText);
    }

      /**
       * Binds every view by id; the POI selector is the edit text inside poiLayout, cast to
       * ClickToSelectEditText.
       */
      private void initView(View v) {
        nameEditText = v.findViewById(R.id.full_name);
        dobLayout = v.findViewById(R.id.dob_text_input_layout);
        dobEditText = v.findViewById(R.id.dob_edit_text);
        livePhotoImage = v.findViewById(R.id.live_photo_edit_text);
        poiFrontImage = v.findViewById(R.id.poi_front_edit_text);
        poiBackImage = v.findViewById(R.id.poi_back_edit_text);
        pvBackImage = v.findViewById(R.id.pv_back_edit_text);
        pvFrontImage = v.findViewById(R.id.pv_front_edit_text);
        poiLayout = v.findViewById(R.id.poi_type_edit_text_layout);
        aadhaarLayout = v.findViewById(R.id.aadhaar_number);
        submitButton = v.findViewById(R.id.submit);
        poiTypeEditText = (ClickToSelectEditText) poiLayout.getEditText();
        otpView = v.findViewById(R.id.validate_otp_view);
        tncCheckBox = v.findViewById(R.id.tnc_check_box);
        otpView.setOtpListener(this);
        getKycSelectionView = v.findViewById(R.id.kyc_selection_view);
        getEkycLayout = v.findViewById(R.id.ekyc_layout);
        getFooterLayout = v.findViewById(R.id.form_footer_layout);

        // The police-verification container is shown only when the flag reads TRUE; null or false
        // hides it.
        if (Boolean.TRUE.equals(isPoliceVerificationEnabled())) {
            v.findViewById(R.id.poice_veri_container).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.poice_veri_container).setVisibility(View.GONE);
        }
        // Any edit to the name clears consent through CustomTextWatcher.
        nameEditText.addTextChangedListener(new CustomTextWatcher());
    }

    /**
     * Bound to the view lifecycle, so the observer stops when the view is destroyed.
     */
    private void observeDobChange() {
        dobEditText.getDateUpdatedLiveData().observe(
                getViewLifecycleOwner(),
                this::uncheckTncOnDobChange
        );
    }

    /**
     * POI choices come from the parent container; nothing is set when there is no parent.
     */
    private void loadPoiTypes() {
        if (getParentFragment() != null)
            poiTypeEditText.setItems(((PosContainerFragment) getParentFragment()).getPoiList());
    }

    /**
     * Flow 2 generates an MPIN through generateAgentMpinV2, a successful eKYC under eKYC
     * onboarding goes to submitAgentEkyc, and everything else goes to submitAgentVerification;
     * replies return through onSuccess or onFailure.
     */
    private void submitData() {
        showLoader("Submitting data...");
        if (flowType == 2) {
            getGatewayController().generateAgentMpinV2(buildPosVerifyRequest());
        } else if (ekycOnboardingEnabled && kycVerified) {
            getGatewayController().submitAgentEkyc(buildEkycVerifyRequest());
        } else {
            getGatewayController().submitAgentVerification(buildPosVerifyRequest());
        }
    }

    /**
     * Only onTextChanged acts; checking isChecked first avoids calling the consent listener when
     * the box is already clear.
     */
    private class CustomTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tncCheckBox.isChecked()) {
                tncCheckBox.setChecked(false);
            }
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void afterTextChanged(Editable s) {}
    }

    /**
     * Asks for face matching during the scan only for eKYC onboarding with verified eKYC and the
     * app flag set; camera errors are logged, not shown.
     */
    private void captureImage(String name, View view, String imageType) {
        try {
            getCameraManager().scanFace(
                    name, view, imageType,
                    ekycOnboardingEnabled && kycVerified && BaseApp.getInstance().getAppFlags().isFaceMatchedEnabledInEkycFlow(),
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The card type and POI text tell the camera manager which document it is capturing; errors
     * are only logged.
     */
    private void captureDocument(String name, View view, TypeCard typeCard, String poalist) {
        try {
            getCameraManager().captureImage(
                    name, view, typeCard, poalist, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Links the camera manager's loading state to consent for as long as the view lives.
     */
    private void observeFaceMatch() {
        getCameraManager().getLoadingState().observe(
                getViewLifecycleOwner(), this::uncheckTncOnFaceMatchChange
        );
    }

    /**
     * Masks the submitted number first, then matches attributes by name without regard to case: a
     * visible NAME fills and locks the name field, UID TOKEN is kept for the eKYC request, and a
     * four-digit DATE OF BIRTH such as "1990" shows the DOB field while any other value hides it.
     */
    private void applyEkycResult(EkycResponseData.Result kycResult) {

        ArrayList<Attributes> result = kycResult.getAttributes();
        maskAadhaar(maskedAadhaar);
        for (int i = 0; i< result.size(); i++)
        {
            Attributes attr = result.get(i);

            if (attr.getName().equalsIgnoreCase("NAME")) {
                if (attr.getVisible()) {
                    aadhaarName = attr.getValue();
                    nameEditText.setText(aadhaarName);
                    nameEditText.setEnabled(false);
                }
            }

            if (attr.getName().equalsIgnoreCase("UID TOKEN")) {
                        uidToken = attr.getValue();
            }

            if (attr.getName().equalsIgnoreCase("DATE OF BIRTH")) {
                if (OnboardingUtils.INSTANCE.isFourDigitNumber(attr.getValue())) {
                    applyDob(attr.getValue(), Boolean.TRUE.equals(kycResult.getUpdateDobViaEkyc()));
                } else {
                    resetDob();
                }
            }
        }
    }

    /**
     * Connects KYCSelectionView to this form, passing ekycFlags and fromAcquisitionFlow through
     * unchanged.
     */
    private void setupKycSelection(boolean fromAcquisitionFlow) {
        getKycSelectionView.setupSelection(
                new KYCSelectionView.KYCSelectionViewCommunicator() {
                    @Override
                    public void onResult(EkycResponseData ekycResponseData) {
                        applyEkycResult(ekycResponseData.getResult());
                    }

                    @Override
                    public void onNumberSubmitted(String aadhaarNumber) {
                        // Stores the number as entered; it is masked only once a result arrives.
                        maskedAadhaar = aadhaarNumber;
                    }

                    @Override
                    public void setEkycSelected(boolean valueChanged) {
                        // true shows the eKYC form area and false hides it.
                        if (valueChanged) {
                            getEkycLayout.setVisibility(View.VISIBLE);
                        } else {
                            getEkycLayout.setVisibility(View.GONE);
                        }
                    }

                    // Records eKYC success; on success the footer is hidden when eKYC is inline,
                    // otherwise the separate eKYC fragment opens with the same arguments. Failure
                    // brings the footer back.
                    @Override
                    public void setInProgress(boolean isVerified) {

                        kycVerified = isVerified;
                        if (isVerified) {
                            if (BaseApp.getInstance().isInlineEkyc()) {
                                getFooterLayout.setVisibility(View.GONE);
                            } else {
                                openFragment(AddVerifyAgentFragmentEKYC.Companion.newInstance(flowType, retailerNumberAirtel, shopName, tnc, name, mobileNumber, address, ekycOnboardingEnabled, ekycData, ekycFlags, fromAcquisitionFlow, posVerificationStatus));
                            }
                        } else {
                            getFooterLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // The document type letter follows the number's length: 12 characters give
                    // "A", any other "V"; a missing eKYC interaction id becomes "".
                    @Override
                    public EKycInputData inputData() {
                        return new EKycInputData(
                                ((PosContainerFragment) getParentFragment()).getInteractionId(), maskedAadhaar,
                                "pos", "prepaid", (maskedAadhaar.length() == 12) ? "A" : "V",
                                "Y", "english", ekycData != null && ekycData.getInteractionId() != null ? ekycData.getInteractionId() : "", BaseApp.getInstance().getUserIdentifier());
                    }
                }, ekycFlags, fromAcquisitionFlow
        );
    }


    /**
     * Every capture view and the submit button share onClick; POI choice and consent changes go to
     * their own handlers.
     */
    private void setListener() {
        submitButton.setOnClickListener(this);
        pvBackImage.setOnClickListener(this);
        pvFrontImage.setOnClickListener(this);
        poiBackImage.setOnClickListener(this);
        poiFrontImage.setOnClickListener(this);
        livePhotoImage.setOnClickListener(this);
        poiTypeEditText.setOnItemSelectedListener(
                this::onPoiSelected
        );
        tncCheckBox.setOnCheckedChangeListener(
                this::onTncCheckedChanged
        );
    }
    /**
     * Created lazily with the "DKYC" tag, so every caller shares one uploader and its image state.
     */
    public CameraManager getCameraManager() {
        if (cameraManager == null) {
            cameraManager = new CameraManager(this, "DKYC");
        }
        return cameraManager;
    }

    /**
     * Uploads all held images; the callback result becomes faceMatched and triggers submitData.
     */
    private void checkFaceMatchStatus() {
        getCameraManager().getUploader().uploadAllImages(false, this::onFaceMatchResult);
    }

    /**
     * With the DOB set through eKYC, the DOB is pushed first and the upload follows only on
     * success; on failure the error is shown and nothing is submitted. Both callbacks return early
     * if the fragment is detached.
     */
    private void submit() {
        if (dobUpdatedViaEkyc) {
            showLoader(getString(R.string.verifying_details));
            FingerCapture.Companion.getInstance().updateDob(requireActivity(), buildUpdateDobRequest(),
                    new FingerCapture.UpdateDOBCallback() {
                        @Override
                        public void onSuccess() {
                            if (getActivity() == null) return;
                            hideLoader();
                            checkFaceMatchStatus();
                        }

                        @Override
                        public void onFail(String err) {
                            if (getActivity() == null) return;
                            hideLoader();
                            showMessage(err);
                        }
                    });
        } else {
            checkFaceMatchStatus();
        }
    }

    /**
     * Both lists empty means every image passed. Otherwise consent is cleared; any status "2"
     * shows a mismatch message naming those already-removed images, else any "1" offers a retake.
     * The substring drops the trailing ", ", so "A, B, " becomes "A, B".
     */
    private void onImageValidationResult(StringBuilder unclearImage, StringBuilder livePhotoMismatchImages, ArrayList<String> status) {
        if ("".equalsIgnoreCase(String.valueOf(livePhotoMismatchImages)) && "".equalsIgnoreCase(String.valueOf(unclearImage))) {
            faceValidated = true;
            submitButton.setEnabled(true);
            livePhotoImage.setProgressHidden(true);
        } else {
            tncCheckBox.setChecked(false);
            if (status.contains("2")) {
                showMessage("Live Photo vs POA/POI mismatch. Please click " + livePhotoMismatchImages.substring(0, livePhotoMismatchImages.length() - 2) + " again.");
            } else if (status.contains("1")) {
                showRetakeDialog(String.valueOf(unclearImage));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pos_add_verify_agent, container, false);
    }

    /**
     * Errors while reading arguments are only logged, leaving defaults such as flowType 0, which
     * leads to the error dialog below.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before arguments are read because setupKycSelection and the setText
        // calls need them.
        initView(view);
        try {
            if (getArguments() != null) {
                flowType = getArguments().getInt("POS_FLOW_TYPE");
                tnc = getArguments().getString("TNC", "");
                shopName = getArguments().getString("SHOP_NAME");
                name = getArguments().getString("NAME", "");
                address = (MyAccountAddress) getArguments().getSerializable("ADDRESS");
                personName = name;
                mobileNumber = getArguments().getString("MOBILE_NUMBER", "");
                ekycOnboardingEnabled = getArguments().getBoolean("IS_EKYC_ONBOARDING_FLOW_ENABLED", false);
                ekycData = (VerificationResponseVO.EkycData) getArguments().getSerializable("EKYC_DATA");
                posVerificationStatus = (VerificationResponseVO.PosVerificationStatus) getArguments().getSerializable("POS_VERIFICATION_STATUS");
                ekycFlags = (VerificationResponseVO.EkycFlags) getArguments().getSerializable("EKYC_GLOBAL_FLAGS");
                fromAcquisitionFlow = getArguments().getBoolean("IS_FROM_ACQUISITION_FLOW", false);
                setupKycSelection(fromAcquisitionFlow);
                nameEditText.setText(name);
                tncCheckBox.setText(tnc);
                applyRetailerNumberFlag();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The consent listener is attached after the name and terms text are set, so those initial
        // values do not run validateForm.
        setListener();
        initImageStates();
        loadPoiTypes();
        switch (flowType) {
            case 1:
                // D-KYC Flow
                if (isEkycPending()) {
                    getKycSelectionView.setVisibility(View.VISIBLE);
                    getEkycLayout.setVisibility(View.GONE);
                } else {
                    getKycSelectionView.setVisibility(View.GONE);
                    getEkycLayout.setVisibility(View.VISIBLE);
                }
                otpView.setVisibility(View.GONE);
                break;
            case 2:
                // OTP Flow
                getEkycLayout.setVisibility(View.VISIBLE);
                getKycSelectionView.setVisibility(View.GONE);
                otpView.setVisibility(View.VISIBLE);
                break;
            default:
                showAlertDialog("Error initializing", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    }
                });
                break;
        }
    }

    /**
     * Returns null when the app flags cannot be read; callers compare with Boolean.TRUE, so null
     * means off.
     */
    public Boolean isPoliceVerificationEnabled() {
        try {
            return BaseApp.getInstance().getAppFlags().isJkPoliceVerificationEnabled();
        } catch (Exception ex) {
            return null;
        }
    }
    @Override
    public void onClick(View v) {
        // POI captures need a POI type first; when consent is already checked, each capture also
        // links the loading state to consent.
        switch (v.getId()) {
            case R.id.poi_front_edit_text:
                if (Utils.validateNonEmptyWithToast(poiLayout)) {
                    captureDocument("poi_front_image", v, Utils.getCardType(selectedPoiList), poiTypeEditText.getText().toString().trim());
                    if (tncCheckBox.isChecked()) {
                        observeFaceMatch();
                    }
                } else {
                    showMessage("Please select POI type");
                }
                break;
            case R.id.poi_back_edit_text:
                if (Utils.validateNonEmptyWithToast(poiLayout)) {
                    captureDocument("poi_back_image", v, Utils.getCardType(selectedPoiList), poiTypeEditText.getText().toString().trim());
                    if (tncCheckBox.isChecked()) {
                        observeFaceMatch();
                    }
                } else {
                    showMessage("Please select POI type");
                }
                break;
            case R.id.live_photo_edit_text:
                captureImage("user_image", v, "live_photo");
                if (tncCheckBox.isChecked()) {
                    observeFaceMatch();
                }
                break;
            case R.id.pv_back_edit_text:
                // PV images use TypeCard.OTHER with "police_verification" in place of a POI type.
                captureDocument("pv_back_image", v, TypeCard.OTHER, "police_verification");
                if (tncCheckBox.isChecked()) {
                    observeFaceMatch();
                }
                break;
            case R.id.pv_front_edit_text:
                captureDocument("pv_front_image", v, TypeCard.OTHER, "police_verification");
                if (tncCheckBox.isChecked()) {
                    observeFaceMatch();
                }
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * OTP listener: a failed OTP step clears otpVerified.
     */
    @Override
    public void showError(String message) {
        otpVerified = false;
        showMessage(message);
    }

    /**
     * Gateway failure; skipped when detached, since the dialog needs an activity.
     */
    @Override
    public void onFailure(String error) {
        if (getActivity() == null) return;
        hideLoader();
        showErrorDialog("Submit Error", error);
    }

    /**
     * Only RetailerAddAgentResponseVO replies are handled; other beans just hide the loader.
     */
    @Override
    public void onSuccess(Object bean) {
        if (getActivity() == null) return;
        hideLoader();
        if (bean instanceof RetailerAddAgentResponseVO) {
            handleAddAgentResponse(((RetailerAddAgentResponseVO) bean));
        }
    }

    /**
     * Shows the gateway status message when one is present.
     */
    @Override
    public void handleGatewayResponse(GatewayResponseVO bean) {
        if (bean.getStatus() != null && bean.getStatus().getMessage() != null) {
            showMessage(bean.getStatus().getMessage());
        }
    }

    /**
     * The OTP is confirmed, so isOtpValid now passes.
     */
    @Override
    public void showSuccess(String message) {
        otpVerified = true;
    }


    @Override
    public void showProgress(String msg) {
        showLoader(msg);
    }

    @Override
    public void hideProgress() {
        hideLoader();
    }

    /**
     * Posts the check after 1000 ms on a Handler bound to the calling thread's looper; the loader
     * is hidden in checkFaceValidation's success callback.
     */
    public void startImageValidation() {
        showLoader("Validating Images...");
        new Handler().postDelayed(this::validateFaceImages, 1000);
    }

    /**
     * Expects the comma list ending in ", ", so "A, B, " is shown as "A, B"; Yes removes every
     * listed image and No accepts them.
     */
    public void showRetakeDialog(String unclearImage) {

        showConfirmationDialog("", "POS Live Photo vs POI/POA photo are not exactly matching. Do you wish to retake " + unclearImage.substring(0, unclearImage.length() - 2) + "?",
                "Yes", (dialog, which) -> onRetakeConfirmed(unclearImage, dialog, which),
                "No", (dialog, which) -> onRetakeDeclined(dialog, which));


    }

    /**
     * Accepts the status codes "image-result-success-001" and "200"; a null result list or any
     * other code clears consent and shows a toast. Each result's status is collected, "2" images
     * go to the mismatch list and are removed from the uploader at once, and "1" images go to the
     * unclear list for a possible retake.
     */
    public void checkFaceValidation(String interactionID, boolean isFromDeepLink, String onboardingType) {

        PrepaidNetworkController.createInstance().validateFaceWithBlacklisting(interactionID, isFromDeepLink, onboardingType, new WebResponseWrapper<FaceValidationResponseWrapper>(this) {

            @Override
            public void onSuccess(FaceValidationResponseWrapper response) {
                hideLoader();
                if ("image-result-success-001".equalsIgnoreCase(response.getStatus().getCode()) ||
                        "200".equalsIgnoreCase(response.getStatus().getCode())) {
                    List<Result> resultList = response.getResult();

                    if (resultList == null) {
                        tncCheckBox.setChecked(false);
                        Utils.showToast("Internal server error!!");
                        return;
                    }

                    StringBuilder unclearImage = new StringBuilder();
                    StringBuilder mismatchImage = new StringBuilder();
                    ArrayList<String> status = new ArrayList<>();

                    for (Result result : resultList) {
                        status.add(result.isStatus());
                        if ("2".equalsIgnoreCase(result.isStatus())) {
                            mismatchImage.append(result.getImageType());
                            mismatchImage.append(", ");
                            getCameraManager().getUploader().removeImage(result.getImageType());
                        }

                        if ("1".equalsIgnoreCase(result.isStatus())) {
                            unclearImage.append(result.getImageType());
                            unclearImage.append(", ");
                        }

                    }

                    onImageValidationResult(unclearImage, mismatchImage, status);

                } else {
                    tncCheckBox.setChecked(false);
                    Utils.showToast(response.getStatus().getMessage());
                }
            }

        }, "DKYC");
    }

}
