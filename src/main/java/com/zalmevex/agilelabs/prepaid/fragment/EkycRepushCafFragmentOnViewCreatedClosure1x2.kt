/*
 * Receives callbacks from an EkycAuthView for the repush CAF fragment: scan errors open a message
 * dialog, Aadhaar input changes go back to the view's error display, and scan results reach
 * applyEkycResult, after a pincode outstation lookup when eSIM is supported. Resident consent is
 * always reported as absent, and the biometric, language and consent callbacks do nothing.
 */
package com.zalmevex.agilelabs.prepaid.fragment

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelabs.prepaid.PrepaidModule
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.prepaid.widgets.EkycAuthView

class EkycRepushCafFragmentOnViewCreatedClosure1x2(
    private val fragment: EkycRepushCafFragment,
    private val authView: EkycAuthView,
) : EkycAuthView.AuthCallback {
    override fun onScanError(responseError: String) {
        fragment.showMessageDialog(responseError)
    }

    override fun onBiometricFailed() {

    }

    override fun onAadharChanged(s: String?) {
        authView.showError(s)
    }

    override fun onLanguageSelected(language: String) {

    }

    override fun onConsentGiven() {

    }

    override fun hasResidentConsent(): Boolean {
        return false
    }

    /**
     * With eSIM support, the outstation flag comes from the pincode check and the isOutstation argument is
     * ignored; otherwise isOutstation is forwarded unchanged.
     */
    override fun onScanResult(isOutstation: Boolean, language: String?, aadhaarNumber: String?, result: EkycResponseData.Result) {
        if (PrepaidModule.getInstance().isEsimSupported) {
            fragment.showLoader()
            // The pincode comes from the scan result's attributes and is sent as returned,
            // including null.
            val pincode: String? = Utils.getPinCodeAttribute(result.attributes)
            PrepaidNetworkController.createInstance().checkOutstationPincode(
                pincode,
                "perm",
                object : WebResponseWrapper<PincodeWrapper>(fragment) {
                    // On failure the scan result is never applied; the error goes through
                    // onScanError and so appears as a dialog.
                    override fun onFailure(responseError: String) {
                        fragment.hideLoader()
                        onScanError(responseError)
                    }

                    override fun onSuccess(response: PincodeWrapper?) {
                        fragment.hideLoader()
                        // A null response keeps whatever ekycOutstation the scan result already
                        // held.
                        if (response != null) {
                            result.ekycOutstation = response.result.isIsOutstation
                        }
                        fragment.applyEkycResult(
                            result,
                            language,
                            aadhaarNumber,
                            result.ekycOutstation == true
                        )
                    }
                },
                fragment.getJourneyNameValue()
            )
        } else {
            fragment.applyEkycResult(result, language, aadhaarNumber, isOutstation)
        }
    }
}
