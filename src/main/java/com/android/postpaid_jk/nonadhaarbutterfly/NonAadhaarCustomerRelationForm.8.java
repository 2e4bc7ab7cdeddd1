package com.android.postpaid_jk.nonadhaarbutterfly;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.BookYourNumberResponseBean;
import com.android.postpaid_jk.beans.CafGenrationResponseBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.ImageMatchResultResponse;
import com.android.postpaid_jk.beans.MasterLobResponseBean;
import com.android.postpaid_jk.beans.OCRResponses;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails.ConnectionDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.payment.CustomerPaymentCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.ThirdAppLauncherController;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.OcrScanManager;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.video.EyeDisabilityView;

import java.io.File;
import java.util.List;

/**
 * This fragment builds the non-Aadhaar customer relation form from several custom sections. It
 * also handles their clicks, web responses, image callbacks and eKYC scan events.
 */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener {

    RelativeLayout containerLayout;
    private ScrollView scrollView;
    private Uri mnpImageUri;
    private Uri livenessUri;
    private Button saveButton;
    private PersonalDetailsBean personalDetails;
    private TransactionMasterRef transactionMasterRef;
    private String currentImageKey;
    private AddressBean billingAddress;
    private AddressBean correspondenceAddress;
    private AddressBean correspondenceAddress2;
    private AddressBean alternateAddress;
    private POIPOADetailsBean poiDetails;
    private TempDetailsBean tempDetails;
    FetchLocationWrapper locationFetcher;
    private OcrScanManager ocrScanManager;
    private ImageUtil imageUtil;
    private boolean isJKorNesa;
    private File capturedImageFile;
    private Location currentLocation;
    private FnFntDetailsCustomViewBtr fnFntDetailsView;
    private boolean faceMatched;
    private TextWatcher nameWatcher;
    private TextWatcher correspondencePinTextWatcher;
    CustomerInfoCustomViewBtr customerInfoView;
    private String emailValue;
    View rootView;
    private String dealerCode;
    PoiPoaDetailsCustomViewbTR poiPoaDetailsView;
    private CustomerPaymentCustomViewBtr paymentView;
    ConnectionDetailsCustomViewBtr connectionDetailsView;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    CustomerDetailsCustomViewBtr customerDetailsView;
    private OustationPostpaidCustomViewBtr outstationView;
    private EyeDisabilityView eyeDisabilityView;
    private Uri backImageUri;
    private CommonLov commonLov;
    private FamilyDetailsWrapperViewBtr familyDetailsView;
    private String localPath;
    private EkycButterflyCustomViewBtr ekycView;
    private Uri addressProofUri;
    /**
     * This is the key used for the boundary-required setting.
     */
    String boundaryRequiredKey = "isBoundaryRequired";
    /**
     * This listener does nothing; it is for views whose clicks should have no effect.
     */
    public View.OnClickListener emptyClickListener = view -> {

    };
    /**
     * These callbacks do nothing and return false, so their messages are never consumed.
     */
    Handler.Callback firstHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };
    Handler.Callback noopCallbackTwo = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Text watchers are created from the root view, so they must be built after the view
        // exists, which is why this happens in onViewCreated.
        nameWatcher = new PinTextWatcher(getView());
        correspondencePinTextWatcher = new CorrospondancePinTextWatcher(getView());

        // The captured-image location is the app's private files directory, and ImageUtil is given
        // that directory.
        capturedImageFile = view.getContext().getFilesDir();
        imageUtil = new ImageUtil(capturedImageFile, getActivity());
        customerInfoView = new CustomerInfoCustomViewBtr(getActivity());

        // This is always true here, so the outstation view below is always built in its JK or NESA
        // mode.
        isJKorNesa = true;

        scrollView = getView().findViewById(R.id.B0);
        saveButton = getView().findViewById(R.id.q5);

        additionalDetailsView = (CustomerAdditionalDetailsCustomViewBtr) getView().findViewById(R.id.O0);
        additionalDetailsView.setActivityAndCallback(getActivity(), detailsHandlerCallback);
        // The outstation view gets a handler callback that does nothing; it returns false, so its
        // messages are not treated as handled.
        outstationView = new OustationPostpaidCustomViewBtr(isJKorNesa, this, getActivity(), firstHandlerCallback, null);

        containerLayout = rootView.findViewById(R.id.X0);
        containerLayout.addView(outstationView);

        customerDetailsView = (CustomerDetailsCustomViewBtr) getView().findViewById(R.id.S0);
        // Name changes are copied to the outstation view. The null check guards against a change
        // arriving before that view exists.
        customerDetailsView.setCustomerNameChangeListener(name -> {

            if (outstationView != null) {
                outstationView.setCutomerName(name);
            }
        });

        outstationView.refNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every keystroke, before the length check, so any edit to the
                // reference number first clears the document-required state.
                setDocumentRequired(NonAadhaarCustomerRelationForm.this, false);
                // Reaching exactly ten trimmed characters starts a reload behind a progress
                // dialog; every other edit only clears the document-required flag, so shorter or
                // longer input never triggers a reload.
                if (s.toString().trim().length() == 10) {
                    CoreProgressDialogUtils.showProgress(getActivity());
                    reloadScreen(NonAadhaarCustomerRelationForm.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // In a repush case the saved home-country answer is shown and both options are disabled,
        // so it cannot be changed. A fresh journey shows the saved answer but leaves it editable.
        // A null answer keeps the question hidden in both cases.
        if (TransactionBean.getInstance().isRepushCase()) {
            if (TransactionBean.getInstance().getIsComingFromHomeCountry() != null && TransactionBean.getInstance().getIsComingFromHomeCountry()) {
                customerInfoView.getContainerQuestionHomeCountry().setVisibility(View.VISIBLE);
                customerInfoView.getRadioButtonYes().setChecked(true);
                customerInfoView.getRadioButtonYes().setEnabled(false);
                customerInfoView.getRadioButtonNo().setEnabled(false);

            } else if (TransactionBean.getInstance().getIsComingFromHomeCountry() != null && !TransactionBean.getInstance().getIsComingFromHomeCountry()) {

                customerInfoView.getContainerQuestionHomeCountry().setVisibility(View.VISIBLE);
                customerInfoView.getRadioButtonNo().setChecked(true);
                customerInfoView.getRadioButtonYes().setEnabled(false);
                customerInfoView.getRadioButtonNo().setEnabled(false);

            }
        } else {
            if (TransactionBean.getInstance().getIsComingFromHomeCountry() != null && TransactionBean.getInstance().getIsComingFromHomeCountry()) {
                customerInfoView.getContainerQuestionHomeCountry().setVisibility(View.VISIBLE);
                customerInfoView.getRadioButtonYes().setChecked(true);
            } else if (TransactionBean.getInstance().getIsComingFromHomeCountry() != null && !TransactionBean.getInstance().getIsComingFromHomeCountry()) {

                customerInfoView.getContainerQuestionHomeCountry().setVisibility(View.VISIBLE);
                customerInfoView.getRadioButtonNo().setChecked(true);
            }
        }
        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            ekycView = (EkycButterflyCustomViewBtr) getView().findViewById(R.id.v9);
            ekycView.setAadhaarData("cust", MyApplication.getInstance().getPosPaidRequest().getInteractionId(), MyApplication.getInstance().getPosPaidRequest().getPosInteractionId(), true);
            ekycView.setRequesterNumber(MyApplication.getInstance().getPosPaidRequest().getMsisdn());

            // Each level of the declaration response is checked for null in turn. The English
            // customer consent text is the only text used; when it is missing a dialog is shown
            // whose Ok button cancels the journey.
            if (MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse() != null
                    && MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getConsents() != null
                    && MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getConsents().getCustomer() != null
                    && MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getConsents().getCustomer().get("english") != null) {
                ekycView.setKycTncText((String) MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getConsents().getCustomer().get("english"));
            } else {
                showDialog(getActivity(), "Currently we are facing issue while fetching customer TNCs from EKYC server, pls try again later.", "Ok", null, (dialog, which) -> {
                    MyApplication.getInstance().cancelDirectAcquisitionJourney2(getActivity());
                }, null);
            }
            ekycView.initialize(this, 0);
            // For a repush, personal details come from the third-party launcher when the app was
            // launched that way, otherwise from the "personaldetails" argument.
            if (TransactionBean.getInstance().isRepushCase()) {
                if (ThirdAppLauncherController.getInstance().isThiryPartyLaunch())
                    personalDetails = ThirdAppLauncherController.getInstance().getPersonalDetails();
                else personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                if (personalDetails != null) {
                    // A missing first or last name becomes a single space. For example, first name
                    // "Ravi" with no last name gives "Ravi" followed by two spaces.
                    String customerName = (personalDetails.getFirstName() == null ? " " : personalDetails.getFirstName());
                    String customerSurname = (personalDetails.getLastName() == null ? " " : personalDetails.getLastName());
                    ekycView.setCustomerNameForScan(customerName + " " + customerSurname);
                }
            }
        }

        RelativeLayout customerInfoLayout = getView().findViewById(R.id.T0);
        customerInfoLayout.addView(customerInfoView);
        customerInfoView.init(getActivity(), NonAadhaarCustomerRelationForm.this);
        paymentView = (CustomerPaymentCustomViewBtr) getView().findViewById(R.id.B5);
        ((ImageView) customerInfoView.findViewById(R.id.L4)).setOnClickListener(this);

        poiPoaDetailsView = (PoiPoaDetailsCustomViewbTR) getView().findViewById(R.id.U0);
        poiPoaDetailsView.setAdditionalParams(getActivity());
        poiPoaDetailsView.setAdditionalData(new PoiPoaDetailsCustomViewbTR.AdditionalDataListener() {
            @Override
            public String getCountry() {
                // The country supplied to the POI/POA view is the relation type, not a value the
                // view stores itself.
                return getRelationType(NonAadhaarCustomerRelationForm.this);
            }
        });
        poiPoaDetailsView.findViewById(R.id.I).setOnClickListener(this);

        ((ImageView) customerInfoView.findViewById(R.id.L4)).setOnClickListener(this);
        ((ImageView) poiPoaDetailsView.findViewById(R.id.o4)).setOnClickListener(this);
        ((ImageView) poiPoaDetailsView.findViewById(R.id.i4)).setOnClickListener(this);
        ((ImageView) poiPoaDetailsView.findViewById(R.id.p4)).setOnClickListener(this);
        ((ImageView) poiPoaDetailsView.findViewById(R.id.j4)).setOnClickListener(this);

        ocrScanManager = new OcrScanManager(getActivity(),
                ocrResponseListener);

        fnFntDetailsView = (FnFntDetailsCustomViewBtr) getView().findViewById(R.id.V0);
        fnFntDetailsView.setActivity(getActivity());

        // A failure while creating the location fetcher or reading the request is swallowed. The
        // later getLocation call still uses locationFetcher.
        try {
            locationFetcher = new FetchLocationWrapper(getActivity());

            if (MyApplication.getInstance().getPosPaidRequest() != null) {
                emailValue = MyApplication.getInstance().getPosPaidRequest().getPostStoreName();
                dealerCode = MyApplication.getInstance().getPosPaidRequest().getPosCode();
            }
        } catch (Exception e) {

        }


        eyeDisabilityView = view.findViewById(R.id.I3);
        // The eye-disability view may be absent from the layout, so it is set up only when it is
        // found.
        if (eyeDisabilityView != null) {
            eyeDisabilityView.setEyeDisabilityFeatureEnabled(MyApplication.getInstance().getPosPaidRequest().isEyeDisabilityFeatureEnabled());
            eyeDisabilityView.setListener(eyeDisabilityListener);
        }

        RelativeLayout connectionDetailsLayout = getView().findViewById(R.id.R0);
        connectionDetailsView = new ConnectionDetailsCustomViewBtr(getActivity(), noopCallbackTwo, null);
        connectionDetailsLayout.addView(connectionDetailsView);
        connectionDetailsView.setActivityAndConnectionType(getActivity(), TransactionBean.getInstance().getConnectionType());
        setupESimListener(connectionDetailsView);

        connectionDetailsView.findViewById(R.id.N).setOnClickListener(this);
        // In the retail flow this view gets no click handler, so tapping it does nothing.
        connectionDetailsView.findViewById(R.id.O).setOnClickListener(ModuleUtils.isRetailFlow() ? null : this);
        customerDetailsView.initialize(getActivity(), detailsHandlerCallback, eyeDisabilityView);
        ((EditText) customerDetailsView.findViewById(R.id.f3)).addTextChangedListener(nameWatcher);
        // The root view tag starts as false and is set to true once either watched field gains
        // focus. The tag therefore records whether the user has touched these fields.
        getView().setTag(false);
        ((EditText) customerDetailsView.findViewById(R.id.f3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The flag is set whenever focus changes, whether the field gains or loses it.
                getView().setTag(true);
            }
        });
        ((EditText) customerDetailsView.findViewById(R.id.l1)).addTextChangedListener(correspondencePinTextWatcher);
        getView().setTag(false);
        ((EditText) customerDetailsView.findViewById(R.id.l1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                getView().setTag(true);
            }
        });
        getView().findViewById(R.id.q5).setOnClickListener(this);

        // RTV success is cleared each time the view is created, so an earlier result never carries
        // over into this form.
        TransactionBean.getInstance().setRtvSuccess(false);

        // Both proof views are reset if either uploaded referee URI, for POI or POA, is missing.
        // One stored proof alone is not kept.
        if (TransactionBean.getInstance() == null || TransactionBean.getInstance().getUpload_referee_front_poa_uri() == null || TransactionBean.getInstance().getUpload_referee_front_poi_uri() == null) {
            outstationView.poiProofView.reset();
            outstationView.poaProofView.reset();
        }
        outstationView.setFormLocked(false);
        ((ImageView) fnFntDetailsView.findViewById(R.id.r4)).setOnClickListener(this);
        ((ImageView) fnFntDetailsView.findViewById(R.id.s4)).setOnClickListener(this);


        poiPoaDetailsView.findViewById(R.id.i3).setOnClickListener(this);
        poiPoaDetailsView.findViewById(R.id.g3).setOnClickListener(this);
        poiPoaDetailsView.findViewById(R.id.n3).setOnClickListener(this);
        poiPoaDetailsView.findViewById(R.id.l3).setOnClickListener(this);
        customerDetailsView.findViewById(R.id.sa).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.O6).setOnClickListener(this);
        fnFntDetailsView.findViewById(R.id.b2).setOnClickListener(this);

        poiPoaDetailsView.findViewById(R.id.g3).setOnClickListener(this);
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.g3)));
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.i3)));
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.g3)));
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.n3)));
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.l3)));
        makeFieldEditable(((EditText) customerDetailsView.findViewById(R.id.sa)));
        makeFieldEditable(((EditText) fnFntDetailsView.findViewById(R.id.b2)));

        customerDetailsView.findViewById(R.id.C4).setOnClickListener(this);
        customerDetailsView.findViewById(R.id.D4).setOnClickListener(this);
        customerDetailsView.findViewById(R.id.q4).setOnClickListener(this);
        customerDetailsView.findViewById(R.id.k4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.n4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.l4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.Q4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.E4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.S4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.U4).setOnClickListener(this);
        fnFntDetailsView.populateVisaTypes();

        familyDetailsView = view.findViewById(R.id.E0);
        // The family details section is shown and filled with operator and relation lists only for
        // JK or NESA requests. Otherwise it is removed from the layout.
        if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
            List operatorList = ListController.getInstance().getOperatorList();
            familyDetailsView.setViewCommunicator(this);
            familyDetailsView.setVisibility(View.VISIBLE);
            familyDetailsView.setOperatorsAndRelations(operatorList, ListController.getInstance().getRelationList());
            // State is reset after the lists are set, so the section starts empty and uses the
            // current lists.
            familyDetailsView.resetState();
        } else {
            familyDetailsView.setVisibility(View.GONE);
        }

        // Form data is loaded before the CAF check. The views are filled even while the form stays
        // hidden waiting for a CAF number.
        loadFormData();
        try {
            // Without a CAF number one is generated first and the form stays hidden until then
            if (!com.library.applicationcontroller.validateUtils.CommonUtilities.isNotEmpty(TransactionEcafButterflyBean.getInstance().getCafNum())) {
                getView().findViewById(R.id.B0).setVisibility(View.GONE);
                CoreProgressDialogUtils.showProgress(getActivity());
                new ButterFlyNetworkController(getActivity()).requestCafGeneration(RequestConfig.CAF_GENERATION,
                        MyApplication.getInstance().getPosPaidRequest().getInteractionId(), this);

            } else {
                getView().findViewById(R.id.B0).setVisibility(View.VISIBLE);
                initCafDetails();
            }

            // The master list of values is fetched only on a repush journey. Any exception from
            // these calls is swallowed, so the form may stay hidden with no message.
            if (AppUtils.isRepushJourney()) {
                fetchMasterLov();
            }
        } catch (Exception e) {

        }
        if (MyApplication.getInstance().getPosPaidRequest().disableFNFNT()) {
            customerInfoView.disableFnFnt();
        }
        // For a Reconnection flow that has a result, the number is filled in from that result and
        // a local "number_notify" broadcast reports it to the module.
        if (CommonUtilities.isNotEmpty(TransactionEcafButterflyBean.getInstance().getFlowType())) {
            if (TransactionEcafButterflyBean.getInstance().getFlowType().equalsIgnoreCase("Reconnection")) {
                if (TocDetailBean.INSTANCE.getReconnectionResult() != null) {
                    connectionDetailsView.setNumber(TocDetailBean.INSTANCE.getReconnectionResult().getMsisdn());
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle extras = new Bundle();
                    extras.putString("module_notify_type", "number_notify");
                    intent.putExtras(extras);
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
                }
            }
        }

        setupJourneyViews();
        setupVerificationListener();

        // This is read last, after all views and listeners are set up. refreshLocation later keeps
        // this value as long as isValidLocation accepts it.
        currentLocation = locationFetcher.getLocation();

    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String wsCode, String message) {
        // The progress dialog is dismissed before any branch runs, so it never stays on screen
        // after a failed call.
        CoreProgressDialogUtils.dismissProgress(getActivity());

        if (requestConfig == RequestConfig.CAF_GENERATION) {
            // When CAF generation fails, code 2001 is passed back through the application callback
            // with no data. The form stays hidden because it is only shown after a CAF number
            // exists.
            MyApplication.getInstance().getCallBack().bundleData(2001, null);
        } else if (requestConfig == RequestConfig.CORR_PIN) {
            // For correspondence pin failures the server message is shown. Failures of any other
            // request are silent apart from closing the progress dialog.
            CoreDialogUtils.showMessage(getActivity(), message);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object o) {
        CoreProgressDialogUtils.dismissProgress(getActivity());
        // Each response type is routed by its runtime class. Any exception while handling one is
        // swallowed after the progress dialog has already been dismissed.
        try {
            if (o instanceof ImageSyncResponseBean) {
                ImageSyncResponseBean syncResponseBean = (ImageSyncResponseBean) o;
                // The service reports success either as the word "Success" or as the code "200",
                // and both are accepted without regard to case. Any other code shows the server
                // message and leaves the image unsynced.
                if (syncResponseBean.getStatus().getCode().equalsIgnoreCase("Success") || syncResponseBean.getStatus().getCode().equalsIgnoreCase("200")) {
                    // This looks up the image record by currentImageKey. That key must still name
                    // the image whose sync produced this response, or the wrong record is marked
                    // as synced.
                    BaseImageDetailsBean baseImageDetailsBean = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get(currentImageKey);
                    baseImageDetailsBean.setSynced(true);
                    baseImageDetailsBean.setImageTask(null);
                    String transactionId = syncResponseBean.getResult().getTransactionId();
                    TransactionBean.getInstance().setTransactionIdParam(transactionId);
                    // OCR starts only after a successful sync, so the scan runs with the
                    // transaction id stored just above.
                    triggerOcrScan();
                } else {
                    CoreDialogUtils.showMessage(getActivity(), syncResponseBean.getStatus().getMessage());
                }
            } else if (o instanceof OCRResponses) {
                applyOcrResponse((OCRResponses) o);
            } else if (o instanceof MasterLobResponseBean) {
                handleMasterLobResponse((MasterLobResponseBean) o);
            } else if (o instanceof MasterLov) {
                applyMasterLov((MasterLov) o);
            } else if (o instanceof CafGenrationResponseBean) {
                handleCafResponse((CafGenrationResponseBean) o);
            } else if (o instanceof BookYourNumberResponseBean) {
                handleBookNumberResponse((BookYourNumberResponseBean) o);
            } else if (o instanceof ImageMatchResultResponse) {
                handleImageMatchResponse((ImageMatchResultResponse) o);
            } else if (o instanceof PinCodeResponseBean && requestConfig == RequestConfig.CORR_PIN) {
                handlePinCodeResponse((PinCodeResponseBean) o);
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onAuthSuccess(AuthResponseData authResponseData) {

    }

    public void refreshLocation() {
        // A location that is already valid is kept, so repeated calls do not replace a good fix or
        // ask for more updates.
        if (isValidLocation(currentLocation))
            return;

        Location freshLocation = locationFetcher.getLocation();
        if (isValidLocation(freshLocation)) {
            currentLocation = freshLocation;
            // The watermark location and the request location are only updated together when a
            // fresh fix is accepted, so both keep the same coordinates.
            WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(currentLocation);
            // The application or its request may not exist yet, so the request is updated only
            // when both are present. The watermark has already been set by then.
            if (MyApplication.getInstance() != null && MyApplication.getInstance().getPosPaidRequest() != null) {
                MyApplication.getInstance().getPosPaidRequest().updateLocation(currentLocation);
            }
        } else {
            // With no usable fix yet, updates are requested instead. A later call to this method
            // can then pick up the new location.
            locationFetcher.requestLocationUpdates();
        }
    }


    /**
     * A true listType, or no home-country answer, or a "no" answer, gives the customer list, using
     * the booster list when one is set. Only a "yes" answer with a false listType gives the
     * relation list.
     */
    public List getCustomerList(Boolean listType) {
        // listType is unboxed here, so passing null throws.
        if (listType || TransactionBean.getInstance().getIsComingFromHomeCountry() == null || !TransactionBean.getInstance().getIsComingFromHomeCountry()) {
            if (MyApplication.getInstance().getBoosterList() == null) {
                List customerList = ListController.getInstance().getCustomerList();
                return customerList;
            } else {
                List customerList = MyApplication.getInstance().getBoosterList();
                return customerList;
            }
        } else {
            return getRelationList();
        }


    }

    @Override
    public String getFatherName2() {
        return customerDetailsView.getFatherNameOfCustomer();
    }

    @Override
    public void onServiceResponse(int i, String s, Object o) {

    }

    /**
     * The package list is used when it is set, otherwise the default other list.
     */
    public List getOtherList() {
        if (MyApplication.getInstance().getPackageList() == null) {
            List otherList = ListController.getInstance().getOtherList();
            return otherList;
        } else {
            List otherList = MyApplication.getInstance().getPackageList();
            return otherList;
        }
    }

    public void uploadImageFile(File file, String type, String name) {
        // This sends the file with its type and name, and this fragment receives the callback.
        uploadImage(file, type, name, this);
    }

    @Override
    public List getIncomeOptions() {
        return ListController.getInstance().getIncomeOptions();
    }
}
