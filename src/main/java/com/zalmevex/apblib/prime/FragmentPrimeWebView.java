/*
 * Hosts a WebView page and, when SecurityUtil.isTrustedUrl accepts the page URL, lets its script
 * call back into this fragment through one shared WebViewInterface bridge. onCreate attaches
 * observers for merchant profile, fingerprint PID data and commission banner results. onCreateView
 * then inflates the layout, registers on the event bus and runs init, which loads the URL taken
 * from the "url" argument. Page callbacks start asynchronous work whose results come back through
 * those observers, or as a ProfileFetchEvent handled in onProfileFetched. The fields URL,
 * mBackFromFingerPrint and isMerchantOnBoarded are shared between callbacks, and onBackPressed
 * reads the last two to choose between in-page back, finishing the activity, or leaving back to
 * the host.
 */
package com.zalmevex.apblib.prime;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentBaseAadhaar;
import com.zalmevex.apblib.aadhaarpay.model.FetchMerchantProfileModel;
import com.zalmevex.apblib.aadhaarpay.printer.PrinterActivity;
import com.zalmevex.apblib.aadhaarpay.viewmodels.FetchMerchantProfileViewModel;
import com.zalmevex.apblib.aadhaarpay.webview.WebViewInterface;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.zalmevex.apblib.web.CacheUtil;
import com.zalmevex.apblib.web.SecurityUtil;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.retailer.core.utils.CommonWebClient;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.squareup.otto.Subscribe;

import java.util.concurrent.ExecutorService;

/**
 * Fragment class that loads a webview with prime content and handles
 * the interactions co-operating with js script running in the page.
 */
public class FragmentPrimeWebView extends FragmentBaseAadhaar implements
        WebViewInterface.CloseCurrentSession,
        WebViewInterface.OpenFingerPrintScreen,
        WebViewInterface.PrintReceiptCallback,
        WebViewInterface.HomeButtonCallback,
        WebViewInterface.FetchBalanceCallback,
        WebViewInterface.MerchantOnBoardedCallback,
        WebViewInterface.OpenBrowserUrlCallback,
        WebViewInterface.BannerClickCallback,
        WebViewInterface.HandlePageReload {

    /**
     * Root of the inflated layout; init looks up its views here, so init can only run after
     * onCreateView has inflated it.
     */
    private View mView;
    private WebView mAadharPayWebView;
    /**
     * A single bridge instance; init either points all its callbacks at this fragment or sets them
     * all to null, depending on the URL check.
     */
    private final WebViewInterface webViewInterface = new WebViewInterface();
    private SwipeRefreshLayout swipeRefreshlayout;
    /**
     * Read from the "url" argument in init and reused by swipe refresh and reloadPage; it stays
     * null when the fragment has no arguments.
     */
    private String URL;
    private FingerprintHandler mFingerprintHandler;
    private FetchMerchantProfileViewModel mFetchMerchantViewModel;
    private CommissionBannerViewModel mCommissionBannerViewModel;
    /**
     * Set when the page opens the fingerprint screen; the next onBackPressed skips in-page back
     * navigation once and clears it.
     */
    private boolean mBackFromFingerPrint = false;
    /**
     * Written only by the page through merchantOnBoarded; while true, every back press finishes
     * the host activity.
     */
    private boolean isMerchantOnBoarded = false;
    /**
     * Training entry from the most recent OBA or OBA_DBT check; okButtonClickListener reads its
     * training URL when the dialog button is clicked.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem mTrainingFlagItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        // Observers are attached in onCreate with the fragment as lifecycle owner, so they follow
        // the fragment's lifetime rather than its view's.
        mFetchMerchantViewModel = new ViewModelProvider(this).get(FetchMerchantProfileViewModel.class);
        observeMerchantData();
        // The handler shows its fingerprint screen in frag_container, using the fragment manager
        // from getFragmentManager.
        mFingerprintHandler = new FingerprintHandler(R.id.frag_container, getFragmentManager());
        observeFingerPrintData();
        mCommissionBannerViewModel = new ViewModelProvider(this).get(CommissionBannerViewModel.class);
        observerBannerData();
        // Runs on every creation of the fragment, including re-creation.
        trackDeepLinkEvent("PM", FirebaseEventType.DEEPLINK_PRIME_RATNA.toString());
    }

    /**
     * Initializing the webView to load the url provided
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // views
        mAadharPayWebView = mView.findViewById(R.id.subs_webview);
        swipeRefreshlayout = mView.findViewById(R.id.swipe_refresh_layout);

        // get the webview settings instance
        WebSettings webSettings = mAadharPayWebView.getSettings();

        // Clear cache on launch.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Cache mode is reset, then history, form data, the app cache through CacheUtil and the
        // WebView cache are all cleared before any URL is loaded, so each launch starts without
        // earlier page state.
        mAadharPayWebView.clearHistory();
        mAadharPayWebView.clearFormData();
        CacheUtil.clearCache(getActivity(), 0);
        mAadharPayWebView.clearCache(true);

        // Set webcontent debug enabled false
        if ((0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        // Without arguments nothing is loaded, and URL is still null when it reaches the check
        // below.
        if (this.getArguments() != null) {
            // get the URL
            URL = getArguments().getString("url");
            // load web view with given url
            loadWebView(URL);
        }

        // Settings and the bridge are applied after loadWebView has already been called with URL.
        // If the check passes, DOM storage, geolocation, JavaScript and all nine bridge callbacks
        // are enabled. Otherwise JavaScript and storage are turned off, every callback is set to
        // null and the bridge is removed from the view.
        if (SecurityUtil.isTrustedUrl(URL)) {
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            // setup javascript and add js interface to web view
            webSettings.setJavaScriptEnabled(true);
            // Page script reaches the bridge under this name, so the name must match what the page
            // calls.
            mAadharPayWebView.addJavascriptInterface(webViewInterface, "APBL_Retailer_React");
            webViewInterface.setSessionCloseCallback(this);
            webViewInterface.setFingerPrintCallback(this);
            webViewInterface.setPrintReceiptCallback(this);
            webViewInterface.setFetchBalanceCallback(this);
            webViewInterface.setMerchantOnBoardedCallback(this);
            webViewInterface.setOpenBrowserUrlCallback(this);
            webViewInterface.setHomeButtonCallback(this);
            webViewInterface.setBannerClickCallback(this);
            webViewInterface.setPageReloadCallback(this);
        } else {
            // untrusted url: no javascript, no storage and no js interface
            webSettings.setJavaScriptEnabled(false);
            webSettings.setDomStorageEnabled(false);
            webViewInterface.setSessionCloseCallback(null);
            webViewInterface.setFingerPrintCallback(null);
            webViewInterface.setPrintReceiptCallback(null);
            webViewInterface.setFetchBalanceCallback(null);
            webViewInterface.setMerchantOnBoardedCallback(null);
            webViewInterface.setOpenBrowserUrlCallback(null);
            webViewInterface.setHomeButtonCallback(null);
            webViewInterface.setBannerClickCallback(null);
            webViewInterface.setPageReloadCallback(null);
            mAadharPayWebView.removeJavascriptInterface("APBL_Retailer_React");
        }

        // implement swipeRefreshlayout onRefreshListener
        swipeRefreshlayout.setOnRefreshListener(() -> {
            // Refresh reloads the stored URL only when arguments exist. The spinner is stopped as
            // soon as loadUrl is issued, not when the page finishes loading, and without arguments
            // it keeps spinning.
            if (this.getArguments() != null) {
                // reload the URL
                loadWebView(URL);
                swipeRefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each call installs a fresh CommonWebClient and chrome client before loading, so the first
     * load and swipe refresh share the same setup; reloadPage calls loadUrl directly and keeps
     * whatever clients are already set.
     */
    private void loadWebView(String URL) {
        CommonWebClient commonWebClient = new CommonWebClient(requireContext(), mAadharPayWebView);
        mAadharPayWebView.setWebViewClient(commonWebClient);
        mAadharPayWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Any origin that asks for geolocation is granted without a prompt; the false flag
                // means the grant is not remembered for later requests.
                callback.invoke(origin, true, false);
            }
        });

        // load the URL
        mAadharPayWebView.loadUrl(URL);
    }

    private void observeFingerPrintData() {
        // Pop the fingerprint screen once fingerprint data is received
        mFingerprintHandler.getPidLiveData().observe(this, new Observer<PIDDataClass>() {
            @Override
            public void onChanged(@Nullable PIDDataClass piddc) {
                // A non-null PID block means capture finished, so the fingerprint screen on top of
                // the back stack is popped and the page is shown again.
                if (piddc != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }

    private void observeMerchantData() {
        mFetchMerchantViewModel.getMerchantProfileLivedata().observe(this, new Observer<FetchMerchantProfileModel>() {
            @Override
            public void onChanged(@Nullable FetchMerchantProfileModel fetchMerchantProfileModel) {
                // The loading dialog opened by fetchBalance for product "AP" is closed here. The
                // balance is stored under "Merchant Balance" and the host, cast to APBActivity,
                // refreshes its display from it.
                DialogUtil.dismissLoadingDialog();
                APBSharedPrefrenceUtil.putString("Merchant Balance", fetchMerchantProfileModel.getMerchantBalance());
                ((APBActivity) getActivity()).setMerchantBalance();
            }
        });

        // Failed merchant fetches close the same loading dialog and show the error text as a short
        // toast.
        mFetchMerchantViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }

    private void observerBannerData() {
        mCommissionBannerViewModel.getBannerStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                DialogUtil.dismissLoadingDialog();
                // Only a true status acts: the top back stack entry is popped, then feature access
                // decides the next screen. Null or false only closes the loading dialog opened in
                // onBannerClick.
                if (aBoolean != null && aBoolean) {
                    if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                        getActivity().getSupportFragmentManager().popBackStack();
                        checkFeaturePermission();
                    }
                }
            }
        });

        mCommissionBannerViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }

    /**
     * Chooses a screen from the filtered product map. Each entry needs a matching key and access
     * rights. If both OBA and OBA_DBT qualify, the OBA_DBT path wins; if only OBA qualifies, the
     * OBA path runs; if only OBA_DBT qualifies, its path runs; if neither does, the access toast
     * is shown.
     */
    private void checkFeaturePermission() {
        MainScreenFeatureItemModel OBA, OBA_DBT;
        OBA = MainListDataLoader.getFilteredProductMap().get("OBA");
        OBA_DBT = MainListDataLoader.getFilteredProductMap().get("OBA_DBT");
        if (OBA != null && OBA_DBT != null && OBA.getProductKey().equalsIgnoreCase("OBA")
                && OBA_DBT.getProductKey().equalsIgnoreCase("OBA_DBT")
                && OBA.isAuthorizedToAccessFeature() && OBA_DBT.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBADBT();
        } else if (OBA != null && OBA.getProductKey().equalsIgnoreCase("OBA") && OBA.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBA();
        } else if (OBA_DBT != null && OBA_DBT.getProductKey().equalsIgnoreCase("OBA_DBT") && OBA_DBT.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBADBT();
        } else {
            Toast.makeText(getActivity(), getString(R.string.product_access_msg), Toast.LENGTH_SHORT).show();
        }
    }

    private void openFragmentWithTrainingCheckOBA() {
        mTrainingFlagItem = APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap().get("OBA");
        // With no training entry for the product, nothing happens and no message is shown.
        if (mTrainingFlagItem != null) {
            // Completed training goes straight to onboarding; otherwise a dialog explains that
            // training is needed, and its OK button opens the training page.
            if (mTrainingFlagItem.isTrainingComplete()) {
                openOnBoardingFragment();
            } else {
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
            }
        }
    }

    private void openFragmentWithTrainingCheckOBADBT() {
        mTrainingFlagItem = APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap().get("OBA_DBT");
        // Same flow as the OBA check, but with the OBA_DBT training entry and onboarding screen.
        if (mTrainingFlagItem != null) {
            if (mTrainingFlagItem.isTrainingComplete()) {
                openOnBoardingOBADBTFragment();
            } else {
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
            }
        }
    }

    /**
     * On OK, the current screen is popped and a FragmentWebView tagged "MY TRAINING" replaces
     * frag_container. It is given whichFragmentToLoad 28 and the training URL from
     * mTrainingFlagItem. Nothing happens if the activity is gone or finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
                Bundle args = new Bundle();
                args.putInt("whichFragmentToLoad", 28);
                args.putString("training_url", mTrainingFlagItem.getTrainingUrl());
                Fragment fragment = new FragmentWebView();
                fragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_container, fragment, "MY TRAINING").commit();
            }

        }
    };


    private void openOnBoardingFragment() {
        Bundle args = new Bundle();
        // The same bundle passed to the factory is then set as the fragment's arguments. The
        // replace is not added to the back stack.
        Fragment fragment = Util.instantiateOnboardingFragment("SBA", args);
        fragment.setArguments(args);
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frag_container, fragment);
        t.commit();
    }

    private void openOnBoardingOBADBTFragment() {
        Bundle args = new Bundle();
        // Same as openOnBoardingFragment, except that the factory gets an extra true argument.
        Fragment fragment = Util.instantiateOnboardingFragment("SBA", args, true);
        fragment.setArguments(args);
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frag_container, fragment);
        t.commit();
    }


    /*
     * Inflate the view for this fragment using an internal layout file
     * and return the inflated view as the layout for this fragment.
     * */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate the layout
        mView = inflater.inflate(R.layout.fragment_common_webview, null);
        // Registration is paired with unregister in onDestroyView, so bus events such as
        // ProfileFetchEvent reach this fragment only while its view exists.
        BusProvider.getInstance().register(this);
        // method to initialize the views and make other configurations
        init();
        // return the inflated view
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // No screen or journey name is reported for this fragment; both getters return null.
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public void eventReceivedMidnight() {

    }

    @Override
    public boolean onBackPressed() {
        // Finishing the activity does not return early; the checks below still run in the same
        // call.
        if (isMerchantOnBoarded && getActivity() != null) {
            getActivity().finish();
        }
        // Back moves within the page only if the page has history, its current URL differs from
        // Util.getAadhaarBackUrl() and the user is not returning from fingerprint capture.
        // Example: after onOpenFingerPrintScreen, the first back press returns false and clears
        // the flag; a later press can then go back in the page.
        if ((mAadharPayWebView != null && mAadharPayWebView.canGoBack()
                && !mAadharPayWebView.getUrl().equals(Util.getAadhaarBackUrl())) && !mBackFromFingerPrint) {
            mAadharPayWebView.goBack();
            return true;
        } else {
            mBackFromFingerPrint = false;
        }
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onCloseCurrentSession() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onOpenFingerPrintScreen() {
        // The flag is set before the screen opens so the back press that leaves capture is not
        // treated as in-page back. The consent text is shown on the fingerprint screen.
        mBackFromFingerPrint = true;
        mFingerprintHandler.openFingerprintScreen("Airtel Payments Bank has informed me that my identity information would only be used for AEPS and also informed that my biometrics will not be stored", true);
    }

    @Override
    public void printReceipt(String rrnNumber) {
        // The receipt's RRN goes to PrinterActivity as the "rrn_number" extra and is started
        // through ActivityUtils.startSecureActivity.
        Intent intent = new Intent(getActivity(), PrinterActivity.class);
        intent.putExtra("rrn_number", rrnNumber);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    @Override
    public void homeButtonClicked() {
        // Ends the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent response) {
        // Result of the ProfileFetchTask submitted in fetchBalance; it closes the loading dialog
        // that fetchBalance opened.
        DialogUtil.dismissLoadingDialog();
        ProfileResponse profileResponse = response.getResponse();
        if (profileResponse != null) {
            ProfileResponseDTO profileResponseBody = profileResponse.getResponseDTO();
            if (profileResponseBody != null && profileResponseBody.getCurrentBal() != null) {
                // The balance is stored under "Retailer Balance" before the toolbar refresh, so it
                // is kept even if the refresh throws and only the toast is shown.
                APBSharedPrefrenceUtil.putString("Retailer Balance", profileResponseBody.getCurrentBal());
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.retailer_balance_not_update), Toast.LENGTH_SHORT).show();
                }
            } else {
                // A missing response, body or current balance all give the same update-error
                // toast.
                Toast.makeText(getContext(), getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void fetchBalance(String product) {
        // "AP", matched without case, fetches the merchant profile, with the result handled by the
        // merchant observer. Any other product builds a profile request (channel "RAPP", current
        // session id, language "001") and runs it on the default executor, with the result
        // arriving as a ProfileFetchEvent. Both paths open a loading dialog that the matching
        // handler closes.
        if (product.equalsIgnoreCase("AP")) {
            DialogUtil.showLoadingDialog(getActivity());
            mFetchMerchantViewModel.fetchMerchantProfile();
        } else {
            DialogUtil.showLoadingDialog(getActivity());
            ProfileRequestDTO requestDTO = new ProfileRequestDTO();
            requestDTO.setChannel("RAPP");
            requestDTO.setFeSessionId(Util.sessionId());
            requestDTO.setLanguageId("001");

            //executor service to make a thread and post the task on it
            ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
            executorService.submit(new ProfileFetchTask(requestDTO));
        }
    }

    @Override
    public void merchantOnBoarded(boolean isOnBoarded) {
        // Only stores the flag; it takes effect on the next back press.
        isMerchantOnBoarded = isOnBoarded;
    }

    @Override
    public void openBrowserUrl(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it, started through
        // startSecureActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    @Override
    public void onBannerClick(String bannerId, String url) {
        DialogUtil.showLoadingDialog(getActivity());
        // The banner id, the stored "mobileNo" (defaulting to an empty string) and the URL go to
        // the banner API. The result comes back through the banner observers, which close the
        // loading dialog.
        mCommissionBannerViewModel.commissionBannerApi(bannerId,
                APBSharedPrefrenceUtil.getString("mobileNo", ""),
                url, "", null,
                null, null
        );
    }

    @Override
    public void reloadPage() {
        // WebView must be used on the main thread, so the reload of the stored URL is posted
        // through runOnUiThread.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAadharPayWebView.loadUrl(URL);
            }
        });
    }
}
