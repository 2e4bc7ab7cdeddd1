/*
 * Sends one post-recharge app-link message for the retailer and reports the result, with no number
 * entry and no flag lookup. Submit fills circle, retailer and the source "POST_RECHARGE" into
 * messageRequest and sends it, and the replies are handled as in the home-banner popup.
 * submitPostRecharge and the callbacks rely on rootView, app, activity, messageRequest,
 * popupWindow and networkController being set when a click or reply arrives.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.fragment;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageResponse;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

public class MultipleAppLinkPopUpPostRecharge implements OnwebServiceListener, View.OnClickListener {

    private View rootView;
    /**
     * Carries whatever per-app flags it already holds. submitPostRecharge adds circle, retailer
     * and source, but no customer number.
     */
    private MultipleAppFlagsMessageRequest messageRequest;
    private Activity activity;
    private BaseApp app;
    private PopupWindow popupWindow;
    private GatewayNetworkController networkController;

    /**
     * Delays closing by 500 ms on the current thread's looper, so the toast shown just before is
     * visible while the popup closes.
     */
    private void dismissPopupDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 500);
    }

    private void submitPostRecharge() {
        // Returns before the progress dialog is shown, so no spinner is left open when there is no
        // view.
        if (rootView == null) return;
        final RetailerApplicationVo vo = app.getRetailerVo(app.getUserIdentifier());
        RetailerDialogUtils.showProgress(activity);
        messageRequest.setCircleCode(vo.getmCircleId());
        messageRequest.setRetailerNumber(vo.getParentUserIdentifer());
        messageRequest.setSource("POST_RECHARGE");
        networkController.sendAppFlagsMessage(messageRequest, this);
    }

    void showToast(String msg) {
        Toast t = Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 600);
        t.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard from the clicked view and closes after the delay. Unlike the
            // other two popups, it does not also call ObteVioUtils.hideKeyboard.
            case R.id.btnCancel:
                RetailerUtils.getInstance().hideKeyboardFromView(activity, v);
                dismissPopupDelayed();
                break;
            case R.id.btnSubmit:
                submitPostRecharge();
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // With no view, the reply is dropped and the progress dialog is left as it is. Otherwise
        // the dialog is closed before the type checks.
        if (rootView == null) return;
        RetailerDialogUtils.dismissProgress();
        if (obj instanceof MultipleAppFlagsMessageResponse) {
            try {
                MultipleAppFlagsMessageResponse multipleAppFlagsMessageResponse = (MultipleAppFlagsMessageResponse) obj;
                // Success and non-200 replies both show the server's status message and close the
                // popup.
                if ("200".equalsIgnoreCase(multipleAppFlagsMessageResponse.getHttpStatus())) {
                    showToast(multipleAppFlagsMessageResponse.getStatus().getMessage());
                    dismissPopupDelayed();
                } else {
                    showToast(multipleAppFlagsMessageResponse.getStatus().getMessage());
                    dismissPopupDelayed();
                }
            } catch (Exception exception) {
                // An exception, such as a null status, is caught and shown joined to the generic
                // error text, and the popup stays open.
                showToast(exception.getMessage() + activity.getResources().getString(R.string.something_went_wrong));
            }
        } else if (obj instanceof GatewayResponseVO) {
            GatewayResponseVO gatewayResponseVO = (GatewayResponseVO) obj;
            // Only an ERR_TOKEN_INVALID status that also has a message produces a toast.
            if (gatewayResponseVO.getStatus() != null && gatewayResponseVO.getStatus().getStatus() != null
                    && gatewayResponseVO.getStatus().getMessage() != null
                    && gatewayResponseVO.getStatus().getStatus().equalsIgnoreCase("ERR_TOKEN_INVALID")) {
                showToast(gatewayResponseVO.getStatus().getMessage());
            }
        }
    }

    @Override
    public void onFailure(String errors) {
        // The error is shown and the progress dialog closes, but the popup stays open for another
        // try.
        if (rootView == null) return;
        showToast(errors);
        RetailerDialogUtils.dismissProgress();
    }
}
