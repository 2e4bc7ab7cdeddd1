/*
 * Holds one store entry with its display text, image and icon URLs, commission details and the
 * catalogues it groups.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.Catalogue

/**
 * Every field is var, so equality and hash codes change when a field is reassigned.
 */
data class DSHomeItem(
    var imageUrl: String,
    var iconUrl: String,
    var commissionPercentage: Double,
    var name: String,
    var description: String,
    var catalogues: List<Catalogue>,
    var commissionUnit: String? = null,
    var commissionLabel: String? = null,
    var subtitle: String? = null
)
