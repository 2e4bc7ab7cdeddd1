/*
 * Runs a QR-code recharge payment screen. It creates a recharge order, lists the payment modes the
 * order returns, and starts payment for the mode the user picks. It then shows the QR image and
 * checks the payment status until it reaches a final status, runs out of retries or the QR
 * expires. Control runs from the order observer in initView to showPaymentModes, then to
 * startRechargeOrder, then to bindQrImage. Once the image loads, two CountDownTimers run: one
 * waits before each status poll and one counts down how long the QR stays valid. Both timers and
 * the status callback share pollStrategy, pollCount and pollPaused. Every exit pops the back stack
 * and posts a message to the view model's statusEvent or orderEvent.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.recharge.adapter.QRRechargePaymentModeAdapter
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.PaymentMode
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.Paymode
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.RechargeStatusPollStrategy
import com.zalmevex.agilelabs.obtevio.recharge.repo.RechargeRepository
import com.zalmevex.agilelabs.obtevio.recharge.viewmodel.RechargeViewModel
import com.zalmevex.agilelabs.obtevio.recharge.viewmodel.RechargeViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * The view model is scoped to the activity, so order data such as planId and orderId, and the
 * events posted on exit, are shared with the host activity.
 */
class QRRechargeFragment : BaseFragmentV2<RechargeViewModel>() {

    companion object {
        /**
         * Takes no arguments; everything the screen needs comes from the shared RechargeViewModel.
         */
        fun newInstance(): QRRechargeFragment {
            return QRRechargeFragment()
        }

    }

    private var statusText: TextView? = null
    private var backButton: ImageView? = null
    private var amountText: RetailerTypefaceView? = null
    private var paymentModeList: RecyclerView? = null
    private var paymentModeCard: CardView? = null
    private var paymentModeAdapter: QRRechargePaymentModeAdapter? = null
    private var loaderLayout: RelativeLayout? = null

    private var qrContainer: RelativeLayout? = null

    private var actionLayout: RelativeLayout? = null

    private var detailsLayout: ConstraintLayout? = null

    private var qrImage: ImageView? = null

    private var timerText: TextView? = null

    private var cancelLink: TextView? = null

    private var retryButton: Button? = null

    /**
     * Set from the initiate response on CONTINUE. Its string fields supply the delays and retry
     * limit, and each use falls back to a default when this is null.
     */
    private var pollStrategy: RechargeStatusPollStrategy? = null

    /**
     * Kept so the retry button can initiate again with the same mode.
     */
    private var selectedMode: PaymentMode? = null

    private var pollTimer: CountDownTimer? = null
    private var expiryTimer: CountDownTimer? = null

    /**
     * Counts status polls for the current QR. It is reset on retry and when the QR expires.
     */
    private var pollCount = 0
    /**
     * When true, a poll timer that finishes does not start a poll. It is set on image load failure
     * and on expiry, and cleared when an image loads.
     */
    private var pollPaused = false

    /**
     * Stays null for the exit dialog, so answering Yes there only pops the back stack.
     */
    private var pendingOrderEvent: String? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_qr_recharge, container, false)
        return view
    }

    /**
     * The factory is only used when no RechargeViewModel exists yet for this activity; later calls
     * get the existing instance.
     */
    override fun createViewModel(): RechargeViewModel {
        return ViewModelProvider(
            requireActivity(),
            RechargeViewModelProviderFactory(
                RechargeRepository(
                    NetworkModule(
                        requireActivity()
                    )
                )
            )
        )[RechargeViewModel::class.java]
    }

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
    }

    /**
     * Leaves pendingOrderEvent unset, so confirming posts no orderEvent.
     */
    fun showExitConfirmDialog() {
        showConfirmDialog(getString(R.string.exit_qr_recharge_msg))
    }

    override fun initView(view: View) {
        backButton = view.findViewById(R.id.back_button)
        amountText = view.findViewById(R.id.amount_text)
        paymentModeList = view.findViewById(R.id.payment_modes_list)
        paymentModeCard = view.findViewById(R.id.paymeny_mode_card)
        loaderLayout = view.findViewById(R.id.loader_ll)
        qrContainer = view.findViewById(R.id.qr_container)
        actionLayout = view.findViewById(R.id.action_layout)
        retryButton = view.findViewById(R.id.retry_button)
        cancelLink = view.findViewById(R.id.cancel_link)
        qrImage = view.findViewById(R.id.qrImage)
        timerText = view.findViewById(R.id.timer_text_view)
        detailsLayout = view.findViewById(R.id.details_ll)
        statusText = view.findViewById(R.id.status_text)

        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        cancelLink?.setOnClickListener {
            // orderEvent is set only when the user answers Yes in the confirm dialog.
            pendingOrderEvent = getString(R.string.payment_failed_error)
            showConfirmDialog(getString(R.string.cancel_qr_recharge_msg))
        }

        // Resetting pollCount gives the new QR a full retry budget. "REFRESH" marks a
        // re-initiation, while a first selection sends "FRESH".
        retryButton?.setOnClickListener {
            if (null != selectedMode) {
                pollCount = 0
                startRechargeOrder(
                    selectedMode!!,
                    "REFRESH"
                )
            } else {
                showErrorAndExit(
                    requireContext().getString(R.string.something_went_wrong_error),
                    requireContext().getString(R.string.something_went_wrong_error)
                )
            }
        }

        // The response's txnId is stored as viewModel.orderId and its orderId as
        // viewModel.transactionId. A missing txnId is treated as a failed order.
        viewModel.createRechargeOrder().observe(this) { response ->
            if (response?.txnId != null) {
                viewModel.orderId = response.txnId
                amountText?.text = viewModel.planId
                detailsLayout?.visibility = View.VISIBLE
                viewModel.transactionId = response.orderId
                // A null or empty configs array means there is no mode to pay with, so the flow
                // exits with an error.
                if (null == response.configs || response.configs.isEmpty()) {
                    showErrorAndExit(
                        requireContext().getString(R.string.something_went_wrong_error),
                        requireContext().getString(R.string.somw_error_occurred)
                    )
                } else {
                    showPaymentModes(response.configs)
                }
            } else {
                showErrorAndExit(
                    requireContext().getString(R.string.something_went_wrong_error),
                    requireContext().getString(R.string.something_went_wrong_error)
                )
            }
        }
    }

    private fun showPaymentModes(paymodes: Array<Paymode>) {
        paymentModeCard?.visibility = View.VISIBLE
        paymentModeAdapter = QRRechargePaymentModeAdapter(
            requireContext(),
            paymodes.toPaymentModes(), // Converting array to list of Payment Modes
            object : QRRechargePaymentModeAdapter.PaymentModeSelectedListener {
                override fun onPaymentModeSelected(paymentMode: PaymentMode) {
                    selectedMode = paymentMode
                    startRechargeOrder(paymentMode, "FRESH")
                }
            }
        )
        paymentModeList?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        paymentModeList?.adapter = paymentModeAdapter
    }

    /**
     * Every server Paymode becomes a PaymentMode with the same two fixed flags, true and false.
     */
    private fun Array<Paymode>.toPaymentModes(): List<PaymentMode> {
        return this.map {
            PaymentMode(it.paymentModeKey, it.paymentModeLabel, true, false)
        }
    }

    /**
     * Each call observes a fresh LiveData from initiateRechargeOrder, and paymentModeKey!! throws
     * if the key is null. Only CONTINUE moves on to the QR; a null response or null action exits
     * titled "Error", and CLOSE or any other action exits with an empty title and the server
     * message.
     */
    private fun startRechargeOrder(
        paymentMode: PaymentMode,
        initiateFlag: String
    ) {
        viewModel.initiateRechargeOrder(
            paymentMode.paymentModeKey!!,
            initiateFlag
        ).observe(this) { response ->
            when {
                null == response -> {
                    hideLoader()
                    showErrorAndExit(
                        "Error",
                        requireContext().getString(R.string.something_went_wrong_error)
                    )
                }
                null == response.action -> {
                    hideLoader()
                    showErrorAndExit(
                        "Error",
                        response.message ?: requireContext().getString(R.string.something_went_wrong_error)
                    )
                }
                "CONTINUE".equals(response.action, true) -> {
                    pollStrategy = response.rechargeStatusPollStrategy
                    bindQrImage(response.qrImageLink)
                }
                "CLOSE".equals(response.action, true) -> {
                    hideLoader()
                    showErrorAndExit(
                        "",
                        response.message ?: requireContext().getString(R.string.something_went_wrong_error)
                    )
                }
                else -> {
                    hideLoader()
                    showErrorAndExit(
                        "",
                        response.message ?: requireContext().getString(R.string.something_went_wrong_error)
                    )
                }
            }
        }
    }

    /**
     * Shows the loader and container while keeping the image hidden until Glide reports. Memory
     * and disk caching are disabled so the QR is fetched every time rather than served from a
     * cache.
     */
    private fun bindQrImage(link: String?) {
        loaderLayout?.visibility = View.VISIBLE
        qrContainer?.visibility = View.VISIBLE
        qrImage?.visibility = View.GONE
        showQrState()

        // This is the Glide target when link is non-null and null otherwise. The check below
        // therefore catches only a missing link, not a failed load, which is handled in
        // onLoadFailed.
        val isImageLoaded = link?.let {
            Glide.with(requireContext())
                .load(link)
                .apply(
                    RequestOptions
                        .skipMemoryCacheOf(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // With no strategy, polling starts after 20 s and the QR expires after 300
                        // s. Returning false lets Glide place the drawable into qrImage.
                        qrImage?.visibility = View.VISIBLE
                        startPollCountdown(pollStrategy?.initialDelay ?: "20")
                        startExpiryCountdown(pollStrategy?.timer ?: "300")
                        pollPaused = false
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Stops both timers, shows the not-received message with the action layout
                        // so the user can retry, and pauses polling.
                        cancelPollTimer()
                        cancelExpiryTimer()
                        updateLoadingState(true)
                        pollPaused = true
                        return false
                    }
                })
                .into(qrImage!!)
        } ?: null

        if (null == isImageLoaded) {
            showErrorAndExit(
                "Error",
                requireContext().getString(R.string.something_went_wrong_error)
            )
        }
    }

    /**
     * Converts whole seconds to milliseconds, so "20" becomes 20000 ms; toInt throws on a
     * non-numeric string. Cancelling first leaves at most one pending poll timer.
     */
    private fun startPollCountdown(delaySeconds: String) {
        cancelPollTimer()
        pollTimer = null
        val millis = (delaySeconds.toInt() * 1000).toLong()
        pollTimer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                /* no-op */
            }

            // The strategy's timeInterval (default "30") is passed on as the delay before the next
            // poll.
            override fun onFinish() {
                cancelPollTimer()
                if (!pollPaused) {
                    pollRechargeStatus(pollStrategy?.timeInterval ?: "30")
                }
            }
        }
        pollTimer?.start()
    }

    /**
     * The counter rises before the check, so with maxRetry "5" polls one to five run, and the
     * sixth call exits through exitFlow.
     */
    private fun pollRechargeStatus(nextPollInterval: String) {

        pollCount++
        if (pollCount > (pollStrategy?.maxRetry ?: "5").toInt()) {
            exitFlow()
            return
        }

        viewModel.checkRechargePaymentStatus().observe(this) { statusResponse ->
            when {
                // A null response or null paymentStatus exits with an error. Under CONTINUE,
                // SUCCESS posts statusEvent, REFUNDED and FAILURE post orderEvent, and any other
                // status schedules another poll. Any action other than CONTINUE exits with an
                // error.
                statusResponse?.paymentStatus == null -> {
                    showErrorAndExit(
                        statusResponse?.messageText ?: requireContext().getString(R.string.something_went_wrong_error),
                        statusResponse?.messageText ?: requireContext().getString(R.string.somw_error_occurred)
                    )
                }
                "CONTINUE".equals(statusResponse.action, true) -> {
                    when {
                        "SUCCESS".equals(statusResponse.paymentStatus, true) -> {
                            // With the default false argument this shows the generating message
                            // while the screen closes.
                            updateLoadingState()
                            cancelPollTimer()
                            cancelExpiryTimer()
                            fragmentManager?.popBackStack()
                            viewModel.statusEvent.value = statusResponse.messageText ?: getString(R.string.payment_success_error)
                        }
                        "REFUNDED".equals(statusResponse.paymentStatus, true) -> {
                            cancelPollTimer()
                            cancelExpiryTimer()
                            fragmentManager?.popBackStack()
                            viewModel.orderEvent.value = statusResponse.messageText ?: getString(R.string.payment_refund_error)
                        }
                        "FAILURE".equals(statusResponse.paymentStatus, true) -> {
                            cancelPollTimer()
                            cancelExpiryTimer()
                            fragmentManager?.popBackStack()
                            viewModel.orderEvent.value = statusResponse.messageText ?: getString(R.string.payment_failed_error)
                        }
                        else -> startPollCountdown(nextPollInterval)
                    }
                }
                else -> {
                    showErrorAndExit(
                        statusResponse.messageText ?: requireContext().getString(R.string.something_went_wrong_error),
                        statusResponse.messageText ?: requireContext().getString(R.string.somw_error_occurred)
                    )
                }
            }
        }
    }

    /**
     * Each tick shows the remaining time as minutes and seconds. For example, 125400 ms left gives
     * 125 s, which shows as 2 and 5 through pin_expiry_format_text.
     */
    private fun startExpiryCountdown(timerSeconds: String) {
        expiryTimer = null
        val millis = (timerSeconds.toInt() * 1000).toLong()
        expiryTimer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(leftMillis: Long) {
                val totalSeconds = leftMillis / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                timerText?.text = String.format(context?.resources?.getString(R.string.pin_expiry_format_text)!!, minutes, seconds)
            }

            // The poll timer is not cancelled here, but pollPaused stops it from polling. The
            // loading state then shows the action layout so the user can retry.
            override fun onFinish() {
                pollCount = 0
                pollPaused = true
                timerText?.visibility = View.GONE
                cancelExpiryTimer()
                updateLoadingState()
            }
        }
        expiryTimer?.start()
    }

    /**
     * Returns early when the fragment is detached, because getString needs a context. true shows
     * the not-received message, while false or null shows the generating message, and in both
     * cases the QR is hidden and the actions shown.
     */
    private fun updateLoadingState (
        status: Boolean? = false
    ) {
        if (context == null || !isAdded) return

        if (status == true) {
            statusText?.text = getString(R.string.not_received_qr_msg)
        } else {
            statusText?.text = getString(R.string.generating_qr_msg)
        }
        loaderLayout?.visibility = View.VISIBLE
        actionLayout?.visibility = View.VISIBLE
        qrContainer?.visibility = View.GONE
    }

    /**
     * Puts the screen into its QR-waiting layout, with the action layout hidden until the image
     * fails or expires.
     */
    private fun showQrState() {
        loaderLayout?.show()
        actionLayout?.hide()
        qrContainer?.show()
        timerText?.show()
    }

    private fun hideLoader() {
        loaderLayout?.visibility = View.GONE
    }

    private fun cancelPollTimer() {
        pollTimer?.cancel()
    }

    private fun cancelExpiryTimer() {
        expiryTimer?.cancel()
    }

    /**
     * Cancelling both timers keeps their callbacks from running after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelPollTimer()
        cancelExpiryTimer()
    }

    /**
     * The dialog cannot be dismissed without a choice. Yes pops the back stack and posts any
     * pending message, and both answers clear pendingOrderEvent so it cannot leak into a later
     * dialog.
     */
    private fun showConfirmDialog(message: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message ?: getString(R.string.something_went_wrong_error))
        builder.setPositiveButton("Yes") { dialog, _ ->
            fragmentManager?.popBackStack()
            pendingOrderEvent?.let { viewModel.orderEvent.value = it }
            pendingOrderEvent = null
        }
        builder.setNegativeButton("No") { dialog, _ ->
            pendingOrderEvent = null
        }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Timers stop before the alert so no poll or expiry runs behind it. On Close, the message, not
     * the title, is posted as orderEvent.
     */
    private fun showErrorAndExit(title: String, message: String) {
        cancelPollTimer()
        cancelExpiryTimer()

        dialogUtils.showAlert(
            title,
            message,
            "Close",
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                fragmentManager?.popBackStack()
                viewModel.orderEvent.value = message
            },
            "",
            null
        )
    }

    /**
     * Used when polls exceed maxRetry; it leaves with the generic payment-failed message and shows
     * no dialog.
     */
    private fun exitFlow() {
        fragmentManager?.popBackStack()
        viewModel.orderEvent.value = getString(R.string.payment_failed_error)
    }
}
