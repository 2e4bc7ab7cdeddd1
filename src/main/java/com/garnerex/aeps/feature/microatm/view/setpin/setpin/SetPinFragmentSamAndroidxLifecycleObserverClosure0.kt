/*
 * Adapts a plain function into a LiveData Observer so it can be registered with observe.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.setpin

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/* Observer that forwards each change to the wrapped function
* */
internal class SetPinFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
	override fun onChanged(s: Any?) = function(s)
	override fun getFunctionDelegate(): Function<*> = function
	/**
	 * Equality and hash both defer to the wrapped function, so two adapters around the same
	 * function count as one observer.
	 */
	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) {
			getFunctionDelegate() == other.getFunctionDelegate()
		} else false
	}
	override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
