/*
 * Helpers for secure text entry that adjust input fields and steer the user toward an accepted
 * keyboard. The getInputType overloads reduce an EditText's inputType through a fixed table, and
 * applyEnglishKeyboardLocale walks a view tree to force en-US, ASCII-only input. isAvailableGBoard
 * checks the enabled input methods against the same four SecureConst ids that
 * isAvailableDefaultboard lists. openDefaultKeyboard and openInputSettings launch through
 * ActivityUtils.startSecureActivity on APBLibApp.activity, not on the context passed in.
 */
package com.garnerex.retailer.core.secureView

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.core.ActivityUtils
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import kotlin.jvm.JvmStatic

object Utils {

    /**
     * Matches the whole inputType value, not single bits, so a field with any extra flag falls to
     * else and keeps its type. Example: TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_WORDS is 1 or 8192 =
     * 8193 and maps to TYPE_TEXT_FLAG_CAP_SENTENCES, 16384, which carries no class bits.
     */
    fun getInputType(editText: TextInputEditText): Int {
        return when (editText.inputType) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS -> InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            // Password variations, with or without TYPE_CLASS_TEXT and NO_SUGGESTIONS, all
            // collapse to the bare variation value 128.
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            // The SecureConst value is compared as a whole and mapped to a numeric password field.
            SecureConst.NEW_TYPE_NUMBER_VARIATION_PASSWORD -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            InputType.TYPE_CLASS_PHONE -> InputType.TYPE_CLASS_PHONE
            InputType.TYPE_CLASS_DATETIME -> InputType.TYPE_CLASS_DATETIME
            InputType.TYPE_CLASS_NUMBER -> InputType.TYPE_CLASS_NUMBER
            InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS -> InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            else -> editText.inputType
        }
    }

    /**
     * Builds a new list of the four accepted ids on each call without checking the device, so it
     * is never empty.
     */
    fun isAvailableDefaultboard(): ArrayList<String> {
        val availableValues = arrayListOf<String>()
        availableValues.add(SecureConst.GBOARD)
        availableValues.add(SecureConst.SAMSUNGBOARD_NEW)
        availableValues.add(SecureConst.SAMSUNGBOARD_OLD)
        availableValues.add(SecureConst.SWIFTBOARD)
        return availableValues
    }

    /**
     * True when any enabled input method's id equals one of the four ids, ignoring case. It checks
     * enabled keyboards, not the selected one, and no enabled methods gives false.
     */
    fun isAvailableGBoard(context: Context): Boolean {
        val mInputAvailable =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val mInputMethodProperties = mInputAvailable.enabledInputMethodList
        return mInputMethodProperties.any {
            it.id.equals(
                SecureConst.GBOARD,
                ignoreCase = true
            ) || it.id.equals(
                SecureConst.SAMSUNGBOARD_NEW,
                ignoreCase = true
            ) || it.id.equals(
                SecureConst.SAMSUNGBOARD_OLD,
                ignoreCase = true
            ) || it.id.equals(SecureConst.SWIFTBOARD, ignoreCase = true)
        }
    }

    /**
     * act only supplies the toast's context. Only ActivityNotFoundException is caught, so other
     * launch failures reach the caller.
     */
    fun openDefaultKeyboard(act: Context) {
        try {
            // Opening the default keyboard's link
            ActivityUtils.startSecureActivity(
                APBLibApp.activity,
                Intent(Intent.ACTION_VIEW, Uri.parse(SecureConst.DEFAULT_GBOARD))
            )
        } catch (anfe: ActivityNotFoundException) {
            // If no activity can handle the link, show a message to the user
            Toast.makeText(act, act.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The context argument is not used, and no exception is caught here.
     */
    fun openInputSettings(activity: Context) {
        val newFragment = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        newFragment.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ActivityUtils.startSecureActivity(APBLibApp.activity, newFragment);
    }

    /**
     * listener may be null. setCancelable(false) keeps back presses and outside taps from closing
     * the dialog. Any exception is logged under the APBLibApp tag and swallowed, so the caller
     * gets no sign of failure.
     */
    fun showWarningDialog(
        activity: Context,
        message: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        try {
            val dialog = AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", listener).create()
            dialog.dismiss()
            if (!dialog.isShowing) {
                dialog.show()
            }
        } catch (e: java.lang.Exception) {
            LogUtils.errorLog("APBLibApp", "[EXCEPTION]", e)
        }
    }

    /**
     * Same table as the TextInputEditText overload. Kotlin picks that overload for a value
     * statically typed as TextInputEditText, and both return the same result.
     */
    fun getInputType(editText: EditText): Int {
        return when (editText.inputType) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS -> InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            SecureConst.NEW_TYPE_NUMBER_VARIATION_PASSWORD -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            InputType.TYPE_CLASS_PHONE -> InputType.TYPE_CLASS_PHONE
            InputType.TYPE_CLASS_DATETIME -> InputType.TYPE_CLASS_DATETIME
            InputType.TYPE_CLASS_NUMBER -> InputType.TYPE_CLASS_NUMBER
            InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS -> InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            else -> editText.inputType
        }
    }

    @JvmStatic
    fun applyEnglishKeyboardLocale(view: View) {

        // Recurses depth-first: EditTexts are changed, each child of a ViewGroup is visited, and
        // any other view is left alone.
        if (view is EditText) {
            view.setTextLocale(Locale("en", "US"))
            // Ask the keyboard for ASCII-capable input
            view.imeOptions = view.imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII

            // Masking with TYPE_CLASS_NUMBER (2) lets number fields pass. A phone field passes
            // too, since 3 and 2 = 2, while datetime gives 4 and 2 = 0 and does not.
            if (view.inputType and InputType.TYPE_CLASS_NUMBER == InputType.TYPE_CLASS_NUMBER) {
                // Only the ten ASCII digits are accepted afterwards, so signs and decimal points
                // are rejected.
                view.keyListener = DigitsKeyListener.getInstance("0123456789")
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyEnglishKeyboardLocale(view.getChildAt(i))
            }
        }
    }
}
