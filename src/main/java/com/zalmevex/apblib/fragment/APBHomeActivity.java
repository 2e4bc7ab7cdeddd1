/*
 * Runs the retailer home dashboard. It loads the product list, optionally filtered by a
 * retailer-role fetch, and shows a force-document-upload check, banners, a segment popup and the
 * retailer balance. Network work is submitted to executors as tasks, and results return as Otto
 * bus events to the @Subscribe methods, which update the list, banners and balance or log the user
 * out. List rows, banners and the segment popup all set mSelectedOptionKey and funnel into
 * openFragmentWithTrainingCheck or openFragment, which launch APBActivity through ProductUtil.
 * Every onResume re-evaluates login state and restarts the shared session countdown after a return
 * from background. A feature-control response can start location-deviation checks, retried on a
 * scheduler up to ten times.
 */
package com.zalmevex.apblib.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogForceUpload;
import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.provider.RetailerRoleProvider;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.response.RetailerRoleResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PerfLifecycleCallbacks;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.zalmevex.apblib.utility.SessionCountDownTimer;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbinterface.RetHomeClick;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.utils.BuildType;
import com.garnerex.core.faceauth.FaceCapture;
import com.garnerex.core.util.customviewpager.AutoScrollViewPager;
import com.garnerex.core.util.customviewpager.CircularViewPagerHandler;
import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.garnerex.retailer.feature.home.adapter.HomeRecyclerAdapter;
import com.garnerex.retailer.feature.home.adapter.HomebannerAdapter;
import com.garnerex.retailer.feature.home.model.BannerNoti;
import com.garnerex.retailer.feature.home.model.BannerRes;
import com.garnerex.retailer.feature.home.task.FeatureControlEvents;
import com.garnerex.retailer.feature.home.task.FeatureControlTask;
import com.garnerex.retailer.feature.home.task.HomeBannerEvents;
import com.garnerex.retailer.feature.home.task.HomeBannerTask;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentEvents;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentResponseDTO;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentTask;
import com.garnerex.retailer.feature.login.dto.LocDaviationRequest;
import com.garnerex.retailer.feature.login.event.LocDaviationEvent;
import com.garnerex.retailer.feature.login.task.CheckDaviationTask;
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto;
import com.garnerex.retailer.feature.logout.event.APBLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.garnerex.retailer.feature.logout.task.APBLogoutTask;
import com.garnerex.retailer.feature.logout.task.FlowDecision;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.CheckRetailerOnboardViewModel;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.event.TrainingUrlEvent;
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

public class APBHomeActivity extends APBBaseActivity implements View.OnClickListener, DialogTraining.TrainingDialogListener, View.OnTouchListener, SessionCountDownTimer.MitraCountDownListner {


    public boolean isLoginTrack = false;
    private static final String KEY_DATA_RESPONSE = "key_data_response";
    private static String TAG = "APBHomeActivity";
    private AutoScrollViewPager bannerPager;
    private RecyclerView dashRecyclerview;
    private HomeRecyclerAdapter listAdapter;
    private HomebannerAdapter homebannerAdapter;
    private LinearLayoutManager manager;
    private NestedScrollView nestedScrollView;
    private LinearLayout mRetailerBalanceLinearLayout;
    private LinearLayout mShopInsuranceBanner, mBalanceBanner;
    private TextView mRdServiceUpdate;
    private int mPreviousFirstVisiblePosition;
    /**
     * Read inside the delayed launch in openFragment; while true the pending activity start is
     * skipped. openFragment resets it to false at entry so each new tap can launch.
     */
    private boolean isFreeze = false;
    /**
     * Referral state set by setMitraReferalParams. The value "ONBOARDING" (any case) makes
     * isOnBoardingReferralCase true, and openFragment forwards mCustomerNum and mReferrer only
     * when mReferrer passes Util.isValidString.
     */
    private String mMitraUseCase;
    private String mCustomerNum;
    private String mReferrer;
    /**
     * onActivityResult acts only on this request code. A result with any other code just refreshes
     * the balance.
     */
    private static final int MAIN_LIST_REQUEST_CODE = 101;
    private CheckRetailerOnboardViewModel mCheckRetOnboardFlagViewModel;
    /**
     * The dashboard item tapped last, set by dashboardItemClickHandler. checkFeaturePermission
     * reads it, and the delayed icon restore in openFragment reads it too.
     */
    private MainScreenFeatureItemModel mMainScreenFeatureModel;
    /**
     * Row view of the last tap. It is null when the force-upload dialog proceeds for a row that is
     * not laid out, and then openFragment launches at once without the icon swap.
     */
    private View mRecyclerItemView;
    private APBPassiveLocationProvider mLocProvider;
    /**
     * dashboardItemClickHandler indexes this list by adapter position, so it must match what
     * listAdapter shows. Each replacement (role fetch, showDefaultRoles) is pushed to the adapter
     * right after.
     */
    private ArrayList<MainScreenFeatureItemModel> mMainScreenFeatureList;
    private String appState;
    private String retries;
    private Runnable timeCounter;
    /**
     * Training flags keyed by product key. While it is null, isTrainingRequired reports the
     * request as pending, so a tap triggers a flag fetch instead of opening.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;
    /**
     * Set when a tap had to wait for training flags. onTrainingFlagsFetched re-runs the check once
     * on success and then clears it.
     */
    private boolean mIsOpenFragmentPending = false;
    /**
     * Set on a successful role response; the showDefaultRoles retry runnable stops as soon as it
     * sees true.
     */
    private boolean mRolesFetched = false;
    private RetailerRoleProvider mRetailerRoleProvider;
    /**
     * Marks that this activity showed the loading dialog for a training fetch, so the response
     * dismisses the dialog only in that case.
     */
    private boolean mIsTrainingFetchInitiated = false;
    private TrainingNetworkProvider mTrainingProvider = APBLibApp.getInstance().getTrainingNetworkProvider();
    /**
     * Status codes returned by isTrainingRequired and branched on by
     * openFragmentWithTrainingCheck.
     */
    private static final int TRAINING_STATUS_REQUIRED = 0;
    private static final int TRAINING_STATUS_NOT_REQUIRED = 1;
    private static final int TRAINING_STATUS_REQUEST_PENDING = 2;
    /**
     * Retry budget for showDefaultRoles. count is only ever incremented, so the budget is shared
     * by every retry loop this instance starts.
     */
    private int count = 1;
    private int maxRetryCount = 3;
    private APBFragmentViewModel mViewModel;
    /**
     * Reassigned by onSuccess and by each showDefaultRoles call; the runnables post through
     * whichever Handler was stored last.
     */
    private Handler mHandler;
    private FrameLayout mErrorView;
    /**
     * Starts true so the first logged-in checkForLogin starts the session timer. It is set true
     * again when there is no token or the session expires, so the next logged-in check restarts
     * the timer.
     */
    private boolean isAppInBackground = true;
    /**
     * Mirrors the last result of isOkToShowPopup, which assigns it as a side effect.
     */
    private boolean isShopInsured = true;
    /**
     * Product key handed to ProductUtil.openProduct and used to look up training flags. List taps,
     * banner taps, the segment popup, the SUBS dialog listener and the referral handler all set
     * it.
     */
    private String mSelectedOptionKey = "";
    private CircleIndicator indicatore;
    private boolean mIsScrollDirectionUp = true;
    private DialogForceUpload mForceUploadDialog;
    /**
     * Set when the user proceeds from the force-upload dialog. It is passed with mSkipsLeft to
     * ProductUtil.openProduct.
     */
    private boolean mFromForceUpload = false;
    /**
     * True after the login prompt is shown, false after the blocked-user view.
     */
    private boolean isLoginFlow;
    /**
     * Skip count of the latest force-upload dialog, forwarded to ProductUtil.openProduct.
     */
    private int mSkipsLeft = 0;
    private CommissionBannerViewModel mCommissionBannerViewModel;
    /**
     * Cap on scheduled location-deviation calls in startLocationApiCalls.
     */
    private static final int MAX_ATTEMPTS = 10; // Maximum number of attempts

    /**
     * Captured from the role response when the product key is "SUBS". okClickListenerfromDialog
     * reads them to decide whether to open that product.
     */
    String product_key;
    String product_access_key;
    private TextView marquee_text;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The balance is refreshed for every returning result, before the request code is checked.
        super.onActivityResult(requestCode, resultCode, data);
        showRetailerBalance();
        switch (requestCode) {
            case MAIN_LIST_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // With the access check on, handleForceDocUpload is reached later from a
                    // successful onRetailerRolesFetched. Without it, the check is wired here
                    // directly, the same split as in onCreate.
                    if(APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
                        DialogUtil.showLoadingDialog(this);
                        mRetailerRoleProvider.fetchRetailerRoles();
                        mViewModel.checkForForceUpload();
                    }
                    else
                    {
                        mViewModel.checkForForceUpload();
                       // handleForceDocUpload returns early when its LiveData already has
                       // observers, so repeated results never stack a second force-upload
                       // observer.
                       handleForceDocUpload();
                    }
                }
        }
    }

    @Override
    public void onBackPressed() {
        // Back press asks for confirmation instead of finishing. OK sends a logout request, and
        // the activity closes only when onFetchedAPBLogout calls clearAndLogout.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means the dialog can be dismissed only through its two buttons.
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DialogUtil.showLoadingDialog(APBHomeActivity.this);
                        requestLogout();
                    }
                });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void checkFeaturePermission() {

        // Reached only for taps whose access key is not "V". An unauthorized model shows a toast
        // and opens nothing.
        if (mMainScreenFeatureModel.isAuthorizedToAccessFeature()) {
            // With the training-flag check on, the product opens only after isTrainingRequired
            // allows it. moveToTop is false here so the row icon swap and 100 ms delay apply.
            if (APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED) {
                openFragmentWithTrainingCheck(false);
            } else {
                openFragment(false);
            }
        } else {
            Toast.makeText(this, getString(R.string.product_access_msg), Toast.LENGTH_SHORT)
                    .show();
        }

    }


    private void checkForLogin() {
        // Three outcomes: no token shows the login prompt and stops the session timer; the stored
        // block flag shows the blocked view with its stored message (default "User Block");
        // otherwise the dashboard is shown.
        if (!APBInitials.hasToken()) {
            SessionCountDownTimer instant = SessionCountDownTimer.getInstant();
            instant.cancel();
            isAppInBackground = true;
            setLoginView();
        } else {
            if (APBSharedPrefrenceUtil.getBoolean("isRetailerBlock", false)) {
                String msg = APBSharedPrefrenceUtil.getString("retailerBlockMsg", "User Block");
                setUserBlockView(msg);
            } else {
                SessionCountDownTimer m = SessionCountDownTimer.getInstant();
                // The listener is attached before startTimer so an expiry is delivered to
                // onSuccess on this activity.
                m.setListner(this);
                // The timer restarts only on the first logged-in check after a background state,
                // so ordinary resumes do not reset the running countdown.
                if (isAppInBackground) {
                    startTimer();
                    isAppInBackground = false;
                }
                PerfLifecycleCallbacks.getInstance().stopTrace("app_retailer_login");
                setListView();
                showRetailerBalance();
                // isOkToShowPopup assigns isShopInsured itself, so the right operand reads the
                // value just computed. Saving today's time makes later checks on the same day
                // return false.
                if (isOkToShowPopup() && isShopInsured) {
                    saveFirstLoginDate();
                }

                // Referral handling runs only on the logged-in, unblocked path, after the list
                // view is visible.
                if (isOnBoardingReferralCase()) {
                    handleMitraOnBoardingReferalCase();
                }

            }
        }

    }

    private void checkLocationDaviation() {
        // Stored circle, pin code and category default to empty strings. With the fixed "RET" type
        // and the device IP they form the request, whose answer arrives as LocDaviationEvent in
        // onCheckLocationDeviationResponse.
        String circle = APBSharedPrefrenceUtil.getString("circle", "");
        String pinCode = APBSharedPrefrenceUtil.getString("pinCode", "");
        String category = APBSharedPrefrenceUtil.getString("code_category", "");
        LocDaviationRequest request = new LocDaviationRequest(circle, pinCode, "RET", category, DeviceUtils.getIpAddress());
        ThreadUtils.getSingleThreadedExecutor().submit(new CheckDaviationTask(request));
    }

    private void clearAndLogout() {
        // Shared by the logout response and the location-deviation failure alert. Preferences are
        // wiped before the activity finishes and the token is flushed.
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
        APBSharedPrefrenceUtil.clearAllPrefrences(this);
        finish();
        APBInitials.flushToken();
    }


    private void dashboardItemClickHandler(View view, int position) {
        // position indexes mMainScreenFeatureList, so the list must be the one the adapter
        // currently shows. view may be null when called from the force-upload dialog.
        mMainScreenFeatureModel = mMainScreenFeatureList.get(position);
        mSelectedOptionKey = mMainScreenFeatureModel.getProductKey();
        this.mRecyclerItemView = view;
        String modelAccess = mMainScreenFeatureModel.getAccessKey();

        String accountStatus = APBSharedPrefrenceUtil.getString("accountsRetStatus", "");
        String chargeTxnStatus = APBSharedPrefrenceUtil.getString("profileAuxInfoChargingStatus", "");

        // Access key "V" never opens the product. It only warns: a "NO_DR" account status shows
        // the debit-freeze alert, else a non-empty charge status other than "SUCCESS" shows the
        // charge banner. Example: status "" and charge "PENDING" gives the banner; status "NO_DR"
        // gives the alert whatever the charge is.
        if (modelAccess != null && modelAccess.equalsIgnoreCase("V")) {
            if (accountStatus != null && accountStatus.length() > 0) {
                if (accountStatus.equalsIgnoreCase("NO_DR")) {
                    DialogUtil.showDialogWithOneTitleIconTwoButton(this, R.drawable.apb_vector_error, true, "Alert", getString(R.string.nodebitfreeze_banner_meesage), "", okClickListener, null);
                } else if (chargeTxnStatus != null && chargeTxnStatus.length() > 0 && !chargeTxnStatus.equalsIgnoreCase("SUCCESS")) {
                        DialogUtil.showGenericBanner(this, R.drawable.retcharge_banner);
                }
            } else if (chargeTxnStatus != null && chargeTxnStatus.length() > 0 && !chargeTxnStatus.equalsIgnoreCase("SUCCESS")) {
                    DialogUtil.showGenericBanner(this, R.drawable.retcharge_banner);
            }
        } else {
            // Any other access key, including null, goes through the authorization and training
            // checks.
            checkFeaturePermission();
        }
    }

    /**
     * Plain dismiss listener used by the debit-freeze alert.
     */
    DialogInterface.OnClickListener okClickListener = new
            DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };

    DialogInterface.OnClickListener okClickListenerfromDialog = new
            DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the "SUBS" product only when the role response granted it access "T".
                    // moveToTop true makes openFragment launch immediately without the row icon
                    // delay.
                    if (product_key != null && product_key.equalsIgnoreCase("SUBS")) {
                        if (product_access_key != null && product_access_key.equalsIgnoreCase("T")) {
                            mSelectedOptionKey = product_key;
                            openFragment(true);
                        }
                    }
                    dialog.cancel();
                }
            };

    private void fetchProfile() {
        // The loading dialog is dismissed in onProfileFetched when the ProfileFetchEvent arrives.
        // Channel "RAPP" and language "001" are fixed request values.
        DialogUtil.showLoadingDialog(this);
        ProfileRequestDTO requestDTO = new ProfileRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        ExecutorService defaultExecutorService = ThreadUtils.getDefaultExecutorService();
        defaultExecutorService.submit(new ProfileFetchTask(requestDTO));
    }

    private int findItemPositionByKey(List<MainScreenFeatureItemModel> list, String key) {
        // Linear scan with a case-sensitive match that returns the first hit. Example: keys [A,
        // UPDOC] with key "UPDOC" give 1; a missing key or an empty list gives -1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProductKey().equals(key)) {
                return i;
            }
        }
        return -1; // Return -1 if key is not found
    }

    /**
     * Copies the access key of the matching dashboard feature onto each banner.
     **/
    private List<BannerNoti> getAccessableDataList(List<BannerNoti> bannerList) {
        // The given list is changed in place and returned. Each banner href is compared with every
        // product key ignoring case; when several models match, the last one's access key wins,
        // and unmatched banners keep their own.
        for (int i = 0; i < bannerList.size(); i++) {
            for (MainScreenFeatureItemModel model : mMainScreenFeatureList) {
                if (model != null && model.getProductKey().equalsIgnoreCase(bannerList.get(i).getHref())) {
                    bannerList.get(i).setAccessKey(model.getAccessKey());
                }
            }
        }
        return bannerList;
    }

    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem() {
        // Returns null when flags are not loaded or the selected key has no entry.
        if (mTrainingFlagItemHashMap != null) {
            return mTrainingFlagItemHashMap.get(mSelectedOptionKey);
        }
        return null;
    }

    private void init() {
        mRetailerRoleProvider = new RetailerRoleProvider();
        // Views are bound before setupDashboardList, which needs dashRecyclerview,
        // nestedScrollView and the balance layout.
        bannerPager = findViewById(R.id.banner_view_pager);
        indicatore = findViewById(R.id.circleindicator);
        dashRecyclerview = findViewById(R.id.dash_recyclerview);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        mRetailerBalanceLinearLayout = findViewById(R.id.ll_retailer_balance);
        mShopInsuranceBanner = findViewById(R.id.ll_shop_insurance);
        mRdServiceUpdate = findViewById(R.id.rd_update);
        mBalanceBanner = findViewById(R.id.ll_balance_banner);
        mBalanceBanner.setOnClickListener(this);
        marquee_text = findViewById(R.id.marquee_text);
        // A TextView scrolls its marquee only while selected, so this starts the ticker.
        marquee_text.setSelected(true);

        mShopInsuranceBanner.setOnClickListener(this);
        mRdServiceUpdate.setOnClickListener(this);

        // Initial list before any role response; onRetailerRolesFetched or showDefaultRoles
        // replaces it later.
        mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
        setupDashboardList(mMainScreenFeatureList);
        findViewById(R.id.btn_mip_otp_generate).setOnClickListener(this);
        findViewById(R.id.btn_agent).setOnClickListener(this);

        mErrorView = findViewById(R.id.error_view);
        Button retryButton = findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);
        // The error view starts hidden; a successful role fetch hides it again.
        hideErrorLayout();

        APBSharedPrefrenceUtil.putString("IMEINUMBER", Util.getImeiNumber(this));
        fetchSegment();
        // The three debit-card flags are reset to false on each init. onRetailerRolesFetched sets
        // a flag true only when its role flag is "T".
        APBSharedPrefrenceUtil.putBoolean("SHOWORDERCARD", Constants.DebitCard.FALSE_VALUE);
        APBSharedPrefrenceUtil.putBoolean("SHOWISSUECARD", Constants.DebitCard.FALSE_VALUE);
        APBSharedPrefrenceUtil.putBoolean("SHOWSURAKSHASCREEN", Constants.DebitCard.FALSE_VALUE);

        // The feature-control answer arrives in onFeatureControl and may start a
        // location-deviation check.
        requestFeatureControl();

    }

    private boolean isOkToShowPopup() {
        // A stored value of -1 means nothing was saved. The stored and current times are each
        // passed through DateUtils.getFormattedDate, and equal results mean the popup date was
        // already recorded today.
        long riseDate = APBSharedPrefrenceUtil.getTodayDateTime();
        Date saved_Date = null;
        if (riseDate == -1)
            saved_Date = null;
        else {
            saved_Date = DateUtils.getFormattedDate(riseDate);
        }
        Date currentDate = DateUtils.getFormattedDate(Calendar.getInstance().getTimeInMillis());
        if (saved_Date != null && saved_Date.compareTo(currentDate) == 0) {
            isShopInsured = false;
            return false;
        }
        isShopInsured = true;
        return true;
    }

    private int isTrainingRequired(String screenName) {
        // The map is refreshed from the provider only when the provider reports its flags set.
        // Otherwise the cached map is used, and if it is still null the result is pending.
        if (mTrainingProvider.getTrainingSetFlag()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
        }
        int status;
        if (mTrainingFlagItemHashMap == null) {
            status = TRAINING_STATUS_REQUEST_PENDING;
        } else {
            FetchTrainingFlagResponseDto.TrainingFlagItem trainingModel = mTrainingFlagItemHashMap.get(screenName);

            // A key with no entry counts as not required; only an entry whose training is
            // incomplete requires training.
            if (trainingModel != null && !trainingModel.isTrainingComplete()) {
                status = TRAINING_STATUS_REQUIRED;
            } else {
                status = TRAINING_STATUS_NOT_REQUIRED;
            }
        }
        return status;
    }

    /**
     * Shows the force document upload dialog; skipping is offered while skips are left.
     **/

    private void openForceUploadDialog(final int skipCount) {
        // Kept so the proceed path can forward the remaining skips to ProductUtil.openProduct.
        mSkipsLeft = skipCount;
        // The dialog offers skipping only when skipCount is above zero.
        mForceUploadDialog = DialogForceUpload.newInstance(skipCount > 0, new DialogForceUpload.ForceUploadDialogCallback() {
            @Override
            public void onProceedClick() {
                // Proceed behaves like tapping the UPDOC row. If the row is off screen the holder
                // is null, so a null view is passed and openFragment launches at once; if UPDOC is
                // not in the list nothing opens, but the dialog is still dismissed.
                int position = findItemPositionByKey(mMainScreenFeatureList, "UPDOC");
                mFromForceUpload = true;
                if (position >= 0) {
                    RecyclerView.ViewHolder holder = dashRecyclerview.findViewHolderForAdapterPosition(position);
                    dashboardItemClickHandler(holder != null ? holder.itemView : null, position);
                }
                mForceUploadDialog.dismiss();
            }

            @Override
            public void onSkipClicked() {
                // Checked again inside the callback, so a zero count shows the not-possible toast
                // instead of calling the view model.
                if (skipCount > 0) {
                    DialogUtil.showLoadingDialog(APBHomeActivity.this);
                    mViewModel.skipDocUpload();
                    // Observers registered here dismiss the dialog and report skipCount minus one
                    // skips left once the view model answers.
                    handleSkipResult(skipCount);
                } else {
                    Util.showToastS(getString(R.string.skip_not_possible));
                }


            }
        });
        mForceUploadDialog.show(getSupportFragmentManager(), "ForceUploadDialog");
    }

    private void openFragmentWithTrainingCheck(boolean moveToTop) {
        // Status comes from the flag map for mSelectedOptionKey. A pending status waits for
        // onTrainingFlagsFetched, which always re-runs this method with moveToTop false.
        int status = isTrainingRequired(mSelectedOptionKey);
        if (status == TRAINING_STATUS_REQUIRED) {
            // getSelectedTrainingItem is non-null here because REQUIRED came from the same map
            // lookup with the same key.
            showTrainingDialog(getSelectedTrainingItem().getProductName(), getSelectedTrainingItem().getProductKey(), getSelectedTrainingItem().getTrainingUrl());
        } else if (status == TRAINING_STATUS_NOT_REQUIRED) {
            openFragment(moveToTop);
        } else {
            mIsOpenFragmentPending = true;
            DialogUtil.showLoadingDialog(this);
            mIsTrainingFetchInitiated = true;
            mTrainingProvider.fetchTrainingFlags();
        }
    }

    private void openProceedTraining() {
        Intent intent = new Intent(this, APBActivity.class);
        // The value passed under "whichFragmentToLoad" selects the screen inside APBActivity, and
        // the selected item's training URL goes with it.
        intent.putExtra("whichFragmentToLoad", 28);
        intent.putExtra("training_url", getSelectedTrainingItem().getTrainingUrl());
        ActivityUtils.INSTANCE.startSecureActivity(this, intent);

    }

    private void openRetailerOnboardingFlow() {
        Intent intent = new Intent(this, RetOnboardingActivity.class);
        ActivityUtils.INSTANCE.startSecureActivity(this, intent);
    }


    private void requestLogout() {
        APBLogoutRequestDto requestDto = new APBLogoutRequestDto();
        requestDto.setFeSessionId(Util.sessionId());
        requestDto.setChannel("RAPP");
        // The answer arrives as APBLogoutEvent in onFetchedAPBLogout.
        ThreadUtils.getSingleThreadedExecutor().submit(new APBLogoutTask(requestDto, FlowDecision.OLDFLOWLOGOUT));
    }

    private void resetMitraOnBoardParams() {
        // Clearing mMitraUseCase makes isOnBoardingReferralCase false, so the referral flow opens
        // at most once per setMitraReferalParams call.
        mMitraUseCase = "";
        mCustomerNum = "";
        mReferrer = "";
    }

    /**
     * Saves the time of the first login of the day.
     **/
    private void saveFirstLoginDate() {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        APBSharedPrefrenceUtil.setTodayDateTime(timeInMillis);
    }


    private void setListView() {
        // Shows the dashboard and clears the prompt text and button label used by the login and
        // blocked views.
        findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.GONE);
        findViewById(R.id.dash_recyclerview).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.msg_text)).setText("");
        ((Button) findViewById(R.id.btn_mip_otp_generate)).setText("");
    }

    private void setLoginView() {
        // btn_mip_otp_generate serves as the login button here, and the version label is shown
        // only in this state.
        findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.dash_recyclerview).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.msg_text)).setText(R.string.login_text);
        ((Button) findViewById(R.id.btn_mip_otp_generate)).setText(R.string.login);
        findViewById(R.id.tv_version_name).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_version_name)).setText("Version : " + APBLibApp.versionName);
        ((TextView) findViewById(R.id.tv_version_name)).setTypeface(Util.getTondoBoldTypeFace(this));
        isLoginFlow = true;

    }

    private void setUserBlockView(String msg) {
        // Same layout as the login prompt, but it carries the stored block message and the
        // regenerate-MPIN label.
        findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.dash_recyclerview).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.msg_text)).setText(msg);
        ((Button) findViewById(R.id.btn_mip_otp_generate)).setText(R.string.regenerate_mpin);
        isLoginFlow = false;
    }


    private void setupBanners(BannerRes response) {

        // The pager is shown only for a non-empty notification list; anything else hides it.
        if (response != null && response.getData() != null && (response.getData().getNotifications() != null) && response.getData().getNotifications().size() > 0) {
            bannerPager.setVisibility(View.VISIBLE);
            // Banners are given the current product access keys first, so the click handler can
            // gate on them.
            homebannerAdapter = new HomebannerAdapter(this, getAccessableDataList(response.getData().getNotifications()));
            bannerPager.setAdapter(homebannerAdapter);
            bannerPager.addOnPageChangeListener(new CircularViewPagerHandler(bannerPager));
            bannerPager.startAutoScroll();
            bannerPager.setInterval(4000);
            bannerPager.setCycle(true);
            bannerPager.setStopScrollWhenTouch(true);
            indicatore.setViewPager(bannerPager);

            // Logs "BANNER" plus the one-based position (position 0 logs "BANNER1") and selects
            // the banner href as the product. Only banners with a non-empty access key continue: a
            // non-empty href also calls the commission banner API, and the product opens only when
            // the key is "T".
            homebannerAdapter.setListeners((View v, int position) -> {
                eventClick(FirebaseEventType.BANNER.name() + (position + 1));
                mSelectedOptionKey = response.getData().getNotifications().get(position).getHref();
                if (response.getData() != null && (response.getData().getNotifications() != null) && response.getData().getNotifications().get(position).getAccessKey() != null && !response.getData().getNotifications().get(position).getAccessKey().isEmpty()) {
                    if (response.getData().getNotifications().get(position).getHref() != null && !response.getData().getNotifications().get(position).getHref().isEmpty()) {
                        mCommissionBannerViewModel.commissionBannerApi("", APBSharedPrefrenceUtil.getString("mobileNo", ""), "banner", response.getData().getNotifications().get(position).getHref(), null, null, null);
                    }
                    if (response.getData().getNotifications().get(position).getAccessKey().equalsIgnoreCase("T")) {
                        // moveToTop true skips the row icon swap, since no dashboard row was
                        // tapped.
                        openFragmentWithTrainingCheck(true);
                    }
                }


            });

        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }



    @SuppressLint("NewApi")
    private void setupDashboardList(ArrayList<MainScreenFeatureItemModel> list) {
        // Each call builds a new layout manager and adapter, and row clicks pass the adapter
        // position to dashboardItemClickHandler.
        manager = new LinearLayoutManager(this);
        dashRecyclerview.setLayoutManager(manager);
        listAdapter = new HomeRecyclerAdapter(this, list);
        dashRecyclerview.setAdapter(listAdapter);

        listAdapter.setListeners((View v, int position) -> {
            dashboardItemClickHandler(v, position);
        });
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down slides the balance bar off by its own height; scrolling up or
                    // reaching the top brings it back to 0.
                    if (scrollY > oldScrollY) {
                        mRetailerBalanceLinearLayout.animate().translationY(mRetailerBalanceLinearLayout.getHeight());
                    }
                    if (scrollY < oldScrollY) {
                        mRetailerBalanceLinearLayout.animate().translationY(0);
                    }
                    if (scrollY == 0) {
                        mRetailerBalanceLinearLayout.animate().translationY(0);
                    }

                }
            });
        }
    }


    private void showTrainingDialog(String prodName, String prodKey, String url) {
        // The dialog receives only the product name under "product_name". Its proceed callback
        // arrives in onProceedBtnClick, which reads the URL from getSelectedTrainingItem.
        DialogTraining dialog = new DialogTraining();

        Bundle bundle = new Bundle();
        bundle.putString("product_name", prodName);
        dialog.setArguments(bundle);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "Training");
    }

    private void showRetailerBalance() {
        mRetailerBalanceLinearLayout.setVisibility(View.VISIBLE);
        TextView mRetailerBalance = findViewById(R.id.tv_retailer_balance);

        // Text is the rupee symbol, a space and the stored balance (default "0"). Font size
        // shrinks with length: 11 or more chars gives 13sp, 8 to 10 gives 14sp, else 15sp.
        // Example: "₹ 12345.67" is 10 chars, so 14sp.
        String retailerBal = getResources().getString(R.string.rupee_symbol) + " ";
        retailerBal = retailerBal + APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
        if (retailerBal.length() >= 11) {
            mRetailerBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        } else if (retailerBal.length() >= 8) {
            mRetailerBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        } else {
            mRetailerBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        }
        mRetailerBalance.setText(retailerBal);

        // Tapping the amount re-fetches the profile, which stores and redisplays a fresh balance.
        mRetailerBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchProfile();
            }
        });
    }

    private void showBottomSheetDialog(HomeSegmentResponseDTO response) {

        // The layout views are looked up from the dialog and may be null, hence the null check
        // before each use.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog);
        LinearLayout button_clk = bottomSheetDialog.findViewById(R.id.btn_clk);
        LinearLayout ll_days_retries_left = bottomSheetDialog.findViewById(R.id.ll_days_retries_left);
        TextView txtText = bottomSheetDialog.findViewById(R.id.txtText);
        ImageView imageView = bottomSheetDialog.findViewById(R.id.img_segment);
        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtHeader);
        TextView txtSubHeader = bottomSheetDialog.findViewById(R.id.txtSubHeader);
        TextView txt_daysLeft = bottomSheetDialog.findViewById(R.id.txt_daysLeft);
        TextView txt_retriesLeft = bottomSheetDialog.findViewById(R.id.txt_retriesLeft);
        TextView txtNote = bottomSheetDialog.findViewById(R.id.txtNote);
        LinearLayout shareLinearLayout = bottomSheetDialog.findViewById(R.id.shareLinearLayout);

        // Only the first popup entry is used; an empty or missing list never shows the sheet.
        if (response != null && response.getCustomPopUpList() != null && response.getCustomPopUpList().size() > 0) {
            // A "GET_REKYC" deep link sets the re-KYC flag that onFetchSegmentResponse cleared
            // just before.
            if (response.getCustomPopUpList().get(0).getDeepLink().equalsIgnoreCase("GET_REKYC")) {
                APBSharedPrefrenceUtil.putBoolean("is_enable_rekyc", true);
            }
            if (txtTitle != null) {
                txtTitle.setText(response.getCustomPopUpList().get(0).getHeaderText());
            }
            if (txtSubHeader != null) {
                txtSubHeader.setText(response.getCustomPopUpList().get(0).getSubHeaderText());
            }
            if (imageView != null) {
                Glide.with(this).load(response.getCustomPopUpList().get(0).getIconUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            }
            if (button_clk != null) {
                button_clk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "GET_REKYC" opens APBActivity with its own screen selector value. Any
                        // other deep link is treated as a product key and goes through the
                        // training check with moveToTop true.
                        if (response.getCustomPopUpList().get(0).getDeepLink().equalsIgnoreCase("GET_REKYC")) {
                            eventClick(FirebaseEventType.OVELAY_ + response.getCustomPopUpList().get(0).getDeepLink() + FirebaseEventType._BTN);
                            Intent intent = new Intent(APBHomeActivity.this, APBActivity.class);
                            intent.putExtra("whichFragmentToLoad", 121);
                            ActivityUtils.INSTANCE.startSecureActivity(APBHomeActivity.this, intent);
                        } else {
                            mSelectedOptionKey = response.getCustomPopUpList().get(0).getDeepLink();
                            eventClick(FirebaseEventType.OVELAY_ + mSelectedOptionKey + FirebaseEventType._BTN);
                            openFragmentWithTrainingCheck(true);
                        }
                        bottomSheetDialog.dismiss();
                    }
                });
            }
            if (txtText != null) {
                txtText.setText(response.getCustomPopUpList().get(0).getButtonText());
            }

            // Two layouts: with bullet texts, bullets are shown and the days/retries row is
            // hidden; without them, the note, days left and retries left are filled in instead.
            if (response.getCustomPopUpList().get(0).getBulletTextList() != null && response.getCustomPopUpList().get(0).getBulletTextList().size() > 0) {


                if (ll_days_retries_left != null) {
                    ll_days_retries_left.setVisibility(View.GONE);
                }
                if (button_clk != null) {
                    button_clk.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < response.getCustomPopUpList().get(0).getBulletTextList().size(); i++) {
                    // One TextView per bullet, each with the green drawable on its left and 20px
                    // side padding.
                    TextView textView = new TextView(this);
                    textView.setText(response.getCustomPopUpList().get(0).getBulletTextList().get(i));
                    textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.apb_vector_green_bg), null, null, null);
                    textView.setPadding(20, 0, 20, 0);
                    if (shareLinearLayout != null) {
                        shareLinearLayout.addView(textView);
                    }
                }

            } else {

                if (shareLinearLayout != null) {
                    shareLinearLayout.setVisibility(View.GONE);
                }
                if (ll_days_retries_left != null) {
                    ll_days_retries_left.setVisibility(View.VISIBLE);
                }
                if (response.getCustomPopUpList().get(0).getNote() != null && response.getCustomPopUpList().get(0).getNote().length() > 0) {
                    if (txtNote != null) {
                        txtNote.setVisibility(View.VISIBLE);
                        txtNote.setText("Note- " + response.getCustomPopUpList().get(0).getNote());
                    }
                }
                if (response.getCustomPopUpList().get(0).getDaysLeft() != null && response.getCustomPopUpList().get(0).getDaysLeft().length() > 0) {
                    if (txt_daysLeft != null) {
                        // Example: a daysLeft of "5" reads "5 days left for closure".
                        txt_daysLeft.setText(response.getCustomPopUpList().get(0).getDaysLeft() + " " + "days left for closure");
                    }
                }
                if (response.getCustomPopUpList().get(0).getRetriesLeft() != null && response.getCustomPopUpList().get(0).getRetriesLeft().length() > 0) {
                    if (txt_retriesLeft != null) {
                        txt_retriesLeft.setText(response.getCustomPopUpList().get(0).getRetriesLeft() + " " + "retries left");
                    }
                }
            }
            bottomSheetDialog.show();
        } else {
            bottomSheetDialog.dismiss();
        }


        // Cancelling (back or outside tap) logs a skip event for the first entry's deep link. It
        // also sets that deep link as the selected key.
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSelectedOptionKey = response.getCustomPopUpList().get(0).getDeepLink();
                eventClick(FirebaseEventType.OVELAY_SKIP_ + mSelectedOptionKey + FirebaseEventType._BTN);
            }
        });
    }

    private void startLocationApiCalls() {
        // Runs on the scheduler thread. Each run increments attempts, so calls 1 through 10 check
        // deviation; the 11th run shuts the scheduler down and posts the alert to the UI thread,
        // whose OK sends a logout request.
        Runnable task = () -> {
            if (++attempts <= MAX_ATTEMPTS) {
                checkLocationDaviation();
            } else {
                scheduler.shutdown();
                runOnUiThread(() -> Util.showAlertDialogOnlyPositive(
                        APBHomeActivity.this,
                        false,
                        getString(R.string.alert),
                        getString(R.string.location_error), getString(R.string.btn_ok),
                        (d, w) -> {
                            requestLogout();
                        }));
            }
        };

// Schedule the task to run every 30 seconds
        scheduler.scheduleAtFixedRate(task, 0, 30, TimeUnit.SECONDS);
    }
    /**
     * Used only to remove timeCounter callbacks in onDestroy.
     */
    private final Handler handler = new Handler();
    /**
     * Counts scheduled runs; compared against MAX_ATTEMPTS.
     */
    private int attempts = 0;
    /**
     * Ensures the repeating schedule is started at most once per activity.
     */
    private boolean locationApiCallsStarted = false;
    /**
     * Single-thread scheduler for the deviation retries; shut down by a valid response, the
     * attempt cap or onDestroy.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    @Subscribe
    public void onCheckLocationDeviationResponse(LocDaviationEvent event) {
        // Any response with a DTO stops further scheduled retries. A non-zero meta status shows an
        // alert whose OK wipes the session via clearAndLogout; status 0 needs no action.
        if(event != null && event.getResponse()!= null && event.getResponse().getResponseDTO() != null){
            MetaResponseDTO meta = event.getResponse().getResponseDTO().getMeta();
            if (scheduler != null) {
                scheduler.shutdown();
            }
            if (meta != null && (meta.getStatus() != 0)) {
                String title = getString(R.string.alert);
                String desctiption = meta.getDescription() != null ? meta.getDescription() : getString(R.string.something_went_wrong);
                Util.showAlertDialogOnlyPositive(this, false, title, desctiption, getString(R.string.btn_ok), (d, w) -> {
                    clearAndLogout();
                });
            }
        }else{
            // A missing or empty response starts the 30 s retry schedule, but only the first time.
            if (!locationApiCallsStarted) { // Check if location API calls have started
                locationApiCallsStarted = true; // Set flag to true to indicate calls have started
                startLocationApiCalls(); // Start making location API calls
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Retry re-requests roles; the answer goes through onRetailerRolesFetched again.
        if (view.getId() == R.id.btn_retry) {
            DialogUtil.showLoadingDialog(this);
            mRetailerRoleProvider.fetchRetailerRoles();
        } else if (view.getId() == R.id.ll_shop_insurance) {
            dashRecyclerview.setClickable(false);
        } else if (view.getId() == R.id.btn_agent) {
            // Becoming an agent first drops stored biometric data and the three tokens, then flags
            // the agent flow before opening onboarding.
            APBSharedPrefrenceUtil.removeBiometricData();
            APBSharedPrefrenceUtil.removeKey("verToken");
            APBSharedPrefrenceUtil.removeKey("authToken");
            APBSharedPrefrenceUtil.removeKey("jwtToken");
            APBSharedPrefrenceUtil.putBoolean("beAnAgentFlow", true);
            openRetailerOnboardingFlow();
        } else if (view.getId() == R.id.rd_update) {
            Dialog rdUpdateDialog = new Dialog(this);
            rdUpdateDialog.setContentView(R.layout.rd_service_update_dialog);
            rdUpdateDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: view models and their observers exist before the role and force-upload
        // checks, and init runs last, after the commission banner view model used by banner clicks
        // is set.
        setContentView(R.layout.activity_apb_home);
//        Logging Event
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.VIEW_RET_HOME_ONEBANK);
        findViewById(R.id.tv_toolbar_back).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_balance).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_available).setVisibility(View.GONE);
        mRetailerRoleProvider = new RetailerRoleProvider();
        mLocProvider = new APBPassiveLocationProvider(this);
        mLocProvider.initiate();
        // Biometric and face SDKs are initialised in PROD mode; the fingerprint one uses the
        // stored "mantra_l1" value (empty if absent).
        FingerCapture.Companion.getInstance().init(this, BuildType.PROD, APBSharedPrefrenceUtil.getString("mantra_l1", ""));
        FaceCapture.Companion.getInstance().init(this, com.garnerex.core.faceauth.utils.BuildType.PROD);
        mViewModel = ViewModelProviders.of(this).get(APBFragmentViewModel.class);
        mCheckRetOnboardFlagViewModel = ViewModelProviders.of(this).get(CheckRetailerOnboardViewModel.class);
        observeRetOnboardFlagData();
        /*
         * Check the feature access and the document upload flag and update the view accordingly
         * */

        if(APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
            DialogUtil.showLoadingDialog(this);
            mRetailerRoleProvider.fetchRetailerRoles();
            mViewModel.checkForForceUpload();
        }
        else
            {
                mViewModel.checkForForceUpload();
                handleForceDocUpload();
             }

        mCommissionBannerViewModel = ViewModelProviders.of(this).get(CommissionBannerViewModel.class);
        observerBannerData();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shutting the scheduler stops any pending location-deviation retries after the activity
        // is gone.
        handler.removeCallbacks(timeCounter);
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    @Subscribe
    public void onFeatureControl(FeatureControlEvents event) {
        // Only an enabled geofencing flag in the response triggers one deviation check; any other
        // outcome does nothing.
        if (event != null && event.getReponse() != null && event.getReponse().getResponseDTO() != null && Boolean.valueOf((event.getReponse().getResponseDTO().isGeofencingEnable()))) {
            checkLocationDaviation();
        }
    }

    @Subscribe
    public void onFetchBannerResponse(HomeBannerEvents event) {
        // The loading dialog is dismissed for any banner event, and a null event or response hides
        // the pager.
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getReponse() != null) {

            setupBanners(event.getReponse().getResponseDTO());
        } else
            bannerPager.setVisibility(View.GONE);
    }

    @Subscribe
    public void onFetchSegmentResponse(HomeSegmentEvents event) {
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getReponse() != null && event.getReponse().getResponseDTO() != null) {
            if (event.getReponse().getResponseDTO().getData() != null) {
                /*
                 * Reset the flag; the segment popup sets it again when it is a re-KYC case
                 * */
                APBSharedPrefrenceUtil.putBoolean("is_enable_rekyc", false);
                showBottomSheetDialog(event.getReponse().getResponseDTO().getData());

            }
        }
    }

    @Subscribe
    public void onFetchedAPBLogout(APBLogoutEvent event) {
        DialogUtil.dismissLoadingDialog();
        // The event itself is dereferenced without a null check.
        APBLogoutResponse response = event.getResponse();
        if (response != null) {
            // Code 0 with a message logs out silently. Another code with a non-empty message logs
            // out and toasts it. Anything else, such as code 0 with a null message, shows a
            // generic error toast and keeps the session.
            if (response.getCode() == 0 && response.getResponseDTO() != null && response.getResponseDTO().getMessageText() != null) {
                clearAndLogout();
            } else {
                if (response.getResponseDTO() != null && response.getResponseDTO().getMessageText() != null && response.getResponseDTO().getMessageText().length() > 0) {
                    clearAndLogout();
                    Toast.makeText(this,
                            response.getResponseDTO().getMessageText(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {
            // Code 0 with a balance stores it under "Retailer Balance" and redraws it. A missing
            // DTO or balance, or a non-zero code, shows the server message.
            if (response.getCode() == 0) {
                ProfileResponseDTO responseDTO = response.getResponseDTO();
                if (responseDTO == null || responseDTO.getCurrentBal() == null) {
                    Toast.makeText(this, response.getMessageText(), Toast.LENGTH_SHORT).show();
                } else {
                    String currentBal = responseDTO.getCurrentBal() != null ? responseDTO.getCurrentBal() : "0";
                    APBSharedPrefrenceUtil.putString("Retailer Balance", currentBal);
                    showRetailerBalance();
                }

            } else {
                Toast.makeText(this, response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Login state is re-evaluated on every resume, so a flushed token or a block flag changes
        // the view immediately.
        checkForLogin();
    }

    @Subscribe
    public void onRetailerRolesFetched(RetailerRoleResponse response) {
        DialogUtil.dismissLoadingDialog();
        if (response != null) {
            // On success the list is filtered by the roles and pushed to the adapter before access
            // flags are copied onto its models.
            if (response.isSuccessful()) {
                hideErrorLayout();
                mRolesFetched = true;
                MainListDataLoader.filterMainScreenList(this, response.getData().getRetailerRoleItemArrayList());
                mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
                listAdapter.updateMainList(mMainScreenFeatureList);
                listAdapter.notifyDataSetChanged();

                // Each list item is compared with every role item ignoring case. The debit-card
                // checks sit inside the inner loop, so they repeat once per list item; they only
                // set flags true, so repeats change nothing.
                for (int i = 0; i < mMainScreenFeatureList.size(); i++) {
                    String productKey = mMainScreenFeatureList.get(i).getProductKey();
                    for (RetailerRoleAccessResponseDTO.RetailerRoleItem item : response.getData().getRetailerRoleItemArrayList()) {
                        if (productKey.equalsIgnoreCase(item.getProductKey())) {
                            mMainScreenFeatureList.get(i).setAccessKey(item.getAccessFlag());

                            if (productKey.equalsIgnoreCase("SUBS")) {
                                product_key = productKey;
                                product_access_key = mMainScreenFeatureList.get(i).getAccessKey();
                            }
                        }
                        if (item.getProductKey().equalsIgnoreCase("DCO")) {
                            if (item.getAccessFlag().equalsIgnoreCase("T")) {
                                APBSharedPrefrenceUtil.putBoolean("SHOWORDERCARD", Constants.DebitCard.TRUE_VALUE);
                            }
                        }
                        if (item.getProductKey().equalsIgnoreCase("DCI")) {
                            if (item.getAccessFlag().equalsIgnoreCase("T")) {
                                APBSharedPrefrenceUtil.putBoolean("SHOWISSUECARD", Constants.DebitCard.TRUE_VALUE);
                            }
                        }
                        if (item.getProductKey().equalsIgnoreCase("SPDC")) {
                            if (item.getAccessFlag().equalsIgnoreCase("T")) {
                                APBSharedPrefrenceUtil.putBoolean("SHOWSURAKSHASCREEN", Constants.DebitCard.TRUE_VALUE);
                            }
                        }
                    }
                }
                // Banners are fetched after access keys are copied, because getAccessableDataList
                // reads those keys when the banner response arrives.
                fetchHomeBanner();
                // A referral takes precedence; the force-upload check is wired only when there is
                // no onboarding referral.
                if (isOnBoardingReferralCase()) {
                    handleMitraOnBoardingReferalCase();
                } else {
                    handleForceDocUpload();
                }

                MainListDataLoader.updateReKYC();


            } else {
                // Failure or a null response hides the balance bar and falls back to the retry
                // loop in showDefaultRoles.
                hideRetailerBalanceLayout();
                showDefaultRoles();
            }
        } else {
            hideRetailerBalanceLayout();
            showDefaultRoles();
        }

    }

    @Override
    public void onSuccess() {
        // Called when the session countdown expires. The tokens and preferences are wiped 500 ms
        // after the session-logout task is submitted; exceptions in that step are only logged.
        mHandler = new Handler();
        isAppInBackground = true;
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    APBInitials.flushToken();
                    APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
                    APBSharedPrefrenceUtil.clearAllPrefrences(APBHomeActivity.this);
                    finish();
                } catch (Exception e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                }
            }
        }, 500);

    }

    @Subscribe
    public void onTrainingFlagsFetched(TrainingUrlEvent event) {
        // Only a fetch started by openFragmentWithTrainingCheck owns the loading dialog, so only
        // then is it dismissed here.
        if (mIsTrainingFetchInitiated) {
            DialogUtil.dismissLoadingDialog();
            mIsTrainingFetchInitiated = false;
        }
        // On failure the error is toasted and mIsOpenFragmentPending stays set, so the next
        // successful fetch still opens the product.
        if (event.getResponse().isSuccessful()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
            if (mIsOpenFragmentPending) {
                openFragmentWithTrainingCheck(false);
                mIsOpenFragmentPending = false;
            }
        } else {
            Toast.makeText(APBLibApp.context, event.getResponse().getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void openFragment(boolean moveToTop) {
        // The row view is captured now because the delayed launch below runs 100 ms later.
        View view = mRecyclerItemView;
        Intent intent = new Intent(this, APBActivity.class);
        isFreeze = false;

        // Referral extras are added only when mReferrer is valid. They are already in the intent
        // before resetMitraOnBoardParams clears the fields.
        if (Util.isValidString(mReferrer)) {
            intent.putExtra("customerMobileNum", mCustomerNum);
            intent.putExtra("referrer", mReferrer);
        }
        // openProduct gets the prepared intent and force-upload state; its callback logs the click
        // code as an analytics event.
        ProductUtil.Companion.openProduct(mSelectedOptionKey, this, intent, mFromForceUpload, mSkipsLeft, new RetHomeClick() {
            @Override
            public void onItemclick(@NonNull String code) {
                eventClick(code);
            }
        });
        // A list tap whose row is laid out briefly shows the selected icon on it. After 100 ms it
        // starts the activity and restores the row's own icon, or resource 0 when no model is
        // selected.
        if (!isOnBoardingReferralCase() && !moveToTop && view != null) {
            ((AppCompatImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.ic_selected);
            new Handler().postDelayed(() -> {
                if (!this.isFreeze)
                    ActivityUtils.INSTANCE.startSecureActivity(this, intent);
                ((AppCompatImageView) view.findViewById(R.id.iv_icon)).setImageResource(mMainScreenFeatureModel != null ? mMainScreenFeatureModel.getIcon() : 0);
            }, 100);
        } else {
            // Referral, move-to-top and row-less taps launch at once. The referral fields are
            // cleared so isOnBoardingReferralCase is false afterwards.
            resetMitraOnBoardParams();
            ActivityUtils.INSTANCE.startSecureActivity(this, intent);
        }
    }

    /**
     * Stores the referral parameters and re-checks the login state.
     **/

    public void setMitraReferalParams(String useCase, String mobileNum, String referrer) {
        mMitraUseCase = useCase;
        mCustomerNum = mobileNum;
        mReferrer = referrer;
        // The referral flow runs from checkForLogin only when a token exists and the user is not
        // blocked.
        checkForLogin();
    }

    /**
     * Fallback used when the role fetch fails or returns nothing. It shows the unfiltered product
     * list and retries the role fetch every 3 seconds until count passes maxRetryCount or roles
     * arrive.
     */
    @SuppressLint({"HandlerLeak", "LongLogTag"})
    public void showDefaultRoles() {
        mHandler = new Handler();
        // Reset so the runnable keeps retrying until a later successful response sets it true.
        mRolesFetched = false;
        Runnable runnable = new Runnable() {
            public void run() {
                if (mRolesFetched) {
                    return;
                }
                // With count starting at 1, three passes fetch again (count becomes 2, 3, 4) and
                // the next pass takes the final branch. Loops started by later failures draw from
                // the same count.
                if (count <= maxRetryCount) {
                    count++;
                    // Runs again after 3 seconds until the retry limit is reached
                    mHandler.postDelayed(this, 3000);
                    mMainScreenFeatureList = MainListDataLoader.getFilteredProduct();
                    listAdapter.updateMainList(mMainScreenFeatureList);
                    listAdapter.notifyDataSetChanged();
                    DialogUtil.showLoadingDialog(APBHomeActivity.this);
                    mRetailerRoleProvider.fetchRetailerRoles();
                } else {
                    // Once retries are used up, the list is shown and banners are fetched without
                    // role data.
                    DialogUtil.dismissLoadingDialog();
                    mMainScreenFeatureList = MainListDataLoader.getFilteredProduct();
                    listAdapter.updateMainList(mMainScreenFeatureList);
                    listAdapter.notifyDataSetChanged();
                    fetchHomeBanner();
                }

            }
        };

        mHandler.postDelayed(runnable, 3000);
    }

    public void startTimer() {
        // Cancelling before start restarts the shared countdown from its full duration.
        CountDownTimer instant = SessionCountDownTimer.getInstant();
        instant.cancel();
        instant.start();

    }

    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch restarts the session countdown; returning false leaves the event for normal
        // handling.
        startTimer();
        return false;
    }

    private void fetchHomeBanner() {
        // The answer arrives as HomeBannerEvents in onFetchBannerResponse.
        ThreadUtils.getDefaultExecutorService().submit(new HomeBannerTask(true));
    }


    private void fetchSegment() {
        // The answer arrives as HomeSegmentEvents in onFetchSegmentResponse.
        ThreadUtils.getDefaultExecutorService().submit(new HomeSegmentTask(true));
    }

    private void hideErrorLayout() {
        mErrorView.setVisibility(View.GONE);
    }

    private void hideRetailerBalanceLayout() {
        mRetailerBalanceLinearLayout.setVisibility(View.GONE);
    }

    private boolean isOnBoardingReferralCase() {
        // The constant is on the left, so a null use case simply returns false.
        if ("ONBOARDING".equalsIgnoreCase(mMitraUseCase)) {
            return true;
        } else {
            return false;
        }
    }

    private void handleSkipResult(int skipCount) {
        // The observers are tied to this activity's lifecycle. Success reports skipCount minus
        // one, so a dialog opened with 3 skips reports 2 left.
        mViewModel.getSkipResultLive().observe(APBHomeActivity.this, s -> {
            DialogUtil.dismissLoadingDialog();
            mForceUploadDialog.dismiss();
            Util.showToastS(getString(R.string.skip_left_for_doc_upload, skipCount - 1));
        });

        mViewModel.getSkipErrorLive().observe(APBHomeActivity.this, errorMsg -> {
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(errorMsg);
        });
    }

    private void observerBannerData() {

        mCommissionBannerViewModel.getBannerStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSaved) {
                // Only a true status is logged; false or null is ignored.
                if (isSaved != null && isSaved == true) {
                    LogUtils.debugLog(TAG, "saveBannerSuccess" + isSaved);
                }
            }
        });
    }

    private void handleMitraOnBoardingReferalCase() {
        // OBA_DBT is checked after OBA, so it wins when both are authorized. If neither is,
        // mSelectedOptionKey is left unchanged.
        MainScreenFeatureItemModel obAEnabled = MainListDataLoader.getFilteredProductMap().get("OBA");
        MainScreenFeatureItemModel obADbtEnabled = MainListDataLoader.getFilteredProductMap().get("OBA_DBT");
        if (obAEnabled != null && obAEnabled.isAuthorizedToAccessFeature()) {
            mSelectedOptionKey = obAEnabled.getProductKey();
        }

        if (obADbtEnabled != null && obADbtEnabled.isAuthorizedToAccessFeature()) {
            mSelectedOptionKey = obADbtEnabled.getProductKey();
        }

        if (!TextUtils.isEmpty(mSelectedOptionKey)) {
            openFragment(false);
        }


    }

    private void handleForceDocUpload() {

        // The guard keeps a single observer on the force-upload LiveData however many times this
        // runs.
        if (mViewModel.getForceUploadCheckLive().hasObservers()) {
            return;
        }
        mViewModel.getForceUploadCheckLive().observe(this, forceUploadCheck -> {

            // Every emission with the flag set opens the dialog with that emission's skip count.
            boolean forceUploadFlag = forceUploadCheck.isForceUploadFlag();
            if (forceUploadFlag) {
                int skipCount = forceUploadCheck.getSkipCount();
                openForceUploadDialog(skipCount);
            }
        });

    }

    private void observeRetOnboardFlagData() {
        mCheckRetOnboardFlagViewModel.getRetailerOnboardingVisibilityLiveData().observe(
                this, new Observer<CheckOnboardVisibilityResponseDTO.DataDTO>() {
                    @Override
                    public void onChanged(@Nullable CheckOnboardVisibilityResponseDTO.DataDTO data) {
                        DialogUtil.dismissLoadingDialog();
                        // Visible onboarding opens the onboarding flow; otherwise a toast explains
                        // the retailer cannot become an agent.
                        if (data.getOnboardingVisibility()) {
                            openRetailerOnboardingFlow();
                        } else {
                            Util.showToastL(getString(R.string.be_agent_msg));
                        }
                    }
                });
        mCheckRetOnboardFlagViewModel.getErrorLiveData().observe(
                this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String errorMsg) {
                        DialogUtil.dismissLoadingDialog();
                        Util.showToastS(errorMsg);
                    }
                });
    }

    public interface DialogEvents {
        void onClick();

        void onCancel();
    }

    private void requestFeatureControl() {
        // The answer arrives as FeatureControlEvents in onFeatureControl.
        ThreadUtils.getSingleThreadedExecutor().submit(new FeatureControlTask(FlowDecision.NEWFEATURECONTROL));
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.HOME;
    }

}
