/*
 * Builds a form that collects a user's previous-connection porting details (mobile number, UPC
 * code, UPC generation date, previous circle, operator and connection type) and turns them back
 * into an MnpDetails. Data enters through populateOperatorInfo, populateFromAttributes or
 * setRePushData, and the pickers' selection handlers rebuild the expected UPC prefix as
 * connectionPrefix + operatorUpcPrefix + circleUpcPrefix. The flags mobileNumberPrefilled and
 * rePushed decide whether incoming data may overwrite text already on screen. validateInputs runs
 * the companion validators in a fixed order, stopping at the first failure, before getMnpData
 * reads the fields. Events go out through the MnpDetailsListener given to setListener.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.LayoutMnpViewEndKycBinding
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.Attribute
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.enduserverification.model.ResultOperatorInfo
import com.zalmevex.reverification.extensionfun.gone
import com.zalmevex.reverification.extensionfun.visible
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.model.revstaticdata.CircleList
import com.zalmevex.reverification.model.revstaticdata.OperatorList
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher
import com.zalmevex.reverification.util.Utils
import com.library.applicationcontroller.validateUtils.CommonUtilities
import java.io.File
import java.util.Calendar

/**
 * The only constructor takes a non-null AttributeSet, so the view is built from layout XML, and
 * onFinishInflate then wires its listeners.
 */
class MnpDetailsCustomViewEndKyc(context: Context, attrS: AttributeSet) :
    LinearLayout(context, attrS) {


    /**
     * Most calls use a safe call, so those events are dropped until setListener is called.
     */
    private var listener: MnpDetailsListener? = null
    var binding: LayoutMnpViewEndKycBinding
    /**
     * Set only by populateFromAttributes when the mobileno attribute has exactly 10 characters,
     * and cleared by clearFields. While it is true, operator data leaves the UPC text and date
     * alone, and a connection-type selection checks the existing UPC instead of rewriting it.
     */
    private var mobileNumberPrefilled = false
    private var previousOperatorId: String? = null
    /**
     * Filled from a circle selection, operator info or saved MNP data, and returned as
     * previousOperatorCode by getMnpData.
     */
    private var circleCode: String? = null
    /**
     * Set by setRePushData; after that, populateFromAttributes keeps the mobile number text and
     * its container state unchanged.
     */
    private var rePushed = false

    /**
     * The three prefix parts are always joined as connection + operator + circle, e.g. "C" + "A" +
     * "B" gives "CAB".
     */
    private var circleUpcPrefix = ""
    private var operatorUpcPrefix = ""
    private var connectionPrefix = ""
    private var upcCodePrefix: String? = null


    /**
     * Selects the check in validateField; FRC has no branch of its own and falls to the else
     * branch, which returns "".
     */
    enum class FIELD {
        MOBILE_NO,
        FRC,
        UPC_CODE,
        UPC_DATE,
        PREV_CIRCLE,
        PREV_OPERATOR,
        PREV_CONN
    }

    companion object {
        /**
         * Eight characters: two letters or digits, then six digits from 1 to 9. "AB123456"
         * matches, and "AB123450" fails because of the 0.
         */
        private var upcRegex: String = "^[A-Za-z\\d]{2}[1-9]{6}$"

        /**
         * Returns "" when the value passes, an error message when it fails, and null when a
         * required argument is null.
         */
        fun validateField(field: FIELD?, vararg data: String?): String? {

            when (field) {
                FIELD.MOBILE_NO -> {
                    return validateMobileNumber(data[0] ?: return null)
                }

                FIELD.PREV_CIRCLE -> {
                    return validateCircle(data[0] ?: return null)
                }

                FIELD.PREV_CONN -> {
                    return validateConnectionType(data[0] ?: return null)
                }

                FIELD.PREV_OPERATOR -> {
                    return validateOperator(data[0] ?: return null)
                }

                FIELD.UPC_CODE -> {
                    // UPC_CODE needs two arguments, the code and then the connection type, because
                    // the pattern check depends on the type.
                    return validateUpcCode(data[0] ?: return null, data[1] ?: return null)
                }

                FIELD.UPC_DATE -> {
                    // data[0] is passed through even when null, so validateUpcDate handles the
                    // null case itself.
                    return validateUpcDate(data[0])
                }
                else -> {
                    return ""
                }
            }
        }

        /**
         * There is no upper length or digit check: "0123456789" fails, "98765" fails, and
         * "9876543210" passes.
         */
        private fun validateMobileNumber(mobileNumber: String): String {
            if (!Utils.hasText(mobileNumber)) {
                return Utils.getStringResouce(R.string.error_invalid_mobile_number)
            }
            // Numbers shorter than 10 digits, or 10 digits starting with 0, are rejected
            return if (mobileNumber.length < 10 || (mobileNumber.length == 10 && mobileNumber.startsWith("0")))
                Utils.getStringResouce(R.string.error_invalid_mobile_number)
            else ""
        }

        private fun validateCircle(circle: String): String {
            if (!Utils.hasText(circle)) {
                return Utils.getStringResouce(R.string.error_enter_previous_circle)
            }
            // A one-character circle is rejected with a literal message, not a string resource.
            return if (circle.length < 2) "Please enter valid circle name" else ""
        }

        private fun validateConnectionType(connectionType: String): String {
            // Only an exactly empty string fails; whitespace is not trimmed here, so
            // validateInputs trims before calling.
            return if (connectionType.equals("", true)) Utils.getStringResouce(R.string.error_select_previous_connection) else ""
        }

        private fun validateOperator(operator: String): String {
            if (!Utils.hasText(operator)) {
                return Utils.getStringResouce(R.string.error_enter_previous_operator)
            }
            return if (operator.length < 3) "Please enter valid operator name" else ""
        }

        /**
         * At least 8 characters are always required. For Prepaid, "AB12345" fails on length and
         * "AB123456" passes. For Corporate, "C12345678" passes on length alone.
         */
        private fun validateUpcCode(upcCode: String, connectionType: String): String {
            if (!Utils.hasText(upcCode)) {
                return Utils.getStringResouce(R.string.error_invalid_upc_code)
            }
            // The UPC pattern is only enforced for prepaid and postpaid connections
            return if (upcCode.length >= 8 && (Regex(upcRegex).matches(upcCode)
                        || (!connectionType.equals("Prepaid", true) && !connectionType.equals("Postpaid", true)))
            ) ""
            else Utils.getStringResouce(R.string.error_invalid_upc_code)
        }

        private fun validateUpcDate(upcDate: String?): String {
            // Checks only that a date is present; the allowed range comes from the date picker's
            // min and max.
            return if (!Utils.hasText(upcDate)) Utils.getStringResouce(R.string.error_select_upc_date) else ""
        }
    }

    interface MnpDetailsListener {
        fun onError(message: String)
        fun onResultReceived(requestId: String, data: ResultOperatorInfo?)
        fun onUpcImageRequested(view: ProgressImageView, tag: String)
        fun onMobileNumberChanged(mobileNumber: String)
    }


    init {
        // attachToRoot is true, so the layout's children are added directly to this LinearLayout.
        binding = LayoutMnpViewEndKycBinding.inflate(LayoutInflater.from(context), this, true)

    }


    override fun onFinishInflate() {

        super.onFinishInflate()
        initListeners()


    }

    private fun initListeners() {
        // The date field opens a picker on click instead of taking typed text. The same calendar
        // is used for both bounds: max is set to now first, then the calendar moves back 15 days
        // for min, so swapping the steps would change the range.
        binding.datePicker.run {
            inputType = InputType.TYPE_CLASS_TEXT
            isEnabled = true
            isFocusableInTouchMode = false
            isClickable = true
            val calendar = Calendar.getInstance()
            setMax(calendar.timeInMillis)
            calendar.add(Calendar.DATE, -15)
            setMin(calendar.timeInMillis)
        }



        // A circle selection stores its code and prefix, rewrites the UPC text with the full
        // prefix, and moves the earliest date back sysDate days from today. For example, sysDate
        // 30 allows dates from 30 days ago. The date is cleared so an old choice cannot fall
        // outside the new range.
        binding.circleField.setOnItemSelectedListener { item, _, _ ->
            (item as CircleList).let {
                circleCode = it.circleCode
                circleUpcPrefix = it.upcPrefix ?: ""

                binding.mnpNumberInput.setText(connectionPrefix + operatorUpcPrefix + circleUpcPrefix)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -it.sysDate)
                binding.datePicker.setMin(calendar.timeInMillis)
                binding.datePicker.setText("")
            }
        }

        // statusField holds the previous operator; a selection updates the operator prefix and
        // rewrites the UPC text, but does not change the date range.
        binding.statusField.setOnItemSelectedListener { item, _, _ ->
            (item as OperatorList).let {
                previousOperatorId = it.operatorId
                operatorUpcPrefix = it.upcPrefix ?: ""
                binding.mnpNumberInput.setText(connectionPrefix + operatorUpcPrefix + circleUpcPrefix)
            }
        }

        binding.progressImage.setOnClickListener {
            listener?.onUpcImageRequested(binding.progressImage, "UPC_CODE_IMAGE")
        }

        // confirmInput is the mobile number field; see mobileNumberChangeWatcher.
        binding.confirmInput.addTextChangedListener(mobileNumberChangeWatcher)
    }

    /**
     * Fills operatorField, the connection-type picker, from the product list, or from
     * Prepaid/Postpaid/Corporate when the list is null. An empty non-null list gives no items, and
     * a single item is selected automatically. The selection handler is attached after
     * selectIndex, so on the first call that automatic selection is made before this class's
     * handler is installed.
     */
    private fun setAdapter(submit: ArrayList<String>?) {
        with(binding.operatorField) {
            clearSelection()
            val list = ArrayList<ClickToSelectStringItem>()
            submit?.forEach {
                list.add(ClickToSelectStringItem(it))
            } ?: run {
                list.add(ClickToSelectStringItem("Prepaid"))
                list.add(ClickToSelectStringItem("Postpaid"))
                list.add(ClickToSelectStringItem("Corporate"))
            }
            setItems(list)
            if (list.size == 1) {
                selectIndex(0)
            }
        }
        setUpConnectionTypeListener()
    }

    private fun setUpConnectionTypeListener() {
        binding.operatorField.setOnItemSelectedListener { item, _, _ ->
            (item as ClickToSelectStringItem).let {
                // The "Corporate" comparison ignores case; every other type adds no prefix.
                connectionPrefix = if ("Corporate".equals(it.label, true)) "C" else ""
                // When the number is not prefilled, the UPC text is rewritten to the new prefix.
                // Otherwise the text is kept and only checked, e.g. expected prefix "CAB" with UPC
                // "AB123456" reports an error.
                if (!mobileNumberPrefilled) {
                    binding.mnpNumberInput.setText(connectionPrefix + operatorUpcPrefix + circleUpcPrefix)
                } else {
                    if (binding.mnpNumberInput.text.toString().isNotEmpty()) {
                        if (!binding.mnpNumberInput.text.toString()
                                .startsWith(connectionPrefix + operatorUpcPrefix + circleUpcPrefix)
                        )
                            listener?.onError("Selected previous connection type does not match with UPC code!!")
                    }
                }
            }
        }
    }

    /**
     * Mirrors getMnpData: previousOperatorCode goes back into circleCode. A null mnpDetails sets
     * every field to null text.
     */
    private fun setMNPData(mnpDetails: MnpDetails?) {
        binding.mnpNumberInput.setText(mnpDetails?.upcCode)
        binding.datePicker.setText(mnpDetails?.upcGeneratedDate)
        binding.circleField.setText(mnpDetails?.previousCircle)
        binding.statusField.setText(mnpDetails?.previousOperatorName)
        binding.operatorField.setText(mnpDetails?.previousConnectionType)
        previousOperatorId = mnpDetails?.previousOperatorId
        circleCode = mnpDetails?.previousOperatorCode

        binding.confirmInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED

    }

    private fun setMobileNumber(mobileNumber: String?) {
        binding.confirmInput.setText(mobileNumber)
    }


    fun reset() {
    }


    /**
     * Field text is read untrimmed. selectedMsisdn comes from KycReverificationSDK.journeyId, not
     * from what is typed in confirmInput.
     */
    fun getMnpData(): MnpDetails {
        val mnpDetails = MnpDetails()
        mnpDetails.selectedMsisdn = KycReverificationSDK.journeyId
        mnpDetails.upcCode = binding.mnpNumberInput.text.toString()
        mnpDetails.upcGeneratedDate = binding.datePicker.text.toString()
        mnpDetails.previousCircle = binding.circleField.text.toString()
        mnpDetails.previousOperatorName = binding.statusField.text.toString()
        mnpDetails.previousConnectionType = binding.operatorField.text.toString()
        mnpDetails.previousOperatorId = previousOperatorId
        mnpDetails.previousOperatorCode = circleCode
        return mnpDetails
    }

    /**
     * The file path is the progress image's resource name plus ".jpg" in filesDir, the same path
     * validateInputs checks. Deleting it makes validation ask for a new image while contentLayout
     * is visible.
     */
    fun deleteUpcImage() {
        val img = File(context.filesDir, Utils.getViewResourceName(binding.progressImage) + ".jpg")
        img.delete()
    }

    /**
     * Shows the locked mobile number field filled from the journey id; mobileNumberPrefilled is
     * not changed here.
     */
    fun prefillMobileNumber() {
        binding.containerMobileNumber.visible()
        binding.containerMobileNumber.isEnabled = false
        binding.confirmInput.setText(KycReverificationSDK.journeyId)

    }

    /**
     * Disables the whole view tree without hiding it; hideView and showView change only the root's
     * visibility.
     */
    fun hide() {
        Utils.setViewTreeEnabled(this, false)
    }

    fun hideView() {
        binding.root.gone()
    }

    fun showView() {
        binding.root.visible()
    }

    /**
     * Acts only when the number was prefilled. It clears text and highlights, but leaves
     * operatorField and the UPC image as they are. Resetting the flag lets later operator info
     * write prefixes and dates again.
     */
    fun clearFields() {
        if (mobileNumberPrefilled) {
            binding.confirmInput.setText("")
            binding.mnpNumberInput.setText("")
            binding.datePicker.setText("")
            binding.circleField.setText("")
            binding.statusField.setText("")
            binding.cityLayout.editText?.setText("")
            Utils.highlightIfValid(binding.stateLayout, "")
            Utils.highlightIfValid(binding.pinLayout, "")
            Utils.highlightIfValid(binding.containerMobileNumber, "")
            mobileNumberPrefilled = false
        }
    }

    /**
     * The connection-type adapter is rebuilt first, even when the result is null. Circle and
     * operator pickers that receive a value are locked, and mobileNumberChangeWatcher unlocks them
     * once 10 digits are typed. onResultReceived fires only when requestId is non-null.
     */
    fun populateOperatorInfo(requestId: String?, operatorInfo: AadhaarOperatorResponseBean?) {
        val submit = operatorInfo?.result?.existingProduct
        setAdapter(submit)
        if (operatorInfo?.result != null) {
            if (!mobileNumberPrefilled) {
                binding.datePicker.setText("")
            }


            // result was checked for null above and is copied into a local.
            val operator = operatorInfo.result!!

            if (Utils.hasText(operator.circle)) {
                binding.circleField.setText(operator.circle)
                binding.circleField.isEnabled = false
            }
            if (Utils.hasText(operator.operatorName)) {
                binding.statusField.setText(operator.operatorName)
                binding.statusField.isEnabled = false
            }

            if (Utils.hasText(operator.circleCode)) {
                circleCode = operator.circleCode
                if (!mobileNumberPrefilled) {
                    (KycReverificationSDK.docList as List<CircleList>).onEach {
                        if (circleCode.equals(it.circleCode, true)) {
                            val min = Calendar.getInstance()
                            min.add(Calendar.DATE, -it.sysDate)
                            binding.datePicker.setMin(min.timeInMillis)
                        }
                    }
                }
            }

            if (Utils.hasText(operator.operatorId)) {
                previousOperatorId = operator.operatorId
            }
            // UPC PREFIX
            if (Utils.hasText(operator.upcCodePrefix)) {
                upcCodePrefix = operator.upcCodePrefix

                if (!mobileNumberPrefilled) {
                    binding.mnpNumberInput.setText(operator.upcCodePrefix)
                }

                // The prefix is split only when it is exactly two characters: "AB" gives operator
                // "A" and circle "B", and connectionPrefix stays as it is.
                val chars = operator.upcCodePrefix!!.toCharArray()
                if (chars.size == 2) {
                    operatorUpcPrefix = chars[0].toString()
                    circleUpcPrefix = chars[1].toString()
                }
            }
            requestId?.let {
                listener?.onResultReceived(it, operator)
            }
        } else {
            // For a null result, only the adapter rebuild above and this toast take place.
            Utils.showToast("Something went wrong. Please try again later.")
        }
    }

    fun setListener(listener: MnpDetailsListener) {
        this.listener = listener
    }

    /**
     * A null mnpData disables the view tree and still clears the fields. The mobile container is
     * locked, and rePushed keeps populateFromAttributes from replacing the number later.
     */
    fun setRePushData(mnpData: MnpDetails?) {
        if (mnpData == null) {
            hide()
        }
        setMNPData(mnpData)
        setMobileNumber(mnpData?.selectedMsisdn)
        binding.containerMobileNumber.isEnabled = false
        rePushed = true
    }

    /**
     * Reads the keys "upccode", "generationdate" and "mobileno". The date attribute is converted
     * in place, so the caller's Attribute object changes. Text is set before the isEnabled check,
     * so values are shown even when editing settings are skipped.
     */
    fun populateFromAttributes(
        attrMap: Map<String, Attribute?>?,
        isEnabled: Boolean
    ) {
        val attrUpc = attrMap?.get("upccode")
        val attrUpcGenerationDate = attrMap?.get("generationdate")
        attrUpcGenerationDate?.run {
            attributeValue = Utils.convertDobFormat(attributeValue)
        }
        val attrMobileNo = (attrMap?.get("mobileno"))
        val mobileNumber: String?
        if (attrMobileNo?.attributeValue?.length == 10) {
            // Exactly 10 characters counts as a usable number; any other length falls back to the
            // journey id, or "" when that is null.
            mobileNumber = attrMobileNo.attributeValue
            mobileNumberPrefilled = true
        } else {
            mobileNumber = KycReverificationSDK.journeyId ?: ""
        }

        // contact number
        if (!rePushed) {
            binding.confirmInput.setText(mobileNumber)
        }

        // UPC
        binding.mnpNumberInput.setText(attrUpc?.attributeValue)
        // UPC DATE
        binding.datePicker.setText(attrUpcGenerationDate?.attributeValue)

        if (!isEnabled) {
            return
        }

        // UPC code
        Utils.setAttributeValues(binding.stateLayout, attrUpc)
        // stateLayout holds the UPC code and pinLayout the UPC date, as in validateInputs.
        attrUpc?.isEditable?.let { binding.stateLayout.isEnabled = it }

        // UPC date
        Utils.setAttributeValues(binding.pinLayout, attrUpcGenerationDate)
        attrUpcGenerationDate?.isEditable?.let { binding.pinLayout.isEnabled = it }

        if (!rePushed) {
            Utils.setAttributeValues(binding.containerMobileNumber, attrMobileNo)
            attrMobileNo?.isEditable?.let { binding.containerMobileNumber.isEnabled = it }
        }

    }

    /**
     * Returns true without checks while the root is not visible. The order is mobile length,
     * connection type, UPC code, UPC date, circle, operator, then image. The first failure shows
     * its error, focuses its field and returns false.
     */
    fun validateInputs(): Boolean {
        if (binding.root.visibility == View.VISIBLE) {
            if (binding.containerMobileNumber.visibility == View.VISIBLE) {
                // A wrong length fails silently, with no message or focus.
                if (binding.confirmInput.length() != 10) return false
            }
            val connectionError = validateField(
                FIELD.PREV_CONN,
                binding.operatorField.text.toString().trim { it <= ' ' }
            )
            if (Utils.hasText(connectionError)) {
                // The connection-type error is shown as a toast instead of on the field layout.
                Utils.showToast(connectionError)
                binding.operatorField.requestFocus()
                return false
            } else {
                binding.operatorField.error = null
            }

            val upcCodeError = validateField(
                FIELD.UPC_CODE,
                binding.mnpNumberInput.text.toString().trim { it <= ' ' },
                binding.operatorField.text.toString().trim { it <= ' ' }
            )
            if (CommonUtilities.isNotBlank(upcCodeError)) {
                binding.stateLayout.error = upcCodeError
                // The view is made visible before focusing so the field with the error can be
                // seen.
                this.visibility = View.VISIBLE
                requestFocus()
                binding.stateLayout.requestFocus()
                return false
            } else {
                binding.stateLayout.error = null
            }
            val upcCodeRecheckError = validateField(
                FIELD.UPC_CODE,
                binding.mnpNumberInput.text.toString().trim { it <= ' ' },
                binding.operatorField.text.toString().trim { it <= ' ' }
            )
            if (Utils.hasText(upcCodeRecheckError)) {
                binding.stateLayout.error = upcCodeRecheckError
                this.visibility = View.VISIBLE
                requestFocus()
                binding.stateLayout.requestFocus()
                return false
            } else {
                binding.stateLayout.error = null
            }
            val upcDateError = validateField(
                FIELD.UPC_DATE,
                binding.datePicker.text.toString().trim { it <= ' ' }
            )
            if (Utils.hasText(upcDateError)) {
                binding.pinLayout.error = upcDateError
                this.visibility = View.VISIBLE
                requestFocus()
                binding.pinLayout.requestFocus()
                return false
            } else {
                binding.pinLayout.error = null
            }
            val circleError = validateField(
                FIELD.PREV_CIRCLE,
                binding.circleField.text.toString().trim { it <= ' ' }
            )
            if (Utils.hasText(circleError)) {
                // nameLayout carries the previous circle error and addressLayout the previous
                // operator error.
                binding.nameLayout.error = circleError
                this.visibility = View.VISIBLE
                requestFocus()
                binding.nameLayout.requestFocus()
                return false
            } else {
                binding.nameLayout.error = null
            }
            val operatorError = validateField(
                FIELD.PREV_OPERATOR,
                binding.statusField.text.toString().trim { it <= ' ' }
            )
            if (Utils.hasText(operatorError)) {
                binding.addressLayout.error = operatorError
                this.visibility = View.VISIBLE
                requestFocus()
                binding.addressLayout.requestFocus()
                return false
            } else {
                binding.addressLayout.error = null
            }

            // The UPC image is required only while contentLayout is visible, and it counts as
            // taken when its file exists at the path deleteUpcImage removes.
            if (binding.contentLayout.visibility == View.VISIBLE) {
                val isUpcImageSelected =  File(
                    context.filesDir,
                    Utils.getViewResourceName(binding.progressImage) + ".jpg"
                ).exists()
                if (!isUpcImageSelected) {
                    listener!!.onError("Please take UPC code Image")
                    return false
                }
            }
            return true
        }
        return true
    }

    /**
     * This property is initialized after init runs but is first used in onFinishInflate, after
     * construction ends. When the text reaches exactly 10 characters, it unlocks the circle and
     * operator pickers and notifies the listener.
     */
    private val mobileNumberChangeWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            s.toString().let {
                if (it.length == 10) {
                    binding.statusField.isEnabled = true
                    binding.circleField.isEnabled = true
                    listener?.onMobileNumberChanged(it)
                }
            }
        }
    }
}
