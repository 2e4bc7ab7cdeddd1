/*
 * Collects the relative endpoint paths of the remittance service as string constants, so request
 * code names a path instead of repeating its text. Older calls use names with an .action suffix or
 * a Ret ending, while newer ones are slash-separated paths carrying a version segment such as v1,
 * v2 or v3.
 */
package com.zalmevex.apblib.sendmoney

object Actions {
    const val registerCustomerTask = "registerUserRet.action"
    const val registerCustomerConfirmTask = "registerUserConfirmEnc.action"
    /**
     * sendCashOutOtpTask below holds the same path, so both names reach one endpoint.
     */
    const val sendOtpTask = "sendOTPRet"
    const val timeStampTaskSend = "getRemittanceServerTime"
    const val verifyOtpAddFavTask = "verifyOTPAndAddFav.action"
    const val txnLimitTask = "txnLimit.action"
    const val fetchFavouriteDataTask = "fetchFavoritesData.action"
    const val enquirySendMoneyTask = "enquiryDmtTransaction"
    const val sendMoneyTask = "sendMoneyRet"
    const val sendMoneyTaskIntra = "airCashInRet"
    const val fetchStatesTaskState = "fetchStates.action"
    const val fetchStatesTaskBanks = "fetchBanks.action"
    const val updateBeniTask = "UpdateFavorites.action"
    const val refundRemmitanceTask = "cashOutRet"
    const val fetchIFSCTask = "getBankDetailsWithCityRet"
    const val fetchIFSCRetTask = "fetchIFSCRet.action"
    const val sendCashOutOtpTask = "sendOTPRet"
    const val deleteBeniTask = "deleteBeneRet"
    const val verifyBeneTask = "verifyBeneRet"
    /**
     * splitTxnDmtTask holds the same value, so the two names are interchangeable.
     */
    const val splitTxnTask = "splitTxnRet"
    const val splitTxnDmtTask = "splitTxnRet"
    const val fetchBankAndBranchTask = "fetchBankAndBranchRet"
    const val fetchIFSCTaskMS = "fetchIFSCRetMS"
    const val ifscImpsCheckTask = "ifscCheckForImpsRet"

    /**
     * From here on paths carry a version segment, and one operation can appear under several, e.g.
     * validate-uid under dmt/v1 and remittance/v3.
     */
    const val checkAadhaarEligibility = "dmt/v1/validate-uid"
    const val customerEkyc = "dmt/v1/customer-ekyc"
    const val customerBioAuth = "dmt/v1/customer-biometric"
    const val authSendOtp = "dmt/v1/auth/otp"
    const val authVerifyOtp = "dmt/v1/auth/otp/verify"
    const val authVerifyMpin = "dmt/v1/auth/mpin"
    const val checkAftEligibility =
        "remittance-services/api/v1/customers/checkAftEligibility"
    const val aftCustomerKyc = "remittance/v2/aft/register/customer-kyc"
    const val aftCustomerEKycPhase2 = "remittance/v3/customer-ekyc"
    const val aftAuthSendOtp = "remittance/v2/aft/register/auth/otp"
    const val aftAuthVerifyOtp = "remittance/v2/aft/register/auth/otp/verify"
    const val authAftVerifyMpin = "remittance/v2/aft/transaction/mpin"
    const val customerAftBioAuth = "remittance/v2/aft/transaction/customer-biometric"
    const val getAftAadhar = "getAadharNumber"
    /**
     * Ends with a slash, so a segment appended to it needs no separator of its own.
     */
    const val getPremiumDMTData = "api/v1/premium-dmt/retailer/enable/"
    const val sendMoneyAft = "remittance/v2/aft/transaction/sendMoneyRet"
    const val getAftCharges = "remittance/v2/transaction-charges"
    const val upgradeAft =
        "remittance-services/api/v1/customers/checkAftUpgradeEligibility"

    /**
     * Contains a %s placeholder and must be filled, e.g. with String.format, before use; sent as
     * is, the literal %s would reach the server.
     */
    const val customerJunkRegistrationTask =
        "remittance-services/post/api/v1/customers/%s"
    /**
     * Also a format string, with %s between the fixed prefix and the /verify suffix.
     */
    const val verifyApbBene = "ApbBeneVerifyRet/%s/verify"
    const val aftCustomerKycPhase2 = "remittance/v3/customer-kyc"
    const val aftBioAuth = "remittance/v3/downgrade-customer"
    const val validateCustomerV3 = "remittance/v3/validate-customer"

    const val fetchGlobalBeneTask =
        "remittance-services/api/v2/customers/global/beneficiaries/details"
    const val getEligibilityByMobile =
        "remittance/v2/validate-customer"
    const val getClientCredential = "remittance/v2/auth/client-credentials"

    const val sbaUpdate = "remittance-services/api/v1/customers/sba/update"
    const val sbaSendOtp = "remittance-services/api/v1/customers/sba/send-otp"

    const val bioAuth = "api/v1/validateBioAuth"

    const val validateUid = "remittance/v3/validate-uid"
    const val nameValidationCheck = "api/v1/bene/name-validation/check"
    const val nameValidationProcess = "api/v1/bene/name-validation/process"


}
