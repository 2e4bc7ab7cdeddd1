/*
 * Builds HomePageViewModel with the repository given to this factory, because that ViewModel's
 * constructor needs an argument the default factory cannot supply.
 */
package com.zalmevex.agilelabs.obtevio.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.data.repository.PostRechargeBannerRepository

class HomePageViewModelProviderFactory constructor(lapuRepository: PostRechargeBannerRepository): ViewModelProvider.Factory {

    private val repository = lapuRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that HomePageViewModel cannot be assigned to fails here with
        // IllegalArgumentException, so the unchecked cast below runs only for compatible types.
        require(modelClass.isAssignableFrom(HomePageViewModel::class.java)) {
            "ViewModel Not Found"
        }
        return HomePageViewModel(repository) as T
    }
}
