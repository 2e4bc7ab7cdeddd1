package com.zalmevex.agilelabs.prepaid.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ForeignNationalBean;
import com.zalmevex.agilelabs.prepaid.model.LeadAcquisitionModel;
import com.zalmevex.agilelabs.prepaid.model.MnpDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.MetaData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList;
import com.zalmevex.agilelabs.prepaid.utils.AddressValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.OutstationValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.utils.YOBUtils;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditTextEKYC;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.zalmevex.agilelabs.prepaid.widgets.RefereeOtpView;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;
import com.library.applicationcontroller.video.EyeDisabilityView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateCAFFragment extends BaseFragment implements View.OnClickListener, ProofDocumentView.ProofDocListener,
        CustomerAddressView.CustomerAddressListener, ConnectionTypeView.ConnectionTypeListener,
        DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener,
        ProofDocumentViewReferee.ProofDocListenerReferee {

    public ClickToSelectEditText citySelectField;
    public ProofDocumentView poiProofView;
    public ClickToSelectEditText relationSelector;
    public ProofDocumentView poaProofView;
    public TextInputLayout alternateMobileLayout;
    public TextInputLayout addressInputLayout;
    public TextInputLayout additionalInfoLayout;
    public TextInputLayout fatherNameLayout;
    public TextInputLayout motherNameLayout;
    public ProofDocumentViewReferee refereePoiView;
    private Boolean comingFromHomeCountry;
    public TextInputLayout alternateMobileLayout2;
    public TextInputLayout incomeLayout;
    public DeclarationOtpView posDeclarationView;
    public ProofDocumentViewReferee refereePoaView;
    private RadioGroup optionRadioGroup;
    public Country selectedCountry;
    private ClickToSelectEditText optionSelector;
    private String cafNumber;
    private String selectedValue;
    public TextInputLayout mobileLayout;
    public RefereeOtpView refereeOtpView;
    public boolean esimSupported;
    public ProgressImageView photoImageView;
    public TextInputLayout refereeHouseNoLayout;
    public TextInputLayout districtLayout;
    private OcrQrDataDto ocrQrData;
    private String extraValue;
    public TextInputLayout alternateEmailLayout;
    private String posFlowId;
    private Boolean visaValidationFlag;
    public DatePickerEditTextEKYC dobPicker;
    private ArrayList familyMembers;
    public TextInputLayout passportLayout;
    EyeDisabilityView eyeDisabilityView;
    public TextInputLayout addressProofLayout;
    public TextInputLayout alternateNumberLayout;
    private String cusdAcqCustMsg;
    public TextInputLayout addressLayout2;
    public LeadAcquisitionModel leadAcquisition;
    private String cusdAcqCustCat;
    public TextInputLayout permanentHouseLayout;
    public File imageDirectory;
    public TextInputLayout genderLayout;
    public TextInputLayout cityLayout2;
    public ConnectionTypeView connectionTypeView;
    private String channelCode;
    private ProgressImageView signatureImageView;
    public FamilyDetailsWrapperView familyDetailsView;
    public TextInputLayout cityLayout3;
    public ClickToSelectEditText countryEditText;
    public Button submitButton;
    private final int cameraRequestCode;
    private final TextWatcher inputWatcher;
    public String customerType;
    protected String dateOfBirth;

    public boolean validateCustomerDocuments() {
        // Checks run in screen order and stop at the first failure, so only one error is shown at
        // a time.
        if (!eyeDisabilityView.isValid()) {
            return false;
        }

        // The customer photo is checked only by the presence of its file in the image directory,
        // named after the photo view plus ".jpg".
        if (!new File(imageDirectory, Utils.getImageName(photoImageView) + ".jpg").exists()) {
            showMessage("Please take Customer Image");
            return false;
        }

        TextInputLayout countryLayout = getView().findViewById(R.id.country_input_layout);
        if (!Utils.validateField(countryLayout)) return false;
        // The error is cleared on the inner field once the layout passes, so a stale message does
        // not stay visible.
        countryEditText.setError(null);

        TextInputLayout cityLayout = getView().findViewById(R.id.city_input_layout);
        if (!Utils.validateField(cityLayout)) return false;
        citySelectField.setError(null);


        if (!poaProofView.validate()) {
            return false;
        } else {
            // With separate POI entry and different POA and POI proof types, the two numbers must
            // differ. Whitespace and case are ignored, so "AB 12" and "ab12" count as the same
            // number.
            if (!poiProofView.isSame() && poaProofView.getSelectedProofType() != null && poiProofView.getSelectedProofType() != null && !poaProofView.getSelectedProofType().getId().equalsIgnoreCase(poiProofView.getSelectedProofType().getId())) {
                if (Utils.isValidText(poaProofView.getProofDocumentData().getProofNumber()) && Utils.isValidText(poiProofView.getProofDocumentData().getProofNumber()) && poaProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(poiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                    showMessage("You have selected different POA and POI type, please enter different POA and POI proof number");
                    return false;
                }
            } else if (!poiProofView.isSame() && poaProofView.getSelectedProofType() != null && poiProofView.getSelectedProofType() != null && poaProofView.getSelectedProofType().getId().equalsIgnoreCase(poiProofView.getSelectedProofType().getId())) {
                if (Utils.isValidText(poaProofView.getProofDocumentData().getProofNumber()) && Utils.isValidText(poiProofView.getProofDocumentData().getProofNumber()) && !poaProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(poiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                    showMessage("You have selected same POA and POI type, please enter same POA and POI proof number");
                    return false;
                }

            }
        }

        // POI is validated last, so any POA error and any number-mismatch message is shown before
        // POI errors.
        return poiProofView.validate();
    }

    List getFamilyDetailsList() {
        return familyDetailsView.getFamilyDetailsAsBean();
    }

    protected boolean validateDateOfBirth() {
        // The date of birth is checked only when its field is visible and a date has already been
        // set. Validity of the date is checked before the age limit.
        boolean shouldValidateDOB = Utils.isFieldVisible(alternateEmailLayout) && !dateOfBirth.isEmpty();
        if (shouldValidateDOB) {
            YOBUtils yobUtils = YOBUtils.INSTANCE;
            boolean validDateOfBirth = yobUtils.isValidDate(String.valueOf(dobPicker.getText()));
            if (!validDateOfBirth) {
                Utils.showToast(getString(R.string.dob_invalid));
                alternateEmailLayout.setError(getString(R.string.dob_invalid));
                return false;
            }
            boolean isYear = yobUtils.isValidAge(String.valueOf(dobPicker.getText()));
            if (!isYear) {
                Utils.showToast(getString(R.string.dob_age_invalid));
                alternateEmailLayout.setError(getString(R.string.dob_age_invalid));
                return false;
            }
        }
        return true;
    }

    public void applyLeadDetails(TransactionMasterRef transactionMasterRef) {
        LeadAcquisitionModel leadAcquisition1 = PrepaidModule.getInstance().getLeadModel();

        // Lead details are copied only when the lead, cart and quote item IDs are all present and
        // the connection type is not "recreation". Otherwise the transaction keeps whatever lead
        // fields it already has.
        if (leadAcquisition1 != null &&
                !TextUtils.isEmpty(leadAcquisition1.getLeadId()) &&
                !TextUtils.isEmpty(leadAcquisition1.getCartId()) &&
                !TextUtils.isEmpty(leadAcquisition1.getQuoteItemId()) &&
                !connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("recreation")) {

            leadAcquisition = leadAcquisition1;


            transactionMasterRef.setLeadId(leadAcquisition.getLeadId());
            transactionMasterRef.setQuoteItemId(leadAcquisition.getQuoteItemId());
            transactionMasterRef.setCartId(leadAcquisition.getCartId());


        }
    }

    @Override
    public void initData() {
        // Assumes arguments were supplied. A fragment created without a bundle fails here.
        Bundle bundle = getArguments();
        posFlowId = bundle.getString("posOnboardingInteractionId");
        cafNumber = bundle.getString("CAF_NUMBER");
        familyMembers = bundle.getParcelableArrayList("FRC_PRICE_LIST");
    }

    public ForeignNationalBean buildForeignNationalBean() {
        // Visa details are needed only for foreign, non-outstation countries that require a visa,
        // and not when the customer is coming from their home country.
        if (!selectedCountry.isIsLocal() && !selectedCountry.isIsOutstation() && selectedCountry.isIsVisaRequired()) {

            if (comingFromHomeCountry != null && comingFromHomeCountry) {
                return null;
            }

            ForeignNationalBean nationalBean = new ForeignNationalBean();
            // The visa values are read from the income, mother-name and father-name layouts, which
            // hold expiry, number and type in this flow.
            nationalBean.setVisaExpiry(incomeLayout.getEditText().getText().toString());
            nationalBean.setVisaNumber(motherNameLayout.getEditText().getText().toString());
            nationalBean.setVisaType(fatherNameLayout.getEditText().getText().toString());
            return nationalBean;
        } else {
            return null;
        }
    }

    void applyCusdAcqDetails(TransactionBean transactionBean) {
        // Acquisition category and message are sent only for MNP connections after KYC has been
        // completed.
        if (PrepaidModule.getInstance().isKycCompleted() && connectionTypeView.isMnpSelected()) {
            transactionBean.setCusdAcqCustCat(cusdAcqCustCat);
            transactionBean.setCusdAcqCustMsg(cusdAcqCustMsg);
        }
    }

    public String resolveCafNumber() {
        // With no circles loaded, "-1" is returned in place of the channel code.
        if (getCircleList() == null || getCircleList().size() == 0) {
            return "-1";
        }
        return channelCode;
    }

    public boolean validateVisaDetails() {
        // A non-null visaValidationFlag skips visa checks entirely. The visa number must be at
        // least 4 characters once trimmed.
        if (!selectedCountry.isIsLocal() && !selectedCountry.isIsOutstation() && selectedCountry.isIsVisaRequired() && visaValidationFlag == null) {
            if (comingFromHomeCountry == null || !comingFromHomeCountry) {
                if (!Utils.validateField(fatherNameLayout)) {
                    return false;
                }
                if (!Utils.validateField(motherNameLayout)) {
                    return false;
                }
                if (motherNameLayout.getEditText().getText().toString().trim().length() < 4) {
                    Utils.showToast("Please enter a valid Visa number");
                    motherNameLayout.setError("Please enter a valid Visa number");
                    return false;
                }
                motherNameLayout.setError(null);
                if (!Utils.validateField(incomeLayout)) {
                    return false;
                }
                // The visa front image is checked only by the presence of its fixed-name file.
                if (!new File(imageDirectory, "VISA_FRONT_IMAGE.jpg").exists()) {
                    showMessage("Please take Visa Front Image");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onEsimInfoClick() {
        PrepaidModule.getInstance().openUrl("https://www.operator.example/esim", getActivity());
    }

    public boolean isEsimEnabled() {
        // eSIM is offered only when payment is pending and the device supports it.
        return PrepaidModule.getInstance().isPaymentPending() && esimSupported;
    }

    public void setDeclarationText() {
        try {
            // Verified identities take the declaration from the config map, using a built key.
            // Other customers take it from the parent container.
            if (PrepaidModule.getInstance().isIdentityVerified())
                posDeclarationView.setDeclaration((String) getConfigMap().get(buildDeclarationKey()));
            else
                posDeclarationView.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getPosDeclaration());
        } catch (Exception e) {
            // Any failure, including a missing config entry or a parent of another type, restarts
            // Aadhaar authentication.
            e.printStackTrace();
            PrepaidModule.getInstance().startAadhaarAuth(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }

    }

    public String getJourneyType() {
        return ((PrepaidContainerFragment) getParentFragment()).getJourneyType();
    }

    public boolean validatePwdDetails() {
        // Disability proof checks apply only when the PWD feature is on and a disability has been
        // selected. The front image is checked by its file name.
        if (!PrepaidModule.getInstance().isPwdEnabled()) {
            return true;
        }
        if (eyeDisabilityView.isDisabilitySelected() && !isPwdProofValid()) {
            return false;
        }
        if (eyeDisabilityView.isDisabilitySelected() && !new File(imageDirectory, "pwd_front_image.jpg").exists()) {
            showMessage(getResources().getString(R.string.pwd_image_required));
            return false;
        }
        return true;
    }

    public void setSelectedValue(String value) {
        selectedValue = value;
    }

    public String getFlowType() {
        return PrepaidConstants.FLOW_TYPE;
    }

    boolean isPwdRequired() {
        return eyeDisabilityView.isDisabilitySelected();
    }

    protected void setRadioSelection(boolean yesSelected) {
        if (yesSelected) {
            optionRadioGroup.check(R.id.rb_yes);
        } else {
            optionRadioGroup.check(R.id.rb_no);
        }
    }

    public String getAdditionalInfo() {
        return "";
    }

    public MetaData getMetaData() {
        return ((PrepaidContainerFragment) getParentFragment()).getMetaData();
    }

    public boolean validateRefereeDetails() {

        // Local customers need no referee, so every referee check is skipped.
        if ("LOC".equalsIgnoreCase(customerType)) return true;


        // Referee proof checks apply only to verified or eligible customers. For anyone else the
        // whole block is entered without validating the referee POA.
        if (!(PrepaidModule.getInstance().isCustomerVerified() || PrepaidModule.getInstance().isEligible())
                || refereePoaView.validate()) {

            if (PrepaidModule.getInstance().isEligible()) {

                // Same rule as for the customer's own proofs: different POA and POI types need
                // different numbers.
                if (!refereePoiView.isSame() && refereePoaView.getSelectedProofType() != null && refereePoiView.getSelectedProofType() != null && !refereePoaView.getSelectedProofType().getId().equalsIgnoreCase(refereePoiView.getSelectedProofType().getId())) {

                    if (Utils.isValidText(refereePoaView.getProofDocumentData().getProofNumber()) && Utils.isValidText(refereePoiView.getProofDocumentData().getProofNumber()) && refereePoaView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(refereePoiView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                        showMessage("You have selected different POA and POI type, please enter different POA and POI proof number");
                        return false;
                    }


                }

                // The customer's proofs and the referee's proofs must never share a number, in any
                // pairing. Only this first comparison runs without empty checks.
                if (poaProofView.getProofImageNumber().equalsIgnoreCase(refereePoaView.getProofImageNumber())) {
                    showMessage("Customer POA and referee POA cannot be same");
                    return false;
                }


                if ((Utils.isNotEmpty(poiProofView.getProofImageNumber())) && (Utils.isNotEmpty(refereePoiView.getProofImageNumber())) && (poiProofView.getProofImageNumber().equalsIgnoreCase(refereePoiView.getProofImageNumber()))) {
                    showMessage("Customer POI and referee POI cannot be same");
                    return false;
                }

                if ((Utils.isNotEmpty(poiProofView.getProofImageNumber())) && (Utils.isNotEmpty(refereePoaView.getProofImageNumber())) && (poiProofView.getProofImageNumber().equalsIgnoreCase(refereePoaView.getProofImageNumber()))) {
                    showMessage("Customer POI and referee POA can not be same");
                    return false;
                }

                if ((Utils.isNotEmpty(poaProofView.getProofImageNumber())) && (Utils.isNotEmpty(refereePoiView.getProofImageNumber())) && (poaProofView.getProofImageNumber().equalsIgnoreCase(refereePoiView.getProofImageNumber()))) {
                    showMessage("Customer POA and referee POI can not be same");
                    return false;
                }


                // A referee with separate POI entry and the same proof type for POA and POI must
                // give the same number for both.
                if (Utils.isNotEmpty(refereePoaView.getProofImageNumber())
                        && Utils.isNotEmpty(refereePoiView.getProofImageNumber())
                        && !refereePoiView.isSame()
                        && refereePoiView.getSelectedProofType().getId().equalsIgnoreCase(refereePoaView.getSelectedProofType().getId())
                        && !refereePoaView.getProofImageNumber().equalsIgnoreCase(refereePoiView.getProofImageNumber())) {
                    showMessage("Referee POA and POI number must be same");
                    return false;
                }

            }


            // The referee POI is validated only when it is entered separately from the POA and the
            // customer is verified or eligible.
            if ((!(PrepaidModule.getInstance().isCustomerVerified() || PrepaidModule.getInstance().isEligible()))
                    || refereePoiView.isSame()
                    || refereePoiView.validate()
            ) {


                if (!PersonalValidationUtils.validate(PersonalValidationUtils.FIELD.REFEREE_NAME, this.mobileLayout))
                    return false;


                // Returns an error text for a referee name that is not allowed, such as one that
                // matches the customer's own name. A non-empty result blocks submission.
                String refereeNameError = OutstationValidationUtils.validateRefereeName(
                        mobileLayout.getEditText().getText().toString(),
                        districtLayout.getEditText().getText().toString(),
                        PrepaidModule.getInstance().getFullName(),
                        PrepaidModule.getInstance().getSubscriberName()
                );

                if (CommonUtilities.hasText(refereeNameError)) {
                    mobileLayout.getEditText().setError(refereeNameError);
                    mobileLayout.getEditText().requestFocus();
                    Utils.showToast(mobileLayout.getEditText().getText().toString());
                    return false;
                } else {
                    mobileLayout.getEditText().setError(null);
                }


                if (!AddressValidationUtils.validate(AddressValidationUtils.FIELD.HOUSE_NO, this.refereeHouseNoLayout))
                    return false;

                if (!AddressValidationUtils.validate(AddressValidationUtils.FIELD.STREET_NAME, this.passportLayout))
                    return false;

                if (!AddressValidationUtils.validate(AddressValidationUtils.FIELD.LOCALITY, this.addressProofLayout))
                    return false;


                if (!AddressValidationUtils.validate(AddressValidationUtils.FIELD.PINCODE, this.addressLayout2))
                    return false;

                if (!Utils.validateField(permanentHouseLayout))
                    return false;

                if (!Utils.validateField(cityLayout2))
                    return false;
                if (!Utils.validateField(cityLayout3))
                    return false;


                // When the identity is verified and the country needs RTV OTP, the referee number
                // comes from the OTP view and must be OTP-verified. Otherwise the plain second
                // alternate-mobile field is used.
                if (PrepaidModule.getInstance().isIdentityVerified() && selectedCountry.isRtvOtpRequired()) {

                    if (!Utils.isNotEmpty(refereeOtpView.getEditText().getText().toString())) {
                        refereeOtpView.getEnterMobileNumberContainer().setError("Please enter mobile number");
                        refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                    }


                    if (!refereeOtpView.isOtpVerified()) {
                        showMessage("Please complete Referee Number OTP Validation");
                        return false;
                    }
                    // Index 0 of the relation list is taken to be the "own" relation. Choosing it
                    // means the alternate number belongs to the customer.
                    boolean isOwnNumber = ((RelationList) relationSelector.getmItems().get(relationSelector.getSelectedIndex())).getKey().equalsIgnoreCase(((RelationList) relationSelector.getmItems().get(0)).getKey());

                    String referenceNumberErr = OutstationValidationUtils.validateRefereeNumber(
                            refereeOtpView.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(),
                            alternateNumberLayout.getEditText().getText().toString(), isOwnNumber);

                    if (CommonUtilities.hasText(referenceNumberErr)) {
                        // The error goes on the referee number, or on the alternate-number-type
                        // field when "own" is selected, because then the referee and alternate
                        // numbers clash.
                        if (!isOwnNumber) {
                            refereeOtpView.getEnterMobileNumberContainer().setError(referenceNumberErr);
                            refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        } else {
                            addressInputLayout.setError("\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.");
                            addressInputLayout.requestFocus();
                        }
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                        addressInputLayout.setError(null);
                    }

                    // Checks the referee number against the source-channel numbers and the
                    // customer's numbers. On failure the field is cleared and re-enabled so a new
                    // number can be entered and verified.
                    String validSources = OutstationValidationUtils.validateSourceNumbers(PrepaidModule.getInstance().getSourceChannel(),
                            alternateMobileLayout.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(),
                            alternateNumberLayout.getEditText().getText().toString(),
                            refereeOtpView.getEditText().getText().toString());


                    if (CommonUtilities.hasText(validSources)) {
                        refereeOtpView.getEditText().setEnabled(true);
                        refereeOtpView.getEditText().setText("");
                        refereeOtpView.getEditText().setError(validSources);
                        refereeOtpView.getEditText().requestFocus();
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                    }

                    if (CommonUtilities.hasText(validSources)) {
                        alternateMobileLayout.getEditText().setError(validSources);
                        alternateMobileLayout.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout.getEditText().setError(null);
                    }

                } else {
                    if (!Utils.isNotEmpty(alternateMobileLayout2.getEditText().getText().toString())) {
                        alternateMobileLayout2.getEditText().setError("Please enter mobile number");
                        alternateMobileLayout2.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout2.getEditText().setError(null);
                    }

                    // Same "own" rule as in the OTP branch, here applied to the manually entered
                    // number.
                    boolean isOwnIsSelected = ((RelationList) relationSelector.getmItems().get(relationSelector.getSelectedIndex())).getKey().equalsIgnoreCase(((RelationList) relationSelector.getmItems().get(0)).getKey());


                    String referenceNumberError = OutstationValidationUtils.validateRefereeNumber(
                            alternateMobileLayout2.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(),
                            alternateNumberLayout.getEditText().getText().toString(), isOwnIsSelected);

                    if (CommonUtilities.hasText(referenceNumberError)) {
                        if (!isOwnIsSelected) {
                            alternateMobileLayout2.getEditText().setError(referenceNumberError);
                            alternateMobileLayout2.getEditText().requestFocus();
                        } else {
                            addressInputLayout.setError("\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.");
                            addressInputLayout.requestFocus();
                        }
                        return false;
                    } else {
                        alternateMobileLayout2.getEditText().setError(null);
                        addressInputLayout.setError(null);
                    }

                    String validSources = OutstationValidationUtils.validateSourceNumbers(PrepaidModule.getInstance().getSourceChannel(),
                            alternateMobileLayout.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(),
                            alternateNumberLayout.getEditText().getText().toString(),
                            alternateMobileLayout2.getEditText().getText().toString());


                    if (CommonUtilities.hasText(validSources)) {
                        alternateMobileLayout2.getEditText().setEnabled(true);
                        alternateMobileLayout2.getEditText().setText("");
                        alternateMobileLayout2.getEditText().setError(validSources);
                        alternateMobileLayout2.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout2.getEditText().setError(null);
                    }
                }


                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public MnpDetailsBean getMnpDetails() {
        // MNP details are returned only when MNP is selected, otherwise null.
        if (connectionTypeView.isMnpSelected()) {
            return connectionTypeView.getMNPData();
        } else {
            return null;
        }
    }

    public boolean isOptionalFlow() {
        return false;
    }

    public boolean isProofRequired() {
        return true;
    }

    // Marks every scanned field whose submitted value differs from the OCR/QR data as edited
    public OcrQrDataDto updateOcrEditFlags(AadhaarCreateCafRequestVO aadhaarCreateCafRequestVO) {
        if (ocrQrData != null && aadhaarCreateCafRequestVO != null) {
            PersonalBean personalBean = aadhaarCreateCafRequestVO.getPersonalBean();
            boolean retryAllowed = false;
            try {
                if (PrepaidModule.getInstance().isRetryAllowed()) {
                    // When retries are allowed, edit flags are only raised if the scanned QR data
                    // was marked valid; a missing or non-Boolean attribute throws and leaves
                    // retryAllowed false, so every flag below ends up false.
                    retryAllowed = (Boolean) ocrQrData.getAdditionalAttributes().get("isQrDataValid");
                } else {
                    // Without retries every field is compared, so any difference from the scan is
                    // flagged as edited.
                    retryAllowed = true;
                }
            } catch (Exception e) {
            }

            if (personalBean != null) {
                ocrQrData.setFirstNameEdited(retryAllowed && !Utils.isEqual(ocrQrData.getFirstName(), personalBean.getFirstName()));
                ocrQrData.setMiddleNameEdited(retryAllowed && !Utils.isEqual(ocrQrData.getMiddleName(), personalBean.getMiddleName()));
                ocrQrData.setLastNameEdited(retryAllowed && !Utils.isEqual(ocrQrData.getLastName(), personalBean.getLastName()));
                // The scanned proof number is compared with the POA number in the request.
                ocrQrData.setProofNumberEdited(retryAllowed && !Utils.isEqual(ocrQrData.getProofNumber(), personalBean.getPoaNumber()));
                ocrQrData.setDobEdited(retryAllowed && !Utils.isEqual(ocrQrData.getDob(), personalBean.getDob()));
                ocrQrData.setFatherFirstNameEdited(retryAllowed && !Utils.isEqual(ocrQrData.getFatherFirstName(), personalBean.getFatherFirstName()));
                ocrQrData.setFatherMiddleNameEdited(retryAllowed && !Utils.isEqual(ocrQrData.getFatherMiddleName(), personalBean.getFatherMiddleName()));
                ocrQrData.setFatherLastNameEdited(retryAllowed && !Utils.isEqual(ocrQrData.getFatherLastName(), personalBean.getFatherLastName()));
                // Gender is compared with the text on screen rather than with the personal bean.
                ocrQrData.setGenderEdited(retryAllowed && !Utils.isEqual(ocrQrData.getGender(), genderLayout.getEditText().getText().toString()));
            }

            if (aadhaarCreateCafRequestVO.getAddressBeanList() != null && aadhaarCreateCafRequestVO.getAddressBeanList().size() != 0) {
                // Only the first address in the list is compared with the scanned data; any later
                // entries are ignored.
                AddressBeanList addressBeanList = (AddressBeanList) aadhaarCreateCafRequestVO.getAddressBeanList().get(0);
                if (addressBeanList != null) {
                    // Care-of is always reported as unedited, whatever the submitted address
                    // holds.
                    ocrQrData.setCareOfEdited(false);

                    ocrQrData.setHouseNoEdited(retryAllowed && !Utils.isEqual(ocrQrData.getHouseNo(), addressBeanList.getHouseNo()));
                    ocrQrData.setStreetNameEdited(retryAllowed && !Utils.isEqual(ocrQrData.getStreetName(), addressBeanList.getStreetName()));
                    ocrQrData.setLandmarkEdited(retryAllowed && !Utils.isEqual(ocrQrData.getLandmark(), addressBeanList.getLandmark()));

                    ocrQrData.setLocalityEdited(retryAllowed && !Utils.isEqual(ocrQrData.getLocality(), addressBeanList.getLocality()));

                    ocrQrData.setPincodeEdited(retryAllowed && !Utils.isEqual(ocrQrData.getPincode(), addressBeanList.getPinCode()));
                }
                return ocrQrData;
            } else {
                return ocrQrData;
            }


        }
        return null;
    }


}
