/*
 * Shows a list of tariffs as rows that the user can remove, in one of two modes chosen at
 * construction. The list comes in through setList and stays null until then. Each row is filled by
 * VH.bind with the description, the price and SD/HD channel counts, and old-cost, new-cost,
 * validity and the tvDbr view are always hidden. Click handlers look up the current tariff by
 * adapter position and pass it to the callbacks. removeTariff edits the stored list in place and
 * redraws everything.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTraiffRemoveBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.gone
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import timber.log.Timber

/**
 * When selectable is true, tapping a row reports it for removal and a check mark shows on tariffs
 * flagged isRemoved; otherwise only the remove icon is shown and clickable.
 */
class BBRemoveAdapter(
    private val selectable: Boolean,
    private val onRemoveClick: (Tariff) -> Unit,
    private val onViewInfoClick: (Tariff) -> Unit
) : RecyclerView.Adapter<BBRemoveAdapter.VH>() {

    /**
     * Holds the same ArrayList reference passed to setList, so removeTariff also changes the
     * caller's list.
     */
    private var tariffs:ArrayList<Tariff>?=null

    inner class VH(private val binding:MbossRowTraiffRemoveBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(tariff:Tariff){
            try{
                binding.textView7.text = tariff.description
                binding.textView1.text = "\u20B9" + tariff.priceWithTax
                // The SD row is visible if either count is present, so a tariff with only an HD
                // count still shows an SD row until the parse below fails.
                binding.tvSdChannelCount.setVisible(
                    (!tariff.channelCount.isNullOrEmpty()) ||
                            (!tariff.hdChannelCount.isNullOrEmpty())
                )
                binding.tvHdChannelCount.setVisible(
                    !tariff.hdChannelCount.isNullOrEmpty()
                )
                // The SD count is the total minus HD, e.g. "120" and "20" give "SD Channel(s):
                // 100". A null or non-numeric count throws here and hides both count rows.
                binding.tvSdChannelCount.text =
                    "SD Channel(s): " + (tariff.channelCount!!.toInt() - tariff.hdChannelCount!!.toInt())
                binding.tvHdChannelCount.text =
                    "HD Channel(s): " + tariff.hdChannelCount
            }catch (e:Exception){
                // Both rows were already made visible above, so they are hidden here to avoid
                // showing stale or partial text.
                Timber.d(e)
                binding.tvSdChannelCount.gone()
                binding.tvHdChannelCount.gone()
            }

            binding.tvDbr.gone()
            binding.tvValidity.gone()
            binding.tvOldCost.gone()
            binding.tvNewCost.gone()

            binding.ivRemove.setVisible(!selectable)
            // The check mark only appears in selectable mode and only for tariffs already marked
            // as removed.
            binding.ivSelected.setVisible(selectable&&tariff.isRemoved)


            // In selectable mode the whole row triggers removal, otherwise only the remove icon does
            if (selectable){
                binding.cardView.setOnClickListener {
                    // The position is read at click time, not bind time, and getOrNull drops
                    // clicks on invalid positions such as -1 for a row being removed.
                    getList()?.getOrNull(adapterPosition)?.let { onRemoveClick(it) }
                }
            }else{
                binding.ivRemove.setOnClickListener {
                    getList()?.getOrNull(adapterPosition)?.let { onRemoveClick(it) }
                }
            }

            binding.imageView1.setOnClickListener {
                getList()?.getOrNull(adapterPosition)?.let { onViewInfoClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val binding = MbossRowTraiffRemoveBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false)
        return VH(binding)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        try {
            // A null list or out-of-range position is logged and leaves the row unbound.
            vh.bind(tariffs!!.get(position))
        }catch (e:Exception){
            Timber.d(e)
        }

    }

    override fun getItemCount(): Int {
        return tariffs?.size?:0
    }

    fun getList():ArrayList<Tariff>?{
        return tariffs
    }

    fun setList(list:ArrayList<Tariff>?){
        tariffs = list
        // The whole list is redrawn because the new list may differ in any row.
        notifyDataSetChanged()
    }

    fun removeTariff(tariff: Tariff){
        getList()?.let {
            // ArrayList.remove drops the first element equal to the tariff, and does nothing if
            // there is none.
            it.remove(tariff)
            notifyDataSetChanged()
        }
    }
}
