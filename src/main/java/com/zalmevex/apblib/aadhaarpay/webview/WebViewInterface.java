/*
 * Bridges a WebView page and the native app: once an instance is added to a WebView with
 * addJavascriptInterface, page script can call only the methods marked @JavascriptInterface. Most
 * of those forward at once to a listener that the native host installs through the matching
 * setter, and two of them return the listener's String result to the page. A few do the work
 * themselves: getBasicParams assembles session, device and location values into a JSON string,
 * updateToken stores a token, and checkIsSimBindingRequire may log the user out. State also flows
 * the other way, with native code reading the back-allowed flag the page sets and the page reading
 * profile data native code sets.
 */
package com.zalmevex.apblib.aadhaarpay.webview;

import android.webkit.JavascriptInterface;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.response.ResponseError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.SimBindingUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

public class WebViewInterface {

    /**
     * Starts true, so back navigation works until the page calls allowBack(false); native code
     * reads it through isBackAllowedForWebView.
     */
    private boolean mIsBackAllowed = true;
    /**
     * These listener fields start null and are filled only by their setters. Bridge methods call
     * them without a null check, so the host must install each listener before the page can call
     * its method.
     */
    private OpenFingerPrintScreen mOpenFingerPrintScreen;
    private OpenFaceAuthScreen mOpenFaceAuthScreen;
    private UpdateFaceRDApp mUpdateFaceRDApp;
    private AadhaarValidatedCallback mAadhaarValidatedCallback;
    private LocationCheckCallback mLocationCheckCallback;
    private HomeButtonCallback mHomeButtonCallback;
    private BannerClickCallback mBannerClickCallback;
    private PrintReceiptCallback mPrintReceiptCallback;
    private MerchantOnBoardedCallback mMerchantOnBoardedCallback;
    private OpenBrowserUrlCallback mOpenBrowserUrlCallback;
    private ShareReceiptCallback mShareReceiptCallback;
    private FetchBalanceCallback mFetchBalanceCallback;
    private PrintReceiptCallbackWithData mPrintReceiptCallbackWithData;
    private ShareReceiptCallbackWithData mShareReceiptCallbackWithData;
    private HandleFingerPrintFromView mHandleFingerPrintFromView;
    private RedirectToProfile redirectToProfile;
    private DownloadTDS downloadTDS;
    private ForceOpenKeyboard forceOpenKeyboard;
    private HandlePageReload reloadListeners;
    private CloseCurrentSession mCloseCurrentSession;
    private SetTransactionStatusScreenFlag setFlagToNavigateToHome;
    /**
     * Profile text for the page; it stays null until setRetailerProfileData runs, and until then
     * the page reads null.
     */
    private String mRetailerProfileData;

    /**
     * Bridge methods run on a WebView background thread rather than the main thread, so any
     * listener they reach must not touch views directly.
     */
    @JavascriptInterface
    public void allowBack(boolean allowBack) {
        mIsBackAllowed = allowBack;
    }

    /**
     * Not annotated, so page script can't call it; only native code reads the flag here.
     */
    public boolean isBackAllowedForWebView() {
        return mIsBackAllowed;
    }

    /**
     * Builds a new JSON object on every call, so the page gets current preference values. Missing
     * preferences fall back to the given defaults, for example "0" for balance and empty strings
     * for mobile number, name and OLM id.
     */
    @JavascriptInterface
    public String getBasicParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        jsonObject.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());
        jsonObject.addProperty("channel", "RAPP");
        jsonObject.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        jsonObject.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""));
        jsonObject.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude());
        jsonObject.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude());
        jsonObject.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""));
        jsonObject.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        // Joins manufacturer and device with StringUtils.getSeparatedString, using "/" as the
        // separator.
        jsonObject.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        jsonObject.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
        jsonObject.addProperty("OSVERSION", DeviceUtils.getOSVersion());
        // Appending "" makes the API level a JSON string rather than a number.
        jsonObject.addProperty("OSAPILEVEL", DeviceUtils.getOSVersionApiLevel() + "");
        jsonObject.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        jsonObject.addProperty("feSessionId", Util.sessionId());
        jsonObject.addProperty("actorType", "RET");
        jsonObject.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
        jsonObject.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID",""));
        // Both biometric keys carry the same fixed list.
        jsonObject.addProperty("biometricType","FMR,FIR");
        jsonObject.addProperty("aeps_biometricType","FMR,FIR");
        jsonObject.addProperty("app_version", APBLibApp.versionName);
        jsonObject.addProperty("chrome-version", Util.getInstalledChromeVersion(APBLibApp.context));
        return jsonObject.toString();
    }

    @JavascriptInterface
    public void takeFingerPrint() {
        mOpenFingerPrintScreen.onOpenFingerPrintScreen();
    }

    @JavascriptInterface
    public void captureFaceData(String rdPid) {
        mOpenFaceAuthScreen.onFaceAuthScreen(rdPid);
    }

    @JavascriptInterface
    public void updateFaceRDApp() {
        mUpdateFaceRDApp.updateFaceRDApp();
    }

    @JavascriptInterface
    public boolean checkIsSimBindingRequire(){
        // When the check says SIM binding is required, the user is logged out with the SIM binding
        // error message before true goes back to the page.
        Boolean isSimBindingRequire = SimBindingUtils.INSTANCE.isSimBindingRequired(new WeakReference<>(APBLibApp.context));
        if(isSimBindingRequire){
            CommonUtils.INSTANCE.logoutUser(true, ResponseError.SIM_BINDING_ERROR.getMessage());
        }
        return isSimBindingRequire;
    }

    @JavascriptInterface
    public String aadhaarValidatedCallback() {
        // The page's call waits until the listener returns its string, because bridge calls are
        // synchronous to script.
        return mAadhaarValidatedCallback.isAadhaarValidatedCall();
    }

    @JavascriptInterface
    public String locationCheckCallback() {
        return mLocationCheckCallback.locationCheckCall();
    }

    @JavascriptInterface
    public void homeClicked() {
        mHomeButtonCallback.homeButtonClicked();
    }

    @JavascriptInterface
    public void bannerClick(String id, String link) {
        mBannerClickCallback.onBannerClick(id, link);
    }

    @JavascriptInterface
    public void updateToken(String token) {
        // A null token is ignored, so passing null can't erase the stored token.
        if (token != null)
            APBSharedPrefrenceUtil.putToken(token);
    }

    @JavascriptInterface
    public void merchantOnBoarded(boolean isMerchantOnBoarded) {
        mMerchantOnBoardedCallback.merchantOnBoarded(isMerchantOnBoarded);
    }

    @JavascriptInterface
    public void printReceipt(String encodedImageData) {
        // This print path goes to PrintReceiptCallback, while invokePrintReceiptWithImage goes to
        // PrintReceiptCallbackWithData; each needs its own setter.
        mPrintReceiptCallback.printReceipt(encodedImageData);
    }

    @JavascriptInterface
    public void openBrowserUrl(String url) {
        mOpenBrowserUrlCallback.openBrowserUrl(url);
    }

    @JavascriptInterface
    public void shareReceipt(String encodedImageData) {
        mShareReceiptCallback.shareReceipt(encodedImageData);
    }

    @JavascriptInterface
    public void fetchBalance(String balance) {
        // The page's balance string is only forwarded; it is not written to the "Retailer Balance"
        // preference that getBasicParams reads.
        mFetchBalanceCallback.fetchBalance(balance);
    }

    @JavascriptInterface
    public void invokePrintReceiptWithImage(String encodedImageData) {
        mPrintReceiptCallbackWithData.invokePrintReceiptWithImage(encodedImageData);
    }

    @JavascriptInterface
    public void invokeShareReceiptWithImage(String encodedImageData) {
        mShareReceiptCallbackWithData.invokeShareReceiptWithImage(encodedImageData);
    }

    @JavascriptInterface
    public void handleFingerPrintFromView() {
        mHandleFingerPrintFromView.handleFingerPrintFromView();
    }

    @JavascriptInterface
    public boolean isNetworkConnected(){
        // Without an application context no check is made, and the page is told there is no
        // connection.
        if(APBLibApp.context != null){
            return NetworkUtils.isConnected();
        }
        return false;
    }

    @JavascriptInterface
    public void closeWebViewSession(){
        // Its listener is installed by setSessionCloseCallback, a setter whose name differs from
        // this method's.
        mCloseCurrentSession.onCloseCurrentSession();
    }

    @JavascriptInterface
    public void setFlagToNavigateToHome(boolean isTransactionSuccess){
        setFlagToNavigateToHome.setFlagToNavigateToHome(isTransactionSuccess);
    }

    @JavascriptInterface
    public String getRetailerProfileData() {
        return mRetailerProfileData;
    }

    /**
     * Native side only; the page reads this value back through getRetailerProfileData.
     */
    public void setRetailerProfileData(String mRetailerProfileData) {
        this.mRetailerProfileData = mRetailerProfileData;
    }

    @JavascriptInterface
    public void redirectToProfileSection() {
        redirectToProfile.redirectToProfile();
    }

    @JavascriptInterface
    public void downloadTDS(String content, String fileName) {
        // Content and file name are forwarded exactly as the page gives them.
        downloadTDS.downloadTDS(content, fileName);
    }

    public void setForceOpenKeyboard(ForceOpenKeyboard forceOpenKeyboard) {
        this.forceOpenKeyboard = forceOpenKeyboard;
    }

    @JavascriptInterface
    public void forceOpenKeyboardCallback() {
        forceOpenKeyboard.forceOpenKeyboard();
    }

    @JavascriptInterface
    public void reloadPage(){
        // Its listener is installed by setPageReloadCallback.
        reloadListeners.reloadPage();
    }

    public void setFingerPrintCallback(OpenFingerPrintScreen mFingerPrintCallback) {
        this.mOpenFingerPrintScreen = mFingerPrintCallback;
    }

    public void setFaceAuthCallback(OpenFaceAuthScreen mFaceAuthCallback) {
        this.mOpenFaceAuthScreen = mFaceAuthCallback;
    }

    public void setUpdateFaceRDAppCallback(UpdateFaceRDApp mUpdateFaceRDApp) {
        this.mUpdateFaceRDApp = mUpdateFaceRDApp;
    }

    public void setAadhaarValidatedCallback(AadhaarValidatedCallback mAadhaarValidatedCallback) {
        this.mAadhaarValidatedCallback = mAadhaarValidatedCallback;
    }

    public void setLocationCheckCallback(LocationCheckCallback mLocationCheckCallback) {
        this.mLocationCheckCallback = mLocationCheckCallback;
    }

    public void setHomeButtonCallback(HomeButtonCallback mHomeButtonCallback) {
        this.mHomeButtonCallback = mHomeButtonCallback;
    }

    public void setBannerClickCallback(BannerClickCallback mBannerClickCallback) {
        this.mBannerClickCallback = mBannerClickCallback;
    }

    public void setMerchantOnBoardedCallback(MerchantOnBoardedCallback mMerchantOnBoardedCallback) {
        this.mMerchantOnBoardedCallback = mMerchantOnBoardedCallback;
    }

    public void setPrintReceiptCallback(PrintReceiptCallback mPrintReceiptCallback) {
        this.mPrintReceiptCallback = mPrintReceiptCallback;
    }

    public void setOpenBrowserUrlCallback(OpenBrowserUrlCallback mOpenBrowserUrlCallback) {
        this.mOpenBrowserUrlCallback = mOpenBrowserUrlCallback;
    }

    public void setShareReceiptCallback(ShareReceiptCallback mShareReceiptCallback) {
        this.mShareReceiptCallback = mShareReceiptCallback;
    }

    public void setFetchBalanceCallback(FetchBalanceCallback mFetchBalanceCallback) {
        this.mFetchBalanceCallback = mFetchBalanceCallback;
    }

    public void setPrintReceiptCallbackWIthData(PrintReceiptCallbackWithData mPrintReceiptCallbackWithData) {
        this.mPrintReceiptCallbackWithData = mPrintReceiptCallbackWithData;
    }

    public void setShareReceiptCallbackWIthData(ShareReceiptCallbackWithData mShareReceiptCallbackWIthData) {
        this.mShareReceiptCallbackWithData = mShareReceiptCallbackWIthData;
    }

    public void setHandleFingerPrintFromView(HandleFingerPrintFromView handleFingerPrintFromView) {
        this.mHandleFingerPrintFromView = handleFingerPrintFromView;
    }

    public void setRedirectToProfile(RedirectToProfile redirectToProfile) {
        this.redirectToProfile = redirectToProfile;
    }

    public void setDownloadTDS(DownloadTDS downloadTDS) {
        this.downloadTDS = downloadTDS;
    }

    public void setPageReloadCallback(HandlePageReload reloadListeners){
        this.reloadListeners = reloadListeners;
    }

    public void setSessionCloseCallback(CloseCurrentSession mCloseCurrentSession){
        this.mCloseCurrentSession = mCloseCurrentSession;
    }

    public void setSetFlagToNavigateToHome(SetTransactionStatusScreenFlag setFlagToNavigateToHome){
        this.setFlagToNavigateToHome = setFlagToNavigateToHome;
    }

    /**
     * Each nested interface is a single-method listener that serves one bridge method, and the
     * native host supplies it through a setter.
     */
    public interface OpenFingerPrintScreen {
        void onOpenFingerPrintScreen();
    }

    public interface OpenFaceAuthScreen {
        void onFaceAuthScreen(String rdPid);
    }

    public interface UpdateFaceRDApp {
        void updateFaceRDApp();
    }

    /**
     * Only this listener and LocationCheckCallback return a value, and that String goes straight
     * back to page script.
     */
    public interface AadhaarValidatedCallback {
        String isAadhaarValidatedCall();
    }

    public interface LocationCheckCallback {
        String locationCheckCall();
    }

    public interface HomeButtonCallback {
        void homeButtonClicked();
    }

    public interface BannerClickCallback {
        void onBannerClick(String id, String link);
    }

    public interface PrintReceiptCallback {
        void printReceipt(String encodedImageData);
    }

    public interface MerchantOnBoardedCallback {
        void merchantOnBoarded(boolean isMerchantOnBoarded);
    }

    public interface OpenBrowserUrlCallback {
        void openBrowserUrl(String url);
    }

    public interface ShareReceiptCallback {
        void shareReceipt(String encodedImageData);
    }

    public interface FetchBalanceCallback {
        void fetchBalance(String balance);
    }

    public interface PrintReceiptCallbackWithData {
        void invokePrintReceiptWithImage(String encodedImageData);
    }

    public interface ShareReceiptCallbackWithData {
        void invokeShareReceiptWithImage(String encodedImageData);
    }

    public interface HandleFingerPrintFromView {
        void handleFingerPrintFromView();
    }

    public interface RedirectToProfile {
        void redirectToProfile();
    }

    public interface DownloadTDS {
        void downloadTDS(String content, String fileName);
    }

    public interface ForceOpenKeyboard{
        void forceOpenKeyboard();
    }

    public interface HandlePageReload{
        void reloadPage();
    }

    public interface CloseCurrentSession{
        void onCloseCurrentSession();
    }

    /**
     * Receives the transaction-success flag passed to setFlagToNavigateToHome; its setter is
     * setSetFlagToNavigateToHome.
     */
    public interface SetTransactionStatusScreenFlag{
        void setFlagToNavigateToHome(boolean isTransactionSuccess);
    }
}
