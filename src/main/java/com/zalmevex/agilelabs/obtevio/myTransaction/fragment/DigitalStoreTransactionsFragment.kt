/*
 * Shows the signed-in user's digital store transactions as a paged list that loads more as the
 * user scrolls. The first request is sent only once the tab becomes visible. Each response goes
 * through onDataReceived, which builds the adapter on the first response and appends each page to
 * it. After that, the adapter's pagination listener asks for further pages through
 * requestTransactionPage. A null transactionAdapter is the shared marker that no response has been
 * handled yet.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.DigitalTransactionRequest
import com.zalmevex.agilelabs.obtevio.myTransaction.adapter.DigitalStoreTransactionAdapter
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.DigitalStoreTransactionResponse
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.PaginatedAdapter

class DigitalStoreTransactionsFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var transactionAdapter: DigitalStoreTransactionAdapter? = null
    /**
     * Number of items requested per page, sent with every page request.
     */
    private val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkController = GatewayNetworkController()
        // Registers this fragment as the callback target in onCreate, so the controller exists
        // before the delayed first-page request runs.
        networkController?.setCallbacks(activity, this)
    }

    override fun getStatusContentId(): Int = R.id.content

    override fun getLayoutResId(): Int = R.layout.fragment_digital_store_transactions

    override fun getActionButtonId(): Int = 0

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    override fun onErrorMessage(message: String?) {
        updateStatusView(BaseFragment.STATUS.STATUS_ERROR, message)
    }

    override fun onDataReceived(objectResponse: Any?) {
        // Responses of another type, or ones arriving when the fragment has no context, are
        // ignored.
        if (context != null && objectResponse is DigitalStoreTransactionResponse) {
            setupAdapter()
            // A response counts as no data only while the list is still empty. If 10 items are
            // already shown and an empty page arrives, the code falls through and appends nothing.
            if (transactionAdapter?.itemCount == 0 && objectResponse.responseBody.isNullOrEmpty()) {
                updateStatusView(BaseFragment.STATUS.STATUS_ERROR, getString(R.string.no_data_msg))
                showProgressDialog("", getString(R.string.no_data_msg))
                return
            }
            setStatus(BaseFragment.STATUS.STATUS_SUCCESS, 0)
            transactionAdapter?.appendPage(objectResponse.responseBody)
        }
    }

    private fun setupAdapter() {
        // Returning early keeps a single adapter and listener for the fragment's lifetime, so
        // pages accumulate instead of being replaced.
        if (transactionAdapter != null) {
            return
        }
        transactionAdapter = DigitalStoreTransactionAdapter(requireContext())
        // Starts at page 0, matching the page the first request asks for.
        transactionAdapter?.setInitialPage(0)
        transactionAdapter?.attachRecyclerView(activity, recyclerView)
        transactionAdapter?.setPaginationListener(object : PaginatedAdapter.OnPaginationListener {
            override fun onLoadNextPage(nextPageId: Int) {
                requestTransactionPage(nextPageId)
            }

            override fun onPageLoadStarted(pageId: Int) = Unit

            override fun onFinish() = Unit
        })
    }

    private fun requestTransactionPage(page: Int) {
        networkController?.getMyAccountDigitalTransactions(
            DigitalTransactionRequest(
                BaseApp.getInstance().getUserIdentifier(),
                "PAGE",
                page,
                pageSize,
                null,
                null
            )
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Load the first page once the tab becomes visible, if not loaded yet
            Handler().postDelayed({
                // Requires an inflated view, and skips the request once any response has created
                // the adapter, so showing the tab again does not reload.
                if (view != null && transactionAdapter == null) {
                    setStatus(BaseFragment.STATUS.STATUS_LOADING, 0)
                    requestTransactionPage(0)
                }
            }, 200)
        }
    }
}
