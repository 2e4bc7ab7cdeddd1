/*
 * Supplies the standard kotlinx Dispatchers through the provider interface, and the class is open
 * so subclasses can override them.
 */
package com.garnerex.loadcash.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class RealCoroutineDispatcherProvider : CoroutineDispatcherProvider {
    /**
     * Each dispatcher is looked up on first access and then reused.
     */
    override val main: CoroutineDispatcher by lazy {
        Dispatchers.Main
    }

    override val io: CoroutineDispatcher by lazy {
        Dispatchers.IO
    }

    override val default: CoroutineDispatcher by lazy {
        Dispatchers.Default
    }

    override val unconfirmed: CoroutineDispatcher by lazy {
        Dispatchers.Unconfined
    }


}
