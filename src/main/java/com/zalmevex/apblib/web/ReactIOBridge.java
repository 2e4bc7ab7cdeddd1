/*
 * Connects JavaScript running in a WebView to native app actions and stored data. Methods marked
 * @JavascriptInterface can be called from the page, and most of them forward to a listener
 * interface that the host installs through a setter first. The payment methods parse a JSON string
 * with Gson into a DTO, pack it into a Bundle tagged with a payment type, and pass it to the
 * payment callback. Other methods read shared preferences and device helpers and return JSON
 * strings. The page writes the back-navigation flag through allowBack, and the host reads it
 * through isBackAllowedForWebView.
 */
package com.zalmevex.apblib.web;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.dto.PaymentInitiationDto;
import com.zalmevex.apblib.payments.dto.ShopInsPaymentInitiationDto;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.NumberUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsGenPrIdRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehiclePrIdDataDto;
import com.garnerex.core.security.AESGCMEncryption;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

import obteVio.notification.NotificationChannels;

public class ReactIOBridge {
    private static final String LOG_TAG = "ReactIoBridge";

    /**
     * Opens the external browser and the insurance browser, and supplies string resources in
     * getBase64FromBlobData. It must be set through setActivity before those methods run.
     */
    private Activity mActivity;
    private MakeUploadDocCallback makeUploadDocCallback;
    private MakePaymentCallback makePaymentCallback;
    private NavigateToNetcHomeScreen navigateToNetcHomeScreen;
    private CloseCurrentSession closeCurrentSession;
    /**
     * Starts as true, so back navigation is allowed until the page calls allowBack(false).
     */
    private boolean isBackAllowed = true;

    private NetcScanner netcScanner;

    /**
     * Holds a raw JSON string set by setAccountsMap and returned as-is by getAccounts. It is
     * package-private, so other classes in this package can read it directly.
     */
    String productsMap;

    private SimBindingRequireCallback simBindingRequireCallback;


    private OnUriRecievedListener mUriRecievedListener;



    /**
     * Handles the camera, training-screen and BBPS journey requests. It stays null until
     * setOnFetchImageListener is called, and any of those bridge calls made before that throw
     * NullPointerException.
     */
    private ReactIOBridge.OnCameraImageListener onCameraImageListener = null;

    public void setUploadDocCallback(@Nullable MakeUploadDocCallback makeUploadDocCallback) {
        this.makeUploadDocCallback = makeUploadDocCallback;
    }


    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }


    public void setOnUriRecievedListener(
            @Nullable OnUriRecievedListener uriRecievedListener) {
        this.mUriRecievedListener = uriRecievedListener;
    }
    public void setPaymentCallback(@Nullable MakePaymentCallback paymentCallback) {
        this.makePaymentCallback = paymentCallback;
    }
    public void setSessionCloseCallback(CloseCurrentSession closeCurrentSession){
        this.closeCurrentSession=closeCurrentSession;
    }
    /**
     * Passes the array unchanged to the scanner installed by setNetcScanner. If no scanner has
     * been installed, this throws NullPointerException.
     */
    @JavascriptInterface
    public void initNetcScanner(String[] data) {
        netcScanner.initNetcScanner(data);
    }
    public void setNetcScanner(NetcScanner netcScanner) {
        this.netcScanner = netcScanner;
    }

    public void setOnFetchImageListener(ReactIOBridge.OnCameraImageListener listener) {
        this.onCameraImageListener = listener;
    }
    public void setNavigateToNetcHomeScreen(NavigateToNetcHomeScreen navigateToNetcHomeScreen) {
        this.navigateToNetcHomeScreen = navigateToNetcHomeScreen;
    }
    public void setSimBindingRequireCallback(SimBindingRequireCallback simBindingRequireCallback) {
        this.simBindingRequireCallback = simBindingRequireCallback;
    }

    public interface CloseCurrentSession{
        void onCloseCurrentSession();
    }




    public interface NetcScanner{
        void initNetcScanner(String[] credentials);
    }

    public interface NavigateToNetcHomeScreen{
        void navigateToNetcHomeScreen();
    }
    public interface SimBindingRequireCallback{
        boolean  onSimBindingRequired();
    }


    /**
     * Shows the text as a short toast and also writes it to the debug log.
     */
    @JavascriptInterface
    public void toast(String message) {
        Util.showToastS(message);
        LogUtils.debugLog(LOG_TAG,"Recieved = " + message);
    }


    @JavascriptInterface
    public void openEmail(String message) {
        Util.openEmail(message);
    }

    @JavascriptInterface
    public void openDialer(String number) {
        Util.openDialer(number);
    }

    @JavascriptInterface
    public void openExternalBrowser(String url) {
        Util.openBrowser(url, mActivity);
    }

    @JavascriptInterface
    public void openInsuranceBrowser(String url) {
        Util.openPDFBrowser(mActivity,url);
    }

    /**
     * Does the same as closeCurrentSession. The page can end the session through either name, and
     * both require setSessionCloseCallback to have been called.
     */
    @JavascriptInterface
    public void close() {
        closeCurrentSession.onCloseCurrentSession();
    }

    public interface MakeUploadDocCallback{
        void onUploadInitiatedFromWeb();
    }


    /**
     * Receives a Uri along with an optional Bundle, and a separate notice when the flow closes.
     */
    public interface OnUriRecievedListener{
         void onUriRecieved(Uri uri, @Nullable Bundle bundle);
         void onClose();
    }

    public interface MakePaymentCallback{
         void onPaymentInitiatedFromWeb(Bundle bundle);
    }

    /**
     * Returns a fixed number written into the code, not a value read from the installed package.
     */
    @JavascriptInterface
    public int getAppVersion(){
        return 1966;

    }
    /**
     * A null argument is ignored, so the token stored earlier stays in shared preferences.
     */
    @JavascriptInterface
    public void updateToken(String updatedToken){
        if(updatedToken!=null){
            APBSharedPrefrenceUtil.putToken(updatedToken);
        }
    }
    /**
     * Builds a flat JSON object of session, location and device values. The imei key is added only
     * when the device id is non-null. The API level is turned into a string by concatenating it
     * with an empty string. Balance falls back to "0" when nothing is stored.
     */
    @JavascriptInterface
    public String getBasicParams() {
        JsonObject obj = new JsonObject();
        obj.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        obj.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());
        obj.addProperty("channel", "RAPP");
        obj.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        if (getUniqueDeviceId() != null)
            obj.addProperty("imei", getUniqueDeviceId());
        obj.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude());
        obj.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude());
        obj.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        obj.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/",DeviceUtils.getDeviceManufacturerName(),DeviceUtils.getDevice()));
        obj.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
        obj.addProperty("OSVERSION", DeviceUtils.getOSVersion());
        obj.addProperty("OSAPILEVEL", DeviceUtils.getOSVersionApiLevel() + "");
        obj.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        obj.addProperty("feSessionId", Util.sessionId());
        obj.addProperty("actorType", "RET");
        obj.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
        obj.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID",""));
        obj.addProperty("biometricType","FMR,FIR");

        return obj.toString();
    }

    /**
     * Differs from getBasicParams in several ways: retailer_num holds the AES-GCM-encrypted mobile
     * number while mobileNo holds the plain one, the token is stored under access_token instead of
     * x-access-token, and entityId, source and accountNumber are added.
     */
    @JavascriptInterface
    public String getBasicParameters(){
        JsonObject obj = new JsonObject();
        obj.addProperty("retailer_num", AESGCMEncryption.encryptData(APBSharedPrefrenceUtil.getString("mobileNo", "")));
        obj.addProperty("mobileNo", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        obj.addProperty("access_token", APBSharedPrefrenceUtil.getToken());
        obj.addProperty("channel", "RAPP");
        obj.addProperty("entityId", "MITRA");
        obj.addProperty("source", APBSharedPrefrenceUtil.getString("source", ""));
        obj.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        obj.addProperty("accountNumber", APBSharedPrefrenceUtil.getString("accountNumber", ""));
        if (getUniqueDeviceId() != null)
            obj.addProperty("imei", getUniqueDeviceId());
        obj.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude());
        obj.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude());
        obj.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        obj.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        obj.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
        obj.addProperty("OSVERSION", DeviceUtils.getOSVersion());
        obj.addProperty("OSAPILEVEL", DeviceUtils.getOSVersionApiLevel() + "");
        obj.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        obj.addProperty("feSessionId", Util.sessionId());
        obj.addProperty("actorType", "RET");
        obj.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
        obj.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        obj.addProperty("biometricType", "FMR,FIR");

        return obj.toString();
    }


    public String getUniqueDeviceId() {
       return Util.getImeiNumber(APBLibApp.context);
    }




    /**
     * Throws NullPointerException unless setUploadDocCallback was given a non-null callback.
     */
    @JavascriptInterface
    public void uploadDoc(){
        makeUploadDocCallback.onUploadInitiatedFromWeb();
    }

    @JavascriptInterface
    public void openCameraForOCR(boolean isFront){
        onCameraImageListener.openCameraView(isFront);
    }

    @JavascriptInterface
    public void openCameraOption(){
        onCameraImageListener.openCameraView();
    }

    /**
     * Converts the page's vehicle insurance JSON into a payment request tagged payment_v1. Any
     * failure is caught and only logged, and the payment callback is then not invoked. Such
     * failures include malformed JSON, a missing premium, a non-numeric premium
     * (NumberFormatException is an IllegalArgumentException), or a null payment callback.
     */
    @JavascriptInterface
    public void paymentResponse(String responseModel){
        try {
            Log.e("ReactIoBridge", responseModel);
            VehiclePrIdDataDto dto = new Gson().fromJson(responseModel, VehiclePrIdDataDto.class);
            VehicleInsGenPrIdRequestDto vehicleInsGenPrIdRequestDto = new VehicleInsGenPrIdRequestDto();
            vehicleInsGenPrIdRequestDto.setPurposeCode(dto.getPurposeCode());
            vehicleInsGenPrIdRequestDto.setPurposeRefNumber(dto.getPurposeRefID());
            // The premium string goes through Double.parseDouble before NumberUtils formats it. A
            // null premium throws NullPointerException here, and that is caught below.
            vehicleInsGenPrIdRequestDto.setTxnAmount(NumberUtils.toString(Double.parseDouble(dto.getPremiumAmt())));
            VehicleInsGenPrIdRequestDto.FromActorDetailsBean fromActorDetailsBean=new VehicleInsGenPrIdRequestDto.FromActorDetailsBean();
            // The payer is the logged-in retailer, identified by the stored mobile number as an
            // MSISDN in segment SCM. The customer id from the page becomes the on-behalf actor.
            fromActorDetailsBean.setActorIdType("MSISDN");
            fromActorDetailsBean.setActorIdValue(APBSharedPrefrenceUtil.getString("mobileNo",""));
            fromActorDetailsBean.setActorSegment("SCM");
            vehicleInsGenPrIdRequestDto.setFromActorDetails(fromActorDetailsBean);
            // The to-actor and the assisting actor are set explicitly to null.
            vehicleInsGenPrIdRequestDto.setToActorDetails(null);
            VehicleInsGenPrIdRequestDto.OnBehalfActorDetailsBean onBehalfActorDetailsBean=new VehicleInsGenPrIdRequestDto.OnBehalfActorDetailsBean();
            onBehalfActorDetailsBean.setActorIdType("MSISDN");
            onBehalfActorDetailsBean.setActorIdValue(dto.getCustomerId());
            vehicleInsGenPrIdRequestDto.setOnBehalfActorDetails(onBehalfActorDetailsBean);
            vehicleInsGenPrIdRequestDto.setAssistingActorDetails(null);
            Bundle bundle=new Bundle();
            bundle.putString("payment_type","payment_v1");
            bundle.putParcelable("payment_builder",vehicleInsGenPrIdRequestDto);
            bundle.putString("enquiry_url",dto.getEnquiryUrl());
            makePaymentCallback.onPaymentInitiatedFromWeb(bundle);
        }
        catch (NullPointerException e){
            LogUtils.errorLog(LOG_TAG,e.getMessage());
        }
        catch(IllegalArgumentException e){
            LogUtils.errorLog(LOG_TAG,e.getMessage());
        }catch (Exception e){
            LogUtils.errorLog(LOG_TAG,e.getMessage());
        }
    }

    @JavascriptInterface
    public void newPaymentResponse(String responseModel){
        try {
            PaymentInitiationDto paymentInitiationDto = new Gson().fromJson(responseModel, PaymentInitiationDto.class);
            if(paymentInitiationDto!=null){
                Bundle bundle=new Bundle();
                bundle.putString("payment_type", "payment_v2");
                bundle.putParcelable("payment_builder", paymentInitiationDto);
                bundle.putString("enquiry_url", paymentInitiationDto.getEnquiryUrl());
                makePaymentCallback.onPaymentInitiatedFromWeb(bundle);
            }

        }catch (NullPointerException | IllegalArgumentException e){
            Util.showToastS(e.getMessage());
        } catch (Exception e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        }
    }

    @JavascriptInterface
    public void genericPaymentResponse(String responseModel){
        try {
            PaymentInitiationDto paymentInitiationDto = new Gson().fromJson(responseModel, PaymentInitiationDto.class);
            if(paymentInitiationDto!=null){
                Bundle bundle=new Bundle();
                bundle.putString("enquiry_url", paymentInitiationDto.getEnquiryUrl());
                bundle.putString("payment_type", "payment_v2");
                bundle.putString("generic_payment_by", paymentInitiationDto.getPaymentBy());
                bundle.putString("generic_payment_mode", paymentInitiationDto.getPaymentMode());
                bundle.putString("generic_insurance_product_id", paymentInitiationDto.getInsuranceProductId());
                bundle.putString("biometricConsent",paymentInitiationDto.getBiometricConsent());
                bundle.putParcelable("payment_builder",paymentInitiationDto);
                makePaymentCallback.onPaymentInitiatedFromWeb(bundle);
            }

        }catch (NullPointerException | IllegalArgumentException e){
            Util.showToastS(e.getMessage());
        } catch (Exception e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        }
    }

    @JavascriptInterface
    public void shopInsurancePaymentResponse(String responseModel){
        try {
            ShopInsPaymentInitiationDto shopInsPaymentInitiationDto = new Gson().fromJson(responseModel, ShopInsPaymentInitiationDto.class);
            if(shopInsPaymentInitiationDto!=null){
                Bundle bundle=new Bundle();
                bundle.putString("payment_type", "payment_v2");
                bundle.putParcelable("payment_builder", shopInsPaymentInitiationDto);
                bundle.putString("generic_payment_mode", "");
                bundle.putString("payment_type", "insurance_shop");
                makePaymentCallback.onPaymentInitiatedFromWeb(bundle);
            }

        }catch (NullPointerException | IllegalArgumentException e){
            Util.showToastL(Resource.toString(R.string.error_proceed_to_Pay));
        } catch (Exception e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        }
    }

    @JavascriptInterface
    public boolean isNetworkConnected(){
        if(APBLibApp.context!=null) {
            return NetworkUtils.isConnected();
        }
        else
        {
            return false;
        }
    }

    @JavascriptInterface
    public void navigateToNetcHomeScreen(){
        navigateToNetcHomeScreen.navigateToNetcHomeScreen();
    }

    /**
     * Only stores the flag. Nothing here blocks navigation; the host must read
     * isBackAllowedForWebView when handling back.
     */
    @JavascriptInterface
    public void allowBack(boolean isAllowed){
        this.isBackAllowed = isAllowed;

    }

    @JavascriptInterface
    public void closeCurrentSession() {
        closeCurrentSession.onCloseCurrentSession();
    }

    @JavascriptInterface
    public String getDeviceModel(){
        return Build.MODEL;
    }

    public boolean isBackAllowedForWebView() {
        return isBackAllowed;
    }
    /**
     * Collects the camera, training-screen and BBPS journey hooks that the bridge forwards to, all
     * served by the single listener field.
     */
    public interface OnCameraImageListener {
        void openCameraView();

        void openCameraView(boolean isFront);

        void openTrainingScreen(String lang);

        void openReactBBPSJourneyView();

        void openReactBBPSNewJourney(String baseUrl);

    }

    @JavascriptInterface
    public void checkTrainingRequired(String lang){
        onCameraImageListener.openTrainingScreen(lang);
    }

    @JavascriptInterface
    public boolean checkIsSimBindingRequire(){
        return simBindingRequireCallback.onSimBindingRequired();
    }

    @JavascriptInterface
    public void openReactNativeJourney(){
        onCameraImageListener.openReactBBPSJourneyView();
    }

    /**
     * The string is forwarded unchanged as the listener's baseUrl argument.
     */
    @JavascriptInterface
    public void openReactBBPSNewJourney(String accountObject){
        onCameraImageListener.openReactBBPSNewJourney(accountObject);
    }

    /**
     * Returns the stored accounts string, or the empty JSON object "{}" when StringUtils.isEmpty
     * reports it empty.
     */
    @JavascriptInterface
    public String getAccounts(){
        if(!StringUtils.isEmpty(productsMap))
            return productsMap;
        else
            return (new JSONObject()).toString();
    }

    public void setAccountsMap(@Nullable String accounts){
        this.productsMap = accounts;
    }

    /**
     * Decodes a base64 PDF from the page into the public Downloads folder, then announces it with
     * a notification and a toast. The file name is built from the day of month, hour, minute and
     * second joined by underscores. Two downloads in the same second therefore get the same name,
     * and the second replaces the first because the stream does not append. I/O failures are
     * thrown back to the caller.
     */
    @JavascriptInterface
    public void getBase64FromBlobData(String base64Data) throws IOException {
        SimpleDateFormat formatter = new SimpleDateFormat("dd_HH_mm_ss");
        String streTime = formatter.format(Calendar.getInstance().getTime());
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/Policy_Certificate"+streTime+".pdf");
        if (!directory.exists()) {
            directory.createNewFile();
        }
        // Removes the data-URL header only when it appears at the very start. Any other input is
        // decoded as given, with Base64 flag 0 (DEFAULT).
        base64Data=base64Data.replaceFirst("^data:application/pdf;base64,", "");
        byte[] data = Base64.decode(base64Data, 0);
        FileOutputStream fos = new FileOutputStream(directory, false);
        fos.write(data);
        fos.flush();
        fos.close();
        if(directory.exists()) {
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority is declared and its paths cover the Downloads folder.
            String authority = APBLibApp.isPackage() + ".provider";
            LogUtils.debugLog("authority", "authority: - "+ authority);
            Uri fileURI = FileProvider.getUriForFile(APBLibApp.context.getApplicationContext(), authority, directory);
            String ext = "pdf";
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            install.setDataAndType(fileURI, type);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Tapping the notification opens the PDF in a viewer. The read-URI grant on the intent
            // lets that viewer open the provider Uri.
            PendingIntent contentIntent = PendingIntent.getActivity(APBLibApp.context, 1,
                    install, PendingIntent.FLAG_IMMUTABLE);
            final NotificationManager notificationManager = (NotificationManager) APBLibApp.context.getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android O onward a notification is only shown on an existing channel, so the
            // channel is registered before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel=NotificationChannels.createNotificationChannel("MYCHANNEL", "name",NotificationManager.IMPORTANCE_DEFAULT);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(APBLibApp.context, "MYCHANNEL")
                                .setContentText(mActivity.getString(R.string.posp_file_download_success_msg)).setContentTitle(mActivity.getString(R.string.posp_file_title))
                                .setContentIntent(contentIntent).setChannelId("MYCHANNEL")
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setSound(RingtoneManager.
                                        getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                if(notificationManager!=null){
                    notificationManager.createNotificationChannel(notificationChannel);
                    // Uses the fixed id 1, so each new download replaces the previous notification
                    // instead of adding another.
                    notificationManager.notify(1, notificationBuilder.build());
                }
            }

            else {
                // This branch sets no content intent, so tapping the notification does not open
                // the file.
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(APBLibApp.context, "MYCHANNEL")
                                .setDefaults(-1)
                                .setWhen(System.currentTimeMillis())
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setContentText(mActivity.getString(R.string.posp_file_download_success_msg)).setContentTitle(mActivity.getString(R.string.posp_file_title));
                if(notificationManager!=null) {
                    notificationManager.notify(1, notificationBuilder.build());
                    // The notification is cancelled one second after it is posted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notificationManager.cancel(1);
                        }
                    }, 1000);
                }
            }

        }
        // Shown on every successful write, even when the notification manager was null and no
        // notification was posted.
        Toast.makeText(APBLibApp.context, mActivity.getString(R.string.posp_file_download_success_msg), Toast.LENGTH_SHORT).show();

    }


}
