/*
 * Carries the order details that ResponseOrderButterflyBean returns as its success payload. Its
 * three Boolean flags can be null. The is- accessors and getSeynseStatus replace a null with false
 * and store it in the field, while getNoOperations and getRequireConsent return the raw value,
 * which may still be null.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

public class OrderBean {
    private OrderAddressBean address;
    private String alternateNumber;
    private String billPlanCode;
    private String cafToken;
    /**
     * The connection type is a class nested in OrderAddressBean, not a separate bean.
     */
    private OrderAddressBean.OrderConnectionBean connection;
    private String consentMessage;
    private String consumerName;
    private String emailId;
    private Boolean noOperations;
    private Boolean requireConsent;
    private OrderNumberBean reserveNumber;
    private String reverification;
    private Boolean seynseStatus;


    public OrderAddressBean getAddress() {
        return address;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public String getBillPlanCode() {
        return billPlanCode;
    }

    public String getCafToken() {
        return cafToken;
    }

    public OrderAddressBean.OrderConnectionBean getConnection() {
        return connection;
    }

    public String getConsentMessage() {
        return consentMessage;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * Returns the raw value, which can be null unless isNoOperations has already run and stored
     * false.
     */
    public Boolean getNoOperations() {
        return noOperations;
    }

    /**
     * Returns the raw value, which can be null unless isRequireConsent has already run and stored
     * false.
     */
    public Boolean getRequireConsent() {
        return requireConsent;
    }

    public OrderNumberBean getReserveNumber() {
        return reserveNumber;
    }

    public String getReverification() {
        return reverification;
    }

    /**
     * A null is turned into false and written back, so every later read returns false instead of
     * null.
     */
    public Boolean getSeynseStatus() {
        if(seynseStatus == null){
            seynseStatus = false;
        }
        return seynseStatus;
    }
    /**
     * Storing false before returning keeps the unboxing to boolean from throwing on a null field.
     * After one call, getNoOperations also returns false rather than null.
     */
    public boolean isNoOperations() {
        if(noOperations == null){
            noOperations = false;
        }
        return noOperations;
    }

    /**
     * Same rule as isNoOperations: a null becomes false and is stored, so the unboxed return never
     * throws.
     */
    public boolean isRequireConsent() {
        if(requireConsent == null){
            requireConsent = false;
        }
        return requireConsent;
    }

    public void setAddress(OrderAddressBean address) {
        this.address = address;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setBillPlanCode(String billPlanCode) {
        this.billPlanCode = billPlanCode;
    }

    public void setCafToken(String cafToken) {
        this.cafToken = cafToken;
    }

    public void setConnection(OrderAddressBean.OrderConnectionBean connection) {
        this.connection = connection;
    }

    public void setConsentMessage(String consentMessage) {
        this.consentMessage = consentMessage;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setNoOperations(Boolean noOperations) {
        this.noOperations = noOperations;
    }

    public void setRequireConsent(Boolean requireConsent) {
        this.requireConsent = requireConsent;
    }

    public void setReserveNumber(OrderNumberBean reserveNumber) {
        this.reserveNumber = reserveNumber;
    }

    public void setReverification(String reverification) {
        this.reverification = reverification;
    }

    public void setSeynseStatus(Boolean seynseStatus) {
        this.seynseStatus = seynseStatus;
    }
}
