package com.garnerex.retailer.core.secureView

import android.text.InputType

/**
 * Ids of the input methods that secure fields accept (the DEFAULT_INPUT_METHOD form
 * "package/service"), the store link for the default one and the texts shown by the checks.
 */
object SecureConst {
    const val GBOARD = "com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME"
    const val SAMSUNGBOARD_NEW = "com.samsung.android.honeyboard/.service.HoneyBoardService"
    const val SAMSUNGBOARD_OLD = "com.sec.android.inputmethod/.SamsungKeypad"
    const val SWIFTBOARD = "com.touchtype.swiftkey/com.touchtype.KeyboardService"
    const val DEFAULT_GBOARD = "market://details?id=com.google.android.inputmethod.latin"
    const val GBOARD_MSG = "For your security, please select a default keyboard to continue."

    // The number password variation without its class bit.
    const val NEW_TYPE_NUMBER_VARIATION_PASSWORD = InputType.TYPE_NUMBER_VARIATION_PASSWORD
}
