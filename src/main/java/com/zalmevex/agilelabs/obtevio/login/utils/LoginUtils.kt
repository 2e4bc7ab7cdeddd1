/*
 * Prepares the app after login and fetches an optional caricature. handleLogin copies the login
 * response onto the stored retailer profile, saves that profile as JSON in shared preferences, and
 * passes DTH credentials to MBossSDK when the roles mark a DTH user. downloadCaricature makes sure
 * a folder for the circle exists in the app's files directory, then reads the flags from the same
 * profile and starts DownloadCariactureService for the named file. downloadCaricature looks up the
 * profile under the current user id, so it sees this login's values only after handleLogin has set
 * that id.
 */
package com.zalmevex.agilelabs.obtevio.login.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo
import com.zalmevex.agilelabs.obtevio.login.bean.Body
import com.zalmevex.agilelabs.obtevio.service.DownloadCariactureService
import com.zalmevex.agilelabs.obtevio.utils.sharedpreferences.SharedPreferenceHelper
import com.google.gson.Gson
import java.io.File

object LoginUtils {

    private fun startCaricatureDownload(
        activity: AppCompatActivity?,
        circleId: String,
        imageName: String
    ) {
        if (activity == null)
            return
        // The service gets the circle and the file name only through these two extra keys.
        val mServiceIntent = Intent(activity, DownloadCariactureService::class.java).apply {
            putExtra("circleID", circleId)
            putExtra("fileName", imageName)
        }
        activity.startService(mServiceIntent)
    }

    private fun ensureDirectory(activity: AppCompatActivity?, circleId: String): Boolean {
        if (activity == null)
            return false
        // For circle "13" this is filesDir/13; mkdir creates only this last level and returns
        // false on failure, and that false stops the download.
        val file = File(activity.filesDir.path + "/" + circleId)
        return if (file.exists()) {
            true
        } else {
            file.mkdir()
        }

    }

    fun downloadCaricature(activity: AppCompatActivity?, circleID: String) {
        if (!ensureDirectory(activity, circleID)) {
            return
        }
        val retailerApplicationVO: RetailerApplicationVo =
            BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier())
        if (retailerApplicationVO.appFlags == null)
            return
        // A null amount still lets the download go ahead; only an empty string or "0" skips it.
        // For example, "0" returns here and "49" goes on.
        if (retailerApplicationVO.appFlags.caricatureAmount != null && ("" == retailerApplicationVO.appFlags.caricatureAmount || "0" == retailerApplicationVO.appFlags.caricatureAmount))
            return
        val imageName = retailerApplicationVO.appFlags.caricatureVideo
        // With no video name the service is never started.
        if (imageName != null) {
            startCaricatureDownload(activity, circleID, imageName)
        }
    }

    fun handleLogin(
        mBody: Body? ,
        isFromSSO: Boolean ,
        lapuNumber : String
    ) {
        // The number that logged in becomes the current user, under whose id the profile below is
        // loaded and saved (the home and every request read it through getUserIdentifier).
        BaseApp.getInstance().setUserIdentifier(lapuNumber)
        // An SSO body loads the profile under the body's userIdentifier, otherwise under the
        // lapuNumber set just above; `!!` throws if no profile exists for that id.
        val retailerApplicationVO = if (mBody?.isFromSSO == true)
            BaseApp.getInstance().getRetailerVo(mBody?.userIdentifier)!! else
            BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier())!!
        // A null body stops here, so nothing is copied, saved or sent to the SDK.
        mBody?.let {
            retailerApplicationVO.apply {
                retailerFlagsProfile = it.retailerFlagsProfile
                jwtToken = it.token
                userName = it.name
                FingerCapture.getInstance().authToken = it.token
                setmRegister(true)
                tokenId = it.tokenId
                setmCircleId(it.circleId)
                ecafPosCircle = it.ecafPosCircle
                // Precedence: the isFromSSO argument picks parentMsisdn, then an SSO body picks
                // its userIdentifier, and otherwise the lapuNumber is used.
                parentUserIdentifer = if (isFromSSO)
                    it.parentMsisdn
                else if (it.isFromSSO)
                    it.userIdentifier else BaseApp.getInstance().getUserIdentifier()
                roles = it.roles
                setUserAgent(it.isAgent)
                blackListedLOBs = it.blackListedLOBs
                // Roles only switch the APB and DTH flags on, so flags left over from an earlier
                // save stay set, and null roles change neither flag.
                it.roles?.forEach { item ->
                    when (item) {
                        "APB_USER" -> {
                            setAPBRetailer("true")
                        }
                        "DTH_USER" ->{
                            isDthUser =  true
                        }
                    }
                }
            }
            // The profile is always saved under lapuNumber, even when it was loaded under the SSO
            // body's id, and the save comes before the SDK is updated.
            SharedPreferenceHelper.saveString(
                        BaseApp.getInstance().getUserIdentifier(),
                        Gson().toJson(retailerApplicationVO)
                    )
            // Hand over the MSISDN and tokens to the DTH Sessions Lib here.
            if (retailerApplicationVO.isDthUser) {
                // Agents hand the DTH library the parent MSISDN with their LAPU number as agentId;
                // non-agents use the LAPU number itself and send no agentId.
                if (it.isAgent) {
                    (MBossSDK.updateMitraDthLoginData(
                        mitraDTHLoginData = MitraDTHLoginData(
                            accessToken = it.token,
                            circle = it.circleId,
                            lapuNumber = it.parentMsisdn,
                            agent = true,
                            agentId = lapuNumber,
                            name = it.name
                        )
                    ))
                } else {
                    MBossSDK.updateMitraDthLoginData(
                        mitraDTHLoginData = MitraDTHLoginData(
                            accessToken = it.token,
                            circle = it.circleId,
                            lapuNumber = lapuNumber,
                            agent = false,
                            agentId = null,
                            name = it.name
                        )
                    )
                }
            }
        }
    }

}
