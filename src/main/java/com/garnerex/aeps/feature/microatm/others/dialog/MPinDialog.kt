/*
 * Builds the retailer MPIN entry dialogs. The first is a full-screen dialog with a masked PinView,
 * press-and-hold reveal, a toolbar showing the stored retailer balance, and a four-character check
 * before submitting. The second is a smaller, non-cancelable AlertDialog that passes on whatever
 * was typed. Both report through MPinDialogClickListener and return the dialog, so the caller
 * keeps a handle to close it. In the full-screen variant, every touch and button press is also
 * forwarded to the hosting Activity's onUserInteraction.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.chaos.view.PinView

@SuppressLint("StaticFieldLeak")
class MPinDialog {

    companion object {

        /**
         * Inflates the layout, wires the touch and click listeners, fills the balance and sets its
         * visibility, then shows the dialog before returning it. If the listener is null, Cancel
         * only hides the keyboard, and Submit only hides the keyboard or shows the toast.
         */
        fun showFullMPinDialog(
            context: Activity,
            hideToolBar: Boolean,
            listener: MPinDialogClickListener?,
        ): Dialog {

            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar);

            val mPinLayoutLayout =
                context.layoutInflater.inflate(R.layout.dialog_matm_mpin, null);

            val mPinvw = mPinLayoutLayout.findViewById<PinView>(R.id.pin_view)!!;

            val tv_toolbar_available =
                mPinLayoutLayout.findViewById<TextView>(R.id.tv_toolbar_available)!!;
            val tv_toolbar_balance =
                mPinLayoutLayout.findViewById<TextView>(R.id.tv_toolbar_balance)!!;

            // The PIN starts masked and focused, so typing goes straight into it.
            mPinvw.setPasswordHidden(true);
            mPinvw.requestFocus();

            val show_text = mPinLayoutLayout.findViewById<TextView>(R.id.show_text)!!;
            val hide_text = mPinLayoutLayout.findViewById<TextView>(R.id.hide_text)!!;

            // Touches on a dialog's window do not reach the Activity, so each one is forwarded to
            // onUserInteraction. Returning true consumes touches that land on the background.
            mPinLayoutLayout.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    context.onUserInteraction();
                    return true;
                }
            });
            // The PIN is revealed only while "Show" is held down
            show_text.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    context.onUserInteraction();
                    // The label flips to "Hide" while the finger is down and back to "Show" on
                    // release. Other actions, such as MOVE, leave the state as it is.
                    if (event!!.action == MotionEvent.ACTION_DOWN) {
                        mPinvw.setPasswordHidden(false);
                        show_text.setText("Hide");
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        mPinvw.setPasswordHidden(true);
                        show_text.setText("Show");
                    }
                    return true;
                }
            });

            val btnCancel = mPinLayoutLayout.findViewById<Button>(R.id.btn_cancel_m_pin)!!;

            btnCancel.setOnClickListener({
                context.onUserInteraction();
                // The keyboard is closed through the PinView's window token before the listener is
                // told anything.
                val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager;
                imm.hideSoftInputFromWindow(mPinvw.windowToken, 0);
                listener?.onCancelClicked();
            });

            val btnSubmit = mPinLayoutLayout.findViewById<Button>(R.id.btn_submit_m_pin)!!;
            btnSubmit.setOnClickListener({
                context.onUserInteraction();
                val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager;
                imm.hideSoftInputFromWindow(mPinvw.windowToken, 0);

                val pin: String = mPinvw.text.toString();

                // Only an entry of exactly 4 characters reaches onOkClicked. For example, "12"
                // shows the toast and leaves the dialog open with its text intact.
                if (pin.length > 0 && pin.length == 4)
                    listener?.onOkClicked(pin);
                else Toast.makeText(
                    context,
                    context.getString(R.string.enter_retailers_mpin),
                    Toast.LENGTH_LONG
                )
                    .show();
            });


            // The balance text is always filled in; hideToolBar decides only whether it is
            // visible.
            setToolBarBalance(
                context = context,
                tv_toolbar_available = tv_toolbar_available,
                tv_toolbar_balance = tv_toolbar_balance
            );

            if (hideToolBar) {
                // INVISIBLE keeps the toolbar's space, so the rest of the layout does not shift.
                hideToolbarBalance(
                    tv_toolbar_available = tv_toolbar_available,
                    tv_toolbar_balance = tv_toolbar_balance
                );
            } else {
                showToolbarBalance(
                    tv_toolbar_available = tv_toolbar_available,
                    tv_toolbar_balance = tv_toolbar_balance
                );
            }


            // The back key dismisses this dialog without calling either listener method.
            dialog.setCancelable(true);
            dialog.setContentView(mPinLayoutLayout);
            dialog.show();

            return dialog;
        }

        fun showToolbarBalance(tv_toolbar_available: TextView, tv_toolbar_balance: TextView) {
            tv_toolbar_available.visibility = View.VISIBLE;
            tv_toolbar_balance.visibility = View.VISIBLE;
        }

        fun hideToolbarBalance(tv_toolbar_available: TextView, tv_toolbar_balance: TextView) {
            tv_toolbar_available.visibility = View.INVISIBLE;
            tv_toolbar_balance.visibility = View.INVISIBLE;
        }

        fun setToolBarBalance(
            context: Activity,
            tv_toolbar_available: TextView,
            tv_toolbar_balance: TextView,
        ) {
            // The text is the rupee string plus a space, then the "Retailer Balance" preference,
            // falling back to "0" when the preference is absent.
            var toolbar_balance = context.getString(R.string.rupee_symbol) + " ";

            toolbar_balance += APBSharedPrefrenceUtil.getString("Retailer Balance", "0");

            val available_balance = "Retailer Balance";

            tv_toolbar_available.setText(available_balance);

            // The font shrinks as the text grows: 11 or more characters gets 13sp, 8 to 10 gets
            // 14sp, and under 8 gets 15sp. For example, a one-character symbol, a space and
            // "1234.50" make 9 characters, so the text is 14sp.
            if (toolbar_balance.length >= 11) {
                tv_toolbar_balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            } else if (toolbar_balance.length >= 8 && toolbar_balance.length < 11) {
                tv_toolbar_balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            } else if (toolbar_balance.length < 8) {
                tv_toolbar_balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            }

            tv_toolbar_balance.setText(toolbar_balance);

        }

        /**
         * Non-cancelable variant. OK passes the raw EditText text with no length check, and
         * neither button dismisses the dialog, so the returned AlertDialog is the only way to
         * close it.
         */
        fun showMPinDialog(
            context: Activity,
            listener: MPinDialogClickListener?,
        ): AlertDialog {
            val aD = AlertDialog.Builder(context).create();
            val mPinLayoutLayout = context.layoutInflater
                .inflate(R.layout.dialog_update_retailers_mpin, null);
            val txtMPin = mPinLayoutLayout
                .findViewById<EditText>(R.id.et_dialog_trans_mpin)!!;
            val btnOk = mPinLayoutLayout
                .findViewById<Button>(R.id.btn_dialog_trans_ok)!!;
            val btncancel = mPinLayoutLayout
                .findViewById<Button>(R.id.btn_dialog_trans_cancel)!!;


            btnOk.setOnClickListener({
                listener?.onOkClicked(txtMPin.text.toString());
            });
            btncancel.setOnClickListener({
                listener?.onCancelClicked();
            });

            aD.setCancelable(false);
            aD.setView(mPinLayoutLayout);

            aD.show();

            return aD;
        }
    }

}
