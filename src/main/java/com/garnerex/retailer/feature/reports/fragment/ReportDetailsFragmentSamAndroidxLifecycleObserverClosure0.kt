/*
 * Adapts a String?-taking function to a lifecycle Observer, so each value given to onChanged is
 * passed straight to the wrapped function.
 */
package com.garnerex.retailer.feature.reports.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReportDetailsFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<String?, Unit>) :
    Observer<String?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal, with matching hash codes, when they wrap the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(p1: String?) = function(p1)


}
