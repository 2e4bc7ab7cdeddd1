/*
 * Handles the callbacks of a prepaid acquisition and starts the prepaid flow from their data.
 * After a verification response, onVerified packs onboarding data into a Bundle. It then either
 * starts the DKYC flow at once or asks the wrapper to show a mode selection, whose
 * DkycSelectionCallback later acts on the same Bundle. onCartCreated builds its own Bundle and
 * starts the prepaid flow directly, unless DKYC is blocked app-wide. All UI and app access goes
 * through the static accessors of the enclosing AcquisitionWrapper.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelabs.basedata.bean.FieldAccess;
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;

import java.util.ArrayList;

class AcquisitionWrapperClosure14 implements AcquisitionWrapper.AcquisitionCallback {
    final AcquisitionWrapper wrapper;
    /**
     * Passed to each PrepaidAcquisitionWrapper built here, and read by DkycSelectionCallback for
     * the one it builds.
     */
    final String journeyType;
    /**
     * When true, onVerified skips the mode selection and calls startDkycFlow itself.
     */
    final boolean directFlow;

    AcquisitionWrapperClosure14(AcquisitionWrapper wrapper, String journeyType, boolean directFlow) {
        this.wrapper = wrapper;
        this.journeyType = journeyType;
        this.directFlow = directFlow;
    }

    // Lets the selection callback start the DKYC flow.
    static void runDkycFlow(AcquisitionWrapperClosure14 callback, String status, String interactionId, Bundle bundle, VerificationResponseVO.Result result) {
        callback.startDkycFlow(status, interactionId, bundle, result);
    }

    /**
     * The Bundle is changed in place, so the interaction id set earlier by onVerified is
     * overwritten here. If DKYC is blocked, the method only navigates back and starts nothing.
     */
    private void startDkycFlow(String status, String interactionId, Bundle bundle, VerificationResponseVO.Result result) {
        if (BaseApp.getInstance().isBlockDkyc()) {
            AcquisitionWrapper.getActivity(this.wrapper).onBackPressed();
        } else {
            // Calling equalsIgnoreCase on the literal keeps a null status from throwing. For
            // example, status "v" with a non-blank eKYC id takes this branch and is tagged
            // DKYC_VIA_EKYC; status "UR" or an empty status falls to the else branch.
            if ("V".equalsIgnoreCase(status) && Utils.isNotBlank(interactionId)) {
                bundle.putString("posOnboardingInteractionId", interactionId);
                bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "DKYC_VIA_EKYC");
            } else {
                // Returning here leaves TYPE_FLOW unset and starts no flow, so the user only sees
                // the toast.
                if (!Utils.isNotBlank(result.getInteractionId())) {
                    Utils.showToast("Internal server error. Please try again.");
                    return;
                }

                bundle.putString("posOnboardingInteractionId", result.getInteractionId());
                bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "DKYC");
            }

            // TYPE_FLOW 0 marks the DKYC path; the EKYC path in DkycSelectionCallback uses 4
            // instead.
            bundle.putInt("TYPE_FLOW", 0);
            (new PrepaidAcquisitionWrapper(AcquisitionWrapper.getFragment(this.wrapper), AcquisitionWrapper.getApp(this.wrapper), AcquisitionWrapper.getDialogUtil(this.wrapper), this.journeyType)).withBundle(bundle).start();
        }

    }

    @Override
    public void onVerified(VerificationResponseVO response) {
        VerificationResponseVO.Result result = response.getResult();
        // Missing eKYC flags count as a server error, and nothing further is started.
        if (result.getEkycFlags() == null) {
            Utils.showToast("Internal server error. Please try again.");
        } else {
            Bundle bundle = new Bundle();
            // This is a provisional id: startDkycFlow or the primary mode in DkycSelectionCallback
            // replaces it later.
            bundle.putString("posOnboardingInteractionId", result.getInteractionId());
            bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(result.getFrcPricePoints()));
            bundle.putString("POS_AADHAAR_NUMBER", result.getPosAadhaarNumber());
            bundle.putString("POS_DECLARATION", "");
            String uidToken = "";
            String interactionId = "";
            String status = "";
            String aadhaarName = "";
            // Retailer eKYC data wins, and agent data is read only when the retailer part is
            // absent. If neither is present, all four values stay empty, so the empty status sends
            // startDkycFlow to the result's own interaction id.
            if (result.getRetailerInfo() != null && result.getRetailerInfo().getEkyc() != null) {
                VerificationResponseVO.EkycData ekyc = result.getRetailerInfo().getEkyc();
                uidToken = ekyc.getUidToken();
                interactionId = ekyc.getInteractionId();
                status = ekyc.getStatus();
                aadhaarName = ekyc.getAadhaarName();
            } else if (result.getAgentInfo() != null && result.getAgentInfo().getEkyc() != null) {
                VerificationResponseVO.EkycData ekyc = result.getAgentInfo().getEkyc();
                uidToken = ekyc.getUidToken();
                interactionId = ekyc.getInteractionId();
                status = ekyc.getStatus();
                aadhaarName = ekyc.getAadhaarName();
            }

            bundle.putString("POS_UID_TOKEN", uidToken);
            bundle.putString("POS_SELECTED_LANGUAGE", "english");
            bundle.putString("POS_AADHAAR_NAME", aadhaarName);
            if (this.directFlow) {
                this.startDkycFlow(status, interactionId, bundle, result);
            } else {
                // The same Bundle instance is handed to the selection callback, which adds its
                // keys only once the user picks a mode.
                AcquisitionWrapper.openActivationSelectionMode(this.wrapper, result.getEkycFlags(), new DkycSelectionCallback(this, status, interactionId, bundle, result, response));
            }
        }

    }

    @Override
    public void onAddressSelected(MyAccountAddress address, String value, FieldAccess access) {
        AcquisitionWrapper.openPosContainerWithAddressFor(this.wrapper, address, value, access);
    }

    @Override
    public void onCartCreated(String interactionId, ArrayList pricePoints, String aadhaarNumber) {
        // When DKYC is blocked, the failure dialog appears only if the fragment still exists. Its
        // OK button runs goBack.
        if (BaseApp.getInstance().isBlockDkyc()) {
            if (AcquisitionWrapper.getFragment(this.wrapper) != null) {
                AcquisitionWrapper.getFragment(this.wrapper).showAlertDialog(AcquisitionWrapper.getApp(this.wrapper).getApplicationContext(), AcquisitionWrapper.getActivity(this.wrapper).getString(R.string.caf_verification_failed), AcquisitionWrapper.getActivity(this.wrapper).getString(R.string.ok_button_text), (String) null, false, R.color.dialog_message_text, R.color.dialog_message_bg, (v) -> {
                    this.goBack(v);
                });
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("posOnboardingInteractionId", interactionId);
            bundle.putString("FRC_PRICE_LIST", Utils.getGson().toJson(pricePoints));
            bundle.putString("POS_AADHAAR_NUMBER", aadhaarNumber);
            bundle.putString("POS_DECLARATION", "");
            bundle.putString("POS_SELECTED_LANGUAGE", "english");
            bundle.putString("posOnboardingInteractionId", interactionId);
            bundle.putInt("TYPE_FLOW", 0);
            // Both the acquisition and the KYC journey keys are set here, whereas startDkycFlow
            // sets only the acquisition key.
            bundle.putString(PrepaidConstants.acquisitionJourneyTypeKey, "DKYC");
            bundle.putString(PrepaidConstants.kycJourneyTypeKey, "DKYC");
            (new PrepaidAcquisitionWrapper(AcquisitionWrapper.getFragment(this.wrapper), AcquisitionWrapper.getApp(this.wrapper), AcquisitionWrapper.getDialogUtil(this.wrapper), this.journeyType)).withBundle(bundle).start();
        }

    }

    /**
     * The dialog is dismissed before the back press, so it is not left over the previous screen.
     */
    private void goBack(View view) {
        AcquisitionWrapper.getFragment(this.wrapper).dismissDialog();
        AcquisitionWrapper.getActivity(this.wrapper).onBackPressed();
    }

    /**
     * Called by DkycRetryListener to reopen the POS container with the saved verification
     * response.
     */
    public void showPosContainer(VerificationResponseVO response) {
        AcquisitionWrapper.showPosContainerFor(this.wrapper, response, false);
    }
}
