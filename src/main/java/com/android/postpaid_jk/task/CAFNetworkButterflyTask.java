/*
 * Sends one JSON POST request off the main thread and turns the reply into an ErrorBean that
 * subclasses interpret. onPreExecute shows a spinning progress dialog that cannot be cancelled.
 * doInBackground serializes the first argument with Gson and adds the bearer token, store id and
 * caller headers. Depending on shared-preference flags and the endpoint, it also encrypts the body
 * or adds signature and securityField headers, then reads and optionally decrypts the reply.
 * onPostExecute dismisses the progress dialog and calls onSuccess or showError. Subclasses supply
 * parseResponse and the two callbacks. responseCode is written in the background and read in
 * onPostExecute to detect a 401.
 */
package com.android.postpaid_jk.task;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.ErrorBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.TLSSocketFactory;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.SecurityUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.exceptionHandler.HttpUrlConnectionErrorHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

public abstract class CAFNetworkButterflyTask extends AsyncTask<Object, Integer, ErrorBean> {

    private static boolean loggable = true;
    private String url;
    private Activity activity;
    /**
     * Stays 0 when the request fails before any reply arrives, so onPostExecute then never shows
     * the session-expired path.
     */
    private int responseCode;
    private ProgressDialog progressDialog;
    /**
     * Raw map: keys and values are cast to String when copied into request headers. A non-String
     * entry throws, and the exception is reported as a server error.
     */
    private HashMap headers;

    public CAFNetworkButterflyTask(String url, Activity activity, HashMap headers) {
        this.url = url;
        this.activity = activity;
        this.headers = headers;
    }

    static {
        // Runs once, when the class loads, and replaces the default SSL socket factory for every
        // HttpsURLConnection in the process. If it fails, the factory in place before is kept.
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory());
        } catch (KeyManagementException e) {
            LogUtils.logError("eCaf", "CAFNetworkButterflyTask >> static block >> Exception: " + e, loggable, e);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logError("eCaf", "CAFNetworkButterflyTask >> static block >> Exception: " + e, loggable, e);
        }
    }

    @Override
    protected ErrorBean doInBackground(Object... objects) {
        HttpURLConnection conn = null;
        try {
            // Offline, the whole block is skipped and control falls through to the NO_INTERNET
            // result at the end of the method.
            if (AppUtils.isInternetAvailable(activity)){
            StringBuilder result = new StringBuilder();


                URL addressurl = new URL(url);
                // Wraps the connection so Firebase Performance Monitoring records this request;
                // the caller still sees an HttpURLConnection.
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(addressurl.openConnection());
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("User-Agent", "android");

                MySharedPrefs preferences = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);

                String accessToken = preferences.getString("access_token");
                conn.setRequestProperty("Authorization", "bearer " + accessToken);

                String storeId = preferences.getString("store_id");
                conn.setRequestProperty("storeId", storeId);
                Gson gson= new Gson();
                // Only objects[0] is sent; calling execute with no arguments throws
                // ArrayIndexOutOfBoundsException, which the catch turns into an error result.
                String input = gson.toJson(objects[0]);

                // Only the request body is encrypted here. The signatures below are computed again
                // from the plain JSON of objects[0], not from the encrypted input.
                if (!preferences.getBoolean("disable_security_v2_feature") && SecurityUtils.isAuthOrKycEndpoint(url)) {
                    input = NativeEncryptionUtils.encryptToBase64(activity, input, NativeEncryptionUtils.APP_NAME.ECAF);
                }

                if(headers!=null){
                    Iterator it = headers.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry) it.next();
                        conn.setRequestProperty((String) pair.getKey(), (String) pair.getValue());
                        LogUtils.logDebug("eCaf","CAFNetworkButterflyTask >> Header:: Key: "+(String) pair.getKey()+",Value: "+(String) pair.getValue(),loggable);
                    }
                }
                String randomNum = null;
                if(!preferences.getBoolean("disable_security_feature")){
                if (SecurityUtils.isCafRelatedEndpoint(this.url)) {
                    // Both header spellings carry the same signature value.
                    conn.setRequestProperty("request_signature", CoreSecurityUtils.generateSignature(gson.toJson(objects[0])));
                    conn.setRequestProperty("request-signature", CoreSecurityUtils.generateSignature(gson.toJson(objects[0])));
                }
                    if (SecurityUtils.isKycPlanEndpoint(this.url)) {
                        // The random value is kept so the response check after reading can use the
                        // same value. It stays null for other endpoints.
                        randomNum = UUID.randomUUID().toString();
                        conn.setRequestProperty("securityField", CoreSecurityUtils.generateSecurityField(randomNum));
                    }
                }
            conn.setUseCaches(false);
            // Connect timeout is 60 s and read timeout is 240 s, so a slow server can hold the
            // background thread for up to four minutes per read.
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(240000);

            conn.setRequestProperty("Content-Type", "application/json");
            // Every request property must be set before this call, because HttpURLConnection
            // rejects setRequestProperty once connected.
            conn.connect();

            OutputStreamWriter osr = new OutputStreamWriter(conn.getOutputStream());
            osr.write(input);
            osr.close();

            // Blocks until the status line arrives, bounded by the read timeout above.
            responseCode = conn.getResponseCode();

                if (HttpURLConnection.HTTP_OK == responseCode) {

                    String line_read;
                    BufferedReader browser = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                    // readLine drops line breaks, so a body of "{", "\"a\":1" and "}" on three
                    // lines becomes "{\"a\":1}".
                    while ((line_read = browser.readLine()) != null) {
                        result.append(line_read);
                    }
                    browser.close();
                    LogUtils.logDebug("eCaf", "CAFNetworkButterflyTask >> caf res >> " + result.toString(), loggable);
                    String response = result.toString();

                    String msg = "";
                    // Whether to decrypt depends on isAadhaarCafOrKycUrl, a different endpoint
                    // check from the one that decided encryption of the request.
                    if (!preferences.getBoolean("disable_security_v2_feature") && SecurityUtils.isAadhaarCafOrKycUrl(url)) {
                        msg = NativeEncryptionUtils.decryptToString(activity, response, NativeEncryptionUtils.APP_NAME.ECAF);
                    } else {
                        msg = result.toString();
                    }

                    // Uses this request's random value, the response's "signature" header and the
                    // decrypted message.
                    if (!preferences.getBoolean("disable_security_feature") && SecurityUtils.isKycPlanEndpoint(this.url) && SecurityUtils.verifyHashResponse(randomNum, conn.getHeaderField("signature"), msg)) {
                        return new ErrorBean("Error", activity.getResources().getString(R.string.invalid_response_signature));
                    }

                    // parseResponse runs on the background thread, and its ErrorBean's error code
                    // decides success in onPostExecute.
                    return parseResponse(msg);
                } else if (HttpURLConnection.HTTP_NOT_ACCEPTABLE == responseCode) {
                    return new ErrorBean("Error", activity.getResources().getString(R.string.request_not_acceptable));
                } else {
                    // Any other status, including 401, becomes a formatted server error; e.g. a
                    // 500 puts "500" into the server_error_code message.
                    return new ErrorBean("Error", String.format(activity.getResources().getString(R.string.server_error_code), String.valueOf(responseCode)));
                }
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", "CAFNetworkButterflyTask >> Exception: " + e, loggable, e);
            // Connectivity is checked again after a failure, to tell a dropped connection apart
            // from a server or I/O error.
            if (!AppUtils.isInternetAvailable(activity)) {
                return new ErrorBean("NO_INTERNET", activity.getResources().getString(R.string.no_internet_connection));
            } else {
                return new ErrorBean("Error", String.format(activity.getResources().getString(R.string.server_error_code), String.valueOf(HttpUrlConnectionErrorHelper.getErrorCode(e))));
            }
        } finally {
            if (conn != null) {
                // Runs on every exit, including the early returns above, so the connection is
                // always released.
                conn.disconnect();
            }
        }

        // Reached only when the connectivity check at the start of the try failed.
        return new ErrorBean("NO_INTERNET", activity.getResources().getString(R.string.no_internet_connection));
    }

    @Override
    protected void onPostExecute(final ErrorBean result) {
        try{
            // If the activity is gone, no dialog is dismissed or shown and no callback runs.
            if (AppUtils.isActivityAlive(activity)) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Success is decided only by the error code "Success", compared ignoring case.
                if ("Success".equalsIgnoreCase(result.getErrorCode())) {
                    LogUtils.logDebug("eCaf", "CAFNetworkButterflyTask >> onPostExecute >> caf res success call", loggable);
                    onSuccess();
                } else {
                    if (String.valueOf(HttpURLConnection.HTTP_UNAUTHORIZED).equalsIgnoreCase(String.valueOf(responseCode))) {
                        // On 401 a non-cancellable alert is shown first, and showError runs only
                        // after the user taps Ok.
                        new AlertDialog.Builder(activity)
                                .setMessage(activity.getResources().getString(R.string.session_expired))
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        showError(result);
                                    }
                                }).show();
                    } else {
                        LogUtils.logDebug("eCaf", "CAFNetworkButterflyTask >> onPostExecute >> caf res error show", loggable);
                        showError(result);
                    }
                }
            }
        }catch (Exception e){
            LogUtils.logError("eCaf", "CAFNetworkButterflyTask >> onPostExecute >> Exception: "+e, loggable,e);
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        try{
            progressDialog = new ProgressDialog(activity, 1);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The custom layout is set after show(), because the progress dialog installs its own
            // layout when it is first shown, which would replace an earlier setContentView.
            progressDialog.setContentView(R.layout.dialog_progress_loader);
            // loader_image exists only after the layout above is set. It spins 360 degrees about
            // the Y axis every 1000 ms, after a 500 ms delay, and repeats until the dialog goes
            // away.
            ObjectAnimator anim = ObjectAnimator.ofFloat(progressDialog.findViewById(R.id.loader_image), "rotationY", 360).setDuration(1000);
            anim.setStartDelay(500);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.start();

        }catch(Exception e){

            LogUtils.logError("eCaf", "CAFNetworkButterflyTask >> onPreExecute >> Exception: "+e, loggable,e);
        }

    }

    /**
     * Called on the background thread with the decrypted or plain body, so implementations must
     * not touch views.
     */
    protected abstract ErrorBean parseResponse(String response);

    /**
     * Called on the main thread, only while the activity is alive and the result code is
     * "Success".
     */
    protected abstract void onSuccess();

    /**
     * Called on the main thread for every non-success result; after a 401 it runs only once the
     * session-expired alert is acknowledged.
     */
    protected abstract void showError(final ErrorBean error);
}
