/*
 * Wraps a Kotlin lambda as an androidx Observer, passing each change to it and basing equality and
 * hashing on the wrapped function, not the wrapper.
 */
package com.garnerex.aeps.feature.microatm.view.transactioncomplete

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TransactionCompleteFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) { function(p0) }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same lambda compare equal, even when they are different instances.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
