package com.ixrotia.egov.esignaar;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;
import org.json.XML;

/**
 * Volley success listener for the sign request. Every path except the retry alert closes the
 * progress dialog and passes a result back through sendResult.
 */
class BiometricActivityPieSupport$4 implements Response.Listener<String> {
    final BiometricActivityPieSupport this$0;

    final ProgressDialog val$progress;

    BiometricActivityPieSupport$4(BiometricActivityPieSupport param1, ProgressDialog param2) {
        this.this$0 = param1;
        this.val$progress = param2;
    }

    public void onResponse(String paramString) {
        try {
            // Only a non-empty body that contains "xml" is parsed. Any other body is reported as
            // the generic error string.
            if (paramString != null && !paramString.isEmpty() && paramString.length() != 0 && paramString.contains("xml")) {
                // In response mode "2" the raw response goes back unparsed, with the cancel
                // message.
                if (this.this$0.responseMode.equalsIgnoreCase("2")) {
                    BiometricActivityPieSupport.access$4000(this.this$0, this.val$progress);
                    this.this$0.sendResult(paramString);
                    this.this$0.showMessage("User opted termination of eSign process by clicking Cancel button.");
                } else {
                    JSONObject jSONObject1 = XML.toJSONObject(paramString);
                    String str = "";
                    // The JSON keys of the response are stored encrypted in the resources
                    try {
                        // Each JSON key is decrypted from resources with the activity's cipher
                        // before lookup. If the root or status key fails, the status stays empty.
                        JSONObject jSONObject = jSONObject1.getJSONObject(new String(this.this$0.cipher.doFinal(BaseActivity.decode(this.this$0.getResources().getString(R.string.response_root_key)))));
                        str = jSONObject.getString(new String(this.this$0.cipher.doFinal(BaseActivity.decode(this.this$0.getResources().getString(R.string.response_status_key)))));
                        // Error message and code are optional. If they are missing, the values
                        // from an earlier response are kept.
                        try {
                            this.this$0.errorMessage = new String(jSONObject.getString(new String(this.this$0.cipher.doFinal(BaseActivity.decode(this.this$0.getResources().getString(R.string.error_message_key))))));
                            this.this$0.errorCode = new String(jSONObject.getString(new String(this.this$0.cipher.doFinal(BaseActivity.decode(this.this$0.getResources().getString(R.string.error_code_key))))));
                        } catch (Throwable throwable) {}
                    } catch (Throwable throwable) {
                        str = "";
                    }
                    // Status "0" counts as a failed attempt. Any other non-blank status is treated
                    // as success.
                    if (str.equalsIgnoreCase("0")) {
                        this.this$0.attemptCount++;
                        // The retry limit here is fixed at 3. The remaining count shown to the
                        // user comes from maxAttempts. For example, with maxAttempts 3 after the
                        // first failure, it shows 2 remaining.
                        if (this.this$0.attemptCount < 3) {
                            int i = this.this$0.maxAttempts - this.this$0.attemptCount;
                            // Only error code "300" keeps the activity open for another capture.
                            // Other codes end the flow with the error message.
                            if (this.this$0.errorCode.equalsIgnoreCase("300")) {
                                AlertDialog alertDialog = (new AlertDialog.Builder(this.this$0)).create();
                                alertDialog.setMessage(this.this$0.errorMessage);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton(-3, "OK", new BiometricActivityPieSupport$4$1(this));
                                alertDialog.show();
                                Toast toast = Toast.makeText(this.this$0.getApplicationContext(), "Total invalid Biometric Attempts : " + this.this$0.maxAttempts + " " + "and Attempts Remaining : " + i, 1);
                                ((TextView)toast.getView().findViewById(android.R.id.message)).setTextColor(-65536);
                                toast.show();
                            } else {
                                BiometricActivityPieSupport.access$4000(this.this$0, this.val$progress);
                                this.this$0.sendResult(paramString);
                                this.this$0.showMessage(this.this$0.errorMessage);
                            }
                        } else {
                            BiometricActivityPieSupport.access$4000(this.this$0, this.val$progress);
                            this.this$0.sendResult(paramString);
                            this.this$0.showMessage(this.this$0.getResources().getString(R.string.Somethingwentwrong));
                        }
                    } else if (str == null || str.trim().isEmpty()) {
                        BiometricActivityPieSupport.access$4000(this.this$0, this.val$progress);
                        this.this$0.sendResult(paramString);
                        this.this$0.showMessage(this.this$0.getResources().getString(R.string.Somethingwentwrong));
                    } else {
                        BiometricActivityPieSupport.access$4000(this.this$0, this.val$progress);
                        this.this$0.sendResult(paramString);
                        this.this$0.showMessage(this.this$0.getResources().getString(R.string.eSignsuccessfullforgiveninputxmlrequest));
                    }
                }
            } else {
                BiometricActivityPieSupport.access$4000(this.this$0, this.val$progress);
                this.this$0.sendResult(this.this$0.getResources().getString(R.string.Somethingwentwrong));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            BiometricActivityPieSupport.access$4000(this.this$0, this.val$progress);
            this.this$0.sendResult(this.this$0.getResources().getString(R.string.Somethingwentwrong));
        }
    }
}
