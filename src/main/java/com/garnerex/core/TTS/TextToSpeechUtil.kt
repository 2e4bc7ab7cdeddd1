/*
 * Holds one shared TextToSpeech engine for the whole process. The engine is created lazily by
 * initializeTTS or textToSpeech, and its asynchronous init callback sets isTTSReady. The private
 * speak method picks an Indian-region locale, falling back to Hindi, raises the media volume to
 * maximum and speaks. checkLanguageSupport answers true only after the engine is ready, and
 * TTSProgressListener needs the engine to exist already.
 */
package com.garnerex.core.TTS

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

object TextToSpeechUtil {

    /**
     * Stays null until the first initializeTTS or textToSpeech call, and is reused by every later
     * call.
     */
    var mTTS: TextToSpeech? = null
    private var isTTSReady = false

    private fun requestInstallData(context: Context) {
        val installIntent = Intent()
        installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(installIntent)
        } catch (e: ActivityNotFoundException) {
            Logger.getLogger("TTS_VERNAC").log(Level.SEVERE,e.message)
        }
    }

    private fun speak(context: Context,message:String, language:String) {
        try{
            // A negative status means the locale is unusable. For example, "ta" with missing data
            // returns LANG_MISSING_DATA, and the engine switches to hi-IN.
            val languageStatus = mTTS!!.isLanguageAvailable(Locale(language, "IN"))
            //if status is less than 0, language is not available
            if (languageStatus < 0) {
                when(languageStatus){
                    TextToSpeech.LANG_MISSING_DATA->mTTS?.language = Locale("hi", "IN")
                    TextToSpeech.LANG_NOT_SUPPORTED->mTTS?.language = Locale("hi", "IN")
                    else->{
                        // Any other negative status only starts the system install-data screen.
                        // The language is left unchanged, so the message is spoken in whatever
                        // language the engine already has.
                        requestInstallData(context)
                    }
                }
            } else {
                mTTS?.language = Locale(language, "IN")
            }
            turnMediaVolumeToMax(context)
            // QUEUE_FLUSH drops any utterance still playing, so a new message interrupts the
            // previous one. Every call uses the same fixed utterance id.
            mTTS?.speak(
                message,
                TextToSpeech.QUEUE_FLUSH,
                null,
                "utteranceId"
            )
        }catch (e:Exception){
            Logger.getLogger("TTS_VERNAC").log(Level.SEVERE,e.message)
        }

    }

    /**
     * Sets STREAM_MUSIC to its maximum before each utterance. Flag 0 means no volume UI is shown.
     */
    private fun turnMediaVolumeToMax(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
    }

    /**
     * Passes the live engine to the handler, for example so it can attach a progress listener. If
     * mTTS is still null, the resulting exception is swallowed and the handler is never called.
     */
    fun TTSProgressListener(eventHandler: EventHandlerT<TextToSpeech>){
        try {
            eventHandler.onEvent(mTTS!!)
        }catch (e:Exception){

        }
    }

    /**
     * Returns false until the engine's init callback has succeeded. After that, every status
     * except missing data or not supported counts as supported.
     */
    fun checkLanguageSupport(context: Context,language: String):Boolean {
        var isLanguageSupport: Boolean = false
        if (isTTSReady) {
            val languageStatus = mTTS!!.isLanguageAvailable(Locale(language, "IN"))
            when (languageStatus) {
                TextToSpeech.LANG_MISSING_DATA -> isLanguageSupport = false
                TextToSpeech.LANG_NOT_SUPPORTED -> isLanguageSupport = false
                else -> isLanguageSupport = true
            }
        }
        return isLanguageSupport
    }


    /**
     * targetL is a name key such as "Tamil Nadu", not a code. On first use the handler receives
     * "true" later, from the engine callback, and receives nothing if engine init fails.
     */
    fun initializeTTS(context: Context, targetL: String,eventHandler: EventHandler<String>) {

        val language=LanguageMatrixUtil.getLanguageForTransaltion(targetL)
        // If the engine exists but its callback has not run yet, this check fails and the handler
        // immediately gets "false".
        if (!isTTSReady && mTTS == null) {
            mTTS = TextToSpeech(context) { result ->
                if (result == TextToSpeech.SUCCESS) {
                    val languageStatus = mTTS!!.isLanguageAvailable(Locale(language, "IN"))
                    if (languageStatus >= 0) {
                        mTTS?.language = Locale(language, "IN")
                    }
                    isTTSReady = true
                    eventHandler.onEvent(isTTSReady.toString())
                }
            }
        }else{
            eventHandler.onEvent(isTTSReady.toString())
        }
    }

    fun stopSpeak(){
        mTTS?.stop()
    }

    /**
     * Here language must already be a code such as "ta". When the engine exists, speak runs at
     * once, whether or not it is ready.
     */
    fun textToSpeech(context: Context, message:String, language:String){

        if (!isTTSReady && mTTS == null) {
            mTTS = TextToSpeech(context) { result ->
                if (result == TextToSpeech.SUCCESS) {
                    isTTSReady = true
                    speak(context,message,language)
                }
            }
        }else{
            speak(context,message,language)
        }
    }
}
