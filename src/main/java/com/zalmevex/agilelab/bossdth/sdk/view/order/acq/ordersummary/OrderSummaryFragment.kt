/*
 * Base screen for an order summary that subclasses drive by passing results into
 * setOrderSummaryData, showError, showOrderSuccess and showLowBalanceDialog. initView starts with
 * checkout disabled in a pale colour and a progress bar showing. setOrderSummaryData then either
 * builds the expandable list and enables checkout, or shows the response message instead. The
 * binding is valid only between createView and onDestroyView. The OrderViewModel is scoped to the
 * activity, so fragments of the same activity share it.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ExpandableListView.OnChildClickListener
import android.widget.ExpandableListView.OnGroupCollapseListener
import android.widget.ExpandableListView.OnGroupExpandListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentOrderSummaryBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeRouter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

abstract class OrderSummaryFragment : BaseFragment<OrderViewModel>() {
    private var _binding: MbossFragmentOrderSummaryBinding? = null
    /**
     * Throws NullPointerException if read before createView or after onDestroyView, when _binding
     * is null.
     */
    val binding: MbossFragmentOrderSummaryBinding
        get() = _binding!!
    lateinit var homeRouter: HomeRouter
    protected lateinit var adapter: OrderSummaryAdapter


    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = MbossFragmentOrderSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Checkout stays disabled and shown pale until setOrderSummaryData receives enough data.
     */
    override fun initView(view: View) {
        binding.checkoutButton.isEnabled = false
        binding.checkoutButton.setBackgroundColor(Color.parseColor("#F5B7B1"))
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * homeRouter is assigned here as a side effect, so it is set only after BaseFragment calls
     * createViewModel. The cast throws if the host activity is null or not an AppCompatActivity.
     */
    override fun createViewModel(): OrderViewModel {
        homeRouter = CustomDIHandler.createHomeRouter(activity as AppCompatActivity)
        return ViewModelProvider(requireActivity())[OrderViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Hides the footer and the progress bar and shows the throwable's message in totalText, which
     * leaves checkout unreachable.
     */
    protected fun showError(view: View, it: Throwable) {
        with(binding) {
            footerLayout.visibility = View.GONE
            progressBar.visibility = View.GONE
            totalText.visibility = View.VISIBLE
            totalText.text = it.message
        }
    }

    /**
     * Passes the title, the message and the returned orderId under fixed keys to the SUCCESS
     * feature, using ADD_TO_ORIGIN on the navigation stack.
     */
    protected fun showOrderSuccess(provisionNewOrderResponse: ProvisionNewOrderResponse) {
        val bundle = Bundle()
        bundle.putString("key_text_title", "Thanks")
        bundle.putString("key_text_message", "Order request has been captured successfully")
        bundle.putString("key_text_result", provisionNewOrderResponse.orderId)
        appRouter.navigate(
            AppFeature.SUCCESS, bundle,
            NavigationStackAction.ADD_TO_ORIGIN
        )
    }

    /**
     * The positive button opens change-order with rechargeAmount. When dim is true, it also
     * finishes the host activity.
     */
    fun showLowBalanceDialog(rechargeAmount: String, dim: Boolean) {
        dialogUtils.showDialog(
            title = "Low balance",
            message = "Customer Account balance is ₹$rechargeAmount less than required!\n\nPlease recharge first.",
            positiveText = "Recharge"
        ) { dialog, which ->
            homeRouter.navigateToChangeOrderWithAmount(rechargeAmount)
            if (dim) activity?.finish()
        }
    }

    /**
     * The cast throws if data is not a list. At least two items are needed, such as the customer
     * item plus one pack item. A list of zero or one item is treated as a failure, and the
     * response message is shown instead.
     */
    protected fun setOrderSummaryData(maskIdentifiers :Boolean,orderSummaryResponse: BaseResponse<*>, view: View) {
        val data = orderSummaryResponse.data as List<*>
        with(binding) {
            if (data.size > 1) {
                totalText.visibility = View.GONE
                progressBar.visibility = View.GONE

                footerLayout.visibility = View.VISIBLE
                checkoutButton.isEnabled = true
                checkoutButton.setBackgroundColor(Color.parseColor("#FF0000"));

                if (summaryList != null) {
                    // A new adapter is built on every call, replacing the protected adapter field
                    // that subclasses can read.
                    adapter = OrderSummaryAdapter(maskIdentifiers,activity, data as List<OrderViewModel.OrderSummaryItem<*>?>)
                    summaryList.setAdapter(adapter)
                    summaryList.setOnGroupCollapseListener(object : OnGroupCollapseListener {
                        override fun onGroupCollapse(groupPosition: Int) {
                        }
                    })

                    //used so that only one group/item should be expanded one at time.
                    summaryList.setOnGroupExpandListener(object : OnGroupExpandListener {
                        // Starts at -1 because no group is open yet. Expanding group 1 after group
                        // 0 collapses 0, while re-expanding the open group collapses nothing.
                        private var lastExpandedGroup = -1

                        override fun onGroupExpand(groupPosition: Int) {
                            if (groupPosition != lastExpandedGroup) {
                                summaryList.collapseGroup(lastExpandedGroup)
                            }
                            lastExpandedGroup = groupPosition
                        }

                    })

                    summaryList.setOnChildClickListener(object : OnChildClickListener {
                        override fun onChildClick(
                            parent: ExpandableListView?,
                            v: View?,
                            groupPosition: Int,
                            childPosition: Int,
                            id: Long
                        ): Boolean {

                            // Returning false leaves the click unconsumed, so the list's default
                            // handling still runs.
                            return false
                        }
                    })
                    val vto = summaryList.getViewTreeObserver()
                    // Runs on every layout pass and moves the group indicator into a 120-pixel
                    // strip at the right edge, from right minus 120 to the measured width.
                    vto.addOnGlobalLayoutListener {
                        summaryList.setIndicatorBounds(
                            summaryList.getRight() - 120,
                            summaryList.getMeasuredWidth()
                        )
                    }
                }
            } else {
                // Reached when data has fewer than two items.
                progressBar.visibility = View.GONE
                totalText.visibility = View.VISIBLE
                totalText.text = orderSummaryResponse.message
            }
        }
    }
}
