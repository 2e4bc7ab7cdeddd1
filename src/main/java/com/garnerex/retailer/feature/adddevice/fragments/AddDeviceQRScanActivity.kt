/*
 * Scans QR or Code 39 barcodes with the camera and sends each new, non-empty scan text to
 * AddDeviceViewModel for verification, then shows the outcome in a dialog. onCreate registers the
 * LiveData observers, starts location setup and hides toolbar views. It starts the scanner only
 * once camera permission is held, asking for it at runtime on Android 6 and later. The barcode
 * callback sends a request only when a stored login latitude and longitude exist, location
 * permission and services are on, and both LocationUtil checks pass; otherwise it restarts
 * location setup or shows an error. lastText drops repeated scans: the failure dialog clears it
 * and resumes the scanner so a code can be retried, while the success dialog closes the activity.
 */
package com.garnerex.retailer.feature.adddevice.fragments

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.ActivityAddDeviceQrscanNewBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.adddevice.dto.AddDeviceRequestDTO
import com.garnerex.retailer.feature.adddevice.viewmodel.AddDeviceViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import java.util.Arrays

class AddDeviceQRScanActivity : APBBaseActivity() {

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MY_PROFILE
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.ADD_DEVICE_QR
    }

    private lateinit var binding: ActivityAddDeviceQrscanNewBinding
    private lateinit var mAddDeviceViewModel: AddDeviceViewModel
    /**
     * Null until initQRCodeScanner runs, so the safe calls in pause, resume and key handling do
     * nothing before camera permission is granted.
     */
    private var barcodeView: DecoratedBarcodeView? = null
    private var beepManager: BeepManager? = null
    /**
     * Text of the last scan handled; an equal result is ignored, because continuous decoding keeps
     * reporting while a code stays in view.
     */
    private var lastText: String? = null

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the camera request.
     */
    private val REQUEST_CAMERA = 1

    /**
     * Starts false; switchFlashlight reads it to decide which way to toggle.
     */
    private var isFlashLightOn = false

    /**
     * Assigned in the callback only after stored coordinates are found, and read later in that
     * same call.
     */
    private lateinit var mVerifyAddDeviceQrRequestDTO: AddDeviceRequestDTO

    /**
     * Checked once in onCreate; without a flash the flashlight button is hidden and never gets a
     * listener.
     */
    private fun hasFlash(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Null text or a repeat of lastText returns before the beep, so nothing is sent twice
            // for one code.
            if (result.text == null || result.text == lastText) {
                // prevent duplicate scan
                return
            }
            // Recorded before any location check, so a scan rejected for location is not retried
            // until a different code is read or lastText is cleared.
            lastText = result.text
            beepManager?.playBeepSoundAndVibrate()

            result.text.let {
                // Empty text shows a retry toast, resumes scanning and clears lastText, so the
                // next decoded code is handled.
                if (it.isEmpty()) {
                    Toast.makeText(this@AddDeviceQRScanActivity, getString(R.string.msg_try_again), Toast.LENGTH_LONG).show()
                    barcodeView?.resume()
                    lastText = ""
                    return
                } else {
                    val latitude = APBSharedPrefrenceUtil.getLoginLocationLatitude()
                    val longitude = APBSharedPrefrenceUtil.getLoginLocationLongitude()
                    if (!StringUtils.isEmptyOrNull(latitude) && !StringUtils.isEmptyOrNull(longitude)) {
                        // The request is built only when a login latitude and longitude are
                        // stored; otherwise the location setup is started again and nothing is
                        // sent.
                        mVerifyAddDeviceQrRequestDTO =
                            AddDeviceRequestDTO(
                                qrString = result.text
                            )
                    } else {
                        initLocation(true)
                        return
                    }
                    // Needs both fine-location permission and device location services; otherwise
                    // location setup runs again and no request is sent.
                    if (PermissionUtil.checkPermission(
                            this@AddDeviceQRScanActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) && Util.isLocationEnabled(
                            this@AddDeviceQRScanActivity
                        )
                    ) {
                        // Both LocationUtil checks must return true; the loading dialog shown here
                        // is closed by whichever observer in observeValValidateQrLiveData fires.
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            DialogUtil.showLoadingDialog(this@AddDeviceQRScanActivity)
                            mAddDeviceViewModel.doVerifyAddDeviceQR(mVerifyAddDeviceQrRequestDTO)
                        } else {
                            Util.showErrorAlert(this@AddDeviceQRScanActivity, getString(R.string.latlon_not_match))
                        }
                    } else {
                        initLocation(true)
                    }
                }

            }


        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    /**
     * Success button: closes the dialog and finishes the activity, which ends the flow.
     */
    var okClickListenerQrLinked: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                finish()
            }
    /**
     * Failure button: resumes the scanner and clears lastText, so the same code can be scanned and
     * sent again.
     */
    var okClickListenerQrLinkFailed: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                barcodeView?.resume()
                lastText = ""
            }

    /**
     * Called from onCreate when camera permission is already held, or from
     * onRequestPermissionsResult once it is granted.
     */
    private fun initQRCodeScanner() {
        barcodeView = findViewById(R.id.zxing_barcode_scanner)
        val formats: Collection<BarcodeFormat> = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39)
        // The decoder factory is set before decodeContinuous, so only QR and Code 39 results reach
        // the callback.
        barcodeView?.getBarcodeView()?.decoderFactory =
                DefaultDecoderFactory(formats)
        val intent = intent
        barcodeView?.initializeFromIntent(intent)

        barcodeView?.decodeContinuous(callback)
        barcodeView?.setStatusText("")

    }

    private fun observeValValidateQrLiveData() {
        // Both observers are tied to this activity's lifecycle and are registered in onCreate,
        // before any request can be sent.
        mAddDeviceViewModel.addDeviceQrLiveData?.observe(this) { mAPBCommonRestResponse ->
            DialogUtil.dismissLoadingDialog()
            DialogUtil.showDialogWithOneTitleIconTwoButton(
                    this,
                    R.drawable.vector_tick_green,
                    true,
                    mAPBCommonRestResponse.metaDescription!!.replace("\n","<br>"),
                    "",
                    this.okClickListenerQrLinked,
                    null
            )
            eventClick("SUCCESS")
        }
        mAddDeviceViewModel.errorLiveData?.observe(this) { error: String? ->
            var mStrDescription = ""
            // A null or empty error gives a dialog with a blank message; any other text has its
            // newlines turned into <br> tags.
            if (!error.isNullOrEmpty()) mStrDescription  = error.replace("\n","<br>")

            DialogUtil.dismissLoadingDialog()
            DialogUtil.showDialogWithOneTitleIconTwoButton(
                    this,
                    R.drawable.ic_warning,
                    true,
                    mStrDescription,
                    "",
                    this.okClickListenerQrLinkFailed,
                    null
            )
            eventClick("FAILED")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDeviceQrscanNewBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        mAddDeviceViewModel = ViewModelProvider(this).get(AddDeviceViewModel::class.java)
        observeValValidateQrLiveData()
        // Location setup runs here, and again from the callback whenever stored coordinates,
        // permission or location services are missing.
        initLocation(true)

        val tv_toolbar_back: View = findViewById<View>(R.id.tv_toolbar_back)!!;
        tv_toolbar_back.setVisibility(View.GONE)

        val tv_toolbar_balance: View = findViewById<View>(R.id.tv_toolbar_balance)!!;
        tv_toolbar_balance.setVisibility(View.GONE)

        val tv_toolbar_available: View = findViewById<View>(R.id.tv_toolbar_available)!!;
        tv_toolbar_available.setVisibility(View.GONE)

        if (!hasFlash()) {
            binding.switchFlashlightButton.setVisibility(View.GONE)
        } else {
            binding.switchFlashlightButton.setOnClickListener(View.OnClickListener { v -> switchFlashlight() })
        }

        beepManager = BeepManager(this)

        // From Android 6 the camera permission is checked at runtime, and the scanner waits for
        // onRequestPermissionsResult if it must be requested; earlier versions start it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA)
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            } else {
                initQRCodeScanner()
            }
        } else {
            initQRCodeScanner()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view sees key events first; default handling runs only when it does not
        // consume them or does not exist yet.
        if (barcodeView?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)) {
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the activity is in the background; onResume restarts it.
        barcodeView?.pause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A different request code, an empty result from an interrupted request, or a denial sends
        // the user to app settings with an explanation.
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initQRCodeScanner()
        } else {
            PermissionUtil.openAppSetting(this, getString(R.string.explain_camera_permission))
        }
    }

    override fun onResume() {
        super.onResume()
        barcodeView?.resume()
    }

    /**
     * Toggles the torch and sets the button label and icon to offer the opposite action;
     * isFlashLightOn flips last.
     */
    fun switchFlashlight() {
        if (isFlashLightOn) {
            barcodeView?.setTorchOff()
            binding.switchFlashlightButton.setText(getString(R.string.turn_on_flash))
            binding.switchFlashlightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_flash_on, 0, 0, 0)
            isFlashLightOn = false
        } else {
            barcodeView?.setTorchOn()
            binding.switchFlashlightButton.setText(getString(R.string.turn_off_flash))
            binding.switchFlashlightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_flash_off, 0, 0, 0)
            isFlashLightOn = true
        }
    }

}
