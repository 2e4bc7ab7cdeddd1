/*
 * Collects a customer's additional details in a LinearLayout form section: the number of existing
 * connections and how they split across six operator count fields, plus profession, bill type,
 * email with OTP verification, three alternate numbers and customer type. The count spinner
 * spinner2 drives the operator fields: each selection clears them, caps each field at the chosen
 * count with click-to-select items, and, once setupExistingCountSpinner has run, notifies the host
 * through a Handler.Callback. setAdditionalParam must be called before adapters, validation or
 * dialogs are used, because it assigns the lateinit activity they rely on.
 * validateExistingConnections checks the counts and then the email state, and fillPersonalDetails
 * copies the entered values into a PersonalDetailsBean.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout

import com.android.postaid_jnk.databinding.CustomviewFormAdditionalDetailsBtrBinding
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr
import com.android.postpaid_jk.beans.CommonLov
import com.android.postpaid_jk.beans.FloatingBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.customForm.adapter.SpinnerCommonLovButterflyAdapter
import com.android.postpaid_jk.nonadhaarbutterfly.EmailVerifyOTPBtr
import com.android.postpaid_jk.other.ListController
import com.android.postpaid_jk.other.utils.AppUtils
import com.android.postpaid_jk.other.utils.ModuleUtils
import com.android.postpaid_jk.utils.ClickToSelectEditTextView
import com.android.postpaid_jk.utils.CommonUtilities
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils
import com.google.android.material.textfield.TextInputLayout

class CustomerAdditionalDetailsCustomViewBtr : LinearLayout {
    /**
     * Separator placed between operator entries in getExistingOperator; its length is used there
     * to cut the trailing separator off, and COMMA exposes it read-only.
     */
    private val comma: String = ", "
    private var emailInputLayout: TextInputLayout? = null
    private lateinit var activity: Activity
    /**
     * These three flags are written only by setFormFlags; refreshCountSpinner reads the primary
     * and tertiary flags to choose between locking and unlocking the count spinner.
     */
    private var isPrimaryFlag: Boolean = false
    private var isSecondaryFlag: Boolean = false
    private var isTertiaryFlag: Boolean = false
    /**
     * Maps an operator label to its count string. Only getExistingOperator writes to it, and only
     * for counts above zero. fillPersonalDetails hands this same map instance to the bean.
     */
    var operatorList: HashMap<String, String> = HashMap()
    val COMMA: String get() = this.comma
    /**
     * Assigned in setAdditionalParam; notifyCountSelected sends nothing while it is null.
     */
    private var messageCallback: Handler.Callback? = null
    /**
     * Kept by setupExistingCountSpinner so that notifyCountSelected can send it to the host.
     */
    private var relationType: String? = null
    /**
     * buildCountOptions clears and refills this single instance on every call and returns it, so
     * every ArrayAdapter built from its result reads the same list object.
     */
    var list: ArrayList<String> = ArrayList()


    /**
     * All three constructors delegate to LinearLayout. The binding property initializer and the
     * init block then run after whichever super constructor was used.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflating with attachToRoot true adds the layout as children of this view. Property
     * initializers run in declaration order, so binding exists before the init block below reads
     * it.
     */
    private val binding: CustomviewFormAdditionalDetailsBtrBinding =
        CustomviewFormAdditionalDetailsBtrBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Installs a provisional count listener. setupExistingCountSpinner later replaces it with one
     * that also restores saved operator counts and notifies the host.
     */
    init {
        binding.editText5.setVisibility(GONE)
        binding.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedLabel = parent.adapter.getItem(position).toString()
                // Every selection wipes the six operator inputs. They stay enabled unless the
                // chosen label is "0", so "Select" also leaves them enabled.
                clearExistingCountInputs()
                setExistingCountsEnabled(!"0".equals(binding.spinner2.selectedItem.toString(), true))
                // Matching "Select" first short-circuits the check, so toInt only ever parses
                // numeric labels. "0" gets the plain hint. A label such as "3" limits each
                // operator field to 1 to 3 and marks the hint as required.
                if (selectedLabel.equals("Select", true) || selectedLabel.equals(
                        "Select",
                        true
                    ) || selectedLabel.toInt() == 0
                ) {
                    binding.inputLayout11.setHint("existing operator")
                } else {
                    setMaxConnectionCount(binding.spinner2.selectedItem.toString().toInt())
                    binding.editText5.setEnabled(true)
                    binding.inputLayout11.setHint("existing operator *")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
    }

    /**
     * Replaces the field's items with the choices 1 to maxCount (maxCount 3 gives "1", "2" and
     * "3") and rechecks the combined total after each pick.
     */
    private fun bindCountItems(field: ClickToSelectEditTextView, maxCount: Int) {
        field.setItems(createCountItems(maxCount))
        field.setOnItemSelectedListener { _, _, _ ->
            validateSelectedCount(field)
        }
    }

    /**
     * Rebuilds the count options for relationType, restores a saved count if one exists, and
     * installs the listener that drives the operator fields and host notification. defaultData is
     * captured by that listener and is read again on every positive selection.
     */
    fun setupExistingCountSpinner(
        existingNumCount: String?,
        relationType: String?,
        defaultData: PersonalDetailsBean?
    ) {
        // relationType must be non-null here, because the !! throws otherwise. For example, in a
        // JK or NESA request a "family" type yields Select, 0, 1, 2, 3 and 4.
        binding.spinner2.setAdapter(
            ArrayAdapter(
                getContext(),
                android.R.layout.simple_list_item_1,
                buildCountOptions(relationType!!)
            )
        )
        // With no saved count the spinner stays at position 0, which is "Select".
        if (existingNumCount != null) {
            binding.spinner2.setSelection(indexOfCountOption(existingNumCount, relationType))
        }
        this.relationType = relationType
        // Replaces the listener installed in init. It records relationType first so that
        // notifications carry the current value.
        binding.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                clearExistingCountInputs()
                setExistingCountsEnabled(!"0".equals(binding.spinner2.selectedItem.toString(), true))
                val selectedLabel = parent.adapter.getItem(position).toString()
                if (selectedLabel.equals("Select", true) || selectedLabel.equals(
                        "Select",
                        true
                    ) || selectedLabel.toInt() == 0
                ) {
                    binding.inputLayout11.setHint("existing operator")
                } else {
                    setMaxConnectionCount(binding.spinner2.selectedItem.toString().toInt())
                    binding.editText5.setEnabled(true)
                    binding.inputLayout11.setHint("existing operator *")
                    // Runs after setMaxConnectionCount so the restored text lands in fields whose
                    // items were already rebound. Keys in the saved map must match the labels
                    // getExistingOperator writes.
                    setExistingOperatorCount(defaultData)
                }
                // Reports the new count to the host on each selection through the stored callback.
                notifyCountSelected()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Rebuilds the count options for selectionType and then fixes the position. With primary or
     * tertiary set, position 1 is chosen and locked: that is "0" for a type like "family", but "1"
     * for a type ending in "own", which has no "0". Otherwise the spinner goes back to "Select"
     * and is enabled. setFormFlags must therefore run before this.
     */
    fun refreshCountSpinner(selectionType: String) {
        val mArrayAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            buildCountOptions(selectionType)
        )
        binding.spinner2.setAdapter(mArrayAdapter)
        if (isPrimaryFlag || isTertiaryFlag) {
            lockCountSelection()
        } else {
            unlockCountSelection()
        }
    }

    /**
     * Checks run in order, and the first failure returns false with a message: count not chosen,
     * operator total not equal to the count, email malformed, email not verified. It returns true
     * only when all of them pass. On the path where the email is well formed, it also writes the
     * verification result into the shared TransactionBean.
     */
    fun validateExistingConnections(): Boolean {
        if (!AppUtils.isBlank(binding.spinner2.selectedItem.toString()) && binding.spinner2.selectedItem.toString()
                .equals("Select", true)
        ) {
            AppUtils.showToast(activity, "Please select existing connections", 3, 0)
            return false
        }
        if (!AppUtils.isBlank(binding.spinner2.selectedItem.toString()) && binding.spinner2.selectedItem.toString()
                .equals("Select", true)
        ) {
            AppUtils.showToast(activity, "Please select existing connections", 3, 0)
            return false
        }
        // validateConnectionCount shows textView3 and a toast on its own failures, so only the
        // return value matters here.
        if (!validateConnectionCount()) {
            return false
        } else if (!binding.emailVerifyOtp.isEmailValidOrOptional()) {
            // The error is shown on the email component's own input layout, and focus moves there.
            emailInputLayout = binding.emailVerifyOtp.binding.emailInputLayout
            emailInputLayout!!.error = "Please enter a valid email id"
            emailInputLayout!!.requestFocus()
            return false
        } else {
            // Any earlier email error is cleared first. The verification result is then stored in
            // the TransactionBean singleton, which setDefaultData later reads.
            emailInputLayout = binding.emailVerifyOtp.binding.emailInputLayout
            emailInputLayout!!.error = null
            TransactionBean.getInstance().isEmailVerified =
                    binding.emailVerifyOtp.isVerificationSatisfied()
            if (!TransactionBean.getInstance().isEmailVerified()) {
                // A visible OTP field means an OTP was already requested, so the OTP input gets
                // the error. Otherwise the user is prompted to request one.
                if (binding.emailVerifyOtp.isOtpFieldVisible()) {
                    binding.emailVerifyOtp.setOtpError("Please enter valid otp")
                } else {
                    emailInputLayout = binding.emailVerifyOtp.binding.emailInputLayout
                    emailInputLayout!!.error = "Please click on send otp to verify the email."
                    emailInputLayout!!.requestFocus()
                }
                return false
            }
            // Clears any stale OTP error left by an earlier failed attempt.
            binding.emailVerifyOtp.setOtpError(null)
            return true
        }
    }

    /**
     * Renders the count in decimal, for example 3 becomes "3". getExistingOperator uses it for
     * values stored in operatorList.
     */
    fun formatCount(count: Int): String {
        return "" + count
    }

    /**
     * Always starts with "Select", adds "0" unless the type ends with "own" (ignoring case), then
     * adds 1 to 3. The tail depends on the current request: a JK or NESA request with a type
     * starting with "family" adds 4; a JK or NESA request, or a fixed app name, adds 4 and 5; any
     * other case, including a null request, adds 6, 7 and 8.
     */
    fun buildCountOptions(selectionType: String): ArrayList<String> {
        list.clear()
        list.add("Select")
        if (!selectionType.lowercase().endsWith("own", true)) {
            list.add("0")
        }
        list.add("1")
        list.add("2")
        list.add("3")
        if (MyApplication.getInstance().getPosPaidRequest() != null && MyApplication.getInstance().getPosPaidRequest()
                .isJKorNesa && selectionType.startsWith("family", true)
        ) {
            list.add("4")
        } else if (MyApplication.getInstance().getPosPaidRequest() != null && (MyApplication.getInstance().getPosPaidRequest()
                .isJKorNesa || MyApplication.getInstance().getPosPaidRequest().getAppName().equals(
                "Mitra-App"
            ))
        ) {
            list.add("4")
            list.add("5")
        } else {
            list.add("6")
            list.add("7")
            list.add("8")
        }
        return list
    }

    /**
     * Returns the first index whose name contains billType as a substring, or 0 when none does.
     * billType must be non-null because of the !!.
     */
    fun indexOfBillType(billType: String?, list: MutableList<CommonLov>): Int {
        var index = 0
        for (i in 0 until list.size) {
            val profession: String = list.get(i).getName()
            if (profession.contains(billType!!)) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Blank text and text that fails to parse both give 0, and surrounding spaces are trimmed, so
     * " 2 " gives 2. The layout must wrap an EditText because of the !!.
     */
    fun parseExistingCount(inputLayout: TextInputLayout): Int {
        val number: String = inputLayout.getEditText()!!.getText().toString().trim()
        if (!CommonUtilities.isNotBlank(number)) {
            return 0
        }
        return try {
            number.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Matches by substring against freshly rebuilt options, so it also refills the shared list.
     * For example, name "2" with a non-JK "family" type gives Select, 0, 1, 2 and returns index 3.
     * When nothing matches it returns 0.
     */
    fun indexOfCountOption(name: String, selectionType: String): Int {
        var index = 0
        val options = buildCountOptions(selectionType)
        for (i in options.indices) {
            if (options[i].contains(name)) {
                index = i
                break
            }
        }
        return index

    }

    /**
     * Writes into the given bean and returns that same instance. getExistingOperator updates
     * operatorList before the map is attached. The casts require spinner1 and spinner4 to hold
     * CommonLov items, as the adapters from loadSpinnerAdapters do.
     */
    fun fillPersonalDetails(details: PersonalDetailsBean): PersonalDetailsBean {
        details.existingNumCount = binding.spinner2.selectedItem.toString()
        details.existingOperator = getExistingOperator()
        details.operatorListCount = this.operatorList
        details.profession = (binding.spinner4.getSelectedItem() as CommonLov).name.toString()
        details.billType = (binding.spinner1.getSelectedItem() as CommonLov).name.toString()
        details.email = binding.emailVerifyOtp.getEmail()
        details.homeAlternateNumber = binding.textInputEdit2.getText().toString()
        details.businessAlternateNumber = binding.textInputEdit1.getText().toString()
        details.mobileAlternateNumber = binding.textInputEdit3.getText().toString()
        return details
    }


    /**
     * Same substring search as indexOfBillType, returning 0 when nothing matches. profession and
     * each entry name must be non-null because of the !! operators.
     */
    fun indexOfProfession(profession: String?, list: List<CommonLov?>): Int {

        var index = 0
        for (i in 0 until list.size) {
            val entryName: String? = ((list.get(i) as CommonLov).name)
            if (entryName!!.contains(profession!!)) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Text of the customer-type entry currently selected in spinner5.
     */
    val customerType: String
        get() = binding.spinner5.getSelectedItem().toString()

    /**
     * Sets up the count spinner first, because its listener restores the per-operator counts from
     * defaultData. It then selects profession and bill type, fills the email and alternate
     * numbers, and re-applies the verified email state. The bill-type step needs the adapter that
     * loadSpinnerAdapters installs.
     */
    fun setDefaultData(defaultData: PersonalDetailsBean?) {
        setupExistingCountSpinner(
            defaultData?.existingNumCount,
            defaultData?.alternateNumberRelationType,
            defaultData
        )
        binding.spinner4.setSelection(
            indexOfProfession(
                defaultData?.profession,
                ListController.getInstance().professionList
            )
        )
        // If the adapter is missing or of another type, or billType is null, the exception is
        // swallowed and the current bill-type selection stays.
        try {
            binding.spinner1.setSelection(
                indexOfBillType(
                    defaultData?.billType,
                    (binding.spinner1.getAdapter() as SpinnerCommonLovButterflyAdapter).items as MutableList<CommonLov>
                )
            )
        } catch (e: Exception) {

        }
        if (defaultData?.email != null) {
            binding.emailVerifyOtp.setEmail(defaultData?.email)
        }
        try {
            binding.textInputEdit2.setText(defaultData?.homeAlternateNumber)
            binding.textInputEdit1.setText(defaultData?.businessAlternateNumber)
            binding.textInputEdit3.setText(defaultData?.mobileAlternateNumber)
        } catch (e: Exception) {

        }
        // A verification already recorded in TransactionBean is shown again on the email component
        // after it is repopulated.
        if (TransactionBean.getInstance().isEmailVerified()) {
            binding.emailVerifyOtp.applyVerifiedIfMandatory()
        }
    }

    fun setEmail(email: String?) {
        binding.emailVerifyOtp.setEmail(email)
    }

    fun setEmailVerificationMadatory(value: Boolean) {
        binding.emailVerifyOtp.setEmailVerificationMandatory(value)
    }

    fun setEnableEmailField(enable: Boolean) {
        binding.emailVerifyOtp.setEnableEmailField(enable)
    }

    /**
     * Selects a customer type and locks spinner5 so the user cannot change it.
     */
    fun setSelection(position: Int) {
        binding.spinner5.setSelection(position)
        binding.spinner5.setEnabled(false)
    }

    /**
     * customerTypeSelection reads this, so that getter throws until setTypeOfCustomerlist has run.
     */
    private lateinit var mListData: List<String>
    /**
     * Installs the customer-type options and re-enables spinner5, undoing any lock from
     * setSelection. A position is chosen only when TransactionBean already holds a customer type.
     */
    fun setTypeOfCustomerlist(data: List<String>) {
        binding.spinner5.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                data
            )
        )
        binding.spinner5.setEnabled(true)
        this.mListData = data
        if ((TransactionBean.getInstance() != null) && (TransactionBean.getInstance()
                .getCustomerType() != null)
        ) {
            binding.spinner5.setSelection(customerTypeSelection)
        }
    }

    /**
     * Must run before validation or loadSpinnerAdapters because it assigns activity. The email
     * component receives the base URL (which must be non-null), a lambda that reads the CAF number
     * each time it is invoked, and the flag for disabling eSIM email verification.
     */
    fun setAdditionalParam(activity: Activity, messageCallback: Handler.Callback) {
        binding.emailVerifyOtp.activity = activity
        this.messageCallback = messageCallback
        binding.emailVerifyOtp.data = (
            EmailVerifyOTPBtr.Data(
                MyApplication.getInstance().getPosPaidRequest().getPostActivationBaseUrl()!!,
                { TransactionBean.getInstance().getCafNum() },
                MyApplication.getInstance().getPosPaidRequest().isEsimEmailVerificationDisable
            )
        )
        this.activity = activity
        // Called only after activity is assigned, because both adapters are built with it.
        loadSpinnerAdapters()

        // The && binds tighter than ||, so either the customer-mobile match or isJk10 alone forces
        // the choice. The non-payment branch uses isP2pConnection instead. Position 1 is the first
        // real bill type after the "Select" entry inserted by loadSpinnerAdapters.
        if (MyApplication.getInstance().isPaymentFlow) {
            if ((CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile())) &&
                MyApplication.getInstance().getCustomerMobile().equals("Mitra", true) || CoreAppUtils.isJk10()
            ) {
                binding.spinner1.setSelection(1)
                binding.spinner1.setEnabled(false)
            }
        } else {
            if ((CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile())) &&
                MyApplication.getInstance().getCustomerMobile().equals("Mitra", true)
                || ModuleUtils.isP2pConnection()
            ) {

                binding.spinner1.setSelection(1)
                binding.spinner1.setEnabled(false)
            }
        }
        // In a repush journey with eSIM opted, the email field is disabled and TransactionBean is
        // marked as email-verified.
        if (AppUtils.isRepushJourney() && FloatingBean.getInstance().iseSimOpted()) {
            setEnableEmailField(false)
            TransactionBean.getInstance().isEmailVerified = true
        }
    }

    /**
     * Stores the three flags; refreshCountSpinner reads only the primary and tertiary ones.
     */
    fun setFormFlags(isPrimary: Boolean, isSecondary: Boolean, isTertiary: Boolean) {
        this.isPrimaryFlag = isPrimary
        this.isSecondaryFlag = isSecondary
        this.isTertiaryFlag = isTertiary
    }

    /**
     * Inserts a "Select" entry into the shared bill-type list in place, skipping it when the first
     * entry is already "Select" so repeated calls do not stack placeholders. Any exception in this
     * block, such as an empty list, is swallowed and leaves spinner1's adapter unchanged. The
     * profession adapter is built outside the try.
     */
    fun loadSpinnerAdapters() {
        try {
            val billTypes: MutableList<CommonLov>? = ListController.getInstance().billTypes
            val backupObject = CommonLov()
            backupObject.name = "Select"
            backupObject.id = "Select"
            if (billTypes != null && billTypes[0] != null && billTypes[0].name != null && billTypes[0].name != "Select") {
                billTypes.add(0, backupObject)
            }
            val billTypesAdapter: ArrayAdapter<*> = SpinnerCommonLovButterflyAdapter(
                activity, android.R.layout.simple_spinner_item, billTypes
            )
            binding.spinner1.setAdapter(billTypesAdapter)
        } catch (e: Exception) {
        }
        val professionList: MutableList<CommonLov>? = ListController.getInstance().professionList

        val professionAdapter = SpinnerCommonLovButterflyAdapter(
            activity, android.R.layout.simple_spinner_item, professionList
        )
        binding.spinner4.setAdapter(professionAdapter)
    }

    fun getEmail(): String {
        return binding.emailVerifyOtp.getEmail()
    }

    /**
     * Returns "" while the count is "Select". Otherwise it joins each positive count as "<label>
     * <n>" in a fixed operator order, for example first field 2 and third field 1 gives "<first>
     * 2, <third> 1". Each positive count is also put into operatorList.
     */
    private fun getExistingOperator(): String {
        if (binding.spinner2.selectedItem.toString().equals("Select", true)) {
            return ""
        }
        val airtelCount: Int = parseExistingCount(binding.existingCountAirtel)
        val ideaCount: Int = parseExistingCount(binding.existingCountIdea)
        val vodafoneCount: Int = parseExistingCount(binding.existingCountVodafone)
        val jioCount: Int = parseExistingCount(binding.existingCountJio)
        val bsnlCount: Int = parseExistingCount(binding.existingCountBsnl)
        val mtnlCount: Int = parseExistingCount(binding.existingCountMtnl)
        val builder = StringBuilder()
        if (airtelCount > 0) {
            operatorList.put("Airtel", formatCount(airtelCount))
            builder.append("Airtel ").append(airtelCount).append(comma)
        }
        if (ideaCount > 0) {
            builder.append("Idea ").append(ideaCount).append(comma)
            operatorList.put("Idea", formatCount(ideaCount))
        }
        if (vodafoneCount > 0) {
            builder.append("Vodafone ").append(vodafoneCount).append(comma)
            operatorList.put("Vodafone", formatCount(vodafoneCount))
        }
        if (jioCount > 0) {
            builder.append("JIO ").append(jioCount).append(comma)
            operatorList.put("JIO", formatCount(jioCount))
        }
        if (bsnlCount > 0) {
            builder.append("BSNL ").append(bsnlCount).append(comma)
            operatorList.put("BSNL", formatCount(bsnlCount))
        }
        if (mtnlCount > 0) {
            builder.append("MTNL ").append(mtnlCount).append(comma)
            operatorList.put("MTNL", formatCount(mtnlCount))
        }
        // When no count is positive the builder is empty, so "" is returned before the trim below
        // runs.
        if (!CommonUtilities.isNotBlank(builder.toString())) {
            return ""
        }
        // Drops the final two-character separator, then trims control characters and spaces.
        val source = builder.substring(0, builder.length - comma.length)
        return source.trim { it <= ' ' }
    }

    /**
     * Read-only access for callers to the six operator count layouts.
     */
    val existingCountAirtel: TextInputLayout
        get() = binding.existingCountAirtel

    val existingCountIDEA: TextInputLayout
        get() = binding.existingCountIdea

    val existingCountVODA: TextInputLayout
        get() = binding.existingCountVodafone

    val existingCountJIO: TextInputLayout
        get() = binding.existingCountJio

    val existingCountBSNL: TextInputLayout
        get() = binding.existingCountBsnl

    val existingCountMTNL: TextInputLayout
        get() = binding.existingCountMtnl

    /**
     * Returns 0 when the transaction's customer type is "FN" or only one option exists, and 1
     * otherwise. mListData must already be set.
     */
    val customerTypeSelection: Int
        get() = if (TransactionBean.getInstance().getCustomerType().equals("FN") || mListData.size == 1) {
            0
        } else {
            1
        }

    /**
     * Runs after each pick in an operator field. A total above the chosen count clears the field
     * just picked and shows a dialog. A total equal to the count disables the zero fields, so for
     * count 3 with picks 2 and 1, the other four fields are disabled. A total below the count
     * re-enables all six fields.
     */
    private fun validateSelectedCount(text: EditText?) {
        val airtelCount: Int = parseExistingCount(binding.existingCountAirtel)
        val ideaCount: Int = parseExistingCount(binding.existingCountIdea)
        val vodafoneCount: Int = parseExistingCount(binding.existingCountVodafone)
        val jioCount: Int = parseExistingCount(binding.existingCountJio)
        val bsnlCount: Int = parseExistingCount(binding.existingCountBsnl)
        val mtnlCount: Int = parseExistingCount(binding.existingCountMtnl)
        // This listener is installed only after a numeric count is chosen, so the label parsed
        // here is a number.
        val existServiceID: Int = binding.spinner2.selectedItem.toString().toInt()
        val selectedCount: Int =
            airtelCount + ideaCount + vodafoneCount + jioCount + bsnlCount + mtnlCount
        if (selectedCount > existServiceID) {
            text!!.setText("")
            CoreDialogUtils.showMessage(
                activity,
                "Selected count can not be greater than existing count"
            )
        } else if (selectedCount == existServiceID) {
            setLayoutEnabledIfNonZero(airtelCount, binding.existingCountAirtel)
            setLayoutEnabledIfNonZero(ideaCount, binding.existingCountIdea)
            setLayoutEnabledIfNonZero(vodafoneCount, binding.existingCountVodafone)
            setLayoutEnabledIfNonZero(jioCount, binding.existingCountJio)
            setLayoutEnabledIfNonZero(bsnlCount, binding.existingCountBsnl)
            setLayoutEnabledIfNonZero(mtnlCount, binding.existingCountMtnl)
        } else {
            setExistingCountsEnabled(true)
        }
    }

    private fun lockCountSelection() {
        // Position 1 is "0" or "1" depending on whether the options include "0".
        binding.spinner2.setSelection(1)
        binding.spinner2.setEnabled(false)
    }

    private fun setExistingCountsEnabled(enabled: Boolean) {
        binding.existingCountAirtel.setEnabled(enabled)
        binding.existingCountIdea.setEnabled(enabled)
        binding.existingCountVodafone.setEnabled(enabled)
        binding.existingCountJio.setEnabled(enabled)
        binding.existingCountBsnl.setEnabled(enabled)
        binding.existingCountMtnl.setEnabled(enabled)
    }

    private fun unlockCountSelection() {
        // Position 0 is always "Select".
        binding.spinner2.setSelection(0)
        binding.spinner2.setEnabled(true)
    }

    /**
     * A layout is enabled only when its own count is above zero.
     */
    private fun setLayoutEnabledIfNonZero(count: Int, error: TextInputLayout) {
        error.setEnabled(count != 0)
    }

    /**
     * Produces the labels "1" through maxCount, and an empty list when maxCount is below 1.
     */
    private fun createCountItems(maxCount: Int): List<ClickToSelectStringItemBtr> {
        val items = ArrayList<ClickToSelectStringItemBtr>()
        for (i in 1..maxCount) {
            items.add(ClickToSelectStringItemBtr("" + i))
        }
        return items
    }

    /**
     * Copies each saved count string into its matching field. Operators without a key keep the
     * empty text left by clearExistingCountInputs. It returns early when the bean or its map is
     * null.
     */
    private fun setExistingOperatorCount(defaultData: PersonalDetailsBean?) {
        val operatorListCount = defaultData?.operatorListCount
        if (defaultData == null || operatorListCount == null) {
            return
        }
        if (operatorListCount.containsKey("Airtel")) {
            val selectedCount: EditText? = binding.existingCountAirtel.getEditText()
            if (selectedCount != null) {
                selectedCount.setText(operatorListCount["Airtel"])
            }
        }
        if (operatorListCount.containsKey("Idea")) {
            val selectedCount: EditText? = binding.existingCountIdea.getEditText()
            if (selectedCount != null) {
                selectedCount.setText(operatorListCount["Idea"])
            }
        }
        if (operatorListCount.containsKey("Vodafone")) {
            val selectedCount: EditText? = binding.existingCountVodafone.getEditText()
            if (selectedCount != null) {
                selectedCount.setText(operatorListCount["Vodafone"])
            }
        }
        if (operatorListCount.containsKey("JIO")) {
            val selectedCount: EditText? = binding.existingCountJio.getEditText()
            if (selectedCount != null) {
                selectedCount.setText(operatorListCount["JIO"])
            }
        }
        if (operatorListCount.containsKey("BSNL")) {
            val selectedCount: EditText? = binding.existingCountBsnl.getEditText()
            if (selectedCount != null) {
                selectedCount.setText(operatorListCount["BSNL"])
            }
        }
        if (operatorListCount.containsKey("MTNL")) {
            val selectedCount: EditText? = binding.existingCountMtnl.getEditText()
            if (selectedCount != null) {
                selectedCount.setText(operatorListCount["MTNL"])
            }
        }
    }

    /**
     * Each layout must wrap a ClickToSelectEditTextView, or the cast throws. Every call replaces
     * the items and the selection listener of all six fields.
     */
    private fun setMaxConnectionCount(existingCount: Int) {
        val airtelEditText = binding.existingCountAirtel.getEditText() as ClickToSelectEditTextView
        bindCountItems(airtelEditText, existingCount)

        val ideaEditText = binding.existingCountIdea.getEditText() as ClickToSelectEditTextView
        bindCountItems(ideaEditText, existingCount)

        val vodafoneEditText = binding.existingCountVodafone.getEditText() as ClickToSelectEditTextView
        bindCountItems(vodafoneEditText, existingCount)

        val jioEditText = binding.existingCountJio.getEditText() as ClickToSelectEditTextView
        bindCountItems(jioEditText, existingCount)

        val bsnlEditText = binding.existingCountBsnl.getEditText() as ClickToSelectEditTextView
        bindCountItems(bsnlEditText, existingCount)

        val mtnlEditText = binding.existingCountMtnl.getEditText() as ClickToSelectEditTextView
        bindCountItems(mtnlEditText, existingCount)
    }

    /**
     * Passes only when the operator total equals the chosen count exactly; totals above or below
     * it both fail. For example, count 2 with a single field at 1 gives 1, not 2, so it returns
     * false. textView3 is shown on failure and hidden on success.
     */
    private fun validateConnectionCount(): Boolean {
        if (binding.spinner2.selectedItem.toString().equals("Select", true)) {
            binding.textView3.setVisibility(VISIBLE)
            AppUtils.showToast(
                activity,
                "Please select valid existing connection count",
                3,
                0
            )
            return false
        }
        val existingCount: Int = binding.spinner2.selectedItem.toString().toInt()
        val selectedCount: Int =
            parseExistingCount(binding.existingCountAirtel) + parseExistingCount(
                binding.existingCountIdea
            ) + parseExistingCount(binding.existingCountVodafone) + parseExistingCount(
                binding.existingCountJio
            ) + parseExistingCount(
                binding.existingCountBsnl
            ) + parseExistingCount(binding.existingCountMtnl)
        if (existingCount == selectedCount) {
            binding.textView3.setVisibility(GONE)
            return true
        }
        binding.textView3.setVisibility(VISIBLE)
        AppUtils.showToast(
            activity,
            "Please select valid existing connection count",
            3,
            0
        )
        return false
    }

    /**
     * Each layout must wrap an EditText because of the !!.
     */
    private fun clearExistingCountInputs() {
        binding.existingCountAirtel.getEditText()!!.setText("")
        binding.existingCountIdea.getEditText()!!.setText("")
        binding.existingCountVodafone.getEditText()!!.setText("")
        binding.existingCountJio.getEditText()!!.setText("")
        binding.existingCountBsnl.getEditText()!!.setText("")
        binding.existingCountMtnl.getEditText()!!.setText("")
    }

    /**
     * Sends a Message whose bundle holds the relation type, the count label and the integer type
     * 2. handleMessage is called directly, so the callback runs synchronously on the calling
     * thread instead of being queued on a Handler.
     */
    private fun notifyCountSelected() {
        if (binding.spinner2.selectedItem.toString() == "select") {
            return
        }
        val msg = Message()
        val b = Bundle()
        b.putString("alternateRelationType", relationType)
        b.putString("count", binding.spinner2.selectedItem.toString())
        b.putInt("type", 2)
        msg.setData(b)
        if (messageCallback != null) {
            messageCallback!!.handleMessage(msg)
        }
    }
}
