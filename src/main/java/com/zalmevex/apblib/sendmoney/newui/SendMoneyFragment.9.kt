package com.zalmevex.apblib.sendmoney.newui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.util.Util
import com.chaos.view.PinView
import com.google.android.material.textfield.TextInputLayout
import java.text.NumberFormat
import java.util.Locale

class SendMoneyFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack {

    private lateinit var scrollView: ScrollView
    private lateinit var customerName: TextView
    private lateinit var customerNumber: TextView
    private lateinit var customerBalance: TextView
    private lateinit var customerYearlyLimit: TextView
    private lateinit var customerDailyLimit: TextView
    private lateinit var beneName: TextView
    private lateinit var beneBankName: TextView
    private lateinit var beneAccountNumber: TextView
    private lateinit var beneIfsc: TextView
    private lateinit var sendMoneyBttn: Button
    private lateinit var getChargesBttn: Button
    private lateinit var bioMetricBttn: Button
    private lateinit var amountLayout: TextInputLayout
    private lateinit var chargesLayout: ConstraintLayout
    private lateinit var transferAmount: TextView
    private lateinit var serviceCharge: TextView
    private lateinit var totalAmount: TextView
    private lateinit var dmtTypeRadioGroup: RadioGroup
    private lateinit var dmtModeText: TextView
    private lateinit var bankDownText: TextView
    private lateinit var bankDownInfo: TextView
    private lateinit var backButton: ImageButton
    private lateinit var impsRadio: RadioButton
    private lateinit var mPinLayout: LinearLayout
    private lateinit var mPinInput: PinView
    private var isShowing: Boolean = false

    private var sendMoneyBlock: SendMoneyBlock? = null
    private var isSendMoneyFailure: Boolean = false
    private  var bioAuthRequired: Boolean = false

    private var name:String? = null
    private var yearlyLimit:String? = null
    private var dailyLimit:String? = null
    private var limit:String? = null
    private lateinit var userType:String
    private lateinit var customerID:String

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
        // limit must be non-null and parse as an Int, or this throws. The en-IN currency format
        // groups digits in the Indian style, so 150000 shows as ₹1,50,000.00.
        customerBalance.text = format.format(limit!!.toInt())
        mPinInput.setPasswordHidden(true)

        // If the send money block is not null
        sendMoneyBlock?.let {
                beneName.text = it.mFav.getBeneName()
                beneAccountNumber.text =  it.mFav.getBeneAccount()
                beneBankName.text = it.mFav.getBeneBankName()
                beneIfsc.text = it.mFav.getBeneIfscCode()
                chargesLayout.visibility = View.GONE
            }

        // Unlike the let block above, this dereferences sendMoneyBlock with !!, so a null block
        // throws here instead of leaving the beneficiary fields blank.
        if (Util.isIntraAPBSendMoney(sendMoneyBlock!!.mFav.getBeneIfscCode(), sendMoneyBlock!!.mFav.getBeneBankName()) ) {
            impsRadio.text = "Airtel"
        }


        // Both action buttons start disabled. They are enabled only by the PIN watcher below, once
        // at least four characters are entered.
        disableButton(sendMoneyBttn)
        disableButton(bioMetricBttn)


        sendMoneyBttn.setOnClickListener {
            // The trimmed amount is stored on the block, but the untrimmed text is passed to
            // callSendMoneyScreen, so leading or trailing spaces reach that call.
            sendMoneyBlock?.transferAmount = amountLayout.editText?.text.toString().trim()
            callSendMoneyScreen("2", amountLayout.editText?.text.toString())
        }

        bioMetricBttn.setOnClickListener {
            sendMoneyBlock?.transferAmount = amountLayout.editText?.text.toString().trim()
        }

        mPinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Four characters is the threshold for enabling both buttons. The same length
                // check drives both, so they are always enabled or disabled together.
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
        }
        bankDownText.setOnClickListener {

            // isShowing toggles the bank status label between two texts and colours on each tap.
            // oneFirstButtonClick also resets it to false, so the next tap after a dialog shows
            // the red text.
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

            // Any change to the amount hides the charges, disables both send buttons and clears
            // and hides the PIN. This forces the user to fetch charges again and re-enter the PIN
            // for the new amount, so a PIN typed for an old amount is never reused.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                chargesLayout.visibility = View.GONE
                // Only one of the two send buttons is hidden here, depending on user type. The
                // other keeps whatever visibility it had, while both are disabled just below.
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

        backButton.setOnClickListener {
                (context as AppCompatActivity?)!!.supportFragmentManager.popBackStack()
        }

    }

    override fun oneFirstButtonClick(dialog: DialogGeneric) {
        isShowing = false
        dialog.dismiss()
        // After a failed send, the PIN is cleared and focused so the user can retry. The scroll is
        // posted so it runs after the dialog dismissal and layout settle, bringing the PIN layout
        // into view before scrolling to the top.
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
     * Returning null for both the journey and the screen name means no Firebase journey or screen
     * name is reported for this fragment.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }


}
