package com.garnerex.retailer.feature.emporegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentRegistrationHistoryBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import com.garnerex.retailer.feature.emporegister.adapter.RegistrationHistoryAdapter
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.model.EmpHistoryResult
import com.garnerex.retailer.feature.emporegister.viewmodel.RegHistoryViewModel

/**
 * The employers the retailer has registered. A tap opens that employer's details with the account
 * limits this screen was given.
 */
class RegistrationHistoryFragment : EmployerBaseFragment() {
    private lateinit var binding: FragmentRegistrationHistoryBinding
    private val viewModel: RegHistoryViewModel by viewModels()
    private val historyList = ArrayList<EmpHistoryResult>()

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.EMPLOYER_REGISTRATION
    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.HISTORY_DETAILS
    override fun getTitle(): String = getString(R.string.employer_reg)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RegistrationHistoryAdapter(requireContext(), OnItemClickListeners { _, position ->
            openDetails(historyList[position])
        })
        binding.rvEmpoHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEmpoHistory.adapter = adapter

        viewModel.empHistoryResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            historyList.clear()
            it?.empHistoryResult?.let { list -> historyList.addAll(list) }
            adapter.addData(historyList)
            adapter.notifyDataSetChanged()
            binding.tvNoHaveData.visibility = if (historyList.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.errorMutableData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it ?: getString(R.string.something_went_wrong))
        }
        DialogUtil.showLoadingDialog(requireContext())
        viewModel.getEmpHistoryList()
    }

    private fun openDetails(employer: EmpHistoryResult) {
        val fragment = EmployerHistoryDetailsFragment()
        fragment.arguments = Bundle(arguments ?: Bundle()).apply {
            putString("emp_id", employer.id)
        }
        startTransaction(fragment, EmployerHistoryDetailsFragment::class.java.name)
    }
}
