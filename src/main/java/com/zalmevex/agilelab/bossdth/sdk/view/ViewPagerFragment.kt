/*
 * Callers configure this fragment through its setters, which only store values. initView reads
 * pagerSetup, pagingEnabled and eventType once, so those must be set before the view is built.
 * initView hands the pager to pagerSetup, links the tabs, then chooses whether the proceed button
 * shows and which callback it runs. onRefresh runs on every resume.
 */
package com.zalmevex.agilelab.bossdth.sdk.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentViewPagerBinding
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.EventType

/**
 * A tabbed pager whose pages are set up by the factory that creates it (setPagerSetup), with a
 * proceed button that runs the navigate callback (or, for movie browsing, the selection request).
 */
open class ViewPagerFragment : BaseFragment<BaseViewModel>() {
    protected lateinit var binding: MbossFragmentViewPagerBinding

    /**
     * Receives the pager; if it is never set, the pager gets no adapter and no pages.
     */
    private var pagerSetup: ((ViewPager) -> Unit)? = null
    private var onNavigate: (() -> Unit)? = null
    private var onSelectionRequested: (() -> Unit)? = null
    private var onRefresh: (() -> Unit)? = null
    private var eventType: EventType = EventType.DEFAULT
    private var pagingEnabled = true

    fun setPagerSetup(setup: (ViewPager) -> Unit) {
        pagerSetup = setup
    }

    fun setOnNavigate(navigate: () -> Unit) {
        onNavigate = navigate
    }

    fun setOnSelectionRequested(request: () -> Unit) {
        onSelectionRequested = request
    }

    fun setOnRefresh(refresh: () -> Unit) {
        onRefresh = refresh
    }

    fun setEventType(type: EventType) {
        eventType = type
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this).get(BaseViewModel::class.java)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        pagerSetup?.invoke(binding.recyclerView)
        // Must follow pagerSetup so the tabs can take their titles from the adapter that
        // pagerSetup installed.
        binding.tabLayout.setupWithViewPager(binding.recyclerView)
        // Without paging, the pager swallows swipes and only the tabs change the page.
        if (!pagingEnabled) binding.recyclerView.setOnTouchListener { _, _ -> true }
        // Only BROWSE_MOVIE takes the selection path; DEFAULT and CART_MOVIE both use onNavigate.
        val browsing = eventType == EventType.BROWSE_MOVIE
        // For example, a BROWSE_MOVIE pager with only onNavigate set hides the button.
        binding.bProceed.visibility =
            if (onNavigate != null || (browsing && onSelectionRequested != null)) View.VISIBLE else View.GONE
        binding.bProceed.setOnClickListener {
            if (browsing) onSelectionRequested?.invoke() else onNavigate?.invoke()
        }
    }

    /**
     * Runs on every return to this fragment, not only the first one.
     */
    override fun onResume() {
        super.onResume()
        onRefresh?.invoke()
    }
}
