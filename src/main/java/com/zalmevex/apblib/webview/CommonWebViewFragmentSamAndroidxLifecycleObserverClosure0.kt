/*
 * Wraps a plain Kotlin lambda so LiveData can call it as an Observer, and lets two adapters around
 * the same lambda compare equal.
 */
package com.zalmevex.apblib.webview

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function.
 */
internal class CommonWebViewFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Another object counts as equal only if it is both an Observer and a FunctionAdapter and
        // its delegate equals this one's.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // The hash comes from the delegate, so it agrees with equals.
        return getFunctionDelegate().hashCode()
    }
}
