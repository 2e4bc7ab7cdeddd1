/*
 * Shows promotions as cards and diffs each new list on a background thread through
 * AsyncListDiffer, so only changed cards rebind. Callers submit lists through list.submitList, and
 * the adapter reads currentList for both count and binding. Each card shows the name, content,
 * common content and type, renders the HTML fields as styled text, and hands its promotion to
 * onPromotionClick on tap.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.airtelallads.data.Promotion
import com.zalmevex.agilelabs.obtevio.databinding.EachPromotionCardItemAirtelAllAdsBinding

/**
 * Grid of promotion cards (name, content, common content and type); a tap hands the promotion to
 * onPromotionClick. Items are set through [list].
 */
class AirtelAllAdsPromotionsAdapter(
    private val onPromotionClick: (Promotion) -> Unit
) : RecyclerView.Adapter<AirtelAllAdsPromotionsAdapter.ViewHolder>() {

    val list = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Promotion>() {
        // A promotion keeps its identity while name and type match, so a change to content alone
        // rebinds the card in place. Two promotions sharing a name and type look like one item to
        // the diff.
        override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean =
            oldItem.name == newItem.name && oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean =
            oldItem == newItem
    })

    inner class ViewHolder(val binding: EachPromotionCardItemAirtelAllAdsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            EachPromotionCardItemAirtelAllAdsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promotion = list.currentList[position]
        holder.binding.firstText.text = promotion.name.orEmpty()
        holder.binding.secondText.text = Html.fromHtml(promotion.content.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        holder.binding.thirdText.text = Html.fromHtml(promotion.common_content.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        holder.binding.fourthText.text = promotion.type.orEmpty()
        // A null or empty type hides the type label, so the card shows no blank gap.
        holder.binding.fourthText.visibility = if (promotion.type.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.cardView.setOnClickListener { onPromotionClick(promotion) }
    }

    override fun getItemCount(): Int = list.currentList.size
}
