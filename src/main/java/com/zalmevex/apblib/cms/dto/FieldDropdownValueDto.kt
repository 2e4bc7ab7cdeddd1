/*
 * Represents a dropdown option that Gson reads from the label and id keys and that travels as a
 * Parcelable. Its getters never return null, and equality rests on the id alone.
 */
package com.zalmevex.apblib.cms.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FieldDropdownValueDto(
    @SerializedName("label")
    private val mLabel: String?,

    @SerializedName("id")
    private val mId: String?
) : Parcelable {

    /**
     * Upper-cases and then trims, so " abc " becomes "ABC" and a null label becomes an empty
     * string.
     */
    fun getLabel(): String = mLabel?.uppercase()?.trim() ?: ""

    fun getId(): String = mId?.trim() ?: ""

    /**
     * Compares raw ids only, so options with the same id but different labels are equal; hashCode
     * hashes that same id to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is FieldDropdownValueDto &&
                other.mId == mId
    }

    override fun hashCode(): Int {
        return mId?.hashCode() ?: 0
    }

    /**
     * The parcel constructor reads the label and then the id, so this write order must match it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mLabel)
        dest.writeString(mId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<FieldDropdownValueDto> {
        override fun createFromParcel(parcel: Parcel): FieldDropdownValueDto {
            return FieldDropdownValueDto(parcel)
        }

        override fun newArray(size: Int): Array<FieldDropdownValueDto?> {
            return arrayOfNulls(size)
        }
    }
}
