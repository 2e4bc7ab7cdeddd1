/*
 * Supplies BBTrackOrderViewModel instances built with the given BBInboxRepository to a
 * ViewModelProvider; it builds no other ViewModel type.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.ui.BBTrackOrderViewModel

// ViewModel factory
class BBTrackOrderViewModelFactory(
    private val repository: BBInboxRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of BBTrackOrderViewModel;
        // every other class reaches the IllegalArgumentException.
        if (modelClass.isAssignableFrom(BBTrackOrderViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BBTrackOrderViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
