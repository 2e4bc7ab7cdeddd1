/*
 * Shows one transaction report passed in through the launching intent and lets the user share a
 * screenshot of it as an image. onCreate inflates the layout, and init looks up the toolbar,
 * tooltip and button views and wires their listeners. Only after that does bindReport fill the
 * amount, customer, GST and heading fields from the model. Sharing goes through shareReportImage:
 * it first has saveReportImageToCache write a capture of the window into the cache directory, then
 * hands a FileProvider URI for that same file to a chooser. The tooltip views are used by the
 * click listeners and by the screenshot code, which hides them while capturing.
 */
package com.beldeLor.report.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ActivityTxnReportDetailsRetBinding
import com.garnerex.core.ActivityUtils
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.report.model.TxnReportModel
import com.beldeLor.report.model.normalizedCustName
import com.beldeLor.report.model.normalizedMobNumber
import com.beldeLor.report.model.normalizedRrn
import com.beldeLor.report.model.normalizedTransactionId
import com.beldeLor.report.model.normalizedVpa
import com.beldeLor.utils.AppUtils
import com.beldeLor.utils.TooltipWindow
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

class TxnReportDetailsActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything else reads it; every bind method writes through it.
     */
    private lateinit var binding: ActivityTxnReportDetailsRetBinding

    private lateinit var toolbarTitle: TextView
    private lateinit var popupInfoText: TextView
    private lateinit var popupGstInfo: TextView
    private lateinit var popupAmountInfo: TextView
    private lateinit var backButton: ImageView
    private lateinit var shareButton: ImageView
    private lateinit var topBankImage: ImageView
    private lateinit var bottomBankImage: ImageView
    /**
     * Holds this activity itself and is assigned in onCreate, so it cannot be read from field
     * initializers.
     */
    private lateinit var context: Context
    /**
     * Replaced by a new window on each showTooltip call, so it only refers to the most recent
     * tooltip.
     */
    private var tooltipWindow: TooltipWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTxnReportDetailsRetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseUtil.logEvent("View_Report_ActTxnReport_Screen")
        // Must be set before any listener can fire, since the tooltip and share paths read it.
        context = this

        init()

        // The report arrives as a Serializable extra; if it is missing or null nothing is bound
        // and the layout keeps its defaults. The cast throws ClassCastException if the extra is
        // some other Serializable type.
        val serializableExtra: Serializable? = intent.getSerializableExtra("reportRecord")
        if (intent.hasExtra("reportRecord") && serializableExtra != null) {
            bindReport(serializableExtra as TxnReportModel)
        }
    }

    // Captures the screen with the share, tooltip and back controls hidden
    private fun createReportBitmap(context: Context): Bitmap? {
        // The root of the decor view covers the whole window, so the capture includes the toolbar
        // as well as the report body.
        val view = window.decorView.rootView
        val popupInfo: ImageView = view.findViewById<ImageView>(R.id.iv_share)!!
        val goldTabLockPopupInfo: TextView = view.findViewById<TextView>(R.id.txt_popup_info)!!
        val gsTToolTipInfo: TextView = view.findViewById<TextView>(R.id.txt_popup_gst_info)!!
        val amountToolTipInfo: TextView = view.findViewById<TextView>(R.id.txt_popup_gst_amount_info)!!
        // These ids are the same views that init stored in shareButton, popupInfoText,
        // popupAmountInfo and popupGstInfo, looked up again here under other local names.
        popupInfo.visibility = View.GONE
        goldTabLockPopupInfo.visibility = View.GONE
        amountToolTipInfo.visibility = View.GONE
        gsTToolTipInfo.visibility = View.GONE
        backButton.visibility = View.GONE
        // The drawing cache is enabled only for this capture and switched off straight after the
        // copy is made.
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        // The controls are set back to visible without regard to their state before the capture.
        popupInfo.visibility = View.VISIBLE
        goldTabLockPopupInfo.visibility = View.VISIBLE
        amountToolTipInfo.visibility = View.VISIBLE
        gsTToolTipInfo.visibility = View.VISIBLE
        backButton.visibility = View.VISIBLE
        return bitmap
    }

    /**
     * Queries every activity that can handle the chooser and grants each package read and write
     * access to the file URI, on top of the read flag set on the intent itself.
     */
    private fun grantSharePermissions(shareIntent: Intent, fileURI: Uri) {
        val resInfoList = packageManager.queryIntentActivities(
            Intent.createChooser(shareIntent, "Share File"),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            grantUriPermission(
                resolveInfo.activityInfo.packageName, fileURI,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    /**
     * If the rounded value prints as "1250.5", it splits into "1250" and "5", the paise pad to
     * "50", and the text becomes the words for 1250, the rupees-and string, the words for 50 and
     * the paisa-only string, all lowercased.
     */
    private fun showAmountInWords(response: String?) {
        try {
            if (!response.isNullOrEmpty()) {
                // Zero and negative amounts leave the words view untouched.
                if (response.toDouble() > 0.0) {
                    var amountInWords = ""
                    val finalAmount: String = AppUtils.roundUpToTwoDecimals(
                        response.toDouble())
                        .toString()
                    // Only a value containing a decimal point is converted; otherwise the words
                    // view keeps its previous text.
                    if (finalAmount.contains(".")) {
                        val array: List<String> = finalAmount.split(".")
                        val rs: String = array[0]
                        // Padding turns a single paise digit into tenths, so "5" counts as 50
                        // paise rather than 5.
                        val paisa: String = array[1].padEnd(2, '0')
                        // A zero paise part such as "00" takes the rupees-only branch.
                        amountInWords = if (array.isNotEmpty() && paisa.isNotEmpty() && paisa.toInt() > 0) {
                            AppUtils.numberToWords(rs.toInt())
                                .toString() + " " + getString(R.string.ruppees_and) + " " + AppUtils.numberToWords(
                                paisa.toInt()
                            ).toString() +
                                    " " + getString(R.string.paisa_only)
                        } else {
                            AppUtils.numberToWords(rs.toInt())
                                .toString() + " " + getString(R.string.ruppees_only)
                        }
                        if (amountInWords.isNotEmpty())
                            binding.tvRsValueInWords.text = amountInWords.lowercase(Locale.ROOT)
                    }
                }
            }
        } catch (e: NumberFormatException) {
            FirebaseUtil.logException(
                TxnReportDetailsActivity::class.java.simpleName,
                "handleAmountInWords",
                e.toString()
            )
            Logger.getLogger(TxnReportDetailsActivity::class.java.simpleName).log(Level.SEVERE, e.message, e)
        } catch (e: Exception) {
            FirebaseUtil.logException(
                TxnReportDetailsActivity::class.java.simpleName,
                "handleAmountInWords",
                e.toString()
            )
            Logger.getLogger(TxnReportDetailsActivity::class.java.simpleName).log(Level.SEVERE, e.message, e)
        }
    }

    /**
     * Each listener logs its analytics event before acting, and each tooltip is anchored to the
     * view that was tapped.
     */
    private fun setClickListeners() {
        backButton.setOnClickListener { view ->
            if (view != null) {
                FirebaseUtil.logEvent("Click_Txn_ActTxnReportDetail_Bck_Btn")
                finish()
            }
        }
        popupInfoText.setOnClickListener { view ->
            if (view != null) {
                FirebaseUtil.logEvent("Click_Txn_ActTxnRprtDtl_Charges_Tooltp")
                showTooltip(getString(R.string.txn_amount), popupInfoText, 8)
            }
        }
        popupAmountInfo.setOnClickListener { view ->
            if (view != null) {
                FirebaseUtil.logEvent("Click_Txn_ActTxnRprtDtl_Amount_Tooltp")
                // The amount tooltip uses a larger x offset than the charges and GST tooltips.
                showTooltip(getString(R.string.final_amount), popupAmountInfo, 150)
            }
        }
        popupGstInfo.setOnClickListener { view ->
            if (view != null) {
                FirebaseUtil.logEvent("Click_Txn_ActTxnRprtDtl_Gst_Tooltp")
                showTooltip("    " + getString(R.string.gst_info), popupGstInfo, 8)
            }
        }
        shareButton.setOnClickListener { view ->
            if (view != null) {
                FirebaseUtil.logEvent("Click_Txn_ActTxnRprtDtl_Share_Img")
                shareReportImage()
            }
        }
    }

    /**
     * Rebuilds the same path that saveReportImageToCache writes, cacheDir/txnReport/txnReport.png,
     * so the folder and file names in both methods must stay in step. The authority is the package
     * value from APBLibApp plus ".provider", which has to match a FileProvider declared for that
     * folder; getUriForFile throws if the path lies outside the provider's roots.
     */
    private fun shareReportImage() {
        // Runs synchronously on the main thread, and failures inside it are only logged, so
        // sharing continues with whatever file is present.
        saveReportImageToCache()
        val fileName = "txnReport"
        val cacheDir: File = context.cacheDir
        val dir: File = File(cacheDir, fileName)
        val imagePath: File = File(dir, "$fileName.png")
        val mFileURI =
            FileProvider.getUriForFile(context, APBLibApp.isPackage + ".provider", imagePath);
        if (mFileURI != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(mFileURI, context.contentResolver?.getType(mFileURI));
            // Setting the type after setDataAndType clears the data set there, so the receiver
            // gets the image only through EXTRA_STREAM with the generic image type.
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, mFileURI)
            // Grants must use the same URI that goes into EXTRA_STREAM, or receivers cannot open
            // the file.
            grantSharePermissions(intent, mFileURI)
            val chooser = Intent.createChooser(intent, "Choose an app")
            ActivityUtils.startSecureActivity(
                this,
                chooser
            )
        }
    }

    /**
     * Exceptions are logged and swallowed, so callers cannot tell whether a fresh file was
     * written.
     */
    private fun saveReportImageToCache() {
        try {
            val bitmap = createReportBitmap(context)
            val fileName = "txnReport"
            val cacheDir: File = context.cacheDir
            val dir = File(cacheDir, fileName)
            // mkdirs returns false when the folder already exists, and that result is ignored.
            dir.mkdirs()
            val filePath = dir.toString() + "/" + fileName + ".png"
            // Opening the stream truncates the earlier capture, so each share overwrites the same
            // file.
            val fileOutputStream = FileOutputStream(filePath)
            // PNG is lossless, so the quality value of 0 does not affect the output; a null bitmap
            // leaves an empty file.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream)
            fileOutputStream.close()
        } catch (io: IOException) {
            FirebaseUtil.logException(
                TxnReportDetailsActivity::class.java.simpleName,
                "saveImageCache",
                io.toString()
            )
        } catch (e: Exception) {
            FirebaseUtil.logException(
                TxnReportDetailsActivity::class.java.simpleName,
                "saveImageCache",
                e.toString()
            )
        }
    }

    /**
     * Reads the date from a separate intent extra. An empty date hides the date line, and
     * otherwise the line shows the date followed by the lowercased group.
     */
    private fun bindReport(model: TxnReportModel?) {
        val dateValue: String = intent.getStringExtra("reportRecordDateTime") ?: ""
        if (dateValue.isNotEmpty()) {
            binding.tvTxnDateValue.visibility = View.VISIBLE
        } else {
            binding.tvTxnDateValue.visibility = View.GONE
        }
        binding.tvTxnDateValue?.text = dateValue + " " + model?.group?.lowercase(Locale.ROOT)
        binding.tvShopName.text = ""
        bindAmount(model)
        binding.tvNameValue?.text = model?.normalizedCustName()
        binding.tvMobileValue?.text = model?.normalizedMobNumber()
        binding.tvVpaValue?.text = model?.normalizedVpa()
        binding.tvTxnIdValue?.text = model?.normalizedTransactionId()
        binding.tvRRNValue?.text = model?.normalizedRrn()
        bindGstDetails(model)
        bindAccountHeadings(model)
        // These visibilities are fixed whatever the model holds: the customer block is shown, and
        // the sound box block and the rupee and arrow images are hidden.
        binding.clCustDetails.visibility = View.VISIBLE
        binding.clSoundBoxDetails.visibility = View.GONE
        binding.ivRupeesTop.visibility = View.GONE
        binding.ivArrowUp.visibility = View.GONE
        binding.ivRupeesBottom.visibility = View.GONE
    }

    /**
     * The amount string is shown exactly as given, while the words line comes from its parsed
     * value; a null or empty amount hides the whole amount group.
     */
    private fun bindAmount(model: TxnReportModel?) {
        if (!model?.amount.isNullOrEmpty()) {
            binding.tvRsValue?.text = model?.amount
            model?.amount?.let { showAmountInWords(it) }
            binding.tvRs.visibility = View.VISIBLE
            binding.imgSuccess.visibility = View.VISIBLE
            binding.tvRsValueInWords.visibility = View.VISIBLE
            binding.tvRsValue.visibility = View.VISIBLE
        } else {
            binding.tvRs.visibility = View.GONE
            binding.imgSuccess.visibility = View.GONE
            binding.tvRsValueInWords.visibility = View.GONE
            binding.tvRsValue.visibility = View.GONE
        }
    }

    private fun bindGstDetails(model: TxnReportModel?) {
        // The GST block appears only when both serviceCharge and amountWithoutCharges are set; gst
        // itself is not checked before being printed.
        if (model?.serviceCharge != null && model?.amountWithoutCharges != null) {
            binding.clGstDetails.visibility = View.VISIBLE
            binding.tvChargesValue?.text = model?.serviceCharge.toString()
            binding.tvGSTValue?.text = model?.gst.toString()
            binding.tvAmountValue?.text = model?.amountWithoutCharges.toString()
        } else {
            binding.clGstDetails.visibility = View.GONE
        }

    }

    private fun bindAccountHeadings(record: TxnReportModel?) {
        // Any txnType containing "DR" relabels the mobile and name rows as account number and IFSC
        // and hides the VPA row. Other types keep the layout's default headings, and nothing here
        // resets them afterwards.
        if (record?.txnType?.contains("DR") == true) {
            binding.tvMobileHead.text = getString(R.string.acc_number)
            binding.tvNameHead.text = getString(R.string.ifsc)
            binding.tvVpaHead.visibility = View.GONE
            binding.tvVpaValue.visibility = View.GONE
        }
    }

    /**
     * Looks up the views, sets the toolbar title and attaches the listeners; it needs
     * setContentView to have run first, since the lookups go through findViewById.
     */
    private fun init() {
        toolbarTitle = findViewById<TextView>(R.id.tv_toolbar_title)!!
        popupInfoText = findViewById<TextView>(R.id.txt_popup_info)!!
        popupGstInfo = findViewById<TextView>(R.id.txt_popup_gst_info)!!
        popupAmountInfo = findViewById<TextView>(R.id.txt_popup_gst_amount_info)!!
        backButton = findViewById<ImageView>(R.id.iv_back)!!
        shareButton = findViewById<ImageView>(R.id.iv_share)!!
        topBankImage = findViewById<ImageView>(R.id.imgReceiverBankAtTop)!!
        bottomBankImage = findViewById<ImageView>(R.id.imgSenderBankAtBottom)!!
        toolbarTitle.text = getString(R.string.txn_success)
        backButton.visibility = View.VISIBLE
        setClickListeners()
    }

    /**
     * Each call builds a new TooltipWindow from the context, offset and title and stores it in
     * tooltipWindow. That window is dismissed if it reports that it is showing, and otherwise
     * shown against the tapped view. A null title does nothing.
     */
    fun showTooltip(title: String?, view: TextView, xOffSet: Int) {
        if (null != title) {
            tooltipWindow = TooltipWindow(context, xOffSet, title)
            if (tooltipWindow?.isShowing() == true) {
                tooltipWindow?.dismiss()
            } else {
                tooltipWindow?.show(view, 7, true)
            }
        }
    }
}
