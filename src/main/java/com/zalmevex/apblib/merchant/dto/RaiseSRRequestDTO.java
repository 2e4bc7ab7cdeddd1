/*
 * Holds the values for one service-request submission as a mutable bean that Gson turns into JSON,
 * writing each field under the key in its @SerializedName annotation. Callers fill it through the
 * setters and pass it on for serialization. Nothing here checks that any field is set, so an unset
 * field stays null and, with a default Gson instance, is left out of the JSON. Apart from the two
 * attachment lists every value is a plain String, so dates, ids and versions travel as text in
 * whatever format the caller chose.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which leaves all twenty-six fields null until a
 * setter or Gson fills them.
 */
public class RaiseSRRequestDTO {

    @SerializedName("adminRemark")
    private String adminRemark;

    /**
     * The JSON gets one array element per list entry. An empty list gives an empty array, while
     * null leaves the key out under default Gson settings.
     */
    @SerializedName("attachment")
    private List<String> attachment;

    /**
     * Kept separately from attachment, and no code here ties the sizes or order of the two lists
     * together. A caller that pairs them must keep them aligned itself.
     */
    @SerializedName("attachmentName")
    private List<String> attachmentName;

    @SerializedName("caseChannel")
    private String caseChannel;

    @SerializedName("customerId")
    private String customerId;

    /**
     * A String with no parsing or format check, so the exact date-time text the caller sets is
     * what goes into the JSON.
     */
    @SerializedName("entryDateTime")
    private String entryDateTime;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("languageId")
    private String languageId;

    /**
     * The thirteen reference fields are independent free-form strings. None is required by this
     * class, and each maps to a key of the same name.
     */
    @SerializedName("reference1")
    private String reference1;

    /**
     * Declared in text order (reference1, then reference10 to reference13, then reference2
     * onwards) rather than numeric order. Gson matches keys by name, so this order does not change
     * which value lands under which key.
     */
    @SerializedName("reference10")
    private String reference10;

    @SerializedName("reference11")
    private String reference11;

    @SerializedName("reference12")
    private String reference12;

    @SerializedName("reference13")
    private String reference13;

    @SerializedName("reference2")
    private String reference2;

    @SerializedName("reference3")
    private String reference3;

    @SerializedName("reference4")
    private String reference4;

    @SerializedName("reference5")
    private String reference5;

    @SerializedName("reference6")
    private String reference6;

    @SerializedName("reference7")
    private String reference7;

    @SerializedName("reference8")
    private String reference8;

    @SerializedName("reference9")
    private String reference9;

    @SerializedName("requestType")
    private String requestType;

    @SerializedName("status")
    private String status;

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("userRemarks")
    private String userRemarks;

    /**
     * Like the other fields, sent as a string, so a value such as "1.0" appears in the JSON
     * quoted, not as a number.
     */
    @SerializedName("ver")
    private String ver;

    public String getAdminRemark() {
        return adminRemark;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * what this object will serialize.
     */
    public List<String> getAttachment() {
        return attachment;
    }

    public List<String> getAttachmentName() {
        return attachmentName;
    }

    public String getCaseChannel() {
        return caseChannel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEntryDateTime() {
        return entryDateTime;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getReference1() {
        return reference1;
    }

    public String getReference10() {
        return reference10;
    }

    public String getReference11() {
        return reference11;
    }

    public String getReference12() {
        return reference12;
    }

    public String getReference13() {
        return reference13;
    }

    public String getReference2() {
        return reference2;
    }

    public String getReference3() {
        return reference3;
    }

    public String getReference4() {
        return reference4;
    }

    public String getReference5() {
        return reference5;
    }

    public String getReference6() {
        return reference6;
    }

    public String getReference7() {
        return reference7;
    }

    public String getReference8() {
        return reference8;
    }

    public String getReference9() {
        return reference9;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public String getVer() {
        return ver;
    }

    public void setAdminRemark(String adminRemark) {
        this.adminRemark = adminRemark;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up in this object too.
     */
    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentName(List<String> attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setCaseChannel(String caseChannel) {
        this.caseChannel = caseChannel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference10(String reference10) {
        this.reference10 = reference10;
    }

    public void setReference11(String reference11) {
        this.reference11 = reference11;
    }

    public void setReference12(String reference12) {
        this.reference12 = reference12;
    }

    public void setReference13(String reference13) {
        this.reference13 = reference13;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public void setReference3(String reference3) {
        this.reference3 = reference3;
    }

    public void setReference4(String reference4) {
        this.reference4 = reference4;
    }

    public void setReference5(String reference5) {
        this.reference5 = reference5;
    }

    public void setReference6(String reference6) {
        this.reference6 = reference6;
    }

    public void setReference7(String reference7) {
        this.reference7 = reference7;
    }

    public void setReference8(String reference8) {
        this.reference8 = reference8;
    }

    public void setReference9(String reference9) {
        this.reference9 = reference9;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
