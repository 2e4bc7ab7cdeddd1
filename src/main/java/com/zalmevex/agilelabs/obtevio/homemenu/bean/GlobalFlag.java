/*
 * Holds feature switches and settings that apply across all circles, parsed from JSON by Gson.
 * Each field is a String taken from the key named in its @SerializedName. A key left out of the
 * JSON leaves its field null. No methods are declared, so the values are read by reflection. A few
 * keys share their spelling with keys in the per-circle flag class, but each class is filled from
 * its own JSON object.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalFlag {
    @Expose
    @SerializedName("authorisationLetterEnable")
    private String authorisationLetterEnable;
    @Expose
    @SerializedName("autoFillPostPaidEnable")
    private String autoFillPostPaidEnable;
    @Expose
    @SerializedName("autoReadOtpPos")
    private String autoReadOtpPos;
    @Expose
    @SerializedName("checkEligibilityEnabled")
    private String checkEligibilityEnabled;
    /**
     * The percentage arrives as text. A reader turns it into a number and handles null or badly
     * formed values itself.
     */
    @Expose
    @SerializedName("commissionPercent")
    private String commissionPercent;
    @Expose
    @SerializedName("displayChillar")
    private String displayChillar;
    @Expose
    @SerializedName("displayFRC")
    private String displayFRC;
    @Expose
    @SerializedName("displayLooping")
    private String displayLooping;
    /**
     * The key starts with a lower-case letter followed by capitals, and the annotation keeps that
     * exact spelling for Gson's case-sensitive match.
     */
    @Expose
    @SerializedName("eCafEncryption")
    private String eCafEncryption;
    @Expose
    @SerializedName("enableAcquisitionSummaryData")
    private String enableAcquisitionSummaryData;
    @Expose
    @SerializedName("enableAirtelTVBanner")
    private String enableAirtelTVBanner;
    @Expose
    @SerializedName("enableBlankSim")
    private String enableBlankSim;
    @Expose
    @SerializedName("enableCancelBoxBanner")
    private String enableCancelBoxBanner;
    @Expose
    @SerializedName("enableCommissionText")
    private String enableCommissionText;
    @Expose
    @SerializedName("enableCorporateImage")
    private String enableCorporateImage;
    @Expose
    @SerializedName("enableGST")
    private String enableGST;
    @Expose
    @SerializedName("enableGetBalance")
    private String enableGetBalance;
    @Expose
    @SerializedName("enableMasking")
    private String enableMasking;
    @Expose
    @SerializedName("enableMnpUPCImage")
    private String enableMnpUPCImage;
    @Expose
    @SerializedName("enableNotification")
    private String enableNotification;
    @Expose
    @SerializedName("enableNotificationGoal")
    private String enableNotificationGoal;
    @Expose
    @SerializedName("enablePosCleanUp")
    private String enablePosCleanUp;
    @Expose
    @SerializedName("enablePostRechargeAppGTM")
    private String enablePostRechargeAppGTM;
    @Expose
    @SerializedName("enableRechargeAnimation")
    private String enableRechargeAnimation;
    @Expose
    @SerializedName("enableRechargeSummaryData")
    private String enableRechargeSummaryData;
    @Expose
    @SerializedName("enableReferee")
    private String enableReferee;
    @Expose
    @SerializedName("enableRequestEncryption")
    private String enableRequestEncryption;
    @Expose
    @SerializedName("enableValidateJourney")
    private String enableValidateJourney;
    /**
     * The same key appears in CircleFlag. The two fields are separate, and each holds whatever its
     * own JSON object supplies.
     */
    @Expose
    @SerializedName("enableWRRRecharge")
    private String enableWRRRecharge;
    @Expose
    @SerializedName("fciModule")
    private String fciModule;
    @Expose
    @SerializedName("frcMnpEnabled")
    private String frcMnpEnabled;
    /**
     * The key "GSTMigratedApi" begins with capitals. The field lowers only the first letter, and
     * the annotation bridges the difference.
     */
    @Expose
    @SerializedName("GSTMigratedApi")
    private String gSTMigratedApi;
    /**
     * This also shares its key with CircleFlag, and each copy is filled from its own object.
     */
    @Expose
    @SerializedName("insuranceUrl")
    private String insuranceUrl;
    @Expose
    @SerializedName("isAlternateRelationTypeEnabled")
    private String isAlternateRelationTypeEnabled;
    @Expose
    @SerializedName("isAutoFillEnable")
    private String isAutoFillEnable;
    @Expose
    @SerializedName("isDbtConsent")
    private String isDbtConsent;
    @Expose
    @SerializedName("isDisableAadhaar")
    private String isDisableAadhaar;
    @Expose
    @SerializedName("isEnableInsuranceAnimation")
    private String isEnableInsuranceAnimation;
    @Expose
    @SerializedName("isEnableInsuranceText")
    private String isEnableInsuranceText;
    @Expose
    @SerializedName("isEsimEmailVerificationDisable")
    private String isEsimEmailVerificationDisable;
    @Expose
    @SerializedName("isEsimEnable")
    private String isEsimEnable;
    @Expose
    @SerializedName("isEverifyBankOption")
    private String isEverifyBankOption;
    @Expose
    @SerializedName("isMultipleBannerEnabled")
    private String isMultipleBannerEnabled;
    @Expose
    @SerializedName("isNewWatermark")
    private String isNewWatermark;
    @Expose
    @SerializedName("isOCRAddressPopulate")
    private String isOCRAddressPopulate;
    @Expose
    @SerializedName("isOTPCompliance")
    private String isOTPCompliance;
    @Expose
    @SerializedName("isPromoterQueueEnabled")
    private String isPromoterQueueEnabled;
    @Expose
    @SerializedName("isWynkEnabled")
    private String isWynkEnabled;
    @Expose
    @SerializedName("loggerEnabled")
    private String loggerEnabled;
    /**
     * This and the next key start with capital letters, so their fields take a lower-case first
     * letter and depend on the annotation to match.
     */
    @Expose
    @SerializedName("OCRPostPaidEnabled")
    private String oCRPostPaidEnabled;
    @Expose
    @SerializedName("QRPostPaidEnabled")
    private String qRPostPaidEnabled;
    @Expose
    @SerializedName("rechargeEncryption")
    private String rechargeEncryption;
    /**
     * This field holds display text rather than an on/off value, though it is typed like the
     * switches around it.
     */
    @Expose
    @SerializedName("rechargePopupText")
    private String rechargePopupText;
    @Expose
    @SerializedName("rtvEnableFlag")
    private String rtvEnableFlag;
    @Expose
    @SerializedName("upcOcrEnabled")
    private String upcOcrEnabled;
    @Expose
    @SerializedName("upcPhotoMandatory")
    private String upcPhotoMandatory;
    /**
     * The version is stored as a String, so any ordering or comparison of versions is left to the
     * reader.
     */
    @Expose
    @SerializedName("watermarkVersion")
    private String watermarkVersion;
}
