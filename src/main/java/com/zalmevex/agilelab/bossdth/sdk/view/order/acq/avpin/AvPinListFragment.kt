/*
 * Shows available AV pins in a paged vertical list and returns the one the user taps. The fragment
 * uses the activity-scoped OrderViewModel. initView observes its available-pins LiveData, and a
 * non-empty list builds the adapter over a copy of it. The PaginationListener's loadMoreItems
 * callback bumps page and fetches that page, and handleAvPinsResponse merges the result into the
 * adapter. The page, lastPage and loading fields carry paging state between the scroll listener
 * and the response handler, and choosing a pin stores it in selectedAvPin and leaves the screen.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.avpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.FragmentAvpinListFragmentBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPin
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.PaginationListener
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

internal class AvPinListFragment: BaseFragment<OrderViewModel>() {

    companion object{
        /**
         * Any bundle, including null, is set as the arguments unchanged.
         */
        fun newInstance(bundle: Bundle?): AvPinListFragment{
            val fragment = AvPinListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /* ---------------------------------------------- VARIABLES SECTION START --------------------------- */
    private lateinit var availableAvPinsAdapter: AvailableAvPinsAdapter
    /**
     * Starts at 0 and is incremented before each scroll fetch, so the first fetch asks for page 1;
     * an error resets it to 0.
     */
    private var page = 0
    /**
     * Set when a page comes back empty or a fetch fails; the scroll listener reads it through
     * isLastPage.
     */
    private var lastPage = false
    /**
     * True from loadMoreItems until a successful response is handled, so isLoading reports a
     * pending page.
     */
    private var loading = false
    /* ---------------------------------------------- VARIABLES SECTION END --------------------------- */

    /* ---------------------------------------------- LOAD AVPINS SECTION START --------------------------- */
    private fun fetchAvPins(pageNumber: Int, showLoading: Boolean) {
        // Every emission of the LiveData returned for this page goes to handleAvPinsResponse with
        // the same page number and flag.
        viewModel.getAvailableAvPins(pageNumber).observe(this) {
            handleAvPinsResponse(pageNumber, showLoading, it)
        }
    }

    private fun handleAvPinsResponse(pageNumber: Int, showLoading: Boolean, it: OrderViewModel.AvailableAvPinListResponse) {
        when (it.apiResponseStatus) {
            ApiResponseStatus.SUCCESS -> {
                // A SUCCESS with null data changes nothing: the spinner row stays and loading
                // stays true.
                if (it.data != null) {
                    // The trailing spinner row must be removed before addItems, otherwise the
                    // placeholder would end up mid-list and the adapter would draw the new last
                    // pin as the spinner.
                    if (pageNumber == 0) {
                        if (availableAvPinsAdapter.isLoading) {
                            availableAvPinsAdapter.removeLoading()
                        }
                    } else if (availableAvPinsAdapter.isLoading) availableAvPinsAdapter.removeLoading()

                    availableAvPinsAdapter.addItems(it.data as ArrayList<AvailableAvPin>)
                    // The loading row is re-added at the end, so progress shows while the next
                    // page is fetched; an empty page ends paging.
                    if (showLoading && it.data.isNotEmpty()) availableAvPinsAdapter.addLoading()
                    this@AvPinListFragment.loading = false
                    // Example: a page of 5 pins leaves lastPage false and adds a spinner row,
                    // while an empty page sets lastPage true with no spinner.
                    this@AvPinListFragment.lastPage = it.data.isEmpty()
                }
            }
            // On error the spinner row is dropped, lastPage stops further paging requests, and
            // page returns to 0, so a later request would ask for page 1 again.
            ApiResponseStatus.ERROR -> {
                if (availableAvPinsAdapter.isLoading) {
                    availableAvPinsAdapter.removeLoading()
                }
                this@AvPinListFragment.lastPage = true
                page = 0
            }
        }
    }
    /* ---------------------------------------------- LOAD AVPINS SECTION END --------------------------- */

    /* ---------------------------------------------- AVPIN RECYCLER VIEW SECTION START --------------------------- */
    private var _binding: FragmentAvpinListFragmentBinding? = null
    /**
     * Non-null only between createView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private fun setupRecyclerView(view: View, availableAvPinList: ArrayList<AvailableAvPin>){
        binding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The callback publishes the pin through the shared view model before going back, so the
        // previous screen can read selectedAvPin.
        availableAvPinsAdapter = AvailableAvPinsAdapter(availableAvPinList){ availableAvPin ->
                viewModel.selectedAvPin.value = availableAvPin
                activity?.onBackPressed()
        }
        binding.recyclerView.adapter = availableAvPinsAdapter

        // Pagination listener
        binding.recyclerView.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Raised before the fetch so isLoading reports true while this page is pending.
                loading = true
                page++
                fetchAvPins(page, true)
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isLoading(): Boolean {
                return loading
            }
        })
    }
    /* ---------------------------------------------- AVPIN RECYCLER VIEW SECTION END --------------------------- */

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentAvpinListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Init view
    override fun initView(view: View) {
        viewModel.availableAvPinsLiveData().observe(this){
            // Null or empty emissions leave the list unbuilt.
            if(it != null && it.size>0){
                // A copy is passed because the adapter appends pages and the spinner placeholder
                // to its list, leaving the LiveData's own list untouched.
                setupRecyclerView(view, ArrayList(it))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it is not held after the view is destroyed.
        _binding = null
    }

    override fun createViewModel(): OrderViewModel {
        // Scoped to the activity, so fragments of the same activity share one OrderViewModel and
        // its selectedAvPin.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }
}
