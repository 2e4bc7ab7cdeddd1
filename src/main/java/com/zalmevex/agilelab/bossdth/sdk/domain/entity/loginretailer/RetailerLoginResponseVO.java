/*
 * Carries the body of a retailer login response as Gson maps it from JSON: a session token,
 * retailer identity, a nested feature map, and many flags and limits that switch client flows on
 * or off. Each field has a matching getter and setter with no checks, so the object holds whatever
 * the server sent or a caller later stored. It implements Serializable so it can be passed whole
 * between components, and the referenced DthFeatureMap implements Serializable as well.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetailerLoginResponseVO implements Serializable {

  @SerializedName("accessToken")
  @Nullable
  private String accessToken;

  @SerializedName("activeSegmentedOffer")
  private boolean isActiveSegmentedOffer;

  /**
   * Primitive booleans and ints keep false and 0 when their key is missing, so a missing flag
   * looks exactly like an explicit false.
   */
  @SerializedName("agent")
  private boolean isAgent;

  @SerializedName("agentId")
  private String agentId;

  @SerializedName("circle")
  @Nullable
  private String circle;

  @SerializedName("clientMenu")
  private ClientMenuVO clientMenu;

  @SerializedName("ddPackTariffIds")
  @Nullable
  private List<String> ddPackTariffIds;

  @SerializedName("lapuNumber")
  @Nullable
  private String lapuNumber;

  @SerializedName("name")
  @Nullable
  private String name;

  @SerializedName("signature")
  private String signature;

  @SerializedName("enableEAVFLow")
  private boolean enableEAVFLow;

  @SerializedName("enablePhysicalAVKitFlow")
  private boolean enablePhysicalAVKitFlow;

  @SerializedName("enableStbUpgradeJourney")
  private boolean enableStbUpgradeJourney;

  @SerializedName("hamburgerVersion")
  private String hamburgerVersion;

  @SerializedName("isLeafletFlowEnabled")
  private boolean isLeafletFlowEnabled;

  /**
   * Null when the response has no dthFeatureMap object, so callers must check it before reading
   * its lists.
   */
  @SerializedName("dthFeatureMap")
  private DthFeatureMap dthFeatureMap;

  private String dthLocationCaptureFlow;
  private String dthRetailerLocationCaptureFlow;
  private String dthLocationAlertMessage;
  /**
   * There is no range check here: a missing key yields 0, and zero or negative values from the
   * server pass through unchanged.
   */
  private int dthLocationCaptureFlowTimePeriod;
  private String dthLocationAlertPositiveButtonText;
  private String dthLocationAlertNegativeButtonText;
  /**
   * A nullable list read from ottStbTypes; a missing key leaves it null, not empty.
   */
  @SerializedName("ottStbTypes")
  @Nullable
  private List<String> ottStbTypes;

  /**
   * PPV feature flag
   */
  @SerializedName("ppvFeatureFlag")
  private boolean ppvFeatureFlag;

  /**
   * A missing key gives 0, and a negative value from the server is stored as is.
   */
  @SerializedName("ppvMaxBookingCount")
  private int ppvMaxBookingCount;

  @SerializedName("mitraRedirectionAppUrl")
  private String mitraRedirectionAppUrl;

  @SerializedName("mitraRedirectionImageUrl")
  private String mitraRedirectionImageUrl;

  /**
   * Kept as a String rather than a number, so the caller handles any parsing into an amount, along
   * with null or non-numeric text.
   */
  @SerializedName("minimumLapuRechargeAmount")
  @Nullable
  private String minimumLapuRechargeAmount;

  private int dthLocationCaptureFlowTimeout;

  @SerializedName("enableCheckAccountV2ForBothRTN")
  private boolean enableCheckAccountV2ForBothRTN;

  /**
   * Gson uses this no-argument constructor when deserializing, so the field defaults above apply
   * to every key the JSON omits.
   */
  public RetailerLoginResponseVO() {
  }

  @Nullable
  public String getAccessToken() {
    return accessToken;
  }

  public boolean getAgent() {
    return isAgent;
  }

  public String getAgentId() {
    return agentId;
  }

  @Nullable
  public String getCircle() {
    return circle;
  }

  public ClientMenuVO getClientMenu() {
    return clientMenu;
  }

  @Nullable
  public List<String> getDdPackTariffIds() {
    return ddPackTariffIds;
  }

  @Nullable
  public String getLapuNumber() {
    return lapuNumber;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public String getSignature() {
    return signature;
  }

  public boolean isEnableEAVFLow() {
    return enableEAVFLow;
  }

  public boolean isLeafletFlowEnabled() {
    return isLeafletFlowEnabled;
  }

  public DthFeatureMap getDthFeatureMap() {
    return dthFeatureMap;
  }

  public String getDthLocationCaptureFlow() {
    return dthLocationCaptureFlow;
  }

  public String getDthRetailerLocationCaptureFlow() {
    return dthRetailerLocationCaptureFlow;
  }

  public String getDthLocationAlertMessage() {
    return dthLocationAlertMessage;
  }

  public int getDthLocationCaptureFlowTimePeriod() {
    return dthLocationCaptureFlowTimePeriod;
  }

  public String getDthLocationAlertPositiveButtonText() {
    return dthLocationAlertPositiveButtonText;
  }

  public String getDthLocationAlertNegativeButtonText() {
    return dthLocationAlertNegativeButtonText;
  }

  @Nullable
  public List<String> getOttStbTypes() {
    return ottStbTypes;
  }

  public boolean isPpvFeatureFlag() {
    return ppvFeatureFlag;
  }

  public int getPpvMaxBookingCount() {
    return ppvMaxBookingCount;
  }

  public boolean isEnablePhysicalAVKitFlow() {
    return enablePhysicalAVKitFlow;
  }

  public String getHamburgerVersion() {
    return hamburgerVersion;
  }

  public boolean isEnableStbUpgradeJourney() {
    return enableStbUpgradeJourney;
  }

  public String getMitraRedirectionAppUrl() {
    return mitraRedirectionAppUrl;
  }

  public String getMitraRedirectionImageUrl() {
    return mitraRedirectionImageUrl;
  }

  public String getMinimumLapuRechargeAmount() {
    return minimumLapuRechargeAmount;
  }

  public boolean isActiveSegmentedOffer() {
    return isActiveSegmentedOffer;
  }

  public boolean isEnableCheckAccountV2ForBothRTN() {
    return enableCheckAccountV2ForBothRTN;
  }

  public int getDthLocationCaptureFlowTimeout() {
    return dthLocationCaptureFlowTimeout;
  }

  /**
   * Setters store the given value as is, with no null or range checks, and replace whatever Gson
   * read.
   */
  public void setAccessToken(@Nullable String accessToken) {
    this.accessToken = accessToken;
  }

  public void setAgent(boolean agent) {
    isAgent = agent;
  }

  public void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  public void setCircle(@Nullable String circle) {
    this.circle = circle;
  }

  public void setClientMenu(ClientMenuVO clientMenu) {
    this.clientMenu = clientMenu;
  }

  public void setDdPackTariffIds(@Nullable List<String> ddPackTariffIds) {
    this.ddPackTariffIds = ddPackTariffIds;
  }

  public void setLapuNumber(@Nullable String lapuNumber) {
    this.lapuNumber = lapuNumber;
  }

  public void setName(@Nullable String name) {
    this.name = name;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setEnableEAVFLow(boolean enableEAVFLow) {
    this.enableEAVFLow = enableEAVFLow;
  }

  public void setEnablePhysicalAVKitFlow(boolean enablePhysicalAVKitFlow) {
    this.enablePhysicalAVKitFlow = enablePhysicalAVKitFlow;
  }

  public void setEnableStbUpgradeJourney(boolean enableStbUpgradeJourney) {
    this.enableStbUpgradeJourney = enableStbUpgradeJourney;
  }

  public void setHamburgerVersion(String hamburgerVersion) {
    this.hamburgerVersion = hamburgerVersion;
  }

  public void setLeafletFlowEnabled(boolean isLeafletFlowEnabled) {
    this.isLeafletFlowEnabled = isLeafletFlowEnabled;
  }

  public void setDthFeatureMap(DthFeatureMap dthFeatureMap) {
    this.dthFeatureMap = dthFeatureMap;
  }

  public void setDthLocationCaptureFlow(String dthLocationCaptureFlow) {
    this.dthLocationCaptureFlow = dthLocationCaptureFlow;
  }

  public void setDthRetailerLocationCaptureFlow(String dthRetailerLocationCaptureFlow) {
    this.dthRetailerLocationCaptureFlow = dthRetailerLocationCaptureFlow;
  }

  public void setDthLocationAlertMessage(String dthLocationAlertMessage) {
    this.dthLocationAlertMessage = dthLocationAlertMessage;
  }

  public void setDthLocationCaptureFlowTimePeriod(int dthLocationCaptureFlowTimePeriod) {
    this.dthLocationCaptureFlowTimePeriod = dthLocationCaptureFlowTimePeriod;
  }

  public void setDthLocationAlertPositiveButtonText(String dthLocationAlertPositiveButtonText) {
    this.dthLocationAlertPositiveButtonText = dthLocationAlertPositiveButtonText;
  }

  public void setDthLocationAlertNegativeButtonText(String dthLocationAlertNegativeButtonText) {
    this.dthLocationAlertNegativeButtonText = dthLocationAlertNegativeButtonText;
  }

  public void setOttStbTypes(@Nullable List<String> ottStbTypes) {
    this.ottStbTypes = ottStbTypes;
  }

  public void setPpvFeatureFlag(boolean ppvFeatureFlag) {
    this.ppvFeatureFlag = ppvFeatureFlag;
  }

  public void setPpvMaxBookingCount(int ppvMaxBookingCount) {
    this.ppvMaxBookingCount = ppvMaxBookingCount;
  }

  public void setMitraRedirectionAppUrl(String mitraRedirectionAppUrl) {
    this.mitraRedirectionAppUrl = mitraRedirectionAppUrl;
  }

  public void setMitraRedirectionImageUrl(String mitraRedirectionImageUrl) {
    this.mitraRedirectionImageUrl = mitraRedirectionImageUrl;
  }

  public void setMinimumLapuRechargeAmount(String minimumLapuRechargeAmount) {
    this.minimumLapuRechargeAmount = minimumLapuRechargeAmount;
  }

  public void setActiveSegmentedOffer(boolean activeSegmentedOffer) {
    isActiveSegmentedOffer = activeSegmentedOffer;
  }

  public void setEnableCheckAccountV2ForBothRTN(boolean enableCheckAccountV2ForBothRTN) {
    this.enableCheckAccountV2ForBothRTN = enableCheckAccountV2ForBothRTN;
  }

  public void setDthLocationCaptureFlowTimeout(int dthLocationCaptureFlowTimeout) {
    this.dthLocationCaptureFlowTimeout = dthLocationCaptureFlowTimeout;
  }

  /**
   * Fills only the token, circle, lapuNumber and name. Every other field keeps its default of
   * null, false or 0, so an object built this way reports every flag as off and has no feature
   * map.
   */
  public RetailerLoginResponseVO(@Nullable String accessToken, @Nullable String circle, @Nullable String lapuNumber, @Nullable String name) {
    this.accessToken = accessToken;
    this.circle = circle;
    this.lapuNumber = lapuNumber;
    this.name = name;
  }
}
