/*
 * Runs three network lookups through SendMoneySingleOtpRepo and turns each RxJava Single result
 * into LiveData events that a screen observes. fetchBeneList and fetchGlobalBeneList share one
 * success path: on a successful response they cache the beneficiary limit, the count and an
 * allowed flag in APBSharedPrefrenceUtil, then post the list. A failure or an unsuccessful
 * response posts a message to that call's own error event. validateAFTCustomer sorts its reply by
 * code and status into a data event, an SBA error event or a general error event. Every
 * subscription goes into one CompositeDisposable, and the getters return the events only as
 * read-only LiveData.
 */
package com.zalmevex.apblib.sendmoney.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.AFTResponse
import com.zalmevex.apblib.sendmoney.dto.FetchBeneRequestDTO
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class FetchBeneViewModel : ViewModel() {
    private val mSendMoneySingleOtpRepo: SendMoneySingleOtpRepo =
        SendMoneySingleOtpRepo()
    /**
     * Holds the Disposable of every request started here; each one is added in onSubscribe.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Receives the list from fetchBeneList through postValue, so the update can come from whatever
     * thread the Single delivers on.
     */
    private val mFetchBeneLiveData: SingleLiveEvent<ArrayList<FetchBeneResponseDTO.BeneData>> =
        SingleLiveEvent()
    /**
     * Plays the same role for fetchGlobalBeneList and is kept separate, so the two lists never
     * reach the same observer.
     */
    private val _mFetchGlobalBeneLiveData: SingleLiveEvent<ArrayList<FetchBeneResponseDTO.BeneData>> =
        SingleLiveEvent()
    /**
     * Error text for each list call is either the Throwable message, which can be null, or the
     * response's errorMessage when isSuccessful is false.
     */
    private val _globalBeneException: SingleLiveEvent<String> = SingleLiveEvent()
    private val _beneFetchException: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * General error event of validateAFTCustomer: errors from the Single, plus status 1 replies
     * whose code is null or is not handled by name.
     */
    private val mErrorData: MutableLiveData<String> = MutableLiveData()
    /**
     * Public and reassignable; it gets the whole AFT response whenever the code is not one of the
     * five SBA codes, whatever the status.
     */
    var dataHLFT: SingleLiveEvent<APBCommonRestResponse<AFTResponse.AFTData>> = SingleLiveEvent()
    private val customerName: MutableLiveData<String> = MutableLiveData()

    // Error messages for the SBA* response codes of the AFT validation
    private val _sbaException: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Requests the beneficiaries for number; if the repo returns null, no request runs and no
     * event is posted.
     */
    fun fetchBeneList(number: String) {
        val single = mSendMoneySingleOtpRepo.fetchBeneList(number)
        if (single != null) {
            single.subscribe(object :
                SingleObserver<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>> {
                override fun onError(e: Throwable) {
                    _beneFetchException.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>) {
                    if (response.isSuccessful) {
                        // Values are cached only when both are present, and the !! below relies on
                        // this check. If either is missing, the earlier cached values stay and the
                        // list is still posted.
                        if (response.data.beneCount != null && response.data.beneLimit != null) {
                            val beneLimit = response.data.beneLimit
                            APBSharedPrefrenceUtil.putInteger("beneLimit", beneLimit!!)
                            val beneCount = response.data.beneCount
                            APBSharedPrefrenceUtil.putInteger("beneCount", beneCount!!)
                            APBSharedPrefrenceUtil.putBoolean("bene_allowed", response.data.addBeneAllowed)
                        }
                        mFetchBeneLiveData.postValue(response.data.beneList)
                    } else {
                        _beneFetchException.postValue(response.errorMessage)
                    }
                }
            })
        }
    }
    fun getBeneLivedata(): LiveData<ArrayList<FetchBeneResponseDTO.BeneData>> {
        return mFetchBeneLiveData
    }

    /**
     * Follows the same flow as fetchBeneList but takes a request DTO. It writes the same beneLimit
     * and beneCount keys, so the list call that succeeds last decides the cached values; the flag
     * goes to global_bene_allowed instead.
     */
    fun fetchGlobalBeneList(globalBeneRequest: FetchBeneRequestDTO) {
        val single = mSendMoneySingleOtpRepo.fetchGlobalBeneList(globalBeneRequest)
        if (single != null) {
            single.subscribe(object :
                SingleObserver<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>> {
                override fun onError(e: Throwable) {
                    _globalBeneException.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>) {
                    if (response.isSuccessful) {
                        if (response.data.beneCount != null && response.data.beneLimit != null) {
                            val beneLimit = response.data.beneLimit
                            APBSharedPrefrenceUtil.putInteger("beneLimit", beneLimit!!)
                            val beneCount = response.data.beneCount
                            APBSharedPrefrenceUtil.putInteger("beneCount", beneCount!!)
                            APBSharedPrefrenceUtil.putBoolean("global_bene_allowed", response.data.addBeneAllowed)
                        }
                        _mFetchGlobalBeneLiveData.postValue(response.data.beneList)
                    } else {
                        _globalBeneException.postValue(response.errorMessage)
                    }
                }
            })
        }
    }

    fun getMFetchGlobalBeneLiveData(): LiveData<ArrayList<FetchBeneResponseDTO.BeneData>> {
        return _mFetchGlobalBeneLiveData
    }

    /**
     * Validates number and routes the reply by code and status; one reply can reach both dataHLFT
     * and an error event.
     */
    fun validateAFTCustomer(number: String) {
        val single = mSendMoneySingleOtpRepo.validateAFTCustomer(number)
        single.subscribe(object : SingleObserver<APBCommonRestResponse<AFTResponse.AFTData>> {
            override fun onError(e: Throwable) {
                mErrorData.postValue(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<AFTResponse.AFTData>) {
                // Example: code RS015 posts the response to dataHLFT and its successMessage to
                // customerName, while code SBA003 posts to neither.
                if (response.code != "SBA001" && response.code != "SBA002" && response.code != "SBA003" && response.code != "SBA004A" && response.code != "SBA004B") {
                    dataHLFT.postValue(response)
                    customerName.postValue(response.successMessage)
                }

                // Errors are routed only for status 1. With any other status or a null status no
                // error event fires, so an SBA-coded reply with status 0 reaches no observer.
                if (response.status != null && response.status.toInt() == 1 && response.code != null) {
                    // RS015 has an empty branch so that it does not fall into else and raise a
                    // general error; its data was already posted above.
                    when (response.code) {
                        "RS015" -> {
                        }
                        "SBA001" -> _sbaException.postValue(response.errorMessage)
                        "SBA002" -> _sbaException.postValue(response.errorMessage)
                        "SBA003" -> _sbaException.postValue(response.errorMessage)
                        "SBA004A" -> _sbaException.postValue(response.errorMessage)
                        "SBA004B" -> _sbaException.postValue(response.errorMessage)
                        else -> mErrorData.postValue(response.errorMessage)
                    }
                } else if (response.status != null && response.status.toInt() == 1 && response.code == null) {
                    // A status 1 reply with no code is always treated as a general error.
                    mErrorData.postValue(response.errorMessage)
                }
            }
        })
    }

    fun getErrorLiveData(): LiveData<String> {
        return mErrorData
    }

    /**
     * The five SBA codes get their own event here, apart from getErrorLiveData.
     */
    fun getSbaException(): LiveData<String> {
        return _sbaException
    }
    fun getBeneFetchException(): LiveData<String> {
        return _beneFetchException
    }

    fun getGlobalBeneException(): LiveData<String> {
        return _globalBeneException
    }
}
