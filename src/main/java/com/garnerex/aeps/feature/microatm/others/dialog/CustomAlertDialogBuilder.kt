/*
 * Fluent setters write into one shared AlertDialogData and return the builder, so calls can be
 * chained. build() checks header, then body, then button1, and throws RuntimeException for the
 * first one missing.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

class CustomAlertDialogBuilder {
    /**
     * Only one instance exists per builder. build() returns this same object, so any setter called
     * later also changes data already handed out.
     */
    private val alertDialogData = AlertDialogData()

    fun header(header: String): CustomAlertDialogBuilder {
        alertDialogData.header = header
        return this
    }

    fun body(message: String): CustomAlertDialogBuilder {
        alertDialogData.message = message
        return this
    }

    fun button1(text: String): CustomAlertDialogBuilder {
        alertDialogData.button1 = text
        return this
    }

    fun button2(text: String): CustomAlertDialogBuilder {
        alertDialogData.button2 = text
        return this
    }

    fun button3(text: String): CustomAlertDialogBuilder {
        alertDialogData.button3 = text
        return this
    }

    fun build(): AlertDialogData {
        if (!alertDialogData.isHeaderInitialize()) {
            throw RuntimeException("Header is not passed in CustomAlertDialogBuilder")
        }
        if (!alertDialogData.isBodyInitialize()) {
            throw RuntimeException("Body is not passed CustomAlertDialogBuilder")
        }
        if (!alertDialogData.isButton1Initialize()) {
            throw RuntimeException("Please pass at least one single button as a perameter")
        }
        return alertDialogData
    }
}
