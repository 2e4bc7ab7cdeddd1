/*
 * Resolves the ViewModelStore lazily: each call asks the producer for the owner and casts it,
 * throwing ClassCastException if it is not a ViewModelStoreOwner.
 */
package com.garnerex.retailer.feature.rekyc

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("unused")
class RetRekycFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
