package com.garnerex.core.translateapp

import ai.dalnelin.androidsdk.DalnelinTranslationManager
import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * @apiNote This class has central method for calling translation and set listeners for translation
 */

object DalnelinUtils {

    /**
     * @param listener DalnelinListener
     */
    fun setDalnelinListeners(listener: DalnelinListener) {
        // The same listener is handed to all three, so onTranslationChange can fire from any of
        // them.
        DalnelinTranslationManager.addPackageVerificationListener {
            listener.onTranslationChange()
        }
        DalnelinTranslationManager.addTranslationDataListener {
            listener.onTranslationChange()
        }
        DalnelinTranslationManager.addLanguageChangeListener {
            listener.onTranslationChange()
        }
    }


    fun startActivityTranslation(activity: Activity) {
        // Until the package is verified, the translation waits for the verification callback.
        if (DalnelinTranslationManager.verified) {
            DalnelinTranslationManager.translateWhenReady(activity)
        } else {
            DalnelinTranslationManager.addPackageVerificationListener {
                DalnelinTranslationManager.translateWhenReady(activity)
            }
        }
    }

    fun startFragmentTranslation(activity: Activity, fragment: Fragment) {
        if (DalnelinTranslationManager.verified) {
            DalnelinTranslationManager.translateFragment(activity, fragment)
        } else {
            // The isAdded check stops the translation from running for a fragment detached before the callback
            // fires.
            DalnelinTranslationManager.addPackageVerificationListener {
                if (fragment.isAdded) {
                    DalnelinTranslationManager.translateFragment(activity, fragment)
                }
            }
        }
    }

    fun translateText(text: String): String {
        return DalnelinTranslationManager.translateText(text)
    }

}
