/*
 * Handles the result of a retailer KYC web-service call for a view. On success it routes the
 * response by type, and both response shapes follow the same steps. It checks the status code,
 * copies the masked number, name, response code and time into the TransactionBean singleton, and
 * sets the requestor from the application's request. It then stores a fresh unique id in
 * TransactionEcafButterflyBean, tells the view, and saves the masked number in the "eCaf_prefs"
 * preferences. A non-success status shows only the first line of its message, while failures and
 * TnC loads only hide the loader.
 */
package com.android.postpaid_jk.posKyc.presentator;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.IWebServiceListener;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AadhaarKYCBean;
import com.android.postpaid_jk.beans.KYCResponse;
import com.android.postpaid_jk.beans.ResponseAadhaarKYCBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.posKyc.PosKycContract;
import com.android.postpaid_jk.tnc.TncInterface;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;

import java.util.UUID;

public class PosKycPresenter implements PosKycContract.presenter, TncInterface, IWebServiceListener, com.android.postpaid_jk.network.IWebServiceListener {
    PosKycContract.View view;
    private Activity activity;

    /**
     * The activity is used to read string resources, to show dialogs that bypass the view, and to
     * open the shared preferences.
     */
    public PosKycPresenter(PosKycContract.View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object response) {
        // The loader is hidden before any type check, so it is dismissed even for a response type
        // that neither branch handles.
        view.hideLoader();

        if (response instanceof ResponseAadhaarKYCBean) {
            ResponseAadhaarKYCBean responseAadhaarKYCBean = (ResponseAadhaarKYCBean) response;

            String mResultMessage = "";

            try {
                // The code match ignores case. A null status or code throws here and is swallowed
                // by the catch below, so the user sees nothing beyond the hidden loader.
                if (responseAadhaarKYCBean.getStatus().getCode().equalsIgnoreCase("Success")) {
                    // A missing KYC payload is reported through CoreDialogUtils rather than the
                    // view, and no transaction field is written.
                    if (responseAadhaarKYCBean.getResult().getKycResponse() == null) {
                        CoreDialogUtils.showMessage(activity, activity.getString(R.string.kyc_result_missing));
                    } else {
                        AadhaarKYCBean aadhaarKYCBean = responseAadhaarKYCBean.getResult().getKycResponse();
                        TransactionBean.getInstance().setPosAadharNumber(aadhaarKYCBean.getMaskedAadhaarNumber());
                        TransactionBean.getInstance().setPosAgentName(aadhaarKYCBean.getName());
                        TransactionBean.getInstance().setPosResponseCode(aadhaarKYCBean.getResponseCode());
                        TransactionBean.getInstance().setPosDateTime(aadhaarKYCBean.getResponseTime());
                        // The requestor comes from the LAPU number of the application's post-paid
                        // request, not from the KYC payload.
                        TransactionBean.getInstance().setRequestor(MyApplication.getInstance().getPosPaidRequest().getLapuNumber());
                        // Each successful KYC creates a new id and replaces any earlier one in the
                        // singleton.
                        TransactionEcafButterflyBean.getInstance().setUniqueId(generateUniqueId());
                        // The success message is shown before onKycSuccess, and the preference is
                        // written only after both view calls return.
                        view.showMessage("Retailer has been successfully authenticated", "", true);
                        view.onKycSuccess();
                        MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE).putString("agent_aadhaar", aadhaarKYCBean.getMaskedAadhaarNumber());
                       }
                } else {
                    if (CommonUtilities.isValidString(responseAadhaarKYCBean.getStatus().getMessage())) {
                        // Only the first line is kept. For example, "Invalid OTP\nabc" splits into
                        // two parts and "Invalid OTP" is shown, and a message with no newline is
                        // shown whole.
                        String arr[] = responseAadhaarKYCBean.getStatus().getMessage().split("\n");
                        if (arr.length == 2) {
                            Base64.decode(arr[1], Base64.DEFAULT);
                            mResultMessage = arr[0];
                        } else {
                            mResultMessage = arr[0];
                        }
                    }
                    // Nothing is shown when the status message, or its first line, fails
                    // isValidString.
                    if (CommonUtilities.isValidString(mResultMessage)) {
                        view.showMessage(mResultMessage, "", false);
                    }
                }
            } catch (Exception e) {
                // Any exception in this block, such as a null status or result, is printed and
                // never reaches the view.
                e.printStackTrace();
            }
        } else if (response instanceof KYCResponse) {
            // KYCResponse takes a separate path. Any other response type gets only the hidden
            // loader.
            handleKycResponse((KYCResponse) response);
        }
    }

    /**
     * This mirrors the ResponseAadhaarKYCBean branch, except that the null check is on the result
     * itself rather than on the AadhaarKYCBean it carries.
     */
    private void handleKycResponse(KYCResponse response) {

        String mResultMessage = "";

        try {
            if (response.getStatus().getCode().equalsIgnoreCase("Success")) {
                if (response.getResult() == null) {
                    CoreDialogUtils.showMessage(activity, activity.getString(R.string.kyc_result_missing));
                } else {
                    AadhaarKYCBean aadhaarKYCBean = response.getResult().getAadhaarKYCBean();
                    TransactionBean.getInstance().setPosAadharNumber(aadhaarKYCBean.getMaskedAadhaarNumber());
                    TransactionBean.getInstance().setPosAgentName(aadhaarKYCBean.getName());
                    TransactionBean.getInstance().setPosResponseCode(aadhaarKYCBean.getResponseCode());
                    TransactionBean.getInstance().setPosDateTime(aadhaarKYCBean.getResponseTime());
                    TransactionBean.getInstance().setRequestor(MyApplication.getInstance().getPosPaidRequest().getLapuNumber());
                    TransactionEcafButterflyBean.getInstance().setUniqueId(generateUniqueId());
                    view.showMessage("Retailer has been successfully authenticated", "", true);
                    view.onKycSuccess();
                    MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE).putString("agent_aadhaar", aadhaarKYCBean.getMaskedAadhaarNumber());
                }
            } else {
                if (CommonUtilities.isValidString(response.getStatus().getMessage())) {
                    String arr[] = response.getStatus().getMessage().split("\n");
                    if (arr.length == 2) {
                        Base64.decode(arr[1], Base64.DEFAULT);
                        mResultMessage = arr[0];
                    } else {
                        mResultMessage = arr[0];
                    }
                }
                if (CommonUtilities.isValidString(mResultMessage)) {
                    view.showMessage(mResultMessage, "", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to generate a unique ID using UUID and current timestamp
    private String generateUniqueId() {
        // The id is the 36-character UUID string followed directly by the current epoch
        // milliseconds, with no separator, so today it is 49 characters long.
        String uuid = UUID.randomUUID().toString();
        long timestamp = System.currentTimeMillis();
        return uuid + timestamp;
    }



    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String errorType, String errorResponse) {
        // A failure only hides the loader and shows no message to the user.
        view.hideLoader();
    }


    @Override
    public void onTncLoaded(String content) {
        // Loading terms content only hides the loader here.
        view.hideLoader();
    }

    /**
     * The error is passed straight to the view.
     */
    public void showError(String errorMessage) {
        view.showError(errorMessage);
    }

 }
