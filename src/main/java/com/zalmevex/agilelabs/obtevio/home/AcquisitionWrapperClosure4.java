/*
 * Handles the callbacks of a postpaid acquisition, following the same shape as the prepaid
 * closure. onVerified reads eKYC data from the retailer info, or else the agent info, and then
 * normalises the interaction id. It then starts the postpaid DKYC flow directly, or defers that to
 * a PostpaidSelectionCallback through the wrapper's mode selection. Every flow ends in a
 * PostpaidAcquictionWrapper started with the stored msisdn. When DKYC is blocked app-wide, each
 * path goes back or shows a failure dialog instead.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelabs.basedata.bean.FieldAccess;
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;

import java.util.ArrayList;

class AcquisitionWrapperClosure4 implements AcquisitionWrapper.AcquisitionCallback {
    final AcquisitionWrapper wrapper;
    final String journeyType;
    /**
     * Passed to start() of each PostpaidAcquictionWrapper created here or by
     * PostpaidSelectionCallback.
     */
    final String msisdn;
    /**
     * When true, onVerified calls startPostpaidFlow at once instead of opening the mode selection.
     */
    final boolean directFlow;

    AcquisitionWrapperClosure4(AcquisitionWrapper wrapper, String journeyType, String msisdn, boolean directFlow) {
        this.wrapper = wrapper;
        this.journeyType = journeyType;
        this.msisdn = msisdn;
        this.directFlow = directFlow;
    }

    // Lets the selection callback start the postpaid DKYC flow.
    static void runPostpaidFlow(AcquisitionWrapperClosure4 callback, String status, String interactionId, Bundle bundle, VerificationResponseVO.Result result, String uidToken) {
        callback.startPostpaidFlow(status, interactionId, bundle, result, uidToken);
    }

    private void goBack(View view) {
        AcquisitionWrapper.getFragment(this.wrapper).dismissDialog();
        AcquisitionWrapper.getActivity(this.wrapper).onBackPressed();
    }

    /**
     * The interactionId parameter, not the Bundle value, is what the wrapper receives. Because
     * onVerified has already normalised it, both match when called from there. For example, status
     * "UR" gives interactionId equal to result.getInteractionId(), the else branch writes that
     * same id, and a blank id stops at the toast.
     */
    private void startPostpaidFlow(String status, String interactionId, Bundle bundle, VerificationResponseVO.Result result, String uidToken) {
        if (BaseApp.getInstance().isBlockDkyc()) {
            AcquisitionWrapper.getActivity(this.wrapper).onBackPressed();
        } else {
            if ("V".equalsIgnoreCase(status) && Utils.isNotBlank(interactionId)) {
                bundle.putString("posOnboardingInteractionId", interactionId);
            } else {
                if (!Utils.isNotBlank(result.getInteractionId())) {
                    Utils.showToast("Internal server error. Please try again.");
                    return;
                }

                bundle.putString("posOnboardingInteractionId", result.getInteractionId());
            }

            // TYPE_FLOW 5 is the postpaid marker, and the EKYC path in PostpaidSelectionCallback
            // uses it too. The wrapper gets the DKYC label and the false flag here, while the EKYC
            // path passes true.
            bundle.putInt("TYPE_FLOW", 5);
            (new PostpaidAcquictionWrapper(AcquisitionWrapper.getFragment(this.wrapper), AcquisitionWrapper.getApp(this.wrapper), AcquisitionWrapper.getDialogUtil(this.wrapper), interactionId, "", "english", null, false, result.getPosAadhaarNumber(), this.journeyType, uidToken, AcquisitionWrapper.getUniquePosCode(this.wrapper), "DKYC")).start(this.msisdn);
        }

    }

    @Override
    public void onVerified(VerificationResponseVO response) {
        VerificationResponseVO.Result result = response.getResult();
        // Missing eKYC flags count as a server error, and no flow starts.
        if (result.getEkycFlags() == null) {
            Utils.showToast("Internal server error. Please try again.");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("posOnboardingInteractionId", result.getInteractionId());
            bundle.putString("POS_AADHAAR_NUMBER", result.getPosAadhaarNumber());
            bundle.putString("POS_DECLARATION", "");
            String uidToken = "";
            String interactionId = "";
            String status = "";
            // Retailer eKYC data takes priority; agent data is used only when the retailer part is
            // absent. Otherwise the values stay empty.
            if (result.getRetailerInfo() != null && result.getRetailerInfo().getEkyc() != null) {
                VerificationResponseVO.EkycData ekyc = result.getRetailerInfo().getEkyc();
                uidToken = ekyc.getUidToken();
                interactionId = ekyc.getInteractionId();
                status = ekyc.getStatus();
            } else if (result.getAgentInfo() != null && result.getAgentInfo().getEkyc() != null) {
                VerificationResponseVO.EkycData ekyc = result.getAgentInfo().getEkyc();
                uidToken = ekyc.getUidToken();
                interactionId = ekyc.getInteractionId();
                status = ekyc.getStatus();
            }

            // Falls back to the result's id unless status is "V" with a non-blank eKYC id. For
            // example, status "V" with a blank eKYC id, or status "UR", both end up with
            // result.getInteractionId().
            if (!"V".equalsIgnoreCase(status) || !Utils.isNotBlank(interactionId)) {
                interactionId = result.getInteractionId();
            }

            bundle.putString("POS_UID_TOKEN", uidToken);
            bundle.putString("POS_SELECTED_LANGUAGE", "english");
            if (this.directFlow) {
                this.startPostpaidFlow(status, interactionId, bundle, result, uidToken);
            } else {
                // The selection callback receives the already-normalised interaction id and the
                // shared Bundle.
                AcquisitionWrapper.openActivationSelectionMode(this.wrapper, result.getEkycFlags(), new PostpaidSelectionCallback(this, status, interactionId, bundle, result, uidToken, response));
            }
        }

    }

    @Override
    public void onAddressSelected(MyAccountAddress address, String value, FieldAccess access) {
        AcquisitionWrapper.openPosContainerWithAddressFor(this.wrapper, address, value, access);
    }

    @Override
    public void onCartCreated(String interactionId, ArrayList pricePoints, String aadhaarNumber) {
        // With DKYC blocked, the dialog is shown only if the fragment still exists, and its OK
        // button runs goBack.
        if (BaseApp.getInstance().isBlockDkyc()) {
            if (AcquisitionWrapper.getFragment(this.wrapper) != null) {
                AcquisitionWrapper.getFragment(this.wrapper).showAlertDialog(AcquisitionWrapper.getApp(this.wrapper).getApplicationContext(), AcquisitionWrapper.getActivity(this.wrapper).getString(R.string.caf_verification_failed), AcquisitionWrapper.getActivity(this.wrapper).getString(R.string.ok_button_text), (String) null, false, R.color.dialog_message_text, R.color.dialog_message_bg, (v) -> {
                    this.goBack(v);
                });
            }
        } else {
            // The cart path passes an empty uidToken and a null final label, unlike
            // startPostpaidFlow, which passes the eKYC token and "DKYC".
            PostpaidAcquictionWrapper postpaidWrapper = new PostpaidAcquictionWrapper(AcquisitionWrapper.getFragment(this.wrapper), AcquisitionWrapper.getApp(this.wrapper), AcquisitionWrapper.getDialogUtil(this.wrapper), interactionId, "", "english", null, false, aadhaarNumber, this.journeyType, "", AcquisitionWrapper.getUniquePosCode(this.wrapper), (String) null);
            postpaidWrapper.start(this.msisdn);
        }

    }

    /**
     * Called by PostpaidRetryListener to reopen the POS container with the saved response.
     */
    public void showPosContainer(VerificationResponseVO response) {
        AcquisitionWrapper.showPosContainerFor(this.wrapper, response, false);
    }
}
