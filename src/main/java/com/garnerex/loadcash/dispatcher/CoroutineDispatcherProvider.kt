/*
 * Lets callers receive any set of coroutine dispatchers instead of fixed Dispatchers values.
 */
package com.garnerex.loadcash.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val unconfirmed: CoroutineDispatcher
}
