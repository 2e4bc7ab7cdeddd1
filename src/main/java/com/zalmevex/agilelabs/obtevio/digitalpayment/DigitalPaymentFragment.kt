/*
 * Lets a retailer enter or pick an amount, shows a commission breakup for it, pays the total
 * through Razorpay Checkout, then asks the server for the transfer result. onCreate creates the
 * validator, dialog helper and network controller. initViews finds the views, attaches listeners
 * and requests commission rates and limits, which come back to onDataReceived. Amount edits,
 * through the text watcher, recompute the breakup and rebuild orderRequest; the pay button
 * validates the amount and submits that request, and the created order opens checkout. The host
 * activity's PaymentListener reports the checkout result, and a delayed status call then returns a
 * transfer response shown in a dialog; a 30-second timer started on resume is the fallback when no
 * result has arrived.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.digitalpayment.adapter.AmountSelectionListener
import com.zalmevex.agilelabs.obtevio.digitalpayment.adapter.PopularAmountListAdapter
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.AmountBreakup
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.AmountComResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.CreateOrderRequest
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.CreateOrderResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.OrderResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.PopularAmountResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.Status
import com.zalmevex.agilelabs.obtevio.digitalpayment.listener.PaymentListener
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalLapuTransferResponse
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.validator.ViewValidator
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.Checkout
import com.razorpay.PaymentData
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

class DigitalPaymentFragment : BaseFragment(), AmountSelectionListener {


    /**
     * Transfer limits from the commission response. They stay null until it arrives, and the
     * validator listener in setData skips any bound that is null.
     */
    private var maxAmount: Float? = null
    private var minAmount : Float? = null

    private  var networkController2: GatewayNetworkController? = null
    /**
     * Percentages applied to the entered amount. Both stay 0 until applyCommissionRates runs, so
     * any breakup computed before then shows no commission.
     */
    private var lapuComPercentage : Float = 0.0f
    private var digitalComPercentage : Float = 0.0f

    /**
     * Set just before checkout opens and cleared by resetPaymentState, by a failed open or by the
     * countdown's finish; onResume starts the fallback timer only while it is true.
     */
    private var paymentInProgress : Boolean = false
    /**
     * Built by updateAmountBreakup for the current amount and dropped when the input stops
     * parsing; submitOrderRequest sends it, or shows a toast when it is null.
     */
    private  var orderRequest: CreateOrderRequest? = null

    /**
     * Last parsed commission response, read for its label texts. It is stored even when parsing
     * returned null, and the labels then fall back to string resources.
     */
    private  var amountResponse: AmountComResponse? = null

    /**
     * Set from the "is_from_dth" argument; transactionType becomes "dth" or "prepaid" and is sent
     * with the commission request and in every order request.
     */
    private var isFromDth: Boolean = false
    private var transactionType: String? = null

    private  var amountLayout: TextInputLayout? = null
               private  var dialogUtil2: DialogUtil? = null
    private  var viewValidator: ViewValidator? = null
    private var countDownTimer2: CountDownTimer? = null


    private  var amountEditText: TextInputEditText? = null
    private  var payButton: AppCompatButton? = null
    private  var popularAmountRecycler: RecyclerView? = null

    /**
     * Marks that a payment callback or transfer response has arrived; the countdown's onFinish
     * skips its status check when this is already true.
     */
    private var paymentDone = false
    private  var amountGroup: Group? = null
    private  var loadingGroup: Group? = null
    private  var errorGroup: Group? = null
    private  var errorTitle: TextView? = null
    private  var errorMessage: TextView? = null
    /**
     * Amount plus both commissions, rounded down to two decimals; it is both the total in the
     * order request and the value shown as transferred.
     */
    private var totalAmount : Float = 0.0f
    private  var lapuCommissionView: CustomInfoView? = null
    private  var extraCommissionView: CustomInfoView? = null
    private  var totalTransferView: CustomInfoView? = null
    private  var lapuPurchasedView: CustomInfoView? = null
    /**
     * Receipt of the order that opened checkout; checkPaymentStatus sends it, and the
     * transfer-result dialogs show it.
     */
    private var receipt : String? = ""

    /**
     * Values BaseFragment reads: the status content container id, the layout to inflate, and 0 as
     * the action button id.
     */
    override fun getStatusContentId(): Int = R.id.dymanic_content
    override fun getLayoutResId(): Int = R.layout.activity_razor_payment
    override fun getActionButtonId(): Int  = 0
    /**
     * Initializes user interface views, arguments and listeners.
     * Sets configuration based on arguments, adjusts soft input mode, registers payment listener.
     */
    override fun initViews(root: View, savedInstanceState: Bundle?) {
        // With no arguments, or no flag among them, transactionType stays null and that null goes
        // into the commission request and the order.
        if(arguments != null && requireArguments().containsKey("is_from_dth")) {
            isFromDth = requireArguments().getBoolean("is_from_dth", false)
            transactionType = if (isFromDth) "dth" else "prepaid"
        } else {
            transactionType = null
        }
        // Order matters: views must be found before setData attaches listeners to them and before
        // the flexbox manager is applied to the recycler.
        setSoftInputAdjust()
        initView(root)
        setData()
        setupFlexboxLayout(popularAmountRecycler)
        registerPaymentListener()
        // Cleared last so a rebuilt view does not carry over a pending-checkout flag into
        // onResume.
        paymentInProgress = false
    }

    /**
     * Configures the flexbox layout manager for popular amount recycler view.
     *
     * @param popularAmountRecycler The recycler view to configure.
     */
    private fun setupFlexboxLayout(popularAmountRecycler: RecyclerView?) {
        val flexboxLayoutManager = FlexboxLayoutManager(activity)
        // In the flexbox library 0 is the ROW direction and FLEX_START justification, so amount
        // chips flow in rows from the start edge.
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setJustifyContent(0)
        // Nothing is applied when the recycler reference is null.
        popularAmountRecycler?.setLayoutManager(flexboxLayoutManager)
    }

    /**
     * Update amount breakup in the payment screen
     */
    private fun updateAmountBreakup(amount: Float) {
        // Zero or negative input clears the field and hides the breakup group before any
        // commission is computed.
        if (amount <= 0.0f) {
            amountEditText?.setText("")
            amountGroup?.visibility = View.GONE
            return
        }
        try {
            // Example: amount 1000 with lapu 2.5% and digital 0.75% gives 25.0 and 7.5, so the
            // total is 1032.5; each part is already rounded down to two decimals.
            val lapuCommission = calculateLapuCommission(amount)
            val extraCommission = calculateExtraCommission(amount)
            val totalValue = amount + lapuCommission + extraCommission
            // totalAmount must be set first, because the request below reads the field rather than
            // totalValue.
            setTotalAmount(roundToTwoDecimals(totalValue))
            val amountBreakup = AmountBreakup(amount, lapuCommission, extraCommission)

            // User identifier and circle are read from BaseApp now; each recomputation replaces
            // the whole request.
            orderRequest = CreateOrderRequest(amountBreakup,
                BaseApp.getInstance().getUserIdentifier(), totalAmount,
                BaseApp.getInstance().getCircleId(), transactionType)

            // Update Lapu Commission
            if (lapuCommission > 0f) {
                // Rows with zero commission are hidden instead of showing a zero; labels prefer
                // the server's texts from amountResponse and fall back to string resources.
                lapuCommissionView?.visibility = View.VISIBLE
                lapuCommissionView?.setKeyValue(
                    amountResponse?.commissionEarnedMessage
                        ?: getString(R.string.commission_earned),
                    formatRupees(lapuCommission)
                )
            } else {
                lapuCommissionView?.visibility = View.GONE
            }
            // Update Extra Commission
            if (extraCommission > 0f) {
                extraCommissionView?.visibility = View.VISIBLE
                extraCommissionView?.setKeyValue(
                    amountResponse?.extraCommissionEarnedMessage
                        ?: getString(com.zalmevex.apblib.R.string.extra_commission_earned),
                    formatRupees(extraCommission)
                )
                // The extra commission row also carries an info text from resources.
                extraCommissionView?.setInfo(getString(R.string.extra_commission_amount_flow))
            } else {
                extraCommissionView?.visibility = View.GONE
            }
            // Update LAPU Purchased
            lapuPurchasedView?.setKeyValue(
                amountResponse?.lapuPurchasedMessage ?: getString(R.string.lapu_purchased),
                formatRupees(amount)
            )
            // The total row shows the rounded totalAmount, the same value placed in the order
            // request.
            totalTransferView?.setKeyValue(
                amountResponse?.totalLapuTransferredMessage
                    ?: getString(R.string.total_lapu_transferred),
                formatRupees(totalAmount)
            )
            totalTransferView?.setKeyTextStyle(Typeface.BOLD)
        } catch (e: Exception) {
            // A failure here is only logged; views and orderRequest keep whatever was set before
            // the exception.
            e.printStackTrace()
        }
    }

    /**
     * Set the popular amount in the flex layout
     */
    private fun setPopularAmounts(popularAmounts: List<String>?) {
        // Null and empty lists both hide the recycler. A non-empty list gets a new adapter whose
        // selections come back through setAmountText.
        if (popularAmounts.isNullOrEmpty()) {
            popularAmountRecycler?.visibility = View.GONE
        } else {
            val adapter = PopularAmountListAdapter(popularAmounts, this)
            popularAmountRecycler?.adapter = adapter
        }
    }


    private fun setTotalAmount(value: Float) {
        totalAmount = value
    }

    /**
     * Set the listener to listen payment data
     */
    private fun registerPaymentListener() {
        // Each branch requires a RetailerLandingActivityV2 host; under any other host no
        // PaymentListener is registered.
        if (BaseApp.getInstance().isMitra2Active()) {
            if (activity == null) {
                return
            }
            if (activity is RetailerLandingActivityV2) {
                val landingActivityV2 = activity as RetailerLandingActivityV2?
                landingActivityV2?.setPaymentListener(object : PaymentListener {
                    override fun onPaymentFail(
                        errorCode: Int,
                        errorDescription: String,
                        paymentData: PaymentData
                    ) {
                        // resetPaymentState runs first, so the progress dialog and fallback timer
                        // are gone before the failure dialog appears.
                        resetPaymentState()
                        onPaymentFailed(errorCode, errorDescription)
                    }

                    override fun onPaymentSuccessfull(
                        transactionId: String,
                        paymentData: PaymentData
                    ) {
                        resetPaymentState()
                        // A success callback only starts a status check against the stored
                        // receipt; the server's transfer response decides which dialog is shown.
                        scheduleStatusCheck()
                    }
                })
            }
        } else {
            if (activity == null) {
                return
            }
            if (activity is RetailerLandingActivityV2) {
                val landingActivity: RetailerLandingActivityV2? =
                    activity as RetailerLandingActivityV2?
                landingActivity?.setPaymentListener(object : PaymentListener {
                    override fun onPaymentFail(
                        errorCode: Int,
                        errorDescription: String,
                        paymentData: PaymentData
                    ) {
                        resetPaymentState()
                        onPaymentFailed(errorCode, errorDescription)
                    }

                    override fun onPaymentSuccessfull(
                        transactionId: String,
                        paymentData: PaymentData
                    ) {
                        resetPaymentState()
                        scheduleStatusCheck()
                    }
                })
            }
        }
    }

    /**
     * Change the window input mode when the keyboard popup
     */
    private fun setSoftInputAdjust() {
        val window = activity?.window
        // Pan mode shifts the window to keep the focused amount field visible instead of resizing
        // the layout.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
    /**
     * Initialize the initial view
     */
    private fun initView(view: View) {
        amountLayout = view.findViewById(R.id.il_amount)
        amountEditText = view.findViewById(R.id.et_amount)
        popularAmountRecycler = view.findViewById(R.id.popularAmountRecycler)

        amountGroup = view.findViewById(R.id.amountGroup)
        payButton = view.findViewById(R.id.btn_Proceed)
        loadingGroup = view.findViewById(R.id.loadingGroup)
        errorGroup = view.findViewById(R.id.errorGroup)
        errorTitle = view.findViewById(R.id.tvErrorTitle)
        errorMessage = view.findViewById(R.id.tvErrorMessage)

        // Amount breakup views
        lapuCommissionView = view.findViewById(R.id.lapuCommissionView)
        extraCommissionView = view.findViewById(R.id.extraCommissionView)
        totalTransferView = view.findViewById(R.id.totalTransferView)
        lapuPurchasedView = view.findViewById(R.id.lapuPurchased)
    }

    /**
     * Open Razorpay checkout for the created order
     *
     * @param orderResponse - result of create order
     */
    private fun openRazorpayCheckout(orderResponse: OrderResponse) {
        // Returns silently when detached; without a network it shows a toast and returns before
        // checkout opens.
        if(activity == null) {
            return
        }
        if (!Utils.isNetworkConnected()) {
            Toast.makeText(
                activity,
                getString(R.string.network_not_available),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The progress dialog stays up while checkout runs; resetPaymentState, the countdown
        // finish or the next response dismisses it.
        RetailerDialogUtils.showProgress(activity)
        paymentDone = false
        val checkout = Checkout()
        // The key id comes from the server's order response.
        checkout.setKeyID(orderResponse.transferKey)
        try {
            val options = JSONObject()
            options.put("name", orderResponse.distributorName)
            options.put("description", orderResponse.receipt)
            options.put("order_id", orderResponse.id)
            options.put("currency", orderResponse.currency)
            // With a customer id, checkout is asked to remember the customer; without one both
            // options are left out.
            if (orderResponse.razorpayCustomerId != null) {
                options.put("customer_id", orderResponse.razorpayCustomerId)
                options.put("remember_customer", true)
            }
            // Checkout takes the amount in the currency's smallest unit, so 1032.5 is sent as
            // 103250.
            options.put("amount", orderResponse.amount * 100)
            val preFill = JSONObject()
            preFill.put("contact", BaseApp.getInstance().getUserIdentifier())
            options.put("prefill", preFill)
            // Flag and receipt are set just before open, so onResume and the later status check
            // see them.
            paymentInProgress = true
            receipt = orderResponse.receipt
            checkout.open(activity, options)
        } catch (e: Exception) {
            // A failed open clears the flag so onResume will not start the fallback timer.
            paymentInProgress = false
            showMessageDialog("Error in Payment Initialization. Please try after some time")
            Log.e("digital_payment", "Error in starting Razorpay Checkout", e)
        }
    }

    /**
     * Called from both payment callbacks. Setting paymentDone stops a still-running countdown from
     * scheduling a second status check, and the cancel stops that countdown.
     */
    private fun resetPaymentState() {
        RetailerDialogUtils.dismissProgress()
        paymentDone = true
        paymentInProgress = false
        countDownTimer2?.cancel()
    }

    /**
     * Called by the popular-amount adapter; writing the text lets the field's watcher recompute
     * the breakup just as for typed input.
     */
    override fun setAmountText(amount: String) {
        amountEditText?.setText(amount)
    }

    private fun submitOrderRequest() {
        // Needs a breakup built from a valid amount; the answer comes back to onDataReceived as a
        // CreateOrderResponse.
        orderRequest?.let {
            RetailerDialogUtils.showProgress(activity)
            networkController2?.createRazorpayOrder(it)
        } ?: Toast.makeText(activity, "Please made a valid request", Toast.LENGTH_LONG).show()
    }

    fun showMessageDialog(message: String, callback : (()-> Unit)?= null) {
        // The dialog is non-cancelable, so Ok is the only way out; it runs callback before
        // dismissing.
        dialogUtil2?.showAlertDialog(
            activity, message,
            "Ok","", false, R.color.colorBlack, R.color.colorBlackLight
        ) {
            callback?.invoke()
            dialogUtil2?.dismiss()
        }
        dialogUtil2?.getDialog()?.setCancelable(false)
    }

    /**
     * Start progress and timer to check the payment status
     */
    private fun scheduleStatusCheck() {
        if (activity == null) {
            return
        }
        // The progress dialog covers the two-second wait and the status request; onDataReceived or
        // onErrorMessage dismisses it.
        RetailerDialogUtils.showProgress(activity)
        val handler = Handler()
        handler.postDelayed({ this.checkPaymentStatus() }, 2000)
    }

    /**
     * Request for LAPU commission details
     */
    private fun loadCommissionData() {
        // The loading state lasts until a PopularAmountResponse arrives and sets success.
        setStatus(STATUS.STATUS_LOADING, 0)
        networkController2?.getLapuCommission(transactionType, this)
    }

    /**
     * Read amount from the EditText
     *
     * @return Amount
     */
    private fun readAmountInput(): String? {
        // Any exception from the formatting helper yields null, which callers treat as invalid
        // input.
        return try {
            TransactionUtils.stripAmountFormatting(amountEditText?.getText().toString())
        } catch (ignore: Exception) {
            null
        }
    }

    private fun calculateExtraCommission(inputAmount: Float): Float {
        // Example: 150 at 1.25% is 1.875, cut to 1.87 by rounding down. The float goes through its
        // string form so BigDecimal works on the short decimal text and not on the float's binary
        // expansion.
        val extraCommission = inputAmount * digitalComPercentage / 100
        return BigDecimal(extraCommission.toString()).setScale(2, RoundingMode.DOWN).toFloat()
    }

    private fun formatRupees(amount: Float): String {
        return String.format(getString(R.string.indian_rupee_with_placeholder), amount)
    }

    /**
     * Initiate validator listener and other views
     */
    private fun setData() {
        // The validator listener below is where the amount checks run; the pay button starts
        // validation.
        amountLayout?.let { viewValidator?.addRequiredField(it) }
        viewValidator?.setValidatorListener {
            val amountStr = readAmountInput()
            val amount = amountStr?.parseAmount()
            if (amountStr == null || amount == null) {
                showMessageDialog("Please enter valid amount")
            } else if (maxAmount != null && amount > maxAmount!!) {
                val message = String.format(getString(R.string.amount_less_than_limit), maxAmount.toString())
                showMessageDialog(message)
            } else if (minAmount != null) {
                if (amount < minAmount!!) {
                    val message = String.format(getString(R.string.amount_more_than_limit), minAmount.toString())
                    showMessageDialog(message)
                    // The elvis branch shows the generic message only when the field or its text
                    // is null.
                    amountEditText?.text?.clear() ?: showMessageDialog("Please enter valid amount")
                } else submitOrderRequest()
            } else submitOrderRequest()

        }

        payButton?.setOnClickListener {
            viewValidator?.validateExcludingPoaPoi(false)
        }
        // The !! requires initView to have found et_amount. The success callback re-reads and
        // re-parses the field: a parsable value shows the breakup and recomputes it, anything else
        // hides it and drops orderRequest.
        amountEditText?.addTextChangedListener(RupeeWatcher(amountEditText!!, success = {
            val amountStr = readAmountInput()
            val amount = amountStr?.parseAmount()
            if (amountStr != null && amount != null) {
                amountGroup?.visibility = View.VISIBLE
                updateAmountBreakup(amount)
            } else {
                hideAmountGroupAndClearOrder()
            }
        }))
        // About 100 ms after setup the field is cleared, which fires its text watchers again.
        Handler().postDelayed({
            amountEditText?.text?.clear()
        },100)
        // Commission data is requested last, after every listener is in place.
        loadCommissionData()
    }

    /**
     * Initialize the Razorpay init call
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the Razorpay Checkout SDK
        Checkout.preload(activity?.applicationContext)
        // These helpers are created once per fragment instance and are used by later view setup
        // and callbacks.
        viewValidator = ViewValidator(requireActivity())
        dialogUtil2 = DialogUtil()
        networkController2 = GatewayNetworkController()
        // Responses from this controller come back through onDataReceived and onErrorMessage on
        // this fragment.
        networkController2?.setCallbacks(activity,this)
    }

    /**
     * Get LAPU percentage and Commission Percentage value from the response
     *
     * @param amountComResponse - Percentage response
     */
    private fun applyCommissionRates(amountComResponse: AmountComResponse?) {
        // A null response leaves the previous percentages, which are 0 at first.
        amountComResponse?.let {
            this.lapuComPercentage = it.lapuComPercentage
            this.digitalComPercentage = it.digitalComPercentage
        }
    }

    /**
     * Validate the transaction limit
     *
     * @param maxTransactions - Maximum limit of transaction for today
     * @param transactionsDone - Total number of transactions done for today
     * @return -- False means max transaction limit reached
     */
    private fun hasRemainingTransactions(maxTransactions: Int, transactionsDone: Int): Boolean {
        // Example: max 5 with 5 done returns false and the limit dialog follows; with 4 done it
        // returns true.
        return transactionsDone < maxTransactions
    }

    /**
     * Calculate the commission value
     *
     * @return Amount
     */
    private fun calculateLapuCommission(inputAmount: Float): Float {
        val lapuCommission = inputAmount * lapuComPercentage / 100
        // Same rounding toward zero as calculateExtraCommission, applied with lapuComPercentage.
        return BigDecimal(lapuCommission.toString()).setScale(2, RoundingMode.DOWN).toFloat()
    }

    /**
     * Round down to 2 digits from the input value
     *
     * @param value - Value that need to be round
     * @return Round off value with 2 digit
     */
    private fun roundToTwoDecimals(value: Float): Float {
        // Rounding is toward zero: 1032.579 becomes 1032.57, never 1032.58.
        return BigDecimal(value.toString()).setScale(2, RoundingMode.DOWN).toFloat()
    }

    /**
     * Redirect to Login page
     */
    private fun goToLogin() = showMessageDialog("${getString(R.string.session_expired_message)}") {
        val intent = Intent(activity, SplashActivity::class.java)
        // Clearing the task leaves the splash screen as the only activity, so Back does not return
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     *
     * @param errorCode - Error code (Network error, gateway error, server error)
     * @param errorDescription - Message to the user
     */
    private fun onPaymentFailed(errorCode: Int, errorDescription: String) {
        // Only the network and cancel codes get local texts; any other code shows the gateway's
        // description unchanged.
        val description = when (errorCode) {
            Checkout.NETWORK_ERROR -> getString(R.string.network_not_reachable)
            Checkout.PAYMENT_CANCELED -> getString(R.string.payment_cancelled)
            else -> errorDescription
        }

        // receiptId is null and the callback is empty, unlike the transfer-result dialogs, which
        // pass receipt and go back.
        showErrorDialog(
            "Payment failed",
            message = description,
            receiptId = null,
            callback = {}
        )
    }

    /**
     * Request the status of the current payment
     */
    private fun checkPaymentStatus() {
        // Uses the receipt stored when checkout opened; the answer arrives in onDataReceived as a
        // DigitalLapuTransferResponse.
        networkController2?.checkLapuTransferStatus(receipt)
    }

    companion object

    /**
     * Check the unauthorized response from the server
     *
     * @param code - Status code from pai response
     * @return true if redirected to login
     */
    private fun handleUnauthorized(code: String?, onNavigateLogin : () -> Unit): Boolean {
        // Only the exact string "401" counts; a null or any other code returns false without
        // navigating.
        return if (code == "401") {
            onNavigateLogin.invoke()
            true
        } else false
    }

    override fun onDataReceived(data: Any?) {
        // Results after detach are ignored. Otherwise the progress dialog is dismissed before the
        // response's type decides what happens.
        if (activity == null) return
        RetailerDialogUtils.dismissProgress()
        when (data) {
            is CreateOrderResponse -> {
                // On 401 handling stops here once the session-expired dialog is shown.
                if (handleUnauthorized(data.httpStatus) { goToLogin() }) return
                validateResponseStatus(status = data.status, showError = true, success = {
                    val orderResponse = parseOrderResponse(data.responseBody)

                    if (orderResponse != null) {
                        val orderId = orderResponse.id
                        // Example: state "order_creation_failed", or an id that is null, empty or
                        // only spaces, blocks checkout and shows the distributor message.
                        val isOrderFailed = orderResponse.state == "order_creation_failed" || orderId.isNullOrBlank()
                        if (isOrderFailed) {
                            showMessageDialog("UPI Payment not Allowed as distributor is not accepting the UPI payment.")
                        } else {
                            openRazorpayCheckout(orderResponse)
                        }
                    } else {
                        // A body that does not parse fills the error view from its text.
                        showStatusMessage("${data.responseBody}",data.status?.message)
                    }
                })
            }
            is PopularAmountResponse -> {
                if (handleUnauthorized(data.httpStatus) { goToLogin() }) return
                // Loading ends as soon as this response arrives, before parsing or status checks.
                setStatus(STATUS.STATUS_SUCCESS, 0)
                val response = parseAmountComResponse(data.responsebody)

                // Stored even when null, so the breakup labels then use the resource defaults.
                amountResponse = response

                if (response != null) {
                    // A failed status shows no dialog here; onFailure puts the body text into the
                    // error view instead.
                    validateResponseStatus(status = data.status, onFailure = {
                        showStatusMessage("${data.responsebody}",data.status?.message)
                    }, success = {
                        maxAmount = response.maxAmountAllowedForTransfer
                        minAmount = response.minAmountAllowedForTransfer
                        if (hasRemainingTransactions(
                                response.maxTransactionsAllowed,
                                response.transactionsDoneForTheDay
                            )
                        ) {
                            // Limits are saved before the transaction check, so they are set even
                            // when the limit dialog follows.
                            showAmountInputView()
                            applyCommissionRates(response)
                            setPopularAmounts(response.pricePoints)
                        } else {
                            // After Ok the screen goes back, because the daily transaction count
                            // is used up.
                            showMessageDialog(
                                message = String.format(getString(R.string.txn_limit_reacted),response.maxTransactionsAllowed),
                                callback = { activity?.onBackPressed() }
                            )
                        }
                    })
                }else {
                    showStatusMessage("${data.responsebody}",data.status?.message)
                }
            }
            is DigitalLapuTransferResponse -> {
                if (handleUnauthorized(data.httpStatus) { goToLogin() }) return
                // Set first so a pending countdown finish does not schedule another status check.
                paymentDone = true
                val status = data.status?.status

                // Status values are compared as strings; "421" and "409" get their own dialogs and
                // every other value takes the last branch.
                if (status == "421") {      //Pending status
                    val title = getString(R.string.transction_pending)
                    var message = data.responsebody
                    if (message == null) {
                        // Without a body, the message is built from the amount still in the field.
                        message = String.format(getString(R.string.lapu_transfer_pending), readAmountInput())
                    }
                    showInfoDialog(title, message, receipt, { activity?.onBackPressed() })

                } else if (status == "409") {
                    // The failure dialog includes the receipt and goes back after it is closed.
                    showErrorDialog(
                        title = getString(R.string.lapu_transfer_failed),
                        message = data.responsebody ?: "LAPU Transfer Failed. Please check my account for further details.",
                        receiptId = receipt,
                        callback = { activity?.onBackPressed() }
                    )

                } else {
                    // Like the other branches, it passes receipt and goes back when the dialog
                    // closes.
                    val title = getString(R.string.transction_failed)

                    var message = data.responsebody
                    if (message == null) {
                        message = String.format(getString(R.string.lapu_transfer_failed_amount), readAmountInput())
                    }
                    showWarningDialog(title, message,
                        receiptId = receipt, callback = { activity?.onBackPressed() })

                }
            }

            else ->
                showMessageDialog(getString(R.string.service_not_available))
        }
    }

    /**
     * Network-level failures close the progress dialog and show the message, or a generic one when
     * it is null.
     */
    override fun onErrorMessage(message: String?) {
        RetailerDialogUtils.dismissProgress()
        showMessageDialog(message ?: getString(R.string.service_not_available))
    }

    /**
     * Run [success] for a successful status, else show the error message or run [onFailure]
     */
    fun Fragment.validateResponseStatus(
        status: Status?,
        showError: Boolean = false,
        onFailure: (() -> Unit)? = null,
        success: () -> Unit
    ) {
        // Both "200" and "0" count as success; a null status counts as failure.
        val statusCode = status?.status
        if (statusCode == "200" || statusCode == "0") { success() }
        else {
            // With showError the dialog comes first and onFailure runs only after Ok; without it
            // onFailure runs at once.
            if (showError) {
                val message = status?.message ?: getString(R.string.service_not_available)
                showMessageDialog(message) { onFailure?.invoke() }
            } else onFailure?.invoke()
        }
    }

    /**
     * Load the response data from the server response
     */
    private fun parseOrderResponse(responseBody: Any?): OrderResponse? {
        return try {
            // The body arrives untyped, so it is turned back into JSON and read as OrderResponse;
            // a null body becomes JSON null and parses to null, and a mismatch throws and returns
            // null.
            val gson = Gson()
            val json = gson.toJson(responseBody)
            val type = object :TypeToken<OrderResponse>(){}.type
            val orderResponse = gson.fromJson<OrderResponse>(json, type)
            orderResponse
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Load from the [AmountComResponse] object
     *
     * @param responseBody - Getting response from the server
     * @return Parsed response, or null if parsing failed
     */
    private fun parseAmountComResponse(responseBody: Any?): AmountComResponse? {
        return   try {
            // Parse amount commission response
            val gson = Gson()
            // Same round trip through JSON as parseOrderResponse, targeting AmountComResponse.
            val json = gson.toJson(responseBody)
            val type = object : TypeToken<AmountComResponse?>() {}.type
            val response = gson.fromJson<AmountComResponse?>(json, type)
            response
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Parse to the Float variable
     */
    fun String.parseAmount(): Float? = this.toFloatOrNull()

    override fun onResume() {
        super.onResume()
        // Only while a checkout is marked in progress; otherwise resuming does nothing extra.
        if(paymentInProgress) {

            // restart 30 seconds timer
            startCountdown()
            // The progress dialog covers the 30-second wait.
            RetailerDialogUtils.showProgress(activity)
        }
    }

    private fun startCountdown() {
        // Runs 30 seconds with 1-second ticks; ticks do nothing, and only onFinish acts. Each call
        // replaces the stored timer, and resetPaymentState cancels the one stored last.
        countDownTimer2 = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                RetailerDialogUtils.dismissProgress()
                paymentInProgress = false
                // If neither a callback nor a transfer response set paymentDone by now, the status
                // is queried just as after a reported success.
                if (!paymentDone) {
                    scheduleStatusCheck()
                }
            }
        }.start()
    }


    /**
     * Hide the amount breakup group and clear the order request
     */
    private fun hideAmountGroupAndClearOrder() {
        // With orderRequest null, the pay flow shows the invalid-request toast until a valid
        // amount is entered.
        amountGroup?.visibility = View.GONE
        orderRequest = null
    }

    /**
     * Show the main content and hide the amount and error groups
     *
     */
    private fun showAmountInputView() {
        // Makes loadingGroup visible and hides the breakup and error groups; the breakup comes
        // back once a valid amount is entered.
        loadingGroup?.visibility = View.VISIBLE
        amountGroup?.visibility = View.GONE
        errorGroup?.visibility = View.GONE
    }

    /**
     * Show the status in the particular UI element
     *
     */
    private fun showStatusMessage(status: String?, defaultMessage: String?) {
        // Example: "Limit reached::Try tomorrow" shows title "Limit reached" and message "Try
        // tomorrow". Text without the separator becomes the title only. Only a null status falls
        // back to a dialog.
        val statusContainer = status?.split("::")
        if (statusContainer != null && statusContainer.size > 1) {
            showErrorView(statusContainer[0], statusContainer[1])
        } else if (status != null) {
            showErrorView(status, null)
        } else {
            val finalMessage = defaultMessage ?: getString(R.string.service_not_available)
            showMessageDialog(finalMessage)
        }
    }

    /**
     * Show the error meg in the UI level
     *
     */
    private fun showErrorView(title: String?, message: String?) {
        // A null title or message leaves that TextView's earlier text in place.
        loadingGroup?.visibility = View.GONE
        errorGroup?.visibility = View.VISIBLE
        title?.let { errorTitle?.text = it }
        message?.let { errorMessage?.text = it }
    }
}
