package com.zalmevex.agilelabs.prepaid.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse;
import com.zalmevex.agilelabs.prepaid.model.ESimPrepaidRequest;
import com.zalmevex.agilelabs.prepaid.model.ESimPrepaidResponse;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.model.pincode.CityState;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.EmailOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.zalmevex.agilelabs.prepaid.widgets.RefereeOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.reciever.OtpReceiverManager;
import com.library.applicationcontroller.video.EyeDisabilityView;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CreateCAFFragment extends BaseFragment implements View.OnClickListener, ProofDocumentView.ProofDocListener, CustomerAddressView.CustomerAddressListener, ConnectionTypeView.ConnectionTypeListener, DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {

    public TextInputLayout addressLine1Layout;
    public ProofDocumentView poiProofView;
    public TextInputLayout cityLayout;
    public ProofDocumentView poaProofView;
    public EmailOtpView emailOtpView;
    public TextInputLayout addressLayout;
    public ProofDocumentViewReferee refereePoiView;
    public DeclarationOtpView customerDeclarationView;
    public TextInputLayout alternateMobileLayout2;
    public DeclarationOtpView posDeclarationView;
    public boolean isCameraEnabled;
    public ProofDocumentViewReferee refereePoaView;
    public Country selectedCountry;
    public CustomerAddressView addressView;
    private String countryCode;
    private View confirmView;
    public CustomerAddressView permanentAddressView;
    private ProgressImageView frontImageProgress;
    public TextInputLayout authMethodLayout;
    private ProgressImageView backImageProgress;
    private String cafNumber;
    private boolean isCameraOpen;
    public RefereeOtpView refereeOtpView;
    public boolean esimSupported;
    public ProgressImageView photoImageView;
    private OtpReceiverManager otpReceiverManager;
    private ProgressImageView selfieProgress;
    private ProgressImageView addressProofProgress;
    public CamManager camManager;
    public TextInputLayout customerNameLayout;
    private String pendingText;
    public TextInputLayout dobLayout;
    private String storedText;
    private Boolean storedFlag;
    private ArrayList familyMembers;
    public TextInputLayout fatherNameLayout2;
    private boolean isSelfieTaken;
    EyeDisabilityView eyeDisabilityView;
    public TextInputLayout alternateNumberLayout;
    public TextInputLayout addressLayout2;
    private String savedText;
    public TextInputLayout permanentHouseLayout;
    public File imageDirectory;
    public TextInputLayout genderLayout;
    public TextInputLayout cityLayout2;
    public ConnectionTypeView connectionTypeView;
    private ProgressImageView extraImageProgress;
    public FamilyDetailsWrapperView familyDetailsView;
    public TextInputLayout airtelCountLayout;
    public TextInputLayout cityLayout3;
    public TextInputLayout bsnlCountLayout;
    public ClickToSelectEditText countryEditText;
    public TextInputLayout childCountLayout;
    public TextInputLayout alternateMobileInputLayout;
    public Button submitButton;
    private final int cameraRequestCode;
    private final int cameraRequestCode2;
    private final View.OnClickListener clickListener;
    private final TextWatcher mobileWatcher;
    private final TextWatcher emailWatcher;
    private final TextWatcher aadhaarWatcher;
    public final TextWatcher pinCodeWatcher;
    private final RefereeOtpView.OtpListener refereeOtpListener;
    private final SimpleTextWatcher mobileWatcher2;
    private final SimpleTextWatcher familyNameWatcher;
    public final TextWatcher addressWatcher;
    private final DeclarationOtpView.OtpListener declarationOtpListener;
    private final EmailOtpView.OtpListener emailOtpListener;
    public String customerType;

    /**
     * Builds the transaction reference from the current location, network cell, declaration texts
     * and family income details.
     */
    public TransactionMasterRef createTransactionRef() {
        final Location location = getLocation();
        TransactionMasterRef ref = new TransactionMasterRef();
        ref.setLatitude(Utils.formatScore(location.getLatitude()));
        ref.setLongitude(Utils.formatScore(location.getLongitude()));
        ref.setLac(Utils.getLocationAreaCode());
        ref.setCellId(Utils.getCellId(getContext()));
        ref.setPosDeclaration(getDeclarationText());
        ref.setCustomerDeclaration(getTermsAndConditionsText());
        ref.setDeviceMsisdn(PrepaidModule.getInstance().getRecipientName());
        ref.setIndividualYIncome(familyDetailsView.getIndividualIncome());
        ref.setFamilyYIncome(familyDetailsView.getFamilyIncome());
        ref.setReasonForMultipleConnection(familyDetailsView.getMultipleConnectionReason());
        applyLeadDetails(ref);
        if (PrepaidModule.getInstance().isTermsAccepted()) {
            // Accuracy and the location result are set only when terms are accepted; otherwise
            // they stay unset.
            ref.setAccuracy(String.valueOf(location.getAccuracy()));
            // "1" means the check in onViewCreated found the location inside the service area, "0"
            // means it did not or it was never run.
            ref.setLocationResult(isSelfieTaken ? "1" : "0");
        }
        return ref;
    }

    @Override
    public ProofDocumentData getSavedProofDocumentData() {
        camManager.getPendingImages().remove("referee_POI_front_image".toLowerCase(Locale.ENGLISH));
        camManager.getPendingImages().remove("referee_POI_back_image".toLowerCase(Locale.ENGLISH));
        return refereePoaView.getProofDocumentData();
    }

    public void clearCurrentFocus() {
        View view = getActivity().getCurrentFocus();
        if (view != null) view.clearFocus();
    }

    /**
     * Only a "POA" type can copy the proof-of-address data into the referee proof-of-identity
     * view; any other type clears the referee view and turns copying off.
     */
    @Override
    public void onProofTypeSelected(boolean selected, String type) {
        if (type.equalsIgnoreCase("POA")) {
            // The POA-event flag stays set while the referee view is changed below and is cleared
            // at the end, so those changes happen inside the event.
            refereePoiView.setPoaEvent(true);
            boolean found = false;
            if (refereePoiView != null) {
                String imageNumber = refereePoiView.getProofImageNumber();
                String frontImageKey = refereePoiView.getFrontImageKey();
                String backImageKey = refereePoiView.getBackImageKey();
                // The referee view counts as filled once it has a proof number or a pending front
                // or back image; filled data is never overwritten by the "same as" copy.
                found = Utils.hasText(imageNumber) || camManager.getPendingImages().containsKey(frontImageKey) || camManager.getPendingImages().containsKey(backImageKey);
            }
            if (selected) {
                refereePoiView.showSame();
                // An empty referee view is reset, marked as same and then refilled from earlier
                // data; a filled one keeps its own data and is marked not same.
                if (found) refereePoiView.setSame(false);
                else {
                    refereePoiView.reset();
                    refereePoiView.setSame(true);
                    refereePoiView.resetToPreviousData();

                }
            } else {
                refereePoiView.hideSame();
                // On deselection the view is cleared only if it was holding copied data, so
                // anything the user entered stays.
                if (!found && refereePoiView.isSame()) {
                    refereePoiView.setSame(false);
                    refereePoiView.reset();
                }
            }
            refereePoiView.setPoaEvent(false);
        } else {
            refereePoiView.reset();
            refereePoiView.setSame(false);
            refereePoiView.refreshProofTypeText();
        }
    }

    @Override
    public void onMobileEntered(String mobileNumber) {
        fetchOperatorDetails(mobileNumber);
    }

    @Override
    public ArrayList getCircleList() {
        return familyMembers;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() == null) return;
        hideLoader();
        // Request code 1001 belongs to the eye-disability flow; its result goes only to that view
        // and handling stops here, even when the view is absent.
        if (requestCode == 1001) {
            if (eyeDisabilityView != null) eyeDisabilityView.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            camManager.showPreview(null);
        } else if (requestCode == 1002) {
            // QR results are read only on RESULT_OK; a cancelled scan leaves every form field as
            // it was.
            if (resultCode == Activity.RESULT_OK) {
                String qrData = data.getStringExtra("qrdata");
                // The second argument is true only when countryCode equals "POI", ignoring case;
                // the scanner fills name, father name, date of birth, gender, both proof views and
                // the address view from one QR payload.
                QROCRScanner.getInstance().populateFromQr(qrData, "POI".equalsIgnoreCase(countryCode), getInteractionId(), customerNameLayout, fatherNameLayout2, dobLayout,
                        genderLayout, poiProofView, poaProofView, addressView, new QROCRScanner.ScannerListener() {
                            @Override
                            public void hideProgress() {
                                hideLoader();
                            }

                            @Override
                            public void onSuccess(OcrQrDataDto ocrData) {
                                // This flag is set only after a QR scan succeeds, and
                                // createTransactionBean passes it on as the QR-scanned marker.
                                isCameraEnabled = true;
                                setScannedQrData(CreateCAFFragment.this, ocrData);
                            }

                            @Override
                            public void showError(String msg, DialogInterface.OnClickListener retryListener) {
                                showErrorDialog(msg, retryListener);
                            }

                            @Override
                            public void showProgress(String msg) {
                                showLoaderWithMessage(msg);
                            }
                        });
            }
        } else if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            connectionTypeView.setPlan(data.getStringExtra("price"));
        } else
            onScanResult(resultCode, requestCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Face capture runs only when proof is required; with the eye-disability view present, its
        // validation must pass first, and its video flag is passed on.
        if (id == R.id.v0) {
            if (isProofRequired()) {
                if (eyeDisabilityView != null) {
                    kotlin.Pair<Boolean, String> isInvalid = eyeDisabilityView.validateWithReason();
                    // The first value of the pair is true when validation passes; otherwise the
                    // second value holds the message shown to the user.
                    if (isInvalid.getFirst())
                        camManager.scanFace(view, eyeDisabilityView.isVideoRequired());
                    else {
                        showMessageDialog(isInvalid.getSecond());
                    }
                } else
                    camManager.scanFace(view, false);
            }
        } else if (id == R.id.p6)
            camManager.startCapture(selfieProgress, "VISA_FRONT_IMAGE.jpg", "VISA_FRONT_IMAGE", "VISA_FRONT_IMAGE", TypeCard.OTHER);
        else if (id == R.id.j3)
            camManager.scanPosImage(view);
        else if (id == R.id.o6)
            camManager.startCapture(addressProofProgress, "VISA_BACK_IMAGE.jpg", "VISA_BACK_IMAGE", "VISA_BACK_IMAGE", TypeCard.OTHER);
        else if (id == R.id.D3) {
            // PWD front and back images are captured only after the PWD document passes
            // validation.
            if (validatePwdDocument())
                camManager.startCapture(frontImageProgress, "pwd_front_image.jpg", "pwd_front_image", "pwd_front_image", TypeCard.OTHER);
        } else if (id == R.id.F3) {
            if (validatePwdDocument())
                camManager.startCapture(backImageProgress, "pwd_back_image.jpg", "pwd_back_image", "pwd_back_image", TypeCard.OTHER);
        } else if (id == R.id.Z4)
            submitCafDetails();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.o, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (otpReceiverManager != null)
            otpReceiverManager.unregister();
    }

    /**
     * The OTP receiver is built once and then registered again on every resume, matching the
     * unregister in onPause, so OTPs are read only while the fragment is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (otpReceiverManager == null) {
            // The lambdas call back through this reference to fill the declaration OTP and to
            // supply the connection mobile and parent session key when asked.
            final CreateCAFFragment me = this;
            otpReceiverManager = OtpReceiverManager.createSimple(this,
                    otp -> me.setDeclarationOtp(otp),
                    () -> me.getConnectionMobile(),
                    () -> me.getParentSessionKey());
        }
        otpReceiverManager.register();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.logLongDebug("onViewCreated");
        initView(view);

        // The camera manager must exist before the proof views get their listeners, because later
        // callbacks read its pending images.
        camManager = new CamManager(this, this);
        poiProofView.setType("POI");
        poiProofView.setListener(this);
        poiProofView.setItems(getCircleItems());
        poiProofView.issuedLocationLayout.setEnabled(true);
        poaProofView.setType("POA");
        poaProofView.setListener(this);
        poaProofView.setItems(getOperatorItems());
        refereePoiView.setType("POI");
        refereePoiView.setListener(this);
        refereePoiView.setItems(getCircleItems());
        refereePoaView.setType("POA");
        refereePoaView.setListener(this);
        refereePoaView.setItems(getOperatorItems());
        poaProofView.issuedLocationLayout.setEnabled(true);
        addressView.setAddressType(CustomerAddressView.permanentAddressType);
        addressView.setListener(this);
        addressView.setCareOfs(getParentRequestList());
        permanentAddressView.setAddressType(CustomerAddressView.localAddressType);
        permanentAddressView.setListener(this);
        permanentAddressView.hideAddressFields();
        permanentAddressView.setCareOfs(getParentRequestList());
        photoImageView.setOnClickListener(this);
        selfieProgress.setOnClickListener(this);
        addressProofProgress.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        frontImageProgress.setOnClickListener(this);
        backImageProgress.setOnClickListener(this);
        // Captured images go to the app's private files directory.
        imageDirectory = view.getContext().getFilesDir();
        countryEditText.setItems(getContainerList());
        countryEditText.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<Country>() {

            @Override
            public void onItemSelected(Country country, int i, boolean changed) {
                // A changed selection applies the country at once; otherwise the user confirms
                // first, and Cancel puts the text back to the country already selected.
                if (changed)
                    forwardApplyCountry(CreateCAFFragment.this, (country));
                else
                    showConfirmDialog(null, "You have selected country as " + country.getCountryName() + ". Please confirm your selection.", "Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            forwardApplyCountry(CreateCAFFragment.this, (country));
                        }
                    }, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            countryEditText.setText(selectedCountry.getCountryName());
                        }
                    });
            }
        });
        // India is selected by default when the view is created.
        selectCountryByName("India");
        setupRelationPicker();
        setupPwdDocSpinner();
        refreshCounts();
        emailOtpView.setCafNumber(cafNumber);
        ((ClickToSelectEditText) genderLayout.getEditText()).setItems(new ArrayList<>(buildGenderItems().values()));
        ((ClickToSelectEditText) authMethodLayout.getEditText()).setItems(new ArrayList<>(buildAuthMethodMap().values()));
        // Any exception thrown while reading the arguments is swallowed, so the rest of the setup
        // still runs.
        try {
            fetchArguments();
        } catch (Exception e) {
        }
        posDeclarationView.setType("DECLARATION_POS");
        posDeclarationView.setTitle("Declaration by POS");
        // Both declaration views start with their controls disabled; the POS one is enabled
        // further down only when finance approval is set.
        posDeclarationView.disableControls();
        posDeclarationView.setOnCheckedChangeListener(this);
        posDeclarationView.setListener(declarationOtpListener);
        posDeclarationView.setSimSwap(false);
        customerDeclarationView.setType("DECLARATION_CUSTOMER");
        customerDeclarationView.setTitle("Declaration by Customer");
        customerDeclarationView.disableControls();
        customerDeclarationView.setOnCheckedChangeListener(this);
        customerDeclarationView.setListener(declarationOtpListener);
        customerDeclarationView.setSimSwap(false);
        refereeOtpView.setTitle("Enter Referee number *");
        refereeOtpView.setType(refereeOtpView.getId());
        refereeOtpView.setListener(refereeOtpListener);
        emailOtpView.init(emailOtpListener, cafNumber);
        setupConnectionTypeView();
        // The latest allowed date of birth is today minus 16 years, so a customer born on 1 June
        // must be 16 by 1 June of the current year.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -16);
        ((DatePickerEditText) dobLayout.getEditText()).setMax(calendar.getTimeInMillis());

        posDeclarationView.setMobileNumber(PrepaidModule.getInstance().getCustomerType());
        alternateNumberLayout.getEditText().addTextChangedListener(mobileWatcher);
        emailOtpView.getEmailEditText().addTextChangedListener(emailWatcher);
        addressLayout2.getEditText().addTextChangedListener(addressWatcher);
        alternateMobileLayout2.getEditText().addTextChangedListener(aadhaarWatcher);
        ((ClickToSelectEditText) permanentHouseLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener() {

            @Override
            public void onItemSelected(Object o, int i, boolean b) {
                // A pin code pick may be a CityState or a pin code lookup result; both fill
                // district and state, and any other type leaves the fields untouched.
                if (o instanceof CityState) {
                    cityLayout2.getEditText().setText(((CityState) o).getDistrict());
                    cityLayout3.getEditText().setText(((CityState) o).getState());
                } else if (o instanceof AadharGetPinCodeResponse.Result) {
                    cityLayout2.getEditText().setText(((AadharGetPinCodeResponse.Result) o).getDistrictName());
                    cityLayout3.getEditText().setText(((AadharGetPinCodeResponse.Result) o).getStateName());
                }
            }
        });
        permanentAddressView.getPinCodeView().getEditText().addTextChangedListener(pinCodeWatcher);
        ((ClickToSelectEditText) genderLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<GenderItem>() {

            @Override
            public void onItemSelected(GenderItem o, int i, boolean b) {
                setSelectedGender(CreateCAFFragment.this, o);
                Utils.logLongDebug(getSelectedGender(CreateCAFFragment.this).toString());
            }
        });

        ((ClickToSelectEditText) addressLayout.getEditText()).setItems(getSelectedSimList());
        // Counts are refreshed again here, after the watchers and item lists are set up.
        refreshCounts();
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                forwardEditPrompt(CreateCAFFragment.this);
            }
        });
        confirmView.setVisibility(View.GONE);
        // Leftover image files are deleted when the view is created, so no earlier capture is
        // submitted with this form.
        deleteFiles("onViewCreated");
        setDeclarationText();
        updateDeclaration();
        applyDeclarationToFamilyView();
        customerNameLayout.getEditText().addTextChangedListener(mobileWatcher2);
        fatherNameLayout2.getEditText().addTextChangedListener(familyNameWatcher);
        if (PrepaidModule.getInstance().isFinanceApproved()) {
            posDeclarationView.enableControls();
        }
        hideOcrOptionsIfDisabled();

        setupRadioListeners();

        familyDetailsView.setViewCommunicator(new FamilyDetailsWrapperView.ViewCommunicator() {

            @Override
            public BaseFragment getFragment() {
                return CreateCAFFragment.this;
            }

            @Override
            public String getCustomerName() {
                return customerNameLayout.getEditText().getText().toString();
            }

            // Keys are lowercase operator names and values are the counts parsed from the matching
            // input layouts.
            @Override
            public HashMap getOperatorConnectionCounts() {
                HashMap<String, Integer> connections = new HashMap<>();
                connections.put("Airtel".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(airtelCountLayout));
                connections.put("Vodafone".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(addressLine1Layout));
                connections.put("BSNL".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(bsnlCountLayout));
                connections.put("Jio".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(alternateMobileInputLayout));
                connections.put("MTNL".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(cityLayout));
                connections.put("Idea".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(childCountLayout));
                return connections;
            }

            @Override
            public String getFatherName() {
                return CreateCAFFragment.this.fatherNameLayout2.getEditText().getText().toString();
            }

            @Override
            public List getIdProofs() {
                return CreateCAFFragment.getIdProofList(CreateCAFFragment.this);
            }

            @Override
            public List getAddressProofs() {
                return CreateCAFFragment.getAddressProofList(CreateCAFFragment.this);
            }

            @Override
            public List getPoaProofs() {
                return CreateCAFFragment.getPoaList(CreateCAFFragment.this);
            }
        });
        // Family details are shown only in multi-SIM mode.
        if (PrepaidModule.getInstance().isMultiSim()) {
            familyDetailsView.setVisibility(View.VISIBLE);
        } else {
            familyDetailsView.setVisibility(View.GONE);
        }
        if (PrepaidModule.getInstance().isTermsAccepted()) {
            // The service-area check runs only when terms are accepted; otherwise isSelfieTaken
            // keeps its previous value.
            isSelfieTaken = PrepaidModule.getInstance().isWithinServiceArea(getLocation());
        }
        // Both flags are set only when metadata exists and allows the feature; they are never
        // cleared here.
        if (getParentMetaData() != null && getParentMetaData().isLocalDocAllowed()) {
            isCameraOpen = true;
        }
        if (getParentMetaData() != null && getParentMetaData().isOtpByPassEnabled()) {
            esimSupported = true;
        }

    }

    /**
     * The eSIM number is cleared before the request and cleared again on failure, so a failed
     * lookup never leaves an old number in place.
     */
    public void submitESimRequest(String imeiNumber) {
        connectionTypeView.clearEsimNumber();
        showLoader2();
        final ESimPrepaidRequest request = buildESimRequest(imeiNumber);
        PrepaidNetworkController.createInstance().fetchEsimPrepaidDetails(request, new OnwebServiceListener<ESimPrepaidResponse>() {

            @Override
            public void onFailure(String errMsg) {
                hideLoader();
                showMessageDialog(errMsg);
                connectionTypeView.clearEsimNumber();
            }

            @Override
            public void onSuccess(ESimPrepaidResponse result) {
                hideLoader();
                handleESimResponse(result);
            }
        });
    }

    public TransactionBean createTransactionBean() {
        TransactionBean transactionBean = new TransactionBean();
        // "mnp" maps to retail_mnp, "CYN" to retail_cyn, ignoring case; every other type, null
        // included, becomes retail_new.
        if ("mnp".equalsIgnoreCase(connectionTypeView.getSelectedConnectionType())) {
            transactionBean.setConnectionType("retail_mnp");
        } else if ("CYN".equalsIgnoreCase(connectionTypeView.getSelectedConnectionType())) {
            transactionBean.setConnectionType("retail_cyn");
        } else {
            transactionBean.setConnectionType("retail_new");
        }
        transactionBean.setCafNum(cafNumber);
        transactionBean.isQRcodeScanned(isCameraEnabled);
        transactionBean.setMyPlanId(connectionTypeView.getPlan());
        // The selected mobile number is trimmed, so it must not be null at this point.
        transactionBean.setSelectedMSISDN(connectionTypeView.getMobileNumber().trim());
        transactionBean.setSimNumber(connectionTypeView.getSimNumber());
        transactionBean.setProductType("Prepaid");
        transactionBean.setImsiNumber(connectionTypeView.getImsiNumber());
        transactionBean.setRequestor(PrepaidModule.getInstance().getCustomerType());
        transactionBean.setPlanType("conventional");
        transactionBean.setCustomerType(customerType);
        transactionBean.setMyPlanSelectionDate(Utils.getCurrentDate());
        transactionBean.setNumberSelectionDate(Utils.getCurrentDate());
        transactionBean.setFieldAgent(PrepaidModule.getInstance().getBrandName());
        transactionBean.setInteractionId(getInteractionId());

        // When eSIM is checked, the eSIM number replaces the physical SIM number set above and the
        // EID is added.
        if (connectionTypeView.getCheckBoxeSIM().isChecked()) {
            transactionBean.setSimCategory("eSIM");
            transactionBean.setSimNumber(connectionTypeView.getESimNumber());
            transactionBean.setEid(connectionTypeView.getEidNumber());
        }
        transactionBean.setPosAgentName(PrepaidModule.getInstance().getSubscriberName());
        transactionBean.setApkVersion(Utils.getVersionName());
        transactionBean.setHasMultipleConnection(familyDetailsView.hasMultipleConnection());

        transactionBean.setPwd(isPwdRequired());
        transactionBean.setAcquisitionSource(PrepaidModule.getInstance().isNewCustomer());
        transactionBean.setUniquePosCode(PrepaidModule.getInstance().getPincode());
        applyCusdAcqDetails(transactionBean);
        applyAgentSource(transactionBean);
        return transactionBean;
    }

    /**
     * Clearing both declaration checkboxes also disables submit, so the form must be declared
     * again before it can be sent.
     */
    public void resetDeclarations() {

        customerDeclarationView.getCheckBox().setChecked(false);
        submitButton.setEnabled(false);
        posDeclarationView.getCheckBox().setChecked(false);
        clearCurrentFocus();
    }

}
