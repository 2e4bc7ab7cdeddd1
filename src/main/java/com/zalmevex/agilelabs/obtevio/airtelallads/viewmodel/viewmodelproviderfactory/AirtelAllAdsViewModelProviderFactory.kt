/*
 * Supplies a ViewModelProvider with AirtelAllAdsViewModel instances, each built on the repository
 * given to this factory, and rejects any other requested class.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.viewmodelproviderfactory

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.airtelallads.repo.AirtelAllAdsRepository
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.AirtelAllAdsViewModel

@StabilityInferred(parameters = 0)
class AirtelAllAdsViewModelProviderFactory(private val airtelAdsRepository: AirtelAllAdsRepository): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes AirtelAllAdsViewModel or any supertype of it, such as ViewModel
        // itself; subclasses and unrelated classes throw.
        if(!modelClass.isAssignableFrom(AirtelAllAdsViewModel::class.java)){
            throw IllegalArgumentException("ViewModel Not Found")
        }
        // The check above is what makes this erased cast hold.
        @Suppress("UNCHECKED_CAST")
        return AirtelAllAdsViewModel(airtelAdsRepository) as T
    }

}
