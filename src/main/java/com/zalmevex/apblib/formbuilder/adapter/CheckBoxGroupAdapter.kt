package com.zalmevex.apblib.formbuilder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.ItemFormCheckboxGroupBinding
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBoxGroup
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener

/**
 * Rows of a check box group: each row shows its orderId 1 value as the label and its orderId 2
 * value as the amount. Checking or unchecking a row (its first cell holds the checked state)
 * reports the sum of the checked rows' amounts to the listener.
 */
class CheckBoxGroupAdapter(
    private val mField: FieldCheckBoxGroup?,
    private val vhValueChangeListener: VHValueChangeListener
) : RecyclerView.Adapter<CheckBoxGroupAdapter.ViewHolder>() {

    private val rows: List<List<FieldCheckBoxGroup.CheckBoxField>> =
        mField?.checkBoxGroupDataList ?: emptyList()

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFormCheckboxGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows[position]
        holder.binding.hiddenSection.visibility = View.GONE
        holder.binding.viewDetails.visibility = View.GONE
        row.forEach { field ->
            when (field.orderId) {
                1 -> holder.binding.dataLabel1.text = field.value
                2 -> {
                    holder.binding.textField2.setText(field.value)
                    holder.binding.textField2.isFocusable = false
                }
            }
        }
        // The listener is cleared first so setting the bound state does not report a change.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = row.isNotEmpty() && row[0].isChecked == true
        holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (row.isNotEmpty()) row[0].setChecked(isChecked)
            vhValueChangeListener.valueChanged(checkedTotal())
        }
    }

    /**
     * Sum of the orderId 2 amounts of the checked rows, without decimals when it is whole.
     */
    private fun checkedTotal(): String {
        var sum = 0.0
        rows.filter { it.isNotEmpty() && it[0].isChecked == true }.forEach { row ->
            row.filter { it.orderId == 2 }.forEach { sum += it.value?.toDoubleOrNull() ?: 0.0 }
        }
        return if (sum % 1 == 0.0) String.format("%.0f", sum) else String.format("%.2f", sum)
    }

    class ViewHolder(val binding: ItemFormCheckboxGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
