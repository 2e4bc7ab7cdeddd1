/*
 * Shows, checks and reads a customer address form inside a ConstraintLayout. configure picks the
 * pin code mode: a 6-digit numeric pin whose lookup fills a city dropdown plus read-only district
 * and state, or a pin of up to 10 letters and digits with a free-text city and editable district
 * and state. configure can also prefill the form from repush data, but only once.
 * setData(callback) must be called to install the text watchers; in numeric mode a full pin then
 * goes to the callback, and the caller passes the lookup result back through setPinCodeDetails.
 * validateAll marks the first bad field, and getCustomerAddressData packs the values into an
 * AddressBeanList of type "CUSTOMER".
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.LayoutEndUserAddressDetailsBinding
import com.zalmevex.reverification.enduserverification.model.ResultRepush
import com.zalmevex.reverification.extensionfun.clearError
import com.zalmevex.reverification.extensionfun.clearText
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.pincode.CityState

class AddressDetailsCustomView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding =
        LayoutEndUserAddressDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by the public setData and called with the trimmed pin once a numeric pin is
     * complete.
     */
    private var pinCodeCallback: ((String) -> Unit)? = null
    private var selectedCity: String? = null
    /**
     * Mode flag: false means numeric pin with the city dropdown, true means alphanumeric pin with
     * free-text city; checks compare with == true or == false, so a null value would satisfy
     * neither.
     */
    private var pinCodeAlphanumeric: Boolean? = false
    private var repushData: ResultRepush? = null
    /**
     * Lets configure apply repush data only on its first call with repush set to true; later calls
     * keep what the user has entered.
     */
    private var repushPending: Boolean = true

    companion object {
        /**
         * Matches the whole string against letters, digits, comma, period, whitespace, slash and
         * hyphen, so "12/B, Main St." passes and "#12" fails; an empty string also matches, which
         * is why callers test for empty first.
         */
        private val allowedCharsRegex = Regex("[A-Za-z0-9,.\\s/-]*")
        /**
         * Requires at least one ASCII letter somewhere, so "123" fails and "12A" passes.
         */
        private val containsLetterRegex = Regex(".*[A-Za-z].*")
    }

    /**
     * Each watcher clears its own field's error as soon as the text changes; only the pin code
     * watcher does more.
     */
    private fun addTextWatchers() {
        binding.houseNameEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.houseNameTil.clearError()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        binding.streetNameEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.streetNameTil.clearError()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        binding.localityEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.localityTil.clearError()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        binding.landmarkEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.landmarkTil.clearError()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        binding.pinCodeEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Lookups happen only in numeric mode; alphanumeric pins never reach the
                    // callback.
                    if (pinCodeAlphanumeric == false) {
                        // Clears the city, district and state text so results from an earlier pin
                        // don't stay next to a new one.
                        resetLocationErrors()
                        // With the 6-character length filter this fires only on a full pin: typing
                        // "56001" does nothing, and the sixth digit of "560012" sends "560012".
                        if (validatePinCode()) pinCodeCallback?.invoke(binding.pinCodeEt.text.toString().trim())
                    }
                    // Runs after validatePinCode, so any error it set while typing is cleared at
                    // once; only validateAll leaves a visible pin error.
                    binding.pinCodeTil.clearError()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
    }

    private fun validateCity(): Boolean {
        val city = binding.cityEt.text.toString().trim()
        // Only the field visible in the current mode is checked, and any error is shown on that
        // field's layout.
        val shownCity = if (pinCodeAlphanumeric == true) {
            binding.alphaCityEt.text.toString().trim()
        } else {
            city
        }
        return if (shownCity.isEmpty()) {
            (if (pinCodeAlphanumeric == true) binding.alphaCityTil else binding.cityTil).error =
                context.getString(R.string.error_city)
            false
        } else {
            true
        }
    }

    /**
     * Only checks for emptiness; in dropdown mode the field is disabled and filled by
     * setPinCodeDetails.
     */
    private fun validateDistrict(): Boolean {
        val district = binding.districtEt.text.toString().trim()
        return if (district.isEmpty()) {
            binding.districtTil.error = context.getString(R.string.error_district)
            false
        } else {
            true
        }
    }

    /**
     * Unlike street, locality and landmark, no letter is required, so "42" passes; an empty value
     * and a disallowed character give the same message.
     */
    private fun validateHouseName(): Boolean {
        val house = binding.houseNameEt.text.toString().trim()
        return when {
            house.isEmpty() -> {
                binding.houseNameTil.error = context.getString(R.string.error_house_name); false
            }

            !allowedCharsRegex.matches(house) -> {
                binding.houseNameTil.error = context.getString(R.string.error_house_name); false
            }

            else -> {
                binding.houseNameTil.error = null; true
            }
        }
    }

    /**
     * Checks run in order, each with its own message: "" fails as empty, "Main#1" fails the
     * character set and "123" fails the letter check.
     */
    private fun validateLocality(): Boolean {
        val locality = binding.localityEt.text.toString().trim()
        return when {
            locality.isEmpty() -> {
                binding.localityTil.error = context.getString(R.string.error_locality); false
            }

            !allowedCharsRegex.matches(locality) -> {
                binding.localityTil.error = context.getString(R.string.error_locality); false
            }

            !containsLetterRegex.matches(locality) -> {
                binding.localityTil.error = context.getString(R.string.error_locality_letters); false
            }

            else -> {
                binding.localityTil.error = null; true
            }
        }
    }

    /**
     * In numeric mode anything shorter than 6 fails; in alphanumeric mode any non-empty pin of up
     * to 10 characters passes, for example "SW1A1AA". A success leaves any earlier error in place.
     */
    private fun validatePinCode(): Boolean {
        val pin = binding.pinCodeEt.text.toString().trim()
        return when {
            pin.isEmpty() -> {
                binding.pinCodeTil.error = context.getString(R.string.error_pin_code_empty); false
            }

            pinCodeAlphanumeric == false && pin.length < 6 -> {
                binding.pinCodeTil.error = context.getString(R.string.error_pin_code_invalid); false
            }

            pinCodeAlphanumeric == true && pin.length > 10 -> {
                binding.pinCodeTil.error = context.getString(R.string.error_pin_code_invalid); false
            }

            else -> true
        }
    }

    /**
     * Only checks for emptiness, like district.
     */
    private fun validateState(): Boolean {
        val state = binding.stateEt.text.toString().trim()
        return if (state.isEmpty()) {
            binding.stateTil.error = context.getString(R.string.error_state); false
        } else {
            true
        }
    }

    private fun validateStreetName(): Boolean {
        val street = binding.streetNameEt.text.toString().trim()
        return when {
            street.isEmpty() -> {
                binding.streetNameTil.error = context.getString(R.string.error_street_name); false
            }

            !allowedCharsRegex.matches(street) -> {
                binding.streetNameTil.error = context.getString(R.string.error_street_name); false
            }

            !containsLetterRegex.matches(street) -> {
                binding.streetNameTil.error = context.getString(R.string.error_street_name_letters); false
            }

            else -> {
                binding.streetNameTil.error = null; true
            }
        }
    }

    /**
     * The landmark is optional: an empty value passes without touching the field's error.
     */
    private fun validateLandmark(): Boolean {
        val landmark = binding.landmarkEt.text.toString().trim()
        return when {
            landmark.isEmpty() -> true
            !allowedCharsRegex.matches(landmark) -> {
                binding.landmarkTil.error = context.getString(R.string.error_landmark); false
            }

            !containsLetterRegex.matches(landmark) -> {
                binding.landmarkTil.error = context.getString(R.string.error_landmark_letters); false
            }

            else -> {
                binding.landmarkTil.error = null; true
            }
        }
    }

    /**
     * Clears the text, not the errors, of the three fields that a pin lookup fills.
     */
    private fun resetLocationErrors() {
        binding.cityEt.clearText()
        binding.districtEt.clearText()
        binding.stateEt.clearText()
    }

    /**
     * Goes through each layout's editText and includes the free-text city, so both city inputs are
     * emptied whatever the mode.
     */
    private fun clearLocationFields() {
        binding.cityTil.editText?.setText("")
        binding.alphaCityTil.editText?.setText("")
        binding.districtTil.editText?.setText("")
        binding.stateTil.editText?.setText("")
    }

    /**
     * Wipes the whole form and enables district and state for manual entry; INVISIBLE keeps the
     * dropdown city's space in the layout while the free-text city is shown.
     */
    private fun enableAlphaCityMode() {
        binding.houseNameTil.editText?.setText("")
        binding.streetNameTil.editText?.setText("")
        binding.localityTil.editText?.setText("")
        binding.landmarkTil.editText?.setText("")
        clearLocationFields()
        binding.pinCodeTil.editText?.setText("")
        binding.districtTil.isEnabled = true
        binding.stateTil.isEnabled = true
        binding.cityTil.visibility = INVISIBLE
        binding.alphaCityTil.visibility = VISIBLE
    }

    /**
     * Wipes the form and disables district and state because the pin lookup fills them; the
     * free-text city is GONE and takes no space.
     */
    private fun enableCityDropdownMode() {
        binding.houseNameTil.editText?.setText("")
        binding.streetNameTil.editText?.setText("")
        binding.localityTil.editText?.setText("")
        binding.landmarkTil.editText?.setText("")
        clearLocationFields()
        binding.pinCodeTil.editText?.setText("")
        binding.alphaCityTil.editText?.setText("")
        binding.districtTil.isEnabled = false
        binding.stateTil.isEnabled = false
        binding.pinCodeTil.visibility = VISIBLE
        binding.cityTil.visibility = VISIBLE
        binding.alphaCityTil.visibility = GONE
    }

    /**
     * A single result fills city, district and state directly; with several, performClick on the
     * city field leaves the choice to the user.
     */
    private fun setCityList(list: List<CityState>) {
        binding.cityEt.setItems(list)
        if (list.size == 1) {
            binding.cityEt.setText(list[0].city)
            binding.districtEt.setText(list[0].district)
            binding.stateEt.setText(list[0].state)
        } else {
            binding.cityEt.performClick()
        }
        // A selection changes only the city text; district and state keep the values
        // setPinCodeDetails copied from the first entry.
        binding.cityEt.setOnItemSelectedListener { item, _, _ ->
            val cityState = item as CityState
            binding.cityEt.setText(cityState.city)
            selectedCity = cityState.city
        }
    }

    /**
     * The flag is set before the mode methods clear the pin field, so the pin watcher reacts to
     * that clearing under the new mode.
     */
    private fun setPinCodeInputType(isAlphanumeric: Boolean) {
        pinCodeAlphanumeric = isAlphanumeric
        if (isAlphanumeric) {
            binding.alphaCityTil.visibility = VISIBLE
            binding.cityTil.visibility = INVISIBLE
            binding.pinCodeEt.inputType = InputType.TYPE_CLASS_TEXT
            // The alphanumeric filter drops every character that is not a letter or digit, so
            // pasting "SW1A 1AA" gives "SW1A1AA"; the length filter caps input at 10.
            binding.pinCodeEt.filters = arrayOf(InputFilter.LengthFilter(10), AlphaNumericInputFilter())
            enableAlphaCityMode()
        } else {
            binding.alphaCityTil.visibility = INVISIBLE
            binding.cityTil.visibility = VISIBLE
            binding.pinCodeEt.inputType = InputType.TYPE_CLASS_NUMBER
            // Assigning a new array replaces the alphanumeric filter, leaving only the 6-character
            // cap.
            binding.pinCodeEt.filters = arrayOf(InputFilter.LengthFilter(6))
            enableCityDropdownMode()
        }
    }

    fun clearAllErrors() {
        binding.streetNameTil.clearError()
        binding.districtTil.clearError()
        binding.landmarkTil.clearError()
        binding.pinCodeTil.clearError()
        binding.cityTil.clearError()
        binding.alphaCityTil.clearError()
        binding.stateTil.clearError()
        binding.houseNameTil.clearError()
        binding.localityTil.clearError()
    }

    /**
     * Sets the mode first, which empties every field, and only then prefills, so repush values are
     * not wiped; a null pinCodeType counts as numeric mode.
     */
    fun configure(
        pinCodeType: Boolean? = false,
        repush: Boolean? = false,
        repushData: ResultRepush? = null
    ) {
        setPinCodeInputType(pinCodeType ?: false)
        if (repush == true && repushPending) {
            this.setRepushData(repushData)
            repushPending = false
        }
    }

    /**
     * && stops at the first failure, so only one field shows an error per call: with house and
     * street both empty, only the house field is marked. Landmark is checked last because it is
     * optional.
     */
    fun validateAll(): Boolean {
        return validateHouseName() &&
                validateStreetName() &&
                validateLocality() &&
                validatePinCode() &&
                validateCity() &&
                validateState() &&
                validateDistrict() &&
                validateLandmark()
    }

    /**
     * House, street, locality, landmark and free-text city are trimmed; district, pin code,
     * dropdown city and state are copied as they stand.
     */
    fun getCustomerAddressData(): AddressBeanList = AddressBeanList().apply {
        addressType = "CUSTOMER"
        streetName = binding.streetNameEt.text.toString().trim()
        district = binding.districtEt.text.toString()
        landmark = binding.landmarkEt.text.toString().trim()
        pinCode = binding.pinCodeEt.text.toString()
        cityName =
            if (pinCodeAlphanumeric == true) binding.alphaCityEt.text.toString().trim() else binding.cityEt.text.toString()
        stateName = binding.stateEt.text.toString()
        houseNo = binding.houseNameEt.text.toString().trim()
        locality = binding.localityEt.text.toString().trim()
    }

    /**
     * The text watchers are installed only here, so this must be called before the user types for
     * errors to clear and for lookups to run.
     */
    fun setData(getPinCodeDetails: (String) -> Unit) {
        pinCodeCallback = getPinCodeDetails
        addTextWatchers()
    }

    /**
     * Index 0 is read before the list is used, so an empty list throws IndexOutOfBoundsException;
     * district and state always come from the first entry.
     */
    fun setPinCodeDetails(pinCodeDetails: List<CityState>) {
        binding.districtEt.setText(pinCodeDetails[0].district)
        binding.stateEt.setText(pinCodeDetails[0].state)
        setCityList(pinCodeDetails)
    }

    /**
     * A null result is ignored; each non-null entry goes through the private setData, which
     * applies only "CUSTOMER" entries, so with several of them the last one wins.
     */
    fun setRepushData(resultRepush: ResultRepush?) {
        resultRepush?.let {
            repushData = it
            for (data in it.addressBeanList ?: arrayListOf()) {
                data?.let { addressData -> setData(addressData) }
            }
        }
    }

    /**
     * Kotlin's equals on a nullable String is null-safe, so an entry with no type is skipped. The
     * city goes into the input that matches the current mode, so configure must set the mode
     * first.
     */
    private fun setData(data: AddressBeanList) {
        if (data.addressType.equals("CUSTOMER")) {
            binding.streetNameEt.setText(data.streetName)
            binding.districtTil.editText?.setText(data.district)
            binding.landmarkEt.setText(data.landmark)
            binding.pinCodeEt.setText(data.pinCode)
            if (pinCodeAlphanumeric == true) {
                binding.alphaCityTil.editText?.setText(data.cityName)
                binding.cityTil.visibility = INVISIBLE
                binding.alphaCityTil.visibility = VISIBLE
            } else {
                binding.cityEt.setText(data.cityName)
                binding.alphaCityTil.visibility = INVISIBLE
                binding.cityTil.visibility = VISIBLE
            }
            binding.stateEt.setText(data.stateName)
            binding.houseNameEt.setText(data.houseNo)
            binding.localityEt.setText(data.locality)
        }
    }
}
