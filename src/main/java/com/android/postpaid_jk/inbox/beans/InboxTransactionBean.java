/*
 * Serializable transaction record nested in each personal-details bean. It carries the CAF number,
 * dates, plan and number choices, agent ids and processing statuses. Nearly every value is a
 * String, including dates and amounts, so parsing is left to readers; the list adapter, for
 * example, turns cafGenerationDate into a long on one connection-state branch. Only txnId is a
 * boxed Long, and three flags are primitive booleans that default to false. Values are stored as
 * given, with no validation.
 */
package com.android.postpaid_jk.inbox.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field set changes the derived one and
 * breaks reading of earlier serialized forms.
 */
public class InboxTransactionBean implements Serializable {
    private String billedId;
    /**
     * Kept as a String, but the list adapter parses it with Long.parseLong on one connection-state
     * branch, so there it must parse as a long. On the other branch it is shown unchanged.
     */
    private String cafGenerationDate;
    private String cafNum;
    private String connectionType;
    private String createTxnId;
    private String createdDate;
    private String customerType;
    private String evAgent;
    /**
     * Any non-blank value switches the list row's status colour; the adapter never shows this
     * text.
     */
    private String failureReason;
    private String fastLaneDate;
    /**
     * Shown after the "DATA ENTRY LOGIN ID" label; a null value prints as "null".
     */
    private String fieldAgent;
    private String flowType;
    private String idocPushDate;
    private String modifiedDate;
    private String myPlanId;
    private String myPlanSelectionDate;
    private String myPlanSummary;
    private String numberAmount;
    private String numberAmountEncrypted;
    private String numberSelectionDate;
    private String numberType;
    private String orderId;
    private String p2pRequestId;
    private String parentId;
    /**
     * A blank value shows as NA after the "Bank Status" label in the list row.
     */
    private String paybankStatus;
    private String planType;
    /**
     * Shown as-is in the row's mobile number field.
     */
    private String selectedMSISDN;
    private String simNumber;
    /**
     * Shown as the row's status, underlined for butterfly items; a blank value becomes NA.
     */
    private String status;
    /**
     * A boxed Long, so it can be null, and unboxing null into a long throws NullPointerException.
     * InboxPersonalDetailsBean.getTxnId returns this whole bean, while this getter returns the
     * numeric value.
     */
    private Long txnId;
    /**
     * Its accessors are getiDocId and setiDocId, which keep the field's lowercase i right after
     * get and set.
     */
    private String iDocId;
    /**
     * As with isRepushEligible, these field names keep the is prefix while their accessors drop it
     * (isAadhaar/setAadhaar, isReserved/setReserved), so field-based and accessor-based mapping
     * name them differently.
     */
    private boolean isAadhaar;
    private boolean isReserved;
    /**
     * Defaults to false until set, like the other two flags.
     */
    private boolean userDetailsDone;

    public String getBilledId() {
        return billedId;
    }

    public String getCafGenerationDate() {
        return cafGenerationDate;
    }

    public String getCafNum() {
        return cafNum;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getCreateTxnId() {
        return createTxnId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getEvAgent() {
        return evAgent;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getFastLaneDate() {
        return fastLaneDate;
    }

    public String getFieldAgent() {
        return fieldAgent;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getIdocPushDate() {
        return idocPushDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getMyPlanId() {
        return myPlanId;
    }

    public String getMyPlanSelectionDate() {
        return myPlanSelectionDate;
    }

    public String getMyPlanSummary() {
        return myPlanSummary;
    }

    public String getNumberAmount() {
        return numberAmount;
    }

    public String getNumberAmountEncrypted() {
        return numberAmountEncrypted;
    }

    public String getNumberSelectionDate() {
        return numberSelectionDate;
    }

    public String getNumberType() {
        return numberType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getP2pRequestId() {
        return p2pRequestId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPaybankStatus() {
        return paybankStatus;
    }

    public String getPlanType() {
        return planType;
    }

    public String getSelectedMSISDN() {
        return selectedMSISDN;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getStatus() {
        return status;
    }

    public Long getTxnId() {
        return txnId;
    }

    public String getiDocId() {
        return iDocId;
    }

    public boolean isAadhaar() {
        return isAadhaar;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public boolean isUserDetailsDone() {
        return userDetailsDone;
    }

    public void setAadhaar(boolean aadhaar) {
        isAadhaar = aadhaar;
    }

    public void setBilledId(String billedId) {
        this.billedId = billedId;
    }

    public void setCafGenerationDate(String cafGenerationDate) {
        this.cafGenerationDate = cafGenerationDate;
    }

    public void setCafNum(String cafNum) {
        this.cafNum = cafNum;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCreateTxnId(String createTxnId) {
        this.createTxnId = createTxnId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setEvAgent(String evAgent) {
        this.evAgent = evAgent;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setFastLaneDate(String fastLaneDate) {
        this.fastLaneDate = fastLaneDate;
    }

    public void setFieldAgent(String fieldAgent) {
        this.fieldAgent = fieldAgent;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setIdocPushDate(String idocPushDate) {
        this.idocPushDate = idocPushDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate) {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public void setMyPlanSummary(String myPlanSummary) {
        this.myPlanSummary = myPlanSummary;
    }

    public void setNumberAmount(String numberAmount) {
        this.numberAmount = numberAmount;
    }

    public void setNumberAmountEncrypted(String numberAmountEncrypted) {
        this.numberAmountEncrypted = numberAmountEncrypted;
    }

    public void setNumberSelectionDate(String numberSelectionDate) {
        this.numberSelectionDate = numberSelectionDate;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setP2pRequestId(String p2pRequestId) {
        this.p2pRequestId = p2pRequestId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPaybankStatus(String paybankStatus) {
        this.paybankStatus = paybankStatus;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }

    public void setSelectedMSISDN(String selectedMSISDN) {
        this.selectedMSISDN = selectedMSISDN;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }

    public void setUserDetailsDone(boolean userDetailsDone) {
        this.userDetailsDone = userDetailsDone;
    }

    public void setiDocId(String iDocId) {
        this.iDocId = iDocId;
    }
}
