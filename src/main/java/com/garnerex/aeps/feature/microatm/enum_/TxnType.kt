/*
 * Three constants, DEFAULT, BE and CW, give the transaction type.
 */
package com.garnerex.aeps.feature.microatm.enum_

enum class TxnType { DEFAULT, BE, CW }
