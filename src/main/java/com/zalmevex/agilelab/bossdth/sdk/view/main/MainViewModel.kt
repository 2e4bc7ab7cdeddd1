/*
 * Turns session, retailer-account and LAPU balance streams into SingleLiveEvent values for the
 * main screen. Each public method subscribes to a use case or repository stream on the io
 * scheduler, observes on the main thread, and sends success data into an event while failures go
 * to the error helpers inherited from BaseViewModel. Most methods call showLoading before
 * subscribing and resetState when a result arrives. Three event fields are shared across calls,
 * while the other methods make a new event per call. updateLapuBalance chains the retailer session
 * lookup into the balance request.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import android.annotation.SuppressLint
import android.os.Build
import androidx.lifecycle.LiveData
import com.zalmevex.agilelab.bossdth.sdk.data.repository.LapuRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.MenuItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideosResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerOtpLoginRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.AppSessionUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.RetailerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Disposable returned by each subscribe call is discarded, and this annotation silences the
 * lint warning about ignoring it.
 */
@SuppressLint("CheckResult")
class MainViewModel : BaseViewModel() {

    /**
     * All three dependencies are fetched from CustomDIHandler once, when the view model is
     * constructed.
     */
    internal val retailerAccountUseCase: RetailerAccountUseCase = CustomDIHandler.getRetailerAccountUseCase()
    private val appSessionUseCase: AppSessionUseCase = CustomDIHandler.getAppSessionUseCase()
    private val lapuRepository: LapuRepositoryImpl = CustomDIHandler.getLapuRepository()

    /**
     * These three events are fields, so repeated calls to the methods that feed them push into the
     * same holder that earlier observers are already watching.
     */
    val retailerActionsLiveData = SingleLiveEvent<Any>()
    val lapuBalance = SingleLiveEvent<Any>()
    val landingPageLOBsLiveData = SingleLiveEvent<Any>()

    /**
     * Each call starts a new subscription and returns the shared landingPageLOBsLiveData rather
     * than a fresh event.
     */
    fun getLandingPageLOBs(): SingleLiveEvent<Any> {

        appSessionUseCase.getSessionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ Response: BaseResponse<*> ->
                    landingPageLOBsLiveData.postValue(Response.data)
                }, {
                    // Errors with a null message are dropped, and so are errors whose message
                    // contains the getClientMenu text; only other errors reach postError.
                    it.message?.let { message ->
                        if (!message.contains("ConfigResponseVO.getClientMenu"))
                            postError(message)
                    }
                })
            )
        return landingPageLOBsLiveData
    }

    /**
     * A new event is created per call, so only the caller of this invocation observes its result.
     * Errors are shown with the "Retailer Session" title.
     */
    fun getRetailer(): SingleLiveEvent<Any> {
        val responseLiveData = SingleLiveEvent<Any>()

        retailerAccountUseCase.getSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(MainViewModelGetRetailerClosure(responseLiveData), {
                    postErrorWithTitle(it.message, "Retailer Session")
                })
            )
        return responseLiveData
    }

    /**
     * Has the same shape as getLandingPageLOBs, but it reads getSessionStatus and feeds the shared
     * retailerActionsLiveData.
     */
    fun getRetailerActions(): SingleLiveEvent<Any> {

        appSessionUseCase.getSessionStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ customerActionsResponse ->
                    retailerActionsLiveData.postValue(customerActionsResponse.data)
                }, {
                    // Uses the same message filter as the landing-page call, so a null message or
                    // the getClientMenu text produces no error.
                    it.message?.let { message ->
                        if (!message.contains("ConfigResponseVO.getClientMenu"))
                            postError(message)
                    }
                })
            )
        return retailerActionsLiveData
    }

    /**
     * Does not show loading and returns nothing; the result arrives through the shared lapuBalance
     * field.
     */
    fun getSavedLapuBalance() {

        lapuRepository.getLapuBalanceFromCache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ lapuBalanceRoomResponse ->

                    if (lapuBalanceRoomResponse.baseResponseStatus === ApiResponseStatus.SUCCESS) {
                        // The value is set directly because observeOn has already moved this
                        // handler to the main thread.
                        lapuBalance.value = lapuBalanceRoomResponse.data
                    } else {
                        // Any non-SUCCESS cache status publishes an empty string, so observers
                        // always get a value they can render.
                        lapuBalance.value = ""
                    }

                }, { throwable ->
                    postError(throwable.message)
                })
            )

    }

    /**
     * Looks up the SELL_WIFI entry in the session-state menu list and emits Pair(url,
     * openInInternal) as two strings, or null.
     */
    fun getSellWifiUrl(): SingleLiveEvent<Any> {
        val response = SingleLiveEvent<Any>()

        showLoading()

        appSessionUseCase.getSessionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ baseResponse ->

                    resetState()

                    // This cast does not check the element type; every element is treated as a
                    // MenuItemVO.
                    val landingPageOptions = baseResponse.data as List<MenuItemVO>

                    for (item in landingPageOptions) {
                        // The loop stops at the first matching item. If no item matches, the event
                        // never receives a value.
                        if (item.featureName == AppFeature.SELL_WIFI.featureId) {
                            item.metadata?.let { metadata ->
                                if (metadata.containsKey("webpageUrl")) {
                                    // A key that is present but maps to null becomes an empty url.
                                    // For example, metadata {webpageUrl = "a"} with no
                                    // openInInternal key gives Pair("a", "true").
                                    val url = metadata["webpageUrl"] as String? ?: ""
                                    // The flag stays a String, and when it is missing the default
                                    // is the text "true", not a Boolean.
                                    val openInInternal = metadata["openInInternal"] as String? ?: "true"
                                    response.value = Pair(url, openInInternal)
                                } else {
                                    response.value = null
                                }

                            } ?: kotlin.run {
                                response.value = null
                            }
                            break
                        }
                    }

                }, MainViewModelGetSellWifiUrlClosure2(response))
            )

        return response
    }

    /**
     * Follows the same lookup as getSellWifiUrl, but it matches any caller-supplied featureID
     * against featureName.
     */
    fun getFeatureUrl(featureID: String): SingleLiveEvent<Any> {
        val response = SingleLiveEvent<Any>()

        showLoading()

        appSessionUseCase.getSessionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ baseResponse ->

                    resetState()

                    val landingPageOptions = baseResponse.data as List<MenuItemVO>

                    for (item in landingPageOptions) {
                        // The comparison is an exact string match, so a featureID with different
                        // case or spacing finds nothing and the event stays unset.
                        if (item.featureName == featureID) {
                            item.metadata?.let { metadata ->
                                if (metadata.containsKey("webpageUrl")) {
                                    val url = metadata["webpageUrl"] as String? ?: ""
                                    val openInInternal = metadata["openInInternal"] as String? ?: "true"
                                    response.value = Pair(url, openInInternal)
                                } else {
                                    response.value = null
                                }

                            } ?: kotlin.run {
                                response.value = null
                            }
                            break
                        }
                    }

                }, MainViewModelGetFeatureUrlClosure2(response))
            )

        return response
    }

    /**
     * Unlike most methods here, it subscribes with two plain lambdas instead of createObserver, so
     * loading is reset explicitly on both paths.
     */
    fun isLeafletFlowEnabled(): SingleLiveEvent<Any> {
        val response = SingleLiveEvent<Any>()
        showLoading()

        // A failure clears the loading state and posts the error message.
        appSessionUseCase.getSessionHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResponse ->
                resetState()
                // postValue is used even though this already runs on the main thread; the value is
                // delivered on a later main-loop pass.
                response.postValue(baseResponse.data)
            }, {
                resetState()
                postError(it.message)
            })
        return response
    }

    /**
     * Mirrors isLeafletFlowEnabled but reads getSessionTimeout.
     */
    fun isMitra2RedirectionEnabled(): SingleLiveEvent<Any> {
        val response = SingleLiveEvent<Any>()
        showLoading()

        // A failure clears the loading state and posts the error message here as well.
        appSessionUseCase.getSessionTimeout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResponse ->
                resetState()
                response.postValue(baseResponse.data)
            }, {
                resetState()
                postError(it.message)
            })
        return response
    }

    /**
     * The success path clears loading and sets the login data. The failure path is handled by a
     * closure that receives both the event and this view model.
     */
    fun isRetailerLoggedIn(): SingleLiveEvent<Any> {

        val response = SingleLiveEvent<Any>()

        showLoading()

        retailerAccountUseCase.isRetailerLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({
                    resetState()
                    response.value = it.data
                }, MainViewModelIsRetailerLoggedInClosure2(response, this))
            )

        return response
    }

    /**
     * Only the success path calls resetState here; the error path shows the message with the
     * "Logout" title.
     */
    fun logoutRetailer(): SingleLiveEvent<Any> {

        val response = SingleLiveEvent<Any>()

        showLoading()

        retailerAccountUseCase.logoutRetailer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({
                    resetState()
                    response.value = it.data
                }, {
                    postErrorWithTitle(it.message, "Logout")
                })
            )
        return response
    }

    /**
     * The uuid is passed straight to the session use case, with no loading state or stream.
     */
    fun storeUuid(uuid: String) {
        appSessionUseCase.setUuid(uuid)
    }

    /**
     * Reads the retailer session, then either raises a blocking view state or requests the LAPU
     * balance with that session's lapuNumber and circle plus the given mPin.
     */
    fun updateLapuBalance(mPin: String) {
        showLoading()

        val updateLapuObservable = retailerAccountUseCase.getSession()
            .flatMap { retailerLoginResponse ->

                when {
                    // Status codes that mean the retailer session has expired
                    retailerLoginResponse.status == 5003 ||
                            retailerLoginResponse.status == 4081 ||
                            retailerLoginResponse.status == 4083 -> {
                        // The flatMap body runs on the io thread chosen by the later subscribeOn,
                        // so the view state is sent with postValue rather than by setting value.
                        viewStateEvent.postValue(
                            ViewState(
                                viewStateType = ViewStateType.SESSION_EXPIRED,
                                message = retailerLoginResponse.message,
                                title = "Session Expired"
                            )
                        )
                        // This stream completes without emitting, so the success handler below
                        // never runs for these statuses, and lapuBalance and the loading state are
                        // left untouched.
                        Observable.create<BaseResponse<*>> { it.onComplete() }
                    }

                    // Status 4056 maps to VERSION_MISMATCH with the "Invalid APK" title. It also
                    // ends in an empty, completing stream.
                    retailerLoginResponse.status == 4056 -> {
                        viewStateEvent.postValue(
                            ViewState(
                                viewStateType = ViewStateType.VERSION_MISMATCH,
                                message = retailerLoginResponse.message,
                                title = "Invalid APK"
                            )
                        )
                        Observable.create<BaseResponse<*>> { it.onComplete() }
                    }

                    // Status 4084 maps to FORCE_UPDATE. Like the branches above, it returns an
                    // empty stream.
                    retailerLoginResponse.status == 4084 -> {
                        viewStateEvent.postValue(
                            ViewState(
                                viewStateType = ViewStateType.FORCE_UPDATE,
                                message = retailerLoginResponse.message,
                                title = "Force Update"
                            )
                        )
                        Observable.create<BaseResponse<*>> { it.onComplete() }
                    }

                    else -> {
                        // Any other status is treated as a valid session. Its data must hold
                        // lapuNumber and circle, which go into the request together with the mPin.
                        lapuRepository.getLapuBalance(
                            LapuBalanceRequestVO(
                                retailerLoginResponse.data.lapuNumber,
                                retailerLoginResponse.data.circle,
                                mPin
                            )
                        )
                    }
                }
            }

        // subscribeOn placed here applies to the whole chain, so the getSession call, the flatMap
        // and the balance request all start on the io scheduler.
        updateLapuObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({
                    resetState()
                    // A non-SUCCESS balance response clears loading but leaves the previous
                    // lapuBalance value in place.
                    if (it.baseResponseStatus === ApiResponseStatus.SUCCESS) {
                        this.lapuBalance.setValue(it.data)
                    }
                }, {
                    postError(it.message)
                    // A failure publishes an empty string, the same fallback getSavedLapuBalance
                    // uses for a cache miss.
                    this.lapuBalance.setValue("")
                })
            )
    }

    /**
     * Builds an OTP login request from fixed client fields plus the caller's token data, verifies
     * it, and on success records the login time before publishing the result.
     */
    fun verifyMitraLogin(
        authToken: String,
        requestId: String,
        userId: String,
        deviceIdentifier: String,
        lapuNumber: String?
    ): LiveData<Any> {
        val responseLiveData = SingleLiveEvent<Any>()

        showLoading()

        // The first four arguments are constants plus the device SDK level as a string; only the
        // last four come from the caller.
        val request = RetailerOtpLoginRequestVO(
            "com.example.obtevio",
            "MBOSS_MITRA",
            "33",
            Build.VERSION.SDK_INT.toString(),
            authToken,
            requestId,
            userId,
            deviceIdentifier
        )

        // The map step comes before subscribeOn, so the closure, which receives lapuNumber and
        // this view model, runs on the io thread.
        retailerAccountUseCase.verifyMitraLogin(request)
            .map(MainViewModelVerifyMitraLoginClosure(lapuNumber, this)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({
                    // The session time is stored before the result is published, so observers
                    // reacting to the event see the updated time.
                    appSessionUseCase.setTime(AppUtils.currentTime)
                    resetState()
                    responseLiveData.value = it.data
                }, {
                    postErrorWithTitle(it.message, "Authentication Failed.")
                })
            )
        return responseLiveData
    }

    /**
     * Returns the raw cloudCallingUrl metadata value of the CLOUD_CALLING item from the
     * getSessionStatus list. A key mapped to null also yields null.
     */
    fun getCloudCallingURL(): SingleLiveEvent<Any> {
        val response = SingleLiveEvent<Any>()

        showLoading()

        appSessionUseCase.getSessionStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ baseResponse ->
                    resetState()
                    val landingPageOptions = baseResponse.data as List<MenuItemVO>
                    for (item in landingPageOptions) {
                        if (item.featureName == AppFeature.CLOUD_CALLING.featureId) {
                            item.metadata?.let { metadata ->
                                if (metadata.containsKey("cloudCallingUrl")) {
                                    response.value = metadata["cloudCallingUrl"]
                                } else {
                                    response.value = null
                                }
                            } ?: kotlin.run {
                                response.value = null
                            }
                            break
                        }
                    }
                }, MainViewModelGetCloudCallingURLClosure2(response))
            )
        return response
    }

    /**
     * Matches getCloudCallingURL except that the menu list comes from getSessionState.
     */
    fun getCloudCallingURLForMitraDTH(): SingleLiveEvent<Any> {
        val response = SingleLiveEvent<Any>()

        showLoading()

        appSessionUseCase.getSessionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({ baseResponse ->
                    resetState()
                    val landingPageOptions = baseResponse.data as List<MenuItemVO>
                    for (item in landingPageOptions) {
                        if (item.featureName == AppFeature.CLOUD_CALLING.featureId) {
                            item.metadata?.let { metadata ->
                                if (metadata.containsKey("cloudCallingUrl")) {
                                    response.value = metadata["cloudCallingUrl"]
                                } else {
                                    response.value = null
                                }
                            } ?: kotlin.run {
                                response.value = null
                            }
                            break
                        }
                    }
                }, MainViewModelGetCloudCallingURLForMitraDTHClosure2(response))
            )
        return response
    }

    /**
     * Both paths publish a value. On failure the observer gets a DTHTrainingVideosResponse built
     * from null and the error message instead of an error state.
     */
    fun getDTHTrainingVideosData(): SingleLiveEvent<Any> {
        val dthTrainingVideosLiveData = SingleLiveEvent<Any>()

        showLoading()
        appSessionUseCase.getSessionToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver({
                    resetState()
                    dthTrainingVideosLiveData.postValue(it.data)
                }, {
                    resetState()
                    // Because the error is wrapped into a response object, postError is never
                    // called, and the screen must check the response itself.
                    dthTrainingVideosLiveData.postValue(DTHTrainingVideosResponse(null, it.message))
                })
            )
        return dthTrainingVideosLiveData
    }
}
