/*
 * Lists the denomination entries of a cash transaction, one card per item. Each card shows the
 * item's form fields as read-only label and value rows, plus add and edit buttons. Every bind
 * resets the card and fills the field rows from fieldFormData. It then sets the buttons from
 * denominationJson: non-empty JSON marks the item as added, disables add and shows edit. Both
 * buttons call CMSAddDenominationInterface.addDenominationData with the item's position, its field
 * map and the JSON, or "" when there is none. The two buttons differ only in when they are shown
 * and enabled.
 */
package com.zalmevex.apblib.cms.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.dto.CmsTransactionData
import com.zalmevex.apblib.cms.interfaces.CMSAddDenominationInterface
import com.zalmevex.apblib.databinding.ItemMultiDenominationBinding
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils

/**
 * The click listeners index multiDenominationData again, so the field map they send is read from
 * the passed list at click time, not at bind time.
 */
class CMSMultiDenominationAdapter(private val context: Context, private var multiDenominationData: MutableList<CmsTransactionData>,private val cmsAddDenominationInterface: CMSAddDenominationInterface) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        return multiDenominationData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = multiDenominationData[position]
        (holder as ViewHolder).linearLayout.removeAllViews()
        // Edit stays hidden unless the JSON check below finds non-empty denominations.
        holder.btnEditDenomination.visibility =  View.GONE
        // The add button starts each bind in its not-added state.
        holder.btnAddDenomination.text = context.getString(R.string.add_denomination)
        holder.btnAddDenomination.background = holder.defaultAddBackground
        holder.btnAddDenomination.isEnabled = true

        // Adds one read-only row per map entry, in the map's iteration order. Key and value are
        // cast to String, so an entry of any other type throws ClassCastException here.
        for (map in itemData.fieldFormData) {

            val key = map.key as String
            val value = map.value as String
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.item_form_editable_2, null)
            val inputLabel = view.findViewById<TextView>(R.id.item_form_input_text_label)
            val inputValue = view.findViewById<EditText>(R.id.item_form_input_text_editText)

            inputLabel.text = FormBuilderUtils.toTitleCase(key)
            inputValue.setText(value)
            // Makes the EditText look and act like plain text: no background, no focus, no click
            // and no long-press, so values cannot be edited in this list.
            inputValue.background = null
            inputValue.isFocusableInTouchMode = false
            inputValue.isFocusable = false
            inputValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label))
            inputValue.isLongClickable = false
            inputValue.isClickable = false

            holder.linearLayout.addView(view)
        }


        // A null denominationJson keeps the button state set at the start of the bind and falls
        // back to "", which is what the click handlers pass on.
        val denominationJson = itemData.denominationJson?.let {
            // Non-empty JSON means denominations have already been added for this item.
            if (it.isNotEmpty()) {
                holder.btnAddDenomination.text = context.getString(R.string.denomination_added)
                holder.btnEditDenomination.visibility =  View.VISIBLE
                holder.btnAddDenomination.setBackgroundResource(R.drawable.round_corner_green)
                // Once denominations are added the add button is disabled, so changes go through
                // the edit button. It is re-enabled at the start of each bind.
                holder.btnAddDenomination.isEnabled = false
                return@let it
            }
            else {
                // Empty JSON resets the text and hides edit; the background and enabled state are
                // reset at the start of each bind.
                holder.btnAddDenomination.text = context.getString(R.string.add_denomination)
                holder.btnEditDenomination.visibility =  View.GONE
                return@let it
            }
        } ?: ""



        // Both listeners capture the position and denominationJson of this bind. The field map is
        // looked up from the list only when the button is clicked.
        holder.btnAddDenomination.setOnClickListener {
            cmsAddDenominationInterface.addDenominationData(
                position,
                multiDenominationData[position].fieldFormData,
                denominationJson
            )
        }

        // Edit sends exactly the same arguments as add.
        holder.btnEditDenomination.setOnClickListener {
            cmsAddDenominationInterface.addDenominationData(
                position,
                multiDenominationData[position].fieldFormData,
                denominationJson
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMultiDenominationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemMultiDenominationBinding) : RecyclerView.ViewHolder(binding.root) {
        val linearLayout: LinearLayout = binding.llListMultiDeno
        val btnAddDenomination: Button = binding.btnAddDenomination
        val btnEditDenomination: Button = binding.btnEditDenomination
        /**
         * Captured when the holder is created, before any bind changes it. Each bind can then
         * restore the layout's original add-button background after the green one was applied.
         */
        val defaultAddBackground: Drawable? = binding.btnAddDenomination.background
    }
}
