/*
 * Runs an eSign signing screen built in code, with Capture, Sign and Cancel buttons. The request
 * XML ("msg") and environment ("env") come from the launching intent. Capture asks the RD service
 * for a PID block, and onActivityResult keeps it only when its Resp errCode is "0", which enables
 * Sign. send posts msg, pidData and responseMode as form fields. Apart from the retry alert, every
 * reply path ends the activity through sendResult with the reply or an error text. pidData,
 * responseMode, attemptCount and the error fields persist across sends.
 */
package com.ixrotia.egov.esignaar;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.json.XML;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Signs the eSign request with the customer's fingerprint: Capture takes one finger through the RD
 * service, Sign sends the request with the PID block to the eSign service, and Cancel ends the eSign
 * process there. The service's response goes back as "signedResponse".
 */
public class BiometricActivityPieSupport extends BaseActivity {

    /**
     * Request code that onActivityResult checks before accepting a capture.
     */
    private static final int CAPTURE = 1;
    // The eSign service of each environment: an outside server.
    private static final String PROD_URL = "https://esign.example/esign/sign";
    private static final String PREPROD_URL = "https://preprod.esign.example/esign/sign";

    /**
     * Posted unchanged as the "msg" form field.
     */
    String requestXml;
    /**
     * "PROD" in any case selects the production URL and env "P" in PidOptions; any other value,
     * null included, selects preprod and "PP".
     */
    String env;
    /**
     * Stays empty until a capture is accepted, so a Cancel pressed first sends an empty PID.
     */
    String pidData = "";
    // "1" signs; "2" ends the eSign process (Cancel).
    String responseMode = "1";
    // Reads the encrypted JSON keys of the response; its key is not in the app, so the keys stay unread.
    Cipher cipher;
    /**
     * These two are not cleared between sends, so a reply without error fields leaves the previous
     * values in place.
     */
    String errorMessage = "";
    String errorCode = "";
    /**
     * Counts replies with status "0". The cap check below uses the literal 3, while maxAttempts
     * only feeds the remaining-attempts arithmetic and the toast text.
     */
    int attemptCount;
    int maxAttempts = 3;
    Button captureButton;
    Button signButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestXml = getIntent().getStringExtra("msg");
        env = getIntent().getStringExtra("env");
        try {
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        captureButton = new Button(this);
        captureButton.setText("Capture");
        captureButton.setOnClickListener(v -> capture());
        signButton = new Button(this);
        signButton.setText("Sign");
        // Sign is enabled only after onActivityResult accepts a PID.
        signButton.setEnabled(false);
        signButton.setOnClickListener(v -> send());
        Button cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(v -> {
            // Set before send so getParams carries "2", and onResponse then returns the reply
            // without parsing it.
            responseMode = "2";
            send();
        });
        layout.addView(captureButton);
        layout.addView(signButton);
        layout.addView(cancelButton);
        setContentView(layout);
    }

    private void capture() {
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        // Without an activity for the RD capture action, only a toast is shown and nothing is
        // started.
        if (getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            showMessage("Biometric Device application not installed.");
            return;
        }
        // The env attribute follows the same PROD check as the URL in send.
        intent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" env=\""
                + ("PROD".equalsIgnoreCase(env) ? "P" : "PP") + "\"/></PidOptions>");
        startActivityForResult(intent, CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture can return null data. new StringReader(null) then throws, the catch
        // leaves resp null, and the user is asked to capture again.
        String pid = data == null ? null : data.getStringExtra("PID_DATA");
        Element resp = null;
        try {
            // Parsing runs before the request and result codes are checked, so any malformed PID
            // or missing Resp element also ends with resp null.
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(pid))).getDocumentElement();
            resp = (Element) root.getElementsByTagName("Resp").item(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestCode != CAPTURE || resultCode != RESULT_OK || resp == null) {
            showMessage("Please capture again.");
        } else if (!"0".equals(resp.getAttribute("errCode"))) {
            showMessage(resp.getAttribute("errCode") + " : " + resp.getAttribute("errInfo"));
        } else {
            pidData = pid;
            // Disabling Capture ties the next Sign to this PID until a code "300" reply re-enables
            // it.
            captureButton.setEnabled(false);
            signButton.setEnabled(true);
        }
    }

    private void send() {
        // The dialog cannot be cancelled by the user; only dismissProgress closes it.
        final ProgressDialog progress = ProgressDialog.show(this, null, "Please wait...", true, false);
        StringRequest request = new StringRequest(Request.Method.POST, "PROD".equalsIgnoreCase(env) ? PROD_URL : PREPROD_URL, new Response.Listener<String>() {
            // Every path except the retry alert closes the progress dialog and passes a result back through sendResult.
            public void onResponse(String response) {
                try {
                    // A reply that is empty or lacks "xml" sends back the generic error text
                    // without a toast.
                    if (response != null && !response.isEmpty() && response.length() != 0 && response.contains("xml")) {
                        if (responseMode.equalsIgnoreCase("2")) {
                            dismissProgress(progress);
                            sendResult(response);
                            showMessage("User opted termination of eSign process by clicking Cancel button.");
                        } else {
                            // XML.toJSONObject turns elements into nested JSON objects, which the
                            // lookups below walk by key.
                            JSONObject responseJson = XML.toJSONObject(response);
                            String status = "";
                            // The JSON keys of the response are stored encrypted in the resources
                            try {
                                JSONObject rootJson = responseJson.getJSONObject(new String(cipher.doFinal(BaseActivity.decode(getResources().getString(R.string.response_root_key)))));
                                status = rootJson.getString(new String(cipher.doFinal(BaseActivity.decode(getResources().getString(R.string.response_status_key)))));
                                // Kept in its own try so that missing error fields do not blank
                                // the status already read.
                                try {
                                    errorMessage = new String(rootJson.getString(new String(cipher.doFinal(BaseActivity.decode(getResources().getString(R.string.error_message_key))))));
                                    errorCode = new String(rootJson.getString(new String(cipher.doFinal(BaseActivity.decode(getResources().getString(R.string.error_code_key))))));
                                } catch (Throwable throwable) {}
                            } catch (Throwable throwable) {
                                status = "";
                            }
                            // Status "0" is a failed signing. Example: the first failure makes
                            // attemptCount 1, which is below 3, so 3 - 1 = 2 attempts remain; the
                            // third failure makes it 3 and falls to the generic error.
                            if (status.equalsIgnoreCase("0")) {
                                attemptCount++;
                                if (attemptCount < 3) {
                                    int remainingAttempts = maxAttempts - attemptCount;
                                    // Only error code "300" keeps the activity open. Its OK button
                                    // re-enables Capture and disables Sign so that a fresh PID is
                                    // taken; any other code ends with the reply and its message.
                                    if (errorCode.equalsIgnoreCase("300")) {
                                        AlertDialog alertDialog = (new AlertDialog.Builder(BiometricActivityPieSupport.this)).create();
                                        alertDialog.setMessage(errorMessage);
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dismissProgress(progress);
                                                captureButton.setEnabled(true);
                                                signButton.setEnabled(false);
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                        Toast toast = Toast.makeText(getApplicationContext(), "Total invalid Biometric Attempts : " + maxAttempts + " " + "and Attempts Remaining : " + remainingAttempts, Toast.LENGTH_LONG);
                                        // Recolours the text only when the toast exposes a view,
                                        // since text toasts can return null there.
                                        if (toast.getView() != null) ((TextView)toast.getView().findViewById(android.R.id.message)).setTextColor(Color.RED);
                                        toast.show();
                                    } else {
                                        dismissProgress(progress);
                                        sendResult(response);
                                        showMessage(errorMessage);
                                    }
                                } else {
                                    dismissProgress(progress);
                                    sendResult(response);
                                    showMessage(getResources().getString(R.string.Somethingwentwrong));
                                }
                            } else if (status == null || status.trim().isEmpty()) {
                                dismissProgress(progress);
                                sendResult(response);
                                showMessage(getResources().getString(R.string.Somethingwentwrong));
                            } else {
                                // Any non-empty status other than "0" is treated as success.
                                dismissProgress(progress);
                                sendResult(response);
                                showMessage(getResources().getString(R.string.eSignsuccessfullforgiveninputxmlrequest));
                            }
                        }
                    } else {
                        dismissProgress(progress);
                        sendResult(getResources().getString(R.string.Somethingwentwrong));
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    dismissProgress(progress);
                    sendResult(getResources().getString(R.string.Somethingwentwrong));
                }
            }
        }, error -> {
            // A network or HTTP error ends the same way as an unreadable reply.
            dismissProgress(progress);
            sendResult(getString(R.string.Somethingwentwrong));
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes these fields as the body of this POST.
                Map<String, String> params = new HashMap<>();
                params.put("msg", requestXml);
                params.put("pidData", pidData);
                params.put("responseMode", responseMode);
                return params;
            }
        };
        // A new request queue is created for each send.
        Volley.newRequestQueue(this).add(request);
    }

    private void dismissProgress(ProgressDialog progress) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    void sendResult(String response) {
        // RESULT_OK is set even for errors, so the caller must tell them apart by the
        // "signedResponse" text.
        setResult(RESULT_OK, new Intent().putExtra("signedResponse", response));
        finish();
    }

    void showMessage(String message) {
        // Uses the application context so the toast can still show after finish.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
