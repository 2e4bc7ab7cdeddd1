/*
 * Mutable record of one family member; every field defaults to null except serialVersionUID, which
 * defaults to 0L.
 */
package com.zalmevex.agilelabs.prepaid.model

data class FamilyDetailBean(
  var serialVersionUID: Long = 0L,
    var id: String? = null,
    var txnId: String? = null,
    var name: String? = null,
    var mobileNumber: String? = null,
    var relation: String? = null,
    var operator: String? = null
)
