/*
 * Shows set-top-box options as richer cards than StbAdapter: detail text, an optional subtitle and
 * an image loaded through Glide. A tap hands the StbDetail to the constructor callback, and
 * setStbDetails replaces the list wholesale. The stored context is used only to start the image
 * loads.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.stb

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowStbSelectionV2Binding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.view.gone
import com.bumptech.glide.Glide

/**
 * The context is kept only for Glide.with in bind.
 */
internal class StbAdapterV2(
    private var context: Context,
    private val oncLick: (StbDetail) -> Unit
) : RecyclerView.Adapter<StbAdapterV2.VH>() {

    /**
     * Null until setStbDetails is called, which makes getItemCount return zero.
     */
    private var stbDetails: List<StbDetail?>? = null
    private lateinit var mBinding: MbossRowStbSelectionV2Binding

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
            MbossRowStbSelectionV2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VH(mBinding)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        stbDetails?.get(position)?.let { vh.bind(it) }
    }

    inner class VH(private val binding: MbossRowStbSelectionV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(stbDetail: StbDetail) {
            binding.cardView.setOnClickListener {
                oncLick(stbDetail)
            }
            // The card is filled only when stbType is present. For example, with stbType "HD" and
            // description null, the detail text falls back to "HD".
            stbDetail.stbType?.let {
                stbDetail.description?.let {
                    binding.detailView.text = stbDetail.description
                } ?: run {
                    binding.detailView.text = stbDetail.stbType
                }
                // A missing descriptionV2 calls gone() on the subtitle instead of setting text.
                stbDetail.descriptionV2?.let {
                    binding.subtitleView.text = it
                } ?: run {
                    binding.subtitleView.gone()
                }
                stbDetail.imageUrl?.let {
                    // An exception thrown while starting the load makes the code call gone() on
                    // the icon. A failure that Glide reports later, during its asynchronous fetch,
                    // is not caught here.
                    try {
                        Glide.with(context).load(it).into(binding.iconView)
                    } catch (e: Exception) {
                        binding.iconView.gone()
                    }
                } ?: run {
                    binding.iconView.gone()
                }

            }
        }
    }

}
