/*
 * Six named error-code constants, with no values or messages attached.
 */
package com.beldeLor.utils

enum class MpinErrorCode {
    MPIN_9017,
    MPIN_9018,
    MPIN_9019,
    MPIN_9020,
    MPIN_9021,
    MER_001;
}
