/*
 * Callback that receives the Actions item of a tapped transit card section.
 */
package com.garnerex.transitcard.listener

import com.garnerex.transitcard.modal.Actions

interface TransitCardSectionClickListener {
    fun onTransitCardClick(actions: Actions)
}
