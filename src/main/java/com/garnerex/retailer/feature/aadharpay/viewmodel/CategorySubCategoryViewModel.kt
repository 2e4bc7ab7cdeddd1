/*
 * Loads category static data, submits an application and polls a final enquiry through
 * AadharPayRepository, publishing each outcome as an ApiResult on its own LiveData. A response
 * counts as success only when isSuccessful is true and meta.status equals 0; every other outcome
 * becomes ApiResult.Error with a message. Every subscription is registered in one shared
 * CompositeDisposable, which onCleared clears. finalEnquiry also repeats its request with growing
 * delays while the server reports "INPROGRESS". Values are sent with postValue, so the callbacks
 * may run on any thread.
 */
package com.garnerex.retailer.feature.aadharpay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.core.utils.ApiResult
import com.garnerex.retailer.feature.aadharpay.dto.FinalEnquiryRequest
import com.garnerex.retailer.feature.aadharpay.dto.FinalEnquiryResponse
import com.garnerex.retailer.feature.aadharpay.dto.StaticDataResponse
import com.garnerex.retailer.feature.aadharpay.dto.SubmitApplicationRequest
import com.garnerex.retailer.feature.aadharpay.dto.SubmitApplicationResponse
import com.garnerex.retailer.feature.aadharpay.repository.AadharPayRepository

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CategorySubCategoryViewModel : ViewModel() {

    private val aadharPayRepository: AadharPayRepository =
        AadharPayRepository()

    /**
     * Holds the subscriptions from all three calls so that clearing it in onCleared cancels
     * pending requests and retry timers.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    private val _staticDataResponse: MutableLiveData<ApiResult<StaticDataResponse.DataDTO?>> =
        MutableLiveData()
    /**
     * Observers get Success carrying the static data, or Error carrying a message, each time
     * getCategory finishes.
     */
    val staticDataResponse: MutableLiveData<ApiResult<StaticDataResponse.DataDTO?>> =
        _staticDataResponse

    private val _submitApplicationResponse: MutableLiveData<ApiResult<SubmitApplicationResponse.DataDTO?>> =
        MutableLiveData()
    val submitApplicationResponse: MutableLiveData<ApiResult<SubmitApplicationResponse.DataDTO?>> =
        _submitApplicationResponse

    private val _finalEnquiryResponse: MutableLiveData<ApiResult<FinalEnquiryResponse.DataDTO?>> =
        MutableLiveData()
    val finalEnquiryResponse: MutableLiveData<ApiResult<FinalEnquiryResponse.DataDTO?>> =
        _finalEnquiryResponse

    /**
     * clear() disposes every registered subscription but leaves the container usable.
     */
    override fun onCleared() {
        mCompositeDisposable.clear()
        super.onCleared()
    }


    fun finalEnquiry(finalEnquiryRequest: FinalEnquiryRequest) {
        // defer calls the repository again on every resubscription, so each retry triggered by
        // retryWhen sends a fresh enquiry.
        val mObservable =
            Observable.defer { aadharPayRepository.finalEnquiry(finalEnquiryRequest).toObservable() }
                .flatMap { response ->
                    try {
                        // A description of "INPROGRESS" marks a pending enquiry; it is treated as
                        // not finished even when status is 0.
                        val isInProgress =
                            response.meta != null && response.meta.description == "INPROGRESS"
                        // Success is emitted only when the response is finished, isSuccessful is
                        // true and status is exactly 0.
                        if (response.isSuccessful && response.meta != null && response.meta.status != null && response.meta.status == 0 && !isInProgress) {
                            return@flatMap Observable.just(response.data)
                        } else {
                            // Check if it's a failure
                            if (isInProgress) {
                                // The message "INPROGRESS" is the exact text retryWhen matches to
                                // decide whether to retry.
                                return@flatMap Observable.error<FinalEnquiryResponse.DataDTO>(
                                    Exception("INPROGRESS")
                                )
                            } else {
                                // Throw an exception or handle the failure accordingly
                                return@flatMap Observable.error<FinalEnquiryResponse.DataDTO>(
                                    Exception(response.meta.description)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception raised while inspecting the response, such as reading
                        // description when meta is null, is replaced by a generic error that is
                        // never retried.
                        return@flatMap Observable.error<FinalEnquiryResponse.DataDTO>(
                            Exception("Something went wrong!!")
                        )
                    }
                }
                .retryWhen { errors ->
                    errors.zipWith(Observable.range(1, 10)) { error, retryCount ->
                        if (error.message == "INPROGRESS" && retryCount < 10) {
                            // zipWith pairs each error with counts 1 to 10, and only counts 1 to 9
                            // retry. That gives waits of 5s, 10s, up to 45s (225s in total) across
                            // ten requests before the tenth INPROGRESS error ends the stream.
                            retryCount // Return the retry count for delay calculation
                        } else {
                            // Throwing inside the zipper ends the error stream with this error, so
                            // a non-INPROGRESS failure stops at once and the final INPROGRESS
                            // reaches the error handler with that message.
                            throw error // Rethrow the error to handle it downstream
                        }
                    }.flatMap { retryCount ->
                        Observable.timer(
                            retryCount * 5000L,
                            TimeUnit.MILLISECONDS
                        ) // Increase the delay with each retry
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


        // Runs the request on the io scheduler and delivers the result on the main thread; the
        // handlers still use postValue.
        val disposable = mObservable.subscribe(
            { result ->
                // Success handler
                _finalEnquiryResponse.postValue(
                    ApiResult.Success(
                        result,
                        ""
                    )
                )
            },
            { error ->
                _finalEnquiryResponse.postValue(
                    ApiResult.Error(
                        error.message ?: "Something went wrong!!"
                    )
                )
            })
        // Registering the subscription lets onCleared stop an ongoing polling sequence.
        mCompositeDisposable.add(disposable)
    }

    fun getCategory() {
        // No scheduler is applied here, so the callbacks run wherever the returned Single emits;
        // postValue accepts any thread.
        aadharPayRepository.getStaticData()
            .subscribe(object : SingleObserver<APBCommonRestResponse<StaticDataResponse.DataDTO?>> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is added as soon as it starts, so clearing cancels a
                    // request that is still running.
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<StaticDataResponse.DataDTO?>) {
                    try {
                        // status is nullable, so it is checked for null before being compared with
                        // 0.
                        if (response.isSuccessful && response.meta.status != null && response.meta.status == 0) {
                            _staticDataResponse.postValue(
                                ApiResult.Success(
                                    response.data,
                                    ""
                                )
                            )
                        } else {
                            // Server-side failures report errorMessage, or a generic text when
                            // that is null.
                            _staticDataResponse.postValue(
                                ApiResult.Error(
                                    response.errorMessage ?: "Something went wrong!!"
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // An exception while reading the response, such as a null meta, becomes a
                        // generic error instead of crashing.
                        _staticDataResponse.postValue(ApiResult.Error("Something went wrong!!"))
                    }
                }

                // Transport or parsing failures from the Single arrive here instead of onSuccess.
                override fun onError(e: Throwable) {
                    _staticDataResponse.postValue(
                        ApiResult.Error(
                            e.message ?: "Something went wrong!!"
                        )
                    )
                }
            })
    }

    /**
     * Works the same way as getCategory. Repeated calls start independent requests that post to
     * the same LiveData, so the last response to arrive is the one shown.
     */
    fun submitApplication(submitApplicationRequest: SubmitApplicationRequest) {
        aadharPayRepository.submitApplication(submitApplicationRequest)
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<SubmitApplicationResponse.DataDTO?>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<SubmitApplicationResponse.DataDTO?>) {
                    try {
                        // Uses the same success rule as getCategory: isSuccessful with a non-null
                        // status of 0.
                        if (response.isSuccessful && response.meta.status != null && response.meta.status == 0) {
                            _submitApplicationResponse.postValue(
                                ApiResult.Success(
                                    response.data,
                                    ""
                                )
                            )
                        } else {
                            _submitApplicationResponse.postValue(
                                ApiResult.Error(
                                    response.errorMessage ?: "Something went wrong!!"
                                )
                            )
                        }
                    } catch (e: Exception) {
                        _submitApplicationResponse.postValue(ApiResult.Error("Something went wrong!!"))
                    }
                }

                override fun onError(e: Throwable) {
                    _submitApplicationResponse.postValue(
                        ApiResult.Error(
                            e.message ?: "Something went wrong!!"
                        )
                    )
                }
            })
    }
}
