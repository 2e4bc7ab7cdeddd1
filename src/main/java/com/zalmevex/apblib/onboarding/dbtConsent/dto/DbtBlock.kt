/*
 * Parcelable holder for an onboarding result string and the user, customer and reference
 * identifiers; only the result string can be reassigned after construction.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.dto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DbtBlock(var onBoardingResultStr: String,
                    val userIdentifier: String,
                    val userIdentifierType: String,
                    val customerId: String,
                    val referenceId: String) : Parcelable
