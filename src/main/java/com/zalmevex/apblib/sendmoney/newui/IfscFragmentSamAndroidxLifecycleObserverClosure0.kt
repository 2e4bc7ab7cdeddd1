/*
 * Wraps a Kotlin function as a LiveData Observer, so each value passed to onChanged goes straight
 * to that function with no filtering.
 */
package com.zalmevex.apblib.sendmoney.newui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class IfscFragmentSamAndroidxLifecycleObserverClosure0(
        private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equality and hash code follow the wrapped function, so two wrappers around one function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return  other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
