/*
 * Holds the input for a recharge request as a Serializable bean: mostly String values plus flags,
 * a parameter map and a nested RechargeInfo, each reached through a plain getter and setter.
 * Callers fill it with setters and read it back with getters, and no method checks or changes a
 * value on the way. Fields marked transient are not written by Java serialization, so after
 * deserialization they are null or false, except rechargeInfo, which getRechargeInfo recreates
 * empty. The same chillarFlag field sits behind both the Chillar and the Roffer accessor pairs.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean;

import java.io.Serializable;
import java.util.HashMap;

public class RechargeROfferRequestVO implements Serializable {
    private String mpin;
    /**
     * Transient, so it is lost on serialization; getRechargeInfo hides this by building a fresh
     * empty RechargeInfo whenever the field is null.
     */
    private transient RechargeInfo rechargeInfo;
    private String longitude;
    private String latitude;
    private String accuracy;
    private String refTransactionNumber;
    private String rechargePaymentMode;
    private String integrityToken;
    private String requestHash;
    private String price;
    private String rechargeType;
    private String commissionAmount;
    private String retailerNumber;
    private String cafNumber;
    private String customerNumber;
    private String customerType;
    private String channelId;
    private String offerId;
    private String shortDesc;
    private String offerIndex;
    private String offerText;
    private String gst;
    private String commissionType;
    private String commissionUnit;
    private String connectionType;
    private String productAddon;
    private String refTransactionId;
    private String retailerCircle;
    private String uniqueId;
    private String acquisitionMode;
    /**
     * Null until setParams runs; the setter keeps the caller's map object itself and the getter
     * hands that same object back, so a change made through either reference shows up in the
     * other.
     */
    private HashMap<String, String> params;
    /**
     * Boxed and starts as null; isCustomerApbl reports false if read before setCustomerApbl is
     * called.
     */
    private Boolean customerApbl;
    /**
     * Boxed and starts as null; isRetailerApbl reports false until setRetailerApbl has run.
     */
    private Boolean retailerApbl;
    private String apbInteractionId;
    /**
     * Primitive int that starts at 0, so an unset error code reads the same as a code of 0.
     */
    private int apb_error_code;
    private String apblSkipToCashReason;
    /**
     * Null until set; isJkTenCustomer returns it boxed, so a caller that unboxes it must check for
     * null first.
     */
    private Integer jkTenCustomer;
    /**
     * Unlike customerApbl and retailerApbl, getUpsellFlag returns this boxed value as it is, so it
     * can be null if never set or if set to null.
     */
    private Boolean upsellFlag;
    /**
     * Transient, so it reads as null after deserialization.
     */
    private transient String totalPrice;
    private String decryptedAmount;
    /**
     * Backs two accessor pairs, isChillarFlag/setChillarFlag and getRofferFlag/setRofferFlag; a
     * write through either pair is seen by both.
     */
    private boolean chillarFlag;
    /**
     * Starts as "N" rather than null, but setBybFlag can replace it with any string, including
     * null.
     */
    private String bybFlag = "N";
    private String bybStartDate;
    /**
     * Transient, so it reads as false after deserialization.
     */
    private transient boolean isshowByBpopUp;
    /**
     * Transient while customerNumber is not, so after deserialization only customerNumber keeps
     * its value and this one reads null.
     */
    private transient String decryptedCustomerNumber;
    /**
     * Written through setPriceEncrypted and read through isPriceEncrypted; the explicit false is
     * the same as the default.
     */
    private boolean isPriceEncrypted = false;
    private boolean recommended;
    /**
     * Transient, so it reads as null after deserialization.
     */
    private transient String priceWithoutGst;
    private boolean noPricePointMatchFound;

    public String getAccuracy() {
        return accuracy;
    }

    public String getAcquisitionMode() {
        return acquisitionMode;
    }

    public String getApbInteractionId() {
        return apbInteractionId;
    }

    public int getApb_error_code() {
        return apb_error_code;
    }

    public String getApblSkipToCashReason() {
        return apblSkipToCashReason;
    }

    public String getBybFlag() {
        return bybFlag;
    }

    public String getBybStartDate() {
        return bybStartDate;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public String getCommissionUnit() {
        return commissionUnit;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDecryptedAmount() {
        return decryptedAmount;
    }

    public String getDecryptedCustomerNumber() {
        return decryptedCustomerNumber;
    }

    public String getGst() {
        return gst;
    }

    public String getIntegrityToken() {
        return integrityToken;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMpin() {
        return mpin;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferIndex() {
        return offerIndex;
    }

    public String getOfferText() {
        return offerText;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getProductAddon() {
        return productAddon;
    }

    public RechargeInfo getRechargeInfo() {
// Lazily creates and stores a RechargeInfo the first time the field is found null, so this never
// returns null and later calls return that same instance; the assignment inside the conditional
// both stores and yields the new object.
return rechargeInfo == null ? rechargeInfo = new RechargeInfo() 
                                          : rechargeInfo;
    }

    public String getRechargePaymentMode() {
        return rechargePaymentMode;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRefTransactionId() {
        return refTransactionId;
    }

    public String getRefTransactionNumber() {
        return refTransactionNumber;
    }

    public String getRequestHash() {
        return requestHash;
    }

    public String getRetailerCircle() {
        return retailerCircle;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    /**
     * Reads chillarFlag, so it always returns the same value as isChillarFlag.
     */
    public boolean getRofferFlag() {
        return chillarFlag;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Boolean getUpsellFlag() {
        return upsellFlag;
    }

    public boolean isChillarFlag() {
        return chillarFlag;
    }
    /**
     * Reads the Boolean field; returns false while customerApbl is still null.
     */
    public boolean isCustomerApbl() {
        return Boolean.TRUE.equals(customerApbl);
    }

    public boolean isIsshowByBpopUp() {
        return isshowByBpopUp;
    }

    /**
     * Returns the boxed Integer despite its "is" name, so the result can be null.
     */
    public Integer isJkTenCustomer() {
        return jkTenCustomer;
    }

    public boolean isNoPricePointMatchFound() {
        return noPricePointMatchFound;
    }

    public boolean isPriceEncrypted() {
        return isPriceEncrypted;
    }

    public boolean isRecommended() {
        return recommended;
    }

    /**
     * Reads the Boolean field; returns false while retailerApbl is still null.
     */
    public boolean isRetailerApbl() {
        return Boolean.TRUE.equals(retailerApbl);
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAcquisitionMode(String acquisitionMode) {
        this.acquisitionMode = acquisitionMode;
    }

    public void setApbInteractionId(String apbInteractionId) {
        this.apbInteractionId = apbInteractionId;
    }

    public void setApb_error_code(int apb_error_code) {
        this.apb_error_code = apb_error_code;
    }

    public void setApblSkipToCashReason(String apblSkipToCashReason) {
        this.apblSkipToCashReason = apblSkipToCashReason;
    }

    public void setBybFlag(String bybFlag) {
        this.bybFlag = bybFlag;
    }

    public void setBybStartDate(String bybStartDate) {
        this.bybStartDate = bybStartDate;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChillarFlag(boolean chillarFlag) {
        this.chillarFlag = chillarFlag;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public void setCommissionUnit(String commissionUnit) {
        this.commissionUnit = commissionUnit;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * The primitive argument is autoboxed, so once this has run customerApbl is never null again.
     */
    public void setCustomerApbl(boolean customerApbl) {
        this.customerApbl = customerApbl;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDecryptedAmount(String decryptedAmount) {
        this.decryptedAmount = decryptedAmount;
    }

    public void setDecryptedCustomerNumber(String decryptedCustomerNumber) {
        this.decryptedCustomerNumber = decryptedCustomerNumber;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setIntegrityToken(String integrityToken) {
        this.integrityToken = integrityToken;
    }

    public void setIsshowByBpopUp(boolean isshowByBpopUp) {
        this.isshowByBpopUp = isshowByBpopUp;
    }

    public void setJkTenCustomer(Integer jkTenCustomer) {
        this.jkTenCustomer = jkTenCustomer;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setNoPricePointMatchFound(boolean noPricePointMatchFound) {
        this.noPricePointMatchFound = noPricePointMatchFound;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferIndex(String offerIndex) {
        this.offerIndex = offerIndex;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Writes isPriceEncrypted; the setter name drops the "is" prefix.
     */
    public void setPriceEncrypted(boolean priceEncrypted) {
        isPriceEncrypted = priceEncrypted;
    }

    public void setPriceWithoutGst(String priceWithoutGst) {
        this.priceWithoutGst = priceWithoutGst;
    }

    public void setProductAddon(String productAddon) {
        this.productAddon = productAddon;
    }

    /**
     * Accepts null; the next getRechargeInfo call then replaces it with a new empty RechargeInfo.
     */
    public void setRechargeInfo(RechargeInfo rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
    }

    public void setRechargePaymentMode(String rechargePaymentMode) {
        this.rechargePaymentMode = rechargePaymentMode;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setRefTransactionId(String refTransactionId) {
        this.refTransactionId = refTransactionId;
    }

    public void setRefTransactionNumber(String refTransactionNumber) {
        this.refTransactionNumber = refTransactionNumber;
    }

    public void setRequestHash(String requestHash) {
        this.requestHash = requestHash;
    }

    /**
     * Autoboxes like setCustomerApbl, so once called retailerApbl is never null.
     */
    public void setRetailerApbl(boolean retailerApbl) {
        this.retailerApbl = retailerApbl;
    }

    public void setRetailerCircle(String retailerCircle) {
        this.retailerCircle = retailerCircle;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    /**
     * Writes chillarFlag, the same field as setChillarFlag, so whichever of the two runs last
     * decides both getters.
     */
    public void setRofferFlag(boolean chillarFlag) {
        this.chillarFlag = chillarFlag;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Accepts null, and getUpsellFlag then returns that null unchanged.
     */
    public void setUpsellFlag(Boolean upsellFlag) {
        this.upsellFlag = upsellFlag;
    }
}
