/*
 * Forwards MPIN verification results to OrderRouterImpl; router must be assigned before any
 * callback, or the lateinit access throws.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener

class OrderRouterImplValidateMpinClosure : MPINVerificationListener {
    lateinit var router: OrderRouterImpl
    override fun onError(message: String) {
        router.showMessage(message)
    }

    override fun onSuccess(mpin: String) {
        router.onMpinEntered(mpin)
    }


}
