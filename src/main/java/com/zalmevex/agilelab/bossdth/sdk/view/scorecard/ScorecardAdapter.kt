/*
 * Draws scorecard KPI rows as a striped table, each row holding a name and four values. The items
 * are fixed at construction and cannot be replaced, so new data needs a new adapter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.scorecard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.scorecard.ScoreCardKpisModel
import com.zalmevex.agilelab.bossdth.sdk.utility.ResourceUtil

class ScorecardAdapter(
    private val items: List<ScoreCardKpisModel?>?,
    private val resourceUtil: ResourceUtil
) : RecyclerView.Adapter<ScorecardAdapter.VH>() {

    /**
     * Views are looked up once per holder; binding assumes the row layout has every id and
     * dereferences them with !!.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rowLayout: LinearLayout? = itemView.findViewById(R.id.llRow)
        var nameText: TextView? = itemView.findViewById(R.id.tvName)
        var valueText1: TextView? = itemView.findViewById(R.id.tvValue1)
        var valueText2: TextView? = itemView.findViewById(R.id.tvValue2)
        var valueText3: TextView? = itemView.findViewById(R.id.tvValue3)
        var valueText4: TextView? = itemView.findViewById(R.id.tvValue4)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.mboss_row_scorecard, viewGroup, false)
        return VH(view)
    }



    override fun onBindViewHolder(vh: VH, position: Int) {
        // items cannot be null here, because getItemCount reports zero rows for null and no bind
        // happens. A null entry returns early and leaves the recycled row's earlier content.
        val data = items!![position] ?: return
        // Rows alternate between two background colours
        vh.rowLayout!!.setBackgroundColor(if (position % 2 == 0) resourceUtil.getColor2(R.color.scorecard_row_even) else resourceUtil.getColor2(R.color.scorecard_row_odd))
        vh.nameText!!.text = data.name
        // Only the first four values are shown. With fewer than four, none of the value views are
        // set.
        if (data.value.size >= 4) {
            vh.valueText1!!.text = data.value[0]
            vh.valueText2!!.text = data.value[1]
            vh.valueText3!!.text = data.value[2]
            vh.valueText4!!.text = data.value[3]
        }
    }

    /**
     * A null list gives zero rows, which keeps onBindViewHolder from ever reaching items!!.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
