package com.garnerex.retailer.feature.emporegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentEmployerSummaryBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.emporegister.adapter.EmployerHistoryAccountAdapter
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.viewmodel.RegHistoryViewModel

/**
 * Last step of employer registration: lists the accounts saved for "emp_id" and, on Next, confirms
 * the registration and restarts the flow from the registration screen.
 */
class EmployerSummaryFragment : EmployerBaseFragment() {

    private lateinit var binding: FragmentEmployerSummaryBinding
    private val viewModel: RegHistoryViewModel by viewModels()
    // No add-account footer on the summary: both limits are 0, so the footer button stays hidden.
    private val accountAdapter by lazy { EmployerHistoryAccountAdapter(requireActivity(), 0, 0) }

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.EMPLOYER_REGISTRATION
    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.CONFIRMATION
    override fun getTitle(): String = getString(R.string.employer_reg)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmployerSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSummary.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSummary.adapter = accountAdapter
        binding.btnnext.setOnClickListener { showSuccessDialog() }

        viewModel.employerAccountsResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            it?.accounts?.let { accounts -> accountAdapter.addData(accounts) }
        }
        viewModel.errorMutableData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            Util.showErrorAlert(context, it ?: getString(R.string.server_error))
        }
        DialogUtil.showLoadingDialog(requireContext())
        viewModel.getEmpAccountsList(arguments?.getString("emp_id").toString())
    }

    private fun showSuccessDialog() {
        val dialog: AlertDialog = AlertDialog.Builder(requireContext(), R.style.TransparentDialog).create()
        val inflater = layoutInflater.inflate(R.layout.dialog_empo_success_view, null)
        val btn: AppCompatButton = inflater.findViewById<AppCompatButton>(R.id.btn_Ok)!!
        dialog.setView(inflater)
        btn.setOnClickListener {
            dialog.dismiss()
            clearBackStack()
            startTransaction(EmployerRegistrationFragment(), "")
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
