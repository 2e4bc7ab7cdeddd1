/*
 * Scans a QR or CODE_39 code with the camera, sends it for validation along with the stored login
 * location, and after the user confirms in a dialog, sends a link request built from the token
 * that validation returned. Control runs from onCreate (view models, observers, location start)
 * through onViewCreated (flash button, beep, camera permission) to the continuous decode callback
 * barcodeResult, which calls the validation view model. Its observer shows a relink or link
 * prompt, whose positive button calls the link view model, whose observer shows the success or
 * failure dialog. lastText, mValidateQrRequestDTO and mLinkQrString carry state between these
 * steps, and the cancel and failure paths resume the scanner.
 */
package com.garnerex.retailer.feature.retlinkQR.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentLinkQrBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrRequestDTO
import com.garnerex.retailer.feature.retlinkQR.viewmodel.LinkQrViewModel
import com.garnerex.retailer.feature.retlinkQR.viewmodel.ValidateQrViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import obteVio.barcode.BarcodeCallbackHelper
import java.util.Arrays

class FragmentLinkQrScan : FragmentAPBBase(), BarcodeCallback {
    /**
     * Last decoded text. barcodeResult ignores a result equal to it, so a code held steady during
     * continuous decoding triggers only one validation. onResume resets it to null and
     * resumeQrScanner resets it to "", so the same code can be accepted again.
     */
    private var lastText: String? = null
    private var beepManager: BeepManager? = null
    private var isFlashLightOn = false
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val REQUEST_CAMERA = 1118
    private var _binding: FragmentLinkQrBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!
    private var barcodeView: DecoratedBarcodeView? = null
    private lateinit var mValidateQrViewModel: ValidateQrViewModel
    /**
     * Assigned in barcodeResult only when both stored login coordinates are non-empty, which is
     * why that method checks isInitialized before sending.
     */
    private lateinit var mValidateQrRequestDTO: ValidateQrRequestDTO
    private lateinit var mLinkQrViewModel: LinkQrViewModel
    /**
     * Set from the validation response's link token and read when the user confirms linking.
     */
    private lateinit var mLinkQrString: String

    /**
     * Relink flag from validation: "Y" shows the delink-and-link prompt, "N" shows the plain link
     * prompt, and any other value shows no prompt.
     */
    private var mRelinkFlag: String? = null
    /**
     * If camera access is already granted, the scanner starts at once. Otherwise permission is
     * requested and the scanner starts from onRequestPermissionsResult. Below SDK M no request is
     * made.
     */
    private fun checkPermissions() {
        if (PermissionUtil.checkPermission(activity, Manifest.permission.CAMERA)) {
            initQRCodeScanner()
        } else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    private fun hasFlash(): Boolean {
        return requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * Runs from onViewCreated because it touches binding. The flash button is hidden on devices
     * without flash hardware, so switchFlashlight can only be clicked where a torch exists. The
     * beep manager is created before the scanner can deliver results.
     */
    private fun init() {
        if (!hasFlash()) binding.switchFlashlightButton.visibility = View.GONE else {
            binding.switchFlashlightButton.setOnClickListener { switchFlashlight() }
        }
        beepManager = BeepManager(activity)
        checkPermissions()
    }

    /**
     * Finds the scanner view through the activity rather than the binding. Limits decoding to
     * QR_CODE and CODE_39, registers this fragment for continuous results, clears the status text
     * and starts the camera.
     */
    private fun initQRCodeScanner() {
        barcodeView = activity?.findViewById(R.id.barcode_scanner)
        val formats = Arrays.asList(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.CODE_39
        )
        barcodeView?.barcodeView?.decoderFactory = DefaultDecoderFactory(formats)
        barcodeView?.initializeFromIntent(activity?.intent)
        barcodeView?.decodeContinuous(this)
        barcodeView?.setStatusText("")
        barcodeView?.resume()
    }

    override fun getEventScreenName(): FirebaseScreenName? =
            null
    override fun getEventJourneyName(): FirebaseJourneyName? =
            null

    /**
     * Success dismisses the loading dialog and shows a dialog whose OK finishes the activity. An
     * error shows a failure dialog whose OK resumes scanning.
     */
    private fun observeValLinkQrLiveData() {
        mLinkQrViewModel.getLinkQrLiveData()?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            DialogUtil.showDialogWithOneTitleIconTwoButton(
                activity,
                R.drawable.apb_vector_tick_green,
                true,
                "<font color=#000000>Your QR Linked </font> <font color=#008300>Successfully",
                "",
                okClickListenerQrLinked,
                null
            )
        }

        mLinkQrViewModel.getErrorLiveData()?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            DialogUtil.showDialogWithOneTitleIconTwoButton(
                activity,
                R.drawable.vector_transaction_failure_icon,
                true,
                "<font color=#000000>Your QR Linking </font> <font color=#E50019>Failed</font>",
                "",
                okClickListenerQrLinkFailed,
                null
            )

        }

    }

    /**
     * Both prompts use okClickListener for the positive action and cancelListener for
     * cancellation, so a decline returns to scanning.
     */
    private fun observeValValidateQrLiveData() {
        mValidateQrViewModel.getLinkQrLiveData()?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            mLinkQrString = it!!.linkToken.toString()
            mRelinkFlag = it.relinkFlag
            if (mRelinkFlag.equals("Y")) {
                DialogUtil.showDialogWithOneTitleIconTwoButton(
                    activity,
                    R.drawable.ic_warning,
                    false,
                    "<font color=#000000>Do you want to </font> <font color=#E50019>delink the old QR </font> <font color=#000000>and </font></font> <font color=#008300>link this New QR </font><font color=#000000>to your profile? </font>",
                    "NO",
                    okClickListener,
                    cancelListener
                )
            } else if (mRelinkFlag.equals("N")) {
                DialogUtil.showDialogWithOneTitleIconTwoButton(
                    activity,
                    R.drawable.ic_warning,
                    false,
                    "<font color=#000000>Do you want to </font> <font color=#008300>link this QR </font> <font color=#000000>to your profile? </font>",
                    "NO",
                    okClickListener,
                    cancelListener
                )
            }
        }

        // The error value is shown as the dialog text. OK resumes scanning.
        mValidateQrViewModel.getErrorLiveData()?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            DialogUtil.showDialogWithOneTitleIconTwoButton(
                activity,
                R.drawable.ic_warning,
                true,
                "$it",
                "",
                okClickListenerQrLinkFailed,
                null
            )
        }

    }

    /**
     * Cancelling the confirmation prompt returns to scanning without sending a link request.
     */
    var cancelListener = DialogInterface.OnCancelListener { dialogInterface ->
        dialogInterface.cancel()
        resumeQrScanner()
    }

    /**
     * After a successful link the hosting activity is finished, which ends the flow.
     */
    var okClickListenerQrLinked = DialogInterface.OnClickListener { dialogInterface, _ ->
        dialogInterface.cancel()
        activity?.finish()
    }

    /**
     * Builds the link request from the last validation's token. The request is sent only when fine
     * location permission is granted, location is enabled and both LocationUtil checks return
     * true. Otherwise it shows an error alert or calls initiateLocation(true), and the prompt is
     * already closed.
     */
    var okClickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
        dialogInterface.cancel()
        mLinkQrString?.let {
            val mLinkQrRequestDTO = LinkQrRequestDTO(mLinkQrString)
            // Check user gave permission or not
            val isPermissionGranted = PermissionUtil
                .checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            val isLocationEnable = Util.isLocationEnabled(activity)
            // if user gave permission and gps setting is enable then process the API
            if (isPermissionGranted && isLocationEnable) {
                if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                } else {
                    DialogUtil.showLoadingDialog(activity)
                    mLinkQrViewModel.doVerifyLinkQr(mLinkQrRequestDTO)
                }
            }
            // Permission missing or location setting disabled
            else {
                initiateLocation(true)
            }
        }
    }

    var okClickListenerQrLinkFailed = DialogInterface.OnClickListener { dialogInterface, _ ->
        dialogInterface.cancel()
        resumeQrScanner()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Created here and released in onDestroyView.
        _binding = FragmentLinkQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Only a granted result for REQUEST_CAMERA starts the scanner. Any other outcome, including
     * denial, empty grantResults or another request code, opens the app-settings prompt that
     * explains the camera permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initQRCodeScanner()
            return
        }
        PermissionUtil.openAppSetting(activity, getString(R.string.explain_camera_permission))
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the fragment is not in the foreground; onResume restarts it.
        barcodeView?.pause()
    }

    override fun onResume() {
        super.onResume()
        barcodeView?.resume()
        // Returning from location settings or permission screens lets the same code be scanned again.
        lastText = null

    }

    /**
     * Example: with lastText null, scanning "ABC" sets lastText to "ABC" and beeps. It builds the
     * request if both login coordinates are non-empty, then checks location permission and the
     * location setting, then both LocationUtil checks. Only if all pass does it show loading and
     * call validation. A repeated "ABC" is ignored until lastText is reset.
     */
    override fun barcodeResult(result: BarcodeResult?) {
        // Prevent duplicate scans
        if (result?.text != null && result!!.text != lastText) {
            lastText = result.text
            beepManager?.playBeepSound()
            // Handle successful scan
            result.let {
                if (!TextUtils.isEmpty(it.text)) {
                    // Coordinates come from the stored login location, not a fresh fix; the
                    // request is built only when both are non-empty.
                    val latitude = APBSharedPrefrenceUtil.getLoginLocationLatitude()
                    val longitude = APBSharedPrefrenceUtil.getLoginLocationLongitude()
                    if (!StringUtils.isEmptyOrNull(latitude) && !StringUtils.isEmptyOrNull(
                            longitude
                        )
                    ) {
                        // The mobile number defaults to "" when none is stored.
                        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
                        mValidateQrRequestDTO = ValidateQrRequestDTO(
                            it.text,
                            mobileNo,
                            latitude, longitude
                        )
                    }
                    // Check user gave permission or not
                    val isPermissionGranted = PermissionUtil
                        .checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    val isLocationEnable = Util.isLocationEnabled(activity)
                    // if user gave permission and gps setting is enable then process the API
                    if (isPermissionGranted && isLocationEnable) {
                        // Same location gate as the link step: validation is sent only when both
                        // LocationUtil checks return true and the request was built (login location known).
                        if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia() || !::mValidateQrRequestDTO.isInitialized) {
                            Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                        } else {
                            DialogUtil.showLoadingDialog(activity)
                            mValidateQrViewModel.doVerifyLinkQr(mValidateQrRequestDTO)
                        }
                    }
                    // Permission missing or location setting disabled
                    else {
                        initiateLocation(true)
                    }

                } else {
                    // An empty decode plays the beep, shows a toast and resumes scanning, which
                    // resets lastText to "".
                    Toast.makeText(activity, "Try Again", Toast.LENGTH_LONG).show()
                    resumeQrScanner()
                }
            }
        }
    }

    /**
     * Restarts the camera and accepts the previous code again. Called from the cancel, failure and
     * empty-scan paths.
     */
    fun resumeQrScanner() {
        barcodeView?.resume()
        lastText = ""
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint?>?) {
        // The helper receives this fragment and the candidate points.
        BarcodeCallbackHelper.possibleResultPointsCompat(this, resultPoints)
    }

    /**
     * The view models are scoped to this fragment. Observers are registered once per fragment
     * instance with the fragment as lifecycle owner, before any scan can call the view models.
     * initiateLocation(true) starts location handling before the first scan.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        (activity as APBActivity?)?.hideShowBalance(false)
        mValidateQrViewModel = ViewModelProvider(this)[ValidateQrViewModel::class.java]
        observeValValidateQrLiveData()
        mLinkQrViewModel = ViewModelProvider(this)[LinkQrViewModel::class.java]
        observeValLinkQrLiveData()
        initiateLocation(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not kept while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        barcodeView?.removeCallbacks {
        }
    }

    /**
     * Toggles the torch and updates the button label and icon. isFlashLightOn starts false and
     * flips on each click, so the label always names the action the next click performs.
     */
    fun switchFlashlight() {
        if (isFlashLightOn) {
            barcodeView?.setTorchOff()
            binding.switchFlashlightButton.text = getString(R.string.turn_on_flash)
            binding.switchFlashlightButton.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_flash_on,
                0,
                0,
                0
            )
            isFlashLightOn = false
        } else {
            barcodeView?.setTorchOn()
            binding.switchFlashlightButton.text = getString(R.string.turn_off_flash)
            binding.switchFlashlightButton.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_flash_off,
                0,
                0,
                0
            )
            isFlashLightOn = true
        }
    }


}
