/*
 * Shows an ACQ order summary from acqOrderSummaryWithCustomer() and places the order through
 * provisionACQOrder once an MPIN is verified. initView first reads the isFromMultiOrderJourney
 * argument into fromMultiOrderJourney. It then wires the checkout button to the MPIN dialog and
 * subscribes to the summary, passing that flag to setOrderSummaryData. Every provisioning response
 * goes to showOrderSuccess without its fields being checked.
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

class ACQOrderSummaryFragment : OrderSummaryFragment() {

    /**
     * Stays false unless the arguments carry isFromMultiOrderJourney as true. Only the summary
     * rendering reads it; order placement does not.
     */
    private var fromMultiOrderJourney = false

    private fun launchMpinVerify(view: View) {
        val mpinVerificationFragment = appRouter.openDialogFragment(
            AppFeature.MPIN_VERIFY, null
        ) as MPINVerifyFragment

        mpinVerificationFragment.setListener(object : MPINVerificationListener {
            override fun onError(failureMessage: String) {
                Timber.tag("MPIN Error").d(failureMessage)
            }

            // The mPin and both segmented-offer flags are taken at the moment of verification. The
            // response is observed with viewLifecycleOwner, so nothing is delivered after the view
            // is destroyed.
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

    private fun handleProvisionResponse(response: ProvisionNewOrderResponse) {
        showOrderSuccess(response)
    }

    override fun initView(view: View) {
        super.initView(view)

        // Set before the summary subscription starts, so the flag is in place when data arrives.
        // Missing arguments or a missing key leave it false.
        arguments?.let {
            fromMultiOrderJourney = it.getBoolean("isFromMultiOrderJourney", false)
        }


        binding.checkoutButton.setOnClickListener {
            launchMpinVerify(it)
        }

        subscribeIoObserveMain((viewModel as OrderViewModel).acqOrderSummaryWithCustomer(),
            createObserver(subscriberOnNext = {
                setOrderSummaryData(
                    fromMultiOrderJourney,
                    it as BaseResponse<*>,
                    view
                )
            }, subscriberOnError = { showError(view, it) })
        )
    }
}
