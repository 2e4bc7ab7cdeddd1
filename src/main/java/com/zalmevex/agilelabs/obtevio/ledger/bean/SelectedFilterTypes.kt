/*
 * Parcelable filter entry whose name is read-only and nullable, while type can be reassigned and
 * defaults to 0.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize data class SelectedFilterTypes(val name: String? = null,
                                          var type: Int = 0) : Parcelable
