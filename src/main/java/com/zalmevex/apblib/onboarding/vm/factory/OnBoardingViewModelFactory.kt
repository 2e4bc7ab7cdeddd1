/*
 * Builds OnBoardingViewModel instances and passes each one the AadhaarBlock held by the factory.
 */
package com.zalmevex.apblib.onboarding.vm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock
import com.zalmevex.apblib.onboarding.vm.OnBoardingViewModel

class OnBoardingViewModelFactory(private val aadhaarBlock: AadhaarBlock) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is never checked, so every call returns a new
        // OnBoardingViewModel cast to T.
        return OnBoardingViewModel(aadhaarBlock) as T
    }

}
