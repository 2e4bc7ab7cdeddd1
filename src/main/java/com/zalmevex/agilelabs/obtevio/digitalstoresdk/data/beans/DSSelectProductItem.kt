/*
 * Holds one selectable product option that ties a duration, price and service id to its store
 * entry.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans

/**
 * The commission defaults to 0.0 but is nullable, while commissionType has no default and must
 * always be passed.
 */
data class DSSelectProductItem(
    val duration: String,
    val price: String,
    var isSelected: Boolean = false,
    val serviceId: String,
    val dsStoreItem: DSHomeItem,
    val commission: Double? = 0.0,
    val commissionType: String?
)
