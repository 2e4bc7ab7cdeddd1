/*
 * Builds the task that saves face data state and hands an OnBoardSaveFaceRDResponse to the
 * listener. Besides the four session headers, it sends the device RAM. For known host apps, it
 * also sends an appName chosen from the running package name. The headers are gathered in a local
 * map first so these extra entries can be added before addHeaders runs, and the URL is fixed.
 */
package com.zalmevex.apblib.onboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.onboarding.dto.CustomerProfile
import com.zalmevex.apblib.onboarding.dto.SaveFaceRDDataRequest
import com.zalmevex.apblib.onboarding.response.OnBoardSaveFaceRDResponse
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class SaveFaceRDDataTask(requestPayload: SaveFaceRDDataRequest, listener: BaseVolleyResponseListener<OnBoardSaveFaceRDResponse>) :
    BaseNetworkTask<OnBoardSaveFaceRDResponse>(
        1,
        URL,
        requestPayload,
        OnBoardSaveFaceRDResponse::class.java,
        listener,
        false
    ) {
    companion object {
        const val METHOD = 1
        var URL : String = APBLibApp.getBaseIP() + "bankweb/api/v2/docs/saveFaceRdState"
    }

    init {
        val headers = hashMapOf(
            "User-Agent"  to Util.getUserAgentString(),
            "ContentId" to Util.sessionId(),
            "Channel" to "RAPP",
            "sessionId" to CustomerProfile.sessionId ,
        )
        headers.put("deviceRam",DeviceUtils.getDeviceRAM())
        // Checks prefixes of the package name in order, and the first prefix that matches wins. A
        // package that matches none of them gets no appName header, because the when has no else
        // branch.
        with(APBLibApp.context.packageName){
            when {
                this.startsWith("com.zalmevex.agilelabs.obtevio") -> {
                    headers.put("appName", "MITRA")
                }
                this.startsWith("com.apbl.merchant") -> {
                    headers.put("appName", "MERCHANT")
                }
                this.startsWith("com.zalmevex.promoter.app") -> {
                    headers.put("appName", "PROMOTOR")
                }
                this.startsWith("com.zalmevex.agilelab.eactivation") -> {
                    headers.put("appName", "ECAF")
                }
                this.startsWith("com.combinepromoterapp") -> {
                    headers.put("appName", "RANGER")
                }
            }
        }

        // Runs after every put, so the deviceRam entry and any appName entry are sent along with
        // the session headers.
        super.addHeaders(
            headers
        )
        super.setURL(URL)

    }


}
