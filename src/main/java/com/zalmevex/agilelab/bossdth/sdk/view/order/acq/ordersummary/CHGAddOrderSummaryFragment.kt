/*
 * Shows a CHG add summary from chgAddsSummaryWithCustomer() and places a CHG order, with no MPIN
 * step, when getRtnVerified() emits true. The provisioning response either opens the low-balance
 * dialog or shows order success. The addStbDone button only navigates home, so placing the order
 * depends entirely on that view model signal.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.subscribeIoObserveMain
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class CHGAddOrderSummaryFragment : OrderSummaryFragment() {

    /**
     * Only true places an order; false and null do nothing. Each true emission while the view is
     * alive calls provisionCHGOrder again.
     */
    private fun onRechargeRequired(rechargeRequired: Boolean?) {
        if (rechargeRequired == true) {
            (viewModel as OrderViewModel).provisionCHGOrder()
                .observe(viewLifecycleOwner) { handleOrderResponse(it as ProvisionNewOrderResponse) }
        }
    }

    private fun handleOrderResponse(response: ProvisionNewOrderResponse) {
        // Both conditions must hold. For example, orderId null with rechargeAmount 250 opens the
        // dialog for 250, while any orderId, or both fields null, reaches showOrderSuccess.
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
        // This screen uses the addStbDone button rather than binding.checkoutButton, and it only
        // returns home.
        val addStbDone = view.findViewById<AppCompatButton>(R.id.addStbDone)
        addStbDone.setOnClickListener {
            onActionButtonClick(it)
        }

        subscribeIoObserveMain((viewModel as OrderViewModel).chgAddsSummaryWithCustomer(),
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
