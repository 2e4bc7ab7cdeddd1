/*
 * Shows a transaction result screen, either success or failure, using values from the fragment's
 * arguments. onCreate calls ScreenRecordingDisable.screenRecordingDisable on the host activity and
 * copies the arguments into nullable fields. It reads the Suraksha message only when optSuraksha
 * is true, and the meta message only when status is "1". onViewCreated calls init, which picks the
 * failure or success layout from status. init may also show a Suraksha note with two phrases
 * bolded by makeTextBold, then reformats the timestamp and fills the text views. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentSuccessBinding
import com.garnerex.core.apbutil.ScreenRecordingDisable
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionSuccessFragment : Fragment() {

    private var _binding : FragmentSuccessBinding?= null
    private val binding get() = _binding!!
    private var orderId : String? = null
    private var amount : String? = null
    private var mobileNumber : String? = null
    private var customerName : String? = null
    private var transactionTimeStamp : String? = null
    private var message : String? = null
    private var prId : String? = null
    private var status : String? = null
    private var metaMessage : String? = null
    /**
     * Defaults to false, and stays false when arguments is null or the key is absent.
     */
    private var optSuraksha : Boolean = false
    private var surakshaMessageText : String? = null

    @SuppressLint("ResourceAsColor")
    private fun init() {
        // The Suraksha note is shown only when opted in. A null message becomes an empty string,
        // so neither phrase is found and nothing is bolded.
        if (optSuraksha) {
            binding.lvSurakshaOpt.visibility = View.VISIBLE
            val textViews = listOf("activation of Suraksha","submitted successfully")
            val ss = binding.tvMessageSuraksha
            makeTextBold(ss, textViews, surakshaMessageText ?: "")
        }
        // A status of "1", compared case-insensitively, takes the failure branch: the details card
        // is hidden, a cross icon is shown and the meta message panel appears. Any other value,
        // including null, takes the success branch, because equals on a null String? returns false
        // here.
        if (status.equals("1", ignoreCase = true)) {
            binding.cardItem.visibility = View.GONE
            binding.btnHomenew.visibility = View.VISIBLE
            binding.tvSuccess.setTextColor(R.color.red)
            binding.ivPensionN.setBackgroundResource(R.drawable.cross)
            binding.lvSurakshaMeta.visibility = View.VISIBLE
            binding.tvMessageMeta.text = metaMessage
        } else {
            binding.cardItem.visibility = View.VISIBLE
            binding.btnHomenew.visibility = View.VISIBLE
            binding.ivPensionN.setBackgroundResource(R.drawable.green_tick_new_foreground)
        }
        // Runs only when a timestamp was supplied. Parsing uses the default locale, and
        // parse(String) throws ParseException when the start of the text does not fit the pattern.
        // Trailing text after the seconds, such as a fraction, is ignored.
        transactionTimeStamp?.let {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val inputDate = inputFormat.parse(it)
            val outputFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            val formattedDate = inputDate?.let { date -> outputFormat.format(date) }
            binding.tvUtilityItemRefundExpiry.text = formattedDate ?: "Invalid date"
        }
        // prId, orderId, customerName and amount each fill more than one view, covering both the
        // header and the details card.
        binding.tvName.text = customerName
        binding.tvAmount.text = amount
        binding.tvPaymentId.text = prId
        binding.tvSuccess.text = message

        binding.tvOrder.text = orderId
        binding.tvTranId.text = prId
        binding.tvOrderId.text = orderId
        binding.tvNameRetailer.text = customerName
        binding.tvItemMobile.text = mobileNumber
        binding.tvUtilityBbpsTxnid.text = amount
        binding.tvTraid.text = prId

        binding.btnHomenew.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Bolds the first occurrence of each listed substring, because indexOf searches from the
     * start. For example, in "Your activation of Suraksha ..." the first phrase starts at index 5
     * and is 22 characters long, so the span covers 5 to 27.
     */
    private fun makeTextBold(
        textView: TextView,
        substringList: List<String>,
        spannableText: String
    ) {
        val spannableTxt = SpannableStringBuilder(spannableText)
        for (substring in substringList) {
            val startIndex = spannableText.indexOf(substring)
            // This value is computed before the -1 check but used only when the substring is
            // found. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the bold
            // range.
            val endIndex = startIndex + substring.length
            if (startIndex != -1) {
                spannableTxt.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        textView.text = spannableTxt
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity needs the fragment to be attached, which it is by the time onCreate
        // runs.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        arguments?.let {
            orderId = arguments?.getString("orderId")
            mobileNumber = arguments?.getString("mobileNumber")
            amount = arguments?.getString("amount")
            customerName = arguments?.getString("customerName")
            transactionTimeStamp = arguments?.getString("transactionTimeStamp")
            message = arguments?.getString("message")
            prId = arguments?.getString("prId")
            status = arguments?.getString("status")
            // getBoolean returns false for a missing key.
            optSuraksha = arguments?.getBoolean("optSuraksha") ?: false
            if (optSuraksha){
                surakshaMessageText = arguments?.getString("surakshaMessageText")
            }
            // This uses the same case-insensitive check as init, so the meta message is read only
            // for the failure status that displays it.
            if (status.equals("1",true)){
                metaMessage = arguments?.getString("metaMessageText")
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here because it writes into the binding, which onCreateView has just inflated.
        init()
    }
}
