/*
 * Scans a QR code with the camera and sends its text to AddDeviceViewModel to link a device, then
 * shows a success or failure dialog driven by the view model's live data. init builds a
 * ZXingScannerView limited to QR codes and places it in the layout. It starts the camera once
 * camera permission is held or granted. handleResult checks the stored login coordinates and
 * location access before it shows a loading dialog and sends the request; the live data observers
 * dismiss that dialog. The camera is stopped in onStop and restarted in onStart, and
 * isCameraStoppedOnStop links the two calls.
 */
package com.garnerex.retailer.feature.adddevice.fragments

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentAddDeviceQrBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.adddevice.dto.AddDeviceRequestDTO
import com.garnerex.retailer.feature.adddevice.viewmodel.AddDeviceViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import java.util.ArrayList

class FragmentAddDeviceQRScan : FragmentAPBBase(), ZXingScannerView.ResultHandler {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the reply to the camera
     * permission request.
     */
    private val REQUEST_CAMERA = 1118
    /**
     * Read in onStart; while it is false, the scanner preview is resumed on each start.
     */
    private var isQRCodeScanned = false
    private lateinit var mAddDeviceViewModel: AddDeviceViewModel
    /**
     * Built in handleResult only when both stored login coordinates are present, then passed to
     * the view model for verification.
     */
    private lateinit var mVerifyAddDeviceQrRequestDTO: AddDeviceRequestDTO
    private lateinit var mScannerView: ZXingScannerView
    private var isFlashLightOn = false
    /**
     * Set in onStop so that onStart knows the camera must be started again; cleared in onStart and
     * in onDestroyView.
     */
    private var isCameraStoppedOnStop = false
    private var _binding: FragmentAddDeviceQrBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Listener for the success dialog: it closes the dialog and pops the back stack, which leaves
     * this screen.
     */
    var okClickListenerQrLinked: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, id ->
            dialog.cancel()
            fragmentManager?.popBackStack()
        }

    /**
     * Listener for the failure dialog: it closes the dialog and resumes the scanner so the user
     * can scan again.
     */
    var okClickListenerQrLinkFailed: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, id ->
            dialog.cancel()
            resumeQrScanner()
        }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.MY_PROFILE
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.ADD_DEVICE_QR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        activity?.let { (it as APBActivity).hideShowBalance(false) }
        // The observers are registered here with the fragment as owner, so they are attached once
        // per fragment instance rather than once per view.
        mAddDeviceViewModel = ViewModelProvider(this)[AddDeviceViewModel::class.java]
        observeValValidateQrLiveData()
        initiateLocation(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddDeviceQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // mScannerView is lateinit and is assigned in init, so this call relies on onViewCreated
        // having run.
        mScannerView.stopCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCameraStoppedOnStop = false
        _binding = null
    }

    private fun init() {
        // A new scanner view is created each time the view is created, and it is set to fill
        // llQrcamera.
        mScannerView = ZXingScannerView(activity)
        val formats: MutableList<BarcodeFormat> = ArrayList()
        formats.add(BarcodeFormat.QR_CODE)
        mScannerView.setFormats(formats)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        mScannerView.layoutParams = params
        binding.llQrcamera.addView(mScannerView)
        // On devices without a flash the toggle is hidden, so switchFlashlight can only be reached
        // where setFlash has hardware to act on.
        if (!hasFlash()) {
            binding.switchFlashlightButton.visibility = View.GONE
        } else {
            binding.switchFlashlightButton.setOnClickListener { switchFlashlight() }
        }
        // The camera starts here only if permission is already held; otherwise
        // onRequestPermissionsResult starts it.
        checkPermissions()
    }

    private fun hasFlash(): Boolean {
        return requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    override fun handleResult(rawResult: Result?) {
        val decodedText = rawResult?.text
        // A null or empty decode shows a toast and resumes the preview so that another scan can be
        // delivered.
        if (decodedText == null || decodedText.isEmpty()) {
            Toast.makeText(activity, getString(R.string.msg_try_again), Toast.LENGTH_LONG).show()
            resumeQrScanner()
        } else {
            val locationLatitude = APBSharedPrefrenceUtil.getLoginLocationLatitude()
            val locationLongitude = APBSharedPrefrenceUtil.getLoginLocationLongitude()
            // Both stored login coordinates must be non-empty; otherwise an alert is shown and the
            // method returns without resuming the scanner.
            if (!StringUtils.isEmptyOrNull(locationLatitude) && !StringUtils.isEmptyOrNull(
                    locationLongitude
                )
            ) {
                mVerifyAddDeviceQrRequestDTO = AddDeviceRequestDTO(decodedText)
            } else {
                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                return
            }
            // Fine location permission and enabled location services are both required; if either
            // is missing, initiateLocation(true) is called and this scan sends nothing.
            if (PermissionUtil.checkPermission(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                ) && Util.isLocationEnabled(activity)
            ) {
                // The request is sent only when both LocationUtil checks return true; otherwise
                // the mismatch alert is shown.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(activity)
                    mAddDeviceViewModel.doVerifyAddDeviceQR(mVerifyAddDeviceQrRequestDTO)
                } else {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }
            } else {
                initiateLocation(true)
            }
        }
    }

    /**
     * This function start qr scan code.
     */
    private fun startQrScanCode() {
        // The result handler is registered right after the camera starts so that decoded frames
        // reach handleResult.
        mScannerView.startCamera()
        mScannerView.setResultHandler(this)
    }

    /**
     * This function resume qr scanner.
     */
    fun resumeQrScanner() {
        // Resumes the preview after a delivered result and registers this fragment again as the
        // handler.
        mScannerView.resumeCameraPreview(this)
        mScannerView.setResultHandler(this)
    }

    /**
     * This function check permissions.
     */
    private fun checkPermissions() {
        if (PermissionUtil.checkPermission(
                activity, Manifest.permission.CAMERA
            )
        ) {
            startQrScanCode()
        } else {
            // Reached only when PermissionUtil reports that the camera is not granted. The runtime
            // request is made on API 23 and above; below that nothing is requested and the camera
            // stays off.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA
                    ), REQUEST_CAMERA
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other outcome, such as empty grantResults or a different request code, opens the app
        // settings with the camera explanation.
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startQrScanCode()
        } else {
            PermissionUtil.openAppSetting(
                activity, getString(R.string.explain_camera_permission)
            )
        }
    }

    /**
     * This function switch flashlight.
     */
    fun switchFlashlight() {
        // The label and icon show the action that the next tap will take: while the flash is lit,
        // the button reads turn-off and shows the flash-off icon.
        if (isFlashLightOn) {
            mScannerView.setFlash(false)
            binding.switchFlashlightButton.text = getString(R.string.turn_on_flash)
            binding.switchFlashlightButton.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_flash_on, 0, 0, 0
            )
            isFlashLightOn = false
        } else {
            mScannerView.setFlash(true)
            binding.switchFlashlightButton.text = getString(R.string.turn_off_flash)
            binding.switchFlashlightButton.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_flash_off, 0, 0, 0
            )
            isFlashLightOn = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the camera while the fragment is not visible.
        mScannerView.stopCamera()
        isCameraStoppedOnStop = true
    }

    override fun onStart() {
        super.onStart()
        // Restarts the camera only if onStop stopped it and camera permission is still held.
        if (isCameraStoppedOnStop) {
            isCameraStoppedOnStop = false
            if (PermissionUtil.checkPermission(activity, Manifest.permission.CAMERA)) {
                startQrScanCode()
            }
        }
        if (!isQRCodeScanned) {
            resumeQrScanner()
        }
    }

    private fun observeValValidateQrLiveData() {
        // On success, newlines in metaDescription become <br> for the dialog message, OK pops the
        // back stack, and a SUCCESS event is logged.
        mAddDeviceViewModel.addDeviceQrLiveData?.observe(
            this
        ) { response ->
            DialogUtil.dismissLoadingDialog()
            DialogUtil.showDialogWithOneTitleIconTwoButton(
                activity,
                R.drawable.vector_tick_green,
                true,
                response.metaDescription.replace("\n", "<br>"),
                "",
                okClickListenerQrLinked,
                null
            )
            eventClick("SUCCESS")
        }
        // On error, the message is shown with a warning icon, OK resumes scanning, and a FAILED
        // event is logged; a null message is passed on as null.
        mAddDeviceViewModel.errorLiveData?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            DialogUtil.showDialogWithOneTitleIconTwoButton(
                activity,
                R.drawable.ic_warning,
                true,
                it?.replace("\n", "<br>"),
                "",
                okClickListenerQrLinkFailed,
                null
            )
            eventClick("FAILED")
        }
    }
}
