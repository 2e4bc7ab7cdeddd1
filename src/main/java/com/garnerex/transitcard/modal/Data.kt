/*
 * Holds the home screen payload: heading, heading image, actions and redirection URL, all
 * nullable.
 */
package com.garnerex.transitcard.modal

data class Data(
    val heading: String? = null,
    val headingImage: String? = null,
    val actions: List<Actions>? = null,
    val phToTransitCardRedirectionUrl: String? = null
)
