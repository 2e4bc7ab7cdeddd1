/*
 * Singleton no-argument callback; invoking it has no effect.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.util

internal object InitFragmentCallback : () -> Unit {
    override fun invoke() {}
}
