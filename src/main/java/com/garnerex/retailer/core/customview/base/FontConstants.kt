/*
 * Asset paths of the four typefaces that the custom views return from getFontName for the
 * FontCache lookup.
 */
package com.garnerex.retailer.core.customview.base

object FontConstants {
    const val TYPEFACE_SIGN = "fonts/tondo_corp_sign.ttf"


    const val TYPEFACE_BOLD = "fonts/tondo_corp_bd.ttf"

    const val TYPEFACE_LIGHT = "fonts/tondo_corp_lt.ttf"

    const val TYPEFACE_REGULAR = "fonts/tondo_corp_rg.ttf"
}
