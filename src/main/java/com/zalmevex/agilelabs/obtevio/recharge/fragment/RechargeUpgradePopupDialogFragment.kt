/*
 * Shows a centered popup that cannot be cancelled and lets the user pick between an upgraded price
 * point and the current one. Its data is a serialized RechargeUpgradeMetaData read from the
 * arguments under "recharge_upgrade_data_key". onViewCreated reads that object into a field, fills
 * the texts, picks which buttons to show from the customer type, and wires three click targets.
 * The upgrade and continue buttons report a price through the listener set with
 * setRechargeUpgradePopUpListener and then dismiss. The close image only dismisses.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zalmevex.agilelabs.obtevio.databinding.RechargeUpgradePopupRechargeBinding
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.show
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO

class RechargeUpgradePopupDialogFragment : DialogFragment() {

    interface RechargeUpgradePopUpListener {
        fun onPlanSelected(price: String)
    }

    /**
     * Lives only in this field, so a recreated instance has no listener until the host sets it
     * again.
     */
    private var listener: RechargeUpgradePopUpListener? = null
    /**
     * Read later by the click handlers, so it must be set here before the upgrade or continue
     * buttons can report a price.
     */
    private var metaData: CustomerROffersResponseVO.RechargeUpgradeMetaData? = null

    private var _binding: RechargeUpgradePopupRechargeBinding? = null
    private val binding get() = _binding!!

    companion object {

        fun newInstance(bundle: Bundle?): RechargeUpgradePopupDialogFragment {
            return RechargeUpgradePopupDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    fun setRechargeUpgradePopUpListener(rechargeUpgradePopUpListener: RechargeUpgradePopUpListener) {
        listener = rechargeUpgradePopUpListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        _binding = RechargeUpgradePopupRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        // The popup takes 93% of the screen width, for example 1004 px on a 1080 px screen, with a
        // height that wraps the content.
        attributes?.width = (resources.displayMetrics.widthPixels * 0.93).toInt()
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindUpgradeData()
    }

    private fun bindUpgradeData() {
        arguments?.let {
            // Null when the key is absent, which leaves the layout's own texts in place and both
            // price buttons inert.
            metaData = it.getSerializable("recharge_upgrade_data_key") as CustomerROffersResponseVO.RechargeUpgradeMetaData?

            metaData?.let { data ->
                try {
                    binding.title.text = data.title
                    binding.primaryText.text = data.description1
                    binding.secondaryText.text = data.description2
                    // Shows the upgraded price with a "Rs." prefix, for example "199" becomes
                    // "Rs.199".
                    binding.message.text = "Rs.${data.upgradedPricePoint}"

                    // The comparison is exact and case-sensitive. Only "CONSISTENT" hides the
                    // continue button; every other type, including null, shows both buttons.
                    if (data.customerType.equals("CONSISTENT")) {
                        binding.positiveButton.text = data.upgradePricePointButtonText
                        binding.positiveButton.show()
                        binding.negativeButton.hide()
                    } else {
                        binding.positiveButton.text = data.upgradePricePointButtonText
                        binding.positiveButton.show()
                        binding.negativeButton.text = data.continueButtonText
                        binding.negativeButton.show()
                    }
                } catch (e: Exception) {
                }
            }
        }

        // All three handlers receive this same fragment and work only through its fields.
        binding.image.setOnClickListener { onCloseClicked(this) }
        binding.positiveButton.setOnClickListener { onUpgradeClicked(this) }
        binding.negativeButton.setOnClickListener { onContinueClicked(this) }
    }

    private fun onCloseClicked(fragment: RechargeUpgradePopupDialogFragment) {
        // Dismisses even after the host has saved its state, where a plain dismiss would throw.
        fragment.dismissAllowingStateLoss()
    }

    private fun onUpgradeClicked(fragment: RechargeUpgradePopupDialogFragment) {
        // A null metaData or upgraded price skips both the callback and the dismiss, so the popup
        // stays open.
        fragment.metaData?.upgradedPricePoint?.let { price ->
            fragment.listener?.onPlanSelected(price)
            fragment.dismissAllowingStateLoss()
        }
    }

    private fun onContinueClicked(fragment: RechargeUpgradePopupDialogFragment) {
        // Reports the current price point instead of the upgraded one; a null value again leaves
        // the popup open.
        fragment.metaData?.pricePoint?.let { price ->
            fragment.listener?.onPlanSelected(price)
            fragment.dismissAllowingStateLoss()
        }
    }

}
