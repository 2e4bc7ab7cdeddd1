/*
 * Carries a nullable code and message that Gson reads from the "code" and "message" keys and that
 * can be parceled.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, not a data class, so two instances are equal only if they are the same
 * object.
 */
@Parcelize
class Status(

    @Expose
    @SerializedName("code")
    var code: String? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null
) : Parcelable
