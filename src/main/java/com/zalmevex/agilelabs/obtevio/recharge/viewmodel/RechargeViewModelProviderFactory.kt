/*
 * Builds a RechargeViewModel around the given RechargeRepository when a ViewModelProvider asks for
 * one, and throws IllegalArgumentException for any other class.
 */
package com.zalmevex.agilelabs.obtevio.recharge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.recharge.repo.RechargeRepository

class RechargeViewModelProviderFactory(private val repository: RechargeRepository) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of RechargeViewModel, so the cast below still
        // holds.
        if (modelClass.isAssignableFrom(RechargeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RechargeViewModel(repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
