/*
 * Runs the eKYC variant of the CAF form in POS mode. It takes the POS agent's Aadhaar details from
 * its arguments and starts a customer scan in an auth view. It fills the form from the attributes
 * the scan returns, and on submit it builds an AadhaarCreateCafRequestVO and posts it through
 * PrepaidNetworkController. Most methods override hooks of CreateCAFFragment to supply
 * eKYC-specific validation, declarations and request beans. When PrepaidModule reports the number
 * as locked, the alternate number must pass an OTP flow (send, resend with a 30-second timer,
 * verify) before validateAllFields accepts it; the otpVerified and resendCount fields carry that
 * state between the click handlers and the network callbacks.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.ScannerDeviceInfo;
import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.DeclarationBean;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.WaterMarkBean;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.CommonsOtpWrapper;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.AddressValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.CustomerValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.OutstationValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.utils.YOBUtils;
import com.zalmevex.agilelabs.prepaid.widgets.EkycAuthView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Subclass of CreateCAFFragment that answers the base form's hooks for the eKYC journey. isPosMode
 * and hasSyncedImages always return true here, and getMsisdn returns the interaction id rather
 * than a number typed on the form.
 */
public class EkycCAFFragment extends CreateCAFFragment {


    private EkycAuthView ekycAuthView;
    /**
     * Filled from the argument bundle in initData. interactionId is also what getMsisdn returns,
     * so it goes in the msisdn position of every OTP call. aadhaarName feeds both name checks and
     * the POS agent name on the transaction bean.
     */
    private String interactionId, posDeclaration, selectedLanguage, aadhaarNumber, uidToken, aadhaarName, posOnboardingInteractionId;
    /**
     * Starts false and is passed with every submit. It turns true only when the user picks "Needs
     * review" on a DEDUPE-1001 response, and it then stays true for any later submit from this
     * instance.
     */
    private boolean reviewNeeded;
    /**
     * Records the action of the latest OTP call (send, resend or verify) just before the request
     * goes out. Because it is static, one value is shared by every instance of this fragment.
     */
    private static String requestType;
    /**
     * Starts empty. It is set through the static setCustomerDeclaration helper and handed back by
     * getDefaultDeclarationKey.
     */
    private String customerDeclaration="";
    /**
     * These four OTP views are looked up in onViewCreated whether or not the number is locked.
     * They are null before that, which is why resetOtpUi and the timer callbacks check them for
     * null.
     */
    private TextInputLayout otpInputLayout;
    private TextView resendButton;
    private TextView verifyButton;
    private TextView verifiedLabel;
    /**
     * At most one timer is referenced at a time. Each new countdown cancels the previous one, and
     * resetOtpUi, markOtpVerified and onDestroy cancel it and null the field.
     */
    private CountDownTimer otpTimer;

    /**
     * Set true only by markOtpVerified. resetOtpFields, resetOtpUi and onDialogCancel clear it,
     * and validateAllFields reads it when the number is locked.
     */
    private boolean otpVerified = false; // track verification state
    /**
     * Zero means the next tap on the resend button goes to sendOtp. Each successful send or resend
     * increments it, so later taps go to resendOtp. resetOtpFields and resetOtpUi put it back to
     * zero.
     */
    private int resendCount = 0; // track Resend OTP usage

    /**
     * Packs every value under a fixed key in the argument bundle. The keys must match the strings
     * initData reads back, because a mismatch silently yields null there.
     */
    public static EkycCAFFragment newInstance(String posOnboardingInteractionId, String cafNumber, ArrayList frcPriceList,
                                              String interactionId, String posDeclaration, String selectedLanguage,
                                              String aadhaarNumber, String uidToken, String aadhaarName) {
        EkycCAFFragment fragment = new EkycCAFFragment();
        Bundle args = new Bundle();
        args.putString("posOnboardingInteractionId", posOnboardingInteractionId);
        args.putString("interactionId", interactionId);
        args.putString("CAF_NUMBER", cafNumber);
        // The list is passed as a raw ArrayList, so the compiler does not check its element type.
        // Its elements still have to be Parcelable for the bundle to be written.
        args.putParcelableArrayList("FRC_PRICE_LIST", frcPriceList);
        args.putString("POS_DECLARATION", posDeclaration);
        args.putString("POS_SELECTED_LANGUAGE", selectedLanguage);
        args.putString("POS_AADHAAR_NUMBER", aadhaarNumber);
        args.putString("POS_AADHAAR_NAME", aadhaarName);
        args.putString("POS_UID_TOKEN", uidToken);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onConsentChanged(boolean isConsentChecked, int consentViewId) {
        if (consentViewId == customerDeclarationView.getId()) {
            if (!isConsentChecked) {
                // Withdrawing customer consent invalidates the live photo, deletes the captured
                // image, unchecks the POS declaration and disables submit. The POS consent can
                // therefore never stay checked without the customer consent.
                isLivePhotoValid = false;
                customerDeclarationView.disableControls();
                setOptionalViewVisible(true);
                posDeclarationView.getCheckBox().setChecked(false);
                camManager.deleteImage();
                submitButton.setEnabled(false);
            } else {
                // If isFormValid fails, the else branch below unchecks the box again, so the
                // customer cannot hold consent over an invalid form.
                if (isFormValid()) {
                    clearCurrentFocus();
                    setDeclarationText();
                    updateDeclaration();
                    if (isLivePhotoValid) {
                        if (!"LOC".equalsIgnoreCase(customerType)) {
                            // Picks where the referee number comes from: the OTP view when
                            // identity is verified and the selected country requires the RTV OTP,
                            // otherwise alternateMobileLayout2. validateRefereeDetails and
                            // buildPersonalBean use the same condition, so the three places agree
                            // on one source.
                            String value = PrepaidModule.getInstance().isIdentityVerified() && selectedCountry.isRtvOtpRequired() ? refereeOtpView.getEditText().getText().toString() : alternateMobileLayout2.getEditText().getText().toString();
                            posDeclarationView.setDeclarationParams(mobileLayout.getEditText().getText().toString(), value, alternateMobileLayout.getEditText().getText().toString(), refereeOtpView.getSentTime(), refereeOtpView.getVerifyTime(), addressInputLayout.getEditText().getText().toString());

                        }
                        customerDeclarationView.enableControls();
                        setOptionalViewVisible(false);
                        checkPhotoDedupe();
                    } else {
                        // When the referee POI is marked as the same document as the POA, the
                        // upload queue needs entries under the POI keys as well. Any missing POI
                        // front or back entry is created as a copy of the matching POA entry,
                        // reset to NON_STARTED, renamed and flagged as same.
                        if ((PrepaidModule.getInstance().isCustomerVerified()
                                || PrepaidModule.getInstance().isRefereeProofEnabled()) && refereePoiView.isSame()) {
                            // Map keys are lowercased with Locale.ENGLISH so the lookups stay the
                            // same on devices whose default locale has different casing rules. The
                            // image type set on the copy keeps its mixed case.
                            if (!camManager.getPendingImages().containsKey("referee_POI_front_image".toLowerCase(Locale.ENGLISH))) {
                                UploadImageWrapper imageWrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getPendingImages().get("referee_POA_front_image".toLowerCase(Locale.ENGLISH)));
                                imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                imageWrapper.setImageType("referee_POI_front_image");
                                imageWrapper.setSame(true);
                                camManager.getPendingImages().put("referee_POI_front_image".toLowerCase(Locale.ENGLISH), imageWrapper);
                            }
                            if (!camManager.getPendingImages().containsKey("referee_POI_back_image".toLowerCase(Locale.ENGLISH))) {
                                UploadImageWrapper imageWrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getPendingImages().get("referee_POA_back_image".toLowerCase(Locale.ENGLISH)));
                                imageWrapper.setSame(true);
                                imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                imageWrapper.setImageType("referee_POI_back_image");
                                camManager.getPendingImages().put("referee_POI_back_image".toLowerCase(Locale.ENGLISH), imageWrapper);
                            }
                        }
                        // The box is unchecked before the upload starts, so consent is not shown
                        // as given while the photo is still being processed.
                        customerDeclarationView.getCheckBox().setChecked(false);
                        uploadImages();
                    }
                } else {
                    customerDeclarationView.getCheckBox().setChecked(false);
                }
            }
        } else if (consentViewId == posDeclarationView.getId()) {
            // Unchecking the POS box resets its send state. Checking it is accepted only after the
            // customer consent is checked and its validation is complete; the box is then disabled
            // so it cannot be unchecked afterwards.
            if (!isConsentChecked) {
                posDeclarationView.resetSendState();
            } else {
                if (customerDeclarationView.isConsentChecked() && customerDeclarationView.isValidationCompleted()) {
                    posDeclarationView.getCheckBox().setEnabled(false);
                    posDeclarationView.setIsValidationCompleted(true);
                } else {
                    Utils.showToast("Please complete Declaration by Customer");
                    posDeclarationView.getCheckBox().setChecked(false);
                }
            }
        }
    }

    @Override
    public boolean isPosMode() {
        return true;
    }

    @Override
    public boolean validateRefereeDetails() {
        if ("LOC".equalsIgnoreCase(customerType)) {
            return true;   // skip all referee checks in LOC mode
        }

        // Field checks run only when the customer is neither verified nor eligible, or when the
        // referee POA validates. Every other combination returns false here without an error
        // message.
        if ((!PrepaidModule.getInstance().isCustomerVerified() && !PrepaidModule.getInstance().isRefereeProofEnabled()) || refereePoaView.validate()) {
            if (PrepaidModule.getInstance().isRefereeProofEnabled()) {
                // With two different proof types, the two numbers must differ once all whitespace
                // is removed and case is ignored. For example, "AB 12" and "ab12" count as equal
                // and are rejected.
                if (!refereePoiView.isSame() && refereePoaView.getSelectedProofType() != null &&
                        refereePoiView.getSelectedProofType() != null) {
                    if (!refereePoaView.getSelectedProofType().getId().equalsIgnoreCase(refereePoiView.getSelectedProofType().getId())) {
                        if (Utils.hasText(refereePoaView.getProofDocumentData().getProofNumber()) && Utils.hasText(refereePoiView.getProofDocumentData().getProofNumber())) {
                            if (refereePoaView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(refereePoiView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                                showMessageDialog("You have selected different POA and POI type, please enter different POA and POI proof number");
                                return false;
                            }
                        }
                    }
                }
                // The opposite rule for numbers read from the proof images: when POI and POA are
                // separate documents of the same type, their image numbers must match, ignoring
                // case.
                if (Utils.isNotBlank(refereePoaView.getProofImageNumber()) && Utils.isNotBlank(refereePoiView.getProofImageNumber())) {
                    if (!refereePoiView.isSame()) {
                        if (refereePoiView.getSelectedProofType().getId().equalsIgnoreCase(refereePoaView.getSelectedProofType().getId())) {
                            if (!refereePoaView.getProofImageNumber().equalsIgnoreCase(refereePoiView.getProofImageNumber())) {
                                showMessageDialog("Referee POA and POI number must be same");
                                return false;
                            }
                        }
                    }

                }
            }
            // The POI view is validated only when it is not marked as the same document as the
            // POA. When both verification flags are off, the field checks run without any proof
            // validation.
            if ((!PrepaidModule.getInstance().isCustomerVerified() && !PrepaidModule.getInstance().isRefereeProofEnabled()) || refereePoiView.isSame() || refereePoiView.validate()) {
                if (!PersonalValidationUtils.validateField(PersonalValidationUtils.FIELD.REFEREE_NAME, mobileLayout)) {
                    return false;
                }
                // A non-blank string means the referee name failed the comparison against the
                // customer name, the POS full name and aadhaarName. The error is shown on the
                // referee name field and focus moves there.
                String error = OutstationValidationUtils.validateLocRefName(mobileLayout.getEditText().getText().toString(), customerNameLayout.getEditText().getText().toString(),
                        PrepaidModule.getInstance().getFullName(), aadhaarName);
                if (CommonUtilities.isNotBlank(error)) {
                    mobileLayout.getEditText().setError(error);
                    mobileLayout.getEditText().requestFocus();
                    Utils.showToast(mobileLayout.getEditText().getText().toString());
                    return false;
                }
                mobileLayout.getEditText().setError(null);
                // Address fields are checked in this order: house number, street, locality,
                // pincode, then non-empty city, district and state. The first failure returns
                // false.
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
                if (!Utils.validateNonEmptyWithToast(refereeCityLayout)) {
                    return false;
                }
                if (!Utils.validateNonEmptyWithToast(refereeDistrictLayout)) {
                    return false;
                }
                if (!Utils.validateNonEmptyWithToast(refereeStateLayout)) {
                    return false;
                }
                if (PrepaidModule.getInstance().isIdentityVerified() && selectedCountry.isRtvOtpRequired()) {
                    if (!Utils.isNotBlank(refereeOtpView.getEditText().getText().toString())) {
                        refereeOtpView.getEnterMobileNumberContainer().setError("Please enter mobile number");
                        refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                    }
                    // The customer's alternate number is trimmed before comparison, while the
                    // referee number is used as typed.
                    String calling = alternateNumberLayout.getEditText().getText().toString().trim();
                    String referee = refereeOtpView.getEditText().getText().toString();

                    // The referee number is known to be non-blank at this point, so only an exact
                    // match triggers this. For example, both fields holding 9876543210 are
                    // rejected. resetOtpUi then clears the alternate number's OTP state, so that
                    // number has to be verified again.
                    if (Utils.isSameOrBothEmpty(referee, calling)) {
                        String msg = "Referee number & Customer alternate number cannot be same.";
                        showMessageDialog(msg);
                        refereeOtpView.getEditText().setError("Please enter a valid mobile number");
                        refereeOtpView.getEditText().requestFocus();
                        resetOtpUi();
                        return false;
                    }

                    if (!refereeOtpView.isVerified()) {
                        showMessageDialog("Please complete Referee Number OTP Validation");
                        return false;
                    }
                    // Cross-checks the source channel, the calling number, the connection's mobile
                    // number, the customer's alternate number and the referee number. On any error
                    // the referee field is re-enabled and emptied so a new number has to be
                    // entered.
                    error = OutstationValidationUtils.validateContactNumber(PrepaidModule.getInstance().getSourceChannel(), alternateMobileLayout.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(), alternateNumberLayout.getEditText().getText().toString(),
                            refereeOtpView.getEditText().getText().toString());
                    if (CommonUtilities.isNotBlank(error)) {
                        refereeOtpView.getEditText().setEnabled(true);
                        refereeOtpView.getEditText().setText("");
                        refereeOtpView.getEditText().setError(error);
                        refereeOtpView.getEditText().requestFocus();
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                    }

                    if (CommonUtilities.isNotBlank(error)) {
                        alternateMobileLayout.getEditText().setError(error);
                        alternateMobileLayout.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout.getEditText().setError(null);
                    }
                } else {
                    // Without the OTP requirement, the referee number comes from
                    // alternateMobileLayout2 and gets the same blank check and cross-check,
                    // clearing the field on error.
                    if (!Utils.isNotBlank(alternateMobileLayout2.getEditText().getText().toString())) {
                        alternateMobileLayout2.getEditText().setError("Please enter mobile number");
                        alternateMobileLayout2.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout2.getEditText().setError(null);
                    }
                    error = OutstationValidationUtils.validateContactNumber(PrepaidModule.getInstance().getSourceChannel(), alternateMobileLayout.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(), alternateNumberLayout.getEditText().getText().toString(),
                            alternateMobileLayout2.getEditText().getText().toString());
                    if (CommonUtilities.isNotBlank(error)) {
                        alternateMobileLayout2.getEditText().setEnabled(true);
                        alternateMobileLayout2.getEditText().setText("");
                        alternateMobileLayout2.getEditText().setError(error);
                        alternateMobileLayout2.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout2.getEditText().setError(null);
                    }
                }

            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setupRelationPicker() {
        setupConnectionCountPicker(0);
    }

    @Override
    public void submitCafRequest() {
        // The selected connection type is passed in two parameter positions. On DEDUPE-1001 the
        // user either cancels, which navigates back, or chooses "Needs review", which sets
        // reviewNeeded and calls this method again. That call rebuilds the whole request through
        // buildCafRequest.
        PrepaidNetworkController.createInstance()
                .createAadhaarCaf(buildCafRequest(), connectionTypeView.getSelectedConnectionType(),
                        createRequestId(), connectionTypeView.getSelectedConnectionType(),
                        PrepaidModule.getInstance().getCustomerType(), connectionTypeView.getConnectionPreviousType(),reviewNeeded,posOnboardingInteractionId, new WebResponseWrapper<AadhaarCreateCafResponseVO>(this) {
                            @Override
                            public void onSuccess(AadhaarCreateCafResponseVO cafResponseVO) {
                                hideLoader();
                                // The error object is read on every response, including success.
                                // The outcome is decided only by its code compared without case:
                                // DEDUPE-1001, SUCCESS, or anything else, which shows the message
                                // with the code in brackets.
                                if (cafResponseVO.getError().getErrorCode().equalsIgnoreCase("DEDUPE-1001")) {
                                    showDialogWithButtons("", cafResponseVO.getError().getErrorMessage() + " ( " + cafResponseVO.getError().getErrorCode() + ")", "Ok, cancel", (dialog, which) -> {
                                        goBack();
                                    }, "Needs review", (dialog, which) -> {
                                        reviewNeeded = true;
                                        submitCafRequest();
                                    }, Gravity.CENTER);
                                } else if (cafResponseVO.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                                    Utils.showToast("Successfully submitted...");
                                    navigateAfterSubmit(cafResponseVO.getResult());
                                    // Local files for this submission are deleted only after
                                    // navigation has been started with the result.
                                    deleteFiles("executeCafRequest");
                                } else {
                                    showMessageDialog(cafResponseVO.getError().getErrorMessage() + " ( " + cafResponseVO.getError().getErrorCode() + ")");
                                }
                            }
                        });
    }

    @Override
    public AadhaarCreateCafRequestVO buildCafRequest() {
        com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO requestVO = new AadhaarCreateCafRequestVO();
        requestVO.setAddressBeanList(collectAddressList());
        requestVO.setMnpDetailsBean(getMnpDetails());
        requestVO.setPersonalBean(buildPersonalBean());
        requestVO.setTransactionBean(createTransactionBean());
        requestVO.setTransactionMasterRef(createTransactionRef());
        requestVO.setForeignNationalBean(buildForeignNationalBean());
        requestVO.setOcrQrData(updateOcrEditFlags(requestVO));
        requestVO.setFamilyDetailBeanList(getFamilyDetailsList());
        // The watermark carries the module's source channel and the POS full name.
        requestVO.setWaterMarkBean(new WaterMarkBean(PrepaidModule.getInstance().getSourceChannel(),
                PrepaidModule.getInstance().getFullName()));
        requestVO.setDeclarationBeanList(buildDeclarationBeans());

        return requestVO;
    }

    @Override
    public boolean hasSyncedImages() {
        return true;
    }

    @Override
    public ArrayList collectAddressList() {
        ArrayList list = new ArrayList<>();
        if (!permanentAddressView.getIsSameCheckBox().isChecked()) {
            list.add(permanentAddressView.getData());
        }
        if (!"LOC".equalsIgnoreCase(customerType) || addressContainerView.getVisibility() == View.VISIBLE) {
            list.add(buildRefereeAddress());
        }
        return list;
    }

    /**
     * Always two entries, customer first: the customer declaration text taken from the auth view
     * and the POS declaration passed in as an argument.
     */
    private List<com.zalmevex.agilelabs.prepaid.model.DeclarationBean> buildDeclarationBeans() {
        List<com.zalmevex.agilelabs.prepaid.model.DeclarationBean> list = new ArrayList<>();
        list.add(new DeclarationBean(PrepaidConstants.customerEkycJourney, getAuthDeclaration()));
        list.add(new DeclarationBean(PrepaidConstants.posEkycJourney, getPosDeclaration()));
        return list;
    }

    @Override
    public com.zalmevex.agilelabs.prepaid.model.PersonalBean buildPersonalBean() {
        com.zalmevex.agilelabs.prepaid.model.PersonalBean personalBean = new com.zalmevex.agilelabs.prepaid.model.PersonalBean();
        personalBean.setTxnId(null);
        personalBean.setPwd(eyeDisabilityView.isEyeProblemSelected());
        personalBean.setPwdType(eyeDisabilityView.getSelectedPWDDisabilityType());
        personalBean.setPwdPercentage(eyeDisabilityView.getSelectedPWDPercentage());
        personalBean.setVideoRequired(eyeDisabilityView.isVideoRequired());
        // isSubmitting is set from the scan result's updateDobViaEkyc flag in applyDateOfBirth. If
        // that flag is set, or the alternate email layout is hidden, the date is taken from
        // dobLayout as typed; otherwise the picker text is converted through YOBUtils.
        if (isSubmitting || !Utils.isVisible(alternateEmailLayout))
            personalBean.setDob(dobLayout.getEditText().getText().toString());
        else {
            personalBean.setDob(YOBUtils.INSTANCE.convertDateFormat(String.valueOf(dobPicker.getText())));
        }
        personalBean.setEmail(emailOtpView.getEmailEditText().getText().toString());
        // A blank alternate number is sent as an empty string, never as the raw field text.
        if (Utils.isNotBlank(alternateNumberLayout.getEditText().getText().toString()))
            personalBean.setAlternateNumber(alternateNumberLayout.getEditText().getText().toString());
        else personalBean.setAlternateNumber("");
        // The existing connection count comes from addressLine2Layout, the same field whose total
        // validateExistingConnectionCount checks.
        personalBean.setExistingNumCount(addressLine2Layout.getEditText().getText().toString());
        personalBean.setExistingOperator(buildOperatorSummary());
        // The father name field, filled from the CARE OF attribute, is split into first, middle
        // and last parts, read from indexes 0, 1 and 2.
        String[] nameParts = Utils.splitFullName(fatherNameLayout2.getEditText().getText().toString());
        personalBean.setFatherFirstName(nameParts[0]);
        personalBean.setFatherMiddleName(nameParts[1]);
        personalBean.setFatherLastName(nameParts[2]);
        personalBean.setCountry(countryEditText.getText().toString());
        personalBean.setNationality(citySelectField.getText().toString());
        if (!"LOC".equalsIgnoreCase(customerType)) {
            personalBean.setReferenceName(mobileLayout.getEditText().getText().toString());
            if (PrepaidModule.getInstance().isIdentityVerified() && selectedCountry.isRtvOtpRequired()) {
                // showErrorDialog does not interrupt this method. When the referee OTP is not
                // verified, the bean is still returned without a reference number set on this
                // path, and the dialog's button calls resetDeclarations.
                if(refereeOtpView.isVerified())
                    personalBean.setReferenceNumber(refereeOtpView.getEditText().getText().toString());
                else{
                    showErrorDialog("Referee OTP verification not done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resetDeclarations();
                        }
                    });
                }

            } else {
                personalBean.setReferenceNumber(alternateMobileLayout2.getEditText().getText().toString());
            }
            personalBean.setReferenceAddress(getFullAddress());
            personalBean.setCallingPartyNumber(alternateMobileLayout.getEditText().getText().toString());
        }
        // The poiData variable is reused: first it holds the POI document and then the POA
        // document. The type is set to OUTSTATION_MSISDN_POI_POA only on this path.
        if (PrepaidModule.getInstance().isRefereeProofEnabled()) {
            ProofDocumentData poiData = refereePoiView.getProofDocumentData();
            personalBean.setRefereePoiNumber(poiData.getProofNumber());
            personalBean.setRefereePoiType(poiData.getProofType());
            poiData = refereePoaView.getProofDocumentData();
            personalBean.setRefereePoaNumber(poiData.getProofNumber());
            personalBean.setRefereePoaType(poiData.getProofType());
            personalBean.setType("OUTSTATION_MSISDN_POI_POA");
        }
        personalBean.setProfession(addressLayout.getEditText().getText().toString().trim());
        personalBean.setBusinessContact(businessContactLayout.getEditText().getText().toString().trim());
        personalBean.setHomeContact(homeContactLayout.getEditText().getText().toString().trim());
        personalBean.setMobileContact(mobileContactLayout.getEditText().getText().toString().trim());
        personalBean.setSameAddress(permanentAddressView.getIsSameCheckBox().isChecked());
        return personalBean;
    }

    @Override
    public void initData() {
        super.initData();
        interactionId = getArguments().getString("interactionId");
        posDeclaration = getArguments().getString("POS_DECLARATION");
        aadhaarNumber = getArguments().getString("POS_AADHAAR_NUMBER");
        aadhaarName = getArguments().getString("POS_AADHAAR_NAME");
        uidToken = getArguments().getString("POS_UID_TOKEN");
        selectedLanguage = getArguments().getString("POS_SELECTED_LANGUAGE");
        posOnboardingInteractionId=getArguments().getString("posOnboardingInteractionId");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ekycAuthView = view.findViewById(R.id.t0);
    }


    @Override
    public void showAddressSection() {
        super.showAddressSection();
        permanentAddressView.setVisibility(View.VISIBLE);
        if (PrepaidModule.getInstance().isRefereeProofEnabled()) {
            refereePoiView.setupGADView(true);
            refereePoaView.setupGADView(true);
        } else {
            refereePoiView.setupGADView(false);
            refereePoaView.setupGADView(false);
        }
    }

    @Override
    public void hideAddressContainer() {
        super.hideAddressContainer();
        permanentAddressView.setVisibility(View.GONE);
    }

    @Override
    public boolean isProofRequired() {
        if (!ekycAuthView.isScanCompleted()) {
            showMessageDialog("Please complete Customer Kyc first");
            return false;
        }
        return true;
    }

    @Override
    public boolean validateExistingConnectionCount() {
        if ((parseIntFromLayout(addressLine2Layout)) != (parseIntFromLayout(airtelCountLayout) +
                parseIntFromLayout(childCountLayout) + parseIntFromLayout(addressLine1Layout) +
                parseIntFromLayout(alternateMobileInputLayout) + parseIntFromLayout(bsnlCountLayout) + parseIntFromLayout(cityLayout))) {
            Utils.showToast("Please select valid existing connection count");
            addressLine2Layout.setError("Please select valid existing connection count");
            return false;
        }
        addressLine2Layout.setError(null);

        return true;
    }

    @Override
    public boolean validateCustomerName() {
        String error = CustomerValidationUtils.Companion.validateName(customerNameLayout.getEditText().getText().toString(),
                PrepaidModule.getInstance().getFullName(), aadhaarName);
        if (CommonUtilities.isNotBlank(error)) {
            customerNameLayout.getEditText().setError(error);
            customerNameLayout.getEditText().requestFocus();
            Utils.showToast(error);
            return false;
        }
        return true;
    }

    @Override
    public boolean validateCustomerDocuments() {
        if (!new File(imageDirectory, Utils.getViewResourceName(photoImageView) + ".jpg").exists()) {
            showMessageDialog("Please take Customer Image");
            return false;
        }
        if (!Utils.validateNonEmptyWithToast((TextInputLayout) getView().findViewById(R.id.z4))) {
            return false;
        }
        // The country and city errors are cleared only after each lookup passes, so a stale error
        // stays until its layout validates.
        countryEditText.setError(null);
        if (!Utils.validateNonEmptyWithToast((TextInputLayout) getView().findViewById(R.id.D4))) {
            return false;
        }
        citySelectField.setError(null);
        return true;
    }

    @Override
    public String getMsisdn() {
        return interactionId;
    }

    @Override
    public String getFlowType() {
        return PrepaidConstants.ekycType;
    }

    @Override
    public String getSubtitle() {
        return "ekyc";
    }

    @Override
    public void resetCapture() {
        isLivePhotoValid = true;
        customerDeclarationView.getCheckBox().setChecked(true);
        customerDeclarationView.setIsValidationCompleted(true);
    }

    private void setPrepaidChannel() {
        customerDeclarationView.setProductType("prepaid");
        posDeclarationView.setProductType("prepaid");
    }

    private void applyAadhaarDetails() {
        // Passes the POS agent's Aadhaar number and language to the POS declaration view and the
        // UID token to the base class.
        posDeclarationView.setPosAadhaarNumber(aadhaarNumber);
        posDeclarationView.setPosSelectedLanguage(selectedLanguage);
        setPosUidToken(uidToken);
    }

    @Override
    public void onDataCleared() {
        posDeclarationView.showPlaceholderDeclaration();
        customerDeclarationView.showPlaceholderDeclaration();
    }

    @Override
    public TransactionBean createTransactionBean() {
        TransactionBean transactionBean = super.createTransactionBean();
        transactionBean.setIsAadhaar(true);
        transactionBean.setPosAgentName(aadhaarName);
        return transactionBean;
    }

    @Override
    public TransactionMasterRef createTransactionRef() {
        // Device fields are set only when the global scanner info exists, and each null field
        // becomes an empty string.
        TransactionMasterRef masterRef = super.createTransactionRef();
        ScannerDeviceInfo deviceInfo = GlobalSetting.Companion.getScannerDeviceInfo();
        if (deviceInfo != null) {
            masterRef.setDeviceModel(deviceInfo.getDeviceModel() != null ? deviceInfo.getDeviceModel() : "");
            masterRef.setDeviceName(deviceInfo.getDeviceName() != null ? deviceInfo.getDeviceName() : "");
            masterRef.setDeviceSerialNumber(deviceInfo.getDeviceSerialNo() != null ? deviceInfo.getDeviceSerialNo() : "");
        }
        return masterRef;
    }

    @Override
    public void onDestroy() {
        if (ekycAuthView != null) ekycAuthView.clearScan();
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countryEditText.setEnabled(false);
        citySelectField.setEnabled(false);
        ekycAuthView.setVisibility(View.VISIBLE);
        camManager.setLiveCapture(true);
        ekycAuthView.setLanguageSelection(false);
        // The callback gets this fragment. The package-level static helpers below are how outside
        // code can reach private members such as getDeclarationText and applyEkycResult.
        ekycAuthView.setCallback(new EkycCAFFragmentClosure(this));
        ekycAuthView.populateLanguages(getLanguages(), getCustomerAuthDeclaration(), "english");
        ekycAuthView.startPrepaidScan("cust", interactionId, posOnboardingInteractionId, PrepaidModule.getInstance().getCustomerAddress());
        ekycAuthView.setAadharHint(getString(R.string.s));
        poaProofView.setVisibility(View.GONE);
        poiProofView.setVisibility(View.GONE);
        customerNameLayout.setEnabled(false);
        genderLayout.setVisibility(View.GONE);
        dobLayout.setVisibility(View.GONE);
        addressInputLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        addressView.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        permanentAddressView.clearAllFields();
        customerDeclarationView.setEkyc(PrepaidModule.getInstance().isLocationRequired());
        posDeclarationView.setEkyc(PrepaidModule.getInstance().isFaceMatched());
        // The POS declaration is set in the language selected on the container, not the one chosen
        // in the auth view.
        posDeclarationView.setDeclaration(getDeclarationHtml(getContainerSelectedLanguage()));
        applyAadhaarDetails();
        setPrepaidChannel();
        Utils.stripHintAsterisk(alternateNumberLayout);
        resendButton = view.findViewById(R.id.o);
        verifyButton = view.findViewById(R.id.q);
        otpInputLayout = view.findViewById(R.id.n);
        verifiedLabel = view.findViewById(R.id.p);

        // The alternate-number OTP flow is wired only when the number is locked; otherwise the OTP
        // views stay in their default state.
        if (PrepaidModule.getInstance().isNumberLocked()) {

            if (alternateNumberLayout.getEditText() != null) {
                alternateNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on each edit. At exactly 10 characters a valid number opens the
                        // confirm dialog and shows the resend button. Any other length hides every
                        // OTP view and empties the OTP input, so deleting one digit undoes the
                        // visible OTP step.
                        alternateNumberLayout.setError(null);
                        if (s != null && s.length() == 10) {
                            if (Utils.validateMobileField(alternateNumberLayout)) {
                                showConfirmDialog();
                                resendButton.setVisibility(View.VISIBLE);
                            } else {
                                alternateNumberLayout.setError("Invalid mobile number");
                            }
                        } else {
                            // Reset if user edits back
                            resendButton.setVisibility(View.GONE);
                            otpInputLayout.setVisibility(View.GONE);
                            verifyButton.setVisibility(View.GONE);
                            verifiedLabel.setVisibility(View.GONE);
                            if (otpInputLayout.getEditText() != null) {
                                otpInputLayout.getEditText().setText("");
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

            //buttons & verification flow

            bindOtpListeners();
        }

    }

    public HashMap getCustomerAuthDeclaration() {
        // The parent has to be a PrepaidContainerFragment. Any exception from the cast or the call
        // is reported through Utils.dispatchBundle with the method name, message and cause
        // message, and the caller gets null.
        try{
            return ((PrepaidContainerFragment)getParentFragment()).getConsents();
        }
        catch (Exception e){
            Bundle bundle = new Bundle();
            bundle.putString("crash_method", getClass().getName() + " - getCustomerAuthDeclaration");
            bundle.putString("crash_message", e.getMessage());
            bundle.putString("crash_cause_message", e.getCause() != null ? e.getCause().getMessage() : null);
            Utils.dispatchBundle(bundle);
            return null;
        }

    }

    public List getLanguages() {
        // Same pattern as getCustomerAuthDeclaration: the parent fragment's language list, or null
        // after a reported exception.
        try {
            return ((PrepaidContainerFragment) getParentFragment()).getLanguages();
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("crash_method", getClass().getName() + " - getLanguages");
            bundle.putString("crash_message", e.getMessage());
            bundle.putString("crash_cause_message", e.getCause() != null ? e.getCause().getMessage() : null);
            Utils.dispatchBundle(bundle);
        }
        return null;
    }

    private String getDeclarationText(String key) {
        if (((PrepaidContainerFragment) getParentFragment()).getCustomerDeclarations() == null)
            return "";
        if (key.equalsIgnoreCase("english")) {
            return ((PrepaidContainerFragment) getParentFragment()).getCustomerDeclarations().get(key);
        }
        return ((PrepaidContainerFragment) getParentFragment()).getCustomerDeclarations().get("english")
                + " <br> <br> " + StringEscapeUtils.unescapeJava(((PrepaidContainerFragment) getParentFragment()).getCustomerDeclarations().get(key));
    }

    @Override
    public void setDeclarationText() {
        posDeclarationView.setDeclaration(getDeclarationHtml(getContainerSelectedLanguage()));
    }

    @Override
    public String getDefaultDeclarationKey() {
        return customerDeclaration;
    }

    private String getContainerSelectedLanguage() {
        return ((PrepaidContainerFragment) getParentFragment()).getSelectedLanguage();
    }

    private String getDeclarationHtml(String selectedLanguage) {
        // Mirrors getDeclarationText using the container's POS declaration map. Here the literal
        // is on the left of equalsIgnoreCase, so a null language does not throw on the comparison;
        // it falls through to the joined form.
        if (((PrepaidContainerFragment) getParentFragment()).getPosDeclarations() == null)
            return "";
        if ("english".equalsIgnoreCase(selectedLanguage)) {
            return ((PrepaidContainerFragment) getParentFragment()).getPosDeclarations().get(selectedLanguage);
        }
        return ((PrepaidContainerFragment) getParentFragment()).getPosDeclarations().get("english")
                + " <br> <br> " + StringEscapeUtils.unescapeJava(((PrepaidContainerFragment) getParentFragment()).getPosDeclarations().get(selectedLanguage));
    }

    public String getAuthDeclaration() {
        return ekycAuthView.getDeclaration();
    }

    public String getPosDeclaration() {
        return posDeclaration;
    }

    @Override
    public void updateDeclaration() {
        String language = ekycAuthView.getLanguage();
        customerDeclarationView.setDeclaration(getDeclarationText(language));
    }


    private void applyUidTokenAttribute(ArrayList<Attributes> attributes) {
        // Only the first attribute named "UID TOKEN" (any case) is passed to setSelectedKey; the
        // loop stops there and later matches are ignored.
        for (int i = 0; i < attributes.size(); i++) {
            Attributes attribute = attributes.get(i);
            if (attribute.getName().equalsIgnoreCase("UID TOKEN")) {
                setSelectedKey(attribute.getValue());
                break;
            }
        }
    }

    private void applyDateOfBirth(String attribute, boolean updateDobViaEkyc) {
        // Stores the scanned date and its update flag, then shows the alternate email layout with
        // a hint, the date in the picker text and an error message kept enabled. It finally
        // derives the year of birth from the stored date.
        dateOfBirth = attribute;
        isSubmitting = updateDobViaEkyc;
        alternateEmailLayout.setHint(getString(R.string.j));
        dobPicker.setText(getString(R.string.A0, dateOfBirth));
        alternateEmailLayout.setVisibility(View.VISIBLE);
        alternateEmailLayout.setError(getString(R.string.Q0));
        alternateEmailLayout.setErrorEnabled(true);
        applyYearOfBirth(dateOfBirth);
    }

    private void applyAttributes(EkycResponseData.Result result) {
        // One pass over the attributes, each checked against four names without case. Name, gender
        // and care-of are written only when the attribute is visible, and the field is editable
        // only if the attribute says so.
        ArrayList<Attributes> attributes = result.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            Attributes attribute = attributes.get(i);
            if (attribute.getName().equalsIgnoreCase("NAME")) {
                if (attribute.getVisible()) {
                    customerNameLayout.getEditText().setText(attribute.getValue());
                    customerNameLayout.setEnabled(attribute.getEditable());
                    posDeclarationView.setName(attribute.getValue());
                }
            }
            if (attribute.getName().equalsIgnoreCase("DATE OF BIRTH")) {
                // A date with a four-digit year goes to applyDateOfBirth; any other value calls
                // resetPoaState instead. The comparison with Boolean.TRUE treats a null flag as
                // false.
                if (YOBUtils.INSTANCE.isFourDigitYear(attribute.getValue())) {
                    applyDateOfBirth(attribute.getValue(), Boolean.TRUE == result.getUpdateDobViaEkyc());
                } else {
                    resetPoaState();
                }
            }
            if (attribute.getName().equalsIgnoreCase("GENDER")) {
                if (attribute.getVisible()) {
                    genderLayout.getEditText().setText(attribute.getValue());
                    genderLayout.setEnabled(attribute.getEditable());
                }
            }
            if (attribute.getName().equalsIgnoreCase("CARE OF")) {
                if (attribute.getVisible()) {
                    fatherNameLayout2.getEditText().setText(attribute.getValue());
                    fatherNameLayout2.setEnabled(attribute.getEditable());
                }
            }

        }
    }

    /**
     * Package-level static bridges to private members, so code in this package can read
     * declarations, store the chosen declaration key and apply a scan result.
     */
    static String getDeclarationFor(EkycCAFFragment fragment, String language) {
        return fragment.getDeclarationText(language);
    }

    static void setCustomerDeclaration(EkycCAFFragment fragment, String language) {
        fragment.customerDeclaration = language;
    }

    static void accessApplyEkycResult(EkycCAFFragment fragment, EkycResponseData.Result result, String selectedLanguage, String aadhaarNumber, boolean outstation) {
        fragment.applyEkycResult(result, selectedLanguage, aadhaarNumber, outstation);
    }

    /**
     * Applies a scan result in this order: outstation flag, form attributes, UID token, address
     * fields from the same attribute list, then the customer's Aadhaar number and language on the
     * customer declaration view.
     */
    private void applyEkycResult(EkycResponseData.Result result, String selectedLanguage, String aadhaarNumber, boolean hasUpdated) {
        setOutstation(hasUpdated);
        applyAttributes(result);
        applyUidTokenAttribute(result.getAttributes());
        addressView.fillFromAttributes(result.getAttributes());
        customerDeclarationView.setCustomerAadhaarNumber(aadhaarNumber);
        customerDeclarationView.setCustomerSelectedLanguage(selectedLanguage);
    }

    private void showConfirmDialog() {
        // Builds the confirm dialog from a custom layout, with a transparent window background and
        // full-width layout. Tapping outside does not close it, so the user has to choose: the
        // first button sends the OTP and the second clears the number.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.g, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(false);
        TextView title = view.findViewById(R.id.S0);
        TextView message = view.findViewById(R.id.R0);
        Button btnResend = view.findViewById(R.id.J);
        Button btnCancel = view.findViewById(R.id.K);

        title.setText(R.string.r);
        message.setText(R.string.q);
        btnResend.setText(R.string.i1);
        btnResend.setTextColor(getResources().getColor(R.color.c));
        btnCancel.setTextColor(getResources().getColor(R.color.n));

        btnResend.setOnClickListener(v -> onDialogResend(dialog, v));
        btnCancel.setOnClickListener(v -> onDialogCancel(dialog, v));

        dialog.show();
    }

    private void bindOtpListeners() {
        // Resend taps go to onResendClicked, which picks send or resend from resendCount, and
        // verify taps go to verifyOtp. The second text watcher added here has empty callbacks.
        resendButton.setOnClickListener(this::onResendClicked);
        verifyButton.setOnClickListener(this::onVerifyClicked);
        alternateNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onResendClicked(View v) {
        // With a zero count the number has not been sent yet, so the first-send endpoint is used.
        // Any later tap goes to the resend endpoint.
        if (resendCount == 0) {
            sendOtp(); // first attempt
        } else {
            resendOtp(); // subsequent attempts
        }
    }

    private void onVerifyClicked(View v) {
        verifyOtp();
    }

    private void onDialogResend(AlertDialog dlg, View v) {
        // sendOtp can return without a request when the number fails validation, yet the dialog is
        // dismissed either way.
        sendOtp();
        dlg.dismiss();
    }

    private void onDialogCancel(AlertDialog dlg, View v) {
        resetOtpFields();
        otpVerified = false; // number is cleared, so submit does not ask for verification
        dlg.dismiss();
    }

    private void resetOtpFields() {
        // Emptying the number also fires the watcher in onViewCreated with length 0, which hides
        // the same OTP views again. The count goes back to zero so the next send uses the
        // first-send path.
        if (alternateNumberLayout.getEditText() != null) {
            alternateNumberLayout.getEditText().setText("");
            alternateNumberLayout.clearFocus();
        }
        resendButton.setVisibility(View.GONE);
        otpInputLayout.setVisibility(View.GONE);
        verifyButton.setVisibility(View.GONE);
        verifiedLabel.setVisibility(View.GONE);
        otpVerified = false; // number is cleared, so submit does not ask for verification
        resendCount = 0;
        alternateNumberLayout.setError(null);
        if (otpInputLayout.getEditText() != null) otpInputLayout.setError(null);
    }

    /**
     * Simple back navigation
     */
    private void goBack() {
        requireActivity().onBackPressed();
    }

    private void resendOtp() {
        // A number that fails validation only shows a toast and stops. Success needs a non-null
        // result, and then either the status code equals successCode or the result text equals
        // otpSuccess001. On success the count goes up, resend is disabled and the OTP input is
        // shown and emptied.
        if (!Utils.validateMobileField(alternateNumberLayout)) {
            Utils.showToast(getString(R.string.z));
            return;
        }
        String alternateNumber = alternateNumberLayout.getEditText().getText().toString().trim();
        requestType = PrepaidConstants.resendOtpAction;
        showLoaderWithMessage(getString(R.string.a1));
        PrepaidNetworkController.createInstance().resendEkycOtp(getMsisdn(), connectionTypeView.getMobileNumber(),
                getLocation(), alternateNumber, false, new OnwebServiceListener<CommonsOtpWrapper>() {
                    @Override
                    public void onSuccess(CommonsOtpWrapper responseWrapper) {
                        hideLoader();
                        if (responseWrapper != null) {
                            Utils.showToast(responseWrapper.getStatus().getMessage());
                            if (responseWrapper.getResult() != null &&
                                    (PrepaidConstants.successCode.equalsIgnoreCase(responseWrapper.getStatus().getCode()) ||
                                    PrepaidConstants.otpSuccess001.equalsIgnoreCase(responseWrapper.getResult().toString()))) {
                                resendCount++;
                                resendButton.setEnabled(false);
                                resendButton.setText(getString(R.string.b1));
                                otpInputLayout.setVisibility(View.VISIBLE);
                                verifyButton.setVisibility(View.VISIBLE);
                                if (otpInputLayout.getEditText() != null) {
                                    otpInputLayout.getEditText().setText("");
                                }
                                if (otpTimer != null) otpTimer.cancel();
                                // Counts 30 seconds in one-second ticks and shows the seconds left
                                // after the resend label. For example, 12400 ms left shows "(12s)"
                                // because integer division truncates. onFinish restores the label
                                // and enables resend.
                                otpTimer = new CountDownTimer(30000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (resendButton != null) {
                                            resendButton.setText(getString(R.string.b1) + " (" + millisUntilFinished / 1000 + "s)");
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (resendButton != null) {
                                            resendButton.setText(getString(R.string.b1));
                                            resendButton.setEnabled(true);
                                        }
                                    }
                                };
                                otpTimer.start();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed resend only re-enables the button with its plain label and
                        // leaves any OTP input shown.
                        hideLoader();
                        Utils.showToast(message);
                        resendButton.setEnabled(true);
                        resendButton.setText(getString(R.string.b1));
                    }
                }, false, createTransactionBean().getProductType(), getAdditionalInfo(), getJourneyType(), getFlowType());
    }

    /**
     * ----------------- OTP API calls -----------------
     */
    private void sendOtp() {
        // Unlike resendOtp, the number is sent untrimmed and an invalid number returns without a
        // toast. On success startResendCountdown shows the OTP input. A failure resets the whole
        // OTP UI, including the count.
        String alternateNumber = alternateNumberLayout.getEditText().getText().toString();
        // Validate before API
        if (!Utils.validateMobileField(alternateNumberLayout)) {
            return;
        }

        requestType = PrepaidConstants.sendOtpAction;
        showLoaderWithMessage(getString(R.string.j1));

        PrepaidNetworkController.createInstance().sendOtpPrimary(
                getMsisdn(), connectionTypeView.getMobileNumber(), getLocation(), alternateNumber, false, new OnwebServiceListener<CommonsOtpWrapper>() {

                    @Override
                    public void onSuccess(CommonsOtpWrapper responseWrapper) {
                        hideLoader();
                        if (responseWrapper != null && responseWrapper.getResult() != null) {
                            if (PrepaidConstants.successCode.equalsIgnoreCase(responseWrapper.getStatus().getCode()) || PrepaidConstants.otpSuccess001.equalsIgnoreCase(responseWrapper.getResult().toString())) {
                                startResendCountdown();
                            }
                        }
                        // The status message is shown after the success branch runs, whatever the
                        // outcome, as long as a status is present.
                        if (responseWrapper != null && responseWrapper.getStatus() != null) {
                            Utils.showToast(responseWrapper.getStatus().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoader();
                        Utils.showToast(message);
                        resetOtpUi();
                    }
                }, false, createTransactionBean().getProductType(), getAdditionalInfo(), getJourneyType());
    }

    private void verifyOtp() {
        // Runs its checks in order: valid mobile number, non-empty OTP, then exactly six
        // characters. For example, "12345" is rejected. Only the length is checked here, not
        // whether the characters are digits. Errors go on the matching field, which then takes
        // focus.
        String alternateNumber = alternateNumberLayout.getEditText().getText().toString();
        String otp = otpInputLayout.getEditText().getText().toString();

        if (!Utils.validateMobileField(alternateNumberLayout)) {
            alternateNumberLayout.setError(getString(R.string.X));
            alternateNumberLayout.requestFocus();
            return;
        }
        if (otp.isEmpty()) {
            otpInputLayout.setError(getString(R.string.u));
            otpInputLayout.requestFocus();
            return;
        }
        if (otp.length() != 6) {
            otpInputLayout.setError(getString(R.string.v));
            otpInputLayout.requestFocus();
            return;
        }

        requestType = PrepaidConstants.verifyOtpAction;
        otpInputLayout.setError(null);
        alternateNumberLayout.setError(null);
        showLoaderWithMessage(getString(R.string.y1));
        PrepaidNetworkController.createInstance().verifyEkycOtp(
                getMsisdn(), connectionTypeView.getMobileNumber(), getLocation(), otp, alternateNumber, false,
                new OnwebServiceListener<CommonsOtpWrapper>() {
                    @Override
                    public void onSuccess(CommonsOtpWrapper responseWrapper) {
                        hideLoader();
                        if (responseWrapper != null && responseWrapper.getResult() != null) {
                            // Success needs a non-null result and either the status code equal to
                            // successCode or the result text equal to otpSuccess002. A failed
                            // verify leaves the OTP input visible so the user can try again.
                            if (PrepaidConstants.successCode.equalsIgnoreCase(responseWrapper.getStatus().getCode()) || PrepaidConstants.otpSuccess002.equalsIgnoreCase(responseWrapper.getResult().toString())) {
                                markOtpVerified();
                            }
                        }
                        if (responseWrapper != null && responseWrapper.getStatus() != null) {
                            Utils.showToast(responseWrapper.getStatus().getMessage());
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoader();
                        Utils.showToast(message);
                    }
                }, false, createTransactionBean().getProductType(), getAdditionalInfo(), getFlowType());
    }

    /**
     * ----------------- UI helpers -----------------
     */
    private void startResendCountdown() {
        // Called after a successful first send. Incrementing the count makes the next resend tap
        // call resendOtp. Any exception thrown while updating the views or starting the timer
        // shows a toast and resets the OTP UI, so the screen does not stay half updated.
        try {
            resendCount++;
            resendButton.setText(getString(R.string.b1));
            resendButton.setEnabled(false);
            otpInputLayout.setVisibility(View.VISIBLE);
            verifyButton.setVisibility(View.VISIBLE);
            verifyButton.setEnabled(true);
            if (otpInputLayout.getEditText() != null) {
                otpInputLayout.getEditText().setText("");
            }
            if (otpInputLayout.getEditText() != null) {
                otpInputLayout.getEditText().setEnabled(true);
            }
            verifyButton.setEnabled(true);
            if (otpTimer != null) otpTimer.cancel();
            otpTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (resendButton != null) {
                        resendButton.setText(getString(R.string.b1) + " (" + millisUntilFinished / 1000 + "s)");
                    }
                }

                @Override
                public void onFinish() {
                    if (resendButton != null) {
                        resendButton.setText(getString(R.string.b1));
                        resendButton.setEnabled(true);
                    }
                }
            };
            otpTimer.start();
        } catch (Exception e) {
            Utils.showToast(getString(R.string.w));
            resetOtpUi();
        }
    }

    private void resetOtpUi() {
        // Puts the OTP flow back to its start: not verified, count zero, number editable, resend
        // labelled for a first send, OTP input and verify button hidden and emptied, verified
        // label hidden, timer cancelled.
        otpVerified = false;
        resendCount = 0;
        alternateNumberLayout.getEditText().setEnabled(true);
        alternateNumberLayout.setError(null);
        if (resendButton != null) {
            resendButton.setText(getString(R.string.i1));
            resendButton.setEnabled(true);
        }
        if (otpInputLayout != null) {
            otpInputLayout.setVisibility(View.GONE);
            if (otpInputLayout.getEditText() != null) {
                otpInputLayout.getEditText().setText("");
                otpInputLayout.setError(null);
            }
        }
        if (verifyButton != null) {
            verifyButton.setVisibility(View.GONE);
            verifyButton.setEnabled(false);
        }
        if (verifiedLabel != null) {
            verifiedLabel.setVisibility(View.GONE);
        }
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }

    }

    private void markOtpVerified() {
        // Locks the verified number by disabling its field, hides the OTP input and buttons, shows
        // the verified label, and stops the countdown.
        otpVerified = true;
        alternateNumberLayout.getEditText().setEnabled(false);
        otpInputLayout.setVisibility(View.GONE);
        resendButton.setVisibility(View.GONE);
        verifyButton.setVisibility(View.GONE);
        verifiedLabel.setVisibility(View.VISIBLE);
        verifiedLabel.setText(getString(R.string.v1));
        verifiedLabel.setTextColor(getResources().getColor(R.color.f));

        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        alternateNumberLayout.setError(null);

        otpInputLayout.setError(null);


    }

    private Pair<String, String> getFormattedNamePair() {
        // Both names have special characters removed with the shared CommonUtilities instance
        // before validateAllFields compares them.
        String fullName = customerNameLayout.getEditText().getText().toString();
        String fatherName = fatherNameLayout2.getEditText().getText().toString();
        String formattedFullName = CommonUtilities.getInstance().removeSpecialChars(fullName);
        String formattedFatherName = CommonUtilities.getInstance().removeSpecialChars(fatherName);

        return new Pair<>(formattedFullName, formattedFatherName);
    }

    @Override
    public boolean validateAllFields() {
        Pair<String, String> formattedPair = getFormattedNamePair();

        if (Utils.isSameOrBothEmpty(formattedPair.first, formattedPair.second)) {
            showMessageDialog(getString(R.string.h));
            return false;
        }
        if (!PersonalValidationUtils.validateField(PersonalValidationUtils.FIELD.FATHER_NAME, fatherNameLayout2))
            return false;

        if (!validateDateOfBirth()) return false;
        String alternateNumber = alternateNumberLayout.getEditText().getText().toString().trim();
        // The alternate-number rules apply only when the field is non-blank and passes the mobile
        // check. It is compared with the module's customer type and brand name values, and a match
        // resets the OTP UI.
        if (Utils.isNotBlank(alternateNumber) && Utils.validateMobileField(alternateNumberLayout)) {
            if (Utils.isSameOrBothEmpty(alternateNumber, PrepaidModule.getInstance().getCustomerType()) ||
                    Utils.isSameOrBothEmpty(alternateNumber, PrepaidModule.getInstance().getBrandName())) {
                String msg = "POS number & Customer alternate number cannot be same.";
                alternateNumberLayout.setError(msg);
                alternateNumberLayout.requestFocus();
                showMessageDialog(msg);
                resetOtpUi();
                return false;
            }
            // With a locked number, a filled-in alternate number is accepted only after
            // markOtpVerified has run for it.
            if (PrepaidModule.getInstance().isNumberLocked() && !otpVerified) {
                if (!otpVerified) {
                    showMessageDialog("OTP is mandatory to register an alternate number");
                    otpInputLayout.requestFocus();
                    return false;
                }
            }
        }

        if (!validatePwdDetails()) return false;

        return permanentAddressView.validate();
    }

    @Override
    public boolean isAlwaysValid() {
        if (!ekycAuthView.isScanCompleted()) {
            showMessageDialog("Please complete Customer Auth");
            return false;
        }
        return true;
    }

}
