/*
 * Lists one row per TopUpDetailVO, showing the product name, the price with tax and an optional
 * minimum-commitment message. Elements are cast only when bound, so a wrong type fails at that
 * row.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutPackDetailBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.TopUpDetailVO
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.showView

class PackInfoViewAdapter(private val child: List<*>) :
    RecyclerView.Adapter<PackInfoViewAdapter.VH>() {

    /**
     * Keeps only the last inflated row binding, while each VH keeps its own view references.
     */
    private lateinit var binding: MbossLayoutPackDetailBinding
    override fun onBindViewHolder(holder: VH, position: Int) {
        val topupList = child[position]
        holder.bind(topupList as TopUpDetailVO)
    }

    /**
     * Looks up the three text views once per holder, so bind only sets their values.
     */
    inner class VH(binding: MbossLayoutPackDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val productNameView: TextView = binding.labelText
        private val priceView: TextView = binding.priceText
        private val minCommView: TextView = binding.valueText

        fun bind(toplist: TopUpDetailVO) {
            productNameView.text = toplist.productName
            priceView.text = toplist.priceWithTax
            // A null message hides the view, so a recycled row that showed one earlier does not
            // keep it. An empty string is still shown.
            if (toplist.minCommitmentDisplayMessage != null) {
                minCommView.showView()
                minCommView.text = toplist.minCommitmentDisplayMessage
            } else {
                minCommView.hideView()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        binding =
            MbossLayoutPackDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return child.size
    }
}
