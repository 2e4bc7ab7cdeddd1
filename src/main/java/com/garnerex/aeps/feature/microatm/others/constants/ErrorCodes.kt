/*
 * Defines integer status codes: SUCCESS is 0, UNKNOWN is negative, and every other code is
 * SDK_IS_NULL (1000) plus an offset, so they fall between 1000 and 1034. They are compile-time
 * constants, so changing SDK_IS_NULL shifts every derived code at once.
 */
package com.garnerex.aeps.feature.microatm.others.constants

object ErrorCodes {
    const val SUCCESS: Int = 0
    const val UNKNOWN: Int = -1111
    const val SDK_IS_NULL: Int = 1000
    const val FAILED_TO_OPEN_BLUETOOTH_DEVICE: Int = SDK_IS_NULL + 1
    const val DEVICE_POWERING_OFF: Int = SDK_IS_NULL + 2
    const val DEVICE_ENTERING_SUSPEND: Int = SDK_IS_NULL + 3
    const val DEVICE_RESUME_FROM_SUSPEND: Int = SDK_IS_NULL + 4
    const val LOW_BATTERY: Int = SDK_IS_NULL + 5
    const val SEE_PHONE: Int = SDK_IS_NULL + 6
    const val DEVICE_STARTED_CHARGING: Int = SDK_IS_NULL + 7
    const val DEVICE_STOPPED_CHARGING: Int = SDK_IS_NULL + 8
    const val DEVICE_USB_CONNECTED: Int = SDK_IS_NULL + 9
    const val DEVICE_USB_REMOVED: Int = SDK_IS_NULL + 10
    const val CARD_ENTRY_PROMTED: Int = SDK_IS_NULL + 11
    const val SMART_CARD_INSERTED: Int = SDK_IS_NULL + 12
    const val SMART_CARD_REMOVED_PROMPTED: Int = SDK_IS_NULL + 13
    const val SMART_CARD_REMOVED: Int = SDK_IS_NULL + 14
    const val CARD_SWIPED: Int = SDK_IS_NULL + 15
    const val CARD_SWIPE_ERROR: Int = SDK_IS_NULL + 16
    const val CONTACTLESS_CARD_TAPPED: Int = SDK_IS_NULL + 17
    const val CONTACTLESS_CARD_ERROR: Int = SDK_IS_NULL + 18
    const val APPLICATION_SELECTION_STARTED: Int = SDK_IS_NULL + 19
    const val TRANSACTION_START: Int = SDK_IS_NULL + 21
    const val PIN_ENTRY_STARTED: Int = SDK_IS_NULL + 22
    const val EXCEPTION: Int = SDK_IS_NULL + 29
    const val TRANSACTION_CANCELLED_BEFORE_CARD_INSERTED: Int = SDK_IS_NULL + 30
    const val CARD_WRITE_DONE: Int = SDK_IS_NULL + 31
    const val START_MSD_TXN: Int = SDK_IS_NULL + 32
    const val CARD_NOT_INSERTED_PROPERLY: Int = SDK_IS_NULL + 34
    /**
     * Resolves to 1033, the code the terminal reports when the card write ends declined (AAC).
     */
    const val CARD_WRITE_FAILED_WITH_AAC: Int = SDK_IS_NULL + 33
    /**
     * Resolves to 1020, between APPLICATION_SELECTION_STARTED (1019) and TRANSACTION_START (1021).
     */
    const val APPLICATION_SELECTION_COMPLETED: Int = SDK_IS_NULL + 19 + 1
    /**
     * Resolves to 1024, one above PIN_ENTRY_COMPLETED (1023).
     */
    const val PIN_ENTRY_ABORTED: Int = SDK_IS_NULL + 22 + 2
    /**
     * Resolves to 1028, between LAST_PIN_ENTRY (1027) and EXCEPTION (1029).
     */
    const val PIN_LOCKED: Int = SDK_IS_NULL + 22 + 6
    /**
     * Resolves to 1027.
     */
    const val LAST_PIN_ENTRY: Int = SDK_IS_NULL + 22 + 5
    const val PIN_ENTRY_TIMEOUT: Int = SDK_IS_NULL + 22 + 4
    const val PIN_ENTRY_BYPASS: Int = SDK_IS_NULL + 22 + 4
    /**
     * Resolves to 1023, written as a single offset unlike the nearby PIN codes.
     */
    const val PIN_ENTRY_COMPLETED: Int = SDK_IS_NULL + 23
}
