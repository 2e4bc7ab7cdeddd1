/*
 * Hosts a two-tab pager, "Pack Info" and "Channels", for the order flow, sharing the
 * activity-scoped OrderViewModel with its sibling screens. newInstance stores the given bundle as
 * arguments, and initView reads the isOffer and isTariff flags from it and hands them to the first
 * page. The binding exists only between createView and onDestroyView.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentPackInfoWrapperBinding
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class PackInfoWrapperFragment : BaseFragment<OrderViewModel>() {

    private var _binding: MbossFragmentPackInfoWrapperBinding? = null
    /**
     * Throws if read before createView or after onDestroyView, since _binding is null outside that
     * window.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(bundle: Bundle?): PackInfoWrapperFragment {
            return PackInfoWrapperFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MbossFragmentPackInfoWrapperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createViewModel(): OrderViewModel =
        ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

    override fun initView(view: View) {
        // An absent key yields false, but a null arguments bundle makes the non-null assertion
        // throw.
        val isOffer = arguments?.getBoolean("isOffer", false)!!
        val isTariff = arguments?.getBoolean("isTariff", false)!!

        //init viewpager & tablayout
        val viewPager = binding.viewPager
        // Page order must match titles below: index 0 pairs with "Pack Info", index 1 with
        // "Channels".
        val fragments = listOf(
            PackInfoFragment(isTariff, isOffer),
            ChannelsFragment()
        )

        val titles = listOf("Pack Info", "Channels")
        viewPager.adapter = ViewPagerAdapter(childFragmentManager, fragments, titles)
        // The tabs take their labels from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
