/*
 * Wraps a Kotlin function as a LiveData Observer so that each onChanged value is passed straight
 * to it. Two such wrappers compare and hash equal when they hold the same function.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class DSItemDetailFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality needs both interfaces, so a plain Observer never equals this wrapper, even when
        // it does the same thing.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

}
