/*
 * Fills the view model's key-injection request with data read from the connected device: MAC
 * address, serial number, name, firmware version, public key, a derived id, and a Meta holding
 * hardware, bootloader, SDK and Bluetooth versions. It also stores the serial number as the
 * terminal id in the shared transaction singleton. Only after every field is set does it run the
 * callback on the main dispatcher.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class MAtmRegisterDeviceViewModelGetDataClosure(
    private val macAddress: String?,
    private val ipos: IPOS,
    private val viewModel: MAtmRegisterDeviceViewModel,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null address leaves any earlier value in place.
        if (macAddress != null) viewModel.keyInjectionRequest.macAddress = macAddress
        viewModel.keyInjectionRequest.serialNumber = ipos.getSerialNumber()
        viewModel.keyInjectionRequest.name = ipos.getBluetoothName()
        viewModel.keyInjectionRequest.firmwareVersion = ipos.getFirmWareVersion()
        viewModel.keyInjectionRequest.publicKey = ipos.getPublicKey()
        // The id is the model followed by the serial, so "X9" and "77" give "X977"; if either is
        // null, the id is left unchanged.
        if (viewModel.keyInjectionRequest.model != null && viewModel.keyInjectionRequest.serialNumber != null) viewModel.keyInjectionRequest.id = viewModel.keyInjectionRequest.model + viewModel.keyInjectionRequest.serialNumber
        val meta = Meta().apply {
            hardwareVersion = ipos.getHardWareVersion()
            bootloaderVersion = ipos.getBootLoaderVersion()
            sdkVersion = ipos.getSdkVersion()
            bluetoothVersion = ipos.getBluetoothVersion()
        }
        MAtmTxnDataSingelton.getInstance().terminalId = ipos.getSerialNumber()
        viewModel.keyInjectionRequest.meta = meta
        withContext(viewModel.coroutineDispatcherProvider.main) { callback() }
    }
}
