/*
 * Wraps a plain function as a lifecycle Observer and passes each value to it. Equality and hash
 * code come from the wrapped function, so two wrappers around the same function compare equal.
 */
package com.zalmevex.agilelabs.obtevio.ledger.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LedgerTransactionsFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        function(value)

    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
