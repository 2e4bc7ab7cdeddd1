package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.data.persistence.DiskCache
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPinRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuRechargeRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuReversalRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.LapuRepository

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Implementation of [LapuRepository] for LAPU (retailer) balance, recharge, and transaction operations.
 *
 * Uses [DiskCache] to persist the retailer number and LAPU balance.
 */
class LapuRepositoryImpl(private val diskCache: DiskCache) : BaseRepository(), LapuRepository {

    /**
     * These strings are the stored keys; renaming one makes values already written under the old
     * key unreachable.
     */
    companion object {
        /** Disk cache key for the retailer (LAPU) number. */
        const val KEY_RETAILER_RTN = "RETAILER_RTN"

        /** Disk cache key for the LAPU balance string. */
        const val KEY_LAPU_BALANCE = "LAPU_BALANCE"
    }

    /**
     * Encrypts the [request] and fetches the available AVPINs from the server.
     *
     * @param request The [AvailableAvPinRequest] to send.
     * @return An [Observable] emitting the available AVPINs response.
     */
    override fun fetchAvailableAvPins(request: AvailableAvPinRequest): Observable<BaseResponse<*>> {
        // The server call is built inside flatMap so it is sent only after encryption emits, and
        // it carries the encrypted payload (it.data).
        return encryptRequest<AvailableAvPinRequest>(request).flatMap {
            executeRequest<BaseResponse<*>>(
                apiService.reverseAvPin(it.data),
                NetworkTaskType.FETCH_AVAILABLE_AVPINS
            )
        }
    }

    /**
     * Fetches the cached LAPU balance from disk cache.
     *
     * @return An [Observable] emitting the cached LAPU balance string.
     */
    fun getLapuBalanceFromCache(): Observable<BaseResponse<*>> =
        Observable.create<BaseResponse<*>> { emitter -> fetchCachedLapuBalance(emitter) }

    /**
     * Encrypts the [request] and fetches the live LAPU balance from the server,
     * caching the returned balance.
     *
     * @param request The [LapuBalanceRequestVO] to send.
     * @return An [Observable] emitting the LAPU balance response.
     */
    fun getLapuBalance(request: LapuBalanceRequestVO): Observable<BaseResponse<*>> {
        return encryptRequest<LapuBalanceRequestVO>(request).flatMap {
            executeRequest<BaseResponse<*>>(
                apiService.fetchLapuBalance(it.data),
                NetworkTaskType.LAPU_BALANCE
            ).map<BaseResponse<*>>({
                // If data is not a String, the cast throws here; the error is only logged and the
                // response still reaches the subscriber.
                try {
                    // cache lapu balance
                    cacheLapuBalance(it.data as String)
                } catch (e: Exception) {
                    Timber.d(e)
                }
                // The response is passed on unchanged; caching never alters it or waits for the
                // disk write.
                return@map it
            })
        }
    }

    /**
     * Encrypts the [request] and submits the LAPU recharge request to the server.
     *
     * @param request The [LapuRechargeRequestVO] with the recharge details.
     * @return An [Observable] emitting the recharge response.
     */
    override fun submitLapuRecharge(request: LapuRechargeRequestVO): Observable<BaseResponse<*>> {
        return encryptRequest(request).flatMap {
            executeRequest<BaseResponse<*>>(
                apiService.rechargeAccount(it.data),
                NetworkTaskType.LAPU_RECHARGE
            )
        }
    }

    /**
     * Encrypts the [request] and fetches transaction histories from the server.
     *
     * @param request The [LapuTransactionHistoriesRequestVO] to send.
     * @return An [Observable] emitting the transaction history response.
     */
    override fun fetchLapuTransactionHistories(request: LapuTransactionHistoriesRequestVO): Observable<BaseResponse<*>> {
        return encryptRequest(request).flatMap {
            executeRequest<BaseResponse<*>>(
                apiService.fetchLapuTransactionHistory(it.data),
                NetworkTaskType.LAPU_BALANCE
            )
        }
    }

    /**
     * Encrypts the [request] and submits the LAPU reversal request to the server.
     *
     * @param request The [LapuReversalRequestVO] to send.
     * @return An [Observable] emitting the reversal response.
     */
    fun performLapuReversal(request: LapuReversalRequestVO): Observable<BaseResponse<*>> {
        return encryptRequest(request).flatMap {
            executeRequest<BaseResponse<*>>(
                apiService.reverseLapuTransaction(it.data),
                NetworkTaskType.LAPU_RECHARGE
            )
        }
    }

    /**
     * Saves the retailer (LAPU) number to the disk cache.
     *
     * @param lapuNumber The retailer number to persist.
     */
    override fun clearLapuCache(lapuNumber: String) {
        // Fire-and-forget: the write runs on the Schedulers.io() scheduler and this method returns
        // before it finishes.
        Observable.create<Any> { emitter ->
            diskCache.putCachedValue(KEY_RETAILER_RTN, lapuNumber)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .subscribe {}
    }

    /**
     * Reads the cached LAPU balance from the disk cache and emits it.
     *
     * @param emitter The [ObservableEmitter] to publish the result.
     */
    private fun fetchCachedLapuBalance(emitter: ObservableEmitter<BaseResponse<*>>) {
        // The cached entry is read back as a BaseResponse<*>, and that same object is emitted with
        // its data and status rewritten.
        @Suppress("UNCHECKED_CAST")
        val response = diskCache.getCachedValue(KEY_LAPU_BALANCE) as BaseResponse<Any?>
        // Gson returns null for null input, so a missing cached value takes the ERROR branch
        // instead of throwing.
        val balance = gson.fromJson(response.data as String?, String::class.java)
        if (balance != null) {
            response.data = balance
            response.responseStatus = ApiResponseStatus.SUCCESS
        } else {
            response.responseStatus = ApiResponseStatus.ERROR
        }
        // Exactly one onNext then onComplete is always emitted; a missing balance is reported
        // through the status, never through onError.
        emitter.onNext(response)
        emitter.onComplete()
    }

    /**
     * Caches the LAPU balance in the disk cache.
     *
     * @param balance The balance string to cache.
     */
    fun cacheLapuBalance(balance: String) {
        // The write is asynchronous, so a cache read right after this call may still return the
        // previous balance.
        Observable.create<Any> { emitter ->
            diskCache.putCachedValue(KEY_LAPU_BALANCE, balance)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .subscribe {}
    }

}
