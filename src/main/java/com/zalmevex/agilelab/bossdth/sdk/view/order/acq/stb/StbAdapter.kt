/*
 * Shows set-top-box options as tappable cards in a RecyclerView and hands the tapped StbDetail to
 * the callback given to the constructor. Callers replace the whole list through setStbDetails. A
 * null list counts as empty, and a null entry binds nothing.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.stb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowStbSelectionBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.view.gone

internal class StbAdapter(private val oncLick: (StbDetail) -> Unit) :
    RecyclerView.Adapter<StbAdapter.VH>() {

    /**
     * Null until setStbDetails is first called, so getItemCount reports zero rows before any data
     * arrives.
     */
    private var stbDetails: List<StbDetail?>? = null
    private lateinit var mBinding: MbossRowStbSelectionBinding

    /**
     * There is no diffing: the new list replaces the old one and every visible row is rebound.
     */
    fun setStbDetails(newList: List<StbDetail?>?) {
        stbDetails = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        stbDetails?.let {
            return it.size
        }
        return 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        mBinding =
            MbossRowStbSelectionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VH(mBinding)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        stbDetails?.get(position)?.let { vh.bind(it) }
    }

    inner class VH(private val binding: MbossRowStbSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(stbDetail: StbDetail) {
            // The listener is set again on each bind, so a recycled holder reports the item it now
            // shows rather than the one it first held.
            binding.cardView.setOnClickListener {
                oncLick(stbDetail)
            }
            // When stbType is null, only the click listener is set, and the title and price keep
            // whatever the inflated or recycled row already held.
            stbDetail.stbType?.let {
                binding.titleView.text = it
                binding.tvPrice.gone()
                binding.tvPrice.text = "₹${stbDetail.stbPrice}"
            }
        }
    }

}
