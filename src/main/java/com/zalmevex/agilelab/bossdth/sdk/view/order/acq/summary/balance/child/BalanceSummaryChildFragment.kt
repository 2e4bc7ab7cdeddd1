/*
 * Shows the payment-summary transactions from the payment history held in the activity-scoped
 * ChildViewModel. The binding is inflated in createView, responseLiveData is observed in initView,
 * and each response rebuilds the RecyclerView adapter. This fragment never starts the fetch, so
 * rows appear only after loadPaymentHistory has run on the same shared ViewModel, as
 * RechargeHistoryFragment does.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentBalanceSummaryChildBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.PaymentHistoryResponseVO
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment

class BalanceSummaryChildFragment : BaseFragment<ChildViewModel>() {
    private var binding: MbossFragmentBalanceSummaryChildBinding? = null
    /**
     * Throws NullPointerException if called before createView or after onDestroyView.
     */
    private fun requireBinding() = binding!!
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentBalanceSummaryChildBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun initView(view: View) {
        viewModel.responseLiveData.observe(this, this::showSummary)
    }

    private fun showSummary(vo: PaymentHistoryResponseVO?) {
        if (vo != null) {
            vo.customerTransactions?.let { customerTransactions ->
                customerTransactions.keys.forEach {
                    // Case-insensitive substring match, so a key such as monthly_payment_summary
                    // is picked; if several keys match, the adapter from the last one iterated
                    // stays.
                    if (it.contains("PAYMENT_SUMMARY", true)) {
                        val adapter = ChildAdapter(customerTransactions[it])
                        requireBinding().recyclerView.layoutManager = LinearLayoutManager(activity)
                        requireBinding().recyclerView.adapter = adapter
                    }
                }
            }
        }

    }

    /**
     * Scoped to the activity, so the fragments of that activity share one ChildViewModel and its
     * latest response.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity())[ChildViewModel::class.java]

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(bundle: Bundle): BalanceSummaryChildFragment {
            val fragment = BalanceSummaryChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
