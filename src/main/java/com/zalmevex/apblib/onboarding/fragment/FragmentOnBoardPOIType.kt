/*
 * Lets the user choose a proof-of-identity type during onboarding and routes the choice. init
 * reads the AadhaarBlock from the arguments, builds OnBoardingViewModel from it and observes its
 * API LiveData. A proceed tap first requires location permission, location turned on and the
 * LocationUtil checks. It then opens FragmentOnBoardKUAPan with the same block or asks the
 * ViewModel for the other-POI request. Any emission from that LiveData opens an error dialog, and
 * the binding lives only between onCreateView and onDestroyView.
 */
package com.zalmevex.apblib.onboarding.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragOnboardSelectPoiTypeBinding
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock
import com.zalmevex.apblib.onboarding.vm.OnBoardingViewModel
import com.zalmevex.apblib.onboarding.vm.factory.OnBoardingViewModelFactory
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util.getTondoBoldTypeFace
import com.zalmevex.apblib.util.Util.getTondoRegularTypeFace
import com.zalmevex.apblib.util.Util.isLocationEnabled
import com.zalmevex.apblib.util.Util.showErrorAlert
import com.zalmevex.apblib.util.Util.showToastS
import com.garnerex.core.apbutil.ScreenRecordingDisable

class FragmentOnBoardPOIType : FragmentOnBoardBase() {

    private var _binding: FragOnboardSelectPoiTypeBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView sets
     * it back to null.
     */
    private val binding get() = _binding!!

    private lateinit var mVM: OnBoardingViewModel
    /**
     * Filled from the "aadhaarBlock" argument in init and passed on unchanged to the KUA fragment
     * in openKUAFragment.
     */
    private var aadhaarBlock: AadhaarBlock? = null

    private fun init() {
        val tondoBoldTypeFace = getTondoBoldTypeFace(context)
        val tondoRegularTypeFace = getTondoRegularTypeFace(context)

        binding.tvSelectPoiTitle.typeface = tondoBoldTypeFace
        binding.btnSelectPoiProceed.typeface = tondoBoldTypeFace
        binding.cardSelectPoi.tvOnboardPoiCardTitle.typeface = tondoRegularTypeFace
        binding.cardSelectPoi.radioOnboardPoiCardAadhaar.typeface = tondoBoldTypeFace
        binding.cardSelectPoi.radioOnboardPoiCardOther.typeface = tondoBoldTypeFace

        binding.btnSelectPoiProceed.setOnClickListener { onProceedClicked() }

        aadhaarBlock = arguments?.getParcelable("aadhaarBlock")
        // The ViewModel and its observer are set up only when a block arrived; with no block only
        // a toast is shown and mVM is not assigned.
        if (aadhaarBlock != null) {
            // Scoped to this fragment, so the same ViewModel instance is returned across
            // configuration changes while the fragment lives; the factory is given the block to
            // build it.
            mVM = ViewModelProvider(
                this,
                OnBoardingViewModelFactory(aadhaarBlock!!)
            ).get(OnBoardingViewModel::class.java)
            initObservables()
        } else showToastS(getString(R.string.something_went_wrong))
    }

    private fun initObservables() {
        // The emitted value is ignored, so every emission opens the error dialog; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        mVM.getApiInvoleLiveData().observe(viewLifecycleOwner) { openErrorDialog() }
    }

    private fun onProceedClicked() {
        // Both the fine location permission and device location must be on; otherwise control goes
        // to the base class's initiateLocation.
        if (PermissionUtil.checkPermission(activity, ACCESS_FINE_LOCATION) && isLocationEnabled(activity)){
            // The alert is shown when either LocationUtil check returns false; the POI choice is
            // read only when both return true.
            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()){
                showErrorAlert(context, getString(R.string.latlon_not_match))
            }else {
                // Aadhaar opens the KUA fragment, other calls the ViewModel, and with nothing
                // checked (checkedRadioButtonId is -1) a toast asks for a choice.
                if (binding.cardSelectPoi.rgOnboardPoiCardPoitype.checkedRadioButtonId == R.id.radio_onboard_poi_card_aadhaar) openKUAFragment()
                else if (binding.cardSelectPoi.rgOnboardPoiCardPoitype.checkedRadioButtonId == R.id.radio_onboard_poi_card_other) mVM.makeOtherPoiSelectRequest()
                else showToastS(getString(R.string.apb_choose_poi_type))
            }
        }else {
            initiateLocation(true)
        }
    }

    private fun openErrorDialog() {
        val errorDialog = DialogGeneric()
        // Passes the message, the first (OK) and second (Cancel) button labels, a false flag, text
        // and background colours from resources, and errorDialogCallback.
        errorDialog.config(
            getString(R.string.apb_select_poi_error),
            getString(R.string.btn_ok),
            getString(R.string.btn_cancel),
            false,
            ContextCompat.getColor(requireContext(), R.color.error_dialog_textcolor),
            ContextCompat.getColor(requireContext(), R.color.error_dialog_bgcolor),
            errorDialogCallback
        )
        errorDialog.show(requireActivity().supportFragmentManager, "ErrDialog")
    }

    /**
     * Cancel, the second button, only dismisses the dialog so the user stays on this screen; OK,
     * the first, dismisses it and finishes the host activity.
     */
    private val errorDialogCallback = object : DialogGeneric.GenericDialogCallBack {
        override fun onSecondButtonClick(dialog: DialogGeneric) {
            dialog.dismiss()
        }

        override fun oneFirstButtonClick(dialog: DialogGeneric) {
            dialog.dismiss()
            activity?.finish()
        }
    }

    private fun openKUAFragment() {
        val fragment = FragmentOnBoardKUAPan()
        val bundle = Bundle()
        bundle.putParcelable("aadhaarBlock", aadhaarBlock)
        fragment.arguments = bundle
        // removes all previous fragments
        requireActivity().supportFragmentManager.popBackStackImmediate(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The same string is used as both the back-stack entry name and the fragment tag, as in
        // the Form 60 summary screen.
        transaction.addToBackStack("backRestrictFragmentsTag")
        transaction.replace(R.id.frag_container, fragment, "backRestrictFragmentsTag")
        transaction.commit()
    }

    /**
     * This screen supplies no Firebase screen or journey name.
     */
    override fun getEventScreenName(): FirebaseScreenName? = null

    override fun getEventJourneyName(): FirebaseJourneyName? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied to the whole host activity in onCreate, before the view is inflated.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragOnboardSelectPoiTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected; any binding access after this
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here because it needs the inflated binding and viewLifecycleOwner, which exist
        // only from this point.
        init()
    }
}
