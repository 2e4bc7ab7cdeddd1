/*
 * Stateless singleton that accepts a Bundle as a callback and discards it.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.util

import android.os.Bundle

internal object InitFragmentBundleCallback : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {}
}
