/*
 * Shared compile-time constants: intent and bundle keys, response field names, status strings,
 * codes, durations and intervals. Each is a const val inlined into its callers, so changing a
 * value requires those callers to be rebuilt.
 */
package com.garnerex.retailer.core.utils

object AppConstants {

    const val FLOAT_0: Float = 0.0F
    const val FLOAT_180 = 180.0F
    const val ACTION_BANK = "RETBANKS"
    const val ACTION_BRANCH = "BRANCHES"
    const val ACTION_CITY = "CITIES"
    const val ACTION_IFSC = "ACTION_IFSC"
    const val IFSC_CODE = "IFSC_CODE"
    const val EMP_ID = "emp_id"
    const val KEY_TYPE = "keyType"
    const val KEY_ACCOUNT_INFO = "keyAccountInfo"
    const val KEY_ACCOUNT_STATUS = "keyAccountStatus"
    const val KEY_DATA = "keyData"
    const val KEY_RESULT = "keyResult"
    const val KEY_BANK_NAME = "keyBankName"
    const val KEY_POSITION = "keyPosition"

    const val DESCRIPTION = "description"
    const val AADHAAR_DETAILS_APP_STORE = "R9003"
    const val PROFILE_DETAILS_APP_STORE = "R9005"
    const val NOMINEE_DETAILS_APP_STORE = "R9007"
    const val SETTLEMENT_DETAILS_APP_STORE = "R9009"
    const val DOC_UPLOAD_APP_STORE = "R9011"
    const val PROFILE_SUMMARY = "R9015"
    const val LABEL_TERMS_CONDITION = "terms & condition"
    const val TERMS_CONDITION_URL = "https://bank.example/terms"
    const val NAME_LABLE = "NAME"
    const val MOBILE_LABLE = "MOBILE"
    const val META = "meta"
    const val DATA = "data"
    const val TOKENS = "token"
    /**
     * ZERO is an Int, while ZERO_S and ZERO_POINT_ZERO below are Strings, so they cannot stand in
     * for each other in comparisons.
     */
    const val ZERO = 0
    const val ACQUISITIONS = "acquisitions"
    const val OTHERS = "others"
    const val ROTATION = "rotation"
    const val MAX_ACCOUNT_ADDED = "max"
    const val MIN_ACCOUNT_ADDED = "min"
    const val FINANCIAL_SERVICES = "financialService"
    const val ERROR_CODE_UPDATE_PAN = "P001"
    const val ERROR_CODE = "00000"
    /**
     * PLAY_STORE and PLAYSTORE hold the same text, so a check against either matches the same
     * input.
     */
    const val PLAY_STORE = "playstore"
    const val ZERO_S = "0"
    const val ZERO_POINT_ZERO = "0.00"
    /**
     * In both patterns MM is the month and mm the minutes, and HH is a 24-hour clock. The two
     * patterns order day and year in opposite directions.
     */
    const val DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm:ss"
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val PLAYSTORE = "playstore"
    const val RELEASE = "release"
    const val KEY_GO_TO_AADHAR_PAY = "KEY_GO_TO_AADHAR_PAY"
    /**
     * Two-letter ISO 639-1 language codes.
     */
    const val ENGLISH_CODE = "en"
    const val HINDI_CODE = "hi"
    const val REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React"
    const val CODE_APBR020 = "APBR020"
    const val CODE_APBR017 = "APBR017"

    const val STATUS_PENDING = "PENDING"
    const val KPI_MTD = "mtd"
    const val KPI_LMTD = "lmtd"
    const val KPI_M1 = "m1"
    const val KPI_M2 = "m2"
    const val KPI_GROWTH_PERCENTAGE = "growthPercentage"
    const val KPI_UPDATE_FLAG = "ENABLED"

    //Elastic Field
    const val ELASTIC_RESPONSE_DATA_LIST = "elasticResponseOutletSummaryDataList"
    const val OUTLET_SUMMARY_CATEGORY_LIST = "outletSummaryCategoryList"
    const val OUTLET_SUMMARY_KPI_DATA_LIST = "outletSummaryKpiDataList"
    const val BASE_CATEGORY_LAST_UPDATED_TIME = "baseCategoryLastUpdatedTime"
    const val BASE_CATEGORY_VALUE_TYPE = "baseCategoryValueType"
    const val BASE_KPI_CATEGORY_NAME = "baseKpiCategoryName"
    const val BASE_KPI_NAME = "baseKpiName"
    const val THROUGHPUT_BUSINESS = "throughputBusiness"
    const val OUTLET_SUMMARY_OUTLET_DETAIL_DATA_LIST = "outletSummaryOutletDetailDataList"
    const val ERROR_MSG =
        "There is no type that matches the type . Make sure you are using view types correctly!"
    const val ERROR_ACCOUNT_VALIDATION_FAILED = "Account validation failed"

    const val RETAILER: String = "RET"
    const val KUA = "RET_KUA"
    const val REJECT_LIMIT: String = "reject_limit"
    const val IS_RETAILER_REKYC_ENABLE: String = "is_re_rekyc_enable"
    /**
     * Its value INPROGRESS has no underscore, unlike STATUS_IN_PROGRESS below, so each constant
     * matches only its own spelling.
     */
    const val IN_PROGRESS: String = "INPROGRESS"
    const val APP_STATUS: String = "app_status"


    const val STATUS_IN_PROGRESS = "IN_PROGRESS"

    // Api Result
    const val STATUS_SUCCESS = "SUCCESS"
    const val STATUS_FAILED = "FAILED"

    // Errors
    const val PID_ERROR_DEVICE = 1

    // Text To Speech
    const val TTS_VERNAC = "TTS_VERNAC"

    // Animator
    const val ANIM_DURATION: Long = 300
    /**
     * Typed Long so they can go straight to APIs that take long durations.
     */
    const val SOUND_BOX_ROTATE_ANIM_DURATION: Long = 500
    const val PROGRESS_ANIM_DURATION: Long = 1000

    // Location
    const val LOCATION_INTERVAL = 300000L * 3
    /**
     * LOCATION_INTERVAL above evaluates to 300000 × 3 = 900000, which is 450 times this value of
     * 2000.
     */
    const val FAST_INTERVAL = 2000L

    // Country
    const val COUNTRY_CODE = "IN"
    const val SUFFIX_C = 'c'
    const val SUFFIX_K = 'k'
    const val SUFFIX_R = 'r'
    const val SUFFIX_L = 'l'

}
