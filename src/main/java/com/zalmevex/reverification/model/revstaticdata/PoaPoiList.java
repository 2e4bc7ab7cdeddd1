/*
 * Describes one identity or address document type from the static data response: its id, display
 * name, issuing authority, two scan flags and allowed length bounds. Result holds two lists of
 * this same type, poiList and poaList, and each entry also carries its own poi flag. getLabel
 * exposes the name so the entry can be picked through ClickToSelectEditTextReverification.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoaPoiList implements ClickToSelectEditTextReverification.Listable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("issueAuthority")
    @Expose
    private String issueAuthority;
    /**
     * scannable and ocrScannable come from separate keys and are independent, so either can be
     * true without the other, and both read false when absent.
     */
    @SerializedName("scannable")
    @Expose
    private boolean scannable;
    /**
     * Both bounds default to 0 when the JSON omits them, and nothing here checks that minLength is
     * at most maxLength, so values such as 10 and 6 are stored exactly as given.
     */
    @SerializedName("minLength")
    @Expose
    private int minLength;
    @SerializedName("maxLength")
    @Expose
    private int maxLength;
    @SerializedName("poi")
    @Expose
    private boolean poi;
    @SerializedName("ocrScannable")
    @Expose
    private boolean ocrScannable;

    public String getId() {
        return id;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getName() {
        return name;
    }

    public boolean isOcrScannable() {
        return ocrScannable;
    }

    public boolean isPoi() {
        return poi;
    }

    public boolean isScannable() {
        return scannable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcrScannable(boolean ocrScannable) {
        this.ocrScannable = ocrScannable;
    }

    public void setPoi(boolean poi) {
        this.poi = poi;
    }

    public void setScannable(boolean scannable) {
        this.scannable = scannable;
    }

    @Override
    public String getLabel() {
        return name;
    }
}
