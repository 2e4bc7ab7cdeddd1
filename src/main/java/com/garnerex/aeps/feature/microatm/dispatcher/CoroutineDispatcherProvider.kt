/*
 * Names the dispatchers callers use, so any implementation of this interface can be passed in.
 */
package com.garnerex.aeps.feature.microatm.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val unconfirmed: CoroutineDispatcher
}
