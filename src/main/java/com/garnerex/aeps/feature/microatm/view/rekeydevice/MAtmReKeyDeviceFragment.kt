/*
 * Runs a device re-key flow for a paired POS terminal and ends every outcome in a dialog that
 * returns the user to the home screen. On creation it reads device data over iPos, re-registers
 * the device with the stored two-factor token, injects the keys returned by the server,
 * reactivates the device and reports the result. Each step is started by a view-model observer
 * reacting to the result of the step before it, so all observers must be registered in the same
 * init call that starts the flow. One progress dialog is shown, relabelled and cancelled as the
 * steps advance.
 */
package com.garnerex.aeps.feature.microatm.view.rekeydevice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentMAtmReKeyDeviceBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialogClickListener
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.registerdevice.MAtmRegisterDeviceViewModel
import com.garnerex.core.ActivityUtils

/**
 * Back navigation is disabled, so the user leaves this screen only through the closing dialog.
 */
class MAtmReKeyDeviceFragment : MAtmBaseFragment() {

    private val binding: FragmentMAtmReKeyDeviceBinding
        get() = (_binding)
    /**
     * Assigned at the start of init; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentMAtmReKeyDeviceBinding

    /**
     * Holds the key injection request and exposes the LiveData for key injection, key loading and
     * activation, which the observers below follow in that order.
     */
    private lateinit var mAtmRegisterDeviceViewModel: MAtmRegisterDeviceViewModel

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.RE_KEY

    override fun canGoBack(): Boolean = false

    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the caller attaches the returned root view.
        _binding = FragmentMAtmReKeyDeviceBinding.inflate(inflater, container, false)
        this.mAtmRegisterDeviceViewModel =
            getFragmentScopeViewModel(MAtmRegisterDeviceViewModel::class.java)
        collectDeviceData()
        observeKeyInjectionResponse()
        observeKeyLoading()
        observeActivateDeviceResponse()
        return binding.root
    }
    private fun collectDeviceData() {
        showProgressDialog(getString(R.string.collecting_device))
        // The callback runs once getData finishes reading from the device; only then is the
        // re-registration started. The token defaults to an empty string when none is stored.
        mAtmRegisterDeviceViewModel.getData(iPos, iPos.getMacAddress()) {
            cancelProgressDialog()
            val authenticationToken =
                APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN,"")
            reRegisterDevice(authenticationToken)
        }
    }
    /**
     * Every terminal outcome, success or failure, goes through this dialog; without a message
     * argument it reports that device information could not be read.
     */
    private fun navigateToHomeScreen(message: String = getString(R.string.not_able_to_get_device_information)) {
        ReKeyDialog.showDialog(
            requireContext(),
            "",
            message,
            false,
            object : ReKeyDialogClickListener {
                // Restarts the home activity with OPEN_TWO_FACTOR set to false.
                override fun onClick() {
                    callUserInteraction()
                    val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
                    intent.putExtra(MAtmConstants.OPEN_TWO_FACTOR, false)
                    ActivityUtils.startSecureActivity(requireActivity(), intent)
                }
            })
    }

    private fun observeKeyInjectionResponse() {
        with(mAtmRegisterDeviceViewModel) {
            keyInjectionResponse.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is MAtmResult.Success -> {
                        // A successful key fetch goes straight to loading the keys into the
                        // device.
                        injectKeys(result.data)
                    }
                    is MAtmResult.Error -> {
                        // The home dialog is shown only when the error carries a message; the
                        // progress dialog is cancelled either way.
                        result.message?.let { navigateToHomeScreen(it) }
                        cancelProgressDialog()
                    }
                    is MAtmResult.Loading -> {
                        showProgressDialog(getString(R.string.fetching_keys))
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Relabels the progress dialog and hands the server response, which may be null, to the view
     * model to load into the device.
     */
    private fun injectKeys(response: KeyInjectionResponse?) {
        showProgressDialog(getString(R.string.injecting_keys))
        mAtmRegisterDeviceViewModel.loadKeysIntoDevice(response)
    }

    private fun observeKeyLoading() {
        mAtmRegisterDeviceViewModel.keyLoadingResponse.observe(viewLifecycleOwner) {
            // A result of 0 means the keys loaded. If the device reports a serial number and
            // reActivateDevice returns non-null, the observer returns and leaves the progress
            // dialog for the activation observer. Otherwise it falls through to the error dialog
            // with code 0.
            if (it != null && it == 0) {
                iPos.getSerialNumber()?.let { sNumber ->
                    mAtmRegisterDeviceViewModel.reActivateDevice(sNumber)?.let { return@observe }

                }
                cancelProgressDialog()
                navigateToHomeScreen(getString(R.string.error_while_injecting_keys_retry) + "\n" + getString(
                                R.string.error_code
                            ) + " " + it
                )
            } else {
                // A non-zero or null result becomes an error dialog: the retry text, a newline,
                // the error-code label, a space and the value, for example code 3 adds " 3".
                cancelProgressDialog()
                navigateToHomeScreen(getString(R.string.error_while_injecting_keys_retry) + "\n" + getString(
                                R.string.error_code
                            ) + " " + it
                )
            }
        }
    }
    private fun observeActivateDeviceResponse() {
        mAtmRegisterDeviceViewModel.responseActivation.observe(viewLifecycleOwner) { response ->
            when (response) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    navigateToHomeScreen(getString(R.string.matm_refresh_device_activate_message))
                }
                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    response.message?.let { navigateToHomeScreen(it) }
                }
                is MAtmResult.Loading -> {
                    showProgressDialog(getString(R.string.activating_device))
                }
                else -> Unit
            }
        }

    }

    /**
     * Function to register device if device details are not null
     */
    private fun reRegisterDevice(authenticationToken: String) {
        // The request id is set only when both a last paired model and a serial number are
        // available; otherwise the id is left as it was.
        APBSharedPrefrenceUtil.getMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MODEL, "")?.let { deviceType ->
            iPos.getSerialNumber()?.let { sNumber ->
                mAtmRegisterDeviceViewModel.keyInjectionRequest.id = sNumber.toString()
            }
        }
        // check if key Injection Request is null or not
        if (mAtmRegisterDeviceViewModel.keyInjectionRequest == null) {
            navigateToHomeScreen()
        } else {
            showProgressDialog(getString(R.string.registering_device))
            mAtmRegisterDeviceViewModel.reRegisterDevice(authenticationToken)
        }
    }
    /**
     * Only a disconnect while the fragment is resumed produces an alert; other states and
     * disconnects in the background are ignored.
     */
    override fun deviceState(value: PosDeviceState) {
        if (value == PosDeviceState.DISCONNECTED) {
            if (isResumed) {
                val alertData = CustomAlertDialogBuilder()
                    .header(requireActivity().getString(R.string.error))
                    .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                    .button1(requireActivity().getString(R.string.btn_ok))
                    .build()
                // The alert is passed a null listener, so this screen does not react to its
                // button.
                CustomAlertDialog.showAlertDialogButtonClicked(requireContext(), alertData, null)
            }
        }
    }
}
