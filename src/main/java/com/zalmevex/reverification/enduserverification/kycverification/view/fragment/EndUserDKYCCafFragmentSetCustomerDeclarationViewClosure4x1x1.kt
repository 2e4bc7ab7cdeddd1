package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

/**
 * Declaration result callback that ignores the result.
 */
internal object EndUserDKYCCafFragmentSetCustomerDeclarationViewClosure4x1x1 : Function1<Boolean, Unit> {
    /**
     * Used where a declaration callback is required but no reaction is wanted.
     */
    override fun invoke( isRejected: Boolean ) {
        // Intentionally does nothing.
    }
}
