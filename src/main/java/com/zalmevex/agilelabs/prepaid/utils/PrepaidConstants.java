/*
 * Holds the string keys, action names, journey types and response codes shared by the prepaid
 * flows, plus two callback interfaces for image work. Most fields are public static but not final,
 * so any code can reassign them at runtime. TIMEZONE, USER_TIMEZONE_OFFSET and
 * USER_TIMEZONE_OFFSET_PARAM are the only final ones.
 */
package com.zalmevex.agilelabs.prepaid.utils;

public class PrepaidConstants {

    public static String sendOtpAction = "SEND_OTP";
    public static String acquisitionJourneyTypeKey = "acquisitionJourneyType";
    public static String kycJourneyTypeKey = "kycJourneyType";
    public static String circleKey = "circle";
    /** Image upload: the device's offset from UTC (minutes) goes under TIMEZONE; USER_TIMEZONE_OFFSET names that param. */
    public static final String TIMEZONE = "timeZone";
    public static final String USER_TIMEZONE_OFFSET = "userTimeZoneOffset";
    /**
     * This aliases TIMEZONE, so it holds "timeZone", not the "userTimeZoneOffset" value of
     * USER_TIMEZONE_OFFSET.
     */
    public static final String USER_TIMEZONE_OFFSET_PARAM = TIMEZONE;
    public static String shopType = "SHOP";
    public static String agentPincodeKey = "agentPincode";
    public static String ekycAcquisitionEnableKey = "ekycAcquisitionEnable";
    public static String verifyPosDataKey = "verifyPosData";
    public static String customerEkycJourney = "customerEKYC";
    public static String posEkycJourney = "posEKYC";
    public static String otpSuccess001 = "otp-success001";
    public static String otpSuccess002 = "otp-success002";
    /**
     * Response codes are kept as strings, so compare them with equals rather than as numbers.
     */
    public static String successCode = "200";


    public static String ekycType = "EKYC";
    public static String dkycType = "DKYC";
    public static String appVersionKey = "appVersion";
    public static String mitraAppName = "Mitra-App";
    public static String appNameKey = "appName";
    public static String dkycViaEkycType = "DKYC_VIA_EKYC";
    public static String msisdnKey = "msisdn";
    public static String cusNameKey = "cusName";
    public static String cafNoKey = "cafNo";
    public static String ekycEnabledKey = "ekycEnabled";
    public static String verificationResponseKey = "verificationResponse";
    public static String ekycInteractionIdKey = "ekycInteractionId";
    public static String simswapCode = "120";
    public static String mnpKey = "mnp";
    public static String simswapSummaryMsgKey = "simswapSummeryMsg";


    public static String customerImageErrorMsg = "Please take a correct customer image";
    public static String verifyOtpAction = "VERIFY_OTP";
    public static String resendOtpAction = "RESEND_OTP";
    public static String customerEkycAction = "CUSTOMER_EKYC";
    public static String sendAction = "SEND";

    /**
     * On success the result arrives as a String through onImageCropped; failures come through
     * onError with a message.
     */
    public interface ImageListener {
        void onImageCropped(String bitmapStr);

        void onError(String message);

    }

    /**
     * onValidate takes no data and signals a pass, while onFail carries the failure message.
     */
    public interface PosImageValidateListener {
        void onValidate();

        void onFail(String message);

    }
}
