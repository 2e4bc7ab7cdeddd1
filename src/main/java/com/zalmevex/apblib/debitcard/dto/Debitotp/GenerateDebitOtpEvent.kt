/*
 * Carries one OtpResponse, held in a mutable field after construction.
 */
package com.zalmevex.apblib.debitcard.dto.Debitotp

class GenerateDebitOtpEvent
    (response: OtpResponse) {
    var response: OtpResponse = response
}
