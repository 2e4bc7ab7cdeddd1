/*
 * Records a customer's consent choice on the server and exposes the result to the screen through
 * three LiveData fields. saveConsent fills a SaveConsentRequestDto with the caller's customer id
 * and flag plus fixed channel, type and language values, then subscribes to the provider's Single.
 * loaderLiveData is toggled around the call, and consentLiveData receives true on a successful
 * response. messageLiveData carries either the server's error text or the generic something_wrong
 * string. The subscription is kept in a CompositeDisposable that onCleared disposes.
 */
package com.zalmevex.apblib.onboarding.vm

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.onboarding.dto.SaveConsentRequestDto
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider
import com.zalmevex.apblib.onboarding.response.OnBoardSaveConsentResponse
import com.zalmevex.apblib.response.APBCommonResponse
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.Util

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class OnBoardSummaryVewModel : ViewModel() {
    private var mProvider: NewOnBoardingProvider = NewOnBoardingProvider()
    private var mCompositeDisposable = CompositeDisposable()
    var loaderLiveData = MutableLiveData<Boolean>()
    var messageLiveData = MutableLiveData<String>()
    /**
     * Only ever set to true, and only when the server reports success; failures go to
     * messageLiveData instead.
     */
    var consentLiveData = MutableLiveData<Boolean>()

    private fun showLoader(value: Boolean) {
        loaderLiveData.value = value

    }

    /**
     * A null message falls back to the localized generic error string, so observers of
     * messageLiveData receive a string in both branches.
     */
    private fun showMessage(message: String?) {
        if (message != null) {
            messageLiveData.value = message
        } else {
            messageLiveData.value = Resource.toString(R.string.something_wrong)

        }
    }

    override fun onCleared() {
        super.onCleared()
        if (!mCompositeDisposable.isDisposed) mCompositeDisposable.dispose()
    }

    /**
     * customerId is sent as custMsisdn and consentFlag is passed through unchanged. Every other
     * field is either fixed or taken from Util.sessionId().
     */
    fun saveConsent(customerId: String,consentFlag:String) {
        val saveConsentRequestDto = SaveConsentRequestDto()
        saveConsentRequestDto.actionType = "RSA_CONSENT_YES"
        saveConsentRequestDto.setChannel("RAPP")
        saveConsentRequestDto.customerType = "SBA"
        saveConsentRequestDto.consentFlag = consentFlag
        // contentId, sessionId and feSessionId each come from a separate Util.sessionId() call.
        saveConsentRequestDto.contentId = Util.sessionId()
        saveConsentRequestDto.custMsisdn = customerId
        saveConsentRequestDto.ucId = "ADDONS"
        saveConsentRequestDto.sessionId = Util.sessionId()
        saveConsentRequestDto.setFeSessionId(Util.sessionId())
        saveConsentRequestDto.setLangId("001")
        saveConsentRequestDto.setVer(Constants.DEFAULT_VERSION)

        mProvider
            .saveConsent(saveConsentRequestDto)
            .doFinally {
                showLoader(false)
            }
            .subscribe(object : SingleObserver<APBCommonResponse<OnBoardSaveConsentResponse>> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the subscription to the composite lets onCleared cancel a pending
                    // request.
                    mCompositeDisposable.add(d)
                    showLoader(true)
                }

                // Transport or parsing failures show the generic message, and consentLiveData is
                // left untouched.
                override fun onError(e: Throwable) {
                    showLoader(false)
                    showMessage(Resource.toString(R.string.something_wrong))
                }

                override fun onSuccess(dataDtoAPBCommonResponse: APBCommonResponse<OnBoardSaveConsentResponse>) {
                    showLoader(false)
                    if (dataDtoAPBCommonResponse.isSuccessful) {
                        consentLiveData.value = dataDtoAPBCommonResponse.isSuccessful
                    } else {
                        // An empty server error text is replaced by the generic message, so the
                        // user always sees a reason.
                        if (dataDtoAPBCommonResponse.errorMessage.isNotEmpty()) {
                            showMessage(dataDtoAPBCommonResponse.errorMessage)
                        } else {
                            showMessage(Resource.toString(R.string.something_wrong))
                        }
                    }
                    Log.d("TAG", "===" + dataDtoAPBCommonResponse.isSuccessful)

                }
            })

    }
}
