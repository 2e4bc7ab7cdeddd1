/*
 * Hosts a ZXing camera scanner inside a dialog fragment, keeps the text of the last decoded
 * barcode and hands it to a registered listener. init builds the scanner view, limits it to twelve
 * formats, adds it to the layout and starts the camera. onResume restarts the camera and onPause
 * stops it. handleResult either stores a decoded value and halts scanning, or shows an error and
 * restarts it. The proceed button then dismisses the dialog and reports the value with code 0,
 * while a back press reports whatever is stored with code 1.
 */
package com.zalmevex.apblib.sba.scanbarcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentDialogAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.databinding.FragmentScanBarcodeBinding
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.StringUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanBarcodeFragment : FragmentDialogAPBBase(), ZXingScannerView.ResultHandler, View.OnClickListener ,BackPressHandler{

    /**
     * Created in init, so it stays null until the view exists; every use goes through ?. for that
     * reason.
     */
    private var mScannerView: ZXingScannerView? = null
    /**
     * Starts false; the flash button shows the icon for the opposite action, so the icon is "on"
     * while the flash is off.
     */
    private var isFlashOn = false
    /**
     * Null before any decode, "" after an empty decode, and the decoded text after a successful
     * one; sendBarcodeData and proceed both read it.
     */
    private var barcodeResults: String? = null

    private lateinit var binding: FragmentScanBarcodeBinding


    /**
     * Set only through setListener; while it is null, results are dropped without any error.
     */
    private var scanBarcodeListener: ScanBarcodeListener? = null

    interface ScanBarcodeListener {
        /**
         * The code is 0 when the proceed button sends the value and 1 when a back press sends it.
         */
        fun onBarcodeScanResult(barcodeResult: String, code: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScanBarcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        binding.ibFlash.setOnClickListener(this)
        binding.btnProceed.setOnClickListener(this)
        // A new scanner view is built each time the fragment's view is created, and it is added to
        // llQrcamera below.
        mScannerView = ZXingScannerView(activity)
        val formats: MutableList<BarcodeFormat> = ArrayList()
        formats.add(BarcodeFormat.QR_CODE)
        formats.add(BarcodeFormat.UPC_A)
        formats.add(BarcodeFormat.UPC_E)
        formats.add(BarcodeFormat.EAN_8)
        formats.add(BarcodeFormat.EAN_13)
        formats.add(BarcodeFormat.CODE_39)
        formats.add(BarcodeFormat.CODE_93)
        formats.add(BarcodeFormat.CODE_128)
        formats.add(BarcodeFormat.RSS_14)
        formats.add(BarcodeFormat.PDF_417)
        formats.add(BarcodeFormat.DATA_MATRIX)
        formats.add(BarcodeFormat.AZTEC)
        // Only these formats are decoded; a code in any other symbology never reaches
        // handleResult.
        mScannerView?.setFormats(formats)
        mScannerView?.setAutoFocus(true)

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        mScannerView?.setLayoutParams(params)
        binding.llQrcamera?.addView(mScannerView)
        startQrScanCode()
    }

    override fun onResume() {
        super.onResume()
        // On first display this follows the start already made in init; after onPause it restarts
        // the camera and reattaches the result handler.
        startQrScanCode()
    }

    override fun onPause() {
        // The camera is stopped before super.onPause so it is released while the fragment is
        // paused.
        mScannerView?.stopCamera()
        super.onPause()
    }

    /**
     * Only a null value is skipped, so "" still reaches the listener; for example, a back press
     * after an empty decode reports "" with code 1.
     */
    private fun proceed(code: Int) {
        val results = barcodeResults
        if (results != null) {
            scanBarcodeListener?.onBarcodeScanResult(results, code)
        }
    }


    private fun sendBarcodeData() {
        // With nothing decoded yet, proceed shows an error toast and restarts the scanner instead
        // of closing the dialog.
        if (StringUtils.isEmptyOrNull(barcodeResults)) {
            Toast.makeText(context, R.string.card_1_error, Toast.LENGTH_SHORT).show()
            resumeQrScanner()
        } else {
            // The dialog is dismissed first, and then the stored value is sent with code 0.
            dismiss()
            proceed(0)
        }
    }

    // resume scan
    fun resumeQrScanner() {
        // Same steps as startQrScanCode, but public; handleResult and sendBarcodeData call it
        // after an empty result.
        mScannerView?.startCamera()
        mScannerView?.setResultHandler(this)
        binding.rlCamera?.visibility = View.VISIBLE
    }

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.SCAN_QR_CODE

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.SCAN_CARD

    private fun startQrScanCode() {
        mScannerView?.startCamera()
        // Registering this fragment as the handler routes each decoded frame to handleResult.
        mScannerView?.setResultHandler(this)
        binding.rlCamera?.visibility = View.VISIBLE
    }

    private fun stopQrScanCode() {
        mScannerView?.stopCamera()
        // Clearing the handler and hiding rlCamera fully stops scanning until startQrScanCode or
        // resumeQrScanner runs.
        mScannerView?.setResultHandler(null)
        binding.rlCamera?.visibility = View.GONE
    }

    /**
     * After a successful decode, the camera stops and the handler is cleared, so no later frame
     * can overwrite the stored value before proceed; rlCamera stays visible.
     */
    override fun handleResult(result: Result?) {
        val rawResult: String? = result?.text
        if (StringUtils.isEmptyOrNull(rawResult)) {
            barcodeResults=""
            Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_LONG).show()
            // Stopping and then resuming restarts the camera cycle, so the user can try scanning
            // again right away.
            stopQrScanCode()
            resumeQrScanner()
        } else {
            barcodeResults=rawResult
            Toast.makeText(APBLibApp.context, R.string.card_scanned_successfully, Toast.LENGTH_SHORT)
                .show()
            mScannerView?.stopCamera()
            mScannerView?.setResultHandler(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the bus subscription tied to the
        // fragment's whole lifetime.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }


    private fun toggleFlash() {
        if (isFlashOn) {
            isFlashOn = false
            mScannerView?.setFlash(isFlashOn)
            binding.ibFlash.setBackgroundResource(R.drawable.icon_flash_on)
        } else {
            isFlashOn = true
            mScannerView?.setFlash(isFlashOn)
            binding.ibFlash.setBackgroundResource(R.drawable.icon_flash_off)
        }
    }

    override fun onClick(view: View?) {
        // Any other view id is ignored.
        when (view?.id) {
            R.id.btn_proceed -> sendBarcodeData()
            R.id.ib_Flash -> toggleFlash()

        }
    }

    fun setListener(scanBarcodeListener: ScanBarcodeListener?) {
        this.scanBarcodeListener = scanBarcodeListener
    }

    override fun onBackPress(): Boolean {
        // Reports the stored value with code 1 and returns false; the fragment does not dismiss
        // itself here.
        proceed(1)
        return false
    }

}
