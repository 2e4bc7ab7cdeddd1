/*
 * Shared string constants for amount and charge labels, biller and merchant name keys,
 * payment-towards keys, session, service-charge, ccm and total-amount keys, and a company name.
 * The two payment keys differ by one letter and are separate values, so code must use whichever
 * spelling its data actually carries.
 */
package com.garnerex.cms

object CMSConstants {

    const val TOTAL_AMOUNT_IDENTIFIER: String="TOTAL AMOUNT"
    const val SERVICE_CHARGE_IDENTIFIER: String="SERVICE CHARGE"
    const val BILLER_IDENTIFIER: String="billerName"
    const val MERCHANT_IDENTIFIER: String="merchantName"
    const val AMT_IDENTIFIER: String="Amount"
    const val CHARGES_IDENTIFIER_WITH_GST: String="Charges (inclusive GST) collected on behalf of the Company"
    const val CHARGES_IDENTIFIER: String="Charges"
    const val PAYMENTTOWARDS:String="paymentTowards"
    const val PAYMENTTOWORDS:String="paymentTowords"
    const val meta:String="meta"
    const val SESSION_ID:String="sessionId"
    const val SERVICE_CHARGE:String="serviceCharge"
    const val CCM_CHARGES:String="ccmCharges"
    const val TOTAL_AMOUNT:String="totalAmount"
    const val ccmEnabled:String="ccmEnabled"
    const val CCM_KEY:String="ccm"
    const val DMIFINANCE:String="DMI Finance"


}
