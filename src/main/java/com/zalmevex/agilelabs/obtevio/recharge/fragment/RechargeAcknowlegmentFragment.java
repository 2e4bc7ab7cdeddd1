/*
 * Shows the acknowledgment screen after a recharge and runs the follow-up actions offered from it.
 * Setup starts in onViewCreated, where initView reads the argument Bundle and does several things:
 * it fills the status texts, writes results into the app-wide other-app response, picks banners
 * and a promotion, and decides which of the chillar, looping and done buttons appear. Taps reach
 * onClick, which either opens a new RechargeFragment or opens a PIN dialog. The dialog's result
 * comes back through onSuccess, onResponse, onFailure and onError2, which redraw the screen for
 * the chillar result or show an error or balance dialog. Recommendation flags come from the
 * arguments, a gateway call or a timed recommendation request, and banner analytics events are
 * queued in SharedPreferences and sent in batches through the shared view model.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.AppRulesAndContent;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.AppsContent;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageResponse;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsResponse;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.customview.APBPromotionView;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.home.bean.ObteVioServices;
import com.zalmevex.agilelabs.obtevio.insurance.InsuranceRechargeFragment;
import com.zalmevex.agilelabs.obtevio.internationalroaming.customview.ForeignPassView;
import com.zalmevex.agilelabs.obtevio.internationalroaming.fragment.SelectCountryFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.BannerRecyclerAdapter;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.BannerAnalyticsUtils;
import com.zalmevex.agilelabs.obtevio.recharge.NewRecommendationNetworkHandler;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData;
import com.zalmevex.agilelabs.obtevio.recharge.bean.NewRecommendationResponse;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO;
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO;
import com.zalmevex.agilelabs.obtevio.recharge.customview.AirtelThanksPromotionView;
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
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

/**
 * The fragment is the listener for the gateway controller, the PIN dialog and the three promotion
 * views, so one object receives every network reply and every promotion callback; the instanceof
 * checks in onSuccess and onResponse tell the replies apart.
 */
public class RechargeAcknowlegmentFragment extends Fragment implements View.OnClickListener,
        OnwebServiceListener, OnNewWebServiceListener, ForeignPassView.ForeignPassListener, AirtelThanksPromotionView.AirtelThanksViewListener, APBPromotionView.APBPromotionViewListener {
    /**
     * statusText shows the outcome of a promotion message request; bannerHeader is hidden once a
     * commission line or a chillar result is shown.
     */
    private TextView statusText, bannerHeader;
    /**
     * Built by startTimer only when the new recommendation flow flag is on; it is cancelled by an
     * early recommendation reply or in onDestroyView.
     */
    private CountDownTimer timer;
    /**
     * Created in onCreate, before any view exists, so every later request and callback
     * registration can use it.
     */
    GatewayNetworkController gatewayController;
    private RecyclerView bannerRecyclerView;
    /**
     * Comes from the host activity's layout, not this fragment's, which is why onResume shows it
     * and onPause hides it again.
     */
    private View topBar;
    /**
     * primaryActionView is the looping layout and chillarButton the chillar layout; onClick tells
     * all three apart by view id.
     */
    private View primaryActionView, chillarButton, doneButton;
    /**
     * Filled from a status "556" reply and read by showBalanceDialog; an empty fseNumber turns the
     * dialog button into a plain close.
     */
    private String accountBalance, fseNumber;
    private TextView chillarText;
    /**
     * Flags passed in under "appFlags"; used as the fallback when the recommendation request
     * returns no map or runs out of time.
     */
    private LinkedHashMap appFlags;
    private ForeignPassView foreignPassView;
    /**
     * Taken from the "amount" argument and sent with the recommendation request.
     */
    private String amount;
    private AirtelThanksPromotionView thanksPromotionView;
    private NewRecommendationNetworkHandler recommendationHandler;
    /**
     * Milliseconds allowed for both the recommendation request and the timer. It is 5000 unless
     * the app flags carry a timeout string, which initView parses before the request starts.
     */
    private long timeoutMillis = 5000;
    private boolean timedOut = false; // flag to stop multiple executions
    /**
     * Set from outside through setCustomerOffers; it affects banner visibility only if set before
     * initView runs, and it is handed to the looping RechargeFragment on tap.
     */
    private CustomerROffersResponseVO customerOffers;

    private APBPromotionView apbPromotionView;
    /**
     * mobileNumber and customerMobile both come from "mobileno"; mobileNumber goes into flag
     * requests, customerMobile into promotions, message requests and analytics events.
     */
    private String mobileNumber;
    /**
     * Read from the arguments and forwarded unchanged to the looping recharge and to the PIN
     * dialog.
     */
    private LocationData rechargeLocationData;
    /**
     * The app-wide other-app response, fetched in updateRechargeStatus only when an other-app
     * request exists; the chillar handlers write into it under the same check.
     */
    private OtherAppResponseBean statusResponse = null;
    /**
     * Banner list parsed from preferences by loadRechargeBanners; an empty list hides the banner
     * section.
     */
    private List banners;
    private String customerMobile;
    /**
     * Scoped to the activity through ViewModelProvider, so other fragments of the same activity
     * share this instance.
     */
    private SharedLapuViewModel viewModel;

    /**
     * Sends every stored event in one call, then deletes the events together with the counter, so
     * the next saved event is numbered "EVENT_1" again. Nothing is sent or cleared when the store
     * is empty.
     */
    private void syncBannerAnalytics() {
        HashMap eventData = loadBannerAnalyticsData();
        if (!eventData.isEmpty()) {
            viewModel.sendBannerAnalytics(eventData);
            clearBannerAnalyticsPrefs();
        }
    }

    /**
     * Both keys are removed in one edit so the stored map and the counter never disagree about the
     * next event number.
     */
    private void clearBannerAnalyticsPrefs() {
        SharedPreferences pref = BaseApp.getInstance().getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("banner_analytics_event_data");
        editor.remove("banner_counter");
        editor.apply();
    }

    /**
     * Reads the same JSON map that saveBannerAnalyticsEvent writes, keyed "EVENT_<n>". A null
     * parse result becomes an empty map, so syncBannerAnalytics can simply test isEmpty.
     */
    private HashMap loadBannerAnalyticsData() {
        SharedPreferences pref = BaseApp.getInstance().getPreferences();
        String existing = pref.getString("banner_analytics_event_data", "[]");

        Gson gson = new Gson();
        HashMap data = gson.fromJson(existing,
                new TypeToken<HashMap<String, BannerAnalyticsUtils.BannerAnalyticsData>>() {
                }.getType());
        if (data == null) {
            data = new HashMap<String, BannerAnalyticsUtils.BannerAnalyticsData>();
        }

        return data;
    }

    /**
     * Builds the repository chain on each call; ViewModelProvider returns the activity's existing
     * view model when one is already there, so the factory is used only the first time.
     */
    private void initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuRepository repository = new LapuRepository(networkModule);
        LapuViewModelProviderFactory factory = new LapuViewModelProviderFactory(repository);
        viewModel = new ViewModelProvider(requireActivity(), factory).get(SharedLapuViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_payment_status,
                container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it looks up the views that setListener registers.
        // initDialogUtil runs last, so dialogUtil is null while initView runs.
        initView();
        initViewModel();
        setListener();
        initDialogUtil();
    }

    /**
     * Callers can answer after the fragment has been detached or its view destroyed. Every branch
     * below touches views or resources, so it returns early in that case. The gateway's answers
     * arrive here through onSuccess.
     */
    public void onResponse(Object object) {
        if (getActivity() == null) {
            return;
        }
        if (getView() == null) {
            return;
        }

        // Progress is dismissed before any type check, so every reply that passes the guards ends
        // the progress indicator, even an unrecognised one.
        RetailerDialogUtils.dismissProgress();

        // A chillar recharge reply from the PIN dialog; handleRofferResponse redraws the screen
        // for success or shows the matching error.
        if (object instanceof RechargeROfferResponseVO) {

            handleRofferResponse(object);

        } else if (object instanceof MultipleAppFlagsResponse) {
            // A reply to fetchMultipleAppFlags; only status "200" with a body shows a promotion,
            // and any other status is dropped without a message.
            try {
                MultipleAppFlagsResponse response = (MultipleAppFlagsResponse) object;

                if ("200".equalsIgnoreCase(response.getHttpStatus())) {
                    if (response.getResponseObject() != null) {
                        handleAppFlags(response.getResponseObject());
                    }
                }
            } catch (Exception e) {
                // The exception message is placed directly before the generic system error text in
                // a single toast.
                showToast(e.getMessage() + getActivity().getResources().getString(R.string.system_error));
            }
        }
        // This check starts a new if-chain, so it is tested for every reply. It matches replies to
        // the message sent by onCtaClicked.
        if (object instanceof MultipleAppFlagsMessageResponse) {
            try {
                MultipleAppFlagsMessageResponse response = (MultipleAppFlagsMessageResponse) object;
                if ("200".equalsIgnoreCase(response.getHttpStatus())) {
                    // The server's status message is shown in either case; the flag only switches
                    // between the success and error styles in showMessageStatus.
                    showMessageStatus(true, response.getStatus().getMessage());
                } else {
                    showMessageStatus(false, response.getStatus().getMessage());
                }
            } catch (Exception e) {
                showToast(e.getMessage() + getResources().getString(R.string.system_error));
            }
        } else if (object instanceof GatewayResponseVO) {
            GatewayResponseVO response = (GatewayResponseVO) object;
            if ((response.getStatus() != null && response.getStatus().getStatus() != null) &&
                    (response.getStatus().getMessage() != null
                            && response.getStatus().getStatus().equalsIgnoreCase("ERR_TOKEN_INVALID"))) {
                showToast(response.getStatus().getMessage());
            }
        }
    }

    /**
     * Handles the chillar recharge reply. On success it puts the screen into its final state and
     * records the chillar result for another app. On failure it shows either an error dialog or,
     * for status "556", the retailer's balance dialog.
     */
    private void handleRofferResponse(Object object) {
        RechargeROfferResponseVO rOfferResponseVO = (RechargeROfferResponseVO) object;
        // Success is decided only by httpStatus "200", compared without regard to case.
        if (rOfferResponseVO.getHttpStatus() != null && rOfferResponseVO.getHttpStatus().equalsIgnoreCase("200")) {
            // Hiding both chillar and looping actions and leaving only done means no second
            // chillar can be started from this screen.
            topBar.setVisibility(View.VISIBLE);
            chillarButton.setVisibility(View.GONE);
            primaryActionView.setVisibility(View.GONE);
            hideBannerHeader();
            doneButton.setVisibility(View.VISIBLE);
            doneButton.setOnClickListener(this);
            // If reading the transaction id throws, the extra line is hidden instead of keeping
            // the text from showRechargeMessage.
            try {
                RetailerTypefaceView textViewAckStatus = (RetailerTypefaceView) getView()
                        .findViewById(R.id.txtAckStatusExtraMsg);
                textViewAckStatus.setText("Transaction ID:" + rOfferResponseVO.getResponseObject().getTransactionId());
                getView().findViewById(R.id.txtAckStatusExtraMsg).setVisibility(View.VISIBLE);

            } catch (Exception e) {
                getView().findViewById(R.id.txtAckStatusExtraMsg).setVisibility(View.GONE);
            }
            RetailerTypefaceView textViewAckStatus = (RetailerTypefaceView) getView()
                    .findViewById(R.id.txtAckMainStatus);

            textViewAckStatus.setText(rOfferResponseVO.getResponseObject().getResponseMessage());

            // Both values are still the original arguments, so the messages show the number and
            // chillar amount the user saw before confirming; for example, chillarAmount "12.00"
            // fills the "you" format string.
            String rechargeNumber = getArguments().getString("mobileno");
            String chillarAmount = getArguments().getString("chillarAmount");

            String amountMsg = String.format(getActivity()
                            .getString(R.string.txt_recharge_status_ack_message_you),
                    chillarAmount + "");

            RetailerTypefaceView textViewAckStatusTransactionStatus = (RetailerTypefaceView) getView()
                    .findViewById(R.id.txtAckTransactionStatus);

            textViewAckStatusTransactionStatus.setText(amountMsg);

            String rechargeMessage = String.format(getActivity()
                            .getString(R.string.txt_recharge_status_ack_message_successful),
                    rechargeNumber);

            RetailerTypefaceView textViewAckRechargeNumberStatus = (RetailerTypefaceView) getView()
                    .findViewById(R.id.txtAckRechargeNumber);
            textViewAckRechargeNumberStatus.setText(rechargeMessage);

            // Only a recharge started on behalf of another app writes results back; the chillar
            // amount and transaction id go into the same statusResponse that updateRechargeStatus
            // filled.
            if (BaseApp.getInstance().getOtherAppRequest() == null)
                return;
            statusResponse.getStatus().setStatusCode("SUCCESS");
            statusResponse.getStatus().setStatusMessage(rOfferResponseVO.getResponseObject().getResponseMessage());
            statusResponse.getResult().setChillarAmount(String.valueOf(chillarAmount));
            statusResponse.getResult().setChillarTxnID(rOfferResponseVO.getResponseObject().getTransactionId());
            BaseApp.getInstance().setOtherAppResponse(statusResponse);
        } else {

            // No status block at all yields the generic internal-server-error text.
            if (rOfferResponseVO.getStatus() == null) {
                showErrorDialog(getResources().getString(R.string.internal_server_error));
            } else {
                RechargeROfferResponseVO.Status status = rOfferResponseVO.getStatus();
                String errorCode = status.getStatus();
                String errorMsg = status.getMessage();
                // Any code other than "556" shows the code and message together; for example,
                // status "E12" with message "Failed" becomes "(Error : E12) Failed".
                if (!errorCode.equalsIgnoreCase("556")) {
                    showErrorDialog("(Error : " + errorCode + ") " + errorMsg);
                } else {
                    // Reset first, so if the read below fails the balance dialog falls back to its
                    // close-only form.
                    fseNumber = "";
                    try {

                        String balanceAmount = rOfferResponseVO.getResponseObject()
                                .getRetailerAccountBalanceAndFSEDetails().getAccountBalance();
                        // Parsing and re-stringifying normalizes the balance, so "250" becomes
                        // "250.0". A non-numeric value throws, which skips the header update and
                        // the FSE number, and accountBalance keeps its previous value.
                        accountBalance = String.valueOf(Double.parseDouble(balanceAmount));
                        ((BaseActivity) getActivity()).showAmount(String.valueOf(accountBalance));
                        fseNumber = rOfferResponseVO.getResponseObject()
                                .getRetailerAccountBalanceAndFSEDetails().getFseNumber();
                    } catch (Exception ex) {

                    }
                    showBalanceDialog(String.valueOf(accountBalance));
                }
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (getActivity() == null) {
            return;
        }
        if (getView() == null) {
            return;
        }

        // A plain RechargeResponseVO is handled here directly. Every other type, including
        // RechargeROfferResponseVO, goes through onResponse, which also dismisses the progress
        // dialog.
        if (object instanceof RechargeROfferResponseVO.RechargeResponseVO) {
            showRechargeSuccess(object);
        } else {
            onResponse(object);
        }
    }

    /**
     * Does the same as the success branch of handleRofferResponse, but for a reply that carries
     * the transaction id and message itself instead of inside a response object. It writes the
     * same chillar fields to the other-app response.
     */
    private void showRechargeSuccess(Object object) {
        RechargeROfferResponseVO.RechargeResponseVO empResponseVO = (RechargeROfferResponseVO.RechargeResponseVO) object;

        topBar.setVisibility(View.VISIBLE);
        chillarButton.setVisibility(View.GONE);
        primaryActionView.setVisibility(View.GONE);
        hideBannerHeader();
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setOnClickListener(this);
        // A failure while setting the transaction id hides the extra line rather than stopping the
        // rest of the update.
        try {
            RetailerTypefaceView textViewAckStatus = (RetailerTypefaceView) getView()
                    .findViewById(R.id.txtAckStatusExtraMsg);
            textViewAckStatus.setText("Transaction ID:" + empResponseVO.getTransactionId());
            getView().findViewById(R.id.txtAckStatusExtraMsg).setVisibility(View.VISIBLE);

        } catch (Exception e) {
            getView().findViewById(R.id.txtAckStatusExtraMsg).setVisibility(View.GONE);
        }
        RetailerTypefaceView textViewAckStatus = (RetailerTypefaceView) getView()
                .findViewById(R.id.txtAckMainStatus);

        textViewAckStatus.setText(empResponseVO.getResponseMessage());

        String rechargeNumber = getArguments().getString("mobileno");
        String chillarAmount = getArguments().getString("chillarAmount");

        String amountMsg = String.format(getActivity()
                        .getString(R.string.txt_recharge_status_ack_message_you),
                chillarAmount + "");

        RetailerTypefaceView textViewAckStatusTransactionStatus = (RetailerTypefaceView) getView()
                .findViewById(R.id.txtAckTransactionStatus);

        textViewAckStatusTransactionStatus.setText(amountMsg);

        String rechargeMessage = String.format(getActivity()
                        .getString(R.string.txt_recharge_status_ack_message_successful),
                rechargeNumber);

        RetailerTypefaceView textViewAckRechargeNumberStatus = (RetailerTypefaceView) getView()
                .findViewById(R.id.txtAckRechargeNumber);
        textViewAckRechargeNumberStatus.setText(rechargeMessage);

        // Same gate as in handleRofferResponse: without an other-app request, statusResponse is
        // not touched.
        if (BaseApp.getInstance().getOtherAppRequest() == null)
            return;
        statusResponse.getStatus().setStatusCode("SUCCESS");
        statusResponse.getStatus().setStatusMessage(empResponseVO.getResponseMessage());
        statusResponse.getResult().setChillarAmount(String.valueOf(chillarAmount));
        statusResponse.getResult().setChillarTxnID(empResponseVO.getTransactionId());
        BaseApp.getInstance().setOtherAppResponse(statusResponse);
    }

    @Override
    public void onFailure(String errorMessage) {
        // Only the view is checked here; any exception from dismissing progress or building the
        // dialog is swallowed.
        if (getView() == null) {
            return;
        }

        try {
            RetailerDialogUtils.dismissProgress();
            showErrorDialog(errorMessage);
        } catch (Exception e) {

        }

    }

    @Override
    public void onCtaClicked(String s) {
        if (getActivity() == null) {
            return;
        }

        // No request is sent when the current retailer record is missing; with this fragment as
        // listener, the reply reaches onResponse and is shown in statusText.
        MultipleAppFlagsMessageRequest request = buildMessageRequest(s);

        if (request != null) {
            gatewayController.sendAppFlagsMessage(request, this);

        }
    }

    /**
     * Same request as onCtaClicked, but the response is ignored, so no status text is shown for a
     * share.
     */
    @Override
    public void onWhatsAppClicked(String value) {
        if (getActivity() == null) {
            return;
        }

        MultipleAppFlagsMessageRequest request = buildMessageRequest(value);

        if (request != null) {
            gatewayController.sendAppFlagsMessage(request, new OnwebServiceListener() {
                @Override
                public void onSuccess(Object object) {
                }

                @Override
                public void onFailure(String errorMessage) {
                }
            });

        }
    }

    @Override
    public void onError2(String errorcode) {
        // The received string is shown as the dialog text exactly as it arrived.
        if (getView() == null) {
            return;
        }
        try {
            showErrorDialog(errorcode);
        } catch (Exception e) {

        }
    }

    private void showErrorDialog(String errorMessage) {
        // Shows a single "close" button on a gray and black scheme; the click handler only
        // dismisses the dialog and does nothing else.
        dialogUtil.showAlertDialog(getActivity(), errorMessage, "close", "", false,
                R.color.gray_3, R.color.black_2, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }

                        dialogUtil.dismissDialog();
                        return;

                    }
                });
        // Marked not cancelable after it is shown, so back presses and outside taps leave it open
        // until close is tapped.
        dialogUtil.getDialog().setCancelable(false);
    }

    /**
     * Asks the gateway which apps to recommend for this customer, identified by the retailer's
     * circle, the parent user identifier and the customer number. The reply reaches onResponse as
     * a MultipleAppFlagsResponse and goes on to handleAppFlags.
     */
    private void fetchMultipleAppFlags() {
        BaseApp application = (BaseApp) getActivity().getApplication();
        RetailerApplicationVo vo;
        vo = application.getRetailerVo(application.getUserIdentifier());
        MultipleAppFlagsRequest multipleAppFlagsRequest = new MultipleAppFlagsRequest();
        multipleAppFlagsRequest.setCircleCode(vo.getmCircleId());
        multipleAppFlagsRequest.setRetailerNumber(vo.getParentUserIdentifer());
        multipleAppFlagsRequest.setCustomerNumber(mobileNumber);

        // The callbacks are registered before the request is sent, so a fast reply still has a
        // receiver.
        gatewayController.setCallbacks(getActivity(), this);
        gatewayController.getAppFlags(multipleAppFlagsRequest, this);
    }

    /**
     * The gateway is called only when the retailer's displayable modules switch on the
     * post-recharge app option; otherwise no promotion appears.
     */
    private void fetchAppFlagsIfEnabled() {
        RetailerApplicationVo vo;
        vo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());
        if (vo.getModulesDisplayable() != null && vo.getModulesDisplayable().isEnablePostRechargeAppGTM()) {
            fetchMultipleAppFlags();
        }
    }

    private void showToast(String msg) {
        // Uses the application context, so the toast can still be shown when getActivity is about
        // to become null.
        Toast toast = Toast.makeText(BaseApp.getInstance().getApplicationContext(),
                msg, Toast.LENGTH_LONG);
        // Centered horizontally and shifted 600 pixels down from the top edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 600);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }

        // A fresh RechargeFragment and a replace transaction are prepared for every tap, but only
        // the top-bar branch outside the insurance case and the looping branch commit them.
        RechargeFragment fragment = new RechargeFragment();
        FragmentManager fragmentManager = getActivity()
                .getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction().replace(R.id.rechargeFragmentContainer,
                        fragment);
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.top_bar:
                // An insurance recharge goes back instead of opening a new normal-type recharge.
                if (CommonUtilities.isNotEmpty(getArguments().
                        getString(RechargeFragment.RECHARGE_TYPE_KEY)) && getArguments().
                        getString(RechargeFragment.RECHARGE_TYPE_KEY).equalsIgnoreCase(InsuranceRechargeFragment.insuranceLob)) {
                    getActivity().onBackPressed();
                } else {
                    bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY, RechargeFragment.NORMAL_TYPE);
                    fragment.setArguments(bundle);
                    // The top back-stack entry is popped before the new transaction is added, so
                    // the new recharge screen takes that entry's place instead of stacking above
                    // it.
                    fragmentManager.popBackStack();
                    fragmentTransaction.addToBackStack(null).commit();
                }
                break;
            case R.id.layoutLoop:
                // The looping recharge carries over the loop count, the previous transaction id,
                // the customer offers and the customer number, so the next recharge continues the
                // same chain.
                if (getArguments() != null) {
                    bundle.putInt(
                            RechargeFragment.LOOPING_COUNT_KEY,
                            getArguments().getInt(
                                    RechargeFragment.LOOPING_COUNT_KEY));
                    bundle.putString(
                            RechargeFragment.RECHARGE_TRANSACTION_ID_KEY,
                            getArguments()
                                    .getString(
                                            RechargeFragment.RECHARGE_TRANSACTION_ID_KEY));
                    fragment.setOffersResponse(customerOffers);

                    bundle.putString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY, getArguments()
                            .getString("mobileno"));

                }

                bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY,
                        RechargeFragment.LOOPING_TYPE);
                // Location data is added even when there are no arguments; the recharge type is
                // always set to looping.
                bundle.putParcelable("rechargeLocationData", rechargeLocationData);
                fragment.setArguments(bundle);
                fragmentManager.popBackStack();
                fragmentTransaction.addToBackStack(null).commit();
                break;

            case R.id.btn_done:
                // Done only goes back; results for another app were already stored when the screen
                // was set up.
                getActivity().onBackPressed();
                break;
            case R.id.layoutChillar:
                // Builds the chillar request entirely from this fragment's arguments; the chillar
                // amount is used as the recharge amount.
                Bundle arguments = getArguments();
                String userIdentifier = arguments.getString("userIdentifier");
                String customerNumber = arguments.getString("mobileno");
                String chillarAmount = arguments.getString("chillarAmount");
                String cirlceCode = arguments.getString("circleCode");

                boolean isRofferRequest = arguments.getBoolean("isRofferRequest");
                String refTransaction = arguments.getString("refTransactionNumber");

                RechargeRequestController controller = new RechargeRequestController(userIdentifier,
                        customerNumber,
                        String.valueOf(chillarAmount),
                        cirlceCode);

                RechargeROfferRequestVO request;
                // isRofferRequest selects the product request without a reference transaction;
                // otherwise the request carries refTransactionNumber.
                if (isRofferRequest) {
                    request = controller.createProductRofferRequest(arguments
                            .getString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY), null, true, null);
                } else {
                    request = controller.createRofferRequest(arguments
                            .getString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY), true, refTransaction);
                }
                // Overwrites amount and customer number on the built request; if the request has
                // no recharge info, the exception is swallowed and the request is passed on as
                // built.
                try{
                    request.getRechargeInfo().setAmount(String.valueOf(chillarAmount));
                    request.getRechargeInfo().setCustomerNumber(customerNumber);
                }catch (Exception e){

                }
                showEnterPinDialog(request, isRofferRequest);
                break;
            default:
                break;
        }
    }

    /**
     * Safe to call before startTimer or when the flag kept the timer from being built, because of
     * the null check.
     */
    void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Sends the timed recommendation request for this customer and amount, and shows a promotion
     * from whichever source answers first: the request or the timer's fallback.
     */
    private void startRecommendationFlow() {
        recommendationHandler = new NewRecommendationNetworkHandler();

        // startTimer runs before the request because onRecommendationResponse cancels the timer
        // without a null check.
        startTimer();
        BaseApp attApplication = ((BaseApp) requireActivity().getApplication());
        RetailerApplicationVo retailerApplicationVo = attApplication.getRetailerVo(attApplication.getUserIdentifier());
        MultipleAppFlagsRequest multipleAppFlagsRequest = new MultipleAppFlagsRequest();
        multipleAppFlagsRequest.setCircleCode(retailerApplicationVo.getmCircleId());
        multipleAppFlagsRequest.setRetailerNumber(retailerApplicationVo.getParentUserIdentifer());
        multipleAppFlagsRequest.setCustomerNumber(mobileNumber);
        multipleAppFlagsRequest.setAmount(amount);


        if (getContext() != null) {
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so late replies cannot reach detached views.
            recommendationHandler.fetchNewRecommendationFlags(getContext(), timeoutMillis, multipleAppFlagsRequest)
                    .observe(getViewLifecycleOwner(), response -> onRecommendationResponse(response));
        }
    }

    private void startTimer() {
        // Checks the same flag that makes loadRecommendations call startRecommendationFlow, so
        // whenever the flow runs, the timer is built.
        if (BaseApp.getInstance().getAppFlags() == null || !BaseApp.getInstance().getAppFlags().isNewAppRecommendationFlowEnabledPostRecharge()) return;

        // The 1000 ms interval only drives onTick, which is empty; only the finish callback
        // matters.
        timer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Marks the flow as timed out so a late reply is ignored, cancels the request, and
                // shows the argument flags. Without argument flags, nothing is shown.
                timedOut = true;
                if (recommendationHandler != null) {
                    recommendationHandler.cancel();
                }
                if (appFlags != null) {
                    showRecommendedApp(appFlags);
                }
            }
        };
    }

    private void onRecommendationResponse(NewRecommendationResponse res) {
        // A reply that arrives before the timeout wins. It stops the timer and shows the response
        // map, or the argument flags when the map is null. After a timeout the reply is dropped,
        // since onFinish already chose the fallback.
        if (!timedOut) {
            timer.cancel();

            if (res.getFlagsMap() != null) {
                showRecommendedApp(res.getFlagsMap());
            } else if (appFlags != null) {
                showRecommendedApp(appFlags);
            }
        }
    }

    private void showRechargeMessage(Bundle arguments) {
        // Fills the status lines from "rechargemessage", "amount", "mobileno" and "transactionId";
        // for example, amount "199" and number "9000000000" fill the two slots of
        // recharge_status_format in that order.
        RetailerTypefaceView textViewAckStatus = (RetailerTypefaceView) getView()
                .findViewById(R.id.txtAckMainStatus);
        textViewAckStatus.setText(arguments.getString("rechargemessage"));

        RetailerTypefaceView textViewRechargeStatus = (RetailerTypefaceView) getView()
                .findViewById(R.id.txtAckTransactionStatus);
        textViewRechargeStatus.setText(String.format(getString(R.string.recharge_status_format),
                arguments.getString("amount"),
                arguments.getString("mobileno")));

        // An empty or missing transaction id hides the extra line instead of showing an empty
        // label.
        if (CommonUtilities.isNotEmpty(arguments.getString("transactionId"))) {
            RetailerTypefaceView textViewAckExtraStatus = (RetailerTypefaceView) getView()
                    .findViewById(R.id.txtAckStatusExtraMsg);
            textViewAckExtraStatus.setText("Transaction ID:" + arguments.getString("transactionId"));
            getView().findViewById(R.id.txtAckStatusExtraMsg).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.txtAckStatusExtraMsg).setVisibility(View.GONE);
        }
    }

    private void hideBannerHeader() {
        bannerHeader.setVisibility(View.GONE);
    }

    private void showChillarButton(Bundle arguments) {
        // A missing payment mode reads as "unknown", which counts as a non-"APBL" mode and so
        // allows the chillar button.
        String paymentMode = arguments.getString("paymentMode",
                "unknown");
        if (!paymentMode.equals("APBL")) {
            // The chillar amount defaults to "0.00", which hides the button; for example, "10.50"
            // is above zero, so the button shows "Chillar Recharge of " plus the rupee sign and
            // "10.50".
            if (Double.parseDouble(arguments.getString("chillarAmount", "0.00")) > 0) {
                // This lookup finds the same TextView held in chillarText.
                TextView chillarAmount = (TextView) getView()
                        .findViewById(R.id.txtChillarAmount);
                chillarAmount.setText("Chillar Recharge of "
                        + getActivity().getResources().getString(com.zalmevex.apblib.R.string.rs)
                        + getArguments().getString("chillarAmount"));
                chillarButton.setVisibility(View.VISIBLE);
                chillarText.setVisibility(View.VISIBLE);
                // The chillar listener is attached only here, when the button becomes visible.
                chillarButton.setOnClickListener(this);
            } else {
                chillarText.setVisibility(View.GONE);
                chillarButton.setVisibility(View.GONE);
            }
        } else {
            chillarButton.setVisibility(View.GONE);
            chillarText.setVisibility(View.GONE);
        }
    }

    /**
     * Called with the arguments themselves, so bundle and arguments are the same object. The loop
     * count picks whether the results count as the first recharge or as a looping one.
     */
    private void updateRechargeStatus(Bundle bundle) {
        Bundle arguments = getArguments();
        BaseApp applicationContext = (BaseApp) getActivity()
                .getApplicationContext();
        // A count of 0, which is also what a missing key reads as, means the first recharge in the
        // chain.
        if (bundle.getInt(RechargeFragment.LOOPING_COUNT_KEY) == 0) {
            primaryActionView.setVisibility(View.VISIBLE);
            // The early return only skips the write-back; the looping button is already visible at
            // this point.
            if (applicationContext.getOtherAppRequest() == null)
                return;
            statusResponse = BaseApp.getInstance().getOtherAppResponse();
            statusResponse.getStatus().setStatusCode("SUCCESS");
            statusResponse.getStatus().setStatusMessage(
                    arguments.getString("rechargemessage"));
            statusResponse.getResult().setRechargeAmount(
                    arguments.getString("amount"));
            statusResponse.getResult().setRechargeTxnID(
                    arguments.getString("transactionId"));
            BaseApp.getInstance().setOtherAppResponse(statusResponse);
        } else if (bundle.getInt(RechargeFragment.LOOPING_COUNT_KEY) != 0) {
            if (applicationContext.getOtherAppRequest() != null) {
                statusResponse = BaseApp.getInstance().getOtherAppResponse();
                statusResponse.getStatus().setStatusCode("SUCCESS");
                statusResponse.getStatus().setStatusMessage(
                        arguments.getString("rechargemessage"));
                statusResponse.getResult().setLoopingAmount(
                        arguments.getString("amount"));
                statusResponse.getResult().setLoopingTxnID(
                        arguments.getString("transactionId"));
                BaseApp.getInstance().setOtherAppResponse(statusResponse);
            }
            primaryActionView.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps onFinish from showing a promotion on views that no longer exist.
        cancelTimer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gatewayController = new GatewayNetworkController();
    }

    private void setListener() {
        // The chillar button is left out because showChillarButton attaches its listener only when
        // it is shown.
        topBar.setOnClickListener(this);
        primaryActionView.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    private void initView() {
        // Looked up in the activity's layout, not this fragment's, so it depends on the host
        // activity containing that view.
        topBar = getActivity().findViewById(R.id.top_bar);
        topBar.setVisibility(View.VISIBLE);
        primaryActionView = getView().findViewById(R.id.layoutLoop);
        chillarButton = getView().findViewById(R.id.layoutChillar);
        doneButton = getView().findViewById(R.id.btn_done);
        TextView textViewCommission = (TextView) getView()
                .findViewById(R.id.commission_status);
        chillarText = getView().findViewById(R.id.txtChillarAmount);
        foreignPassView = getView()
                .findViewById(R.id.foreignPassView);
        thanksPromotionView = getView().findViewById(R.id.act_atl_thanks);
        statusText = getView().findViewById(R.id.act_status_text);
        bannerHeader = getView().findViewById(R.id.banner_sub_header);
        apbPromotionView = getView().findViewById(R.id.apbPromotionView);
        bannerRecyclerView = getView().findViewById(R.id.banner_list);
        banners = loadRechargeBanners();
        // Banners show when the offers explicitly ask for the wifi banner, or when any link in
        // that chain is missing, and in both cases only if the stored list is non-empty. An
        // explicit false hides them.
        if ((customerOffers != null && customerOffers.getResponseObject() != null && customerOffers.getResponseObject().getCustomerInfo() != null
                && customerOffers.getResponseObject().getCustomerInfo().getWifiBannerPostRechargeToBeShown() != null && customerOffers.getResponseObject().getCustomerInfo().getWifiBannerPostRechargeToBeShown()
                || ((customerOffers == null || customerOffers.getResponseObject() == null || customerOffers.getResponseObject().getCustomerInfo() == null || customerOffers.getResponseObject().getCustomerInfo().getWifiBannerPostRechargeToBeShown() == null)))
                && banners != null && !banners.isEmpty()) {
            setupBannerList();
        } else {
            bannerRecyclerView.setVisibility(View.GONE);
        }

        // Hides the activity's selected-account block while this screen is shown.
        View viewById = getActivity().findViewById(R.id.rl_selected_account_details);
        viewById.setVisibility(View.GONE);

        Bundle arguments = getArguments();
        if (arguments != null) {
            rechargeLocationData = arguments.getParcelable("rechargeLocationData");
            customerMobile = arguments.getString("mobileno");
        }
        showRechargeMessage(arguments);
        updateRechargeStatus(arguments);
        // appFlags, amount and the timeout are read here, before initFromBundle starts the request
        // that uses them. A failure at any step is ignored and skips the reads after it.
        try {
            if (getArguments() != null && getArguments().containsKey("appFlags")) {
                appFlags = (LinkedHashMap) getArguments().getSerializable("appFlags");
            }
            amount = getArguments().getString("amount");
            if (BaseApp.getInstance().getAppFlags() != null && BaseApp.getInstance().getAppFlags().getNewAppRecommendationFlowApiTimeout() != null) {
                // The flag value is a string of milliseconds; a non-numeric one throws and
                // timeoutMillis keeps 5000.
                timeoutMillis = Long.parseLong(BaseApp.getInstance().getAppFlags().getNewAppRecommendationFlowApiTimeout());
            }
        } catch (Exception e) {
        }

        initFromBundle(arguments);
        // Insurance recharges never offer the looping action.
        if (CommonUtilities.isNotEmpty(getArguments().getString(RechargeFragment.RECHARGE_TYPE_KEY)) && getArguments().getString(RechargeFragment.RECHARGE_TYPE_KEY).equalsIgnoreCase(InsuranceRechargeFragment.insuranceLob)) {
            primaryActionView.setVisibility(View.GONE);
        }

        // A missing percentage reads as empty and hides the line; for example, "2.5" is above
        // zero, so it shows the formatted commission and hides the banner header.
        String commissionMsg = arguments.getString("commissionPercentage", "");
        if (!commissionMsg.equals("") && Double.parseDouble(commissionMsg) > 0) {
            textViewCommission.setVisibility(View.VISIBLE);
            bannerHeader.setVisibility(View.GONE);
            textViewCommission
                    .setText(String
                            .format(getString(R.string.txt_recharge_status_ack_message_commission),
                                    arguments.getString("commissionPercentage")));
        } else {
            textViewCommission.setVisibility(View.GONE);
        }

        // When this flag is set, showChillarButton is skipped entirely, so the chillar views keep
        // their layout defaults.
        if (!BaseApp.getInstance().getAppFlags().isHideChillarRechargeInPrepaidForMitraGstFlow()) {
            showChillarButton(arguments);
        }
    }

    private void showApbPromotion() {
        apbPromotionView.setVisibility(View.VISIBLE);
        // The customer number is trimmed before use; "mnp" is passed to init as given, and an
        // error from the view reaches onError.
        apbPromotionView.init(this, customerMobile.trim(), "mnp").dataBuilder().build();
    }

    private void initFromBundle(Bundle bundle) {
        // mobileNumber has to be set before loadRecommendations, because the flag requests it
        // builds include it.
        mobileNumber = bundle.getString("mobileno");
        loadRecommendations();


        try {
            // For a promoter, the done button is relabeled and the screen goes back on its own
            // after 4000 ms.
            if (BaseApp.isPromoter()) {
                Button back = getView().findViewById(R.id.btn_done);
                back.setText("Back TO Promoter");
                back.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The delayed back press is skipped if the fragment has detached or the
                        // activity is closing by then.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            getActivity().onBackPressed();
                        } catch (Exception ignore) {
                        }

                    }
                }, 4000);
            }
        } catch (Exception ignore) {
        }

        // The foreign pass offer is considered only when the arguments do not mark this as an IR
        // pack recharge; the service list comes from the cache when Mitra2 is active.
        if (!bundle.containsKey("isIrPack")) {
            ObteVioServices obteVioServices;
            if (BaseApp.getInstance().isMitra2Active()) {
                obteVioServices = BaseApp.getInstance().getCachedServices();
            } else {
                obteVioServices = BaseApp.getInstance().getObteVioServices();
            }
            if (obteVioServices != null && obteVioServices.getIrForeignPass() != null) {
                foreignPassView.setVisibility(View.VISIBLE);
                foreignPassView.setForeignPassListener(this);
                foreignPassView.setTitle(obteVioServices.getIrForeignPass().getTitle() + "");
                foreignPassView.setHeader(obteVioServices.getIrForeignPass().getDescription() + "");
            } else {
                foreignPassView.setVisibility(View.GONE);
            }
        }
    }

    private void loadRecommendations() {
        // An FRC recharge shows only the account promotion and skips app recommendations
        // completely.
        if (getArguments() != null && getArguments().getBoolean(RechargeFragment.FRC_RECHARGE_KEY, false)) {
            showApbPromotion();
            return;
        }

        // With the new flow, failures while starting the request are printed and leave the
        // promotion hidden.
        if (BaseApp.getInstance().getAppFlags() != null && BaseApp.getInstance().getAppFlags().isNewAppRecommendationFlowEnabledPostRecharge()) {
            try {
                startRecommendationFlow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // app flags passed in the arguments
            LinkedHashMap flagsFromArguments = getAppFlagsFromArguments();

            handleAppFlags(flagsFromArguments);
        }
    }

    private void initDialogUtil() {
        // Must run before any error dialog, since showErrorDialog uses dialogUtil without a null
        // check.
        dialogUtil = new DialogUtil();
    }

    private DialogUtil dialogUtil;

    private LinkedHashMap getAppFlagsFromArguments() {
        // Also stores the result in appFlags, so the timer fallback and onRecommendationResponse
        // see the same map. A failed cast returns null, which leads handleAppFlags to the gateway
        // call.
        try {
            if (getArguments() != null && getArguments().containsKey("appFlags")) {
                appFlags = (LinkedHashMap) getArguments().getSerializable("appFlags");
                return appFlags;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * With flags in hand a promotion is shown at once; otherwise the gateway is asked, if enabled,
     * and its reply returns here through onResponse.
     */
    private void handleAppFlags(LinkedHashMap flags) {
        if (flags != null) {
            showRecommendedApp(flags);
        } else {
            fetchAppFlagsIfEnabled();
        }
    }

    private void showRecommendedApp(LinkedHashMap flags) {
        // Default apps are checked in their list order and the first one whose content says it
        // should be installed is shown, so at most one promotion appears. For example, with
        // defaults A, B, C where only B and C qualify, B is shown.
        ArrayList<AppsContent> defaultApps = BannerClickUtils.getDefaultApps();

        for (int i = 0; i < defaultApps.size(); i++) {
            AppRulesAndContent contentFromMap = BannerClickUtils.getContentFromMap(flags, defaultApps.get(i).getKey());
            if (contentFromMap.isAppToBeInstalled()) {
                showPromotion(contentFromMap, defaultApps.get(i).getKey(), defaultApps.get(i).getResourceId());
                break;
            }
        }
    }

    /**
     * Fills the promotion view from content entries keyed by the names of the content-type
     * constants. An image URL is preferred and the bundled resource is used only when none is
     * given. Without content, the view is shown with only its listener and key set.
     */
    private void showPromotion(AppRulesAndContent next, String appName, int resourceId) {
        thanksPromotionView.setVisibility(View.VISIBLE);
        thanksPromotionView.setListener(this, customerMobile);
        thanksPromotionView.setPromotionKey(appName);
        if (next.getContent() != null) {

            thanksPromotionView.setMessage(next.getContent().get(BannerClickUtils.BannerConstants.ContentType.SMS.name()));
            thanksPromotionView.setCommission(next.getContent().get(BannerClickUtils.BannerConstants.ContentType.TITLE.name()));
            thanksPromotionView.setCommissionDescription(next.getContent().get(BannerClickUtils.BannerConstants.ContentType.DESCRIPTION.name()));
            thanksPromotionView.setWhatsAppVisibility(isWhatsAppEnabled());
            String value = next.getContent().get(BannerClickUtils.BannerConstants.ContentType.IMAGE_RECHARGE.name());
            if (value != null) {
                thanksPromotionView.setImageUrl(value);
            } else {
                thanksPromotionView.setResourceId(resourceId);
            }
        }
    }

    /**
     * Returns the retailer flag that showPromotion passes to setWhatsAppVisibility; it is false
     * when the retailer record or its flags are missing.
     */
    private boolean isWhatsAppEnabled() {
        RetailerApplicationVo vo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier());

        if (vo != null && vo.getAppFlags() != null) {
            return vo.getAppFlags().isWhatsAppEnable();
        }
        return false;
    }

    @Override
    public void onActionClick() {
        if (getActivity() != null) {
            try {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack();
                ((BaseActivity) getActivity())
                        .replaceContentFragment(
                                new SelectCountryFragment(),
                                false, 0, 0, 0, 0, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOpenAccount() {
        // Opens the landing activity's last tab with the customer's number as referral, then goes
        // back from this screen; the host must be a RetailerLandingActivityV2.
        if (getActivity() != null) {

            if (BaseApp.getInstance().isMitra2Active()) {
                ((RetailerLandingActivityV2) getActivity()).openLastTabWithReferral(customerMobile);
            } else {
                ((RetailerLandingActivityV2) getActivity()).openLastTabWithReferral(customerMobile);
            }
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onError(String message) {
        // An error from the account promotion hides that view rather than showing a message.
        apbPromotionView.setVisibility(View.GONE);
    }

    @Override
    public void onGatewayResponse(Object response) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so the activity-level top bar shows only while this screen is in
        // front.
        topBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        topBar.setVisibility(View.GONE);
    }

    /**
     * Passed to the adapter as its first callback; it records a shown event and returns null in
     * place of a Unit value.
     */
    private Unit onBannerAnalyticsClick(BannerListResponseVO.BannerDetails details) {
        trackBannerView();
        return null;
    }

    /**
     * Records a click event first, then hands the banner to BannerClickUtils; the context is the
     * one captured in setupBannerList.
     */
    private Unit onBannerClick(Context context, BannerListResponseVO.BannerDetails details, View resendBtn) {
        trackBannerClick();

        BannerClickUtils.onBannerClick(details, (Activity) context, resendBtn);
        return null;
    }

    private void setupBannerList() {
        // Checked again here, since the caller's banner condition is not the only thing that
        // decides visibility.
        if (banners == null || banners.isEmpty()) {
            bannerRecyclerView.setVisibility(View.GONE);
            return;
        }

        Context context = getContext();
        if (context != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            // Removing existing decorations keeps repeated setup from stacking them on the same
            // list.
            while (bannerRecyclerView.getItemDecorationCount() > 0) {
                bannerRecyclerView.removeItemDecorationAt(0);
            }
            bannerRecyclerView.setLayoutManager(linearLayoutManager);
            bannerRecyclerView.setHasFixedSize(true);
            // The adapter gets two callbacks: one for a banner being shown and one for a banner
            // click with its resend button.
            bannerRecyclerView.setAdapter(new BannerRecyclerAdapter(context, banners, details -> {
                return onBannerAnalyticsClick(details);
            }, (details, resendBtn) -> {
                return onBannerClick(context, details, resendBtn);
            }));
            bannerRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before the view is created for the offers to affect banner visibility; a
     * later call still reaches the looping recharge.
     */
    public void setCustomerOffers(CustomerROffersResponseVO customerROFFERS) {
        this.customerOffers = customerROFFERS;
    }

    /**
     * Shows the retailer's balance; when an FSE number is known, the button dials it, and
     * otherwise it only closes.
     */
    public void showBalanceDialog(String balance) {
        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity()).create();

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_alert, null);
        ((TextView) view.findViewById(R.id.balance)).setText(balance);

        // Without an FSE number the button just reads "Close" and its click only dismisses.
        if (!CommonUtilities.isNotEmpty(fseNumber)) {
            ((Button) view.findViewById(R.id.btnOk)).setText("Close");
        }

        alertDialog.setView(view);
        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                alertDialog.dismiss();

                if (CommonUtilities.isNotEmpty(fseNumber)) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + fseNumber));
                    startActivity(callIntent);
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Returns null when the current retailer record is missing; both callers then skip sending.
     * The flag string is written into the request by BannerClickUtils.setAppFlag.
     */
    private MultipleAppFlagsMessageRequest buildMessageRequest(String appFlag) {
        BaseApp application = BaseApp.getInstance();
        RetailerApplicationVo vo;
        vo = application.getRetailerVo(application.getUserIdentifier());
        if (vo == null) {
            return null;
        }

        MultipleAppFlagsMessageRequest multipleAppFlagsMessageRequest = new MultipleAppFlagsMessageRequest();
        multipleAppFlagsMessageRequest.setCircleCode(vo.getmCircleId());
        multipleAppFlagsMessageRequest.setRetailerNumber(vo.getParentUserIdentifer());
        // Every message sent from this screen is tagged with the source "POST_RECHARGE".
        multipleAppFlagsMessageRequest.setSource("POST_RECHARGE");
        BannerClickUtils.setAppFlag(multipleAppFlagsMessageRequest, appFlag);
        multipleAppFlagsMessageRequest.setCustomerNumber(customerMobile);
        return multipleAppFlagsMessageRequest;
    }

    /**
     * Styles the status line by outcome: blue with a green tick on success, the alizarin color
     * with an error icon on failure.
     */
    private void showMessageStatus(boolean success, String message) {
        if (getActivity() == null) return;
        statusText.setVisibility(View.VISIBLE);
        statusText.setTextColor(getResources().getColor(success ? R.color.blue_1 : R.color.alizarin));
        statusText.setCompoundDrawablesWithIntrinsicBounds(success ? R.drawable.green_tick : R.drawable.error_red, 0, 0, 0);
        statusText.setText(message);
        // Asks the parent to treat the status text as its focused child, which lets a scrolling
        // parent bring it into view.
        statusText.getParent().requestChildFocus(statusText, statusText);
    }

    private void showEnterPinDialog(RechargeROfferRequestVO request, boolean isRofferRequest) {
        // Marks the request as a chillar recharge on the Mitra channel before it is handed to the
        // dialog.
        request.setRechargeType("Chillar");
        request.setChannelId("Mitra");
        EnterPinDialogFragment enterPinDialogFragment = new EnterPinDialogFragment();
        // The listener interface registered depends on whether the new web service is enabled, but
        // either way the results come back to this fragment.
        if (BaseApp.getInstance().isNewWebServiceEnabled()) {

            enterPinDialogFragment.setNewWebServiceListener(this, null); // callback from dialog to fragment
        }else{
            enterPinDialogFragment.setWebServiceListener(this, null); // callback from dialog to fragment
        }
        Bundle bundle = new Bundle();
        // The dialog also receives the request, the offer-type flag, a chillar marker and the
        // location data through its arguments.
        bundle.putSerializable("rechargeRequest", request);
        bundle.putSerializable("isRofferRequest", isRofferRequest);
        bundle.putSerializable("isChillarRequest", true);
        bundle.putParcelable("rechargeLocationData", rechargeLocationData);

        enterPinDialogFragment.setArguments(bundle);
        enterPinDialogFragment.show(getActivity().getSupportFragmentManager(), "enterPinDialogFragment");
    }

    private List loadRechargeBanners() {
        // Parses the JSON banner list stored under "rechargedata"; when nothing is stored it
        // returns an empty list, so only a null parse result reaches callers as null.
        SharedPreferences pref = BaseApp.getInstance().getPreferences();
        String value = pref.getString("rechargedata",
                null);
        List<BannerListResponseVO.BannerDetails> banners = null;

        if (value != null) {
            Type bannerListType = new TypeToken<List<BannerListResponseVO.BannerDetails>>() {
            }.getType();
            banners = new Gson().fromJson(value, bannerListType);
        } else {

            banners = new ArrayList<>();
        }
        return banners;
    }

    // ==================== ANALYTICS METHODS ====================
    private int saveBannerAnalyticsEvent(BannerAnalyticsUtils.BannerAnalyticsData event) {
        // Appends the event under "EVENT_<counter>" and stores counter + 1. The first event after
        // a clear gets counter 1 and key "EVENT_1", and the tenth gets 10, which is the count the
        // track methods sync at. The returned number is the one used for this event.
        SharedPreferences pref = BaseApp.getInstance().getPreferences();
        String existing = pref.getString("banner_analytics_event_data", "[]");
        int counter = pref.getInt("banner_counter", 1);

        Gson gson = new Gson();
        HashMap data = gson.fromJson(existing,
                new TypeToken<HashMap<String, BannerAnalyticsUtils.BannerAnalyticsData>>() {
                }.getType());
        if (data == null) {
            data = new HashMap<String, BannerAnalyticsUtils.BannerAnalyticsData>();
        }

        data.put("EVENT_" + counter, event);

        // The whole map is rewritten on each save, so every stored event stays in the JSON string
        // until syncBannerAnalytics clears it.
        String newEventData = gson.toJson(data);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString("banner_analytics_event_data", newEventData);
        editor.putInt("banner_counter", counter + 1);
        editor.apply();

        return counter;
    }

    private void trackBannerView() {
        // Returns early when banner analytics is switched off in the app flags, so nothing is
        // stored.
        if (!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled()) {
            return;
        }
        try {
            BannerAnalyticsUtils.BannerAnalyticsData viewEvent =
                    BannerAnalyticsUtils.Companion.createShownEvent(
                            customerMobile,
                            BaseApp.getInstance().getUserIdentifier()
                    );
            int counter = saveBannerAnalyticsEvent(viewEvent);
            // Events sync on the tenth save since the last clear; any exception while creating or
            // saving is swallowed.
            if (counter == 10) {
                syncBannerAnalytics();
            }
        } catch (Exception ignore) {
        }
    }

    private void trackBannerClick() {
        // The same batching as trackBannerView, but with a click event.
        if (!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled()) {
            return;
        }
        try {
            BannerAnalyticsUtils.BannerAnalyticsData clickEvent =
                    BannerAnalyticsUtils.Companion.createShownEventClicked(
                            customerMobile,
                            BaseApp.getInstance().getUserIdentifier()
                    );
            int counter = saveBannerAnalyticsEvent(clickEvent);
            if (counter == 10) {
                syncBannerAnalytics();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Public entry for option clicks; unlike the view and click events, it syncs right after
     * saving, whatever the counter says.
     */
    public void trackBannerAction(String bannerTitle) {
        if (!BaseApp.getInstance().getAppFlags().isBannerAnalyticsEnabled()) {
            return;
        }
        try {
            BannerAnalyticsUtils.BannerAnalyticsData clickEvent =
                    BannerAnalyticsUtils.Companion.createOptionClickedEvent(
                            customerMobile,
                            BaseApp.getInstance().getUserIdentifier(),
                            bannerTitle
                    );
            saveBannerAnalyticsEvent(clickEvent);
            syncBannerAnalytics();
        } catch (Exception ignore) {
        }
    }

}
