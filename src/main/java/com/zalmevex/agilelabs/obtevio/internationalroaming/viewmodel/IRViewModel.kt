/*
 * Exposes the roaming-pack fetch to the UI: each call starts a coroutine that asks IRRepository,
 * passes the result through mapResponse and posts it into a LiveData created for that call alone.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.IrPacksRequest
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.PacksListResponse
import com.zalmevex.agilelabs.obtevio.internationalroaming.repo.IRRepository
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class IRViewModel (private val irRepository: IRRepository) : BaseViewModel() {

    fun fetchIrPacks(request: IrPacksRequest)
            : MutableLiveData<ResponseResource<BaseResponse<PacksListResponse>>> {
        val responseLiveData = MutableLiveData<ResponseResource<BaseResponse<PacksListResponse>>>()
        // Runs in viewModelScope, so clearing the ViewModel cancels the coroutine and the LiveData
        // then never receives a value.
        viewModelScope.launch {
            responseLiveData.postValue(mapResponse(irRepository.fetchIrPacks(request)) as ResponseResource<BaseResponse<PacksListResponse>>)
        }
        // Returned at once, still empty until the coroutine posts.
        return responseLiveData
    }
}
