/*
 * Shows the summary from chgRemsOrderSummaryWithCustomer() and, when getRtnVerified() emits true,
 * places a CHG order through provisionCHGOrder with no MPIN step. The response goes to the
 * low-balance dialog when it has a rechargeAmount but no orderId, and to showOrderSuccess
 * otherwise. The checkout button does not place an order; it opens AppFeature.HOME.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import android.view.View
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.subscribeIoObserveMain
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class CHGRemoveOrderSummaryFragment : OrderSummaryFragment() {

    private fun onRechargeRequired(rechargeRequired: Boolean?) {
        // Only an emitted true triggers provisioning; false and null are skipped.
        if (rechargeRequired == true) {
            (viewModel as OrderViewModel).provisionCHGOrder()
                .observe(viewLifecycleOwner) { handleOrderResponse(it as ProvisionNewOrderResponse) }
        }
    }

    private fun handleOrderResponse(response: ProvisionNewOrderResponse) {
        if (response.orderId == null && response.rechargeAmount != null) {
            showLowBalanceDialog(
                rechargeAmount = response.rechargeAmount,
                dim = response.isCustomerBalanceCheckApiFailed
            )
        } else showOrderSuccess(response)
    }

    private fun onActionButtonClick(view: View) {
        homeRouter.openFeature(AppFeature.HOME)
    }

    override fun initView(view: View) {
        super.initView(view)

        (viewModel as OrderViewModel).getRtnVerified().observe(viewLifecycleOwner, this::onRechargeRequired)
        // Checkout here only navigates home. The order itself comes from the getRtnVerified
        // observer registered just above.
        binding.checkoutButton.setOnClickListener {
            onActionButtonClick(it)
        }

        subscribeIoObserveMain((viewModel as OrderViewModel).chgRemsOrderSummaryWithCustomer(),
            createObserver(subscriberOnNext = {
                setOrderSummaryData(
                    true,
                    it as BaseResponse<*>,
                    view
                )
            }, subscriberOnError = { showError(view, it) })
        )
    }
}
