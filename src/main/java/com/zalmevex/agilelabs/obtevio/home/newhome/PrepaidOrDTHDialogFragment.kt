/*
 * Shows a centered, non-cancelable dialog that asks the user to pick a prepaid or DTH business for
 * the given feature, then reports that choice to the listener. Tapping either option layout stores
 * a code in selectedOption and restyles both layouts so only one looks selected. The third-option
 * layout stores 1 and shows DTH icons; the first-option layout stores 2 and shows prepaid icons.
 * The action button confirms the choice: with nothing picked it shows a toast, otherwise it calls
 * the listener method that matches the code and dismisses. The view binding exists only between
 * onCreateView and onDestroyView, and the title text is chosen from the feature in onViewCreated.
 */
package com.zalmevex.agilelabs.obtevio.home.newhome

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.DthPrepaidSelectionDialogBinding

class PrepaidOrDTHDialogFragment(
    private val listener: PrepaidOrDTHSelectionListener?,
    private val feature: FeatureName
) : DialogFragment(), View.OnClickListener {
    /**
     * Nulled in onDestroyView so the dialog does not hold views after they are destroyed; mBinding
     * throws if it is read outside the view lifetime.
     */
    private var binding: DthPrepaidSelectionDialogBinding? = null
    private val mBinding get() = binding!!
    /**
     * 0 means nothing is chosen yet, 1 is the DTH layout and 2 is the prepaid layout, as set from
     * onClick.
     */
    private var selectedOption = 0
    private var feature_name: String? = null

    enum class FeatureName{
        SCORECARD,LAPU_BALANCE,TRANSACTIONS,ADD_BALANCE,SUPPORT_TEAM
    }

    interface PrepaidOrDTHSelectionListener {
        fun onPrepaidSelected(feature: FeatureName)
        fun onDTHSelected(feature: FeatureName)
    }

    /**
     * For example, after tapping the third-option layout selectedOption is 1, so
     * onDTHSelected(feature) is called; with a null listener nothing is reported but the dialog
     * still closes.
     */
    private fun confirmSelection() {
        if (selectedOption == 0) {
            Toast.makeText(context, "Please select one option", Toast.LENGTH_SHORT).show()
            return
        }

        when (selectedOption) {
            // Any nonzero value other than 1 is reported as prepaid.
            1 -> listener?.onDTHSelected(feature)
            else -> listener?.onPrepaidSelected(feature)
        }
        // The state-loss variant avoids the exception a plain dismiss throws when it runs after
        // the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun selectOption(option: Int) {
        // Repeat taps on the current option skip the restyling.
        if (selectedOption == option) return //already selected

        selectedOption = option
        when (option) {
            1 -> updateOptionStyles(1)
            2 -> updateOptionStyles(2)
        }
    }

    /**
     * Each branch sets both layouts, so the look cannot drift from selectedOption: for 1 the third
     * layout gets the selected background, white label and white DTH icon, and the first layout
     * goes back to the unselected background, blue label and default prepaid icon.
     */
    private fun updateOptionStyles(option: Int) {
        when (option) {
            1 -> {
                // Selected third option styling
                mBinding.thirdOptionLayout.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.option_selected_bg)
                mBinding.secondLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.bg_white
                    )
                )
                mBinding.secondImage.setImageResource(R.drawable.dth_white_select)

                // Unselected first option styling
                mBinding.firstOptionLayout.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.option_unselected_bg)
                mBinding.firstLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.blue_theme
                    )
                )
                mBinding.firstImage.setImageResource(R.drawable.prepaid_default)
            }

            2 -> {

                // Selected first option styling
                mBinding.firstOptionLayout.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.option_selected_bg)
                mBinding.firstLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.bg_white
                    )
                )
                mBinding.firstImage.setImageResource(R.drawable.prepaid_white_select)

                // Unselected third option styling
                mBinding.thirdOptionLayout.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.option_unselected_bg)
                mBinding.secondLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.blue_theme
                    )
                )
                mBinding.secondImage.setImageResource(R.drawable.dth_default_selection)
            }
        }
    }

    private fun bindClickListeners() {
        // Every view uses this fragment as its listener, and onClick tells them apart by view id.
        mBinding.primaryImage.setOnClickListener(this)
        mBinding.actionButton.setOnClickListener(this)
        mBinding.thirdOptionLayout.setOnClickListener(this)
        mBinding.firstOptionLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Ids not listed here, and a null view, are ignored.
        when (v?.id) {
            R.id.ivBackButton -> dismissAllowingStateLoss()
            R.id.third_option_layout -> selectOption(1)
            R.id.first_option_layout -> selectOption(2)
            R.id.action_button -> confirmSelection()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With this set, back presses and taps outside do not close the dialog, so it closes only
        // through the handlers in onClick.
        isCancelable = false
        binding = DthPrepaidSelectionDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        val displayMetrics = resources.displayMetrics
        // The window takes 90% of the screen width, for example 972 px on a 1080 px wide screen,
        // and its height wraps the content.
        layoutParams?.width = (displayMetrics.widthPixels * 0.9).toInt()
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()

        // The transparent window lets the layout's own background show without the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // This when is used as an expression, so it must cover every FeatureName, and adding an
        // enum value will not compile until a title is added here.
        feature_name = when (feature) {
            FeatureName.LAPU_BALANCE -> "Select business for LAPU"
            FeatureName.TRANSACTIONS -> "Select business for transactions"
            FeatureName.SCORECARD -> "Select business for Income/Scorecard"
            FeatureName.ADD_BALANCE -> "Select business for Lapu Purchase"
            FeatureName.SUPPORT_TEAM -> "Select business for Support Team"
        }

        mBinding.thirdLabel.text = feature_name
    }
}
