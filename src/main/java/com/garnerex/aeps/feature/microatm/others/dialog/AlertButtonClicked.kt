/*
 * Names which of the three dialog buttons was pressed, in order One, Two, Three.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

enum class AlertButtonClicked {
    One,
    Two,
    Three
}
