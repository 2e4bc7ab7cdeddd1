/*
 * Inflates the eKYC agent add-and-verify layout, keeps its binding only while the view exists, and
 * fills two text lines with the latitude and longitude held by the parent container fragment. The
 * companion factory packs the screen's inputs into the argument bundle under fixed string keys.
 * showLocationCoordinates can be called at any point in the lifecycle, because it does nothing
 * once the view, and with it the binding, is gone.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.PosAddVerifyAgentEkycBinding

/**
 * The agent's add-and-verify screen of the eKYC onboarding flow (pos_add_verify_agent_ekyc), which
 * AddVerifyAgentFragment opens once the agent's eKYC is verified. Its arguments use the keys of
 * AddVerifyAgentFragment.newInstance; ImageUploader calls showLocationCoordinates after the agent's
 * home live photo is uploaded.
 */
class AddVerifyAgentFragmentEKYC : MitraBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not hold the
     * discarded view hierarchy while it sits on the back stack.
     */
    private var _binding: PosAddVerifyAgentEkycBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PosAddVerifyAgentEkycBinding.inflate(inflater, container, false)
        // The assertion cannot fail here because the binding was assigned on the line above.
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the container's current location under the live photo, or hides both lines when there
     * is none.
     */
    fun showLocationCoordinates() {
        // A call that arrives after onDestroyView finds a null binding and returns without
        // touching any views.
        val binding = _binding ?: return
        // Gives null when there is no parent fragment, and the location itself is null until the
        // container has received a fix, so both cases take the hiding branch.
        val location = (parentFragment as PosContainerFragment?)?.location
        if (location != null) {
            binding.textView5.visibility = View.VISIBLE
            // The string resource acts as the format pattern, and the latitude (a Double) is
            // substituted into it; the longitude line below works the same way.
            binding.textView5.text = String.format(getString(R.string.latitude_value), location.latitude)
            binding.textView6.visibility = View.VISIBLE
            binding.textView6.text = String.format(getString(R.string.longitude_value), location.longitude)
        } else {
            // GONE rather than INVISIBLE, so the two empty lines take no space in the layout.
            binding.textView5.visibility = View.GONE
            binding.textView6.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(
            flowType: Int,
            isRetailerNumberAirtel: Boolean,
            shopName: String?,
            tnc: String?,
            name: String?,
            mobileNumber: String?,
            address: MyAccountAddress?,
            isEkycOnboardingFlowEnabled: Boolean,
            ekycData: VerificationResponseVO.EkycData?,
            ekycFlags: VerificationResponseVO.EkycFlags?,
            isFromAcquisitionFlow: Boolean,
            posVerificationStatus: VerificationResponseVO.PosVerificationStatus?
        ): AddVerifyAgentFragmentEKYC {
            val fragment = AddVerifyAgentFragmentEKYC()
            val bundle = Bundle()
            // Whatever reads these arguments must use exactly these key strings.
            bundle.putInt("POS_FLOW_TYPE", flowType)
            bundle.putBoolean("RETAILER_NUMBER_AIRTEL", isRetailerNumberAirtel)
            bundle.putString("SHOP_NAME", shopName)
            bundle.putString("TNC", tnc)
            bundle.putString("NAME", name)
            bundle.putString("MOBILE_NUMBER", mobileNumber)
            bundle.putSerializable("ADDRESS", address)
            bundle.putBoolean("IS_EKYC_ONBOARDING_FLOW_ENABLED", isEkycOnboardingFlowEnabled)
            bundle.putSerializable("EKYC_DATA", ekycData)
            bundle.putSerializable("EKYC_GLOBAL_FLAGS", ekycFlags)
            bundle.putBoolean("IS_FROM_ACQUISITION_FLOW", isFromAcquisitionFlow)
            bundle.putSerializable("POS_VERIFICATION_STATUS", posVerificationStatus)
            fragment.arguments = bundle
            return fragment
        }
    }
}
