package com.zalmevex.agilelabs.obtevio.retailerverification.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager

import com.zalmevex.agilelab.bossdth.sdk.view.home.RecyclerItemDecoration
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import com.zalmevex.agilelabs.basedata.bean.FieldAccess
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airtelads.view.AirtelAdsTnCBottomSheet
import com.zalmevex.agilelabs.obtevio.databinding.FragmentRetailerVerificationEkycBinding
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerAddAgentResponseVO
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.retailerverification.CameraManager
import com.zalmevex.agilelabs.obtevio.retailerverification.PosUtils
import com.zalmevex.agilelabs.obtevio.retailerverification.adapter.DocumentImagesAdapter
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Address
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.DocTypeData
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Document
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.FormDetails
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.PersonalDetails
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.PosVerifyRequest
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.Tnc
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.UploadedDocumentInfo
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.VerificationDetails
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.VerificationDetailsResponseVO
import com.zalmevex.agilelabs.obtevio.retailerverification.ekyc.KYCSelectionView
import com.zalmevex.agilelabs.obtevio.retailerverification.utils.OnboardingUtils
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.validator.ViewValidator
import com.zalmevex.reverification.model.ReverificationConstants
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.constants.TypeCard
import com.library.applicationcontroller.validateUtils.CommonUtilities

class RetailerVerificationFragmentEKYC : MitraBaseFragment(), OnwebServiceListener<Any>,
    FingerCapture.UpdateDOBCallback {
    private var isRetailerNumberAirtel: Boolean = false
    private var alreadyVerified = false
    private var ekycOnboardingFlowEnabled: Boolean = false
    private var fromAcquisitionFlow: Boolean = false
    private var fromAcquisitionFlowSecondary = false
    private var ekycData: VerificationResponseVO.EkycData? = null
    private var posVerificationStatus: VerificationResponseVO.PosVerificationStatus? = null
    private var ekycFlags: VerificationResponseVO.EkycFlags? = null
    private var maskedAadhaarNumber:String? = null // Storing masked Aadhaar Number to use in upload API
    private var aadhaarName:String? = null // Storing Aadhaar Holder Name to use in upload API
    private var careOfName: String? = null // Care of Name, compared with the Aadhaar Name before submitting
    private var uidToken:String? = null // Storing UID Token to use in upload API
    private var personName:String? = null
    private var posShopConsentChecked = false
    private var verificationDetails: VerificationDetails? = null
    private var dateOfBirth: String? = ""
    private var dobUpdatedViaEkyc: Boolean? = false
    private var shopLocationConsentRequired: Boolean = false

    /**
     * Attached to every watched text field. Any edit unticks the shop consent and T&C, so both
     * must be confirmed again for the changed data.
     */
    private inner class CustomTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            binding.declarationPosNew.setChecked(false)
            if (binding.tncCheckbox.isChecked) {
                binding.tncCheckbox.setChecked(false)
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Any pincode edit unticks T&C and the shop consent, and clears city, district and state. A
     * lookup runs only once the trimmed text has 6 characters.
     */
    private val shopPincodeWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            if (binding.tncCheckbox.isChecked) {
                binding.tncCheckbox.setChecked(false)
            }
            binding.declarationPosNew.setChecked(false)
            clearShopAddressFields()
        }

        override fun afterTextChanged(editable: Editable) {
            val pinCode = editable.toString().trim { it <= ' ' }
            if (pinCode.length == 6) {
                fetchCityStates(editable.toString(), "SHOP")
            }
        }
    }

    /**
     * Unlike the shop watcher, this one leaves the shop consent ticked, since the consent text
     * names only the shop address.
     */
    private val localPincodeWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            if (binding.tncCheckbox.isChecked) {
                binding.tncCheckbox.setChecked(false)
            }
            resetLocalAddressFields()
        }

        override fun afterTextChanged(editable: Editable) {
            val pinCode = editable.toString().trim { it <= ' ' }
            if (pinCode.length == 6) {
                fetchCityStates(editable.toString(), "LOCAL")
            }
        }
    }
    private var _binding: FragmentRetailerVerificationEkycBinding? = null
    private val binding get() = _binding!!

    private var networkController: GatewayNetworkController? = null
    private var cameraManager: CameraManager? = null
    private var viewValidator: ViewValidator? = null
    private var fieldAccess: FieldAccess? = null

    private var shopName: String? = null

    private var entityTypeSelector: ClickToSelectEditText? = null
    private var poiTypeSelector: ClickToSelectEditText? = null
    private var gstTypeSelector: ClickToSelectEditText? = null
    private var panTypeSelector: ClickToSelectEditText? = null
    private var shopAddressTypeSelector: ClickToSelectEditText? = null
    private var localAddressTypeSelector: ClickToSelectEditText? = null
    private var selectedEntityDocType: DocTypeData? = null
    private var selectedPoiDocType: DocTypeData? = null
    private var selectedGstDocType: DocTypeData? = null
    private var selectedPanDocType: DocTypeData? = null
    private var selectedShopAddressDocType: DocTypeData? = null
    private var selectedLocalAddressDocType: DocTypeData? = null

    private var entityDocument: Document? = null
    private var poiDocument: Document? = null
    private var gstDocument: Document? = null
    private var panDocument: Document? = null
    private var shopAddressDocument: Document? = null
    private var localAddressDocument: Document? = null

    private var faceMatched = false

    private var entityImages = ArrayList<ProgressImageView?>()
    private var affidavitImages = ArrayList<ProgressImageView?>()

    private fun bindClickListeners() {

        binding.livePhoto.setOnClickListener {
            captureLivePhoto(it)
            if (binding.tncCheckbox.isChecked){
                observeUploadsToUncheckTnc()
            }
        }
        binding.shopLivePhoto.setOnClickListener {
            showErrorDialog(verificationDetails?.shopLocationConsent) { _, _ ->
                uploadImage("shop_live_photo", it, TypeCard.OTHER, "shop_doc_type", false)
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.shopAddressFrontImage.setOnClickListener {
            binding.shopAddressDocNumber.error = null

            if (validateShopDocument()) {
                uploadImage(
                    "shop_address_front_image", it,
                    OnboardingUtils.getTypeCard(selectedShopAddressDocType), (shopAddressTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.shopAddressBackImage.setOnClickListener {
            binding.shopAddressDocNumber.error = null

            if (validateShopDocument()) {
                uploadImage(
                    "shop_address_back_image", it,
                    OnboardingUtils.getTypeCard(selectedShopAddressDocType), (shopAddressTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.localAddressFrontImage.setOnClickListener {
            binding.localAddressDocNumber.error = null
            if (validateLocalDocument()) {
                uploadImage(
                    "local_address_front_image", it,
                    OnboardingUtils.getTypeCard(selectedLocalAddressDocType), (localAddressTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.localAddressBackImage.setOnClickListener {
            binding.localAddressDocNumber.error = null
            if (validateLocalDocument()) {
                uploadImage(
                    "local_address_back_image", it,
                    OnboardingUtils.getTypeCard(selectedLocalAddressDocType), (localAddressTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.poiFrontImage.setOnClickListener {
            binding.poiDocNumber.error = null
            if (validatePoiDocument()) {
                uploadImage(
                    "poi_front_image", it,
                    OnboardingUtils.getTypeCard(selectedPoiDocType), (poiTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.poiBackImage.setOnClickListener {
            binding.poiDocNumber.error = null
            if (validatePoiDocument()) {
                uploadImage(
                    "poi_back_image", it,
                    OnboardingUtils.getTypeCard(selectedPoiDocType), (poiTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.pvFrontImage.setOnClickListener {
            uploadImage("pv_front_image",it, TypeCard.OTHER, "police_verification", false)
            if (binding.tncCheckbox.isChecked){
                observeUploadsToUncheckTnc()
            }
        }

        binding.pvBackImage.setOnClickListener {
            uploadImage("pv_back_image",it, TypeCard.OTHER, "police_verification", false)
            if (binding.tncCheckbox.isChecked){
                observeUploadsToUncheckTnc()
            }
        }

        binding.panFrontImage.setOnClickListener {
            binding.panDocNumber.error = null
            if (validatePanDocument()) {
                uploadImage("pan_front_image",it, TypeCard.PAN_CARD, "pan_doc_type", false)
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.panBackImage.setOnClickListener {
            binding.panDocNumber.error = null
            if (validatePanDocument()) {
                uploadImage(
                    "pan_back_image",
                    it,
                    TypeCard.PAN_CARD, "pan_doc_type",false
                )
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.gstFrontImage.setOnClickListener {
            binding.gstDocNumber.error = null
            if (validateGstDocument()) {
                uploadImage("gst_image_front",it, TypeCard.OTHER, "gst_doc_type",false)
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.gstBackImage.setOnClickListener {
            binding.gstDocNumber.error = null
            if (validateGstDocument()) {
                uploadImage("gst_image_back",it, TypeCard.OTHER, "gst_doc_type",false)
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }
    }

    private fun addWatchers() {
        viewValidator?.apply {
            setValidatorErrorListener {
                showMessageDialog(getString(R.string.please_fill_all_the_mandatory_fields))
            }
            // This runs after the required fields pass. The extra checks here can show their own
            // toasts or dialogs and then leave T&C unticked.
            setValidatorListener {
                if (!isFormValid() || !isLocalAddressSectionValid()){
                    return@setValidatorListener
                }
                binding.tncCheckbox.isChecked = true
                binding.submitButton.isEnabled = true
            }
        }

        // Ticking T&C never stays ticked directly. The box is unticked at once and the validator
        // runs, and only its success listener ticks it again and enables submit. The programmatic
        // re-tick fires this listener once more, so validation runs a second time.
        binding.tncCheckbox.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (!b) {
                binding.livePhoto.isEnabled = true
                binding.shopLivePhoto.isEnabled = true
                binding.submitButton.isEnabled = false
            } else {
                clearAllFieldErrors()
                binding.tncCheckbox.isChecked = false
                viewValidator?.validate(binding.sameAsShopAddress.isChecked)
            }
        }

        watchCareOfName()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewValidator = ViewValidator(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRetailerVerificationEkycBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Failures of the DOB update are shown, and submit stops there.
     */
    override fun onFail(errorMsg: String) {
        if (activity == null) {
            return
        }
        hideLoader()
        showMessageDialog(errorMsg)
    }

    /**
     * Called by FingerCapture after the DOB update; it continues to the normal submit path.
     */
    override fun onSuccess() {
        if (activity == null) {
            return
        }
        hideLoader()
        requestDeclarationStatus()
    }

    /**
     * Arguments are read inside one try block. If any read or cast throws, the rest of the block
     * is skipped silently, including field access and the T&C text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoaderWithMessage("Fetching data...")
        clearUploadedImages()

        try {
            shopName = requireArguments().getString("SHOP_NAME")
            personName = requireArguments().getString("NAME")
            val tnc = requireArguments().getString("TNC","")
            ekycOnboardingFlowEnabled = requireArguments().getBoolean("IS_EKYC_ONBOARDING_FLOW_ENABLED")
            fromAcquisitionFlow = requireArguments().getBoolean("IS_FROM_ACQUISITION_FLOW")
            // Both flags are read from the same argument key.
            fromAcquisitionFlowSecondary = requireArguments().getBoolean("IS_FROM_ACQUISITION_FLOW")
            ekycData = requireArguments().getSerializable("EKYC_DATA") as VerificationResponseVO.EkycData?
            posVerificationStatus = requireArguments().getSerializable("POS_VERIFICATION_STATUS") as VerificationResponseVO.PosVerificationStatus?
            ekycFlags = requireArguments().getSerializable("EKYC_GLOBAL_FLAGS") as VerificationResponseVO.EkycFlags?
            binding.posName.editText?.setText(shopName)
            setupEkycSelectionView()
            val address = requireArguments().getSerializable("ADDRESS") as MyAccountAddress?
            if (address != null) {
                alreadyVerified = address.isAlreadyVerified
                // With the pincode lookup enabled, the saved shop pincode is looked up again. The
                // address fields are also filled from the saved data right after.
                if(BaseApp.getInstance().appConfig.isPinCodeApiCallEnabled) {
                    fetchCityStates(address.pinCode, "SHOP")
                }
                fillAddressFields(address)
            }
            fieldAccess = requireArguments().getSerializable("FIELD_ACCESS") as FieldAccess?
            fieldAccess?.let { applyFieldAccess(it) }
            attachLocalAddressWatchers()

            binding.tncCheckbox.text = tnc
        } catch (ignored: Exception) {
        }

        // The ekyc selection view replaces the form when a POS status was passed in or an ekyc is
        // still in progress.
        if (posVerificationStatus != null){
            binding.kycSelectionView.visibility = View.VISIBLE
            binding.mainLayout.visibility = View.GONE
        } else {
            if (isEkycInProgress()){
                binding.kycSelectionView.visibility = View.VISIBLE
                binding.mainLayout.visibility = View.GONE
            } else {
                binding.kycSelectionView.visibility = View.GONE
                binding.mainLayout.visibility = View.VISIBLE
            }
        }

        val posNumber = BaseApp.getInstance().userIdentifier
        fetchVerificationDetails(posNumber)

        binding.submitButton.setOnClickListener {
            requestViewFocus()
            submitOrUpdateDob()
        }

        addWatchers()
    }

    /**
     * Submit always passes through the face-match check first. Its result is stored and then the
     * request is built.
     */
    private fun requestDeclarationStatus() {
        getCameraManager().uploader.checkFaceMatch(
            binding.sameAsShopAddress.isChecked()
        ) { isFaceMatched: Boolean ->
            onDeclarationStatusReceived(isFaceMatched)
        }
    }

    private fun onDeclarationStatusReceived(isFaceMatched: Boolean) {
        this.faceMatched = isFaceMatched
        submitVerification()
    }

    private fun getCameraManager(): CameraManager {
        if (cameraManager == null) {
            cameraManager = CameraManager(this, "EKYC")
        }
        return cameraManager!!
    }

    private fun getNetworkController(): GatewayNetworkController? {
        if (networkController == null) {
            networkController = GatewayNetworkController()
            networkController?.setListener(activity, this)
        }
        return networkController
    }

    private fun applyFieldAccess(access: FieldAccess) {
        applyFieldStatus(PosUtils.getFieldStatus(access.poi), binding.poiLayout)
        applyFieldStatus(PosUtils.getFieldStatus(access.gst), binding.gstLayout)
        applyFieldStatus(PosUtils.getFieldStatus(access.pan), binding.panLayout)
        applyFieldStatus(PosUtils.getFieldStatus(access.entity), binding.entityLayout)
        if (isPoliceVerificationEnabled()) {
            applyFieldStatus(PosUtils.getFieldStatus(access.posPvDoc), binding.policeVerificationLayout)
        }
        applyFieldStatus(PosUtils.getFieldStatus(access.localAddress), binding.localAddressLayout)
        applyFieldStatus(PosUtils.getFieldStatus(access.posShopDoc), binding.shopDocLayout)
        applyFieldStatus(PosUtils.getFieldStatus(access.shopAddress), binding.shopAddressLayout)
        applyFieldStatus(PosUtils.getFieldStatus(access.posName), binding.posName)
        applyFieldStatus(PosUtils.getFieldStatus(access.fatherOrHusbandName), binding.fatherOrHusbandName)
        applyFieldStatus(PosUtils.getFieldStatus(access.name), binding.retailerName)
        applyFieldStatus(PosUtils.getFieldStatus(access.livePhoto), binding.livePhoto)
    }

    private fun clearAllFieldErrors() {
        clearErrorOf(binding.retailerName)
        clearErrorOf(binding.fatherOrHusbandName)
        clearErrorOf(binding.posName)
        clearErrorOf(binding.shopAddressLayout)
        clearErrorOf(binding.localAddressLayout)
        clearErrorOf(binding.shopDocLayout)
        clearErrorOf(binding.localAddressFieldsLayout)
        clearErrorOf(binding.poiLayout)
        clearErrorOf(binding.entityLayout)
        clearErrorOf(binding.panLayout)
        clearErrorOf(binding.gstLayout)
        clearErrorOf(binding.dob)
    }

    /**
     * Visibility and enabled state come from the server's field access. A field is then registered
     * as required only if it is still active.
     */
    private fun applyFieldStatus(status: PosUtils.FieldStatus, til: View?) {
        til?.visibility = status.visibility
        til?.isEnabled = status.enabled
        setupRequiredField(til)
    }

    private fun clearErrorOf(view: View?) {
        if (!PosUtils.isViewActive(view)) {
            return
        }
        if (view is TextInputLayout){
            view.error = null
        } else if (view is ViewGroup) {
            clearErrorsRecursively(view)
        }
    }

    private fun clearErrorsRecursively(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is TextInputLayout) {
                child.error = null
            } else if (child is ViewGroup) {
                clearErrorsRecursively(child)
            }
        }
    }

    /**
     * Text layouts become required fields with a change watcher. Groups are walked so that each
     * nested layout is registered the same way.
     */
    private fun setupRequiredField(view: View?) {
        if (!PosUtils.isViewActive(view)) {
            return
        }
        if (view is TextInputLayout){
            viewValidator?.addRequiredField(view)
            view.editText?.addTextChangedListener(CustomTextWatcher())
        } else {
            (view as ViewGroup?)?.let { attachWatchersWithValidator(it) }
        }
    }

    private fun attachWatchersToView(view: View?) {
        if (!PosUtils.isViewActive(view)) {
            return
        }
        if (view is TextInputLayout){
            view.editText?.addTextChangedListener(CustomTextWatcher())
        } else {
            (view as ViewGroup?)?.let { attachWatchersToGroup(it) }
        }
    }

    private fun attachWatchersWithValidator(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // The two pincode layouts get pincode validation instead of a required check, and no
            // extra watcher is added, since their own watchers already handle changes.
            when {
                child is TextInputLayout -> {
                    // pincode fields get their own validation and no change watcher
                    when (child.id) {
                        R.id.input_layout_P_E -> {
                            viewValidator?.addPinCodeField(child)
                        }
                        R.id.input_layout_S_E -> {
                            viewValidator?.addPinCodeField(child)
                        }
                        else -> {
                            child.editText?.addTextChangedListener(CustomTextWatcher())
                            viewValidator?.addRequiredField(child)
                        }
                    }
                }
                child is ViewGroup -> {
                    attachWatchersWithValidator(child)
                }
            }
        }
    }

    /**
     * Unlike attachWatchersWithValidator, this adds only change watchers, so local fields are not
     * required by the validator.
     */
    private fun attachWatchersToGroup(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            when (child) {
                is TextInputLayout -> {
                    child.editText?.addTextChangedListener(CustomTextWatcher())
                }
                is ViewGroup -> {
                    attachWatchersToGroup(child)
                }
            }
        }
    }

    private fun attachLocalAddressWatchers() {
        attachWatchersToView(binding.localAddressFieldsLayout)
    }

    private fun resetLocalAddressFields() {
        binding.localPincode.error = null
        binding.localCity.editText?.setText("")
        binding.localCity.error = null
        binding.localDistrict.editText?.setText("")
        binding.localDistrict.error = null
        binding.localState.editText?.setText("")
        binding.localState.error = null
    }

    private fun clearShopAddressFields() {
        binding.shopPincode.error = null
        binding.shopCity.editText?.setText("")
        binding.shopCity.error = null
        binding.shopDistrict.editText?.setText("")
        binding.shopDistrict.error = null
        binding.shopState.editText?.setText("")
        binding.shopState.error = null
    }

    /**
     * Both address sections query the same "local" type. Pin values for SHOP and LOCAL decide
     * which fields receive the result.
     */
    private fun fetchCityStates(pincode: String, pinValueFor: String) {
        PrepaidNetworkController.createInstance()
            .checkOutstationPincode(
                pincode,
                "local",
                object : WebResponseWrapper<PincodeWrapper?>(this) {
                    override fun onSuccess(pincodeWrapper: PincodeWrapper?) {
                        hideLoader()
                        // A null result shows the server's message, or a null message if none. No
                        // fields are filled.
                        if (pincodeWrapper?.result == null) {
                            showUtilDialog(pincodeWrapper?.error?.errorMessage, "")
                            return
                        }
                        val cityStateList = pincodeWrapper.result.cityStates
                        if (cityStateList != null && cityStateList.size != 0) {
                            if (pinValueFor == "LOCAL") {
                                (binding.localCity.editText as ClickToSelectEditText?)?.setItems(cityStateList)
                                // A single match fills city, district and state. Several matches
                                // open the city picker so the user chooses, and an empty list only
                                // shows a toast.
                                if (cityStateList.size == 1) {
                                    binding.localCity.editText?.setText(cityStateList[0].city)
                                    binding.localDistrict.editText?.setText(cityStateList[0].district)
                                    binding.localState.editText?.setText(cityStateList[0].state)
                                } else {
                                    binding.localCity.editText?.performClick()
                                }
                            }
                            if (pinValueFor == "SHOP") {
                                (binding.shopCity.editText as ClickToSelectEditText?)?.setItems(cityStateList)
                                if (cityStateList.size == 1) {
                                    binding.shopCity.editText?.setText(cityStateList[0].city)
                                    binding.shopDistrict.editText?.setText(cityStateList[0].district)
                                    binding.shopState.editText?.setText(cityStateList[0].state)
                                } else {
                                    binding.shopCity.editText?.performClick()
                                }
                            }
                        } else {
                            Utils.showToast("Internal server error!!")
                        }
                    }
                },
                ReverificationConstants.EKYC_JOURNEY
            )
    }

    private fun mapDocumentsByName(documents: List<Document?>?) {
        documents?.forEach { document ->
            if ("POI".equals(document?.name, ignoreCase = true)) {
                poiDocument = document
            }
            if ("PAN".equals(document?.name, ignoreCase = true)) {
                panDocument = document
            }
            if ("GST".equals(document?.name, ignoreCase = true)) {
                gstDocument = document
            }
            if ("ENTITY".equals(document?.name, ignoreCase = true)) {
                entityDocument = document
            }
            if ("RETAILER_SHOP_ADDRESS".equals(document?.name, ignoreCase = true)) {
                shopAddressDocument = document
            }
            if ("RETAILER_LOCAL_ADDRESS".equals(document?.name, ignoreCase = true)) {
                localAddressDocument = document
            }
        }
    }

    private fun isEntityDocumentValid(): Boolean {
        binding.entityDocNumber.error = null
        if (!OnboardingUtils.isDocTypeSelected(binding.entityDocType)) {
            showMessageDialog(getString(R.string.please_select_entity_type))
            return false
        }
        if (!OnboardingUtils.isDocNumberValid(binding.entityDocNumber, selectedEntityDocType)) {
            showMessageDialog(getString(R.string.please_upload_any_two_of_the_proofs))
            return false
        }
        return true
    }

    /**
     * Counts the slots CameraManager reports as uploaded, e.g. 1 when only the front of two is
     * done.
     */
    private fun countUploadedSlots(slots: List<ProgressImageView?>): Int =
        slots.count { getCameraManager().isUploaded(it) }

    private fun validateLivePhotoUpload(): Boolean {
        if (!getCameraManager().isUploaded(binding.livePhoto)) {
            Utils.showToast("Please upload: " + binding.livePhoto.title)
            return false
        }
        return true
    }

    private fun validateShopLocationUpload(): Boolean {
        if (shopLocationConsentRequired && !getCameraManager().isUploaded(binding.shopLivePhoto)) {
            Utils.showToast("Please upload: " + binding.shopLivePhoto.title)
            return false
        }
        return true
    }

    /**
     * A missing config or any error while reading it counts as disabled.
     */
    private fun isPoliceVerificationEnabled(): Boolean {
        return try {
            BaseApp.getInstance().appConfig?.isJkPoliceVerificationEnabled  ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun updatePoliceVerificationVisibility() {
        if (isPoliceVerificationEnabled()) {
            binding.policeVerificationLayout.visibility = View.VISIBLE
        } else {
            binding.policeVerificationLayout.visibility = View.GONE
        }
    }

    /**
     * In progress means the ekyc flow is enabled and the stored status is set and is neither "V"
     * nor "UR", compared ignoring case.
     */
    private fun isEkycInProgress(): Boolean {
        return ekycOnboardingFlowEnabled && ekycData != null
                && ekycData?.status != null
                && !ekycData?.status.equals("V", true) && !ekycData?.status.equals("UR", true)
    }

    /**
     * Only the front police verification image is required, and only while the feature is enabled.
     */
    private fun validatePoliceVerificationUpload(): Boolean {
        if (isPoliceVerificationEnabled() && !getCameraManager().isUploaded(binding.pvFrontImage)) {
            Utils.showToast("Please upload: PV " + binding.pvFrontImage.title)
            return false
        }
        return true
    }

    /**
     * Every one of the eight shop fields must be non-empty; a blank field still passes, since the
     * text is not trimmed.
     */
    private fun areAddressFieldsFilled(): Boolean {
        val fields = listOf(
            binding.shopNumber.editText,
            binding.shopStreetName.editText,
            binding.shopLocality.editText,
            binding.shopLandmark.editText,
            binding.shopPincode.editText,
            binding.shopCity.editText,
            binding.shopDistrict.editText,
            binding.shopState.editText
        )
        if (fields.all { it?.text.toString().isNotEmpty() }) {
            return true
        }
        Toast.makeText(requireContext(), requireContext().getString(2131955844), Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Placeholders are replaced ignoring case. A null shop name becomes "-".
     */
    private fun formatConsentText(name: String?, address: String, consentText: String?): String? {
        return consentText
            ?.replace("#posShopName", name ?: "-", true)
            ?.replace("#posShopAddress", address, true)
    }

    /**
     * The eight shop parts are joined with ", " and no trailing separator, e.g. "12, Main St,
     * Area, Near Park, 110001, City, District, State". Empty parts still leave their commas.
     */
    private fun getAddressSummary(): String {
        val builder = StringBuilder()
        listOf(
            binding.shopNumber.editText?.text.toString(),
            binding.shopStreetName.editText?.text.toString(),
            binding.shopLocality.editText?.text.toString(),
            binding.shopLandmark.editText?.text.toString(),
            binding.shopPincode.editText?.text.toString(),
            binding.shopCity.editText?.text.toString(),
            binding.shopDistrict.editText?.text.toString(),
            binding.shopState.editText?.text.toString()
        ).forEachIndexed { i, s ->
            if (i == listOf(
                    binding.shopNumber.editText?.text.toString(),
                    binding.shopStreetName.editText?.text.toString(),
                    binding.shopLocality.editText?.text.toString(),
                    binding.shopLandmark.editText?.text.toString(),
                    binding.shopPincode.editText?.text.toString(),
                    binding.shopCity.editText?.text.toString(),
                    binding.shopDistrict.editText?.text.toString(),
                    binding.shopState.editText?.text.toString()
                ).size - 1) {
                builder.append(s)
            } else {
                builder.append(s).append(", ")
            }
        }
        return builder.toString()
    }

    private fun setupGstTypeSelector(rawDocTypes: List<DocTypeData>?) {
        gstTypeSelector = binding.gstDocType.editText as ClickToSelectEditText?
        gstTypeSelector?.setItems(rawDocTypes)
        gstTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onGstDocTypeSelected(item, isFocused)
        }
    }

    private fun onGstDocTypeSelected(item: DocTypeData, isFocused: Boolean) {
        // A first selection keeps existing GST images. Only a change from one type to another
        // clears them and the number.
        if (selectedGstDocType != null && selectedGstDocType != item) {
            clearImageCache(binding.gstFrontImage.imageType)
            clearImageCache(binding.gstBackImage.imageType)
            binding.gstDocNumber.editText?.text?.clear()
        }
        selectedGstDocType = item
    }

    private fun setupPoiTypeSelector(rawDocTypes: List<DocTypeData>?) {
        poiTypeSelector = binding.poiDocType.editText as ClickToSelectEditText?
        poiTypeSelector?.setItems(rawDocTypes)
        poiTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onPoiDocTypeSelected(item, isFocused)
        }
    }

    private fun onPoiDocTypeSelected(id: DocTypeData, isFocused: Boolean) {
        // Unlike GST, any change including the first selection clears the POI images and number.
        if (selectedPoiDocType != id) {
            clearImageCache(binding.poiFrontImage.imageType)
            clearImageCache(binding.poiBackImage.imageType)
            binding.poiDocNumber.editText?.text?.clear()
        }
        selectedPoiDocType = id
    }

    private fun setupEntityTypeSelector(rawDocTypes: List<DocTypeData>?) {
        entityTypeSelector = binding.entityDocType.editText as ClickToSelectEditText?
        entityTypeSelector?.setItems(rawDocTypes)
        entityTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onEntityDocTypeSelected(item, isFocused)
        }
    }

    /**
     * A change clears every bound entity slot, not just the first two.
     */
    private fun onEntityDocTypeSelected(id: DocTypeData, isFocused: Boolean) {
        if (selectedEntityDocType != id) {
            for (pci in entityImages) {
                clearImageCache(pci?.imageType)
            }
            binding.entityDocNumber.editText?.text?.clear()
        }
        selectedEntityDocType = id
    }

    private fun setupPanTypeSelector(docTypeList: List<DocTypeData>?) {
        panTypeSelector = binding.panDocType.editText as ClickToSelectEditText?
        panTypeSelector?.setItems(docTypeList)
        panTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onPanDocTypeSelected(item, isFocused)
        }
    }

    private fun onPanDocTypeSelected(item: DocTypeData, isFocused: Boolean) {
        if (selectedPanDocType != null && selectedPanDocType != item) {
            clearImageCache(binding.panFrontImage.imageType)
            clearImageCache(binding.panBackImage.imageType)
            binding.panDocNumber.editText?.text?.clear()
        }
        selectedPanDocType = item
    }

    private fun setupLocalAddressTypeSelector(rawDocTypes: List<DocTypeData>?) {
        localAddressTypeSelector = binding.localAddressDocType.editText as ClickToSelectEditText?
        localAddressTypeSelector?.setItems(rawDocTypes)
        localAddressTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onLocalDocTypeSelected(item, isFocused)
        }
    }

    private fun onLocalDocTypeSelected(item: DocTypeData, isFocused: Boolean) {
        if (selectedLocalAddressDocType != item) {
            clearImageCache(binding.localAddressFrontImage.imageType)
            clearImageCache(binding.localAddressBackImage.imageType)
            binding.localAddressDocNumber.editText?.text?.clear()
        }
        selectedLocalAddressDocType = item
    }

    private fun setupShopAddressTypeSelector(rawDocTypes: List<DocTypeData>?) {
        shopAddressTypeSelector = binding.shopAddressDocType.editText as ClickToSelectEditText?
        shopAddressTypeSelector?.setItems(rawDocTypes)
        shopAddressTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onShopAddressDocTypeSelected(item, isFocused)
        }
    }

    private fun onShopAddressDocTypeSelected(item: DocTypeData, isFocused: Boolean) {
        if (selectedShopAddressDocType != null && selectedShopAddressDocType != item) {
            clearImageCache(binding.shopAddressFrontImage.imageType)
            clearImageCache(binding.shopAddressBackImage.imageType)
            binding.shopAddressDocNumber.editText?.text?.clear()
        }
        selectedShopAddressDocType = item
    }

    /**
     * Removal errors are ignored. T&C is unticked even if removal fails.
     */
    private fun clearImageCache(type: String?) {
        binding.tncCheckbox.isChecked = false
        try {
            getCameraManager().uploader.removeImage(type)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    private fun hideTncAndConsent() {
        _binding?.tncLink?.visibility = View.GONE
        _binding?.declarationPosNew?.visibility = View.GONE
    }

    private fun showPosShopConsent(consent: String?) {
        if (consent != null) {
            binding.declarationPosNew.visibility = View.VISIBLE
            binding.tncLink.visibility = View.VISIBLE
            binding.declarationPosNew.text = formatConsentText(shopName, getAddressSummary(), consent)
            binding.declarationPosNew.setOnCheckedChangeListener { btn, isChecked ->
                if (!isChecked) {
                    binding.tncCheckbox.isChecked = false
                }
            }
        } else {
            binding.declarationPosNew.visibility = View.GONE
            binding.tncLink.visibility = View.GONE
        }
    }

    /**
     * Views tied to the server response are set up only after a successful fetch, so upload clicks
     * and type pickers stay inactive until then.
     */
    private fun applyVerificationDetails(response: VerificationDetailsResponseVO) {
        verificationDetails = response.result
        mapDocumentsByName(verificationDetails?.documents)

        // The T&C link shows only when both the content and the link text are present.
        if (verificationDetails?.tnc?.content.isNullOrEmpty()) {
            hideTncAndConsent()
        } else {
            if (verificationDetails?.tnc?.hyperLinkText.isNullOrEmpty()) {
                hideTncAndConsent()
            } else {
                showTncLink(verificationDetails?.tnc)
            }
        }
        if (verificationDetails?.posShopConsent.isNullOrEmpty()){
            binding.declarationPosNew.visibility = View.GONE
        } else {
            showPosShopConsent(verificationDetails?.posShopConsent)
        }

        // The shop photo is required in isFormValid only when the server sends a shop location
        // consent text.
        if (verificationDetails?.shopLocationConsent.isNullOrEmpty()) {
            shopLocationConsentRequired = false
            binding.shopLocationLayout.visibility = View.GONE
        } else {
            shopLocationConsentRequired = true
            binding.shopLocationLayout.visibility = View.VISIBLE
        }

        updatePoliceVerificationVisibility()

        // This must run after the document map is filled, since each picker is built only for
        // documents the server listed.
        bindClickListeners()
        entityDocument?.docTypeList?.let { setupEntityTypeSelector(it) }
        poiDocument?.docTypeList?.let { setupPoiTypeSelector(it) }
        shopAddressDocument?.docTypeList?.let { setupShopAddressTypeSelector(it) }
        localAddressDocument?.docTypeList?.let { setupLocalAddressTypeSelector(it) }
        panDocument?.docTypeList?.let { setupPanTypeSelector(it) }
        gstDocument?.docTypeList?.let { setupGstTypeSelector(it) }

        // Toggling "same as shop" removes any local images and unticks T&C, so local data from the
        // other mode is never submitted.
        binding.sameAsShopAddress.setOnCheckedChangeListener { button, isChecked ->
            clearErrorOf(binding.localAddressLayout)
            clearErrorOf(binding.localAddressFieldsLayout)
            binding.tncCheckbox.isChecked = false
            clearCachedImages(
                binding.localAddressFrontImage.imageType,
                binding.localAddressBackImage.imageType
            )
            setLocalAddressVisibility(isChecked)
        }

        binding.declarationPosNew.setOnCheckedChangeListener { button, isChecked ->
            onPosShopConsentToggled(button, isChecked)
        }

        binding.shopPincode.editText?.addTextChangedListener(shopPincodeWatcher)
        binding.localPincode.editText?.addTextChangedListener(localPincodeWatcher)

        disableNameIfAirtelRetailer()

        setupEntityRecyclerView()
        setupAffidavitRecyclerView()

    }

    /**
     * Ticking the shop consent with any shop field empty is reverted at once. When all are filled,
     * the consent text is rebuilt from the current address.
     */
    private fun onPosShopConsentToggled(btn: CompoundButton, isChecked: Boolean) {
        if (areAddressFieldsFilled()) {
            binding.declarationPosNew.text = formatConsentText(shopName, getAddressSummary(), verificationDetails?.posShopConsent)
            posShopConsentChecked = isChecked
        } else {
            posShopConsentChecked = false
            binding.declarationPosNew.isChecked = false
        }
    }

    private fun clearCachedImages(frontImgType: String?, backImgType: String?) {
        binding.tncCheckbox.isChecked = false
        try {
            getCameraManager().uploader.removeImage(frontImgType)
            getCameraManager().uploader.removeImage(backImgType)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    private fun setLocalAddressVisibility(isChecked: Boolean) {
        if (isChecked) {
            binding.localAddressFieldsLayout.visibility = View.GONE
            binding.localAddressLayout.visibility = View.GONE
        } else {
            binding.localAddressFieldsLayout.visibility = View.VISIBLE
            binding.localAddressLayout.visibility = View.VISIBLE
        }
    }

    private fun validateLocalDocument(): Boolean {
        if (!OnboardingUtils.isDocTypeSelected(binding.localAddressDocType)) {
            showMessageDialog(getString(R.string.please_select_local_doc_type))
            return false
        }
        if (!OnboardingUtils.isDocNumberValid(binding.localAddressDocNumber, selectedLocalAddressDocType)) {
            showMessageDialog(getString(R.string.please_enter_local_address_doc_no))
            return false
        }
        return true
    }

    private fun uploadImage(
        docType: String,
        imgView: View,
        typeCard: TypeCard,
        docNo: String,
        shouldAllowForInvalidRedCaseForNotClearImage: Boolean = false
    ) {
        try {
            getCameraManager().captureImage(
                docType,
                imgView,
                typeCard,
                docNo,
                shouldAllowForInvalidRedCaseForNotClearImage
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fillAddressFields(address: MyAccountAddress) {
        try {
            binding.shopNumber.editText?.setText(if (address.houseNumber == null) "" else address.houseNumber)
            binding.shopStreetName.editText?.setText(if (address.streetName == null) "" else address.streetName)
            binding.shopLocality.editText?.setText(if (address.locality == null) "" else address.locality)
            binding.shopLandmark.editText?.setText(if (address.landmark == null) "" else address.landmark)
            binding.shopPincode.editText?.setText(if (address.pinCode == null) "" else address.pinCode)
            binding.shopCity.editText?.setText(if (address.city == null) "" else address.city)
            binding.shopDistrict.editText?.setText(if (address.district == null) "" else address.district)
            binding.shopState.editText?.setText(if (address.state == null) "" else address.state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each adapter gets two slots, numbered 1 and 2.
     */
    private fun buildImageSlots(type: String) = arrayListOf(type to 1, type to 2)

    private fun setupEntityRecyclerView() {
        val gridLayoutManager = GridLayoutManager(activity, 3)
        binding.entityRecyclerView.layoutManager = gridLayoutManager
        binding.entityRecyclerView.addItemDecoration(RecyclerItemDecoration(3, 0, false))
        binding.entityRecyclerView.adapter = DocumentImagesAdapter(
            false,
            buildImageSlots("Entity"),
            { position ->
                if (isEntityDocumentValid()) {
                    entityImages[position]?.setAnchorPresent(true)
                    uploadImage(
                        "entity_image\$${position + 1}",
                        entityImages[position]!!,
                        TypeCard.OTHER,
                        entityTypeSelector?.text.toString().trim { it <= ' ' },
                        true
                    )
                    if (binding.tncCheckbox.isChecked){
                        observeUploadsToUncheckTnc()
                    }
                }
            },
            { item, position ->
                binding.tncCheckbox.isChecked = false
                // Slot views are stored by the adapter position as they bind. Upload clicks index
                // this list, so a slot must bind before it can be clicked.
                entityImages.add(position, item as ProgressImageView?)
            },
            { areAllImagesUploaded(entityImages) }
        )
    }

    private fun setupAffidavitRecyclerView() {
        val gridLayoutManager = GridLayoutManager(activity, 3)
        binding.affidavitRecyclerView.layoutManager = gridLayoutManager
        binding.affidavitRecyclerView.addItemDecoration(RecyclerItemDecoration(3, 0, false))
        binding.affidavitRecyclerView.adapter = DocumentImagesAdapter(
            false,
            buildImageSlots("Affidavit"),
            { position ->
                affidavitImages[position]?.setAnchorPresent(true)
                uploadImage(
                    "affidavit_image\$${position + 1}",
                    affidavitImages[position]!!,
                    TypeCard.OTHER,
                    "affidavit_doc_type",
                    true
                )
                if (binding.tncCheckbox.isChecked){
                    observeUploadsToUncheckTnc()
                }
            },
            { item, position ->
                binding.tncCheckbox.isChecked = false
                affidavitImages.add(position, item as ProgressImageView?)
            },
            { areAllImagesUploaded(affidavitImages) }
        )
        // The affidavit grid is set up but kept hidden.
        binding.affidavitLayout.visibility = View.GONE
    }

    /**
     * Returns true for an empty list. Null entries count according to CameraManager.isUploaded.
     */
    private fun areAllImagesUploaded(images: List<ProgressImageView?>, showToast: Boolean = false): Boolean {
        for (imageView in images) {
            if (!getCameraManager().isUploaded(imageView)) {
                if (showToast) {
                    Utils.showToast("Please upload: ${describeImageSlot(imageView)}")
                }
                return false
            }
        }
        return true
    }

    private fun anyImageInProgress(images: List<ProgressImageView?>): Boolean {
        for (imageView in images) {
            if (imageView != null && imageView.isInProgress()) {
                return true
            }
        }
        return false
    }

    /**
     * Both lines use the latitude format string. A null location hides both instead of showing
     * "NA".
     */
    fun updateLocationCoordinates() {
        if (_binding != null) {
            if (location != null) {
                binding.latitude.visibility = View.VISIBLE
                binding.latitude.text = String.format(
                    getString(R.string.latitude_value),
                    if (location != null) location?.latitude else "NA"
                )
                binding.longitude.visibility = View.VISIBLE
                binding.longitude.text = String.format(
                    getString(R.string.latitude_value),
                    if (location != null) location?.longitude else "NA"
                )
            } else {
                binding.latitude.visibility = View.GONE
                binding.longitude.visibility = View.GONE
            }
        }
    }

    /**
     * Null when the parent is not a PosContainerFragment-compatible parent; the cast would throw
     * for another parent type.
     */
    private val location: Location?
        get() = (parentFragment as PosContainerFragment?)?.location

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees only one message
     * at a time: DOB, document types, live photo, shop photo, police verification, image slots,
     * local address, shop consent, then names.
     */
    private fun isFormValid(): Boolean {
        if (!validateDob()) return false
        if (!validateDocumentTypes()) return false
        if (PosUtils.isViewActive(binding.livePhoto) && !validateLivePhotoUpload()) return false
        if (PosUtils.isViewActive(binding.shopLivePhoto) && !validateShopLocationUpload()) return false
        if (!validatePoliceVerificationUpload()) {
            return false
        }
        if (!validateUploadedSlots()) return false
        if (!isLocalAddressSectionValid()) return false
        if (binding.declarationPosNew.visibility == View.VISIBLE && !posShopConsentChecked) {
            Utils.showToast(getString(R.string.please_agree_that_the_above_entered_address_is_matching_with_your_pos_location))
            return false
        }

        // When the Aadhaar name and the care-of name match after special characters are removed
        // and case is ignored, a declaration dialog is shown and validation fails, so T&C cannot
        // be ticked.
        if (namesMatch()) {
            showDeclarationDialog()
            return false
        }

        return true
    }

    /**
     * DOB is checked only while the field is active and an ekyc DOB was stored. A fully valid form
     * without ekyc DOB skips these checks.
     */
    private fun validateDob(): Boolean {
        if (PosUtils.isViewActive(binding.dob) && !dateOfBirth.isNullOrEmpty()) {
            if (!OnboardingUtils.isValidDate(binding.dobEditText.text.toString())) {
                Utils.showToast(getString(2131955211))
                binding.dob.error = getString(2131955211)
                return false
            }
            if (!OnboardingUtils.isDobInRange(binding.dobEditText.text.toString())) {
                Utils.showToast(getString(2131954663))
                binding.dob.error = getString(2131954663)
                return false
            }
        }
        return true
    }

    private fun namesMatch(): Boolean {
        return CommonUtilities.getInstance().removeSpecialChars(aadhaarName)
            .equals(CommonUtilities.getInstance().removeSpecialChars(careOfName), true)
    }

    private fun showDeclarationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.airtel_declaration))
            .setMessage(getString(R.string.aadhaar_name_and_care_of_names_are_matching_then_declaration_having_airtel_declaration))
            .setPositiveButton(getString(R.string.ok), null)
            .show()
    }

    private fun validateDocumentTypes(): Boolean {
        return validateShopDocument() &&
                validatePoiDocument() &&
                validatePanDocument() &&
                validateGstDocument() &&
                isEntityDocumentValid()
    }

    private fun validateShopDocument(): Boolean {
        if (!OnboardingUtils.isDocTypeSelected(binding.shopAddressDocType)) {
            showMessageDialog(getString(R.string.please_select_shop_doc_type))
            return false
        }
        if (!OnboardingUtils.isDocNumberValid(binding.shopAddressDocNumber, selectedShopAddressDocType)) {
            showMessageDialog(getString(R.string.please_enter_shop_address_doc_no))
            return false
        }
        return true
    }

    private fun validateGstDocument(): Boolean {
        if (!OnboardingUtils.isDocTypeSelected(binding.gstDocType)) {
            showMessageDialog(getString(R.string.please_select_gst_doc_type))
            return false
        }
        if (!OnboardingUtils.isDocNumberValid(binding.gstDocNumber, selectedGstDocType)) {
            showMessageDialog(getString(R.string.please_enter_gst_doc_no))
            return false
        }
        return true
    }

    private fun validatePoiDocument(): Boolean {
        if (!OnboardingUtils.isDocTypeSelected(binding.poiDocType)) {
            showMessageDialog(getString(R.string.please_select_poi_type))
            return false
        }
        if (!OnboardingUtils.isDocNumberValid(binding.poiDocNumber, selectedPoiDocType)) {
            showMessageDialog(getString(R.string.please_enter_poi_no))
            return false
        }
        return true
    }

    private fun validatePanDocument(): Boolean {
        if (!OnboardingUtils.isDocTypeSelected(binding.panDocType)) {
            showMessageDialog(getString(R.string.please_select_pan_document))
            return false
        }
        if (!OnboardingUtils.isDocNumberValid(binding.panDocNumber, selectedPanDocType)) {
            showMessageDialog(getString(R.string.please_enter_pan_no))
            return false
        }
        return true
    }

    /**
     * When "same as shop" is ticked, the local section is not checked, because the shop address is
     * reused.
     */
    private fun isLocalAddressSectionValid(): Boolean {
        if (!binding.sameAsShopAddress.isChecked) {
            // local address documents are optional until a type or number is given
            if (selectedLocalAddressDocType == null && binding.localAddressDocNumber.editText?.text.isNullOrEmpty()) {
                return true
            }
            // Once a local type or number is given, both the type and number must pass, and both
            // local front and back images must be uploaded. Missing images get a toast.
            if (!validateLocalDocument() || !areAllImagesUploaded(
                    arrayListOf(binding.localAddressFrontImage, binding.localAddressBackImage), true
                )
            ) {
                return false
            }
        }
        return true
    }

    private fun submitVerification() {
        showLoaderWithMessage("Submitting data...")

        getNetworkController()
            ?.submitPosVerification(buildVerifyRequest())
    }

    /**
     * Images are cleared on every view creation, so uploads never carry over into a new form.
     */
    private fun clearUploadedImages() {
        getCameraManager().deleteImages(
            binding.livePhoto,
            binding.shopLivePhoto,
            binding.shopAddressFrontImage,
            binding.shopAddressBackImage,
            binding.localAddressBackImage,
            binding.localAddressFrontImage,
            binding.pvFrontImage,
            binding.pvBackImage,
            binding.panFrontImage,
            binding.panBackImage,
            binding.gstFrontImage,
            binding.gstBackImage,
            binding.poiFrontImage,
            binding.poiBackImage
        )
        for (pci in entityImages) {
            getCameraManager().deleteImages(pci)
        }
        entityImages.clear()
        for (pci in affidavitImages) {
            getCameraManager().deleteImages(pci)
        }
        affidavitImages.clear()
    }

    /**
     * Shop, POI, PAN and GST each need front and back uploaded. Entity images are added only when
     * at least two slots exist, and then only the first two.
     */
    private fun validateUploadedSlots(): Boolean {
        val requiredSlots = mutableListOf<ProgressImageView?>().apply {

            add(binding.shopAddressFrontImage)
            add(binding.shopAddressBackImage)

            add(binding.poiFrontImage)
            add(binding.poiBackImage)

            add(binding.panFrontImage)
            // Pincode fields are re-validated on change here, so re-entering a pincode always
            // wipes the city, district and state already filled for that address.
            add(binding.panBackImage)

            add(binding.gstFrontImage)
            add(binding.gstBackImage)

            // Entity slots are appended by the adapter as views bind. Before two are bound, entity
            // images are not required here.
            if (entityImages.size >= 2) {
                entityImages.take(2).forEachIndexed { _, iv -> this.add(iv) }
            }
        }

        requiredSlots.forEach { slot ->
            if (!getCameraManager().isUploaded(slot)) {
                Utils.showToast("Please upload: ${describeImageSlot(slot)}")
                return false
            }
        }
        return true
    }

    /**
     * Any view not matched below, including entity and affidavit slots, is labelled "Entity".
     */
    private fun describeImageSlot(slot: ProgressImageView?): String {
        return when (slot) {
            binding.panFrontImage, binding.panBackImage -> "PAN ${slot?.title}"
            binding.shopAddressFrontImage, binding.shopAddressBackImage -> "Shop Address ${slot?.title}"
            binding.localAddressFrontImage, binding.localAddressBackImage -> "Local Address ${slot?.title}"
            binding.gstFrontImage, binding.gstBackImage -> "GST ${slot?.title}"
            binding.poiFrontImage, binding.poiBackImage -> "POI ${slot?.title}"
            binding.pvFrontImage, binding.pvBackImage -> "PV ${slot?.title}"
            else -> "Entity ${slot?.title}"
        }
    }

    /**
     * Consent is true only if T&C is ticked and, when the shop consent box is visible, it is
     * ticked too.
     */
    private fun buildVerifyRequest(): PosVerifyRequest {
        return PosVerifyRequest().apply {
            address = buildAddressList()
            images = getKeys()
            personalDetails = buildPersonalDetails()
            interactionId = (parentFragment as PosContainerFragment?)?.interactionId
            tnc = binding.tncCheckbox.text.toString()
            // Set consent based on whether POS shop consent checkbox is visible
            if (binding.declarationPosNew.visibility == View.VISIBLE) {
                setConsent(
                    binding.tncCheckbox.isChecked && binding.declarationPosNew.isChecked
                )
            } else {
                setConsent(
                    binding.tncCheckbox.isChecked
                )
            }
            fixedFields = buildFixedFields()
            isAlreadyVerified = alreadyVerified
            maskedAadhaarNumber = this@RetailerVerificationFragmentEKYC.maskedAadhaarNumber
            aadhaarName = this@RetailerVerificationFragmentEKYC.aadhaarName
            uidToken = this@RetailerVerificationFragmentEKYC.uidToken
            setLocalAddressSameAsShopAddress(binding.sameAsShopAddress.isChecked())
            setFormDetails(buildFormDetails())
            // The face-match result is sent only when the config enables it for the ekyc flow.
            // Otherwise the field is left unset.
            if (BaseApp.getInstance().appConfig.isFaceMatchedEnabledInEkycFlow){
                setFaceMatched(faceMatched)
            }
            // Coordinates are sent only with geofencing enabled and a known location from the
            // parent fragment. A null location leaves both fields unset.
            if (BaseApp.getInstance().appConfig != null && BaseApp.getInstance().appConfig.isGeoFencingEnabledForRetailerOnboarding){
                if (location != null){
                    this.currentLatitude = location?.latitude
                    this.currentLongitude = location?.longitude
                }
            }

            // The old interaction id and the new-onboarding flag are sent only when both ekyc data
            // and POS status were passed in.
            if (ekycData != null && posVerificationStatus != null) {
                oldInteractionId = ekycData?.interactionId
                this.isNewOnboardingRequired = posVerificationStatus?.isNewOnboardingRequired()
            }
        }
    }

    /**
     * For this retailer kind the name comes from the NAME argument and is listed in fixedFields.
     * Otherwise it comes from the field, or is null when field access hides that field.
     */
    private fun buildPersonalDetails(): PersonalDetails {
        return PersonalDetails().apply {
            if (isRetailerNumberAirtel) {
                name = personName
            } else {
                name = if (fieldAccess == null || PosUtils.isViewActive(binding.retailerName)) {
                    binding.retailerName.editText?.text.toString()
                } else {
                    null
                }
            }
            shopName = if (fieldAccess == null || PosUtils.isViewActive(binding.posName)) {
                binding.posName.editText?.text.toString()
            } else {
                null
            }
            circleId = BaseApp.getInstance().getUserProfile(BaseApp.getInstance().userIdentifier).mCircleId
            msisdn = BaseApp.getInstance().userIdentifier
            careOf = binding.fatherOrHusbandName.editText?.text.toString()

            // DOB goes in the request only when it was not updated through ekyc and the field is
            // shown. The ekyc-updated DOB is sent earlier through updateDob.
            val sendDob = dobUpdatedViaEkyc == false && binding.dob.visibility == View.VISIBLE
            if (sendDob) {
                dob = binding.dobEditText.text.toString()
            }
        }
    }

    private fun buildFixedFields(): List<String>? {
        return if (isRetailerNumberAirtel) ArrayList<String>().apply { add("name") }
        else null
    }

    /**
     * Both shop and local addresses are sent if either section is active. Otherwise no address
     * list is sent at all.
     */
    private fun buildAddressList(): List<Address>? {
        if (PosUtils.isViewActive(binding.shopAddressLayout) || PosUtils.isViewActive(binding.localAddressLayout)) {
            return listOf(
                buildAddressOfType("SHOP"),
                buildLocalAddress()
            )
        }
        return null
    }

    private fun buildAddressOfType(type: String): Address {
        return Address().apply {
            posVerificationType = "NEW"
            addressType = type
            shopNumber = binding.shopNumber.editText?.text.toString().trim { it <= ' ' }
            streetName = binding.shopStreetName.editText?.text.toString().trim { it <= ' ' }
            locality = binding.shopLocality.editText?.text.toString().trim { it <= ' ' }
            landmark = binding.shopLandmark.editText?.text.toString().trim { it <= ' ' }
            pincode = binding.shopPincode.editText?.text.toString().trim { it <= ' ' }
            city = binding.shopCity.editText?.text.toString().trim { it <= ' ' }
            district = binding.shopDistrict.editText?.text.toString().trim { it <= ' ' }
            state = binding.shopState.editText?.text.toString().trim { it <= ' ' }
        }
    }

    private fun buildLocalAddress(): Address {
        val posVerificationType = "NEW"

        // When "same as shop" is ticked, the shop fields are copied under type LOCAL.
        if (binding.sameAsShopAddress.isChecked) {
            // local address same as shop
            return buildAddressOfType(
                "LOCAL"
            )
        }

        // different local address
        val localAddress = Address().apply {
            this.posVerificationType = posVerificationType
            addressType = "LOCAL"

            shopNumber = binding.localShopNumber.editText?.text.toString().trim { it <= ' ' }
            streetName = binding.localStreetName.editText?.text.toString().trim { it <= ' ' }
            locality = binding.localLocality.editText?.text.toString().trim { it <= ' ' }
            landmark = binding.localLandmark.editText?.text.toString().trim { it <= ' ' }
            pincode = binding.localPincode.editText?.text.toString().trim { it <= ' ' }
            city = binding.localCity.editText?.text.toString().trim { it <= ' ' }
            district = binding.localDistrict.editText?.text.toString().trim { it <= ' ' }
            state = binding.localState.editText?.text.toString().trim { it <= ' ' }

        }

        return localAddress

    }

    /**
     * Only documents listed by the server are reported, in server order. PAN and GST are reported
     * only if at least one of their two images is uploaded. ENTITY is reported only once an entity
     * slot has bound. Names are matched case-sensitively here, unlike mapDocumentsByName.
     */
    private fun buildFormDetails(): FormDetails {
        val list: ArrayList<UploadedDocumentInfo> = ArrayList()
        verificationDetails?.documents?.let {
            for (doc in it) {
                when(val name = doc?.name) {
                    "POI" -> {
                        list.add(UploadedDocumentInfo(name, binding.poiDocType.editText?.text.toString(), binding.poiDocNumber.editText?.text.toString()))
                    }
                    "PAN" -> {
                        if (countUploadedSlots(listOf(binding.panFrontImage, binding.panBackImage)) > 0) {
                            list.add(UploadedDocumentInfo(name, binding.panDocType.editText?.text.toString(), binding.panDocNumber.editText?.text.toString()))
                        }
                    }
                    "GST" -> {
                        if (countUploadedSlots(listOf(binding.gstFrontImage, binding.gstBackImage)) > 0) {
                            list.add(UploadedDocumentInfo(name, binding.gstDocType.editText?.text.toString(), binding.gstDocNumber.editText?.text.toString()))
                        }
                    }
                    "RETAILER_SHOP_ADDRESS" -> {
                        list.add(UploadedDocumentInfo(name, binding.shopAddressDocType.editText?.text.toString(), binding.shopAddressDocNumber.editText?.text.toString()))
                    }
                    "RETAILER_LOCAL_ADDRESS" -> {
                        // With "same as shop", the local document repeats the shop document's type
                        // and number.
                        if (binding.sameAsShopAddress.isChecked) {
                            list.add(UploadedDocumentInfo(name, binding.shopAddressDocType.editText?.text.toString(), binding.shopAddressDocNumber.editText?.text.toString()))
                        } else {
                            list.add(UploadedDocumentInfo(name, binding.localAddressDocType.editText?.text.toString(), binding.localAddressDocNumber.editText?.text.toString()))
                        }
                    }
                    "ENTITY" -> {
                        if (entityImages.size > 0) {
                            list.add(UploadedDocumentInfo(name, binding.entityDocType.editText?.text.toString(), binding.entityDocNumber.editText?.text.toString()))
                        }
                    }
                    "AFFIDAVIT" -> {
                        if (anyImageInProgress(affidavitImages)) {
                            list.add(UploadedDocumentInfo(name,null, null))
                        }
                    }
                    else -> {
                        // Ignore other unknown types
                    }
                }
            }
        }

        return FormDetails(binding.declarationPosNew.text.toString(), list)
    }

    private fun getKeys(): List<String> = getCameraManager().uploader.keys

    /**
     * Status code "200" counts as success, and closing its dialog leaves the screen. Otherwise the
     * code is used as the title, with an empty title when status is missing.
     */
    private fun handleAgentResponse(vo: RetailerAddAgentResponseVO) {
        if ((vo.status != null) && "200" == vo.status.code) {
            showErrorDialog(vo.status.message) { dialog: DialogInterface, which: Int
                ->
                onSuccessDialogDismissed(
                    dialog,
                    which
                )
            }
        } else {
            showUtilDialog(
                if (vo.status == null) "" else "" + vo.status.code,
                if (vo.status == null || vo.status.message == null) getString(R.string.something_went_wrong_please_try_again) else vo.status.message
            )
        }
    }

    private fun requestViewFocus() {
        try {
            if (view != null) {
                view?.requestFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the DOB came through ekyc, it is sent first through FingerCapture. Its callback is
     * expected to continue to the face-match check and submit.
     */
    private fun submitOrUpdateDob() {
        if (dobUpdatedViaEkyc == true) {
            showLoaderWithMessage(getString(R.string.update_dob_loader_text))
            val interactionId = (parentFragment as PosContainerFragment?)?.interactionId ?: ""
            FingerCapture.getInstance().updateDob(requireActivity(), UpdateDOBRequest(binding.dobEditText.text.toString(), interactionId, "pos"), this)
        } else {
            requestDeclarationStatus()
        }
    }

    override fun onSuccess(data: Any?) {
        if (activity == null) {
            return
        }
        hideLoader()
        when (data){
            is RetailerAddAgentResponseVO -> handleAgentResponse(vo = data)
        }
    }

    override fun onFailure(failureMsg: String) {
        if (activity == null) {
            return
        }
        hideLoader()
        showUtilDialog(
            "Submit Error",
            failureMsg
        )
    }

    private fun onSuccessDialogDismissed(dialog: DialogInterface, which: Int) {
        if (activity != null) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * A null link text falls back to an underline range the length of the default T&C string, on
     * an empty spannable.
     */
    private fun showTncLink(tncVO: Tnc?) {
        val content = tncVO?.hyperLinkText
        val spannable = SpannableString(content)
        content?.let {
            spannable.setSpan(UnderlineSpan(), 0, it.length, 0)
        } ?: spannable.setSpan(UnderlineSpan(), 0, SpannableString(getString(R.string.terms_and_conditions)).length, 0)
        binding.tncLink.text = spannable
        binding.tncLink.setOnClickListener {
            onTncLinkClicked(tncVO, it)
        }
    }

    private fun onTncLinkClicked(tncVO: Tnc?, view: View) {
        if (activity != null && !requireActivity().isFinishing) {
            val fragment = AirtelAdsTnCBottomSheet.newInstance(tncVO?.content)
            fragment.show(childFragmentManager, "AirtelAdsTnCBottomSheet")
        }
    }

    /**
     * This reads the flag at response time. Until then, buildPersonalDetails treats the retailer
     * as not flagged.
     */
    private fun disableNameIfAirtelRetailer() {
        if (arguments != null) {
            isRetailerNumberAirtel = requireArguments().getBoolean("RETAILER_NUMBER_AIRTEL")

            if (isRetailerNumberAirtel){
                binding.retailerName.isEnabled = false
            }
        }
    }

    private fun setupEkycSelectionView() {
        binding.kycSelectionView.setCommunicator(
            object : KYCSelectionView.EKYCViewCommunicator {
                override fun onEkycResponse(ekycResponseData: EkycResponseData) {
                    applyEkycResult(result = ekycResponseData.result)
                }

                override fun onAadhaarNumberChanged(aadharNumber: String) {
                    maskedAadhaarNumber = aadharNumber
                }

                override fun onProgressVisibilityChanged(isVisible: Boolean) {
                    if (isVisible) {
                        binding.mainLayout.visibility = View.VISIBLE
                    } else {
                        binding.mainLayout.visibility = View.GONE
                    }
                }

                override fun buildInputData(): EKycInputData {
                    val iid =
                        (parentFragment as PosContainerFragment?)?.interactionId.orEmpty()
                    // A 12-character number is sent with type "A"; anything else, including null,
                    // is sent as "V".
                    val maskOrVid = if (maskedAadhaarNumber != null && (maskedAadhaarNumber?.length == 12)) "A"
                    else "V"
                    // This is empty when there is no earlier ekyc interaction, so a fresh ekyc
                    // never carries an old interaction id.
                    val oldInteractionId =
                        if (ekycData != null && ekycData?.interactionId != null) ekycData?.interactionId ?: "" else ""
                    val tokenId = BaseApp.getInstance().userIdentifier

                    return EKycInputData(
                        iid,
                        maskedAadhaarNumber,
                        "pos",
                        "prepaid",
                        maskOrVid,
                        "Y",
                        "english",
                        oldInteractionId,
                        tokenId,
                        "",
                        ""
                    )
                }
            },
            ekycFlags
        )
    }

    /**
     * Only 12- and 16-character numbers are masked. For 12 characters, the last 4 are kept after 8
     * X's: "123412341234" becomes "XXXXXXXX1234". For 16 characters, the last 4 are kept after 12
     * X's. Any other length shows a toast and leaves maskedAadhaarNumber unchanged before it is
     * pushed to the view.
     */
    private fun applyMaskedAadhaar(aadhaarNumber: String?) {
        when (aadhaarNumber?.length) {
            12 -> {
                val lastDigits = aadhaarNumber!!.substring(8)
                maskedAadhaarNumber = "XXXXXXXX$lastDigits"
            }
            16 -> {
                val lastDigits = aadhaarNumber!!.substring(12)
                maskedAadhaarNumber = "XXXXXXXXXXXX$lastDigits"
            }
            else -> Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.aadhar_no_digits_are_invalid),
                Toast.LENGTH_SHORT).show()
        }
        binding.kycSelectionView.setAadhaarNumber(maskedAadhaarNumber)
    }

    private fun watchCareOfName() {
        binding.fatherOrHusbandName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                careOfName = s.toString()
            }
            override fun afterTextChanged(s: Editable) { /* no-op */ }
        })
    }

    private fun applyEkycResult(result: EkycResponseData.Result) {
        // Masking runs on the stored number before the attributes are read, so the masked form is
        // what later goes into the verify request.
        applyMaskedAadhaar(maskedAadhaarNumber)

        for(attribute in result.attributes) {
            // Attributes are destructured by position: first the key, then an ignored component,
            // then the value, then the verified flag. Reordering the attribute's components would
            // silently swap these.
            val (key, _, value, verified) = attribute

            // Only a verified NAME locks the retailer name field. An unverified one is ignored, so
            // the field stays as the user typed it.
            if (key.equals("NAME", true) && verified == true) {
                aadhaarName = value

                binding.retailerName.editText?.setText(aadhaarName)
                binding.retailerName.editText?.setText(aadhaarName)

                binding.retailerName.isEnabled = false
            }
            // A verified CARE OF value is filled in but the field is left enabled. The user may
            // still edit it, and the watcher keeps careOfName in step with the text.
            if (key.equals("CARE OF", true) && verified == true) {
                careOfName = value

                binding.fatherOrHusbandName.editText?.setText(careOfName)
                binding.fatherOrHusbandName.editText?.setText(careOfName)

                binding.fatherOrHusbandName.isEnabled = true
            }
            // The UID token is kept whether or not it is marked verified. It is sent as-is in the
            // verify request.
            if (key.equals("UID TOKEN", true)) uidToken = value
            // The date of birth is used only when OnboardingUtils.isValidYear accepts it.
            // Otherwise the DOB field is hidden and the stored value is reset to empty.
            if (key.equals("DATE OF BIRTH", true)) {
                if (OnboardingUtils.isValidYear(value)) {
                    dateOfBirth = value
                    // A null updateDobViaEkyc counts as false, so the DOB is then sent in the
                    // verify request rather than through the separate DOB update call.
                    applyDateOfBirth(value, result.updateDobViaEkyc ?: false)
                } else {
                    resetDateOfBirth()
                }}
        }
    }

    /**
     * This stores the value and the ekyc-update flag, then shows the DOB field with a warning
     * already set as its error. It does not block submit by itself, because validateDob only
     * checks the entered text.
     */
    private fun applyDateOfBirth(dob: String, didUserChangeDob: Boolean) {
        this.dateOfBirth = dob
        this.dobUpdatedViaEkyc = didUserChangeDob

        binding.dob.error = getString(R.string.dob_warning)
        binding.dob.isErrorEnabled = true
        binding.dob.visibility = View.VISIBLE
        binding.dob.hint = getString(com.zalmevex.apblib.R.string.date_of_birth)

        // The field text is built from a format string around the stored value, so it need not
        // equal dateOfBirth itself.
        binding.dobEditText.setText(getString(R.string.string_with_reasoning, dateOfBirth))
        // The non-null assertion holds because dateOfBirth was assigned from a non-null parameter
        // two statements earlier.
        configureDobPicker(dateOfBirth!!)
    }

    private fun resetDateOfBirth() {
        this.dateOfBirth = ""
        this.dobUpdatedViaEkyc = false

        binding.dob.visibility = View.GONE
    }

    private fun configureDobPicker(dob: String) {
        try {
            // The picker treats the whole ekyc value as a year. If it is not a plain integer, for
            // example a full date, NumberFormatException hides the DOB field again.
            val yob = dob.toInt()
            binding.dobEditText.setYob(yob)
            binding.dobEditText.setTil(binding.dob)
            // The range is limited to that one year. With a year of 1990, the maximum is day 31 of
            // month index 11 and the minimum is day 1 of month index 0, i.e. December 31 and
            // January 1 when months are zero-based.
            binding.dobEditText.setMax(OnboardingUtils.getDate(31, 11, yob))
            binding.dobEditText.setMin(OnboardingUtils.getDate(1, 0, yob))
            // Any later date change unticks the T&C checkbox, so the form must be re-validated
            // before submit.
            observeDateUpdates()
        } catch (e: NumberFormatException) {
            resetDateOfBirth()
        }
    }

    /**
     * Any failure or non-"200" response shows a dialog whose button leaves the screen, since the
     * form cannot work without these details.
     */
    private fun fetchVerificationDetails(msisdn: String) {
        getNetworkController()?.getVerificationDetails(msisdn, object : OnwebServiceListener<Any> {
            override fun onSuccess(data: Any?) {
                if (activity == null) {
                    return
                }
                hideLoader()
                if (data is VerificationDetailsResponseVO && data.status?.code == "200" && data.result != null) {
                    applyVerificationDetails(data)
                } else {
                    showErrorDialog(getString(2131955900)) { dialog, _ ->
                        dialog.dismiss()
                        activity?.onBackPressed()
                    }
                }
            }

            override fun onFailure(failureMsg: String?) {
                if (activity == null) {
                    return
                }
                hideLoader()
                showErrorDialog(failureMsg ?: getString(2131955900)) { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                }
            }
        })
    }

    /**
     * Face match on the live photo is requested only when the ekyc flow and the config flag are
     * both on.
     */
    private fun captureLivePhoto(view: View) {
        try {
            getCameraManager().scanFace(
                "user_image", view,
                "live_photo", ekycOnboardingFlowEnabled && BaseApp.getInstance().appConfig.isFaceMatchedEnabledInEkycFlow,false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun observeDateUpdates() {
        binding.dobEditText.dateUpdatedLiveData.observe(viewLifecycleOwner) { updated ->
            if (updated) {
                binding.tncCheckbox.isChecked = false
            }
        }
    }

    /**
     * The observer is added again on each upload click while T&C is checked. Every observer
     * unticks T&C whenever loadingState turns true, so a new upload always forces re-validation.
     */
    private fun observeUploadsToUncheckTnc() {
        getCameraManager().loadingState.observe(viewLifecycleOwner) {
            if (it){
                binding.tncCheckbox.isChecked = false
            }
        }
    }

    /**
     * Keys here must match the ones read in onViewCreated. The acquisition flag is stored once and
     * read into both flags.
     */
    companion object {
        fun newInstance(
            shopName: String?,
            name: String?,
            address: MyAccountAddress?,
            tnc: String?,
            fieldAccess: FieldAccess?,
            isRetailerNumberAirtel: Boolean,
            isEkycOnboardingFlowEnabled: Boolean,
            ekycData: VerificationResponseVO.EkycData?,
            ekycFlags: VerificationResponseVO.EkycFlags?,
            isFromAcquisitionFlow: Boolean,
            posVerificationStatus: VerificationResponseVO.PosVerificationStatus?
        ): RetailerVerificationFragmentEKYC {
            val fragment = RetailerVerificationFragmentEKYC()
            val bundle = Bundle()
            bundle.putString("SHOP_NAME", shopName)
            bundle.putString("NAME", name)
            bundle.putString("TNC", tnc)
            bundle.putSerializable("ADDRESS", address)
            bundle.putSerializable("FIELD_ACCESS", fieldAccess)
            bundle.putBoolean("RETAILER_NUMBER_AIRTEL", isRetailerNumberAirtel)
            bundle.putBoolean("IS_EKYC_ONBOARDING_FLOW_ENABLED", isEkycOnboardingFlowEnabled)
            bundle.putSerializable("EKYC_DATA", ekycData)
            bundle.putSerializable("EKYC_GLOBAL_FLAGS", ekycFlags)
            bundle.putBoolean("IS_FROM_ACQUISITION_FLOW", isFromAcquisitionFlow)
            bundle.putSerializable("POS_VERIFICATION_STATUS", posVerificationStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

}
