/*
 * Runs the customer-consent step of a purchase: it verifies an OTP, then checks out the order and
 * takes payment. When the view is set up, a 30-second resend timer starts. The OTP is verified as
 * soon as six characters are typed. Network replies come back through onSuccess/onError, which
 * dispatch on the response class. A verified OTP leads to checkout, a checkout success opens the
 * MPIN screen, a sent OTP restarts the timer, and a created order opens Razorpay. State is shared
 * through the activity-scoped DSViewModel: the send-OTP response in serviceLiveData supplies the
 * token used by later requests, and transactionId links order creation to the success screen.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.consent

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentOTPRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentSendOTPResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentVerifyOTPResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.OtpId
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.CreateOrderResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSOrderCheckoutRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSOrderCheckoutResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.OrderPaymentDetails
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.OrderResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.Parameters
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.PaymentDetails
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.Request
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.ServiceOrderItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.ServiceOrderMeta
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsFragmentConsentBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.network.DSOnWebServiceListener
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hide
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hideKeyboardFromFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.show
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.mpin.DSMPinFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.success.DSSuccessFragment
import com.razorpay.Checkout
import org.json.JSONObject

/**
 * Acts as the listener for networkController, so every request started here ends in onSuccess or
 * onError on this instance.
 */
class DSConsentFragment : DSBaseFragment<DSViewModel>(), DSOnWebServiceListener<Any> {

    companion object {
        /**
         * Takes no arguments; everything the screen needs is read from the shared DSViewModel.
         */
        fun newInstance(): DSConsentFragment {
            return DSConsentFragment()
        }
    }

    /**
     * Set in createView and cleared in onDestroyView; getBinding() throws whenever it is null, so
     * binding access is only valid while the view exists.
     */
    private var binding: DsFragmentConsentBinding? = null
    /**
     * Assigned in initView; startTimer or cancelTimer called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Null until a successful CreateOrderResponse arrives; handleOtpVerified publishes whatever
     * value it holds at that moment, including null.
     */
    private var transactionId: String? = null

    /**
     * The cast assumes the host is DSHomeActivity and throws ClassCastException otherwise; the
     * loader is hidden before the toast so a failed request does not leave the screen blocked.
     */
    override fun onError(s: String?) {
        activity?.let { (it as DSHomeActivity).hideLoader() }
        showToast(s)
    }
    /**
     * Scoped to the activity, so values written here (serviceLiveData, catalogueListLiveData,
     * cartEventLiveData) stay visible to other fragments of the same activity after this one is
     * covered.
     */
    override fun createViewModel(): DSViewModel {
        return ViewModelProvider(requireActivity()).get(DSViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Registers this fragment as the callback target before any request can be sent from
        // initView.
        networkController.init(requireContext(), this)
        binding = DsFragmentConsentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initView(view: View) {
        // Warms up the Razorpay checkout ahead of startPayment so opening it later is faster.
        Checkout.preload(activity?.applicationContext)
        context?.let {
            getBinding().headerBinding.titleTextView.text = "Confirm customer’s consent"
            getBinding().headerBinding.logoImage.setOnClickListener { activity?.onBackPressed() }
            getBinding().changeNumberBinding.firstTextView.text = "Purchase for"
            // Tied to viewLifecycleOwner, so updates to the customer number stop once the view is
            // destroyed.
            viewModel.storeLiveData.observe(
                viewLifecycleOwner,
                DSConsentFragmentSamAndroidxLifecycleObserverClosure0(
                    DSConsentFragmentInitViewClosure1x2x1(getBinding().changeNumberBinding)
                )
            )
            getBinding().changeNumberBinding.titleTextView.visibility = View.GONE
        }
        // The try covers both a formatting failure and the !! on a null context; either case falls
        // back to the default product text, as does a missing product name.
        @Suppress("Detekt.TooGenericExceptionCaught") // To handle case where string format will throw exception
        try {
            viewModel.homeItem?.name?.let {
                getBinding().firstTextView.text = String.format(context?.getString(R.string.consent_product_name_format)!!, it)
            } ?: run {
                getBinding().firstTextView.text = context?.getString(R.string.consent_product_default)
            }
        } catch (e: Exception) {
            getBinding().firstTextView.text = context?.getString(R.string.consent_product_default)
        }
        getBinding().editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires only when the text length is exactly 6, so clearing the field (length 0)
                // does not trigger a request. Typing a sixth digit after deleting one sends
                // another verification.
                if (s.length == 6) {
                    this@DSConsentFragment.hideKeyboardFromFragment()
                    verifyOtp(getBinding().editText.text?.toString()!!)
                }
            }
        })
        // The container acts as the confirm button. A disabled field means onOtpVerified already
        // ran, so a tap creates the order. Otherwise the tap retries verification, or warns when
        // the OTP is not six characters long.
        getBinding().contentContainer.setOnClickListener {
            if (!getBinding().editText.isEnabled) {
                createOrder()
            } else {
                if (getBinding().editText.text?.length == 6) {
                    verifyOtp(getBinding().editText.text?.toString()!!)
                } else {
                    Toast.makeText(requireActivity(), "Please enter the correct OTP.", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Counts down 30 s in 1 s ticks; onTick shows whole seconds by integer division, e.g.
        // 15400 ms left gives 15.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks can arrive after onDestroyView, when getBinding() throws; the empty catch
                // drops those updates.
                @Suppress("Detekt.TooGenericExceptionCaught") // To handle case where string format will throw exception
                try {
                    getBinding().secondTextView.text =
                        activity?.resources?.getString(
                            R.string.otp_timer_format,
                            millisUntilFinished / 1000
                        )
                } catch (e: Exception) {
                }
            }

            // When the countdown ends, the label switches to the resend text and confirmTextView
            // appears, which is wired to sendOtp below.
            override fun onFinish() {
                @Suppress("Detekt.TooGenericExceptionCaught") // To handle case where string format will throw exception
                try {
                    getBinding().secondTextView.text =
                        activity?.resources?.getString(R.string.resend_otp_label)
                    getBinding().confirmTextView.show()
                } catch (e: Exception) {
                }
            }
        }
        getBinding().secondTextView.show()
        startTimer()
        observeViewModel()
        // Resending goes through sendOtp, whose success path in onOtpSent hides this view again
        // and restarts the timer.
        getBinding().confirmTextView.setOnClickListener { sendOtp() }
    }

    private fun observeViewModel() {
        // These observers use viewLifecycleOwner, so they end with the view. Both are
        // SingleLiveEvents, which deliver a value only once. The handlers call getBinding()
        // indirectly and need an attached activity.
        viewModel.productDetailLiveData.observe(viewLifecycleOwner) { handleOtpVerified(it) }
        viewModel.selectProductLiveData.observe(viewLifecycleOwner) { handleError(it) }
    }

    /**
     * customerId is the current storeLiveData value and is null if no customer number has been set
     * yet.
     */
    private fun createSendOtpRequest(): DSConsentOTPRequest {
        val request = DSConsentOTPRequest()
        val otpId = OtpId()
        otpId.source = "DIGITAL_STORE"
        otpId.customerId = viewModel.storeLiveData.value
        request.otpId = otpId
        request.operation = "send_otp"
        return request
    }

    /**
     * The token comes from the last send-OTP response that onOtpSent stored in serviceLiveData; it
     * is null if no send has succeeded.
     */
    private fun createVerifyOtpRequest(otp: String): DSConsentOTPRequest {

        val request = DSConsentOTPRequest()
        val otpId = OtpId()
        otpId.source = "DIGITAL_STORE"
        otpId.customerId = viewModel.storeLiveData.value
        request.otpId = otpId
        request.operation = "verify_otp"
        request.otp = otp
        request.token =
            viewModel.serviceLiveData.value?.responseBody?.body?.token
        return request
    }

    private fun startTimer() {
        countDownTimer.start()
    }

    private fun cancelTimer() {
        countDownTimer.cancel()
    }

    /**
     * Dispatches on the runtime class of the reply; any other type is ignored after the loader is
     * hidden.
     */
    override fun onSuccess(response: Any?) {
        // A response that arrives after the user has left this screen is dropped.
        val homeActivity = activity as DSHomeActivity? ?: return
        homeActivity.hideLoader()

        when (response) {
            is DSConsentVerifyOTPResponse -> {
                val dsConsentVerifyOTPResponse = response
                val responseStatus =
                    resolveStatus(dsConsentVerifyOTPResponse.status)
                // Only SUCCESS and ERROR have handling; any other resolved status does nothing
                // further.
                when (responseStatus) {
                    HTTP_STATUS.SUCCESS -> {
                        val communicator = DigitalStoreSDK.communicator
                        communicator?.onBillPayment("Mitra", "SHOP_OrderSummaryPageLoad", "OTPValidation_Success")
                        onOtpVerified(dsConsentVerifyOTPResponse)
                    }

                    HTTP_STATUS.ERROR -> {
                        val communicator = DigitalStoreSDK.communicator
                        communicator?.onBillPayment("Mitra", "SHOP_OrderSummaryPageLoad", "OTPValidation_Failure")
                        // Clearing the field lets the user type a new OTP; length 0 does not
                        // re-trigger the watcher.
                        getBinding().editText.setText("")
                        // When meta carries continueJourney, showMessage receives that flag and
                        // onSuccess returns; otherwise only a toast with the server message is
                        // shown.
                        dsConsentVerifyOTPResponse.meta?.continueJourney?.let {
                            showMessage(
                                dsConsentVerifyOTPResponse.status?.message,
                                it
                            )
                            return
                        } ?: run {
                            showToast(dsConsentVerifyOTPResponse.status?.message)
                        }
                    }

                    else -> {}
                }
            }
            is DSOrderCheckoutResponse -> {
                val dsOrderCheckoutResponse = response
                val responseStatus =
                    resolveStatus(dsOrderCheckoutResponse.status)
                when (responseStatus) {
                    HTTP_STATUS.SUCCESS -> {
                        onOrderCheckoutSuccess(dsOrderCheckoutResponse)
                    }

                    HTTP_STATUS.ERROR -> {
                        dsOrderCheckoutResponse.meta?.continueJourney?.let {
                            showMessage(
                                dsOrderCheckoutResponse.status?.message,
                                it
                            )
                            return
                        } ?: run {
                            showToast(dsOrderCheckoutResponse.status?.message)
                        }
                    }

                    else -> {}
                }
            }
            is DSConsentSendOTPResponse -> {
                val responseStatus =
                    resolveStatus(response.status)
                when (responseStatus) {
                    HTTP_STATUS.SUCCESS -> {
                        // A body is required because onOtpSent stores it for the token used by
                        // verify and checkout requests.
                        if (response.responseBody != null) {
                            onOtpSent(response)
                        } else {
                            showDefaultToast()
                        }
                    }

                    HTTP_STATUS.ERROR -> {
                        response.meta?.continueJourney?.let {
                            showMessage(
                                response.status?.message,
                                it
                            )
                            return
                        } ?: run {
                            showToast(response.status?.message)
                        }
                    }

                    else -> {}
                }
            }
            is CreateOrderResponse -> {
                val responseStatus =
                    resolveStatus(response.status)
                when (responseStatus) {
                    HTTP_STATUS.SUCCESS -> {
                        // Saved before the payment opens so handleOtpVerified can later put it
                        // into cartEventLiveData.
                        transactionId = response.responseBody?.body?.transactionId?.toString()
                        if (response.responseBody?.body?.razorpayResponse != null) {
                            startPayment(response.responseBody?.body?.razorpayResponse!!)
                        } else {
                            showDefaultToast()
                        }
                    }

                    HTTP_STATUS.ERROR -> {
                        showToast(response.status?.message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Same connectivity guard as the other request methods; the loader shown here is hidden in
     * onSuccess or onError.
     */
    private fun createOrder() {
        if (!DSUtils.isNetworkConnected(requireContext())) {
            DSUtils.showNoInternetDialog(requireContext())
            return
        }
        (activity as DSHomeActivity).showLoader()
        networkController.submitOrderCheckout(buildCheckoutRequest())
    }

    /**
     * Builds the same request as createOrder but calls checkoutOrder; this path runs right after
     * OTP verification succeeds.
     */
    private fun checkout() {
        if (!DSUtils.isNetworkConnected(requireContext())) {
            DSUtils.showNoInternetDialog(requireContext())
            return
        }
        (activity as DSHomeActivity).showLoader()
        networkController.checkoutOrder(buildCheckoutRequest())
    }

    private fun verifyOtp(otp: String) {
        if (!DSUtils.isNetworkConnected(requireContext())) {
            DSUtils.showNoInternetDialog(requireContext())
            return
        }
        (activity as DSHomeActivity).showLoader()
        networkController.verifyOtp(createVerifyOtpRequest(otp))
    }

    private fun sendOtp() {
        if (!DSUtils.isNetworkConnected(requireContext())) {
            DSUtils.showNoInternetDialog(requireContext())
            return
        }
        // Re-enables the field that onOtpVerified disabled, which also returns the container tap
        // to verification mode.
        getBinding().editText.isEnabled = true
        (activity as DSHomeActivity).showLoader()
        networkController.sendOtp(createSendOtpRequest())
    }

    /**
     * Hides the loader, marks the view model enabled, publishes transactionId (possibly null) and
     * stacks the success screen; the incoming string is not read.
     */
    private fun handleOtpVerified(response: String?) {
        (activity as DSHomeActivity).hideLoader()
        viewModel.enabled = true
        viewModel.cartEventLiveData.value = transactionId
        showSuccessFragment()
    }

    /**
     * Passes false as the second argument of showMessage, unlike the server-error paths, which
     * pass continueJourney.
     */
    private fun handleError(message: String?) {
        (activity as DSHomeActivity).hideLoader()
        showMessage(message, false)
    }

    /**
     * Releasing the binding here is what makes later getBinding() calls throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Storing the response first makes its token available to createVerifyOtpRequest and
     * buildCheckoutRequest.
     */
    private fun onOtpSent(response: DSConsentSendOTPResponse) {
        viewModel.serviceLiveData.value = response
        startTimer()
        getBinding().confirmTextView.hide()
        getBinding().secondTextView.show()
    }

    /**
     * Stops the resend countdown and locks the field, so a later container tap goes to
     * createOrder; checkout then starts immediately.
     */
    private fun onOtpVerified(response: DSConsentVerifyOTPResponse) {
        cancelTimer()
        getBinding().editText.isEnabled = false
        checkout()
    }

    /**
     * Stores the checkout response in the shared view model before the MPIN screen is stacked on
     * top.
     */
    private fun onOrderCheckoutSuccess(response: DSOrderCheckoutResponse) {
        viewModel.catalogueListLiveData.value = response
        showMPinFragment()
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath and back navigation returns
     * to it.
     */
    private fun showMPinFragment() {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.add(R.id.fragment_container, DSMPinFragment.newInstance())
        transaction?.addToBackStack("DSMPinFragment")
        transaction?.commit()
    }

    private fun showSuccessFragment() {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.add(R.id.fragment_container, DSSuccessFragment.newInstance())
        transaction?.addToBackStack("DSSuccessFragment")
        transaction?.commit()
    }

    /**
     * Opens the Razorpay checkout for an order the server already created. The connectivity guard
     * shows the loader before opening, and this method never hides it again.
     */
    private fun startPayment(responseObj: OrderResponse) {
        if (!DSUtils.isNetworkConnected(requireContext())) {
            DSUtils.showNoInternetDialog(requireContext())
            return
        }
        (activity as DSHomeActivity).showLoader()
        val checkout = Checkout()
        checkout.setKeyID(responseObj.transferKey)
        @Suppress("Detekt.TooGenericExceptionCaught") // To handle JSON exception
        try {
            val options = JSONObject()
            options.put("name", responseObj.distributorName)
            options.put("description", responseObj.receipt)
            options.put("order_id", responseObj.id)

            options.put("currency", responseObj.currency)
            // Razorpay takes amounts in the smallest currency unit, so an amount of 499 is sent as
            // 49900.
            options.put("amount", responseObj.amount * 100)
            // Customer id and remember_customer are added only when the server returned a Razorpay
            // customer id.
            if (responseObj.razorpayCustomerId != null) {
                options.put("customer_id", responseObj.razorpayCustomerId)
                options.put("remember_customer", true)
            }
            val prefill = JSONObject()

            prefill.put("contact", DigitalStoreSDK.storeId)
            options.put("prefill", prefill)
            // Razorpay reports the payment result to the hosting activity, not to this fragment.
            checkout.open(activity, options)
        } catch (e: Exception) {
            showToast("Error in Payment Initialization. Please try after some time")
        }
    }

    /**
     * Assembles the order payload from the SDK globals and the view model. The !! on storeLiveData
     * and on the catalogue list throw if the customer number or catalogues are missing.
     */
    private fun buildCheckoutRequest(): DSOrderCheckoutRequest {
        val dsOrderCheckoutRequest = DSOrderCheckoutRequest()
        val parameters = Parameters()
        parameters.circleId = DigitalStoreSDK.customerMobileNumber
        parameters.customerMsisdn = viewModel.storeLiveData.value!!
        parameters.retailerMsisdn = DigitalStoreSDK.storeId
        // Reuses the token from the send-OTP response, so the checkout is tied to the OTP session.
        parameters.interactionId =
            viewModel.serviceLiveData.value?.responseBody?.body?.token
        dsOrderCheckoutRequest.parameters = parameters

        val request = Request()
        request.channel = "OFFLINE_DIGITAL_STORE"
        request.loggedInSi = DigitalStoreSDK.storeId
        request.orderMeta = null
        val orderPaymentDetails = OrderPaymentDetails()
        // A null selected product or price leaves the amount null rather than failing.
        orderPaymentDetails.orderPaymentAmount = viewModel.selectedProductLiveData.value?.price?.toDouble()
        orderPaymentDetails.eligiblePaymentModes = ArrayList()
        request.orderPaymentDetails = orderPaymentDetails

        val serviceOrderItems = ArrayList<ServiceOrderItem>()
        val serviceOrderItem = ServiceOrderItem()
        serviceOrderItem.provisionSi = viewModel.storeLiveData.value!!
        serviceOrderItem.serviceId =
            viewModel.selectedProductLiveData.value?.serviceId
        serviceOrderItem.serviceOrderMeta =
            ServiceOrderMeta(
                viewModel.selectedProductLiveData.value?.dsStoreItem?.name
            )
        val paymentDetails = PaymentDetails()
        paymentDetails.paymentAmount = viewModel.selectedProductLiveData.value?.price?.toDouble()
        // Takes commission data from the first catalogue whose serviceId matches the selected
        // product. For example, with catalogues S1 and S2 and selected S2, S2's values are used.
        // With no match, commission and commissionType stay null.
        for (catalogue in viewModel.selectedProductLiveData.value?.dsStoreItem?.catalogues!!) {
            if (viewModel.selectedProductLiveData.value?.serviceId == catalogue.serviceId) {
                paymentDetails.commission = catalogue.commissionDetails?.value
                paymentDetails.commissionType = catalogue.commissionDetails?.commissionType
                break
            }
        }
        serviceOrderItem.paymentDetails = paymentDetails
        serviceOrderItems.add(serviceOrderItem)

        request.serviceOrderItems = serviceOrderItems
        dsOrderCheckoutRequest.request = request

        return dsOrderCheckoutRequest
    }

    /**
     * Valid only between createView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private fun getBinding(): DsFragmentConsentBinding {
        return binding!!
    }
}
