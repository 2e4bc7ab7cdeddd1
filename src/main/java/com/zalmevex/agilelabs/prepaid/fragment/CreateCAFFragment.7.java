package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.Id;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.PhotoDedupeRequest;
import com.zalmevex.agilelabs.prepaid.model.PhotoDedupeResponse;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PwdDocListItem;
import com.zalmevex.agilelabs.prepaid.model.staticdata.VisaList;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditTextEKYC;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.EmailOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.zalmevex.agilelabs.prepaid.widgets.RefereeOtpView;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.reciever.OtpReceiverManager;
import com.library.applicationcontroller.video.EyeDisabilityView;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateCAFFragment extends BaseFragment implements View.OnClickListener, ProofDocumentView.ProofDocListener, CustomerAddressView.CustomerAddressListener, ConnectionTypeView.ConnectionTypeListener, DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {

    public TextInputLayout customerNameLayout,addressProofLayout,alternateEmailLayout,dobLayout,fatherNameLayout,cityLayout;
    private TextInputLayout birthDetailLayout;

    public EmailOtpView emailOtpView;
    private boolean emailOtpPending;
    public ClickToSelectEditText relationSelector,citySelectField;
    private ClickToSelectEditText genderSelectField;
    public TextInputLayout addressInputLayout,visaTypeLayout,visaNumberLayout,visaExpiryLayout,mobileLayout,refereeNumberLayout,addressLayout;
    public TextInputLayout connectionCountLayout,airtelCountLayout,bsnlCountLayout,ideaCountLayout,jioCountLayout,vodafoneCountLayout,mtnlCountLayout;
    public TextInputLayout alternateMobileLayout,homeContactLayout,businessContactLayout,authMethodLayout,foreignCategoryLayout,mobileContactLayout;
    public TextInputLayout refereeHouseNoLayout,refereeStreetLayout,refereeLandmarkLayout,refereeLocalityLayout,refereePinCodeLayout,refereeCityLayout,refereeDistrictLayout,refereeStateLayout;
    public View visaDetailsView;
    private View confirmView;
    public DatePickerEditTextEKYC dobPicker;
    public Button submitButton;
    private RadioGroup authMethodGroup;
    private RelativeLayout addressHeaderLayout,authMethodLayout2;
    private TextView authMethodLabel;

    public LinearLayout familyDetailsContainer;
    private LinearLayout homeCountrySection;

    public RadioGroup homeCountryGroup;
    public RadioButton homeCountryRadio,homeCountryNoButton;
    public ConnectionTypeView connectionTypeView;
    public RefereeOtpView refereeOtpView;
    private OtpReceiverManager otpReceiverManager;

    public TextView statusText;
    public ProgressImageView photoImageView;
    private ProgressImageView frontImageProgress,backImageProgress,signatureImageView,ocrProgress,visaFrontImageView,visaBackImageView;
    public ClickToSelectEditText countryEditText;

    private String customerType;
    private String pendingMessage;
    private final int cameraRequestCode;
    private final int cameraRequestCode2;
    public File imageDirectory;
    protected boolean isDobEditable;
    public PwdDocListItem pwdDocItem;
    public Country selectedCountry;
    public View loadingView,addressContainerView;
    public boolean isCameraEnabled;
    public CustomerAddressView addressView,permanentAddressView;
    public DeclarationOtpView customerDeclarationView,posDeclarationView;
    public ProofDocumentView poaProofView,poiProofView;
    public ProofDocumentViewReferee refereePoaView,refereePoiView;
    private OcrQrDataDto ocrQrData;
    public CamManager camManager;
    public FamilyDetailsWrapperView familyDetailsView;
    private String cusdAcqCustMsg, cachedConsent;
    private Boolean comingFromHomeCountry,cachedFlag;
    private final View.OnClickListener clickListener;
    private final TextWatcher addressWatcher;
    private final TextWatcher inputWatcher;
    private final RefereeOtpView.OtpListener refereeOtpListener;
    public final TextWatcher refereeWatcher;
    private final DeclarationOtpView.OtpListener declarationOtpListener;
    public String selectedPermanentTypeCode;

    EyeDisabilityView eyeDisabilityView;

    /**
     * Submits the form, first pushing an edited date of birth to the eKYC service when this is an
     * eKYC journey, the date is editable and the alternate email field is visible. In every other
     * case it goes straight to submitCaf.
     */
    public void updateDobAndSubmit() {
        showLoaderWithMessage("Submitting data...");
        if (isEkycJourney() && isDobEditable && Utils.isVisible(alternateEmailLayout)) {
            // The loader stays up until submitCaf takes over on success. On failure it is hidden
            // here and the message is shown.
            FingerCapture.Companion.getInstance().updateDob(requireActivity(), buildUpdateDobRequest(), new FingerCapture.UpdateDOBCallback() {
                @Override
                public void onFail(String message) {
                    // The callback can arrive after the fragment has left its activity. Touching
                    // the loader or dialogs then would fail, so the result is dropped.
                    if (CreateCAFFragment.this.getActivity() == null) {
                        return;
                    }
                    CreateCAFFragment.this.hideLoader();
                    CreateCAFFragment.this.showError(message);
                }

                @Override
                public void onSuccess() {
                    // Same detach guard as onFail: submission only continues while the fragment
                    // still has an activity.
                    if (CreateCAFFragment.this.getActivity() == null) {
                        return;
                    }
                    CreateCAFFragment.this.submitCaf();
                }
            });
        } else {
            submitCaf();
        }
    }

    /**
     * Outstation sets the permanent type code to "OUT" and opens the address section. Otherwise
     * the code is "LOC" and the permanent address is selected instead. The category text shown
     * must stay in step with the code.
     */
    public void setOutstation(boolean outstation) {
        if(outstation){
            showOutstationMessage();
            selectedPermanentTypeCode = "OUT";
            foreignCategoryLayout.getEditText().setText("Outstation");
            showAddressSection();
        }
        else{
            selectedPermanentTypeCode = "LOC";
            foreignCategoryLayout.getEditText().setText("Local");
            selectPermanentAddress();

        }
    }

    /**
     * Runs only on registered devices and only logs otherwise. The request carries name, father
     * name, date of birth, source code, the uncropped image URL and the session id from the parent
     * container, so the parent must be a PrepaidContainerFragment.
     */
    public void checkPhotoDedupe() {

        boolean isDeviceRegistered = PrepaidModule.getInstance().isDeviceRegistered();
        if (isDeviceRegistered) {
            try {
                // The date of birth text is sent as null when it is empty or holds the literal
                // "null". For example, an unset picker whose text reads "null" yields a null
                // field, not the string.
                String aus=dobLayout.getEditText().getText().toString().trim();

                PhotoDedupeRequest request = new PhotoDedupeRequest(customerNameLayout.getEditText().getText().toString().trim(),
                        fatherNameLayout.getEditText().getText().toString().trim(), aus==null||
                        aus.isEmpty()||aus.equals("null")?null:aus,
                        PrepaidModule.getInstance().getSourceCode(),
                        ((PrepaidContainerFragment) getParentFragment()).getUncroppedImageUrl(),
                        "NAS",isCustomerActive(),
                        ((PrepaidContainerFragment) getParentFragment()).getSessionId());

                // Every path below (failure, success and the catch block) hides this loader again.
                showLoader2();
                PrepaidNetworkController.createInstance().dedupePhoto(request, new WebResponseWrapper<PhotoDedupeResponse>(this) {

                    @Override
                    public void onFailure(String errorMsg) {
                        CreateCAFFragment.this.hideLoader();
                    }

                    @Override
                    public void onSuccess(PhotoDedupeResponse response) {
                        CreateCAFFragment.this.hideLoader();
                        LogUtils.log("Photo dedupe verification successful.", "");
                        // The confirm dialog appears only in advanced mode and only for a status
                        // code other than 200. In normal mode a mismatch is silently accepted.
                        // Confirming starts quick verification in the current activity.
                        boolean isAdvancedMode = PrepaidModule.getInstance().isAdvancedMode();
                        if (isAdvancedMode && response.getStatusCode() != 200) {
                            CreateCAFFragment.this.showConfirmDialog(response.getStatusMessage(), CreateCAFFragment.this.getString(R.string.m), CreateCAFFragment.this.getString(R.string.D1),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            PrepaidModule.getInstance().startQuickVerification(getActivity());
                                        }
                                    }
                                    , null
                                    , null);
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception while building or sending the request, including a missing parent
                // or empty layout, only hides the loader.
                hideLoader();
            }
        } else {
            LogUtils.log("Photo dedupe circle check is not enabled.", "");
        }
    }

    protected String getDeclarationText() {
        return posDeclarationView.getTncText();
    }

    /**
     * Shows the upload loader, then calls camManager.cancelUpload on the main looper 200 ms later.
     * The loader is therefore visible before that call runs.
     */
    public void uploadImages() {
        showLoaderWithMessage("Uploading images...");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                camManager.cancelUpload();
            }
        }, 200L);
    }

    /**
     * Joins the referee fields in the order house, street, locality, landmark, city, district,
     * state, pin code. Empty fields still add their ", " separator, so a blank landmark gives
     * "..., Main St, Sector 4, , Delhi, ...".
     */
    public String getFullAddress() {
        return refereeHouseNoLayout.getEditText().getText().toString() + ", " +
                refereeStreetLayout.getEditText().getText().toString() + ", " +
                refereeLocalityLayout.getEditText().getText().toString() + ", " +
                refereeLandmarkLayout.getEditText().getText().toString() + ", " +
                refereeCityLayout.getEditText().getText().toString() + ", " +
                refereeDistrictLayout.getEditText().getText().toString() + ", "
                + refereeStateLayout.getEditText().getText().toString() + ", "
                + refereePinCodeLayout.getEditText().getText().toString();
    }

    /**
     * Opens the permanent address fields without the "same address" option. The referee documents
     * switch to their GAD layout only when the module reports the user as eligible.
     */
    public void showAddressSection() {
        addressView.setTitle("Address");
        permanentAddressView.hideSameAddressCheckBox();
        permanentAddressView.showAddressFields();
        addressContainerView.setVisibility(View.VISIBLE);
        if (PrepaidModule.getInstance().isEligible()) {
            refereePoiView.setupGADView(true);
            refereePoaView.setupGADView(true);
        } else {
            refereePoiView.setupGADView(false);
            refereePoaView.setupGADView(false);
        }
    }


    /**
     * Rebuilds the documents, address and visa sections for the selected country. It does nothing
     * while no country is chosen. Local, outstation and foreign (FN or FNT) countries each take
     * their own branch.
     */
    public void updateTripType() {

        if (selectedCountry != null) {

            // When outstation is skipped, the home country prompt is refreshed only if a cached
            // flag exists. Otherwise it is refreshed whenever outstation is enabled.
            if(isOutstationSkipped()){
                if(isOutstationEnabled() && cachedFlag != null)
                    updateHomeCountryVisibility();
            } else {
                if (isOutstationEnabled())
                    updateHomeCountryVisibility();
            }

            // Earlier choices are reset before the branch below, so switching country never leaves
            // stale proofs, visa fields or a foreign category visible.
            poaProofView.clearSelection();
            poiProofView.clearSelection();
            setupAddressHeader();
            permanentAddressView.resetSameAddress();
            visaDetailsView.setVisibility(View.GONE);
            foreignCategoryLayout.setVisibility(View.GONE);
            addressView.switchToLocalMode();
            // Local countries get the operator and circle proof lists only when parent metadata
            // exists. The home country answer is cleared, so a later foreign pick starts fresh.
            if (selectedCountry.isIsLocal()) {
                if (getParentMetaData() != null) {
                    poaProofView.setItems(getOperatorItems());
                    poiProofView.setItems(getCircleItems());
                }
                comingFromHomeCountry = null;
                showDeclarationOtpStep();
            } else if (selectedCountry.isIsOutstation()) {
                addressView.switchToPermanentMode();
                foreignCategoryLayout.getEditText().setText("Outstation");
                selectedPermanentTypeCode = "OUT";
                showAddressSection();

                showDeclarationOtpStep();
            } else if (selectedCountry.isIsFN() || selectedCountry.isIsFNT()) {

                // The auth method selector appears only with eSIM enabled. When outstation is
                // skipped it also needs a cached customer acquisition message.
                if(isOutstationSkipped()){
                    if(isEsimEnabled() && cusdAcqCustMsg != null) {
                        showAuthMethodSelector();
                    }
                } else {
                    if(isEsimEnabled())
                        showAuthMethodSelector();
                }

                addressView.switchToPermanentMode();
                // Document lists depend on the home country answer. With "no" or no answer, the
                // generic lists are loaded and the proof types reset. With "yes", the country
                // documents are kept and only the selections are cleared.
                if(isOutstationEnabled() && loadDocumentsForCountry(selectedCountry, getParentMetaData())){
                    if(comingFromHomeCountry != null && !comingFromHomeCountry) {
                        poaProofView.setItems(getOperatorItems());
                        poiProofView.setItems(getCircleItems());
                        poaProofView.resetProofType();
                        poiProofView.resetProofType();
                    }

                    else if(comingFromHomeCountry != null && comingFromHomeCountry){
                        loadDocumentsForCountry(selectedCountry, getParentMetaData());
                        poaProofView.clearSelection();
                        poiProofView.clearSelection();

                    }
                    else{
                        poaProofView.setItems(getOperatorItems());
                        poiProofView.setItems(getCircleItems());
                        poaProofView.resetProofType();
                        poiProofView.resetProofType();
                    }

                } else {
                    poaProofView.setItems(getOperatorItems());
                    poiProofView.setItems(getCircleItems());
                    poaProofView.resetProofType();
                    poiProofView.resetProofType();
                }

                alternateMobileLayout.setVisibility(View.GONE);
                showAddressSection();

                // A cached flag or a "yes" home country answer forces the single "Foreign National
                // Tourist" category with code "FNT", and the visa section stays hidden.
                if (cachedFlag != null || (comingFromHomeCountry != null && comingFromHomeCountry)) {
                    visaDetailsView.setVisibility(View.GONE);
                    List<ClickToSelectStringItem> list = new ArrayList<>();
                    list.add(new ClickToSelectStringItem("Foreign National Tourist"));
                    ((ClickToSelectEditText)foreignCategoryLayout.getEditText()).setItems(list);
                    selectedPermanentTypeCode = "FNT";
                } else if (selectedCountry.isIsVisaRequired()) {
                    visaDetailsView.setVisibility(View.VISIBLE);
                    // Visa expiry must lie beyond the minimum validity period
                    ((DatePickerEditText) visaExpiryLayout.getEditText()).setMin(Utils.getMillisAfterDays(getVisaExpiryDays() + 1));

                    if (visaTypeLayout.getEditText() != null) {
                        final ClickToSelectEditText editText = (ClickToSelectEditText) visaTypeLayout.getEditText();

                       editText.setItems(getBillingPlans());

                       // Picking a visa type clears the chosen category and reloads the
                       // nationality categories for that visa's customer type, so the two cannot
                       // disagree.
                       editText.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<VisaList>() {
                            @Override
                            public void onItemSelected(VisaList visaList, int indexPosition, boolean wasUserAction) {
                                CreateCAFFragment.this.foreignCategoryLayout.getEditText().setText("");
                                CreateCAFFragment.forwardSetNationalityList(CreateCAFFragment.this, visaList.getCustomerType());
                            }
                        });

                    }
                } else {

                    // Countries with no visa rule take their nationality categories straight from
                    // the country's customer type.
                    setNationalityOptions(selectedCountry.getCustomerType());
                }

                // Visa type and category text are cleared after the lists are set. The user must
                // pick them again on every country change.
                foreignCategoryLayout.setVisibility(View.VISIBLE);
                visaTypeLayout.getEditText().setText("");
                foreignCategoryLayout.getEditText().setText("");
            }
        }
    }

    @Override
    public void onDocumentRemoved(String tag) {
    }

    @Override
    public void onUploadResponse(UploadImageWrapper wrapper, String imgLocalName,
                                 WebResponseWrapper responseWrapper) {
        ((PrepaidContainerFragment) getParentFragment()).onUploadResponse(wrapper, imgLocalName, responseWrapper);
    }


    /**
     * Binds all views from the layout. Every later method reads these fields, so this must run
     * before any of them.
     */
    public void initView(View view) {
        familyDetailsView = (FamilyDetailsWrapperView) view.findViewById(R.id.K1);
        familyDetailsView.setViewCommunicator(new FamilyDetailsWrapperView.ViewCommunicator() {
            @Override
            public BaseFragment getFragment() {
                return CreateCAFFragment.this;
            }

            @Override
            public String getCustomerName() {
                return customerNameLayout.getEditText().getText().toString();
            }

            @Override
            public HashMap getOperatorMap() {
                // Keys are lowercased operator names, for example "airtel" and "bsnl", and each
                // value comes from its matching count field.
                HashMap countMap = new HashMap();
                countMap.put("Airtel".toLowerCase(), parseIntFromLayout(airtelCountLayout));
                countMap.put("Vodafone".toLowerCase(), parseIntFromLayout(vodafoneCountLayout));
                countMap.put("BSNL".toLowerCase(), parseIntFromLayout(bsnlCountLayout));
                countMap.put("Jio".toLowerCase(), parseIntFromLayout(jioCountLayout));
                countMap.put("MTNL".toLowerCase(), parseIntFromLayout(mtnlCountLayout));
                countMap.put("Idea".toLowerCase(), parseIntFromLayout(ideaCountLayout));
                return countMap;
            }

            @Override
            public String getFatherName() {
                return fatherNameLayout.getEditText().getText().toString();
            }

            @Override
            public List getIdProofItems() {
                return getIdProofList(CreateCAFFragment.this);
            }

            @Override
            public List getAddressProofItems() {
                return getAddressProofList(CreateCAFFragment.this);
            }

            @Override
            public List getPoaItems() {
                return getPoaList(CreateCAFFragment.this);
            }
        });
        // The family details section is shown only in multi-SIM mode.
        if (PrepaidModule.getInstance().isMultiSim())
            familyDetailsView.setVisibility(View.VISIBLE);
        else
            familyDetailsView.setVisibility(View.GONE);

        photoImageView = (ProgressImageView) view.findViewById(R.id.v0);
        countryEditText = (ClickToSelectEditText) view.findViewById(R.id.y4);
        citySelectField=(ClickToSelectEditText) view.findViewById(R.id.C4);
        poiProofView = (ProofDocumentView) view.findViewById(R.id.f2);
        poaProofView = (ProofDocumentView) view.findViewById(R.id.f);
        addressContainerView = view.findViewById(R.id.V3);
        refereePoiView = (ProofDocumentViewReferee) view.findViewById(R.id.T3);
        refereePoaView = (ProofDocumentViewReferee) view.findViewById(R.id.S3);

        customerNameLayout = (TextInputLayout) view.findViewById(R.id.x0);
        dobLayout = (TextInputLayout) view.findViewById(R.id.I0);
        alternateEmailLayout = (TextInputLayout) view.findViewById(R.id.a1);
        dobPicker = (DatePickerEditTextEKYC) view.findViewById(R.id.b1);
        cityLayout = (TextInputLayout) view.findViewById(R.id.b2);
        fatherNameLayout = (TextInputLayout) view.findViewById(R.id.Q1);
        addressProofLayout = (TextInputLayout) view.findViewById(R.id.m);
        relationSelector = (ClickToSelectEditText) view.findViewById(R.id.u1);
        addressInputLayout = (TextInputLayout) view.findViewById(R.id.t);
        loadingView = view.findViewById(R.id.u);
        addressView = (CustomerAddressView) view.findViewById(R.id.f3);
        permanentAddressView = (CustomerAddressView) view.findViewById(R.id.J2);

        mobileLayout = (TextInputLayout) view.findViewById(R.id.c4);
        refereeNumberLayout = (TextInputLayout) view.findViewById(R.id.a4);
        refereeOtpView = (RefereeOtpView) view.findViewById(R.id.b4);
        alternateMobileLayout = (TextInputLayout) view.findViewById(R.id.P);
        connectionTypeView = (ConnectionTypeView) view.findViewById(R.id.X);
        foreignCategoryLayout = (TextInputLayout) view.findViewById(R.id.X5);
        connectionCountLayout = (TextInputLayout) view.findViewById(R.id.y1);
        airtelCountLayout = (TextInputLayout) view.findViewById(R.id.z1);
        bsnlCountLayout = (TextInputLayout) view.findViewById(R.id.A1);
        ideaCountLayout = (TextInputLayout) view.findViewById(R.id.B1);
        jioCountLayout = (TextInputLayout) view.findViewById(R.id.C1);
        vodafoneCountLayout = (TextInputLayout) view.findViewById(R.id.E1);
        mtnlCountLayout = (TextInputLayout) view.findViewById(R.id.D1);
        addressLayout = (TextInputLayout) view.findViewById(R.id.o3);
        visaTypeLayout = (TextInputLayout) view.findViewById(R.id.r6);
        visaNumberLayout = (TextInputLayout) view.findViewById(R.id.q6);
        visaExpiryLayout = (TextInputLayout) view.findViewById(R.id.n6);
        visaFrontImageView = (ProgressImageView) view.findViewById(R.id.p6);
        visaBackImageView = (ProgressImageView) view.findViewById(R.id.o6);
        posDeclarationView = (DeclarationOtpView) view.findViewById(R.id.N0);
        customerDeclarationView = (DeclarationOtpView) view.findViewById(R.id.M0);
        refereeHouseNoLayout = (TextInputLayout) view.findViewById(R.id.X3);
        refereeStreetLayout = (TextInputLayout) view.findViewById(R.id.f4);
        refereeLandmarkLayout = (TextInputLayout) view.findViewById(R.id.Y3);
        refereeLocalityLayout = (TextInputLayout) view.findViewById(R.id.Z3);
        refereePinCodeLayout = (TextInputLayout) view.findViewById(R.id.d4);
        refereeCityLayout = (TextInputLayout) view.findViewById(R.id.U3);
        refereeDistrictLayout = (TextInputLayout) view.findViewById(R.id.W3);
        refereeStateLayout = (TextInputLayout) view.findViewById(R.id.e4);
        visaDetailsView = view.findViewById(R.id.W1);
        submitButton = (Button) view.findViewById(R.id.Z4);
        familyDetailsContainer =(LinearLayout) view.findViewById(R.id.S2);
        confirmView = view.findViewById(R.id.g1);
        emailOtpView = (EmailOtpView) view.findViewById(R.id.f1);
        homeContactLayout=(TextInputLayout)view.findViewById(R.id.d2);
        businessContactLayout=(TextInputLayout) view.findViewById(R.id.L);
        mobileContactLayout=(TextInputLayout) view.findViewById(R.id.l);
        statusText = (TextView) view.findViewById(R.id.i5);
        authMethodGroup = (RadioGroup) view.findViewById(R.id.p4);
        addressHeaderLayout = (RelativeLayout) view.findViewById(R.id.t4);
        frontImageProgress = (ProgressImageView) view.findViewById(R.id.D3);
        backImageProgress = (ProgressImageView) view.findViewById(R.id.F3);
        authMethodLayout2 = (RelativeLayout) view.findViewById(R.id.t4);
        authMethodLabel = (TextView) view.findViewById(R.id.L5);
        birthDetailLayout = (TextInputLayout) view.findViewById(R.id.B3);
        genderSelectField = (ClickToSelectEditText) view.findViewById(R.id.A3);
        homeCountrySection = (LinearLayout) view.findViewById(R.id.L0);
        homeCountryGroup = (RadioGroup) view.findViewById(R.id.O0);
        homeCountryRadio = (RadioButton) view.findViewById(R.id.O3);
        homeCountryNoButton = (RadioButton) view.findViewById(R.id.N3);
        authMethodLayout = (TextInputLayout) view.findViewById(R.id.x);

        // Both declaration views start with their email OTP containers hidden.
        customerDeclarationView.setEmailOtpContainerVisibility(false);
        posDeclarationView.setEmailOtpContainerVisibility(false);

        initEyeDisability(view);
    }

    @Override
    public Location getLocation() {
        // Without a parent fragment this returns a new, empty Location with the "gps" provider
        // rather than null.
        return getParentFragment() == null ? new Location("gps") : ((PrepaidContainerFragment) getParentFragment()).getLocation();
    }

    @Override
    public String getMsisdn() {
        // Returns the parent container's session id.
        return ((PrepaidContainerFragment) getParentFragment()).getSessionId();

    }


    public List getParentList() {
        return ((PrepaidContainerFragment) getParentFragment()).getRelations();
    }

    @Override
    public void clearImages(String local, String ekyc) {
        camManager.getPendingImages().remove(local);
        camManager.getPendingImages().remove(ekyc);
    }

    @Override
    public void onEsimChecked(boolean checked) {
        // Toggling eSIM clears any IMSI and SIM numbers already entered, because they belong to
        // the other SIM type.
        connectionTypeView.setImsiNumber("");
        connectionTypeView.setSimNumber("");
    }


    /**
     * Deletes the captured images for photo, POS declaration, visa front and back, all proof
     * views, connection type and PwD documents. The first exception ends the remaining deletions
     * without any report.
     */
    public void deleteFiles(String fromWhere) {
        try {
            Utils.logLongDebug("deleteFiles from " + fromWhere);
            new File(imageDirectory.getAbsolutePath()).delete();
            new File(imageDirectory, Utils.getViewResourceName(photoImageView) + ".jpg").delete();
            new File(imageDirectory, Utils.getViewResourceName(posDeclarationView.getPosImage())+ ".jpg").delete();
            new File(imageDirectory, "VISA_FRONT_IMAGE" + ".jpg").delete();
            new File(imageDirectory, "VISA_BACK_IMAGE" + ".jpg").delete();
            poiProofView.deleteImageFiles();
            poaProofView.deleteImageFiles();
            refereePoiView.deleteCapturedFiles();
            refereePoaView.deleteCapturedFiles();
            connectionTypeView.deleteUploadedImages();
            deletePwdImages();
        } catch (Exception e) {
        }
    }

    /**
     * Copies the referee address fields as raw, untrimmed text and marks the address type
     * "refree".
     */
    public AddressBeanList buildRefereeAddress() {
        AddressBeanList addressBeanList = new AddressBeanList();
        addressBeanList.setCityName(refereeCityLayout.getEditText().getText().toString());
        addressBeanList.setHouseNo(refereeHouseNoLayout.getEditText().getText().toString());
        addressBeanList.setLandmark(refereeLandmarkLayout.getEditText().getText().toString());
        addressBeanList.setLocality(refereeLocalityLayout.getEditText().getText().toString());
        addressBeanList.setPinCode(refereePinCodeLayout.getEditText().getText().toString());
        addressBeanList.setStateName(refereeStateLayout.getEditText().getText().toString());
        addressBeanList.setDistrict(refereeDistrictLayout.getEditText().getText().toString());
        addressBeanList.setStreetName(refereeStreetLayout.getEditText().getText().toString());

        Id id = new Id();
        id.setAddressType("refree");
        addressBeanList.setId(id);
        return addressBeanList;
    }
}
