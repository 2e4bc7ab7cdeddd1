/*
 * Mutable holder for a number's operator, circle and port-in details; every value is nullable, and
 * portInDate stays an unparsed String.
 */
package com.zalmevex.reverification.enduserverification.model

import java.util.ArrayList

data class ResultOperatorInfo(
    var operatorName: String? = null,
    var circle: String? = null,
    var mobileNumber: String? = null,
    var operatorId: String? = null,
    var circleCode: String? = null,
    var portInDate: String? = null,
    var upcCodePrefix: String? = null,
    var existingProduct: ArrayList<String>? = null
)
