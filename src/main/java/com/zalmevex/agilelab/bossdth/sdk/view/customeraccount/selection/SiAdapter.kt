/*
 * Shows a customer's SIs as a RecyclerView list, with an optional trailing "ADD NEW SI" row.
 * updateSis wraps each SI, plus an optional placeholder, in SiWrapper and rebuilds the list.
 * getItemViewType picks one of three codes from those wrappers, and onCreateViewHolder and
 * onBindViewHolder both switch on that code to choose the layout and holder. Row taps read the
 * current list and reach the caller through onSiClick or onPlaceholderClick.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi

/**
 * When showSuspended is true, SUSPENDED SIs use the active layout instead of the inactive one.
 */
class SiAdapter(
    private val showSuspended: Boolean,
    private val onSiClick: (CustomerAccountSi) -> Unit,
    private val onPlaceholderClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<SiWrapper>()
    /**
     * The placeholder, if requested, always sits after every SI. notifyDataSetChanged rebinds all
     * rows, since the whole list is replaced.
     */
    fun updateSis(sis: List<CustomerAccountSi>, addPlaceholder: Boolean) {
        items.clear()
        sis.forEach { items.add(SiWrapper(it, false)) }
        if (addPlaceholder) items.add(SiWrapper(null, isPlaceholder = true))
        notifyDataSetChanged()
    }


    override fun getItemCount() = items.size

    /**
     * Code 0 is the placeholder, code 1 is ACTIVE (or SUSPENDED when showSuspended is set), and
     * code 2 is any other status, including a null SI.
     */
    override fun getItemViewType(position: Int): Int {
        val wrapper = items[position]
        return when {
            wrapper.isPlaceholder -> 0 // Add New SI
            wrapper.si?.status == "ACTIVE" -> 1 // Active SI
            wrapper.si?.status == "SUSPENDED" && showSuspended -> 1 // Show suspended
            else -> 2 // Inactive SI
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_si_placeholder, parent, false)
                PlaceholderVH(v)
            }

            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_si_active, parent, false)
                ItemVH(v)
            }

            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_si_inactive, parent, false)
                ItemVH(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // The type is recomputed here, so the cast matches the holder that onCreateViewHolder made
        // for this code.
        if (getItemViewType(position) == 0) {
            val vh = holder as PlaceholderVH
            vh.icon.visibility = View.VISIBLE
            vh.label.text = "ADD NEW SI"
        } else {
            val vh = holder as ItemVH
            val item = items[position].si

            if (item != null) {
                // For siId "AB-42", status SUSPENDED and stbType "HD", the title becomes "42 (Si
                // is SUSPENDED)- HD ". An ACTIVE SI without an stbType gets "42 " instead.
                stbTypeOf(item)?.also {
                    vh.titleText?.text =
                        "${shortSiId(item)} ${
                            if (item.status != "ACTIVE") "(Si is ${item.status})" else ""
                        }- $it "

                } ?: run {
                    vh.titleText?.text = "${shortSiId(item)} ${
                        if (item.status != "ACTIVE") "(Si is ${item.status})" else ""
                    }"
                }

            }
        }
    }

    inner class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView? = itemView.findViewById(R.id.tv_title)
        private val clickTarget: View? = itemView.findViewById(R.id.item_container)

        init {
            clickTarget?.setOnClickListener {
                // The position is read at click time, so the callback gets the SI currently bound.
                // getOrNull skips the -1 that adapterPosition returns for a detached row.
                items.getOrNull(adapterPosition)?.si?.let { si ->
                    onSiClick(si)
                }
            }
        }

    }

    inner class PlaceholderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The placeholder layout must contain all three ids, or the `!!` throws when the holder is
         * created.
         */
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.iv_icon)!!
        val label: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
        val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_add_si)!!

        init {
            container.setOnClickListener { onPlaceholderClick() }
        }
    }

    private fun stbTypeOf(si: CustomerAccountSi): String? = si.stbType

    // Part of the SI id after its last '-'
    private fun shortSiId(si: CustomerAccountSi): String {
        val id = si.siId
        val i = id.lastIndexOf('-')
        return if (i >= 0 && i + 1 <= id.length) id.substring(i + 1) else id
    }

    data class SiWrapper(
        val si: CustomerAccountSi?,
        val isPlaceholder: Boolean
    )
}
