/*
 * Builds an AirtelAdsViewModel for ViewModelProvider and gives it the repository held by this
 * factory. Any other requested class is rejected.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.airtelads.repo.AirtelAdsShowTncRepository

class AirtelAdsViewModelProviderFactory(private  val airtelAdsRepository: AirtelAdsShowTncRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of AirtelAdsViewModel is requested, such
        // as ViewModel itself.
        if (modelClass.isAssignableFrom(AirtelAdsViewModel::class.java)) {
            return AirtelAdsViewModel(
                airtelAdsRepository
            ) as T
        }
        // Reached for any unrelated class, which makes the provider lookup fail.
        throw IllegalArgumentException("ViewModel Not Found")

    }
}
