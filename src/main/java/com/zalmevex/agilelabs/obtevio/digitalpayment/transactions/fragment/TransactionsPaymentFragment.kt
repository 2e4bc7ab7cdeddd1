/*
 * Lists the pending digital transactions passed in the arguments, totals what must be repaid by
 * source type, and pays that total through Razorpay checkout. fetchData fills the list and the
 * amount breakup. The submit button sends a repayment request through GatewayNetworkController,
 * and the create-order reply arrives in onDataReceived, which opens checkout. The payment result
 * comes back through a PaymentListener set on RetailerLandingActivityV2, while checkoutInProgress,
 * paymentCompleted and paymentTimer together let a 30 second timer show a warning with the receipt
 * when checkout returns without a result. Every final dialog on this screen closes it through
 * closeAndPopBack.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.digitalpayment.CustomInfoView
import com.zalmevex.agilelabs.obtevio.digitalpayment.FragmentExtenstions.isValidResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.FragmentExtenstions.showMessageDialog
import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils
import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils.SOURCETYPES
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.CreateOrderResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.OrderResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.listener.PaymentListener
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.adapter.PaymentConfirmationListAdapter
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalPaymentRequest
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalTransactionResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.TransactionsListRequest
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.cart.OnBackListener
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.Checkout
import com.razorpay.PaymentData
import org.json.JSONObject

class TransactionsPaymentFragment: BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var submitButton: AppCompatButton? = null
    /**
     * The same list instance is given to the adapter, so the submit button sends whatever this
     * list holds at click time.
     */
    private var transactions: List<DigitalTransactionResponse>? = null
    private var commissionText: TextView? = null
    private var lapuView: CustomInfoView? = null
    private var orderAmount: Float? = null
    private var successMessage: String? = null
    private var totalView: CustomInfoView? = null
    private var commissionInfoView: CustomInfoView? = null
    private var lapuCommissionView: CustomInfoView? = null
    private var dthLapuView: CustomInfoView? = null
    private var mcashView: CustomInfoView? = null
    private var commissionLayout: RelativeLayout? = null
    private var totalAmountText: TextView? = null
    private var toggleButton: ToggleButton? = null
    private var onBackListener: OnBackListener? = null
    /**
     * True from just before checkout.open until a result arrives, the timer ends or opening fails;
     * onResume reads it to decide whether to wait for a result.
     */
    private var checkoutInProgress: Boolean = false
    /**
     * Set false when a checkout starts and true by resetPaymentState on both success and failure,
     * so the timeout warning appears only when neither listener callback ran.
     */
    private var paymentCompleted: Boolean = false
    private var paymentTimer: CountDownTimer? = null
    /**
     * Receipt of the current order, or empty when the order has none; shown in the timeout
     * warning.
     */
    private var receipt: String = ""
    private var gatewayController: GatewayNetworkController? = null

    companion object {
        fun newInstance(digitalTransactionResponse: ArrayList<DigitalTransactionResponse>): TransactionsPaymentFragment {
            val fragment = TransactionsPaymentFragment()
            val bundle = Bundle()
            // The "data" key must match the one fetchData reads back.
            bundle.putParcelableArrayList("data", digitalTransactionResponse)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
       return R.layout.layout_payment_confirmation
    }

    fun setOnBackListener(onBackListener: OnBackListener) {
        this.onBackListener = onBackListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gatewayController = GatewayNetworkController()
        // This fragment is passed as the callback target, and the create-order result reaches
        // onDataReceived or onErrorMessage through it.
        gatewayController?.setCallbacks(activity, this@TransactionsPaymentFragment)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the checkout screen with a checkout still marked in progress starts the
        // wait timer and shows progress until a listener callback or the timer ends it.
        if (checkoutInProgress == true) {
            startPaymentTimer()
            RetailerDialogUtils.showProgress(activity)
        }
    }

    override fun getActionButtonId(): Int {
        return 0
    }

    override fun getStatusContentId(): Int {
        return R.id.paymentContent
    }

    override fun onErrorMessage(message: String?) {
        RetailerDialogUtils.dismissProgress()
        // A null message falls back to the generic error text, and dismissing the dialog leaves
        // the screen.
        val errorMessage = message ?: getString(R.string.err_msg)
        showMessageDialog(errorMessage) {
            closeAndPopBack()
        }
    }

    override fun onDataReceived(data: Any?) {
        RetailerDialogUtils.dismissProgress()
        when (data) {
            is CreateOrderResponse -> {
                // closeAndPopBack is handed to isValidResponse, and the trailing block parses the
                // order.
                isValidResponse(data.status, true, { closeAndPopBack() }) {
                    // responseBody is turned back into JSON and read as OrderResponse; any
                    // exception during this gives null, which leads to showErrorMessage with the
                    // raw body text.
                    val orderResponse: OrderResponse? = try {
                        val gson = Gson()
                        val jsonString = gson.toJson(data.responseBody)
                        gson.fromJson<OrderResponse>(jsonString, object : TypeToken<OrderResponse>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (orderResponse != null) {
                        val paymentId = orderResponse.id
                        // A failed order state or a blank order id stops here with a message
                        // instead of opening checkout.
                        if (orderResponse.state == "order_creation_failed" || paymentId.isNullOrBlank()) {
                            showMessageDialog("UPI Payment not Allowed as distributor is not accepting the UPI payment.") {
                                closeAndPopBack()
                            }
                        } else {
                            startRazorpayCheckout(orderResponse)
                        }
                    } else {
                        // The body is turned into text with a string template, so a null body
                        // becomes the text "null", which has no "::" and falls back to the status
                        // message.
                        showErrorMessage("${data.responseBody}", data.status?.message)
                    }
                }
            }
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Views must be found before fetchData, because fetchData writes the computed totals into
        // them.
        initView(view)
        fetchData()
        setupListeners()
        registerPaymentListener()
        // Cleared so that the first onResume after the view is built does not start the payment
        // timer.
        checkoutInProgress = false
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.rv_pending_list)
        submitButton = view.findViewById(R.id.button_confirm)
        commissionText = view.findViewById(R.id.tv_commission_description)
        commissionInfoView = view.findViewById(R.id.view_commission)
        lapuCommissionView = view.findViewById(R.id.view_lapu_commission)
        lapuView = view.findViewById(R.id.view_lapu)
        dthLapuView = view.findViewById(R.id.view_dth_lapu)
        mcashView = view.findViewById(R.id.view_m_cash)
        commissionLayout = view.findViewById(R.id.rl_commission_description)
        totalView = view.findViewById(R.id.view_total)
        totalAmountText = view.findViewById(R.id.tv_tota_amount)
        toggleButton = view.findViewById(R.id.toggle_view_cart)
    }

    private fun fetchData() {
        // requireArguments throws when the fragment was created without arguments; newInstance
        // always supplies them.
        if (requireArguments().getParcelableArrayList<Parcelable>("data") != null) {
            val dataList = arguments?.getParcelableArrayList<DigitalTransactionResponse>("data")
                ?.toMutableList()
            transactions = dataList
            dataList?.let {
                updateAmountBreakup(it)
                setAdapter(it)
            }
        }
    }

    private fun setAdapter(it: MutableList<DigitalTransactionResponse>) {
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            recyclerView?.context,
            linearLayoutManager.orientation
        )
        recyclerView?.addItemDecoration(dividerItemDecoration)

        // The adapter's callback passes a list that is run through updateAmountBreakup again, so
        // the totals and the submit button follow the adapter's changes.
        val adapter = PaymentConfirmationListAdapter(it) {
            updateAmountBreakup(it)
        }
        recyclerView?.adapter = adapter
    }

    // Update amount breakup UI based on current transactions
    private fun updateAmountBreakup(list: List<DigitalTransactionResponse>) {
        // Sum of upiAmount from the list
        val totalAmount = TransactionUtils.roundOff(list.mapNotNull { it.upiAmount }.sum())

        // Sum of lapuCommission from the amount
        val totalLapuCommission = TransactionUtils.roundOff(list.mapNotNull { it.amount?.lapuCommission }.sum())

        // Sum of lapuAmount for LOAN_LAPU sourceType
        val lapuAmount = TransactionUtils.roundOff(list
                .filter { it.sourceType == SOURCETYPES.LOAN_LAPU.type }
                .mapNotNull { it.lapuAmount }
                .sum())

        // Sum of lapuAmount for LOAN_MCASH sourceType
        val mcashAmount = TransactionUtils.roundOff(list.filter { it.sourceType == SOURCETYPES.LOAN_MCASH.type }
                .mapNotNull { it.lapuAmount }
                .sum())

        // Sum of lapuAmount for LOAN_DTH_LAPU sourceType
        val dthLapuAmount = TransactionUtils.roundOff(list.filter { it.sourceType == SOURCETYPES.LOAN_DTH_LAPU.type }
                .mapNotNull { it.lapuAmount }
                .sum())

        // Calculate total commission based on percentage
        val totalCommission = TransactionUtils.roundOff(list
                .map { (it.upiAmount ?: 0f) * (it.digitalCommissionPercentage ?: 0f) / 100 }
                .sum())

        // Update UI elements with calculated values
        totalAmountText?.text = TransactionUtils.formatAmount(context, totalAmount)
        // All totals above skip null values through mapNotNull; for example, a LOAN_LAPU row with
        // lapuAmount 100 and a LOAN_MCASH row with 50 show LAPU 100 and M-Cash 50.
        lapuView?.setKeyValue(getString(R.string.lapu),
            TransactionUtils.formatAmount(context, lapuAmount))
        mcashView?.setKeyValue(getString(R.string.m_cash),
            TransactionUtils.formatAmount(context, mcashAmount))
        dthLapuView?.setKeyValue(getString(R.string.dth_lapu),
            TransactionUtils.formatAmount(context, dthLapuAmount))
        lapuCommissionView?.setKeyValue(getString(R.string.lapu_commission),
            TransactionUtils.formatAmount(context, totalLapuCommission))

        totalView?.setKeyValue(getString(R.string.total),
            TransactionUtils.formatAmount(context, totalAmount))

        // Show or hide commission details based on totalCommission
        if (totalCommission > 0f) {
            commissionInfoView?.setKeyTextStyle(Typeface.BOLD)
            commissionInfoView?.setKeyValue(getString(R.string.commission),
                TransactionUtils.formatAmount(context, totalCommission))
            // Commission per row is upiAmount times percentage over 100, with null counted as 0; a
            // row of 200 at 1.5 gives 3.0 before rounding.
            commissionText?.text = String.format(
                getString(R.string.commission_placeholder), totalCommission
            )
        } else {
            // Both commission views are hidden when no row earns commission.
            commissionText?.visibility = View.GONE
            commissionLayout?.visibility = View.GONE
        }

        // Enable or disable submit button based on total amount
        submitButton?.isEnabled = totalAmount > 0f
        // A zero or negative total leaves the screen at once, for example on first load with an
        // empty list.
        if (totalAmount <= 0f) {
            closeAndPopBack()
        }
    }

    private fun setupListeners() {
        // Toggle listener to show or hide RecyclerView based on toggle state
        toggleButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // A checked toggle collapses the item list while the totals stay visible.
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        }

        // Submit button listener to process the repayment if transactions list is not null
        submitButton?.setOnClickListener {
            // With no transactions loaded, a click does nothing.
            transactions?.let {
                submitRepaymentOrder(it)
            }
        }
    }

    private fun registerPaymentListener() {
        if(BaseApp.getInstance().isMitra2Active()) {
            // The listener can only be set on RetailerLandingActivityV2; in other hosts no result
            // reaches this fragment and only the timer ends the wait.
            if (activity == null || activity !is RetailerLandingActivityV2) {
                return
            } else {
                val payListener = (activity as RetailerLandingActivityV2)
                payListener.setPaymentListener(object : PaymentListener{
                    // The state is reset first so the pending timer is cancelled and its warning
                    // suppressed, and then the error code is turned into a message.
                    override fun onPaymentFail(errorCode: Int, description: String, paymentData: PaymentData) {
                        resetPaymentState()
                        showPaymentFailure(errorCode, description)
                    }

                    // The transactionId from checkout is shown in the success dialog, and the
                    // screen closes when the dialog is dismissed.
                    override fun onPaymentSuccessfull(transactionId: String, paymentData: PaymentData) {
                        resetPaymentState()
                        val title = getString(R.string.payment_success_msg)
                        val subtitle = ""
                        showInfoDialog(title, subtitle, transactionId) { closeAndPopBack() }
                    }
                })
            }
        } else {
            if (activity == null || activity !is RetailerLandingActivityV2) {
                return
            } else {
                val payListener = (activity as RetailerLandingActivityV2)
                payListener.setPaymentListener(object : PaymentListener{
                    override fun onPaymentFail(errorCode: Int, description: String, paymentData: PaymentData) {
                        resetPaymentState()
                        showPaymentFailure(errorCode, description)
                    }

                    override fun onPaymentSuccessfull(transactionId: String, paymentData: PaymentData) {
                        resetPaymentState()
                        val title = getString(R.string.payment_success_msg)
                        val subtitle = ""
                        showInfoDialog(title, subtitle, transactionId) { closeAndPopBack() }
                    }
                })
            }
        }
    }

    // Submit repayment order by preparing the payment request and initiating the payment
    private fun submitRepaymentOrder(list: List<DigitalTransactionResponse>) {
        // Create transaction requests for each item in the list
        val transactions = list.map {
            // Each row becomes a request pair of its source type and transaction id, with null ids
            // kept.
            TransactionsListRequest(it.sourceType, it.transactionId)
        }

        // Filter and map transaction IDs for LOAN_LAPU source type, ensuring non-null values
        val lapuRepayments = list
            .filter { it.sourceType == SOURCETYPES.LOAN_LAPU.type }
            .mapNotNull { it.transactionId }

        // Collected the same way as the LAPU list, using the LOAN_MCASH source type.
        val mcashRepayments = list
            .filter { it.sourceType == SOURCETYPES.LOAN_MCASH.type }
            .mapNotNull { it.transactionId }

        // Groups ids by source type; rows (LOAN_LAPU, t1), (LOAN_MCASH, t2), (LOAN_LAPU, t3) give
        // LOAN_LAPU to [t1, t3] and LOAN_MCASH to [t2].
        val transactionsMap = transactions
            .groupBy { it.sourceType }.mapValues { t -> t.value.map { it.transactionId }.toList() }

        // Calculate the total amount to be paid by summing up non-null upiAmount values
        val totalPaymentAmount = list.mapNotNull { it.upiAmount }.sum()

        val body = DigitalPaymentRequest(
            lapuRepayments, mcashRepayments,
            transactionsMap as Map<String, List<String>>, totalPaymentAmount, BaseApp.getInstance().getUserIdentifier(),
            BaseApp.getInstance().getCircleId(), "v1"
        )
        // The progress shown here is dismissed by onDataReceived or onErrorMessage when the
        // create-order call answers.
        RetailerDialogUtils.showProgress(activity)
        // The reply arrives through the callbacks set in onCreate, and a valid order then opens
        // checkout.
        gatewayController?.createDigitalPaymentOrder("https://api.example:8443/digital-services/razorpay/create-order/refill-repayment", body)
    }

    // Start Razorpay checkout for the given order response
    private fun startRazorpayCheckout(orderResponse: OrderResponse) {
        // Without an attached activity checkout cannot open, so nothing happens.
        val activity = activity ?: return

        // Check if network is connected; if not, show a toast and return
        if (!Utils.isNetworkConnected()) {
            // Without a network the method only shows a toast; no progress is shown and no payment
            // state changes.
            Toast.makeText(
                activity,
                getString(R.string.no_internet),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        RetailerDialogUtils.showProgress(activity)
        // Cleared so that a result from an earlier attempt does not hide the timeout warning for
        // this one.
        paymentCompleted = false
        val checkout = Checkout()
        orderAmount = orderResponse.amount
        successMessage = orderResponse.successMessage
        // Set the Razorpay key ID from the order response
        checkout.setKeyID(orderResponse.transferKey)
        try {
            // Create JSON object for Razorpay payment request
            val payRequest = JSONObject()
            payRequest.put("name", orderResponse.distributorName)
            payRequest.put("description", orderResponse.receipt)
            payRequest.put("order_id", orderResponse.id)
            // The amount put below is multiplied by 100 as a Float, so an order of 250.5 is sent
            // as 25050.0.
            payRequest.put("currency", orderResponse.currency)

            // If customer ID is not null, set it along with "remember_customer" to true
            orderResponse.razorpayCustomerId?.let {
                // Customer id and remember_customer are added only when the order carries a
                // customer id.
                payRequest.put("customer_id", orderResponse.razorpayCustomerId)
                payRequest.put("remember_customer", true)
            }

            // Amount is sent in the smallest currency unit
            payRequest.put("amount", orderResponse.amount * 100)
            val jsonObjectPrefill = JSONObject()
            // The user identifier is prefilled as the contact in the checkout form.
            jsonObjectPrefill.put("contact", BaseApp.getInstance().getUserIdentifier())
            payRequest.put("prefill", jsonObjectPrefill)

            // Set checkoutInProgress flag to true and store the receipt
            checkoutInProgress = true
            // Kept for the timeout warning, which has no other way to reach the order.
            receipt = orderResponse.receipt ?: ""
            // The flag is set before open so that onResume, which runs when checkout returns,
            // starts the wait timer.
            checkout.open(activity, payRequest)
        } catch (e: Exception) {
            // Cleared so that a checkout that failed to open does not start the timer on the next
            // resume.
            checkoutInProgress = false
            // Show an error message and log the exception if there is an error
            showMessageDialog(
                "Error in Payment Initialization. Please try after some time", null)
            Log.e("Error_in_razorpay", "Error in starting Razorpay Checkout", e)
        }
    }

    // Start a countdown timer for payment processing
    private fun startPaymentTimer() {
        // Create a new CountDownTimer for 30 seconds with ticks every second
        paymentTimer = object : CountDownTimer(30000, 1000) {

            // Called on each tick of the countdown timer
            override fun onTick(millisUntilFinished: Long) {}

            // Called when the countdown timer finishes
            override fun onFinish() {
                // Runs only if resetPaymentState did not cancel the timer within 30 seconds; ticks
                // do nothing.
                RetailerDialogUtils.dismissProgress()
                checkoutInProgress = false

                // Check if payment was not completed
                if (!paymentCompleted) {
                    // Show a warning dialog indicating payment was not completed
                    val title = activity?.getString(R.string.transaction_not_success_msg)
                    val subTitle = activity?.getString(R.string.check_tnx_details)
                    // Shows the stored receipt so the user can look up a payment whose result was
                    // not reported, and dismissing the dialog leaves the screen.
                    showWarningDialog(title, subTitle, receipt) {
                        closeAndPopBack()
                    }
                }
            }
        }
        // Start the countdown timer
        paymentTimer?.start()
    }

    // Display error message(s) to the user
    private fun showErrorMessage(referenceIds: String?, reason: String?) {
        // Split the referenceIds string by "::" delimiter
        val messages = referenceIds?.split("::")

        // If there are multiple messages, show the first one; otherwise, show the reason
        if (messages != null && messages.size > 1) {
            // For "Limit reached::REF1" the split gives two parts and only "Limit reached" is
            // shown.
            showMessageDialog(messages[0]) {
                closeAndPopBack()
            }
        } else {
            // A body without "::" shows the status reason, or the generic error when the reason is
            // null.
            showMessageDialog(reason ?: getString(R.string.err_msg)) {
                closeAndPopBack()
            }
        }
    }

    // Show payment failure message based on the error code
    private fun showPaymentFailure(errorCode: Int, description: String) {
        val errorMessage = when (errorCode) {
            // Codes 0 and 2 get fixed texts from resources; every other code shows the description
            // from checkout.
            0 -> getString(R.string.payment_failed_msg)
            2 -> getString(R.string.failed_payment_closed)
            else -> description
        }

        // Display the error message in a dialog
        showErrorDialog("Payment failed",
            errorMessage, null) { closeAndPopBack() }
    }

    // Reset payment state and dismiss progress
    private fun resetPaymentState() {
        // Called by both listener callbacks; marking the payment completed and cancelling the
        // timer stops any later timeout warning.
        RetailerDialogUtils.dismissProgress()
        paymentCompleted = true
        checkoutInProgress = false
        paymentTimer?.cancel()
    }

    internal fun closeAndPopBack() {
        // The back listener is told first, and then this fragment's entry is popped from the
        // activity's back stack.
        onBackListener?.onBackPressed(true)
        (activity)?.supportFragmentManager?.popBackStack()
    }
}
