/*
 * Builds and sends an OTP request whose type and extra fields depend on otpCount, and returns the
 * result as a Single. Counts 1, 2 and 3 select the request types ASSTSWEEPIN, DEVICE_BIND and
 * RET_EKYC, and any other count yields empty strings. Count 2 also adds a manufacturer/device
 * string. Count 3 fills the IVR fields only when the otpIvr preference is true. Replies and
 * VolleyErrors are both wrapped in SendOTPIntraResponse and emitted as success.
 */
package com.zalmevex.apblib.repository

import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO
import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse
import com.zalmevex.apblib.sendmoney.task.SendOTPIntraTask
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.android.volley.VolleyError

import io.reactivex.Single
import io.reactivex.SingleEmitter

class SendOTPRepo {
    //region Private Methods
    private fun sendOTPIntraResponseHandler(emitter: SingleEmitter<SendOTPIntraResponse>): BaseVolleyResponseListener<*> {
        return object : BaseVolleyResponseListener<SendOTPIntraResponseDTO> {
            override fun onResponse(response: SendOTPIntraResponseDTO) {
                val restRsp = SendOTPIntraResponse(response)
                emitter.onSuccess(restRsp)
            }

            override fun onErrorResponse(error: VolleyError) {
                val restRsp = SendOTPIntraResponse(error)
                emitter.onSuccess(restRsp)
            }
        }
    }

    //endregion
    fun getIsIvr(otpCount: Int): String {
        // Only count 3 requests IVR: for example, otpCount 2 gives "" and otpCount 3 gives "Y".
        return if (otpCount == 3) {
            "Y"
        } else ""
    }

    fun getIvrUseCaseId(otpCount: Int): String {
        return if (otpCount == 3) {
            "3"
        } else ""
    }

    fun getRequestType(otpCount: Int): String {
        // Any count outside 1..3, including 0 or a negative number, yields an empty request type.
        return when (otpCount) {
            1 -> {
                "ASSTSWEEPIN"
            }
            2 -> {
                "DEVICE_BIND"
            }
            3 -> {
                "RET_EKYC"
            }
            else -> {
                ""
            }
        }
    }

    fun getTempModel(otpCount: Int): String {
        // Applies only to the DEVICE_BIND count and joins the manufacturer and device names with
        // "/", for example "maker/device".
        return if (otpCount == 2) {
            StringUtils.getSeparatedString(
                "/",
                DeviceUtils.getDeviceManufacturerName(),
                DeviceUtils.getDevice()
            )
        } else ""
    }

    /**
     * mNumber may be null and is copied into customerId as it is.
     */
    fun sendOTP(mNumber: String?, otpCount: Int, feSessionId: String): Single<SendOTPIntraResponse> {
        val req = SendOTPIntraRequestDTO()
        req.ver = Constants.DEFAULT_VERSION
        req.channel = "RAPP"
        req.feSessionId = feSessionId
        req.languageId = "001"
        req.requestType = getRequestType(otpCount)
        req.customerId = mNumber
        req.tempDataModel = getTempModel(otpCount)
        // If the flag is false, ivrUseCaseId and isIvr keep the DTO's own values. If it is true
        // but the count is not 3, both fields are set to "".
        if (APBSharedPrefrenceUtil.getBoolean("otpIvr", false)) {
            req.ivrUseCaseId = getIvrUseCaseId(otpCount)
            req.isIvr = getIsIvr(otpCount)
        }
        // The request DTO is built when sendOTP is called, but the task runs only when the Single
        // is subscribed, and a new task runs for each subscription.
        return Single.create { emitter ->
            val task = SendOTPIntraTask(req, sendOTPIntraResponseHandler(emitter))
            task.request()
        }
    }
}
