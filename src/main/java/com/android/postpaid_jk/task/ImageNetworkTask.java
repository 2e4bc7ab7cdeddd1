/*
 * Uploads one image record as encrypted JSON over HTTPS in the background and reports only whether
 * it failed. doInBackground serializes params[0] with Gson, signs the plain JSON, sends a
 * securityField derived from a fresh key, and encrypts the body to Base64 with
 * NativeEncryptionUtils. It then POSTs the result with a JWT read from preferences. Up to three
 * attempts are made, stopping early on a save-draft preference, cancellation or a missing network.
 * An HTTP 200 reply that passes the optional hash check ends the task with a null result; every
 * other outcome gives an ErrorBean.
 */
package com.android.postpaid_jk.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.ErrorBean;
import com.android.postpaid_jk.beans.ImageBean;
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

public abstract class ImageNetworkTask extends AsyncTask<Object, Integer, ErrorBean> {

    //region Static Fields
    private static boolean loggingEnabled = true;
    //endregion

    //region Fields
    private Activity activity;
    /**
     * endpointUrl is the POST target and also decides, through isKycPlanEndpoint, whether the
     * reply's hash is verified.
     */
    private String endpointUrl;
    //endregion

    public ImageNetworkTask(Activity activity, String endpointUrl) {
        // activity supplies the preferences, the connectivity check, the encryption context and
        // the no-internet message for the task's whole run.
        this.activity = activity;
        this.endpointUrl = endpointUrl;
    }

    //region Static Initializer
    static {

        // Set once at class load for all HttpsURLConnections in the process; on failure the error
        // is logged and the platform default stays.
        try {

            HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory());

        } catch (KeyManagementException e) {

            LogUtils.logError("eCaf", "ImageNetworkTask >> static block >> Exception: " + e, loggingEnabled, e);

        } catch (NoSuchAlgorithmException e) {

            LogUtils.logError("eCaf", "ImageNetworkTask >> static block >> Exception: " + e, loggingEnabled, e);

        }

    }
    //endregion

    //region AsyncTask Methods
    @Override
    protected void onPreExecute() {

        // Exceptions from the base hook are logged and swallowed.
        try {
            super.onPreExecute();
        } catch (Exception e) {
            LogUtils.logError("eCaf", "ImageNetworkTask >> onPreExecute >> Exception: " + e, loggingEnabled, e);
        }

    }

    /**
     * Posts the encrypted image bean in params[0] to the endpoint, with up to three attempts.
     *
     * @param params params[0] is the image bean sent as the request body.
     * @return null on success, a no-internet error, or an application error once the attempts have ended.
     */
    @Override
    protected ErrorBean doInBackground(Object... params) {

        HttpURLConnection conn = null;

        try {

            StringBuilder responseString = new StringBuilder();

            // Values 1 to 3 each run one attempt; a non-200 reply advances the counter, and 4
            // breaks the loop.
            int counter = 1;

            MySharedPrefs sharedPrefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Activity.MODE_PRIVATE);

            // region Try for response
            while (true) {
                // Both the save-draft preference and cancellation are checked before every
                // attempt; breaking here falls through to the generic error.
                if (counter > 3 || sharedPrefs.getBoolean("is_save_draft_clicked") || isCancelled()) {
                    break;
                }

                LogUtils.logDebug("eCaf", "ImageNetworkTask >> Counter: " + counter + ", ImageType: " + ((ImageBean) params[0]).getImageType(), loggingEnabled);

                // Check for internet.
                if (AppUtils.isInternetAvailable(activity)) {
                    // Cleared on each attempt so an earlier reply's text is not carried over.
                    responseString = new StringBuilder();
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(endpointUrl).openConnection());
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("User-Agent", "android");
                    MySharedPrefs prefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Activity.MODE_PRIVATE);
                    String tokenAddName = "x-access-token";
                    // Unlike the butterfly task, the token comes from the jwt_token preference and
                    // not from the application's request object.
                    String tokenAddValue = prefs.getString("jwt_token");


                    String dataResponse;
                    dataResponse = new Gson().toJson(params[0]);


                    // Setting Headers.
                    conn.setRequestProperty(tokenAddName, tokenAddValue);
                    // Both header spellings carry a signature of the plain JSON, computed before
                    // encryption; unlike the butterfly task, they are sent whatever the
                    // disable_security_feature preference says.
                    conn.setRequestProperty("request_signature", CoreSecurityUtils.getRequestSignature(dataResponse));
                    conn.setRequestProperty("request-signature", CoreSecurityUtils.getRequestSignature(dataResponse));


                    // A new key is made on each attempt, and it is the one used to verify that
                    // same attempt's reply.
                    String secretKey = UUID.randomUUID().toString();
                    conn.setRequestProperty("securityField", CoreSecurityUtils.getSecurityField(secretKey));


                    conn.setUseCaches(false);
                    conn.setConnectTimeout(60000);
                    conn.setReadTimeout(240000);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.connect();

                    // Set String to the request.
                    OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
                    // Only the encrypted Base64 text is written, so the body on the wire differs
                    // from the plaintext that the signature headers were computed over.
                    writer.write(NativeEncryptionUtils.encryptToBase64(this.activity, dataResponse, NativeEncryptionUtils.APP_NAME.ECAF));

                    writer.close();

                    // Getting response code out.
                    int responseCode = conn.getResponseCode();

                    // Checked right after the blocking response-code call so a cancelled task
                    // stops before reading the body.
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

                        LogUtils.logDebug("eCaf", "ImageNetworkTask >> Res >> " + responseString.toString(), loggingEnabled);

                        // Verification runs only when security is on and the endpoint is a KYC
                        // plan one; secretKey is always set in this class, so it is never null
                        // here.
                        if (!prefs.getBoolean("disable_security_feature") &&
                                SecurityUtils.isKycPlanEndpoint(endpointUrl)) {
                            if (SecurityUtils.verifyHashResponse(
                                    secretKey,
                                    conn.getHeaderField("signature"),
                                    responseString.toString())
                            ) {
                                LogUtils.logDebug("eCaf", "ImageNetworkTask >> Response Tempered", loggingEnabled);
                                return new ErrorBean("Exception", "Application Error");
                            }
                        }
                        // A 200 reply is decrypted and ends the task with no error.
                        NativeEncryptionUtils.decryptToString(this.activity, responseString.toString(), NativeEncryptionUtils.APP_NAME.ECAF);
                        return null;
                    } else {
                        // Any non-200 code is logged and uses up one attempt.
                        LogUtils.logDebug("eCaf", "ImageNetworkTask >> Res >> " + responseCode, loggingEnabled);
                    }
                    counter++;
                } else {
                    // A missing network returns at once with a localized message, without waiting
                    // for the remaining attempts.
                    return new ErrorBean("NO_INTERNET", activity.getResources().getString(R.string.no_internet_connection));
                }
            }
            // endregion


        } catch (SSLException e) {
            LogUtils.logInfo("eCaf", "ImageNetworkTask >> OtherException: " + e, loggingEnabled);
        } catch (HttpRetryException e) {
            LogUtils.logInfo("eCaf", "ImageNetworkTask >> OtherException: " + e, loggingEnabled);
        } catch (InterruptedIOException e) {
            LogUtils.logInfo("eCaf", "ImageNetworkTask >> InterruptedIOException: " + e, loggingEnabled);
        } catch (SocketException e) {
            LogUtils.logInfo("eCaf", "ImageNetworkTask >> SocketException: " + e, loggingEnabled);
        } catch (Exception e) {
            LogUtils.logError("eCaf", "ImageNetworkTask >> Exception: " + e, loggingEnabled, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Every path that leaves the loop without an early return ends here.
        return new ErrorBean("Exception", "Application Error");

    }

    /**
     * Left empty, so callers learn the result only by overriding this method.
     */
    @Override
    protected void onPostExecute(ErrorBean object) {

    }
    //endregion

}
