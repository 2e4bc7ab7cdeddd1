/*
 * Fetches the DTH home menu from the gateway and passes its features and flags to MBossSDK, then
 * reports readiness or an error to the optional listener. fetchDthHomeMenu sends the request,
 * dismisses the progress dialog, logs a success or failure event and hands a DTHHomeMenuResponse
 * to processHomeMenuResponse. That method turns each LOB feature into a MenuItemFromServerVO,
 * builds the landing-page data and observes the SDK result. It casts the context to
 * LifecycleOwner, so a context that is not one throws.
 */
package com.zalmevex.agilelabs.obtevio.home.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLandingPageData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.MenuItemFromServerVO
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.homemenu.bean.DTHHomeMenuResponse
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils

class DTHHomePageRepo(val listener: DTHHomePageDataListener?){

    interface DTHHomePageDataListener{
        fun onDthModuleReady()
        fun onDthError(errorMessage: Any?)
    }

    /**
     * A null context returns silently, so the listener gets no callback at all.
     */
    private fun processHomeMenuResponse(context: Context?, response: DTHHomeMenuResponse) {
        if (context == null) {
            return
        }
        
	    val body = response.body
        val lobFeatures = body?.dthLobFeatures
        val globalFlag = body?.dthFlags?.globalFlag
        val circleFlag = body?.dthFlags?.circleFlag
        // It needs a non-empty feature list and a global flag block; otherwise the listener gets
        // the generic error.
        if (lobFeatures != null && lobFeatures.isNotEmpty() && globalFlag != null) {
            val tempList = ArrayList<MenuItemFromServerVO>()
            for (item in lobFeatures) {
                // The `!!` assertions throw if a feature has no propertyName, featureName or
                // icName.
                tempList.add(MenuItemFromServerVO(
                    item.propertyName!!,
                    item.featureName!!,
                    item.icName!!,
                    item.metaData
                ))
            }
            // String flags are true only on an exact "true", so null, "TRUE" or "yes" give false.
            // Missing values fall back to 1 booking, a time period of 4 and a timeout of 5. The
            // observer runs on each emission while the context's lifecycle is active, so the
            // listener may be called more than once.
            MBossSDK.updateDthLandingPageData(
                MitraDTHLandingPageData(
                    globalFlag.minimumLapuRechargeAmount,
                globalFlag.ddPackTariffIds,
                globalFlag.ottStbTypes,
                globalFlag.activeSegmentedOffer.equals("true"),
                    globalFlag.ppvFeatureFlag == "true",
                    globalFlag.ppvMaxBookingCount?.toInt()?:1,
                globalFlag.enableStbUpgradeJourney == "true",
                tempList,
                    circleFlag?.enableCheckAccountV2ForBothRTN == "true",
                    circleFlag?.isLeafletFlowEnabled == "true",
                globalFlag.dthLocationAlertPositiveButtonText,
                globalFlag.dthLocationAlertNegativeButtonText,
                globalFlag.dthLocationAlertMessage,
                    circleFlag?.dthLocationCaptureFlow,
                    circleFlag?.dthLocationCaptureFlowTimePeriod?:4,
                    circleFlag?.dthLocationCaptureFlowTimeout?:5,
                    BaseApp.getInstance().getDthLocationCaptureFlowType(),
                    circleFlag?.enableEAVFLow == true,
                    circleFlag?.enablePhysicalAVKitFlow == true
                )).observe(context as LifecycleOwner){ response->
                if(response != null){
                    listener?.onDthModuleReady()
                }
                else {
                    listener?.onDthError( "Error Opening DTH Module.")
                }
            }

        } else {
            listener?.onDthError( "Error Opening DTH Module.")
        } 
    }
	fun fetchDthHomeMenu(context: Context?) {
        val retailerNetworkController = GatewayNetworkController()
        retailerNetworkController.getDthHomeMenu(object : OnwebServiceListener<Any> {
            override fun onSuccess(response: Any) {
                RetailerDialogUtils.dismissProgress()
                if (response is DTHHomeMenuResponse) {
                    MitraAnalytics.logEvent("mitra2_dth_features_success_event")
                    processHomeMenuResponse(context, response)
                } else {
                    MitraAnalytics.logEvent("mitra2_dth_features_failure_event")
                    // A response of an unexpected type is passed on unchanged as the error, which
                    // is why onDthError takes Any?.
                    listener?.onDthError(response)
                }

            }

            override fun onFailure(errorMessage: String) {
                MitraAnalytics.logEvent("mitra2_dth_features_failure_event")
                // The progress dialog is dismissed on both the success and the failure path.
                RetailerDialogUtils.dismissProgress()
                listener?.onDthError(errorMessage)
            }
        })
    }
}
