/*
 * A LinearLayout row that collects one family member's name, phone number, relationship and
 * operator, inflating its layout and wiring text watchers in the constructor. A
 * FamilyDetailsWrapperView passed to setWrapper supplies the loader, operator list,
 * self-relationship index, listener and removal, and every call to it is skipped while it is null.
 * Entering a 10-digit number fetches operator info and preselects the matching operator, and
 * choosing the self relationship fills in and locks the name. Edits to the name, number or
 * operator call uncheckMultipleDeclaration on the wrapper, and setDropdownItems supplies the lists
 * that memberRelationship indexes into.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import com.library.applicationcontroller.utils.ClickToSelectEditText
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalmevex.agilelabs.prepaid.databinding.FamilyDetailsViewBinding
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.google.android.material.textfield.TextInputLayout

class FamilyDetailsViewItem : LinearLayout {
    private var wrapper: FamilyDetailsWrapperView? = null
    private var isSelf: Boolean = false
    private var nonRemovable = false
    private val binding: FamilyDetailsViewBinding

    val memberPhoneNumber: String
        get() = binding.editText2.text.toString()

    val memberName: String
        get() = binding.editText1.text.toString()

    val memberRelationship: String
        get() {
            // Returns the chosen RelationList's key, not the text shown in the dropdown, by
            // indexing the dropdown's items with its selected index.
            val item =
                binding.selectEditText2.getmItems()[binding.selectEditText2.selectedIndex] as RelationList
            return item.key
        }

    val memberOperator: String
        get() = binding.selectEditText1.text.toString()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = FamilyDetailsViewBinding.inflate(inflater, this, true)
        setupListeners()
    }

    private fun lookupOperator(phoneNumber: String) {
        // Both callbacks hide the loader again, so each lookup shows it once and hides it once.
        wrapper?.showLoader()
        val controller = PrepaidNetworkController.createInstance()
        controller.fetchOperatorInfo(
            phoneNumber,
            object : WebResponseWrapper<AadhaarOperatorResponseBean>(wrapper?.listener?.fragment()) {
                override fun onFailure(error: String?) {
                    wrapper?.hideLoader()
                    // After a failed lookup the user can still pick the operator by hand.
                    binding.selectEditText1.isEnabled = true
                }

                override fun onSuccess(data: AadhaarOperatorResponseBean?) {
                    wrapper?.hideLoader()
                    data?.result?.operatorName?.let {
                        var opIndex = -1
                        // Branches are tried in order with case-insensitive contains, so the first
                        // match wins: "Bharti AIRTEL" maps to indexOfOperator("Airtel"), and a
                        // name containing both Vodafone and Idea maps to Vodafone.
                        when {
                            it.contains("Airtel", true) -> opIndex = indexOfOperator("Airtel")
                            it.contains("BSNL", true) -> opIndex = indexOfOperator("BSNL")
                            it.contains("MTNL", true) -> opIndex = indexOfOperator("MTNL")
                            it.contains("Jio", true) -> opIndex = indexOfOperator("Jio")
                            it.contains("Vodafone", true) -> opIndex = indexOfOperator("Vodafone")
                            it.contains("Idea", true) -> opIndex = indexOfOperator("Idea")
                        }
                        // opIndex stays -1 when the name matches none of the six keywords or the
                        // label is missing from the wrapper's list, and the cleared selection is
                        // then kept.
                        if (opIndex != -1)
                            binding.selectEditText1.selectItem(opIndex)
                        // Runs only when operatorName is non-null, because it sits inside the let
                        // block.
                        binding.selectEditText1.isEnabled = true
                    }
                }
            })
    }

    /**
     * Compares labels exactly and case-sensitively and returns the first matching index, or -1
     * when nothing matches or there is no wrapper or list.
     */
    fun indexOfOperator(operatorName: String): Int {
        wrapper?.operatorNameList?.forEachIndexed { index, clickToSelectStringItem ->
            if (operatorName == clickToSelectStringItem.label)
                return index
        }
        return -1
    }

    private fun setupListeners() {
        // textView acts as this row's remove control and is disabled by setIsNonRemovable.
        binding.textView.setOnClickListener { requestRemove() }

        val watcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wrapper?.uncheckMultipleDeclaration()
            }
        }
        binding.editText1.addTextChangedListener(watcher)
        binding.editText2.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // A complete 10-digit number triggers the operator lookup
                if (s.length == 10) {
                    lookupOperator(s.toString())
                    // A complete number clears any earlier error on the phone field.
                    binding.inputLayout3.error = null
                }
                wrapper?.uncheckMultipleDeclaration()
            }

            // Before every edit the operator is cleared and re-enabled, so an operator found for
            // an old number does not carry over to a new one.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.selectEditText1.isEnabled = true
                binding.selectEditText1.clearSelection()
            }
        })
    }

    /**
     * Stays null until the first applyRelationship call and then holds the last index applied.
     */
    private var lastRelationIndex: Int? = null

    private fun applyRelationship(index: Int) {
        // Choosing the same index again does nothing, so a name the user typed is not wiped by
        // reselecting.
        if (lastRelationIndex == null || index != lastRelationIndex) {
            // Choosing the "self" relationship fills in and locks the name
            if (index == wrapper?.relationShipIndexForSelf) {
                val name = wrapper?.listener?.selfName()
                binding.editText1.setText(name)
                binding.editText1.isEnabled = false
            } else if (lastRelationIndex == null || lastRelationIndex != -1) {
                binding.editText1.setText("")
                binding.editText1.isEnabled = true
            }
            lastRelationIndex = index
        }

    }

    private fun requestRemove() {
        wrapper?.removeFamilyMember(this)
    }

    /**
     * Delegates the phone check to Utils.validateMobileNoToast.
     */
    private fun isLayoutValid(layout: TextInputLayout): Boolean {
        return Utils.validateMobileNoToast(layout)
    }

    fun setDropdownItems(
        relationshipList: List<RelationList>,
        operatorList: List<ClickToSelectStringItem>
    ) {
        (binding.selectEditText2 as ClickToSelectEditText<RelationList>).setItems(relationshipList)
        (binding.selectEditText2 as ClickToSelectEditText<RelationList?>).setOnItemSelectedListener { _, position, _ ->
            applyRelationship(position)
        }

        (binding.selectEditText1 as ClickToSelectEditText<ClickToSelectStringItem>).setItems(operatorList)
        (binding.selectEditText1 as ClickToSelectEditText<ClickToSelectStringItem?>).setOnItemSelectedListener { _, _, _ ->
            wrapper?.uncheckMultipleDeclaration()
        }
    }

    /**
     * Checks run in order (name, phone, relationship, operator), and the first failure focuses its
     * field and returns false. A non-empty result from validateCustomerName counts as an invalid
     * name.
     */
    fun validate(): Boolean {
        val nameValidatedState =
            PersonalValidationUtils.validateCustomerName(binding.editText1.text.toString())!!
        if (nameValidatedState.isNotEmpty()) {
            Utils.showToast("Please enter valid family member name")
            binding.editText1.requestFocus()
            return false
        }
        val phoneNumberTIL = binding.inputLayout3
        // When the phone check fails, the method returns false without checking the relationship
        // or operator.
        if (isLayoutValid(phoneNumberTIL)) {
            if (binding.selectEditText2.text.toString().trim().isEmpty()) {
                binding.selectEditText2.requestFocus()
                Utils.showToast("Please select relationship")
                return false
            }
            if (binding.selectEditText1.text.toString().trim().isEmpty()) {
                binding.selectEditText1.requestFocus()
                Utils.showToast("Please select operator")
                return false
            }
            return true
        }
        return false
    }

    fun getIsSelf(): Boolean {
        return isSelf
    }

    fun setIsNonRemovable(isNonRemovable: Boolean) {
        nonRemovable = isNonRemovable
        binding.textView.isEnabled = !nonRemovable
    }

    fun setIsSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    /**
     * A prefilled non-blank number locks the field. setText also fires the watchers, so a 10-digit
     * value starts an operator lookup.
     */
    fun setMobileNumber(mobileNumber: String) {
        binding.editText2.setText(mobileNumber)
        binding.editText2.isEnabled = mobileNumber.trim().isEmpty()
    }

    fun setName(name: String) {
        binding.editText1.setText(name)
        // A non-blank prefilled name is locked, and a blank one stays editable.
        binding.editText1.isEnabled = name.trim().isEmpty()
    }

    fun setRelationship(index: Int) {
        // Runs before selection so the name is handled even for -1, while a valid index also
        // selects the item and locks the dropdown.
        applyRelationship(index)
        if (index != -1) {
            binding.selectEditText2.selectItem(index)
            binding.selectEditText2.isEnabled = false
        }
    }

    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperView) {
        // Until this is set, lookups run without a loader and uncheckMultipleDeclaration is not
        // called.
        wrapper = familyDetailsWrapperView
    }

}
