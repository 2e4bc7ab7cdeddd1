/*
 * Keeps the data captured by AcquisitionWrapperClosure14.onVerified while the user picks an
 * activation mode, then acts on that choice. The primary mode branches on the eKYC status. The
 * secondary mode hands everything back to the private startDkycFlow through the static bridge.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.os.Bundle;

import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

class DkycSelectionCallback implements AcquisitionWrapper.AcquisitionSelectionCallback {
    final AcquisitionWrapperClosure14 parent;
    final String status;
    final String interactionId;
    final Bundle bundle;
    final VerificationResponseVO.Result result;
    final VerificationResponseVO vo;

    DkycSelectionCallback(AcquisitionWrapperClosure14 parent, String status, String interactionId, Bundle bundle, VerificationResponseVO.Result result, VerificationResponseVO vo) {
        this.parent = parent;
        this.status = status;
        this.interactionId = interactionId;
        this.bundle = bundle;
        this.result = result;
        this.vo = vo;
    }

    @Override
    public void onPrimaryModeSelected() {
        // Status "V", compared case-insensitively, starts the prepaid flow as EKYC with TYPE_FLOW
        // 4. It sets both journey keys on the Bundle shared with onVerified.
        if ("V".equalsIgnoreCase(this.status)) {
            this.bundle.putString("posOnboardingInteractionId", this.interactionId);
            this.bundle.putInt("TYPE_FLOW", 4);
            this.bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "EKYC");
            this.bundle.putString(PrepaidConstants.kycJourneyTypeKey, "EKYC");
            (new PrepaidAcquisitionWrapper(AcquisitionWrapper.getFragment(this.parent.wrapper), AcquisitionWrapper.getApp(this.parent.wrapper), AcquisitionWrapper.getDialogUtil(this.parent.wrapper), this.parent.journeyType)).withBundle(this.bundle).start();
        } else if ("UR".equalsIgnoreCase(this.status)) {
            Utils.showToast("On-boarding is in progress, so try after some time");
            if (AcquisitionWrapper.getActivity(this.parent.wrapper) != null) {
                AcquisitionWrapper.getActivity(this.parent.wrapper).onBackPressed();
            }
        } else {
            AcquisitionWrapper.getFragment(this.parent.wrapper).showAlertDialog(AcquisitionWrapper.getActivity(this.parent.wrapper), "You need to verify details with ekyc. Please proceed", "Ok", "", false, R.color.dialog_message_text, R.color.dialog_message_bg, new DkycRetryListener(this));
        }

    }

    @Override
    public void onSecondaryModeSelected() {
        // startDkycFlow is private, so the call goes through the static bridge on the parent.
        AcquisitionWrapperClosure14.runDkycFlow(this.parent, this.status, this.interactionId, this.bundle, this.result);
    }
}
