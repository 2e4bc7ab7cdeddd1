/*
 * Holds mutable string details about a selected msisdn and its previous connection, operator,
 * circle and upc code, each optional and null by default.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MnpDetails(
    var selectedMsisdn: String? = null,
    var previousConnectionType: String? = null,
    var upcGeneratedDate: String? = null,
    var upcCode: String? = null,
    var previousOperatorName: String? = null,
    var previousCircle: String? = null,
    var previousOperatorId: String? = null,
    var previousOperatorCode: String? = null
) : Parcelable
