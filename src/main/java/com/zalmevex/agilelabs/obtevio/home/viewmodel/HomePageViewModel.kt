/*
 * Hands banner analytics data to PostRechargeBannerRepository in a coroutine on viewModelScope, so
 * the caller does not wait and the work is cancelled when the ViewModel is cleared.
 */
package com.zalmevex.agilelabs.obtevio.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.data.repository.PostRechargeBannerRepository
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class HomePageViewModel(private val repository: PostRechargeBannerRepository): BaseViewModel() {

    fun executeBannerAnalytics(bannerAnalyticsData: HashMap<String, Any>) {
        viewModelScope.launch {
            repository.executeBannerAnalytics(bannerAnalyticsData)
        }
    }
}
