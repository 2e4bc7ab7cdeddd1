/*
 * Describes one entry read from JSON, with its id, label, type, validation, value, visibility and
 * link fields filled by Gson through the @SerializedName keys. Identity rests on the id alone:
 * equals and hashCode both go through getId(), which trims the raw id and falls back to "-1" when
 * it is null, and both ignore case. As a result, two entries whose ids differ only in case or
 * surrounding spaces act as one key in sets and maps. getId and getName return cleaned text, while
 * getmId returns the stored id untouched.
 */
package com.zalmevex.apblib.utility.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class OperatorDto {

    @SerializedName("actionUrl")
    private String actionUrl;

    @SerializedName("childId")
    private String childId;

    @SerializedName("identifier")
    private String identifier;

    /**
     * isDynamic and isRequired are strings, while isEditable and isVisible are primitive booleans
     * that stay false when their keys are absent.
     */
    @SerializedName("isDynamic")
    private String isDynamic;

    @SerializedName("isEditable")
    private boolean isEditable;

    @SerializedName("isRequired")
    private String isRequired;

    @SerializedName("isVisible")
    private boolean isVisible;

    /**
     * The "id" and "label" keys land in mId and mName. Reads through getId and getName get cleaned
     * values, and getmId gives the stored id as received.
     */
    @SerializedName("id")
    private String mId;

    @SerializedName("label")
    private String mName;

    @SerializedName("parentId")
    private String parentId;

    @SerializedName("postKey")
    private String postKey;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @SerializedName("validation")
    private String validation;

    @SerializedName("value")
    private String value;

    /**
     * Compares only the cleaned ids. For example, "Ab " and "aB" become "Ab" and "aB", and
     * equalsIgnoreCase matches them. Two entries with no id both become "-1" and count as equal.
     * All other fields are ignored, so entries that differ only in label or value are still equal.
     */
    public boolean equals(Object obj) {
        return obj != null && (obj instanceof OperatorDto) && ((OperatorDto) obj).getId().equalsIgnoreCase(getId());
    }

    public String getActionUrl() {
        return this.actionUrl;
    }

    public String getChildId() {
        return this.childId;
    }

    public String getId() {
        String mId = this.mId;
        // Trimming stops stray spaces in the JSON from turning one id into two. The "-1" fallback
        // keeps equals and hashCode from failing on a missing id; as a result, an id that is
        // literally "-1" matches a missing one.
        return mId != null ? mId.trim() : "-1";
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public String getIsDynamic() {
        return this.isDynamic;
    }

    public String getIsRequired() {
        return this.isRequired;
    }

    public String getName() {
        String mName = this.mName;
        // Upper-cases first and then trims; toUpperCase() with no argument follows the JVM's
        // default locale. A null label yields an empty string, so callers can compare or display
        // the result without a null check.
        return mName != null ? mName.toUpperCase().trim() : "";
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getPostKey() {
        return this.postKey;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getValidation() {
        return this.validation;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Raw accessor: unlike getId, it may return null or an untrimmed id.
     */
    public String getmId() {
        return this.mId;
    }

    // Consistent with equals: trimmed, case-insensitive id, "-1" when missing
    public int hashCode() {
        // Locale.ROOT keeps the lower-casing the same on every machine. For example, " AB" and
        // "ab" give getId values "AB" and "ab", which both hash as "ab".
        return getId().toLowerCase(Locale.ROOT).hashCode();
    }

    public boolean isEditable() {
        return this.isEditable;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    /**
     * Stores the label exactly as given; the upper-casing and trimming happen only when getName
     * reads it.
     */
    public void setName(String mName) {
        this.mName = mName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPostKey(String postKey) {
        this.postKey = postKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
