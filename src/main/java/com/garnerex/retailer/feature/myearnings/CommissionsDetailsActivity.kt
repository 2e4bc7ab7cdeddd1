/*
 * Shows one commission transaction, passed in the "transaction" intent extra as a Content object.
 * onCreate secures the window, inflates the binding and fills each field through helpers that
 * substitute placeholders and format amounts and dates. Without the extra, the fields keep their
 * layout defaults.
 */
package com.garnerex.retailer.feature.myearnings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.ActivityCommissionDetailsBinding
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CommissionsDetailsActivity : APBBaseActivity() {
    private lateinit var binding: ActivityCommissionDetailsBinding
    /**
     * Returns "NA" for null and also for the literal text "null", which is what toString() gives
     * for a null field, as with commId below.
     */
    private fun nullChecker(payload: String?): String {
        var value = "NA"
        if (payload != null && payload != "null") {
            value = payload
        }
        return value
    }

    /**
     * Same rule as nullChecker but falls back to "0.0", so the caller can still parse the result
     * as a number.
     */
    private fun nullValueChecker(payload: String?): String {
        var value = "0.0"
        if (payload != null && payload != "null") {
            value = payload
        }
        return value
    }

    /**
     * Signs an amount by the accrual flag, compared case-insensitively. For example, "12.5" with
     * "CR" gives "₹12.5", with "dr" gives "-₹12.5", and with any other flag gives an empty string.
     * A null, "null" or zero amount such as "0.00" gives "₹0.00" whatever the flag is.
     */
    private fun nullValueCheckerWithType(payload: String?, type: String): String {
        var value = "₹0.00"
        if (payload != null && payload != "null" && payload.toDouble() != 0.0) {
            value =
                if (type.lowercase(Locale.ROOT) == "cr") "₹$payload" else if (type.lowercase(Locale.ROOT) == "dr") "-₹$payload" else ""
        }

        return value
    }
    @SuppressLint("SimpleDateFormat")
    fun convertToNewFormat(dateString: String?): String? {
        var formattedDate : String? = "NA"
        if(dateString != null){
            // The "+0530" in the pattern is matched as literal text, so only strings carrying that
            // offset parse. The output is a two-digit day, a short month name in the default
            // locale and a four-digit year, and null input yields "NA".
            val dateFormatPrevious: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0530")
            val dateFormatNew: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
            dateFormatPrevious.timeZone = TimeZone.getDefault()
            formattedDate = dateFormatNew.format(dateFormatPrevious.parse(dateString))
        }
         return formattedDate
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MYEARNING
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.COMMISSION_DETAILS
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityCommissionDetailsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        if (this.intent.hasExtra("transaction")) {
            val transaction = this.intent.getSerializableExtra("transaction") as Content
            val type = transaction.tranAccuralFlag
            binding.commIdText.text = nullChecker(transaction.commId.toString())
            binding.tranDtText.text = convertToNewFormat(transaction.tranDate)
            binding.tranTypeText.text = nullChecker(transaction.tranCategory)
            // The amount is truncated to whole rupees rather than rounded: "1234.99" shows as
            // "₹1234", and a missing amount shows as "₹0".
            binding.tranAmountText.text =
                "₹${nullValueChecker(transaction.origTranaAmt.toString()).toDouble().toInt()}"
            // type!! throws if the accrual flag is null; after this line type is smart-cast to
            // non-null for the tax rows below.
            binding.commEarnedText.text = nullValueCheckerWithType(transaction.actorCommission.toString(),type!!)
            binding.tdsText.text = nullValueCheckerWithType(transaction.tds, type)
            binding.ugstText.text = nullValueCheckerWithType(transaction.ugstAmt, type)
            binding.sgstText.text = nullValueCheckerWithType(transaction.sgstAmt, type)
            binding.cgstText.text = nullValueCheckerWithType(transaction.cgstAmt, type)

            binding.paymentStatusText.text = nullChecker(transaction.paymentStatus).capitalize(
                Locale.ROOT
            )
            binding.paymentMethodText.text = nullChecker(transaction.channel)
            binding.paymentDtText.text =
                "${convertToNewFormat(transaction.paymentDate)} "

            binding.paymentFrequencyText.text = nullChecker(transaction.payoutFrequency)
            binding.transactionIdText.text = nullChecker(transaction.cbsTranId)
            binding.settlementIdText.text = nullChecker(transaction.paymentTranId)

            binding.panText.text = nullChecker(transaction.panNo)
            binding.gstText.text = nullChecker(transaction.gstNo)
        }
        binding.backBtn.setOnClickListener { onBackPressed() }
    }
}
