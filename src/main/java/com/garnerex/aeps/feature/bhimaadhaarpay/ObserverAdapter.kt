/*
 * Wraps a function as a LiveData Observer that passes each change to it. Equality and hashCode
 * depend on the wrapped function, so two adapters around the same function compare equal.
 */
package com.garnerex.aeps.feature.bhimaadhaarpay

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisFunction = this.getFunctionDelegate()
        return if (other !is Observer<*>)
            false
        else
            other is FunctionAdapter && thisFunction == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
