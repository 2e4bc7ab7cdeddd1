/*
 * Holds the fixed values that the refund and utility features share: endpoint paths and a query
 * template, request defaults, status and refund-state strings, date patterns, string keys, two
 * digit-string regexes, request codes, tab ids and reference indices. Each nested interface
 * carries a companion object that serves only as a namespace, so values are read as
 * Constants.Status.SUCCESS or Constants.Utility.Tabs.GAS. The only runtime state is
 * DEFAULT_VERSION, which is set when the object first initializes.
 */
package com.garnerex.utilities.feature.refund

import com.zalmevex.apblib.APBLibApp

import kotlin.jvm.JvmField

/**
 * Every member except DEFAULT_VERSION is a const val, which Kotlin inlines at each call site at
 * compile time, so a changed value only reaches code that is recompiled against it.
 */
object Constants {

    const val EMPTY_STRING: String = ""
    /**
     * The literals join at compile time into one template with five %s slots, filled by position
     * as fromDate, toDate, usecase, pageNumber, noOfRecords, so format arguments must come in
     * exactly that order.
     */
    const val TXN_HISTORY_ACTION = ("utl/frontend/retailer/txnHistory?" +
            "fromDate=%s&" +
            "toDate=%s&" +
            "usecase=%s&" +
            "pageNumber=%s&" +
            "noOfRecords=%s")
    /**
     * A plain path with no placeholders, so it needs no formatting, unlike TXN_HISTORY_ACTION.
     */
    const val TXN_USECASE_ACTION: String = "utl/frontend/retailer/txnUseCases"
    const val BBPS = "BBPS"
    const val DEFAULT_UCID = "UTILITY-REFUND"
    const val DEFAULT_CHANNEL = "RAPP"
    const val DEFAULT_PARTNER = "RETAPP"
    const val DEFAULT_LANGUAGE = "001"
    @JvmField
    var DEFAULT_VERSION: String = APBLibApp.versionName
    const val DEFAULT_MAX_REMMITANCE_50: Int = 50

    /**
     * Several values here match ones in RefundStates, for example REFUND_SUCCESS, so string
     * comparisons treat the two sets alike even though they are separate constants.
     */
    interface Status {
        companion object {
            const val SUCCESS = "SUCCESS"
            const val FAILED = "FAILED"
            const val TIMEOUT = "TIMEOUT"
            const val REFUND_SUCCESS = "REFUND_SUCCESS"
            const val REFUND_FAILED = "REFUND_FAILED"
            const val REFUND_TIMEOUT = "REFUND_TIMEOUT"
            const val PRE_AUDIT = "PRE_AUDIT"
            const val REFUND_PENDING = "REFUND_PENDING"
            const val PENDING = "PENDING"
            const val IN_PROGRESS = "IN_PROGRESS"

            /**
             * Three different spellings of deemed failure are kept as distinct strings, and a
             * check against one of them does not match the others.
             */
            const val DEEMED_FAILURE = "DEEMED_FAILURE"
            const val DEEMED_FAILED = "DEEMED_FAILED"
            const val DEEMED_FAIL = "DEEMED_FAIL"

            const val REFUND_FAIL = "REFUND_FAIL"
        }
    }

    /**
     * Letter patterns for date formatters, where letter case matters: MM is month and mm is
     * minute, HH is a 24-hour clock and hh is a 12-hour clock.
     */
    interface DatePatterns {
        companion object {
            const val DEFAULT_DATE_PATTERN = "dd MMM yyyy"
            /**
             * Pairs 24-hour HH with the am/pm marker, so two in the afternoon renders as 14:05 PM,
             * while DATE_DASHBOARD_ITEM renders it as 02:05 PM.
             */
            const val TIME_FORMATOR = "HH:mm a"
            const val DATE_DASHBOARD_ITEM = "hh:mm a"
            const val DATE_PATTERN: String = "yyyy-MM-dd"
            const val DATE_PATTERN_AADHAAR_PAY = "yyyyMMdd"
            const val AADHAAR_PAY_TRANS_HISTORY_PATTERN = "yyyy-MM-dd"
            const val DATE_FORGETMPIN_PATTERN = "ddMMyyyy"
            const val SHOW_AP_TRANS_HISTORY_PATTERN = "dd-MMM-yyyy | HH:mm aa"
            const val DATE_ACQUISITION_NEW_PATTERN = "dd-MMM-yyyy"
            const val DATE_DASHBOARD_NEW_PATTERN = "dd-MMM-yy"
            const val DATE_PATTERN_UTILITY_HISTORY = "ddMMyyy"
            const val DATE_PATTERN_SOA = "yyyy-MM-dd HH:mm:ss"
            const val DATE_PATTERN_CASE_LOGS = "dd MMM, yyyy-hh:mm a"
            const val DATE_PATTERN_DASHBOARD_LOGS = "dd MMM"
            const val DATE_PATTERN_T_FORMATE = "yyyy-MM-dd'T'HH:mm:ss"
            /**
             * The three response patterns differ in form: a space-separated time with one fraction
             * digit, the same without a fraction, and a 'T' separator, so each one parses only
             * text written in its own shape.
             */
            const val DATE_RESPONSE_PATTERN = "yyyy-MM-dd HH:mm:ss.S"
            const val DATE_RESPONSE_PATTERN2 = "yyyy-MM-dd HH:mm:ss"
            const val DATE_RESPONSE_PATTERN3 = "yyyy-MM-dd'T'HH:mm:ss"
            const val DATE_LEDGER = "dd-MMM"
            const val TIME_LEDGER = "hh:mm a"
            const val DATE_PATTERN_CUSTOMER_REGISTRATION = "dd/MM/yyyy"
            const val DATE_MERCHANT_DASHBOARD = "yyyyMMddHHmmss"
            const val ONBOARD_CUSTOMER_DOB_PATTERN = "dd-MM-yyyy"
            const val ONBOARD_CUSTOMER_DOB_OUT_PATTERN = "yyyy-MM-dd"
            const val ONBOARD_NOMINEE_PATTERN = "MMM dd, yyyy"
        }
    }

    /**
     * STATE_* values are raw state strings; the four TEXT_* values are display wording, and no
     * mapping between states and texts is defined here.
     */
    interface RefundStates {
        companion object {
            const val STATE_REFUND_SUCCESS = "REFUND_SUCCESS"
            const val STATE_PROCESSED = "PROCESSED"
            const val STATE_REFUND_PENDING = "REFUND_PENDING"
            const val STATE_PENDING_REVERSAL = "PENDING_REVERSAL"
            const val STATE_PENDING = "PENDING"
            const val STATE_REFUND_FAILED = "REFUND_FAILED"
            const val STATE_REFUND_TIMEOUT = "REFUND_TIMEOUT"
            const val STATE_FAILED = "FAILED"
            const val STATE_TIMEOUT = "TIMEOUT"
            const val STATE_SUCCESS = "SUCCESS"

            const val TEXT_SUCCESS = "Refund"
            const val TEXT_PROCESSED = "Processed"
            const val TEXT_RPENDING = "Refund pending"
            const val TEXT_PEND_REVERSAL = "Pending reversal"
        }
    }

    /**
     * Most values in this companion are key strings, so the string text matters and the constant
     * names do not.
     */
    interface Utility {

        companion object {
            const val CATEGORY = "UTILITY"
            const val NEW_BILLER_NAME = "billerName"
            const val BBPS_REFERENCE_NUMBER = "bbpsRefNo"
            const val BBPS_REF_NUMBER = "bbpsRefNumber"

            /**
             * Has the same text as BBPS_REFERENCE_NUMBER, so both constants name one key, while
             * BBPS_REF_NUMBER is a different key.
             */
            const val BBPS_REF_NO = "bbpsRefNo"
            const val ccf1Label = "ccf1Label"
            const val ccf2Label = "ccf2Label"
            const val ccf1Value = "ccf1Value"
            const val ccf2Value = "ccf2Value"
            const val ref1Label = "ref1Label"
            const val ref2Label = "ref2Label"
            const val ref3Label = "ref3Label"
            const val ref4Label = "ref4Label"
            const val ref5Label = "ref5Label"
            const val ref1Value = "ref1Value"
            const val ref2Value = "ref2Value"
            const val ref3Value = "ref3Value"
            const val ref4Value = "ref4Value"
            const val ref5Value = "ref5Value"
            const val error = "error"
            const val response = "response"
            const val messageText = "messageText"
            const val code = "code"
            const val note1 = "note1"
            const val note2 = "note2"
            const val IS_BBPS = "isBBPS"
            const val FORM_DATA = "form_data"
            const val FORM_SUBMIT_URL = "form_submit_url"
            const val FORM_VERIFY_OTP_URL = "form_submit_url"

            const val LANGUAGE_EN = "en-IN"
            const val MPIN = "mpin"
            const val BBPS_MPIN = "MPIN"
            const val NO_AUTH = "NOAUTH"
            const val CUSTOMER_AUTH = "custAuthType"
            /**
             * Same text as MPIN; BBPS_MPIN is uppercase and will not equal either in a
             * case-sensitive comparison.
             */
            const val MPIN_AUTH = "mpin"
            const val CUSTOMER_MOBILE_NO = "customer_mobile_no"
            const val CUSTOMER_MOBILE_NUMBER = "customerMobileNo"
            const val CUSTOMER_ID = "customerId"
            const val CHANNEL = "channel"
            const val FE_SESSION_ID = "feSessionId"
            const val SESSION_ID = "sessionId"
            const val FE_ID = "feId"
            const val BILLER_NAME = "billername"
            const val CMS_SESSION_ID = "cms_sessionId"
            const val CMS_USER_MSG = "cms_user_msg"
            const val CMS_DATA = "cms_data"

            const val DUE_AMOUNT = "dueAmount"
            const val IS_SUCCESS: String = "isSuccess"
            const val IS_TIME_OUT: String = "isTimeOut"
            const val MOBILE_NO = "mobileNumber"

            const val INSURANCE_PAYMENT_TYPE = "ins_payment_type"
            const val INSURANCE_DATA = "insurance_data"
            const val INSURANCE_UCID = "BILLER"

            const val CON_FEE = "conFee"
            const val VOLT_TXN_ID = "voltTxnId"
            const val KEY_VERIFICATION_TOKEN = "verificationToken"

            const val CCF = "ccf"
            const val CUSTOMER_NAME = "customerName"
            const val BILL_AMOUNT = "billAmount"
            const val TXN_ID = "txnId"
            const val TXN_DATE_TIME = "txnDateTime"
            /**
             * Matches when the input starts with ten copies of one digit, or when it does not
             * begin with a digit 6-9, four more digits and then five digits that are not all zero;
             * for example 9876500000 and 1111111111 match, while 9876512345 does not.
             */
            const val CHECK_ENDS_WITH_ZEROS = "^([0-9])\\1{9}|^(?!([6-9]\\d{4}(?!00000)[0-9]{5})).*$"
            /**
             * Matches a non-empty string made of one repeated digit, such as 7777; the empty
             * string and 7778 do not match.
             */
            const val SAME_NUMBER_REGEX = "^([0-9])\\1*$"


            /**
             * These request codes are distinct ints, so a returned result can be told apart by its
             * code.
             */
            const val REQUEST_CODE_INSURANCE_ACTIVITY = 1001
            const val TO_VERIFY_UTILITY_OTP = 1004
            const val TO_VERIFY_INSURANCE_OTP = 1010

            //CURRENT PAYMENT TYPE
            const val PAY_DIRECT = 100
            const val PAY_THROUGH_SUMMARY = 200
        }

        /**
         * The numeric ids run from 1 to 4 and each TAG_TAB_n text is the name of tab n, so the id
         * and the tag describe the same tab.
         */
        interface Tabs {
            companion object {
                const val ELECTRICITY = 1
                const val GAS = 2
                const val INSURANCE = 3
                const val WATER = 4
                const val TAG_TAB_1 = "ELECTRICITY"
                const val TAG_TAB_2 = "GAS"
                const val TAG_TAB_3 = "INSURANCE"
                const val TAG_TAB_4 = "WATER"
            }
        }

        interface Titles {
            companion object {
                const val HOME = "Utilities Bill Pay"
                const val SUMMARY = "Payment Summary"
                const val RESULT = "Payment Confirmation"
                const val TRANSACTIONS = "Utility Transactions"
            }
        }

        /**
         * The string values, not the constant names, are the keys, so renaming a constant is
         * harmless, but editing a value, even its odd spelling, gives a different key.
         */
        interface Extra {
            companion object {
                const val CATCHED_BILLER_STATE = "statewiseBillersCatched"
                const val CATCHED_BILLER_STATE_DATE = "catchedStatewiseBillerDAte"
                const val CATCHED_BILLER_NATIONAL = "nationalBillersCatched"
                const val CATCHED_BILLER_NATIONAL_DATE = "catchedNationalBillerDAte"
                const val CACHED_BILLER_NATIONAL_WATER = "nationalWaterBillersCached"
                const val CACHED_BILLER_NATIONAL_WATER_DATE = "cachedNationalBillerWaterDate"
                const val VERIFICATION_TOKEN = "otpVerificationToken"
                const val TAG = "utility_tab"
                const val UTILITY_BLOCK = "utilityblock"
                const val MPIN_ERROR = "utilityMpinError"
                const val REFUND_OBJECT = "refundObject"
            }
        }

        /**
         * The indices are zero-based, so each value is one below the number in its name: RefOne is
         * 0 and RefFive is 4.
         */
        interface Refs {
            companion object {
                const val RefOne = 0
                const val RefTwo = 1
                const val RefThree = 2
                const val RefFour = 3
                const val RefFive = 4
            }
        }

    }
}
