/*
 * Runs one micro-ATM card transaction screen, from the card read to the completion screen. init
 * wires LiveData observers on MAtmTxnViewModel and a device event callback, then asks iPos to
 * start the transaction. A successful read opens an mPIN dialog guarded by a two-minute
 * CountDownTimer, and the mPIN result yields a token that is posted as the transaction. The
 * transaction response decides whether the response is written back to the card, whether a receipt
 * update is posted, or whether the flow goes straight to TransactionCompleteFragment. State is
 * shared through the MAtmTxnDataSingelton instance, whose txnState, transactionMode and txnType
 * pick each branch, while device codes reaching txnError can cancel, restart or finish the flow at
 * any point.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnData
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TransactionMode
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialog
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialogClickListener
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.transactioncomplete.TransactionCompleteFragment
import com.garnerex.core.ActivityUtils

/**
 * Holds per-screen flags (card removed, card write done, battery toast shown) that live only as
 * long as this fragment, while the transaction outcome is written to MAtmTxnDataSingelton before
 * each navigation.
 */
class MAtmTransactionFragment : MAtmBaseFragment() {

    /**
     * class members
     */
    private var isCardRemoved = false
    /**
     * Makes the battery-low toast for device code 1005 appear at most once per fragment instance.
     * isCardRemoved above is set by code 1014 once txnState has left DEFAULT, and observeTxnData
     * reads and resets it before a card write.
     */
    private var isLowBatteryToastShown = false
    /**
     * Fragment-scoped, so its LiveData belongs to this screen; it is assigned in init before any
     * observer is registered.
     */
    private lateinit var mAtmTxnModel: MAtmTxnViewModel
    /**
     * Reset to false at the start of every write attempt and set to true by the write callback or
     * by device codes 1031 and 1033; the five-second check in writeToCard retries or gives up only
     * while it is still false.
     */
    private var cardWriteDone = false
    /**
     * Built on first access by the lazy initializer; startTxn and startFallbackTxn read its amount
     * and txnType.
     */
    private val txnObj: MAtmTxnData by lazy(MAtmTransactionFragmentTxnObjClosure2)
    private lateinit var rootView: View
    /**
     * Counts DISCONNECTED device events; only the event that moves it from 0 to 1 can reach
     * deviceDisconnected, so later disconnects are ignored. Volatile makes its writes visible
     * across threads.
     */
    @Volatile
    var count: Int = 0
    /**
     * Current mPIN timeout timer; startTimer replaces it and stopTimer cancels whatever is stored
     * here.
     */
    var timer: CountDownTimer? = null
    /**
     * Kept so the timer, device events and error codes can close the dialog; null until
     * showMPinDialog runs.
     */
    var mPinDialog: Dialog? = null

    companion object {
        /**
         * 2 * 60 * 1000 = 120000 ms, so the mPIN dialog closes and the user is sent home two
         * minutes after startTimer unless a result or click stops the timer first.
         */
        const val M_PIN_TIMEOUT: Long = 2 * 60 * 1000
        /**
         * Creates a fresh fragment with no arguments bundle.
         */
        fun getInstance() = MAtmTransactionFragment()
    }

    /** function to get initial view */
    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All observers and the event callback are registered before startTxn at the end, so
        // results and device events that follow already find their handlers. The cast below needs
        // the host activity to be MAtmHomeActivity.
        rootView = layoutInflater.inflate(R.layout.matm_fragment_transaction, container, false)

        // initializing view model
        mAtmTxnModel = getFragmentScopeViewModel(MAtmTxnViewModel::class.java)

        // keep screen on
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (activity as MAtmHomeActivity).showToolbarBalance()

        //close keyboard
        hideKeyBoard()


        //observing post mpin
        observeMPin()

        // observing transaction data
        observeTxnData()

        // observing enquiry data
        observeEnquiryData()

        // observing update receipt data
        observeUpdateReceipt()

        // observing initial transaction data
        observeInitialTxnData()

        // initialize callback
        initCallBack()

        // starting txn
        startTxn()

        return rootView
    }

    /**
     * Returns to MAtmHomeActivity; with FLAG_ACTIVITY_CLEAR_TOP an existing instance in the task
     * is brought forward and the activities above it are finished. Does nothing once the fragment
     * is detached.
     */
    private fun goToHomeActivity() {
        if (isAdded && activity != null) {
            val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ActivityUtils.startSecureActivity(requireActivity(), intent)
        }
    }

    /**
     * function to initialize callback listener
     */
    private fun initCallBack() {
        // Routes events delivered through the base class's eventCallback to txnError, so they
        // share one code table with the start callbacks; the data argument is ignored.
        eventCallback = (object : MicroAtmCallBack {
            override fun data(errorCode: Int, data: Any) {
                txnError(errorCode)
            }
        })
    }

    /**
     * function to observe update receipt
     */
    private fun observeUpdateReceipt() {
        // Receives the result of postUpdateReceipt, which is posted after a cash-withdrawal card
        // write, on card removal or an unpaired device before the write, and on codes 1031 and
        // 1033. Every branch ends on the completion screen.
        mAtmTxnModel.mUpdateReceiptResponse.observe(viewLifecycleOwner, { result ->
            when (result) {
                is MAtmResult.Success -> {
                    // The response is copied into the singleton first, so code and
                    // additionalMessage come from the receipt response; txnState is then set from
                    // meta.status.
                    updateMAtmTxnObject(result.data)
                    cancelProgressDialog()

                    // Check Txn Status
                    if (result.data?.meta?.status == MAtmConstants.TXN_STATUS_CODE_FAILED) {
                        // Failed gives SALE_FAILED, success and deemed success both give
                        // SALE_SUCCESS, and any other status, including a null meta, leaves
                        // txnState as earlier steps set it.
                        MAtmTxnDataSingelton.getInstance().apply {
                            txnState = TxnState.SALE_FAILED
                        }
                    } else if (result.data?.meta?.status == MAtmConstants.TXN_STATUS_CODE_SUCCESS) {
                        MAtmTxnDataSingelton.getInstance().apply {
                            txnState = TxnState.SALE_SUCCESS
                        }
                    } else if (result.data?.meta?.status == MAtmConstants.TXN_STATUS_CODE_DEEMED_SUCCESS) {
                        MAtmTxnDataSingelton.getInstance().apply {
                            txnState = TxnState.SALE_SUCCESS
                        }
                    }
                    navigateToTxnCompleteScreen()
                }
                is MAtmResult.Error -> {
                    // On error the state becomes UPDATE_RECEIPT_FAILED and the error text replaces
                    // additionalMessage, while the other fields copied from the transaction
                    // response stay.
                    MAtmTxnDataSingelton.getInstance().apply {
                        txnState = TxnState.UPDATE_RECEIPT_FAILED
                        additionalMessage = result.message
                    }
                    cancelProgressDialog()
                    navigateToTxnCompleteScreen()
                }
                else -> Unit
            }
        })
    }

    /**
     * function to navigate to transaction complete
     */
    private fun navigateToTxnCompleteScreen() {
        // Replaces the container content with a new TransactionCompleteFragment under the fixed
        // success title; the title does not vary with txnState.
        hideKeyBoard()
        val transactionCompleteFragment = TransactionCompleteFragment()
        val title = MAtmConstants.TRANSACTION_SUCCESS_FRAGMENT_TITLE
        // Skipped when the fragment is no longer attached, so a late callback after leaving the
        // screen does not navigate.
        if (isAdded) {
            activity?.let {
                getFragmentNavigation().replaceFragment(
                    R.id.frag_container,
                    it,
                    transactionCompleteFragment,
                    null,
                    title
                )
            }
        }
    }

    /**
     * function to observe m pin data
     */
    private fun observeMPin() {
        // The timer is stopped on every result, since the request is no longer waiting on the
        // user.
        mAtmTxnModel._mPinResponse.observe(viewLifecycleOwner, { result ->
            stopTimer()
            when (result) {
                is MAtmResult.Success -> {
                    // Closing the mPIN dialog also cancels the mPIN progress, and a new progress
                    // dialog stays up until the transaction response is handled. Only a non-null
                    // token posts the transaction.
                    hideMPingDialog()
                    cancelProgressDialog()
                    showProgressDialog(getString(R.string.validating_transaction))
                    result.data?.data?.token?.let {
                        mAtmTxnModel.postTxnData(it)
                    }
                }

                is MAtmResult.Error -> {
                    // The dialog stays open on an mPIN error. An MATM session expiry closes it and
                    // opens two-factor, a Mitra session expiry goes to login, and any other error
                    // restarts a full two-minute timer so the user can retry.
                    showToastMessage(result.message)
                    cancelProgressDialog()
                    if (result.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED) {
                        mPinDialog?.let {
                            if (it.isShowing) mPinDialog?.cancel()
                        }
                        openTwoFactor()
                    } else {
                        if (result.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED) {
                            navigateToMitraLogin()
                        } else {
                            startTimer()
                        }
                    }
                }
                else -> Unit
            }
        })
    }

    /**
     * function to observe initial Txn
     */
    private fun observeInitialTxnData() {
        // Any emission, whatever its type, copies its code and message into the singleton and ends
        // on the completion screen.
        mAtmTxnModel.initialTxnResponse.observe(viewLifecycleOwner, { result ->
            cancelProgressDialog()
            val singelton = MAtmTxnDataSingelton.getInstance()
            singelton.code = result.code
            singelton.additionalMessage = result.message
            navigateToTxnCompleteScreen()
        })
    }

    /**
     * function to observe enquiry data
     */
    private fun observeEnquiryData() {
        // The emitted value is ignored; each emission only triggers enquiryData on the view model.
        mAtmTxnModel.enquireResponse.observe(viewLifecycleOwner, {
            mAtmTxnModel.enquiryData()
        })
    }


    /**
     * function to observe transaction data
     */
    private fun observeTxnData() {
        // Handles the response to postTxnData. SWIPE transactions never write to the card and go
        // straight to completion; other modes write the response back to the card when the device
        // is paired.
        mAtmTxnModel.txnResponse.observe(viewLifecycleOwner, { result ->
            when (result) {
                is MAtmResult.Success -> {
                    MAtmLogger.e(TAG, MAtmConstants.INSIDE_TXN_DATA, null)
                    // updateMAtmTxnObject does not set txnState, so the check below reads the
                    // state already stored in the singleton.
                    updateMAtmTxnObject(result.data)
                    MAtmTxnDataSingelton.getInstance().apply {
                        if (txnState == TxnState.SALE_SUCCESS) {
                            if (transactionMode == TransactionMode.SWIPE) {
                                // for swipe case , no card write
                                cancelProgressDialog()
                                navigateToTxnCompleteScreen()
                            } else {
                                val isDevicePaired = iPos.isDevicePaired()
                                // write script to card and observe it
                                if (isDevicePaired) {
                                    // A card removed after the flow left DEFAULT is handled here.
                                    // The flag is cleared, chip data is emptied and the sale is
                                    // recorded as failed with the card-ejected code before the
                                    // receipt update is posted, so no write is attempted.
                                    if (isCardRemoved) {
                                        MAtmLogger.e(
                                            this@MAtmTransactionFragment.TAG,
                                            MAtmConstants.CARD_REMOVED_BEFORE_TXN_COMPLETION,
                                            null
                                        )
                                        isCardRemoved = false
                                        code = MAtmConstants.CODE_CARD_EJECTED_BEFORE_WRITE_DONE
                                        emvChipData = ""
                                        txnState = TxnState.SALE_FAILED
                                        additionalMessage =
                                            MAtmConstants.CARD_REMOVED_BEFORE_TXN_COMPLETION
                                        mAtmTxnModel.postUpdateReceipt()
                                    } else {
                                        // toBeWriteOnCard is set before writeToCard starts the
                                        // first of up to three attempts.
                                        toBeWriteOnCard = true
                                        writeToCard(result.data, 0)
                                    }
                                } else {
                                    // With no paired device the write cannot happen, so the sale
                                    // is failed with the terminal-failure code and a receipt
                                    // update is posted; observeUpdateReceipt can still set
                                    // SALE_SUCCESS from the server status.
                                    code = MAtmConstants.CODE_TERMINAL_FAILLURE
                                    emvChipData = ""
                                    txnState = TxnState.SALE_FAILED
                                    additionalMessage = MAtmConstants.DEVICE_DISCONNECTED
                                    mAtmTxnModel.postUpdateReceipt()
                                }
                            }
                        } else {
                            // Any state other than SALE_SUCCESS becomes SALE_FAILED before the
                            // write, so the writeToCard callback takes its failure path and
                            // finishes without a receipt update.
                            txnState = TxnState.SALE_FAILED
                            if (transactionMode == TransactionMode.SWIPE) {
                                // for swipe case , no card write
                                cancelProgressDialog()
                                navigateToTxnCompleteScreen()
                            } else {
                                val isDevicePaired = iPos.isDevicePaired()
                                if (isDevicePaired) {
                                    toBeWriteOnCard = true
                                    writeToCard(result.data, 0)
                                } else {
                                    cancelProgressDialog()
                                    navigateToTxnCompleteScreen()
                                }
                            }
                        }
                    }
                }
                is MAtmResult.Error -> {
                    // Session expiries hand over to login or two-factor without finishing the
                    // transaction; any other error fails the sale and still sends the error
                    // response to a paired non-swipe device.
                    if (result.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED) {
                        cancelProgressDialog()
                        navigateToMitraLogin()
                    } else {
                        if (result.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED) {
                            cancelProgressDialog()
                            openTwoFactor()
                        } else {
                            MAtmTxnDataSingelton.getInstance().apply {
                                additionalMessage = result.message
                                txnState = TxnState.SALE_FAILED
                                toBeWriteOnCard = true
                                // On the swipe and unpaired paths updateMAtmTxnObject runs after
                                // additionalMessage was set, so the payload's meta description
                                // replaces result.message, even with null; the paired path keeps
                                // result.message.
                                if (transactionMode == TransactionMode.SWIPE) {
                                    cancelProgressDialog()
                                    updateMAtmTxnObject(result.data)
                                    navigateToTxnCompleteScreen()
                                } else {
                                    val isDevicePaired = iPos.isDevicePaired()
                                    if (isDevicePaired) {
                                        toBeWriteOnCard = true
                                        writeToCard(result.data, 0)
                                    } else {
                                        updateMAtmTxnObject(result.data)
                                        cancelProgressDialog()
                                        navigateToTxnCompleteScreen()
                                    }
                                }
                            }
                        }
                    }
                }
                else -> Unit
            }
        })
    }

    /**
     * function to update mAtm transaction singelton instance
     * @param data to parsed data
     */
    private fun updateMAtmTxnObject(data: TxnResponse?) {
        // Each call overwrites rrn, ids, bank name, code, balance and message, and sets them to
        // null when the response or field is absent. Only dateAndTime and maskCardNo keep their
        // earlier value when missing. requestId receives the same orgRequestId value.
        MAtmTxnDataSingelton.getInstance().apply {
            rrnNumber = data?.data?.rrn
            referenceId = data?.data?.tranId
            issuerBankName = data?.data?.issuerBankName
            code = data?.meta?.code
            if (data?.data?.createdDateTime != null) {
                dateAndTime = data.data.createdDateTime
            }
            if (data?.data?.maskCardNo != null) {
                maskCardNo = data.data.maskCardNo
            }
            orgRequestId = data?.data?.orgRequestId
            accAvailbBalance = data?.data?.accAvailbBalance
            requestId = data?.data?.orgRequestId
            additionalMessage = data?.meta?.description
            MAtmLogger.i(this@MAtmTransactionFragment.TAG, this.toString(), null)
        }
    }

    /**
     * function to write to card, retried while the write is not confirmed
     * @param data to written on card
     * @param count attempts made so far
     */
    private fun writeToCard(data: TxnResponse?, count: Int) {
        // Sends the response to the device, then checks once after five seconds. Trace: attempt 0
        // at 0 s gets no callback by 5 s, so attempt 1 runs; it gets none by 10 s, so attempt 2
        // runs; it gets none by 15 s, and since 2 + 1 = 3 is not below 3, the sale is failed. The
        // count parameter shadows the count field.
        MAtmLogger.i(TAG, MAtmConstants.WRITING_CARD_INITIATED, null)
        // Cleared per attempt; a callback from any attempt that arrives later still sets it and
        // stops the retry chain.
        cardWriteDone = false
        iPos.txnResponse(data, object : MicroAtmCallBack {
            override fun data(errorCode: Int, data: Any) {
                // Only a cash withdrawal in SALE_SUCCESS posts a receipt update after the write;
                // every other case finishes on the completion screen. The callback's errorCode is
                // only logged.
                cardWriteDone = true
                MAtmTxnDataSingelton.getInstance().apply {
                    if (txnState == TxnState.SALE_SUCCESS) {
                        if (txnType == MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL) {
                            mAtmTxnModel.postUpdateReceipt()
                        } else {
                            cancelProgressDialog()
                            navigateToTxnCompleteScreen()
                        }
                    } else {
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    }
                }
                MAtmLogger.i(TAG, MAtmConstants.WRITING_CARD_ERRORCODE + " " + errorCode, null)
            }

        })
        // The no-argument Handler binds to the calling thread's Looper; writeToCard starts from a
        // LiveData observer on the main thread, so the check runs there.
        Handler().postDelayed({
            if (!cardWriteDone) {
                if (count + 1 < 3) writeToCard(data, count + 1)
                else {
                    showToastMessage("Unable to write script data")
                    MAtmTxnDataSingelton.getInstance().apply {
                        txnState = TxnState.SALE_FAILED
                    }
                    cancelProgressDialog()
                    navigateToTxnCompleteScreen()
                }
            }
        }, 5 * 1000)
    }

    /**
     * function to start txn
     */
    private fun startTxn() {
        // The amount is sent with "00" appended by string concatenation, so "500" becomes "50000".
        // On code 0 the mPIN dialog opens only while txnState is still DEFAULT, so a restart after
        // the flow moved on does not reopen it. Non-zero codes go to txnError.
        MAtmLogger.e(TAG, MAtmConstants.TXN_TYPE_IS + " " + txnObj.txnType, null)
        iPos.startTxn(
            txnObj.amount + "00",
            txnObj.txnType,
            object : MicroAtmCallBack {
                override fun data(errorCode: Int, data: Any) {
                    if (errorCode == 0) {
                        if (isConnectedToInternet()) {
                            if (MAtmTxnDataSingelton.getInstance().txnState == TxnState.DEFAULT) {
                                showMPinDialog()
                            }
                        } else {
                            showNoInternetDialog()
                        }
                    } else {
                        txnError(errorCode)
                    }
                }

            })
    }

    /**
     * Like startTxn but calls startFallbackTxn on the device and opens the mPIN dialog without the
     * txnState check; device code 1032 leads here.
     */
    private fun startFallbackTxn() {
        MAtmLogger.e(TAG, MAtmConstants.TXN_TYPE_IS + " " + txnObj.txnType, null)
        iPos.startFallbackTxn(
            txnObj.amount + "00",
            txnObj.txnType,
            object : MicroAtmCallBack {
                override fun data(errorCode: Int, data: Any) {
                    if (errorCode == 0) {
                        if (isConnectedToInternet()) {
                            showMPinDialog()
                        } else {
                            showNoInternetDialog()
                        }
                    } else {
                        txnError(errorCode)
                    }
                }

            })
    }

    /**
     * function to handle transation error
     * @param errorCode to handle transation error
     */
    private fun txnError(errorCode: Int) {
        // Codes not listed are ignored. Codes 1012 and 1015 only record the entry mode, DIP with
        // EMV or SWIPE with MAC, which later decides whether the card is written.
        when (errorCode) {
            1005 -> {
                if (!isLowBatteryToastShown) {
                    showToastMessage(getString(R.string.terminal_battery_low))
                    isLowBatteryToastShown = true
                }
            }
            1012 -> {
                MAtmTxnDataSingelton.getInstance().apply {
                    transactionMode = TransactionMode.DIP
                    entryMode = MAtmConstants.ENTRY_MODE_EMV
                    MAtmLogger.e(this@MAtmTransactionFragment.TAG, getString(R.string.matm_card_inserted), null)
                }
            }
            // Code 1014 while txnState is DEFAULT cancels the transaction and goes home; in later
            // states it only sets isCardRemoved for observeTxnData.
            1014 -> if (isAdded && activity != null) {
                MAtmLogger.e(TAG, MAtmConstants.INSIDE_CARD_REMOVED, null)
                MAtmTxnDataSingelton.getInstance().apply {
                    if (txnState == TxnState.DEFAULT) {
                        showToastMessage(getString(R.string.card_removed_before_transaction))
                        hideMPingDialog()
                        txnState = TxnState.TXN_CANCELLED
                        goToHomeActivity()
                    } else {
                        isCardRemoved = true
                    }
                }
            }
            1015 -> {
                MAtmTxnDataSingelton.getInstance().apply {
                    transactionMode = TransactionMode.SWIPE
                    entryMode = MAtmConstants.ENTRY_MODE_MAC
                    MAtmLogger.e(this@MAtmTransactionFragment.TAG, getString(R.string.matm_card_swiped), null)
                }
            }
            // Codes 1016 and 1018 restart the device transaction through startTxn after a toast.
            1016, 1018 -> {
                showToastMessage(getString(R.string.swipe_insert_error))
                startTxn()
            }
            // Codes 1024 and 1030 take the same steps: close the dialog and timer, mark
            // TXN_CANCELLED and go back. Code 1026 goes back without changing txnState.
            1024 -> {
                if (isAdded && activity != null) {
                    hideMPingDialog()
                    MAtmTxnDataSingelton.getInstance().apply {
                        txnState = TxnState.TXN_CANCELLED
                    }
                    showToastMessage(getString(R.string.pin_entry_aborted))
                    activity?.onBackPressed()
                }
            }
            1026 -> {
                if (isAdded && activity != null) {
                    hideMPingDialog()
                    showToastMessage(getString(R.string.pin_timeout))
                    activity?.onBackPressed()
                }
            }
            1030 -> {
                if (isAdded && activity != null) {
                    hideMPingDialog()
                    MAtmTxnDataSingelton.getInstance().apply {
                        txnState = TxnState.TXN_CANCELLED
                    }
                    showToastMessage(getString(R.string.pin_entry_aborted))
                    activity?.onBackPressed()
                }
            }
            // Code 1031 ends a card write, and setting cardWriteDone stops the writeToCard
            // retries. CARD_WRITE_FAILED is treated like SALE_SUCCESS, so a cash withdrawal in
            // either state posts a receipt update.
            1031 -> {
                cardWriteDone = true
                MAtmTxnDataSingelton.getInstance().apply {
                    if (txnState == TxnState.SALE_SUCCESS || txnState == TxnState.CARD_WRITE_FAILED) {
                        if (txnType == MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL) {
                            mAtmTxnModel.postUpdateReceipt()
                        } else {
                            cancelProgressDialog()
                            navigateToTxnCompleteScreen()
                        }
                    } else {
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    }
                }
            }
            1032 -> {
                startFallbackTxn()
            }
            // Follows 1031, except that a cash withdrawal records the write-failed-with-AAC code
            // and the declined message before the receipt update.
            1033 -> {
                cardWriteDone = true
                MAtmTxnDataSingelton.getInstance().apply {
                    if (txnState == TxnState.SALE_SUCCESS || txnState == TxnState.CARD_WRITE_FAILED) {
                        if (txnType == MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL) {
                            code = MAtmConstants.CODE_WRITE_FAILED_WITH_AAC
                            additionalMessage = getString(R.string.matm_card_declined)
                            mAtmTxnModel.postUpdateReceipt()
                        } else {
                            cancelProgressDialog()
                            navigateToTxnCompleteScreen()
                        }
                    } else {
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    }
                }
            }
            -1111 -> {
                // Code -1111 acts only after the flow has left DEFAULT and while attached; it then
                // cancels the transaction and goes back.
                MAtmTxnDataSingelton.getInstance().apply {
                    if (txnState != TxnState.DEFAULT) {
                        if (isAdded && activity != null) {
                            hideMPingDialog()
                            txnState = TxnState.TXN_CANCELLED
                            showToastMessage(getString(R.string.swipe_insert_error))
                            activity?.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * function to show Mpin dialog
     */
    private fun showMPinDialog() {
        // Created only while attached; startTimer starts the two-minute timeout right after the
        // dialog is shown.
        if (isAdded && activity != null) {
            mPinDialog = MPinDialog.showFullMPinDialog(requireActivity(), false, object : MPinDialogClickListener {
                override fun onOkClicked(pin: String) {
                    eventClick(FirebaseEventType.Transaction_mPIN_S.toString())
                    callUserInteraction()
                    MAtmUtils.hideKeyboard(requireActivity())
                    if (isConnectedToInternet()) {
                        hideKeyBoard()
                        // The submit time is stored before the mPIN is posted. The timer stops
                        // here, and observeMPin restarts it only for errors other than session
                        // expiry. Offline, the dialog stays open and the timer keeps running.
                        val submitTime = System.currentTimeMillis()
                        APBSharedPrefrenceUtil.putLong(MAtmConstants.MATM_TXN_SBUBMIT_TIME, submitTime)
                        mAtmTxnModel.postMPin(pin)
                        showProgressDialog(resources.getString(R.string.validating_mpin))
                        stopTimer()
                    } else {
                        showToastMessage(getString(R.string.please_fix_internet_connection))
                    }
                }

                // Closes the dialog, stops the timer and returns home without changing txnState.
                override fun onCancelClicked() {
                    eventClick(FirebaseEventType.Transaction_mPIN_C.toString())
                    callUserInteraction()
                    mPinDialog?.cancel()
                    stopTimer()
                    goToHomeActivity()
                }
            })
            startTimer()
        }
    }

    /**
     * function to stop to timer
     */
    private fun stopTimer() {
        timer?.cancel()
    }

    /**
     * function to start timer
     */
    private fun startTimer() {
        // onTick is empty and only onFinish acts: if still attached, it closes the dialog and
        // sends the user home without changing txnState.
        timer = object : CountDownTimer(M_PIN_TIMEOUT, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (isAdded) {
                    mPinDialog?.cancel()
                    showToastMessage(getString(R.string.matm_mpin_timeout))
                    goToHomeActivity()
                }
            }
        }
        timer?.start()
    }

    /**
     * function to hide m pin dialog
     */
    private fun hideMPingDialog() {
        // Also stops the timer and cancels any progress dialog; does nothing once the fragment is
        // detached.
        if (isAdded()) {
            stopTimer()
            cancelProgressDialog()
            mPinDialog?.apply {
                if (isShowing) {
                    mPinDialog?.cancel()
                }
            }
        }
    }

    /**
     * function to show no internet dialog
     */
    private fun showNoInternetDialog() {
        // Retry re-checks the connection and either opens the mPIN dialog or shows this dialog
        // again; the other button goes back.
        val dialogData = CustomAlertDialogBuilder().header(requireActivity().getString(R.string.internet_lost))
            .body(requireActivity().getString(R.string.please_fix_internet_connection) + " and " + requireActivity().getString(R.string.retry))
            .button1(requireActivity().getString(R.string.retry)).button2(requireActivity().getString(R.string.btn_cancel)).build()
        CustomAlertDialog.showAlertDialogButtonClicked(requireContext(), dialogData, object : CustomDialogClickListener {
            override fun onClick(clicked: AlertButtonClicked) {
                callUserInteraction()
                if (clicked == AlertButtonClicked.One) {
                    if (isConnectedToInternet()) showMPinDialog() else showNoInternetDialog()
                } else {
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        // The screen name depends on txnType: CW for cash withdrawal, BE otherwise.
        return if (MAtmTxnDataSingelton.getInstance().txnType == MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL) FirebaseScreenName.CW else FirebaseScreenName.BE
    }

    /**
     * Back navigation is refused with a toast while the device reports a running transaction.
     */
    override fun canGoBack(): Boolean {
        return if (iPos.isTxnRunning()) {
            showToastMessage(getString(R.string.txn_is_running))
            false
        } else {
            true
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancelling the dialog and timer here keeps the timeout from firing after destruction.
     */
    override fun onDestroy() {
        mPinDialog?.cancel()
        stopTimer()
        super.onDestroy()
    }

    override fun deviceState(value: PosDeviceState) {
        // count increments only for DISCONNECTED, and before isResumed is checked. Trace: a
        // disconnect while paused moves count from 0 to 1 without handling, so a later disconnect
        // while resumed sees 1 and is ignored too.
        if (value == com.garnerex.aeps.feature.microatm.enum_.PosDeviceState.DISCONNECTED && count++ == 0 && isResumed) {
            deviceDisconnected()
        }
    }

    private fun deviceDisconnected() {
        val instance = MAtmTxnDataSingelton.getInstance()
        // With the mPIN dialog open, a SWIPE transaction ignores the disconnect; otherwise the
        // dialog closes, a toast shows and the screen is left.
        if (mPinDialog != null && mPinDialog!!.isShowing) {
            if (instance.transactionMode == com.garnerex.aeps.feature.microatm.enum_.TransactionMode.SWIPE) return else {
                mPinDialog?.cancel()
            }
            showToastMessage(resources.getString(R.string.terminal_device_disconnected))
            requireActivity().onBackPressed()
            return
        }
        // Without an open dialog, the screen is left only while txnState is DEFAULT. On an enum,
        // === compares identity, which matches ==.
        if (instance.txnState === com.garnerex.aeps.feature.microatm.enum_.TxnState.DEFAULT) {
            showToastMessage(resources.getString(R.string.terminal_device_disconnected))
            requireActivity().onBackPressed()
        }
    }
}
