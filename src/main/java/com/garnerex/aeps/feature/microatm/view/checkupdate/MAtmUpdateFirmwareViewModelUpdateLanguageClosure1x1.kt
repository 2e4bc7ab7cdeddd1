/*
 * Forwards the result code from a MicroAtmCallBack to the view model's language update response
 * and ignores the data argument.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack

/**
 * Class MAtmUpdateFirmwareViewModelUpdateLanguageClosure1x1 sets LanguageUpdateResponse value
 */
class MAtmUpdateFirmwareViewModelUpdateLanguageClosure1x1 internal constructor(private val viewModel: MAtmUpdateFirmwareViewModel) :
    MicroAtmCallBack {
    override fun data(code: Int, data: Any) {
        viewModel._languageUpdateResponse.postValue(code)
    }
}
