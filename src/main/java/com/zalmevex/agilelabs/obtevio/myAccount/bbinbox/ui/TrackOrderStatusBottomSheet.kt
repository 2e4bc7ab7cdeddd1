/*
 * Shows one list of milestone details in a dialog bottom sheet. Calling showStatus inflates the
 * layout, fills the list and shows the sheet, and it must run first because the recycler setup
 * does nothing while binding is null.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelabs.obtevio.databinding.BottomSheetInboxTrackOrderStatusBinding
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.adapter.TrackOrderStatusAdapter
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.MilestoneData
import com.google.android.material.bottomsheet.BottomSheetDialog

class TrackOrderStatusBottomSheet(context: Context) : BottomSheetDialog(context) {

    private var binding: BottomSheetInboxTrackOrderStatusBinding? = null
    private var adapter: TrackOrderStatusAdapter? = null

    private fun setupRecycler(milestoneDetails: List<MilestoneData>) {
        adapter = TrackOrderStatusAdapter(
            context,
            milestoneDetails.toMutableList()
        ) {

        }

        binding?.rvOrderStatus?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified name is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@TrackOrderStatusBottomSheet.adapter
        }
    }

    fun showStatus(milestoneData: List<MilestoneData>) {
        binding = BottomSheetInboxTrackOrderStatusBinding.inflate(layoutInflater)
        binding?.root?.let {
            setContentView(it)
        }
        setCancelable(true)
        setupRecycler(milestoneData)
        show()
    }
}
