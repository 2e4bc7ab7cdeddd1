package com.zalmevex.apblib.sendmoney.newui

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraChargesTask
import com.zalmevex.apblib.sendmoney.task.SendMoneyTask
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.google.android.material.textfield.TextInputLayout
import java.util.UUID

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {

    private lateinit var userType: String
    private lateinit var reqUuid: String
    private lateinit var fesessionid: String
    private var amount: Float = 0f
    private var sendMoneyBlock: SendMoneyBlock? = null
    private var sendMoneyUrl: RetailerResponse? = null
    private var sendMoneyIntraUrl: RetailerResponse? = null

    private var mCount: Int = 0
    private var isShowing: Boolean = false

    private lateinit var totalAmount: TextView
    private lateinit var dmtModeText: TextView
    private lateinit var dmtTypeRadioGroup: RadioGroup
    private lateinit var chargesLayout: ConstraintLayout
    private lateinit var amountLayout: TextInputLayout
    private var premiumDmtSelected: Boolean = false
    private var premiumDmtBool: Boolean = false

    // Helper functions (needed for the actual transaction processing)
    private fun doTransactions(m_pin: String, otp: String, consent: String = "") {
        // Show the loading dialog only if it is not already showing
        if (!isShowing) {
            DialogUtil.showLoadingDialog(context)
            isShowing = true
        }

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

            // mCount picks which entry of txns this request sends; when mCount is past the end,
            // amount, charges and totals are left unset on the request.
            if (sendMoneyBlock!!.txns.size > mCount) {
                // Inside apply, a bare amount resolves to the DTO's field, not the fragment's
                // Float; this request's amount is the txnAmount string with ".0" replaced by a
                // space, so "500.0" becomes "500 ".
                amount = sendMoneyBlock!!.txns[mCount].txnAmount.replace(".0", " ")
                val txnAmount = sendMoneyBlock!!.txns[mCount].txnAmount.toFloat()
                val charges = sendMoneyBlock!!.txns[mCount].txnCharge.toFloat()
                txnCharges = sendMoneyBlock!!.txns[mCount].txnCharge
                // loadAmount is this entry's amount plus its own charge, e.g. 500 + 5 gives
                // "505.0".
                loadAmount = (charges + txnAmount).toString()

                val tca = sendMoneyBlock!!.totalTxnCharge.toFloat()
                // totalTxnAmt adds the block's total charge to this one entry's amount, not to the
                // block amount.
                totalTxnAmt = (txnAmount + tca).toString()
            }
            mpin = m_pin
            refVoltTxnId = ""
            reqType = "NEW"
            txnType = sendMoneyBlock!!.impsStatus
            retryFlag = ""
            // The qualified name is needed here; a bare amount would set the DTO field instead of
            // the fragment's Float.
            this@SendMoneyFragment.amount = sendMoneyBlock!!.amount.toFloat()
            mode = "C2A"
            // The otp and consent arguments are not sent in the DTO; otp is blanked, and consent
            // is passed to SendMoneyTask instead.
            this.otp = ""
            otpReq = "N"
            productTxnId = ""
            this.consent = "false"
            // Set AFT registration status based on user type
            isAftRegistered = userType == "SB AFT"
            // Appending mCount gives each entry of the batch its own request id built from the
            // same base reqUuid.
            reqUuid = this@SendMoneyFragment.reqUuid + mCount
        }

        // Check if this is an AFT user and call AFT API
        if (userType == "SB AFT") {
            ThreadUtils.getDefaultExecutorService().submit(SendMoneyTask(smrp, "remittance/v2/aft/transaction/sendMoneyRet", consent))
        } else {
            if (sendMoneyUrl != null) {
                // The server-supplied newUrl is used only when that response names "sendMoneyRet"
                // as its currentUrl; otherwise the default path is kept.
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
    private fun enableButton(sendMoney: View) {
        sendMoney.isEnabled = true
        sendMoney.isClickable = true
        sendMoney.background.clearColorFilter()
    }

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
            isAftRegistered = userType == "SB AFT"
        }

        DialogUtil.showLoadingDialog(context)
        if (sendMoneyIntraUrl != null) {
            // Same rule as for send money: newUrl applies only when currentUrl is "airCashInRet".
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
     * Returns the first 20 hex characters of a random UUID with its dashes removed.
     */
    private fun generateUUID(): String {
        var uuid = UUID.randomUUID().toString()
        uuid = uuid.replace("-", "")
        return uuid.substring(0, 20)
    }

    private fun makeFailTransactions(count: Int) {
        sendMoneyBlock!!.txns[count].txnStatus = -1
    }

    private fun makeSuccessfulTransactions(count: Int) {
        // Unlike the fail and timeout helpers, count is taken as one past the entry, so the caller
        // passes the index after the completed one.
        sendMoneyBlock!!.txns[count - 1].txnStatus = 0
    }

    private fun makeTimeOutTransactions(count: Int) {
        sendMoneyBlock!!.txns[count].txnStatus = 2
    }

    /**
     * Commas and leading or trailing spaces are stripped from addedAmount before parsing, so
     * "1,000 " adds as 1000.
     */
    private fun getTotalAmount(baseAmount: String, addedAmount: String): String {
        return (baseAmount.toFloat() + addedAmount.trim { it <= ' ' }.replace(",".toRegex(), "").toFloat()).toString()
    }

    private fun getTotalIntAmount(baseAmount: String, addedAmount: String): Int {
        // The sum is truncated toward zero, so 100.0 + "49.9" gives 149.
        return (baseAmount.toFloat() + addedAmount.trim { it <= ' ' }.replace(",".toRegex(), "").toFloat()).toInt()
    }

    private fun handlePremiumDmtVisibility() {
        premiumDmtBool = APBSharedPrefrenceUtil.getBoolean("premiumDmtBool", false)

        val ifscCode = sendMoneyBlock!!.mFav.beneIfscCode
        val bankName = sendMoneyBlock!!.mFav.beneBankName
        // Intra-APB beneficiaries have no DMT mode choice, so the radio group and its label are
        // hidden.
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
                // Without the stored premium flag the premium option stays visible but disabled,
                // and regular is checked.
                view?.findViewById<RadioButton>(R.id.premium_dmt_radio)?.isEnabled = false
                premiumDmtSelected = false
                dmtTypeRadioGroup.check(R.id.regular_dmt_radio)
            }
        }

        // Changing the mode discards the entered amount and shown charges, since charges differ
        // between modes and must be fetched again.
        dmtTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            this.chargesLayout.visibility = View.GONE
            totalAmount.text = ""
            this.amountLayout.editText?.text?.clear()
            premiumDmtSelected =
                group?.checkedRadioButtonId == R.id.premium_dmt_radio
        }
    }
}
