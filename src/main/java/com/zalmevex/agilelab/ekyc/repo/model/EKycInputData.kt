/*
 * Parcelable bundle of request inputs, including consent, language and point-of-sale details.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import android.os.Parcelable

import kotlin.jvm.JvmOverloads

import kotlinx.android.parcel.Parcelize

/**
 * Java overloads omit requesterNumber, or both it and posOnboardingId, which default to null and
 * an empty string.
 */
@Parcelize
data class EKycInputData @JvmOverloads constructor(
    val interactionId: String,
    val uid: String?,
    val type: String?,
    val lob: String?,
    val userIdentifierType: String?,
    val residentConsent: String?,
    val language: String,
    val posOnboardingId: String? = "",
    var requesterNumber: String?=null,
    var posName: String?,
    var posAddress: String?,
) : Parcelable
