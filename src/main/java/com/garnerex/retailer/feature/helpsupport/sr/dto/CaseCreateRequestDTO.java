/*
 * Carries the JSON body of a create-case request: customerId, languageId, channel, feSessionId and
 * ver, the requestType, userRemarks, transactionId and entryDateTime strings, thirteen generic
 * reference strings and optional attachment lists. Every field is a String or a List of String
 * that Gson writes under its @SerializedName key. No field is checked or defaulted here, so
 * whatever the setters receive is what gets serialized. A field whose setter is never called stays
 * null.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseCreateRequestDTO {

    /**
     * attachment and attachmentName are independent fields. Nothing here keeps their lengths equal
     * or ties index i in one list to index i in the other, so any pairing by index is up to the
     * code that fills them.
     */
    @SerializedName("attachment")
    private List<String> attachment;

    @SerializedName("attachmentName")
    private List<String> attachmentName;

    @SerializedName("channel")
    private String channel;

    @SerializedName("customerId")
    private String customerId;

    /**
     * entryDateTime is a free-form String. No date format is enforced or produced here, so the
     * text the caller sets is the text that is sent.
     */
    @SerializedName("entryDateTime")
    private String entryDateTime;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("languageId")
    private String languageId;

    /**
     * The referenceN fields are declared in string order, so reference10 to reference13 sit
     * between reference1 and reference2. The class gives them no meaning beyond their JSON keys
     * reference1 to reference13, and each stays null until its setter is called.
     */
    @SerializedName("reference1")
    private String reference1;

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

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("userRemarks")
    private String userRemarks;

    /**
     * ver, like channel and feSessionId, is also carried under the same key by every other request
     * class in this package.
     */
    @SerializedName("ver")
    private String ver;


    /**
     * The getters hand back the stored references themselves. A list returned by getAttachment can
     * be changed by the caller, and that change shows up in the next serialization.
     */
    public List<String> getAttachment() {
        return attachment;
    }

    public List<String> getAttachmentName() {
        return attachmentName;
    }

    public String getChannel() {
        return channel;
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

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public String getVer() {
        return ver;
    }

    /**
     * Stores the given list without copying it, so later changes the caller makes to that list are
     * what Gson will see.
     */
    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentName(List<String> attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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
