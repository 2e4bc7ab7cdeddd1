/*
 * Holds one cart line where only the String itemPrice is required, the count defaults to one and
 * the commission defaults to zero; as a plain class, it compares by identity.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans

class DSCartTransactionItem(
    val itemName: String? = null,
    val itemValidity: String? = null,
    val itemPrice: String,
    var itemCount: Int = 1,
    var commission: Double = 0.0,
    var commissionType: String? = null,
)
