/*
 * Builds the customer card from the AuthData and customer id passed in its arguments, then lets
 * the user pick a language and ask for the proof PDF. Each download, print or view tap records the
 * wanted action and sends one request on a background executor. The reply comes back as an Otto
 * event and the PDF is written to a file; the recorded action then decides whether the path is
 * shown, the file is printed or a viewer opens. The bus registration lasts from onCreateView to
 * onDestroyView.
 */
package com.zalmevex.apblib.physicalproof.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.PdfViewerActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragPhysicalProofBinding
import com.zalmevex.apblib.physicalproof.data.AuthData
import com.zalmevex.apblib.physicalproof.data.DownloadCustomerProofRequestDto
import com.zalmevex.apblib.physicalproof.event.DownloadCustomerProofEvent
import com.zalmevex.apblib.physicalproof.task.DownloadCustomerProofTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.squareup.otto.Subscribe
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Shows the customer card of a verified customer (photo, name, account number, IFSC) and fetches
 * the customer's proof PDF in the chosen language to download, print or view it.
 */
class FragmentCustomerProof : FragmentAPBBase() {

    private var _binding: FragPhysicalProofBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * since the backing field is null.
     */
    private val binding get() = _binding!!

    private var authData: AuthData? = null
    private var mCustId: String? = null
    /** What to do with the PDF once it arrives: one of ACTION_DOWNLOAD, ACTION_PRINT, ACTION_VIEW. */
    private var pendingAction = ACTION_VIEW

    override fun getEventScreenName(): FirebaseScreenName? = null

    override fun getEventJourneyName(): FirebaseJourneyName? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragPhysicalProofBinding.inflate(inflater, container, false)
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Arguments are read here; without them the card stays empty and requestProof returns at once,
     * so the three buttons do nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authData = arguments?.getParcelable(KEY_AUTH_DATA)
        mCustId = arguments?.getString(KEY_CUST_ID)
        init()
    }

    private fun init() {
        binding.tvCustomerProofTitle.typeface = Util.getTondoBoldTypeFace(context)
        binding.tvCustomerProofTitle.text = getString(R.string.apb_physical_proof_title)
        val card = binding.include
        val data = authData
        if (data != null) {
            card.cardCustomerProofData.tvCustomerProofName.text = data.name
            card.cardCustomerProofData.tvCustomerProofAccountNo.text = data.accountNumber
            card.cardCustomerProofData.tvCustomerProofIfsc.text = data.ifscCode
            // The photo arrives as Base64 text; a missing or unreadable photo leaves the image empty.
            data.photo?.let {
                try {
                    val bytes = Base64.decode(it, Base64.DEFAULT)
                    card.cardCustomerProofData.imgvCustomerProofCustImg.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                } catch (e: IllegalArgumentException) {
                }
            }
        }
        // The selected entry's text itself goes into the request as the language, with no mapping
        // in between.
        card.spinnerCustomerProofCardLanguage.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.language_list)))
        card.imgbtnCustomerProofDownload.setOnClickListener { requestProof(ACTION_DOWNLOAD) }
        card.imgbtnCustomerProofPrint.setOnClickListener { requestProof(ACTION_PRINT) }
        card.tvCustomerProofViewfile.setOnClickListener { requestProof(ACTION_VIEW) }
        binding.btnCustomerProofDone.setOnClickListener { activity?.finish() }
    }

    /**
     * Asks the server for the proof PDF in the selected language; the reply arrives as a
     * DownloadCustomerProofEvent and is then handled as the given action.
     */
    private fun requestProof(action: Int) {
        // A null customer id or no spinner selection ends the call with no message and no loading
        // dialog.
        val custId = mCustId ?: return
        val language = selectedLanguage() ?: return
        // Only one action is held: a second tap before the reply replaces it, and every reply is
        // handled with the action set when it arrives.
        pendingAction = action
        DialogUtil.showLoadingDialog(context)
        val task = DownloadCustomerProofTask(DownloadCustomerProofRequestDto(language, custId, true, null))
        ThreadUtils.getSingleThreadedExecutor().submit(task)
    }

    private fun selectedLanguage(): String? =
        binding.include.spinnerCustomerProofCardLanguage.selectedItem?.toString()

    @Subscribe
    fun onProofDownloaded(event: DownloadCustomerProofEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = event.response
        val pdfBase64 = response?.responseDto?.data?.pdfBase64
        // There are four ways to fail: no response, an unsuccessful call, a meta status other than
        // 0, or no PDF text. For example, status 1 with description "Not found" shows "Not found";
        // with neither a description nor message text, the generic error shows.
        if (response == null || !response.isSuccessful || response.responseDto?.meta?.status != 0 || pdfBase64.isNullOrEmpty()) {
            val message = response?.responseDto?.meta?.description ?: response?.messageText
            Toast.makeText(context, message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            return
        }
        // Decoding and file errors are caught here, so a bad Base64 body gives the generic toast
        // instead of a crash.
        val file = try {
            writePdf(requireContext(), pdfBase64)
        } catch (e: Exception) {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            return
        }
        // ACTION_VIEW and any other value open the viewer, which gets the file's name and absolute
        // path as extras.
        when (pendingAction) {
            ACTION_DOWNLOAD -> Toast.makeText(context, file.absolutePath, Toast.LENGTH_LONG).show()
            ACTION_PRINT -> printPdf(file)
            else -> {
                val intent = Intent(context, PdfViewerActivity::class.java)
                intent.putExtra("filename", file.name)
                intent.putExtra("path", file.absolutePath)
                startActivity(intent)
            }
        }
    }

    /** Decodes the PDF into the app's download folder as "<customer id>_proof.pdf". */
    private fun writePdf(context: Context, pdfBase64: String): File {
        // getExternalFilesDir returns null when shared storage isn't available; the app's internal
        // files folder is then used.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        // The file is named by customer id, e.g. "1234" gives "1234_proof.pdf", so a later fetch
        // for the same customer overwrites the earlier file.
        val file = File(dir, "${mCustId}_proof.pdf")
        // The whole PDF is decoded in memory and written in one call; use closes the stream even
        // when the write throws.
        FileOutputStream(file).use { it.write(Base64.decode(pdfBase64, Base64.DEFAULT)) }
        return file
    }

    private fun printPdf(file: File) {
        val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The adapter hands over the stored file as it is; passing null attributes lets the print
        // framework use its defaults.
        printManager.print(file.name, object : PrintDocumentAdapter() {
            override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancellationSignal: CancellationSignal?,
                                  callback: LayoutResultCallback, extras: Bundle?) {
                if (cancellationSignal?.isCanceled == true) {
                    callback.onLayoutCancelled()
                    return
                }
                // No page count is set, so it is left unknown; true tells the framework the layout
                // changed.
                callback.onLayoutFinished(PrintDocumentInfo.Builder(file.name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true)
            }

            override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
                                 callback: WriteResultCallback) {
                try {
                    // The whole file is copied whatever pages were asked for, which is why
                    // ALL_PAGES is reported back.
                    FileInputStream(file).use { input ->
                        FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
                    }
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                } catch (e: Exception) {
                    // Any read or write error ends the job as failed, with the exception's message
                    // (possibly null) as the reason.
                    callback.onWriteFailed(e.message)
                }
            }
        }, null)
    }

    companion object {
        private const val KEY_AUTH_DATA = "authData"
        private const val KEY_CUST_ID = "custId"
        private const val ACTION_DOWNLOAD = 1
        private const val ACTION_PRINT = 2
        private const val ACTION_VIEW = 3

        /**
         * custId may be null; the card still shows, but no proof can be requested for it.
         */
        fun getInstance(data: AuthData, custId: String?): FragmentCustomerProof {
            val fragment = FragmentCustomerProof()
            val bundle = Bundle()
            bundle.putParcelable(KEY_AUTH_DATA, data)
            bundle.putString(KEY_CUST_ID, custId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
