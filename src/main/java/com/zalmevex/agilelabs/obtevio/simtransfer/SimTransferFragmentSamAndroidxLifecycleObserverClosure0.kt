/*
 * Lets a one-argument function be registered where an Observer is expected, and passes each
 * changed value straight to that function.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer
internal class SimTransferFragmentSamAndroidxLifecycleObserverClosure0
constructor(private val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Wrappers are equal when they wrap the same function, so two separate wrappers of one
    // function match each other. hashCode uses the same function to stay consistent with this.
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
