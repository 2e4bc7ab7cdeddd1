/*
 * Holds one selectable document type read by Gson, with an optional validation regex and number
 * length bounds, shown in a ClickToSelectEditText through getLabel.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import android.os.Parcelable
import com.library.applicationcontroller.utils.ClickToSelectEditText
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocTypeData(
    @SerializedName("docName") val docName: String?,
    @SerializedName("regex") val regex: String?,

    @SerializedName("docNumMinLength") val docNumMinLength: Int?,
    @SerializedName("docNumMaxLength") val docNumMaxLength: Int?
): ClickToSelectEditText.Listable, Parcelable {
    /**
     * Falls back to an empty label when docName is null.
     */
    override fun getLabel(): String {
        return docName ?: ""
    }

}
