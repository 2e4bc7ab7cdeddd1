package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This represents the android dto class for a field of type CHECKBOX
 */

public class FieldCheckBox extends Field {

    /**
     * A new checkbox starts unchecked.
     */
    private String mCheckStatus = FALSE;

    public static final Parcelable.Creator<FieldCheckBox> CREATOR =
            new Creator<FieldCheckBox>() {
                @Override
                public FieldCheckBox createFromParcel(Parcel source) {
                    return new FieldCheckBox(source);
                }

                @Override
                public FieldCheckBox[] newArray(int size) {
                    return new FieldCheckBox[size];
                }
            };

    /**
     * The base fields come first, then the check status is read last to match writeToParcel.
     */
    protected FieldCheckBox(Parcel in) {
        super(in);
        this.mCheckStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mCheckStatus);
    }

    /**
     * The current status of the checkbox.
     * Will return true if checked otherwise false.
     */
    public boolean isChecked() {
        // Only "true" counts, ignoring case and surrounding spaces. A null status means unchecked.
        return mCheckStatus != null && mCheckStatus.trim().equalsIgnoreCase(TRUE);
    }

    /**
     * Toggles the checked status for this check box field.
     */
    public void toggleChecked() {
        if (isChecked()) mCheckStatus = FALSE;
        else mCheckStatus = TRUE;
    }
}
