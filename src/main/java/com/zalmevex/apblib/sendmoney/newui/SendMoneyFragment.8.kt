package com.zalmevex.apblib.sendmoney.newui

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO
import com.zalmevex.apblib.sendmoney.dto.TransactionScope
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.chaos.view.PinView
import com.squareup.otto.Subscribe

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {
    private var mCount = 0
    private var amount = 0f
    private var isSendMoneyFailure = false
    private var bioAuthRequired = false
    private var retBalance = 0f
    private var total = 0
    private var sendMoneyBlock: SendMoneyBlock? = null
    private var reqUuid: String? = null

    private lateinit var customerID: String
    private lateinit var clientID: String

    private lateinit var clientSecret: String
    private lateinit var userType: String
    private lateinit var fesessionid: String

    private lateinit var sendMoneyBttn:Button
    private lateinit var bioMetricBttn:Button
    private lateinit var getChargesBttn:Button
    private lateinit var totalAmount: TextView
    private lateinit var serviceCharge: TextView
    private lateinit var transferAmount: TextView
    private lateinit var chargesLayout:ConstraintLayout
    private lateinit var scrollView:ScrollView

    private lateinit var kycViewModel: KycViewModel


    private var txnLimit = 0f

    private lateinit var mPinLayout: LinearLayout
    private lateinit var mPinInput: PinView
    private var otpRequired = true
    private var enableHighLimitTxn = false

    @Subscribe
    fun onSendMoneyIntraDone(event: SendMoneyIntraEvent) {
        DialogUtil.dismissLoadingDialog()
        // A null response is dropped after the loading dialog is dismissed, leaving the screen as
        // it was.
        val response = event.response ?: return
        if (response.isSuccessful) {
            val sendMoneyIntraData: SendMoneyIntraResponseDTO? = response.getResponseDTO()

            if (sendMoneyIntraData != null) {
                if (sendMoneyIntraData.tranId != null) {
                    APBSharedPrefrenceUtil.putToken(sendMoneyIntraData.token)
                    // Only the first child transaction gets the returned tranId, yet every
                    // transaction in the block is counted as successful.
                    sendMoneyBlock!!.txns[0].setTxnID(sendMoneyIntraData.tranId)
                    makeSuccessfulTransactions(sendMoneyBlock!!.txns.size)
                }
            }

            // These are reset after any successful response, even one with no data or tranId, so
            // the result screen sees a single non-split transaction.
            sendMoneyBlock!!.noOfTxnFire = "1"
            sendMoneyBlock!!.splittxn = Constants.SendMoney.FALSE

            openResultFragment("", "")
        } else if (response.getMessageText() != null && response.isMPINError()) {
            Toast.makeText(requireContext(), response.getMessageText(), Toast.LENGTH_SHORT).show()
        } else if (response.getErrorCode() == "RS032") {
            // On RS032 only a new request UUID is made; no dialog is shown and the buttons are
            // left unchanged, so a retry goes out under a fresh ID.
            reqUuid = generateUUID()
        } else {
            // Each link in the meta chain is null-checked before getMpinException runs on the
            // code. When it matches, the user stays on this screen to retry, with the send button
            // enabled again.
            if (response.getGenericError() != null
                && response.getGenericError()!!.getMeta() != null
                && response.getGenericError()!!.getMeta()?.code != null
                && response.getGenericError()!!.getMeta()?.description != null
                && response.getMpinException(response.getGenericError()!!.getMeta()?.code)
            ) {
                isSendMoneyFailure = true
                showErrorDialog(response.getGenericError()!!.getMeta()?.description)
                enableButton(sendMoneyBttn)
                // A new UUID keeps the retry from reusing the failed request's ID.
                reqUuid = generateUUID()
            } else {
                // Every other failure marks mCount transactions as failed and opens the result
                // screen with the mPin error text.
                makeFailTransactions(mCount)
                openResultFragment(getString(R.string.mpinError), "")
            }
        }
    }

    @Subscribe
    fun onSplitTxnResponse(event: SplitTxnEvent) {
        DialogUtil.dismissLoadingDialog()
        // A new split response clears any earlier send failure before the block is rebuilt.
        isSendMoneyFailure = false
        val response = event.response
        // A code of 0 means success. A null DTO with code 0 falls through with no UI change beyond
        // dismissing the loading dialog.
        if (response.code == 0) {
            val responseDTO = response.responseDTO
            if (responseDTO != null) {
                sendMoneyBlock!!.txnGrpId = responseDTO.txnGrpId
                sendMoneyBlock!!.noOfTxnFire = responseDTO.noOfTxntoFire
                sendMoneyBlock!!.totalTxnCharge = responseDTO.totalTxnCharge
                // The server's child transactions replace the block's list, so later tranId and
                // success counts use this list.
                sendMoneyBlock!!.txns = responseDTO.childTxns.txns
                // fesessionid is lateinit, so it is copied only when set; reading it unset would
                // throw UninitializedPropertyAccessException.
                if (::fesessionid.isInitialized) sendMoneyBlock!!.fesessionid = fesessionid
                // Both checks use the total charge; the amount alone is not tested here. If either
                // retailer balance or txnLimit is below the charge, the else branch hides the
                // charges and mPin and disables both send buttons.
                if ((sendMoneyBlock!!.totalTxnCharge!!.toFloat() <= retBalance) && (sendMoneyBlock!!.totalTxnCharge!!.toFloat() <= txnLimit)) {
                    // The en-IN currency format rounds to whole rupees first. For example, 1499.6
                    // is shown as ₹1,500.00.
                    transferAmount.setText(
                        NumberFormat.getCurrencyInstance(Locale("en", "in"))
                            .format(sendMoneyBlock!!.amount.toDouble().roundToInt()))
                    serviceCharge.setText(
                        NumberFormat.getCurrencyInstance(Locale("en", "in"))
                            .format(responseDTO.totalTxnCharge.toDouble().roundToInt()))

                    // total comes from getTotalIntAmount over the amount and the total charge. It
                    // is shown as the total and sent as the amount in the OTP request's
                    // TransactionScope.
                    total = getTotalIntAmount(
                        sendMoneyBlock!!.amount,
                        responseDTO.totalTxnCharge)
                    totalAmount.setText(
                        NumberFormat.getCurrencyInstance(
                            Locale("en", "in")).format(total))

                    if (userType == "Regular DMT") {
                        enableButton(getChargesBttn)
                        chargesLayout.visibility = View.VISIBLE
                        mPinLayout.visibility = View.VISIBLE
                        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                        mPinLayout.requestFocus()
                    } else {
                        // Hide mPin and disable biometric button
                        chargesLayout.visibility = View.VISIBLE
                        mPinLayout.visibility = View.GONE
                        disableButton(bioMetricBttn)
                        // SB AFT users always send by biometric. The mPin and send button stay
                        // hidden.
                        if (userType == "SB AFT") {
                            chargesLayout.visibility = View.VISIBLE
                            enableButton(getChargesBttn)
                            mPinLayout.visibility = View.GONE
                            sendMoneyBttn.visibility = View.GONE
                            bioMetricBttn.visibility = View.VISIBLE
                            enableButton(bioMetricBttn)

                        }
                        if (userType == "New DMT") {
                            // The transaction OTP is requested only when high-limit transactions
                            // are off and otpRequired is true; otherwise the user goes straight to
                            // mPin or biometric.
                            if (enableHighLimitTxn || !otpRequired) {
                                chargesLayout.visibility = View.VISIBLE
                                enableButton(getChargesBttn)
                                if (bioAuthRequired) {   // Show biometric button instead of mPin
                                    mPinLayout.visibility = View.GONE
                                    sendMoneyBttn.visibility = View.GONE
                                    bioMetricBttn.visibility = View.VISIBLE
                                    enableButton(bioMetricBttn)
                                } else {   // Enable mPin and Send money button
                                    sendMoneyBttn.visibility = View.VISIBLE
                                    bioMetricBttn.visibility = View.GONE
                                    mPinLayout.visibility = View.VISIBLE
                                    scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                                    mPinLayout.requestFocus()
                                }
                            } else {
                                // Request a transaction OTP before sending money
                                DialogUtil.showLoadingDialog(requireContext())
                                val aadhaarTimeStamp = Util.getAadhaarTimeStamp()
                                val dmtAuthSendOTPRequest = AuthSendOTPRequest(
                                    "payments.dmt.txn",
                                    clientID,
                                    clientSecret,
                                    customerID,
                                    aadhaarTimeStamp,
                                    TransactionScope(
                                        "payment",
                                        "RAPP",
                                        total.toDouble(),
                                        ""
                                    )
                                )
                                kycViewModel.authSendTransactionOtp(dmtAuthSendOTPRequest)
                            }

                        }
                    }
                } else {
                    chargesLayout.visibility = View.GONE
                    // The mPin entry is cleared so no typed PIN remains once the layout is hidden.
                    mPinInput.text?.clear()
                    mPinLayout.visibility = View.GONE
                    disableButton(sendMoneyBttn)
                    disableButton(bioMetricBttn)
                    showErrorDialog(
                        "Retailer balance or available limit is less than amount to be transferred"
                    )
                }
            }
        } else {
            disableButton(sendMoneyBttn)
            disableButton(bioMetricBttn)
            chargesLayout.visibility = View.GONE
            mPinInput.text?.clear()
            mPinLayout.visibility = View.GONE
            showErrorDialog(response.messageText)
        }

    }

}
