package com.zalmevex.agilelabs.obtevio.digitalpayment

import android.content.Context
import com.zalmevex.agilelabs.obtevio.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Helpers of the digital payment screens: source types of a transaction, its status label and
 * colours, and rupee amounts (rounded to paise, formatted with Indian grouping).
 */
object TransactionUtils {

    /** The sources a digital transaction settles; type is the value the server sends. */
    enum class SOURCETYPES(val type: String) {
        OLPD("OLPD"),
        OLPD_DTH("OLPD_DTH"),
        LOAN_LAPU("LOAN_LAPU"),
        LOAN_MCASH("LOAN_MCASH"),
        LOAN_DTH_LAPU("LOAN_DTH_LAPU"),
        REFILL_REPAYMENT("REFILL_REPAYMENT"),
        REFILL_REPAYMENT_DTH("REFILL_REPAYMENT_DTH"),
        REFILL_REPAYMENT_MCASH("REFILL_REPAYMENT_MCASH")
    }

    private val INDIA = Locale("en", "IN")

    /** The key a status is compared by: trimmed and upper case, "" for none. */
    fun statusKey(status: String?): String = status?.trim()?.uppercase(Locale.ROOT) ?: ""

    /**
     * statusV1 wins over status when present. First is the status key shown as the label; second
     * is the label's (text colour, background colour) resources.
     */
    fun resolveStatus(status: String?, statusV1: String?): Pair<String, Pair<Int, Int>> {
        val key = statusKey(if (statusV1.isNullOrBlank()) status else statusV1)
        val colours = when (key) {
            "SUCCESS", "COMPLETED" -> Pair(R.color.status_success_green, R.color.light_green)
            "PENDING", "INITIATED", "REFUND_PENDING" -> Pair(R.color.status_pending_orange, R.color.light_orange)
            "REFUNDED" -> Pair(R.color.status_completed_green, R.color.light_green)
            "FAILED", "REJECTED" -> Pair(R.color.status_failed_red, R.color.white)
            else -> Pair(R.color.black, R.color.white)
        }
        return Pair(key, colours)
    }

    /** The label of a source; DTH sources and MCASH sources have their own, the others are LAPU. */
    fun sourceStringRes(sourceType: String?, isAmount: Boolean): Int {
        val dth = sourceType == SOURCETYPES.OLPD_DTH.type || sourceType == SOURCETYPES.LOAN_DTH_LAPU.type ||
                sourceType == SOURCETYPES.REFILL_REPAYMENT_DTH.type
        val mcash = sourceType == SOURCETYPES.LOAN_MCASH.type || sourceType == SOURCETYPES.REFILL_REPAYMENT_MCASH.type
        return when {
            dth -> if (isAmount) R.string.source_dth_lapu_amount else R.string.dth_lapu
            mcash -> if (isAmount) R.string.source_mcash_amount else R.string.source_mcash
            else -> if (isAmount) R.string.source_lapu_amount else R.string.lapu
        }
    }

    fun getSourceTypeNameRes(sourceType: String?): Int = sourceStringRes(sourceType, true)

    fun sourceLabel(context: Context, sourceType: String?): String =
        context.getString(sourceStringRes(sourceType, false))

    /** Rounds half up to paise. */
    fun roundOff(amount: Float): Float =
        BigDecimal(amount.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()

    fun normalizeAmount(amount: Float): Float = roundOff(amount)

    /** "₹1,50,000.5" style text: Indian grouping, at most two decimals. */
    fun formatAmount(context: Context?, amount: Float?): String {
        val format = NumberFormat.getNumberInstance(INDIA)
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 0
        val text = format.format(roundOff(amount ?: 0f).toDouble())
        return (context?.getString(R.string.rupee_symbol) ?: "\u20B9") + text
    }

    /** Digits and the decimal point only, e.g. "₹1,500.50" gives "1500.50". */
    fun sanitizeAmount(text: String?): String = text?.replace(Regex("[^0-9.]"), "") ?: ""

    /** The plain number typed in an amount field; throws when nothing numeric is left. */
    fun stripAmountFormatting(text: String?): String {
        val clean = sanitizeAmount(text)
        return BigDecimal(clean).toPlainString()
    }
}
