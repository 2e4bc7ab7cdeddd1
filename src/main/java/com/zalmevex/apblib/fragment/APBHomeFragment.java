/*
 * Drives the retailer home screen: a balance bar, a product dashboard list and an auto-scrolling
 * banner pager, with taps routed into product screens after access, freeze and training checks.
 * Requests run as tasks on executors, and their results return as Otto events to the @Subscribe
 * handlers, which chain the next step: roles, then feature control, then either a geofence
 * deviation check or the segment pop-up, then banners. View-model LiveData drives the
 * force-upload, shop-address OTP and onboarding flows. A shared session timer restarts on resume
 * and on touch, and its expiry logs out through a LiveData flag observed here.
 */
package com.zalmevex.apblib.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dbt.utils.SBAUtils;
import com.zalmevex.apblib.dialog.DialogForceUpload;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.provider.RetailerRoleProvider;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.response.RetailerRoleResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ScreenTimeSpentUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.zalmevex.apblib.utility.SessionCountDownTimer;
import com.zalmevex.apblib.vehicleinsurance.dto.SaveAadharConsentRequestDto;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.utils.BuildType;
import com.garnerex.core.faceauth.FaceCapture;
import com.garnerex.core.util.customviewpager.AutoScrollViewPager;
import com.garnerex.core.util.customviewpager.CircularViewPagerHandler;
import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.garnerex.retailer.feature.emporegister.model.OtpResponse;
import com.garnerex.retailer.feature.home.adapter.HomeRecyclerAdapter;
import com.garnerex.retailer.feature.home.adapter.HomebannerAdapter;
import com.garnerex.retailer.feature.home.model.AccountWhitelistRestrictMcash;
import com.garnerex.retailer.feature.home.model.BannerNoti;
import com.garnerex.retailer.feature.home.model.BannerRes;
import com.garnerex.retailer.feature.home.model.FeatureControlDTO;
import com.garnerex.retailer.feature.home.model.LogoutStatus;
import com.garnerex.retailer.feature.home.task.APBHomeBannerEvents;
import com.garnerex.retailer.feature.home.task.APBHomeFeatureControlEvents;
import com.garnerex.retailer.feature.home.task.APBHomeSegmentEvents;
import com.garnerex.retailer.feature.home.task.FeatureControlTask;
import com.garnerex.retailer.feature.home.task.HomeBannerTask;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentCustomPopUpList;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentResponseDTO;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentTask;
import com.garnerex.retailer.feature.login.dto.LocDaviationRequest;
import com.garnerex.retailer.feature.login.event.LocDaviationEvent;
import com.garnerex.retailer.feature.login.task.CheckDeviationTask;
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto;
import com.garnerex.retailer.feature.logout.event.OldFlowDeviceBackLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.garnerex.retailer.feature.logout.task.APBLogoutTask;
import com.garnerex.retailer.feature.logout.task.FlowDecision;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.CheckRetailerOnboardViewModel;
import com.garnerex.retailer.feature.shopUpdate.event.ShopUpdateEvent;
import com.garnerex.retailer.feature.shopUpdate.task.EditShopUpdateTask;
import com.garnerex.retailer.feature.shopUpdate.viewmodal.ShopAddressVM;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.event.TrainingUrlEvent;
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

public class APBHomeFragment extends FragmentAPBBase implements DialogGeneric.GenericDialogCallBack, View.OnClickListener, DialogTraining.TrainingDialogListener, SessionCountDownTimer.MitraCountDownListner, View.OnTouchListener {
    private static final String KEY_DATA_RESPONSE = "key_data_response";
    /**
     * Orders banners by ascending numeric priority, e.g. priorities "1", "3", "2" sort to 1, 2, 3.
     * Both values go through Integer.parseInt, so a null or non-numeric priority throws
     * NumberFormatException and aborts the sort.
     */
    public static Comparator<BannerNoti> PriorityComparator = (emp, emp1) -> Integer.parseInt(emp.getPriority()) - Integer.parseInt(emp1.getPriority());
    private static String TAG = APBHomeFragment.class.getSimpleName();
    private static final int MAIN_LIST_REQUEST_CODE = 101;
    /**
     * Return values of isTrainingRequired: 0 means the selected product needs training first, 1
     * means it can open, and 2 means the training map is not loaded yet and a fetch must run
     * before deciding.
     */
    private static final int TRAINING_STATUS_REQUIRED = 0;
    private static final int TRAINING_STATUS_NOT_REQUIRED = 1;
    private static final int TRAINING_STATUS_REQUEST_PENDING = 2;
    private View mView;
    /**
     * Set when a product open is deferred until training flags arrive; onTrainingFlagsFetched
     * retries the open and then clears it.
     */
    private boolean mIsOpenFragmentPending = false;
    /**
     * Marks that this screen started the training fetch, so the event handler dismisses the
     * loading dialog only when this screen showed it.
     */
    private boolean mIsTrainingFetchInitiated = false;
    /**
     * Set by a failed location-deviation check so that setLoginView shows the geofence warning
     * once; setLoginView clears it again.
     */
    private boolean isForceLogoutDuetoGeofancing = false;
    private ArrayList<MainScreenFeatureItemModel> mMainScreenFeatureList;
    /**
     * Product key of the last dashboard row, banner or pop-up chosen; openFragment and the
     * training lookup both read it, so it must be set before either runs.
     */
    private String mSelectedOptionKey = "";
    private String mobileNumber;
    private String pinCode;
    private String verToken;

    private FrameLayout mErrorView;
    private TextView mErrorMessage;
    private TextView mRdServiceUpdate;
    private LinearLayout mShopInsuranceBanner;
    private LinearLayout mRetailerBalanceLinearLayout;
    private RecyclerView dashRecyclerview;
    private NestedScrollView nestedScrollView;
    private boolean isLoginFlow;
    private ScreenTimeSpentUtil screenTimeSpentUtil;
    private RetailerRoleProvider mRetailerRoleProvider;

    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;
    private TrainingNetworkProvider mTrainingProvider = APBLibApp.getInstance().getTrainingNetworkProvider();
    private Handler mHandler;
    /**
     * Retry counter for the default-role fallback: it starts at 1, and showDefaultRoles refetches
     * while it is at most maxRetryCount, which gives three refetches before it gives up.
     */
    private int count = 1;
    private int maxRetryCount = 3;
    private HomebannerAdapter homebannerAdapter;
    private HomeRecyclerAdapter listAdapter;

    private APBFragmentViewModel mViewModel;
    private ShopAddressVM shopviewModel;
    private List<BannerNoti> bannerList;
    /**
     * Read from the arguments in onCreate and consumed once in onViewCreated to run the post-login
     * calls.
     */
    private boolean loginSuccessFlag = false;
    /**
     * When true it blocks the activity start in updateItemIcononClick; openFragment resets it to
     * false before each open.
     */
    private boolean isFreeze = false;
    private APBPassiveLocationProvider mLocProvider;
    /**
     * Starts true so that the first resume with a token starts the session timer; timeout and
     * session expiry set it back to true so the next resume restarts the count-down.
     */
    private boolean isAppInBackground = true;
    private CheckRetailerOnboardViewModel mCheckRetOnboardFlagViewModel;
    private String mMitraUseCase;
    private static final String TRUE_VAL = "T";
    private boolean isShopInsured = true;
    private DialogForceUpload mForceUploadDialog;
    private boolean isForgetMpinSuccess;
    /**
     * Marks that the current open came from the force-upload dialog's proceed button; it is passed
     * together with mSkipsLeft to ProductUtil.openProduct.
     */
    private boolean mFromForceUpload = false;
    private int mSkipsLeft = 0;
    private AppCompatButton btnSend;
    private SecureInputView etPinCode;
    private AutoScrollViewPager bannerPager;
    private BottomSheetDialog bottomSheetDialog;
    private AppCompatTextView tvResendOtp;
    private String mReferrer;
    private String mCustomerNum;
    private MainScreenFeatureItemModel mMainScreenFeatureModel;
    private boolean isTraining;
    private CommissionBannerViewModel mCommissionBannerViewModel;
    private CircleIndicator pagerIndicator;
    String product_access_key,product_key;
    private TextView marquee_text;
    private LinearLayout mBalanceBanner;
    private SaveAadharConsentRequestDto saveConsentRequestDto;
    private Runnable timeCounter;
    private boolean isFirstVisit = true;

    /**
     * These static accessors expose private fields and methods to code that holds a fragment
     * reference; the retry runnable in showDefaultRoles reaches the counter, the list and the
     * adapter through them.
     */
    static void callFetchHomeBanner(APBHomeFragment fragment) {
        fragment.fetchHomeBanner();
    }

    static void callFetchProfile(APBHomeFragment fragment) {
        fragment.fetchProfile();
    }

    static void callHandleSkipResult(APBHomeFragment fragment, int skipCount) {
        fragment.handleSkipResult(skipCount);
    }

    static void callOpenFragmentWithTrainingCheck(APBHomeFragment fragment, boolean isDirectOpenRequested) {
        fragment.openFragmentWithTrainingCheck(isDirectOpenRequested);
    }

    static void callOpenRetailerOnboardingFlow(APBHomeFragment fragment) {
        fragment.openRetailerOnboardingFlow();
    }

    static void callStartResendTimer(APBHomeFragment fragment) {
        fragment.startResendTimer();
    }

    static String getLogTag() {
        return TAG;
    }

    /**
     * Runs once after a fresh login. It shows the balance and logs the home view event, then
     * either fetches roles, which also triggers the force-upload check, or, when the role check is
     * switched off, runs the force-upload check alone.
     */
    private void afterLoginCall() {
        showRetailerBalance();
        logFirebaseEvent();
        if (APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
            fetchRetailerRolesWithLoading();

        } else {
            handleRegularUpload();
        }
    }

    /**
     * Opens the selected product only when its model is authorized. The direct-open flag is passed
     * through unchanged in both branches, and the training check is added only when the library
     * flag requires it. An unauthorized model just shows a short toast. mMainScreenFeatureModel
     * must already be set by dashboardItemClickHandler.
     */
    private void checkFeaturePermission(boolean isDirectOpenRequested) {
        if (mMainScreenFeatureModel.isAuthorizedToAccessFeature()) {
            if (isDirectOpenRequested) {
                if (APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED) {
                    openFragmentWithTrainingCheck(true);
                } else {
                    openFragment(true);
                }
            } else {
                if (APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED) {
                    openFragmentWithTrainingCheck(false);
                } else {
                    openFragment(false);
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.product_access_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the deviation request from the circle, pin code and category saved in preferences
     * (empty strings when absent), the fixed type "RET" and the device IP. It then submits the
     * request on the single-threaded executor, and the answer arrives as a LocDaviationEvent.
     */
    private void checkLocationDaviation() {
        String savedCircle = APBSharedPrefrenceUtil.getString("circle", "");
        String savedPinCode = APBSharedPrefrenceUtil.getString("pinCode", "");
        String savedCategory = APBSharedPrefrenceUtil.getString("code_category", "");
        LocDaviationRequest locDaviationRequest = new LocDaviationRequest(savedCircle, savedPinCode, "RET", savedCategory, DeviceUtils.getIpAddress());
        ThreadUtils.getSingleThreadedExecutor().submit(new CheckDeviationTask(locDaviationRequest,isShopAddressUpdate,false));
    }

    static BottomSheetDialog getBottomSheetDialog(APBHomeFragment fragment) {
        return fragment.bottomSheetDialog;
    }

    static int getCount(APBHomeFragment fragment) {
        return fragment.count;
    }

    static RecyclerView getDashRecyclerview(APBHomeFragment fragment) {
        return fragment.dashRecyclerview;
    }

    /**
     * Looks up the training entry for the current selection. It returns null when no map is loaded
     * or the key has no entry, so callers that chain a getter onto the result rely on
     * isTrainingRequired having returned status 0 first.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem() {
        if (mTrainingFlagItemHashMap != null) {
            return mTrainingFlagItemHashMap.get(mSelectedOptionKey);
        }
        return null;
    }

    static SecureInputView getEtPinCode(APBHomeFragment fragment) {
        return fragment.etPinCode;
    }

    /**
     * Logs an invalid-link event when the app was opened through a deep link that carries a null
     * or empty option value.
     */
    private void handleDeepLink() {
        if (APBLibApp.isDeepLink() && (APBLibApp.getOption() == null || APBLibApp.getOption().isEmpty())) {
            eventClickDeepLink(FirebaseEventType.DEEPLINK_InvalidLink.toString());
        }
    }

    /**
     * isOkToShowPopup runs first and sets isShopInsured to match its own result. Today's time is
     * therefore saved exactly when no date is stored or when the stored date differs from today's.
     */
    private void handleFirstLoginDate() {
        if (isOkToShowPopup() && isShopInsured) {
            saveFirstLoginDate();
        }
    }

    /**
     * Attaches the force-upload observer at most once: hasObservers stops a second observer when
     * this runs again from the roles response. The observer is tied to the view lifecycle, so it
     * detaches when the view is destroyed, and it opens the dialog only when the item's flag is
     * set.
     */
    private void handleForceDocUpload() {
        if (mViewModel.getForceUploadCheckLive().hasObservers()) {
            return;
        }
        mViewModel.getForceUploadCheckLive().observe(getViewLifecycleOwner(), item -> {
            if (item.isForceUploadFlag()) {
                openForceUploadDialog(item.getSkipCount());
            }

        });
    }

    /**
     * Picks the onboarding product for a referral by checking OBA first and OBA_DBT second, so
     * OBA_DBT wins when both are authorized. If neither is authorized, the key keeps whatever it
     * held before, and openFragment runs only when that key is non-empty.
     */
    private void handleMitraOnBoardingReferalCase() {
        MainScreenFeatureItemModel obaProductModel = MainListDataLoader.getFilteredProductMap().get("OBA");
        MainScreenFeatureItemModel obaDBTProductModel = MainListDataLoader.getFilteredProductMap().get("OBA_DBT");
        if (obaProductModel != null && obaProductModel.isAuthorizedToAccessFeature()) {
            mSelectedOptionKey = obaProductModel.getProductKey();
        }
        if (obaDBTProductModel != null && obaDBTProductModel.isAuthorizedToAccessFeature()) {
            mSelectedOptionKey = obaDBTProductModel.getProductKey();
        }
        if (!TextUtils.isEmpty(mSelectedOptionKey))
            openFragment(false);
    }

    private void handleOnboardingReferral() {
        if (isOnBoardingReferralCase()) {
            handleMitraOnBoardingReferalCase();
        }
    }

    /**
     * Starts the force-upload check in the view model, then makes sure an observer is attached to
     * receive its result.
     */
    private void handleRegularUpload() {
        mViewModel.checkForForceUpload();

        handleForceDocUpload();
    }

    /**
     * On resume with a valid token it registers as the session timer's listener and restarts the
     * timer only when coming back from background. It fetches banners when none are loaded,
     * refreshes the list and balance, records the first-login date, handles referral onboarding,
     * schedules deep-link navigation and installs the back-key handler.
     */
    private void handleSessionResume() {
        SessionCountDownTimer.getInstant().setListner(this);
        if (isAppInBackground) {
            startTimer();
            isAppInBackground = false;
        }
        if ((bannerList == null || bannerList.isEmpty())) {
            fetchHomeBanner();
        }
        updateViewData();
        handleFirstLoginDate();
        handleOnboardingReferral();
        navigateWithDelay();
        setupBackButtonListener();
    }



    /**
     * Without a token the shared timer is stopped and the background flag is set, so a later
     * resume with a token restarts the count-down.
     */
    private void handleSessionTimeout() {
        SessionCountDownTimer.getInstant().cancel();
        isAppInBackground = true;
    }

    private void handleSkipResult(int skipCount) {
        // Observers are added on every skip tap and never removed, so repeated taps stack toasts.
        // The toast shows skipCount - 1 because this skip uses one of the remaining skips.
        mViewModel.getSkipResultLive().observe(this, result -> {
            // On success both the loading dialog and the force-upload dialog close; on error only
            // the loading dialog closes, and the upload dialog stays open.
            DialogUtil.dismissLoadingDialog();
            mForceUploadDialog.dismiss();
            Util.showToastS(getString(R.string.skip_left_for_doc_upload, (skipCount - 1)));
        });
        mViewModel.getSkipErrorLive().observe(this, errorMessage -> {
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(errorMessage);
        });
    }

    private void hideErrorLayout() {
        mErrorView.setVisibility(View.GONE);
    }

    private void hideRetailerBalanceLayout() {
        mRetailerBalanceLinearLayout.setVisibility(View.GONE);
    }

    static HomeRecyclerAdapter getListAdapter(APBHomeFragment fragment) {
        return fragment.listAdapter;
    }

    /**
     * Copies access keys from feature models onto banners whose href matches a product key,
     * ignoring case. Features with a null access key are skipped. When several features match one
     * banner, the last one in mMainScreenFeatureList wins, and banners with no match keep their
     * existing key. The list is changed in place and returned.
     */
    private List<BannerNoti> getAccessableDataList(List<BannerNoti> banners) {
        for (int i = 0; i < banners.size(); i++) {
            for (MainScreenFeatureItemModel mainScreenFeatureItemModel : mMainScreenFeatureList) {
                if (mainScreenFeatureItemModel != null && mainScreenFeatureItemModel.getAccessKey() != null) {
                    if (mainScreenFeatureItemModel.getProductKey().equalsIgnoreCase(banners.get(i).getHref())) {
                        banners.get(i).setAccessKey(mainScreenFeatureItemModel.getAccessKey());
                    }
                }
            }
        }
        return banners;
    }

    /**
     * Sets up the screen once its view exists: the session-out observer, view lookups, the
     * dashboard list, the error view and stored flags. nestedScrollView and the balance layout
     * must be found before setupDashboardList runs, because that method attaches the scroll
     * listener to them.
     */
    private void init() {
        CommonUtils.INSTANCE.isSessionOut().observe(getViewLifecycleOwner(), new Observer<LogoutStatus>() {
            @Override
            public void onChanged(LogoutStatus logoutEvent) {
                if (!isAdded()) {
                    return;
                }
                // Type 102 comes from onSuccess after session expiry and pops the child back
                // stack; type 101 switches to the login view. Both post a neutral status
                // afterwards, because LiveData replays its last value to a new observer and the
                // logout would otherwise repeat when the view is recreated.
                if (logoutEvent.getType() == 102) {
                    APBHomeFragment.this.getChildFragmentManager().popBackStack();
                    CommonUtils.INSTANCE.isSessionOut().postValue(new LogoutStatus(false, 0));
                } else if (logoutEvent.getType() == 101) {
                    APBHomeFragment.this.setLoginView();
                    CommonUtils.INSTANCE.isSessionOut().postValue(new LogoutStatus(false, 0));
                }
            }
        });

        mRetailerRoleProvider = new RetailerRoleProvider();
        bannerPager = mView.findViewById(R.id.banner_view_pager);
        pagerIndicator = mView.findViewById(R.id.circleindicator);
        dashRecyclerview = mView.findViewById(R.id.dash_recyclerview);
        mRetailerBalanceLinearLayout = mView.findViewById(R.id.ll_retailer_balance);

        mShopInsuranceBanner = mView.findViewById(R.id.ll_shop_insurance);
        mRdServiceUpdate = mView.findViewById(R.id.rd_update);
        nestedScrollView = mView.findViewById(R.id.nested_scroll_view);
        mBalanceBanner = mView.findViewById(R.id.ll_balance_banner);
        mBalanceBanner.setOnClickListener(this);
        marquee_text = mView.findViewById(R.id.marquee_text);
        marquee_text.setSelected(true);
        mShopInsuranceBanner.setOnClickListener(this);
        mRdServiceUpdate.setOnClickListener(this);

        mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
        setupDashboardList(mMainScreenFeatureList);

        mErrorView = mView.findViewById(R.id.error_view);
        mErrorMessage = mView.findViewById(R.id.tv_error_message);
        Button retryButton = mView.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);
        hideErrorLayout();

        if (getArguments() != null) {
            String responseToken = getArguments().getString(KEY_DATA_RESPONSE, null);
            if (responseToken != null) {
                setTokenResponse(responseToken);
            }
        }
        APBSharedPrefrenceUtil.putString("IMEINUMBER", Util.getImeiNumber(requireActivity()));

        // Resets the four card-related flags to false on each view creation;
        // onRetailerRolesFetched sets each one back to true only when its product's access flag is
        // "T".
        APBSharedPrefrenceUtil.putBoolean("SHOWSURAKSHASCREEN", Constants.DebitCard.FALSE_VALUE);
        APBSharedPrefrenceUtil.putBoolean("SHOWORDERCARD", Constants.DebitCard.FALSE_VALUE);
        APBSharedPrefrenceUtil.putBoolean("SHOWISSUECARD", Constants.DebitCard.FALSE_VALUE);
        APBSharedPrefrenceUtil.putBoolean("SHOWINVENTORYTRANSFER", Constants.DebitCard.FALSE_VALUE);
    }

    /**
     * Initializes the fingerprint and face capture singletons for the production build type; the
     * fingerprint one also receives a value read from preferences, which is empty when unset.
     */
    private void initCaptureUtilities() {
        FingerCapture.Companion.getInstance().init(
                requireActivity(),
                BuildType.PROD,
                APBSharedPrefrenceUtil.getString("mantra_l1", "")
        );


        FaceCapture.Companion.getInstance().init(
                requireActivity(),
                com.garnerex.core.faceauth.utils.BuildType.PROD
        );
    }

    /**
     * View models come from a provider scoped to this fragment; the observers registered in
     * onCreate and the force-upload and skip flows read them through these fields.
     */
    private void initViewModels() {
        mViewModel = new ViewModelProvider(this).get(APBFragmentViewModel.class);
        shopviewModel = new ViewModelProvider(this).get(ShopAddressVM.class);
        mCheckRetOnboardFlagViewModel = new ViewModelProvider(this).get(CheckRetailerOnboardViewModel.class);
    }

    /**
     * Compares the stored date, where -1 means none, with the current time, both passed through
     * DateUtils.getFormattedDate. When they compare equal, it returns false and clears
     * isShopInsured; otherwise both the result and isShopInsured are true.
     */
    private boolean isOkToShowPopup() {
        long todayDateInMilis = APBSharedPrefrenceUtil.getTodayDateTime();
        boolean isOkToShowPopup = true;
        Date storedDate = todayDateInMilis == -1 ? null : DateUtils.getFormattedDate(todayDateInMilis);
        Date todayDate = DateUtils.getFormattedDate(Calendar.getInstance().getTimeInMillis());
        if (storedDate != null && storedDate.compareTo(todayDate) == 0) {
            isOkToShowPopup = false;
            isShopInsured = false;
        } else {
            isShopInsured = true;
        }
        return isOkToShowPopup;
    }

    /**
     * Also caches the stored use case in mMitraUseCase. The match against "ONBOARDING" ignores
     * case, and a missing value reads as empty and gives false.
     */
    private boolean isOnBoardingReferralCase() {
        boolean isOnboardingReferral = false;
        mMitraUseCase = APBSharedPrefrenceUtil.getString("mMitraUseCase", "");
        if ("ONBOARDING".equalsIgnoreCase(mMitraUseCase)) {
            isOnboardingReferral = true;
        }
        return isOnboardingReferral;
    }

    /**
     * Refreshes the cached map from the provider when the provider's flag is set, then classifies
     * the key. No map gives 2 (pending), an entry with training incomplete gives 0, and an entry
     * with training complete or no entry at all gives 1.
     */
    private int isTrainingRequired(String prodKey) {
        if (mTrainingProvider.getTrainingSetFlag()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
        }
        if (mTrainingFlagItemHashMap != null) {
            FetchTrainingFlagResponseDto.TrainingFlagItem trainingFlagItem = mTrainingFlagItemHashMap.get(prodKey);
            if (trainingFlagItem != null) {
                if (!trainingFlagItem.isTrainingComplete()) {
                    return TRAINING_STATUS_REQUIRED;
                }
            }
            return TRAINING_STATUS_NOT_REQUIRED;
        } else {
            return TRAINING_STATUS_REQUEST_PENDING;
        }
    }

    /**
     * Returns the first index whose product key equals the given key exactly, which is
     * case-sensitive, or -1 when no row matches or the list is empty.
     */
    private int findItemPositionByKey(ArrayList<MainScreenFeatureItemModel> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProductKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Waits 200 ms on the current thread's looper before reading the stored deep-link key; an
     * empty key makes navigateWithDeepLink do nothing beyond removing the stored entry.
     */
    private void navigateWithDelay() {
        new Handler().postDelayed(() -> {
            String deepLinkKey = APBSharedPrefrenceUtil.getString("DEEPLINK_PRODUCT_KEY", "");
            navigateWithDeepLink(deepLinkKey);
        }, 200l);
    }

    /**
     * Stores the data string in the arguments; init reads it back under the same key and hands it
     * to setTokenResponse.
     */
    public static APBHomeFragment newInstance(String data) {
        APBHomeFragment fragment = new APBHomeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DATA_RESPONSE, data);
        fragment.setArguments(args);
        return fragment;
    }

    static ArrayList getMainScreenFeatureList(APBHomeFragment fragment) {
        return fragment.mMainScreenFeatureList;
    }

    static RetailerRoleProvider getRetailerRoleProvider(APBHomeFragment fragment) {
        return fragment.mRetailerRoleProvider;
    }

    static APBFragmentViewModel getViewModel(APBHomeFragment fragment) {
        return fragment.mViewModel;
    }

    /**
     * Registers the observers for the shop-address OTP request and the onboarding-visibility
     * check, with the fragment as lifecycle owner; it runs once, from onCreate.
     */
    private void observeRetOnboardFlagData() {
        shopviewModel.getGetOTPResponseData().observe(this, new Observer<OtpResponse.DataDTO>() {
            @Override
            public void onChanged(@Nullable OtpResponse.DataDTO data) {
                DialogUtil.dismissLoadingDialog();
                // A non-null OTP result changes the send button's label. The click handler chooses
                // between requesting an OTP and submitting the PIN by comparing that label with
                // "Send OTP". The returned token is kept for requestShopUpdateStatus.
                if (data != null) {
                    btnSend.setText(getString(R.string.send_otp_req));
                    etPinCode.setVisibility(View.VISIBLE);
                    verToken = data.getToken();
                } else {
                    etPinCode.setVisibility(View.GONE);
                    Util.showErrorToast(getString(R.string.something_went_wrong));
                }
            }
        });
        shopviewModel.getErrorMutableData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorResData) {
                DialogUtil.dismissLoadingDialog();
                // Shows the server's message, or a generic server-error text when it is null,
                // hides the PIN field and then also shows a generic error toast.
                String sErrorDesc = null;
                if (errorResData != null) {
                    sErrorDesc = errorResData;
                } else {
                    sErrorDesc = getString(R.string.server_error);
                }
                Util.showToastS(sErrorDesc);
                etPinCode.setVisibility(View.GONE);
                Util.showErrorToast(getString(R.string.something_went_wrong));
            }
        });
        mCheckRetOnboardFlagViewModel.getRetailerOnboardingVisibilityLiveData().observe(this, new Observer<CheckOnboardVisibilityResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable CheckOnboardVisibilityResponseDTO.DataDTO data) {
                DialogUtil.dismissLoadingDialog();
                // A visible onboarding flag opens the onboarding activity; otherwise a long toast
                // explains that the option is not available.
                if (data.getOnboardingVisibility()) {
                    openRetailerOnboardingFlow();
                } else {
                    Util.showToastL(getString(R.string.be_agent_msg));
                }
            }
        });
        mCheckRetOnboardFlagViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMessage);
            }
        });
    }

    /**
     * Only writes a debug line when a banner-click report succeeds; failures get no handling here.
     */
    private void observerBannerData() {
        mCommissionBannerViewModel.getBannerStatus().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                if (isSuccess != null && isSuccess) {
                    LogUtils.debugLog(TAG, "saveBannerSuccess" + isSuccess);
                }
            }
        });
    }

    /**
     * Opens APBActivity with fragment selector 5 through the secure-start helper.
     */
    private void openChangeMpin() {
        Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 5);
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    /**
     * Remembers the skips left for openProduct and builds the dialog with skip enabled only when
     * at least one skip remains.
     */
    private void openForceUploadDialog(int skipCount) {
        mSkipsLeft = skipCount;
        mForceUploadDialog = DialogForceUpload.newInstance(skipCount > 0, new DialogForceUpload.ForceUploadDialogCallback() {
            @Override
            public void onProceedClick() {
                // Proceed finds the UPDOC row and opens it directly, marking the open as coming
                // from force upload. The row's view holder is null when the row is not laid out,
                // and the click handler accepts a null view. If UPDOC is not in the list, nothing
                // opens, but the dialog is still dismissed.
                int uploadPosition = findItemPositionByKey(getMainScreenFeatureList(APBHomeFragment.this), "UPDOC");
                mFromForceUpload = true;
                if (uploadPosition >= 0) {
                    RecyclerView.ViewHolder holder = dashRecyclerview.findViewHolderForAdapterPosition(uploadPosition);
                    dashboardItemClickHandler(holder != null ? holder.itemView : null, uploadPosition, true);
                }
                mForceUploadDialog.dismiss();
            }

            @Override
            public void onSkipClicked() {
                // With skips left it shows loading, asks the view model to record the skip and
                // attaches the result observers; with none left it shows a toast and leaves the
                // dialog open.
                if (skipCount > 0) {
                    DialogUtil.showLoadingDialog(getContext());
                    mViewModel.skipDocUpload();
                    handleSkipResult(skipCount);
                } else {
                    Util.showToastS(getString(R.string.skip_not_possible));
                }
            }
        });
        mForceUploadDialog.show(getFragmentManager(), "ForceUploadDialog");
    }

    /**
     * Status 0 shows the training dialog for the selected product, and status 1 opens the product.
     * Status 2 marks the open as pending, shows loading and fetches training flags, and
     * onTrainingFlagsFetched calls back into this method once they arrive.
     */
    private void openFragmentWithTrainingCheck(boolean isDirectOpenRequested) {
        int trainingRequiredFlag = isTrainingRequired(mSelectedOptionKey);
        if (trainingRequiredFlag == TRAINING_STATUS_REQUIRED) {
            showTrainingDialog(getSelectedTrainingItem().getProductName(), getSelectedTrainingItem().getProductKey(), getSelectedTrainingItem().getTrainingUrl());
        } else if (trainingRequiredFlag == TRAINING_STATUS_NOT_REQUIRED) {
            openFragment(isDirectOpenRequested);
        } else {
            mIsOpenFragmentPending = true;
            DialogUtil.showLoadingDialog(getActivity());
            mIsTrainingFetchInitiated = true;
            mTrainingProvider.fetchTrainingFlags();
        }
    }

    /**
     * Opens APBActivity with fragment selector 28 and the selected product's training URL; it is
     * reached from the training dialog's proceed button.
     */
    private void openProceedTraining() {
        Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 28);
        intent.putExtra("training_url", getSelectedTrainingItem().getTrainingUrl());
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    private void openRetailerOnboardingFlow() {
        Intent intent = new Intent(getActivity(), RetOnboardingActivity.class);
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    static int getMaxRetryCount(APBHomeFragment fragment) {
        return fragment.maxRetryCount;
    }

    static String getMobileNumber(APBHomeFragment fragment) {
        return fragment.mobileNumber;
    }

    static ShopAddressVM getShopViewModel(APBHomeFragment fragment) {
        return fragment.shopviewModel;
    }

    /**
     * Feature control is requested only while the first-segment flag is set. The flag is cleared
     * before submitting, so later role responses go straight to banners. The feature-control
     * result arrives in onFeatureControl.
     */
    private void requestFeatureControl() {
        if (APBSharedPrefrenceUtil.getBoolean("isFirstRetSegment", false)) {
            APBSharedPrefrenceUtil.putBoolean("isFirstRetSegment", false);
            ThreadUtils.getSingleThreadedExecutor().submit(new FeatureControlTask(FlowDecision.OLDFEATURECONTROL));
        } else {
            fetchHomeBanner();

        }
    }
    /**
     * Filled from the feature-control response. It is passed with each deviation check and decides
     * whether the geofence warning goes on to offer the shop-address update.
     */
    private boolean isShopAddressUpdate = false;

    /**
     * Submits the update with the number and PIN captured by the dialog and the token from the OTP
     * observer; the result arrives as a ShopUpdateEvent.
     */
    private void requestShopUpdateStatus() {
        DialogUtil.showLoadingDialog(requireContext());
        EditShopUpdateTask editShopUpdateTask = new EditShopUpdateTask(false);
        editShopUpdateTask.requestPayload(mobileNumber, pinCode, verToken);
        ThreadUtils.getSingleThreadedExecutor().submit(editShopUpdateTask);
    }

    /**
     * Clears the referral fields in memory only; the values stored in preferences stay as they
     * are.
     */
    private void resetMitraOnBoardParams() {
        mMitraUseCase = "";
        mCustomerNum = "";
        mReferrer = "";
    }

    static AppCompatTextView getTvResendOtp(APBHomeFragment fragment) {
        return fragment.tvResendOtp;
    }

    /**
     * Stores the three extra-commission switches from the feature-control response in preferences.
     */
    private void saveExtraCommissionFlags(FeatureControlDTO featureControlDTO) {
        APBSharedPrefrenceUtil.putBoolean("EXTRA_COMMISSION", featureControlDTO.getExtraCommissionMyEarnings());
        APBSharedPrefrenceUtil.putBoolean("EXTRA_COMMISSION_HISTORY", featureControlDTO.getExtraCommissionHistory());
        APBSharedPrefrenceUtil.putBoolean("EXTRA_COMMISSION_PREDICTION", featureControlDTO.getExtraCommissionPrediction());
    }

    private void saveFirstLoginDate() {
        APBSharedPrefrenceUtil.setTodayDateTime(Calendar.getInstance().getTimeInMillis());
    }
    /**
     * Opens APBActivity with fragment selector 532, but only when the host activity exists and is
     * not finishing.
     */
    DialogInterface.OnClickListener buyButtonClickListener = (dialog, which) -> {
      if(getActivity() != null && !getActivity().isFinishing()) {
          Intent intent = new Intent(getContext(), APBActivity.class);
          intent.putExtra("whichFragmentToLoad", 532);
          ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
      }
    };


    /**
     * Builds a dialog with mobile and PIN inputs. The same button first requests an OTP for a
     * 10-character number and starts the 60-second resend timer. Once its label changes, it
     * submits a 6-character PIN and closes the dialog. The inputs are kept in fields because the
     * OTP observers and the resend timer update them.
     */
    private void sendOtpForUpdateShopAddressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View bottomSheetView = getLayoutInflater().inflate(R.layout.send_request_update_shop_address, null);
        builder.setView(bottomSheetView);
        Typeface font = Typeface.createFromAsset(requireContext().getAssets(), "fonts/tondo_corp_rg.ttf");
        SecureInputView etmobile = bottomSheetView.findViewById(R.id.et_mobile);
        etPinCode = bottomSheetView.findViewById(R.id.et_pincode);
        tvResendOtp = bottomSheetView.findViewById(R.id.tv_resend);
        btnSend = bottomSheetView.findViewById(R.id.btn_send);
        btnSend.setTypeface(font);
        etmobile.setTypeface(font);
        tvResendOtp.setTypeface(font);
        etPinCode.setTypeface(font);
        shopDialog = builder.create();
        shopDialog.setCanceledOnTouchOutside(true);
        btnSend.setOnClickListener((View v) -> {
            mobileNumber = etmobile.getText().toString();
            pinCode = etPinCode.getText().toString();
            // The label comparison ignores case; any other label means the OTP step is done and
            // the PIN is submitted.
            if (btnSend.getText().toString().equalsIgnoreCase("Send OTP")) {
                if (!mobileNumber.isEmpty() && mobileNumber.length() == 10) {
                    DialogUtil.showLoadingDialog(requireContext());
                    startResendTimer();
                    shopviewModel.getOTP(etmobile.getText().toString());
                } else {
                    Util.showToastS(getString(R.string.empty_mobile_no));
                }
            } else {
                if (!pinCode.isEmpty() && pinCode.length() == 6) {
                    shopDialog.dismiss();
                    requestShopUpdateStatus();
                } else {
                    Util.showToastS(getString(R.string.matm_enter_pin));
                }
            }
        });
        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend is disabled before the count-down restarts, and the timer's onFinish
                // enables it again. The timer restarts even when the number turns out to be
                // invalid.
                tvResendOtp.setEnabled(false);
                startResendTimer();
                mobileNumber = etmobile.getText().toString();
                if (!mobileNumber.isEmpty() && mobileNumber.length() == 10) {
                    DialogUtil.showLoadingDialog(requireContext());
                    shopviewModel.getOTP(etmobile.getText().toString());
                } else {
                    Util.showToastS(getString(R.string.empty_mobile_no));
                }
            }
        });
        // A transparent window background lets the inflated layout's own background show around
        // the content.
        shopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shopDialog.show();
    }

    private void setListView() {
        mView.findViewById(R.id.ll_parent).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the main content and marks the login flow. After a geofence logout it shows a warning
     * once. When the shop address may be updated, that warning's button leads to a second message
     * built as HTML, and that message's button opens the OTP dialog.
     */
    private void setLoginView() {
        mView.findViewById(R.id.ll_parent).setVisibility(View.GONE);
        isLoginFlow = true;
        if (isForceLogoutDuetoGeofancing) {
            isForceLogoutDuetoGeofancing = false;
            CommonUtils.INSTANCE.warningPopup(requireContext(), "", "", "",false, isShopAddressUpdate, (view, i) -> {
                String description = "<font color=#000000><b>Dear Retailer</b><br></font> <font color=#000>" + getString(R.string.shop_address_msg) + "</font>";
                if (isShopAddressUpdate) {
                    CommonUtils.INSTANCE.warningPopup(requireContext(), description, "", "",false, isShopAddressUpdate, (view1, i1) -> {
                        sendOtpForUpdateShopAddressDialog();
                    });
                }
            });
        }
    }
    private void setUserBlockView(String statusDesc){
        mView.findViewById(R.id.ll_parent).setVisibility(View.GONE);
        isLoginFlow = false;
    }

    /**
     * Requests focus on the root view so key events reach it. A released back key asks for exit
     * confirmation and consumes the event, while other keys and the key-down action pass through.
     * Confirming sends the logout request.
     */
    private void setupBackButtonListener() {
        View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        DialogUtil.showOkCancelDialog(requireActivity(), getString(R.string.want_to_exit), okClickListenerforLogout,  cancelListener);
                        return true;
                    }

                }
                return false;
            });
        }
    }

    /**
     * Shows the pager only when at least one notification exists. Entries whose page is "Warning"
     * are removed in place, and the index steps back after each removal so the entry that shifts
     * into that slot is still checked. For example, with [Warning, Warning, Promo] both warnings
     * are removed.
     */
    private void setupBanners(BannerRes data) {
        if (data != null && data.getData() != null && data.getData().getNotifications() != null && data.getData().getNotifications().size() > 0) {
            bannerList = data.getData().getNotifications();
            for (int i = 0; i < data.getData().getNotifications().size(); i++) {
                if (data.getData().getNotifications().get(i).getPage().equalsIgnoreCase("Warning")) {
                    data.getData().getNotifications().remove(i);
                    // re-check the item that moved into this position
                    i--;
                }
            }
            // The banners are sorted by priority and given access keys from the feature list
            // before the adapter is built. The pager then auto-scrolls every 4000 ms in a cycle
            // and stops while it is touched.
            bannerPager.setVisibility(View.VISIBLE);
            Collections.sort(bannerList, PriorityComparator);
            homebannerAdapter = new HomebannerAdapter(requireContext(), getAccessableDataList(bannerList));
            bannerPager.setAdapter(homebannerAdapter);
            bannerPager.addOnPageChangeListener(new CircularViewPagerHandler(bannerPager));
            bannerPager.startAutoScroll();
            bannerPager.setInterval(4000);
            bannerPager.setCycle(true);
            bannerPager.setStopScrollWhenTouch(true);
            pagerIndicator.setViewPager(bannerPager);
            // Logs BANNER followed by the 1-based position, so position 0 gives BANNER1, and
            // selects the banner's href. With a non-empty access key, it reports the click when
            // the href is non-empty, and it opens the product directly through the training check
            // only when the key is "T".
            homebannerAdapter.setListeners((view, position) -> {
                eventClick(FirebaseEventType.BANNER.name() + (position + 1));
                mSelectedOptionKey = data.getData().getNotifications().get(position).getHref();
                if (data.getData() != null && data.getData().getNotifications() != null) {
                    if (data.getData().getNotifications().get(position).getAccessKey() != null && !data.getData().getNotifications().get(position).getAccessKey().isEmpty()) {
                        if (data.getData().getNotifications().get(position).getHref() != null && !data.getData().getNotifications().get(position).getHref().isEmpty()) {
                            BannerNoti noti = data.getData().getNotifications().get(position);
                            mCommissionBannerViewModel.commissionBannerApi("", APBSharedPrefrenceUtil.getString("mobileNo", ""), "banner",
                                    data.getData().getNotifications().get(position).getHref(), null,
                                    noti.getType(), null);
                        }



                        if (data.getData().getNotifications().get(position).getAccessKey().equalsIgnoreCase(TRUE_VAL))
                            openFragmentWithTrainingCheck(true);
                    }
                }

            });
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches an adapter whose row taps go to dashboardItemClickHandler as non-direct opens. The
     * scroll listener slides the balance bar down by its own height while scrolling down, and back
     * up when scrolling up or reaching the top.
     */
    @SuppressLint("NewApi")
    private void setupDashboardList(ArrayList<MainScreenFeatureItemModel> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        dashRecyclerview.setLayoutManager(layoutManager);
        listAdapter = new HomeRecyclerAdapter(requireContext(), list);
        dashRecyclerview.setAdapter(listAdapter);
        listAdapter.setListeners((view, position) -> {
            dashboardItemClickHandler(view, position, false);
        });

        if (nestedScrollView != null){
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if(scrollY > oldScrollY) {
                        mRetailerBalanceLinearLayout.animate().translationY(mRetailerBalanceLinearLayout.getHeight());
                    }
                    if(scrollY < oldScrollY) {
                        mRetailerBalanceLinearLayout.animate().translationY(0);
                    }
                    if(scrollY == 0) {
                        mRetailerBalanceLinearLayout.animate().translationY(0);
                    }
                }
            });
        }


    }

    /**
     * Replaces any showing sheet with a new one built from the first pop-up entry only, and sets
     * the re-KYC flag when that entry's deep link is GET_REKYC. Without bullet texts, the sheet
     * shows days, retries and an optional note. With bullets, it hides that block and adds one
     * TextView per bullet.
     */
    private void showBottomSheetDialog(HomeSegmentResponseDTO data) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }

        bottomSheetDialog = new BottomSheetDialog(requireActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog);
        LinearLayout btn_clk = bottomSheetDialog.findViewById(R.id.btn_clk);
        LinearLayout llDaysRetriesLeft = bottomSheetDialog.findViewById(R.id.ll_days_retries_left);
        TextView txtText = bottomSheetDialog.findViewById(R.id.txtText);
        ImageView imgSegment = bottomSheetDialog.findViewById(R.id.img_segment);
        TextView txtHeader = bottomSheetDialog.findViewById(R.id.txtHeader);
        TextView txtSubHeader = bottomSheetDialog.findViewById(R.id.txtSubHeader);
        TextView txt_daysLeft = bottomSheetDialog.findViewById(R.id.txt_daysLeft);
        TextView txt_retriesLeft = bottomSheetDialog.findViewById(R.id.txt_retriesLeft);
        TextView txtNote = bottomSheetDialog.findViewById(R.id.txtNote);
        LinearLayout shareLinearLayout = bottomSheetDialog.findViewById(R.id.shareLinearLayout);
        if (data != null && data.getCustomPopUpList() != null && data.getCustomPopUpList().size() > 0) {
            eventView(String.valueOf(FirebaseEventType.BOSHEET_) + data.getCustomPopUpList().get(0).getRuleName());
            if (data.getCustomPopUpList().get(0).getDeepLink().equalsIgnoreCase("GET_REKYC")) {
                APBSharedPrefrenceUtil.putBoolean("is_enable_rekyc", true);
            }
            if (txtHeader != null)
                txtHeader.setText(data.getCustomPopUpList().get(0).getHeaderText());
            if (txtSubHeader != null)
                txtSubHeader.setText(data.getCustomPopUpList().get(0).getSubHeaderText());
            if (imgSegment != null)
                Glide.with(requireActivity()).load(data.getCustomPopUpList().get(0).getIconUrl())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgSegment);
            if (btn_clk != null)
                btn_clk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the click when a deep link exists. GET_REKYC opens APBActivity
                        // with selector 121. Any other deep link becomes the selected key and
                        // opens directly through the training check. The sheet is dismissed
                        // afterwards in both cases.
                        HomeSegmentCustomPopUpList value = data.getCustomPopUpList().get(0);
                        if (value != null && value.getDeepLink() != null) {
                            mCommissionBannerViewModel.commissionBannerApi("",
                                    APBSharedPrefrenceUtil.getString("mobileNo", ""),
                                    "popup",
                                    value.getDeepLink(), value.getButtonText(), null, null);
                        }
                        if (data.getCustomPopUpList().get(0).getDeepLink().equalsIgnoreCase("GET_REKYC")) {
                            eventClick(String.valueOf(FirebaseEventType.BOSHEET_) + data.getCustomPopUpList().get(0).getRuleName());
                            Intent intent = new Intent(requireActivity(), APBActivity.class);
                            intent.putExtra("whichFragmentToLoad", 121);
                            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
                        } else {
                            mSelectedOptionKey = data.getCustomPopUpList().get(0).getDeepLink();
                            eventClick(String.valueOf(FirebaseEventType.BOSHEET_) + data.getCustomPopUpList().get(0).getRuleName());
                            openFragmentWithTrainingCheck(true);
                        }
                        bottomSheetDialog.dismiss();
                    }
                });
            if ((txtText != null))
                txtText.setText(data.getCustomPopUpList().get(0).getButtonText());
            if (data.getCustomPopUpList().get(0).getBulletTextList() == null || data.getCustomPopUpList().get(0).getBulletTextList().size() <= 0) {
                if (shareLinearLayout != null)
                    shareLinearLayout.setVisibility(View.GONE);
                if (llDaysRetriesLeft != null)
                    llDaysRetriesLeft.setVisibility(View.VISIBLE);
                if ((data.getCustomPopUpList().get(0).getNote() != null && data.getCustomPopUpList().get(0).getNote().length() > 0) && txtNote != null) {
                    txtNote.setVisibility(View.VISIBLE);
                    txtNote.setText("Note- " + data.getCustomPopUpList().get(0).getNote());
                }
                if ((data.getCustomPopUpList().get(0).getDaysLeft() != null && data.getCustomPopUpList().get(0).getDaysLeft().length() > 0) && txt_daysLeft != null) {
                    txt_daysLeft.setText(data.getCustomPopUpList().get(0).getDaysLeft() + " days left for closure");
                }
                if ((data.getCustomPopUpList().get(0).getRetriesLeft() != null && data.getCustomPopUpList().get(0).getRetriesLeft().length() > 0) && txt_retriesLeft != null) {
                    txt_retriesLeft.setText(data.getCustomPopUpList().get(0).getRetriesLeft() + " retries left");
                }
            } else {
                if (llDaysRetriesLeft != null)
                    llDaysRetriesLeft.setVisibility(View.GONE);
                if (btn_clk != null)
                    btn_clk.setVisibility(View.VISIBLE);

                for (int i = 0; i < data.getCustomPopUpList().get(0).getBulletTextList().size(); i++) {
                    TextView shareTxtView = new TextView(requireActivity());
                    shareTxtView.setText(data.getCustomPopUpList().get(0).getBulletTextList().get(i));
                    shareTxtView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.apb_vector_green_bg), null, null, null);
                    shareTxtView.setPadding(20, 0, 20, 0);
                    if (shareLinearLayout != null)
                        shareLinearLayout.addView(shareTxtView);
                }
            }
            bottomSheetDialog.show();
        } else
            bottomSheetDialog.dismiss();
        // Cancelling the sheet, by back press or outside touch, selects its deep link and logs a
        // skip event, but opens nothing.
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSelectedOptionKey = data.getCustomPopUpList().get(0).getDeepLink();
                eventClick(String.valueOf(FirebaseEventType.BOSHEETSK_) + data.getCustomPopUpList().get(0).getRuleName());
            }
        });
    }

    private void showErrorLayout(String message) {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorMessage.setText(message);
    }

    /**
     * Shows the stored balance, 0 when absent, after the rupee prefix, and picks a smaller size
     * for longer text: 11 or more characters gives 13sp, 8 to 10 gives 14sp, otherwise 15sp. The
     * length includes the prefix, so with a one-character symbol, 12345.67 yields 10 characters
     * and 14sp. Tapping refetches the profile, which calls back here.
     */
    private void showRetailerBalance() {
        mRetailerBalanceLinearLayout.setVisibility(View.VISIBLE);
        TextView textView = mView.findViewById(R.id.tv_retailer_balance);
        if (getActivity() != null) {
            String rupeeSymbol = getActivity().getResources().getString(R.string.rupee_symbol) + " ";
            String balance = APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
            balance = rupeeSymbol + balance;
            /*
                after a certain number of digits, text size should get reduced.
             */
            if (balance.length() >= 11) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            } else if (balance.length() >= 8) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            textView.setText(balance);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchProfile();
                }
            });
        }
    }

    /**
     * Only the product name goes to the dialog; its proceed button reaches onProceedBtnClick,
     * which reads the training URL from the selected item.
     */
    private void showTrainingDialog(String productName, String productkey, String trainingUrl) {
        DialogTraining f = new DialogTraining();
        Bundle args = new Bundle();
        args.putString("product_name", productName);
        f.setArguments(args);
        f.setListener(this);
        f.show(getActivity().getSupportFragmentManager(), "Training");
    }

    /**
     * attempts counts scheduled deviation checks, and locationApiCallsStarted stops scheduling
     * from starting twice per instance. The scheduler is shut down on a deviation response with a
     * DTO, after the last attempt, and in onDestroy.
     */
    private int attempts = 0;
    private boolean locationApiCallsStarted = false;
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Runs a deviation check at once and then every 30 seconds. With MAX_ATTEMPTS at 10, checks
     * run at 0, 30 and so on up to 270 seconds, and the run at 300 seconds shuts the scheduler
     * down instead. The task runs on the scheduler's thread, so the final alert is posted to the
     * UI thread, and its OK button flushes the token and shows the login view.
     */
    private void startLocationApiCalls() {
        Runnable locationTask = () -> {
            if (attempts < MAX_ATTEMPTS) {
                checkLocationDaviation();
                attempts++;
            } else {
                // Stop making further API calls after reaching max attempts
                scheduler.shutdown();
                requireActivity().runOnUiThread(() -> {
                    Util.showAlertDialogOnlyPositive(requireContext(), false, getString(R.string.alert),
                            getString(R.string.location_error),
                            getString(R.string.btn_ok), (dialog, which) -> {
                                APBInitials.flushToken();
                                setLoginView();
                            });
                });
            }
        };
        scheduler.scheduleAtFixedRate(locationTask, 0, 30, TimeUnit.SECONDS);
    }
    private CountDownTimer  resendTimer;
    /**
     * Cancels any running count-down so that only one timer updates the label, then counts 60
     * seconds in 1-second ticks. The shown seconds are truncated, so 59800 ms left shows 59. On
     * finish, the resend link is enabled and relabelled.
     */
    private void startResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                tvResendOtp.setText(getString(R.string.resend_otp_in) + secondsLeft + " sec");
            }

            public void onFinish() {
                tvResendOtp.setEnabled(true);
                tvResendOtp.setText(getString(R.string.resend_otp));
            }
        };

        resendTimer.start();
    }

    /**
     * Cancelling and then starting restarts the shared session count-down from its full length;
     * this runs on resume from background and on each touch delivered to onTouch.
     */
    private void startTimer() {
        CountDownTimer countDownTimer = SessionCountDownTimer.getInstant();
        countDownTimer.cancel();
        countDownTimer.start();
    }

    private android.app.AlertDialog shopDialog;

    static void setCount(APBHomeFragment fragment, int count) {
        fragment.count = count;
    }

    static void setFromForceUpload(APBHomeFragment fragment, boolean fromForceUpload) {
        fragment.mFromForceUpload = fromForceUpload;
    }

    /**
     * Sets the selected icon, starts the prepared intent unless frozen, then puts back the model's
     * icon, or resource 0 when no model is selected.
     */
    private void updateItemIcononClick(View view, Intent intent) {
        ((AppCompatImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.ic_selected);
        if (!isFreeze) {
            ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
        }
        ((AppCompatImageView) view.findViewById(R.id.iv_icon)).setImageResource(mMainScreenFeatureModel != null ? mMainScreenFeatureModel.getIcon() : 0);
    }

    private void updateViewData() {
        setListView();
        // Update Balance
        showRetailerBalance();
    }

    static void setMainScreenFeatureList(APBHomeFragment fragment, ArrayList mainScreenFeatureList) {
        fragment.mMainScreenFeatureList = mainScreenFeatureList;
    }

    static void setSelectedOptionKey(APBHomeFragment fragment, String selectedOptionKey) {
        fragment.mSelectedOptionKey = selectedOptionKey;
    }

    private void logFirebaseEvent() {
        FirebaseEventType eventType = FirebaseEventType.VIEW_RET_HOME_MITRA;
        FirebaseUtil.INSTANCE.logEvent(eventType);
        LogUtils.debugLog("back", "event " + eventType);
    }

    /**
     * Logs time spent only on the first stop of this instance.
     */
    private void logUserTimeSpent() {
        if (isFirstVisit) {
            screenTimeSpentUtil.logFirebaseTimeSpentEvent();
            isFirstVisit = false;
        }
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.HOME;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Clears all preferences and the token, then finishes the host activity when one is attached;
     * each outcome of the back-key logout response ends here.
     */
    public void homeBackLogout() {
        APBSharedPrefrenceUtil.clearAllPrefrences(getActivity());
        APBInitials.flushToken();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public boolean isLoginTrack = false;
    /**
     * Stores the flag in preferences and logs the bank-page login event.
     */
    public void isSeperateLoginTrack(boolean isMitra) {
        isLoginTrack = isMitra;
        APBSharedPrefrenceUtil.putBoolean("isSeperateLogin", isLoginTrack);
        eventClick(FirebaseEventType.MITRA_LOGIN_VIA_BANK_PAGE.name());
        LogUtils.debugLog("IS_SEPERATE", "mitraClick:" + isLoginTrack);
    }

    /**
     * Just closes the dialog; it serves as the OK action of the debit-freeze alert.
     */
    final DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };

    /**
     * Logs the cancel event when the exit confirmation is dismissed, then closes it.
     */
    final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            eventClick(FirebaseEventType.AUTH_CANCEL.name());
            dialog.cancel();

        }
    };
    private final Handler handler = new Handler();
    /**
     * Number of deviation checks the scheduler runs before it gives up and shows the location
     * error.
     */
    private static final int MAX_ATTEMPTS = 10;

    /**
     * A response with a DTO stops the retry scheduler. A non-zero meta status then forces logout:
     * any bottom sheet closes, the token is flushed, the geofence message is published and the
     * login view shows its warning. A missing response instead starts the 30-second retries, at
     * most once per instance.
     */
    @Subscribe
    public void onCheckLocationDeviationResponse(LocDaviationEvent locDaviationEvent) {
        if (locDaviationEvent != null && locDaviationEvent.getResponse() != null && locDaviationEvent.getResponse().getResponseDTO() != null) {
            MetaResponseDTO metaResponseDTO = locDaviationEvent.getResponse().getResponseDTO().getMeta();
            if (scheduler != null) {
                scheduler.shutdown();
            }
            if (metaResponseDTO != null) {
                if (metaResponseDTO.getStatus() != 0) {
                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                    APBInitials.flushToken();
                    isForceLogoutDuetoGeofancing = true;
                    Util.geofaningMsg.setValue(metaResponseDTO.getDescription());
                    setLoginView();
                }
            }
        } else {
            if (!locationApiCallsStarted) {
                locationApiCallsStarted = true;
                startLocationApiCalls();
            }
        }
    }

    /**
     * Clears the stored key, then writes it back whenever the feature list is non-empty, whether
     * or not a row matches. On a match it opens that row directly, passing its current view, which
     * is null when not laid out, and clears the library option.
     */
    public void navigateWithDeepLink(String key) {
        APBSharedPrefrenceUtil.removeKey("DEEPLINK_PRODUCT_KEY");
        mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
        if ((key != null) && (key.length() > 0)) {
            if (mMainScreenFeatureList != null && mMainScreenFeatureList.size() > 0) {
                APBSharedPrefrenceUtil.putString("DEEPLINK_PRODUCT_KEY", key);
                int pos = findItemPositionByKey(mMainScreenFeatureList, key);
                if (pos >= 0) {
                    RecyclerView.LayoutManager layoutManager = dashRecyclerview.getLayoutManager();
                    View view = layoutManager.findViewByPosition(pos);
                    dashboardItemClickHandler(view, pos, true);
                    APBLibApp.setOption("");
                }
            }
        }
    }

    /**
     * Records the tapped model, key and view for openFragment. A model with access key "V",
     * ignoring case, never opens here. A NO_DR account status shows the debit-freeze alert;
     * otherwise a charging status other than SUCCESS shows a banner; otherwise nothing happens.
     * Any other access key goes to the permission check.
     */
    private void dashboardItemClickHandler(View view, int position, boolean isDirectOpenRequested) {
        mMainScreenFeatureModel = mMainScreenFeatureList.get(position);
        mSelectedOptionKey = mMainScreenFeatureModel.getProductKey();
        this.mRecyclerItemView = view;
        String accessKey = mMainScreenFeatureModel.getAccessKey();
        String accountsRetStatus = APBSharedPrefrenceUtil.getString("accountsRetStatus", "");
        String remark = APBSharedPrefrenceUtil.getString("profileAuxInfoChargingStatus", "");
        if (accessKey != null && accessKey.equalsIgnoreCase("V")) {
            if (accountsRetStatus != null && accountsRetStatus.length() > 0 && accountsRetStatus.equalsIgnoreCase("NO_DR")) {
                DialogUtil.showDialogWithOneTitleIconTwoButton(requireContext(), R.drawable.apb_vector_error, true,
                        "Alert", getString(R.string.nodebitfreeze_banner_meesage), "",
                        okClickListener, null);
            } else if (remark != null && remark.length() > 0 && !remark.equalsIgnoreCase("SUCCESS")) {
                DialogUtil.showGenericBanner(requireContext(), R.drawable.retcharge_banner);
            }
        } else {
            checkFeaturePermission(isDirectOpenRequested);
        }
    }

    @Override
    public void onClick(View view) {
        // Retry shows loading and refetches roles. The shop-insurance banner disables clicks on
        // the dashboard list. The RD-service link opens a plain dialog with its own layout.
        if (view.getId() == R.id.btn_retry) {
            DialogUtil.showLoadingDialog(getActivity());
            mRetailerRoleProvider.fetchRetailerRoles();
        } else if (view.getId() == R.id.ll_shop_insurance) {

            dashRecyclerview.setClickable(false);
        } else if (view.getId() == R.id.ll_balance_banner) {
            // the balance banner has no action
        } else if (view.getId() == R.id.rd_update) {
            Dialog rdServiceUpdateDialog = new Dialog(getActivity());
            rdServiceUpdateDialog.setContentView(R.layout.rd_service_update_dialog);
            rdServiceUpdateDialog.show();
        }
    }

    /**
     * Runs before the view exists: the root check, the login flag from arguments, the passive
     * location provider, the capture libraries, the view models with their observers, and the
     * deep-link check.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtil.checkDeviceRoot(requireActivity());
        Bundle args = getArguments();
        loginSuccessFlag = args != null && args.getBoolean("loginSuccessFlag", false);
        mLocProvider = new APBPassiveLocationProvider(getActivity());
        mLocProvider.initiate();

        initCaptureUtilities();
        initViewModels();
        observeRetOnboardFlagData();
        handleDeepLink();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bus registration here is matched by the unregister in onDestroy, not in onDestroyView.
        mView = inflater.inflate(R.layout.fragment_apb_home, null);
        BusProvider.getInstance().register(this);
        mCommissionBannerViewModel = new ViewModelProvider(this).get(CommissionBannerViewModel.class);
        observerBannerData();
        screenTimeSpentUtil = new ScreenTimeSpentUtil(FirebaseEventType.USER_SCREEN_TIME_SPENT.name(), APBHomeFragment.class.getName());
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scheduler immediately and cancels the resend timer, so neither keeps running
        // past the fragment.
        BusProvider.getInstance().unregister(this);
        scheduler.shutdownNow();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    /**
     * Stores the shop-address flag, the whitelist as JSON ("{}" when absent) and the commission
     * switches. With geofencing on, the next step is a deviation check. Otherwise, or when any
     * part of the response is missing, the segment pop-up is fetched.
     */
    @Subscribe
    public void onFeatureControl(APBHomeFeatureControlEvents response) {
        if (response != null && response.getReponse() != null && response.getReponse().getResponseDTO() != null) {
            boolean enable = response.getReponse().getResponseDTO().isGeofencingEnable();
            isShopAddressUpdate = response.getReponse().getResponseDTO().isShopAddressNew();
            AccountWhitelistRestrictMcash accountWhitelist = response.getReponse().getResponseDTO().getAcctWhitelistRestrictMCash();
            APBSharedPrefrenceUtil.putString("ACCOUNT_WHITELISTING",
                    accountWhitelist == null ? "{}" : new Gson().toJson(accountWhitelist).toString());
            saveExtraCommissionFlags(response.getReponse().getResponseDTO());
            if (enable) {
                checkLocationDaviation();
            } else {
                fetchSegment();
            }
        } else {
            fetchSegment();
        }
    }

    /**
     * Any banner response dismisses loading; a missing payload hides the pager.
     */
    @Subscribe
    public void onFetchBannerResponse(APBHomeBannerEvents response) {
        DialogUtil.dismissLoadingDialog();
        if (response != null && response.getReponse() != null && response.getReponse().getResponseDTO() != null && response.getReponse().getResponseDTO().getData() != null) {
            setupBanners(response.getReponse().getResponseDTO());
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    /**
     * Every branch ends with a banner fetch. With pop-up data, the re-KYC flag is cleared first,
     * so only a GET_REKYC entry in the new sheet sets it again.
     */
    @Subscribe
    public void onFetchSegmentResponse(APBHomeSegmentEvents response) {
        DialogUtil.dismissLoadingDialog();
        if (response != null && response.getReponse() != null) {
            if (response.getReponse().getResponseDTO() != null && response.getReponse().getResponseDTO().getData() != null) {
                APBSharedPrefrenceUtil.putBoolean("is_enable_rekyc", false);
                showBottomSheetDialog(response.getReponse().getResponseDTO().getData());
                fetchHomeBanner();
            } else {
                fetchHomeBanner();
            }
        } else {
            fetchHomeBanner();
        }
    }

    /**
     * Every branch, success or not, ends in homeBackLogout, so the back-key logout completes
     * locally whatever the server returns.
     */
    @Subscribe
    public void onFetchedAPBLogout(OldFlowDeviceBackLogoutEvent response) {
        DialogUtil.dismissLoadingDialog();
        APBLogoutResponse res = response.getResponse();
        if (res != null) {
            if (res.getCode() == 0 && res.getResponseDTO() != null && res.getResponseDTO().getMessageText() != null) {
                homeBackLogout();
            } else {
                homeBackLogout();
            }
        } else {
            homeBackLogout();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }

    /**
     * Code 0 with a current balance stores it and redraws the bar. A missing balance or a non-zero
     * code shows the server's message, and a missing response shows a generic error.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent response) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse profileResponse = response.getResponse();
        if (profileResponse != null) {
            if (profileResponse.getCode() == 0) {
                ProfileResponseDTO data = profileResponse.getResponseDTO();
                if (data != null && data.getCurrentBal() != null) {
                    APBSharedPrefrenceUtil.putString("Retailer Balance", data.getCurrentBal() != null ? data.getCurrentBal() : "0");
                    showRetailerBalance();
                } else {
                    Toast.makeText(requireActivity(), profileResponse.getMessageText(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), profileResponse.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Whether a token is present decides between resuming the session and stopping the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isLoggedIn = APBInitials.hasToken();
        if (isLoggedIn) {
            handleSessionResume();
        } else {
            handleSessionTimeout();
        }
    }

    /**
     * On success, the pending default-role retries are cancelled, the list is refiltered with the
     * server roles, the adapter is refreshed, and each product's access key is copied from the
     * role with the same key, ignoring case.
     */
    @Subscribe
    public void onRetailerRolesFetched(final RetailerRoleResponse response) {
        DialogUtil.dismissLoadingDialog();
        if (response != null) {
            if (response.isSuccessful()) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                hideErrorLayout();
                MainListDataLoader.filterMainScreenList(getActivity(), response.getData().getRetailerRoleItemArrayList());
                mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
                listAdapter.updateMainList(mMainScreenFeatureList);
                listAdapter.notifyDataSetChanged();
                for (int i = 0; i < mMainScreenFeatureList.size(); i++) {
                    String prodKey = mMainScreenFeatureList.get(i).getProductKey();
                    // The role-specific preference writes below sit inside the per-product loop,
                    // so they repeat once per listed product with the same values. With an empty
                    // product list none run, and the card flags stay false from init.
                    for (RetailerRoleAccessResponseDTO.RetailerRoleItem roleItem : response.getData().getRetailerRoleItemArrayList()) {
                        if (prodKey.equalsIgnoreCase(roleItem.getProductKey())) {
                            mMainScreenFeatureList.get(i).setAccessKey(roleItem.getAccessFlag());
                            if (prodKey.equalsIgnoreCase("SUBS")) {
                                product_key = prodKey;
                                product_access_key = mMainScreenFeatureList.get(i).getAccessKey();
                            }
                        }
                        if (roleItem.getProductKey().equalsIgnoreCase("DCO") && roleItem.getAccessFlag().equalsIgnoreCase("T")) {
                            APBSharedPrefrenceUtil.putBoolean("SHOWORDERCARD", Constants.DebitCard.TRUE_VALUE);
                        }if (roleItem.getProductKey().equalsIgnoreCase("DCI") && roleItem.getAccessFlag().equalsIgnoreCase("T")) {
                            APBSharedPrefrenceUtil.putBoolean("SHOWISSUECARD", Constants.DebitCard.TRUE_VALUE);
                        }if (roleItem.getProductKey().equalsIgnoreCase("SPDC") && roleItem.getAccessFlag().equalsIgnoreCase("T")) {
                            APBSharedPrefrenceUtil.putBoolean("SHOWSURAKSHASCREEN", Constants.DebitCard.TRUE_VALUE);
                        }if (roleItem.getProductKey().equalsIgnoreCase("IVT") && roleItem.getAccessFlag().equalsIgnoreCase("T")) {
                            APBSharedPrefrenceUtil.putBoolean("SHOWINVENTORYTRANSFER", Constants.DebitCard.TRUE_VALUE);
                        }
                        if (roleItem.getProductKey().equalsIgnoreCase("EXC")) {
                            APBSharedPrefrenceUtil.putString("SHOW_EXTRA_COMMISSION", roleItem.getAccessFlag());
                        }
                        if (roleItem.getProductKey().equalsIgnoreCase("DC")) {
                            APBSharedPrefrenceUtil.putString("DC", roleItem.getAccessFlag());
                        }
                        if (roleItem.getProductKey().equalsIgnoreCase("MINOR")) {
                            APBSharedPrefrenceUtil.putString("MINOR", roleItem.getAccessFlag());
                        }
                        if (roleItem.getProductKey().equalsIgnoreCase("OBA_COM")) {
                            APBSharedPrefrenceUtil.putString("OBA_COM", roleItem.getAccessFlag());
                        }
                        if (roleItem.getProductKey().equalsIgnoreCase("DQR")) {
                            APBSharedPrefrenceUtil.putString("DQR", roleItem.getAccessFlag());
                        }
                        SBAUtils.INSTANCE.dataForWebFlow(roleItem);
                    }
                }
                // After roles come feature control or banners, then either the referral open or
                // the force-upload observer, then the re-KYC update and any pending deep link.
                requestFeatureControl();
                if (isOnBoardingReferralCase()) {
                    handleMitraOnBoardingReferalCase();
                } else {
                    handleForceDocUpload();
                }
                MainListDataLoader.updateReKYC();
                String deepLinkKey = APBSharedPrefrenceUtil.getString("DEEPLINK_PRODUCT_KEY", "");
                if ((deepLinkKey != null) && !deepLinkKey.isEmpty()) {
                    navigateWithDeepLink(deepLinkKey);
                }
            } else {
                // A failed or missing response hides the balance and starts the default-role
                // retries.
                hideRetailerBalanceLayout();
                showDefaultRoles();
            }
        } else {
            hideRetailerBalanceLayout();
            showDefaultRoles();
        }
    }

    /**
     * Confirming exit closes the dialog and sends a logout request tagged for the old back-key
     * flow; its result arrives in onFetchedAPBLogout.
     */
    DialogInterface.OnClickListener okClickListenerforLogout = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            eventClick(FirebaseEventType.AUTH_OK.name());
            DialogUtil.showLoadingDialog(getActivity());
            APBLogoutRequestDto dto = new APBLogoutRequestDto();
            dto.setFeSessionId(Util.sessionId());
            dto.setChannel("RAPP");
            ThreadUtils.getSingleThreadedExecutor().submit(new APBLogoutTask(dto, FlowDecision.BACKOLDFLOWLOGOUT));
        }
    };


    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }


    /**
     * A meta status other than 1 shows the server description with the popup's success flag false;
     * otherwise the description is shown with that flag true. A missing response or DTO shows a
     * generic error alert.
     */
    @Subscribe
    public void onShopAddressUpdate(ShopUpdateEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getResponse() != null && event.getResponse().getResponseDTO() != null) {
            if (event.getResponse().getResponseDTO().getMeta() != null && event.getResponse().getResponseDTO().getMeta().getStatus() != 1) {
                CommonUtils.INSTANCE.warningPopup(requireContext(), "", event.getResponse().getResponseDTO().getMeta().description, "",false, true, (view, which) -> {
                });
            } else {
                CommonUtils.INSTANCE.warningPopup(requireContext(), "", event.getResponse().getResponseDTO().getMeta().getDescription(), "",true, true, (view, which) -> {
                });
            }
        } else {
            Util.showErrorAlert(requireContext(), getString(R.string.something_went_wrong), "");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        logUserTimeSpent();
    }

    /**
     * On session expiry it marks the background state and submits the logout task. 500 ms later it
     * flushes the token and posts status 102, which the observer in init turns into a pop of the
     * child back stack. Failures in that delayed step are only logged.
     */
    @Override
    public void onSuccess() {
        isAppInBackground = true;
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    APBInitials.flushToken();
                    LogoutStatus logoutEvent = new LogoutStatus(true, 102);
                    CommonUtils.INSTANCE.isSessionOut().postValue(logoutEvent);
                } catch (Exception e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                }
            }
        }, 500l);
    }

    /**
     * Returning false lets the touch continue to other handlers; the touch only restarts the
     * session timer.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        startTimer();
        return false;
    }

    /**
     * The loading dialog is dismissed only when this screen started the fetch. On success the map
     * is refreshed and any pending open is retried as a non-direct open. A failure shows the error
     * and leaves the pending flag set.
     */
    @Subscribe
    public void onTrainingFlagsFetched(TrainingUrlEvent event) {
        if (mIsTrainingFetchInitiated) {
            DialogUtil.dismissLoadingDialog();
            mIsTrainingFetchInitiated = false;
        }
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

    /**
     * init must run here, once the view exists. The post-login calls run once per fresh login
     * because the flag is cleared after use.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();


        FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
        if (loginSuccessFlag) {
            afterLoginCall();
            loginSuccessFlag = false;
        }

    }

    /**
     * Opens the change-MPIN screen and shows the list only after a successful forgot-MPIN; the
     * flag is cleared either way.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        if (isForgetMpinSuccess) {
            openChangeMpin();
            setListView();
        }
        isForgetMpinSuccess = false;
    }

    /**
     * View of the last tapped row; openFragment falls back to it when the view captured at call
     * time is null.
     */
    private View mRecyclerItemView;

    /**
     * ProductUtil.openProduct receives the selected key and the intent, with referral extras added
     * when a referrer is stored. For a plain tap, after 100 ms the row's icon is set to selected
     * and the intent started. For a referral or direct open, the referral fields are reset and the
     * intent starts at once.
     */
    public void openFragment(boolean isDirectOpenRequested) {
        View view = mRecyclerItemView;
        Intent intent = new Intent(getContext(), APBActivity.class);
        isFreeze = false;
        mReferrer = APBSharedPrefrenceUtil.getString("mReferrer", "");
        if (Util.isValidString(mReferrer)) {
            mCustomerNum = APBSharedPrefrenceUtil.getString("mCustomerNum", "");
            intent.putExtra("customerMobileNum", mCustomerNum);
            intent.putExtra("referrer", mReferrer);
        }
        ProductUtil.Companion.openProduct(mSelectedOptionKey, requireActivity(), intent, mFromForceUpload, mSkipsLeft, eventKey -> eventClick(eventKey));

        if (!isOnBoardingReferralCase() && !isDirectOpenRequested) {
            // The view captured at call time is tried first, then whatever row view is stored when
            // the delay ends; with neither, nothing starts.
            new Handler().postDelayed(() -> {
                if (view != null) {
                    updateItemIcononClick(view, intent);
                } else {
                    if (mRecyclerItemView != null) {
                        updateItemIcononClick(mRecyclerItemView, intent);
                    }
                }
            }, 100);
        } else {
            resetMitraOnBoardParams();
            ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
        }

    }

    /**
     * Shows loading, fetches roles, which are answered in onRetailerRolesFetched, and starts the
     * force-upload check alongside.
     */
    private void fetchRetailerRolesWithLoading() {
        DialogUtil.showLoadingDialog(getActivity());
        mRetailerRoleProvider.fetchRetailerRoles();
        mViewModel.checkForForceUpload();
    }

    /**
     * Banner results arrive as APBHomeBannerEvents in onFetchBannerResponse.
     */
    private void fetchHomeBanner() {
        ThreadUtils.getDefaultExecutorService().submit(new HomeBannerTask(false));
    }

    /**
     * Shows loading and requests the profile; onProfileFetched dismisses the loading dialog and
     * updates the balance.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(requireActivity());
        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setChannel("RAPP");
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileRequestDTO));
    }

    /**
     * Segment results arrive in onFetchSegmentResponse, which then fetches banners.
     */
    private void fetchSegment() {
        ThreadUtils.getDefaultExecutorService().submit(new HomeSegmentTask(false));
    }

    /**
     * Cancels earlier retries and schedules a new chain 3 seconds out. With count starting at 1
     * and a limit of 3, the runs at counts 1, 2 and 3 load the default list and refetch roles, and
     * the run at count 4 shows the default list and fetches banners. A successful roles response
     * cancels the chain. count is not reset here, so a later call continues from its current
     * value.
     */
    public void showDefaultRoles() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (getCount(APBHomeFragment.this) <= getMaxRetryCount(APBHomeFragment.this)) {
                    setCount(APBHomeFragment.this, getCount(APBHomeFragment.this) + 1);
                    // The runnable posts itself again before refetching; a later roles response
                    // removes it, otherwise it keeps going until the count passes the limit.
                    mHandler.postDelayed(this, 3000);
                    //Fetch the default roles
                        setMainScreenFeatureList(APBHomeFragment.this, MainListDataLoader.getFilteredProduct());
                        getListAdapter(APBHomeFragment.this).updateMainList(getMainScreenFeatureList(APBHomeFragment.this));
                        getListAdapter(APBHomeFragment.this).notifyDataSetChanged();

                    // Each retry shows loading again; the roles response dismisses it.
                    DialogUtil.showLoadingDialog(getActivity());
                    getRetailerRoleProvider(APBHomeFragment.this).fetchRetailerRoles();
                } else {
                    DialogUtil.dismissLoadingDialog();

                    //Fetch the default roles
                    setMainScreenFeatureList(APBHomeFragment.this, MainListDataLoader.getFilteredProduct());
                    getListAdapter(APBHomeFragment.this).updateMainList(getMainScreenFeatureList(APBHomeFragment.this));
                    getListAdapter(APBHomeFragment.this).notifyDataSetChanged();
                    callFetchHomeBanner(APBHomeFragment.this);
                }
            }
        };
        mHandler.postDelayed(runnable, 3000);

    }

    public void setTokenResponse(String responseToken) {
    }
}
