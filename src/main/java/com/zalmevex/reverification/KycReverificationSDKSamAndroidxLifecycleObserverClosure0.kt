/*
 * Wraps a lambda as an androidx Observer that hands each changed value to it, exposing the lambda
 * as its function delegate so equality and hashing follow the wrapped function.
 */
package com.zalmevex.reverification

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class KycReverificationSDKSamAndroidxLifecycleObserverClosure0(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Matches any Observer adapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
