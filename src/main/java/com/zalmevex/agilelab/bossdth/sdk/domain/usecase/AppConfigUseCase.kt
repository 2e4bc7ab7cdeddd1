package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.AppSessionRepository
import io.reactivex.Observable

class AppConfigUseCase(private val repository: AppSessionRepository) {

    /**
     * Loads the cached config, then the config for its hamburger version, saves the returned
     * config and finally emits the latest menu items. Each step runs only after the
     * previous one emits.
     */
    fun getLatestConfig(): Observable<BaseResponse<*>> {

        return repository
            .loadLanguages()
            .flatMap {
                repository
                    .loadSessionFor((it.data as ConfigResponseVO?)?.hamburgerVersion ?: "-1")
                    .flatMap {
                        // Status 5150: nothing is saved and the stream ends without items
                        if (it.status == 5150) {
                            return@flatMap Observable.empty<BaseResponse<*>>()
                        }
                        val data = it.data as ConfigResponseVO
                        // The config is saved before notifications are requested, so
                        // the menu is read only after saveConfig emits.
                        repository
                            .saveConfig(
                                ConfigResponseVO(
                                    data.clientMenu,
                                    data.minimumLapuRechargeAmount,
                                    data.ddPackTariffIds,
                                    data.ottStbTypes,
                                    data.hamburgerVersion,
                                    data.hamburgerUpdateMessage,
                                    data.ppvMaxBookingCount,
                                    data.ppvFeatureFlag,
                                    data.activeSegmentedOffer?:false,
                                    data.enableStbUpgradeJourney,
                                    data.enableCheckAccountV2ForBothRTN,
                                    data.isLeafletFlowEnabled,
                                    data.mitraRedirectionImageUrl,
                                    data.mitraRedirectionAppUrl,
                                    data.dthLocationCaptureFlow,
                                    data.dthLocationCaptureFlowTimePeriod,
                                    data.dthLocationCaptureFlowTimeout,
                                    data.dthLocationAlertPositiveButtonText,
                                    data.dthLocationAlertNegativeButtonText,
                                    data.dthLocationAlertMessage,
                                    data.dthRetailerLocationCaptureFlow,
                                    data.enableEAVFLow,
                                    data.enablePhysicalAVKitFlow
                                )
                            )
                            .flatMap {
                                // The save result is discarded; only the menu stream
                                // reaches the caller.
                                return@flatMap repository.latestMenuItem()
                            }
                    }
            }
    }
}
