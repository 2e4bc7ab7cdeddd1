/*
 * Shows a non-cancelable dialog with no title, a nationality error message and one OK button that
 * closes it. onCreateView inflates the binding and sets up the window. onViewCreated then sets the
 * fonts and registers the click listener. onDestroyView clears the binding.
 */
package com.zalmevex.apblib.onboarding.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.DilaogNationalityErrBinding
import com.zalmevex.apblib.dialog.APBBaseDialogFragment
import com.zalmevex.apblib.util.Util

class DialogNationalityErr : APBBaseDialogFragment(), View.OnClickListener {

    private var _binding: DilaogNationalityErrBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private fun init(){
        binding.tvDialogErrText.typeface = Util.getTondoRegularTypeFace(context)
        binding.btnDialogErrOk.typeface = Util.getTondoBoldTypeFace(context)
        binding.btnDialogErrOk.setOnClickListener(this)
    }

    companion object {
        /**
         * Each read builds a new fragment rather than returning a shared one.
         */
        val instance: DialogNationalityErr
            get() = DialogNationalityErr()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onClick(view: View?) {
        if(view != null) {
            when(view.id) {
                R.id.btn__dialog_err_ok -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DilaogNationalityErrBinding.inflate(inflater)
        // The title feature has to be removed before the dialog's content is shown, and the !!
        // throws if no dialog exists.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
