/*
 * Shows a paged list of debit card transactions and opens a detail screen when a row is tapped.
 * When the view is created, the list is set up and a history task for the current page is
 * submitted on a single-threaded executor. Its result is not returned to the caller; it arrives on
 * the event bus in mOrderDetail. That handler appends the page to the items list the adapter
 * shares, then either marks the last page or adds a loading footer so the scroll listener can ask
 * for the next page. The fields isLoading, isLastPage and currentPage link these steps, and a
 * failed request moves currentPage back so the same page is asked for again.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentDebitTransactionOBinding
import com.zalmevex.apblib.debitCardRetailer.adapter.OnItemClickListener
import com.zalmevex.apblib.debitCardRetailer.adapter.PaginationListener
import com.zalmevex.apblib.debitCardRetailer.adapter.TransactionAdapterPagination
import com.zalmevex.apblib.debitCardRetailer.dto.OrderResponseDetail
import com.zalmevex.apblib.debitCardRetailer.dto.PostItem
import com.zalmevex.apblib.debitCardRetailer.task.TrasactionHistoryTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.squareup.otto.Subscribe

class DebitTrasactionFragment : Fragment(), OnItemClickListener {

    private var _binding: FragmentDebitTransactionOBinding? = null
    private lateinit var adapter: TransactionAdapterPagination
    /**
     * The adapter is built with this same list, so every change made here must be followed by a
     * notify call on the adapter.
     */
    var items: ArrayList<PostItem> = ArrayList()
    /**
     * Set before a next-page request and cleared once its response or failure is handled.
     */
    var isLoading: Boolean = false
    /**
     * Set once a page arrives with fewer than pageSize rows, which stops further requests.
     */
    var isLastPage: Boolean = false
    /**
     * Zero-based index of the page being requested or last received, passed to each history task.
     */
    var currentPage = 0
    private val pageSize = 10

    private var statusOneToastShown = false
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: FragmentDebitTransactionOBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDebitTransactionOBinding.inflate(inflater, container, false)
        val view = binding.root

        // Check for internet connectivity
        if (NetworkUtils.isConnected()) {
            // When offline, neither the adapter nor the scroll listener is set up and no request
            // is sent.
            initMyOrderRecyclerView()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_fix_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
        return view
    }

    private fun initMyOrderRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = TransactionAdapterPagination(requireContext(), items, null)
        binding.recyclerView.adapter = adapter
        adapter.setClickListener(this)
        // Check for internet connectivity
        if (NetworkUtils.isConnected()) {
            postMPinData()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
        binding.recyclerView.addOnScrollListener(object :
            PaginationListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun isLastPage(): Boolean = this@DebitTrasactionFragment.isLastPage
            override fun isLoading(): Boolean = this@DebitTrasactionFragment.isLoading

            override fun loadMoreItems() {
                // An empty list means the first page has not arrived or was empty, so no next page
                // is requested.
                if (items.isNotEmpty() && !isLastPage) {
                    // isLoading stays true until the response is handled, which keeps the
                    // scroll listener from asking for the same page twice.
                    this@DebitTrasactionFragment.isLoading = true
                    // The page number is raised before sending so the task asks for the new page;
                    // the offline branch lowers it again so the next scroll retries the same page.
                    currentPage++
                    // Check for internet connectivity
                    if (NetworkUtils.isConnected()) {
                        postMPinData()
                    } else {
                        DialogUtil.dismissLoadingDialog()
                        this@DebitTrasactionFragment.isLoading = false
                        currentPage--
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.internet_connection),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * The page and size are read when the task is created, so currentPage must already hold the
     * wanted page.
     */
    fun postMPinData() {
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getSingleThreadedExecutor()
            .submit(
                TrasactionHistoryTask(
                    currentPage, pageSize
                )
            )
    }

    private fun resetAfterFailedRequest() {
        DialogUtil.dismissLoadingDialog()
        isLoading = false
        // Page 0 is never lowered. For example, a failure while asking for page 2 sets currentPage
        // to 1, and the next scroll raises it back to 2.
        if (currentPage > 0) currentPage--
    }

    private fun showRequestFailed() {
        resetAfterFailedRequest()
        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called by the bus for each posted OrderResponseDetail. Status 0 applies the page, status 1
     * shows the server description once, and any other status, or a missing status, is treated as
     * a failure.
     */
    @Subscribe
    fun mOrderDetail(response: OrderResponseDetail) {
        // A response without a body or meta is treated as a failed request.
        val responseDTO = response.responseDTO ?: return showRequestFailed()
        val meta = responseDTO.meta ?: return showRequestFailed()
        if (meta.status != null && meta.status == 0) {
            // The received page is applied after a short delay
            Handler().postDelayed({
                // The view may have been destroyed during the 1500 ms delay; in that case the
                // request is rolled back and the binding is left alone.
                if (_binding == null) {
                    resetAfterFailedRequest()
                    return@postDelayed
                }
                responseDTO.data?.let { data ->
                    requireActivity().runOnUiThread {
                        // A response for page 0 replaces the list rather than appending to it.
                        if (currentPage == 0) {
                            items.clear()
                        }
                        // Page 0 never had a loading footer added, so removeLoading runs only for
                        // later pages. It runs before the page is added, because it removes the
                        // last row of the list.
                        if (currentPage != 0) {
                            adapter.removeLoading()
                        }
                        if (data.isNotEmpty()) {
                            for (dto in data) {
                                val item = PostItem()
                                item.amount = dto.amount.toString()
                                item.cardProxyNumber = dto.cardProxyNumber.toString()
                                item.orderId = dto.orderId.toString()
                                item.customerName = dto.customerName.toString()
                                item.paymentReqDate = dto.paymentReqDate.toString()
                                // A timed-out transaction is shown as failed
                                item.transactionStatus =
                                    if (dto.transactionStatus.equals("TIMEOUT", ignoreCase = true))
                                        "FAILED"
                                    else
                                        dto.transactionStatus.toString()
                                items.add(item)
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                R.string.no_data_available,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        // The insert starts at the list size minus the new rows: if items holds 20
                        // rows after 10 are added, rows 10 to 19 are reported.
                        adapter.notifyItemRangeInserted(
                            items.size - data.size,
                            data.size
                        )
                        // For example, 7 rows means no more pages and no footer, while 10 rows
                        // adds a footer so the next scroll can load another page.
                        if (data.size < pageSize) {
                            isLastPage = true
                        } else {
                            adapter.addLoading()
                        }
                        isLoading = false
                        DialogUtil.dismissLoadingDialog()
                        // If the first page is empty, both the no-data toast and the generic error
                        // toast are shown.
                        if (items.isEmpty()) {
                            Toast.makeText(
                                requireActivity(),
                                R.string.something_went_wrong,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            binding.recyclerView.visibility = View.VISIBLE
                        }
                    }
                } ?: showRequestFailed()
            }, 1500)

        } else if (meta.status != null && meta.status == 1) {
            // The rollback happens for every status 1 response, whichever toast follows.
            resetAfterFailedRequest()
            if (!statusOneToastShown) {
                statusOneToastShown = true
                Toast.makeText(
                    context, meta.description, Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Reached when the status is null or any value other than 0 and 1.
            showRequestFailed()
        }
    }

    override fun onClick(view: View?, position: Int) {
        // Positions outside the list are ignored, so a tap on a row that is no longer in items
        // does nothing.
        if (position >= 0 && position < items.size) {
            val requestItem = items[position]

            // Create a Bundle and put each field separately
            val args = Bundle()
            args.putString("amount", requestItem.amount)
            args.putString("CardProxyNo", requestItem.cardProxyNumber)
            args.putString("orderId", requestItem.orderId)
            args.putString("customerName", requestItem.customerName)
            args.putString("transactionTimeStamp", requestItem.paymentReqDate)
            args.putString("status", requestItem.transactionStatus)

            // Pass the Bundle to the OrderDebitDetailFragment
            val orderDetailFragment =
                OrderDebitDetailFragment()
            orderDetailFragment.arguments = args

            // Every back stack entry is popped first, so after this commit the detail screen's
            // entry is the only one on the stack.
            requireActivity().supportFragmentManager.popBackStack(
                null, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            requireActivity().supportFragmentManager
                .beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, orderDetailFragment)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // Registered in onCreate and unregistered in onDestroy, so a recreated view still
        // receives responses.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding is what lets the delayed handler in mOrderDetail notice that the
        // view is gone.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }
}
