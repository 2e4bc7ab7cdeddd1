/*
 * Card type dropdown options, plus the auth type and biometric type values from config.
 */
package com.zalmevex.apblib.debitcard.dto.Config

data class CardTypeData(
    val cardTypeDropdown: List<CardType>,
    val authType: String,
    val biometricTypeFaceValue: String,
    val biometricTypeThumbValue: String
)
