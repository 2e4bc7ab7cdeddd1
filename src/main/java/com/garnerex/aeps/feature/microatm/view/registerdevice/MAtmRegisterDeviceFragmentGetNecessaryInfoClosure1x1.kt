package com.garnerex.aeps.feature.microatm.view.registerdevice

import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the paired device details and the serial number, then opens the screen
 * that matches the register destination passed in the arguments.
 */
internal class MAtmRegisterDeviceFragmentGetNecessaryInfoClosure1x1(
    private val fragment: MAtmRegisterDeviceFragment,
    private val serialNumber: String?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every step tolerates a null paired device: the labels get null text and the request model is
     * left unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val device = fragment.iPos.getPairedDevice()

        // Device identity
        fragment.binding.tvBluetoothName.text = device?.deviceName
        fragment.binding.tvBluetoothModel.text = device?.modelName

        // Keep request model in sync
        device?.modelName?.let {
            // Only a non-null model name overwrites the request model, so an earlier value
            // survives a missing one.
            fragment.mAtmRegisterDeviceViewModel.keyInjectionRequest.model = it
        }

        // Activated view labels
        fragment.binding.tvBluetoothNameActivated.text = device?.deviceName

        // Serial number (if present)
        serialNumber?.let {
            fragment.binding.tvDeviceSerialNumber.text = it
            fragment.binding.tvDeviceSerialNumberActivated.text = it
        }

        // Route UI by destination
        when (fragment.arguments?.getString(MAtmConstants.REGISTER_DESTINATION, null)) {
            MAtmConstants.ACTIVATE -> {
                // The key injection request is built before the completed-device screen is shown,
                // and the progress dialog is closed last.
                fragment.initializeKeyInjectionRequest()
                fragment.showRegisteredCompleteDeviceUI()
                fragment.cancelProgressDialog()
            }
            else -> {
                fragment.showFirstRegisterScreen()
            }
        }
    }
}
