/*
 * Runs the SIM swap form for an existing customer. The retailer picks lost or damaged and enters
 * the customer number, which is looked up to get a CAF number, circle and eSIM status; then the
 * identity, proof, photo and lost/damaged fields are filled in. Create CAF validates the form and
 * parks a profile request, which resetCapture sends once face validation reports no mismatched
 * image. The profile response decides whether the customer and POS declarations open; they are OTP
 * verified in that order, and with monetization on an MPIN-driven SIM block comes before submit.
 * Submit assembles the CAF request from the form and the shared state (cafNumber, customerDetails,
 * simSwapBean, ocrQrData, blockResponse), and on success starts the module's submission flow.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingResponse;
import com.zalmevex.agilelabs.basedata.qrscanner.BarCodeScannerActivity;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.prepaid.model.SimSwapNumberResponseBean;
import com.zalmevex.agilelabs.prepaid.model.SimSwapSmsTemplateRequest;
import com.zalmevex.agilelabs.prepaid.model.SimSwapSmsTemplateResponseBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.Result;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.ESimSimswapRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.ESimSimswapResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.MonetizationBean;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBean;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockDataPrepaidFlowListener;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapGetCityResponseBean;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PwdDocListItem;
import com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason;
import com.zalmevex.agilelabs.prepaid.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.ConnectionValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Spanny;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler;
import com.zalmevex.agilelabs.prepaid.utils.YOBUtils;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditTextEKYC;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.MPinView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.reciever.OtpReceiverManager;
import com.library.applicationcontroller.validateUtils.CommonUtilities;
import com.library.applicationcontroller.validateUtils.CoreDialogUtils;
import com.library.applicationcontroller.video.EyeDisabilityView;
import com.library.applicationcontroller.video.VideoUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Listens to its own proof, address, connection-type, declaration, camera and MPIN widgets, so
 * most steps of the flow arrive here as callbacks. Many getters cast getParentFragment() to
 * PrepaidContainerFragment, so the fragment must be hosted by one.
 */
public class SimSwapCAFFragment extends BaseFragment implements View.OnClickListener,
        ProofDocumentView.ProofDocListener, CustomerAddressView.CustomerAddressListener,
        ConnectionTypeView.ConnectionTypeListener, DeclarationOtpView.DeclarationOtpListener,
        CamManager.CamListener, MPinView.MpinListener {

    /**
     * Scan type codes, also used as startActivityForResult request codes. handleScanResult maps 1
     * to the SIM serial, 0 to the mobile number, 2 to the IMSI and 101 to the EID field.
     */
    public static final int QRCODE_TYPE = 1;
    public static final int SKU_TYPE = 0;
    private static final int IMEI_TYPE = 2;
    public static final int EID_TYPE = 101;
    /**
     * Request code for the proof-document QR scan. onActivityResult tests it before falling back
     * to handleScanResult, so it must differ from the scan type codes; cameraRequestCode below
     * holds the same value.
     */
    private static final int SCAN_REQUEST_CODE_POS = 1002;
    /** Key of the success screen's header text in the bundle handed to the host after a submit. */
    static final String SUCCESS_HEADER = "SUCCESS_HEADER";

    /**
     * Customer live photo. Its file in filesDir is the view's resource name plus ".jpg";
     * validateCustomerForm checks that file, and deleteCapturedFiles and resetCustomerImageView
     * remove it.
     */
    ProgressImageView customerImageView;
    private ProgressImageView damageSimImageView;
    public TextInputLayout alternateNumberLayout;
    TextInputLayout customerNameLayout, emailLayout, damagedSimLayout, reasonLayout;
    ClickToSelectEditText reasonEditText;
    View dobPickerTrigger;
    public ProofDocumentView proofDocumentView;
    RelativeLayout declarationContainer;
    Button createCafButton, acceptButton, rejectButton;
    public ConnectionTypeView connectionTypeView;
    public DeclarationOtpView customerDeclarationView, posDeclarationView;
    Button submitButton;
    private RadioGroup simTypeGroup;
    /**
     * Built in the OTP listener's setDeclarationType when an OTP is requested, and unregistered in
     * onPause; null before the first declaration.
     */
    private OtpReceiverManager otpReceiverManager;

    /**
     * App files directory, set in onViewCreated. Every captured image path in this class is
     * resolved against it, so it must be set before any capture or validation.
     */
    File filesDir;
    public CamManager camManager;
    /**
     * Set from a successful MSISDN lookup. The photo tap, the proof widget's session id, the
     * profile check, the block request and the transaction bean all read it; while it is blank,
     * the customer photo cannot be taken.
     */
    String cafNumber;
    /**
     * Comes from the profile response. buildCustomerDetails writes the form values into this same
     * object, so submit needs a successful profile response first.
     */
    CustomerDetailsBean customerDetails;
    String customerProductType;
    /**
     * Rebuilt by buildSimSwapBean each time Create CAF is tapped. The same object is sent with the
     * profile request and later in the CAF request.
     */
    SimSwapBean simSwapBean;
    /**
     * Damage sub-reason chosen in reasonEditText; null until a choice is made. showReasonSelector
     * clears only the text, so this field keeps its last value.
     */
    SimSwapReason selectedReason;
    private RelativeLayout esimContainer;
    private RelativeLayout eyeDisabilityContainer;
    private TextView pwdLabelText;
    private TextInputLayout hintLayout;
    private TextInputLayout imsiLayout;

    private MPinView mpinView;
    private RelativeLayout mpinContainer;
    private Button mpinButton;
    /**
     * True only after a successful SIM block. While true, the overlay refuses edits; a block error
     * sets it back to false.
     */
    private boolean mpinVerified;

    private ProgressImageView pwdFrontImageView, pwdBackImageView;
    public TextInputLayout nameLayout, dobLayout, fatherNameLayout, genderLayout, mobileLayout;
    public TextView customerNameView;
    public LinearLayout customerNameContainer;

    EyeDisabilityView eyeDisabilityView;
    public ClickToSelectEditText pwdDocTypeEditText;
    public PwdDocListItem selectedPwdDoc;
    /**
     * When true, a SIM serial from QR data is kept as scanned, letters included. Otherwise every
     * character except digits and dots is stripped.
     */
    private boolean scanFlag;
    private boolean simSerialScanEnabled;
    /**
     * Profile request held between Create CAF and the face-validation result. resetCapture sends
     * it only when no image comes back with status "2".
     */
    CustomerProfileNonAadhaarRequest pendingProfileRequest;
    public LinearLayout declarationCustomerContainer, declarationPosContainer;
    private View overlayView;

    /**
     * eSIM flag from the MSISDN lookup. "enabled", in any case, makes
     * isLostDamagedDetailsAvailable false and lifts the damaged-SIM image and serial checks.
     */
    public String esimStatus;
    /**
     * Customer circle from the lookup. It is copied into the profile request, the eSIM request and
     * the CAF request.
     */
    public String custCircleName;
    /**
     * jk10Flag and productType are kept from the lookup so onEsimChecked can request the SMS
     * template again when the SIM type changes.
     */
    private boolean jk10Flag;
    private String productType;
    RadioGroup simSwapReasonGroup;
    private RadioGroup lostInIndiaGroup;
    View lostPanel, damagedPanel;
    private AutoCompleteTextView cityAutoComplete;
    private TextInputLayout stateLayout, cityLayout, lastHandsetLayout, handsetModelLayout, lastRechargeLayout;
    /**
     * Built from the cities returned for the chosen state. The lost-in-India listener reattaches
     * it on Yes and detaches it on No.
     */
    private ArrayAdapter cityAdapter;
    private final int cameraRequestCode = 1002;
    protected Boolean alternateNumberFlag = Boolean.FALSE;
    /**
     * Set when a proof QR scan succeeds. It is sent in the transaction bean and passed to the OCR
     * fetch in notifyImageUploaded.
     */
    private boolean qrCodeScanned;
    /**
     * OTP SMS templates for plain SIM and eSIM, filled by fetchSmsTemplate. The OTP receiver reads
     * them, and onEsimChecked asks again only while the matching one is still null.
     */
    private String simSmsMessage;
    private String esimSmsMessage;
    /**
     * Identity and address fields read by a proof QR scan or OCR. updateOcrQrEditedFlags marks
     * which ones the user changed before the CAF request goes out; onProofTypeChanged can clear
     * it.
     */
    private OcrQrDataDto ocrQrData;

    /**
     * Starts empty and is filled from the fragment arguments. It is passed to the connection
     * widget and to the POS image validation.
     */
    private String posOnboardingInteractionId = "";
    private int pendingRequestCode;

    /**
     * Serial as placed in the field by the last SIM scan. Each new scan clears it first;
     * getScannedSimNumber returns it for SIM tracking.
     */
    private String scannedSimNumber = "";

    private MaterialStyledDialog.Builder dialogBuilder;

    /** The mismatch dialog last built, shown again when the recreation request fails. */
    static MaterialStyledDialog.Builder getDialogBuilder(SimSwapCAFFragment fragment) {
        return fragment.dialogBuilder;
    }
    /**
     * Not changed in this class. submitCaf and buildPersonalBean combine it with isPosMode(),
     * which returns false here.
     */
    protected boolean ekycCompleted = false;
    protected String pendingKey = "";
    private GenderItem selectedGender;
    protected DatePickerEditTextEKYC dobPicker;
    protected TextInputLayout ageLayout;
    /**
     * Starts with alternateNumberFlag, which is false. Only buildPersonalBean reads it, and only
     * when in POS mode.
     */
    public Boolean useStoredAlternate = alternateNumberFlag;

    /**
     * journeyId and ocrInteractionId are set through setCustomerUidToken and setPosUidToken. The
     * OTP listener returns them to the declarations as the customer and POS UID tokens.
     */
    private String journeyId;
    private String ocrInteractionId;

    /**
     * Stored by a successful SIM block. buildMonetizationBean returns null while it is still null.
     */
    private SimSwapBlockResponse blockResponse;

    /**
     * The amount texts show what showMonetizationCharges computed. On a successful submit their
     * trimmed text goes into the result bundle, together with a non-blank LAPU transaction id.
     */
    private TextView retailerAmountText;
    private TextView customerAmountText;
    private TextView retailerChargesText;
    private TextView customerChargesText;

    public SimSwapCAFFragment() {

    }

    /**
     * Removes the customer photo file and asks the proof, connection and pwd parts to drop their
     * images. Any exception is swallowed, so cleanup never stops the caller; the reason only
     * reaches the debug log. It runs when the view is created and after a successful submit.
     */
    private void deleteCapturedFiles(String reason) {
        try {
            Utils.logLongDebug("deleteFiles from " + reason);

            new File(filesDir, Utils.getViewResourceName(customerImageView) + ".jpg").delete();
            proofDocumentView.clearImages();
            connectionTypeView.deleteCapturedImages();
            deletePwdImages();
        } catch (Exception ex) {

        }
    }

    /**
     * Stores the interaction id under the same argument key that fetchArguments and initData read
     * back.
     */
    public static BaseFragment newInstance(String interaction) {
        SimSwapCAFFragment fragment = new SimSwapCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posOnboardingInteractionId", interaction);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Reads two module flags and the interaction id. getArguments() is not null-checked here, so
     * the fragment has to be created through newInstance.
     */
    void fetchArguments() {
        scanFlag = PrepaidModule.getInstance().isAlphanumericSimAllowed();
        simSerialScanEnabled = PrepaidModule.getInstance().isSessionActive();
        posOnboardingInteractionId = getArguments().getString("posOnboardingInteractionId");
    }

    /**
     * Reads the interaction id again, this time only when arguments are present.
     */
    @Override
    public void initData() {
        super.initData();
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            posOnboardingInteractionId = arguments.getString("posOnboardingInteractionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sim_swap_caf, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds every view by id, then lays out the submit area. With monetization on, the MPIN button
     * stands in for submit; otherwise submit is shown but disabled. onViewCreated calls this
     * before attaching any listener, because the listeners use these fields.
     */
    public void initView(View view) {
        nameLayout = (TextInputLayout) view.findViewById(R.id.et_customer_name);
        dobLayout = (TextInputLayout) view.findViewById(R.id.et_dob);
        ageLayout = (TextInputLayout) view.findViewById(R.id.ti_age);
        dobPicker = (DatePickerEditTextEKYC) view.findViewById(R.id.et_dob_ekyc);
        fatherNameLayout = (TextInputLayout) view.findViewById(R.id.et_father_name);
        mobileLayout = (TextInputLayout) view.findViewById(R.id.et_mobile_number);
        customerNameView = (TextView) view.findViewById(R.id.tv_customer_name);
        customerNameContainer = (LinearLayout) view.findViewById(R.id.ll_customer_name);
        alternateNumberLayout = (TextInputLayout) view.findViewById(R.id.et_alternate_number);
        customerNameLayout = (TextInputLayout) view.findViewById(R.id.et_existing_customer_name);
        emailLayout = (TextInputLayout) view.findViewById(R.id.et_email);
        dobPickerTrigger = view.findViewById(R.id.view_dob_trigger);
        createCafButton = (Button) view.findViewById(R.id.btn_create_caf);
        customerImageView = (ProgressImageView) view.findViewById(R.id.iv_customer_image);
        proofDocumentView = (ProofDocumentView) view.findViewById(R.id.proof_document_view);
        connectionTypeView = (ConnectionTypeView) view.findViewById(R.id.connection_type_view);
        posDeclarationView = (DeclarationOtpView) view.findViewById(R.id.declaration_pos);
        customerDeclarationView = (DeclarationOtpView) view.findViewById(R.id.declaration_customer);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        mpinButton = (Button) view.findViewById(R.id.btn_mpin);
        acceptButton = (Button) view.findViewById(R.id.btn_accept);
        rejectButton = (Button) view.findViewById(R.id.btn_reject);
        declarationContainer = (RelativeLayout) view.findViewById(R.id.rl_name_mismatch);
        genderLayout = (TextInputLayout) view.findViewById(R.id.et_gender);
        declarationCustomerContainer = (LinearLayout) view.findViewById(R.id.ll_customer_form);
        declarationPosContainer = (LinearLayout) view.findViewById(R.id.ll_pos_form);
        overlayView = view.findViewById(R.id.view_overlay);
        simSwapReasonGroup = (RadioGroup) view.findViewById(R.id.rg_sim_swap_reason);
        lastRechargeLayout = (TextInputLayout) view.findViewById(R.id.et_last_recharge);
        lastHandsetLayout = (TextInputLayout) view.findViewById(R.id.et_last_handset);
        handsetModelLayout = (TextInputLayout) view.findViewById(R.id.et_handset_model);
        lostInIndiaGroup = (RadioGroup) view.findViewById(R.id.rg_lost_in_india);
        stateLayout = (TextInputLayout) view.findViewById(R.id.et_state);
        cityLayout = (TextInputLayout) view.findViewById(R.id.et_city);
        lostPanel = view.findViewById(R.id.ll_lost_details);
        damagedPanel = view.findViewById(R.id.ll_damaged_details);
        damageSimImageView = (ProgressImageView) view.findViewById(R.id.iv_damage_sim_image);
        damagedSimLayout = (TextInputLayout) view.findViewById(R.id.et_damaged_sim_number);
        reasonLayout = (TextInputLayout) view.findViewById(R.id.ti_sim_swap_reason);
        reasonEditText = (ClickToSelectEditText) view.findViewById(R.id.et_sim_swap_reason);
        mpinContainer = (RelativeLayout) view.findViewById(R.id.rl_mpin);
        mpinView = (MPinView) view.findViewById(R.id.mpin_view);
        retailerChargesText = (TextView) view.findViewById(R.id.tv_retailer_charges);
        customerChargesText = (TextView) view.findViewById(R.id.tv_customer_charges);
        retailerAmountText = (TextView) view.findViewById(R.id.tv_retailer_amount);
        customerAmountText = (TextView) view.findViewById(R.id.tv_customer_amount);
        simTypeGroup = (RadioGroup) view.findViewById(R.id.rg_pwd);
        // Both fields below are bound to the same container id, so showing or hiding either one
        // affects one shared panel.
        int containerId = R.id.rl_pwd_container;
        esimContainer = (RelativeLayout) view.findViewById(containerId);
        eyeDisabilityContainer = (RelativeLayout) view.findViewById(containerId);
        pwdLabelText = (TextView) view.findViewById(R.id.tv_pwd_label);
        imsiLayout = (TextInputLayout) view.findViewById(R.id.ti_imsi_number);
        pwdDocTypeEditText = (ClickToSelectEditText) view.findViewById(R.id.et_pwd_doc_type);
        pwdFrontImageView = (ProgressImageView) view.findViewById(R.id.iv_pwd_front_image);
        pwdBackImageView = (ProgressImageView) view.findViewById(R.id.iv_pwd_back_image);
        if (isMonetizationEnabled()) {
            setupMpinMode();
        } else {
            setupNonMpinMode();
        }
    }

    /**
     * Both buttons start disabled. Only the MPIN button is visible; tapping it shows the MPIN view
     * and a disabled submit, and lockSimSwapInputs enables submit after a successful block.
     */
    private void setupMpinMode() {
        mpinView.setMpinListener(this);
        mpinContainer.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        mpinButton.setEnabled(false);
        submitButton.setEnabled(false);
        mpinButton.setVisibility(View.VISIBLE);
    }

    /**
     * Submit is visible but disabled. enableSubmitAfterDeclaration enables it once the POS OTP is
     * verified.
     */
    private void setupNonMpinMode() {
        mpinContainer.setVisibility(View.GONE);
        submitButton.setEnabled(false);
        submitButton.setVisibility(View.VISIBLE);
        mpinButton.setVisibility(View.GONE);
        mpinView.setVisibility(View.GONE);
    }

    /**
     * Sets things up in order: arguments, views, the camera manager (which takes this fragment as
     * its listener), then declarations, pickers and scanners. mpinVerified is reset so a recreated
     * view starts unverified, and images left in filesDir are deleted.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mpinVerified = false;
        fetchArguments();
        initView(view);
        camManager = new CamManager(this, this);

        proofDocumentView.setType("POI");
        proofDocumentView.setListener(this);
        proofDocumentView.hideSameCheckBox();
        proofDocumentView.enableForEntry();
        customerImageView.setOnClickListener(this);
        filesDir = view.getContext().getFilesDir();

        // The proof list, like the other pick lists and the declaration texts, comes from the
        // parent container fragment.
        proofDocumentView.setItems(getPoiDocuments());
        proofDocumentView.refreshSelected();
        posDeclarationView.setSimSwap(true);
        posDeclarationView.setType("DECLARATION_POS");
        posDeclarationView.setTitle("Declaration by POS");
        posDeclarationView.setDeclaration(getPosDeclaration());
        posDeclarationView.resetSendState();
        posDeclarationView.setOnCheckedChangeListener(this);

        // Both declarations share otpListener; onOtpVerified tells them apart by their type
        // string.
        posDeclarationView.setListener(otpListener);


        pwdFrontImageView.setOnClickListener(this);
        pwdBackImageView.setOnClickListener(this);

        // When the image view reports a click, the fragment's own click handler is attached again
        // so a fresh capture can start.
        customerImageView.setListener(new ProgressImageView.ProgressImageViewListener() {
            @Override
            public void onClick() {
                customerImageView.setOnClickListener(SimSwapCAFFragment.this);
            }
        });
        customerDeclarationView.setType("DECLARATION_CUSTOMER");
        customerDeclarationView.setTitle("Declaration by Customer");
        customerDeclarationView.setDeclaration(getCustomerDeclaration());
        customerDeclarationView.resetSendState();
        customerDeclarationView.setOnCheckedChangeListener(this);
        customerDeclarationView.setListener(otpListener);
        customerDeclarationView.setSimSwap(true);
        setupConnectionTypeView();

        // Deletes images left from an earlier session, so validateCustomerForm cannot accept an
        // old customer photo file.
        deleteCapturedFiles("onViewCreated");

        // The DOB picker's maximum is today minus 16 years, so a customer younger than 16 cannot
        // be picked.
        final Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -16);

        ((DatePickerEditText) dobLayout.getEditText()).setMax(c.getTimeInMillis());

        // Each edit of the alternate number is copied into the customer declaration's mobile
        // number.
        alternateNumberLayout.getEditText().addTextChangedListener(createMobileWatcher());
        // The POS declaration uses the logged-in user's number.
        posDeclarationView.setMobileNumber(PrepaidModule.getInstance().getUser());
        createCafButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        mpinButton.setOnClickListener(this);

        hintLayout = (TextInputLayout) view.findViewById(R.id.ti_eye_disability_hint);
        imsiLayout = (TextInputLayout) view.findViewById(R.id.ti_imsi_number);

        setupEyeDisabilityView(view);

        // The overlay covers the customer section once its declaration is checked. A tap then
        // refuses edits after MPIN verification, or offers to reset the declarations.
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMonetizationEnabled() && mpinVerified) {
                    showMpinCompletedMessage();
                } else {
                    showEditFormDialog();
                }
            }
        });

        overlayView.setVisibility(View.GONE);

        ((ClickToSelectEditText) genderLayout.getEditText()).setItems(new ArrayList<>(CreateCAFFragment.buildGenderItems().values()));
        ((ClickToSelectEditText) genderLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<GenderItem>() {
            @Override
            public void onItemSelected(GenderItem item, int index, boolean selected) {
                selectedGender = item;
                Utils.logLongDebug(selectedGender.toString());
            }
        });

        // Starts the MSISDN lookup as soon as the field holds exactly 10 characters.
        // checkMobileNumber repeats the length check.
        mobileLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {
                    checkMobileNumber(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With isSimActive set, the POS declaration counts as validated in advance, and
        // onConsentChanged then skips the POS image requirement.
        if (PrepaidModule.getInstance().isSimActive()) {
            posDeclarationView.setIsValidationCompleted(true);
        }
        damageSimImageView.setOnClickListener(this);

        cityAutoComplete = (AutoCompleteTextView) cityLayout.getEditText();
        // City suggestions start after two typed characters.
        cityAutoComplete.setThreshold(2);
        // Yes enables the state picker and attaches the city suggestions. No disables the state
        // and removes the adapter, so no city is suggested.
        lostInIndiaGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbLostInIndiaYes) {
                stateLayout.setEnabled(true);
                cityAutoComplete.setAdapter(cityAdapter);
            } else if (checkedId == R.id.rbLostInIndiaNo) {
                stateLayout.setEnabled(false);
                cityAutoComplete.setAdapter(null);
            }
        });

        // Checking Yes here runs the listener once; cityAdapter is still null at this point, so
        // nothing is suggested until a state is picked.
        lostInIndiaGroup.check(R.id.rbLostInIndiaYes);

        // A reason change sets the visible panels and, with monetization on, the charges.
        simSwapReasonGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onReasonChanged(group, checkedId);
        });

        ((ClickToSelectEditText) lastHandsetLayout.getEditText()).setItems(getHandsetList());
        ((ClickToSelectEditText) stateLayout.getEditText()).setItems(getStateList());
        ((ClickToSelectEditText) stateLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
            // Loads the cities of the chosen state. A SUCCESS code with a null list shows an error
            // toast and keeps the previous adapter; any other code shows the server message.
            private void fetchCities(String state) {
                showLoaderWithMessage("Fetching cities list...");
                PrepaidNetworkController.createInstance().fetchSimSwapCities(state,
                        new WebResponseWrapper<SimSwapGetCityResponseBean>(SimSwapCAFFragment.this) {
                            @Override
                            public void onSuccess(SimSwapGetCityResponseBean response) {
                                SimSwapCAFFragment.this.hideLoader();
                                if (response != null && response.getError() != null
                                        && "SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
                                    List result = response.getResult();
                                    if (result == null) {
                                        Utils.showToast("Internal server error. Please try again later.");
                                        return;
                                    }
                                    cityAdapter = new ArrayAdapter<>(PrepaidModule.getInstance().getContext(), R.layout.item_city, result);
                                    cityAutoComplete.setAdapter(cityAdapter);
                                    return;
                                }
                                Utils.showToast(response.getError().getErrorMessage());
                            }
                        }, getRequestSource());
            }

            @Override
            public void onItemSelected(ClickToSelectStringItem item, int index, boolean selected) {
                fetchCities(item.getLabel());
            }
        });

        setupReasonSelector();

        setupPwdVisibility();
        setupPwdGroupListener();
        setupPwdDocTypes();
    }

    /**
     * Picking the eSIM radio shows the container and resets its hint. Any other choice hides it
     * and discards the captured pwd images, so they are not sent.
     */
    private void setupPwdGroupListener() {
        simTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbESIM) {
                    esimContainer.setVisibility(View.VISIBLE);
                    updatePwdHint();

                } else {
                    esimContainer.setVisibility(View.GONE);
                    clearPwdImages();
                }
            }
        });
    }

    public void updatePwdHint() {
        hintLayout.setHint(getResources().getString(R.string.hint_alternate_eye_disability_message));
    }

    /**
     * Without consent the pwd radio, label and container stay hidden, and validatePwdDocuments
     * passes without checks.
     */
    private void setupPwdVisibility() {
        if (!PrepaidModule.getInstance().isConsentGiven()) {
            simTypeGroup.setVisibility(View.GONE);
            pwdLabelText.setVisibility(View.GONE);
            eyeDisabilityContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The feature is switched on by isDocsPending. Disability types are set only when the parent
     * returns a list; a null list leaves the view unchanged.
     */
    private void setupEyeDisabilityView(View view) {
        eyeDisabilityView = (EyeDisabilityView) view.findViewById(R.id.eye_disability_view);
        eyeDisabilityView.setEyeDisabilityFeatureEnabled(PrepaidModule.getInstance().isDocsPending());
        eyeDisabilityView.setListener(eyeDisabilityListener);
        if (getDisabilityTypes() != null) {
            eyeDisabilityView.setDisabilityTypes(getDisabilityTypes());
        }
    }

    /**
     * Gives the connection widget the scan click listener, the "SIMCAFCREATE" type and this
     * fragment as listener, so its scan icons reach imsiBarcodeClickListener.
     */
    private void setupConnectionTypeView() {
        connectionTypeView.setSimSwapReasons(getSimSwapReasons());
        connectionTypeView.configure(imsiBarcodeClickListener, "SIMCAFCREATE", "0", this, posOnboardingInteractionId);
        connectionTypeView.getVerifySimButton().setBackgroundColor(getColor3(R.color.primary_color));
    }

    /**
     * Each list getter below reads from the parent container; the cast fails if the parent is of
     * another type.
     */
    private List getSimSwapReasons() {
        return ((PrepaidContainerFragment) getParentFragment()).getSimSwapReasons2();
    }

    private List getPoiDocuments() {
        return ((PrepaidContainerFragment) getParentFragment()).getPoiList2();
    }

    private List getHandsetList() {
        return ((PrepaidContainerFragment) getParentFragment()).getDevices();
    }

    private List getStateList() {
        return ((PrepaidContainerFragment) getParentFragment()).getStates();
    }

    private List getDisabilityTypes() {
        return ((PrepaidContainerFragment) getParentFragment()).getDisabilities();
    }


    /**
     * Stores the chosen damage sub-reason in selectedReason; validateDeclarationFields and
     * updateAlternateForReason read its id.
     */
    private void setupReasonSelector() {
        reasonEditText.setItems(getSimSwapReasons());
        reasonEditText.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<SimSwapReason>() {
            @Override
            public void onItemSelected(SimSwapReason item, int index, boolean selected) {
                selectedReason = item;
            }
        });
    }

    /**
     * Lost shows the lost details and hides the sub-reason selector; damaged does the reverse.
     * With monetization on, the charge panel is filled for the matching reason.
     * updateLostDamagedPanels then applies the eSIM rule and can override the panels set here.
     */
    void onReasonChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbLost) {
            lostPanel.setVisibility(View.VISIBLE);
            damagedPanel.setVisibility(View.GONE);
            showReasonSelector(false);
            if (isMonetizationEnabled()) {
                showMonetizationCharges("LOST");
            }
        } else if (checkedId == R.id.rbDamaged) {
            lostPanel.setVisibility(View.GONE);
            damagedPanel.setVisibility(View.VISIBLE);
            showReasonSelector(true);
            if (isMonetizationEnabled()) {
                showMonetizationCharges("DAMAGE");
            }
        }
        updateLostDamagedPanels();
    }

    /**
     * Always clears the text, so switching reasons drops an earlier sub-reason; selectedReason
     * itself is kept.
     */
    public void showReasonSelector(boolean isVisible) {
        reasonLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        reasonEditText.setText("");
    }

    /**
     * When details are available, the checked reason picks the panel. For an eSIM-enabled customer
     * the lost panel shows without the sub-reason, even for damaged. validateCustomerForm relies
     * on this: damaged-SIM checks apply only while the lost panel is hidden.
     */
    private void updateLostDamagedPanels() {
        if (isLostDamagedDetailsAvailable()) {
            if (simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbDamaged) {
                lostPanel.setVisibility(View.GONE);
                damagedPanel.setVisibility(View.VISIBLE);
                showReasonSelector(true);
            } else {
                lostPanel.setVisibility(View.VISIBLE);
                damagedPanel.setVisibility(View.GONE);
                showReasonSelector(false);
            }
        } else {
            lostPanel.setVisibility(View.VISIBLE);
            damagedPanel.setVisibility(View.GONE);
            showReasonSelector(false);
        }
    }


    /**
     * Strips special characters from the typed name and father name before they are compared.
     */
    private Pair<String, String> getNormalizedNames() {
        String cafName = CommonUtilities.getInstance().removeSpecialChars(nameLayout.getEditText().getText().toString());
        String cafFatherName = CommonUtilities.getInstance().removeSpecialChars(fatherNameLayout.getEditText().getText().toString());
        return new Pair<>(cafName, cafFatherName);
    }

    /**
     * Case-insensitive equality. Two nulls are equal, and a null first argument is different from
     * anything else; "ABC" and "abc" match. It is used for phone numbers as well as names.
     */
    private boolean namesMatch(String name1, String name2) {
        if (name1 == null && name2 == null) {
            return true;
        }

        if (name1 == null) {
            return false;
        }

        return name1.equalsIgnoreCase(name2);

    }

    /**
     * Fails and shows an alert when the customer name equals the father name after normalisation,
     * for example "ABC" and "abc".
     */
    private boolean validateNameAndFatherName() {
        Pair<String, String> pair = getNormalizedNames();
        if (namesMatch(pair.first, pair.second)) {
            showSameNameAlert();
            return false;
        }
        return true;
    }

    private void showSameNameAlert() {
        CoreDialogUtils.showDialog(getContext(), "Alert", getString(R.string.new_name_fath_null_msg), "OK", null);
    }

    /**
     * The loader shown here is hidden when the CAF response or the DOB update failure arrives.
     */
    private void submitCaf() {
        showLoaderWithMessage("Submitting data...");
        // In an eKYC journey with a visible age field, the DOB update must succeed before the CAF
        // request goes out. On failure no CAF is sent. isPosMode is false here, so this class
        // always takes the else branch.
        if (isPosMode() && ekycCompleted && Utils.isVisible(ageLayout)) {
            FingerCapture.Companion.getInstance().updateDob(requireActivity(), buildUpdateDobRequest(), new FingerCapture.UpdateDOBCallback() {
                @Override
                public void onFail(String errorMessage) {
                    // The callback can arrive after the fragment is detached; with no activity,
                    // nothing is shown.
                    if (getActivity() == null) {
                        return;
                    }
                    SimSwapCAFFragment.this.hideLoader();
                    showMessageDialog(errorMessage);
                }

                @Override
                public void onSuccess() {
                    if (getActivity() == null) {
                        return;
                    }
                    SimSwapCAFFragment.this.executeCafRequest();
                }
            });
        } else {
            executeCafRequest();
        }
    }

    /**
     * Uses the interaction id as the session id when a parent exists, otherwise an empty string;
     * the DOB is the eKYC picker's text.
     */
    private UpdateDOBRequest buildUpdateDobRequest() {
        String sessionID = "";

        if (getParentFragment() != null && getInteractionId() != null) {
            sessionID = getInteractionId();
        }

        return new UpdateDOBRequest(String.valueOf(dobPicker.getText()), sessionID, "cust");
    }

    /**
     * Sends the CAF with a new unique id on every call, so a retry counts as a new request. On
     * SUCCESS it builds the result bundle, starts the module's submission flow and deletes the
     * captures. Otherwise it shows the error with its code; with monetization on, that dialog
     * leads to quick verification.
     */
    private void executeCafRequest() {
        PrepaidNetworkController.createInstance().createSimSwapCaf(buildCafRequest(),
                "sim_swap",
                generateUniqueId(),
                connectionTypeView.getSelectedConnectionType(),
                PrepaidModule.getInstance().getUser(),
                connectionTypeView.getConnectionPreviousType(),
                new WebResponseWrapper<AadhaarCreateCafResponseVO>(this) {
                    @Override
                    public void onSuccess(AadhaarCreateCafResponseVO response) {
                        SimSwapCAFFragment.this.hideLoader();

                        if (response.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                            Utils.showToast("Successfully submitted...");

                            String lapuTransactionID = response.getResult().getLapuTransactionID();
                            Bundle bundle = new Bundle();
                            // The charge amounts go into the bundle only together with a non-blank
                            // LAPU transaction id.
                            if (Utils.isNotBlank(lapuTransactionID)) {
                                bundle.putString("lapuTransactionID", lapuTransactionID);
                                bundle.putString("retailerAmountCharges", retailerAmountText.getText().toString().trim());
                                bundle.putString("customerAmountCharges", customerAmountText.getText().toString().trim());
                            }


                            if (Utils.isNotBlank(response.getResult().getSimswapProcessRequestMessage())) {
                                bundle.putString("simswapProcessRequestMessage", response.getResult().getSimswapProcessRequestMessage());
                            }

                            bundle.putString(SUCCESS_HEADER, "Sim change request submitted successfully");

                            PrepaidModule.getInstance().startCafSubmission(SimSwapCAFFragment.this.getActivity(),
                                    response.getResult(), connectionTypeView.getMobileNumber(),
                                    getAlternateMobileNumber(),
                                    "sim_swap", SimSwapCAFFragment.this.getInteractionId(), "0", "0", true, false,
                                    connectionTypeView.getDonorOperator(), connectionTypeView.getDonorCircle(), getCircleList(),
                                    null, getJourney(), bundle, SimSwapCAFFragment.this.getLocation());
                            // Captures are deleted only after the success flow has started; a
                            // failure keeps them for another attempt.
                            deleteCapturedFiles("executeCafRequest");
                        } else {
                            if (isMonetizationEnabled()) {
                                showCafFailureDialog(response.getError().getErrorMessage() + " ( " + response.getError().getErrorCode() + ")");
                            } else {
                                SimSwapCAFFragment.this.showMessageDialog(response.getError().getErrorMessage() + " ( " + response.getError().getErrorCode() + ")");
                            }
                        }

                    }
                });
    }

    /**
     * Appends the customer mobile number to the error through the caf_failure_mobile_format
     * string. The button starts quick verification.
     */
    private void showCafFailureDialog(String message) {
        showErrorDialog(message + " \n\n"
                        + String.format(getResources().getString(R.string.caf_failure_mobile_format),
                        mobileLayout.getEditText().getText().toString().trim()),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrepaidModule.getInstance().startQuickVerification(getActivity());
                    }
                });
    }

    String getAlternateMobileNumber() {

        return alternateNumberLayout.getEditText().getText().toString().trim();

    }

    /**
     * No circle list is kept for this journey, and null is passed on to startCafSubmission.
     */
    @Override
    public ArrayList getCircleList() {
        return null;
    }


    /**
     * Runs when the customer declaration is checked. It stops at the first failing rule after
     * setting that field's error, and clears each error once its rule passes. Checks: lost
     * journeys need an alternate number that differs from the customer number; then a valid
     * alternate, a valid email, a DOB, the date order against the proof issue date, an alternate
     * that is neither the POS user nor the brand name, valid connection fields, and the
     * damaged-journey rule.
     */
    boolean validateDeclarationFields() {

        if (simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbLost &&
                mobileLayout.getEditText().getText().toString().trim().equalsIgnoreCase(getAlternateMobileNumber())) {

            alternateNumberLayout.setError("Customer mobile number & Alternate mobile number cannot be same.");
            return false;
        }
        alternateNumberLayout.setError(null);

        if (!isPosMode() && CommonUtilities.isNotBlank(PersonalValidationUtils.validate(PersonalValidationUtils.FIELD.ALTERNATE_NUM,
                getAlternateMobileNumber(), "true"))) {
            alternateNumberLayout.setError("Please enter alternate mobile no.");
            alternateNumberLayout.requestFocus();
            return false;
        }
        alternateNumberLayout.setError(null);


        final String emailError = PersonalValidationUtils.validate(
                PersonalValidationUtils.FIELD.EMAIL, emailLayout.getEditText().getText().toString(), "false");
        if (CommonUtilities.isNotBlank(emailError)) {
            emailLayout.setError(emailError);
            emailLayout.requestFocus();
            return false;
        }
        emailLayout.setError(null);

        if (!isPosMode() && !CommonUtilities.isNotBlank(dobLayout.getEditText().getText().toString())) {
            dobLayout.setError("Please select Date of Birth.");
            dobLayout.requestFocus();
            return false;
        }
        dobLayout.setError(null);

        if (!isPosMode()) {
            TextInputLayout issuedDateLayout = null;
            if (Utils.isNonBlankField(proofDocumentView.issuedDateLayout)) {
                issuedDateLayout = proofDocumentView.issuedDateLayout;
            }
            if (!Utils.validateDate(dobLayout, null, issuedDateLayout)) {
                return false;
            }
        }

        if (namesMatch(getAlternateMobileNumber(), PrepaidModule.getInstance().getUser())
                || namesMatch(getAlternateMobileNumber(), PrepaidModule.getInstance().getBrandName())) {
            alternateNumberLayout.setError("POS number & Customer alternate number cannot be same.");
            alternateNumberLayout.requestFocus();
            showMessageDialog("POS number & Customer alternate number cannot be same.");
            return false;
        }
        alternateNumberLayout.setError(null);

        if (!connectionTypeView.validateAll()) {
            return false;
        }


        // For eSIM-enabled customers the OR short-circuits, so selectedReason is read only for
        // others.
        if (simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbDamaged
                && (!isLostDamagedDetailsAvailable() || "DAMAGE_SMS_NOT_WORKING".equalsIgnoreCase(selectedReason.getId()))
                && getAlternateMobileNumber().equalsIgnoreCase(mobileLayout.getEditText().getText().toString().trim())) {
            alternateNumberLayout.setError("Customer Mobile number & Customer Alternate number cannot be same.");
            alternateNumberLayout.requestFocus();
            showMessageDialog("Customer Mobile number & Customer Alternate number cannot be same.");
            return false;
        }
        alternateNumberLayout.setError(null);

        return true;
    }

    /**
     * Validates at once, with no call, when the module is not configured. Result status "1" or "2"
     * passes and "0" fails with the face-auth message; any other status calls neither method. A
     * network failure reports onFail with null.
     */
    @Override
    public void validatePosImage(PrepaidConstants.PosImageValidateListener listener) {
        if (!PrepaidModule.getInstance().isConfigured()) {
            listener.onValidate();
            return;
        }
        showLoaderWithMessage("Validation POS Image...");

        PrepaidNetworkController.createInstance().validatePosImage(getInteractionId(),
                getPosOnboardingInteractionId(),
                new WebResponseWrapper<ValidatePosImageResponse>(this) {
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        listener.onFail(null);
                    }

                    @Override
                    public void onSuccess(ValidatePosImageResponse response) {
                        SimSwapCAFFragment.this.hideLoader();
                        if (response.getStatus().getCode().equalsIgnoreCase("200")) {
                            String status = response.getResult().getStatus();
                            switch (status) {
                                case "1":
                                    listener.onValidate();
                                    break;
                                case "2":
                                    listener.onValidate();
                                    break;
                                case "0":
                                    listener.onFail(response.getResult().getFaceAuthMessage());
                                    break;
                            }
                        } else {
                            listener.onFail(response.getStatus().getMessage());
                        }
                    }
                });
    }

    /**
     * A reason must be checked first, because fetchSmsTemplate and updateLostDamagedPanels, run on
     * the result, read it. Without one the field is cleared; the watcher then sees length 0 and
     * does nothing.
     */
    public void checkMobileNumber(final String mobileNumber) {
        if (simSwapReasonGroup.getCheckedRadioButtonId() == -1) {
            mobileLayout.getEditText().setText("");
            showMessageDialog("Please select Reason for SIM SWAP");
            return;
        }
        if (mobileNumber.length() != 10)
            return;
        showLoader();
        PrepaidNetworkController.createInstance().validateSimSwapMsisdn(mobileNumber,
                isPosMode(),
                this.getInteractionId(),
                new WebResponseWrapper<SimSwapNumberResponseBean>(this) {

                    @Override
                    public void onSuccess(SimSwapNumberResponseBean response) {
                        SimSwapCAFFragment.this.hideLoader();
                        // Any exception while applying the lookup result becomes the
                        // network-failure toast.
                        try {
                            handleSimSwapNumberResponse(response);
                        } catch (Exception e) {
                            LogUtils.d("AndroidUtils", "AndroidUtils", e);
                            Utils.showToast(SimSwapCAFFragment.this.getActivity().getResources().getString(R.string.network_fail_alert));
                        }

                    }
                }, getRequestSource());
    }

    /**
     * Hides the mismatch panel and opens both declaration sections. It is reached through the
     * accept button, which a name match clicks automatically.
     */
    public void showCustomerFormPanel() {
        declarationContainer.setVisibility(View.GONE);
        declarationCustomerContainer.setVisibility(View.VISIBLE);
        declarationPosContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the recreation request for the CAF and mobile number; the response goes to
     * SimSwapCAFFragmentClosure28 along with the customer details and profile request.
     */
    void fetchCustomerDetails(final CustomerDetailsBean details, final CustomerProfileNonAadhaarRequest request) {
        showLoader();

        PrepaidNetworkController.createInstance().initiateRecreation(cafNumber, getInteractionId(),
                mobileLayout.getEditText().getText().toString(),
                new SimSwapCAFFragmentClosure28(this, this, details, request));
    }

    /**
     * Collects the personal, transaction, master-reference and customer beans, plus the sim swap
     * bean from Create CAF. Monetization is added only when enabled, and is null before a block.
     * The personal bean must be set before updateOcrQrEditedFlags reads it; eSIM also sets the SIM
     * category.
     */
    public AadhaarCreateCafRequestVO buildCafRequest() {
        AadhaarCreateCafRequestVO createCafRequestVO = new AadhaarCreateCafRequestVO();
        createCafRequestVO.setPersonalBean(buildPersonalBean());
        createCafRequestVO.setTransactionBean(buildTransactionBean());
        createCafRequestVO.setTransactionMasterRef(buildTransactionMasterRef());
        createCafRequestVO.setCustomerDetailsBean(buildCustomerDetails());
        createCafRequestVO.setSimSwapBean(simSwapBean);
        if (isMonetizationEnabled()) {
            createCafRequestVO.setMonetizationBean(buildMonetizationBean());
        }
        createCafRequestVO.setOcrQrData(updateOcrQrEditedFlags(createCafRequestVO));
        createCafRequestVO.setNonAadhaarFlag("true");

        if (connectionTypeView.getCheckBoxeSIM().isChecked()) {
            createCafRequestVO.setSimCategory("eSIM");
        }
        createCafRequestVO.setCustomerCircleName(custCircleName);
        return createCafRequestVO;
    }

    /**
     * Writes into the customerDetails from the profile response, so it needs a successful profile
     * first. With isPosMode false, the alternate number is always the trimmed field value.
     */
    CustomerDetailsBean buildCustomerDetails() {
        customerDetails.setSimSwapReason(getSimSwapReasonText());
        if (isPosMode() && Utils.hasText(alternateNumberLayout.getEditText().getText().toString())) {
            customerDetails.setAlternateNumber(alternateNumberLayout.getEditText().getText().toString());
        } else {
            customerDetails.setAlternateNumber(getAlternateMobileNumber());
        }
        customerDetails.setEmail(emailLayout.getEditText().getText().toString());
        customerDetails.setJK10(customerDeclarationView.getJK10());
        return customerDetails;
    }

    /**
     * For lost journeys this is empty, because showReasonSelector clears the selector text.
     */
    private String getSimSwapReasonText() {
        return reasonEditText.getText().toString().trim();
    }

    /**
     * Returns null until blockSim succeeds. Lost journeys charge getLostCustomerCharge and others
     * getSimType, the same amounts showMonetizationCharges displays; the value is sent as text.
     */
    MonetizationBean buildMonetizationBean() {
        int chargeAmount;
        if (blockResponse == null) {
            return null;
        }
        if (simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbLost) {
            chargeAmount = PrepaidModule.getInstance().getLostCustomerCharge();
        } else {
            chargeAmount = PrepaidModule.getInstance().getSimType();
        }
        return new MonetizationBean(blockResponse.getMitraTxnId(), blockResponse.getLapuTxnId(), String.valueOf(chargeAmount));
    }

    /**
     * Marks each scanned field the user changed. A flag is true only when the QR data is valid and
     * the sent value differs, ignoring case: OCR first name "ABC" with "Abc" sent gives false,
     * with "ABD" gives true. With validation on, a missing isQrDataValid attribute throws inside
     * the try and leaves every flag false. Returns the same object, or null if nothing was
     * scanned.
     */
    public OcrQrDataDto updateOcrQrEditedFlags(AadhaarCreateCafRequestVO cafRequestVO) {
        if (ocrQrData == null || cafRequestVO == null) {
            return ocrQrData;
        }
        PersonalBean personalBean = cafRequestVO.getPersonalBean();

        boolean qrDataValid = false;
        try {
            if (PrepaidModule.getInstance().isQrDataValidationEnabled()) {
                qrDataValid = (Boolean) ocrQrData.getAdditionalAttributes().get("isQrDataValid");
            } else {
                qrDataValid = true;
            }
        } catch (Exception e) {
        }

        if (personalBean != null) {
            ocrQrData.setFirstNameEdited(qrDataValid && !namesMatch(ocrQrData.getFirstName(), personalBean.getFirstName()));
            ocrQrData.setMiddleNameEdited(qrDataValid && !namesMatch(ocrQrData.getMiddleName(), personalBean.getMiddleName()));
            ocrQrData.setLastNameEdited(qrDataValid && !namesMatch(ocrQrData.getLastName(), personalBean.getLastName()));
            ocrQrData.setProofNumberEdited(qrDataValid && !namesMatch(ocrQrData.getProofNumber(), personalBean.getPoiNumber()));
            ocrQrData.setDobEdited(qrDataValid && !namesMatch(ocrQrData.getDob(), personalBean.getDob()));
            ocrQrData.setFatherFirstNameEdited(qrDataValid && !namesMatch(ocrQrData.getFatherFirstName(), personalBean.getFatherFirstName()));
            ocrQrData.setFatherMiddleNameEdited(qrDataValid && !namesMatch(ocrQrData.getFatherMiddleName(), personalBean.getFatherMiddleName()));
            ocrQrData.setFatherLastNameEdited(qrDataValid && !namesMatch(ocrQrData.getFatherLastName(), personalBean.getFatherLastName()));
            ocrQrData.setGenderEdited(qrDataValid && !namesMatch(ocrQrData.getGender(), genderLayout.getEditText().getText().toString()));
        }

        // Address flags are updated only when the request carries at least one address; only the
        // first address is compared.
        if (cafRequestVO.getAddressBeanList() == null || cafRequestVO.getAddressBeanList().size() == 0) {
            return ocrQrData;
        }

        AddressBeanList addressBeanList = (AddressBeanList) cafRequestVO.getAddressBeanList().get(0);

        if (addressBeanList != null) {
            // Care-of is always reported as unedited.
            ocrQrData.setCareOfEdited(false);
            ocrQrData.setHouseNoEdited(qrDataValid && !namesMatch(ocrQrData.getHouseNo(), addressBeanList.getHouseNo()));
            ocrQrData.setStreetNameEdited(qrDataValid && !namesMatch(ocrQrData.getStreetName(), addressBeanList.getStreetName()));
            ocrQrData.setLandmarkEdited(qrDataValid && !namesMatch(ocrQrData.getLandmark(), addressBeanList.getLandmark()));
            ocrQrData.setLocalityEdited(qrDataValid && !namesMatch(ocrQrData.getLocality(), addressBeanList.getLocality()));
            ocrQrData.setPincodeEdited(qrDataValid && !namesMatch(ocrQrData.getPincode(), addressBeanList.getPinCode()));
        }

        return ocrQrData;
    }

    /**
     * The location comes from the parent, or is an empty gps Location when there is none.
     * Coordinates pass through Utils.formatScore before they are set.
     */
    TransactionMasterRef buildTransactionMasterRef() {

        Location location = getLocation();
        TransactionMasterRef masterRef = new TransactionMasterRef();
        masterRef.setLatitude(Utils.formatScore(location.getLatitude()));
        masterRef.setLongitude(Utils.formatScore(location.getLongitude()));
        masterRef.setLac(Utils.getLocationAreaCode());
        masterRef.setCellId(Utils.getCellId(getContext()));
        masterRef.setDeviceMsisdn(PrepaidModule.getInstance().getRecipientName());
        return masterRef;
    }

    /**
     * The DOB comes from the eKYC picker only in POS mode without eKYC and with a visible age
     * field; otherwise from the DOB field. Pwd fields come from eyeDisabilityView. Both names are
     * split into three parts, and proof fields are filled only when the proof view returns data.
     */
    PersonalBean buildPersonalBean() {
        PersonalBean bean = new PersonalBean();
        bean.setTxnId(null);
        if (isPosMode() && !ekycCompleted && Utils.isVisible(ageLayout)) {
            bean.setDob(YOBUtils.INSTANCE.convertDateFormat(String.valueOf(dobPicker.getText())));
        } else {
            bean.setDob(dobLayout.getEditText().getText().toString());
        }
        bean.setEmail(emailLayout.getEditText().getText().toString());

        bean.setPwd(eyeDisabilityView.isEyeProblemSelected());
        bean.setPwdType(eyeDisabilityView.getSelectedPWDDisabilityType());
        bean.setPwdPercentage(eyeDisabilityView.getSelectedPWDPercentage());
        bean.setVideoRequired(eyeDisabilityView.isVideoRequired());

        // useStoredAlternate is a Boolean that is auto-unboxed here. Because isPosMode is
        // false, this falls through to the last branch.
        if (isPosMode() && !useStoredAlternate) {
            bean.setAlternateNumber(customerDetails.getAlternateNumber());
        } else if (isPosMode() && Utils.hasText(alternateNumberLayout.getEditText().getText().toString())) {
            bean.setAlternateNumber(alternateNumberLayout.getEditText().getText().toString());
        } else {
            bean.setAlternateNumber(getAlternateMobileNumber());
        }

        String fname = nameLayout.getEditText().getText().toString();
        // Index 0 is the first name, 1 the middle and 2 the last. Utils.splitFullName is expected to
        // always return at least three entries.
        String[] names = Utils.splitFullName(fname);
        bean.setFirstName(names[0]);
        bean.setMiddleName(names[1]);
        bean.setLastName(names[2]);

        String fatherName = fatherNameLayout.getEditText().getText().toString();
        names = Utils.splitFullName(fatherName);

        bean.setFatherFirstName(names[0]);
        bean.setFatherMiddleName(names[1]);
        bean.setFatherLastName(names[2]);


        ProofDocumentData documentData = proofDocumentView.getProofDocumentData();
        if (documentData != null) {
            bean.setPoiNumber(documentData.getProofNumber());
            bean.setPoiType(documentData.getProofType());
            bean.setPoiIssueDate(documentData.getProofIssuedDate());
            bean.setPoiIssueAuthority(documentData.getIssuingAuthority());
            bean.setPoiPlace(documentData.getProofIssuedLocation());
            bean.setPoiExpiryDate(documentData.getProofExpiryDate());
        }

        return bean;
    }

    /**
     * Proof widget hooks not used by this screen: no proof data, no shared address and a minimum
     * date offset of 0.
     */
    @Override
    public ProofDocumentData getProofData() {
        return null;
    }

    @Override
    public AddressBeanList getSameAddress() {
        return null;
    }

    @Override
    public int getMinDateDays() {
        return 0;
    }

    /**
     * The proof widget gets the CAF number as its session id, so it is null until the lookup
     * succeeds.
     */
    @Override
    public String getSessionId() {
        return cafNumber;
    }

    /**
     * Fixed values mark a sim_swap, conventional, LOC transaction, and both selection dates are
     * the current date. For eSIM, the eSIM number overwrites the SIM number set above, and the EID
     * is added.
     */
    TransactionBean buildTransactionBean() {
        TransactionBean transactionBean = new TransactionBean();
        transactionBean.setConnectionType("sim_swap");
        transactionBean.isQRcodeScanned(qrCodeScanned);
        transactionBean.setCafNum(cafNumber);
        transactionBean.setSelectedMSISDN(mobileLayout.getEditText().getText().toString().trim());
        transactionBean.setSimNumber(connectionTypeView.getSimNumber().trim());
        transactionBean.setProductType(customerProductType);
        transactionBean.setImsiNumber(connectionTypeView.getImsiNumber().trim());
        transactionBean.setPlanType("conventional");
        transactionBean.setCustomerType("LOC");
        transactionBean.setMyPlanSelectionDate(Utils.getCurrentDate());
        transactionBean.setNumberSelectionDate(Utils.getCurrentDate());
        transactionBean.setFieldAgent(PrepaidModule.getInstance().getBrandName());
        transactionBean.setPosAgentName(PrepaidModule.getInstance().getFullName());
        transactionBean.setInteractionId(getInteractionId());

        if (connectionTypeView.getCheckBoxeSIM().isChecked()) {
            transactionBean.setSimCategory("eSIM");
            transactionBean.setEid(connectionTypeView.getEidNumber());
            transactionBean.setSimNumber(connectionTypeView.getESimNumber());
        }
        transactionBean.setApkVersion(Utils.getVersionName());
        transactionBean.setUniquePosCode(PrepaidModule.getInstance().getPincode());


        return transactionBean;
    }

    /**
     * Replaces simSwapBean with a fresh snapshot. Damage is true only when Damaged is checked, and
     * lost-in-India only when Yes is checked. Fields of the hidden panel are still read and sent.
     */
    SimSwapBean buildSimSwapBean() {
        simSwapBean = new SimSwapBean();
        simSwapBean.setDamageSimNumber(damagedSimLayout.getEditText().getText().toString().trim());
        simSwapBean.setIsDamageSim(simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbDamaged);
        simSwapBean.setIsLostInIndia(lostInIndiaGroup.getCheckedRadioButtonId() == R.id.rbLostInIndiaYes);
        simSwapBean.setLastHandset(lastHandsetLayout.getEditText().getText().toString().trim());
        simSwapBean.setLastHandsetModelName(handsetModelLayout.getEditText().getText().toString().trim());
        simSwapBean.setLastRechargeAmount(lastRechargeLayout.getEditText().getText().toString().trim());
        simSwapBean.setLostCity(cityLayout.getEditText().getText().toString().trim());
        simSwapBean.setLostState(stateLayout.getEditText().getText().toString().trim());

        if (connectionTypeView.getCheckBoxeSIM().isChecked()) {
            simSwapBean.setSimType("eSIM");
        }
        simSwapBean.setEsim(esimStatus);
        return simSwapBean;
    }

    /**
     * Validates the form, then builds the profile request. The retailer LAPU number and circle
     * code are added unless baseUrl is "ECAF". After 200 ms the request is parked in
     * pendingProfileRequest and uploads are cancelled; resetCapture makes the actual profile call
     * after face validation.
     */
    private void startCustomerProfileFlow() {


        if (!validateCustomerForm()) return;

        final CustomerProfileNonAadhaarRequest profileNonAadhaarRequest =
                new CustomerProfileNonAadhaarRequest();
        profileNonAadhaarRequest.setDob(dobLayout.getEditText().getText().toString());
        profileNonAadhaarRequest.setMsisdn(mobileLayout.getEditText().getText().toString());
        profileNonAadhaarRequest.setName(nameLayout.getEditText().getText().toString());
        profileNonAadhaarRequest.setFatherName(fatherNameLayout.getEditText().getText().toString());
        profileNonAadhaarRequest.setSimSwapBean(buildSimSwapBean());
        profileNonAadhaarRequest.setIsLostDamagedDetailsAvailable(isLostDamagedDetailsAvailable());
        if (!"ECAF".equalsIgnoreCase(PrepaidModule.baseUrl)) {
            profileNonAadhaarRequest.setRetailerLapuNumber(PrepaidModule.getInstance().getBrandName());
            profileNonAadhaarRequest.setRetailerNdsCircleCode(PrepaidModule.getInstance().getSourceCode());
        }
        profileNonAadhaarRequest.setAppName(PrepaidModule.baseUrl);

        // This loader stays up until a later callback hides it.
        showLoaderWithMessage("Uploading images...");

        // A no-argument Handler posts to the looper of the calling thread, here the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingProfileRequest = profileNonAadhaarRequest;
                camManager.cancelUpload();
            }
        }, 200L);
    }

    /**
     * Checks in order and stops at the first failure: eye-disability input, customer photo file,
     * proof documents, mobile number, customer name, damage sub-reason, DOB, name against father
     * name, father name, pwd documents, damaged SIM image and serial, and finally the pending
     * image count.
     */
    boolean validateCustomerForm() {
        if (!eyeDisabilityView.validate()) {
            return false;
        }

        if (!new File(filesDir, Utils.getViewResourceName(customerImageView) + ".jpg").exists()) {
            showMessageDialog("Please take customer image");
            return false;
        }

        if (!validateProofDocuments()) {
            return false;
        }

        if (CommonUtilities.isNotBlank(ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.MOBILE_NO,
                mobileLayout.getEditText().getText().toString()))) {
            mobileLayout.setError("Please enter valid customer mobile no.");
            mobileLayout.requestFocus();
            return false;
        } else {
            mobileLayout.setError(null);
        }

        if (!isCustomerAuthenticated()) {
            showMessageDialog("Please complete Customer Auth");
        }

        if (CommonUtilities.isNotBlank(PersonalValidationUtils.validate(PersonalValidationUtils.FIELD.FATHER_NAME,
                nameLayout.getEditText().getText().toString()))) {
            nameLayout.setError("Please enter valid customer name.");
            nameLayout.requestFocus();
            return false;
        } else {
            nameLayout.setError(null);
        }

        // Only damaged journeys of non-eSIM customers need the sub-reason, which matches when the
        // selector is visible.
        if (simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbDamaged && isLostDamagedDetailsAvailable()) {
            if (Utils.hasText(reasonEditText.getText().toString())) {
                reasonLayout.setError(null);
            } else {
                reasonLayout.setError("Please select sim swap reason");
                reasonLayout.requestFocus();
                return false;
            }
        }

        if (!CommonUtilities.isNotBlank(dobLayout.getEditText().getText().toString())) {
            dobLayout.setError("Please select Date of Birth.");
            dobLayout.requestFocus();
            return false;
        } else {
            dobLayout.setError(null);
        }

        if (!validateNameAndFatherName()) {
            return false;
        }

        if (CommonUtilities.isNotBlank(PersonalValidationUtils.validate(PersonalValidationUtils.FIELD.FATHER_NAME,
                fatherNameLayout.getEditText().getText().toString()))) {
            fatherNameLayout.setError("Please enter father name.");
            fatherNameLayout.requestFocus();
            return false;
        } else {
            fatherNameLayout.setError(null);
        }

        if (!validatePwdDocuments()) {
            return false;
        }

        // The damaged SIM image and serial are required only when the lost panel is hidden and the
        // customer does not have eSIM enabled.
        if (lostPanel.getVisibility() != View.VISIBLE) {
            if (!"enabled".equalsIgnoreCase(esimStatus)) {
                File damageImageFile = new File(filesDir, "damage_sim_image.jpg");
                if (!damageImageFile.exists()) {
                    showMessageDialog("Please take Damaged SIM image");
                    return false;
                }
            }

            if (!"enabled".equalsIgnoreCase(esimStatus)) {
                if (!Utils.validateNonEmptyWithToast(damagedSimLayout)) {
                    return false;
                }

            }
        }

        return areImagesSynced();
    }

    /**
     * Without consent it passes at once. With the eye problem selected it needs a document type
     * and the front image file; the back image is not checked.
     */
    public boolean validatePwdDocuments() {
        if (!PrepaidModule.getInstance().isConsentGiven()) {
            return true;
        }

        if (eyeDisabilityView.isEyeProblemSelected() && !validatePwdDocType()) {
            return false;
        }

        if (eyeDisabilityView.isEyeProblemSelected() && !new File(filesDir, "pwd_front_image.jpg").exists()) {
            showMessageDialog(getResources().getString(R.string.pwd_doc));
            return false;
        }

        return true;
    }

    /**
     * Shows the pwd_doc_select toast when no type is chosen; the image taps use this check too.
     */
    private boolean validatePwdDocType() {
        if (isPwdDocTypeSelected()) {
            return true;
        } else {
            Utils.showToast(getResources().getString(R.string.pwd_doc_select));
        }
        return false;
    }

    private boolean isPwdDocTypeSelected() {
        return Utils.hasText(pwdDocTypeEditText.getText().toString());
    }

    public boolean validateProofDocuments() {
        return proofDocumentView.validate();
    }

    public boolean isCustomerAuthenticated() {
        return true;
    }

    public boolean isMpinVerified() {
        return mpinVerified;
    }

    /**
     * Passes only when the camera manager holds more than two pending images: three pass, while
     * two show the syncing toast and fail.
     */
    public boolean areImagesSynced() {
        if (camManager.getPendingImages().values().size() > 2) {
            return true;
        }
        Utils.showToast("Syncing image. Please wait.");
        return false;
    }

    /**
     * Returns at once when detached, then hides any loader. Video results go to the eye-disability
     * view and proof QR results fill the identity fields; every other request code goes to
     * handleScanResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() == null) {
            return;
        }
        hideLoader();

        if (requestCode == VideoUtils.REQUEST_VIDEO_CAPTURE) {
            if (eyeDisabilityView != null) {
                eyeDisabilityView.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == VideoUtils.REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            camManager.showPreview(null);
        } else if (requestCode == SCAN_REQUEST_CODE_POS) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanner fills name, father name, DOB, gender and proof fields from the XML
                // and reports through this listener; success stores the OCR data and sets
                // qrCodeScanned.
                QROCRScanner.getInstance().populateFromScannedXml(data.getStringExtra("qrdata"),
                        nameLayout, fatherNameLayout, dobLayout, genderLayout, proofDocumentView, new QROCRScanner.ScannerListener() {
                            @Override
                            public void hideProgress() {
                                SimSwapCAFFragment.this.hideLoader();
                            }

                            @Override
                            public void onSuccess(OcrQrDataDto ocrQrDataDto) {
                                qrCodeScanned = true;
                                ocrQrData = ocrQrDataDto;
                            }

                            @Override
                            public void showError(String message, DialogInterface.OnClickListener listener) {
                                SimSwapCAFFragment.this.showErrorDialog(message, listener);
                            }

                            @Override
                            public void showProgress(String message) {
                                SimSwapCAFFragment.this.showLoaderWithMessage(message);
                            }
                        });
            }
        } else {
            handleScanResult(resultCode, requestCode, data);
        }

    }


    /**
     * Fills a connection field by request code and scanned length: 19 or 20 characters go to the
     * SIM serial, 15 to the IMSI and 10 to the mobile number; any other length is parsed as XML. A
     * 20-character SIM scan sets both the serial and scannedSimNumber. EID scans need RESULT_OK
     * and a barcode extra. Exceptions, such as those from a missing intent, are ignored.
     */
    private void handleScanResult(int resultCode, int requestCode, Intent data) {
        final EditText mobileNumberEditText = connectionTypeView.getEtMobileNumber();
        final EditText simNumberEditText = connectionTypeView.getEtSimNumber();
        final EditText imsiNumberEditText = connectionTypeView.getEtIMSINumber();
        final EditText eidEditText = connectionTypeView.getEtEidNumber();
        connectionTypeView.getEtESimNumber();
        simNumberEditText.clearFocus();
        String scannedData;

        try {

            if (requestCode == QRCODE_TYPE) {
                scannedData = data.getStringExtra("qrdata");

                if (!Utils.isNullOrEmpty(scannedData)) {

                    // Cleared first, so a failed parse does not leave an earlier serial behind.
                    scannedSimNumber = "";

                    if (scannedData.length() == 19 || scannedData.length() == 20) {
                        simNumberEditText.setText(scannedData);
                        scannedSimNumber = scannedData;
                    } else {
                        parseSimQrData(scannedData, QRCODE_TYPE);
                    }
                }
            } else if (requestCode == IMEI_TYPE) {
                scannedData = data.getStringExtra("qrdata");

                if (!Utils.isNullOrEmpty(scannedData)) {
                    if (scannedData.length() == 15) {
                        imsiNumberEditText.setText(scannedData);
                    } else {
                        parseSimQrData(scannedData, IMEI_TYPE);
                    }

                    imsiNumberEditText.requestFocus();
                }
            } else if (requestCode == SKU_TYPE) {
                scannedData = data.getStringExtra("qrdata");

                if (!Utils.isNullOrEmpty(scannedData)) {

                    if (scannedData.length() == 10) {
                        mobileNumberEditText.setText(scannedData);
                    } else {
                        parseSimQrData(scannedData, SKU_TYPE);
                    }
                    mobileNumberEditText.requestFocus();
                }
            } else if (requestCode == EID_TYPE && resultCode == Activity.RESULT_OK && data.hasExtra("barcode")) {
                scannedData = data.getStringExtra("barcode").trim();
                if (!Utils.isNullOrEmpty(scannedData)) {
                    Utils.logLongDebug("eid scannedData:" + scannedData);
                    eidEditText.setText(scannedData);
                    eidEditText.requestFocus();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Accepts only XML containing PrintLetterBarcodeData and simNo; anything else offers a rescan
     * with the same code. With scanFlag set, the serial runs through the blank-SIM check and is
     * kept as is; otherwise it is reduced to digits and dots. The IMSI is copied when present, and
     * the mobile number only for the "sku" connection type.
     */
    private void parseSimQrData(final String data, final int val) {
        connectionTypeView.getEtSimNumber().clearFocus();
        scannedSimNumber = "";
        final EditText mobileNumberEditText = connectionTypeView.getEtMobileNumber();
        final EditText simNumberEditText = connectionTypeView.getEtSimNumber();
        final EditText imsiNumberEditText = connectionTypeView.getEtIMSINumber();

        if (!Utils.isNullOrEmpty(data) && data.contains("PrintLetterBarcodeData") && data.contains("simNo")) {
            final QRSIMBean qrSimBean = XMLPullParserHandler.parsePrintLetter(new ByteArrayInputStream(data.getBytes()));

            // When the module asks for it, the SIM fields are cleared before the new values go in.
            if (PrepaidModule.getInstance().isSimQrResetEnabled()) {
                connectionTypeView.resetSimFields();
            }

            if (!Utils.isNullOrEmpty(qrSimBean.getSimNo())) {
                try {
                    if (scanFlag) {
                        this.onSimTextChanged(qrSimBean.getSimNo());
                        simNumberEditText.setText(qrSimBean.getSimNo());
                    } else
                        simNumberEditText.setText(qrSimBean.getSimNo().replaceAll("[^\\d.]", ""));

                } catch (final Exception ex) {
                    LogUtils.d("AndroidUtils", "AndroidUtils", ex);
                    simNumberEditText.setText(qrSimBean.getSimNo());
                }
                // Stores what actually landed in the field, after filtering.
                scannedSimNumber = simNumberEditText.getText().toString();
            }

            if (!Utils.isNullOrEmpty(qrSimBean.getImsiNo())) {
                imsiNumberEditText.setText(qrSimBean.getImsiNo());
            }

            if (!Utils.isNullOrEmpty(qrSimBean.getMobileNo())) {
                if (connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("sku"))
                    mobileNumberEditText.setText(qrSimBean.getMobileNo());
            }

            mobileNumberEditText.requestFocus();

        } else {
            showFetchFailedDialog(val);
        }
    }

    /**
     * Retry opens the scanner again with the same request code, so the result returns to the same
     * branch.
     */
    private void showFetchFailedDialog(final int requestCode) {
        showConfirmDialog(null, "Data Fetching Failed. Please retry.", "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(PrepaidModule.getInstance().getTransferIntent(getActivity(), false), requestCode);
            }
        }, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The OTP receiver stops listening while paused; a new one is registered only when another OTP
     * is requested.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (otpReceiverManager != null) {
            otpReceiverManager.unregister();
        }
    }

    /**
     * Routes taps by view id. The customer photo needs a CAF number and a passing eye-disability
     * check. The MPIN button swaps in the MPIN view with submit disabled. Create CAF starts the
     * profile flow; accept opens the form and reject starts Aadhaar auth. Damage and pwd images
     * are captured under fixed file names that the validators look for.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_customer_image) {
            if (!Utils.isNotBlank(cafNumber)) {
                showMessageDialog("Please enter Customer mobile number");
                mobileLayout.setError("Please enter Customer mobile number.");
                return;
            }
            if (canCapturePhoto()) {

                if (eyeDisabilityView != null) {
                    // The pair's first value tells whether the check passed and the second gives
                    // the reason.
                    kotlin.Pair<Boolean, String> pair = eyeDisabilityView.validateWithReason();
                    if (pair.getFirst()) {
                        camManager.scanFace(v, eyeDisabilityView.isVideoRequired());
                    } else {
                        showMessageDialog(pair.getSecond());
                    }
                } else {
                    camManager.scanFace(v, false);
                }
            }
        } else if (i == R.id.j3) {
            camManager.scanPosImage(v);
        } else if (i == R.id.btn_mpin) {
            mpinView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
            mpinButton.setVisibility(View.GONE);
        } else if (i == R.id.btn_submit) {
            submitCaf();

        } else if (i == R.id.btn_create_caf) {
            startCustomerProfileFlow();
        } else if (i == R.id.btn_accept) {
            showCustomerFormPanel();
        } else if (i == R.id.btn_reject) {
            PrepaidModule.getInstance().startAadhaarAuth(getActivity());
        } else if (i == R.id.iv_damage_sim_image) {
            // The file name must stay damage_sim_image.jpg; validateCustomerForm looks for exactly
            // that file.
            camManager.startCapture((ProgressImageView) v, "damage_sim_image.jpg", "damage_sim_image", "damage_sim_image", TypeCard.OTHER);
        } else if (i == R.id.iv_pwd_front_image) {
            // Each pwd image needs a document type first.
            if (validatePwdDocType()) {
                camManager.startCapture(pwdFrontImageView, "pwd_front_image.jpg", "pwd_front_image", "pwd_front_image", TypeCard.OTHER);
            }
        } else if (i == R.id.iv_pwd_back_image) {
            if (validatePwdDocType()) {
                camManager.startCapture(pwdBackImageView, "pwd_back_image.jpg", "pwd_back_image", "pwd_back_image", TypeCard.OTHER);
            }
        }
    }

    private void showMpinCompletedMessage() {
        showMessageDialog("You have completed Mpin verification. You are not allowed to edit form now");
    }

    /**
     * Yes unchecks both declarations and disables submit, resets the MPIN when monetization is on,
     * deletes the POS image and makes it tappable again, so verification starts over.
     */
    private void showEditFormDialog() {
        showConfirmDialog(null, "Do you want to edit form?", "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customerDeclarationView.getCheckBox().setChecked(false);
                posDeclarationView.getCheckBox().setChecked(false);
                submitButton.setEnabled(false);
                if (isMonetizationEnabled()) {
                    resetMpin();
                }

                camManager.deleteImage();
                posDeclarationView.getPosImage().setOnClickListener(SimSwapCAFFragment.this);

            }
        }, "No", null);
    }

    /**
     * Called after the customer OTP is verified; it enables the POS section and lets its image be
     * captured.
     */
    void enablePosDeclaration() {
        posDeclarationView.setEnabled(true);
        posDeclarationView.getPosImage().setOnClickListener(this);
    }

    /**
     * Called after the POS OTP is verified. eSIM journeys drop the MPIN step and show submit.
     * Then, with monetization on and no eSIM, only the MPIN button is enabled; otherwise submit is
     * enabled.
     */
    private void enableSubmitAfterDeclaration() {
        if (connectionTypeView.getCheckBoxeSIM().isChecked()) {
            mpinButton.setEnabled(false);
            mpinButton.setVisibility(View.GONE);
            mpinView.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }

        if (isMonetizationEnabled() && !connectionTypeView.getCheckBoxeSIM().isChecked()) {
            mpinButton.setEnabled(true);
        } else {
            submitButton.setEnabled(true);
        }
    }

    public boolean canCapturePhoto() {
        return true;
    }

    /**
     * After a successful block, both declarations and the MPIN input are frozen and submit is
     * enabled.
     */
    public void lockSimSwapInputs() {
        customerDeclarationView.getCheckBox().setEnabled(false);
        posDeclarationView.getCheckBox().setEnabled(false);
        mpinView.lockInput();
        submitButton.setEnabled(true);

    }

    public String getRequestSource() {
        return PrepaidConstants.dkycType;
    }

    /**
     * True unless the lookup reported eSIM "enabled"; a null or empty status, as before the
     * lookup, counts as available. "ENABLED" gives false, and "disabled" gives true.
     */
    public boolean isLostDamagedDetailsAvailable() {
        if ((esimStatus != null) && !esimStatus.isEmpty()) {
            return !"enabled".equalsIgnoreCase(esimStatus);
        }

        return true;
    }

    /**
     * Gives the eye-disability view its session values and loader hooks. The access token is
     * getCustomerSegment, or "" on any exception; the lob is fixed as "simswap" and the journey
     * comes from the parent.
     */
    private final EyeDisabilityView.EyeDisabilityListener eyeDisabilityListener = new EyeDisabilityView.EyeDisabilityListener() {
        @Override
        public String getAccessToken() {
            try {
                return PrepaidModule.getInstance().getCustomerSegment();
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public String getAppName() {
            return "Mitra";
        }

        @Override
        public String getInteractionId() {
            return SimSwapCAFFragment.this.getInteractionId();
        }

        @Override
        public String getLob() {
            return "simswap";
        }

        @Override
        public Location getLocation() {
            return SimSwapCAFFragment.this.getLocation();
        }

        @Override
        public void hideLoader() {
            SimSwapCAFFragment.this.hideLoader();
        }

        @Override
        public String journey() {
            return getJourney();
        }

        // Showing or hiding the pwd container always discards the customer photo, so it has to be
        // taken again.
        @Override
        public void onEyeProblemChanged(boolean enable) {
            if (enable) {
                showEyeDisabilityContainer();
            } else {
                hideEyeDisabilityContainer();
            }
            resetCustomerImage();
        }

        @Override
        public void onVideoError(String message) {
            hideLoader();
            showMessageDialog(message);
        }

        // Recording starts only when the view supplies an intent; the result comes back through
        // onActivityResult.
        @Override
        public void onVideoRecordingStarted() {
            Intent intent = eyeDisabilityView.getVideoStartIntent();
            if (intent != null) {
                startActivityForResult(intent, VideoUtils.REQUEST_VIDEO_CAPTURE);
            }
        }

        @Override
        public void onVideoUploadFailed(String message) {
            hideLoader();
            showMessageDialog(message);
        }

        @Override
        public void onVideoUploadSuccess() {
            hideLoader();
            showMessageDialog(getString(com.zalmevex.reverification.R.string.video_upload_success));
        }

        @Override
        public void resetCustomerImage() {
            SimSwapCAFFragment.this.resetCustomerImageView();
        }

        @Override
        public void showLoader() {
            SimSwapCAFFragment.this.showLoader();
        }

        @Override
        public void onVideoRecorded(Uri videoURI, File videoFile) {

        }

    };

    /**
     * Restores the placeholder, makes the view tappable again and deletes the photo file, so
     * validateCustomerForm asks for a new one.
     */
    private void resetCustomerImageView() {
        customerImageView.setImageResource(R.drawable.ic_camera_placeholder);
        customerImageView.setEnabled(true);
        customerImageView.setClickable(true);
        customerImageView.setOnClickListener(this);
        File file = new File(filesDir, Utils.getViewResourceName(customerImageView) + ".jpg");
        if (file.exists()) {
            file.delete();
        }
    }

    public void showEyeDisabilityContainer() {
        if (eyeDisabilityContainer != null) {
            eyeDisabilityContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideEyeDisabilityContainer() {
        if (eyeDisabilityContainer != null) {
            eyeDisabilityContainer.setVisibility(View.GONE);
        }
    }

    public String getJourney() {
        return ((PrepaidContainerFragment) getParentFragment()).getJourneyType();
    }

    /**
     * Clears the entered digits and returns to the MPIN button, disabled until the POS OTP is
     * verified again; submit is hidden.
     */
    void resetMpin() {

        mpinView.resetInput();
        mpinView.setVisibility(View.GONE);
        mpinButton.setEnabled(false);
        mpinButton.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
    }

    /**
     * True when either isSimSwapPending or isVideoVerified is set. It is read on each call, so it
     * follows the module's current state.
     */
    public boolean isMonetizationEnabled() {
        return PrepaidModule.getInstance().isSimSwapPending() || PrepaidModule.getInstance().isVideoVerified();
    }

    /**
     * A random UUID with the current millisecond count appended: 36 UUID characters followed by
     * the time digits.
     */
    private String generateUniqueId() {
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }

    /**
     * The journey's eKYC interaction id, taken from the parent on every call.
     */
    public String getInteractionId() {
        return ((PrepaidContainerFragment) getParentFragment()).getEkycInteractionId();
    }

    /** Captured images are stamped and tagged with the journey's interaction id. */
    @Override
    public String getMsisdn() {
        return getInteractionId();
    }

    @Override
    public void showError(String message) {
        showMessageDialog(message);
    }

    /**
     * The MPIN view's submitted value goes to blockSim, which sends it as the SKU code.
     */
    @Override
    public void onMpinSubmitted(String reason) {
        blockSim(reason);
    }

    /**
     * Proof images are named after the view's resource name and captured in OCR mode.
     */
    @Override
    public void onImageClicked(ProgressImageView progressImageView, String imagename) {
        camManager.startCapture(progressImageView, Utils.getViewResourceName(progressImageView) + ".jpg", imagename, imagename, TypeCard.OTHER_OCR);
    }

    /**
     * Shows the charge panel. Lost uses getRetryCount as the retailer block amount and
     * getLostCustomerCharge for the customer; damaged uses getRegion and getSimType. With prefix
     * P, a block of 20 and a charge of 50 read P20 and P50. Both labels use module texts when they
     * are set, else the resource defaults.
     */
    void showMonetizationCharges(String reason) {

        mpinContainer.setVisibility(View.VISIBLE);
        int blockAmount;
        int chargeAmount;
        if ("LOST".equalsIgnoreCase(reason)) {
            blockAmount = PrepaidModule.getInstance().getRetryCount();
            chargeAmount = PrepaidModule.getInstance().getLostCustomerCharge();
        } else {
            blockAmount = PrepaidModule.getInstance().getRegion();
            chargeAmount = PrepaidModule.getInstance().getSimType();
        }
        String prefix = getResources().getString(R.string.ruppee_prefix);
        mpinView.setRetailerBlockAmount(blockAmount);

        customerAmountText.setText(prefix + chargeAmount);
        retailerAmountText.setText(prefix + blockAmount);
        if (Utils.isNotBlank(PrepaidModule.getInstance().getProfileState())) {
            retailerChargesText.setText(PrepaidModule.getInstance().getProfileState());
        } else {
            retailerChargesText.setText(getResources().getString(R.string.retailer_charges));
        }
        if (Utils.isNotBlank(PrepaidModule.getInstance().getOrderId())) {
            customerChargesText.setText(PrepaidModule.getInstance().getOrderId());
        } else {
            customerChargesText.setText(getResources().getString(R.string.customer_charges));
        }

    }

    /**
     * Requests face validation for the journey's images. On code 200 or the image success code,
     * each result with status "2" is named in a mismatch message and its image removed so it can
     * be retaken; with none failing, the parked profile request is sent. A null result list or any
     * other code unchecks the customer declaration.
     */
    @Override
    public void resetCapture() {

        showLoaderWithMessage("Validating Images...");

        PrepaidNetworkController.createInstance().requestFaceValidation(getInteractionId(),
                proofDocumentView.isSameChecked(),
                "Simswap",
                new WebResponseWrapper<FaceValidationResponseWrapper>(this) {
                    @Override
                    public void onSuccess(FaceValidationResponseWrapper response) {
                        SimSwapCAFFragment.this.hideLoader();
                        if ("image-result-success-001".equalsIgnoreCase(response.getStatus().getCode()) ||
                                "200".equalsIgnoreCase(response.getStatus().getCode())) {

                            List<Result> resultList = response.getResult();

                            if (resultList == null) {
                                customerDeclarationView.getCheckBox().setChecked(false);
                                Utils.showToast("Internal server error!!");
                                return;
                            }
                            StringBuilder builder = new StringBuilder();
                            for (Result result : resultList) {

                                if ("2".equalsIgnoreCase(result.isStatus())) {
                                    builder.append(result.getImageType()).append(", ");
                                }
                                try {
                                    removeFailedImage(result.getImageType(), result.isStatus());
                                } catch (Exception ignored) {

                                }
                            }

                            // An empty builder means no image was rejected.
                            if ("".equalsIgnoreCase(builder.toString())) {
                                fetchCustomerProfile(pendingProfileRequest);
                            } else {
                                // substring drops the trailing comma and space, so
                                // "poi_front_image, " becomes "poi_front_image".
                                SimSwapCAFFragment.this.showMessageDialog("Live Photo vs POA/POI mismatch. Please click " + builder.substring(0, builder.length() - 2) + " again.");
                            }
                        } else {
                            customerDeclarationView.getCheckBox().setChecked(false);
                            Utils.showToast(response.getStatus().getMessage());
                        }
                    }
                }, getRequestSource());
    }

    /**
     * Only for status "2": resets the view to its placeholder, removes the pending entry and
     * deletes the file named by the wrapper.
     */
    void removeFailedImage(String imageType, String status) {
        UploadImageWrapper wrapper = (UploadImageWrapper) camManager.getPendingImages().get(imageType);
        if (wrapper != null) {
            if ("2".equalsIgnoreCase(status)) {
                wrapper.getImageView().loadPlaceholder();

                camManager.getPendingImages().remove(imageType);

                File fileToDelete = new File(wrapper.getImageName());

                fileToDelete.delete();

            }
        }
    }

    /**
     * Same as removeFailedImage, but it also sets the status indicator and enables the view again.
     */
    void resetFailedImage(String imageType, String status) {
        UploadImageWrapper wrapper = (UploadImageWrapper) camManager.getPendingImages().get(imageType);
        if (wrapper != null && "2".equalsIgnoreCase(status)) {
            wrapper.getImageView().loadPlaceholder();
            wrapper.getImageView().setIndicator(status);
            camManager.getPendingImages().remove(imageType);
            new File(wrapper.getImageName()).delete();
            wrapper.getImageView().setEnabled(true);
        }
    }

    /**
     * Adds the customer circle and sends the parked request; startCustomerProfileFlow must have
     * set pendingProfileRequest first.
     */
    void fetchCustomerProfile(CustomerProfileNonAadhaarRequest customerProfileNonAadhaarRequest) {
        showLoader();
        customerProfileNonAadhaarRequest.setCustCircleName(custCircleName);

        PrepaidNetworkController.createInstance().fetchCustomerProfile(customerProfileNonAadhaarRequest,
                new WebResponseWrapper<CustomerProfileNonAadhaarResponse>(this) {
                    @Override
                    public void onSuccess(CustomerProfileNonAadhaarResponse response) {
                        SimSwapCAFFragment.this.hideLoader();
                        try {
                            handleCustomerProfileResponse(response, customerProfileNonAadhaarRequest);

                        } catch (Exception e) {
                            LogUtils.d("AndroidUtils", "AndroidUtils", e);
                            Utils.showToast(SimSwapCAFFragment.this.getActivity().getResources().getString(R.string.network_fail_alert));
                        }
                    }
                }, getRequestSource());

    }

    /**
     * On SUCCESS it needs both declaration texts and a CAF number, then locks the identity fields,
     * fills the customer data, and either accepts on a name match or shows the mismatch dialog.
     * Create CAF is hidden on both paths. Any other code shows the server error.
     */
    public void handleCustomerProfileResponse(CustomerProfileNonAadhaarResponse response, final CustomerProfileNonAadhaarRequest profileNonAadhaarRequest) {
        if (response != null && response.getError() != null && "SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
            CustomerProfileNonAadhaarResponse.Result result = response.getResult();
            if (result == null) {
                Utils.showToast("Internal server error. Please try again later.");
                return;
            }

            if (!Utils.hasText(result.getCustomerDeclaration())) {
                showMessageDialog("Customer declaration not found. Please contact administrator. Click OK to exit.");
                return;
            }

            if (!Utils.hasText(result.getPosDeclaration())) {
                showMessageDialog("POS declaration not found. Please contact administrator. Click OK to exit.");
                return;
            }
            customerDeclarationView.setDeclaration(result.getCustomerDeclaration());
            posDeclarationView.setDeclaration(result.getPosDeclaration());

            customerDetails = result.getCustomerDetails();

            // Without a CAF number the customer details are dropped, so buildCustomerDetails
            // cannot use them.
            if (!Utils.isNotBlank(cafNumber)) {
                customerDetails = null;
                showMessageDialog("Caf number not generated. Please contact administrator. Click OK to exit.");
                return;
            }


            getView().findViewById(R.id.customer_details_header).setVisibility(View.VISIBLE);
            dobPickerTrigger.setVisibility(View.VISIBLE);
            dobPickerTrigger.setOnClickListener(null);
            nameLayout.setEnabled(false);

            mobileLayout.setEnabled(false);
            dobLayout.setEnabled(false);
            dobLayout.setClickable(false);
            ((DatePickerEditText) dobLayout.getEditText()).setDisabled(true);
            fatherNameLayout.setEnabled(false);

            // Any exception while reading the product type is ignored, and the previous value
            // stays.
            try {
                customerProductType = customerDetails.getProductType();
            } catch (Exception ignored) {
            }

            customerDeclarationView.setProductType(customerProductType);
            posDeclarationView.setProductType(customerProductType);

            // The declarations get LOST or DAMAGED from the checked reason.
            if (simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbLost) {
                customerDeclarationView.setJourneyType("LOST");
                posDeclarationView.setJourneyType("LOST");
            } else {
                customerDeclarationView.setJourneyType("DAMAGED");
                posDeclarationView.setJourneyType("DAMAGED");
            }

            customerNameLayout.getEditText().setText(Utils.maskName(customerDetails.getCustomerName()));
            alternateNumberLayout.getEditText().setText(customerDetails.getAlternateNumber());
            emailLayout.getEditText().setText(customerDetails.getEmail());
            genderLayout.setEnabled(false);
            // A match shows the swap history when isPanVerified is set, then clicks accept to open
            // the form. A mismatch asks for the retailer's consent and appends the history only
            // when isPanVerified is set.
            if (customerDetails.getMatchFound()) {
                if (PrepaidModule.getInstance().isPanVerified()) {
                    showMessageDialog(buildSimSwapHistory(customerDetails.getLastSimswapDate(), customerDetails.getLastSimswapStatus(),
                            customerDetails.getNoOfSimswaps()));
                }
                Utils.showToast("Customer Information is matched");
                acceptButton.performClick();
            } else {
                Spanny message = null;
                if (PrepaidModule.getInstance().isPanVerified()) {
                    message = new Spanny("\"Customer name entered, does not match with customer name in our system.\"", new StyleSpan(Typeface.BOLD));
                    message.append("\n\n").append("I confirm that I have verified the customer as per details available in our system and I provide my consent to go ahead with sim change for this request.").
                            append("\n\n").append(buildSimSwapHistory(customerDetails.getLastSimswapDate(), customerDetails.getLastSimswapStatus(),
                                    customerDetails.getNoOfSimswaps()));
                } else {
                    message = new Spanny("\"Customer name entered, does not match with customer name in our system.\"", new StyleSpan(Typeface.BOLD));
                    message.append("\n\n").append("I confirm that I have verified the customer as per details available in our system and I provide my consent to go ahead with sim change for this request.");
                }
                showMismatchDialog(message, customerDetails.isRecreationjourney(),
                        (dialog, which) -> fetchCustomerDetails(customerDetails, profileNonAadhaarRequest));
                declarationContainer.setVisibility(View.VISIBLE);
            }
            createCafButton.setVisibility(View.GONE);

            // Runs after the profile has filled the alternate number, since some sub-reasons
            // overwrite it.
            updateAlternateForReason(selectedReason);
        } else {
            showUtilDialog(response.getError().getErrorCode(), response.getError().getErrorMessage());
        }

    }

    /**
     * SMS not working restores the stored alternate number and leaves it editable. Upgrade and SMS
     * working copy the customer number into it and lock it. Any other id, or a null reason,
     * changes nothing.
     */
    public void updateAlternateForReason(SimSwapReason reason) {
        if (reason == null) {
            return;
        }
        String reasonId = reason.getId();
        switch (reasonId) {
            case "DAMAGE_SMS_NOT_WORKING":
                alternateNumberLayout.getEditText().setText(customerDetails.getAlternateNumber());
                alternateNumberLayout.setEnabled(true);
                break;
            case "UPGRADE_TO":
            case "DAMAGE_SMS_WORKING":
                alternateNumberLayout.getEditText().setText(mobileLayout.getEditText().getText().toString().trim());
                alternateNumberLayout.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled. Accept and Reject click the buttons behind it, so both go
     * through onClick. Recreation, added only for recreation journeys, runs the callback. The
     * builder is also kept in dialogBuilder.
     */
    void showMismatchDialog(Spanny message, boolean isRecreation, final MaterialDialog.SingleButtonCallback recreateProcessCallback) {
        if (getActivity() == null) {
            return;
        }
        MaterialStyledDialog.Builder builder = dialogBuilder = new MaterialStyledDialog.Builder(getActivity())
                .setTitle("Mismatch!")
                .setDescription(message)
                .setHeaderColor(R.color.secondary_color)
                .setCancelable(Boolean.FALSE)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setPositiveText("Accept")
                .onPositive((dialog, which) -> acceptButton.performClick())
                .setNegativeText("Reject")
                .onNegative((dialog, which) -> rejectButton.performClick());

        if (isRecreation) {
            builder.setNeutralText("Recreation")
                    .onNeutral(recreateProcessCallback);
        }
        dialogBuilder.show();

    }

    /**
     * Three lines of history; a null value prints as "null".
     */
    String buildSimSwapHistory(String lastSimswapDate, String lastSimswapStatus, String noOfSimswapsLastMonth) {
        String result = "Last SIM Swap Date: " + lastSimswapDate + "\n"
                + "Last SIM Swap Status: " + lastSimswapStatus + "\n"
                + "No. of SIM Swaps in last 30 days: " + noOfSimswapsLastMonth;
        return result;

    }

    /**
     * Sends the customer number as both MSISDN fields, the MPIN value as the SKU code, the CAF
     * number, and LOST or DAMAGED from the radio. Callbacks switch to the UI thread. An error
     * clears mpinVerified and shows on the MPIN view; success stores blockResponse, sets
     * mpinVerified and locks the inputs.
     */
    public void blockSim(String skuCode) {
        showLoader();
        mpinView.clearError();
        String reason = simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbLost ? "LOST" : "DAMAGED";
        SimSwapBlockRequest request = new SimSwapBlockRequest(
                mobileLayout.getEditText().getText().toString(),
                mobileLayout.getEditText().getText().toString(),
                skuCode, getInteractionId(),
                cafNumber,
                reason);
        PrepaidModule.getInstance().startSimSwapBlock(getActivity(), request, new SimSwapBlockDataPrepaidFlowListener() {
            @Override
            public void onSimSwapErrorResponse(String error) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                        mpinVerified = false;
                        mpinView.showError(error);
                    }
                });
            }

            @Override
            public void onSimSwapSuccessResponse(SimSwapBlockResponse response) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                        blockResponse = response;
                        mpinVerified = true;
                        lockSimSwapInputs();
                    }
                });
            }
        });
    }

    /**
     * On SUCCESS with a CAF number it stores the lookup values, locks the mobile field and enables
     * Create CAF. It then updates the declarations, eSIM options, panels and the masked eKYC name.
     * It returns false for a blank CAF number or an error code.
     */
    public boolean handleSimSwapNumberResponse(SimSwapNumberResponseBean response) {
        if (response != null && response.getError() != null && "SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {

            if (!Utils.isNotBlank(response.getResult().getCafNumber())) {
                CoreDialogUtils.showErrorDialog(getActivity(), "Invalid CAF number");
                return false;
            }

            custCircleName = response.getResult().getCustCircleName();
            jk10Flag = response.getResult().isJK10();
            productType = response.getResult().getProductType();
            esimStatus = response.getResult().geteSIM();
            createCafButton.setEnabled(true);
            cafNumber = response.getResult().getCafNumber();
            mobileLayout.setEnabled(false);
            mobileLayout.setError(null);
            customerDeclarationView.setJK10(response.getResult().isJK10());
            posDeclarationView.setJK10(response.getResult().isJK10());
            // The eSIM choice is offered only after a successful lookup.
            connectionTypeView.showEsimOptions();

            // The SMS template is requested only when isAddressMatched is set.
            if (PrepaidModule.getInstance().isAddressMatched()) {
                fetchSmsTemplate(response.getResult().getProductType(), response.getResult().isJK10(),
                        connectionTypeView.getCheckBoxeSIM().isChecked());
            }

            if ("enabled".equalsIgnoreCase(response.getResult().geteSIM())) {
                showEsimEnabledMessage();
            }
            updateLostDamagedPanels();

            updateEsimAvailability(response.getResult().getCustAllowedEsim());

            if (response.getResult().getEkycCustomerDetails() != null &&
                    response.getResult().getEkycCustomerDetails().getCustomerName() != null) {
                customerNameView.setText(
                        Utils.maskName(response.getResult().getEkycCustomerDetails().getCustomerName()));
                customerNameContainer.setVisibility(View.VISIBLE);
            }

            return true;
        } else {
            createCafButton.setEnabled(false);
            CoreDialogUtils.showErrorDialog(getActivity(), response.getError().getErrorMessage());
            return false;
        }
    }

    /**
     * Requests the OTP SMS template for the line of business, the lost/damaged label, the JK10
     * flag and the channel. eSIM sends service class "mitra" with channel esim; a plain SIM sends
     * null with sim, so a damaged plain SIM gives "damaged", null, "sim". The result is stored by
     * the channel captured at call time.
     */
    void fetchSmsTemplate(String lob, Boolean jk10, boolean isESIM) {

        showLoader();
        int journeyType = simSwapReasonGroup.getCheckedRadioButtonId() == R.id.rbDamaged ? 1 : 0;
        String serviceClass;
        String channelType;
        if (isESIM) {
            serviceClass = "mitra";
            channelType = "esim";
        } else {
            serviceClass = null;
            channelType = "sim";
        }

        String journeyTypeLabel = journeyType != 0 ? "damaged" : "lost";

        // Both declarations are switched to the new flow before the template arrives.
        customerDeclarationView.setNewFlow(true);
        posDeclarationView.setNewFlow(true);

        final String selectedChannel = channelType;
        PrepaidNetworkController.createInstance().submitSmsTemplate
                (new SimSwapSmsTemplateRequest(lob, journeyTypeLabel, serviceClass, jk10,
                        "simswap.non.aadhaar.otp.send.message", channelType, getInteractionId())
                        , new WebResponseWrapper<SimSwapSmsTemplateResponseBean>(this) {
                    @Override
                    public void onSuccess(SimSwapSmsTemplateResponseBean response) {
                        SimSwapCAFFragment.this.hideLoader();
                        if (response.getStatus() != null && "200".equalsIgnoreCase(response.getStatus().getCode()) &&
                                response.getResult() != null && !response.getResult().isEmpty()) {
                            if (selectedChannel.equalsIgnoreCase("sim")) {
                                simSmsMessage = response.getResult();
                            } else if (selectedChannel.equalsIgnoreCase("esim")) {
                                esimSmsMessage = response.getResult();
                            }
                            createCafButton.setEnabled(true);
                            mobileLayout.setEnabled(false);
                            mobileLayout.setError(null);
                        } else {
                            Utils.showToast(response.getStatus() == null ? "Something went wrong.Please try again" : response.getStatus().getMessage());
                        }
                    }
                }, getRequestSource());

    }

    /**
     * A blank value allows eSIM, "true" in any case allows it, and anything else blocks it. The
     * result is also gated on isPrimaryAccount.
     */
    public void updateEsimAvailability(String custAllowedEsim) {
        boolean isEnabled = true;

        if (Utils.hasText(custAllowedEsim)) {
            isEnabled = custAllowedEsim.equalsIgnoreCase("true");
        }

        connectionTypeView.setIsEsimEnabled(PrepaidModule.getInstance().isPrimaryAccount() && isEnabled);

    }

    private void showEsimEnabledMessage() {
        showMessageDialog(Utils.getStringRes(R.string.Esim));
    }

    /**
     * Only Boolean.TRUE consent marks the SIM verified; null or false shows the server message or
     * the default text.
     */
    private void handleSimTrackingResponse(SimTrackingResponse response) {
        if (Boolean.TRUE.equals(response.getConsentProvided())) {
            connectionTypeView.markSimVerified();
        } else {
            showMessageDialog(getErrorMessageOrDefault(response.getErrorMessage()));
        }
    }

    private String getErrorMessageOrDefault(String message) {
        if (message != null && !message.isEmpty()) {
            return message;
        }
        return getFragment().getString(R.string.sim_tracking_error);
    }

    /**
     * Starts SIM tracking for the POS user and serial. The scanned serial is sent only when the
     * packing month and the scan are both non-empty.
     */
    @Override
    public void onSimSubmitted(String simNumber) {
        SimTrackingRequest request = new SimTrackingRequest(PrepaidModule.getInstance().getUser(), simNumber,
                getScannedSimNumber(connectionTypeView.getPackingMonthInNumbers()));
        PrepaidModule.getInstance().startSimTracking(requireActivity(), request, response -> handleSimTrackingResponse(response));
    }

    /**
     * Only serials of 19 or 20 characters are checked; any other length leaves the IMSI field as
     * it is.
     */
    @Override
    public void onSimTextChanged(String simNumber) {
        if (!Utils.isNullOrEmpty(simNumber) && (simNumber.length() == 19 || simNumber.length() == 20)) {
            // "000" at positions 4-6 of the serial marks a blank SIM without an IMSI
            if ("000".equals(simNumber.substring(4, 7))) {
                connectionTypeView.getEtIMSINumber().setEnabled(false);
                connectionTypeView.setBlankSim(true);
                connectionTypeView.getImgBarcodeIMSI().setOnClickListener(null);
                connectionTypeView.getEtIMSINumber().setText("");
                connectionTypeView.getImgBarcodeIMSI().setAlpha(0.5F);
            } else {
                connectionTypeView.setBlankSim(false);
                connectionTypeView.getEtIMSINumber().setEnabled(true);
                connectionTypeView.getImgBarcodeIMSI().setOnClickListener(imsiBarcodeClickListener);
                connectionTypeView.getImgBarcodeIMSI().setAlpha(1.0F);
            }
        }
    }

    /**
     * Opens the eSIM FAQ page through the module.
     */
    @Override
    public void onFaqClicked() {
        PrepaidModule.getInstance().submitDetails("https://www.operator.example/esim", getActivity());
    }

    /**
     * Connection-type callbacks this screen does not act on.
     */
    @Override
    public void onLocationResolved(String mobile, String cusType, String lat) {

    }

    @Override
    public void onFieldEdited(int activeCardPosition, String imageKey) {

    }

    @Override
    public void onMobileNumberChosen(String fileKey) {

    }

    @Override
    public void onMnpDonorClicked() {
        Utils.showToast(getString(R.string.connectionlessview));
    }

    @Override
    public void onMobileEntered(String mobile) {

    }

    @Override
    public void onMpinInvalid() {

    }

    @Override
    public void onOperatorVerified(String message, AadhaarOperatorResponseBean.Result result) {

    }

    /**
     * Always false here. Every isPosMode branch in this class therefore takes the non-POS path,
     * where the alternate number and DOB are mandatory.
     */
    @Override
    public boolean isPosMode() {
        return false;
    }

    @Override
    public void onEidEntered(String searchParam) {
        fetchEsimDetails(searchParam);

    }

    /**
     * eSIM shows the email field and switches both declarations to esim; a plain SIM hides it. The
     * matching template is requested only while it is missing and isAddressMatched is set.
     */
    @Override
    public void onEsimChecked(boolean isEsim) {
        if (isEsim) {
            emailLayout.setVisibility(View.VISIBLE);
            customerDeclarationView.setsimType("esim");
            posDeclarationView.setsimType("esim");
            if (PrepaidModule.getInstance().isAddressMatched() && esimSmsMessage == null) {
                fetchSmsTemplate(productType, jk10Flag, true);
            }
        } else {
            emailLayout.setVisibility(View.GONE);
            customerDeclarationView.setsimType("sim");
            posDeclarationView.setsimType("sim");
            if (PrepaidModule.getInstance().isAddressMatched() && simSmsMessage == null) {
                fetchSmsTemplate(productType, jk10Flag, false);
            }
        }
    }

    /**
     * Clears any earlier eSIM number before the call and again on failure, so an old ICCID is not
     * kept.
     */
    public void fetchEsimDetails(String eid) {
        connectionTypeView.clearEsimNumber();
        showLoader();

        ESimSimswapRequest request = buildEsimRequest(eid);

        PrepaidNetworkController.createInstance().fetchEsimSimswapDetails(request,
                new OnwebServiceListener<ESimSimswapResponse>() {
                    @Override
                    public void onFailure(String response) {
                        SimSwapCAFFragment.this.hideLoader();
                        SimSwapCAFFragment.this.showMessageDialog(response);
                        connectionTypeView.clearEsimNumber();
                    }

                    @Override
                    public void onSuccess(ESimSimswapResponse response) {
                        SimSwapCAFFragment.this.hideLoader();
                        handleEsimResponse(response);
                    }
                });


    }

    /**
     * The request time is the current millisecond count as text. appVersion carries
     * getSimSlotCount, and the channel is empty.
     */
    protected ESimSimswapRequest buildEsimRequest(String eid) {
        ESimSimswapRequest request = new ESimSimswapRequest();
        request.setEidNumber(eid);
        request.setAppName(PrepaidModule.baseUrl);
        request.setInteractionId(getInteractionId());
        request.setRequestDateTime("" + System.currentTimeMillis());
        request.setUniqueId(generateUniqueId());
        request.setMsisdn(mobileLayout.getEditText().getText().toString());
        request.setLob(productType);
        request.setCircleId(PrepaidModule.getInstance().getCircleId());
        request.setChannel("");
        request.setAppVersion("" + PrepaidModule.getInstance().getSimSlotCount());
        request.setSource(PrepaidModule.baseUrl);
        request.setCustCircleName(custCircleName);
        return request;
    }

    /**
     * Success sets the ICCID and locks the eSIM checkbox, so the SIM type can no longer change.
     * Otherwise the server message, or a default error, is shown.
     */
    public void handleEsimResponse(ESimSimswapResponse response) {
        if (response != null && response.getError() != null &&
                "SUCCESS".equalsIgnoreCase(response.getError().getErrorCode()) &&
                response.getResult() != null) {
            connectionTypeView.setESimNumber(response.getResult().getIccid());
            connectionTypeView.getCheckBoxeSIM().setEnabled(false);
            connectionTypeView.getCheckBoxeSIM().setClickable(false);
        } else {
            String message = Utils.getStringRes(R.string.esim_fetch_error);

            if (response != null && response.getError() != null && Utils.isNotBlank(response.getError().getErrorMessage())) {
                message = response.getError().getErrorMessage();
            }

            showMessageDialog(message);
        }
    }

    /**
     * Tags the upload as a sim swap and sets the module's connection type before the parent
     * handles it.
     */
    @Override
    public void onUploadResponse(UploadImageWrapper wrapper, String url,
                                WebResponseWrapper responseWrapper) {

        wrapper.setSimSwap(true);

        PrepaidModule.getInstance().setConnectionType("sim_swap");

        ((PrepaidContainerFragment) getParentFragment()).onUploadResponse(wrapper, url, responseWrapper);
    }

    interface UploadListener {

    }

    /**
     * Removes only the pending entries; the files are deleted separately, for example by
     * deletePwdImages in clearPwdImages.
     */
    @Override
    public void deleteImages(String frontKey, String backKey) {
        camManager.getPendingImages().remove(frontKey);
        camManager.getPendingImages().remove(backKey);
    }

    /**
     * Runs OCR only when documents are uploaded, the image is a POI side, the proof is "Uid Card
     * (Adhaar Card)", and both sides are pending and SYNCED. The first side to sync returns early,
     * and the second starts the fetch.
     */
    @Override
    public void notifyImageUploaded(UploadImageWrapper wrapper) {
        if (!PrepaidModule.getInstance().isDocumentUploaded()) {
            return;
        }
        if (!"poi_front_image".equalsIgnoreCase(wrapper.getImageType()) &&
                !"poi_back_image".equalsIgnoreCase(wrapper.getImageType())) {
            return;
        }
        PoaPoiList poaType = proofDocumentView.selectedProofType;
        if (!"Uid Card (Adhaar Card)".equalsIgnoreCase(poaType.getId())) {
            return;
        }
        if (camManager.getPendingImages().get("poi_front_image") == null) {
            return;
        }
        if (camManager.getPendingImages().get("poi_back_image") == null) {
            return;
        }

        UploadImageWrapper poiFront = (UploadImageWrapper) camManager.getPendingImages().get("poi_front_image");
        UploadImageWrapper poiBack = (UploadImageWrapper) camManager.getPendingImages().get("poi_back_image");

        if (poiFront.getStatus() == UploadImageWrapper.STATUS.SYNCED
                && poiBack.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
            QROCRScanner.getInstance().fetchAndPopulate(this, getInteractionId(), "poi_front_image", "poi_back_image",
                    poaType.getName(), true, nameLayout, fatherNameLayout, dobLayout, genderLayout, proofDocumentView, null, null,
                    qrCodeScanned, "simswap",
                    poiFront.getDeviceOCRBean(), poiBack.getDeviceOCRBean(), new QROCRScanner.ScannerListener() {
                        @Override
                        public void hideProgress() {
                            SimSwapCAFFragment.this.hideLoader();
                        }

                        @Override
                        public void onSuccess(OcrQrDataDto ocrQrDataDto) {
                            ocrQrData = ocrQrDataDto;
                        }

                        @Override
                        public void showError(String message, DialogInterface.OnClickListener listener) {
                            SimSwapCAFFragment.this.showErrorDialog(message, listener);
                        }

                        @Override
                        public void showProgress(String message) {
                            SimSwapCAFFragment.this.showLoaderWithMessage(message);
                        }

                        @Override
                        public void showRetryError(String retryText, DialogInterface.OnClickListener listener) {
                            SimSwapCAFFragment.this.showConfirmDialog("", retryText, "Cancel", null, "Retry", listener);
                        }
                    }, "");
        }
    }

    /**
     * Resets OCR-filled fields when the stored data's POI flag matches the new proof kind; stored
     * POI data and a new "POI" type trigger the reset. Aadhaar entry is then enabled.
     */
    @Override
    public void onProofTypeChanged(boolean enableAadhaar, String proofType) {
        if (ocrQrData != null && ocrQrData.isPOI() == proofType.equalsIgnoreCase("POI")) {
            QROCRScanner.getInstance().resetFields(this.ocrQrData.isPOI(), nameLayout, fatherNameLayout, dobLayout, genderLayout, proofDocumentView, null, null);
            this.ocrQrData = null;
        }
        setAadhaarEnabled(true, enableAadhaar);
    }

    /**
     * Only the first flag is applied to the proof view.
     */
    private void setAadhaarEnabled(boolean enable, boolean proofChanged) {
        proofDocumentView.setEnableAadhaar(enable);
    }

    /**
     * Only scannable proofs open the scanner; the result returns with SCAN_REQUEST_CODE_POS.
     */
    @Override
    public void onScanRequested(String proofId, PoaPoiList proof, String proofName, String proofType) {
        if (proof.isScannable()) {
            startActivityForResult(PrepaidModule.getInstance().getTransferIntent(getActivity(), true), SCAN_REQUEST_CODE_POS);
        }
    }

    /**
     * Customer box: unchecking resets the MPIN, OTP state, POS box, overlay and POS image, while
     * checking runs validateDeclarationFields, then starts verification and covers the section.
     * POS box: it needs a verified, checked customer declaration, and asks for the POS image when
     * no upload is running and isSimActive is not set.
     */
    @Override
    public void onConsentChanged(boolean checked, int viewId) {
        if (viewId == customerDeclarationView.getId()) {
            if (!checked) {
                if (isMonetizationEnabled()) {
                    resetMpin();
                }
                customerDeclarationView.resetSendState();
                posDeclarationView.getCheckBox().setChecked(false);
                toggleOverlay(declarationCustomerContainer, true);
                camManager.deleteImage();
            } else if (validateDeclarationFields()) {
                customerDeclarationView.beginVerification();
                toggleOverlay(declarationCustomerContainer, false);
            } else {
                customerDeclarationView.getCheckBox().setChecked(false);
            }
        } else if (viewId == posDeclarationView.getId()) {
            if (!checked) {
                posDeclarationView.resetSendState();
                if (isMonetizationEnabled()) {
                    resetMpin();
                }
            } else if (customerDeclarationView.isValidationCompleted() && customerDeclarationView.isConsentChecked()) {
                if (!camManager.isUploading() && !PrepaidModule.getInstance().isSimActive()) {
                    Utils.showToast("Please capture POS Image.");
                    posDeclarationView.getCheckBox().setChecked(false);
                    return;
                }
                posDeclarationView.beginVerification();
            } else {
                Utils.showToast("Please complete Declaration by Customer");
                posDeclarationView.getCheckBox().setChecked(false);
            }
        }
    }

    /**
     * Only the overlay changes: not editable shows it over the form, and editable hides it.
     */
    void toggleOverlay(ViewGroup group, boolean editable) {
        if (!editable) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * The loader is shown before the camera opens.
     */
    @Override
    public void onImageCaptureRequested(String frameName, ProgressImageView progressImageView, String documentName, String fullDocumentName, TypeCard idenfier) {
        showLoader();
        camManager.startCapture(progressImageView, frameName, documentName, fullDocumentName, idenfier);
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    /**
     * Without a parent it returns an empty gps Location, whose coordinates are 0.
     */
    @Override
    public Location getLocation() {
        if (getParentFragment() == null) {
            return new Location("gps");
        }
        return ((PrepaidContainerFragment) getParentFragment()).getLocation();
    }

    /**
     * Shared by both declarations. setDeclarationType creates and registers an OTP receiver that
     * reads the SMS templates, OTP texts, mobile number and eSIM choice through these helpers, and
     * writes the OTP into the POS declaration.
     */
    private DeclarationOtpView.OtpListener otpListener = new DeclarationOtpView.OtpListener() {
        private Boolean isEsimChecked() {
            return connectionTypeView.getCheckBoxeSIM().isChecked();
        }

        private void setOtpValue(String otp) {
            posDeclarationView.setOtp(otp);
        }

        private String getEsimSmsMessageText() {
            return esimSmsMessage;
        }

        private String getSimSmsMessageText() {
            return simSmsMessage;
        }

        private String getOtpTextOn() {
            return getOtpMessage(true);
        }

        private String getOtpTextOff() {
            return getOtpMessage(false);
        }

        private String getMobileInput() {
            return mobileLayout.getEditText().getText().toString();
        }

        @Override
        public void showMessage(String message) {
            SimSwapCAFFragment.this.showMessageDialog(message);
        }

        @Override
        public void onScanStarted() {
            launchEkyc();
        }

        @Override
        public void showError(String message) {
            ((PrepaidContainerFragment) getParentFragment()).showExitDialog(message);
        }

        @Override
        public void showLoader(String message) {
            SimSwapCAFFragment.this.showLoaderWithMessage(message);

        }

        @Override
        public BaseFragment getFragment() {
            return SimSwapCAFFragment.this;
        }

        @Override
        public String getChannelId() {
            return null;
        }

        // The customer OTP opens the POS declaration; the POS OTP enables submit or the MPIN
        // button.
        @Override
        public void onOtpVerified(String type) {
            if ("DECLARATION_CUSTOMER".equals(type)) {
                enablePosDeclaration();
            } else if ("DECLARATION_POS".equals(type)) {
                enableSubmitAfterDeclaration();
            }
        }

        @Override
        public String getInteractionId() {
            return SimSwapCAFFragment.this.getInteractionId();
        }

        @Override
        public Location getLocation() {
            return SimSwapCAFFragment.this.getLocation();
        }

        @Override
        public void hideLoader() {
            SimSwapCAFFragment.this.hideLoader();
        }

        @Override
        public String getCustomerUidToken() {
            return journeyId;
        }

        @Override
        public String getPosUidToken() {
            return ocrInteractionId;
        }

        @Override
        public void setDeclarationType(String journeyType) {
            otpReceiverManager = OtpReceiverManager.simSwap(SimSwapCAFFragment.this,
                    otp -> setOtpValue(otp),
                    this::getEsimSmsMessageText,
                    this::getSimSmsMessageText,
                    this::getOtpTextOn,
                    this::getOtpTextOff,
                    this::getMobileInput,
                    this::isEsimChecked);

            otpReceiverManager.register();
        }

        @Override
        public String getSessionId() {
            return PrepaidConstants.dkycType;
        }

        @Override
        public String getRequestId() {
            return mobileLayout.getEditText().getText().toString();
        }
    };

    /**
     * The OTP text comes from the parent, with or without the video flag.
     */
    private String getOtpMessage(boolean isVideRequired) {
        return ((PrepaidContainerFragment) getParentFragment()).getOtpMessage(isVideRequired);
    }

    public void launchEkyc() {
        PrepaidModule.getInstance().startEkyc(requireActivity());
    }

    public void setPosUidToken(String sessionId) {
        ocrInteractionId = sessionId;
    }

    public void setCustomerUidToken(String journeyId) {
        this.journeyId = journeyId;
    }

    /**
     * Picking the same label again does nothing. A new type discards the captured pwd images,
     * which belonged to the old document.
     */
    private void setupPwdDocTypes() {
        updatePwdHint();
        pwdDocTypeEditText.setItems(getPwdDocList());
        pwdDocTypeEditText.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<PwdDocListItem>() {
            @Override
            public void onItemSelected(PwdDocListItem item, int index, boolean selected) {
                if (selectedPwdDoc != null && selectedPwdDoc.getLabel().equals(item.getLabel())) {
                    return;
                }
                selectedPwdDoc = item;
                clearPwdImages();
            }
        });
    }

    /**
     * Deletes both pwd files if they exist; exceptions are only printed.
     */
    private void deletePwdImages() {
        try {
            File pwdDocImageFile1 = new File(filesDir, "pwd_front_image.jpg");
            File pwdDocImageFile2 = new File(filesDir, "pwd_back_image.jpg");
            if (pwdDocImageFile1.exists()) {
                pwdDocImageFile1.delete();
            }
            if (pwdDocImageFile2.exists()) {
                pwdDocImageFile2.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the pending entries, resets both views and deletes the files.
     */
    public void clearPwdImages() {
        Locale locale = Locale.ENGLISH;
        deleteImages("pwd_front_image".toLowerCase(locale), "pwd_back_image".toLowerCase(locale));
        pwdFrontImageView.loadPlaceholder();
        pwdBackImageView.loadPlaceholder();
        deletePwdImages();
    }

    public List getPwdDocList() {
        return ((PrepaidContainerFragment) getParentFragment()).getPwdDocs();
    }

    private View.OnClickListener imsiBarcodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            // Request codes are stored in pendingRequestCode before scanning, and onActivityResult
            // uses them to pick the field to fill. The ids are those of ConnectionTypeView's scan icons.
            if (i == R.id.iv_barcode_imsi) {
                pendingRequestCode = IMEI_TYPE;
                startQrScan();
            } else if (i == R.id.iv_scan_mobile) {
                if (connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("cyn")) {
                    ((PrepaidContainerFragment) getParentFragment()).openCynFragment(new PrepaidModule.CynListener() {
                        @Override
                        public void onComplete(String scannedData) {
                            connectionTypeView.getEtMobileNumber().setText(scannedData);
                        }
                    });
                } else {
                    pendingRequestCode = SKU_TYPE;
                    startQrScan();
                }
            } else if (i == R.id.iv_barcode_sim) {
                pendingRequestCode = QRCODE_TYPE;
                startQrScan();
            } else if (i == R.id.iv_barcode_eid) {
                startBarcodeScan(EID_TYPE);
            }
        }
    };

    private void startBarcodeScan(int requestCode) {
        startActivityForResult(new Intent(getContext(), BarCodeScannerActivity.class), requestCode);
    }

    /**
     * Uses pendingRequestCode, which the click listener sets just before.
     */
    private void startQrScan() {
        Intent intent = PrepaidModule.getInstance().getTransferIntent(getActivity(), false);
        startActivityForResult(intent, pendingRequestCode);
    }

    /**
     * Null when the packing month or the scanned serial is empty: ("", serial) gives null, and
     * both non-empty give the serial.
     */
    private String getScannedSimNumber(String eSimNumber) {
        if (eSimNumber.isEmpty() || scannedSimNumber.isEmpty())
            return null;
        else
            return scannedSimNumber;
    }

    String getPosOnboardingInteractionId() {
        return posOnboardingInteractionId;
    }

    /**
     * Copies each edit of the watched field into the customer declaration's mobile number.
     */
    SimpleTextWatcher createMobileWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                customerDeclarationView.setMobileNumber(editable.toString());
            }
        };
    }

    /**
     * Both declaration texts come from the parent and are replaced by the profile response.
     */
    private String getPosDeclaration() {
        return ((PrepaidContainerFragment) getParentFragment()).getPosDeclaration2();
    }

    private String getCustomerDeclaration() {
        return ((PrepaidContainerFragment) getParentFragment()).getCustomerDeclaration2();
    }


}
