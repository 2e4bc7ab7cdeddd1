/*
 * Holds string constants naming request paths and web routes, reached as FsUatConstant.NAME
 * through the companion. None carries a scheme or host, and their use of slashes varies, so code
 * joining one to a base address has to handle separators entry by entry. Some values already carry
 * a query string or a "#" fragment.
 */
package com.zalmevex.apblib.fs

interface FsUatConstant {
    companion object {
        const val ANMOL_BACHAT_URL_UAT = "anmolBachat"
        /**
         * Two prefix orders appear. APY_CONFIG_UAT and FULLFILLMENT_UAT use "api/v1/apy/...",
         * while the receipt, payment, name validation, registration, subscribe and history entries
         * use "apy/api/v1/...".
         */
        const val APY_CONFIG_UAT = "api/v1/apy/config"
        const val CAR_INSURANCE_URL_UAT = "fourWheelerMitra"
        /**
         * Concatenation in a const val is folded at compile time, so this is the single literal
         * "chcAfterService/chc-after-service"; the same holds for the other "+" entries.
         */
        const val CHC_AFTER_POLICY_SERVICE_UAT = "chcAfterService" + "/chc-after-service"
        const val CHC_PARTNER_UAT_LIST_API = "insurancePlatform/api/v1/trainingUrls"
        const val CHC_R_URL_SIT_UAT = "chcRenewal" + "/chc-renewal/"
        const val CHC_URL_SIT_UAT = "GRHI" + "/grhi/"
        const val COMMON_FULLFILLMENT_UAT =
            "insurancePlatform/api/v1/policy" + "/paymentId/"
        const val COMMON_INITIATE_PAYMENT_UAT =
            "insurancePlatform/api/v2/biometric/initiatePayment"
        const val COVID_URL_UAT = "retailerCorona"
        /**
         * Already contains "?", so any further parameter has to be added with "&", not a second
         * "?".
         */
        const val CREDIT_LINE_SELF_APPLY_UAT = "grLoanInMitra/form?value=CreditLine"
        const val FETCH_APY_RECEIPT_UAT = "apy/api/v1/fetchAPYReceipt"
        const val FLEXI_HEALTH_UAT = "flexiHealthMitra"
        const val FULLFILLMENT_UAT = "api/v1/apy/fulfillmentStatus"
        const val GPA_PARTNER_UAT_LIST_API = "gpa/mitracare/v1/allplans/gpaMck"
        const val GROUP_TERM_LIFE_URL_UAT = "GTL"
        const val GR_APPLY_FOR_LOAN_PAGE_UAT = "grLoanInMitra"
        const val GR_REFER_FOR_LOAN_PAGE_GL_UAT =
            "referForLoan/referForLoan?loanCategory=Gold_Loan"
        const val GR_REFER_FOR_LOAN_PAGE_PL_UAT =
            "referForLoan/referForLoan?loanCategory=Personal_Loan"
        const val GR_REFER_FOR_LOAN_PAGE_UAT = "referForLoan"
        const val HEALTH_INDEMNITY_URL_UAT = "healthIndemnity"
        const val HOME_INSURANCE_URL_UAT = "homeInsurance"
        const val HOSPICASH_URL_UAT = "hospicash"
        const val INITIATE_PAYMENT_UAT = "apy/api/v1/initiatePayment"
        const val INSURANCE_POLICY_DOWNLOAD_UAT =
            "homeInsurance" + "/mitra-policy-donwload"
        const val INSURANCE_PROFILE_URL_UAT = "insurancePos"
        const val INSURANCE_URL_UAT = "retailerinsurance"
        const val Insurance_Dashboard_UAT_URL =
            "homeInsurance" + "/retailer-dashboard"
        const val LOAN_REPAYMENT_URL_UAT = "loanRepayment"
        const val L_APPLY_FOR_CREDIT_CARD_UAT = "grLoanInMitra/CreditCard"
        const val L_KISAN_CREDIT_CARD_UAT = "referForLoan/referForLoan?loanCategory=Kisan_Credit_Card"
        const val L_REFER_FOR_BIKE_PR_LOAN_UAT = "referForLoan?loanCategory=Two_Wheeler_Loan"
        const val L_REFER_FOR_CREDIT_CARD_UAT = "referForLoan/CreditCard"
        const val L_REFER_FOR_HOME_LOAN_UAT = "referForLoan/referForLoan?loanCategory=HomeLoan"
        /**
         * Starts with "/" as well as ending with one, so joining it to a base that ends in "/"
         * gives a double slash.
         */
        const val MOBILE_PROTECT_URL_UAT = "/MSP/"
        /**
         * The param value itself holds "=" and "_" unencoded. MSL_UAT and OROBORO_UAT differ only
         * in the number after deepLinkId.
         */
        const val MSL_UAT = "grLoanInMitra/partnerfeature?param=deepLinkId=22_loanType=PL"
        const val MY_CREDIT_LINE_CASHE_UAT = "grLoanInMitra/myCredit"
        const val NAME_VALIDATION_UAT = "apy/api/v1/nameValidation"
        const val OPD_WELLNESS_URL_UAT = "opdMitra"
        const val OROBORO_UAT = "grLoanInMitra/partnerfeature?param=deepLinkId=20_loanType=PL"
        /**
         * Already includes an "fs/uat/v3" prefix, which no other entry carries.
         */
        const val OTP_SEND_UAT = "fs/uat/v3/otp/send"
        const val PAC_URL_UAT = "personalAccidentCover/"
        const val PARTNERLIST_ACTION_UAT = "api/v2/insurance/partner/list"
        const val PERSONAL_LOAN_SELF_APPLY_UAT = "grLoanInMitra/form?value=PersonalLoan"
        const val PMSBY_URL_UAT = "PMSBY"
        const val POSP_Registration_URL_UAT = "pospMitra"
        const val PSLI_URL_UAT = "insurancePos" + "/shriRam"
        const val QR_ISURANCE_URL_UAT = "homeInsurance" + "/qr-home"
        const val REFER_FOR_INSTA_CARD_UAT = "referForLoan/referForLoan?loanCategory=Insta_EMI_Card"
        const val REGISTRATION_INFO_UAT = "apy/api/v1/registrationInfo"
        const val SHOP_INSURANCE_URL_UAT = "shopKeeperInsurance"
        /**
         * Everything after "#" is a URL fragment, which HTTP clients do not send to the server, so
         * "/sigp" is resolved by the loaded page and not by the host.
         */
        const val SIGP_UAT = "GTL/#/sigp"
        const val SJBY_CONTEXT_PATH_UAT = "retailerUserVerification/"
        const val SUBSCRIBE_UAT = "apy/api/v1/subscribe"
        const val Super_Top_UP_UAT_URL = "superTopUpMitra"
        const val TRANSACTION_HISTORY_UAT = "apy/api/v1/transactionHistory"
        const val TWMS_URL_UAT = "insurancePos/microsite2wheeler"
        const val VBD_INSURANCE_URL_UAT = "VBD/vbd/"
        const val VBD_V2_INSURANCE_URL_UAT = "vbdMitra"
    }
}
