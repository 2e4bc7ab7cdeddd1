/*
 * Shows one employer's registration history. It reads the account limit, employer id and rejection
 * limit from the fragment arguments, requests that employer's details, and fills the header text
 * views and the account list when the response arrives. Both view models' responses and errors
 * dismiss the loading dialog, and errors also show a toast. When the adapter reports an item
 * click, the employer's name, mobile, id and limits are forwarded to an OTP validation screen.
 */
package com.garnerex.retailer.feature.emporegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentEmployerHistoryDetailsBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.core.listeners.OnItemEmployerClickListeners
import com.garnerex.retailer.feature.emporegister.adapter.EmployerHistoryAccountAdapter
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.model.AddAccountDTO
import com.garnerex.retailer.feature.emporegister.viewmodel.RegAddAccountViewModel
import com.garnerex.retailer.feature.emporegister.viewmodel.RegHistoryViewModel

class EmployerHistoryDetailsFragment : EmployerBaseFragment() {

    private lateinit var binding: FragmentEmployerHistoryDetailsBinding

    /**
     * Read from "reject_limit"; handed to the adapter and forwarded unchanged on item click.
     */
    private var maxRejected: Int = 0
    private var maxAccount: Int = 0
    private lateinit var accountAdapter: EmployerHistoryAccountAdapter
    private val viewModel: RegHistoryViewModel by viewModels()
    private val viewModeladdAccount: RegAddAccountViewModel by viewModels()
    /**
     * Keeps the last non-empty account list received; stays null until a response carries
     * accounts.
     */
    private var accountList: ArrayList<AddAccountDTO>? = null
    private lateinit var employerId: String

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.EMPLOYER_REGISTRATION
    override fun getEventScreenName(): FirebaseScreenName  = FirebaseScreenName.HISTORY_DETAILS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmployerHistoryDetailsBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun getTitle(): String = getString(R.string.employer_history_details)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // The cast throws when no arguments were set, so callers must supply them. After it,
        // arguments counts as non-null for the following lines. A missing "max" key reads as 0.
        maxAccount = arguments?.getInt("max") as Int
        employerId = arguments.getString("emp_id").toString()
        maxRejected = arguments.getInt("reject_limit")
        // Must run before setupRecyclerview, which attaches this lateinit adapter.
        accountAdapter = EmployerHistoryAccountAdapter(requireActivity(), maxAccount, maxRejected)

        viewModel.getEmpHistoryDetails(employerId)

        setupRecyclerview()
        fetchData()
    }

    private fun fetchData() {

        // Company name, account count and address are set only when companyDetails is present;
        // otherwise those views keep their layout text.
        viewModel.historydetailsResponseData.observe(viewLifecycleOwner) {

            DialogUtil.dismissLoadingDialog()

            binding.tvEmpoApplicationDt.text = it.appdate
            binding.tvempname.text = it.empname
            binding.tvempmobile.text = it.mobileNumber
            binding.tvempemail.text = it.email
            if (it.companyDetails != null) {
                binding.tvempCompanyname.text = it.companyDetails.name
                binding.tvempnoofaccount.text = it.numOfAccounts
                // Joins the five address parts with ", ", e.g. "A, B, City, State, 400001".
                binding.tvempcompDetails.text =
                    "${it.companyDetails.addressLine1}" + ", " + "${it.companyDetails.addressLine2}" + ", " +
                            it.companyDetails.city + ", " + it.companyDetails.state + ", " +
                            it.companyDetails.pincode
            }

            // Runs even without companyDetails, so accounts can show with an empty company block.
            loadAccountdata(it.accounts)
        }
        // A saved-account response only closes the loading dialog; nothing else on screen changes.
        viewModeladdAccount.savedaccountResponseData.observe(viewLifecycleOwner) {

            DialogUtil.dismissLoadingDialog()

        }

        viewModeladdAccount.errorMutableData.observe(viewLifecycleOwner) {

            DialogUtil.dismissLoadingDialog()

            // A null error message falls back to the generic server_error string.
            Util.showToastS(it ?: getString(R.string.server_error))
        }

        viewModel.errorMutableData.observe(viewLifecycleOwner) {

            DialogUtil.dismissLoadingDialog()

            Util.showToastS(it ?: getString(R.string.server_error))
        }

    }

    private fun loadAccountdata(addaccountlist: java.util.ArrayList<AddAccountDTO>?) {
        // A null or empty list is ignored, so the adapter keeps whatever it already holds.
        if (addaccountlist != null && addaccountlist.size > 0) {
            accountList = addaccountlist
            accountAdapter.addData(addaccountlist)
        }

    }


    private fun setupRecyclerview() {

        binding.rvAccounts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAccounts.adapter = accountAdapter

        accountAdapter.setListeners(object : OnItemEmployerClickListeners {
            override fun onItemClick(view: View, position: Int) {

                // Name and mobile are read back from the text views, so they reflect the last
                // shown response, or layout defaults if none has arrived yet.
                val name = binding.tvempname.text.toString()
                val mobile = binding.tvempmobile.text.toString()

                val bundle = Bundle()

                bundle.putString("NAME", name)
                bundle.putString("emp_id", employerId)
                bundle.putString("MOBILE", mobile)
                bundle.putInt("reject_limit", maxRejected)
                bundle.putInt("max", maxAccount)

                val fragment: Fragment =
                    EmployerValidateAccountSendOTPFragment().apply {
                        arguments = bundle
                    }

                // Passes this fragment's class name along with the new fragment.
                startTransaction(
                    fragment, EmployerHistoryDetailsFragment::class.java.name
                )

            }

            // The five-argument callback does nothing on this screen.
            override fun onItemClick(
                view: View,
                position: Int,
                account: String,
                name: String,
                Ifsc: String,
            ) {

            }

        })

    }

}
