/*
 * Runs a retailer home screen: after setting up location, fingerprint and face capture, and only
 * when a token exists, it loads banners, then a section-based home layout, and falls back to a
 * three-column feature grid when that layout reply is missing or carries a non-zero code.
 * Background tasks post their results as Otto bus events, which this fragment receives only
 * between onStart and onStop, and each handler starts the next step: banners, home layout, feature
 * control, an optional location deviation check, a first-time segment bottom sheet, then any
 * stored deep link. Choices from the grid, sections, banners, bottom sheet and deep link are
 * written to mSelectedOptionKey, which the permission, training-flag and merchant checks read
 * before a screen opens. A session countdown, a failed geofence check or exhausted location
 * retries flush the token and post a logout status to a shared LiveData, with a shop-address OTP
 * dialog in the geofence case.
 */
package com.zalmevex.apblib.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.provider.RetailerRoleProvider;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.response.RetailerRoleResponse;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckItem;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ScreenTimeSpentUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.SessionCountDownTimer;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.utils.BuildType;
import com.garnerex.core.faceauth.FaceCapture;
import com.garnerex.core.translateapp.DalnelinUtils;
import com.garnerex.retailer.core.listeners.OnDialogClickListeners;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity;
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType;
import com.garnerex.retailer.feature.dashboardv2.home.listener.HomeViewAllClickListener;
import com.garnerex.retailer.feature.dashboardv2.home.listener.SaveBannerClickListener;
import com.garnerex.retailer.feature.dashboardv2.home.model.NewHomeDto;
import com.garnerex.retailer.feature.dashboardv2.home.model.NewHomeResponse;
import com.garnerex.retailer.feature.dashboardv2.home.model.SectionData;
import com.garnerex.retailer.feature.dashboardv2.home.task.NewDesignFetchTask;
import com.garnerex.retailer.feature.emporegister.model.OtpResponse;
import com.garnerex.retailer.feature.home.adapter.HomeGridRecyclerAdapter;
import com.garnerex.retailer.feature.home.adapter.NewHomeRecyclerAdapter;
import com.garnerex.retailer.feature.home.model.AccountWhitelistRestrictMcash;
import com.garnerex.retailer.feature.home.model.BannerData;
import com.garnerex.retailer.feature.home.model.BannerNoti;
import com.garnerex.retailer.feature.home.model.FeatureControlDTO;
import com.garnerex.retailer.feature.home.model.LogoutStatus;
import com.garnerex.retailer.feature.home.task.FeatureControlEvents;
import com.garnerex.retailer.feature.home.task.FeatureControlTask;
import com.garnerex.retailer.feature.home.task.HomeBannerEvents;
import com.garnerex.retailer.feature.home.task.HomeBannerTask;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentCustomPopUpList;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentEvents;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentResponseDTO;
import com.garnerex.retailer.feature.home.task.segment.HomeSegmentTask;
import com.garnerex.retailer.feature.login.dto.LocDaviationRequest;
import com.garnerex.retailer.feature.login.event.NewHomeLocDaviationEvent;
import com.garnerex.retailer.feature.login.task.CheckDeviationTask;
import com.garnerex.retailer.feature.logout.task.FlowDecision;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.CheckRetailerOnboardViewModel;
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
import com.beldeLor.models.ErrorDto;
import com.beldeLor.network.callerAdapter.model.Meta;
import com.beldeLor.settlement.summary.viewmodel.MerchantValidateViewModel;
import com.beldeLor.utils.ErrorConstants;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyHomeFragment extends FragmentAPBBase
        implements View.OnClickListener, DialogTraining.TrainingDialogListener,
        SessionCountDownTimer.MitraCountDownListner, View.OnTouchListener, HomeViewAllClickListener, SaveBannerClickListener {
    /**
     * Checked in onActivityResult, and also carried inside every LogoutStatus this fragment posts.
     */
    private static final int MAIN_LIST_REQUEST_CODE = 101;

    private static String TAG = MyHomeFragment.class.getSimpleName();
    private static final String KEY_DATA_RESPONSE = "key_data_response";
    /**
     * Cap on scheduled location deviation checks in startLocationApiCalls. Runs 1 to 10 each send
     * a check; run 11, about 300 seconds after the first plus the time each run takes, shuts the
     * scheduler down and shows the location error.
     */
    private static final int MAX_ATTEMPTS = 10;
    /**
     * Role-filtered product list used for access-key lookups by banners, isProductAccessible and
     * the force-upload fallback; replaced each time roles are fetched.
     */
    private ArrayList<MainScreenFeatureItemModel> mMainScreenFeatureList;
    /**
     * List bound to the fallback grid. Grid click positions index into it, so it stays null until
     * a new-home reply fails.
     */
    private ArrayList<MainScreenFeatureItemModel> mMainScreenFeatureDefaultList;
    /**
     * Feature picked most recently; checkFeaturePermission reads its authorization, so callers set
     * it first.
     */
    private MainScreenFeatureItemModel mMainScreenFeatureModel;
    private View mView;
    private String mCustomerNum;
    private boolean isLoginFlow = false;
    private APBFragmentViewModel mViewModel;
    private CheckRetailerOnboardViewModel mCheckRetOnboardFlagViewModel;
    /**
     * Set when a tap arrives before training flags are known; onTrainingFlagsFetched replays the
     * training check once and clears it.
     */
    private boolean mIsOpenFragmentPending = false;

    /**
     * Provider from the application instance; it holds the training flags, and its fetch result
     * comes back as a TrainingUrlEvent.
     */
    private final TrainingNetworkProvider mTrainingProvider =
            APBLibApp.getInstance().getTrainingNetworkProvider();

    /**
     * Marks that this fragment started the flag fetch, so only then does the training event
     * handler dismiss the loading dialog.
     */
    private boolean mIsTrainingFetchInitiated = false;

    /**
     * Holds the value last read from preferences by isOnBoardingReferralCase.
     */
    private String mMitraUseCase;

    /**
     * Item view of the last grid tap; openFragment's delayed launch falls back to it when the view
     * captured at call time is null.
     */
    private View mRecyclerItemView;
    private APBPassiveLocationProvider mLocProvider;
    private Handler mHandler;
    /**
     * Ensures a single retry schedule is created however many empty deviation replies arrive.
     */
    private boolean locationApiCallsStarted = false;
    /**
     * Single-thread pool for the deviation retries. Once shut down, after a valid reply, after the
     * retry cap or in onDestroy, it is not recreated for this instance, so later schedule requests
     * are skipped by the isShutdown check.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private int count = 1;
    private int maxRetryCount = 3;
    /**
     * Incremented by each scheduled run and compared with MAX_ATTEMPTS.
     */
    private int attempts = 0;
    /**
     * Taken from the feature-control reply; it makes setLoginView hold back the logout post and
     * offer the shop-address popups, and it is passed to CheckDeviationTask.
     */
    private boolean isShopAddressUpdate = false;
    /**
     * Cleared in openFragment; when true, updateItemIcononClick does not start the activity.
     */
    private boolean isFreeze = false;
    /**
     * Starts true so the first checkForLogin restarts the session timer; onSuccess sets it again
     * so the next resume restarts it too.
     */
    private boolean isAppInBackground = true;
    /**
     * Written by isOkToShowPopup as a side effect; true when no stored time matches now after
     * formatting.
     */
    private boolean isShopInsured = true;
    /**
     * Captured from the OTP dialog and the OTP reply; requestShopUpdateStatus sends all three
     * together.
     */
    private String mobileNumber, pinCode, verToken;
    private RetailerRoleProvider mRetailerRoleProvider;
    /**
     * Views of the OTP dialog, reassigned each time the dialog is built; the OTP observers set up
     * in onCreate use btnSend and etPinCode, so they rely on the dialog having been built.
     */
    private AppCompatTextView tvResendOtp;
    private AppCompatButton btnSend;
    private SecureInputView etPinCode;
    private ShopAddressVM shopviewModel;
    private CountDownTimer resendTimer;
    private AlertDialog shopDialog;
    private MerchantValidateViewModel mMerchantValidateViewModel;

    /**
     * Set only when the role list contains the "SUBS" product key.
     */
    String product_key;
    String product_access_key;

    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.HOME;
    }

    /**
     * Training flags keyed by product key; null means the flags are not known yet, which makes
     * isTrainingRequired return 2 and triggers a fetch.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;

    /**
     * Key of the product last chosen from any entry point; the training check, merchant validation
     * and navigateNextScreen all read it.
     */
    private String mSelectedOptionKey = "";
    private DialogForceUpload mForceUploadDialog;
    private boolean mFromForceUpload = false;
    /**
     * Set just before setLoginView when the deviation check fails; setLoginView reads it and
     * clears it.
     */
    private boolean isForceLogoutDuetoGeofancing = false;
    private int mSkipsLeft = 0;
    private ScreenTimeSpentUtil screenTimeSpentUtil;
    private CommissionBannerViewModel mCommissionBannerViewModel;
    /**
     * Segment bottom sheet; dismissed and nulled on pause, on resume and before a geofence logout
     * so an old sheet does not stay over the screen.
     */
    private BottomSheetDialog bottomSheetDialog;
    private boolean isForgetMpinSuccess;

    /**
     * Stores the given string in the arguments under KEY_DATA_RESPONSE.
     */
    public static MyHomeFragment newInstance(String data) {
        MyHomeFragment fragment = new MyHomeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DATA_RESPONSE, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Root check runs before any other setup in this fragment.
        DialogUtil.checkDeviceRoot(requireActivity());
        mRetailerRoleProvider = new RetailerRoleProvider();
        mLocProvider = new APBPassiveLocationProvider(getActivity());
        shopviewModel = new ViewModelProvider(this).get(ShopAddressVM.class);

        // Starts the passive location provider created just above.
        mLocProvider.initiate();
        // Fingerprint capture is set up with the PROD build type and a setting read from shared
        // preferences.
        FingerCapture.Companion.getInstance().init(requireActivity(),
                BuildType.PROD,
                APBSharedPrefrenceUtil.getString("mantra_l1", ""));
        FaceCapture.Companion.getInstance().init(requireActivity(), com.garnerex.core.faceauth.utils.BuildType.PROD);

        // Both view models are scoped to this fragment, so they outlive view recreation.
        mViewModel = new ViewModelProvider(this).get(APBFragmentViewModel.class);
        mCheckRetOnboardFlagViewModel = new ViewModelProvider(this).get(CheckRetailerOnboardViewModel.class);
        // Observers registered here use the fragment itself as owner, so they stay attached across
        // view recreation and fire only while the fragment is at least started.
        observeRetOnboardFlagData();

        // A deep link whose option is null or empty is reported as an invalid-link click event.
        if (APBLibApp.isDeepLink()) {
            if (APBLibApp.getOption() == null || APBLibApp.getOption().length() <= 0) {
                eventClickDeepLink(FirebaseEventType.DEEPLINK_InvalidLink.toString());
            }
        }
    }

    private void observeRetOnboardFlagData() {
        // A non-null OTP reply changes the button text, shows the PIN field and keeps the token
        // for the update request; the button's click handler picks its branch by comparing this
        // text with "Send OTP".
        shopviewModel.getGetOTPResponseData().observe(this, new Observer<OtpResponse.DataDTO>() {
            @Override
            public void onChanged(@Nullable OtpResponse.DataDTO dataDTO) {
                DialogUtil.dismissLoadingDialog();
                if (dataDTO != null) {
                    btnSend.setText(getString(R.string.send_otp_req));
                    etPinCode.setVisibility(View.VISIBLE);
                    verToken = dataDTO.getToken();
                } else {
                    etPinCode.setVisibility(View.GONE);
                    Util.showErrorToast(getString(R.string.something_went_wrong));

                }
            }
        });

        // Shows the server message, or the server-error text when none, then hides the PIN field
        // and shows a generic error toast.
        shopviewModel.getErrorMutableData().observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s == null ? getString(R.string.server_error) : s);
                etPinCode.setVisibility(View.GONE);
                Util.showErrorToast(getString(R.string.something_went_wrong));

            }
        });
        // When onboarding is visible for this retailer the onboarding activity opens; otherwise a
        // toast explains it.
        mCheckRetOnboardFlagViewModel.getRetailerOnboardingVisibilityLiveData()
                .observe(this, new Observer<CheckOnboardVisibilityResponseDTO.DataDTO>() {
                    @Override
                    public void onChanged(@Nullable CheckOnboardVisibilityResponseDTO.DataDTO dataDTO) {
                        DialogUtil.dismissLoadingDialog();
                        if (dataDTO.getOnboardingVisibility()) {
                            openRetailerOnboardingFlow();
                        } else {
                            Util.showToastL(getString(R.string.be_agent_msg));
                        }
                    }
                });

        mCheckRetOnboardFlagViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(error);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated even without a token, so the container always gets a view.
        mView = inflater.inflate(R.layout.my_home_fragment, container, false);

        // Without a token the banner and merchant view models are not created and onViewCreated
        // also returns early, so init never runs.
        if (!APBInitials.hasToken()) return mView;

        mCommissionBannerViewModel = new ViewModelProvider(this).get(CommissionBannerViewModel.class);
        mMerchantValidateViewModel = new ViewModelProvider(this).get(MerchantValidateViewModel.class);

        // These observers use the view lifecycle owner, so they are attached per view here and
        // detached when the view is destroyed.
        observerBannerData();
        observerMerchantValidateData();

        // onResume starts its clock and onStop logs the time spent and clears it.
        screenTimeSpentUtil = new ScreenTimeSpentUtil(FirebaseEventType.USER_SCREEN_TIME_SPENT.name(), MyHomeFragment.class.getName());
        // Ends the named performance trace once the home view has been built.
        FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the main list screen returns OK, the role and force-upload checks from init run
        // again.
        if (requestCode == MAIN_LIST_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.VIEW_RET_HOME_MITRA);
            // With the role check on, the force-upload observer is attached later by
            // onRetailerRolesFetched (or not, in the referral case); without it, the observer is
            // attached at once.
            if (APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
                mRetailerRoleProvider.fetchRetailerRoles();
                mViewModel.checkForForceUpload();
            } else {
                mViewModel.checkForForceUpload();
                handleForceDocUpload();
            }
        }
    }

    private void observerBannerData() {
        // The save result is only logged, and only when it is true.
        mCommissionBannerViewModel.getBannerStatus().observe(getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean bannerSave) {
                        if (bannerSave != null) {
                            if (bannerSave) {
                                LogUtils.debugLog(TAG, "saveBannerSuccess" + bannerSave);
                            }
                        }
                    }
                });
    }

    private void observerMerchantValidateData() {
        // Success needs the meta code to equal the library's success code; then the screen for
        // mSelectedOptionKey opens, otherwise a generic alert shows.
        mMerchantValidateViewModel.getSuccessLiveData().observe(getViewLifecycleOwner(), new Observer<Meta>() {
            @Override
            public void onChanged(Meta data) {
                DialogUtil.dismissLoadingDialog();
                if (Objects.equals(data.getCode(), ErrorConstants.INSTANCE.getSuccessCode())) {
                    navigateNextScreen(mSelectedOptionKey);
                } else
                    Util.showErrorAlert(requireContext(), getString(R.string.something_went_wrong), "");
            }
        });

        // An error with a code shows a conditional dialog whose click opens the "BAM" key; an
        // error without a code shows a generic alert.
        mMerchantValidateViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<ErrorDto>() {
            @Override
            public void onChanged(ErrorDto errorDto) {
                DialogUtil.dismissLoadingDialog();
                if (errorDto.getCode() != null) {
                    DialogUtil.showConditionalDialog(getActivity(), errorDto.getCode(), errorDto.getMessage(), new OnDialogClickListeners() {
                        @Override
                        public void onClick() {
                            navigateNextScreen("BAM");
                        }
                    });
                } else
                    Util.showErrorAlert(requireContext(), getString(R.string.something_went_wrong), "");
            }
        });
    }

    private void init() {
        // Fresh empty lists are created on each init, so a recreated view starts with no sections
        // or banners until replies arrive.
        homePageDatavailableList = new ArrayList<>();
        bannerDataList = new ArrayList<>();
        dashRecyclerview = (RecyclerView) mView.findViewById(R.id.dash_recyclerview);
        swipeRefreshLayoutNewHome = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh_layout_new_home);
        swipeRefreshLayoutOldHome = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh_layout_old_home);
        newDashRecyclerview = (RecyclerView) mView.findViewById(R.id.new_dash_recyclerview);

        // Snapshot taken before roles are known; onRetailerRolesFetched replaces it with the
        // role-filtered list.
        mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
        if (APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
            mRetailerRoleProvider.fetchRetailerRoles();
            mViewModel.checkForForceUpload();
        } else {
            mViewModel.checkForForceUpload();
            handleForceDocUpload();
        }

        // First step of the load chain; each reply handler starts the next.
        fetchHomeBanner();
        swipeRefreshLayoutNewHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the loading dialog from fetchHomeBanner
                // shows progress instead.
                swipeRefreshLayoutNewHome.setRefreshing(false);
                fetchHomeBanner();
            }
        });
        swipeRefreshLayoutOldHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayoutOldHome.setRefreshing(false);
                fetchHomeBanner();
            }
        });

        // The section list is vertical; the adapter starts with the empty list, and since
        // getAccessableDataList returns null for an empty list it starts with null banners until
        // setupNewDashboardList supplies data.
        homeDatamanager = new LinearLayoutManager(requireContext());

        newDashRecyclerview.setLayoutManager(homeDatamanager);
        newDashRecyclerview.setHasFixedSize(true);
        newHomeRecyclerAdapter = new NewHomeRecyclerAdapter(getContext(),
                homePageDatavailableList, MyHomeFragment.this, this, getAccessableDataList(bannerDataList));
        newDashRecyclerview.setAdapter(newHomeRecyclerAdapter);
    }

    /**
     * Copies an access key onto each banner from a feature whose product key matches the banner's
     * href, ignoring case; features with a null access key are skipped and a later match
     * overwrites an earlier one. The same list is changed and returned, and null or empty input
     * gives null. Example: href "upi" and a feature "UPI" with key "T" give that banner "T".
     */
    private List<BannerNoti> getAccessableDataList(List<BannerNoti> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                for (MainScreenFeatureItemModel item : mMainScreenFeatureList) {
                    if (item != null && item.getAccessKey() != null) {
                        if (item.getProductKey().equalsIgnoreCase(dataList.get(i).getHref())) {
                            dataList.get(i).setAccessKey(item.getAccessKey());
                        }
                    }
                }
            }
            return dataList;
        }
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Skipping is offered only while skipCountLeft is above zero.
     */
    private void openForceUploadDialog(int skipCountLeft) {
        mSkipsLeft = skipCountLeft;
        mForceUploadDialog = DialogForceUpload.newInstance(skipCountLeft > 0,
                new DialogForceUpload.ForceUploadDialogCallback() {
                    @Override
                    public void onProceedClick() {
                        // Looks for "UPDOC" in the grid list, when the grid has been built, and
                        // replays a grid tap at that index, passing the on-screen item view or
                        // null; otherwise it takes the item from the feature list and goes
                        // straight to the permission check, which bypasses the "V" access-key
                        // branch of dashboardItemClickHandler.
                        int doocUploadListPosition = mMainScreenFeatureDefaultList == null ? -1
                                : findItemPositionByKey(mMainScreenFeatureDefaultList, "UPDOC");
                        mFromForceUpload = true;
                        if (doocUploadListPosition >= 0) {
                            RecyclerView.ViewHolder holder = dashRecyclerview.findViewHolderForAdapterPosition(doocUploadListPosition);
                            dashboardItemClickHandler(holder != null ? holder.itemView : null, doocUploadListPosition, true);
                        } else {
                            int featurePosition = findItemPositionByKey(mMainScreenFeatureList, "UPDOC");
                            if (featurePosition >= 0) {
                                mMainScreenFeatureModel = mMainScreenFeatureList.get(featurePosition);
                                mSelectedOptionKey = mMainScreenFeatureModel.getProductKey();
                                checkFeaturePermission(true);
                            }
                        }
                        mForceUploadDialog.dismiss();
                    }

                    @Override
                    public void onSkipClicked() {
                        // With skips left the skip is sent and its result observed; with none a
                        // toast refuses.
                        if (skipCountLeft > 0) {
                            mViewModel.skipDocUpload();
                            handleSkipResult(skipCountLeft);
                        } else {
                            Util.showToastS(getString(R.string.skip_not_possible));
                        }
                    }
                });
        mForceUploadDialog.show(getFragmentManager(), "ForceUploadDialog");
    }

    /**
     * The hasObservers check keeps one observer across the calls from init, onActivityResult and
     * the role handler.
     */
    private void handleForceDocUpload() {
        if (mViewModel.getForceUploadCheckLive().hasObservers()) {
            return;
        }
        mViewModel.getForceUploadCheckLive().observe(getViewLifecycleOwner(), new Observer<ForceUploadCheckItem>() {
            @Override
            public void onChanged(ForceUploadCheckItem item) {
                // The dialog opens only when the item's force-upload flag is set.
                if (item.isForceUploadFlag()) {
                    openForceUploadDialog(item.getSkipCount());
                }
            }
        });
    }

    private void handleSkipResult(int skipCountLeft) {
        // The toast shows the count after this skip, for example 3 skips left before the skip
        // shows 2. On error the dialog stays open and only the message is shown.
        mViewModel.getSkipResultLive().observe(this, skipResult -> {
            DialogUtil.dismissLoadingDialog();
            mForceUploadDialog.dismiss();
            Util.showToastS(getString(R.string.skip_left_for_doc_upload, skipCountLeft - 1));
        });

        mViewModel.getSkipErrorLive().observe(this, error -> {
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(error);
        });
    }

    private void checkForLogin() {
        // Registers this fragment for session timer callbacks on every resume.
        SessionCountDownTimer.getInstant().setListner(this);
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        // The session timer is restarted only on the first resume and after onSuccess, not on
        // every resume.
        if (isAppInBackground) {
            startTimer();
            isAppInBackground = false;
        }
        // isOkToShowPopup also sets isShopInsured, so the date is saved only when the stored time
        // and now differ after formatting.
        if (isOkToShowPopup()) {
            if (isShopInsured) {
                saveFirstLoginDate();
            }
        }
        if (isOnBoardingReferralCase()) {
            handleMitraOnBoardingReferalCase();
        }
        // The adapter exists only after init, and the current sections are rebound with refresh
        // set to false.
        if (newHomeRecyclerAdapter != null) {
            setupNewDashboardList(homePageDatavailableList, false);
        }
    }


    private boolean isOnBoardingReferralCase() {
        mMitraUseCase =
                APBSharedPrefrenceUtil.getString("mMitraUseCase", "");

        // The stored use case is compared ignoring case, so "onboarding" also counts.
        if ("ONBOARDING".equalsIgnoreCase(mMitraUseCase)) {
            return true;
        }
        return false;
    }

    /**
     * OBA is checked first and OBA_DBT second, so when both are authorized the DBT key wins; if
     * neither is authorized the key keeps its earlier value. With the referral case true,
     * openFragment launches at once without the delay.
     */
    private void handleMitraOnBoardingReferalCase() {
        final MainScreenFeatureItemModel mdBankingModel = MainListDataLoader.getFilteredProductMap()
                .get("OBA");

        final MainScreenFeatureItemModel dbtModel = MainListDataLoader.getFilteredProductMap()
                .get("OBA_DBT");

        if (mdBankingModel != null && mdBankingModel.isAuthorizedToAccessFeature()) {
            mSelectedOptionKey = mdBankingModel.getProductKey();
        }

        if (dbtModel != null && dbtModel.isAuthorizedToAccessFeature()) {
            mSelectedOptionKey = dbtModel.getProductKey();
        }
        if (!TextUtils.isEmpty(mSelectedOptionKey)) {
            openFragment(false);
        }
    }

    @SuppressLint("NewApi")
    private void setupDashboardList(ArrayList<MainScreenFeatureItemModel> mainScreenFeatureList) {
        // Three-column grid; the adapter's position is passed to dashboardItemClickHandler, which
        // indexes mMainScreenFeatureDefaultList, so the list given here must be that one.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);
        dashRecyclerview.setLayoutManager(manager);
        dashRecyclerview.setHasFixedSize(true);
        listAdapter = new HomeGridRecyclerAdapter(requireContext(),
                mainScreenFeatureList);
        dashRecyclerview.setAdapter(listAdapter);

        listAdapter.setListeners((view, position) -> dashboardItemClickHandler(view, position, false));
    }

    /**
     * Sections from the last successful new-home reply, or the empty list created in init.
     */
    private ArrayList<SectionData> homePageDatavailableList;
    private LinearLayoutManager homeDatamanager;
    private HomeGridRecyclerAdapter listAdapter;
    private RecyclerView dashRecyclerview;
    private RecyclerView newDashRecyclerview;
    private NewHomeDto responseDTO;
    private NewHomeRecyclerAdapter newHomeRecyclerAdapter;
    private List<BannerNoti> bannerDataList;
    private String mReferrer;
    private boolean isTraining;
    private SwipeRefreshLayout swipeRefreshLayoutNewHome, swipeRefreshLayoutOldHome;

    /**
     * Latest banner payload; it stays null until a banner reply with data arrives, and banner
     * clicks read it.
     */
    BannerData homeBannerDTO;

    /**
     * Banner access keys are reapplied on every call before the data is set, then sections are
     * ranked; called with refresh true from the new-home reply and false from resume.
     */
    private void setupNewDashboardList(ArrayList<SectionData> homePageDatavailableList, boolean isRefresh) {
        this.homePageDatavailableList = homePageDatavailableList;
        List<BannerNoti> bannerList = null;
        if (homeBannerDTO != null && homeBannerDTO.getNotifications() != null && !homeBannerDTO.getNotifications().isEmpty())
            bannerList = getAccessableDataList(homeBannerDTO.getNotifications());

        newHomeRecyclerAdapter.setData(this.homePageDatavailableList, bannerList, isRefresh);
        newHomeRecyclerAdapter.filterRankingWiseSections(homePageDatavailableList);
    }

    /**
     * Called by the section adapter to refresh the shown balance.
     */
    @Override
    public void onClickUpdateBalance() {
        fetchProfile();
    }

    /**
     * The profile request is built with fixed channel and language values and a session id; the
     * reply arrives as ProfileFetchEvent.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(requireActivity());
        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setChannel("RAPP");
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileRequestDTO));
    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {
            // Code 0 with a balance stores it under "Retailer Balance" and redraws the whole list;
            // code 0 without a balance, or any other code, shows the server's message.
            if (response.getCode() == 0) {
                ProfileResponseDTO profileResponseDTO = response.getResponseDTO();
                if (profileResponseDTO != null && profileResponseDTO.getCurrentBal() != null) {
                    APBSharedPrefrenceUtil.putString("Retailer Balance",
                            profileResponseDTO.getCurrentBal() != null ? profileResponseDTO.getCurrentBal() : "0");
                    if (newHomeRecyclerAdapter != null) {
                        newHomeRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(requireActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The reply arrives as HomeSegmentEvents on the bus.
     */
    private void fetchSegment() {
        ThreadUtils.getSingleThreadedExecutor().submit(new HomeSegmentTask(true));
    }

    /**
     * The reply arrives as FeatureControlEvents on the bus.
     */
    private void requestFeatureControl() {
        ThreadUtils.getSingleThreadedExecutor().submit(new FeatureControlTask(FlowDecision.NEWFEATURECONTROL));
    }

    /**
     * Returns 0 when the product has a flag and its training is not complete, 1 when flags are
     * known and the product has none or is complete, and 2 when no flags are known. The provider's
     * map is copied only when its set flag is true; once copied the field keeps it. Example: key
     * present and incomplete gives 0, key absent gives 1.
     */
    private int isTrainingRequired(String productKey) {

        if (mTrainingProvider.getTrainingSetFlag()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
        }

        if (mTrainingFlagItemHashMap != null) {
            FetchTrainingFlagResponseDto.TrainingFlagItem updItem =
                    mTrainingFlagItemHashMap.get(productKey);
            if (updItem != null && !updItem.isTrainingComplete()) {
                return 0;
            }
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The position must be valid for mMainScreenFeatureDefaultList, the list bound to the grid.
     */
    private void dashboardItemClickHandler(View view, int position, boolean isFromForceUpload) {
        mMainScreenFeatureModel = mMainScreenFeatureDefaultList.get(position);
        mSelectedOptionKey = mMainScreenFeatureModel.getProductKey();
        mRecyclerItemView = view;

        String key = mMainScreenFeatureModel.getAccessKey();
        // Both statuses come from preferences with an empty default, and the length checks let
        // empty values fall through.
        String mainBalanceRetStatus = APBSharedPrefrenceUtil.getString("accountsRetStatus", "");
        String chargingRetStatus = APBSharedPrefrenceUtil.getString("profileAuxInfoChargingStatus", "");

        // For access key "V" no screen opens: a no-debit-freeze dialog shows when the account
        // status is "NO_DR", otherwise a charging banner when the charging status is set and not
        // "SUCCESS".
        if (key != null && key.equalsIgnoreCase("V")) {
            if (mainBalanceRetStatus != null && mainBalanceRetStatus.length() > 0 && mainBalanceRetStatus.equalsIgnoreCase("NO_DR")) {
                String title = "Alert";
                String msg = getString(R.string.nodebitfreeze_banner_meesage);
                DialogUtil.showDialogWithOneTitleIconTwoButton(requireContext(), R.drawable.apb_vector_error,
                        true, title, msg, "", okClickListener, null);
            } else if (chargingRetStatus != null && chargingRetStatus.length() > 0
                    && !chargingRetStatus.equalsIgnoreCase("SUCCESS")) {
                DialogUtil.showGenericBanner(requireContext(), R.drawable.retcharge_banner);
            }
        } else {
            checkFeaturePermission(isFromForceUpload);
        }
    }

    private void checkFeaturePermission(boolean isFromForceUpload) {
        // The two branches differ only in the flag passed on; the training check runs only when
        // the application enables it.
        if (mMainScreenFeatureModel.isAuthorizedToAccessFeature()) {
            if (isFromForceUpload) {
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
     * Shared by dialogs here; the OK button only cancels the dialog.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int value) {
            dialog.cancel();
        }
    };

    private void startTimer() {
        // Cancel then start restarts the shared session countdown from its full length.
        CountDownTimer instnat = SessionCountDownTimer.getInstant();
        instnat.cancel();
        instnat.start();
    }

    /**
     * Clears the token and posts a session-out status (in the shop-address flow, once the update is
     * sent). After a geofence logout it shows a warning, then, if the shop address is flagged as
     * new, a second popup leading to the OTP dialog.
     */
    private void setLoginView() {
        isLoginFlow = true;
        // The token is flushed here even when the caller already flushed it.
        APBInitials.flushToken();
        LogoutStatus logoutStatus = new LogoutStatus(true, MAIN_LIST_REQUEST_CODE);
        // The logout replaces this fragment, and the shop-address popups and OTP dialog below run
        // on it, so in that flow the logout is posted once the update has been sent.
        if (!isForceLogoutDuetoGeofancing || !isShopAddressUpdate)
            CommonUtils.INSTANCE.isSessionOut().postValue(logoutStatus);

        // The flag is cleared before the popups so a later call without a geofence failure skips
        // them.
        if (isForceLogoutDuetoGeofancing) {
            isForceLogoutDuetoGeofancing = false;
            String title = "";
            String message = "";
            String valuesLeft = "";
            // The first popup gets empty texts; the deviation description, when present, was put
            // into Util.geofaningMsg before this method ran.
            CommonUtils.INSTANCE.warningPopup(requireContext(), title, message, valuesLeft,
                    false, isShopAddressUpdate, (d, which) -> {

                        // The second popup's title is HTML font markup; the popup shows only when
                        // the shop address is flagged, and its click opens the OTP dialog.
                        String title1 = "<font color=#000000><b>Dear Retailer</b><br></font> <font color=#000>" + getString(R.string.shop_address_msg) + "</font>";
                        String message1 = "";
                        String valuesLeft1 = "";

                        if (isShopAddressUpdate)
                            CommonUtils.INSTANCE.warningPopup(requireContext(), title1, message1, valuesLeft1,
                                    false, isShopAddressUpdate, (d1, which1) -> {
                                        sendOtpForUpdateShopAddressDialog();
                                    });
                    });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a token, translation and init are skipped.
        if (!APBInitials.hasToken()) return;


        if (isAdded() && getActivity() != null) {
            DalnelinUtils.INSTANCE.startFragmentTranslation(getActivity(), MyHomeFragment.this);
            DalnelinUtils.INSTANCE.startFragmentTranslation(getActivity(), MyHomeFragment.this);

            // init runs only while attached, since it reads views from mView and uses
            // requireContext.
            init();
        }
    }

    /**
     * The loading dialog shown here stays up across the chain and is dismissed by whichever
     * handler ends it: the grid fallback, the deviation reply, the segment reply or
     * callFetchSegment.
     */
    private void fetchHomeBanner() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new HomeBannerTask(true));

    }

    /**
     * "homePage" names the layout requested; the reply arrives as NewHomeEvents.
     */
    private void fetchNewDesignAPIData() {
        ThreadUtils.getDefaultExecutorService().submit(new NewDesignFetchTask("homePage"));
    }

    private BannerNoti warningBannerNoti;

    @Subscribe
    public void onFetchBannerResponse(HomeBannerEvents homeBannerEvents) {
        // Every path continues to the new-home fetch, so a missing banner reply does not stop the
        // chain.
        if (homeBannerEvents != null && homeBannerEvents.getReponse() != null
                && homeBannerEvents.getReponse().getResponseDTO() != null
                && homeBannerEvents.getReponse().getResponseDTO().getData() != null) {
            homeBannerDTO = homeBannerEvents.getReponse().getResponseDTO().getData();
            if (homeBannerDTO != null) {
                for (int i = 0; i < homeBannerDTO.getNotifications().size(); i++) {
                    // A notification on the "Warning" page is moved out of the banner list into
                    // warningBannerNoti, which the warning sheet shows instead.
                    if (homeBannerDTO.getNotifications().get(i).getPage().equalsIgnoreCase("Warning")) {
                        warningBannerNoti = homeBannerDTO.getNotifications().get(i);
                        homeBannerDTO.getNotifications().remove(i);
                    }
                }
                fetchNewDesignAPIData();
            } else {
                fetchNewDesignAPIData();
            }

        } else {
            fetchNewDesignAPIData();
        }
    }

    @Subscribe
    public void onNewHomeResponseFetched(NewDesignFetchTask.NewHomeEvents newHomeResponseDTO) {
        // Replies arriving after the view is gone, or before init has found both swipe layouts,
        // are dropped.
        if (isAdded() && getView() != null && getActivity() != null && mView != null && swipeRefreshLayoutNewHome != null && swipeRefreshLayoutOldHome != null) {
            NewHomeResponse newHomeResponse = newHomeResponseDTO.getReponse();
            if (newHomeResponse != null) {
                // Code 0 shows the section layout; any other code, or a null reply, shows the grid
                // built from getNewHomeFilteredProduct, and in that case feature control is not
                // requested.
                if (newHomeResponse.getCode() == 0) {
                    swipeRefreshLayoutNewHome.setVisibility(View.VISIBLE);
                    swipeRefreshLayoutOldHome.setVisibility(View.GONE);
                    responseDTO = newHomeResponse.getResponseDTO();
                    // When the reply has no section list, the earlier list is kept.
                    if (responseDTO != null && responseDTO.getData() != null && responseDTO.getData().getSectionList() != null)
                        homePageDatavailableList = responseDTO.getData().getSectionList();
                    setupNewDashboardList(homePageDatavailableList, true);

                    // Feature control follows only a successful new-home reply.
                    requestFeatureControl();
                } else {
                    DialogUtil.dismissLoadingDialog();
                    swipeRefreshLayoutNewHome.setVisibility(View.GONE);
                    swipeRefreshLayoutOldHome.setVisibility(View.VISIBLE);
                    mMainScreenFeatureDefaultList = MainListDataLoader.getNewHomeFilteredProduct();
                    setupDashboardList(mMainScreenFeatureDefaultList);
                }
            } else {
                DialogUtil.dismissLoadingDialog();
                swipeRefreshLayoutNewHome.setVisibility(View.GONE);
                swipeRefreshLayoutOldHome.setVisibility(View.VISIBLE);
                mMainScreenFeatureDefaultList = MainListDataLoader.getNewHomeFilteredProduct();
                setupDashboardList(mMainScreenFeatureDefaultList);
            }
        }
    }

    @Subscribe
    public void onRetailerRolesFetched(RetailerRoleResponse roleResponseDTO) {
        // Ignored when the view is gone; an unsuccessful reply leaves the lists unchanged.
        if (isAdded() && getView() != null) {
            DialogUtil.dismissLoadingDialog();
            if (roleResponseDTO != null && roleResponseDTO.isSuccessful()) {
                // The list is filtered by the role items before access flags are copied onto it.
                MainListDataLoader.filterMainScreenList(getActivity(),
                        roleResponseDTO.getData().getRetailerRoleItemArrayList());

                mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
                ArrayList<MainScreenFeatureItemModel> productList = MainListDataLoader.getFilteredProductList();
                int i, j;
                for (i = 0; i < productList.size(); i++) {
                    // productKey is already in the model list
                    // (but does not have the accessFlag)
                    String key = productList.get(i).getProductKey();

                    // search for the same productKey in the role list
                    for (j = 0; j < roleResponseDTO.getData().getRetailerRoleItemArrayList().size(); j++) {
                        if (key.equalsIgnoreCase(roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey())) {
                            // productKey has been found
                            productList.get(i).setAccessKey(roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag());
                            if (key.equalsIgnoreCase("SUBS")) {
                                product_key = key;
                                product_access_key = productList.get(i).getAccessKey();
                            }
                        }
                        // These checks depend only on the role item, not the product, so they
                        // repeat once per product with the same result; the boolean flags are
                        // written only when the flag is "T" and are not reset here.
                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("DCO")) {
                            if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag().equalsIgnoreCase("T")) {
                                APBSharedPrefrenceUtil.putBoolean("SHOWORDERCARD", Constants.DebitCard.TRUE_VALUE);
                            }
                        }
                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("DCI")) {
                            if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag().equalsIgnoreCase("T")) {
                                APBSharedPrefrenceUtil.putBoolean("SHOWISSUECARD", Constants.DebitCard.TRUE_VALUE);
                            }
                        }

                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("DCIL")) {
                            if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag().equalsIgnoreCase("T")) {
                                APBSharedPrefrenceUtil.putBoolean("SHOWISSUECARDLIEN", Constants.DebitCard.TRUE_VALUE);
                            }
                        }

                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("SPDC")) {
                            if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag().equalsIgnoreCase("T")) {
                                APBSharedPrefrenceUtil.putBoolean("SHOWSURAKSHASCREEN", Constants.DebitCard.TRUE_VALUE);
                            }
                        }

                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("IVT")) {
                            if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag().equalsIgnoreCase("T")) {
                                APBSharedPrefrenceUtil.putBoolean("SHOWINVENTORYTRANSFER", Constants.DebitCard.TRUE_VALUE);
                            }
                        }

                        // These keys store the raw access flag string in preferences.
                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("EXC")) {
                            APBSharedPrefrenceUtil.putString("SHOW_EXTRA_COMMISSION",
                                    roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag());
                        }

                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("DC")) {
                            APBSharedPrefrenceUtil.putString("DC",
                                    roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag());
                        }

                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("MINOR")) {
                            APBSharedPrefrenceUtil.putString("MINOR",
                                    roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag());
                        }

                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("OBA_COM")) {
                            APBSharedPrefrenceUtil.putString("OBA_COM",
                                    roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag());
                        }

                        if (roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getProductKey().equalsIgnoreCase("DQR")) {
                            APBSharedPrefrenceUtil.putString("DQR",
                                    roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j).getAccessFlag());
                        }

                        // Each role item is also handed to the web-flow helper.
                        SBAUtils.INSTANCE.dataForWebFlow(roleResponseDTO.getData().getRetailerRoleItemArrayList().get(j));

                    }
                }
                // Runs after all access flags are set.
                MainListDataLoader.updateReKYC();

                // The referral case opens its product; otherwise the force-upload observer is
                // attached for the check requested earlier.
                if (isOnBoardingReferralCase()) {
                    handleMitraOnBoardingReferalCase();
                } else {
                    handleForceDocUpload();
                }
            }
        }
    }

    public void openFragment(boolean fromForceUpload) {
        // The view is captured now; the delayed launch uses it, or mRecyclerItemView if it is
        // null.
        View view = mRecyclerItemView;

        Intent intent = new Intent(getContext(), APBActivity.class);
        isFreeze = false;
        mReferrer =
                APBSharedPrefrenceUtil.getString("mReferrer", "");
        // Referrer and customer number are added only when the stored referrer passes
        // Util.isValidString.
        if (Util.isValidString(mReferrer)) {
            mCustomerNum =
                    APBSharedPrefrenceUtil.getString("mCustomerNum", "");
            intent.putExtra("customerMobileNum", mCustomerNum);
            intent.putExtra("referrer", mReferrer);
        }

        // The referral case and force upload launch at once; other taps launch after 100 ms on the
        // main thread, and only while isFreeze is false.
        if (isOnBoardingReferralCase() || fromForceUpload) {
            ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
        } else {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        updateItemIcononClick(view, intent);
                    } else if (mRecyclerItemView != null) {
                        updateItemIcononClick(mRecyclerItemView, intent);
                    }
                }
            }, 100);
        }
    }

    private void openFragmentWithTrainingCheck(boolean isFromForceUpload) {
        // The result follows isTrainingRequired: 0 shows the training dialog, 1 opens the screen,
        // 2 fetches flags and keeps the tap pending.
        int result = isTrainingRequired(mSelectedOptionKey);

        if (result == 0) // need to give training
        {
            showTrainingDialog(getSelectedTrainingItem().getProductName(),
                    getSelectedTrainingItem().getProductKey(), getSelectedTrainingItem().getTrainingUrl());
        } else if (result == 1) {
            // No training required
            if (mSelectedOptionKey.equals("ADHR_PY")) {
                // This key validates the merchant first; the screen opens from the success
                // observer.
                DialogUtil.showLoadingDialog(requireContext());
                mMerchantValidateViewModel.validateMerchant();
            } else
                navigateNextScreen(mSelectedOptionKey);
        } else {
            // onTrainingFlagsFetched replays this check with false once the flags arrive.
            mIsOpenFragmentPending = true;
            mIsTrainingFetchInitiated = true;
            mTrainingProvider.fetchTrainingFlags();
        }
    }

    private void openRetailerOnboardingFlow() {
        Intent intent = new Intent(getActivity(), RetOnboardingActivity.class);
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    private void saveFirstLoginDate() {
        // Stores the current time, which isOkToShowPopup compares with now on later resumes.
        APBSharedPrefrenceUtil.setTodayDateTime(Calendar.getInstance().getTimeInMillis());
    }

    private boolean isOkToShowPopup() {
        // -1 means no time was stored, which leaves loginDate null and returns true.
        long time = APBSharedPrefrenceUtil.getTodayDateTime();

        Date loginDate = null;
        if (time != -1) {
            loginDate = DateUtils.getFormattedDate(time);
        }

        Date now = DateUtils.getFormattedDate(Calendar.getInstance().getTimeInMillis());

        // Equal formatted dates mean a save already happened, so false is returned and
        // isShopInsured becomes false.
        if (loginDate != null && loginDate.compareTo(now) == 0) {
            isShopInsured = false;
            return false;
        }
        isShopInsured = true;
        return true;
    }

    /**
     * The first product with a non-null access key and a matching key decides: "T", ignoring case,
     * gives true, anything else false; no match also gives false.
     */
    private boolean isProductAccessible(String productKey) {

        for (MainScreenFeatureItemModel item : mMainScreenFeatureList) {
            if (item != null && item.getAccessKey() != null) {
                if (item.getProductKey().equalsIgnoreCase(productKey)) {
                    return item.getAccessKey().equalsIgnoreCase("T");
                }
            }
        }
        return false;

    }

    /**
     * The view argument is not read; the launch depends only on isFreeze.
     */
    private void updateItemIcononClick(View view, Intent intent) {
        if (!isFreeze) {
            ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
        }
    }

    /**
     * Exact, case-sensitive key match; returns the first index or -1. Example: "UPDOC" at index 4
     * gives 4.
     */
    private int findItemPositionByKey(ArrayList<MainScreenFeatureItemModel> itemsList,
                                      final String productKey) {
        for (int i = 0; i < itemsList.size(); i++) {
            MainScreenFeatureItemModel item = itemsList.get(i);
            if (item.getProductKey().equals(productKey)) {
                return i;
            }
        }
        return -1;
    }

    private void sendOtpForUpdateShopAddressDialog() {
        // A new dialog is built on each call, and the view fields are repointed to its views.
        AlertDialog.Builder dialogbuilder =
                new AlertDialog.Builder(requireContext());
        View dialogview =
                getLayoutInflater().inflate(R.layout.send_request_update_shop_address, null);
        dialogbuilder.setView(dialogview);
        // One asset font is applied to the button, both inputs and the resend label.
        Typeface poppins = Typeface.createFromAsset(requireContext().getAssets(),
                "fonts/tondo_corp_rg.ttf");
        SecureInputView etmobile = dialogview.findViewById(R.id.et_mobile);
        etPinCode = dialogview.findViewById(R.id.et_pincode);
        tvResendOtp = dialogview.findViewById(R.id.tv_resend);
        btnSend = dialogview.findViewById(R.id.btn_send);
        btnSend.setTypeface(poppins);
        etmobile.setTypeface(poppins);
        tvResendOtp.setTypeface(poppins);
        etPinCode.setTypeface(poppins);

        shopDialog = dialogbuilder.create();
        shopDialog.setCanceledOnTouchOutside(true);

        btnSend.setOnClickListener(view -> {

            mobileNumber = etmobile.getText().toString();
            pinCode = etPinCode.getText().toString();

            // First step: the mobile number must be exactly 10 characters, so "98765" shows a
            // toast. Second step: the PIN must be exactly 6 characters, then the dialog closes and
            // the update is sent.
            if (btnSend.getText().toString().equalsIgnoreCase("Send OTP")) {
                if (!mobileNumber.isEmpty() && mobileNumber.length() == 10) {
                    DialogUtil.showLoadingDialog(requireContext());
                    // The resend countdown starts as the OTP is requested.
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
                // Resend is disabled and the countdown restarted before the number is checked, so
                // an invalid number still starts the 60 s wait.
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
        // A transparent window background lets the layout's own background show.
        shopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shopDialog.show();
    }

    private void requestShopUpdateStatus() {
        DialogUtil.showLoadingDialog(requireContext());
        // The update is sent on the single-threaded executor with the mobile number, PIN and OTP
        // token.
        EditShopUpdateTask task = new EditShopUpdateTask(false);
        task.requestPayload(mobileNumber, pinCode, verToken);
        ThreadUtils.getSingleThreadedExecutor().submit(task);
        // Posts the logout that setLoginView held back in the shop-address case, right after the
        // task is submitted and without waiting for its result.
        CommonUtils.INSTANCE.isSessionOut().postValue(new LogoutStatus(true, MAIN_LIST_REQUEST_CODE));
    }

    /**
     * Runs 60 s with 1 s ticks, for example 45000 ms left shows 45. A new timer is created on each
     * call after stopping the previous one.
     */
    private void startResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // When the countdown ends, resend is enabled again.
                tvResendOtp.setEnabled(true);
                tvResendOtp.setText(getString(R.string.resend_otp));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59500 ms shows 59.
                long seconds = millisUntilFinished / 1000;
                tvResendOtp.setText(getString(R.string.resend_otp_in) + seconds + " sec");
            }
        }.start();
    }

    @Subscribe
    public void onFetchSegmentResponse(HomeSegmentEvents homeSegmentEvents) {
        // The chain's loading dialog is dismissed here.
        DialogUtil.dismissLoadingDialog();
        // A missing event or reply ends here, without the deep link step.
        if (homeSegmentEvents != null && homeSegmentEvents.getReponse() != null) {
            if (homeSegmentEvents.getReponse().getResponseDTO() != null && homeSegmentEvents.getReponse().getResponseDTO().getData() != null) {
                // The re-KYC flag is cleared before the sheet, which sets it again when its popup
                // links to "GET_REKYC".
                APBSharedPrefrenceUtil.putBoolean("is_enable_rekyc", false);
                showBottomSheetDialog(homeSegmentEvents.getReponse().getResponseDTO().getData());
                fromDeepLink();
            } else {
                fromDeepLink();
            }
        }
    }

    private void showBottomSheetDialog(HomeSegmentResponseDTO posCollectionRequest) {
        // After this block the field is null unless a sheet exists that is not showing; then the
        // else branch shows that old sheet again without the new data.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(requireActivity());
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog);
            LinearLayout clickLayout = bottomSheetDialog.findViewById(R.id.btn_clk);
            LinearLayout daysRetriesLayout = bottomSheetDialog.findViewById(R.id.ll_days_retries_left);
            TextView txtText = bottomSheetDialog.findViewById(R.id.txtText);
            ImageView imgSegment = bottomSheetDialog.findViewById(R.id.img_segment);
            TextView txtHeader = bottomSheetDialog.findViewById(R.id.txtHeader);
            TextView txtSubHeader = bottomSheetDialog.findViewById(R.id.txtSubHeader);
            TextView txtDaysLeft = bottomSheetDialog.findViewById(R.id.txt_daysLeft);
            TextView txtRetriesLeft = bottomSheetDialog.findViewById(R.id.txt_retriesLeft);
            TextView txtNote = bottomSheetDialog.findViewById(R.id.txtNote);
            LinearLayout shareLinearLayout = bottomSheetDialog.findViewById(R.id.shareLinearLayout);
            // Only the first popup entry is used; an empty or missing list makes the new sheet be
            // dismissed and dropped.
            if (posCollectionRequest != null && posCollectionRequest.getCustomPopUpList() != null && posCollectionRequest.getCustomPopUpList().size() > 0) {
                // The event name is BOSHEET_ followed by the popup's rule name.
                eventView(FirebaseEventType.BOSHEET_.toString() + posCollectionRequest.getCustomPopUpList().get(0).getRuleName());
                if ("GET_REKYC".equalsIgnoreCase(posCollectionRequest.getCustomPopUpList().get(0).getDeepLink()))
                    APBSharedPrefrenceUtil.putBoolean("is_enable_rekyc", true);

                if (txtHeader != null) {
                    txtHeader.setText(posCollectionRequest.getCustomPopUpList().get(0).getHeaderText());
                }
                if (txtSubHeader != null) {
                    txtSubHeader.setText(posCollectionRequest.getCustomPopUpList().get(0).getSubHeaderText());
                }
                if (imgSegment != null) {
                    Glide.with(requireActivity())
                            .load(posCollectionRequest.getCustomPopUpList().get(0).getIconUrl())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imgSegment);
                }
                // A click reports the popup to the banner API when it has a deep link, then
                // "GET_REKYC" opens fragment 121; any other link becomes the selected key and
                // opens only if the product is accessible.
                if (clickLayout != null) {
                    clickLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeSegmentCustomPopUpList data = posCollectionRequest.getCustomPopUpList().get(0);
                            if (data != null)
                                if (data.getDeepLink() != null)
                                    mCommissionBannerViewModel.commissionBannerApi("", APBSharedPrefrenceUtil.getString("mobileNo", ""), "popup", data.getDeepLink(), data.getButtonText(), null, data.getRuleName());

                            if ("GET_REKYC".equalsIgnoreCase(posCollectionRequest.getCustomPopUpList().get(0).getDeepLink())) {
                                eventClick(FirebaseEventType.BOSHEET_.toString() + posCollectionRequest.getCustomPopUpList().get(0).getRuleName());
                                Intent intent = new Intent(requireActivity(), APBActivity.class);
                                intent.putExtra("whichFragmentToLoad", 121);
                                ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
                            } else {
                                mSelectedOptionKey = posCollectionRequest.getCustomPopUpList().get(0).getDeepLink();
                                eventClick(FirebaseEventType.BOSHEET_.toString() + posCollectionRequest.getCustomPopUpList().get(0).getRuleName());
                                if (mSelectedOptionKey != null)
                                    if (isProductAccessible(mSelectedOptionKey))
                                        openFragmentWithTrainingCheck(true);
                            }
                            bottomSheetDialog.dismiss();
                            bottomSheetDialog = null;
                        }
                    });
                }
                if (txtText != null) {
                    txtText.setText(posCollectionRequest.getCustomPopUpList().get(0).getButtonText());
                }
                // With bullet texts, the bullets and click layout show and the days and retries
                // row is hidden; without them, the note, days left and retries left show when
                // present.
                if (posCollectionRequest.getCustomPopUpList().get(0).getBulletTextList() != null && posCollectionRequest.getCustomPopUpList().get(0).getBulletTextList().size() > 0) {
                    if (daysRetriesLayout != null)
                        daysRetriesLayout.setVisibility(View.GONE);
                    if (clickLayout != null)
                        clickLayout.setVisibility(View.VISIBLE);

                    for (int i = 0; i < posCollectionRequest.getCustomPopUpList().get(0).getBulletTextList().size(); i++) {
                        TextView tv = new TextView(requireActivity());
                        tv.setText(posCollectionRequest.getCustomPopUpList().get(0).getBulletTextList().get(i));
                        // Each bullet is a new TextView with a green drawable on its left and 20
                        // px of horizontal padding.
                        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.apb_vector_green_bg), null, null, null);
                        tv.setPadding(20, 0, 20, 0);
                        if (shareLinearLayout != null)
                            shareLinearLayout.addView(tv);
                    }
                } else {
                    if (shareLinearLayout != null)
                        shareLinearLayout.setVisibility(View.GONE);
                    if (daysRetriesLayout != null)
                        daysRetriesLayout.setVisibility(View.VISIBLE);
                    if (posCollectionRequest.getCustomPopUpList().get(0).getNote() != null && posCollectionRequest.getCustomPopUpList().get(0).getNote().length() > 0) {
                        if (txtNote != null) {
                            txtNote.setVisibility(View.VISIBLE);
                            txtNote.setText("Note- " + posCollectionRequest.getCustomPopUpList().get(0).getNote());
                        }
                    }
                    if (posCollectionRequest.getCustomPopUpList().get(0).getDaysLeft() != null && posCollectionRequest.getCustomPopUpList().get(0).getDaysLeft().length() > 0) {
                        if (txtDaysLeft != null) {
                            txtDaysLeft.setText(posCollectionRequest.getCustomPopUpList().get(0).getDaysLeft() + " days left for closure");
                        }
                    }
                    if (posCollectionRequest.getCustomPopUpList().get(0).getRetriesLeft() != null && posCollectionRequest.getCustomPopUpList().get(0).getRetriesLeft().length() > 0) {
                        if (txtRetriesLeft != null) {
                            txtRetriesLeft.setText(posCollectionRequest.getCustomPopUpList().get(0).getRetriesLeft() + " retries left");
                        }
                    }
                }

                // Cancelling stores the deep link as the selected key without opening it and logs
                // a BOSHEETSK_ event.
                bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mSelectedOptionKey = posCollectionRequest.getCustomPopUpList().get(0).getDeepLink();
                        eventClick(FirebaseEventType.BOSHEETSK_.toString() + posCollectionRequest.getCustomPopUpList().get(0).getRuleName());
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                            bottomSheetDialog = null;
                        }
                    }
                });

                bottomSheetDialog.show();
            } else {
                bottomSheetDialog.dismiss();
                bottomSheetDialog = null;
            }

        } else {
            bottomSheetDialog.show();
        }

    }

    private void showMinBalWarning(Context context) {
        // Not cancelable; OK only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(getString(R.string.dear_banking_pont))
                .setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void showWarningBottomSheetDialog(String sectionName) {
        // Filled from warningBannerNoti; both an outside tap and the got-it button log the section
        // name with a suffix, then close the sheet.
        BottomSheetDialog warningDialog = new BottomSheetDialog(requireActivity());
        warningDialog.setContentView(R.layout.warning_bottom_sheet_dialog);
        TextView txtWarningHeader = warningDialog.findViewById(R.id.txtWarningHeader);
        TextView txtWarningSubHeader = warningDialog.findViewById(R.id.txtWarningSubHeader);
        LinearLayoutCompat gotItLayout = warningDialog.findViewById(R.id.ll_clk_rbi);
        if (warningBannerNoti != null) {
            txtWarningHeader.setText(warningBannerNoti.getHeading());
            txtWarningSubHeader.setText(warningBannerNoti.getText());
        }
        warningDialog.show();
        warningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                eventClick(sectionName + FirebaseEventType._BSHEET_OUTSIDE_CLK);
                warningDialog.cancel();
            }
        });
        gotItLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(sectionName + FirebaseEventType._BSHEET_GOT_IT_BTN);
                warningDialog.cancel();
            }
        });
    }

    /**
     * Called from the section adapter; the result arrives through the merchant observers.
     */
    @Override
    public void validateMerchant() {
        DialogUtil.showLoadingDialog(requireActivity());
        mMerchantValidateViewModel.validateMerchant();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus handlers receive events only between this call and the unregister in onStop, so
        // replies posted while stopped are not delivered here.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
        // Time spent is logged and cleared on each stop; onResume starts a new period.
        logUserTimeSpent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops its callbacks from updating the resend label after the view
        // is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow also interrupts a running deviation check.
        scheduler.shutdownNow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A showing segment sheet is dropped on pause so it does not stay over other screens.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    @Override
    public void onSuccess() {
        // Marks the session as ended so the next resume restarts the session timer.
        isAppInBackground = true;
        // After 500 ms on the view's queue the token is flushed and a logout posted; any exception
        // is only logged.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    APBInitials.flushToken();
                    LogoutStatus logoutStatus = new LogoutStatus(true, MAIN_LIST_REQUEST_CODE);
                    CommonUtils.INSTANCE.isSessionOut().postValue(logoutStatus);


                } catch (Exception e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                }

            }
        }, 500);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a token, none of the resume work runs.
        if (!APBInitials.hasToken()) {
            return;
        }
        checkForLogin();
        if (screenTimeSpentUtil != null) {

            // The start time is set only when it is zero, as after creation or after onStop
            // cleared it.
            if (screenTimeSpentUtil.getStartTime() == 0L) {
                screenTimeSpentUtil.initStartTime();
            }
        }
    }

    public void initStartTime() {
        if (screenTimeSpentUtil != null) {
            screenTimeSpentUtil.initStartTime();
        }
    }

    public void logUserTimeSpent() {
        if (screenTimeSpentUtil != null) {
            screenTimeSpentUtil.logFirebaseTimeSpentEvent();
            screenTimeSpentUtil.clearStartTime();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch restarts the session countdown; returning false lets the touch reach other
        // handlers.
        startTimer();
        return false;
    }

    private void checkLocationDaviation() {
        // The request uses circle, pin code and code category from preferences, the fixed role
        // "RET" and the device IP; the reply arrives as NewHomeLocDaviationEvent.
        String circle = APBSharedPrefrenceUtil.getString("circle", "");
        String pinCode = APBSharedPrefrenceUtil.getString("pinCode", "");
        String codeCategory = APBSharedPrefrenceUtil.getString("code_category", "");
        String retCode = "RET";

        LocDaviationRequest request = new LocDaviationRequest(circle,
                pinCode, retCode,
                codeCategory, DeviceUtils.getIpAddress());
        ThreadUtils.getSingleThreadedExecutor().submit(new CheckDeviationTask(request,
                isShopAddressUpdate, true));
    }


    private void startLocationApiCalls() {

        // Runs on the scheduler thread, so the alert is posted to the UI thread; its OK flushes
        // the token and calls setLoginView.
        Runnable task = () -> {
            attempts++;
            if (attempts <= MAX_ATTEMPTS) {
                checkLocationDaviation();
            } else {
                scheduler.shutdown();
                requireActivity().runOnUiThread(() -> {
                            Util.showAlertDialogOnlyPositive(requireContext(),
                                    false, getString(R.string.alert),
                                    getString(R.string.location_error),
                                    getString(R.string.btn_ok), ((dialog, which) -> {
                                        APBInitials.flushToken();
                                        setLoginView();
                                    }));
                        }
                );

            }
        };

        if (!scheduler.isShutdown()) {
            // First run at once, then 30 s after each run ends.
            scheduler.scheduleWithFixedDelay(task, 0, 30, TimeUnit.SECONDS);
        }
    }

    @Subscribe
    public void onFeatureControl(FeatureControlEvents eventData) {

        // A missing reply skips geofencing and goes to the segment step.
        if (eventData == null || eventData.getReponse() == null || eventData.getReponse().getResponseDTO() == null) {
            callFetchSegment();
            return;
        }


        boolean geofencingEnable = eventData.getReponse().getResponseDTO().isGeofencingEnable();
        isShopAddressUpdate = eventData.getReponse().getResponseDTO().isShopAddressNew();

        AccountWhitelistRestrictMcash accountWhitelistRestrictMCash =
                eventData.getReponse().getResponseDTO().getAcctWhitelistRestrictMCash();
        // The whitelist is stored as JSON, or "{}" when absent.
        APBSharedPrefrenceUtil.putString("ACCOUNT_WHITELISTING",
                accountWhitelistRestrictMCash == null ? "{}" : new Gson().toJson(accountWhitelistRestrictMCash).toString());

        // save the extra commission flags in shared pref
        saveExtraCommissionFlags(eventData.getReponse().getResponseDTO());

        // Geofencing enabled sends a deviation check; otherwise the chain goes to the segment
        // step.
        if (geofencingEnable) {
            checkLocationDaviation();
        } else {
            callFetchSegment();
        }
    }

    /**
     * Three commission flags from the feature-control reply are stored as booleans.
     */
    private void saveExtraCommissionFlags(FeatureControlDTO data) {
        APBSharedPrefrenceUtil.putBoolean("EXTRA_COMMISSION", data.getExtraCommissionMyEarnings());
        APBSharedPrefrenceUtil.putBoolean("EXTRA_COMMISSION_HISTORY", data.getExtraCommissionHistory());
        APBSharedPrefrenceUtil.putBoolean("EXTRA_COMMISSION_PREDICTION", data.getExtraCommissionPrediction());
    }

    @Subscribe
    public void onCheckLocationDeviationResponse(NewHomeLocDaviationEvent ccd) {
        DialogUtil.dismissLoadingDialog();
        try {
            // A missing reply starts the retry schedule once; a present reply stops it.
            if (ccd == null || ccd.getResponse() == null || ccd.getResponse().getResponseDTO() == null) {
                if (!locationApiCallsStarted) {
                    locationApiCallsStarted = true;
                    startLocationApiCalls();
                }
            } else {
                MetaResponseDTO metaInfoDto = ccd.getResponse().getResponseDTO().getMeta();
                if (scheduler != null) {
                    scheduler.shutdown();
                }
                // A null or zero status continues the chain; any other status drops the sheet,
                // flushes the token, marks a geofence logout, publishes the description when
                // non-empty and calls setLoginView.
                if (metaInfoDto == null || metaInfoDto.getStatus() == null || metaInfoDto.getStatus() == 0) {
                    callFetchSegment();
                } else {

                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                        bottomSheetDialog = null;
                    }
                    APBInitials.flushToken();
                    isForceLogoutDuetoGeofancing = true;
                    if (metaInfoDto.getDescription() != null && !metaInfoDto.getDescription().isEmpty()) {
                        Util.geofaningMsg.setValue(metaInfoDto.getDescription());
                    }

                    setLoginView();
                }
            }
        } catch (Exception ex) {
            // Exceptions in this handler are only logged.
            LogUtils.debugLog(TAG, ex.getMessage());
        }

    }

    private void callFetchSegment() {
        // One-shot flag: it is cleared before the fetch, so the segment sheet is fetched only
        // while the flag is true.
        if (APBSharedPrefrenceUtil.getBoolean("isFirstRetSegment", false)) {
            APBSharedPrefrenceUtil.putBoolean("isFirstRetSegment", false);
            fetchSegment();
        } else {
            DialogUtil.dismissLoadingDialog();
            fromDeepLink();
        }
    }

    /**
     * Consumes a stored deep-link product key: it is opened through the training check, then
     * cleared so it is handled once.
     */
    public void fromDeepLink() {
        String deepLinkProductKey = APBSharedPrefrenceUtil.getString("DEEPLINK_PRODUCT_KEY", "");
        if (deepLinkProductKey != null && !deepLinkProductKey.isEmpty()) {
            mSelectedOptionKey = deepLinkProductKey;
            openFragmentWithTrainingCheck(true);
            APBSharedPrefrenceUtil.putString("DEEPLINK_PRODUCT_KEY", "");
        }
    }

    /**
     * Called by the training dialog's proceed button.
     */
    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }

    @Subscribe
    public void onTrainingFlagsFetched(TrainingUrlEvent event) {
        if (mIsTrainingFetchInitiated) {
            DialogUtil.dismissLoadingDialog();
            mIsTrainingFetchInitiated = false;
        }
        // On success the flags are stored and a pending tap is replayed with false; on failure the
        // error is shown with the application context.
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
     * Null when flags are unknown or the selected key has no entry.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem() {
        if (mTrainingFlagItemHashMap != null)
            return mTrainingFlagItemHashMap.get(mSelectedOptionKey);
        return null;
    }

    /**
     * Only the product name goes into the dialog's arguments; the training URL is read again from
     * the selected item when the user proceeds.
     */
    private void showTrainingDialog(String productName, String productKey, String trainingUrl) {
        DialogTraining dialogTraining = new DialogTraining();
        Bundle bundle = new Bundle();
        bundle.putString("product_name", productName);
        dialogTraining.setArguments(bundle);

        dialogTraining.setListener(MyHomeFragment.this);

        dialogTraining.show(getActivity().getSupportFragmentManager(),"Training");
    }

    private void openProceedTraining() {
        // Opens fragment 28 with the selected product's training URL.
        Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 28);
        intent.putExtra("training_url",
                getSelectedTrainingItem().getTrainingUrl());
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    @Override
    public void onItemClick(@NonNull String key, @NonNull String viewType, @NonNull String flagVal) {
        // The event name joins flagVal and key, for example "SEC" and "UPI" give "SEC_UPI".
        mSelectedOptionKey = key;
        eventClick(flagVal + "_" + key);
        openFragmentWithTrainingCheck(true);
    }

    @Override
    public void onSaveBannerItemClick(String selectedOptionKey, int position, String label) {
        mSelectedOptionKey = selectedOptionKey;
        // Positions are zero-based, so the first banner logs BANNER1.
        eventClick(FirebaseEventType.BANNER.name() + (position + 1));
        if (homeBannerDTO.getNotifications() != null) {
            BannerNoti noti = homeBannerDTO.getNotifications().get(position);
            // A banner with an access key reports to the banner API when the key is non-empty, and
            // opens only when its access key is "T", ignoring case.
            if (noti != null && noti.getAccessKey() != null && !noti.getAccessKey().isEmpty()) {
                if (selectedOptionKey != null && !selectedOptionKey.isEmpty()) {
                    mCommissionBannerViewModel.commissionBannerApi("", APBSharedPrefrenceUtil.getString("mobileNo", ""),
                            "banner", mSelectedOptionKey, null, noti.getType(), null);
                }
                if (homeBannerDTO.getNotifications().size() > position
                        && homeBannerDTO.getNotifications().get(position).getAccessKey().equalsIgnoreCase("T")) {
                    openFragmentWithTrainingCheck(true);
                }
            }
        }
    }

    @Override
    public void onViewAllClick() {
        // Opens the view-all screen only when isValidLocation passes, logging time spent first.
        if (isValidLocation()) {
            logUserTimeSpent();
            eventClick("VIEW_ALL_BTN");
            Intent intent = new Intent(getActivity(), CommonNavigationActivity.class);
            intent.putExtra("destfrag", FragmentType.HOME_VIEW_ALL);
            startActivity(intent);
        }
    }

    @Override
    public void onViewWarningClick(@NonNull String sectionName) {
        // Nothing happens unless a warning notification was stored from the banner reply.
        if (warningBannerNoti != null) {
            eventClick(sectionName);
            showWarningBottomSheetDialog(sectionName);
        }
    }
}
