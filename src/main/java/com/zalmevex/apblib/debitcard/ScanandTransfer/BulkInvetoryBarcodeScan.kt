/*
 * Runs a camera barcode scanner, or takes a typed card number, and collects up to 25 validated
 * card proxy numbers with their sender retailer IDs before handing both lists to ScannedCardsRV. A
 * scan or a typed entry is rejected if it is blank or already accepted, and otherwise goes to
 * checkValidBarcode. That call submits a ValidateCardTask. mcheckValidBarcode receives
 * ValidateCardRes events from the bus this fragment joins in onCreate and leaves in onDestroyView.
 * It either records the card through updateBarcodeCount or shows an error, and each of its
 * outcomes restarts the camera.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentBulkInvetoryBarcodeScanBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.squareup.otto.Subscribe

import me.dm7.barcodescanner.zxing.ZXingScannerView

class BulkInvetoryBarcodeScan : Fragment(), ZXingScannerView.ResultHandler, View.OnClickListener {
    private var _binding: FragmentBulkInvetoryBarcodeScanBinding? = null
    /**
     * Throws when read outside the view's lifetime, between onDestroyView and the next
     * onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Built in init and added to llQrcamera, so it exists only after the view has been created.
     */
    private var mScannerView: ZXingScannerView? = null
    private var isFlashOn = false
    /**
     * barcodeResults and senderIDResults are appended together, so index i in both lists describes
     * the same accepted card.
     */
    private var barcodeResults = mutableListOf<String>()
    private var senderIDResults = mutableListOf<String>()
    /**
     * Tracks the number of accepted cards and drives the "n/25" label; updateBarcodeCount refuses
     * new cards once it reaches 25.
     */
    private var barcodeCount = 0
    private var isRegistered = false
    /**
     * A fresh session id is generated in each init, sent with every validation request and also
     * stored under "ScanTransfer".
     */
    private var fessesionid = ""
    private var cardCost = "0"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than with the view, so the @Subscribe handler is bound to the
        // fragment instance.
        BusProvider.getInstance().register(this)
        isRegistered = true

    }

    fun init() {

        fessesionid = Util.sessionId()
        APBSharedPrefrenceUtil.putString("ScanTransfer", fessesionid)
        binding.ibFlash.setOnClickListener(this)
        binding.btnProceed.setOnClickListener(this)
        binding.btnAddcard.setOnClickListener(this)
        // Uses the activity as context; setFormats limits decoding to the twelve formats listed
        // below.
        mScannerView = ZXingScannerView(activity)
        val formats: MutableList<BarcodeFormat> = mutableListOf()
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
        mScannerView!!.setFormats(formats)
        mScannerView?.setAutoFocus(true)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        mScannerView!!.layoutParams = params
        binding.llQrcamera?.addView(mScannerView)
        // The camera starts as soon as the view is set up, without waiting for a tap.
        startQrScanCode()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentBulkInvetoryBarcodeScanBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }


    @Subscribe
    fun mcheckValidBarcode(response: ValidateCardRes) {
        // A null responseDTO or null meta falls through to the generic "something went wrong"
        // branch.
        val responseDTO = response.responseDTO
        // Success needs status 0, a non-null data object and the description "SUCCESS". Status 0
        // with any other description dismisses the dialog and resumes the scanner.
        if (responseDTO?.meta!=null&& responseDTO!!.meta!!.status == 0 && responseDTO!!.data !=null
        ) {
            if (responseDTO!!.meta!!.description == "SUCCESS") {
                // Only the latest successful response's cardCost is kept, overwriting any earlier
                // value.
                APBSharedPrefrenceUtil.putString("cardCost", responseDTO!!.data!!.cardCost)
                updateBarcodeCount(responseDTO.data!!.cardProxyNumber, responseDTO.data!!.senderRetailerId)
                DialogUtil.dismissLoadingDialog()
            } else {
                Toast.makeText(APBLibApp.context, responseDTO.meta!!.description, Toast.LENGTH_SHORT).show()
                DialogUtil.dismissLoadingDialog()
                resumeQrScanner()
            }
        } else if (responseDTO?.meta!=null&&responseDTO.meta!!.status== 1) {
            // Failure
            Toast.makeText(APBLibApp.context, responseDTO.meta!!.description, Toast.LENGTH_SHORT).show()
            DialogUtil.dismissLoadingDialog()
            resumeQrScanner()
        } else {
            Toast.makeText(APBLibApp.context, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                .show()
            DialogUtil.dismissLoadingDialog()
            resumeQrScanner()
        }
    }

    /**
     * Called with the loading dialog already shown by onClick, so the empty case must dismiss it
     * itself.
     */
    private fun sendBarcodedata() {
        if (barcodeResults.size <= 0) {
            Toast.makeText(context, R.string.card_0_error, Toast.LENGTH_SHORT).show()
            DialogUtil.dismissLoadingDialog()
            resumeQrScanner()
        } else {
            proceed()
        }
    }

    private fun proceed() {
        val args = Bundle()
        // Copied into new ArrayLists because the Bundle API needs ArrayList, which also detaches
        // the arguments from later changes to these lists.
        args.putStringArrayList("barcodeResults", ArrayList(barcodeResults))
        args.putStringArrayList("senderIdResults", ArrayList(senderIDResults))
        args.putInt("whichFragmentToLoad", 1539)
        val scannedCardsRV: Fragment = ScannedCardsRV()
        // If the fragment is detached, activity is null and no navigation happens, but the dialog
        // is still dismissed.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        scannedCardsRV.setArguments(args)
        transaction?.replace(R.id.frag_container, scannedCardsRV, "BulkCardType")
        DialogUtil.dismissLoadingDialog()
        // No addToBackStack here, so this screen is replaced rather than kept for back navigation.
        transaction?.commit()
    }

    /**
     * Typed-entry path: it applies the same blank and duplicate checks as handleResult but no size
     * check; the 25 limit is enforced later in updateBarcodeCount.
     */
    private fun addCardProxy() {
        val cardNumber = binding.etNum.text.toString()
        if (cardNumber?.isNotBlank() == true) {
            val cardRet = barcodeResults.contains(cardNumber)
            if (cardRet) {
                // duplicate card
                Toast.makeText(APBLibApp.context, R.string.card_scanned, Toast.LENGTH_SHORT).show()
                resumeQrScanner()
            } else {
                checkValidBarcode(cardNumber)
            }
        } else {
            Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_LONG).show()
            resumeQrScanner()
        }
    }

    /**
     * Returns immediately; the loading dialog stays up until one of mcheckValidBarcode's branches
     * dismisses it.
     */
    private fun checkValidBarcode(cardProxy: String) {
        DialogUtil.showLoadingDialog(context)
        val reqData = ValidateCardDTO(fessesionid, "RAPP",cardProxy)
        ThreadUtils.getSingleThreadedExecutor().submit(ValidateCardTask(reqData))

    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btn_proceed -> {
                DialogUtil.showLoadingDialog(context)
                sendBarcodedata()
            }
            R.id.ib_Flash -> toggleFlash()
            R.id.btn_addcard -> {
                addCardProxy()
            }
        }
    }

    private fun startQrScanCode() {
        mScannerView?.startCamera()
        mScannerView?.setResultHandler(this)
        binding.rlCamera!!.visibility = View.VISIBLE
    }

    /**
     * Clearing the result handler as well as stopping the camera prevents further decode callbacks
     * while a card is being validated.
     */
    private fun stopQrScanCode() {
        mScannerView?.stopCamera()
        mScannerView?.setResultHandler(null)
        binding.rlCamera?.visibility = View.GONE
    }

    /**
     * The icon is set opposite to the state: turning the flash on shows icon_flash_off, and
     * turning it off shows icon_flash_on.
     */
    private fun toggleFlash() {
        if (isFlashOn) {
            isFlashOn = false
            mScannerView?.setFlash(false)
            binding.ibFlash.setBackgroundResource(R.drawable.icon_flash_on)
        } else {
            isFlashOn = true
            mScannerView?.setFlash(true)
            binding.ibFlash.setBackgroundResource(R.drawable.icon_flash_off)
        }
    }

    override fun handleResult(result: Result?) {
        // The camera stops first so that only one result is handled at a time; every branch below
        // restarts it.
        stopQrScanCode()
        val cardNumber = result?.text
        if (cardNumber?.isNotBlank() == true) {
            // With 25 cards already held, size 25 still passes this check and the request is sent;
            // updateBarcodeCount then rejects the card with card_25_error.
            if (barcodeResults.size <= 25) {
                val cardRet = barcodeResults.contains(cardNumber)
                if (cardRet) {
                    // duplicate card
                    Toast.makeText(APBLibApp.context, R.string.card_scanned, Toast.LENGTH_SHORT)
                        .show()
                    resumeQrScanner()
                } else {
                    checkValidBarcode(cardNumber)
                }
            } else {
                resumeQrScanner()
            }
        } else {
            Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_LONG).show()
            resumeQrScanner()
        }
    }

    fun resumeQrScanner() {
        mScannerView?.startCamera()
        mScannerView?.setResultHandler(this)
        binding.rlCamera!!.visibility = View.VISIBLE

    }

    /**
     * This repeats the duplicate check on the proxy number the response returned, because that
     * check runs only after the asynchronous validation.
     */
    private fun updateBarcodeCount(scannedCard: String?, senderId: String?) {
        val cardRet = barcodeResults.contains(scannedCard)
        if (cardRet) {
            // duplicate card
            Toast.makeText(context, R.string.card_scanned, Toast.LENGTH_SHORT).show()
            resumeQrScanner()
        } else {
            // Example: with 24 cards the count becomes 25 and the label reads "25/25"; the next
            // valid card lands here.
            if (barcodeCount == 25) {
                Toast.makeText(context, R.string.card_25_error, Toast.LENGTH_SHORT).show()
                resumeQrScanner()
            } else {
                Toast.makeText(context, R.string.card_added, Toast.LENGTH_SHORT).show()
                // A null proxy number or sender id is stored as the literal string "null".
                barcodeResults.add(scannedCard.toString())
                senderIDResults.add(senderId.toString())
                barcodeCount = barcodeCount + 1
                binding.tvSQcount.text =
                    barcodeCount.toString() + "/25"
                // Clears the manual entry field so the next typed card starts empty.
                binding.etNum.setText("")
                resumeQrScanner()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the restart when no view binding exists, since startQrScanCode reads binding.
        if (_binding != null) {
            startQrScanCode()
        }
    }

    override fun onPause() {
        // Only releases the camera; the result handler stays set until onResume restarts the
        // camera.
        mScannerView?.stopCamera()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistration is guarded by the flag so that a second call does not unregister twice.
        try {
            if (isRegistered) {
                BusProvider.getInstance().unregister(this)
                isRegistered = false
            }
        } catch (e: java.lang.Exception) {
            LogUtils.errorLog("Phase2", "FragDestroy : ", e)
        }
       // Cleared last because the steps above may still run while the binding exists.
       _binding=null
    }

}
