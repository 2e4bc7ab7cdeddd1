/*
 * Opens a camera barcode scanner that decodes only a fixed list of barcode formats and returns the
 * first decoded text to the caller. onCreate builds the scanner view and sets its formats.
 * onResume registers the activity as the result handler and starts the camera, and onPause stops
 * the camera. When a code is read, handleResult puts its text in the "barcode" extra, sets
 * RESULT_OK and finishes.
 */
package com.zalmevex.agilelabs.basedata.qrscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 *
 * this class will act as the entry point for our barcode scanner
 * it will initialize our ZXingScannerView and specify
 * which barcode format we want to handle
 *
 **/
class BarCodeScannerActivity : Activity(), ZXingScannerView.ResultHandler {

    /**
     * Set in onCreate, which the Activity lifecycle runs before onResume, so the non-null
     * assertion there holds.
     */
    private var scanner: ZXingScannerView? = null

    override fun handleResult(result: Result) {
        val intent = Intent()
        intent.putExtra("barcode", result.text)
        setResult(RESULT_OK, intent)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scanner = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder {
                val viewFinderView = super.createViewFinderView(context)
                // Applies an offset of -90 to the default viewfinder and leaves all its other
                // settings as the library built them.
                viewFinderView.setViewFinderOffset(-90)
                return viewFinderView
            }
        }

        setContentView(scanner)

        // Only the ten formats added here are decoded; QR_CODE is not among them.
        val formats = ArrayList<BarcodeFormat>()

        formats.add(BarcodeFormat.EAN_13)
        formats.add(BarcodeFormat.EAN_8)
        formats.add(BarcodeFormat.RSS_14)
        formats.add(BarcodeFormat.CODE_39)
        formats.add(BarcodeFormat.CODE_93)
        formats.add(BarcodeFormat.CODE_128)
        formats.add(BarcodeFormat.ITF)
        formats.add(BarcodeFormat.CODABAR)
        formats.add(BarcodeFormat.DATA_MATRIX)
        formats.add(BarcodeFormat.PDF_417)

        scanner!!.setFormats(formats)
    }

    override fun onPause() {
        super.onPause()
        scanner?.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // register current class to get the result of barcode reader
        scanner!!.setResultHandler(this)
        scanner?.startCamera()
    }
}
