/*
 * Renders the retailer home screen in its logged-out state and routes its buttons to login, mPIN
 * reset, agent onboarding and an RD service dialog. onCreate disables screen recording, checks for
 * root, starts passive location and registers view-model observers. onCreateView inflates the
 * layout, registers on the event bus and wires views in init. onResume calls setLoginView through
 * checkForLogin, which sets isLoginFlow. Network results come back as bus events
 * (ForceUpdateEvent, ForgetmPinEvent) to the @Subscribe methods, which dismiss the loading dialog
 * the requests opened. Touches restart the shared session countdown.
 */
package com.zalmevex.apblib.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.adapter.APBMainScreenListAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.provider.ForceUpdateProvider;
import com.zalmevex.apblib.provider.RetailerRoleProvider;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.zalmevex.apblib.utility.SessionCountDownTimer;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.CheckRetailerOnboardViewModel;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.event.ForceUpdateEvent;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class RetailerHomeFragment extends Fragment implements DialogGeneric.GenericDialogCallBack,
        View.OnClickListener, DialogTraining.TrainingDialogListener, SessionCountDownTimer.MitraCountDownListner, View.OnTouchListener {

    /**
     * Arguments key under which newInstance stores the caller's data response string.
     */
    private static final String KEY_DATA_RESPONSE = "key_data_response";

    /**
     * Root view inflated in onCreateView; init, setLoginView and the delayed runnable in onSuccess
     * all find children through it, so they need onCreateView to have run first.
     */
    private View mView;
    private APBMainScreenListAdapter mAdapter;
    private TextView mErrorMessage;
    private FrameLayout mErrorView;
    private TextView mRdServiceUpdate;
    private LinearLayout mBalanceBanner;

    private APBPassiveLocationProvider mLocProvider;

    private APBFragmentViewModel mViewModel;
    private CheckRetailerOnboardViewModel mCheckRetOnboardFlagViewModel;
    private RetailerRoleProvider mRetailerRoleProvider;

    private LinearLayout mRetailerBalanceLinearLayout;

    /**
     * Set true by setLoginView and not reset in this class; onClick uses it to choose between the
     * force-update check and the forgot-mPIN request.
     */
    private boolean isLoginFlow;
    /**
     * Outcome of the last forgot-mPIN response, written by each branch of onForgetmPinResponse.
     */
    private boolean isForgetMpinSuccess;

    /**
     * Referral inputs stored by setMitraReferalParams and cleared by resetMitraOnBoardParams;
     * isOnBoardingReferralCase reads the use case.
     */
    private String mMitraUseCase;
    private String mCustomerNum;
    private String mReferrer;

    /**
     * Training flags keyed by option, read through getSelectedTrainingItem with mSelectedOptionKey
     * as the key.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;

    private int maxRetryCount = 3;

    private boolean isFreeze = false;
    /**
     * Starts true and onSuccess sets it true again.
     */
    private boolean isAppInBackground = true;
    private boolean isShopInsured = true;

    private LinearLayout mShopInsuranceBanner;

    private String mSelectedOptionKey = "";


    public RetailerHomeFragment() {

    }

    /**
     * Runs the version check behind a loading dialog, sending the app label (lowercased and
     * trimmed) with the default version and platform "android". The answer arrives asynchronously
     * as a ForceUpdateEvent in onForceUpdateResponse, which closes the dialog.
     */
    private void checkForForceUpdate() {
        DialogUtil.showLoadingDialog(getContext());
        String formattedVersion = getApplicationName(APBLibApp.context);
        ForceUpdateProvider provider = new ForceUpdateProvider();
        provider.checkForceUpdate(Constants.DEFAULT_VERSION, formattedVersion.toLowerCase().trim(), "android");
    }

    /**
     * A null map and a missing key both give null, so callers must handle null.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem() {
        return mTrainingFlagItemHashMap != null ? mTrainingFlagItemHashMap.get(mSelectedOptionKey) : null;
    }

    /**
     * Called from onCreateView right after inflation. It looks up the child views, makes this
     * fragment the click listener for the balance banner, RD update link, login/mPIN button, agent
     * button and retry button, and hides the error overlay. It also stores the device identifier
     * under "IMEINUMBER" and applies the bundled font to the two main buttons.
     */
    private void init() {

        mRetailerRoleProvider = new RetailerRoleProvider();
        mRetailerBalanceLinearLayout = (LinearLayout) mView.findViewById(R.id.ll_retailer_balance);
        mShopInsuranceBanner = (LinearLayout) mView.findViewById(R.id.ll_shop_insurance);

        mRdServiceUpdate = (TextView) mView.findViewById(R.id.rd_update);
        mBalanceBanner = (LinearLayout) mView.findViewById(R.id.ll_balance_banner);
        mBalanceBanner.setOnClickListener(this);

        mRdServiceUpdate.setOnClickListener(this);
        mView.findViewById(R.id.btn_mip_otp_generate).setOnClickListener(this);
        mView.findViewById(R.id.btn_agent).setOnClickListener(this);

        mErrorView = (FrameLayout) mView.findViewById(R.id.error_view);
        mErrorMessage = (TextView) mView.findViewById(R.id.tv_error_message);
        Button retry = (Button) mView.findViewById(R.id.btn_retry);
        // Same view as the btn_agent listener set above, fetched again to set its typeface.
        Button btnOnBoard = (Button) mView.findViewById(R.id.btn_agent);
        Button changeMpin = (Button) mView.findViewById(R.id.btn_mip_otp_generate);
        retry.setOnClickListener(this);
        hideErrorLayout();

        // Requires the fragment to be attached, since requireActivity throws otherwise.
        APBSharedPrefrenceUtil.putString("IMEINUMBER", Util.getImeiNumber(requireActivity()));

        Typeface tondoBoldTypeFace = Typeface.createFromAsset(requireContext().getAssets(), "fonts/tondo_corp_rg.ttf");
        btnOnBoard.setTypeface(tondoBoldTypeFace);
        changeMpin.setTypeface(tondoBoldTypeFace);
    }

    /**
     * Builds the forgot-mPIN request from the current session id, language "001", the default
     * version and channel "RAPP", then runs ForgetmPinTask on the shared executor. Its result
     * returns as a ForgetmPinEvent to onForgetmPinResponse, which closes the loading dialog opened
     * here.
     */
    private void makeForgetMpinRequest() {

        ForgetmPinDTO requestDTO = new ForgetmPinDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setChannel("RAPP");

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ForgetmPinTask(requestDTO));
    }

    /**
     * Factory that carries the data response in the fragment arguments, so it is kept when the
     * fragment is recreated from saved state.
     */
    public static RetailerHomeFragment newInstance(String dataReponse) {
        RetailerHomeFragment fragment = new RetailerHomeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DATA_RESPONSE, dataReponse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called once from onCreate with the fragment as lifecycle owner, so the observers follow the
     * fragment lifecycle rather than the view's. A true visibility flag opens onboarding and false
     * shows the be-agent toast. Both this observer and the error one dismiss the loading dialog.
     */
    private void observeRetOnboardFlagData() {

        mCheckRetOnboardFlagViewModel.getRetailerOnboardingVisibilityLiveData().observe(this, new Observer<CheckOnboardVisibilityResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable CheckOnboardVisibilityResponseDTO.DataDTO response) {
                DialogUtil.dismissLoadingDialog();
                if (response.getOnboardingVisibility()) {
                    openRetailerOnboardingFlow();
                } else {
                    Util.showToastL(getString(R.string.be_agent_msg));
                }
            }
        });

        // Server or network error text is shown as a short toast.
        mCheckRetOnboardFlagViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }

    /**
     * Starts the login screen through startSecureActivity, with an empty extras bundle.
     */
    private void openLoginActivity() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getContext(), APBLLoginActivity.class);
        intent.putExtras(bundle);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    /**
     * Opens the host activity with fragment selector 28 and the selected training URL.
     * getSelectedTrainingItem must return an item here, because its result is dereferenced
     * directly.
     */
    private void openProceedTraining() {
        Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 28);
        intent.putExtra("training_url", getSelectedTrainingItem().getTrainingUrl());
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }


    private void openRetailerOnboardingFlow() {
        Intent intent = new Intent(getActivity(), RetOnboardingActivity.class);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    /**
     * Blanks all three referral fields, after which isOnBoardingReferralCase returns false.
     */
    private void resetMitraOnBoardParams() {

        mMitraUseCase = "";
        mCustomerNum = "";
        mReferrer = "";
    }

    /**
     * Shows the blocked-user layout instead of the main list, relabels the shared button as login
     * and shows the version line. Setting isLoginFlow makes the next click on that button run
     * checkForForceUpdate instead of makeForgetMpinRequest.
     */
    private void setLoginView() {

        mView.findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.list_apb_main).setVisibility(View.GONE);

        ((TextView) mView.findViewById(R.id.msg_text)).setText(R.string.login_text);
        ((Button) mView.findViewById(R.id.btn_mip_otp_generate)).setText(R.string.login);

        mView.findViewById(R.id.tv_version_name).setVisibility(View.VISIBLE);
        String version = "Version : " + APBLibApp.versionName;
        ((TextView) mView.findViewById(R.id.tv_version_name)).setText(version);
        ((TextView) mView.findViewById(R.id.tv_version_name)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        isLoginFlow = true;

    }

    /**
     * The timer is a shared instance. Cancelling before start makes each call restart the
     * countdown from its full length.
     */
    private void startTimer() {
        CountDownTimer countDownTimer = SessionCountDownTimer.getInstant();
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * Dispatches on view id. Both the login/mPIN button and the agent button first clear biometric
     * data and the verToken, authToken and jwtToken keys. They differ in beAnAgentFlow: the login
     * path removes it and the agent path sets it true.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_mip_otp_generate) {

            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.C_RET_HOME_BANK_LOGIN_SECTION);
            APBSharedPrefrenceUtil.removeBiometricData();
            APBSharedPrefrenceUtil.removeKey("verToken");
            APBSharedPrefrenceUtil.removeKey("authToken");
            APBSharedPrefrenceUtil.removeKey("jwtToken");
            APBSharedPrefrenceUtil.removeKey("beAnAgentFlow");
            // Marks retailer data as not fetched, so the next login is seen as fresh.
            APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);

            // isLoginFlow is true once onResume has run, so from then on this branch checks the
            // force update before login.
            if (isLoginFlow) {
                checkForForceUpdate();
            } else {
                makeForgetMpinRequest();
            }
        } else if (v.getId() == R.id.btn_retry) {
            // Retry fetches the retailer roles again behind a loading dialog.
            DialogUtil.showLoadingDialog(getActivity());
            mRetailerRoleProvider.fetchRetailerRoles();
        } else if (v.getId() == R.id.btn_agent) {

            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.C_RET_HOME_BANK_BE_AGENT);
            // One extra analytics event records which app variant the agent click came from.
            if (APBLibApp.isOneBank()) {
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.CLK_RET_BE_AN_AGENT_ONEBANK);
            } else {
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.CLK_RET_BE_AN_AGENT_MITRA);
            }
            APBSharedPrefrenceUtil.removeBiometricData();
            APBSharedPrefrenceUtil.removeKey("verToken");
            APBSharedPrefrenceUtil.removeKey("authToken");
            APBSharedPrefrenceUtil.removeKey("jwtToken");
            APBSharedPrefrenceUtil.putBoolean("beAnAgentFlow", true);

            // Opens onboarding directly, without consulting the onboarding visibility view model.
            openRetailerOnboardingFlow();

        } else if (v.getId() == R.id.rd_update) {
            // A new RD service dialog is built on every click.
            Dialog rdServiceUpdateDialog = new Dialog(getActivity());
            rdServiceUpdateDialog.setContentView(R.layout.rd_service_update_dialog);
            rdServiceUpdateDialog.show();

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Screen capture is blocked and the root check runs on the host activity before any setup.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        DialogUtil.checkDeviceRoot(requireActivity());

        // Passive location updates start once for each fragment creation.
        mLocProvider = new APBPassiveLocationProvider(getActivity());
        mLocProvider.initiate();

        // Both view models are scoped to this fragment and must exist before
        // observeRetOnboardFlagData subscribes to their live data.
        mViewModel = ViewModelProviders.of(this).get(APBFragmentViewModel.class);
        mCheckRetOnboardFlagViewModel = ViewModelProviders.of(this).get(CheckRetailerOnboardViewModel.class);
        observeRetOnboardFlagData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container does not supply the root's layout params. Bus
        // registration here pairs with unregister in onDestroy.
        mView = inflater.inflate(R.layout.fragment_apb_main, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BusProvider.getInstance().unregister(this);

    }

    /**
     * On a successful response, an active app version opens login and an inactive one shows the
     * non-cancelable update dialog. On failure, login still opens unless the error is the
     * not-online case, whose message is shown as a toast instead.
     */
    @Subscribe
    public void onForceUpdateResponse(ForceUpdateEvent event) {

        DialogUtil.dismissLoadingDialog();

        APBCommonResponse response = event.getResponse();
        // responseDTO is read only on the success branch.
        ForceUpdateResponseDTO.DataDTO responseDTO = (ForceUpdateResponseDTO.DataDTO) response.getData();

        if (response.isSuccessful()) {

            // Open login
            if (responseDTO.isAppVersionActive()) {
                openLoginActivity();
            }
            // OPEN popup to force user to proceed to play store.
            else {
                showForceUpdateDialog(getActivity(), getString(R.string.app_update_msg));
            }

        } else {

            if (!response.isNotOnlineError()) {

                openLoginActivity();

            } else {

                Util.showToastL(response.getErrorMessage());
            }
        }
    }

    /**
     * Two levels of code are checked. A response code of 0 means the call completed, and a DTO
     * code of "0" means the reset succeeded. For example, a response code of 0 with a DTO code of
     * "1" shows the server message with an OK button, and a non-zero response code shows the
     * generic error. Each case configures the dialog with this fragment as callback and shows it
     * under the same tag.
     */
    @Subscribe
    public void onForgetmPinResponse(ForgetmPinEvent event) {

        DialogUtil.dismissLoadingDialog();

        ForgetmPinResponse response = event.getResponse();
        ForgetmPinResponseDTO responseDTO = response.getResponseDTO();

        DialogGeneric dialogGeneric = new DialogGeneric();

        if (response.getCode() == 0) {

            // A null DTO goes to the else branch and shows the server message text.
            if (responseDTO != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                isForgetMpinSuccess = true;

                // On success the dialog offers "Change" with normal colours. Failures use error
                // colours and "OK".
                dialogGeneric.config("mPIN Reset successful. New mPIN will be sent to registered number by SMS.\n Change this mPIN to proceed further", "Change", "", false,
                        getActivity().getResources().getColor(R.color.normal_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.normal_dialog_bgcolor),
                        this);

            } else {
                isForgetMpinSuccess = false;
                dialogGeneric.config(response.getMessageText(), "OK", "", false,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                        this);
            }

        } else {

            isForgetMpinSuccess = false;
            dialogGeneric.config("Something Went Wrong.\n", "OK", "", false,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                    this);
        }

        dialogGeneric.show(getActivity().getSupportFragmentManager(), "Regenerate mPIN Complete");
    }

    /**
     * Every resume goes through checkForLogin, so the login view is shown again each time the
     * fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkForLogin();
    }


    /**
     * Marks the app as backgrounded and runs the logout task on the single-threaded executor.
     * After 500 ms it flushes tokens and shows the login view. Any exception from that delayed
     * step is caught and ignored.
     */
    @Override
    public void onSuccess() {

        isAppInBackground = true;

        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());

        // postDelayed on mView runs the runnable on the main thread, which setLoginView needs
        // because it touches views.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    APBInitials.flushToken();
                    setLoginView();
                } catch (Exception e) {
                }

            }
        }, 500);
    }

    /**
     * Public entry for the host to pass referral data. It stores the three values, then refreshes
     * the screen through checkForLogin.
     */
    public void setMitraReferalParams(String useCase, String customerNum, String referrer) {

        mMitraUseCase = useCase;
        mCustomerNum = customerNum;
        mReferrer = referrer;

        checkForLogin();
    }

    /**
     * Shows a non-cancelable dialog whose only button opens this package's store listing. It tries
     * the store app's URI first and falls back to the web listing when no activity can handle that
     * intent.
     */
    public void showForceUpdateDialog(final Context context, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                        final String appName = APBLibApp.context.getPackageName();// here is package name of app
                        try {

                            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="
                                    + appName))
                            );
                        } catch (ActivityNotFoundException e) {

                            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), new Intent("android.intent.action.VIEW", Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + appName)))
                            ;
                        }
                    }
                }).setCancelable(false).show();

    }

    /**
     * Always switches to the login view.
     */
    private void checkForLogin() {

        setLoginView();

    }

    private void hideErrorLayout() {

        mErrorView.setVisibility(View.GONE);
    }

    /**
     * Case-insensitive match. A null use case gives false, because equalsIgnoreCase is called on
     * the literal.
     */
    private boolean isOnBoardingReferralCase() {
        if ("ONBOARDING".equalsIgnoreCase(mMitraUseCase)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the application label, which checkForForceUpdate sends as the version string.
     */
    public String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The first dialog button has no action here.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric genericDialog) {

    }

    /**
     * The second dialog button only dismisses the dialog.
     */
    @Override
    public void onSecondButtonClick(DialogGeneric genericDialog) {
        genericDialog.dismiss();

    }

    /**
     * The training dialog's proceed button opens the training screen for the selected item.
     */
    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }


    // Restarts the session timer on any touch.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        startTimer();
        return false;
    }


}
