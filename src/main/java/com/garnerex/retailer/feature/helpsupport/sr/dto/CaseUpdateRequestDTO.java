/*
 * Request body for updating an existing case named by caseID. It carries a comment, a contact
 * string, optional attachments and a reopen flag, along with the channel, feSessionId and ver
 * strings shared by this package's requests. Gson writes each field under its @SerializedName key.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseUpdateRequestDTO {

    /**
     * attachment and attachmentName are separate lists, and nothing here keeps them the same
     * length or paired by index.
     */
    @SerializedName("attachment")
    private List<String> attachment;

    @SerializedName("attachmentName")
    private List<String> attachmentName;

    @SerializedName("caseID")
    private String caseID;

    @SerializedName("channel")
    private String channel;

    @SerializedName("comment")
    private String comment;

    @SerializedName("contact")
    private String contact;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * toReopen is a primitive boolean, so it is never null and Gson always writes it. It defaults
     * to false when setToReopen is not called, and its getter uses the isX form for booleans.
     */
    @SerializedName("toReopen")
    private boolean toReopen;

    @SerializedName("ver")
    private String ver;

    public List<String> getAttachment() {
        return attachment;
    }

    public List<String> getAttachmentName() {
        return attachmentName;
    }

    public String getCaseID() {
        return caseID;
    }

    public String getChannel() {
        return channel;
    }

    public String getComment() {
        return comment;
    }

    public String getContact() {
        return contact;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public boolean isToReopen() {
        return toReopen;
    }


    public String getVer() {
        return ver;
    }

    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentName(List<String> attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setCaseID(String caseID) {
        this.caseID = caseID;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setToReopen(boolean toReopen) {
        this.toReopen = toReopen;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
