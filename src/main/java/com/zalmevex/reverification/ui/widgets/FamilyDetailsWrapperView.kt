/*
 * A LinearLayout that collects family member rows for a multiple-connection declaration, together
 * with a yes/no radio group, an income section and a declaration checkbox. The constructor
 * inflates the layout, onFinishInflate binds its children, and from then on the ViewCommunicator
 * listener supplies relations, operator counts, the expected father or husband name, income
 * options and reasons. Choosing yes shows the add link and seeds a first non-removable row, while
 * choosing no removes all rows. Each row lives both in familyMemberList and in familyMemberCon, so
 * the two are always changed together. Checking the declaration runs validateFamilyDetails, and
 * the host then reads the results through the public getters.
 */
package com.zalmevex.reverification.ui.widgets

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.zalmevex.reverification.R
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.model.FamilyDetailBean
import com.zalmevex.reverification.model.revstaticdata.IncomeList
import com.zalmevex.reverification.model.revstaticdata.ReasonsForMultipleConnection
import com.zalmevex.reverification.model.revstaticdata.RelationList
import com.zalmevex.reverification.util.Utils

class FamilyDetailsWrapperView : LinearLayout {

    /**
     * Holds the row views in the order they were added, matching the children of familyMemberCon;
     * the add link is hidden once it reaches five entries.
     */
    private val familyMemberList: ArrayList<FamilyDetailsViewItem> by lazy { arrayListOf() }
    private lateinit var addFamilyMemberTV: TextView
    private lateinit var familyDetailsDeclarationTV: TextView
    private lateinit var familyDetailsDeclarationCheckbox: CheckBox
    private lateinit var familyMemberCon: LinearLayout
    private lateinit var incomeDetailsView: IncomeDetailsView
    private lateinit var familyDetailsRadioGroup: RadioGroup
    private lateinit var radioYes: AppCompatRadioButton
    private lateinit var radioNo: AppCompatRadioButton
    /**
     * Keeps the raw template with its %1$s placeholder, so updateSelfName can substitute a new
     * name later.
     */
    private var declaration: String = ""

    /**
     * Every use goes through a safe call, so while it is null the lookups it feeds are skipped or
     * fall back.
     */
    var listener: ViewCommunicator? = null

    /**
     * Delegates with defStyleAttr 0, so any construction path ends in init.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    /**
     * The two-argument inflate attaches the layout's children to this view, which is what makes
     * the findViewById calls in bindViews succeed.
     */
    private fun init() {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        inflater.inflate(R.layout.reverification_family_details, this)
    }

    /**
     * Binding waits until here because the inflated children only exist after inflation has
     * completed.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /**
     * Adds the row to the container and the list before configuring it, so
     * updateIncomeReasonVisibility and the size cap see it. With the defaults it creates an empty,
     * removable, non-self row.
     */
    private fun addFamilyMember(
        name: String = "",
        relationship: Int = -1,
        mobileNumber: String = "",
        isSelf: Boolean = false,
        isNonRemovable: Boolean = false
    ) {
        with(FamilyDetailsViewItem(context)) {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            familyMemberCon.addView(this)
            familyMemberList.add(this)
            setWrapper(this@FamilyDetailsWrapperView)
            // If the listener is missing or returns no relation list, the row gets no dropdown
            // items.
            listener?.getRelationList()?.let {
                setDropdownItems(it, getOperatorNameList())
            }
            setName(name)
            setRelationship(relationship)
            setMobileNumber(mobileNumber)
            this.isSelf = isSelf
            setIsNonRemovable(isNonRemovable)
            updateIncomeReasonVisibility()
            // Example: adding the fifth row makes the size 5 and hides the add link until
            // removeFamilyMember brings it below five.
            if (familyMemberList.size >= 5) addFamilyMemberTV.visibility = View.GONE
        }
    }

    private fun bindViews() {
        addFamilyMemberTV = findViewById<TextView>(R.id.f)!!
        familyMemberCon = findViewById<LinearLayout>(R.id.l1)!!
        familyDetailsDeclarationTV = findViewById<TextView>(R.id.h1)!!
        familyDetailsDeclarationCheckbox = findViewById<CheckBox>(R.id.g1)!!
        familyDetailsRadioGroup = findViewById<RadioGroup>(R.id.i1)!!
        radioYes = findViewById<AppCompatRadioButton>(R.id.s3)!!
        radioNo = findViewById<AppCompatRadioButton>(R.id.r3)!!
        incomeDetailsView = findViewById<IncomeDetailsView>(R.id.L1)!!
        // With no listener yet, the declaration shows "__" in place of the customer name.
        val name = listener?.getCustomerName() ?: "__"
        setDeclarationText(name, "$declaration")
        // Clears the radio selection, so the add link starts hidden. The group listener is
        // attached only afterwards, so this first reset does not trigger it.
        resetFamilyDetails()
        addFamilyMemberTV.setOnClickListener {
            addFamilyMember()
        }
        // A later clearCheck, such as one from resetFamilyDetails, also reaches this listener with
        // checkedId -1, which takes the else branch.
        familyDetailsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.s3) {
                addFamilyMemberTV.visibility = View.VISIBLE
                // A row is seeded only when the list is empty, so rows added earlier through
                // addSelfEntries or addFamilyEntries are kept.
                if (familyMemberList.size == 0) addFamilyMember(isNonRemovable = true)
            } else {
                addFamilyMemberTV.visibility = View.GONE
                clearFamilyMemberViews()
            }
            updateIncomeReasonVisibility()
            // Any change of answer unchecks the declaration, so it has to be validated again.
            familyDetailsDeclarationCheckbox.isChecked = false
            incomeDetailsView.visibility = View.VISIBLE
            // Income options and reasons are fetched from the listener again on every change; a
            // missing or empty list shows a toast and leaves that field without options.
            incomeDetailsView.apply {
                setWrapper(this@FamilyDetailsWrapperView)
                setListItemsToView(this@FamilyDetailsWrapperView.getIncomeList())
                setReasonForMultiConnection(this@FamilyDetailsWrapperView.getReasonForMultipleConnections())
            }
        }
        // The checkbox can only stay checked while validateFamilyDetails passes, and
        // validateDeclaration relies on this.
        familyDetailsDeclarationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !validateFamilyDetails()) familyDetailsDeclarationCheckbox.isChecked = false
        }
    }

    /**
     * Fails when any operator has more existing connections than family rows. Example: the
     * listener reports {"jio": 2} and one row uses Jio, giving {"jio": 1}, so 2 > 1 fails. A null
     * map passes.
     */
    private fun validateOperatorCounts(countMap: HashMap<String, Int>): Boolean {
        listener?.getOperatorConnectionCounts()?.forEach {
            if (it.value > (countMap[it.key] ?: 0)) {
                Utils.showToast("Operators details for Existing connections and Family connections not matched")
                return false
            }
        }
        return true
    }

    private fun clearFamilyMemberViews() {
        familyMemberList.clear()
        familyMemberCon.removeAllViews()
    }

    /**
     * The add link is visible exactly when the button with id s3, the one bound to radioYes, is
     * checked.
     */
    private fun updateAddButtonVisibility() {
        if (familyDetailsRadioGroup.checkedRadioButtonId == R.id.s3) {
            addFamilyMemberTV.visibility = View.VISIBLE
        } else {
            addFamilyMemberTV.visibility = View.GONE
        }
    }

    private fun updateIncomeReasonVisibility() {
        incomeDetailsView.setReasonVisibility(radioYes.isChecked)
    }

    /**
     * Also re-enables the radio controls that setRadioButtonState may have disabled.
     */
    private fun resetRadioGroup() {
        familyDetailsRadioGroup.clearCheck()
        familyDetailsRadioGroup.isEnabled = true
        radioYes.isEnabled = true
        radioNo.isEnabled = true
    }

    /**
     * Replaces the literal %1$s and renders the result as HTML. Example: "I, %1$s, declare" with
     * name "__" becomes "I, __, declare".
     */
    private fun setDeclarationText(name: String, string: String) {
        val text = string.replace("%1\$s", name)
        familyDetailsDeclarationTV.text = Html.fromHtml(text)
    }

    /**
     * Checks run in a fixed order: an answer is chosen, each row passes validateInputs, mobile
     * numbers are unique, each relation has one distinct name, the father or husband name matches,
     * operator counts fit, and income passes when the answer is yes. The first failure shows a
     * toast and returns false.
     */
    private fun validateFamilyDetails(): Boolean {
        val namesOfFather: HashSet<String> = hashSetOf()
        val otherPartyNames: HashSet<String> = hashSetOf()
        val listOfMobileNumbers = HashSet<String>()
        // Check for at-least one radio button is selected
        if (!radioYes.isChecked && !radioNo.isChecked) {
            Utils.showToast("Select yes or no for multiple connections")
            return false
        }

        val operatorCount = HashMap<String, Int>()
        // Names are lowercased before they are stored, so "Ram" and "ram" count as one name and
        // pass the uniqueness checks below.
        val fatherName = hashSetOf<String>()
        val motherName = hashSetOf<String>()
        val husbandName = hashSetOf<String>()
        val wifeName = hashSetOf<String>()
        familyMemberList.forEach {
            // Check for all fields are filled
            if (it.validateInputs().not()) return false
            when (it.memberRelationship) {
                "Mother" -> {
                    motherName.add(it.memberName.lowercase())
                }
                "Husband" -> {
                    husbandName.add(it.memberName.lowercase())
                }
                "Wife" -> {
                    wifeName.add(it.memberName.lowercase())
                }
                "Father" -> {
                    fatherName.add(it.memberName.lowercase())
                }
            }
            // Numbers are compared as exact strings, so the same digits with different spacing are
            // not treated as duplicates.
            val mobileNumber = it.memberPhoneNumber
            // Check for duplicate family mobile numbers.
            if (listOfMobileNumbers.contains(mobileNumber)) {
                Utils.showToast("You can not enter same mobile number for multiple family members")
                return false
            } else {
                listOfMobileNumbers.add(mobileNumber)
            }

            // Store Names of Father and Husband
            if (it.memberRelationship == "Father" || it.memberRelationship == "Husband") {
                otherPartyNames.add(it.memberRelationship)
                namesOfFather.add(it.memberName.lowercase())
            }

            // Count members per operator
            if (operatorCount.containsKey(it.memberOperator.lowercase())) {
                val count = operatorCount[it.memberOperator.lowercase()] ?: 1
                operatorCount[it.memberOperator.lowercase()] = count + 1
            } else {
                operatorCount[it.memberOperator.lowercase()] = 1
            }
        }

        if (fatherName.size > 1) {
            Utils.showToast("Multiple father's name found in family details")
            return false
        }
        if (motherName.size > 1) {
            Utils.showToast("Multiple mother's name found in family details")
            return false
        }
        if (husbandName.size > 1) {
            Utils.showToast("Multiple husband's name found in family details")
            return false
        }
        if (wifeName.size > 1) {
            Utils.showToast("Multiple wife's name found in family details")
            return false
        }

        // When father/husband names differ, the expected name must be among them
        if (namesOfFather.size > 1) {
            // Runs only when the father and husband rows carry different names, for example "ram"
            // and "shyam", and then one of them must equal the listener's name. With no listener
            // the expected name is null and the check fails.
            val expectedName = listener?.getFatherOrHusbandName()?.lowercase()
            if (namesOfFather.contains(expectedName).not()) {
                Utils.showToast("Father or Husband name is incorrect")
                return false
            }
        }

        // Runs only after every row has been counted, because it compares the totals.
        if (!validateOperatorCounts(operatorCount)) return false

        // Validate Income details if Multiple connection is yes
        if (radioYes.isChecked && !incomeDetailsView.validateInputs()) return false
        return true

    }

    /**
     * Maps each income option's value to an item and never returns null; a null or empty source
     * gives an empty list.
     */
    private fun getIncomeList(): ArrayList<ClickToSelectStringItem> {
        val arrayList = ArrayList<ClickToSelectStringItem>()
        val incomeList = listener?.getIncomeOptions()
        if (incomeList == null) {
            Utils.showToast("Income list could not be fetched from server")
        } else if (incomeList.isEmpty()) {
            Utils.showToast("Income list could not be fetched from server")
        } else {
            incomeList.forEach {
                arrayList.add(ClickToSelectStringItem(it.value))
            }
        }
        return arrayList
    }

    /**
     * Follows the same mapping and empty-list rules as getIncomeList, applied to the
     * multiple-connection reasons.
     */
    private fun getReasonForMultipleConnections(): ArrayList<ClickToSelectStringItem> {
        val arrayList = ArrayList<ClickToSelectStringItem>()
        val reasonsList = listener?.getMultipleConnectionReasons()
        if (reasonsList == null) {
            Utils.showToast("Reasons list could not be fetched from server")
        } else if (reasonsList.isEmpty()) {
            Utils.showToast("Reasons list could not be fetched from server")
        } else {
            reasonsList.forEach {
                arrayList.add(ClickToSelectStringItem(it.value))
            }
        }
        return arrayList
    }

// PUBLIC METHODS

    fun addFamilyEntries(
        entryCount: Int,
        name: String,
        isHusbando: Boolean,
        mobileNumber: String
    ) {
        // Function to add Family Details viewer
        repeat(entryCount) {
            // Passes isHusbando as the non-removable flag and leaves the relationship at -1.
            addFamilyMember(name, -1, mobileNumber, false, isHusbando)
        }
    }

    fun addSelfEntries(entryCount: Int, name: String, mobileNumber: String) {
        // Function to add customer self Family Details viewer
        repeat(entryCount) {
            // Self rows are non-removable, and their relationship index is looked up by the key
            // "Self"; it is -1 when that key is absent.
            addFamilyMember(name, getRelationShipIndexForSelf(), mobileNumber, true, true)
        }
    }

    /**
     * Builds a fresh bean for each row, in row order, from the row's current field values.
     */
    fun getFamilyDetailsAsBean(): List<FamilyDetailBean> {
        val familyDetailList = ArrayList<FamilyDetailBean>()
        familyMemberList.forEach {
            FamilyDetailBean().let { detailBean ->
                detailBean.mobileNumber = it.memberPhoneNumber
                detailBean.name = it.memberName
                detailBean.operator = it.memberOperator
                detailBean.relation = it.memberRelationship
                familyDetailList.add(detailBean)
            }
        }
        return familyDetailList
    }

    /**
     * Reads straight from the income section, so the values are only meaningful once that section
     * has been filled.
     */
    fun getFamilyIncome(): String {
        return incomeDetailsView.getFamilyIncome()
    }

    fun getIndividualIncome(): String {
        return incomeDetailsView.getIndividualIncome()
    }

    fun getMultipleConnectionReason(): String {
        return incomeDetailsView.getReasonForMultipleConnections()
    }

    /**
     * Returns a new fixed list on every call; each row receives it through setDropdownItems.
     */
    fun getOperatorNameList(): List<ClickToSelectStringItem> {
        return ArrayList<ClickToSelectStringItem>().apply {
            add(ClickToSelectStringItem("Airtel"))
            add(ClickToSelectStringItem("Vodafone"))
            add(ClickToSelectStringItem("Idea"))
            add(ClickToSelectStringItem("Jio"))
            add(ClickToSelectStringItem("BSNL"))
            add(ClickToSelectStringItem("MTNL"))
        }
    }

    /**
     * Returns the position of the first relation whose key is "Self", which lines up with the
     * order of the items given to setDropdownItems. Returns -1 when there is no listener or no
     * match.
     */
    fun getRelationShipIndexForSelf(): Int {
        listener?.getRelationList()?.forEachIndexed { i, item ->
            if (item.getKey() == "Self")
                return i
        }
        return -1
    }

    fun clearDeclarationCheck() {
        familyDetailsDeclarationCheckbox.isChecked = false
    }

    fun onNameUpdated(name: String) {

    }

    /**
     * Rows call this through the wrapper passed to them by setWrapper. Removing a row unchecks the
     * declaration and shows the add link again below five rows.
     */
    fun removeFamilyMember(familyDetailsView: FamilyDetailsViewItem) {
        familyMemberList.remove(familyDetailsView)
        familyMemberCon.removeView(familyDetailsView)
        updateIncomeReasonVisibility()
        Utils.showToast("Removed")
        familyDetailsDeclarationCheckbox.isChecked = false
        if (familyMemberList.size < 5) addFamilyMemberTV.visibility = View.VISIBLE
    }

    /**
     * Empties the rows and the radio answer together, leaving the add link hidden and the reason
     * field tied to the now-unchecked yes button.
     */
    fun resetFamilyDetails() {
        familyMemberList.clear()
        familyMemberCon.removeAllViews()
        resetRadioGroup()
        updateIncomeReasonVisibility()
        updateAddButtonVisibility()
    }

    /**
     * Shows "__" until updateSelfName supplies a real name; the template is stored for that
     * substitution.
     */
    fun setDeclaration(dec: String) {
        setDeclarationText("__", dec)
        declaration = dec
    }

    /**
     * Checking a button inside the group fires the group listener, so yes also seeds a first row
     * when the list is empty.
     */
    fun setMultipleConnectionRadio(yes: Boolean) {
        if (yes) radioYes.isChecked = true else radioNo.isChecked = true
    }

    fun setRadioButtonState(enable: Boolean) {
        familyDetailsRadioGroup.isEnabled = enable
        radioYes.isEnabled = enable
        radioNo.isEnabled = enable
    }

    fun setViewCommunicator(listener: ViewCommunicator){
        this.listener = listener
    }

    /**
     * Only reports the checkbox state; the validation has already happened when the box was
     * checked.
     */
    fun validateDeclaration(): Boolean {
        if (familyDetailsDeclarationCheckbox.isChecked) return true
        Utils.showToast("Please select Multiple connection declaration.")
        return false
    }

    /**
     * Renames only rows whose relationship reads "Self", and refreshes the declaration from the
     * stored template.
     */
    fun updateSelfName(name: String) {
        setDeclarationText(name, declaration)
        familyMemberList.forEach {
            if (it.memberRelationship == "Self") it.setName(name)
        }
    }

    /**
     * Supplies the data this view needs. Every method may be reached before the host sets it, and
     * the callers tolerate null results.
     */
    interface ViewCommunicator {
        fun getCustomerName(): String
        /**
         * Keys are compared against lowercased operator names in validateOperatorCounts.
         */
        fun getOperatorConnectionCounts(): HashMap<String, Int>?
        fun getFatherOrHusbandName(): String?
        fun getIncomeOptions(): List<IncomeList>?
        fun getRelationList(): List<RelationList>?
        fun getMultipleConnectionReasons(): List<ReasonsForMultipleConnection>?

    }
}
