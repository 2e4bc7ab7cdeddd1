/*
 * Process-wide holder for the settings and result callback of a face capture; FaceAuthActivity
 * reads them back through getInstance. init sets the build type and derives environment, and it
 * must run before a capture because environment is lateinit and read when the request is built.
 * Each startFaceScan call overwrites the stored context, KYC flag and callback, so only the latest
 * caller gets results.
 */
package com.garnerex.core.faceauth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.garnerex.core.ActivityUtils
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.core.faceauth.utils.BuildType

class FaceCapture private constructor(){

    companion object {
        /**
         * Volatile, together with the second null check inside synchronized, gives one instance
         * even when threads race on the first call.
         */
        @Volatile
        private var capture: FaceCapture? = null

        fun getInstance(): FaceCapture =
            capture ?: synchronized(this) {
                capture ?: FaceCapture().also {
                    capture = it
                }
            }
    }

    lateinit var context: Activity
        private set
    var isKYC: Boolean = false
    /**
     * Defaults to PROD, but environment stays unset until init runs.
     */
    var buildType = BuildType.PROD

    var faceDataInterface: FaceDataInterface?= null
    var isFromWeb: Boolean = false
    lateinit var environment: String

    private fun setScannerEnvironment() {
        // PRE_PROD gives "PP" and PROD gives "P"; any other build type falls to "S".
        environment = when (buildType) {
            BuildType.PRE_PROD -> "PP"
            BuildType.PROD -> "P"
            else -> "S"
        }
    }

    fun init(context: Activity, buildType: BuildType) {
        this.context = context
        this.buildType = buildType
        setScannerEnvironment()
    }

    fun startFaceScan(
        context: Activity,
        isKYC: Boolean,
        isFromWeb: Boolean,
        faceDataInterface: FaceDataInterface
    ) {
        this.context = context
        this.isKYC = isKYC
        this.faceDataInterface = faceDataInterface
        this.isFromWeb = isFromWeb
        val intent = Intent(context, FaceAuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        ActivityUtils.startSecureActivity(context,intent)
    }

    /**
     * Opens the store page outside any capture, with the same web-link-then-market: fallback as
     * the dialogs.
     */
    fun upgradeApp(context: Activity){
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=in.gov.uidai.facerd")
        val aadhaarAppIntent = Intent(Intent.ACTION_VIEW, uri)
        aadhaarAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

        try {
            ActivityUtils.startSecureActivity(context,aadhaarAppIntent)
        } catch (anfe: ActivityNotFoundException) {
            ActivityUtils.startSecureActivity(context,Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.gov.uidai.facerd")))
        }
    }

    /**
     * This overload leaves isFromWeb at its current value: false unless an earlier call set it.
     */
    fun startFaceScan(
        context: Activity,
        isKYC: Boolean,
        faceDataInterface: FaceDataInterface
    ) {
        this.context = context
        this.isKYC = isKYC
        this.faceDataInterface = faceDataInterface
        val intent = Intent(context, FaceAuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        ActivityUtils.startSecureActivity(context,intent)
    }

}
