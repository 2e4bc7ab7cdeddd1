/*
 * Gson-mapped status with a nullable code and message, made Parcelable so it can be put into an
 * Intent or Bundle.
 */
package com.zalmevex.reverification.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Status(
    @SerializedName("code") var code: String? = null,
    @SerializedName("message") var message: String? = null
): Parcelable
