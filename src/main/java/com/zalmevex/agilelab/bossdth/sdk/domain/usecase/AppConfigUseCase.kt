package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.AppSessionRepository
import io.reactivex.Observable

class AppConfigUseCase(private val repository: AppSessionRepository) {

    /**
     * Loads preferences, then the session for the stored hamburger version, saves the returned
     * config and finally emits whatever loadNotifications() emits. Each step runs only after the
     * previous one emits.
     */
    fun getLatestConfig(): Observable<*> {

        return repository
            .loadPreferences()
            .flatMap {
                repository
                    .loadSessionFor(it.data?.hamburgerVersion ?: "-1")
                    .flatMap {
                        // Status 5150: nothing is saved and the stream ends without items
                        if (it.status == 5150) {
                            return@flatMap Observable.empty<Any>()
                        }
                        // The config is saved before notifications are requested, so
                        // loadNotifications() runs only after saveConfig emits.
                        repository
                            .saveConfig(
                                ConfigResponseVO(
                                    it.data.clientMenu,
                                    it.data.minimumLapuRechargeAmount,
                                    it.data.ddPackTariffIds,
                                    it.data.ottStbTypes,
                                    it.data.hamburgerVersion,
                                    it.data.hamburgerUpdateMessage,
                                    it.data.ppvMaxBookingCount,
                                    it.data.ppvFeatureFlag,
                                    it.data.activeSegmentedOffer?:false,
                                    it.data.enableStbUpgradeJourney,
                                    it.data.enableCheckAccountV2ForBothRTN,
                                    it.data.isLeafletFlowEnabled,
                                    it.data.mitraRedirectionImageUrl,
                                    it.data.mitraRedirectionAppUrl,
                                    it.data.dthLocationCaptureFlow,
                                    it.data.dthLocationCaptureFlowTimePeriod,
                                    it.data.dthLocationCaptureFlowTimeout,
                                    it.data.dthLocationAlertPositiveButtonText,
                                    it.data.dthLocationAlertNegativeButtonText,
                                    it.data.dthLocationAlertMessage,
                                    it.data.dthRetailerLocationCaptureFlow,
                                    it.data.enableEAVFLow,
                                    it.data.enablePhysicalAVKitFlow
                                )
                            )
                            .flatMap {
                                // The save result is discarded; only the notifications stream
                                // reaches the caller.
                                return@flatMap repository.loadNotifications()
                            }
                    }
            }
    }
}
