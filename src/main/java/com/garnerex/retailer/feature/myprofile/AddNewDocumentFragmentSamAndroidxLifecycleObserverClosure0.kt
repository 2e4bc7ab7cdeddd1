/*
 * Wraps a function as a LiveData Observer, passing each changed value to it. Equality and hash
 * code follow the wrapped function, so two wrappers of one function are equal.
 */
package com.garnerex.retailer.feature.myprofile

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class AddNewDocumentFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFun = functionDelegate
        if (other is Observer<*> && other is FunctionAdapter)
            return thisFun == other.functionDelegate
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
