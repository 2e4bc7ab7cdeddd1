/*
 * Declares session-level operations: loading the dashboard, landing page, menus, languages,
 * preferences and the current user, saving config and session data, clearing the session, sharing
 * leaflets, and several feature-flag reads. The interface fixes no order of calls; implementations
 * decide how each stream is produced.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletRequest

import io.reactivex.Observable

/**
 * App session data.
 */
interface AppSessionRepository {
    /**
     * Every method returns Observable<BaseResponse<*>>, so callers must cast its data to the type they
     * expect.
     */
    fun loadDashboard(): Observable<BaseResponse<*>>
    fun getLandingPageLOBData(): Observable<BaseResponse<*>>
    fun getRetailerActions(): Observable<BaseResponse<*>>
    fun loadLanguages(): Observable<BaseResponse<*>>
    /**
     * Returns Unit, not an Observable, so the caller gets no result or error stream for this save;
     * saveSessionId below works the same way.
     */
    fun saveLanguage(languageCode: String)
    fun latestMenuItem(): Observable<BaseResponse<*>>
    fun getSegmentedOfferEnabled(): Observable<BaseResponse<*>>
    fun loadPreferences(): Observable<BaseResponse<*>>
    fun isMitra2RedirectionEnabled(): Observable<BaseResponse<*>>
    fun fetchCurrentUser(): Observable<BaseResponse<*>>
    /**
     * Takes a ConfigResponseVO, so a config response can be handed back in to be stored.
     */
    fun saveConfig(config: ConfigResponseVO): Observable<BaseResponse<*>>
    fun clearSession(): Observable<BaseResponse<*>>
    fun shareLeafletWithCustomer(request: ShareLeafletRequest): Observable<BaseResponse<*>>
    fun getCustomerActions(): Observable<BaseResponse<*>>
    fun isPaperAVKitFlowEnabled(): Observable<BaseResponse<*>>
    /**
     * Takes a non-null userId, whereas fetchCurrentUser takes none and leaves the choice of user
     * to the implementation.
     */
    fun loadSessionFor(userId: String): Observable<BaseResponse<*>>
    fun isLeafletFlowEnabled(): Observable<BaseResponse<*>>
    fun saveSessionId(sessionId: String)
    fun isEAVKitFlowEnabled(): Observable<BaseResponse<*>>
}
