/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class MyEarningsFragmentSamAndroidxLifecycleObserverClosure0(private val function:Function1<Any?, Unit>):
Observer<Any?>, FunctionAdapter {
override fun onChanged(value: Any?) {
    function.invoke(value)
}


/**
 * Equality and hash follow the wrapped function, so LiveData, which finds observers by equality,
 * treats two wrappers of one function as one observer.
 */
override fun equals(other: Any?): Boolean {
    return other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
}

override fun getFunctionDelegate(): Function<*> = function

override fun hashCode():Int = functionDelegate.hashCode()
}
