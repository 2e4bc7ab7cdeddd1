/*
 * Mutable record of one family member's name, mobile number, relation and operator; every field
 * has a default.
 */
package com.zalmevex.reverification.model

data class FamilyDetailBean(
    var serialVersionUID: Long = 0,
    var id : String? = null,
    var txnId : String? = null,
    var name: String? = null,
    var mobileNumber : String? = null,
    var relation: String? = null,
    var operator: String? = null,
)
