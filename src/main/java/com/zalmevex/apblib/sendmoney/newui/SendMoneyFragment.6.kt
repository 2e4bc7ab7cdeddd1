package com.zalmevex.apblib.sendmoney.newui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.squareup.otto.Subscribe
import java.text.NumberFormat
import java.util.Locale

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {

    private var mView: View? = null
    private lateinit var kycViewModel: KycViewModel
    private lateinit var sharedRetailerViewModel: SharedRetailerViewModel

    private lateinit var reqUuid: String
    private lateinit var retailerMPin: String
    private lateinit var retailerID: String
    private lateinit var customerID: String
    private var name: String? = null

    private lateinit var userType: String
    private var limit: String? = null
    private var dailyLimit: String? = null
    private var yearlyLimit: String? = null
    private lateinit var aadharRefId: String

    private lateinit var clientID: String
    private lateinit var clientSecret: String
    private var otpRequired: Boolean = true
    private lateinit var credentialToken: String
    private var bioAuthRequired: Boolean = false
    private var sendMoneyBlock: SendMoneyBlock? =null
    private var newDMTTxnLimit: Float =0f

    private var mCount: Int = 0
    private var timeOutCount: Int = 0
    private var maxHit: Int?=null
    private var enableHighLimitTxn: Boolean = false
    private var isShowing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // customerID is lateinit, so it stays uninitialised if arguments are null; reading it
            // then throws.
            customerID = getString("sendMoneyCustomerID", "");
            name = getString("sendMoneyCustomerName", "")
            sendMoneyBlock = getParcelable("sendMoneyBlock") as SendMoneyBlock?
        }

        // A fresh request id is made for each fragment instance, so recreating the fragment yields
        // a new id.
        reqUuid = generateUUID()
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
        // Registered here and unregistered in onDestroyView so enquiry events reach this fragment
        // only while its view exists.
        BusProvider.getInstance().register(this)

        (requireActivity() as APBActivity).handleBankDownVisibility(true)

        limit = APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "0")
        aadharRefId = APBSharedPrefrenceUtil.getString("aadhar_ref_id", "")
        userType = APBSharedPrefrenceUtil.getString("user_type", "Regular DMT")
        clientID = APBSharedPrefrenceUtil.getString("client_id", "")
        clientSecret = APBSharedPrefrenceUtil.getString("client_secret", "")
        enableHighLimitTxn = APBSharedPrefrenceUtil.getBoolean("enableHighLimitTxn", false)
        // "SB AFT" users always use biometric authentication and never OTP, whatever the stored
        // flags say.
        bioAuthRequired =
            if (userType == "SB AFT") true else APBSharedPrefrenceUtil.getBoolean("bioAuthRequired", false)
        otpRequired = if (userType == "SB AFT") false else APBSharedPrefrenceUtil.getBoolean("otpRequired", true)
        retailerID= APBSharedPrefrenceUtil.getString("mobileNo","")
        credentialToken = APBSharedPrefrenceUtil.getString("credential_token", "")
        // Throws NumberFormatException if the stored value is not numeric; the "0" default covers
        // only a missing key.
        newDMTTxnLimit= APBSharedPrefrenceUtil.getString("new_dmt_txn_limit", "0").toFloat()
        var limitCheck = APBSharedPrefrenceUtil.getString("sendMoneyAvailableYearlyLimit", "0")
        // Formats as Indian rupees, so 250000 shows as ₹2,50,000.00. toInt() throws on a
        // non-integer stored value.
        yearlyLimit = NumberFormat.getCurrencyInstance(Locale("en", "in")).format(limitCheck.toInt())
        limitCheck = APBSharedPrefrenceUtil.getString("daily_limit", "0")
        dailyLimit = NumberFormat.getCurrencyInstance(Locale("en", "in")).format(limitCheck.toInt())

        sharedRetailerViewModel = ViewModelProvider(requireActivity()).get(SharedRetailerViewModel::class.java)
        kycViewModel = ViewModelProvider(requireActivity()).get(KycViewModel::class.java)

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
    

    @Subscribe
    fun onEnquirySendMoneyDone(event: EnquirySendMoneyEvent) {
        // Enquiry results are handled only for "SB AFT" users or when high-limit transactions are
        // off; otherwise the event is ignored here.
        if(userType == "SB AFT" || !enableHighLimitTxn) {
            val response = event.response
            val dto = response.responseDTO
            if (response.isSuccessful && dto?.txn_status.equals("0", ignoreCase = true)) {
                timeOutCount = 0
                // mCount is incremented before use, so the first success reports 1; the value
                // passed is the count of completed transactions including this one.
                makeSuccessfulTransactions(++mCount)
                val maxHitValue = maxHit
                if (maxHitValue != null) {
                    // Another transaction is sent only while fewer than maxHit have succeeded; if
                    // maxHit is null, nothing further happens and the loading dialog stays open.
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
                // The failed transaction keeps index mCount, and every index from mCount + 1
                // onward is marked by setTxnStatusForLeftTransactions, so the split is never
                // retried after a failure.
                setTxnStatusForLeftTransactions(++mCount)
                // The result screen opens only when both messageText and txn_status are present;
                // otherwise the loading dialog is closed with no navigation.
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
                Handler().postDelayed({ enquiryTransactions() }, 3000)
            } else {
                DialogUtil.dismissLoadingDialog()
                // Both branches mark the current transaction as timed out; response.code == 1 only
                // changes the message shown, taking it from the response instead of the dto.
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
    
}
