/*
 * Forwards invocation to an optional lambda and does nothing when it is null.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment

internal class DigitalPaymentFragmentIsValidResponse1(private val function: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        function?.invoke()
    }
}
