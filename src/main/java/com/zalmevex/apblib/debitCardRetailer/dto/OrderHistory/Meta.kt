/*
 * Parcelable response status record; messageText and data may be null.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Meta(
	var code: String,
	var status: Int,
	var description: String,
	var messageText: String?,
	var data: String?
): Parcelable
