/*
 * Runs the eKYC form for customer reverification. When the auth view returns a scan result, the
 * code may first run an outstation pin-code check, then fills name, gender, care-of and DOB from
 * the returned attributes and keeps the UID token. dobValue and isFormEditable are set by
 * showDobError or clearDob. They decide whether onSubmitClicked pushes the year of birth through
 * FingerCapture.updateDob before submitting, and where getPersonalBean reads the DOB. Checking the
 * customer declaration resets the box and starts image uploads. clearPreview then sets
 * faceValidated and checks the box again. submitForm sends all parts to the view model and opens
 * the success page on each emission.
 */
package com.zalmevex.reverification.ui.dkyc;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.data.bean.ReverificationFormData;
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse;
import com.zalmevex.reverification.model.AddressValidationUtils;
import com.zalmevex.reverification.model.DeclarationBean;
import com.zalmevex.reverification.model.PersonalBean;
import com.zalmevex.reverification.model.PinCodeRequest;
import com.zalmevex.reverification.model.ReverificationConstants;
import com.zalmevex.reverification.model.UploadImageWrapper;
import com.zalmevex.reverification.model.pincode.PincodeWrapper;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.zalmevex.reverification.router.AppFeature;
import com.zalmevex.reverification.router.NavigationStackAction;
import com.zalmevex.reverification.ui.base.BaseActivity;
import com.zalmevex.reverification.ui.commons.constants.IntentData;
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModel;
import com.zalmevex.reverification.ui.widgets.EkycAuthViewReverification;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.zalmevex.reverification.util.CustomerValidationUtils;
import com.zalmevex.reverification.util.OutstationValidationUtils;
import com.zalmevex.reverification.util.PersonalValidationUtils;
import com.zalmevex.reverification.util.Utils;
import com.zalmevex.reverification.util.YOBUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Implements UpdateDOBCallback so that updateDob, started in onSubmitClicked with this fragment as
 * callback, reports back through onSuccess or onFail.
 */
public class EkycCAFFragment extends CreateCAFFragment implements FingerCapture.UpdateDOBCallback {
    /**
     * Bound in initView and stays null until then, which is why onDestroy checks it before calling
     * resetScan.
     */
    private EkycAuthViewReverification authView;
    /**
     * Filled from the SDK interaction id in readArguments. It is returned by getUniqueId and
     * passed both to updateDob and to the auth view's startTapToScan.
     */
    private String customerIdentifier;
    /**
     * Filled from the SDK subscriber id. It is set on the submitted form data and passed to
     * startTapToScan.
     */
    private String posOnboardingId;
    /**
     * Filled from the SDK product code. applyPosDetails hands it on as the POS UID token.
     */
    private String posLocation;
    private String posSelectedLanguage;
    /**
     * Filled from the SDK circle name. applyPosDetails sets it on the POS declaration view as the
     * POS Aadhaar number.
     */
    private String posAadhaarNumber;
    /**
     * Filled from the SDK customer MSISDN. It is the last argument to the customer-name and
     * referee-name validators.
     */
    private String validationFormat;
    /**
     * The only value readArguments takes from the fragment arguments. getPosDeclarationData
     * returns it as the POS declaration text.
     */
    private String ekycDeclarationData;

    /**
     * Set to the language last chosen in the auth view. It starts empty, so it holds nothing until
     * onLanguageSelected runs.
     */
    private String declarationLanguage = "";

    /**
     * Attaches the bundle as the fragment arguments. readArguments later reads
     * EKYC_DECLARATION_DATA from it, so the arguments must be set before onViewCreated.
     */
    public static EkycCAFFragment newInstance2(Bundle arguments) {

        EkycCAFFragment frag = new EkycCAFFragment();
        frag.setArguments(arguments);
        return frag;
    }

    /**
     * Resets the DOB state so that onSubmitClicked takes the direct submitForm path and
     * getPersonalBean reads dobLayout.
     */
    private void clearDob() {
        dobValue = "";
        isFormEditable = false;
        yobLayout.setVisibility(View.GONE);
    }

    private void applyYob(String yobValue) {

        try {
            // A value that is not an integer, such as a full date string, throws here and falls
            // through to clearDob. A caller that sets the DOB state afterwards keeps that state.
            int yob = Integer.parseInt(yobValue);
            yobEditText.setYob(yob);
            yobEditText.setTil(yobLayout);
            // Restrict the picker to the given year of birth
            yobEditText.setMax(YOBUtils.INSTANCE.toMillis(31, 11, yob));
            yobEditText.setMin(YOBUtils.INSTANCE.toMillis(1, 0, yob));
        } catch (Exception ex) {

            clearDob();
        }
    }

    /**
     * Builds the success-page arguments from the mobile number and the CAF number in
     * response.getResult(). It then replaces the current screen in container C1, so back
     * navigation does not return to this form.
     */
    private void navigateToSuccess(SubmitReverificationResponse response) {
        dialogUtils.dismissProgress();
        Bundle btb = new Bundle();
        btb.putString(ReverificationConstants.MSISDN, mobileNumber);
        btb.putString(ReverificationConstants.CAF_NO, response.getResult().getCafNumber());
        appRouter.navigateInContainer(AppFeature.SUCCESS_PAGE,
                R.id.C1, btb, NavigationStackAction.REPLACE_CURRENT);
    }

    /**
     * Always true here. submitForm passes it as the last argument to submitFullKYCReverification.
     */
    @Override
    public boolean isFaceAuthEnabled() {
        return true;
    }

    /**
     * Both conditions must hold to take the DOB update path. Example: the eKYC DOB is valid and
     * updateDobViaEkyc is true, so showDobError sets isFormEditable and shows yobLayout. updateDob
     * is then sent with the yobEditText text, the customer identifier and "cust", and submission
     * waits for onSuccess. In every other case submitForm runs at once.
     */
    @Override
    public void onSubmitClicked() {
        if (isFormEditable && yobLayout.getVisibility() == View.VISIBLE) {
            showLoaderMessage(getString(R.string.y1));
            UpdateDOBRequest dobRequest = new UpdateDOBRequest(String.valueOf(yobEditText.getText()),
                    getUniqueId(), "cust");
            // This fragment is the callback. onSuccess continues with submitForm, and onFail only
            // shows the message, so nothing is submitted when the update fails.
            FingerCapture.Companion.getInstance().updateDob(getActivity(), dobRequest, this);

        } else {
            submitForm();
        }
    }

    /**
     * Closes the loader opened in onSubmitClicked before the form is submitted.
     */
    @Override
    public void onSuccess() {
        hideLoader();
        submitForm();
    }

    /**
     * Leaves the form and DOB state as they are, so a later submit tap tries the DOB update again.
     */
    @Override
    public void onFail(String message) {
        hideLoader();
        showMessage(message);
    }

    @Override
    public String getUniqueId() {
        return customerIdentifier;
    }

    @Override
    public void submitForm() {
        // buildFormData comes from the base class. Only the POS ids and optional visa and passport
        // details are added here.
        ReverificationFormData reverificationFormData = buildFormData();
        reverificationFormData.setPosOnboardingId(posOnboardingId);
        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
        reverificationFormData.setPosCode(companion.getPosCode());
        reverificationFormData.setUniquePosCode(companion.getUniquePosCode());
        // Copy visa and passport details when they are present
        if (getForeignNationalBean() != null) {
            reverificationFormData.setVisaExpiry(getForeignNationalBean().getVisaExpiry());
            reverificationFormData.setVisaNumber(getForeignNationalBean().getVisaNumber());
            reverificationFormData.setVisaType(getForeignNationalBean().getVisaType());
            reverificationFormData.setPassportNumber(getForeignNationalBean().getPassportNumber());
            reverificationFormData.setPassportValidTo(getForeignNationalBean().getPassportValidTo());
        }
        // Keeps a reference to the fragment for the anonymous observer below. Inside the observer,
        // this would refer to the observer itself.
        EkycCAFFragment indexInstance = this;
        ((ReverificationViewModel) viewModel).submitFullKYCReverification(reverificationFormData,
                getDocumentDetails(), getAddressList(), getPersonalBean(), getFamilyDetails(),
                getRefereeDetails(), getDeclarations(), isFaceAuthEnabled()).observe(getViewLifecycleOwner(), new Observer<SubmitReverificationResponse>() {
            @Override
            public void onChanged(SubmitReverificationResponse reverificationResponse) {
                indexInstance.navigateToSuccess(reverificationResponse);
            }
        });
    }

    /**
     * Order of entries: the local address, only when the same-address box is unchecked; then the
     * referee address; then the saved address list. The raw list holds the saved list as one
     * element, not flattened. Example: a LOC customer with the box checked and the referee section
     * hidden gets a one-element list.
     */
    @Override
    public ArrayList getAddressList() {
        ArrayList submissionList = new ArrayList();
        if (!localAddressView.getIsSameCheckBox().isChecked()) {
            submissionList.add(localAddressView.getData());
        }
        // Non-LOC customers always send a referee address. LOC customers send one only if the
        // referee section has been made visible, and onViewCreated hides that section at start.
        if (!"LOC".equalsIgnoreCase(customerType)) {
            submissionList.add(getRefereeAddress());
        } else if (refereeAddressSection.getVisibility() == View.VISIBLE) {
            submissionList.add(getRefereeAddress());
        }
        submissionList.add(KycReverificationSDK.communicator.getSavedAddressList());
        return submissionList;
    }

    /**
     * Two entries, customer first and then POS. The customer text comes from the auth view's
     * declaration and the POS text from the EKYC_DECLARATION_DATA argument.
     */
    private List getDeclarations() {
        List<DeclarationBean> declarations = new ArrayList<>();
        declarations.add(new DeclarationBean(ReverificationConstants.Customer_EKYC,
                getAuthViewDeclaration()));
        declarations.add(new DeclarationBean(ReverificationConstants.Pos_EKYC, getPosDeclarationData()));
        return declarations;
    }

    /**
     * The id of the toggled view picks the branch: the customer declaration view or the POS
     * declaration view. Any other id is ignored.
     */
    @Override
    public void onDeclarationToggled(boolean isChecked, int id) {

        if (id == customerDeclarationView.getId()) {
            // Unchecking the customer declaration undoes the face step. It clears faceValidated
            // and the captured image, unchecks the POS declaration and disables submit, so the
            // whole declaration flow must be repeated.
            if (!isChecked) {

                faceValidated = false;
                customerDeclarationView.disableControls();
                setEditFormHidden(true);
                posDeclarationView.getCheckBox().setChecked(false);
                camManager.clearImage();
                submitButton.setEnabled(false);
            } else {
                // A failed validateForm leaves the box unchecked, through the else branch below,
                // so the declaration cannot stay checked over invalid data.
                if(validateForm()) {
                    clearFocus();

                    // Both declaration texts are refreshed in their current languages before
                    // either view is used further.
                    setPosDeclaration();
                    setCustomerDeclaration();


                    // faceValidated is set by clearPreview once the image upload finishes.
                    // Until then the checkbox is reset and uploads start; clearPreview checks it
                    // again when done.
                    if (faceValidated) {
                        // Only non-LOC customers pass referee details into the POS declaration.
                        // The mobile number comes from the OTP field when the SIM-activated flag
                        // is set, and from the plain referee mobile field otherwise.
                        if (!"LOC".equalsIgnoreCase(customerType)) {
                            String airActiveMobile = "";
                            if (KycReverificationSDK.Companion.getIsSimActivated()) {
                                airActiveMobile = refereeOtpView.getEditText().getText().toString();
                            } else {
                                airActiveMobile = refereeMobileLayout.getEditText().getText().toString();
                            }
                            posDeclarationView.setDeclarationValues(refereeNameLayout.getEditText().getText().toString(),
                                    airActiveMobile,
                                    callingPartyLayout.getEditText().getText().toString(), refereeOtpView.getSentTime(), refereeOtpView.getVerifyTime(), alternateNumberTypeLayout.getEditText().getText().toString());
                        }
                        customerDeclarationView.enableControls();
                        setEditFormHidden(false);
                    } else {
                        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
                        // Referee proof counts as needed when the required flag is set, or when
                        // the prepaid or postpaid flag is on and the connection type matches it,
                        // compared without regard to case. Example: required false, prepaid
                        // enabled and connection type "PREPAID" gives true.
                        if (companion.isRefereeProofRequired() || (companion.isPrepaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Prepaid"))
                                || (companion.isPostpaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Postpaid"))) {

                            // When POI is marked the same as POA, missing POI front and back
                            // entries are created from the POA entries. Each copy is reset to
                            // NON_STARTED, retyped and flagged as same, so startImageUpload sends
                            // it as a POI image. Entries that already exist are left as they are.
                            if (refereePoiProofView.isSameChecked()) {
                                // Map keys are lowercased with Locale.ENGLISH. The stored image
                                // type keeps its mixed case.
                                if (!camManager.getUploadedImages().containsKey("referee_POI_front_image".toLowerCase(Locale.ENGLISH))) {
                                    UploadImageWrapper uploadImageWrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getUploadedImages().get("referee_POA_front_image".toLowerCase(Locale.ENGLISH)));
                                    uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                    uploadImageWrapper.setImageType("referee_POI_front_image");
                                    uploadImageWrapper.setSame(true);
                                    camManager.getUploadedImages().put("referee_POI_front_image".toLowerCase(Locale.ENGLISH), uploadImageWrapper);
                                }
                                if (!camManager.getUploadedImages().containsKey("referee_POI_back_image".toLowerCase(Locale.ENGLISH))) {
                                    UploadImageWrapper uploadImageWrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getUploadedImages().get("referee_POA_back_image".toLowerCase(Locale.ENGLISH)));
                                    uploadImageWrapper.setSame(true);
                                    uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                    uploadImageWrapper.setImageType("referee_POI_back_image");
                                    camManager.getUploadedImages().put("referee_POI_back_image".toLowerCase(Locale.ENGLISH), uploadImageWrapper);
                                }
                            }
                        }
                        // The box stays unchecked while uploads run. clearPreview checks it again
                        // and sets faceValidated, which lets the next pass take the branch above.
                        customerDeclarationView.getCheckBox().setChecked(false);
                        startImageUpload();
                    }
                }else{
                    customerDeclarationView.getCheckBox().setChecked(false);
                }
            }
        } else if (id == posDeclarationView.getId()) {
            // Unchecking the POS declaration only disables its controls. Checking it is allowed
            // only after the customer declaration has consent and is validated; otherwise a toast
            // is shown and the box is reset.
            if (!isChecked) {

                posDeclarationView.disableControls();

            } else if (customerDeclarationView.isConsentChecked() && customerDeclarationView.isValidated()) {
                posDeclarationView.enableControls();
                posDeclarationView.startTapToScan();
            } else {
                Utils.showToast("Please complete Declaration by Customer");
                posDeclarationView.getCheckBox().setChecked(false);

            }
        }
    }

    @Override
    public PersonalBean getPersonalBean() {
        PersonalBean bean = new PersonalBean();
        // The DOB is converted from yobEditText only when no update is pending and the eKYC DOB is
        // valid. Otherwise the raw dobLayout text is sent.
        if (isFormEditable || !YOBUtils.INSTANCE.isValidDate(dobValue)) {
            bean.setDob(dobLayout.getEditText().getText().toString());
        } else {
            bean.setDob(YOBUtils.INSTANCE.convertDateFormat(String.valueOf(yobEditText.getText())));
        }
        bean.setEmail(emailOtpView.getEmailEditText().getText().toString());
        bean.setPwdType(eyeDisabilityView.getSelectedPWDDisabilityType());
        bean.setPwdPercentage(eyeDisabilityView.getSelectedPWDPercentage());
        bean.setVideoRequired(eyeDisabilityView.isVideoRequired());
        bean.setAlternateNumber(alternateNumberLayout.getEditText().getText().toString());
        // The title is a fixed value here. Gender is sent separately from genderLayout.
        bean.setTitle("Mr");
        bean.setGender(genderLayout.getEditText().getText().toString());
        // splitName is read as first, middle and last at indexes 0 to 2, for the father's name and
        // again for the customer's name.
        String[] fatherName = Utils.splitName(fatherNameLayout.getEditText().getText().toString());
        bean.setFatherFirstName(fatherName[0]);
        bean.setFatherMiddleName(fatherName[1]);
        bean.setFatherLastName(fatherName[2]);

        String[] names = Utils.splitName(customerNameLayout.getEditText().getText().toString());
        bean.setFirstName(names[0]);
        bean.setMiddleName(names[1]);
        bean.setLastName(names[2]);
        bean.setCountry(countrySelector.getText().toString());
        bean.setNationality(nationalitySelector.getText().toString());
        bean.setCallingPartyNumber(callingPartyLayout.getEditText().getText().toString());
        // Connection count and existing operator come from base-class helpers over the connection
        // count layouts.
        bean.setNoOfConnections(getConnectionCountText());
        bean.setExistingOperator(getExistingOperatorText());
        return bean;
    }

    /**
     * faceValidated is set before the box is checked. A customer toggle that follows then takes
     * the faceValidated branch instead of starting uploads again.
     */
    @Override
    public void clearPreview() {
        faceValidated = true;
        customerDeclarationView.getCheckBox().setChecked(true);
        customerDeclarationView.startTapToScan();
    }

    /**
     * Every value except the declaration data comes from the SDK companion, not from the bundle.
     * This must run before applyPosDetails and startTapToScan in onViewCreated, which read these
     * fields. getArguments must be non-null, as newInstance2 ensures.
     */
    public void readArguments() {

        ekycDeclarationData = getArguments().getString(IntentData.EKYC_DECLARATION_DATA.name());

        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
        posOnboardingId = companion.getSubscriberId();
        customerIdentifier = companion.getInteractionId();
        validationFormat = companion.getCustomerMsisdn();
        posLocation = companion.getProductCode();
        posSelectedLanguage = companion.getLanguage();
        posAadhaarNumber = companion.getCircleName();
    }

    /**
     * Binds authView after the base views. onViewCreated and the validators use it, so this must
     * run before them.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        authView = view.findViewById(R.id.c0);

    }

    /**
     * Returns the SDK form data map for the auth view. On any exception a bundle gets the method
     * name, message and cause message, and null is returned and passed on to
     * authView.setLanguages.
     */
    public HashMap getCustomerAuthDeclaration() {
        try {
            return KycReverificationSDK.Companion.getFormDataMap();
        } catch (Exception exception) {
            Bundle bundle = new Bundle();
            bundle.putString("crash_method", getClass().getName() + " - getCustomerAuthDeclaration");
            bundle.putString("crash_message", exception.getMessage());
            bundle.putString("crash_cause_message", exception.getCause() != null ? exception.getCause().getMessage() : null);
            return null;
        }
    }

    /**
     * Same pattern as getCustomerAuthDeclaration: an exception from the SDK turns into null for
     * setLanguages.
     */
    public List getLanguages() {
        try {
            return KycReverificationSDK.Companion.getLanguageList();
        } catch (Exception exception) {
            Bundle bundle = new Bundle();
            bundle.putString("crash_method", getClass().getName() + " - getLanguages");
            bundle.putString("crash_message", exception.getMessage());
            bundle.putString("crash_cause_message", exception.getCause() != null ? exception.getCause().getMessage() : null);
            return null;
        }
    }

    /**
     * Order matters here. readArguments fills the fields that applyPosDetails and startTapToScan
     * use. The callback is set before scanning starts, so results are not missed. Proof, gender,
     * DOB and address views are hidden because their data comes from the eKYC result.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        readArguments();
        countrySelector.setEnabled(false);
        nationalitySelector.setEnabled(false);
        authView.setVisibility(View.VISIBLE);
        camManager.setBusy(true);
        authView.setLanguageSelection(false);
        // Scan results arrive here and are handed to handleEkycResult, with or without a prior
        // outstation check.
        authView.setCallback(new EkycAuthViewReverification.AuthCallback() {
            @Override
            public void onScanResult(boolean isSuccess, String language, String customerAadhaarNumber, EkycResponseData.Result result) {
                KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
                // Boolean.TRUE.equals treats a null flag as off, so no outstation check runs then.
                if (Boolean.TRUE.equals(companion.getShowValidStateConnectionAntiFraud())) {
                    String posOutlet;
                    String posCode;
                    // The app name decides which field of the pin-code request is filled.
                    // "Mitra-App" sends the POS circle name as outlet, and any other app sends the
                    // circle id as code; the other field is null.
                    if (companion.getAppName().equals("Mitra-App")) {
                        posOutlet = companion.getPosCircleName();
                        posCode = null;
                    } else {
                        posCode = companion.getPosCircleId();
                        posOutlet = null;
                    }
                    // The pin code is taken from the eKYC attributes. The request uses the "perm"
                    // address type with the SDK connection type and journey mode.
                    String pinCode = ((ReverificationViewModel) viewModel).findPinCode(result.getAttributes());
                    ((ReverificationViewModel) viewModel).executeOutstationCheck(new PinCodeRequest(posOutlet, posCode, pinCode, companion.getConnectionType(), "perm", companion.getJourneyMode(), null))
                            .observe(getViewLifecycleOwner(), new Observer<PincodeWrapper>() {
                                @Override
                                public void onChanged(PincodeWrapper pincodeWrapper) {
                                    hideLoader();
                                    // The outstation flag from the pin-code result is stored on
                                    // the eKYC result and passed on. A null flag counts as not
                                    // outstation.
                                    result.setEkycOutstation(pincodeWrapper.getResult().isIsOutstation());
                                    handleEkycResult(result, language, customerAadhaarNumber, Boolean.TRUE.equals(result.getEkycOutstation()));
                                }
                            });
                } else {
                    // Without the anti-fraud check, isSuccess from the scan is passed as the
                    // outstation flag.
                    handleEkycResult(result, language, customerAadhaarNumber, isSuccess);
                }
            }

            @Override
            public void onConsentChanged(boolean voiceConsent, CompoundButton consentCheckBox) {
            }

            // Always reports false to the auth view.
            @Override
            public boolean isScanSuccessful() {
                return false;
            }

            // Once the scan completes, the OTP receiver is started.
            @Override
            public void onScanComplete() {
                startOtpReceiver();
            }

            @Override
            public void onScanFailed(String errorMessage) {
                showMessage(errorMessage);
            }

            @Override
            public void onScanMessage(String message) {
                ((BaseActivity) getActivity()).showExitDialogWithMessage(message);
            }

            @Override
            public void onConsentRequired() {
            }

            // Rebuilds the customer declaration text in the chosen language and records that
            // language.
            @Override
            public void onLanguageSelected(String language) {

                customerDeclarationView.setDeclaration(getCustomerDeclaration(language));
                declarationLanguage = language;
            }
        });
        // A null languages list or map from the SDK getters is passed through. "english" is the
        // starting language.
        authView.setLanguages(getLanguages(), getCustomerAuthDeclaration(), "english");
        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
        // The scan runs with the fixed values "cust" and "prepaid", whatever the connection type,
        // together with the identifiers from readArguments.
        authView.startTapToScan("cust", "prepaid", customerIdentifier, posOnboardingId, companion.getPosCircleName());
        authView.setAadharHint(getString(R.string.o));
        poaProofView.setVisibility(View.GONE);
        poiProofView.setVisibility(View.GONE);
        // The name field stays disabled until applyEkycAttributes sets it from the NAME
        // attribute's editable flag.
        customerNameLayout.setEnabled(false);
        genderLayout.setVisibility(View.GONE);
        // dobLayout is hidden. Any eKYC DOB is shown through yobLayout by showDobError.
        dobLayout.setVisibility(View.GONE);
        alternateNumberTypeLayout.setVisibility(View.GONE);
        refereeAddressSection.setVisibility(View.GONE);
        permanentAddressView.setVisibility(View.GONE);
        mobileLabel.setVisibility(View.GONE);
        localAddressView.clearFields();

        // These are two separate checks. A connection type matching neither "Prepaid" nor
        // "Postpaid" leaves both declaration views without setEkyc.
        if (companion.getConnectionType()
                .equalsIgnoreCase("Prepaid")) {
            posDeclarationView.setEkyc(companion.getPrepaidPosEkyc());
            customerDeclarationView.setEkyc(companion.getPrepaidCustomerEkyc());
        }
        if (companion.getConnectionType()
                .equalsIgnoreCase("Postpaid")) {

            posDeclarationView.setEkyc(companion.getPostpaidPosEkyc());
            customerDeclarationView.setEkyc(companion.getPostpaidCustomerEkyc());
        }

        // The POS declaration uses the SDK language, the same value held in posSelectedLanguage.
        posDeclarationView.setDeclaration(getPosDeclaration(getPosLanguage()));
        applyPosDetails();
        applyConnectionType();


        Utils.stripHintAsterisk(alternateNumberLayout);


    }

    /**
     * Editing the form clears the OTP fields of both declaration views, so the declarations must
     * be verified again.
     */
    @Override
    public void onEditForm() {
        posDeclarationView.resetOtpFields();
        customerDeclarationView.resetOtpFields();
    }


    private String getCustomerDeclaration(String language) {
        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
        if (companion.getCustomerDeclarations() == null) {
            return "";
        }
        if (language.equalsIgnoreCase("english")) {

            return (String) companion.getCustomerDeclarations().get(language);
        } else {
            return (String) companion.getCustomerDeclarations().get("english") + " <br> <br> " + StringEscapeUtils.unescapeJava((String) companion.getCustomerDeclarations().get(language));
        }
    }

    /**
     * Looks at every attribute, matching names without regard to case. An attribute that appears
     * twice is applied twice, so the last one wins, and a missing attribute leaves its field
     * untouched.
     */
    private void applyEkycAttributes(EkycResponseData.Result data) {
        ArrayList<Attributes> attributes = data.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            Attributes att = attributes.get(i);
            if (att.getName().equalsIgnoreCase("NAME")) {
                // NAME, GENDER and CARE OF are applied only when visible. Each layout is enabled
                // from the attribute's editable flag, and NAME is also passed to the POS
                // declaration.
                if (att.getVisible()) {
                    customerNameLayout.getEditText().setText(att.getValue());
                    customerNameLayout.setEnabled(att.getEditable());
                    posDeclarationView.setName(att.getValue());
                }
            }
            // DATE OF BIRTH is handled whether or not the attribute is visible.
            if (att.getName().equalsIgnoreCase("DATE OF BIRTH")) {
                // A valid eKYC DOB is shown in the error layout for review. The flag
                // updateDobViaEkyc decides whether onSubmitClicked must push it first.
                if (YOBUtils.INSTANCE.isValidDate(att.getValue())) {
                    showDobError(att.getValue(), Boolean.TRUE.equals(data.getUpdateDobViaEkyc()));
                } else {
                    clearDob();
                }
            }
            if (att.getName().equalsIgnoreCase("GENDER")) {
                if (att.getVisible()) {
                    genderLayout.getEditText().setText(att.getValue());
                    genderLayout.setEnabled(att.getEditable());
                }
            }
            if (att.getName().equalsIgnoreCase("CARE OF")) {
                if (att.getVisible()) {
                    fatherNameLayout.getEditText().setText(att.getValue());
                    fatherNameLayout.setEnabled(att.getEditable());
                }
            }
        }
    }

    /**
     * applyYob runs first and may call clearDob on a parse failure. dobValue and isFormEditable
     * are assigned afterwards. The field text comes from string A0 formatted with the DOB. Unless
     * it is edited, that same text is what onSubmitClicked sends and getPersonalBean converts.
     */
    private void showDobError(String dob, boolean updateDobViaEkyc) {
        applyYob(dob);
        dobValue = dob;
        isFormEditable = updateDobViaEkyc;
        yobEditText.setTil(yobLayout);
        yobLayout.setVisibility(View.VISIBLE);
        yobLayout.setError(getString(R.string.Y0));
        yobLayout.setErrorEnabled(true);
        yobLayout.setHint(getString(R.string.g));
        yobEditText.setText(getString(R.string.A0, dobValue));
    }

    /**
     * Takes the first attribute named "UID TOKEN", in any case. If there is none, the customer UID
     * token is not set here.
     */
    private void extractUidToken(ArrayList attributeList) {
        for (int i = 0; i < attributeList.size(); i++) {
            Attributes item = (Attributes) attributeList.get(i);
            if (item.getName().equalsIgnoreCase("UID TOKEN")) {
                setCustomerUidToken(item.getValue());
                return;
            }
        }
    }

    public String getAuthViewDeclaration() {
        return authView.getDeclaration();
    }

    /**
     * Both names have special characters removed, so validatePersonalDetails compares them on
     * letters and spaces, not punctuation.
     */
    private Pair getNormalizedNamePair() {
        String customerName = customerNameLayout.getEditText().getText().toString();
        String fatherName = fatherNameLayout.getEditText().getText().toString();
        String normalizedCustomerName = CommonUtilities.getInstance().removeSpecialChars(customerName);
        String normalizedFatherName = CommonUtilities.getInstance().removeSpecialChars(fatherName);
        return new Pair(normalizedCustomerName, normalizedFatherName);
    }

    @Override
    public void uploadCustomerProofImage(String imageType, ProgressImageView mImageView, String type, String proofType, TypeCard typeCard) {
        // The check is case-sensitive against "poa". Example: type "poa_front" shows the loader,
        // while "POA_front" does not.
        if (type.contains("POA".toLowerCase(Locale.ENGLISH))) {
            showLoaderMessage("Loading...");
        }
        camManager.onImageCaptured(mImageView, imageType, type, proofType, typeCard);

    }

    /**
     * Always true here, so image syncing never holds back the checks that use it.
     */
    @Override
    public boolean areImagesSynced() {
        return true;
    }

    /**
     * Checks run in order, and the first failure returns false. Customer and father names must
     * differ after normalising, without regard to case. The father's name must be valid. A
     * non-empty, valid alternate number must differ from the POS and field-agent numbers. PWD
     * details come next, then the local address fields.
     */
    @Override
    public boolean validatePersonalDetails() {
        Pair name = getNormalizedNamePair();
        if (Utils.isSameIgnoreCase((String) name.first, (String) name.second)) {
            showMessage(getString(R.string.e));
            return false;
        }
        if (!PersonalValidationUtils.validateFieldInLayout(PersonalValidationUtils.FIELD.FATHER_NAME, fatherNameLayout)) {
            return false;
        }
        String alternateNumberStr = alternateNumberLayout.getEditText().getText().toString().trim();
        // An empty alternate number skips the comparison. A filled one is compared only if it
        // passes validateMobileField.
        if (Utils.hasText(alternateNumberStr) && Utils.validateMobileField(alternateNumberLayout)) {
            KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
            if (Utils.isSameIgnoreCase(alternateNumberStr, companion.getPosMobileNumber()) ||
                    Utils.isSameIgnoreCase(alternateNumberStr, companion.getFieldAgentNumber())) {
                alternateNumberLayout.setError("POS number & Customer alternate number cannot be same.");
                alternateNumberLayout.requestFocus();
                showMessage("POS number & Customer alternate number cannot be same.");
                return false;
            } else {
                alternateNumberLayout.setError(null);
            }
        }
        if (!validatePwdDetails())
            return false;
        return localAddressView.validateFields();
    }

    @Override
    public void applyOutstationCustomer() {
        super.applyOutstationCustomer();
        localAddressView.setVisibility(View.VISIBLE);
        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
        if ((companion.isPrepaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Prepaid"))
                || (companion.isPostpaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Postpaid"))) {
            refereePoiProofView.setupGADView(true);
            refereePoaProofView.setupGADView(true);
        } else {
            refereePoiProofView.setupGADView(false);
            refereePoaProofView.setupGADView(false);
        }

    }

    /**
     * Basic details pass only once the auth view is locked, meaning the customer eKYC scan is
     * done.
     */
    @Override
    public boolean validateBasicDetails() {
        if (authView.isLocked()) {
            return true;
        } else {
            showMessage("Please complete Customer Kyc first");
            return false;
        }
    }

    @Override
    public void setCustomerDeclaration() {
        // Uses the auth view's current language, not declarationLanguage.
        customerDeclarationView.setDeclaration(getCustomerDeclaration(authView.getLanguage()));
    }

    /**
     * Customer image capture has the same gate as validateBasicDetails: the auth view must be
     * locked.
     */
    @Override
    public boolean canCaptureCustomerImage() {

        if (authView.isLocked()) {

            return true;
        } else {
            showMessage("Please complete Customer Auth");
            return false;
        }

    }

    @Override
    public void setPosDeclaration() {
        posDeclarationView.setDeclaration(getPosDeclaration(getPosLanguage()));
    }

    /**
     * Starts the eKYC scan on both declaration views with the SDK connection type. onViewCreated
     * calls it last.
     */
    private void applyConnectionType() {
        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
        customerDeclarationView.startEkycScan(companion.getConnectionType());
        posDeclarationView.startEkycScan(companion.getConnectionType());
    }

    /**
     * Reads fields set in readArguments, so it must run after that method.
     */
    private void applyPosDetails() {
        posDeclarationView.setPosAadhaarNumber(posAadhaarNumber);
        posDeclarationView.setPosSelectedLanguage(posSelectedLanguage);
        setPosUidToken(posLocation);
    }

    /**
     * Outstation status is applied before the attribute fields are filled. The permanent address
     * is filled from the same attributes even though onViewCreated hides its view.
     */
    private void handleEkycResult(EkycResponseData.Result result, String language, String customerAadhaarNumber, boolean isOutstation) {
        onOutstationStatus(isOutstation);
        applyEkycAttributes(result);
        extractUidToken(result.getAttributes());
        permanentAddressView.fillFromAttributes(result.getAttributes());
        customerDeclarationView.setCustomerAadhaarNumber(customerAadhaarNumber);
        customerDeclarationView.setCustomerSelectedLanguage(language);
    }

    /**
     * A customer photo counts as taken only if a file named after the image view's resource name
     * with ".jpg" exists in imageDirectory. The layouts X3 and b4 must then validate. Each
     * selector's error is cleared after its layout passes.
     */
    @Override
    public boolean validateProofDetails() {
        // customer image
        File customerfile = new File(imageDirectory, Utils.getViewResourceName(customerImageView) + ".jpg");
        if (!customerfile.exists()) {
            showMessage("Please take Customer Image");
            return false;
        }
        if (!Utils.validateInput((TextInputLayout) getView().findViewById(R.id.X3)))
            return false;
        countrySelector.setError(null);
        if (!Utils.validateInput((TextInputLayout) getView().findViewById(R.id.b4)))
            return false;
        nationalitySelector.setError(null);


        return true;
    }

    @Override
    public void setupAlternateNumberTypes() {
        // The connection count setup starts from 0.
        setupConnectionCount(0);
    }

    /**
     * LOC customers skip referee checks. When referee proof is needed, POA must validate. With a
     * prepaid or postpaid flag matching the connection, POA and POI proofs are then cross-checked.
     * The referee fields are checked only if proof is not needed, POI is the same as POA, or POI
     * validates; otherwise the method returns false.
     */
    @Override
    public boolean validateRefereeDetails() {

        if ("LOC".equalsIgnoreCase(customerType)) return true;
        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
        if (companion.isRefereeProofRequired() || ((companion.isPrepaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Prepaid"))
                || (companion.isPostpaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Postpaid")))) {
            if (!refereePoaProofView.validateInputs()) {

                return false;
            }

        }
        if ((companion.isPrepaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Prepaid"))
                || (companion.isPostpaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Postpaid"))) {

            // Different proof types must have different numbers, compared without whitespace or
            // case. Example: POA type "A" with "1234 5678" and POI type "B" with "12345678" are
            // rejected.
            if (!refereePoiProofView.isSameChecked() && refereePoaProofView.getSelectedProofType() != null
                    && refereePoiProofView.getSelectedProofType() != null &&
                    !refereePoaProofView.getSelectedProofType().getId().equalsIgnoreCase((refereePoiProofView.getSelectedProofType().getId()))
                    && Utils.hasText(refereePoaProofView.getProofDocumentData().getProofNumber()) && Utils.hasText(refereePoiProofView.getProofDocumentData().getProofNumber()) &&
                    refereePoaProofView.getProofDocumentData().getProofNumber()
                            .replaceAll("\\s", "").
                            equalsIgnoreCase(refereePoiProofView.getProofDocumentData().getProofNumber()
                                    .replaceAll("\\s", ""))) {
                showMessage("You have selected different POA and POI type, please enter different POA and POI proof number");
                return false;
            }


            // When both proofs share a type and POI is not marked same, both image numbers present
            // must match without regard to case.
            if (Utils.hasText(refereePoaProofView.getProofImageNumber())
                    && Utils.hasText(refereePoiProofView.getProofImageNumber()) &&
                    !refereePoiProofView.isSameChecked() && refereePoiProofView.getSelectedProofType().getId().equalsIgnoreCase((refereePoaProofView.getSelectedProofType().getId())))
               {
                if (!refereePoaProofView.getProofImageNumber().equalsIgnoreCase(refereePoiProofView.getProofImageNumber())) {
                    showMessage("Referee POA and POI number must be same");
                    return false;
                }
            }


        }

        if (!(companion.isRefereeProofRequired() || ((companion.isPrepaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Prepaid"))
                || ((companion.isPostpaidRefereeProofEnabled() && companion.getConnectionType().equalsIgnoreCase("Postpaid")))))

                || refereePoiProofView.isSameChecked() || refereePoiProofView.validateInputs()) {

            if (!PersonalValidationUtils.validateFieldInLayout(PersonalValidationUtils.FIELD.REFEREE_NAME, refereeNameLayout)) {
                return false;
            }
            String refereeName = refereeNameLayout.getEditText().getText().toString();
            String refererenceName = customerNameLayout.getEditText().getText().toString();
            // A non-blank result is the error text, shown on the field and as a toast.
            String nameError = OutstationValidationUtils.validateNameField(refereeName, refererenceName, companion.getPosName(), validationFormat);
            if (CommonUtilities.isNotBlank(nameError)) {
                refereeNameLayout.getEditText().setError(nameError);
                refereeNameLayout.getEditText().requestFocus();
                Utils.showToast(nameError);
                return false;
            } else {
                refereeNameLayout.getEditText().setError(null);
            }
            if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.HOUSE_NO, refereeHouseNoLayout)) {
                return false;
            }
            if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.STREET_NAME, refereeStreetLayout)) {
                return false;
            }
            if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.LOCALITY, refereeLocalityLayout)) {
                return false;
            }
            if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.PINCODE, refereePinCodeLayout)) {
                return false;
            }
            if (!Utils.validateInput(refereeCityLayout))
                return false;
            if (!Utils.validateInput(refereeDistrictLayout))
                return false;
            if (!Utils.validateInput(refereeStateLayout))
                return false;
            // The OTP path applies only when the SIM is activated and the selected country
            // requires an RTV OTP. The number must be entered and verified, and then checked
            // against the POS code and the calling-party, customer and alternate numbers.
            if (companion.getIsSimActivated() && selectedCountry.isRtvOtpRequired()) {
                if (!Utils.hasText(refereeOtpView.getEditText().getText().toString())) {
                    refereeOtpView.getEnterMobileNumberContainer().setError("Please enter mobile number");
                    refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                    return false;
                } else {
                    refereeOtpView.getEditText().setError(null);
                }
                if (refereeOtpView.isVerified()) {
                    String refereeMobileNumber = OutstationValidationUtils.validateMobileNumber(companion.getPosCode(),
                            callingPartyLayout.getEditText().getText().toString(), mobileNumber,
                            alternateNumberLayout.getEditText().getText().toString(),
                            refereeOtpView.getEditText().getText().toString());
                    // A rejected number is cleared and re-enabled, so the referee must enter it
                    // and verify it again.
                    if (CommonUtilities.isNotBlank(refereeMobileNumber)) {
                        refereeOtpView.getEditText().setEnabled(true);
                        refereeOtpView.getEditText().setText("");
                        refereeOtpView.getEditText().setError(refereeMobileNumber);
                        refereeOtpView.getEditText().requestFocus();
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                    }
                    if (CommonUtilities.isNotBlank(refereeMobileNumber)) {
                        callingPartyLayout.getEditText().setError(refereeMobileNumber);
                        callingPartyLayout.getEditText().requestFocus();
                        return false;

                    } else {
                        callingPartyLayout.getEditText().setError(null);
                    }

                } else {
                    showMessage("Please complete Referee Number OTP Validation");
                    return false;
                }
            } else {
                // Without the OTP path, the plain mobile field must be filled and passes the same
                // validateMobileNumber check. A rejected number is cleared.
                if (!Utils.hasText(refereeMobileLayout.getEditText().getText().toString())) {
                    refereeMobileLayout.getEditText().setError("Please enter mobile number");
                    refereeMobileLayout.getEditText().requestFocus();
                    return false;
                } else {
                    refereeMobileLayout.getEditText().setError(null);
                }
                String refereeMobileNumber = OutstationValidationUtils.validateMobileNumber(companion.getPosCode(),
                        callingPartyLayout.getEditText().getText().toString(), mobileNumber,
                        alternateNumberLayout.getEditText().getText().toString(),
                        refereeMobileLayout.getEditText().getText().toString());
                if (CommonUtilities.isNotBlank(refereeMobileNumber)) {
                    refereeMobileLayout.getEditText().setEnabled(true);
                    refereeMobileLayout.getEditText().setText("");
                    refereeMobileLayout.getEditText().setError(refereeMobileNumber);
                    refereeMobileLayout.getEditText().requestFocus();
                    return false;
                } else {
                    refereeMobileLayout.getEditText().setError(null);
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean validateConnectionCounts() {
        // The existing connection count must equal the sum of the six operator counts. Example:
        // existing 3 with home 1 and idea 2 passes; existing 3 with a sum of 2 fails.
        if (getCount(existingConnectionLayout) != (getCount(homeOperatorCountLayout) + getCount(ideaCountLayout) + getCount(vodafoneCountLayout) + getCount(jioCountLayout) + getCount(bsnlCountLayout) + getCount(mtnlCountLayout))) {
            Utils.showToast("Please select valid existing connection count");
            existingConnectionLayout.setError("Please select valid existing connection count");
            return false;
        } else {
            existingConnectionLayout.setError(null);
        }
        return true;
    }

    private String getPosLanguage() {
        return KycReverificationSDK.Companion.getLanguage();
    }

    @Override
    public boolean validateCustomerName() {

        String name = customerNameLayout.getEditText().getText().toString();
        String fullName = KycReverificationSDK.Companion.getPosName();
        // The validator gets the POS name and validationFormat along with the customer name. A
        // non-blank result is the error.
        String name_validation_error = CustomerValidationUtils.Companion.validateCustomerName(name, fullName, validationFormat);
        if (CommonUtilities.isNotBlank(name_validation_error)) {
            customerNameLayout.getEditText().setError(name_validation_error);
            customerNameLayout.getEditText().requestFocus();
            Utils.showToast(name_validation_error);
            return false;

        } else {

            return true;
        }

    }

    public String getPosDeclarationData() {
        return ekycDeclarationData;
    }

    /**
     * Same layout as getCustomerDeclaration, but built from the SDK payment map.
     * "english".equalsIgnoreCase accepts a null language without throwing.
     */
    private String getPosDeclaration(String posSelectedLanguage) {
        KycReverificationSDK.Companion companion = KycReverificationSDK.Companion;
        if (companion.getPaymentMap() == null) {
            return "";
        }
        if ("english".equalsIgnoreCase(posSelectedLanguage)) {
            return (String) companion.getPaymentMap().get(posSelectedLanguage);
        } else {

            return (String) companion.getPaymentMap().get("english") + " <br> <br> " + StringEscapeUtils.unescapeJava((String) companion.getPaymentMap().get(posSelectedLanguage));

        }
    }

    @Override
    public void onDestroy() {

        // authView is null if initView never ran. resetScan runs before super.onDestroy.
        if (authView != null) {
            authView.resetScan();
        }
        super.onDestroy();

    }

    @Override
    public void startScan(String idCode, PoaPoiList poaPoi, String docType, String proofType) {
        // The id code and proof entry are kept so that the scan result can be matched later. They
        // are stored even when no scan starts.
        scanProofType = idCode;
        selectedPoaPoi = poaPoi;

        // The scanner opens only for a non-null, scannable proof. The result returns with request
        // code 1002.
        if (poaPoi != null && poaPoi.isScannable()) {
            startActivityForResult(KycReverificationSDK.Companion.getScannerIntent(getActivity(), true), 1002);
        }

    }

    @Override
    public void applyLocalCustomer() {
        // The base setup runs first, then the local address view is hidden.
        super.applyLocalCustomer();
        // The local address view is shown again by applyOutstationCustomer.
        localAddressView.setVisibility(View.GONE);


    }


}
