/*
 * Factory that builds BMDRegistrationViewModel from the repository it was given, so the view model
 * receives its dependency through the constructor.
 */
package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository

@StabilityInferred(parameters = 0)
class BMDViewModelProviderFactory(
    private val bmdRepository: BMDRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also matches a request for a supertype such as ViewModel itself;
            // any unrelated class throws IllegalArgumentException.
            modelClass.isAssignableFrom(BMDRegistrationViewModel::class.java) -> {
                // Unchecked cast, valid because this branch runs only when T is a supertype of the
                // built class.
                BMDRegistrationViewModel(bmdRepository) as T
            }

            else -> throw IllegalArgumentException("ViewModel Not Found")
        }

}
