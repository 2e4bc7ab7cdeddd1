/*
 * Shows a confirmation screen for a debit transaction using string values passed in the fragment's
 * arguments. onCreate copies each argument into a field and substitutes "NA" for any missing key.
 * onViewCreated then calls init, which reformats the timestamp and writes the fields into the
 * inflated binding. The binding exists only between onCreateView and onDestroyView, so init must
 * run inside that window.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.databinding.FragmentDebitPTOBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DebitPTOFragment : Fragment() {

    private var _binding : FragmentDebitPTOBinding?= null
    /**
     * Non-null accessor for _binding; it throws if read before onCreateView or after onDestroyView
     * sets it back to null.
     */
    private val binding get() = _binding!!
    /**
     * These fields are assigned only when onCreate finds non-null arguments; reading one that was
     * never assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var orderId : String
    private lateinit var mobileNumber : String
    private lateinit var amount : String
    private lateinit var customerName : String
    private lateinit var transactionTimeStamp : String
    private lateinit var message : String
    private lateinit var prId : String
    private lateinit var status : String
    private lateinit var outputDate : String


    private fun init() {
        val timeStamp = transactionTimeStamp
        // The "NA" placeholder skips parsing. Any other value must match yyyy-MM-dd HH:mm:ss
        // exactly, or LocalDateTime.parse throws DateTimeParseException. A matching value is
        // reordered to day-month-year, and the time is kept unchanged.
        outputDate = if (timeStamp != "NA") {
            val dateTime = LocalDateTime.parse(timeStamp, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            val formattedDate = dateTime.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))
            formattedDate ?: "NA"
        } else {
            timeStamp
        }
        binding.tvTraid.text = prId
        binding.tvOrderId.text = orderId
        // The order id fills two separate views.
        binding.tvOrder.text = orderId
        binding.tvNameRetailer.text = customerName
        binding.tvItemMobile.text = mobileNumber
        binding.tvUtilityBbpsTxnid.text = amount
        binding.tvUtilityItemRefundExpiry.text = outputDate

        // The home button does not navigate anywhere itself; it delegates to the host activity's
        // back handling.
        binding.btnHomenew.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = arguments?.getString("orderId") ?: "NA"
            mobileNumber = arguments?.getString("mobileNumber") ?: "NA"
            amount = arguments?.getString("amount") ?: "NA"
            customerName = arguments?.getString("customerName") ?: "NA"
            transactionTimeStamp = arguments?.getString("transactionTimeStamp") ?: "NA"
            message = arguments?.getString("message") ?: "NA"
            prId = arguments?.getString("prId") ?: "NA"
            status = arguments?.getString("status") ?: "NA"
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDebitPTOBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
