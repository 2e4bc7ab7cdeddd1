/*
 * Adapts a plain Kotlin function to a LiveData Observer and hands each value from onChanged
 * straight to that function.
 */
package com.beldeLor.settlement.summary.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapping a function; equality and hash follow the wrapped function
internal class SettlementFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Comparison goes by wrapped function: any Observer that is also a FunctionAdapter is equal
     * when its delegate is equal, and hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
