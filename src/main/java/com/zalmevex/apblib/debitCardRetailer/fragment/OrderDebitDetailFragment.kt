/*
 * Shows the details of one debit card order that arrive as fragment arguments. onCreate copies the
 * argument strings into fields. onCreateView inflates the view binding and, only when the network
 * is connected, calls init. init formats the timestamp, writes each field into its view and
 * colours the status by its value. The binding lives only from onCreateView to onDestroyView, so
 * init must run inside that window.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentOrderDebitDetailBinding
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable

import java.text.SimpleDateFormat
import java.util.Locale

class OrderDebitDetailFragment : FragmentAPBBase() {

    /**
     * Backing binding, set in onCreateView and cleared in onDestroyView so the fragment keeps no
     * views after they are destroyed.
     */
    private var _binding: FragmentOrderDebitDetailBinding? = null

    /**
     * Non-null access to the binding; it throws if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private var orderId: String? = null
    private var cardProxyNo: String? = null
    private var amount: String? = null
    private var status: String? = null
    private var customerName: String? = null
    private var transactionTimeStamp: String? = null
    /**
     * Display form of transactionTimeStamp, filled by init; it stays null when no timestamp was
     * passed or parsing gives no date.
     */
    private var outputDate: String? = null

    /*
     * inittial function for basic setting up
     */

    @SuppressLint("ResourceAsColor")
    private fun init() {
        try {
            if (transactionTimeStamp != null) {
                // The quoted 'T' and 'Z' are literals, so the value is parsed and printed in the
                // same device time zone: the clock time stays the same and only milliseconds are
                // dropped, e.g. 14:05:09.123 becomes 14:05:09.
                val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
                // parse throws on text that does not match the pattern, and the catch below then
                // also skips every view update, because they share this try block.
                val date = inputFormat.parse(transactionTimeStamp)

                val outputPattern = "dd-MM-yyyy HH:mm:ss"
                val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
                outputDate = if (date != null) {
                    outputFormat.format(date)
                } else null
            }
            binding.run {
                tvPaymentModeVal.text = outputDate
                tvamount.text = amount
                tvRRNValue.text = orderId
                tvTxnIdValue.text = cardProxyNo
                tvName.text = customerName
                // Case is folded with Locale.ROOT so any casing matches; FAILED shows red,
                // REQUESTED shows yellow, and every other value, including null, shows green.
                if (status?.uppercase(Locale.ROOT) == "FAILED") {
                    tvCustomerNoVal.setTextColor(requireContext().getColor(R.color.debit_insta_red))
                } else if (status?.uppercase(Locale.ROOT) == "REQUESTED") {
                    tvCustomerNoVal.setTextColor(requireContext().getColor(R.color.debit_insta_yellow))
                } else {
                    tvCustomerNoVal.setTextColor(requireContext().getColor(R.color.debit_insta_green))
                }
                tvCustomerNoVal.text = status
            }

        } catch (e: Exception) {
            LogUtils.errorLog("Exception", e.message)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // A missing key leaves its field null, and init then shows that field as empty text.
        if (arguments != null) {
            orderId = arguments?.getString("orderId")
            amount = arguments?.getString("amount")
            customerName = arguments?.getString("customerName")
            transactionTimeStamp = arguments?.getString("transactionTimeStamp")
            cardProxyNo = arguments?.getString("CardProxyNo")
            status = arguments?.getString("status")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderDebitDetailBinding.inflate(inflater, container, false)
        // Without a connection only the toast is shown and init is skipped, so the views keep
        // their layout defaults even though the details came from arguments.
        if (NetworkUtils.isConnected()) {
            init()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Both analytics hooks return null, so this screen reports no journey or screen name.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }
}
