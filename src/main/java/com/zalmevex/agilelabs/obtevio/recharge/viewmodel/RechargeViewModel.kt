package com.zalmevex.agilelabs.obtevio.recharge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.AcquisitionStatusRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.AcquisitionStatusResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.CreateRechargeOrderRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.InitiateRechargeOrderRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.RechargePaymentStatusRequest
import com.zalmevex.agilelabs.obtevio.recharge.repo.RechargeRepository
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class RechargeViewModel(private val repository: RechargeRepository) :
    BaseViewModel() {

    var amount: String? = null
    var mobileNumber: String? = null
    var operatorCode: String? = null
    var customerId: String? = null
    var subscriberId: String? = null
    var planId: String? = null
    var couponCode: String? = null
    var circleId: String? = null
    var sessionToken: String? = null
    var lobCode: String? = null
    var paymentId: String? = null
    var walletType: String? = "MITRA"
    var rechargeType: String? = null
    var orderId: String? = null
    var transactionId: String? = null
    var paymentUrl: String? = null
    var donorCircleCode: String? = null
    var donorUpcCodePrefix: String? = null
    var qrFrcEnabled: Boolean = false
    var communicationNumber: String? = null
    var referenceNumber: String? = null
    var timeoutMessage: String? = null
        private set

    init {
        // Fixed at construction so every request starts as a prepaid recharge unless a caller
        // changes it.
        rechargeType = "PREPAID"
    }

    /**
     * Restores the same defaults as construction: walletType "MITRA", rechargeType "PREPAID" and
     * qrFrcEnabled false. transactionId, paymentUrl and timeoutMessage are left as they were, so
     * they carry over into the next flow.
     */
    fun resetFields() {
        amount = null
        mobileNumber = null
        operatorCode = null
        customerId = null
        subscriberId = null
        planId = null
        couponCode = null
        circleId = null
        sessionToken = null
        lobCode = null
        paymentId = null
        walletType = "MITRA"
        rechargeType = "PREPAID"
        orderId = null
        donorCircleCode = null
        donorUpcCodePrefix = null
        qrFrcEnabled = false
        communicationNumber = null
        referenceNumber = null
    }

    fun checkAcquisitionStatus(): MutableLiveData<ResponseResource<BaseResponse<AcquisitionStatusResponse>>> {
        // Each call builds a new LiveData and starts its own request, so callers must observe the
        // returned instance; earlier instances never receive later results.
        return MutableLiveData<ResponseResource<BaseResponse<AcquisitionStatusResponse>>>().also { liveData ->
            viewModelScope.launch {
                val acquisitionStatusRequest = AcquisitionStatusRequest(
                    sessionToken = sessionToken,
                    lobCode = lobCode,
                    paymentId = paymentId,
                    subscriberId = subscriberId,
                    customerId = customerId,
                    walletType = walletType
                )
                val acquisitionStatus = mapResponse(repository.fetchAcquisitionStatus(acquisitionStatusRequest))
                // The result is posted even when it is null, so observers must handle a null
                // ResponseResource as well as a failed one.
                liveData.postValue(acquisitionStatus)
                // postValue is asynchronous, so the timeout text is read from the result itself
                timeoutMessage = acquisitionStatus?.data?.body?.timeoutMessageText
            }
        }
    }

    /**
     * Returns a new event per call rather than the statusEvent property, so only the observer of
     * the returned instance is told of the result.
     */
    fun checkRechargePaymentStatus(): BMDSingleLiveEvent<Any?> {
        // Loading is shown before the coroutine starts, and either showSuccess or postError later
        // ends it on the response.
        showLoading()
        val statusEvent = BMDSingleLiveEvent<Any?>()
        viewModelScope.launch {
            val clientInfo: HashMap<String, Any?> = hashMapOf()
            clientInfo["isQRFRCFlagEnabled"] = qrFrcEnabled

            // Reads the current field values when the coroutine runs, so fields must be set before
            // this call.
            val rechargePaymentStatusRequest = RechargePaymentStatusRequest(
                sessionToken = sessionToken, lobCode = lobCode, paymentId = paymentId,
                subscriberId = subscriberId, orderId = orderId, customerId = customerId,
                walletType = walletType
            )
            handleResponse(
                repository.fetchRechargePaymentStatus(rechargePaymentStatusRequest),
                onSuccess = { item ->
                    showSuccess()
                    statusEvent.postValue(item.body)
                },
                onFailure = { exception ->
                    postError(exception.message)
                }
            )
        }
        return statusEvent
    }

    val statusEvent = BMDSingleLiveEvent<Any?>()

    /**
     * Returns a new event per call rather than the orderEvent property; observe the returned
     * instance.
     */
    fun createRechargeOrder(): BMDSingleLiveEvent<Any?> {
        showLoading()
        val orderEvent = BMDSingleLiveEvent<Any?>()
        viewModelScope.launch {
            // Donor and communication values go to the request inside clientInfo, not as top-level
            // fields, and null entries are kept as null.
            val clientInfo: HashMap<String, Any?> = hashMapOf()
            clientInfo["isQRFRCFlagEnabled"] = qrFrcEnabled
            clientInfo["donorCircleCode"] = donorCircleCode
            clientInfo["donorUpcCodePrefix"] = donorUpcCodePrefix
            clientInfo["communicationNumber"] = communicationNumber

            val rechargeOrderRequest = CreateRechargeOrderRequest(
                customerId = customerId, subscriberId = subscriberId, planId = planId,
                couponCode = couponCode, circleId = circleId, rechargeType = rechargeType,
                amount = amount, mobileNumber = mobileNumber, operatorCode = operatorCode,
                sessionToken = sessionToken, lobCode = lobCode, paymentId = paymentId,
                walletType = walletType, paymentUrl = paymentUrl,
                clientInfo = clientInfo,
                referenceNumber = referenceNumber
            )
            handleResponse(
                repository.createRechargeOrder(rechargeOrderRequest),
                onSuccess = { item ->
                    showSuccess()
                    orderEvent.postValue(item.body)
                },
                onFailure = { exception ->
                    postError(exception.message)
                }
            )
        }
        return orderEvent
    }

    val orderEvent = BMDSingleLiveEvent<Any?>()

    /**
     * Needs orderId and transactionId from an earlier step; both are sent as they stand, null
     * included.
     */
    fun initiateRechargeOrder(paymentMode: String, action: String): BMDSingleLiveEvent<Any?> {
        showLoading()
        val orderEvent = BMDSingleLiveEvent<Any?>()
        viewModelScope.launch {
            // Carries only the QR FRC flag and communicationNumber; donor details are sent only
            // when the order is created.
            val clientInfo: HashMap<String, Any?> = hashMapOf()
            clientInfo["isQRFRCFlagEnabled"] = qrFrcEnabled
            clientInfo["communicationNumber"] = communicationNumber

            val initiateRechargeRequest = InitiateRechargeOrderRequest(
                orderId = orderId, transactionId = transactionId, paymentMode = paymentMode,
                action = action,
                clientInfo = clientInfo,
                referenceNumber = referenceNumber
            )
            // On success the response body is posted to the returned event; on failure only the
            // error message is shown and nothing is posted to it.
            handleResponse(
                repository.initiateRechargeOrder(initiateRechargeRequest),
                onSuccess = { item ->
                    showSuccess()
                    orderEvent.postValue(item.body)
                },
                onFailure = { exception ->
                    postError(exception.message)
                }
            )
        }
        return orderEvent
    }
}
