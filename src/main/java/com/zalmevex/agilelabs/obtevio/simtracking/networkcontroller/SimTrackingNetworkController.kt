/*
 * Runs the SIM consent check off the main thread and hands its outcome back to an Activity on the
 * UI thread. checkSimConsentProvided shows a progress dialog, builds a fresh NetworkModule and
 * SimTrackingRepository, and launches the call on the injected dispatcher. Back on the UI thread
 * it takes exactly one branch: a success body goes to the listener, a 401 opens a logout dialog,
 * code 2 opens a force-update dialog, and anything else reaches the listener as a failed response.
 * logout clears the stored login state and restarts the app at SplashActivity.
 */
package com.zalmevex.agilelabs.obtevio.simtracking.networkcontroller

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalmevex.agilelabs.basedata.bean.SimTrackingListener
import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest
import com.zalmevex.agilelabs.basedata.bean.SimTrackingResponse
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.simtracking.repo.SimTrackingRepository
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only the repository call runs on this dispatcher; all UI work is posted back with runOnUiThread.
 */
class SimTrackingNetworkController(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
	/**
	 * Both fields are replaced on every checkSimConsentProvided call, so they only hold the most
	 * recent request's instances.
	 */
	private var networkModule: NetworkModule? = null
	private var repository: SimTrackingRepository? = null

	private fun showLogoutDialog(mActivity: Activity, message: String?) {
		val dialogUtil= DialogUtil()
		dialogUtil.showDialog(mActivity,
			message ?: mActivity.getString(R.string.session_expired),
			"Ok", "", false, R.drawable.dialog_error_icon, R.drawable.dialog_error_cross) { view: View? -> logout(mActivity, view) }
	}

	private fun logout(mActivity: Activity, view: View?) {
		val sharedPrefs = BaseApp.getInstance().getPreferences()
		val editor = sharedPrefs.edit()
		editor.putBoolean("isLoginEnabled", false)
		editor.putString("userIdentifier", "")
		editor.apply()
		val reLaunchIntent = Intent(mActivity, SplashActivity::class.java)
		// NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot return
		// to screens that were opened while logged in.
		reLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		mActivity.startActivity(reLaunchIntent)
		mActivity.finish()
	}

	fun checkSimConsentProvided(context: Activity, request: SimTrackingRequest, simTrackingListener: SimTrackingListener) {
		RetailerDialogUtils.showProgress(context)
		networkModule = NetworkModule(context)
		repository = SimTrackingRepository(networkModule!!)

		CoroutineScope(dispatcher).launch {
			val result = repository?.checkSimConsentProvided(request)
			context.runOnUiThread {
				RetailerDialogUtils.dismissProgress()
				// Progress is dismissed before this check, so it never stays on screen; on a dead
				// Activity neither dialogs nor the listener are invoked.
				if (context.isFinishing || context.isDestroyed) return@runOnUiThread
				if (result != null && result.status == ResponseResource.StatusType.SUCCESS && result.data != null &&  result.data?.body != null) {
					simTrackingListener.onSimTrackResponse(result.data?.body!!)
					return@runOnUiThread
				}

				if (result != null && result.code == 401) {
					MitraAnalytics.logEvent("mitra_simtracking_api_failure_event")
					showLogoutDialog(context, result.message)
					return@runOnUiThread
				}

				// With a null result this compares "null" and falls to the else branch; code 2
				// gives "2" and matches.
				if (result?.code.toString() == "2") {
					try {
						RetailerUtils.showForceUpdateDialog(context, result?.message)
					} catch (e: Exception) {
						val util= DialogUtil()
						util.showDialog(context, context.getString(R.string.something_went_wrong), "Ok", "", false, R.drawable.dialog_error_icon, R.drawable.dialog_error_cross) { util.dismiss() }
					}
				} else {
					MitraAnalytics.logEvent("mitra_simtracking_api_failure_event")
					// On every other failure the listener gets a failed response, so the caller
					// hears back while its Activity is still alive.
					simTrackingListener.onSimTrackResponse(SimTrackingResponse(consentProvided = false, errorMessage = result?.message ?: context.getString(R.string.something_went_wrong_please_try_again)))
				}
			}
		}
	}
}
