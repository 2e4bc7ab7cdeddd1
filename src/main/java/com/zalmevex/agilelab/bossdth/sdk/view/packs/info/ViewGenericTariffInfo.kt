/*
 * Shows pack tariff infos as clickable cards, optionally followed by one placeholder row. The
 * constructor wraps each info as a non-placeholder entry and, when addPlaceholder is set, appends
 * one entry with no info. For each row, bind shows exactly one of two layouts: the first for
 * ordinary packs, the second for the placeholder or "stb" items. Clicks are routed to the three
 * callbacks.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.info

import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import com.zalmevex.agilelab.bossdth.sdk.view.showView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowSiDetailBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.PackTariffInfo
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel.PackTariffInfoWrapper
import timber.log.Timber

class ViewGenericTariffInfo(
    infos: List<PackTariffInfo>?,
    private val addPlaceholder: Boolean,
    private val onPackSelected: (PackTariffInfo) -> Unit,
    private val onViewStbDetailClick: (PackTariffInfo) -> Unit,
    private val onViewAllClick: () -> Unit
) : RecyclerView.Adapter<ViewGenericTariffInfo.VH>() {

    /**
     * Stays empty when infos is null, so getItemCount then returns zero.
     */
    private var list: ArrayList<PackTariffInfoWrapper> = ArrayList()

    /**
     * Example: three infos with addPlaceholder true give four rows, the last with a null
     * tariffInfo; a null infos gives zero rows, whatever addPlaceholder is.
     */
    init {
        if (infos != null) {
            list = ArrayList()
            for (info in infos) {
                list.add(PackTariffInfoWrapper(info, false))
            }
            if (addPlaceholder) {
                list.add(PackTariffInfoWrapper(null, true))
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Any exception while binding a row is logged and swallowed, so that row keeps whatever it
        // showed before instead of crashing the list.
        try {
            val wrappedData = list[position]
            holder.bind(wrappedData)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding: MbossRowSiDetailBinding =
            MbossRowSiDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class VH(private val binding: MbossRowSiDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(wrappedData: PackTariffInfoWrapper) {
            val info = wrappedData.tariffInfo

            // The first layout's condition is the exact negation of the second's, so every row
            // shows exactly one of them.
            setViewVisible(
                binding.firstLayout,
                wrappedData.isPlaceholder.not() && (info?.itemType != "stb")
            )

            setViewVisible(
                binding.secondLayout,
                wrappedData.isPlaceholder || (info?.itemType == "stb")
            )

            if (info != null) {
                showView(binding.secondIconView)
                // The price title is hidden when price is empty; otherwise it shows, e.g. "199" as
                // "₹199".
                setViewVisible(binding.titleView, info.price.isNotEmpty())
                binding.subtitleView.text = info.packName
                binding.titleView.text = "₹" + info.price
                binding.cardView.setOnClickListener {
                    list[adapterPosition]?.also {
                        onPackSelected(info)
                    }
                }
            }
            // This replaces the listener set above. The card calls onPackSelected only when the
            // second layout is visible and info is non-null; in every other row a card click does
            // nothing.
            if (binding.secondLayout.visibility == View.VISIBLE) {
                binding.cardView.setOnClickListener {
                    if (info != null) {
                        list[adapterPosition]?.also {
                            onPackSelected(info)
                        }
                    }
                }
            } else {
                binding.cardView.setOnClickListener { }
            }
            // Only stb rows get their detail text set, e.g. "STB " followed by the pack name.
            if (info?.itemType == "stb") {
                binding.detailView.text = "STB " + info.packName
            }
            // Stb rows open the STB detail callback with their info; the placeholder and all other
            // rows call onViewAllClick.
            binding.secondLayout.setOnClickListener {
                if (info?.itemType == "stb") {
                    onViewStbDetailClick(info)
                } else
                    onViewAllClick()
            }
        }
    }

}
