/*
 * Asks SettlementRepo to settle the merchant balance and reports the outcome as text or as an
 * error. On success only the meta message is published, and it can be null when meta or its
 * message is absent. A network error goes through postError, which substitutes a default message
 * when it is blank. A response flagged unsuccessful is posted directly, with status 0 and a null
 * message when meta is missing.
 */
package com.beldeLor.settlement.summary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.R
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.util.Resource
import com.beldeLor.settlement.summary.repository.SettlementRepo
import com.beldeLor.utils.StringUtils

class SettleMerchantBalanceViewModel : ViewModel() {
    private val repo = SettlementRepo()
    val successLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<ErrorDto>()

    private fun postError(errorDto: ErrorDto) {
        errorDto.also {
            // Errors are posted only when data is non-null. This holds for the Any() built in
            // onError.
            it.data ?: return

            if (StringUtils.isBlank(errorDto.message))
                errorDto.message = Resource.getString2(R.string.something_went_wrong_please_try)

            errorLiveData.value = it
        }
    }

    fun settleBalance() {
        repo.settleMerchantBalance(object : IViewCallback<MetaAndData<Any>> {
            override fun onError(errorMessage: String, code: Int, anyData: MetaAndData<Any>?) {
                postError(ErrorDto(Any(), code, errorMessage))
            }

            override fun onSuccess(dataObject: MetaAndData<Any>) {
                // Observers may receive null here even though the call succeeded.
                if (dataObject.isSuccess) successLiveData.value = dataObject.meta?.message
                else errorLiveData.value = ErrorDto(Any(), dataObject.meta?.status ?: 0, dataObject.meta?.message)
            }
        })
    }
}
