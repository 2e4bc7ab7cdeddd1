/*
 * Inflates one row's views on construction, then setup wires the row to its
 * FamilyDetailsWrapperViewBtr by filling the operator choices from the wrapper's operatorList,
 * hooking relationship picks to name autofill, and sending remove clicks back to the wrapper. The
 * setters fill fields from stored data and the getters read them back as text. The wrapper (for
 * the self name) and fatherName are the only state used on selection.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.familyDetails

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import com.android.postaid_jnk.databinding.FamilyDetailsViewBtrBinding
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr
import com.android.postpaid_jk.utils.CommonUtilities
import com.google.android.material.textfield.TextInputEditText

/**
 * One family member row of FamilyDetailsWrapperViewBtr: name, operator, mobile number and
 * relationship, with a remove button.
 */
class FamilyDetailsViewBtr @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflating with attachToParent true adds the views to this layout at once, so the getters
     * below read the binding at each access rather than caching views.
     */
    private val binding = FamilyDetailsViewBtrBinding.inflate(LayoutInflater.from(context), this, true)
    private val nameEditText: TextInputEditText get() = binding.textInputEditText
    private val phoneEditText: TextInputEditText get() = binding.secondEditText
    /**
     * The select fields are cast to String-typed selectors so setItems and the item listener take
     * plain strings; the cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val operatorEditText get() = binding.selectEditText as ClickToSelectEditTextBtr<String>
    @Suppress("UNCHECKED_CAST")
    private val relationEditText get() = binding.secondSelectEditText as ClickToSelectEditTextBtr<String>

    private var wrapper: FamilyDetailsWrapperViewBtr? = null
    private var activity: Activity? = null
    /**
     * Used only when Father is picked; if setFatherName was not called first, picking Father fills
     * nothing.
     */
    private var fatherName: String? = null
    private var isSelf = false
    private var isNonRemovable = false

    fun setup(wrapper: FamilyDetailsWrapperViewBtr, activity: Activity?) {
        this.wrapper = wrapper
        this.activity = activity
        // Operators with no name are dropped, and a null operatorList leaves an empty choice list.
        operatorEditText.setItems(wrapper.operatorList?.mapNotNull { it.operatorName } ?: emptyList())
        relationEditText.setOnItemSelectedListener { item, _, _ -> onRelationshipSelected(item) }
        // The row does not remove itself; the wrapper decides what removal does.
        binding.button.setOnClickListener { wrapper.removeFamilyMember(this) }
    }

    fun setListItemsToView(relationshipList: List<String>) {
        relationEditText.setItems(relationshipList)
    }

    // Choosing Self or Father fills the name the wrapper's listener or the form gave for them.
    private fun onRelationshipSelected(relationship: String) {
        val knownName = when {
            relationship.equals("Self", true) -> wrapper?.listener?.getName()
            relationship.equals("Father", true) -> fatherName
            else -> null
        }
        // A null or blank known name leaves whatever the user typed; e.g. picking "self" while the
        // listener is null keeps the current name.
        if (CommonUtilities.isNotBlank(knownName)) setName(knownName)
    }

    fun getMemberPhoneNumberEditText(): TextInputEditText = phoneEditText

    fun getMemberRelationItemEditText(): TextInputEditText = relationEditText

    fun setName(name: String?) {
        nameEditText.setText(name)
    }

    fun setFatherName(fatherName: String?) {
        this.fatherName = fatherName
    }

    fun setRelationship(relationship: String?) {
        relationEditText.setText(relationship)
    }

    fun setNumber(number: String?) {
        phoneEditText.setText(number)
    }

    fun setoperator(operator: String?) {
        operatorEditText.setText(operator)
    }

    fun setIsSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    fun setIsNonRemovable(isNonRemovable: Boolean) {
        this.isNonRemovable = isNonRemovable
        // Only the button is disabled; the flag itself is just stored.
        binding.button.isEnabled = !isNonRemovable
    }

    /** Checks name, number, relationship and operator in that order; the first failure shows one toast. */
    fun validate(): Boolean {
        val message = when {
            // Trimming makes a name of only spaces count as blank, while the number is passed to
            // NumberValidateUtils untrimmed.
            CommonUtilities.isBlank(getMemberName().trim()) -> "Please enter valid family member name"
            !NumberValidateUtils.isMobileNumber(getMemberPhoneNumber()) -> "Please enter valid mobile number"
            getMemberRelationship().isBlank() -> "Please select relationship"
            getMemberOperator().isBlank() -> "Please select operator"
            else -> return true
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return false
    }

    fun getMemberName(): String = nameEditText.text.toString()

    fun getMemberPhoneNumber(): String = phoneEditText.text.toString()

    fun getMemberRelationship(): String = relationEditText.text.toString()

    fun getMemberOperator(): String = operatorEditText.text.toString()
}
