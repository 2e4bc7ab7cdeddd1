/*
 * Each call fetches a fresh owner from the producer and returns its ViewModelStore, caching
 * nothing.
 */
package com.garnerex.retailer.feature.emporegister

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EmployerProfileDetailsFirstFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore{
    override fun invoke()=ownerProducer().viewModelStore
}
