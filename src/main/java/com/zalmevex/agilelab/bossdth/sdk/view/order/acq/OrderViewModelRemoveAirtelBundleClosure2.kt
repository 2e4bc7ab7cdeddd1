/*
 * A stateless singleton error callback that discards the throwable it receives.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

internal object OrderViewModelRemoveAirtelBundleClosure2 : (Throwable) -> Unit {

            override fun invoke(p1: Throwable) {
                // Errors are ignored here.
            }

        }
