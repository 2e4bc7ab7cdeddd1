/*
 * Hosts a payment web page in a WebView and acts as the native side of its JavaScript bridge: the
 * page calls WebViewInterface, which forwards to the callback methods this fragment registers for
 * itself in setJsInterface. Native work started by those calls, such as fingerprint and face
 * capture, balance and receipt fetches, TDS file saving and banner-driven onboarding, finishes in
 * LiveData observers, an event-bus subscriber or permission results. Results go back to the page
 * as JSON or status strings: on API 23 and up through postWebMessage to the loaded page's origin,
 * and below that by calling a named page function with evaluateJavascript. Several flows keep
 * state in fields between steps: the device serial between detection and the device-data reply,
 * the pending TDS content across the permission request, and the training item between the
 * training check and the dialog's OK handler.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.model.FetchMerchantProfileModel;
import com.zalmevex.apblib.aadhaarpay.printer.PrinterActivity;
import com.zalmevex.apblib.aadhaarpay.viewmodels.AadhaarValidateViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.FetchMerchantProfileViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.PrintReceiptViewModel;
import com.zalmevex.apblib.aadhaarpay.webview.WebViewInterface;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.onboarding.vm.OnBoardSaveFaceRDDataViewModel;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.zalmevex.apblib.web.CacheUtil;
import com.zalmevex.apblib.web.SecurityUtil;
import com.zalmevex.apblib.webview.FacePIDError;
import com.zalmevex.apblib.webview.PIDError;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.core.faceauth.FaceCapture;
import com.garnerex.core.faceauth.model.CaptureResponse;
import com.garnerex.core.faceauth.model.Data;
import com.garnerex.core.faceauth.model.Skey;
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.myprofile.FragmentMyProfile;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Implements every bridge callback interface itself, so the same instance is passed to each setter
 * in setJsInterface.
 */
public class FragmentTransactionWebView extends FragmentBaseAadhaar implements WebViewInterface.CloseCurrentSession, WebViewInterface.OpenFingerPrintScreen,
        WebViewInterface.PrintReceiptCallback, WebViewInterface.HomeButtonCallback, WebViewInterface.FetchBalanceCallback,
        WebViewInterface.MerchantOnBoardedCallback, WebViewInterface.OpenBrowserUrlCallback, WebViewInterface.BannerClickCallback,
        WebViewInterface.AadhaarValidatedCallback, WebViewInterface.LocationCheckCallback, WebViewInterface.OpenFaceAuthScreen, WebViewInterface.HandleFingerPrintFromView, SendDataInterface, WebViewInterface.UpdateFaceRDApp,
        WebViewInterface.ShareReceiptCallback, WebViewInterface.PrintReceiptCallbackWithData, WebViewInterface.ShareReceiptCallbackWithData, WebViewInterface.DownloadTDS,
        WebViewInterface.RedirectToProfile, WebViewInterface.SetTransactionStatusScreenFlag {
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1001;
    public static final String IMAGE_START_WITH = "IMG_";
    public static final String JPG_EXTENSION = ".jpg";
    /**
     * Name under which the bridge object is exposed to page scripts; adding and removing the
     * interface both use it, so the two calls must keep the same string.
     */
    public static final String REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React";
    public static final String TEMP_FILE_NAME = ".tempimage";
    /**
     * Status strings that updateDownloadStatus reports to the page. Success means a new file was
     * written. Failure covers a write error or a name that resolves outside the report folder.
     * Already-exists means a file of that name is present.
     */
    private static final String TDS_DOWNLOAD_SUCCESS = "0";
    private static final String TDS_DOWNLOAD_FAILED = "1";
    private static final String TDS_DOWNLOAD_FILE_ALREADY_EXISTS = "2";
    /**
     * When the installed browser version is below this value, onResume shows a blocking update
     * dialog.
     */
    private static final int MINIMUM_CHROME_VERSION = 80;
    /**
     * One bridge object for the fragment's lifetime; setJsInterface fills in its callbacks, and it
     * is attached under REACT_IO_JS_INTERFACE_LABEL.
     */
    private final WebViewInterface webViewInterface = new WebViewInterface();
    String fType, fCount;
    private FingerprintHandler mFingerprintHandler;
    private ProgressBar mProgressView;
    private FetchMerchantProfileViewModel mFetchMerchantViewModel;
    private PrintReceiptViewModel mPrintViewModel;
    private WebView mAadharPayWebView;
    private View mView;
    /**
     * Set when the fingerprint screen opens; while it is true, onBackPressed skips WebView history
     * once and then clears the flag.
     */
    private boolean mBackFromFingerPrint = false;
    private AadhaarValidateViewModel mAadhaarValidateViewModel;
    private CommissionBannerViewModel mCommissionBannerViewModel;
    /**
     * Returned to the page by isAadhaarValidatedCall; it is assigned from outside this class and
     * is null until then.
     */
    public String aadhaarValidatedResponse;
    /**
     * Set by the page through merchantOnBoarded; when true, a back press finishes the host
     * activity.
     */
    private boolean isMerchantOnBoarded = false;

    private OnBoardSaveFaceRDDataViewModel mOnBoardSaveFaceRDDataViewModel;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel = null;
    /**
     * Serial of a detected VALDATOR reader, stored in handleFingerPrintFromView and read when the
     * device-data reply arrives to build the decryption key and IV.
     */
    private String deviceSerialNumber = null;
    /**
     * URL taken from the "url" argument; sendDataPort also derives its target origin from it.
     */
    private String webUrl = null;
    /**
     * Pending TDS content and file name. They are kept in fields so that a permission grant in
     * onRequestPermissionsResult can finish the save that downloadTDS started.
     */
    private String base64TDSString = "";
    private String tdsFileName = "";


    /**
     * Set by the page through setFlagToNavigateToHome; while true, a back press is handed to the
     * page instead of the WebView history.
     */
    private boolean navigateToAePSHomeScreen = false;
    /**
     * Training entry for the product checked last; okButtonClickListener reads its URL, so it must
     * be assigned before the training dialog is shown.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem mTrainingFlagItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // View models are scoped to this fragment, and each observe call below uses the fragment
        // as lifecycle owner. Observers are therefore added once per fragment instance, not once
        // per view.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        mFetchMerchantViewModel = new ViewModelProvider(this).get(FetchMerchantProfileViewModel.class);
        mOnBoardSaveFaceRDDataViewModel = new ViewModelProvider(this).get(OnBoardSaveFaceRDDataViewModel.class);
        observeMerchantData();
        observeFetchDeviceData();
        // The handler must exist before observeFingerPrintData reads its LiveData; it places the
        // fingerprint screen in frag_container.
        mFingerprintHandler = new FingerprintHandler(R.id.frag_container, getFragmentManager());
        observeFingerPrintData();
        mCommissionBannerViewModel = new ViewModelProvider(this).get(CommissionBannerViewModel.class);
        observerBannerData();
        mAadhaarValidateViewModel = new ViewModelProvider(this).get(AadhaarValidateViewModel.class);
        // mPrintViewModel must be created before observeShareReceipt subscribes to it.
        mPrintViewModel = new ViewModelProvider(this).get(PrintReceiptViewModel.class);
        observeShareReceipt();

        trackDeepLinkEvent("AEPS", FirebaseEventType.DEEPLINK_AePS.toString());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        mView = inflater.inflate(R.layout.frag_transaction_wv, null);
        // Registered here and unregistered in onDestroyView, so onProfileFetched only receives
        // events while the view exists.
        BusProvider.getInstance().register(this);
        init();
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

    /**
     * Binds the views and wipes earlier state. It then turns scripting on or off according to
     * SecurityUtil.isTrustedUrl before loading the URL.
     */
    private void init() {
        mAadharPayWebView = (WebView) mView.findViewById(R.id.web_view);
        mProgressView = (ProgressBar) mView.findViewById(R.id.progress_dialog);
        WebSettings settings = mAadharPayWebView.getSettings();
        // History, form data, the WebView cache and CacheUtil's cache are all cleared each time
        // the view is created, so pages and inputs from an earlier session do not carry over.
        mAadharPayWebView.clearHistory();
        mAadharPayWebView.clearFormData();
        mAadharPayWebView.clearCache(true);
        CacheUtil.clearCache(getActivity(), 0);
        if (0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        // Consuming every long click keeps the WebView's selection and context actions from
        // appearing.
        mAadharPayWebView.setOnLongClickListener(v -> true);
        mAadharPayWebView.setLongClickable(false);
        if (getArguments() != null) {
            webUrl = getArguments().getString("url");
        }
        // Only a URL accepted by SecurityUtil gets JavaScript, DOM storage, geolocation and the
        // bridge; any other URL loads with scripting off and no bridge object.
        if (SecurityUtil.isTrustedUrl(webUrl)) {
            settings.setDomStorageEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setGeolocationEnabled(true);
            mAadharPayWebView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL);
            settings.setJavaScriptEnabled(true);
            // Any non-empty status wires all callbacks. This runs before loadWebView because an
            // added interface only becomes visible to a page loaded afterwards.
            setJsInterface("enable");

        } else {
            mAadharPayWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
            settings.setJavaScriptEnabled(false);
            settings.setDomStorageEnabled(false);
        }
        // With no arguments, webUrl stays null and nothing is loaded.
        if (getArguments() != null) {
            loadWebView(webUrl);
        }
    }

    /**
     * Installs the page client and a chrome client before calling loadUrl, so the very first
     * navigation already goes through them.
     */
    private void loadWebView(String webUrl) {
        WebViewClientPayment webViewClientPayment = new WebViewClientPayment(getActivity(), true, "", "Loading ....");
        mAadharPayWebView.setWebViewClient(webViewClientPayment);
        mAadharPayWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the requesting origin; the final false means the grant is
                // not retained for later requests.
                callback.invoke(origin, true, false);
            }
        });
        mAadharPayWebView.loadUrl(webUrl);
    }

    /**
     * Handles the device-data reply requested for a VALDATOR reader. The reply's pass is decrypted
     * with a key built from (timestamp, serial) and an IV built from the same two values in
     * reverse order. The decrypted result becomes the passkey given to startFingerScan.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(this, fetchDeviceDataResponseDTO -> {
            DialogUtil.dismissLoadingDialog();
            // A null reply or an empty pass is treated as an unregistered device, and no scan
            // starts.
            if (fetchDeviceDataResponseDTO != null && fetchDeviceDataResponseDTO.getPass().length() > 0) {

                String timestamp = fetchDeviceDataResponseDTO.getTimestamp();
                String pass = fetchDeviceDataResponseDTO.getPass();
                // deviceSerialNumber must already hold the serial stored by
                // handleFingerPrintFromView; the swapped argument order is what makes the key and
                // the IV differ.
                String tempKey = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                String tempIV = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);
                try {
                    String fetchDeviceDataPass = AESCBCEncryption.decrypt(pass, tempKey, tempIV);
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, fetchDeviceDataPass);
                } catch (Exception e) {

                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });

        // If the request fails, the scan still starts, with a null passkey.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(this, message -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
        });
    }

    /**
     * Shows or hides the inline progress bar; it does nothing until init has bound the bar.
     */
    private void showProgressDialog(boolean show) {
        if (mProgressView != null) {
            if (show) {
                mProgressView.setVisibility(View.VISIBLE);
            } else {
                mProgressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives PID data from the fingerprint screen opened by onOpenFingerPrintScreen. A non-null
     * result pops that screen, serialises the data with Gson and hands it to the page on the
     * WebView's thread through post.
     */
    private void observeFingerPrintData() {
        mFingerprintHandler.getPidLiveData().observe(this, new Observer<PIDDataClass>() {
            @Override
            public void onChanged(@Nullable PIDDataClass piddc) {
                if (piddc != null) {
                    // Removes the fingerprint screen from the back stack so the WebView is in
                    // front again before the data is sent.
                    getActivity().getSupportFragmentManager().popBackStack();
                    String data = new Gson().toJson(piddc);
                    mAadharPayWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            // API 23 is the level sendDataPort needs; older devices instead call
                            // the page's getFingerPrintData with the JSON inlined as a literal
                            // argument.
                            if (Build.VERSION.SDK_INT >= 23) {
                                sendDataPort(data);
                            } else
                                mAadharPayWebView.evaluateJavascript("javascript:getFingerPrintData(" + data + ")", null);
                        }
                    });
                }
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendDataPort(String data) {
        WebMessagePort[] ports = mAadharPayWebView.createWebMessageChannel();
        Uri pageUri = Uri.parse(webUrl);
        mAadharPayWebView.postWebMessage(
                new WebMessage(data, new WebMessagePort[]{ports[1]}),
                new Uri.Builder().scheme(pageUri.getScheme()).encodedAuthority(pageUri.getEncodedAuthority()).build());
    }

    /**
     * Completes the "AP" branch of fetchBalance. It stores the merchant balance under the
     * "Merchant Balance" preference key and tells the host APBActivity to refresh it; on error it
     * shows the message text instead.
     */
    private void observeMerchantData() {
        mFetchMerchantViewModel.getMerchantProfileLivedata().observe(this, new Observer<FetchMerchantProfileModel>() {
            @Override
            public void onChanged(@Nullable FetchMerchantProfileModel fetchMerchantProfileModel) {
                DialogUtil.dismissLoadingDialog();
                // The host is cast to APBActivity, so this fragment has to be hosted by one for
                // the refresh to run.
                APBSharedPrefrenceUtil.putString("Merchant Balance", fetchMerchantProfileModel.getMerchantBalance());
                ((APBActivity) (getActivity())).setMerchantBalance();
            }
        });

        mFetchMerchantViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }


    /**
     * Completes shareReceipt: receipt bytes from the view model go through prepareImage to a share
     * sheet. A missing reply or missing bytes shows the not-generated message instead.
     */
    private void observeShareReceipt() {
        mPrintViewModel.getReceiptLiveData().observe(this, printReceiptDTO -> {
            DialogUtil.dismissLoadingDialog();
            if (printReceiptDTO != null && printReceiptDTO.getReceiptBytes() != null)
                prepareImage(printReceiptDTO.getReceiptBytes());
            else
                Util.showToastS(getString(R.string.receipt_not_generated));
        });

        mPrintViewModel.getReceiptErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }

    /**
     * Completes onBannerClick. A true status pops the current back-stack entry and runs
     * checkFeaturePermission; false or null only dismisses the loading dialog.
     */
    private void observerBannerData() {
        mCommissionBannerViewModel.getBannerStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                DialogUtil.dismissLoadingDialog();
                if (aBoolean != null && aBoolean && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    checkFeaturePermission();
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
     * Starts a fingerprint scan requested by the page. The work moves to the main thread because
     * LiveData observation and the Toasts need it. The passkey depends on the reader: VALDATOR
     * first fetches device data (continued in observeFetchDeviceData), the five listed vendors
     * scan with an empty passkey, and any other device is reported as not registered.
     */
    @Override
    public void handleFingerPrintFromView() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no connected reader, detection is skipped and the user is asked to
                // reconnect.
                if (GlobalSetting.Companion.isConnected()) {
                    // detectDevice returns LiveData observed with this fragment as owner, so every
                    // call here adds another observer.
                    FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(FragmentTransactionWebView.this, model -> {
                        GlobalSetting.Vendor device = model.getDevice();
                        if (device == GlobalSetting.Vendor.VALDATOR) {
                            // Stored for observeFetchDeviceData, which needs the serial when the
                            // reply arrives.
                            deviceSerialNumber = model.getDeviceSerialNumber();
                            FetchDevicedataRequestDTO deviceDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                            DialogUtil.showLoadingDialog(getContext());
                            mfetchDeviceDataViewModel.doFetchDeviceData(deviceDTO);

                        } else if (device == GlobalSetting.Vendor.MANTRA || device == GlobalSetting.Vendor.MORPHO || device == GlobalSetting.Vendor.STARTEK || device == GlobalSetting.Vendor.PRECISION || device == GlobalSetting.Vendor.ARATEK) {
                            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, FragmentTransactionWebView.this, "");
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast.makeText(getContext(), getString(R.string.device_reconnect), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Closing the session finishes the whole host activity, not just this fragment.
     */
    @Override
    public void onCloseCurrentSession() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Marks the trip so that the next back press skips WebView history. The fingerprint result
     * arrives in observeFingerPrintData, and the text and flag are passed through to
     * FingerprintHandler unchanged.
     */
    @Override
    public void onOpenFingerPrintScreen() {
        mBackFromFingerPrint = true;
        mFingerprintHandler.openFingerprintScreen("Northwind Finance has informed me that my identity information would only be used for AEPS and also informed that my biometrics will not be stored", true);
    }

    /**
     * The value "AP", in any letter case, refreshes the merchant balance through the view model
     * (see observeMerchantData). Any other value submits a ProfileFetchTask on the shared
     * executor, and onProfileFetched closes the loading dialog. A null value throws because
     * equalsIgnoreCase is called on it.
     */
    @Override
    public void fetchBalance(String value) {
        if (value.equalsIgnoreCase("AP")) {
            DialogUtil.showLoadingDialog(getActivity());
            mFetchMerchantViewModel.fetchMerchantProfile();
        } else {
            DialogUtil.showLoadingDialog(getActivity());
            // The request fields are fixed: channel RAPP, the current session id and language 001.
            ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
            profileRequestDTO.setChannel("RAPP");
            profileRequestDTO.setFeSessionId(Util.sessionId());
            profileRequestDTO.setLanguageId("001");
            ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileRequestDTO));
        }

    }

    @Override
    public void merchantOnBoarded(boolean onboard) {
        this.isMerchantOnBoarded = onboard;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent started from the activity that
     * APBLibApp.getActivity() returns, rather than from this fragment's activity.
     */
    @Override
    public void openBrowserUrl(String url) {
        final Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ActivityUtils.INSTANCE.startSecureActivity(APBLibApp.getActivity(), mIntent);
    }

    @Override
    public void homeButtonClicked() {
        getActivity().finish();
    }

    /**
     * Starts the commission-banner call with the stored mobile number, or an empty string if none
     * is stored; observerBannerData handles the outcome.
     */
    @Override
    public void onBannerClick(String bannerContent, String bannerRTConfig) {
        DialogUtil.showLoadingDialog(getActivity());
        mCommissionBannerViewModel.commissionBannerApi(bannerContent,
                APBSharedPrefrenceUtil.getString("mobileNo", ""), bannerRTConfig, "", null, null, null);
    }

    /**
     * Hands the page the last stored validation response, which may be null.
     */
    @Override
    public String isAadhaarValidatedCall() {
        LogUtils.debugLog("FragmentWebview", "web " + aadhaarValidatedResponse);
        return aadhaarValidatedResponse;
    }

    /**
     * Returns a "lat = …, long = …" string built from the login location in preferences, but only
     * when location permission is held, location is on and both LocationUtil checks pass. If those
     * checks fail, an alert is shown. If permission or location is off, initiateLocation(true)
     * starts location setup. Every path except the first returns null to the page.
     */
    @Override
    public String locationCheckCall() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                return "lat = " + APBSharedPrefrenceUtil.getLoginLocationLatitude() + ", long = " +
                        APBSharedPrefrenceUtil.getLoginLocationLongitude();
            } else
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
        } else {
            initiateLocation(true);
        }
        return null;
    }


    /**
     * When status is non-empty, registers this fragment as every bridge callback and attaches the
     * bridge. An empty or null status only detaches the bridge and leaves the callbacks set.
     */
    private void setJsInterface(String status) {
        if (!StringUtils.isEmpty(status)) {
            webViewInterface.setSessionCloseCallback(this);
            webViewInterface.setFingerPrintCallback(this);
            webViewInterface.setHandleFingerPrintFromView(this);
            webViewInterface.setFaceAuthCallback(this);
            webViewInterface.setUpdateFaceRDAppCallback(this);
            webViewInterface.setPrintReceiptCallback(this);
            webViewInterface.setPrintReceiptCallbackWIthData(this);
            webViewInterface.setShareReceiptCallbackWIthData(this);
            webViewInterface.setShareReceiptCallback(this);
            webViewInterface.setFetchBalanceCallback(this);
            webViewInterface.setMerchantOnBoardedCallback(this);
            webViewInterface.setOpenBrowserUrlCallback(this);
            webViewInterface.setHomeButtonCallback(this);
            webViewInterface.setBannerClickCallback(this);
            webViewInterface.setAadhaarValidatedCallback(this);
            webViewInterface.setLocationCheckCallback(this);
            webViewInterface.setDownloadTDS(this);
            webViewInterface.setRedirectToProfile(this);
            webViewInterface.setSetFlagToNavigateToHome(this);

            mAadharPayWebView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL);
        } else {
            mAadharPayWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
        }
    }


    /**
     * Opens PrinterActivity with the RRN under "rrn_number"; invokePrintReceiptWithImage uses
     * "receipt_image" instead, so PrinterActivity receives either a number or an image.
     */
    @Override
    public void printReceipt(String rrnNumber) {
        Intent intent = new Intent(getActivity(), PrinterActivity.class);
        intent.putExtra("rrn_number", rrnNumber);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    /**
     * A null code is ignored with no feedback; otherwise the receipt arrives later in
     * observeShareReceipt.
     */
    @Override
    public void shareReceipt(String rrnCode) {
        if (rrnCode != null) {
            DialogUtil.showLoadingDialog(getContext());
            mPrintViewModel.getReceiptData(rrnCode);
        }
    }

    @Override
    public void invokePrintReceiptWithImage(String image) {
        Intent intent = new Intent(getActivity(), PrinterActivity.class);
        intent.putExtra("receipt_image", image);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    /**
     * The page supplies the base64 image directly, so no network call is made.
     */
    @Override
    public void invokeShareReceiptWithImage(String base64Image) {
        prepareImage(base64Image);
    }

    /**
     * Decodes base64 text into a bitmap and shares it, through MediaStore on API 29 and up or
     * through insertImage below that. Invalid base64 makes Base64.decode throw, and undecodable
     * bytes give a null bitmap that fails on compress. Either way the user sees the not-generated
     * message, from this catch or from the one in prepareURIForAndroidQAndAbove.
     */
    private void prepareImage(String receiptImage) {

        if (receiptImage != null) {
            try {
                String base64 = receiptImage;
                byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    prepareURIForAndroidQAndAbove(decodedByte);
                } else {
                    showShareIntent(decodedByte);
                }
            } catch (Exception e) {
                Util.showToastS(getString(R.string.receipt_not_generated));
            }
        } else {
            Util.showToastS(getString(R.string.receipt_not_generated));
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 into Pictures, named IMG_ plus the current
     * milliseconds plus .jpg, then shares the resulting content Uri. The row is inserted with
     * IS_PENDING set to 1 and switched to 0 only after writing, so other apps do not see a
     * half-written image.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private void prepareURIForAndroidQAndAbove(Bitmap bitmap) {

        String imageFileName = IMAGE_START_WITH + System.currentTimeMillis() + JPG_EXTENSION;
        ContentValues contentDetails = new ContentValues();
        contentDetails.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);
        contentDetails.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        contentDetails.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        contentDetails.put(MediaStore.Images.Media.IS_PENDING, 1);
        try {

            ContentResolver resolver = requireActivity().getContentResolver();
            Uri booksUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentDetails);
            OutputStream fos = resolver.openOutputStream(booksUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            // The values are cleared so that the update changes only IS_PENDING.
            contentDetails.clear();
            contentDetails.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(booksUri, contentDetails, null, null);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND).setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, booksUri);
            startActivity(sharingIntent);
        } catch (Exception e) {
            Util.showToastS(getString(R.string.receipt_not_generated));
        }
    }


    /**
     * Writes the decoded bytes to a new file. It returns 1001 on success, 1002 when the file
     * already exists (nothing is overwritten) and 1003 when writing throws. Base64.decode runs
     * outside the try, so malformed base64 reaches the caller as an exception.
     */
    private int decodeAndSaveData(String receiptBytes, File reportFile) {

        byte[] decodedBytes = Base64.decode(receiptBytes, 0);
        try {
            if (!reportFile.exists()) {
                FileOutputStream stream = new FileOutputStream(reportFile);
                stream.write(decodedBytes);
                stream.flush();
                stream.close();
                return 1001;
            } else {
                return 1002;
            }
        } catch (Exception e) {
            LogUtils.debugLog(APBLibApp.TAG, "Exception" + e);
            return 1003;
        }
    }

    /**
     * Used below API 29: inserts the bitmap into the media store under the title TEMP_FILE_NAME
     * and shares the content Uri that comes back.
     */
    private void showShareIntent(Bitmap bitmapImage) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND).setType("image/*");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmapImage, TEMP_FILE_NAME, null);
        Uri imageUri = Uri.parse(path);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(sharingIntent);
    }

    /**
     * Stores the content and name in fields first, because requestPermission may return early and
     * the save then resumes from onRequestPermissionsResult.
     */
    @Override
    public void downloadTDS(String base64TDSString, String tdsFileName) {
        this.base64TDSString = base64TDSString;
        this.tdsFileName = tdsFileName;
        requestPermission();

    }

    /**
     * API 30 to 32 needs READ_EXTERNAL_STORAGE, API 29 and lower needs WRITE_EXTERNAL_STORAGE, and
     * API 33 and up saves without any check. A missing permission triggers a request with code 105
     * and returns; otherwise the save runs immediately.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtil.getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission), 105);
                return;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission), 105);
                return;
            }
        }
        downloadFileFromBase64String(base64TDSString, tdsFileName);
    }

    /**
     * Resolves tdsFileName inside the report folder, creating the folder if it is absent, and
     * saves the file only if it stays inside that folder. It then reports 0, 2 or 1 to the page
     * for codes 1001, 1002 and 1003 respectively.
     */
    private void downloadFileFromBase64String(String base64TDSString, String tdsFileName) {
        File reportFilePath = new File(Util.getMitraAppFileDirectoryPath(), Util.TDS_REPORT_FOLDER);
        if (!reportFilePath.exists())
            reportFilePath.mkdirs();
        File reportFile = new File(reportFilePath, tdsFileName);
        // A name that escapes the folder is treated as a failure with code 1003, and nothing is
        // written.
        int tdsDownloadStatus = isInsideFolder(reportFilePath, reportFile)
                ? decodeAndSaveData(base64TDSString, reportFile) : 1003;
        switch (tdsDownloadStatus) {
            case 1001:
                if (requireActivity() != null) {
                    requireActivity().runOnUiThread(() -> {
                        updateDownloadStatus(TDS_DOWNLOAD_SUCCESS);
                    });

                    // Only a successful save shows the snackbar with the file's relative path.
                    Util.showSnackBar(mView, getResources().getString(R.string.report_downloaded_successfully) + Util.getRelativeFilePath(reportFile));
                }
                break;
            case 1002:
                if (requireActivity() != null) {
                    requireActivity().runOnUiThread(() -> updateDownloadStatus(TDS_DOWNLOAD_FILE_ALREADY_EXISTS));
                }
                break;
            case 1003:
                if (requireActivity() != null) {
                    requireActivity().runOnUiThread(() -> updateDownloadStatus(TDS_DOWNLOAD_FAILED));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares canonical paths with a trailing separator added. This resolves ".." and symbolic
     * links first and keeps a sibling folder that shares a prefix from matching. For a folder
     * /d/r, the name ../x.pdf gives /d/x.pdf, which does not start with /d/r/, so the result is
     * false; the name a.pdf gives /d/r/a.pdf and true. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the absolute path of a file name inside the report folder, creating the folder if it
     * is absent.
     */
    private String getFilePath(String filename) {
        File reportFilePath = new File(Util.getMitraAppFileDirectoryPath(), Util.TDS_REPORT_FOLDER);
        if (!reportFilePath.exists())
            reportFilePath.mkdirs();
        return reportFilePath.getAbsolutePath() + "/" +
                filename;
    }

    /**
     * Sends a TDS status string to the page, over the message channel on API 23 and up or as the
     * argument of the page's getDownloadStatus below that.
     */
    private void updateDownloadStatus(String status) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(status);
        } else
            mAadharPayWebView.evaluateJavascript("javascript:getDownloadStatus(" + status + ")", null);
    }

    /**
     * Starts a face scan and answers the page from the callback. A successful capture is copied
     * field by field, from the response and its device info, into a PIDDataClass and sent as JSON.
     * A failed capture is sent as a FacePIDError. Every non-null response is also logged with the
     * request data and "aua"; a null response sends nothing to the page.
     */
    @Override
    public void onFaceAuthScreen(String _faceRequestData) {
        FaceCapture.Companion.getInstance().startFaceScan(getActivity(), false, false, new FaceDataInterface() {
            @Override
            public void onFaceDataResult(@Nullable CaptureResponse captureResponse, int errorCode, @Nullable String errorMessage) {
                if (captureResponse != null) {
                    if (captureResponse.isSuccess()) {
                        Data data = captureResponse.data;
                        Skey skey = captureResponse.skey;
                        String hmac = captureResponse.hmac;
                        PIDDataClass piddc = new PIDDataClass(skey.value, data.value, hmac, captureResponse.deviceInfo.dc,
                                captureResponse.deviceInfo.dpId, captureResponse.deviceInfo.rdsId, captureResponse.deviceInfo.rdsVer,
                                captureResponse.deviceInfo.dc, captureResponse.deviceInfo.mc, captureResponse.deviceInfo.mi, skey.ci, "", "", "");
                        String tempFaceData = new Gson().toJson(piddc);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            sendDataPort(tempFaceData);
                        } else
                            mAadharPayWebView.evaluateJavascript("javascript:getFaceData(" + tempFaceData + ")", null);
                    } else {
                        sendFacePIDError(captureResponse, errorMessage, errorCode);
                    }
                    mOnBoardSaveFaceRDDataViewModel.logsFaceRDData(captureResponse, "aua", _faceRequestData);
                }
            }

            // Events that the face capture asks to log are dropped here.
            @Override
            public void logFirebaseEvent(@NonNull String p0, @NonNull Bundle p1) {

            }
        });
    }

    /**
     * Callback from FingerCapture.startFingerScan for scans started by handleFingerPrintFromView
     * or observeFetchDeviceData. It delivers PID JSON the same way observeFingerPrintData does,
     * but without popping the back stack.
     */
    @Override
    public void sendData(@Nullable PIDDataClass piddc, @NonNull String p1, @Nullable String error, @Nullable String errorCode) {
        if (piddc != null) {
            String data = new Gson().toJson(piddc);
            mAadharPayWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= 23) {
                        sendDataPort(data);
                    } else
                        mAadharPayWebView.evaluateJavascript("javascript:getFingerPrintData(" + data + ")", null);
                }
            });
        } else {
            // Without PID data only a Toast is shown; the error text and code are not passed to
            // the page.
            Toast.makeText(getContext(), "PID Data is null", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Lets the page start the upgrade of the face capture app.
     */
    @Override
    public void updateFaceRDApp() {
        FaceCapture.Companion.getInstance().upgradeApp(requireActivity());
    }

    /**
     * Code 105 comes from requestPermission. A grant resumes the pending TDS save with the stored
     * fields. A denial stores a flag under the permission's name and asks again, for READ on API
     * 30 and up and for WRITE below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFileFromBase64String(base64TDSString, tdsFileName);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    APBSharedPrefrenceUtil.putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true);
                    PermissionUtil.getPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.explain_storage_permission), 105);
                } else {
                    APBSharedPrefrenceUtil.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            getString(R.string.explain_storage_permission), 105);
                }
            }
        }
    }

    @Override
    public void eventReceivedMidnight() {
    }

    /**
     * Returns null, so this screen supplies no analytics journey name; getEventScreenName does the
     * same for the screen name.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Sends face JSON to the page, over the message channel on API 23 and up or through
     * getFaceData below that.
     */
    private void sendFaceDataToWebView(String tempfaceData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(tempfaceData);
        } else
            mAadharPayWebView.evaluateJavascript("javascript:getFaceData(" + tempfaceData + ")", null);

    }

    /**
     * Wraps the capture response together with the error text and code into one JSON object, so
     * the page receives a failure through the same path as success data.
     */
    private void sendFacePIDError(CaptureResponse captureResponse, String errorMessage, int errorCode) {
        PIDError pidError = new PIDError(errorMessage, errorCode);
        FacePIDError facePIDError = new FacePIDError(captureResponse, pidError);
        String tempFaceData = new Gson().toJson(facePIDError);
        sendFaceDataToWebView(tempFaceData);
    }

    /**
     * Checks the installed browser version on every resume. Below MINIMUM_CHROME_VERSION, a
     * non-cancelable dialog offers two choices, and both finish the host activity. Closing just
     * finishes it. Updating also opens the browser's store listing, falling back to the web store
     * page when no app handles the market link.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Util.getInstalledChromeVersionNumber(requireContext()) < MINIMUM_CHROME_VERSION) {
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(R.layout.dialog_update_chrome);
            Window window = dialog.getWindow();
            if (window != null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            ImageButton crossButton = dialog.findViewById(R.id.ivCross);
            crossButton.setOnClickListener(v -> {
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            Button updateButton = dialog.findViewById(R.id.update_button);
            updateButton.setOnClickListener(v -> {
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                try {
                    ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.chrome")));
                } catch (ActivityNotFoundException anfe) {
                    ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")));
                }

            });
            dialog.show();
        }
    }

    /**
     * Bus subscriber that completes the non-"AP" branch of fetchBalance. It stores the balance
     * under "Retailer Balance" and asks APBActivity to refresh the toolbar. A failing cast or
     * refresh shows a not-updated Toast, and a missing response or balance shows the update-error
     * Toast.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent profileInfoEvent) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = profileInfoEvent.getResponse();
        if (response != null) {
            ProfileResponseDTO profileResponseDTO = response.getResponseDTO();
            if (profileResponseDTO != null && profileResponseDTO.getCurrentBal() != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", profileResponseDTO.getCurrentBal());
                try {
                    ((APBActivity) (getActivity())).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.retailer_balance_not_update), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the onboarding flow after a banner click, using entries from the filtered product map.
     * OBA_DBT wins when both products are present with matching keys and are authorised. Otherwise
     * whichever single product qualifies is used, and if neither does, a no-access Toast is shown.
     * Example: OBA authorised and OBA_DBT absent leads to openFragmentWithTrainingCheckOBA.
     */
    private void checkFeaturePermission() {
        MainScreenFeatureItemModel obaItem = (MainScreenFeatureItemModel) MainListDataLoader.getFilteredProductMap().get("OBA");
        MainScreenFeatureItemModel obaDBTItem = (MainScreenFeatureItemModel) MainListDataLoader.getFilteredProductMap().get("OBA_DBT");
        if (obaItem != null && obaDBTItem != null && obaItem.getProductKey().equalsIgnoreCase("OBA") &&
                obaDBTItem.getProductKey().equalsIgnoreCase("OBA_DBT") && obaItem.isAuthorizedToAccessFeature() &&
                obaDBTItem.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBADBT();
        } else if (obaItem != null && obaItem.getProductKey().equalsIgnoreCase("OBA") &&
                obaItem.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBA();
        } else if (obaDBTItem != null && obaDBTItem.getProductKey().equalsIgnoreCase("OBA_DBT")
                && obaDBTItem.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBADBT();
        } else {
            Toast.makeText(getActivity(), getString(R.string.product_access_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing happens if there is no training entry for OBA. Completed training opens onboarding.
     * Otherwise a dialog offers the training page through okButtonClickListener, which reads the
     * entry just stored in mTrainingFlagItem.
     */
    private void openFragmentWithTrainingCheckOBA() {
        mTrainingFlagItem = (FetchTrainingFlagResponseDto.TrainingFlagItem) APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap().get("OBA");
        if (mTrainingFlagItem != null) {
            if (mTrainingFlagItem.isTrainingComplete()) {
                openOnBoardingFragment();
            } else {
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
            }
        }
    }

    /**
     * Same as the OBA check, but keyed by OBA_DBT and opening the OBA_DBT onboarding variant.
     */
    private void openFragmentWithTrainingCheckOBADBT() {
        mTrainingFlagItem = (FetchTrainingFlagResponseDto.TrainingFlagItem) APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap().get("OBA_DBT");
        if (mTrainingFlagItem != null) {
            if (mTrainingFlagItem.isTrainingComplete()) {
                openOnBoardingOBADBTFragment();
            } else {
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
            }
        }
    }

    /**
     * Replaces the container content with the onboarding fragment built for "SBA"; the transaction
     * is not added to the back stack.
     */
    private void openOnBoardingFragment() {
        Bundle bundle = new Bundle();
        Fragment fragmentOnboarding = Util.instantiateOnboardingFragment("SBA", bundle);
        fragmentOnboarding.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_container, fragmentOnboarding);
        transaction.commit();
    }

    /**
     * Differs from openOnBoardingFragment only in the extra true argument passed to
     * instantiateOnboardingFragment.
     */
    private void openOnBoardingOBADBTFragment() {
        Bundle bundle = new Bundle();
        Fragment fragmentOnboarding = Util.instantiateOnboardingFragment("SBA", bundle, true);
        fragmentOnboarding.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_container, fragmentOnboarding);
        transaction.commit();
    }

    /**
     * Handles OK on the training dialog. It pops the top back-stack entry, then replaces the
     * container with a FragmentWebView tagged "MY TRAINING". That fragment receives the training
     * URL and the value 28 under whichFragmentToLoad. Nothing happens if the activity is gone or
     * finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
                Bundle bundle = new Bundle();
                bundle.putInt("whichFragmentToLoad", 28);
                bundle.putString("training_url", mTrainingFlagItem.getTrainingUrl());
                Fragment fragmentTraining = new FragmentWebView();
                fragmentTraining.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frag_container, fragmentTraining, "MY TRAINING").commit();
            }
        }
    };

    /**
     * Uses add rather than replace, so this fragment and its WebView stay in the container
     * underneath the profile screen.
     */
    @Override
    public void redirectToProfile() {
        if (getActivity() != null) {
            FragmentMyProfile profile = new FragmentMyProfile();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frag_container, profile, "My Profile");
            transaction.commit();
        }
    }

    /**
     * Returns true when it has handled back itself, and the order of checks matters. If the page
     * has set the home flag, "1" is sent to the page and handling stops. An onboarded merchant
     * finishes the activity but still falls through. The WebView then goes back in history unless
     * it cannot, is on Util.getAadhaarBackUrl(), or a fingerprint trip is pending. Otherwise
     * mBackFromFingerPrint is cleared and false lets the host handle back. Example: after
     * onOpenFingerPrintScreen, the first back press skips history and clears the flag, so the next
     * one can go back within the page.
     */
    @Override
    public boolean onBackPressed() {
        if (navigateToAePSHomeScreen) {
            sendBackPressedData("1");
            return true;
        }
        if (isMerchantOnBoarded && getActivity() != null) {
            getActivity().finish();
        }

        if (mAadharPayWebView != null && mAadharPayWebView.canGoBack() && !mAadharPayWebView.getUrl().equals(Util.getAadhaarBackUrl()) && !mBackFromFingerPrint) {
            mAadharPayWebView.goBack();
            return true;
        }

        mBackFromFingerPrint = false;
        return false;
    }

    @Override
    public void setFlagToNavigateToHome(boolean value) {
        this.navigateToAePSHomeScreen = value;
    }

    /**
     * Tells the page to move to its AePS service page, over the message channel on API 23 and up
     * or through moveToAepsServicePage below that.
     */
    private void sendBackPressedData(String data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(data);
        } else
            mAadharPayWebView.evaluateJavascript("javascript:moveToAepsServicePage(" + data + ")", null);
    }
}
