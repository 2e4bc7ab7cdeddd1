/*
 * Lazily builds one instance per holder with double-checked locking; arguments to later calls are
 * ignored.
 */
package com.garnerex.core.apbutil

open class SingletonHolder<out T: Any, in A>(private val constructor: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: constructor(arg).also { instance = it }
        }
}
