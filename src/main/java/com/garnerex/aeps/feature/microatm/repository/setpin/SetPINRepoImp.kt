/*
 * Wraps the micro-ATM PIN-setting API calls in cold flows that run only when collected, execute on
 * the io dispatcher and emit one result each. The calls share the transaction singleton. postMPin
 * creates and stores a request id, and setCustomerPIN later sends that stored id in its session
 * header, so postMPin must run first in a session.
 */
package com.garnerex.aeps.feature.microatm.repository.setpin

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinScope
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import com.garnerex.aeps.feature.microatm.others.extension.toBioMetricRequest
import com.garnerex.core.biometric.pidblock.PIDDataClass
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetPINRepoImp : BaseMAtmRepo(), SetPINRepo {

    /**
     * Builds the PIN scope from the stored IMEI (empty when absent) and the singleton's terminal
     * id and amount; collecting throws if no terminal id has been set.
     */
    override suspend fun postMPin(
        mPin: String,
        token: String,
        mobileNumber: String
    ): Flow<MAtmResult<MPinResponse>> = flow {
        // A fresh request id is stored so later calls of this session reuse it
        var requestId = UUID.randomUUID().toString()
        MAtmTxnDataSingelton.getInstance().requestId = requestId
        val imei = APBSharedPrefrenceUtil.getString("imei", "")
        val mPinScope = MPinScope(
            requestId,
            imei,
            MAtmTxnDataSingelton.getInstance().terminalId!!,
            MAtmTxnDataSingelton.getInstance().amount
        )
        // The same request id goes into both the header and the scope, so the header and body
        // match.
        val response = safeApiCall {
            apiService.postMPin(
                getSessionHeaderMap(requestId,token),
                getMPinRequest(
                    mPin,
                    mobileNumber,
                    mPinScope
                )
            )
        }
        // Whatever safeApiCall returns, success or failure, is emitted as the flow's only value.
        emit(response)
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun setCustomerPIN(token: String): Flow<MAtmResult<SetPINRes>> = flow {
        val response = safeApiCall {
            // The !! throws when no request id has been stored, for example when postMPin has not
            // run yet.
            apiService.setPIN(getSessionHeaderMap(MAtmTxnDataSingelton.getInstance().requestId!!,token), getSetPINReq())
        }
        emit(response)
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun validateBiometric(consent: String, mobileNumber: String, biometricType: String,pidData: PIDDataClass): Flow<MAtmResult<BioMetricDataRes>> = flow {
        // Biometric validation uses its own header map, with no token or request id.
        val response = safeApiCall {
            apiService.validateBiometricData(
                getBiometricHeaderMap(),
                pidData.toBioMetricRequest(mobileNumber, consent,biometricType)
            )
        }
        emit(response)
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun validateCustomerDetails(mobileNumber: String, maskedCardNumber: String): Flow<MAtmResult<CustomerDetailsRes>> = flow {
        // The repository, mobile number and masked card number are handed to safeApiCall as one
        // call object instead of a lambda.
        val response = safeApiCall(SetPINRepoImpValidateCustomerDetailsClosure2x1(
            this@SetPINRepoImp,
            mobileNumber,
            maskedCardNumber
        ))
        emit(response)
    }.flowOn(coroutineDispatcherProvider.io)
}
