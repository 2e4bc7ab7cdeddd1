/*
 * A form field with a checked flag, which is stored in a Parcel as one byte after the parent's
 * data. Its only declared constructor reads from a Parcel and is reached through CREATOR.
 */
package com.zalmevex.apblib.formbuilder.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FieldRadioButton : Field {

    @SerializedName("isChecked")
    var isChecked: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByte(if (this.isChecked) 1.toByte() else 0.toByte())
    }

    protected constructor(`in`: Parcel) : super(`in`) {
        // Any non-zero byte reads as checked, which matches the 1 or 0 written above.
        this.isChecked = `in`.readByte().toInt() != 0
    }

    companion object CREATOR : Parcelable.Creator<FieldRadioButton> {
        override fun createFromParcel(parcel: Parcel): FieldRadioButton {
            return FieldRadioButton(parcel)
        }

        override fun newArray(size: Int): Array<FieldRadioButton?> {
            return arrayOfNulls(size)
        }
    }
}
