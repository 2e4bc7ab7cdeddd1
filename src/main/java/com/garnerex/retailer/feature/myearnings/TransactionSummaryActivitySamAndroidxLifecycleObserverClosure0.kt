/*
 * Wraps a Kotlin function as an androidx Observer, and onChanged forwards each value to that
 * function.
 */
package com.garnerex.retailer.feature.myearnings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TransactionSummaryActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    /**
     * Two wrappers are equal when their delegated functions are equal, and hashCode uses the same
     * function, so the same lambda wrapped twice compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: T) {
        function(t)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
