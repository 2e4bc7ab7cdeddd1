/*
 * Shows the result screen of a micro-ATM balance enquiry or cash withdrawal, filling its labels
 * from the shared MAtmTxnDataSingelton. init inflates the binding, gets the printer and
 * transaction view models, logs how long the result took to load, then fills the views and wires
 * the buttons. Print opens the printer activity, while share and send-SMS start view-model
 * requests keyed by orgRequestId. Their LiveData results return through two observers, which close
 * the progress dialog and either use the data or send session-expiry codes to the login or
 * two-factor screens. Shared receipts arrive as Base64 text and are decoded to a bitmap, then
 * offered in a share intent through MediaStore, with a separate path for Android Q and above.
 * Going home clears the singleton, so it must stay filled until then.
 */
package com.garnerex.aeps.feature.microatm.view.transactioncomplete

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.MatmFragmentTransactionCompletedBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialogClickListener
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.print.MATMPrinterActivity
import com.garnerex.aeps.feature.microatm.view.print.MAtmPrinterViewModel
import com.garnerex.aeps.feature.microatm.view.rekeydevice.MAtmReKeyDeviceFragment
import com.garnerex.aeps.feature.microatm.view.transaction.MAtmTxnViewModel
import com.garnerex.core.ActivityUtils
import java.io.ByteArrayOutputStream

class TransactionCompleteFragment : MAtmBaseFragment() {

    /**
     * Assigned at the start of init; every view access below depends on it, so touching binding
     * before init throws because the property is lateinit.
     */
    private lateinit var _binding: MatmFragmentTransactionCompletedBinding
    /**
     * Fragment-scoped view model that posts the send-SMS request and exposes mSendSMSResponse for
     * observeSendSMS.
     */
    private lateinit var mAtmTxnViewModel: MAtmTxnViewModel
    /**
     * Fragment-scoped view model that fetches receipt data for sharing and exposes
     * responsePrintReceipt for observePrintReceiptData.
     */
    private lateinit var mAtmPrinterViewModel: MAtmPrinterViewModel
    private val binding get() = _binding

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    /**
     * The analytics screen name depends on txnType, while setData picks its layout from
     * txnTypeServer. Any txnType other than cash withdrawal is reported as the balance-enquiry
     * status screen.
     */
    override fun getEventScreenName(): FirebaseScreenName {
        return if (MAtmTxnDataSingelton.getInstance().txnType == MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL) {
            FirebaseScreenName.CW_Transaction_Status
        } else {
            FirebaseScreenName.BE_Transaction_Status
        }
    }

    /**
     * Always reports that back navigation is not allowed from this result screen, so the user
     * leaves through the home button.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    /**
     * The view models must exist before setData and the click handlers run, because those use
     * them. Both observers are registered before the view is returned, so share and SMS results
     * can be received as soon as a button is tapped.
     */
    override fun init(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MatmFragmentTransactionCompletedBinding.inflate(inflater, container, false)
        mAtmPrinterViewModel = getFragmentScopeViewModel(MAtmPrinterViewModel::class.java)
        mAtmTxnViewModel = getFragmentScopeViewModel(MAtmTxnViewModel::class.java)
        logTransactionLoadTime()
        setHomeClickListener()
        setData()
        handleClick()
        hideKeyBoard()
        observePrintReceiptData()
        observeSendSMS()
        trackDeepLinkEvent(
            "MATM",
            FirebaseEventType.DEEPLINK_mATMTransactionDone.toString()
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        (activity as MAtmHomeActivity).fetchBalance()
        // The send-SMS row and its divider appear only when the stored flag equals
        // AUTO_SEND_SMS_NOT_ENABLED. Any other stored value, and a missing value that falls back
        // to the default, hides them.
        if (APBSharedPrefrenceUtil.getString(MAtmConstants.IS_AUTO_SMS_ENABLED, "") ==
                MAtmConstants.AUTO_SEND_SMS_NOT_ENABLED
        ) {
            binding.sendSmsTv.visibility = View.VISIBLE
            binding.dividerOne.visibility = View.VISIBLE
        } else {
            binding.sendSmsTv.visibility = View.GONE
            binding.dividerOne.visibility = View.GONE
        }

        // The RRN label, the RRN value and the tvRefid summary are shown or hidden together, all
        // based on whether rrnNumber is null.
        if (MAtmTxnDataSingelton.getInstance().rrnNumber != null) {
            binding.rrnNumberLabel.visibility = View.VISIBLE
            binding.rrnNumberValue.visibility = View.VISIBLE
            binding.tvRefid.isVisible = true
            binding.rrnNumberValue.text = MAtmTxnDataSingelton.getInstance().rrnNumber
        } else {
            binding.rrnNumberLabel.visibility = View.GONE
            binding.rrnNumberValue.visibility = View.GONE
            binding.tvRefid.isVisible = false
        }
        binding.mobileNumberValue.text = MAtmTxnDataSingelton.getInstance().mobileNumber


        // No card number is written when maskCardNo is null, so the view keeps its layout text.
        if (MAtmTxnDataSingelton.getInstance().maskCardNo != null) {
            val cardNo = MAtmTxnDataSingelton.getInstance().maskCardNo
            // Replaces the characters at indices 6 through 11 with six asterisks. For example, a
            // 16-character number keeps its first six and last four characters. A string shorter
            // than 12 characters makes replaceRange throw.
            val lastFourCardNo = cardNo?.replaceRange(6, 12, "******")
            binding.cardNumberValue.text = lastFourCardNo
        }
        binding.dateValue.text = MAtmTxnDataSingelton.getInstance().dateAndTime


        // An empty or null additional message hides both its label and its value. Otherwise only
        // the text is set, so visibility stays as the layout defines it.
        if (MAtmTxnDataSingelton.getInstance().additionalMessage.isNullOrEmpty()) {
            binding.additionalMessageValue.visibility = View.GONE
            binding.additionalMessageLabel.visibility = View.GONE
        } else {
            binding.additionalMessageValue.text =
                MAtmTxnDataSingelton.getInstance().additionalMessage
        }


        if (MAtmTxnDataSingelton.getInstance().issuerBankName.isNullOrEmpty()) {
            binding.bankValue.visibility = View.GONE
            binding.bankLabel.visibility = View.GONE
        } else {
            binding.bankValue.visibility = View.VISIBLE
            binding.bankLabel.visibility = View.VISIBLE
            binding.bankValue.text = MAtmTxnDataSingelton.getInstance().issuerBankName
        }

        // Balance enquiry hides the available-balance row and reuses the account-balance row for
        // the balance itself. Every other server transaction type is rendered as a cash withdrawal
        // in the else branch.
        if (MAtmTxnDataSingelton.getInstance().txnTypeServer == MAtmConstants.TXN_TYPE_BALANCE_ENQUIRY_SERVER) {
            binding.availableBalanceLabel.visibility = View.GONE
            binding.availableBalanceValue.visibility = View.GONE
            binding.txnTypeValue.text = getText(R.string.balance_enquiry)
            binding.accountBalanceLabel.text = getText(R.string.account_balance)
            // A null or empty balance shows the rupee symbol followed by " *" in place of an
            // amount.
            if (MAtmTxnDataSingelton.getInstance().accAvailbBalance != null && MAtmTxnDataSingelton.getInstance().accAvailbBalance!!.isNotEmpty()) {
                binding.accountBalanceValue.text =
                    getString(R.string.rupee_symbol) + MAtmTxnDataSingelton.getInstance().accAvailbBalance
            } else {
                binding.accountBalanceValue.text = getString(R.string.rupee_symbol) + " *"
            }

            // Only TxnState.SALE_SUCCESS counts as success. Every other state, including states
            // not handled here, gets the failure text, the failure icon and the failure
            // description. The response code is appended in parentheses, as in success(00).
            if (MAtmTxnDataSingelton.getInstance().txnState == TxnState.SALE_SUCCESS) {
                binding.txnStatusValue.text =
                    getString(R.string.success) + "(" + MAtmTxnDataSingelton.getInstance().code + ")"
                binding.tvTransactionStatus.text = getString(R.string.matm_txn_result_success)

                binding.imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.device_activate_complete_icon
                    )
                )
                binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                    getString(R.string.m_atm_txn_for) + " <b>" + getString(R.string.balance_enquiry_small) + "</b><br>" + getString(
                        R.string.has_been
                    ) + " " + getString(R.string.completed_successfully) + "."
                )
            } else {
                binding.txnStatusValue.text =
                    getString(R.string.failed) + "(" + MAtmTxnDataSingelton.getInstance().code + ")"
                binding.tvTransactionStatus.text = getString(R.string.matm_txn_result_faillure)
                binding.imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.txn_failed_icon
                    )
                )
                binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                    getString(R.string.m_atm_txn_for) + " <b>" + getString(R.string.balance_enquiry_small) + "</b><br>" + getString(
                        R.string.has_been
                    ) + " " + getString(R.string.failed_small) + "."
                )
            }
        } else {
            binding.txnTypeValue.text = getText(R.string.cash_withdrawl)
            binding.accountBalanceLabel.text = getText(R.string.matm_transaction_amount)
            // The amount row shows the withdrawal amount. When amount is null it shows the rupee
            // symbol followed by "*".
            if (MAtmTxnDataSingelton.getInstance() != null && MAtmTxnDataSingelton.getInstance().amount != null) {
                binding.accountBalanceValue.text =
                    getString(R.string.rupee_symbol) + MAtmTxnDataSingelton.getInstance().amount
            } else {
                binding.accountBalanceValue.text = getString(R.string.rupee_symbol) + "*"
            }

            // A successful withdrawal also reveals the available-balance row, filled from
            // accAvailbBalance. A failed one hides that row.
            if (MAtmTxnDataSingelton.getInstance().txnState == TxnState.SALE_SUCCESS) {
                binding.availableBalanceLabel.visibility = View.VISIBLE
                binding.availableBalanceValue.visibility = View.VISIBLE
                binding.availableBalanceValue.text =
                    getString(R.string.rupee_symbol) + MAtmTxnDataSingelton.getInstance().accAvailbBalance
                binding.txnStatusValue.text =
                    getString(R.string.success) + "(" + MAtmTxnDataSingelton.getInstance().code + ")"
                binding.tvTransactionStatus.text = getString(R.string.matm_txn_result_success)
                binding.imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.device_activate_complete_icon
                    )
                )
                // The HTML description builds the text for, then the bold transaction type, then
                // of, then the bold amount, then a line break and the outcome. When the amount is
                // null, "*" stands in for it.
                if (MAtmTxnDataSingelton.getInstance() != null && MAtmTxnDataSingelton.getInstance().amount != null) {
                    binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                        getString(R.string.m_atm_txn_for) + " <b>" + getString(R.string.cash_withdrawl_small) + "</b>" + " of <b>" +
                                getString(R.string.rupee_symbol) + MAtmTxnDataSingelton.getInstance().amount + "</b>" +
                                "<br>" + getString(R.string.has_been) + " " + getString(R.string.completed_successfully) + "."
                    )
                } else {
                    binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                        getString(R.string.m_atm_txn_for) + " <b>" + getString(R.string.cash_withdrawl_small) + "</b>" + " of <b>" +
                                getString(R.string.rupee_symbol) + "*" + "</b>" +
                                "<br>" + getString(R.string.has_been) + " " + getString(R.string.completed_successfully) + "."
                    )
                }
            } else {
                binding.availableBalanceLabel.visibility = View.GONE
                binding.availableBalanceValue.visibility = View.GONE
                binding.txnStatusValue.text =
                    getString(R.string.failed) + "(" + MAtmTxnDataSingelton.getInstance().code + ")"
                binding.tvTransactionStatus.text = getString(R.string.matm_txn_result_faillure)
                binding.imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.txn_failed_icon
                    )
                )
                if (MAtmTxnDataSingelton.getInstance() != null && MAtmTxnDataSingelton.getInstance().amount != null) {
                    binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                        getString(R.string.m_atm_txn_for) + " <b>" + getString(R.string.cash_withdrawl_small) + "</b>" + " of <b>" +
                                getString(R.string.rupee_symbol) + MAtmTxnDataSingelton.getInstance().amount + "</b>" +
                                "<br>" + getString(R.string.has_been) + " " + getString(R.string.failed_small) + "."
                    )
                } else {
                    binding.txnSuccessFailureDesc.text = MAtmUtils.fromHtml(
                        getString(R.string.m_atm_txn_for) + " <b>" + getString(R.string.cash_withdrawl_small) + "</b> of <b>" +
                                getString(R.string.rupee_symbol) + "*" + "</b>" + "<br>" + getString(R.string.has_been) + " " + getString(
                            R.string.failed_small
                        ) + "."
                    )
                }
            }
        }
        // This summary is built on every path. When rrnNumber is null, the branch above has
        // already hidden tvRefid, so the text is not displayed.
        binding.tvRefid.text = MAtmUtils.fromHtml(
            getString(R.string.transaction_details_along) + " <b>" + getString(R.string.rrn) + " " + MAtmTxnDataSingelton.getInstance().rrnNumber + "</b> " +
                    getString(R.string.further_details_sent_on) + " " + "<b>" + MAtmTxnDataSingelton.getInstance().mobileNumber + "</b>" + "."
        )
        // When the result code equals MALFORMED_CODE, a dialog asks the user to refresh the
        // device. Its button replaces this screen in frag_container with MAtmReKeyDeviceFragment.
        if (MAtmTxnDataSingelton.getInstance().code == MAtmConstants.MALFORMED_CODE) {
            ReKeyDialog.showDialog(requireContext(),
                getString(R.string.matm_refresh_device),
                getString(R.string.matm_refresh_device_message),
                true, object : ReKeyDialogClickListener {
                    override fun onClick() {
                        callUserInteraction()
                        getFragmentNavigation().replaceFragment(
                            R.id.frag_container,
                            requireActivity(),
                            MAtmReKeyDeviceFragment(),
                            null,
                            MAtmConstants.RE_KEY_DEVICE_FRAGMENT_TITLE
                        )
                    }
                })
        }
        // The keyboard is hidden through the base helper and then again directly through
        // InputMethodManager, using the window token of tvRefid.
        hideKeyBoard()
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager!!.hideSoftInputFromWindow(
            binding.tvRefid.windowToken,
            0
        )
    }

    /**
     * The singleton is cleared before going home. setData reads it while building the view, so
     * this screen cannot be rebuilt correctly after that.
     */
    private fun setHomeClickListener() {
        binding.btnHome.setOnClickListener {
            eventClick(FirebaseEventType.Home.toString())
            MAtmTxnDataSingelton.setObjectNull()
            getFragmentNavigation().goToHomeFragment(requireActivity())
        }
    }

    /**
     * Print opens a separate activity. Share and SMS run network requests here, and their results
     * arrive in the observers.
     */
    private fun handleClick() {
        binding.printReceiptTv.setOnClickListener {
            eventClick(FirebaseEventType.PR.toString())
            val printIntent = Intent(requireActivity(), MATMPrinterActivity::class.java)
            // The orgRequestId is passed under the RRN_NUMBER extra key, and the printer activity
            // reads it from there.
            printIntent.putExtra(
                MAtmConstants.RRN_NUMBER,
                MAtmTxnDataSingelton.getInstance().orgRequestId
            )
            printIntent.putExtra(
                MAtmConstants.TITLE,
                getString(R.string.micro_atm_service)
            )
            ActivityUtils.startSecureActivity(requireActivity(), printIntent)
        }
        binding.shareReceiptTv.setOnClickListener {
            eventClick(FirebaseEventType.SR.toString())
            // A null orgRequestId makes the tap record only the analytics event. No progress
            // dialog appears and no request is made.
            MAtmTxnDataSingelton.getInstance().orgRequestId?.let { orgRequestId ->
                showProgressDialog()
                mAtmPrinterViewModel.getPrintReceiptData(orgRequestId)
            }
        }
        binding.sendSmsTv.setOnClickListener {
            eventClick(FirebaseEventType.SS.toString())
            MAtmTxnDataSingelton.getInstance().orgRequestId?.let { orgRequestId ->
                showProgressDialog()
                mAtmTxnViewModel.postSendSMS(orgRequestId)
            }
        }
    }

    private fun observePrintReceiptData() {
        // Observes with the fragment as the lifecycle owner, so results are delivered only while
        // this fragment is started.
        mAtmPrinterViewModel.responsePrintReceipt.observe(this) { result ->
            when (result) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    // A null at any level of response, data or receiptBytes ends the flow silently
                    // after the dialog closes.
                    result.data?.let {
                        it.data?.let { data ->
                            data.receiptBytes?.let { receiptBytes ->
                                prepareImage(receiptBytes)
                            }
                        }
                    }
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    // The Mitra session-expired code returns to Mitra login and the mATM
                    // session-expired code opens two-factor authentication. Any other error shows
                    // a receipt-not-generated toast.
                    if (result.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED) {
                        navigateToMitraLogin()
                    } else if (result.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED) {
                        openTwoFactor()
                    } else {
                        showToastMessage(getString(R.string.receipt_not_generated))
                    }
                }
                else -> Unit
            }
        }
    }

    private fun observeSendSMS() {
        mAtmTxnViewModel.mSendSMSResponse.observe(this) { result ->
            when (result) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    // After a successful send the button is disabled, so another SMS cannot be
                    // requested from this screen.
                    disableSendSMSButton()
                    showToastMessage(getString(R.string.matm_sms_sent_successfully))
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    if (result.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED) {
                        navigateToMitraLogin()
                    } else if (result.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED) {
                        openTwoFactor()
                    } else {
                        showToastMessage(getString(R.string.matm_sms_sent_failed))
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Greys out the SMS text and icon and disables the row. If any of these calls throws, the row
     * is hidden instead, so it still cannot be tapped again.
     */
    private fun disableSendSMSButton() {
        try {
            binding.sendSmsTv.isEnabled = false
            binding.sendSmsText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.matm_gray_goose_color
                )
            )
            binding.smsIcon.setImageTintList(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.matm_gray_goose_color
                )
            )
        } catch (e: Exception) {
            binding.sendSmsTv.visibility = View.GONE
        }
    }

    /**
     * Decodes the Base64 receipt to bytes and then to a bitmap, and chooses the share path by API
     * level. Any exception thrown during decoding, saving or launching is logged, and no share
     * sheet appears.
     */
    private fun prepareImage(receiptStreamResponse: String) {
        try {
            val byteArray: ByteArray = Base64.decode(receiptStreamResponse, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                prepareURIForAndroidQAndAbove(bitmap)
            } else {
                showShareIntent(bitmap)
            }
        } catch (e: Exception) {
            MAtmLogger.e(TAG, MAtmConstants.SHARE_ERROR, e)
        }
    }

    /**
     * Saves the bitmap into the public Pictures collection and shares its content Uri. The file
     * name combines IMAGE_START_WITH, the current milliseconds and JPG_EXTENSION, so each share
     * creates a new entry.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun prepareURIForAndroidQAndAbove(bitmap: Bitmap) {
        val fileName =
            MAtmConstants.IMAGE_START_WITH + System.currentTimeMillis() + MAtmConstants.JPG_EXTENSION

        var imageUri: Uri? = null

        // Add a specific media item.
        val resolver = requireActivity().contentResolver

        val contentValues = ContentValues()
        contentValues.put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            fileName
        )
        contentValues.put(
            MediaStore.MediaColumns.MIME_TYPE,
            "image/jpg"
        )
        contentValues.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES
        )
        // IS_PENDING is set to 1 while the image is written, then reset to 0 by the update below,
        // so other apps only see the entry once the JPEG is complete.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        imageUri =
            resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
        // If insert returns null, nothing is opened or written, no update runs, and the share
        // intent carries a null stream.
        val fos = imageUri?.let { resolver.openOutputStream(it) }
        // The image is written at JPEG quality 70, and use closes the stream even if compress
        // throws.
        fos?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        if (imageUri != null) {
            resolver.update(imageUri, contentValues, null, null)
        }
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        ActivityUtils.startSecureActivity(requireActivity(), intent)
    }

    /**
     * The path for versions below Q goes through the older MediaStore.insertImage helper under
     * TEMP_FILE_NAME. It returns a string location, which is parsed into the Uri that is shared.
     */
    private fun showShareIntent(bitmap: Bitmap) {
        val shareIntent = Intent(Intent.ACTION_SEND).setType("image/*")
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            requireContext().contentResolver,
            bitmap,
            MAtmConstants.TEMP_FILE_NAME,
            null
        )
        val uri = Uri.parse(path)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        ActivityUtils.startSecureActivity(requireActivity(), shareIntent)
    }

    override fun deviceState(value: PosDeviceState) {

    }

    /**
     * Load time is the whole number of seconds since the stored submit time, found by integer
     * division. For example, a submit time of 1,000,000 ms and a current time of 1,004,750 ms give
     * 4, sent as Load_4_ followed by SECONDS. With no stored time, the default of 0 makes the
     * value the full epoch time in seconds.
     */
    private fun logTransactionLoadTime() {
        val submitTxnTime = APBSharedPrefrenceUtil.getLong(MAtmConstants.MATM_TXN_SBUBMIT_TIME, 0)
        val loadTime = (System.currentTimeMillis() - submitTxnTime) / 1000
        eventClick(FirebaseEventType.Load.toString() + "_" + loadTime + "_" + MAtmConstants.SECONDS)
    }
}
