/*
 * Drives the initial login screen. It asks the server whether the app must update, starts a
 * forgotten-mPin request, wipes stored tokens and flags, and restarts a login performance trace.
 * Each network call builds a request DTO, subscribes to its repository's Single and keeps the
 * Disposable in the shared CompositeDisposable. It then splits the outcome by isSuccessful into a
 * data event or that call's own error event. clearSensitiveData and startPerformanceTrace run
 * synchronously and post nothing.
 */
package com.zalmevex.apblib.mitraLogin.viewmodel

import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dto.ForceUpdateRequestDTO
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO
import com.zalmevex.apblib.repository.ForceUpdateRepo
import com.zalmevex.apblib.repository.NewForgotMPinRepo
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO
import com.garnerex.retailer.feature.myprofile.task.NewForgotMPinResponseDTO
import com.normevio.view.SingleLiveEvent
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale

class MitraInitialViewModel : ViewModel() {
    private val repo: ForceUpdateRepo = ForceUpdateRepo()
    private val forgotMPinRepo: NewForgotMPinRepo = NewForgotMPinRepo()
    private var mCompositeDisposable = CompositeDisposable()

    /**
     * Each network call has its own error event, so observers know which request failed.
     */
    var forceUpdateError: SingleLiveEvent<String> = SingleLiveEvent()
    var forceUpdate: SingleLiveEvent<ForceUpdateResponseDTO.DataDTO> = SingleLiveEvent()

    var forgotMPinError: SingleLiveEvent<String> = SingleLiveEvent()
    var forgotMPin: SingleLiveEvent<NewForgotMPinResponseDTO.ForgetMPinResponseDTO> = SingleLiveEvent()

    fun checkForForceUpdate() {
        val dto = ForceUpdateRequestDTO().apply {
            appVersion = Constants.DEFAULT_VERSION
            // The application name is the app's visible label, lowercased with Locale.ROOT and
            // trimmed. A label of " Sample App " is sent as "sample app" whatever the device
            // locale, because locale rules such as Turkish dotless i cannot alter it.
            application = APBLibApp.context.applicationInfo.loadLabel(APBLibApp.context.packageManager)
                .toString().lowercase(Locale.ROOT).trim()
            osVersion = "android"
        }
        repo.checkForForceUpdate(dto).subscribe(object :
            SingleObserver<APBCommonRestResponse<ForceUpdateResponseDTO.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<ForceUpdateResponseDTO.DataDTO>) {
                if (response.isSuccessful) {
                    forceUpdate.postValue(response.data)
                } else {
                    forceUpdateError.postValue(response.errorMessage)
                }
            }

            override fun onError(e: Throwable) {
                // e.message is posted as is, so a throwable without a message posts null.
                forceUpdateError.postValue(e.message)
            }

        })

    }

    /**
     * Removes biometric data, the stored tokens and the flow flags. isRetailerDataFetched is set
     * to false instead of removed, so a later read finds an explicit false whatever default it is
     * read with.
     */
    fun clearSensitiveData() {
        APBSharedPrefrenceUtil.removeBiometricData()
        APBSharedPrefrenceUtil.removeKey("verToken")
        APBSharedPrefrenceUtil.removeKey("authToken")
        APBSharedPrefrenceUtil.removeKey("jwtToken")
        APBSharedPrefrenceUtil.removeKey("isFirstRetSegment")
        APBSharedPrefrenceUtil.removeKey("beAnAgentFlow")
        APBSharedPrefrenceUtil.removeKey("IS_NEW_UI")
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false)
    }


    fun forgotMPinRequest() {
        // The request carries whatever Util.sessionId() returns, plus fixed langId, ver and
        // channel values. Nothing user-specific is set here.
        val dto = ForgetmPinDTO().apply {
            this.feSessionId = Util.sessionId()
            this.langId = "001"
            this.ver = Constants.DEFAULT_VERSION
            this.channel = "RAPP"
        }
        forgotMPinRepo.forgotMPinRequest(dto).subscribe(object :
            SingleObserver<APBCommonRestResponse<NewForgotMPinResponseDTO.ForgetMPinResponseDTO>> {
            override fun onError(e: Throwable) {
                forgotMPinError.postValue(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<NewForgotMPinResponseDTO.ForgetMPinResponseDTO>) {
                if (response.isSuccessful) {
                    forgotMPin.postValue(response.data)
                } else {
                    forgotMPinError.postValue(response.errorMessage)
                }
            }
        })
    }
    /**
     * Stopping before starting restarts the app_retailer_login trace, so a trace left running by
     * an earlier call is ended and timing begins again from this call.
     */
    fun startPerformanceTrace(){
        FirebaseUtil.stopPerformanceTrace("app_retailer_login")
        FirebaseUtil.startPerformanceTrace("app_retailer_login")
    }
}
