/*
 * Pairs TextInputLayout fields with a validation rule and checks their text on demand. Fields are
 * registered with addPinCodeField or addRequiredField and the callbacks are set through setters,
 * both before validating. Each validate variant clears the shared errors list and walks
 * validations in registration order. It marks failing fields through applyValidationResult, then
 * fires either the success callback or the error callbacks. The three variants differ only in
 * which REQUIRED or PIN_CODE entries they skip and which message they show.
 */
package com.zalmevex.agilelabs.obtevio.utils.validator

import android.content.Context
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.utils.validator.utils.Helper
import com.zalmevex.agilelabs.obtevio.utils.validator.utils.ValidationType
import com.zalmevex.agilelabs.obtevio.utils.validator.utils.ValidationTypeAbstraction
import com.zalmevex.agilelabs.obtevio.utils.validator.utils.type.ValidationPinCode
import com.zalmevex.agilelabs.obtevio.utils.validator.utils.type.ValidationRequired
import com.google.android.material.textfield.TextInputLayout

class ViewValidator(private val context: Context?) {
    /**
     * Invoked after a pass in which no registered field failed.
     */
    private var validatorListener: (() -> Unit)? = null
    /**
     * Invoked after a pass in which at least one field failed, before validationErrorsListener.
     */
    private var validatorErrorListener: (() -> Unit)? = null
    /**
     * Receives the errors list itself rather than a copy, so its contents change on the next
     * validation pass.
     */
    private var validationErrorsListener: ((MutableList<Pair<TextInputLayout, ValidationTypeAbstraction>>) -> Unit)? = null

    /**
     * Registration order is the check order, and nothing stops the same field from being added
     * twice.
     */
    private val validations: MutableList<Pair<TextInputLayout, ValidationTypeAbstraction>> = mutableListOf()
    /**
     * Holds the failing pairs from the latest pass only, since each validate method clears it
     * first.
     */
    private val errors: MutableList<Pair<TextInputLayout, ValidationTypeAbstraction>> = mutableListOf()

    /**
     * When true, a failing field shows a message and requests focus. When false, failures are only
     * recorded.
     */
    private var showErrors: Boolean = true

    // Helper function to check if a field is optional based on its ID
    private fun isOptionalField(field: TextInputLayout): Boolean {
        // Used only by validateIgnoringMandatory, and only when its flag is true, to skip REQUIRED
        // checks. Matching is by view id alone.
        return field.id == R.id.tvmallIdPOA ||
               field.id == R.id.tvReferredByTL ||
               field.id == R.id.tvOfferNoTL ||
               field.id == R.id.tvAgreementNoTL ||
               field.id == R.id.tvOtherDocTL ||
               field.id == R.id.tvMallIdPOITL ||
               field.id == R.id.etPoiDocumentNumber ||
               field.id == R.id.tvOtherDocPoiTL ||
               field.id == R.id.tvChineseCodeTL ||
               field.id == R.id.tvAirtelAgentTL
    }

    // Helper function to check if a field is alternate phone/email
    private fun isAlternateField(field: TextInputLayout): Boolean {
        // In validate(), REQUIRED fields with these ids get the mandatory_phone_number message
        // instead of required_message. This includes the alternate email id.
        return field.id == R.id.etAlternatePhoneOne ||
               field.id == R.id.etAlternatePhoneTwo ||
               field.id == R.id.etAlternatePhoneThree ||
               field.id == R.id.etAlternateEmailTL ||
               field.id == com.zalmevex.agilelabs.obtevio.R.id.etAlternatePhoneFour ||
               field.id == com.zalmevex.agilelabs.obtevio.R.id.etAlternatePhoneFive ||
               field.id == com.zalmevex.agilelabs.obtevio.R.id.etAlternatePhoneSix
    }

    // Common helper to apply validation result
    private fun applyValidationResult(isValid: Boolean, item: Pair<TextInputLayout, ValidationTypeAbstraction>, errorStringId: Int) {
        // A failure is recorded whatever showErrors is. The message is the string resource
        // formatted with the field's hint. If context is null, the error becomes null, yet the
        // field still counts as failed.
        if (!isValid) {
            errors.add(item)
            if (showErrors) {
                item.first.error = context?.resources?.getString(errorStringId, item.first.hint)
                // Each failing field requests focus in turn, in registration order.
                item.first.requestFocus()
            }
        } else {
            // Passing fields lose any message left from an earlier pass.
            item.first.error = null
        }
    }

    /**
     * No duplicate check, so calling this twice for one view validates it twice.
     */
    fun addPinCodeField(view: TextInputLayout) {
        this.validations.add(Pair(view, ValidationPinCode()))
    }

    fun addRequiredField(view: TextInputLayout) {
        validations.add(Pair(view, ValidationRequired()))
    }

    fun setValidatorErrorListener(validatorErrorListener: () -> Unit) {
        this.validatorErrorListener = validatorErrorListener
    }

    fun setValidatorListener(validatorListener: () -> Unit) {
        this.validatorListener = validatorListener
    }

    /**
     * Behaves like validate(), except that REQUIRED fields with a matching hint are skipped when
     * the flag is true. Alternate fields here get the generic required message.
     */
    fun validateExcludingPoaPoi(checkBookingForFocusEnabled: Boolean) {
        errors.clear()

        for (item: Pair<TextInputLayout, ValidationTypeAbstraction> in validations) {

            when (item.second.type) {

                ValidationType.REQUIRED -> {
                    // The hint must equal "POA Type *" or "POI Type *" exactly, including the
                    // space and asterisk. A null hint is never skipped.
                    if (checkBookingForFocusEnabled && item.first.hint != null && (item.first.hint == "POA Type *" || item.first.hint == "POI Type *")) continue

                    // Text is trimmed, so whitespace-only input fails. A layout with no EditText
                    // turns into the string "null", which has length 4 and passes.
                    val isValid = item.first.editText?.text.toString().trim().length > 0
                    applyValidationResult(isValid, item, R.string.required_message)
                }


                ValidationType.EMAIL -> {
                    val isValid = Helper.isValidEmail(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_email_message)
                }
                ValidationType.PHONE -> {
                    val isValid = Helper.isValidPhone(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_phone_message)
                }
                ValidationType.WEBSITE -> {
                    val isValid = Helper.isValidWebsite(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_website_message)
                }

                ValidationType.PIN_CODE -> {
                    val isValid = Helper.isValidPinCode(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_pin_code)
                }
                // No check is applied for these types.
                ValidationType.HAS_MIN, ValidationType.HAS_MAX -> {}
            }
        }

        // An empty list means every checked field passed. Skipped fields never add errors.
        if (errors.isEmpty()) {
            validatorListener?.invoke()
        } else {
            validatorErrorListener?.invoke()
            validationErrorsListener?.invoke(errors)
        }
    }

    /**
     * Checks every registered field with no skipping.
     */
    fun validate() {
        errors.clear()

        for (item: Pair<TextInputLayout, ValidationTypeAbstraction> in validations) {

            when (item.second.type) {


                //Validation for required
                ValidationType.REQUIRED -> {
                    // The continue keeps the generic REQUIRED check below from running a second
                    // time and adding the same field to errors twice.
                    if (isAlternateField(item.first)) {
                        val isValid = item.first.editText?.text.toString().trim().length > 0
                        applyValidationResult(isValid, item, R.string.mandatory_phone_number)
                        continue
                    }
                    
                    val isValid = item.first.editText?.text.toString().trim().length > 0
                    applyValidationResult(isValid, item, R.string.required_message)
                }


                //Validation for email
                ValidationType.EMAIL -> {
                    val isValid = Helper.isValidEmail(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_email_message)
                }

                //Validation for phone
                ValidationType.PHONE -> {
                    val isValid = Helper.isValidPhone(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_phone_message)
                }

                // Validation for wesite
                ValidationType.WEBSITE -> {
                    val isValid = Helper.isValidWebsite(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_website_message)
                }

                // Validation for pin code
                ValidationType.PIN_CODE -> {
                    val isValid = Helper.isValidPinCode(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_pin_code)
                }
                // No check is applied for these types.
                ValidationType.HAS_MIN, ValidationType.HAS_MAX -> {}
            }
        }

        // The outcome is dispatched exactly as in validateExcludingPoaPoi.
        if (errors.isEmpty()) {
            validatorListener?.invoke()
        } else {
            validatorErrorListener?.invoke()
            validationErrorsListener?.invoke(errors)
        }
    }

    /**
     * Skips apply only when the flag is exactly true. Null and false check every field, like
     * validate() but with required_message for alternate fields.
     */
    fun validateIgnoringMandatory(checkBookingForFocusEnabled: Boolean?) {
        errors.clear()

        for (item: Pair<TextInputLayout, ValidationTypeAbstraction> in validations) {

            when (item.second.type) {


                //Validation for required
                ValidationType.REQUIRED -> {
                    if (checkBookingForFocusEnabled == true) {
                        // For example, an empty tvReferredByTL passes when the flag is true but is
                        // reported when the flag is false or null.
                        if (isOptionalField(item.first)) continue
                    }
                    
                    val isValid = item.first.editText?.text.toString().trim().length > 0
                    applyValidationResult(isValid, item, R.string.required_message)
                }


                //Validation for email
                ValidationType.EMAIL -> {
                    val isValid = Helper.isValidEmail(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_email_message)
                }

                //Validation for phone
                ValidationType.PHONE -> {
                    val isValid = Helper.isValidPhone(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_phone_message)
                }

                // Validation for wesite
                ValidationType.WEBSITE -> {
                    val isValid = Helper.isValidWebsite(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_website_message)
                }

                // Validation for pin code
                ValidationType.PIN_CODE -> {
                    // With the flag true, the PIN_CODE rule on tvOtherDocTL is skipped as well, so
                    // that field gets neither a check nor a cleared error.
                    if (checkBookingForFocusEnabled == true) {
                        if (item.first.id == R.id.tvOtherDocTL) continue
                    }
                    
                    val isValid = Helper.isValidPinCode(item.first.editText?.text.toString())
                    applyValidationResult(isValid, item, R.string.invalid_pin_code)
                }
                // No check is applied for these types.
                ValidationType.HAS_MIN, ValidationType.HAS_MAX -> {}
            }
        }

        // Reached after every registered pair has been visited. The errors collected by the loop
        // decide which callbacks fire.
        if (errors.isEmpty()) {
            validatorListener?.invoke()
        } else {
            validatorErrorListener?.invoke()
            validationErrorsListener?.invoke(errors)
        }
    }

}
