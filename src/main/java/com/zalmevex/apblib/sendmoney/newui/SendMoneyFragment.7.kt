package com.zalmevex.apblib.sendmoney.newui

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO
import com.zalmevex.apblib.sendmoney.dto.TransactionScope
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraChargesEvent
import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.chaos.view.PinView
import com.squareup.otto.Subscribe

import java.text.NumberFormat
import java.util.Locale

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {
    private var sendMoneyBlock: SendMoneyBlock? = null
    private var otpRequired: Boolean = true
    private lateinit var userType: String
    private lateinit var clientID: String
    private lateinit var clientSecret: String
    private lateinit var customerID: String
    private lateinit var sendMoneyBttn: Button
    private lateinit var bioMetricBttn: Button
    private lateinit var mPinInput: PinView
    private lateinit var mPinLayout: LinearLayout
    private lateinit var retailerMPin: String
    private lateinit var voltTransId: String
    private lateinit var reqUuid: String
    private var mCount = 0
    private var amount: Float = 0f
    private lateinit var transferAmount: TextView
    private lateinit var serviceCharge: TextView
    private lateinit var totalAmount: TextView
    private lateinit var chargesLayout: ConstraintLayout
    private var isSendMoneyFailure = false
    private lateinit var kycViewModel: KycViewModel
    private var bioAuthRequired = false
    private lateinit var scrollView: ScrollView
    private lateinit var getChargesBttn: Button
    private var isOtpException = false


    @Subscribe
    fun onFetchChargesIntraResponse(event: SendMoneyIntraChargesEvent) {
        DialogUtil.dismissLoadingDialog()
        enableButton(getChargesBttn)
        isSendMoneyFailure = false
        val res: SendMoneyIntraResponse = event.response
        if (res.isSuccessful) {
            val chargesResp: SendMoneyIntraResponseDTO = res.responseDTO
            // The token from the charges call is stored so the send call that follows uses it.
            APBSharedPrefrenceUtil.putToken(chargesResp.token)
            val splitTxnResponseDTO = SplitTxnResponseDTO()
            val dto = SplitTxnResponseDTO.ChildTxns()
            val txnList: ArrayList<SplitTxnResponseDTO.Txns> = ArrayList()
            val txnObj = SplitTxnResponseDTO.Txns()
            // The charges response always yields a single leg whose amount is the whole block
            // amount; it replaces any earlier txns list.
            txnObj.txnAmount = sendMoneyBlock!!.amount
            txnObj.txnCharge = chargesResp.txnChargeDetails
            txnObj.txnID = chargesResp.tranId
            txnList.add(txnObj)
            dto.txns = txnList
            splitTxnResponseDTO.childTxns = dto
            sendMoneyBlock!!.totalTxnCharge = chargesResp.txnChargeDetails
            sendMoneyBlock!!.txns = txnList
            val rupee = NumberFormat.getCurrencyInstance(Locale("en", "in"))
            // Amounts are cut to whole rupees by toInt before formatting, so any paise are dropped
            // from the shown figures.
            transferAmount.text = rupee.format(sendMoneyBlock!!.amount.toInt())
            val rupee2 = NumberFormat.getCurrencyInstance(Locale("en", "in"))
            serviceCharge.text = rupee2.format(sendMoneyBlock!!.totalTxnCharge.toInt())
            // The total is worked out from the amount and the charge, for example 1000 plus 10
            // gives 1010, and is also the amount placed in the OTP scope below.
            val totalIntAmount = getTotalIntAmount(
                    sendMoneyBlock!!.amount,
                    sendMoneyBlock!!.totalTxnCharge
            )
            totalAmount.text =
                    NumberFormat.getCurrencyInstance(Locale("en", "in")).format(totalIntAmount)

            // userType picks the next step: an mPIN entry, a biometric button, or for "New DMT" an
            // OTP request or one of those two.
            if (userType == "Regular DMT") {
                chargesLayout.visibility = View.VISIBLE
                mPinLayout.visibility = View.VISIBLE
                // Scrolling is posted so it runs after the newly shown views have been laid out.
                scrollView.post {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }
                mPinLayout.requestFocus()
            }
            if (userType == "SB AFT") {
                mPinLayout.visibility = View.GONE
                bioMetricBttn.visibility = View.VISIBLE
                enableButton(bioMetricBttn)
            }
            if (userType == "New DMT") {
                // When an OTP is needed, the charges and mPIN views are not shown here; they stay
                // hidden until the OTP flow goes on.
                if (otpRequired) {
                    val stamp: String = Util.getAadhaarTimeStamp()
                    val transactionScope = TransactionScope(
                            "payment",
                            "RAPP",
                            totalIntAmount,
                            ""
                    )
                    val request = AuthSendOTPRequest(
                            "payments.dmt.txn",
                            clientID,
                            clientSecret,
                            customerID,
                            stamp,
                            transactionScope
                    )
                    kycViewModel.authSendTransactionOtp(request)
                } else {
                    chargesLayout.visibility = View.VISIBLE
                    if (bioAuthRequired) {
                        mPinLayout.visibility = View.GONE
                        sendMoneyBttn.visibility = View.GONE
                        bioMetricBttn.visibility = View.VISIBLE
                        enableButton(bioMetricBttn)
                    } else {
                        sendMoneyBttn.visibility = View.VISIBLE
                        bioMetricBttn.visibility = View.GONE
                        mPinLayout.visibility = View.VISIBLE
                        scrollView.post {
                            scrollView.fullScroll(View.FOCUS_DOWN)
                        }
                        mPinLayout.requestFocus()
                    }
                }
            }
        } else {
            // On a failed charges call both action buttons are disabled and the entered mPIN
            // cleared, so no send can go ahead with stale charges.
            disableButton(bioMetricBttn)
            disableButton(sendMoneyBttn)
            mPinInput.text?.clear()
            mPinLayout.visibility = View.GONE
            chargesLayout.visibility = View.GONE
            // When a meta block is present but has no description, no dialog is shown.
            if (res.genericError != null && res.genericError.meta != null) {
                if (res.genericError.meta!!.description != null) {
                    showErrorDialog(res.genericError.meta!!.description)
                }
            } else {
                showErrorDialog(res.messageText ?: getString(R.string.something_wrong))
            }
        }
    }

    override fun onSecondButtonClick(dialog: DialogGeneric) {
        // Only after an OTP error does the second dialog button ask for a new eKYC OTP; the dialog
        // is closed in both cases.
        if (isOtpException) {

            val stamp: String = Util.getAadhaarTimeStamp()

            val request = AuthSendOTPRequest("payments.dmt.ekyc",
                    clientID,
                    clientSecret,
                    customerID,
                    stamp
            )
            kycViewModel.authSendOtp(request, "")

        }
        dialog.dismiss()
    }


    /**
     * Handles the send-money response: waits and retries on the enquiry flag, continues with the
     * next split transaction, or shows the error or result.
     *
     * @param event containing response
     *
     */
    @Subscribe
    fun onSendMoneyDone(event: SendMoneyEvent) {
        val response: SendMoneyResponse = event.response!!
        val sendMoneyDTO = response.responseDTO
        if (sendMoneyDTO != null) {
            trackDeepLinkEvent("SM", FirebaseEventType.DEEPLINK_RemittanceTransactnDone.toString())
            if (sendMoneyDTO.voltTxnId != null) {
                voltTransId = sendMoneyDTO.voltTxnId
                // The result is written into the leg at mCount, so mCount must still point at the
                // transaction that produced this response.
                sendMoneyBlock!!.txns[mCount].txnID = sendMoneyDTO.voltTxnId
                sendMoneyBlock!!.txns[mCount].txnStatus = response.code
            }
            if (sendMoneyDTO.rrnNo != null) {
                sendMoneyBlock!!.txns[mCount].rrnID = sendMoneyDTO.rrnNo;
            }
        }
        // An enquiry flag of "Y" on a success or a timeout means the outcome is still pending, so
        // the same event is handled again after three seconds until the flag changes; sendMoneyDTO
        // must be non-null here or this check throws.
        if ((response.isSuccessful || response.isVoltRequestTimeOut) && (sendMoneyDTO.enquiryFlag != null && sendMoneyDTO.enquiryFlag.equals(
                        "Y",
                        true
                ))
        ) { //Y flag: check again after a delay
            // The handler binds to the calling thread's looper, so the retry runs on the same
            // thread that delivered the event; it is not cancelled if the fragment goes away.
            val handler = Handler()
            handler.postDelayed({
                onSendMoneyDone(event)
            }, 3000)


        } else if (response.isSuccessful && (sendMoneyDTO.enquiryFlag != null && sendMoneyDTO.enquiryFlag.equals(
                        "N",
                        true
                ))
        ) { //N Flag mean Success
            // mCount indexes sendMoneyBlock.txns; it is advanced only after a confirmed leg, so
            // the next split transaction starts with the index as its argument.
            mCount++
            if (mCount < sendMoneyBlock!!.txns.size) {
                doTransactions(retailerMPin, mCount.toString())
            } else if (response.messageText != null && response.errorCode != null) {
                // RS032 only refreshes reqUuid and leaves the screen as it is, so a later attempt
                // goes out under a new request id.
                if (response.errorCode == "RS032") {
                    reqUuid = generateUUID()
                } else if (response.getMpinException(response.errorCode)) {
                    DialogUtil.dismissLoadingDialog()
                    isSendMoneyFailure = true
                    showErrorDialog(response.messageText)
                    enableButton(sendMoneyBttn)
                    reqUuid = generateUUID()
                } else {
                    openResultFragment(response.messageText, response.errorCode)
                }
            }
        } else if (response.errorCode == "RS032") { //failure
            reqUuid = generateUUID()
        } else if (response.getMpinException(response.errorCode)) {
            DialogUtil.dismissLoadingDialog()
            isSendMoneyFailure = true
            showErrorDialog(response.messageText)
            enableButton(sendMoneyBttn)
            reqUuid = generateUUID()
        } else {
            // On a hard failure the current leg is marked failed, then every leg after it gets a
            // status from the incremented index, before the result screen opens.
            makeFailTransactions(mCount)
            setTxnStatusForLeftTransactions(++mCount)
            openResultFragment(
                    response.messageText ?: getString(R.string.somthingError),
                    ""
            )
        }
    }

}
