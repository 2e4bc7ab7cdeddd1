/*
 * Records a short video clip with CameraX into a file chosen by the caller, then returns that file
 * as the activity result. The caller builds the launch intent with createIntent. onCreate reads
 * the output path and the time limit, then starts the camera at once or asks for camera and
 * microphone permission first. When the camera provider is ready, bindCameraUseCases attaches a
 * preview and a recorder. The record button starts a Recording whose event callback drives
 * isRecording, the timer and the UI, and Finalize returns the file, offers a retry for short
 * clips, or resets after an error.
 */
package com.library.applicationcontroller.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.library.applicationcontroller.R
import com.library.applicationcontroller.databinding.ActivityVideoCaptureBinding
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoCaptureActivity : AppCompatActivity() {

    companion object {
        /**
         * hasPermissions passes only when both of these are granted, so the camera never starts
         * with just one of them.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        private const val EXTRA_OUTPUT_FILE_PATH = "extra_output_file_path"
        private const val EXTRA_MAX_DURATION = "extra_max_duration"
        /**
         * Used only when the launch intent has no duration extra, and createIntent always sets
         * one.
         */
        private const val DEFAULT_MAX_DURATION = 5000L // 5 seconds
        /**
         * A finished clip shorter than this many milliseconds is deleted, and the user is offered
         * another try instead of getting a result.
         */
        private const val MIN_RECORDING_DURATION = 4000L

        /**
         * The seconds are stored as milliseconds, so a durationSeconds of 10 becomes 10000L.
         * onCreate reads both extras back under the same keys.
         */
        fun createIntent(context: Context, outputFile: File, durationSeconds: Int): Intent {
            return Intent(context, VideoCaptureActivity::class.java).apply {
                putExtra(EXTRA_OUTPUT_FILE_PATH, outputFile.absolutePath)
                putExtra(EXTRA_MAX_DURATION, durationSeconds * 1000L)
            }
        }
    }

    internal lateinit var binding: ActivityVideoCaptureBinding
    private lateinit var cameraExecutor: ExecutorService

    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Set from the moment start() returns until stopRecording, cancelRecording or a failed
     * Finalize clears it.
     */
    private var activeRecording: Recording? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null

    private var outputFile: File? = null
    internal var isRecording: Boolean = false
    private var flashOn: Boolean = false
    private var flashAvailable: Boolean = false
    private var timerRunnable: Runnable? = null
    /**
     * Set just before a cancel stops the recording, so the later Finalize event is only logged and
     * is not treated as a saved or short clip.
     */
    private var recordingCanceled: Boolean = false

    /**
     * Wall-clock milliseconds taken on the Start event. The timer and the short-clip check both
     * subtract it from the current time.
     */
    internal var recordingStartTime: Long = 0L
    private var useBackCamera: Boolean = true
    internal var maxDuration: Long = DEFAULT_MAX_DURATION

    /**
     * Main-looper handler that runs the timer ticks. resetTimerDisplay must remove them through
     * this same handler.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The callback ignores the returned map and rechecks with hasPermissions, so a partial grant
     * still shows the toast and finishes.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
            if (hasPermissions()) {
                startCamera()
            } else {
                Toast.makeText(this, getString(R.string.c), Toast.LENGTH_SHORT).show()
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val filePath = intent.getStringExtra(EXTRA_OUTPUT_FILE_PATH)
        // Falls back to 5000 ms when the extra is absent.
        maxDuration = intent.getLongExtra(EXTRA_MAX_DURATION, DEFAULT_MAX_DURATION)

        // A missing path ends the activity before the UI, the executor or the camera are set up.
        // No result is set, so the caller gets the default canceled result.
        if (filePath == null) {
            Log.e("VideoCaptureActivity", "Output file path is required")
            finish()
            return
        }

        outputFile = File(filePath)
        setupUi()

        cameraExecutor = Executors.newSingleThreadExecutor()

        // When permission is still missing, the launcher callback later starts the camera or
        // finishes the activity.
        if (hasPermissions()) {
            startCamera()
        } else {
            permissionLauncher.launch(REQUIRED_PERMISSIONS)
        }
    }

    private fun setupUi() {
        binding.h.setOnClickListener { toggleRecording() }
        binding.k.setOnClickListener { toggleCamera() }
        binding.d.setOnClickListener { finish() }
        binding.e.setOnClickListener { toggleFlash() }

        // The timer label starts on its idle text. The hint fades after four seconds in a
        // lifecycle-scoped coroutine, which is dropped if the activity is destroyed first.
        binding.l.text = getString(R.string.H)
        showStatus(getString(R.string.G))

        lifecycleScope.launch {
            delay(4000)
            fadeOutStatus()
        }
    }

    private fun startCamera() {
        // The provider future completes asynchronously. The listener runs on the main executor, so
        // binding, toasts and finish all happen on the main thread. Any failure to get the
        // provider or to bind ends the activity.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            try {
                cameraProvider = future.get()
                bindCameraUseCases()
            } catch (e: Exception) {
                Log.e("VideoCaptureActivity", "Camera initialization failed", e)
                Toast.makeText(this, getString(R.string.b), Toast.LENGTH_SHORT).show()
                finish()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases() {
        // Returns silently while the provider has not yet arrived.
        val provider = cameraProvider ?: return
        val cameraSelector = if (useBackCamera) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        // Asks for a 640x480 preview as a target; the actual size is left to CameraX.
        val preview = Preview.Builder()
            .setTargetResolution(Size(640, 480))
            .build()
            .also {
                it.setSurfaceProvider(binding.g.surfaceProvider)
            }

        // Asks for SD. If the device lacks SD, the fallback picks a higher quality, or a lower one
        // when no higher quality exists.
        val recorder = Recorder.Builder()
            .setQualitySelector(
                QualitySelector.fromOrderedList(
                    listOf(Quality.SD),
                    FallbackStrategy.higherQualityOrLowerThan(Quality.SD)
                )
            )
            .build()

        // A new VideoCapture is made on every bind, and toggleRecording always uses the latest
        // one.
        videoCapture = VideoCapture.withOutput(recorder)

        try {
            // Unbinding first means a rebind from toggleCamera or onResume replaces the earlier
            // preview and capture instead of adding to them.
            provider.unbindAll()
            camera = provider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                videoCapture
            )

            // Recomputed for each bound camera, since the front and back cameras may differ in
            // having a flash unit.
            updateFlashAvailability()
        } catch (e: Exception) {
            Log.e("VideoCaptureActivity", "Use case binding failed", e)
            Toast.makeText(this, getString(R.string.a), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun toggleRecording() {
        // Does nothing until a bind has produced videoCapture.
        val capture = videoCapture ?: return

        if (!isRecording) {
            if (activeRecording == null) startRecording(capture)
        } else {
            // Stopping clears the local state at once. The later Finalize event still decides
            // between returning the result and showing the short-clip dialog.
            stopRecording()
            showStatus(getString(R.string.B))
        }
    }

    private fun startRecording(capture: VideoCapture<Recorder>) {
        // Without an output file no recording starts. recordingCanceled is reset so an earlier
        // cancel cannot swallow this clip's Finalize.
        val file = outputFile ?: return

        val opts = FileOutputOptions.Builder(file).build()
        recordingCanceled = false

        val pending = capture.output.prepareRecording(this, opts)
        // Audio is requested only while RECORD_AUDIO is granted at this moment.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            pending.withAudioEnabled()
        }

        // Events arrive on the main executor, so the handlers can touch views and fields directly.
        activeRecording = pending.start(ContextCompat.getMainExecutor(this)) { event ->
            when (event) {
                is VideoRecordEvent.Start -> {
                    Log.d("VideoCaptureActivity", "Recording started")
                    // isRecording flips only here, on the Start event, not when start() returns; a
                    // second tap before Start arrives sees false but is ignored while activeRecording
                    // is set.
                    isRecording = true
                    recordingStartTime = System.currentTimeMillis()
                    setRecordingUi(true)
                    startTimer()
                    showStatus(getString(R.string.A))
                    lifecycleScope.launch(block = VideoCaptureActivityStartRecordingClosure2x1(this@VideoCaptureActivity))
                }

                is VideoRecordEvent.Finalize -> {
                    if (recordingCanceled) {
                        Log.d("VideoCaptureActivity", "Canceled recording finalized")
                    } else if (!event.hasError()) {
                        // Measured from the Start event to the arrival of Finalize. For example, a
                        // start at 10000 and a finalize at 12500 give 2500, which is under 4000,
                        // so the clip is treated as short.
                        val duration = System.currentTimeMillis() - recordingStartTime

                        // Check if recording is too short
                        if (duration < MIN_RECORDING_DURATION) {
                            handleShortRecording(duration)
                        } else {
                            Log.d("VideoCaptureActivity", "Recording saved: ${file.absolutePath}")
                            returnResult(file)
                        }
                    } else {
                        // On the error path the handler clears the recording state itself, so the
                        // record button can start again.
                        Log.e("VideoCaptureActivity", "Recording failed: ${event.cause}")
                        Toast.makeText(this, getString(R.string.z), Toast.LENGTH_SHORT).show()
                        activeRecording = null
                        isRecording = false
                        setRecordingUi(false)
                        resetTimerDisplay()
                    }
                }

                else -> {
                    Log.d("VideoCaptureActivity", "Recording event: $event")
                }
            }
        }
    }

    private fun handleShortRecording(duration: Long) {
        // For example, 2500 ms becomes "2.5"; the default locale may print a comma instead of the
        // point.
        val durationSeconds = String.format(Locale.getDefault(), "%.1f", duration / 1000.0)

        // Deleting the file keeps a short clip from ever reaching the caller. A file that does not
        // exist is simply skipped.
        outputFile?.let { file ->
            if (file.exists()) {
                val deleted = file.delete()
                Log.d("VideoCaptureActivity", "Short recording deleted: $deleted (${durationSeconds}s)")
            }
        }

        showResultDialog(durationSeconds)
    }

    /**
     * Puts the screen back in its idle state after a short clip: idle timer text, a shown hint,
     * and that hint fading three seconds later.
     */
    private fun resetForNewRecording() {
        isRecording = false
        recordingStartTime = 0L

        setRecordingUi(false)
        fadeOutStatus()

        binding.l.text = getString(R.string.H)
        showStatus(getString(R.string.G))

        lifecycleScope.launch {
            delay(3000)
            fadeOutStatus()
        }

        Log.d("VideoCaptureActivity", "Reset for new recording attempt")
    }

    /**
     * The dialog cannot be canceled, so the user must pick retry or exit; back or an outside tap
     * will not dismiss it.
     */
    private fun showResultDialog(durationSeconds: String) {
        val title = getString(R.string.D)
        val message = getString(R.string.C, durationSeconds)

        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.x)) { _, _ ->
                // Continue recording - reset UI and timer
                resetForNewRecording()
            }
            .setNegativeButton(getString(R.string.d)) { _, _ ->
                // Exit the activity
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * GONE is posted after the same 300 ms, so the view disappears just as the fade-out ends.
     */
    internal fun fadeOutStatus() {
        val fade = AlphaAnimation(1.0f, 0.0f).apply { duration = 300 }
        binding.f.startAnimation(fade)
        binding.f.postDelayed({ binding.f.visibility = View.GONE }, 300)
    }

    /**
     * The result carries the file twice: as a file Uri in data and as an absolute path under
     * "video_file_path".
     */
    private fun returnResult(file: File) {
        val intent = Intent().apply {
            data = Uri.fromFile(file)
            putExtra("video_file_path", file.absolutePath)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Used for a stop the user asks for. Unlike cancelRecording it leaves recordingCanceled false,
     * so Finalize still saves or rejects the clip.
     */
    internal fun stopRecording() {
        activeRecording?.stop()
        activeRecording = null
        isRecording = false
        setRecordingUi(false)
        resetTimerDisplay()
    }

    /**
     * Removing the pending tick stops the timer even if isRecording is still true. The label then
     * goes back to its idle text.
     */
    private fun resetTimerDisplay() {
        timerRunnable?.let { mainHandler.removeCallbacks(it) }
        binding.l.text = getString(R.string.H)
    }

    /**
     * Each tick reschedules itself every 100 ms, but only while isRecording. For example, 75400 ms
     * elapsed gives 75 s, shown as "01:15".
     */
    private fun startTimer() {
        timerRunnable = object : Runnable {
            override fun run() {
                if (isRecording) {
                    val elapsed = ((System.currentTimeMillis() - recordingStartTime) / 1000).toInt()
                    val minutes = elapsed / 60
                    val seconds = elapsed % 60
                    binding.l.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                    mainHandler.postDelayed(this, 100)
                }
            }
        }
        // Posted only once here; every later post comes from the runnable itself.
        mainHandler.post(timerRunnable!!)
    }

    /**
     * While recording, the camera-switch and flash buttons are disabled and dimmed to half alpha.
     * Afterwards the flash button stays dimmed if there is no flash unit.
     */
    private fun setRecordingUi(recording: Boolean) {
        binding.h.isSelected = recording
        if (recording) {
            binding.j.visibility = View.VISIBLE
            startRecordingBlink()
            binding.k.isEnabled = false
            binding.k.alpha = 0.5f
            binding.e.isEnabled = false
            binding.e.alpha = 0.5f
        } else {
            binding.j.visibility = View.GONE
            binding.i.clearAnimation()
            binding.k.isEnabled = true
            binding.k.alpha = 1.0f
            binding.e.isEnabled = true
            binding.e.alpha = if (flashAvailable) 1.0f else 0.5f
        }
    }

    /**
     * The indicator fades in and out every 800 ms without end, until setRecordingUi(false) clears
     * the animation on the same view.
     */
    private fun startRecordingBlink() {
        val blink = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 800
            repeatMode = AlphaAnimation.REVERSE
            repeatCount = AlphaAnimation.INFINITE
        }
        binding.i.startAnimation(blink)
    }

    /**
     * The view is made visible before the animation starts, so the fade-in can be seen. It is the
     * counterpart of fadeOutStatus.
     */
    private fun showStatus(message: String) {
        binding.f.text = message
        binding.f.visibility = View.VISIBLE
        val fade = AlphaAnimation(0.0f, 1.0f).apply { duration = 300 }
        binding.f.startAnimation(fade)
    }

    /**
     * Switching is refused during a recording, because rebinding would replace the capture use
     * case.
     */
    private fun toggleCamera() {
        if (isRecording) {
            Toast.makeText(this, getString(R.string.e), Toast.LENGTH_SHORT).show()
            return
        }

        // Turn off the torch before switching cameras
        disableFlash()
        useBackCamera = !useBackCamera
        bindCameraUseCases()

        // The preview dims to 0.3 over 150 ms. The fade-in is posted at 150 ms and has its own 150
        // ms start offset, so it begins brightening about 300 ms after the tap.
        val fadeOut = AlphaAnimation(1.0f, 0.3f).apply { duration = 150 }
        val fadeIn = AlphaAnimation(0.3f, 1.0f).apply {
            duration = 150
            startOffset = 150
        }

        binding.g.startAnimation(fadeOut)
        binding.g.postDelayed({ binding.g.startAnimation(fadeIn) }, 150)
    }

    /**
     * When there is no flash unit, only a toast is shown. flashOn is flipped before applyFlashMode
     * so the new state is the one sent.
     */
    private fun toggleFlash() {
        if (!flashAvailable) {
            Toast.makeText(this, getString(R.string.m), Toast.LENGTH_SHORT).show()
            return
        }

        flashOn = !flashOn
        applyFlashMode()
        updateFlashButton()

        Log.d("VideoCaptureActivity", "Flash toggled: $flashOn")
    }

    /**
     * Uses the torch, which keeps the light on continuously. If this fails, a toast is shown but
     * flashOn keeps its new value.
     */
    private fun applyFlashMode() {
        camera?.let { cam ->
            try {
                cam.cameraControl.enableTorch(flashOn)
                Log.d("VideoCaptureActivity", "Flash state updated to: ${if (flashOn) "ON" else "OFF"}")
            } catch (e: Exception) {
                Log.e("VideoCaptureActivity", "Failed to update flash state", e)
                Toast.makeText(this, getString(R.string.l), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Without a flash unit the button is hidden entirely; otherwise its icon follows flashOn.
     */
    private fun updateFlashButton() {
        val btn = binding.e
        if (flashAvailable) {
            btn.visibility = View.VISIBLE
            btn.alpha = 1.0f
            btn.isEnabled = true
            btn.setImageResource(if (flashOn) R.drawable.c else R.drawable.b)
        } else {
            btn.visibility = View.GONE
        }
    }

    /**
     * When no camera is bound, flashAvailable keeps its previous value.
     */
    private fun updateFlashAvailability() {
        camera?.let { cam ->
            flashAvailable = cam.cameraInfo.hasFlashUnit()
            updateFlashButton()

            Log.d("VideoCaptureActivity", "Flash available: $flashAvailable for ${if (useBackCamera) "back" else "front"} camera")
        }
    }

    /**
     * Acts only when the torch is thought to be on. It is called before a camera switch and on
     * pause, cancel and destroy, so the torch is not left lit.
     */
    private fun disableFlash() {
        try {
            if (flashOn && flashAvailable) {
                camera?.cameraControl?.enableTorch(false)
                flashOn = false
                updateFlashButton()
                Log.d("VideoCaptureActivity", "Flash safely disabled during cleanup")
            }
        } catch (e: Exception) {
            Log.e("VideoCaptureActivity", "Error disabling flash during cleanup", e)
        }
    }

    /**
     * recordingCanceled is set before stop so the Finalize handler only logs, and the output file
     * is deleted. The whole cleanup sits in a try, so a failure inside a lifecycle callback is
     * only logged.
     */
    private fun cancelRecording() {
        try {
            recordingCanceled = true
            activeRecording?.stop()
            activeRecording = null
            isRecording = false

            resetTimerDisplay()
            setRecordingUi(false)

            fadeOutStatus()
            disableFlash()

            outputFile?.let { file ->
                if (file.exists()) {
                    val deleted = file.delete()
                    Log.d("VideoCaptureActivity", "Temporary video file deleted: $deleted")
                }
            }

            binding.l.text = getString(R.string.H)

            Log.d("VideoCaptureActivity", "Recording canceled and cleanup completed")
        } catch (e: Exception) {
            Log.e("VideoCaptureActivity", "Error during recording cleanup", e)
        }
    }

    /**
     * Checks every entry of REQUIRED_PERMISSIONS against baseContext, and any missing one makes it
     * false.
     */
    private fun hasPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground mid-recording discards the clip instead of saving it. The torch
        // is turned off whether or not a recording was running.
        if (isRecording) {
            Log.d("VideoCaptureActivity", "Activity paused - canceling recording and cleaning up")
            cancelRecording()
        }
        disableFlash()
    }

    override fun onStop() {
        super.onStop()
        // onPause has normally cancelled already, so this only acts if isRecording is still true
        // here.
        if (isRecording) {
            Log.d("VideoCaptureActivity", "App backgrounded - canceling recording and cleaning up")
            cancelRecording()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on return only once a provider has been obtained. On first launch startCamera
        // does the binding, and while permission is pending nothing is bound.
        if (hasPermissions() && !isRecording && cameraProvider != null) {
            bindCameraUseCases()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops any recording without setting recordingCanceled, then unbinds the camera and
            // shuts the executor down. Any error here is only logged.
            activeRecording?.stop()
            activeRecording = null
            resetTimerDisplay()
            disableFlash()
            cameraProvider?.unbindAll()
            cameraExecutor.shutdown()
            Log.d("VideoCaptureActivity", "Activity destroyed and resources cleaned up")
        } catch (e: Exception) {
            Log.e("VideoCaptureActivity", "Error during cleanup in onDestroy", e)
        }
    }
}
