/*
 * Runs a POS verification step in front of several acquisition and reverification journeys, then
 * hands off to the next screen or SDK. A public start method records the flow type and a callback,
 * takes one location fix, rejects mock locations and sends a verify-POS request through the
 * gateway controller. The response arrives in the listener registered by the fragment constructor
 * and is stored in responseData. It may then pass a network-circle check through
 * CommonsController, answered by onNetworkCircle or onError, before proceedWithResponse validates
 * it and routes it to an AcquisitionCallback or KycReverificationAcquisitionCallback method,
 * sometimes after a cart fetch for a pending lead. flowType, both callbacks, responseData,
 * lastLocationResult and uniquePosCode are shared across these asynchronous steps, so a new start
 * before the previous response arrives changes how that response is routed.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener;
import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelabs.basedata.bean.AgentInfo;
import com.zalmevex.agilelabs.basedata.bean.FieldAccess;
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress;
import com.zalmevex.agilelabs.basedata.bean.NetworkCircleResult;
import com.zalmevex.agilelabs.basedata.bean.RetailerInfo;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.fragment.sim_reverification.SimReverificationCafActivity;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.awlead.AWLeadAcquisitionHandler;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.bmd.networkcontroller.BMDNetworkController;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.FetchCartDataResponse;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarPosInfoResponseVO;
import com.zalmevex.agilelabs.obtevio.home.bean.VerifyPosRequest;
import com.zalmevex.agilelabs.obtevio.home.utils.MockLocationUtils;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.commonsData.CommonsController;
import com.zalmevex.agilelabs.obtevio.networkController.commonsData.CommonsWebServiceListener;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Result;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.ActivationSelectionModeFragment;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.PosContainerFragment;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.PrepaidDataWrapper;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences;
import com.zalmevex.agilelabs.obtevio.utils.WebResponseWrapper;
import com.zalmevex.agilelabs.obtevio.utils.location.LocationUtils;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.communicator.ReverificationModuleCommunicator;
import com.zalmevex.reverification.enduserverification.model.RepushResponseData;
import com.zalmevex.reverification.model.AddressBeanList;
import com.zalmevex.reverification.ui.commons.constants.IntentData;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.inbox.inboxCompleted.InboxCompletedFragment;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.utils.SimpleScannerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Implements CommonsWebServiceListener so the instance itself can be the listener for
 * CommonsController.checkNetworkCircle; onNetworkCircle and onError below are the two exits of
 * that check, and both end the progress dialog.
 */
public class AcquisitionWrapper implements CommonsWebServiceListener {


    private final DialogUtil dialogUtil;
    private final BaseApp app;
    private final AWLeadAcquisitionHandler leadAcquisitionHandler;
    private final GatewayNetworkController gatewayNetworkController;
    /**
     * Filled by isPrepaidBlacklisted and isPostpaidBlacklisted with the retailer record for the
     * current lapu number; startRepushFlow and startInboxRepushFlow read it right after calling
     * isPrepaidBlacklisted to pick the block message, so that call has to come first.
     */
    private RetailerApplicationVo retailerApplicationVo;
    private final BaseFragment fragment;
    /**
     * Callback of the non-KYC flows, set by startPosVerification and invoked later from
     * proceedWithResponse or from the lead-acquisition listeners once the gateway has answered.
     */
    private AcquisitionCallback acquisitionCallback;
    /**
     * Set only by startKycPosVerification; proceedWithResponse uses it instead of
     * acquisitionCallback whenever flowType is customer_reverification or cocp_end_user_kyc.
     */
    private KycReverificationAcquisitionCallback kycReverificationCallback;
    /**
     * Created lazily by ensureLocationUtils and reused; both location callbacks stop its updates
     * as soon as the first fix arrives.
     */
    private LocationUtils locationUtils;
    /**
     * Last gateway response, stored by the response listener before the network-circle check;
     * proceedWithResponse and currentInteractionId read it, and its runtime type
     * (VerificationResponseVO, GatewayResponseVO or anything else) decides which branch
     * proceedWithResponse takes.
     */
    private Object responseData;
    /**
     * First location fix of the current verification, kept so fetchNetworkCircleAndProceed can
     * send its coordinates and provider after the gateway response has come back.
     */
    private LocationResult lastLocationResult;
    /**
     * Flow type of the current verification; compared case-insensitively in proceedWithResponse
     * and passed to the network-circle check.
     */
    private String flowType;
    /**
     * Request built by startPosVerification and reused when the flow needs address verification,
     * so the coordinates are attached to this same object before it is sent.
     */
    private VerifyPosRequest verifyPosRequest;
    /**
     * Copied from the verify response in proceedWithResponse and also written into the stored POS
     * data; read from outside through getUniquePosCode.
     */
    private String uniquePosCode;

    /**
     * Outcomes of the acquisition-style flows: onVerified receives eKYC-enabled results,
     * onCartCreated receives the other results whether or not a cart was fetched, and
     * onAddressSelected fires when the user confirms the verify-details dialog.
     */
    interface AcquisitionCallback {
        void onVerified(VerificationResponseVO verificationResponseVO);

        void onCartCreated(String interactionId, ArrayList FRCPricePoints, String posAadharNumber);

        void onAddressSelected(MyAccountAddress address, String tnc, FieldAccess access);
    }

   /**
    * Same outcomes for the reverification flows, except that non-eKYC results arrive through
    * onKycFallback and there is no cart step.
    */
   interface KycReverificationAcquisitionCallback {
        void onKycVerified(VerificationResponseVO verificationResponseVO);

        void onKycFallback(VerificationResponseVO verificationResponseVO);

        void onAddressSelected(MyAccountAddress address, String tnc, FieldAccess access);
    }

    /**
     * Passed to ActivationSelectionModeFragment by showActivationSelectionMode, which reports the
     * user's choice through these two methods.
     */
    public interface AcquisitionSelectionCallback {
        void onPrimaryModeSelected();

        void onSecondaryModeSelected();
    }

    public interface RetailerVerificationCallback {
    }

    public enum LOBS {
        PREPAID,
        POSTPAID,
        SIMSWAP,
        REPUSH, PRE2POST
    }

    /**
     * Builds the collaborators but leaves fragment null and registers no gateway response
     * listener; every method that reaches the host activity goes through fragment, so the flows
     * below rely on the fragment constructor.
     */
    public AcquisitionWrapper() {
        fragment = null;
        app = BaseApp.getInstance();
        dialogUtil = new DialogUtil();
        gatewayNetworkController = new GatewayNetworkController();
        leadAcquisitionHandler = new AWLeadAcquisitionHandler();
    }

    /**
     * Checks, in this order, the stored POS agent name, a SHOP address in the response, the stored
     * lapu number and the response's POS circle name, throwing on the first that fails; callers
     * show the exception message and abort. Nothing is put into the bundle until every check has
     * passed.
     */
    private static void validateAndFillBundle(VerificationResponseVO response, Bundle bundle) throws Exception {
        if (!Utils.isNotBlank(BaseApp.getInstance().getPosAgentName())) {
            throw new Exception("Incomplete Pos/Agent name please check and correct the same");
        }
        if (!hasShopAddress(response)) {
            throw new Exception("Incomplete Pos address please check and correct the same");
        }
        if (!Utils.isNotBlank(BaseApp.getInstance().getLapuNumber())) {
            throw new Exception("Incorrect LapuNumber please check and correct the same");
        }
        if (!Utils.isNotBlank(response.getResult().getPosCircleName())) {
            throw new Exception("Invalid Pos Circle Name, please contact your administrator");
        }
        // The POS name is optional: it is added only when the result carries a non-blank value, so
        // readers of the bundle must cope with its absence.
        if (response.getResult() != null) {
            if (Utils.isNotBlank(response.getResult().getPosName())) {
                bundle.putString("posName", response.getResult().getPosName());
            }
        }
        bundle.putString("posAgentName", BaseApp.getInstance().getPosAgentName());
        bundle.putString("agentLapuNumber", BaseApp.getInstance().getLapuNumber());
        // Uses the SHOP address from this response rather than the one stored in BaseApp;
        // buildPosStreetAddress prefers the agent's list when both lists exist.
        bundle.putString("posStreetAddress", buildPosStreetAddress(response));
    }

    /**
     * Same checks as validateAndFillBundle for the fallback paths, except that the address check
     * reads the street address stored in BaseApp (saved by proceedWithResponse through
     * savePosAddress) instead of looking for a SHOP entry in the response, and no bundle is
     * written.
     */
    private void validatePosDetails(VerificationResponseVO response) throws Exception {
        if (!Utils.isNotBlank(BaseApp.getInstance().getPosAgentName())) {
            throw new Exception("Incomplete Pos/Agent name please check and correct the same");
        }
        if (!Utils.isNotBlank(BaseApp.getInstance().getLapuNumber())) {
            throw new Exception("Incorrect LapuNumber please check and correct the same");
        }
        if (!Utils.isNotBlank(BaseApp.getInstance().getPosStreetAddress())) {
            throw new Exception("Incomplete Pos address please check and correct the same");
        }
        if (!Utils.isNotBlank(response.getResult().getPosCircleName())) {
            throw new Exception("Invalid Pos Circle Name, please contact your administrator");
        }
    }

    /**
     * Returns true as soon as the retailer's address list, scanned first, or the agent's retailer
     * address list has an entry whose type is SHOP ignoring case; a null response, result or list
     * yields false.
     */
    private static boolean hasShopAddress(VerificationResponseVO response) {
        if (response == null || response.getResult() == null) return false;

        if (response.getResult().getRetailerInfo() != null) {
            if (response.getResult().getRetailerInfo().getAddress() != null) {
                for (MyAccountAddress address : response.getResult().getRetailerInfo().getAddress()) {
                    if (address.getAddressType().equalsIgnoreCase("SHOP")) {
                        return true;
                    }
                }
            }
        }

        if (response.getResult().getAgentInfo() != null) {
            if (response.getResult().getAgentInfo().getRetailerInfo() != null) {
                if (response.getResult().getAgentInfo().getRetailerInfo().getAddress() != null) {
                    for (MyAccountAddress address : response.getResult().getAgentInfo().getRetailerInfo().getAddress()) {
                        if (address.getAddressType().equalsIgnoreCase("SHOP")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Main constructor: shares the fragment with PrepaidModule and registers the listener that
     * receives every verify-POS response sent through this instance's gateway controller.
     */
    public AcquisitionWrapper(BaseFragment fragment) {
        this.fragment = fragment;
        PrepaidModule.getInstance().setFragment(fragment);
        app = BaseApp.getInstance();
        dialogUtil = new DialogUtil();
        gatewayNetworkController = new GatewayNetworkController();
        leadAcquisitionHandler = new AWLeadAcquisitionHandler();
        // This listener is the only path into the network-circle check and proceedWithResponse; it
        // runs once per gateway response.
        gatewayNetworkController.setCallbacks(getHostActivity(), new WebResponseWrapper<Object>(fragment) {
            @Override
            public void onResponse(Object object) {
                AppController.getInstance().setEvents(BaseApp.getInstance().getEvents());
                RetailerDialogUtils.dismissProgress();
                String posCode = app.getLapuNumber();
                // Stored before the circle check because currentInteractionId and
                // proceedWithResponse read it afterwards, after a further asynchronous call in the
                // circle-check case.
                responseData = object;
                RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(posCode);
                // The SHOP pin code, or an empty string when the response has none, is handed to
                // the reverification SDK, the prepaid module and the postpaid application through
                // the three setters that follow.
                String pinCode = getPinCodeFromResponse(object);
                KycReverificationSDK.Companion.setJourneyMode(pinCode); // set parameter pincode to KYC sdk
                PrepaidModule.getInstance().setCustomerName(pinCode);
                MyApplication.getInstance().setConnectionId(pinCode);
                // The retailer record was looked up by lapu number; fetchNetworkCircleAndProceed
                // reads its app flags, so a record must exist for that number.
                fetchNetworkCircleAndProceed(retailerApplicationVo);
            }
        });
    }

    /**
     * These static accessors let other classes in the package reach private members and methods of
     * a given instance without widening their visibility.
     */
    static String getUniquePosCode(AcquisitionWrapper wrapper) {
        return wrapper.uniquePosCode;
    }

    static void openActivationSelectionMode(AcquisitionWrapper wrapper, VerificationResponseVO.EkycFlags ekycFlags,
                                            AcquisitionSelectionCallback selectionCallback) {
        wrapper.showActivationSelectionMode(ekycFlags, selectionCallback);
    }

    static Activity getActivity(AcquisitionWrapper wrapper) {
        return wrapper.getHostActivity();
    }

    static BaseApp getApp(AcquisitionWrapper wrapper) {
        return wrapper.app;
    }

    static DialogUtil getDialogUtil(AcquisitionWrapper wrapper) {
        return wrapper.dialogUtil;
    }

    static BaseFragment getFragment(AcquisitionWrapper wrapper) {
        return wrapper.fragment;
    }

    static void openPosContainerWithAddressFor(AcquisitionWrapper wrapper, MyAccountAddress shopAddress, String tnc,
                                               FieldAccess fieldAccess) {
        wrapper.openPosContainerWithAddress(shopAddress, tnc, fieldAccess);
    }

    static void showPosContainerFor(AcquisitionWrapper wrapper, VerificationResponseVO verificationResponseVO,
                                    boolean posPopUp) {
        wrapper.showPosContainer(verificationResponseVO, posPopUp);
    }

    /**
     * Resolved at call time, so it reflects whether the fragment is still attached; some callers
     * check it for null before showing dialogs.
     */
    private Activity getHostActivity() {
        return fragment.getActivity();
    }

    private Resources getResources() {
        return getHostActivity().getResources();
    }

    /**
     * Reverification counterpart of startPosVerification: stores the flow type and KYC callback,
     * builds the request once, shows progress and waits for one location fix before calling the
     * gateway. The answer comes back through the constructor's listener, not through this method.
     */
    private void startKycPosVerification(String serviceFlow, KycReverificationAcquisitionCallback callback) {
        this.flowType = serviceFlow;
        this.kycReverificationCallback = callback;

        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());
        final VerifyPosRequest verifyPosRequest = new VerifyPosRequest(retailerApplicationVo.getUserIdentifier(), retailerApplicationVo.getmCircleId(), serviceFlow, app.isUserAgent(), true);
        RetailerDialogUtils.showProgress(getHostActivity());
        ensureLocationUtils()
                .startLocationTracking(new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // Updates stop on the first fix, so each start sends at most one verify
                        // request.
                        locationUtils.stopLocationUpdates();
                        // Kept for the network-circle check that follows the gateway response.
                        lastLocationResult = locationResult;

                        // A mock fix ends the flow here: progress is dismissed and no request is
                        // sent, so no response or callback follows.
                        if (MockLocationUtils.INSTANCE.isMockLocation(locationResult.getLastLocation())) {
                            RetailerDialogUtils.dismissProgress();
                            if (getHostActivity() != null) {
                                MockLocationUtils.INSTANCE.showMockLocationDialog(
                                        getHostActivity(),
                                        (dialog, which) -> dialog.dismiss()
                                );
                            }
                            return;
                        }

                        // Flows named in the address-verification flag get the fix's coordinates
                        // attached to the prepared request; all other flows send a freshly built
                        // request without coordinates.
                        if (isLobWithAddressVerification(serviceFlow)) {
                            attachLocationAndSubmit(locationResult.getLastLocation(), verifyPosRequest);
                        } else {
                            final VerifyPosRequest verifyPosRequest = new VerifyPosRequest(retailerApplicationVo.getUserIdentifier(), retailerApplicationVo.getmCircleId(), serviceFlow, app.isUserAgent(), true);
                            RetailerDialogUtils.showProgress(getHostActivity());
                            gatewayNetworkController.verifyPos(verifyPosRequest);
                        }
                    }
                });
    }

    /**
     * Returns the block-DKYC popup message from the eKYC flags, or the caf_flow_name string when
     * the response, result or flags are missing; configureKycSdk passes the value on to the SDK.
     */
    private String getBlockDkycMessage(VerificationResponseVO responseVO) {
        if (responseVO == null || responseVO.getResult() == null || responseVO.getResult().getEkycFlags() == null) {
            return Utils.getStringRes(R.string.caf_flow_name);
        }
        return responseVO.getResult().getEkycFlags().getBlockDkycPopupMessage();
    }

    /**
     * A null location still sends the request, only without coordinates.
     */
    private void attachLocationAndSubmit(Location location, VerifyPosRequest request) {
        if (location != null) {
            request.setCurrentLatitude(location.getLatitude());
            request.setCurrentLongitude(location.getLongitude());
        }
        gatewayNetworkController.verifyPos(request);
    }

    /**
     * A random UUID in its 36-character text form followed by the current epoch milliseconds as
     * decimal digits, so two ids made in the same millisecond still differ through the UUID part.
     */
    private String generateInteractionId() {
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }

    /**
     * Current Lead ID
     */
    private String currentLeadId() {
        return (BaseApp.getInstance() != null && BaseApp.getInstance().getLeadData() != null
                && BaseApp.getInstance().getLeadData().getLeadId() != null) ? BaseApp.getInstance().getLeadData().getLeadId() : null;
    }

    /**
     * Current Customer Number
     */
    private String currentCustomerNumber() {
        // Gated on the lead id rather than on the customer number, so it returns null without a
        // lead and can still return a null number when a lead exists.
        return (BaseApp.getInstance() != null && BaseApp.getInstance().getLeadData() != null
                && BaseApp.getInstance().getLeadData().getLeadId() != null) ? BaseApp.getInstance().getLeadData().getCustomerNumber() : null;
    }

    /**
     * Current App Name
     */
    private String currentAppName() {
        // Needs both a lead id and an app name; otherwise null.
        return (BaseApp.getInstance() != null && BaseApp.getInstance().getLeadData() != null
                && BaseApp.getInstance().getLeadData().getLeadId() != null
                && BaseApp.getInstance().getLeadData().getAppName() != null) ? BaseApp.getInstance().getLeadData().getAppName() : null;
    }

    /**
     * Current Interaction ID
     */
    private String currentInteractionId() {
        // Reuses the interaction id of the stored verify response when there is one; otherwise a
        // new id is generated on each call, so two calls without a response give different ids.
        return hasVerificationResponse() ? ((VerificationResponseVO) responseData).getResult().getInteractionId() : generateInteractionId();
    }

    /**
     * True only for a VerificationResponseVO whose result and interaction id are both non-null.
     */
    private boolean hasVerificationResponse() {
        return responseData != null
                && responseData instanceof VerificationResponseVO
                && ((VerificationResponseVO) responseData).getResult() != null
                && ((VerificationResponseVO) responseData).getResult().getInteractionId() != null;
    }

    /**
     * Fixed to PROD; configureKycSdk hands it to the SDK.
     */
    private BuildType getBuildType() {
        return BuildType.PROD;
    }

    /**
     * Fetches the cart for a pending lead before finishing a non-eKYC result; the success, skip
     * and continue paths all end in acquisitionCallback.onCartCreated with the result's
     * interaction id, FRC price points and POS Aadhaar number.
     */
    private void startLeadAcquisitionForResult(VerificationResponseVO.Result result, String leadId, String customerNo, String appName) {
        RetailerDialogUtils.showProgress(getHostActivity());


        // Each handler callback is posted with runOnUiThread so the dialogs and the acquisition
        // callback run on the main thread whichever thread the handler reports from.
        AWLeadAcquisitionHandler.AWLeadAcquisitionListener awLeadAcquisitionListener = new AWLeadAcquisitionHandler.AWLeadAcquisitionListener() {
            @Override
            public void onLeadConsumed(String errorMessage) {
                getHostActivity().runOnUiThread(() -> showCartFailureDialog(errorMessage, result));
            }

            @Override
            public void onSuccess(FetchCartDataResponse fetchCartDataResponse) {
                getHostActivity().runOnUiThread(() -> handleCartSuccess(fetchCartDataResponse, customerNo, result));
            }

            @Override
            public void onError(String error) {
                getHostActivity().runOnUiThread(() -> showCartErrorDialog(leadId, customerNo, appName, result));
            }

            // Lead already consumed: the lead data is cleared first, then a single-button dialog
            // lets the user carry on without a cart.
            private void showCartFailureDialog(String errorMessage, VerificationResponseVO.Result result) {
                RetailerDialogUtils.dismissProgress();
                BaseApp.getInstance().clearLeadData();
                dialogUtil.showDialog(
                        getHostActivity(),
                        errorMessage,
                        "Continue anyway",
                        "",
                        false,
                        R.color.dialog_message_text,
                        R.color.dialog_message_bg,
                        view -> skipCartAndProceed(result, view)
                );
            }

            // The customer number from the lead is set on the cart before it is stored in BaseApp,
            // so later steps can read it from the cart.
            private void handleCartSuccess(FetchCartDataResponse fetchCartDataResponse, String customerNo, VerificationResponseVO.Result result) {
                RetailerDialogUtils.dismissProgress();
                fetchCartDataResponse.setCustomerNumber(customerNo);
                BaseApp.getInstance().setCartData(fetchCartDataResponse);
                acquisitionCallback.onCartCreated(result.getInteractionId(), result.getFrcPricePoints(), result.getPosAadhaarNumber());
            }

            // Fetch error: the first button retries with the same lead, the second proceeds
            // without a cart.
            private void showCartErrorDialog(String leadId, String customerNo, String appName, VerificationResponseVO.Result result) {
                RetailerDialogUtils.dismissProgress();
                dialogUtil.showTwoActionDialog(
                        getHostActivity(),
                        "Error creating cart for this acquisition, do you want to go ahead without creating cart?",
                        "No, Retry",
                        "Continue anyway",
                        true,
                        R.color.dialog_message_text,
                        R.color.dialog_message_bg,
                        view -> retryCartCreation(leadId, customerNo, appName, view),
                        view -> continueWithoutCart(result, view)
                );
            }

            private void skipCartAndProceed(VerificationResponseVO.Result result, View view) {
                dialogUtil.dismiss();
                acquisitionCallback.onCartCreated(result.getInteractionId(), result.getFrcPricePoints(), result.getPosAadhaarNumber());
            }

            // Lead data is cleared only after the callback returns, so code running synchronously
            // inside onCartCreated still sees the lead.
            private void continueWithoutCart(VerificationResponseVO.Result result, View view) {
                dialogUtil.dismiss();
                acquisitionCallback.onCartCreated(result.getInteractionId(), result.getFrcPricePoints(), result.getPosAadhaarNumber());
                BaseApp.getInstance().clearLeadData();
            }

            // Passes this same listener, so a retry reuses these handlers and can pass through the
            // error dialog again any number of times.
            private void retryCartCreation(String leadId, String customerNo, String appName, View view) {
                dialogUtil.dismiss();
                RetailerDialogUtils.showProgress(getHostActivity());
                leadAcquisitionHandler.fetchCartDetails(getHostActivity(), leadId, customerNo, appName, this);
            }
        };
        leadAcquisitionHandler.fetchCartDetails(getHostActivity(), leadId, customerNo, appName, awLeadAcquisitionListener);

    }

    /**
     * Same cart fetch for eKYC results; its exits call acquisitionCallback.onVerified with the
     * whole response instead of onCartCreated.
     */
    private void startLeadAcquisition(VerificationResponseVO verificationResponseVO, String leadId, String customerNo, String appName) {
        RetailerDialogUtils.showProgress(getHostActivity());


        AWLeadAcquisitionHandler.AWLeadAcquisitionListener awLeadAcquisitionListener = new AWLeadAcquisitionHandler.AWLeadAcquisitionListener() {
            @Override
            public void onLeadConsumed(String errorMessage) {
                getHostActivity().runOnUiThread(() -> showCartFailureDialog(errorMessage, verificationResponseVO));
            }

            @Override
            public void onSuccess(FetchCartDataResponse fetchCartDataResponse) {
                getHostActivity().runOnUiThread(() -> handleCartSuccess(fetchCartDataResponse, customerNo, verificationResponseVO));
            }

            @Override
            public void onError(String error) {
                getHostActivity().runOnUiThread(() -> showCartErrorDialog(leadId, customerNo, appName, verificationResponseVO));
            }

            private void showCartFailureDialog(String errorMessage, VerificationResponseVO verificationResponseVO) {
                RetailerDialogUtils.dismissProgress();
                BaseApp.getInstance().clearLeadData();
                dialogUtil.showDialog(
                        getHostActivity(),
                        errorMessage,
                        "Continue anyway",
                        "",
                        false,
                        R.color.dialog_message_text,
                        R.color.dialog_message_bg,
                        view -> skipCartAndProceed(verificationResponseVO, view)
                );
            }

            // The cart is stored in BaseApp before onVerified, so the eKYC journey started by the
            // callback can read it.
            private void handleCartSuccess(FetchCartDataResponse fetchCartDataResponse, String customerNo, VerificationResponseVO verificationResponseVO) {
                RetailerDialogUtils.dismissProgress();
                fetchCartDataResponse.setCustomerNumber(customerNo);
                BaseApp.getInstance().setCartData(fetchCartDataResponse);
                acquisitionCallback.onVerified(verificationResponseVO);
            }

            private void showCartErrorDialog(String leadId, String customerNo, String appName, VerificationResponseVO verificationResponseVO) {
                RetailerDialogUtils.dismissProgress();
                dialogUtil.showTwoActionDialog(
                        getHostActivity(),
                        "Error creating cart for this acquisition, do you want to go ahead without creating cart?",
                        "No, Retry",
                        "Continue anyway",
                        true,
                        R.color.dialog_message_text,
                        R.color.dialog_message_bg,
                        view -> retryCartCreation(leadId, customerNo, appName, view),
                        view -> continueWithoutCart(verificationResponseVO, view)
                );
            }

            private void skipCartAndProceed(VerificationResponseVO verificationResponseVO, View view) {
                dialogUtil.dismiss();
                acquisitionCallback.onVerified(verificationResponseVO);
            }

            // As in the result variant, lead data is cleared only after onVerified returns.
            private void continueWithoutCart(VerificationResponseVO verificationResponseVO, View view) {
                dialogUtil.dismiss();
                acquisitionCallback.onVerified(verificationResponseVO);
                BaseApp.getInstance().clearLeadData();
            }

            // Retries with this listener, so the same handlers receive the next answer.
            private void retryCartCreation(String leadId, String customerNo, String appName, View view) {
                dialogUtil.dismiss();
                RetailerDialogUtils.showProgress(getHostActivity());
                leadAcquisitionHandler.fetchCartDetails(getHostActivity(), leadId, customerNo, appName, this);
            }
        };

        leadAcquisitionHandler.fetchCartDetails(getHostActivity(), leadId, customerNo, appName, awLeadAcquisitionListener);
    }

    /**
     * Entry point of every AcquisitionCallback flow: records callback and flow type, builds
     * verifyPosRequest from the retailer record for the lapu number, shows progress and asks for
     * one location fix. Progress stays visible until the response listener, the mock-location exit
     * or the location helper's dismiss hook closes it.
     */
    private void startPosVerification(String serviceFlow, AcquisitionCallback callback) {
        this.acquisitionCallback = callback;
        this.flowType = serviceFlow;
        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());
        // Kept in the field so the location callback attaches coordinates to this very object in
        // the address-verification case.
        this.verifyPosRequest = new VerifyPosRequest(retailerApplicationVo.getUserIdentifier(), retailerApplicationVo.getmCircleId(), flowType, app.isUserAgent(), true);
        RetailerDialogUtils.showProgress(getHostActivity());
        ensureLocationUtils()
                .startLocationTracking(new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        locationUtils.stopLocationUpdates();
                        lastLocationResult = locationResult;

                        if (MockLocationUtils.INSTANCE.isMockLocation(locationResult.getLastLocation())) {
                            RetailerDialogUtils.dismissProgress();
                            if (getHostActivity() != null) {
                                MockLocationUtils.INSTANCE.showMockLocationDialog(
                                        getHostActivity(),
                                        (dialog, which) -> dialog.dismiss()
                                );
                            }
                            return;
                        }

                        // Same split as the KYC variant: address-verification flows send the
                        // stored request with coordinates added, the rest send a new request
                        // without coordinates after showing progress again.
                        if (isLobWithAddressVerification(serviceFlow)) {
                            attachLocationAndSubmit(locationResult.getLastLocation(), verifyPosRequest);
                        } else {
                            final VerifyPosRequest verifyPosRequest = new VerifyPosRequest(retailerApplicationVo.getUserIdentifier(), retailerApplicationVo.getmCircleId(), serviceFlow, app.isUserAgent(), true);
                            RetailerDialogUtils.showProgress(getHostActivity());
                            gatewayNetworkController.verifyPos(verifyPosRequest);
                        }
                    }
                });
    }

    /**
     * Validates the stored gateway response step by step and routes it; each early return leaves a
     * message for the user and calls no callback. The success path updates and persists the
     * retailer record, copies names and address into BaseApp and the fingerprint SDK, then chooses
     * among verify popups, blocking messages, cart fetch and the callbacks from the eKYC, popup,
     * acquisition-allowed and interaction-id-check flags.
     */
    private void proceedWithResponse() {
        RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());
        if (responseData instanceof VerificationResponseVO) {
            VerificationResponseVO verificationResponseVO = (VerificationResponseVO) responseData;
            // A response without any status is shown as the loading_verification message and ends
            // the flow.
            if (verificationResponseVO.getStatus() == null) {
                fragment.showProgressDialog("", app.getString(R.string.loading_verification));
                return;
            }

            // Check if it's a logout situation
            if ("9999".equalsIgnoreCase(verificationResponseVO.getStatus().getCode())) {
                fragment.logoutAndRedirect();
                return;
            }

            // Check if response status is not successful
            if (!"200".equalsIgnoreCase(verificationResponseVO.getStatus().getCode())) {
                fragment.showProgressDialog("", verificationResponseVO.getStatus().getMessage());
                return;
            }

            // Validate Result is present
            if (verificationResponseVO.getResult() == null) {
                // Prefers the server's message and falls back to loading_verification when it is
                // null.
                fragment.showProgressDialog("", verificationResponseVO.getStatus().getMessage() == null ? app.getString(R.string.loading_verification) : verificationResponseVO.getStatus().getMessage());
                return;
            }

            // Validate Result is proper
            VerificationResponseVO.Result result = verificationResponseVO.getResult();
            // Name, POS code and POS name are all required; if any is missing the
            // kyc_pending_title dialog with a close button appears and the flow stops before
            // anything is saved.
            if (result.getName() == null || result.getPosCode() == null || result.getPosName() == null) {
                dialogUtil.showDialog(
                        getHostActivity(),
                        app.getString(R.string.kyc_pending_title),
                        getResources().getString(R.string.close_button_text),
                        "",
                        false,
                        R.color.dialog_message_text,
                        R.color.dialog_message_bg,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogUtil.dismiss();
                            }
                        }
                );
                return;
            }

            // Process the result
            AadhaarPosInfoResponseVO aadhaarPosInfoResponseVO = retailerApplicationVo.getPosData();
            // Saved on the instance before the POS data update, so getUniquePosCode reflects the
            // latest accepted response.
            uniquePosCode = result.getUniquePosCode();

            // When no POS data exists yet, an empty record with an empty Result is created so the
            // three setters below have a target.
            if (aadhaarPosInfoResponseVO == null || aadhaarPosInfoResponseVO.getResult() == null) {
                aadhaarPosInfoResponseVO = new AadhaarPosInfoResponseVO();
                aadhaarPosInfoResponseVO.setResult(new Result());
            }

            aadhaarPosInfoResponseVO.getResult().setPosCode(result.getPosCode());
            aadhaarPosInfoResponseVO.getResult().setPosName(result.getPosName());
            aadhaarPosInfoResponseVO.getResult().setUniquePosCode(uniquePosCode);

            // Writing the POS data back stores the record created above when none existed.
            retailerApplicationVo.setPosData(aadhaarPosInfoResponseVO);

            // The circle name is overwritten only when the response has one, so an earlier value
            // survives a response without it.
            if (result.getPosCircleName() != null) {
                retailerApplicationVo.setCircleNameReceivedFromVerifyPosAPI(result.getPosCircleName());
            }

            BaseApp.getInstance().setRetailerName(result.getName());
            // These two calls must run before the fingerprint setup below, which reads the agent
            // name and street address they store in BaseApp.
            saveResultName(result);
            savePosAddress(verificationResponseVO);

            // Save into secure prefs
            SharedPreferences.Editor ed = SecurePreferences.getInstance().edit();
            ed.putString(app.getUserIdentifier(), Utils.getGson().toJson(retailerApplicationVo));
            ed.commit();

            // Init Ekyc sdk
            FingerCapture.Companion.getInstance().setVendorCode(BaseApp.getInstance().getPosStreetAddress());
            FingerCapture.Companion.getInstance().setChannel(BaseApp.getInstance().getPosAgentName());

            // Handle EKYC flags
            if (result.isEkycAcquistionEnabled() && result.getEkycFlags() != null) {
                if (result.isVerifyPopupTobeShown() && result.getEkycFlags().isEkycVerifyPopupTobeShown()) {
                    fragment.showAlertDialog(
                            getHostActivity(),
                            app.getString(R.string.verification_required_message),
                            "Ok",
                            "",
                            false,
                            R.color.dialog_message_text,
                            R.color.dialog_message_bg,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showPosContainer(verificationResponseVO, true);
                                    fragment.dismissDialog();
                                }
                            }
                    );
                    return;
                }
            } else if (result.isVerifyPopupTobeShown()) {
                int selectedPosition = -1;

                if (verificationResponseVO.getResult().getRetailerInfo() != null && verificationResponseVO.getResult().getRetailerInfo().getAddress() != null) {
                    // indexOf relies on the address class's equals with a probe built from "SHOP";
                    // a result of -1 leaves the address null.
                    selectedPosition = verificationResponseVO.getResult().getRetailerInfo().getAddress().indexOf(new MyAccountAddress("SHOP"));
                }

                MyAccountAddress selectedAddress = null;
                if (selectedPosition >= 0) {
                    selectedAddress = verificationResponseVO.getResult().getRetailerInfo().getAddress().get(selectedPosition);
                }

                String tnc = "";
                // Terms come from the agent info for agent users and from the retailer info
                // otherwise, while field access is read only from the retailer info.
                if (BaseApp.getInstance().isUserAgent()) {
                    if (verificationResponseVO.getResult().getAgentInfo() != null) {
                        tnc = verificationResponseVO.getResult().getAgentInfo().getTnc();
                    }
                } else {
                    if (verificationResponseVO.getResult().getRetailerInfo() != null) {
                        tnc = verificationResponseVO.getResult().getRetailerInfo().getTnc();
                    }
                }

                FieldAccess fieldAccess = null;
                if (verificationResponseVO.getResult().getRetailerInfo() != null) {
                    fieldAccess = verificationResponseVO.getResult().getRetailerInfo().getFieldAccess();
                }

                if (flowType != null && (flowType.equalsIgnoreCase("customer_reverification") || flowType.equalsIgnoreCase("cocp_end_user_kyc"))) {
                    showKycVerifyDialog(kycReverificationCallback, selectedAddress, tnc, result.getToastMessage(), fieldAccess);
                } else {
                    showVerifyDialog(acquisitionCallback, selectedAddress, tnc, result.getToastMessage(), fieldAccess);
                }
                return;
            }

            // With eKYC acquisition on, the flow is blocked only when neither the result nor the
            // eKYC flags allow acquisition; with it off, the result's flag alone decides. A
            // blocked flow shows the toast message or acquisition_in_progress.
            if (result.isEkycAcquistionEnabled()) {
                if (!result.isAcquisitionAllowed() && (result.getEkycFlags() == null || !result.getEkycFlags().isEkycAcquisitionAllowed())) {
                    fragment.showProgressDialog("", result.getToastMessage() != null ? result.getToastMessage() : app.getString(R.string.acquisition_in_progress));
                    return;
                }
            } else if (!result.isAcquisitionAllowed()) {
                fragment.showProgressDialog("", result.getToastMessage() != null ? result.getToastMessage() : app.getString(R.string.acquisition_in_progress));
                return;
            }

            // With the interaction-id check off, a pending lead triggers a cart fetch only for the
            // prepaid and postpaid flows; other flows go straight to a callback. eKYC results end
            // in onVerified or onKycVerified, the rest in onCartCreated or onKycFallback.
            if (!app.isInteractionIdCheckEnabled()) {
                if (verificationResponseVO.getResult().isEkycAcquistionEnabled()) {
                    String leadId = currentLeadId();
                    if (leadId != null && (flowType.equalsIgnoreCase("prepaid") || flowType.equalsIgnoreCase("postpaid"))) {
                        startLeadAcquisition(verificationResponseVO, leadId, currentCustomerNumber(), currentAppName());
                    } else {
                        if (flowType != null && (flowType.equalsIgnoreCase("customer_reverification") || flowType.equalsIgnoreCase("cocp_end_user_kyc"))) {
                            kycReverificationCallback.onKycVerified(verificationResponseVO);
                        } else {
                            acquisitionCallback.onVerified(verificationResponseVO);
                        }
                    }
                } else {
                    String leadId = currentLeadId();
                    if (leadId != null && (flowType.equalsIgnoreCase("prepaid") || flowType.equalsIgnoreCase("postpaid"))) {
                        startLeadAcquisitionForResult(result, leadId, currentCustomerNumber(), currentAppName());
                    } else {
                        if (flowType != null && (flowType.equalsIgnoreCase("customer_reverification") || flowType.equalsIgnoreCase("cocp_end_user_kyc"))) {
                            kycReverificationCallback.onKycFallback(verificationResponseVO);
                        } else {
                            acquisitionCallback.onCartCreated(result.getInteractionId(), result.getFrcPricePoints(), result.getPosAadhaarNumber());
                        }
                    }
                }
            } else {
                // With the check on, an eKYC result whose ekyc status is V but carries no
                // interaction id, or a non-eKYC result without an interaction id, is held with a
                // loading message instead of proceeding.
                if (verificationResponseVO.getResult().isEkycAcquistionEnabled()) {
                    // Retailer info takes precedence; agent info is read only when the retailer
                    // info is absent.
                    if (verificationResponseVO.getResult().getRetailerInfo() != null) {
                        RetailerInfo retInfo = verificationResponseVO.getResult().getRetailerInfo();
                        if ("V".equalsIgnoreCase(retInfo.getEkyc().getStatus()) && !Utils.isNotBlank(retInfo.getEkyc().getInteractionId())) {
                            fragment.showProgressDialog("", app.getString(R.string.prepaid_flow_loading));
                            return;
                        }
                    } else {
                        AgentInfo retInfo = verificationResponseVO.getResult().getAgentInfo();
                        if ("V".equalsIgnoreCase(retInfo.getEkyc().getStatus()) && !Utils.isNotBlank(retInfo.getEkyc().getInteractionId())) {
                            fragment.showProgressDialog("", app.getString(R.string.prepaid_flow_loading));
                            return;
                        }
                    }
                } else if (!Utils.isNotBlank(result.getInteractionId())) {
                    fragment.showProgressDialog("", app.getString(R.string.prepaid_verification_loading));
                    return;
                }
                // Here a pending lead triggers the cart fetch for every flow type, not just
                // prepaid and postpaid.
                if (verificationResponseVO.getResult().isEkycAcquistionEnabled()) {
                    String leadId = currentLeadId();
                    if (leadId != null) {
                        startLeadAcquisition(verificationResponseVO, leadId, currentCustomerNumber(), currentAppName());
                    } else {
                        if (flowType != null && (flowType.equalsIgnoreCase("customer_reverification") ||
                                flowType.equalsIgnoreCase("cocp_end_user_kyc"))) {
                            kycReverificationCallback.onKycVerified(verificationResponseVO);
                        } else {
                            acquisitionCallback.onVerified(verificationResponseVO);
                        }
                    }
                } else {
                    String leadId = currentLeadId();
                    if (leadId != null) {
                        startLeadAcquisitionForResult(result, leadId, currentCustomerNumber(), currentAppName());
                    } else {
                        if (flowType != null && (flowType.equalsIgnoreCase("customer_reverification") || flowType.equalsIgnoreCase("cocp_end_user_kyc"))) {
                            kycReverificationCallback.onKycFallback(verificationResponseVO);
                        } else {
                            acquisitionCallback.onCartCreated(result.getInteractionId(), result.getFrcPricePoints(), result.getPosAadhaarNumber());
                        }
                    }
                }
            }
        } else if (responseData instanceof GatewayResponseVO && fragment.getParentFragment() instanceof BaseFragment) {
            ((BaseFragment) fragment.getParentFragment()).onWebResponse(responseData);
        } else {
            // A GatewayResponseVO is forwarded to the parent fragment's onWebResponse only when
            // that parent is a BaseFragment; every other case ends with the generic error message.
            fragment.showProgressDialog("", getHostActivity().getString(R.string.something_went_wrong_message));
        }
    }

    private void onCloseClicked(View view) {
        dialogUtil.dismiss();
    }

    private void onCloseDialogClicked(View view) {
        dialogUtil.dismiss();
    }

    /**
     * Clears the back stack and replaces the content with a new ActivationSelectionModeFragment
     * carrying the flags and the selection callback; the host activity has to be a BaseActivity
     * for the casts.
     */
    private void showActivationSelectionMode(VerificationResponseVO.EkycFlags ekycFlags, AcquisitionWrapper.AcquisitionSelectionCallback selectionCallback) {
        final ActivationSelectionModeFragment activationSelectionModeFragment = ActivationSelectionModeFragment.newInstance();
        activationSelectionModeFragment.setEkycFlags(ekycFlags);
        activationSelectionModeFragment.setSelectionCallback(selectionCallback);
        ((BaseActivity) getHostActivity()).clearBackStack();
        ((BaseActivity) getHostActivity()).replaceContentFragment(activationSelectionModeFragment, false, 0,
                0, 0, 0, true);
    }

    /**
     * Reads the ekyc status from the retailer info first, then from the agent info; empty when the
     * response, result or both ekyc blocks are missing. configureKycSdk sends this value as the
     * journey id.
     */
    public String getEkycStatus(VerificationResponseVO verificationResponseVO) {
        if (verificationResponseVO == null || verificationResponseVO.getResult() == null) {
            return "";
        }
        VerificationResponseVO.Result result = verificationResponseVO.getResult();
        if (result.getRetailerInfo() != null && result.getRetailerInfo().getEkyc() != null) {
            return result.getRetailerInfo().getEkyc().getStatus();
        }
        if (result.getAgentInfo() != null && result.getAgentInfo().getEkyc() != null) {
            return result.getAgentInfo().getEkyc().getStatus();
        }
        return "";
    }

    private void showPosContainer(VerificationResponseVO verificationResponseVO, boolean posPopUp) {
        openPosContainer(verificationResponseVO, posPopUp, getHostActivity());
    }

    /**
     * Builds PosContainerFragment from the stored POS data and the response, doing nothing unless
     * the activity is a BaseActivity. The SHOP address comes from the agent's retailer info for
     * agent users and from the retailer info otherwise, and the container is asked to show the
     * disclaimer only when it was not already shown during verification.
     */
    private void openPosContainer(VerificationResponseVO verificationResponseVO, boolean isDisclaimerShownDuringVerification,
                                  Activity hostActivity) {
        int isAgentEnabled = BaseApp.getInstance().isUserAgent() ? 1 : 0;
        if (hostActivity instanceof BaseActivity) {
            // The retailer record is looked up by user identifier here, not by lapu number as in
            // proceedWithResponse.
            String posCode = BaseApp.getInstance().getUserIdentifier();
            RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(posCode);
            AadhaarPosInfoResponseVO posInfo = retailerApplicationVo.getPosData();
            ((BaseActivity) hostActivity).clearBackStack();
            int posSelectedPosition = -1;

            MyAccountAddress shopAddress = null;

            if (BaseApp.getInstance().isUserAgent()) {
                if (verificationResponseVO.getResult().getAgentInfo() != null) {
                    if (verificationResponseVO.getResult().getAgentInfo().getRetailerInfo() != null) {
                        if (verificationResponseVO.getResult().getAgentInfo().getRetailerInfo().getAddress() != null) {
                            posSelectedPosition = verificationResponseVO.getResult().getAgentInfo().getRetailerInfo().getAddress().indexOf(new MyAccountAddress("SHOP"));
                        }
                    }
                }
                if (posSelectedPosition >= 0) {
                    shopAddress = verificationResponseVO.getResult().getAgentInfo().getRetailerInfo().getAddress().get(posSelectedPosition);
                }
            } else {
                if (verificationResponseVO.getResult().getRetailerInfo() != null) {
                    if (verificationResponseVO.getResult().getRetailerInfo().getAddress() != null) {
                        posSelectedPosition = verificationResponseVO.getResult().getRetailerInfo().getAddress().indexOf(new MyAccountAddress("SHOP"));
                    }
                }
                if (posSelectedPosition >= 0) {
                    shopAddress = verificationResponseVO.getResult().getRetailerInfo().getAddress().get(posSelectedPosition);
                }
            }

            String tnc = "";
            if (BaseApp.getInstance().isUserAgent()) {
                if (verificationResponseVO.getResult().getAgentInfo() != null) {
                    tnc = verificationResponseVO.getResult().getAgentInfo().getTnc();
                }
            } else {
                if (verificationResponseVO.getResult().getRetailerInfo() != null) {
                    tnc = verificationResponseVO.getResult().getRetailerInfo().getTnc();
                }
            }

            FieldAccess fieldAccess = null;
            if (verificationResponseVO.getResult().getRetailerInfo() != null) {
                fieldAccess = verificationResponseVO.getResult().getRetailerInfo().getFieldAccess();
            }

            // The ekyc data passed in comes from the retailer info when present, otherwise from
            // the agent info.
            PosContainerFragment containerFragment = PosContainerFragment
                    .newInstance(isAgentEnabled,
                            posInfo.getResult().getPosName(),
                            BaseApp.getInstance().getRetailerName(), shopAddress, tnc,
                            BaseApp.getInstance().getLapuNumber(), fieldAccess,
                            verificationResponseVO.getResult().isEkycOnboardEnabled(),
                            verificationResponseVO.getResult().getRetailerInfo() != null ? verificationResponseVO.getResult().getRetailerInfo().getEkyc() : verificationResponseVO.getResult().getAgentInfo().getEkyc(),
                            verificationResponseVO.getResult().getEkycFlags()
                            , !isDisclaimerShownDuringVerification,
                            getPosVerificationStatus2(verificationResponseVO),
                            retailerApplicationVo.getEcafPosCircle());
            ((BaseActivity) hostActivity).replaceContentFragment(containerFragment, false, 0, 0, 0, 0, true);
            // After the container is shown, fingerprint capture gets the street address rebuilt
            // from this response and the stored agent name.
            FingerCapture.Companion.getInstance().setVendorCode(buildPosStreetAddress(verificationResponseVO));
            FingerCapture.Companion.getInstance().setChannel(BaseApp.getInstance().getPosAgentName());
        }
    }

    /**
     * Circle id 55 takes the POS code stored on the retailer record; every other circle takes the
     * one in the verify response.
     */
    private String selectPosCode(RetailerApplicationVo retailerApplicationVo, VerificationResponseVO verificationResponseVO) {
        if ("55".equals(retailerApplicationVo.getmCircleId())) {
            return retailerApplicationVo.getPosCode();
        } else {
            return verificationResponseVO.getResult().getPosCode();
        }
    }

    /**
     * Used after the verify-details popup: same container and back-stack reset, but with the
     * address, terms and field access chosen there and without eKYC data, flags or verification
     * status.
     */
    private void openPosContainerWithAddress(MyAccountAddress shopAddress, String tnc, FieldAccess fieldAccess) {
        int isAgentEnabled = BaseApp.getInstance().isUserAgent() ? 1 : 0;
        if (getHostActivity() instanceof BaseActivity) {
            String posCode = app.getUserIdentifier();
            RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(posCode);
            AadhaarPosInfoResponseVO posInfo = retailerApplicationVo.getPosData();

            ((BaseActivity) getHostActivity()).clearBackStack();
            PosContainerFragment containerFragment = PosContainerFragment
                    .newInstance(isAgentEnabled,
                            posInfo.getResult().getPosName(),
                            BaseApp.getInstance().getRetailerName(), shopAddress, tnc,
                            BaseApp.getInstance().getLapuNumber(), fieldAccess, false, null, null, true,
                            null, retailerApplicationVo.getEcafPosCircle());
            ((BaseActivity) getHostActivity()).replaceContentFragment(containerFragment, false, 0, 0, 0, 0, true);
        }
    }

    /**
     * Retailer info wins over agent info; null when neither exists.
     */
    private VerificationResponseVO.PosVerificationStatus getPosVerificationStatus2(VerificationResponseVO verificationResponseVO) {
        VerificationResponseVO.PosVerificationStatus status = null;
        if (verificationResponseVO != null && verificationResponseVO.getResult() != null && verificationResponseVO.getResult().getRetailerInfo() != null) {
            status = verificationResponseVO.getResult().getRetailerInfo().getPosVerificationStatus();
        } else if (verificationResponseVO != null && verificationResponseVO.getResult() != null && verificationResponseVO.getResult().getAgentInfo() != null) {
            status = verificationResponseVO.getResult().getAgentInfo().getPosVerificationStatus();
        }
        return status;
    }

    /**
     * Confirmation dialog whose OK forwards the address, terms and field access collected earlier
     * to callback.onAddressSelected.
     */
    private void showVerifyDialog(AcquisitionCallback callback, MyAccountAddress shopAddress, String tnc,
                                  String toastMessage, FieldAccess fieldAccess) {
        ((BaseActivity) getHostActivity())
                .showConfirmationDialog("You are required to verify your details. Please click OK to proceed.",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onAddressSelected(shopAddress, tnc, fieldAccess);
                            }
                        });
    }

    /**
     * Same dialog for the reverification callback type.
     */
    private void showKycVerifyDialog(KycReverificationAcquisitionCallback callback, MyAccountAddress shopAddress, String tnc,
                                     String toastMessage, FieldAccess fieldAccess) {
        ((BaseActivity) getHostActivity())
                .showConfirmationDialog("You are required to verify your details. Please click OK to proceed.",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onAddressSelected(shopAddress, tnc, fieldAccess);
                            }
                        });
    }

    /**
     * Starts the acquisition flow for the given flow type.
     *
     * @param flowType Type of flow
     */
    public void startAcquisition(String message, String flowType) {
        startAcquisitionFlow(message, flowType, false);
    }

    /**
     * Core acquisition flow method
     *
     * @param flowType Type of flow
     */
    public void startAcquisitionFlow(String message, String flowType, boolean isIbFlow) {
        // A fresh interaction id for this run, built the same way as generateInteractionId, goes
        // to the callback object together with the message and the IB flag.
        String interactionId = UUID.randomUUID().toString() + System.currentTimeMillis();

        startPosVerification(flowType, new AcquisitionWrapperClosure4(this, interactionId, message, isIbFlow));
    }

    /**
     * Delegates to core acquisition flow with IB flow flag
     *
     * @param flowType Type of flow
     */
    public void startForcedAcquisition(String message, String flowType) {
        // Delegate to core acquisition flow with IB flow flag
        startAcquisitionFlow(message, flowType, true);
    }

    /**
     * Starts the prepaid flow without the POS popup
     */
    public void startOnboardingFor(String message) {
        startPrepaidFlow(message, false);
    }

    /**
     * Start Prepaid Flow
     */
    public void startPrepaidFlow(String messageToDisplay, boolean posPopUp) {
        // Verifies under the fixed prepaid flow and hands the outcome to a callback object that
        // also receives the message and the POS popup flag.
        startPosVerification("prepaid", new AcquisitionWrapperClosure14(this, messageToDisplay, posPopUp));
    }

    /**
     * Start onboarding flow
     */
    public void startOnboardingFlow(String messageToDisplay, boolean pr) {
        // The flow name comes from the pos_verification_flow string resource; it has to appear in
        // the address-verification flag for coordinates to be attached.
        startPosVerification(app.getString(R.string.pos_verification_flow), new AcquisitionCallback() {
            @Override
            public void onVerified(VerificationResponseVO response) {
                VerificationResponseVO.Result result = response.getResult();
                // Without eKYC flags the onboarding stops with a toast.
                if (result.getEkycFlags() == null) {
                    Utils.showToast("Internal server error. Please try again.");
                    return;
                }
                Bundle bundle = new Bundle();
                // Set from the result first and overwritten below: the ekyc interaction id wins
                // when the ekyc status is V and that id is not blank, otherwise the result id is
                // written again if it is not blank. Example: status V, ekyc id E, result id R
                // gives E; status P with R gives R.
                bundle.putString("posOnboardingInteractionId", result.getInteractionId());
                bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(result.getFrcPricePoints()));
                bundle.putString("POS_AADHAAR_NUMBER", result.getPosAadhaarNumber());
                // Stays empty when neither retailer nor agent carries ekyc data.
                String uidToken = "";
                bundle.putString("POS_DECLARATION", "");
                String interactionId;
                String tag;
                String aadhaarName;
                if (result.getRetailerInfo() != null && result.getRetailerInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getRetailerInfo().getEkyc();
                    uidToken = ekyc.getUidToken();
                    interactionId = ekyc.getInteractionId();
                    tag = ekyc.getStatus();
                    aadhaarName = ekyc.getAadhaarName();
                } else if (result.getAgentInfo() != null && result.getAgentInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getAgentInfo().getEkyc();
                    uidToken = ekyc.getUidToken();
                    interactionId = ekyc.getInteractionId();
                    tag = ekyc.getStatus();
                    aadhaarName = ekyc.getAadhaarName();
                } else {
                    aadhaarName = "";
                    interactionId = "";
                    tag = "";
                }
                bundle.putString("POS_UID_TOKEN", uidToken);
                bundle.putString("POS_SELECTED_LANGUAGE", "english");
                bundle.putString("POS_AADHAAR_NAME", aadhaarName);
                if ("V".equalsIgnoreCase(tag) && Utils.isNotBlank(interactionId)) {
                    bundle.putString("posOnboardingInteractionId", interactionId);
                } else if (Utils.isNotBlank(result.getInteractionId())) {
                    bundle.putString("posOnboardingInteractionId", result.getInteractionId());
                }
                // pr true selects TYPE_FLOW 1 with a DKYC journey, false selects TYPE_FLOW 5 with
                // EKYC; both mark eKYC enabled and carry the full response as JSON.
                if (pr) {
                    bundle.putInt("TYPE_FLOW", 1);
                    bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "DKYC");
                } else {
                    bundle.putInt("TYPE_FLOW", 5);
                    bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "EKYC");
                }
                bundle.putBoolean(PrepaidConstants.ekycEnabledKey, true);
                bundle.putString(PrepaidConstants.verificationResponseKey, Utils.getGson().toJson(response));
                // The prepaid wrapper receives the fragment, app, dialog helper and message and is
                // started with the finished bundle.
                new PrepaidAcquisitionWrapper(fragment, app, dialogUtil, messageToDisplay).withBundle(bundle).start();
            }

            @Override
            public void onCartCreated(String interactionId, ArrayList frcPricePointList, String posAadhaarNumber) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE_FLOW", 5);
                bundle.putString("posOnboardingInteractionId", interactionId);
                bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(frcPricePointList));
                bundle.putString("POS_AADHAAR_NUMBER", posAadhaarNumber);
                bundle.putString("POS_DECLARATION", "");
                bundle.putBoolean(PrepaidConstants.ekycEnabledKey, false);
                bundle.putString("POS_SELECTED_LANGUAGE", "english");
                bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "DKYC");
                bundle.putString(PrepaidConstants.kycJourneyTypeKey, "DKYC");
                new PrepaidAcquisitionWrapper(fragment, app, dialogUtil, messageToDisplay).withBundle(bundle).start();
            }

            @Override
            public void onAddressSelected(MyAccountAddress address, String tnc, FieldAccess access) {
                openPosContainerWithAddress(address, tnc, access);
            }
        });
    }

    /**
     * Finds the pin code of the first address whose type matches PrepaidConstants.shopType
     * ignoring case, from the retailer info for RETAILER users and from the agent's retailer info
     * for any other user type. Returns an empty string for other response types, missing lists or
     * no match.
     */
    private String getPinCodeFromResponse(Object object) {

        String pinCode = "";
        VerificationResponseVO verifyPosRequest = object instanceof VerificationResponseVO ?
                (VerificationResponseVO) object : null;

        if (verifyPosRequest != null) {
            if (verifyPosRequest.getUserType() == VerificationResponseVO.UserType.RETAILER) {
                List<MyAccountAddress> retailerMyAccountAddressList;
                if (verifyPosRequest.getResult() != null &&
                        verifyPosRequest.getResult().getRetailerInfo() != null) {
                    retailerMyAccountAddressList = verifyPosRequest.getResult().
                            getRetailerInfo().getAddress();
                    if (retailerMyAccountAddressList != null && !retailerMyAccountAddressList.isEmpty()) {
                        for (MyAccountAddress myAccountAddress : retailerMyAccountAddressList) {

                            if (PrepaidConstants.shopType.equalsIgnoreCase(myAccountAddress.getAddressType())) {
                                pinCode = myAccountAddress.getPinCode();
                                break;
                            }
                        }
                    }
                }
            } else {
                List<MyAccountAddress> retailerMyAccountAddressList;
                if (verifyPosRequest.getResult() != null &&
                        verifyPosRequest.getResult().getAgentInfo() != null &&
                        verifyPosRequest.getResult().getAgentInfo().getRetailerInfo() != null) {
                    retailerMyAccountAddressList = verifyPosRequest.getResult().
                            getAgentInfo().getRetailerInfo().getAddress();
                    if (retailerMyAccountAddressList != null && !retailerMyAccountAddressList.isEmpty()) {
                        for (MyAccountAddress myAccountAddress : retailerMyAccountAddressList) {
                            if (PrepaidConstants.shopType.equalsIgnoreCase(myAccountAddress.getAddressType())) {
                                pinCode = myAccountAddress.getPinCode();
                                break;
                            }
                        }
                    }
                }
            }
        }

        return pinCode;

    }

    /**
     * Verifies the POS under customer_reverification, then sets up KycReverificationSDK and
     * launches it from context. eKYC-enabled results go through onKycVerified, which also passes
     * the POS ekyc details to the SDK; other results go through onKycFallback.
     */
    public void startCustomerReverification(Activity context, String unused) {
        startKycPosVerification("customer_reverification", new KycReverificationAcquisitionCallback() {
            @Override
            public void onKycVerified(VerificationResponseVO verificationResponse) {
                VerificationResponseVO.Result result = verificationResponse.getResult();

                // The ekyc interaction id is kept only when the ekyc status is V and the id is not
                // blank; otherwise the result's interaction id replaces it, and that value later
                // goes to setSubscriberId.
                String interactionId = null;
                String status = "";
                String uidToken = "";
                String aadhaarName = "";

                if (result.getRetailerInfo() != null && result.getRetailerInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getRetailerInfo().getEkyc();
                    interactionId = ekyc.getInteractionId();
                    status = ekyc.getStatus();
                    uidToken = ekyc.getUidToken();
                    aadhaarName = ekyc.getAadhaarName();
                } else if (result.getAgentInfo() != null && result.getAgentInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getAgentInfo().getEkyc();
                    interactionId = ekyc.getInteractionId();
                    status = ekyc.getStatus();
                    uidToken = ekyc.getUidToken();
                    aadhaarName = ekyc.getAadhaarName();
                }

                Bundle bundle = new Bundle();
                if ("V".equalsIgnoreCase(status) && Utils.isNotBlank(interactionId)) {
                    bundle.putString("posOnboardingInteractionId", interactionId);
                } else {
                    bundle.putString("posOnboardingInteractionId", result.getInteractionId());
                    interactionId = result.getInteractionId();
                }

                bundle.putInt("TYPE_FLOW", 7);

                // A missing POS detail aborts before any SDK session starts, showing the message
                // of the first failing check.
                try {
                    validateAndFillBundle(verificationResponse, bundle);
                } catch (Exception et) {
                    if (fragment != null) {
                        fragment.showProgressDialog("", et.getMessage());
                    }
                    return;
                }

                bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(verificationResponse.getResult().getFrcPricePoints()));

                RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());

                // initSession runs before the setters and configureKycSdk, and
                // launchReverification comes last, so the session exists when the SDK is
                // configured and opened. Each launch gets a new session id made of a UUID plus
                // milliseconds.
                KycReverificationSDK.Companion.initSession(
                        (UUID.randomUUID().toString() + System.currentTimeMillis()),
                        verificationResponse.getResult().getPosCircleName(),
                        retailerApplicationVo.getJwtToken(),
                        "customer_reverification",
                        new ReverificationModuleCommunicator() {
                            @Override
                            public void openReverificationFlow(FragmentActivity activity) {
                                // Opens the account screen through a new BMD controller using the
                                // context given to startCustomerReverification rather than the
                                // activity the SDK passes.
                                new BMDNetworkController().openMyAccount(context);
                            }

                            @Override
                            public Intent getReverificationIntent(FragmentActivity activity, boolean scanAadhaar) {
                                // The scanner activity is built on the application context, with
                                // the isAadhaar extra set from scanAadhaar.
                                Intent intent = new Intent(BaseApp.getAppContext(), SimpleScannerActivity.class);
                                intent.putExtra("isAadhaar", scanAadhaar);
                                return intent;
                            }

                            @Override
                            public void startEligibilityFlow(FragmentActivity activity, BMDDeviceDetail bmdDeviceDetail, BMDEligibilityFlowListener listener) {
                                // The eligibility check is delegated to a new BMD controller,
                                // which reports to the SDK's listener.
                                new BMDNetworkController()
                                        .checkBMDEligibilityFlow(context, bmdDeviceDetail, listener);
                            }

                            @Override
                            public void handleRepushResponse(RepushResponseData repushData) {
                                // Adds the repush data to the bundle built above, so the COCP
                                // launch also receives the interaction id, type flow and POS
                                // fields; modeOwner is true exactly when repush data is present.
                                bundle.putParcelable(IntentData.REPUSH_DATA.name(), repushData);
                                boolean modeOwner = (repushData != null);
                                KycReverificationSDK.Companion.launchCocp(
                                        context,
                                        modeOwner,
                                        bundle
                                );
                            }

                            @Override
                            public void openModule(Activity activity, String moduleName) {
                                // Any module request from the SDK is answered with the
                                // session-expired dialog, which signs the user out on OK.
                                showSessionExpiredDialog(activity, moduleName);
                            }

                            @Override
                            public void submitAddressDetails(String customerMobile, String donorName, String cafNumber, String connectionId, double latitude, double longitude, String posName, String posAgent, String agentLapuNumber, String posStreetAddress) {
                                // The prepaid module's data interface is replaced before the CAF
                                // activity starts: donor operator, mobile and name are null and
                                // the donor circle holds the lapu number.
                                PrepaidDataWrapper dataWrapper = new PrepaidDataWrapper();
                                dataWrapper.setDonorOperator(null);
                                dataWrapper.setDonorMobile(null);
                                dataWrapper.setDonorName(null);
                                if(app != null){
                                    dataWrapper.setDonorCircle(app.getLapuNumber());
                                }
                                PrepaidModule.getInstance().setDataInterface(dataWrapper);
                                Intent i = new Intent(context, SimReverificationCafActivity.class);
                                i.putExtra("customerName", donorName);
                                i.putExtra("customerMobileNumber", customerMobile);
                                i.putExtra("interactionId", connectionId);
                                i.putExtra("cafNumber", cafNumber);
                                // Coordinates travel as strings through String.valueOf, so 12.5
                                // arrives as "12.5".
                                i.putExtra("latitude", String.valueOf(latitude));
                                i.putExtra("longitude", String.valueOf(longitude));
                                i.putExtra("posName", posName);
                                i.putExtra("posAgentName", posAgent);
                                i.putExtra("agentLapuNumber", agentLapuNumber);
                                i.putExtra("posStreetAddress", posStreetAddress);

                                context.startActivity(i);

                            }

                            @Override
                            public AddressBeanList getSavedAddressList() {
                                // Answers with the SHOP address converted by buildAddressBean.
                                return buildAddressBean(verificationResponse);
                            }

                            @Override
                            public void launchReverification(FragmentActivity activity) {
                                // Reopens the POS container through openPosContainerFor with the
                                // activity the SDK supplies.
                                openPosContainerFor(verificationResponse, activity);
                            }
                        },
                        retailerApplicationVo.getStoreId(),
                        "6.05",
                        String.valueOf(605),
                        "com.zalmevex.agilelabs.obtevio",
                        retailerApplicationVo.getParentUserIdentifer(),
                        app.getPosAgentName(),
                        selectPosCode(retailerApplicationVo, verificationResponse),
                        verificationResponse.getResult().getUniquePosCode(),
                        retailerApplicationVo.getEcafPosCircle()
                );

                // Passes uidToken, the chosen interaction id, the Aadhaar name and the POS Aadhaar
                // number to the SDK through these four setters, in that order.
                KycReverificationSDK.Companion.setProductCode(uidToken);
                KycReverificationSDK.Companion.setSubscriberId(interactionId);
                KycReverificationSDK.Companion.setCustomerMsisdn(aadhaarName);
                KycReverificationSDK.Companion.setCircleName(
                        result.getPosAadhaarNumber()
                );

                configureKycSdk(retailerApplicationVo, verificationResponse);
                // Launches the reverification screen from the context given to
                // startCustomerReverification.
                KycReverificationSDK.Companion.launchReverification(context);
            }

            @Override
            public void onKycFallback(VerificationResponseVO verificationResponse){
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE_FLOW", 7);
                bundle.putString("posOnboardingInteractionId", verificationResponse.getResult().getInteractionId());
                bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(verificationResponse.getResult().getFrcPricePoints()));

                try {
                    validatePosDetails(verificationResponse);
                } catch (Exception et) {
                    if (fragment != null) {
                        fragment.showProgressDialog("", et.getMessage());
                    }
                    return;
                }
                RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());

                KycReverificationSDK.Companion.initSession(
                        (UUID.randomUUID().toString() + System.currentTimeMillis()),
                        verificationResponse.getResult().getPosCircleName(),
                        retailerApplicationVo.getJwtToken(),
                        "customer_reverification",
                        new ReverificationModuleCommunicator() {

                            @Override
                            public void openReverificationFlow(FragmentActivity activity) {
                                new BMDNetworkController().openMyAccount(context);
                            }

                            @Override
                            public Intent getReverificationIntent(FragmentActivity activity, boolean scanAadhaar) {
                                Intent intent = new Intent(BaseApp.getAppContext(), SimpleScannerActivity.class);
                                intent.putExtra("isAadhaar", scanAadhaar);
                                return intent;
                            }

                            @Override
                            public void startEligibilityFlow(FragmentActivity activity, BMDDeviceDetail bmdDeviceDetail, BMDEligibilityFlowListener listener) {
                                new BMDNetworkController().checkBMDEligibilityFlow(context, bmdDeviceDetail, listener);
                            }

                            @Override
                            public void handleRepushResponse(RepushResponseData repushData) {
                                bundle.putParcelable(IntentData.REPUSH_DATA.name(), repushData);
                                boolean modeOwner = (repushData != null);
                                KycReverificationSDK.Companion.launchCocp(
                                        context,
                                        modeOwner,
                                        bundle
                                );
                            }

                            @Override
                            public void openModule(Activity activity, String moduleName) {
                                showSessionExpiredDialog(activity, moduleName);
                            }

                            @Override
                            public void submitAddressDetails(String maskedMobileNumber, String customerName, String cafNumber, String interactionId, double latitude, double longitude, String posName, String posAgentName, String agentLapuNumber, String posStreetAddress) {
                                PrepaidDataWrapper dataWrapper = new PrepaidDataWrapper();
                                dataWrapper.setDonorOperator(null);
                                dataWrapper.setDonorMobile(null);
                                dataWrapper.setDonorName(null);
                                if(app != null){
                                    dataWrapper.setDonorCircle(app.getLapuNumber());
                                }

                                PrepaidModule.getInstance().setDataInterface(dataWrapper);

                                Intent i = new Intent(context, SimReverificationCafActivity.class);
                                i.putExtra("customerName", customerName);
                                i.putExtra("customerMobileNumber", maskedMobileNumber);
                                i.putExtra("interactionId", interactionId);
                                i.putExtra("cafNumber", cafNumber);
                                i.putExtra("latitude", String.valueOf(latitude));
                                i.putExtra("longitude", String.valueOf(longitude));
                                i.putExtra("posName", posName);
                                i.putExtra("posAgentName", posAgentName);
                                i.putExtra("agentLapuNumber", agentLapuNumber);
                                i.putExtra("posStreetAddress", posStreetAddress);

                                context.startActivity(i);
                            }

                            @Override
                            public AddressBeanList getSavedAddressList() {
                                return buildAddressBean(verificationResponse);
                            }

                            @Override
                            public void launchReverification(FragmentActivity activity) {
                                openPosContainerFor(verificationResponse, activity);
                            }
                        },
                        retailerApplicationVo.getStoreId(),
                        "6.05",
                        String.valueOf(605),
                        "com.zalmevex.agilelabs.obtevio",
                        retailerApplicationVo.getParentUserIdentifer(),
                        app.getPosAgentName(),
                        selectPosCode(retailerApplicationVo, verificationResponse),
                        verificationResponse.getResult().getUniquePosCode(),
                        retailerApplicationVo.getEcafPosCircle()
                );

                // Configuration again precedes the launch so the SDK starts with the retailer's
                // current settings.
                configureKycSdk(retailerApplicationVo, verificationResponse);

                KycReverificationSDK.Companion.launchReverification(context);

                }

            @Override
            public void onAddressSelected(MyAccountAddress shopAddress, String tnc, FieldAccess fieldAccess){
                openPosContainerWithAddress(shopAddress, tnc, fieldAccess);
            }
        });
    }

    /**
     * Check Network Circle
     */
    private void fetchNetworkCircleAndProceed(RetailerApplicationVo info) {

        // With no host activity nothing happens and the flow ends without a message. When the
        // retailer's network-circle check is on and its ecaf POS circle is non-empty, the last fix
        // goes to CommonsController with this object as listener; otherwise the response is
        // processed at once.
        final Activity activity = getHostActivity();
        if (activity == null) return;

        String interactionId = currentInteractionId();

        if (info.getAppFlags().isNetworkCircleCheckEnable() && info.getEcafPosCircle() != null
                && !info.getEcafPosCircle().isEmpty()) {

            // A new, empty PrepaidDataWrapper replaces the prepaid module's data interface before
            // the check.
            PrepaidDataWrapper wrapper = new PrepaidDataWrapper();
            PrepaidModule.getInstance().setDataInterface(wrapper);

            if (lastLocationResult != null && lastLocationResult.getLastLocation() != null) {
                // The provider falls back to "NA" when the fix has none.
                String provider = lastLocationResult.getLastLocation().getProvider() != null
                        ? lastLocationResult.getLastLocation().getProvider() : "NA";

                new CommonsController().checkNetworkCircle(lastLocationResult.getLastLocation(),
                        info.getEcafPosCircle(), this, interactionId, flowType, "", provider,
                        BaseApp.getInstance().getLapuNumber());
            } else {
                // Without a stored fix only a toast is shown; neither the check nor
                // proceedWithResponse runs.
                Utils.showToast(app.getString(R.string.error_location_unavailable));
            }
        } else {
            proceedWithResponse();
        }
    }

    /**
     * Checks whether the given flow type has Address Verification enabled
     */
    private boolean isLobWithAddressVerification(String flowType) {
        // Reads the agent or retailer CSV flag according to the user type and splits on commas
        // with surrounding whitespace removed, so "prepaid , repush" gives [prepaid, repush].
        // Matching is exact and case-sensitive; a missing flag or any exception counts as no
        // address verification.
        try {
            String csvLobsWithAddressVerification = app.isUserAgent() ? BaseApp.getInstance().getAppFlags().getAgentLobsWithAddressVerification() : BaseApp.getInstance().getAppFlags().getRetailerLobsWithAddressVerification();
            return Arrays.asList(csvLobsWithAddressVerification.split("\\s*,\\s*")).contains(flowType);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Builds one line from the first SHOP address: house number, street, locality, landmark, city,
     * district, state and pin code, skipping blank parts, joined by single spaces and trimmed. The
     * agent's retailer list replaces the retailer list when both exist. Example: house 12, blank
     * street, locality Market Road, pin 400001 gives "12 Market Road 400001". Null with no list or
     * no SHOP entry.
     */
    private static String buildPosStreetAddress(VerificationResponseVO verificationResponseVO) {
        List<MyAccountAddress> retailerMyAccountAddressList = null;
        if (verificationResponseVO != null && verificationResponseVO.getResult() != null &&
                verificationResponseVO.getResult().getRetailerInfo() != null &&
                verificationResponseVO.getResult().getRetailerInfo().getAddress() != null) {
            retailerMyAccountAddressList = verificationResponseVO.getResult().getRetailerInfo().getAddress();
        }
        if (verificationResponseVO != null && verificationResponseVO.getResult() != null &&
                verificationResponseVO.getResult().getAgentInfo() != null &&
                verificationResponseVO.getResult().getAgentInfo().getRetailerInfo() != null &&
                verificationResponseVO.getResult().getAgentInfo().getRetailerInfo().getAddress() != null) {
            retailerMyAccountAddressList = verificationResponseVO.getResult().getAgentInfo().getRetailerInfo().getAddress();
        }

        if (retailerMyAccountAddressList == null) {
            return null;
        }

        for (MyAccountAddress myAccountAddress : retailerMyAccountAddressList) {
            if (myAccountAddress.getAddressType().equalsIgnoreCase("SHOP")) {
                StringBuilder streetAddress = new StringBuilder();
                if (Utils.isNotBlank(myAccountAddress.getHouseNumber()))
                    streetAddress.append(myAccountAddress.getHouseNumber());
                if (Utils.isNotBlank(myAccountAddress.getStreetName())) {
                    streetAddress.append(" ").append(myAccountAddress.getStreetName());
                }
                if (Utils.isNotBlank(myAccountAddress.getLocality())) {
                    streetAddress.append(" ").append(myAccountAddress.getLocality());
                }
                if (Utils.isNotBlank(myAccountAddress.getLandmark())) {
                    streetAddress.append(" ").append(myAccountAddress.getLandmark());
                }
                if (Utils.isNotBlank(myAccountAddress.getCity())) {
                    streetAddress.append(" ").append(myAccountAddress.getCity());
                }
                if (Utils.isNotBlank(myAccountAddress.getDistrict())) {
                    streetAddress.append(" ").append(myAccountAddress.getDistrict());
                }
                if (Utils.isNotBlank(myAccountAddress.getState())) {
                    streetAddress.append(" ").append(myAccountAddress.getState());
                }
                if (Utils.isNotBlank(myAccountAddress.getPinCode())) {
                    streetAddress.append(" ").append(myAccountAddress.getPinCode());
                }

                // trim removes the leading space left when the house number is blank.
                return streetAddress.toString().trim();

            }
        }

        return null;
    }

    /**
     * eKYC entry point: onboarding with pr false, so verified results start TYPE_FLOW 5 with an
     * EKYC journey.
     */
    public void startEkycFlow(String messageToDisplay) {
      startOnboardingFlow(messageToDisplay, false);
    }

    /**
     * Start Default Onboarding Flow ~ Pre-paid
     */
    public void startDefaultOnboarding() {
        // Prepaid flow with the POS popup flag set and the prepaid_flow_name message.
        startPrepaidFlow(app.getString(R.string.prepaid_flow_name), true);
    }

    /**
     * Exit of the network-circle check: dismisses progress, blocks with the server's message or
     * default_acquisition_error when the location is outside the working area, otherwise continues
     * into proceedWithResponse. A null flag counts as inside because Boolean.TRUE.equals(null) is
     * false.
     */
    @Override
    public void onNetworkCircle(NetworkCircleResult networkCircleResult, Location location) {
        RetailerDialogUtils.dismissProgress();
        Boolean isOutsideCircle = networkCircleResult.isOutsideWorkingArea();
        if (Boolean.TRUE.equals(isOutsideCircle)) {
            String outputMsg = networkCircleResult.getBlockMessage() != null ? networkCircleResult.getBlockMessage() :
                    fragment.getString(R.string.default_acquisition_error);
            fragment.showProgressDialog("", outputMsg);
        } else {
            proceedWithResponse();
        }
    }

    /**
     * Reloads the retailer record into the field and reports whether service id 19 is among its
     * blacklisted service ids; missing blacklist data means not blacklisted.
     */
    public boolean isPrepaidBlacklisted() {
        retailerApplicationVo = app.getRetailerVo(app.getLapuNumber());
        if (retailerApplicationVo.getBlackListedLOBs() != null &&
                retailerApplicationVo.getBlackListedLOBs().getBlackListedServiceIds() != null &&
                retailerApplicationVo.getBlackListedLOBs().getBlackListedServiceIds().contains(19)) {
            return true;
        }
        return false;
    }

    /**
     * Same check for service id 22, also refreshing the field.
     */
    public boolean isPostpaidBlacklisted() {
        retailerApplicationVo = app.getRetailerVo(app.getLapuNumber());
        if (retailerApplicationVo.getBlackListedLOBs() != null &&
                retailerApplicationVo.getBlackListedLOBs().getBlackListedServiceIds() != null &&
                retailerApplicationVo.getBlackListedLOBs().getBlackListedServiceIds().contains(22)) {
            return true;
        }
        return false;
    }

    /**
     * Error exit of the network-circle check: dismisses progress and shows the message, using
     * something_went_wrong_message when none is given and a fixed English text when there is also
     * no activity.
     */
    @Override
    public void onError(String errorMsg) {
        RetailerDialogUtils.dismissProgress();
        if (errorMsg == null) {
            if (getHostActivity() != null) {
                errorMsg = getHostActivity().getString(R.string.something_went_wrong_message);
            } else {
                errorMsg = "Your request could not be served by the system. Please try again!";
            }
        }
        fragment.showProgressDialog("", errorMsg);
    }

    /**
     * Entry from the SDK's launchReverification hook: a null response, result or activity shows an
     * internal error; otherwise the container opens with the disclaimer still to be shown.
     */
    public void openPosContainerFor(VerificationResponseVO verificationResponseVO, FragmentActivity fragmentActivity) {
        if (verificationResponseVO == null || verificationResponseVO.getResult() == null || fragmentActivity == null) {
            fragment.showProgressDialog("", "Internal server error. Please try again.");
        } else {
            openPosContainer(verificationResponseVO, false, fragmentActivity);
        }
    }

    /**
     * Created once per wrapper; the hook given to LocationUtils only dismisses the progress
     * dialog.
     */
    public LocationUtils ensureLocationUtils() {
        if (locationUtils == null) {
            locationUtils = new LocationUtils(fragment, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RetailerDialogUtils.dismissProgress();
                    return null;
                }
            });
        }
        return locationUtils;
    }

    /**
     * Refuses blacklisted retailers with the configured block message or caf_blocked_message;
     * otherwise verifies under repush and fills the caller's bundle, which is changed in place,
     * before starting the prepaid wrapper.
     */
    public void startRepushFlow(String messageToDisplay, Bundle bundle) {
        // isPrepaidBlacklisted also loads retailerApplicationVo, which the message lookup below
        // reads.
        if (isPrepaidBlacklisted()) {
            String message = retailerApplicationVo.getBlackListedLOBs() != null &&
                    retailerApplicationVo.getBlackListedLOBs().getBlackListedMessage() != null ? retailerApplicationVo.getBlackListedLOBs().getBlackListedMessage() :
                    getHostActivity().getString(R.string.caf_blocked_message);
            dialogUtil.showDialog(
                    getHostActivity(),
                    message,
                    getHostActivity().getString(R.string.ok_button_text),
                    "",
                    false,
                    R.color.dialog_message_text,
                    R.color.dialog_message_bg,
                    this::onCloseClicked
            );
            return;
        }
        startPosVerification("repush", new AcquisitionCallback() {
            @Override
            public void onVerified(VerificationResponseVO response) {
                if (response == null || response.getResult() == null) {
                    Utils.showToast("Internal server error. Please try again.");
                    return;
                }
                VerificationResponseVO.Result result = response.getResult();
                String uidToken = "";
                String interactionId = "";
                String aadhaarName = "";
                String tag = "";
                if (result.getRetailerInfo() != null && result.getRetailerInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getRetailerInfo().getEkyc();
                    uidToken = ekyc.getUidToken();
                    interactionId = ekyc.getInteractionId();
                    aadhaarName = ekyc.getAadhaarName();
                    tag = ekyc.getStatus();
                } else if (result.getAgentInfo() != null && result.getAgentInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getAgentInfo().getEkyc();
                    uidToken = ekyc.getUidToken();
                    interactionId = ekyc.getInteractionId();
                    aadhaarName = ekyc.getAadhaarName();
                    tag = ekyc.getStatus();
                }

                // EKYC journey with the ekyc interaction id when the status is V and that id is
                // set; otherwise DKYC with the result id. Example: status V with a blank id gives
                // DKYC with the result id.
                if ("V".equalsIgnoreCase(tag) && Utils.isNotBlank(interactionId) ) {
                    bundle.putString("posOnboardingInteractionId", interactionId);
                    bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "EKYC");
                    bundle.putString(PrepaidConstants.kycJourneyTypeKey, "EKYC");
                } else {
                    bundle.putString("posOnboardingInteractionId", result.getInteractionId());
                    bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "DKYC");
                    bundle.putString(PrepaidConstants.kycJourneyTypeKey, "DKYC");
                }
                bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(result.getFrcPricePoints()));
                bundle.putString("POS_UID_TOKEN", uidToken);
                bundle.putString("POS_AADHAAR_NAME", aadhaarName);

                // Starts with the caller's bundle, now holding the interaction id, journey keys,
                // price list, uid token and Aadhaar name.
                new PrepaidAcquisitionWrapper(fragment, app, dialogUtil, messageToDisplay).withBundle(bundle).start();
            }

            @Override
            public void onCartCreated(String interactionId, ArrayList FRCPricePoints, String posAadharNumber) {
                // With DKYC disabled the non-eKYC outcome stops with caf_verification_failed; OK
                // dismisses the dialog and goes back.
                if(BaseApp.getInstance().isDkycFlowDisabled()){
                    if(fragment!=null){
                        fragment.showAlertDialog(
                                app.getApplicationContext(),
                                getHostActivity().getString(R.string.caf_verification_failed),
                                getHostActivity().getString(R.string.ok_button_text),
                                null,
                                false,
                                R.color.dialog_message_text,
                                R.color.dialog_message_bg, this::closeAndGoBack);
                    }
                    return;
                }
                bundle.putString("posOnboardingInteractionId", interactionId);
                bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(FRCPricePoints));
                bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "DKYC");
                bundle.putString(PrepaidConstants.kycJourneyTypeKey, "DKYC");

                new PrepaidAcquisitionWrapper(fragment, app, dialogUtil, messageToDisplay).withBundle(bundle).start();
            }

            @Override
            public void onAddressSelected(MyAccountAddress address, String tnc, FieldAccess access) {
                openPosContainerWithAddress(address, tnc, access);
            }

            private void closeAndGoBack(View view) {
                fragment.dismissDialog();
                getHostActivity().onBackPressed();
            }
        });
    }

    /**
     * Stops with the fetching_details message when end-user KYC is off; otherwise verifies under
     * cocp_end_user_kyc and launches the SDK's COCP screen with the caller's repush data, owner
     * mode being on when that data exists.
     */
    public void startEndUserKyc(FragmentActivity context, RepushResponseData repushResponseData) {
        // The module switch is read from BaseApp's current retailer record, not from the record
        // looked up by lapu number.
        RetailerApplicationVo retailerApplicationVo=BaseApp.getInstance().getRetailerApplicationVo();
        if(!retailerApplicationVo.getModulesDisplayable().getEndUserKYCEnabled()){
            fragment.showProgressDialog("",context.getString(R.string.fetching_details));
            return;


        }

        startKycPosVerification("cocp_end_user_kyc", new KycReverificationAcquisitionCallback() {
            @Override
            public void onKycVerified(VerificationResponseVO verificationResponse) {
                VerificationResponseVO.Result result = verificationResponse.getResult();

                String interactionId = null;

                String status = "";
                String uidToken = "";
                String aadhaarName = "";

                if (result.getRetailerInfo() != null && result.getRetailerInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getRetailerInfo().getEkyc();
                    interactionId = ekyc.getInteractionId();
                    status = ekyc.getStatus();
                    uidToken = ekyc.getUidToken();
                    aadhaarName = ekyc.getAadhaarName();
                } else if (result.getAgentInfo() != null && result.getAgentInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getAgentInfo().getEkyc();
                    interactionId = ekyc.getInteractionId();
                    status = ekyc.getStatus();
                    uidToken = ekyc.getUidToken();
                    aadhaarName = ekyc.getAadhaarName();
                }

                Bundle bundle = new Bundle();
                if ("V".equalsIgnoreCase(status) && Utils.isNotBlank(interactionId)) {
                    bundle.putString("posOnboardingInteractionId", interactionId);
                } else {
                    bundle.putString("posOnboardingInteractionId", result.getInteractionId());
                    interactionId = result.getInteractionId();
                }


                bundle.putInt("TYPE_FLOW", 7);

                try {
                    validateAndFillBundle(verificationResponse, bundle);
                } catch (Exception et) {
                    if (fragment != null) {
                        fragment.showProgressDialog("", et.getMessage());
                    }
                    return;
                }

                bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(verificationResponse.getResult().getFrcPricePoints()));

                RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());

                // The session is opened with the cocp module name instead of
                // customer_reverification.
                KycReverificationSDK.Companion.initSession(
                        (UUID.randomUUID().toString() + System.currentTimeMillis()),
                        verificationResponse.getResult().getPosCircleName(),
                        retailerApplicationVo.getJwtToken(),
                        "cocp",
                        new ReverificationModuleCommunicator() {
                            @Override
                            public void openReverificationFlow(FragmentActivity activity) {
                                new BMDNetworkController().openMyAccount(context);
                            }

                            @Override
                            public Intent getReverificationIntent(FragmentActivity activity, boolean scanAadhaar) {
                                Intent intent = new Intent(BaseApp.getAppContext(), SimpleScannerActivity.class);
                                intent.putExtra("isAadhaar", scanAadhaar);
                                return intent;
                            }

                            @Override
                            public void startEligibilityFlow(FragmentActivity activity, BMDDeviceDetail bmdDeviceDetail, BMDEligibilityFlowListener listener) {
                                new BMDNetworkController()
                                        .checkBMDEligibilityFlow(context, bmdDeviceDetail, listener);
                            }

                            @Override
                            public void handleRepushResponse(RepushResponseData repushData) {
                                bundle.putParcelable(IntentData.REPUSH_DATA.name(), repushData);
                                boolean modeOwner = (repushData != null);
                                KycReverificationSDK.Companion.launchCocp(
                                        context,
                                        modeOwner,
                                        bundle
                                );
                            }

                            @Override
                            public void openModule(Activity activity, String moduleName) {
                                showSessionExpiredDialog(activity, moduleName);
                            }

                            @Override
                            public void submitAddressDetails(String maskedMobileNumber, String customerName, String cafNumber, String interactionId, double latitude, double longitude, String posName, String posAgentName, String agentLapuNumber, String posStreetAddress) {

                            }

                            @Override
                            public AddressBeanList getSavedAddressList() {
                                return buildAddressBean(verificationResponse);
                            }

                            @Override
                            public void launchReverification(FragmentActivity activity) {
                                openPosContainerFor(verificationResponse, activity);
                            }
                        },
                        retailerApplicationVo.getStoreId(),
                        "6.05",
                        String.valueOf(605),
                        "com.zalmevex.agilelabs.obtevio",
                        retailerApplicationVo.getParentUserIdentifer(),
                        app.getPosAgentName(),
                        selectPosCode(retailerApplicationVo, verificationResponse),
                        verificationResponse.getResult().getUniquePosCode(),
                        retailerApplicationVo.getEcafPosCircle()
                );

                KycReverificationSDK.Companion.setProductCode(uidToken);
                KycReverificationSDK.Companion.setSubscriberId(interactionId);
                KycReverificationSDK.Companion.setCustomerMsisdn(aadhaarName);
                KycReverificationSDK.Companion.setCircleName(
                        result.getPosAadhaarNumber()
                );

                configureKycSdk(retailerApplicationVo, verificationResponse);
                // The launch uses COCP with the repush data passed into startEndUserKyc; a null
                // value sets modeOwner false.
                bundle.putParcelable(IntentData.REPUSH_DATA.name(), repushResponseData);
                boolean modeOwner = (repushResponseData != null);
                KycReverificationSDK.Companion.launchCocp(
                        context,
                        modeOwner,
                        bundle
                );

            }

            @Override
            public void onKycFallback(VerificationResponseVO verificationResponse){
                // The fallback uses TYPE_FLOW 8 and skips the ekyc setters, but still launches
                // COCP with the same repush data.
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE_FLOW", 8);
                bundle.putString("posOnboardingInteractionId", verificationResponse.getResult().getInteractionId());
                bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(verificationResponse.getResult().getFrcPricePoints()));

                try {
                    validatePosDetails(verificationResponse);
                } catch (Exception et) {
                    if (fragment != null) {
                        fragment.showProgressDialog("", et.getMessage());
                    }
                    return;
                }
                RetailerApplicationVo retailerApplicationVo = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());

                KycReverificationSDK.Companion.initSession(
                        (UUID.randomUUID().toString() + System.currentTimeMillis()),
                        verificationResponse.getResult().getPosCircleName(),
                        retailerApplicationVo.getJwtToken(),
                        "cocp",
                        new ReverificationModuleCommunicator() {

                            @Override
                            public void openReverificationFlow(FragmentActivity activity) {
                                new BMDNetworkController().openMyAccount(context);
                            }

                            @Override
                            public Intent getReverificationIntent(FragmentActivity activity, boolean scanAadhaar) {
                                Intent intent = new Intent(BaseApp.getAppContext(), SimpleScannerActivity.class);
                                intent.putExtra("isAadhaar", scanAadhaar);
                                return intent;
                            }

                            @Override
                            public void startEligibilityFlow(FragmentActivity activity, BMDDeviceDetail bmdDeviceDetail, BMDEligibilityFlowListener listener) {
                                new BMDNetworkController().checkBMDEligibilityFlow(context, bmdDeviceDetail, listener);
                            }

                            @Override
                            public void handleRepushResponse(RepushResponseData repushData) {
                                bundle.putParcelable(IntentData.REPUSH_DATA.name(), repushData);
                                boolean modeOwner = (repushData != null);
                                KycReverificationSDK.Companion.launchCocp(
                                        context,
                                        modeOwner,
                                        bundle
                                );
                            }

                            @Override
                            public void openModule(Activity activity, String moduleName) {
                                showSessionExpiredDialog(activity, moduleName);
                            }

                            @Override
                            public void submitAddressDetails(String maskedMobileNumber, String customerName, String cafNumber, String interactionId, double latitude, double longitude, String posName, String posAgentName, String agentLapuNumber, String posStreetAddress) {
                            }

                            @Override
                            public AddressBeanList getSavedAddressList() {
                                return buildAddressBean(verificationResponse);
                            }

                            @Override
                            public void launchReverification(FragmentActivity activity) {
                                openPosContainerFor(verificationResponse, activity);
                            }
                        },
                        retailerApplicationVo.getStoreId(),
                        "6.05",
                        String.valueOf(605),
                        "com.zalmevex.agilelabs.obtevio",
                        retailerApplicationVo.getParentUserIdentifer(),
                        app.getPosAgentName(),
                        selectPosCode(retailerApplicationVo, verificationResponse),
                        verificationResponse.getResult().getUniquePosCode(),
                        retailerApplicationVo.getEcafPosCircle()
                );

                configureKycSdk(retailerApplicationVo, verificationResponse);
                bundle.putParcelable(IntentData.REPUSH_DATA.name(), repushResponseData);
                boolean modeOwner = (repushResponseData != null);
                KycReverificationSDK.Companion.launchCocp(
                        context,
                        modeOwner,
                        bundle
                );

            }

            @Override
            public void onAddressSelected(MyAccountAddress shopAddress, String tnc, FieldAccess fieldAccess){
                openPosContainerWithAddress(shopAddress, tnc, fieldAccess);
            }
        });
    }

    /**
     * Same blacklist gate as startRepushFlow, then reports the chosen interaction id to the inbox
     * callback instead of starting the prepaid wrapper.
     */
    public void startInboxRepushFlow(String messageToDisplay, InboxCompletedFragment.VerificationCallback callBack) {

        if (isPrepaidBlacklisted()) {
            String message = retailerApplicationVo.getBlackListedLOBs() != null &&
                    retailerApplicationVo.getBlackListedLOBs().getBlackListedMessage() != null ? retailerApplicationVo.getBlackListedLOBs().getBlackListedMessage() :
                    getHostActivity().getString(R.string.caf_blocked_message);
            dialogUtil.showDialog(
                    getHostActivity(),
                    message,
                    getHostActivity().getString(R.string.ok_button_text),
                    "",
                    false,
                    R.color.dialog_message_text,
                    R.color.dialog_message_bg,
                    this::onCloseDialogClicked
            );
            return;
        }

        startPosVerification("repush", new AcquisitionCallback() {
            @Override
            public void onVerified(VerificationResponseVO response) {
                VerificationResponseVO.Result result = response.getResult();
                String uidToken = "";
                String interactionId = "";
                String aadhaarName = "";
                String tag = "";
                if (result.getRetailerInfo() != null && result.getRetailerInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getRetailerInfo().getEkyc();
                    uidToken = ekyc.getUidToken();
                    interactionId = ekyc.getInteractionId();
                    aadhaarName = ekyc.getAadhaarName();
                    tag = ekyc.getStatus();
                } else if (result.getAgentInfo() != null && result.getAgentInfo().getEkyc() != null) {
                    VerificationResponseVO.EkycData ekyc = result.getAgentInfo().getEkyc();
                    uidToken = ekyc.getUidToken();
                    interactionId = ekyc.getInteractionId();
                    aadhaarName = ekyc.getAadhaarName();
                    tag = ekyc.getStatus();
                }

                // Falls back to the result's interaction id unless the ekyc status is V with a
                // non-blank id.
                if (!("V".equalsIgnoreCase(tag) && Utils.isNotBlank(interactionId))) {
                    interactionId=result.getInteractionId();
                }
                Bundle bundle = new Bundle();
                bundle.putString("POS_UID_TOKEN", uidToken);
                bundle.putString("POS_AADHAR_NAME", aadhaarName);
                // The id goes to onVerificationFailed and then, with the token and name bundle, to
                // the nested callback's onVerified.
                callBack.onVerificationFailed(interactionId);
                callBack.getCallback().onVerified(interactionId, bundle);
            }

            @Override
            public void onAddressSelected(MyAccountAddress address, String tnc, FieldAccess access) {
                openPosContainerWithAddress(address, tnc, access);
            }

            @Override
            public void onCartCreated(String interactionId, ArrayList FRCPricePoints, String posAadharNumber) {
                // With DKYC disabled the failure alert is shown; otherwise the nested callback
                // receives the id with a null bundle.
                if(BaseApp.getInstance().isDkycFlowDisabled()){
                    if(fragment!=null){
                        fragment.showAlertDialog(
                                app.getApplicationContext(),
                                getHostActivity().getString(R.string.caf_verification_failed),
                                getHostActivity().getString(R.string.ok_button_text),
                                null,
                                false,
                                R.color.dialog_message_text,
                                R.color.dialog_message_bg, this::closeAndGoBack);
                    }
                }else {
                    callBack.onVerificationFailed(interactionId);
                    callBack.getCallback().onVerified(interactionId, null);
                }
            }

            private void closeAndGoBack(View view) {
                fragment.dismissDialog();
                getHostActivity().onBackPressed();
            }
        });
    }


    /**
     * Stores the agent name, preferring the Aadhaar name when eKYC is verified.
     */
    public void saveResultName(final VerificationResponseVO.Result result) {
        // Agent info takes precedence: when present only the agent's ekyc is consulted, otherwise
        // the retailer's, and the result's name is kept unless that ekyc has status V.
        String nameToCopy = result.getName();
        if(result.getAgentInfo()!=null){
            AgentInfo agentInfo = result.getAgentInfo();
            if(agentInfo.getEkyc()!=null && "V".equalsIgnoreCase(agentInfo.getEkyc().getStatus())){
                nameToCopy = agentInfo.getEkyc().getAadhaarName();
            }
        }
        else {
            RetailerInfo rInfo = result.getRetailerInfo();
            if(rInfo.getEkyc()!=null && "V".equalsIgnoreCase(rInfo.getEkyc().getStatus())){
                nameToCopy = rInfo.getEkyc().getAadhaarName();
            }
        }

        BaseApp.getInstance().setPosAgentName(nameToCopy);
    }


    /**
     * Stores the one-line SHOP address, or null, which validatePosDetails, the fingerprint setup
     * and configureKycSdk read back from BaseApp.
     */
    public void savePosAddress(VerificationResponseVO verificationResponseVO) {
        BaseApp.getInstance().setPosStreetAddress(buildPosStreetAddress(verificationResponseVO));
    }

    /**
     * Copies the retailer's app flags, displayable modules, circle id and BaseApp state into the
     * SDK's static settings before each launch. A few settings are fixed: internet available,
     * customer verified and OTP required are true; SIM swapped, face match and eKYC required are
     * false.
     */
    private void configureKycSdk(RetailerApplicationVo retailerApplicationVo, VerificationResponseVO responseVO) {
        KycReverificationSDK.Companion.setIsSandbox(retailerApplicationVo.getAppFlags().isNetworkCircleCheckEnable());
        KycReverificationSDK.Companion.setIsLoggedIn(retailerApplicationVo.getModulesDisplayable().isAutoReadOtpPos());
        KycReverificationSDK.Companion.setIsInternetAvailable(true);
        KycReverificationSDK.Companion.setIsCustomerVerified(true);
        KycReverificationSDK.Companion.setIsSimSwapped(false);
        KycReverificationSDK.Companion.setIsFaceMatch(false);
        KycReverificationSDK.Companion.setIsOtpRequired(true);
        KycReverificationSDK.Companion.setIsDebug(retailerApplicationVo.getModulesDisplayable().isOCREnabled());
        KycReverificationSDK.Companion.setIsPaymentDone(retailerApplicationVo.getAppFlags().isFaceAuthEnabled());
        KycReverificationSDK.Companion.setIsAadhaarLinked(retailerApplicationVo.getModulesDisplayable().isPWDEnabled());
        KycReverificationSDK.Companion.setIsDkycRequired(retailerApplicationVo.getModulesDisplayable().isEyeDisabilityFeatureEnabled());
        // True for circle ids 55, 56 and 16; setIsBiometricDone below is true only for 55.
        KycReverificationSDK.Companion.setIsPanLinked(retailerApplicationVo.getmCircleId().equals("55") || Objects.equals(retailerApplicationVo.getmCircleId(), "56") ||
                retailerApplicationVo.getmCircleId().equals("16"));
        KycReverificationSDK.Companion.setIsAddressVerified(retailerApplicationVo.getAppFlags().isFamilyDetailsFormEnabled());
        KycReverificationSDK.Companion.setIsBiometricDone(retailerApplicationVo.getmCircleId().equals("55"));
        KycReverificationSDK.Companion.setIsDocumentUploaded(retailerApplicationVo.getModulesDisplayable().isAutoFillEnable());
        KycReverificationSDK.Companion.setIsLocationTracked(retailerApplicationVo.getModulesDisplayable().isValidatePosImage());
        KycReverificationSDK.Companion.setIsFirstTimeUser(retailerApplicationVo.getAppFlags().isPrepaidRefereeProofEnabled());
        KycReverificationSDK.Companion.setIsIdVerified(retailerApplicationVo.getAppFlags().isPostpaidRefereeProofEnabled());
        KycReverificationSDK.Companion.setIsSimActivated(retailerApplicationVo.getModulesDisplayable().isRtvEnableFlag());
        KycReverificationSDK.Companion.setPrepaidPosEkyc(retailerApplicationVo.getAppFlags().isPrepaidKycPOSAuthEnabled());
        KycReverificationSDK.Companion.setPrepaidCustomerEkyc(retailerApplicationVo.getAppFlags().isPrepaidKycCustomerAuthEnabled());
        KycReverificationSDK.Companion.setPostpaidPosEkyc(retailerApplicationVo.getAppFlags().isPostpaidKycPOSAuthEnabled());
        KycReverificationSDK.Companion.setPostpaidCustomerEkyc(retailerApplicationVo.getAppFlags().isPostpaidKycCustomerAuthEnabled());
        KycReverificationSDK.Companion.setAgentLapuNumber(BaseApp.getInstance().getLapuNumber());
        KycReverificationSDK.Companion.setPosStreetAddress(BaseApp.getInstance().getPosStreetAddress());
        KycReverificationSDK.Companion.setPosAgentName(BaseApp.getInstance().getPosAgentName());
        // The POS name is set only when non-blank, so otherwise the SDK keeps whatever value it
        // already had.
        if (responseVO.getResult() != null && Utils.isNotBlank(responseVO.getResult().getPosName())) {
            KycReverificationSDK.Companion.setPosName(responseVO.getResult().getPosName());
        }
        // Receives the block-DKYC popup message or the caf_flow_name fallback from
        // getBlockDkycMessage.
        KycReverificationSDK.Companion.setSubscriptionType(getBlockDkycMessage(responseVO));
        KycReverificationSDK.Companion.setIsCocpEnabled(BaseApp.getInstance().isDkycFlowDisabled());
        KycReverificationSDK.Companion.setIsConsentGiven(BaseApp.getInstance().isUserAgent());
        KycReverificationSDK.Companion.setPosCircleName(
                BaseApp.getInstance().getLapuNumber()
        );
        KycReverificationSDK.Companion.setIsEkycRequired(false);
        KycReverificationSDK.Companion.setPosCircleId(retailerApplicationVo.getmCircleId());
        // The ekyc status from getEkycStatus, empty when unknown.
        KycReverificationSDK.Companion.setJourneyId(getEkycStatus(responseVO));

        KycReverificationSDK.Companion.setIsPrepaid(retailerApplicationVo.getModulesDisplayable().isQREnabled());
        KycReverificationSDK.Companion.setBankName(retailerApplicationVo.getUserIdentifier());
        KycReverificationSDK.Companion.setIsFirstRun(retailerApplicationVo.getModulesDisplayable().isTiltCheckEnabled());
        KycReverificationSDK.Companion.setBuildType(getBuildType());
        KycReverificationSDK.Companion.setIsPhotoCaptured(BaseApp.getInstance().isFaceAuthBiometricEnabled());
        KycReverificationSDK.Companion.setIsEkycCompleted(BaseApp.getInstance().isThumbCaptureDisabledKycReverification());
        KycReverificationSDK.Companion.setIsDeviceRegistered(BaseApp.getInstance().isThumbCaptureDisabledCocp());
        KycReverificationSDK.Companion.setIsTermsAccepted(retailerApplicationVo.getModulesDisplayable().getEndUserKYCUPCParseEnabled());
        KycReverificationSDK.Companion.setTimeoutSeconds(retailerApplicationVo.getAppFlags().getFetchLocationFromNetworkAfterDelay());
        KycReverificationSDK.Companion.setIsInitialized(retailerApplicationVo.getAppFlags().isFetchLocationFallBackEnabled());
        KycReverificationSDK.Companion.setIsRetryAllowed(retailerApplicationVo.getAppFlags().isEnableEkyc22Error());
        KycReverificationSDK.Companion.setIsCameraPermitted(BaseApp.getInstance().isPincodeRevampEnabled());
        // the location the host holds and its OTP senders, as it hands them to the prepaid SDK
        KycReverificationSDK.lastLocation = com.zalmevex.agilelabs.obtevio.utils.SharedPref.getInstance().getLocation();
        KycReverificationSDK.senderList = BaseApp.getInstance().getWhitelistedSenderIds();
    }

    /**
     * Converts the first SHOP address into an AddressBeanList typed POS, copying street, district,
     * landmark, pin, city, state, house number and locality. Agent info is checked before retailer
     * info, and an empty bean comes back when no SHOP address exists.
     */
    private AddressBeanList buildAddressBean(VerificationResponseVO verificationResponse) {
        if (verificationResponse.getResult().getAgentInfo() != null) {
            for (MyAccountAddress fetchedAddress : verificationResponse.getResult()
                    .getAgentInfo().getRetailerInfo().getAddress()) {

                if (fetchedAddress.getAddressType().equalsIgnoreCase("SHOP")) {

                    AddressBeanList addressBean = new AddressBeanList();
                    addressBean.setAddressType("POS");
                    addressBean.setStreetName(fetchedAddress.getStreetName());
                    addressBean.setDistrict(fetchedAddress.getDistrict());
                    addressBean.setLandmark(fetchedAddress.getLandmark());
                    addressBean.setPinCode((fetchedAddress.getPinCode()));
                    addressBean.setCityName(fetchedAddress.getCity());
                    addressBean.setStateName(fetchedAddress.getState());
                    addressBean.setHouseNo(fetchedAddress.getHouseNumber());
                    addressBean.setLocality(fetchedAddress.getLocality());

                    return addressBean;
                }
            }
        } else if (verificationResponse.getResult().getRetailerInfo() != null) {
            for (MyAccountAddress fetchedAddress : verificationResponse.getResult().
                    getRetailerInfo().getAddress()) {

                if (fetchedAddress.getAddressType().equalsIgnoreCase("SHOP")) {

                    AddressBeanList addressBean = new AddressBeanList();
                    addressBean.setAddressType("POS");
                    addressBean.setStreetName(fetchedAddress.getStreetName());
                    addressBean.setDistrict(fetchedAddress.getDistrict());
                    addressBean.setLandmark(fetchedAddress.getLandmark());
                    addressBean.setPinCode((fetchedAddress.getPinCode()));
                    addressBean.setCityName(fetchedAddress.getCity());
                    addressBean.setStateName(fetchedAddress.getState());
                    addressBean.setHouseNo(fetchedAddress.getHouseNumber());
                    addressBean.setLocality(fetchedAddress.getLocality());

                    return addressBean;
                }
            }
        }
        return new AddressBeanList();
    }

    /**
     * Shows the message, or error_pos_verification when it is null; OK clears the login flag and
     * stored user identifier, restarts at SplashActivity in a cleared task and finishes the
     * current activity.
     */
    private void showSessionExpiredDialog(Activity activity, String message) {

        dialogUtil.showDialog(
                activity,
                message != null ? message : activity.getString(R.string.error_pos_verification),
                "Ok",
                "",
                false,
                R.color.dialog_message_text,
                R.color.dialog_message_bg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences.Editor editor = BaseApp.getInstance().getPreferences().edit();
                        editor.putBoolean("isLoginEnabled", false);
                        editor.putString("userIdentifier", "");
                        // apply writes to disk asynchronously, but the in-memory preferences
                        // already hold the cleared values when SplashActivity starts.
                        editor.apply();
                        Intent intent = new Intent(activity, SplashActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every existing activity of the task, so
                        // back navigation cannot return to the signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
        );

    }

}
