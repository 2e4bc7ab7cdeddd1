/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to it, and treats
 * two such wrappers as equal, with equal hashes, when they hold the same function.
 */
package com.zalmevex.reverification.enduserverification.inbox.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class InboxMainFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any other Observer that is also a FunctionAdapter is compared by its delegate, so a fresh
     * wrapper around the same function counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
