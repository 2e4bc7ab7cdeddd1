/*
 * Builds COCPVerifyMsisdnDetailsViewModel around the repository passed to the constructor, for use
 * with ViewModelProvider.
 */
package com.zalmevex.reverification.enduserverification.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.enduserverification.kycverification.repo.COCPVerifyMsisdnRepo
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.COCPVerifyMsisdnDetailsViewModel

/**
 * Makes the view model of the end-user number check from its repository.
 */
class VerifyMsisdnDetailsViewModelProviderFactory(private val repository: COCPVerifyMsisdnRepo) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; any unrelated class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(COCPVerifyMsisdnDetailsViewModel::class.java)) {
            return COCPVerifyMsisdnDetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
