package com.zalmevex.apblib.sendmoney.newui

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dialog.MPinDialog
import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinScope
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO
import com.zalmevex.apblib.sendmoney.dto.TransactionScope
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyDetailResult
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneySummary
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraTask
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.chaos.view.PinView

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {

    private lateinit var clientID: String
    private lateinit var clientSecret: String
    private lateinit var customerID: String
    private lateinit var retailerID: String
    private lateinit var retailerMPin: String
    private lateinit var userType: String


    private lateinit var sendMoneyBttn: Button
    private lateinit var getChargesBttn: Button
    private lateinit var bioMetricBttn: Button

    private var amount: Float = 0.0f
    private var total: Int = 0
    private var retBalance: Float = 0.0f


    private var sendMoneyIntraUrl: RetailerResponse? = null

    private var enableHighLimitTxn: Boolean = false
    private var otpToken: String = ""
    private var aadharNumber: String = ""
    private var aadharRefNumber: String = ""
    private lateinit var alertDialog: AlertDialog
    private var sendMoneyBlock: SendMoneyBlock? = null

    private lateinit var scrollView: ScrollView
    private lateinit var mPinInput: PinView
    private lateinit var mPinLayout: LinearLayout
    private lateinit var kycViewModel: KycViewModel
    private lateinit var reqUuid: String

    private lateinit var fesessionid: String

    private fun openBioAuth(aadhaarNumber: String, aadhaarRefNum: String, feSessionId: String) {
        val bioAuthFrag: Fragment = AftBioAuthFragment()
        // The bundle is the fragment's own arguments, so the token and amount written below also
        // change this fragment's arguments object.
        val bundle = requireArguments()
        bioAuthFrag.setArguments(bundle)

        // An "SB AFT" user gets an empty bio-auth token; every other user type passes the OTP
        // token. The amount is sent either way.
        if (userType == "SB AFT") {
            bundle.putString("bio_auth_token", "")
            bundle.putFloat("bio_auth_amount", amount)
        } else {
            bundle.putString("bio_auth_token", otpToken)
            bundle.putFloat("bio_auth_amount", amount)
        }
        openFragment(bioAuthFrag, "AFT Bio Authentication")
    }

    private fun openFragment(fragment: Fragment, backStackName: String) {
        val fm = requireActivity().supportFragmentManager
        val transaction = fm.beginTransaction()
        // Added rather than replaced, so this fragment stays under the bio-auth screen and back
        // returns to it.
        transaction.addToBackStack(backStackName)
        transaction.add(R.id.frag_container, fragment, backStackName)
        transaction.commit()
    }

    private fun openResultFragment(sendMoneyError: String?, txnCode: String?) {
        val bundle = Bundle()
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock)
        bundle.putString("sendMoneyError", sendMoneyError)
        bundle.putString("txnCode", txnCode)

        val frag: Fragment = FragmentSendMoneyDetailResult()
        frag.setArguments(bundle)
        try {
            // Fragment transactions on a finishing or destroyed activity are skipped, so the
            // result screen is then never shown.
            if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                // Clears the whole back stack first, so back from the result screen cannot return
                // into the send-money flow.
                requireActivity().getSupportFragmentManager()
                    .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().getSupportFragmentManager().beginTransaction()
                    .addToBackStack("Result")
                    .replace(R.id.frag_container, frag)
                    .commitAllowingStateLoss()
            }
        } catch (exception: IllegalStateException) {
            // An IllegalStateException from the transaction is shown as the generic error, because
            // an empty message falls back to the default text.
            showErrorDialog("", false)
        }
    }

    /**
     * Replaces the container without addToBackStack, so back from the multiple-transaction screen
     * skips this fragment.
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
     * Needs a non-null sendMoneyBlock and throws otherwise. Clears per-transaction fields but
     * keeps the beneficiary and customer.
     */
    private fun resetSendMoneyBlock() {
        sendMoneyBlock!!.amount = ""
        sendMoneyBlock!!.txnGrpId = ""
        sendMoneyBlock!!.noOfTxnFire = ""
        sendMoneyBlock!!.totalTxnCharge = ""
        sendMoneyBlock!!.txns = ArrayList()
    }




    /**
     * accessToken defaults to empty, so callers without a token submit the request with an empty
     * token.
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
        // A "0" suffix is appended to reqUuid; reqUuid is lateinit and must be set before this
        // runs.
        request.reqUuid = "$reqUuid" + "0"
        request.setAftRegistered(userType == "SB AFT")
        // The loading dialog is shown before the task is submitted; the task's result handling
        // must dismiss it.
        DialogUtil.showLoadingDialog(context)
        // The task goes to getNewUrl() only when the retailer response's current URL is
        // "airCashInRet"; in every other case, including a null response, it goes to
        // "airCashInRet".
        if (sendMoneyIntraUrl != null) {
            val currentUrl = sendMoneyIntraUrl!!.getCurrentUrl()
            if (currentUrl == "airCashInRet") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(
                        SendMoneyIntraTask(request, sendMoneyIntraUrl!!.getNewUrl(), accessToken)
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

    private fun sendMoneyMultiple(mPinToken: String?) {
        DialogUtil.showLoadingDialog(context)
        var accessToken: String? = ""
        // The OTP token is passed as the access token only for intra-APB beneficiaries; for any
        // other bank it stays an empty string.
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
     * Marks every transaction from fromIndex to the end with status 3. If fromIndex is at or past
     * the size, nothing changes.
     */
    private fun setTxnStatusForLeftTransactions(fromIndex: Int) {
        for (i in fromIndex until sendMoneyBlock!!.txns.size) {
            sendMoneyBlock!!.txns[i].txnStatus = 3
        }
    }

    private fun showErrorDialog(message: String?, isCancelable: Boolean = false) {
        val errorDialog = DialogGeneric()
        // A null or empty message falls back to "Something went wrong!!".
        val errorMsg = if (message != null && message.length > 0) {
            message
        } else {
            "Something went wrong!!"
        }
        // This fragment is the callback, so OK and Retry are handled by its GenericDialogCallBack
        // methods.
        errorDialog.config(
            errorMsg, "OK", "Retry", isCancelable,
            requireActivity().resources.getColor(R.color.error_dialog_textcolor),
            requireActivity().resources.getColor(R.color.error_dialog_bgcolor),
            this
        )
        errorDialog.show(requireActivity().supportFragmentManager, "TransOTPGenerate")
    }

    private fun showOTPAlertDialog(token: String) {
        // The loading dialog is dismissed before the OTP dialog opens, so the OTP dialog is not
        // covered by it.
        DialogUtil.dismissLoadingDialog()
        alertDialog = MPinDialog.showOTPDialog(
            requireActivity(),
            object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    alertDialog.dismiss()
                }

                override fun onOkClicked(pin: String) {
                    // Only a pin of exactly six characters is verified; a shorter or longer pin
                    // just shows a toast and leaves the dialog open.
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
}
