package com.garnerex.aeps.feature.microatm.view.transaction

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer
internal class MAtmTransactionFragmentSamAndroidxLifecycleObserverClosure0: Observer<Any?>, FunctionAdapter {

    private val function: Function1<Any?, Unit>

    constructor(function: Function1<Any?, Unit>) {
        this.function =function
    }

    /**
     * Every emitted value, null included, is passed straight to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function?.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> { // Return the function retained in this subclass object
        return function
    }

    /**
     * Two adapters are equal when they wrap the same function, so removing an observer works with
     * a new adapter around the same function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Kept consistent with equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int {
        // Use the retained function's hash code
        return getFunctionDelegate().hashCode()
    }
}
