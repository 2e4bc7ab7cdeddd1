/*
 * Holds one named consent entry whose checked state can be toggled after creation.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans

data class DSCartConsentItem(
    val itemName: String, var isChecked: Boolean = false
)
