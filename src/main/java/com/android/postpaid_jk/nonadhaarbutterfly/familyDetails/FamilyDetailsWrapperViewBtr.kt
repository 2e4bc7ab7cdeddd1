/*
 * Hosts a list of family-member rows under a yes/no multiple-connection question, gathers their
 * details and validates them when the consent box is ticked. The constructor inflates the layout
 * and onFinishInflate attaches the handlers; both must happen before any radio or checkbox event.
 * Choosing the second radio button shows the add control, adds one member row if none exist and
 * fills the income view, while any other selection removes all rows. Each row is a
 * FamilyDetailsViewBtr held both in familyMemberList and as a child of binding.linearLayout, and
 * the two must change together. A ViewCommunicator supplies the declaration text, father's name,
 * income options and expected operator counts, and the public getters hand the entered data back
 * to the caller.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.familyDetails

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import com.android.postaid_jnk.R
import com.android.postaid_jnk.databinding.FamilyDetailsWrapperViewBtrBinding
import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr
import com.android.postpaid_jk.beans.FamilyDetailBean
import com.android.postpaid_jk.beans.OperatorBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.utils.CommonUtilities
import java.util.Locale

class FamilyDetailsWrapperViewBtr : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaches the inflated layout to this view, so the binding is ready before any other
        // member runs; both constructors need an AttributeSet.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = FamilyDetailsWrapperViewBtrBinding.inflate(inflater, this, true)
    }

    object MultipleConnectionConst

    object MultipleConnectionConstOperators

    /**
     * Fixed labels for the reason-for-multiple-connection list, added in this order by
     * getHardCodedReasonForMultipleConnections.
     */
    private val personalReason = "Personal Reason"
    private val additionalRequirement = "Additional Requirement"
    private val betterNetwork = "Better Network"
    private val dataUsage = "Data Usage"
    private val officialUsage = "Official Usage"
    private val businessUsage = "Business Usage"

    /**
     * Source of the declaration text, father's name, income options and expected operator counts;
     * when null, each lookup falls back to an empty declaration, the built-in income bands, or no
     * operator check.
     */
    var listener: ViewCommunicator? = null
    /**
     * Overwritten from the listener on every addFamilyMember call, and compared with entered
     * Father/Husband names in validateFamilyDetails.
     */
    var fatherName: String? = null

    fun setViewCommunicator(listener: ViewCommunicator) {
        this.listener = listener
    }

    /**
     * Passed to each new row's setup, so it is still null for rows added before setActivity is
     * called.
     */
    var activityObject: Activity? = null

    var operatorList: List<OperatorBean>? = null

    // Declare the binding variable
    private val binding: FamilyDetailsWrapperViewBtrBinding

    /**
     * Rows in display order, kept in step with the children of binding.linearLayout by add,
     * remove, clear and reset.
     */
    private val familyMemberList: ArrayList<FamilyDetailsViewBtr> by lazy { ArrayList() }

    /**
     * Default relationship choices for rows whose caller passes no list of its own.
     */
    var relationshipListItem: List<String>? = null

    /**
     * Host-side data that the wrapper pulls on demand; every method may return null.
     */
    interface ViewCommunicator {
        fun getDeclarationText(): String?
        fun getName(): String?
        fun getOperatorCounts(): HashMap<String, Int>?
        fun getFatherName(): String?
        fun getIncomeOptions(): List<String>?
    }

    /**
     * Creates one member row, links it to this wrapper and prefills only the non-blank values;
     * once five rows exist it shows a toast and adds nothing. Example: alternateType "Own Number"
     * lowercases to contain "own", so both the phone and relation fields are disabled, while
     * "family" disables only the phone field.
     */
    private fun addFamilyMember(
        name: String? = null,
        relationship: String? = null,
        isSelf: Boolean = false,
        isnonremovable: Boolean = false,
        number: String? = null,
        operator: String? = null,
        fatherName: String? = null,
        alternateType: String? = null,
        relationShipList: List<String>? = null
    ) {
        // Refreshed before the limit check, so even a rejected add updates the father name used by
        // validation.
        this.fatherName = listener?.getFatherName()

        // Hard cap: the sixth add attempt returns here without touching the list or the layout.
        if (familyMemberList.size == 5) {
            Toast.makeText(context, "Can add upto 5 family members only", Toast.LENGTH_SHORT).show()
            return
        }

        val familyDetailsView = FamilyDetailsViewBtr(context)
        familyDetailsView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Add the member view to the linear layout
        binding.linearLayout?.addView(familyDetailsView)
        // Add the member view to the list of member views
        familyMemberList.add(familyDetailsView)
        familyDetailsView.setup(this, activityObject)
        // A non-empty caller list takes priority over relationshipListItem; if both are missing,
        // no items are set on the row.
        if (!relationShipList.isNullOrEmpty()) {
            familyDetailsView.setListItemsToView(relationShipList)
        } else {
            relationshipListItem?.let {
                familyDetailsView.setListItemsToView(it)
            }
        }
        // Only the "own" test lowercases first; "family" must already be lower case to disable the
        // phone field.
        if (alternateType != null) {
            // disable only own and family
            if (alternateType.lowercase(Locale.getDefault())
                    .contains("own") || alternateType.contains("family")
            )
                familyDetailsView.getMemberPhoneNumberEditText().isEnabled = false
            if (alternateType.lowercase(Locale.getDefault()).contains("own"))
                familyDetailsView.getMemberRelationItemEditText().isEnabled = false

        }
        if (CommonUtilities.isNotBlank(name)) {
            familyDetailsView.setName(name)
        }
        if (CommonUtilities.isNotBlank(fatherName)) {
            familyDetailsView.setFatherName(fatherName)
        }
        if (CommonUtilities.isNotBlank(relationship)) {
            familyDetailsView.setRelationship(relationship)
        }
        // Failures while prefilling number or operator are swallowed, so the row is still added
        // and finished with those fields as they were.
        try{
            if (CommonUtilities.isNotBlank(number)) {
                familyDetailsView.setNumber(number)
            }
            if (CommonUtilities.isNotBlank(operator)) {
                familyDetailsView.setoperator(operator)
            }
        }catch (e: Exception){

        }

        familyDetailsView.setIsSelf(isSelf)
        familyDetailsView.setIsNonRemovable(isnonremovable)
        updateState()
    }

    /**
     * Builds a new list on every call, in the fixed order of the label fields.
     */
    private fun getHardCodedReasonForMultipleConnections(): ArrayList<ClickToSelectStringItemBtr> {
        val list = ArrayList<ClickToSelectStringItemBtr>()
        list.add(ClickToSelectStringItemBtr(personalReason))
        list.add(ClickToSelectStringItemBtr(additionalRequirement))
        list.add(ClickToSelectStringItemBtr(betterNetwork))
        list.add(ClickToSelectStringItemBtr(dataUsage))
        list.add(ClickToSelectStringItemBtr(officialUsage))
        list.add(ClickToSelectStringItemBtr(businessUsage))
        return list
    }

    /**
     * Uses the listener's income options when they are non-empty; a null listener, null list or
     * empty list all fall back to the eight built-in bands.
     */
    private fun getIncomeList(): ArrayList<ClickToSelectStringItemBtr> {
        val list = ArrayList<ClickToSelectStringItemBtr>()

        val optionList = listener?.getIncomeOptions()

        if (optionList != null) {
            if (optionList.isEmpty()) {
                addIncomeOptions(list)
            } else {
                optionList.forEach {
                    list.add(ClickToSelectStringItemBtr(it))
                }
            }
        } else
            addIncomeOptions(list)

        return list
    }

    /**
     * The reset runs before the handlers are attached, so clearing the radio group here fires no
     * change callback.
     */
    private fun initListeners() {
        binding.titleView.visibility = View.INVISIBLE
        resetView()

        binding.titleView.setOnClickListener {
            onAddButtonClick(it)
        }

        binding.radioGroup.setOnCheckedChangeListener{ group, checkedId ->
            onMultipleConnectionChanged(group, checkedId)
        }

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onFamilyConsentChanged(buttonView, isChecked)
        }
    }

    private fun onAddButtonClick(view:View) {
        addFamilyMember()
    }

    /**
     * Runs on every radio change, including clearCheck, which reports -1, takes the else branch
     * and removes all rows. In both branches the consent box is unticked so that earlier consent
     * cannot carry over, and the declaration text and income view are refreshed.
     */
    private fun onMultipleConnectionChanged(radioGroup: RadioGroup?, checkedID: Int) {
        if (checkedID == binding.secondRadioButton.id) {
            binding.titleView.visibility = VISIBLE

            // Seeds a single empty row only the first time, so switching back and forth does not
            // stack rows.
            if(familyMemberList.size == 0) {
                addFamilyMember()
            }
        } else {
            binding.titleView.visibility = View.GONE
            clearFamilyMembers()
        }

        updateState()
        binding.checkBox.isChecked = false

        // A null listener or null text becomes an empty string, which is formatted into
        // R.string.declaration_text.
        val declarationTxt = listener?.getDeclarationText() ?: ""
        setDeclarationText(declarationTxt)

        // Setup Income views

        //show Income View
        binding.incomeDetailsView.visibility = VISIBLE
        binding.incomeDetailsView.setWrapper(this)

        binding.incomeDetailsView.setListItemsToView(getIncomeList())

        // Set reason for multiple connection
        binding.incomeDetailsView.setReasonForMultiConnection(getHardCodedReasonForMultipleConnections())
    }

    /**
     * A tick stands only if the whole form validates; otherwise the box is unticked again, which
     * re-enters this handler with false and does nothing.
     */
    private fun onFamilyConsentChanged(buttonView : CompoundButton?, isChecked: Boolean) {
        if (isChecked && !validateFamilyDetails()) {
            binding.checkBox.isChecked = false
        }
    }

    /**
     * Passes when, for every operator in the listener's expected counts, the entered rows hold at
     * least that many. Example: expected {a=2} with entered {a=1} fails with a toast, while
     * entered {a=3, b=1} passes. Keys are matched exactly, and entered operators arrive
     * lowercased.
     */
    private fun validateOperatorCounts(operatorCountMap : HashMap<String, Int>) : Boolean {
        listener?.getOperatorCounts()?.let { map ->
            map.iterator().let {
                val setIterator=it
                while (setIterator.hasNext()) {
                    val entry = setIterator.next()
                    if(entry.value > (operatorCountMap[entry.key] ?: 0)){
                        Toast.makeText(context, "Operators details for Existing connections and Family connections not matched", Toast.LENGTH_SHORT).show()
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * Built-in income bands, appended in ascending order to the given list.
     */
    private fun addIncomeOptions(list: ArrayList<ClickToSelectStringItemBtr>) {
        list.add(ClickToSelectStringItemBtr("<1 lacs"))
        list.add(ClickToSelectStringItemBtr("1-2 lacs"))
        list.add(ClickToSelectStringItemBtr("2-5lacs"))
        list.add(ClickToSelectStringItemBtr("5-7lacs"))
        list.add(ClickToSelectStringItemBtr("7-10lacs"))
        list.add(ClickToSelectStringItemBtr("10-15lacs"))
        list.add(ClickToSelectStringItemBtr("15-20lacs"))
        list.add(ClickToSelectStringItemBtr(">20lacs"))
    }


    /**
     * Matches the add control to the current radio selection; with nothing checked it is GONE.
     */
    private fun updateAddButtonVisibility() {
        if (binding.radioGroup.checkedRadioButtonId == binding.secondRadioButton.id) {
            binding.titleView.visibility = VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }
    }

    private fun updateState() {
    }


    private fun setDeclarationText(declarationTxt: String) {
        val declarationTxt = context.getString(R.string.declaration_text, declarationTxt)
        binding.detailsView.text = declarationTxt
    }

    /**
     * Unticks both answers and re-enables the group and both buttons, undoing
     * setRadioButtonState(false) or setfamilyDetailCheck.
     */
    private fun resetRadioButtons() {
        binding.radioGroup.clearCheck()
        binding.radioGroup.isEnabled = true
        binding.secondRadioButton.isEnabled = true
        binding.firstRadioButton.isEnabled = true
    }

    fun setMultipleConnectionRadio(hasMultipleConnection: Boolean) {
        // A change made here goes through the radio group, so onMultipleConnectionChanged runs as
        // if the user had chosen it.
        binding.secondRadioButton.isChecked = hasMultipleConnection
    }

    fun setRadioButtonState(state: Boolean) {
        binding.radioGroup.isEnabled = state
        binding.secondRadioButton.isEnabled = state
        binding.firstRadioButton.isEnabled = state
    }

    /**
     * Leaves one answer selectable: true enables only the second button, false only the first.
     */
    fun setfamilyDetailCheck(state: Boolean) {
        if (state) {
            binding.secondRadioButton.isEnabled = true
            binding.firstRadioButton.isEnabled = false
        } else {
            binding.secondRadioButton.isEnabled = false
            binding.firstRadioButton.isEnabled = true
        }
    }

    // validate functions
    private fun validateFamilyDetails(): Boolean {
        // Phone numbers already seen, used to reject a repeated number across rows.
        val hashSet = HashSet<String>()

        // Operators details
        val operatorCountMap = HashMap<String, Int>()


        val selfMap = HashSet<String>()
        // Distinct names entered on rows whose relationship is exactly "Father" or "Husband",
        // matched case-sensitively.
        val selfFathernMap = HashSet<String?>()


        // check radio button is selected or not
        if (!binding.secondRadioButton.isChecked && !binding.firstRadioButton.isChecked) {
            Toast.makeText(context, "Select yes or no for multiple connections", Toast.LENGTH_SHORT).show()
            return false
        }

        // Stops at the first row that fails its own validate or repeats a number, so later rows
        // are not checked.
        for (it in familyMemberList) {
            if (!it.validate()) {
                return false
            }

            val number: String = it.getMemberPhoneNumber()

            //if the number is already taken
            if (hashSet.contains(number)) {
                Toast.makeText(context, "You can not enter same mobile number for multiple family members", Toast.LENGTH_SHORT).show()
                return false
            }

            //adding the number
            hashSet.add(number)

            if(it.getMemberRelationship() == "Father" ||  it.getMemberRelationship() == "Husband"){
                selfMap.add(it.getMemberRelationship())
                selfFathernMap.add(it.getMemberName())
            }

            // Counts rows per lowercased operator. Example: operators "X", "x", "Y" give {x=2,
            // y=1}.
            if (operatorCountMap.containsKey(it.getMemberOperator().lowercase())) {
                operatorCountMap[it.getMemberOperator().lowercase()] =
                    (operatorCountMap[it.getMemberOperator().lowercase()] ?: 1).plus(1)
            } else {
                operatorCountMap[it.getMemberOperator().lowercase()] = 1
            }
        }

        // Triggers only when exactly two distinct Father/Husband names were entered and neither
        // equals fatherName; a single name passes this check whatever it is.
        if (selfFathernMap.size == 2 && !selfFathernMap.contains(fatherName) ) {
            Toast.makeText(context, "Father or Husband name is incorrect", Toast.LENGTH_SHORT).show()
            return false
        }

        // Check if the operator count validation fails
        if (validateOperatorCounts(operatorCountMap).not()) {
            return false
        }

        // Validate income details
        if (familyMemberList.isNotEmpty() && !binding.incomeDetailsView.validateInputs()) {
            return false
        }

        return true
    }

    fun resetState() {

    }

    fun addEmptyFamilyMembers(nooffamilymember: Int, nonRemovable: Boolean, relationShipList: List<String>) {
        // Adds blank rows one by one; zero or a negative count adds none, and each call past the
        // five-row cap only shows the limit toast.
        for (i in 1..nooffamilymember) {
            addFamilyMember("", "", false, nonRemovable, "", fatherName = "", alternateType = "", relationShipList = relationShipList)
        }
    }

    fun addAlternateFamilyMembers(
        nooffamilymember: Int,
        alternateNumber: String,
        nonRemovable: Boolean,
        fatherName: String,
        alternateType: String,
        relationShipList: List<String>
    ) {
        // Prefills only the phone number; whether the phone and relation fields stay editable
        // follows alternateType, as in addFamilyMember.
        for (i in 1..nooffamilymember) {
            addFamilyMember("","",false,nonRemovable,alternateNumber,null,fatherName,alternateType,relationShipList)
        }
    }

    fun addSelfMembers(
        nooffamilymember: Int,
        name: String,
        alternateNumber: String,
        relationShip: String,
        operator: String,
        nonRemovable: Boolean,
        fatherName: String,
        alternateType: String,
        relationShipList: List<String>
    ) {
        // Each row is flagged as self and prefilled with name, relationship, number, operator and
        // father name.
        for (i in 1..nooffamilymember) {
            addFamilyMember(name,relationShip,true,nonRemovable,alternateNumber,operator,fatherName,alternateType,relationShipList)
        }
    }

    fun getFamilyConsent(): Boolean {
        // With no rows this is false, whatever the checkbox shows.
        return if (familyMemberList.size == 0)
            false
        else
            binding.checkBox.isChecked
    }

    fun getFamilyIncome(): String {
        return binding.incomeDetailsView.getFamilyIncome()
    }

    /**
     * Copies each row's current field values into new beans in display order; later edits to the
     * rows do not change the returned list.
     */
    fun getFamilyList(): List<FamilyDetailBean> {
        val list = ArrayList<FamilyDetailBean>()
        familyMemberList.forEach {
            list.add(
                FamilyDetailBean().apply {
                    mobileNumber = it.getMemberPhoneNumber()
                    name = it.getMemberName()
                    operator = it.getMemberOperator()
                    relation = it.getMemberRelationship()
                }
            )
        }
        return list
    }

    fun getIndividualIncome(): String {
        return binding.incomeDetailsView.getIndividualIncome()
    }

    fun getHasMultipleConnection(): Boolean {
        return binding.secondRadioButton.isChecked
    }

    fun getReasonForMultipleConnection(): String {
        return binding.incomeDetailsView.getReasonForMultipleConnections()
    }

    /**
     * Removes the row from both the list and the layout, and unticks consent so the smaller set
     * must be validated again.
     */
    fun removeFamilyMember(familyDetailsView: FamilyDetailsViewBtr) {
        familyMemberList.remove(familyDetailsView)
        binding.linearLayout.removeView(familyDetailsView)
        updateState()
        Toast.makeText(context, "Removed", Toast.LENGTH_SHORT).show()
        binding.checkBox.isChecked = false
    }

    override fun onFinishInflate() {
        // Handlers are attached here, after the view's own XML inflation completes, not in the
        // constructor.
        super<LinearLayout>.onFinishInflate()
        initListeners()
    }

    /**
     * Unlike resetView, leaves the radios, consent box and add control as they are.
     */
    fun clearFamilyMembers() {
        familyMemberList.clear()
        binding.linearLayout.removeAllViews()
    }

    /**
     * Full reset; once handlers are attached, clearing the radio group here also runs
     * onMultipleConnectionChanged, which unticks consent and refreshes the income view.
     */
    fun resetView() {
        familyMemberList.clear()
        binding.linearLayout.removeAllViews()
        resetRadioButtons()
        updateState()
        updateAddButtonVisibility()
    }

    fun setActivity(activity: Activity) {
        activityObject = activity
    }

    fun setIncome(personalDetailBean: PersonalDetailsBean) {
        binding.incomeDetailsView.setIncome(personalDetailBean)
    }

    /**
     * Fails with a toast whenever the box is unticked and, unlike getFamilyConsent, ignores how
     * many rows exist.
     */
    fun validateConsent(): Boolean {
        return if (binding.checkBox.isChecked) {
            true
        } else {
            Toast.makeText(context, "Please declare do you have other connections.", Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * The relations become the default list only for rows added afterwards without their own list;
     * existing rows keep their items.
     */
    fun setOperatorsAndRelations(operatorList: List<OperatorBean>, relationList: List<String>) {
        this.operatorList = operatorList
        this.relationshipListItem = relationList
    }

}
