/*
 * Wraps a plain lambda as a LiveData Observer and passes each emitted value straight to it.
 */
package com.garnerex.aeps.feature.microatm.view.cashwithdrawal

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * This class allows to use lambda functions as callbacks for LiveData
 */
internal class MAtmCashWithdrawalFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hashing follow the wrapped lambda, so two wrappers around the same lambda
     * compare equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
