/*
 * Holds one activity-log transaction and derives display values from its raw strings. The final
 * state reduces state to success, deemed success or failed. The colour code is chosen from that
 * result, so both read from state. The other getters mask the customer number and reformat the
 * timestamp, and fall back to the raw text when parsing fails.
 */
package com.garnerex.aeps.feature.microatm.modal.response.activitylog

import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.text.Regex

data class RecordData(

    val tranType: String,
    val tranDateTime: String,
    val rrn: String,
    val bankName: String,
    val state: String,
    val amount: String,
    val customerNo: String,
    val responseDescription: String,
    val maskedCardNo: String,
    val requestId: String,
) {
    val statusColorCode: String
        get() = when (txnFinalState) {
            MAtmConstants.STATUS_SUCCESS -> MAtmConstants.STATUS_SUCCESS_COLOR_CODE
            // Deemed success gets the success colour.
            MAtmConstants.STATUS_DEEMED_SUCCESS -> MAtmConstants.STATUS_SUCCESS_COLOR_CODE
            else -> MAtmConstants.STATUS_FAILED_COLOR_CODE
        }

    val txnFinalState: String
        get() = when (state) {
            MAtmConstants.STATUS_SUCCESS -> MAtmConstants.STATUS_SUCCESS
            MAtmConstants.STATUS_DEEMED_SUCCESS -> MAtmConstants.STATUS_DEEMED_SUCCESS
            else -> MAtmConstants.STATUS_FAILED
        }

    val maskedMobileNumber: String
        get() {
            // Replaces each word character that has at least four more after it, so 9876543210
            // becomes ******3210.
            val regex = Regex("\\w(?=\\w{4})")
            return regex.replace(customerNo, "*")
        }

    val formattedDate: String
        get() {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
                val date = inputFormat.parse(tranDateTime)

                val outputFormat = SimpleDateFormat("dd-LLLL-yyyy HH:mm", Locale.ENGLISH)
                return if (date != null)
                    outputFormat.format(date)
                else {
                    tranDateTime
                }

            } catch (_: ParseException) {
                // Text that cannot be parsed is returned unchanged.
                return tranDateTime
            }
        }

}
