/*
 * Adds a single checked state to Field, read from the JSON boolean "isChecked" and carried in the
 * parcel as one byte after the base fields.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FieldCheckBox2 extends Field {

    @SerializedName("isChecked")
    private boolean isChecked;

    public static final Parcelable.Creator<FieldCheckBox2> CREATOR = new
            Parcelable.Creator<FieldCheckBox2>() {
                @Override
                public FieldCheckBox2 createFromParcel(Parcel source) {
                    return new FieldCheckBox2(source);
                }

                @Override
                public FieldCheckBox2[] newArray(int size) {
                    return new FieldCheckBox2[size];
                }
            };

    /**
     * Field.getConcreteClass calls this for the CHECKBOX type; it reads the byte last, matching
     * writeToParcel, and any non-zero byte counts as checked.
     */
    public FieldCheckBox2(Parcel in) {
        super(in);
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
