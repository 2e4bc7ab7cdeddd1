/*
 * Describes one selectable list entry with an id, a name, several flags and a minimum length, and
 * exposes the name through ClickToSelectEditTextView.Listable so the entry can be shown in that
 * view. An instance is filled either by the two-argument constructor or by the no-argument one
 * followed by setters. The class only stores values and has no logic of its own.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.utils.ClickToSelectEditTextView;

public class CommonLov implements ClickToSelectEditTextView.Listable {

    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String issuingAuthority;
    private boolean poi;
    private boolean scannable;
    private boolean eligibleForBoth;
    /**
     * Primitive short, so it reads 0 until setMinLength is called.
     */
    private short minLength;
    private boolean ocrScan;
    /**
     * For fields named with an is prefix, the setters drop the prefix (setVisaRequired,
     * setAllowedForFnCustomer) while the getters keep it, so accessor-based tools see the
     * properties as visaRequired and allowedForFnCustomer.
     */
    private boolean isVisaRequired;
    private boolean isAllowedForFnCustomer;

    public CommonLov() {
    }

    /**
     * Sets only id and name; every flag stays false and minLength stays 0.
     */
    public CommonLov(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    @Override
    public String getLabel() {
        // Delegates to getName, so the label shown in the list always matches name.
        return getName();
    }

    public short getMinLength() {
        return minLength;
    }

    public String getName() {
        return name;
    }

    public boolean isAllowedForFnCustomer() {
        return isAllowedForFnCustomer;
    }

    public boolean isEligibleForBoth() {
        return eligibleForBoth;
    }

    public boolean isOcrScan() {
        return ocrScan;
    }

    public boolean isPoi() {
        return poi;
    }

    public boolean isScannable() {
        return scannable;
    }

    public boolean isVisaRequired() {
        return isVisaRequired;
    }

    public void setAllowedForFnCustomer(boolean isAllowedForFnCustomer) {
        this.isAllowedForFnCustomer = isAllowedForFnCustomer;
    }

    public void setEligibleForBoth(boolean eligibleForBoth) {
        this.eligibleForBoth = eligibleForBoth;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setMinLength(short minLength) {
        this.minLength = minLength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcrScan(boolean ocrScan) {
        this.ocrScan = ocrScan;
    }

    public void setPoi(boolean poi) {
        this.poi = poi;
    }

    public void setScannable(boolean scannable) {
        this.scannable = scannable;
    }

    public void setVisaRequired(boolean isVisaRequired) {
        this.isVisaRequired = isVisaRequired;
    }

}
