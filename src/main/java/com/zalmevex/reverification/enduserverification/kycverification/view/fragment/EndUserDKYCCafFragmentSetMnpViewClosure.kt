/*
 * Forwards events from the MNP details view to the end-user KYC fragment. A changed number
 * triggers an operator lookup, and the fragment handles its result. A received operator result
 * triggers an eligibility check, which handleEligibilityResponse turns into an error, a toast or
 * nothing. Both requests are observed on the fragment's view lifecycle, so their observers are
 * dropped when the view is destroyed.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.ResultOperatorInfo
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.zalmevex.reverification.util.Utils
import com.library.applicationcontroller.constants.TypeCard

class EndUserDKYCCafFragmentSetMnpViewClosure internal constructor( private val fragment: EndUserDKYCCafFragment ) :
    MnpDetailsCustomViewEndKyc.MnpDetailsListener {

    override fun onMobileNumberChanged( msisdn: String ) {
        // Missing store or circle ids are sent as empty strings.
        fragment.viewModel.operatorInfo(
            msisdn, KycReverificationSDK.storeId ?: "", KycReverificationSDK.posCircleId ?: ""
        ).observe( fragment.viewLifecycleOwner ) {
            fragment.handleOperatorInfoResponse( msisdn, it )
        }
    }

    override fun onResultReceived( msisdn: String, result: ResultOperatorInfo? ) {
        fragment.viewModel.checkOperatorEligibility( msisdn )
            .observe( fragment.viewLifecycleOwner, ::handleEligibilityResponse )
    }

    override fun onError( message: String ) {
        fragment.showMessage( message )
    }

    override fun onUpcImageRequested( imageView: ProgressImageView, upcCodePhoto: String ) {
        val imagePath = Utils.getViewResourceName( imageView ) + ".jpg"
        // camManager must be set before any image request, because the non-null assertion throws
        // otherwise.
        fragment.camManager!!.onImageCaptured(
            imageView, imagePath, upcCodePhoto, upcCodePhoto,
            TypeCard.OTHER )
    }

    internal fun handleEligibilityResponse( response: CheckEligibilityResponse? ) {
        // Checks run in order. A null response or status gives a generic error. A code other than
        // 200, such as "500", shows the server's message, or nothing when that message is null. An
        // explicit false eligibility shows a toast. Every other case, including a null result or
        // null flag, ends silently.
        if (response == null || response.status == null) {
            onError( "Internal server error. Please try again." )
            return
        }

        if (!"200".equals( response.status?.code, ignoreCase = true )) {
            response.status?.message?.let { onError( it ) }
            return
        }

        if (response.result != null && response.result!!.isIsEligible == false) {
            val msg = if (Utils.hasText( response.result?.responseMessage )) {
                response.result?.responseMessage ?: ""
            } else {
                "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\""
            }
            Utils.showToast( msg )
            return
        }

        if (response.result?.isIsEligible == true) {
            // Eligible: nothing further to do here.
        }
    }
}
