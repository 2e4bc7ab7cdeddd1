/*
 * Holds relative API paths and static methods that return them. In most methods, when
 * AppUtils.isFeatureDisabled() is true the bare path is returned; otherwise a version segment is
 * appended, chosen from MyApplication's legacy mode ("/v2" if legacy, "/v1" if not). A few methods
 * ignore the flag, or use a fixed or caller-chosen version. Two fields read the MyApplication
 * singleton during class initialisation, so MyApplication.getInstance() must already return a
 * usable instance before this class is first touched. The returned strings carry no host, and no
 * method here combines them with appBaseUrl.
 */
package com.android.postpaid_jk.other;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.other.utils.AppUtils;

public class ServerConfig {

    /**
     * Read once from MyApplication.getSourceChannel() when the class is first loaded, so later
     * changes to that source are not reflected here.
     */
    public static String appBaseUrl = MyApplication.getInstance().getSourceChannel();
    static String mnpDetailsPath = "/ecafPostpaid/mnp/mnpDetails";
    static String availableNumbersPath = "/ecafPostpaid/reserveNumbers/getAvailableNumbers";
    static String reserveNumberPath = "/ecafPostpaid/reserveNumbers/reserveNumber";
    static String createOrderPath = "/ecafPostpaid/customerOrder/createOrder";
    static String checkNumberPath = "/ecafPostpaid/pretoPost/checkNumber";
    static String fetchStateCodePath = "/ecafPostpaid/v2/fetchstatecode";
    static String otpGenerationPath = "/ecafPostpaid/pretoPost/OTPGeneration";
    static String lovFetchAllPath = "/ecafPostpaid/lov/fetchAll";
    static String generateCafPath = "/ecafPostpaid/caf/generateCaf";
    public static String defaultPath = "";
    static String cafInboxPath = "/ecafPostpaid/caf/inbox";
    public static String nonAadhaarOtpPath = "/nonaadhaar/otp/operation";
    public static String nonAadhaarOtpPathV2 = "/nonaadhaar/otp/operation/v2";
    static String cafInboxDetailsPath = "/ecafPostpaid/caf/inbox/details";
    static String pincodeDetailsPath = "/ecafPostpaid/pincode/details";
    public static String otpOperationsV2Path = "/api/v2/otp/operations";
    public static String emailOtpOperationsPath = "/api/v4/emailOtp/operations";
    public static String bookNumberStatusPath = "/ecafPostpaid/v1/bookyournumber/status";
    public static String esimDownloadPath = "/esim/downloadOrder";
    private static String devicePlanDetailsPath = "/ecafPostpaid/devices/planDetails";
    public static String validateRefreeAndSendOtpPath = "/validaterefreeandsendotp";
    private static String sendEmailOtpPath = "/postactivation/sendEmailOtp";
    private static String validateEmailOtpPath = "/postactivation/validateEmailOtp";
    /**
     * Unlike the relative paths, this is a full value built at class load by prefixing
     * getAlternateNumber() from MyApplication; being final, it never picks up later changes.
     */
    public static final  String reconnectEligibilityUrl = MyApplication.getInstance().getAlternateNumber() + "/api/v1/reconnect/checkEligibility";

    public static String posAndUserImageValidatePath = "/api/v2/image/validatePOSandUserImage";
    public static String posAndUserImageValidationsPath = "/api/v2/image/posAndUserImageValidations";
    public static String otpPath = "/api/v2/otp";
    public static String otpOperationsPath = "/api/v2/otp/operations";


    /**
     * Pattern shared by most URL methods below: with the feature disabled, the bare path;
     * otherwise the path plus apiVersionSuffix(), e.g. legacy mode gives
     * "/ecafPostpaid/customerOrder/createOrder/v2" and non-legacy mode gives
     * "/ecafPostpaid/customerOrder/createOrder/v1".
     */
    public static String createOrderUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.createOrderPath;
        else
            return ServerConfig.createOrderPath + apiVersionSuffix();
    }


    public static String createCafUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.generateCafPath;
        else
            return ServerConfig.generateCafPath + apiVersionSuffix();
    }


    /**
     * Never versioned: the path is returned as is, with no feature or legacy-mode check.
     */
    public static String esimDownloadUrl() {
        return (ServerConfig.esimDownloadPath);
    }


    /**
     * Both branches return the same unversioned path, so neither the feature flag nor legacy mode
     * changes the result; validateEmailOtpUrl() has the same shape.
     */
    public static String sendEmailOtpUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.sendEmailOtpPath;
        else
            return ServerConfig.sendEmailOtpPath;
    }

    public static String validateEmailOtpUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.validateEmailOtpPath;
        else
            return ServerConfig.validateEmailOtpPath;
    }

    /**
     * The "/v2" segment is already part of the stored path, so nothing is appended and no flag is
     * consulted.
     */
    public static String fetchStateCodeUrl() {
        return (ServerConfig.fetchStateCodePath);
    }


    public static String cafInboxUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.cafInboxPath;
        else
            return ServerConfig.cafInboxPath + apiVersionSuffix();
    }


    public static String cafInboxDetailsUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.cafInboxDetailsPath;
        else
            return ServerConfig.cafInboxDetailsPath + apiVersionSuffix();
    }


    public static String mnpDetailsUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.mnpDetailsPath;
        else
            return ServerConfig.mnpDetailsPath + apiVersionSuffix();
    }


    public static String lovFetchAllUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.lovFetchAllPath;
        else
            return ServerConfig.lovFetchAllPath + apiVersionSuffix();
    }


    public static String reserveNumberUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.reserveNumberPath;
        else
            return ServerConfig.reserveNumberPath + apiVersionSuffix();
    }


    public static String availableNumbersUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.availableNumbersPath;
        else
            return ServerConfig.availableNumbersPath + apiVersionSuffix();
    }


    public static String devicePlanDetailsUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.devicePlanDetailsPath;
        else
            return ServerConfig.devicePlanDetailsPath + apiVersionSuffix();
    }


    /**
     * Unlike the other versioned methods, the version comes from the caller's flag rather than
     * legacy mode, e.g. true gives "/ecafPostpaid/pincode/details/v2"; the flag is ignored
     * entirely when the feature is disabled.
     */
    public static String pincodeDetailsUrl(boolean isNewApi) {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.pincodeDetailsPath;
        else
        return (ServerConfig.pincodeDetailsPath + (versionSuffixFor(isNewApi)));

    }


    /**
     * When the feature is enabled this always appends "/v2", regardless of legacy mode, whereas
     * checkNumberUrl() below follows apiVersionSuffix() and can yield "/v1".
     */
    public static String checkNumberV2Url() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.checkNumberPath;
        else
            return (ServerConfig.checkNumberPath + "/v2");
    }


    public static String otpGenerationUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.otpGenerationPath;
        else
            return (ServerConfig.otpGenerationPath + apiVersionSuffix());
    }


    public static String checkNumberUrl() {
        if (AppUtils.isFeatureDisabled())
            return ServerConfig.checkNumberPath ;
        else
            return (ServerConfig.checkNumberPath + apiVersionSuffix());
    }


    /**
     * Same versioning rule as createOrderUrl(), but the path is written inline rather than kept in
     * a field.
     */
    public static String rejectedOrdersUrl() {
        if (AppUtils.isFeatureDisabled())
            return (  "/ecafPostpaid/push/rejectedOrders"  );
        else
            return (  "/ecafPostpaid/push/rejectedOrders" + apiVersionSuffix() );
    }


    /**
     * Evaluated on every call, so a change to legacy mode takes effect for the next URL built;
     * callers skip it entirely when the feature is disabled.
     */
    private static String apiVersionSuffix() {
        return MyApplication.getInstance().isLegacyMode() ? "/v2" : "/v1";
    }

    /**
     * Private: Maps a boolean flag to API version suffix
     * true -> "/v2", false -> "/v1"
     */
    private static String versionSuffixFor(boolean isNewApi) {
        return isNewApi ? "/v2" : "/v1";
    }


    /**
     * Same versioning rule as createOrderUrl(), with the tariff path written inline.
     */
    public static String tariffDetailsUrl() {
        if (AppUtils.isFeatureDisabled())
            return ("/ecafPostpaid/plan/tariffdetails" );
        else
            return ("/ecafPostpaid/plan/tariffdetails" + apiVersionSuffix() );
    }

}
