/*
 * Wraps a Kotlin function as a LiveData Observer, and onChanged forwards every emitted value to
 * that function.
 */
package com.zalmevex.apblib.sendmoney.newui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BeneListFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(
        value: T,
    ) {
        function.invoke(value)
    }

    /**
     * Equality follows the wrapped function, so wrappers made from the same function are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate so that equal wrappers always share a hash code.
     */
    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
