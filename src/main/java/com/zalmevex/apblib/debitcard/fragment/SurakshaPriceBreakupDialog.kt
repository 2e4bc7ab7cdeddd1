/*
 * Shows a dialog that breaks a price down into debit card, Suraksha and total charge strings. The
 * caller supplies these values through setSurakshaValues before the view is created. onCreateView
 * copies them into the views once, so values set later appear only if the view is inflated again.
 * Both the OK and the cancel buttons simply dismiss the dialog.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalmevex.apblib.databinding.SurakshaBreakupDialogBinding

class SurakshaPriceBreakupDialog : DialogFragment() {

    private var _binding: SurakshaBreakupDialogBinding? = null
    private val binding get() = _binding!!

    private var surakshaCharge: String? = null
    private var debitCharge: String? = null
    private var totalCharge: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SurakshaBreakupDialogBinding.inflate(inflater, container, false)

        // A null value leaves the TextView empty.
        binding.tvDebitCardCharge.text = debitCharge
        binding.tvSurakshaCharge.text = surakshaCharge
        binding.tvTotalAmt.text=totalCharge

        binding.buttonOk.setOnClickListener {
            dismiss()
        }

        binding.iBCancel.setOnClickListener {
            dismiss()
        }



        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setSurakshaValues(surakshaCharge: String?, debitCharge: String?, totalCharge: String?) {
        this.surakshaCharge = surakshaCharge
        this.debitCharge = debitCharge
        this.totalCharge=totalCharge
    }
}
