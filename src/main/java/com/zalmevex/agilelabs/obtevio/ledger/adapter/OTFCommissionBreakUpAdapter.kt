/*
 * Shows commission label/amount pairs as RecyclerView rows, one row per map entry in the list it
 * is given. Each row's key becomes the label, and its value is formatted through the
 * commission_value string resource. Rows whose key contains TOTAL in any letter case get a bold
 * value in the highlight colour. All other rows get the default typeface and a plain colour.
 */
package com.zalmevex.agilelabs.obtevio.ledger.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.zalmevex.apblib.APBLibApp

class OTFCommissionBreakUpAdapter(private val commissionBreakupList: ArrayList<MutableMap.MutableEntry<String, Double>>) :
    RecyclerView.Adapter<OTFCommissionBreakUpAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_otf_commission_breakup, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val commissionBreakUp: MutableMap.MutableEntry<String, Double> = commissionBreakupList[position]
        holder.labelView?.text = commissionBreakUp.key
        holder.valueView?.text = holder.valueView?.context?.getString(
            R.string.commission_value, commissionBreakUp.value?.toString() ?: ""
        )
        // The match ignores case, so keys such as "Total" or "net total" are also highlighted. The
        // else branch has to reset both the colour and the typeface, because a recycled holder may
        // still carry the bold style from a total row.
        if (commissionBreakUp.key?.contains("TOTAL", true) == true) {
            holder.valueView?.setTextColor(
                ContextCompat.getColor(
                    APBLibApp.context, R.color.airtel_red
                )
            )
            holder.valueView?.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.valueView?.setTextColor(
                ContextCompat.getColor(
                    APBLibApp.context, R.color.black_eleven
                )
            )
            holder.valueView?.typeface = Typeface.DEFAULT
        }
    }

    override fun getItemCount(): Int {
        return commissionBreakupList.size
    }

    /**
     * Looks up both text views once per inflated row, so binding never searches the view tree
     * again; either is null if the layout lacks that id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelView: RetailerTypefaceView? = itemView.findViewById(R.id.label)
        val valueView: RetailerTypefaceView? = itemView.findViewById(R.id.value)
    }
}
