/*
 * Turns a Kotlin function into a LiveData Observer, and each onChanged value goes directly to that
 * function.
 */
package com.zalmevex.apblib.sendmoney.newui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AftBioAuthFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(
        value: T,
    ) {
        function.invoke(value)
    }

    /**
     * Equality depends only on the wrapped function, so separate wrappers around the same function
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate, which keeps the hash code consistent with equals.
     */
    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
