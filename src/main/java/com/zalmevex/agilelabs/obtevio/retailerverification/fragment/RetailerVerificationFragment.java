/*
 * Collects a retailer's point-of-sale verification data (shop and personal name, shop address, an
 * optional date of birth, proof-of-address and proof-of-identity types with their photos, a live
 * photo and optional police-verification and term images) and submits it through
 * GatewayNetworkController. The arguments built by newInstance decide which sections show:
 * FieldAccess statuses, the e-KYC selection view, and the PV and term image sections. Any edit,
 * new image or date change unticks the consent checkbox. Ticking it runs ViewValidator, whose
 * success callback either re-ticks it and enables submit or first runs a delayed server face
 * check. Submit may update the e-KYC date of birth, then uploads all images through CameraManager
 * and sends either the e-KYC or the basic request, whose outcome arrives in onSuccess or
 * onFailure.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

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
import com.zalmevex.agilelabs.prepaid.model.pincode.CityState;
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerAddAgentResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.retailerverification.CameraManager;
import com.zalmevex.agilelabs.obtevio.retailerverification.PosUtils;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Address;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.PersonalDetails;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.PosVerifyRequest;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Proof;
import com.zalmevex.agilelabs.obtevio.retailerverification.ekyc.KYCSelectionView;
import com.zalmevex.agilelabs.obtevio.retailerverification.utils.OnboardingUtils;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.customview.DatePickerEditText;
import com.zalmevex.agilelabs.obtevio.utils.validator.ViewValidator;
import com.zalmevex.apblib.R;
import com.zalmevex.reverification.model.ReverificationConstants;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Must be hosted inside a PosContainerFragment, because the interaction id, the POA/POI lists and
 * the location are all read by casting getParentFragment() to that type.
 */
public class RetailerVerificationFragment extends MitraBaseFragment implements OnwebServiceListener
{
    private ProgressImageView livePhotoImage;
    private ProgressImageView poaFrontImage;
    private ProgressImageView poaBackImage;
    private ProgressImageView poiFrontImage;
    private ProgressImageView posDocImage;
    private ProgressImageView poiBackImage;
    private ProgressImageView pvFrontImage;
    private ProgressImageView pvBackImage;
    private ProgressImageView termImage;
    private CameraManager cameraManager;
    private AppCompatButton submitButton;
    private TextInputLayout poiTypeLayout;
    private TextInputLayout poaTypeLayout;
    private TextInputLayout shopNameLayout;
    private TextInputLayout nameLayout;
    private TextInputLayout houseNumberLayout, streetLayout, localityLayout,
            landmarkLayout, pinCodeLayout, cityLayout, districtLayout, stateLayout;

    private CheckBox tncCheckBox;
    private CheckBox poiSameAsPoaCheckBox;
    private ClickToSelectEditText<PoaPoiList> poaTypeEditText, poiTypeEditText;
    private String fullName;
    private FieldAccess fieldAccess;
    /**
     * Shop address passed in the arguments; besides pre-filling the address fields it is handed on
     * unchanged when the e-KYC variant of this screen replaces it.
     */
    private MyAccountAddress address = null;
    private TextInputLayout dobLayout;
    private DatePickerEditText dobEditText;
    private VerificationResponseVO.EkycData ekycData;
    private VerificationResponseVO.EkycFlags ekycFlags;
    private ViewValidator validator;
    private LinearLayout kycFormContainer;
    /**
     * Set true only by a clean face-validation result or by declining a retake, and reset to false
     * whenever consent is unticked, so a face check is needed again after any change.
     */
    public boolean livePhotoValidated;
    private boolean retailerNumberAirtel;
    /**
     * True when the e-KYC result says the date of birth is to be updated through e-KYC; the DOB is
     * then sent by FingerCapture.updateDob before upload instead of inside PersonalDetails.
     */
    private boolean dobUpdatedViaEkyc;
    private boolean alreadyVerified;
    private boolean faceMatched;
    private boolean fromAcquisitionFlow = false;
    /**
     * Holds the raw number typed in the KYC selection view until applyEkycResult replaces it with
     * the masked form, so its content depends on how far the e-KYC exchange has gone.
     */
    private String maskedAadhaarNumber = null;
    private PoaPoiList selectedPoa, selectedPoi;
    private String aadhaarName = null;
    private String uidToken = null;
    private String shopName = null;
    private String nameText = null;
    private String tncText = null;
    /**
     * ekycDone mirrors the KYC selection view's in-progress flag; together with
     * ekycOnboardingEnabled it picks the e-KYC request, the relaxed validation and the face-match
     * capture mode.
     */
    private boolean ekycDone = false, ekycOnboardingEnabled = false;
    /**
     * Four-digit year of birth from e-KYC, or empty when none was given; isDobValid checks the
     * date only while this is non-empty.
     */
    private String dobText = "";
    private LinearLayout pvDocContainer;
    private View shopAddressContainer, poaPoiContainer, termImageContainer;
    private VerificationResponseVO.PosVerificationStatus posVerifiyStatus;
    private GatewayNetworkController gatewayController;
    private KYCSelectionView kycSelectionView;
    /**
     * Pin code watcher: any keystroke clears the derived city, district and state and unticks
     * consent, and a complete six-digit value triggers the lookup. It is not a CustomTextWatcher,
     * and attachTextWatchers skips the pin field for that reason.
     */
    private final SimpleTextWatcher pincodeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Length is checked on the trimmed text, but the untrimmed text is sent, so " 560001"
            // with a leading space still triggers a lookup with the space kept.
            if (s.toString().trim().length() == 6) {
                fetchPincodeDetails(s.toString());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tncCheckBox.isChecked()) {
                tncCheckBox.setChecked(false);
            }
            // Runs before afterTextChanged, so the old city, district and state are already blank
            // when the new lookup result fills them.
            clearAddressFields();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the view exists, because applyFieldAccess in onViewCreated
        // registers required fields on it and the listeners are set on it afterwards.
        validator = new ViewValidator(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_retailer_verification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: every view field used below, including tncCheckBox in setupKycSelection,
        // is null until initView fills it.
        initView(view);
        // Any exception in this block, such as missing arguments, is only printed; the remaining
        // argument reads are skipped but the listener setup after the block still runs.
        try {
            shopName = getArguments().getString("SHOP_NAME");
            // fullName and nameText start equal; fullName is what buildPersonalDetails sends when
            // the retailer-number flag locks the name field.
            fullName = nameText = getArguments().getString("NAME");
            tncText = getArguments().getString("TNC", "");
            ekycOnboardingEnabled = getArguments().getBoolean("IS_EKYC_ONBOARDING_FLOW_ENABLED");
            fromAcquisitionFlow = getArguments().getBoolean("IS_FROM_ACQUISITION_FLOW");
            ekycData = (VerificationResponseVO.EkycData) getArguments().getSerializable("EKYC_DATA");
            posVerifiyStatus = (VerificationResponseVO.PosVerificationStatus) getArguments().getSerializable("POS_VERIFICATION_STATUS");
            ekycFlags = (VerificationResponseVO.EkycFlags) getArguments().getSerializable("EKYC_GLOBAL_FLAGS");
            setupKycSelection(fromAcquisitionFlow);
            tncCheckBox.setText(tncText);
            shopNameLayout.getEditText().setText(shopName);
            nameLayout.getEditText().setText(nameText);

            address = (MyAccountAddress) getArguments().getSerializable("ADDRESS");
            // populateAddress sets the pin code before pincodeWatcher is attached further down, so
            // pre-filling does not wipe the city, district and state or start a pin lookup.
            if (address != null) {
                alreadyVerified = address.isAlreadyVerified();
                populateAddress(address);
            }

            fieldAccess = (FieldAccess) getArguments().getSerializable("FIELD_ACCESS");
            // Without FieldAccess nothing is registered with the validator and all sections keep
            // their layout visibility.
            if (fieldAccess != null) {
                applyFieldAccess(fieldAccess);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the e-KYC selection is shown, the manual form stays hidden until the selection view
        // calls setEkycSelected(true).
        if (isEkycFlowShown()) {
            kycSelectionView.setVisibility(View.VISIBLE);
            kycFormContainer.setVisibility(View.GONE);
        } else {
            kycSelectionView.setVisibility(View.GONE);
            kycFormContainer.setVisibility(View.VISIBLE);
        }

        registerImageViews();
        setupImageClickListeners();
        submitButton.setOnClickListener(this::onSubmitClicked);
        validator.setValidatorErrorListener(this::onFormInvalid);
        validator.setValidatorListener(this::onFormValid);

        tncCheckBox.setOnCheckedChangeListener(this::onTncCheckedChanged);

        // The casts assume the layouts' edit texts are ClickToSelectEditText; the lists come from
        // the parent container fragment.
        poiTypeEditText = (ClickToSelectEditText) poiTypeLayout.getEditText();
        poiTypeEditText.setItems(getPoiList());
        poiTypeEditText.setOnItemSelectedListener(this::onPoiSelected);

        poaTypeEditText = (ClickToSelectEditText) poaTypeLayout.getEditText();
        poaTypeEditText.setItems(getPoaList());
        poaTypeEditText.setOnItemSelectedListener(this::onPoaSelected);

        poiSameAsPoaCheckBox.setOnCheckedChangeListener(this::onSameAsPoaChanged);
        pinCodeLayout.getEditText().addTextChangedListener(pincodeWatcher);

        // The term image section is only ever made visible here; when the flag is off it keeps
        // whatever visibility the layout gives it.
        if (isTermImageEnabled()) {
            termImageContainer.setVisibility(View.VISIBLE);
            termImage.setVisibility(View.VISIBLE);
        }

        applyRetailerNumberMode();
    }

    /**
     * Reads the retailer-number flag separately from the try block above, so a failure there does
     * not stop the name field from being locked.
     */
    private void applyRetailerNumberMode() {
        if (getArguments() != null) {
            retailerNumberAirtel = getArguments().getBoolean("RETAILER_NUMBER_AIRTEL");
            if (retailerNumberAirtel) {
                nameLayout.setEnabled(false);
            }
        }
    }

    /**
     * Wires the KYC selection view's callbacks to this fragment's state; the parameter shadows the
     * field of the same name and is the value passed on to the view.
     */
    private void setupKycSelection(boolean fromAcquisitionFlow) {

        kycSelectionView.setupSelection(new KYCSelectionView.KYCSelectionViewCommunicator() {
            @Override
            public void onNumberSubmitted(String aadhaarNumber) {
                // The raw entered number is kept here; inputData reads it, and applyEkycResult
                // later masks it.
                maskedAadhaarNumber = aadhaarNumber;
            }

            @Override
            public void onResult(EkycResponseData data) {
                // applyEkycResult relies on maskedAadhaarNumber already holding the number from
                // onNumberSubmitted.
                applyEkycResult(data.getResult());
            }

            @Override
            public void setEkycSelected(boolean showForm) {
                if (showForm) {
                    kycFormContainer.setVisibility(View.VISIBLE);
                } else {
                    kycFormContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public EKycInputData inputData() {
                // onNumberSubmitted must have stored a number before this runs, as its length
                // picks the type code: 12 characters send "A", any other length "V". The previous
                // e-KYC interaction id is sent when known, otherwise an empty string.
                EKycInputData inputData = new EKycInputData(((PosContainerFragment) getParentFragment()).getInteractionId(),
                        maskedAadhaarNumber,
                        "pos",
                        "prepaid",
                        maskedAadhaarNumber.length() == 12 ? "A" : "V",
                        "Y",
                        "english",
                        ekycData != null && ekycData.getInteractionId() != null ? ekycData.getInteractionId() : "",
                        BaseApp.getInstance().getUserIdentifier()
                );
                return inputData;
            }

            @Override
            public void setInProgress(boolean value) {
                // Completing e-KYC (true) either hides the POA/POI section in the home flow or
                // swaps this screen for the e-KYC variant with the same arguments; false shows the
                // section again.
                ekycDone = value;

                if (ekycDone) {
                    if (BaseApp.getInstance().isHomeFlow()) {
                        poaPoiContainer.setVisibility(View.GONE);
                    } else {
                        try {
                            // The current back-stack entry is popped before the e-KYC variant is
                            // added, and a failing pop is ignored so the replacement still
                            // happens.
                            getParentFragmentManager().popBackStack();
                        } catch (Exception ignored) {
                        }
                        replaceFragment(RetailerVerificationFragmentEKYC.Companion.newInstance(
                                shopName,
                                nameText,
                                address,
                                tncText,
                                fieldAccess,
                                retailerNumberAirtel,
                                ekycOnboardingEnabled,
                                ekycData,
                                ekycFlags,
                                fromAcquisitionFlow,
                                posVerifiyStatus
                        ));
                    }
                } else {
                    poaPoiContainer.setVisibility(View.VISIBLE);
                }
            }
        }, ekycFlags, fromAcquisitionFlow);


    }

    /**
     * Consent is never accepted by a direct tick: the box is unticked again and the form
     * validated, and onFormValid ticks it once everything passes. Unticking, including the one
     * done here, drops the face-validation result, re-enables the live photo and disables submit.
     */
    private void onTncCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            livePhotoValidated = false;
            livePhotoImage.setEnabled(true);
            submitButton.setEnabled(false);
        } else {
            tncCheckBox.setChecked(false);
            // POA/POI checks are skipped only when e-KYC onboarding is enabled and e-KYC is
            // complete.
            validator.validateExcludingPoaPoi(ekycOnboardingEnabled && ekycDone);
        }
    }

    /**
     * Lazily creates the controller; the nested getGatewayController() call returns the instance
     * just stored, so the callbacks are set once with this fragment as the listener.
     */
    private GatewayNetworkController getGatewayController() {
        if (gatewayController == null) {
            gatewayController = new GatewayNetworkController();
            getGatewayController().setCallbacks(getActivity(), this);
        }
        return gatewayController;
    }

    private void initView(View view) {
        livePhotoImage = view.findViewById(R.id.live_photo_image);
        nameLayout = view.findViewById(R.id.til_name);
        shopNameLayout = view.findViewById(R.id.til_pos_name);
        dobLayout = view.findViewById(R.id.til_date_of_birth);
        dobEditText = view.findViewById(R.id.et_date_of_birth);
        poiSameAsPoaCheckBox = view.findViewById(R.id.poi_same_as_poa);
        poaFrontImage = view.findViewById(R.id.poa_front_image);
        poaBackImage = view.findViewById(R.id.poa_back_image);
        poiTypeLayout = view.findViewById(R.id.til_poi_type);
        poaTypeLayout = view.findViewById(R.id.til_poa_type);
        poiFrontImage = view.findViewById(R.id.poi_front_image);
        poiBackImage = view.findViewById(R.id.poi_back_image);
        houseNumberLayout = view.findViewById(R.id.til_shop_number);
        streetLayout = view.findViewById(R.id.til_street_name);
        localityLayout = view.findViewById(R.id.til_locality);
        landmarkLayout = view.findViewById(R.id.til_landmark);
        pinCodeLayout = view.findViewById(R.id.til_pin_code);
        cityLayout = view.findViewById(R.id.til_city);
        districtLayout = view.findViewById(R.id.til_district);
        stateLayout = view.findViewById(R.id.til_state);
        posDocImage = view.findViewById(R.id.pos_doc_image);
        pvBackImage = view.findViewById(R.id.pv_back_image);
        pvFrontImage = view.findViewById(R.id.pv_front_image);
        termImageContainer = view.findViewById(R.id.term_image_container);
        termImage = view.findViewById(R.id.terms_image);
        submitButton = view.findViewById(R.id.submit_button);
        tncCheckBox = view.findViewById(R.id.tnc_checkbox);
        shopAddressContainer = view.findViewById(R.id.shop_address_container);
        poaPoiContainer = view.findViewById(R.id.poa_poi_container);
        kycSelectionView = view.findViewById(R.id.kyc_selection_view);
        kycFormContainer = view.findViewById(R.id.kyc_form_container);
        pvDocContainer = view.findViewById(R.id.pv_doc_container);
        // PV section visibility is fixed here from the app flag; applyFieldAccess may change it
        // later, but only while the flag is on.
        if (isPvEnabled()) {
            pvDocContainer.setVisibility(View.VISIBLE);
        } else {
            pvDocContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the loader and starts the face validation one second later on the current thread's
     * looper.
     */
    public void validateImages() {
        showLoader("Validating Images...");
        new Handler().postDelayed(() -> startFaceValidation(), 1000L);
    }

    private void startFaceValidation() {
        String interactionId = ((PosContainerFragment) getParentFragment()).getInteractionId();
        // The "POI same as POA" state is sent as the blacklist flag of the face-validation call.
        boolean checkBlacklist = poiSameAsPoaCheckBox.isChecked();
        String source = "retailer";
        callFaceValidation(interactionId, checkBlacklist, source);

    }

    @Override
    public void onSuccess(Object object) {
        // Callbacks may arrive after the fragment is detached; dialogs and the loader are touched
        // only while an activity is attached.
        if (getActivity() == null) {
            return;
        }
        hideLoader();
        // Only add-agent responses are acted on; any other success object just hides the loader.
        if (object instanceof RetailerAddAgentResponseVO) {
            RetailerAddAgentResponseVO addAgentResponseVO = (RetailerAddAgentResponseVO) object;
            handleAddAgentResponse(addAgentResponseVO);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (getActivity() == null) {
            return;
        }
        hideLoader();
        showErrorDialog("Submit Error", errorMsg);
    }

    private void fetchPincodeDetails(String pinCode) {
        // Local pin code lookup in the DKYC journey. A null result shows the server error message
        // as the dialog title. An empty city list shows a toast. One match fills city, district
        // and state. Several matches become the city picker's items and the picker is opened for
        // the user to choose.
        PrepaidNetworkController.createInstance().checkOutstationPincode(pinCode, "local", new WebResponseWrapper<PincodeWrapper>(this) {
            @Override
            public void onSuccess(PincodeWrapper responseWrapper) {
                RetailerVerificationFragment.this.hideLoader();
                if (responseWrapper.getResult() == null) {
                    RetailerVerificationFragment.this.showErrorDialog(responseWrapper.getError().getErrorMessage(), "");
                } else {
                    List<CityState> cityStates = responseWrapper.getResult().getCityStates();
                    if (cityStates == null || cityStates.size() == 0) {
                        Utils.showToast("Internal server error!!");
                        return;
                    }

                    ClickToSelectEditText c2se = (ClickToSelectEditText) cityLayout.getEditText();
                    c2se.setItems(cityStates);
                    // For example, a pin code served by two cities sets both as items and clicks
                    // the city field, leaving district and state blank until a choice is made.
                    if (cityStates.size() == 1) {
                        cityLayout.getEditText().setText(cityStates.get(0).getCity());
                        districtLayout.getEditText().setText(cityStates.get(0).getDistrict());
                        stateLayout.getEditText().setText(cityStates.get(0).getState());
                    } else {
                        cityLayout.getEditText().performClick();
                    }
                }
            }
        }, ReverificationConstants.DKYC_JOURNEY);
    }

    /**
     * Any failure reading the app flags, such as missing flags, counts as PV disabled.
     */
    public Boolean isPvEnabled() {
        try {
            return BaseApp.getInstance().getAppFlags().isJkPoliceVerificationEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Validator success callback (a Kotlin function type, hence the Unit return). After the extra
     * checks in isFormValid, consent is ticked and submit enabled directly when e-KYC is done,
     * face validation is off, or the live photo is already validated; otherwise the server face
     * check runs first.
     */
    private Unit onFormValid() {
        if (isFormValid()) {
            clearDobError();
            if (ekycDone || !BaseApp.getInstance().getAppFlags().isDkycFaceValidation() || livePhotoValidated) {
                tncCheckBox.setChecked(true);
                submitButton.setEnabled(true);
            } else {
                validateImages();
            }
        }
        return null;
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees one toast at a time:
     * live photo, date of birth, PV front, term image, then POA/POI images.
     */
    private boolean isFormValid() {
        // The live photo is required only while its view is active per FieldAccess.
        if (PosUtils.isViewActive(livePhotoImage) && !isLivePhotoUploaded()) {
            return false;
        }
        if (!isDobValid()) {
            return false;
        }
        if (!isPvUploaded()) {
            return false;
        }
        if (!isTermImageUploaded()) {
            return false;
        }
        if (PosUtils.isViewActive(poaPoiContainer)) {
            return areRequiredImagesUploaded();
        }
        return true;
    }

    /**
     * Uploads every captured image; the callback receives the face-match result and then submits,
     * so submission always follows the upload.
     */
    private void requestImageCheck() {
        getCameraManager().getUploader().uploadAllImages(
                poiSameAsPoaCheckBox.isChecked(),
                this::setFaceMatched);
    }

    private void setFaceMatched(boolean faceMatched) {
        this.faceMatched = faceMatched;
        submitVerification();
    }

    private boolean isDobValid() {

        // Only checked when e-KYC supplied a year of birth and the DOB field is active; the full
        // date picked in the field is tested for validity first and then for age.
        if (ekycDone && PosUtils.isViewActive(dobLayout) && !dobText.isEmpty()
        ) {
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

    private boolean isLivePhotoUploaded() {

        if (!getCameraManager().isUploaded(livePhotoImage)) {
            Utils.showToast("Please upload: " + livePhotoImage.getTitle());
            return false;

        }
        return true;
    }

    private boolean isPvUploaded() {
        // Only the PV front image is required; the back image is optional.
        if (isPvEnabled() && !getCameraManager().isUploaded(pvFrontImage)) {
            Utils.showToast("Please upload: PV " + pvFrontImage.getTitle());
            return false;
        }
        return true;

    }

    /**
     * Example: with "POI same as POA" ticked, only the two POA images are checked; unticked, the
     * POI front and back are required too, in that order.
     */
    private boolean areRequiredImagesUploaded() {
        List<ProgressImageView> uploadedImagesRequired = new ArrayList<>();
        uploadedImagesRequired.add(poaFrontImage);
        uploadedImagesRequired.add(poaBackImage);
        if (!poiSameAsPoaCheckBox.isChecked()) {
            uploadedImagesRequired.add(poiFrontImage);
            uploadedImagesRequired.add(poiBackImage);
        }

        for (ProgressImageView imageView : uploadedImagesRequired) {
            if (!getCameraManager().isUploaded(imageView)) {
                Utils.showToast("Please upload: " + getImageLabel(imageView));
                return false;
            }
        }

        return true;
    }

    private CameraManager getCameraManager() {
        if (cameraManager == null) {
            // One CameraManager per fragment in DKYC mode; it holds the uploader whose image list
            // is sent with the request.
            cameraManager = new CameraManager(this, "DKYC");
        }
        return cameraManager;
    }

    private Unit onFormInvalid() {
        showMessage("Please fill all the mandatory fields");
        return null;
    }

    /**
     * Each image view opens its own capture path; the POA and POI captures also require a document
     * type to be selected first.
     */
    private void setupImageClickListeners() {
        livePhotoImage.setOnClickListener(this::captureLivePhoto);
        poaFrontImage.setOnClickListener(this::capturePoaFront);
        poaBackImage.setOnClickListener(this::capturePoaBack);
        poiFrontImage.setOnClickListener(this::capturePoiFront);
        poiBackImage.setOnClickListener(this::capturePoiBack);
        posDocImage.setOnClickListener(this::captureRcImage);
        pvFrontImage.setOnClickListener(this::capturePvFront);
        pvBackImage.setOnClickListener(this::capturePvBack);

        termImage.setOnClickListener(this::captureTermImage);
    }

    /**
     * Switching the option discards any POI images already captured, since they may no longer
     * apply.
     */
    private void onSameAsPoaChanged(CompoundButton buttonView, boolean isChecked) {
        tncCheckBox.setChecked(false);
        resetImageState(poiFrontImage.getImageType(), poiBackImage.getImageType());
        setPoiSameAsPoa(isChecked);
    }

    private void onSubmitClicked(View view) {
        // Moves focus to the root view before submitting.
        requestViewFocus();
        updateDobAndContinue();
    }

    private void requestViewFocus() {
        try {
            if (getView() != null) {
                getView().requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getImageLabel(ProgressImageView imageView) {
        // Views are told apart by reference; the prefix tells which document a "front" or "back"
        // title belongs to.
        if (imageView == poaFrontImage || imageView == poaBackImage) {
            return "POA " + imageView.getTitle();
        }
        if (imageView == poiFrontImage || imageView == poiBackImage) {
            return "POI " + imageView.getTitle();
        }
        if (imageView == pvFrontImage || imageView == pvBackImage) {
            return "PV " + imageView.getTitle();
        }
        return imageView.getTitle();
    }

    /**
     * Unticks consent first, then removes each image type from the uploader; a failure for one
     * type is printed and skips the rest.
     */
    private void resetImageState(String... types) {
        tncCheckBox.setChecked(false);

        try {
            for (String type : types) {
                getCameraManager().getUploader().removeImage(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPoaSelected(PoaPoiList poaList, int position, boolean isChecked) {
        // Compared by reference, so picking the same list entry again keeps the captured POA
        // images while a different entry clears them.
        if (selectedPoa != poaList) {
            resetImageState(poaBackImage.getImageType(), poaFrontImage.getImageType());
        }

        selectedPoa = poaList;
        // A POA type that is not valid as POI forces separate POI documents; one that is valid
        // defaults to reusing the POA documents as POI.
        if (!poaList.isPoi()) {
            poiSameAsPoaCheckBox.setEnabled(false);
            // setChecked fires onSameAsPoaChanged only when the tick state changes, which also
            // clears the POI images.
            poiSameAsPoaCheckBox.setChecked(false);
        } else {
            poiSameAsPoaCheckBox.setEnabled(true);
            poiSameAsPoaCheckBox.setChecked(true);
            setPoiSameAsPoa(true);
        }
    }

    private void onPoiSelected(PoaPoiList poiList, int position, boolean isChecked) {
        if (selectedPoi != poiList) {
            resetImageState(poiBackImage.getImageType(), poiFrontImage.getImageType());
        }

        selectedPoi = poiList;
        if (selectedPoa != null) {
            // Choosing the same type (case-insensitive) for POI and POA switches to "same as POA"
            // with a hint instead of asking for duplicate uploads.
            if (selectedPoa.getName() != null && selectedPoa.getName().equalsIgnoreCase(selectedPoi.getName())) {
                showMessage(getString(R.string.upload_poa_message, selectedPoa.getName()));
                poiSameAsPoaCheckBox.setChecked(true);
                setPoiSameAsPoa(true);
            }
        }
    }

    /**
     * With the flag on, the POI type mirrors the POA text, cannot be edited and its image views
     * are hidden; with it off, the type is cleared and both POI image views come back.
     */
    private void setPoiSameAsPoa(boolean flag) {
        poiTypeLayout.setEnabled(!flag);
        if (flag) {
            poiTypeEditText.setText(poaTypeEditText.getEditableText().toString());
        } else {
            poiTypeEditText.setText("");
            poiTypeLayout.setHint(R.string.poi_type_hint);
        }

        poiFrontImage.setVisibility(flag ? View.GONE : View.VISIBLE);
        poiBackImage.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    private void capturePoiFront(View v) {
        // validateNonEmpty on the type layout gates capture; the card type comes from the selected
        // list item and the typed text is the document type.
        if (Utils.validateNonEmpty(poiTypeLayout)) {
            captureDocument("poi_front_image", v, Utils.getCardType(selectedPoi),
                    poiTypeEditText.getText().toString().trim());
            if (tncCheckBox.isChecked()) {
                // While consent is ticked, watching the loading state lets a newly loaded image
                // untick it.
                observeImageChanges();
            }

        } else {
            showMessage("Please select POI type");
        }
    }

    private void capturePoiBack(View v) {
        if (Utils.validateNonEmpty(poiTypeLayout)) {
            captureDocument("poi_back_image", v, Utils.getCardType(selectedPoi),
                    poiTypeEditText.getText().toString().trim());
            if (tncCheckBox.isChecked()) {
                observeImageChanges();
            }
        } else {
            showMessage("Please select POI type");
        }
    }

    private void captureDocument(String imageType, View v, TypeCard typeCard, String documentType) {
        try {
            // The last argument is false for every document capture here; failures are only
            // printed.
            getCameraManager().captureImage(imageType, v, typeCard, documentType, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void captureLivePhoto(View v) {
        captureImage("user_image", v, "live_photo");
        if (tncCheckBox.isChecked()) {
            observeImageChanges();
        }
    }

    private void captureRcImage(View v) {
        captureDocument("rc_image", v, TypeCard.OTHER, "rc_doc_type");
        if (tncCheckBox.isChecked()) {
            observeImageChanges();
        }
    }

    private void capturePoaFront(View v) {
        if (Utils.validateNonEmpty(poaTypeLayout)) {
            captureDocument("poa_front_image", v, Utils.getCardType(selectedPoa),
                    poaTypeEditText.getText().toString().trim());
            if (tncCheckBox.isChecked()) {
                observeImageChanges();
            }
        } else {
            showMessage("Please select POA type");
        }
    }

    private void capturePoaBack(View v) {
        if (Utils.validateNonEmpty(poaTypeLayout)) {
            captureDocument("poa_back_image", v, Utils.getCardType(selectedPoa),
                    poaTypeEditText.getText().toString().trim());
            if (tncCheckBox.isChecked()) {
                observeImageChanges();
            }
        } else {
            showMessage("Please select POA type");
        }
    }

    private void capturePvFront(View v) {
        captureDocument("pv_front_image", v, TypeCard.OTHER, "police_verification");
        if (tncCheckBox.isChecked()) {
            observeImageChanges();
        }
    }

    private void capturePvBack(View v) {
        captureDocument("pv_back_image", v, TypeCard.OTHER, "police_verification");
        if (tncCheckBox.isChecked()) {
            observeImageChanges();
        }
    }

    private void captureImage(String imageType, View v, String documentType) {
        try {
            getCameraManager().scanFace(imageType, v, documentType,
                    ekycOnboardingEnabled && ekycDone && BaseApp.getInstance().getAppFlags().isFaceMatchedEnabledInEkycFlow(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearError(TextInputLayout inputLayout) {
        if (PosUtils.isViewActive(inputLayout)) {
            inputLayout.setError(null);
        }
    }

    private void handleAddAgentResponse(RetailerAddAgentResponseVO addAgentResponseVO) {
        // Only status code "200" counts as success; confirming the success dialog goes back.
        // Otherwise the code is the error title (empty when there is no status) and the message
        // falls back to the generic string.
        if (addAgentResponseVO.getStatus() != null && "200".equals(addAgentResponseVO.getStatus().getCode())) {
            showSuccessDialog(addAgentResponseVO.getStatus().getMessage(),
                    (dialog, which) -> onBackDialogConfirm(dialog, which));
        } else {
            showErrorDialog(addAgentResponseVO.getStatus() != null ? "" + addAgentResponseVO.getStatus().getCode() : "",
                    addAgentResponseVO.getStatus() != null && addAgentResponseVO.getStatus().getMessage() != null ?
                            addAgentResponseVO.getStatus().getMessage() : getString(R.string.something_went_wrong_message));
        }
    }

    private void onBackDialogConfirm(DialogInterface dialog, int which) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * A true loading state means the image changed, so consent must be given again.
     */
    private void onImageChanged(Boolean aBoolean) {
        if (aBoolean) {
            tncCheckBox.setChecked(false);
        }
    }

    private void observeImageChanges() {
        getCameraManager().getLoadingState().observe(getViewLifecycleOwner(), this::onImageChanged);
    }

    private void observeDobUpdates() {
        dobEditText.getDateUpdatedLiveData().observe(getViewLifecycleOwner(), this::onDobUpdated);
    }

    private void onDobUpdated(Boolean aBoolean) {
        if (aBoolean) {
            tncCheckBox.setChecked(false);
        }
    }

    private void registerImageViews() {
        // All nine image views are passed to CameraManager.deleteImages together, so every capture
        // slot on this screen is covered.
        getCameraManager().deleteImages(
                livePhotoImage,
                poaFrontImage,
                poaBackImage,
                poiFrontImage,
                poiBackImage,
                posDocImage,
                pvFrontImage,
                pvBackImage,
                termImage);
    }

    private void populateAddress(MyAccountAddress address) {
        try {
            // Null address parts become empty strings; any failure leaves the remaining fields
            // unfilled.
            houseNumberLayout.getEditText().setText(address.getHouseNumber() == null ? "" : address.getHouseNumber());
            streetLayout.getEditText().setText(address.getStreetName() == null ? "" : address.getStreetName());
            localityLayout.getEditText().setText(address.getLocality() == null ? "" : address.getLocality());
            landmarkLayout.getEditText().setText(address.getLandmark() == null ? "" : address.getLandmark());
            pinCodeLayout.getEditText().setText(address.getPinCode() == null ? "" : address.getPinCode());
            cityLayout.getEditText().setText(address.getCity() == null ? "" : address.getCity());
            districtLayout.getEditText().setText(address.getDistrict() == null ? "" : address.getDistrict());
            stateLayout.getEditText().setText(address.getState() == null ? "" : address.getState());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List getPoaList() {
        return ((PosContainerFragment) getParentFragment()).getPoaList();
    }

    private List getPoiList() {
        return ((PosContainerFragment) getParentFragment()).getPoiList();
    }

    /**
     * Each FieldAccess entry sets visibility and enabled state of its section, and active sections
     * join the validator's required fields.
     */
    private void applyFieldAccess(FieldAccess fieldAccess) {
        applyFieldStatus(PosUtils.getFieldStatus(fieldAccess.getLivePhoto()), livePhotoImage);
        applyFieldStatus(PosUtils.getFieldStatus(fieldAccess.getName()), nameLayout);
        applyFieldStatus(PosUtils.getFieldStatus(fieldAccess.getPosName()), shopNameLayout);
        applyFieldStatus(PosUtils.getFieldStatus(fieldAccess.getShopAddress()), shopAddressContainer);
        applyFieldStatus(PosUtils.getFieldStatus(fieldAccess.getPosDoc()), posDocImage);
        applyFieldStatus(PosUtils.getFieldStatus(fieldAccess.getPoaPoi()), poaPoiContainer);
        // isPvEnabled returns false when the config can't be read, so the PV document stays off.
        if (isPvEnabled()) {
            applyFieldStatus(PosUtils.getFieldStatus(fieldAccess.getPosPvDoc()), pvDocContainer);
        }
    }

    private void applyFieldStatus(PosUtils.FieldStatus posUtils, View view) {
        // Status is applied first so that isViewActive below sees the new visibility and enabled
        // state.
        view.setVisibility(posUtils.visibility);
        view.setEnabled(posUtils.enabled);

        // add to view validator
        if (PosUtils.isViewActive(view)) {
            if (view instanceof TextInputLayout) {
                TextInputLayout c = (TextInputLayout) view;
                validator.addRequiredField(c);
                if (c.getEditText() != null) {
                    c.getEditText().addTextChangedListener(new CustomTextWatcher());
                }
            } else {
                // Non-text sections are walked for their TextInputLayouts; each registered field
                // gets a CustomTextWatcher so editing it unticks consent.
                attachTextWatchers((ViewGroup) view);
            }
        }
    }

    private void attachTextWatchers(ViewGroup group) {
        // Children are visited from last to first, recursing into nested groups, so fields
        // register in reverse layout order.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof TextInputLayout) {
                TextInputLayout layout = (TextInputLayout) child;
                // the pin code field is registered separately
                if (R.id.til_pin_code == layout.getId()) {
                    validator.addPinCodeField(layout);
                } else {
                    if (layout.getEditText() != null) {
                        layout.getEditText().addTextChangedListener(new CustomTextWatcher());
                    }
                    validator.addRequiredField(layout);
                }
            } else if (child instanceof ViewGroup) {
                attachTextWatchers((ViewGroup) child);
            }
        }
    }

    /**
     * Request for the non-e-KYC path; sections hidden by FieldAccess come back null (address,
     * proof), and the location is added only when geo-fencing is on and a location is known.
     */
    private PosVerifyRequest buildBasicVerifyRequest() {
        PosVerifyRequest posVerifyRequest = new PosVerifyRequest();
        posVerifyRequest.setAddress(buildAddressList());
        posVerifyRequest.setImages(getUploadedImages());
        posVerifyRequest.setPersonalDetails(buildPersonalDetails());
        posVerifyRequest.setInteractionId(((PosContainerFragment) getParentFragment()).getInteractionId());
        posVerifyRequest.setProof(buildProof());
        if (BaseApp.getInstance().getAppFlags() != null && BaseApp.getInstance().getAppFlags().isGeoFencingEnabledForRetailerOnboarding() && getLocation() != null) {
            posVerifyRequest.setCurrentLatitude(getLocation().getLatitude());
            posVerifyRequest.setCurrentLongitude(getLocation().getLongitude());
        }
        posVerifyRequest.setTnc(tncCheckBox.getText().toString());
        // Consent is read at submit time; submit is enabled only after onFormValid ticked it.
        posVerifyRequest.setConsent(tncCheckBox.isChecked());
        posVerifyRequest.setFixedFields(buildFixedFields());
        posVerifyRequest.setAlreadyVerified(alreadyVerified);
        return posVerifyRequest;
    }

    private List buildAddressList() {
        // A null list leaves the address out when the shop address section is inactive; otherwise
        // it holds exactly one SHOP address.
        if (!PosUtils.isViewActive(shopAddressContainer)) return null;
        List<Address> addressList = new ArrayList<>(1);
        addressList.add(buildShopAddress());
        return addressList;
    }

    private Location getLocation() {
        return ((PosContainerFragment) getParentFragment()).getLocation();
    }

    private List<String> buildFixedFields() {
        // When the name is locked by the retailer-number flag, "name" is listed as a fixed field;
        // otherwise the list is null.
        if (retailerNumberAirtel) {
            List<String> fixedFields = new ArrayList<>();
            fixedFields.add("name");
            return fixedFields;
        }
        return null;
    }

    private Address buildShopAddress() {
        Address address = new Address();
        address.setAddressType("SHOP");
        // Every address part is trimmed before sending.
        address.setShopNumber(houseNumberLayout.getEditText().getText().toString().trim());
        address.setStreetName(streetLayout.getEditText().getText().toString().trim());
        address.setLocality(localityLayout.getEditText().getText().toString().trim());
        address.setLandmark(landmarkLayout.getEditText().getText().toString().trim());
        address.setPincode(pinCodeLayout.getEditText().getText().toString().trim());
        address.setCity(cityLayout.getEditText().getText().toString().trim());
        address.setDistrict(districtLayout.getEditText().getText().toString().trim());
        address.setState(stateLayout.getEditText().getText().toString().trim());
        return address;
    }

    private PersonalDetails buildPersonalDetails() {
        PersonalDetails details = new PersonalDetails();

        if (retailerNumberAirtel) {
            // With the name field locked, the name from the arguments is sent rather than whatever
            // the disabled field shows.
            details.setName(fullName);
        } else {
            // Without FieldAccess the name is always sent; with it, only when the name field is
            // active.
            details.setName(fieldAccess == null || PosUtils.isViewActive(nameLayout)
                    ? nameLayout.getEditText().getText().toString() : null);
        }

        details.setShopName(fieldAccess == null || PosUtils.isViewActive(shopNameLayout)
                ? shopNameLayout.getEditText().getText().toString() : null);

        details.setCircleId(BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getmCircleId());
        details.setMsisdn(BaseApp.getInstance().getUserIdentifier());

        // The DOB travels here only when it was not already sent through updateDob.
        if (!dobUpdatedViaEkyc && PosUtils.isViewActive(dobLayout)) {
            details.setDob(String.valueOf(dobEditText.getText()));
        }

        return details;
    }

    private Proof buildProof() {
        if (!PosUtils.isViewActive(poaPoiContainer)) return null;
        Proof proof = new Proof();
        proof.setPoaType(poaTypeLayout.getEditText().getText().toString());
        // With "POI same as POA" ticked, the POA type text is sent for both proofs.
        if (poiSameAsPoaCheckBox.isChecked()) {
            proof.setPoiType(poaTypeLayout.getEditText().getText().toString());
        } else {
            proof.setPoiType(poiTypeLayout.getEditText().getText().toString());
        }
        return proof;
    }

    /**
     * Request for the e-KYC path: the basic fields plus the masked number, e-KYC name and UID
     * token, and the face-match result when that flag is on.
     */
    private PosVerifyRequest buildVerifyRequest() {
        PosVerifyRequest posVerifyRequest = new PosVerifyRequest();
        posVerifyRequest.setAddress(buildAddressList());
        posVerifyRequest.setImages(getUploadedImages());
        posVerifyRequest.setPersonalDetails(buildPersonalDetails());
        posVerifyRequest.setInteractionId(((PosContainerFragment) getParentFragment()).getInteractionId());
        posVerifyRequest.setProof(buildProof());
        posVerifyRequest.setTnc(tncCheckBox.getText().toString());
        posVerifyRequest.setConsent(tncCheckBox.isChecked());
        posVerifyRequest.setFixedFields(buildFixedFields());
        posVerifyRequest.setAlreadyVerified(alreadyVerified);
        posVerifyRequest.setMaskedAadhaarNumber(maskedAadhaarNumber);
        posVerifyRequest.setAadhaarName(aadhaarName);
        posVerifyRequest.setUidToken(uidToken);

        if (BaseApp.getInstance().getAppFlags().isFaceMatchedEnabledInEkycFlow())
            posVerifyRequest.setFaceMatched(faceMatched);

        if (BaseApp.getInstance().getAppFlags() != null && BaseApp.getInstance().getAppFlags().isGeoFencingEnabledForRetailerOnboarding() && getLocation() != null) {
            posVerifyRequest.setCurrentLatitude(getLocation().getLatitude());
            posVerifyRequest.setCurrentLongitude(getLocation().getLongitude());
        }

        return posVerifyRequest;
    }

    private void submitVerification() {
        showLoader("Submitting data...");
        // The e-KYC request is used only when e-KYC onboarding is enabled and completed; otherwise
        // the basic request is sent.
        if (ekycOnboardingEnabled && ekycDone) {
            getGatewayController().submitRetailerEkyc(buildVerifyRequest());
        } else {
            getGatewayController().submitRetailerVerification(buildBasicVerifyRequest());
        }
    }

    private List getUploadedImages() {
        // Image types currently held by the uploader, so images removed after a failed face check
        // are not sent.
        return getCameraManager().getUploader().getImageTypes();
    }

    private void clearDobError() {
        clearError(dobLayout);
    }

    private void clearAddressFields() {
        // Clears the values and errors derived from the old pin code; the pin code's own text is
        // kept.
        pinCodeLayout.setError(null);
        cityLayout.getEditText().setText("");
        cityLayout.setError(null);
        districtLayout.getEditText().setText("");
        districtLayout.setError(null);
        stateLayout.getEditText().setText("");
        stateLayout.setError(null);
    }

    /**
     * Submit order: optional DOB update, then image upload, then the request. A failed DOB update
     * shows its message and stops, so nothing is uploaded.
     */
    private void updateDobAndContinue() {
        if (dobUpdatedViaEkyc) {
            showLoader(getString(R.string.verifying_details));
            FingerCapture.Companion.getInstance().updateDob(requireActivity(), buildUpdateDobRequest(), new FingerCapture.UpdateDOBCallback() {
                @Override
                public void onSuccess() {
                    hideLoader();
                    if (getActivity() == null) return;
                    requestImageCheck();
                }

                @Override
                public void onFail(String errorMessage) {
                    hideLoader();
                    if (getActivity() == null) return;
                    showMessage(errorMessage);
                }
            });
        } else {
            requestImageCheck();
        }
    }

    private UpdateDOBRequest buildUpdateDobRequest() {
        String interactionId = "";
        // Falls back to an empty interaction id when the parent or its id is missing.
        if (getParentFragment() != null && ((PosContainerFragment) getParentFragment()).getInteractionId() != null)
            interactionId = ((PosContainerFragment) getParentFragment()).getInteractionId();
        return new UpdateDOBRequest(String.valueOf(dobEditText.getText()), interactionId, "pos");
    }

    /**
     * Shows the DOB field with a prompt error and the year in the display format, then limits the
     * picker to that year so only day and month are chosen.
     */
    private void applyDateOfBirth(String dob, boolean updatedViaEkyc) {
        dobText = dob;
        dobUpdatedViaEkyc = updatedViaEkyc;
        dobLayout.setVisibility(View.VISIBLE);
        dobLayout.setError(getString(R.string.dob_required_message));
        dobLayout.setErrorEnabled(true);
        dobLayout.setHint(getString(R.string.date_of_birth));
        dobEditText.setText(getString(R.string.dob_display_format, dobText));
        setupDobPicker(dobText);
    }

    private void clearDateOfBirth() {
        dobText = "";
        dobUpdatedViaEkyc = false;
        dobLayout.setVisibility(View.GONE);
    }

    private void setupDobPicker(String dob) {
        try {
            // A year that is not numeric hides the field and drops the e-KYC date instead.
            int yob = Integer.parseInt(dob);
            dobEditText.setYob(yob);
            dobEditText.setTil(dobLayout);
            // Example: for "1990" the picker's max is toMillis(31, 11, 1990) and its min
            // toMillis(1, 0, 1990).
            dobEditText.setMax(OnboardingUtils.INSTANCE.toMillis(31, 11, yob));
            dobEditText.setMin(OnboardingUtils.INSTANCE.toMillis(1, 0, yob));
            // Once the picker is set up, each date change unticks consent through onDobUpdated.
            observeDobUpdates();
        } catch (NumberFormatException ignored) {
            clearDateOfBirth();
        }
    }

    private void applyEkycResult(EkycResponseData.Result result) {
        ArrayList<Attributes> attributes;
        // Masks the number first so the selection view shows the masked form while the attributes
        // are read.
        maskAadhaar(maskedAadhaarNumber);
        attributes = result.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            Attributes attribute = attributes.get(i);
            // The e-KYC name fills and locks the name field only when the attribute is marked
            // visible; the UID token and DOB are taken regardless.
            if (attribute.getName().equalsIgnoreCase("NAME") && attribute.getVisible()) {
                aadhaarName = attribute.getValue();
                nameLayout.getEditText().setText(aadhaarName);
                nameLayout.setEnabled(false);
            }
            if (attribute.getName().equalsIgnoreCase("UID TOKEN")) {
                uidToken = attribute.getValue();
            }
            if (attribute.getName().equalsIgnoreCase("DATE OF BIRTH")) {
                if (OnboardingUtils.INSTANCE.isFourDigitNumber(attribute.getValue())) {
                    // The DOB is updated through e-KYC only when the result's flag is exactly
                    // TRUE; a null flag counts as false.
                    applyDateOfBirth(attribute.getValue(), Boolean.TRUE.equals(result.getUpdateDobViaEkyc()));
                } else {
                    clearDateOfBirth();
                }
            }
        }
    }

    /**
     * Keeps only the last four characters. Example: a 12-character number "123412341234" becomes
     * "XXXXXXXX1234", a 16-character one keeps 12 X's plus its last four. Any other length shows a
     * toast and leaves the value unmasked.
     */
    private void maskAadhaar(String aadhaarNumber) {
        if (aadhaarNumber.length() == 12) {
            maskedAadhaarNumber = "XXXXXXXX" + aadhaarNumber.substring(8);
        } else if (aadhaarNumber.length() == 16) {
            maskedAadhaarNumber = "XXXXXXXXXXXX" + aadhaarNumber.substring(12);
        } else {
            Toast.makeText(requireContext(), getContext().getString(R.string.error_select_document), Toast.LENGTH_SHORT).show();
        }

        kycSelectionView.setNumber(maskedAadhaarNumber);
    }

    private boolean isEkycFlowShown() {
        // The e-KYC selection is shown only when onboarding is enabled and an e-KYC status exists
        // that is neither "V" nor "UR" (case-insensitive).
        if (ekycOnboardingEnabled && ekycData != null && ekycData.getStatus() != null &&
                !ekycData.getStatus().equalsIgnoreCase("V") &&
                !ekycData.getStatus().equalsIgnoreCase("UR")) {
            return true;
        }
        return false;
    }

    private boolean isTermImageEnabled() {
        RetailerApplicationVo retailerVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        // Missing app flags on the retailer record count as the term image being disabled.
        if (retailerVo.getAppFlags() == null) {
            return false;
        }
        return retailerVo.getAppFlags().isTermImageEnable();
    }

    private boolean isTermImageUploaded() {

        if (isTermImageEnabled() && !getCameraManager().isUploaded(termImage)) {
            Utils.showToast("Please upload: " + termImage.getTitle());
            return false;
        }

        return true;
    }

    private void captureTermImage(View v) {
        captureDocument("term_image", v, TypeCard.OTHER, "term_doc_type");
        if (tncCheckBox.isChecked()) {
            observeImageChanges();
        }
    }

    /**
     * Attached to every registered text field: any edit unticks consent, which forces validation
     * to run again before submit.
     */
    private class CustomTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tncCheckBox.isChecked()) {
                tncCheckBox.setChecked(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void callFaceValidation(String interactionId, boolean checkBlacklist, String source) {
        // Accepts "image-result-success-001" or "200" as a successful status. Each result with
        // status "2" is listed and removed from the uploader so it must be recaptured. Status "1"
        // results are only listed, and any other status counts as a match.
        PrepaidNetworkController.createInstance().validateFaceWithBlacklisting(
                interactionId, checkBlacklist, source, new WebResponseWrapper<FaceValidationResponseWrapper>(this) {
                    @Override
                    public void onSuccess(FaceValidationResponseWrapper faceValidationResponseWrapper) {
                        RetailerVerificationFragment.this.hideLoader();
                        if (!"image-result-success-001".equalsIgnoreCase(faceValidationResponseWrapper.getStatus().getCode())
                                && !"200".equalsIgnoreCase(faceValidationResponseWrapper.getStatus().getCode())) {
                            Utils.showToast(faceValidationResponseWrapper.getStatus().getMessage());
                        } else {
                            List<Result> resultList = faceValidationResponseWrapper.getResult();
                            if (resultList == null) {
                                Utils.showToast("Internal server error!!");
                            } else {
                                StringBuilder status2 = new StringBuilder();
                                StringBuilder status1 = new StringBuilder();
                                ArrayList<String> status = new ArrayList<>();
                                for (Result result : resultList) {
                                    status.add(result.isStatus());
                                    if ("2".equalsIgnoreCase(result.isStatus())) {
                                        status2.append(result.getImageType());
                                        // Every name is followed by ", ", so consumers drop the
                                        // last two characters; e.g. two failures give
                                        // "poa_front_image, poi_front_image, ".
                                        status2.append(", ");
                                        getCameraManager().getUploader().removeImage(result.getImageType());
                                    }
                                    if ("1".equalsIgnoreCase(result.isStatus())) {
                                        status1.append(result.getImageType());
                                        status1.append(", ");
                                    }
                                }
                                handleFaceResults(status1, status2, status);
                            }
                        }
                    }
                }, "DKYC");
    }

    // status "2" images must be captured again; status "1" images may be retaken on request
    private void handleFaceResults(StringBuilder status1Types, StringBuilder status2Types, ArrayList<String> status) {
        // No "1" or "2" results, including an empty result list, mean validation passed and
        // consent is ticked. Mandatory recaptures ("2") take priority over the optional retake
        // dialog ("1").
        if ("".equalsIgnoreCase(status2Types.toString()) && "".equalsIgnoreCase(status1Types.toString())) {
            livePhotoValidated = true;
            livePhotoImage.setProgressHidden(true);
            tncCheckBox.setChecked(true);
        } else {
            livePhotoValidated = false;
            if (status.contains("2")) {
                showMessage("Live Photo vs POA/POI mismatch. Please click "
                        + status2Types.substring(0, status2Types.length() - 2) + " again.");
            } else if (status.contains("1")) {
                showRetakeDialog(status1Types.toString());
            }
        }
    }

    /**
     * The trailing ", " is cut for display; the full string is kept for onRetakeConfirmed to
     * split.
     */
    public void showRetakeDialog(String imageTypesString) {
        showConfirmationDialog("",
                "POS Live Photo vs POI/POA photo are not exactly matching. " +
                        "Do you wish to retake " + imageTypesString.substring(0, imageTypesString.length() - 2) + "?",
                "Yes", (dialogInterface, i) -> onRetakeConfirmed(imageTypesString, dialogInterface, i),
                "No", (dialogInterface, i) -> onRetakeCancelled(dialogInterface, i));
    }

    /**
     * Declining the retake accepts the "1" results as they are, marking the live photo validated
     * and ticking consent.
     */
    private void onRetakeCancelled(DialogInterface dialogInterface, int i) {
        livePhotoValidated = true;
        tncCheckBox.setChecked(true);
        livePhotoImage.setProgressHidden(true);
        dialogInterface.dismiss();
    }

    /**
     * Removes each listed image type from the uploader so it has to be captured again before
     * validation can pass.
     */
    private void onRetakeConfirmed(String imageTypesString, DialogInterface dialogInterface, int i) {
        for (String imageType : imageTypesString.split(",")) {
            getCameraManager().getUploader().removeImage(imageType.trim());
            livePhotoImage.setProgressHidden(false);
        }
    }

    /**
     * The argument keys written here must match those read in onViewCreated and
     * applyRetailerNumberMode.
     */
    public static RetailerVerificationFragment newInstance(
            String shopName, String name, MyAccountAddress address, String tnc, FieldAccess fieldAccess,
            boolean retailerNumberAirtel, boolean ekycOnboardingFlow, VerificationResponseVO.EkycData ekycData,
            VerificationResponseVO.EkycFlags ekycFlags, boolean fromAcquisitionFlow, VerificationResponseVO.PosVerificationStatus posVerifiyStatus) {
        RetailerVerificationFragment retailerVerificationFragment = new RetailerVerificationFragment();
        Bundle args = new Bundle();
        args.putString("SHOP_NAME", shopName);
        args.putString("NAME", name);
        args.putString("TNC", tnc);
        args.putSerializable("ADDRESS", address);
        args.putSerializable("FIELD_ACCESS", fieldAccess);
        args.putBoolean("RETAILER_NUMBER_AIRTEL", retailerNumberAirtel);
        args.putBoolean("IS_EKYC_ONBOARDING_FLOW_ENABLED", ekycOnboardingFlow);
        args.putSerializable("EKYC_DATA", ekycData);
        args.putSerializable("POS_VERIFICATION_STATUS", posVerifiyStatus);
        args.putSerializable("EKYC_GLOBAL_FLAGS", ekycFlags);
        args.putBoolean("IS_FROM_ACQUISITION_FLOW", fromAcquisitionFlow);
        retailerVerificationFragment.setArguments(args);
        return retailerVerificationFragment;
    }

}
