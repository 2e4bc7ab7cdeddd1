/*
 * Polls the onboarding account status for a stored customer id and publishes the returned URL once
 * the backend reports success. saveCustomerId must run before startTimer, because each poll reads
 * customerId when it builds its request. startTimer fires a tick every INTERVAL seconds, and each
 * tick calls fetchAccountStatus, which sends one request through NewOnBoardingProvider. Values are
 * posted with postValue because the ticks run off the main thread. onCleared disposes the shared
 * CompositeDisposable, which stops both the ticks and any pending requests.
 */
package com.zalmevex.apblib.onboarding.vm

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.onboarding.dto.AccountStatusRequestDto
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider
import com.zalmevex.apblib.onboarding.response.OnBoardAccountStatusResponse
import com.zalmevex.apblib.response.APBCommonResponse
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.Util

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class OnBoardAccountStatusVewModel : ViewModel() {

    /**
     * Copied into the id of each poll request, null included.
     */
    var customerId: String? = null
    var loaderLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var messageLiveData: MutableLiveData<String> = MutableLiveData()
    var accountStatusLiveData: MutableLiveData<String> = MutableLiveData()
    private var mProvider = NewOnBoardingProvider()
    private var mCompositeDisposable = CompositeDisposable()

    fun saveCustomerId(id: String) {
        this.customerId = id
    }

    // Polls the account status every INTERVAL seconds, DURATION times.
    fun startTimer() {
        val observable =
            Observable.interval(OnBoardAccountStatusVewModel.DELAY, OnBoardAccountStatusVewModel.INTERVAL, TimeUnit.SECONDS).take(
                OnBoardAccountStatusVewModel.DURATION
            )

        val flowable =
            observable
                .flatMap {
                    return@flatMap io.reactivex.Observable.create(
                        ObservableOnSubscribe<String> { it ->
                            Log.d("IntervalExample", "===Create")
                            it.onNext("MindOrks")
                            it.onComplete()
                            // fetchAccountStatus runs synchronously on the interval's thread after
                            // the inner stream completes, so each tick sends exactly one request.
                            fetchAccountStatus()
                        })
                }
                .doOnComplete {
                    // Clears the loader after the fifth tick even if that tick's request is still
                    // pending, and the request's own doFinally clears it again when the request
                    // ends.
                    showLoader(false)
                    Log.d("IntervalExample", "===doOnComplete")
                }
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe { Log.d("IntervalExample", "===$it") }

        mCompositeDisposable.add(disposable)
    }

    private fun fetchAccountStatus() {
        val mRequest = AccountStatusRequestDto()
        mRequest.channel = "RAPP"
        mRequest.id = customerId
        mRequest.feSessionId = Util.sessionId()
        mRequest.langId = "001"
        mRequest.ver = Constants.DEFAULT_VERSION

        val mSingle = mProvider.fetchAccountStatus(mRequest)
        // doFinally clears the loader on success, error or disposal, so the explicit
        // showLoader(false) calls in the callbacks repeat what it does.
        mSingle.doFinally {
            showLoader(false)

        }.subscribe(object : SingleObserver<APBCommonResponse<OnBoardAccountStatusResponse.DataDto>> {
            override fun onError(e: Throwable) {
                showLoader(false)
                showMessage(Resource.toString(R.string.something_wrong))
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
                showLoader(true)
            }

            override fun onSuccess(dataDtoAPBCommonResponse: APBCommonResponse<OnBoardAccountStatusResponse.DataDto>) {
                // The URL is published only when status is 0, code equals SUCCESS and the URL is
                // non-empty. Any other response is only logged, no message is shown, and the next
                // tick polls again. A success does not stop later ticks, so the URL can be posted
                // more than once.
                if (dataDtoAPBCommonResponse.status != null && dataDtoAPBCommonResponse.status == 0 &&
                    dataDtoAPBCommonResponse.code == SUCCESS &&
                    !dataDtoAPBCommonResponse.data?.url.isNullOrEmpty()
                ) {
                    showLoader(false)
                    accountStatusLiveData.postValue(dataDtoAPBCommonResponse.data?.url)
                }
                Log.d("TAG", "===code:" + dataDtoAPBCommonResponse.status)
            }
        })

    }


    private fun showLoader(show: Boolean) {
        // postValue may be called from any thread, and if several posts arrive quickly the main
        // thread sees only the latest value.
        loaderLiveData.postValue(show)
    }

    private fun showMessage(message: String?) {
        messageLiveData.postValue(
            message
                ?: Resource.toString(R.string.something_wrong)
        )
    }


    override fun onCleared() {
        super.onCleared()
        if (!mCompositeDisposable.isDisposed) {
            // Disposing stops further ticks and cancels in-flight status requests, and anything
            // added afterwards is disposed immediately.
            mCompositeDisposable.dispose()
        }
    }

    companion object {
        const val INTERVAL: Long = 10
        const val DURATION: Long = 5 // 10 * 5 = 50 sec
        const val DELAY: Long = 0
        const val SUCCESS: String = "000"
    }
}
