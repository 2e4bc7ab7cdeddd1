/*
 * Loads the last settlement details through SettlementRepo and publishes the outcome on one of two
 * LiveData objects. A successful response puts its data on detailsLiveData. Both a network error
 * and a response flagged unsuccessful go through postError, which supplies a default message when
 * the message is blank. Observers get both LiveData objects through the getters.
 */
package com.beldeLor.settlement.summary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.R
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.util.Resource
import com.beldeLor.settlement.summary.model.LastSettlementDetailsDto
import com.beldeLor.settlement.summary.repository.SettlementRepo
import com.beldeLor.utils.StringUtils

class LastSettlementDetailViewModel : ViewModel() {
    private val repo = SettlementRepo()

    private val detailsLiveData = MutableLiveData<LastSettlementDetailsDto>()
    private val errorLiveData = MutableLiveData<ErrorDto>()

    fun getErrorLiveData() = errorLiveData

    fun getDetailsLiveData() = detailsLiveData

    private fun postError(error: ErrorDto) {
        error.also {
            // An error whose data is null is dropped without being posted. The callbacks below
            // always pass a new dto, so their errors do get posted.
            it.data ?: return

            if (StringUtils.isBlank(it.message))
                it.message = Resource.getString2(R.string.something_went_wrong_please_try)

            // Setting value is only allowed on the main thread, so the repository callbacks must
            // run there.
            errorLiveData.value = it
        }
    }

    fun fetchDetails() {
        repo.getLastSettlementDetails(object : IViewCallback<MetaAndData<LastSettlementDetailsDto>> {
            override fun onError(errorMessage: String, code: Int, anyData: MetaAndData<LastSettlementDetailsDto>?) {
                postError(ErrorDto(LastSettlementDetailsDto(), code, errorMessage))
            }

            override fun onSuccess(dataObject: MetaAndData<LastSettlementDetailsDto>) {
                // With no meta, the status becomes 0 and the message null, and postError then
                // replaces that null message with the default text.
                if (dataObject.isSuccess) detailsLiveData.value = dataObject.data else
                    postError(ErrorDto(LastSettlementDetailsDto(), dataObject.meta?.status ?: 0, dataObject.meta?.message))
            }
        })
    }
}
