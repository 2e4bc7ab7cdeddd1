/*
 * Uploads one image record to a server as JSON over HTTPS in the background and hands a successful
 * reply to a subclass. doInBackground serializes params[0] with Gson and adds a retailer token and
 * circle id. Unless a shared preference turns security off, it also adds signature headers chosen
 * by the kind of endpoint, then POSTs and reads the reply. Up to three attempts are made; the loop
 * stops early when a save-draft preference is set, when the task is cancelled, or when no network
 * is found. A reply whose status code is Success goes to parseResponse, whose ErrorBean becomes
 * the task result; every other outcome yields a generic application error.
 */
package com.android.postpaid_jk.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.ErrorBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.TLSSocketFactory;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.SecurityUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public abstract class ImageNetworkButterflyTask extends AsyncTask<Object, Integer, ErrorBean> {

    //region Static Fields
    private static boolean loggingEnabled = true;
    //endregion

    //region Fields
    private Activity activity;
    /**
     * endpointUrl is both the POST target and the input to the SecurityUtils checks that decide
     * which signature headers are added and whether the reply's hash is verified.
     */
    private String endpointUrl;
    //endregion

    //region Static Initializer
    static {

        // Runs once when the class loads and replaces the process-wide default socket factory for
        // every HttpsURLConnection opened later, not just this task's; if the factory cannot be
        // built, the error is only logged and the platform default stays.
        try {

            HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory());

        } catch (KeyManagementException e) {

            LogUtils.logError("eCaf", "ImageNetworkButterflyTask >> static block >> Exception: " + e, loggingEnabled, e);

        } catch (NoSuchAlgorithmException e) {

            LogUtils.logError("eCaf", "ImageNetworkButterflyTask >> static block >> Exception: " + e, loggingEnabled, e);

        }

    }
    //endregion

    //region AsyncTask Methods
    @Override
    protected void onPreExecute() {

        // Any exception from the base hook is logged and swallowed, so task start-up never fails
        // here.
        try {
            super.onPreExecute();
        } catch (Exception e) {
            LogUtils.logError("eCaf", "ImageNetworkButterflyTask >> onPreExecute >> Exception: " + e, loggingEnabled, e);
        }

    }

    /**
     * Posts the image bean in params[0] to the endpoint, with up to three attempts.
     *
     * @param params params[0] is the image bean sent as the request body.
     * @return the parsed response on success, a no-internet error, or an application error otherwise.
     */
    @Override
    protected ErrorBean doInBackground(Object... params) {

        // Declared outside the try so the finally block can disconnect the connection opened by
        // the latest attempt, however the method exits.
        HttpURLConnection conn = null;

        try {
            StringBuilder responseString = new StringBuilder();

            // With the cap at 3, the loop runs attempts 1, 2 and 3 and breaks when counter reaches
            // 4.
            int counter = 1;

            MySharedPrefs sharedPrefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Activity.MODE_PRIVATE);

            // region Try for response
            while (true) {
                // The save-draft preference is re-read on every pass, so setting it while a retry
                // is pending stops further attempts; any break leads to the generic error at the
                // end.
                if (counter > 3 || sharedPrefs.getBoolean("is_save_draft_clicked") || isCancelled()) {
                    break;
                }

                LogUtils.logDebug("eCaf", "ImageNetworkButterflyTask >> Counter: " + counter + ", ImageType: " + ((ImageBean) params[0]).getImageType(), loggingEnabled);

                // Check for internet.
                if (AppUtils.isInternetAvailable(activity)) {
                    // Reset on each attempt so text from a failed earlier reply is not joined to
                    // the next one.
                    responseString = new StringBuilder();
                    // The instrumented connection must be cast back to HttpURLConnection to set
                    // the method and headers.
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(endpointUrl).openConnection());
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("User-Agent", "android");
                    MySharedPrefs prefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Activity.MODE_PRIVATE);
                    String tokenAddName = "x-access-token";
                    String tokenAddValue = MyApplication.getInstance().getPosPaidRequest().getRetailerToken();

                    // Setting Headers.
                    conn.setRequestProperty(tokenAddName, tokenAddValue);
                    conn.setRequestProperty("circleCode", MyApplication.getInstance().getPosPaidRequest().getCircleId());
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("User-Agent", "android");

                    // Convert image object into json string.
                    Gson gson = new Gson();
                    String dataResponse;
                    dataResponse = gson.toJson(params[0]);

                    String secretKey = null;

                    // When this preference disables security, neither signature header nor
                    // securityField is sent and secretKey stays null.
                    if (!prefs.getBoolean("disable_security_feature")) {

                        if(SecurityUtils.isCafRelatedEndpoint(endpointUrl)) {
                            conn.setRequestProperty("request_signature",
                                    CoreSecurityUtils.getRequestSignature(dataResponse));

                            conn.setRequestProperty("request-signature",
                                    CoreSecurityUtils.getRequestSignature(dataResponse));
                        }

                        // secretKey is a fresh random UUID on each attempt; only its derived
                        // securityField is sent, and the same key is needed below to check the
                        // reply's signature header.
                        if (SecurityUtils.isKycPlanEndpoint(endpointUrl)) {
                            secretKey = UUID.randomUUID().toString();
                            conn.setRequestProperty("securityField",
                                    CoreSecurityUtils.getSecurityField(secretKey));
                        }
                    }
                    conn.setUseCaches(false);
                    // The connect timeout is 60000 ms (60 s) and the read timeout is 240000 ms (4
                    // min), so one stalled attempt can hold the background thread for minutes. A
                    // timeout then throws an InterruptedIOException, which ends the whole task
                    // instead of retrying.
                    conn.setConnectTimeout(60000);
                    conn.setReadTimeout(240000);
                    conn.setRequestProperty("Content-Type", "application/json");
                    // Every header must be set before connect(); the body is written afterwards
                    // through the output stream.
                    conn.connect();

                    // Set String to the request.
                    OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
                    writer.write(dataResponse);
                    writer.close();

                    // getResponseCode blocks until the server answers, which is why cancellation
                    // is checked straight after it and not only at the loop head.
                    int responseCode = conn.getResponseCode();

                    if (isCancelled()) {
                        break;
                    }

                    if (responseCode == HttpURLConnection.HTTP_OK) {

                        // Getting response string
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                        String line;
                        while ((line = br.readLine()) != null) {
                            responseString.append(line);
                        }
                        br.close();

                        LogUtils.logDebug("eCaf", "ImageNetworkButterflyTask >> Res >> " + responseString.toString(), loggingEnabled);

                        // This check runs under the same two conditions that created secretKey, so
                        // secretKey is never null here.
                        if (!prefs.getBoolean("disable_security_feature") &&
                                SecurityUtils.isKycPlanEndpoint(endpointUrl)) {
                            if (SecurityUtils.verifyHashResponse(
                                    secretKey,
                                    conn.getHeaderField("signature"),
                                    responseString.toString())
                            ) {
                                LogUtils.logDebug("eCaf", "ImageNetworkButterflyTask >> Response Tempered", loggingEnabled);
                                return new ErrorBean("Exception", "Application Error");
                            }
                        }
                        // Gson returns null for an empty body, and a missing status makes
                        // getStatus() return null; either case throws inside the try and ends in
                        // the generic error instead of another attempt.
                        ImageSyncResponseBean imageSyncResponseBean = gson.fromJson(responseString.toString(), ImageSyncResponseBean.class);

                        // Only a Success status code counts, compared without regard to case; any
                        // other code, like a non-200 HTTP status, uses up one attempt and the loop
                        // tries again.
                        if (imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("Success")) {
                            LogUtils.logDebug("eCaf", "ImageNetworkButterflyTask >> Success", loggingEnabled);

                            return parseResponse(responseString.toString());
                        } else {
                            LogUtils.logDebug("eCaf", "ImageNetworkButterflyTask >> Fail", loggingEnabled);
                        }
                    } else {
                        LogUtils.logDebug("eCaf", "ImageNetworkButterflyTask >> Res >> " + responseCode, loggingEnabled);
                    }
                    counter++;
                } else {
                    // A missing network ends the task at once with a localized message, without
                    // spending the remaining attempts.
                    return new ErrorBean("NO_INTERNET", activity.getResources().getString(R.string.no_internet_connection));
                }
            }
            // endregion

        } catch (SSLException e) {

            //region SSLException
            LogUtils.logInfo("eCaf", "ImageNetworkButterflyTask >> OtherException: " + e, loggingEnabled);
            //endregion

        } catch (HttpRetryException e) {

            //region HttpRetryException
            LogUtils.logInfo("eCaf", "ImageNetworkButterflyTask >> OtherException: " + e, loggingEnabled);
            //endregion

        } catch (InterruptedIOException e) {

            //region InterruptedIOException
            LogUtils.logInfo("eCaf", "ImageNetworkButterflyTask >> InterruptedIOException: " + e, loggingEnabled);
            //endregion

        } catch (SocketException e) {

            //region SocketException
            LogUtils.logInfo("eCaf", "ImageNetworkButterflyTask >> SocketException: " + e, loggingEnabled);
            //endregion

        } catch (Exception e) {

            //region Exception
            LogUtils.logError("eCaf", "ImageNetworkButterflyTask >> Exception: " + e, loggingEnabled, e);
            //endregion

        } finally {

            //region Finally
            if (conn != null) {
                conn.disconnect();
            }
            //endregion

        }

        // Reached after the attempt cap, the save-draft flag, cancellation or any caught
        // exception; all of these give the same error, so callers cannot tell them apart by the
        // result.
        return new ErrorBean("Exception", "Application Error");

    }

    /**
     * Left empty, so the result has no effect unless a subclass overrides this on the main thread.
     */
    @Override
    protected void onPostExecute(ErrorBean object) {

    }
    //endregion

    protected abstract ErrorBean parseResponse(String response);

}
