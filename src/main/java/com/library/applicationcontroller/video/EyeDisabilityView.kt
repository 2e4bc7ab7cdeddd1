/*
 * Implements a LinearLayout form section where the user says whether they have an eye problem,
 * picks a disability type and a percentage, and, for types that need it, records a video that is
 * uploaded with a location from the host. Radio, dropdown and button handlers set shared flags
 * (eyeProblemSelected, videoRequired, videoUploaded), which validate and validateWithReason read
 * later. VideoManager does the capture, upload and soft delete and reports back through the
 * callback from createVideoCallback, which updates those flags and forwards events to the host's
 * EyeDisabilityListener. The host must call setListener and setDisabilityTypes, launch the intent
 * from getVideoStartIntent and pass its result to onActivityResult.
 */
package com.library.applicationcontroller.video

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import com.library.applicationcontroller.R
import com.library.applicationcontroller.databinding.EyeDisabilityViewBinding
import com.library.applicationcontroller.model.ClickToSelectDisabilityItem
import com.library.applicationcontroller.model.ClickToSelectStringItem
import com.library.applicationcontroller.model.DisabilityItem
import com.library.applicationcontroller.utils.DialogUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EyeDisabilityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated first in init, because initVideoManager and setupListeners both read views from it.
     */
    private lateinit var binding: EyeDisabilityViewBinding
    /**
     * Built once in init with this view's status text and record button. Every call on it is
     * null-safe.
     */
    private var videoManager: VideoManager? = null
    /**
     * Stays null until setListener is called, so every listener?. call before that, including any
     * during init, does nothing.
     */
    private var listener: EyeDisabilityListener? = null
    /**
     * Gates the record button and the checks in validate and validateWithReason. Set by the R.id.k
     * branch and showEyeProblemSection, and cleared by resetEyeSection and hideEyeProblemSection.
     */
    private var eyeProblemSelected = false
    private var videoRecorded = false
    private var videoUri: String? = null
    /**
     * Only onVideoUploadSuccess sets this to true. clearVideoState, resetEyeSection and
     * showDisabilityDetails set it back to false.
     */
    private var videoUploaded = false
    /**
     * Set from the selected type, either by the dropdown listener through getCondition or by
     * showDisabilityDetails through isVideoRequiredFor.
     */
    private var videoRequired = false
    /**
     * Kept so that isVideoRequiredFor can look up a type by name when the form is filled from
     * saved data.
     */
    private var disabilityTypes: List<DisabilityItem>? = null
    /**
     * The last capture intent from VideoManager. The host reads it through getVideoStartIntent.
     */
    private var startIntent:Intent?=null

    /**
     * Lets the host react to this section's events and supplies the ids, token, location and
     * labels needed to upload or delete the video.
     */
    interface EyeDisabilityListener {
        fun onEyeProblemChanged(hasProblem: Boolean)
        fun onVideoRecordingStarted()
        fun onVideoRecorded(videoUri: Uri, videoFile: File)
        fun onVideoUploadSuccess()
        fun onVideoUploadFailed(error: String)
        fun onVideoError(error: String)
        fun showLoader()
        fun hideLoader()
        fun getAppName(): String?
        fun getInteractionId(): String?
        fun getAccessToken(): String?
        fun getLocation(): Location?
        fun getLob(): String?
        fun journey(): String?
        fun resetCustomerImage()
    }

    /**
     * Order matters: the binding must exist before the video manager and the listeners use its
     * views.
     */
    init {
        inflateBinding()
        initVideoManager()
        setupListeners()
        setupPercentageItems()
    }

    private fun inflateBinding() {
        binding = EyeDisabilityViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupListeners() {
        // Eye problem radio group
        binding.eyeProblemRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // RadioGroup.check also fires this listener when the checked id changes, so
                // showEyeProblemSection and hideEyeProblemSection end up in these branches too.
                R.id.k -> {
                    eyeProblemSelected = true
                    binding.pwdDisabilitySection.visibility = VISIBLE
                    listener?.onEyeProblemChanged(true)
                }

                // Besides hiding the sections, this asks the server to soft-delete any video and
                // clears both dropdowns.
                R.id.i -> {
                    resetEyeSection()
                    resetDropdowns()
                }
            }
        }

        // Clicks do nothing unless R.id.k has been chosen. Otherwise a dialog is shown, and only
        // its positive button goes on to handleRecordIntent.
        binding.btnRecordVideo.setOnClickListener {
            if (eyeProblemSelected) {
                DialogUtils.showDialog(context,
                    context.getString(R.string.N),
                    "${context.getString(R.string.f)}",
                    context.getString(R.string.q),
                    { _, _ ->
                        handleRecordIntent()
                    }, null,
                    null, Gravity.CENTER)
            }
        }
    }

    /**
     * If VideoManager returns no intent, nothing is stored and the host is not told that recording
     * started.
     */
    private fun handleRecordIntent() {
        videoManager?.createCaptureIntent()?.let {
            startIntent = it
            listener?.onVideoRecordingStarted()
        }
    }

    private fun initVideoManager() {
        videoManager = VideoManager(context, binding.videoStatusText, binding.btnRecordVideo)
            .apply { setCallback(createVideoCallback()) }
    }

    /**
     * Fills the percentage dropdown with 101 entries, "0" through "100".
     */
    private fun setupPercentageItems() {
        binding.pwdPercentage.setItems(buildPercentageList().toStringItems())
    }

    private fun buildPercentageList(): List<String> = ArrayList<String>().apply {
        for (i in 0..100) add(i.toString())
    }

    /**
     * The disability types should be set before the user can pick one, because the selection
     * listener and isVideoRequiredFor depend on them.
     */
    fun setDisabilityTypes(disabilityTypeList: List<DisabilityItem>) {
        disabilityTypes = disabilityTypeList
        binding.pwdDisabilityType.setItems(disabilityTypeList?.toDisabilityItems()!!)
        // Each new selection first requests a soft delete of any earlier server copy and clears
        // local video state, so a video never carries over from one type to the next.
        binding.pwdDisabilityType.setOnItemSelectedListener { item, position, id ->
            uploadRecordedVideo()
            listener?.resetCustomerImage()
            clearVideoState()

            val selectedType =
                item as ClickToSelectDisabilityItem // The selected disability item from the dropdown
            if (selectedType.getCondition()) {
                binding.videoCaptureSection.visibility = VISIBLE
                videoRequired = true
            } else {
                binding.videoCaptureSection.visibility = GONE // Hide if no video is required for this type
                videoRequired = false
            }

        }
    }

    /**
     * Sends a soft delete for the document type "pwd_video". The result comes back through
     * onVideoDeleteSuccess or onVideoDeleteFailed.
     */
    fun uploadVideo(interactionId: String, accessToken: String) {
        videoManager?.softDeleteVideo(
            interactionId = interactionId,
            imageType = "pwd_video",
            accessToken = accessToken
        )
    }

    /**
     * Despite the name, this soft-deletes the server copy. Without both an interaction id and an
     * access token nothing is sent and the loader is not shown. Once shown, only
     * onVideoDeleteSuccess or onVideoDeleteFailed hides the loader.
     */
    private fun uploadRecordedVideo() {
        try {
            val interactionId = listener?.getInteractionId()
            val accessToken = listener?.getAccessToken()
            if (interactionId != null && accessToken != null) {
                listener?.showLoader()
                uploadVideo(interactionId = interactionId, accessToken = accessToken)
            }
        } catch (e: Exception) {
            // Any exception while reading the ids or starting the request only clears local video
            // state; the loader is not hidden here.
            clearVideoState()
        }
    }

    /**
     * Matches on exact pwdType. For example, with types [A (video required), B], "A" gives true,
     * while "B", an unknown name or null gives false.
     */
    private fun isVideoRequiredFor(disabilityType: String?): Boolean {
        return disabilityTypes?.find { it.pwdType == disabilityType }?.videoRequired ?: false
    }

    private fun resetDropdowns() {
        binding.pwdPercentage.clearSelection()
        binding.pwdDisabilityType.clearSelection()
    }

    /**
     * Resets every flag and hides both sections. videoRequired is cleared here because
     * clearVideoState leaves it alone.
     */
    private fun resetEyeSection() {
        uploadRecordedVideo()
        eyeProblemSelected = false
        videoUploaded = false
        videoRequired = false
        binding.videoCaptureSection.visibility = GONE
        binding.pwdDisabilitySection.visibility = GONE

        clearVideoState() // Clear video data
        listener?.onEyeProblemChanged(false)
    }

    /**
     * Resets the local video flags, the URI and VideoManager, but leaves videoRequired and
     * eyeProblemSelected as they are.
     */
    fun clearVideoState() {
        videoRecorded = false
        videoUri = null
        videoUploaded = false
        videoManager?.reset()

    }

    /**
     * Fills the section from saved values. If hasProblem is false, the radio change runs
     * resetEyeSection, which also clears the dropdowns.
     */
    fun updateEyeProblem(
        hasProblem: Boolean,
        disabilityType: String?,
        percentage: String?,
        isVideoRecorded: Boolean
    ) {
        if (hasProblem) {
            showEyeProblemSection()
            showDisabilityDetails(disabilityType, percentage, isVideoRecorded)
        } else {
            hideEyeProblemSection()
        }
    }

    /**
     * When a video is required, videoUploaded is kept as it is, so a restored form still fails
     * validation until an upload succeeds in this view.
     */
    private fun showDisabilityDetails(
        disabilityType: String?,
        percentage: String?,
        isVideoRecorded: Boolean
    ) {
        disabilityType?.let { binding.pwdDisabilityType.setText(it) }
        percentage?.let { binding.pwdPercentage.setText(it) }

        // Show video section based on disability type
        if (isVideoRequiredFor(disabilityType)) {
            binding.videoCaptureSection.visibility = VISIBLE
            videoRequired = true
        } else {
            binding.videoCaptureSection.visibility = GONE
            videoUploaded = false
            videoRequired = false
        }
    }

    /**
     * Unlike the radio listener, this also shows pwdDisabilityTypeContainer.
     */
    private fun showEyeProblemSection() {
        binding.eyeProblemRadioGroup.check(R.id.k)
        binding.pwdDisabilityTypeContainer.visibility = VISIBLE
        eyeProblemSelected = true
    }

    private fun hideEyeProblemSection() {
        binding.eyeProblemRadioGroup.check(R.id.i)
        eyeProblemSelected = false
    }

    // Video callback
    private fun createVideoCallback() = object : VideoManager.VideoCallback {
        // The loader shown here is hidden in onCompressionComplete.
        override fun onCompressionStarted() {
            listener?.showLoader()
        }

        override fun onVideoPermissionRequired() {}
        // Both this and onCompressionComplete store the URI and go straight on to upload, so the
        // host may see onVideoRecorded from either path.
        override fun onVideoRecorded(videoUri: Uri, videoFile: File) {
            this@EyeDisabilityView.videoUri = videoUri.toString()
            videoRecorded = true
            listener?.onVideoRecorded(videoUri, videoFile)
            submitVideoWithLocation()
        }

        override fun onVideoError(error: String) {
            listener?.onVideoError(error)
            clearVideoState()
        }

        override fun onCompressionComplete(
            videoUri: Uri, compressedFile: File, originalSize: Long
        ) {
            this@EyeDisabilityView.videoUri = videoUri.toString()
            videoRecorded = true
            listener?.onVideoRecorded(videoUri, compressedFile)
            listener?.hideLoader()
            // submitVideoWithLocation may show the loader again for the upload that follows.
            submitVideoWithLocation()
        }

        override fun onVideoUploadSuccess() {
            // This is the only place that makes a required video count as done for validate.
            videoUploaded = true
            listener?.onVideoUploadSuccess()
        }

        override fun onVideoUploadFailed(error: String) {
            listener?.onVideoUploadFailed(error)
            // On failure, local files are removed and the state is cleared, so the user has to
            // record again.
            videoManager?.getFile()?.let { VideoUtils.cleanupVideoFiles(it) }
            clearVideoState()

        }

        // Clears local state a second time after the dropdown listener's own clear, so any video
        // recorded in between is dropped too.
        override fun onVideoDeleteSuccess() {
            listener?.hideLoader()
            clearVideoState()
        }

        // Only the loader is hidden; local video state stays as it was.
        override fun onVideoDeleteFailed(error: String) {
            listener?.hideLoader()
        }


    }

    /**
     * Uploading needs an interaction id, an access token and a non-null location with a roundable
     * longitude. If any of these is missing, nothing is uploaded and the loader is not shown.
     */
    private fun submitVideoWithLocation() {
        val interactionId = listener?.getInteractionId()
        val accessToken = listener?.getAccessToken()
        if (interactionId != null && accessToken != null) {
                val location = listener?.getLocation()
                if (location != null) {
                    val longitude = VideoUtils.roundTo3Decimal(location.longitude)

                    if (longitude != null) {
                        listener?.showLoader()
                        videoManager?.uploadVideo(
                            interactionId = interactionId,
                            latitude = listener?.getLocation()?.let { VideoUtils.roundTo3Decimal(it.latitude) },
                            longitude = longitude,
                            accessToken = accessToken,
                            lob = listener?.getLob(),
                            document = "pwd_video",
                            app = "Mitra",
                            journey = listener?.journey(),
                            isPid = "false"
                        )
                    }
                }

        }
    }

    // Validation methods
    fun validate(): Boolean {
        // Checks run in order (type, then percentage, then video), and only the first failure is
        // shown as a toast. If no eye problem is selected, it returns true with no checks.
        if (isEyeProblemSelected()) {
            val disabilityType = getSelectedPWDDisabilityType()
            if (disabilityType.isNullOrEmpty()) {
                Toast.makeText(
                    context, "${context.getString(R.string.s)}", Toast.LENGTH_SHORT
                ).show()
                return false
            }
            val percentage = getSelectedPWDPercentage()
            if (percentage.isNullOrEmpty()) {
                Toast.makeText(
                    context, "${context.getString(R.string.t)}", Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (isVideoRequired() && !isVideoUploaded()) {
                Toast.makeText(
                    context, "${context.getString(R.string.u)}", Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        return true
    }

    /**
     * Same flow as validate but without toasts: it returns the first failure's message, and it
     * checks only the type and the video, not the percentage.
     */
    fun validateWithReason(): Pair<Boolean, String?> {
        if (isEyeProblemSelected()) {
            val disabilityType = getSelectedPWDDisabilityType()
            if (disabilityType != null && disabilityType.isEmpty()) {
                return Pair(false, "${context.getString(R.string.s)}")
            }
            if (isVideoRequired() && !isVideoUploaded()) {
                return Pair(false, "${context.getString(R.string.v)}")
            }
        }
        return Pair(true, null)
    }

    // Getter methods
    fun isEyeProblemSelected(): Boolean = eyeProblemSelected
    /**
     * The text is converted with toString, so callers get a String even when nothing is selected;
     * isNullOrEmpty in validate treats empty text as unselected.
     */
    fun getSelectedPWDDisabilityType(): String? = binding.pwdDisabilityType.getText().toString()
    fun getSelectedPWDPercentage(): String? = binding.pwdPercentage.getText().toString()
    fun isVideoRequired(): Boolean = videoRequired
    fun isVideoUploaded(): Boolean = videoUploaded

    fun setEyeDisabilityFeatureEnabled(enabled: Boolean) {
        // GONE takes the whole section out of the layout, not just out of sight.
        visibility = if (enabled) VISIBLE else GONE
    }

    fun setListener(listener: EyeDisabilityListener) {
        this.listener = listener
    }


    /**
     * The loader stays up for a fixed two-second delay before VideoManager handles the result
     * code, and it is hidden afterwards on the main thread.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only VideoUtils.REQUEST_VIDEO_CAPTURE (1001) is handled here. Any other code is ignored, so the capture
        // intent has to be launched with it for its result to arrive.
        if (requestCode == VideoUtils.REQUEST_VIDEO_CAPTURE) {
            listener?.showLoader()
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                videoManager?.handleRecordResult(resultCode)
                listener?.hideLoader()
            }
        }
    }

    /**
     * Builds one dropdown item per type in list order, carrying its pwdType and videoRequired. The
     * selection listener later reads getCondition from these items.
     */
    private fun List<DisabilityItem>.toDisabilityItems(): MutableList<ClickToSelectDisabilityItem?> {
        val list = mutableListOf<ClickToSelectDisabilityItem?>()
        this.forEach {
            list.add(
                ClickToSelectDisabilityItem(
                    it.pwdType, it.videoRequired
                )
            )
        }
        return list
    }

    private fun List<String?>.toStringItems(): MutableList<ClickToSelectStringItem?> {
        val list = mutableListOf<ClickToSelectStringItem?>()
        this.forEach {
            list.add(
                ClickToSelectStringItem(it)
            )
        }
        return list
    }

    /**
     * Only cancels VideoManager's work. The manager itself is kept, so the flags in this view are
     * not reset.
     */
    fun releaseVideo() {
        videoManager?.cancel()
    }

    fun getVideoStartIntent():Intent?{
        return startIntent
    }
}
