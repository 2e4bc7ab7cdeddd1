/*
 * Shows an ACQ order summary and places the order once the customer passes MPIN verification.
 * initView loads the summary from acqOrderSummaryWithCustomer() and always passes true as the
 * first argument of setOrderSummaryData, whereas ACQOrderSummaryFragment takes that value from its
 * arguments. Tapping checkout opens the MPIN dialog. Only a verified MPIN calls provisionACQOrder,
 * and its response goes straight to showOrderSuccess.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import android.view.View
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.subscribeIoObserveMain
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import timber.log.Timber

class ACQMultiOrderSummaryFragment : OrderSummaryFragment() {

    private fun launchMpinVerify(view: View) {
        // The router must return an MPINVerifyFragment for MPIN_VERIFY, or this cast throws. The
        // listener is attached only after the dialog has been opened.
        val mpinVerificationFragment = appRouter.openDialogFragment(
            AppFeature.MPIN_VERIFY, null
        ) as MPINVerifyFragment
        mpinVerificationFragment.setListener(object : MPINVerificationListener {
            // A failed MPIN is only logged at debug level under the tag MPIN Error. No order is
            // placed and nothing is shown on screen.
            override fun onError(failureMessage: String) =
                Timber.tag("MPIN Error").d(failureMessage)

            override fun onSuccess(mPin: String) {
                (viewModel as OrderViewModel).provisionACQOrder(
                    mPin,
                    (viewModel as OrderViewModel).isFromSegmentedFlow(),
                    (viewModel as OrderViewModel).isEligibleForSegmentedOffer()
                ).observe(viewLifecycleOwner) {
                    handleProvisionResponse(it as ProvisionNewOrderResponse)
                }
            }
        })
    }


    private fun handleProvisionResponse(it: ProvisionNewOrderResponse) {
        showOrderSuccess(it)
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.checkoutButton.setOnClickListener {
            launchMpinVerify(it)
        }
        subscribeIoObserveMain((viewModel as OrderViewModel).acqOrderSummaryWithCustomer(),
            createObserver(subscriberOnNext = {
                setOrderSummaryData(
                    true,
                    it as BaseResponse<*>,
                    view
                )
            }, subscriberOnError = { showError(view, it) }))
    }
}
