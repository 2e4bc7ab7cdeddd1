/*
 * Pairs key-injection Data with Meta in a plain class rather than a data class.
 */
package com.garnerex.aeps.feature.microatm.modal.response.keyinjection

import com.garnerex.aeps.feature.microatm.modal.response.Meta

class KeyInjectionResponse(
    val meta: Meta,
    val data: Data
)
