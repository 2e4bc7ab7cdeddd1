package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.zalmevex.reverification.databinding.SimConsentLayoutBinding

/**
 * Inflates its layout into itself on construction, so the layout children become this
 * LinearLayout's own children.
 */
class SimConsentCustomView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var binding: SimConsentLayoutBinding =
        SimConsentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Notified when the consent checkbox changes.
     */
    interface SimConsent {
        fun onConsentChanged(buttonView: CompoundButton, isChecked: Boolean)
    }

    /**
     * Returns true if the consent checkbox is checked.
     */
    val isConsentChecked: Boolean
        get() = binding.checkBox.isChecked

    /**
     * Binds data to the custom view.
     *
     * @param simNumber SIM number to display.
     * @param consent Consent text to display.
     * @param listener Callback for checkbox change.
     */
    fun bind(simNumber: String, consent: String, listener: SimConsent) {
        binding.editText.setText(simNumber)
        binding.textView.setText(consent)
        // Each bind replaces the previous checkbox listener, so only the latest listener is
        // notified.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.onConsentChanged(
                buttonView,
                isChecked
            )
        }
    }
}
