/*
 * Shows the closing screen of a SIM reverification: create stores the customer name and CAF number
 * in arguments, initData copies them into fields, and onViewCreated writes them into two text
 * views and wires two clickable texts that both restart Aadhaar authentication through
 * PrepaidModule.
 */
package com.zalmevex.agilelabs.prepaid.fragment.sim_reverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.agilelabs.prepaid.PrepaidModule
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.databinding.FragmentReverificationSuccesBinding
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants

class SimReverificationSuccessFragment : BaseFragment() {
    private lateinit var binding: FragmentReverificationSuccesBinding
    private var customerName: String? = null
    private var cafNumber: String? = null

    companion object {
        fun create(customerName: String?, cafNo: String?): SimReverificationSuccessFragment {
            val fragment = SimReverificationSuccessFragment()
            val bundle = Bundle()
            // The customer name is stored under msisdnKey and read back from that same key in
            // initData, so the keys must stay paired between create and initData.
            bundle.putString(PrepaidConstants.msisdnKey, customerName)
            bundle.putString(PrepaidConstants.cafNoKey, cafNo)
            fragment.arguments = bundle
            return fragment
        }

        private fun onPrimaryClick(fragment: SimReverificationSuccessFragment, view: View) {
            fragment.goToHome()
        }

        private fun onSecondaryClick(fragment: SimReverificationSuccessFragment, view: View) {
            fragment.goToHome()
        }
    }

    private fun goToHome() {
        // The hosting activity is passed as is, and may be null if the fragment is detached.
        PrepaidModule.getInstance().startAadhaarAuth(activity)
    }

    override fun initData() {
        super.initData()
        // Without arguments, both fields stay null.
        arguments?.let {
            cafNumber = it.getString(PrepaidConstants.cafNoKey)
            customerName = it.getString(PrepaidConstants.msisdnKey)
        }
    }

    private fun setData() {
        // A null CAF number prints as text, for example "CAF number : null"; the same holds for
        // the customer name below.
        binding.firstTextView.text = "CAF number : $cafNumber"
        binding.thirdTextView.text =
            "Sim reverification request for " + customerName + "  has been submitted. " +
                    "The request is currently under review. The status will be updated in 24 hrs."
    }

    private fun setListeners() {
        binding.fourthTextView.setOnClickListener { view: View ->
            onPrimaryClick(
                this,
                view
            )
        }
        binding.secondTextView.setOnClickListener { view: View ->
            onSecondaryClick(
                this,
                view
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container for layout parameters but not attached; the fragment
        // manager adds the returned view.
        binding = FragmentReverificationSuccesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(getColor3(R.color.q))
        setData()
        setListeners()
    }
}
