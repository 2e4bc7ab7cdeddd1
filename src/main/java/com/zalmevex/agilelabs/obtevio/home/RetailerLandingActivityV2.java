/*
 * Builds the retailer home screen as a tabbed pager and wires the app's SDKs, notifications and
 * loan checks around it. setupLayout reads the landing_screen extra, then either opens the
 * notification list at once or shows progress and asks HomePageRepo for the home menu. The repo
 * answers through onLoading, which builds the pager and then runs initHomeScreen, or through
 * onError, which shows an error dialog. initHomeScreen fetches the Aadhaar token, loan consent and
 * notification state, registers a local "pushNotification" receiver and initializes both SDKs with
 * communicators whose session-expiry dialog logs the user out. landingScreen is read once in
 * setupLayout, and almost every branch afterwards depends on it.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.communicator.MBossCommunicator;
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.SellWifiFlowHandler;
import com.zalmevex.agilelabs.prepaid.utils.FusedLocationWrapper;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.bmd.networkcontroller.BMDNetworkController;
import com.zalmevex.agilelabs.obtevio.digitalpayment.listener.PaymentListener;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.communicator.DSCommunicator;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharTokenRequestBean;
import com.zalmevex.agilelabs.obtevio.home.newhome.CustomViewPagerAdapter;
import com.zalmevex.agilelabs.obtevio.home.newhome.DTHHomeFragment;
import com.zalmevex.agilelabs.obtevio.home.utils.HomePageRepo;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.notification.bean.NotificationCountResponse;
import com.zalmevex.agilelabs.obtevio.notification.bean.UserRegistrationNotificationRequest;
import com.zalmevex.agilelabs.obtevio.notification.fragment.NotificationMainFragment;
import com.zalmevex.agilelabs.obtevio.retailerloan.fragment.RetailerLoanFragment;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.RetailerLoanUtils;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.network.EcafConstants;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.tncdata.constants.LocaleConstants;
import com.zalmevex.agilelabs.tncdata.constants.TnCConstants;
import com.zalmevex.agilelabs.tncdata.utils.TncUtils;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One instance receives tab selection, network, payment, home-page, location and DTH wifi-flow
 * callbacks, so callbacks from many sources land on this activity's state.
 */
public class RetailerLandingActivityV2 extends BaseActivity implements TabLayout.OnTabSelectedListener , OnwebServiceListener,
        PaymentResultWithDataListener , HomePageRepo.HomePageDataListener,
        FusedLocationWrapper.FusedListener, SellWifiFlowHandler {

    private ViewPager2 viewPager;
    private CustomViewPagerAdapter pagerAdapter;
    private AppCompatImageButton toolbarButton;
    private TabLayout tabLayout;
    /**
     * Created in setupLayout with this activity as its listener, so home-page results come back to
     * onLoading, onError and onServicesLoaded.
     */
    private HomePageRepo homePageRepo;
    TextView footerText2;
    /**
     * Assigned only when the user is a DTH user, so it stays null otherwise.
     */
    private DTHHomeFragment dthHomeFragment;
    /**
     * Created on every buildFragmentItems call, even when no prepaid tab is added; the push
     * receiver and handleIntent call into it.
     */
    private RetailerLapuFragmentV2 lapuFragment;
    private NavigationHandler navigationHandler2;
    PaymentListener paymentListener;
    /**
     * Holds the landing_screen extra, compared case-insensitively; when the extra is absent it
     * stays null, and both isDthLanding and isPrepaidLanding return false.
     */
    private String landingScreen;


    private DialogUtil dialogUtil;
    private int loadAttempts = 0;
    /**
     * Set by the loan-consent callback, or forced true for prepaid landings when autofill is not
     * allowed; read through isLoanEnabled.
     */
    private boolean loanEnabled;
    /**
     * True while a loan-consent request is in flight, so checkLoanStatus on a later resume does
     * not start a second one; the callback clears it.
     */
    private boolean loanCheckPending;
    /**
     * Created only on prepaid landings in initHomeScreen; until then it is null, and onResume
     * skips registering it.
     */
    private BroadcastReceiver pushReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            OtherAppRequestBean otherAppRequestObject;
            // When the intent has no extras, getExtras() returns null and the call throws; the
            // catch then skips setOtherAppRequest, so the app keeps whatever request it already
            // had.
            otherAppRequestObject = intent.getExtras().getParcelable("OtherAppRequestBean");
            BaseApp.getInstance().setOtherAppRequest(otherAppRequestObject);
        } catch (Exception e) {
            //do nothing
        }
        // The other-app request is stored before super.onCreate so that it is already set when the
        // base activity's setup runs.
        super.onCreate(savedInstanceState);
    }

    private boolean isDthLanding() {
        // Used only to pick the navigation drawer variant in onServicesLoaded.
        return "dth".equalsIgnoreCase(landingScreen);
    }

    private boolean isPrepaidLanding() {
        // "prepaid_dth" counts as prepaid too, so that landing gets the prepaid tab, the toolbar
        // button, the notification wiring and the Digital Store SDK.
        return "prepaid_dth".equalsIgnoreCase(landingScreen)
                || "prepaid".equalsIgnoreCase(landingScreen);
    }

    /**
     * Runs from onResume and re-checks loan consent when the last check is at least four hours
     * old. It skips when the pager is not built yet (pagerAdapter is null before the home page
     * loads), when autofill is not allowed, or when a check is already pending.
     */
    private void checkLoanStatus() {
        if (pagerAdapter == null || !isAutofillAllowed() || loanCheckPending) {
            return;
        }
        try {
            SecurePreferences prefs = SecurePreferences.getInstance();
            long loanStatusTimeStamp = prefs.getLong("loan_status_last_checked", -1L);
            // A missing timestamp reads as -1 and fails this test, so no re-check is made until
            // some timestamp has been stored.
            if (loanStatusTimeStamp > 1000L) {
                long difference = System.currentTimeMillis() - loanStatusTimeStamp;
                // toHours truncates: a check 5 hours ago gives 18,000,000 ms, then 5, and a fetch
                // runs; one 3 h 59 min ago gives 3, and nothing runs.
                long differenceInTime = TimeUnit.MILLISECONDS.toHours(difference);

                if ((differenceInTime >= 4L)) {
                    fetchLoanStatus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createTabView(int iconResId, String title) {
        // Inflating with no parent means the root's layout params from the XML are not applied;
        // TabLayout sizes the custom view itself.
        View view = getLayoutInflater().inflate(R.layout.layout_custom_tab, null);

        ImageView icon = view.findViewById(R.id.icon);
        TextView text = view.findViewById(R.id.title);

        icon.setImageResource(iconResId);
        text.setText(title);

        // unselected by default
        view.setAlpha(0.5f);

        return view;
    }


    /**
     * Pages are added in a fixed order (prepaid, DTH, bank), so positions shift with what is
     * present. With all three the DTH page is 1 and the bank page 2; on a DTH landing with the
     * bank enabled they are 0 and 1. handleIntent relies on the DTH index and
     * openLastTabWithReferral on the bank page being last. The list is empty when no condition
     * holds.
     */
    private List buildFragmentItems() {
        List list = new ArrayList();
        lapuFragment = new RetailerLapuFragmentV2();
        if (isPrepaidLanding()) {
            list.add(new FragmentItems(lapuFragment, "ONE", createTabView(R.drawable.ic_icons_lapu, getString(R.string.str_prepaid))));
        }
        if (BaseApp.getInstance().isDthUser()) {
            dthHomeFragment = DTHHomeFragment.create();
            list.add(new FragmentItems(dthHomeFragment, "TWO", createTabView(R.drawable.ic_home_dth, getString(R.string.str_dth_hub))));
        }
        if (BaseApp.isApbEnabled()) {
            APBFragment2 fragment = new APBFragment2();
            fragment.isSeperateLoginTrack(false);
            list.add(new FragmentItems(fragment, "THREE", createTabView(R.drawable.ic_home_apb, getString(R.string.str_apb_hub))));
        }
        return list;
    }

    /**
     * Marks the check pending before the request so that concurrent resumes skip it. The callback
     * expects a Boolean, stores it in loanEnabled and clears the pending flag. When consent is
     * enabled and a splash banner exists it shows that banner, and any banner error is swallowed.
     */
    private void fetchLoanStatus() {
        loanCheckPending = true;
        RetailerLoanUtils.INSTANCE.getRetailerLoanConsentStatus(this, true, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object result) {
                boolean enabled = (Boolean) result;
                loanEnabled = enabled;
                loanCheckPending = false;
                if (enabled && getSplashBanner() != null) {
                    try {
                        showGeneralBanner(getSplashBanner(), getSplashListener());
                    } catch (Exception e) {
                        // ignore banner errors
                    }
                }
                return null;
            }
        });
    }

    /**
     * Reached from onSuccess when the Aadhaar token request returns. Only a "SUCCESS" code,
     * compared ignoring case, updates the stored retailer record.
     */
    private void handleAadharToken(Object response)
    {
        AadharTokenRequestBean bean = (AadharTokenRequestBean) response;
        if(bean!=null && bean.getCode()!=null && "SUCCESS".equalsIgnoreCase(bean.getCode()))
        {
            BaseApp app = (BaseApp)getApplicationContext();
            RetailerApplicationVo  vo = app.getRetailerVo(app.getUserIdentifier());
            vo.setmAadharToken(bean.getToken());
            vo.setPosStoreName(bean.getPosStoreName());
            vo.setPosCode(bean.getPosCode());
            vo.setPosStoreAddress(bean.getPosStoreAddress());
            vo.setCircleName(bean.getCircleName());
            vo.setStoreId(bean.getStoreId());

            SharedPreferences.Editor editor = app.getPreferences().edit();
            // The whole record is saved again as JSON under the user identifier; commit writes
            // synchronously, so a later read of the record sees the new token.
            editor.putString(vo.getUserIdentifier(), new Gson().toJson(vo));
            editor.commit();

            // canShowPosCleanUp is inherited. The POS clean-up fetch starts here only when the
            // record says no banner is being displayed.
            canShowPosCleanUp = true;
            if (!vo.isDisplayBanner()) {
                maybeFetchPosCleanUp();
            }
        }
    }

    /**
     * To initialize the Digital Store SDK
     */
    private void initDigitalStoreSdk() {
        // The communicator is installed before initialize and regardless of whether initialize
        // runs, so SDK callbacks always reach this activity.
        DigitalStoreSDK.Companion.setDsCommunicator(new DSCommunicator() {
            // Runs when the session-expired dialog is acknowledged. It clears the login flag and
            // stored identifier, then starts the splash screen in a new, cleared task so that no
            // home screen stays behind it.
            private void logoutUser(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = BaseApp.getInstance().getPreferences().edit();
                editor.putBoolean("isLoginEnabled", false);
                editor.putString("userIdentifier", "");
                editor.apply();
                Intent intent = new Intent(RetailerLandingActivityV2.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                RetailerLandingActivityV2.this.startActivity(intent);
            }

            @Override
            public void onSessionExpired() {
                showOkDialog(getString(R.string.session_expired), this::logoutUser);
            }

            @Override
            public void onRecharge(String variant, String amount) {
                MitraAnalytics.INSTANCE.putParam(variant, amount);
            }

            @Override
            public void onBillPayment(String eventName, String key, String value) {
                MitraAnalytics.INSTANCE.logNewGaEvent(eventName, key, value);
            }

            @Override
            public void onClose() {
                MitraAnalytics.INSTANCE.clearParams();
            }

            @Override
            public void onError(String controllerName) {
                MitraAnalytics.INSTANCE.setCurrentPage(controllerName);
            }
        });

        // The SDK is initialized only when both the circle id and the JWT are present; otherwise
        // it stays uninitialized until another call.
        BaseApp baseApp = (BaseApp) getApplicationContext();
        RetailerApplicationVo vo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        if (vo.getmCircleId() != null && vo.getJwtToken() != null) {
            DigitalStoreSDK.Companion.initialize(
                    vo.getmCircleId(),
                    vo.getJwtToken(),
                    vo.getUserIdentifier(),
                    vo.isUserAgent(),
                    RetailerUtils.getInstance().getDeviceId2(),
                    "https://retail-gateway.example:8443/",
                    true,
                    vo.getTokenId(),
                    "605",
                    BaseApp.getInstance().getMitraSessionId(),
                    BaseApp.getInstance().isMitra2Active(),
                    BaseApp.getInstance().getCustomerNumberRechargeRegex()
            );
        }
    }

    /**
     * The order matters: landingScreen must be read before the prepaid checks below, and the
     * progress shown before fetchHomeMenu is dismissed only once a result arrives.
     */
    @Override
    public void setupLayout() {
        dialogUtil = new DialogUtil();
        toolbarButton = findViewById(R.id.tab_icon);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);

        homePageRepo = new HomePageRepo(this);
        BusProvider.getInstance().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("landing_screen")) {
            landingScreen = extras.getString("landing_screen", null);
        }

        if (isPrepaidLanding()) {
            toolbarButton.setVisibility(View.VISIBLE);
        } else {
            toolbarButton.setVisibility(View.GONE);
        }


        // A push-notification launch on a prepaid landing opens the notification list and returns
        // early. The home menu is then not fetched, and the footer, profile click and
        // navigationHandler2 are not set up. On other landings the extra is ignored here and the
        // home menu loads.
        if (extras != null && extras.getString("pushNotification") != null && isPrepaidLanding()) {
            if (isPrepaidLanding()) {
                showContentLayout();
                setToolbarTitle("Notification");
                replaceContentFragment(new NotificationMainFragment(), false, 0, 0, 0, 0, true);
                return;
            }
        } else {
            // The progress shown here is dismissed in initHomeScreen or by onFailure; the home
            // page result arrives through onLoading or onError.
            RetailerDialogUtils.showProgress(this);
            homePageRepo.fetchHomeMenu();
        }


        footerText2 = findViewById(R.id.footer_text_2);
        findViewById(R.id.img_userprofile).setOnClickListener(backClickListener);
        navigationHandler2 = new NavigationHandler(this);
    }

    /**
     * Runs once the home page has loaded. It builds the pages, hides the tab bar when only one
     * page exists and attaches the tabs to the pager.
     */
    private void setupViewPager() {
        List fragmentList = buildFragmentItems();

        if (fragmentList.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }else{
            tabLayout.setVisibility(View.VISIBLE);
        }

        pagerAdapter = new CustomViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through tab selection or setCurrentItem calls in
        // this class.
        viewPager.setUserInputEnabled(false);

        // For each position the mediator calls configureTab, which installs the custom tab view
        // prepared in buildFragmentItems.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    configureTab(fragmentList, tab, position);
                }
        ).attach();

        // The listener is added after attach, so the selection made while the tabs were being
        // filled is not reported; selecting tab 0 next sends it through the listener so the first
        // tab gets its highlighted look.
        tabLayout.addOnTabSelectedListener(this);

        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * Used by the error dialogs. It returns to the first page and dismisses dialogUtil's dialog;
     * any exception, for instance before the pager exists, is ignored.
     */
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            try {
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                }
                viewPager.setCurrentItem(0);
                dialogUtil.dismiss();
            } catch (Exception e) {
                //do nothing
            }
        }
    };

    /**
     * Autofill needs the app flag on and an unexpired token; any exception while reading them
     * yields false, which skips loan checks.
     */
    private boolean isAutofillAllowed() {
        try {
            return BaseApp.getInstance().getAppFlags().isAutofillEnabled() && !BaseApp.getInstance().isTokenExpired();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isLoanEnabled() {
        return loanEnabled;
    }

    private void configureTab(List fragmentList, TabLayout.Tab tab, int position) {
        setTabTitle(tab, position, fragmentList);
    }

    /**
     * Attached to the profile image in setupLayout; tapping it asks whether to log out rather than
     * navigating.
     */
    private void onBackClicked(View view) {
        showLogoutDialog();

    }

    /**
     * Runs on the UI thread through onLoading. The pager is built before initHomeScreen because
     * the push receiver there uses lapuFragment, which buildFragmentItems creates. An exception in
     * either step stops the rest, including the progress dismissal at the end of initHomeScreen.
     */
    private void onHomePageLoaded() {
        try {
                MitraAnalytics.INSTANCE.logEvent("mitra2_home_page_load_event");
                setupViewPager();
                initHomeScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyReferralParams(int position, String code) {
        setReferralParamsOnFragment(position, code);
    }

    View.OnClickListener backClickListener = this::onBackClicked;

    View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialogUtil.getDialog().dismiss();
        }
    };
    /**
     * The referral is applied only when the page at position is the bank fragment and a code was
     * given. Any exception, such as a null adapter or a bad position, is swallowed.
     */
    private void setReferralParamsOnFragment(int position, String code) {

        try {
            Fragment fragment = pagerAdapter.getFragmentAt(position);
            if (fragment instanceof APBFragment2 && null != code) {
                ((APBFragment2) fragment).setMitraReferalParams("ONBOARDING", code, "MITRA_RECHARGE");
                ((APBFragment2) fragment).isSeperateLoginTrack(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shared by the selected and reselected callbacks: it colors the icon and title, moves the
     * pager to the tab and restores full opacity.
     */
    private void selectTabView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        AppCompatImageView icon = (view.findViewById(R.id.icon));
        TextView textView = (view.findViewById(R.id.title));
        icon.setColorFilter(getResources().getColor(R.color.btn_color));
        textView.setTextColor(getResources().getColor(R.color.btn_color));
        viewPager.setCurrentItem(tab.getPosition());
        view.setAlpha(1.0f);
    }

    /**
     * Runs once the pager exists. It records recent login numbers, then starts the loan, Aadhaar,
     * notification and SDK set-up, and finally dismisses the progress shown in setupLayout.
     */
    private void initHomeScreen() {
        BaseApp bApp = (BaseApp) getApplicationContext();
        String msisdn = bApp.getUserIdentifier();
        String recentNum = bApp.getLastLoggedInNumbers();

        // Keeps the current number first plus at most two other distinct, non-empty numbers,
        // compared ignoring case. For current "A" and stored "B#A#C#D#", the result is "A#B#C#".
        StringBuilder msisdnBuilder = new StringBuilder();
        msisdnBuilder.append(msisdn).append("#");
        String[] numList = recentNum.split("#");
        int c = 0;
        for (String num : numList) {
            if (CommonUtilities.isNotEmpty(num) && !msisdn.equalsIgnoreCase(num) && c < 2) {
                msisdnBuilder.append(num).append("#");
                c++;
            }
        }
        bApp.saveLastLoggedInNumbers(msisdnBuilder.toString());
        RetailerApplicationVo vo = bApp.getRetailerVo(bApp.getUserIdentifier());
        // With autofill allowed, loanEnabled waits for the consent result; otherwise prepaid
        // landings treat the loan as enabled straight away.
        if (isAutofillAllowed()) {
            fetchLoanStatus();
        } else {
            if (isPrepaidLanding()) {
                loanEnabled = true;
            }
        }

        if (isPrepaidLanding()) {
            // The token is fetched only when the stored record has none. The controller reports
            // back to this activity, so the result arrives in onSuccess and then
            // handleAadharToken.
            if (!CommonUtilities.isNotEmpty(vo.getmAadharToken()) && bApp.getRetailerVo(bApp.getUserIdentifier()).getmAadharToken() == null) {
                AadhaarNetworkController aadharController = new AadhaarNetworkController();
                aadharController.setApp((BaseApp) this.getApplication());
                if (!CommonUtilities.isNotEmpty(vo.getmAadharToken())) {
                    try {
                        aadharController.fetchRetailerToken(this);
                    } catch (ApplicationException e) {
                        // Do  nothing
                    }
                }
            }

            if (!bApp.isTokenExpired() && bApp.isNotificationEnabled()) {
                // One request, carrying the FCM id from secure preferences and this device's id,
                // is used for both registration and the new-notification check.
                UserRegistrationNotificationRequest request = new UserRegistrationNotificationRequest();
                request.setToken(SecurePreferences.getInstance().getString("fcmID", ""));
                request.setDeviceId(RetailerUtils.getInstance().getDeviceId2());
                request.setStatus("active");
                request.setMsisdn(bApp.getUserIdentifier());
                request.setUserIdentifier(bApp.getUserIdentifier());
                if (bApp.isLoggedIn()) {
                    GatewayNetworkController gatewayNetworkController = new GatewayNetworkController();
                    gatewayNetworkController.registerNotifications(request, new OnwebServiceListener() {
                        @Override
                        public void onSuccess(Object response) {
                            //  Do nothing
                        }

                        @Override
                        public void onFailure(String message) {
                            //  Do nothing
                        }
                    });
                }

                if (bApp.isNotificationEnabled()) {
                    GatewayNetworkController gatewayNetworkController = new GatewayNetworkController();
                    gatewayNetworkController.checkNewNotification(request, new OnwebServiceListener() {
                        @Override
                        public void onSuccess(Object response) {
                            if (response == null) {
                                return;
                            }
                            try {
                                NotificationCountResponse countResponse = (NotificationCountResponse) response;
                                Utils.logLongDebug("new notification" + countResponse.getResponseObject().isNewNotification());
                                // A new notification sends a "pushNotification" broadcast with
                                // lobID "badge" and records a pending flag. This class's receiver
                                // takes no action for "badge", so the flag in SharedPref is what
                                // keeps the state.
                                if (countResponse.getResponseObject().isNewNotification()) {
                                    Intent intent = new Intent("pushNotification");
                                    intent.putExtra("lobID", "badge");
                                    LocalBroadcastManager.getInstance(RetailerLandingActivityV2.this).sendBroadcast(intent);
                                    SharedPref.getInstance().setNotificationPending(true);
                                } else {
                                    SharedPref.getInstance().setNotificationPending(false);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(String message) {
                            //  Do nothing
                        }
                    });
                }

                fetchNotificationCount();

            }
            // On "pushNotification", a missing lobID refreshes the notification count and
            // "Retailer_Loan" passes "1" to the prepaid fragment's description; other lobIDs are
            // ignored.
            pushReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && intent.getAction() != null) {
                        if (intent.getAction().equals("pushNotification")) {
                            String lobID = intent.getExtras().getString("lobID");
                            if (lobID == null) {
                                fetchNotificationCount();
                            } else {
                                if ("Retailer_Loan".equalsIgnoreCase(lobID)) {
                                    lapuFragment.updateDescription("1");
                                }
                            }
                        }
                    }
                }
            };

            // Registered here because the first onResume runs before the home page loads, when
            // pushReceiver is still null; onPause and onResume handle it after that.
            LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
            try {
                // The base URL is set before the terms data is stored, and any failure is ignored,
                // so home set-up continues.
                TnCConstants.setBaseTncUrl(EcafConstants.BASE_URL);
                TncUtils.getInstance().storeTnCDataFromHome(this,LocaleConstants.en_IN.name(),null);
            } catch (Exception e) {
            }
        }

        // The MBoss SDK is set up for every landing type, while the Digital Store SDK and the
        // cached BMD register request apply only to prepaid landings.
        initMBossSdk(vo);
        RetailerDialogUtils.dismissProgress();
        if (isPrepaidLanding()) {
            initDigitalStoreSdk();
            new BMDNetworkController().handleDelayedBMDRegisterRequestFromCache(this, BaseApp.getInstance().getUserIdentifier());
        }


    }

    /**
     * The login is saved only when both the identifier and the JWT exist. The communicator is a
     * static SDK field and is replaced on every call, so it refers to the latest activity
     * instance.
     */
    private void initMBossSdk(RetailerApplicationVo retailerApplicationVo) {

        if (retailerApplicationVo.getUserIdentifier() != null && retailerApplicationVo.getJwtToken() != null) {
            MBossSDK.Companion.saveMitraLogin(
                    retailerApplicationVo.getUserIdentifier(),
                    retailerApplicationVo.getJwtToken(),
                    BaseApp.getInstance().getAppName(),
                    BaseApp.getInstance().getAppVersion(),
                    String.valueOf(605),
                    true
            );
        }

        MBossSDK.mBossCommunicator = new MBossCommunicator() {

            private void logoutUser(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = BaseApp.getInstance().getPreferences().edit();
                editor.putBoolean("isLoginEnabled", false);
                editor.putString("userIdentifier", "");
                editor.apply();
                Intent intent = new Intent(RetailerLandingActivityV2.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                RetailerLandingActivityV2.this.startActivity(intent);
            }

            // start shows the session-expired dialog, whose OK button runs the logout above; stop
            // opens the Digital Store, and reset returns the pager to its first page.
            @Override
            public void start() {
                showOkDialog(getString(R.string.session_expired), this::logoutUser);
            }

            @Override
            public void stop() {
                DigitalStoreSDK.Companion.openStore(RetailerLandingActivityV2.this, null);
            }

            @Override
            public void reset() {
                viewPager.setCurrentItem(0);
            }

            @Override
            public String getSessionToken() {
                // Always returns this fixed package-name string, whatever the session.
                return "com.zalmevex.agilelabs.obtevio";
            }

            // The SDK asks this of each page URL it would open (cloud calling): only the retailer's
            // whitelisted domains pass.
            @Override
            public boolean checkToken(String url) {
                return BaseApp.getInstance().isWhitelistedDomain(url);
            }
        };
    }

    /**
     * Handles launches delivered through onNewIntent. Without the push extra, the prepaid fragment
     * is asked to process the other-app request. A push with no lobID opens the notification list,
     * "Retailer_Loan" opens the loan screen and clears the loan description, and "dth" is handled
     * only as shown below. Any other lobID is ignored.
     */
    void handleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null || intent.getExtras().getString("pushNotification") == null) {
                if (lapuFragment != null) lapuFragment.handleOtherAppRequest();
        } else {
            String lobId = intent.getExtras().getString("lobID");
            if (lobId == null) {
                showContentLayout();
                setToolbarTitle("Notification");
                replaceContentFragment(new NotificationMainFragment(), false, 0, 0, 0, 0, true);
            } else {
                if ("Retailer_Loan".equalsIgnoreCase(lobId)) {
                    showContentLayout();
                    setToolbarTitle(BaseApp.getInstance().getDefaultTitle());
                    replaceContentFragment(new RetailerLoanFragment(), false, 0, 0, 0, 0, true);
                    if (lapuFragment != null) {
                        lapuFragment.updateDescription("");
                    }
                }else if ("dth".equalsIgnoreCase(lobId)) {
                    // The DTH page is at index 1 when the prepaid tab comes before it, else at 0;
                    // the intent is stored first so the SDK can read it from the
                    // activity.
                    boolean isMBossNotification = intent.hasExtra("isMBossNotification")
                            && intent.getBooleanExtra("isMBossNotification", false);
                    if (isMBossNotification && viewPager != null && BaseApp.getInstance().isDthUser()) {
                        setIntent(intent);
                        viewPager.setCurrentItem(isPrepaidLanding() ? 1 : 0);
                        MBossSDK.Companion.openLapuSummaryFromNotification(this);
                    }
                }
            }
        }
    }

    /**
     * Payment results are forwarded to this listener; when none is set, onPaymentSuccess and
     * onPaymentError drop them.
     */
    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers again after onPause unregistered it; the null check covers resumes before
        // initHomeScreen has created the receiver.
        if (isPrepaidLanding()) {
            try {
                if (pushReceiver != null) {
                    LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
                }
            } catch (Exception e) { /* ignore */ }
        }

        // Runs on every resume, but checkLoanStatus itself limits real requests to one every four
        // hours.
        checkLoanStatus();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (isPrepaidLanding()) {
            // Unregister since the activity is not visible.
            try {
                // Failures are ignored, for instance when no receiver was ever created on this
                // landing.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Location and generic error callbacks from the implemented interfaces take no action here.
     */
    @Override
    public void onError(Exception error) {
    }

    @Override
    public void onPlayServicesUnavailable(boolean isSuccess, int resultCode, GoogleApiAvailability apiAvailability) {
    }

    @Override
    public void onLocationUnavailable() {
    }

    @Override
    public void onProvidersDisabled() {
    }

    private String formatMessage(String message, String error) {
        // Joins the two parts with one space: ("Retry.", "(E1)") gives "Retry. (E1)".
        return String.format("%s %s", message, error);
    }

    /**
     * Network failure path. With no connectivity it shows the no-internet dialog and returns
     * before the generic dialog. Otherwise each check below may set the message, and a later match
     * replaces an earlier one. A non-null error always reaches the last check, so "E1" ends as "We
     * are not able to serve your request at the moment, Please retry. (E1)". A null error leaves
     * the message empty.
     */
    @Override
    public void onFailure(String strError) {
        RetailerDialogUtils.dismissProgress();

        String displayMessage = "";
        try {

            RetailerDialogUtils.dismissProgress();
            if (!NetworkReceiver.isNetworkAvailable()) {

                CommonUtilities.showNoInternetDialog(this);
                return;
            }

            if (strError != null
                    && RetailerUtils.getInstance().formatHttpError("406")
                    .equalsIgnoreCase(strError)) {
                displayMessage = "Incorrect date or time on the device. Please check time settings.";
            }

            if (strError != null && "2105".equalsIgnoreCase(strError)) {
                String error = "We encountered some issue while submitting caf. Please retry";
                displayMessage = formatMessage(strError, error);
            }

            // Low network strength errors
            if (strError != null && strError.contains("1201")) {

                String error = "Current network strength is not good to submit the request. Please try after some time.";
                displayMessage = formatMessage(strError, error);
            }

            if (strError != null && strError.contains("(Http: ")) {
                String error = "We are not able to serve your request at the moment, Please retry.";
                displayMessage = formatMessage(error, strError);
            }


            if (strError != null) {
                String error = "We are not able to serve your request at the moment, Please retry.";
                displayMessage = formatMessage(error, "(" + strError + ")");
            }

        } catch (Exception e) {
            LogUtils.logError("RetailerDebug", "RetailerDebug", e);
        }

        dialogUtil.showDialog(this, displayMessage, "close", "", false, R.color.postive_color, R.color.postive_button_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.dismiss();
            }
        });

    }


    /**
     * Network success path, which also receives the Aadhaar token result. A gateway response shows
     * its status and message when both are present, or a generic network error otherwise. Any
     * other type, or an exception, shows the retry dialog.
     */
    @Override
    public void onSuccess(Object response) {
        RetailerUtils retailerUtils = new RetailerUtils();

        try {

            if (response instanceof AadharTokenRequestBean) {
                handleAadharToken(response);
            } else if (response instanceof GatewayResponseVO) {

                GatewayResponseVO gatewayResponseVO = (GatewayResponseVO) response;
                if (gatewayResponseVO.getStatus() != null && gatewayResponseVO.getStatus().getStatus() != null && gatewayResponseVO.getStatus().getMessage() != null) {
                    retailerUtils.showErrorDialog(this, gatewayResponseVO.getStatus().getStatus(), gatewayResponseVO.getStatus().getMessage());
                } else {
                    retailerUtils.showErrorDialog(this, "network error", "error");

                }
            } else {
                retailerUtils.showOkDialog(this, getResources().getString(R.string.something_went_wrong), retryClickListener);

            }
        } catch (Exception e) {
            retailerUtils.showOkDialog(this, getResources().getString(R.string.something_went_wrong), retryClickListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        selectTabView(tab);
    }

    /**
     * The current user id is written under "mobileNo" in the bank library's preferences each time
     * a tab is selected, before the page switch and the footer update.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        BaseApp bApp = (BaseApp) getApplicationContext();
        RetailerApplicationVo vo = bApp.getRetailerVo(bApp.getUserIdentifier());
        APBSharedPrefrenceUtil.putString("mobileNo", vo.getUserIdentifier());
        selectTabView(tab);
        this.viewPager.setCurrentItem(tab.getPosition());
        updateFooterVisibility(tab.getPosition());
    }

    /**
     * Returns the tab to its default grey, half-transparent look, matching createTabView.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        AppCompatImageView icon = (view.findViewById(R.id.icon));
        TextView textView = (view.findViewById(R.id.title));
        icon.setColorFilter(getResources().getColor(R.color.gray));
        textView.setTextColor(getResources().getColor(R.color.gray));
        view.setAlpha(0.5f);
    }

    private void setTabTitle(TabLayout.Tab tab, int position, List fragmentList) {
        // Despite its name, this only installs the prebuilt custom view; every list element must
        // be a FragmentItems.
        tab.setCustomView(((FragmentItems) fragmentList.get(position)).getView());
    }

    /**
     * Only acts when the bank page is enabled, since buildFragmentItems then adds it last: with
     * three tabs it moves to index 2. The referral is applied one second later on this thread's
     * looper, and setReferralParamsOnFragment swallows failures.
     */
    public void openLastTabWithReferral(final String code) {
        if (BaseApp.isApbEnabled()) {
            int position = tabLayout.getTabCount() - 1;
            viewPager.setCurrentItem(tabLayout.getTabCount() - 1);

            new Handler().postDelayed(() -> applyReferralParams(position, code), 1000);
        }
    }

    /**
     * Home-page load failure from HomePageRepo: it logs the error, with its text when present,
     * then shows the same dialogs as onSuccess.
     */
    @Override
    public void onError(Object error) {
        if (error != null) {
            MitraAnalytics.INSTANCE.logEventWithData("mitra2_home_page_load_error_event", error.toString());
        }
        else {
            MitraAnalytics.INSTANCE.logEvent("mitra2_home_page_load_error_event");
        }
        showError(error);
    }

    @Override
    public void onLoading() {
        loadAttempts = 0;
        // HomePageRepo may call back off the main thread, so the pager and home set-up are posted
        // to the UI thread.
        runOnUiThread(this::onHomePageLoaded);
    }

    public void onHomePageRefresh() {
    }

    /**
     * Shows the gateway status and message when all are present, a generic network error for other
     * gateway responses, and the retry dialog for anything else or on an exception.
     */
    public void showError(Object response) {
        RetailerUtils retailerUtils = new RetailerUtils();

        try {

            if (response instanceof GatewayResponseVO) {

                GatewayResponseVO gatewayResponseVO = (GatewayResponseVO) response;
                if (gatewayResponseVO.getStatus() != null && gatewayResponseVO.getStatus().getStatus() != null && gatewayResponseVO.getStatus().getMessage() != null) {
                    retailerUtils.showErrorDialog(this, gatewayResponseVO.getStatus().getStatus(), gatewayResponseVO.getStatus().getMessage());
                } else {
                    retailerUtils.showErrorDialog(this, "network error", "error");

                }
            } else {
                retailerUtils.showOkDialog(this, getResources().getString(R.string.something_went_wrong), retryClickListener);

            }
        } catch (Exception e) {
            retailerUtils.showOkDialog(this, getResources().getString(R.string.something_went_wrong), retryClickListener);
        }
    }


    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        if (paymentListener != null) {
            paymentListener.onPaymentSuccessfull(s,paymentData);
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        if (paymentListener != null) {
            paymentListener.onPaymentFail(i, s, paymentData);
        }
    }

    /**
     * Runs only for a logged-in user with an unexpired token. Only an HTTP status of "200" passes
     * the body to clearMessage; other results and failures are ignored.
     */
    public void fetchNotificationCount(){
        if (BaseApp.getInstance().isLoggedIn() && !BaseApp.getInstance().isTokenExpired()) {
            GatewayNetworkController controller = new GatewayNetworkController();
            controller.getNotificationCount(new OnwebServiceListener() {
                @Override
                public void onSuccess(Object obj){
                    if (obj instanceof NotificationCountResponse) {
                        NotificationCountResponse response = (NotificationCountResponse) obj;
                        if (response.getHttpStatus() != null && "200".equalsIgnoreCase(response.getHttpStatus())) {
                            clearMessage(response.getResponseObject().getBody());
                        }
                    }
                }

                @Override
                public void onFailure(String strError){
                    // doNothing
                }
            });
        }
    }

    /**
     * Hides the footer text on the bank page and shows it on every other page; any exception, such
     * as a position outside the list, is swallowed.
     */
    private void updateFooterVisibility(int position) {
        try{
            if (footerText2 != null) {
            FragmentItems tab = (FragmentItems) pagerAdapter.getFragmentList().get(position);
            if (tab.getFragment()  instanceof APBFragment2)
                footerText2.setVisibility(View.GONE);
            else
                footerText2.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }

    }

    /**
     * Both wifi-flow callbacks pass the URL, the internal-open flag and source "DTH" as a map: a
     * started flow shows the LOB chooser, while a completed flow opens the page directly.
     */
    @Override
    public void onWifiFlowStarted(String src, boolean modeAutoLogin) {
        HashMap map = new HashMap<String, Object>();
        map.put("openInInternal", modeAutoLogin);
        map.put("webpageUrl", src);
        map.put("source", "DTH");
        navigationHandler2.showLobChooser(map, false);
    }

    @Override
    public void onWifiFlowCompleted(String src, boolean openInInternal) {
        HashMap map = new HashMap<String, Object>();
        map.put("openInInternal", openInInternal);
        map.put("webpageUrl", src);
        map.put("source", "DTH");
        navigationHandler2.handleWebpageMap(map);
    }

    /**
     * Builds the navigation drawer from the loaded services, in its DTH variant only for the "dth"
     * landing; failures are printed and ignored.
     */
    @Override
    public void onServicesLoaded(ArrayList services) {
        boolean isDth = isDthLanding();
        try {
            setupNavigationDrawer(services, isDth);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent keeps the original launch intent unless handleIntent stores the new one, which
        // it does only for an MBoss DTH notification.
        handleIntent(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only an OK result for request 1003 resets the toolbar, pops the top fragment and
            // hides the inherited title view.
            if (requestCode == 1003) {
                resetToolbarLayout();
                getSupportFragmentManager().popBackStack();
                titleText.setVisibility(View.GONE);
            }
        }
    }
}
