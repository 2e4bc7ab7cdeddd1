/*
 * Pairs a displayed reference value with its id and carries both through a Parcel. The constructor
 * takes the value first and the id second.
 */
package com.zalmevex.apblib.formbuilder.view;

import android.os.Parcel;
import android.os.Parcelable;

public class RefValueDto implements Parcelable {
    private String refId;

    private String refValue;

    public RefValueDto(String refValue, String refId) {
        this.refValue = refValue;
        this.refId = refId;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefValue() {
        return refValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the value first and then the id, so this order must stay
        // matched to it.
        parcel.writeString(refValue);
        parcel.writeString(refId);

    }

    protected RefValueDto(Parcel parcel) {
        refValue = parcel.readString();
        refId = parcel.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RefValueDto> CREATOR = new Creator<RefValueDto>() {
        @Override
        public RefValueDto createFromParcel(Parcel in) {
            return new RefValueDto(in);
        }

        @Override
        public RefValueDto[] newArray(int size) {
            return new RefValueDto[size];
        }
    };
}
