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

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {

    private lateinit var mPinInput: PinView
    private lateinit var mPinLayout: LinearLayout
    private var mCount: Int = 0
    private var timeOutCount: Int = 0
    private var total: Int = 0
    private lateinit var retailerMPin: String
    private lateinit var amountLayout: TextInputLayout
    private lateinit var credentialToken: String
    private lateinit var clientID: String
    private lateinit var clientSecret: String
    private var mView: View? = null
    private lateinit var fesessionid: String
    private lateinit var customerID: String
    private lateinit var retailerID: String
    private lateinit var reqUuid: String
    private lateinit var voltTransId: String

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


    var maxHit: Int? = null


    private var retBalance: Float = 0F
    private var txnLimit: Float = 0F
    private var newDMTTxnLimit: Float = 0F

    private lateinit var dmtModeText: TextView
    private lateinit var dmtTypeRadioGroup: RadioGroup

    private var amount: Float = 0F

    private var name: String? = null
    private lateinit var customerYearlyLimit: TextView
    private var yearlyLimit: String? = null
    private var dailyLimit: String? = null
    private lateinit var customerDailyLimit: TextView
    private var limit: String? = null
    private var sendMoneyBlock: SendMoneyBlock? = null
    private var enquiryUrl: RetailerResponse? = null

    private var sendMoneyUrl: RetailerResponse? = null

    private var sendMoneyIntraUrl: RetailerResponse? = null

    private var splitTxnUrl: RetailerResponse? = null

    private var otpToken: String = ""
    private var aadharNumber: String = ""
    private var aadharRefNumber: String = ""
    private lateinit var aadharRefId: String
    private var otpRequired: Boolean = true
    var bioAuthToken: String = ""

    private var isShowing = false
    private var isOtpException: Boolean = false
    private var premiumDmtSelected: Boolean = false
    private var bioAuthRequired: Boolean = false
    private var premiumDmtBool = false
    private var enableHighLimitTxn = false

    private lateinit var userType: String


    private var isSendMoneyFailure = false

    /**
     * The gray filter is applied to the background drawable in place; nothing shown here restores
     * it when the button is re-enabled.
     */
    private fun disableButton(button: View) {
        button.isEnabled = false
        button.isClickable = false
        button.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
    }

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
            if (amount < 10) {
                Util.setInputLayoutError(amountLayout, "Entered amount cannot be less than ?10")
                return
            }

            // Intra-bank transfers are capped at 5000 for every user type, and this check runs
            // before the user-type and limit checks.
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

            // Only "New DMT" users get the 5000 cap, and only while high-limit transactions are
            // off; the other user types rely on the limit checks further down.
            if (!enableHighLimitTxn && userType == "New DMT") {
                    if (amount > 5000) {
                        Util.setInputLayoutError(
                            amountLayout,
                            "Entered amount cannot be higher than 5000"
                        )
                        return
                    }
            }

            // The stored balance defaults to "0", so with no saved value every positive amount
            // fails the wallet check. A non-numeric stored value throws NumberFormatException and
            // ends in the generic error.
            retBalance = APBSharedPrefrenceUtil.getString("Retailer Balance", "0").toFloat()
            // Users whose channel is "ECAF_OR" (compared ignoring case) skip the wallet-balance
            // check entirely.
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

            // The limit checks run only when an available limit has been saved. If the key is
            // empty, the amount is checked only against the minimum, the caps and the wallet
            // balance.
            if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").isNotEmpty()) {
                txnLimit = APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "0").toFloat()
                // This local value shadows the dailyLimit property, which this method never
                // changes.
                val dailyLimit = APBSharedPrefrenceUtil.getString("daily_limit", "0").toFloat()
                val yearlyLimit =
                    APBSharedPrefrenceUtil.getString("sendMoneyAvailableYearlyLimit", "0").toFloat()
                // Only "SB AFT" users are also held to the daily limit. "New DMT" users and all
                // other types are checked against the available and yearly limits only.
                if (userType == "SB AFT")
                {
                    // All three limits must cover the amount. For example, daily 20000, available
                    // 8000, yearly 50000 and an amount of 9000 is rejected because 8000 < 9000.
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

        // The trimmed text as typed is stored, not the parsed Float, so "10.50" stays "10.50".
        sendMoneyBlock.apply {
            sendMoneyBlock!!.amount = valueEntered
        }

        FirebaseUtil.logEvent(FirebaseEventType.SEND_MONEY_send_money_detail_send_clicked)
        // Intra-bank transfers fetch their charges directly, while every other transfer goes
        // through the split-transaction charge request.
        if (Util.isIntraAPBSendMoney(
                sendMoneyBlock!!.mFav.beneIfscCode,
                sendMoneyBlock!!.mFav.beneBankName
            )
        )
            fetchIntraCharges(valueEntered, credentialToken)
        else
            doSplitTxn(valueEntered)
    }

    private fun doEnquaryApiCall() {
        // The enquiry is sent only for "SB AFT" users or when high-limit transactions are off.
        // Otherwise the method does nothing.
        if (userType == "SB AFT" || !enableHighLimitTxn) {

             val request = EnquirySendMoneyRequestDTO().apply {
                 feSessionId = sendMoneyBlock!!.fesessionid

                 channel = "RAPP"
                 langId = "001"
                 customerId = sendMoneyBlock!!.customerID
                 ver = DeviceUtil.getAppVersionName(requireContext())
                 origFeSessionId = ""
                 // origFeSessionId is sent empty, and origUcId is fixed to "IMPS" whatever the
                 // selected mode.
                 origUcId = "IMPS"
                 voltTxnId = voltTransId
             }


            // If a RetailerResponse maps the default path "enquiryDmtTransaction", its newUrl is
            // used in place of the default.
            if (enquiryUrl != null && enquiryUrl!!.currentUrl == "enquiryDmtTransaction") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(EnquirySendMoneyTask(request, enquiryUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(EnquirySendMoneyTask(request, "enquiryDmtTransaction"))
            }
        }
    }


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
            // aftRegistered is derived only from the user type and is true just for "SB AFT".
            aftRegistered = userType == "SB AFT"
            setpremiumDMT(APBSharedPrefrenceUtil.getString("premiumDmtFlag", ""))
        }

        // The loading dialog is shown before submitting the task, and it is not dismissed here.
        DialogUtil.showLoadingDialog(context)
        // "SB AFT" always uses the v2 transaction-charges path and ignores any splitTxnUrl
        // override.
        if (userType == "SB AFT"){
            ThreadUtils.getDefaultExecutorService()
                .submit(SplitTxnDmtTask(splitTxnRequestDTO,"remittance/v2/transaction-charges"))

        }else {
            // Same override rule as the enquiry: newUrl replaces "splitTxnRet" only when
            // currentUrl matches that path.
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
     * The flow depends on userType. A value that matches none of the three branches does nothing,
     * and no loading dialog is shown.
     */
    private fun doSendMoneyTask(mPin: String) {
        when (userType) {
            "Regular DMT" -> {
                // "Regular DMT" shows no loading dialog here. The current mCount is passed along
                // as a string.
                if (Util.isIntraAPBSendMoney(sendMoneyBlock!!.mFav.beneIfscCode, sendMoneyBlock!!.mFav.beneBankName))
                    sendMoneyIntra(mPin)
                else
                    doTransactions(mPin, mCount.toString())
            }
            "New DMT" -> {
                DialogUtil.showLoadingDialog(context)
                // The OTP token is used unless biometric authentication is required
                var identifier: String = if (otpRequired) otpToken else ""
                // The biometric token overrides the OTP token. When neither OTP nor biometric auth
                // is required, the identifier is empty.
                if (bioAuthRequired) identifier = bioAuthToken

                // Verification is asynchronous through the view model, so the loading dialog stays
                // up until the result is handled elsewhere.
                kycViewModel.authVerifyTransactionMpin(identifier, AuthVerifyMpinRequest(
                    "payments.dmt.txn", clientID, clientSecret, Util.getAadhaarTimeStamp(),retailerID,  mPin, AuthVerifyMpinScope("RAPP",customerID)))

            }
            "SB AFT" -> {
                // The dialog is shown before choosing a branch, so the intra-bank path also runs
                // with the loader visible.
                DialogUtil.showLoadingDialog(context)

                if (Util.isIntraAPBSendMoney(sendMoneyBlock!!.mFav.beneIfscCode, sendMoneyBlock!!.mFav.beneBankName))
                    sendMoneyIntra(mPin)
                else {
                    // "SB AFT" always passes bioAuthToken regardless of otpRequired, and it uses
                    // the "payments.aft.txn" scope with an explicit AFT mpin path.
                    kycViewModel.authVerifyTransactionMpin(bioAuthToken, AuthVerifyMpinRequest(
                        "payments.aft.txn", clientID, clientSecret, Util.getAadhaarTimeStamp(),retailerID,  mPin, AuthVerifyMpinScope("RAPP",customerID)), "remittance/v2/aft/transaction/mpin")

                }
            }
        }
    }

}
