/*
 * Shows the charging-summary transactions from the payment history and, unlike
 * BalanceSummaryChildFragment, starts the fetch itself. initView asks the activity-scoped
 * ChildViewModel to load, then observes responseLiveData; each response rebuilds the RecyclerView
 * adapter from the matching transaction list. Because the ViewModel is shared, the same load also
 * feeds BalanceSummaryChildFragment.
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

class RechargeHistoryFragment : BaseFragment<ChildViewModel>() {
    private var binding: MbossFragmentBalanceSummaryChildBinding? = null
    private fun requireBinding() = binding!!
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentBalanceSummaryChildBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun initView(view: View) {
        // Calling load before observe loses nothing, because the result arrives later on the main
        // thread and LiveData keeps it. Each initView starts a new request.
        viewModel.loadPaymentHistory()
        viewModel.responseLiveData.observe(this, this::showSummary)
    }
    private fun showSummary(vo: PaymentHistoryResponseVO?) {
        if (vo != null) {
            vo.customerTransactions?.let { customerTransactions ->
                customerTransactions.keys.forEach {
                    // Case-insensitive substring match on the key; with several matches, the last
                    // one iterated sets the adapter.
                    if (it.contains("CHARGING_SUMMARY", true)) {
                        val adapter = ChildAdapter(customerTransactions[it])
                        requireBinding().recyclerView.layoutManager = LinearLayoutManager(activity)
                        requireBinding().recyclerView.adapter = adapter
                    }
                }
            }
        }

    }
    override fun createViewModel() = ViewModelProvider(requireActivity())[ChildViewModel::class.java]

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the binding does not outlive the destroyed view; requireBinding then
        // throws.
        binding = null
    }

    companion object {
        fun newInstance(bundle: Bundle): RechargeHistoryFragment {
            val fragment = RechargeHistoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
