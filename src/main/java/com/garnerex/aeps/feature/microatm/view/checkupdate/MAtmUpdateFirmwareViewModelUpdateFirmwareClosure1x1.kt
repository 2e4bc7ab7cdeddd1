/*
 * Forwards the result code from a MicroAtmCallBack to the view model's firmware update response
 * and ignores the data argument.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack

/**
 * Class MAtmUpdateFirmwareViewModelUpdateFirmwareClosure1x1 sets FirmwareUpdateResponse value
 */
class MAtmUpdateFirmwareViewModelUpdateFirmwareClosure1x1 internal constructor(private val viewModel: MAtmUpdateFirmwareViewModel) :
    MicroAtmCallBack {
    override fun data(code: Int, data: Any) {
        viewModel._firmwareUpdateResponse.postValue(code)
    }
}
