/*
 * Forwards each LiveData value to the wrapped one-argument function. Equality and hash code follow
 * that function, so two wrappers of the same function compare equal.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer
internal class MitraDTHHomeFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter is compared by its delegate, not only
        // instances of this class.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
