/*
 * Runs lead cart calls on a background coroutine and reports the fetch outcome to a listener. Each
 * call builds a new NetworkModule, AWLeadRepository and Job, and stores them in the fields, so a
 * later call replaces the references from an earlier one. A 401 error clears the stored login
 * flags, shows a session-expired alert and, on Close, restarts at SplashActivity.
 */
package com.zalmevex.agilelabs.obtevio.awlead

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.awlead.repo.AWLeadRepository
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.FetchCartDataResponse
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.UpdateCartRequest
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class AWLeadAcquisitionHandler {

    private var networkModule: NetworkModule? = null

    private var repository: AWLeadRepository? = null

    /**
     * Parent of the scope each call launches in; it is overwritten on every call and never
     * cancelled here.
     */
    private var job: Job? = null

    /**
     * Listener callbacks run on the IO dispatcher thread; only the 401 path switches to the UI
     * thread.
     */
    fun fetchCartDetails(context: Activity,
                         leadId: String,
                         identifier: String?,
                         appName: String,
                         listener: AWLeadAcquisitionListener) {
        networkModule = NetworkModule(context)
        repository = AWLeadRepository(networkModule!!)
        job = Job()
        CoroutineScope(Dispatchers.IO + job!!).launch {
            val cartResource = repository?.fetchCartDetailsForAwLead(leadId, identifier, appName)
            cartResource?.apply {
                // Success needs both the data and its BaseResponse body to be non-null. A SUCCESS
                // with a null body falls to the final else and reports onError.
                if ((status == ResponseResource.StatusType.SUCCESS)
                    && (data != null) && ((cartResource.data as BaseResponse).body != null)) {
                    listener.onSuccess((cartResource.data as BaseResponse).body as FetchCartDataResponse)
                } else if (status == ResponseResource.StatusType.ERROR) {
                    // The progress dialog is dismissed only on the ERROR path.
                    RetailerDialogUtils.dismissProgress()
                    when {
                        code == 401 -> {
                            // runOnUiThread is needed because the alert touches views and this
                            // code runs on an IO thread.
                            context.runOnUiThread { showSessionExpired(context, message) }
                        }
                        code == 500 -> {
                            listener.onLeadConsumed(message ?: "This lead seems to be consumed, please continue without creating the cart.")
                        }
                        (data as BaseResponse?)?.status?.code.equals("1") -> {
                            listener.onError(message ?: "Something went wrong, please retry after some time.")
                        }
                        else -> listener.onError(message ?: "Something unexpected happened, please retry after some time.")
                    }
                } else {
                    listener.onError(message ?: "Something unexpected happened, please retry after some time.")
                }
            } ?: run {
                listener.onError("Something unexpected happened, please retry after some time.")
            }
        }
    }

    /**
     * Login is switched off before the alert appears, so the session ends even if the dialog is
     * never closed.
     */
    private fun showSessionExpired(activity: Activity, message: String?) {
        val editorLogin =
            (activity.applicationContext as BaseApp).getPreferences().edit()
        editorLogin.putBoolean("isLoginEnabled", false)
        editorLogin.putString("userIdentifier", "")
        editorLogin.apply()
        BMDDialogUtils(activity).showAlert(
            "Session Expired.",
            message ?: "Please login again.",
            "Close",
            { dialog, _ -> navigateToSplash(activity, dialog) },
            "",
            null
        )
    }

    private fun navigateToSplash(activity: Activity, dialog: DialogInterface) {
        // A finishing activity starts nothing; the dialog argument is not used.
        if (!activity.isFinishing) {
            val i = Intent(activity, SplashActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the whole back stack, so the user cannot go back past
            // the splash screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(i)
        }
    }

    /**
     * A null activity makes this do nothing; the update result is not checked, only followed by
     * BaseApp.getInstance().clearSessionData().
     */
    fun updateCartDetails(activity: Activity?, updateCartRequest: UpdateCartRequest) {
        activity?.apply {
            networkModule = NetworkModule(this)
            repository = AWLeadRepository(networkModule!!)
            job = Job()
            CoroutineScope(Dispatchers.IO + job!!).launch {
                val updateResource = repository?.updateCartDetailsForAwLead(updateCartRequest)
                // Session data is cleared only when the repository returns a non-null result,
                // whatever its status.
                updateResource?.apply {
                    BaseApp.getInstance().clearSessionData()
                }
            }
        }
    }

    /**
     * Exactly one of these is called for each fetchCartDetails call, except on 401, which shows
     * the alert instead.
     */
    interface AWLeadAcquisitionListener {
        fun onSuccess(response: FetchCartDataResponse)
        fun onError(message: String)
        fun onLeadConsumed(message: String)
    }
}
