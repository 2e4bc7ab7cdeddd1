/*
 * Holds a date setting read from JSON, made of a base date string plus day, month and year
 * offsets. isDateConfigAvailable reports whether any part was set, and the Parcel constructor
 * reads back the four fields in the order writeToParcel writes them.
 */
package com.zalmevex.apblib.formbuilder.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class FieldDateConfig(jsonObject: JSONObject) : Parcelable {

    @SerializedName("baseDate")
    var baseDate: String? = null

    @SerializedName("addDays")
    var addDays: Int = 0

    @SerializedName("addMonths")
    var addMonths: Int = 0

    @SerializedName("addYears")
    var addYears: Int = 0

    init {
        // A missing key gives an empty string or 0, so an absent setting counts as unavailable.
        baseDate = jsonObject.optString("baseDate")
        addDays = jsonObject.optInt("addDays")
        addMonths = jsonObject.optInt("addMonths")
        addYears = jsonObject.optInt("addYears")
    }

    fun isDateConfigAvailable(): Boolean {
        // For example, {"addDays": -3} gives true and {} gives false.
        return !TextUtils.isEmpty(baseDate)
                || addDays != 0
                || addMonths != 0
                || addYears != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.baseDate)
        dest.writeInt(this.addDays)
        dest.writeInt(this.addMonths)
        dest.writeInt(this.addYears)
    }

    /**
     * init first runs on an empty JSONObject, and the parcel values then overwrite its defaults.
     */
    constructor(`in`: Parcel) : this(JSONObject()) {
        this.baseDate = `in`.readString()
        this.addDays = `in`.readInt()
        this.addMonths = `in`.readInt()
        this.addYears = `in`.readInt()
    }

    companion object CREATOR : Parcelable.Creator<FieldDateConfig> {
        override fun createFromParcel(parcel: Parcel): FieldDateConfig {
            return FieldDateConfig(parcel)
        }

        override fun newArray(size: Int): Array<FieldDateConfig?> {
            return arrayOfNulls(size)
        }
    }
}
