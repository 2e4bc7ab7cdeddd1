package com.zalmevex.apblib.sendmoney.newui

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {

    private var sendMoneyBlock: SendMoneyBlock? = null
    private lateinit var mPinLayout: LinearLayout
    private lateinit var sendMoneyBttn: Button
    private lateinit var bioMetricBttn: Button
    private lateinit var getChargesBttn: Button
    private lateinit var chargesLayout: ConstraintLayout
    private lateinit var userType: String


    //View model
    private lateinit var kycViewModel: KycViewModel
    private lateinit var sharedRetailerViewModel: SharedRetailerViewModel

    private var mCount = 0

    private var aadharNumber: String = ""
    private var aadharRefNumber: String = ""
    private var enableHighLimitTxn = false
    private lateinit var scrollView: ScrollView
    private lateinit var retailerMPin: String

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
                            // Leaves the observer early so a valid response never reaches the
                            // error dialog below; any other code, a non-zero or null status, or a
                            // missing Aadhaar or reference number falls through to it.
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

        sharedRetailerViewModel.bioAuthSuccess.observe(viewLifecycleOwner) {

            if (it) {
                DialogUtil.dismissLoadingDialog()
                mPinLayout.visibility = View.VISIBLE
                // Posted so the scroll runs after the layout pass that makes the MPIN row visible;
                // scrolling at once would stop short of it.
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
        kycViewModel.authSendOtpResponse.observe(viewLifecycleOwner) { authRes ->
            enableButton(getChargesBttn)
            DialogUtil.dismissLoadingDialog()

            if (authRes.meta_2?.status != 0) {
                showErrorDialog(authRes.meta_2?.description)
            } else {
                // A null token becomes the text "null" here rather than stopping the dialog.
                showOTPAlertDialog(authRes.data_2?.token.toString())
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
        kycViewModel.authVerifyMpinResponse.observe(viewLifecycleOwner) { verifyRes ->
            DialogUtil.dismissLoadingDialog()
            // A null meta_2 counts as failure, since null is not equal to 0.
            if (verifyRes.meta_2?.status != 0) {
                showErrorDialog(verifyRes.meta_2?.description)
            } else {
                // Throws if the status is 0 but data_2 or its token is null; sendMoneyBlock must
                // also be set by now.
                val token: String = verifyRes.data_2?.token!!
                val ifscCode = sendMoneyBlock!!.mFav.beneIfscCode
                if (Util.isIntraAPBSendMoney(ifscCode, sendMoneyBlock!!.mFav.beneBankName)) {
                        sendMoneyIntra(retailerMPin, token)

                } else {
                    // The split transfer runs only for "New DMT" users with the high limit
                    // enabled; otherwise a single transaction is sent with mCount as text.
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

}
