/*
 * Wraps a Kotlin function as a LiveData Observer so it can be passed where an Observer is
 * required; each onChanged value goes straight to the function.
 */
package com.zalmevex.apblib.sendmoney.newui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddBeneFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(
        value: T,
    ) {
        function.invoke(value)
    }

    /**
     * Wrappers around equal functions compare equal, so two wrappers of the same function are
     * treated as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses the delegate's hash so that equal wrappers share a hash code.
     */
    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
