/*
 * Binds a nullable list of tariffs to removable pack rows and passes clicks back through the two
 * callbacks given at construction. setTariffs replaces the list and redraws every row, and
 * getItemCount treats a null list as empty. When a row is clicked, it reads the tariff at its
 * current adapter position, so callbacks get whatever item sits there now. selectionMode is fixed
 * for the adapter's life and decides whether rows show a clickable remove icon or a check mark for
 * tariffs flagged as removed.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTraiffRemoveBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import timber.log.Timber

class ABRemoveAdapter(
    private val selectionMode: Boolean,
    private val onRemoveClick: (Tariff) -> Unit,
    private val onViewInfoClick: (Tariff) -> Unit
) : RecyclerView.Adapter<ABRemoveAdapter.VH>() {

    private var tariffs: List<Tariff>? = null

    override fun onBindViewHolder(vh: VH, position: Int) {
        try {
            // Any exception from the lookup or from bind is logged and swallowed rather than
            // crashing the list.
            vh.bind(tariffs!![position])
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val binding =
            MbossRowTraiffRemoveBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return tariffs?.size ?: 0
    }

    fun getList() = tariffs

    fun setTariffs(tariffs: List<Tariff>?) {
        this.tariffs = tariffs
        // Every row is redrawn because no per-item change is worked out.
        notifyDataSetChanged()
    }

    inner class VH(private val binding: MbossRowTraiffRemoveBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tariff: Tariff) {
            binding.textView7.text = tariff.description
            // The price gets a rupee prefix, e.g. priceWithTax 199 is shown as "₹199".
            binding.textView1.text = "₹" + tariff.priceWithTax
            binding.tvDbr.hide()


            binding.tvValidity.hide()
            binding.tvOldCost.hide()
            binding.tvNewCost.hide()
            binding.tvSdChannelCount.hide()
            binding.tvHdChannelCount.hide()

            // In selection mode the remove icon is hidden, and the check mark shows only for
            // tariffs whose isRemoved is true.
            binding.ivRemove.setVisible(!selectionMode)

            binding.ivSelected.setVisible(selectionMode && tariff.isRemoved)

            // selectionMode never changes, so holders in selection mode never get a remove
            // listener.
            if (!selectionMode)
                binding.ivRemove.setOnClickListener {
                    getList()?.get(adapterPosition)?.let(onRemoveClick)
                }

            binding.imageView1.setOnClickListener {
                getList()?.get(adapterPosition)?.let(onViewInfoClick)
            }
        }
    }

}
