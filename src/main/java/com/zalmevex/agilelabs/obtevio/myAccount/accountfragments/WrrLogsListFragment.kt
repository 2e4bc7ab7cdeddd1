/*
 * Shows a list of WRR transaction logs in a RecyclerView with swipe-to-refresh. The view model
 * comes from an activity-scoped ViewModelProvider, built on a repository over NetworkModule.
 * observeWrrLogs requests logs only while the view exists and the fragment is resumed. It binds a
 * new adapter for a non-empty result and shows a toast otherwise. dataLoaded records a successful
 * load so that later visibility changes stop retrying.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.data.repository.WrrRepository
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.WrrLogsAdapter
import com.zalmevex.agilelabs.obtevio.myAccount.viewmodel.WrrViewModel
import com.zalmevex.agilelabs.obtevio.myAccount.viewmodel.WrrViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.WrrTxnDetail
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel

class WrrLogsListFragment : BaseFragmentV2<WrrViewModel>() {

    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Set only when a non-empty list arrives; it stays false after empty results, so each later
     * visibility change retries.
     */
    private var dataLoaded = false

    companion object {}

    override fun createView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_wrr_logs_list, container, false)
    }

    override fun initView(rootView: View) {
        recyclerView = rootView.findViewById(R.id.rv_wrr_logs)
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh)
        swipeRefresh?.setOnRefreshListener {
            // The spinner is cleared at once rather than when the data arrives; the swipe only
            // starts a new fetch and observer.
            swipeRefresh?.isRefreshing = false
            observeWrrLogs()
        }
        // Loads the first page of logs as soon as the views are found, provided the fragment is
        // already resumed.
        observeWrrLogs()
    }

    override fun createViewModel(): WrrViewModel {
        val factory = WrrViewModelProviderFactory(
            WrrRepository(
                NetworkModule(requireActivity())
            )
        )
        // Scoped to the activity, so fragments of the same activity share this WrrViewModel
        // instance.
        return ViewModelProvider(requireActivity(), factory).get(WrrViewModel::class.java)
    }

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {

    }

    private fun observeWrrLogs() {
        // Returns without a fetch when called before the view exists or while the fragment is not
        // resumed.
        if (view == null || !isResumed) return

        viewModel.fetchWrrLogs().observe(viewLifecycleOwner) { logs ->
            if (!logs.isNullOrEmpty()) {
                dataLoaded = true
                bindLogs(logs.toList())
            } else {
                Toast.makeText(requireContext(), "No data found.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun bindLogs(logs: List<WrrTxnDetail>) {
        // Each bind replaces both the layout manager and the adapter instead of updating the old
        // adapter's list.
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = WrrLogsAdapter(requireContext(), logs)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !dataLoaded) {
            // The 200 ms delay moves the fetch out of this callback; when it runs, observeWrrLogs
            // still checks the view and resumed state.
            Handler(Looper.getMainLooper())
                .postDelayed({ observeWrrLogs() }, 200)
        }
    }
}
