/*
 * Wraps a one-argument lambda as a LiveData Observer and forwards each changed value to it.
 * Equality and hash code follow the wrapped lambda, not this wrapper.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class AddVerifyAgentFragmentEKYCObserver(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(value: Any) = function(value)

	override fun equals(other: Any?): Boolean {
		if (other !is Observer<*> || other !is FunctionAdapter)
			return false

		// Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
		// whatever its class.
		return getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun hashCode() = getFunctionDelegate().hashCode()
}
