/*
 * Holds commission and transfer-limit data that Gson reads from a JSON reply: circle and customer
 * identifiers, two commission percentages, price points kept as strings, several message texts and
 * daily limits. Only five fields carry @SerializedName and @Expose with snake_case keys. The rest
 * have no annotations, so Gson fills them from keys spelled like the Java field names, or leaves
 * them at their defaults if it is configured to require @Expose. Accessors copy values in and out
 * with no checks.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmountComResponse {
    /**
     * The JSON key is circle_id although the field and accessors say circleCode; the request beans
     * in this package send the same key, so the value read here can be passed back unchanged.
     */
    @SerializedName("circle_id")
    @Expose
    private String circleCode;

    /**
     * Has no annotation, so it is filled only from a key named commissionEarnedMessage and stays
     * null when that key is absent.
     */
    private String commissionEarnedMessage;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    private String extraCommissionEarnedMessage;

    private String lapuPurchasedMessage;

    /**
     * Boxed Float, so it stays null when the reply lacks the key, and unboxing it to a float then
     * throws NullPointerException; the minimum below behaves the same way.
     */
    private Float maxAmountAllowedForTransfer;

    /**
     * Primitive int, so a missing key reads as 0, which looks the same as a real zero;
     * transactionsDoneForTheDay behaves alike.
     */
    private int maxTransactionsAllowed;

    private Float minAmountAllowedForTransfer;
    /**
     * Starts at 0, so a reply without this key yields 0 instead of failing; Gson overwrites it
     * when the key is present.
     */
    @SerializedName("digital_com_percentage")
    @Expose
    private float digitalComPercentage = 0;
    @SerializedName("lapu_com_percentage")
    @Expose
    private float lapuComPercentage = 0;
    /**
     * Stays null when the reply omits price_points, so check for null before iterating; each entry
     * keeps the raw string from the JSON.
     */
    @SerializedName("price_points")
    @Expose
    private List<String> pricePoints = null;
    private String totalLapuTransferredMessage;

    private int transactionsDoneForTheDay;

    public String getCircleCode() {
        return this.circleCode;
    }

    public String getCommissionEarnedMessage() {
        return this.commissionEarnedMessage;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public float getDigitalComPercentage() {
        return this.digitalComPercentage;
    }

    public String getExtraCommissionEarnedMessage() {
        return this.extraCommissionEarnedMessage;
    }

    public float getLapuComPercentage() {
        return this.lapuComPercentage;
    }

    public String getLapuPurchasedMessage() {
        return this.lapuPurchasedMessage;
    }

    public Float getMaxAmountAllowedForTransfer() {
        return this.maxAmountAllowedForTransfer;
    }

    public int getMaxTransactionsAllowed() {
        return this.maxTransactionsAllowed;
    }

    public Float getMinAmountAllowedForTransfer() {
        return this.minAmountAllowedForTransfer;
    }

    public List<String> getPricePoints() {
        return this.pricePoints;
    }

    public String getTotalLapuTransferredMessage() {
        return this.totalLapuTransferredMessage;
    }

    public int getTransactionsDoneForTheDay() {
        return this.transactionsDoneForTheDay;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public void setCommissionEarnedMessage(String commissionEarnedMessage) {
        this.commissionEarnedMessage = commissionEarnedMessage;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDigitalComPercentage(float digitalComPercentage) {
        this.digitalComPercentage = digitalComPercentage;
    }

    public void setExtraCommissionEarnedMessage(String extraCommissionEarnedMessage) {
        this.extraCommissionEarnedMessage = extraCommissionEarnedMessage;
    }

    public void setLapuComPercentage(float lapuComPercentage) {
        this.lapuComPercentage = lapuComPercentage;
    }

    public void setLapuPurchasedMessage(String lapuPurchasedMessage) {
        this.lapuPurchasedMessage = lapuPurchasedMessage;
    }

    public void setMaxAmountAllowedForTransfer(Float maxAmountAllowedForTransfer) {
        this.maxAmountAllowedForTransfer = maxAmountAllowedForTransfer;
    }

    public void setMaxTransactionsAllowed(int maxTransactionsAllowed) {
        this.maxTransactionsAllowed = maxTransactionsAllowed;
    }

    public void setMinAmountAllowedForTransfer(Float minAmountAllowedForTransfer) {
        this.minAmountAllowedForTransfer = minAmountAllowedForTransfer;
    }

    public void setPricePoints(List<String> pricePoints) {
        this.pricePoints = pricePoints;
    }

    public void setTotalLapuTransferredMessage(String totalLapuTransferredMessage) {
        this.totalLapuTransferredMessage = totalLapuTransferredMessage;
    }

    public void setTransactionsDoneForTheDay(int transactionsDoneForTheDay) {
        this.transactionsDoneForTheDay = transactionsDoneForTheDay;
    }
}
