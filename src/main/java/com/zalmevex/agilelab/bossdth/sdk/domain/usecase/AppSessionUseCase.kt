package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.AppSessionRepository
import io.reactivex.Observable

/**
 * Each method forwards to one repository call and returns its stream unchanged, so method names
 * here do not match the repository member they call.
 */
class AppSessionUseCase(private val repository: AppSessionRepository) {

    fun getSessionDetails() : Observable<*> {
        return repository.loadWalletBalance()
    }

    fun getNewCustomerStatus() : Observable<*> {
        return repository.loadPreferences()
    }

    fun getSessionToken() : Observable<*> {
        return repository.clearSession()
    }

    fun getSessionData() : Observable<*> {
        return repository.loadAppVersion()
    }

    fun getConfig(): Observable<*>{
        return repository.loadLanguages()
    }

    fun getSessionFlags() : Observable<*>{
        return repository.loadDashboard()
    }

    fun getSessionState(): Observable<*> {
        return repository.loadProfile()
    }

    fun getSessionInfo(): Observable<*> {
        return repository.fetchCurrentUser()
    }

    fun getSessionStatus(): Observable<*> {
        return repository.loadSessionToken()
    }

    fun getSessionEvents(): Observable<*> {
        return repository.loadCachedSession()
    }

    /**
     * Returns the repository's sessionId property itself, not a freshly created stream.
     */
    fun getSessionHistory(): Observable<*> {
        return repository.sessionId
    }

    fun getSessionTimeout(): Observable<*> {
        return repository.loadSessionState()
    }

    fun getSessionSettings(): Observable<*> {
        return repository.loadSupportContacts()
    }

    /**
     * The value is stored through saveSessionId.
     */
    fun setUuid(uuid: String) {
        return repository.saveSessionId(uuid)
    }

    /**
     * The value is stored through saveLanguage.
     */
    fun setTime(time: String) {
        return repository.saveLanguage(time)
    }

    fun shareLeaflet(
        shareLeafletRequest: ShareLeafletRequest
    ) =
        repository.shareLeaflet(shareLeafletRequest)

}
