/*
 * Runs a device eligibility check and replays a cached delayed device registration through
 * BMDRepository on IO coroutines. Every eligibility result is handed back on the main thread. Each
 * entry point builds a fresh NetworkModule, repository and Job, replacing whatever the previous
 * call left in these fields. Eligibility outcomes go to the caller's BMDEligibilityFlowListener,
 * except an HTTP 401 error, which clears the login preferences and shows a session-expired dialog
 * that leads to SplashActivity. The delayed registration is stored in shared preferences as JSON
 * and removed only after a successful response.
 */
package com.zalmevex.agilelabs.obtevio.bmd.networkcontroller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitRequest
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.RetailerAccountDetails
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BMDNetworkController {

    private var networkModule: NetworkModule? = null
    private var repository: BMDRepository? = null
    /**
     * Parent of the scope each call launches; every call overwrites it, so it refers only to the
     * most recent launch.
     */
    private var job: Job? = null

    fun checkBMDEligibilityFlow(
        context: Activity,
        deviceDetails: BMDDeviceDetail,
        bmdEligibilityFlowListener: BMDEligibilityFlowListener
    ) {
        networkModule = NetworkModule(context)
        repository = BMDRepository(networkModule!!)
        job = Job()
        // The request runs on IO; every listener callback and dialog step switches to Main through
        // withContext, because they touch UI.
        CoroutineScope(Dispatchers.IO + job!!).launch {
            val responseResource =
                repository?.checkEligibilityForRegistration(
                    deviceDetails,
                    "capture_journey"
                )
            // A null resource gets the generic error message, and the coroutine returns so that
            // none of the branches below run.
            if (responseResource == null) {
                withContext(Dispatchers.Main) {
                    bmdEligibilityFlowListener.onEligibilityErrorResponse(
                        "Something went wrong, please retry after some time."
                    )
                }
                return@launch
            }
            // Success needs SUCCESS status, non-null data and a non-null body, which is cast to
            // BMDEligibilityResponse. A SUCCESS whose body is missing drops to the final else
            // branch.
            if (responseResource.status == ResponseResource.StatusType.SUCCESS
                && responseResource.data != null && (responseResource.data as BaseResponse<*>).body != null
            ) {
                withContext(Dispatchers.Main) {
                    val eligibilityResponse =
                        (responseResource.data as BaseResponse<*>).body!! as BMDEligibilityResponse
                    bmdEligibilityFlowListener.onEligibilityResponse(eligibilityResponse)
                }
            } else if (responseResource.status == ResponseResource.StatusType.ERROR) {
                // Any error not carrying code 401, including a null code, is reported to the
                // listener; only 401 expires the session.
                if (responseResource.code == null || responseResource.code != 401) {
                    val statusCode = (responseResource.data as BaseResponse<*>?)?.status?.code
                    // Status code "1" and every other code differ only in the fallback text used
                    // when the message is null. A null status code compares unequal to "1".
                    if (statusCode.equals("1")) {
                        withContext(Dispatchers.Main) {
                            val message =
                                (responseResource.message
                                    ?: "Something went wrong, please retry after some time.")
                            bmdEligibilityFlowListener.onEligibilityErrorResponse(message)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            val message =
                                (responseResource.message
                                    ?: "Something unexpected happened, please retry after some time.")
                            bmdEligibilityFlowListener.onEligibilityErrorResponse(message)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showSessionExpiredDialog(context, responseResource.message)
                    }
                }
            } else {
                // Reached for any status other than ERROR, and for SUCCESS without data or body,
                // using the resource message if present.
                withContext(Dispatchers.Main) {
                    bmdEligibilityFlowListener.onEligibilityErrorResponse(
                        responseResource.message
                            ?: "Something went wrong, please retry after some time."
                    )
                }
            }
        }
    }

    fun handleDelayedBMDRegisterRequestFromCache(context: Activity, mdn: String?) {
        // Null when mdn is null, nothing is cached, or the cached request belongs to another
        // retailer number; in that case nothing is launched.
        val bmdSubmitRequest = delayedRegisterRequestExistsInCache(context, mdn)
        if (bmdSubmitRequest != null) {
            networkModule = NetworkModule(context)
            repository = BMDRepository(networkModule!!)
            job = Job()
            CoroutineScope(Dispatchers.IO + job!!).launch {
                val resource = repository?.registerDevice(bmdSubmitRequest)
                // On failure or a null resource the cache entry is kept, so a later call sends it
                // again; no result is reported to the caller either way.
                if (resource != null && resource.status == ResponseResource.StatusType.SUCCESS
                    && resource.data != null && (resource.data as BaseResponse<*>).body != null
                ) {
                    clearDelayedRegisterRequest(context)
                }
            }
        }
    }

    private fun delayedRegisterRequestExistsInCache(
        context: Activity,
        mdn: String?
    ): BMDSubmitRequest? {
        if (mdn == null) return null
        // The application context must be a BaseApp, otherwise the cast throws.
        val sharedPreferences = (context.applicationContext as BaseApp).getPreferences()
        val registerRequestJSONData = sharedPreferences.getString("delayed_register_request", null)
            ?: return null
        val submitRequest = Gson().fromJson<BMDSubmitRequest?>(
            registerRequestJSONData,
            object : TypeToken<BMDSubmitRequest>() {}.type
        )
        // For example, a cached retailerNumber "9000" with mdn "9000" returns the request, while
        // mdn "9001" returns null.
        return if (submitRequest?.retailerNumber?.equals(mdn) == true) submitRequest else null
    }

    private fun clearDelayedRegisterRequest(context: Activity) {
        val sharedPreferences =
            (context.applicationContext as BaseApp).getPreferences()
        val editor = sharedPreferences.edit()
        editor.remove("delayed_register_request")
        editor.apply()
    }

    private fun showSessionExpiredDialog(
        context: Activity,
        message: String?
    ) {
        val sharedPreferences =
            (context.applicationContext as BaseApp).getPreferences()
        val editor = sharedPreferences.edit()
        // The login flag and user identifier are cleared before the dialog appears, so the local
        // logout does not depend on the user pressing the button.
        editor.putBoolean("isLoginEnabled", false)
        editor.putString("userIdentifier", "")
        editor.apply()
        val myDialog = BMDDialogUtils(context)
        val title = "Session Expired."
        val left = "Close"
        // Only the left "Close" button gets a handler; the right label is empty and its handler
        // null.
        myDialog.showAlert(title, message ?: "Please login again.", left, { dialog, which ->
            openSplashScreen(context, dialog, which)
        }, "", null)
    }

    private fun openSplashScreen(
        context: Activity,
        dialog: DialogInterface?,
        which: Int
    ) {
        // Skips the launch when the activity is finishing. NEW_TASK with CLEAR_TASK empties the
        // back stack, so the splash screen becomes the task's root.
        if (!context.isFinishing) {
            val splashIntent = Intent(context, SplashActivity::class.java)
            splashIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(splashIntent)
        }
    }

    /**
     * The activity must be a BaseActivity, otherwise the cast throws ClassCastException before any
     * UI changes.
     */
    fun openMyAccount(activity: Activity) {
        (activity as BaseActivity).showContentLayout()
        val mBaseActivity = activity
        mBaseActivity.setToolbarTitle("MY ACCOUNT")
        mBaseActivity.replaceContentFragment(
            RetailerAccountDetails(),
            false,
            0, 0, 0, 0,
            true
        )
    }
}
