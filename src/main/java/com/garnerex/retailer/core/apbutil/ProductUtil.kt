/*
 * Routes a dashboard product code to the screen that handles it. For a recognised code it reports
 * the click through the callback and writes an integer "whichFragmentToLoad" extra into the Intent
 * the caller passed in, without starting that Intent itself. The MATM and BBPS_VOLT codes instead
 * start their own activity and return, leaving the caller's Intent untouched. The CD, CDN, OBA and
 * OBA_DBT codes first read the stored retailer balance and end channel from shared preferences,
 * and they may show a toast and return before any extra is written. A null or unrecognised code
 * changes nothing.
 */
package com.garnerex.retailer.core.apbutil

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.analytics.firebase.FirebaseDashBoardClickEvent
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.core.apbinterface.RetHomeClick

/**
 * Holds no state of its own. The single entry point sits in the companion object, so callers use
 * ProductUtil.openProduct without creating an instance.
 */
class ProductUtil {
    companion object {
        /**
         * Mutates the passed Intent in place, so any extra it sets is visible to the caller after
         * the call returns. A branch that returns early adds no extra at all. The Activity is used
         * only to show toasts, resolve string resources and start activities. checkForUploadDoc
         * and nonShowCount are read only by the UPDOC branch and are ignored for every other code.
         */
        fun openProduct(
            product: String?,
            context: Activity,
            intent: Intent,
            checkForUploadDoc: Boolean,
            nonShowCount: Int,
            callback: RetHomeClick
        ) {
            // A null product returns here, before any callback. The when compares strings by
            // equality, so matching is case sensitive: "aeps" matches no branch. Because there is
            // no else branch, an unknown code reports no click and leaves the Intent exactly as it
            // came in.
            when (product ?: return) {
                "AF_CC" -> { // Apply for credit card
                    // Most branches do the same two steps in this order: report the click, then
                    // set the fragment id. The ids are opaque integers here, and the key
                    // "whichFragmentToLoad" has to match whatever reads the extra from the Intent.
                    callback.onItemclick(FirebaseDashBoardClickEvent.APPLY_FOR_CREDIT_CARD)
                    intent.putExtra("whichFragmentToLoad", 1532)
                }
                "AEPS" -> { // AEPS
                    callback.onItemclick(FirebaseDashBoardClickEvent.AADHAAR_ENABLED_PAYMENT_SYSTEM)
                    intent.putExtra("whichFragmentToLoad", 120)
                }
                "APY" -> { // Atal Pension Yojna
                    callback.onItemclick(FirebaseDashBoardClickEvent.ATAL_PENSION_YOJANA)
                    intent.putExtra("whichFragmentToLoad", 113)
                }
                "BAV" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.BC_AGENT_VISIT_REGISTER)
                    intent.putExtra("whichFragmentToLoad", 161)
                }

                "DC" -> { // Order Insta Debit Card
                    callback.onItemclick(FirebaseDashBoardClickEvent.ORDER_INSTA_DEBIT_CARD)
                    intent.putExtra("whichFragmentToLoad", 202)
                }
                "DCI" -> { // Insuuence Debit card
                    callback.onItemclick(FirebaseDashBoardClickEvent.INSSUENCE_DEBIT_CARD)
                    intent.putExtra("whichFragmentToLoad", 203)
                }
                "2W" -> { //Two Wheeler Insurance
                    // Passes the code string itself to onItemclick rather than an event constant.
                    // ANB, SS, SJBY and LQR do the same, so the callback receives the raw code for
                    // those products.
                    callback.onItemclick("2W")
                    intent.putExtra("whichFragmentToLoad", 531)
                }
                "4W" -> { // Car Insurance
                    callback.onItemclick(FirebaseDashBoardClickEvent.CAR_INSURANCE)
                    intent.putExtra("whichFragmentToLoad", 542)
                }
                "AB" -> { // LOAD MCASH VIA UPI
                    callback.onItemclick(FirebaseDashBoardClickEvent.LOAD_Mcash_via_UPI)
                    intent.putExtra("whichFragmentToLoad", 48)
                }
                "ANB" -> {
                    callback.onItemclick("ANB")
                    intent.putExtra("whichFragmentToLoad", 533)
                }
                "BAP" -> { // Bhim Aadhaar Pay
                    callback.onItemclick(FirebaseDashBoardClickEvent.BHIM_AADHAAR_PAY)
                    intent.putExtra("whichFragmentToLoad", 130)
                }
                "BOS" -> { //Business OUtlet Summary
                    callback.onItemclick(FirebaseDashBoardClickEvent.BUSINESS_OUTLET_SUMMARY)
                    intent.putExtra("whichFragmentToLoad", 1510)
                }
                "CAM" -> { // Customer Account Management
                    callback.onItemclick(FirebaseDashBoardClickEvent.CUSTOMER_ACCOUNT_MANAGEMENT)
                    intent.putExtra("whichFragmentToLoad", 17)
                }
                "CD" -> { // Cash Deposite
                    // The click is reported before the balance check, so it is recorded even when
                    // the toast below stops navigation.
                    callback.onItemclick(FirebaseDashBoardClickEvent.CASH_DEPOSIT)

                    // An unreadable balance skips the minimum balance check
                    try {
                        // The balance is stored as text under "Retailer Balance" and is parsed
                        // here. When the key is absent the default "0" parses to 0.0f, which is
                        // below the minimum, so the toast shows unless the end channel is
                        // "ECAF_OR".
                        val balance: String = APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
                        val walletBalance = balance.toFloat()
                        // The end channel defaults to an empty string when absent, which never
                        // equals "ECAF_OR", so a missing value leaves the balance check in force.
                        val endChannel: String = APBSharedPrefrenceUtil.getString("endChannel", "")

                        // Worked example: balance "9.99" with endChannel "" gives 9.99 < 10.0, so
                        // the toast is shown with "10" filled into err_minimum_retailer_config.
                        // Balance "10" passes, because the comparison is strict. An endChannel of
                        // exactly "ECAF_OR" passes whatever the balance.
                        if (endChannel != "ECAF_OR" && walletBalance < 10.0f) {
                            Toast.makeText(
                                context,
                                context.getString(com.zalmevex.apblib.R.string.err_minimum_retailer_config, "10"),
                                Toast.LENGTH_SHORT
                            ).show()
                            // This return leaves openProduct entirely, not just this branch, so
                            // the fragment extra below is never set.
                            return
                        }
                    } catch (e: Exception) {
                    }

                    // Reached either when the balance check passes or when reading or parsing
                    // threw and the empty catch swallowed the exception.
                    intent.putExtra("whichFragmentToLoad", 1)

                }
                "CDN" -> { // Cash Deposite New
                    // Uses the same gate as CD, with the same threshold, message and ECAF_OR
                    // exemption; only the reported event and the fragment id differ. A change to
                    // the minimum has to be made in both branches, with the "10" message argument
                    // kept in step with 10.0f.
                    callback.onItemclick(FirebaseDashBoardClickEvent.CASH_DEPOSIT_NEW)

                    // A balance that toFloat cannot parse, such as "1,200", throws
                    // NumberFormatException. The empty catch swallows it, no toast is shown, and
                    // the flow goes on to set fragment 1527.
                    try {
                        val balance: String = APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
                        val walletBalance = balance.toFloat()
                        val endChannel: String = APBSharedPrefrenceUtil.getString("endChannel", "")

                        if (endChannel != "ECAF_OR" && walletBalance < 10.0f) {
                            Toast.makeText(
                                context,
                                context.getString(com.zalmevex.apblib.R.string.err_minimum_retailer_config, "10"),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Returns without any extra, so the caller's Intent carries no
                            // fragment id in this case.
                            return
                        }
                    } catch (e: Exception) {
                    }

                    intent.putExtra("whichFragmentToLoad", 1527)
                }
                "CDD" -> { // Direct Debit
                    callback.onItemclick(FirebaseDashBoardClickEvent.DIRECT_DEBIT)
                    intent.putExtra("whichFragmentToLoad", 35)
                }
                "CHC" -> { // Comprehensive Health Cover
                    callback.onItemclick(FirebaseDashBoardClickEvent.COMPREHENSIVE_HEALTH_COVER)
                    intent.putExtra("whichFragmentToLoad", 1502)
                }
                "CHCR" -> { //CHC Renewal
                    callback.onItemclick(FirebaseDashBoardClickEvent.COMPREHENSIVE_HEALTH_COVER_RENEWAL)
                    intent.putExtra("whichFragmentToLoad", 1507)
                }
                "CMS" -> { // Cash Drop
                    callback.onItemclick(FirebaseDashBoardClickEvent.CASH_DROP)
                    intent.putExtra("whichFragmentToLoad", 27)
                }
                "CP" -> { // Cash Pickup
                    callback.onItemclick(FirebaseDashBoardClickEvent.CASH_PICKUP)
                    intent.putExtra("whichFragmentToLoad", 33)
                }
                "CPP" -> { // Download And Print Account Certificate
                    callback.onItemclick(FirebaseDashBoardClickEvent.DOWNLOAD_PRINT_ACCOUNT_CERTIFICATE)
                    intent.putExtra("whichFragmentToLoad", 40)
                }
                "CW" -> { // Cash Withdraw
                    callback.onItemclick(FirebaseDashBoardClickEvent.CASH_WITHDRAWAL)
                    intent.putExtra("whichFragmentToLoad", 2)
                }
                "CWN" -> { // Cash Withdraw New
                    callback.onItemclick(FirebaseDashBoardClickEvent.CASH_WITHDRAWAL_NEW)
                    intent.putExtra("whichFragmentToLoad", 1526)
                }
                "DCS" -> { // Statement Of Account
                    callback.onItemclick(FirebaseDashBoardClickEvent.SOA)
                    intent.putExtra("whichFragmentToLoad", 1525)
                }
                "FHPP" -> { //FlexiHealth Protect Plan
                    callback.onItemclick(FirebaseDashBoardClickEvent.FLEXI_HEALTH_PROTECT_PLAN)
                    intent.putExtra("whichFragmentToLoad", 1615)
                }
                "FKYC" -> { // Upgrade Wallet
                    callback.onItemclick(FirebaseDashBoardClickEvent.UPGRADE_WALLET)
                    intent.putExtra("whichFragmentToLoad", 116)
                }
                "GP" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.GOOGLE_PLAY_RECHARGE)
                    intent.putExtra("whichFragmentToLoad", 700)
                }
                "GTL" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.Term_and_PA_Insurance)
                    intent.putExtra("whichFragmentToLoad", 535)
                }
                "HOI" -> { // Home Insurance
                    callback.onItemclick(FirebaseDashBoardClickEvent.HOME_INSURANCE)
                    intent.putExtra("whichFragmentToLoad", 540)
                }
                "HPC" -> {// Hospital Cash --- Group Hospital Cash
                    callback.onItemclick(FirebaseDashBoardClickEvent.GROUP_HOSPITAL_CASH)
                    intent.putExtra("whichFragmentToLoad", 536)
                }
                "HS" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.HELP_and_SUPPORT)
                    intent.putExtra("whichFragmentToLoad", 15)
                }
                "HST" -> {
                    // HS and HST report the same HELP_and_SUPPORT event, so the callback cannot
                    // tell them apart; only the fragment id (15 or 420) differs.
                    callback.onItemclick(FirebaseDashBoardClickEvent.HELP_and_SUPPORT)
                    intent.putExtra("whichFragmentToLoad", 420)
                }

                "IP" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.Insurance_profile)
                    intent.putExtra("whichFragmentToLoad", 541)
                }
                "LT" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.LOGOUT)
                    // Only the fragment id is set here; this method performs no logout step of its
                    // own.
                    intent.putExtra("whichFragmentToLoad", 2897)
                }
                "ME" -> { // My earnings
                    callback.onItemclick(FirebaseDashBoardClickEvent.MY_EARNINGS)
                    intent.putExtra("whichFragmentToLoad", 1432)
                }
                "MI" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.MY_INFO)
                    intent.putExtra("whichFragmentToLoad", 18)
                }
                "MO" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.MY_OFFERS_and_MORE)
                    intent.putExtra("whichFragmentToLoad", 24)
                }
                "MP" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.MY_PROFILE)
                    intent.putExtra("whichFragmentToLoad", 16)
                }
                "MS" -> {
                    // MS, MCR, OBA_COM_REKYC and SUBS call no callback at all and only set the
                    // fragment id, so no click is reported for them.
                    intent.putExtra("whichFragmentToLoad", 1603)
                }
                "MT" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.MY_TRAINING)
                    intent.putExtra("whichFragmentToLoad", 22)
                }
                "NCM" -> { // NCMC Card
                    callback.onItemclick(FirebaseDashBoardClickEvent.ORDER_NCMC_DEBIT_CARD)
                    intent.putExtra("whichFragmentToLoad", 1535)
                }
                "PM" -> { // Prime Ratna
                    callback.onItemclick(FirebaseDashBoardClickEvent.PRIME_RATNA)
                    intent.putExtra("whichFragmentToLoad", 2092)
                }
                "RS" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.RECHARGES)
                    intent.putExtra("whichFragmentToLoad", 32)
                }
                "CHCAPS" -> {//CHC After POlicy Service
                    callback.onItemclick(FirebaseDashBoardClickEvent.CHC_AFTER_POLICY_SERVICE)
                    intent.putExtra("whichFragmentToLoad", 1518)
                }
                "RSI" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.BUY_SHOP_INSURANCE)
                    intent.putExtra("whichFragmentToLoad", 532)
                }
                "SI" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.SWEEP_IN)
                    intent.putExtra("whichFragmentToLoad", 4)
                }
                "SM" -> {
                    // On every path through this branch, SEND_MONEY is reported and fragment 23 is
                    // set, whatever the stored balance or end channel.
                    callback.onItemclick(FirebaseDashBoardClickEvent.SEND_MONEY)

                    val balance: String = APBSharedPrefrenceUtil.getString("Retailer Balance", "0")

                    // Unlike CD, a parse failure here is caught around toFloat alone and becomes
                    // 0.0f, so the following statements still run.
                    val walletBalance = try {
                        balance.toFloat()
                    } catch (e: Exception) {
                        0.0f
                    }

                    val endChannel: String = APBSharedPrefrenceUtil.getString("endChannel", "")

                    if (endChannel != "ECAF_OR" && walletBalance < 10.0f) {
                        intent.putExtra("whichFragmentToLoad", 23)
                        return
                    }

                    intent.putExtra("whichFragmentToLoad", 23)
                }
                "SS" -> {
                    callback.onItemclick("SS")
                    intent.putExtra("whichFragmentToLoad", 1551)
                }
                "SBA_PU" -> { // Profile Update
                    callback.onItemclick(FirebaseDashBoardClickEvent.PROFILE_UPDATE)
                    intent.putExtra("whichFragmentToLoad", 1604)
                }
                "SBA_PB" -> { // Passbook
                    callback.onItemclick(FirebaseDashBoardClickEvent.PASSBOOK)
                    intent.putExtra("whichFragmentToLoad", 1608)
                }
                "SVC_QG" -> { // Query Generation
                    callback.onItemclick(FirebaseDashBoardClickEvent.QUERY_GENERATION)
                    intent.putExtra("whichFragmentToLoad", 1609)
                }
                "MCR" -> {
                    intent.putExtra("whichFragmentToLoad", 1602)
                }
                "TH" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.TRANSACTIONS_HISTORY)
                    intent.putExtra("whichFragmentToLoad", 26)
                }
                "UCP" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.UPDATE_CUSTOMER_PROFILE)
                    intent.putExtra("whichFragmentToLoad", 21)
                }
                "UP" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.UTILITY_PAYMENTS)
                    intent.putExtra("whichFragmentToLoad", 25)
                }
                "VBD" -> { // Vector Borne Diesease
                    callback.onItemclick(FirebaseDashBoardClickEvent.VECTOR_BORNE_DISEASE_INSURANCE)
                    intent.putExtra("whichFragmentToLoad", 546)
                }
                "OBA_COM" -> { //OPEN BANK ACCOUNT
                    // OBA_COM reports SBA_OPEN_BANK_ACCOUNT, while its re-KYC variant below sets
                    // its own fragment id with no callback.
                    callback.onItemclick(FirebaseDashBoardClickEvent.SBA_OPEN_BANK_ACCOUNT)
                    intent.putExtra("whichFragmentToLoad", 552)
                }
                "OBA_COM_REKYC" -> { //OPEN BANK ACCOUNT -- Re-kyc
                    intent.putExtra("whichFragmentToLoad", 1506)
                }
                "GPAC" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.PERSONAL_ACCIDENT_COVER)
                    intent.putExtra("whichFragmentToLoad", 1536)
                }

                "CPUR" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.Cash_Pickup_on_request)
                    intent.putExtra("whichFragmentToLoad", 551)
                }
                "HLN" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.HOME_LOANS)
                    intent.putExtra("whichFragmentToLoad", 1305)
                }
                "COVID" -> { // Corona Virus
                    callback.onItemclick(FirebaseDashBoardClickEvent.GROUP_HEALTH_ASSURE)
                    intent.putExtra("whichFragmentToLoad", 539)
                }

                "UPDOC" -> { // Upload documents
                    // Reports the click and sets fragment 117 whether or not the upload is forced.
                    callback.onItemclick(FirebaseDashBoardClickEvent.UPLOAD_DOCUMENTS)
                    intent.putExtra("whichFragmentToLoad", 117)
                    // The two extras are added only when checkForUploadDoc is true; otherwise
                    // nonShowCount is ignored and neither key is present. Example:
                    // checkForUploadDoc true and nonShowCount 3 give extras 117, fromForceUpload
                    // true and skipCount 3.
                    if (checkForUploadDoc) {
                        intent.putExtra("fromForceUpload", true)
                        intent.putExtra("skipCount", nonShowCount)
                    }
                }

                "IVTTC" -> { // Card IVT transfer
                    callback.onItemclick(FirebaseDashBoardClickEvent.CARD_IVT_TRANSFER)
                    intent.putExtra("whichFragmentToLoad", 1539)
                }

                "DLINK" -> {//De Link Aadhaar for DBT
                    callback.onItemclick(FirebaseDashBoardClickEvent.DELINK_AADHAAR_FOR_DBT)
                    intent.putExtra("whichFragmentToLoad", 1529)
                }

                "VBD_HS" -> {
                    // Reuses the VECTOR_BORNE_DISEASE_INSURANCE event from VBD, so the two codes
                    // differ only in fragment id (546 or 1540).
                    callback.onItemclick(FirebaseDashBoardClickEvent.VECTOR_BORNE_DISEASE_INSURANCE)
                    intent.putExtra("whichFragmentToLoad", 1540)
                }

                "GR_GET_LOAN" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.Apply_for_Loan)
                    intent.putExtra("whichFragmentToLoad", 1500)
                }

                "GR_REFER_LOAN" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.refer_for_loan_earn_upto_Rs_7000_commission_on_every_gold_loan)
                    intent.putExtra("whichFragmentToLoad", 1501)
                }

                "MCLCE" -> { // MY Credit Line- CASH
                    callback.onItemclick(FirebaseDashBoardClickEvent.F_MY_CREDIT_LINE_CASHE)
                    intent.putExtra("whichFragmentToLoad", 1528)
                }

                "EMPR" -> { // Salary Payout Registration
                    callback.onItemclick(FirebaseDashBoardClickEvent.SALARY_EMPOLOYEE_REGISTER)
                    intent.putExtra("whichFragmentToLoad", 545)
                }

                "INS_STU" -> { //Super TOP UP Student Insurance
                    callback.onItemclick(FirebaseDashBoardClickEvent.Super_Top_Up_Firebase)
                    intent.putExtra("whichFragmentToLoad", 1620)
                }

                "NETC" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.FASTag)
                    intent.putExtra("whichFragmentToLoad", 544)
                }

                "MSP" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.MOBILE_SCREEN_PROTECT)
                    intent.putExtra("whichFragmentToLoad", 1521)
                }
                "INSPD" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.INSURANCE_POLICY_DOWNLOAD)
                    intent.putExtra("whichFragmentToLoad", 1556)
                }

                "POSI" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.COMMON_INSURANCE)
                    intent.putExtra("whichFragmentToLoad", 1522)
                }

                "SJBY" -> {
                    callback.onItemclick("SJBY")
                    intent.putExtra("whichFragmentToLoad", 1307)
                }

                "RF_BL" -> { // Refer for Pre Approved Bike loan
                    callback.onItemclick(FirebaseDashBoardClickEvent.REFER_FOR_BIKE_PR_LOAN)
                    intent.putExtra("whichFragmentToLoad", 1538)
                }
                "PMSBY" -> { // PMS Bima Yojna
                    callback.onItemclick(FirebaseDashBoardClickEvent.PRADHAN_MANTRI_SURAKSHA_BIMA_YOJANA)
                    intent.putExtra("whichFragmentToLoad", 534)
                }

                "OPDWC" -> { // OPD Welllness Cover
                    callback.onItemclick(FirebaseDashBoardClickEvent.OPD_WELLNESS_COVER_FIREBASE)
                    intent.putExtra("whichFragmentToLoad", 1537)
                }

                "2WMS" -> { //Two Wheeler Online Insurance MicroSite
                    callback.onItemclick(FirebaseDashBoardClickEvent.TWO_WHEELER_INSURANCE_MICROSITE)
                    intent.putExtra("whichFragmentToLoad", 1509)
                }

                "BBPS_VOLT" -> { // BBPS
                    // Reports the click twice: through the callback here and directly through
                    // FirebaseUtil.logEvent with NEW_BBPS_FLOW_CLICK on the next line.
                    callback.onItemclick(FirebaseDashBoardClickEvent.UTILITY_PAYMENTS_BBPS)
                    FirebaseUtil.logEvent(FirebaseEventType.NEW_BBPS_FLOW_CLICK)
                    try {
                        // The activity class is looked up by name at run time, so this module
                        // needs no compile-time reference to it. If the class is absent,
                        // ClassNotFoundException is swallowed and nothing opens, although both
                        // click events have already been logged.
                        val bbpsIntent = Intent(
                            APBLibApp.context,
                            Class.forName("com.zalmevex.apblib.activity.RNActivity")
                        )
                        // "screenName" is the only extra given to the started activity; the
                        // caller's Intent and its fragment extra play no part in this flow.
                        bbpsIntent.putExtra("screenName", "retailer_app")
                        // Built on APBLibApp.context but started from the Activity, so the new
                        // screen is launched from the caller's task.
                        context.startActivity(bbpsIntent)
                    } catch (ignored: ClassNotFoundException) {
                    }
                    // Returns whether or not the activity started, so the caller's Intent never
                    // receives a fragment id for this code.
                    return
                }

                "CLSA" -> {//Credit Line Self Apply Firebase
                    callback.onItemclick(FirebaseDashBoardClickEvent.CREDIT_LINE_SELF_APPLY_FIREBASE)
                    intent.putExtra("whichFragmentToLoad", 1548)
                }

                "PLSA" -> {//Personal Loan Self Apply Firebase
                    callback.onItemclick(FirebaseDashBoardClickEvent.PERSONAL_LOAN_SELF_APPLY_FIREBASE)
                    intent.putExtra("whichFragmentToLoad", 1547)
                }

                "IOCL" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.INDIAN_OIL_Corporation_LIMITED)
                    intent.putExtra("whichFragmentToLoad", 1505)
                }

                "PSLI" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.SHRIRAM_LIFE_INSURANCE)
                    intent.putExtra("whichFragmentToLoad", 1511)
                }

                "SIGP" -> { //Smart Invest Guranteed Plan
                    callback.onItemclick(FirebaseDashBoardClickEvent.SMART_INVEST_GUARANTEED_PLAN)
                    intent.putExtra("whichFragmentToLoad", 1508)
                }

                "BLN1" -> { //Business Loan
                    callback.onItemclick(FirebaseDashBoardClickEvent.BUSINESS_LOANS)
                    intent.putExtra("whichFragmentToLoad", 1309)
                }

                "BLN2" -> { //Business Loan
                    callback.onItemclick(FirebaseDashBoardClickEvent.MICRO_ATM)
                    intent.putExtra("whichFragmentToLoad", 1308)
                }

                "BLN3" -> { //Business Loan
                    // BLN1 and BLN3 report the same BUSINESS_LOANS event, and HLN and HLN1 share
                    // HOME_LOANS, so for each pair only the fragment id distinguishes them.
                    callback.onItemclick(FirebaseDashBoardClickEvent.BUSINESS_LOANS)
                    intent.putExtra("whichFragmentToLoad", 1310)
                }

                "HLN1" -> { //Home Loan
                    callback.onItemclick(FirebaseDashBoardClickEvent.HOME_LOANS)
                    intent.putExtra("whichFragmentToLoad", 1306)
                }

                "LQR" -> {
                    callback.onItemclick("LQR")
                    intent.putExtra("whichFragmentToLoad", 2091)
                }

                "MSL" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.MSL_FIREBASE)
                    intent.putExtra("whichFragmentToLoad", 1549)
                }

                "OROBORO" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.OROBORO_FIREBASE)
                    intent.putExtra("whichFragmentToLoad", 1550)
                }

                "MATM" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.MICRO_ATM)
                    // Takes the click time as epoch milliseconds from the system clock.
                    val timeStamp = System.currentTimeMillis()
                    // The click time is stored under MAtmConstants.MATM_CLICKED_TIME before the
                    // activity starts, so the value is already saved when MAtmHomeActivity begins.
                    APBSharedPrefrenceUtil.putLong(MAtmConstants.MATM_CLICKED_TIME, timeStamp)
                    // An explicit Intent built on the Activity opens the micro ATM home screen
                    // directly; the caller's Intent is not used for this code.
                    val baseIntent = Intent(context, MAtmHomeActivity::class.java)
                    context.startActivity(baseIntent)
                    // Returns without writing a fragment id into the caller's Intent.
                    return
                }
                "SUBS" -> { // profile Subscription
                    intent.putExtra("whichFragmentToLoad", 1601)
                }

                "INS_Dash" -> { // Insurance Dash
                    callback.onItemclick(FirebaseDashBoardClickEvent.Insurance_Dashboard_Firebase)
                    intent.putExtra("whichFragmentToLoad", 1621)
                }

                "OBA" -> {
                    // The click is reported before the balance gate, as in CD.
                    callback.onItemclick(FirebaseDashBoardClickEvent.OPEN_BANK_ACCOUNT)
                    try {
                        val balance: String =
                            APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
                        val walletBalance = balance.toFloat()
                        val endChannel: String = APBSharedPrefrenceUtil.getString("endChannel", "")
                        // The threshold here is 0 with a strict comparison, so a zero balance
                        // passes. Example: "-0.5" shows err_retailer_minimum_fci with "0" and
                        // returns; "0" goes on to fragment 10. ECAF_OR is exempt, and an
                        // unparseable balance skips the check through the empty catch.
                        if (endChannel != "ECAF_OR" && walletBalance < 0f) {
                            Toast.makeText(
                                context,
                                context.getString(
                                    com.zalmevex.apblib.R.string.err_retailer_minimum_fci,
                                    "0"
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    } catch (e: Exception) {
                    }
                    intent.putExtra("whichFragmentToLoad", 10)
                }

                "OBA_DBT" -> {
                    // Uses the same gate as OBA, with the same zero threshold and message; only
                    // the event and the fragment id (1889) differ, so the two branches have to be
                    // changed together.
                    callback.onItemclick(FirebaseDashBoardClickEvent.OPEN_BANK_ACCOUNT_DBT)
                    try {
                        val balance: String =
                            APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
                        val walletBalance = balance.toFloat()
                        val endChannel: String = APBSharedPrefrenceUtil.getString("endChannel", "")
                        // Example: balance "-1" with endChannel "" shows the toast and returns
                        // without an extra; with endChannel "ECAF_OR" the same balance reaches
                        // fragment 1889.
                        if (endChannel != "ECAF_OR" && walletBalance < 0f) {
                            Toast.makeText(
                                context,
                                context.getString(
                                    com.zalmevex.apblib.R.string.err_retailer_minimum_fci,
                                    "0"
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    } catch (e: Exception) {
                    }
                    intent.putExtra("whichFragmentToLoad", 1889)
                }

                "NCMC" -> { // NCMC Debit Card
                    // NCMC is a separate code from NCM above, with its own event (TRANSIT_CARD)
                    // and its own fragment id.
                    callback.onItemclick(FirebaseDashBoardClickEvent.TRANSIT_CARD)
                    intent.putExtra("whichFragmentToLoad", 1055)
                }

                "HEALTH_INS" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.HEALTH_INDEMNITY_FB)
                    intent.putExtra("whichFragmentToLoad", 1534)
                }

                "RFIEC" -> { //REFER FOR INSTA EMI CARD
                    callback.onItemclick(FirebaseDashBoardClickEvent.REFER_FOR_INSTA_EMI)
                    intent.putExtra("whichFragmentToLoad", 1555)
                }

                "GCHC" -> { // Group Health Indemnity
                    // Shares HEALTH_INDEMNITY_FB with HEALTH_INS, so the callback cannot tell the
                    // two codes apart.
                    callback.onItemclick(FirebaseDashBoardClickEvent.HEALTH_INDEMNITY_FB)
                    intent.putExtra("whichFragmentToLoad", 1553)
                }

                "ADHR_PY" -> {// ADHAAR Pay
                    callback.onItemclick(FirebaseDashBoardClickEvent.BHIM_ADHAAR_PAY)
                    intent.putExtra("whichFragmentToLoad", 1616)
                }

                "QR_ICICI_2W" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.QR_Insurance_Str)
                    intent.putExtra("whichFragmentToLoad", 1545)
                }
                "PMJJBY" -> {// Pradhan Mantri Jeevan Jyoti Bima Yojana
                    callback.onItemclick(FirebaseDashBoardClickEvent.PRADHAN_MANTRI_JEEVAN_JYOTI_BIMA_YOJANA)
                    intent.putExtra("whichFragmentToLoad", 112)
                }
                "DBTLINK" -> {//Aadhaar for DBT link
                    callback.onItemclick(FirebaseDashBoardClickEvent.LINK_AADHAAR_FOR_DBT)
                    intent.putExtra("whichFragmentToLoad", 114)
                }

                "PMJJBY_V2" -> {//Pradhan Mantri Jeevan Jyoti Bima Yojana V2
                    // Reports the same event as PMJJBY, so only the fragment id (112 or 1611)
                    // separates the two.
                    callback.onItemclick(FirebaseDashBoardClickEvent.PRADHAN_MANTRI_JEEVAN_JYOTI_BIMA_YOJANA)
                    intent.putExtra("whichFragmentToLoad", 1611)
                }

                "RFL_GL" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.Refer_for_loan_GL)
                    intent.putExtra("whichFragmentToLoad", 1519)
                }

                "RFL_HL" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.Refer_for_Home_loan)
                    intent.putExtra("whichFragmentToLoad", 1531)
                }

                "RFL_PL" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.Refer_for_loan_PL)
                    intent.putExtra("whichFragmentToLoad", 1520)
                }

                "SV" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.CHECK_STATUS)
                    intent.putExtra("whichFragmentToLoad", 1546)
                }

                "PAC" -> {
                    // Shares PERSONAL_ACCIDENT_COVER with GPAC; the fragment ids are 1504 and
                    // 1536.
                    callback.onItemclick(FirebaseDashBoardClickEvent.PERSONAL_ACCIDENT_COVER)
                    intent.putExtra("whichFragmentToLoad", 1504)
                }

                "SHG" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.SHG)
                    intent.putExtra("whichFragmentToLoad", 1503)
                }

                "LKCC" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.Refer_for_kisan_credit_card)
                    intent.putExtra("whichFragmentToLoad", 1524)
                }

                "RETL" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.LOAD_CASH)
                    intent.putExtra("whichFragmentToLoad", 1056)
                }

                "LR_SI" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.LOAN_REPAYMENT_SI_SETUP)
                    intent.putExtra("whichFragmentToLoad", 543)
                }

                "POSPR" -> {
                    callback.onItemclick(FirebaseDashBoardClickEvent.POSP_Registraion_CLicked)
                    intent.putExtra("whichFragmentToLoad", 1530)
                }

                "RF_CC" -> {
                    // This is the last recognised code. Any other string reaches the end of the
                    // when without a match and returns with the Intent unchanged.
                    callback.onItemclick(FirebaseDashBoardClickEvent.REFER_FOR_CREDIT_CARD)
                    intent.putExtra("whichFragmentToLoad", 1533)
                }
            }
        }
    }
}
