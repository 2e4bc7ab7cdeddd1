/*
 * Hosts the banking home as a container that puts one child screen into content_frame_apb: a
 * login-start screen when no token exists, a home screen when one does. That check runs again on
 * every onResume, on each referral-parameter update and after each session-out. The logged-in path
 * arms a shared session countdown and, after a short delay, moves any pending deep-link option
 * into preferences. In onCreate, launch arguments that carry a token, a user id and full lead data
 * are saved to preferences and handed to a login activity. Session-out events from a shared
 * LiveData either clear data at once or, for the SIM-binding error, first call a commission banner
 * API; its result or its error then ends the session behind a dialog shown only once.
 */
package com.zalmevex.apblib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.mitraLogin.MitraHomeFragment;
import com.zalmevex.apblib.mitraLogin.MitraInitialFragment;
import com.zalmevex.apblib.response.ResponseError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.SessionCountDownTimer;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.utils.BuildType;
import com.garnerex.core.faceauth.FaceCapture;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.garnerex.retailer.feature.home.model.LogoutStatus;
import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;

public class APBFragment2 extends FragmentAPBBase implements SessionCountDownTimer.MitraCountDownListner, View.OnTouchListener {

    public static final int MAIN_LIST_REQUEST_CODE = 101;
    private static String TAG = "APBFragment2";
    private static final String KEY_DATA_RESPONSE = "key_data_response";
    private static final int MAX_RETRY_COUNT = 5; // Maximum redirect retry count
    /**
     * Only incremented, and shared by every pending redirect, so the cap of five covers the
     * fragment's whole life rather than each redirect.
     */
    private int redirectRetryCount = 0;
    private String mMitraUseCase;
    private String mCustomerNum;
    private String mReferrer;
    private String customerId;
    private View mView;
    /**
     * True means the next logged-in pass must restart the session timer; it is set on the no-token
     * path and when the timer finishes, and cleared once the timer starts.
     */
    private boolean isAppInBackground = true;
    public boolean isLoginTrack = false;
    private MitraInitialFragment mitraInitialFragment = null;
    private MitraHomeFragment mitraHomeFragment = null;
    /**
     * Set only when launch arguments send the user straight to the login activity.
     */
    private boolean isFromAWSLoging = false;
    /**
     * Keeps the SIM-binding dialog to one showing; it is reset to false each time a SIM-binding
     * logout starts the banner call.
     */
    private boolean isSessionOutMessageShown = false;

    private CommissionBannerViewModel commissionBannerViewModel;

    public APBFragment2() {
    }

    /**
     * Puts the string into the fragment arguments under KEY_DATA_RESPONSE.
     */
    public static APBFragment2 newInstance(String data) {
        Bundle args = new Bundle();
        args.putString(KEY_DATA_RESPONSE, data);
        APBFragment2 fragment = new APBFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the flag in the field and in the "isSeperateLogin" preference, then logs an analytics
     * event for the login click.
     */
    public void isSeperateLoginTrack(boolean isMitraLoginTrack) {
        this.isLoginTrack = isMitraLoginTrack;
        APBSharedPrefrenceUtil.putBoolean("isSeperateLogin", isMitraLoginTrack);
        eventClick(FirebaseEventType.MITRA_LOGIN_VIA_BANK_PAGE.name());
        LogUtils.debugLog("IS_SEPERATE", "mitraClick:" + this.isLoginTrack);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.INSTANCE.clearAWPreference();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The outer test needs the token and user-id keys plus at least one of lead id, phone
            // or product, but the inner test needs all five non-empty; arguments that hold only a
            // lead id pass the first test, fail the second, and store nothing.
            if (bundle.containsKey("aw_apb_ecaf_token") && bundle.containsKey("aw_apb_user_id") && (bundle.containsKey("aw_apb_lead_id") || bundle.containsKey("aw_apb_customer_phone") || bundle.containsKey("aw_apb_lead_product"))) {
                String leadId = bundle.getString("aw_apb_lead_id");
                String awUserId = bundle.getString("aw_apb_user_id");
                String awEcafToken = bundle.getString("aw_apb_ecaf_token");
                String awLeadProduct = bundle.getString("aw_apb_lead_product");
                String awCustomerPhone = bundle.getString("aw_apb_customer_phone");

                if (awUserId != null && !awUserId.isEmpty()
                        && awEcafToken != null && !awEcafToken.isEmpty()
                        && leadId != null && !leadId.isEmpty()
                        && awLeadProduct != null && !awLeadProduct.isEmpty()
                        && awCustomerPhone != null && !awCustomerPhone.isEmpty()) {
                    APBSharedPrefrenceUtil.putString("aw_apb_lead_id", leadId);
                    APBSharedPrefrenceUtil.putString("aw_apb_user_id", awUserId);
                    APBSharedPrefrenceUtil.putString("aw_apb_ecaf_token", awEcafToken);
                    APBSharedPrefrenceUtil.putString("aw_apb_lead_product", awLeadProduct);
                    APBSharedPrefrenceUtil.putString("aw_apb_customer_phone", awCustomerPhone);
                    // The user id is also saved as "mobileNo", which init later reads into
                    // customerId for the SIM-binding banner call.
                    APBSharedPrefrenceUtil.putString("mobileNo", awUserId);

                    isFromAWSLoging = true;
                    // Only the token and user id go to the login activity; the lead fields stay in
                    // preferences.
                    Bundle newBundle = new Bundle();
                    newBundle.putString("aw_apb_ecaf_token", awEcafToken);
                    newBundle.putString("aw_apb_user_id", awUserId);
                    openLoginActivity(newBundle);
                }
            }
        }


        DialogUtil.checkDeviceRoot(requireActivity());
        // Paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
        // Biometric capture is set up in PROD mode; a missing "mantra_l1" preference falls back to
        // "".
        FingerCapture.Companion.getInstance().init(requireActivity(), BuildType.PROD, APBSharedPrefrenceUtil.getString("mantra_l1", ""));
        FaceCapture.Companion.getInstance().init(requireActivity(), com.garnerex.core.faceauth.utils.BuildType.PROD);

        // A deep-link launch with a null or empty option only logs an invalid-link event.
        if (APBLibApp.isDeepLink()) {
            if (APBLibApp.getOption() == null || APBLibApp.getOption().length() <= 0) {
                eventClickDeepLink(FirebaseEventType.DEEPLINK_InvalidLink.toString());
            }
        }

        // Scoped to this fragment; its LiveData is observed in observeViewModel once the view
        // exists.
        commissionBannerViewModel = new ViewModelProvider(this).get(CommissionBannerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle mSavedInstanceState) {
        // The layout must hold content_frame_apb, because redirect keeps retrying until that
        // container can be found.
        mView = inflater.inflate(R.layout.fragment_new_apb_home, container, false);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Does nothing while detached. Clearing the cached reference to the other child means the next
     * switch back builds a fresh instance.
     */
    private void checkUserRedirection() {
        if (!isAdded()) {
            return;
        }

        if (!APBInitials.hasToken()) {
            redirect(getMitraInitialFragment());
            mitraHomeFragment = null;
            handleNoToken();
        } else {
            redirect(getMitraHomeFragment());
            mitraInitialFragment = null;
            handleUserLoggedIn();
        }
    }

    /**
     * A cached child is reused only while it is attached and not being removed; otherwise, as on
     * the first call when it is null, a new one is made.
     */
    private MitraHomeFragment getMitraHomeFragment() {
        if (mitraHomeFragment == null || !mitraHomeFragment.isAdded() || mitraHomeFragment.isRemoving()) {
            mitraHomeFragment = new MitraHomeFragment();
        }
        return mitraHomeFragment;
    }

    private MitraInitialFragment getMitraInitialFragment() {
        if (mitraInitialFragment == null || !mitraInitialFragment.isAdded() || mitraInitialFragment.isRemoving()) {
            mitraInitialFragment = new MitraInitialFragment();
        }
        return mitraInitialFragment;
    }

    private void handleNoToken() {
        SessionCountDownTimer.getInstant().cancel();
        isAppInBackground = true;
    }

    /**
     * The timer starts only on the first logged-in pass after isAppInBackground was set, so
     * repeated onResume calls leave a running countdown alone; touches restart it through onTouch.
     */
    private void handleUserLoggedIn() {
        SessionCountDownTimer.getInstant().setListner(this);
        if (isAppInBackground) {
            startTimer();
            isAppInBackground = false;
        }

        // The no-argument Handler posts to the calling thread's looper, which is the main thread
        // when called from onResume.
        new Handler().postDelayed(this::navigateToDeepLink, 200);
    }


    /**
     * Needs the fragment attached and its view holding content_frame_apb; until then it retries
     * through scheduleRedirectRetry.
     */
    private void redirect(Fragment fragment) {
        if (getActivity() == null || !isAdded()) {
            scheduleRedirectRetry(fragment);
            return;
        }

        View rootView = getView();
        if (rootView == null || rootView.findViewById(R.id.content_frame_apb) == null) {
            scheduleRedirectRetry(fragment);
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_frame_apb);

        // If a visible child of the same class is already on top, nothing is replaced, so repeated
        // onResume calls do not rebuild the screen.
        if (currentFragment != null && currentFragment.getClass().equals(fragment.getClass()) && currentFragment.isAdded() && currentFragment.isVisible()) {
            return; // Fragment already on top, no need to re-add
        }

        // Once state is saved the transaction is skipped, with no retry.
        if (!fragmentManager.isStateSaved()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.content_frame_apb, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Retries every 200 ms. After five attempts in total, each further call only logs and the
     * fragment is not shown.
     */
    private void scheduleRedirectRetry(Fragment fragment) {
        if (redirectRetryCount < MAX_RETRY_COUNT) {
            redirectRetryCount++;
            new Handler(Looper.getMainLooper()).postDelayed(() -> redirect(fragment), 200);
        } else {
            LogUtils.debugLog("Redirect", "Max retry limit reached. Fragment not redirected.");
        }
    }

    private void openLoginActivity(Bundle bundle) {
        Intent intent = new Intent(getContext(), APBLLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        // The result comes back under MAIN_LIST_REQUEST_CODE; CLEAR_TOP drops any activities above
        // an existing login activity.
        startActivityForResult(intent, MAIN_LIST_REQUEST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so coming back from the login activity with a token
        // switches the child to the home screen.
        checkUserRedirection();

    }

    /**
     * Called by the session timer. It marks the timer for restart and ends the session without a
     * message after 500 ms; this needs mView, so the view must already exist.
     */
    @Override
    public void onSuccess() {
        isAppInBackground = true;
        mView.postDelayed(() -> {
            try {
                sessionOut(false);
            } catch (Exception e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }
        }, 500);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        startTimer();
        return false;
    }

    /**
     * Cancelling before start resets the countdown to its full length instead of letting it keep
     * running.
     */
    private void startTimer() {
        CountDownTimer instant = SessionCountDownTimer.getInstant();
        instant.cancel();
        instant.start();
    }

    /**
     * Saves the referral values in fields and preferences, then re-runs the redirect check.
     */
    public void setMitraReferalParams(String mitraUsecase, String customerNum, String referrer) {
        mMitraUseCase = mitraUsecase;
        mCustomerNum = customerNum;
        mReferrer = referrer;
        APBSharedPrefrenceUtil.putString("mMitraUseCase", mMitraUseCase);
        APBSharedPrefrenceUtil.putString("mCustomerNum", mCustomerNum);
        APBSharedPrefrenceUtil.putString("mReferrer", mReferrer);
        checkUserRedirection();
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Called from onViewCreated, so getViewLifecycleOwner is valid and the observers stop when the
     * view is destroyed.
     */
    private void init() {
        customerId = APBSharedPrefrenceUtil.getString("mobileNo", "");

        CommonUtils.INSTANCE.isSessionOut().observe(getViewLifecycleOwner(), logoutStatus -> {
            if (!isAdded()) {
                return;
            }


            // Only type 101 is handled. A shown SIM-binding message (case-insensitive) with a
            // customerId starts the banner call with a loader, and its outcome arrives in
            // observeViewModel. Any other shown message gets a toast and a session-out with a
            // message. No error means a silent session-out.
            if (logoutStatus.getType() == 101) {
                if (logoutStatus.getShowError() && !logoutStatus.getErrorMsg().isEmpty()) {
                    if (logoutStatus.getErrorMsg().equalsIgnoreCase(ResponseError.SIM_BINDING_ERROR.getMessage())) {
                        if (customerId != null) {
                            isSessionOutMessageShown = false;
                                // The customer id is passed as both of the first two arguments.
                                commissionBannerViewModel.commissionBannerWithoutSimCheckApi(
                                        customerId,
                                        customerId,
                                        "smbndg_fail_pst_lgn",
                                        "",
                                        "",
                                        "",
                                        null
                                );

                            DialogUtil.showLoadingDialog(getActivity());
                        } else {
                            Toast.makeText(requireActivity(), logoutStatus.getErrorMsg(), Toast.LENGTH_LONG).show();

                            sessionOut(true);
                        }
                    } else {
                        Toast.makeText(requireActivity(), logoutStatus.getErrorMsg(), Toast.LENGTH_LONG).show();
                        sessionOut(true);

                    }
                } else {
                    sessionOut(false);
                }

                // Replaces the value with a non-101 status so a later or re-attached observer does
                // not run the logout again.
                CommonUtils.INSTANCE.isSessionOut().postValue(new LogoutStatus(false, 0));
            }

        });

        // Saves the IMEI and resets the three debit-card flags to FALSE_VALUE each time the view
        // is created.
        APBSharedPrefrenceUtil.putString("imei", Util.getImeiNumber(requireActivity()));
        APBSharedPrefrenceUtil.putBoolean("SHOWSURAKSHASCREEN", Constants.DebitCard.FALSE_VALUE);
        APBSharedPrefrenceUtil.putBoolean("SHOWORDERCARD", Constants.DebitCard.FALSE_VALUE);
        APBSharedPrefrenceUtil.putBoolean("SHOWISSUECARD", Constants.DebitCard.FALSE_VALUE);

        observeViewModel();
    }

    /**
     * Dismisses any loader left by the banner call, clears the stored data, then re-checks the
     * token so the child screen matches what remains.
     */
    private void sessionOut(boolean showMsg) {
        DialogUtil.dismissLoadingDialog();
        CommonUtils.INSTANCE.clearAllData(showMsg);
        checkUserRedirection();
    }

    /**
     * The old key is always removed first, so a null or empty value leaves no product stored.
     * Because a stored value also clears the app option, the next delayed navigateToDeepLink finds
     * it empty and removes the key again.
     */
    public void navigateWithDeepLink(String deliver_to) {
        APBSharedPrefrenceUtil.removeKey("DEEPLINK_PRODUCT_KEY");
        if (deliver_to == null || deliver_to.isEmpty()) {
            return;
        }
        APBSharedPrefrenceUtil.putString("DEEPLINK_PRODUCT_KEY", deliver_to);
        APBLibApp.setOption("");
    }

    private void navigateToDeepLink() {
        if (!isAdded()) {
            return;
        }

        String prefDeepLinkProduct = APBLibApp.getOption();
        navigateWithDeepLink(prefDeepLinkProduct);
    }


    private boolean isOnBoardingReferralCase() {
        // A null use case gives false.
        return "ONBOARDING".equalsIgnoreCase(mMitraUseCase);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Banner success and error are handled the same way: drop the loader, show the SIM-binding
     * dialog once, and end the session with a message.
     */
    private void observeViewModel() {
        commissionBannerViewModel.getBannerStatus().observe(getViewLifecycleOwner(), status -> {
            DialogUtil.dismissLoadingDialog();

            showSessionOutDialog();
            sessionOut(true);
        });

        commissionBannerViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), errorMessage -> {
            DialogUtil.dismissLoadingDialog();

            showSessionOutDialog();
            sessionOut(true);
        });
    }


    /**
     * The OK handler does nothing. The flag stops the second observer from showing the dialog
     * again if both fire.
     */
    private void showSessionOutDialog() {
        if (!isSessionOutMessageShown) {
            DialogUtil.showOkMessageDialog( requireActivity(), ResponseError.SIM_BINDING_ERROR.getMessage(), (dialog, mWhich) -> {
            });
            isSessionOutMessageShown = true;
        }
    }

}
