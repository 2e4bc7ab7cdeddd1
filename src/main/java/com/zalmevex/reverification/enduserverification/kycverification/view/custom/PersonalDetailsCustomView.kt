/*
 * Collects and validates a customer's personal details: full name, father's name, email, alternate
 * number, date of birth and gender. Text watchers clear each text field's error as soon as its
 * content changes, while the date and gender fields clear theirs when tapped. populateFields fills
 * the inputs from a PersonalBean, and the read-only properties return the trimmed text.
 * validateAll checks the fields in a fixed order and stops at the first failure.
 * applyEkycVisibility sets the EKYC flag, which hides the date and gender inputs and makes their
 * validators pass without checking.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.LayoutEndUserCustomerDetailsBinding
import com.zalmevex.reverification.extensionfun.clearError
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.isValidDate
import com.zalmevex.reverification.extensionfun.show
import com.zalmevex.reverification.extensionfun.showDatePicker
import com.zalmevex.reverification.extensionfun.showPopupMenu
import com.zalmevex.reverification.model.PersonalBean
import com.library.applicationcontroller.validateUtils.CommonUtilities

class PersonalDetailsCustomView @JvmOverloads constructor(
    context: Context, set: AttributeSet?
) : ConstraintLayout(context, set) {
    /**
     * Passed to showDatePicker as its age argument whenever the date field is tapped.
     */
    val MIN_VALID_AGE = 18
    var binding: LayoutEndUserCustomerDetailsBinding
    /**
     * Nullable. Both validateDob and validateGender compare it with true, so null behaves like
     * false.
     */
    var EKYC: Boolean? = false

    /**
     * Each getter reads the field's current text and trims it, so surrounding spaces never reach
     * the caller.
     */
    val DOB: String

        get() {
            return binding.dateOfBirthEt.text.toString().trim()
        }

    val alternatePhoneNumber: String
        get() {
            return binding.alternateNumberEt.text.toString().trim()
        }

    val customerFullName: String
        get() {
            return binding.fullNameEt.text.toString().trim()
        }

    val email: String
        get() {
            return binding.emailIdEt.text.toString().trim()
        }

    val fatherName: String
        get() {
            return binding.fatherNameEt.text.toString().trim()
        }

    val gender: String
        get() {
            return binding.genderInput.text.toString().trim()
        }


    init {
        binding = LayoutEndUserCustomerDetailsBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
    }

    fun setupListeners() {
        binding.dateOfBirthEt.setOnClickListener { onDateOfBirthClick(it) }
        binding.dateOfBirthTilEkyc.setOnClickListener { onDateOfBirthEkycClick(it) }
        binding.genderTil.editText?.setOnClickListener { onGenderClick(it) }
        // Each watcher clears only its own field's error on any change, so an error set by
        // validation disappears once the user edits that field.
        binding.emailIdEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.emailIdTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fullNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.fullNameTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.alternateNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.alternateNumberTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fatherNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.fatherNameTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Clears the error before opening the picker so an old message does not stay visible while a
     * new date is chosen.
     */
    private fun onDateOfBirthClick(it: View?) {
        binding.dateOfBirthTil.clearError()
        binding.dateOfBirthEt.showDatePicker(MIN_VALID_AGE)
    }
    /**
     * This tap only clears the error and opens no picker.
     */
    private fun onDateOfBirthEkycClick(it: View?) {
        binding.dateOfBirthTilEkyc.clearError()
    }

    private fun onGenderClick(it: View) {
        // The value chosen from the popup replaces the gender text and clears the gender error.
        binding.genderTil.editText?.showPopupMenu(
            context,
            R.menu.a,
        ) { _, selectedGender ->
            binding.genderTil.clearError()
            binding.genderInput.setText(selectedGender)
        }
    }

    /**
     * Call this before validateAll, because the flag stored here decides whether date of birth and
     * gender are validated at all.
     */
    fun applyEkycVisibility(isEkyc: Boolean) {
        this.EKYC = isEkyc
        if (isEkyc) {
            binding.dateOfBirthTil.hide()
            binding.genderTil.hide()
        } else {
            binding.dateOfBirthTil.show()
            binding.genderTil.show()
        }
    }


    private fun validateAlternateNumber(): Boolean {
        val voterIdNumber = binding.alternateNumberEt.text.toString().trim()
        var isValid = true

        // Empty text and text under 10 characters get different messages, and any length of 10 or
        // more passes. For example, "98765" has 5 characters and fails with R.string.z.
        when {
            voterIdNumber.isEmpty() -> {
                binding.alternateNumberTil.error = context.getString(R.string.p)
                isValid = false
            }

            voterIdNumber.length < 10 -> {
                binding.alternateNumberTil.error = context.getString(R.string.z)
                isValid = false
            }
        }
        return isValid
    }

    private fun validateDob(): Boolean {
        // In eKYC mode the date is never checked. Otherwise empty text gets one message and text
        // failing isValidDate gets another, and only a valid date clears the error here. The
        // emptiness check trims the text, but isValidDate receives it untrimmed.
        if (EKYC == true) {
            return true
        }
        var isValid = true
        if (binding.dateOfBirthEt.text.toString().trim().isEmpty()) {
            binding.dateOfBirthTil.error = context.getString(R.string.r)
            isValid = false
        } else {
            if (!binding.dateOfBirthEt.text.toString().isValidDate()) {
                binding.dateOfBirthTil.error = context.getString(R.string.b)
                isValid = false
            } else {
                binding.dateOfBirthTil.clearError()
            }
        }
        return isValid
    }

    private fun validateEmail(): Boolean {
        val emailAddress = binding.emailIdEt.text.toString().trim()
        var isValid = true

        if (emailAddress.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            binding.emailIdTil.error = context.getString(R.string.C0)
            isValid = false
        }
        return isValid
    }

    private fun validateFatherName(): Boolean {
        var isValid = true
        if (binding.fatherNameEt.text.toString().trim().isEmpty()) {
            binding.fatherNameTil.error = context.getString(R.string.U0)
            isValid = false
        }
        return isValid
    }

    private fun validateFullName(): Boolean {
        var isValid = true
        if (binding.fullNameEt.text.toString().trim().isEmpty()) {
            binding.fullNameTil.error = "Please enter full name"
            isValid = false
        }
        return isValid
    }

    fun validateAll(): Boolean {
        // The && operators short-circuit, so fields are checked in this order and only the first
        // failing field shows an error. For example, an empty full name stops validation before
        // the alternate number is read. validateNamesDiffer is not in this chain and must be
        // called separately.
        return validateEmail() && validateFullName() && validateAlternateNumber() && validateFatherName() && validateGender() && validateDob()
    }

    private fun validateGender(): Boolean {
        if (EKYC == true) {
            return true
        }
        var isValid = true
        if (binding.genderInput.text.toString().trim().isEmpty()) {
            binding.genderTil.error = context.getString(R.string.a1)
            isValid = false
        }
        return isValid
    }

    private fun showAlert() {
        AlertDialog.Builder(context).setTitle("Alert").setMessage(context.getString(R.string.e))
            .setPositiveButton("OK", null).show()
    }

    /**
     * Both names go through removeSpecialChars and are then compared ignoring case. A match shows
     * the alert and returns false.
     */
    fun validateNamesDiffer(): Boolean {
        val mother =
            CommonUtilities.getInstance().removeSpecialChars(binding.fullNameEt.text.toString().trim())
        val father =
            CommonUtilities.getInstance().removeSpecialChars(binding.fatherNameEt.text.toString().trim())

        if (mother.equals(father, ignoreCase = true)) {
            showAlert()
            return false
        }
        return true
    }

    fun populateFields(
        customerData: PersonalBean?,
        customerMobileNumber: String?,
    ) {
        // Null fields in customerData set the matching input to empty text.
        binding.emailIdEt.setText(customerData?.email)
        binding.dateOfBirthEt.setText(customerData?.dob)
        // Name parts are joined with single spaces and missing parts become empty. For example,
        // first "Asha", middle null and last "Rao" give "Asha  Rao" with two spaces. A null
        // customerData gives just two spaces, which the trimmed getter and validator read as
        // empty.
        binding.fatherNameEt.setText(
            (customerData?.fatherFirstName ?: "") + " " + (customerData?.fatherMiddleName
                ?: "") + " " + (customerData?.fatherLastName ?: "")
        )

        binding.fullNameEt.setText(
            (customerData?.firstName ?: "") + " " + (customerData?.middleName
                ?: "") + " " + (customerData?.lastName ?: "")
        )
        binding.alternateNumberEt.setText(customerMobileNumber.toString())
        binding.genderInput.setText(customerData?.gender)
    }

    /**
     * Clears the error on all six inputs without changing their text.
     */
    fun clearAllErrors() {
        binding.emailIdTil.clearError()
        binding.dateOfBirthTil.clearError()
        binding.fatherNameTil.clearError()
        binding.fullNameTil.clearError()
        binding.genderTil.clearError()
        binding.alternateNumberTil.clearError()
    }
}
