/*
 * Wraps a function as a lifecycle Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one function compare equal.
 */
package com.zalmevex.agilelabs.obtevio.login.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CreatePasswordFragmentV2SamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter

{
    override fun getFunctionDelegate(): Function<*> = function

    // Equal only to another Observer that is also a FunctionAdapter with an equal delegate.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    // Each value, null included, goes straight to the function.
    override fun onChanged(value: Any?) = function.invoke(value)
}
