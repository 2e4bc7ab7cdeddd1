/*
 * Translates English text into the language for a name key using ML Kit on-device models, then
 * speaks the result and passes it to the handler. isModelDownloaded checks for the model and
 * either translates directly or calls downloadModel, which then translates. translateText hands
 * the result to TextToSpeechUtil. When the speech engine lacks the target language, the text is
 * translated into Hindi instead. Every failure path sends "00000" to the handler.
 */
package com.garnerex.core.TTS

import android.content.Context
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

object TranslateTextUtil {

    /**
     * targetL is a language code. DownloadConditions restricts the model download to Wi-Fi.
     */
    fun downloadModel(sourceL: String,targetL: String,text: String, context: Context, eventHandler: EventHandler<String>){
        try {
            val modelManager = RemoteModelManager.getInstance()
            val model = TranslateRemoteModel.Builder(targetL).build()
            val conditions = DownloadConditions.Builder().requireWifi().build()
            val downloadTask = modelManager.download(model, conditions)
            downloadTask.addOnSuccessListener {
                // Speech support decides the final target. For example, if the engine lacks "or",
                // the text is translated into Hindi even though the "or" model was just
                // downloaded.
                if(TextToSpeechUtil.checkLanguageSupport(context,targetL)){
                    translateText(sourceL,targetL,text,context,eventHandler)
                }else{
                    translateText(sourceL,"hi",text,context,eventHandler)
                }
            }.addOnFailureListener {
                eventHandler.onEvent("00000")
            }
        }catch (e:Exception){
            eventHandler.onEvent("00000")
        }

    }

    fun isModelDownloaded(source: String, target: String,text: String, context: Context, eventHandler: EventHandler<String>){
        // Converts the name key into a code; for example, "Kerala" becomes "ml".
        val languageKey:String=LanguageMatrixUtil.getLanguageForTransaltion(target)
        val modelManager= RemoteModelManager.getInstance()
        try {
            val model = TranslateRemoteModel.Builder(languageKey).build()
            val modelDown = modelManager.isModelDownloaded(model)
            modelDown.addOnSuccessListener { isModelDown->
                if(isModelDown && text!=""){
                    if(TextToSpeechUtil.checkLanguageSupport(context,languageKey)){
                        translateText("en",languageKey,text,context,eventHandler)
                    }else{
                        translateText("en","hi",text,context,eventHandler)
                    }
                }else{
                    if(text!=""){
                        downloadModel("en",languageKey,text,context,eventHandler)
                    }
                }
            }.addOnFailureListener {
                eventHandler.onEvent("00000")
            }
        }catch (e:Exception){
            eventHandler.onEvent("00000")
        }
    }

    fun translateText(sourceL: String,targetL: String,text:String, context: Context, eventHandler: EventHandler<String>){
        try {

            val options = sourceL?.let {
                targetL?.let {it1->
                    TranslatorOptions.Builder()
                        .setSourceLanguage(sourceL)
                        .setTargetLanguage(targetL)
                        .build()
                }
            }
            val translator = options?.let { Translation.getClient(it) }
            // The translator is closed in both the success and failure listeners, once the task
            // finishes.
            val translateTask = translator?.translate(text)
            translateTask?.addOnSuccessListener { toLangTxt->
                translator?.close()
                // targetL may be "hi" when a caller chose the Hindi fallback, so speech follows
                // the actual translated language.
                TextToSpeechUtil.textToSpeech(context,toLangTxt.toString(),targetL)
                eventHandler.onEvent(toLangTxt)
            }?.addOnFailureListener {
                translator?.close()
                // drop the target model so it is downloaded again on the next attempt
                val modelManager= RemoteModelManager.getInstance()
                // Deletes the target model so the next isModelDownloaded call triggers a new
                // download. The delete result is ignored, and the handler is notified without
                // waiting for it.
                val model = TranslateRemoteModel.Builder(targetL).build()
                val modelDown = modelManager.deleteDownloadedModel(model)
                modelDown.addOnSuccessListener {
                }.addOnFailureListener {
                }
                eventHandler.onEvent("00000")
            }
        }catch (e:Exception){
            eventHandler.onEvent("00000")
        }
    }
}
