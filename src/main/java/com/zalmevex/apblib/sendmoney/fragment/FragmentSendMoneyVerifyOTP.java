/*
 * Drives one OTP-entry screen for four flows chosen by the "whichFragmentToLoad" argument: 1
 * confirms a customer registration, 2 verifies or saves a beneficiary, 3 sends money, and 4
 * verifies a beneficiary through SendMoneyIntraProvider. Submit and resend clicks pass a location
 * check, then build a request DTO and either submit a task to a ThreadUtils executor or call the
 * provider. Replies come back as bus events to the @Subscribe handlers; the bus registration lives
 * from onCreateView to onDestroyView. Send money works through sendMoneyBlock.txns one index at a
 * time via mCount, with delayed status enquiries in between. Endpoint names can be swapped by the
 * URL map observed from the activity-scoped SharedRetailerViewModel, and every flow ends by
 * clearing the back stack and opening a result or next screen.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegistrationBlock;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.NameValidationCheckDTO;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerConfirmRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyOtpAddFavRequestDTO;
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.FetchFavouriteDataEvent;
import com.zalmevex.apblib.sendmoney.event.ProcessNewFlowEvent;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerConfirmEvent;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerEvent;
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.SendOTPIntraEvent;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyBeneIntraEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyBeniAccountEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyOtpAddFavEvent;
import com.zalmevex.apblib.sendmoney.newui.BeneListFragment;
import com.zalmevex.apblib.sendmoney.provider.SendMoneyIntraProvider;
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;
import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;
import com.zalmevex.apblib.sendmoney.response.ProcessNewFlowResponse;
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse;
import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse;
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.FetchFavouriteDataTask;
import com.zalmevex.apblib.sendmoney.task.ProcessNewFlowTask;
import com.zalmevex.apblib.sendmoney.task.RegisterCustomerConfirmTask;
import com.zalmevex.apblib.sendmoney.task.RegisterCustomerTask;
import com.zalmevex.apblib.sendmoney.task.SendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.SendOtpTask;
import com.zalmevex.apblib.sendmoney.task.VerifyBeniAccountTask;
import com.zalmevex.apblib.sendmoney.task.VerifyOtpAddFavTask;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentSendMoneyVerifyOTP extends FragmentAPBBase implements View.OnClickListener {

    //region Private Variables
    private View mView;
    /**
     * Its label becomes the send-money text in flow 3; doTransactions disables it, and only
     * doEnquarySendMoney enables it again.
     */
    private Button submit;
    private TextView tvResendOTP;
    private TextInputLayout otpLayout;
    private StringRequest mStringRequest;
    private RequestQueue mRequestQueue;
    /**
     * Built in init with pretty printing and null serialization.
     */
    private Gson gson;

    /**
     * Each block is read from the arguments in init: registrationBlock for flow 1 and
     * addBeneficiaryBlock for flows 2 and 4.
     */
    private CustomerRegistrationBlock registrationBlock;
    private AddBeneficiaryBlock addBeneficiaryBlock;
    /**
     * Holds the send-money batch; each entry in txns gets its own status and voltTxnId as the
     * batch runs, and the whole block goes to the detail result screen.
     */
    private SendMoneyBlock sendMoneyBlock;

    /**
     * which is the flow selector from the arguments (1 to 4, default -999). wichScreen is set to 1
     * by onSendMoneyDone and to 2 by onVerifyBeneficiary, and it tells onEnquirySendMoneyDone and
     * doEnquaryApiCall which flow a status enquiry belongs to.
     */
    private int which, wichScreen;
    /**
     * Flow 3 reads this from the "msg" argument (default empty) and puts it on every send-money
     * request in the batch.
     */
    private String mPin;
    /**
     * Holds the last voltTxnId from a send-money or beneficiary-verification reply;
     * doEnquaryApiCall sends it so the server can report that transaction's status.
     */
    private String voltTransId;
    /**
     * Keeps doTransactions from opening a second loading dialog while a multi-transaction batch
     * runs; it is reset only when the last enquiry of a batch succeeds.
     */
    private boolean isShowing;
    /**
     * Read from the "verify_bene_account" argument in flow 2; when newFlow is off it picks
     * verifyBeneficiary (true) or verifyAddFav (false).
     */
    private boolean isVerifyBeniAcc = false;
    /**
     * mCount is the zero-based index of the current entry in sendMoneyBlock.txns. maxHit is set to
     * txns.size() just before each scheduled enquiry and caps how far the enquiry path advances.
     */
    private int mCount = 0, maxHit = 0;

    private String customerId;
    private String beneficiaryContactNumber;
    private String beneficiaryName;
    private String ifscCode;
    private String bankAccountNumber;
    private String bankName;
    private String customerFirstName;
    private String customerLastName;
    private String dateofBirth;
    private String address;
    private String pincode;
    /**
     * verifyBeneficiary sends this as its session id, unlike most requests here, which ask Util
     * for a fresh one.
     */
    private String splitTxnFeSessionId;

    /**
     * Each counter allows one re-poll when an enquiry returns txn_status "2". timeOutCount is
     * reset to 0 when a send-money enquiry succeeds. timeOutCountAddBene is only ever incremented,
     * so the add-beneficiary path retries at most once per fragment instance.
     */
    private int timeOutCount = 0;
    private int timeOutCountAddBene = 0;
    private String formattedDateTime;
    private LocalDateTime zdt;
    private LocalDateTime zdt1;
    private LocalDateTime tenSecondsLater;

    /**
     * A static final initializer runs once when the class loads, so URL captures the base URL
     * returned at that moment.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    private static final String ACTION = "getRemittanceServerTime";
    private static final String URL = BASE_URL + ACTION;
    /**
     * Scoped to the activity by the ViewModelProvider call in onCreateView, so other fragments in
     * the same activity see the same instance and its URL map.
     */
    private SharedRetailerViewModel sharedRetailerViewModel;
    /**
     * These are null until the observed map arrives or when a key is missing; each request builder
     * then falls back to its built-in endpoint name.
     */
    private RetailerResponse enquiryUrl;
    private RetailerResponse sendMoneyUrl;
    private RetailerResponse verifyBeneUrl;
    private RetailerResponse sendOtpUrl;
    private RetailerResponse verifyApbBeneUrl;


    //endregion


    private String verificationToken;
    /**
     * Each submit reads this again from the "msg" argument; it is passed as the retailer auth
     * value or MPIN, depending on the flow.
     */
    private String mpinText;

    /**
     * These hold the same values as the literals that are assigned to wichScreen.
     */
    private final int SENDMONEY = 1;
    private final int ADDBENE = 2;

    //region Override Methods
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Blocks screen recording for the hosting activity before any view of this screen is
        // built.
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /**
     * Inflates the layout, joins the event bus, and wires the views. The bus registration here
     * pairs with the unregister in onDestroyView, so server replies reach the handlers only while
     * this view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_send_money_verify_otp,
                container, false);
        BusProvider.getInstance().register(this);
        // Adjust-resize lets the window shrink when the keyboard opens, so the OTP field and
        // submit button stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        trackDeepLinkEvent("SM",FirebaseEventType.DEEPLINK_RemittanceTransaction.toString());
        // Uses the activity, not this fragment, as the ViewModel store, so the endpoint map
        // fetched elsewhere in the activity is shared here.
        sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);


        // init must run before any click, because it assigns the views and flow fields that the
        // click handlers read.
        init();
        observeFetchRetailerUrl();
        return mView;
    }

    /**
     * Watches the shared endpoint map and caches the five entries that the request builders
     * consult. A null map leaves the previous values in place.
     */
    public void observeFetchRetailerUrl() {

        // The observer is bound to the activity's lifecycle rather than this view's, so it keeps
        // receiving updates for as long as the activity is active.
        sharedRetailerViewModel.getFetchURLResponse().observe(requireActivity(), new Observer<MAtmResult<Map<String, RetailerResponse>>>() {
            @Override
            public void onChanged(MAtmResult<Map<String, RetailerResponse>> result) {

                // Keys missing from the map give null, and null makes the matching request builder
                // use its default endpoint.
                Map<String, RetailerResponse> data = result.getData();
                if (data != null) {
                    enquiryUrl = data.get("ENQUIRY_MITRA");
                    sendMoneyUrl = data.get("SEND_MONEY_MITRA");
                    verifyBeneUrl = data.get("VERIFY_BENE_MITRA");
                    sendOtpUrl = data.get("SEND_OTP_MITRA");
                    verifyApbBeneUrl = data.get("APB_BENE_VERIFY_MITRA");
                }
            }
        });
    }


    /**
     * Styles the title, resend link, submit button and OTP field, then copies flow-specific data
     * out of the arguments according to whichFragmentToLoad.
     */
    private void init() {


        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());

        TextView title = mView.findViewById(R.id.tv_frag_sendmoney_otp_title);
        title.setTypeface(tondoBoldTypeFace);

        tvResendOTP = mView.findViewById(R.id.tvResendOTP);
        tvResendOTP.setOnClickListener(this);
        tvResendOTP.setTypeface(tondoBoldTypeFace);

        submit = mView.findViewById(R.id.btn_sendmoney_otp_submit);
        submit.setOnClickListener(this);
        submit.setTypeface(tondoBoldTypeFace);

        otpLayout = mView.findViewById(R.id.input_layout_sendmoney_verify_otp);
        Util.setInputLayouts(otpLayout, tondoRegularTypeFace);

        // With no arguments, which stays 0, no flow fields are filled, and submit only validates
        // the OTP without sending anything.
        if (getArguments() != null) {
            // A missing key gives -999. No switch case here or in onClick matches it, so submit
            // validates the OTP and then does nothing.
            which = getArguments().getInt("whichFragmentToLoad", -999);

            switch (which) {
                case 1: {
                    // These copied fields feed both registerCustomer and
                    // resendOTPCustomerRegistration.
                    registrationBlock = getArguments().getParcelable("customerRegistrationBlock");

                    customerId = registrationBlock.customerId;
                    customerFirstName = registrationBlock.customerFirstName;
                    customerLastName = registrationBlock.customerLastName;
                    dateofBirth = registrationBlock.dateofBirth;
                    address = registrationBlock.address;
                    pincode = registrationBlock.pincode;

                    TextView tv = mView.findViewById(R.id.tv_frag_sendmoney_otp_title);
                    tv.setText("Cash Remittance - Customer Registration");
                    break;
                }
                case 2: {
                    getAddBeneData();
                    // Defaults to false when absent, which sends a non-new-flow submit to
                    // verifyAddFav.
                    isVerifyBeniAcc = getArguments().getBoolean("verify_bene_account", false);
                    break;
                }

                case 3: {
                    //SendMoneyTask Start
                    TextView tv = mView.findViewById(R.id.tv_frag_sendmoney_otp_title);
                    tv.setText("Cash Remittance - Money Transfer [DMT]");
                    sendMoneyBlock = getArguments().getParcelable("sendMoneyBlock");
                    // A missing "msg" gives an empty MPIN, which is still sent with every
                    // transaction.
                    mPin = getArguments().getString("msg", "");
                    submit.setText(getString(R.string.btn_send_money));
                    break;
                }

                case 4: {
                    getAddBeneData();
                    // Depends on getAddBeneData having just assigned addBeneficiaryBlock; reading
                    // it first would dereference null.
                    verificationToken = addBeneficiaryBlock.verificationToken;
                    break;
                }

            }
        }

    }

    /**
     * Used by flows 2 and 4. It sets the add-beneficiary title and copies the parcelled block's
     * fields into the fields that the request builders use. It expects "addBeneBlock" in the
     * arguments, because the reads below dereference it.
     */
    private void getAddBeneData() {
        TextView tv = mView.findViewById(R.id.tv_frag_sendmoney_otp_title);
        tv.setText("Cash Remittance - Add Beneficiary");

        addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");
        customerId = addBeneficiaryBlock.customerId;
        beneficiaryContactNumber = addBeneficiaryBlock.beneficiaryContactNumber;
        ifscCode = addBeneficiaryBlock.ifscCode;
        bankAccountNumber = addBeneficiaryBlock.bankAccountNumber;
        bankName = addBeneficiaryBlock.bankName;
        beneficiaryName = addBeneficiaryBlock.beneficiaryName;
        splitTxnFeSessionId = addBeneficiaryBlock.splitTxnFeSessionId;
    }


    @Override
    public void onDestroyView() {
        // Leaving the bus here means replies that arrive after the view is gone are not delivered
        // to this fragment.
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // No journey or screen name is reported for this screen; both getters return null.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    //endregion


    //region Subscribe to Event from Server
    @Subscribe
    public void onCustomerRegistration(RegisterCustomerEvent event) {
        // Handles the reply to resendOTPCustomerRegistration. Success only closes the loading
        // dialog; failure toasts the server text, or the generic error string when that text is
        // null or empty. The other handlers repeat this fallback.
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() != 0) {
            Toast.makeText(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        }
    }


    @Subscribe
    public void onCustomerRegistrationConfirm(RegisterCustomerConfirmEvent event) {
        // Code 0 opens the registration result as success. Error code "4444" keeps the user here
        // with an OTP error on the field so they can retry. Any other error opens the result as
        // failure.
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            doCustomerRegistrationResult(true);
        } else {
            if (response.getErrorCode().equalsIgnoreCase("4444")) {
                Util.setInputLayoutError(otpLayout, "Enter correct Otp");
            } else doCustomerRegistrationResult(false);
        }
    }

    @Subscribe
    public void onFavouritesFetched(FetchFavouriteDataEvent event) {
        // Decides where the user goes after favourites are fetched. Code 0 with error code "2202"
        // or "2203" goes to add beneficiary. Otherwise a non-empty favourite list opens the list,
        // and an empty one goes to add beneficiary. A null at any level of the DTO only shows a
        // toast and stays here.
        DialogUtil.dismissLoadingDialog();
        FetchFavouritesDataResponse response = event.getResponse();
        Bundle bundle = new Bundle();
        if (response.getCode() == 0) {
            // Code 0 is checked before these error codes, so "2203" with code 0 leads to add
            // beneficiary, while "2203" with code 3 leads to registration below.
            if ("2202".equalsIgnoreCase(response.getErrorCode()) || "2203".equalsIgnoreCase(response.getErrorCode())) {
                Toast.makeText(getContext(), "Customer Registered redirected to add beneficiary", Toast.LENGTH_SHORT).show();
                openBeneficiaryFragment();
            } else {

                Toast.makeText(getContext(), "Customer Registered", Toast.LENGTH_SHORT).show();

                FetchFavouritesResponseDTO responseDTO = response.getResponseDTO();

                if (responseDTO != null) {
                    if (responseDTO.getFavoritelist() != null) {

                        ArrayList<FetchFavouritesResponseDTO.Favorite> favList = responseDTO.getFavoritelist().getFavorite();
                        if (favList != null) {

                            // A list size can't be negative, so every list that is not non-empty
                            // takes the second branch.
                            if (favList.size() > 0) {
                                openFavouriteFragment(favList);
                            } else if (favList.size() == 0) {
                                openBeneficiaryFragment();
                            }

                        } else {
                            Toast.makeText(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
                }

            }


        } else if ((response.getCode() == 1 && "65006".equalsIgnoreCase(response.getErrorCode())) || (response.getCode() == 3 && "2203".equalsIgnoreCase(response.getErrorCode()))) {
            Toast.makeText(getContext(), "Customer Not Registered", Toast.LENGTH_SHORT).show();
            FragmentCustomerRegistration fragment = new FragmentCustomerRegistration();
            bundle.putString("sendMoneyCustomerID", customerId);
            fragment.setArguments(bundle);
            openFragment(fragment, "Cash Remittance - Customer Registration");
        } else {
            Toast.makeText(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onOTPGenerated(SendOtpEvent event) {
        // Handles SendOtpEvent for both resend paths that submit SendOtpTask: add beneficiary
        // (flow 2) and send money (flow 3). On success the server text is toasted as is, with no
        // empty-text fallback.
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onOTPIntraGenerated(SendOTPIntraEvent event) {
        // Handles the intra OTP reply. Success toasts the success message; failure toasts the
        // error message or the generic fallback.
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse<SendOTPIntraResponseDTO.DataDTO> response = event.getResponse();
        if (response.isSuccessful()) {
            SendOTPIntraResponseDTO.DataDTO responseData = response.getData();
            Toast.makeText(getContext(), response.getSuccessMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), (response.getErrorMessage() != null && response.getErrorMessage().length() > 0) ? response.getErrorMessage() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onProcessValidation(ProcessNewFlowEvent event) {

        // Handles the new-flow validation result. Meta status 0 counts as success and anything
        // else as failure, and both open the add-beneficiary result. A null response or DTO only
        // toasts and leaves the user on this screen.
        DialogUtil.dismissLoadingDialog();
        ProcessNewFlowResponse response = event.getResponse();
        if (response != null && response.getResponseDTO() != null) {
            if (response.getResponseDTO().getMeta().getStatus() == 0) {
                doVerificationResult(true);
            } else {
                doVerificationResult(false);
            }
        } else {
            Toast.makeText(getActivity(), "Something went wrong. Try Again!!", Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe
    public void onSaveBeneficiary(VerifyOtpAddFavEvent event) {
        // Same branching as onCustomerRegistrationConfirm, but for saving a favourite: "4444"
        // flags the OTP field, and everything else opens the save result.
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            doSaveBeneResult(true);
        } else {
            if (response.getErrorCode().equalsIgnoreCase("4444")) {
                Util.setInputLayoutError(otpLayout, "Enter correct Otp");
            } else doSaveBeneResult(false);
        }
    }

    @Subscribe
    public void onVerifyBeneIntraResponse(VerifyBeneIntraEvent event) {
        // On success, stores the returned token through APBSharedPrefrenceUtil and copies the
        // verified beneficiary name into the block before showing the result. A wrong-OTP error
        // stays here with the server message on the field. An MPIN error pops this screen right
        // away and toasts. Other errors show the failure result with the server message.
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        if (response.isSuccessful()) {
            APBSharedPrefrenceUtil.putToken(((VerifyBeneIntraResponseDTO.DataDTO) response.getData()).getToken());
            addBeneficiaryBlock.beneNameFromAPI = ((VerifyBeneIntraResponseDTO.DataDTO) response.getData()).getBeneName();
            showIntraVerificationResult(true, response.getSuccessMessage());
        } else if (response.isWrongOTPError()) {
            Util.setInputLayoutError(otpLayout, response.getErrorMessage());
        } else if (response.isMPINError()) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            Util.showToastL(response.getErrorMessage());
        } else {
            showIntraVerificationResult(false, response.getErrorMessage());
        }
    }

    @Subscribe
    public void onVerifyBeneficiary(VerifyBeniAccountEvent event) {
        // Codes other than 0 and 2 are errors: "4444" marks the OTP field, and other errors show
        // failure. No branch runs for code 1 with DTO error "78045". For codes 0 and 2, enquiry
        // flag "Y" defers the outcome to a status enquiry, and any other flag counts as verified.
        VerifyBeniAccountResponse response = event.getResponse();
        if (response.getCode() != 0 && response.getCode() != 2) {
            if (response.getCode() != 1 || !response.getResponseDTO().getErrorCode().equalsIgnoreCase("78045")) {
                if (response.getErrorCode().equalsIgnoreCase("4444")) {
                    DialogUtil.dismissLoadingDialog();
                    Util.setInputLayoutError(otpLayout, "Enter correct Otp");
                } else {
                    DialogUtil.dismissLoadingDialog();
                    doVerificationResult(false);
                }
            }
        } else if (response.getResponseDTO().getEnquiryFlag().equalsIgnoreCase("Y")) {
            // Setting wichScreen to 2 before the delayed call makes doEnquaryApiCall use
            // customerId and makes onEnquirySendMoneyDone route the reply to doEnguaryAddBene.
            wichScreen = 2;
            voltTransId = response.getResponseDTO().getVoltTxnId();
            // The loading dialog stays open through the 3000 ms wait and the enquiry that follows;
            // doEnguaryAddBene closes it.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doEnquaryApiCall();
                }
            }, 3000);
        } else {
            DialogUtil.dismissLoadingDialog();
            addBeneficiaryBlock.beneNameFromAPI = response.getResponseDTO().getBeneName();
            doVerificationResult(true);
        }
    }

    /**
     * Routes the enquiry response to the send money or add beneficiary handler.
     *
     * @param event {@link EnquirySendMoneyEvent}
     */
    @Subscribe
    public void onEnquirySendMoneyDone(EnquirySendMoneyEvent event) {
        // Any value other than 1, including the initial 0, routes to the add-beneficiary handler.
        if (wichScreen == 1) {
            doEnquarySendMoney(event);
        } else doEnguaryAddBene(event);
    }


    /**
     * Status 2 marks the transaction at the zero-based index txnCount as timed out.
     */
    private void makeTimeOutTransactions(int txnCount) {
        sendMoneyBlock.txns.get(txnCount).setTxnStatus(2);
    }

    /**
     * Status -1 marks the transaction at the zero-based index txnCount as failed.
     */
    private void makeFailTransactions(int txnCount) {
        sendMoneyBlock.txns.get(txnCount).setTxnStatus(-1);
    }

    /**
     * Takes a one-based count, so callers pass ++mCount. With mCount 0, the call passes 1 and
     * marks txns[0] with status 0.
     */
    private void makeSuccessfulTransactions(int successCount) {
        sendMoneyBlock.txns.get(successCount - 1).setTxnStatus(0);
    }

    /**
     * Marks every transaction from leftTxn to the end with status 3. Example: with 3 txns and a
     * failure at index 1, makeFailTransactions(1) sets txns[1] to -1, then this runs with 2 and
     * sets txns[2] to 3. An index at or past the end changes nothing.
     */
    private void setTxnStatusForLeftTransactions(int leftTxn) {
        for (int i = leftTxn; i < sendMoneyBlock.txns.size(); i++)
            sendMoneyBlock.txns.get(i).setTxnStatus(3);
    }


    //endregion


    //region On Click Listener
    @Override
    public void onClick(View v) {
        // Resend logs a flow-specific Firebase event, then requests a new OTP only when
        // fine-location permission is granted, location is on, and both LocationUtil checks return
        // true. A failed LocationUtil check shows the latlon_not_match alert; missing permission
        // or disabled location calls initiateLocation(true) instead.
        if (v.getId() == R.id.tvResendOTP) {
            switch (which) {
                case 1:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_otp_customer_registeration);
                    if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            resendOTPCustomerRegistration();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }

                    } else initiateLocation(true);
                    break;
                case 2:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_otp_add_bene);
                    if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            resendOTPAddBeneficiary();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else initiateLocation(true);
                    break;
                case 3:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_otp_send_money);
                    if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            generateOTP();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else initiateLocation(true);
                    break;
                case 4:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_otp_add_bene_apb);
                    if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            generateOTPIntra();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else initiateLocation(true);
                    break;
            }


        } else if (v.getId() == R.id.btn_sendmoney_otp_submit) {
            // Flow 3 goes to doSendMoney. Every other value, including unknown ones, goes to
            // doVerifyOtp behind the same location gate.
            if (which != 3) {

                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doVerifyOtp();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else initiateLocation(true);
            } else {
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doSendMoney();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else initiateLocation(true);
            }
        }
    }
    //endregion


    //region CustomerRegistrationTask
    private void registerCustomer(String otp, String authValue) {
        // Confirms a registration with the entered OTP. The "msg" argument is sent as the retailer
        // auth value; location, MPIN, email and IMEI go as empty strings. The reply is handled in
        // onCustomerRegistrationConfirm.
        RegisterCustomerConfirmRequestDTO requestDTO = new RegisterCustomerConfirmRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));
        requestDTO.setFname(customerFirstName);
        requestDTO.setLname(customerLastName);
        requestDTO.setDob(dateofBirth);
        requestDTO.setCustAddress(address);
        requestDTO.setCustPinCode(pincode);
        requestDTO.setCustomerId(customerId);
        requestDTO.setLatitude("");
        requestDTO.setLongitude("");
        requestDTO.setOtp(otp);
        requestDTO.setMpin("");
        requestDTO.setConfirmMpin("");
        requestDTO.setEmail("");
        requestDTO.setImei("");
        requestDTO.setRetailerAuthValue(authValue);
        requestDTO.setRetailerId("");
        // The dialog opens before the task is submitted and is closed by the reply handler.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor()
                .submit(new RegisterCustomerConfirmTask(requestDTO));

    }

    /**
     * Stops early when the field is not a valid 6-digit OTP; the validator is given the empty and
     * wrong-length messages. Flow 3 never reaches here, because onClick sends it to doSendMoney.
     */
    private void doVerifyOtp() {
        if (!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digits OTP", 6))
            return;
        String otp = otpLayout.getEditText().getText().toString();
        switch (which) {
            case 1:
                mpinText = getArguments().getString("msg");
                registerCustomer(otp, mpinText);
                break;
            case 2:
                mpinText = getArguments().getString("msg");
                // Flow 2 has three outcomes: newFlow uses the name-validation call; otherwise
                // isVerifyBeniAcc chooses account verification with MPIN or a plain favourite
                // save, which sends no MPIN.
                if (addBeneficiaryBlock.newFlow) {
                    processNewFlow(otp, mpinText);
                } else {
                    if (isVerifyBeniAcc) {
                        verifyBeneficiary(otp, mpinText);
                    } else {
                        verifyAddFav(otp);
                    }
                }
                break;
            case 4:
                mpinText = getArguments().getString("msg");
                verifyIntraBeneficiary(otp, mpinText);
                break;
        }
    }

    /**
     * Opens the result screen in flow 1 mode with the customer id and the success flag.
     */
    private void doCustomerRegistrationResult(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerId);
        bundle.putInt("whichFragmentToLoad", 1);
        bundle.putBoolean("customerRegistrationResult", success);
        openFragmentSendMoneyResult(bundle, "Cash Remittance - Result");
    }

    /**
     * Sends the registration request again with the same customer details, which produces a new
     * OTP; the reply arrives in onCustomerRegistration.
     */
    private void resendOTPCustomerRegistration() {

        RegisterCustomerRequestDTO requestDTO = new RegisterCustomerRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));
        requestDTO.setCustomerId(customerId);
        requestDTO.setFName(customerFirstName);
        requestDTO.setLName(customerLastName);
        requestDTO.setDob(dateofBirth);
        requestDTO.setLatitude("");
        requestDTO.setLongitude("");
        requestDTO.setShopName(APBSharedPrefrenceUtil.getString("retShopName", ""));

        DialogUtil.showLoadingDialog(getContext());

        ThreadUtils.getSingleThreadedExecutor()
                .submit(
                        new RegisterCustomerTask(requestDTO)
                );
    }

    //endregion


    //region AddBeneficiaryTask
    private void processNewFlow(String otpCode, String mpin) {
        // Both flags come from the same preference key and the same rule: any stored value other
        // than "N" gives true. A missing key reads as "N" and gives false; "Y" makes both true.
        Boolean isNewCustomer = APBSharedPrefrenceUtil.getString("NameValidationFlagString", "N").equals("N") ? false : true;
        Boolean isStringKycStatus = APBSharedPrefrenceUtil.getString("NameValidationFlagString", "N").equals("N") ? false : true;

        // Unlike the other builders, this reads the session id, customer id, IFSC, account and
        // mobile number straight from addBeneficiaryBlock instead of from the copied fields.
        NameValidationCheckDTO nameValidationCheckDTO = new NameValidationCheckDTO("false", addBeneficiaryBlock.feSessionId, addBeneficiaryBlock.customerId, addBeneficiaryBlock.ifscCode, otpCode, addBeneficiaryBlock.verificationToken, isNewCustomer, mpin, isStringKycStatus, addBeneficiaryBlock.bankAccountNumber, addBeneficiaryBlock.beneficiaryContactNumber);
        DialogUtil.showLoadingDialog(getContext());
        // The reply arrives as ProcessNewFlowEvent in onProcessValidation.
        ThreadUtils.getDefaultExecutorService()
                .submit(
                        new ProcessNewFlowTask(nameValidationCheckDTO)
                );

    }

    /**
     * Verifies the beneficiary account with a small transfer described by
     * addBeneficiaryBlock.txns[0]. It expects at least one entry, with a numeric amount and
     * charge.
     */
    private void verifyBeneficiary(String otp, String mPin) {
        VerifyBeniAccountRequestDTO requestDTO = new VerifyBeniAccountRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        requestDTO.setFeSessionId(splitTxnFeSessionId);
        requestDTO.setLanguageId("001");
        requestDTO.setCustomerId(customerId);
        requestDTO.setBeneMobNo(beneficiaryContactNumber);
        requestDTO.setBeneAccNo(bankAccountNumber);
        requestDTO.setIfsc(ifscCode);
        requestDTO.setBeneName(beneficiaryName);
        requestDTO.setBankName(bankName);
        requestDTO.setAmount(addBeneficiaryBlock.txns.get(0).getTxnAmount());
        // Float.parseFloat throws NumberFormatException when the amount or charge is not numeric.
        // Example: amount "1" and charge "2" give loadAmount "3.0", txnCharges "2.0" and
        // totalTxnAmt "1.0".
        float amount = Float.parseFloat(addBeneficiaryBlock.txns.get(0).getTxnAmount());
        float charges = Float.parseFloat(addBeneficiaryBlock.txns.get(0).getTxnCharge());
        requestDTO.setLoadAmount("" + (amount + charges));
        requestDTO.setMpin(mPin);
        requestDTO.setReqType("New");
        requestDTO.setTxnType("imps");
        requestDTO.setTxnCharges("" + charges);
        requestDTO.setTotalTxnAmt("" + amount);
        requestDTO.setMode("C2A");
        requestDTO.setOtp(otp);
        requestDTO.setOtpReq("Y");
        requestDTO.setNewCustomer(addBeneficiaryBlock.newCustomer);

        DialogUtil.showLoadingDialog(getContext());

        // Endpoint selection, repeated for the other calls: when the cached entry's current URL
        // equals the built-in name, its new URL is used; a missing entry or a different current
        // URL keeps the built-in name "verifyBeneRet".
        if (verifyBeneUrl != null) {
            if (Objects.equals(verifyBeneUrl.getCurrentUrl(), "verifyBeneRet")) {
                ThreadUtils.getDefaultExecutorService()
                        .submit(
                                new VerifyBeniAccountTask(requestDTO, verifyBeneUrl.getNewUrl())
                        );
            } else {
                ThreadUtils.getDefaultExecutorService()
                        .submit(
                                new VerifyBeniAccountTask(requestDTO, "verifyBeneRet")
                        );
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                    .submit(
                            new VerifyBeniAccountTask(requestDTO, "verifyBeneRet")
                    );
        }
    }

    /**
     * Builds the intra verification request with the OTP, MPIN and the verification token from
     * flow 4, then calls the provider directly instead of submitting a task.
     */
    private void verifyIntraBeneficiary(String otp, String mPin) {

        SendMoneyIntraProvider provider = new SendMoneyIntraProvider();
        VerifyBeneIntraRequestDTO requestDTO = new VerifyBeneIntraRequestDTO();
        requestDTO.setBeneType("APB");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setBeneMobNo(beneficiaryContactNumber);
        requestDTO.setChannel("RAPP");
        requestDTO.setOtpCode(otp);
        requestDTO.setVerToken(verificationToken);
        requestDTO.setBankName(bankName);
        requestDTO.setFeSessionId(Util.getFeSessionId());
        requestDTO.setCustomerId(customerId);
        requestDTO.setBeneAccNo(bankAccountNumber);
        requestDTO.setmPin(mPin);
        requestDTO.setNewCustomer(addBeneficiaryBlock.newCustomer);
        requestDTO.setLangId("001");
        requestDTO.setIfsc(ifscCode);

        DialogUtil.showLoadingDialog(getActivity());

        // Same override rule as verifyBeneficiary, here for the path template
        // "ApbBeneVerifyRet/%s/verify"; the account number is passed alongside it.
        if (verifyApbBeneUrl != null) {
            if (Objects.equals(verifyApbBeneUrl.getCurrentUrl(), "ApbBeneVerifyRet/%s/verify")) {
                provider.verifyOTPIntra(requestDTO, bankAccountNumber, verifyApbBeneUrl.getNewUrl());
            } else {
                provider.verifyOTPIntra(requestDTO, bankAccountNumber, "ApbBeneVerifyRet/%s/verify");
            }
        } else {
            provider.verifyOTPIntra(requestDTO, bankAccountNumber, "ApbBeneVerifyRet/%s/verify");
        }

    }

    /**
     * Saves the beneficiary as a P2B favourite: the mobile number goes in as biller, and IFSC,
     * account, name and bank go in reference1 to reference4. Unlike the verification calls, no
     * MPIN is sent. The reply is handled in onSaveBeneficiary.
     */
    private void verifyAddFav(String otp) {
        VerifyOtpAddFavRequestDTO requestDTO = new VerifyOtpAddFavRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        requestDTO.setLanguageId("001");
        requestDTO.setCustomerId(customerId);
        requestDTO.setMode("ACTIVE");
        requestDTO.setCategory("P2B");
        requestDTO.setBiller(beneficiaryContactNumber);
        requestDTO.setReference1(ifscCode);
        requestDTO.setReference2(bankAccountNumber);
        requestDTO.setReference3(beneficiaryName);
        requestDTO.setReference4(bankName);
        requestDTO.setReference5("100");
        requestDTO.setReference16("0");
        requestDTO.setOtp(otp);
        requestDTO.setOtpReq("Y");
        requestDTO.setNewCustomer(addBeneficiaryBlock.newCustomer);

        DialogUtil.showLoadingDialog(getContext());

        ThreadUtils.getSingleThreadedExecutor()
                .submit(
                        new VerifyOtpAddFavTask(requestDTO)
                );

    }

    /**
     * Writes the outcome into the block itself before parcelling it, so the result screen reads
     * success from isVerifyBeniSuccess rather than from a separate bundle flag.
     */
    private void doVerificationResult(boolean success) {
        addBeneficiaryBlock.isVerifyBeniSuccess = success;
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 2);
        bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
        openFragmentSendMoneyResult(bundle, "Cash Remittance - Result");
    }

    /**
     * Works like doVerificationResult but selects result mode 4 and adds the server message under
     * "INTRA_VERIFY_BENE_MSG".
     */
    private void showIntraVerificationResult(boolean success, String message) {
        addBeneficiaryBlock.isVerifyBeniSuccess = success;
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 4);
        bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
        bundle.putString("INTRA_VERIFY_BENE_MSG", message);
        openFragmentSendMoneyResult(bundle, "Cash Remittance - Result");
    }

    /**
     * Uses result mode 2 like verification, but reports through "addBeneficiaryResult" and leaves
     * isVerifyBeniSuccess unchanged.
     */
    private void doSaveBeneResult(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 2);
        bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
        bundle.putBoolean("addBeneficiaryResult", success);
        openFragmentSendMoneyResult(bundle, "Cash Remittance - Result");
    }

    /**
     * Requests a new add-beneficiary OTP, sending the beneficiary name as first name and the
     * account and bank details. The endpoint follows the same override rule, with default
     * "sendOTPRet".
     */
    private void resendOTPAddBeneficiary() {
        SendOtpRequestDTO requestDTO = new SendOtpRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setLanguageId("001");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));
        requestDTO.setCustomerId(customerId);
        requestDTO.setFName(beneficiaryName);
        requestDTO.setLName("");
        requestDTO.setShopName(APBSharedPrefrenceUtil.getString("retShopName", ""));
        requestDTO.setTxnId("");
        requestDTO.setAmount("");
        requestDTO.setAccountNo(bankAccountNumber);
        requestDTO.setBankName(bankName);
        requestDTO.setOtpReqFor("addBene");

        DialogUtil.showLoadingDialog(getContext());

        if (sendOtpUrl != null) {
            if (Objects.equals(sendOtpUrl.getCurrentUrl(), "sendOTPRet")) {
                ThreadUtils.getDefaultExecutorService()
                        .submit(
                                new SendOtpTask(requestDTO, sendOtpUrl.getNewUrl())
                        );
            } else {
                ThreadUtils.getDefaultExecutorService()
                        .submit(
                                new SendOtpTask(requestDTO, "sendOTPRet")
                        );
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                    .submit(
                            new SendOtpTask(requestDTO, "sendOTPRet")
                    );
        }

    }

    /**
     * Requests a new intra OTP. The call is skipped entirely when there are no arguments.
     */
    private void generateOTPIntra() {

        SendMoneyIntraProvider provider = new SendMoneyIntraProvider();
        if (getArguments() != null) {
            // Replaces addBeneficiaryBlock with a fresh copy from the arguments, which drops any
            // beneNameFromAPI set earlier on the old instance.
            addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");

            SendOTPIntraRequestDTO requestDTO = new SendOTPIntraRequestDTO();
            requestDTO.setVer(Constants.DEFAULT_VERSION);
            requestDTO.setChannel("RAPP");
            requestDTO.setFeSessionId(Util.getFeSessionId());
            requestDTO.setLanguageId("001");
            requestDTO.setRequestType("ZCVERIFY");
            requestDTO.setCustomerId(addBeneficiaryBlock.customerId);
            // Drops the first six characters of the account number. For example, "123456789012"
            // becomes "789012". An account number shorter than six characters makes substring
            // throw StringIndexOutOfBoundsException.
            String accountNo = addBeneficiaryBlock.bankAccountNumber.substring(6);
            // Joins name, bank and shortened account number with "|". The name comes from the
            // copied field, while bank and account come from the block that was just re-read.
            requestDTO.setTempDataModel(beneficiaryName + "|" + addBeneficiaryBlock.bankName + "|" + accountNo);

            DialogUtil.showLoadingDialog(getActivity());

            provider.sendOTPIntra(requestDTO);

        }


    }

    //endregion


    //region EnquirySendMoneyAPI


    private void doEnguaryAddBene(EnquirySendMoneyEvent event) {
        // Because isSuccessful is tested first in each condition, a failed response never reaches
        // getTxn_status. Status "0" succeeds with the returned name, "1" fails, the first "2"
        // re-polls after 3000 ms, and everything else fails.
        EnquirySendMoneyResponse response = event.getResponse();
        EnquirySendMoneyResponseDTO responseDTO = response.getResponseDTO();

        if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("0")) {
            DialogUtil.dismissLoadingDialog();
            addBeneficiaryBlock.beneNameFromAPI = responseDTO.getBeneName();
            doVerificationResult(true);
        } else if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("1")) {
            DialogUtil.dismissLoadingDialog();
            doVerificationResult(false);
        } else if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("2") && (timeOutCountAddBene == 0)) {
            timeOutCountAddBene++;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doEnquaryApiCall();
                }
            }, 3000);
        } else {
            DialogUtil.dismissLoadingDialog();
            // Both branches lead to the same failure result, whatever the response code.
            if (response.getCode() == 1) {
                doVerificationResult(false);
            } else {
                doVerificationResult(false);
            }
        }
    }

    /**
     * Fetches the customer's full P2B favourite list with version "4.0"; onFavouritesFetched
     * handles the reply and chooses the next screen.
     */
    private void doFetchFavouritesForCustomer() {

        FetchFavouritesRequestDTO requestDTO = new FetchFavouritesRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setLangId("001");
        requestDTO.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));
        requestDTO.setCustomerId(customerId);
        requestDTO.setVer("4.0");
        requestDTO.setCategory("P2B");
        requestDTO.setCount("");
        requestDTO.setFavoriteId("");
        requestDTO.setSignature("");
        requestDTO.setMode("FULL");

        DialogUtil.showLoadingDialog(getContext());

        ThreadUtils.getSingleThreadedExecutor()
                .submit(
                        new FetchFavouriteDataTask(requestDTO)
                );
    }

    /**
     * Handles the send-money enquiry for txns[mCount]. Status "0" marks it successful and either
     * moves to the next transaction or, when mCount reaches maxHit, opens the result. Status "1"
     * fails the current transaction and marks the rest with 3. The first "2" re-polls after 3000
     * ms. Anything else, including a second "2", marks the current transaction timed out and the
     * rest with 3.
     */
    private void doEnquarySendMoney(EnquirySendMoneyEvent event) {
        EnquirySendMoneyResponse response = event.getResponse();
        EnquirySendMoneyResponseDTO responseDTO = response.getResponseDTO();

        if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("0")) {
            timeOutCount = 0;
            // Example with 3 transactions: the first success turns mCount from 0 to 1 and marks
            // txns[0]. Since 1 < 3, the next transfer starts, and the return keeps the submit
            // button disabled.
            makeSuccessfulTransactions(++mCount);
            if (mCount < maxHit) {
                doTransactions();
                return;
            } else {
                isShowing = false;
                DialogUtil.dismissLoadingDialog();
                // The last enquiry of a batch closes the dialog and clears isShowing, so a later
                // batch opens a fresh dialog.
                openResultFragment("", responseDTO.getTxn_status());
            }
        } else if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("1")) {
            DialogUtil.dismissLoadingDialog();
            makeFailTransactions(mCount);
            // The pre-increment moves past the failed transaction, so only the ones after it get
            // status 3.
            setTxnStatusForLeftTransactions(++mCount);
            openResultFragment((responseDTO.getMessageText() != null) ? responseDTO.getMessageText() : getString(R.string.somthingError), responseDTO.getTxn_status());
        } else if (response.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("2") && (timeOutCount == 0)) {
            timeOutCount++;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doEnquaryApiCall();
                }
            }, 3000);
            // Returning here keeps the dialog open and the submit button disabled until the
            // re-poll reply comes back.
            return;
        } else {
            DialogUtil.dismissLoadingDialog();
            if (response.getCode() == 1) {
                makeTimeOutTransactions(mCount);
                setTxnStatusForLeftTransactions(++mCount);
                // Response code 1 takes its message from the outer response; other codes take it
                // from the DTO.
                openResultFragment((response.getMessageText() != null) ? response.getMessageText() : getString(R.string.somthingError), responseDTO.getTxn_status());
            } else {
                makeTimeOutTransactions(mCount);
                setTxnStatusForLeftTransactions(++mCount);
                openResultFragment((responseDTO.getMessageText() != null) ? responseDTO.getMessageText() : getString(R.string.somthingError), responseDTO.getTxn_status());
            }
        }

        // Runs only on a final enquiry outcome; a scheduled retry or a continuing batch returns
        // earlier and leaves the submit button disabled.
        submit.setEnabled(true);
    }

    /**
     * Asks for the status of voltTransId. The customer id comes from sendMoneyBlock when
     * wichScreen is 1 and from customerId otherwise. The ver field carries the app version name,
     * and the default endpoint is "enquiryDmtTransaction".
     */
    private void doEnquaryApiCall() {
        EnquirySendMoneyRequestDTO requestDTO = new EnquirySendMoneyRequestDTO();

        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setLangId("001");

        if (wichScreen == 1) {
            requestDTO.setCustomerId(sendMoneyBlock.customerID);
        } else {
            requestDTO.setCustomerId(customerId);
        }

        requestDTO.setVer(DeviceUtil.getAppVersionName(getContext()));
        requestDTO.setOrigFeSessionId("");
        requestDTO.setOrigUcId("IMPS");
        requestDTO.setVoltTxnId(voltTransId);

        if (enquiryUrl != null) {
            if (Objects.equals(enquiryUrl.getCurrentUrl(), "enquiryDmtTransaction")) {
                ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask(requestDTO, enquiryUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask(requestDTO, "enquiryDmtTransaction"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask(requestDTO, "enquiryDmtTransaction"));
        }
    }
    //endregion


    //region SendMoneyTask
    private void doSendMoney() {
        // The error texts differ from doVerifyOtp, but the length rule is the same: 6 digits.
        if (!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digit OTP", 6))
            return;
        // Every submit restarts the batch at the first transaction.
        mCount = 0;
        doTransactions();
    }

    /**
     * Sends txns[mCount]. The beneficiary is identified only by the favourite's id and token, so
     * the account fields go blank. Chained calls from onSendMoneyDone and doEnquarySendMoney reach
     * the later transactions.
     */
    private void doTransactions() {

        if (!isShowing) {
            DialogUtil.showLoadingDialog(getContext());
            isShowing = true;
        }

        SendMoneyRequestDTO requestDTO = new SendMoneyRequestDTO();
        requestDTO.setFeSessionId(sendMoneyBlock.fesessionid);
        requestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        requestDTO.setChannel("RAPP");
        requestDTO.setLangId("001");
        requestDTO.setCustomerId(sendMoneyBlock.customerID);
        requestDTO.setMerchantId("REP_merchantId");
        requestDTO.setReference1(sendMoneyBlock.mFav.getBeneId());
        requestDTO.setBeneToken(sendMoneyBlock.mFav.getBeneToken());
        requestDTO.setMerchantUserName("PORTAL");
        requestDTO.setRetailerId("");
        requestDTO.setBeneMobNo("");
        requestDTO.setBeneAccNo("");
        requestDTO.setIfsc("");
        requestDTO.setBeneName("");
        requestDTO.setBankName("");
        // Float.parseFloat throws NumberFormatException when these strings are not numeric.
        requestDTO.setAmount(sendMoneyBlock.txns.get(mCount).getTxnAmount());
        float amount = Float.parseFloat(sendMoneyBlock.txns.get(mCount).getTxnAmount());
        float charges = Float.parseFloat(sendMoneyBlock.txns.get(mCount).getTxnCharge());
        // loadAmount covers only this transaction. For example, an amount of 500 with a charge of
        // 5 gives "505.0".
        requestDTO.setLoadAmount("" + (amount + charges));
        requestDTO.setMpin(mPin);
        requestDTO.setRefVoltTxnId("");
        requestDTO.setReqType("NEW");
        requestDTO.setTxnType(sendMoneyBlock.impsStatus);
        requestDTO.setRetryFlag("");
        requestDTO.setTxnCharges(sendMoneyBlock.txns.get(mCount).getTxnCharge());
        // totalTxnAmt is the whole batch total and is the same on every request. For example,
        // amount "1000" and totalTxnCharge "10" give "1010.0".
        requestDTO.setTotalTxnAmt("" + (Float.parseFloat(sendMoneyBlock.amount) + Float.parseFloat(sendMoneyBlock.totalTxnCharge)));
        requestDTO.setMode("C2A");
        requestDTO.setOtp(otpLayout.getEditText().getText().toString().trim());

        // The OTP is sent each time, but only the first transaction asks for it to be checked
        // ("Y"); later ones send "N".
        if (mCount == 0)
            requestDTO.setOtpReq("Y");
        else requestDTO.setOtpReq("N");

        if (sendMoneyUrl != null) {
            if (Objects.equals(sendMoneyUrl.getCurrentUrl(), "sendMoneyRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new SendMoneyTask(requestDTO, sendMoneyUrl.getNewUrl(), ""));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new SendMoneyTask(requestDTO, "sendMoneyRet", ""));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new SendMoneyTask(requestDTO, "sendMoneyRet", ""));
        }

        // The button is disabled only after the task has been submitted; the result and enquiry
        // paths decide when it comes back.
        submit.setEnabled(false);
    }


    //endregion

    @Subscribe
    public void onSendMoneyDone(SendMoneyEvent event) {
        // Stores the returned voltTxnId and the response code on txns[mCount]. Enquiry flag "Y"
        // after success or a timeout schedules a status enquiry. Flag "N" after success moves
        // straight to the next transaction. Any other case fails the current transaction, marks
        // the rest with 3, and opens the result.
        SendMoneyResponse response = event.getResponse();
        SendMoneyResponseDTO responseDTO = response.getResponseDTO();

        // voltTransId changes only when the reply carries an id, but the transaction's id below is
        // set even when it is null.
        if (responseDTO.getVoltTxnId() != null) {
            trackDeepLinkEvent("SM",FirebaseEventType.DEEPLINK_RemittanceTransactnDone.toString());
            voltTransId = responseDTO.getVoltTxnId();
        }

        sendMoneyBlock.txns.get(mCount).setTxnID(responseDTO.getVoltTxnId());
        sendMoneyBlock.txns.get(mCount).setTxnStatus(response.getCode());

        if ((response.isSuccessful() || response.isVoltRequestTimeOut()) && responseDTO.getEnquiryFlag() != null && responseDTO.getEnquiryFlag().equalsIgnoreCase("Y")) {
            // wichScreen 1 makes the coming enquiry use sendMoneyBlock's customer id and makes its
            // reply go to doEnquarySendMoney.
            wichScreen = 1;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // maxHit is set here, just before the enquiry, so doEnquarySendMoney compares
                    // mCount against the full batch size.
                    maxHit = sendMoneyBlock.txns.size();
                    if (mCount < maxHit) {
                        doEnquaryApiCall();
                    } else {
                        DialogUtil.dismissLoadingDialog();
                        openResultFragment("", "");
                    }
                }
            }, 3000);
        } else if (response.isSuccessful() && responseDTO.getEnquiryFlag() != null && responseDTO.getEnquiryFlag().equalsIgnoreCase("N")) {
            // No enquiry is needed for flag "N", so the counter moves forward here instead of in
            // doEnquarySendMoney.
            mCount++;
            if (mCount < sendMoneyBlock.txns.size())
                doTransactions();
            else {
                DialogUtil.dismissLoadingDialog();
                openResultFragment("", "");
            }
        } else {
            DialogUtil.dismissLoadingDialog();
            makeFailTransactions(mCount);
            setTxnStatusForLeftTransactions(++mCount);
            openResultFragment((response.getMessageText() != null) ? response.getMessageText() : getString(R.string.somthingError), "");
        }

    }


    //region Open Fragments
    private void openFragmentSendMoneyResult(Bundle bundle, String tag) {
        // Every navigation helper first pops the whole back stack, because a null name with
        // POP_BACK_STACK_INCLUSIVE removes every entry. The new screen then becomes the only back
        // stack entry, named by tag.
        Fragment fragment = new FragmentSendMoneyResult();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    /**
     * Sends the user to add a beneficiary for customerId, using the same clear-then-replace
     * pattern.
     */
    private void openBeneficiaryFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerId);
        Fragment fragment = new FragmentAddBeneficiary();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Cash Remittance - Add Beneficiary")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    private void openFavouriteFragment(ArrayList<FetchFavouritesResponseDTO.Favorite> fav) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sendMoneyFavList", fav);
        bundle.putString("sendMoneyCustomerID", customerId);
        Fragment fragment;
        // The "switchToNewAppFlow" preference picks which list screen opens; both receive the same
        // list and customer id.
        if (APBSharedPrefrenceUtil.getBoolean("switchToNewAppFlow", false)) {
            fragment = new BeneListFragment();
        } else {
            fragment = new FragmentFavourites();
        }

        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    /**
     * Works like the other helpers, but also registers the tag as the fragment tag, so the
     * fragment can be found by tag later.
     */
    private void openFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.replace(R.id.frag_container, fragment, tag);
        fragmentTransaction.commit();
    }

    //endregion

    private void openResultFragment(String msg, String txnCode) {
        // Passes the batch with the statuses set so far, the error text (empty on success) and the
        // txnCode, which is the enquiry status or empty.
        Bundle bundle = new Bundle();
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock);
        bundle.putString("sendMoneyError", msg);
        bundle.putString("txnCode", txnCode);
        Fragment fragment = new FragmentSendMoneyDetailResult();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    /**
     * Moves the given server time forward by its absolute offset from the device clock.
     *
     * @param serverDate time in the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS"
     */
    @RequiresApi
    public static String generate(String serverDate) {

        // LocalDateTime.parse throws DateTimeParseException when the input doesn't match this
        // pattern exactly. Both values are printed to standard output.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

        LocalDateTime serverDateTime = LocalDateTime.parse(serverDate, dateTimeFormatter);
        System.out.println(serverDateTime);

        LocalDateTime mobileLocalDateTime = LocalDateTime.now();
        // Example: server time 10:00:05.000 and device time 10:00:00.000 give a gap of 5 s, so
        // 10:00:10.000 is returned. With the device 5 s ahead, the negative gap becomes +5 s after
        // abs, and the result is still 5 s after the server time.
        Duration duration = Duration.between(mobileLocalDateTime, serverDateTime);
        duration = duration.abs();
        LocalDateTime currentTime = serverDateTime.plus(duration);


        String formatedDate = dateTimeFormatter.format(currentTime);
        System.out.println(formatedDate);

        return formatedDate;
    }

    /**
     * Requests a new send-money OTP for the batch's customer, sending the favourite's beneficiary
     * name as first name. The endpoint follows the same override rule as the other calls, with
     * default "sendOTPRet".
     */
    private void generateOTP() {
        SendOtpRequestDTO requestDTO = new SendOtpRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        requestDTO.setLanguageId("001");
        requestDTO.setChannel("RAPP");
        requestDTO.setCustomerId(sendMoneyBlock.customerID);
        requestDTO.setOtpReqFor("sendmoney");
        requestDTO.setFName(sendMoneyBlock.mFav.getBeneName());
        requestDTO.setLName("");
        requestDTO.setBankName("");
        requestDTO.setAccountNo("");
        requestDTO.setShopName(APBSharedPrefrenceUtil.getString("retShopName", ""));
        requestDTO.setTxnId("");
        requestDTO.setAmount("");


        DialogUtil.showLoadingDialog(getContext());

        if (sendOtpUrl != null) {
            if (Objects.equals(sendOtpUrl.getCurrentUrl(), "sendOTPRet")) {
                ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(requestDTO, sendOtpUrl.getNewUrl()));
            } else {
                ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(requestDTO, "sendOTPRet"));
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(requestDTO, "sendOTPRet"));
        }


    }


}
