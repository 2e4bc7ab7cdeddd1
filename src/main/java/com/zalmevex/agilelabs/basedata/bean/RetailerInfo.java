/*
 * Holds a retailer's profile: identity, POS and code strings, status, reason and terms, an image
 * URL, two distribution settings, a popup flag, and nested field-access codes, addresses and
 * verification objects. Every member is a plain getter or setter with no checks. Entries in the
 * address list compare by address type through MyAccountAddress.equals.
 */
package com.zalmevex.agilelabs.basedata.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this writes the nested FieldAccess and address objects too. The list implementation
 * and any non-null VerificationResponseVO values must also be serializable.
 */
public class RetailerInfo implements Serializable {

    private String name;
    private String number;
    private String posName;
    private boolean agentAdditionAllowed;
    private String code;
    private String status;
    private String reason;
    private String tnc;
    private VerificationResponseVO.EkycData ekyc;
    /**
     * This field is reached through getRetailerImage and setRetailerImage. Field-based mapping
     * uses the name imageUrl, while accessor-based tools would see a property named retailerImage.
     */
    private String imageUrl;
    /**
     * An int toggle sits beside a boolean enable flag; this class does not link the two or limit
     * the int's values.
     */
    private int allowMcashDistributionToggle;
    private boolean mcashDistributionEnable;
    private FieldAccess fieldAccess;
    /**
     * The list may be null. The getter hands out the same list, so callers that edit it change
     * this retailer.
     */
    private List<MyAccountAddress> address;
    /**
     * Defaults to false until a setter or deserialization sets it.
     */
    private boolean verifyPopupTobeShown;


    /**
     * This is the same verification-status type that AgentInfo stores, and it is held as a plain
     * reference.
     */
    private VerificationResponseVO.PosVerificationStatus posVerificationStatus;

    public List<MyAccountAddress> getAddress() {
        return address;
    }

    public FieldAccess getFieldAccess() {
        return fieldAccess;
    }

    public int getAllowMcashDistributionToggle() {
        return allowMcashDistributionToggle;
    }

    public String getCode() {
        return code;
    }

    public VerificationResponseVO.EkycData getEkyc() {
        return ekyc;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPosName() {
        return posName;
    }

    public VerificationResponseVO.PosVerificationStatus getPosVerificationStatus() {
        return posVerificationStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getRetailerImage() {
        return imageUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getTnc() {
        return tnc;
    }

    public boolean isAgentAdditionAllowed() {
        return agentAdditionAllowed;
    }

    public boolean isMcashDistributionEnable() {
        return mcashDistributionEnable;
    }

    public boolean isVerifyPopupTobeShown() {
        return verifyPopupTobeShown;
    }

    public void setAddress(List<MyAccountAddress> address) {
        this.address = address;
    }

    public void setAgentAdditionAllowed(boolean agentAdditionAllowed) {
        this.agentAdditionAllowed = agentAdditionAllowed;
    }

    public void setAllowMcashDistributionToggle(int allowMcashDistributionToggle) {
        this.allowMcashDistributionToggle = allowMcashDistributionToggle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEkyc(VerificationResponseVO.EkycData ekyc) {
        this.ekyc = ekyc;
    }

    public void setFieldAccess(FieldAccess fieldAccess) {
        this.fieldAccess = fieldAccess;
    }

    public void setMcashDistributionEnable(boolean mcashDistributionEnable) {
        this.mcashDistributionEnable = mcashDistributionEnable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setPosVerificationStatus(VerificationResponseVO.PosVerificationStatus posVerificationStatus) {
        this.posVerificationStatus = posVerificationStatus;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRetailerImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setVerifyPopupTobeShown(boolean verifyPopupTobeShown) {
        this.verifyPopupTobeShown = verifyPopupTobeShown;
    }
}
