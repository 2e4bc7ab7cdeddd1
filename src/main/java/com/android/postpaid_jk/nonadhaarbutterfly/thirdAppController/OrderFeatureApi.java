/*
 * Fetches an order's details from the server for a third-party launch and turns them into the data
 * the normal flow needs. initiateButterflyOrderTask stores the caller's activity, names and
 * callback, shows a progress dialog and requests ORDER_DETAILS with this object as the listener.
 * On a successful response, the order fills the shared TransactionBean and this object's plan,
 * personal-detail and address fields. These are handed to the callback in a Bundle and copied into
 * ThirdAppLauncherController. An error response shows a dialog instead; its button either calls
 * the application callback or returns a CAF status to the launching app as the activity result.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.beans.StatusBean;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.CTMyOpDetailBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.CafBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.OrderAddressBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.OrderBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.ResponseCafStatusBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.ResponseOrderButterflyBean;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.utils.AddressUtils;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;

public class OrderFeatureApi implements IWebServiceListener {

    private Activity mActivity;
    private String mAppName;
    private String mOrderId;
    private String mSubmittingChannel;
    /**
     * Receives the Bundle with code 200 from startNormalFLow; initiateButterflyOrderTask must set
     * it before a response arrives.
     */
    ICallBackInterface mCallBackInterface;
    /**
     * The shared transaction singleton, reset and refilled for each order in organiseOrderData.
     */
    private TransactionBean txn;
    private SelectedMyPlanBean orderSelectedMyPlanBean;
    private PersonalDetailsBean personalDetails;
    private boolean isRequireConsent;
    private String consentMessage;
    private AddressBean corrAddress;
    private String orderCafNumber;
    private boolean noOperations;


    /**
     * Takes up to 10 characters after the last ':', e.g. "Done:ABCDEFGHIJ" gives "ABCDEFGHIJ".
     * With no ':' it reads from the start; under 10 characters after it, it takes what remains.
     */
    private String extractCafNumber(String msg) {
        if (!AppUtils.isBlank(msg)) {
            int lastIndex = msg.lastIndexOf(":");
            return msg.substring(lastIndex + 1, Math.min(lastIndex + 11, msg.length()));
        }
        return "";
    }


    private void handleButterflyOrderDetailsResponse(ResponseOrderButterflyBean responseOrderBean) {

        // An empty response ends here, with no navigation and no dialog.
        if (!CommonUtils.isEmpty(responseOrderBean)) {

            if (ServerUtils.isSuccessResponse(responseOrderBean)) {

                OrderBean orderBean = responseOrderBean.getSuccessResponse();

                navigateOrderFlow(orderBean);
            } else {
                // The error code is turned into text so that showDialog can compare it with
                // "Forward" and search it for "4191".
                showDialog(String.valueOf(responseOrderBean.getErrorResponse().getCode()), responseOrderBean.getErrorResponse().getDescription());
            }
        }

    }

    private void navigateOrderFlow(OrderBean orderBean) {
        // A success response without an order body does nothing.
        if (orderBean != null) {
            // Must run first, because startNormalFLow reads txn and the plan, personal-detail and
            // address fields that this sets.
            organiseOrderData(orderBean);
            startNormalFLow();
        }
    }


    private void organiseOrderData(OrderBean orderBean) {
        // Connection type and plan type are cleared and the singleton is reset, so values from an
        // earlier order cannot carry over; txn is fetched only after the reset.
        TransactionBean.getInstance().setConnectionType(null);
        TransactionBean.getInstance().setPlanType(null);
        TransactionBean.getInstance().resetAll();

        txn = TransactionBean.getInstance();

        if (orderBean != null) {

            // For the "ecaf" app the flow type is the submitting channel, otherwise it is the app
            // name; a non-null consumer name on the order overrides both. For example, app "ecaf",
            // channel "X" and consumer "Y" give "Y".
            if ("ecaf".equalsIgnoreCase(mAppName)) {

                txn.setFlowType(mSubmittingChannel);

            } else {
                txn.setFlowType(mAppName);
            }
            if (orderBean != null) {
                if (orderBean.getConsumerName() != null) {
                    txn.setFlowType(orderBean.getConsumerName());
                }
            }

            // The caller's order id becomes the transaction's create id.
            txn.setCreateTxnId(mOrderId);

            noOperations = orderBean.isNoOperations();
            isRequireConsent = orderBean.isRequireConsent();
            orderCafNumber = orderBean.getCafToken();
            consentMessage = orderBean.getConsentMessage();

            if (orderBean.getConnection() != null) {
                // The plan id is also kept in the launcher controller as the bill plan code.
                ThirdAppLauncherController.getInstance().setBillPlanCode(orderBean.getConnection().getPlanId());
            }

            // myPlan Selection.
            if (orderBean.getConnection() != null) {
                txn.setProductType(orderBean.getConnection().getProductType());
                txn.setConnectionType(orderBean.getConnection().getConnectionType());
                txn.setPlanType(orderBean.getConnection().getPlanType());

                CTMyOpDetailBean ctMyOp = orderBean.getConnection().getCreateTableMyOpBean();

                // With MyOp table data, the plan bean is built from its items; without it, an
                // empty bean carries only the plan id as its MyOp id.
                if (ctMyOp != null) {
                    orderSelectedMyPlanBean = CoreMyPlanUtils.createPlanBean(ctMyOp, orderBean.getConnection().getPlanId());

                } else {
                    orderSelectedMyPlanBean = new SelectedMyPlanBean(null, null, null);
                    orderSelectedMyPlanBean.setMyopId(orderBean.getConnection().getPlanId());
                }

                // The selection date is stamped with the current time only when the order has a
                // connection.
                txn.setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
            }


            //Set the selected Number
            if (orderBean.getReserveNumber() != null) {
                // A reserve number marks the transaction as reserved. It also stores
                // SecurityCrypt's output for "0" and the number as the encrypted number amount,
                // along with the selection time.
                txn.setSelectedMSISDN(orderBean.getReserveNumber().getNumber());
                txn.setNumberAmountEncrypted(SecurityCrypt.encrypt(String.valueOf(0), txn.getSelectedMSISDN()));
                txn.setReserved(true);

                // The number type is upper-cased, and set only when it is not blank.
                if (!AppUtils.isBlank(orderBean.getReserveNumber().getNumberType())) {
                    txn.setNumberType(orderBean.getReserveNumber().getNumberType().toUpperCase());
                }

                txn.setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
            }

            // A fresh personal-details bean is cleared first and then given only the email and
            // alternate number from the order.
            personalDetails = new PersonalDetailsBean();
            AddressUtils.clearPersonalDetails(personalDetails);
            personalDetails.setEmail(orderBean.getEmailId());
            personalDetails.setAlternateNumber(orderBean.getAlternateNumber());

            // corrAddress is assigned only when the order has an address; otherwise it keeps any
            // value from an earlier call on this object, which is null on the first call.
            if (orderBean.getAddress() != null) {

                OrderAddressBean permanentAddressBeanValue = orderBean.getAddress();
                corrAddress = new AddressBean();
                // The order's address fields map one to one onto AddressBean, for example
                // houseNumber to houseNo and pincode to pinCode.
                corrAddress.setHouseNo(permanentAddressBeanValue.getHouseNumber());
                corrAddress.setStreetName(permanentAddressBeanValue.getStreetName());
                corrAddress.setLocality(permanentAddressBeanValue.getLocality());
                corrAddress.setLandmark(permanentAddressBeanValue.getLandmark());
                corrAddress.setPinCode(permanentAddressBeanValue.getPincode());
                corrAddress.setCityName(permanentAddressBeanValue.getCity());
                corrAddress.setStateName(permanentAddressBeanValue.getState());
            }

        }

    }


    private void showDialog(final String code, String msg) {
        CoreDialogUtils.showMessageWithListener(mActivity, msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For "ecaf" the application callback gets code 2001 and no data; other apps get a
                // status map returned as the activity result.
                if ("ecaf".equalsIgnoreCase(mAppName)) {
                    MyApplication.getInstance().getCallBack().bundleData(2001, null);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // A "Forward" code, or one containing "4191", is reported as CAF creation with
                    // the CAF number cut from the message; any other code sends the message itself
                    // as the status.
                    if ("Forward".equalsIgnoreCase(code) || code.contains("4191")) {
                        map.put("cafStatus", "Aadhaar CAF Created Successfully");
                        map.put("cafNumber", extractCafNumber(msg));
                    } else {
                        map.put("cafStatus", msg);
                    }

                    sendResultToLauncherApp(map);
                }
            }
        });
    }

    /**
     * The fields must be set before the request starts, because the listener methods read them
     * when the response arrives; a JSONException from building the request is swallowed.
     */
    public void initiateButterflyOrderTask(Activity act, String appName, String orderId, String submittingChannel, ICallBackInterface iCallBackInterface) {
        try {

            mActivity = act;
            mAppName = appName;
            mOrderId = orderId;
            mSubmittingChannel = submittingChannel;
            mCallBackInterface = iCallBackInterface;

            CoreProgressDialogUtils.showProgressDialog(mActivity);
            ButterFlyNetworkController controller = new ButterFlyNetworkController(mActivity);
            controller.requestOrder(RequestConfig.ORDER_DETAILS, this, appName, orderId, submittingChannel);

        } catch (JSONException ignore) {

        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object responseObj) {

        try {
            // Only ORDER_DETAILS responses are handled and others are ignored; any exception
            // thrown while handling is swallowed.
            switch (requestConfig) {
                case ORDER_DETAILS:
                    handleButterflyOrderDetailsResponse((ResponseOrderButterflyBean) responseObj);
                    break;
                default:
                    break;
            }
        } catch (Exception ignore) {
            //Do Nothing
        }
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String refId, String errMsg) {
    }


    public void sendResultToLauncherApp(@NonNull HashMap<String, String> cafData) {
        String cafStatusText = cafData.get("cafStatus");
        // Success is judged from the status text by ModuleUtils, not from any response code, so
        // any text it does not accept is reported as "Failure".
        boolean cafCreated = ModuleUtils.isSuccessMessage(cafStatusText);

        StatusBean statusBean;
        CafBean cafBean = null;

        if (cafCreated) {
            statusBean = new StatusBean("Success", cafStatusText);

            // A CAF number is attached only for a success that carries one; failures send a null
            // CafBean.
            if (cafData.containsKey("cafNumber")) {
                cafBean = new CafBean(cafData.get("cafNumber"));
            }
        } else {
            statusBean = new StatusBean("Failure", cafStatusText);
        }

        ResponseCafStatusBean mResponseCafStatusBean = new ResponseCafStatusBean(statusBean, cafBean);

        Intent returnIntent = new Intent();
        Gson gson = new Gson();

        // The launching app receives the StatusBean's status code together with the whole status
        // bean as JSON, and then this activity closes.
        returnIntent.putExtra("cafStatus", statusBean.getStatusCode());
        returnIntent.putExtra("cafResponse", gson.toJson(mResponseCafStatusBean));
        mActivity.setResult(Activity.RESULT_OK, returnIntent);
        mActivity.finish();
    }


    /**
     * Needs organiseOrderData to have run, since it reads txn and the order fields; the Bundle
     * goes to the callback with code 200 and the activity is finished.
     */
    public void startNormalFLow() {
            Bundle bundle = new Bundle();
            bundle.putString("customer_number", txn.getSelectedMSISDN());
            bundle.putSerializable("selectedplan", orderSelectedMyPlanBean);
            bundle.putSerializable("personaldetails", personalDetails);
            bundle.putSerializable("correspondenceaddrdetails", corrAddress);
            bundle.putString("homeIntent", "homeIntentValue");
            bundle.putBoolean("thirdPartyApp", true);

            mCallBackInterface.bundleData(200, bundle);
            mActivity.finish();

            // The same address, personal-details and plan objects are also stored in the launcher
            // controller, after the activity is finished.
            ThirdAppLauncherController.getInstance().setCorrAddress(corrAddress);
            ThirdAppLauncherController.getInstance().setPersonalDetails(personalDetails);
            ThirdAppLauncherController.getInstance().setOrderSelectedMyPlanBean(orderSelectedMyPlanBean);
    }


}
