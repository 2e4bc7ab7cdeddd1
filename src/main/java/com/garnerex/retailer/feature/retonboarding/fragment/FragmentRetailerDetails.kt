/*
 * Drives the retailer onboarding step that shows the applicant's identity details and collects the
 * shop's name, entity type, language and address, then sends the address to the server. Creation
 * wires three view models. A static-data request fills the entity and language spinners, a PIN
 * lookup fills and locks the city and state fields, and an address update returns a token and then
 * opens DialogDistNumber. The shared onboarding block mRetailerOnBoardBlock carries values between
 * steps: it receives the circle from the PIN lookup and the entity, language and shop fields on
 * submit. Both the lookup and the submit run only after the location permission, location services
 * and both coordinate checks pass.
 */
package com.garnerex.retailer.feature.retonboarding.fragment

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragOnbrdRetDetailsBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.retonboarding.dialog.DialogDistNumber
import com.garnerex.retailer.feature.retonboarding.dto.RetAddressReqDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.data.StaticDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.viewmodel.PinCodeLookUpViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.StaticDataViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.UpdateAddressViewModel
import com.google.gson.Gson

/**
 * Implements the checkbox, click and spinner listener interfaces itself, so initView registers
 * this fragment as the listener for the correspondence checkbox, the Next button and all four
 * spinners, and each callback dispatches on the view id.
 */
class FragmentRetailerDetails : FragmentBaseRetOnboard(),
    CompoundButton.OnCheckedChangeListener, View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is set to null
     * afterwards so the destroyed view hierarchy is not retained.
     */
    private var _binding: FragOnbrdRetDetailsBinding? = null

    /**
     * Throws if read while _binding is null, so binding is only usable while the view exists, and
     * the observers and callbacks that touch it rely on that.
     */
    private val binding get() = _binding!!

    /**
     * Filled in onCreate from the "data" argument and read later by populateData for the shop
     * name, address and PIN, and by the address-update observer.
     */
    private lateinit var data: RetailerKUAResponseDTO.DataDTO
    private var mUpdateAddressViewModel: UpdateAddressViewModel? = null
    private var mPinCodeLookUpViewModel: PinCodeLookUpViewModel? = null
    /**
     * Set to SHOP_PINCODE before each shop PIN lookup, recording which PIN field a lookup is for.
     */
    private var mWhichPinCode: Int = 0
    /**
     * Re-read from shared preferences on every submit and sent in the address request.
     */
    private var seprateTrack: Boolean = false
    /**
     * Spinner positions start at -1, meaning nothing chosen, and validateFields refuses to
     * continue while the entity or language position is still -1.
     */
    private var mEntitySpinnerSelect = -1
    private var mLanguageSpinnerSelect = -1
    private var mCitySpinnerSelect = -1
    private var mStateSpinnerSelect = -1
    /**
     * Read from shared preferences in onViewCreated before populateData, because it decides
     * whether the shop name is editable and where the prefilled address and PIN come from. It is
     * also sent with each address request.
     */
    private var is_merchant_bde: Boolean = false

    /**
     * Created lazily by the viewModels delegate on first access, unlike the other two view models,
     * which are fetched explicitly in onCreate.
     */
    private val mStaticDataViewModel: StaticDataViewModel by viewModels()

    /**
     * Supplies no analytics journey name for this screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? =
            null

    /**
     * Supplies no analytics screen name either.
     */
    override fun getEventScreenName(): FirebaseScreenName? =
            null

    /**
     * Listens to an input field and, for the shop PIN field only, starts a PIN lookup when the
     * text becomes a valid six-character PIN, using the same permission and location gates as
     * pinCodeCalls.
     */
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // Not Used
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.et_onboard_aadhaar2_pin -> {
                    // Fires only at exactly six characters that Util.isPinCodeValid accepts.
                    // Typing the sixth digit triggers one lookup, while five digits or an invalid
                    // six do nothing.
                    if (charSequence.length == 6 && Util.isPinCodeValid(
                            charSequence.toString()
                        )
                    ) {
                        mWhichPinCode = SHOP_PINCODE
                        if (PermissionUtil.checkPermission(
                                activity, Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            if (Util.isLocationEnabled(activity)) {
                                // The lookup proceeds only when both coordinate checks return
                                // true; otherwise an error alert is shown and no request is sent.
                                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                    DialogUtil.showLoadingDialog(activity)
                                    mPinCodeLookUpViewModel?.getPinCodeData(charSequence.toString())
                                } else {
                                    Util.showErrorAlert(
                                        context, getString(
                                            R.string.latlon_not_match
                                        )
                                    )
                                    return
                                }
                            } else {
                                // Location services are off, so location setup is started instead
                                // of the lookup.
                                initiateLocation(true)
                            }
                        } else {
                            // Without the fine-location permission the lookup is skipped and
                            // location setup is started instead.
                            initiateLocation(true)
                        }
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {
            // Not Used
        }
    }

    /**
     * Builds and sends the shop address request. It is called from onClick only after
     * validateFields and the location checks pass, so entityType, language and shopName are
     * already stored on the block. With the correspondence checkbox ticked the local address is
     * reused; otherwise the typed shop address is validated field by field.
     */
    private fun checkIfAddressSame() {
        // Stored first so both branches send the current choice in the request.
        mRetailerOnBoardBlock.isShopAddrSameAsLocalAddr = binding.checkboxOnboardCorrespondence.isChecked
        seprateTrack =
            APBSharedPrefrenceUtil.getBoolean("isSeperateLogin", false)
        if (seprateTrack) {
            LogUtils.debugLog("IS_ONBOARD_DETAILS", "mitraClick:$seprateTrack")
        } else {
            LogUtils.debugLog("IS_ONBOARD_DETAILS", "mitraClick:$seprateTrack")
        }
        // Same-address branch: the local address fields are copied onto the block's shop fields.
        // The request itself leaves null every position that the other branch fills with a typed
        // address field, and carries the same-address flag plus identity, session and token
        // values.
        if (binding.checkboxOnboardCorrespondence.isChecked) {
            mRetailerOnBoardBlock.shopAddressLine1 = mRetailerOnBoardBlock.house
            mRetailerOnBoardBlock.shopAddressLine2 = mRetailerOnBoardBlock.street
            mRetailerOnBoardBlock.shopVillage = mRetailerOnBoardBlock.landMark
            mRetailerOnBoardBlock.shopPin = mRetailerOnBoardBlock.pinCode
            mRetailerOnBoardBlock.shopDistrict = mRetailerOnBoardBlock.district
            mRetailerOnBoardBlock.shopCity = mRetailerOnBoardBlock.city
            mRetailerOnBoardBlock.shopState = mRetailerOnBoardBlock.state
            // These are positional arguments, so their order must match the RetAddressReqDTO
            // constructor exactly. Tokens come from shared preferences, with an empty-string
            // default when absent.
            val dto = RetAddressReqDTO(
                null,
                null,
                null,
                null,
                mRetailerOnBoardBlock.custMsisdn,
                null,
                mRetailerOnBoardBlock.shopName,
                null,
                mRetailerOnBoardBlock.isShopAddrSameAsLocalAddr,
                null,
                null,
                null,
                mRetailerOnBoardBlock.feSessionId,
                mRetailerOnBoardBlock.entityType,
                mRetailerOnBoardBlock.language,
                mRetailerOnBoardBlock.circle,
                seprateTrack,
                APBSharedPrefrenceUtil.getString("verToken", ""),
                APBSharedPrefrenceUtil.getString("authToken", ""),
                mRetailerOnBoardBlock.custMsisdn,
                "RAPP",
                is_merchant_bde,
            )
            // The loading dialog stays up until the address observer receives either a response or
            // an error.
            DialogUtil.showLoadingDialog(activity)
            mUpdateAddressViewModel?.updateShopAddress(dto)
        } else {
            // Each validator must pass before the next runs, and the first failure stops the chain
            // and sends nothing. Limits are 2 to MAX_LENGTH characters for both address lines,
            // exactly 6 for the PIN, and 3 to 30 for district and city. State goes through the
            // single-message form of isValidInputTextFieldValue.
            if (Util.isValidRetailerAddressInfo(
                    binding.inputLayoutOnboardAddressLine1,
                    "Please enter address",
                    "Please enter a valid address",
                    " Please enter valid address. Min length %d.",
                    "Please enter valid address. Max length %d.",
                    2,
                    MAX_LENGTH,
                    false,
                    true,
                    false
                )
            ) {

                if (Util.isValidRetailerAddressInfo(
                        binding.inputLayoutOnboardAddressLine2,
                        "Please enter address",
                        "Please enter a valid address",
                        " Please enter valid address. Min length %d.",
                        "Please enter valid address. Max length %d.",
                        2,
                        MAX_LENGTH,
                        false,
                        true,
                        false
                    )
                ) {
                    if (Util.isValidInputTextFieldValue(
                            binding.inputLayoutOnboardAadhaar2Pin,
                            "Enter PIN code",
                            "Enter 6 digit PIN code",
                            6
                        )
                    ) {
                        if (Util.isValidRetailerAddressInfo(
                                binding.inputLayoutOnboardAadhaar2Distrit,
                                "Please enter district",
                                "Please enter a valid address",
                                "Please enter valid data. Min length %d.",
                                "Please enter valid data. Max length %d.",
                                3,
                                30,
                                false,
                                false,
                                false
                            )
                        ) {
                            if (Util.isValidRetailerAddressInfo(
                                    binding.inputLayoutOnboardAadhaar2City,
                                    "Please enter city",
                                    "Please enter a valid address",
                                    "Please enter valid data. Min length %d.",
                                    "Please enter valid data. Max length %d.",
                                    3,
                                    30,
                                    false,
                                    false,
                                    false
                                )
                            ) {
                                if (Util.isValidInputTextFieldValue(
                                        binding.inputLayoutOnboardAadhaar2State,
                                        "Enter state Name"
                                    )
                                ) {
                                    // Only after every check passes are the typed values copied
                                    // onto the block, which the request below then reads back.
                                    mRetailerOnBoardBlock.shopAddressLine1 =
                                        binding.inputLayoutOnboardAddressLine1.editText
                                            ?.text.toString()
                                    mRetailerOnBoardBlock.shopAddressLine2 =
                                        binding.inputLayoutOnboardAddressLine2.editText
                                            ?.text.toString()
                                    mRetailerOnBoardBlock.shopVillage =
                                        binding.inputLayoutOnboardVillage.editText?.text.toString()
                                    mRetailerOnBoardBlock.shopPin =
                                        binding.inputLayoutOnboardAadhaar2Pin.editText
                                            ?.text.toString()
                                    mRetailerOnBoardBlock.shopDistrict = binding
                                        .inputLayoutOnboardAadhaar2Distrit.editText?.text.toString()
                                    mRetailerOnBoardBlock.shopCity =
                                        binding.inputLayoutOnboardAadhaar2City.editText
                                            ?.text.toString()
                                    mRetailerOnBoardBlock.shopState =
                                        binding.inputLayoutOnboardAadhaar2State.editText?.text.toString()
                                    // Same positional layout as the same-address request, now
                                    // filled with the typed shop fields, a fixed "India" value and
                                    // an empty string in the fourth position.
                                    val dto = RetAddressReqDTO(
                                        mRetailerOnBoardBlock.shopAddressLine1,
                                        mRetailerOnBoardBlock.shopAddressLine2,
                                        mRetailerOnBoardBlock.shopVillage,
                                        "",
                                        mRetailerOnBoardBlock.custMsisdn,
                                        mRetailerOnBoardBlock.shopDistrict,
                                        mRetailerOnBoardBlock.shopName,
                                        mRetailerOnBoardBlock.shopState,
                                        mRetailerOnBoardBlock.isShopAddrSameAsLocalAddr,
                                        mRetailerOnBoardBlock.shopPin,
                                        mRetailerOnBoardBlock.shopCity,
                                        "India",
                                        mRetailerOnBoardBlock.feSessionId,
                                        mRetailerOnBoardBlock.entityType,
                                        mRetailerOnBoardBlock.language,
                                        mRetailerOnBoardBlock.circle,
                                        seprateTrack,
                                        APBSharedPrefrenceUtil.getString("verToken", ""),
                                        APBSharedPrefrenceUtil.getString("authToken", ""),
                                        mRetailerOnBoardBlock.custMsisdn,
                                        "RAPP",
                                        is_merchant_bde,
                                    )

                                    DialogUtil.showLoadingDialog(activity)
                                    Gson().toJson(dto)
                                    mUpdateAddressViewModel?.updateShopAddress(dto)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the district, city/state and city/state-spinner sections until a PIN lookup succeeds,
     * and registers this fragment as the listener for the checkbox, the Next button and the
     * spinners. It must run before populateData, which starts a lookup whose result makes the
     * sections visible again.
     */
    private fun initView() {
        binding.rlDistrict.visibility = View.GONE
        binding.llCityState.visibility = View.GONE
        binding.llSpinnerCityState.visibility = View.GONE
        binding.checkboxOnboardCorrespondence.setOnCheckedChangeListener(this)
        binding.btnFragOnboardNext.setOnClickListener(this)
        binding.spinnerEntityType.onItemSelectedListener = this
        binding.spinnerLanguage.onItemSelectedListener = this
        binding.spinnerCity.onItemSelectedListener = this
        binding.spinnerState.onItemSelectedListener = this

    }

    /**
     * Registers the address-update observers. It relies on mUpdateAddressViewModel being set
     * first, since ?.let registers nothing while it is null. The observers are bound to the
     * fragment lifecycle, not the view lifecycle.
     */
    private fun observeAddressData() {
        mUpdateAddressViewModel?.let {
            it.getRetailerKUALiveData()?.observe(this) { response: String? ->
                DialogUtil.dismissLoadingDialog()
                // A non-empty response replaces the stored "jwtToken", while an empty or null one
                // leaves the stored token as is; the flow still continues to the dialog either
                // way.
                if (!response.isNullOrEmpty()) {
                    APBSharedPrefrenceUtil.putString("jwtToken", response.toString())
                }
                // The next step is a DialogDistNumber shown over this fragment, carrying the
                // circle from the PIN lookup and the session id in its arguments.
                val bundle = Bundle()
                bundle.putString("distributer_no", data.dateOfBirth)
                bundle.putString("circleName", mRetailerOnBoardBlock.circle)
                bundle.putString("feSessionId", mRetailerOnBoardBlock.feSessionId)
                val dialogDistNumber = DialogDistNumber()
                dialogDistNumber.arguments = bundle
                dialogDistNumber.show(childFragmentManager, "DialogDist")
            }
        }
        mUpdateAddressViewModel?.let {
            // On failure the loader is closed and the message toasted, leaving the user on this
            // screen to submit again.
            it.getErrorLiveData()?.observe(this) { errorKUA: String? ->
                DialogUtil.dismissLoadingDialog()
                Util.showToastS(errorKUA)
            }
        }
    }

    /**
     * Dismisses the loader shown in onViewCreated whatever the payload. A null response or an
     * empty entity list leaves both spinners without adapters, so validateFields keeps failing on
     * the language or entity check.
     */
    private fun observeStaticResponse() {
        mStaticDataViewModel.getMstaticLiveData().observe(this){
            DialogUtil.dismissLoadingDialog()
            it?.let { response ->
                if (response.coposEntityType.isNotEmpty()){
                    setSpinnerData(response.coposEntityType)
                }
            }
        }
    }

    /**
     * On a successful lookup the typed city and state fields replace the spinners, are filled from
     * the result and are locked against editing. The result's circle goes onto the block and is
     * later sent with the address and passed to the dialog.
     */
    private fun observerPinCodeData() {
        mPinCodeLookUpViewModel?.let {
            it.getPinCodeLookUpLiveData()?.observe(this) { pinCodeLookUpDTOData ->
                DialogUtil.dismissLoadingDialog()
                binding.llCityState.visibility = View.VISIBLE
                binding.rlDistrict.visibility = View.VISIBLE
                binding.llSpinnerCityState.visibility = View.GONE
                binding.etOnboardAadhaar2City.setText(pinCodeLookUpDTOData?.city)
                binding.etOnboardAadhaar2State.setText(pinCodeLookUpDTOData?.state)
                binding.etOnboardAadhaar2District.setText(pinCodeLookUpDTOData?.city)
                binding.etOnboardAadhaar2City.isEnabled = false
                binding.etOnboardAadhaar2State.isEnabled = false
                mRetailerOnBoardBlock.circle = pinCodeLookUpDTOData?.circle
            }
        }
        mPinCodeLookUpViewModel?.let {
            // A lookup error hides the district and city/state sections again and toasts the
            // message.
            it.getErrorLiveData()?.observe(this) { error: String? ->
                DialogUtil.dismissLoadingDialog()
                binding.rlDistrict.visibility = View.GONE
                binding.llCityState.visibility = View.GONE
                Util.showToastS(error)
            }
        }
    }

    /**
     * Runs a PIN lookup behind three gates in order: fine-location permission, location services
     * on, and both coordinate checks true. Missing permission or disabled location starts location
     * setup, and failing coordinate checks show the latlon_not_match alert. Only the final branch
     * shows the loader, which the lookup observers dismiss.
     */
    private fun pinCodeCalls(pinCode: String) {
        if (PermissionUtil.checkPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (Util.isLocationEnabled(activity)) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(activity)
                    mPinCodeLookUpViewModel?.getPinCodeData(pinCode)
                } else {
                    Util.showErrorAlert(
                        context, getString(R.string.latlon_not_match)
                    )
                }
            } else {
                initiateLocation(true)
            }
        } else {
            initiateLocation(true)
        }
    }

    /**
     * Fills the identity section from the shared onboarding block and the shop section from data,
     * then immediately looks up the chosen PIN so city and state appear.
     */
    private fun populateData() {
        // The Aadhaar number is shown only through Util.getMaskedString, with 4 as its second
        // argument.
        binding.tvFragAadhaarNumber.text =
            Util.getMaskedString(mRetailerOnBoardBlock.aadhaarId, 4)
        binding.tvFragCustName.text = mRetailerOnBoardBlock.custName
        binding.tvFragCustGender.text = mRetailerOnBoardBlock.gender
        binding.tvFragCustDob.text = mRetailerOnBoardBlock.dob
        binding.tvFragCustomerCareOf.text = mRetailerOnBoardBlock.careOf
        binding.etOnboardAadhaarEmail.setText(mRetailerOnBoardBlock.email)
        binding.tvFragAadhaarLocalAddress.text = Util.getLocalAddress(mRetailerOnBoardBlock)
        setCustImage(mRetailerOnBoardBlock.photo)
        // Only a merchant BDE can edit the shop name; others see data.shopName read-only.
        binding.etOnboardAadhaarShopName.isEnabled = is_merchant_bde
        binding.etOnboardAadhaarShopName.setText(data.shopName)

        // A merchant BDE gets data's addressLine1 and addressLine2 and a PIN derived from the
        // stored login latitude and longitude. Everyone else gets data's shop address lines and
        // shop PIN.
        binding.etOnboardAadhaar2AddressLine1.setText(if (is_merchant_bde) data.addressLine1 else data.shopAddressLine1)
        binding.etOnboardAadhaarAddressLine2.setText(if (is_merchant_bde) data.addressLine2 else data.shopAddressLine2)
        // Computed for every user, but for non-BDE users the value is replaced by data.shopPinCode
        // before the lookup.
        var pinCode = Util.getPinCode(requireActivity(),
            APBSharedPrefrenceUtil.getLoginLocationLatitude().toDouble(),
            APBSharedPrefrenceUtil.getLoginLocationLongitude().toDouble())
        binding.etOnboardAadhaar2Pin.setText(if (is_merchant_bde) pinCode else data.shopPinCode)
        mWhichPinCode = SHOP_PINCODE
        // Makes the same choice as the field text, so the lookup runs for exactly the PIN shown.
        pinCode = if (is_merchant_bde) pinCode else data.shopPinCode
        pinCodeCalls(pinCode)
    }

    /**
     * Decodes the Base64 photo string and shows it. When BitmapFactory cannot build a bitmap from
     * the bytes it returns null, and a short toast appears instead of an image.
     */
    private fun setCustImage(channelImage: String?) {
        val decodedString = Base64.decode(channelImage, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(
            decodedString, 0, decodedString.size
        )
        if (null != decodedByte) {
            binding.imgViewFragCustomer.setImageBitmap(decodedByte)
        } else {
            Toast.makeText(
                context, getString(R.string.apb_customer_img_not_decoded), Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Builds one spinner entry per entity name in list order, so a spinner position equals the
     * index into entityList, and validateFields later reads the name back by that position.
     */
    private fun setSpinnerData(entityList: ArrayList<StaticDataResponseDTO.CoposEntity>) {
        val list = ArrayList<String?>(entityList.size)
        for (temp in entityList) {
            list.add(temp.entityName)
        }
        val spinnerAdapter = ArrayAdapter<String?>(
            requireContext(), R.layout.spinner_item, list
        )
        binding.spinnerEntityType.adapter = spinnerAdapter
        // Languages come from the language_list string array rather than from the server response.
        val languageAdapter = ArrayAdapter<String?>(
            requireContext(), R.layout.spinner_item, resources.getStringArray(R.array.language_list)
        )
        binding.spinnerLanguage.adapter = languageAdapter

        // Preselects the second entry, and the resulting selection callback stores position 1 in
        // mEntitySpinnerSelect through onItemSelected.
        binding.spinnerEntityType.setSelection(1)
        binding.spinnerEntityType.isEnabled = true
    }

    /**
     * Checks language, entity and shop name in that order and stops at the first failure, showing
     * its error. For example, a chosen language with the entity still at -1 shows select_entity
     * and returns false. Only when all pass are the entity name, language name and shop name
     * written to the block.
     */
    private fun validateFields(): Boolean {
        if (mLanguageSpinnerSelect == -1) {
            binding.spinnerLanguage.error = getString(R.string.language_error)
            return false
        }
        if (mEntitySpinnerSelect == -1) {
            binding.spinnerEntityType.error = getString(R.string.select_entity)
            return false
        }
        // The shop name must be 2 to 100 characters under these limits.
        if (Util.isValidRetailerAddressInfo(
                binding.inputLayoutOnboardShopName,
                "Please enter shop name",
                "Please enter a valid address",
                "Please enter valid data. Min length %d.",
                "Please enter valid data. Max length %d.",
                2,
                100,
                false,
                false,
                false
            )
        ) {
            mRetailerOnBoardBlock.entityType =
                binding.spinnerEntityType.getItemAtPosition(mEntitySpinnerSelect).toString()
            mRetailerOnBoardBlock.language =
                binding.spinnerLanguage.getItemAtPosition(mLanguageSpinnerSelect).toString()
            mRetailerOnBoardBlock.shopName =
                binding.inputLayoutOnboardShopName.editText?.text.toString()
            return true
        }
        return false
    }

    /**
     * Request code 1 restarts location setup when its activity returns, whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            initiateLocation(true)
        }
    }

    /**
     * Ticking the correspondence checkbox hides the separate shop-address inputs, and
     * checkIfAddressSame reads the same checkbox on submit to pick which address to send.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (compoundButton?.id) {
            R.id.checkbox_onboard_correspondence -> {
                binding.llOnboardCorrespondence.visibility =
                    if (isChecked) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Next runs field validation first, then the same permission, location-service and coordinate
     * gates as pinCodeCalls, and only then sends the address through checkIfAddressSame.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_frag_onboard_next -> {
                if (validateFields()) {
                    if (PermissionUtil.checkPermission(
                            activity, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        if (Util.isLocationEnabled(activity)) {
                            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                checkIfAddressSame()
                            } else {
                                Util.showErrorAlert(
                                    context, getString(R.string.latlon_not_match)
                                )
                            }
                        } else {
                            initiateLocation(true)
                        }
                    } else {
                        initiateLocation(true)
                    }
                }
            }
        }
    }

    /**
     * Disables screen recording for the hosting activity and reads the required "data" argument;
     * the cast to a non-null type throws if the argument is missing or of another type. Each view
     * model is obtained before its observers are registered, since the observe helpers do nothing
     * while their view model is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().let {
            ScreenRecordingDisable.screenRecordingDisable(it)
        }
        data = arguments?.getSerializable("data") as RetailerKUAResponseDTO.DataDTO

        mUpdateAddressViewModel = ViewModelProvider(this).get(
            UpdateAddressViewModel::class.java
        )
        observeAddressData()
        observeStaticResponse()

        mPinCodeLookUpViewModel = ViewModelProvider(this).get(
            PinCodeLookUpViewModel::class.java
        )
        observerPinCodeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragOnbrdRetDetailsBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * Clearing the binding pairs with the inflate in onCreateView; after this, binding throws
     * until a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Records positions only for entity and language. The city and state spinners also report
     * here, but their selections are not stored.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        when (adapterView?.id) {
            R.id.spinner_entity_type -> mEntitySpinnerSelect = position
            R.id.spinner_language -> mLanguageSpinnerSelect = position
        }
    }

    /**
     * A cleared spinner returns to -1, which for entity and language makes validateFields fail
     * again.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {
        when (adapterView?.id) {
            R.id.spinner_entity_type -> mEntitySpinnerSelect = -1
            R.id.spinner_language -> mLanguageSpinnerSelect = -1
            R.id.spinner_city -> mCitySpinnerSelect = -1
            R.id.spinner_state -> mStateSpinnerSelect = -1
        }
    }

    /**
     * Order matters here. The merchant flag must be read before populateData, and initView must
     * hide the sections before populateData starts the PIN lookup. The loader shown before the
     * static-data request is dismissed by observeStaticResponse.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        is_merchant_bde = APBSharedPrefrenceUtil.getBoolean("is_merchant_bde", false)
        initView()
        populateData()
        DialogUtil.showLoadingDialog(requireContext())
        mStaticDataViewModel.getStaticData()
    }

    companion object {
        /**
         * MAX_LENGTH is the upper bound passed for both shop address lines, and SHOP_PINCODE is
         * the value written to mWhichPinCode before shop PIN lookups.
         */
        private const val MAX_LENGTH = 123
        private const val SHOP_PINCODE = 2
        private const val LOCAL_PINCODE = 1
    }
}
