/*
 * Same shape as the statement-request ViewModel, but with no input. viewSoaDownloads fires a
 * ViewSoaDownloadsTask, and the listener posts either the unwrapped list response or an error
 * message. Both Volley failures and unsuccessful responses go to errorLiveData, read through
 * APBCommonRestResponse's errorMessage.
 */
package com.garnerex.retailer.feature.soa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.soa.model.ViewSoaResponseDto
import com.garnerex.retailer.feature.soa.task.ViewSoaDownloadsTask

/**
 * Loads the retailer's statement requests; the list or the error message is posted.
 */
class ViewSoaDownloadsViewModel : ViewModel() {

    private val mSoaViewDownloadsLiveData = MutableLiveData<ViewSoaResponseDto?>()
    private val mErrorLiveData = MutableLiveData<String?>()

    /**
     * The public getters hand out the private MutableLiveData typed as LiveData, so only this
     * class posts; the nullable return type never yields null here.
     */
    val soaViewDownloadsLiveData: LiveData<ViewSoaResponseDto?>? get() = mSoaViewDownloadsLiveData
    val errorLiveData: LiveData<String?>? get() = mErrorLiveData

    fun viewSoaDownloads() {
        ViewSoaDownloadsTask(object : BaseVolleyResponseListener<ViewSoaResponseDto> {
            override fun onErrorResponse(error: VolleyError) {
                mErrorLiveData.postValue(APBCommonRestResponse<ViewSoaResponseDto>(error).errorMessage)
            }

            override fun onResponse(response: ViewSoaResponseDto) {
                val result = APBCommonRestResponse<ViewSoaResponseDto>(response)
                if (result.isSuccessful) mSoaViewDownloadsLiveData.postValue(result.data)
                else mErrorLiveData.postValue(result.errorMessage)
            }
        }).request()
    }
}
