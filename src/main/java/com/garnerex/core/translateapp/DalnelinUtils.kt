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
        // The same listener is handed to C, A and B, so onTranslationChange can fire from any of
        // them.
        DalnelinTranslationManager.C {
            listener.onTranslationChange()
        }
        DalnelinTranslationManager.A {
            listener.onTranslationChange()
        }
        DalnelinTranslationManager.B {
            listener.onTranslationChange()
        }
    }


    fun startActivityTranslation(activity: Activity) {
        // When s is false, e0 runs only inside the callback given to C.
        if (DalnelinTranslationManager.s) {
            DalnelinTranslationManager.e0(activity)
        } else {
            DalnelinTranslationManager.C {
                DalnelinTranslationManager.e0(activity)
            }
        }
    }

    fun startFragmentTranslation(activity: Activity, fragment: Fragment) {
        if (DalnelinTranslationManager.s) {
            DalnelinTranslationManager.f0(activity, fragment)
        } else {
            // The isAdded check stops f0 from running for a fragment detached before the callback
            // fires.
            DalnelinTranslationManager.C {
                if (fragment.isAdded) {
                    DalnelinTranslationManager.f0(activity, fragment)
                }
            }
        }
    }

    fun translateText(text: String): String {
        return DalnelinTranslationManager.g0(text)
    }

}
