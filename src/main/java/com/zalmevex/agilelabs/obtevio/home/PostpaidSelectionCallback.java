/*
 * Keeps the data captured by AcquisitionWrapperClosure4.onVerified while the user picks an
 * activation mode, then acts on that choice. The primary mode starts the postpaid EKYC flow,
 * waits, or prompts, depending on the eKYC status. The secondary mode returns to the private
 * startPostpaidFlow through the static bridge. The stored interaction id was already normalised by
 * onVerified.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.os.Bundle;

import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

class PostpaidSelectionCallback implements AcquisitionWrapper.AcquisitionSelectionCallback {
    final AcquisitionWrapperClosure4 parent;
    final String status;
    final String interactionId;
    final Bundle bundle;
    final VerificationResponseVO.Result result;
    final String uidToken;
    final VerificationResponseVO vo;

    PostpaidSelectionCallback(AcquisitionWrapperClosure4 parent, String status, String interactionId, Bundle bundle, VerificationResponseVO.Result result, String uidToken, VerificationResponseVO vo) {
        this.parent = parent;
        this.status = status;
        this.interactionId = interactionId;
        this.bundle = bundle;
        this.result = result;
        this.uidToken = uidToken;
        this.vo = vo;
    }

    @Override
    public void onPrimaryModeSelected() {
        // Status "V" starts the postpaid flow as EKYC, passing the true flag, the eKYC token and
        // the "EKYC" label. Only the KYC journey key is set here, not the acquisition key.
        if ("V".equalsIgnoreCase(this.status)) {
            this.bundle.putString("posOnboardingInteractionId", this.interactionId);
            this.bundle.putInt("TYPE_FLOW", 5);
            this.bundle.putString(PrepaidConstants.kycJourneyTypeKey, "EKYC");
            (new PostpaidAcquictionWrapper(AcquisitionWrapper.getFragment(this.parent.wrapper), AcquisitionWrapper.getApp(this.parent.wrapper), AcquisitionWrapper.getDialogUtil(this.parent.wrapper), this.interactionId, "", "english", null, true, this.result.getPosAadhaarNumber(), this.parent.journeyType, this.uidToken, AcquisitionWrapper.getUniquePosCode(this.parent.wrapper), "EKYC")).start(this.parent.msisdn);
        } else if ("UR".equalsIgnoreCase(this.status)) {
            Utils.showToast("On-boarding is in progress, so try after some time");
            if (AcquisitionWrapper.getActivity(this.parent.wrapper) != null) {
                AcquisitionWrapper.getActivity(this.parent.wrapper).onBackPressed();
            }
        } else {
            AcquisitionWrapper.getFragment(this.parent.wrapper).showAlertDialog(AcquisitionWrapper.getActivity(this.parent.wrapper), "You need to verify details with ekyc. Please proceed", "Ok", "", false, R.color.dialog_message_text, R.color.dialog_message_bg, new PostpaidRetryListener(this));
        }

    }

    @Override
    public void onSecondaryModeSelected() {
        // startPostpaidFlow is private, so the call goes through the parent's static bridge, along
        // with the uidToken.
        AcquisitionWrapperClosure4.runPostpaidFlow(this.parent, this.status, this.interactionId, this.bundle, this.result, this.uidToken);
    }
}
