/*
 * Shows four warranty end dates for the set-top box, read from stbInfo in the activity-scoped
 * OrderViewModel, so it displays whatever another screen of the same activity stored there. Each
 * line falls back to "Not Available" when stbInfo or that date is null, and the button only
 * dismisses the sheet.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.chg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossBottomSheetStbDetailBinding
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

internal class STBDetailBottomSheet : BaseBottomSheetDialogFragment<OrderViewModel>() {

    companion object {

        fun newInstance(bundle: Bundle?): STBDetailBottomSheet {
            val fragment = STBDetailBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun createViewModel(): OrderViewModel {

        // Scoping to the activity returns the same instance the order screens use, not a fresh
        // one.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    private var binding: MbossBottomSheetStbDetailBinding? = null

    /**
     * Throws when read before createView or after onDestroyView.
     */
    private val safeBinding get() = binding!!

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        binding = MbossBottomSheetStbDetailBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun initView(view: View) {

        // The lines are filled in this order, but the extended date shows in firstText, the box
        // date in second_text, the VC date in thirdText and the general warranty date in
        // fourth_text.
        val fourthTextString = "Warranty End Date: " + (viewModel?.stbInfo?.warrantyEndDate ?: "Not Available")
        safeBinding.fourth_text.text = fourthTextString

        val secondTextString =
            "Set Top Box Warranty End Date: " + (viewModel?.stbInfo?.setTopBoxWarrantyEndDate ?: "Not Available")
        safeBinding.second_text.text = secondTextString

        val thirdTextString = "VC Warranty End Date: " + (viewModel?.stbInfo?.vcxWarrantyEndDate ?: "Not Available")
        safeBinding.thirdText.text = thirdTextString

        val firstTextString = "Extended Warranty End Date: " + (viewModel?.stbInfo?.extendedWarrantyEndDate ?: "Not Available")
        safeBinding.firstText.text = firstTextString

        safeBinding.button.setOnClickListener {
            dismiss()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the dialog fragment may still exist.
        binding = null
    }
}
