/*
 * Builds SimTransferViewModel with the repository it holds; a requested class that isn't
 * assignable from SimTransferViewModel fails with IllegalArgumentException.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SimTransferViewModelProviderFactory(private val simTransferRepository: SimTransferRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SimTransferViewModel::class.java))
            return SimTransferViewModel(this.simTransferRepository) as T
        throw IllegalArgumentException("ViewModel Not Found")
    }

}
