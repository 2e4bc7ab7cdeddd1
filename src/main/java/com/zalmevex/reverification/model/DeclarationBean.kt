package com.zalmevex.reverification.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One declaration sent with a form: its type code and the text the customer or POS accepted.
 */
@Parcelize
data class DeclarationBean(
    @SerializedName("type")
    var type: String?,
    @SerializedName("declaration")
    var declaration: String?
) : Parcelable
