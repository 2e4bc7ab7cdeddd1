/*
 * Warns the user when they move through the pack pages without having picked an Airtel Bundle. A
 * page-change listener is added to the pager that the base fragment sets up. The first page
 * selection starts observing the finished SI from the activity-scoped OrderViewModel. From then
 * on, every emission without a bundle shows an alert that either sends the pager back to page 0 or
 * lets the user carry on with MYOP.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class ACQAddViewPagerFragment: ViewPagerFragment() {

    /**
     * Taken from the activity scope, so it is the same instance the activity's other fragments
     * use.
     */
    private lateinit var orderViewModel: OrderViewModel

    /**
     * Counts page selections. It is not reset in this class, so only the selection that makes it 1
     * attaches the observer.
     */
    private var pageSelectCount = 0

    override fun initView(view: View) {
        super.initView(view)

        orderViewModel = ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

        binding.recyclerView.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{

            // These scroll callbacks are required by the interface and have no use here.
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Incremented before the check, so the very first selection reads 1.
                ++pageSelectCount

                // Only the first page change starts watching for a missing Airtel Bundle
                if (pageSelectCount == 1) {
                    // Bound to the view's lifecycle, so the alert can reappear on every later
                    // emission that lacks a bundle, not only once.
                    orderViewModel.getFinishedSi().observe(viewLifecycleOwner) {
                        if (it.airtelBundle == null) {
                            // The first action jumps the pager to item 0. The MYOP action's
                            // listener is empty and leaves the page as it is.
                            dialogUtils.showAlertDialog("No Airtel Bundle selected",
                                    "Are you sure you want to choose MYOP?",
                                    "Select Airtel Bundle",
                                    { _, _ -> binding.recyclerView.setCurrentItem(0) },
                                    "MYOP",
                                    { _, _ -> })
                        }
                    }
                }
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }
        })
    }

}
