/*
 * Plain text form field that adds a reference value, trimmed when set and falling back to the
 * field value while unset, plus an error message; both are carried through Parcel after the Field
 * state.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldText extends Field {
    private String mRefFieldValue;
    private String mErrorInputErrorMessage;

    public static final Creator<FieldText> CREATOR = new Creator<FieldText>() {
        @Override
        public FieldText createFromParcel(Parcel source) {
            return new FieldText(source);
        }

        @Override
        public FieldText[] newArray(int size) {
            return new FieldText[size];
        }
    };

    /**
     * Resets the error to an empty string rather than null; getErrorMsg returns "" in both cases.
     */
    public void clear() {
        mRefFieldValue = null;
        mErrorInputErrorMessage = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getErrorMsg() {
        return mErrorInputErrorMessage != null ? mErrorInputErrorMessage.trim() : "";
    }

    public String getRefFieldValue() {
        return mRefFieldValue == null ? getValue() : mRefFieldValue;
    }

    public void setErrorMsg(String msg) {
        this.mErrorInputErrorMessage = msg;
    }

    /**
     * Trims without a null check, so a null argument throws NullPointerException.
     */
    public void setRefValue(String refValue) {
        this.mRefFieldValue = refValue;
        this.mRefFieldValue = this.mRefFieldValue.trim();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mRefFieldValue);
        dest.writeString(this.mErrorInputErrorMessage);
    }

    protected FieldText(Parcel source) {
        super(source);
        this.mRefFieldValue = source.readString();
        this.mErrorInputErrorMessage = source.readString();
    }
}
