/*
 * Lets the user pick a KYC mode, then asks the view model for a CAF number and moves to the
 * matching screen. inflateView must run before initView, because initView and every helper reach
 * the layout through the lateinit binding. initView reads the arguments (which may lock the
 * selection for a profile update), selects the first document, wires the selection callbacks, and
 * starts observing static data that is copied into KycReverificationSDK fields. Each callback
 * either shows a dialog or toast, or calls generateCaf. generateCaf writes the CAF number into the
 * same arguments bundle and passes it on in a REPLACE_CURRENT navigation.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.FragmentKycmodeSelectionBinding
import com.zalmevex.reverification.enduserverification.kycverification.repo.EndUserKYCRepo
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.EndUserKYCViewModel
import com.zalmevex.reverification.enduserverification.model.GenerateCafRequest
import com.zalmevex.reverification.enduserverification.shared.viewmodelproviderfactory.EndUserViewModelFactoryProvider
import com.zalmevex.reverification.model.revstaticdata.Country
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.base.BaseFragment
import com.zalmevex.reverification.ui.widgets.ActivationJourneySelectionView
import com.zalmevex.reverification.util.Utils
import com.library.applicationcontroller.model.DisabilityItem
import com.library.applicationcontroller.validateUtils.CoreDialogUtils

class ChoseKycModeFragment : BaseFragment<EndUserKYCViewModel>() {

    /**
     * Built lazily with a new NetworkClient and repository, so first access needs an attached
     * fragment for requireContext.
     */
    private val kycViewModel: EndUserKYCViewModel by viewModels {
        val apiService = NetworkClient(requireContext())
        val repository = EndUserKYCRepo(apiService)
        EndUserViewModelFactoryProvider(repository)
    }
    /**
     * Holds the last CAF number from generateCaf. It is null when the response has no result.
     */
    private var cafNumber: String? = null

    /**
     * The first call triggers the lazy factory above.
     */
    override fun createViewModel(): EndUserKYCViewModel {
        return kycViewModel
    }

    /**
     * Set only in inflateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentKycmodeSelectionBinding

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        binding = FragmentKycmodeSelectionBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * With no arguments bundle, isProfileUpdate is null and applyProfileUpdateOptions returns
     * without locking anything.
     */
    private fun readArguments() {
        val isProfileUpdate = arguments?.getBoolean("isProfileUpdate", false)
        val poiType = arguments?.getString("poiType")
        val poaType = arguments?.getString("poaType")
        val customerCircleCode = arguments?.getString("customerCircleCode")

        applyProfileUpdateOptions(
            isProfileUpdate = isProfileUpdate,
            poaType = poaType,
            poiType = poiType,
            customerCircleCode = customerCircleCode
        )
    }

    override fun initView(view: View) {
        val selection = binding.activationJourneySelection

        readArguments()
        selection.selectDocumentAt(0)

        selection.setCallback(object : ActivationJourneySelectionView.ActivationJourneyCallback {
            override fun onLabelClicked() {
                // Only an explicit false shows the toast. A null flag falls through and opens the
                // flow.
                if (false == KycReverificationSDK.isEkycRequired) {
                    Utils.showToast(activity!!.getString(R.string.effect_on_dkyc_enabling))
                    return
                }
                KycReverificationSDK.communicator.openReverificationFlow(requireActivity())
            }

            override fun onEkycSelected() {
                applyKycModeVisibility()
            }

            override fun onDkycSelected() {
                // The !! requires the flag to be non-null here. onNonAadhaarSelected instead
                // treats null as not enabled.
                if (KycReverificationSDK.isCocpEnabled!!) {
                    showBlockedDialog()
                } else {
                    // A CAF is requested only when an interaction id with text is present.
                    // Otherwise only a toast appears.
                    if (Utils.hasText(KycReverificationSDK.interactionId)) {
                        generateCaf("DKYC")
                    } else {
                        Utils.showToast(activity!!.getString(R.string.interaction_id_missing))
                    }
                }
            }

            // Apart from its null handling, this follows the same path as onDkycSelected and also
            // requests a "DKYC" CAF.
            override fun onNonAadhaarSelected() {
                if (true == KycReverificationSDK.isCocpEnabled) {
                    showBlockedDialog()
                } else {
                    if (Utils.hasText(KycReverificationSDK.interactionId)) {
                        generateCaf("DKYC")
                    } else {
                        Utils.showToast(activity!!.getString(R.string.interaction_id_missing))
                    }
                }
            }
        })

        observeCocpStaticData()
    }

    private fun applyKycModeVisibility() {
        val journeyId = KycReverificationSDK.journeyId

        // For example, journeyId "v" skips the sections and requests an EKYC CAF. "ur" shows only
        // the secondary section. Any other value, including null, shows only the primary section.
        if ("V".equals(journeyId, ignoreCase = true)) {
            generateCaf("EKYC")
        } else if ("UR".equals(journeyId, ignoreCase = true)) {
            binding.activationJourneySelection.setSecondarySectionVisible(true)
            binding.activationJourneySelection.setPrimarySectionVisible(false)
        } else {
            binding.activationJourneySelection.setSecondarySectionVisible(false)
            binding.activationJourneySelection.setPrimarySectionVisible(true)
        }
    }

    private fun isRestrictedState(state: String?): Boolean {
        // The match ignores case, so "assam" counts, and a null state matches none of the three.
        return state.equals("JK", true) || state.equals("NE", true) || state.equals("Assam", true)
    }

    fun showBlockedDialog() {
        CoreDialogUtils.showErrorDialog(activity,"blocked ")
    }

    /**
     * On profile update, an Aadhaar POA or POI in JK, NE or Assam locks the
     * selection to the first journey; any other document locks it to the second.
     */
    private fun applyProfileUpdateOptions(
        isProfileUpdate: Boolean?,
        poaType: String?,
        poiType: String?,
        customerCircleCode: String?
    ) {
        // Only an explicit true continues. False and a missing flag both leave the selection
        // unlocked.
        if (isProfileUpdate != true) return

        // Either document type is enough, compared without case. A null type never matches.
        val isAadhaar = poaType.equals(
            "Uid Card (Adhaar Card)",
            true
        ) || poiType.equals(
            "Uid Card (Adhaar Card)",
            true
        )

        if (isAadhaar) {
            // Example: POA "uid card (adhaar card)" with circle "NE" locks to the first journey.
            // Aadhaar in any other circle locks nothing. POI "Passport" with a null POA locks to
            // the second journey.
            if (isRestrictedState(customerCircleCode)) {
                binding.activationJourneySelection.lockToFirstJourney()
            }
        } else {
            binding.activationJourneySelection.lockToSecondJourney()
        }
    }

    fun generateCaf(kycMode: String) {
        // Each call adds a new observer on the returned LiveData, tied to the view lifecycle.
        viewModel.generateCaf(
            GenerateCafRequest.RequestParams(
                KycReverificationSDK.authKey,
                kycMode
            )
        ).observe(viewLifecycleOwner) {
            it?.let {
                // A response without a result still navigates, carrying a null CAF number.
                cafNumber = it.result?.cafNumber
                val arguments = arguments
                // This changes the fragment's own arguments bundle. With no bundle, the number is
                // not stored and navigation gets null.
                arguments?.putString("CAF_NUMBER", cafNumber)
                // A mode other than "DKYC" or "EKYC" stores the number but does not navigate.
                when (kycMode) {
                    "DKYC" -> {
                        appRouter.navigateInContainer(
                            AppFeature.END_USER_DKYC,
                            R.id.D1,
                            arguments,
                            NavigationStackAction.REPLACE_CURRENT
                        )
                    }

                    "EKYC" -> {
                        appRouter.navigateInContainer(
                            AppFeature.END_USER_EKYC,
                            R.id.D1,
                            arguments,
                            NavigationStackAction.REPLACE_CURRENT
                        )
                    }
                }
            } ?: run {
                // A null response clears the selection so the user can choose again.
                binding.activationJourneySelection.clearJourneySelection()
            }
        }

    }

    private fun observeCocpStaticData() {
        viewModel.fetchCOCPDKYCStaticData().observe(viewLifecycleOwner) { data ->
            data?.let {
                // Each value becomes null when result or declarations is null, overwriting
                // whatever the SDK field held before.
                KycReverificationSDK.environmentName = it.result?.declarations?.posMessageTemplate
                KycReverificationSDK.reverifyList = it.result?.poaList as? MutableList<PoaPoiList>
                KycReverificationSDK.consentList = it.result?.poiList as? MutableList<PoaPoiList>
                KycReverificationSDK.lapuNumber = it.result?.declarations?.DkycCustomerLocal
                KycReverificationSDK.lastRequestId = it.result?.declarations?.DkycPosLocal
                KycReverificationSDK.customerList = it.result?.countries as? MutableList<Country>
                // Like the lists above, this cast leaves the field null if the list is null or
                // not mutable.
                KycReverificationSDK.photoList = it.result?.disabilitiesList as? MutableList<DisabilityItem>
                KycReverificationSDK.operatorCode = it.result?.declarations?.numberConsentLocal
            }?: run{
                // A null response also clears the current journey selection.
                binding.activationJourneySelection.clearJourneySelection()
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which readArguments reads and generateCaf
         * adds CAF_NUMBER to.
         */
        fun newInstance(bundle: Bundle?): Fragment = ChoseKycModeFragment().apply {
            arguments = bundle
        }
    }

}
