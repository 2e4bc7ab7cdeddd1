package com.zalmevex.apblib.sendmoney.newui

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel
import com.zalmevex.apblib.util.DialogUtil
import com.chaos.view.PinView

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {
    // Data
    private lateinit var sharedRetailerViewModel: SharedRetailerViewModel
    private var otpToken: String = ""
    private var sendMoneyBlock: SendMoneyBlock? = null

    private lateinit var kycViewModel: KycViewModel

    private var bioAuthRequired: Boolean = false

    // UI components

    private lateinit var getChargesBttn: Button
    private lateinit var sendMoneyBttn: Button
    private lateinit var bioMetricBttn: Button
    private lateinit var mPinLayout: LinearLayout
    private lateinit var mPinInput: PinView
    private lateinit var scrollView: ScrollView

    private lateinit var alertDialog: AlertDialog
    private var maxHit: Int? = null

    // UI Components for charges section
    private lateinit var chargesLayout: ConstraintLayout
    private lateinit var bankDownInfo: TextView
    private var mCount = 0
    private var isSendMoneyFailure: Boolean = false
    private var isOtpException: Boolean = false
    internal var bioAuthToken: String = ""
    private var splitTxnUrl: RetailerResponse? = null
    private var sendMoneyIntraUrl: RetailerResponse? = null
    private var sendMoneyUrl: RetailerResponse? = null
    private var enquiryUrl: RetailerResponse? = null
    private lateinit var reqUuid: String

    private fun observeAuthVerifyOtpResponse() {
        // Observe response
        kycViewModel.authVerifyOtpResponse.observe(viewLifecycleOwner) { verifyRes ->
            DialogUtil.dismissLoadingDialog()
            // A status of 0 in meta_2 is treated as OTP success; a null meta_2 or status falls to
            // the error path.
            if(verifyRes.meta_2?.status == 0){
                // toString() turns a null token into the text "null" rather than leaving otpToken
                // empty.
                otpToken = verifyRes.data_2?.token.toString()
                alertDialog.dismiss()
                chargesLayout.visibility = View.VISIBLE
                // With biometric auth required, the MPIN entry waits until the biometric step
                // succeeds; otherwise it is shown at once.
                if (bioAuthRequired) {
                    mPinLayout.visibility = View.GONE
                    sendMoneyBttn.visibility = View.GONE
                    bioMetricBttn.visibility = View.VISIBLE
                    enableButton(bioMetricBttn)
                } else {
                    mPinLayout.visibility = View.VISIBLE
                    // Posted so the scroll runs after layout has measured the newly visible MPIN
                    // section.
                    scrollView.post {
                        scrollView?.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                    mPinLayout.requestFocus()
                    sendMoneyBttn.visibility = View.VISIBLE
                    bioMetricBttn.visibility = View.GONE
                }
            } else {
                chargesLayout.visibility = View.GONE
                // Clears any typed MPIN so a failed OTP cannot leave a PIN ready to submit.
                mPinInput.text?.clear()
                mPinLayout.visibility = View.GONE

                disableButton(sendMoneyBttn)
                disableButton(bioMetricBttn)
                alertDialog.dismiss()
                DialogUtil.dismissLoadingDialog()

                // Marks the failure as OTP-related before the dialog opens, for the dialog
                // callback to read.
                isOtpException = true
                showErrorDialog(verifyRes.meta_2?.description, true)
            }
        }

        kycViewModel.authVerifyOtpError.observe(viewLifecycleOwner){ error ->
            alertDialog.dismiss()
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        }


    }

    private fun observeBankDownData() {
        sharedRetailerViewModel.bankDownCombined.observe(viewLifecycleOwner) { bankList ->
            for (list in bankList) {


                // Compares the beneficiary IFSC code against each entry's bank name, ignoring
                // case, and throws if sendMoneyBlock or its beneIfscCode is still null when
                // bank-down data arrives.
                if (sendMoneyBlock!!.mFav.beneIfscCode!!.equals(list.bankName, true)) {
                    bankDownInfo.visibility = View.VISIBLE
                    bankDownInfo.text = getString(R.string.bank_down_message, list.bankStatus)

                    if (list.bankStatus == "Critical") {
                        bankDownInfo.setTextColor(Color.parseColor("#951D12"))
                    } else {
                        bankDownInfo.setTextColor(Color.parseColor("#FDC400"))
                    }
                    // Stops at the first match so a later non-matching entry cannot hide the
                    // notice again; the text stays visible only when some entry matched.
                    break
                } else {
                    // Hidden on each non-matching entry, so an empty list leaves the notice as it
                    // was.
                    bankDownInfo.visibility = View.GONE
                }
            }
        }
    }

    private fun observeDmtBioAthSuccess() {
        sharedRetailerViewModel.dmtBioAuthSuccess.observe(viewLifecycleOwner) {
            if (it) {
                // Registers a new observer each time success is emitted true, so repeated
                // successes stack observers on bioAuthToken for this view lifecycle.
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
                // Biometric failure resets the flow to the charges step with both submit buttons
                // hidden.
                enableButton(getChargesBttn)
                chargesLayout.visibility = View.GONE
                bioMetricBttn.visibility = View.GONE
                sendMoneyBttn.visibility = View.GONE
            }

        }
    }

    private fun observeFetchRetailerUrl() {
        sharedRetailerViewModel.fetchURLResponse.observe(viewLifecycleOwner) { url ->
            url.data?.let {
                // Keys missing from the map leave the matching field null; a null data map leaves
                // all four unchanged.
                splitTxnUrl = it["SPLIT_TXN_MITRA"]
                sendMoneyIntraUrl = it["CASHIN_PROFILE_MITRA"]
                sendMoneyUrl = it["SEND_MONEY_MITRA"]
                enquiryUrl = it["ENQUIRY_MITRA"]
            }
        }
    }

}
