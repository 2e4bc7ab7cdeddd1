/*
 * Contract for starting a cash-load transaction and for sending and verifying an OTP, each emitted
 * as a Flow of LoadCashResult. Default methods build the request bodies. Both OTP requests take
 * the client id, client secret, service id and a timestamp from LoadCashUtils at the moment they
 * are built. They also share the retailer.loadcash.standalone scope, with the given number used as
 * both user and customer.
 */
package com.garnerex.loadcash.repository

import com.garnerex.loadcash.api.LoadCashResult
import com.garnerex.loadcash.modal.request.AssistedBy
import com.garnerex.loadcash.modal.request.LoadCashReq
import com.garnerex.loadcash.modal.request.SendOTPReq
import com.garnerex.loadcash.modal.request.SendOTPScope
import com.garnerex.loadcash.modal.request.VerifyOTPReq
import com.garnerex.loadcash.modal.response.loadcash.LoadCashRes
import com.garnerex.loadcash.modal.response.otp.SendOTPRes
import com.garnerex.loadcash.modal.response.otp.VerifyOTPRes
import com.garnerex.loadcash.others.util.LoadCashUtils
import kotlinx.coroutines.flow.Flow

interface LoadCashRepo {

    suspend fun initiateLoadCashTxn(
        retailerNumber: String,
        amount: String,
        agentId: String
    ): Flow<LoadCashResult<LoadCashRes>>


    suspend fun sendOtp(number: String, rechargeAmount: String): Flow<LoadCashResult<SendOTPRes>>

    suspend fun verifyOtp(
        mNumber: String, rechargeAmount: String, mReferenceId: String, enteredOtp: String
    ): Flow<LoadCashResult<VerifyOTPRes>>

    /**
     * The number parameter becomes customerId while custId goes into AssistedBy, so swapping the
     * two arguments would swap customer and assisting agent; channel and use case are fixed.
     */
    fun getLoadCashInitRequest(number: String, amount:String,custId: String) = LoadCashReq(amount = amount,
        accessChannel = "ANDROID",customerId = number,useCase = "RETAILER_STAND_ALONE",assistedBy = AssistedBy(custId))

    fun getOtpRequest(number: String, amount: String, referenceId: String) =
        SendOTPReq(
            clientId = LoadCashUtils.getClientId(),
            clientSecret = LoadCashUtils.getClientSecret(),
            serviceId = LoadCashUtils.getServiceId(),
            timestamp = LoadCashUtils.getDateAndTime(),
            userId = number,
            scope = SendOTPScope(
                useCase = "retailer.loadcash.standalone",
                amount = amount,
                customerId = number
            )
        )

    /**
     * Repeats the getOtpRequest scope from the number and amount given and adds the entered otp;
     * since the timestamp is read again here, it differs from the one sent with the OTP request.
     */
    fun getVerifyOtpRequest(
        number: String, amount: String, otp: String
    ) = VerifyOTPReq(
        clientId = LoadCashUtils.getClientId(),
        clientSecret = LoadCashUtils.getClientSecret(),
        serviceId = LoadCashUtils.getServiceId(),
        timestamp = LoadCashUtils.getDateAndTime(),
        userId = number,
        otp = otp,
        scope = SendOTPScope(
            useCase = "retailer.loadcash.standalone",
            amount = amount,
            customerId = number
        )
    )
}
