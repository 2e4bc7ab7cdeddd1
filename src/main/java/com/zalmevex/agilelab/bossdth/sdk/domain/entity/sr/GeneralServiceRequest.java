/*
 * Carries the problem classification, free-text description and optional slot details of a service
 * request. ServiceRequest nests it under the key generalServiceRequest. The fields are plain
 * strings with getters and setters and no checks.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr;

import com.google.gson.annotations.SerializedName;

public class GeneralServiceRequest {

    @SerializedName("problemDescription")
    private String problemDescription;

    /**
     * If these slot fields are left null, Gson's default configuration omits their keys from the
     * output instead of sending null.
     */
    @SerializedName("slotBookingReferenceId")
    private String slotBookingReferenceId;

    @SerializedName("slotEndTime")
    private String slotEndTime;

    @SerializedName("slotStartTime")
    private String slotStartTime;

    /**
     * Three fields use Java names that differ from their keys: this one travels as
     * srSubSubTypeProblemId, and the two below travel as srSubTypeProblemId and srTypeProblemId.
     * The keys, not the field names, decide the JSON.
     */
    @SerializedName("srSubSubTypeProblemId")
    private String srSubSubTypeProblemCode;

    @SerializedName("srSubTypeProblemId")
    private String srSubTypeId;

    @SerializedName("srTypeProblemId")
    private String srTypeId;

    public String getProblemDescription() {
        return problemDescription;
    }

    public String getSlotBookingReferenceId() {
        return slotBookingReferenceId;
    }

    public String getSlotEndTime() {
        return slotEndTime;
    }

    public String getSlotStartTime() {
        return slotStartTime;
    }

    public String getSrSubSubTypeProblemCode() {
        return srSubSubTypeProblemCode;
    }

    public String getSrSubTypeId() {
        return srSubTypeId;
    }

    public String getSrTypeId() {
        return srTypeId;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setSlotBookingReferenceId(String slotBookingReferenceId) {
        this.slotBookingReferenceId = slotBookingReferenceId;
    }

    public void setSlotEndTime(String slotEndTime) {
        this.slotEndTime = slotEndTime;
    }

    public void setSlotStartTime(String slotStartTime) {
        this.slotStartTime = slotStartTime;
    }

    public void setSrSubSubTypeProblemCode(String srSubSubTypeProblemCode) {
        this.srSubSubTypeProblemCode = srSubSubTypeProblemCode;
    }

    public void setSrSubTypeId(String srSubTypeId) {
        this.srSubTypeId = srSubTypeId;
    }

    public void setSrTypeId(String srTypeId) {
        this.srTypeId = srTypeId;
    }
}
