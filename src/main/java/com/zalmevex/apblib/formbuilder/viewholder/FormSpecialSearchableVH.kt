/*
 * Binds a searchable form field to an autocomplete text box whose suggestions are the labels of
 * the field's option list. Each edit stores the trimmed text and its matching option id on the
 * field, and clears both the error and the current selection in FormBuilder. Tapping the
 * get-details link, or picking a suggestion, checks the text against the option labels, ignoring
 * case. On a match it reports the chosen option's label and id to FormBuilder. bindData must run
 * first: it sets mField, which every other method reads, and it detaches this watcher while it
 * rewrites the text.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.FormBuilder
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText
import com.zalmevex.apblib.formbuilder.dto.SSANData
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.util.Util
import com.google.android.material.textfield.TextInputLayout

/**
 * The holder is its own TextWatcher, but only onTextChanged does any work.
 */
class FormSpecialSearchableVH(itemView: View) : ItemVH<FieldSearchableText>(itemView), TextWatcher {

    private val mAutoCompleteTextView: AutoCompleteTextView = itemView.findViewById(R.id.item_form_input_ssan)
    private val textInputLayout: TextInputLayout = itemView.findViewById(R.id.item_form_input_ssan_textInputLayout)
    private lateinit var mField: FieldSearchableText

    private val mGetDetails: TextView = itemView.findViewById(R.id.tvGetDetails)

    init {
        // Focus starts cleared; bindData asks for focus later, and only when the field requests
        // it.
        mAutoCompleteTextView.clearFocus()
        textInputLayout.clearFocus()
    }

    private fun fetchFields() {
        // The trim removes leading and trailing characters up to and including space, so "  Abc "
        // becomes "Abc".
        val text: String = mAutoCompleteTextView.text.toString().trim { it <= ' ' }
        var errorMsg = ""
        // Emptiness is checked before matching, so blank input gets the "Please enter" message
        // rather than the "valid" one.
        if (text.isEmpty()) {
            errorMsg = "Please enter " + mField.label
        } else if (!isUserInputMatches(text)) {
            errorMsg = "Please enter a valid " + FormBuilderUtils.toTitleCase(mField.label)
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = errorMsg
            // The message is also kept on the field so bindData can show it again after the holder
            // is recycled.
            mField.errorMsg = errorMsg
            return
        }

        val list = mField.ssanDataList
        // This cannot be -1 here: isUserInputMatches has just found an equal label, using the same
        // case-insensitive comparison.
        val selectedItemPos = getSelectedItemPosition(list, text)

        // update ref-id and ref-value of SAN field
        mField.setRefValue(text)
        mField.refFieldId = getSelectedItemId(mField.ssanDataList, text)

        Util.hideKeyboard(mAutoCompleteTextView)

        // The label is taken from the list, not from the typed text, so typing "abc" that matches
        // option "ABC" reports "ABC".
        FormBuilder.getInstance().setSANDataSelected(mField.id, mField.ssanDataList[selectedItemPos].label, mField.ssanDataList[selectedItemPos].id)
    }

    /**
     * Returns the id of the first option whose label equals text ignoring case, or an empty string
     * when none matches.
     */
    private fun getSelectedItemId(list: ArrayList<SSANData.SSANValues>, text: String): String {
        for (value in list) {
            if (value.label.equals(text, ignoreCase = true)) return value.id
        }
        return ""
    }

    /**
     * This is the same scan as getSelectedItemId but returns the index; with duplicate labels the
     * first one wins in both.
     */
    private fun getSelectedItemPosition(list: ArrayList<SSANData.SSANValues>, text: String): Int {
        var idx = 0
        for (item in list) {
            if (item.label.equals(text, ignoreCase = true)) return idx
            idx++
        }
        return -1
    }

    /**
     * A null or empty option list yields false, so fetchFields calls the input invalid until
     * options exist.
     */
    private fun isUserInputMatches(text: String): Boolean {
        if (mField.ssanDataList != null && mField.ssanDataList.size > 0) {
            for (item in mField.ssanDataList) {
                if (item.label.equals(text, ignoreCase = true)) return true
            }
        }
        return false
    }

    private fun setAutocompleteDynamic() {
        val strList = ArrayList<String>()
        for (item in mField.ssanDataList) {
            strList.add(item.label)
        }
        // The adapter gets a list of labels copied at this bind, so later changes to ssanDataList
        // do not reach it here.
        val adapter = ArrayAdapter(APBLibApp.context, R.layout.spinner_item, strList)
        mAutoCompleteTextView.setAdapter(adapter)
        // setText fires onTextChanged, which clears any earlier selection, and then fetchFields
        // validates and reports the picked option.
        mAutoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>, _: View?, position: Int, _: Long ->
            val item = parent.adapter.getItem(position).toString()
            mAutoCompleteTextView.setText(item)
            fetchFields()
        }
        mAutoCompleteTextView.setOnClickListener {
            // With no options loaded, a tap shows a message and asks FormBuilder to fetch the
            // list; the adapter built above is not updated here.
            if (mField.ssanDataList == null || mField.ssanDataList.size == 0) {
                Util.showSnackBar(mAutoCompleteTextView, APBLibApp.context.getString(R.string.we_are_unable_to_fetch_the_options))
                FormBuilder.getInstance().fetchSANListData(mField)
            } else {
                mAutoCompleteTextView.isFocusable = true
                textInputLayout.isFocusable = true
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(name: CharSequence, start: Int, count: Int, after: Int) {
        // Once the SAN field is modified, save the trimmed ref-value and its matching ref-id.
        val text: String = name.toString().trim { it <= ' ' }
        mField.setRefValue(text)
        mField.refFieldId = getSelectedItemId(mField.ssanDataList, text)
        // Every edit clears the shown error and the stored one, so a stale error does not come
        // back on rebind.
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = false

        if (mField.serverErrorMessage.trim { it <= ' ' }.isNotEmpty()) {
            mField.serverErrorMessage = ""
            mAutoCompleteTextView.error = null
        }
        mField.errorMsg = ""
        // A confirmed selection is dropped on every edit, so only fetchFields can set it again.
        FormBuilder.getInstance().removeSANSelection(mField)
    }

    override fun afterTextChanged(editable: Editable) {}

    override fun bindData(field: FieldSearchableText) {
        mField = field
        // The watcher is detached before setText below, so restoring the saved text does not
        // trigger onTextChanged and wipe the selection. It is reattached at the end of this
        // method.
        mAutoCompleteTextView.removeTextChangedListener(this)

        when (field.inputType) {
            FormConstants.TYPE.SPECIAL_SEARCHABLE_NUMERIC -> {
                mAutoCompleteTextView.inputType = InputType.TYPE_CLASS_NUMBER
            }
            else -> {
                mAutoCompleteTextView.inputType = (InputType.TYPE_CLASS_TEXT
                        or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            }
        }

        // A fixed length takes precedence over max; -1 means the limit is not set. When validation
        // exists but both are -1, no length filter is applied.
        if (mField.validation != null) {
            if (mField.validation.fixedValue != -1) {
                val fixedValue = mField.validation.fixedValue
                mAutoCompleteTextView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(fixedValue))
            } else if (mField.validation.max != -1) {
                val maxLimit = mField.validation.max
                mAutoCompleteTextView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLimit))
            } else mAutoCompleteTextView.filters = arrayOf<InputFilter>()
        } else mAutoCompleteTextView.filters = arrayOf<InputFilter>()

        if (field.isEditable) {
            textInputLayout.isFocusable = true
            mAutoCompleteTextView.isFocusable = true
            mAutoCompleteTextView.isFocusableInTouchMode = true
            // set text - Ref Value in-case of SAN.
            mAutoCompleteTextView.setText(if (mField.refFieldValue != null && mField.refFieldValue.length != 0) mField.refFieldValue else "")
        } else {
            textInputLayout.isFocusable = false
            mAutoCompleteTextView.isFocusable = false
            mAutoCompleteTextView.isFocusableInTouchMode = false
            // Read-only fields show value, while editable ones show refFieldValue.
            mAutoCompleteTextView.setText(mField.value)
        }

        // This restores an error saved by fetchFields, for example after the row scrolled out of
        // view and back.
        if (!TextUtils.isEmpty(mField.errorMsg)) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = mField.errorMsg
        } else {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
        }

        textInputLayout.isHintAnimationEnabled = false
        textInputLayout.hint = field.label
        mAutoCompleteTextView.tag = mField

        if (mField.isDynamic) {
            // check if editable -> setAutocomplete() else remove onClick listener.
            if (mField.isEditable) setAutocompleteDynamic() else {
                // Read-only or non-dynamic fields drop click listeners left on this recycled
                // holder by an earlier bind.
                mAutoCompleteTextView.setOnClickListener(null)
                textInputLayout.setOnClickListener(null)
            }
        } else {
            mAutoCompleteTextView.setOnClickListener(null)
            textInputLayout.setOnClickListener(null)
        }


        mGetDetails.setOnClickListener {
            fetchFields()
        }


        if (mField.isFocusRequired) {
            mAutoCompleteTextView.requestFocus()
            if (!TextUtils.isEmpty(mAutoCompleteTextView.text))
                // The cursor moves to the end of any restored text.
                mAutoCompleteTextView.setSelection(mAutoCompleteTextView.text.length)
            // The flag is cleared so focus is taken only once, not on every later rebind.
            mField.isFocusRequired = false
        }

        mAutoCompleteTextView.addTextChangedListener(this)
    }
}
