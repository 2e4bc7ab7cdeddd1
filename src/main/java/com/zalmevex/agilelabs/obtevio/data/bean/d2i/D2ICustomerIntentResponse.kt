/*
 * Holds one optional message string, which Gson reads from the JSON key "message".
 */
package com.zalmevex.agilelabs.obtevio.data.bean.d2i

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class D2ICustomerIntentResponse(@SerializedName("message") var message: String? = null) : Parcelable
