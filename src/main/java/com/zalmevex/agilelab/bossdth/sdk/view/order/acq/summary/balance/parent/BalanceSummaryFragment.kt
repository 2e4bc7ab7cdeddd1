/*
 * Builds a two-tab pager screen through the BaseFragment hooks. createView inflates the binding.
 * initView fills a ViewPagerAdapter with a recharge history page and a balance summary page, then
 * links the tab strip to it. onDestroyView drops the binding. The ViewModel comes from a provider
 * scoped to the hosting activity, so other fragments there that ask for ParentViewModel the same
 * way share one instance.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.parent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentPackInfoChanneListParentBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child.BalanceSummaryChildFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child.RechargeHistoryFragment

/**
 * Hosts the charging history and payment history tabs.
 */
class BalanceSummaryFragment : BaseFragment<ParentViewModel>() {

    /**
     * Kept nullable so the view hierarchy can be released in onDestroyView while the fragment
     * object itself stays alive.
     */
    private var _binding: MbossFragmentPackInfoChanneListParentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun createViewModel(): ParentViewModel {
        return ViewModelProvider(requireActivity()).get(ParentViewModel::class.java)
    }

    override fun initView(view: View) {
        // Pages and titles are appended in matching order: tab one is RechargeHistoryFragment
        // under the charging history name, tab two is BalanceSummaryChildFragment under the
        // payment history name.
        val fragmentList = arrayListOf<Fragment>()
        val titleList = arrayListOf<String>()
        fragmentList.add(RechargeHistoryFragment())
        titleList.add(AppFeature.CHARGING_HISTORY.featureName)
        fragmentList.add(BalanceSummaryChildFragment())
        titleList.add(AppFeature.PAYMENT_HISTORY.featureName)
        // childFragmentManager is used because the pages are nested inside this fragment, so their
        // lifecycle follows this fragment rather than the activity.
        binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager, fragmentList, titleList)
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MbossFragmentPackInfoChanneListParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The bundle is attached as arguments unchanged; passing null leaves the fragment with no
         * arguments.
         */
        fun newInstance(bundle: Bundle?): BalanceSummaryFragment {
            val fragment = BalanceSummaryFragment()
            fragment.apply {
                arguments = bundle
            }
            return fragment
        }
    }
}
