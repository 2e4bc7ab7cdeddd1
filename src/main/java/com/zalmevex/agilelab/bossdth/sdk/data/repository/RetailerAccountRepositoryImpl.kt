/*
 * Implements the retailer account and LAPU repository contracts as RxJava Observables that mix
 * disk-cache reads and writes with encrypted API calls. Network methods share one path: the
 * request object or map goes through encryptRequest, and the encrypted payload in that response's
 * data is handed to an apiService call wrapped by executeRequest with a NetworkTaskType. The disk
 * cache holds state shared across calls under the keys "DEVICE_ID", "RETAILER_ACCOUNT" and
 * "RETAILER_RTN". The session written by saveRetailerSession is what fetchRetailerProfile later
 * parses, and both OTP login flows read the stored device id before sending. Several LAPU and
 * AV-pin methods return fixed empty results without contacting the server.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.data.persistence.DiskCache
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPinRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPinResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuRechargeRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerOtpLoginRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement.MiniStatementRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.LapuRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.RetailerAccountRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * diskCache is the only injected dependency; apiService, gson, encryptRequest, executeRequest and
 * setLoginRequest are not declared in this class.
 */
class RetailerAccountRepositoryImpl(private val diskCache: DiskCache) : BaseRepository(),
    RetailerAccountRepository, LapuRepository {

    // Emits an empty placeholder result; no network call is made.
    override fun fetchAvailableAvPins(availableAvPinRequest: AvailableAvPinRequest): Observable<BaseResponse<*>> {
        return Observable.create { emitter ->
            emitter.onNext(
                BaseResponse(
                    AvailableAvPinResponse(ArrayList())
                )
            )
        }
    }

    override fun loginRetailer(
        lapuNumber: String,
        otpSignature: String
    ): Observable<BaseResponse<*>> {
        // The cache write runs on the io scheduler and is not awaited, so the OTP request below
        // may be sent before the number is stored.
        clearLapuCache(lapuNumber)
        val requestMap = HashMap<String, Any?>()
        requestMap["lapuNumber"] = lapuNumber
        requestMap["otpSignature"] = otpSignature
        // The encrypted map in baseResponse.data becomes the body, and lapuNumber fills both of
        // the first two arguments of sendLoginOtp.
        return encryptRequest(requestMap).flatMap { baseResponse ->
            executeRequest(
                apiService.sendLoginOtp(
                    lapuNumber,
                    lapuNumber,
                    baseResponse.data
                ), NetworkTaskType.FETCH_OTP
            )
        }
    }

    override fun loginRetailerWithOtp(request: RetailerOtpLoginRequestVO): Observable<BaseResponse<*>> {
        // Wrapping the cache read in Observable.create defers it until subscription, so the device
        // id is read again each time the login is subscribed.
        return Observable.create<BaseResponse<Any?>> { emitter ->
            emitter.onNext(diskCache.getCachedValue("DEVICE_ID"))
            emitter.onComplete()
        }
            .map { response ->
                if (request.deviceIdentifier == null && response.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                    val uuid = gson.fromJson(response.data as String?, String::class.java)
                    request.deviceIdentifier = uuid
                }
                // The same request instance is passed on, mutated in place, so the later flatMap
                // and setLoginRequest see the filled id.
                request
            }
            .flatMap { baseRequest -> encryptRequest(baseRequest) }
            .flatMap { baseResponse ->
                setLoginRequest(request)
                // setLoginRequest runs before the call is built. If userId is null, userId!!
                // throws inside the flatMap, and Rx delivers that to subscribers as onError.
                return@flatMap executeRequest(
                    apiService.loginWithAuthToken(
                        request.userId!!, request.userId!!,
                        baseResponse.data
                    ), NetworkTaskType.VERIFY_MITRA_RETAILER
                )
            }
    }

    override fun fetchRetailerDetails(): Observable<BaseResponse<*>> {
        // zip subscribes to both sources, so the cache is cleared whether or not the logout call
        // succeeds. It emits a single BaseResponse(true) only after both have emitted, and an
        // error from either ends the stream with that error.
        return Observable.zip(
            executeRequest<BaseResponse<*>>(apiService.logout(), NetworkTaskType.LOGOUT),
            Observable.create<BaseResponse<*>> { emitter ->
                try {
                    diskCache.clearCache()
                    emitter.onNext(BaseResponse(true))
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            },
            { _: BaseResponse<*>, _: BaseResponse<*> -> BaseResponse(true) }
        )
    }

    /**
     * Clears only local state; unlike fetchRetailerDetails, no logout request is sent.
     */
    override fun logoutRetailer(): Observable<BaseResponse<*>> {
        return Observable.create { emitter ->
            try {
                diskCache.clearCache()
                emitter.onNext(BaseResponse(true))
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * The request is passed to encryptRequest as-is, with no type narrowing, and its encrypted
     * form is the whole body of updateFcmToken.
     */
    override fun registerFCMToken(request: Any): Observable<BaseResponse<*>> {
        return encryptRequest(request).flatMap { baseResponse ->
            executeRequest(
                apiService.updateFcmToken(baseResponse.data),
                NetworkTaskType.FCM_TOKEN_REGISTER
            )
        }
    }

    /**
     * Stores the login response under RETAILER_ACCOUNT, the key fetchRetailerProfile reads, and
     * echoes the same object back to the caller.
     */
    override fun saveRetailerSession(responseVO: RetailerLoginResponseVO): Observable<BaseResponse<*>> {
        return Observable.create { emitter ->
            diskCache.putCachedValue("RETAILER_ACCOUNT", responseVO)
            emitter.onNext(BaseResponse(responseVO))
            emitter.onComplete()
        }
    }

    // Stores the LAPU number in the disk cache in the background.
    override fun clearLapuCache(lapuNumber: String) {
        // The returned subscription is not kept, so the write cannot be cancelled, and this method
        // returns without waiting for it.
        Observable.create<Any?> { emitter ->
            diskCache.putCachedValue("RETAILER_RTN", lapuNumber)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .subscribe {

            }
    }

    override fun fetchRetailerProfile(): Observable<BaseResponse<*>> {
        return Observable.create { emitter ->
            val cachedResponse = diskCache.getCachedValue("RETAILER_ACCOUNT")
            // A failed cache read is reported through onNext with status 5003 and ERROR rather
            // than through onError, so subscribers must check the status to tell it from success.
            if (cachedResponse.baseResponseStatus == ApiResponseStatus.ERROR) {
                val errorResponse = BaseResponse<Any?>()
                errorResponse.status = 5003
                errorResponse.responseStatus = ApiResponseStatus.ERROR
                errorResponse.message = "Retailer Account info not found"
                emitter.onNext(errorResponse)
                emitter.onComplete()
            } else {
                // The cached data is cast to String and parsed by gson as RetailerLoginResponseVO.
                val cachedJson = cachedResponse.data as String?
                val retailerInfo = gson.fromJson(cachedJson, RetailerLoginResponseVO::class.java)
                emitter.onNext(BaseResponse(retailerInfo))
                emitter.onComplete()
            }
        }
    }

    // Emits an empty placeholder result; no network call is made.
    override fun submitLapuRecharge(request: LapuRechargeRequestVO): Observable<BaseResponse<*>> {
        return Observable.create { emitter ->
            emitter.onNext(
                BaseResponse(
                    LapuBalanceResponseVO(
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
            )
        }
    }

    // Emits an empty placeholder result; no network call is made.
    override fun fetchLapuTransactionHistories(request: LapuTransactionHistoriesRequestVO): Observable<BaseResponse<*>> {
        return Observable.create { emitter ->
            emitter.onNext(
                BaseResponse(
                    LapuTransactionHistoriesVO(
                        ArrayList()
                    )
                )
            )
        }
    }

    /**
     * Unlike loginRetailerWithOtp, a successful cache read always overwrites deviceIdentifier even
     * if the caller set one, and the call uses lapuNumber instead of userId.
     */
    override fun verifyRetailerOtp(request: RetailerOtpLoginRequestVO): Observable<BaseResponse<*>> {
        return Observable.create<BaseResponse<Any?>> { emitter ->
            emitter.onNext(diskCache.getCachedValue("DEVICE_ID"))
            emitter.onComplete()
        }
            .map { response ->
                if (response.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                    val uuid = gson.fromJson(response.data as String?, String::class.java)
                    request.deviceIdentifier = uuid
                }
                request
            }
            .flatMap { baseRequest -> encryptRequest(baseRequest) }
            .flatMap { baseResponse ->
                setLoginRequest(request)
                // If lapuNumber is null, lapuNumber!! throws inside the flatMap, and Rx delivers
                // that to subscribers as onError. It fills both of the first two arguments of
                // loginWithOtp.
                return@flatMap executeRequest(
                    apiService.loginWithOtp(
                        request.lapuNumber!!, request.lapuNumber!!,
                        baseResponse.data
                    ), NetworkTaskType.FETCH_RETAILER_ACCOUNT
                )
            }
    }

    /**
     * Follows the same encrypt-then-send path as registerFCMToken, with GET_MINI_STATEMENT as the
     * task type.
     */
    override fun fetchMiniStatement(miniStatementRequest: MiniStatementRequestVO): Observable<BaseResponse<*>> {
        return encryptRequest(miniStatementRequest).flatMap { baseResponse ->
            executeRequest(
                apiService.fetchMiniStatement(baseResponse.data),
                NetworkTaskType.GET_MINI_STATEMENT
            )
        }
    }
}
