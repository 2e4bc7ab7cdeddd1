/*
 * Holds a flat set of remote switches, counts, timeouts, messages and URLs that a Gson parse of
 * one JSON object fills field by field, and that callers read back through getters. Gson matches
 * each JSON key to a field name, or to the name given in @SerializedName where present, so
 * accessor names play no part in the mapping. Almost every method just returns or stores one
 * field; isFRCEnabled is the only getter that computes its result instead of returning a field. A
 * few fields carry initializer defaults that stand when their key is absent, the rest fall back to
 * Java's zero, false or null. No call order is needed.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable holder: every field is private and non-final and no method synchronizes, so an
 * instance read on one thread while another calls setters needs outside synchronization. Gson
 * writes fields directly rather than calling setters, which is why several fields below have a
 * getter but no setter and still receive values.
 */
public class AppFlags {
    private int displayCount;
    private int bannerCount;
    private int dthBannerCount;
    /**
     * Raw switch text with no getter or setter of its own; it is read only through isFRCEnabled,
     * which turns it into a boolean.
     */
    private String frcBlocking;
    private boolean analyticsEnable;
    /**
     * The JSON key keeps the is prefix (isAgentDropdownEnabled) while the hand-written accessors
     * further down drop it; renaming the field to drop the prefix would stop the existing key from
     * filling it.
     */
    private boolean isAgentDropdownEnabled;
    private boolean apefEnabled;
    /**
     * Only getKlickstreamUploadSize reads this and no setter exists, so it changes only through
     * deserialization; 0 when the key is missing.
     */
    private int klickstreamUploadSize;
    private boolean enableWRRRecharge;
    private boolean enableSimTracking;
    private String insuranceUrl;
    private String featurePhoneUrl;
    private String postPaidPlanType;
    /**
     * Day count kept as text and exposed through getHistoricalTransactionsDays and
     * setHistoricalTransactionsDays rather than accessors named after the field. Callers must
     * parse it themselves and handle null when the key is absent, as well as text that is not a
     * number.
     */
    private String TXN_HISTORY_DEFAULT_LAST_DAYS;
    /**
     * Exposed as getCustomerNumberMasking and setCustomerNumberMasking; the JSON key is this
     * upper-case field name letter for letter, so the field can only be renamed together with the
     * payload key.
     */
    private String TXN_HISTROY_MASK;
    /**
     * The upper-case name doubles as the JSON key, and its accessors keep the same spelling.
     */
    private boolean ALLOW_AUTO_POPULATE_NAME_ONBOARDING;
    private String nonRemovableAgentList;
    /**
     * Stored as a primitive int but exposed through Integer in both getter and setter; see those
     * methods for what boxing means at that boundary.
     */
    private int faultySimCheckCount;
    private int faultySimCheckNwFailureCount;
    private boolean hideIncorrectCustNumberWrr;
    private String recentTransactionsNote;
    private String recommendedRofferCoachmarkMsg;
    private boolean showGSTCalculationInBrowseAllPlan;
    private boolean showGSTCalculationInFrcRoffer;
    private boolean showGSTCalculationInRoffer;
    private boolean allowBmdRegister;
    /**
     * Flow selector kept as free text; nothing here checks it against a fixed set of values, so
     * callers compare the string themselves and must allow for null.
     */
    private String locationCaptureFlow;
    /**
     * Time values for the capture flow with no unit stated in code; both default to 0 when absent,
     * so a caller using them as a period or timeout gets zero unless the payload supplies a value.
     */
    private long locationCaptureFlowTimePeriod;
    private long locationCaptureFlowTimeout;
    private String locationRetryMessage;
    private boolean hideBrowsePlanInPostpaidForMitraGstFlow;
    private boolean hideChillarRechargeInPrepaidForMitraGstFlow;
    /**
     * The four sim-swap charge amounts, the switch and the two messages below have getters but no
     * setters, and the getters use different names from the fields
     * (getSimswapCustomerToRetailerLostCharges reads simswap_customer_to_retailer_lost, for
     * example). Their values therefore come from JSON keys spelled like these underscored field
     * names.
     */
    private int simswap_customer_to_retailer_lost;
    private int simswap_customer_to_retailer_damaged;
    private int simswap_retailer_to_airtel_lost;
    private int simswap_retailer_to_airtel_damaged;
    /**
     * Upper-case key; read through getSimswapMonitization, which uses a get prefix although it
     * returns boolean.
     */
    private boolean SIMSWAP_MONITIZATION;
    private String simswap_ui_message_retailer;
    private String simswap_ui_message_customer;
    private boolean geoFencingEnabledForAgentOnboarding;
    private boolean geoFencingEnabledForRetailerOnboarding;

    /**
     * Explicit no-argument constructor. Because one exists, Gson builds instances through it, so
     * the field initializers further down (such as 7200 for the location caching validity) run and
     * act as defaults for keys the JSON leaves out.
     */
    public AppFlags() {
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public void setBannerCount(int bannerCount) {
        this.bannerCount = bannerCount;
    }

    public int getBannerCount() {
        return bannerCount;
    }


    public int getDthBannerCount() {
        return dthBannerCount;
    }

    public void setDthBannerCount(int dthBannerCount) {
        this.dthBannerCount = dthBannerCount;
    }

    /**
     * True only when frcBlocking equals ON ignoring case: "ON", "on" and "On" give true, "OFF" or
     * any other text gives false. A missing key leaves frcBlocking null, and since the literal is
     * the receiver, equalsIgnoreCase answers false instead of throwing.
     */
    public boolean isFRCEnabled() {
        return "ON".equalsIgnoreCase(frcBlocking);
    }

    public boolean isAnalyticsEnable() {
        return analyticsEnable;
    }

    public void setAnalyticsEnable(boolean analyticsEnable) {
        this.analyticsEnable = analyticsEnable;
    }

    /**
     * Returns the value read from the hyphenated JSON key declared on the field just below; null
     * when that key is absent.
     */
    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * The key contains hyphens, which no Java identifier can hold, so this annotation is what lets
     * Gson fill the field from JSON; the field sits after its accessors, which Java permits.
     */
    @SerializedName("product-catalogue-cache-key")
    private String cacheKey;

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public String getFeaturePhoneUrl() {
        return featurePhoneUrl;
    }

    public void setFeaturePhoneUrl(String featurePhoneUrl) {
        this.featurePhoneUrl = featurePhoneUrl;
    }

    public String getPostPaidPlanType() {
        return postPaidPlanType;
    }

    public void setPostPaidPlanType(String postPaidPlanType) {
        this.postPaidPlanType = postPaidPlanType;
    }

    public String getHistoricalTransactionsDays() {
        return TXN_HISTORY_DEFAULT_LAST_DAYS;
    }

    public void setHistoricalTransactionsDays(String historicalTransactions) {
        this.TXN_HISTORY_DEFAULT_LAST_DAYS = historicalTransactions;
    }

    /**
     * Reads caricatureAmount, declared further down with the audio and animation fields; kept as
     * text, so any numeric use needs parsing by the caller.
     */
    public String getCaricatureAmount() {
        return caricatureAmount;
    }

    public void setCaricatureAmount(String caricatureAmount) {
        this.caricatureAmount = caricatureAmount;
    }

    public String getCaricatureAudio() {
        return caricatureAudio;
    }

    public void setCaricatureAudio(String caricatureAudio) {
        this.caricatureAudio = caricatureAudio;
    }

    public String getCaricatureAnim() {
        return caricatureAnim;
    }

    public void setCaricatureAnim(String caricatureAnim) {
        this.caricatureAnim = caricatureAnim;
    }

    public boolean isApefEnabled() {
        return apefEnabled;
    }

    public void setApefEnabled(boolean apefEnabled) {
        this.apefEnabled = apefEnabled;
    }

    /**
     * Three text settings served by the accessor pairs above; each stays null when its key is
     * missing.
     */
    private String caricatureAmount;
    private String caricatureAudio;
    private String caricatureAnim;

    /**
     * Returns videoName, the field written by setVideoName, so the getter and setter names differ;
     * there is no setCaricatureVideo to pair with this getter.
     */
    public String getCaricatureVideo() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * The JSON keys are videoName and imageName, not the caricature wording used by
     * getCaricatureVideo.
     */
    private String videoName;
    private String imageName;

    public boolean isValdatorRewritePasswordEnabled() {
        return isValdatorRewritePasswordEnabled;
    }

    public void setValdatorRewritePasswordEnabled(boolean valdatorRewritePasswordEnabled) {
        isValdatorRewritePasswordEnabled = valdatorRewritePasswordEnabled;
    }

    /**
     * Key is isValdatorRewritePasswordEnabled, spelled exactly as the field; the accessors drop
     * the is prefix.
     */
    private boolean isValdatorRewritePasswordEnabled;

    public boolean isTermImageEnable() {
        return isTermImageEnable;
    }

    public void setTermImageEnable(boolean termImageEnable) {
        isTermImageEnable = termImageEnable;
    }

    private boolean isTermImageEnable;

    /**
     * Returns TXN_HISTROY_MASK; this accessor name is the only link in code between the masking
     * text and that upper-case key.
     */
    public String getCustomerNumberMasking() {
        return TXN_HISTROY_MASK;
    }

    public void setCustomerNumberMasking(String customerNumberMasking) {
        this.TXN_HISTROY_MASK = customerNumberMasking;
    }

    /**
     * Accessor names keep the upper-case field spelling instead of the usual camel case.
     */
    public boolean isALLOW_AUTO_POPULATE_NAME_ONBOARDING() {
        return ALLOW_AUTO_POPULATE_NAME_ONBOARDING;
    }

    public void setALLOW_AUTO_POPULATE_NAME_ONBOARDING(boolean allowAutoPopulateNameOnboarding) {
        this.ALLOW_AUTO_POPULATE_NAME_ONBOARDING = allowAutoPopulateNameOnboarding;
    }

    public boolean isAllowBmdRegister() {
        return allowBmdRegister;
    }

    public void setAllowBmdRegister(boolean allowBmdRegister) {
        this.allowBmdRegister = allowBmdRegister;
    }

    public int getKlickstreamUploadSize() {
        return klickstreamUploadSize;
    }

    /**
     * Auto-boxes the int field to Integer, so the result is never null; 0 comes back when the key
     * was absent.
     */
    public Integer getFaultySimCheckCount() {
        return faultySimCheckCount;
    }

    /**
     * Auto-unboxes into the int field: passing null throws NullPointerException, and any non-null
     * Integer is stored as its int value.
     */
    public void setFaultySimCheckCount(Integer faultySimCheckCount) {
        this.faultySimCheckCount = faultySimCheckCount;
    }

    public boolean isHistoricalTransactionEnable() {
        return isHistoricalTransactionEnable;
    }

    public void setHistoricalTransactionEnable(boolean historicalTransactionEnable) {
        isHistoricalTransactionEnable = historicalTransactionEnable;
    }

    /**
     * Key isHistoricalTransactionEnable; this switch and the day count in
     * TXN_HISTORY_DEFAULT_LAST_DAYS are separate fields and nothing here ties one to the other.
     */
    private boolean isHistoricalTransactionEnable;

    public boolean isImsEnabled() {
        return isImsEnabled;
    }

    public void setImsEnabled(boolean imsEnabled) {
        isImsEnabled = imsEnabled;
    }

    private boolean isImsEnabled;


    public boolean isLedgerEnabled() {
        return isLedgerEnabled;
    }

    public void setLedgerEnabled(boolean ledgerEnabled) {
        isLedgerEnabled = ledgerEnabled;
    }

    private boolean isLedgerEnabled;

    public boolean isBannerAnalyticsEnabled() {
        return isBannerAnalyticsEnabled;
    }

    /**
     * Despite the parameter name analyticsEnable, this writes isBannerAnalyticsEnabled only; the
     * separate analyticsEnable field is left unchanged.
     */
    public void setBannerAnalyticsEnabled(boolean analyticsEnable) {
        isBannerAnalyticsEnabled = analyticsEnable;
    }

    private boolean isBannerAnalyticsEnabled;

    public boolean isReverificationTabEnabledInMyAccount() {
        return isReverificationTabEnabledInMyAccount;
    }

    public void setReverificationTabEnabledInMyAccount(boolean reverificationTabEnabledInMyAccount) {
        isReverificationTabEnabledInMyAccount = reverificationTabEnabledInMyAccount;
    }

    private boolean isReverificationTabEnabledInMyAccount;

    public boolean isCashPaymentReasonDisabled() {
        return isCashPaymentReasonDisabled;
    }

    public void setCashPaymentReasonDisabled(boolean cashPaymentReasonDisabled) {
        isCashPaymentReasonDisabled = cashPaymentReasonDisabled;
    }

    private boolean isCashPaymentReasonDisabled;

    public boolean isDigitalStoreTransactionEnabled() {
        return isDigitalStoreTransactionEnabled;
    }

    public void setDigitalStoreTransactionEnabled(boolean digitalStoreTransactionEnabled) {
        isDigitalStoreTransactionEnabled = digitalStoreTransactionEnabled;
    }

    private boolean isDigitalStoreTransactionEnabled;

    public boolean isSearchEnabledDigitalTransaction() {
        return isSearchEnabledDigitalTransaction;
    }

    public void setSearchEnabledDigitalTransaction(boolean searchEnabledDigitalTransaction) {
        isSearchEnabledDigitalTransaction = searchEnabledDigitalTransaction;
    }

    private boolean isSearchEnabledDigitalTransaction;

    /**
     * The getter capitalizes the E (getEkycBiometricType) while the field and its JSON key start
     * with a lower-case e.
     */
    public String getEkycBiometricType() {
        return eKycBiometricType;
    }

    /**
     * The annotation repeats the field name, which pins the JSON key to eKycBiometricType even if
     * the field is renamed.
     */
    @SerializedName("eKycBiometricType")
    private String eKycBiometricType;

    public void setEkycBiometricType(String eKycBiometricType) {
        this.eKycBiometricType = eKycBiometricType;
    }

    public String getfTypeForBiometricDevice() {
        return fTypeForBiometricDevice;
    }

    public void setfTypeForBiometricDevice(String fTypeForBiometricDevice) {
        this.fTypeForBiometricDevice = fTypeForBiometricDevice;
    }

    /**
     * Same pinning as above: the key stays fTypeForBiometricDevice whatever the field is called.
     */
    @SerializedName("fTypeForBiometricDevice")
    private String fTypeForBiometricDevice;

    public boolean isUpsellEnabled() {
        return isUpsellEnabled;
    }

    public void setUpsellEnabled(boolean upsellEnabled) {
        isUpsellEnabled = upsellEnabled;
    }

    private boolean isUpsellEnabled;

    public boolean isUpsellPositiveButtonActive() {
        return isUpsellPositiveButtonActive;
    }

    public void setUpsellPositiveButtonActive(boolean upsellPositiveButton) {
        isUpsellPositiveButtonActive = upsellPositiveButton;
    }

    private boolean isUpsellPositiveButtonActive;

    public boolean isUpsellNegativeButtonActive() {
        return isUpsellNegativeButtonActive;
    }

    public void setUpsellNegativeButtonActive(boolean upsellNegativeButton) {
        isUpsellNegativeButtonActive = upsellNegativeButton;
    }

    private boolean isUpsellNegativeButtonActive;

    public boolean isEnableMitraToEcafBBAcq() {
        return enableMitraToEcafBBAcq;
    }

    public void setEnableMitraToEcafBBAcq(boolean enableMitraToEcafBBAcq) {
        this.enableMitraToEcafBBAcq = enableMitraToEcafBBAcq;
    }

    private boolean enableMitraToEcafBBAcq;

    public boolean isRechargeUpgradeChangeEnabled() {
        return isRechargeUpgradeChangeEnabled;
    }

    public void setRechargeUpgradeChangeEnabled(boolean rechargeUpgradeChangeEnabled) {
        isRechargeUpgradeChangeEnabled = rechargeUpgradeChangeEnabled;
    }

    private boolean isRechargeUpgradeChangeEnabled;

    /**
     * Free text returned unchanged; null when absent, so callers comparing it should put the
     * literal first or check for null.
     */
    public String getRechargeFlowType() {
        return rechargeFlowType;
    }

    public void setRechargeFlowType(String rechargeFlowType) {
        this.rechargeFlowType = rechargeFlowType;
    }

    private String rechargeFlowType;


    /**
     * A list carried as one String; this class does no splitting, so the delimiter and parsing are
     * up to the caller, and null comes back when the key is absent.
     */
    public String getNonRemovableAgentList() {
        return nonRemovableAgentList;
    }

    public void setNonRemovableAgentList(String nonRemovableAgentList) {
        this.nonRemovableAgentList = nonRemovableAgentList;
    }

    public boolean isDisableDkycFlow() {
        return disableDkycFlow;
    }

    public void setDisableDkycFlow(boolean disableDkycFlow) {
        this.disableDkycFlow = disableDkycFlow;
    }

    private boolean disableDkycFlow;

    public boolean isPosCodeToShow() {
        return posCodeToShow;
    }

    public void setPosCodeToShow(boolean posCodeToShow) {
        this.posCodeToShow = posCodeToShow;
    }

    private boolean posCodeToShow;

    /**
     * Reads isFaceAuthEnabled2, so the JSON key ends in 2 even though the accessor names do not.
     */
    public boolean isFaceAuthEnabled() {
        return isFaceAuthEnabled2;
    }

    public void setFaceAuthEnabled(boolean faceAuthEnabled) {
        isFaceAuthEnabled2 = faceAuthEnabled;
    }

    /**
     * Key isFaceAuthEnabled2; a payload sending isFaceAuthEnabled without the 2 would leave this
     * false.
     */
    private boolean isFaceAuthEnabled2;

    public boolean isAppFrictionEnable() {
        return isAppFrictionEnable;
    }

    public void setAppFrictionEnable(boolean appFrictionEnable) {
        isAppFrictionEnable = appFrictionEnable;
    }

    private boolean isAppFrictionEnable;

    public boolean isDigitalCollectionEnabled() {
        return isDigitalCollectionEnabled;
    }

    public void setDigitalCollectionEnabled(boolean digitalCollectionEnabled) {
        isDigitalCollectionEnabled = digitalCollectionEnabled;
    }

    private boolean isDigitalCollectionEnabled;

    public boolean isDTHAutorefillDigitalPurchasePageEnabled() {
        return isDTHAutorefillDigitalPurchasePageEnabled;
    }

    public void setDTHAutorefillDigitalPurchasePageEnabled(boolean DTHAutorefillDigitalPurchasePageEnabled) {
        isDTHAutorefillDigitalPurchasePageEnabled = DTHAutorefillDigitalPurchasePageEnabled;
    }

    private boolean isDTHAutorefillDigitalPurchasePageEnabled;

    /**
     * Returns durationByb, an int with no unit given here; it is separate from the isBYBEnabled
     * switch declared below and defaults to 0.
     */
    public int getDurationByb() {
        return durationByb;
    }

    public void setDurationByb(int durationByb) {
        this.durationByb = durationByb;
    }

    public boolean isBYBEnabled() {
        return isBYBEnabled;
    }

    public void setBYBEnabled(boolean BYBEnabled) {
        isBYBEnabled = BYBEnabled;
    }

    private boolean isBYBEnabled;
    private int durationByb;

    public boolean isAutofillEnabled() {
        return autofillEnabled;
    }

    public void setAutofillEnabled(boolean autofillEnabled) {
        this.autofillEnabled = autofillEnabled;
    }

    private boolean autofillEnabled;

    /**
     * Getter without setter; the value arrives from the autoReadOtpPosSimswap key or stays false.
     */
    public boolean isAutoReadOtpPosSimswap() {
        return autoReadOtpPosSimswap;
    }

    private boolean autoReadOtpPosSimswap;

    public boolean isDecimalValueAllowedToEnter() {
        return isDecimalValueAllowedToEnter;
    }

    public void setDecimalValueAllowedToEnter(boolean decimalValueAllowedToEnter) {
        isDecimalValueAllowedToEnter = decimalValueAllowedToEnter;
    }

    private boolean isDecimalValueAllowedToEnter;

    /**
     * Getter only; filled from the isBBInboxEnabled key, otherwise false.
     */
    public boolean isBBInboxEnabled() {
        return isBBInboxEnabled;
    }

    private boolean isBBInboxEnabled;

    /**
     * Getter only; filled from the comparePosOnboardingImage key, false when absent.
     */
    public boolean isComparePosOnboardingImage() {
        return comparePosOnboardingImage;
    }

    private boolean comparePosOnboardingImage;

    /**
     * Commission value kept as text; callers must parse it and cope with null.
     */
    public String getInsuranceCommissionValue() {
        return insuranceCommissionValue;
    }

    public void setInsuranceCommissionValue(String insuranceCommissionValue) {
        this.insuranceCommissionValue = insuranceCommissionValue;
    }

    private String insuranceCommissionValue;

    /**
     * Named like a switch but typed String, so callers cannot test it as a boolean and must
     * compare its text, allowing for null.
     */
    public String getPosCleanupMandatory() {
        return posCleanupMandatory;
    }

    public void setPosCleanupMandatory(String posCleanupMandatory) {
        this.posCleanupMandatory = posCleanupMandatory;
    }

    private String posCleanupMandatory;

    /**
     * This accessor has neither an is nor a get prefix, so JavaBeans introspection will not report
     * it as a property; Gson is unaffected because it maps fields, not methods.
     */
    public boolean showAgentFilterInRecentTransactions() {
        return showAgentFilterInRecentTransactions;
    }

    public void setShowAgentFilterInRecentTransactions(boolean showAgentFilterInRecentTransactions) {
        this.showAgentFilterInRecentTransactions = showAgentFilterInRecentTransactions;
    }

    /**
     * The explicit false equals the default every boolean field already has, so a missing key
     * gives false either way.
     */
    private boolean showAgentFilterInRecentTransactions = false;

    public boolean isPrepaidKycCustomerAuthEnabled() {
        return prepaidKycCustomerAuthEnabled;
    }

    public void setPrepaidKycCustomerAuthEnabled(boolean prepaidKycCustomerAuthEnabled) {
        this.prepaidKycCustomerAuthEnabled = prepaidKycCustomerAuthEnabled;
    }

    public boolean isPrepaidKycPOSAuthEnabled() {
        return prepaidKycPOSAuthEnabled;
    }

    public void setPrepaidKycPOSAuthEnabled(boolean prepaidKycPOSAuthEnabled) {
        this.prepaidKycPOSAuthEnabled = prepaidKycPOSAuthEnabled;
    }

    public boolean isPostpaidKycCustomerAuthEnabled() {
        return postpaidKycCustomerAuthEnabled;
    }

    public void setPostpaidKycCustomerAuthEnabled(boolean postpaidKycCustomerAuthEnabled) {
        this.postpaidKycCustomerAuthEnabled = postpaidKycCustomerAuthEnabled;
    }

    public boolean isPostpaidKycPOSAuthEnabled() {
        return postpaidKycPOSAuthEnabled;
    }

    public void setPostpaidKycPOSAuthEnabled(boolean postpaidKycPOSAuthEnabled) {
        this.postpaidKycPOSAuthEnabled = postpaidKycPOSAuthEnabled;
    }

    /**
     * Four independent switches, one for each pairing of prepaid or postpaid with customer or POS;
     * each is false when its key is absent.
     */
    private boolean prepaidKycCustomerAuthEnabled;
    private boolean prepaidKycPOSAuthEnabled;
    private boolean postpaidKycCustomerAuthEnabled;
    private boolean postpaidKycPOSAuthEnabled;
    public boolean isWhatsAppEnable() {
        return isWhatsAppEnable;
    }

    public void setWhatsAppEnable(boolean whatsAppEnable) {
        isWhatsAppEnable = whatsAppEnable;
    }

    private boolean isWhatsAppEnable;

    public boolean isAgentDropdownEnabled() {
        return isAgentDropdownEnabled;
    }

    public void setAgentDropdownEnabled(boolean agentDropdownEnabled) {
        isAgentDropdownEnabled = agentDropdownEnabled;
    }

    public boolean isDkycFaceValidation() {
        return dkycFaceValidation;
    }

    public void setDkycFaceValidation(boolean dkycFaceValidation) {
        this.dkycFaceValidation = dkycFaceValidation;
    }

    private boolean dkycFaceValidation;

    /**
     * Despite Enabled in its name this returns a String, null when absent; a boolean reading needs
     * a comparison by the caller.
     */
    public String getNewCaricatureHostEnabled() {
        return newCaricatureHostEnabled;
    }

    public void setNewCaricatureHostEnabled(String newCaricatureHostEnabled) {
        this.newCaricatureHostEnabled = newCaricatureHostEnabled;
    }

    private String newCaricatureHostEnabled;

    public boolean isEnableRequesterForPostpaid() {
        return enableRequesterForPostpaid;
    }

    public void setEnableRequesterForPostpaid(boolean enableRequesterForPostpaid) {
        this.enableRequesterForPostpaid = enableRequesterForPostpaid;
    }

    private boolean enableRequesterForPostpaid;

    public boolean isEsimCircleEnabled() {
        return isEsimCircleEnabled;
    }

    public void setEsimCircleEnabled(boolean esimCircleEnabled) {
        isEsimCircleEnabled = esimCircleEnabled;
    }

    /**
     * The snake-case key enable_esim_circle feeds this field, so a payload sending
     * isEsimCircleEnabled instead would leave it false.
     */
    @SerializedName("enable_esim_circle")
    private boolean isEsimCircleEnabled;

    public boolean isNewMpinEnable() {
        return isNewMpinEnable;
    }

    public void setNewMpinEnable(boolean newMpinEnable) {
        isNewMpinEnable = newMpinEnable;
    }

    private boolean isNewMpinEnable;

    public boolean isFrcMnpEnabled() {
        return frcMnpEnabled;
    }

    public void setFrcMnpEnabled(boolean frcMnpEnabled) {
        this.frcMnpEnabled = frcMnpEnabled;
    }

    private boolean frcMnpEnabled;

    public boolean isFaceMatchedEnabledInEkycFlow() {
        return isFaceMatchedEnabledInEkycFlow;
    }

    public void setFaceMatchedEnabledInEkycFlow(boolean faceMatchedEnabledInEkycFlow) {
        isFaceMatchedEnabledInEkycFlow = faceMatchedEnabledInEkycFlow;
    }

    /**
     * The key contains dots; Gson treats the whole dotted string as one flat key, not as a path
     * into nested JSON objects.
     */
    @SerializedName("ekyc.face.match.in.onbording.enabled")
    private boolean isFaceMatchedEnabledInEkycFlow;

    public boolean isJkPoliceVerificationEnabled() {
        return isJkPoliceVerificationEnabled;
    }

    public void setJkPoliceVerificationEnabled(boolean jkPoliceVerificationEnabled) {
        isJkPoliceVerificationEnabled = jkPoliceVerificationEnabled;
    }

    private boolean isJkPoliceVerificationEnabled;

    public boolean isFaceCircleEnabled() {
        return isFaceCircleEnabled;
    }

    public void setFaceCircleEnabled(boolean faceCircleEnabled) {
        isFaceCircleEnabled = faceCircleEnabled;
    }

    private boolean isFaceCircleEnabled;

    public boolean isHideIncorrectCustNumberWrr() {
        return hideIncorrectCustNumberWrr;
    }

    public void setHideIncorrectCustNumberWrr(boolean hideIncorrectCustNumberWrr) {
        this.hideIncorrectCustNumberWrr = hideIncorrectCustNumberWrr;
    }

    /**
     * The four charge getters below return plain ints read from the underscored keys; each is 0
     * when its key is missing, and none is combined with another here.
     */
    public int getSimswapRetailerToAirtelLostCharges() {
        return simswap_retailer_to_airtel_lost;
    }

    public int getSimswapRetailerToAirtelDamagedCharges() {
        return simswap_retailer_to_airtel_damaged;
    }

    public int getSimswapCustomerToRetailerLostCharges() {
        return simswap_customer_to_retailer_lost;
    }

    public int getSimswapCustomerToRetailerDamagedCharges() {
        return simswap_customer_to_retailer_damaged;
    }

    /**
     * A get-prefixed boolean getter; false when the SIMSWAP_MONITIZATION key is absent.
     */
    public boolean getSimswapMonitization() {
        return SIMSWAP_MONITIZATION;
    }

    /**
     * Message text for the retailer side, null when absent; nothing here builds it from the charge
     * amounts, so the two can disagree if the payload does.
     */
    public String getSimswapRetailerChargesMessage() {
        return simswap_ui_message_retailer;
    }

    public String getSimswapCustomerChargesMessage() {
        return simswap_ui_message_customer;
    }

    public String getRecentTransactionsNote() {
        return recentTransactionsNote;
    }

    public void setRecentTransactionsNote(String recentTransactionsNote) {
        this.recentTransactionsNote = recentTransactionsNote;
    }

    public String getRecommendedRofferCoachmarkMsg() {
        return recommendedRofferCoachmarkMsg;
    }

    public void setRecommendedRofferCoachmarkMsg(String recommendedRofferCoachmarkMsg) {
        this.recommendedRofferCoachmarkMsg = recommendedRofferCoachmarkMsg;
    }

    public boolean isShowGSTCalculationInBrowseAllPlan() {
        return showGSTCalculationInBrowseAllPlan;
    }

    public void setShowGSTCalculationInBrowseAllPlan(boolean showGSTCalculationInBrowseAllPlan) {
        this.showGSTCalculationInBrowseAllPlan = showGSTCalculationInBrowseAllPlan;
    }

    public boolean isShowGSTCalculationInFRCRoffer() {
        return showGSTCalculationInFrcRoffer;
    }

    public void setShowGSTCalculationInFRCRoffer(boolean showGSTCalculationInFrcRoffer) {
        this.showGSTCalculationInFrcRoffer = showGSTCalculationInFrcRoffer;
    }

    public boolean isShowGSTCalculationInROffer() {
        return showGSTCalculationInRoffer;
    }

    public void setShowGSTCalculationInROffer(boolean showGSTCalculationInRoffer) {
        this.showGSTCalculationInRoffer = showGSTCalculationInRoffer;
    }

    /**
     * Getter and setter pass the text through unchanged; no mapping to a fixed set of flows
     * happens here.
     */
    public String getLocationCaptureFlow() {
        return locationCaptureFlow;
    }

    public void setLocationCaptureFlow(String locationCaptureFlow) {
        this.locationCaptureFlow = locationCaptureFlow;
    }

    /**
     * Returns the stored long with no unit conversion; see locationCaptureFlowTimePeriod's field
     * for its zero default.
     */
    public long getLocationCaptureFlowTimePeriod() {
        return locationCaptureFlowTimePeriod;
    }

    public void setLocationCaptureFlowTimePeriod(long locationCaptureFlowTimePeriod) {
        this.locationCaptureFlowTimePeriod = locationCaptureFlowTimePeriod;
    }

    public String getLocationRetryMessage() {
        return locationRetryMessage;
    }

    public void setLocationRetryMessage(String locationRetryMessage) {
        this.locationRetryMessage = locationRetryMessage;
    }
    public boolean isHideBrowsePlanInPostpaidForMitraGstFlow() {
        return hideBrowsePlanInPostpaidForMitraGstFlow;
    }

    public void setHideBrowsePlanInPostpaidForMitraGstFlow(boolean hideBrowsePlanInPostpaidForMitraGstFlow) {
        this.hideBrowsePlanInPostpaidForMitraGstFlow = hideBrowsePlanInPostpaidForMitraGstFlow;
    }

    public boolean isHideChillarRechargeInPrepaidForMitraGstFlow() {
        return hideChillarRechargeInPrepaidForMitraGstFlow;
    }

    public void setHideChillarRechargeInPrepaidForMitraGstFlow(boolean hideChillarRechargeInPrepaidForMitraGstFlow) {
        this.hideChillarRechargeInPrepaidForMitraGstFlow = hideChillarRechargeInPrepaidForMitraGstFlow;
    }

    public boolean isNewRechargeUrlEnabled() {
        return isNewRechargeUrlEnabled;
    }

    public void setNewRechargeUrlEnabled(boolean newRechargeUrlEnabled) {
        isNewRechargeUrlEnabled = newRechargeUrlEnabled;
    }

    /**
     * Getter only; filled from the isUSIM1Enabled key, false when absent.
     */
    public boolean isUSIM1Enabled() {
        return isUSIM1Enabled;
    }

    /**
     * The dotted key recharge100.domain.enabled is matched as one flat name; the field is declared
     * after its accessors.
     */
    @SerializedName("recharge100.domain.enabled")
    private boolean isNewRechargeUrlEnabled;
    private boolean isUSIM1Enabled;

    public boolean isMitraLapu2Enabled() {
        return isMitraLapu2Enabled;
    }

    public void setMitraLapu2Enabled(boolean mitraLapu2Enabled) {
        isMitraLapu2Enabled = mitraLapu2Enabled;
    }

    public boolean isMitraLapu2AutofillEnabled() {
        return isMitraLapu2AutofillEnabled;
    }

    public void setMitraLapu2AutofillEnabled(boolean mitraLapu2AutofillEnabled) {
        isMitraLapu2AutofillEnabled = mitraLapu2AutofillEnabled;
    }

    private boolean isMitraLapu2Enabled;
    private boolean isMitraLapu2AutofillEnabled;
    /**
     * Gson accepts either isPrepaidRefereeProofEnabled or the capitalized
     * IsPrepaidRefereeProofEnabled for this field, so payloads using either spelling fill it.
     */
    @SerializedName(alternate = "IsPrepaidRefereeProofEnabled", value = "isPrepaidRefereeProofEnabled")
    private boolean isPrepaidRefereeProofEnabled;
    public boolean isPrepaidRefereeProofEnabled() {
        return isPrepaidRefereeProofEnabled;
    }

    public void setPrepaidRefereeProofEnabled(boolean prepaidRefereeProofEnabled) {
        isPrepaidRefereeProofEnabled = prepaidRefereeProofEnabled;
    }

    /**
     * Getter only; enableLocationJourney is filled from its own key and is unrelated in code to
     * enableLocation or the location caching switches.
     */
    public boolean isEnableLocationJourney() {
        return enableLocationJourney;
    }

    private boolean enableLocationJourney;

    /**
     * Getter only; filled from the isMpinEnabled key, which is a different field from
     * isNewMpinEnable.
     */
    public boolean isMpinEnabled() {
        return isMpinEnabled;
    }

    private boolean isMpinEnabled;

    public boolean isQRFRCFlagEnabled() {
        return isQRFRCFlagEnabled;
    }

    public void setQRFRCFlagEnabled(boolean QRFRCFlagEnabled) {
        isQRFRCFlagEnabled = QRFRCFlagEnabled;
    }

    private boolean isQRFRCFlagEnabled;
    public boolean isEnableEkyc22Error() {
        return enableEkyc22Error;
    }

    public void setEnableEkyc22Error(boolean enableEkyc22Error) {
        this.enableEkyc22Error = enableEkyc22Error;
    }

    /**
     * Initializer default true: because Gson builds through the no-argument constructor, a payload
     * without this key leaves the switch on, whereas most other booleans here fall to false.
     */
    private boolean enableEkyc22Error = true;

    public boolean isEnableWRRRecharge() {
        return enableWRRRecharge;
    }

    public void setEnableWRRRecharge(boolean enableWRRRecharge) {
        this.enableWRRRecharge = enableWRRRecharge;
    }

    /**
     * Getter only; enableLocation is a different field from enableLocationJourney and
     * isLocationCachingEnabled.
     */
    public boolean isEnableLocation() {
        return enableLocation;
    }

    private boolean enableLocation;

    /**
     * Three promotion switches with plain accessor pairs below; the third keeps its is prefix as
     * the JSON key.
     */
    private boolean mnpApbPromotionEnabled;
    private boolean normalApbPromotionEnabled;
    private boolean isApbPromoEnabledWhileRc;

    public boolean isMnpApbPromotionEnabled() {
        return mnpApbPromotionEnabled;
    }

    public void setMnpApbPromotionEnabled(boolean mnpApbPromotionEnabled) {
        this.mnpApbPromotionEnabled = mnpApbPromotionEnabled;
    }

    public boolean isNormalApbPromotionEnabled() {
        return normalApbPromotionEnabled;
    }

    public void setNormalApbPromotionEnabled(boolean normalApbPromotionEnabled) {
        this.normalApbPromotionEnabled = normalApbPromotionEnabled;
    }

    public boolean isApbPromoEnabledWhileRc() {
        return isApbPromoEnabledWhileRc;
    }

    public void setApbPromoEnabledWhileRc(boolean apbPromoEnabledWhileRc) {
        isApbPromoEnabledWhileRc = apbPromoEnabledWhileRc;
    }

    public boolean isMnpOtfCommissionEnabled() {
        return mnpOtfCommissionEnabled;
    }

    public void setMnpOtfCommissionEnabled(boolean mnpOtfCommissionEnabled) {
        this.mnpOtfCommissionEnabled = mnpOtfCommissionEnabled;
    }

    /**
     * Uses a get prefix for a boolean, unlike its neighbour isMnpOtfCommissionEnabled.
     */
    public boolean getMfrcCommissionEnabled() {
        return mfrcCommissionEnabled;
    }

    public void setMfrcCommissionEnabled(boolean mfrcCommissionEnabled) {
        this.mfrcCommissionEnabled = mfrcCommissionEnabled;
    }

    private boolean mnpOtfCommissionEnabled;
    private boolean mfrcCommissionEnabled;


    //Sim Tracking

    public boolean isEnableSimTracking() {
        return enableSimTracking;
    }

    public void setEnableSimTracking(boolean enableSimTracking) {
        this.enableSimTracking = enableSimTracking;
    }

    /**
     * Accepts either key spelling, as with the prepaid referee field above.
     */
    @SerializedName(alternate = "IsPostpaidRefereeProofEnabled", value = "isPostpaidRefereeProofEnabled")
    private boolean isPostpaidRefereeProofEnabled;

    /**
     * This pair and isPostpaidRefereeProofEnabled with setPostpaidRefereeProofEnabled further down
     * all read or write the same field, so a value stored through one pair is seen through the
     * other.
     */
    public boolean getIsPostpaidRefereeProofEnabled() {
        return isPostpaidRefereeProofEnabled;
    }

    public void setIsPostpaidRefereeProofEnabled(boolean postpaidRefereeProofEnabled) {
        isPostpaidRefereeProofEnabled = postpaidRefereeProofEnabled;
    }

    public boolean isPostpaidRefereeProofEnabled() {
        return isPostpaidRefereeProofEnabled;
    }

    public void setPostpaidRefereeProofEnabled(boolean postpaidRefereeProofEnabled) {
        isPostpaidRefereeProofEnabled = postpaidRefereeProofEnabled;
    }

    /**
     * Commission kept as text; null when the key is absent, so parse and null-check before
     * arithmetic.
     */
    public String getSimCommission4g() {
        return simCommission4g;
    }

    public void setSimCommission4g(String simCommission4g) {
        this.simCommission4g = simCommission4g;
    }

    private String simCommission4g;

    public long getLocationCachingValidityInSeconds() {
        return locationCachingValidityInSeconds;
    }

    public void setLocationCachingValidityInSeconds(long locationCachingValidityInSeconds) {
        this.locationCachingValidityInSeconds = locationCachingValidityInSeconds;
    }

    /**
     * Defaults to 7200 when the JSON omits the key, which is two hours if counted in seconds as
     * the name says; a payload value replaces it, including 0.
     */
    private long locationCachingValidityInSeconds = 7200L;

    public boolean isFetchLocationFallBackEnabled() {
        return fetchLocationFallBackEnabled;
    }

    public void setFetchLocationFallBackEnabled(boolean fetchLocationFallBackEnabled) {
        this.fetchLocationFallBackEnabled = fetchLocationFallBackEnabled;
    }

    /**
     * On by default; only an explicit false in the JSON or a setter call turns it off.
     */
    private boolean fetchLocationFallBackEnabled = true;

    public long getOpenCafScreenAfterLocationRetryInSeconds() {
        return openCafScreenAfterLocationRetryInSeconds;
    }

    public void setOpenCafScreenAfterLocationRetryInSeconds(long openCafScreenAfterLocationRetryInSeconds) {
        this.openCafScreenAfterLocationRetryInSeconds = openCafScreenAfterLocationRetryInSeconds;
    }

    /**
     * Default 15, an int literal widened to long; the seconds unit comes only from the field name.
     */
    private long openCafScreenAfterLocationRetryInSeconds = 15;

    public boolean isLocationCachingEnabled() {
        return isLocationCachingEnabled;
    }

    /**
     * Getter only; false unless the isLocationCachingEnabled key is true, and independent of the
     * 7200 default on locationCachingValidityInSeconds.
     */
    private boolean isLocationCachingEnabled;

    /**
     * Unlike the caching validity, this timeout has no initializer, so it is 0 unless the payload
     * or setter supplies one.
     */
    public long getLocationCaptureFlowTimeout() {
        return locationCaptureFlowTimeout;
    }

    public void setLocationCaptureFlowTimeout(long locationCaptureFlowTimeout) {
        this.locationCaptureFlowTimeout = locationCaptureFlowTimeout;
    }

    /**
     * Declared ahead of its accessors; key isPinCodeApiCallEnabled, false when absent.
     */
    private boolean isPinCodeApiCallEnabled;

    public boolean isPinCodeApiCallEnabled() {
        return isPinCodeApiCallEnabled;
    }

    public void setPinCodeApiCallEnabled(boolean pinCodeApiCallEnabled) {
        isPinCodeApiCallEnabled = pinCodeApiCallEnabled;
    }

    public long getFetchLocationFromNetworkAfterDelay() {
        return fetchLocationFromNetworkAfterDelay;
    }

    public void setFetchLocationFromNetworkAfterDelay(long fetchLocationFromNetworkAfterDelay) {
        this.fetchLocationFromNetworkAfterDelay = fetchLocationFromNetworkAfterDelay;
    }

    /**
     * Default 5 when the key is absent; the field name states no unit, so callers define it.
     */
    private long fetchLocationFromNetworkAfterDelay = 5;

    /**
     * Percentage kept as text, so a payload value such as "2.5" must be parsed by the caller; null
     * when absent.
     */
    public String getInnerCommissionPercentage() {
        return innerCommissionPercentage;
    }

    public void setInnerCommissionPercentage(String innerCommissionPercentage) {
        this.innerCommissionPercentage = innerCommissionPercentage;
    }

    private String innerCommissionPercentage;

    public boolean isPlayIntegrityEnabled() {
        return isPlayIntegrityEnabled;
    }

    public void setPlayIntegrityEnabled(boolean playIntegrityEnabled) {
        isPlayIntegrityEnabled = playIntegrityEnabled;
    }

    private boolean isPlayIntegrityEnabled;

    public String getRetailerLobsWithAddressVerification() {
        return retailerLobsWithAddressVerification;
    }

    public void setRetailerLobsWithAddressVerification(String retailerLobsWithAddressVerification) {
        this.retailerLobsWithAddressVerification = retailerLobsWithAddressVerification;
    }

    public String getAgentLobsWithAddressVerification() {
        return agentLobsWithAddressVerification;
    }

    public void setAgentLobsWithAddressVerification(String agentLobsWithAddressVerification) {
        this.agentLobsWithAddressVerification = agentLobsWithAddressVerification;
    }

    /**
     * Two list-like values, one for retailers and one for agents, each carried as a single String;
     * the class does no splitting or validation.
     */
    private String retailerLobsWithAddressVerification;
    private String agentLobsWithAddressVerification;

    public String getOuterCommissionPercentage() {
        return outerCommissionPercentage;
    }

    public void setOuterCommissionPercentage(String outerCommissionPercentage) {
        this.outerCommissionPercentage = outerCommissionPercentage;
    }

    /**
     * Text percentage like innerCommissionPercentage above; the two are separate keys with no
     * relation enforced here.
     */
    private String outerCommissionPercentage;

    public boolean isMAMO8CardsFlowEnabled() {
        return isMAMO8CardsFlowEnabled;
    }

    public void setMAMO8CardsFlowEnabled(boolean MAMO8CardsFlowEnabled) {
        isMAMO8CardsFlowEnabled = MAMO8CardsFlowEnabled;
    }

    private boolean isMAMO8CardsFlowEnabled;

    public boolean isUpdateCartApiEnabledInAwLeadAcquisitionFlow() {
        return isUpdateCartApiEnabledInAwLeadAcquisitionFlow;
    }

    public void setUpdateCartApiEnabledInAwLeadAcquisitionFlow(boolean updateCartApiEnabledInAwLeadAcquisitionFlow) {
        isUpdateCartApiEnabledInAwLeadAcquisitionFlow = updateCartApiEnabledInAwLeadAcquisitionFlow;
    }

    private boolean isUpdateCartApiEnabledInAwLeadAcquisitionFlow;

    public boolean isFamilyDetailsFormEnabled() {
        return isFamilyDetailsFormEnabled;
    }

    public void setFamilyDetailsFormEnabled(boolean familyDetailsFormEnabled) {
        isFamilyDetailsFormEnabled = familyDetailsFormEnabled;
    }

    private boolean isFamilyDetailsFormEnabled;

    /**
     * Postpaid counterpart of isFamilyDetailsFormEnabled; the two are stored and read
     * independently.
     */
    public boolean isFamilyDetailsFormEnabledOnPostpaid() {
        return isFamilyDetailsFormEnabledOnPostpaid;
    }

    public void setFamilyDetailsFormEnabledOnPostpaid(boolean familyDetailsFormEnabledOnPostpaid) {
        isFamilyDetailsFormEnabledOnPostpaid = familyDetailsFormEnabledOnPostpaid;
    }

    private boolean isFamilyDetailsFormEnabledOnPostpaid;

    /**
     * A count separate from faultySimCheckCount; it stays an int in both getter and setter, unlike
     * that field's Integer accessors.
     */
    public int getFaultySimCheckNwFailureCount() {
        return faultySimCheckNwFailureCount;
    }

    public void setFaultySimCheckNwFailureCount(int faultySimCheckNwFailureCount) {
        this.faultySimCheckNwFailureCount = faultySimCheckNwFailureCount;
    }

    /**
     * Switch for the faulty SIM check; the two counts above are read on their own and this class
     * does not tie them to it.
     */
    public boolean isFaultySimCheckEnabled() {
        return isFaultySimCheckEnabled;
    }

    public void setFaultySimCheckEnabled(boolean faultySimCheckEnabled) {
        isFaultySimCheckEnabled = faultySimCheckEnabled;
    }

    private boolean isFaultySimCheckEnabled;

    public boolean isNewAppRecommendationFlowEnabledPostRecharge() {
        return isNewAppRecommendationFlowEnabledPostRecharge;
    }

    public void setNewAppRecommendationFlowEnabledPostRecharge(boolean newAppRecommendationFlowEnabledPostRecharge) {
        isNewAppRecommendationFlowEnabledPostRecharge = newAppRecommendationFlowEnabledPostRecharge;
    }

    private boolean isNewAppRecommendationFlowEnabledPostRecharge;

    /**
     * Timeout carried as text; the caller converts it and decides what null means.
     */
    public String getNewAppRecommendationFlowApiTimeout() {
        return newAppRecommendationFlowApiTimeout;
    }

    public void setNewAppRecommendationFlowApiTimeout(String newAppRecommendationFlowApiTimeout) {
        this.newAppRecommendationFlowApiTimeout = newAppRecommendationFlowApiTimeout;
    }

    private String newAppRecommendationFlowApiTimeout;

    public boolean isRechargeMetadataOfferFlowEnabled() {
        return rechargeMetadataOfferFlowEnabled;
    }

    public void setRechargeMetadataOfferFlowEnabled(boolean rechargeMetadataOfferFlowEnabled) {
        this.rechargeMetadataOfferFlowEnabled = rechargeMetadataOfferFlowEnabled;
    }


    private boolean rechargeMetadataOfferFlowEnabled;

    public String getRechargeMetadataCacheKey() {
        return rechargeMetadataCacheKey;
    }

    public void setRechargeMetadataCacheKey(String rechargeMetadataCacheKey) {
        this.rechargeMetadataCacheKey = rechargeMetadataCacheKey;
    }

    /**
     * Cache key text, distinct from the hyphen-keyed cacheKey field near the top.
     */
    private String rechargeMetadataCacheKey;

    public boolean isEnableEKYCSubmitV1Flow() {
        return enableEKYCSubmitV1Flow;
    }

    public void setEnableEKYCSubmitV1Flow(boolean enableEkycSubmitV1Flow) {
        this.enableEKYCSubmitV1Flow = enableEkycSubmitV1Flow;
    }

    /**
     * Default true, so the V1 submit switch is on unless the payload sends false.
     */
    private boolean enableEKYCSubmitV1Flow = true;

    public boolean isPhotoDedupeCircleCheckEnable() {
        return photoDedupeCircleCheckEnable;
    }

    /**
     * The parameter spelling differs from the field's; it only affects the local name.
     */
    public void setPhotoDedupeCircleCheckEnable(boolean photoDedupeCircleCheckEnble) {
        this.photoDedupeCircleCheckEnable = photoDedupeCircleCheckEnble;
    }

    /**
     * Explicit false matches the implicit default.
     */
    private boolean photoDedupeCircleCheckEnable = false;

    public boolean isphotoDedupeJourneyBlocked() {
        return isphotoDedupeJourneyBlocked;
    }

    /**
     * The setter name joins set directly to the field name, keeping its lower-case is.
     */
    public void setisphotoDedupeJourneyBlocked(boolean photoDedupeJourneyBlocked) {
        this.isphotoDedupeJourneyBlocked = photoDedupeJourneyBlocked;
    }

    private boolean isphotoDedupeJourneyBlocked = false;

    public boolean isFaceAuthBiometricEnabled() {
        return faceAuthBiometricEnabled;
    }

    public void setFaceAuthBiometricEnabled(boolean faceAuthBiometricEnabled) {
        this.faceAuthBiometricEnabled = faceAuthBiometricEnabled;
    }

    /**
     * Default true; only an explicit false from JSON or the setter turns it off.
     */
    private boolean faceAuthBiometricEnabled = true;

    /**
     * Named as a verb phrase without an is prefix; returns the field of the same name, false when
     * absent.
     */
    public boolean blockFlowInEkycFaceMatch() {
        return blockFlowInEkycFaceMatch;
    }

    public void setBlockFlowInEkycFaceMatch(boolean blockFlowInEkycFaceMatch) {
        this.blockFlowInEkycFaceMatch = blockFlowInEkycFaceMatch;
    }

    /**
     * Same pattern as blockFlowInEkycFaceMatch: no prefix, returns its field, false by default.
     */
    public boolean checkLivenessInEkycFaceMatch() {
        return checkLivenessInEkycFaceMatch;
    }

    public void setCheckLivenessInEkycFaceMatch(boolean checkLivenessInEkycFaceMatch) {
        this.checkLivenessInEkycFaceMatch = checkLivenessInEkycFaceMatch;
    }

    private boolean blockFlowInEkycFaceMatch;

    private boolean checkLivenessInEkycFaceMatch;

    public boolean isNetworkCircleCheckEnable() {
        return networkCircleCheckEnable;
    }

    public void setNetworkCircleCheckEnable(boolean networkCircleCheckEnable) {
        this.networkCircleCheckEnable = networkCircleCheckEnable;
    }

    private boolean networkCircleCheckEnable;

    /**
     * Agent and retailer geofencing switches are separate fields declared near the top of the
     * class, each false when absent.
     */
    public boolean isGeoFencingEnabledForAgentOnboarding() {
        return geoFencingEnabledForAgentOnboarding;
    }

    public void setGeoFencingEnabledForAgentOnboarding(boolean geoFencingEnabledForAgentOnboarding) {
        this.geoFencingEnabledForAgentOnboarding = geoFencingEnabledForAgentOnboarding;
    }

    public boolean isGeoFencingEnabledForRetailerOnboarding() {
        return geoFencingEnabledForRetailerOnboarding;
    }

    public void setGeoFencingEnabledForRetailerOnboarding(boolean geoFencingEnabledForRetailerOnboarding) {
        this.geoFencingEnabledForRetailerOnboarding = geoFencingEnabledForRetailerOnboarding;
    }

    /**
     * Six per-journey thumb capture switches follow; each is independent and false when its key is
     * absent.
     */
    public boolean isThumbCaptureDisableCOCPEndUserKYC() {
        return thumbCaptureDisableCOCPEndUserKYC;
    }

    public void setThumbCaptureDisableCOCPEndUserKYC(boolean thumbCaptureDisableCOCPEndUserKYC) {
        this.thumbCaptureDisableCOCPEndUserKYC = thumbCaptureDisableCOCPEndUserKYC;
    }

    public boolean isThumbCaptureDisableKycReverification() {
        return thumbCaptureDisableKycReverification;
    }

    public void setThumbCaptureDisableKycReverification(boolean thumbCaptureDisableKycReverification) {
        this.thumbCaptureDisableKycReverification = thumbCaptureDisableKycReverification;
    }

    public boolean isThumbCaptureDisableOnboarding() {
        return thumbCaptureDisableOnboarding;
    }

    public void setThumbCaptureDisableOnboarding(boolean thumbCaptureDisableOnboarding) {
        this.thumbCaptureDisableOnboarding = thumbCaptureDisableOnboarding;
    }

    public boolean isThumbCaptureDisablePostpaid() {
        return thumbCaptureDisablePostpaid;
    }

    public void setThumbCaptureDisablePostpaid(boolean thumbCaptureDisablePostpaid) {
        this.thumbCaptureDisablePostpaid = thumbCaptureDisablePostpaid;
    }

    public boolean isThumbCaptureDisablePrepaid() {
        return thumbCaptureDisablePrepaid;
    }

    public void setThumbCaptureDisablePrepaid(boolean thumbCaptureDisablePrepaid) {
        this.thumbCaptureDisablePrepaid = thumbCaptureDisablePrepaid;
    }

    /**
     * The getter spells SimSwap with a capital S while the field and setter use Simswap; the JSON
     * key follows the field, thumbCaptureDisableSimswap.
     */
    public boolean isThumbCaptureDisableSimSwap() {
        return thumbCaptureDisableSimswap;
    }

    public void setThumbCaptureDisableSimswap(boolean thumbCaptureDisableSimswap) {
        this.thumbCaptureDisableSimswap = thumbCaptureDisableSimswap;
    }

    private boolean thumbCaptureDisableCOCPEndUserKYC;
    private boolean thumbCaptureDisableKycReverification;
    private boolean thumbCaptureDisableOnboarding;
    private boolean thumbCaptureDisablePostpaid;
    private boolean thumbCaptureDisablePrepaid;
    private boolean thumbCaptureDisableSimswap;

    public boolean isWhatsAppEnabledForD2ILeadFlow() {
        return isWhatsAppEnabledForD2ILeadFlow;
    }

    public void setWhatsAppEnabledForD2ILeadFlow(boolean whatsAppEnabledForD2ILeadFlow) {
        isWhatsAppEnabledForD2ILeadFlow = whatsAppEnabledForD2ILeadFlow;
    }

    private boolean isWhatsAppEnabledForD2ILeadFlow;

    public boolean isWrrMigrationEnabled() {
        return wrrMigrationEnabled;
    }

    public void setWrrMigrationEnabled(boolean wrrMigrationEnabled) {
        this.wrrMigrationEnabled = wrrMigrationEnabled;
    }

    /**
     * Key wrrMigrationEnabled, separate from the enableWRRRecharge switch; false when absent.
     */
    private boolean wrrMigrationEnabled;


}
