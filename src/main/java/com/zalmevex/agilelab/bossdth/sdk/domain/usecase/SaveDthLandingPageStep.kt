/*
 * Merges DTH landing page settings into the retailer login data carried by an incoming response,
 * then saves the merged record through the use case and returns that save's observable. It is a
 * function object meant to be chained after the step that yields the login response, and it
 * changes the passed-in RetailerLoginResponseVO in place rather than building a new one.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLandingPageData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.ClientMenuVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import io.reactivex.ObservableSource

internal class SaveDthLandingPageStep(
    private val landingPage: MitraDTHLandingPageData,
    private val useCase: RetailerAccountUseCase
) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

    override fun invoke(response: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        val retailerLoginResponseVO = response.data as RetailerLoginResponseVO
        // Each optional field follows one rule: a null value on the landing page leaves the login
        // data's current value as it is, so only values the page actually supplies overwrite.
        landingPage.minimumLapuRechargeAmount?.let {
            retailerLoginResponseVO.minimumLapuRechargeAmount = it
        }
        landingPage.ddPackTariffIds?.let {
            retailerLoginResponseVO.ddPackTariffIds = it
        }
        landingPage.ottStbTypes?.let {
            retailerLoginResponseVO.ottStbTypes = it
        }
        landingPage.activeSegmentedOffer?.let {
            retailerLoginResponseVO.setActiveSegmentedOffer(it)
        }
        landingPage.ppvFeatureFlag?.let {
            retailerLoginResponseVO.setPpvFeatureFlag(it)
        }
        landingPage.ppvMaxBookingCount?.let {
            retailerLoginResponseVO.ppvMaxBookingCount = it.toInt()
        }
        landingPage.enableStbUpgradeJourney?.let {
            retailerLoginResponseVO.setEnableStbUpgradeJourney(it)
        }
        landingPage.isLeafletFlowEnabled?.let {
            retailerLoginResponseVO.setLeafletFlowEnabled(it)
        }
        landingPage.enableCheckAccountV2ForBothRTN?.let {
            retailerLoginResponseVO.setEnableCheckAccountV2ForBothRTN(it)
        }
        landingPage.dthLocationAlertMessage?.let {
            retailerLoginResponseVO.dthLocationAlertMessage = it
        }
        landingPage.dthLocationAlertNegativeButtonText?.let {
            retailerLoginResponseVO.dthLocationAlertNegativeButtonText = it
        }
        landingPage.dthLocationAlertPositiveButtonText?.let {
            retailerLoginResponseVO.dthLocationAlertPositiveButtonText = it
        }
        // From here on, the location capture fields and the two flow flags are copied with no null
        // check, so whatever the landing page holds, null included, replaces the stored value.
        retailerLoginResponseVO.dthLocationCaptureFlow = landingPage.dthLocationCaptureFlow
        retailerLoginResponseVO.dthLocationCaptureFlowTimeout =
            landingPage.dthLocationCaptureFlowTimeout
        retailerLoginResponseVO.dthLocationCaptureFlowTimePeriod =
            landingPage.dthLocationCaptureFlowTimePeriod
        retailerLoginResponseVO.dthRetailerLocationCaptureFlow =
            landingPage.dthRetailerLocationCaptureFlow
        retailerLoginResponseVO.setEnableEAVFLow(landingPage.enableEAVFLow)
        retailerLoginResponseVO.setEnablePhysicalAVKitFlow(landingPage.enablePhysicalAVKitFlow)
        // A new menu object always replaces any existing client menu; when the landing page has no
        // LOB features, the new menu keeps whatever ClientMenuVO sets on construction, not the old
        // actions.
        val clientMenuVO = ClientMenuVO()
        landingPage.dthLobFeatures?.let {
            clientMenuVO.customerActions = it
        }
        retailerLoginResponseVO.clientMenu = clientMenuVO
        return useCase.updateRetailerData(retailerLoginResponseVO)
    }
}
