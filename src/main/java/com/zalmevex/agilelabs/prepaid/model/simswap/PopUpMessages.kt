/*
 * Holds popup texts keyed by SIM condition, lost or damaged, which SimResult nests under
 * popUpMessages.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PopUpMessages (

	@SerializedName("lost") var lost : String? = null,
	@SerializedName("damaged") var damaged : String? = null
): Parcelable
