/*
 * Public singleton (Intent) -> Unit callback that ignores the intent it receives.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.util

import android.content.Intent

object StartActivityIntentCallback : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
