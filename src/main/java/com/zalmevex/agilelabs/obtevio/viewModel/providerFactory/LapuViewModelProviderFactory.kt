/*
 * Lets ViewModelProvider build a SharedLapuViewModel around one shared LapuRepository, because the
 * view model's constructor needs a value the default factory cannot supply.
 */
package com.zalmevex.agilelabs.obtevio.viewModel.providerFactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel

class LapuViewModelProviderFactory(private val lapuRepository: LapuRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for SharedLapuViewModel and also for any of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(SharedLapuViewModel::class.java))
            return SharedLapuViewModel(lapuRepository) as T
        // Requests for any other class fail here rather than returning null.
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
