/*
 * Maps each slot to a standard Dispatchers object, read lazily; the class is open so slots can be
 * overridden.
 */
package com.garnerex.aeps.feature.microatm.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class RealCoroutineDispatcherProvider : CoroutineDispatcherProvider {
    override val main: CoroutineDispatcher by lazy { Dispatchers.Main }
    override val io  by lazy { Dispatchers.IO }
    override val default  by lazy { Dispatchers.Default }
    /**
     * Unconfined runs work in the caller's thread until its first suspension.
     */
    override val unconfirmed  by lazy { Dispatchers.Unconfined  }
}
