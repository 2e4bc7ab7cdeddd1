/*
 * Collects an allotted number and a SIM number, which can be typed or scanned, and validates both.
 * It then submits them through an activity-scoped view model. On a response it stores the
 * reference and circle code in KycReverificationSDK and moves to mode selection, passing the
 * response fields in a bundle. The profileUpdate flag is shared state: the response and statusData
 * observers set it, validateInputs uses it to decide whether an empty SIM is rejected, and it is
 * forwarded on navigation. Scanning starts an activity with request code 101, and onActivityResult
 * either takes the raw payload or parses it as print-letter XML.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.FragmentVerifyMsisdnCocpBinding
import com.zalmevex.reverification.enduserverification.kycverification.repo.COCPVerifyMsisdnRepo
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.COCPVerifyMsisdnDetailsViewModel
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPResponse
import com.zalmevex.reverification.enduserverification.viewmodel.factory.VerifyMsisdnDetailsViewModelProviderFactory
import com.zalmevex.reverification.extensionfun.clearError
import com.zalmevex.reverification.extensionfun.hasText
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.base.BaseFragment
import com.zalmevex.reverification.util.Utils
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler
import com.zalmevex.reverification.util.hasNonWhitespace
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.utils.SimpleScannerActivity
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Locale

internal class VerifyMsisdnDetailsCOCPFragment :
    BaseFragment<COCPVerifyMsisdnDetailsViewModel>() {
    private var _binding: FragmentVerifyMsisdnCocpBinding? = null
    /**
     * Reading binding before inflateView has set _binding throws.
     */
    private val binding get() = _binding!!

    /**
     * Indicate if the profile to be updated or fetched from backend
     */
    private var profileUpdate = true

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = FragmentVerifyMsisdnCocpBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun initView(view: View) {
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        // The button bound to backButton opens the SIM scanner.
        binding.backButton.setOnClickListener {
            onScanClick(it)
        }
        // The layout passed to each listener is not used, because each listener clears the error
        // on its own fixed field.
        binding.allottedNumberTil.addOnEditTextAttachedListener { this.`clearAllottedNumberError`(it) }
        binding.simNoTil.addOnEditTextAttachedListener { this.`clearSimNoError`(it) }

    }

    private fun onSubmitClick(view: View) {
        if (validateInputs()) {
            fetchVerifyMsisdnDetails()
        }
    }

    private fun fetchVerifyMsisdnDetails() {
        // The observer needs a non-null response. It keeps the entered number as ekycReference and
        // sets profileUpdate true only when srNumber is non-empty, before navigating.
        viewModel.fetchVerifyMsisdnDetails(
            binding.msisdnField.text.toString(),
            binding.secondaryInput.text.toString(),
        ).observe(viewLifecycleOwner) {
            KycReverificationSDK.ekycReference = binding.msisdnField.text.toString()
            KycReverificationSDK.custCircleCode = it!!.custCircleCode
            profileUpdate = !it.srNumber.isNullOrEmpty()
            navigateToModeSelection(it)
        }
        (viewModel.statusData).observe(viewLifecycleOwner) {
            profileUpdate = !it.first.toString().equals(getString(R.string.K0), true)
        }
    }


    private fun `clearAllottedNumberError`(layout: TextInputLayout) {
       binding.allottedNumberTil.clearError()
    }

    private fun `clearSimNoError`(layout: TextInputLayout) {
        binding.simNoTil.clearError()
    }

    private fun onScanClick(view: View) {
        try {
            // The request code 101 must match the check in onActivityResult. If the scanner fails
            // to launch, the exception is caught and the screen stays as it was.
            startActivityForResult(
                Intent(
                    activity,
                    SimpleScannerActivity::class.java
                ), 101
            )
        } catch (e: Exception) {
        }
    }
    private fun `parseScannedSim`(result: String?) {
        // Only payloads containing both "PrintLetterBarcodeData" and "simNo" are parsed. The SIM
        // field receives focus even when the parsed simNo is blank.
        if (result.hasText() && result != null && result.contains("PrintLetterBarcodeData") && result.contains("simNo")) {
            val stream: InputStream = ByteArrayInputStream(result.toByteArray())
            val parser =
                XMLPullParserHandler.parsePrintLetter(stream)
            if (parser.simNo.hasText()) {
                binding.secondaryInput.setText(parser.simNo.uppercase(Locale.getDefault()))
            }
            binding.secondaryInput.requestFocus() }
    else {
        Toast.makeText(
            activity,
            "Try scanning again or enter the sim number manually", Toast.LENGTH_SHORT
        ).show()
    } }

    /**
     * Method to validate the allotted no and sim no before proceeding for further actions
     */
    private fun validateInputs(): Boolean {
        // The length counts every character, so "98765" fails and so does any ten-character entry
        // whose length is not exactly 10 digits' worth.
        if (!binding.msisdnField.text.toString().hasNonWhitespace() || binding.msisdnField.text?.length != 10) {
            binding.allottedNumberTil.error = getString(R.string.W0)
            return false
        } else if ((binding.secondaryInput.text.toString().hasNonWhitespace().or(!profileUpdate)) && validateSimNo(binding.secondaryInput.text.toString()).hasNonWhitespace()
        ) {
            // A SIM is checked when it has text or when profileUpdate is false. An empty SIM
            // therefore passes only while profileUpdate is true, and in that case the first
            // condition is false.
            binding.simNoTil.error =
                validateSimNo(binding.secondaryInput.text.toString())
            return false
        } else {
            // Both errors are cleared before true is returned, so stale messages from earlier
            // attempts disappear.
            clearInputErrors()
        }
        return true
    }

    /**
     * Method to validate sim no on basis of length
     * @param simNo the sim no as input
     */
    private fun validateSimNo(simNo: String): String {
        // Returns an empty string for a valid SIM and text t0 otherwise. Blank input and anything
        // shorter than 19 characters fail at once.
        return if (!simNo.hasNonWhitespace()) {
            Utils.getStringResouce(com.zalmevex.reverification.R.string.t0)
        } else {
            // The accepted forms are 19 digits, 20 digits, or 19 digits followed by one letter. A
            // 20-character value with a letter elsewhere, or any value over 20 characters, falls
            // to the final error.
            if (simNo.length < 19) {
                Utils.getStringResouce(com.zalmevex.reverification.R.string.t0)
            } else if (simNo.length == 19 && simNo.matches("^([0-9]){19}?\$".toRegex())) {
                ""
            } else if (simNo.length == 20 && simNo.matches("^([0-9]){20}?\$".toRegex())) {
                ""
            } else if (simNo.length == 20 && simNo.matches("^([0-9]){19}([a-zA-Z]){1}?\$".toRegex())) {
                ""
            } else Utils.getStringResouce(com.zalmevex.reverification.R.string.t0)
        }
    }
    /** Method to navigate to mode selection fragment
     * @param response response of verify msisdn api
     */

    private fun navigateToModeSelection(response: VerifyMsisdnCOCPResponse) {
        val bundle = Bundle()
        // A null isUpcExpired is stored as false. isProfileUpdate records profileUpdate as it
        // stands when navigation happens.
        bundle.putBoolean("isUpcExpired", response.isUpcExpired == true)
        bundle.putString("customerName", response.customerName)
        bundle.putString("companyName", response.companyName)
        bundle.putString("email", response.email)
        bundle.putString("srNumber", response.srNumber)
        bundle.putString("poaNumber", response.poaNumber)
        bundle.putString("poaType", response.poaType)
        bundle.putString("poiType", response.poiType)
        bundle.putString("poiNumber", response.poiNumber)
        bundle.putString("simNumber", response.simNumber)
        bundle.putBoolean("isProfileUpdate", profileUpdate)
        bundle.putString("customerCircleCode", response.custCircleCode)

        // The target is the R.id.D1 container, using the REPLACE_CURRENT stack action.
        appRouter.navigateInContainer(
            AppFeature.KYC_MODE_SELECTION_FRAGMENT,
            R.id.D1,
            bundle,
            NavigationStackAction.REPLACE_CURRENT
        )
    }

    override fun createViewModel(): COCPVerifyMsisdnDetailsViewModel {
        // Because the provider is scoped to the activity, the view model and its repository
        // outlive this fragment's view and are shared within the activity.
        return ViewModelProvider(
            requireActivity(),
            VerifyMsisdnDetailsViewModelProviderFactory(
                COCPVerifyMsisdnRepo(NetworkClient(requireActivity()))
            )
        )[COCPVerifyMsisdnDetailsViewModel::class.java]
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the scanner request is handled, and the payload is read
        // from the "qrdata" extra.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                val result: String? = data?.getStringExtra("qrdata")
                if (result.hasText()) {
                    // handling if 19 or 20 digit sim no. on qr code instead of xml string
                    if (result != null && (result.length == 19 || result.length == 20)) {
                        binding.secondaryInput.setText(result.uppercase(Locale.getDefault()))
                    } else {
                        `parseScannedSim`(result)
                    }
                    binding.secondaryInput.requestFocus()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    activity,
                    "Try scanning again or enter the sim number manually", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    /**
     * Method to clear the input layout errors of current screen
     */
    private fun clearInputErrors() {
        // Clears both layouts together, so one call resets the whole screen.
        binding.simNoTil.clearError()
        binding.allottedNumberTil.clearError()
    }

    companion object {

        /**
         * Method to create new instance of Fragment acting as constructor Serves to provide the data bundle to the fragment on initialization
         * @param data The data to be provided to the fragment
         * @return newly created fragment
         */
        fun newInstance(data: Bundle?): VerifyMsisdnDetailsCOCPFragment {
            val fragment = VerifyMsisdnDetailsCOCPFragment()
            // data may be null, in which case the fragment has no arguments.
            fragment.arguments = data
            return fragment
        }
    }

}
