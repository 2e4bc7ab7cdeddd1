/*
 * Holds one dynamic form field: server data read by Gson, plus client state such as the dropdown
 * options, the chosen option, the entered reference value and an error message. Callers load
 * options with setFieldDropdownValueDtoArrayList, pick one with setFieldDropdownValueDtoSelect
 * (which copies its label into the reference value), and reset with clear. Equality depends only
 * on the order id. A subset of the fields is passed between components through Parcelable.
 */
package com.zalmevex.apblib.cms.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Locale;

public class FieldLineDto implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<FieldLineDto> CREATOR = new Creator<FieldLineDto>() {
        @Override
        public FieldLineDto createFromParcel(Parcel in) {
            return new FieldLineDto(in);
        }

        @Override
        public FieldLineDto[] newArray(int size) {
            return new FieldLineDto[size];
        }
    };
    @SerializedName("id")
    private String mId;
    @SerializedName("label")
    private String mLabel;
    @SerializedName("smsLabel")
    private String mSmsLabel;
    @SerializedName("isDynamic")
    private boolean mIsDynamic;
    @SerializedName("childId")
    private String mDependentChildId;

    public String getDependentChildId() {
        return mDependentChildId;
    }

    @SerializedName("type")
    private String mInputType;
    @SerializedName("orderId")
    private String mOrderId;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("validation")
    private FieldValidationDto mFieldValidationDto;

    /**
     * A null message gives an empty string, and surrounding spaces are trimmed, so callers can
     * test with isEmpty().
     */
    public String getErrorMsg() {
        return mErrorMsg != null ? mErrorMsg.trim() : "";
    }

    public void setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }

    @SerializedName("errorMessage")
    private String mServerErrorMessage;

    /**
     * These fields hold client-side state that the UI sets as the user fills in the field.
     */
    private FieldDropdownValueDto mFieldDropdownValueDtoSelected;
    private String mRefFieldValue;
    private String mErrorMsg;



    private ArrayList<FieldDropdownValueDto> mFieldDropdownValueDtoArrayList;



    /**
     * Reads values in exactly the order writeToParcel writes them, so any change in one must be
     * made in the other too.
     */
    protected FieldLineDto(Parcel in) {
        mId = in.readString();
        mLabel = in.readString();
        mIsDynamic = in.readByte() != 0;
        mDependentChildId = in.readString();
        mInputType = in.readString();
        mOrderId = in.readString();
        mUrl = in.readString();
        mFieldDropdownValueDtoSelected = in.readParcelable(FieldDropdownValueDto.class.getClassLoader());
        mFieldDropdownValueDtoArrayList = in.createTypedArrayList(FieldDropdownValueDto.CREATOR);
        mRefFieldValue = in.readString();
       mErrorMsg= in.readString();

    }

    /**
     * The option list is emptied in place, because the getter ensures it is non-null, and the
     * value and error become empty strings rather than null.
     */
    public void clear() {
        getFieldDropdownValueDtoArrayList().clear();
        mFieldDropdownValueDtoSelected = null;
        mRefFieldValue = "";
        mErrorMsg = "";

    }

    /**
     * Hashes only mOrderId, matching equals, so mOrderId must be non-null here.
     */
    @Override
    public int hashCode() {
        return mOrderId.hashCode();
    }

    /**
     * Two lines with the same raw order id string are equal even if other fields differ. "1" and
     * "01" both give getOrderId() 1 but are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof FieldLineDto && (((FieldLineDto) obj).mOrderId.equals(mOrderId));
    }

    /**
     * Creates the list on first access, so callers never get null.
     */
    public ArrayList<FieldDropdownValueDto> getFieldDropdownValueDtoArrayList() {
        if(mFieldDropdownValueDtoArrayList == null)
            mFieldDropdownValueDtoArrayList = new ArrayList<>();
        return mFieldDropdownValueDtoArrayList;
    }

    /**
     * For a "SAN" input type the current reference value survives the clear that follows; for any
     * other type it ends up empty. The old options are then replaced by the given ones, so the
     * argument and the input type must be non-null.
     */
    public void setFieldDropdownValueDtoArrayList(ArrayList<FieldDropdownValueDto> fieldDropdownValueDtoArrayList) {
        String tempVal =  "";
        if(getInputType().equalsIgnoreCase("SAN") || getInputType().equalsIgnoreCase("SAN")) tempVal = getRefFieldValue();
        clear();
        setRefValue(tempVal);
        getFieldDropdownValueDtoArrayList().addAll(fieldDropdownValueDtoArrayList);
    }

    public FieldDropdownValueDto getFieldDropdownValueDtoSelected() {
        return mFieldDropdownValueDtoSelected;
    }

    /**
     * The selection is always stored, but the reference value takes the option's label only when
     * the loaded list contains that option. A selection not in the list, or null, leaves the
     * reference value as it was.
     */
    public void setFieldDropdownValueDtoSelect(FieldDropdownValueDto fieldDropdownValueDtoSelected) {
        mFieldDropdownValueDtoSelected = fieldDropdownValueDtoSelected;
        if(getFieldDropdownValueDtoArrayList().contains(mFieldDropdownValueDtoSelected)) {
            setRefValue(mFieldDropdownValueDtoSelected.getLabel());
        }
    }

    public String getRefFieldValue() {
        return mRefFieldValue == null ? "" : mRefFieldValue;
    }

    public void setRefValue(String refValue) {
        this.mRefFieldValue = refValue;
    }


    /**
     * Falls back to the upper-cased label when the SMS label is null or blank. For example, an SMS
     * label of "  amt " gives "amt".
     */
    public String getSmsLabel() {
        return (mSmsLabel != null && !mSmsLabel.trim().isEmpty())
                ? mSmsLabel.trim()
                : getLabel();
    }

    /**
     * Upper-cases with the device's default locale, so the result can vary by locale. A null label
     * gives "".
     */
    public String getLabel() {
        return mLabel != null ? mLabel.toUpperCase(Locale.getDefault()) : "";
    }

    public String getId() {
        return mId;
    }

    public boolean isIsDynamic() {
        return mIsDynamic;
    }

    public String getInputType() {
        return mInputType;
    }

    /**
     * Gives a fixed retry message when the server sent no errorMessage.
     */
    public String getServerErrorMessage() {
        return mServerErrorMessage == null ? "Try again! Entered value is incorrect" : mServerErrorMessage;
    }

    /**
     * A null or non-numeric order id gives 0, because parseInt throws and the catch returns 0. For
     * example, "12" gives 12 and "x" gives 0.
     */
    public int getOrderId() {
        try {
            return Integer.parseInt(mOrderId);
        } catch (Exception e) {
            return 0;
        }
    }

    public FieldValidationDto getFieldValidationDto() {
        return mFieldValidationDto;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mLabel);
        dest.writeByte((byte) (mIsDynamic ? 1 : 0));
        dest.writeString(mDependentChildId);
        dest.writeString(mInputType);
        dest.writeString(mOrderId);
        dest.writeString(mUrl);
        dest.writeParcelable(mFieldDropdownValueDtoSelected, flags);
        dest.writeTypedList(mFieldDropdownValueDtoArrayList);
        dest.writeString(mRefFieldValue);
        dest.writeString(mErrorMsg);

    }
}
