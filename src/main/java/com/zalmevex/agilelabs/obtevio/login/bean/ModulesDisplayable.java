/*
 * Holds feature switches, counts and text values in one plain object whose fields map to JSON keys
 * through Gson. Four fields take explicit SerializedName keys in snake_case, and every other field
 * is matched by its own Java name, so renaming a field changes the key it reads. Getters return
 * stored values unchanged, except three that apply a fallback or give a fixed answer. Setters let
 * other code overwrite single values after parsing. A key missing from the payload leaves the Java
 * default or the field initializer in place.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A mutable holder: every setter writes straight into its field with no checks, so the last value
 * written is what the matching getter returns.
 */
public class ModulesDisplayable {

    /**
     * Gson fills this field from the JSON key enable_esim_prepaid, not from the Java name, and
     * leaves it false when that key is absent. isEsimPrepaidEnable and setEsimPrepaidEnable work
     * on the field, so the key spelling lives only in this annotation.
     */
    @SerializedName("enable_esim_prepaid")
    private boolean isEsimPrepaidEnable;

    /**
     * Filled from enable_esim_postpaid, with the same rules as the prepaid flag above: false when
     * missing and changed only by its own setter.
     */
    @SerializedName("enable_esim_postpaid")
    private boolean isEsimPostpaidEnable;

    /**
     * Filled from enable_esim_simswap. It is independent of the other two journey flags and of
     * isEsimEnable.
     */
    @SerializedName("enable_esim_simswap")
    private boolean isEsimSimswapEnable;

    /**
     * Read from recharge100_domain. It stays null when the key is missing, and
     * getNewRechargeUrlDomain returns it with no default filled in.
     */
    @SerializedName("recharge100_domain")
    private String newRechargeUrlDomain;
    /**
     * Gson uses a no-arg constructor when one exists, so initializers such as simChargesEnabled =
     * true run before JSON values are applied. If this constructor were removed while one with
     * parameters was added, Gson would build instances without running those initializers.
     */
    public ModulesDisplayable(){}
    /**
     * With no SerializedName, this field reads the JSON key GSTMigratedApi exactly, capitals
     * included, under Gson's default naming. isGSTMigratedApi returns it.
     */
    private boolean GSTMigratedApi;
    private boolean OCRPostPaidEnabled;
    private boolean QRPostPaidEnabled;
    /**
     * From here on, each field's JSON key is its own name. The accessor names below do not change
     * the key, because Gson reads fields directly and ignores methods.
     */
    private boolean authorisationLetterEnable;
    private boolean autoFillPostPaidEnable;
    private boolean autoReadOtpPos;
    private boolean autoReadOtpPosSimswap;
    private boolean checkEligibilityEnabled;
    private boolean commonOtpOperationDisabled;
    private boolean comparePosOnboardingImage;
    /**
     * Kept as raw text. Nothing here compiles or checks the pattern, so a malformed value only
     * surfaces where a caller uses it, and a missing key leaves null.
     */
    private String customerNumberRechargeRegex;
    /**
     * Prepaid and postpaid have independent keys here. Separate postpaid variants also exist for
     * OTP relaxation, PWD, OCR, QR and auto fill, and each one is set on its own.
     */
    private boolean disableNepalBhutanPostpaid;
    private boolean disableNepalBhutanPrepaid;
    private boolean disableOtpRelaxationPostpaid;
    private boolean disableOtpRelaxationPrepaid;
    private boolean disablePosImage;
    /**
     * The JSON key is eCafEncryption, starting lower-case. Its accessors, iseCafEncryption and
     * seteCafEncryption, keep that casing.
     */
    private boolean eCafEncryption;
    private boolean enableAcquisitionSummary;
    private boolean enableAcquisitionSummaryData;
    private boolean enableAirtelTVBanner;
    /**
     * Read through isBlankSim and written through setBlankSim. The accessor names drop the enable
     * prefix, but the JSON key keeps it as enableBlankSim.
     */
    private boolean enableBlankSim;
    private boolean enableCancelBoxBanner;
    private boolean enableCancelBoxDTHBanner;
    private boolean enableCommissionText;
    private boolean enableCorporateImage;
    private boolean enableGetBalance;
    private boolean enableMasking;
    private boolean enableMnpUPCImage;
    private boolean enableNotification;
    private boolean enableNotificationGoal;
    /**
     * Exposed as isOCREnabled. It is unrelated to OCRPostPaidEnabled, which has its own key, so
     * one can be on while the other is off.
     */
    private boolean enableOCR;
    private boolean enablePosCleanUp;
    private boolean enablePostRechargeAppGTM;
    /**
     * Exposed as isQREnabled. It is separate from QRPostPaidEnabled and from validateQR.
     */
    private boolean enableQR;
    private boolean enableRechargeAnimation;
    private boolean enableRechargeSummary;
    private boolean enableRechargeSummaryData;
    private boolean enableReferee;
    private boolean enableValidateJourney;
    private boolean enableValidateMnp;
    private boolean faceDedupeOnCommons;
    private boolean frcMnpEnabled;
    /**
     * Int counts default to 0 when their key is absent. Unlike getPrepaidInboxPageSize, their
     * getters pass 0 or negative values back unchanged.
     */
    private int hamburgerHintCountInMitra2;
    private int imageRetakeThreshold;
    private int imageRetryCount;
    private String insuranceUrl;
    /**
     * Four separate alternate-number OTP flags. Each is read and written only through its own
     * accessor pair, so setting one implies nothing about the others.
     */
    private boolean isAltOtpDisabledForLocalCustPostpaid;
    private boolean isAlternateNumberOtpDisabledPostpaid;
    private boolean isAlternateNumberOtpDisabledPrepaid;
    private boolean isAlternateNumberOtpDisabledSimswap;
    private boolean isAlternateRelationTypeEnabled;
    /**
     * JSON key isAutoFillEnable. isAutoFillPostPaidEnable reads autoFillPostPaidEnable instead and
     * does not consult this flag.
     */
    private boolean isAutoFillEnable;
    private boolean isDisableAadhaar;
    /**
     * JSON key isDisableSdkCamera. Its only accessor is disableSdkCamera(), which carries no is or
     * get prefix.
     */
    private boolean isDisableSdkCamera;
    private boolean isDisabledMigratedAPI;
    private boolean isEnableInsuranceAnimation;
    private boolean isEnableInsuranceText;
    private boolean isEndUserKYCEnabled;
    private boolean isEndUserKYCUPCParseEnabled;
    /**
     * JSON key isEsimEnable, read through isEnableESIM. The next field, isEsimEnableSS, is read
     * through isEnableESIMInSS in the same way.
     */
    private boolean isEsimEnable;
    private boolean isEsimEnableSS;
    private boolean isEyeDisabilityFeatureEnabled;
    private boolean isFaceAuthEnabled;
    private boolean isFaceCaptureV2;
    private boolean isMultipleBannerEnabled;
    private boolean isNewWatermark;
    private boolean isOCRAddressPopulate;
    private boolean isOTPCompliance;
    /**
     * The getter isP2POn has the same name as the field. No method in this class writes it, so
     * only parsing sets the value.
     */
    private boolean isP2POn;
    private boolean isPWDEnabled;
    private boolean isPWDPostpaidEnabled;
    private boolean isPincodeRevampEnabled;
    private boolean isPosImageMandatory;
    private boolean isPromoterQueueEnabled;
    private boolean isRechargeUpgradeAnalyticsEnabled;
    private boolean isSimswapAdditionalDataEnable;
    private boolean isSimswapComplaince;
    private boolean isSimswapVanity;
    private boolean isWynkEnabled;
    /**
     * The three location alert texts come from separate keys and are each null when missing.
     * Nothing here supplies fallback wording.
     */
    private String locationAlertMessage;
    private String locationAlertNegativeButtonText;
    private String locationAlertPositiveButtonText;
    /**
     * Returned exactly as received, and null when the payload lacks the key.
     */
    private String mantraL1LockingKey;
    /**
     * Read through isDisableOtpOperation and written through setOtpOperationDisabled. It is
     * distinct from commonOtpOperationDisabled, which has its own key and accessors.
     */
    private boolean otpOperationDisabled;
    /**
     * Stored and returned as a raw int. No unit or conversion is applied in this class.
     */
    private int photoDedupeTimeout;
    private boolean postpaidLivenessCheck;
    /**
     * Holds the raw stored value. getPrepaidInboxPageSize replaces non-positive values when it
     * reads them, so storing 0 here is allowed.
     */
    private int prepaidInboxPageSize;
    private String rechargePopupText;
    private String restrictAddAgentMsg;
    private boolean rtvEnableFlag;
    private boolean tiltCheckEnabled;
    private boolean upcOcrEnabled;
    private boolean upcPhotoMandatory;
    private boolean upcPhotoVisibile;
    private boolean upcellMessageNewRequest;
    private boolean uploadToCommons;
    private boolean validatePosImage;
    private boolean validateQR;
    /**
     * Text read from the key watermarkVersion. Only parsing fills it, and the getter returns null
     * when the key is absent.
     */
    private String watermarkVersion;
    /**
     * Both whitelist values are single Strings. Any splitting into separate entries happens
     * outside this class.
     */
    private String whitelistedDomainNames;
    private String whitelistedSenderIds;
    /**
     * Starts true, so a payload without this key reports it as enabled. Only an explicit false in
     * JSON or setSimChargesEnabled(false) turns it off.
     */
    private boolean simChargesEnabled = true;
    /**
     * For the same constructor reason as simChargesEnabled, this initializer value survives when
     * the key is absent. A JSON number replaces it, and the getter returns whatever is stored.
     */
    private long simConsentPackingMonth = 202312L;


    public boolean disableSdkCamera() {
        return isDisableSdkCamera;
    }

    public String getCustomerNumberRechargeRegex() {
        return customerNumberRechargeRegex;
    }

    /**
     * Returns false both when the key is missing and when it is sent as false. Callers cannot tell
     * the two apart, and the same holds for every boolean getter here.
     */
    public boolean getEndUserKYCEnabled() {
        return isEndUserKYCEnabled;
    }

    public boolean getEndUserKYCUPCParseEnabled() {
        return isEndUserKYCUPCParseEnabled;
    }

    public int getHamburgerHintCountInMitra2() {
        return hamburgerHintCountInMitra2;
    }

    /**
     * No method in this class writes this value, so it holds whatever the payload sent, or 0.
     */
    public int getImageRetakeThreshold() {
        return imageRetakeThreshold;
    }

    /**
     * Raw count. A payload value of 3 reads back as 3, and an absent key reads back as 0, with no
     * floor applied.
     */
    public int getImageRetryCount() {
        return imageRetryCount;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public String getLocationAlertMessage() {
        return locationAlertMessage;
    }

    public String getLocationAlertNegativeButtonText() {
        return locationAlertNegativeButtonText;
    }

    public String getLocationAlertPositiveButtonText() {
        return locationAlertPositiveButtonText;
    }

    public String getMantraL1LockingKey() {
        return mantraL1LockingKey;
    }

    public String getNewRechargeUrlDomain() {
        return newRechargeUrlDomain;
    }

    public int getPhotoDedupeTimeout() {
        return photoDedupeTimeout;
    }

    // Falls back to a page size of 20 when the value is unset or not positive
    public int getPrepaidInboxPageSize() {
        // Example: a payload without the key leaves 0, so callers get 20. A payload value of 35
        // comes back as 35.
        return prepaidInboxPageSize <= 0 ? 20 : prepaidInboxPageSize;
    }

    public String getRechargePopupText() {
        return rechargePopupText;
    }

    public String getRestrictAddAgentMsg() {
        return restrictAddAgentMsg;
    }

    public long getSimConsentPackingMonth() {
        return simConsentPackingMonth;
    }

    public String getWatermarkVersion() {
        return watermarkVersion;
    }

    public String getWhitelistedDomainNames() {
        return whitelistedDomainNames;
    }

    public String getWhitelistedSenderIds() {
        return whitelistedSenderIds;
    }

    /**
     * JSON key isAltOtpDisabledForLocalCustPostpaid. This flag is separate from
     * isAlternateNumberOtpDisabledPostpaid just below.
     */
    public boolean isAltOtpDisabledForLocalCustPostpaid() {
        return isAltOtpDisabledForLocalCustPostpaid;
    }

    public boolean isAlternateNumberOtpDisabledPostpaid() {
        return isAlternateNumberOtpDisabledPostpaid;
    }

    public boolean isAlternateNumberOtpDisabledPrepaid() {
        return isAlternateNumberOtpDisabledPrepaid;
    }

    public boolean isAlternateNumberOtpDisabledSimswap() {
        return isAlternateNumberOtpDisabledSimswap;
    }

    public boolean isAlternateRelationTypeEnabled() {
        return isAlternateRelationTypeEnabled;
    }

    public boolean isAuthorisationLetterEnable() {
        return authorisationLetterEnable;
    }

    public boolean isAutoFillEnable() {
        return isAutoFillEnable;
    }

    public boolean isAutoFillPostPaidEnable() {
        return autoFillPostPaidEnable;
    }

    public boolean isAutoReadOtpPos() {
        return autoReadOtpPos;
    }

    public boolean isAutoReadOtpPosSimswap() {
        return autoReadOtpPosSimswap;
    }

    public boolean isBlankSim() {
        return enableBlankSim;
    }

    public boolean isCheckEligibilityEnabled() {
        return checkEligibilityEnabled;
    }

    public boolean isCommonOtpOperationDisabled() {
        return commonOtpOperationDisabled;
    }

    public boolean isComparePosOnboardingImage() {
        return comparePosOnboardingImage;
    }

    public boolean isDisableAadhaar() {
        return isDisableAadhaar;
    }

    public boolean isDisableNepalBhutanPostpaid() {
        return disableNepalBhutanPostpaid;
    }

    public boolean isDisableNepalBhutanPrepaid() {
        return disableNepalBhutanPrepaid;
    }

    public boolean isDisableOtpOperation() {
        return otpOperationDisabled;
    }

    public boolean isDisableOtpRelaxationPostpaid() {
        return disableOtpRelaxationPostpaid;
    }

    public boolean isDisableOtpRelaxationPrepaid() {
        return disableOtpRelaxationPrepaid;
    }

    public boolean isDisablePosImage() {
        return disablePosImage;
    }

    public boolean isDisabledMigratedAPI() {
        return isDisabledMigratedAPI;
    }

    public boolean isEnableAcquisitionSummaryData() {
        return enableAcquisitionSummaryData;
    }

    public boolean isEnableAirtelTVBanner() {
        return enableAirtelTVBanner;
    }

    public boolean isEnableCancelBoxBanner() {
        return enableCancelBoxBanner;
    }

    public boolean isEnableCancelBoxDTHBanner() {
        return enableCancelBoxDTHBanner;
    }

    public boolean isEnableCommissionText() {
        return enableCommissionText;
    }

    public boolean isEnableCorporateImage() {
        return enableCorporateImage;
    }

    /**
     * Reads only the general eSIM flag. The journey getters isEsimPrepaidEnable,
     * isEsimPostpaidEnable and isEsimSimswapEnable come from their own snake_case keys and are not
     * combined with it here.
     */
    public boolean isEnableESIM() {
        return isEsimEnable;
    }

    public boolean isEnableESIMInSS() {
        return isEsimEnableSS;
    }

    public boolean isEnableGetBalance() {
        return enableGetBalance;
    }

    public boolean isEnableInsuranceAnimation() {
        return isEnableInsuranceAnimation;
    }

    public boolean isEnableInsuranceText() {
        return isEnableInsuranceText;
    }
    public boolean isEnableMasking() {
        return enableMasking;
    }

    public boolean isEnableMnpUPCImage() {
        return enableMnpUPCImage;
    }

    public boolean isEnableNotification() {
        return enableNotification;
    }

    public boolean isEnableNotificationGoal() {
        return enableNotificationGoal;
    }

    public boolean isEnablePosCleanUp() {
        return enablePosCleanUp;
    }

    public boolean isEnablePostRechargeAppGTM() {
        return enablePostRechargeAppGTM;
    }

    public boolean isEnableRechargeAnimation() {
        return enableRechargeAnimation;
    }

    public boolean isEnableRechargeSummaryData() {
        return enableRechargeSummaryData;
    }

    public boolean isEnableReferee() {
        return enableReferee;
    }

    public boolean isEnableValidateJourney() {
        return enableValidateJourney;
    }

    public boolean isEnableValidateMnp() {
        return enableValidateMnp;
    }

    /**
     * These three eSIM journey getters are the only ones backed by SerializedName keys, and those
     * keys are declared at the top of the class.
     */
    public boolean isEsimPostpaidEnable() {
        return isEsimPostpaidEnable;
    }

    public boolean isEsimPrepaidEnable() {
        return isEsimPrepaidEnable;
    }

    public boolean isEsimSimswapEnable() {
        return isEsimSimswapEnable;
    }

    public boolean isEyeDisabilityFeatureEnabled() {
        return isEyeDisabilityFeatureEnabled;
    }

    public boolean isFaceAuthEnabled() {
        return isFaceAuthEnabled;
    }

    public boolean isFaceCaptureV2() {
        return isFaceCaptureV2;
    }

    public boolean isFaceDedupeOnCommons() {
        return faceDedupeOnCommons;
    }

    public boolean isFrcMnpEnabled() {
        return frcMnpEnabled;
    }

    public boolean isGSTMigratedApi() {
        return GSTMigratedApi;
    }

    public boolean isMultipleBannerEnabled() {
        return isMultipleBannerEnabled;
    }

    public boolean isNewWatermark() {
        return isNewWatermark;
    }

    public boolean isOCRAddressPopulate() {
        return isOCRAddressPopulate;
    }

    /**
     * Answers from enableOCR. isOCRPostPaidEnabled, next, reads the separate OCRPostPaidEnabled
     * key.
     */
    public boolean isOCREnabled() {
        return enableOCR;
    }

    public boolean isOCRPostPaidEnabled() {
        return OCRPostPaidEnabled;
    }

    // Always off, whatever the server sends
    public boolean isOTPComplianceEnabled() {
        return false;
    }

    public boolean isP2POn() {
        return isP2POn;
    }

    public boolean isPWDEnabled() {
        return isPWDEnabled;
    }

    public boolean isPWDPostpaidEnabled() {
        return isPWDPostpaidEnabled;
    }

    public boolean isPincodeRevampEnabled() {
        return isPincodeRevampEnabled;
    }

    public boolean isPostpaidLivenessCheck() {
        return postpaidLivenessCheck;
    }

    public boolean isPromoterQueueEnabled() {
        return isPromoterQueueEnabled;
    }

    /**
     * Answers from enableQR. isQRPostPaidEnabled reads QRPostPaidEnabled, so the two are set
     * independently.
     */
    public boolean isQREnabled() {
        return enableQR;
    }

    public boolean isQRPostPaidEnabled() {
        return QRPostPaidEnabled;
    }

    public boolean isRechargeUpgradeAnalyticsEnabled() {
        return isRechargeUpgradeAnalyticsEnabled;
    }

    public boolean isRtvEnableFlag() {
        return rtvEnableFlag;
    }

    public boolean isSimChargesEnabled() {
        return simChargesEnabled;
    }

    public boolean isSimswapAdditionalDataEnable() {
        return isSimswapAdditionalDataEnable;
    }

    /**
     * The JSON key is isSimswapComplaince, spelled exactly as the field.
     */
    public boolean isSimswapComplaince() {
        return isSimswapComplaince;
    }

    // Always on, whatever the stored flag says
    public boolean isSimswapVanity() {
        return true;
    }

    public boolean isTiltCheckEnabled() {
        return tiltCheckEnabled;
    }

    public boolean isUpcOcrEnabled() {
        return upcOcrEnabled;
    }

    public boolean isUpcPhotoMandatory() {
        return upcPhotoMandatory;
    }

    /**
     * The JSON key is upcPhotoVisibile, matching the field's spelling. It is separate from
     * upcPhotoMandatory.
     */
    public boolean isUpcPhotoVisibile() {
        return upcPhotoVisibile;
    }

    public boolean isUpcellMessageNewRequest() {
        return upcellMessageNewRequest;
    }

    public boolean isUploadToCommons() {
        return uploadToCommons;
    }

    public boolean isValidatePosImage() {
        return validatePosImage;
    }

    public boolean isValidateQR() {
        return validateQR;
    }

    public boolean isWynkEnabled() {
        return isWynkEnabled;
    }

    public boolean iseCafEncryption() {
        return eCafEncryption;
    }

    /**
     * Setters from here on store the given value with no checks. A value set here replaces what
     * came from JSON for the rest of this instance's life.
     */
    public void setAltOtpDisabledForLocalCustPostpaid(boolean isAltOtpDisabledForLocalCustPostpaid) {
        this.isAltOtpDisabledForLocalCustPostpaid = isAltOtpDisabledForLocalCustPostpaid;
    }

    public void setAlternateNumberOtpDisabledPostpaid(boolean isAlternateNumberOtpDisabledPostpaid) {
        this.isAlternateNumberOtpDisabledPostpaid = isAlternateNumberOtpDisabledPostpaid;
    }

    public void setAlternateNumberOtpDisabledPrepaid(boolean isAlternateNumberOtpDisabledPrepaid) {
        this.isAlternateNumberOtpDisabledPrepaid = isAlternateNumberOtpDisabledPrepaid;
    }

    public void setAlternateNumberOtpDisabledSimswap(boolean isAlternateNumberOtpDisabledSimswap) {
        this.isAlternateNumberOtpDisabledSimswap = isAlternateNumberOtpDisabledSimswap;
    }

    public void setAlternateRelationTypeEnabled(boolean isAlternateRelationTypeEnabled) {
        this.isAlternateRelationTypeEnabled = isAlternateRelationTypeEnabled;
    }

    public void setAuthorisationLetterEnable(boolean authorisationLetterEnable) {
        this.authorisationLetterEnable = authorisationLetterEnable;
    }

    public void setAutoReadOtpPosSimswap(boolean autoReadOtpPosSimswap) {
        this.autoReadOtpPosSimswap = autoReadOtpPosSimswap;
    }

    public void setBlankSim(boolean enableBlankSim) {
        this.enableBlankSim = enableBlankSim;
    }

    public void setCheckEligibilityEnabled(boolean checkEligibilityEnabled) {
        this.checkEligibilityEnabled = checkEligibilityEnabled;
    }

    public void setCommonOtpOperationDisabled(boolean commonOtpOperationDisabled) {
        this.commonOtpOperationDisabled = commonOtpOperationDisabled;
    }

    public void setComparePosOnboardingImage(boolean comparePosOnboardingImage) {
        this.comparePosOnboardingImage = comparePosOnboardingImage;
    }

    /**
     * Accepts null or any text. Checking the pattern is left to whoever reads it.
     */
    public void setCustomerNumberRechargeRegex(String customerNumberRechargeRegex) {
        this.customerNumberRechargeRegex = customerNumberRechargeRegex;
    }

    public void setDisableAadhaar(boolean isDisableAadhaar) {
        this.isDisableAadhaar = isDisableAadhaar;
    }

    public void setDisableNepalBhutanPostpaid(boolean disableNepalBhutanPostpaid) {
        this.disableNepalBhutanPostpaid = disableNepalBhutanPostpaid;
    }

    public void setDisableNepalBhutanPrepaid(boolean disableNepalBhutanPrepaid) {
        this.disableNepalBhutanPrepaid = disableNepalBhutanPrepaid;
    }

    public void setDisableOtpRelaxationPostpaid(boolean disableOtpRelaxationPostpaid) {
        this.disableOtpRelaxationPostpaid = disableOtpRelaxationPostpaid;
    }

    public void setDisableOtpRelaxationPrepaid(boolean disableOtpRelaxationPrepaid) {
        this.disableOtpRelaxationPrepaid = disableOtpRelaxationPrepaid;
    }

    public void setDisablePosImage(boolean disablePosImage) {
        this.disablePosImage = disablePosImage;
    }

    public void setDisabledMigratedAPI(boolean isDisabledMigratedAPI) {
        this.isDisabledMigratedAPI = isDisabledMigratedAPI;
    }

    public void setEnableAcquisitionSummaryData(boolean enableAcquisitionSummaryData) {
        this.enableAcquisitionSummaryData = enableAcquisitionSummaryData;
    }

    public void setEnableAirtelTVBanner(boolean enableAirtelTVBanner) {
        this.enableAirtelTVBanner = enableAirtelTVBanner;
    }

    public void setEnableCancelBoxBanner(boolean enableCancelBoxBanner) {
        this.enableCancelBoxBanner = enableCancelBoxBanner;
    }

    public void setEnableCancelBoxDTHBanner(boolean enableCancelBoxDTHBanner) {
        this.enableCancelBoxDTHBanner = enableCancelBoxDTHBanner;
    }

    public void setEnableCommissionText(boolean enableCommissionText) {
        this.enableCommissionText = enableCommissionText;
    }

    /**
     * Writes isEsimEnable, the field behind isEnableESIM. The three journey eSIM flags are left
     * untouched.
     */
    public void setEnableESIM(boolean isEsimEnable) {
        this.isEsimEnable = isEsimEnable;
    }

    public void setEnableESIMInSS(boolean isEsimEnableSS) {
        this.isEsimEnableSS = isEsimEnableSS;
    }

    public void setEnableGetBalance(boolean enableGetBalance) {
        this.enableGetBalance = enableGetBalance;
    }

    public void setEnableInsuranceAnimation(boolean isEnableInsuranceAnimation) {
        this.isEnableInsuranceAnimation = isEnableInsuranceAnimation;
    }

    public void setEnableInsuranceText(boolean isEnableInsuranceText) {
        this.isEnableInsuranceText = isEnableInsuranceText;
    }

    public void setEnableMasking(boolean enableMasking) {
        this.enableMasking = enableMasking;
    }

    public void setEnableMnpUPCImage(boolean enableMnpUPCImage) {
        this.enableMnpUPCImage = enableMnpUPCImage;
    }

    public void setEnableNotification(boolean enableNotification) {
        this.enableNotification = enableNotification;
    }

    public void setEnableNotificationGoal(boolean enableNotificationGoal) {
        this.enableNotificationGoal = enableNotificationGoal;
    }

    public void setEnablePosCleanUp(boolean enablePosCleanUp) {
        this.enablePosCleanUp = enablePosCleanUp;
    }

    public void setEnablePostRechargeAppGTM(boolean enablePostRechargeAppGTM) {
        this.enablePostRechargeAppGTM = enablePostRechargeAppGTM;
    }

    public void setEnableRechargeAnimation(boolean enableRechargeAnimation) {
        this.enableRechargeAnimation = enableRechargeAnimation;
    }

    public void setEnableRechargeSummaryData(boolean enableRechargeSummaryData) {
        this.enableRechargeSummaryData = enableRechargeSummaryData;
    }

    public void setEnableReferee(boolean enableReferee) {
        this.enableReferee = enableReferee;
    }

    public void setEnableValidateMnp(boolean enableValidateMnp) {
        this.enableValidateMnp = enableValidateMnp;
    }

    public void setEndUserKYCEnabled(boolean isEndUserKYCEnabled) {
        this.isEndUserKYCEnabled = isEndUserKYCEnabled;
    }

    public void setEndUserKYCUPCParseEnabled(boolean isEndUserKYCUPCParseEnabled) {
        this.isEndUserKYCUPCParseEnabled = isEndUserKYCUPCParseEnabled;
    }

    public void setEsimPostpaidEnable(boolean isEsimPostpaidEnable) {
        this.isEsimPostpaidEnable = isEsimPostpaidEnable;
    }

    public void setEsimPrepaidEnable(boolean isEsimPrepaidEnable) {
        this.isEsimPrepaidEnable = isEsimPrepaidEnable;
    }

    public void setEsimSimswapEnable(boolean isEsimSimswapEnable) {
        this.isEsimSimswapEnable = isEsimSimswapEnable;
    }

    public void setEyeDisabilityFeatureEnabled(boolean isEyeDisabilityFeatureEnabled) {
        this.isEyeDisabilityFeatureEnabled = isEyeDisabilityFeatureEnabled;
    }

    public void setFaceCaptureV2(boolean isFaceCaptureV2) {
        this.isFaceCaptureV2 = isFaceCaptureV2;
    }

    public void setFaceDedupeOnCommons(boolean faceDedupeOnCommons) {
        this.faceDedupeOnCommons = faceDedupeOnCommons;
    }

    /**
     * No lower bound is applied: a negative count is stored and returned as given.
     */
    public void setHamburgerHintCountInMitra2(int hamburgerHintCountInMitra2) {
        this.hamburgerHintCountInMitra2 = hamburgerHintCountInMitra2;
    }

    public void setImageRetryCount(int imageRetryCount) {
        this.imageRetryCount = imageRetryCount;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public void setLocationAlertMessage(String locationAlertMessage) {
        this.locationAlertMessage = locationAlertMessage;
    }

    public void setLocationAlertNegativeButtonText(String locationAlertNegativeButtonText) {
        this.locationAlertNegativeButtonText = locationAlertNegativeButtonText;
    }

    public void setLocationAlertPositiveButtonText(String locationAlertPositiveButtonText) {
        this.locationAlertPositiveButtonText = locationAlertPositiveButtonText;
    }

    public void setMantraL1LockingKey(String mantraL1LockingKey) {
        this.mantraL1LockingKey = mantraL1LockingKey;
    }

    public void setMultipleBannerEnabled(boolean isMultipleBannerEnabled) {
        this.isMultipleBannerEnabled = isMultipleBannerEnabled;
    }

    public void setNewRechargeUrlDomain(String newRechargeUrlDomain) {
        this.newRechargeUrlDomain = newRechargeUrlDomain;
    }

    public void setOCRAddressPopulate(boolean isOCRAddressPopulate) {
        this.isOCRAddressPopulate = isOCRAddressPopulate;
    }

    /**
     * Writes the flag read by isDisableOtpOperation, not the one behind
     * isCommonOtpOperationDisabled.
     */
    public void setOtpOperationDisabled(boolean otpOperationDisabled) {
        this.otpOperationDisabled = otpOperationDisabled;
    }

    public void setPWDEnabled(boolean isPWDEnabled) {
        this.isPWDEnabled = isPWDEnabled;
    }

    public void setPWDPostpaidEnabled(boolean isPWDPostpaidEnabled) {
        this.isPWDPostpaidEnabled = isPWDPostpaidEnabled;
    }

    public void setPhotoDedupeTimeout(int photoDedupeTimeout) {
        this.photoDedupeTimeout = photoDedupeTimeout;
    }

    public void setPincodeRevampEnabled(boolean isPincodeRevampEnabled) {
        this.isPincodeRevampEnabled = isPincodeRevampEnabled;
    }

    public void setPostpaidLivenessCheck(boolean postpaidLivenessCheck) {
        this.postpaidLivenessCheck = postpaidLivenessCheck;
    }

    /**
     * Example: after setting 0 or -1, getPrepaidInboxPageSize still reports 20. After setting 10,
     * it reports 10.
     */
    public void setPrepaidInboxPageSize(int prepaidInboxPageSize) {
        this.prepaidInboxPageSize = prepaidInboxPageSize;
    }

    public void setPromoterQueueEnabled(boolean isPromoterQueueEnabled) {
        this.isPromoterQueueEnabled = isPromoterQueueEnabled;
    }

    public void setRechargePopupText(String rechargePopupText) {
        this.rechargePopupText = rechargePopupText;
    }

    public void setRechargeUpgradeAnalyticsEnabled(boolean isRechargeUpgradeAnalyticsEnabled) {
        this.isRechargeUpgradeAnalyticsEnabled = isRechargeUpgradeAnalyticsEnabled;
    }

    public void setRestrictAddAgentMsg(String restrictAddAgentMsg) {
        this.restrictAddAgentMsg = restrictAddAgentMsg;
    }

    public void setRtvEnableFlag(boolean rtvEnableFlag) {
        this.rtvEnableFlag = rtvEnableFlag;
    }

    public void setSimChargesEnabled(boolean simChargesEnabled) {
        this.simChargesEnabled = simChargesEnabled;
    }

    /**
     * Replaces the initializer value. The long is stored unchecked, so any number, including 0,
     * comes back from the getter.
     */
    public void setSimConsentPackingMonth(long simConsentPackingMonth) {
        this.simConsentPackingMonth = simConsentPackingMonth;
    }

    public void setSimswapAdditionalDataEnable(boolean isSimswapAdditionalDataEnable) {
        this.isSimswapAdditionalDataEnable = isSimswapAdditionalDataEnable;
    }

    public void setSimswapVanity(boolean isSimswapVanity) {
        this.isSimswapVanity = isSimswapVanity;
    }

    public void setUpcellMessageNewRequest(boolean upcellMessageNewRequest) {
        this.upcellMessageNewRequest = upcellMessageNewRequest;
    }

    public void setUploadToCommons(boolean uploadToCommons) {
        this.uploadToCommons = uploadToCommons;
    }

    public void setValidatePosImage(boolean validatePosImage) {
        this.validatePosImage = validatePosImage;
    }

    public void setValidateQR(boolean validateQR) {
        this.validateQR = validateQR;
    }

    /**
     * Replaces the whole stored string at once. Passing null makes getWhitelistedDomainNames
     * return null.
     */
    public void setWhitelistedDomainNames(String whitelistedDomainNames) {
        this.whitelistedDomainNames = whitelistedDomainNames;
    }

    /**
     * Same replace-whole-value rule as the domain list. Nothing here joins the new value with the
     * old one.
     */
    public void setWhitelistedSenderIds(String whitelistedSenderIds) {
        this.whitelistedSenderIds = whitelistedSenderIds;
    }

    public void seteCafEncryption(boolean eCafEncryption) {
        this.eCafEncryption = eCafEncryption;
    }
}
