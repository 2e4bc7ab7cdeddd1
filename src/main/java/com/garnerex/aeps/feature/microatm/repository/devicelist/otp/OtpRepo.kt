/*
 * Declares the repository contract for sending a one-time code to a mobile number and verifying
 * it, with each call returning a Flow of MAtmResult that wraps an OtpResponse. Two default methods
 * build the request bodies that implementations can hand to the network layer. Both fill the
 * client id, client secret, service id and timestamp from MAtmUtils, and put the stored "imei"
 * preference into the scope.
 */
package com.garnerex.aeps.feature.microatm.repository.devicelist.otp

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.request.otp.GetOtpReq
import com.garnerex.aeps.feature.microatm.modal.request.otp.OtpScope
import com.garnerex.aeps.feature.microatm.modal.request.otp.VerifyOtpReq
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils

import kotlinx.coroutines.flow.Flow

interface OtpRepo {
    suspend fun sendOtp(
        number: String,
    ): Flow<MAtmResult<OtpResponse>>

    suspend fun verifyOtp(
        mobile: String,
        reference: String,
        description: String,
        otp: String,
    ): Flow<MAtmResult<OtpResponse>>

    /**
     * A new timestamp is read from MAtmUtils on every call, so each request carries the time it
     * was built; the number becomes userId.
     */
    fun getOtpRequest(number: String): GetOtpReq {
        return GetOtpReq(
            userId = number,
            clientId = MAtmUtils.getClientId(),
            clientSecret = MAtmUtils.getClientSecret(),
            serviceId = MAtmUtils.getServiceId(),
            timestamp = MAtmUtils.getDateAndTime(),

            scope = OtpScope(
                APBSharedPrefrenceUtil.getString("imei", "")
            )
        )
    }

    /**
     * Builds the same fields as getOtpRequest plus the entered otp, with the mobile used as
     * userId.
     */
    fun getVerifyOtpRequest(mobile: String, otp: String, token: String): VerifyOtpReq {
        return VerifyOtpReq(
            userId = mobile,
            clientId = MAtmUtils.getClientId(),
            clientSecret = MAtmUtils.getClientSecret(),
            serviceId = MAtmUtils.getServiceId(),
            timestamp = MAtmUtils.getDateAndTime(),
            otp = otp,
            scope = OtpScope(
                APBSharedPrefrenceUtil.getString("imei", "")
            )
        )
    }
}
