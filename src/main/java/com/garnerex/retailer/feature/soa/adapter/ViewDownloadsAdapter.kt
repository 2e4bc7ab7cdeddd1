/*
 * Lists download requests in a RecyclerView, each row showing the file name, a status label styled
 * by status and an action icon. Clicking the icon passes that row's Request to
 * downloadClickCallback. Completed rows show a download icon, in-progress rows a tinted refresh
 * icon, and any other status is shown as failed with the icon hidden.
 */
package com.garnerex.retailer.feature.soa.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemListSoaBinding
import com.zalmevex.apblib.util.setViewVisibility
import com.garnerex.retailer.feature.soa.constants.SoaConstants
import com.garnerex.retailer.feature.soa.model.Request
import java.util.ArrayList

class ViewDownloadsAdapter(

    private val context: Context,
    private val itemList: ArrayList<Request>,
    private val downloadClickCallback: (request: Request) -> Unit
) :
    RecyclerView.Adapter<ViewDownloadsAdapter.ViewHolder>() {

    /**
     * Holds only the binding inflated most recently; each row reads its own holder.binding
     * instead.
     */
    private lateinit var binding: ItemListSoaBinding
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = itemList[position]
        holder.bindItems(model)

        // The listener is set again on every bind, so a recycled row calls back with its current
        // model and not one it showed earlier.
        holder.binding.ivRefreshDownload.setOnClickListener {
            downloadClickCallback(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemListSoaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Inner so bindItems can reach the adapter's context for colours.
     */
    inner class ViewHolder(val binding: ItemListSoaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(itemData: Request) {
            binding.tvSoaFileName.text = itemData.fileName

            // Status is compared against the SoaConstants strings, so any value that matches
            // neither falls through to the failed branch.
            when (itemData.status) {

                // Completed: green label and a visible download icon.
                SoaConstants.STATE_COMPLETED -> {
                    binding.ivRefreshDownload.setViewVisibility(true)
                    binding.tvStatus.setBackgroundResource(R.drawable.ic_rounded_corner_green)
                    binding.tvStatus.text = SoaConstants.STATE_COMPLETED
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.success_color
                        )
                    )
                    binding.ivRefreshDownload.setImageResource(R.drawable.ic_soa_download)

                }
                // In progress: yellow label and a visible refresh icon tinted with the failure
                // colour.
                SoaConstants.STATE_IN_PROGRESS -> {
                    binding.tvStatus.setBackgroundResource(R.drawable.ic_rounded_corner_light_yellow)
                    binding.tvStatus.text = SoaConstants.STATE_IN_PROGRESS
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dash_pending

                        )
                    )
                    binding.ivRefreshDownload.setViewVisibility(true)
                    binding.ivRefreshDownload.setImageResource(R.drawable.icon_refresh)
                    binding.ivRefreshDownload.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.failure_color
                        ), PorterDuff.Mode.SRC_IN
                    )

                }
                else -> {
                    // The icon is hidden here, so failed rows offer no click to the callback.
                    binding.ivRefreshDownload.setViewVisibility(false)
                    // The label always reads STATE_FAILED in this branch, whatever the actual
                    // status was; an unexpected status value is shown as failed too.
                    binding.tvStatus.text = SoaConstants.STATE_FAILED
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.failure_color
                        )
                    )

                }
            }

        }

    }
}
