/*
 * Holds one shared, lazily created controller that keeps the inputs of an order launch started
 * from another app and starts the order request from them. A caller gets the instance through
 * getInstance, fills it through init, and then calls executeOrderAPI, which hands the activity,
 * app name, order id, submitting channel and callback to
 * OrderFeatureApi.initiateButterflyOrderTask. Because the instance is static and shared, values
 * set by init or by the setters stay in place across launches until they are overwritten.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController;

import android.app.Activity;

import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;

public class ThirdAppLauncherController {

    /**
     * False until init runs; init sets it to true, and only setThiryPartyLaunch can set it back.
     */
    private boolean isThiryPartyLaunch;

    /**
     * The single shared instance, created on the first getInstance call and kept for the life of
     * the process.
     */
    private static ThirdAppLauncherController getInstance;

    // INPUTS
    private PersonalDetailsBean personalDetails;
    private Activity activity;
    private String token;
    private String userId;
    private String appName;
    private String orderId;
    private String appId;
    private String billPlanCode;
    private String submittingChannel;
    private AddressBean corrAddress;
    private SelectedMyPlanBean orderSelectedMyPlanBean;
    // OUTPUTS
    private ICallBackInterface mCallBackInterface;

    /**
     * Only the activity, appName, orderId, submittingChannel and callback stored here are passed
     * on. If init has not run first, these fields are still null and null is what the order task
     * receives.
     */
    public void executeOrderAPI() {
        OrderFeatureApi orderFeatureApi = new OrderFeatureApi();
        orderFeatureApi.initiateButterflyOrderTask(activity, appName, orderId, submittingChannel, mCallBackInterface);
    }

    /**
     * Creates the instance on the first call only; every later call returns that same object.
     */
    public static ThirdAppLauncherController getInstance() {
        if (getInstance == null) {
            getInstance = new ThirdAppLauncherController();
        }
        return getInstance;
    }

    /**
     * Overwrites every launch input except personalDetails, corrAddress and
     * orderSelectedMyPlanBean. Those three keep whatever earlier setter calls stored, even from a
     * previous launch.
     */
    public void init(Activity activity, String token, String userId, String appName, String orderId, String appId
            , String billPlanCode, String submittingChannel, ICallBackInterface mCallBackInterface) {
        this.activity = activity;
        this.token = token;
        this.userId = userId;
        this.appName = appName;
        this.orderId = orderId;
        this.appId = appId;
        this.billPlanCode = billPlanCode;
        this.submittingChannel = submittingChannel;
        this.mCallBackInterface = mCallBackInterface;
        // Set here so that any launch filled in through init reads as third-party.
        isThiryPartyLaunch = true;
    }

    /**
     * GETTER SETTERS
     */

    public PersonalDetailsBean getPersonalDetails() {
        return personalDetails;
    }

    public void setPersonalDetails(PersonalDetailsBean personalDetails) {
        this.personalDetails = personalDetails;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAppId() {
        return appId;
    }

    public String getBillPlanCode() {
        return billPlanCode;
    }

    public ICallBackInterface getmCallBackInterface() {
        return mCallBackInterface;
    }

    public void setmCallBackInterface(ICallBackInterface mCallBackInterface) {
        this.mCallBackInterface = mCallBackInterface;
    }

    public boolean isThiryPartyLaunch() {
        return isThiryPartyLaunch;
    }

    public void setThiryPartyLaunch(boolean thiryPartyLaunch) {
        isThiryPartyLaunch = thiryPartyLaunch;
    }

    public String getSubmittingChannel() {
        return submittingChannel;
    }

    public AddressBean getCorrAddress() {
        return corrAddress;
    }

    public void setCorrAddress(AddressBean corrAddress) {
        this.corrAddress = corrAddress;
    }

    public SelectedMyPlanBean getOrderSelectedMyPlanBean() {
        return orderSelectedMyPlanBean;
    }

    public void setOrderSelectedMyPlanBean(SelectedMyPlanBean orderSelectedMyPlanBean) {
        this.orderSelectedMyPlanBean = orderSelectedMyPlanBean;
    }

    public void setBillPlanCode(String billPlanCode) {
        this.billPlanCode = billPlanCode;
    }
}
