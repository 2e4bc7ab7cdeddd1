/*
 * Shows a card order summary built from the fragment arguments, computes the total payable and,
 * for the DEBIT flow, collects consent and an optional alternate mobile number. When the user taps
 * Proceed, it builds a DebitRequestPayment and submits a FetchPaymentTask to a single-threaded
 * executor. The answer comes back through the Otto bus in onDebitcardDetailFetched. That handler
 * either opens DebitPTOFragment, hands the redirect and fulfilment URLs to PaymentHubFragment, or
 * shows a toast. Bus registration lasts from onCreate to onDestroy, while the view binding lasts
 * only from onCreateView to onDestroyView, so the handler checks both the activity and _binding
 * before touching views.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentDebitCardDetailBinding
import com.zalmevex.apblib.debitCardRetailer.task.FetchPaymentTask
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitRequestPayment
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentData
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentMeta
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentResponce
import com.zalmevex.apblib.debitcard.fragment.DebitPTOFragment
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.WebViewUtil
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.google.android.material.textfield.TextInputEditText
import com.squareup.otto.Subscribe

import java.text.NumberFormat
import java.util.Locale

class DebitCardDetial : FragmentAPBBase(), View.OnClickListener {
    /**
     * Bundle keys under which handleRedirectionOrError passes the two URLs to PaymentHubFragment.
     */
    private val redirect = "REDIRECTURL"
    private val fullFillMentUrl = "FULLFILLMENRURL"
    private lateinit var redirectionUrl: String
    private lateinit var fulfilmentUrl: String

    private lateinit var Status: String
    var count: Int = 0
    private lateinit var CardCount: String
    private lateinit var CardType: String
    private lateinit var costPerCard: String
    private lateinit var address1: String
    private var title = ""
    private var message: String? = null
    /**
     * Set to true before each request and cleared by the first response the handler accepts, so
     * any further PaymentResponce events for the same request are ignored.
     */
    private var statusOneToastShown: Boolean = true
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter at the end of the
     * class dereferences it with !!.
     */
    private var _binding: FragmentDebitCardDetailBinding? = null
    private lateinit var initiatedFrom:String


    /**
     * Any initiatedFrom value other than "NCMC", including "DEBIT" and the text "null", maps to
     * the debit card journey; initiatedFrom is assigned only in onCreateView when arguments exist.
     */
    override fun getEventJourneyName(): FirebaseJourneyName {
        return if(initiatedFrom=="NCMC") {
            FirebaseJourneyName.NCMC_CARD
        }
        else{
            FirebaseJourneyName.DEBIT_CARD
        }
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.CARD_DETAILS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied to the host activity before any view is created, so the card details screen is
        // covered from the start.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // Registration is needed for onDebitcardDetailFetched to receive PaymentResponce events;
        // onDestroy undoes it.
        BusProvider.getInstance().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // toString() on a missing key turns null into the text "null" instead of failing, which is
        // why init compares title with "null"; init later parses CardCount as an Int, so that key
        // must hold digits.
        arguments?.also {
            CardCount=it.getString("CardCount").toString()
            CardType=it.getString("CardType").toString()
            costPerCard=it.getString("costPerCard").toString()
            address1=it.getString("address").toString()
            title =it.getString("TITLE").toString()
            initiatedFrom =it.getString("initiatedFrom").toString()
        }
        _binding = FragmentDebitCardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs only from onActivityCreated while the device is online; it wires the click listeners,
     * reveals the DEBIT-only sections and fills in the order summary.
     */
    private fun init() {

        binding.btnSearchIfscSelect.setOnClickListener(this)
        // The title replaces the layout's default only when it is non-blank and not the "null"
        // text that a missing argument produces.
        if(title.isNotBlank()) {
            if (title != "null") binding.tvDialogGstCaptureTitle.text = title
        }
        binding.checkBoxTnc.setOnClickListener(this)
        // Only the DEBIT flow shows consent, FAQ and alternate number; for any other value these
        // views keep whatever visibility the layout gives them.
        if(initiatedFrom=="DEBIT"){
            binding.checkboxLinearLayout.visibility =View.VISIBLE
            binding.faqLinearLayout.visibility = View.VISIBLE
            binding.lvAlternateMobileNumber.visibility = View.VISIBLE
        }

        // Only the "Terms & Conditions" part of the sentence becomes underlined and clickable, and
        // it opens the debit card terms in a web view.
        setClickableText(binding.checkboxTncText, "I have read and agreed to the Terms & Conditions of the debit card and give consent.To issue me a Insta Debit card",
                "Terms & Conditions") {
            WebViewUtil.openDebitCardTNCWebView(activity, "https://www.paymentsbank.example/bank/static/terms-conditions-debit-card")
        }

        setClickableText(binding.faqText, "See more FAQs of Debit Card",
                "FAQs") {
            WebViewUtil.openDebitCardTNCWebView(activity, "https://www.paymentsbank.example/bank/bankoffers/faq-debit-card/index.html")
        }

        binding.address.text =address1
        binding.etBankName.text =CardType
        // Removes a trailing run of decimal zeros, so "150.0" and "150.00" become "150"; the
        // result is parsed as an Int below.
        binding.tvCostPer.text =costPerCard.replace(Regex("\\.0+$"),"")
        binding.tvNomEditAddress.text=CardCount
        val cardCountText =CardCount.toString()
        val costPerCardText =binding.tvCostPer.text.toString()
        // Worked example: CardCount "2" and costPerCard "150.00" trim to "150", giving 300, shown
        // as "₹ 300"; with Locale.US, 1500 would show as "₹ 1,500"; a cost such as "150.50" is not
        // trimmed and parseInt throws NumberFormatException.
        val totalPayable= Integer.parseInt(cardCountText)*Integer.parseInt(costPerCardText)
        binding.tvNomEditTotalPayable.text="\u20B9 ${NumberFormat.getNumberInstance(Locale.US).format(totalPayable)}"
         // noCount is the source fetchAvailableLimit reads noOfCards from, so it must stay
         // numeric.
         binding.noCount.setText(CardCount)
        initializeAlternateMobileNumberField()

    }
    @SuppressLint("SuspiciousIndentation")
    private fun initializeAlternateMobileNumberField() {
        // The alternate number field becomes editable and focusable only after Edit is tapped, and
        // then the keyboard opens on it.
        binding.editCta.text = "Edit"
        binding.editCta.setOnClickListener {
            binding.editTextAlternateNumber.isEnabled = true
            binding.editTextAlternateNumber.isFocusable = true
            binding.editTextAlternateNumber.isFocusableInTouchMode = true
            showKeyboardWithFocus(binding.editTextAlternateNumber)
        }


        // Accepts exactly ten digits grouped 3-3-4, with optional parentheses around the first
        // group and an optional hyphen or space between groups, e.g. "9876543210", "(987)
        // 654-3210" or "987-654-3210".
        val phoneNumberPattern = Regex("^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{4})\$")
        binding.editTextAlternateNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString().trim()
                if (input.matches(phoneNumberPattern)) {
                    // alternateMobileNumber is updated on a match and cleared when the field is
                    // empty, so after an invalid edit it keeps the last valid value; fetchAvailableLimit sends it only while
                    // isValidAlternatNumber is true.
                    alternateMobileNumber = input
                    binding.tvMobileNoError.visibility = View.GONE
                    isValidAlternatNumber=true
                } else {
                    binding.tvMobileNoError.visibility = View.VISIBLE
                    isValidAlternatNumber=false
                }
                // This check runs after the pattern check, so it overrides the error state: an
                // empty field is treated as valid, which makes the alternate number optional.
                if(input.isEmpty()) {
                    alternateMobileNumber = ""
                    binding.tvMobileNoError.visibility = View.GONE
                    isValidAlternatNumber=true
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
    /**
     * Focus is requested before showSoftInput, since the input method attaches to the focused
     * view; SHOW_IMPLICIT leaves the system free not to show the keyboard.
     */
    private fun showKeyboardWithFocus(editText: TextInputEditText) {
        editText.requestFocus()
        val imm: InputMethodManager =
            requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * When offline, init is skipped, so the summary stays unfilled and the Proceed button gets no
     * listener until the fragment is created again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (NetworkUtils.isConnected())
            init()
        else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * NCMC proceeds with no further checks. DEBIT needs the consent box ticked and a valid or
     * empty alternate number. If the box is ticked but the number is invalid, nothing happens
     * beyond the error text the watcher already shows. Any other initiatedFrom value does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_search_ifsc_select -> {
                eventClick(FirebaseEventType.Proceed_Details.name)
                activity?.apply {
                    if (NetworkUtils.isConnected()){
                        if(initiatedFrom=="NCMC"){
                            fetchAvailableLimit()
                        }else{
                            if (initiatedFrom=="DEBIT"  && binding.checkBoxTnc.isChecked && isValidAlternatNumber) {
                                fetchAvailableLimit()
                            } else if (initiatedFrom=="DEBIT"&& !binding.checkBoxTnc.isChecked) {
                                Toast.makeText(requireContext(), getString(R.string.debit_card_check_terms), Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }

                    else
                        Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG)
                                .show()
                }
            }
        }

    }

    /**
     * Shows the loading dialog; it is dismissed by onDebitcardDetailFetched, and only for a
     * response that arrives while the activity and view exist.
     */
    private fun fetchAvailableLimit(){
        DialogUtil.showLoadingDialog(requireContext())
        val stausCheckRequest = DebitRequestPayment()
        // Re-arms the handler so that exactly one response to this request is processed.
        statusOneToastShown = true
        // noOfCards comes from the noCount text, which init set from CardCount, not from the
        // arguments directly.
        stausCheckRequest.noOfCards = binding.noCount.text.toString().toInt()
        stausCheckRequest.cardType = CardType
        stausCheckRequest.addressType = "PERMANENT"
        // Location is read from stored login values and converted with toFloat, so they must be
        // numeric strings.
        stausCheckRequest.latitude = APBSharedPrefrenceUtil.getLoginLocationLatitude().toFloat()
        stausCheckRequest.longitude = APBSharedPrefrenceUtil.getLoginLocationLongitude().toFloat()
        // The alternate number is sent for every non-NCMC flow, as null when the watcher last
        // judged it invalid and as the last valid or empty value otherwise.
        if(initiatedFrom!="NCMC"){
            stausCheckRequest.alternateNumber=if(isValidAlternatNumber) alternateMobileNumber else null
        }
        // The task runs off the main thread; its result reaches this fragment only as a bus event.
        ThreadUtils.getSingleThreadedExecutor().submit(FetchPaymentTask(stausCheckRequest))
    }

    /**
     * Both URLs are required: if either is null, or the data itself is null, only a generic toast
     * is shown and no navigation happens.
     */
    private fun handleRedirectionOrError(debitCardRresponse: PaymentData?) {
        if (debitCardRresponse?.getRedirectionUrl() == null || debitCardRresponse.getFulfilmentUrl() == null) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        } else {
            this.redirectionUrl = debitCardRresponse.getRedirectionUrl()!!
            this.fulfilmentUrl = debitCardRresponse.getFulfilmentUrl()!!
            binding.etBankName.text = CardType
            DialogUtil.dismissLoadingDialog()
            try {
                val paymentFragment: PaymentHubFragment = PaymentHubFragment()
                val bundle = Bundle()
                bundle.putString(redirect, this.redirectionUrl)
                bundle.putString(fullFillMentUrl, this.fulfilmentUrl)
                paymentFragment.arguments=bundle
                val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                val mFragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
                // Replacing frag_container removes this fragment's view, so later bus events find
                // _binding null and are ignored.
                mFragmentTransaction?.replace(R.id.frag_container, paymentFragment, "Debit Card Auth")
                mFragmentTransaction?.commit()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * status 0 with code "SUCCESS_PTO" opens DebitPTOFragment, and status 0 with any other code
     * goes to handleRedirectionOrError. status 1 shows the server's description, and any other
     * status or a missing meta shows the generic error.
     */
    @Subscribe
    fun onDebitcardDetailFetched(debitResposePayment: PaymentResponce) {
        if (activity != null && _binding != null && statusOneToastShown) {
            DialogUtil.dismissLoadingDialog()
            statusOneToastShown = false
            val responseMeta: PaymentMeta? = debitResposePayment.responseDTO?.meta
            val responceData: PaymentData? = debitResposePayment.responseDTO?.data
            if (responseMeta?.getStatus() == 0) {
                if (responseMeta.getCode() == "SUCCESS_PTO") {
                    val fragment = DebitPTOFragment()
                    val transaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("status", responseMeta.getStatus().toString())
                    bundle.putString("orderId", responceData?.orderId)
                    bundle.putString("mobileNumber", responceData?.mobileNumber)
                    bundle.putString("customerName", responceData?.customerName)
                    bundle.putString("transactionTimeStamp", responceData?.transactionTimeStamp)
                    // If prId is null, toString() sends the text "null" to the next screen.
                    bundle.putString("prId", responceData?.prId.toString())


                    fragment.arguments = bundle
                    transaction?.replace(R.id.frag_container, fragment, "BC Agent Visit Register")
                    transaction?.commit()
                } else {
                    handleRedirectionOrError(responceData)
                }
            } else if (responseMeta?.getStatus() == 1) {
                Toast.makeText(activity, responseMeta.getDescription(), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The binding is dropped here while the bus stays registered until onDestroy, which is why the
     * subscriber checks _binding before using views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    /**
     * Only the first occurrence of clickableText gets the spans; if it does not occur, indexOf
     * returns -1 and setSpan throws IndexOutOfBoundsException, so it must be a substring of
     * fullText.
     */
    fun setClickableText(textView: TextView, fullText: String, clickableText: String, onClickListener: View.OnClickListener) {
        val spannableString = SpannableString(fullText)

        val startIndex = fullText.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickListener.onClick(widget)
            }
        }

        // Apply the clickable span to the desired part of the text
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply underline to the clickable part of the text
        val underlineSpan = UnderlineSpan()
        spannableString.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the modified text to the TextView
        textView.text = spannableString

        // Enable click events for the TextView
        textView.movementMethod = LinkMovementMethod.getInstance()

        // Make sure the TextView is clickable
        textView.isClickable = true
    }

    /**
     * Accessing this outside the view lifetime throws NullPointerException, because _binding is
     * null there.
     */
    private val binding: FragmentDebitCardDetailBinding get() = _binding!!
    var alternateMobileNumber: String = ""
    /**
     * Starts as true so that Proceed works in the DEBIT flow when the optional alternate number is
     * never edited.
     */
    var isValidAlternatNumber: Boolean = true
}
