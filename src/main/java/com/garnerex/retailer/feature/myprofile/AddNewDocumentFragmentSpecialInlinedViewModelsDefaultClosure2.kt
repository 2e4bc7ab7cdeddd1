/*
 * Gets the ViewModelStore from the producer's result. It throws ClassCastException when that
 * result is not a ViewModelStoreOwner.
 */
package com.garnerex.retailer.feature.myprofile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddNewDocumentFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
