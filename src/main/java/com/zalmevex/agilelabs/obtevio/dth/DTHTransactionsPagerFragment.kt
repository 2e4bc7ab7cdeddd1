/*
 * Builds a tabbed pager of transaction lists. onViewCreated finds the pager and tab strip in the
 * inflated layout, and setupPager fills an adapter owned by the child fragment manager. The tabs
 * are then bound to the pager, so each page title becomes a tab. The first page is always the
 * SDK's transaction history, and a digital purchase page is added second only when the app flag
 * allows it. The pager reference is cleared when the view is destroyed.
 */
package com.zalmevex.agilelabs.obtevio.dth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment.DigitalTransactionsFragment
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter
import com.google.android.material.tabs.TabLayout

class DTHTransactionsPagerFragment : Fragment() {

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null


    private fun setupPager(viewPager: ViewPager?) {
        viewPager?.offscreenPageLimit = 0
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(
            MBossSDK.getLapuTransactionHistoriesFragment(),
            resources.getString(R.string.dth_transactions)
        )

        // Each link of the chain is null-checked, so a missing app instance or flags object just
        // leaves the pager with the single SDK tab.
        if (BaseApp.getInstance() != null &&
            BaseApp.getInstance().appFlags != null &&
            BaseApp.getInstance().appFlags.isDTHAutorefillDigitalPurchasePageEnabled) {
                val fragment = DigitalTransactionsFragment()
                val bundle = Bundle()
                // Marks this instance with a "source" argument of "dth" for the shared digital
                // transactions screen to read.
                bundle.putString("source", "dth")
                fragment.arguments = bundle
                adapter.addFragment(fragment, resources.getString(R.string.airtel_purchase))

        }
        viewPager?.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed pager is not held while the fragment itself
        // lives on.
        viewPager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(requireView(), savedInstanceState)
        viewPager = requireView().findViewById<View>(R.id.viewPager) as ViewPager
        tabLayout = requireView().findViewById<View>(R.id.tabLayout) as TabLayout
        setupPager(viewPager)
        // Runs after setupPager has set the adapter, because the tabs are created from the
        // adapter's page titles.
        tabLayout?.setupWithViewPager(viewPager)
    }
}
