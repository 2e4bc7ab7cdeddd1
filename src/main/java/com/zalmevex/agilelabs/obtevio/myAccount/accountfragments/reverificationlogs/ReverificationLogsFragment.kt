/*
 * Lists reverification log orders page by page in a RecyclerView and offers a number search.
 * initViews binds the views, creates an interaction id, attaches the adapter and scroll listener,
 * loads page 1 and wires the search controls. Each request goes through AadhaarNetworkController
 * with this fragment as the callback. onResponse appends orders to orderList, which the adapter
 * also shows. onError undoes a page step and, on a 401, clears the login state and sends the user
 * back to the splash screen. When lastPageReached is true, scroll loads go to the search endpoint.
 * Clearing the input restores the unfiltered list.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.reverificationlogs

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs.ReverificationLogsBaseResponse
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs.ReverificationLogsBaseResponse.Result.Order
import com.zalmevex.agilelabs.obtevio.login.SplashActivity
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.IReverificationLogAdapterCallback
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ReverificationLogAdapter
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.PaginationScrollListener
import com.zalmevex.reverification.extensionfun.isNotBlank
import java.util.UUID

class ReverificationLogsFragment : BaseFragment(), IReverificationLogAdapterCallback {

    private var searchButton: TextView? = null
    private var searchInput: EditText? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: ReverificationLogAdapter
    /**
     * Set only by loadMoreItems. Success clears it, and rollBackPage clears it on failure. The
     * first page load never sets it, so a failed first page leaves page at 1.
     */
    private var isLoading = false
    private var isFiltered = false
    /**
     * performSearch sets this to true. From then on, loadMoreItems calls the search endpoint
     * instead of the full order list, until resetList clears it.
     */
    private var lastPageReached = false
    /**
     * Created once in initViews and sent with every request. It must be set before the first
     * fetch, or the lateinit access throws.
     */
    private lateinit var interactionId: String
    private var layoutManager: LinearLayoutManager? = null
    private var loadingView: TextView? = null
    private var networkController16: AadhaarNetworkController? = null

    /**
     * This same list is passed to the adapter. handleOrdersResponse appends to it, resetList
     * clears it, and positions from the adapter index straight into it.
     */
    private val orderList = ArrayList<Order>()

    // Pagination
    private var page = 1
    /**
     * Each fetch sets this to true and resetList sets it to false. The scroll listener reads it
     * through hasMorePages.
     */
    private var canLoadMore = true

    companion object {
        /**
         * It lives in the companion, so every instance of this fragment shares one value. Each
         * successful response overwrites it.
         */
        private var totalPages = 1

        private fun onSessionDialogOk(
            fragment: ReverificationLogsFragment,
            dialog: DialogInterface,
            button: Int
        ) {
            // The activity may be gone or finishing by the time OK is tapped. In that case nothing
            // is started.
            if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                val intent = Intent(fragment.activity, SplashActivity::class.java)
                // CLEAR_TASK together with NEW_TASK drops the whole back stack, so the splash
                // screen starts in a fresh task.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                fragment.startActivity(intent)
            }
        }

        private fun onSearchClick(fragment: ReverificationLogsFragment, view: View) {
            fragment.performSearch()
        }
    }

    override fun getActionButtonId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_reverification_logs
    }

    override fun getStatusContentId(): Int {
        return R.id.status_content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkController16 = AadhaarNetworkController()
    }

    override fun onDataReceived(data: Any?) {
    }

    override fun onErrorMessage(message: String?) {
    }

    /**
     * The order matters. The interaction id and the adapter must exist before loadInitialData
     * sends a request whose callback uses the adapter.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        refreshInteractionId()
        setAdapter()
        loadInitialData()
        setListeners()
    }

    /**
     * Returns the 36-character UUID text followed directly by the millisecond count, with no
     * separator.
     */
    private fun generateRandomId(): String {
        // Generate a random UUID
        val randomUUIDString = UUID.randomUUID().toString()

        // Append the current timestamp
        val timestamp = System.currentTimeMillis()

        // Combine the random UUID and timestamp
        return randomUUIDString + timestamp
    }

    override fun onResponse(response: Any?) {
        // The fragment may be detached by the time the network callback arrives. Without an
        // activity, dialogs and resources can't be used.
        if (activity == null) {
            return
        }
        RetailerDialogUtils.dismissProgress()
        if (response is ReverificationLogsBaseResponse) {

            if (activity == null) return
            // The status code is compared as a string, so only the exact text 200 counts as
            // success.
            if (response.status?.code == "200") {
                handleOrdersResponse(response)
            } else if (!TextUtils.isEmpty(response.status?.message)) {
                showErrorMessage(response)
            } else {
                showDefaultError()
            }
            // Runs for success and for both error branches, so the list redraws after every typed
            // response.
            adapter.notifyDataSetChanged()

        }
    }

    private fun showErrorMessage(response: ReverificationLogsBaseResponse) {
        rollBackPage()
        // The loading text is shown again after a failed page.
        setLoadingVisibility(View.VISIBLE)
        Utils.showToast(response.status?.message)
    }

    /**
     * Only undoes a page step taken by loadMoreItems. For example, if loading page 3 fails, page
     * goes back to 2 and the next scroll asks for page 3 again.
     */
    private fun rollBackPage() {
        if (isLoading) {
            page = page - 1
            isLoading = false
        }
    }

    private fun showDefaultError() {
        rollBackPage()
        setLoadingVisibility(View.VISIBLE)
        Utils.showToast(getString(R.string.problem_with_network_try_again))
    }

    private fun setLoadingVisibility(visibility: Int) {
        loadingView?.visibility = visibility
    }

    override fun onError(error: String?) {
        if (activity == null) {
            return
        }
        RetailerDialogUtils.dismissProgress()
        rollBackPage()
        // A session expiry is detected by comparing the error text, ignoring case, with the
        // formatted text for HTTP 401.
        if (error.equals(
                RetailerUtils.getInstance().formatHttpError("401"),
                ignoreCase = true
            )
        ) {
            handleSessionExpired()
        } else if (!TextUtils.isEmpty(error)) {
            Utils.showToast(error)
        } else {
            Utils.showToast(getString(R.string.problem_with_network_try_again))
        }
    }

    private fun handleSessionExpired() {
        // Clears the login flag and the stored user identifier before the alert, so the user must
        // log in again whether or not they tap OK.
        val pos = activity?.applicationContext as BaseApp
        val editor = pos.getPreferences().edit()
        editor.putBoolean("isLoginEnabled", false)
        editor.putString("userIdentifier", "")
        editor.apply()

        val duc = BMDDialogUtils(activity as AppCompatActivity)
        duc.showAlert(getString(R.string.alert_session_expired_ttl_txt),
            getString(R.string.alert_session_expired_dialog_txt),
            getString(R.string.ok),
            fun(dialog: DialogInterface, button: Int) {
                // OK is routed through the companion handler with this fragment. The second button
                // has empty text and no listener.
                onSessionDialogOk(this, dialog, button)
            },
            "",
            null
        )
    }

    private fun handleOrdersResponse(response: ReverificationLogsBaseResponse) {
        isLoading = false

        // Falls back to one page when the result or its page count is missing.
        totalPages = if (response.result != null && response.result!!.totalNoOfPages != null) {
            response.result!!.totalNoOfPages!!
        } else {
            1
        }

        val orders = response.result?.orderList
        // Null entries are dropped. An empty or missing list adds nothing and leaves the loading
        // text visible.
        if (!orders.isNullOrEmpty()) {
            orderList.addAll(orders.filterNotNull())
            setLoadingVisibility(View.GONE)
        } else {
            setLoadingVisibility(View.VISIBLE)
        }
    }

    private fun fetchOrdersPage() {
        canLoadMore = true
        RetailerDialogUtils.showProgress(activity)
        // Uses the stored JWT token, with page size 10 and the current page. Search calls a
        // different endpoint that takes the number instead of the token.
        networkController16?.fetchReverificationLogs(
            BaseApp.getInstance().getJwtToken(),
            10,
            page,
            interactionId,
            this
        )
    }

    private fun fetchSearchPage(msisdnInput: String) {
        canLoadMore = true
        RetailerDialogUtils.showProgress(activity)
        networkController16?.fetchReverificationStatus(
            msisdnInput,
            10,
            page,
            interactionId,
            this
        )
    }

    private fun bindViews(view: View?) {
        searchButton = view?.findViewById(R.id.btnSearchIcon)
        searchInput = view?.findViewById(R.id.msisdn_input)
        recyclerView = view?.findViewById(R.id.orders_rv)
        loadingView = view?.findViewById(R.id.load_txt)
    }

    private fun loadInitialData() {
        fetchOrdersPage()
    }

    private fun performSearch() {
        if (!TextUtils.isEmpty(searchInput?.text.toString())) {
            resetList()
            // Set after resetList, which clears it, so later scroll loads keep asking for search
            // results.
            lastPageReached = true
            fetchSearchPage(searchInput?.text.toString())
        } else {
            Utils.showToast(getString(R.string.enter_valid_phone_number))
        }
    }

    override fun onPositionClick(position: Int) {
        openReverificationSheet(position)
    }

    /**
     * The position comes from the adapter and indexes orderList directly. This relies on the
     * adapter showing this same list.
     */
    private fun openReverificationSheet(position: Int) {
        ReverificationBottomSheet
            .newInstance(orderList[position])
            .show(
                (requireContext() as FragmentActivity).supportFragmentManager,
                "ReverificationBottomSheet"
            )
    }

    private fun resetList() {
        page = 1
        // Set to 10 until the next response replaces it with the server's page count.
        totalPages = 10
        isFiltered = false
        lastPageReached = false
        isLoading = false
        adapter.clear()
        // Blocks scroll loads until the next fetch sets it back to true.
        canLoadMore = false
        orderList.clear()
    }

    private fun refreshInteractionId() {
        interactionId = generateRandomId()
    }

    private fun setupLayoutManager() {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
    }

    private fun setupPagination() {
        recyclerView?.addOnScrollListener(object : PaginationScrollListener(layoutManager, true) {

            override fun getToolbarVisibility(): Int {
                return view?.visibility!!
            }

            override fun loadMoreItems() {
                // Marks a load as running before the page step, so rollBackPage knows it has a
                // step to undo.
                this@ReverificationLogsFragment.isLoading = true
                // The page number advances before the request and is rolled back if the
                // request fails.
                page = page + 1

                if (lastPageReached) {
                    // In search mode, the input is read again on each scroll. A blank input only
                    // shows a toast.
                    if (isNotBlank(searchInput?.text.toString())) {
                        fetchSearchPage(searchInput?.text.toString())
                    } else {
                        Utils.showToast(getString(R.string.enter_valid_phone_number))
                    }
                } else {
                    fetchOrdersPage()
                }
            }

            override fun isLastPage(): Boolean {
                // Both sides come down to page == totalPages. For example, with three pages in
                // total, the listener stops asking for more once page reaches 3.
                return (lastPageReached && page == totalPages) || (page == totalPages)
            }

            override fun isLoading(): Boolean {
                return this@ReverificationLogsFragment.isLoading
            }

            override fun hasMorePages(): Boolean {
                return canLoadMore
            }

            override fun getTotalCount(): Int {
                return totalPages
            }
        })
    }

    private fun setAdapter() {
        adapter = ReverificationLogAdapter(orderList, this)
        setupLayoutManager()
        setupPagination()
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
    }

    private fun setListeners() {
        // The click goes through the companion's onSearchClick to performSearch.
        searchButton?.setOnClickListener { view ->
            onSearchClick(this, view)
        }

        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the input leaves search mode and reloads the unfiltered list from page
                // 1.
                if (TextUtils.isEmpty(s.toString())) {
                    resetList()
                    fetchOrdersPage()
                }
            }
        })
    }
}
