/*
 * Holds validation rules read from JSON, with min, max and fixed as strings, a regex, and numeric
 * minValue and maxValue. The Int getters parse the strings on every read, and the isValid flags
 * report which rules are present. The Parcel constructor reads the six fields in the order
 * writeToParcel writes them.
 */
package com.zalmevex.apblib.formbuilder.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class FieldValidation(jsonObject: JSONObject) : Any(), Parcelable {

    @SerializedName("min")
    private var mMin: String? = null
    @SerializedName("max")
    private var mMax: String? = null
    @SerializedName("fixed")
    private var mFixedValue: String? = null
    @SerializedName("regex")
    private var mRegex: String? = null
    @SerializedName("minValue")
    var minValue: Double = 0.toDouble()
        private set
    @SerializedName("maxValue")
    var maxValue: Double = 0.toDouble()
        private set

    val fixedValue: Int
        get() {
            return try {
                // The trimmed text is parsed, so " 12 " gives 12, while null, "" or "abc" gives
                // -1. As a result, a stored -1 cannot be told apart from no value. max and min
                // follow the same rule.
                mFixedValue?.trim()?.toInt() ?: -1
            } catch (e: Exception) {
                -1
            }

        }

    val max: Int
        get() {
            return try {
                mMax?.trim()?.toInt() ?: -1
            } catch (e: Exception) {
                -1
            }

        }

    val min: Int
        get() {
            return try {
                mMin?.trim()?.toInt() ?: -1
            } catch (e: Exception) {
                -1
            }

        }

    val regex: String
        get() {
            return mRegex?.trim() ?: ""
        }

    init {
        mMin = jsonObject.optString("min")

        mMax = jsonObject.optString("max")

        mFixedValue = jsonObject.optString("fixed")

        mRegex = jsonObject.optString("regex")

        // optDouble returns NaN for a missing key, so an absent bound stays NaN rather than 0.
        minValue = jsonObject.optDouble("minValue")

        maxValue = jsonObject.optDouble("maxValue")

    }

    /**
     * True only when min, max, fixed and regex are all non-empty; the two doubles are not checked.
     */
    val isValid: Boolean
        get() = !(mMin == null || mMin!!.isEmpty() || mMax == null || mMax!!.isEmpty() || mFixedValue == null || mFixedValue!!.isEmpty() || mRegex == null || mRegex!!.isEmpty())

    val isValidRegex: Boolean
        get() = !(mRegex == null || mRegex!!.isEmpty())

    val isValidationAvailable: Boolean
        get() {
            // Any non-empty string or any positive bound makes this true. NaN and negative bounds
            // fail the > 0 test, so {"minValue": -5} on its own gives false.
            var availability = !TextUtils.isEmpty(mMin)
                    || !TextUtils.isEmpty(mMax)
                    || !TextUtils.isEmpty(mFixedValue)
                    || !TextUtils.isEmpty(mRegex)
                    || minValue > 0
                    || maxValue > 0
            return availability
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.mMin)
        dest.writeString(this.mMax)
        dest.writeString(this.mFixedValue)
        dest.writeString(this.mRegex)
        dest.writeDouble(this.minValue)
        dest.writeDouble(this.maxValue)
    }

    /**
     * The empty JSONObject sets the defaults, and the parcel values then replace them.
     */
    constructor(`in`: Parcel) : this(JSONObject()) {
        this.mMin = `in`.readString()
        this.mMax = `in`.readString()
        this.mFixedValue = `in`.readString()
        this.mRegex = `in`.readString()
        this.minValue = `in`.readDouble()
        this.maxValue = `in`.readDouble()
    }

    companion object CREATOR : Parcelable.Creator<FieldValidation> {
        override fun createFromParcel(parcel: Parcel): FieldValidation {
            return FieldValidation(parcel)
        }

        override fun newArray(size: Int): Array<FieldValidation?> {
            return arrayOfNulls(size)
        }
    }
}
