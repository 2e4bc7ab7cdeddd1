/*
 * Hosts a WebView-based insurance journey inside a fragment and connects the page's scripts to
 * native features. The fragment arguments choose the URL, an optional cache wipe, the keyboard
 * mode and whether the ReactIOBridge is exposed, and the bridge then calls back into this fragment
 * for payments, document upload, camera capture, a NETC scanner, session close and SIM binding.
 * Camera and file-chooser results return through onActivityResult, which routes them by the
 * isFromTwoWheeler and isFromMSP flags to cropping, text recognition or the page's pending file
 * callback. Payment outcomes arrive through MPIN dialog listeners and Otto bus subscriptions, and
 * each one ends in a result fragment added on top of this one. The bus registration made in
 * onCreateView is balanced by the unregistration in onDestroyView.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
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
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.activity.RNActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.netc.NetcScannerFragment;
import com.zalmevex.apblib.payments.ActivityPaymentContainer;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.FragmentInsurancePaymentResult;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.dto.PaymentInitiationDto;
import com.zalmevex.apblib.payments.dto.ShopInsPaymentInitiationDto;
import com.zalmevex.apblib.payments.event.PaymentEvent;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.response.ResponseError;
import com.zalmevex.apblib.retdocs.presentation.FragmentDocUpload;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NumberUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.SimBindingUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.vehicleinsurance.crop.CropImage;
import com.zalmevex.apblib.vehicleinsurance.crop.CropImageView;
import com.zalmevex.apblib.vehicleinsurance.dialog.DialogShopInsMpin;
import com.zalmevex.apblib.vehicleinsurance.dialog.DialogVehicleInsMpin;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsGenPrIdRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPrIdResponseDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehiclePrIdDataDto;
import com.zalmevex.apblib.vehicleinsurance.response.ShopInsPaymentResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPaymentResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPrIdResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehiclePaymentCallback;
import com.zalmevex.apblib.vehicleinsurance.task.VehicleInsGenPrIdTask;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.zalmevex.apblib.web.CacheUtil;
import com.zalmevex.apblib.web.ReactIOBridge;
import com.zalmevex.apblib.web.SecurityUtil;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One instance is handed to every bridge setter and every MPIN dialog as their listener, so each
 * callback interface below is answered by this fragment's own fields, above all url, webView,
 * mCameraPhotoPath, ftPaymentInitData and dialog.
 */
public class InsuranceWebView extends BackHandeledFragment
        implements ReactIOBridge.MakePaymentCallback, ReactIOBridge.CloseCurrentSession,
        ReactIOBridge.MakeUploadDocCallback, ReactIOBridge.OnCameraImageListener,
        View.OnTouchListener, VehiclePaymentCallback, DialogVehicleInsMpin.OnMpinCancelPressed, DialogShopInsMpin.OnMpinCancelPressed, DialogRetailerMpin.OnRetailerDialogCancelled, InsurancePaymentCallBack, ReactIOBridge.NetcScanner, ReactIOBridge.NavigateToNetcHomeScreen, ReactIOBridge.SimBindingRequireCallback {

    /**
     * Page scripts reach the bridge under this name once setJsInterface has run. The
     * insurance-profile loader exposes the same bridge object under the name "Android" instead,
     * and that is the name the injected blob-download script calls.
     */
    public static final String REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React";
    private static final String LOG_TAG = "InsuranceWebView";
    private View mView;
    private WebView webView;
    /**
     * Set once in initializeWebView from the "url" argument. leavesTrustedPage always tests this
     * starting URL and not the page currently shown, so a journey that begins on a trusted page
     * keeps its redirect rule for every later navigation.
     */
    private String url;
    /**
     * Kept as a single final instance so that the callbacks set in setJsInterface and the activity
     * set in onViewCreated stay on the same object the WebView exposes to pages.
     */
    private final ReactIOBridge mReactJsBridge = new ReactIOBridge();
    private View progressView;
    /**
     * Pending answer for the page's file input. It must receive exactly one value:
     * onShowFileChooser first completes any older callback with null, and onActivityResult answers
     * the current one and then clears the field.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    /**
     * The page's file chooser returns under 1 and the bridge-started camera flows return under 2;
     * onActivityResult tells the flows apart by these codes together with the two flags below.
     */
    private int INPUT_FILE_REQUEST_CODE = 1;
    private int REQUEST_CODE_CAMERA = 2;
    private Uri mCapturedImageURI = null;
    private boolean isFromInsuranceProfile = false;
    /**
     * Only openCameraView() sets this, and no shown code resets it, so once the two-wheeler
     * capture has been used, every later activity result and permission grant takes the
     * two-wheeler path as well.
     */
    private boolean isFromTwoWheeler = false;
    /**
     * Comes from the arguments in initializeWebView and is also switched on by
     * openCameraView(boolean). While it is true, onActivityResult skips the page file-chooser
     * branch entirely.
     */
    private boolean isFromMSP = false;
    private final static int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri> mUploadMessage;
    private String posInsuranceProductName = null;
    /**
     * onRequestPermissionsResult acts only on results that carry this request code.
     */
    private static final int STORAGE_PERMISSION_CODE = 123;
    /**
     * Set by the insurance-profile loader and cleared in onDestroyView; the video poster fallback
     * reads null as a sign that the view is gone.
     */
    private Activity activity = null;
    /**
     * Holds the "from" argument, which getEventJourneyName maps to an analytics journey.
     */
    private String tag;
    private long size = 0;
    /**
     * Path of the last capture file. The file-chooser flows store it with a "file:" prefix so that
     * Uri.parse yields a file URI, while both openCameraView variants store the bare path, which
     * onActivityResult wraps with new File and Uri.fromFile.
     */
    private String mCameraPhotoPath;
    /**
     * Filled from the payment_v1 bundle and passed on to the result screens; it stays null until
     * such a payment has started.
     */
    private String enquiryUrl;
    /**
     * Set only by the payment_v2 or FT branch of onPaymentInitiatedFromWeb.
     * onPaymentSuccess(InsurancePaymentResponse) and onFTPaymentInitiatedResponse read it, so
     * those paths require that branch to have run first.
     */
    private PaymentInitiationDto ftPaymentInitData;
    /**
     * Set by openMpinDialog; onFTPaymentInitiatedResponse dismisses it or hands MPIN errors to it.
     */
    private DialogRetailerMpin dialog;

    /**
     * Opens the scanner fragment over this one and passes the scanned value back to the page; list
     * holds the code types the scanner accepts.
     */
    @Override
    public void initNetcScanner(String[] list) {
        if (getActivity() != null) {
            // Fragment transactions and WebView calls must run on the main thread, so all of this
            // work is posted there.
            getActivity().runOnUiThread(() -> {
                // The listener is registered before the scanner is added so a quick result is not
                // missed. Because this fragment is the lifecycle owner, the result is delivered
                // only while the fragment is at least started.
                requireActivity().getSupportFragmentManager().setFragmentResultListener("result_data", InsuranceWebView.this, (requestKey, bundle) -> {
                    String result = bundle.getString("scanned_result");
                    Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show();
                    // pass the scanned result to the page's getScannedData function
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and above the value travels as a web message. Below that, Gson
                        // encodes it as a JSON string so that quotes and backslashes form a valid
                        // script literal; for example ab"c becomes "ab\"c".
                        sendDataPort(result);
                    } else {
                        webView.evaluateJavascript("javascript:getScannedData(" + new Gson().toJson(result) + ")", null);
                    }
                });
                // The scanner reads its allowed formats from the "code_types" argument, and
                // replaceFragment adds it on top with a back-stack entry, so this fragment and its
                // page stay alive underneath.
                Fragment fragment = new NetcScannerFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArray("code_types", list);
                fragment.setArguments(bundle);
                replaceFragment(fragment, NetcScannerFragment.class.getSimpleName());
            });
        }
    }

    @TargetApi(23)
    private void sendDataPort(String scanDataValue) {
        // A channel has two ports. The message carries the scanned string and transfers port 1 to
        // the page, which receives it through a message event. The "*" target posts it without
        // restricting the page origin.
        WebMessagePort[] channel = webView.createWebMessageChannel();
        WebMessage msg = new WebMessage(
                scanDataValue,
                new WebMessagePort[]{channel[1]}
        );
        webView.postWebMessage(msg, Uri.parse("*"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setJsInterface(String js_interface) {
        // Only the emptiness of js_interface matters, since the exposed label is always the
        // constant. A non-empty value wires every bridge callback to this fragment and enables
        // JavaScript, while an empty or null value removes the bridge and turns JavaScript off.
        // initializeWebView calls this only for a trusted url.
        if (!StringUtils.isEmpty(js_interface)) {
            //set JS callbacks to react layer
            mReactJsBridge.setSessionCloseCallback(this);
            mReactJsBridge.setPaymentCallback(this);
            mReactJsBridge.setUploadDocCallback(this);
            mReactJsBridge.setOnFetchImageListener(this);
            //set this observer to react layer to initiate netc scanner
            mReactJsBridge.setNetcScanner(this);
            mReactJsBridge.setNavigateToNetcHomeScreen(this);
            mReactJsBridge.setSimBindingRequireCallback(this);
            webView.addJavascriptInterface(mReactJsBridge, REACT_IO_JS_INTERFACE_LABEL);
            webView.getSettings().setJavaScriptEnabled(true);
        } else {
            webView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }


    @Override
    public void onUploadInitiatedFromWeb() {
        // The upload fragment receives these three arguments as given: the load selector, a
        // force-upload flag set to false and a skip count of zero.
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 117);
        bundle.putBoolean("fromForceUpload", false);
        bundle.putInt("skipCount", 0);
        Fragment fragment = new FragmentDocUpload();
        fragment.setArguments(bundle);
        String tag = Constants.APBTitleBarHeading.UPLOAD_DOCS;
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry,
        // this fragment's included, so pressing back on the upload screen does not return to this
        // page.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tag).replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Default loader used for every flow except the insurance profile. It keeps the payment
     * WebViewClient's handling, adds the trusted-page redirect rule, loads the url and installs an
     * image-only file chooser.
     */
    private void loadWebView(final String url) {
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, "", "Loading ....") {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // super is asked first; only when it does not consume the request does
                // leavesTrustedPage get the chance to send the target to the browser. Both
                // overloads are kept because older WebView versions call only the String form.
                return super.shouldOverrideUrlLoading(view, request) || leavesTrustedPage(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String target) {
                return super.shouldOverrideUrlLoading(view, target) || leavesTrustedPage(target);
            }
        });
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // Any earlier callback still waiting is completed with null first. The WebView
                // does not offer the file input again until the prior callback has received a
                // value.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera option is offered only when some app resolves the capture intent. If
                // the capture file cannot be prepared, the intent is dropped and the chooser shows
                // only the gallery option.
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The "file:" prefix lets onActivityResult turn the path straight into a
                        // URI with Uri.parse when the camera returns no data intent.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // This loader accepts images only; the insurance-profile loader also allows PDF
                // files.
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // The chooser shows the gallery picker as its main choice and the camera as an
                // extra choice. Its result returns under INPUT_FILE_REQUEST_CODE to the
                // page-callback branch of onActivityResult.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                // Returning true tells the WebView that this fragment now owns filePathCallback
                // and will answer it.
                return true;
            }
        });
    }

    /**
     * A trusted page, which has the bridge, JavaScript and file access, hands a link or redirect to
     * an untrusted site to the browser instead of loading it here.
     */
    private boolean leavesTrustedPage(String target) {
        // Three cases apply. If the starting url is untrusted the method returns false, so
        // navigation is left to the caller. If the target is trusted it also returns false. Only a
        // trusted start with an untrusted target opens the browser and returns true, which stops
        // the WebView from loading that target.
        if (!SecurityUtil.isTrustedUrl(url) || SecurityUtil.isTrustedUrl(target)) return false;
        Util.openBrowser(target, getActivity());
        return true;
    }

    /**
     * Reads the fragment arguments, wipes the cache if asked, picks a loader, sets the keyboard
     * mode and finally exposes the bridge. The loaders run first so that the bridge is attached to
     * a WebView that already has its clients. A null "url" loads nothing, though the keypad
     * setting still applies.
     */
    protected void initializeWebView(Bundle arguments) {

        tag = arguments.getString("from");
        String keypad = arguments.getString("keypad");
        String clearCache = arguments.getString("clear_cache");
        String jsInterface = arguments.getString("js_interface");
        url = arguments.getString("url", null);
        isFromInsuranceProfile = arguments.getBoolean(Constants.APBTitleBarHeading.INSURANCE_PROFILE, false);
        isFromMSP = arguments.getBoolean(Constants.APBTitleBarHeading.MOBILE_SCREEN_PROTECT, false);

        posInsuranceProductName = arguments.getString(Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT);

        // The value is compared with "enable" without regard to case; any other value, or none,
        // keeps the cache and history.
        if (!StringUtils.isEmpty(clearCache) && clearCache.equalsIgnoreCase("enable")) {
            webView.clearHistory();
            webView.clearFormData();
            webView.clearCache(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            CacheUtil.clearCache(getActivity(), 0);
        }

        if (url != null) {
            // The profile flag takes priority over the MSP flag. The MSP flow loads only once
            // permissions are held and otherwise requests them first, while every other flow loads
            // at once.
            if (isFromInsuranceProfile) {
                loadZopperWebView(url);
            } else if (isFromMSP) {
                if (checkPermission()) {
                    loadWebView(url);
                } else {
                    requestPermission();
                }
            } else {
                loadWebView(url);
            }
        }

        // Any non-empty keypad value changes the soft input mode; see handleKeyboardScroll for how
        // it is read.
        if (!StringUtils.isEmpty(keypad)) {
            handleKeyboardScroll(keypad);
        }

        if (SecurityUtil.isTrustedUrl(url)) {
            setJsInterface(jsInterface);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadZopperWebView(String url) {
        if (checkPermission()) {
            if (SecurityUtil.isTrustedUrl(url)) {
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setAllowContentAccess(true);
                webView.getSettings().setAllowFileAccessFromFileURLs(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
            }
            activity = getActivity();
            webView.setWebViewClient(new WebViewClient() {
                // Every navigation is reported as handled: the URL is loaded by hand in this
                // WebView, or opened in the browser when it leaves a trusted start page. A null
                // URI returns false and leaves the load to the WebView.
                private boolean handleUri(final Uri uri) {
                    if (uri != null) {
                        if (!leavesTrustedPage(uri.toString())) webView.loadUrl(uri.toString());
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return handleUri(Uri.parse(url));
                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return handleUri(request.getUrl());
                }

                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    // Any visited URL that contains the return marker finishes the host activity,
                    // which ends the whole journey.
                    if (url.contains("returnToMitraApp")) {
                        if (getActivity() != null) getActivity().finish();
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
                    // After the error description is shown, the failing page is replaced with
                    // about:blank.
                    view.loadUrl("about:blank");
                }

            });

            webView.setWebChromeClient(new WebChromeClient() {
                private View mCustomView;
                private CustomViewCallback mCustomViewCallback;
                protected FrameLayout mFullscreenContainer;
                private int mOriginalOrientation;
                private int mOriginalSystemUiVisibility;

                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // The camera check only writes a log line; the request is passed to super
                    // unchanged in both cases.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        // Permission is not granted
                        LogUtils.infoLog("TAG", "Request Permission");
                    } else {
                        // Permission has already been granted
                        LogUtils.infoLog("TAG", "Permission already granted");
                    }
                    super.onPermissionRequest(request);
                }

                @Override
                public Bitmap getDefaultVideoPoster() {
                    // Once onDestroyView has cleared activity, only super's poster is used, so the
                    // fragment's resources are no longer touched after its view is gone.
                    if (activity == null) {
                        return super.getDefaultVideoPoster();
                    }
                    return super.getDefaultVideoPoster() == null ? BitmapFactory.decodeResource(getResources(), 2130837573) : super.getDefaultVideoPoster();
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // If a custom view is already on screen, the new request hides the current one
                    // and returns instead of stacking a second view. Otherwise the UI visibility
                    // and orientation are saved so onHideCustomView can restore them.
                    super.onShowCustomView(view, callback);
                    if (mCustomView != null) {
                        onHideCustomView();
                        return;
                    }
                    mCustomView = view;
                    mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                    mOriginalOrientation = getActivity().getRequestedOrientation();
                    mCustomViewCallback = callback;
                    ((FrameLayout) getActivity().getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(-1, -1));
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(3846 | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }

                @Override
                public void onHideCustomView() {
                    // Undoes onShowCustomView: it removes the view, restores the saved UI
                    // visibility and orientation, and notifies the callback. The callback is used
                    // without a null check, so this must follow a matching onShowCustomView.
                    super.onHideCustomView();
                    ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(mCustomView);
                    mCustomView = null;
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                    getActivity().setRequestedOrientation(mOriginalOrientation);
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                }

                @SuppressLint("QueryPermissionsNeeded")
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                 FileChooserParams fileChooserParams) {

                    // Works like the chooser in loadWebView, and the same one-answer rule for
                    // filePathCallback applies here.
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                    }
                    mFilePathCallback = filePathCallback;

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            photoFile = createImageFile();
                            takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                        } catch (IOException ex) {
                            // A failed capture file is logged here, and the chooser then falls
                            // back to the gallery option alone.
                            LogUtils.errorLog(LOG_TAG, getString(R.string.posp_unable_to_create_img_file_msg), ex);
                            // Error occurred while creating the File
                        }

                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(photoFile));
                        } else {
                            takePictureIntent = null;
                        }
                    }

                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType("*/*");
                    contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
                    contentSelectionIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

                    Intent[] intentArray;
                    if (takePictureIntent != null) {
                        intentArray = new Intent[]{takePictureIntent};
                    } else {
                        intentArray = new Intent[0];
                    }

                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                    startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                    return true;
                }
            });

            // DownloadManager cannot fetch blob URLs, so a blob is read inside the page by an
            // injected script. Any other URL is queued as a PDF with a fixed name in the public
            // Downloads folder. Every exception ends in the error toast.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    try {
                        if (url.contains("blob")) {
                            // Loading the javascript: URL runs the script in the current page,
                            // which posts the file as base64 to the bridge's getBase64FromBlobData
                            // through the "Android" name added below for trusted pages.
                            webView.loadUrl(getBase64StringFromBlobUrl(url));
                            Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.posp_downloading_file_msg), Toast.LENGTH_LONG).show();
                        } else {
                            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(url));
                            req.allowScanningByMediaScanner();
                            req.setMimeType("application/pdf");
                            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Mitra App.pdf");

                            DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                            manager.enqueue(req);
                            Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.posp_downloading_file_msg), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.posp_download_file_error_msg), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // These settings, and the bridge under the "Android" name, apply only to a trusted
            // url; an untrusted one is still loaded on the next line.
            if (SecurityUtil.isTrustedUrl(url)) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                webView.getSettings().setDatabaseEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);

                webView.addJavascriptInterface(mReactJsBridge, "Android");
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            }

            webView.loadUrl(url);
        } else {
            //Request Permission
            requestPermission();
        }
    }

    /**
     * Builds a javascript: URL. Its script fetches the blob with XMLHttpRequest in the page's own
     * context, converts it to a data URL with FileReader and passes that to
     * Android.getBase64FromBlobData. For example "blob:abc" yields a GET of 'blob:abc', while any
     * string not starting with "blob" yields a script that only logs to the console.
     */
    public static String getBase64StringFromBlobUrl(String blobUrl) {
        if (blobUrl.startsWith("blob")) {
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + blobUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','application/pdf');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobPdf = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobPdf);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            Android.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();";
        }
        return "javascript: console.log('It is not a Blob URL');";
    }

    protected void showProgressDialog(boolean isShow) {
        // Does nothing before init has looked up progressView.
        if (progressView != null) {
            if (isShow) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void navigateToNetcHomeScreen() {
        if (getActivity() != null) {
            // Runs a normal back press on the main thread, so this fragment's onBackPressed rules
            // and any other dispatcher callbacks still decide where the user lands.
            getActivity().runOnUiThread(() -> getActivity().getOnBackPressedDispatcher().onBackPressed());
        }
    }


    /**
     * Only builds the File path; the image file itself is not created here. The name is "img_"
     * plus an eight-digit date, an underscore, a six-digit time and "_.jpg", so two captures
     * within the same second get the same name.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir;
        String imageFileName = "img_" + timeStamp + "_";
        // Up to API 30 a subfolder of Pictures is used and created if it is missing; above that
        // the file goes straight into Pictures.
        if (Build.VERSION.SDK_INT <= 30) {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FolderName");
            if (!storageDir.exists())
                storageDir.mkdirs();
        } else {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        File imageFile = new File(storageDir, imageFileName + ".jpg");
        return imageFile;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's history and state are stored under "webViewState"; a missing webView
        // simply skips this step.
        if (webView != null) {
            Bundle webViewBundle = new Bundle();
            webView.saveState(webViewBundle);
            outState.putBundle("webViewState", webViewBundle);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Store the current webview state into the saved bundle
            Bundle webViewBundle = new Bundle();
            webView.saveState(webViewBundle);
            savedInstanceState.putBundle("webViewState", webViewBundle);
        }
    }

    /**
     * This method sets the soft input mode of the window.
     *
     * @param value "soft" resizes the window, any other value pans it
     */
    private void handleKeyboardScroll(String value) {
        // Returns early when there is no window. The method expects the fragment to be attached,
        // since getActivity() is used without a check.
        if (getActivity().getWindow() == null) return;
        // "soft", in any letter case, resizes the window to make room for the keyboard; any other
        // value pans the content instead.
        if (value.equalsIgnoreCase("soft")) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * This method checks the storage and camera permissions of the application.
     *
     * @return boolean
     */
    private boolean checkPermission() {
        // From API 30 onward, storage is checked only below API 33. At 33 and above readImage
        // stays 0, which equals PERMISSION_GRANTED, so the camera grant alone decides the result.
        // Below API 30 read storage, write storage and camera must all be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int readImage = 0;
            if (Build.VERSION.SDK_INT < 33) {
                readImage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            int result3 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            return readImage == PackageManager.PERMISSION_GRANTED &&
                    result3 == PackageManager.PERMISSION_GRANTED;
        } else {
            int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result3 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            return result == PackageManager.PERMISSION_GRANTED &&
                    result1 == PackageManager.PERMISSION_GRANTED &&
                    result3 == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * This method requests the storage and camera permissions needed for the running SDK level.
     */
    private void requestPermission() {
        // Requests read storage and camera on API 30 to 32, and camera alone on 33 and above,
        // which matches what checkPermission tests on those levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };

            requestPermissions(permissions, STORAGE_PERMISSION_CODE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {
                    Manifest.permission.CAMERA
            };

            requestPermissions(permissions, STORAGE_PERMISSION_CODE);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 the system dialog is requested only when none of the three permissions
            // needs a rationale; otherwise a toast asks the user to allow them, and no request is
            // made.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };

                requestPermissions(permissions, STORAGE_PERMISSION_CODE);
            } else {
                Toast.makeText(getActivity(), R.string.posp_allow_permission, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // The outcome is decided by the first entry of grantResults. After a grant, the
            // two-wheeler flow reopens the camera chooser and every other flow runs the
            // insurance-profile loader; a denial is only logged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //resume tasks needing this permission
                LogUtils.errorLog(LOG_TAG, getString(R.string.posp_permission_grant_msg));
                if (isFromTwoWheeler) {
                    openCameraView();
                } else {
                    loadZopperWebView(url);
                }
            } else {
                LogUtils.errorLog(LOG_TAG, getString(R.string.posp_permission_denied_msg));
            }
        }
    }

    /**
     * Three routes exist. The two-wheeler branch and the MSP branch are checked independently, and
     * the page file-chooser branch runs whenever isFromMSP is false, including right after the
     * two-wheeler branch has run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isFromTwoWheeler) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                try {
                    // A gallery pick returns its URI in the data intent. A camera capture writes
                    // to the file given as EXTRA_OUTPUT and may return no URI, so the stored path
                    // is used instead. Either image goes on to cropping.
                    if (data != null && data.getData() != null) {
                        Uri resultUri = data.getData();
                        if (resultUri != null) {
                            onSelectImageClick(resultUri);
                        }
                    } else {
                        if (mCameraPhotoPath != null) {
                            File imageFile = new File(mCameraPhotoPath);
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(imageFile);
                            mediaScanIntent.setData(contentUri);

                            onSelectImageClick(contentUri);
                        } else {
                            // With no data and no stored path there is no image to crop, so the
                            // user sees the camera error toast.
                            Toast.makeText(getActivity(), getString(R.string.camera_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    LogUtils.errorLog(LOG_TAG, ex.getMessage());
                }
            } else if (requestCode == 203) {
                if (resultCode == Activity.RESULT_OK) {
                    CropImageView.CropResult result = CropImage.getActivityResult(data);

                    if (result.isSuccessful()) {
                        // Crop successful: send the cropped image to the page
                        doScanOfPickedImage(result.getUri());

                    } else {
                        if (resultCode == 204) {
                            // Handle crop error.
                            Toast.makeText(getActivity(), getString(R.string.unable_to_crop_images), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

        }
        if (isFromMSP) {
            // In the MSP flow the camera image is always taken from the stored path, and a
            // successful crop then goes to text recognition rather than to the page as an image.
            if (requestCode == REQUEST_CODE_CAMERA) {
                try {
                    if (mCameraPhotoPath != null) {
                        File imageFile = new File(mCameraPhotoPath);
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(imageFile);
                        mediaScanIntent.setData(contentUri);

                        onSelectImageClick(contentUri);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.camera_error_msg), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    LogUtils.errorLog(LOG_TAG, ex.getMessage());
                }
            } else if (requestCode == 203) {
                if (resultCode == Activity.RESULT_OK) {
                    CropImageView.CropResult result = CropImage.getActivityResult(data);

                    if (result.isSuccessful()) {
                        // Crop successful: read the text from the cropped image
                        getTextFromBitmap(result.getUri());

                    } else {
                        if (resultCode == 204) {
                            // Handle crop error.
                            Toast.makeText(getActivity(), getString(R.string.unable_to_crop_images), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else {
            // Answers the page's file input. With RESULT_OK, a missing data intent means a camera
            // capture, so the "file:" path is used, while a picker result uses its data string; if
            // neither exists, null is delivered. A cancel delivers an empty array.
            if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    } else {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    // The callback is cleared after answering so that the next onShowFileChooser
                    // does not complete it a second time. The return skips super, because this
                    // result has been consumed.
                    mFilePathCallback.onReceiveValue(results);
                    mFilePathCallback = null;
                    return;
                } else {
                    mFilePathCallback.onReceiveValue(new Uri[]{});
                    mFilePathCallback = null;
                    return;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onSelectImageClick(Uri uri) {
        // The crop screen is started with this fragment as its target, so its result comes back to
        // this onActivityResult. The requested output size is 500 by 500.
        CropImage.activity(uri).setActivityTitle("Crop").setRequestedSize(500, 500).start(requireContext(), this);
    }

    /**
     * This method loads the picked image and sends it to the page.
     *
     * @param imageUri
     */
    @SuppressLint("NewApi")
    private void doScanOfPickedImage(Uri imageUri) {

        // When the bitmap cannot be loaded, nothing is sent and the page gets no reply.
        Bitmap bitmap = Util.getBitmap(getActivity().getContentResolver(), imageUri);
        if (bitmap != null) {
            sendBytesToPWa(bitmap);
        }
    }

    @SuppressLint("NewApi")
    private void getTextFromBitmap(Uri imageUri) {

        Bitmap bitmap = Util.getBitmap(getActivity().getContentResolver(), imageUri);
        if (bitmap != null) {
            // Runs on-device text recognition from Google Play services on the cropped bitmap.
            TextRecognizer textRecognizer = new TextRecognizer.Builder(getActivity()).build();
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<TextBlock> items = textRecognizer.detect(frame);
            StringBuilder strBuff = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                TextBlock tBlock = items.get(items.keyAt(i));
                strBuff = new StringBuilder(tBlock.getValue());
            }
            String conv_value = strBuff.toString();
            // Line breaks are removed, and Gson then encodes the text as a JSON string, so the
            // call to imageTextOCR always receives a single valid string literal.
            String valToSend = conv_value.replace("\n", "");
            // send the recognised text to the page
            webView.evaluateJavascript("javascript:imageTextOCR(" + new Gson().toJson(valToSend) + ")", null);
            LogUtils.debugLog("getTextFromBitmap::", valToSend);
        }
    }

    /**
     * This method sends the bitmap as a base64 JPEG to the page.
     *
     * @param bitmap
     */
    private void sendBytesToPWa(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is compressed to JPEG at quality 70 before encoding, which keeps the base64
        // text passed to the page smaller.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteArray = stream.toByteArray();
        // Flag 0 is Base64.DEFAULT, which breaks the output into lines. Removing "\n" leaves one
        // line, and since the base64 alphabet has no quote characters, wrapping the result in
        // single quotes gives a valid argument to saveImage; for example 3 input bytes become 4
        // characters.
        String encoded = Base64.encodeToString(byteArray, 0);
        String valToSend = encoded.replace("\n", "");

        LogUtils.debugLog("sendBytesToPWa::", valToSend);

        try {
            webView.evaluateJavascript("javascript:saveImage('" + valToSend + "')", null);
        } catch (Exception ex) {
            // Any failure while evaluating is rethrown unchecked rather than ignored.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onPaymentInitiatedFromWeb(Bundle bundle) {
        // Three modes are chosen by "payment_type". payment_v1 first requests a purpose reference
        // id and then continues in onPrIdGenerated. payment_v2, or generic mode "FT", stores the
        // data in ftPaymentInitData and either opens the retailer MPIN dialog or starts the
        // payment container activity. insurance_shop opens the shop MPIN dialog. A bundle without
        // "payment_builder" does nothing.
        if (bundle.getParcelable("payment_builder") != null && bundle.getString("payment_type").equalsIgnoreCase("payment_v1")) {
            final VehicleInsGenPrIdRequestDto finalGenPrIdRequestDto = bundle.getParcelable("payment_builder");
            enquiryUrl = bundle.getString("enquiry_url");
            // The request is stamped with the current session id before it is sent.
            finalGenPrIdRequestDto.setFeSessionId(Util.sessionId());
            // The progress view must change on the main thread; it stays visible until
            // onPrIdGenerated hides it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog(true);
                    new VehicleInsGenPrIdTask(finalGenPrIdRequestDto).request();
                }
            });
        } else if (bundle.getParcelable("payment_builder") != null && (bundle.getString("payment_type").equalsIgnoreCase("payment_v2") || bundle.getString("generic_payment_mode").equalsIgnoreCase("FT"))) {
            ftPaymentInitData = bundle.getParcelable("payment_builder");
            // Only a "ret_mcash" payer, in any letter case, pays through the in-app MPIN dialog;
            // every other payer goes to the payment container.
            if ("ret_mcash".equalsIgnoreCase(bundle.getString("generic_payment_by"))) {
                openMpinDialog(ftPaymentInitData);
            } else {
                Intent paymentIntent = new Intent(getActivity(), ActivityPaymentContainer.class);
                paymentIntent.putExtra("payment_title", ftPaymentInitData.getRemarks());
                paymentIntent.putExtra("payment_enquiry_url", ftPaymentInitData.getEnquiryUrl());
                paymentIntent.putExtra("payment_init_data", ftPaymentInitData);
                paymentIntent.putExtra("paymentMode", StringUtils.isEmptyOrNull(ftPaymentInitData.getPaymentMode()) ? "" : ftPaymentInitData.getPaymentMode());
                paymentIntent.putExtra("generic_insurance_product_id", ftPaymentInitData.getInsuranceProductId());
                paymentIntent.putExtra("biometricConsent", ftPaymentInitData.getBiometricConsent());
                // The activity is started from the host activity with request code 2000, so its
                // result goes to the activity and not to this fragment's onActivityResult.
                getActivity().startActivityForResult(paymentIntent, 2000);
            }
        } else if (bundle.getParcelable("payment_builder") != null && bundle.getString("payment_type").equalsIgnoreCase("insurance_shop")) {
            final ShopInsPaymentInitiationDto paymentInitiationDto = bundle.getParcelable("payment_builder");
            showMPINDialog(paymentInitiationDto);
        }
    }

    /**
     * Otto delivers the reply to the request started in the payment_v1 branch. A status of 0 with
     * data opens the vehicle MPIN dialog, any other non-null response shows its error message, and
     * a null response only hides the progress view.
     */
    @Subscribe
    public void onPrIdGenerated(BusEvent<VehicleInsPrIdResponse> event) {
        showProgressDialog(false);
        VehicleInsPrIdResponse response = event.getResponse();
        if (response != null && response.getStatus() == 0 && response.getData() != null) {
            showMPINDialog(response.getData());
        } else if (response != null) {
            Util.showToastS(response.getErrorMessage());
        }
    }

    /**
     * This method opens the camera to capture a photo for the MSP flow.
     *
     * @param isMSP
     */
    @Override
    public void openCameraView(boolean isMSP) {
        // Captures straight from the camera with no gallery choice. The MSP flag set here makes
        // onActivityResult crop the result and run text recognition on it.
        isFromMSP = true;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                LogUtils.errorLog(LOG_TAG, getString(R.string.posp_unable_to_create_img_file_msg), ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The bare path is stored because the MSP branch of onActivityResult wraps it with
                // new File.
                mCameraPhotoPath = photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                takePictureIntent = null;
            }
        }
        startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * This method opens a chooser to take a photo or pick an image, after checking permissions.
     */
    @Override
    public void openCameraView() {
        // Captures through a chooser that offers the camera and local images. The capture file is
        // shared through the FileProvider whose authority is the package name plus ".provider",
        // together with a read-grant flag. Without permissions it only requests them, and
        // onRequestPermissionsResult calls this method again after a grant.
        isFromTwoWheeler = true;
        if (checkPermission()) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    LogUtils.errorLog(LOG_TAG, getString(R.string.posp_unable_to_create_img_file_msg), ex);

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    mCameraPhotoPath = photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), APBLibApp.isPackage() + ".provider", photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");
            contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
            contentSelectionIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // The chooser returns under REQUEST_CODE_CAMERA rather than INPUT_FILE_REQUEST_CODE,
            // so its result reaches the two-wheeler branch of onActivityResult and not the page
            // callback.
            startActivityForResult(chooserIntent, REQUEST_CODE_CAMERA);

        } else {
            //Request Permission
            requestPermission();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // On press and release the view requests focus when it lacks it and then clears
                // it. Returning false lets the view still handle the touch as usual.
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                v.clearFocus();
                break;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is turned off for the host activity before any view is created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent. The bus registration here lets the two @Subscribe
        // methods receive events, and onDestroyView removes it.
        this.mView = inflater.inflate(R.layout.frag_vehicle_ins_webview, (ViewGroup) null);
        BusProvider.getInstance().register(this);
        trackDeepLinkEvent("GR_REFER_LOAN", FirebaseEventType.DEEPLINK_GoldLoan.toString());

        // init runs before the view is returned, so webView and progressView already exist when
        // onViewCreated loads the page.
        init();
        return this.mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bridge receives the activity before initializeWebView exposes it to the page.
        // Without arguments nothing is loaded.
        mReactJsBridge.setActivity(getActivity());

        Bundle arguments = getArguments();
        if (arguments != null) {
            initializeWebView(arguments);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing activity switches the video poster back to super, and unregistering stops bus
        // events from reaching a fragment without a view.
        activity = null;
        BusProvider.getInstance().unregister(this);
    }

    private void init() {

        webView = (WebView) this.mView.findViewById(R.id.webView);
        progressView = mView.findViewById(R.id.progress_dialog);

        // The shared settings are applied first, and each loader then adds its own settings on
        // top.
        WebViewUtil.addWebViewSettings(webView);
        boolean isProdRunType = ((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) ? false : true;
        if (!isProdRunType) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    private void loadDummyPayFlow() {
        final String payDummyData = "{\"paymentBy\": \"customer\",\n" +
                "\"paymentFor\": \"POS SJBY\",\n" +
                "\"paymentTo\": \"Sample Insurer\",\n" +
                "\"purposeCode\": \"SJBY_LI\",\n" +
                "\"sourceId\": \"SJBY_LI\",\n" +
                "\"purposeRefID\": \"906550\",\n" +
                "\"lobID\": \"16\",\n" +
                "\"transType\": \"BAXA_2W_INSURANCE\",\n" +
                "\"remarks\": \"Buy insurance\",\n" +
                "\"premiumAmt\": \"1556\",\n" +
                "\"enquiryUrl\": \"https://insurance-sit.example/insurance/v1/enquiry/purpose\",\n" +
                "\"customerBal\": \"22400.0\",\n" +
                "\"purposeCode\": \"SJBY_LI\",\n" +
                "\"insuranceId\": \"917751\",\n" +
                "\"customerId\": \"9000000001\"}";
        PaymentInitiationDto paymentDto = new Gson().fromJson(payDummyData, PaymentInitiationDto.class);

        Intent paymentIntent = new Intent(getActivity(), ActivityPaymentContainer.class);
        String mainTitle = "Dummy Title";
        paymentIntent.putExtra("payment_title", mainTitle);
        paymentIntent.putExtra("payment_init_data", paymentDto);
        paymentIntent.putExtra("payment_enquiry_url", enquiryUrl);
        getActivity().startActivityForResult(paymentIntent, 2000);
    }

    private void loadMpinFlow() {

        try {
            final String payDummyData = "{\"purposeCode\":\"BAXA_2W\",\"purposeRefID\":\"906550\",\"lobID\":\"16\"," +
                    "\"transType\":\"BAXA_2W_INSURANCE\",\"remarks\":\"Buy insurance\"," +
                    "\"premiumAmt\":\"2361.0\",\"circleID\":\"14\",\"enquiryUrl\":" +
                    "\"https://insurance-sit.example/insurance/v1/enquiry/purpose\"," +
                    "\"customerId\":\"9000000002\"}";

            Log.e(LOG_TAG, payDummyData);

            VehiclePrIdDataDto paymentDto = new Gson().fromJson(payDummyData, VehiclePrIdDataDto.class);

            final VehicleInsGenPrIdRequestDto requestDto = new VehicleInsGenPrIdRequestDto();
            requestDto.setPurposeCode(paymentDto.getPurposeCode());
            requestDto.setPurposeRefNumber(paymentDto.getPurposeRefID());
            requestDto.setTxnAmount(NumberUtils.toString(Double.parseDouble(paymentDto.getPremiumAmt())));

            VehicleInsGenPrIdRequestDto.FromActorDetailsBean fromActorDetailsBean = new VehicleInsGenPrIdRequestDto.FromActorDetailsBean();
            fromActorDetailsBean.setActorIdType("MSISDN");
            fromActorDetailsBean.setActorIdValue(APBSharedPrefrenceUtil.getString("mobileNo", ""));
            fromActorDetailsBean.setActorSegment("SCM");
            requestDto.setFromActorDetails(fromActorDetailsBean);

            VehicleInsGenPrIdRequestDto.ToActorDetailsBean toActorDetailsBean = new VehicleInsGenPrIdRequestDto.ToActorDetailsBean();
            requestDto.setToActorDetails(toActorDetailsBean);

            VehicleInsGenPrIdRequestDto.OnBehalfActorDetailsBean onBehalfActorDetailsBean = new VehicleInsGenPrIdRequestDto.OnBehalfActorDetailsBean();
            onBehalfActorDetailsBean.setActorIdType("MSISDN");
            onBehalfActorDetailsBean.setActorIdValue(paymentDto.getCustomerId());
            requestDto.setOnBehalfActorDetails(onBehalfActorDetailsBean);

            VehicleInsGenPrIdRequestDto.AssistingActorDetailsBean assistingActorDetailsBean = new VehicleInsGenPrIdRequestDto.AssistingActorDetailsBean();
            requestDto.setAssistingActorDetails(assistingActorDetailsBean);

            final Bundle bundle = new Bundle();
            bundle.putParcelable("payment_builder", requestDto);
            onPaymentInitiatedFromWeb(bundle);
        } catch (NullPointerException e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        } catch (Exception e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(VehicleInsPaymentResponse response) {
        // Builds the vehicle result screen from the response data and status, together with the
        // enquiryUrl saved by the payment_v1 branch.
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_data", response.getData());
        bundle.putInt("status", response.getStatus());
        bundle.putString("enquiry_url", enquiryUrl);
        Fragment fragment = new FragmentVehiclePaymentResult();
        fragment.setArguments(bundle);
        String tag = FragmentVehiclePaymentResult.class.getSimpleName();
        openPaymentStatusFragment(fragment, tag);
    }

    /**
     * This method opens a payment status fragment.
     *
     * @param fragment
     * @param tag
     */
    private void openPaymentStatusFragment(Fragment fragment, String tag) {
        ((APBActivity) getActivity()).setSelectedFragment(null);
        // The result fragment is added over the container instead of replacing it, so this
        // fragment and its WebView stay alive under the "Result" back-stack entry. The host must
        // be an APBActivity, because of the cast on the line above.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frag_container, fragment)
                .addToBackStack("Result")
                .commit();
    }

    @Override
    public void onCloseCurrentSession() {
        // Closing the session ends the whole host activity, not just this fragment.
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void onPaymentError(VehicleInsPaymentResponse response) {

        // Maps the failure to a result status: response status 2 with data stays 2, any other
        // status with data becomes 1, and a response without data becomes 3 with no purpose
        // reference id. For example, status 5 with data is shown as 1.
        if (response.getData() != null && response.getStatus() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", 2);
            bundle.putString("error_msg", response.getErrorMessage());
            bundle.putString("key_prid", response.getData().getPrId());
            Fragment fragment = new FragmentVehiclePaymentResult();
            fragment.setArguments(bundle);
            String tag = FragmentVehiclePaymentResult.class.getSimpleName();
            openPaymentStatusFragment(fragment, tag);
        } else if (response.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", 1);
            bundle.putString("error_msg", response.getErrorMessage());
            bundle.putString("key_prid", response.getData().getPrId());
            Fragment fragment = new FragmentVehiclePaymentResult();
            fragment.setArguments(bundle);
            String tag = FragmentVehiclePaymentResult.class.getSimpleName();
            openPaymentStatusFragment(fragment, tag);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("status", 3);
            bundle.putString("error_msg", response.getErrorMessage());
            Fragment fragment = new FragmentVehiclePaymentResult();
            fragment.setArguments(bundle);
            String tag = FragmentVehiclePaymentResult.class.getSimpleName();
            openPaymentStatusFragment(fragment, tag);
        }
    }

    private void showMPINDialog(VehicleInsPrIdResponseDto.DataBean paymentRequestDto) {
        // This fragment is set as both the cancel listener and the payment listener, so the
        // outcome returns through onPaymentSuccess or onPaymentError. Any exception while showing
        // the dialog ends in a generic error toast.
        try {
            DialogVehicleInsMpin mpinFragment = new DialogVehicleInsMpin();
            mpinFragment.setListener(this);
            mpinFragment.setPaymentListener(this);
            mpinFragment.setPaymentRequestDto(paymentRequestDto);
            mpinFragment.show(getActivity().getSupportFragmentManager(), "VehicleInsMPIN");
        } catch (Exception ex) {
            Util.showToastS(getContext(), "Error!!");
        }
    }


    private void replaceFragment(Fragment fragment, String tag) {
        ((APBActivity) getActivity()).setSelectedFragment(null);
        // Adds on top rather than replacing, just like openPaymentStatusFragment, so this fragment
        // stays alive underneath.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frag_container, fragment)
                .addToBackStack("Result")
                .commit();
    }


    @Override
    public void onMpinCancel() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShopPaymentSuccess(ShopInsPaymentResponse response) {
        // Passes the shop response data and its code straight to the shop result screen.
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_data", response.getData());
        bundle.putString("code", response.getCode());
        Fragment fragment = new FragmentShopInsPaymentResult();
        fragment.setArguments(bundle);
        String tag = FragmentShopInsPaymentResult.class.getSimpleName();
        openPaymentStatusFragment(fragment, tag);
    }

    @Override
    public void onShopPaymentError(ShopInsPaymentResponse response) {
        // Codes SK_INS_110, 103, 108 and 109 are passed on as they are, each with the data's
        // narration, and only 110 also carries the payment data. Any other outcome, including a
        // response without data, is shown as SK_INS_102 with the narration when there is one.
        if (response.getData() != null && response.getCode().equals("SK_INS_110")) {
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_110");
            bundle.putString("error_msg", response.getData().getNarration());
            bundle.putParcelable("payment_data", response.getData());
            Fragment fragment = new FragmentShopInsPaymentResult();
            fragment.setArguments(bundle);
            String tag = FragmentShopInsPaymentResult.class.getSimpleName();
            openPaymentStatusFragment(fragment, tag);
        } else if (response.getData() != null && response.getCode().equals("SK_INS_103")) {
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_103");
            bundle.putString("error_msg", response.getData().getNarration());
            Fragment fragment = new FragmentShopInsPaymentResult();
            fragment.setArguments(bundle);
            String tag = FragmentShopInsPaymentResult.class.getSimpleName();
            openPaymentStatusFragment(fragment, tag);
        } else if (response.getData() != null && response.getCode().equals("SK_INS_108")) {
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_108");
            bundle.putString("error_msg", response.getData().getNarration());
            Fragment fragment = new FragmentShopInsPaymentResult();
            fragment.setArguments(bundle);
            String tag = FragmentShopInsPaymentResult.class.getSimpleName();
            openPaymentStatusFragment(fragment, tag);
        } else if (response.getData() != null && response.getCode().equals("SK_INS_109")) {
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_109");
            bundle.putString("error_msg", response.getData().getNarration());
            Fragment fragment = new FragmentShopInsPaymentResult();
            fragment.setArguments(bundle);
            String tag = FragmentShopInsPaymentResult.class.getSimpleName();
            openPaymentStatusFragment(fragment, tag);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_102");
            bundle.putString("error_msg", response.getData() != null ? response.getData().getNarration() : null);
            Fragment fragment = new FragmentShopInsPaymentResult();
            fragment.setArguments(bundle);
            String tag = FragmentShopInsPaymentResult.class.getSimpleName();
            openPaymentStatusFragment(fragment, tag);
        }
    }

    private void showMPINDialog(ShopInsPaymentInitiationDto paymentRequestDto) {
        try {
            DialogShopInsMpin mpinFragment = new DialogShopInsMpin();
            mpinFragment.setListener(this);
            mpinFragment.setPaymentListener(this);
            mpinFragment.setPaymentRequestDto(paymentRequestDto);
            // The shop dialog uses the same fragment tag as the vehicle dialog.
            mpinFragment.show(getActivity().getSupportFragmentManager(), "VehicleInsMPIN");
        } catch (Exception ex) {
            Util.showToastS(getContext(), "Error!!");
        }

    }

    @Override
    public void onRetailerPaymentSuccess() {

    }

    @Override
    public void onCustomerPaymentSuccess() {

    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // The first matching tag wins, and every comparison ignores letter case. Two different
        // tags both map to PMSBY, and a null or unmatched tag returns null.
        if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.HOME_INSURANCE)) {
            return FirebaseJourneyName.HOME_INSURANCE;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.ANMOL_BACHAT_INSURANCE)) {
            return FirebaseJourneyName.ANMOL_BACHAT;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.CHILD_SJBY)) {
            return FirebaseJourneyName.SJBY;
        } else if (tag != null && tag.equalsIgnoreCase("Pmjjby Otp Generation")) {
            return FirebaseJourneyName.PMSBY;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GR_APPLY_LOAN)) {
            return FirebaseJourneyName.APPLY_LOAN;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GR_REFER_LOAN)) {
            return FirebaseJourneyName.REFER_LOAN;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GR_REFER_LOAN_GL)) {
            return FirebaseJourneyName.REFER_LOAN_GL;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GR_REFER_LOAN_PL)) {
            return FirebaseJourneyName.REFER_LOAN_PL;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.SELL_INSURANCE)) {
            return FirebaseJourneyName.SELL_INSURANCE;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.CASH_PICKUP)) {
            return FirebaseJourneyName.CASH_PICKUP;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.SHOP_SELL_INSURANCE)) {
            return FirebaseJourneyName.SHOP_SELL_INSURANCE;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GROUP_TERM_LIFE_INSURANCE)) {
            return FirebaseJourneyName.GROUP_TERM;
        } else if (tag != null && tag.equalsIgnoreCase("Home Loans")) {
            return FirebaseJourneyName.HOME_LOAN;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.JANA_BANK)) {
            return FirebaseJourneyName.JANA_BANK;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.PMSBY)) {
            return FirebaseJourneyName.PMSBY;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.HOSPI_CASH)) {
            return FirebaseJourneyName.HOSPI_CASH;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.COVID)) {
            return FirebaseJourneyName.COVID;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.INSURANCE_PROFILE)) {
            return FirebaseJourneyName.PROFILE;
        } else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.COMPREHENSIVE_HEALTH_COVER)) {
            return FirebaseJourneyName.COMPREHENSIVE_HEALTH_COVER;
        }else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.PAC)) {
            return FirebaseJourneyName.PAC;
        }else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.CAR_INSURANCE)) {
            return FirebaseJourneyName.CAR;
        }else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.LOAN_REPAYMENT)) {
            return FirebaseJourneyName.LOAN_REPAY;
        }else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.VBD_INSURANCE)) {
            return FirebaseJourneyName.VBD;
        }else if (tag != null && tag.equalsIgnoreCase("MITRA_FASTAG")) {
            return FirebaseJourneyName.FASTTAG;
        }
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.COMMON_WEBVIEW;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when this fragment handled the back press. In the profile flow the page
        // goes back unless its URL contains "registration/status" or "home", so back from those
        // pages leaves the fragment. Other flows go back only when the bridge currently allows it.
        if (isFromInsuranceProfile) {
            if (this.webView.canGoBack() && !this.webView.getUrl().contains("registration/status") && !this.webView.getUrl().contains("home")) {
                this.webView.goBack();
                return true;
            } else {
                return false;
            }
        }else{
            if (webView != null && webView.canGoBack() && mReactJsBridge.isBackAllowedForWebView()) {
                webView.goBack();
                return true;
            }
            return false;
        }
    }

    @Override
    public void openTrainingScreen(String trainingCount) {

    }

    @Override
    public void openReactBBPSJourneyView() {
            // Opens the React Native host on its "retailer_app" screen through the secure-start
            // helper.
            Intent intent = new Intent(getActivity(), RNActivity.class);
            intent.putExtra("screenName", "retailer_app");
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    @Override
    public void openReactBBPSNewJourney(String bbpsJourneyData) {
            // Opens the React Native host on "insurance_msp" and passes the page's journey data
            // unchanged as "screenData".
            Intent intent = new Intent(getActivity(), RNActivity.class);
            intent.putExtra("screenName", "insurance_msp");
            intent.putExtra("screenData", bbpsJourneyData);
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    public void openMpinDialog(PaymentInitiationDto customerPaymentDetails) {
        // The retailer number comes from shared preferences when it is a valid string, and is an
        // empty string otherwise.
        String mobileNum = "";
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", ""))) {
            mobileNum = APBSharedPrefrenceUtil.getString("mobileNo", "");
        }
        // The dialog variant is chosen by payment mode, ignoring case: "FT" gives 102,
        // "BIOMETRIC_FT" gives 103 and any other mode gives 100. For example, "biometric_ft" opens
        // variant 103.
        if (customerPaymentDetails.getPaymentMode().equalsIgnoreCase("FT"))
            dialog = DialogRetailerMpin.newInstance(102);
        else if (customerPaymentDetails.getPaymentMode().equalsIgnoreCase("BIOMETRIC_FT"))
            dialog = DialogRetailerMpin.newInstance(103);
        else
            dialog = DialogRetailerMpin.newInstance(100);

        // The insurance id is sent as the purpose reference id, and the payer from getPaymentBy is
        // sent as the payment type.
        final RequestData requestData = new RequestData();
        requestData.setCustMsisdn(customerPaymentDetails.getCustomerId());
        requestData.setAmount(customerPaymentDetails.getPremiumAmt());
        requestData.setRetailer(mobileNum);
        requestData.setPurposeCode(customerPaymentDetails.getPurposeCode());
        requestData.setPrId(customerPaymentDetails.getInsuranceId());
        requestData.setPaymentMode(customerPaymentDetails.getPaymentMode());
        requestData.setPaymentType(customerPaymentDetails.getPaymentBy());
        requestData.setInsuranceProductId(customerPaymentDetails.getInsuranceProductId());
        requestData.setConsentStr(customerPaymentDetails.getBiometricConsent());

        // This fragment listens for cancel and for the insurance payment result, which Otto later
        // delivers to onFTPaymentInitiatedResponse.
        dialog.setListener(this);
        dialog.setInsuranceListener(this);
        dialog.setRequestData(requestData);
        dialog.show(getActivity().getSupportFragmentManager(), "CustomerPaymentMPIN");
    }

    /**
     * Builds the generic insurance result screen from ftPaymentInitData together with the
     * response. The "which" value 1001 is the one showErrorScreen also sends to the same result
     * fragment.
     */
    public void onPaymentSuccess(InsurancePaymentResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString("paymentMode", StringUtils.isEmptyOrNull(ftPaymentInitData.getPaymentMode()) ? "" : ftPaymentInitData.getPaymentMode());
        bundle.putInt("which", 1001);
        bundle.putInt("status", response.getStatus().intValue());
        bundle.putString("enquiry_url", StringUtils.isEmptyOrNull(enquiryUrl) ? "" : enquiryUrl);
        bundle.putString("insurance_id", ftPaymentInitData.getInsuranceId());
        bundle.putParcelable("payment_data", response.getData());
        bundle.putString("source_id", ftPaymentInitData.getSourceId());
        bundle.putString("generic_insurance_product_id", ftPaymentInitData.getInsuranceProductId());
        Fragment fragment = new FragmentInsurancePaymentResult();
        fragment.setArguments(bundle);
        String tag = FragmentInsurancePaymentResult.class.getSimpleName();
        replaceFragment(fragment, tag);
    }

    @Override
    public void onPaymentError(InsurancePaymentResponse response) {
    }

    @Subscribe
    public void onFTPaymentInitiatedResponse(PaymentEvent<InsurancePaymentResponse> event) {
        // The loading dialog is dismissed first, whatever the response turns out to be.
        DialogUtil.dismissLoadingDialog();
        InsurancePaymentResponse response = event.getResponse();

        try {
            // Handling null response
            if (response != null) {
                //FT mode is successful
                if (response.isSuccessful() && ("FT".equalsIgnoreCase(ftPaymentInitData.getPaymentMode()))) {
                    onPaymentSuccess(response);
                    dialog.dismissAllowingStateLoss();
                } else {
                    // Retailer M-PIN errors are handled inside the dialog
                    if ("INS_PLATFORM_051".equalsIgnoreCase(response.getCode())
                            || response.isLastMpinAttempt()
                            || response.isMPINError()
                    ) {
                        // MPIN-related failures are handed back to the open dialog, which stays on
                        // screen so the user can retry.
                        dialog.onCustomerPaymentError(response);

                    } else {
                        //For other APIS error
                        if (response.isRequestFail()
                                && (response.isAccountBlocked()
                                || "INS_PMT_SUCC_001".equalsIgnoreCase(response.getCode())
                                || "INS_POL_IN_PROGRESS".equalsIgnoreCase(response.getCode())
                                || "INS_PMT_STATUS_NA".equalsIgnoreCase(response.getCode())
                                || "INS_PMT_FAIL_001".equalsIgnoreCase(response.getCode())
                                || "INS_PMT_ENQ_FAIL_001".equalsIgnoreCase(response.getCode()))

                        ) {
                            // Listed payment codes on a failed request close the dialog and show
                            // the error screen; for example, a failed request with code
                            // INS_PMT_FAIL_001 ends here.
                            dialog.dismissAllowingStateLoss();
                            showErrorScreen(response);
                        } else if (response.getData() != null && response.isRequestTimeOut()) {
                            // A timed-out request that still carries data is shown on the normal
                            // result screen, using the status the response reports.
                            dialog.dismissAllowingStateLoss();
                            onPaymentSuccess(response);

                        } else if (response.isRequestFail()) {
                            dialog.dismissAllowingStateLoss();
                            showErrorScreen(response);

                        } else {
                            dialog.dismissAllowingStateLoss();
                            showErrorScreen(response);

                        }
                    }
                }
            } else {
                //response is null
                dialog.dismissAllowingStateLoss();
                showErrorScreen(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps the outcome to a result status: data with status 1 or 2 gives 1 with the response
     * message, any other response gives 3 with its message or the generic failure text, and a null
     * response gives 4 with the unknown-error text.
     */
    private void showErrorScreen(@Nullable InsurancePaymentResponse response) {
        Bundle bundle = new Bundle();
        bundle.putInt("which", 1001);
        Fragment fragment = new FragmentInsurancePaymentResult();

        if (response != null) {
            if (response.getData() != null &&
                    (response.getStatus() == 2 ||
                            response.getStatus() == 1)) {
                bundle.putInt("status", 1);
                bundle.putString("error_msg", response.getErrorMessage());
                fragment.setArguments(bundle);
                replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
            } else {
                // Failure: use the response message, or a generic one
                String txnFailed = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : getString(R.string.apb_transaction_failed);
                bundle.putInt("status", 3);
                bundle.putString("error_msg", txnFailed);
                fragment.setArguments(bundle);
                replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
            }
        } else {
            String unknownException = Resource.toString(R.string.apb_transaction_unk_exp);
            bundle.putInt("status", 4);
            bundle.putString("error_msg", unknownException);
            fragment.setArguments(bundle);
            replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());

        }
    }

    @Override
    public boolean onSimBindingRequired() {
        // The check uses the application context, passed as a weak reference. When binding is
        // required, the user is logged out with the SIM binding message, and true is returned to
        // the bridge so the page can stop.
        boolean isBindingRequired = SimBindingUtils.INSTANCE.isSimBindingRequired(new WeakReference<Context>(APBLibApp.context));
        if (isBindingRequired) {
            CommonUtils.INSTANCE.logoutUser(true, ResponseError.SIM_BINDING_ERROR.getMessage());
        }
        return isBindingRequired;
    }
}
