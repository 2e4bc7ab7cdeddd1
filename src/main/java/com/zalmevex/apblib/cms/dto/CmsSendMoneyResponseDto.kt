/*
 * Gson response for a send-money form that can also travel between Android components as a
 * Parcelable. The Parcel constructor reads the same five strings that writeToParcel writes, in the
 * same order, so the two must change together. The data list is neither written nor read, so a
 * recreated instance keeps it null.
 */
package com.zalmevex.apblib.cms.dto

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.google.gson.annotations.SerializedName

class CmsSendMoneyResponseDto() : Parcelable {

    @SerializedName("formId")
    var formId: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("data")
    var data: List<DataBean>? = null

    protected constructor(parcel: Parcel) : this() {
        formId = parcel.readString()
        messageText = parcel.readString()
        code = parcel.readString()
        errorCode = parcel.readString()
        sessionId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formId)
        parcel.writeString(messageText)
        parcel.writeString(code)
        parcel.writeString(errorCode)
        parcel.writeString(sessionId)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One form field. Its raw type string is private and is exposed only as inputType, which
     * FormBuilderUtils.getInputType converts again on every read.
     */
    class DataBean {

        @SerializedName("type")
        private var type: String? = null

        @SerializedName("label")
        var label: String? = null

        /**
         * Stays false when the JSON has no isVisible key.
         */
        @SerializedName("isVisible")
        var isVisible: Boolean = false

        @SerializedName("value")
        var value: String? = null

        val inputType: FormConstants.TYPE
            get() = FormBuilderUtils.getInputType(type)
    }

    object CREATOR : Parcelable.Creator<CmsSendMoneyResponseDto> {
        override fun createFromParcel(parcel: Parcel): CmsSendMoneyResponseDto {
            return CmsSendMoneyResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<CmsSendMoneyResponseDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CmsSendMoneyResponseDto> = object : Parcelable.Creator<CmsSendMoneyResponseDto> {
            override fun createFromParcel(parcel: Parcel): CmsSendMoneyResponseDto? {
                return CmsSendMoneyResponseDto(parcel)
            }

            override fun newArray(size: Int): Array<CmsSendMoneyResponseDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
