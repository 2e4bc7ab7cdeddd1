/*
 * Request fields for a recharge call: customer and retailer numbers, price and GST, location and
 * accuracy, an mpin, a token, a hash and several flags, on top of what RetailerRequestVo provides.
 * It is a plain holder: each setter stores its argument unchecked and each getter returns it. Java
 * serialization leaves out the transient fields, so priceWithoutGst, totalPrice and
 * decryptedCustomerNumber come back null after a serialize and deserialize round trip.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

import java.io.Serializable;

public class LapuRechargeRequestVO extends RetailerRequestVo implements Serializable {
    private String gst;
    /**
     * price and gst are strings, and nothing here does arithmetic on them. totalPrice and
     * priceWithoutGst are not derived from them either, so callers must keep all four consistent.
     */
    private String price;
    private String accuracy;
    private String channelId;
    private String customerNumber;
    private String decryptedAmount;
    /**
     * Transient, while customerNumber and decryptedAmount are not, so only this decrypted value is
     * dropped from the serialized form.
     */
    private transient String decryptedCustomerNumber;
    private String integrityToken;
    /**
     * Two getters (getIsUserAgent, isUserAgent) and two setters (setIsUserAgent, setUserAgent) all
     * read or write this one field, so either pair gives the same value.
     */
    private boolean isUserAgent;
    private String latitude;
    private String longitude;
    private String mpin;
    /**
     * A primitive, so it reads false unless setNoPricePointMatchFound sets it.
     */
    private boolean noPricePointMatchFound;
    private String rechargeType;
    private String requestHash;
    private String retailerCircle;
    private String retailerNumber;

    /**
     * Starts false, and only setPriceEncrypted changes it.
     */
    private boolean isPriceEncrypted = false;

    //Not configured in API call
    private transient String priceWithoutGst;
    private transient String totalPrice;

    public String getAccuracy() {
        return accuracy;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCustomerNumber() {
        return customerNumber;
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

    public boolean getIsUserAgent() {
        return isUserAgent;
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

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getRechargeType() {
        return rechargeType;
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

    public String getTotalPrice() {
        return totalPrice;
    }

    public boolean isNoPricePointMatchFound() {
        return noPricePointMatchFound;
    }

    public boolean isPriceEncrypted() {
        return isPriceEncrypted;
    }

    public boolean isUserAgent() {
        return isUserAgent;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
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

    /**
     * Writes the same field as setUserAgent.
     */
    public void setIsUserAgent(boolean userAgent) {
        isUserAgent = userAgent;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMpin(String mPin) {
        this.mpin = mPin;
    }

    public void setNoPricePointMatchFound(boolean noPricePointMatchFound) {
        this.noPricePointMatchFound = noPricePointMatchFound;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceEncrypted(boolean priceEncrypted) {
        isPriceEncrypted = priceEncrypted;
    }

    public void setPriceWithoutGst(String priceWithoutGst) {
        this.priceWithoutGst = priceWithoutGst;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRequestHash(String requestHash) {
        this.requestHash = requestHash;
    }

    public void setRetailerCircle(String retailerCircle) {
        this.retailerCircle = retailerCircle;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserAgent(boolean userAgent) {
        isUserAgent = userAgent;
    }
}
