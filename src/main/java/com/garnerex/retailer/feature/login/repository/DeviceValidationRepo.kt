/*
 * Turns the callback-based device validation request into an RxJava Single. validateDevice builds
 * the request DTO. On subscription, it submits a DeviceValidationTask to the shared executor, with
 * a listener that completes the emitter. Network success and Volley errors both arrive as a
 * successful APBResponse, so subscribers must inspect the response itself.
 */
package com.garnerex.retailer.feature.login.repository

import com.zalmevex.apblib.dto.DeviceValidationRequestDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBResponse
import com.zalmevex.apblib.task.DeviceValidationTask
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.VolleyError

import io.reactivex.Single
import io.reactivex.SingleEmitter

import org.json.JSONObject

class DeviceValidationRepo {

    private fun requestDeviceValidationHandler(emitter: SingleEmitter<APBResponse>): BaseVolleyResponseListener<JSONObject> {
        return object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                // A Volley error is delivered through onSuccess wrapped in APBResponse, so a
                // downstream onError handler never sees network failures from this listener.
                emitter.onSuccess(APBResponse(error))
            }

            override fun onResponse(response: JSONObject) {
                emitter.onSuccess(APBResponse(response))
            }
        }
    }

    fun validateDevice(
        verificationToken: String,
        customerId: String,
        otpCode: String,
        imeiNumber: String,
        ipAddress: String
    ): Single<APBResponse> {
        val deviceValidateData = DeviceValidationRequestDTO(verificationToken, customerId, otpCode, "001")
        // The session id is read when validateDevice is called, not when the Single is subscribed.
        deviceValidateData.feSessionId = Util.getFeSessionId()
        deviceValidateData.channel = "RAPP"
        deviceValidateData.ver = "1.0"
        // Single.create is lazy: nothing is submitted until subscription. Each subscription
        // submits a fresh task that reuses the same DTO instance.
        return Single.create<APBResponse> { emitter ->
            ThreadUtils.getDefaultExecutorService().submit(
                DeviceValidationTask(deviceValidateData, imeiNumber, ipAddress, requestDeviceValidationHandler(emitter))
            )
        }
    }
}
