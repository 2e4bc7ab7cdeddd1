/*
 * Shows a dialog that lists account benefits. newInstance packs a title, a list of benefit strings
 * and an optional terms link into the arguments bundle. onViewCreated reads them back, wraps the
 * list and link in an AccountBenefits object and hands it to OnBoardAccountBenefitAdapter for a
 * vertical RecyclerView. The view binding exists only between onCreateView and onDestroyView, and
 * the close icon dismisses the dialog.
 */
package com.zalmevex.apblib.onboarding.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.databinding.FragOnboardAccountBenefitsBinding
import com.zalmevex.apblib.onboarding.adapter.OnBoardAccountBenefitAdapter
import com.zalmevex.apblib.onboarding.dto.AccountBenefits
import com.zalmevex.apblib.onboarding.vm.OnBoardAccountOfferVewModel
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable

class FragmentOnBoardAccountBenefits : DialogFragment() {

    private var viewModel: OnBoardAccountOfferVewModel? = null
    private var adapter: OnBoardAccountBenefitAdapter? = null
    private var _binding: FragOnboardAccountBenefitsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding: FragOnboardAccountBenefitsBinding
        get() = _binding!!

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(OnBoardAccountOfferVewModel::class.java)
    }

    private fun setupClickListeners() {
        binding.imgCross.setOnClickListener { dismiss() }
    }

    private fun setupView(view: View) {
        binding.tvTitle.typeface = Util.getTondoBoldTypeFace(context)
        binding.tvTitle.text = arguments?.getString(KEY_TITLE)

        // Sets the dialog box width to the first value of DeviceUtils.getResolution minus 50dp.
        // For example, 1080 minus 150 pixels (50dp at a density of 3) gives 930. requestLayout
        // makes the new width take effect.
        binding.llDialog.layoutParams.width = DeviceUtils.getResolution(context)[0] - Util.dpToPixels(context, 50f)
        view.requestLayout()

        // Both values are null when no arguments were set, and they are passed to AccountBenefits
        // as they are.
        val information = arguments?.getStringArrayList(KEY_DATA)
        val tncLink = arguments?.getString(KEY_TNC_LINK)

        val accountBenefits = AccountBenefits()
        accountBenefits.setTncLink(tncLink)
        accountBenefits.setInformation(information)

        // The adapter gets its data before it is attached, and the list uses a vertical
        // LinearLayoutManager with nested scrolling turned off.
        adapter = OnBoardAccountBenefitAdapter(this)
        adapter!!.updateData(accountBenefits)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        val mLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = mLayoutManager

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragOnboardAccountBenefitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupView(view)
        setupClickListeners()
        val window = dialog?.window
        if (window != null) {
            // The transparent window background leaves only the inflated layout visible, and the
            // title bar feature is turned off.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    companion object {

        const val TAG = "FragmentOnBoardAccountBenefits"

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DATA = "KEY_DATA"
        private const val KEY_TNC_LINK = "KEY_TNC"

        /**
         * The keys are shared with setupView, and a null tnc is stored as null.
         */
        fun newInstance(title: String, dataList: ArrayList<String>, tnc: String?): FragmentOnBoardAccountBenefits {

            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putStringArrayList(KEY_DATA, dataList)
            bundle.putString(KEY_TNC_LINK, tnc)

            val fragment = FragmentOnBoardAccountBenefits()
            fragment.arguments = bundle

            return fragment
        }
    }
}
