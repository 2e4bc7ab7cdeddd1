/*
 * Every constructor ends in init, which turns off long-press, text selection and both action-mode
 * menus. onTextContextMenuItem still refuses paste, copy and cut if they are requested another
 * way. onCreateInputConnection changes what the keyboard is told about the field.
 */
package com.garnerex.retailer.core.secureView

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.google.android.material.textfield.TextInputEditText

/**
 * Input field for secret values: no copy, cut or paste menu, no learning by the keyboard, and the
 * keyboard is told the type from Utils.getInputType.
 */
open class SecureInputView : TextInputEditText {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = NoMenuCallback
        // The selection callback covers copy and cut, and the insertion callback covers the paste
        // popup at the cursor handle.
        customInsertionActionModeCallback = NoMenuCallback
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        // This runs after super has filled outAttrs, so the keyboard sees Utils.getInputType's
        // value instead of the view's own inputType.
        outAttrs.inputType = Utils.getInputType(this as TextInputEditText)
        // The or keeps the other IME options that super set.
        outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
        return connection
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText || id == android.R.id.copy || id == android.R.id.cut) {
            // Returning false means the text is not changed and the clipboard is not touched.
            return false
        }
        return super.onTextContextMenuItem(id)
    }

    private object NoMenuCallback : ActionMode.Callback {
        /**
         * Returning false cancels the action mode, so no menu appears.
         */
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}
