/*
 * Wraps a generated binding and gives its views role names through getters, which the rest of the
 * class uses to read and write the form. Data comes in through setPersonalBean, the address
 * setters and three scan paths, and goes out through fillPersonalDetails and the address bean
 * builders, after validateFields has passed. Each scan path stores a snapshot in scannedData,
 * which updateOcrEditFlags later compares against the submitted beans. The same-address check, the
 * outstation flag and countryName change both what the builders return and what validation asks
 * for.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import com.android.postaid_jnk.databinding.CustomviewFormCustomerDetailsBtrBinding
import com.android.postpaid_jk.beans.AddressBean
import com.android.postpaid_jk.beans.OCRResult
import com.android.postpaid_jk.beans.OcrQrDataBean
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData
import com.jalvono.airtel.ocr_library.model.OcrResponse
import com.library.applicationcontroller.video.EyeDisabilityView
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Customer name, birth date, alternate number, PWD proof and the two addresses of the non-Aadhaar
 * form: the main (permanent) address, whose pin code is f3, and the local/correspondence address
 * in its own container, whose pin code is l1. The form looks both pin codes up and hands the city
 * lists back through setPincode and setCorrespondancePincode. When the "same address" check is on,
 * the correspondence address is the main one and its container is hidden.
 */
class CustomerDetailsCustomViewBtr : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this LinearLayout
     * while the property initializer runs, whichever constructor was used.
     */
    val binding: CustomviewFormCustomerDetailsBtrBinding =
        CustomviewFormCustomerDetailsBtrBinding.inflate(LayoutInflater.from(context), this, true)

    /** The verification method; all three null until one is chosen. */
    var mobileNoSelected: Boolean? = null
    var emailSelected: Boolean? = null
    var noneSelected: Boolean? = null
    var onVerificationMethodChanged: ((Boolean, Boolean, Boolean) -> Unit)? = null

    fun interface CustomerNameChangeListener {
        fun onNameChanged(name: String)
    }

    /**
     * Set only by initialize; the city adapters use it and fall back to the view's own context
     * when it is null.
     */
    private var activity: Activity? = null
    private var nameChangeListener: CustomerNameChangeListener? = null
    /**
     * Only changes which message validateFields shows for an empty second address.
     */
    private var isOutstation = false
    /**
     * Null counts as India in validateFields; the value is copied into every address bean built by
     * addressOf.
     */
    private var countryName: String? = null
    /**
     * The layout the last failed validation wrote its error to; null when that failure was shown
     * as a toast.
     */
    private var errorLayout: TextInputLayout? = null
    /** The values last filled from an OCR or QR scan, compared with the entries on submit. */
    private val scannedData = OcrQrDataBean()
    /**
     * Index 0 is a placeholder, so validateFields and setCustomerConsentDoneVia treat positions 0
     * and below as no choice.
     */
    private val verificationOptions = listOf("Select", "Mobile No", "Email", "None")

    // Main address
    private val nameField: EditText get() = binding.btrPersonalDetailEmployeetv
    /**
     * Each role getter reads binding on every call; the rest of this class goes by the role name,
     * not the binding name.
     */
    private val fatherNameField: EditText get() = binding.btrPersonalDetailAnualIncometv
    private val houseField: EditText get() = binding.btrPersonalDetailFirstNametv
    private val streetField: EditText get() = binding.btrPersonalDetailSecondNametv
    private val localityField: EditText get() = binding.btrPersonalDetailEmailetv
    private val landmarkField: EditText get() = binding.btrPersonalDetailDobtv
    private val pinField: EditText get() = binding.btrPersonalDetailEmrgcContacttv
    private val citySpinner: Spinner get() = binding.btrPersonalDetailGenderspr
    private val stateField: EditText get() = binding.btrPersonalDetailNationalitytv
    private val districtField: EditText get() = binding.btrPersonalDetailOccupationtv

    // Local / correspondence address
    private val corHouseField: EditText get() = binding.btrPersonalDetailSourcetv
    private val corStreetField: EditText get() = binding.btrPersonalDetailPurposetv
    private val corLocalityField: EditText get() = binding.btrPersonalDetailRemarktv
    private val corLandmarkField: EditText get() = binding.btrPersonalDetailReferencetv
    private val corPinField: EditText get() = binding.btrPersonalDetailIdtv
    private val corCitySpinner: Spinner get() = binding.btrPersonalDetailOccupationspr
    private val corStateField: EditText get() = binding.btrPersonalDetailRelatetv
    private val corDistrictField: EditText get() = binding.btrPersonalDetailTinNotv

    /** The form's message callback and eye-disability view are not needed by this view. */
    fun initialize(activity: Activity?, callback: Handler.Callback?, eyeDisabilityView: EyeDisabilityView?) {
        // The activity is kept for the city adapters; call this before initView so they are built
        // with it.
        this.activity = activity
    }

    fun setCustomerNameChangeListener(listener: CustomerNameChangeListener?) {
        nameChangeListener = listener
    }

    /**
     * Wires the spinners, the same-address check and the name listener. City lists start empty
     * until a pin code is looked up.
     */
    fun initView() {
        // Both city spinners start with empty, disabled lists until setPincode or
        // setCorrespondancePincode supplies cities.
        setCityList(citySpinner, stateField, districtField, ArrayList())
        setCityList(corCitySpinner, corStateField, corDistrictField, ArrayList())
        binding.btrPersonalDetailSourcespr.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, verificationOptions)
        binding.btrPersonalDetailSourcespr.onItemSelectedListener =
            CustomerDetailsCustomViewBtrSetupVerificationMethodSpinnerClosure(verificationOptions, this)
        // A user tap calls setResponse with the new state. Because isChecked already matches,
        // setResponse does not set it again, and only the container's visibility changes.
        binding.btrCustomerValidateCheckBox1Cb.setOnCheckedChangeListener { _, checked -> setResponse(checked) }
        // The radio group may be absent from the layout, in which case no listener is set.
        binding.btrPersonalDetailOptionRg?.setOnCheckedChangeListener { _, _ -> showPwdDetails() }
        // The trimmed full name is passed on each time the name field loses focus, not on every
        // keystroke.
        nameField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) nameChangeListener?.onNameChanged(getName())
        }
        // Sets the PWD section's starting visibility from the radio state the layout begins with.
        showPwdDetails()
    }

    /**
     * Builds a fresh adapter each time, so any earlier city selection is dropped. An empty list
     * leaves the spinner disabled.
     */
    private fun setCityList(spinner: Spinner, state: EditText, district: EditText, items: ArrayList<PINBean>) {
        spinner.adapter = PinButterflyAdapter(activity ?: context, android.R.layout.simple_spinner_item, items)
        spinner.isEnabled = items.isNotEmpty()
        // The state and district fields follow the spinner: each selection overwrites them.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select City" entry and carries no state or district.
                val bean = parent.adapter.getItem(position) as PINBean
                state.setText(if (position == 0) "" else bean.stateName)
                district.setText(if (position == 0) "" else bean.district)
            }

            override fun onNothingSelected(parent: AdapterView<*>) = Unit
        }
    }

    /**
     * Compares city names case-insensitively and selects the first match. With no match, or no
     * adapter, the current selection stays.
     */
    private fun selectCity(spinner: Spinner, city: String?) {
        val adapter = spinner.adapter ?: return
        for (i in 0 until adapter.count) {
            if ((adapter.getItem(i) as PINBean).cityName.equals(city, true)) {
                spinner.setSelection(i)
                return
            }
        }
    }

    /**
     * Returns null for the placeholder at 0 and for -1, which an empty spinner reports.
     */
    private fun selectedCity(spinner: Spinner): String? =
        if (spinner.selectedItemPosition > 0) (spinner.selectedItem as PINBean).cityName else null

    /**
     * Replaces the main city list. setLocalCity works only after this, because it searches the
     * current adapter.
     */
    fun setPincode(items: ArrayList<PINBean>) = setCityList(citySpinner, stateField, districtField, items)

    fun setLocalCity(city: String?) = selectCity(citySpinner, city)

    fun setCorrespondancePincode(items: ArrayList<PINBean>) =
        setCityList(corCitySpinner, corStateField, corDistrictField, items)

    /**
     * Same search as setLocalCity, over the correspondence list.
     */
    fun setCorrospondanceCity(city: String?) = selectCity(corCitySpinner, city)

    /**
     * The city spinners keep their selection; only the text fields are emptied.
     */
    fun clearStateAndDistrict() {
        stateField.setText("")
        districtField.setText("")
        corStateField.setText("")
        corDistrictField.setText("")
    }

    /** Foreign addresses have no pin code lookup: the pin code is free text and state and district are typed. */
    fun setPincodeInputType(foreign: Boolean) {
        pinField.inputType = if (foreign) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
        stateField.isEnabled = foreign
        districtField.isEnabled = foreign
        // Hiding the spinner makes getPermanentAddressbean take the district text as the city, and
        // makes validateFields skip the city check.
        citySpinner.visibility = if (foreign) GONE else VISIBLE
    }

    fun setFnFntView(countryName: String?) {
        // Only stored; it decides validateFields' India checks and the country of each built
        // address.
        this.countryName = countryName
    }

    /** True: the correspondence address is the main one, so its container is hidden. */
    fun setResponse(sameAddress: Boolean) {
        // Setting isChecked only when it differs keeps the checkbox listener from calling back
        // into this method again.
        if (binding.btrCustomerValidateCheckBox1Cb.isChecked != sameAddress) {
            binding.btrCustomerValidateCheckBox1Cb.isChecked = sameAddress
        }
        getContainerCorAddress().visibility = if (sameAddress) GONE else VISIBLE
    }

    /**
     * Unchecks the box and shows the correspondence container.
     */
    fun resetSameAddressCheck() = setResponse(false)

    /** An outstation customer must give a separate local address. */
    fun setOustationCheck(outstation: Boolean) {
        // Outstation disables the box and unchecks it. Clearing outstation re-enables the box but
        // leaves its state as it is.
        binding.btrCustomerValidateCheckBox1Cb.isEnabled = !outstation
        if (outstation) setResponse(false)
    }

    fun setIsoutstation(outstation: Boolean) {
        // Separate from setOustationCheck; it only changes validation wording.
        isOutstation = outstation
    }

    fun setLocalAddressTitle() {
        binding.btrPersonalDetailSecondTv.text = "Local Address"
    }

    fun setCorrespondenceAddressTitle() {
        binding.btrPersonalDetailSecondTv.text = "Correspondence Address"
    }

    fun getContainerCorAddress(): View = binding.btrPersonalDetailExtraLayout

    /**
     * Leading and trailing spaces are removed; everything here that reads the name goes through
     * this.
     */
    fun getName(): String = nameField.text.toString().trim()

    /**
     * Splits on runs of whitespace and drops empty pieces, so a blank name gives an empty list.
     */
    private fun nameParts(): List<String> = getName().split(Regex("\\s+")).filter { it.isNotEmpty() }

    fun getFirstName(): String = nameParts().firstOrNull() ?: ""

    /**
     * Every word between the first and the last is middle: "a b c d" gives "b c"; "a b" gives an
     * empty middle and last b; "a" gives only a first name.
     */
    fun getMiddleName(): String = nameParts().let { if (it.size > 2) it.subList(1, it.size - 1).joinToString(" ") else "" }

    fun getLastName(): String = nameParts().let { if (it.size > 1) it.last() else "" }

    /**
     * Returned whole; fillPersonalDetails splits it by the same rule as the customer name.
     */
    fun getFatherNameOfCustomer(): String = fatherNameField.text.toString().trim()

    /**
     * The alternate number is read and written through the view bound as stateInput.
     */
    fun getAlternateView(): TextInputEditText = binding.stateInput

    fun getAlternateNumber(): String = getAlternateView().text.toString().trim()

    fun setAlternateNumber(number: String?) {
        getAlternateView().setText(number ?: "")
    }

    /**
     * Returns the view, not a date; callers set and read its text as typed.
     */
    fun getDobDate(): EditText = binding.remarksTieltv

    /**
     * The layout of the most recent validation failure, or null if that failure was toasted or
     * nothing has failed yet.
     */
    fun getTextInputLayout(): TextInputLayout? = errorLayout

    fun setNameAndAlternateNumber(name: String?, alternateNumber: String?) {
        nameField.setText(name ?: "")
        setAlternateNumber(alternateNumber)
    }

    fun setPWDRadioGroup(pwd: Boolean) {
        // Both buttons are set so that exactly one is checked when they exist.
        binding.btrPersonalDetailYesRbt?.isChecked = pwd
        binding.btrPersonalDetailNoRbt?.isChecked = !pwd
    }

    /** The PWD proof images are asked for only when the customer is a person with disability. */
    fun showPwdDetails() {
        // A missing yes button counts as unchecked, which hides the section.
        binding.btrPersonalDetailSignatureLayout.visibility =
            if (binding.btrPersonalDetailYesRbt?.isChecked == true) VISIBLE else GONE
    }

    /** Selects the verification method the customer's consent was given through before. */
    fun setCustomerConsentDoneVia(via: String?) {
        // Matches case-insensitively. "email" selects index 2; no match (-1) or "Select" (0)
        // leaves the spinner as it is.
        val index = verificationOptions.indexOfFirst { it.equals(via, true) }
        if (index > 0) binding.btrPersonalDetailSourcespr.setSelection(index)
    }

    /**
     * Null parts become empty text. The city is not touched here; select it separately after the
     * pin code lookup.
     */
    private fun fillAddress(address: AddressBean, house: EditText, street: EditText, locality: EditText,
                            landmark: EditText, pin: EditText, state: EditText, district: EditText) {
        house.setText(address.houseNo ?: "")
        street.setText(address.streetName ?: "")
        locality.setText(address.locality ?: "")
        landmark.setText(address.landmark ?: "")
        pin.setText(address.pinCode ?: "")
        state.setText(address.stateName ?: "")
        district.setText(address.district ?: "")
    }

    fun setPermanentDefaultData(address: AddressBean) =
        fillAddress(address, houseField, streetField, localityField, landmarkField, pinField, stateField, districtField)

    fun setLocalDefaultData(address: AddressBean) =
        fillAddress(address, corHouseField, corStreetField, corLocalityField, corLandmarkField, corPinField, corStateField, corDistrictField)

    fun setPersonalBean(personal: PersonalDetailsBean) {
        // Only non-blank parts are joined with single spaces: first a, middle null, last c gives
        // "a c". Read back, that gives first a, middle empty and last c. A two-word last name "c
        // e" would come back as middle c and last e.
        nameField.setText(listOf(personal.firstName, personal.middleName, personal.lastName)
            .filter { !it.isNullOrBlank() }.joinToString(" "))
        fatherNameField.setText(listOf(personal.fatherFirstName, personal.fatherMiddleName, personal.fatherLastName)
            .filter { !it.isNullOrBlank() }.joinToString(" "))
        // The date is copied as stored; there is no format conversion here.
        getDobDate().setText(personal.dob ?: "")
        setAlternateNumber(personal.alternateNumber)
        setPWDRadioGroup(personal.isPWD)
        showPwdDetails()
    }

    fun fillPersonalDetails(personal: PersonalDetailsBean): PersonalDetailsBean {
        // Writes into the bean passed in and returns that same bean.
        personal.firstName = getFirstName()
        personal.middleName = getMiddleName()
        personal.lastName = getLastName()
        val father = getFatherNameOfCustomer().split(Regex("\\s+")).filter { it.isNotEmpty() }
        personal.fatherFirstName = father.firstOrNull() ?: ""
        personal.fatherMiddleName = if (father.size > 2) father.subList(1, father.size - 1).joinToString(" ") else ""
        personal.fatherLastName = if (father.size > 1) father.last() else ""
        // Unlike the other fields, the date is not trimmed.
        personal.dob = getDobDate().text.toString()
        personal.alternateNumber = getAlternateNumber()
        // A missing yes button stores false.
        personal.setPWD(binding.btrPersonalDetailYesRbt?.isChecked == true)
        return personal
    }

    /**
     * The city is passed in because it may come from a spinner or from text; all other parts are
     * trimmed field text.
     */
    private fun addressOf(house: EditText, street: EditText, locality: EditText, landmark: EditText,
                          pin: EditText, city: String?, state: EditText, district: EditText): AddressBean {
        val address = AddressBean()
        address.houseNo = house.text.toString().trim()
        address.streetName = street.text.toString().trim()
        address.locality = locality.text.toString().trim()
        address.landmark = landmark.text.toString().trim()
        address.pinCode = pin.text.toString().trim()
        address.cityName = city
        address.stateName = state.text.toString().trim()
        address.district = district.text.toString().trim()
        address.country = countryName
        return address
    }

    /**
     * With the spinner visible, the city is the selected one, or null before a choice. With it
     * hidden for a foreign address, the district text is used as the city.
     */
    fun getPermanentAddressbean(): AddressBean = addressOf(houseField, streetField, localityField, landmarkField,
        pinField, if (citySpinner.visibility == VISIBLE) selectedCity(citySpinner) else districtField.text.toString().trim(),
        stateField, districtField)

    /**
     * Always taken from the spinner, so it is null until a city is selected.
     */
    fun getlocalAddressbean(): AddressBean = addressOf(corHouseField, corStreetField, corLocalityField, corLandmarkField,
        corPinField, selectedCity(corCitySpinner), corStateField, corDistrictField)

    /**
     * When checked, a new bean is built from the main fields, so both addresses carry the same
     * values.
     */
    fun getCrosspondanceAddressbean(): AddressBean =
        if (binding.btrCustomerValidateCheckBox1Cb.isChecked) getPermanentAddressbean() else getlocalAddressbean()

    fun setEkycPersonalData(value: String?, editable: Boolean?, visible: Boolean?, result: EkycResponseData.Result?) {
        nameField.setText(value ?: "")
        // Null counts as true for both editable and visible; only an explicit false disables or
        // hides the name.
        nameField.isEnabled = editable != false
        nameField.visibility = if (visible == false) GONE else VISIBLE
    }

    /**
     * Blank scanned values leave the field's current text in place.
     */
    private fun fillScanned(name: String?, father: String?, dob: String?, house: String?, street: String?,
                            locality: String?, landmark: String?, pin: String?) {
        if (!name.isNullOrBlank()) nameField.setText(name.trim())
        if (!father.isNullOrBlank()) fatherNameField.setText(father.trim())
        if (!dob.isNullOrBlank()) getDobDate().setText(dob.trim())
        if (!house.isNullOrBlank()) houseField.setText(house.trim())
        if (!street.isNullOrBlank()) streetField.setText(street.trim())
        if (!locality.isNullOrBlank()) localityField.setText(locality.trim())
        if (!landmark.isNullOrBlank()) landmarkField.setText(landmark.trim())
        if (!pin.isNullOrBlank()) pinField.setText(pin.trim())
        // The snapshot reads the fields after filling, so a field this scan did not cover records
        // what was already there. The father entry holds the whole father name.
        scannedData.firstName = getFirstName()
        scannedData.middleName = getMiddleName()
        scannedData.lastName = getLastName()
        scannedData.fatherFirstName = getFatherNameOfCustomer()
        scannedData.dob = getDobDate().text.toString()
        scannedData.houseNo = houseField.text.toString()
        scannedData.streetName = streetField.text.toString()
        scannedData.locality = localityField.text.toString()
        scannedData.landmark = landmarkField.text.toString()
        scannedData.pincode = pinField.text.toString()
    }

    /** A POA scan fills only the address; a POI scan fills the person. */
    fun fillFromOcrResponse(response: OcrResponse, isPoa: Boolean) {
        if (isPoa) {
            val lines = response.addresses ?: emptyList()
            // The first three address lines go to house, street and locality. With only two lines,
            // locality keeps its text.
            fillScanned(null, null, null, lines.getOrNull(0), lines.getOrNull(1), lines.getOrNull(2), null,
                response.address?.pinNumber)
        } else {
            fillScanned(response.name, response.fathersNames, response.dob, null, null, null, null, null)
        }
    }

    fun fillFromOcrResult(result: OCRResult, poaTypeId: String?) {
        scannedData.scanDocument = poaTypeId
        scannedData.scanType = "OCR"
        // Name and care-of parts are joined with single spaces, skipping blanks, before filling.
        fillScanned(listOf(result.firstName, result.middleName, result.lastName).filter { !it.isNullOrBlank() }.joinToString(" "),
            listOf(result.careOfFirstName, result.careOfMiddleName, result.careOfLastName).filter { !it.isNullOrBlank() }.joinToString(" "),
            result.dob, result.houseNo, result.street, result.locality, result.landmark, result.pincode)
        // State and district are set after the snapshot and are not part of it.
        if (!result.state.isNullOrBlank()) stateField.setText(result.state)
        if (!result.district.isNullOrBlank()) districtField.setText(result.district)
    }

    fun setScannedAadhaarData(data: ScannedAadhaarData, requestCode: Int) {
        scannedData.scanType = "QR"
        // The year of birth is used as the date when no full date was scanned.
        fillScanned(data.name, data.careOf, if (data.dob.isNullOrBlank()) data.yob else data.dob,
            data.house, data.street, data.locality, data.landMark, data.pinCode)
        if (!data.state.isNullOrBlank()) stateField.setText(data.state)
        if (!data.dist.isNullOrBlank()) districtField.setText(data.dist)
    }

    /** Marks each scanned field the user changed before submitting. */
    fun updateOcrEditFlags(personal: PersonalDetailsBean, address: AddressBean): OcrQrDataBean {
        // Null counts as empty, and the comparison trims and ignores case. Scanned "abc" against
        // entered "ABC " is not an edit.
        fun edited(scanned: String?, entered: String?) = !(scanned ?: "").trim().equals((entered ?: "").trim(), true)
        scannedData.isFirstNameEdited = edited(scannedData.firstName, personal.firstName)
        scannedData.isMiddleNameEdited = edited(scannedData.middleName, personal.middleName)
        scannedData.isLastNameEdited = edited(scannedData.lastName, personal.lastName)
        // Compared as one joined name, because the snapshot holds the father's whole name.
        scannedData.isFatherFirstNameEdited = edited(scannedData.fatherFirstName,
            listOf(personal.fatherFirstName, personal.fatherMiddleName, personal.fatherLastName).filter { !it.isNullOrBlank() }.joinToString(" "))
        scannedData.isDobEdited = edited(scannedData.dob, personal.dob)
        scannedData.isHouseNoEdited = edited(scannedData.houseNo, address.houseNo)
        scannedData.isStreetNameEdited = edited(scannedData.streetName, address.streetName)
        scannedData.isLocalityEdited = edited(scannedData.locality, address.locality)
        scannedData.isLandmarkEdited = edited(scannedData.landmark, address.landmark)
        scannedData.isPincodeEdited = edited(scannedData.pincode, address.pinCode)
        // The same held bean is returned; each call overwrites its flags.
        return scannedData
    }

    /** Shows a captured correspondence (202 front, 203 back) or PWD (320 front, 321 back) proof. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled capture or missing data leaves the images as they are.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val image: ImageView = when (requestCode) {
            202 -> binding.btrPersonalDetailBusinessRelatedIv
            203 -> binding.btrPersonalDetailOccupationIv
            // The PWD image views may be absent from the layout; the result is then ignored.
            320 -> binding.btrPersonalDetailAddressIv ?: return
            321 -> binding.btrPersonalDetailPhoneIv ?: return
            else -> return
        }
        // The image Uri is read from the "image" extra; without it nothing changes.
        val uri: Uri = data.getParcelableExtra("image") ?: return
        image.setImageURI(uri)
    }

    /**
     * Always returns false, so each check can return through it. A null layout shows a toast
     * instead.
     */
    private fun fail(layout: TextInputLayout?, message: String): Boolean {
        errorLayout = layout
        if (layout != null) {
            layout.isErrorEnabled = true
            layout.error = message
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        return false
    }

    /**
     * Checks run in order and stop at the first failure: name, date, alternate number, house, pin
     * code, city, second address, then verification method.
     */
    fun validateFields(): Boolean {
        if (getName().isEmpty()) return fail(binding.btrPersonalDetailFirstNamePopup, "Please enter customer name")
        if (getDobDate().text.toString().isBlank()) return fail(binding.btrPersonalDetailDoBPopup, "Please select date of birth")
        val alternate = getAlternateNumber()
        // An empty alternate number passes. Otherwise it needs ten digits starting with 6 to 9:
        // 9876543210 passes, while 5876543210 and 98765 fail.
        if (alternate.isNotEmpty() && !alternate.matches(Regex("[6-9][0-9]{9}")))
            return fail(binding.btrPersonalDetailPhonePopup, "Please enter a valid alternate number")
        if (houseField.text.isNullOrBlank()) return fail(null, "Please enter house number")
        // A null country or any case of "india" counts as India. For other countries the pin code
        // and city checks are skipped.
        val india = countryName == null || countryName.equals("india", true)
        if (india && !pinField.text.toString().trim().matches(Regex("[0-9]{6}")))
            return fail(binding.btrPersonalDetailEmrgcContactPopup, "Please enter a valid pincode")
        if (india && citySpinner.visibility == VISIBLE && selectedCity(citySpinner) == null)
            return fail(null, "Please select city")
        // Runs only when the second address is shown. Its pin code must still be six digits and
        // its city chosen, whatever the country.
        if (getContainerCorAddress().visibility == VISIBLE) {
            if (corHouseField.text.isNullOrBlank())
                return fail(null, if (isOutstation) "Please enter local address" else "Please enter correspondence address")
            if (!corPinField.text.toString().trim().matches(Regex("[0-9]{6}")))
                return fail(binding.btrPersonalDetailIdPopup, "Please enter a valid pincode")
            if (selectedCity(corCitySpinner) == null) return fail(null, "Please select city")
        }
        // Position 0 is the placeholder, so no method has been chosen.
        if (binding.btrPersonalDetailSourcespr.selectedItemPosition <= 0)
            return fail(null, "Please select verification method")
        return true
    }
}
