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
        // A null MAC address leaves any value already on the request in place rather than clearing
        // it.
        if (macAddress != null) viewModel.keyInjectionRequest.macAddress = macAddress
        viewModel.keyInjectionRequest.serialNumber = ipos.serialNumber
        viewModel.keyInjectionRequest.name = ipos.bluetoothName
        viewModel.keyInjectionRequest.firmwareVersion = ipos.firmWareVersion
        viewModel.keyInjectionRequest.publicKey = ipos.publicKey
        // The id is set only when both model and serial number are present, so a missing serial
        // keeps the previous id; concatenation has no separator.
        if (viewModel.keyInjectionRequest.model != null && viewModel.keyInjectionRequest.serialNumber != null) viewModel.keyInjectionRequest.id = viewModel.keyInjectionRequest.model + viewModel.keyInjectionRequest.serialNumber
        val meta = Meta().apply {
            hardwareVersion = ipos.hardWareVersion
            bootloaderVersion = ipos.bootLoaderVersion
            sdkVersion = ipos.sdkVersion
            bluetoothVersion = ipos.bluetoothVersion
        }
        // The terminal id is stored globally from the same serial number used on the request, so
        // the two always match after this runs.
        MAtmTxnDataSingelton.instance.terminalId = ipos.serialNumber
        viewModel.keyInjectionRequest.meta = meta
        // The callback runs on the main dispatcher after every request field is filled, so it can
        // read the finished request.
        withContext(viewModel.coroutineDispatcherProvider.main) { callback() }
    }
}
