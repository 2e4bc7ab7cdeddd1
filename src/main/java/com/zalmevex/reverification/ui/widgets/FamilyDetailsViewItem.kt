/*
 * Builds one editable row for a family member, with name, phone number, relationship and operator
 * fields, inflated from a layout when the view is constructed. Edits to the name or phone and
 * operator picks ask the optional wrapper to clear its declaration check, and the remove button
 * asks the wrapper to drop this row. Choosing the relationship that the wrapper reports as self
 * fills the name from the wrapper's listener and locks that field. Callers should call setWrapper
 * and setDropdownItems before relying on these callbacks or reading memberRelationship.
 */
package com.zalmevex.reverification.ui.widgets

import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmevex.reverification.R
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.model.revstaticdata.RelationList
import com.zalmevex.reverification.util.PersonalValidationUtils
import com.zalmevex.reverification.util.Utils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FamilyDetailsViewItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    private lateinit var familyMemberNameTIET: TextInputEditText
    private lateinit var removeMember: TextView
    private lateinit var phoneNumberTIET: TextInputEditText
    private lateinit var phoneNumberTIL: TextInputLayout
    private lateinit var relationShipTIET: ClickToSelectEditTextReverification<RelationList>
    private lateinit var operatorTIET: ClickToSelectEditTextReverification<ClickToSelectStringItem>
    private var wrapper: FamilyDetailsWrapperView? = null
    /**
     * Last index passed to selectRelationship. It is null until the first call and is used to
     * ignore repeated picks and to decide whether the name is cleared.
     */
    private var previousRelationshipIndex: Int? = null

    @get:JvmName("getIsSelf")
    @set:JvmName("setIsSelf")
    var isSelf = false

    private var isNonRemovable: Boolean = false

    /**
     * Inflates into this view and binds at once, so every lateinit field is set before any public
     * method can run.
     */
    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.reverification_family_member_item, this)
        bindViews()
    }

    private fun bindViews() {
        // The !! makes a view id missing from the layout fail during construction rather than on
        // later use.
        familyMemberNameTIET = findViewById<TextInputEditText>(R.id.m1)!!
        removeMember = findViewById<TextView>(R.id.O3)!!
        phoneNumberTIET = findViewById<TextInputEditText>(R.id.G2)!!
        phoneNumberTIL = findViewById<TextInputLayout>(R.id.H2)!!
        operatorTIET = findViewById<ClickToSelectEditTextReverification<ClickToSelectStringItem>>(R.id.B2)!!
        relationShipTIET = findViewById<ClickToSelectEditTextReverification<RelationList>>(R.id.N3)!!

        removeMember.setOnClickListener { requestRemove() }
        familyMemberNameTIET.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wrapper?.clearDeclarationCheck()
            }
        })


        // Every edit to the number, including setText from setMobileNumber, re-enables the
        // operator field and clears its choice, so no operator from an earlier number stays
        // selected.
        phoneNumberTIET.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // A full 10-digit number clears any previous error on the field
                if (s.length == 10) phoneNumberTIL.error = null
                wrapper?.clearDeclarationCheck()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                operatorTIET.isEnabled = true
                operatorTIET.clearSelection()
            }
        })
    }

    private fun isLayoutValid(layout: TextInputLayout) = Utils.validateMobileField(layout)

    private fun selectRelationship(index: Int) {
        // Picking the same index again does nothing, so any name already typed is kept.
        if (previousRelationshipIndex == null || index != previousRelationshipIndex!!) {
            if (wrapper != null && index == wrapper!!.getRelationShipIndexForSelf()) {
                familyMemberNameTIET.setText(wrapper?.listener?.getCustomerName())
                familyMemberNameTIET.isEnabled = false
            } else if (previousRelationshipIndex == null || previousRelationshipIndex!! != -1) {
                familyMemberNameTIET.setText("")
                familyMemberNameTIET.isEnabled = true
            }
            previousRelationshipIndex = index
        }
    }

    private fun requestRemove() {
        wrapper?.removeFamilyMember(this)
    }

    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperView) {
        this@FamilyDetailsViewItem.wrapper = familyDetailsWrapperView
    }

    fun setIsNonRemovable(isNonRemovable: Boolean) {
        this.isNonRemovable = isNonRemovable
        // A non-removable row only disables its remove button.
        removeMember.isEnabled = !isNonRemovable
    }

    /**
     * The casts are unchecked, so the lists must really hold RelationList and
     * ClickToSelectStringItem items.
     */
    fun setDropdownItems(relationshipList: List<*>, operatorList: List<*>) {
        relationShipTIET.setItems(relationshipList as List<RelationList>)
        relationShipTIET.setOnItemSelectedListener(::onRelationshipSelected)
        operatorTIET.setItems(operatorList as List<ClickToSelectStringItem>)
        operatorTIET.setOnItemSelectedListener(::onOperatorSelected)
    }

    /**
     * Checks the name, then the phone, then the relationship, then the operator. Because &&
     * short-circuits, only the first failing field gets focus and a message. The name fails when
     * validateCustomerName returns a non-empty string.
     */
    fun validateInputs() : Boolean {
        var nameFlag = if (PersonalValidationUtils.validateCustomerName(familyMemberNameTIET.text.toString())!!.isNotEmpty()) {
            Utils.showToast("Please enter valid family member name")
            familyMemberNameTIET.requestFocus()
            false
        } else true

        val isValid = nameFlag && isLayoutValid(phoneNumberTIL)
        return isValid && if (relationShipTIET.text.toString().trim().isEmpty()) {
            relationShipTIET.requestFocus()
            Utils.showToast("Please select relationship")
            false
        } else {
            if (operatorTIET.text.toString().trim().isEmpty()) {
                operatorTIET.requestFocus()
                Utils.showToast("Please select operator")
                false
            } else
                true
        }
    }

    val memberName: String
        get() = familyMemberNameTIET.text.toString()

    val memberPhoneNumber: String
        get() = phoneNumberTIET.text.toString()

    val memberRelationship: String
        get() = (relationShipTIET.getmItems()[relationShipTIET.selectedIndex] as RelationList).key

    val memberOperator: String
        get() {
            return operatorTIET.text.toString()
        }

    fun setMobileNumber(mobileNumber: String) {
        phoneNumberTIET.setText(mobileNumber)
        // A prefilled number locks the field, while an empty or blank one leaves it editable.
        // setName treats the name the same way.
        phoneNumberTIET.isEnabled = mobileNumber.trim().isEmpty()
    }

    fun setName(name: String) {
        familyMemberNameTIET.setText(name)
        familyMemberNameTIET.isEnabled = name.trim().isEmpty()
    }

    fun setRelationship(relationshipIndex: Int) {
        selectRelationship(relationshipIndex)
        // Any index other than -1 is also shown in the dropdown and locked there. An index of -1
        // only runs the name logic above.
        if (relationshipIndex != -1) {
            relationShipTIET.selectIndex(relationshipIndex)
            relationShipTIET.isEnabled = false

        }
    }

    private fun onOperatorSelected(
        relationship: ClickToSelectStringItem,
        index: Int,
        itemSelected: Boolean
    ) {
        wrapper?.clearDeclarationCheck()
    }

    private fun onRelationshipSelected(
        relationship: RelationList,
        index: Int,
        itemSelected: Boolean
    ) {
        // A user's relationship pick follows the same name rules as setRelationship.
        selectRelationship(index)
    }
}
