/*
 * Pairs an optional detail text with the store entry it describes.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans

data class DSProductDetail(var detail: String? = null, var selectedStoreItem: DSHomeItem)
