/*
 * Drives a money transfer to one beneficiary held in a SendMoneyBlock. It validates the amount and
 * prices it either as one intra-bank transfer or as a server-split group, then runs the OTP,
 * biometric and mPIN steps chosen by the stored user type before sending. Requests run as tasks on
 * a shared executor, and their results return as event-bus events to the @Subscribe methods, while
 * verification results arrive as LiveData from two activity-scoped view models. The block's txns
 * list and the mCount index hold a transfer's progress: each send targets txns[mCount], and
 * handlers then mark statuses, advance the index, poll an enquiry or open the result screen.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinScope
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.dto.SplitTxnDmtRequestDTO
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask
import com.zalmevex.apblib.sendmoney.task.SplitTxnDmtTask
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.chaos.view.PinView
import com.google.android.material.textfield.TextInputLayout
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraChargesTask
import com.zalmevex.apblib.sendmoney.task.SendMoneyTask
import java.util.UUID
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmevex.apblib.sendmoney.dialog.MPinDialog
import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.TransactionScope
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyDetailResult
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneySummary
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraTask
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent
import com.zalmevex.apblib.util.BusProvider
import com.squareup.otto.Subscribe
import java.text.NumberFormat
import java.util.Locale
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraChargesEvent
import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent
import kotlin.math.roundToInt
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName

/**
 * Serves as the event-bus subscriber for the send-money results and as the callback for the error
 * dialogs it shows, so both dialog buttons come back to oneFirstButtonClick and
 * onSecondButtonClick.
 */
class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {

    private lateinit var mPinInput: PinView
    private lateinit var mPinLayout: LinearLayout
    /**
     * Index into sendMoneyBlock.txns of the transaction being sent now. Each send response is
     * written at this index, and the index moves forward after each completed or failed
     * transaction.
     */
    private var mCount: Int = 0
    /**
     * Counts status "2" enquiry retries for the current transaction. It allows one delayed retry
     * and goes back to 0 when an enquiry reports success.
     */
    private var timeOutCount: Int = 0
    /**
     * Amount plus charges as a whole number. It is set when charges arrive and is sent as the
     * amount in OTP transaction scopes.
     */
    private var total: Int = 0
    /**
     * Filled from the PIN field when the send button is tapped. It is then reused for every later
     * transaction of a split group and for the verification callbacks, so those paths may only run
     * after a tap.
     */
    private lateinit var retailerMPin: String
    private lateinit var amountLayout: TextInputLayout
    /**
     * Read once in onCreateView and passed as the consent argument when intra-bank charges are
     * fetched.
     */
    private lateinit var credentialToken: String
    private lateinit var clientID: String
    private lateinit var clientSecret: String
    private var mView: View? = null
    private lateinit var fesessionid: String
    private lateinit var customerID: String
    private lateinit var retailerID: String
    /**
     * Twenty-character request id generated in onCreate. Each split transaction sends it with its
     * index appended, and it is replaced after errors that need a fresh id.
     */
    private lateinit var reqUuid: String
    /**
     * Taken from the latest send response and sent with the status enquiry. Because it is
     * lateinit, an enquiry can only follow a response that carried a transaction id.
     */
    private lateinit var voltTransId: String

    /**
     * Both view models come from the activity's ViewModelProvider, so other fragments of the same
     * activity that ask for these classes get the same instances.
     */
    private lateinit var kycViewModel: KycViewModel
    private lateinit var sharedRetailerViewModel: SharedRetailerViewModel

    private lateinit var scrollView: ScrollView
    private lateinit var backButton: ImageButton
    private lateinit var bankDownInfo: TextView
    private lateinit var bankDownText: TextView
    private lateinit var bioMetricBttn: Button

    private lateinit var beneName: TextView
    private lateinit var beneAccountNumber: TextView
    private lateinit var beneIfsc: TextView
    private lateinit var beneBankName: TextView
    private lateinit var customerName: TextView
    private lateinit var customerNumber: TextView
    private lateinit var customerBalance: TextView
    private lateinit var totalAmount: TextView
    private lateinit var getChargesBttn: Button
    private lateinit var transferAmount: TextView
    private lateinit var serviceCharge: TextView
    private lateinit var chargesLayout: ConstraintLayout
    private lateinit var sendMoneyBttn: Button

    private lateinit var impsRadio: RadioButton

    /*
    All Dialog Views
     */
    private lateinit var alertDialog: AlertDialog


    /**
     * When null, a successful enquiry neither sends the next transaction nor opens the result
     * screen. When set, the result screen opens once mCount reaches it.
     */
    var maxHit: Int? = null


    /**
     * Wallet balance and available limit as parsed during amount validation. onSplitTxnResponse
     * later compares the returned charges against these same values, and txnLimit only changes
     * when the available-limit preference is non-empty.
     */
    private var retBalance: Float = 0F
    private var txnLimit: Float = 0F
    private var newDMTTxnLimit: Float = 0F

    private lateinit var dmtModeText: TextView
    private lateinit var dmtTypeRadioGroup: RadioGroup

    /**
     * Parsed amount from validation. doTransactions overwrites it from the block's amount text,
     * and openBioAuth passes it to the biometric screen.
     */
    private var amount: Float = 0F

    private var name: String? = null
    private lateinit var customerYearlyLimit: TextView
    private var yearlyLimit: String? = null
    private var dailyLimit: String? = null
    private lateinit var customerDailyLimit: TextView
    private var limit: String? = null
    /**
     * Comes from the fragment arguments. Nearly every method dereferences it with !!, so the
     * fragment must be created with a "sendMoneyBlock" parcelable.
     */
    private var sendMoneyBlock: SendMoneyBlock? = null
    /**
     * Endpoint overrides from the retailer URL map. Each one is used only when its currentUrl
     * equals the default path that call would otherwise use; in that case its newUrl is sent
     * instead.
     */
    private var enquiryUrl: RetailerResponse? = null

    private var sendMoneyUrl: RetailerResponse? = null

    private var sendMoneyIntraUrl: RetailerResponse? = null

    private var splitTxnUrl: RetailerResponse? = null

    /**
     * Token from a successful OTP verification. New DMT mPIN verification uses it as the
     * identifier when OTP is required, and the biometric screen and multi-send reuse it.
     */
    private var otpToken: String = ""
    private var aadharNumber: String = ""
    private var aadharRefNumber: String = ""
    private lateinit var aadharRefId: String
    /**
     * otpRequired and bioAuthRequired are read in onCreateView; for "SB AFT" users they are forced
     * to false and true.
     */
    private var otpRequired: Boolean = true
    var bioAuthToken: String = ""

    /**
     * This flag has two separate uses. doTransactions uses it to avoid reopening the loading
     * dialog, and the bank-down text click toggles it. oneFirstButtonClick resets it to false.
     */
    private var isShowing = false
    /**
     * Set when OTP verification fails, so that the dialog's second button requests a new OTP.
     */
    private var isOtpException: Boolean = false
    private var premiumDmtSelected: Boolean = false
    private var bioAuthRequired: Boolean = false
    private var premiumDmtBool = false
    private var enableHighLimitTxn = false

    private lateinit var userType: String


    /**
     * Marks an mPIN-type failure, so the dialog's first button clears and refocuses the PIN field.
     * Charge and split responses reset it to false.
     */
    private var isSendMoneyFailure = false

    /**
     * Greys a button by tinting its background; enableButton clears the tint. The view must have a
     * background, or the color filter call throws.
     */
    private fun disableButton(button: View) {
        button.isEnabled = false
        button.isClickable = false
        button.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Validates the typed amount in a fixed order and stops at the first rule that fails, showing
     * the message on the amount field. For example, 12000 from a "New DMT" user with high-limit
     * transfers off is rejected by the 5000 cap before balance or limits are read. Only a value
     * that passes every check is stored on the block and priced.
     */
    private fun doDataCollection() {
        val amountText = Util.isValidInputTextFieldValue(amountLayout, "Enter amount")
        if (!amountText) {
            return
        }

        var valueEntered = amountLayout.editText?.text.toString().trim { it <= ' ' }
        try {
            // An empty field is treated as zero and then rejected by the minimum check
            if (valueEntered.isEmpty()) {
                valueEntered = "0"
            }
            amount = valueEntered.toFloat()
            // The minimum is compared on the parsed Float, so "9.99" fails and "10" passes.
            if (amount < 10) {
                Util.setInputLayoutError(amountLayout, "Entered amount cannot be less than ?10")
                return
            }

            // Intra-bank transfers are capped at 5000 inclusive, so 5000 passes and 5000.01 fails.
            if (Util.isIntraAPBSendMoney(
                    sendMoneyBlock!!.mFav.beneIfscCode,
                    sendMoneyBlock!!.mFav.beneBankName
                )
                && amount > 5000
            ) {
                Util.setInputLayoutError(
                    amountLayout,
                    "For Airtel transactions amount can't be more than 5000"
                )
                return
            }

            // This cap applies only when high-limit transfers are off. With them on, a New DMT
            // amount is bounded only by the balance and limit checks below.
            if (!enableHighLimitTxn && userType == "New DMT") {
                    if (amount > 5000) {
                        Util.setInputLayoutError(
                            amountLayout,
                            "Entered amount cannot be higher than 5000"
                        )
                        return
                    }
            }

            retBalance = APBSharedPrefrenceUtil.getString("Retailer Balance", "0").toFloat()
            // The wallet balance check is skipped when the stored end channel is "ECAF_OR" in any
            // letter case.
            if (!APBSharedPrefrenceUtil.getString("endChannel", "")
                    .equals("ECAF_OR", ignoreCase = true)
            ) {
                if (retBalance < amount) {
                    Util.setInputLayoutError(
                        amountLayout,
                        "Entered amount exceed your WALLET amount"
                    )
                    return
                }
            }

            // Limits are checked only when the available-limit preference is present. SB AFT users
            // are also held to the daily limit: with daily 2000, available 10000 and yearly 50000,
            // an amount of 2500 fails only the daily test.
            if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").isNotEmpty()) {
                txnLimit = APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "0").toFloat()
                val dailyLimit = APBSharedPrefrenceUtil.getString("daily_limit", "0").toFloat()
                val yearlyLimit =
                    APBSharedPrefrenceUtil.getString("sendMoneyAvailableYearlyLimit", "0").toFloat()
                if (userType == "SB AFT")
                {
                    if (dailyLimit < amount || txnLimit < amount || yearlyLimit < amount) {
                        Util.setInputLayoutError(
                            amountLayout,
                            "Entered amount cannot be more than available limit"
                        )
                        return
                    }
                } else if (userType == "New DMT") {
                    if (txnLimit < amount || yearlyLimit < amount) {
                            Util.setInputLayoutError(
                                amountLayout,
                                "Entered amount cannot be more than available limit"
                            )
                            return

                    }
                } else {
                    if (txnLimit < amount || yearlyLimit < amount) {
                        Util.setInputLayoutError(
                            amountLayout,
                            "Entered amount cannot be more than available limit"
                        )
                        return
                    }
                }
            }
        } catch (nfe: NumberFormatException) {
            Util.setInputLayoutError(amountLayout, "Something went wrong!!")
            return
        }

        // The block keeps the amount as the trimmed text the user typed, not the parsed Float, so
        // later requests send that text.
        sendMoneyBlock.apply {
            sendMoneyBlock!!.amount = valueEntered
        }

        FirebaseUtil.logEvent(FirebaseEventType.SEND_MONEY_send_money_detail_send_clicked)
        // Intra-bank beneficiaries are priced as one transaction, with the credential token as
        // consent. All others go to the split-transaction request, whose response may hold several
        // child transactions.
        if (Util.isIntraAPBSendMoney(
                sendMoneyBlock!!.mFav.beneIfscCode,
                sendMoneyBlock!!.mFav.beneBankName
            )
        )
            fetchIntraCharges(valueEntered, credentialToken)
        else
            doSplitTxn(valueEntered)
    }

    /**
     * Queries the status of the last sent transaction using voltTransId. New DMT or Regular DMT
     * users with high-limit transfers on send nothing here.
     */
    private fun doEnquaryApiCall() {
        if (userType == "SB AFT" || !enableHighLimitTxn) {

             val request = EnquirySendMoneyRequestDTO().apply {
                 feSessionId = sendMoneyBlock!!.fesessionid

                 channel = "RAPP"
                 langId = "001"
                 customerId = sendMoneyBlock!!.customerID
                 ver = DeviceUtil.getAppVersionName(requireContext())
                 origFeSessionId = ""
                 origUcId = "IMPS"
                 voltTxnId = voltTransId
             }


            // The override URL is used only when its currentUrl is the default path; otherwise the
            // default path is used.
            if (enquiryUrl != null && enquiryUrl!!.currentUrl == "enquiryDmtTransaction") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(EnquirySendMoneyTask(request, enquiryUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(EnquirySendMoneyTask(request, "enquiryDmtTransaction"))
            }
        }
    }


    /**
     * Requests the split of the amount into child transactions with their charges. The AFT flag
     * and the stored premium flag go with the request. SB AFT users always use a fixed v2 charges
     * path; other users use the split override or the default path.
     */
    private fun doSplitTxn(amount: String) {
        val splitTxnRequestDTO = SplitTxnDmtRequestDTO()
        splitTxnRequestDTO.apply {
            channel = "RAPP"
            feSessionId = fesessionid
            appVersion = DeviceUtil.getAppVersionName(context)
            langId = "001"
            customerId = sendMoneyBlock!!.customerID
            txnType = sendMoneyBlock!!.impsStatus
            totalTxnAmount = amount
            opMode = "C2A"
            ifsc = ""
            aftRegistered = userType == "SB AFT"
            setpremiumDMT(APBSharedPrefrenceUtil.getString("premiumDmtFlag", ""))
        }

        DialogUtil.showLoadingDialog(context)
        if (userType == "SB AFT"){
            ThreadUtils.getDefaultExecutorService()
                .submit(SplitTxnDmtTask(splitTxnRequestDTO,"remittance/v2/transaction-charges"))

        }else {
            if (splitTxnUrl != null && splitTxnUrl!!.currentUrl == "splitTxnRet") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(SplitTxnDmtTask(splitTxnRequestDTO, splitTxnUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(SplitTxnDmtTask(splitTxnRequestDTO, "splitTxnRet"))
            }
        }
    }

    /**
     * Routes the typed mPIN by user type. Regular DMT sends it straight in the transfer request.
     * New DMT first asks the view model to verify it. SB AFT verifies it against an AFT path with
     * the biometric token, unless the beneficiary is intra-bank. Any other user type does nothing.
     */
    private fun doSendMoneyTask(mPin: String) {
        when (userType) {
            "Regular DMT" -> {
                if (Util.isIntraAPBSendMoney(sendMoneyBlock!!.mFav.beneIfscCode, sendMoneyBlock!!.mFav.beneBankName))
                    sendMoneyIntra(mPin)
                else
                    doTransactions(mPin, mCount.toString())
            }
            "New DMT" -> {
                DialogUtil.showLoadingDialog(context)
                // The OTP token is used unless biometric authentication is required
                var identifier: String = if (otpRequired) otpToken else ""
                if (bioAuthRequired) identifier = bioAuthToken

                // The verification is tied to the "payments.dmt.txn" scope, the retailer's mobile
                // number and the customer, with a fresh timestamp on each call.
                kycViewModel.authVerifyTransactionMpin(identifier, AuthVerifyMpinRequest(
                    "payments.dmt.txn", clientID, clientSecret, Util.getAadhaarTimeStamp(),retailerID,  mPin, AuthVerifyMpinScope("RAPP",customerID)))

            }
            "SB AFT" -> {
                DialogUtil.showLoadingDialog(context)

                if (Util.isIntraAPBSendMoney(sendMoneyBlock!!.mFav.beneIfscCode, sendMoneyBlock!!.mFav.beneBankName))
                    sendMoneyIntra(mPin)
                else {
                    kycViewModel.authVerifyTransactionMpin(bioAuthToken, AuthVerifyMpinRequest(
                        "payments.aft.txn", clientID, clientSecret, Util.getAadhaarTimeStamp(),retailerID,  mPin, AuthVerifyMpinScope("RAPP",customerID)), "remittance/v2/aft/transaction/mpin")

                }
            }
        }
    }

    // Helper functions (needed for the actual transaction processing)
    private fun doTransactions(m_pin: String, otp: String, consent: String = "") {
        // Show the loading dialog only if it is not already showing
        if (!isShowing) {
            DialogUtil.showLoadingDialog(context)
            isShowing = true
        }

        // Builds the request for txns[mCount]. The consent parameter carries the verification
        // token when called from the mPIN observer and is empty on the Regular DMT path. With
        // txnAmount "2500.0", txnCharge "25.0" and a group charge "50.0", loadAmount is "2525.0"
        // and totalTxnAmt is "2550.0".
        val smrp = SendMoneyRequestDTO().apply {
            feSessionId = sendMoneyBlock!!.fesessionid
            channel = "RAPP"
            appVersion = DeviceUtil.getAppVersionName(requireContext())
            langId = "001"
            customerId = sendMoneyBlock!!.customerID
            merchantId = "REP_merchantId"
            reference1 = sendMoneyBlock!!.mFav.beneId
            beneToken = sendMoneyBlock!!.mFav.beneToken
            merchantUserName = "PORTAL"
            retailerId = ""
            beneMobNo = ""
            beneAccNo = ""
            beneName = ""
            bankName = ""

            // If mCount is at or past the end of txns, the amount and charge fields are left
            // unset.
            if (sendMoneyBlock!!.txns.size > mCount) {
                // Inside apply, a bare amount resolves to the DTO's field, not the fragment's
                // Float; this request's amount is the txnAmount string with a trailing ".0"
                // removed, so "500.0" becomes "500".
                amount = sendMoneyBlock!!.txns[mCount].txnAmount.removeSuffix(".0")
                val txnAmount = sendMoneyBlock!!.txns[mCount].txnAmount.toFloat()
                val charges = sendMoneyBlock!!.txns[mCount].txnCharge.toFloat()
                txnCharges = sendMoneyBlock!!.txns[mCount].txnCharge
                loadAmount = (charges + txnAmount).toString()

                val tca = sendMoneyBlock!!.totalTxnCharge.toFloat()
                totalTxnAmt = (txnAmount + tca).toString()
            }
            mpin = m_pin
            refVoltTxnId = ""
            reqType = "NEW"
            txnType = sendMoneyBlock!!.impsStatus
            retryFlag = ""
            // Qualified with the fragment label, this updates the fragment's Float amount from the
            // block's text, not a field of the request.
            this@SendMoneyFragment.amount = sendMoneyBlock!!.amount.toFloat()
            mode = "C2A"
            this.otp = ""
            otpReq = "N"
            productTxnId = ""
            this.consent = "false"
            // Set AFT registration status based on user type
            aftRegistered = userType == "SB AFT"
            // Each child transaction gets a distinct id: with base id X, the first sends X0 and
            // the second X1.
            reqUuid = this@SendMoneyFragment.reqUuid + mCount
        }

        // Check if this is an AFT user and call AFT API
        if (userType == "SB AFT") {
            // SB AFT transfers use a fixed AFT path. Other users use the send-money override when
            // it names the default path, and the default path otherwise.
            ThreadUtils.getDefaultExecutorService().submit(SendMoneyTask(smrp, "remittance/v2/aft/transaction/sendMoneyRet", consent))
        } else {
            if (sendMoneyUrl != null) {
                if (sendMoneyUrl!!.currentUrl == "sendMoneyRet") {
                    ThreadUtils.getDefaultExecutorService()
                        .submit(SendMoneyTask(smrp, sendMoneyUrl!!.newUrl, consent))
                } else {
                    ThreadUtils.getDefaultExecutorService().submit(SendMoneyTask(smrp, "sendMoneyRet", consent))
                }
            } else {
                ThreadUtils.getDefaultExecutorService().submit(SendMoneyTask(smrp, "sendMoneyRet", consent))
            }
        }
    }
    /**
     * Reverses disableButton by enabling the view and removing the grey tint.
     */
    private fun enableButton(sendMoney: View) {
        sendMoney.isEnabled = true
        sendMoney.isClickable = true
        sendMoney.background.clearColorFilter()
    }

    /**
     * Prices an intra-bank transfer as a single PROFILE request. The request carries the
     * beneficiary account, the customer id, an empty mPIN and the AFT flag, and a loading dialog
     * is shown while it runs.
     */
    private fun fetchIntraCharges(amount: String, consent: String = "") {
        val ac = SendMoneyIntraRequestDTO().apply {
            this.version = Constants.DEFAULT_VERSION
            this.amount = amount
            feSessionId = fesessionid
            channel = "RAPP"
            reference1 = sendMoneyBlock!!.mFav.beneAccount
            setmPin("")
            partnerId = "RETAPP"
            reference2 = sendMoneyBlock!!.customerID
            type = "PROFILE"
            tranType = "SENDMONEY"
            // Set AFT registration status based on user type for intra-APB charges too
            aftRegistered = userType == "SB AFT"
        }

        DialogUtil.showLoadingDialog(context)
        if (sendMoneyIntraUrl != null) {
            if (sendMoneyIntraUrl!!.currentUrl == "airCashInRet") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(SendMoneyIntraChargesTask(ac, sendMoneyIntraUrl!!.newUrl, consent))
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(SendMoneyIntraChargesTask(ac, "airCashInRet", consent))
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                .submit(SendMoneyIntraChargesTask(ac, "airCashInRet", consent))
        }
    }
    /**
     * A random UUID is 36 characters with four dashes. Removing the dashes leaves 32 hex
     * characters, of which the first 20 are kept.
     */
    private fun generateUUID(): String {
        var uuid = UUID.randomUUID().toString()
        uuid = uuid.replace("-", "")
        return uuid.substring(0, 20)
    }

    /**
     * Status values written to txns in this class are -1 here, 0 in makeSuccessfulTransactions, 2
     * in makeTimeOutTransactions and 3 in setTxnStatusForLeftTransactions; the response code is
     * also written in onSendMoneyDone.
     */
    private fun makeFailTransactions(count: Int) {
        sendMoneyBlock!!.txns[count].txnStatus = -1
    }

    /**
     * Unlike the other two, this writes at count - 1, so callers pass an index that is already
     * incremented. After ++mCount turns 0 into 1, txns[0] is marked 0; passing txns.size marks the
     * last entry.
     */
    private fun makeSuccessfulTransactions(count: Int) {
        sendMoneyBlock!!.txns[count - 1].txnStatus = 0
    }

    private fun makeTimeOutTransactions(count: Int) {
        sendMoneyBlock!!.txns[count].txnStatus = 2
    }

    /**
     * Only the added amount is cleaned of whitespace and commas, so "1000" and " 1,025.5 " give
     * "2025.5". A base amount that contains a comma throws NumberFormatException.
     */
    private fun getTotalAmount(baseAmount: String, addedAmount: String): String {
        return (baseAmount.toFloat() + addedAmount.trim { it <= ' ' }.replace(",".toRegex(), "").toFloat()).toString()
    }

    /**
     * Same sum, truncated toward zero: "1000" plus "12.75" gives 1012.
     */
    private fun getTotalIntAmount(baseAmount: String, addedAmount: String): Int {
        return (baseAmount.toFloat() + addedAmount.trim { it <= ' ' }.replace(",".toRegex(), "").toFloat()).toInt()
    }

    /**
     * Intra-bank beneficiaries hide the regular/premium choice. For all others the choice is
     * shown, with premium preselected when the stored flag allows it; otherwise premium is
     * disabled and regular is checked. Changing the selection hides the charges and clears both
     * the total and the amount field.
     */
    private fun handlePremiumDmtVisibility() {
        premiumDmtBool = APBSharedPrefrenceUtil.getBoolean("premiumDmtBool", false)

        val ifscCode = sendMoneyBlock!!.mFav.beneIfscCode
        val bankName = sendMoneyBlock!!.mFav.beneBankName
        val displayPremium = Util.isIntraAPBSendMoney(ifscCode, bankName)
        if (displayPremium) {
            dmtTypeRadioGroup.visibility = View.GONE
            dmtModeText.visibility = View.GONE
        } else {
            dmtModeText.visibility = View.VISIBLE
            dmtTypeRadioGroup.visibility = View.VISIBLE
            if (premiumDmtBool) {
                dmtTypeRadioGroup.check(R.id.premium_dmt_radio)
                premiumDmtSelected = true
            } else {
                view?.findViewById<RadioButton>(R.id.premium_dmt_radio)?.isEnabled = false
                premiumDmtSelected = false
                dmtTypeRadioGroup.check(R.id.regular_dmt_radio)
            }
        }

        dmtTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            this.chargesLayout.visibility = View.GONE
            totalAmount.text = ""
            this.amountLayout.editText?.text?.clear()
            premiumDmtSelected =
                group?.checkedRadioButtonId == R.id.premium_dmt_radio
        }
    }

    /**
     * Accepts Aadhaar details only when the meta code is "1780", the status is 0, and both the
     * number and the reference are present. In that case the charges show, the biometric button is
     * enabled and the charges button is disabled. Every other response, including a null meta,
     * ends in an error dialog.
     */
    private fun observeAadharResponse() {

        sharedRetailerViewModel.aadharDetails.observe(viewLifecycleOwner) {
            it.meta?.let { res ->

                if (res.code == "1780") {

                    res.status?.let { status ->
                        val aadhar = it.data?.aadharNumber
                        val refNumber = it.data?.refNumber
                        if (status == 0 && aadhar != null && refNumber != null) {

                            chargesLayout.visibility = View.VISIBLE
                            aadharNumber = aadhar
                            aadharRefNumber = refNumber
                            enableButton(bioMetricBttn)
                            disableButton(getChargesBttn)
                            return@observe
                        }
                    }
                }
                showErrorDialog(res.description ?: "Something went wrong!!")

            } ?: kotlin.run {
                showErrorDialog("Something went wrong!!")
            }

        }

        sharedRetailerViewModel.aadharError.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }

        // A true biometric result reveals the mPIN entry and the send button and scrolls to them.
        // False hides the charges and both action buttons and re-enables the charges button, so
        // the user starts again from pricing.
        sharedRetailerViewModel.bioAuthSuccess.observe(viewLifecycleOwner) {

            if (it) {
                DialogUtil.dismissLoadingDialog()
                mPinLayout.visibility = View.VISIBLE
                scrollView.post {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
                mPinLayout.requestFocus()
                bioMetricBttn.visibility = View.GONE
                sendMoneyBttn.visibility = View.VISIBLE
            } else {
                enableButton(getChargesBttn)
                chargesLayout.visibility = View.GONE
                bioMetricBttn.visibility = View.GONE
                sendMoneyBttn.visibility = View.GONE
            }

        }
    }

    /**Observe Auth Send OTP Response*/
    private fun observeAuthOtpResponse() {
        // The charges button is re-enabled either way. A meta status of 0 opens the OTP entry
        // dialog bound to the returned token, and a null token becomes the text "null" through
        // toString.
        kycViewModel.authSendOtpResponse.observe(viewLifecycleOwner) { authRes ->
            enableButton(getChargesBttn)
            DialogUtil.dismissLoadingDialog()

            if (authRes.meta?.status != 0) {
                showErrorDialog(authRes.meta?.description)
            } else {
                showOTPAlertDialog(authRes.data?.token.toString())
            }

        }

        kycViewModel.authSendOtpError.observe(viewLifecycleOwner) { errorMessage ->
            enableButton(getChargesBttn)
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(errorMessage)
        }
    }


    /**Observe Auth Verify MPIN Response*/
    private fun observeAuthVerifyMpinResponse() {
        // Continues a transfer once the mPIN is verified. Intra-bank beneficiaries go to
        // sendMoneyIntra with the token as access token. New DMT users with high-limit transfers
        // on move to the multi-send screen. Everyone else sends txns[mCount] through
        // doTransactions with the token as its consent argument.
        kycViewModel.authVerifyMpinResponse.observe(viewLifecycleOwner) { verifyRes ->
            DialogUtil.dismissLoadingDialog()
            // A null meta counts as failure, since null is not equal to 0.
            if (verifyRes.meta?.status != 0) {
                showErrorDialog(verifyRes.meta?.description)
            } else {
                // Throws if the status is 0 but data or its token is null; sendMoneyBlock must
                // also be set by now.
                val token: String = verifyRes.data?.token!!
                val ifscCode = sendMoneyBlock!!.mFav.beneIfscCode
                if (Util.isIntraAPBSendMoney(ifscCode, sendMoneyBlock!!.mFav.beneBankName)) {
                        sendMoneyIntra(retailerMPin, token)

                } else {
                    if (enableHighLimitTxn && userType == "New DMT") openSendMoneyMultiple(token) else doTransactions(
                        retailerMPin,
                        mCount.toString(), token
                    )
                }
            }

        }

        kycViewModel.authVerifyMpinError.observe(viewLifecycleOwner) { error ->
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        }
    }

    /**
     * Handles the OTP typed in the dialog from showOTPAlertDialog; alertDialog is lateinit, so
     * this must only fire after that dialog exists. On success the next step is biometric or mPIN,
     * depending on bioAuthRequired. On failure the send controls are reset, and the dialog's Retry
     * button requests a new OTP.
     */
    private fun observeAuthVerifyOtpResponse() {
        // Observe response
        kycViewModel.authVerifyOtpResponse.observe(viewLifecycleOwner) { verifyRes ->
            DialogUtil.dismissLoadingDialog()
            // A status of 0 in meta is treated as OTP success; a null meta or status falls to
            // the error path.
            if(verifyRes.meta?.status == 0){
                otpToken = verifyRes.data?.token.toString()
                alertDialog.dismiss()
                chargesLayout.visibility = View.VISIBLE
                if (bioAuthRequired) {
                    mPinLayout.visibility = View.GONE
                    sendMoneyBttn.visibility = View.GONE
                    bioMetricBttn.visibility = View.VISIBLE
                    enableButton(bioMetricBttn)
                } else {
                    mPinLayout.visibility = View.VISIBLE
                    scrollView.post {
                        scrollView?.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                    mPinLayout.requestFocus()
                    sendMoneyBttn.visibility = View.VISIBLE
                    bioMetricBttn.visibility = View.GONE
                }
            } else {
                chargesLayout.visibility = View.GONE
                mPinInput.text?.clear()
                mPinLayout.visibility = View.GONE

                disableButton(sendMoneyBttn)
                disableButton(bioMetricBttn)
                alertDialog.dismiss()
                DialogUtil.dismissLoadingDialog()

                isOtpException = true
                // This error dialog is cancelable, unlike the other ones shown by this class.
                showErrorDialog(verifyRes.meta?.description, true)
            }
        }

        kycViewModel.authVerifyOtpError.observe(viewLifecycleOwner){ error ->
            alertDialog.dismiss()
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        }


    }

    /**
     * Matches the beneficiary's IFSC against each entry's bankName, ignoring case. Entries before
     * a match hide the banner, and the first match shows it and stops the loop, so the banner
     * stays visible only when some entry matches. For entries A then B with a match on B, A hides
     * the banner and B shows it with B's status.
     */
    private fun observeBankDownData() {
        sharedRetailerViewModel.bankDownCombined.observe(viewLifecycleOwner) { bankList ->
            for (list in bankList) {


                if (sendMoneyBlock!!.mFav.beneIfscCode!!.equals(list.bankName, true)) {
                    bankDownInfo.visibility = View.VISIBLE
                    bankDownInfo.text = getString(R.string.bank_down_message, list.bankStatus)

                    // "Critical" gets one text color and any other status another; this comparison
                    // is case-sensitive.
                    if (list.bankStatus == "Critical") {
                        bankDownInfo.setTextColor(Color.parseColor("#951D12"))
                    } else {
                        bankDownInfo.setTextColor(Color.parseColor("#FDC400"))
                    }
                    break
                } else {
                    bankDownInfo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Takes the same UI steps as bioAuthSuccess in observeAadharResponse. A true value also starts
     * observing the view model's bioAuthToken with the closure object, and each true emission
     * registers one more such observer.
     */
    private fun observeDmtBioAthSuccess() {
        sharedRetailerViewModel.dmtBioAuthSuccess.observe(viewLifecycleOwner) {
            if (it) {
                sharedRetailerViewModel.bioAuthToken.observe(
                    viewLifecycleOwner,
                    SendMoneyFragmentObserveDmtBioAthSuccessClosure1x1(this)
                )
                DialogUtil.dismissLoadingDialog()
                mPinLayout.visibility = View.VISIBLE
                scrollView.post {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
                mPinLayout.requestFocus()
                bioMetricBttn.visibility = View.GONE
                sendMoneyBttn.visibility = View.VISIBLE
            } else {
                enableButton(getChargesBttn)
                chargesLayout.visibility = View.GONE
                bioMetricBttn.visibility = View.GONE
                sendMoneyBttn.visibility = View.GONE
            }

        }
    }

    /**
     * Fills the four endpoint overrides from the map under fixed keys. A missing key stores null,
     * which makes the matching call fall back to its default path. A response without data leaves
     * the earlier values in place.
     */
    private fun observeFetchRetailerUrl() {
        sharedRetailerViewModel.fetchURLResponse.observe(viewLifecycleOwner) { url ->
            url.data?.let {
                splitTxnUrl = it["SPLIT_TXN_MITRA"]
                sendMoneyIntraUrl = it["CASHIN_PROFILE_MITRA"]
                sendMoneyUrl = it["SEND_MONEY_MITRA"]
                enquiryUrl = it["ENQUIRY_MITRA"]
            }
        }
    }

    /**
     * Gives the current arguments bundle to the biometric fragment and then adds a token and an
     * amount to it. Because the same Bundle object is shared, those later puts reach the new
     * fragment and this fragment's own arguments too. SB AFT users send an empty token, others the
     * OTP token.
     */
    private fun openBioAuth(aadhaarNumber: String, aadhaarRefNum: String, feSessionId: String) {
        val bioAuthFrag: Fragment = AftBioAuthFragment()
        val bundle = requireArguments()
        bioAuthFrag.setArguments(bundle)

        if (userType == "SB AFT") {
            bundle.putString("bio_auth_token", "")
            bundle.putFloat("bio_auth_amount", amount)
        } else {
            bundle.putString("bio_auth_token", otpToken)
            bundle.putFloat("bio_auth_amount", amount)
        }
        openFragment(bioAuthFrag, "AFT Bio Authentication")
    }

    /**
     * Adds the fragment on top in frag_container rather than replacing, so this fragment stays
     * underneath with its state and observers. The back-stack name also serves as the fragment
     * tag.
     */
    private fun openFragment(fragment: Fragment, backStackName: String) {
        val fm = requireActivity().supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.addToBackStack(backStackName)
        transaction.add(R.id.frag_container, fragment, backStackName)
        transaction.commit()
    }

    /**
     * Clears the whole back stack, then replaces the container with the result screen, carrying
     * the block and the error text and code. When the activity is finishing or destroyed nothing
     * happens, and an IllegalStateException shows the generic error dialog instead.
     */
    private fun openResultFragment(sendMoneyError: String?, txnCode: String?) {
        val bundle = Bundle()
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock)
        bundle.putString("sendMoneyError", sendMoneyError)
        bundle.putString("txnCode", txnCode)

        val frag: Fragment = FragmentSendMoneyDetailResult()
        frag.setArguments(bundle)
        try {
            if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                requireActivity().getSupportFragmentManager()
                    .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().getSupportFragmentManager().beginTransaction()
                    .addToBackStack("Result")
                    .replace(R.id.frag_container, frag)
                    .commitAllowingStateLoss()
            }
        } catch (exception: IllegalStateException) {
            showErrorDialog("", false)
        }
    }

    /**
     * Replaces this fragment with the multi-send screen without a back-stack entry. The block, the
     * mPIN, the customer id and the verification token go with it.
     */
    private fun openSendMoneyMultiple(mPinOTP: String?) {

        val bundle = Bundle()
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock)
        bundle.putString("retailer_mpin", retailerMPin)
        bundle.putString("sendMoneyCustomerID", customerID)
        bundle.putString("mPin_token", mPinOTP)

        val multipleFragment: Fragment = SendMoneyMultipleFragment()
        multipleFragment.setArguments(bundle)
        val fm = requireActivity().getSupportFragmentManager()
        val transaction = fm.beginTransaction()

        transaction.replace(R.id.frag_container, multipleFragment, "SendMoneyMultiple")
        transaction.commit()
    }

    /**
     * Replaces the container with the summary screen for the block, adding a back-stack entry so
     * that back returns here.
     */
    private fun openSummaryFragment() {
        val bundle = Bundle()
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock)
        val resutFrag: Fragment = FragmentSendMoneySummary()
        resutFrag.setArguments(bundle)
        val fm = requireActivity().getSupportFragmentManager()
        val transaction = fm.beginTransaction()
        transaction.addToBackStack("Cash Remittance")
        transaction.replace(R.id.frag_container, resutFrag)
        transaction.commit()
    }

    /**
     * Empties the fields that pricing fills and keeps the beneficiary details.
     */
    private fun resetSendMoneyBlock() {
        sendMoneyBlock!!.amount = ""
        sendMoneyBlock!!.txnGrpId = ""
        sendMoneyBlock!!.noOfTxnFire = ""
        sendMoneyBlock!!.totalTxnCharge = ""
        sendMoneyBlock!!.txns = ArrayList()
    }




    /**
     * Sends the single intra-bank transfer as a TRANSACTION request. mPinToken is the typed mPIN.
     * accessToken is empty on the Regular DMT and SB AFT direct paths and holds the verification
     * token after New DMT verification. The request id is the base id plus "0", the same as the
     * first split id.
     */
    private fun sendMoneyIntra(mPinToken: String?, accessToken: String = "") {
        val request = SendMoneyIntraRequestDTO()
        request.version = Constants.DEFAULT_VERSION
        request.amount = sendMoneyBlock!!.amount
        request.feSessionId = fesessionid
        request.channel = "RAPP"
        request.reference1 = sendMoneyBlock!!.mFav.beneAccount
        request.setmPin(mPinToken)
        request.partnerId = "RETAPP"
        request.reference2 = sendMoneyBlock!!.customerID
        request.type = "TRANSACTION"
        request.tranType = "SENDMONEY"
        request.reqUuid = "$reqUuid" + "0"
        request.setAftRegistered(userType == "SB AFT")
        DialogUtil.showLoadingDialog(context)
        if (sendMoneyIntraUrl != null) {
            val currentUrl = sendMoneyIntraUrl!!.currentUrl
            if (currentUrl == "airCashInRet") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(
                        SendMoneyIntraTask(request, sendMoneyIntraUrl!!.newUrl, accessToken)
                    )
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(SendMoneyIntraTask(request, "airCashInRet", accessToken))
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                .submit(SendMoneyIntraTask(request, "airCashInRet", accessToken))
        }
    }

    /**
     * Verifies the mPIN with a multi-transaction scope. The access token is the OTP token only for
     * intra-bank beneficiaries and empty otherwise.
     */
    private fun sendMoneyMultiple(mPinToken: String?) {
        DialogUtil.showLoadingDialog(context)
        var accessToken: String = ""
        if (Util.isIntraAPBSendMoney(
                sendMoneyBlock!!.mFav.beneIfscCode,
                sendMoneyBlock!!.mFav.beneBankName
            )
        ) {
            accessToken = otpToken
        }
        kycViewModel.authVerifyTransactionMpin(
            accessToken, AuthVerifyMpinRequest(
                "payments.dmt.multiple.txn",
                clientID,
                clientSecret,
                Util.getAadhaarTimeStamp(),
                retailerID,
                mPinToken,
                AuthVerifyMpinScope("RAPP", customerID)
            )
        )
    }

    /**
     * Writes status 3 on every transaction from fromIndex to the end; a fromIndex at or past the
     * size changes nothing.
     */
    private fun setTxnStatusForLeftTransactions(fromIndex: Int) {
        for (i in fromIndex until sendMoneyBlock!!.txns.size) {
            sendMoneyBlock!!.txns[i].txnStatus = 3
        }
    }

    /**
     * A null or empty message falls back to a generic text. The first button is OK and the second
     * is Retry, and this fragment's callbacks handle both.
     */
    private fun showErrorDialog(message: String?, isCancelable: Boolean = false) {
        val errorDialog = DialogGeneric()
        val errorMsg = if (message != null && message.length > 0) {
            message
        } else {
            "Something went wrong!!"
        }
        errorDialog.config(
            errorMsg, "OK", "Retry", isCancelable,
            requireActivity().resources.getColor(R.color.error_dialog_textcolor),
            requireActivity().resources.getColor(R.color.error_dialog_bgcolor),
            this
        )
        errorDialog.show(requireActivity().supportFragmentManager, "TransOTPGenerate")
    }

    /**
     * Opens the OTP dialog bound to the token from the send-OTP response. OK with six characters
     * submits the OTP, with total as the transaction amount. Any other length only shows a toast
     * and leaves the dialog open.
     */
    private fun showOTPAlertDialog(token: String) {
        DialogUtil.dismissLoadingDialog()
        alertDialog = MPinDialog.showOTPDialog(
            requireActivity(),
            object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    alertDialog.dismiss()
                }

                override fun onOkClicked(pin: String) {
                    if (pin.length == 6) {
                        DialogUtil.showLoadingDialog(requireContext())
                        kycViewModel.authVerifyTransactionOtp(
                            token,
                            AuthVerifyOTPRequest(
                                "payments.dmt.txn",
                                clientID,
                                clientSecret,
                                customerID,
                                pin,
                                Util.getAadhaarTimeStamp(),
                                TransactionScope("payment", "RAPP", total.toDouble(), "")
                            )
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please enter six digit OTP",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Reads the customer and the block from the arguments. The request id and session id are
     * created once per fragment instance, so a recreated fragment starts with new ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            customerID = getString("sendMoneyCustomerID", "");
            name = getString("sendMoneyCustomerName", "")
            sendMoneyBlock = getParcelable("sendMoneyBlock") as SendMoneyBlock?
        }

        reqUuid = generateUUID()
        fesessionid = Util.sessionId()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = layoutInflater.inflate(
            R.layout.frag_send_money_detail_new,
            container, false
        )
        // Registered here and unregistered in onDestroyView, so bus results posted while the view
        // is gone are not delivered to this fragment.
        BusProvider.getInstance().register(this)

        (requireActivity() as APBActivity).handleBankDownVisibility(true)

        limit = APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "0")
        aadharRefId = APBSharedPrefrenceUtil.getString("aadhar_ref_id", "")
        // The user type defaults to "Regular DMT" when unset. The values compared in this class
        // are "Regular DMT", "New DMT" and "SB AFT".
        userType = APBSharedPrefrenceUtil.getString("user_type", "Regular DMT")
        clientID = APBSharedPrefrenceUtil.getString("client_id", "")
        clientSecret = APBSharedPrefrenceUtil.getString("client_secret", "")
        enableHighLimitTxn = APBSharedPrefrenceUtil.getBoolean("enableHighLimitTxn", false)
        // SB AFT users always authenticate by biometrics and never by OTP, whatever the stored
        // flags say.
        bioAuthRequired =
            if (userType == "SB AFT") true else APBSharedPrefrenceUtil.getBoolean("bioAuthRequired", false)
        otpRequired = if (userType == "SB AFT") false else APBSharedPrefrenceUtil.getBoolean("otpRequired", true)
        retailerID= APBSharedPrefrenceUtil.getString("mobileNo","")
        credentialToken = APBSharedPrefrenceUtil.getString("credential_token", "")
        newDMTTxnLimit= APBSharedPrefrenceUtil.getString("new_dmt_txn_limit", "0").toFloat()
        var limitCheck = APBSharedPrefrenceUtil.getString("sendMoneyAvailableYearlyLimit", "0")
        // The limit preferences are parsed with toInt, so they must hold whole numbers; a decimal
        // string throws here.
        yearlyLimit = NumberFormat.getCurrencyInstance(Locale("en", "in")).format(limitCheck.toInt())
        limitCheck = APBSharedPrefrenceUtil.getString("daily_limit", "0")
        dailyLimit = NumberFormat.getCurrencyInstance(Locale("en", "in")).format(limitCheck.toInt())

        sharedRetailerViewModel = ViewModelProvider(requireActivity()).get(SharedRetailerViewModel::class.java)
        kycViewModel = ViewModelProvider(requireActivity()).get(KycViewModel::class.java)

        // All observers are tied to the view lifecycle. They stop with the view and are attached
        // again when onCreateView runs for a new view.
        observeFetchRetailerUrl()
        observeAadharResponse()
        observeBankDownData()
        observeAuthOtpResponse()
        observeAuthVerifyOtpResponse()
        observeDmtBioAthSuccess()
        observeAuthVerifyMpinResponse()
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }
    

    /**
     * Handles the status enquiry for txns[mCount], for the same users doEnquaryApiCall serves.
     * Status "0" marks it successful and either sends the next transaction or opens the result at
     * maxHit. Status "1" fails it and every later one. The first "2" retries after three seconds.
     * A second "2", or any other answer, marks it timed out and the rest as status 3.
     */
    @Subscribe
    fun onEnquirySendMoneyDone(event: EnquirySendMoneyEvent) {
        if(userType == "SB AFT" || !enableHighLimitTxn) {
            val response = event.response
            val dto = response.responseDTO
            if (response.isSuccessful && dto?.txn_status.equals("0", ignoreCase = true)) {
                timeOutCount = 0
                // ++mCount first moves to the next index, and then the previous one is marked.
                // With maxHit 3 and mCount 0, mCount becomes 1, txns[0] is marked 0, and because 1
                // < 3, txns[1] is sent.
                makeSuccessfulTransactions(++mCount)
                val maxHitValue = maxHit
                if (maxHitValue != null) {
                    if (mCount < maxHitValue) {
                        doTransactions(retailerMPin, mCount.toString() + "")
                    } else {
                        isShowing = false
                        DialogUtil.dismissLoadingDialog()
                        openResultFragment("", dto.txn_status?:"")
                    }
                }
            } else if (response.isSuccessful && dto!!.txn_status.equals(
                    "1",
                    ignoreCase = true
                )
            ) {
                DialogUtil.dismissLoadingDialog()
                makeFailTransactions(mCount)
                setTxnStatusForLeftTransactions(++mCount)
                if (dto.messageText != null && dto.txn_status != null) {
                    openResultFragment(dto.messageText ?: getString(R.string.somthingError), dto.txn_status?:"")
                }
            } else if (response.isSuccessful && dto!!.txn_status.equals(
                    "2",
                    ignoreCase = true
                ) && timeOutCount == 0
            ) {
                // Status "2" gets one delayed retry before being treated as a timeout
                timeOutCount++
                Handler().postDelayed({ doEnquaryApiCall() }, 3000)
            } else {
                DialogUtil.dismissLoadingDialog()
                // The two branches differ only in whether the result message comes from the
                // response or from its DTO.
                if (response.code == 1) {
                    makeTimeOutTransactions(mCount)
                    setTxnStatusForLeftTransactions(++mCount)
                    if (dto != null) {
                        if (dto.messageText != null && dto.txn_status != null) {
                            openResultFragment(response.messageText ?: getString(R.string.somthingError), dto.txn_status?:"")
                        }
                    }
                } else {
                    makeTimeOutTransactions(mCount)
                    setTxnStatusForLeftTransactions(++mCount)
                    if (dto != null) {
                        if (dto.messageText != null && dto.txn_status != null) {
                            openResultFragment(dto?.messageText ?: getString(R.string.somthingError), dto?.txn_status?:"")
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the intra-bank pricing into a one-entry txns list carrying the amount, the charge and
     * the transaction id, and shows the amount, charge and total. The next step depends on the
     * user type: mPIN for Regular DMT, biometric for SB AFT, and for New DMT an OTP request or
     * biometric/mPIN. On failure the send controls are reset and an error dialog is shown.
     */
    @Subscribe
    fun onFetchChargesIntraResponse(event: SendMoneyIntraChargesEvent) {
        DialogUtil.dismissLoadingDialog()
        enableButton(getChargesBttn)
        isSendMoneyFailure = false
        val res: SendMoneyIntraResponse = event.response
        if (res.isSuccessful) {
            val chargesResp: SendMoneyIntraResponseDTO = res.responseDTO
            // The token from the charges response is stored through
            // APBSharedPrefrenceUtil.putToken.
            APBSharedPrefrenceUtil.putToken(chargesResp.token)
            val splitTxnResponseDTO = SplitTxnResponseDTO()
            val dto = SplitTxnResponseDTO.ChildTxns()
            val txnList: ArrayList<SplitTxnResponseDTO.Txns> = ArrayList()
            val txnObj = SplitTxnResponseDTO.Txns()
            txnObj.txnAmount = sendMoneyBlock!!.amount
            txnObj.txnCharge = chargesResp.txnChargeDetails
            txnObj.txnID = chargesResp.tranId
            txnList.add(txnObj)
            dto.txns = txnList
            splitTxnResponseDTO.childTxns = dto
            sendMoneyBlock!!.totalTxnCharge = chargesResp.txnChargeDetails
            sendMoneyBlock!!.txns = txnList
            val rupee = NumberFormat.getCurrencyInstance(Locale("en", "in"))
            // Displayed amounts are truncated, so an amount of "2500.9" shows as 2500; total is
            // the truncated sum of amount and charge.
            transferAmount.text = rupee.format(sendMoneyBlock!!.amount.toDouble().toInt())
            val rupee2 = NumberFormat.getCurrencyInstance(Locale("en", "in"))
            serviceCharge.text = rupee2.format(sendMoneyBlock!!.totalTxnCharge.toDouble().toInt())
            val totalIntAmount = getTotalIntAmount(
                    sendMoneyBlock!!.amount,
                    sendMoneyBlock!!.totalTxnCharge
            )
            total = totalIntAmount
            totalAmount.text =
                    NumberFormat.getCurrencyInstance(Locale("en", "in")).format(totalIntAmount)

            if (userType == "Regular DMT") {
                chargesLayout.visibility = View.VISIBLE
                mPinLayout.visibility = View.VISIBLE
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
                if (otpRequired) {
                    val stamp: String = Util.getAadhaarTimeStamp()
                    val transactionScope = TransactionScope(
                            "payment",
                            "RAPP",
                            totalIntAmount.toDouble(),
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
            disableButton(bioMetricBttn)
            disableButton(sendMoneyBttn)
            mPinInput.text?.clear()
            mPinLayout.visibility = View.GONE
            chargesLayout.visibility = View.GONE
            // When a generic error has meta but no description, no dialog is shown.
            if (res.genericError != null && res.genericError.meta != null) {
                if (res.genericError.meta!!.description != null) {
                    showErrorDialog(res.genericError.meta!!.description)
                }
            } else {
                showErrorDialog(res.messageText ?: getString(R.string.something_wrong))
            }
        }
    }

    /**
     * The Retry button requests a fresh OTP only after an OTP verification failure, using the
     * "payments.dmt.ekyc" scope. The dialog is dismissed in every case.
     */
    override fun onSecondButtonClick(dialog: DialogGeneric) {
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
        // The event must carry a response, or the !! throws.
        val response: SendMoneyResponse = event.response!!
        val sendMoneyDTO = response.responseDTO
        if (sendMoneyDTO != null) {
            trackDeepLinkEvent("SM", FirebaseEventType.DEEPLINK_RemittanceTransactnDone.toString())
            // The transaction id is stored on txns[mCount], and the response code becomes that
            // entry's status.
            if (sendMoneyDTO.voltTxnId != null) {
                voltTransId = sendMoneyDTO.voltTxnId
                sendMoneyBlock!!.txns[mCount].txnID = sendMoneyDTO.voltTxnId
                sendMoneyBlock!!.txns[mCount].txnStatus = response.code
            }
            if (sendMoneyDTO.rrnNo != null) {
                sendMoneyBlock!!.txns[mCount].rrnID = sendMoneyDTO.rrnNo;
            }
        }
        // An enquiry flag of "Y" on a success or a timeout means the outcome is still pending, so
        // a status enquiry is sent after three seconds; sendMoneyDTO
        // must be non-null here or this check throws.
        if ((response.isSuccessful || response.isVoltRequestTimeOut) && (sendMoneyDTO.enquiryFlag != null && sendMoneyDTO.enquiryFlag.equals(
                        "Y",
                        true
                ))
        ) { //Y flag: check again after a delay
            // The handler binds to the calling thread's looper, so the retry runs on the same
            // thread that delivered the event; it is skipped if the fragment is no longer added.
            val handler = Handler()
            handler.postDelayed({
                if (isAdded) doEnquaryApiCall()
            }, 3000)


        } else if (response.isSuccessful && (sendMoneyDTO.enquiryFlag != null && sendMoneyDTO.enquiryFlag.equals(
                        "N",
                        true
                ))
        ) { //N Flag mean Success
            // With an "N" flag the current transaction is done, and the next one is sent while any
            // remain. After the last one, only a response with both a message and an error code
            // leads to a further step.
            mCount++
            if (mCount < sendMoneyBlock!!.txns.size) {
                doTransactions(retailerMPin, mCount.toString())
            } else if (response.messageText != null && response.errorCode != null) {
                // "RS032" only refreshes the request id; no dialog is shown or dismissed.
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
            // Any other failure marks the current transaction failed and the rest as status 3,
            // then shows the result.
            makeFailTransactions(mCount)
            setTxnStatusForLeftTransactions(++mCount)
            openResultFragment(
                    response.messageText ?: getString(R.string.somthingError),
                    ""
            )
        }
    }

    /**
     * Handles the single intra-bank transfer. Success stores the token, sets the transaction id on
     * txns[0], marks the last entry successful and records one transaction fired before showing
     * the result. An mPIN error shows a toast, "RS032" refreshes the id, and an mPIN-type generic
     * error shows a dialog and re-enables sending. Anything else marks txns[mCount] failed and
     * shows the result.
     */
    @Subscribe
    fun onSendMoneyIntraDone(event: SendMoneyIntraEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = event.response ?: return
        if (response.isSuccessful) {
            val sendMoneyIntraData: SendMoneyIntraResponseDTO? = response.getResponseDTO()

            if (sendMoneyIntraData != null) {
                if (sendMoneyIntraData.tranId != null) {
                    APBSharedPrefrenceUtil.putToken(sendMoneyIntraData.token)
                    sendMoneyBlock!!.txns[0].setTxnID(sendMoneyIntraData.tranId)
                    makeSuccessfulTransactions(sendMoneyBlock!!.txns.size)
                }
            }

            sendMoneyBlock!!.noOfTxnFire = "1"
            sendMoneyBlock!!.splittxn = Constants.SendMoney.FALSE

            openResultFragment("", "")
        } else if (response.getMessageText() != null && response.isMPINError()) {
            Toast.makeText(requireContext(), response.getMessageText(), Toast.LENGTH_SHORT).show()
        } else if (response.getErrorCode() == "RS032") {
            reqUuid = generateUUID()
        } else {
            if (response.getGenericError() != null
                && response.getGenericError()!!.meta != null
                && response.getGenericError()!!.meta?.code != null
                && response.getGenericError()!!.meta?.description != null
                && response.getMpinException(response.getGenericError()!!.meta?.code)
            ) {
                isSendMoneyFailure = true
                showErrorDialog(response.getGenericError()!!.meta?.description)
                enableButton(sendMoneyBttn)
                reqUuid = generateUUID()
            } else {
                makeFailTransactions(mCount)
                openResultFragment(getString(R.string.mpinError), "")
            }
        }
    }

    /**
     * On code 0 the server's split replaces the block's group id, transaction count, total charge
     * and child transactions. The session id is copied only once it is initialized.
     */
    @Subscribe
    fun onSplitTxnResponse(event: SplitTxnEvent) {
        DialogUtil.dismissLoadingDialog()
        isSendMoneyFailure = false
        val response = event.response
        if (response.code == 0) {
            val responseDTO = response.responseDTO
            if (responseDTO != null) {
                sendMoneyBlock!!.txnGrpId = responseDTO.txnGrpId
                sendMoneyBlock!!.noOfTxnFire = responseDTO.noOfTxntoFire
                sendMoneyBlock!!.totalTxnCharge = responseDTO.totalTxnCharge
                sendMoneyBlock!!.txns = responseDTO.childTxns.txns
                if (::fesessionid.isInitialized) sendMoneyBlock!!.fesessionid = fesessionid
                // Compares the total charge alone, not amount plus charge, with the balance and
                // limit read during validation. A charge of "25.0" with balance 1000 and limit
                // 5000 passes.
                if ((sendMoneyBlock!!.totalTxnCharge!!.toFloat() <= retBalance) && (sendMoneyBlock!!.totalTxnCharge!!.toFloat() <= txnLimit)) {
                    transferAmount.setText(
                        NumberFormat.getCurrencyInstance(Locale("en", "in"))
                            .format(sendMoneyBlock!!.amount.toDouble().roundToInt()))
                    serviceCharge.setText(
                        NumberFormat.getCurrencyInstance(Locale("en", "in"))
                            .format(responseDTO.totalTxnCharge.toDouble().roundToInt()))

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
                        // The lines above hide the mPIN and disable the biometric button for every
                        // non-Regular type. SB AFT and New DMT then re-enable their next step; any
                        // other type stops with only the charges shown.
                        if (userType == "SB AFT") {
                            chargesLayout.visibility = View.VISIBLE
                            enableButton(getChargesBttn)
                            mPinLayout.visibility = View.GONE
                            sendMoneyBttn.visibility = View.GONE
                            bioMetricBttn.visibility = View.VISIBLE
                            enableButton(bioMetricBttn)

                        }
                        if (userType == "New DMT") {
                            // New DMT skips OTP when high-limit transfers are on or OTP is off,
                            // and goes straight to biometric or mPIN.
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
                                // The OTP scope carries total, the whole-number sum of amount and
                                // charge, as the transaction amount.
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

    /**
     * Binds the views, sets the first button layout by user type, fills in the customer and
     * beneficiary details and installs the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        scrollView = view.findViewById(R.id.scroll_view)
        customerName = view.findViewById(R.id.name)
        customerNumber = view.findViewById(R.id.mobile_number)
        customerBalance = view.findViewById(R.id.balance)
        customerYearlyLimit = view.findViewById(R.id.yearly_balance)
        customerDailyLimit = view.findViewById(R.id.daily_balance)
        beneName = view.findViewById(R.id.expanded_bene_name)
        beneBankName = view.findViewById(R.id.expanded_bank_name)
        beneAccountNumber = view.findViewById(R.id.expanded_account_number)
        beneIfsc = view.findViewById(R.id.expanded_ifsc_code)
        bankDownText = view.findViewById(R.id.bank_down)
        sendMoneyBttn = view.findViewById(R.id.send_money_bttn)
        bioMetricBttn = view.findViewById(R.id.biometric_bttn)
        getChargesBttn = view.findViewById(R.id.charges_bttn)
        amountLayout = view.findViewById(R.id.amount_et)
        chargesLayout = view.findViewById(R.id.send_money_charges)
        transferAmount = view.findViewById(R.id.transfer_amount)
        serviceCharge = view.findViewById(R.id.service_charge_amount)
        totalAmount = view.findViewById(R.id.total_amount)
        dmtTypeRadioGroup = view.findViewById(R.id.expanded_dmt_mode_toggle)
        dmtModeText = view.findViewById(R.id.expanded_dmt_mode_text)
        bankDownInfo = view.findViewById(R.id.bank_status)
        backButton = view.findViewById(R.id.back_btn)
        mPinLayout = view.findViewById(R.id.mpin_dmt_dialog)
        mPinInput = view.findViewById(R.id.pin_view)
        impsRadio = view.findViewById(R.id.imps_radio)
        val userDailyBalance: TextView = view.findViewById(R.id.user_daily_balance)


        // Check User type and load the UI based on user type
        if (userType == "New DMT")
        {
            if(bioAuthRequired)
            {
                sendMoneyBttn.visibility = View.GONE
                bioMetricBttn.visibility = View.VISIBLE
                customerDailyLimit.visibility = View.GONE
                userDailyBalance.visibility = View.GONE

            }
            else {
                sendMoneyBttn.visibility = View.VISIBLE
                bioMetricBttn.visibility = View.GONE
                customerDailyLimit.visibility = View.GONE
                userDailyBalance.visibility = View.GONE
            }
        }
        else if(userType   == "Regular DMT")
            {
                sendMoneyBttn.visibility = View.VISIBLE
                bioMetricBttn.visibility = View.GONE
                customerDailyLimit.visibility = View.GONE
                userDailyBalance.visibility = View.GONE
            }
        else
        {
            // Reached for SB AFT and any unrecognized user type; only this branch shows the daily
            // limit.
            sendMoneyBttn.visibility = View.GONE
            bioMetricBttn.visibility = View.VISIBLE
            customerDailyLimit.visibility = View.VISIBLE
            userDailyBalance.visibility = View.VISIBLE
        }


        customerNumber.text = customerID
        customerName.text = name
        customerYearlyLimit.text = yearlyLimit
        customerDailyLimit.text = dailyLimit

        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "in"))
        // limit is the available-limit preference and must be a whole number for toInt.
        customerBalance.text = format.format(limit!!.toInt())
        mPinInput.setPasswordHidden(true)

        // If the send money block is not null
        sendMoneyBlock?.let {
                beneName.text = it.mFav.beneName
                beneAccountNumber.text =  it.mFav.beneAccount
                beneBankName.text = it.mFav.beneBankName
                beneIfsc.text = it.mFav.beneIfscCode
                chargesLayout.visibility = View.GONE
            }

        // For intra-bank beneficiaries the IMPS radio label is replaced.
        if (Util.isIntraAPBSendMoney(sendMoneyBlock!!.mFav.beneIfscCode, sendMoneyBlock!!.mFav.beneBankName) ) {
            impsRadio.text = "Airtel"
        }


        // Both action buttons start disabled. The PIN watcher, the pricing responses and OTP
        // verification enable them later.
        disableButton(sendMoneyBttn)
        disableButton(bioMetricBttn)


        sendMoneyBttn.setOnClickListener {
            // The trimmed amount is stored on the block, and the typed mPIN is sent for the
            // user type's verification.
            sendMoneyBlock?.amount = amountLayout.editText?.text.toString().trim()
            retailerMPin = mPinInput.text.toString()
            doSendMoneyTask(retailerMPin)
        }

        // The biometric path stores the typed amount and opens the biometric screen, passing the
        // Aadhaar values and session id as arguments.
        bioMetricBttn.setOnClickListener {
            sendMoneyBlock?.amount = amountLayout.editText?.text.toString().trim()
            openBioAuth(aadharNumber, aadharRefNumber, fesessionid)
        }

        mPinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Four or more characters enable both action buttons, and fewer disable them;
                // typing the fourth digit enables both.
                if (s!!.length < 4) {
                    disableButton(bioMetricBttn)
                    disableButton(sendMoneyBttn)
                } else {
                    enableButton(bioMetricBttn)
                    enableButton(sendMoneyBttn)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        getChargesBttn.setOnClickListener {
            doDataCollection()
        }
        // Toggles the banner text between two captions using isShowing, the same flag
        // doTransactions uses for its loading dialog.
        bankDownText.setOnClickListener {

            if (!isShowing)
            {
                bankDownInfo.text = "Pay thru Cash Mode"
                bankDownInfo.setTextColor(Color.RED)
                isShowing = true
            }
            else {
                bankDownInfo.text = "Bank Status"
                bankDownInfo.setTextColor(Color.BLUE)
                isShowing = false
            }


        }

        amountLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit to the amount undoes the earlier pricing. The charges and PIN are hidden
            // and cleared, sending is disabled, and the charges button is enabled again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                chargesLayout.visibility = View.GONE
                if(userType!= "Regular DMT"){
                    sendMoneyBttn.visibility  = View.GONE
                }else
                {
                    bioMetricBttn.visibility = View.GONE
                }

                enableButton(getChargesBttn)
                disableButton(sendMoneyBttn)
                disableButton(bioMetricBttn)
                mPinInput.text?.clear()
                mPinLayout.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Pops one back-stack entry; context must be an AppCompatActivity, or the cast fails.
        backButton.setOnClickListener {
                (context as AppCompatActivity?)!!.supportFragmentManager.popBackStack()
        }

    }

    /**
     * The OK button resets isShowing, so the next doTransactions opens its loading dialog again.
     * After an mPIN failure it also clears the PIN and scrolls the view back up.
     */
    override fun oneFirstButtonClick(dialog: DialogGeneric) {
        isShowing = false
        dialog.dismiss()
        if (isSendMoneyFailure) {
            mPinInput.requestFocus()
            mPinInput.text?.clear()
            scrollView.post {
                scrollView.requestChildFocus(null, mPinLayout)
                scrollView.fullScroll(View.FOCUS_UP)

            }
        }

    }

    /**
     * Both analytics name hooks return null for this screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }
}
