/*
 * Carries the texts for a dialog. Header, message and button1 are lateinit, so reading one before
 * it is set throws; the three is...Initialize checks let callers test first. button2 and button3
 * are optional and null by default.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

class AlertDialogData {
    lateinit var header: String
    lateinit var message: String
    lateinit var button1: String
    var button2: String? = null
    var button3: String? = null

    fun isHeaderInitialize(): Boolean {
        return this::header.isInitialized
    }

    fun isBodyInitialize(): Boolean {
        return this::message.isInitialized
    }

    fun isButton1Initialize(): Boolean {
        return this::button1.isInitialized
    }
}
