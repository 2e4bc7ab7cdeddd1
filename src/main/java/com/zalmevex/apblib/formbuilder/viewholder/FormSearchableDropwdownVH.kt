/*
 * Binds a searchable dropdown form field to an auto-complete text box in a recycled row, and
 * offers the labels of the field's ssanDataList as suggestions. bindData copies the field into the
 * views, with the text watcher detached while text is set and re-attached afterwards. Typing then
 * goes through onTextChanged, which stores the trimmed text and its matching id on the field and
 * clears errors. Picking a suggestion or pressing Done runs fetchFields, which checks the text
 * against the labels case-insensitively and either shows an error or reports the chosen label and
 * id to FormBuilder. Every listener reads mField, so bindData must run before any of them fires.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.RelativeLayout
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.FormBuilder
import com.zalmevex.apblib.formbuilder.adapter.AutoCompleteAdapter
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText
import com.zalmevex.apblib.formbuilder.dto.SSANData
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.formbuilder.view.InstantAutoComplete
import com.zalmevex.apblib.util.Util
import com.google.android.material.textfield.TextInputLayout

/**
 * The holder is its own TextWatcher, so each bind removes and re-adds this one instance, and a
 * recycled view keeps a single watcher.
 */
class FormSearchableDropwdownVH(itemView: View) : ItemVH<FieldSearchableText>(itemView), TextWatcher {
    private val mAutoCompleteTextView: InstantAutoComplete = itemView.findViewById<View>(R.id.item_form_input_ssan) as InstantAutoComplete
    private val textInputLayout: TextInputLayout = itemView.findViewById<View>(R.id.item_form_input_ssan_textInputLayout) as TextInputLayout
    private val rlMain: RelativeLayout
    /**
     * Set only by bindData; any listener or watcher callback that runs before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mField: FieldSearchableText

    override fun bindData(field: FieldSearchableText) {
        mField = field
        // Detaching first keeps the setText calls below from reaching onTextChanged, which would
        // wipe the error message and the FormBuilder selection being restored.
        mAutoCompleteTextView.removeTextChangedListener(this)
        when (field.inputType) {
            FormConstants.TYPE.SPECIAL_SEARCHABLE_NUMERIC -> mAutoCompleteTextView.inputType = InputType.TYPE_CLASS_NUMBER
            else -> mAutoCompleteTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        if (mField.validation != null) {
            // A fixed length takes priority over max; -1 in either means no limit. When validation
            // exists but both are -1, the filters are cleared.
            if (mField.validation.fixedValue != -1) {
                val FIXED_LENGTH: Int = mField.validation.fixedValue
                mAutoCompleteTextView.filters = arrayOf(InputFilter.LengthFilter(FIXED_LENGTH))
            } else if (mField.validation.max != -1) {
                val MAX_LENGTH: Int = mField.validation.max
                mAutoCompleteTextView.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
            } else {
                mAutoCompleteTextView.filters = arrayOf()
            }
        } else {
            mAutoCompleteTextView.filters = arrayOf()
        }
        if (field.isEditable) {
            textInputLayout.isFocusable = true
            mAutoCompleteTextView.isFocusable = true
            mAutoCompleteTextView.isFocusableInTouchMode = true
            // Editable fields show what the user typed, kept in refFieldValue, or blank when that
            // is null or empty; read-only fields show value instead.
            mAutoCompleteTextView.setText(
                if (field.refFieldValue != null && field.refFieldValue.length != 0) mField.refFieldValue else ""
            )
        } else {
            textInputLayout.isFocusable = false
            mAutoCompleteTextView.isFocusable = false
            mAutoCompleteTextView.isFocusableInTouchMode = false
            mAutoCompleteTextView.setText(mField.value)
        }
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
        setAutocompleteDynamic()
        mAutoCompleteTextView.addTextChangedListener(this)
        // Nothing selected yet means the suggestions are filtered by the current text; once
        // ssanDataSelected is set, they are filtered by the empty string instead.
        mAutoCompleteTextView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (mField.ssanDataSelected == null) {
                    mAutoCompleteTextView.performFiltering(mAutoCompleteTextView.text.toString(), 0)
                } else {
                    mAutoCompleteTextView.performFiltering("", 0)
                }
            }
        }
        // Uses the same filtering rule as gaining focus, and also opens the popup if it is not
        // already showing.
        mAutoCompleteTextView.setOnClickListener {
            if (mField.ssanDataSelected == null) {
                mAutoCompleteTextView.performFiltering(mAutoCompleteTextView.text.toString(), 0)
                if (!mAutoCompleteTextView.isPopupShowing) {
                    mAutoCompleteTextView.showDropDown()
                }
            } else {
                mAutoCompleteTextView.performFiltering("", 0)
                if (!mAutoCompleteTextView.isPopupShowing) {
                    mAutoCompleteTextView.showDropDown()
                }
            }
        }
        // On Done the text is swapped for the matching label in the list's own casing, or for ""
        // when nothing matches. For example, "delhi" becomes "Delhi" when the list holds "Delhi".
        // The text is then validated. Returning false leaves the editor's default Done handling in
        // place.
        mAutoCompleteTextView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (mField.ssanDataList != null) {
                    mAutoCompleteTextView.setText(
                        getSelectedItem(
                            mField.ssanDataList,
                            mAutoCompleteTextView.text.toString()
                        )
                    )
                    fetchFields()
                }
            }
            false
        }
        // onTextChanged sets isFocusRequired, so a row rebound after typing gets focus back with
        // the cursor at the end. The flag is reset so this happens only once.
        if (mField.isFocusRequired) {
            mAutoCompleteTextView.requestFocus()
            if (!TextUtils.isEmpty(mAutoCompleteTextView.text)) {
                mAutoCompleteTextView.setSelection(mAutoCompleteTextView.text.length)
            }
            mField.isFocusRequired = false
        } else {
            // The cursor is hidden, and focus is cleared in a posted message that runs after this
            // bind finishes; the cursor is then shown again.
            mAutoCompleteTextView.isCursorVisible = false
            Handler().postDelayed({
                mAutoCompleteTextView.clearFocus()
                mAutoCompleteTextView.isCursorVisible = true
            }, 1)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Trimming with it <= ' ' strips spaces and control characters from both ends.
        val inputStr = charSequence.toString().trim { it <= ' ' }
        mField.setRefValue(inputStr)
        // The id is "" until the text equals a label, ignoring case.
        mField.refFieldId = getSelectedItemId(mField.ssanDataList, inputStr)
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = false
        if (mField.serverErrorMessage.trim { it <= ' ' }.isNotEmpty()) {
            mField.serverErrorMessage = ""
            mAutoCompleteTextView.error = null
        }
        mField.errorMsg = ""
        // Any edit withdraws the earlier selection from FormBuilder; only fetchFields sets it
        // again.
        FormBuilder.getInstance().removeSANSelection(mField)
        // Marks the row for focus so that rebinding after this edit does not drop the caret.
        mField.isFocusRequired = true
    }

    override fun afterTextChanged(editable: Editable) {}
    /**
     * Returns the first label equal to the input ignoring case, or "" if none; with duplicate
     * labels the first one wins.
     */
    private fun getSelectedItem(ssaNValues: ArrayList<SSANData.SSANValues>, inputValue: String): String {
        for (i in ssaNValues) {
            if (i.label.equals(inputValue, ignoreCase = true)) {
                return i.label
            }
        }
        return ""
    }

    /**
     * Uses the same first-match rule as getSelectedItem, returning the id or "".
     */
    private fun getSelectedItemId(ssaNValues: ArrayList<SSANData.SSANValues>, inputValue: String): String {
        for (i in ssaNValues) {
            if (i.label.equals(inputValue, ignoreCase = true)) {
                return i.id
            }
        }
        return ""
    }


    /**
     * Returns the index of the first matching label, or -1 when none matches.
     */
    private fun getSelectedItemPosition(ssaNValues: ArrayList<SSANData.SSANValues>, inputValue: String): Int {
        for (i in ssaNValues) {
            if (i.label.equals(inputValue, ignoreCase = true)) {
                return ssaNValues.indexOf(i)
            }
        }
        return -1
    }

    private fun fetchFields() {
        val msgBody: String
        val inputValue = mAutoCompleteTextView.text.toString().trim { it <= ' ' }
        // An empty input gives "Please enter <label>". An input that matches no label gives
        // "Please enter a valid <label in title case>". An input that matches gives no message.
        if (inputValue.length == 0) {
            msgBody = "Please enter " + mField.label
        } else if (!isUserInputMatches(inputValue)) {
            msgBody = "Please enter a valid " + FormBuilderUtils.toTitleCase(mField.label)
        } else {
            msgBody = ""
        }
        if (!TextUtils.isEmpty(msgBody)) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = msgBody
            mField.errorMsg = msgBody
        } else { //input is validated
            // selectedPosition cannot be -1 here, because isUserInputMatches has just found a
            // label using the same equality rule.
            val selectedPosition = getSelectedItemPosition(mField.ssanDataList, inputValue)
            mField.setRefValue(inputValue)
            mField.refFieldId = getSelectedItemId(mField.ssanDataList, inputValue)
            Util.hideKeyboard(mAutoCompleteTextView)
            // Moving focus to the parent layout takes it off the text box after the keyboard is
            // hidden.
            rlMain.requestFocus()
            FormBuilder.getInstance().setSANDataSelected(mField.id, mField.ssanDataList.get(selectedPosition).label, mField.ssanDataList.get(selectedPosition).id)
        }
    }

    /**
     * Returns false when the list is null or empty; otherwise it is true on the first label equal
     * to the input, ignoring case.
     */
    private fun isUserInputMatches(inputValue: String): Boolean {
        var status = false
        val ssanDataList = mField.ssanDataList
        if (ssanDataList != null && ssanDataList.size > 0) {
            for (i in ssanDataList) {
                if (i.label.equals(inputValue, ignoreCase = true)) {
                    status = true
                    break
                }
            }
        }
        return status
    }

    /**
     * The adapter is rebuilt on each bind from the current list. Picking an item sets the text,
     * which runs onTextChanged, and then validates it through fetchFields.
     */
    private fun setAutocompleteDynamic() {
        val values = ArrayList<String>()
        for (v in mField.ssanDataList) {
            values.add(v.label)
        }
        val autoCompleteAdapter = AutoCompleteAdapter(
            APBLibApp.context,
            R.layout.spinner_item, values
        )
        mAutoCompleteTextView.setAdapter(autoCompleteAdapter)
        mAutoCompleteTextView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mAutoCompleteTextView.setText(parent.adapter.getItem(position).toString())
                fetchFields()
            }
    }

    /**
     * rlMain is assigned here, after the property initializers. Focus goes to the parent layout so
     * the text box does not start out focused.
     */
    init {
        rlMain = itemView.findViewById<View>(R.id.item_form_ssan_parent) as RelativeLayout
        mAutoCompleteTextView.clearFocus()
        textInputLayout.clearFocus()
        rlMain.requestFocus()
    }
}
