/*
 * Supplies one fixed relative path, ending in a slash, from a companion function.
 */
package com.garnerex.aeps.feature.microatm.others.constants

class MAtmUrlUtils {
    companion object {
        fun getUrl(): String {
            return "matm/v1/"
        }
    }
}
