/*
 * A dialog that collects a ten-digit number, prefilled from shared preferences. On success it
 * swaps the host activity's frag_container_login for FragmentRetailerSummary. init wires the
 * views, the buttons and the ValidateDistNumViewModel observers, then reads "circleName" and
 * "feSessionId" through requireArguments, so the dialog must be created with arguments. Both
 * view-model streams dismiss the loading dialog and toast their message, but only the success
 * stream moves on to the summary. Outside touches don't close the dialog, and back opens
 * DialogOnBoardBack instead.
 */
package com.garnerex.retailer.feature.retonboarding.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.DialogVerifyDistBinding
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardBack
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerSummary
import com.garnerex.retailer.feature.retonboarding.viewmodel.ValidateDistNumViewModel
import com.google.android.material.textfield.TextInputLayout

class DialogDistNumber : DialogFragment(), View.OnClickListener {
    private var _binding: DialogVerifyDistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!
    private var mDistNumber: TextInputLayout? = null
    private var mView: View? = null
    private var mValidateDistNumViewModel: ValidateDistNumViewModel? = null
    private var mCircle: String? = null
    private var mFeSessionId: String? = null

    private fun init() {
        val tfRobotoReg = Util.getTondoRegularTypeFace(context)
        // mView is set in onCreateView before init runs, so the non-null assertion holds on that
        // path.
        mDistNumber = mView!!.findViewById<View>(R.id.input_layout_dialog_onboarddist_no) as TextInputLayout
        Util.setInputLayouts(mDistNumber, tfRobotoReg)
        binding.tvPromptMessage.typeface = tfRobotoReg
        binding.etDialogOnboarddistNo.setText(APBSharedPrefrenceUtil.getDistNumber())

        val mButton = mView?.findViewById<View>(R.id.btn_dialog_onboard_dist_submit) as Button
        mButton.typeface = tfRobotoReg
        mButton.setOnClickListener(this)

        val cancelButton = mView?.findViewById<View>(R.id.btn_dialog_onboard_dist_cancel) as Button
        cancelButton.typeface = tfRobotoReg
        cancelButton.setOnClickListener(this)
        mValidateDistNumViewModel = ViewModelProvider(this).get(ValidateDistNumViewModel::class.java)
        observeValDistNumLiveData()
        mCircle = requireArguments().getString("circleName")
        mFeSessionId = requireArguments().getString("feSessionId")
    }

    private fun observeValDistNumLiveData() {
        // Both observers are tied to the view lifecycle, so they stop delivering once the dialog's
        // view is destroyed.
        mValidateDistNumViewModel!!.getRetailerValidateNumLiveData().observe(viewLifecycleOwner, { s ->
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(s)
            onClickInscription()
        })

        mValidateDistNumViewModel!!.getErrorLiveData().observe(viewLifecycleOwner, { s ->
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(s)
        })
    }

    private fun onClickInscription() {
        // Dismissing first keeps the dialog from staying on top of the summary screen.
        dismiss()
        val fragRetailerSummary = FragmentRetailerSummary()
        val bundle = fragRetailerSummary.arguments
        // The replace adds no back stack entry.
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.frag_container_login, fragRetailerSummary)?.commit()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_dialog_onboard_dist_submit -> {
                // Both the shared phone validator and an exact length of 10 must pass. For
                // example, a 9-digit entry shows the invalid-number toast and stays on the dialog.
                if ((Util.isValidPhoneNumber(mDistNumber, getString(R.string.dist_invalid_number))) && binding.etDialogOnboarddistNo.length() == 10) {
                    DialogUtil.dismissLoadingDialog()
                    onClickInscription()
                } else {
                    Util.showToastS(getString(R.string.dist_invalid_number))
                }
            }
            R.id.btn_dialog_onboard_dist_cancel -> dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding = DialogVerifyDistBinding.inflate(inflater, container, false)
        mView = binding.root
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        init()
        // Only the key-up of back opens DialogOnBoardBack, so one press shows it once. Returning
        // true on that event stops the dialog from cancelling itself.
        dialog?.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                val dialogOnBoardBack = DialogOnBoardBack()
                // Shown through childFragmentManager, so DialogOnBoardBack belongs to this dialog
                // rather than to the activity.
                dialogOnBoardBack.show(childFragmentManager, "dailog")
                return@setOnKeyListener true
            }
            false
        }
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
        // Clearing the binding releases the destroyed view hierarchy.
        _binding = null
    }
}
