/*
 * Passes the upload response to an optional WebResponseWrapper: the response is logged as JSON and
 * handed to onSuccess, while any exception from logging or from onSuccess itself is caught and
 * reported through onFailure with the helper's message for "Parsing Exception". Network errors
 * report a fixed retry message; with a null listener, results are dropped.
 */
package com.zalmevex.agilelabs.prepaid.fragment.sim_reverification

import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.library.applicationcontroller.network.exceptionHandler.AppControllerNetworkHelper

class SimReverificationCaffFragmentImageUploaderClosure(private val listener: WebResponseWrapper<UploadImageResponse>?) :
    ParsedRequestListener<UploadImageResponse> {
    override fun onResponse(response: UploadImageResponse?) {
        try {
            Utils.logLongDebug("onResponse: " + Utils.getGson().toJson(response))

            if(listener != null){
                listener.onSuccess(response)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFailure(AppControllerNetworkHelper.getErrorMessage("Parsing Exception"))
        }
    }

    override fun onError(error: ANError?) {
        error?.printStackTrace()
        listener?.onFailure("Please try again")
    }
}
