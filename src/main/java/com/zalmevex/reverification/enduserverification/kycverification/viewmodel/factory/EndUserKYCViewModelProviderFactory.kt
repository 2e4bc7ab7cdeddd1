/*
 * Builds EndUserKYCViewModel around the single repository passed in, so a ViewModelProvider can
 * create a view model that needs a constructor argument.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.reverification.enduserverification.kycverification.repo.EndUserKYCRepo
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.EndUserKYCViewModel

class EndUserKYCViewModelProviderFactory(private val repository: EndUserKYCRepo) : ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of EndUserKYCViewModel; every
        // other class reaches the exception.
        if(modelClass.isAssignableFrom(EndUserKYCViewModel::class.java)){
            return EndUserKYCViewModel(repository) as T
        }else{
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
