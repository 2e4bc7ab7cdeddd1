/*
 * Operator and circle details for one mobile number; fields default to empty strings or an empty
 * list, yet all can still be set to null.
 */
package com.zalmevex.agilelabs.prepaid.model

data class OperatorInfo(
    var mobileNumber: String? = "",
    var operatorName: String? = "",
    var operatorId: String? = "",
    var circle: String? = "",
    var circleCode: String? = "",
    var portInDate: String? = "",
    var upcCodePrefix: String? = "",
    var existingProduct: List<String>? = arrayListOf<String>()
)
