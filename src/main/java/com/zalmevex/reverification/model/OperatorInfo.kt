/*
 * Operator, circle and existing-product data for one mobile number; strings default to empty
 * rather than null, and the list to an empty ArrayList.
 */
package com.zalmevex.reverification.model

import java.util.ArrayList

data class OperatorInfo(

    var mobileNumber: String? = "",
    var operatorName: String? = "",
    var operatorId: String? = "",
    var circle: String? = "",
    var circleCode: String? = "",
    var portInDate: String? = "",
    var upcCodePrefix: String? = "",
    var existingProduct: List<String>? = ArrayList()
)
