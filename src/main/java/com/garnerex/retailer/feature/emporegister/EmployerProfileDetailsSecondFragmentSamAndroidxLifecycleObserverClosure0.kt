/*
 * Lets a function act as a LiveData Observer: each value it receives goes directly to the
 * function, and equality and hashing follow that function.
 */
package com.garnerex.retailer.feature.emporegister

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EmployerProfileDetailsSecondFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate can compare equal here.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
