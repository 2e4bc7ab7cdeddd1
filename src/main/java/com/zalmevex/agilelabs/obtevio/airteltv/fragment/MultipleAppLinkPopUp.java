/*
 * Drives a two-step popup in which a retailer enters a customer mobile number, first to look up
 * which apps the customer still lacks and then to send that customer app links. The constructor
 * binds both buttons to onClick, registers this object for network replies, and raises the soft
 * keyboard after a delay. The first submit sends a flags request. A 200 flags reply sets
 * isFlagsFetched, shows one image per app still to install, fills messageRequest with the matching
 * flags and shows the amount to earn, so the next submit sends messageRequest instead. The message
 * reply, error replies and cancel each close the popup after a short delay.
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
import android.widget.TextView;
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

public class MultipleAppLinkPopUp implements OnwebServiceListener,View.OnClickListener{

    private View rootView;
    private EditText mobileNumberInput;
    private Button cancelButton, submitButton;
    /**
     * Switches submit() from the flag lookup to the message send. It is set only in onSuccess on a
     * 200 flags reply and never cleared, so one popup instance runs the lookup at most once
     * successfully.
     */
    private boolean isFlagsFetched;
    /**
     * Built up across both steps: onSuccess sets the per-app flags from the flags reply, and the
     * second submit adds circle, retailer, customer number and source before sending it.
     */
    private MultipleAppFlagsMessageRequest messageRequest = new MultipleAppFlagsMessageRequest();
    private final Activity activity;
    private BaseApp app;
    private final PopupWindow popupWindow;
    private GatewayNetworkController networkController;

    public MultipleAppLinkPopUp(View rootView, final Activity activity, final PopupWindow popupWindow) {
        this.rootView = rootView;
        this.activity = activity;
        this.popupWindow = popupWindow;
        bindViews();
        initApp();
        networkController = new GatewayNetworkController();
        // Registers this object so that network results arrive at onSuccess or onFailure.
        networkController.setCallbacks(activity, this);
        // Runs 700 ms later on the looper of the constructing thread, showing and force-toggling
        // the soft keyboard for the number field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mobileNumberInput, 0);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 700);
    }

    /**
     * Posts the dismissal 500 ms later instead of closing at once; cancel, the message reply,
     * error replies and the no-app case all close through this same delay.
     */
    private void dismissPopupDelayed(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        },500);
    }

     private void submit() {
        if(rootView == null) return;

         RetailerUtils.getInstance().hideKeyboardFromView(activity, rootView);
        // First submit fetches the app flags, the next one sends the app links
        if (isFlagsFetched == false) {
            // Only the length is checked. "98765" is rejected with a toast and no request is sent,
            // while any text of ten or more characters goes through, whether or not it is digits.
            if(mobileNumberInput.getText().toString().length() < 10) {
                showToast("Please enter correct mobile number.");
                return;
            }
            // The circle and parent identifier come from the stored retailer record of the current
            // user; the customer number is taken straight from the input field.
            final RetailerApplicationVo vo = app.getRetailerVo(app.getUserIdentifier());
            RetailerDialogUtils.showProgress(activity);

            MultipleAppFlagsRequest request = new MultipleAppFlagsRequest();
            request.setCircleCode(vo.getmCircleId());
            request.setRetailerNumber(vo.getParentUserIdentifer());
            request.setCustomerNumber(mobileNumberInput.getText().toString());
            networkController.getAppFlags(request, this);
        } else {
            // In the second step the number is read again from the field. The field is hidden once
            // the flags arrive, so it still holds the value used for the lookup.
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
     * Both buttons route to onClick. The ids must exist in rootView's layout, otherwise
     * findViewById returns null and setOnClickListener throws.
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
        // Centres the toast horizontally at the top and pushes it 600 px down.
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
        // Returns before the progress dialog is touched when there is no view. Otherwise the
        // dialog is closed first, so it closes whichever branch runs, including a reply of a type
        // that no branch matches.
        if(rootView == null) return;
        RetailerDialogUtils.dismissProgress();
        if (obj instanceof MultipleAppFlagsMessageResponse) {
            try {
                MultipleAppFlagsMessageResponse multipleAppFlagsMessageResponse = (MultipleAppFlagsMessageResponse) obj;
                // A 200 reply and a non-200 reply are handled the same way: the server's status
                // message is shown and the popup closes.
                if ("200".equalsIgnoreCase(multipleAppFlagsMessageResponse.getHttpStatus())) {
                    showToast(multipleAppFlagsMessageResponse.getStatus().getMessage());
                    dismissPopupDelayed();
                } else {
                    showToast(multipleAppFlagsMessageResponse.getStatus().getMessage());
                    dismissPopupDelayed();
                }
            } catch (Exception exception) {
                // Any exception, such as a null status object, is caught and its message is shown
                // joined to the generic error string. In that case the popup stays open.
                showToast(exception.getMessage() + activity.getResources().getString(R.string.something_went_wrong));
            }
        } else if (obj instanceof MultipleAppFlagsResponse) {
            try {
                MultipleAppFlagsResponse multipleAppFlagsResponse = (MultipleAppFlagsResponse) obj;
                if ("200".equalsIgnoreCase(multipleAppFlagsResponse.getHttpStatus())) {
                    // Set before the amount is checked, so the flag flips even when no app is
                    // needed, although the popup then closes.
                    isFlagsFetched = true;
                    rootView.findViewById(R.id.mobile_number_multiple).setVisibility(View.GONE);
                    rootView.findViewById(R.id.buttonHolder).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.btnCancel).setVisibility(View.GONE);

                    // Each app the customer still has to install adds 10 and sets its flag in
                    // messageRequest. For example, if only is_atv_new and is_wynk_new ask for an
                    // install, amount is 20 and the header reads "Earn Rs.20".
                    int amount = 0;
                    if (BannerClickUtils.getContentFromMap(multipleAppFlagsResponse.getResponseObject(), "is_atv_new").isAppToBeInstalled()) {
                        rootView.findViewById(R.id.atv_img).setVisibility(View.VISIBLE);
                        amount += 10;
                        messageRequest.setIs_atv("true");
                    }
                    if (BannerClickUtils.getContentFromMap(multipleAppFlagsResponse.getResponseObject(), "is_mapp_new").isAppToBeInstalled()) {
                        rootView.findViewById(R.id.myapp_img).setVisibility(View.VISIBLE);
                        amount += 10;
                        messageRequest.setIs_mapp("true");
                    }
                    if (BannerClickUtils.getContentFromMap(multipleAppFlagsResponse.getResponseObject(), "is_wynk_new").isAppToBeInstalled()) {
                        amount += 10;
                        messageRequest.setIs_wynk("true");
                        rootView.findViewById(R.id.wynk_img).setVisibility(View.VISIBLE);
                    }
                    // Zero means none of the three keys asked for an install, so there is nothing
                    // to send and the popup closes.
                    if (amount == 0) {
                        showToast("Customer has already installed the app");
                        dismissPopupDelayed();
                        return;
                    } else {
                        ((TextView) rootView.findViewById(R.id.text_header)).setText("Earn Rs." + amount);
                        rootView.findViewById(R.id.text_content).setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(multipleAppFlagsResponse.getStatus().getMessage());
                    dismissPopupDelayed();
                }
            } catch (Exception exception) {
                showToast(exception.getMessage() + activity.getResources().getString(R.string.something_went_wrong));
            }
        } else if(obj instanceof GatewayResponseVO) {
            GatewayResponseVO gatewayResponseVO = (GatewayResponseVO) obj;
            if (gatewayResponseVO.getStatus() != null && gatewayResponseVO.getStatus().getStatus() != null
                    && gatewayResponseVO.getStatus().getMessage() != null
                    && gatewayResponseVO.getStatus().getStatus().equalsIgnoreCase("ERR_TOKEN_INVALID")) {
                showToast(gatewayResponseVO.getStatus().getMessage());
            }
        }
    }

    @Override
    public void onFailure(String errors) {
        // Shows the error text as given and closes the progress dialog. The popup stays open and
        // isFlagsFetched is unchanged, so the same step can be tried again.
        if(rootView == null) return;
        showToast(errors);
        RetailerDialogUtils.dismissProgress();
    }
}
