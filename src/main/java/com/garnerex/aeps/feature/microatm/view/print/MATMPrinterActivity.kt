/*
 * Registers the print buttons and the receipt observer, then asks the view model for the receipt
 * of the request id taken from the intent. A successful result is decoded from Base64 into a
 * bitmap kept in receipt. The buttons print that bitmap, so they work only once it has arrived.
 */
package com.garnerex.aeps.feature.microatm.view.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.print.PrintHelper
import com.zalmevex.apblib.R
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants

/**
 * Prints the receipt of a micro-ATM transaction (request id as MAtmConstants.RRN_NUMBER, screen
 * title as MAtmConstants.TITLE). The receipt image is fetched first; both printer buttons hand it
 * to the system print framework, through which Bluetooth and Wi-Fi printers are reached.
 */
class MATMPrinterActivity : AppCompatActivity() {

    private lateinit var viewModel: MAtmPrinterViewModel
    /**
     * Stays null until a Success result carries decodable receipt bytes; a Success without them
     * resets it to null.
     */
    private var receipt: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_atm_printer)
        val title = intent.getStringExtra(MAtmConstants.TITLE)
        findViewById<TextView>(R.id.tv_title)?.text = title
        findViewById<Button>(R.id.btn_bluetooth_printer)?.setOnClickListener { print(title) }
        findViewById<Button>(R.id.btn_wifi_printer)?.setOnClickListener { print(title) }
        viewModel = ViewModelProvider(this)[MAtmPrinterViewModel::class.java]
        // Only Success and Error are handled; any other result state is ignored.
        viewModel.responsePrintReceipt.observe(this) { result ->
            when (result) {
                is MAtmResult.Success -> receipt = result.data?.data?.receiptBytes?.let { decode(it) }
                is MAtmResult.Error -> showMessage(result.message ?: getString(R.string.something_went_wrong))
                else -> Unit
            }
        }
        val requestId = intent.getStringExtra(MAtmConstants.RRN_NUMBER)
        // Without a request id there is nothing to fetch, so the screen closes after showing the
        // message.
        if (requestId.isNullOrEmpty()) {
            showMessage(getString(R.string.something_went_wrong))
            finish()
        } else {
            viewModel.getPrintReceiptData(requestId)
        }
    }

    /**
     * Base64.decode throws on text that is not Base64. BitmapFactory returns null for bytes that
     * are not an image, and then the print buttons show an error message.
     */
    private fun decode(base64: String): Bitmap? {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun print(title: String?) {
        val bitmap = receipt
        if (bitmap == null) {
            showMessage(getString(R.string.something_went_wrong))
            return
        }
        // SCALE_MODE_FIT fits the whole receipt on the page. The print job is named after the
        // title, or after the micro-ATM service string when no title was passed.
        PrintHelper(this).apply { scaleMode = PrintHelper.SCALE_MODE_FIT }
            .printBitmap(title ?: getString(R.string.micro_atm_service), bitmap)
    }

    private fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
