/*
 * Gives ViewModelProvider WrrViewModel instances that share the injected WrrRepository; any other
 * requested class throws IllegalArgumentException.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.data.repository.WrrRepository

class WrrViewModelProviderFactory(private val wrrRepository: WrrRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype such as ViewModel also passes this check and receives a WrrViewModel.
        if (modelClass.isAssignableFrom(WrrViewModel::class.java)) {
            return WrrViewModel(wrrRepository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
