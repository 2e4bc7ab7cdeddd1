/*
 * Sends a batch of money transfers to one beneficiary, one transaction at a time. Each transaction
 * passes MPIN verification, an OTP and a status enquiry before the next one starts. Auth calls go
 * through the activity-scoped view model, and its observers chain them: OTP sent, OTP verified,
 * then a SendMoneyTask runs on a background executor. Send and enquiry results come back as bus
 * events, which advance mCount or end the batch. mCount indexes both sendMoneyBlock.txns and the
 * adapter's txnList, so every handler must keep the two in step.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.adapter.DmtTransactionAdapter
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinScope
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO
import com.zalmevex.apblib.sendmoney.dto.TransactionScope
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyDetailResult
import com.zalmevex.apblib.sendmoney.model.DmtTransactionItem
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask
import com.zalmevex.apblib.sendmoney.task.SendMoneyTask
import com.zalmevex.apblib.sendmoney.viewmodel.SendMoneyMultipleViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.squareup.otto.Subscribe
import java.util.UUID

/**
 * Keeps the batch state between asynchronous callbacks and acts as the callback for its own error
 * dialogs, so the OK and Retry buttons return here.
 */
class SendMoneyMultipleFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack{
    /**
     * Taken from the arguments in onCreate. Its txns entries are updated in place with status,
     * volt id and RRN, and the whole block is handed to the result screen.
     */
    private var sendMoneyBlock: SendMoneyBlock? = null

    private lateinit var sendMoneyMultipleViewModel: SendMoneyMultipleViewModel
    private lateinit var beneName: TextView
    private lateinit var beneAccountNumber: TextView
    private lateinit var beneBankName: TextView
    private lateinit var backButton:ImageButton
    private lateinit var transactionRv: RecyclerView
    private lateinit var receiptBttn: Button
    private lateinit var doneBttn: Button
    private lateinit var transactionAdapter: DmtTransactionAdapter
    /**
     * Counts enquiry retries for status "2". A delayed re-enquiry happens only while it is 0, so
     * each transaction gets at most one retry before timeout handling.
     */
    private var timeOutCount = 0
    /**
     * Set once doTransactions has shown the loading dialog; cleared by the dialog's first button.
     */
    private var isShowing = false
    /**
     * Index of the transaction in progress. It only ever grows, and once it reaches the number of
     * transactions the batch is over.
     */
    private var mCount = 0
    private lateinit var customerID: String
    /**
     * One display row per entry of sendMoneyBlock.txns, built once in prepareTransactions and
     * shown by transactionAdapter.
     */
    private var txnList = ArrayList<DmtTransactionItem>()
    /**
     * Token from the latest successful send-OTP response; handleSendMoney needs it to verify the
     * entered OTP.
     */
    private var latestToken: String = ""
    /**
     * Comes from the arguments at first and is replaced after every successful MPIN verification.
     * It is the token handleSendOtp sends with the OTP request.
     */
    private var mPinToken: String = ""
    /**
     * Base request id, 20 characters long. Each send request appends mCount to it, and some error
     * branches in onSendMoneyDone replace it.
     */
    private var reqUuid: String = ""

    private lateinit var retailerID: String
    private var retailerMPin: String = ""
    private lateinit var clientID: String
    private lateinit var clientSecret: String
    private var voltTransId = ""
    /**
     * Starts at 5 and is reset to the transaction count in the delayed enquiry callback of
     * onSendMoneyDone. That callback runs before any enquiry, so the enquiry handler sees the real
     * count.
     */
    private var maxHit = 5

    /**
     * Both values are passed to the result screen by openResultFragment and left at "" until a
     * final or failed response sets them.
     */
    private var txnStatus: String = ""
    private var txnMessageText: String = ""

    /**
     * Reads the batch, customer id, initial MPIN token and retailer MPIN from the arguments.
     * reqUuid is created once here, so every send in this fragment instance shares one base id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            sendMoneyBlock = bundle.getParcelable<SendMoneyBlock>("sendMoneyBlock")
            customerID = bundle.getString("sendMoneyCustomerID", "")
            mPinToken = bundle.getString("mPin_token", "")
            retailerMPin = bundle.getString("retailer_mpin", "")
         }

        // Extract other necessary data from arguments or SharedPreferences
        retailerID = APBSharedPrefrenceUtil.getString("mobileNo", "")
        reqUuid = generateUUID()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets the @Subscribe handlers below receive task results. The matching unregister is in
        // onDestroyView, so events posted while no view exists are not delivered here.
        BusProvider.getInstance().register(this);
        // Scoped to the activity, so the same view model instance is shared with anything else the
        // activity hosts.
        sendMoneyMultipleViewModel = ViewModelProviders.of(requireActivity()).get(SendMoneyMultipleViewModel::class.java)
        // Registered before the view is returned, so auth responses can be handled as soon as
        // handleSendOtp(0) fires in onViewCreated.
        observeAuthOtpResponse()
        observeAuthVerifyOtpResponse()
        observeAuthVerifyMpinResponse()
        // Client credentials are sent with every auth request built in this fragment.
        clientID = APBSharedPrefrenceUtil.getString("client_id", "")
        clientSecret = APBSharedPrefrenceUtil.getString("client_secret", "")
        return inflater.inflate(R.layout.fragment_send_money_muiltple, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this);

    }



    /**
     * Asks for the status of the transaction whose volt id was last stored. The answer arrives as
     * an EnquirySendMoneyEvent in onEnquirySendMoneyDone, which is also where the loading dialog
     * shown here is dismissed.
     */
    private fun doEnquaryApiCall() {
        DialogUtil.showLoadingDialog(requireContext())
            val requestDTO = EnquirySendMoneyRequestDTO()
            requestDTO.feSessionId = sendMoneyBlock!!.fesessionid
            requestDTO.channel = "RAPP"
            requestDTO.langId = "001"
            requestDTO.customerId = sendMoneyBlock!!.customerID
            requestDTO.ver = DeviceUtil.getAppVersionName(requireContext())
            requestDTO.origFeSessionId = ""
            requestDTO.origUcId = "IMPS"
            // voltTransId is filled by onSendMoneyDone, so an enquiry only makes sense after a
            // send response that carried a voltTxnId.
            requestDTO.voltTxnId = voltTransId
            val task = EnquirySendMoneyTask(
                requestDTO,
                "enquiryDmtTransaction"
            )
            // Runs off the main thread; nothing waits for the result, which comes back only
            // through the bus.
            ThreadUtils.getDefaultExecutorService().submit(task)


    }

    /**
     * Builds and submits the send request for txns[mCount], using the MPIN and the token from OTP
     * verification. The result comes back as a SendMoneyEvent handled by onSendMoneyDone.
     */
    private fun doTransactions(mPin: String, reqId: String, otpToken:String? = "") {
        if (!isShowing) {
            DialogUtil.showLoadingDialog(context)
            isShowing = true
        }
        DialogUtil.showLoadingDialog(context)
        val sendMoneyRequestDTO = SendMoneyRequestDTO()
        sendMoneyRequestDTO.feSessionId = sendMoneyBlock!!.fesessionid
        sendMoneyRequestDTO.channel = "RAPP"
        sendMoneyRequestDTO.appVersion = DeviceUtil.getAppVersionName(requireContext())
        sendMoneyRequestDTO.langId = "001"
        sendMoneyRequestDTO.customerId = sendMoneyBlock!!.customerID
        sendMoneyRequestDTO.merchantId = "REP_merchantId"
        sendMoneyRequestDTO.reference1 = sendMoneyBlock!!.mFav.beneId
        sendMoneyRequestDTO.beneToken = sendMoneyBlock!!.mFav.beneToken
        sendMoneyRequestDTO.merchantUserName = "PORTAL"
        sendMoneyRequestDTO.retailerId = ""
        sendMoneyRequestDTO.beneMobNo = ""
        sendMoneyRequestDTO.beneAccNo = ""
        sendMoneyRequestDTO.beneName = ""
        sendMoneyRequestDTO.bankName = ""
        // Removes a trailing ".0", so "500.0" becomes "500".
        sendMoneyRequestDTO.amount = sendMoneyBlock!!.txns[mCount].txnAmount.removeSuffix(".0")
        // The amount to load is amount plus charge, written as a Float: "500.0" and "10.0" give
        // 510.0, so the field holds "510.0".
        sendMoneyRequestDTO.loadAmount = "" + (sendMoneyBlock!!.txns[mCount].txnAmount.toFloat() + sendMoneyBlock!!.txns[mCount].txnCharge.toFloat())
        sendMoneyRequestDTO.mpin = mPin
        sendMoneyRequestDTO.refVoltTxnId = ""
        sendMoneyRequestDTO.reqType = "NEW"
        sendMoneyRequestDTO.txnType = sendMoneyBlock!!.impsStatus
        sendMoneyRequestDTO.retryFlag = ""
        sendMoneyRequestDTO.txnCharges = sendMoneyBlock!!.txns[mCount].getTxnCharge()
        // Covers the whole batch, so every transaction sends the same value: amount "1500" with
        // totalTxnCharge "30" gives "1530.0".
        sendMoneyRequestDTO.totalTxnAmt = "" + (sendMoneyBlock!!.amount.toFloat() + sendMoneyBlock!!.totalTxnCharge.toFloat())
        sendMoneyRequestDTO.mode = "C2A"
        sendMoneyRequestDTO.otp = ""
        sendMoneyRequestDTO.otpReq = "N"
        sendMoneyRequestDTO.productTxnId = ""
        sendMoneyRequestDTO.consent = "false"
        sendMoneyRequestDTO.setAftRegistered(false)
        // Appending the index gives each transaction its own id, e.g. base "a1b2…" with mCount 2
        // gives "a1b2…2".
        sendMoneyRequestDTO.reqUuid = reqUuid + mCount
        val task = SendMoneyTask(sendMoneyRequestDTO, "sendMoneyRet", otpToken)
        ThreadUtils.getDefaultExecutorService().submit(task)
    }

    /**
     * A random UUID has 32 hex digits once its four hyphens are removed; the first 20 are kept.
     */
    private fun generateUUID(): String {
        return UUID.randomUUID().toString()
            .replace("-", "")
            .substring(0, 20)
    }

    /**
     * Called from the adapter with the row index and the entered OTP. It verifies the OTP with
     * latestToken, and the result is handled in observeAuthVerifyOtpResponse.
     */
    private fun handleSendMoney(mCount: Int, otp: String) {
        DialogUtil.showLoadingDialog(requireContext())
        val txn = sendMoneyBlock?.txns?.get(mCount)
        txn?.let {
            val timeStamp = Util.getAadhaarTimeStamp()
            // The scope carries this row's amount as a Double, so "500.0" is sent as 500.0.
            val scope = TransactionScope("payment", "RAPP", it.txnAmount.toDouble(), "")
            latestToken?.let { it1 -> sendMoneyMultipleViewModel.authVerifyTransactionOtp(it1, AuthVerifyOTPRequest("payments.dmt.txn", clientID, clientSecret, customerID, otp, timeStamp, scope)) }
        }
    }

    /**
     * Requests an OTP for row mCount, sending mPinToken with it. The response is handled in
     * observeAuthOtpResponse, which shows the OTP input.
     */
    private fun handleSendOtp(mCount: Int) {
        DialogUtil.showLoadingDialog(requireContext())
        val txn = sendMoneyBlock?.txns?.get(mCount)

        val timeStamp = Util.getAadhaarTimeStamp()
        val scope = TransactionScope("payment", "RAPP", txn!!.txnAmount.toDouble(), "")
        sendMoneyMultipleViewModel.authSendTransactionOtp(AuthSendOTPRequest("payments.dmt.multiple.txn", clientID, clientSecret, customerID, timeStamp, scope), token = mPinToken)
    }

    /**
     * Marks the given transaction with status -1.
     */
    private fun makeFailTransactions(position: Int) {
        //set Failed Transaction
        sendMoneyBlock!!.txns[position].txnStatus = -1
    }

    /**
     * Callers pass mCount after incrementing it, so position - 1 is the transaction just
     * confirmed. When ++mCount turns 0 into 1, txns[0] gets status 0.
     */
    private fun makeSuccessfulTransactions(position: Int) {
        //set Success Transaction
        sendMoneyBlock!!.txns[position - 1].txnStatus = 0
    }

    /**
     * Marks the given transaction with status 2.
     */
    private fun makeTimeOutTransactions(position: Int) {
        // Set time out Transaction
        sendMoneyBlock!!.txns[position].txnStatus = 2
    }

    /**
     * On success, opens the OTP input on the row at mCount and keeps the returned token for OTP
     * verification. Any other status, or an error, shows the error dialog, whose Retry restarts
     * the chain from MPIN verification.
     */
    private fun observeAuthOtpResponse() {
        sendMoneyMultipleViewModel.authSendOtpResponse.observe(viewLifecycleOwner) { response ->
            DialogUtil.dismissLoadingDialog()
            if (response.meta?.status == 0) {
                txnList[mCount].showOtpInput = true
                transactionAdapter.notifyDataSetChanged()
                latestToken = response.data?.token.toString()

            } else {
                showErrorDialog(response.meta?.description)
            }
        }

        sendMoneyMultipleViewModel.authSendOtpError.observe(viewLifecycleOwner) { errorMessage ->
            // Handle error (show error dialog, etc.)
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(errorMessage)
        }
    }

    /**
     * On success, stores the new MPIN token and at once requests an OTP for row mCount. This is
     * the path the second and later transactions take, and also the Retry path.
     */
    private fun observeAuthVerifyMpinResponse() {
        sendMoneyMultipleViewModel.authVerifyMpinResponse.observe(viewLifecycleOwner) { response ->
            DialogUtil.dismissLoadingDialog()
            if (response.meta?.status == 0) {
                mPinToken = response.data?.token!!
                handleSendOtp(mCount)
            } else {
                showErrorDialog(response.meta?.description)
            }
        }

        sendMoneyMultipleViewModel.authVerifyMpinError.observe(viewLifecycleOwner) { errorMessage ->
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(errorMessage)
        }
    }


    /**
     * On success, the token from OTP verification is what doTransactions passes to the send task.
     * A failed status opens the error dialog with isOpenLogin set to true.
     */
    private fun observeAuthVerifyOtpResponse() {
        sendMoneyMultipleViewModel.authVerifyOtpResponse.observe(viewLifecycleOwner) { response ->
            DialogUtil.dismissLoadingDialog()
            if (response.meta?.status == 0) {

                if (retailerMPin.isNotEmpty() && response.data != null && response.data!!.token != null) {
                    // mCount is passed as the reqId argument as text, e.g. "1" for the second
                    // transaction.
                    doTransactions(retailerMPin, mCount.toString(), response.data!!.token)
                } else {
                    // Handle the case where MPin or data is null
                   showErrorDialog("MPin or token not found")
                }
            } else {
                DialogUtil.dismissLoadingDialog()
                showErrorDialog(response.meta?.description,true)
            }
        }

        sendMoneyMultipleViewModel.authVerifyOtpError.observe(viewLifecycleOwner) { errorMessage ->
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(errorMessage)
        }
    }



    /**
     * Shows the result screen with the updated block, message and status code.
     */
    private fun openResultFragment(sendMoneyError: String, txnCode: String) {
        val bundle = Bundle().apply {
            putParcelable("sendMoneyBlock", this@SendMoneyMultipleFragment.sendMoneyBlock)
            putString("sendMoneyError", sendMoneyError)
            putString("txnCode", txnCode)

        }

        val resultFragment = FragmentSendMoneyDetailResult().apply {
            arguments = bundle
        }

        try {
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so back
                // from the result screen does not return to this batch.
                requireActivity().supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.frag_container, resultFragment)
                    .commit()
            }
        } catch (exception: IllegalStateException) {
            showErrorDialog("")
        }
    }









    /**
     * Builds one row per transaction with total, amount, charge, a 1-based number and the batch
     * size. With three transactions, amounts "100" and charges "5", each row shows "105.0", and
     * the numbers "1" to "3" each come with a size of "3".
     */
    private fun prepareTransactions() {
        for ((index, txn) in sendMoneyBlock!!.txns.withIndex()) {
            val transactionID = index + 1
            val dmtTransactionItem = DmtTransactionItem(
                (txn.txnAmount.toFloat() + txn.txnCharge.toFloat()).toString(),
                txn.txnAmount,
                txn.txnCharge,
                transactionID.toString(),  // Set the transaction ID
                sendMoneyBlock!!.txns.size.toString()  // Total number of transactions
            )
            txnList.add(dmtTransactionItem)
        }
        // Only the row at mCount is made active at first. Later rows are made active one at a time
        // by a successful enquiry.
        txnList[mCount].enabled = true
        setupRecyclerView()
    }

    /**
     * Fills the beneficiary header from the favourite stored in the block; nothing is set when the
     * block is null.
     */
    private fun setBeneDetails() {
        sendMoneyBlock?.let {
            beneName.text = sendMoneyBlock!!.mFav.beneName
            beneAccountNumber.text = sendMoneyBlock!!.mFav.beneAccount
            beneBankName.text = sendMoneyBlock!!.mFav.beneBankName
        }

    }

    /**
     * Gives status 3 to every transaction from position to the end. With 3 transactions and
     * position 1, txns[1] and txns[2] change; with position 3, nothing changes.
     */
    private fun setTxnStatusForLeftTransactions(position: Int) {
        // set transaction Skipped for left transactions
        for (i in position until sendMoneyBlock!!.txns.size) {
            sendMoneyBlock!!.txns[i].txnStatus = 3
        }
    }
    /**
     * Connects the row buttons to the auth chain. Entering an OTP verifies it, and asking for an
     * OTP starts with MPIN verification.
     */
    private fun setupRecyclerView() {
        transactionAdapter = DmtTransactionAdapter(txnList, object : DmtTransactionAdapter.TransactionClickListener {
            override fun onSendMoneyClick(position: Int, otp: String) {
                handleSendMoney(position, otp)
            }

            override fun onSendOtpClick(position: Int) {
                DialogUtil.showLoadingDialog(requireContext())
                // The OTP is not requested directly: MPIN verification succeeds first, and its
                // observer then calls handleSendOtp(mCount).
                sendMoneyMultipleViewModel.authVerifyTransactionMpin("", AuthVerifyMpinRequest("payments.dmt.multiple.txn", clientID, clientSecret, Util.getAadhaarTimeStamp(), retailerID, retailerMPin, AuthVerifyMpinScope("RAPP", customerID)))
            }
        })
        transactionRv.adapter = transactionAdapter
    }

    /**
     * Uses "Something went wrong!!" when the text is null or empty. The fragment is the callback,
     * so Retry reaches onSecondButtonClick and OK reaches oneFirstButtonClick.
     */
    private fun showErrorDialog(text: String?,isOpenLogin:Boolean = false) {
        val errorDialog = DialogGeneric()
        val message = if (!text.isNullOrEmpty()) text else "Something went wrong!!"
        errorDialog.config(
            message,
            "OK",
            "Retry",
            isOpenLogin,
            requireActivity().resources.getColor(R.color.error_dialog_textcolor),
            requireActivity().resources.getColor(R.color.error_dialog_bgcolor),
            this
        )
        errorDialog.show(requireActivity().supportFragmentManager, "TransOTPGenerate")
    }


    /**
     * Checks the enquiry result in order: status "0" moves to the next transaction, "1" ends the
     * batch as failed, and the first "2" retries after 3 s. Anything else, including a "2" after
     * that retry, is handled as a timeout.
     */
    @Subscribe
    fun onEnquirySendMoneyDone(enquirySendMoneyEvent: EnquirySendMoneyEvent) {
        val enquiryResponse: EnquirySendMoneyResponse = enquirySendMoneyEvent.response
        val response = enquiryResponse.responseDTO
        if (enquiryResponse.isSuccessful) {
            if (response.txn_status.equals("0", ignoreCase = true)) {
                timeOutCount = 0
                // Incrementing first makes mCount point at the next transaction and lets
                // makeSuccessfulTransactions mark the one before it.
                makeSuccessfulTransactions(++mCount)
                // More transactions remain: the finished row is closed, the next row is made
                // active, and the MPIN is verified again to start its OTP cycle.
                if (mCount < maxHit) {
                    txnList[mCount - 1].showTxnStatus = true
                    txnList[mCount - 1].txnReason = response.getMessageText()
                    txnList[mCount - 1].enabled = false
                    txnList[mCount].enabled = true
                    transactionAdapter.notifyDataSetChanged()
                    DialogUtil.showLoadingDialog(context)
                    // verify MPIN again for the next transaction
                    sendMoneyMultipleViewModel.authVerifyTransactionMpin("", AuthVerifyMpinRequest( "payments.dmt.multiple.txn",clientID, clientSecret, Util.getAadhaarTimeStamp(), retailerID, retailerMPin, AuthVerifyMpinScope("RAPP", customerID)))

                } else {
                    DialogUtil.dismissLoadingDialog()
                    txnStatus = response.txn_status
                    txnList[mCount - 1].showTxnStatus = true
                    txnList[mCount - 1].txnReason = response.messageText
                    txnList[mCount - 1].enabled = false
                    transactionAdapter.notifyDataSetChanged()

                    // The last transaction is done, so the result screen opens; txnStatus now
                    // holds "0".
                    openResultFragment(txnMessageText, txnStatus)
                }
                return
            }
        }

        if (enquiryResponse.isSuccessful) {
            // The current transaction is failed, its row is closed, and every later transaction is
            // given status 3, so nothing else is sent.
            if (response.txn_status.equals("1", ignoreCase = true)) {
                DialogUtil.dismissLoadingDialog()
                makeFailTransactions(mCount)
                timeOutCount = 0
                txnList[mCount].showTxnStatus = true
                txnList[mCount].txnReason = response.txn_status
                txnList[mCount].enabled = false
                ++mCount
                // The next row, if any, stays inactive, so it offers no action.
                if (mCount < maxHit) txnList[mCount].enabled = false
                transactionAdapter.notifyDataSetChanged()
                setTxnStatusForLeftTransactions(mCount)
                if (response.getMessageText() != null && response.txn_status != null) {
                    txnStatus = response.txn_status
                    txnMessageText = response.getMessageText()
                    txnList[mCount - 1].showTxnStatus = true
                    txnList[mCount - 1].txnReason = response.txn_status
                    txnList[mCount - 1].enabled = false
                    if (mCount < maxHit) txnList[mCount].enabled = false
                    transactionAdapter.notifyDataSetChanged()
                }
                return
            }
        }
        if (enquiryResponse.isSuccessful){
            // The timeOutCount check allows only one retry: the first "2" sets it to 1 and
            // re-enquires after 3000 ms, and a second "2" falls through to the timeout handling
            // below.
            if (response.txn_status.equals("2", ignoreCase = true) && timeOutCount == 0) {
                ++timeOutCount
                Handler().postDelayed({ doEnquaryApiCall() }, 3 * 1000)
                return
            }
        }
        DialogUtil.dismissLoadingDialog()
        // Both branches give the current transaction status 2 and status 3 to the rest; they
        // differ in where the message text is taken from and in resetting timeOutCount.
        if (enquiryResponse.code == 1) {
            makeTimeOutTransactions(mCount)
            timeOutCount = 0
            txnList[mCount].showTxnStatus = true
            txnList[mCount].txnReason = response.txn_status
            txnList[mCount].enabled = false

            //For the next transaction
            ++mCount
            if (mCount < maxHit) txnList[mCount].enabled = false
            transactionAdapter.notifyDataSetChanged()
            setTxnStatusForLeftTransactions(mCount)
            if (response.getMessageText() != null && response.txn_status != null) {
                txnStatus = response.txn_status
                txnMessageText = enquiryResponse.messageText
                txnList[mCount - 1].showTxnStatus = true
                txnList[mCount - 1].txnReason = response.txn_status
                txnList[mCount - 1].enabled = false
                if (mCount < maxHit) txnList[mCount].enabled = false
                transactionAdapter.notifyDataSetChanged()
            }

        } else {
            makeTimeOutTransactions(mCount)
            // Increments first, so the transactions after the timed-out one get status 3 and
            // mCount - 1 still points at the timed-out row.
            setTxnStatusForLeftTransactions(++mCount)
            if (response != null && response.getMessageText() != null && response.txn_status != null) {
                txnStatus = response.txn_status
                txnMessageText = response.getMessageText()
                txnList[mCount - 1].showTxnStatus = true
                txnList[mCount - 1].txnReason = response.txn_status
                txnList[mCount - 1].enabled = false
                if (mCount < maxHit) txnList[mCount].enabled = false
                transactionAdapter.notifyDataSetChanged()
            }

        }




    }

    /**
     * Retry restarts the cycle for the current transaction by verifying the MPIN again, which
     * leads on to a new OTP request.
     */
    override fun onSecondButtonClick(dialog: DialogGeneric) {
        DialogUtil.showLoadingDialog(context)
        dialog.dismiss()
        sendMoneyMultipleViewModel.authVerifyTransactionMpin("", AuthVerifyMpinRequest("payments.dmt.multiple.txn", clientID, clientSecret, Util.getAadhaarTimeStamp(), retailerID, retailerMPin, AuthVerifyMpinScope("RAPP", customerID)))

    }

    /**
     * Stores the volt id, status code and RRN of the current transaction, then either schedules an
     * enquiry, closes the row when the enquiry flag is "N", or handles the error code.
     */
    @Subscribe
    fun onSendMoneyDone(response: SendMoneyEvent) {
        val sendMoneyResponse: SendMoneyResponse = response.response!!
        val sendMoneyResponseDTO = sendMoneyResponse.responseDTO
        if (sendMoneyResponseDTO != null) {
            trackDeepLinkEvent(
                "SM",
                FirebaseEventType.DEEPLINK_RemittanceTransactnDone.toString()
            )
            if (sendMoneyResponseDTO.voltTxnId != null) {
                voltTransId = sendMoneyResponseDTO.voltTxnId
                // The volt id is kept in voltTransId for doEnquaryApiCall and on the transaction
                // for the result screen; the response code becomes its status.
                sendMoneyBlock!!.txns[mCount].txnID = sendMoneyResponseDTO.voltTxnId
                sendMoneyBlock!!.txns[mCount].txnStatus = sendMoneyResponse.code
            }
            if (sendMoneyResponseDTO.rrnNo != null) {
                txnList[mCount].rrn = sendMoneyResponseDTO.rrnNo
                sendMoneyBlock!!.txns[mCount].rrnID = sendMoneyResponseDTO.rrnNo
            }
        }

        // Poll the enquiry API when the response asks for it
        if ((sendMoneyResponse.isSuccessful || sendMoneyResponse.isVoltRequestTimeOut) && sendMoneyResponseDTO.enquiryFlag != null && sendMoneyResponseDTO.enquiryFlag.equals(
                "Y",ignoreCase = true
            )
        ) {
            // Waits 3000 ms before the enquiry. maxHit is reset to the transaction count here,
            // before the check that decides whether to enquire.
            Handler().postDelayed({
                maxHit = sendMoneyBlock!!.txns.size
                // mCount has not moved since the send, so the enquiry is for the transaction just
                // sent.
                if (mCount < maxHit) {
                    // enquire the status of the current transaction
                    doEnquaryApiCall()
                } else {
                    if (sendMoneyResponse != null && sendMoneyResponse.getMessageText() != null && sendMoneyResponse.errorCode != null) {
                        // For this error code only a new reqUuid is made, so the next send carries
                        // a different request id; the row is left as it is.
                        if (sendMoneyResponse.errorCode == "RS032") {
                            reqUuid = generateUUID()
                        } else if (sendMoneyResponse.getMpinException(sendMoneyResponse.errorCode)) {
                            DialogUtil.dismissLoadingDialog()
                            showErrorDialog(sendMoneyResponse.messageText, false)
                            reqUuid = generateUUID()

                        } else {
                            txnMessageText = sendMoneyResponse.getMessageText()
                            txnStatus = sendMoneyResponse.getErrorCode()
                            txnList[mCount].showTxnStatus = true
                            txnList[mCount].txnReason = sendMoneyResponse.getMessageText()
                            txnList[mCount].enabled = false
                            transactionAdapter.notifyDataSetChanged()
                            DialogUtil.dismissLoadingDialog()
                        }
                    }
                }
            }, 3 * 1000)
        }
        else if (sendMoneyResponse.isSuccessful && sendMoneyResponseDTO.enquiryFlag != null && sendMoneyResponseDTO.enquiryFlag.equals("N", ignoreCase = true)) {
            // With the enquiry flag "N", the current row is closed with the text "Failed" and
            // mCount moves on. No OTP cycle is started for the next row.
            ++mCount
            val txnListCount = sendMoneyBlock!!.txns.size
            txnList[mCount - 1].showTxnStatus = true
            txnList[mCount - 1].txnReason = "Failed"
            txnList[mCount - 1].enabled = false
            if (mCount < txnListCount) txnList[mCount].enabled = false
            transactionAdapter.notifyDataSetChanged()
            // Error codes are checked only once mCount has passed the last transaction.
            if (mCount >= txnListCount) {
                if (sendMoneyResponse.getMessageText() != null && sendMoneyResponse.errorCode != null) {
                    if (sendMoneyResponse.errorCode == "RS032") {
                        reqUuid = generateUUID()
                    } else if (sendMoneyResponse.getMpinException(sendMoneyResponse.errorCode)) {
                        DialogUtil.dismissLoadingDialog()
                        showErrorDialog(sendMoneyResponse.messageText, false)
                        reqUuid = generateUUID()
                    } else {
                        txnMessageText = sendMoneyResponse.getMessageText()
                        txnStatus = sendMoneyResponse.getErrorCode()
                        DialogUtil.dismissLoadingDialog()
                    }
                }
            }
        } else {
            // Reached when the response is neither successful nor asks for an enquiry. The first
            // two error branches keep mCount, so the same transaction can be retried.
            if (sendMoneyResponse.errorCode == "RS032") {
                reqUuid = generateUUID()
            } else if (sendMoneyResponse.getMpinException(sendMoneyResponse.errorCode)) {
                DialogUtil.dismissLoadingDialog()
                showErrorDialog(sendMoneyResponse.messageText, false)
                reqUuid = generateUUID()
            } else {
                //for transaction fail set failed
                makeFailTransactions(mCount)
                // Increments first, so every later transaction gets status 3 while mCount - 1
                // still points at the failed row.
                setTxnStatusForLeftTransactions(++mCount)
                txnMessageText = sendMoneyResponse.getMessageText()
                txnStatus = ""
                DialogUtil.dismissLoadingDialog()
                txnList[mCount - 1].showTxnStatus = true
                txnList[mCount - 1].txnReason = "Failed"
                txnList[mCount - 1].enabled = false
                // Disable the next transaction if one remains
                if (mCount < maxHit) txnList[mCount].enabled = false
                transactionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The views must be bound before setBeneDetails and prepareTransactions use them.
     * handleSendOtp(0) then starts the first transaction with the MPIN token from the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beneName = view.findViewById(R.id.expanded_bene_name)
        beneBankName = view.findViewById(R.id.expanded_bank_name)
        beneAccountNumber = view.findViewById(R.id.expanded_account_number)
        transactionRv = view.findViewById(R.id.transaction_rv)
        receiptBttn = view.findViewById(R.id.receipt_bttn)

        backButton = view.findViewById(R.id.back_btn)
        doneBttn = view.findViewById(R.id.done_bttn)

        setBeneDetails()
        prepareTransactions()
        DialogUtil.dismissLoadingDialog()
        receiptBttn.setOnClickListener{
            // mCount stays 0 until a transaction has been closed, so the receipt opens only after
            // at least one row is finished.
            if (mCount == 0) {
                Util.showToastS("You need to conclude at least one transaction in order to view receipt")
            }
            //show receipt. Send data to show Receipt Fragment
            else {
                openResultFragment(txnMessageText, txnStatus)
            }
        }

        // Back and Done do the same thing: both hand the press to the activity's back dispatcher.
        backButton.setOnClickListener{
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        doneBttn.setOnClickListener{
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }



        handleSendOtp(0)
    }



    /**
     * Returns null for the journey name, as getEventScreenName does for the screen name.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }


    /**
     * Closes the error dialog and clears isShowing, so the next doTransactions call shows its
     * loading dialog again.
     */
    override fun oneFirstButtonClick(dialog: DialogGeneric) {
        isShowing = false
        dialog.dismiss()
    }


}
