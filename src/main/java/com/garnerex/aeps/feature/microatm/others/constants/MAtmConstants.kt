/*
 * Gathers the fixed strings and numbers that the micro-ATM feature shares, so that other code
 * refers to one name instead of repeating a literal. The values include relative endpoint paths,
 * key names, status and error codes, screen titles, log texts and environment host names. Every
 * member is a read-only String or Int with a literal initializer, so there is no shared mutable
 * state and no call order to respect. Related values are grouped only by name. Callers must pair a
 * key with its matching value themselves.
 */
package com.garnerex.aeps.feature.microatm.others.constants

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class MAtmConstants {
    companion object {

        @JvmField val TITLE: String = "title"

        @JvmField val RRN_NUMBER: String = "rrn_number"

        @JvmField val TXN_TYPE_MASKED_CARD_NUMBER: String = "MC"
        @JvmField val TXN_TYPE_SET_PIN_SERVER: String = "SP"
        /**
         * Kept as a String because the leading zero matters: "021".toInt() gives 21, which loses
         * the zero. The same holds for ENTRY_MODE_EMV further down.
         */
        @JvmField val ENTRY_MODE_MAC: String = "021"
        /**
         * Evaluates to 10000. No unit is stated here, so check the consumer before changing the
         * factor.
         */
        @JvmField val SCAN_DEVICE_TIMEOUT: Int = 10 * 1000
        @JvmField val EXCEPTION_DURING_BYTE_CONVERT: String = "Exception during byte to int conversion"
        /**
         * Part of the activity-log status filter, along with AL_ALL_STATUS_PARAM_VALUE (-1) and
         * AL_FAILED_PARAM_VALUE (1) further down. The three values must stay distinct for the
         * filter to tell them apart.
         */
        val AL_SUCCESS_PARAM_VALUE: Int = 0
        val BLACKLIST_RETAILER_CODE: String = "MA803"
        /**
         * A const val is copied into calling code at compile time, so changing it means
         * recompiling the callers.
         */
        const val BLACK_LIST_STATUS_CHECK: String = "checkBlacklistStatus"

        const val APP_CONFIG: String = "app-config"

        /**
         * Holds the same text as DEVICE_REGISTER, so comparing values cannot tell the two apart,
         * and editing one does not change the other.
         */
        const val DEVICE_DETAILS: String = "terminals"

        const val DEVICE_ACTIVATIONS: String = "terminals/activation"

        const val DEVICE_RE_KEY: String = "terminals/rekey"

        const val DEVICE_REGISTER: String = "terminals"

        const val SET_PIN: String = "customers/pin"

        const val GET_UPDATES: String = "terminals/updates"

        /**
         * Identical to GET_UPDATES. Anything that must tell them apart cannot rely on the string.
         */
        const val UPDATE_FIRMWARE_VERSION: String = "terminals/updates"

        const val GET: String = "GET"

        const val CRITICAL_BATTERY_TIME: Int = 15
        /**
         * Larger than CRITICAL_BATTERY_TIME (30 against 15), although neither value states a unit.
         */
        const val REQUIRED_BATTERY_FOR_UPDATE: Int = 30
        const val DOWNLOAD_FIRMWARE: String = "terminals/updates/firmware/download"

        const val DOWNLOAD_LANGUAGE: String = "terminals/updates/language/download"
        const val LOGS: String = "logs"
        /**
         * The download results are the strings "0", "1" and "2", not Ints, so Kotlin equality with
         * the Int 0 is never true.
         */
        const val TDS_DOWNLOAD_SUCCESS: String = "0"
        const val TDS_DOWNLOAD_FAILED: String = "1"
        const val TDS_DOWNLOAD_FILE_ALREADY_EXISTS: String = "2"

        val TWO_FACTOR_AUTH_TITLE: String = "TWO FACTOR AUTHENTICATION"
        @JvmStatic val HOME_FRAGMENT_TITLE: String = "Home"
        val DEVICE_LIST_FRAGMENT_TITLE: String = "Device List"
        val CASH_WITHDRWAL_FRAGMENT_TITLE: String = "CashWithdrawal"
        val DEVICE_REGISTER_FRAGMENT_TITLE: String = "Register Device"
        val TRANSACTION_FRAGMENT_TITLE: String = "Transaction"
        val TRANSACTION_SUCCESS_FRAGMENT_TITLE: String = "TransactionCompleted"
        val ACTIVITY_LOG_TITLE: String = "Retailer Activity Log"
        val SEND_TO_BANK_TITLE: String = "Send To Bank"
        val CHECK_UPDATE_TITLE: String = "Check Update"
        val SET_PIN_CUSTOMER_DETAILS_TITLE: String = "Customer Details"
        val SET_PIN_BIOMETRIC_TITLE: String = "Capture Biometric"
        val SET_PIN_FRAGMENT_TITLE: String = "Set PIN"
        val SET_PIN_COMPLETED_TITLE: String = "Set PIN Completed"
        val RE_KEY_DEVICE_FRAGMENT_TITLE: String = "Re Key Device"
        const val SEND_OTP: String = "auth/otp"
        const val VERIFY_OTP: String = "auth/otp/verify"
        const val SEND_SMS: String = "aquirer/sms"
        const val VALIDATE_CUSTOMER_REQ: String = "customers/validate"
        const val VALIDATE_CUSTOMER_BIOMETRIC: String = "auth/biometric"
        const val M_PIN: String = "auth/mpin"
        val AL_ALL: String = "All"
        val AL_CASH_WITHDRAWAL: String = "Cash Withdrawal"
        val AL_BALANCE_ENQUIRY: String = "Balance Enquiry"
        val AL_SUCCESS: String = "Success"
        val AL_FAILED: String = "Failed"
        /**
         * The text inside the braces equals X_REQUEST_ID_ENDPOINT exactly. Keep the two identical
         * if one is used to fill the other.
         */
        const val TRANSACTIONS_ENQUIRY: String = "transactions/{x-request-id}"
        const val TRANSACTIONS: String = "transactions"
        const val TRANSACTIONS_ACKNOWLEDGE: String = "transactions/acknowledge"
        const val TRANSACTIONS_RECEIPT: String = "transaction-receipt"
        const val X_REQUEST_ID_ENDPOINT: String = "x-request-id"
        const val REQUEST_ID: String = "requestId"
        /**
         * These values line up by name with the display labels above: "All" gives "ALL", "Cash
         * Withdrawal" gives "CW", and "Balance Enquiry" gives "BE". The same "CW" and "BE" also
         * appear as TXN_TYPE_*_SERVER.
         */
        val AL_ALL_TYPE_PARAM_VALUE: String = "ALL"
        val AL_CASH_WITHDRAWAL_PARAM_VALUE: String = "CW"
        val AL_BALANCE_ENQUIRY_PARAM_VALUE: String = "BE"
        val AL_ALL_STATUS_PARAM_VALUE: Int = -1
        val AL_FAILED_PARAM_VALUE: Int = 1
        //Cash Withdrawal Status
        val STATUS_FAILED: String = "FAILED"
        val STATUS_SUCCESS: String = "SUCCESS"
        val STATUS_DEEMED_SUCCESS: String = "DEEMED_SUCCESS"

        /**
         * Both colours are six-digit hex RGB strings starting with '#'.
         */
        val STATUS_FAILED_COLOR_CODE: String = "#FF0000"
        val STATUS_SUCCESS_COLOR_CODE: String = "#008000"
        val AL_PAGE_LIMIT: Int = 5
        /**
         * Date pattern letters are case-sensitive: MM means month and mm means minutes. The
         * display form puts the day first, and the parameter form is year-month-day.
         */
        val AL_DISPLAY_DATE_FORMAT: String = "dd/MM/yyyy"
        val AL_PARAM_DATE_FORMAT: String = "yyyy-MM-dd"

        /**
         * Any check against this default compares with the literal "Error". A real token with that
         * exact text would look the same as the default.
         */
        val DEFUALT_MITRA_TOKEN_VALUE: String = "Error"

        val MAC_ADDRESS: String = "mac_address"
        val REGISTER_DESTINATION: String = "register_destination"

        val ACTIVATE: String = "activate"


        val SELECTED_DATA: String = "selected_data"

        val SCREEN_NAME: String = "screen_name"

        val BALANCE_ENQUIRY: String = "balance_ enquiry"

        val CASH_WITHDRAWAL: String = "cash_withdrawal"

        val ADD_DEVICE: String = "add_device"

        val CHECK_UPDATE: String = "check_update"

        val ACTIVITY_LOG: String = "activity_log"

        val ACTIVATE_DEVICE: String = "activate_device"

        val REGISTER_DEVICE: String = "register_device"

        val MATM_WEB_VIEW_URL: String = "matm_web_view_url"

        val MATM_AUTH_TOKEN: String = "matmAuthToken"

        val SEND_TO_BANK: String = "send_to_bank"

        val CUSTOMER_DETAILS: String = "customer_details"

        val TXN_TYPE: String = "txn_type"

        val BIOMETRIC_TOKEN: String = "biometric_token"

        val TYPE_MASKED_CARD_NUMBER: String = "txn_type_masked_card_number"

        val TYPE_SET_PIN: String = "txn_type_set_pin"

        /**
         * These local Int transaction codes are separate from the server strings "CW" and "BE"
         * below. This file does not relate them to each other.
         */
        val TXN_TYPE_CASH_WITHDRAWAL: Int = 1

        val TXN_TYPE_SET_PIN: Int = 85

        val TXN_TYPE_BALANCE_ENQUIRY: Int = 49

        val TXN_TYPE_CASH_WITHDRAWAL_SERVER: String = "CW"

        val TXN_TYPE_BALANCE_ENQUIRY_SERVER: String = "BE"

        val ENTRY_MODE_EMV: String = "051"

        val PREF_MAC_ADDRESS: String = "pref_mac_address"

        val PREF_POS_DEVICE_SERIAL_NUMBER: String = "pref_mpos_serial_number"

        /**
         * These three keys are spelled the same as their constant names, in upper case, unlike the
         * snake-case keys around them.
         */
        val TWO_FACTOR_AUTHENTICATION_TOKEN: String = "TWO_FACTOR_AUTHENTICATION_TOKEN"

        val TWO_FACTOR_AUTHENTICATION_NUMBER: String = "TWO_FACTOR_AUTHENTICATION_NUMBER"

        val TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION: String = "TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION"

        val LAST_PAIRED_DEVICE_MAC: String = "last_paired_device"

        val LAST_PAIRED_DEVICE_NAME: String = "last_paired_device_name"

        val LAST_PAIRED_DEVICE_MODEL: String = "last_paired_device_model"

        val TERM_CONDITION_DATA: String = "terms_conditions_data"

        val CONFIG_API_DURATION: String = "config_api_duration"
        val BATTERY_THRESHHOLD: String = "battery_threshHold"
        val LATEST_FIRMWARE_VERSION: String = "latest_firmware_version"
        val CURRENT_FIRMWARE_VERSION_ON_BE: String = "current_firmware_version_on_be"
        val IS_MANDATORY_UPDATE: String = "is_mandatory_update"
        val MANDATORY_UPDATE_STATUS: String = "mandatory_update_status"
        val TERMINAL_STATE: String = "terminal_state"
        val ABOUT_THIS_UPDATE: String = "about_this_update"

        val MAX_AMOUNT_LIMIT: String = "max_amount_limit"

        val MIN_AMOUNT_LIMIT: String = "min_amount_limit"


        val MAX_AMOUNT_LIMIT_MESSAGE: String = "max_amount_limit_message"


        val MIN_AMOUNT_LIMIT_MESSAGE: String = "min_amount_limit_message"


        val DEEMED_SUCCESS_DESCRIPTION: String = "deemed_success_description"

        val UPDATE_FIRMWARE_NOTES: String = "firmware_notes"
        val BIOMETRIC_CONSENT: String = "biometric_consent"

        val BIOMETRIC_CONSENT_REF_KEY: String = "biometric_consent_ref_key"

        val ENABLE_SET_PIN: String = "enable_set_pin"

        val IS_AUTO_SMS_ENABLED: String = "isAutoSmsEnabled"


        val IS_MITRA_SESSION_ENABLED: String = "enableMitraSessionValidation"

        val OPEN_TWO_FACTOR: String = "open_two_factor"

        val MATM_CLICKED_TIME: String = "matm_clicked_time"

        val MATM_TXN_SBUBMIT_TIME: String = "matm_txn_submit_time"

        val MATM_SET_PIN_SBUBMIT_TIME: String = "matm_set_pin_submit_time"

        val SECONDS: String = "sec"
        /**
         * Upper-case terminal states, paired by name with the TERMINAL_STATE key. Any ==
         * comparison with them is case-sensitive.
         */
        val TERMINAL_STATE_ACTIVATED: String = "ACTIVATED"

        val TERMINAL_STATE_RE_KEYED: String = "REKEYED"

        /**
         * The parts join directly: "IMG_" + name + ".jpg". The extension already carries its dot,
         * so no separator needs to be added.
         */
        val IMAGE_START_WITH: String = "IMG_"

        val JPG_EXTENSION: String = ".jpg"

        val TEMP_FILE_NAME: String = "tempimage"

        /**
         * Flags are the strings "1" and "0", paired by name with ENABLE_SET_PIN,
         * IS_AUTO_SMS_ENABLED and IS_MITRA_SESSION_ENABLED. Compare them as strings.
         */
        val SET_PIN_ENABLED: String = "1"

        val AUTO_SEND_SMS_NOT_ENABLED: String = "0"

        val MITRA_SESSION_VALIDATION_ENABLED: String = "1"

        val MALFORMED_CODE: String = "MA701"

        val CODE_MITRA_SESSION_EXPIRED: String = "999998"

        val CODE_MATM_SESSION_EXPIRED: String = "AH005"

        /**
         * The String "1" never equals the Int TXN_STATUS_CODE_FAILED (also 1) under Kotlin
         * equality, so use the constant whose type matches the value being checked.
         */
        val CODE_STATUS_FAILED: String = "1"

        /**
         * These are lowercase field names, matched exactly by whatever reads them.
         */
        val KEY_META: String = "meta"

        val KEY_EXP: String = "exp"
        val KEY_DESCRIPTION: String = "description"
        val KEY_CODE: String = "code"

        val KEY_HASH: String = "hash"

        val KEY_TOKEN: String = "token"
        val KEY_STATUS: String = "status"

        /**
         * The success, failed and deemed-success codes are 3, 1 and 4. Any branch on them has to
         * cover each of these values separately.
         */
        val TXN_STATUS_CODE_SUCCESS: Int = 3

        val TXN_STATUS_CODE_FAILED: Int = 1

        val TXN_STATUS_CODE_DEEMED_SUCCESS: Int = 4
        /**
         * Lowercase status words, so equality with an upper-case server value would fail.
         */
        val FIRMWARE_UPDATE_STATUS_OPTIONAL: String = "optional"

        val FIRMWARE_UPDATE_STATUS_REQUIRED: String = "required"

        val FIRMWARE_UPDATE_STATUS_LATEST: String = "latest"

        val CODE_TERMINAL_FAILLURE: String = "21"
        val CODE_WRITE_FAILED_WITH_AAC: String = "E1"

        val CODE_CARD_EJECTED_BEFORE_WRITE_DONE: String = "E2"
        /**
         * Within this class, the name UUID refers to this String "Device-Id" and not to
         * java.util.UUID.
         */
        val UUID: String = "Device-Id"

        val LOCATION_RET: String = "location-ret"

        val X_REQUEST_ID: String = "X-Request-Id"

        /**
         * DEFAULT_CHANNEL and VER_VALUE are paired by name with the ACCESS_CHANNEL and VER keys.
         */
        val DEFAULT_CHANNEL: String = "RAPP"

        val HASH: String = "Hash"

        val ACCESS_CHANNEL: String = "X-Access-Channel"

        val AUTHORIZATION: String = "Authorization"

        val VER: String = "ver"

        val FE_SESSION_ID: String = "feSessionId"

        val VER_VALUE: String = "1.0"
        val WRITING_CARD_INITIATED: String = "writing in card initiated"

        val WRITING_CARD_ERRORCODE: String = "writing to card: errorcode"

        val INSIDE_TXN_DATA: String = "Inside txn data"

        val CARD_REMOVED_BEFORE_TXN_COMPLETION: String = "card removed before txn completion"

        val DEVICE_DISCONNECTED: String = "Device disconnected."

        val TXN_TYPE_IS: String = "Txn Type is"

        val INSIDE_CARD_REMOVED: String = "Inside card removed"

        /**
         * The trailing " = " means the message is built by appending a value, for example "Share
         * Error = " plus an exception message.
         */
        val SHARE_ERROR: String = "Share Error = "

        val REGISTER_DEVICE_T_N_C: String = "REGISTER_DEVICE_T_N_C = "
        val IN_CONNEC_DEVICE_CONN_SUCC: String = "In ConnectDevice - Connection success again scanning devices."

        /**
         * Has the same text as IN_CONNEC_DEVICE_CONN_SUCC, so a logged line cannot show which of
         * the two produced it.
         */
        val IN_CONNEC_DEVICE_CONN_SUCC_AGAIN_SCANNING: String = "In ConnectDevice - Connection success again scanning devices."

        val IN_CONNEC_DEVICE_FAILED_TO_CONN: String = "In ConnectDevice - Failed to connect device."
        val IN_CONNEC_DEVICE_RES: String = "In ConnectDevice - Response."

        val IN_CONNEC_DEVICE_CALLING_CONNECT_DEVICE: String = "In ConnectDevice - Calling Connect Device."

        val ERROR_AFTER_CONNECTION: String = "Error after connection"

        val ERROR_WHILE_CONNECTING_ON_HOME_SCREEN: String = "Error while connecting Device home screen"

        val DEVICE_CHARGING_STARTED: String = "Device Charging started"

        val DEVICE_CHARGING_STOPPED: String = "Device Charging stopped"

        val EXCEPTION_WHILE_DEVICE_SHOWING: String = "Exception while device showing"

        val EXCEPTION_DURING_SHOWING_RETRY_BUTTON: String = "Exception during showing retry button"

        val SOMETHING_WENT_WRONG: String = "Something went wrong!!"

        /**
         * Short upper-case tags. Each one differs from the others, so a receiver can branch on the
         * exact text.
         */
        val MATM_WEB_VIEW: String = "MATM_WEB_VIEW"
        val MATM_DEVICE_STATE_CHANGED: String = "DEVICE_STATE_CHANGED"
        val MATM_ILLEGAL_STATE_EXCEPTION: String = "ILLEGAL_STATE_EXCEPTION"
        val MATM_ILLEGAL_ARGUMENT_EXCEPTION: String = "ILLEGAL_ARGUMENT_EXCEPTION"
        val MATM_EXCEPTION: String = "EXCEPTION"
        val SIT_HOST: String = "sit.retailnet.example"
        val UAT_HOST: String = "uat.retailnet.example"
        val PRE_PROD_HOST: String = "preprod.retailnet.example"
        val PROD_HOST: String = "app.retailnet.example"
        val WEB_HOST: String = "www.telco.example"
        /**
         * The host values carry no scheme, and this value has no "://". A full address therefore
         * needs SCHEME_HTTPS + "://" + host.
         */
        val SCHEME_HTTPS: String = "https"
    }
}
