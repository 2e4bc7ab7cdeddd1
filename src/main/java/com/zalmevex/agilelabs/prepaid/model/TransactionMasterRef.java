/*
 * Serializable record that groups one transaction's order references (order, sub-order, cart,
 * quote item, lead), location and cell readings, agent and customer declarations, income values
 * and journey, and nests the transaction's own details as a TransactionBean under txnId. Every
 * value is stored and returned as given, with no parsing or validation, including latitude,
 * longitude and accuracy, which are held as strings. It can be built empty or with the cell id
 * filled in, with the rest set afterwards through setters.
 */
package com.zalmevex.agilelabs.prepaid.model;

import java.io.Serializable;

public class TransactionMasterRef implements Serializable {
    /**
     * Fixed stream version id, so serialized instances are matched against this class by this
     * value instead of one computed from the class shape; changing it makes previously serialized
     * data fail to load.
     */
    private static final long serialVersionUID = 1L;
  private String deviceSerialNumber;
  private String posDeclaration;
  private String latitude;
  private String deviceName;
  private String quoteItemId;
  private String agentAuthDateTime;
  private String accuracy;
  private String agentAuthCode;
  private String orderId;
  private String leadId;
  private String customerDeclaration;
  private String locationResult;
  private String deviceModel;
  private String longitude;
  /**
   * Holds the nested transaction details despite the Id name; getTxnId and setTxnId pass the same
   * object reference, so a change made through it is seen by every holder of that reference.
   */
  private TransactionBean txnId;
  private String cartId;
  /**
   * Exposed under the longer name ReasonForMultipleConnection by its getter and setter, which
   * matters to any code that maps properties by accessor name.
   */
  private String reasonForMultipleCon;
  private String individualYIncome;
  private String lac;
  private String deviceMsisdn;
  private String familyYIncome;
    private String journey;
    private String cellId;
    private String   subOrderId;



    public String getAccuracy ()
    {
        return accuracy;
    }

    public String getAgentAuthCode ()
    {
        return agentAuthCode;
    }

    public String getAgentAuthDateTime ()
    {
        return agentAuthDateTime;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCellId() {
        return cellId;
    }

    public String getCustomerDeclaration ()
    {
        return customerDeclaration;
    }

    public String getDeviceMsisdn ()
    {
        return deviceMsisdn;
    }

    public String getFamilyYIncome ()
    {
        return familyYIncome;
    }

    public String getIndividualYIncome ()
    {
        return individualYIncome;
    }

    public String getJourney() {
        return journey;
    }

    public String getLac() {
        return lac;
    }

    public String getLatitude ()
    {
        return latitude;
    }

    public String getLeadId ()
    {
        return leadId;
    }

    public String getLocationResult ()
    {
        return locationResult;
    }

    public String getLongitude ()
    {
        return longitude;
    }

    public String getOrderId ()
    {
        return orderId;
    }

    public String getPosDeclaration ()
    {
        return posDeclaration;
    }

    public String getQuoteItemId ()
    {
        return quoteItemId;
    }

    public String getReasonForMultipleConnection ()
    {
        return reasonForMultipleCon;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public TransactionBean getTxnId ()
    {
        return txnId;
    }

    public void setAccuracy (String accuracy)
    {
        this.accuracy = accuracy;
    }

    public void setAgentAuthCode (String agentAuthCode)
    {
        this.agentAuthCode = agentAuthCode;
    }

    public void setAgentAuthDateTime (String agentAuthDateTime)
    {
        this.agentAuthDateTime = agentAuthDateTime;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setCustomerDeclaration (String customerDeclaration)
    {
        this.customerDeclaration = customerDeclaration;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceMsisdn (String deviceMsisdn)
    {
        this.deviceMsisdn = deviceMsisdn;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public void setFamilyYIncome (String familyYIncome)
    {
        this.familyYIncome = familyYIncome;
    }

    public void setIndividualYIncome (String individualYIncome)
    {
        this.individualYIncome = individualYIncome;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLatitude (String latitude)
    {
        this.latitude = latitude;
    }

    public void setLeadId (String leadId)
    {
        this.leadId = leadId;
    }

    public void setLocationResult (String locationResult)
    {
        this.locationResult = locationResult;
    }

    public void setLongitude (String longitude)
    {
        this.longitude = longitude;
    }

    public void setOrderId (String orderId)
    {
        this.orderId = orderId;
    }

    public void setPosDeclaration (String posDeclaration)
    {
        this.posDeclaration = posDeclaration;
    }

    public void setQuoteItemId (String quoteItemId)
    {
        this.quoteItemId = quoteItemId;
    }

    public void setReasonForMultipleConnection (String reasonForMultipleCon)
    {
        this.reasonForMultipleCon = reasonForMultipleCon;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setTxnId (TransactionBean txnId)
    {
        this.txnId = txnId;
    }

    /**
     * Sets only cellId; every other field, including txnId, stays null until it is set.
     */
    public TransactionMasterRef(String cellId) {
        this.cellId=cellId;
    }

    /**
     * No-argument constructor that leaves every field null.
     */
    public TransactionMasterRef() {
    }
}
