/*
 * Sends a SIM swap block request built from a customer number and MPIN, then reports the outcome
 * to a listener on the main thread. Each call encrypts the request fields in place, builds a new
 * network module, repository and job, picks one of two endpoint versions from an app flag, and
 * runs the call on the IO dispatcher. A success with a body is cast to the typed response, and
 * errors are turned into messages by HTTP code and by the server's status code. An HTTP 401 clears
 * the stored login state and sends the user back to the splash screen.
 */
package com.zalmevex.agilelabs.obtevio.simswap.networkController

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockDataPrepaidFlowListener
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockRequest
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockResponse
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.simswap.repo.SimSwapRepository
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SimSwapNetworkController {

    private var networkModule: NetworkModule? = null
    private var repository: SimSwapRepository? = null
    private var job:Job? = null

    fun simSwapMonetizationMPinVerification(
        context: Activity,
        simSwapBlockRequest: SimSwapBlockRequest,
        simSwapPrepaidFlowListener: SimSwapBlockDataPrepaidFlowListener
    ) {

        // A "0" is put in front of the number before it is encrypted and Base64-encoded, so after
        // this call the caller's request object holds the encoded values, not the raw input.
        simSwapBlockRequest.customerMsisdn =
            NativeEncryptionUtils.encryptRechargeToBase64("0" + simSwapBlockRequest.customerMsisdn)
        simSwapBlockRequest.mpin =
            NativeEncryptionUtils.encryptRechargeToBase64(simSwapBlockRequest.mpin)

        // Every call replaces these fields, so only the job from the latest call is kept here.
        networkModule = NetworkModule(context)
        repository = SimSwapRepository(networkModule!!)
        job = Job()
        // The flag chooses between the v2 and v1 path of the same block service.
        val mUrl = if (BaseApp.getInstance().isSimSwapBlockV2Enabled()) {
            "https://partner-api.example:8443/retail/txn-service/v2/ss/block"
        }else{
            "https://partner-api.example:8443/retail/txn-service/v1/ss/block"
        }

        // The job is the parent of this scope, so cancelling it stops the request before any
        // listener callback runs.
        CoroutineScope(Dispatchers.IO + job!!).launch {

            val response = repository?.getSimSwapBlockData(mUrl, simSwapBlockRequest)
            if (response != null) {
                // All three checks must pass. A SUCCESS with null data or a null body does not
                // match here or in the ERROR branch, so it falls to the last else and reports the
                // response message or the generic text.
                if (response.status == ResponseResource.StatusType.SUCCESS && response.data != null && (response.data as BaseResponse<*>).body != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val simSwapBlockData: SimSwapBlockResponse =
                            (response.data as BaseResponse<*>).body!! as SimSwapBlockResponse
                        simSwapPrepaidFlowListener.onSimSwapSuccessResponse(simSwapBlockData)
                    }
                } else if (response.status == ResponseResource.StatusType.ERROR){
                    // 401: session expired, user has to log in again
                    if (response.code == 401) {
                        // In this branch the listener is never called. The dialog and the activity
                        // start go to the UI thread through runOnUiThread instead.
                        context.runOnUiThread { showSessionExpired(context, response.message) }
                    } else {
                        val baseResponse: BaseResponse<*>? = response.data as BaseResponse<*>?
                        val code: String? = baseResponse?.status?.code
                        // Kotlin's nullable equals returns false for a null code. So a missing
                        // status (code = null) skips both "1" and "101" and reaches the last
                        // branch.
                        if (code.equals("1")) {
                            CoroutineScope(Dispatchers.Main).launch {
                                simSwapPrepaidFlowListener.onSimSwapErrorResponse(
                                    response.message ?: "Something went wrong, please retry after some time."
                                )
                            }
                        } else if (code.equals("101")) {
                            CoroutineScope(Dispatchers.Main).launch {
                                // Only code "101" uses the server's own error description. Code
                                // "1" and other codes use the response message.
                                simSwapPrepaidFlowListener.onSimSwapErrorResponse(
                                    baseResponse?.status?.error?.description ?: "Something went wrong, please retry after some time."
                                )
                            }
                        } else {
                            CoroutineScope(Dispatchers.Main).launch {
                                simSwapPrepaidFlowListener.onSimSwapErrorResponse(
                                    response.message ?: "Something unexpected happened, please retry after some time."
                                )
                            }
                        }
                    }
                }else{
                    CoroutineScope(Dispatchers.Main).launch {
                        simSwapPrepaidFlowListener.onSimSwapErrorResponse(
                            response.message ?: "Something unexpected happened, please retry after some time."
                        )
                    }
                }
            }else {
                // Reached when the repository gives back null. The listener still gets a generic
                // message, so the caller always hears back.
                CoroutineScope(Dispatchers.Main).launch {
                    simSwapPrepaidFlowListener.onSimSwapErrorResponse(
                        "Something unexpected happened, please retry after some time."
                    )
                }
            }
        }

    }


    /**
     * apply writes the cleared login flag and empty user identifier in the background. The alert
     * shows only a Close button, with no second button.
     */
    private fun showSessionExpired(context: Activity, message: String?) {
        val pref: SharedPreferences = (context.applicationContext as BaseApp).getPreferences()
        val pEditor = pref.edit()
        pEditor.putBoolean("isLoginEnabled", false)
        pEditor.putString("userIdentifier", "")
        pEditor.apply()

        val bmdDialogUtils = BMDDialogUtils(context)
        bmdDialogUtils.showAlert(
            "Session Expired.",
            message ?: "Please login again.",
            "Close",
            { dialogInterface, i ->
                if (!context.isFinishing) {
                    val splash = Intent(context!!, SplashActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the current back stack, so Back
                    // from the splash screen cannot return to this screen.
                    splash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(splash)
                }

            },
            "",
            null
        )
    }

}
