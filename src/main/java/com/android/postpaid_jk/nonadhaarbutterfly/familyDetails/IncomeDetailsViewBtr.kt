/*
 * Shows three pick-from-list fields (individual income, family income and reason for multiple
 * connections) and returns their text to a form. setListItemsToView gives the same income list to
 * both income pickers and wires their selection callbacks. setReasonForMultiConnection does the
 * same for the reason picker. Each income pick records its list position, and the two positions
 * are compared so that family income never sits earlier in the list than individual income.
 * setIncome restores saved text, and validateInputs checks that order and that no field is empty
 * before the form moves on.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.familyDetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import com.android.postaid_jnk.databinding.FincomeDetailsViewBtrBinding
import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr
import com.android.postpaid_jk.utils.CommonUtilities

class IncomeDetailsViewBtr(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr)
{
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Created in init before initViews runs; every other method reads the fields through it.
     */
    private lateinit var binding: FincomeDetailsViewBtrBinding
    private var familyDetailsWrapperView: FamilyDetailsWrapperViewBtr? = null

    /**
     * List positions of the current picks. -1 means nothing is picked yet or, for family income,
     * that a restored label was not found in incomeItems.
     */
    private var familyIncomeIndex: Int = -1
    private var individualIncomeIndex: Int = -1
    /**
     * Kept only so saved labels can be mapped back to positions. It stays null until
     * setListItemsToView runs.
     */
    private var incomeItems: List<ClickToSelectStringItemBtr>? = null

    init
    {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout as a child of this LinearLayout, so no
        // separate addView is needed.
        binding = FincomeDetailsViewBtrBinding.inflate(inflater, this, true)
        initViews()
    }

    private fun initViews()
    {
    }

    private fun onIndividualIncomeSelected(item: ClickToSelectStringItemBtr?, position: Int, isDefaultSelection: Boolean)
    {
        individualIncomeIndex = position
        binding.secondSelectEditText.setText(item?.getLabel().toString())
    }

    private fun onFamilyIncomeSelected(item: ClickToSelectStringItemBtr?, position: Int, isDefaultSelection: Boolean)
    {
        familyIncomeIndex = position
        // Positions stand in for amounts. With individual income at position 3, picking family
        // income at position 1 gives 3 > 1, so the pick is undone, the field is emptied and the
        // index goes back to -1.
        if (individualIncomeIndex > position)
        {
            familyIncomeIndex = -1
            binding.selectEditText.setText("")
            Toast.makeText(context, "Family income can not be less than individual income", Toast.LENGTH_SHORT).show()
            return
        }

        binding.selectEditText.setText(item?.getLabel().toString())
    }

    private fun onReasonSelected(item: ClickToSelectStringItemBtr?, position: Int, isDefaultSelection: Boolean)
    {
        binding.thirdSelectEditText.setText(item?.getLabel().toString())
    }

    /**
     * These getters return the displayed text rather than the positions, so values restored by
     * setIncome count even before any pick is made.
     */
    fun getFamilyIncome() = binding.selectEditText.text.toString()

    fun getIndividualIncome() = binding.secondSelectEditText.text.toString()

    fun getReasonForMultipleConnections() = binding.thirdSelectEditText.text.toString()

    fun validateInputs(): Boolean
    {
        // Checked first and on positions only. Both at -1 passes, but an individual pick at 2 with
        // family still at -1 gives 2 > -1, which clears the family field.
        if (individualIncomeIndex > familyIncomeIndex)
        {
            familyIncomeIndex = -1
            binding.selectEditText.setText("")
            Toast.makeText(context, "Family income can not be less than individual income", Toast.LENGTH_SHORT).show()
            return false
        }

        // The income fields are tested untrimmed, while the reason below is trimmed, so a reason
        // made only of spaces is rejected.
        if (binding.secondSelectEditText.text.toString().isEmpty())
        {
            binding.secondSelectEditText.requestFocus()
            Toast.makeText(context, "Please enter individual income", Toast.LENGTH_SHORT).show()
            return false
        }

        if (binding.selectEditText.text.toString().isEmpty())
        {
            binding.selectEditText.requestFocus()
            Toast.makeText(context, "Please enter family income", Toast.LENGTH_SHORT).show()
            return false
        }

        if (binding.thirdSelectEditText.text.toString().trim().isEmpty())
        {
            binding.thirdSelectEditText.requestFocus()
            Toast.makeText(context, "Please enter reason for multiple connections", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Restores text and, when its label is found in the income list, the family index; the
     * individual index stays at -1 until a new individual pick follows.
     */
    fun setIncome(personalBean: PersonalDetailsBean)
    {
        if (CommonUtilities.isNotBlank(personalBean.getIndividualYIncome()))
            binding.secondSelectEditText.setText(personalBean.getIndividualYIncome())

        if (CommonUtilities.isNotBlank(personalBean.getFamilyYIncome()))
        {
            binding.selectEditText.setText(personalBean.getFamilyYIncome())
            // This resolves to -1 while incomeItems is still null. setListItemsToView repeats the
            // lookup once the list arrives.
            familyIncomeIndex = indexOfIncome(getFamilyIncome())
        }

        if (CommonUtilities.isNotBlank(personalBean.getReasonForMultipleConnection()))
            binding.thirdSelectEditText.setText(personalBean.getReasonForMultipleConnection())
    }

    fun setListItemsToView(incomeList: java.util.ArrayList<ClickToSelectStringItemBtr>)
    {
        incomeItems = incomeList
        // Only fills a missing index, so a position already set by a pick or by setIncome is kept.
        // Because of this, setIncome and this call may come in either order.
        if (familyIncomeIndex == -1)
            familyIncomeIndex = indexOfIncome(getFamilyIncome())
        (binding.secondSelectEditText as ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>).setItems(incomeList)
        (binding.secondSelectEditText as ClickToSelectEditTextBtr<ClickToSelectStringItemBtr?>).setOnItemSelectedListener { item, position, isDefaultSelection ->
            onIndividualIncomeSelected(item, position, isDefaultSelection)
        }

        (binding.selectEditText as ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>).setItems(incomeList)
        (binding.selectEditText as ClickToSelectEditTextBtr<ClickToSelectStringItemBtr?>).setOnItemSelectedListener { item, position, isDefaultSelection ->
            onFamilyIncomeSelected(item, position, isDefaultSelection)
        }
    }

    fun setReasonForMultiConnection(reasonForMultipleConnections: java.util.ArrayList<ClickToSelectStringItemBtr>)
    {
        (binding.thirdSelectEditText as ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>).setItems(reasonForMultipleConnections)
        (binding.thirdSelectEditText as ClickToSelectEditTextBtr<ClickToSelectStringItemBtr?>).setOnItemSelectedListener { item, position, isDefaultSelection ->
            onReasonSelected(item, position, isDefaultSelection)
        }
    }

    private fun indexOfIncome(label: String): Int =
        incomeItems?.indexOfFirst { it.getLabel().toString() == label } ?: -1

    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperViewBtr)
    {
        this.familyDetailsWrapperView = familyDetailsWrapperView
    }
}
