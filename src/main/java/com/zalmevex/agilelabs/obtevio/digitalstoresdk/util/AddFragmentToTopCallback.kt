/*
 * Singleton (Bundle) -> Unit callback whose invoke ignores the bundle and does nothing.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.util

import android.os.Bundle

internal object AddFragmentToTopCallback : (Bundle)-> Unit {
    override fun invoke(bundle: Bundle) {}
}
