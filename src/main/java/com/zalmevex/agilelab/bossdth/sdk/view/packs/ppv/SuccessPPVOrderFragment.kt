/*
 * Confirms a LAPU recharge. It reads the title, message, button text and serialized recharge
 * result from its arguments, shows the transaction figures, and then submits the PPV order through
 * the activity-scoped OrderViewModel. When the order summary arrives, it shows the order id and
 * the ordered events in a two-column grid. The binding lives in a nullable field set in createView
 * and cleared in onDestroyView, and fragBinding is valid only between those two calls.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentSuccessPpvBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.Events
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.PPVOrderSummaryResponse
import com.zalmevex.agilelab.bossdth.sdk.view.AppState
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter.PPVChildViewAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible

class SuccessPPVOrderFragment : BaseFragment<OrderViewModel>() {

    private var binding: MbossFragmentSuccessPpvBinding? = null
    /**
     * Throws NullPointerException if used before createView or after onDestroyView.
     */
    private val fragBinding get() = binding!!

    companion object {
        fun newInstance(bundle: Bundle?): SuccessPPVOrderFragment {
            val frag = SuccessPPVOrderFragment()
            frag.arguments = bundle
            return frag
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentSuccessPpvBinding.inflate(inflater, container, false)
        return fragBinding.root
    }

    override fun initView(view: View) {
        fragBinding.actionButton.setOnClickListener { onBackClicked(it) }
        // Without arguments, only the click listener is wired: the layout's own texts stay, and
        // AppState.enabled is not set.
        val args = arguments ?: return
        val buttonText = args.getString(BundleKey.TEXT_BUTTON)
        // A missing or empty button text becomes "OK".
        fragBinding.actionButton.text = if (TextUtils.isEmpty(buttonText)) "OK" else buttonText
        val title = args.getString(BundleKey.TEXT_TITLE)
        // The title key fills footerText and the message key fills titleText; each view is hidden
        // (GONE) when its text is missing or empty.
        if (!TextUtils.isEmpty(title)) {
            fragBinding.footerText.text = title
        } else {
            fragBinding.footerText.visibility = View.GONE
        }
        val text = args.getString(BundleKey.TEXT_MESSAGE)
        if (!TextUtils.isEmpty(text)) {
            fragBinding.titleText.text = text
        } else {
            fragBinding.titleText.visibility = View.GONE
        }
        val success = args.getSerializable(BundleKey.TEXT_RESULT)

        if (success != null) {
            // Throws ClassCastException if the result argument is some other Serializable type.
            val lapuResult = success as LapuBalanceResponseVO
            fragBinding.subtitleText.setVisible(true)
            // For example, a 148.5 recharge and a balance of 851.5 display as "Total Amount: ₹
            // 148.5" and "Updated LAPU Balance: ₹ 851.5".
            fragBinding.subtitleText.text =
                "Transaction Id: ${lapuResult.transactionId}" +
                        "\nCustomer Account Id: ${lapuResult.accountId}" +
                        "\nTotal Amount: ₹ ${lapuResult.rechargeAmount}" +
                        "\nUpdated LAPU Balance: ₹ ${lapuResult.remainingAmount}"
            // The order is submitted whenever initView runs with a result argument. The summary is
            // handled only while the view lifecycle is active.
            viewModel.performPPVSubmission(lapuResult.transactionId, lapuResult.rechargeAmount, lapuResult.remainingAmount)
                .observe(viewLifecycleOwner) {
                    showOrderSummary(view, it as PPVOrderSummaryResponse)
                }
        }

        AppState.enabled = true
    }

    /**
     * The display metrics go to the adapter. A null or empty list hides the grid instead.
     */
    private fun showOrderItems(view: View, list: List<Events>?) {
        if (!list.isNullOrEmpty()) {
            val displayMetrics = DisplayMetrics()
            // If there is no activity, the metrics keep their default values.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val adapter = PPVChildViewAdapter(displayMetrics, list)
            fragBinding.ppvList.layoutManager = GridLayoutManager(activity, 2)
            fragBinding.ppvList.adapter = adapter
        } else {
            fragBinding.ppvList.setVisible(false)
        }
    }

    private fun onBackClicked(view: View) {
        // Guards requireActivity, which would throw when the fragment is detached.
        if (activity == null) return
        requireActivity().onBackPressed()
    }

    private fun showOrderSummary(
        view: View,
        ppvOrderSummaryResponse: PPVOrderSummaryResponse,
    ) {
        fragBinding.priceText.setVisible(true)
        // There is no space after the colon: order id 42 shows as "Order Id:42".
        fragBinding.priceText.text = "Order Id:" + ppvOrderSummaryResponse.orderId
        showOrderItems(view, ppvOrderSummaryResponse.orderSummaryItems)
    }

    override fun createViewModel(): OrderViewModel {
        // Scoped to the activity, so every fragment asking this provider from the same activity
        // gets the same OrderViewModel instance.
        return ViewModelProvider(requireActivity())[OrderViewModel::class.java]
    }

    /**
     * These keys must match the literal strings used by callers such as
     * PPVRemoveLocalFragment.showTransactionDetail.
     */
    interface BundleKey {
        companion object {
            const val TEXT_TITLE = "key_text_title"
            const val TEXT_BUTTON = "key_text_button"
            const val TEXT_MESSAGE = "key_text_message"
            const val TEXT_RESULT = "key_text_result"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
