/*
 * Hosts one tab per voucher state of the inventory data from the activity-scoped EAVKitViewModel.
 * initView binds the pager views, then observes getEAVKitData("INVENTORY"). A non-empty voucher
 * state list fills the pager with one EAVKitVoucherListFragment per state. An empty or missing
 * list shows a dialog whose button leaves the screen.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitViewPagerFragmentItem
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.VoucherStateInfo
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.adapter.EAVKitViewPagerFragmentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.viewmodel.EAVKitViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EAvKitInventoryViewPagerBaseFragment : BaseFragment<EAVKitViewModel>() {

    /**
     * These lateinit views are set in initView before the observer is registered, so
     * populateViewPager can use them when data arrives.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var dividerLine: View

    companion object {
        fun newInstance(args: Bundle?) = EAvKitInventoryViewPagerBaseFragment().apply {
            arguments = args
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(R.layout.mboss_fragment_eav_kit_inventory, parent, false)

    override fun initView(view: View) {
        viewPager = view.findViewById(R.id.Q8)
        tabLayout = view.findViewById(R.id.X4)
        dividerLine = view.findViewById(R.id.F8)

        // Observed with the fragment itself as lifecycle owner. Each emitted response is handled
        // anew, so a later emission with states rebuilds the pager.
        viewModel.getEAVKitData("INVENTORY").observe(this) { response ->

            response.voucherStateList?.let { voucherStateList ->
                if (voucherStateList.isEmpty()) {
                    // An empty list shows the response message, or R.string.d0 when there is none,
                    // under title R.string.e0. A null list falls to the run block, which uses
                    // R.string.C0 and the default title.
                    showMessageDialog(
                        response.message ?: getString(R.string.d0),
                        getString(R.string.e0)
                    )
                } else {
                    populateViewPager(voucherStateList)
                }
            } ?: run {
                val errorMessage = response.message ?: getString(R.string.C0)
                showMessageDialog(errorMessage)
            }
        }
    }

    override fun createViewModel(): EAVKitViewModel {
        return ViewModelProvider(requireActivity()).get(EAVKitViewModel::class.java)
    }

    /**
     * Without a title the dialog uses R.string.P. Its button dismisses the dialog and then presses
     * back on the host activity, so every message shown here ends the screen.
     */
    private fun showMessageDialog(message: String, title: String? = null) {
        dialogUtils.showAlertWithButton(
            title ?: getString(R.string.P),
            message,
            getString(R.string.W)
        ) { dialog, _ ->
            dialog.dismiss()
            activity?.onBackPressed()
        }
    }

    private fun populateViewPager(states: List<VoucherStateInfo>) {
        // Skipped while the fragment has no activity.
        activity?.let { fragmentActivity ->
            val fragmentItems = buildTabItems(states)

            // Child fragments are managed by childFragmentManager and this fragment's lifecycle,
            // so they live inside this fragment rather than directly in the activity.
            val adapter = EAVKitViewPagerFragmentAdapter(
                fragmentItems,
                childFragmentManager,
                lifecycle
            )
            // Swiping is turned off, so pages change only through the TabLayout.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = adapter
            dividerLine.show()

            // Each tab label joins the state's voucherStatus with the view model's message for
            // that state. For example, status ACTIVE and message 4 give "ACTIVE (4)".
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text =
                    buildTabItems(states)[position].title + " (${viewModel.getVoucherStateMessage(states[position])})"
            }.attach()
        }
    }

    private fun buildTabItems(states: List<VoucherStateInfo?>): List<AVKitViewPagerFragmentItem> {
        // Builds one item per state in list order, which keeps tab positions aligned with
        // states[position].
        return states.map { stateInfo ->
            AVKitViewPagerFragmentItem(
                stateInfo?.voucherStatus,
                EAVKitVoucherListFragment.newInstance(Bundle().apply {
                    // This key must match the one EAVKitVoucherListFragment.initView reads.
                    putParcelable("voucherStateInfo", stateInfo)
                })
            )
        }
    }
}
