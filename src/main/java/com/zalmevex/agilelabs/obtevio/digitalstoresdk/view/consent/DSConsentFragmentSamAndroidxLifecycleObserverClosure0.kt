/*
 * Adapts a Kotlin (T) -> Unit to an androidx Observer and forwards each onChanged value to that
 * function.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.consent

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class DSConsentFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Two adapters wrapping the same function compare equal and hash alike, so either one can find
     * the other in an observer collection.
     */
    override fun equals(other: Any?) = other is Observer<*>
            && other is FunctionAdapter
            && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
