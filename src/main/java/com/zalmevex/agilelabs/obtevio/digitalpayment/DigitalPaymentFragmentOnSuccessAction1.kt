/*
 * When invoked, triggers back navigation on the fragment's activity, or does nothing if the
 * fragment has no activity.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment

internal class DigitalPaymentFragmentOnSuccessAction1(private val digitalPaymentFragment: DigitalPaymentFragment) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        digitalPaymentFragment.activity?.onBackPressed()
    }
}
