/*
 * A compound layout with three selectable fields: family income, individual income and a reason
 * for multiple connections. The selection listeners treat a position in the shared income list as
 * its rank and reject any pick that would put family income below individual income. Each change
 * to these fields calls uncheckMultipleDeclaration on an optional wrapper, which setWrapper
 * supplies. Callers load the choice lists through setListItemsToView and
 * setReasonForMultiConnection, which also attach the listeners, and they call validateInputs
 * before reading the values.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalmevex.agilelabs.prepaid.databinding.FincomeDetailsViewBinding
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem
import com.zalmevex.agilelabs.prepaid.utils.Utils

class IncomeDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var binding: FincomeDetailsViewBinding
    /**
     * Stays null until setWrapper is called, and until then field changes notify nobody.
     */
    private var wrapper: FamilyDetailsWrapperView? = null;
    /**
     * A value of -1 means nothing is selected; otherwise it is a position in the list given to
     * setListItemsToView.
     */
    private var familyIncomeIndex = -1;
    private var individualIncomeIndex = -1;

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = FincomeDetailsViewBinding.inflate(inflater, this, true)
        // Any typing in the reason field calls uncheckMultipleDeclaration on the wrapper, in
        // addition to the reason selection listener.
        setupReasonWatcher()
    }

    private fun setupReasonWatcher() {
        binding.thirdEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wrapper?.uncheckMultipleDeclaration()
            }
        })
    }

    val familyIncome: String get() = binding.firstEditText.text.toString()

    val individualIncome: String get() = binding.secondEditText.text.toString()

    val reasonForMultipleConnections get() = binding.thirdEditText.text.toString()

    /**
     * Checks run individual, family, then reason when shown; the first empty field takes focus, shows a toast
     * and stops the check. Only the reason is trimmed, so a blank reason fails.
     */
    fun validateInputs(): Boolean {
        if (binding.secondEditText.text.toString().isEmpty()) {
            binding.secondEditText.requestFocus()
            Utils.showToast("Please enter individual income")
            return false
        }

        if (binding.firstEditText.text.toString().isEmpty()) {
            binding.firstEditText.requestFocus()
            Utils.showToast("Please enter family income")
            return false
        }

        // A hidden reason field is skipped, and hiding it through setReasonVisibility also empties
        // it.
        if (binding.thirdInputLayout.visibility == View.VISIBLE && binding.thirdEditText.text.toString().trim().isEmpty()) {
            binding.thirdEditText.requestFocus()
            Utils.showToast("Please enter reason for multiple connections")
            return false
        }

        return true
    }

    fun setListItemsToView(incomeList: ArrayList<ClickToSelectStringItem>) {
        binding.secondEditText.setItems(incomeList)
        binding.secondEditText.setOnItemSelectedListener { item, index, selected ->
            individualIncomeIndex = index
            // With family at 1 and a new individual pick at 3, 1 lies in 0 until 3, so the
            // individual pick is cleared. With no family pick (-1) the range check fails and any
            // index is kept.
            if (familyIncomeIndex in 0 until index) {
                individualIncomeIndex = -1
                binding.secondEditText.clearSelection()
                Utils.showToast("Family income can not be less than individual income")
            }
            wrapper?.uncheckMultipleDeclaration()
        }
        binding.firstEditText.setItems(incomeList)
        binding.firstEditText.setOnItemSelectedListener { item, index, selected ->
            familyIncomeIndex = index
                // This mirrors the check above: individual 2 and family 1 gives 2 > 1, so the
                // family pick is cleared. An unselected individual (-1) never exceeds it, and here
                // the wrapper is notified only on rejection.
                if (individualIncomeIndex > familyIncomeIndex) {
                    familyIncomeIndex = -1
                    binding.firstEditText.clearSelection()
                    Utils.showToast("Family income can not be less than individual income")
                    wrapper?.uncheckMultipleDeclaration()
                }
        }
    }

    fun setReasonForMultiConnection(reasonForMultipleConnections: ArrayList<ClickToSelectStringItem>) {
        binding.thirdEditText.setItems(reasonForMultipleConnections)
        binding.thirdEditText.setOnItemSelectedListener { item, index, selected ->
            wrapper?.uncheckMultipleDeclaration()
        }
    }

    fun setReasonVisibility(visible: Boolean) {
        if (!visible) {
            binding.thirdInputLayout.visibility = View.GONE
            // Clearing the text when the field is hidden stops reasonForMultipleConnections from
            // returning an old reason.
            binding.thirdEditText.setText("")
        } else {
            binding.thirdInputLayout.visibility = View.VISIBLE
        }
    }

    fun setWrapper(wrapper: FamilyDetailsWrapperView) {
        this.wrapper = wrapper
    }
}
