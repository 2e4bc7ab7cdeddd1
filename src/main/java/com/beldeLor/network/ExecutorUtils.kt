/*
 * Holds shared executors. NetworkManager wraps the seven-thread fixedExecutor as the scheduler for
 * its Rx call adapter.
 */
package com.beldeLor.network

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executors

object ExecutorUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val cachedExecutor = Executors.newCachedThreadPool()
    val fixedExecutor = Executors.newFixedThreadPool(7)
}
