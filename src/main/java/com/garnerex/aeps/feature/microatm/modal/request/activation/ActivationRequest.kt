/*
 * A request carrying a single nullable id that defaults to null.
 */
package com.garnerex.aeps.feature.microatm.modal.request.activation

data class ActivationRequest(
    var id: String? = null,
)
