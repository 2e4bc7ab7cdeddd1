/*
 * Shows the terms-and-conditions HTML passed to newInstance in a bottom sheet with a fixed title,
 * and tapping the image dismisses it. The text travels in the fragment arguments, so it survives
 * the fragment being re-created. The view binding lives only between onCreateView and
 * onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.AirtelAdsTncBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that shows the terms and conditions text (HTML) it was created with; the image
 * closes it.
 */
class AirtelAdsTnCBottomSheet : BottomSheetDialogFragment() {

    private var binding: AirtelAdsTncBottomSheetBinding? = null

    companion object {
        private const val ARG_TNC = "tnc"

        @JvmStatic
        fun newInstance(tnc: String?): AirtelAdsTnCBottomSheet {
            val fragment = AirtelAdsTnCBottomSheet()
            // A null tnc is stored as is and shows as empty text, because onViewCreated reads it
            // with orEmpty.
            fragment.arguments = Bundle().apply { putString(ARG_TNC, tnc) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = AirtelAdsTncBottomSheetBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tnc = arguments?.getString(ARG_TNC).orEmpty()
        binding?.titleView?.setText(R.string.terms_and_conditions)
        binding?.descriptionView?.text = Html.fromHtml(tnc, Html.FROM_HTML_MODE_LEGACY)
        binding?.imageView?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views while the fragment itself
        // may live on.
        binding = null
    }
}
