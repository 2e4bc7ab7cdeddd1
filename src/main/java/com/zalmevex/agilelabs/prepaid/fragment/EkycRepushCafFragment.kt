/*
 * Drives the eKYC variant of resubmitting a customer application form: it restores a previously
 * built AadhaarCreateCafRequestVO from fragment arguments, runs a customer eKYC scan, fills the
 * form from the returned attributes, validates it, collects two declarations, and posts a rebuilt
 * request. The base RepushCafFragment calls the overridden hooks. Arguments set by newInstance are
 * read in initData, the auth view is found in initView, and onViewCreated starts the scan. A scan
 * result reaches applyEkycResult. Checking the customer declaration box validates the form and
 * uploads images. resetCapture then re-checks the box to unlock the POS declaration, and
 * submitCafRequest sends buildCafRequest's output and handles the status code.
 */
package com.zalmevex.agilelabs.prepaid.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.zalmevex.agilelab.ekyc.repo.model.Attributes
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelabs.prepaid.PrepaidModule
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO
import com.zalmevex.agilelabs.prepaid.model.DeclarationBean
import com.zalmevex.agilelabs.prepaid.model.PersonalBean
import com.zalmevex.agilelabs.prepaid.model.TransactionBean
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper
import com.zalmevex.agilelabs.prepaid.model.WaterMarkBean
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status
import com.zalmevex.agilelabs.prepaid.model.repushsubmit.RepushCreateCafResponseVO
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList
import com.zalmevex.agilelabs.prepaid.model.FamilyDetailBean
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.AddressValidationUtils
import com.zalmevex.agilelabs.prepaid.utils.CustomerValidationUtils
import com.zalmevex.agilelabs.prepaid.utils.OutstationValidationUtils
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.prepaid.utils.YOBUtils
import com.zalmevex.agilelabs.prepaid.widgets.EkycAuthView
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.validateUtils.CommonUtilities
import java.io.File
import java.util.Locale
import org.apache.commons.lang.StringEscapeUtils

/**
 * Most members override hooks of RepushCafFragment, so behaviour differences from other
 * resubmission screens live in these overrides rather than in new control flow.
 */
class EkycRepushCafFragment : RepushCafFragment() {

    /**
     * Stays null until initView binds it; ekycDeclaration, isAlwaysValid and isProofRequired
     * dereference it with !!, so they must not run before initView.
     */
    private var ekycAuthView: EkycAuthView?= null

    /**
     * Fixed subtitle string for this journey.
     */
    override fun getSubtitle(): String {
        return "ekyc"
    }

    /**
     * Always reports POS mode for this screen.
     */
    override fun isPosMode(): Boolean {
        return true
    }

    /**
     * Returns ekycTag, which is initialised where it is declared and not reassigned in this class.
     */
    override fun getDefaultDeclarationKey(): String {
        return ekycTag
    }

    /**
     * Puts both declaration views back to their placeholder text when the base class clears form
     * data.
     */
    override fun onDataCleared() {
        posDeclarationView.showPlaceholderDeclaration()
        customerDeclarationView.showPlaceholderDeclaration()
    }

    /**
     * POS-side values are filled from the arguments in initData. posAadhaarName is later
     * dereferenced with !! in validateCustomerName, so the POS_AADHAAR_NAME argument has to be
     * present.
     */
    private var posAadhaarNumber: String? = null
    private var ekycTag: String = ""
    private var posAadhaarName: String? = null
    private var posSelectedLanguage: String? = null
    private var posOnboardingInteractionId: String? = null

    private fun getDeclarationHtml(languageCode: String?): String? {
        if ("english".equals(languageCode, ignoreCase = true)) {
            return (parentFragment as PrepaidContainerFragment?)?.customerDeclarations?.get(languageCode) as String?
        } else {
            val englishHtml = (parentFragment as PrepaidContainerFragment?)?.customerDeclarations?.get("english") as String?
            val nativeHtml = (parentFragment as PrepaidContainerFragment?)?.customerDeclarations?.get(languageCode) as String?
            return "$englishHtml <br> <br> ${StringEscapeUtils.unescapeJava(nativeHtml)}"
        }
    }

    /**
     * Two entries go into the request: the customer text comes from the auth view, and the POS
     * text comes from the POS declarations in the parent's language, falling back to "english"
     * when that is null.
     */
    private fun buildDeclarationList(): List<DeclarationBean> {
        return mutableListOf(
            DeclarationBean(PrepaidConstants.customerEkycJourney, ekycDeclaration),
            DeclarationBean(PrepaidConstants.posEkycJourney, getLocalizedHtml(parentLanguage ?: "english"))
        )
    }

    /**
     * Same joining rule as getDeclarationHtml, but reads the parent's posDeclarations map, so the
     * POS agent sees English followed by the chosen language.
     */
    private fun getLocalizedHtml(languageCode: String?): String? {
        return if ("english".equals(languageCode, ignoreCase = true)) {
            (parentFragment as PrepaidContainerFragment?)?.posDeclarations?.get(languageCode) as String?
        } else {
            val englishHtml = (parentFragment as PrepaidContainerFragment?)?.posDeclarations?.get("english") as String?
            val nativeHtml = (parentFragment as PrepaidContainerFragment?)?.posDeclarations?.get(languageCode) as String?
            return "$englishHtml <br> <br> ${StringEscapeUtils.unescapeJava(nativeHtml)}"
        }
    }

    /**
     * Only the first attribute whose name equals "UID TOKEN" (case-insensitive) is used; the
     * return leaves the whole method, so later duplicates are ignored, and a null list does
     * nothing.
     */
    private fun handleUidToken(attributes: List<Attributes?>?) {
        attributes?.forEach { attr ->
            if (attr?.name.equals("UID TOKEN", ignoreCase = true)) {
                setSelectedKey(attr?.value)
                return
            }
        }
    }

    /**
     * Besides storing the date, this records in isSubmitting whether the server asked for the date
     * to be updated through eKYC. buildPersonalBean reads that flag together with
     * alternateEmailLayout's visibility to choose where the submitted dob comes from. dateOfBirth
     * is forced non-null because the caller only reaches here after YOBUtils.isFourDigitYear
     * accepts the value.
     */
    private fun showDateOfBirth(dob: String?, isUpdatedViaEkyc: Boolean) {
        dateOfBirth = dob
        isSubmitting = isUpdatedViaEkyc
        alternateEmailLayout.hint = getString(R.string.j)
        dobPicker.setText(getString(R.string.A0, dateOfBirth))
        alternateEmailLayout.visibility = View.VISIBLE
        alternateEmailLayout.isErrorEnabled = true
        alternateEmailLayout.visibility = View.VISIBLE
        applyYearOfBirth(dateOfBirth!!)
    }

    /**
     * Both declaration views are tagged with the "prepaid" product type.
     */
    private fun setupPrepaidDeclarations() {
        customerDeclarationView.setProductType("prepaid")
        posDeclarationView.setProductType("prepaid")
    }

    /**
     * Passes the POS agent's Aadhaar number and language from the arguments to the POS
     * declaration.
     */
    private fun setPosDetails() {
        posDeclarationView.setPosAadhaarNumber(posAadhaarNumber)
        posDeclarationView.setPosSelectedLanguage(posSelectedLanguage)
    }

    /**
     * Argument keys must match those written in newInstance. The "result" argument holds the JSON
     * of the earlier request, and Gson rebuilds cafRequest from it. newInstance also stores
     * CAF_NUMBER and FRC_PRICE_LIST, which this method does not read.
     */
    override fun initData() {
        super.initData()
        arguments?.let {
            interactionId = it.getString("interactionId")
            posAadhaarNumber = it.getString("POS_AADHAAR_NUMBER")
            posAadhaarName = it.getString("POS_AADHAAR_NAME")
            setPosUidToken(it.getString("POS_UID_TOKEN"))
            posSelectedLanguage = it.getString("POS_SELECTED_LANGUAGE")
            posOnboardingInteractionId = it.getString("posOnboardingInteractionId")
            failureReason = it.getString("failureReason")

            val json = it.getString("result")
            cafRequest = Utils.getGson().fromJson(json, AadhaarCreateCafRequestVO::class.java)
        }

        // Runs after the arguments block and dereferences cafRequest.transactionBean, so the
        // restored JSON must contain a transaction bean or this line throws.
        PrepaidModule.getInstance().setConnectionType(cafRequest.transactionBean.connectionType)
    }

    /**
     * The interaction id from the arguments serves as this screen's msisdn for the base class.
     */
    override fun getMsisdn(): String? {
        return interactionId
    }

    /**
     * Binds the auth view after the base views so onViewCreated can configure it.
     */
    override fun initView(view: View) {
        super.initView(view)
        ekycAuthView = view.findViewById(R.id.t0)
    }

    /**
     * Clears any scan state held by the auth view before the fragment is torn down.
     */
    override fun onDestroy() {
        ekycAuthView?.clearScan()
        super.onDestroy()
    }

    /**
     * The auth view is set up and the scan is started before the base form sections are hidden.
     * The hidden name, gender, date and address sections are the ones fillAttributes and
     * addressView populate from the scan result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Country and city are not editable here; validateCustomerDocuments only checks that they
        // are non-empty.
        countryEditText.isEnabled = false
        citySelectField.isEnabled = false
        // Live capture is switched on for the customer photo taken with camManager.
        camManager.setLiveCapture(true)

        // Setup EKYC Auth View
        ekycAuthView?.apply {
            visibility = View.VISIBLE
            // Language selection is turned off in the auth view; the language list is supplied
            // below through populateLanguages.
            setLanguageSelection(false)

            // The expected customer name is rebuilt from the restored request. Replacing a double
            // space and trimming handles an empty middle name, for example "first", "" and "last"
            // give "first  last", then "first last".
            cafRequest?.personalBean?.let { personal ->
                val name = "${personal.firstName} ${personal.middleName} ${personal.lastName}"
                    .replace("  ", " ")
                    .trim()
                setCustomerNameForScan(name)
            }

            // Registers a callback object built from this fragment and the auth view itself.
            setCallback(EkycRepushCafFragmentOnViewCreatedClosure1x2(this@EkycRepushCafFragment, this))

            // Supplies the parent's language list and consents map, with "english" as the default
            // selection.
            populateLanguages(parentPriceList, parentQueue, "english")

            // An empty transaction id is used when the restored request has no transaction bean.
            val txnId = cafRequest?.transactionBean?.interactionId ?: ""
            // Starts the scan with the "cust" role, the request's interaction id, the POS
            // onboarding interaction id from the arguments and the module's customer address.
            startPrepaidScan("cust", txnId, posOnboardingInteractionId, PrepaidModule.getInstance().customerAddress)
        }

        // UI Setup
        statusText.visibility = View.GONE
        poiProofView.visibility = View.GONE
        customerNameLayout.isEnabled = false
        genderLayout.visibility = View.GONE
        dobLayout.visibility = View.GONE
        addressInputLayout.visibility = View.GONE
        loadingView.visibility = View.GONE
        addressView.visibility = View.GONE
        poaProofView.visibility = View.GONE
        // Permanent address fields start empty for this journey.
        permanentAddressView.clearAllFields()

        // The two declaration views take their eKYC flags from different module values: location
        // requirement for the customer view and face match for the POS view.
        customerDeclarationView.setEkyc(PrepaidModule.getInstance().isLocationRequired)
        posDeclarationView.setEkyc(PrepaidModule.getInstance().isFaceMatched)
        setPosDetails()
        setupPrepaidDeclarations()
        // Removes the required-field asterisk from the alternate number hint; validateAllFields
        // checks that field only when it is filled.
        Utils.stripHintAsterisk(alternateNumberLayout)
    }

    ///////////////////////////////////////////////////////////////////////////
    // HELPER METHODS
    ///////////////////////////////////////////////////////////////////////////

    private val parentLanguage: String?
        get() = (parentFragment as PrepaidContainerFragment?)?.selectedLanguage

    /**
     * Reads the declaration text straight from the auth view and throws if initView has not bound
     * it yet.
     */
    val ekycDeclaration: String?
        get() =  ekycAuthView!!.getDeclaration()

    /**
     * Forces a non-null parent, so it throws when the fragment has no PrepaidContainerFragment
     * parent; the map is passed to populateLanguages.
     */
    val parentQueue: HashMap<*, *>?
        get() = (parentFragment as PrepaidContainerFragment?)!!.consents

    /**
     * Falls back to an empty list when there is no parent or it has no languages, so
     * populateLanguages always gets a list.
     */
    val parentPriceList: List<*>
        get() = (parentFragment as PrepaidContainerFragment?)?.languages ?: arrayListOf<Any>()

    /**
     * Attribute names are matched case-insensitively against four fixed names. Name, gender and
     * care-of are copied only when visible is true. A null editable leaves the field disabled. The
     * name is also passed to the POS declaration, and care-of goes into the father name field,
     * which validateAllFields compares against the name. The date of birth ignores visible: a
     * value YOBUtils.isFourDigitYear accepts goes to showDateOfBirth, and anything else calls
     * resetPoaState.
     */
    private fun fillAttributes(result: EkycResponseData.Result) {
        result.attributes.forEach { attribute ->
            if ("NAME".equals(attribute.name, ignoreCase = true) && attribute.visible == true) {
                customerNameLayout.editText?.setText(attribute.value)
                customerNameLayout.isEnabled = attribute.editable ?: false
                posDeclarationView.setName(attribute.value)
            }

            if ("DATE OF BIRTH".equals(attribute.name, ignoreCase = true)) {
                if (YOBUtils.isFourDigitYear(attribute.value)) {
                    showDateOfBirth(attribute.value, result.updateDobViaEkyc == true)
                } else {
                    resetPoaState()
                }
            }

            if ("GENDER".equals(attribute.name, ignoreCase = true) && attribute.visible == true) {
                genderLayout.editText?.setText(attribute.value)
                genderLayout.isEnabled = attribute.editable ?: false
            }

            if ("CARE OF".equals(attribute.name, ignoreCase = true) && attribute.visible == true) {
                fatherNameLayout2.editText?.setText(attribute.value)
                fatherNameLayout2.isEnabled = attribute.editable ?: false
            }
        }
    }

    /**
     * Sets the outstation flag before filling fields, then the UID token and address, then passes
     * the Aadhaar number and language entered in the auth view to the customer declaration.
     */
    internal fun applyEkycResult(result: EkycResponseData.Result, language: String?, aadhaarNumber: String?, isOutstation: Boolean) {
        this.setOutstation(isOutstation)
        fillAttributes(result)
        handleUidToken(result.attributes)
        addressView.fillFromAttributes(result.attributes)

        // The callback's entered Aadhaar number and selected language go to the customer
        // declaration.
        customerDeclarationView.setCustomerAadhaarNumber(aadhaarNumber)
        customerDeclarationView.setCustomerSelectedLanguage(language)
    }

    /**
     * Customer text uses the language chosen in the auth view.
     */
    override fun updateDeclaration() {
        customerDeclarationView.setDeclaration(getDeclarationHtml(ekycAuthView?.getLanguage()))
    }

    /**
     * POS text uses the parent container's selected language.
     */
    override fun setDeclarationText() {
        posDeclarationView.setDeclaration(getLocalizedHtml(parentLanguage))
    }

    /**
     * Checks run in a fixed order and stop at the first failure. The order is name against father,
     * father name, date of birth, alternate number, PwD details and permanent address. Only the
     * last check's result is returned directly.
     */
    override fun validateAllFields(): Boolean {
        val (name, father) = getNameFatherPair()
        // Both names have special characters removed in getNameFatherPair first, so a name and a
        // care-of value that differ only in such characters count as the same and are rejected.
        if (Utils.isSameOrBothEmpty(name, father)) {
            showMessageDialog(getString(R.string.h))
            return false
        }

        if (!PersonalValidationUtils.validateField(PersonalValidationUtils.FIELD.FATHER_NAME, fatherNameLayout2))
            return false

        if (!validateDateOfBirth())
            return false

        // trim { it <= ' ' } strips spaces and control characters. The comparison block runs only
        // when the number is non-blank and passes validateMobileField, so an empty field skips it.
        val alternateNumber = alternateNumberLayout.editText!!.text.toString().trim { it <= ' ' }
        if (Utils.isNotBlank(alternateNumber) && Utils.validateMobileField(alternateNumberLayout)) {
            val posNumber = PrepaidModule.getInstance().customerType
            // The alternate number is rejected when it equals either of two PrepaidModule values,
            // customerType or brandName.
            if (Utils.isSameOrBothEmpty(alternateNumber, posNumber) ||
                Utils.isSameOrBothEmpty(alternateNumber, PrepaidModule.getInstance().brandName)) {
                alternateNumberLayout.error = "POS number & Customer alternate number cannot be same."
                alternateNumberLayout.requestFocus()
                showMessageDialog("POS number & Customer alternate number cannot be same.")
                return false
            }
            // Clears any earlier error once the number passes.
            alternateNumberLayout.error = null
        }

        if (!validatePwdDetails())
            return false
        return permanentAddressView.validate()
    }

    /**
     * The form counts as valid only after the customer eKYC scan has completed in the auth view.
     */
    override fun isAlwaysValid(): Boolean {

        if (!ekycAuthView!!.isScanCompleted()) {
            showMessageDialog("Please complete Customer Auth")
            return false
        }
        return true
    }

    /**
     * CustomerValidationUtils returns an error message, and a non-blank message means failure. The
     * entered name is checked against the module's fullName and the POS Aadhaar name, which is
     * forced non-null.
     */
    override fun validateCustomerName(): Boolean {
        val enteredName = customerNameLayout.editText!!.text.toString()
        val primaryName = PrepaidModule.getInstance().fullName
        val fallbackName = posAadhaarName!!

        val errorMsg = CustomerValidationUtils.validateName(enteredName, primaryName, fallbackName)
        if (CommonUtilities.isNotBlank(errorMsg)) {
            customerNameLayout.editText!!.error = errorMsg
            customerNameLayout.editText!!.requestFocus()
            Utils.showToast(errorMsg)
            return false
        }
        return true
    }

    /**
     * Constant journey type for this screen.
     */
    fun getJourneyNameValue(): String {
        return PrepaidConstants.ekycType
    }

    /**
     * The customer photo is expected as a .jpg in imageDirectory named after photoImageView's
     * resource name; only its existence is checked.
     */
    override fun validateCustomerDocuments(): Boolean {
        val view =
            File(imageDirectory, Utils.getViewResourceName(photoImageView) + ".jpg").exists()
        if (!view) {
            showMessageDialog("Please take Customer Image")
            return false
        }

        // This local lookup shadows the countryEditText property and finds the country layout by
        // id in the current view.
        val countryEditText = requireView().findViewById<TextInputLayout>(R.id.z4)
        if (!Utils.validateNonEmptyWithToast(countryEditText)) return false
        countryEditText.error = null

        val nationalityEditText = requireView().findViewById<TextInputLayout>(R.id.D4)
        if (!Utils.validateNonEmptyWithToast(nationalityEditText)) return false
        citySelectField.error = null


        return true
    }

    /**
     * Lead, quote item and cart ids are copied from the restored request into the new reference
     * only when all three are non-empty and the selected connection type is not "recreation".
     * Otherwise the passed transactionMasterRef keeps whatever the base class set.
     */
    override fun applyLeadDetails(transactionMasterRef: TransactionMasterRef) {
        if (!TextUtils.isEmpty(cafRequest.transactionMasterRef.leadId) &&
            !TextUtils.isEmpty(cafRequest.transactionMasterRef.cartId) &&
            !TextUtils.isEmpty(cafRequest.transactionMasterRef.quoteItemId) &&
            !"recreation".equals(connectionTypeView.selectedConnectionType, ignoreCase = true)
        ) {
            transactionMasterRef.setLeadId(cafRequest.transactionMasterRef.leadId)
            transactionMasterRef.setQuoteItemId(cafRequest.transactionMasterRef.quoteItemId)
            transactionMasterRef.setCartId(cafRequest.transactionMasterRef.cartId)
        }
    }

    /**
     * Customers of type "LOC" (case-insensitive) skip referee checks entirely. For others, referee
     * POA and POI proofs are checked first, then name, address and contact number. Each failure
     * shows its own error and returns false.
     */
    override fun validateRefereeDetails(): Boolean {
        if ("LOC".equals(this.customerType, ignoreCase = true)) {
            return true
        }

        // The referee POA view is validated whenever the module marks the customer verified or
        // referee proof enabled.
        if ((PrepaidModule.getInstance().isCustomerVerified || PrepaidModule.getInstance().isRefereeProofEnabled) &&
            !refereePoaView.validate()
        ) {
            return false
        }

        // When POI is not marked the same as POA and the two proof type ids differ, both proof
        // numbers must be present and must differ. For example, POA type "A" and POI type "B" both
        // numbered "123" are rejected.
        if (PrepaidModule.getInstance().isRefereeProofEnabled) {
            if (!refereePoiView.isSame()) {
                val poaType = refereePoaView.selectedProofType
                val poiType = refereePoiView.selectedProofType
                if (poaType != null && poiType != null && !poaType.getId().equals(poiType.getId(), ignoreCase = true) &&
                    Utils.hasText(refereePoaView.getProofDocumentData()!!.proofNumber) &&
                    Utils.hasText(refereePoiView.getProofDocumentData()!!.proofNumber)
                ) {
                    val poaNum = refereePoaView.getProofDocumentData()!!.proofNumber.replace("\\s", "")
                    val poiNum = refereePoiView.getProofDocumentData()!!.proofNumber.replace("\\s", "")
                    if (poaNum.equals(poiNum, ignoreCase = true)) {
                        showMessageDialog("You have selected different POA and POI type, please enter different POA and POI proof number")
                        return false
                    }
                }
            }

            //----POA Image number and POI Image number should be same if they belongs to same POA type
            val poaImageNumber = refereePoaView.proofImageNumber
            val poiImageNumber = refereePoiView.proofImageNumber

            if (Utils.isNotBlank(poaImageNumber) && Utils.isNotBlank(poiImageNumber) && !refereePoiView.isSame()) {
                val isSelectedSameType = refereePoiView.selectedProofType!!
                    .getId() == refereePoaView.selectedProofType!!.getId()
                if (isSelectedSameType && !poaImageNumber.equals(poiImageNumber, ignoreCase = true)) {
                    showMessageDialog("Referee POA and POI number must be same")
                    return false
                }
            }
        }

        // && binds tighter than ||, so the block runs when neither verified nor proof-enabled is
        // set, or POI is marked the same as POA, or the POI view validates. A failing POI
        // validation with proofs required falls through to return false.
        if (!PrepaidModule.getInstance().isCustomerVerified && !PrepaidModule.getInstance().isRefereeProofEnabled ||
            refereePoiView.isSame() ||
            refereePoiView.validate()
        ) {
            if (!PersonalValidationUtils.validateField(
                    PersonalValidationUtils.FIELD.REFEREE_NAME,
                    refereeNameLayout
                )
            ) return false

            // The referee name is checked against the customer name, the module's fullName and the
            // POS Aadhaar name.
            var refereeError = OutstationValidationUtils.validateLocRefName(refereeNameLayout.editText!!.text.toString(),
                customerNameLayout.editText!!.text.toString(),
                PrepaidModule.getInstance().fullName, posAadhaarName)
            if (CommonUtilities.isNotBlank(refereeError)) {
                refereeNameLayout.editText!!.error = refereeError
                refereeNameLayout.editText!!.requestFocus()
                Utils.showToast(refereeNameLayout.editText!!.text.toString())
                return false
            } else {
                refereeNameLayout.editText!!.error = null
            }

            // Address fields are checked in order: house number, street, locality, pincode, then
            // landmark, city and state must be non-empty.
            if (!AddressValidationUtils.validateAndShowError(
                    AddressValidationUtils.FIELD.HOUSE_NO,
                    refereeHouseNoLayout
                )
            ) return false

            if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.STREET_NAME,
                    refereeStreetLayout))
                return false
            
            if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.LOCALITY,
                    refereeLocalityLayout))
                return false
            
            if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.PINCODE,
                    pincodeLayout))
                return false
            
            if (!Utils.validateNonEmptyWithToast(landmarkLayout)) return false
            if (!Utils.validateNonEmptyWithToast(cityLayout)) return false
            if (!Utils.validateNonEmptyWithToast(stateLayout)) return false

            // The OTP path applies when identity is verified and the selected country requires RTV
            // OTP. The number must be entered and OTP-verified, then cross-checked by
            // validateContactNumber.
            if (PrepaidModule.getInstance().isIdentityVerified && selectedCountry.isRtvOtpRequired) {
                if (!Utils.isNotBlank(refereeOtpView.getEditText().getText().toString())) {
                    refereeOtpView.getEnterMobileNumberContainer().error = "Please enter mobile number"
                    refereeOtpView.getEnterMobileNumberContainer().requestFocus()
                    return false
                }
                refereeOtpView.getEditText().error = null

                if (!refereeOtpView.isVerified) {
                    showMessageDialog("Please complete Referee Number OTP Validation")
                    return false
                }

                val sourceSystem = PrepaidModule.getInstance().getSourceChannel()
                val relationPartyNumber = alternateMobileLayout.editText!!.text.toString()
                val mobileNumber = connectionTypeView.getMobileNumber()
                val alternateContactNumber = alternateNumberLayout.editText!!.text.toString()
                val confirmRelationPartyNumber = refereeOtpView.getEditText().getText().toString()

                // A non-blank message is a failure. The entered number is cleared and re-enabled
                // so the user has to type a new one.
                val message = OutstationValidationUtils.validateContactNumber(
                    sourceSystem, relationPartyNumber, mobileNumber, alternateContactNumber,
                    confirmRelationPartyNumber
                )
                if (CommonUtilities.isNotBlank(message)) {
                    refereeOtpView.getEditText().setEnabled(true)
                    refereeOtpView.getEditText().setText("")
                    refereeOtpView.getEditText().setError(message)
                    refereeOtpView.getEditText().requestFocus()
                    return false
                }
                refereeOtpView.getEditText().setError(null)
                if (CommonUtilities.isNotBlank(message)) {
                    alternateMobileLayout.editText!!.setError(message)
                    alternateMobileLayout.editText!!.requestFocus()
                    return false
                }
                alternateMobileLayout.editText!!.setError(null)
            } else {
                // Without the OTP requirement the plain referee number field is used, with the
                // same cross-check against the relation party, connection and alternate numbers.
                if (!Utils.isNotBlank(refereeNumberLayout.editText!!.text.toString())) {
                    refereeNumberLayout.editText!!.setError("Please enter mobile number")
                    refereeNumberLayout.editText!!.requestFocus()
                    return false
                }
                refereeNumberLayout.editText!!.setError(null)

                val sourceSystem = PrepaidModule.getInstance().getSourceChannel()
                val relationPartyNumber = alternateMobileLayout.editText!!.text.toString()
                val mobileNumber = connectionTypeView.getMobileNumber()
                val alternateContactNumber = alternateNumberLayout.editText!!.text.toString()
                val confirmRelationPartyNumber = refereeNumberLayout.editText!!.text.toString()

                val message = OutstationValidationUtils.validateContactNumber(sourceSystem,
                    relationPartyNumber, mobileNumber, alternateContactNumber,
                    confirmRelationPartyNumber)
                if (CommonUtilities.isNotBlank(message)) {
                    refereeNumberLayout.editText!!.setEnabled(true)
                    refereeNumberLayout.editText!!.setText("")
                    refereeNumberLayout.editText!!.setError(message)
                    refereeNumberLayout.editText!!.requestFocus()
                    return false
                }
                refereeNumberLayout.editText!!.setError(null)
            }
            return true
        }

        return false
    }

    /**
     * Proof entry is gated on a completed customer scan, like isAlwaysValid.
     */
    override fun isProofRequired(): Boolean {
        if (!ekycAuthView!!.isScanCompleted()) {
            showMessageDialog("Please complete Customer Kyc first")
            return false
        }
        return true
    }

    override fun setupRelationPicker() {
        // The connection count picker starts at index 0.
        setupConnectionCountPicker(0)
    }

    /**
     * Reports images as synced unconditionally for this screen.
     */
    override fun hasSyncedImages(): Boolean {
        return true
    }

    /**
     * removeSpecialChars is applied to both names so the comparison in validateAllFields ignores
     * special characters.
     */
    private fun getNameFatherPair(): Pair<String?, String?> {
        val name: String = customerNameLayout.editText?.text.toString()
        val father: String = fatherNameLayout2.editText?.text.toString()
        val cleanName = CommonUtilities.getInstance().removeSpecialChars(name)
        val cleanFather = CommonUtilities.getInstance().removeSpecialChars(father)
        return Pair(cleanName, cleanFather)
    }

    /**
     * Builds the personal section from the current form. txnId is set to null.
     */
    override fun buildPersonalBean(): PersonalBean {
        val bean = PersonalBean()
        bean.txnId = null
        
        // The dob source depends on showDateOfBirth. When the server did not ask for a dob update
        // via eKYC and alternateEmailLayout is visible, the text in dobPicker is converted by
        // YOBUtils.convertDateFormat. Otherwise the raw dobLayout text is used.
        if (!isSubmitting && Utils.isVisible(alternateEmailLayout)) {
            bean.dob = YOBUtils.convertDateFormat(dobPicker.text.toString())
        } else {
            bean.dob = dobLayout.editText?.text.toString()
        }
        
        bean.pwd = eyeDisabilityView.isEyeProblemSelected()
        bean.pwdType = eyeDisabilityView.getSelectedPWDDisabilityType()
        bean.pwdPercentage = eyeDisabilityView.getSelectedPWDPercentage()
        bean.setVideoRequired(eyeDisabilityView.isVideoRequired())
        
        bean.email = emailOtpView.emailEditText.text.toString()
        
        bean.alternateNumber = alternateNumberLayout.editText!!.text.toString()
        bean.existingNumCount = addressLine2Layout.editText!!.text.toString()
        bean.existingOperator = buildOperatorSummary()
        
        // The care-of name from the scan is split into father first, middle and last parts.
        val (first, middle, last) = Utils.splitFullName(
            fatherNameLayout2.editText!!.text.toString())
        bean.fatherFirstName = first
        bean.fatherMiddleName = middle
        bean.fatherLastName = last
        
        bean.country = countryEditText.text.toString()
        bean.nationality = citySelectField.text.toString()
        
        // Referee fields are filled only for non-"LOC" customers, using the same OTP-or-plain
        // number choice as validateRefereeDetails.
        if (!"LOC".equals(this.customerType, ignoreCase = true)) {
            bean.referenceName = refereeNameLayout.editText!!.text.toString()
            
            if (PrepaidModule.getInstance().isIdentityVerified && selectedCountry.isRtvOtpRequired) {
                if (refereeOtpView.isVerified) {
                    bean.referenceNumber = refereeOtpView.getEditText().getText().toString()
                } else {
                    // An unverified OTP leaves referenceNumber unset and shows a dialog whose
                    // button resets the declarations; the bean is still built and returned.
                    showErrorDialog("Referee OTP verification not done") { dialog, which -> resetDeclarations() }
                }
            } else {
                bean.referenceNumber = refereeNumberLayout.editText!!.text.toString()
            }
            
            bean.referenceAddress = getFullAddress()
            bean.callingPartyNumber = alternateMobileLayout.editText!!.text.toString()
        }
        
        // With referee proof enabled, both proof data objects are forced non-null and the bean
        // type is set to the outstation POI/POA value.
        if (PrepaidModule.getInstance().isRefereeProofEnabled) {
            val refereePoi = refereePoiView.getProofDocumentData()
            bean.refereePoiNumber = refereePoi!!.proofNumber
            bean.refereePoiType = refereePoi.proofType
            
            val refereePoa = refereePoaView.getProofDocumentData()
            bean.refereePoaNumber = refereePoa!!.proofNumber
            bean.refereePoaType = refereePoa.proofType
            
            bean.type = "OUTSTATION_MSISDN_POI_POA"
        }
        
        bean.profession = addressLayout.editText!!.text.toString().trim { it <= ' ' }
        bean.businessContact = businessContactLayout.editText!!.text.toString().trim { it <= ' ' }
        bean.homeContact = homeContactLayout.editText!!.text.toString().trim { it <= ' ' }
        bean.mobileContact = mobileContactLayout.editText!!.text.toString().trim { it <= ' ' }
        
        // Records whether the permanent address is marked the same; collectAddressList uses the
        // same checkbox to decide whether to add it.
        bean.isSameAddress = permanentAddressView.isSameCheckBox.isChecked
        
        return bean
    }

    /**
     * The base selection runs first, then the permanent address view is hidden.
     */
    override fun selectPermanentAddress() {
        super.selectPermanentAddress()
        permanentAddressView.visibility = View.GONE
    }

    /**
     * The local cafRequest is the freshly built request being sent, while this.cafRequest is the
     * one restored in initData and supplies the connection type, passed in two argument positions.
     */
    override fun submitCafRequest() {
        val cafRequest: AadhaarCreateCafRequestVO = buildCafRequest()
        PrepaidNetworkController.createInstance().createRepushCaf(cafRequest, this.cafRequest.transactionBean.connectionType,
            createRequestId(), this.cafRequest.transactionBean.connectionType,
            PrepaidModule.getInstance().customerType,
            connectionTypeView.connectionPreviousType, isSkipAadhaar(),
            posOnboardingInteractionId, object : WebResponseWrapper<RepushCreateCafResponseVO>(this) {
                override fun onSuccess(data: RepushCreateCafResponseVO?) {
                    // The loader is hidden before any branch, so it closes for null data, success
                    // and error codes alike.
                    hideLoader()
                    val success: Status? = data?.status
                    if (data == null || success == null) {
                        Utils.showToast("Internal server error. Please try again.")
                        return
                    }

                    // Only the code "SAVEAPPDATA-001" (any case) counts as success; the result is
                    // then passed to navigateAfterSubmit and local files are deleted. Any other
                    // code is shown as "message ( code)".
                    if ("SAVEAPPDATA-001".equals(success.code, ignoreCase = true)) {
                        Utils.showToast("Successfully submitted...")
                        navigateAfterSubmit(data.result)
                        deleteFiles("executeCafRequest")
                    } else {
                        showMessageDialog(success.message + " ( " + success.code + ")")
                    }
                }
            })
    }

    /**
     * With referee proof enabled, the proof views are pre-filled from values the form already
     * holds. buildPersonalBean is called afresh for each check, and each call reads the current
     * view state into a new bean.
     */
    override fun showAddressSection() {
        super.showAddressSection()
        permanentAddressView.visibility = View.VISIBLE
        if (PrepaidModule.getInstance().isRefereeProofEnabled) {
            refereePoiView.setupGADView(true)
            refereePoaView.setupGADView(true)

            if (buildPersonalBean().refereePoaNumber !=null && buildPersonalBean().refereePoiNumber!=null) {
                if (buildPersonalBean().refereePoaType != null) {
                    if (buildPersonalBean().refereePoaType != null) {
                        val refereePoa = buildRefereeProofData(buildPersonalBean(), "POA")
                        refereePoaView.setProofDocumentData(refereePoa)

                        // The POA proof type is matched by name against getOperatorItems. The loop
                        // does not stop at a match, so the last matching item wins.
                        for (item in getOperatorItems() as List<PoaPoiList>) {
                            if (item.name.equals(refereePoa.proofType, ignoreCase = true)) {
                                refereePoaList = item
                                refereePoaView.selectedProofType = item
                            }
                        }

                        val refereePoi = buildRefereeProofData(buildPersonalBean(), "POI")
                        // POA and POI data are compared through their Gson JSON, ignoring case.
                        // Equal JSON marks POI as the same as POA instead of filling POI
                        // separately.
                        if (Utils.getGson().toJson(refereePoa).equals(Utils.getGson().toJson(refereePoi), ignoreCase = true)) {
                            refereePoiView.setSame(true)
                        } else {
                            for (item in getCircleItems() as List<PoaPoiList>) {
                                if (item.name.equals(refereePoi.proofType, ignoreCase = true)) {
                                    refereePoiView.selectedProofType = item
                                }
                            }
                            refereePoiView.setProofDocumentData(refereePoi)
                        }
                    }
                }
            }
        } else {
            // Without referee proof the views are set up with false.
            refereePoiView.setupGADView(false)
            refereePoaView.setupGADView(false)
        }
    }

    /**
     * Marks the transaction as Aadhaar based and records the POS Aadhaar name as the agent name.
     */
    override fun createTransactionBean(): TransactionBean {
        val transactionBean = super.createTransactionBean()
        transactionBean.setIsAadhaar(true)
        transactionBean.setPosAgentName(posAadhaarName)
        return transactionBean
    }

    /**
     * The OCR edit flags are computed from the request after the address, personal, transaction
     * and foreign national parts are set, so updateOcrEditFlags sees them. Declarations come last
     * from buildDeclarationList.
     */
    override fun buildCafRequest(): AadhaarCreateCafRequestVO {
        val request = AadhaarCreateCafRequestVO()
        request.addressBeanList = collectAddressList()
        request.mnpDetailsBean = getMnpDetails()
        request.personalBean = buildPersonalBean()
        request.transactionBean = createTransactionBean()
        request.transactionMasterRef = createTransactionRef()
        request.foreignNationalBean = buildForeignNationalBean()
        request.ocrQrData = updateOcrEditFlags(request)
        request.familyDetailBeanList = getFamilyDetailsList() as List<FamilyDetailBean>
        request.waterMarkBean = WaterMarkBean(PrepaidModule.getInstance().getSourceChannel(), PrepaidModule.getInstance().getFullName())
        request.declarationBeanList = buildDeclarationList()

        return request
    }

    /**
     * The permanent address is added only when "same" is unchecked. The referee address is added
     * for non-"LOC" customers, or for "LOC" when the address container is visible. A "LOC"
     * customer with the container hidden and "same" checked gets an empty list.
     */
    override fun collectAddressList(): ArrayList<AddressBeanList> {
        val addressList = ArrayList<AddressBeanList>()
        if (!permanentAddressView.isSameCheckBox.isChecked) {
            addressList.add(permanentAddressView.data)
        }
        if (!"LOC".equals(this.customerType, ignoreCase = true)
            || addressContainerView.visibility == View.VISIBLE
        ) {
            addressList.add(buildRefereeAddress())
        }
        return addressList
    }

    /**
     * Checking the customer box runs the form checks and either uploads images or, once the photo
     * is valid, unlocks the declaration. The POS box is accepted only after the customer
     * declaration is consented and validated.
     */
    override fun onConsentChanged(checked: Boolean, id: Int) {
        if (id == customerDeclarationView.getId()) {
            if (!checked) {
                // Unchecking the customer box invalidates the live photo, unchecks the POS box,
                // deletes the captured image and disables submit, so the whole declaration
                // sequence must be repeated.
                isLivePhotoValid = false
                customerDeclarationView.disableControls()
                setOptionalViewVisible(true)
                posDeclarationView.checkBox.isChecked = false
                camManager.deleteImage()
                submitButton.isEnabled = false
            } else {
                if (isFormValid()) {
                    clearCurrentFocus()
                    setDeclarationText()
                    updateDeclaration()
                    // When capture is not complete, this branch unchecks the customer box and
                    // starts uploads. resetCapture() later sets isLivePhotoValid and re-checks
                    // the box, which re-enters this method and takes the declaration path instead.
                    if (isLivePhotoValid) {
                        if (!"LOC".equals(this.customerType, ignoreCase = true)) {
                            var refereeNumber = ""
                            if (PrepaidModule.getInstance().isIdentityVerified && selectedCountry.isRtvOtpRequired) {
                                refereeNumber =
                                    refereeOtpView.getEditText().getText().toString()
                            } else {
                                refereeNumber = refereeNumberLayout.editText!!.text.toString()
                            }
                            // For non-"LOC" customers the POS declaration gets the referee name,
                            // the referee number from the OTP or plain field, the calling party
                            // number, the OTP send and verify times and the address input text.
                            posDeclarationView.setDeclarationParams(
                                refereeNameLayout.editText!!.text.toString(),
                                refereeNumber,
                                alternateMobileLayout.editText!!.text.toString(),
                                refereeOtpView.getSentTime(),
                                refereeOtpView.getVerifyTime(),
                                addressInputLayout.editText!!.text.toString()
                            )
                        }
                        customerDeclarationView.enableControls()
                        setOptionalViewVisible(false)
                        // Once controls are enabled the photo duplicate check starts.
                        checkPhotoDedupe()
                    } else {
                        // Reuse the referee POA images for POI when both proofs are the same
                        if ((PrepaidModule.getInstance().isCustomerVerified || PrepaidModule.getInstance().isRefereeProofEnabled)
                            && refereePoiView.isSame()
                        ) {
                            // Keys are lowercased with Locale.ENGLISH so the map keys do not
                            // change with the device locale. A POI entry is added only when
                            // absent, so POI images already queued are kept. Each new entry is
                            // built by passing the POA entry to UploadImageWrapper's constructor
                            // and is marked NON_STARTED so it uploads.
                            val queue = camManager.pendingImages
                            if (!queue.containsKey("referee_POI_front_image".lowercase(Locale.ENGLISH))) {
                                val posFrontImage =
                                    UploadImageWrapper(queue.get("referee_POA_front_image".lowercase(Locale.ENGLISH)) as UploadImageWrapper?)
                                posFrontImage.status = UploadImageWrapper.STATUS.NON_STARTED
                                posFrontImage.imageType = "referee_POI_front_image"
                                posFrontImage.setSame(true)
                                queue.put("referee_POI_front_image".lowercase(Locale.ENGLISH), posFrontImage)
                            }
                            if (!queue.containsKey("referee_POI_back_image".lowercase(Locale.ENGLISH))) {
                                val posBackImage =
                                    UploadImageWrapper(queue.get("referee_POA_back_image".lowercase(Locale.ENGLISH)) as UploadImageWrapper?)
                                posBackImage.setSame(true)
                                posBackImage.status = UploadImageWrapper.STATUS.NON_STARTED
                                posBackImage.imageType = "referee_POI_back_image"
                                queue.put(
                                    "referee_POI_back_image".lowercase(Locale.ENGLISH),
                                    posBackImage
                                )
                            }
                        }
                        // Unchecked here; resetCapture checks it again when capture completes.
                        customerDeclarationView.checkBox.isChecked = false
                        // now upload images
                        uploadImages()
                    }
                } else {
                    // A form that fails isFormValid leaves the customer box unchecked.
                    customerDeclarationView.checkBox.isChecked = false
                }
            }
        } else {
            if (id == posDeclarationView.getId()) {
                if (!checked) {
                    // Unchecking the POS box only disables its controls; the customer declaration
                    // is left as it is.
                    posDeclarationView.disableControls()
                } else {
                    // Prevents the POS declaration from starting before the customer consent is
                    // checked and its validation is complete.
                    if (!customerDeclarationView.isConsentChecked()
                        || !customerDeclarationView.isValidationCompleted()
                    ) {
                        Utils.showToast("Please complete Declaration by Customer")
                        posDeclarationView.checkBox.isChecked = false
                    } else {
                        posDeclarationView.enableControls()
                        posDeclarationView.beginVerification()
                    }
                }
            }
        }
    }

    /**
     * Marks the live photo valid before re-checking the box, so onConsentChanged takes the
     * declaration branch, then starts customer verification.
     */
    override fun resetCapture() {
        isLivePhotoValid = true
        customerDeclarationView.getCheckBox().setChecked(true)
        customerDeclarationView.beginVerification()
    }

    companion object {
        @JvmStatic
        fun newInstance(interactionId: String?, onboardingInteractionId: String?, cafNumber: String?, failureReason: String?, result: String?, priceList: ArrayList<out Parcelable>?, posSelectedLanguage: String?, posAadhaarNumber: String?, posAadhaarName: String?, posUidToken: String?): BaseFragment {
            val frag = EkycRepushCafFragment()
            val args = Bundle()
            args.putString("interactionId", interactionId)
            args.putString("posOnboardingInteractionId", onboardingInteractionId)
            args.putString("CAF_NUMBER", cafNumber)
            args.putString("failureReason", failureReason)
            args.putString("result", result)
            args.putParcelableArrayList("FRC_PRICE_LIST", priceList)
            args.putString("POS_SELECTED_LANGUAGE", posSelectedLanguage)
            args.putString("POS_AADHAAR_NUMBER", posAadhaarNumber)
            args.putString("POS_AADHAAR_NAME", posAadhaarName)
            args.putString("POS_UID_TOKEN", posUidToken)
            frag.setArguments(args)
            return frag
        }
    }
}
