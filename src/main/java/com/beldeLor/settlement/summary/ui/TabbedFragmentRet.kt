/*
 * Shows a ViewPager2 with tabs, and the "whichAdapter" argument chooses the content: 1 gives
 * settlement tabs, 3 gives report tabs. Any other value, or no arguments at all, leaves the pager
 * without an adapter. onViewCreated calls setupAdapter, which picks an adapter and a title array
 * and passes them to setupTabs, which wires the pager to the tab strip. setupAdapter then adds a
 * listener that logs an analytics event by matching the selected tab's title against the same
 * array. The binding exists only between onCreateView and onDestroyView.
 */
package com.beldeLor.settlement.summary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentTabbedRetBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.report.adapter.ReportsTabAdapter
import com.beldeLor.settlement.summary.adapter.SettlementTabAdapter

class TabbedFragmentRet : Fragment() {
    /**
     * Cleared in onDestroyView so the fragment holds no view hierarchy between view lifecycles.
     */
    private var _binding: FragmentTabbedRetBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentTabbedRetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give null and a missing key gives -1, and neither matches a branch in
        // setupAdapter.
        setupAdapter(arguments?.getInt("whichAdapter", -1))
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        binding.viewPager.offscreenPageLimit = 3
    }

    private fun setupTabs(baseSettlementTabAdapter: FragmentStateAdapter, sArray: Array<String>) {
        // Titles are looked up by page position, so the array needs at least as many entries as
        // the adapter has pages, or this throws ArrayIndexOutOfBoundsException.
        val tabTitleFromPos = { tab: TabLayout.Tab, position: Int -> tab.text = sArray[position] }
        binding.apply {
            viewPager.adapter = baseSettlementTabAdapter
            // The adapter is assigned before attach because TabLayoutMediator requires the
            // ViewPager2 to already have an adapter when it attaches.
            TabLayoutMediator(tabs, viewPager, tabTitleFromPos).attach()
        }
    }

    private fun setupAdapter(which: Int?) {
        when (which) {
            1 -> {
                binding.settlementHistoryBtn.visibility = View.INVISIBLE
                setupTabs(SettlementTabAdapter(childFragmentManager, lifecycle), resources.getStringArray(R.array.settlements_days))

                // Tabs are matched by title text, not by position, so the titles must be distinct.
                // The first tab (index 0) has no branch and logs nothing.
                val sArray = resources.getStringArray(R.array.settlements_days)
                // Added after the mediator has attached, so the tab already selected at that point
                // is not logged until the user selects a tab.
                binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        when (tab?.text) {
                            sArray[1] -> {
                                FirebaseUtil.logEvent("C_HOME_BOTTOM_NAV_SETTLEMENT_YEST")
                            }
                            sArray[2] -> {
                                FirebaseUtil.logEvent("C_HOME_BOTTOM_NAV_SETTLEMENT_MONTH")
                            }
                            sArray[3] -> {
                                FirebaseUtil.logEvent("C_HOME_BOTTOM_NAV_SETTLEMENT_CUSTOM")
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
            3 -> {
                // the adapter for all the reports
                binding.settlementHistoryBtn.visibility = View.INVISIBLE

                // True only when "keyFilter" is present and set to true, and false when there are
                // no arguments.
                val openTxnFailedDialog = arguments?.run {
                    containsKey("keyFilter") && getBoolean("keyFilter")
                } ?: false

                // An absent key gives "ALL". A key that is present but holds null passes null on
                // to the adapter.
                val txnType = if (arguments?.containsKey("filterTxnType") == true)
                    arguments?.getString("filterTxnType") else "ALL"

                setupTabs(ReportsTabAdapter(childFragmentManager, openTxnFailedDialog, "reports", txnType, lifecycle), resources.getStringArray(R.array.reports_title))

                val sArray = resources.getStringArray(R.array.reports_title)
                binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        when (tab?.text) {
                            // Only the first reports tab logs an event. Selecting any other tab
                            // logs nothing.
                            sArray[0] -> {
                                FirebaseUtil.logEvent("C_AADHAAR_PAY_REPORT")
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })

            }
        }
    }

    companion object
}
