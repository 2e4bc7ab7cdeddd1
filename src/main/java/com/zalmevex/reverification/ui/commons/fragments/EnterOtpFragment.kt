/*
 * Runs the OTP consent step of reverification. When the view is set up it asks the shared view
 * model to send an OTP to KycReverificationSDK.ekycReference, then lets the user verify the typed
 * code or ask for a resend. All three requests are built from SDK-wide state and differ only in
 * operationType, plus the otp value for VERIFY. A successful verify loads static reference data
 * and stores it on KycReverificationSDK, then initializes FingerCapture and loads language data.
 * Only after that does it navigate to the CAF eKYC feature, passing on the CAF number, mobile
 * number and customer name from the arguments.
 */
package com.zalmevex.reverification.ui.commons.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpRequestId
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.base.BaseFragment
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModel
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModelProviderFactory
import com.zalmevex.reverification.util.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.library.applicationcontroller.utils.DebouncedOnClickListener
import androidx.lifecycle.ViewModelProvider

internal class EnterOtpFragment : BaseFragment<ReverificationViewModel>() {

    private var messageView: TextView? = null
    private var resendView: TextView? = null
    private var submitButton: MaterialButton? = null
    private var otpInput: TextInputEditText? = null
    /**
     * These "" defaults are replaced in initView by Bundle.getString results, which are null when
     * a key is absent.
     */
    private var productType: String? = ""
    private var cafNumber: String? = ""
    private var customerName: String? = ""
    private var mobileNumber: String? = ""

    companion object {
        /**
         * The bundle should carry the CAF_NUMBER, MOBILE_NUMBER and CUSTOMER_NAME keys that
         * initView reads and that openFullKYCJourney forwards; a null bundle leaves those fields
         * null.
         */
        fun newInstance(args: Bundle?): EnterOtpFragment {
            val fragment = EnterOtpFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.reverification_enter_otp, container, false)
    }

    override fun initView(view: View) {
        productType = arguments?.getString("PRODUCT_TYPE")
        cafNumber = arguments?.getString("CAF_NUMBER")
        mobileNumber = arguments?.getString("MOBILE_NUMBER")
        customerName = arguments?.getString("CUSTOMER_NAME")
        messageView = view.findViewById<TextView>(R.id.Q4)
        resendView = view.findViewById<TextView>(R.id.U4)
        submitButton = view.findViewById<MaterialButton>(R.id.C)
        otpInput = view.findViewById<TextInputEditText>(R.id.U0)


        // Each call to initView issues a SEND request. Only a true result shows the toast; false
        // or null is silent. The observer is tied to the fragment's lifecycle.
        viewModel.otpCommons(buildSendRequest()).observe(this) { success ->
            if (success == true) {
                Toast.makeText(
                    requireContext(),
                    "OTP sent to the customer ${KycReverificationSDK.ekycReference}",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }



        // Falls back to an empty string in the message when ekycReference is null.
        messageView?.text =
            String.format(requireContext().getString(R.string.V0), KycReverificationSDK.ekycReference ?: "")


        submitButton?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Only the length is checked here. A 5-character entry is rejected, while any 4-
                // or 6-character entry goes on to the VERIFY request.
                if (otpInput?.text.toString().length != 4 && otpInput?.text.toString().length != 6) {
                    Toast.makeText(
                        requireContext(),
                        "Please enter a valid 4 or 6 digit OTP",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Each click starts a new observation of the returned LiveData. Only a true result
                // moves on to the eKYC journey.
                viewModel.otpCommons(buildVerifyRequest(otpInput?.text.toString()))
                    .observe(this@EnterOtpFragment) { success ->
                        if (success == true) {
                            Toast.makeText(
                                requireContext(),
                                "OTP verification successful",
                                Toast.LENGTH_SHORT
                            ).show()
                            openFullKYCJourney()
                        } else {
                            // A failed or null result clears the field so the user types the code
                            // again; no message is shown here.
                            otpInput?.setText("")

                        }
                    }
            }
        })

        resendView?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Clears the field first, so a code typed for the earlier OTP isn't submitted
                // against the resent one.
                otpInput?.setText("")
                viewModel.otpCommons(buildResendRequest()).observe(this@EnterOtpFragment) {
                    if (it == true) {
                        Toast.makeText(
                            requireContext(),
                            "OTP resent to the customer ${KycReverificationSDK.ekycReference}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * The view model is scoped to the activity, so other fragments that use the same factory get
     * the same instance and its results.
     */
    override fun createViewModel(): ReverificationViewModel {
        val repository = ReverificationRepository(
            NetworkClient(requireActivity())
        )

        val factory = ReverificationViewModelProviderFactory(repository)
        return ViewModelProvider(requireActivity(), factory)
            .get(ReverificationViewModel::class.java)
    }

    /**
     * If lastLocation is null, latitude and longitude become the string "null", because toString
     * is called on a nullable value.
     */
    private fun buildResendRequest(): OtpRequest {
        return OtpRequest(
            id = OtpRequestId(
                KycReverificationSDK.interactionId,
                "REV_CONSENT"

            ),
            latitude = KycReverificationSDK.lastLocation?.latitude.toString(),
            longitude = KycReverificationSDK.lastLocation?.longitude.toString(),
            msisdn = KycReverificationSDK.ekycReference,
            operationType = "RESEND",
            lob = KycReverificationSDK.lineOfBusiness
        )
    }

    /**
     * Identical to the resend request except that operationType is SEND. All three builders use
     * the REV_CONSENT purpose with the current interactionId.
     */
    private fun buildSendRequest(): OtpRequest {
        return OtpRequest(
            id = OtpRequestId(
                KycReverificationSDK.interactionId,
                "REV_CONSENT"
            ),
            latitude = KycReverificationSDK.lastLocation?.latitude.toString(),
            longitude = KycReverificationSDK.lastLocation?.longitude.toString(),
            msisdn = KycReverificationSDK.ekycReference,
            operationType = "SEND",
            lob = KycReverificationSDK.lineOfBusiness

        )
    }

    /**
     * The only builder that sets otp; the entered text is passed exactly as typed.
     */
    private fun buildVerifyRequest(enteredOtp: String):
            OtpRequest {
        return OtpRequest(
            id = OtpRequestId(
                KycReverificationSDK.interactionId,
                "REV_CONSENT"
            ),
            latitude = KycReverificationSDK.lastLocation?.latitude.toString(),
            longitude = KycReverificationSDK.lastLocation?.longitude.toString(),
            msisdn = KycReverificationSDK.ekycReference,
            operationType = "VERIFY",
            otp = enteredOtp,
            lob = KycReverificationSDK.lineOfBusiness
        )
    }

    private fun openFullKYCJourney() {

        // Shows the progress dialog before the static-data fetch.
        dialogUtils.showProgress("Loading...")
        // Observes with viewLifecycleOwner, so the callback stops once the view is destroyed.
        viewModel.fetchDKYCStaticData()
            .observe(
                viewLifecycleOwner
            ) {
                // Cache the static reference data in the SDK before starting the eKYC flow
                KycReverificationSDK.docList = it.result.circleList
                KycReverificationSDK.kycList = it.result.operatorList
                KycReverificationSDK.addressProofList = it.result.visaList
                KycReverificationSDK.customerList = it.result.countries
                KycReverificationSDK.addressList = it.result.relationList
                KycReverificationSDK.idProofList = it.result.familyRelationList
                KycReverificationSDK.deviceList = it.result.incomeList
                KycReverificationSDK.reverifyList = it.result.poaList
                KycReverificationSDK.consentList = it.result.poiList
                KycReverificationSDK.lapuNumber = it.result.customerDeclaration
                KycReverificationSDK.lastRequestId = it.result.posDeclaration
                // Unlike the other lists, which are stored as received, profession and careOf go
                // through Utils.toSelectItems before being stored.
                KycReverificationSDK.signatureList = Utils.toSelectItems(it.result.profession)
                KycReverificationSDK.supportList = Utils.toSelectItems(it.result.careOf)
                KycReverificationSDK.photoList = it.result.disabilitiesList
                KycReverificationSDK.headerMap = it.result.properties
                KycReverificationSDK.otpReference = it.result.familyDeclaration
                KycReverificationSDK.selectedList = it.result.reasonsForMultipleConnections


                // A null SDK auth token becomes an empty string before FingerCapture is
                // initialized.
                FingerCapture.getInstance().authToken = KycReverificationSDK.authToken ?: ""
                // Uses the application context, the SDK build type, the SIM_SWAP app name and the
                // POS circle id.
                FingerCapture.getInstance().initialize(
                    requireActivity().applicationContext,
                    KycReverificationSDK.buildType,
                    NativeEncryptionUtils.APP_NAME.SIM_SWAP, KycReverificationSDK.posCircleId
                )
                // Navigation happens only inside this callback, so the eKYC screen opens only
                // after language data for "customer_reverification" is delivered.
                loadLanguage({
                    KycReverificationSDK.languageList = Utils.toSelectItems(it.languages)
                    // HashMap(...) copies each map, so the SDK holds its own mutable copies rather
                    // than the response's maps.
                    KycReverificationSDK.formDataMap = HashMap(it.consents.customer)
                    KycReverificationSDK.requestParams = HashMap(it.declarations.customerDeclaration)
                    KycReverificationSDK.paymentMap = HashMap(it.declarations.posDeclaration)
                    val bundle = Bundle()
                    // Passes the "english" POS declaration text, or an empty string if that key is
                    // missing.
                    bundle.putString(
                        "EKYC_DECLARATION_DATA",
                        it.declarations.posDeclaration["english"] ?: ""
                    )
                    bundle.putString("CAF_NUMBER", cafNumber)
                    bundle.putString("MOBILE_NUMBER", mobileNumber)
                    bundle.putString("CUSTOMER_NAME", customerName)

                    appRouter.navigate(
                        AppFeature.CREATE_CAF_EKYC,
                        bundle,
                        NavigationStackAction.ADD_TO_TOP
                    )
                }, "customer_reverification")
                // Assigned right after loadLanguage is called, not inside its callback.
                KycReverificationSDK.documentList = buildDocList()


            }
    }



    /**
     * Always returns the same two fixed entries, in this order.
     */
    private fun buildDocList():ArrayList<PwdDocListItem>
    {
        val docList = ArrayList<PwdDocListItem>()
        docList.add(PwdDocListItem("Medical Officer Certificate"))
        docList.add(PwdDocListItem("Disability Certificate"))
        return docList
    }

}
