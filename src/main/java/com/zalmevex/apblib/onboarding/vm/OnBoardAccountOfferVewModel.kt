/*
 * Loads the onboarding account offer and records the customer's consent, exposing the results
 * through LiveData fields that a view observes. fetchAccountOffer and saveConsent each build a
 * fixed request and pass it to NewOnBoardingProvider. Each then subscribes to the returned Single,
 * switching loaderLiveData on in onSubscribe and off in doFinally, and sends failures through
 * showMessage. Every subscription goes into one CompositeDisposable, which onCleared disposes so
 * pending work stops with the ViewModel.
 */
package com.zalmevex.apblib.onboarding.vm

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dto.GenericRequestDTO
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto
import com.zalmevex.apblib.onboarding.dto.SaveConsentRequestDto
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider
import com.zalmevex.apblib.onboarding.response.OnBoardSaveConsentResponse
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

class OnBoardAccountOfferVewModel : ViewModel() {

    /**
     * Set to true when a request is subscribed and back to false when it ends, whether it
     * succeeded, failed or was disposed.
     */
    var loaderLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var messageLiveData: MutableLiveData<String> = MutableLiveData()
    var accountTypeLiveData: MutableLiveData<AccountOfferResponseDto.DataDto> =
        MutableLiveData()
    var accountStatusLiveData: MutableLiveData<String> = MutableLiveData()
    private var mProvider: NewOnBoardingProvider = NewOnBoardingProvider()
    /**
     * Holds every request and timer subscription so that onCleared can cancel them together.
     */
    private var mCompositeDisposable = CompositeDisposable()

    private fun setTimer() {
        // With DELAY 0 and INTERVAL 10, take(DURATION) lets five ticks through, at 0, 10, 20, 30
        // and 40 seconds, and then completes.
        val observable =
            Observable.interval(DELAY, INTERVAL, TimeUnit.SECONDS).take(DURATION)

        val flowable =
            observable
                .flatMap {
                    // Each tick becomes a one-item stream that emits a fixed string and completes,
                    // so the merged stream completes after the fifth tick's stream does.
                    return@flatMap Observable.create(
                        ObservableOnSubscribe<String> { it ->
                            Log.d("IntervalExample", "===Create")
                            it.onNext("MindOrks")
                            it.onComplete()
                        })
                }
                .doOnComplete {
                    Log.d("IntervalExample", "===doOnComplete")
                }
                .observeOn(AndroidSchedulers.mainThread())

        // observeOn comes after doOnComplete, so only the subscriber's log lines run on the main
        // thread, while doOnComplete runs on the interval's thread.
        val disposable = flowable.subscribe { Log.d("IntervalExample", "===$it") }

        mCompositeDisposable.add(disposable)
    }


    private fun showLoader(show: Boolean) {
        // Setting value directly is only allowed on the main thread, so the provider's callbacks
        // must arrive there.
        loaderLiveData.value = show
    }

    private fun showMessage(message: String?) {
        // A null message falls back to the generic something_wrong text, so observers never
        // receive null.
        messageLiveData.value = message
            ?: Resource.toString(R.string.something_wrong)
    }


    fun fetchAccountOffer() {
        val mGenericRequestDTO = GenericRequestDTO()
        // Channel, language id and version are fixed, and only the session id is read from Util on
        // each call.
        mGenericRequestDTO.channel = "RAPP"
        mGenericRequestDTO.feSessionId = Util.sessionId()
        mGenericRequestDTO.langId = "001"
        mGenericRequestDTO.ver = Constants.DEFAULT_VERSION

        val mSingle = mProvider.fetchAccountOffer(mGenericRequestDTO)
        // doFinally clears the loader after onSuccess or onError and also on disposal, pairing
        // with the showLoader(true) call in onSubscribe.
        mSingle.doFinally { showLoader(false) }.subscribe(object :
            SingleObserver<APBCommonResponse<AccountOfferResponseDto.DataDto>> {
            override fun onError(e: Throwable) {
                showMessage(Resource.toString(R.string.something_wrong))
                FirebaseUtil.logEvent(FirebaseEventType.ONBRD_OFFER_API_ERROR)
            }

            override fun onSubscribe(d: Disposable) {
                // It is registered before the request runs, so onCleared can cancel it while it is
                // still in flight.
                mCompositeDisposable.add(d)
                showLoader(true)
            }

            override fun onSuccess(dataDtoAPBCommonResponse: APBCommonResponse<AccountOfferResponseDto.DataDto>) {
                // The offer is published only when the call reports success and carries data with
                // a non-null title, and anything else counts as a failure.
                if (dataDtoAPBCommonResponse.isSuccessful()
                    && (dataDtoAPBCommonResponse.data != null
                            && dataDtoAPBCommonResponse.data!!.getTitle() != null)
                ) {
                    accountTypeLiveData.value = dataDtoAPBCommonResponse.data
                    FirebaseUtil.logEvent(FirebaseEventType.ONBRD_OFFER_API_SUCCESS)
                } else {
                    FirebaseUtil.logEvent(FirebaseEventType.ONBRD_OFFER_API_FAIL)
                    // Concatenation turns a null part into the text null, so this message is never
                    // null; for example, a null errorMessage with code E1 gives null:E1.
                    val message = dataDtoAPBCommonResponse.errorMessage + ":" + dataDtoAPBCommonResponse.code
                    showMessage(message)
                }
            }
        })
    }

    fun saveConsent() {
        val mRequest = SaveConsentRequestDto()
        // All consent fields are constants except the three session-based ids, and each of those
        // calls Util.sessionId() separately.
        mRequest.actionType = "RSA_CONSENT_YES"
        mRequest.channel = "RAPP"
        mRequest.consentFlag = "Yes"
        mRequest.contentId = Util.sessionId()
        mRequest.ucId = "ADDONS"
        mRequest.customerType = "SBA"
        mRequest.feSessionId = Util.sessionId()
        mRequest.langId = "001"
        mRequest.sessionId = Util.sessionId()
        mRequest.ver = Constants.DEFAULT_VERSION

        val mSingle = mProvider.saveConsent(mRequest)
        // Only the loader and a log line react to a successful save; a failed one shows a message.
        // The consent result is not published to any LiveData.
        mSingle.doFinally { showLoader(false) }.subscribe(object : SingleObserver<APBCommonResponse<OnBoardSaveConsentResponse>> {
            override fun onError(e: Throwable) {
                showMessage(Resource.toString(R.string.something_wrong))
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
                showLoader(true)
            }

            override fun onSuccess(dataDtoAPBCommonResponse: APBCommonResponse<OnBoardSaveConsentResponse>) {
                Log.d("TAG", "===" + dataDtoAPBCommonResponse.data?.isSuccessful)
                if (!dataDtoAPBCommonResponse.isSuccessful()) {
                    showMessage(dataDtoAPBCommonResponse.errorMessage)
                }
            }
        })
    }


    override fun onCleared() {
        super.onCleared()
        // After dispose, the composite immediately disposes anything later added to it, so a
        // request subscribed after clearing is cancelled at once.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    companion object {

        const val INTERVAL: Long = 10
        /**
         * DURATION counts ticks, not seconds.
         */
        const val DURATION: Long = 5 // 10*5= 50 sec
        const val DELAY: Long = 0
    }

}
