/*
 * Runs the commission check for a screen: it shows a progress dialog, builds a fresh network
 * module and repository, and queries the repository in a coroutine on the injected dispatcher. It
 * then goes back to the UI thread to close the dialog and pass a successful body to the listener.
 */
package com.zalmevex.agilelabs.obtevio.mnpotf.networkcontroller

import android.app.Activity
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionListener
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionRequest
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionResponse
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.mnpotf.repo.MnpOTFRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dispatcher only picks where the coroutine starts; the repository switches to Dispatchers.IO
 * itself for the request.
 */
class MnpOTFNetworkController (private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    private var networkModule: NetworkModule? = null
    private var repository: MnpOTFRepository? = null

    fun checkMnpOTFCommission(
        activity: Activity,
        body: MnpOTFCommissionRequest,
        listener: MnpOTFCommissionListener
    ) {
        RetailerDialogUtils.showProgress(activity)
        // Both fields are reassigned on every call, and the launched block reads the repository
        // field when it runs rather than a captured copy.
        networkModule = NetworkModule(activity)
        repository = MnpOTFRepository(networkModule!!)
        // A new scope is created per call and not stored, so nothing here cancels the request.
        val job = CoroutineScope(dispatcher)
        job.launch {
            var result: ResponseResource<*>? = null
            repository?.let {
                result = it.checkMnpOTFCommission(body)
            }

            // The dialog and listener are UI work, so the result goes back to the main thread.
            activity.runOnUiThread { handleResult(result, listener) }
        }
    }

    /**
     * The dialog is dismissed in every case, but the listener fires only for SUCCESS with a
     * non-null data body; a null result or any other status just closes the dialog.
     */
    private fun handleResult(result: ResponseResource<*>?, listener: MnpOTFCommissionListener) {
        RetailerDialogUtils.dismissProgress()
        when {
            result == null -> {}
            result.status == ResponseResource.StatusType.SUCCESS -> {
                // data is cast to BaseResponse, and its body is cast to MnpOTFCommissionResponse.
                if (result.data != null && (result.data as BaseResponse<*>).body != null) {
                    listener.onMnpOTFCommissionResponse((result.data as BaseResponse<*>).body as MnpOTFCommissionResponse)
                }
            }
        }
    }
}
