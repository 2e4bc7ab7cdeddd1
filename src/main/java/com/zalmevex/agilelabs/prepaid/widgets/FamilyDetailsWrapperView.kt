/*
 * Builds a form for declaring multiple mobile connections, made of a yes/no radio group, a list of
 * family-member rows and an income section, with its lists and names supplied through a
 * ViewCommunicator. Choosing the yes button (radioButton2) shows the add control and adds one
 * non-removable row if there are none, while the other choice removes every row. Each row lives
 * both in binding.linearLayout and in familyMemberList, and every add, remove or reset updates
 * both so they stay in step. Ticking the declaration checkbox runs validateMultipleConnections and
 * unticks the box on failure, after which callers read familyDetailsAsBean and the income getters.
 * Listeners are wired in onFinishInflate, which Android calls only when the view is inflated from
 * XML.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalmevex.agilelabs.prepaid.databinding.FamilyDetailsWrapperViewBinding
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem
import com.zalmevex.agilelabs.prepaid.model.FamilyDetailBean
import com.zalmevex.agilelabs.prepaid.model.staticdata.IncomeList
import com.zalmevex.agilelabs.prepaid.model.staticdata.ReasonsForMultipleConnection
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList
import com.zalmevex.agilelabs.prepaid.utils.Utils

class FamilyDetailsWrapperView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
  /**
   * Every use is null-safe. With no listener, the lists come back empty and checkOperatorCounts
   * passes.
   */
  var listener: ViewCommunicator? = null
  /**
   * Keeps the raw template with its placeholder, so updateSelfName can put a new name into it
   * later.
   */
  private var declaration: String = ""
  /**
   * Holds the rows in display order, matching the children of binding.linearLayout.
   */
  private val familyMemberList: ArrayList<FamilyDetailsViewItem> by lazy { ArrayList<FamilyDetailsViewItem>() }

  /**
   * Rebuilt from the listener on every read. A null or empty source gives an empty list and shows
   * a toast, so every read can toast again.
   */
  private val incomeList: ArrayList<ClickToSelectStringItem>
    get() {
      val items = ArrayList<ClickToSelectStringItem>()
      val dataList = listener?.incomeList()
      if (dataList != null) {
        if (dataList.isEmpty()) {
          Utils.showToast("Income list could not be fetched from server");
        } else {
          for (data in dataList) {
            items.add(ClickToSelectStringItem(data.value))
          }
        }
      } else {
        Utils.showToast("Income list could not be fetched from server")
      }
      return items
    }
  /**
   * Follows the same rules as incomeList, but uses the listener's reason list.
   */
  private val reasonsForMultipleConnections: ArrayList<ClickToSelectStringItem>
    get() {
      val items = ArrayList<ClickToSelectStringItem>()
      val dataList = listener?.reasonList()
      if (dataList != null) {
        if (dataList.isEmpty()) {
          Utils.showToast("Reasons list could not be fetched from server");
        } else {
          for (data in dataList) {
            items.add(ClickToSelectStringItem(data.value))
          }
        }
      } else {
        Utils.showToast("Reasons list could not be fetched from server")
      }
      return items
    }
  /**
   * The layout is inflated with attachToRoot true, so its views become children of this
   * LinearLayout.
   */
  private val binding = FamilyDetailsWrapperViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                                                                    as LayoutInflater, this, true)


  /**
   * Builds a new list on each read, with one bean per row in display order holding that row's
   * current values. It is empty when there are no rows.
   */
  val familyDetailsAsBean: List<FamilyDetailBean>
    get() {
      val familyDetailsList = ArrayList<FamilyDetailBean>()

      for (familyDetailsView in familyMemberList) {
        val bean = FamilyDetailBean()
        bean.mobileNumber = familyDetailsView.memberPhoneNumber
        bean.name = familyDetailsView.memberName
        bean.operator = familyDetailsView.memberOperator
        bean.relation = familyDetailsView.memberRelationship
        familyDetailsList.add(bean)
      }
      return familyDetailsList
    }

  val familyIncome: String
    get() = binding.incomeDetailsView.familyIncome

  val individualIncome: String
    get() = binding.incomeDetailsView.individualIncome

  val multipleConnectionReason: String
    get() = binding.incomeDetailsView.reasonForMultipleConnections

  /**
   * Builds six fixed operator choices on each call and passes them to every new row's dropdown.
   */
  val operatorNameList: List<ClickToSelectStringItem>
    get() {
      val list = ArrayList<ClickToSelectStringItem>()
      list.add(ClickToSelectStringItem("Airtel"))
      list.add(ClickToSelectStringItem("Vodafone"))
      list.add(ClickToSelectStringItem("Idea"))
      list.add(ClickToSelectStringItem("Jio"))
      list.add(ClickToSelectStringItem("BSNL"))
      list.add(ClickToSelectStringItem("MTNL"))

      return list
    }

  /**
   * Returns the position of the first relation whose key is "Self", or -1 if there is none. For
   * example, keys [Father, Self, Mother] give 1. The inline forEachIndexed lets the return leave
   * the getter directly.
   */
  val relationShipIndexForSelf: Int
    get() {
      val list = listener?.relationList()
      if (list != null) {
        list.forEachIndexed { index, relationList ->
          if ("Self" == relationList.key) {
            return index
          }
        }
      }

      return -1
    }

  /**
   * Stops at the first failing check, and each failure shows its own toast. The checks run in this
   * order: a radio choice, each row's own validate, repeated numbers, one name per parent or
   * spouse role, the Father/Husband name rule, operator counts, and finally the income inputs.
   */
  private fun validateMultipleConnections(): Boolean {
    val distinctFathers = HashSet<String>()
    val distinctHusbands = HashSet<String>()
    val distinctNumbers = HashSet<String>()
    if (!binding.radioButton2.isChecked && !binding.radioButton1.isChecked) {
      Utils.showToast("Select yes or no for multiple connections")
      return false
    }
    val operatorsCount = HashMap<String, Int>()
    val fathers = HashSet<String>()
    val mothers = HashSet<String>()
    val husbands = HashSet<String>()
    val wives = HashSet<String>()
    for (familyDetailsView in familyMemberList) {

      if (!familyDetailsView.validate()) {
        return false
      }

      // Names are lowercased, so two Father rows named "Abc" and "abc" count as one name, while
      // two different names fail after the loop.
      when (familyDetailsView.memberRelationship) {

        "Mother" -> mothers.add(familyDetailsView.memberName.lowercase())
        "Husband" -> husbands.add(familyDetailsView.memberName.lowercase())
        "Wife" -> wives.add(familyDetailsView.memberName.lowercase())
        "Father" -> fathers.add(familyDetailsView.memberName.lowercase())
      }
      val mobileNumber = familyDetailsView.memberPhoneNumber
      // A number is checked before it is recorded, so the second row that repeats a number fails.
      if (distinctNumbers.contains(mobileNumber)) {
        Utils.showToast("You can not enter same mobile number for multiple family members")
        return false
      }
      distinctNumbers.add(mobileNumber)

      // Names from Father rows and Husband rows go into one shared set.
      if (familyDetailsView.memberRelationship == "Father" || familyDetailsView.memberRelationship == "Husband") {
        distinctFathers.add(familyDetailsView.memberRelationship)
        distinctHusbands.add(familyDetailsView.memberName.lowercase())
      }

      // Counts rows per lowercased operator for checkOperatorCounts.
      if (operatorsCount.containsKey(familyDetailsView.memberOperator.lowercase())) {
        operatorsCount[familyDetailsView.memberOperator.lowercase()] = (operatorsCount[familyDetailsView.memberOperator.lowercase()] ?: 1) + 1
      } else {
        operatorsCount[familyDetailsView.memberOperator.lowercase()] = 1
      }
    }
    if (fathers.size > 1) {
      Utils.showToast("Multiple father's name found in family details")
      return false
    }
    if (mothers.size > 1) {
      Utils.showToast("Multiple mother's name found in family details")
      return false
    }
    if (husbands.size > 1) {
      Utils.showToast("Multiple husband's name found in family details")
      return false
    }
    if (wives.size > 1) {
      Utils.showToast("Multiple wife's name found in family details")
      return false
    }

    // With more than one distinct Father/Husband name, one of them must equal the listener's self
    // name after lowercasing. A null self name never matches, so the check fails.
    if (distinctHusbands.size > 1) {
      val selfName = listener?.selfName()?.lowercase()
      if (!distinctHusbands.contains(selfName)) {
        Utils.showToast("Father or Husband name is incorrect")
        return false
      }
    }

    if (!checkOperatorCounts(operatorsCount)) {
      return false
    }

    // Income inputs are validated only when yes is chosen.
    return if (!binding.radioButton2.isChecked) {
      true
    } else binding.incomeDetailsView.validateInputs()
  }

  /**
   * Adds the row to the layout and to familyMemberList before it is set up, and fills its
   * dropdowns only when a relation list is available.
   */
  private fun addMemberView(name: String = "", relationship: Int = -1,
                            mobileNumber: String = "", isSelf: Boolean = false,
                            isNonRemovable: Boolean = false) {
    val familyDetailsViewItem = FamilyDetailsViewItem(context)
    familyDetailsViewItem.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                                                   LayoutParams.WRAP_CONTENT)
    binding.linearLayout?.addView(familyDetailsViewItem)
    familyMemberList.add(familyDetailsViewItem)
    familyDetailsViewItem.setWrapper(this)
    listener?.relationList()
        ?.let { familyDetailsViewItem.setDropdownItems(it, operatorNameList) }

    familyDetailsViewItem.setName(name)
    familyDetailsViewItem.setRelationship(relationship)
    familyDetailsViewItem.setMobileNumber(mobileNumber)
    familyDetailsViewItem.setIsSelf(isSelf)
    familyDetailsViewItem.setIsNonRemovable(isNonRemovable)

    updateReasonVisibility()

    // Hides the add control once five rows exist.
    if (familyMemberList.size >= 5) {
      binding.textView1.visibility = View.GONE
    }
  }

  private fun setupListeners() {
    // Uses "__" when there is no listener, and fills the name into the declaration as it is stored
    // at this point.
    val defaultName = listener?.defaultName() ?: "__"
    setDeclarationText(defaultName, """${declaration}""")
    resetForm()

    binding.textView1.setOnClickListener {
      addMemberView()
    }


    // Yes shows the add control and adds one non-removable row if there are none, while any other
    // id hides the control and removes all rows. Either way the declaration tick is cleared so it
    // has to be validated again, and the income section is shown and refilled from fresh lists.
    binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
      if (checkedId == binding.radioButton2.id) {
        binding.textView1.visibility = View.VISIBLE
        if (familyMemberList.size == 0) {
          addMemberView(isNonRemovable = true)
        }
      } else {
        binding.textView1.visibility = View.GONE
        clearFamilyMembers()
      }
      updateReasonVisibility()
      binding.checkBox.isChecked = false

      binding.incomeDetailsView.visibility = View.VISIBLE
      binding.incomeDetailsView.setWrapper(this)
      binding.incomeDetailsView.setListItemsToView(incomeList)
      binding.incomeDetailsView.setReasonForMultiConnection(reasonsForMultipleConnections)
    }

    // A failed validation unticks the box, which calls this listener again with false and does
    // nothing.
    binding.checkBox.setOnCheckedChangeListener { _, b ->
      if (b) {
        if (!validateMultipleConnections()) {
          binding.checkBox.isChecked = false
        }
      }
    }
  }

  // Every operator of the existing connections must appear at least as often among the family members
  private fun checkOperatorCounts(operatorsCount: HashMap<String, Int>): Boolean {
    // Passes when there is no listener or the counts are null. For example, existing {x=2} against
    // family {x=1} fails, and {x=2} against {x=3} passes. Family keys are lowercased, but existing
    // keys are compared as given.
    val operators = listener?.operatorCounts() ?: return true
    for ((key, value) in operators) {
      if (value > (operatorsCount[key] ?: 0)) {
        Utils.showToast("Operators details for Existing connections and Family connections not matched")
        return false
      }
    }

    return true
  }

  private fun clearFamilyMembers() {
    familyMemberList.clear()
    // Removes the row views so the layout matches the now-empty list.
    binding.linearLayout.removeAllViews()
  }

  private fun updateAddButtonVisibility() {
    if (binding.radioGroup.checkedRadioButtonId == binding.radioButton2.id) {
      binding.textView1.visibility = View.VISIBLE
    } else {
      binding.textView1.visibility = View.GONE
    }
  }

  private fun updateReasonVisibility() {
    binding.incomeDetailsView.setReasonVisibility(binding.radioButton2.isChecked)
  }

  private fun resetRadioState() {
    // When a button was checked, clearCheck fires the group's listener with -1, which runs the
    // branch that removes all rows.
    binding.radioGroup.clearCheck()
    binding.radioGroup.isEnabled = true
    binding.radioButton2.isEnabled = true
    binding.radioButton1.isEnabled = true
  }

  private fun setDeclarationText(name: String, text: String) {
    // Replaces the literal %1$s placeholder with name, then parses the result as HTML.
    binding.textView2.text = Html.fromHtml(text.replace("%1\$s", name))
  }

  /**
   * Adds memberCount rows with the same name and number. A count of zero or less adds none,
   * because 1..0 is an empty range.
   */
  fun addMembers(memberCount: Int, name: String, isNonRemovable: Boolean,
                 mobileNumber: String) {
    val totalMembers = memberCount
    for (i in 1..totalMembers) {
      addMemberView(name, isNonRemovable = isNonRemovable, mobileNumber = mobileNumber)
    }
  }

  /**
   * Each row gets the self relation index, and is marked as self and non-removable.
   */
  fun addSelfMembers(memberCount: Int, name: String, mobileNumber: String) {
    val totalMembers = memberCount
    for (i in 1..totalMembers) {
      addMemberView(name, relationShipIndexForSelf, mobileNumber, true, true)
    }
  }

  fun hideLoader() {
    listener?.fragment()?.hideLoader()
  }

  fun ignoreName(name: String) {

  }

  fun isMultipleConnectionsChecked() = binding.radioButton2.isChecked

  fun uncheckMultipleDeclaration() {
    binding.checkBox.isChecked = false
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Listeners are wired only after the XML children exist.
    setupListeners()
  }

  /**
   * Removes the row from both the list and the layout, and unticks the declaration so it has to be
   * validated again.
   */
  fun removeFamilyMember(familyDetailsView: FamilyDetailsViewItem) {
    familyMemberList.remove(familyDetailsView)
    binding.linearLayout.removeView(familyDetailsView)
    updateReasonVisibility()
    Utils.showToast("Removed")
    binding.checkBox.isChecked = false
    // Shows the add control again once there are fewer than five rows.
    if (familyMemberList.size < 5) {
      binding.textView1.visibility = View.VISIBLE
    }
  }

  /**
   * Clears the rows and the radio choice, then syncs the reason section and the add control with
   * the cleared state.
   */
  fun resetForm() {
    familyMemberList.clear()
    binding.linearLayout.removeAllViews()
    resetRadioState()
    updateReasonVisibility()
    updateAddButtonVisibility()
  }

  fun setDeclaration(dec: String) {
    // Shows "__" in place of the name until a real name is supplied.
    setDeclarationText("__", dec)
    declaration = dec
  }

  fun setMultipleConnectionRadio(checked: Boolean) {
    binding.radioButton2.isChecked = checked
  }

  fun setRadioButtonState(isSuccess: Boolean) {
    // Enables or disables the group and both buttons together.
    binding.radioGroup.isEnabled = isSuccess
    binding.radioButton2.isEnabled = isSuccess
    binding.radioButton1.isEnabled = isSuccess
  }

  fun setViewCommunicator(listener: ViewCommunicator) {
    this.listener = listener
  }

  /**
   * Only checks the tick, because the detailed checks already ran when the box was ticked.
   */
  fun validateDeclaration(): Boolean {
    if (!binding.checkBox.isChecked) {
      Utils.showToast("Please select Multiple connection declaration.")
      return false
    }

    return true
  }


  fun showLoader() {
    listener?.fragment()?.showLoader()
  }

  /**
   * Rebuilds the declaration from the stored template and renames every row whose relationship
   * reads "Self".
   */
  fun updateSelfName(name: String) {
    setDeclarationText(name, declaration)
    familyMemberList.forEach {
      if (it.memberRelationship == "Self") {
        it.setName(name)
      }
    }
  }

  interface ViewCommunicator {
    /**
     * Gives the count of existing connections per operator. Null skips the operator check.
     */
    fun operatorCounts(): HashMap<String, Int>?

    fun selfName(): String?
    fun defaultName(): String
    fun fragment(): BaseFragment?
    fun incomeList(): List<IncomeList>?
    fun reasonList(): List<ReasonsForMultipleConnection>?
    fun relationList(): List<RelationList>?
  }
}
