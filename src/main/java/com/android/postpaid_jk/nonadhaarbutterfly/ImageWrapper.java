/*
 * Uploads captured images to a remote image service as multipart requests and records in the
 * shared TempDetailsBean image map which ones the server accepted. startSyncTask scans that map in
 * the background, rebuilds pendingImages from the entries not yet synced and tells the
 * Handler.Callback whether any exist. uploadNextImage then sends that queue one image at a time,
 * starting the next upload only after the previous one succeeds. uploadImage and
 * uploadImageWithListener send a single image and report to an OnwebServiceListener instead. Both
 * upload paths require a usable latitude and longitude on the bean and share the same form fields
 * and headers.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.WatermarkUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.OnwebServiceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ImageWrapper {

    /**
     * Static final, so it is evaluated once when the class is first initialized and keeps the base
     * URL held at that moment; getPosPaidRequest must return a non-null request by then or class
     * initialization fails.
     */
    public static final String uploadImageUrl = MyApplication.getInstance().getPosPaidRequest().getEcafCommonsUrl() +
            "/api/v2/image/upload-image";
    /**
     * Used only by uploadImageWithListener, and only for a "user_image" upload during an Aadhaar
     * journey; every other upload goes to uploadImageUrl.
     */
    public static final String faceMatchUrl = MyApplication.getInstance().getPosPaidRequest().getEcafCommonsUrl() +
            "/api/v2/image/upload/facematch";

    private final String contentTypeHeader = "Content-Type";
    private final String jsonContentType = "application/json;charset=UTF-8";
    private final String userAgentHeader = "User-Agent";
    private final String androidPlatform = "android";
    private final String accessTokenHeader = "x-access-token";
    private Activity activity;
    private Handler.Callback callback;
    /**
     * Queue of ImageBean objects still to upload. It is created in AsyncTaskRunner.onPreExecute,
     * so it stays null until startSyncTask has run, and uploadNextImage removes each bean once the
     * server accepts it.
     */
    private List pendingImages;
    private FetchLocationWrapper locationWrapper;
    private boolean syncEnabled;
    private ChuckerInterceptor chuckerInterceptor;

    /**
     * Sync is enabled by default here; the other constructor lets the caller set the flag.
     */
    public ImageWrapper(Activity activity, Handler.Callback callback) {
        this.activity = activity;
        this.callback = callback;
        locationWrapper = new FetchLocationWrapper(this.activity);
        this.syncEnabled = true;
        chuckerInterceptor = new ChuckerInterceptor(this.activity);
    }

    public ImageWrapper(Activity activity, boolean syncEnabled, Handler.Callback callback) {
        this.activity = activity;
        this.callback = callback;
        locationWrapper = new FetchLocationWrapper(this.activity);
        this.syncEnabled = syncEnabled;

        chuckerInterceptor = new ChuckerInterceptor(this.activity);
    }

    /**
     * Multipart text fields shared by both upload paths. Latitude and longitude are turned into
     * strings by concatenation, and both callers reach this only after checking those values.
     * connectionType and requesterNumber are added only when TransactionBean holds them, so absent
     * values are left out of the form rather than sent as null.
     */
    private Map buildUploadParams(ImageBean imageBean) {
        Map<String, String> params = new HashMap<>();
        params.put("interactionId", imageBean.getInteractionId());
        params.put("imageType", imageBean.getImageType());
        params.put("latitude", imageBean.getLatitude() + "");
        params.put("longitude", imageBean.getLongitude() + "");
        params.put("lob", "Postpaid");
        params.put("appVersion",
                String.valueOf(MyApplication.getInstance().getPosPaidRequest().getAppVersion()));
        if (TransactionBean.getInstance().getConnectionType() != null) {
            params.put("connectionType", TransactionBean.getInstance().getConnectionType());
        }
        if (TransactionBean.getInstance().getRequestor() != null) {
            params.put("requesterNumber", TransactionBean.getInstance().getRequestor());
        }
        return params;
    }

    /**
     * Static, so a caller can watermark a bitmap without an ImageWrapper; a fresh WatermarkUtils
     * is created for each call.
     */
    public static void applyWatermark(Bitmap bitmap, String filePath, Activity activity) {
        WatermarkUtils watermarkUtils = new WatermarkUtils();
        watermarkUtils.addWatermark(filePath, bitmap, activity);
    }

    /**
     * Same as applyWatermark, but goes through WatermarkUtils.applyWatermark so the caller is told
     * through the given callback.
     */
    public static void applyWatermarkWithCallback(Bitmap bitmap, String filePath, Activity activity, WatermarkUtils.Callback callback) {
        WatermarkUtils watermarkUtils = new WatermarkUtils();
        watermarkUtils.applyWatermark(filePath, bitmap, activity, callback);
    }

    /**
     * Reads the latitude stored on WatermarkDetailsImageBean. Any exception, such as no watermark
     * location being set yet, is swallowed, and 0.0 is returned in its place.
     */
    public double getWatermarkLatitude() {
        double latitude = 0.0;
        try {
            latitude = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude();
        } catch (Exception e) {
        }
        return latitude;
    }

    /**
     * Longitude counterpart of getWatermarkLatitude, with the same 0.0 fallback when reading the
     * stored location fails.
     */
    public double getWatermarkLongitude() {
        double longitude = 0.0;
        try {
            longitude = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude();
        } catch (Exception e) {
        }

        return longitude;
    }

    /**
     * Builds a new header map on every call. The access token is read from the "eCaf_prefs" shared
     * preferences under "jwt_token", so a token saved after login is picked up by the next upload.
     * The other values come from MyApplication as they stand when the upload is built.
     */
    public HashMap buildHeaders() {
        MySharedPrefs prefs = MySharedPrefs.getInstance(this.activity, "eCaf_prefs", Context.MODE_PRIVATE);
        HashMap headers = new HashMap();
        headers.put(userAgentHeader, androidPlatform);
        headers.put(contentTypeHeader, jsonContentType);
        headers.put(ImageWrapper.this.accessTokenHeader, prefs.getString("jwt_token"));
        headers.put("appVersion", MyApplication.getInstance().getCustomerName());
        headers.put("appName", MyApplication.getInstance().getPosPaidRequest().getAppName());
        headers.put("circle", MyApplication.getInstance().getSimNumber());

        return headers;
    }

    /**
     * Each call runs a new AsyncTaskRunner, whose onPreExecute replaces pendingImages with an
     * empty list. Any queue left from an earlier sync is dropped, and the answer arrives later
     * through the callback, not as a return value.
     */
    public void startSyncTask(String interactionId) {
        new AsyncTaskRunner().execute(interactionId);
    }

    /**
     * Standard AsyncTask order: onPreExecute resets the queue on the main thread, doInBackground
     * fills it off the main thread, and onPostExecute reports back on the main thread.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String taskResult;
        /**
         * Set at the end of doInBackground and read in onPostExecute to build the "imageSync"
         * flag.
         */
        private boolean hasPendingImages;

        @Override
        protected String doInBackground(String... params) {
            // Every map entry whose value is non-null and not yet synced becomes an ImageBean. The
            // map key is used as the image type and params[0] as the interaction id. The cast
            // requires each value to be an ImageDetailsBean, and coordinates come from the
            // watermark location, formatted by AppUtils.formatAmount, not from the stored image
            // details.
            for (Map.Entry<String, BaseImageDetailsBean> entry : TempDetailsBean.getInstance().getImageDetailsMap().entrySet()) {
                if ("user_image".equalsIgnoreCase(entry.getKey())) {
                    ImageDetailsBean imageDetailsBean = (ImageDetailsBean) entry.getValue();
                    if (imageDetailsBean != null && !imageDetailsBean.isSynced()) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImageType(entry.getKey());
                        imageBean.setFilePath(imageDetailsBean.getImagePath());
                        imageBean.setInteractionId(params[0]);
                        imageBean.setLatitude(AppUtils.formatAmount(getWatermarkLatitude()));
                        imageBean.setLongitude(AppUtils.formatAmount(getWatermarkLongitude()));
                        pendingImages.add(imageBean);
                    }
                } else {
                    ImageDetailsBean imageDetailsBean = (ImageDetailsBean) entry.getValue();
                    if (imageDetailsBean != null && !imageDetailsBean.isSynced()) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImageType(entry.getKey());
                        imageBean.setFilePath(imageDetailsBean.getImagePath());
                        imageBean.setInteractionId(params[0]);
                        imageBean.setLatitude(AppUtils.formatAmount(getWatermarkLatitude()));
                        imageBean.setLongitude(AppUtils.formatAmount(getWatermarkLongitude()));
                        pendingImages.add(imageBean);
                    }
                }
            }

            // True only when at least one bean was queued and the head of the list is non-null; an
            // empty map or one where every image is synced gives false.
            if (pendingImages.size() > 0 && pendingImages.get(0) != null) {
                hasPendingImages = true;
            } else {
                hasPendingImages = false;
            }
            return taskResult;
        }


        @Override
        protected void onPostExecute(String result) {
            // The Message is passed straight to callback.handleMessage rather than sent through a
            // Handler, so the callback runs right away on the main thread with "imageSync" set to
            // whether anything is left to upload.
            Bundle bundle = new Bundle();
            bundle.putBoolean("imageSync", hasPendingImages);
            Message message = new Message();
            message.setData(bundle);
            callback.handleMessage(message);
        }

        @Override
        protected void onPreExecute() {
            // Resetting here, before doInBackground starts, means the background loop always
            // appends to a fresh list.
            hasPendingImages = false;
            pendingImages = new ArrayList<>();
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }

    /**
     * Returns the live queue, not a copy; uploadNextImage removes beans from this same list as
     * uploads succeed.
     */
    public List getPendingImages() {
        return pendingImages;
    }

    /**
     * Collects the keys of map entries already marked synced, which are the image types the server
     * has accepted so far; the cast has the same ImageDetailsBean requirement as the sync scan.
     */
    public ArrayList getSyncedImageKeys() {
        ArrayList<String> syncedImageKeys = new ArrayList<>();
        for (Map.Entry<String, BaseImageDetailsBean> entry : TempDetailsBean.getInstance().getImageDetailsMap().entrySet()) {
            ImageDetailsBean imageDetailsBean = (ImageDetailsBean) entry.getValue();
            if (imageDetailsBean != null && imageDetailsBean.isSynced()) {
                syncedImageKeys.add(entry.getKey());
            }
        }
        return syncedImageKeys;
    }

    /**
     * Shows a progress dialog, then either starts the upload or dismisses it with "Unable to fetch
     * location". On a success code it marks the image synced, removes the bean from pendingImages
     * and calls itself with the new head, so the dialog stays up until the queue is empty. A
     * failure status or an error stops the chain, and the failed bean stays in the queue.
     */
    public void uploadNextImage(final ImageBean imageBean) {
        CoreProgressDialogUtils.showProgressDialog(activity);
        // A new client is built per call: 30 seconds to connect, 60 seconds each to read and
        // write, which leaves room for large image bodies.
        OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // Upload goes ahead only if both coordinates are non-blank and neither is the string
        // "0.0". For example, latitude "28.61" with longitude "0.0" is refused with "Unable to
        // fetch location", and no request is sent.
        if ((CommonUtilities.isNotBlank(imageBean.getLatitude()) &&
                CommonUtilities.isNotBlank(imageBean.getLongitude()))
                && (!imageBean.getLatitude().equalsIgnoreCase("0.0")
                && !imageBean.getLongitude().equalsIgnoreCase("0.0"))) {
            // Sent as the kycJourneyType header: "EKYC" when the request is an Aadhaar journey,
            // otherwise "DKYC".
            String kycJourneyType = "DKYC";
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                kycJourneyType = "EKYC";
            }
            AndroidNetworking.upload(uploadImageUrl)
                    .addMultipartFile("imageValue", imageBean.getFilePath())
                    .addMultipartParameter(buildUploadParams(imageBean))
                    .addHeaders(buildHeaders())
                    .addHeaders("Content-Type", "multipart/form-data")
                    .addHeaders("kycJourneyType", kycJourneyType)
                    .setPriority(Priority.IMMEDIATE)
                    .setOkHttpClient(client)
                    .build().getAsObject(ImageSyncResponseBean.class, new ParsedRequestListener<ImageSyncResponseBean>() {
                @Override
                public void onResponse(ImageSyncResponseBean response) {
                    // instanceof is also false for null, so a missing parsed body falls through to
                    // the "Invalid Response from server" branch.
                    if (response instanceof ImageSyncResponseBean) {
                        if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                            try {
                                // Wrapped in a try that swallows exceptions, so an image type with
                                // no entry in the map does not stop the chain from moving on.
                                TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                            } catch (Exception e) {
                            }
                            // Upload the remaining images one after another
                            String transactionId = response.getResult().getTransactionId();
                            // Removing the finished bean first means the head of the list is the
                            // next unsent image; the transaction id from this response is then
                            // handed to that bean.
                            pendingImages.remove(imageBean);
                            if (pendingImages != null && pendingImages.size() > 0) {
                                ImageBean imageObj = (ImageBean) pendingImages.get(0);
                                imageObj.setTransactionId(transactionId);
                                uploadNextImage(imageObj);
                            } else {
                                // Queue emptied: the dialog is closed and the callback gets
                                // "imageSync" false, meaning nothing is left to upload.
                                CoreProgressDialogUtils.dismissProgressDialog(activity);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("imageSync", false);
                                Message message = new Message();
                                message.setData(bundle);
                                callback.handleMessage(message);
                            }
                        } else if (CommonUtilities.isNotBlank(response.getStatus().getMessage())) {
                            CoreProgressDialogUtils.dismissProgressDialog(activity);
                            CoreDialogUtils.showMessage(activity, response.getStatus().getMessage());
                        } else {
                            CoreProgressDialogUtils.dismissProgressDialog(activity);
                            CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                        }
                    } else {
                        CoreProgressDialogUtils.dismissProgressDialog(activity);
                        CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                    }
                }

                @Override
                public void onError(ANError error) {
                    // Tries to read the error body as an ImageSyncResponseBean with Gson. A
                    // success code in that body still marks the entry synced, but this path
                    // neither starts the next upload nor messages the callback. The outer catch
                    // turns any failure, such as a null error or a malformed body, into the
                    // generic invalid-response message.
                    if (error != null) {
                        error.printStackTrace();
                    }
                    CoreProgressDialogUtils.dismissProgressDialog(activity);
                    try {
                    String errorDetails = error.getErrorBody();
                    Gson g = new Gson();
                    if (errorDetails != null) {
                        ImageSyncResponseBean response = g.fromJson(errorDetails, ImageSyncResponseBean.class);

                        if (response instanceof ImageSyncResponseBean) {
                            if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                                try {
                                    TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                    TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                                } catch (Exception ex) {
                                }
                            } else if (CommonUtilities.isNotBlank(response.getStatus().getMessage())) {
                                CoreProgressDialogUtils.dismissProgressDialog(activity);
                                CoreDialogUtils.showMessage(activity, response.getStatus().getMessage());
                            } else {
                                CoreProgressDialogUtils.dismissProgressDialog(activity);
                                CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                            }
                        } else {
                            CoreProgressDialogUtils.dismissProgressDialog(activity);
                            CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                        }
                    } else {
                        // No error body at all: the user sees "Response is empty." and the queue
                        // stays as it is.
                        CoreDialogUtils.showMessage(activity, "Response is empty.");
                    }
                    } catch (Exception ex) {
                        CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                    }

                }
            });
        } else {
            // Both coordinates must be usable before any request is made; otherwise the dialog
            // opened at the start of this method is closed here.
            CoreProgressDialogUtils.dismissProgressDialog(activity);
            CoreDialogUtils.showMessage(activity, "Unable to fetch location");
        }
    }

    /**
     * Picks the journey type from the Aadhaar flag and delegates; any document type is taken from
     * the bean itself inside uploadImageWithListener.
     */
    public void uploadImage(final ImageBean imageBean, final OnwebServiceListener listener) {
        String kycJourneyType = "DKYC";
        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            kycJourneyType = "EKYC";
        }
        uploadImageWithListener(imageBean, listener, null, kycJourneyType);
    }

    /**
     * Uploads one image and reports to the listener instead of the Handler.Callback. It opens no
     * progress dialog of its own but dismisses one on failure paths. On a success code the
     * listener gets the parsed response. A non-success code in onResponse only shows a message,
     * and every onError path ends by calling listener.onSuccess(null), so a null argument marks a
     * failed request.
     */
    public void uploadImageWithListener(final ImageBean imageBean, final OnwebServiceListener listener, String docType, String journeyType) {
        OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // Same location check as uploadNextImage: either coordinate blank or equal to "0.0" stops
        // the upload with "Unable to fetch location".
        if ((CommonUtilities.isNotBlank(imageBean.getLatitude()) &&
                CommonUtilities.isNotBlank(imageBean.getLongitude()))
                && (!imageBean.getLatitude().equalsIgnoreCase("0.0")
                && !imageBean.getLongitude().equalsIgnoreCase("0.0"))) {
            String imageUrl;
            // The face-match endpoint is chosen only when both hold: an Aadhaar journey and the
            // image type "user_image", compared case-insensitively.
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && imageBean.getImageType().equalsIgnoreCase("user_image")) {
                imageUrl = faceMatchUrl;
            } else {
                imageUrl = uploadImageUrl;
            }
            Log.d("image_url",imageUrl);
            Map params = buildUploadParams(imageBean);

            // documentType is added to the form only when the bean carries one.
            if (imageBean.getDocType() != null) {
                params.put("documentType", imageBean.getDocType());
            }

            // Same condition as the face-match URL choice, so this extra field only ever goes to
            // faceMatchUrl.
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && imageBean.getImageType().equalsIgnoreCase("user_image")) {
                params.put("matchFaceWithImage", "user_uidai_image");
            }

            AndroidNetworking.upload(imageUrl)
                    .addMultipartFile("imageValue", imageBean.getFilePath())
                    .addMultipartParameter(params)
                    .addHeaders(buildHeaders())
                    .addHeaders("Content-Type", "multipart/form-data")
                    .addHeaders("kycJourneyType", journeyType)
                    .setPriority(Priority.IMMEDIATE)
                    .setOkHttpClient(client)
                    .build().getAsObject(ImageSyncResponseBean.class, new ParsedRequestListener<ImageSyncResponseBean>() {
                        @Override
                        public void onResponse(ImageSyncResponseBean response) {
                            try {
                            if (response != null) {
                                Log.e("onResponse", ":::: "+response.getStatus().getCode());
                                // Accepts a third success code, "image-success001", on top of the
                                // two accepted by uploadNextImage.
                                if (response.getStatus().getCode().equalsIgnoreCase("Success")
                                        || response.getStatus().getCode().equalsIgnoreCase("200")
                                        || response.getStatus().getCode().equalsIgnoreCase("image-success001")) {
                                    try {
                                        // Unlike uploadNextImage, the entry is checked for null
                                        // first, so an image type missing from the map still
                                        // reaches listener.onSuccess.
                                        if (TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()) != null) {
                                            TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                            TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                                        }
                                        listener.onSuccess(response);
                                    } catch (Exception e) {
                                        CoreProgressDialogUtils.dismissProgressDialog(activity);
                                    }
                                } else if (CommonUtilities.isNotBlank(response.getStatus().getMessage())) {
                                    CoreProgressDialogUtils.dismissProgressDialog(activity);
                                    CoreDialogUtils.showMessage(activity, response.getStatus().getMessage());
                                } else {
                                    CoreProgressDialogUtils.dismissProgressDialog(activity);
                                    CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                                }
                            } else {
                                CoreProgressDialogUtils.dismissProgressDialog(activity);
                                CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                            }
                            }catch (Exception ex){
                                CoreProgressDialogUtils.dismissProgressDialog(activity);
                                CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                            }


                        }

                        @Override
                        public void onError(ANError error) {
                            try {
                            String errorDetails = error.getErrorBody();
                            Gson g = new Gson();
                            // The dialog is dismissed before parsing, so it closes even when the
                            // body cannot be read.
                            CoreProgressDialogUtils.dismissProgressDialog(activity);
                            if (errorDetails != null) {
                                ImageSyncResponseBean response = g.fromJson(errorDetails, ImageSyncResponseBean.class);
                                if (response != null) {
                                    // A success code inside an error body marks the image synced,
                                    // but the listener is still given null below.
                                    if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                                        try {
                                            TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                            TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                                        } catch (Exception ex) {
                                        }

                                    } else if (CommonUtilities.isNotBlank(response.getStatus().getMessage())) {
                                        CoreProgressDialogUtils.dismissProgressDialog(activity);
                                        CoreDialogUtils.showMessage(activity, response.getStatus().getMessage());
                                    } else {
                                        CoreProgressDialogUtils.dismissProgressDialog(activity);
                                        CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                                    }
                                } else {
                                    CoreProgressDialogUtils.dismissProgressDialog(activity);
                                    CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                                }
                            }
                            listener.onSuccess(null);
                            error.printStackTrace();
                            }catch (Exception ex){
                                CoreProgressDialogUtils.dismissProgressDialog(activity);
                                CoreDialogUtils.showMessage(activity, "Invalid Response from server");
                                listener.onSuccess(null);

                            }
                        }
                    });
        } else {
            CoreProgressDialogUtils.dismissProgressDialog(activity);
            CoreDialogUtils.showMessage(activity, "Unable to fetch location");
        }
    }
}
