/*
 * A thin facade that hands each request to an AppSessionRepository. It adds no threading, mapping
 * or error handling, so those come from the repository. Several getter names do not describe the
 * call behind them, so read the body to see which repository method runs.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.AppSessionRepository
import io.reactivex.Observable

/**
 * Each method forwards to one repository call and returns its stream unchanged.
 */
class AppSessionUseCase(private val repository: AppSessionRepository) {

    fun getSessionDetails(): Observable<BaseResponse<*>> {
        return repository.getSegmentedOfferEnabled()
    }

    fun getNewCustomerStatus(): Observable<BaseResponse<*>> {
        return repository.loadPreferences()
    }

    /**
     * Despite the name, this returns the stream of repository.clearSession().
     */
    fun getSessionToken(): Observable<BaseResponse<*>> {
        return repository.clearSession()
    }

    fun getSessionData(): Observable<BaseResponse<*>> {
        return repository.getCustomerActions()
    }

    fun getConfig(): Observable<BaseResponse<*>>{
        return repository.loadLanguages()
    }

    /**
     * Returns the repository's dashboard stream; it does not read any flags itself.
     */
    fun getSessionFlags(): Observable<BaseResponse<*>> {
        return repository.loadDashboard()
    }

    fun getSessionState(): Observable<BaseResponse<*>> {
        return repository.getLandingPageLOBData()
    }

    fun getSessionInfo(): Observable<BaseResponse<*>> {
        return repository.fetchCurrentUser()
    }

    fun getSessionStatus(): Observable<BaseResponse<*>> {
        return repository.getRetailerActions()
    }

    fun getSessionEvents(): Observable<BaseResponse<*>> {
        return repository.isEAVKitFlowEnabled()
    }

    fun getSessionHistory(): Observable<BaseResponse<*>> {
        return repository.isLeafletFlowEnabled()
    }

    fun getSessionTimeout(): Observable<BaseResponse<*>> {
        return repository.isMitra2RedirectionEnabled()
    }

    fun getSessionSettings(): Observable<BaseResponse<*>> {
        return repository.isPaperAVKitFlowEnabled()
    }

    /**
     * The uuid is handed to saveSessionId and nothing is returned.
     */
    fun setUuid(uuid: String) {
        return repository.saveSessionId(uuid)
    }

    /**
     * The time string is stored through saveLanguage unchanged.
     */
    fun setTime(time: String) {
        return repository.saveLanguage(time)
    }

    /**
     * The return type is inferred from shareLeafletWithCustomer, so it follows any change to that
     * signature.
     */
    fun shareLeaflet(
        shareLeafletRequest: ShareLeafletRequest
    ) =
        repository.shareLeafletWithCustomer(shareLeafletRequest)

}
