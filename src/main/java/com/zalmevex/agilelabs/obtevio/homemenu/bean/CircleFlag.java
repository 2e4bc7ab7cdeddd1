/*
 * Holds per-circle feature switches and settings parsed from JSON by Gson. Every value is kept as
 * a raw String, so any yes/no, count or percentage meaning is worked out by whoever reads it. A
 * key missing from the JSON leaves its field null. The class declares no methods, so its values
 * are reached through reflective tools rather than accessors. @SerializedName is what ties the
 * many irregular JSON keys to legal Java field names.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleFlag {
    /**
     * A Java identifier cannot start with a digit. The underscore-prefixed field takes the key
     * "4gFeatureEnable" through the annotation.
     */
    @Expose
    @SerializedName("4gFeatureEnable")
    private String _4gFeatureEnable;
    /**
     * Dotted keys like this cannot be field names, so each is mapped to a camelCase field. Gson
     * matches the whole key text exactly, so the dots must stay in the annotation.
     */
    @Expose
    @SerializedName("com.zalmevex.mitra.retailer.jump.enable.for.fsr")
    private String comAirtelMitraRetailerJumpEnableForFsr;
    @Expose
    @SerializedName("com.zalmevex.mitra.retailer.wrr.enabled")
    private String comAirtelMitraRetailerWrrEnabled;
    @Expose
    @SerializedName("enableWRRRecharge")
    private String enableWRRRecharge;
    @Expose
    @SerializedName("frcBlocking")
    private String frcBlocking;
    @Expose
    @SerializedName("isCashPaymentReasonDisabled")
    private String isCashPaymentReasonDisabled;
    @Expose
    @SerializedName("isMpinEnabled")
    private String isMpinEnabled;
    @Expose
    @SerializedName("isNewMpinEnable")
    private String isNewMpinEnable;
    @Expose
    @SerializedName("isRechargeTransactionSourceMitra")
    private String isRechargeTransactionSourceMitra;
    @Expose
    @SerializedName("isUpsellDisabled")
    private String isUpsellDisabled;
    @Expose
    @SerializedName("learningVideoId")
    private String learningVideoId;
    @Expose
    @SerializedName("specialSplashScreen")
    private String specialSplashScreen;
    @Expose
    @SerializedName("splashScreen")
    private String splashScreen;
    @Expose
    @SerializedName("AirtelThanks")
    private String airtelThanks;
    @Expose
    @SerializedName("anniversaryUrl")
    private String anniversaryUrl;
    /**
     * Counts such as this, displayCount and the faulty-SIM counts arrive as text. A reader must
     * parse them and handle null or non-numeric input itself.
     */
    @Expose
    @SerializedName("bannerCount")
    private String bannerCount;
    @Expose
    @SerializedName("birthdayUrl")
    private String birthdayUrl;
    @Expose
    @SerializedName("bybFlag")
    private String bybFlag;
    @Expose
    @SerializedName("caricatureAmount")
    private String caricatureAmount;
    @Expose
    @SerializedName("caricatureAnim")
    private String caricatureAnim;
    @Expose
    @SerializedName("caricatureAudio")
    private String caricatureAudio;
    @Expose
    @SerializedName("checkRetailerExclusion")
    private String checkRetailerExclusion;
    @Expose
    @SerializedName("com.zalmevex.mitra.retailer.enable.frc.flow")
    private String comAirtelMitraRetailerEnableFrcFlow;
    @Expose
    @SerializedName("com.zalmevex.mitra.retailer.enable.jk10.enforce.recharge.flow")
    private String comAirtelMitraRetailerEnableJk10EnforceRechargeFlow;
    @Expose
    @SerializedName("com.zalmevex.mitra.retailer.jk.route.to.postpaidbillpaid")
    private String comAirtelMitraRetailerJkRouteToPostpaidbillpaid;
    @Expose
    @SerializedName("com.zalmevex.mitra.retailer.optimus.before.recharge")
    private String comAirtelMitraRetailerOptimusBeforeRecharge;
    /**
     * The key's dotted form ends in "gst.percentage". The value is still a String, so the number
     * inside it is parsed by the reader, not here.
     */
    @Expose
    @SerializedName("com.zalmevex.pe.gateway.service.impl.GSTLableServiceImpl.gst.percentage")
    private String comAirtelPeGatewayServiceImplGSTLableServiceImplGstPercentage;
    @Expose
    @SerializedName("displayCount")
    private String displayCount;
    @Expose
    @SerializedName("durationByb")
    private String durationByb;
    @Expose
    @SerializedName("faultySimCheckCount")
    private String faultySimCheckCount;
    @Expose
    @SerializedName("faultySimCheckNwFailureCount")
    private String faultySimCheckNwFailureCount;
    @Expose
    @SerializedName("FrictionJourney")
    private String frictionJourney;
    @Expose
    @SerializedName("imageName")
    private String imageName;
    /**
     * The commission fields are also strings, so a value such as "2.5" needs parsing before any
     * arithmetic.
     */
    @Expose
    @SerializedName("innerCommissionPercentage")
    private String innerCommissionPercentage;
    @Expose
    @SerializedName("insuranceCommissionValue")
    private String insuranceCommissionValue;
    @Expose
    @SerializedName("insuranceUrl")
    private String insuranceUrl;
    @Expose
    @SerializedName("irFlag")
    private String irFlag;
    @Expose
    @SerializedName("isApbPromoEnabledWhileRc")
    private String isApbPromoEnabledWhileRc;
    @Expose
    @SerializedName("isAppFrictionEnable")
    private String isAppFrictionEnable;
    @Expose
    @SerializedName("isBYBEnabled")
    private String isBYBEnabled;
    @Expose
    @SerializedName("isFaultySimCheckEnabled")
    private String isFaultySimCheckEnabled;
    @Expose
    @SerializedName("isHistoricalTransactionEnable")
    private String isHistoricalTransactionEnable;
    @Expose
    @SerializedName("isUSIM1Enabled")
    private String isUSIM1Enabled;
    @Expose
    @SerializedName("isUpsellEnabled")
    private String isUpsellEnabled;
    @Expose
    @SerializedName("isUpsellNegativeButtonActive")
    private String isUpsellNegativeButtonActive;
    @Expose
    @SerializedName("isUpsellPositiveButtonActive")
    private String isUpsellPositiveButtonActive;
    @Expose
    @SerializedName("isWhatsAppEnable")
    private String isWhatsAppEnable;
    /**
     * Both keys use dots, so they are mapped by annotation to camelCase fields.
     */
    @Expose
    @SerializedName("mamo.to.lapu.api.migration.required")
    private String mamoToLapuApiMigrationRequired;
    @Expose
    @SerializedName("mamo.to.lapu.chillar.required")
    private String mamoToLapuChillarRequired;
    @Expose
    @SerializedName("outerCommissionPercentage")
    private String outerCommissionPercentage;
    @Expose
    @SerializedName("retailerKpiList")
    private String retailerKpiList;
    @Expose
    @SerializedName("simCommission4g")
    private String simCommission4g;
    @Expose
    @SerializedName("StarOBD")
    private String starOBD;
    @Expose
    @SerializedName("StarRecharges")
    private String starRecharges;
    @Expose
    @SerializedName("thanksBenefitFlag")
    private String thanksBenefitFlag;
    /**
     * Like every field here, this value is a String.
     */
    @Expose
    @SerializedName("videoName")
    private String videoName;
}
