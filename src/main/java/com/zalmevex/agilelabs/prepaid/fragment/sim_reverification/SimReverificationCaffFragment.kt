/*
 * Runs a SIM re-verification form in which the customer's live face photo and the front and back
 * of a chosen proof-of-identity document are captured, checked and submitted. On view creation it
 * loads the declaration texts and the document list from the server. It then wires the camera
 * tiles, the document picker and the two consent checkboxes, which gate each other and the submit
 * button. The CamManager calls back into onUploadResponse to upload each image, and into
 * resetCapture to run face validation, which leads to submitForm. Captured images sit in the app's
 * filesDir under names built from the image views' resource names, so capture, validation and
 * deletion all rebuild the same paths.
 */
package com.zalmevex.agilelabs.prepaid.fragment.sim_reverification

import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.zalmevex.agilelabs.prepaid.PrepaidModule
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.databinding.FragmentSimReverificationFormBinding
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.agilelabs.prepaid.model.reverification.ReverificationStaticDataResponse
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse
import com.zalmevex.agilelabs.prepaid.network.EcafConstants
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.CamManager
import com.zalmevex.agilelabs.prepaid.utils.MultiClickBlocker
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants
import com.zalmevex.agilelabs.prepaid.utils.RetailerUtils
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.prepaid.utils.toPlatformNewlines
import com.library.applicationcontroller.utils.ClickToSelectEditText
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import okhttp3.OkHttpClient
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as the CamManager listener, so the camera flow reads its msisdn, session id and location
 * from here and hands images back for upload.
 */
class SimReverificationCaffFragment : BaseFragment(),
    CamManager.CamListener {

    /**
     * Used only by the submit button handler to ignore repeated taps.
     */
    private val multiClickBlocker: MultiClickBlocker = MultiClickBlocker()

    companion object {
        // Every argument is stored under a string key that initData or buildFormData reads back,
        // so a key changed here must be changed there too. The POS values are read only when the
        // form is built.
        fun newInstance(
            customerName: String?,
            msisdn: String?,
            interactionId: String?,
            cafNumber: String?,
            posName: String?,
            posAgentName: String?,
            agentLapuNumber: String?,
            posStreetAddress: String?,
            latitude: String?, longitude: String?
        ): SimReverificationCaffFragment {
            val fragment = SimReverificationCaffFragment()
            val args = Bundle()
            args.putString("posName", posName)
            args.putString("posAgentName", posAgentName)
            args.putString("agentLapuNumber", agentLapuNumber)
            args.putString("posStreetAddress", posStreetAddress)
            args.putString(PrepaidConstants.cusNameKey, customerName)
            args.putString(PrepaidConstants.msisdnKey, msisdn)
            args.putString("interactionId", interactionId)
            args.putString("cafNumber", cafNumber)
            args.putString("latitude", latitude)
            args.putString("longitude", longitude)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentSimReverificationFormBinding
    private lateinit var camManager: CamManager
    /**
     * Set in init to the context's filesDir and used only for the face image path; the POI paths
     * call requireContext().filesDir directly.
     */
    private var filesDirectory: File? = null
    /**
     * The last picked document; onPoiSelected compares its id with each new pick to decide whether
     * captured POI images must be discarded.
     */
    private var selectedPoi: PoaPoiList? = null
    private var customerName: String? = null
    private var msisdn: String? = null
    private var interactionId: String? = null
    private var cafNumber: String? = null
    private var latitude: String? = null
    private var longitude: String? = null

    override fun isPosMode(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent and without attaching, and returns the binding root as the
        // fragment view.
        binding = FragmentSimReverificationFormBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the msisdn and interactionId fields, which only initData fills from the arguments.
        loadStaticData()
        showCustomerName()
        init(view)
        setListeners()
        // Runs after init so that filesDirectory is set when the face image path is built; this
        // clears any images left from an earlier session.
        deleteCapturedImages()

    }

    /**
     * With no msisdn, starts the module's quick verification, and the caller still goes on to make
     * its request.
     */
    private fun ensureLoggedIn() {
        if (getMsisdn() == null)
            PrepaidModule.getInstance().startQuickVerification(requireActivity())
    }

    private fun setFaceImageVisibility(visibility: Int) {
        // The safe call leaves the tile alone when the layout has no such frame.
        binding.firstFrameLayout?.let { it.visibility = visibility }
    }

    private fun onLoginClick(view: View?) {
        PrepaidModule.getInstance().startSignature(requireActivity())
    }

    /**
     * The face frame stays visible until valid static data arrives. Only onSuccess is handled
     * here, and a null wrapper just hides the loader.
     */
    private fun loadStaticData() {
        ensureLoggedIn()
        showLoader()
        setFaceImageVisibility(View.VISIBLE)
        PrepaidNetworkController.createInstance().fetchReverificationStatic(
            msisdn, interactionId,
            object : WebResponseWrapper<ReverificationStaticDataResponse>(this) {
                override fun onSuccess(wrapper: ReverificationStaticDataResponse?) {
                    hideLoader()
                    wrapper?.let {
                        // The status code is compared ignoring case; any other code shows the
                        // server message, or a generic error when the message is empty.
                        if (wrapper.status.code.equals("200", true)) {
                            if (isStaticDataValid(wrapper)) {
                                setFaceImageVisibility(View.GONE)
                                populateStaticData(wrapper)
                            } else {
                                Utils.showToast("Internal server error. Please try again.")
                            }
                        } else {
                            if (!TextUtils.isEmpty(wrapper.status.message))
                                Utils.showToast(wrapper.status.message)
                            else
                                Utils.showToast("Internal server error. Please try again.")
                        }
                    }
                }
            }
        )
    }

    /**
     * Valid only when both declaration texts are non-empty and the document list has at least one
     * entry; a null list counts as size 0.
     */
    private fun isStaticDataValid(data: ReverificationStaticDataResponse?): Boolean {
        return !TextUtils.isEmpty(data?.result?.declarations?.CUST) &&
                !TextUtils.isEmpty(data?.result?.declarations?.POS) &&
                (data?.result?.poiList?.size ?: 0) > 0
    }

    private fun populateStaticData(data: ReverificationStaticDataResponse?) {
        // Both declaration texts go through toPlatformNewlines before display.
        binding.firstTextView.text = data?.result?.declarations?.CUST.toPlatformNewlines()
        binding.secondTextView.text = data?.result?.declarations?.POS.toPlatformNewlines()
        (binding.editText as ClickToSelectEditText<PoaPoiList>).setItems(data?.result?.poiList)
    }

    /**
     * Live capture is turned on before any tile can be tapped, since setListeners runs after this.
     */
    private fun init(view: View) {
        camManager = CamManager(this, this)
        camManager.setLiveCapture(true)
        filesDirectory = view.context.filesDir
    }

    private fun setListeners() {
        binding.firstProgressImage.setOnClickListener { view: View -> onUserImageClick(view) }
        binding.secondProgressImage.setOnClickListener { view: View -> onFrontPoiClick(view) }
        binding.thirdProgressImage.setOnClickListener { view: View -> onBackPoiClick(view) }
        (binding.editText as ClickToSelectEditText<PoaPoiList>).setOnItemSelectedListener { poiList2: PoaPoiList, i: Int, b: Boolean ->
            onPoiSelected(
                poiList2,
                i,
                b
            )
        }
        // The submit button is enabled only while both consent checkboxes are checked (see
        // onNonAadhaarCheckedChange).
        binding.submitButton.setOnClickListener { view: View -> onPoiCameraClick(view) }
        binding.firstCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onUidaiCheckedChange(
                buttonView,
                isChecked
            )
        }
        binding.secondCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onNonAadhaarCheckedChange(
                buttonView,
                isChecked
            )
        }
        // Tapping the POI layout opens the help dialog, whose confirm button unchecks the first
        // checkbox.
        binding.inputLayout.setOnClickListener { view: View -> onHelpClick(view) }
    }

    private fun onHelpClick(view: View) {
        showHelpDialog()
    }

    private fun showHelpDialog() {
        showConfirmDialog(
            null,
            getString(R.string.n1),
            getString(R.string.G0),
            { dialog: DialogInterface?, which: Int -> onHelpDialogConfirm(dialog, which) },
            getString(R.string.F0),
            null
        )
    }

    // Confirming the dialog withdraws the customer consent
    private fun onHelpDialogConfirm(dialog: DialogInterface?, which: Int) {
        // Unchecking fires onUidaiCheckedChange with false, which also unchecks the second box and
        // hides the POI layout; that in turn disables submit.
        binding.firstCheckBox.isChecked = false
    }

    /**
     * The second box may stay checked only while the first one is. Checking it too early shows a
     * toast and unchecks it, which re-enters this method with false and disables submit.
     */
    private fun onNonAadhaarCheckedChange(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (!binding.firstCheckBox.isChecked) {
                Utils.showToast(getString(R.string.u1))
                binding.secondCheckBox.isChecked = false
            } else {
                binding.submitButton.isEnabled = true
            }
        } else {
            binding.submitButton.isEnabled = false
        }
    }

    /**
     * Checking requires the document text and all three images on disk. A failed check unchecks
     * the box, which re-enters here with false, clears the second box and hides the POI layout.
     */
    private fun onUidaiCheckedChange(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (!validateImagesCaptured()) {
                binding.firstCheckBox.isChecked = false
            } else {
                setPoiLayoutVisibility(View.VISIBLE)
            }
        } else {
            binding.secondCheckBox.isChecked = false
            setPoiLayoutVisibility(View.GONE)
        }
    }

    private fun setPoiLayoutVisibility(visible: Int) {
        binding.inputLayout.visibility = visible
    }

    /**
     * Returns at once while the blocker reports blocked; otherwise it asks the camera manager to
     * cancel its upload.
     */
    private fun onPoiCameraClick(view: View) {
        if (multiClickBlocker.isBlocked) return
        camManager.cancelUpload()
    }

    private fun onUserImageClick(view: View) {
        captureUserImage()
    }

    /**
     * Front and back capture both need a document with a non-blank name chosen first.
     */
    private fun onFrontPoiClick(view: View) {
        if (validatePoiSelected()) {
            captureFrontPoiImage()
        }
    }

    private fun onBackPoiClick(view: View) {
        if (validatePoiSelected()) {
            captureBackPoiImage()
        }
    }

    private fun onPoiSelected(poiList: PoaPoiList, index: Int, isSimulation: Boolean) {
        // The ignore-case String equals is true when both ids are null. Picking the same id again,
        // in any letter case, keeps the images. For a different document the front and back tiles
        // are reset and their files deleted, but the face image is kept.
        if (!selectedPoi?.id.equals(poiList.id, true)) {
            selectedPoi = poiList
            resetPoiImages()
            deleteCapturedImages(false)
        }
    }

    private fun showCustomerName() {
        // The name is masked with Utils.maskName before it is shown.
        binding.thirdTextView.text = Utils.maskName(customerName)
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            customerName = it.getString(PrepaidConstants.cusNameKey)
            msisdn = it.getString(PrepaidConstants.msisdnKey)
            interactionId = it.getString("interactionId")
            cafNumber = it.getString("cafNumber")
            // A missing coordinate becomes "0.00", so the non-null reads in buildFormData and
            // getLocation get a number.
            latitude = it.getString("latitude") ?: "0.00"
            longitude = it.getString("longitude") ?: "0.00"
        }
    }

    private fun captureUserImage() {
        // The face scan writes to the first tile; its file is the tile's resource name plus ".jpg"
        // with no prefix.
        camManager.scanFace(binding.firstProgressImage, false)
    }

    private fun captureFrontPoiImage() {
        showLoader()
        // The file name "POI_" plus the tile's resource name plus ".jpg" must match the paths
        // rebuilt in deleteCapturedImages and validatePoiImages. The image type becomes
        // "poi_front_image", and the picker text and card type of selectedPoi go along.
        camManager.startCapture(
            binding.secondProgressImage,
            "POI_" + Utils.getViewResourceName(binding.secondProgressImage) + ".jpg",
            "POI_front_image".lowercase(Locale.ENGLISH),
            binding.editText.text.toString(),
            Utils.getCardType(selectedPoi)
        )
    }

    private fun captureBackPoiImage() {
        showLoader()
        camManager.startCapture(
            binding.thirdProgressImage,
            "POI_" + Utils.getViewResourceName(binding.thirdProgressImage) + ".jpg",
            "POI_back_image".lowercase(Locale.ENGLISH),
            binding.editText.text.toString(),
            Utils.getCardType(selectedPoi)
        )
    }

    /**
     * Only resets the tile pictures; onPoiSelected deletes the files separately.
     */
    private fun resetPoiImages() {
        binding.secondProgressImage.loadPlaceholder()
        binding.thirdProgressImage.loadPlaceholder()
    }

    /**
     * The face file is deleted unless deleteFace is false, and both POI files are always
     * attempted. File.delete returns false on a missing file, and any exception is swallowed.
     */
    fun deleteCapturedImages(deleteFace: Boolean = true) {
        try {
            if (deleteFace)
                File(filesDirectory, "${Utils.getViewResourceName(binding.firstProgressImage)}.jpg").delete()
            File(requireContext().filesDir, "POI_${Utils.getViewResourceName(binding.secondProgressImage)}.jpg").delete()
            File(requireContext().filesDir, "POI_${Utils.getViewResourceName(binding.thirdProgressImage)}.jpg").delete()
        } catch (e: Exception) {
        }
    }

    override fun resetCapture() {
        ensureLoggedIn()
        showLoader()
        // Sends a face validation request for this interaction under the "customer_reverification"
        // line of business.
        PrepaidNetworkController.createInstance().requestFaceValidation(
            interactionId, false, "customer_reverification",
            object : WebResponseWrapper<FaceValidationResponseWrapper>(this) {
                override fun onSuccess(wrapper: FaceValidationResponseWrapper?) {
                    // Either "image-result-success-001" or "200", ignoring case, counts as
                    // success.
                    if (wrapper?.status?.code.equals("image-result-success-001", true) ||
                        wrapper?.status?.code.equals("200", true)
                    ) {

                        wrapper?.result?.let { resultList ->
                            val stringBuilder = StringBuilder()
                            // Collects every image type whose isStatus is "2". For example, two
                            // such types, "user_image" and "poi_front_image", give "user_image,
                            // poi_front_image, ", and the substring drops the trailing ", " for
                            // the message.
                            for (result in resultList) {
                                if (result.isStatus.equals("2", true)) {
                                    stringBuilder.append(result.imageType)
                                    stringBuilder.append(", ")
                                }
                            }
                            if (stringBuilder.toString().equals("", true)) {
                                // With no mismatched image the loader stays on and submission
                                // starts.
                                submitForm()
                            } else {
                                hideLoader()
                                showMessageDialog(
                                    "Live Photo vs POI mismatch. Please click " +
                                            stringBuilder.substring(0, stringBuilder.length - 2) +
                                            " again."
                                )
                            }
                        } ?: run {
                            hideLoader()
                            Utils.showToast("Internal server error")
                        }
                    } else {
                        hideLoader()
                        Utils.showToast(wrapper?.status?.message)
                    }
                }
            }, ""
        )
    }

    private fun submitForm() {
        showLoader()
        val response =
            KycReverificationSDK.submitOrder(
                requireActivity(),
                buildFormData()
            )
        // The result is observed on the view lifecycle, so it is delivered only while the view
        // exists.
        response.observe(viewLifecycleOwner) {
            hideLoader()
            // Any status code containing "401" is treated as an expired session and nothing else
            // is shown.
            if (it.status?.code?.contains("401") == true) {
                handleSessionTimeout()
                return@observe
            }
            // Success needs both a result and a cafNumber in it. Captured images, face included,
            // are then deleted before the success screen opens. Otherwise the status message or a
            // generic text is shown.
            it.result?.let { result ->
                result.cafNumber?.let { caf ->
                    deleteCapturedImages()
                    openSuccessScreen(caf)
                } ?: run {
                    Utils.showToast(it.status?.message ?: "Something went wrong, please try again later.")
                }
            } ?: run {
                Utils.showToast(it.status?.message ?: "Something went wrong, please try again later.")
            }
        }
    }

    private fun handleSessionTimeout() {
        // Clears the login flag and the user identifier before asking the user to log in again;
        // the OK action starts the signature flow through onLoginClick.
        val editor = PrepaidModule.getInstance().preferences.edit()
        editor.putBoolean("isLoginEnabled", false)
        editor.putString("userIdentifier", "")
        editor.apply()
        RetailerUtils().showOkDialog(
            requireContext(),
            resources.getString(R.string.x)
        ) { view -> onLoginClick(view) }
    }

    /**
     * Requires the host activity to be SimReverificationCafActivity, since the cast fails on any
     * other host.
     */
    private fun openSuccessScreen(cafNumber: String) {
        (activity as SimReverificationCafActivity).showSuccessScreen(msisdn, cafNumber)
    }

    /**
     * POS name and agent name prefer the module's values when they are not blank, and fall back to
     * the arguments passed to newInstance.
     */
    private fun buildFormData(): ReverificationFormData {
        val posName = arguments?.getString("posName")
        val posAgentName = arguments?.getString("posAgentName")
        val agentLapuNumber = arguments?.getString("agentLapuNumber")
        val posStreetAddress = arguments?.getString("posStreetAddress")

        return ReverificationFormData().apply {
            this.interactionId = this@SimReverificationCaffFragment.interactionId
            this.cafNumber = this@SimReverificationCaffFragment.cafNumber
            this.journey = "LIMITED_KYC"
            this.msisdn = this@SimReverificationCaffFragment.msisdn
            this.appVersion = PrepaidModule.getInstance().simSlotCount.toString()
            this.appName = PrepaidModule.baseUrl
            this.fieldAgent = PrepaidModule.getInstance().getBrandName()
            this.fieldStore = ""
            this.posAgentName =
                if (Utils.isNotBlank(PrepaidModule.getInstance().getSubscriberName()))
                    PrepaidModule.getInstance().getSubscriberName()
                else
                    posAgentName
            // The !! cannot fail once initData has run, because missing coordinates default to
            // "0.00"; for example "0.00" becomes 0.0 before Utils.formatScore.
            this.latitude = Utils.formatScore(this@SimReverificationCaffFragment.latitude!!.toDouble())
            this.longitude = Utils.formatScore(this@SimReverificationCaffFragment.longitude!!.toDouble())
            this.posCode = PrepaidModule.getInstance().getSourceChannel()
            this.posName =
                if (Utils.isNotBlank(PrepaidModule.getInstance().fullName))
                    PrepaidModule.getInstance().fullName
                else
                    posName
            this.posStreetAddress = posStreetAddress
            this.posPincode = PrepaidModule.getInstance().dealerCode
            this.posCircleCode = PrepaidModule.getInstance().sourceCode ?: ""
            this.posCircleName = PrepaidModule.getInstance().operatorId ?: ""
            this.agentLapuNumber = agentLapuNumber
            this.uniquePosCode = PrepaidModule.getInstance().pincode
        }
    }

    /**
     * The checks run in order and stop at the first failure, with its own toast: picker text, then
     * front image file, then back image file.
     */
    private fun validatePoiImages(): Boolean {
        return if (!Utils.isNotBlank(binding.editText.text.toString())) {
            Utils.showToast(getString(R.string.o1))
            false
        } else if (!File(requireContext().filesDir, "POI_${Utils.getViewResourceName(binding.secondProgressImage)}.jpg").exists()) {
            Utils.showToast(getString(R.string.s1))
            false
        } else if (!File(requireContext().filesDir, "POI_${Utils.getViewResourceName(binding.thirdProgressImage)}.jpg").exists()) {
            Utils.showToast(getString(R.string.r1))
            false
        } else {
            true
        }
    }

    private fun validatePoiSelected(): Boolean {
        // Trimming makes a blank or whitespace-only name count as no selection; a null selectedPoi
        // is also empty.
        return if (TextUtils.isEmpty(selectedPoi?.name?.trim())) {
            Utils.showToast(getString(R.string.p1))
            false
        } else {
            true
        }
    }

    /**
     * POI checks run first, so a missing face image is reported only once both document images
     * exist.
     */
    private fun validateImagesCaptured(): Boolean {
        if (!this.validatePoiImages()) {
            return false
        } else if (!File(
                filesDirectory,
                "${Utils.getViewResourceName(binding.firstProgressImage)}.jpg"
            ).exists()
        ) {
            Utils.showToast(getString(R.string.q1))
            return false
        } else {
            return true
        }
    }

    /**
     * Both callbacks are left empty for this flow.
     */
    override fun validatePosImage(listener: PrepaidConstants.PosImageValidateListener?) {}

    override fun notifyImageUploaded(image: UploadImageWrapper?) {}

    override fun onUploadResponse(
        image: UploadImageWrapper?,
        uploadInteractionId: String?,
        callback: WebResponseWrapper<*>?
    ) {
        // The flag makes imageUploader send the "customer_reverification" line of business instead
        // of "prepaid".
        image?.setReverification(true)
        uploadCapturedImage(image, uploadInteractionId, callback)
    }

    private fun uploadCapturedImage(
        image: UploadImageWrapper?,
        uploadInteractionId: String?,
        callback: WebResponseWrapper<*>?
    ) {
        // Uploads with an empty operation parameter.
        imageUploader(image, uploadInteractionId, "", callback)
    }

    private fun imageUploader(
        image: UploadImageWrapper?,
        uploadInteractionId: String?,
        operation: String,
        callback: WebResponseWrapper<*>?
    ) {
        // The !! throws when image is null. A missing image file or no network fails the callback
        // before anything is sent.
        if (!File(image?.imageName!!).exists()) {
            callback?.onFailure("Please Retake " + image.imageType)
            return
        }
        if (!Utils.isNetworkConnected()) {
            callback?.onFailure("Please check your internet connection & take image again.")
            return
        }
        // A fresh image must pass Utils.isValidImageFile; if not, the tile shows a fixed drawable
        // with no caching and the callback fails. An image marked the same as the POA skips the
        // check, and an empty file is created to upload instead.
        if (!image.isSame) {
            if (!Utils.isValidImageFile(image.imageName)) {
                Utils.logLongDebug("Please Retake " + image.imageType)
                Glide.with(this).load(R.drawable.c)
                    .apply(RequestOptions.noTransformation().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(image.imageView.imageView)
                callback?.onFailure("Please Retake " + image.imageType)
                return
            }
        } else {
            Utils.createEmptyImageFile()
        }
        // Each upload builds its own client with a 30 second connect timeout and 60 second read
        // and write timeouts.
        val client = OkHttpClient().newBuilder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
        val url: String
        val matchFaceWithImage: String
        // A "user_image" from eKYC goes to the third endpoint and is matched against
        // "user_uidai_image". Since && binds tighter than ||, other images use MULTI_PART_2 when
        // their type is none of the four listed or Aadhaar is enabled. For example
        // "poi_front_image" always gets MULTI_PART_2, while "pos_image" gets NON_AADHAAR only when
        // Aadhaar is disabled.
        if ("user_image".equals(image.imageType, true) && image.isEkyc) {
            url = EcafConstants.ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_3
            matchFaceWithImage = "user_uidai_image"
        } else {
            url = if (!"user_image".equals(image.imageType, true)
                && !"uncropped_user_image".equals(image.imageType, true)
                && !"pos_image".equals(image.imageType, true)
                && !"damage_sim_image".equals(image.imageType, true)
                || PrepaidModule.getInstance().isAadhaarEnabled()
            ) {
                EcafConstants.ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_2
            } else {
                EcafConstants.NON_AADHAAR_IMAGE_OPERATION_MULTI_PART_2
            }
            matchFaceWithImage = ""
        }
        val lob = if (image.isReverification) "customer_reverification" else "prepaid"
        // Logging failures are swallowed so they cannot stop the upload.
        try {
            Utils.logLongDebug("url: $url")
            Utils.logLongDebug("wrapper: $image")
            Utils.logLongDebug("operation: $operation")
            Utils.logLongDebug("interactionId: $uploadInteractionId")
        } catch (e: Exception) {
        }
        // A POA-identical image is sent as an empty placeholder file
        val file = if (image.isSame) {
            File(PrepaidModule.getInstance().getContext().filesDir, "empty_file.jpg")
        } else {
            File(image.imageName)
        }
        // The document type goes under both docType and documentType. Coordinates are empty
        // strings when the image has no location, and captureTime is the send time in
        // milliseconds. The callback is cast to an UploadImageResponse wrapper and handed to the
        // closure that receives the parsed response.
        AndroidNetworking.upload(url)
            .addMultipartFile("imageValue", file)
            .addMultipartParameter("interactionId", uploadInteractionId)
            .addMultipartParameter("imageType", image.imageType)
            .addMultipartParameter(
                "latitude",
                image.location?.let { "" + Utils.formatScore(it.latitude) } ?: ""
            )
            .addMultipartParameter(
                "longitude",
                image.location?.let { "" + Utils.formatScore(it.longitude) } ?: ""
            )
            .addMultipartParameter("imageSameAsPoa", "" + image.isSame)
            .addMultipartParameter("operation", operation)
            .addMultipartParameter("lob", lob)
            .addMultipartParameter("docType", image.docType)
            .addMultipartParameter("documentType", image.docType)
            .addMultipartParameter("captureTime", "" + System.currentTimeMillis())
            .addMultipartParameter("matchFaceWithImage", matchFaceWithImage)
            .addMultipartParameter("isSimSwap", "" + image.isSimSwap)
            .addMultipartParameter("appVersion", Utils.getVersionCode().toString())
            .addMultipartParameter("connectionType", PrepaidModule.getInstance().getConnectionType())
            .addMultipartParameter("requesterNumber", PrepaidModule.getInstance().getUser())
            .addHeaders(PrepaidNetworkController.createInstance().createHeaders(msisdn, url) as Map<String, String>)
            .addHeaders("Content-Type", "multipart/form-data")
            .getResponseOnlyFromNetwork()
            .setPriority(Priority.IMMEDIATE)
            .setOkHttpClient(client)
            .build()
            .getAsObject(UploadImageResponse::class.java, SimReverificationCaffFragmentImageUploaderClosure(callback as WebResponseWrapper<UploadImageResponse>?))
    }

    override fun getMsisdn(): String? {
        return msisdn
    }

    /**
     * The CAF number serves as the session id, with an empty string when it is null.
     */
    override fun getSessionId(): String? {
        return cafNumber ?: ""
    }

    /**
     * Builds a "gps" provider location from the stored strings; null values fall back to 0.0.
     */
    override fun getLocation(): Location {
        val location = Location("gps")
        location.latitude = latitude?.toDouble() ?: 0.00
        location.longitude = longitude?.toDouble() ?: 0.00
        return location
    }

}
