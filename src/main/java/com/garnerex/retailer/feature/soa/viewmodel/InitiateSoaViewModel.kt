/*
 * Wraps one InitiateSoaTask call per initiateSoa invocation. The start and end dates go into
 * InitiateSoaReqModel unchanged, and the listener routes the outcome into two private
 * MutableLiveData that are exposed read-only. A Volley error and a response that
 * APBCommonRestResponse marks unsuccessful both become an error message, so screens must observe
 * both streams.
 */
package com.garnerex.retailer.feature.soa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.soa.model.InitiateSoaReqModel
import com.garnerex.retailer.feature.soa.model.InitiateSoaRespDto
import com.garnerex.retailer.feature.soa.task.InitiateSoaTask

/**
 * Submits a statement request; the accepted request's data or the error message is posted.
 */
class InitiateSoaViewModel : ViewModel() {

    private val mDownloadSoaLiveData = MutableLiveData<InitiateSoaRespDto?>()
    private val mErrorLiveData = MutableLiveData<String?>()

    val downloadSoaLiveData: LiveData<InitiateSoaRespDto?>? get() = mDownloadSoaLiveData
    val errorLiveData: LiveData<String?>? get() = mErrorLiveData

    /**
     * Each call starts an independent request; if two overlap, whichever answer arrives last is
     * the value observers see.
     */
    fun initiateSoa(startDate: Long, endDate: Long) {
        InitiateSoaTask(InitiateSoaReqModel(startDate, endDate),
            object : BaseVolleyResponseListener<InitiateSoaRespDto> {
                override fun onErrorResponse(error: VolleyError) {
                    mErrorLiveData.postValue(APBCommonRestResponse<InitiateSoaRespDto>(error).errorMessage)
                }

                override fun onResponse(response: InitiateSoaRespDto) {
                    val result = APBCommonRestResponse<InitiateSoaRespDto>(response)
                    // result.data is posted as is, so the data stream can carry null even on
                    // success.
                    if (result.isSuccessful) mDownloadSoaLiveData.postValue(result.data)
                    else mErrorLiveData.postValue(result.errorMessage)
                }
            }).request()
    }
}
