/*
 * Supplies the pages for a ViewPager2 tab host. Because getItemCount returns 1, only position 0 is
 * requested. That page is a ReportFragment built from the expanded flag, title and subtitle, with
 * a final argument of 0. The else branch returns a ReportFragment with no arguments.
 */
package com.beldeLor.report.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.beldeLor.report.ui.ReportFragment

class ReportsTabAdapter(
    fm: FragmentManager,
    private val isExpanded: Boolean,
    private val title: String?,
    private val subtitle: String?,
    private val lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                ReportFragment.newInstance(isExpanded, title, subtitle, 0)
            }
            else -> {
                ReportFragment()
            }
        }
    }

    companion object
}
