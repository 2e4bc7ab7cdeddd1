/*
 * Checks whether a customer's device qualifies for a VoLTE upgrade and, if it does, sends the
 * upgrade message within the same tap. Setup matches the multi-app popup: the views are bound,
 * network replies come back to this object, and the keyboard is raised after a delay. The first
 * submit requests flags for the entered number. A 200 reply whose "device_volte_new" entry asks
 * for an install sets the device_volte flag and calls submit() again, which now sends
 * messageRequest. Ineligible customers, non-200 replies and the message reply end with a toast and
 * a delayed close.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageResponse;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsResponse;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.Utils.ObteVioUtils;

public class VolteLinkPopUp implements OnwebServiceListener,View.OnClickListener{

    private View rootView;
    private EditText mobileNumberInput;
    private Button cancelButton, submitButton;
    /**
     * Set by onSuccess before it re-enters submit(), so the re-entry takes the send branch.
     * Without that order, submit() would request the flags again and loop.
     */
    private boolean isFlagsFetched;
    /**
     * This class sets only device_volte on it. The send step then adds circle, retailer, customer
     * number and source.
     */
    private MultipleAppFlagsMessageRequest messageRequest = new MultipleAppFlagsMessageRequest();
    private final Activity activity;
    private BaseApp app;
    private final PopupWindow popupWindow;
    private GatewayNetworkController networkController;

    public VolteLinkPopUp(View rootView, final Activity activity, final PopupWindow popupWindow) {
        this.rootView = rootView;
        this.activity = activity;
        this.popupWindow = popupWindow;
        bindViews();
        initApp();
        networkController = new GatewayNetworkController();
        networkController.setCallbacks(activity, this);
        // After 700 ms, shows and force-toggles the soft keyboard for the number field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mobileNumberInput, 0);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 700);
    }

    private void dismissPopupDelayed(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after being posted; every closing path in this class goes through
                // this delay.
                popupWindow.dismiss();
            }
        },500);
    }

     private void submit() {
        if(rootView == null) return;

         RetailerUtils.getInstance().hideKeyboardFromView(activity, rootView);
        // First submit fetches the flags, the next one sends the message
        if (isFlagsFetched == false) {
            // Only the length is checked: fewer than ten characters gives a toast and no request.
            if(mobileNumberInput.getText().toString().length() < 10) {
                showToast("Please enter correct mobile number.");
                return;
            }
            final RetailerApplicationVo vo = app.getRetailerVo(app.getUserIdentifier());
            RetailerDialogUtils.showProgress(activity);

            MultipleAppFlagsRequest request = new MultipleAppFlagsRequest();
            request.setCircleCode(vo.getmCircleId());
            request.setRetailerNumber(vo.getParentUserIdentifer());
            request.setCustomerNumber(mobileNumberInput.getText().toString());
            networkController.getAppFlags(request, this);
        } else {
            // This branch is normally reached from onSuccess right after eligibility is confirmed,
            // not from a second tap. The number field is never hidden in this class, so it is read
            // again as entered.
            final RetailerApplicationVo vo = app.getRetailerVo(app.getUserIdentifier());
            RetailerDialogUtils.showProgress(activity);
            messageRequest.setCircleCode(vo.getmCircleId());
            messageRequest.setRetailerNumber(vo.getParentUserIdentifer());
            messageRequest.setCustomerNumber(mobileNumberInput.getText().toString());
            messageRequest.setSource("HOME_BANNER");
            networkController.sendAppFlagsMessage(messageRequest, this);
        }
        ObteVioUtils.hideKeyboard(activity);
    }

    private void initApp() {
        app = (BaseApp) activity.getApplicationContext();
    }

    /**
     * Uses the same view ids as the multi-app popup layout; a missing id makes setOnClickListener
     * throw.
     */
    void bindViews() {
        mobileNumberInput = rootView.findViewById(R.id.mobile_number_multiple);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    void showToast(String msg){
        Toast t = Toast.makeText(activity.getApplicationContext(),msg,Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP,0,600);
        t.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                RetailerUtils.getInstance().hideKeyboardFromView(activity, v);
                ObteVioUtils.hideKeyboard(activity);
                dismissPopupDelayed();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if(rootView == null) return;
        // Closing the progress dialog first matters here, because the submit() called below shows
        // a new one for the send step.
        RetailerDialogUtils.dismissProgress();
        if (obj instanceof MultipleAppFlagsMessageResponse) {
            try {
                MultipleAppFlagsMessageResponse multipleAppFlagsMessageResponse = (MultipleAppFlagsMessageResponse) obj;
                // Success and non-200 replies to the send both show the status message and close
                // the popup.
                if ("200".equalsIgnoreCase(multipleAppFlagsMessageResponse.getHttpStatus())) {
                    showToast(multipleAppFlagsMessageResponse.getStatus().getMessage());
                    dismissPopupDelayed();
                } else {
                    showToast(multipleAppFlagsMessageResponse.getStatus().getMessage());
                    dismissPopupDelayed();
                }
            } catch (Exception exception) {
                showToast(exception.getMessage() + activity.getResources().getString(R.string.something_went_wrong));
            }
        } else if (obj instanceof MultipleAppFlagsResponse) {
            try {
                MultipleAppFlagsResponse multipleAppFlagsResponse = (MultipleAppFlagsResponse) obj;
                if ("200".equalsIgnoreCase(multipleAppFlagsResponse.getHttpStatus())) {
                    isFlagsFetched = true;

                    // If the entry asks for an install, the flag becomes "true" and the message is
                    // sent at once. Otherwise the ineligible toast is shown and the popup closes.
                    if (BannerClickUtils.getContentFromMap(multipleAppFlagsResponse.getResponseObject(), "device_volte_new").isAppToBeInstalled()) {
                        messageRequest.setDevice_volte("true");
                        submit();
                    } else {
                            showToast("Not eligible for VoLte upgrade.");
                            dismissPopupDelayed();
                    }
                } else {
                    showToast(multipleAppFlagsResponse.getStatus().getMessage());
                    dismissPopupDelayed();
                }
            } catch (Exception exception) {
                // An exception, such as a missing "device_volte_new" entry or a null status, is
                // caught and shown with the generic error text. The popup stays open in that case.
                showToast(exception.getMessage() + activity.getResources().getString(R.string.something_went_wrong));
            }
        } else if(obj instanceof GatewayResponseVO) {
            GatewayResponseVO gatewayResponseVO = (GatewayResponseVO) obj;
            // Only an ERR_TOKEN_INVALID status with a message is shown to the user.
            if (gatewayResponseVO.getStatus() != null && gatewayResponseVO.getStatus().getStatus() != null
                    && gatewayResponseVO.getStatus().getMessage() != null
                    && gatewayResponseVO.getStatus().getStatus().equalsIgnoreCase("ERR_TOKEN_INVALID")) {
                showToast(gatewayResponseVO.getStatus().getMessage());
            }
        }
    }

    @Override
    public void onFailure(String errors) {
        // The error text is shown and the progress dialog closes. isFlagsFetched keeps its value,
        // so a retry resumes at the same step.
        if(rootView == null) return;
        showToast(errors);
        RetailerDialogUtils.dismissProgress();
    }
}
