/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value straight to it;
 * equality and hash come from the wrapped function, so two wrappers around the same function count
 * as the same observer.
 */
package com.garnerex.aeps.feature.microatm.view.activitylog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MAtmActivityLogFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
