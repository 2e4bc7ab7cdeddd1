/*
 * Polls the onboarding enquiry endpoint until the reply stops reporting a pending state, using a
 * main-looper Handler to wait between attempts. A pending reply schedules another onbEnquire call
 * three seconds later, and the count field, shared across attempts, limits how many are scheduled.
 * Final replies post their meta to one SingleLiveEvent, and failures post a message to another.
 * The pending meta is posted to the data stream too once retries run out.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.dto.MetaResponseDTO
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.retailer.feature.retonboarding.model.RetOnbEnquireRespDto
import com.garnerex.retailer.feature.retonboarding.repository.RetOnbEnquireRepo
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RetOnbEnquireViewModel: ViewModel() {

    /**
     * Both nullable fields are assigned in init, so after construction the ?. calls in onbEnquire
     * find them set.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mRetOnbEnquireRepo: RetOnbEnquireRepo? = null
    private var mRetOnbEnqData = SingleLiveEvent<MetaResponseDTO>()
    private var mRetOnbEnqErrorData = SingleLiveEvent<String>()

    init {
        mCompositeDisposable = CompositeDisposable()
        mRetOnbEnquireRepo = RetOnbEnquireRepo()
    }

    fun getMOnbEnqData(): SingleLiveEvent<MetaResponseDTO>{
        return mRetOnbEnqData;
    }
    fun getMRetOnbEnqErrorLiveData(): SingleLiveEvent<String>{
        return mRetOnbEnqErrorData;
    }

    // Enquire Function With Retry Logic: START
    private var count = 0
    /**
     * Delay in milliseconds between polling attempts, passed to postDelayed.
     */
    private val retryDuration: Long = 3000
    private val maxRetryCount = 10
    /**
     * Bound to the main looper, so each delayed retry, and therefore each new request, starts on
     * the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun onbEnquire() {
        mRetOnbEnquireRepo?.retOnbEnquire()?.subscribe(object : SingleObserver<APBCommonRestResponse<RetOnbEnquireRespDto.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable?.add(d)
            }
            override fun onSuccess(t: APBCommonRestResponse<RetOnbEnquireRespDto.DataDTO>) {

                // Status 1 with code "333" means still pending: poll again until the retry limit
                if (t.meta.status == 1 && t.meta.code == "333") {
                    // Example: the first call runs with count 0. Each pending reply while count is
                    // under 10 schedules a retry that increments count before calling again. The
                    // call made with count 10 is the 11th request, and if it is still pending it
                    // goes to the else branch.
                    if (count < maxRetryCount) {
                        handler.postDelayed({
                            count++
                            onbEnquire()
                        }, retryDuration)
                    } else {
                        // Resetting count gives a later onbEnquire call a fresh budget of retries.
                        // The still-pending meta is posted as data, so observers must check its
                        // status and code themselves.
                        count = 0
                        mRetOnbEnqData.postValue(t.meta)
                    }
                } else if (t.meta.status == 0) {
                    // Status 0 ends polling and hands the meta to the data stream.
                    mRetOnbEnqData.postValue(t.meta)
                } else {
                    // toString() turns a null errorMessage into the text "null" for the log, while
                    // the raw value is what gets posted.
                    LogUtils.errorLog("ResponseEnquireMsg", t.errorMessage.toString())
                    mRetOnbEnqErrorData.postValue(t.errorMessage)
                }
            }

            // A thrown error schedules no retry, so polling stops at the first failure.
            override fun onError(e: Throwable) {
                LogUtils.errorLog("ResponseEnquireError", e.message.toString())
                mRetOnbEnqErrorData.postValue(e.message)
            }
        })
    }
    // Enquire Function With Retry Logic: END

}
