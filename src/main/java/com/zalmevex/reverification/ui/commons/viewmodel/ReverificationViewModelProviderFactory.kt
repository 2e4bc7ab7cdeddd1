package com.zalmevex.reverification.ui.commons.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.data.repo.ReverificationRepository

/**
 * class used to create instance of the viewModel
 * @param repository is used in the creation of viewModel
 */
class ReverificationViewModelProviderFactory(
    private val repository: ReverificationRepository
):ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ReverificationViewModel and any supertype request, so every
        // match gets the same repository-backed instance.
        if (modelClass.isAssignableFrom(ReverificationViewModel::class.java)) {
            return ReverificationViewModel(repository) as T
        }
        // Any other ViewModel class requested through this factory fails immediately instead of
        // returning null.
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
