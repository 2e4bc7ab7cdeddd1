/*
 * Shows one row for each JSON object in a JSONArray, fills six text views from fixed keys and
 * colours three of them. onCreateViewHolder inflates the row binding and OutletHolder keeps its
 * text views. onBindViewHolder reads the object at the position and hands the strings to the two
 * colour helpers. setColor compares values parsed by toNumeric, while getObsGrowthColor looks only
 * at sign characters.
 */
package com.garnerex.retailer.feature.outletsummary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemOutletSummaryBinding
import org.json.JSONArray

/**
 * dataArray is a var, and getItemCount reads its length on every call.
 */
class OutletSummaryAdapter(
    var context: Context,
    var dataArray: JSONArray,
) : RecyclerView.Adapter<OutletSummaryAdapter.OutletHolder>() {

    inner class OutletHolder(view: ItemOutletSummaryBinding) : RecyclerView.ViewHolder(view.root) {
        val txtUseCase: TextView = view.txtUseCase
        val txtM2: TextView = view.txtM2
        val txtM1: TextView = view.txtM1
        val txtLMTD: TextView = view.txtLMTD
        val txtMTD: TextView = view.txtMTD
        val txtGrowth: TextView = view.txtGrowth
    }

    override fun getItemCount() = dataArray.length()


    override fun onBindViewHolder(viewHolder: OutletHolder, position: Int) {
        // getJSONObject throws if the entry is not an object; optString gives an empty string for
        // a missing key, which both colour helpers treat as no data.
        val data = dataArray.getJSONObject(position)

        val title = data.optString("baseKpiName")
        val growthPercentage = data.optString("growthPercentage")
        val valueM2 = data.optString("m2")
        val valueM1 = data.optString("m1")
        val valueLMTD = data.optString("lmtd")
        val valueMTD = data.optString("mtd")

        viewHolder.txtUseCase.text = title
        viewHolder.txtM2.text = valueM2
        viewHolder.txtM1.text = valueM1
        viewHolder.txtLMTD.text = valueLMTD
        viewHolder.txtMTD.text = valueMTD
        viewHolder.txtGrowth.text = growthPercentage

        // The later period is passed first, so M1 turns green when above M2, and MTD turns green
        // when above LMTD.
        setColor(valueM1, valueM2, viewHolder.txtM1)
        setColor(valueMTD, valueLMTD, viewHolder.txtMTD)
        getObsGrowthColor(growthPercentage, viewHolder.txtGrowth)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletHolder {
        val itemView = ItemOutletSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OutletHolder(itemView)
    }

    /**
     * Picks the colour from sign characters alone, without parsing: "-4.1%" is red and "+2%" is
     * green, while a lone "-", empty text or an unsigned "3%" get the default colour.
     */
    private fun getObsGrowthColor(growthPercentage: String?, txtGrowth : TextView){

        val defaultColor = ContextCompat.getColor(context, R.color.outlet_item_color)
        val redColor = ContextCompat.getColor(context, R.color.light_reject_red)
        val greenColor = ContextCompat.getColor(context, R.color.outlet_item_green)
        if (growthPercentage.isNullOrEmpty()){
            txtGrowth.setTextColor(defaultColor)
        }else if (growthPercentage!= null && growthPercentage.length == 1 && growthPercentage.equals("-")) {
            txtGrowth.setTextColor(defaultColor)
        }else if (growthPercentage.contains("-")) {
            txtGrowth.setTextColor(redColor)
        } else if (growthPercentage.contains("+")) {
            txtGrowth.setTextColor(greenColor)
        }
        else{
            txtGrowth.setTextColor(defaultColor)
        }
    }

    /**
     * Colours txtView green when valueA is larger, red when smaller and default when equal; if
     * either value is empty or "-", the text colour is left as it was.
     */
    private fun setColor(valueA: String, valueB: String,txtView: TextView) {

            if (valueA.isNotEmpty() && valueA != "-" && valueB.isNotEmpty() && valueB != "-") {

                // Example: "1.2l" becomes 120000 and "95k" becomes 95000, so the view turns green.
                val currValue = valueA.toNumeric()
                val prevValue = valueB.toNumeric()

                if (currValue > prevValue) {
                    txtView.setTextColor(ContextCompat.getColor(context, R.color.outlet_item_green))

                } else if (currValue < prevValue) {
                    txtView.setTextColor(ContextCompat.getColor(context, R.color.outlet_item_red))

                } else {
                    txtView.setTextColor(ContextCompat.getColor(context, R.color.outlet_item_color))
                    // Only the equal case clears the view's compound drawables.
                    txtView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

    }

    companion object {
        // Turns a value with a k, l, c or r unit suffix into a plain number; unparsable values give 0
        private fun String.toNumeric(): Float {
            var value: Float = 0F
            if (isNotEmpty())
                value = when (last().lowercaseChar()) {
                    'k' -> (substring(0, length - 1).toFloatOrNull() ?: return 0F) * 1_000F
                    'c', 'r' -> (substring(0, length - 1).toFloatOrNull()
                        ?: return 0F) * 10_000_000F
                    'l' -> (substring(0, length - 1).toFloatOrNull() ?: return 0F) * 100_000F
                    else -> toFloatOrNull() ?: 0F
                }
            return value
        }
    }
}
