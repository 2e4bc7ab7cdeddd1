/*
 * Runs one screen of a retailer verification flow. An eKYC result fills the name, care-of name and
 * year of birth, the user picks document types, enters document numbers and addresses, and images
 * are captured per slot through a lazily created CameraManager. Data arrives in two steps:
 * arguments are read in onViewCreated, then fetchVerificationDetails loads the document list, and
 * only applyVerificationDetails wires the image slots, type selectors and pincode lookups. The T&C
 * box checkBox3 gates submission: ticking it runs the ViewValidator and then isFormValid, and many
 * edits untick it again. Submit may first update the DOB through FingerCapture, then uploads
 * images through the uploader, then posts a PosVerifyRequest built from the form.
 */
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
import com.library.applicationcontroller.utils.ClickToSelectEditText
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
import com.zalmevex.agilelabs.obtevio.retailerverification.utils.OnboardingUtils.isValidAge
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.validator.ViewValidator
import com.zalmevex.reverification.model.ReverificationConstants
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.constants.TypeCard
import com.library.applicationcontroller.validateUtils.CommonUtilities

/**
 * The fragment is passed as the callback to FingerCapture.updateDob, whose result arrives in
 * onSuccess() and onFail. It is also registered on the gateway controller through setCallbacks, so
 * submit results arrive in onSuccess(data) and onFailure.
 */
class RetailerVerificationFragmentEKYC : MitraBaseFragment(), OnwebServiceListener<Any>,
    FingerCapture.UpdateDOBCallback {
    /**
     * Read from the RETAILER_NUMBER_AIRTEL argument only in disableNameIfAirtelRetailer, which
     * runs after the verification details load, so it stays false until then. When true, the name
     * input is disabled, buildPersonalDetails sends personName from the arguments, and
     * buildFixedFields lists "name".
     */
    private var isRetailerNumberAirtel: Boolean = false
    /**
     * Copied from the ADDRESS argument and sent unchanged as isAlreadyVerified in the verify
     * request.
     */
    private var alreadyVerified = false
    /**
     * From the arguments. Feeds isEkycInProgress, which picks the initial layout, and the face
     * match flag passed to scanFace in captureLivePhoto.
     */
    private var ekycOnboardingFlowEnabled: Boolean = false
    private var fromAcquisitionFlow: Boolean = false
    private var fromAcquisitionFlowSecondary = false
    /**
     * Its interactionId is sent as the old interaction ID in the eKYC input data. In the verify
     * request it is sent only when posVerificationStatus is also present.
     */
    private var ekycData: VerificationResponseVO.EkycData? = null
    /**
     * Non-null makes kycSelectionView visible at start. Together with ekycData it adds
     * oldInteractionId and isNewOnboardingRequired to the request.
     */
    private var posVerificationStatus: VerificationResponseVO.PosVerificationStatus? = null
    private var ekycFlags: VerificationResponseVO.EkycFlags? = null
    private var maskedAadhaarNumber:String? = null // Storing masked Aadhaar Number to use in upload API
    private var aadhaarName:String? = null // Storing Aadhaar Holder Name to use in upload API
    /**
     * Also overwritten on every keystroke in the care-of field by watchCareOfName, so it always
     * holds the latest typed text, not just the eKYC value.
     */
    private var careOfName: String? = null // Care of Name, compared with the Aadhaar Name before submitting
    private var uidToken:String? = null // Storing UID Token to use in upload API
    private var personName:String? = null
    /**
     * Set only in onPosShopConsentToggled, and only after all eight shop address fields are
     * filled. isFormValid rejects the form while checkBox1 is visible and this is false.
     */
    private var posShopConsentChecked = false
    /**
     * True only while the validator success listener ticks checkBox3 itself. The checkBox3
     * listener reads it to tell that tick from a user tap.
     */
    private var isTncCheckedByValidator = false
    private var verificationDetails: VerificationDetails? = null
    /**
     * Empty means the eKYC result gave no usable year of birth, and validateDob then skips its
     * checks. Otherwise it holds the four-digit value accepted from the DATE OF BIRTH attribute.
     */
    private var dateOfBirth: String? = ""
    /**
     * Chooses the submit path. When true, submitOrUpdateDob sends the DOB through FingerCapture
     * first and buildPersonalDetails leaves dob out. When false, the upload starts at once and dob
     * is sent if its field is visible.
     */
    private var dobUpdatedViaEkyc: Boolean? = false
    /**
     * Mirrors whether the details response carried a shopLocationConsent text. When true, the shop
     * location photo slot is mandatory.
     */
    private var shopLocationConsentRequired: Boolean = false

    /**
     * Attached to every required text field and to the local address fields. Any edit unticks the
     * shop consent box and T&C, so the user must consent again and validation reruns before
     * submit. setChecked(false) calls the change listeners only when the state actually changes.
     */
    private inner class CustomTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            binding.checkBox1.setChecked(false)
            if (binding.checkBox3.isChecked) {
                binding.checkBox3.setChecked(false)
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Any edit to the shop pincode unticks both boxes and blanks city, district and state. When
     * the trimmed text reaches exactly six characters, their options are looked up. For example,
     * typing the sixth digit of "123456" first clears the three fields in onTextChanged, then
     * afterTextChanged starts fetchCityStates with "SHOP".
     */
    private val shopPincodeWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (binding.checkBox3.isChecked) {
                binding.checkBox3.setChecked(false)
            }
            binding.checkBox1.setChecked(false)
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
     * Works like the shop pincode watcher but for the local address. It leaves the shop consent
     * box checkBox1 untouched.
     */
    private val localPincodeWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (binding.checkBox3.isChecked) {
                binding.checkBox3.setChecked(false)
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
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, which is why hideTncAndConsent and updateLocationCoordinates go through _binding
     * instead.
     */
    private var _binding: FragmentRetailerVerificationEkycBinding? = null
    private val binding get() = _binding!!

    /**
     * Created on first use by getNetworkController. It is bound to the activity present at that
     * moment.
     */
    private var networkController: GatewayNetworkController? = null
    /**
     * Created on first use by getCameraManager. clearUploadedImages in onViewCreated is normally
     * that first use.
     */
    private var cameraManager: CameraManager? = null
    /**
     * Created in onCreate, so it exists before onViewCreated's applyFieldAccess registers required
     * and pincode fields on it.
     */
    private var viewValidator: ViewValidator? = null
    private var fieldAccess: FieldAccess? = null

    private var shopName: String? = null

    /**
     * Each selector is the edit text of a type field, cast to ClickToSelectEditText. Each is set
     * up only if the matching document in the details response has a docTypeList.
     */
    private var entityTypeSelector: ClickToSelectEditText<DocTypeData>? = null
    private var poiTypeSelector: ClickToSelectEditText<DocTypeData>? = null
    private var gstTypeSelector: ClickToSelectEditText<DocTypeData>? = null
    private var panTypeSelector: ClickToSelectEditText<DocTypeData>? = null
    private var shopAddressTypeSelector: ClickToSelectEditText<DocTypeData>? = null
    private var localAddressTypeSelector: ClickToSelectEditText<DocTypeData>? = null
    /**
     * The last chosen type for each section. The on*Selected handlers compare a new choice against
     * it to decide whether captured images and the typed number must be discarded.
     */
    private var selectedEntityDocType: DocTypeData? = null
    private var selectedPoiDocType: DocTypeData? = null
    private var selectedGstDocType: DocTypeData? = null
    private var selectedPanDocType: DocTypeData? = null
    private var selectedShopAddressDocType: DocTypeData? = null
    private var selectedLocalAddressDocType: DocTypeData? = null

    /**
     * Filled by mapDocumentsByName from the details response. A document missing from the response
     * leaves its selector unset.
     */
    private var entityDocument: Document? = null
    private var poiDocument: Document? = null
    private var gstDocument: Document? = null
    private var panDocument: Document? = null
    private var shopAddressDocument: Document? = null
    private var localAddressDocument: Document? = null

    /**
     * Set by the uploader's callback just before submitVerification. Sent only when the app flag
     * isFaceMatchedEnabledInEkycFlow is on.
     */
    private var faceMatched = false

    /**
     * Filled by the adapters' bind callbacks, which insert each slot view at its adapter position.
     * Upload clicks, validateUploadedSlots and buildFormDetails read views back from here.
     */
    private var entityImages = ArrayList<ProgressImageView?>()
    private var affidavitImages = ArrayList<ProgressImageView?>()

    /**
     * Wires every fixed image slot. Document slots first clear that section's number error and
     * pass the type and number checks, then start a capture whose key names the slot, such as
     * "poi_front_image". If T&C is already ticked, the capture also observes the loading state so
     * T&C drops when the upload starts. Called only from applyVerificationDetails, so the slots do
     * nothing before the details load.
     */
    private fun bindClickListeners() {

        binding.progressImageView11.setOnClickListener {
            captureLivePhoto(it)
            if (binding.checkBox3.isChecked){
                observeUploadsToUncheckTnc()
            }
        }
        // The shop location photo is captured only from the consent dialog's button handler, with
        // the consent text from the details response as the message.
        binding.progressImageView14.setOnClickListener {
            showAlertDialog(verificationDetails?.shopLocationConsent) { _, _ ->
                uploadImage("shop_live_photo", it, TypeCard.OTHER, "shop_doc_type", false)
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView13.setOnClickListener {
            binding.inputLayout23.error = null

            // For type-based documents, the docNo passed to uploadImage is the trimmed label shown
            // in the type selector, not the entered number.
            if (validateShopDocument()) {
                uploadImage(
                    "shop_address_front_image", it,
                    OnboardingUtils.getCardType(selectedShopAddressDocType), (shopAddressTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView12.setOnClickListener {
            binding.inputLayout23.error = null

            if (validateShopDocument()) {
                uploadImage(
                    "shop_address_back_image", it,
                    OnboardingUtils.getCardType(selectedShopAddressDocType), (shopAddressTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView4.setOnClickListener {
            binding.inputLayout7.error = null
            if (validateLocalDocument()) {
                uploadImage(
                    "local_address_front_image", it,
                    OnboardingUtils.getCardType(selectedLocalAddressDocType), (localAddressTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView3.setOnClickListener {
            binding.inputLayout7.error = null
            if (validateLocalDocument()) {
                uploadImage(
                    "local_address_back_image", it,
                    OnboardingUtils.getCardType(selectedLocalAddressDocType), (localAddressTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView8.setOnClickListener {
            binding.inputLayout18.error = null
            if (validatePoiDocument()) {
                uploadImage(
                    "poi_front_image", it,
                    OnboardingUtils.getCardType(selectedPoiDocType), (poiTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView7.setOnClickListener {
            binding.inputLayout18.error = null
            if (validatePoiDocument()) {
                uploadImage(
                    "poi_back_image", it,
                    OnboardingUtils.getCardType(selectedPoiDocType), (poiTypeSelector as? AppCompatEditText)?.text.toString().trim(),false
                )
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        // Police verification slots need no type or number check. They pass the fixed label
        // "police_verification".
        binding.progressImageView10.setOnClickListener {
            uploadImage("pv_front_image",it, TypeCard.OTHER, "police_verification", false)
            if (binding.checkBox3.isChecked){
                observeUploadsToUncheckTnc()
            }
        }

        binding.progressImageView9.setOnClickListener {
            uploadImage("pv_back_image",it, TypeCard.OTHER, "police_verification", false)
            if (binding.checkBox3.isChecked){
                observeUploadsToUncheckTnc()
            }
        }

        binding.progressImageView6.setOnClickListener {
            binding.inputLayout16.error = null
            if (validatePanDocument()) {
                uploadImage("pan_front_image",it, TypeCard.PAN_CARD, "pan_doc_type", false)
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView5.setOnClickListener {
            binding.inputLayout16.error = null
            if (validatePanDocument()) {
                uploadImage(
                    "pan_back_image",
                    it,
                    TypeCard.PAN_CARD, "pan_doc_type",false
                )
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView2.setOnClickListener {
            binding.inputLayout4.error = null
            if (validateGstDocument()) {
                uploadImage("gst_image_front",it, TypeCard.OTHER, "gst_doc_type",false)
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }

        binding.progressImageView1.setOnClickListener {
            binding.inputLayout4.error = null
            if (validateGstDocument()) {
                uploadImage("gst_image_back",it, TypeCard.OTHER, "gst_doc_type",false)
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            }
        }
    }

    private fun addWatchers() {
        viewValidator?.apply {
            // Shown when the ViewValidator finds a failing required field. The detailed checks in
            // isFormValid do not run in that case.
            setValidatorErrorListener {
                showMessage(getString(R.string.please_fill_all_the_mandatory_fields))
            }
            setValidatorListener {
                // Both checks must pass before T&C ticks and submit is enabled. Each one shows its
                // own toast or message on failure. isFormValid also runs
                // isLocalAddressSectionValid, so that check runs twice.
                if (!isFormValid() || !isLocalAddressSectionValid()){
                    return@setValidatorListener
                }
                isTncCheckedByValidator = true
                binding.checkBox3.isChecked = true
                isTncCheckedByValidator = false
                binding.button.isEnabled = true
            }
        }

        // Ticking T&C never stays ticked directly. The box is unticked at once and the validator
        // runs, and only its success listener ticks it again and enables submit. The programmatic
        // re-tick is ignored by this listener, so validation does not run again.
        binding.checkBox3.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                // Unticking always disables submit. The only way it is enabled again is the
                // validator success listener above.
                binding.progressImageView11.isEnabled = true
                binding.progressImageView14.isEnabled = true
                binding.button.isEnabled = false
            } else if (!isTncCheckedByValidator) {
                // Old errors are cleared so only this pass's errors show. The validator receives
                // whether the local address is the same as the shop address.
                clearAllFieldErrors()
                binding.checkBox3.isChecked = false
                viewValidator?.validateExcludingPoaPoi(binding.checkBox2.isChecked)
            }
        }

        // Care-of tracking starts here, after arguments and field access are applied, so
        // careOfName follows the user's edits from then on.
        watchCareOfName()
    }

    /**
     * The validator needs the activity, so it is built here. It then exists before any required
     * field is registered in onViewCreated.
     */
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
     * Reached when the DOB update started in submitOrUpdateDob fails. The loader stops and the
     * error shows, and no upload or submission follows.
     */
    override fun onFail(errorMsg: String) {
        if (activity == null) {
            return
        }
        hideLoader()
        showMessage(errorMsg)
    }

    /**
     * Reached when the DOB update succeeds. It continues with the same image upload and submit
     * step used when no DOB update is needed.
     */
    override fun onSuccess() {
        if (activity == null) {
            return
        }
        hideLoader()
        requestDeclarationStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoader("Fetching data...")
        // Drops captured images left in the camera manager from earlier and empties both slot
        // lists, so adapter binds start from index zero.
        clearUploadedImages()

        // An exception in this block skips its remaining steps without any message. The layout
        // choice, the details fetch and the submit wiring below still run.
        try {
            shopName = requireArguments().getString("SHOP_NAME")
            personName = requireArguments().getString("NAME")
            val tnc = requireArguments().getString("TNC","")
            ekycOnboardingFlowEnabled = requireArguments().getBoolean("IS_EKYC_ONBOARDING_FLOW_ENABLED")
            fromAcquisitionFlow = requireArguments().getBoolean("IS_FROM_ACQUISITION_FLOW")
            fromAcquisitionFlowSecondary = requireArguments().getBoolean("IS_FROM_ACQUISITION_FLOW")
            ekycData = requireArguments().getSerializable("EKYC_DATA") as VerificationResponseVO.EkycData?
            posVerificationStatus = requireArguments().getSerializable("POS_VERIFICATION_STATUS") as VerificationResponseVO.PosVerificationStatus?
            ekycFlags = requireArguments().getSerializable("EKYC_GLOBAL_FLAGS") as VerificationResponseVO.EkycFlags?
            binding.inputLayout21.editText?.setText(shopName)
            // The eKYC view gets its communicator before any other setup, so eKYC results can fill
            // the name, care-of and DOB fields.
            setupEkycSelectionView()
            val address = requireArguments().getSerializable("ADDRESS") as MyAccountAddress?
            if (address != null) {
                alreadyVerified = address.isAlreadyVerified
                // The shop pincode watcher is attached only in applyVerificationDetails, after the
                // details response arrives. So filling the pincode here neither blanks city,
                // district and state nor triggers a second lookup.
                if(BaseApp.getInstance().appFlags.isPinCodeApiCallEnabled) {
                    fetchCityStates(address.pinCode, "SHOP")
                }
                // This runs before applyFieldAccess attaches CustomTextWatcher, so the prefill
                // does not untick the consent boxes.
                fillAddressFields(address)
            }
            fieldAccess = requireArguments().getSerializable("FIELD_ACCESS") as FieldAccess?
            fieldAccess?.let { applyFieldAccess(it) }
            // Local address edits untick the consent boxes, but these fields are not added to the
            // validator as required.
            attachLocalAddressWatchers()

            // The T&C text from the arguments is also what buildVerifyRequest sends as tnc.
            binding.checkBox3.text = tnc
        } catch (ignored: Exception) {
        }

        // The eKYC selector is shown when a POS verification status was passed or isEkycInProgress
        // is true. Otherwise linearLayout11 is shown. The eKYC view can later toggle
        // linearLayout11 through setInProgress.
        if (posVerificationStatus != null){
            binding.kycSelectionView.visibility = View.VISIBLE
            binding.linearLayout11.visibility = View.GONE
        } else {
            if (isEkycInProgress()){
                binding.kycSelectionView.visibility = View.VISIBLE
                binding.linearLayout11.visibility = View.GONE
            } else {
                binding.kycSelectionView.visibility = View.GONE
                binding.linearLayout11.visibility = View.VISIBLE
            }
        }

        // The signed-in user's identifier is used as the MSISDN for the details request.
        val posNumber = BaseApp.getInstance().userIdentifier
        fetchVerificationDetails(posNumber)

        // Focus moves to the root view before submitOrUpdateDob decides between the DOB update and
        // a direct upload.
        binding.button.setOnClickListener {
            requestViewFocus()
            submitOrUpdateDob()
        }

        addWatchers()
    }

    /**
     * Uploads the captured images, passing whether the local address equals the shop address. The
     * callback's face match result leads straight to submitVerification.
     */
    private fun requestDeclarationStatus() {
        getCameraManager().uploader.uploadLocalAddressImages(
            binding.checkBox2.isChecked()
        ) { isFaceMatched: Boolean ->
            onDeclarationStatusReceived(isFaceMatched)
        }
    }

    private fun onDeclarationStatusReceived(isFaceMatched: Boolean) {
        this.faceMatched = isFaceMatched
        submitVerification()
    }

    /**
     * Created lazily with the "EKYC" label, and the same instance serves all captures, upload
     * checks and removals on this screen.
     */
    private fun getCameraManager(): CameraManager {
        if (cameraManager == null) {
            cameraManager = CameraManager(this, "EKYC")
        }
        return cameraManager!!
    }

    /**
     * Created once and registered with this fragment, so submit results come back to
     * onSuccess(data) and onFailure. fetchVerificationDetails passes its own listener instead.
     */
    private fun getNetworkController(): GatewayNetworkController? {
        if (networkController == null) {
            networkController = GatewayNetworkController()
            networkController?.setCallbacks(activity, this)
        }
        return networkController
    }

    /**
     * Each section takes its visibility and enabled state from PosUtils.getFieldStatus and
     * registers its fields with the validator. The police verification section is touched only
     * when that feature flag is on; otherwise it keeps its layout state until
     * updatePoliceVerificationVisibility runs.
     */
    private fun applyFieldAccess(access: FieldAccess) {
        applyFieldStatus(PosUtils.getFieldStatus(access.poi), binding.linearLayout6)
        applyFieldStatus(PosUtils.getFieldStatus(access.gst), binding.linearLayout3)
        applyFieldStatus(PosUtils.getFieldStatus(access.pan), binding.linearLayout5)
        applyFieldStatus(PosUtils.getFieldStatus(access.entity), binding.linearLayout2)
        if (isPoliceVerificationEnabled()) {
            applyFieldStatus(PosUtils.getFieldStatus(access.posPvDoc), binding.linearLayout7)
        }
        applyFieldStatus(PosUtils.getFieldStatus(access.localAddress), binding.linearLayout4)
        applyFieldStatus(PosUtils.getFieldStatus(access.posShopDoc), binding.linearLayout10)
        applyFieldStatus(PosUtils.getFieldStatus(access.shopAddress), binding.linearLayout8)
        applyFieldStatus(PosUtils.getFieldStatus(access.posName), binding.inputLayout21)
        applyFieldStatus(PosUtils.getFieldStatus(access.fatherOrHusbandName), binding.inputLayout6)
        applyFieldStatus(PosUtils.getFieldStatus(access.name), binding.inputLayout20)
        applyFieldStatus(PosUtils.getFieldStatus(access.livePhoto), binding.progressImageView11)
    }

    /**
     * Clears errors on every section that validation can mark. Sections that PosUtils.isViewActive
     * rejects are skipped.
     */
    private fun clearAllFieldErrors() {
        clearErrorOf(binding.inputLayout20)
        clearErrorOf(binding.inputLayout6)
        clearErrorOf(binding.inputLayout21)
        clearErrorOf(binding.linearLayout8)
        clearErrorOf(binding.linearLayout4)
        clearErrorOf(binding.linearLayout10)
        clearErrorOf(binding.linearLayout9)
        clearErrorOf(binding.linearLayout6)
        clearErrorOf(binding.linearLayout2)
        clearErrorOf(binding.linearLayout5)
        clearErrorOf(binding.linearLayout3)
        clearErrorOf(binding.inputLayout1)
    }

    /**
     * Status is applied before setupRequiredField, so the active check sees the new visibility and
     * enabled state. A hidden or disabled section then gets no required fields.
     */
    private fun applyFieldStatus(status: PosUtils.FieldStatus, til: View?) {
        til?.visibility = status.visibility
        til?.isEnabled = status.enabled
        setupRequiredField(til)
    }

    /**
     * A TextInputLayout is cleared directly, and any other ViewGroup is searched for nested
     * TextInputLayouts at any depth. Other views are ignored.
     */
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
     * A single TextInputLayout becomes required and gets the untick watcher. A group is walked by
     * attachWatchersWithValidator, which treats pincode layouts differently.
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

    /**
     * Same traversal as setupRequiredField, but it adds only the untick watcher and never
     * registers fields with the validator.
     */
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

    /**
     * Walks the group at any depth. Shop and local pincode layouts are registered for pincode
     * validation only; their change handling comes from the dedicated pincode watchers. Every
     * other TextInputLayout becomes required with the untick watcher.
     */
    private fun attachWatchersWithValidator(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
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
        attachWatchersToView(binding.linearLayout9)
    }

    /**
     * Blanks city, district and state and clears the pincode error, but keeps the pincode text
     * being typed.
     */
    private fun resetLocalAddressFields() {
        binding.inputLayout13.error = null
        binding.inputLayout9.editText?.setText("")
        binding.inputLayout9.error = null
        binding.inputLayout10.editText?.setText("")
        binding.inputLayout10.error = null
        binding.inputLayout14.editText?.setText("")
        binding.inputLayout14.error = null
    }

    /**
     * The shop counterpart of resetLocalAddressFields. It keeps the pincode and blanks city,
     * district and state.
     */
    private fun clearShopAddressFields() {
        binding.inputLayout30.error = null
        binding.inputLayout25.editText?.setText("")
        binding.inputLayout25.error = null
        binding.inputLayout26.editText?.setText("")
        binding.inputLayout26.error = null
        binding.inputLayout31.editText?.setText("")
        binding.inputLayout31.error = null
    }

    /**
     * Looks up city, district and state for a pincode, and pinValueFor picks which address section
     * receives them. The result list becomes the options of the city selector. One entry fills all
     * three fields, for example one match fills city, district and state at once. Several entries
     * open the city picker through performClick. A missing result shows the server's error
     * message, and an empty list shows a toast.
     */
    private fun fetchCityStates(pincode: String, pinValueFor: String) {
        PrepaidNetworkController.createInstance()
            .checkOutstationPincode(
                pincode,
                "local",
                object : WebResponseWrapper<PincodeWrapper?>(this) {
                    override fun onSuccess(pincodeWrapper: PincodeWrapper?) {
                        hideLoader()
                        if (pincodeWrapper?.result == null) {
                            showErrorDialog(pincodeWrapper?.error?.errorMessage, "")
                            return
                        }
                        val cityStateList = pincodeWrapper.result.cityStates
                        if (cityStateList != null && cityStateList.size != 0) {
                            if (pinValueFor == "LOCAL") {
                                (binding.inputLayout9.editText as ClickToSelectEditText<ClickToSelectEditText.Listable>?)?.setItems(cityStateList as List<ClickToSelectEditText.Listable>)
                                if (cityStateList.size == 1) {
                                    binding.inputLayout9.editText?.setText(cityStateList[0].city)
                                    binding.inputLayout10.editText?.setText(cityStateList[0].district)
                                    binding.inputLayout14.editText?.setText(cityStateList[0].state)
                                } else {
                                    binding.inputLayout9.editText?.performClick()
                                }
                            }
                            if (pinValueFor == "SHOP") {
                                (binding.inputLayout25.editText as ClickToSelectEditText<ClickToSelectEditText.Listable>?)?.setItems(cityStateList as List<ClickToSelectEditText.Listable>)
                                if (cityStateList.size == 1) {
                                    binding.inputLayout25.editText?.setText(cityStateList[0].city)
                                    binding.inputLayout26.editText?.setText(cityStateList[0].district)
                                    binding.inputLayout31.editText?.setText(cityStateList[0].state)
                                } else {
                                    binding.inputLayout25.editText?.performClick()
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

    /**
     * Matches names case-insensitively, so "poi" and "POI" both fill poiDocument. If a name
     * repeats, the last one wins. Null entries and unknown names are skipped, and a null list
     * changes nothing.
     */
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

    /**
     * Clears the entity number error first. Then it requires a selected entity type, and finally a
     * number that OnboardingUtils.validateDocNumber accepts for that type.
     */
    private fun isEntityDocumentValid(): Boolean {
        binding.inputLayout2.error = null
        if (!OnboardingUtils.validateNotBlank(binding.inputLayout3)) {
            showMessage(getString(R.string.please_select_entity_type))
            return false
        }
        if (!OnboardingUtils.validateDocNumber(binding.inputLayout2, selectedEntityDocType)) {
            showMessage(getString(R.string.please_upload_any_two_of_the_proofs))
            return false
        }
        return true
    }

    /**
     * Counts slots whose image the camera manager reports as uploaded. buildFormDetails uses it to
     * include PAN and GST only when at least one side was captured.
     */
    private fun countUploadedSlots(slots: List<ProgressImageView?>): Int =
        slots.count { getCameraManager().isUploaded(it) }

    /**
     * The toast names the slot by its own title.
     */
    private fun validateLivePhotoUpload(): Boolean {
        if (!getCameraManager().isUploaded(binding.progressImageView11)) {
            Utils.showToast("Please upload: " + binding.progressImageView11.title)
            return false
        }
        return true
    }

    /**
     * Required only when the details response carried a shop location consent text.
     */
    private fun validateShopLocationUpload(): Boolean {
        if (shopLocationConsentRequired && !getCameraManager().isUploaded(binding.progressImageView14)) {
            Utils.showToast("Please upload: " + binding.progressImageView14.title)
            return false
        }
        return true
    }

    /**
     * A missing flags object or any exception counts as disabled.
     */
    private fun isPoliceVerificationEnabled(): Boolean {
        return try {
            BaseApp.getInstance().appFlags?.isJkPoliceVerificationEnabled  ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun updatePoliceVerificationVisibility() {
        if (isPoliceVerificationEnabled()) {
            binding.linearLayout7.visibility = View.VISIBLE
        } else {
            binding.linearLayout7.visibility = View.GONE
        }
    }

    /**
     * True only when the eKYC flow is enabled and ekycData has a status other than "V" or "UR",
     * compared case-insensitively. A null status gives false.
     */
    private fun isEkycInProgress(): Boolean {
        return ekycOnboardingFlowEnabled && ekycData != null
                && ekycData?.status != null
                && !ekycData?.status.equals("V", true) && !ekycData?.status.equals("UR", true)
    }

    /**
     * Only the front slot, progressImageView10, is required. The back slot stays optional.
     */
    private fun validatePoliceVerificationUpload(): Boolean {
        if (isPoliceVerificationEnabled() && !getCameraManager().isUploaded(binding.progressImageView10)) {
            Utils.showToast("Please upload: PV " + binding.progressImageView10.title)
            return false
        }
        return true
    }

    /**
     * All eight shop address fields must be non-empty before shop consent can be ticked. Otherwise
     * a toast shows and the caller reverts the box.
     */
    private fun areAddressFieldsFilled(): Boolean {
        val fields = listOf(
            binding.inputLayout29.editText,
            binding.inputLayout32.editText,
            binding.inputLayout28.editText,
            binding.inputLayout27.editText,
            binding.inputLayout30.editText,
            binding.inputLayout25.editText,
            binding.inputLayout26.editText,
            binding.inputLayout31.editText
        )
        if (fields.all { it?.text.toString().isNotEmpty() }) {
            return true
        }
        Toast.makeText(requireContext(), requireContext().getString(R.string.selfie_required_message), Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Replaces the placeholders case-insensitively. A null name becomes "-", and a null consent
     * text gives null. For example, "#posShopName at #posShopAddress" with shop "Store A" and
     * address "1, Main Rd" gives "Store A at 1, Main Rd".
     */
    private fun formatConsentText(name: String?, address: String, consentText: String?): String? {
        return consentText
            ?.replace("#posShopName", name ?: "-", true)
            ?.replace("#posShopAddress", address, true)
    }

    /**
     * Joins the eight shop address fields with ", " and leaves no separator after the last one.
     * Empty fields still take a slot, so "1", "Main Rd", "", "", "123456", "CityA", "DistA",
     * "StateA" gives "1, Main Rd, , , 123456, CityA, DistA, StateA".
     */
    private fun getAddressSummary(): String {
        val builder = StringBuilder()
        listOf(
            binding.inputLayout29.editText?.text.toString(),
            binding.inputLayout32.editText?.text.toString(),
            binding.inputLayout28.editText?.text.toString(),
            binding.inputLayout27.editText?.text.toString(),
            binding.inputLayout30.editText?.text.toString(),
            binding.inputLayout25.editText?.text.toString(),
            binding.inputLayout26.editText?.text.toString(),
            binding.inputLayout31.editText?.text.toString()
        ).forEachIndexed { i, s ->
            if (i == listOf(
                    binding.inputLayout29.editText?.text.toString(),
                    binding.inputLayout32.editText?.text.toString(),
                    binding.inputLayout28.editText?.text.toString(),
                    binding.inputLayout27.editText?.text.toString(),
                    binding.inputLayout30.editText?.text.toString(),
                    binding.inputLayout25.editText?.text.toString(),
                    binding.inputLayout26.editText?.text.toString(),
                    binding.inputLayout31.editText?.text.toString()
                ).size - 1) {
                builder.append(s)
            } else {
                builder.append(s).append(", ")
            }
        }
        return builder.toString()
    }

    /**
     * Loads the GST types from the details response and routes each pick to onGstDocTypeSelected.
     */
    private fun setupGstTypeSelector(rawDocTypes: List<DocTypeData>?) {
        gstTypeSelector = binding.inputLayout5.editText as ClickToSelectEditText<DocTypeData>?
        gstTypeSelector?.setItems(rawDocTypes)
        gstTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onGstDocTypeSelected(item, isFocused)
        }
    }

    /**
     * Images and the number are discarded only when switching away from an earlier, different
     * choice. The first pick keeps anything already entered.
     */
    private fun onGstDocTypeSelected(item: DocTypeData, isFocused: Boolean) {
        if (selectedGstDocType != null && selectedGstDocType != item) {
            clearImageCache(binding.progressImageView2.imageType)
            clearImageCache(binding.progressImageView1.imageType)
            binding.inputLayout4.editText?.text?.clear()
        }
        selectedGstDocType = item
    }

    private fun setupPoiTypeSelector(rawDocTypes: List<DocTypeData>?) {
        poiTypeSelector = binding.inputLayout19.editText as ClickToSelectEditText<DocTypeData>?
        poiTypeSelector?.setItems(rawDocTypes)
        poiTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onPoiDocTypeSelected(item, isFocused)
        }
    }

    /**
     * Unlike the GST and PAN handlers, this has no null check on the earlier choice. So even the
     * first pick (null differs from the item) drops POI images and the number.
     */
    private fun onPoiDocTypeSelected(id: DocTypeData, isFocused: Boolean) {
        if (selectedPoiDocType != id) {
            clearImageCache(binding.progressImageView8.imageType)
            clearImageCache(binding.progressImageView7.imageType)
            binding.inputLayout18.editText?.text?.clear()
        }
        selectedPoiDocType = id
    }

    private fun setupEntityTypeSelector(rawDocTypes: List<DocTypeData>?) {
        entityTypeSelector = binding.inputLayout3.editText as ClickToSelectEditText<DocTypeData>?
        entityTypeSelector?.setItems(rawDocTypes)
        entityTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onEntityDocTypeSelected(item, isFocused)
        }
    }

    /**
     * Any change, including the first pick, drops images in every bound entity slot and the entity
     * number.
     */
    private fun onEntityDocTypeSelected(id: DocTypeData, isFocused: Boolean) {
        if (selectedEntityDocType != id) {
            for (pci in entityImages) {
                clearImageCache(pci?.imageType)
            }
            binding.inputLayout2.editText?.text?.clear()
        }
        selectedEntityDocType = id
    }

    private fun setupPanTypeSelector(docTypeList: List<DocTypeData>?) {
        panTypeSelector = binding.inputLayout17.editText as ClickToSelectEditText<DocTypeData>?
        panTypeSelector?.setItems(docTypeList)
        panTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onPanDocTypeSelected(item, isFocused)
        }
    }

    /**
     * Like the GST handler, the first pick keeps existing PAN images and number, and only a later
     * different choice clears them.
     */
    private fun onPanDocTypeSelected(item: DocTypeData, isFocused: Boolean) {
        if (selectedPanDocType != null && selectedPanDocType != item) {
            clearImageCache(binding.progressImageView6.imageType)
            clearImageCache(binding.progressImageView5.imageType)
            binding.inputLayout16.editText?.text?.clear()
        }
        selectedPanDocType = item
    }

    private fun setupLocalAddressTypeSelector(rawDocTypes: List<DocTypeData>?) {
        localAddressTypeSelector = binding.inputLayout8.editText as ClickToSelectEditText<DocTypeData>?
        localAddressTypeSelector?.setItems(rawDocTypes)
        localAddressTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onLocalDocTypeSelected(item, isFocused)
        }
    }

    /**
     * Like the POI handler, the first pick also clears, because null differs from any item.
     */
    private fun onLocalDocTypeSelected(item: DocTypeData, isFocused: Boolean) {
        if (selectedLocalAddressDocType != item) {
            clearImageCache(binding.progressImageView4.imageType)
            clearImageCache(binding.progressImageView3.imageType)
            binding.inputLayout7.editText?.text?.clear()
        }
        selectedLocalAddressDocType = item
    }

    private fun setupShopAddressTypeSelector(rawDocTypes: List<DocTypeData>?) {
        shopAddressTypeSelector = binding.inputLayout24.editText as ClickToSelectEditText<DocTypeData>?
        shopAddressTypeSelector?.setItems(rawDocTypes)
        shopAddressTypeSelector?.setOnItemSelectedListener { item, _, isFocused ->
            onShopAddressDocTypeSelected(item, isFocused)
        }
    }

    /**
     * Clears only when replacing a different earlier choice, like the GST and PAN handlers.
     */
    private fun onShopAddressDocTypeSelected(item: DocTypeData, isFocused: Boolean) {
        if (selectedShopAddressDocType != null && selectedShopAddressDocType != item) {
            clearImageCache(binding.progressImageView13.imageType)
            clearImageCache(binding.progressImageView12.imageType)
            binding.inputLayout23.editText?.text?.clear()
        }
        selectedShopAddressDocType = item
    }

    /**
     * Every image removal also unticks T&C, so the form must be validated again. Any failure
     * during removal is swallowed.
     */
    private fun clearImageCache(type: String?) {
        binding.checkBox3.isChecked = false
        try {
            getCameraManager().uploader.removeImage(type)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    /**
     * Uses _binding, so a call after the view is destroyed does nothing.
     */
    private fun hideTncAndConsent() {
        _binding?.textView7?.visibility = View.GONE
        _binding?.checkBox1?.visibility = View.GONE
    }

    /**
     * The consent text is filled with the shop name and address as they stand at this moment.
     * onPosShopConsentToggled refreshes it when the box is ticked. The listener set here is
     * replaced later in applyVerificationDetails.
     */
    private fun showPosShopConsent(consent: String?) {
        if (consent != null) {
            binding.checkBox1.visibility = View.VISIBLE
            binding.textView7.visibility = View.VISIBLE
            binding.checkBox1.text = formatConsentText(shopName, getAddressSummary(), consent)
            binding.checkBox1.setOnCheckedChangeListener { btn, isChecked ->
                if (!isChecked) {
                    binding.checkBox3.isChecked = false
                }
            }
        } else {
            binding.checkBox1.visibility = View.GONE
            binding.textView7.visibility = View.GONE
        }
    }

    /**
     * Runs once the details load and does all setup that depends on them. Documents are mapped
     * before the selectors read their type lists, and click listeners, pincode watchers and slot
     * grids exist only from here on.
     */
    private fun applyVerificationDetails(response: VerificationDetailsResponseVO) {
        verificationDetails = response.result
        mapDocumentsByName(verificationDetails?.documents)

        // The T&C link appears only when both the content and the link text are non-empty.
        // Otherwise the link and the shop consent box are hidden, though the consent check below
        // can show the box again.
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
            binding.checkBox1.visibility = View.GONE
        } else {
            showPosShopConsent(verificationDetails?.posShopConsent)
        }

        // The shop location consent text shows the photo section and makes that photo mandatory in
        // isFormValid.
        if (verificationDetails?.shopLocationConsent.isNullOrEmpty()) {
            shopLocationConsentRequired = false
            binding.linearLayout12.visibility = View.GONE
        } else {
            shopLocationConsentRequired = true
            binding.linearLayout12.visibility = View.VISIBLE
        }

        // Shows the police verification section only when the feature flag is on.
        updatePoliceVerificationVisibility()

        bindClickListeners()
        entityDocument?.docTypeList?.let { setupEntityTypeSelector(it) }
        poiDocument?.docTypeList?.let { setupPoiTypeSelector(it) }
        shopAddressDocument?.docTypeList?.let { setupShopAddressTypeSelector(it) }
        localAddressDocument?.docTypeList?.let { setupLocalAddressTypeSelector(it) }
        panDocument?.docTypeList?.let { setupPanTypeSelector(it) }
        gstDocument?.docTypeList?.let { setupGstTypeSelector(it) }

        // Toggling "local same as shop" clears local address errors, unticks T&C, drops both local
        // address images and shows or hides the local sections.
        binding.checkBox2.setOnCheckedChangeListener { button, isChecked ->
            clearErrorOf(binding.linearLayout4)
            clearErrorOf(binding.linearLayout9)
            binding.checkBox3.isChecked = false
            clearCachedImages(
                binding.progressImageView4.imageType,
                binding.progressImageView3.imageType
            )
            setLocalAddressVisibility(isChecked)
        }

        binding.checkBox1.setOnCheckedChangeListener { button, isChecked ->
            onPosShopConsentToggled(button, isChecked)
        }

        // The pincode watchers are attached only now, after fillAddressFields ran in
        // onViewCreated, so the prefilled pincode does not wipe the city fields.
        binding.inputLayout30.editText?.addTextChangedListener(shopPincodeWatcher)
        binding.inputLayout13.editText?.addTextChangedListener(localPincodeWatcher)

        // Runs only after the details load, so the name field stays editable until then.
        disableNameIfAirtelRetailer()

        // The slot grids are built last. Their bind callbacks fill entityImages and
        // affidavitImages, which onViewCreated emptied.
        setupEntityRecyclerView()
        setupAffidavitRecyclerView()

    }

    /**
     * Unticking always drops T&C. Ticking succeeds only when every shop address field is filled;
     * the consent text is then rebuilt from the current address. Otherwise the box reverts and the
     * flag stays false.
     */
    private fun onPosShopConsentToggled(btn: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            binding.checkBox3.isChecked = false
        }
        if (areAddressFieldsFilled()) {
            binding.checkBox1.text = formatConsentText(shopName, getAddressSummary(), verificationDetails?.posShopConsent)
            posShopConsentChecked = isChecked
        } else {
            posShopConsentChecked = false
            binding.checkBox1.isChecked = false
        }
    }

    /**
     * Like clearImageCache, but removes a front and back pair together after unticking T&C.
     */
    private fun clearCachedImages(frontImgType: String?, backImgType: String?) {
        binding.checkBox3.isChecked = false
        try {
            getCameraManager().uploader.removeImage(frontImgType)
            getCameraManager().uploader.removeImage(backImgType)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    /**
     * Checked means the local address equals the shop address, so the local address sections are
     * hidden.
     */
    private fun setLocalAddressVisibility(isChecked: Boolean) {
        if (isChecked) {
            binding.linearLayout9.visibility = View.GONE
            binding.linearLayout4.visibility = View.GONE
        } else {
            binding.linearLayout9.visibility = View.VISIBLE
            binding.linearLayout4.visibility = View.VISIBLE
        }
    }

    /**
     * Requires a local address type, then a number that validateDocNumber accepts for that type,
     * and shows the matching message on failure.
     */
    private fun validateLocalDocument(): Boolean {
        if (!OnboardingUtils.validateNotBlank(binding.inputLayout8)) {
            showMessage(getString(R.string.please_select_local_doc_type))
            return false
        }
        if (!OnboardingUtils.validateDocNumber(binding.inputLayout7, selectedLocalAddressDocType)) {
            showMessage(getString(R.string.please_enter_local_address_doc_no))
            return false
        }
        return true
    }

    /**
     * Starts a capture through the camera manager. Exceptions are only printed, so a failed start
     * leaves the slot unchanged. Only the entity and affidavit slots pass true for the last flag.
     */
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

    /**
     * Null address parts become empty text. The shop pincode watcher is not attached yet when this
     * runs from onViewCreated.
     */
    private fun fillAddressFields(address: MyAccountAddress) {
        try {
            binding.inputLayout29.editText?.setText(if (address.houseNumber == null) "" else address.houseNumber)
            binding.inputLayout32.editText?.setText(if (address.streetName == null) "" else address.streetName)
            binding.inputLayout28.editText?.setText(if (address.locality == null) "" else address.locality)
            binding.inputLayout27.editText?.setText(if (address.landmark == null) "" else address.landmark)
            binding.inputLayout30.editText?.setText(if (address.pinCode == null) "" else address.pinCode)
            binding.inputLayout25.editText?.setText(if (address.city == null) "" else address.city)
            binding.inputLayout26.editText?.setText(if (address.district == null) "" else address.district)
            binding.inputLayout31.editText?.setText(if (address.state == null) "" else address.state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds two slots for the adapter, for example "Entity" gives [("Entity", 1), ("Entity", 2)].
     */
    private fun buildImageSlots(type: String) = arrayListOf(type to 1, type to 2)

    /**
     * A three-column grid of entity image slots. A click at a position needs a valid entity type
     * and number, then captures into the view stored at that position. Position 0 uses the key
     * "entity_image$1", because the escaped dollar sign is literal. The third callback tells the
     * adapter whether every stored slot is uploaded.
     */
    private fun setupEntityRecyclerView() {
        val gridLayoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView2.layoutManager = gridLayoutManager
        binding.recyclerView2.addItemDecoration(RecyclerItemDecoration(3, 0, false))
        binding.recyclerView2.adapter = DocumentImagesAdapter(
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
                    if (binding.checkBox3.isChecked){
                        observeUploadsToUncheckTnc()
                    }
                }
            },
            { item, position ->
                binding.checkBox3.isChecked = false
                // The bind callback stores each slot view at its adapter position and unticks T&C.
                entityImages.add(position, item as ProgressImageView?)
            },
            { areAllImagesUploaded(entityImages) }
        )
    }

    /**
     * Same grid as the entity slots but with no type or number check before capture. The key for
     * position 1 is "affidavit_image$2". The surrounding section is hidden after setup.
     */
    private fun setupAffidavitRecyclerView() {
        val gridLayoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView1.layoutManager = gridLayoutManager
        binding.recyclerView1.addItemDecoration(RecyclerItemDecoration(3, 0, false))
        binding.recyclerView1.adapter = DocumentImagesAdapter(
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
                if (binding.checkBox3.isChecked){
                    observeUploadsToUncheckTnc()
                }
            },
            { item, position ->
                binding.checkBox3.isChecked = false
                affidavitImages.add(position, item as ProgressImageView?)
            },
            { areAllImagesUploaded(affidavitImages) }
        )
        binding.linearLayout1.visibility = View.GONE
    }

    /**
     * Stops at the first slot that is not uploaded, and can toast its label. An empty list counts
     * as all uploaded.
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

    /**
     * True when any non-null slot view is disabled.
     */
    private fun anyImageInProgress(images: List<ProgressImageView?>): Boolean {
        for (imageView in images) {
            if (imageView != null && !imageView.isEnabled) {
                return true
            }
        }
        return false
    }

    /**
     * A null location hides both lines instead of showing "NA".
     */
    fun updateLocationCoordinates() {
        // Public and reads the parent's location, so it guards on _binding for calls that arrive
        // after the view is destroyed.
        if (_binding != null) {
            if (location != null) {
                binding.textView5.visibility = View.VISIBLE
                binding.textView5.text = String.format(
                    getString(R.string.latitude_value),
                    if (location != null) location?.latitude else "NA"
                )
                binding.textView6.visibility = View.VISIBLE
                binding.textView6.text = String.format(
                    getString(R.string.longitude_value),
                    if (location != null) location?.longitude else "NA"
                )
            } else {
                binding.textView5.visibility = View.GONE
                binding.textView6.visibility = View.GONE
            }
        }
    }

    /**
     * The parent fragment must be a PosContainerFragment or absent. A null parent gives a null
     * location.
     */
    private val location: Location?
        get() = (parentFragment as PosContainerFragment?)?.location

    /**
     * Checks run in a fixed order, and the first failure shows its own message and ends the run:
     * DOB, document types and numbers, live photo, shop location photo, police verification,
     * required image slots, local address, shop consent. When the eKYC name equals the care-of
     * name, the declaration dialog shows and the form is rejected.
     */
    private fun isFormValid(): Boolean {
        if (!validateDob()) return false
        if (!validateDocumentTypes()) return false
        if (PosUtils.isViewActive(binding.progressImageView11) && !validateLivePhotoUpload()) return false
        if (PosUtils.isViewActive(binding.progressImageView14) && !validateShopLocationUpload()) return false
        if (!validatePoliceVerificationUpload()) {
            return false
        }
        if (!validateUploadedSlots()) return false
        if (!isLocalAddressSectionValid()) return false
        if (binding.checkBox1.visibility == View.VISIBLE && !posShopConsentChecked) {
            Utils.showToast(getString(R.string.please_agree_that_the_above_entered_address_is_matching_with_your_pos_location))
            return false
        }

        if (namesMatch()) {
            showDeclarationDialog()
            return false
        }

        return true
    }

    /**
     * Runs only when the DOB field is active and eKYC supplied a year. OnboardingUtils.isValidDate
     * and then isValidAge check the chosen date, and a failure marks the field and shows a toast.
     */
    private fun validateDob(): Boolean {
        if (PosUtils.isViewActive(binding.inputLayout1) && !dateOfBirth.isNullOrEmpty()) {
            if (!OnboardingUtils.isValidDate(binding.datePickerEditText.text.toString())) {
                Utils.showToast(getString(R.string.dob_under_age_message))
                binding.inputLayout1.error = getString(R.string.dob_under_age_message)
                return false
            }
            if (!binding.datePickerEditText.text.toString().isValidAge()) {
                Utils.showToast(getString(R.string.invalid_dob_message))
                binding.inputLayout1.error = getString(R.string.invalid_dob_message)
                return false
            }
        }
        return true
    }

    /**
     * Both names pass through CommonUtilities.removeSpecialChars and are compared ignoring case,
     * so names that differ only in stripped characters or letter case still match.
     */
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

    /**
     * Stops at the first failure, so only one section's message shows per attempt. The order is
     * shop, POI, PAN, GST, entity.
     */
    private fun validateDocumentTypes(): Boolean {
        return validateShopDocument() &&
                validatePoiDocument() &&
                validatePanDocument() &&
                validateGstDocument() &&
                isEntityDocumentValid()
    }

    private fun validateShopDocument(): Boolean {
        if (!OnboardingUtils.validateNotBlank(binding.inputLayout24)) {
            showMessage(getString(R.string.please_select_shop_doc_type))
            return false
        }
        if (!OnboardingUtils.validateDocNumber(binding.inputLayout23, selectedShopAddressDocType)) {
            showMessage(getString(R.string.please_enter_shop_address_doc_no))
            return false
        }
        return true
    }

    private fun validateGstDocument(): Boolean {
        if (!OnboardingUtils.validateNotBlank(binding.inputLayout5)) {
            showMessage(getString(R.string.please_select_gst_doc_type))
            return false
        }
        if (!OnboardingUtils.validateDocNumber(binding.inputLayout4, selectedGstDocType)) {
            showMessage(getString(R.string.please_enter_gst_doc_no))
            return false
        }
        return true
    }

    private fun validatePoiDocument(): Boolean {
        if (!OnboardingUtils.validateNotBlank(binding.inputLayout19)) {
            showMessage(getString(R.string.please_select_poi_type))
            return false
        }
        if (!OnboardingUtils.validateDocNumber(binding.inputLayout18, selectedPoiDocType)) {
            showMessage(getString(R.string.please_enter_poi_no))
            return false
        }
        return true
    }

    private fun validatePanDocument(): Boolean {
        if (!OnboardingUtils.validateNotBlank(binding.inputLayout17)) {
            showMessage(getString(R.string.please_select_pan_document))
            return false
        }
        if (!OnboardingUtils.validateDocNumber(binding.inputLayout16, selectedPanDocType)) {
            showMessage(getString(R.string.please_enter_pan_no))
            return false
        }
        return true
    }

    private fun isLocalAddressSectionValid(): Boolean {
        // When the local address equals the shop address, nothing here is checked.
        if (!binding.checkBox2.isChecked) {
            // local address documents are optional until a type or number is given
            if (selectedLocalAddressDocType == null && binding.inputLayout7.editText?.text.isNullOrEmpty()) {
                return true
            }
            // Once a type or number is given, both the front and back local address images become
            // mandatory, and a toast names the missing one.
            if (!validateLocalDocument() || !areAllImagesUploaded(
                    arrayListOf(binding.progressImageView4, binding.progressImageView3), true
                )
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Reached only after the uploader callback, so the request lists the image keys the uploader
     * holds at that point.
     */
    private fun submitVerification() {
        showLoader("Submitting data...")

        getNetworkController()
            ?.submitRetailerEkycV2(buildVerifyRequest())
    }

    /**
     * Removes images for every fixed slot and every entity and affidavit slot. The slot lists are
     * then emptied, so later binds refill them from index zero.
     */
    private fun clearUploadedImages() {
        getCameraManager().deleteImages(
            binding.progressImageView11,
            binding.progressImageView14,
            binding.progressImageView13,
            binding.progressImageView12,
            binding.progressImageView3,
            binding.progressImageView4,
            binding.progressImageView10,
            binding.progressImageView9,
            binding.progressImageView6,
            binding.progressImageView5,
            binding.progressImageView2,
            binding.progressImageView1,
            binding.progressImageView8,
            binding.progressImageView7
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
     * The front and back slots of shop address, POI, PAN and GST are all required. The first two
     * entity slots count only once at least two have been bound. The first missing slot is named
     * in a toast.
     */
    private fun validateUploadedSlots(): Boolean {
        val requiredSlots = mutableListOf<ProgressImageView?>().apply {

            add(binding.progressImageView13)
            add(binding.progressImageView12)

            add(binding.progressImageView8)
            add(binding.progressImageView7)

            add(binding.progressImageView6)
            add(binding.progressImageView5)

            add(binding.progressImageView2)
            add(binding.progressImageView1)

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
     * Prefixes a slot's title with its section. Any slot not listed falls back to "Entity".
     */
    private fun describeImageSlot(slot: ProgressImageView?): String {
        return when (slot) {
            binding.progressImageView6, binding.progressImageView5 -> "PAN ${slot?.title}"
            binding.progressImageView13, binding.progressImageView12 -> "Shop Address ${slot?.title}"
            binding.progressImageView4, binding.progressImageView3 -> "Local Address ${slot?.title}"
            binding.progressImageView2, binding.progressImageView1 -> "GST ${slot?.title}"
            binding.progressImageView8, binding.progressImageView7 -> "POI ${slot?.title}"
            binding.progressImageView10, binding.progressImageView9 -> "PV ${slot?.title}"
            else -> "Entity ${slot?.title}"
        }
    }

    /**
     * Gathers the whole form into one request. Consent means T&C and, when the shop consent box is
     * shown, that box too. Face match, coordinates and the old interaction data are added only
     * when their flag or data is present.
     */
    private fun buildVerifyRequest(): PosVerifyRequest {
        return PosVerifyRequest().apply {
            address = buildAddressList()
            images = getKeys()
            personalDetails = buildPersonalDetails()
            interactionId = (parentFragment as PosContainerFragment?)?.interactionId
            // The T&C label text itself is sent, which is the TNC argument set in onViewCreated.
            tnc = binding.checkBox3.text.toString()
            // Set consent based on whether POS shop consent checkbox is visible
            if (binding.checkBox1.visibility == View.VISIBLE) {
                setConsent(
                    binding.checkBox3.isChecked && binding.checkBox1.isChecked
                )
            } else {
                setConsent(
                    binding.checkBox3.isChecked
                )
            }
            fixedFields = buildFixedFields()
            isAlreadyVerified = alreadyVerified
            maskedAadhaarNumber = this@RetailerVerificationFragmentEKYC.maskedAadhaarNumber
            aadhaarName = this@RetailerVerificationFragmentEKYC.aadhaarName
            uidToken = this@RetailerVerificationFragmentEKYC.uidToken
            setLocalAddressSameAsShopAddress(binding.checkBox2.isChecked())
            setFormDetails(buildFormDetails())
            if (BaseApp.getInstance().appFlags.isFaceMatchedEnabledInEkycFlow){
                setFaceMatched(faceMatched)
            }
            if (BaseApp.getInstance().appFlags != null && BaseApp.getInstance().appFlags.isGeoFencingEnabledForRetailerOnboarding){
                if (location != null){
                    this.currentLatitude = location?.latitude
                    this.currentLongitude = location?.longitude
                }
            }

            if (ekycData != null && posVerificationStatus != null) {
                oldInteractionId = ekycData?.interactionId
                this.isNewOnboardingRequired = posVerificationStatus?.isNewOnboardingRequired()
            }
        }
    }

    /**
     * The name is personName when isRetailerNumberAirtel is set. Otherwise it is the field text
     * when there is no field access or the field is active, and null if not. dob is sent only when
     * the DOB was not updated via eKYC and its field is visible.
     */
    private fun buildPersonalDetails(): PersonalDetails {
        return PersonalDetails().apply {
            if (isRetailerNumberAirtel) {
                name = personName
            } else {
                name = if (fieldAccess == null || PosUtils.isViewActive(binding.inputLayout20)) {
                    binding.inputLayout20.editText?.text.toString()
                } else {
                    null
                }
            }
            shopName = if (fieldAccess == null || PosUtils.isViewActive(binding.inputLayout21)) {
                binding.inputLayout21.editText?.text.toString()
            } else {
                null
            }
            circleId = BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().userIdentifier).getmCircleId()
            msisdn = BaseApp.getInstance().userIdentifier
            careOf = binding.inputLayout6.editText?.text.toString()

            val sendDob = dobUpdatedViaEkyc == false && binding.inputLayout1.visibility == View.VISIBLE
            if (sendDob) {
                dob = binding.datePickerEditText.text.toString()
            }
        }
    }

    /**
     * Lists "name" only when isRetailerNumberAirtel is set, and otherwise returns null.
     */
    private fun buildFixedFields(): List<String>? {
        return if (isRetailerNumberAirtel) ArrayList<String>().apply { add("name") }
        else null
    }

    /**
     * Sends both the shop and the local address when either section is active, and null when both
     * are inactive.
     */
    private fun buildAddressList(): List<Address>? {
        if (PosUtils.isViewActive(binding.linearLayout8) || PosUtils.isViewActive(binding.linearLayout4)) {
            return listOf(
                buildAddressOfType("SHOP"),
                buildLocalAddress()
            )
        }
        return null
    }

    /**
     * Always reads the shop fields, trimmed. The type argument only sets addressType, so "LOCAL"
     * here copies the shop address.
     */
    private fun buildAddressOfType(type: String): Address {
        return Address().apply {
            posVerificationType = "NEW"
            addressType = type
            shopNumber = binding.inputLayout29.editText?.text.toString().trim { it <= ' ' }
            streetName = binding.inputLayout32.editText?.text.toString().trim { it <= ' ' }
            locality = binding.inputLayout28.editText?.text.toString().trim { it <= ' ' }
            landmark = binding.inputLayout27.editText?.text.toString().trim { it <= ' ' }
            pincode = binding.inputLayout30.editText?.text.toString().trim { it <= ' ' }
            city = binding.inputLayout25.editText?.text.toString().trim { it <= ' ' }
            district = binding.inputLayout26.editText?.text.toString().trim { it <= ' ' }
            state = binding.inputLayout31.editText?.text.toString().trim { it <= ' ' }
        }
    }

    /**
     * Uses the shop fields when the local address equals the shop address. Otherwise it reads the
     * separate local fields.
     */
    private fun buildLocalAddress(): Address {
        val posVerificationType = "NEW"

        if (binding.checkBox2.isChecked) {
            // local address same as shop
            return buildAddressOfType(
                "LOCAL"
            )
        }

        // different local address
        val localAddress = Address().apply {
            this.posVerificationType = posVerificationType
            addressType = "LOCAL"

            shopNumber = binding.inputLayout22.editText?.text.toString().trim { it <= ' ' }
            streetName = binding.inputLayout15.editText?.text.toString().trim { it <= ' ' }
            locality = binding.inputLayout12.editText?.text.toString().trim { it <= ' ' }
            landmark = binding.inputLayout11.editText?.text.toString().trim { it <= ' ' }
            pincode = binding.inputLayout13.editText?.text.toString().trim { it <= ' ' }
            city = binding.inputLayout9.editText?.text.toString().trim { it <= ' ' }
            district = binding.inputLayout10.editText?.text.toString().trim { it <= ' ' }
            state = binding.inputLayout14.editText?.text.toString().trim { it <= ' ' }

        }

        return localAddress

    }

    /**
     * Walks the documents from the details response, matching their names exactly. POI and the
     * shop address are always listed. PAN and GST are listed only with at least one uploaded side,
     * and the local address takes the shop type and number when they are the same. Entity is
     * listed once any slot is bound, and affidavit, with null values, when anyImageInProgress is
     * true. The shop consent text goes along as well.
     */
    private fun buildFormDetails(): FormDetails {
        val list: ArrayList<UploadedDocumentInfo> = ArrayList()
        verificationDetails?.documents?.let {
            for (doc in it) {
                when(val name = doc?.name) {
                    "POI" -> {
                        list.add(UploadedDocumentInfo(name, binding.inputLayout19.editText?.text.toString(), binding.inputLayout18.editText?.text.toString()))
                    }
                    "PAN" -> {
                        if (countUploadedSlots(listOf(binding.progressImageView6, binding.progressImageView5)) > 0) {
                            list.add(UploadedDocumentInfo(name, binding.inputLayout17.editText?.text.toString(), binding.inputLayout16.editText?.text.toString()))
                        }
                    }
                    "GST" -> {
                        if (countUploadedSlots(listOf(binding.progressImageView2, binding.progressImageView1)) > 0) {
                            list.add(UploadedDocumentInfo(name, binding.inputLayout5.editText?.text.toString(), binding.inputLayout4.editText?.text.toString()))
                        }
                    }
                    "RETAILER_SHOP_ADDRESS" -> {
                        list.add(UploadedDocumentInfo(name, binding.inputLayout24.editText?.text.toString(), binding.inputLayout23.editText?.text.toString()))
                    }
                    "RETAILER_LOCAL_ADDRESS" -> {
                        if (binding.checkBox2.isChecked) {
                            list.add(UploadedDocumentInfo(name, binding.inputLayout24.editText?.text.toString(), binding.inputLayout23.editText?.text.toString()))
                        } else {
                            list.add(UploadedDocumentInfo(name, binding.inputLayout8.editText?.text.toString(), binding.inputLayout7.editText?.text.toString()))
                        }
                    }
                    "ENTITY" -> {
                        if (entityImages.size > 0) {
                            list.add(UploadedDocumentInfo(name, binding.inputLayout3.editText?.text.toString(), binding.inputLayout2.editText?.text.toString()))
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

        return FormDetails(binding.checkBox1.text.toString(), list)
    }

    /**
     * The image keys are whatever the uploader currently holds, cast to a list of strings.
     */
    private fun getKeys(): List<String> = getCameraManager().uploader.imageTypes as List<String>

    /**
     * A status code of "200" shows the server message, and closing that dialog leaves the screen.
     * Otherwise an error dialog shows the code with the server message, or a generic text when
     * either is missing.
     */
    private fun handleAgentResponse(vo: RetailerAddAgentResponseVO) {
        if ((vo.status != null) && "200" == vo.status.code) {
            showAlertDialog(vo.status.message) { dialog: DialogInterface, which: Int
                ->
                onSuccessDialogDismissed(
                    dialog,
                    which
                )
            }
        } else {
            showErrorDialog(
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
     * With a DOB updated via eKYC, the date is sent first with the parent's interaction ID (empty
     * if absent) and "pos". The flow then continues in onSuccess() or stops in onFail. Without
     * one, the image upload starts at once.
     */
    private fun submitOrUpdateDob() {
        if (dobUpdatedViaEkyc == true) {
            showLoader(getString(R.string.update_dob_loader_text))
            val interactionId = (parentFragment as PosContainerFragment?)?.interactionId ?: ""
            FingerCapture.getInstance().updateDob(requireActivity(), UpdateDOBRequest(binding.datePickerEditText.text.toString(), interactionId, "pos"), this)
        } else {
            requestDeclarationStatus()
        }
    }

    /**
     * Only a RetailerAddAgentResponseVO is acted on. Any other type just stops the loader.
     */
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
        showErrorDialog(
            "Submit Error",
            failureMsg
        )
    }

    /**
     * Guarded because the dialog can outlive the activity.
     */
    private fun onSuccessDialogDismissed(dialog: DialogInterface, which: Int) {
        if (activity != null) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Underlines the whole link text, and a tap shows the T&C content. With no link text, the
     * underline span instead takes the length of the default terms string.
     */
    private fun showTncLink(tncVO: Tnc?) {
        val content = tncVO?.hyperLinkText
        val spannable = SpannableString(content)
        content?.let {
            spannable.setSpan(UnderlineSpan(), 0, it.length, 0)
        } ?: spannable.setSpan(UnderlineSpan(), 0, SpannableString(getString(R.string.terms_and_conditions)).length, 0)
        binding.textView7.text = spannable
        binding.textView7.setOnClickListener {
            onTncLinkClicked(tncVO, it)
        }
    }

    private fun onTncLinkClicked(tncVO: Tnc?, view: View) {
        // The bottom sheet is shown only while the activity is alive and not finishing.
        if (activity != null && !requireActivity().isFinishing) {
            val fragment = AirtelAdsTnCBottomSheet.newInstance(tncVO?.content)
            fragment.show(childFragmentManager, "AirtelAdsTnCBottomSheet")
        }
    }

    private fun disableNameIfAirtelRetailer() {
        if (arguments != null) {
            isRetailerNumberAirtel = requireArguments().getBoolean("RETAILER_NUMBER_AIRTEL")

            if (isRetailerNumberAirtel){
                binding.inputLayout20.isEnabled = false
            }
        }
    }

    /**
     * Connects the eKYC view to this form. It receives the result and the submitted number,
     * toggles linearLayout11 and builds the eKYC input on request. The global eKYC flags from the
     * arguments go with it.
     */
    private fun setupEkycSelectionView() {
        binding.kycSelectionView.setupEkyc(
            object : KYCSelectionView.EKYCViewCommunicator {
                override fun onResult(ekycResponseData: EkycResponseData) {
                    applyEkycResult(result = ekycResponseData.result)
                }

                override fun onNumberSubmitted(aadharNumber: String?) {
                    // The number is stored as entered, and applyEkycResult later replaces it with
                    // its masked form.
                    maskedAadhaarNumber = aadharNumber
                }

                override fun setInProgress(isVisible: Boolean) {
                    if (isVisible) {
                        binding.linearLayout11.visibility = View.VISIBLE
                    } else {
                        binding.linearLayout11.visibility = View.GONE
                    }
                }

                override fun inputData(): EKycInputData {
                    val iid =
                        (parentFragment as PosContainerFragment?)?.interactionId.orEmpty()
                    // A 12-character stored number gives "A" and anything else "V". For example, a
                    // 16-character number or a null one gives "V".
                    val maskOrVid = if (maskedAadhaarNumber != null && (maskedAadhaarNumber?.length == 12)) "A"
                    else "V"
                    // Empty unless ekycData has an interaction ID.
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
     * Keeps the last four characters and replaces the rest with X. For example, "123456789012"
     * becomes "XXXXXXXX9012", and a 16-character value becomes twelve X's followed by its last
     * four. Any other length shows a toast and leaves the value unchanged, but it is still passed
     * to the view.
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
        binding.kycSelectionView.setNumber(maskedAadhaarNumber)
    }

    /**
     * Keeps careOfName equal to the field's text after every change, so namesMatch always compares
     * against what is on screen.
     */
    private fun watchCareOfName() {
        binding.inputLayout6.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                careOfName = s.toString()
            }
            override fun afterTextChanged(s: Editable) { /* no-op */ }
        })
    }

    /**
     * Masks the stored number first, then reads each attribute by key, ignoring case. A verified
     * NAME fills the name field and disables it, and a verified CARE OF fills the care-of field
     * and keeps it editable. The UID TOKEN is stored whether or not it is verified.
     */
    private fun applyEkycResult(result: EkycResponseData.Result) {
        applyMaskedAadhaar(maskedAadhaarNumber)

        for(attribute in result.attributes) {
            val (key, _, value, verified) = attribute

            if (key.equals("NAME", true) && verified == true) {
                aadhaarName = value

                binding.inputLayout20.editText?.setText(aadhaarName)
                binding.inputLayout20.editText?.setText(aadhaarName)

                binding.inputLayout20.isEnabled = false
            }
            if (key.equals("CARE OF", true) && verified == true) {
                careOfName = value

                binding.inputLayout6.editText?.setText(careOfName)
                binding.inputLayout6.editText?.setText(careOfName)

                binding.inputLayout6.isEnabled = true
            }
            if (key.equals("UID TOKEN", true)) uidToken = value
            // The date of birth is used only when OnboardingUtils.isFourDigitNumber accepts it.
            // Otherwise the DOB field is hidden and the stored value is reset to empty.
            if (key.equals("DATE OF BIRTH", true)) {
                if (OnboardingUtils.isFourDigitNumber(value)) {
                    dateOfBirth = value
                    applyDateOfBirth(value!!, result.updateDobViaEkyc ?: false)
                } else {
                    resetDateOfBirth()
                }}
        }
    }

    /**
     * Shows the DOB field with a standing warning message. It fills the field from the
     * string_with_reasoning resource and limits the picker to the given year.
     */
    private fun applyDateOfBirth(dob: String, didUserChangeDob: Boolean) {
        this.dateOfBirth = dob
        this.dobUpdatedViaEkyc = didUserChangeDob

        binding.inputLayout1.error = getString(R.string.dob_warning)
        binding.inputLayout1.isErrorEnabled = true
        binding.inputLayout1.visibility = View.VISIBLE
        binding.inputLayout1.hint = getString(com.zalmevex.apblib.R.string.date_of_birth)

        binding.datePickerEditText.setText(getString(R.string.string_with_reasoning, dateOfBirth))
        configureDobPicker(dateOfBirth!!)
    }

    /**
     * Hides the DOB field and resets the stored value and flag, so validateDob skips its checks
     * and buildPersonalDetails sends no dob.
     */
    private fun resetDateOfBirth() {
        this.dateOfBirth = ""
        this.dobUpdatedViaEkyc = false

        binding.inputLayout1.visibility = View.GONE
    }

    /**
     * Parses the year and builds the picker bounds from day 1, month 0 and day 31, month 11 of
     * that year through OnboardingUtils.toMillis. For "1990" both bounds fall in 1990. A value
     * that is not a number hides the field instead.
     */
    private fun configureDobPicker(dob: String) {
        try {
            val yob = dob.toInt()
            binding.datePickerEditText.setYob(yob)
            binding.datePickerEditText.setTil(binding.inputLayout1)
            binding.datePickerEditText.setMax(OnboardingUtils.toMillis(31, 11, yob))
            binding.datePickerEditText.setMin(OnboardingUtils.toMillis(1, 0, yob))
            observeDateUpdates()
        } catch (e: NumberFormatException) {
            resetDateOfBirth()
        }
    }

    /**
     * Continues only on a VerificationDetailsResponseVO with status code "200" and a non-null
     * result. Anything else, or a failure, shows a dialog and leaves the screen when it is closed.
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
                    showAlertDialog(getString(R.string.ekyc_failed_message)) { dialog, _ ->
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
                showAlertDialog(failureMsg ?: getString(R.string.ekyc_failed_message)) { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                }
            }
        })
    }

    /**
     * Face match is requested only when the eKYC flow is enabled and the app flag
     * isFaceMatchedEnabledInEkycFlow is on. A capture error is only printed.
     */
    private fun captureLivePhoto(view: View) {
        try {
            getCameraManager().scanFace(
                "user_image", view,
                "live_photo", ekycOnboardingFlowEnabled && BaseApp.getInstance().appFlags.isFaceMatchedEnabledInEkycFlow,false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Bound to the view lifecycle. Every date change unticks T&C, so the new date is validated
     * before submit.
     */
    private fun observeDateUpdates() {
        binding.datePickerEditText.dateUpdatedLiveData.observe(viewLifecycleOwner) { updated ->
            if (updated) {
                binding.checkBox3.isChecked = false
            }
        }
    }

    /**
     * Bound to the view lifecycle. Whenever the camera manager reports loading, T&C is unticked so
     * the new image is checked before submit.
     */
    private fun observeUploadsToUncheckTnc() {
        getCameraManager().loadingState.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.checkBox3.isChecked = false
            }
        }
    }

    companion object {
        /**
         * The argument keys must match those read in onViewCreated and
         * disableNameIfAirtelRetailer. The name argument is stored under "NAME" and read back as
         * personName.
         */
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
