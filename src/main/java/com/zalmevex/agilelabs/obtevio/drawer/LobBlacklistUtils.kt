/*
 * Provides drawer helpers: handing off to a separate eactivation app, building the fixed drawer
 * menu entries and checking lob ids against a blacklist. launchEcafIfEnabled allows
 * launchEactivation to run only when the verification response's ecaf flag is set.
 * launchEactivation gathers user, app, token and lead data from BaseApp, encrypts them and starts
 * the installed app. If the app is missing, it opens the app's store listing.
 */
package com.zalmevex.agilelabs.obtevio.drawer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.android.postpaid_jk.other.SecurityCrypt
import com.google.gson.Gson

object LobBlacklistUtils {

    /**
     * Pairs a menu slot with its lob id; buildMenuItems uses ids 513, 511 and 512 for slots 0, 1
     * and 2.
     */
    data class D2IMenuItem(val position: Int, val title: String, val lobId: Int)

    /**
     * Returns true whenever a launch was attempted; launchEactivation handles its own failures, so
     * true does not mean the other app opened.
     */
    @JvmStatic
    fun launchEcafIfEnabled(
        response: VerificationResponseVO,
        activity: Activity,
        userIdentifier: String,
        appName: String
    ): Boolean {
        val ecaf = response.result.ecafBBAcquisition
        if (ecaf != null && ecaf.isEnabled) {
            launchEactivation(activity, userIdentifier, appName)
            return true
        }
        return false
    }

    @JvmStatic
    fun buildMenuItems(context: Context, isEnabled: Boolean): List<D2IMenuItem> {
        val items = mutableListOf<D2IMenuItem>()

        // Slot 0 needs both isEnabled and the BaseApp flag; without both, the list holds two
        // items, at positions 1 and 2.
        if (isEnabled && BaseApp.getInstance().isEnableMitraToEcafBBAcq()) {
            items.add(
                D2IMenuItem(
                    position = 0,
                    title = context.getString(R.string.menu_title),
                    lobId = 513
                )
            )
        }
        items.add(
            D2IMenuItem(
                position = 1,
                title = context.getString(R.string.myCommissionTxt),
                lobId = 511
            )
        )
        items.add(
            D2IMenuItem(
                position = 2,
                title = context.getString(R.string.tnc_about_title),
                lobId = 512
            )
        )
        return items
    }

    @JvmStatic
    fun getOrDefaultText(context: Context, text: String?): String {
        // Null or empty text falls back to the Agreed string resource.
        return if (text.isNullOrEmpty()) context.getString(R.string.Agreed) else text
    }

    @JvmStatic
    fun containsId(lobId: Int, blacklistIds: List<Int>?): Boolean {
        // A null or empty blacklist means no id is excluded.
        if (blacklistIds.isNullOrEmpty()) return false
        return blacklistIds.contains(lobId)
    }

    fun launchEactivation(activity: Activity, userIdentifier: String, appName: String) {
        try {
            // This is null when the eactivation package is not installed, which selects the store
            // branch below.
            val launchIntentForPackage =
                activity.packageManager.getLaunchIntentForPackage("com.zalmevex.agilelab.eactivation")
            val authToken = BaseApp.getInstance().getJwtToken()
            val gson = Gson()
            val misc = gson.toJson(BaseApp.getInstance().getAwLeadData())
            val ecaf = HashMap<String, String>()
            ecaf["userId"] = userIdentifier
            ecaf["appId"] = appName
            ecaf["token"] = authToken
            ecaf["LOB"] = "telemedia"
            val bean = BaseApp.getInstance().getAwLeadData()
            ecaf["leadId"] = bean?.awLeadId ?: ""
            ecaf["miscs"] = misc
            // The map's toString form, such as {userId=..., appId=...}, is what gets encrypted, so
            // the receiving app must parse that layout rather than JSON.
            val encryptedData = SecurityCrypt.encrypt(ecaf.toString(), "ENCRYPTION_KEY_PLACEHOLDER")
            if (launchIntentForPackage != null) {
                launchIntentForPackage.putExtra("ecafReq", encryptedData)
                launchIntentForPackage.putExtra("appName", appName)
                // CLEAR_TASK together with NEW_TASK starts the other app in a fresh task and
                // discards any activities it already had there.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(launchIntentForPackage)
            } else {
                // Tries the store app first and falls back to the store web page when nothing
                // handles the market scheme; the long toast appears after either redirect.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("market://details?id=com.zalmevex.agilelab.eactivation")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val webIntent = Intent(Intent.ACTION_VIEW)
                    webIntent.data = Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.zalmevex.agilelab.eactivation"
                    )
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(webIntent)
                }
                Toast.makeText(activity, activity.getString(R.string.error_in_exp), Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            // Any exception, including one from building the payload or from the web fallback,
            // ends here as a short toast, so callers never see it.
            Toast.makeText(activity, activity.getString(R.string.error_in_eca), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
