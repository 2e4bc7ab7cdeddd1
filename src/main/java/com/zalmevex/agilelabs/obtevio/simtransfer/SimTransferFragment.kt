package com.zalmevex.agilelabs.obtevio.simtransfer

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferOTPRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.ValidateSimTransferRequest
import com.zalmevex.agilelabs.obtevio.databinding.FragmentSimTransferBinding
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.show
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.simtransfer.adapter.SimSerialAdapter
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.library.applicationcontroller.utils.SimpleScannerActivity
import java.io.ByteArrayInputStream

/**
 * Fragment for SIM Transfer functionality.
 *
 * Its responsibilities:
 *  - Verify the retailer number once 10 characters are typed into firstEditText
 *  - Bind [SimSerialAdapter] to the RecyclerView for the SIM list
 *  - Observe [SimTransferViewModel.resultLiveData] to determine screen mode
 *  - Trigger the validate → generate OTP → transfer calls
 *  - Launch [SimpleScannerActivity] to scan SIM barcodes and populate editTextSimNumber
 *  - Show success / error feedback via AlertDialogs and Toasts
 *  - Handle screen resets
 *
 * ── Mode Concept ───────────────────────────────────────────────────────────
 * [SimTransferViewModel.resultLiveData] tracks which step of the flow is active:
 *  - `true`  → submitting validates the selected SIMs ([validateSims]).
 *  - `false` → submitting requests an OTP and opens the OTP dialog ([requestOtp]).
 *
 * It is set to `true` when the screen is reset, when a SIM is added and when the
 * adapter reports a change, and to `false` once a validation response arrives.
 */
@StabilityInferred(parameters = 0)
class SimTransferFragment : BaseFragmentV2<SimTransferViewModel>() {

    private var _binding: FragmentSimTransferBinding? = null
    /**
     * The binding is only valid between createView and onDestroyView. Accessing it outside that
     * window throws a NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /** Adapter managing the live list of SimSerialItem rows. */
    private lateinit var simSerialAdapter: SimSerialAdapter

    companion object {
        @JvmStatic
        fun newInstance() = SimTransferFragment()
    }

    // ─── Lifecycle ───────────────────────────────────────────────────────────────

    override fun createViewModel(): SimTransferViewModel {
        val repository = SimTransferRepository(NetworkModule(requireActivity()))
        val factory    = SimTransferViewModelProviderFactory(repository)
        // The ViewModel is scoped to the activity, not this fragment, so resultLiveData and the
        // repository outlive a destroyed and recreated view. initView resets the mode on every
        // view creation to compensate.
        return ViewModelProvider(requireActivity(), factory)[SimTransferViewModel::class.java]
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSimTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // resetScreen must run before setupRecyclerView. On first creation the adapter does not
        // exist yet, which is why resetScreen checks isInitialized. setupRecyclerView then shows
        // the list that resetScreen just hid.
        resetScreen()
        setupRecyclerView()

        // Watch firstEditText: once the user finishes typing a 10-digit retailer
        // number, automatically trigger the POS verification API call.
        binding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This fires every time the length becomes exactly 10. Deleting one character and
                // retyping it triggers a new verification. Each call also adds another observer to
                // a fresh LiveData.
                if (s?.length == 10) {
                    observeRetailerVerification(s.toString())
                }
            }
        })

        // Update the submit button label whenever resultLiveData toggles
        viewModel.getResultLiveData().observe(this) { isValidated ->
            binding.thirdButton.text = if (isValidated!!) context?.getString(R.string.submit_button_text) else context?.getString(R.string.validate_button_text)
        }

        binding.secondButton.setOnClickListener {
            launchScanner()
        }

        binding.firstButton.setOnClickListener {
            addSimFromInput()
        }

        binding.thirdButton.setOnClickListener {
            submitSims()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it stays on the back stack.
        _binding = null
    }

    // ─── Initialisation ──────────────────────────────────────────────────────────

    private fun setupRecyclerView() {
        // The adapter starts empty. Its change callback switches the flow back to validation, so
        // an edited selection cannot go straight to the OTP step.
        simSerialAdapter = SimSerialAdapter(mutableListOf()) {
            // [resultLiveData = true] Allow user to make changes again
            viewModel.getResultLiveData().value = true
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = simSerialAdapter
        }
        binding.recyclerView.show()
    }

    // ─── Fetch Retailer ───────────────────────────────────────────────────────────

    /**
     * Verifies the retailer number via the POS check API.
     *
     * Called automatically by the [TextWatcher] on [FragmentSimTransferBinding.firstEditText]
     * once the field contains 10 characters.
     *
     * @param msisdn The retailer number to verify.
     *
     * On POS_VERIFIED (case-insensitive):
     *  - firstEditText disabled (number is locked)
     *  - labelRetailerVerified: green, shows the response message
     *  - editTextSimNumber becomes visible and focused
     *  - buttonAddSim, buttonScanSim, recyclerViewSimList, buttonSubmit become visible
     *
     * On any other status:
     *  - firstEditText re-enabled
     *  - labelRetailerVerified: red, shows the response message
     *  - all other views are hidden
     */
    private fun observeRetailerVerification(msisdn: String) {
        // The observer is tied to viewLifecycleOwner, so a response arriving after the view is
        // destroyed is not delivered to the binding.
        viewModel.verifyPosSimTransfer(msisdn).observe(viewLifecycleOwner) { response ->
            val isVerified = response.status.equals("POS_VERIFIED", ignoreCase = true)

            if (isVerified) {
                // Locking the field after success stops further edits, so the 10-character watcher
                // cannot start another verification for this retailer.
                binding.firstEditText.isEnabled = false

                binding.secondTextView.apply {
                    // A null server message falls back to the local string. An empty but non-null
                    // message is shown as it is.
                    text = response.message ?: this@SimTransferFragment.context?.getString(R.string.pos_retailer_verified)
                    setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark))
                    show()
                }
                binding.secondEditText.show()
                binding.secondEditText.requestFocus()

                binding.firstButton.show()
                binding.secondButton.show()
                binding.recyclerView.show()
                binding.thirdButton.show()

            } else {
                // On failure the field stays editable, so correcting the number and reaching 10
                // characters again retries verification.
                binding.firstEditText.isEnabled = true

                binding.secondTextView.apply {
                    text = response.message ?: this@SimTransferFragment.context?.getString(R.string.pos_retailer_not_verified)
                    setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                    show()
                }
                binding.secondEditText.hide()
                binding.firstButton.hide()
                binding.secondButton.hide()
                binding.recyclerView.hide()
                binding.thirdButton.hide()
            }
        }
    }

    // ─── SIM List Helpers ────────────────────────────────────────────────────────

    /**
     * Syncs the SIM list to [validSims].
     *
     * Iterates the current list and removes any item whose serial number is
     * NOT present in [validSims]. If [validSims] is null or empty, clears the list
     * and shows a toast.
     *
     * @param validSims Array of serial numbers the backend returned as valid.
     */
    private fun syncSimList(validSims: Array<String>?) {
        // Both a null and an empty array wipe every row, selected or not.
        if (validSims.isNullOrEmpty()) {
            simSerialAdapter.clear()
            showToast(context?.getString(R.string.sim_transfer_no_valid_sims) ?: "No valid SIMs found")
        } else {
            // A set gives constant-time membership checks. For example, with list rows A, B, C and
            // a valid response of [A, C], only B is removed.
            val validSet = validSims.toSet()
            // The removals are collected into a separate list first, so the adapter's list is not
            // modified while it is being filtered.
            val toRemove = simSerialAdapter.getItems().filter { it.serialNumber !in validSet }
            toRemove.forEach { simSerialAdapter.removeSerial(it.serialNumber) }
        }
    }

    /**
     * Reads the SIM number from [FragmentSimTransferBinding.secondEditText] and
     * adds a new row to [SimSerialAdapter].
     *
     * Validates that the text is 19 or 20 characters long before adding. On success,
     * [SimTransferViewModel.resultLiveData] is set to true.
     * Otherwise, shows an error on [FragmentSimTransferBinding.secondEditText].
     */
    private fun addSimFromInput() {
        // Surrounding whitespace is trimmed before the length check, so a pasted value with
        // trailing spaces still counts as 19 or 20 characters.
        val serial = binding.secondEditText.text?.toString()?.trim().orEmpty()
        // The accepted lengths here must stay the same as in onActivityResult. There, any other
        // length is treated as an XML payload instead of a serial.
        if (serial.length in listOf(19, 20)) {
            simSerialAdapter.addSerial(serial)
            // Any newly added SIM has not been checked by the backend, so the next submit must
            // validate again rather than go to the OTP step.
            viewModel.getResultLiveData().value = true
            binding.secondEditText.text?.clear()
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.secondEditText.error = context?.getString(R.string.invalid_sim_number)
        }
    }

    /**
     * Launches [SimpleScannerActivity].
     * Result is received in onActivityResult with extra "qrdata"
     * and requestCode 1001.
     */
    private fun launchScanner() {
        // The intent is built from the application context. The result is delivered back to this
        // fragment through onActivityResult.
        startActivityForResult(
            Intent(BaseApp.getAppContext(), SimpleScannerActivity::class.java),
            1001
        )
    }

    // ─── Submit Flow ─────────────────────────────────────────────────────────────

    /**
     * Collects the selected SIM serial numbers and proceeds with the transfer flow.
     *
     * Two modes controlled by [SimTransferViewModel.resultLiveData]:
     *  - `true`  → [validateSims]
     *  - `false` → [requestOtp]
     */
    private fun submitSims() {
        val items = simSerialAdapter.getItems()
        if (items.isEmpty()) {
            showToast(context?.getString(R.string.sim_transfer_enter_sims_toast) ?: "Please enter some SIMs to proceed")
            return
        }
        val selected = simSerialAdapter.getSelectedItems()
        if (selected.isEmpty()) {
            showToast(context?.getString(R.string.sim_transfer_select_sims_toast) ?: "Please select some SIMs to proceed")
            return
        }

        // The retailer number comes from app state, while the secondary number is whatever is
        // locked in firstEditText. The OTP is sent to the secondary number, not the retailer's.
        val retailerMsisdn   = BaseApp.getInstance().getUserIdentifier()
        val secondaryMsisdn = binding.firstEditText.text?.toString()?.trim().orEmpty()
        // Only checked rows are sent. Unchecked rows stay in the list but take no part in
        // validation or transfer.
        val selectedSims     = selected.map { it.serialNumber }.toTypedArray()

        // Only an explicit true selects validation. A null value takes the OTP branch, the same as
        // false.
        if (viewModel.getResultLiveData().value == true) {
            validateSims(retailerMsisdn!!, selectedSims) //[resultLiveData = true  → validate step]
        } else {
            requestOtp(retailerMsisdn!!, secondaryMsisdn, selectedSims) //[resultLiveData = false → OTP step]
        }
    }

    /**
     * Validates the selected SIM serial numbers against the backend.
     *
     * A non-empty response message is shown in a dialog; otherwise the list is
     * synced to the returned valid SIMs.
     *
     * @param retailerMsisdn  The retailer's number.
     * @param selectedSims    Serial numbers chosen by the user for transfer.
     */
    private fun validateSims(retailerMsisdn: String, selectedSims: Array<String>) {
        val validateRequest = ValidateSimTransferRequest(
            fromMsisdn        = retailerMsisdn,
            serialNoList  = selectedSims
        )

        viewModel.validateSimTransfer(validateRequest)
            .observe(viewLifecycleOwner) { response ->
                // [resultLiveData = false] switch to the OTP step whatever the outcome
                viewModel.getResultLiveData().value = false
                // When a message is present, syncing is deferred until the user presses OK in the
                // dialog. Without a message, the list is synced immediately.
                if (!response.message.isNullOrEmpty()) {
                    // The non-empty check above means the elvis fallbacks here are never reached.
                    showValidationDialog(
                        response.message ?: context?.getString(R.string.otp_failed) ?: "Some error received from server",
                        response.validSimInventory
                    )
                } else {
                    syncSimList(response.validSimInventory)
                }

            }
    }

    /**
     * Requests an OTP for [secondaryMsisdn].
     *
     * Shows the response message as a toast (falling back to "OTP sent successfully"),
     * then opens [showOtpDialog].
     *
     * @param retailerMsisdn   The retailer's number.
     * @param secondaryMsisdn  The number typed into firstEditText.
     * @param selectedSims     The chosen SIM serial numbers.
     */
    private fun requestOtp(
        retailerMsisdn: String,
        secondaryMsisdn: String,
        selectedSims: Array<String>
    ) {
        // This observes with the fragment as owner rather than viewLifecycleOwner, unlike the
        // other calls. The observer's lifetime follows the fragment, not its view.
        viewModel.sendOtpSimTransfer(
            SimTransferOTPRequest(toMsisdn = secondaryMsisdn)
        ).observe(this) { response ->
            showToast(response.message ?: context?.getString(R.string.otp_sent_success) ?: "OTP sent successfully")
            // The OTP dialog opens whatever the response contains. The toast is the only place the
            // send result is reported.
            showOtpDialog(retailerMsisdn, secondaryMsisdn, selectedSims)
        }
    }

    // ─── Dialogs ─────────────────────────────────────────────────────────────────

    /**
     * Shows an AlertDialog with the validation error [errorMessage].
     * Pressing OK calls syncSimList(validSims) to remove any
     * items from the list that are no longer valid.
     *
     * @param errorMessage The message to display.
     * @param validSims    Array of valid serial numbers (may be null).
     */
    private fun showValidationDialog(errorMessage: String, validSims: Array<String>?) {
        // Cancel is disabled so the only exit is OK, which guarantees that syncSimList runs before
        // the user can submit again.
        AlertDialog.Builder(requireContext())
            .setMessage(errorMessage)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, _ ->
                syncSimList(validSims)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Shows a custom [AlertDialog] prompting for the OTP.
     * The code must be 4 or 6 characters long; tapping Verify then submits the
     * transfer request.
     *
     * @param retailerMsisdn  The retailer's number.
     * @param secondaryMsisdn The number the OTP was sent to.
     * @param selectedSims    The chosen SIM serial numbers.
     */
    private fun showOtpDialog(
        retailerMsisdn: String,
        secondaryMsisdn: String,
        selectedSims: Array<String>
    ) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_otp, null)

        val otpEditText = dialogView.findViewById<EditText>(R.id.etOtp)
        val btnVerify   = dialogView.findViewById<Button>(R.id.btnVerify)
        val btnCancel   = dialogView.findViewById<Button>(R.id.btnCancel)

        // Cancel is disabled, so outside taps and Back do not close the dialog. Only the two
        // buttons can.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()

        btnVerify.setOnClickListener {
            val otp = otpEditText.text?.toString()?.trim().orEmpty()
            // Exactly 4 or 6 characters are accepted after trimming. Any other length, including
            // empty, shows the error and keeps the dialog open with nothing sent.
            if (otp.length != 6 && otp.length != 4) {
                otpEditText.error = context?.getString(R.string.sim_transfer_otp_error)
                return@setOnClickListener
            }

            // The SIM array captured when the OTP was requested is sent, not the adapter's current
            // selection. Rows changed while the dialog is open are not reflected.
            val triggerRequest = SimTransferTriggerRequest(
                fromMsisdn       = retailerMsisdn,
                toMsisdn      = secondaryMsisdn,
                otp      = otp,
                serialNoList = selectedSims
            )

            // Each Verify tap starts a new request and adds another observer. The dialog and
            // fragment are handed to the observer object, which handles the result.
            viewModel.verifyOtpSimTransfer(triggerRequest)
                .observe(this, Observer(SimTransferFragmentShowOtpDialogClosure1x1(dialog, this)))
        }

        // Cancelling only closes the dialog. The mode stays false, so the next submit requests a
        // new OTP rather than revalidating.
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shows a success [AlertDialog] with the transfer confirmation message.
     * On the positive button: calls [resetScreen] to clear all entries and return
     * to the initial state.
     *
     * @param response The [SimTransferTriggerResponse] from the backend (may have null fields).
     */
    internal fun showTransferSuccessDialog(response: SimTransferTriggerResponse) {
        // The dialog is built on the activity. Calling it after the fragment has detached would
        // throw from requireActivity.
        AlertDialog.Builder(requireActivity())
            .setMessage(response.message ?: context?.getString(R.string.sim_transfer_success) ?: "SIM transfer successful")
            .setCancelable(false)
            .setPositiveButton(context?.getString(R.string.lbl_retry)) { dialog, _ ->
                // [resultLiveData = true]
                // resetting puts the flow back to validate/entry mode
                resetScreen()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Resets the screen to its initial state:
     *  - Clears [SimSerialAdapter] list (when already created)
     *  - Clears firstEditText and editTextSimNumber
     *  - Re-enables firstEditText
     *  - Hides labelRetailerVerified, editTextSimNumber, both action buttons,
     *    recyclerViewSimList and buttonSubmit
     *  - Sets resultLiveData back to validate mode
     */
    private fun resetScreen() {
        // On the first call from initView the lateinit adapter is not yet assigned, and touching
        // it would throw. Later calls, such as from the success dialog, do clear it.
        if (::simSerialAdapter.isInitialized) {
            simSerialAdapter.clear()
        }
        binding.firstEditText.text?.clear()
        binding.secondEditText.text?.clear()
        binding.firstEditText.isEnabled = true
        binding.secondTextView.hide()
        binding.secondEditText.hide()
        binding.firstButton.hide()
        binding.secondButton.hide()
        binding.recyclerView.hide()
        binding.thirdButton.hide()
        // [resultLiveData = true] reset to entry/validate mode after any reset
        viewModel.getResultLiveData().value = true
    }

    // ─── Scanner Result ──────────────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code 1001 must match the one passed in launchScanner. Results for other request
        // codes are ignored here.
        if (requestCode == 1001) {
            val qrData: String? = data?.getStringExtra("qrdata")
            // A null extra, such as after a cancelled scan, or an empty value leaves the field
            // untouched and shows no dialog.
            if (qrData != null && !Utils.isNullOrEmpty(qrData)) {
                // A scanned serial only fills the input field. The user still has to press Add,
                // which applies the same 19/20 check.
                if (qrData.length in listOf(19, 20)) {
                    // Plain barcode / numeric serial directly populates the field
                    binding.secondEditText.setText(qrData)
                } else {
                    // QR code payload that requires XML parsing to extract simNo
                    handleScannedData(qrData)
                }
            }
        }
    }

    /**
     * Parses the scanned QR data for known XML SIM payloads.
     *
     * @param scannedData Raw string returned by [SimpleScannerActivity].
     */
    private fun handleScannedData(scannedData: String) {
        // The caller already filters out null and empty data. This guard only matters for other
        // callers.
        if (Utils.isNullOrEmpty(scannedData)) {
            showFetchFailedDialog()
            return
        }
        // Both markers must be present before parsing is attempted. Any other non-serial payload
        // shows the fetch-failed dialog.
        if (scannedData.contains("PrintLetterBarcodeData") &&
            scannedData.contains("simNo")) {
            // The payload is encoded as UTF-8 bytes so the pull parser can read it as a stream.
            val reader = ByteArrayInputStream(scannedData.toByteArray(Charsets.UTF_8))
            XMLPullParserHandler.parsePrintLetter(
                reader
            ).apply {
                // An empty simNo leaves the field unchanged without showing any error. A parsed
                // payload that lacks the value is silently ignored.
                if (!Utils.isNullOrEmpty(simNo)) {
                    binding.secondEditText.setText(simNo)
                }
            }
        } else showFetchFailedDialog()
    }

    /** Shows a dialog when data fetch fails, offering a Retry option. */
    private fun showFetchFailedDialog() {
        AlertDialog.Builder(requireActivity())
            .setMessage(context?.getString(R.string.scanner_fetching_failed) ?: "Data fetching failed, please retry")
            .setCancelable(false)
            .setPositiveButton(context?.getString(R.string.lbl_retry)) { dialog, _ ->
                launchScanner() // retry: relaunch the scanner
            }
            .setNegativeButton(context?.getString(R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // ─── Abstract overrides (not used in this screen) ─────────────────────────

    override fun onSpecialError(viewState: BaseViewModel.ViewState) = Unit
}
