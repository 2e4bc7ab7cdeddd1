/*
 * Shows a bottom sheet where the user validates an AV kit, with either a single E-AV page or a
 * Paper page plus an E-AV page in a ViewPager2 that cannot be swiped. The sheet shares the
 * activity-scoped OrderViewModel: its paper-flow flag decides the page list, and its eAV kit event
 * supplies the data for the E-AV page. After each page change, a page callback resizes the pager
 * to fit the selected page. Child pages report success through onValidateSuccess, which shows a
 * toast, closes the sheet, records the validated type and moves on to the tariff offer or to STB
 * selection.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitType
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitViewPagerFragmentItem
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitResponse
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragmentV2
import com.zalmevex.agilelab.bossdth.sdk.view.dismissProgress
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.adapter.EAVKitViewPagerFragmentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.interfaces.AvValidateSuccessListener
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class AVKitBottomSheetFragment : BaseBottomSheetDialogFragmentV2<OrderViewModel>(),
    AvValidateSuccessListener {

    override fun createViewModel(): OrderViewModel {
        // Scoping to requireActivity() gives this sheet the same OrderViewModel instance as the
        // hosting activity and its other fragments.
        return ViewModelProvider(requireActivity())[OrderViewModel::class.java]
    }

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var headerTitleTv: TextView
    private lateinit var orderRouter: OrderRouter

    /**
     * Read from arguments in initView, passed to the E-AV page, and used by updateHeader to open
     * the E-AV tab directly.
     */
    private var isAvKitEditing: Boolean = false

    /**
     * This is only overwritten when the view model holds a response, so an earlier response stays
     * cached if the event later holds null; updatePagerHeight sizes the E-AV page from it.
     */
    private var eAvKitResponse: EAVKitResponse? = null

    /**
     * Paper is always added before E-AV, so with two tabs E-AV sits at position 1 and Paper at 0,
     * which updateHeader and the page callback both rely on.
     */
    private fun createFragmentList(hasTwoTabs: Boolean): List<AVKitViewPagerFragmentItem> {
        val fragmentList = ArrayList<AVKitViewPagerFragmentItem>()

        // Add Paper fragment as the first tab when requested
        if (hasTwoTabs) {
            val paperFragment = PaperAvKitValidateFragment.newInstance().apply {
                setSuccessListener(this@AVKitBottomSheetFragment)
            }

            val paperTitle = getString(R.string.j0)
            fragmentList.add(AVKitViewPagerFragmentItem(paperTitle, paperFragment))
        }

        // Add E-AV fragment
        val bundle = Bundle()
        var errorMsg: String? = null
        // If the event holds no value, errorMsg stays null and the cached response, possibly null,
        // is still put into the bundle.
        val resp = viewModel.getEavKitEvent().value as EAVKitResponse?
        if (resp != null)  {
            errorMsg = resp.message
            eAvKitResponse = resp
        }

        bundle.putParcelable("eavKitResponse", eAvKitResponse)
        bundle.putString("errorMsg", errorMsg)
        bundle.putBoolean("is_av_kit_editing", isAvKitEditing)

        val eAvFragment = EAVKitValidateFragment.newInstance(bundle).apply {
            setSuccessListener(this@AVKitBottomSheetFragment)
        }

        val eAvTitle = getString(R.string.x)
        fragmentList.add(AVKitViewPagerFragmentItem(eAvTitle, eAvFragment))

        return fragmentList
    }

    private fun navigateToOrder() {
        // Nothing happens when the sheet is detached or the activity is finishing; otherwise the
        // host is cast to OrderActivity to load the tariff offer.
        val activity = activity
        if (activity != null &&
            activity.isFinishing.not()
        ) {
            (activity as OrderActivity).loadTariffOffer()
        }
    }

    /**
     * The Paper page gets a fixed 128dp height, applied only once that page has a view.
     */
    private fun setPaperPagerHeight(fragment: Fragment) {
        fragment.view?.let {
            val layoutParams = viewPager.layoutParams
            layoutParams.height = AppUtils.dpToPx(128)
            viewPager.layoutParams = layoutParams
        }
    }

    /**
     * Worked example: 3 serial numbers in the first voucher state give 280dp, while 4 or more give
     * 440dp. A missing response, an empty voucher list or empty serial numbers also fall back to
     * 280dp.
     */
    private fun updatePagerHeight(fragment: Fragment) {
        fragment.view?.let {
            // Get serial numbers of the first voucher state, if there is one
            val voucherStateList = eAvKitResponse?.voucherStateList
            val serialNumbers =
                if (voucherStateList.isNullOrEmpty()) null else voucherStateList[0]?.serialNumbers

            // Handle case where serialNumbers is not available
            if (eAvKitResponse == null || eAvKitResponse?.voucherStateList.isNullOrEmpty() || serialNumbers.isNullOrEmpty()) {
                val layoutParams = viewPager.layoutParams
                layoutParams.height = AppUtils.dpToPx(280)
                viewPager.layoutParams = layoutParams
                return
            }

            // Update height based on serial number count
            val layoutParams = viewPager.layoutParams
            val height = if (serialNumbers.size < 4) {
                AppUtils.dpToPx(280)
            } else {
                AppUtils.dpToPx(440)
            }
            layoutParams.height = height
            viewPager.layoutParams = layoutParams

        }
    }

    /**
     * A single page hides the tabs and uses one header text; two pages show the tabs with another
     * text.
     */
    private fun updateHeader(viewPagerList: List<AVKitViewPagerFragmentItem>) {
        when (viewPagerList.size) {
            1 -> {
                tabLayout.visibility = View.GONE
                headerTitleTv.text = getString(R.string.w0)
            }

            else -> {
                tabLayout.visibility = View.VISIBLE
                headerTitleTv.text = getString(R.string.z0)
            }

        }

        // The 10ms post is needed because the observer calls updateHeader before setupViewPager,
        // so the adapter is only set when the jump runs. Position 1 exists only when the Paper tab
        // is present.
        if (isAvKitEditing && viewModel.getAvKitType() == "E_AV") {
            viewPager.postDelayed({
                viewPager.currentItem = 1
            }, 10)
        }
    }

    private fun setupViewPager(list: List<AVKitViewPagerFragmentItem>) {
        // Pages are built with childFragmentManager and this sheet's lifecycle, so they are
        // children of this sheet; that is why the page callback reads
        // childFragmentManager.fragments.
        viewPager.adapter = EAVKitViewPagerFragmentAdapter(list, childFragmentManager, lifecycle)

        viewPager.isUserInputEnabled =
            false // Disable swipe, navigation is programmatic only

        // Preload adjacent pages
        viewPager.offscreenPageLimit = 2 // Preload 2 pages before and after current page.

        // Each tab takes its title from the list item at the same position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = list[position].title
        }.attach()
    }

    private fun showAvToast(avKitType: AVKitType) {
        // Dismiss dialog before showing toast
        dismissProgress()
        // The sheet is closed before the toast, and state loss is allowed so dismissal still works
        // after the state has been saved.
        dismissAllowingStateLoss()

        // If the fragment is already detached there is no context, and no toast is shown.
        val context = context ?: return
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.d, view?.findViewById<ViewGroup>(R.id.r0))

        val toast = Toast(context)
        // The branch matches only when the enum constant's name is "E_AV"; every other kit type
        // gets the other message.
        layout.findViewById<TextView>(R.id.l7).text = when ("E_AV") {
            avKitType.name -> getString(R.string.y)
            else -> getString(R.string.k0)
        }

        toast.apply {
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 70)
            duration = Toast.LENGTH_SHORT
            view = layout
        }.show()
    }

    /**
     * Callback method invoked when an AV kit has been validated successfully.
     *
     * @param avKitType The type of AV kit that was validated
     */
    override fun onValidateSuccess(avKitType: AVKitType) {
        // Display success notification to the user
        showAvToast(avKitType)

        // Update the ViewModel with the validated AV type
        viewModel.setValidatedAvKitType(avKitType.name)

        // Check if the AV type is Paper AV
        val orderType = viewModel.getAvKitType()
        // The check uses the order's AV kit type from the view model, not the avKitType that was
        // just validated.
        val isPaperAv = (orderType == "PAPER_AV")

        // Reset the validation value (for Paper AV)
        if (isPaperAv) {
            // Clears the stored Paper PIN validation result so a later Paper flow does not see the
            // old value.
            viewModel.getAvPinValidation().value = null
        }

        // A segmented flow that already has a selected tariff goes straight to the tariff offer;
        // every other case opens STB selection.
        if (viewModel.isFromSegmentedFlow() && viewModel.selectedTariff != null) {
            navigateToOrder()
        } else {
            orderRouter.openStbSelectDelayed()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.h, container, false)

        // Taps outside the sheet do not close it, so it can only be closed by success or by code.
        dialog?.setCanceledOnTouchOutside(false)

        return view
    }

    override fun initView(view: View) {
        orderRouter =
            CustomDIHandler.createOrderRouter(activity as AppCompatActivity)

        viewPager = view.findViewById(R.id.f1)
        tabLayout = view.findViewById(R.id.e1)
        headerTitleTv = view.findViewById(R.id.d1)

        arguments?.let {
            isAvKitEditing = it.getBoolean("is_av_kit_editing", false)
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The short delay lets the child fragments be added first. The page is looked up
                // by indexing childFragmentManager.fragments with the pager position, which
                // assumes both follow the same order.
                viewPager.postDelayed({
                    val fragment = childFragmentManager.fragments.get(position)
                    // More than one child fragment means the Paper tab exists, so position 0 is
                    // Paper.
                    if (childFragmentManager.fragments.size > 1) {
                        // Two tabs: the Paper AV page is at position 0
                        if (position == 0) {
                            AppUtils.toggleKeyboard(requireActivity())
                            setPaperPagerHeight(fragment)
                        } else {
                            dismissProgress()
                            updatePagerHeight(fragment)
                        }
                    } else {
                        updatePagerHeight(fragment)
                    }
                }, 10)
            }
        })

        // Each emission rebuilds the page list, header and adapter; a null value counts as false,
        // which gives only the E-AV page.
        viewModel.isPaperKitFlowEnabled().observe(viewLifecycleOwner) { shouldShowPaperAv ->
            val list = createFragmentList(shouldShowPaperAv == true)
            updateHeader(list)
            setupViewPager(list)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Makes sure any progress indicator started by a child page is dismissed when the sheet's
        // view is destroyed.
        dismissProgress()
    }

    companion object {
        /**
         * The bundle becomes the arguments; initView reads "is_av_kit_editing" from it and
         * defaults to false.
         */
        fun newInstance(bundle: Bundle): AVKitBottomSheetFragment {
            return AVKitBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }
}
