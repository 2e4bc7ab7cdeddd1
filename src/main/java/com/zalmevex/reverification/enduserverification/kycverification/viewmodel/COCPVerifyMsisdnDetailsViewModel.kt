/*
 * Asks the repository to verify a customer number against a SIM number inside viewModelScope and
 * reports back to the screen. A response with a result goes to a new one-shot event returned to
 * the caller. A response without one sends its status to statusData and an error state.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.reverification.enduserverification.kycverification.repo.COCPVerifyMsisdnRepo
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPResponse
import com.zalmevex.reverification.ui.base.BaseViewModel
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.launch

class COCPVerifyMsisdnDetailsViewModel(private val repo: COCPVerifyMsisdnRepo) : BaseViewModel() {

    /**
     * Holds the code and message from the latest response that had no result.
     */
    val statusData: MutableLiveData<Pair<Int, String?>> = MutableLiveData()

    fun fetchVerifyMsisdnDetails(
        customerNumber: String,
        simNumber: String
    ): SingleLiveEvent<VerifyMsisdnCOCPResponse?> {
        showLoading()
        // A new event is made on each call, so each caller sees only the answer to its own
        // request.
        val liveData = SingleLiveEvent<VerifyMsisdnCOCPResponse?>()
        viewModelScope.launch {
            handleResponseWithCode(
                repo.verifyMsisdnDetails(customerNumber, simNumber),
                onNextChild = { BaseResponse ->
                    showSuccess()
                    BaseResponse.result?.let { response ->
                        liveData.postValue(response)
                    } ?: run {
                        // A missing status or code becomes 0. A non-numeric code makes toInt
                        // throw, so "12" gives 12 but "E1" throws NumberFormatException.
                        val code = BaseResponse.status?.code?.toInt() ?: 0
                        statusData.postValue(Pair(code, BaseResponse.status?.message))
                        showErrorState(
                            BaseResponse.status?.message
                                ?: "Something went wrong, please try again later"
                        )
                    }
                },
                onErrorChild = {
                    showErrorState(it.message)
                }
            )
        }
        // This is returned before the coroutine finishes, so the value arrives later through
        // postValue.
        return liveData
    }

}
