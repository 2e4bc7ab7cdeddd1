/*
 * Connects the MNP details view's callbacks to the owning fragment's camera manager, view model
 * and message display. A UPC image request goes straight to the fragment's camManager. A changed
 * number starts an operator lookup, whose result goes to the fragment's handleAadhaarResponse. A
 * received operator result starts an eligibility check, whose response validateEligibility turns
 * into an error, a toast or nothing. Every callback reads fragment state, and the two lookup
 * callbacks also need the fragment's view to exist, because Android's viewLifecycleOwner throws
 * when there is none.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.ResultOperatorInfo
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.shared.utils.Utils as SharedUtils
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.zalmevex.reverification.util.Utils
import com.library.applicationcontroller.constants.TypeCard

/**
 * Internal listener that handles MNP operator lookup and eligibility for [EndUserEKYCCafFragment].
 * Uses fragment's camManager for UPC capture.
 */
internal class EndUserEKYCCafFragmentSetMnpViewClosure(
    private val fragment: EndUserEKYCCafFragment
) : MnpDetailsCustomViewEndKyc.MnpDetailsListener {

    override fun onUpcImageRequested(view: ProgressImageView, upcCodePhoto: String) {
        // camManager must already be non-null here. The capture is named after the view's resource
        // name plus ".jpg", and upcCodePhoto is passed for both photo arguments.
        fragment.camManager!!.onImageCaptured(
            view,
            "${Utils.getViewResourceName(view)}.jpg",
            upcCodePhoto,
            upcCodePhoto,
            TypeCard.OTHER,
        )
    }

    /**
     * Null SDK store and circle ids are sent as empty strings. A result that is not an
     * AadhaarOperatorResponseBean reaches the handler as null.
     */
    override fun onMobileNumberChanged(msisdn: String) {
        // Each number change adds a new observer tied to the view lifecycle, and every one of them
        // forwards its result to handleAadhaarResponse.
        fragment.viewModel.operatorInfo(
            msisdn,
            KycReverificationSDK.storeId ?: "",
            KycReverificationSDK.posCircleId ?: "",
        ).observe(fragment.viewLifecycleOwner) { operatorInfo ->
            fragment.handleAadhaarResponse(msisdn, operatorInfo as? AadhaarOperatorResponseBean)
        }
    }

    override fun onError(s: String) {
        fragment.showMessage(s)
    }

    /**
     * The eligibility request is keyed only by msisdn, and each value it emits goes through
     * validateEligibility.
     */
    override fun onResultReceived(msisdn: String, result: ResultOperatorInfo?) {
        fragment.viewModel.checkOperatorEligibility(msisdn).observe(fragment.viewLifecycleOwner) {
            validateEligibility(it)
        }
    }

    /**
     * The checks run in order: a missing status gives a generic error, a code other than "200"
     * gives the server message, and an explicit ineligible flag gives a toast. An eligible or null
     * flag shows nothing.
     */
    private fun validateEligibility(response: CheckEligibilityResponse?) {
        if (response?.status == null) {
            onError("Internal server error. Please try again.")
            return
        }

        // For example, code "500" with message "Busy" calls onError("Busy"), while the same code
        // with a null message returns silently.
        if (!"200".equals(response.status?.code, ignoreCase = true)) {
            response.status?.message?.let { onError(it) }
            return
        }

        // The toast uses responseMessage when it has text and otherwise falls back to the fixed
        // explanation.
        if (response.result?.isIsEligible == false) {
            SharedUtils.showToast(
                if (Utils.hasText(response.result?.responseMessage))
                    response.result?.responseMessage ?: ""
                else
                    "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\""
            )
            return
        }

        if (response.result?.isIsEligible == true) {
            // Eligible: nothing further to do here
        }
    }
}
