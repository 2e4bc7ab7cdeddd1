/*
 * Gives every object a log tag taken from its simple class name.
 */
package com.garnerex.aeps.feature.microatm.others

val Any.TAG: String get() {
    val tag = javaClass.simpleName
    // A 30-character name keeps only its first 23 characters; shorter names pass unchanged,
    // recomputed on each access.
    return if (tag.length <= 23) tag
    else tag.substring(0, 23)
}
