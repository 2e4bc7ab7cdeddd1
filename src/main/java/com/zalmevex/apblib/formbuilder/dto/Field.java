/*
 * Holds one form input's configuration as filled by Gson from JSON. Its getters clean up missing
 * or messy text, and it moves between Android components as a Parcel. Most flags arrive as strings
 * and become booleans by case-insensitive comparison with TRUE or FALSE. writeToParcel and the
 * protected Parcel constructor must handle the same fields in the same order, and each subclass
 * adds its own data after calling super. Reading back goes through getConcreteClass, which picks
 * the subclass before the shared constructor runs, and equals and hashCode depend on the id alone.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This is a base class for all input entity types
 */

public abstract class Field implements Parcelable {

    public static final String TAG = "Field";

    /**
     * Gson fills each annotated field from the JSON key named in its annotation; fields without
     * one, such as mChildList or mValidation, are matched by their Java name.
     */
    @SerializedName("id")
    private String mId;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("subLabel")
    private String mSubLabel;

    @SerializedName("postKey")
    private String mPostKey;

    /**
     * Ids of dependent fields, read through getChildIdList and hasChild, which treat null and an
     * empty list alike.
     */
    private List<String> mChildList;

    @SerializedName("isRequired")
    private String mIsRequired;

    @SerializedName("actionUrl")
    private String mActionUrl;

    @SerializedName("type")
    private String mInputType;

    @SerializedName("subType")
    private String mSubType;

    @SerializedName("orderId")
    private String mOrderId;

    @SerializedName("isEditable")
    private String mIsEditable;

    @SerializedName("value")
    private String mValue;

    @SerializedName("isVisible")
    private String mIsVisible;

    @SerializedName("identifier")
    private String mIdentifier;

    /**
     * isDynamic compares this to TRUE without trimming, so " true" counts as false.
     */
    @SerializedName("isDynamic")
    private String dynamic;

    @SerializedName("smsLabel")
    private String mSmsLabel;

    @SerializedName("headers")
    private String headers;

    @SerializedName("headersPostKey")
    private String headersPostKey;

    /**
     * A real boolean in JSON, unlike the string flags around it, so a missing key leaves it false.
     */
    @SerializedName("isUniqueRef")
    private boolean isUniqueReference;

    @SerializedName("maskPos")
    private String maskPos;

    @SerializedName("maskLen")
    private String maskLen;

    @SerializedName("isLinked")
    private String isLinked;

    @SerializedName("fieldLayout")
    private String fieldLayout;

    @SerializedName("formId")
    private String formId;

    private String sessionid;

    /**
     * Starts as the empty string, and setSelectedValueId keeps it non-null when given null.
     */
    private String mSelectedValueId = "";

    private FieldValidation mValidation;

    @SerializedName("errorMessage")
    private String mValidationErrorMessage;

    @SerializedName("displayFormat")
    private String displayFormat;

    @SerializedName("outputFormat")
    private String outputFormat;

    private FieldDateConfig mCalStartDate;
    private FieldDateConfig mCalEndDate;

    /**
     * Flag texts that the is... methods here and in subclasses compare case-insensitively.
     */
    protected static final String TRUE = "true";
    protected static final String FALSE = "false";

    /**
     * Base creator that hands off to getConcreteClass, so a Parcelable read as Field comes back as
     * a concrete subclass rather than the abstract base.
     */
    public static Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) {
            return getConcreteClass(source);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    public Field() {
    }

    /**
     * Reads one string from the parcel and maps it to a TYPE through
     * FormBuilderUtils.getInputType. It then passes the same parcel, now positioned after that
     * string, to the matching subclass constructor. The five searchable types share
     * FieldSearchableText, and any type without a case falls through to FieldText.
     */
    public static Field getConcreteClass(Parcel source) {
        FormConstants.TYPE inputType = FormBuilderUtils.getInputType(source.readString());
        switch (inputType) {
            case DROPDOWN:
                return new FieldDropDown(source);
            case SEARCHABLE_TEXT:
            case SPECIAL_SEARCHABLE_TEXT:
            case SEARCHABLE_NUMERIC:
            case SPECIAL_SEARCHABLE_NUMERIC:
            case SEARCHABLE_DROPDOWN:
                return new FieldSearchableText(source);
            case CHECKBOX:
                return new FieldCheckBox2(source);
            case RADIO:
                return new FieldRadioButton(source);
            case RADIOGROUP:
                return new FieldRadioGroup(source);
            default:
                return new FieldText(source);
        }
    }

    /**
     * Writes the shared fields in a fixed order that the Parcel constructor reads back step for
     * step, so adding, removing or reordering a line here needs the same change there. headers,
     * headersPostKey, isUniqueReference, maskPos, maskLen, isLinked, fieldLayout, formId and
     * sessionid are not written, so they keep their defaults after a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mLabel);
        // The child list goes third, between label and sub label, and the constructor reads it at
        // that same position.
        dest.writeList(mChildList);
        dest.writeString(mSubLabel);
        dest.writeString(mPostKey);
        dest.writeString(mIsRequired);
        dest.writeString(mActionUrl);
        dest.writeString(mInputType);
        dest.writeString(mSubType);
        dest.writeString(mOrderId);
        dest.writeString(mIsEditable);
        dest.writeString(mValue);
        dest.writeString(mIsVisible);
        dest.writeString(mIdentifier);
        dest.writeString(dynamic);
        dest.writeString(mSmsLabel);
        dest.writeString(mSelectedValueId);
        // Nested parcelables are written with their class name so readParcelable can rebuild them;
        // a null is written as a null marker and read back as null.
        dest.writeParcelable(mValidation, flags);
        dest.writeString(mValidationErrorMessage);
        dest.writeString(displayFormat);
        dest.writeString(outputFormat);
        dest.writeParcelable(mCalStartDate, flags);
        dest.writeParcelable(mCalEndDate, flags);
    }

    @SuppressWarnings("unchecked")
    protected Field(Parcel in) {
        mId = in.readString();
        mLabel = in.readString();
        mChildList = in.readArrayList(List.class.getClassLoader());
        mSubLabel = in.readString();
        mPostKey = in.readString();
        mIsRequired = in.readString();
        mActionUrl = in.readString();
        mInputType = in.readString();
        mSubType = in.readString();
        mOrderId = in.readString();
        mIsEditable = in.readString();
        mValue = in.readString();
        mIsVisible = in.readString();
        mIdentifier = in.readString();
        dynamic = in.readString();
        mSmsLabel = in.readString();
        mSelectedValueId = in.readString();
        mValidation = in.readParcelable(FieldValidation.class.getClassLoader());
        mValidationErrorMessage = in.readString();
        displayFormat = in.readString();
        outputFormat = in.readString();
        mCalStartDate = in.readParcelable(FieldDateConfig.class.getClassLoader());
        mCalEndDate = in.readParcelable(FieldDateConfig.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return ((obj != null) && (obj instanceof Field) && ((Field) obj).mId.equals(mId));
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    public String getActionUrl() {
        // Null becomes the empty string and surrounding spaces are dropped, so callers can test
        // isEmpty directly.
        return (mActionUrl != null) ? mActionUrl.trim() : "";
    }

    public FieldDateConfig getCalEndDate() {
        return mCalEndDate;
    }

    public FieldDateConfig getCalStartDate() {
        return mCalStartDate;
    }

    /**
     * Override this in the case of a field having
     * foreign relationship.
     *
     * @return List of all child field ids
     */
    public List<String> getChildIdList() {
        // When no list is set, a new empty list is returned and not stored, so adding to it
        // attaches no children; setChildList is the way to set them.
        return (mChildList == null) ? new ArrayList<>() : mChildList;
    }

    public String getDisplayFormat() {
        // The stored text goes through FormBuilderUtils.getDisplayFormat rather than being
        // returned as set.
        return FormBuilderUtils.getDisplayFormat(displayFormat);
    }

    public FormConstants.FIELD_LAYOUT getFieldLayout() {
        return FormBuilderUtils.getFieldLayout(fieldLayout);
    }

    public String getFormId() {
        return formId;
    }

    public String getHeaders() {
        return headers;
    }

    public String getHeadersPostKey() {
        return headersPostKey;
    }

    public String getId() {
        return mId;
    }

    public String getIdentifier() {
        // Uppercases in the device locale and then trims, so " ab1 " becomes "AB1"; null yields
        // "".
        return (mIdentifier != null) ? mIdentifier.toUpperCase(Locale.getDefault()).trim() : "";
    }

    public FormConstants.TYPE getInputType() {
        return FormBuilderUtils.getInputType(mInputType);
    }

    public String getLabel() {
        // Uppercased with the default locale; this is also the text getPostKey falls back to.
        return (mLabel != null) ? mLabel.toUpperCase(Locale.getDefault()) : "";
    }

    public String getMaskLen() {
        return maskLen;
    }

    public String getMaskPos() {
        return maskPos;
    }

    public int getOrderId() {
        // Any parse failure, including null, empty or "12a", yields 0, so such fields sort
        // together with a real orderId of "0".
        try {
            return Integer.parseInt(mOrderId);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public String getPostKey() {
        // A null or blank post key falls back to the uppercased label, so postKey "  " with label
        // "Amount" gives "AMOUNT". A non-blank key is returned trimmed, with its case unchanged.
        return ((mPostKey != null) && !mPostKey.trim().isEmpty()) ? mPostKey.trim() : getLabel();
    }

    public String getSelectedValueId() {
        return mSelectedValueId;
    }

    public String getServerErrorMessage() {
        return (mValidationErrorMessage == null) ? "" : mValidationErrorMessage;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getSmsLabel() {
        return mSmsLabel;
    }

    public String getSubLabel() {
        return (mSubLabel != null) ? mSubLabel.toUpperCase(Locale.getDefault()) : "";
    }

    public FormConstants.TYPE getSubType() {
        return FormBuilderUtils.getInputType(mSubType);
    }

    public FieldValidation getValidation() {
        // With no validation set, each call builds a fresh empty FieldValidation and does not
        // store it, so edits made to it are lost unless passed to setValidation.
        return (mValidation == null) ? new FieldValidation(new JSONObject()) : mValidation;
    }

    public String getValue() {
        return (mValue != null) ? mValue.trim() : "";
    }

    public boolean hasChild() {
        // Uses the same test as getChildIdList's fallback, so hasChild is false exactly when that
        // list is empty.
        return (mChildList != null) && (mChildList.size() > 0);
    }

    public boolean isDynamic() {
        // An exact case-insensitive match with no trimming: "TRUE" passes, while " true" and null
        // do not.
        return ((dynamic != null) && !dynamic.isEmpty()) && dynamic.equalsIgnoreCase(TRUE);
    }

    public boolean isEditable() {
        // A trimmed, case-insensitive match against TRUE; null or any other text means not
        // editable.
        return (mIsEditable != null) && mIsEditable.trim().equalsIgnoreCase(TRUE);
    }

    public String isLinked() {
        return isLinked;
    }

    public boolean isRequired() {
        // Same rule as isEditable: only a trimmed "true", in any case, makes the field required.
        return (mIsRequired != null) && mIsRequired.trim().equalsIgnoreCase(TRUE);
    }

    public boolean isUniqueReference() {
        return isUniqueReference;
    }

    public boolean isVisible() {
        // Unlike the other flags, this is true for any non-null text except a trimmed "false". So
        // "yes" or "" count as visible, while null counts as hidden.
        return ((mIsVisible != null) && !mIsVisible.trim().equalsIgnoreCase(FALSE));
    }

    /**
     * This method should clear all user inputs
     * It should be explicitly implemented only if
     * input for a field can be cleared like in case
     * of genuine multi ref.
     */
    public void clear() {
    }

    public void setCalEndDate(FieldDateConfig calEndDate) {
        this.mCalEndDate = calEndDate;
    }

    public void setCalStartDate(FieldDateConfig calStartDate) {
        this.mCalStartDate = calStartDate;
    }

    public void setChildList(List<String> childList) {
        mChildList = childList;
    }

    public void setDisplayFormat(String displayFormat) {
        this.displayFormat = displayFormat;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setHeadersPostKey(String headersPostKey) {
        this.headersPostKey = headersPostKey;
    }

    public void setIsEditable(String isEditable) {
        this.mIsEditable = isEditable;
    }

    public void setIsLinked(String isLinked) {
        this.isLinked = isLinked;
    }

    public void setMaskLen(String maskLen) {
        this.maskLen = maskLen;
    }

    public void setMaskPos(String maskPos) {
        this.maskPos = maskPos;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public void setSelectedValueId(String selectedValueId) {
        // Null is stored as "", so getSelectedValueId stays non-null when callers pass null.
        mSelectedValueId = (selectedValueId == null) ? "" : selectedValueId;
    }

    /**
     * Overwrites the text getServerErrorMessage returns; null is allowed here and read back as "".
     */
    public void setServerErrorMessage(String CustomErrorMessage) {
        this.mValidationErrorMessage = CustomErrorMessage;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSmsLabel(String smsLabel) {
        // Null is stored as "", though a value filled by Gson or from a parcel can still be null
        // until this is called.
        this.mSmsLabel = (smsLabel == null) ? "" : smsLabel;
    }

    public void setUniqueReference(boolean uniqueReference) {
        isUniqueReference = uniqueReference;
    }

    public void setValidation(FieldValidation validation) {
        this.mValidation = validation;
    }

    /**
     * Always invoking this function explicitly is the responsibility of an inherited class.
     * The base class will not check if its input has been edited or not.
     *
     * @param value String value input by user
     */
    public void setValue(String value) {
        // The value is always replaced, including when no value existed before.
        this.mValue = value;
    }
}
