/*
 * Keeps the home screen result in LiveData and fills it from the repository's flow. The view
 * observes the read-only property while getHomeList collects on an IO thread and posts each
 * result.
 */
package com.garnerex.transitcard.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnerex.transitcard.api.TransitCardResult
import com.garnerex.transitcard.modal.TransitCardHomeDataResponse
import com.garnerex.transitcard.respository.TransitCardRepo
import com.garnerex.transitcard.respository.TransitCardRepoImp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransitCardViewModel : ViewModel() {

    private val repository: TransitCardRepo = TransitCardRepoImp()
    private val _mTransitHomeResponse=
        MutableLiveData<TransitCardResult<TransitCardHomeDataResponse>>()
    internal val mTransitHomeResponse:LiveData<TransitCardResult<TransitCardHomeDataResponse>> =
        _mTransitHomeResponse

    /**
     * The returned Job belongs to the outer launch, which ends at once. The collecting coroutine
     * is started on viewModelScope directly, so cancelling that Job does not stop it. It ends when
     * the flow completes or the ViewModel is cleared.
     */
    fun getHomeList(): Job = viewModelScope.launch {
        viewModelScope.launch(Dispatchers.IO){
            repository.getHomeList().collect {
                // postValue is needed off the main thread. If several values are posted before the
                // main thread runs, observers get only the last one.
                _mTransitHomeResponse.postValue(it)
            }
        }
    }

}
