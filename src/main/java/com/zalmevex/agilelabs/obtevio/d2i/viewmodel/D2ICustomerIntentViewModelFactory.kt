/*
 * Builds D2ICustomerIntentViewModel with the given D2IRepository for a ViewModelProvider.
 */
package com.zalmevex.agilelabs.obtevio.d2i.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.d2i.repo.D2IRepository

class D2ICustomerIntentViewModelFactory(private val d2IRepository: D2IRepository) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(D2ICustomerIntentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return D2ICustomerIntentViewModel(d2IRepository) as T
        }
        // A requested class is rejected here when D2ICustomerIntentViewModel cannot be assigned to
        // it.
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
