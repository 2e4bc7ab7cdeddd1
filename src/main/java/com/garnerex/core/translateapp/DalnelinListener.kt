package com.garnerex.core.translateapp

/**
 * This interface to know when text is changed
 */

interface DalnelinListener {
    /**
     * Carries no payload, so implementers must fetch whatever translated text they need.
     */
    fun onTranslationChange()
}
