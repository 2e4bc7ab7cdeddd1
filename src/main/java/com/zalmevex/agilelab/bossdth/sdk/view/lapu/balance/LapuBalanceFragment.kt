/*
 * Shows the balance check screen. The user types an mPIN and taps the icon to submit. The trimmed
 * PIN goes to the activity-scoped LapuViewModel, and the LiveData it returns fills the balance
 * label. The view binding exists only between createView and onDestroyView, and initView must run
 * after createView because it reads getBinding. The other button pops the back stack.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCheckBalanceBinding
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.LapuViewModel

class LapuBalanceFragment : BaseFragment<LapuViewModel>() {

    private var binding: MbossFragmentCheckBalanceBinding? = null

    /**
     * Non-null accessor for the binding. It throws NullPointerException if read before createView
     * or after onDestroyView clears the field.
     */
    private val getBinding: MbossFragmentCheckBalanceBinding
        get() = binding!!

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = MbossFragmentCheckBalanceBinding.inflate(layoutInflater, viewGroup, false)
        return this.getBinding.root
    }

    override fun initView(view: View) {
        val binding = this.getBinding
        binding.iconView.setOnClickListener { v -> this.onSubmitClick(this, binding, v) }
        binding.checkButton.setOnClickListener { v -> this.onBackClick(this, v) }
        // The balance label stays hidden until a non-empty balance arrives from the view model.
        binding.balanceView.visibility = View.GONE
    }

    override fun createViewModel(): LapuViewModel {
        val requireActivity: FragmentActivity = this.requireActivity()
        // The view model is scoped to the activity, so every fragment of that activity that asks
        // the same way, TransactionDetailsFragment included, gets one shared LapuViewModel.
        return ViewModelProvider(requireActivity).get(LapuViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    private fun onSubmitClick(lapuBalanceFragment: LapuBalanceFragment, binding: MbossFragmentCheckBalanceBinding, view: View) {
        AppUtils.hideKeyboard(lapuBalanceFragment.activity, binding.pinEntry)
        // Submitting hides the submit icon and shows the back button, so the icon cannot be tapped
        // again on this view.
        binding.iconView.visibility = View.GONE
        binding.checkButton.visibility = View.VISIBLE
        val text = binding.pinEntry.text.toString()
        // Trims leading and trailing whitespace; the trimmed mPIN is sent for the balance
        var start = 0
        var end = text.length - 1
        var startFound = false
        while (start <= end) {
            // Any character whose code is at or below the space counts as blank, and once a
            // non-blank start is found the scan moves to the end. Example: "  1234 " ends with
            // start 2 and end 5, giving "1234". An all-blank text leaves start at the length and
            // end at length minus one, giving an empty string.
            val isBlank = (if (startFound) text[end] else text[start]) - ' ' <= 0
            if (!startFound) {
                if (!isBlank) {
                    startFound = true
                } else {
                    start++
                }
            } else if (!isBlank) {
                break
            } else {
                end--
            }
        }
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed and
        // the binding is cleared.
        viewModel.updateLapuBalance(text.subSequence(start, end + 1).toString()).observe(viewLifecycleOwner) { balance ->
            // A refused request answers an empty text (its error is shown as a dialog).
            if (balance != null && balance != "") {
                binding.balanceView.text = "₹ $balance"
                binding.balanceView.visibility = View.VISIBLE
            }
        }
    }

    private fun onBackClick(lapuBalanceFragment: LapuBalanceFragment, view: View) {
        if (lapuBalanceFragment.activity != null) {
            lapuBalanceFragment.requireActivity().onBackPressed()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): LapuBalanceFragment {
            val lapuBalanceFragment = LapuBalanceFragment()
            lapuBalanceFragment.arguments = bundle
            return lapuBalanceFragment
        }
    }
}
