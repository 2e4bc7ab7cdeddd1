/*
 * Holds the inputs of a QR recharge journey as public properties that screens fill in, and turns
 * them into requests for the repository's acquisition-status, payment-status, create-order and
 * initiate-order calls. Each request method launches one coroutine in viewModelScope and builds
 * its request from the property values at that moment. The result comes back through a new
 * LiveData or single-live event made for that call. The payment and order methods show loading
 * first and end it through handleResponse with showSuccess or postError, while the acquisition
 * call posts a mapped resource. initialize resets the inputs between flows.
 */
package com.zalmevex.agilelabs.obtevio.recharge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.AcquisitionStatusRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.AcquisitionStatusResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.CreateRechargeOrderRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.CreateRechargeOrderResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.InitiateRechargeOrderRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.InitiateRechargeOrderResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.RechargePaymentStatusRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.RechargePaymentStatusResponse
import com.zalmevex.agilelabs.obtevio.recharge.repo.RechargeRepository
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class RechargeViewModel(private val repository: RechargeRepository) :
    BaseViewModel() {

    /**
     * Sent as the amount when an order is created, not as a separate plan field.
     */
    var planId: String? = null
    /**
     * Used as the customer number in the acquisition, payment-status and create-order requests
     * whenever customerNumber is null.
     */
    var subscriberId: String? = null
    var customerNumber: String? = null
    var cafNumber: String? = null
    var cartId: String? = null
    var quoteItemId: String? = null
    var leadId: String? = null
    var source: String? = null
    var channel: String? = null
    var serviceType: String? = null
    var subscriberType: String? = null
    var connectionType: String? = null
    var circleName: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var locationAccuracy: String? = null
    var donorCircle: String? = null
    var donorOperator: String? = null
    /**
     * Sent as isQRFRCFlagEnabled inside dynamicFields of the payment-status, create and initiate
     * requests; the acquisition request does not carry it.
     */
    var skipAcquisitionPolling: Boolean = false
    var orderId: String? = null
    var transactionId: String? = null
    /**
     * Only getAcquisitionStatus writes this; other classes can read it but not set it.
     */
    var failureMessage: String? = null
        private set

    /**
     * Clears the journey's values; orderId, transactionId and failureMessage are left as they
     * were, so they carry over into the next flow.
     */
    fun initialize() {
        planId = null
        subscriberId = null
        customerNumber = null
        cafNumber = null
        cartId = null
        quoteItemId = null
        leadId = null
        source = null
        channel = null
        serviceType = null
        subscriberType = null
        connectionType = null
        circleName = null
        latitude = null
        longitude = null
        locationAccuracy = null
        donorCircle = null
        donorOperator = null
        // Reset to false, so a new flow sends the QR FRC flag as false until a screen sets it
        // again.
        skipAcquisitionPolling = false
    }

    /**
     * Shows no loading state; the LiveData made for this call receives one mapped resource when
     * the repository returns a response, and nothing when it returns null. With customerNumber
     * null and subscriberId "S1", the request carries "S1".
     */
    fun getAcquisitionStatus(): MutableLiveData<ResponseResource<*>> {
        return MutableLiveData<ResponseResource<*>>().also { liveData ->
            viewModelScope.launch {
                val acquisitionStatusRequest = AcquisitionStatusRequest(
                    kycMode = subscriberType, connectionType = connectionType, source = source,
                    customerNumber = customerNumber ?: subscriberId, cafNumber = cafNumber, appName = channel
                )
                repository.fetchAcquisitionStatus(acquisitionStatusRequest)?.let { response ->
                    // postValue is asynchronous, so the timeout text is read from the result itself
                    failureMessage = response.data?.body?.getTimeoutMessageText()
                    liveData.postValue(mapResponse(response))
                }
            }
        }
    }

    /**
     * Sends orderId as txnId and returns the event at once, before the request is sent; the event
     * gets the body cast to RechargePaymentStatusResponse only after the call succeeds.
     */
    fun checkRechargePaymentStatus(): BMDSingleLiveEvent<RechargePaymentStatusResponse?> {
        // Loading is shown before the coroutine starts, and either showSuccess or postError later
        // ends it on the response.
        showLoading()
        val event = BMDSingleLiveEvent<RechargePaymentStatusResponse?>()
        viewModelScope.launch {
            val clientInfo: HashMap<String, Any?> = hashMapOf()
            // The flag is the only entry in the map, so the map never goes out empty.
            clientInfo["isQRFRCFlagEnabled"] = skipAcquisitionPolling

            val rechargePaymentStatusRequest = RechargePaymentStatusRequest(
                kycMode = subscriberType, connectionType = connectionType, source = source,
                customerNumber = customerNumber ?: subscriberId, txnId = orderId, cafNumber = cafNumber,
                appName = channel, dynamicFields = clientInfo
            )
            // A null result from the repository skips handleResponse, so this call posts neither
            // success nor error.
            repository.fetchRechargePaymentStatus(rechargePaymentStatusRequest)?.let {
                handleResponse(it,
                    onNextChild = { item ->
                        showSuccess()
                        event.postValue(item?.body as RechargePaymentStatusResponse?)
                    },
                    onErrorChild = { exception ->
                        postError(exception.message)
                    }
                )
            }
        }
        return event
    }

    /** The QR step's success text; the acknowledgement screen shows it as its info message. */
    val statusEvent = BMDSingleLiveEvent<String?>()
    /**
     * Returns the same statusEvent object each time, so a value posted under either name reaches
     * observers of both.
     */
    val infoMessage get() = statusEvent

    /**
     * Besides planId as amount, serviceType goes out as lob, subscriberType as kycMode and
     * locationAccuracy as accuracy.
     */
    fun createRechargeOrder(): BMDSingleLiveEvent<CreateRechargeOrderResponse?> {
        showLoading()
        val event = BMDSingleLiveEvent<CreateRechargeOrderResponse?>()
        viewModelScope.launch {
            // Donor values go to the request inside dynamicFields, not as top-level fields; Gson
            // leaves null entries out either way.
            val clientInfo: HashMap<String, Any> = hashMapOf()
            clientInfo["isQRFRCFlagEnabled"] = skipAcquisitionPolling
            // Each donor key is added only when its value is non-null, so with neither value set
            // the map holds only the flag.
            donorCircle?.let { clientInfo["donorCircleCode"] = it }
            donorOperator?.let { clientInfo["donorUpcCodePrefix"] = it }

            val rechargeOrderRequest = CreateRechargeOrderRequest(
                cafNumber = cafNumber, customerNumber = customerNumber ?: subscriberId, amount = planId,
                quoteItemId = quoteItemId, cartId = cartId, lob = serviceType,
                latitude = latitude, longitude = longitude, accuracy = locationAccuracy,
                kycMode = subscriberType, connectionType = connectionType, source = source,
                appName = channel, leadId = leadId, dynamicFields = clientInfo,
                circleName = circleName
            )
            // As in the other calls, a null repository result leaves the returned event without a
            // value.
            repository.createRechargeOrder(rechargeOrderRequest)?.let {
                handleResponse(it,
                    onNextChild = { item ->
                        showSuccess()
                        event.postValue(item?.body as CreateRechargeOrderResponse?)
                    },
                    onErrorChild = { exception ->
                        postError(exception.message)
                    }
                )
            }
        }
        return event
    }

    /** The QR step's failure or refund text; the acknowledgement screen shows it as its error. */
    val orderEvent = BMDSingleLiveEvent<String?>()
    /**
     * Same object as orderEvent, so posting to either name reaches observers of both.
     */
    val errorMessage get() = orderEvent

    /**
     * Needs orderId and transactionId from the created order; both are sent as they stand, null
     * included.
     */
    fun initiateRechargeOrder(paymentMode: String, action: String): BMDSingleLiveEvent<InitiateRechargeOrderResponse?> {
        showLoading()
        val event = BMDSingleLiveEvent<InitiateRechargeOrderResponse?>()
        viewModelScope.launch {
            // Carries only the QR FRC flag; donor details are sent only when the order is created.
            val clientInfo: HashMap<String, Any?> = hashMapOf()
            clientInfo["isQRFRCFlagEnabled"] = skipAcquisitionPolling

            // The view model's orderId goes out as txnId and its transactionId as orderId;
            // paymentMode and action are passed from the caller unchanged.
            val initiateRechargeRequest = InitiateRechargeOrderRequest(
                txnId = orderId, orderId = transactionId, paymentMode = paymentMode,
                action = action, dynamicFields = clientInfo, circleName = circleName
            )
            repository.initiateRechargeOrder(initiateRechargeRequest)?.let {
                handleResponse(it,
                    onNextChild = { item ->
                        showSuccess()
                        event.postValue(item?.body as InitiateRechargeOrderResponse?)
                    },
                    onErrorChild = { exception ->
                        postError(exception.message)
                    }
                )
            }
        }
        // The event is empty when returned and gets its value only after the repository call
        // completes successfully.
        return event
    }
}
