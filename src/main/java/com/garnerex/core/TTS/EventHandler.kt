/*
 * Callback that receives one value of type V when an event occurs.
 */
package com.garnerex.core.TTS

interface EventHandler<in V>{
    fun onEvent(value:V)
}
