/*
 * Binds a FieldText into a label and an EditText and sets keyboard, masking, length limit and
 * editability for each field. User edits go back into the field's ref value. bindData must run
 * before any text callback because mField is lateinit. The settingInputType flag keeps writes out
 * while the input type is being changed. The first bind stores the EditText's background in its
 * tag, so read-only rows can drop the background and editable rows can restore it later.
 * afterTextChanged passes non-blank edits to the VHTextWatcher given through setTextWatcher, but
 * only for fields whose formId contains "MultiAmtFields".
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.dto.FieldText
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.recylerview.interfaces.VHTextWatcher
import com.zalmevex.apblib.util.Util

class FormEditableVH2(itemView: View) : ItemVH<FieldText>(itemView), TextWatcher {
    private val tvLabel: TextView = itemView.findViewById(R.id.item_form_input_text_label)
    private val etText: EditText = itemView.findViewById(R.id.item_form_input_text_editText)
    private val llEditable2: LinearLayout = itemView.findViewById(R.id.llEditable2)
    private val vwDivider: View = itemView.findViewById(R.id.vwDivider)
    /**
     * Assigned in bindData; a text callback arriving before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mField: FieldText
    private var filter: InputFilter? = null
    private var textWatcher: VHTextWatcher? = null
    /**
     * True only while bindData changes the input type and transformation, so onTextChanged does
     * not write into mField during that span.
     */
    private var settingInputType = false

    override fun afterTextChanged(editable: Editable) {
        // Blank text such as "   " trims to "" and is not passed on, while "5" is.
        val touchedByUser = !editable.toString().trim { it <= ' ' }
            .equals("", ignoreCase = true)
        if (touchedByUser) {
            val fieldId: String = mField.formId
            // This match is case-sensitive, and setTextWatcher must already have been called for
            // such rows because textWatcher is dereferenced with !!.
            if (fieldId.contains("MultiAmtFields", false)) {
                textWatcher!!.onTextChanged(this@FormEditableVH2, editable)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Stores the trimmed text as the field's ref value on every change outside the input-type
        // block.
        if (!settingInputType) mField.setRefValue(charSequence.toString().trim { it <= ' ' })
    }

    override fun setTextWatcher(textWatcher: VHTextWatcher) {
        this.textWatcher = textWatcher
    }

    override fun bindData(field: FieldText) {
        mField = field
        settingInputType = true
        // A null inputType falls to the else branch.
        when (field.inputType) {
            FormConstants.TYPE.NUMERIC -> {
                etText.setInputType(InputType.TYPE_CLASS_NUMBER)
                etText.setTransformationMethod(null)
            }
            FormConstants.TYPE.PASSWORD -> {
                etText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                etText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                // For passwords the cursor is hidden and the selection action mode clears its menu
                // on prepare, so the selection toolbar has no copy, cut or paste items.
                etText.setCursorVisible(false)
                etText.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
                    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                        return true
                    }

                    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                        menu.clear()
                        return false
                    }

                    override fun onActionItemClicked(
                        actionMode: ActionMode,
                        menuItem: MenuItem
                    ): Boolean {
                        return false
                    }

                    override fun onDestroyActionMode(actionMode: ActionMode) {}
                })
            }
            FormConstants.TYPE.PASSWORD_NUMERIC -> {
                // The numeric password case gets the same cursor and selection lock on a number
                // keyboard.
                etText.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                etText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                etText.setCursorVisible(false)
                etText.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
                    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                        return true
                    }

                    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
                        menu.clear()
                        return false
                    }

                    override fun onActionItemClicked(
                        actionMode: ActionMode,
                        menuItem: MenuItem
                    ): Boolean {
                        return false
                    }

                    override fun onDestroyActionMode(actionMode: ActionMode) {}
                })
            }
            else -> {
                // Other types get multi-line text without suggestions and with no transformation,
                // which clears any masking left from a previous password bind.
                etText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                etText.setTransformationMethod(null)
            }
        }
        // The tag is set only while it is empty, so a later read-only bind that nulls the
        // background cannot overwrite the saved original.
        if (null == etText.tag) etText.tag = etText.background
        settingInputType = false
        // fixedValue wins over max; -1 means unset. If validation is available but both are -1,
        // no length filter is applied.
        if (mField.validation.isValidationAvailable) {
            // For example, fixedValue 10 with max 20 gives a limit of 10, and fixedValue -1 with
            // max 20 gives a limit of 20.
            if (mField.validation.fixedValue != -1) {
                val FilterArray =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(mField.validation.fixedValue))
                etText.setFilters(FilterArray)
            } else if (mField.validation.max != -1) {
                val FilterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(mField.validation.max))
                etText.setFilters(FilterArray)
            } else {
                // An empty array removes any length limit left from an earlier bind of this
                // holder.
                etText.setFilters(arrayOf())
            }
        } else {
            etText.setFilters(arrayOf())
        }
        if (field.isEditable) {
            // The listener is attached before setText, so showing refFieldValue also writes its
            // trimmed form back through onTextChanged.
            etText.addTextChangedListener(this@FormEditableVH2)
            etText.setFocusable(true)
            etText.setFocusableInTouchMode(true)
            etText.setText(mField.refFieldValue)
            // Brings back the background saved in the tag, which a read-only bind may have
            // removed.
            if (etText.tag is Drawable) {
                etText.setBackgroundDrawable(etText.tag as Drawable)
            }
            etText.setTextColor(
                ContextCompat.getColor(
                    APBLibApp.context,
                    R.color.text_label_value
                )
            )
            tvLabel.setTextColor(
                ContextCompat.getColor(
                    APBLibApp.context,
                    R.color.text_label_value
                )
            )
            vwDivider.setVisibility(View.GONE)
            etText.setClickable(true)
            // Long-click is off for both password types, which blocks selection, and on for all
            // other editable fields.
            if (field.inputType == FormConstants.TYPE.PASSWORD || field.inputType ==
                    FormConstants.TYPE.PASSWORD_NUMERIC
            ) etText.setLongClickable(false) else etText.setLongClickable(true)
        } else {
            etText.setFocusable(false)
            etText.setFocusableInTouchMode(false)
            // Read-only rows show a masked value and lose the background; the listener is
            // detached first so the masked text never reaches refValue.
            etText.removeTextChangedListener(this@FormEditableVH2)
            etText.setText(Util.maskFieldValue(mField))
            etText.setBackgroundDrawable(null)
            etText.setTextColor(
                ContextCompat.getColor(
                    APBLibApp.context,
                    R.color.text_label
                )
            )
            tvLabel.setTextColor(
                ContextCompat.getColor(
                    APBLibApp.context,
                    R.color.text_label
                )
            )
            // The divider shows only on read-only rows; editable rows hide it.
            vwDivider.setVisibility(View.VISIBLE)
            etText.setClickable(false)
            etText.setLongClickable(false)
        }
        // The label is set after either branch, so it is refreshed on every bind.
        tvLabel.text = field.label
    }
}
