/*
 * Callback with the same shape, used to hand over a TextToSpeech engine.
 */
package com.garnerex.core.TTS

interface EventHandlerT<in V>{
    fun onEvent(value:V)
}
