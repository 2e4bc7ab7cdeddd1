package com.zalmevex.apblib.sendmoney.newui

internal class SendMoneyFragmentObserveDmtBioAthSuccessClosure1x1(private val fragment: SendMoneyFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // A null token leaves the earlier value in place.
        if (p1 != null) {
            fragment.bioAuthToken = p1
        }
    }
}
