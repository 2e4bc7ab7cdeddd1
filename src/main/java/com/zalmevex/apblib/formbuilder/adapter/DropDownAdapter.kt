/*
 * Supplies spinner rows that show each DropDownValueDto's label. getView delegates to
 * getCustomView, which inflates a fresh row view on every call. Position 0 shows text_label when
 * its label equals the spinner_default_value string, ignoring case. Otherwise every row uses
 * text_label_value.
 */
package com.zalmevex.apblib.formbuilder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.dto.DropDownValueDto

internal class DropDownAdapter(
    private val context: Context,
    private val resourceId: Int,
    private val dataList: List<DropDownValueDto>
) : ArrayAdapter<DropDownValueDto>(context, resourceId, dataList) {
    private val inflater: LayoutInflater
    /**
     * Overwritten with the item at the requested position on each getCustomView call.
     */
    private var dropDownValueDto: DropDownValueDto? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is not reused; a new view is inflated on every call.
        val view = inflater.inflate(R.layout.spinner_form_builder_item, parent, false)
        dropDownValueDto = dataList.get(position)
        val tvAutoComplete = view.findViewById<TextView>(R.id.tv_autocomplete_item)
        tvAutoComplete.text = dropDownValueDto?.label
        // The label only decides the color at position 0. A placeholder label there gets
        // text_label, while the same label at position 2 gets text_label_value.
        var color =
            if (position == 0) (ContextCompat.getColor(context, if ((dropDownValueDto?.label).equals(
                    context.getString(R.string.spinner_default_value), ignoreCase = true)) R.color.text_label else R.color.text_label_value)) else ContextCompat.getColor(
                context,
                R.color.text_label_value
            )
        tvAutoComplete.setTextColor(color)
        return view
    }

    // Displays the data at the specified position in the spinner
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }
}
