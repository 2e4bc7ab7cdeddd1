/*
 * Drives the employer registration landing screen. On view creation it shows a loading dialog,
 * asks the view model for employer type data and observes both the result and error LiveData. A
 * result fills the description, stores the account-number limits and wires the new-registration
 * card. An error closes the dialog and shows a toast. Both cards open their next fragment via
 * startTransaction with a Bundle built from the stored limits.
 */
package com.garnerex.retailer.feature.emporegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentEmployerRegistrationBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.viewmodel.EmpRegistrationViewModel

class EmployerRegistrationFragment : EmployerBaseFragment() {

    private lateinit var binding: FragmentEmployerRegistrationBinding
    private val viewModel: EmpRegistrationViewModel by viewModels()
    /**
     * These limits are copied from the latest response and stay 0 until it arrives, so tapping the
     * history card earlier passes zeros.
     */
    private var maxAccountNumber: Int = 0
    private var minAccountNumber: Int = 0
    private var rejectionLimit: Int = 0

    private fun fetchdata() {
        viewModel.emptypeResponseData.observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            binding.tvDescription.text = it.description
            maxAccountNumber = it.accountConfig.max
            minAccountNumber = it.accountConfig.min
            rejectionLimit = it.accountConfig.rejectionLimit
            // The fragment and its arguments are built when data arrives, so they hold this
            // response's limits. A later response swaps in a new fragment and listener.
            val fragment: Fragment = EmployerProfileDetailsFirstFragment()
            fragment.arguments = getArgument()
            binding.cardNewRegister.setOnClickListener {
                // The second argument is empty here, while the history card passes this class's
                // name.
                startTransaction(fragment, "")
            }
        })

        viewModel.errorMutableData.observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it)
        })
    }

    override fun getTitle(): String {
        return getString(R.string.employer_reg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentEmployerRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.EMPLOYER_REGISTRATION
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.EMPLOYER_REGISTRATION
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogUtil.showLoadingDialog(requireContext())
        // The request starts before the observers attach. A value set in between is still
        // delivered once they observe, because LiveData hands over its latest value.
        viewModel.getEmpTypeList()
        fetchdata()
        setClickListeners()
    }

    /**
     * Each call builds a new Bundle from the current fields, a snapshot of the limits at that
     * moment.
     */
    private fun getArgument(): Bundle {
        val args = Bundle()
        args.putInt("max", maxAccountNumber)
        args.putInt("reject_limit", rejectionLimit)
        args.putInt("min", minAccountNumber)
        return args;
    }

    private fun setClickListeners() {

        binding.cardRegisterHistory.setOnClickListener {
            val fragment = RegistrationHistoryFragment()
            fragment.arguments = getArgument()
            startTransaction(
                fragment,
                EmployerRegistrationFragment::class.java.name
            )
        }
    }

}
