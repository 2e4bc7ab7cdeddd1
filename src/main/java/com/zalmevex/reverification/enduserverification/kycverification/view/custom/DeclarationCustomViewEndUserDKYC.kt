/*
 * Hosts a declaration form with a terms checkbox, an alternate or POS number field, an OTP field,
 * a submit button and a resend link. initialize stores the callbacks, declaration template and POS
 * flag, then setupView resets the form and wires the listeners. The submit button's label acts as
 * the form state: with the send-OTP label a click validates the number and calls sendOtpCallback,
 * and with the verify-OTP label it calls verifyOtpCallback. startOtpFlow or resumeOtpFlow switches
 * the label and schedules the resend link to enable after 30 seconds on the main looper, and
 * showVerifying or editing the number cancels that. The caller installs the checkbox listener,
 * which re-renders the declaration and sets tncAccepted, the flag that gates submit.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalmevex.agilelab.ekyc.utils.BuildType
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.LayoutEndUserDeclarationViewBinding
import com.zalmevex.reverification.extensionfun.clearError
import com.zalmevex.reverification.extensionfun.enable
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.show
import com.zalmevex.reverification.util.Utils
import com.library.applicationcontroller.utils.DebouncedOnClickListener
import org.apache.commons.lang.StringEscapeUtils

class DeclarationCustomViewEndUserDKYC : ConstraintLayout {
    private var sendOtpCallback: ((String) -> Unit)? = null
    private var verifyOtpCallback: ((String) -> Unit)? = null
    private var resendOtpCallback: ((String) -> Unit)? = null
    private var imageClickCallback: ((String, View) -> Unit)? = null

    /**
     * Written only by the checkbox listener from setOnCheckedChangedListener, so submit stays
     * blocked until the caller installs that listener and the box is checked.
     */
    private var tncAccepted = false
    private var isPos = false

    /**
     * Raw terms text from initialize, holding %1$s to %3$s, {msisdn} and {name} tokens that
     * updateDeclaration fills and applyDeclarationText blanks.
     */
    private var declarationTemplate: String = ""
    /**
     * Kept so that re-checking the box can re-render the declaration with the last values passed
     * to updateDeclaration.
     */
    private var secondPlaceholder = ""
    private var thirdPlaceholder = ""

    private var binding: LayoutEndUserDeclarationViewBinding =
        LayoutEndUserDeclarationViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The same instance is posted and removed, which lets removeCallbacks cancel a pending resend
     * enable.
     */
    private val resendTimerRunnable = Runnable { enableResendAction() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Moves the form into verify state; onSubmitClicked reads the verify-OTP label set here. Each
     * call posts another delayed enable.
     */
    fun startOtpFlow() {
        binding.btnSubmit.text = context.getString(R.string.verify_otp)
        binding.otpTil.visibility = View.VISIBLE
        binding.alternateNumberEt.isEnabled = false
        binding.tvResendOtp.visibility = VISIBLE
        binding.tvResendOtp.isEnabled = false
        // Outside SIT builds, POS mode keeps the OTP field read-only, so its value comes from
        // setOtp.
        if (isPos && KycReverificationSDK.buildType!= BuildType.SIT) {
            binding.secondaryInput.isEnabled = false
        }
        try {
            mainHandler.postDelayed(resendTimerRunnable, 30000L)
        } catch (_: Exception) {
        }
    }

      /**
       * Unlike startOtpFlow, this leaves otpTil visibility unchanged and decides both input
       * fields' enabled state from POS mode and build type.
       */
      fun resumeOtpFlow() {
        if(isPos && KycReverificationSDK.buildType!= BuildType.SIT) {
            binding.secondaryInput.isEnabled = false
            binding.alternateNumberEt.isEnabled = false
        }else{
            binding.secondaryInput.isEnabled = true
            binding.alternateNumberEt.isEnabled = true
        }
        binding.btnSubmit.text = context.getString(R.string.verify_otp)
        binding.btnSubmit.isEnabled = true
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.show()
        try {
            mainHandler.postDelayed(resendTimerRunnable, 30000L)
        } catch (_: Exception) {
        }
    }
    private fun enableResendAction() {
        binding.tvResendOtp.isEnabled = true
    }

    fun getAlternateNumber(): String {
        return binding.alternateNumberEt.text.toString().trim()
    }

    /**
     * Html.fromHtml output turns into plain text here, so any markup in the declaration is
     * dropped.
     */
    fun getDeclartionText(): String {
        return binding.statusText.text.toString()
    }

    /**
     * Changing the box fires the checkbox listener when one is installed, which also updates
     * tncAccepted. The button colour comes from the theme's accentColor resource.
     */
    fun setTermsChecked(checked: Boolean) {
        binding.checkboxTnc.isChecked = checked
        binding.btnSubmit.setBackgroundColor(
            ContextCompat.getColor(
                context,
                getAccentColor()
            )
        )
    }

    /**
     * resetForm runs before the POS section and listeners are set up, so the form opens in
     * send-OTP state. statusText first shows the template before any placeholder is filled.
     */
    fun setupView() {
        resetForm()
        updatePosImageSection()
        binding.btnSubmit.background = AppCompatResources.getDrawable(
            context,
            R.drawable.bg_submit_button
        )

        binding.statusText.text = declarationTemplate
        // Editing the number clears its error and cancels the pending resend enable, so the resend
        // link stays disabled after the number changes.
        binding.alternateNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.alternateNumberTil.clearError()
                removeResendCallback()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnSubmit.setOnClickListener { onSubmitClicked() }
        binding.tvResendOtp.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                resendOtpCallback?.invoke(binding.alternateNumberEt.text.toString().trim())
            }
        })
        binding.posImage.setOnClickListener { onPosImageClicked(it) }
    }

    private fun onSubmitClicked() {
        if (!tncAccepted) {
            Toast.makeText(context, "Please accept the terms and conditions", Toast.LENGTH_SHORT).show()
            return
        }

        // validateNumber is evaluated first on every click, so in verify state an invalid number
        // still shows its error before the else branch runs. For example, "98765" has 5
        // characters, sets error_invalid_number and sends nothing.
        if (validateNumber() && binding.btnSubmit.text == context.getString(R.string.send_otp)) {
            sendOtpCallback?.invoke(binding.alternateNumberEt.text.toString().trim())

        } else if (binding.btnSubmit.text == context.getString(R.string.verify_otp)) {
            verifyOtpCallback?.invoke(binding.secondaryInput.text.toString().trim())
        }
    }

    private fun onPosImageClicked(view: View) {
        imageClickCallback?.invoke("pos_image", view)
    }

    /**
     * The field stays locked until resetForm re-enables it.
     */
    fun setCusMobile(alternatePhoneNumber: String) {
        binding.alternateNumberEt.setText(alternatePhoneNumber)
        binding.alternateNumberEt.isEnabled = false
    }

    fun setOtp(otp: String) {
        binding.secondaryInput.setText(otp)
    }

    fun fillMsisdn() {
        binding.alternateNumberEt.setText(KycReverificationSDK.agentLapuNumber)
        binding.alternateNumberEt.isEnabled = false
    }

    fun clearInputErrors() {
        binding.otpTil.clearError()
        binding.alternateNumberTil.clearError()
    }

    /**
     * True only in the state showVerifying leaves, with all three inputs disabled, and only for
     * non-POS mode; isLockedPos is the POS counterpart.
     */
    fun isLockedNonPos(): Boolean {
        return !binding.secondaryInput.isEnabled &&
                !binding.alternateNumberEt.isEnabled &&
                !binding.checkboxTnc.isEnabled &&
                !isPos
    }

    fun isLockedPos(): Boolean {
        return !binding.secondaryInput.isEnabled &&
            !binding.alternateNumberEt.isEnabled &&
            !binding.checkboxTnc.isEnabled &&
            isPos
    }

    /**
     * Cancels the resend timer first, so the link cannot re-enable while verification is running.
     */
    fun showVerifying() {
        mainHandler.removeCallbacks(resendTimerRunnable)
        binding.btnSubmit.hide()
        binding.status.show()
        binding.tvResendOtp.hide()
        binding.alternateNumberEt.isEnabled = false
        binding.secondaryInput.isEnabled = false
        binding.checkboxTnc.isEnabled = false
    }

    fun resetView() {
        resetOtpState()
    }

    fun setChecked(checked: Boolean) {
        binding.checkboxTnc.isChecked = checked
    }

    /**
     * The placeholders are stored even when the template is empty, so a later re-check can use
     * them. With the template "I {name} confirm %1$s", agent name "A" and number "9876543210", the
     * result is "I A confirm 9876543210". Java escapes are unescaped before the HTML is rendered.
     */
    fun updateDeclaration(third: String?, second: String?) {
        this.thirdPlaceholder = third ?: ""
        this.secondPlaceholder = second ?: ""
        if (!Utils.hasText(declarationTemplate)) return

        val updatedText = declarationTemplate
            .replace("%1\$s", binding.alternateNumberEt.text.toString().trim())
            .replace("%2\$s", secondPlaceholder)
            .replace("%3\$s", thirdPlaceholder)
            .replace("{msisdn}", KycReverificationSDK.getEkycReference() ?: "")
            .replace("{name}", KycReverificationSDK.getPosAgentName() ?: "")

        val finalText =StringEscapeUtils.unescapeJava(updatedText)
        binding.statusText.text = Html.fromHtml(finalText)
    }

    /**
     * Must be called before the form is used, because setupView installs the click and text
     * listeners.
     */
    fun initialize(
        isPos: Boolean,
        tnc: String,
        sendOTPToUser: (String) -> Unit,
        verifyOtp: (String) -> Unit,
        resendOtp: (String) -> Unit
    ) {
        sendOtpCallback = sendOTPToUser
        verifyOtpCallback = verifyOtp
        resendOtpCallback = resendOtp
        declarationTemplate = tnc
        this.isPos = isPos
        setupView()
    }

    /**
     * A value counts as valid when it is non-empty and at least 10 characters after trimming.
     * Neither digits nor an upper length are checked, and an old error is only cleared by the text
     * watcher.
     */
    private fun validateNumber(): Boolean {
        val number = binding.alternateNumberEt.text.toString().trim()
        var isValid = false

        when {
            number.isEmpty() -> {
                binding.alternateNumberTil.error = context.getString(R.string.error_empty_number)
            }

            number.length < 10 -> {
                binding.alternateNumberTil.error = context.getString(R.string.error_invalid_number)
            }

            else -> {
                isValid = true
            }
        }
        return isValid
    }

    /**
     * The whole view tree is re-enabled before resetForm, so resetForm can then lock the OTP field
     * again for POS in non-SIT builds.
     */
    private fun resetOtpState() {
        binding.btnSubmit.show()
        binding.secondaryInput.setText("")
        binding.otpTil.clearError()
        Utils.setViewTreeEnabled(binding.root, true)
        resetForm()
    }

    /**
     * Shown while the box is unchecked. Placeholders %1$s to %6$s and {name} become "__".
     */
    private fun applyDeclarationText() {
        if (!Utils.hasText(declarationTemplate)) return

        val tempText =StringEscapeUtils.unescapeJava(declarationTemplate
            .replace("%1\$s", "__")
            .replace("%2\$s", "__")
            .replace("%3\$s", "__")
            .replace("%4\$s", "__")
            .replace("%5\$s", "__")
            .replace("%6\$s", "__")
            .replace("{name}", "__"))
        binding.statusText.text = Html.fromHtml(tempText)
    }

    private fun removeResendCallback() {
        try {
            mainHandler.removeCallbacks(resendTimerRunnable)
        } catch (_: Exception) {
        }
    }

    private fun updatePosImageSection() {
        if (isPos) {
            binding.headingText.text = context.getString(R.string.pos_declaration_heading)
            binding.posImage.show()
            binding.tvPosPhoto.show()
        } else {
            binding.headingText.text = context.getString(R.string.declaration_heading)
            binding.posImage.hide()
            binding.tvPosPhoto.hide()
        }
    }

    /**
     * Restores the send-OTP label that onSubmitClicked checks, and hides the OTP and resend views.
     * It does not cancel a pending resend timer.
     */
    private fun resetForm() {
        binding.alternateNumberEt.isEnabled = true
        if(isPos && KycReverificationSDK.buildType !=BuildType.SIT){
            binding.alternateNumberTil.hint ="Pos Number"
            binding.secondaryInput.isEnabled =false
        }
        binding.btnSubmit.text = context.getString(R.string.send_otp)
        binding.otpTil.visibility = View.GONE
        binding.tvResendOtp.visibility = View.GONE
        binding.checkboxTnc.enable()
    }

    /**
     * Returns the resource id that the accentColor attribute resolves to, for use with
     * ContextCompat.getColor.
     */
    private fun getAccentColor(): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.accentColor, typedValue, true)
        return typedValue.resourceId
    }
    /**
     * When checked, calls validateForm with isPos and fills the declaration. When unchecked,
     * returns the form to send-OTP state and blanks it. In both cases tncAccepted is then synced
     * to the box.
     */
    fun setOnCheckedChangedListener(validateForm: (Boolean) -> Unit) {
        binding.checkboxTnc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                validateForm(isPos)
                updateDeclaration(thirdPlaceholder, secondPlaceholder)
            } else {
                resetOtpState()
                applyDeclarationText()
            }
            tncAccepted = binding.checkboxTnc.isChecked
        }
    }
    fun setOnImageClickListener(onClicked: (String, View) -> Unit) {
        imageClickCallback=onClicked
    }

}
