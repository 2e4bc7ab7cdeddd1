/*
 * Shows the result of a set-PIN attempt and lets the user go home or retry. init inflates the view
 * binding and calls initialization. initialization logs how long the result took to arrive, wires
 * both buttons, and shows the success or failure group based on the shared transaction's state.
 * Both buttons clear the shared transaction singleton before navigating, so its message text is
 * read only while the screen is being built.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.setpindone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentSetPinCompletedBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.setpin.customerdetails.CustomerDetailsFragment

class SetPinCompletedFragment : MAtmBaseFragment() {
    /**
     * Set in init before initialization runs. Reading binding any earlier throws, because this
     * lateinit field is still unset.
     */
    private lateinit var _binding: FragmentSetPinCompletedBinding
    private val binding get() = _binding

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SET_PIN_Transaction_Status
    }

    override fun canGoBack(): Boolean {
        return false
    }

    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSetPinCompletedBinding.inflate(inflater, container, false)
        initialization()
        return binding.root
    }

    private fun initialization() {
        // Called first, so the measured time ends when this screen starts building its views.
        logSetPinLoadTime()
        binding.btnHome.setOnClickListener {
            eventClick(FirebaseEventType.Home.toString())
            // Clearing the singleton before leaving keeps this attempt's state and message from
            // reaching the next screen.
            MAtmTxnDataSingelton.setObjectNull()
            getFragmentNavigation().goToHomeFragment(requireActivity())
        }
        binding.btnRetry.setOnClickListener {
            eventClick(FirebaseEventType.Retry.toString())
            MAtmTxnDataSingelton.setObjectNull()
            navigateToCustomerDetailsScreen()
        }
        // Any txnState other than SET_PIN_SUCCESS, including null, falls through to the failure
        // screen.
        if (MAtmTxnDataSingelton.getInstance().txnState === TxnState.SET_PIN_SUCCESS) {
            showPINSuccessScreen()
        } else {
            showPINFailureScreen()
        }
    }

    private fun logSetPinLoadTime() {
        // The start is the stored submit timestamp. If none was saved, the default 0 makes the
        // difference the whole epoch time in seconds.
        val startTime = APBSharedPrefrenceUtil.getLong(
            MAtmConstants.MATM_SET_PIN_SBUBMIT_TIME,
            0
        )
        val endTime = System.currentTimeMillis()
        // Integer division truncates: a start 2,999 ms before the end gives 2, so the event reads
        // Load_2_ followed by the SECONDS constant.
        val timeDifferenceInSeconds = (endTime - startTime) / 1000
        eventClick(FirebaseEventType.Load.toString() + "_" + timeDifferenceInSeconds + "_" + MAtmConstants.SECONDS)
    }

    private fun navigateToCustomerDetailsScreen() {
        val customerDetailsScreenFragment = CustomerDetailsFragment()
        getFragmentNavigation().replaceFragmentWithoutBackStack(
            R.id.frag_container,
            requireActivity(),
            customerDetailsScreenFragment,
            null,
            ""
        )
    }

    private fun showPINFailureScreen() {
        binding.pinSuccessGroup.setVisibility(View.GONE)
        binding.pinFailedGroup.setVisibility(View.VISIBLE)
        // Both screens show the transaction's additionalMessage, but each puts it in its own view:
        // failure uses pinFailureDesc and success uses txnSuccessFailureDesc.
        binding.pinFailureDesc.setText(MAtmTxnDataSingelton.getInstance().additionalMessage)
    }

    private fun showPINSuccessScreen() {
        binding.pinSuccessGroup.setVisibility(View.VISIBLE)
        binding.pinFailedGroup.setVisibility(View.GONE)
        binding.txnSuccessFailureDesc.setText(MAtmTxnDataSingelton.getInstance().additionalMessage)
    }

    override fun deviceState(value: PosDeviceState) {
    }
}
