/*
 * Handles retailer login, session and config storage on top of three repositories, mostly passing
 * their RxJava Observables through with small mappings. OTP login takes two calls on the same
 * instance: generateOtp stores the number and the token from its response in the two mutable
 * fields, and verifyOtp copies them into the verify request. After a login succeeds, the session
 * and a ConfigResponseVO built from the login response are saved by merging two repository saves
 * on the io scheduler. Mini statement, landing page and FCM token calls first read the stored
 * profile and chain on it with flatMap.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLandingPageData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerOtpLoginRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement.MiniStatementRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.AppSessionRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.LapuRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.RetailerAccountRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RetailerAccountUseCase(
    internal val retailerAccountRepository: RetailerAccountRepository,
    internal val appSessionRepository: AppSessionRepository,
    internal val lapuRepository: LapuRepository
) {

    /**
     * Set only when a generateOtp response arrives; while it is null or empty, verifyOtp returns
     * an error Observable instead of calling the repository.
     */
    internal var lapuNumber: String? = null
    /**
     * Taken from the generateOtp response data cast to String, so data of another type throws
     * ClassCastException inside map and errors that stream.
     */
    internal var otpToken: String? = null

    fun fetchCustomerActions() = retailerAccountRepository.fetchRetailerDetails()

    /**
     * Emits BaseResponse(true) when the profile response carries any data and BaseResponse(false)
     * when its data is null.
     */
    fun isRetailerLoggedIn() =
        retailerAccountRepository.fetchRetailerProfile().map(RetailerLoggedInMapper::invoke)

    /**
     * The unchecked cast changes only the static type and checks nothing at runtime; a data object
     * of another type fails only where a caller reads it as RetailerLoginResponseVO.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSession() = retailerAccountRepository.fetchRetailerProfile() as Observable<BaseResponse<RetailerLoginResponseVO>>

    /**
     * Both fields change inside map, so they are set only when the returned Observable is
     * subscribed and a response arrives; a failed call leaves the earlier number and token in
     * place.
     */
    fun generateOtp(lapuNumber: String, otpSignature: String): Observable<BaseResponse<*>> =
        retailerAccountRepository.loginRetailer(lapuNumber, otpSignature).map { response ->
            otpToken = response.data as String
            this.lapuNumber = lapuNumber
            response
        }

    fun verifyOtp(request: RetailerOtpLoginRequestVO): Observable<BaseResponse<*>> {
        if (!lapuNumber.isNullOrEmpty()) {
            // Runs at call time, before the returned Observable is subscribed, so the cache is
            // cleared even if the verify call later fails.
            lapuRepository.clearLapuCache(lapuNumber!!)

            // Replaces whatever number and token the caller put on the request with the ones
            // stored by generateOtp.
            request.apply {
                this.lapuNumber = this@RetailerAccountUseCase.lapuNumber
                this.otpToken = this@RetailerAccountUseCase.otpToken
            }

            // The session and config save is started as a side effect and not awaited; the
            // response is emitted before the save finishes, and its outcome reaches only
            // VerifyOtpObserver.
            return retailerAccountRepository.verifyRetailerOtp(request).map { response ->
                Observable.merge(
                    retailerAccountRepository.saveRetailerSession(response.data as RetailerLoginResponseVO),
                    appSessionRepository.saveConfig(ConfigResponseVO(
                        clientMenu = (response.data as RetailerLoginResponseVO).clientMenu,
                        minimumLapuRechargeAmount = (response.data as RetailerLoginResponseVO).minimumLapuRechargeAmount,
                        ddPackTariffIds = (response.data as RetailerLoginResponseVO).ddPackTariffIds,
                        ottStbTypes = (response.data as RetailerLoginResponseVO).ottStbTypes,
                        hamburgerVersion = (response.data as RetailerLoginResponseVO).hamburgerVersion,
                        null,
                        ppvMaxBookingCount = (response.data as RetailerLoginResponseVO).ppvMaxBookingCount,
                        ppvFeatureFlag = (response.data as RetailerLoginResponseVO).isPpvFeatureFlag,
                        activeSegmentedOffer = (response.data as RetailerLoginResponseVO).isActiveSegmentedOffer,
                        enableStbUpgradeJourney = (response.data as RetailerLoginResponseVO).isEnableStbUpgradeJourney,
                        enableCheckAccountV2ForBothRTN = (response.data as RetailerLoginResponseVO).isEnableCheckAccountV2ForBothRTN,
                        isLeafletFlowEnabled = (response.data as RetailerLoginResponseVO).isLeafletFlowEnabled,
                        mitraRedirectionImageUrl = (response.data as RetailerLoginResponseVO).mitraRedirectionImageUrl,
                        mitraRedirectionAppUrl = (response.data as RetailerLoginResponseVO).mitraRedirectionAppUrl
                    ))
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(VerifyOtpObserver::invoke, { e -> e.printStackTrace() })
                // The verify response is emitted unchanged, whatever the save later reports.
                response
            }
        }

        // Observable.create delays the error until subscription, so callers see it through the
        // same onError path as a failed network call.
        return Observable.create<BaseResponse<*>> { emitter ->
            emitter.onError(Throwable("Error handling LAPU number.\n\nPlease try logging in again."))
        }
    }

    fun verifyMitraLogin(request: RetailerOtpLoginRequestVO): Observable<BaseResponse<*>> {
        // Clears the cache for the request's userId now, and again in map for the lapuNumber that
        // the login returns, which may be a different number.
        lapuRepository.clearLapuCache(request.userId)
        return retailerAccountRepository.loginRetailerWithOtp(request)
            .map { response ->
                val login = response.data as RetailerLoginResponseVO
                // A null lapuNumber throws NullPointerException here, which errors the stream
                // before the SDK fields are set or anything is saved.
                lapuRepository.clearLapuCache(login.lapuNumber!!)
                // Both SDK-wide fields are set before the save starts, so other code reading
                // MBossSDK sees the new values even if the save fails.
                MBossSDK.dthFeatureMap = login.dthFeatureMap
                MBossSDK.agent = login.agent
                // Unlike verifyOtp, this config leaves out the mitra redirection URLs and sets
                // enableEAVFLow and enablePhysicalAVKitFlow; the save is not awaited and its
                // outcome reaches only VerifyMitraLoginObserver.
                Observable.merge(
                    retailerAccountRepository.saveRetailerSession(login),
                    appSessionRepository.saveConfig(
                        ConfigResponseVO(
                            clientMenu = login.clientMenu,
                            minimumLapuRechargeAmount = login.minimumLapuRechargeAmount,
                            ddPackTariffIds = login.ddPackTariffIds,
                            ottStbTypes = login.ottStbTypes,
                            hamburgerVersion = login.hamburgerVersion,
                            null,
                            ppvMaxBookingCount = (response.data as RetailerLoginResponseVO).ppvMaxBookingCount,
                            ppvFeatureFlag = (response.data as RetailerLoginResponseVO).isPpvFeatureFlag,
                            activeSegmentedOffer = login.isActiveSegmentedOffer,
                            enableStbUpgradeJourney = login.isEnableStbUpgradeJourney,
                            enableCheckAccountV2ForBothRTN = login.isEnableCheckAccountV2ForBothRTN,
                            isLeafletFlowEnabled = login.isLeafletFlowEnabled,
                            enableEAVFLow = login.isEnableEAVFLow,
                            enablePhysicalAVKitFlow = login.isEnablePhysicalAVKitFlow
                        ),
                        )
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(VerifyMitraLoginObserver::invoke, { e -> e.printStackTrace() })

                // The login response passes on unchanged; the labelled return leaves only the map
                // lambda, not verifyMitraLogin.
                return@map response
            }
    }

    // Saves the retailer session and its config, reporting the outcome through the emitter
    internal fun updateRetailerData(retailerLoginResponseVO: RetailerLoginResponseVO): Observable<BaseResponse<*>> =
        Observable.create { emitter ->

            try {
                // Nothing runs until the returned Observable is subscribed, and each subscription
                // saves again; merge delivers the items of both saves to UpdateRetailerDataResult
                // as they arrive, and an error from either save goes to the emitter. This is the
                // only config here that also carries the location capture fields.
                Observable.merge(
                    retailerAccountRepository.saveRetailerSession(retailerLoginResponseVO),
                    appSessionRepository.saveConfig(
                        ConfigResponseVO(
                            clientMenu = retailerLoginResponseVO.clientMenu,
                            minimumLapuRechargeAmount = retailerLoginResponseVO.minimumLapuRechargeAmount,
                            ddPackTariffIds = retailerLoginResponseVO.ddPackTariffIds,
                            ottStbTypes = retailerLoginResponseVO.ottStbTypes,
                            hamburgerVersion = retailerLoginResponseVO.hamburgerVersion,
                            null,
                            ppvMaxBookingCount = retailerLoginResponseVO.ppvMaxBookingCount,
                            ppvFeatureFlag = retailerLoginResponseVO.isPpvFeatureFlag,
                            activeSegmentedOffer = retailerLoginResponseVO.isActiveSegmentedOffer,
                            enableStbUpgradeJourney = retailerLoginResponseVO.isEnableStbUpgradeJourney,
                            enableCheckAccountV2ForBothRTN = retailerLoginResponseVO.isEnableCheckAccountV2ForBothRTN,
                            isLeafletFlowEnabled = retailerLoginResponseVO.isLeafletFlowEnabled,
                            mitraRedirectionImageUrl = retailerLoginResponseVO.mitraRedirectionImageUrl,
                            mitraRedirectionAppUrl = retailerLoginResponseVO.mitraRedirectionAppUrl,
                            dthLocationCaptureFlow = retailerLoginResponseVO.dthLocationCaptureFlow,
                            dthLocationCaptureFlowTimePeriod = retailerLoginResponseVO.dthLocationCaptureFlowTimePeriod,
                            dthLocationCaptureFlowTimeout = retailerLoginResponseVO.dthLocationCaptureFlowTimeout,
                            dthLocationAlertPositiveButtonText = retailerLoginResponseVO.dthLocationAlertPositiveButtonText,
                            dthLocationAlertNegativeButtonText = retailerLoginResponseVO.dthLocationAlertNegativeButtonText,
                            dthLocationAlertMessage = retailerLoginResponseVO.dthLocationAlertMessage,
                            dthRetailerLocationCaptureFlow = retailerLoginResponseVO.dthRetailerLocationCaptureFlow,
                            enableEAVFLow = retailerLoginResponseVO.isEnableEAVFLow,
                            enablePhysicalAVKitFlow = retailerLoginResponseVO.isEnablePhysicalAVKitFlow
                        )
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(UpdateRetailerDataResult(emitter)::invoke, { e -> emitter.onError(e) })
            } catch (e: Exception) {
                // Catches exceptions thrown synchronously while the ConfigResponseVO is built or
                // the merge is subscribed; errors from the saves themselves arrive through the
                // onError lambda above.
                emitter.onError(e)
            }
        }

    fun loginWithDthData(credential: MitraDTHLoginData?): Observable<BaseResponse<*>> {
        // With a null credential, nothing is cleared or set and the caller only gets an error on
        // subscription.
        if (credential == null) {
            return Observable.create<BaseResponse<*>> { emitter ->
                emitter.onError(Throwable("Error saving DTH Login Info.\n\nPlease try logging in again."))
            }
        }
        // The cache is cleared only when the credential has a lapuNumber; a null number skips this
        // step and login continues.
        credential.lapuNumber?.let {
            lapuRepository.clearLapuCache(it)
        }
        // Set at call time, before the returned Observable is subscribed, so it holds even if the
        // later save fails.
        MBossSDK.agent = credential.agent
        // Only these credential fields are copied; every other field keeps the value from the
        // no-arg constructor, and those values go into the saved config.
        val retailerLoginResponseVO = RetailerLoginResponseVO().apply {
            this.accessToken = credential.accessToken
            this.circle = credential.circle
            this.lapuNumber = credential.lapuNumber
            this.name = credential.name
            this.agent = credential.agent
            this.agentId = credential.agentId
            // Saved as null, so the stored config from this path has no client menu.
            this.clientMenu = null
        }
        return updateRetailerData(retailerLoginResponseVO)
    }

    fun getMiniStatement(mPin: String): Observable<BaseResponse<*>> {
        // Each profile response triggers one mini statement request; a null lapuNumber throws
        // NullPointerException inside flatMap and errors the stream.
        return retailerAccountRepository.fetchRetailerProfile()
            .flatMap { sessionResponse ->
                retailerAccountRepository.fetchMiniStatement(
                    MiniStatementRequestVO(
                        lapuNumber = (sessionResponse.data as RetailerLoginResponseVO).lapuNumber!!,
                        mPin
                    )
                )
            }
    }

    fun logoutRetailer() = retailerAccountRepository.logoutRetailer()

    /**
     * Each profile response and this use case are passed to SaveDthLandingPageStep, whose returned
     * Observable is flattened into the result.
     */
    fun saveDTHLandingPageLOBs(dthLandingPageData: MitraDTHLandingPageData): Observable<BaseResponse<*>> {
        return retailerAccountRepository.fetchRetailerProfile()
            .flatMap(SaveDthLandingPageStep(dthLandingPageData, this)::invoke)
    }

    /**
     * Reads the same stored profile through getSession's typed view, then flattens the Observable
     * returned by RegisterFcmTokenStep for each response.
     */
    fun registerFCMToken(token: String): Observable<BaseResponse<*>> {
        return getSession()
            .flatMap(RegisterFcmTokenStep(token, this)::invoke)
    }
}
