/*
 * Wraps a change-number view binding as a (String) -> Unit, so a caller can pass it wherever such
 * a text setter is expected.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.consent

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsChangeNumberViewBinding

/**
 * A [Function1] to set text to [DsChangeNumberViewBinding.secondTextView]
 */
internal class DSConsentFragmentInitViewClosure1x2x1(val binding: DsChangeNumberViewBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.secondTextView.text = text
    }
}
