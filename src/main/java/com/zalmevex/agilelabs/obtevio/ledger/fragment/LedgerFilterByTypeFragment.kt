/*
 * Shows the filter types passed in the fragment arguments as a list in a bottom sheet. Apply hands
 * the adapter's selected item to the listener and Clear hands null; both then dismiss the sheet.
 * onViewCreated must find the views first, then read the arguments, then build the adapter,
 * because the adapter needs both the recycler and the filter list.
 */
package com.zalmevex.agilelabs.obtevio.ledger.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.ledger.adapter.FilterTypesListAdapter
import com.zalmevex.agilelabs.obtevio.ledger.bean.FilterTypes
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LedgerFilterByTypeFragment : BottomSheetDialogFragment() {
    private var titleView: TextView? = null
    private var filterRecyclerView: RecyclerView? = null
    private var applyButton: Button? = null
    private var clearButton: Button? = null

    private var filterTypes: List<FilterTypes>? = null
    private var adapter: FilterTypesListAdapter? = null
    /**
     * A plain field, not kept in the arguments, so a recreated fragment has no listener until
     * setDismissListener is called again, and its results are then dropped.
     */
    private var dismissListener: OnFilterDismissListener? = null

    companion object {
        fun newInstance(filters: ArrayList<FilterTypes>): LedgerFilterByTypeFragment {
            val fragment = LedgerFilterByTypeFragment()
            val bundle = Bundle()
            // The key must match the one read in fetchArguments.
            bundle.putParcelableArrayList("filter_types", filters)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_ledger_filter_by_type_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupAdapter dereferences filterTypes with !!, so fetchArguments must run
        // before it.
        initView(view)
        fetchArguments()
        setupAdapter()
    }

    fun setDismissListener(listener: OnFilterDismissListener) {
        this.dismissListener = listener
    }

    private fun initView(view: View) {
        filterRecyclerView = view.findViewById(R.id.filterTypesRecyclerView)
        applyButton = view.findViewById(R.id.applyButton)
        clearButton = view.findViewById(R.id.clearButton)
        titleView = view.findViewById(R.id.titleView)

        applyButton?.setOnClickListener(this::onApplyClicked)
        clearButton?.setOnClickListener(this::onClearClicked)
        // Requires the layout to contain filterTypesRecyclerView.
        setupLayoutManager(filterRecyclerView!!)
    }

    private fun onApplyClicked(view: View) {
        // If no adapter was built, null is sent, the same value Clear sends.
        dismissWith(adapter?.selectedItem)
    }

    private fun onClearClicked(view: View) {
        dismissWith(null)
    }

    private fun dismissWith(filterIS: FilterTypes?) {
        // The listener is called before the sheet closes, so it sees the result while the fragment
        // is still attached.
        dismissListener?.onFilterDismissed(filterIS)
        this.dismiss()
    }

    private fun setupAdapter() {
        // Requires the fragment to have been created through newInstance, otherwise the list is
        // null here.
        adapter = FilterTypesListAdapter(filterTypes!!)
        filterRecyclerView?.adapter = adapter
    }

    private fun fetchArguments() {
        filterTypes = arguments?.getParcelableArrayList("filter_types")
    }

    private fun setupLayoutManager(recycler: RecyclerView) {
        val flexboxLayoutManager = FlexboxLayoutManager(activity)
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setJustifyContent(0)
        recycler.layoutManager = flexboxLayoutManager
    }

    /**
     * A null argument means the filter was cleared or nothing was selected.
     */
    interface OnFilterDismissListener {
        fun onFilterDismissed(filterTypes: FilterTypes?)
    }
}
