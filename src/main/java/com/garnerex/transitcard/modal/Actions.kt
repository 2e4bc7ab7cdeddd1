/*
 * Describes one home screen action; every field has a default, with isWebUri defaulting to false.
 */
package com.garnerex.transitcard.modal

data class Actions(
    val title: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val uri: String? = null,
    val isWebUri: Boolean = false
)
