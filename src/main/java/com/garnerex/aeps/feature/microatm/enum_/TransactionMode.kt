/*
 * Three constants give the transaction mode: DEFAULT, SWIPE or DIP.
 */
package com.garnerex.aeps.feature.microatm.enum_

enum class TransactionMode {
    DEFAULT, SWIPE, DIP
}
