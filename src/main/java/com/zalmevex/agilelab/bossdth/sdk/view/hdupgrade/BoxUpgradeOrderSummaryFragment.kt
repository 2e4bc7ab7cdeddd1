/*
 * Shows the price breakdown for a box upgrade and submits the upgrade order. initView reads the
 * summary and the StbDetail from the arguments, wires the button, and then setData works out
 * totalAmount and finalAmount and fills the labels. A click observes viewModel.si and then calls
 * performHDUpgradeWithNewSTB with the STB type and totalAmount. An order id leads to the success
 * screen. A recharge amount without an id opens a low-balance dialog that routes through
 * HomeRouter. Any other result shows an error. HomeRouter is created in createViewModel, so that
 * must run before any dialog uses it.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.hdupgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossBoxUpgradeOrderSummaryFragmentBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOrderSummary
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeRouter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class BoxUpgradeOrderSummaryFragment : BaseFragment<OrderViewModel>(), View.OnClickListener {

    private var binding: MbossBoxUpgradeOrderSummaryFragmentBinding? = null
    private var orderSummary: BoxUpgradeOrderSummary? = null
    private var stbDetail: StbDetail? = null
    private lateinit var homeRouter: HomeRouter
    // Charges without the visit fee; this is the amount submitted with the order
    private var totalAmount = 0.0
    // Charges including the visit fee, as shown to the user
    private var finalAmount = 0.0
    /**
     * This stays null when the summary carries no visit fee.
     */
    private var visitFee: Double? = null

    companion object {
        fun newInstance(bundle: Bundle?) = BoxUpgradeOrderSummaryFragment().apply {
            arguments = bundle
        }
    }

    /**
     * homeRouter is lateinit and is first set here, so showLowBalanceDialog depends on this having
     * run.
     */
    override fun createViewModel(): OrderViewModel {
        homeRouter = CustomDIHandler.createHomeRouter(activity as AppCompatActivity)
        return ViewModelProvider(requireActivity())[OrderViewModel::class.java]
    }

    override fun createView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        binding = MbossBoxUpgradeOrderSummaryFragmentBinding.inflate(layoutInflater, parent, false)
        return getBinding.root
    }

    override fun initView(view: View) {
        fetchArguments()
        bindClickListeners()
        setData()
    }

    private fun fetchArguments() {
        arguments?.let { args ->
            if (args.containsKey("box_upgrade_order_summary")) {
                orderSummary = args.getSerializable("box_upgrade_order_summary") as BoxUpgradeOrderSummary
            }

            if (args.containsKey("selected_stb_type")) {
                stbDetail = args.getSerializable("selected_stb_type") as StbDetail
            }
        }
    }

    private fun bindClickListeners() {
        getBinding.button.setOnClickListener(this)
    }

    private val getBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(view: View?) {
        // Only a view with id E triggers a submission. Clicks with any other id, or a null view,
        // do nothing.
        when (view?.id) {
            R.id.E -> {
                viewModel.si.observe(this) {
                    // Only totalAmount is submitted, not finalAmount, so the visit fee shown on
                    // screen is left out of the order amount.
                    viewModel.performHDUpgradeWithNewSTB(stbDetail?.stbType!!, totalAmount).observe(this) {
                        if (it.orderId != null) {
                            val bundle = Bundle()
                            bundle.putString("key_text_title", "Xstream Upgrade")
                            bundle.putString("key_text_message", "Your request has been captured.")
                            bundle.putString("key_text_result", it.orderId)
                            appRouter.navigate(
                                AppFeature.SUCCESS,
                                bundle,
                                NavigationStackAction.ADD_TO_ORIGIN
                            )
                        } else if (it.orderId == null && it.rechargeAmount != null) {
                            showLowBalanceDialog(it.rechargeAmount!!, it.isCustomerBalanceCheckApiFailed!!)
                        } else showMissingOrderIdError()
                    }
                }
            }
        }
    }


    private fun setData() {
        // The total is reset before anything is added, so it never accumulates from an earlier
        // call.
        totalAmount = 0.0
        // If either the StbDetail or the summary is missing, no label is filled and both amounts
        // stay 0.0.
        stbDetail?.let {
            if (orderSummary != null) {
                getBinding.packText.text = it.stbType

                // Only one of the two charges counts, and upfrontNrc wins when it is positive. For
                // example, upfrontNrc 500, dbr 300, boxPrice 1200 and visitFee 150 give
                // totalAmount 1700 and finalAmount 1850. If upfrontNrc is 0, the same figures give
                // totalAmount 1500.
                if (orderSummary?.upfrontNrc != null && orderSummary?.upfrontNrc!! > 0.0) {
                    totalAmount += orderSummary?.upfrontNrc!!
                    getBinding.summaryText.text = "Upfront nrc charges: "
                    getBinding.detailText.text = String.format(
                        context?.resources?.getString(R.string.price_format)!!,
                        orderSummary?.upfrontNrc.toString()
                    )
                } else if (orderSummary?.dbr != null && orderSummary?.dbr!! > 0.0) {
                    totalAmount += orderSummary?.dbr!!
                    getBinding.summaryText.text = "Dbr charges: "
                    getBinding.detailText.text = String.format(
                        context?.resources?.getString(R.string.price_format)!!,
                        orderSummary?.dbr.toString()
                    )
                } else {
                    // When neither charge is positive, the whole charge row is hidden.
                    getBinding.customerLayoutInitial.hide()
                }

                // A null boxPrice adds nothing and hides its label.
                orderSummary?.boxPrice?.let {
                    totalAmount += it
                    getBinding.ninetySixText.text =
                        String.format(context?.resources?.getString(R.string.price_format)!!, it)
                } ?: getBinding.ninetySixText.hide()

                finalAmount = totalAmount

                // The visit fee raises only finalAmount, which is set from totalAmount just before
                // this.
                orderSummary?.visitFee?.let {
                    finalAmount += it
                    visitFee = it
                    getBinding.customerHomeText.text =
                        String.format(context?.resources?.getString(R.string.price_format)!!, it)
                } ?: getBinding.customerHomeText.hide()

                getBinding.custText.text =
                    String.format(context?.resources?.getString(R.string.price_format)!!, finalAmount.toString())
            }

        }
    }

    private fun showLowBalanceDialog(rechargeAmount: String, isApiFailure: Boolean) {
        // The shortfall is shown after a rupee sign.
        val content =
            "Customer Account balance is \u20B9$rechargeAmount less than required!\n\nPlease recharge first."
        dialogUtils.showActionDialog(
            "Low balance",
            content,
            "Recharge"
        ) { _, _ ->
            homeRouter.navigateToChangeOrderWithAmount(rechargeAmount)
            // When the balance check itself failed, the hosting activity is closed after starting
            // the recharge navigation.
            if (isApiFailure) {
                activity?.finish()
            }
        }
    }

    private fun showMissingOrderIdError(){
        dialogUtils.showAlertDialog("Error", "Order id could not be found for this Upgrade.", "Ok", null, "Cancel", null)
    }

}
