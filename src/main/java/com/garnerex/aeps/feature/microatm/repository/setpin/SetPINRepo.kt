/*
 * Declares the repository contract for a micro-ATM PIN-setting flow. Default methods build request
 * objects from their arguments, MAtmUtils and the shared MAtmTxnDataSingelton, while the abstract
 * suspend methods return nullable Flows of MAtmResult for customer validation, biometric checks,
 * MPIN posting and PIN setting. getSetPINReq takes no arguments and reads every field except
 * partnerId from the singleton, so that state must be filled in before it is called.
 */
package com.garnerex.aeps.feature.microatm.repository.setpin

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.request.customerdetails.CustomerDetailsReq
import com.garnerex.aeps.feature.microatm.modal.request.setpin.SetPINReq
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinRequest
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinScope
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.core.biometric.pidblock.PIDDataClass

import kotlinx.coroutines.flow.Flow

/**
 * Implementers inherit the three request builders and only need to supply the four suspend
 * methods.
 */
interface SetPINRepo {


    /**
     * serviceId is never taken from the caller but always from MAtmUtils.getAuthServiceId(), so the same
     * PIN and mobile number build a different request if that value changes.
     */
    fun getMPinRequest(
        mPin: String, mobileNumber: String,
        scope: MPinScope
    ): MPinRequest {
        return MPinRequest(
            mpin = mPin,
            serviceId = MAtmUtils.getAuthServiceId(),
            userId = mobileNumber,
            scope = scope
        )
    }

    fun getSetPINReq(): SetPINReq {
        // The singleton is read field by field at call time, so the request reflects whatever it
        // holds at that moment. partnerId is the only field that comes from MAtmUtils instead.
        return SetPINReq(
            agentId = MAtmTxnDataSingelton.getInstance().agentId,
            cardNo = MAtmTxnDataSingelton.getInstance().cardNo,
            customerMobileNo = MAtmTxnDataSingelton.getInstance().mobileNumber,
            pinData = MAtmTxnDataSingelton.getInstance().pinData,
            maskCardNo = MAtmTxnDataSingelton.getInstance().maskCardNo,
            ksn = MAtmTxnDataSingelton.getInstance().ksn,
            partnerId = MAtmUtils.getClientId(),
            terminalId = MAtmTxnDataSingelton.getInstance().terminalId,
            requestId = MAtmTxnDataSingelton.getInstance().requestId
        )
    }

    fun getValidateCustomerReq(
        mobileNumber: String,
        maskedCardNumber: String
    ): CustomerDetailsReq {
        // The arguments are positional, so mobileNumber and maskedCardNumber must stay in the
        // constructor's parameter order.
        return CustomerDetailsReq(mobileNumber, maskedCardNumber)
    }

    /**
     * The returned Flow itself may be null, so callers need a null check as well as handling each
     * MAtmResult.
     */
    suspend fun validateCustomerDetails(
        mobileNumber: String,
        maskedCardNumber: String
    ): Flow<MAtmResult<CustomerDetailsRes>>?

    suspend fun validateBiometric(
        mobileNumber: String,
        maskCardNo: String,
        requestId: String,
        pidData: PIDDataClass
    ): Flow<MAtmResult<BioMetricDataRes>>?


    suspend fun postMPin(
        mPin: String,
        mobileNumber: String,
        requestId: String
    ): Flow<MAtmResult<MPinResponse>>?

    suspend fun setCustomerPIN(
        pin: String
    ): Flow<MAtmResult<SetPINRes>>?

}
