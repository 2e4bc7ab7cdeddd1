/*
 * Shows a list of consent texts, each with a checkbox, and keeps their checked states in an array
 * indexed by position. Callers use areAllConsentsChecked before going on and call showError to
 * paint unchecked boxes red. Any toggle clears that error mode, and consentCallBack fires whenever
 * a toggle leaves every box checked. Each text gets a read-more link handled by onReadFullText and
 * a "terms & condition" link handled by clickCallback.
 */
package com.garnerex.retailer.feature.aadharpay.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.garnerex.core.apbutil.setReadMoreWithBottomSheet
import com.garnerex.retailer.core.ext.makeTextClickable

class ConsentAdapter(
    private val consentList: List<String>,
    private val clickCallback: () -> Unit = {},
    private val consentCallBack: () -> Unit = {},
    private val onReadFullText: (String) -> Unit = {}
) : RecyclerView.Adapter<ConsentAdapter.ConsentViewHolder>() {

    // Track which checkboxes are checked
    private val checkedStates = BooleanArray(consentList.size)
    private var showError: Boolean = false
    // Returns true for an empty list, because all on an empty array is true. The array is sized
    // once, so consentList must keep its size.
    fun areAllConsentsChecked(): Boolean = checkedStates.all { it }

    @SuppressLint("NotifyDataSetChanged")
    fun showError() {
        showError = true
        notifyDataSetChanged()
    }

    inner class ConsentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertions throw if item_ap_consent lacks either id.
         */
        val cbConsent: CheckBox = itemView.findViewById<CheckBox>(R.id.cbConsent)!!
        val txtConsent: TextView = itemView.findViewById<TextView>(R.id.txtConsent)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ap_consent, parent, false)
        return ConsentViewHolder(view)
    }

    override fun getItemCount(): Int = consentList.size

    override fun onBindViewHolder(holder: ConsentViewHolder, position: Int) {
        val consent = consentList[position]

        val context = holder.txtConsent.context
        val colorAccent = ContextCompat.getColor(context, R.color.color_075EE8)
        holder.txtConsent.text = consent
        // A read-more tap passes the whole consent text to onReadFullText.
        holder.txtConsent.setReadMoreWithBottomSheet(colorAccent, onReadMoreClick = {
            onReadFullText(consent)
        })

        // Set the CheckBox state
        holder.cbConsent.setOnCheckedChangeListener(null) // Remove any listener to avoid conflicts
        // Detaching the listener first matters. Otherwise a recycled holder's old listener would
        // fire on this assignment and write into its former position, or call consentCallBack.
        holder.cbConsent.isChecked = checkedStates[position]
        // A box is red only while error mode is on and it is unchecked. For example, with three
        // items and only the second unchecked, only the second box is red.
        val color = if (showError && !holder.cbConsent.isChecked) {
            R.color.color_B22020
        } else {
            R.color.color_075EE8
        }
        holder.cbConsent.buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    holder.cbConsent.context, color
                )
            )

        // Set the clickable terms text
        holder.txtConsent.makeTextClickable(
            text = consent,
            substring = "terms & condition",
            linkColor = colorAccent,
            onClick = {
                clickCallback()
            }
        )

        // Set checkbox listener to update the state
        holder.cbConsent.setOnCheckedChangeListener { _, isChecked ->
            checkedStates[position] = isChecked
            // Returns this box to the normal color whichever way it was toggled; the position
            // captured by this listener is the one just bound.
            holder.cbConsent.buttonTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.cbConsent.context,
                        R.color.color_075EE8
                    )
                )
            // Clears error mode for all rows but recolors only this box; other red boxes stay red
            // until they are rebound.
            showError = false
            // For example, with three items, checking the last unchecked one fires the callback,
            // and unchecking then rechecking any box fires it again.
            if (areAllConsentsChecked()) {
                consentCallBack()
            }
        }
    }
}
