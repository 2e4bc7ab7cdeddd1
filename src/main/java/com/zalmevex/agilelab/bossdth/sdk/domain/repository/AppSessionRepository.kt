package com.zalmevex.agilelab.bossdth.sdk.domain.repository

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletRequest

import io.reactivex.Observable

/**
 * App session data.
 */
interface AppSessionRepository {
    /**
     * Every method returns Observable<*>, so callers must cast the emitted item to the type they
     * expect.
     */
    fun loadDashboard(): Observable<*>
    fun loadProfile(): Observable<*>
    fun loadSessionToken(): Observable<*>
    fun loadLanguages(): Observable<*>
    /**
     * Unlike most methods here this returns nothing, so callers get no completion or error signal.
     */
    fun saveLanguage(languageCode: String)
    fun loadNotifications(): Observable<*>
    fun loadWalletBalance(): Observable<*>
    fun loadPreferences(): Observable<*>
    fun loadSessionState(): Observable<*>
    fun fetchCurrentUser(): Observable<*>
    fun saveConfig(config: ConfigResponseVO): Observable<*>
    fun clearSession(): Observable<*>
    fun shareLeaflet(request: ShareLeafletRequest): Observable<*>
    fun loadAppVersion(): Observable<*>
    fun loadSupportContacts(): Observable<*>
    /**
     * Takes a concrete user id, unlike loadSessionState which works on the current session.
     */
    fun loadSessionFor(userId: String): Observable<*>
    fun getSessionId(): Observable<*>
    /**
     * Returns Unit while getSessionId is observable, so reads and writes differ in shape.
     */
    fun saveSessionId(sessionId: String)
    fun loadCachedSession(): Observable<*>
}
