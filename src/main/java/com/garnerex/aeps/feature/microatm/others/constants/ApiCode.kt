/*
 * Holds a single success code, 200, which equals HTTP OK.
 */
package com.garnerex.aeps.feature.microatm.others.constants

object ApiCode {
    const val SUCCESS: Int = 200
}
