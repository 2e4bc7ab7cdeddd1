/*
 * Builds a dialog holding only a progress bar and sends the back key to an optional listener,
 * which is set through setBackPressListener.
 */
package com.zalmevex.agilelab.ekyc.view.loadingview

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Progress dialog shown while a capture runs; the back key goes to the listener instead of closing
 * it.
 */
class LoadingView : DialogFragment() {

    interface DialogBackPressListener {
        fun onBackPressed()
    }

    private var backPressListener: DialogBackPressListener? = null

    fun setBackPressListener(listener: DialogBackPressListener) {
        backPressListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext())).create()
        // Back is consumed on both key down and key up, so the dialog never closes on it. The
        // listener fires only on key up, once per press, and other keys fall through.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                backPressListener?.onBackPressed()
            }
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }
}
