/*
 * Runs three bank-account requests through AadharPayRepository and publishes each outcome as an
 * ApiResult on its own LiveData for the screen to observe. Every request's subscription goes into
 * one CompositeDisposable that onCleared clears. A response becomes Success only when it is
 * successful and its meta status is 0; anything else becomes Error with the server message or a
 * fallback text. enquire adds a delayed retry loop, and clearSaveAccountsResponse resets the save
 * and enquiry results.
 */
package com.garnerex.retailer.feature.aadharpay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.core.utils.ApiResult
import com.garnerex.retailer.feature.aadharpay.dto.CheckPrerequisteResponse
import com.garnerex.retailer.feature.aadharpay.dto.EnquiryRequest
import com.garnerex.retailer.feature.aadharpay.dto.EnquiryResponse
import com.garnerex.retailer.feature.aadharpay.dto.SaveAccountRequest
import com.garnerex.retailer.feature.aadharpay.dto.SaveAccountResponse
import com.garnerex.retailer.feature.aadharpay.repository.AadharPayRepository

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SaveBankDetailsViewModel : ViewModel() {
    private val aadharPayRepository = AadharPayRepository()

    /**
     * Shared by all three requests, so clearing it in onCleared stops every pending callback from
     * posting after the view model is gone.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Written with postValue from the callbacks, so results can be delivered from any thread; set
     * back to null by clearSaveAccountsResponse.
     */
    private val _saveAccountsResponse = MutableLiveData<ApiResult<SaveAccountResponse.DataDTO>>()
    val saveAccountsResponse: MutableLiveData<ApiResult<SaveAccountResponse.DataDTO>> = _saveAccountsResponse

    private val _preRequisiteResponse = MutableLiveData<ApiResult<CheckPrerequisteResponse.DataDTO>>()
    val preRequisiteResponse: MutableLiveData<ApiResult<CheckPrerequisteResponse.DataDTO>> = _preRequisiteResponse

    private val _enquireResponse = MutableLiveData<ApiResult<EnquiryResponse.DataDTO>>()
    val enquireResponse: MutableLiveData<ApiResult<EnquiryResponse.DataDTO>> = _enquireResponse

    fun addAccount(saveAccountRequest: SaveAccountRequest) {
        aadharPayRepository
            .saveAccount(saveAccountRequest)
            .subscribe(object : SingleObserver<APBCommonRestResponse<SaveAccountResponse.DataDTO?>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    _saveAccountsResponse.postValue(
                        ApiResult.Error(e.message ?: "Something went wrong!!")
                    )
                }

                override fun onSuccess(response: APBCommonRestResponse<SaveAccountResponse.DataDTO?>) {
                    try {
                        // data!! throws when a successful response has no data, and the catch
                        // below turns that into the generic Error instead of crashing.
                        if (response.isSuccessful && response.meta.status == 0) {
                            _saveAccountsResponse.postValue(ApiResult.Success(response.data!!, ""))
                        } else {
                            _saveAccountsResponse.postValue(
                                ApiResult.Error(response.errorMessage ?: "Something went wrong!!")
                            )
                        }
                    } catch (e: Exception) {
                        _saveAccountsResponse.postValue(ApiResult.Error("Something went wrong!!"))
                    }
                }
            })
    }

    fun checkPreRequisite() {
        aadharPayRepository
            .checkPreRequisite()
            .subscribe(object : SingleObserver<APBCommonRestResponse<CheckPrerequisteResponse.DataDTO?>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    _preRequisiteResponse.postValue(
                        ApiResult.Error(e.message ?: "Something went wrong!!")
                    )
                }

                override fun onSuccess(response: APBCommonRestResponse<CheckPrerequisteResponse.DataDTO?>) {
                    try {
                        if (response.isSuccessful && response.meta.status == 0) {
                            _preRequisiteResponse.postValue(ApiResult.Success(response.data!!, ""))
                        } else {
                            // The failure keeps meta.code so the observer can branch on the
                            // server's code rather than only on the message text.
                            _preRequisiteResponse.postValue(
                                ApiResult.Error(response.errorMessage ?: "Something went wrong!!", code = response.meta.code))
                        }
                    } catch (e: Exception) {
                        // An exception here means the response could not be read, so the code is
                        // passed as an empty string.
                        _preRequisiteResponse.postValue(ApiResult.Error("Something went wrong!!", code = ""))
                    }
                }
            })
    }

    fun clearSaveAccountsResponse() {
        // setValue applies at once but must run on the main thread; the null lets observers skip a
        // result they already handled.
        _saveAccountsResponse.value = null
        _enquireResponse.value = null
    }

    fun enquire(enquiryRequest: EnquiryRequest) {
        val maxRetries = 6
        // defer rebuilds the repository call on every subscription, so each retry issued by
        // retryWhen sends a new enquiry instead of replaying the first result.
        Observable.defer { aadharPayRepository.enquiryAccount(enquiryRequest).toObservable() }
            .flatMap { response ->
                try {
                    // Besides a successful response with status 0, accountValidation must be
                    // exactly true; false or null becomes an error carrying the server message.
                    if (response.isSuccessful &&
                        response.meta.status == 0 &&
                        response.data?.accountValidation == true) {
                        Observable.just(response.data!!)
                    } else {
                        Observable.error(Throwable(response.errorMessage ?: "Account validation failed"))
                    }
                } catch (e: Exception) {
                    Observable.error(Throwable("Something went wrong!!"))
                }
            }
            // Retry failed enquiries with a delay that grows with each attempt
            .retryWhen { errors ->
                errors.zipWith(Observable.range(1, maxRetries)) { error, retryCount ->
                    if (error is Exception && retryCount < maxRetries) {
                        // Errors are paired with counts 1 to 6, and only Exception errors with a
                        // count below 6 pass. Each passing count starts a timer of count times
                        // 1500 ms, whose tick resubscribes: waits of 1.5, 3, 4.5, 6 and 7.5
                        // seconds, so up to six attempts in about 22.5 seconds.
                        retryCount
                    } else {
                        // Throwing inside the zip function ends the retry stream with this error,
                        // which then reaches the error callback below.
                        throw error
                    }
                }.flatMap { retryCount ->
                    Observable.timer(retryCount * 1500L, TimeUnit.MILLISECONDS)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    _enquireResponse.postValue(ApiResult.Success(data, ""))
                },
                { error ->
                    _enquireResponse.postValue(
                        ApiResult.Error(error.message ?: "Something went wrong!!")
                    )
                }
            )
            .also { mCompositeDisposable.add(it) }
    }

    /**
     * clear disposes the held subscriptions but leaves the container usable, and it runs before
     * the superclass cleanup.
     */
    override fun onCleared() {
        mCompositeDisposable.clear()
        super.onCleared()
    }
}
