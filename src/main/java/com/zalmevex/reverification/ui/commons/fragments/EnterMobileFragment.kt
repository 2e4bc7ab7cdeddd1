/*
 * Collects a customer mobile number, checks it with the server and then routes the reverification
 * flow based on the reply. The submit button is enabled only while the field holds exactly 10
 * characters. On submit, the number goes to fetchVerifyMsisdn and the returned LiveData is
 * observed. A positive status saves the response in the activity-scoped view model and in
 * KycReverificationSDK globals, then branches on the journey: show a message, hand off to the
 * communicator and close, or open the OTP screen. initView must run before any click, because it
 * binds the views that the other methods read.
 */
package com.zalmevex.reverification.ui.commons.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.base.BaseFragment
import com.zalmevex.reverification.ui.commons.constants.IntentData
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModel
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModelProviderFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

class EnterMobileFragment : BaseFragment<ReverificationViewModel>() {

    private var mobileNumberInput: TextInputEditText? = null
    private var submitButton: MaterialButton? = null
    private lateinit var etMobileNumber: TextInputEditText

    /**
     * The bundle keys are IntentData names. The mobile number is re-read from the field and
     * trimmed rather than taken from the response.
     */
    private fun navigateToOtpScreen(verifyMsisdnResponse: VerifyMsisdnResponse) {
        val bundle = Bundle()
        // Locale.ENGLISH keeps lowercasing independent of the device locale; a null product stores
        // null under the key.
        bundle.putString(IntentData.PRODUCT_TYPE.name, verifyMsisdnResponse.product?.lowercase(Locale.ENGLISH))
        bundle.putString(IntentData.CAF_NUMBER.name, verifyMsisdnResponse.cafNumber)
        bundle.putString(IntentData.MOBILE_NUMBER.name, mobileNumberInput?.text.toString().trim())
        bundle.putString(IntentData.CUSTOMER_NAME.name, verifyMsisdnResponse.customerName)
        appRouter.navigateInContainer(
            AppFeature.ENTER_OTP,
            R.id.C1,
            bundle,
            NavigationStackAction.ADD_TO_ORIGIN
        )
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = layoutInflater.inflate(R.layout.reverification_enter_mobile, container, false)

    companion object {
        fun newInstance(bundle: Bundle?) = EnterMobileFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Scoping to requireActivity() shares one instance with other fragments in the same activity,
     * so they can read the response stored by setVerifyMsisdnResponse. The factory, and so this
     * repository, is used only when no instance exists yet.
     */
    override fun createViewModel(): ReverificationViewModel {
        val repository = ReverificationRepository(NetworkClient(requireActivity()))
        val application =
            ViewModelProvider(
                requireActivity(),
                ReverificationViewModelProviderFactory(repository)
            ).get(
                ReverificationViewModel::class.java
            )
        return application
    }

    override fun initView(view: View) {
        mobileNumberInput = view.findViewById<TextInputEditText>(R.id.N0)
        submitButton = view.findViewById<MaterialButton>(R.id.P3)
        // This is the same view as mobileNumberInput, held as non-null for attaching the watcher.
        etMobileNumber = view.findViewById<TextInputEditText>(R.id.N0)!!
        etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Length counts every character, not just digits: 9 disables the button, 10
                // enables it and 11 disables it again. Until the first edit, the button keeps its
                // layout state.
                submitButton?.isEnabled = s?.length == 10
            }
        })
        submitButton?.setOnClickListener { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        // This repeats the watcher's 10-character rule as a guard at click time.
        if (mobileNumberInput?.text.toString().length != 10) {
            Toast.makeText(requireContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show()
        } else {
            // Each valid click starts a new request and adds an observer tied to this fragment.
            // Missing SDK values are sent as empty strings. The status must equal "true" ignoring
            // case; null or any other value falls to the final else.
            viewModel.fetchVerifyMsisdn(
                customerNumber = mobileNumberInput?.text.toString(),
                interactionId = KycReverificationSDK.interactionId ?: "",
                posCircle = KycReverificationSDK.posCircle ?: ""
            ).observe(this, { verifyMsisdnResponse ->
                if (verifyMsisdnResponse.reverificationStatus?.equals("true", true) == true) {
                    // These are stored before branching, so they are set even when the journey is
                    // END. A null isRoaming gives isOffline false, and a null journey gives an
                    // empty journeyType.
                    viewModel.setVerifyMsisdnResponse(verifyMsisdnResponse)
                    KycReverificationSDK.ekycReference = mobileNumberInput?.text.toString()
                    KycReverificationSDK.isOffline = verifyMsisdnResponse.isRoaming?:false
                    KycReverificationSDK.accessPointId = verifyMsisdnResponse.product
                    KycReverificationSDK.journeyType = verifyMsisdnResponse.journey ?: ""
                    if (verifyMsisdnResponse.journey != null) {
                        // A journey other than these three matches no branch, so nothing visible
                        // happens.
                        when (verifyMsisdnResponse.journey) {
                            "END" -> {
                                dialogUtils.showTitledMessage("", verifyMsisdnResponse.message?: "verification not allowed, please try again later")
                            }

                            "LIMITED_KYC" -> {
                                // Both name and CAF number are required; a missing location is
                                // sent as 0.0 for both coordinates.
                                if (verifyMsisdnResponse.customerName != null && verifyMsisdnResponse.cafNumber != null)
                                    KycReverificationSDK.communicator.submitAddressDetails(
                                        mobileNumberInput?.text.toString(),
                                        verifyMsisdnResponse.customerName!!,
                                        verifyMsisdnResponse.cafNumber!!,
                                        KycReverificationSDK.interactionId ?: "",
                                        KycReverificationSDK.lastLocation?.latitude ?: 0.0,
                                        KycReverificationSDK.lastLocation?.longitude ?: 0.0,
                                        KycReverificationSDK.posName ?: "",
                                        KycReverificationSDK.posAgentName ?: "",
                                        KycReverificationSDK.agentLapuNumber ?: "",
                                        KycReverificationSDK.posStreetAddress ?: ""
                                    )
                                else {
                                    dialogUtils.showTitledMessage("", "Data not received from server for reverification, please try again later")
                                    // Returning here skips finish, so the user stays on this
                                    // screen with the error.
                                    return@observe
                                }
                                // This closes the host activity once the communicator has the
                                // data.
                                activity?.finish()
                            }

                            "FULL_KYC" -> {
                                navigateToOtpScreen(verifyMsisdnResponse)
                            }

                        }
                    } else {
                        dialogUtils.showTitledMessage("", verifyMsisdnResponse.message?: "Something went wrong, please try again later")
                    }
                } else {
                    // Reached when the status is not "true"; the server message is shown if
                    // present.
                    dialogUtils.showTitledMessage("", verifyMsisdnResponse.message?: "Something went wrong, please try again later")
                }
            })
        }
    }
}
