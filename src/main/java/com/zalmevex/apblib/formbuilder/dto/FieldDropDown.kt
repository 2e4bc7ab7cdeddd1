/*
 * A form field whose options come either from JSON held in the inherited value or from
 * setDropdownDataList, together with the chosen option and its position. getDropdownDataList
 * parses value lazily, and only while the cached list is empty. clear empties both the list and
 * the selection. writeToParcel and the Parcel constructor move url, list and selection after the
 * parent's data.
 */
package com.zalmevex.apblib.formbuilder.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class FieldDropDown : Field, Parcelable {

    @SerializedName("url")
    var mUrl: String? = null

    @SerializedName("parentId")
    var parentIdString: String? = null

    var mDropdownValueSelected: DropdownData.DropDownValue? = null

    /**
     * -1 is both the default and the value clear restores, and it is not written to the Parcel.
     */
    var selectedPosition: Int = -1

    var mDropdownValueList: ArrayList<DropdownData.DropDownValue> = ArrayList()

    constructor() {
    }

    override fun clear() {
        super.clear()
        // This leaves the cached list empty, so a later getDropdownDataList call parses value
        // again if value is still non-empty.
        getDropdownDataList().clear()
        mDropdownValueSelected = null
        selectedPosition = -1
    }

    fun getUrl(): String? {
        return mUrl
    }

    fun getDropdownDataSelected(): DropdownData.DropDownValue? {
        return mDropdownValueSelected
    }

    fun getDropdownDataList(): ArrayList<DropdownData.DropDownValue> {
        if (mDropdownValueList.isEmpty()) {
            value?.let {
                if(!TextUtils.isEmpty(value)){
                    // Backslashes are stripped before parsing, so escaped quotes become plain
                    // JSON, and a null result from Gson falls back to an empty list.
                    val dropdownDataString = value!!.replace("\\", "")
                    val type = object : TypeToken<List<DropdownData.DropDownValue>>() {}.type
                    mDropdownValueList = Gson().fromJson(dropdownDataString, type) ?: ArrayList()
                }
            }
        }
        return mDropdownValueList
    }

    fun setDropdownDataList(dropdownDataList: ArrayList<DropdownData.DropDownValue>) {
        // clear also drops the current selection and resets selectedPosition to -1.
        clear()
        getDropdownDataList().addAll(dropdownDataList)
    }

    fun setDropdownDataSelect(dropdownData: DropdownData.DropDownValue) {
        this.mDropdownValueSelected = dropdownData
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(this.mUrl)
        dest.writeTypedList(this.mDropdownValueList)
        dest.writeParcelable(this.mDropdownValueSelected, flags)
    }

    /**
     * Reads the parent's fields first, then url, list and selection.
     */
    constructor(`in`: Parcel) : super(`in`) {
        this.mUrl = `in`.readString()
        // createTypedArrayList can return null, and that case becomes an empty list.
        this.mDropdownValueList = `in`.createTypedArrayList(DropdownData.DropDownValue.CREATOR) ?: ArrayList()
        this.mDropdownValueSelected = `in`.readParcelable(DropdownData.DropDownValue::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<FieldDropDown> {
        override fun createFromParcel(parcel: Parcel): FieldDropDown {
            return FieldDropDown(parcel)
        }

        override fun newArray(size: Int): Array<FieldDropDown?> {
            return arrayOfNulls(size)
        }
    }
}
