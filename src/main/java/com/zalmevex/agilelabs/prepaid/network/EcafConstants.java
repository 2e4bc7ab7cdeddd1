/*
 * Builds each service URL by plain concatenation of one server root and a fixed path, so the root
 * must end with its own separator. The fields are static and final, so each holds the root as it
 * was when the interface was first initialized, and a later change to AppController.appName does
 * not alter them. SecurityUtils matches request URLs against several of these with equals, so a
 * caller must pass these exact strings for encryption and signing to apply.
 */
package com.zalmevex.agilelabs.prepaid.network;

import com.library.applicationcontroller.AppController;

/**
 * Service URLs of the prepaid journeys: the app's server root (AppController.appName, set when the
 * module starts) and one path each, named like its constant.
 */
public interface EcafConstants {

    /**
     * If appName is still null when this interface initializes, string concatenation turns it into
     * the text "null", so OCR_URL would read "nullocr-url".
     */
    String BASE_URL = AppController.appName;

    String AADHAAR_OPERATOR_INFO = BASE_URL + "aadhaar-operator-info";
    String AADHAR_AGENT_KYC_REQUEST = BASE_URL + "aadhar-agent-kyc-request";
    /**
     * One of the CAF creation URLs whose body SecurityUtils encrypts with the ECAF key and whose
     * response it treats as signed.
     */
    String AADHAR_CREATECAFREQUEST = BASE_URL + "aadhar-createcafrequest";
    String AADHAR_CUSTOMER_KYC_REQUEST = BASE_URL + "aadhar-customer-kyc-request";
    /**
     * SecurityUtils encrypts this body with the SIM swap key and checks the signature of its
     * response.
     */
    String AADHAR_SIM_SWAP_KYC = BASE_URL + "aadhar-sim-swap-kyc";
    String AADHAR_SIM_SWAP_RECREATION_INIT = BASE_URL + "aadhar-sim-swap-recreation-init";
    String COMMONS_CHECK_FAULTY_SIM = BASE_URL + "commons-check-faulty-sim";
    String COMMONS_FACE_VALIDATION = BASE_URL + "commons-face-validation";
    String COMMONS_FACE_VALIDATION_WITH_BLACKLISTING = BASE_URL + "commons-face-validation-with-blacklisting";
    /**
     * This and the next four creation URLs are in the ECAF encrypted list in SecurityUtils, so
     * changing a path here changes which bodies get encrypted.
     */
    String COMMON_CREATECAFREQUEST_CYN = BASE_URL + "common-createcafrequest-cyn";
    String COMMON_CREATECAFREQUEST_MNP = BASE_URL + "common-createcafrequest-mnp";
    String COMMON_CREATECAFREQUEST_RECONNECTION = BASE_URL + "common-createcafrequest-reconnection";
    String COMMON_CREATECAFREQUEST_RECREATION = BASE_URL + "common-createcafrequest-recreation";
    String COMMON_CREATECAFREQUEST_SUK = BASE_URL + "common-createcafrequest-suk";
    String ECAF_COMMONS_CHECK_ELIGIBILITY = BASE_URL + "ecaf-commons-check-eligibility";
    String ECAF_COMMONS_CHECK_ELIGIBILITY_FOR_AIRTEL = BASE_URL + "ecaf-commons-check-eligibility-for-airtel";
    String ECAF_COMMONS_CHECK_NETWORK_CIRCLE = BASE_URL + "ecaf-commons-check-network-circle";
    /**
     * The multipart image paths differ only by their suffix, so picking the wrong constant sends
     * the request to a different path with no error from this code.
     */
    String ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_2 = BASE_URL + "ecaf-commons-image-operation-multi-part-2";
    String ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_3 = BASE_URL + "ecaf-commons-image-operation-multi-part-3";
    String ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_NEW = BASE_URL + "ecaf-commons-image-operation-multi-part-new";
    /**
     * The V2 paths are separate URLs from their unversioned namesakes, such as
     * NON_AADHAAR_OTP_OPERATION.
     */
    String ECAF_COMMONS_NON_AADHAAR_OTP_OPERATION_V2 = BASE_URL + "ecaf-commons-non-aadhaar-otp-operation-v2";
    String ECAF_COMMONS_NON_AADHAR_EMAIL_OTP_OPERATION_V2 = BASE_URL + "ecaf-commons-non-aadhar-email-otp-operation-v2";
    String ECAF_COMMONS_SIMSWAP_FACE_MATCH = BASE_URL + "ecaf-commons-simswap-face-match";
    String ECAF_COMMONS_VALIDATE_POS = BASE_URL + "ecaf-commons-validate-pos";
    String ECAF_COMMONS_VALIDATE_POS_2 = BASE_URL + "ecaf-commons-validate-pos-2";
    String EMAIL_OTP_URL = BASE_URL + "email-otp-url";
    String FETCH_SIMSWAP_STATIC_DATA = BASE_URL + "fetch-simswap-static-data";
    String FETCH_STATIC_DATA = BASE_URL + "fetch-static-data";
    String NON_AADHAAR_CYN_RESERVE_NUMBER_URL = BASE_URL + "non-aadhaar-cyn-reserve-number-url";
    String NON_AADHAAR_FACE_VALIDATION = BASE_URL + "non-aadhaar-face-validation";
    String NON_AADHAAR_IMAGE_OPERATION_MULTI_PART_2 = BASE_URL + "non-aadhaar-image-operation-multi-part-2";
    /**
     * Also in the ECAF encrypted list, even though it sits among the non-Aadhaar paths.
     */
    String NON_AADHAAR_ORION_CAF_GEN_URL = BASE_URL + "non-aadhaar-orion-caf-gen-url";
    String NON_AADHAAR_ORION_CYN_PREBOOKED_URL = BASE_URL + "non-aadhaar-orion-cyn-prebooked-url";
    String NON_AADHAAR_ORION_CYN_SEARCH_URL = BASE_URL + "non-aadhaar-orion-cyn-search-url";
    String NON_AADHAAR_ORION_GET_DATA_URL = BASE_URL + "non-aadhaar-orion-get-data-url";
    String NON_AADHAAR_ORION_NPIT_REPUSH_URL = BASE_URL + "non-aadhaar-orion-npit-repush-url";
    String NON_AADHAAR_ORION_SAVE_REJECT_URL = BASE_URL + "non-aadhaar-orion-save-reject-url";
    String NON_AADHAAR_OTP_OPERATION = BASE_URL + "non-aadhaar-otp-operation";
    String NON_AADHAAR_OTP_OPERATION_SIMSWAP = BASE_URL + "non-aadhaar-otp-operation-simswap";
    String NON_AADHAAR_OTP_OPERATION_V2 = BASE_URL + "non-aadhaar-otp-operation-v2";
    String NON_AADHAAR_OUTSTATION_CHECK = BASE_URL + "non-aadhaar-outstation-check";
    String NON_AADHAAR_OUTSTATION_CHECK_V2 = BASE_URL + "non-aadhaar-outstation-check-v2";
    String NON_AADHAAR_REFEREE_OTP_OPERATION = BASE_URL + "non-aadhaar-referee-otp-operation";
    String OCR_URL = BASE_URL + "ocr-url";
    String OCR_VALIDATE_URL = BASE_URL + "ocr-validate-url";
    String ORION_AADHAAR_OPERATOR_INFO = BASE_URL + "orion-aadhaar-operator-info";
    String PREPAID_GET_ESIM_DETAILS = BASE_URL + "prepaid-get-esim-details";
    String REVERIFICATION_STATIC = BASE_URL + "reverification-static";
    String REVERIFICATION_VERIFY_MSISDN = BASE_URL + "reverification-verify-msisdn";
    String SIMSWAP_GET_CITY_LIST = BASE_URL + "simswap-get-city-list";
    String SIMSWAP_STATIC_DATA = BASE_URL + "simswap-static-data";
    /**
     * Paired with AADHAR_SIM_SWAP_KYC as the URLs that are encrypted with the SIM swap key and
     * signature-checked.
     */
    String SIM_SWAP_CREATE_CAF_URL = BASE_URL + "sim-swap-create-caf-url";
    String SIM_SWAP_GET_ESIM_DETAILS = BASE_URL + "sim-swap-get-esim-details";
    String SIM_SWAP_SMS_TEMPLATE = BASE_URL + "sim-swap-sms-template";
    /**
     * This and the next URL form the alternate SIM swap list in SecurityUtils, which is not among
     * the signature-checked URLs.
     */
    String SIM_SWAP_VALIDATE_MSISDN_MITRA = BASE_URL + "sim-swap-validate-msisdn-mitra";
    String SIM_SWAP_VALIDATE_SIM_MITRA = BASE_URL + "sim-swap-validate-sim-mitra";
    String UPC_OCR_URL = BASE_URL + "upc-ocr-url";
    String VALIDATE_EMAIL_OTP_URL = BASE_URL + "validate-email-otp-url";
}
