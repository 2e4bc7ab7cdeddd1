/*
 * Checks the device's default input method against the accepted list from Utils. When it isn't
 * listed, it shows a warning dialog whose button sends the user to the input settings or to the
 * default keyboard.
 */
package com.garnerex.core.ext

import android.app.Activity
import android.content.DialogInterface
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.garnerex.retailer.core.secureView.SecureConst
import com.garnerex.retailer.core.secureView.Utils

fun Activity.validateKeyboard(): Boolean {
    var isValid = true
    try {
        if (contentResolver != null) {
            val inputMethodName = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            // A null setting makes this call throw, and the catch below then keeps the result
            // true.
            if(inputMethodName.isNotEmpty()){
                if (!Utils.isAvailableDefaultboard().contains(inputMethodName)) {
                    // The result turns false before the user answers the dialog, so the caller
                    // learns of the problem at once while the dialog stays up.
                    isValid = false
                    Utils.showWarningDialog(this, SecureConst.GBOARD_MSG, DialogInterface.OnClickListener { dialog, which ->
                        if (!isFinishing && Utils.isAvailableGBoard(this)) {
                            dialog?.dismiss()
                            Utils.openInputSettings(this)
                            finish()
                            // Closes the app's other activities too; the listener then returns,
                            // so openDefaultKeyboard runs only when the earlier check fails.
                            ActivityCompat.finishAffinity(this)
                            return@OnClickListener
                        }
                        // Reached when the activity is finishing or the Utils check fails; the
                        // user is then pointed to the default keyboard instead of the input
                        // settings.
                        Utils.openDefaultKeyboard(this)
                    })
                }
            }
        }
    } catch (e: Exception) {
        // a failed lookup leaves the current result unchanged
    }
    return isValid
}
