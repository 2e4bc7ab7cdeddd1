/*
 * A compound layout for entering an MPIN, with a text field, a submit text view, an error slot and
 * a message line. A tap on submit trims the input and passes it to the MpinListener when
 * Utils.hasText accepts it and it has at least four characters; otherwise onMpinInvalid is called.
 * Typing clears any error that is shown. lockInput disables both the field and the submit control.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.databinding.MpinViewLayoutBinding
import com.zalmevex.agilelabs.prepaid.utils.Utils

class MPinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    companion object

    private lateinit var binding: MpinViewLayoutBinding
    private var mpinVerified = false
    private var mpinListener: MpinListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = MpinViewLayoutBinding.inflate(inflater, this, true)
        binding.root
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached here, and onFinishInflate runs only when the view is inflated
        // from XML.
        setupListeners()
    }

    private fun setupListeners() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear error when user starts typing
                clearError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.fourthTextView.setOnClickListener {
            val mpin = binding.editText.text.toString().trim()
            // For example, " 12345 " trims to five characters and is submitted, while "123" goes
            // to onMpinInvalid.
            if (Utils.hasText(mpin) && mpin.length >= 4) {
                mpinListener?.onMpinSubmitted(mpin)
            } else {
                mpinListener?.onMpinInvalid()
            }
        }
    }

    fun clearError() {
        binding.inputLayout.error = null
    }

    fun resetInput() {
        binding.editText.setText("")
        clearError()
    }

    fun lockInput() {
        mpinVerified = true
        binding.layout.visibility = visibility
        binding.fourthTextView.setTextColor(resources.getColor(R.color.disabled_text))
        binding.editText.isEnabled = false
        binding.fourthTextView.isEnabled = false
    }

    fun showError(mpinMessage: String?) {
        // A message that Utils.hasText rejects falls back to the default MPIN error string.
        if (Utils.hasText(mpinMessage)) {
            binding.inputLayout.error = mpinMessage
        } else {
            binding.inputLayout.error = resources.getString(R.string.mpin_error_default)
        }
    }

    fun setMpinListener(mpinListener: MpinListener?) {
        this.mpinListener = mpinListener
    }

    interface MpinListener {
        fun onMpinSubmitted(mpin: String)
        fun onMpinInvalid()
    }

    fun setMpinVerified(mpinVerified: Boolean) {
        this.mpinVerified = mpinVerified
    }

    fun setRetailerBlockAmount(blockAmount: Int) {
        // The block amount fills the integer placeholder of the string resource and is formatted
        // with the default locale.
        val message =
            String.format(resources.getString(R.string.retailer_block_amount), blockAmount)
        binding.secondTextView.text = message
    }
}
