/*
 * Adapts a one-argument Kotlin function into a lifecycle Observer. Each change notification passes
 * its value straight to that function.
 */
package com.zalmevex.reverification.enduserverification

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CocpControllerActivitySamAndroidxLifecycleObserverClosure0(function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    private val function: (Any?) -> Unit

    init {
        this.function = function
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Another Observer that is also a FunctionAdapter is equal when it wraps an equal function.
     * hashCode below uses the same function, so equal wrappers also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
