/*
 * Shows a barcode scanner inside a fragment, asks for camera permission, and hands the first
 * decoded text to listeners on the activity's fragment manager before popping itself off the back
 * stack. Each onStart rebuilds the scanner view with the formats named in the "code_types"
 * argument, checks permission and resets the torch to off. onStop and onDestroy stop the camera
 * and detach the result handler. When permission is denied, the callback either asks again or
 * opens the app's settings page if the system will no longer show its prompt.
 */
package com.zalmevex.apblib.netc

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentNetcScannerBinding
import com.zalmevex.apblib.util.PermissionUtil
import com.garnerex.core.ActivityUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class NetcScannerFragment : FragmentAPBBase(), ZXingScannerView.ResultHandler {

    private var _binding: FragmentNetcScannerBinding? = null
    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * activity-result API requires; a grant starts the camera, and a denial shows an explanation
     * dialog.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startCamera()
            } else {
                // A false rationale after a denial means another request would fail without a
                // prompt, so OK opens this app's details page in Settings instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.fastag_explain_camera_permission))
                        .setPositiveButton(getString(R.string.btn_ok)) { dialog, which ->
                            dialog.dismiss()
                            // Redirect to app settings
                            val intent =
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireActivity().packageName, null),
                                )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            ActivityUtils.startSecureActivity(requireActivity(), intent)
                        }
                        .show()
                } else {
                    // The user denied once but can still be asked, so OK calls checkPermission
                    // again; this repeats until permission is granted or permanently denied.
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.fastag_explain_camera_permission))
                        .setPositiveButton(getString(R.string.btn_ok)) { dialog, which ->
                            dialog.dismiss()
                            // Re-ask for permission
                            checkPermission()
                        }
                        .show()
                }
            }
        }
    private var mScannerView: ZXingScannerView? = null
    private lateinit var qrScannerLayout: ConstraintLayout
    private var codeTypes: Array<String>? = null
    private var isFlashLightOn: Boolean = false

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.FASTTAG

    override fun getEventScreenName(): FirebaseScreenName  = FirebaseScreenName.SCANNING

    /**
     * Stops the camera first so no further decodes arrive while the result is published and the
     * fragment leaves.
     */
    override fun handleResult(result: Result?) {
        stopQrScanCode()

        // The result goes to the activity's fragment manager under request key "result_data" with
        // key "scanned_result", so the receiver must listen on that same manager; the value is
        // null when result is null.
        requireActivity().supportFragmentManager.setFragmentResult(
            "result_data",
            bundleOf(
                "scanned_result" to result?.text
            )
        )
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // binding throws until this assignment runs, so nothing may touch it before onCreateView.
        _binding = FragmentNetcScannerBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        stopQrScanCode()
    }

    /**
     * Runs on every return to the foreground, so the scanner view is rebuilt each time;
     * initScanner must run before initFlashLight so the torch reset reaches the new view.
     */
    override fun onStart() {
        super.onStart()

        init()
        initScanner()
        initFlashLight()

    }

    /**
     * Releases the camera whenever the fragment is no longer visible; onStart builds a fresh view
     * and requests the camera again.
     */
    override fun onStop() {
        super.onStop()
        stopQrScanCode()
    }

    /**
     * Starts the camera right away if permission is already held; otherwise the answer comes back
     * through requestPermissionLauncher.
     */
    private fun checkPermission(){
        if (PermissionUtil.checkPermission(requireContext(), Manifest.permission.CAMERA)) {
            startCamera()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private val binding get() = _binding!!

    private fun hasFlash(): Boolean {
        return requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * Devices without a flash feature never show the toggle; otherwise the click listener is set
     * again on each start, replacing the previous one.
     */
    private fun init() {
        if (!hasFlash())
            binding.switchFlashlightButton.visibility = View.GONE
        else {
            binding.switchFlashlightButton.setOnClickListener {
                switchFlashlight()
            }
        }
    }

    /**
     * Keeps isFlashLightOn, the icon and the new view's torch in step, all reading off, so the
     * next toggle turns the torch on.
     */
    private fun initFlashLight() {
        mScannerView?.setFlash(false)  // Turn OFF the torch
        binding.switchFlashlightButton.setImageDrawable(ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_netc_flash_off
        ))
        isFlashLightOn = false
    }

    private fun initScanner() {
        // The caller must supply a "code_types" string array, because the !! in the loop below
        // throws if it is absent.
        codeTypes = arguments?.getStringArray("code_types")
        qrScannerLayout = binding.scannerLayout

        // Drop the view from the previous start before building a new one
        mScannerView?.let { qrScannerLayout.removeView(it) }

        // Create a new instance of ZXingScannerView inside the fragment
        mScannerView = ZXingScannerView(activity)

        // Set the scanner formats dynamically
        val formats: MutableList<BarcodeFormat> = ArrayList()

        // Each name adds one format in array order, so duplicates are added twice, and any
        // unrecognised name becomes UPC_EAN_EXTENSION: ["QR_CODE", "FOO"] gives [QR_CODE,
        // UPC_EAN_EXTENSION].
        for (codeType in codeTypes!!) {
            setScannerFormat(codeType, formats)
        }

        // Apply the formats to the scanner view
        mScannerView!!.setFormats(formats)

        // Set layout params for the scanner view
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        mScannerView?.layoutParams = params

        // Add the scanner view to the layout
        qrScannerLayout.addView(mScannerView)

        // Runs last, so the camera only starts once the view is attached and its formats are set.
        checkPermission()
    }

    /**
     * The Boolean from add is returned but not used by the caller.
     */
    private fun setScannerFormat(codeType: String, formats: MutableList<BarcodeFormat>) =
        when (codeType) {
            "RSS_14" -> formats.add(BarcodeFormat.RSS_14)
            "RSS_EXPANDED" -> formats.add(BarcodeFormat.RSS_EXPANDED)
            "DATA_MATRIX" -> formats.add(BarcodeFormat.DATA_MATRIX)
            "CODE_128" -> formats.add(BarcodeFormat.CODE_128)
            "ITF" -> formats.add(BarcodeFormat.ITF)
            "PDF_417" -> formats.add(BarcodeFormat.PDF_417)
            "AZTEC" -> formats.add(BarcodeFormat.AZTEC)
            "EAN_8" -> formats.add(BarcodeFormat.EAN_8)
            "UPC_A" -> formats.add(BarcodeFormat.UPC_A)
            "UPC_E" -> formats.add(BarcodeFormat.UPC_E)
            "MAXICODE" -> formats.add(BarcodeFormat.MAXICODE)
            "QR_CODE" -> formats.add(BarcodeFormat.QR_CODE)
            "CODABAR" -> formats.add(BarcodeFormat.CODABAR)
            "CODE_39" -> formats.add(BarcodeFormat.CODE_39)
            "CODE_93" -> formats.add(BarcodeFormat.CODE_93)
            "EAN_13" -> formats.add(BarcodeFormat.EAN_13)
            else -> formats.add(BarcodeFormat.UPC_EAN_EXTENSION)
        }

    /**
     * Both calls do nothing if no scanner view has been built yet.
     */
    private fun startCamera() {

        // Start the scanner once permission is granted
        mScannerView?.startCamera()
        // Set the result handler to this fragment
        mScannerView?.setResultHandler(this) // Passing the current fragment as the ResultHandler
    }

    /**
     * Clearing the handler keeps handleResult from being called through this view until
     * startCamera sets it again.
     */
    private fun stopQrScanCode() {
        mScannerView?.stopCamera()
        mScannerView?.setResultHandler(null)
    }

    /**
     * Flips the torch, the icon and isFlashLightOn together, so the flag always names the state
     * the next click will leave.
     */
    private fun switchFlashlight() {
        if (isFlashLightOn) {
            mScannerView?.setFlash(false)  // Turn OFF the flashlight
            binding.switchFlashlightButton.setImageDrawable(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_netc_flash_off
            ))
            isFlashLightOn = false
        } else {
            mScannerView?.setFlash(true)   // Turn ON the flashlight
            binding.switchFlashlightButton.setImageDrawable(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_netc_flash_on
            ))
            isFlashLightOn = true
        }
    }
}
