/*
 * Inflates an income form into this LinearLayout and exposes three pick-list fields: individual
 * income, family income and a reason for holding multiple connections. The selection listeners
 * compare list indices to keep the family income choice at or above the individual one. That check
 * only makes sense if the list given to setListItemsToView runs from the lowest band to the
 * highest. Several changes call clearDeclarationCheck on the wrapper set through setWrapper:
 * reason edits, reason picks, individual picks and rejected family picks. Until setWrapper runs,
 * those calls do nothing. validateInputs checks the fields in a fixed order and stops at the first
 * failure.
 */
package com.zalmevex.reverification.ui.widgets

import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalmevex.reverification.R
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.util.Utils
import com.google.android.material.textfield.TextInputLayout

class IncomeDetailsView : LinearLayout {

    /**
     * These hold the indices of the current picks in the income list, with -1 meaning no pick.
     * Each income listener reads the other one's index.
     */
    private var familyIncomeIndex = -1
    private var individualIncomeIndex = -1

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflating with this view as root attaches the layout's children to it. bindViews must
        // run afterwards, or findViewById finds nothing and the !! throws.
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.reverification_income_details, this)

        bindViews()
    }

    // View references
    private lateinit var familyIncomeTIET: ClickToSelectEditTextReverification<ClickToSelectStringItem>
    private lateinit var individualIncomeTIET: ClickToSelectEditTextReverification<ClickToSelectStringItem>
    private lateinit var reasonForTakingMultipleConnectionsTIET:
            ClickToSelectEditTextReverification<ClickToSelectStringItem>
    private lateinit var reasonForTakingMultipleConnectionsTIL: TextInputLayout

    private var wrapper: FamilyDetailsWrapperView? = null

    private fun bindViews() {
        familyIncomeTIET = findViewById<ClickToSelectEditTextReverification<ClickToSelectStringItem>>(R.id.k1)!!
        individualIncomeTIET = findViewById<ClickToSelectEditTextReverification<ClickToSelectStringItem>>(R.id.N1)!!
        reasonForTakingMultipleConnectionsTIET = findViewById<ClickToSelectEditTextReverification<ClickToSelectStringItem>>(R.id.u3)!!
        reasonForTakingMultipleConnectionsTIL = findViewById<TextInputLayout>(R.id.v3)!!

        // Every text change in the reason field clears the wrapper's declaration check. While
        // wrapper is null, this does nothing.
        reasonForTakingMultipleConnectionsTIET.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                wrapper?.clearDeclarationCheck()
            }
        })
    }

    fun getFamilyIncome(): String = familyIncomeTIET.text.toString()

    fun getIndividualIncome(): String = individualIncomeTIET.text.toString()

    fun getReasonForMultipleConnections(): String = reasonForTakingMultipleConnectionsTIET.text.toString()

    /**
     * Checks run in order: individual income, then family income, then the reason, but the reason
     * only when its layout is VISIBLE. The first empty field gets focus and a toast, and the
     * method returns false. Only the reason is trimmed, so whitespace alone fails there but passes
     * for the income fields.
     */
    fun validateInputs(): Boolean {
        if (individualIncomeTIET.text.toString().isEmpty()) {
            individualIncomeTIET.requestFocus()
            Utils.showToast("Please enter individual income")
            return false
        }

        if (familyIncomeTIET.text.toString().isEmpty()) {
            familyIncomeTIET.requestFocus()
            Utils.showToast("Please enter family income")
            return false
        }

        if (reasonForTakingMultipleConnectionsTIL.visibility == View.VISIBLE &&
            reasonForTakingMultipleConnectionsTIET.text.toString().trim().isEmpty()) {
            reasonForTakingMultipleConnectionsTIET.requestFocus()
            Utils.showToast("Please enter reason for multiple connections")
            return false
        }


        return true
    }

    fun setListItemsToView(incomeList: ArrayList<ClickToSelectStringItem>) {
        individualIncomeTIET.setItems(incomeList)
        individualIncomeTIET.setOnItemSelectedListener { _, index, _ ->
            individualIncomeIndex = index
            // This rejects an individual pick that is above an existing family pick. With family
            // at index 1 and individual picked at 3, 1 in 0 until 3 is true, so the individual
            // pick is cleared and its index reset to -1. A family index of -1 is never in the
            // range, so the first pick made is always kept.
            if (familyIncomeIndex in 0 until index) {
                individualIncomeIndex = -1
                individualIncomeTIET.clearSelection()
                Utils.showToast("Family income can not be less than individual income")
            }
            wrapper?.clearDeclarationCheck()
        }

        familyIncomeTIET.setItems(incomeList)
        familyIncomeTIET.setOnItemSelectedListener { _, index, _ ->
            familyIncomeIndex = index

            // This mirrors the check for family picks. With individual at 3 and family picked at
            // 1, 3 > 1 clears the family pick. Unlike the individual listener, the declaration
            // check is cleared only on this rejected path.
            if (individualIncomeIndex > index) {
                familyIncomeIndex = -1
                familyIncomeTIET.clearSelection()
                Utils.showToast("Family income can not be less than individual income")
                wrapper?.clearDeclarationCheck()
            }
        }
    }

    fun setReasonForMultiConnection(reasonForMultipleConnections: ArrayList<ClickToSelectStringItem>) {
        reasonForTakingMultipleConnectionsTIET.setItems(reasonForMultipleConnections)
        reasonForTakingMultipleConnectionsTIET.setOnItemSelectedListener { _, _, _ ->
            wrapper?.clearDeclarationCheck()
        }
    }

    /**
     * Hiding the field also empties the reason text, which fires the text watcher and clears the
     * declaration check. validateInputs then skips the reason, because the layout is GONE.
     */
    fun setReasonVisibility(visible: Boolean) {
        if(!visible) {
            reasonForTakingMultipleConnectionsTIL.visibility = View.GONE
            reasonForTakingMultipleConnectionsTIET.setText("")
        } else
            reasonForTakingMultipleConnectionsTIL.visibility = View.VISIBLE
    }


    /**
     * Only a reference to the wrapper is kept; the listeners above call into it.
     */
    fun setWrapper(wrapper: FamilyDetailsWrapperView) {
        this.wrapper = wrapper
    }
}
