/*
 * Binds a searchable form field to an autocomplete box whose suggestions are the labels in the
 * field's SAN list. Picking a suggestion stores its label as the ref value and its id as
 * refFieldId, then reports the selection to the FormBuilder singleton. Any later edit goes through
 * the text watcher: it stores the typed text, clears the error and asks FormBuilder to drop the
 * selection. bindData detaches the watcher before refilling the recycled view and attaches it
 * again at the end, so text set while binding is not treated as an edit.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.FormBuilder
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText
import com.zalmevex.apblib.util.Util
import com.google.android.material.textfield.TextInputLayout

/**
 * Searchable (SAN) text field: suggestions come from the field's SAN list, and picking one selects
 * it in the form; any edit drops the selection again.
 */
class FormSearchableTextVH(itemView: View) : ItemVH<FieldSearchableText>(itemView), TextWatcher {

    private val mAutoCompleteTextView: AutoCompleteTextView = itemView.findViewById<AutoCompleteTextView>(R.id.item_form_input_ssan)!!
    private val textInputLayout: TextInputLayout = itemView.findViewById<TextInputLayout>(R.id.item_form_input_ssan_textInputLayout)!!
    /**
     * Set by bindData, which has to run before any text change reaches onTextChanged; the watcher
     * is attached only at the end of bindData.
     */
    private lateinit var mField: FieldSearchableText

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Drops leading and trailing characters up to and including space, so "  Pune " is stored
        // as "Pune".
        mField.setRefValue(text.toString().trim { it <= ' ' })
        mField.errorMsg = ""
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = false
        FormBuilder.getInstance().removeSANSelection(mField)
    }

    override fun afterTextChanged(editable: Editable) {}

    override fun bindData(field: FieldSearchableText) {
        mField = field
        // Detached while the recycled view is refilled, so setText does not drop the selection.
        mAutoCompleteTextView.removeTextChangedListener(this)
        val labels = ArrayList<String>()
        // A null SAN list gives an empty adapter, so no suggestions appear.
        field.ssanDataList?.forEach { labels.add(it.label) }
        mAutoCompleteTextView.setAdapter(ArrayAdapter(APBLibApp.context, R.layout.spinner_item, labels))
        mAutoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val label = parent.adapter.getItem(position).toString()
            // The clicked label is matched back to its entry ignoring case; if two entries share a
            // label, the first one's id is taken.
            val value = mField.ssanDataList.first { it.label.equals(label, ignoreCase = true) }
            mField.setRefValue(label)
            mField.refFieldId = value.id
            Util.hideKeyboard(mAutoCompleteTextView)
            FormBuilder.getInstance().setSANDataSelected(mField.id, value.label, value.id)
        }
        // Editable fields show the ref value, or empty text when it is null; read-only fields show
        // the value.
        mAutoCompleteTextView.setText(if (field.isEditable) field.refFieldValue ?: "" else field.value)
        mAutoCompleteTextView.isFocusable = field.isEditable
        mAutoCompleteTextView.isFocusableInTouchMode = field.isEditable
        if (!TextUtils.isEmpty(field.errorMsg)) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = field.errorMsg
        } else {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
        }
        textInputLayout.isHintAnimationEnabled = false
        textInputLayout.hint = field.label
        mAutoCompleteTextView.tag = mField
        mAutoCompleteTextView.addTextChangedListener(this)
    }
}
