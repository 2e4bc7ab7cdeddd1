/*
 * Builds and shows five modal dialogs for a send-money flow: MPIN entry, OTP entry, beneficiary
 * verification success, beneficiary verification failure and a general alert. Each method inflates
 * its own layout, fills in its views and wires its buttons to the caller's optional listener. It
 * then makes the window background transparent, marks the dialog non-cancelable, shows it and
 * returns it so the caller can dismiss it later. The OTP dialog uses disableButton and
 * enableButton to keep OK greyed and inert until six characters are entered.
 */
package com.zalmevex.apblib.sendmoney.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock
import com.chaos.view.PinView

/**
 * Holds no state of its own. Every function lives in the companion, so callers use
 * MPinDialog.showMPinDialog(...) and the others without creating an instance.
 */
class MPinDialog {
    companion object {
        fun showMPinDialog(
            context: Activity,
            listener: MPinDialogClickListener?,
        ): AlertDialog {
            val dialog: AlertDialog = AlertDialog.Builder(context).create()
            val inflater: LayoutInflater = context.layoutInflater
            // The view is inflated with no parent, so the layout's root params are not applied
            // here. The view is attached to the dialog later through setView.
            val dialogView: View = inflater.inflate(R.layout.mpin_bene_dialog, null)

            val okBttn = dialogView.findViewById<Button>(R.id.btn_dialog_trans_ok)
            val cancelBttn = dialogView.findViewById<Button>(R.id.btn_dialog_trans_cancel)
            val pin_view = dialogView.findViewById<PinView>(R.id.pin_view)
            // Masks the typed digits like a password field.
            pin_view.setPasswordHidden(true)
            pin_view.requestFocus()
            // Passes the entered text with no length check and does not dismiss the dialog. The
            // listener must close it through the returned reference, and with a null listener the
            // tap does nothing.
            okBttn.setOnClickListener {
                listener?.onOkClicked(pin_view.text.toString())
            }
            // Unlike the other dialogs, cancel here dismisses the dialog directly and never calls
            // onCancelClicked.
            cancelBttn.setOnClickListener {
                dialog.dismiss()
            }
            // A transparent window lets the layout's own background and shape show instead of the
            // default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The back key and taps outside cannot close the dialog, so only the button handlers
            // or the caller end it.
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            dialog.show()
            return dialog
        }

        fun showOTPDialog(
            context: Activity,
            listener: MPinDialogClickListener?,
        ): AlertDialog {
            val dialog: AlertDialog = AlertDialog.Builder(context).create()
            val inflater: LayoutInflater = context.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.bene_otp_dialog, null)
            val okBttn = dialogView.findViewById<Button>(R.id.btn_dialog_trans_ok)
            val cancelBttn = dialogView.findViewById<Button>(R.id.btn_dialog_trans_cancel)
            val pin_view = dialogView.findViewById<PinView>(R.id.pin_view)
            pin_view.setPasswordHidden(true)
            pin_view.requestFocus()

            // OK starts disabled because the pin is empty when the dialog opens.
            disableButton(okBttn)

            // OK is only enabled once a full 6-digit OTP has been entered
            pin_view.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // At 5 characters OK stays disabled and at 6 it is enabled. Deleting back
                        // to 5 disables it again, because the check runs after every edit.
                        if (s != null && s.length == 6) {
                            enableButton(okBttn)
                        } else {
                            disableButton(okBttn)
                        }
                    }
                },
            )
            okBttn.setOnClickListener {
                listener?.onOkClicked(pin_view.text.toString())
            }
            cancelBttn.setOnClickListener {
                // Cancel does not dismiss the dialog here. Closing it is left to the listener.
                listener?.onCancelClicked()
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            dialog.show()
            return dialog
        }

        fun showBeneSuccessDialog(
            context: Activity,
            addBeneficiaryBlock: AddBeneficiaryBlock,
            listener: MPinDialogClickListener?,
        ): AlertDialog {
            val dialog: AlertDialog = AlertDialog.Builder(context).create()
            val inflater: LayoutInflater = context.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.bene_verification_success_dialog, null)
            val beneName = dialogView.findViewById<TextView>(R.id.expanded_bene_name)
            val accountNumber = dialogView.findViewById<TextView>(R.id.expanded_account_number)
            val bankName = dialogView.findViewById<TextView>(R.id.expanded_bank_name)
            val ifscCode = dialogView.findViewById<TextView>(R.id.expanded_ifsc_code)
            // The success dialog shows beneNameFromAPI, whereas the failure dialog shows
            // beneficiaryName.
            beneName.text = addBeneficiaryBlock.beneNameFromAPI
            accountNumber.text = addBeneficiaryBlock.bankAccountNumber
            bankName.text = addBeneficiaryBlock.bankName
            ifscCode.text = addBeneficiaryBlock.ifscCode
            val saveBttn = dialogView.findViewById<Button>(R.id.save_bttn)
            val cancelBttn = dialogView.findViewById<Button>(R.id.cancel_bttn)
            saveBttn.setOnClickListener {
                // No text is collected in this dialog, so an empty string is passed. onOkClicked
                // means "save" here.
                listener?.onOkClicked("")
            }
            cancelBttn.setOnClickListener {
                listener?.onCancelClicked()
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            dialog.show()
            return dialog
        }

        /**
         * Its listener is a BeneDialogClickListener rather than an MPinDialogClickListener. The
         * save-later button reports through onOkClicked("").
         */
        fun showBeneFailureDialog(
            context: Activity,
            addBeneficiaryBlock: AddBeneficiaryBlock,
            reason: String?,
            listener: BeneDialogClickListener?,
        ): AlertDialog {
            val dialog: AlertDialog = AlertDialog.Builder(context).create()
            val inflater: LayoutInflater = context.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.bene_verification_failure_dialog, null)
            val beneName = dialogView.findViewById<TextView>(R.id.expanded_bene_name)
            val accountNumber = dialogView.findViewById<TextView>(R.id.expanded_account_number)
            val bankName = dialogView.findViewById<TextView>(R.id.expanded_bank_name)
            val ifscCode = dialogView.findViewById<TextView>(R.id.expanded_ifsc_code)
            val reasonText = dialogView.findViewById<TextView>(R.id.reason_tv)
            // When reason is null or empty, the reason view keeps the visibility set in the
            // layout. It is made visible only when there is text to show.
            if (!reason.isNullOrEmpty()) {
                reasonText.visibility = View.VISIBLE
                reasonText.text = reason
            }
            beneName.text = addBeneficiaryBlock.beneficiaryName
            accountNumber.text = addBeneficiaryBlock.bankAccountNumber
            bankName.text = addBeneficiaryBlock.bankName
            ifscCode.text = addBeneficiaryBlock.ifscCode
            val saveLaterBttn = dialogView.findViewById<Button>(R.id.save_later_bttn)
            val cancelBttn = dialogView.findViewById<Button>(R.id.cancel_bttn)
            saveLaterBttn.setOnClickListener {
                listener?.onOkClicked("")
            }
            cancelBttn.setOnClickListener {
                listener?.onCancelClicked()
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            dialog.show()
            return dialog
        }

        /**
         * showCancel and isError default to false. Because listener sits between them, a caller
         * setting isError must pass it by name or fill in every earlier argument.
         */
        fun showAftDialog(
            context: Activity,
            message: String,
            showCancel: Boolean = false,
            listener: MPinDialogClickListener?,
            isError: Boolean = false,
        ): AlertDialog {
            val dialog: AlertDialog = AlertDialog.Builder(context).create()
            val inflater: LayoutInflater = context.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.aft_upgrade_alert_layout, null)
            val alertText = dialogView.findViewById<TextView>(R.id.alert_text)
            val okBttn = dialogView.findViewById<Button>(R.id.save_bttn)
            val cancelBttn = dialogView.findViewById<Button>(R.id.cancel_bttn)
            val statusImage = dialogView.findViewById<ImageView>(R.id.success_image)
            alertText.text = message
            // isError picks the label and the icon together. true gives "Proceed" with the error
            // icon, and false gives "Okay" with the success icon.
            if (isError) {
                okBttn.text = "Proceed"
                statusImage.setImageResource(R.drawable.baseline_error_outline_24)
            } else {
                okBttn.text = "Okay"
                statusImage.setImageResource(R.drawable.bene_success)
            }
            if (showCancel) {
                cancelBttn.visibility = View.VISIBLE
            } else {
                // GONE is used rather than INVISIBLE, so the hidden cancel button takes no space
                // in the layout.
                cancelBttn.visibility = View.GONE
            }
            okBttn.setOnClickListener {
                listener?.onOkClicked("")
            }
            cancelBttn.setOnClickListener {
                listener?.onCancelClicked()
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            dialog.show()
            return dialog
        }

        /**
         * Sets both isEnabled and isClickable. The SRC_IN grey filter paints the background's
         * opaque area grey while keeping its shape.
         */
        internal fun disableButton(button: View) {
            button.isEnabled = false
            button.isClickable = false
            button.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
        }

        internal fun enableButton(button: View) {
            button.isEnabled = true
            button.isClickable = true
            // Clearing the filter brings back the background colour that was there before
            // disableButton ran.
            button.background.clearColorFilter()
        }
    }
}
