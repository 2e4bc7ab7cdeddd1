/*
 * Shows feature tiles in a grid from a private copy of the given list, and updateMainList replaces
 * that copy and redraws every row. Each bind first restores the holder's remembered text color and
 * background. Listed keys that contain "PM" then get prime colors and an HTML-parsed name, and all
 * other keys get the plain name. Clicks pass the current adapter position to the listener from
 * setListeners, which must be set before the first bind.
 */
package com.garnerex.retailer.feature.home.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemAllServicesBinding
import com.zalmevex.apblib.model.MainScreenFeatureItemModel
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import java.util.ArrayList

class HomeGridRecyclerAdapter(val context: Context, val list: ArrayList<MainScreenFeatureItemModel>) :
    RecyclerView.Adapter<HomeGridRecyclerAdapter.DashViewHolder>() {

    /**
     * addAll copies the references into this list, so later changes to the caller's list are not
     * seen until updateMainList is called.
     */
    private var dashList  = ArrayList<MainScreenFeatureItemModel>()
    private lateinit var listeners: OnItemClickListeners

    init {
        dashList.clear()
        dashList.addAll(list)
    }

    fun setListeners(listeners: OnItemClickListeners) {
        this.listeners = listeners
    }

    override fun getItemCount(): Int {
        return dashList.size
    }

    fun updateMainList(list: ArrayList<MainScreenFeatureItemModel>){
        dashList.clear()
        dashList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DashViewHolder, position: Int) {
        val data = dashList[position]
        holder.bindData(data, context, listeners)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashViewHolder {
        val binding = ItemAllServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashViewHolder(binding)
    }

    class DashViewHolder(val binding: ItemAllServicesBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the freshly inflated layout, before any bind changes it, so recycled
         * holders can be reset to the layout's own look.
         */
        private val defaultTextColors = binding.tvProductName.textColors
        private val defaultBackground = binding.clViewallItem.background?.constantState

        fun bindData(data: MainScreenFeatureItemModel, ctx: Context, listeners: OnItemClickListeners) {
            binding.imgAllservice.setImageResource(data.icon)
            binding.tvProductName.setTextColor(defaultTextColors)
            // newDrawable gives each bind its own drawable from the saved state. Without this
            // reset, a recycled holder that once showed a prime tile would keep the prime
            // background and text color.
            binding.clViewallItem.background = defaultBackground?.newDrawable()

            // Example: PMSBY is listed and contains PM, so it gets prime styling; GP is listed
            // without PM and gets plain text; a key outside the list also gets plain text.
            when (data.productKey.uppercase()) {
                "RFL_GL", "RFL_PL", "VBD_HS", "INS_STU", "OBA_COM", "4W", "AB", "CP", "GP", "IP", "ME", "PM",
                "SI", "ANB", "BAV", "CDN", "CHC", "CPP", "CWN", "DCS", "GTL", "HOI", "HPC", "LQR", "MSP", "PAC",
                "VBD", "BLN3", "CHCR", "LKCC", "POSI", "PSLI", "SIGP", "SUBS", "COVID", "LR_SI", "PMSBY", "UPDOC",
                "BBPS_VOLT", "GR_GET_LOAN", "GR_REFER_LOAN", "INS_Dash", "CHCAPS", "OBA_COM_REKYC" -> {
                    // Listed product keys get the prime styling when the key contains "PM"
                    if (data.productKey.contains("PM", ignoreCase = true)) {
                        binding.tvProductName.text = Html.fromHtml(data.productName)
                        binding.tvProductName.setTextColor(ContextCompat.getColor(ctx, R.color.prime_txt))
                        binding.clViewallItem.setBackgroundColor(ContextCompat.getColor(ctx, R.color.prime_bg))
                    } else {
                        binding.tvProductName.text = data.productName
                    }
                }
                else -> {
                    binding.tvProductName.text = data.productName
                }
            }
            binding.clViewallItem.setOnClickListener {
                // adapterPosition is -1 while the holder is not bound to a position, so clicks at
                // that time are dropped.
                if (adapterPosition != -1) {
                    listeners.onItemClick(binding.clViewallItem, adapterPosition)
                }
            }
        }
    }
}
