/*
 * Shows the result screen after a recharge and offers follow-up actions. onCreateView fixes the
 * setup order: it binds the views and loads cached banners, reads the arguments into fields, gets
 * the shared view model, sets listeners, then fills the texts and the action button. The retry
 * view rebuilds a chillar recharge request and opens a PIN dialog with this fragment as its
 * listener. The web-service callbacks then update the screen, show error or success dialogs, and
 * write a SUCCESS status into the app-wide response kept for another calling app. Banner
 * impressions and clicks are queued as numbered events in shared preferences and sent in batches
 * through the view model.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO.BannerDetails;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.customview.APBPromotionView;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.BannerRecyclerAdapter;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.BannerAnalyticsUtils;
import com.zalmevex.agilelabs.obtevio.recharge.BannerAnalyticsUtils.BannerAnalyticsData;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.APBLAppMessage;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.UserPaymentData;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO.RechargeResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO.Status;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.EnterPinDialogFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeRequestController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.agilelabs.obtevio.utils.validator.OnNewWebServiceListener;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Acts as the click listener for its own retry, change-amount and back views. It also implements
 * two web-service listener interfaces for recharge results and the promotion view listener for
 * account-opening and gateway outcomes.
 */
public class RechargeSuccessfulFragment extends Fragment implements View.OnClickListener, OnwebServiceListener, OnNewWebServiceListener, APBPromotionView.APBPromotionViewListener {
    /**
     * Read from the "apbMessages" argument. It drives the promotion view and the note, body and
     * commission texts, and is null when that argument is absent.
     */
    private APBLAppMessage apbMessage;
    AppCompatButton actionButton;

    private RetailerTypefaceView responseMessageText;
    private RetailerTypefaceView summaryText, commissionText, bodyText;
    private RetailerTypefaceView noteText, backButton, transactionIdText;

    private RetailerTypefaceView changeAmountView, retryView;
    private CustomerROffersResponseVO customerOffersResponse;
    private DialogUtil dialogUtil;
    /**
     * Reset and filled only while handling a 556 roffer status. It decides whether the success
     * dialog's button dials or only closes.
     */
    private String fseNumber;
    private String accountBalance;
    private TextView infoText;
    private APBPromotionView apbPromotionView;
    private View apbContainer;
    /**
     * Set by showApbMessage. When true, onOpenAccount passes no customer number to the landing
     * activity.
     */
    private boolean isLoadMoneyFlow;
    /**
     * Holds the app-wide other-app response after a successful chillar recharge. It stays null
     * when no other app made a request.
     */
    private OtherAppResponseBean successResponse = null;
    private LocationData rechargeLocationData;

    private RecyclerView bannerRecycler;
    private List<BannerDetails> bannerDetailsList;

    /**
     * Returns the given fragment's customerNumber field. The anonymous action-button listener uses
     * it.
     */
    static String getCustomerNumber(RechargeSuccessfulFragment fragment) {
        return fragment.customerNumber;
    }

    static DialogUtil getDialogUtil(RechargeSuccessfulFragment fragment) {
        return fragment.dialogUtil;
    }

    /**
     * Removes both the queued events and the counter. The next counter read falls back to 1, so
     * the next saved event is stored as EVENT_1.
     */
    private void clearBannerAnalyticsCache() {
        SharedPreferences mPrefs = BaseApp.getInstance().getPreferences();
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.remove("banner_analytics_event_data");
        ed.remove("banner_counter");
        ed.apply();
    }

    /**
     * Reads the queued events, keyed "EVENT_n". A null parse result becomes an empty map so
     * callers can test isEmpty.
     */
    private HashMap<String, BannerAnalyticsData> getBannerAnalyticsData() {
        SharedPreferences mPrefs = BaseApp.getInstance().getPreferences();
        String data = mPrefs.getString("banner_analytics_event_data", "[]");

        Gson gson = new Gson();
        Type hashMapType = new TypeToken<HashMap<String, BannerAnalyticsData>>() {
        }.getType();

        HashMap<String, BannerAnalyticsData> hashMap = gson.fromJson(data, hashMapType);
        if (hashMap == null) hashMap = new HashMap<>();
        return hashMap;
    }

    /**
     * An empty JSON string hides the promotion view. Otherwise the view is shown, the plain
     * container is hidden, and the insufficient-balance argument picks the load-money layout or
     * the standard one. Any exception while binding hides the view again.
     */
    private void showApbMessage(APBLAppMessage apbMsg) {

        String json = apbMsg.getJson();
        if (json.equals("")) {
            hideApbView();

        } else {
            try {
                apbPromotionView.setVisibility(View.VISIBLE);
                apbContainer.setVisibility(View.GONE);

                APBPromotionView view = apbPromotionView.init(this, customerNumber, "mnp");
                // True only when the arguments exist, contain the key, and the key maps to true.
                boolean isInsufficientBalanceFlow = getArguments() != null && getArguments().containsKey(RechargeFragment.INSUFFICIENT_BALANCE_APB_KEY) &&getArguments().getBoolean(RechargeFragment.INSUFFICIENT_BALANCE_APB_KEY,false);
                if (isInsufficientBalanceFlow) {
                    isLoadMoneyFlow = true;
                    view.setApbLoadMoneyView(json);
                } else {
                    isLoadMoneyFlow = false;
                    view.setApbView(json);
                }

            } catch (Exception e) {
                e.printStackTrace();
                hideApbView();
            }
        }
    }

    private void hideApbView() {
        apbPromotionView.setVisibility(View.GONE);
    }

    private void hideChillarInfo() {
        infoText.setVisibility(View.GONE);
    }

    /**
     * Returns the server flag only when every link of the response chain is present. Any missing
     * link defaults to showing the banner.
     */
    private boolean shouldShowWifiBanner() {
        if (customerOffersResponse != null
                && customerOffersResponse.getResponseObject() != null
                && customerOffersResponse.getResponseObject().getCustomerInfo() != null
                && customerOffersResponse.getResponseObject().getCustomerInfo().getWifiBannerPostRechargeToBeShown() != null) {
            return customerOffersResponse.getResponseObject().getCustomerInfo().getWifiBannerPostRechargeToBeShown();
        } else return true;
    }

    private UserPaymentData userPaymentData;
    private String responseMessage;
    private String commissionPercentage;
    private String customerNumber;
    private String amount;
    private String transactionId;

    /**
     * Banners come from JSON cached under "rechargedata". With no cache the list is empty, which
     * keeps the banner list hidden.
     */
    private List<BannerDetails> getRechargeBanners() {
        SharedPreferences mPrefs = BaseApp.getInstance().getPreferences();
        String cachedValue = mPrefs.getString("rechargedata", null);
        if (cachedValue != null) {
            Type listType = new TypeToken<List<BannerDetails>>() {
            }.getType();
            return new Gson().fromJson(cachedValue, listType);
        }
        return new ArrayList<>();
    }

    private SharedLapuViewModel viewModel;

    /**
     * Adapter callback that returns Unit as the Kotlin function type requires, here null.
     */
    private Unit onBannerShown(BannerListResponseVO.BannerDetails bannerDetails) {
        trackBannerShown();
        return null;
    }

    /**
     * Records the click before handing navigation to BannerClickUtils. The context is the one
     * captured in setupBannerList, cast to an Activity.
     */
    private Unit onBannerClicked(Context context, BannerListResponseVO.BannerDetails bannerDetails, View view) {
        trackBannerClicked();
        BannerClickUtils.onBannerClick(bannerDetails, (Activity) context, view);
        return null;
    }

    /**
     * Dismisses the dialog first, then opens the dialer only if the FSE number is valid.
     * ACTION_DIAL fills in the number without placing the call.
     */
    private void onCallFseClicked(AlertDialog dialog, View view) {
        if (getActivity() == null)
            return;
        dialog.dismiss();
        if (CommonUtilities.isValidNumber(fseNumber)) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + fseNumber));
            startActivity(callIntent);
        }
    }

    /**
     * Leaves this screen through the back action, then opens the digital store for the customer on
     * the same activity.
     */
    private void openDigitalStore(String customerNumber) {
        getActivity().onBackPressed();
        DigitalStoreSDK.Companion.openStore(((AppCompatActivity) getActivity()), customerNumber);
    }

    public RechargeSuccessfulFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view or callback exists, because showErrorDialog and the static
        // accessor rely on it.
        dialogUtil = new DialogUtil();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. readArguments must run before populateViews, which formats the
        // fields it fills. initViewModel must run before any banner event can trigger a send
        // through viewModel.
        View rootView = inflater.inflate(R.layout.fragment_rech_success, container, false);
        initView(rootView);
        readArguments();
        initViewModel();
        setClickListeners();

        populateViews();
        setupActionButton();
        return rootView;
    }

    /**
     * The view model is scoped to the activity, so this fragment shares the same
     * SharedLapuViewModel instance with other fragments of the host activity.
     */
    private void initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuRepository repository = new LapuRepository(networkModule);
        LapuViewModelProviderFactory factory = new LapuViewModelProviderFactory(repository);
        viewModel = new ViewModelProvider(requireActivity(), factory).get(SharedLapuViewModel.class);
    }

    /**
     * Hands the customer number to the landing activity, then goes back. The host activity must be
     * a RetailerLandingActivityV2, or the cast throws.
     */
    private void setupActionButton() {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    if (BaseApp.getInstance().isMitra2Active()) {

                        ((RetailerLandingActivityV2) getActivity()).openLastTabWithReferral(getCustomerNumber(RechargeSuccessfulFragment.this));
                    } else {

                        ((RetailerLandingActivityV2) getActivity()).openLastTabWithReferral(getCustomerNumber(RechargeSuccessfulFragment.this));
                    }

                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // Promotion setup waits until the view exists. Any failure here, including when no
            // message was passed, only hides the promotion view.
            showApbMessage(apbMessage);
        } catch (Exception e) {
            e.printStackTrace();
            hideApbView();
        }
    }

    /**
     * Missing string arguments become empty strings. With no arguments bundle at all, every field
     * keeps its previous value, which is null on first creation.
     */
    public void readArguments() {
        if (getArguments() != null) {
            apbMessage = (APBLAppMessage) getArguments().getSerializable("apbMessages");
            userPaymentData = (UserPaymentData) getArguments().getSerializable("userdata");
            customerNumber = getArguments().getString("customerNumber", "");
            amount = getArguments().getString("amount", "");
            transactionId = getArguments().getString("transactionId", "");
            responseMessage = getArguments().getString("rechargemessage", "");
            commissionPercentage = getArguments().getString("commissionPercentage", "");
            rechargeLocationData = getArguments().getParcelable("rechargeLocationData");
        }
    }

    /**
     * Handles a direct recharge result. It hides the retry and change-amount options, shows the
     * transaction ID and message, and rewrites the summary for a positive chillar amount. For
     * example, chillarAmount "25" fills the earned-balance text, while "0" or unparsable text
     * leaves the summary unchanged.
     */
    private void onRechargeSuccess(Object result) {
        RechargeResponseVO response = (RechargeResponseVO) result;

        retryView.setVisibility(View.GONE);
        changeAmountView.setVisibility(View.GONE);
        hideChillarInfo();

        try {

            // Any failure while reading the ID hides the label instead of showing partial text.
            transactionIdText.setText("Transaction ID:" + response.getTransactionId());
            transactionIdText.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            transactionIdText.setVisibility(View.GONE);
        }


        responseMessageText.setText(response.getResponseMessage());

        String mobile = getArguments().getString("mobileno");
        String chillarAmount = getArguments().getString("chillarAmount", "0");
        try {

            if (Double.parseDouble(chillarAmount) > 0) {
                summaryText.setText(String.format(getString(R.string.txt_chillar_balance_earned), chillarAmount, mobile));
            }
        } catch (Exception ex) {

        }
        // notify other app about success of CP
        if (BaseApp.getInstance().getOtherAppRequest() == null) {
            // Without another app's request there is no shared response to update, so the method
            // stops after the screen changes.
            return;
        }

        // Fetches the shared response, marks it SUCCESS with the message, chillar amount and
        // transaction ID, then stores it back on BaseApp.
        successResponse = BaseApp.getInstance().getOtherAppResponse();
        successResponse.getStatus().setStatusCode("SUCCESS");
        successResponse.getStatus().setStatusMessage(response.getResponseMessage());
        successResponse.getResult().setChillarAmount(String.valueOf(chillarAmount));
        successResponse.getResult().setChillarTxnID(response.getTransactionId());
        BaseApp.getInstance().setOtherAppResponse(successResponse);
    }

    /**
     * Must be called before the view is created, because initView reads it to decide on banners.
     * The change-amount flow also passes it on to the new RechargeFragment.
     */
    public void setCustomerOffersResponse(CustomerROffersResponseVO customerOffersResponse) {
        this.customerOffersResponse = customerOffersResponse;
    }

    public void setClickListeners() {
        retryView.setOnClickListener(this);
        changeAmountView.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View action) {
        // The replacement transaction is prepared for every click, but it is committed only for
        // the change-amount view.
        RechargeFragment rechargeFragment = new RechargeFragment();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                .replace(R.id.rechargeFragmentContainer, rechargeFragment);
        Bundle bundle = new Bundle();
        String mobile;
        switch (action.getId()) {
            case R.id.tx_retry:
                // Retry rebuilds a chillar recharge from the original arguments and asks for the
                // PIN. This fragment stays on screen and receives the result.
                Bundle arguments = getArguments();
                String userIdentifier = arguments.getString("userIdentifier");
                mobile = arguments.getString("mobileno");
                String chillarAmount = arguments.getString("chillarAmount");
                String telecomOperator = arguments.getString("circleCode");
                boolean isRofferRequest = arguments.getBoolean("isRofferRequest");
                String rTN = arguments.getString("refTransactionNumber");


                RechargeRequestController rechargeRequestController = new RechargeRequestController(userIdentifier, mobile, String.valueOf(chillarAmount), telecomOperator);
                RechargeROfferRequestVO rofferRequestVO;
                // For an roffer request, a product roffer request is built from the stored
                // transaction ID. Otherwise a plain roffer request is built with the reference
                // transaction number.
                if (isRofferRequest) {

                    String rofferId = arguments.getString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY);
                    rofferRequestVO = rechargeRequestController.createProductRofferRequest(rofferId, null, true, null);
                } else {
                    rofferRequestVO = rechargeRequestController.createRofferRequest(arguments.getString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY), true, rTN);

                }
                // The amount and number are overwritten with the chillar values. A failure here is
                // only logged, and the PIN dialog still opens.
                try {
                    rofferRequestVO.getRechargeInfo().setAmount(String.valueOf(chillarAmount));
                    rofferRequestVO.getRechargeInfo().setCustomerNumber(mobile);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                showEnterPinDialog(rofferRequestVO, isRofferRequest);
                break;
            case R.id.button_back: {
                getActivity().onBackPressed();
            }
            break;
            case R.id.tx_change: {
                // Carries the looping count, transaction ID, customer number and offers response
                // into a fresh RechargeFragment set to looping mode.
                if (getArguments() != null) {

                    bundle.putInt(RechargeFragment.LOOPING_COUNT_KEY, getArguments().getInt(RechargeFragment.LOOPING_COUNT_KEY));
                    bundle.putString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY, getArguments().getString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY));
                    rechargeFragment.setOffersResponse(customerOffersResponse);
                    bundle.putString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY, getArguments().getString("mobileno"));
                }
                bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY, RechargeFragment.LOOPING_TYPE);
                bundle.putParcelable("rechargeLocationData", rechargeLocationData);
                rechargeFragment.setArguments(bundle);
                // This screen is popped synchronously before the new fragment replaces the
                // container and is added to the back stack.
                fragmentManager.popBackStackImmediate();
                fragmentTransaction.addToBackStack(null).commit();
            }
            break;
            case R.id.bt_open_digitalstore: {
                openDigitalStore(customerNumber);
                break;
            }
        }
    }

    /**
     * Binds every view, then loads the cached banners. The list stays hidden when the server flag
     * is off or no banners are cached.
     */
    private void initView(View rootView) {
        apbPromotionView = rootView.findViewById(R.id.apbInFoView);
        summaryText = rootView.findViewById(R.id.amount_summary);
        commissionText = rootView.findViewById(R.id.commissionText);
        bodyText = rootView.findViewById(R.id.txt_offer_expire);

        noteText = rootView.findViewById(R.id.ccd_alert);
        backButton = rootView.findViewById(R.id.button_back);
        transactionIdText = rootView.findViewById(R.id.transaction_id);

        actionButton = rootView.findViewById(R.id.actionButton);
        responseMessageText = rootView.findViewById(R.id.recharge_response);

        retryView = rootView.findViewById(R.id.tx_retry);
        changeAmountView = rootView.findViewById(R.id.tx_change);
        infoText = rootView.findViewById(R.id.tx_chillar_info);
        apbContainer = rootView.findViewById(R.id.apbContainer);

        bannerRecycler = rootView.findViewById(R.id.bannerRecycler);
        bannerDetailsList = getRechargeBanners();

        if (!shouldShowWifiBanner() || bannerDetailsList == null || bannerDetailsList.isEmpty()) {
            bannerRecycler.setVisibility(View.GONE);
        } else {
            setupBannerList();
        }
    }

    /**
     * Each impression is queued. When the saved event's counter is exactly 10, the whole queue is
     * sent and cleared. Failures are swallowed, so tracking never interrupts the screen.
     */
    private void trackBannerShown() {
        if (!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled()) return;
        try {

            BannerAnalyticsData bannerShownEvent = BannerAnalyticsUtils.Companion.createShownEvent(customerNumber, BaseApp.getInstance().getUserIdentifier());
            int counter = saveBannerAnalyticsEvent(bannerShownEvent);
            if (counter == 10) {
                sendBannerAnalyticsIfNeeded();
            }

        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Uses the same batching as impressions, but with a click event.
     */
    private void trackBannerClicked() {
        if (!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled()) return;
        try {

            BannerAnalyticsData bannerClickedEvent = BannerAnalyticsUtils.Companion.createShownEventClicked(customerNumber, BaseApp.getInstance().getUserIdentifier());
            int counter = saveBannerAnalyticsEvent(bannerClickedEvent);
            if (counter == 10) {
                sendBannerAnalyticsIfNeeded();
            }

        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Saves an option event and sends the queue immediately, whatever the counter. Clearing the
     * cache also resets the numbering.
     */
    public void trackBannerOption(String option) {
        if (!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled()) return;
        try {

            BannerAnalyticsData bannerOptionEvent = BannerAnalyticsUtils.Companion.createOptionClickedEvent(customerNumber, BaseApp.getInstance().getUserIdentifier(), option);
            saveBannerAnalyticsEvent(bannerOptionEvent);
            sendBannerAnalyticsIfNeeded();

        } catch (Exception e) {
            // Do nothing
        }
    }

    // Returns the counter value under which the event was stored
    private int saveBannerAnalyticsEvent(BannerAnalyticsData singleBannerEvent) {
        // Reads the stored counter (default 1), stores the event as EVENT_ plus that counter, and
        // saves the counter plus one. For example, with the counter at 3 the event lands under
        // EVENT_3 and the counter becomes 4.
        SharedPreferences mPrefs = BaseApp.getInstance().getPreferences();
        String cached = mPrefs.getString("banner_analytics_event_data", "[]");

        int counter = mPrefs.getInt("banner_counter", 1);
        Gson gson = new Gson();
        Type hashMapType = new TypeToken<HashMap<String, BannerAnalyticsData>>() {
        }.getType();

        HashMap<String, BannerAnalyticsData> hashMap = gson.fromJson(cached, hashMapType);
        if (hashMap == null) hashMap = new HashMap<>();

        hashMap.put("EVENT_" + counter, singleBannerEvent);

        String jsonString = gson.toJson(hashMap);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putString("banner_analytics_event_data", jsonString);
        ed.putInt("banner_counter", counter + 1);
        // apply writes to disk in the background, but the in-memory preferences already reflect
        // the change for the next read.
        ed.apply();
        return counter;
    }

    /**
     * Sends a copy of the queued events through the view model and clears the cache as soon as
     * that call returns. An empty queue sends nothing.
     */
    private void sendBannerAnalyticsIfNeeded() {
        HashMap<String, BannerAnalyticsData> dataCursor = getBannerAnalyticsData();
        if (!dataCursor.isEmpty()) {
            viewModel.sendBannerAnalytics(new HashMap<String, Object>(getBannerAnalyticsData()));
            clearBannerAnalyticsCache();
        }
    }

    /**
     * Needs a context. If getContext returns null, nothing is set up and the visibility is left as
     * it is.
     */
    private void setupBannerList() {
        if (bannerDetailsList == null || bannerDetailsList.isEmpty()) {
            bannerRecycler.setVisibility(View.GONE);
            return;
        }
        Context context = getContext();
        if (context != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            layoutManager.setOrientation(RecyclerView.VERTICAL);

            // Removes old decorations so that repeated setup does not stack them.
            while (bannerRecycler.getItemDecorationCount() > 0) {
                bannerRecycler.removeItemDecorationAt(0);
            }
            bannerRecycler.setLayoutManager(layoutManager);
            bannerRecycler.setHasFixedSize(true);
            // Wires the adapter's shown and clicked callbacks to the analytics tracking above.
            bannerRecycler.setAdapter(new
                    BannerRecyclerAdapter(context, bannerDetailsList, this::onBannerShown, (bannerDetails, view) -> onBannerClicked(context, bannerDetails, view)));

            bannerRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the texts from the fields that readArguments set. Any exception, for example with no
     * user payment data or an unparsable chillar amount, is logged and stops the remaining
     * updates.
     */
    private void populateViews() {
        try {
            transactionIdText.setText(String.format(getString(R.string.label_recharge_transaction_id), this.transactionId));
            summaryText.setText(String.format(getString(R.string.txt_chillar_balance_earned), this.amount, this.customerNumber));
            responseMessageText.setText(this.responseMessage);

            // APB customers lose the action button and get a coloured back button instead.
            if (!userPaymentData.isAPBCustomer()) {
                actionButton.setText(getString(R.string.button_do_another_chillar_recharge));
            } else {
                actionButton.setVisibility(View.GONE);
                backButton.setBackgroundResource(R.drawable.apb_back_coloured_bg);
                backButton.setTextColor(getResources().getColor(com.zalmevex.apblib.R.color.white));
            }

            String chillarAmount = "0.0";
            if (getArguments() != null) {
                chillarAmount = getArguments().getString("chillarAmount", "0.00");
            }

            // Retry is offered only when the hide flag is off and the chillar amount is positive.
            // For example, "10" shows it with text formatted around 10, while "0.00" hides it
            // along with the info text.
            if (!BaseApp.getInstance().getAppFlags().isHideChillarRechargeInPrepaidForMitraGstFlow() && getArguments() != null && Double.parseDouble(chillarAmount) > 0) {
                retryView.setText(String.format(getString(R.string.error_logged_user_form), chillarAmount));
                retryView.setVisibility(View.VISIBLE);
            } else {
                retryView.setVisibility(View.GONE);
                hideChillarInfo();

            }

            if (apbMessage != null) {
                //If note text is not set through the json, setting it with default text
                noteText.setText(apbMessage.getNoteText() == null ? getString(R.string.apb_commission_auto_credit_note) : apbMessage.getNoteText());
                bodyText.setText(apbMessage.getBodyText() == null ? getString(R.string.tx_message_frc_banner_body) : apbMessage.getBodyText());
                // The {commissionPercentage} placeholder is replaced with the value plus a percent
                // sign, so "5" gives "5%". A missing commission text clears the view.
                commissionText.setText(apbMessage.getCommissionText() == null ? "" : apbMessage.getCommissionText().replace("{commissionPercentage}", commissionPercentage + "%"));
            }
        } catch (Exception exp) {
            Log.d("abp_message_data_crash", exp.toString());
        }
    }

    /**
     * Shows a non-cancelable error alert whose close button dismisses it. getDialog is read after
     * showAlertDialog, so the dialog already exists at that point.
     */
    private void showErrorDialog(String msg) {

        dialogUtil.showAlertDialog(getActivity(), msg, "close", "", false, R.color.dialog_message_text, R.color.error_text_color, view -> {

            if (getActivity() == null)
                return;
            dialogUtil.dismissDialog();

        });

        dialogUtil.getDialog().setCancelable(false);
    }

    /**
     * Marks the request as a Chillar recharge on the Mitra channel. It registers this fragment as
     * the dialog's listener, choosing the new or older listener interface by the app flag.
     */
    private void showEnterPinDialog(RechargeROfferRequestVO requestVO, boolean isRofferRequest) {


        requestVO.setRechargeType("Chillar");
        requestVO.setChannelId("Mitra");
        EnterPinDialogFragment enterPinDialogFragment = new EnterPinDialogFragment();
        if (BaseApp.getInstance().isNewWebServiceEnabled()) {
            enterPinDialogFragment.setNewWebServiceListener(this, null);
        } else {
            enterPinDialogFragment.setWebServiceListener(this, null);
        }
        Bundle args = new Bundle();
        // Passes the request, roffer flag, chillar marker and location data to the dialog as
        // arguments.
        args.putSerializable("rechargeRequest", requestVO);
        args.putSerializable("isRofferRequest", isRofferRequest);
        args.putSerializable("isChillarRequest", true);
        args.putParcelable("rechargeLocationData", rechargeLocationData);
        enterPinDialogFragment.setArguments(args);
        enterPinDialogFragment.show(getActivity().getSupportFragmentManager(), "enterPinDialogFragment");
    }

    /**
     * Uses the application context, so the toast does not depend on the fragment being attached.
     * It is shown near the top, 600 pixels down.
     */
    void showToast(String msg) {

        Toast toast = Toast.makeText(BaseApp.getInstance().getApplicationContext(), msg,
                Toast.LENGTH_LONG);

        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 600);

        toast.show();
    }

    @Override
    public void onGatewayResponse(Object result) {
        // Either promotion outcome only hides the promotion view.
        apbPromotionView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {
        apbPromotionView.setVisibility(View.GONE);
    }

    @Override
    public void onOpenAccount() {
        if (getActivity() != null) {
            // In the load-money flow, no customer number is passed to the landing activity. The
            // fragment then leaves through the back action.
            String customerNumberToOpen = isLoadMoneyFlow ? null : customerNumber;
            if (BaseApp.getInstance().isMitra2Active()) {
                ((RetailerLandingActivityV2) getActivity()).openLastTabWithReferral(customerNumberToOpen);
            } else {
                ((RetailerLandingActivityV2) getActivity()).openLastTabWithReferral(customerNumberToOpen);
            }
            getActivity().onBackPressed();
        }
    }

    private void onResponse(Object object) {

        // Ignored once the fragment has no activity or view. Otherwise the progress is dismissed
        // and the response is dispatched by type.
        if (getActivity() == null || getView() == null)
            return;

        RetailerDialogUtils.dismissProgress();
        if (object instanceof RechargeROfferResponseVO) {
            onRofferResponse(object);
        } else if (object instanceof GatewayResponseVO) {
            GatewayResponseVO responseVO = (GatewayResponseVO) object;
            // A gateway response surfaces only when it carries a status and a message and the
            // status is ERR_TOKEN_INVALID.
            if (responseVO.getStatus() != null && responseVO.getStatus().getStatus() != null && responseVO.getStatus().getMessage() != null) {
                if (responseVO.getStatus().getStatus().equalsIgnoreCase("ERR_TOKEN_INVALID")) {
                    showToast(responseVO.getStatus().getMessage());
                }
            }

        }
    }

    /**
     * Checks outcomes in order. HTTP status 200 means success and updates the screen. Otherwise a
     * missing status shows a generic error, any code other than 556 shows the coded error, and 556
     * shows the account balance and FSE details.
     */
    private void onRofferResponse(Object object) {
        RechargeROfferResponseVO response = (RechargeROfferResponseVO) object;

        boolean isRechargeDone = true;

        // A null HTTP status also counts as failure.
        if (response.getHttpStatus() == null || !response.getHttpStatus().equalsIgnoreCase("200")) {
            isRechargeDone = false;
        }
        //Checking whether there is any message from API.
        Status rOfferStatus = response.getStatus();

        //True only if the HTTP status is 200
        if (isRechargeDone) {

            retryView.setVisibility(View.GONE);
            changeAmountView.setVisibility(View.GONE);
            hideChillarInfo();

            try {

                transactionIdText.setText("Transaction ID:" + response.getResponseObject().getTransactionId());
                transactionIdText.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                transactionIdText.setVisibility(View.GONE);
            }
            responseMessageText.setText(response.getResponseObject().getResponseMessage());

            String mobile = getArguments().getString("mobileno");
            String chillarAmount = getArguments().getString("chillarAmount", "0.00");
            if (Double.parseDouble(chillarAmount) > 0) {
                summaryText.setText(String.format(getString(R.string.txt_chillar_balance_earned), String.valueOf(chillarAmount), mobile));
            }

            // notify other app about success of CP
            if (BaseApp.getInstance().getOtherAppRequest() == null) {
                return;
            }

            // Makes the same shared-response update as onRechargeSuccess, reading from the nested
            // response object.
            successResponse = BaseApp.getInstance().getOtherAppResponse();
            successResponse.getStatus().setStatusCode("SUCCESS");
            successResponse.getStatus().setStatusMessage(response.getResponseObject().getResponseMessage());
            successResponse.getResult().setChillarAmount(String.valueOf(chillarAmount));
            successResponse.getResult().setChillarTxnID(response.getResponseObject().getTransactionId());
            BaseApp.getInstance().setOtherAppResponse(successResponse);

            return;
        }

        //Checking if the response has no status.
        if (rOfferStatus == null) {

            showErrorDialog(getResources().getString(R.string.error_planvalidity));
            return;
        }

        String statusCode = rOfferStatus.getStatus();
        String statusMessage = rOfferStatus.getMessage();

        if (!statusCode.equalsIgnoreCase("556")) {
            // For example, status 500 with message "Failed" displays "(Error : 500) Failed".
            showErrorDialog("(Error : " + statusCode + ") " + statusMessage);
            return;
        }

        // Reset first, so a failed parse of the balance details leaves no earlier FSE number
        // behind.
        fseNumber = "";
        try {
            // The balance is parsed as a double and reformatted, so "120" becomes "120.0", then
            // shown in the host BaseActivity. Any failure silently skips the rest of this block.
            double bal = Double.parseDouble(response.getResponseObject().getRetailerAccountBalanceAndFSEDetails().getAccountBalance());
            accountBalance = String.valueOf(bal);

            ((BaseActivity) getActivity()).showAmount(String.valueOf(accountBalance));
            fseNumber = response.getResponseObject().getRetailerAccountBalanceAndFSEDetails().getFseNumber();
        } catch (Exception ex) {

        }

        showSuccessDialog(String.valueOf(accountBalance));
    }

    @Override
    public void onSuccess(Object object) {
        // Ignored once the fragment has no activity or view. Direct recharge results go to
        // onRechargeSuccess, and everything else, including roffer and gateway responses, goes to
        // onResponse.
        if (getActivity() == null || getView() == null)
            return;
        if (object instanceof RechargeResponseVO) {
            onRechargeSuccess(object);
        } else {
            onResponse(object);
        }
    }


    @Override
    public void onFailure(String error) {

        // Skipped when there is no view. Any exception while dismissing the progress or showing
        // the dialog is swallowed.
        if (getView() == null)
            return;
        try {
            RetailerDialogUtils.dismissProgress();
            showErrorDialog(error);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onError2(String resmessage) {
        // Shows the message in the non-cancelable error dialog, but only while the view still
        // exists.
        if (getView() == null)
            return;

        showErrorDialog(resmessage);
    }

    /**
     * Builds a custom alert showing the message. With an invalid FSE number the call button is
     * relabelled Close, and its click handler still dials only a valid number.
     */
    public void showSuccessDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        AlertDialog dialog = builder.create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_dialog_rechargesuccess, null);
        TextView msgView = view.findViewById(R.id.mgn);
        msgView.setText(msg);

        if (!CommonUtilities.isValidNumber(fseNumber)) {
            Button callFseButton = view.findViewById(R.id.button_call);
            callFseButton.setText("Close");
        }
        dialog.setView(view);

        view.findViewById(R.id.button_call).setOnClickListener(view1 -> onCallFseClicked(dialog, view1));
        dialog.show();
    }
}
