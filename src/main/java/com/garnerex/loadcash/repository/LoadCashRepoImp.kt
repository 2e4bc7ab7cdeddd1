/*
 * Turns three load-cash calls (initiating a transaction, sending an OTP and verifying it) into
 * cold flows that each emit one safeApiCall result, with the request work moved to the base
 * class's IO dispatcher. Only initiation signs its headers with a hash, while verification uses a
 * session token supplied by the caller.
 */
package com.garnerex.loadcash.repository

import com.garnerex.loadcash.api.LoadCashResult
import com.garnerex.loadcash.modal.response.loadcash.LoadCashRes
import com.garnerex.loadcash.modal.response.otp.SendOTPRes
import com.garnerex.loadcash.modal.response.otp.VerifyOTPRes
import com.garnerex.loadcash.others.util.LoadCashUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadCashRepoImp : BaseLoadCashRepo(), LoadCashRepo {

    override suspend fun initiateLoadCashTxn(
        mobile: String,
        amount: String,
        custId: String
    ): Flow<LoadCashResult<LoadCashRes>> = flow {
        // Nothing runs until the flow is collected, and each collection makes a new request.
        emit(safeApiCall {
            val utils = LoadCashUtils
            // The hash uses the mobile number as customerId, not custId, which only goes into the
            // request body.
            val hashInfo = utils.stringToHash(utils.createHashString(accessChannel = "ANDROID", customerId = mobile, amount = amount, salt = utils.getSalt()))
            apiService.initiateLoadCashTxn(getInitiateLoadCashHeaderMap(hashInfo), getLoadCashInitRequest(mobile, amount, custId))
        })
    }.flowOn(coroutineDispatcherProvider.io)


    override suspend fun sendOtp(
        mobile: String,
        amount: String,
    ): Flow<LoadCashResult<SendOTPRes>> = flow {
        emit(safeApiCall {
            // The OTP request is sent with an empty third argument and the shared header map, with
            // no session token.
            apiService.sendOtp(getHeaderMap(), getOtpRequest(mobile, amount, ""))
        })
    }.flowOn(coroutineDispatcherProvider.io)


    override suspend fun verifyOtp(
        mobile: String,
        amount: String,
        otp: String,
        token: String
    ): Flow<LoadCashResult<VerifyOTPRes>> = flow {
        emit(safeApiCall {
            // The token is used only in the headers, never in the request body.
            apiService.verifyOtp(getSessionHeaderMap(token), getVerifyOtpRequest(mobile, amount, otp))
        })
    }.flowOn(coroutineDispatcherProvider.io)

}
