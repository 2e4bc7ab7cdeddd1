/*
 * Holds optional lead identifiers, each defaulting to null, as a Parcelable so the whole set can
 * travel between Android components.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.awlead

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class LeadData(val userIdentifier: String?=null,
                    val leadId: String?=null,
                    val tokenId: String?=null,
                    val customerNumber: String?=null,
                    val terminalId: String?=null,
                    val casperId: String?=null,
                    val appName: String?=null):Parcelable
