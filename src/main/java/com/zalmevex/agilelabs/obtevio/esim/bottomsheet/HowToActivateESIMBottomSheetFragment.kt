/*
 * Shows a bottom sheet with three activation steps, each built as a bold "Step N" heading line
 * followed by that step's description string. The layout is inflated in onCreateView, and the
 * three TextViews are filled in onViewCreated, where the views already exist.
 */
package com.zalmevex.agilelabs.obtevio.esim.bottomsheet

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalmevex.agilelabs.obtevio.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HowToActivateESIMBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Create a new instance of HowToActivateESIMBottomSheetFragment
         * @return A new instance of HowToActivateESIMBottomSheetFragment
         */
        @JvmStatic
        fun create(): HowToActivateESIMBottomSheetFragment {
            return HowToActivateESIMBottomSheetFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_how_to_activate_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These ids must exist in fragment_how_to_activate_bottom_sheet, or findViewById returns
        // null and the text assignments below fail.
        val tvStepNumber1 = view.findViewById<TextView>(R.id.tv_step1)
        val tvStepNumber2 = view.findViewById<TextView>(R.id.tv_step2)
        val tvStepNumber3 = view.findViewById<TextView>(R.id.tv_step3)

        // Step1
        tvStepNumber1.text = SpannableStringBuilder().apply {
            // The builder is new, so this is 0 and the bold span starts at the first character.
            val startIndex = length
            val spanNumbers = StyleSpan(Typeface.BOLD)
            append("Step 1\n")
            // The span covers only the heading: "Step 1\n" is 7 characters, so it runs from 0 to
            // 7. Because the end is exclusive, the description appended after apply at index 7 is
            // not bolded.
            setSpan(spanNumbers, startIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append(getString(R.string.esim_step1_desc))

        // Step2
        tvStepNumber2.text = SpannableStringBuilder().apply {
            val startIndex = length
            val spanNumbers = StyleSpan(Typeface.BOLD)
            append("Step 2\n")
            setSpan(spanNumbers, startIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append(getString(R.string.esim_step2_desc))

        // Step3
        tvStepNumber3.text = SpannableStringBuilder().apply {
            val startIndex = length
            val spanNumbers = StyleSpan(Typeface.BOLD)
            append("Step 3\n")
            setSpan(spanNumbers, startIndex, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append(getString(R.string.esim_step3_desc))
    }

}
