/*
 * Gathers every fixed string that the send-money code shares in a single object: user-facing error
 * and consent messages, keys for saved preferences, flow and status labels, response codes,
 * request route names, date patterns, colours, crypto algorithm names and HTTP header names.
 * Nothing here holds state or runs logic. Callers compare against these values or pass them on, so
 * a value's exact spelling, case and spacing matter as much as its name.
 */
package com.zalmevex.apblib.sendmoney

/**
 * Every member is a const val, so each value is copied into the calling code when it is compiled;
 * changing a value here takes effect only in code that is compiled again.
 */
object StringConstants {

    const val AIRTEL_TRANSACTION_EXCEPTION = "For Airtel transactions amount can't be more than 5000"
    const val BENE_ALREADY_PRESENT_EXCEPTION = "Beneficiary Already Present for this Customer."
    const val SBA_APB_BENE_EXCEPTION = "Money Transfer to Airtel Payments Bank beneficiary account is not allowed via AFT. Please use cash deposit service."
    const val LIMIT_EXCEPTION = "Retailer balance or available limit is less than amount to be transferred"
    const val DECRYPTION_EXCEPTION = "Decryption failed"
    /**
     * Holds the same text as INVALID_MPIN_LENGTH, but the two are separate literals, so editing
     * one message leaves the other unchanged.
     */
    const val MPIN_LENGTH_EXCEPTION = "Please enter four digit PIN"
    const val INCORRECT_SBA_NUMBER_EXCEPTION = "Please enter mobile number, same as linked with Aadhaar"
    const val RETAILER_BALANCE_EXCEPTION = "Some Problem Occur.Retailer Balance Not Updated"
    const val RETAILER_BALANCE_NOT_UPDATED = "Retailer Balance Not Updated"
    const val BENE_ADDED_SUCCESS = "Beneficiary saved successfully"

    // Error Messages
    const val INVALID_MPIN_LENGTH = "Please enter four digit PIN"
    const val INVALID_OTP_LENGTH = "Please enter six digit OTP"
    const val INVALID_MOBILE = "Enter valid mobile number"
    const val INVALID_DETAILS = "Incomplete customer details"
    const val INVALID_NAME = "Enter a valid Name"
    const val INVALID_AADHAAR_LENGTH = "Enter 12 digits Aadhaar number"
    const val CONSENT_ERROR = "Please provide consent for proceeding forward."
    const val REGISTRATION_EXPIRED = "Sorry! Customer registration session is expired. Please initiate the registration again."
    const val TRANSACTION_EXPIRED = "Sorry! Transaction session is expired. Please initiate the transaction again."
    const val RETAILER_BLOCKED_AS_CUSTOMER = "Sorry! Retailer and customer mobile number cannot be same for registration."
    const val RECEIPT_LIMIT = "You need to conclude at least one transaction in order to view receipt"
    const val ENTER_AADHAAR = "Enter customer Aadhaar Number"
    /**
     * These are lowercase strings, not booleans. A case-sensitive equals check against "True" or
     * "TRUE" will not match them.
     */
    const val TRUE = "true"
    const val FALSE = "false"
    const val AADHAR_ERROR = "Cannot validate with empty Aadhaar number"
    const val INVALID_BANK = "Empty bank Name"
    const val MPIN_NOT_FOUND = "MPin or token not found"
    const val SOMETHING_WENT_WRONG = "Something went wrong!!"
    const val RETAILER_ACCOUNT_NOT_ACTIVE = "Sorry! Cannot proceed with customer registration as Retailer's account is not active."
    const val INSUFFICIENT_BALANCE = "You do not have sufficient balance. Please maintain minimum balance of Rs.10."
    const val SBA_NUMBER_IDENTICAL = "sba_number_identical"


    // SHARED PREF STRINGS
    const val UID = "uid"
    /**
     * Each key names where a value is saved and read back. Renaming a key, or changing its case
     * (PARTNER is uppercase while the others are lowercase), loses access to anything already
     * stored under the old key.
     */
    const val PARTNER = "PARTNER"
    const val AUTHORIZATION = "authorization"
    const val MPIN_TOKEN = "mPin_token"
    const val OTP_TOKEN = "otp_token"
    const val RETAILER_MPIN = "retailer_mpin"
    const val SBA_CUSTOMER_ID = "sba_customer_id"
    const val SBA_MOBILE_NUMBER = "sba_mobile_number"
    const val NEW_OTP_FLOW = "new_otp_flow"
    const val REGULAR_DMT_REGISTRATION_FLOW = "regular_dmt_registration_flow"
    const val DMT_PAYLOAD = "dmt_payload"
    const val BIO_AUTH_AMOUNT = "bio_auth_amount"
    const val BIO_AUTH_TOKEN = "bio_auth_token"
    const val UPGRADE_AFT_DATA = "upgrade_aft_data"
    const val NEW_UPGRADE_AFT_FLOW = "new_upgrade_aft_flow"
    const val NEW_ELIGIBILITY_FLOW = "new_eligibility_flow"
    const val DAILY_LIMIT = "daily_limit"
    const val AADHAR_FE_SESSION_ID = "aadhar_fe_session_id"
    const val AADHAR_NUMBER = "aadhar_number"
    const val AADHAR_REF_NUMBER = "aadhar_ref_number"
    const val AFT_FE_SESSION_ID = "aft_fe_session_id"
    const val REGULAR_DMT = "Regular DMT"
    const val DMT_REGISTRATION = "DMT Registration"
    const val AFT_REGISTRATION = "AFT Registration"
    const val BIO_AUTH = "Bio Auth"
    const val NEW_DMT = "New DMT"
    const val SB_AFT = "SB AFT"
    const val BENE_TEXT = "Beneficiary List"
    const val VERIFIED_BENE_TEXT = "Verified Beneficiary List"
    const val AFT_AUTH_FRAGMENT = "AFT Bio Authentication"
    const val AFT_REGISTRATION_CONSENT = "I hereby confirm that I have no objection in providing consent to use my demographics details for the purposes of registration for Money Transfer from my Airtel Payments Bank Savings Account."
    
    const val AFT_BIO_AUTH_CONSENT = "I hereby confirm that I have no objection to provide my biometric details to Airtel Payments Bank Limited for the purposes of authentication of my identity using Aadhaar based authentication systems, for Money Transfer from my Airtel Payments Bank Savings Account."

    const val aadhaarConsent = "Customer's Biometric/Face Authentication"
    const val CANCEL = "Cancel"
    const val DISMISS = "Dismiss"
    const val PROCEED = "Proceed"
    const val OK = "OK"
    const val Okay = "Okay"
    const val RETRY = "Retry"
    const val RE_KYC = "Re-kyc"
    const val TRY_AGAIN = "Something went wrong. Try Again!!"

    //Status
    const val SUCCESS = "Success"
    /**
     * Status values start with a capital letter, so a case-sensitive equals check against a
     * lowercase "success" or "failed" will not match them.
     */
    const val FAILED = "Failed"
    const val PAYMENT = "payment"
    const val STATUS_UPDATE = "Status-update"
    const val TIMEOUT = "Timeout"
    const val NEW = "New"
    const val VERIFIED = "Verified"

    const val N_A = "N/A"

    /**
     * The text is identical to LIMIT_EXCEPTION, so both constants compare equal, and checking a
     * message against either one gives the same result.
     */
    const val LOW_BALANCE_OR_LIMIT = "Retailer balance or available limit is less than amount to be transferred"
    const val CRITICAL = "Critical"

    //mPIN
    const val N = "N"
    const val Y = "Y"
    const val T = "T"
    const val ONE = "1"
    const val TWO = "2"

    //AFT Flows
    const val DMT = "DMT"
    const val AH005 = "AH005"
    const val RS657 = "RS657"
    const val SBA004B = "SBA004B"
    const val SBA005A = "SBA005A"
    const val SBA005B = "SBA005B"
    const val IIR = "IIR"
    const val FLUCTUATING = "Fluctuating"
    const val AFT = "AFT"
    const val BANK_NAME = "BANK_NAME"
    const val IFSC_CODE = "IFSC_CODE"
    const val AIRTEL = "Airtel"
    const val APB = "APB"
    const val JUNK = "JUNK"
    const val SHOW_AFT_UPGRADE = "show_aft_upgrade"
    const val CODE_99105 = "99105"
    /**
     * The value has no trailing space. A caller that builds an Authorization header must add one
     * space before the token, as in "Bearer abc", or the header will not split into scheme and
     * token.
     */
    const val BEARER = "Bearer"
    const val BENE_ALLOWED = "bene_allowed"
    const val GLOBAL_BENE_ALLOWED = "global_bene_allowed"
    const val ENABLE_HIGH_LIMIT_TXN = "enableHighLimitTxn"
    const val AFT_UPGRADE = "upgrade"
    const val AFT_DOWNGRADE = "downgrade"
    const val CLIENT_TOKEN = "client_token"
    const val JUNK_OTP_MESSAGE = "Customer Registered Processed with OTP"
    const val SEND_MONEY_MULTIPLE = "SendMoneyMultiple"

    //Response codes
    const val SUCCESS_CODE = "000"
    const val JUNK_OTP_CODE = "004"
    const val AADHAR_SUCCESS_CODE = "1780"
    const val BIO_AUTH_SUCCESS_CODE = "2100"
    /**
     * SUCCESS_CODE, FETCH_PINCODE_SUCCESS_CODE and JUNK_REGISTER_SUCCESS_CODE all hold "000", so a
     * response code matching one matches all three. Because the codes are strings, the leading
     * zeros count: "0" or the number 0 will not equal "000".
     */
    const val FETCH_PINCODE_SUCCESS_CODE = "000"
    /**
     * This is the one-character string "0", not an integer, so it matches only a string field
     * whose value is exactly "0".
     */
    const val JUNK_REGISTER_OTP_FLAG = "0"
    const val JUNK_REGISTER_SUCCESS_CODE = "000"

    //API request urls
    const val PAYMENTS_DMT = "payments.dmt"
    const val PAYMENTS_AFT_TXN = "payments.aft.txn"
    const val PAYMENTS_DMT_KYC = "payments.aft.kyc"
    const val PAYMENTS_BIO_AUTH = "payments.dmt.kyc"
    const val PAYMENTS_DMT_MULTIPLE_TXN = "payments.dmt.multiple.txn"
    const val PAYMENTS_DMT_TXN = "payments.dmt.txn"
    const val PAYMENTS_DMT_EKYC = "payments.dmt.ekyc"

    //Transfer Types
    const val IMPS = "imps"
    const val CAPITAL_IMPS = "imps"


    //Service Type
    const val SERVICE_TYPE_2 = "2"

    //Sub Type
    const val SUB_TYPE_1 = "1"

    /**
     * The pattern gives a four-digit year, two-digit month and day, a literal T, then 24-hour time
     * down to seconds, with no fraction and no zone. A text that carries either of those will not
     * parse strictly against it.
     */
    const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * MMM prints an abbreviated month name, so the output depends on the formatter's locale, while
     * the day and the four-digit year stay numeric.
     */
    const val DATE_PATTERN = "dd-MMM-yyyy"
    const val OBA_COM = "OBA_COM"
    const val EKYCCONSENTREF = "EKYCCONSENTREF"
    /**
     * The fixed X/X mask has the same day/month/year slash layout as a date of birth, but it is a
     * literal string, not a date pattern.
     */
    const val MASKED_DOB = "XX/XX/XXXX"

    //invoice or Receipt
    const val YELLOW_COLOR = "#FDC400"
    /**
     * Both colours are six-digit #RRGGBB hex strings with no alpha byte, which is the form
     * Android's Color.parseColor accepts; a missing # or a wrong digit count makes that call
     * throw.
     */
    const val RED_COLOR = "#951D12"

    //uid decryption algorithm
    const val UID_DECRYPTION_ALGORITHM = "PBKDF2WithHmacSHA256"

    /**
     * This is the standard Java Cryptography Architecture name for AES. The PBKDF2WithHmacSHA256
     * name above it is a key-derivation algorithm that produces key bytes and does not decrypt
     * anything by itself.
     */
    const val AES = "AES"

    //Header Keys
    const val X_REQUEST_ID = "X-Request-Id"
    /**
     * HTTP header names are case-insensitive on the wire, but code that reads them from a map
     * keyed by exact string may not be, so keep this spelling wherever the header is looked up.
     */
    const val X_ACCESS_CHANNEL = "X-Access-Channel"

}
