/*
 * Adapts a Kotlin function to the LiveData Observer interface, and onChanged passes every value
 * straight to it.
 */
package com.zalmevex.apblib.sendmoney.newui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AftRegistrationFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(
        value: T,
    ) {
        function.invoke(value)
    }

    /**
     * Two wrappers count as equal when their wrapped functions are equal, whatever the wrapper
     * instances are.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the delegate, so it agrees with equals.
     */
    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
