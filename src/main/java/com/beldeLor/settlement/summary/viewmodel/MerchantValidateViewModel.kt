/*
 * Asks SettlementRepo to validate the merchant and reports the result on two public LiveData
 * objects. On success the response's meta, not its data, goes to successLiveData. A network error
 * goes through postError, which fills in a blank message. A response flagged unsuccessful is
 * posted directly with the meta's status, code and message, so its message is not defaulted.
 */
package com.beldeLor.settlement.summary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.R
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.callerAdapter.model.Meta
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.util.Resource
import com.beldeLor.settlement.summary.repository.SettlementRepo
import com.beldeLor.utils.StringUtils

class MerchantValidateViewModel : ViewModel() {
    private val repo = SettlementRepo()

    val successLiveData = MutableLiveData<Meta>()
    val errorLiveData = MutableLiveData<ErrorDto>()

    private fun postError(errorDto: ErrorDto) {
        errorDto.also {
            // A null data field drops the error silently. Errors built here use Any(), so they are
            // always posted.
            it.data ?: return

            if (StringUtils.isBlank(errorDto.message))
                errorDto.message = Resource.getString2(R.string.something_went_wrong_please_try)

            errorLiveData.value = it
        }
    }

    fun validateMerchant() {
        repo.getValidateMerchant(object : IViewCallback<MetaAndData<Meta>> {
            override fun onError(errorMessage: String, code: Int, anyData: MetaAndData<Meta>?) {
                postError(ErrorDto(Any(), code, errorMessage))
            }

            override fun onSuccess(dataObject: MetaAndData<Meta>) {
                // Missing meta gives status 0, an empty code and a null message.
                if (dataObject.isSuccess) successLiveData.value = dataObject.meta else
                    errorLiveData.value = ErrorDto(Any(), dataObject.meta?.status ?: 0, dataObject.meta?.code ?: "", dataObject.meta?.message)
            }
        })
    }
}
