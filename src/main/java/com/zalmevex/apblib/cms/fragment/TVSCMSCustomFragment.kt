/*
 * Shows a form's visible fields in a vertical RecyclerView and, when a submit reaches this
 * fragment, checks the entered breakup against the deposited amount and each row's rules. init
 * reads the Form from the arguments and builds the visible list that the adapter, the submit
 * checks and updateSummaryDataMap share. On a valid submit, createBundleData rebuilds the form,
 * message and summary maps and the unique reference. implementingPanFlow may then stop to ask for
 * a PAN through PANDialog; otherwise goToSummaryScreen pushes FragmentCmsSummary with those maps.
 * Any exception during submit is logged and leaves the screen as it is.
 */
package com.zalmevex.apblib.cms.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.adapter.CMSTVSCustomAdapter
import com.zalmevex.apblib.cms.adapter.CMSTVSCustomAdapter.ViewHolderClickListener
import com.zalmevex.apblib.dialog.PANDialog
import com.zalmevex.apblib.formbuilder.dto.Field
import com.zalmevex.apblib.formbuilder.dto.FieldText
import com.zalmevex.apblib.formbuilder.dto.FieldValidation
import com.zalmevex.apblib.formbuilder.dto.Form
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.cms.fragment.FragmentCmsSummary
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.loadcash.others.util.TAG

class TVSCMSCustomFragment : Fragment(), ViewHolderClickListener {
    /**
     * adapter object
     */
    var cmstvsCustomAdapter: CMSTVSCustomAdapter? = null

    /**
     * RecyclerView object
     */
    private var recycler_view: RecyclerView? = null

    /**
     * Variable to store form
     */
    private var form: Form? = null

    /**
     * Variable to store visible field list
     */
    private var visibleFieldList: List<Field?>? = null

    /**
     * HashMap to store form data.
     */
    private var formData: HashMap<String, String>? = null

    /**
     * HashMap to store form summary data.
     */
    private var summaryDataMap: HashMap<String, String>? = null

    /**
     * HashMap to store msg data map.
     */
    private var msgDataMap: HashMap<String, String>? = null

    /**
     * Variable to store unique reference
     */
    private var uniqueReference = ""

    /**
     * Variable to store submit url
     */
    private var submitUrl = ""

    /**
     * Variable to store context path
     */
    private var contextPath = ""
    /**
     * Whole-number value from the ref value of the field whose identifier is "amount"; it is kept
     * between submits, so an empty ref value leaves the earlier value in place.
     */
    private var calculatedAmount: Long = 0
    /**
     * Whole-number value from the field whose post key is "amount"; it must be positive and equal
     * calculatedAmount before other checks run, and the EMI check compares against it.
     */
    private var depositedAmount: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cms_custom_merchant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Method to init data
     */
    private fun init() {
        recycler_view = requireView().findViewById<View>(R.id.recycler_view) as RecyclerView
        val extras = arguments
        // The form is only read when the summary data key is also present; without it form stays
        // null and the visible list is empty.
        if (extras != null && extras.containsKey("EXTRA_SUMMARY_DATA")) {
            form = extras.getParcelable("form")
        }
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.setOrientation(RecyclerView.VERTICAL)
        recycler_view!!.setLayoutManager(mLayoutManager)
        val mContext: FragmentActivity? = activity
        // With no host activity the adapter is null and the RecyclerView gets no adapter.
        cmstvsCustomAdapter = if (mContext != null) {
            CMSTVSCustomAdapter(mContext, getVisibleFieldList(), this)
        } else {
            null
        }
        recycler_view!!.setAdapter(cmstvsCustomAdapter)
    }

    /**
     * Method to create bundle data
     */
    private fun createBundleData() {
        // Fresh maps on each submit, so values from an earlier attempt are dropped unless the
        // arguments supply them again.
        formData = HashMap()
        msgDataMap = HashMap()
        summaryDataMap = HashMap()
        val extras = arguments
        if (extras != null && extras.containsKey("EXTRA_SUMMARY_DATA")) {
            // Maps from the arguments replace the empty ones, then the update calls below write
            // the form's current values over them.
            formData = extras.getSerializable("EXTRA_SUMMARY_DATA") as HashMap<String, String>?
            msgDataMap = extras.getSerializable("EXTRA_MSG_MAP") as HashMap<String, String>?
            summaryDataMap = extras.getSerializable("EXTRA_CMS_SUMMARY") as HashMap<String, String>?
            uniqueReference = extras!!.getString("EXTRA_UNIQUE_REFERENCE", "")
            contextPath = extras!!.getString("form_builder_context_path", "")
            form = extras.getParcelable("form")
            formData!!.remove("submit")
        }
        // Each update reads form through a non-null assertion, so form must be loaded by now;
        // updateSummaryDataMap reads visibleFieldList from init instead.
        updateFormDataMap()
        updateSummaryDataMap()
        updateMsgDataMap()
        updateUniqueReference()
    }


    override fun onClickSubmitButton() {
        try {
            for (field in visibleFieldList!!) {
                if (field!!.getIdentifier().equals("amount", ignoreCase = true)) {
                    if (!TextUtils.isEmpty((field as FieldText?)!!.getRefFieldValue())) {
                        calculatedAmount = (field as FieldText?)!!.getRefFieldValue().toDouble().toLong()
                    }
                } else if (field!!.getPostKey().equals("amount", ignoreCase = true)) {
                    if (!TextUtils.isEmpty((field as FieldText?)!!.getRefFieldValue())) {
                        depositedAmount = (field as FieldText?)!!.getRefFieldValue().toDouble().toLong()
                    }
                }
            }
            // A deposited amount of 0 or less, including one never entered, stops the submit with
            // a prompt to enter it.
            if (depositedAmount <= 0) {
                showSnackBar(getString(R.string.enter_amount_validation))
                return
            }
            // Example: breakup 1500 against deposit 1400 shows the mismatch message and nothing
            // else is checked.
            if (calculatedAmount != depositedAmount) {
                showSnackBar(getString(R.string.tvs_breakup_mismatch))
                return
            }
            if (isFormDataValid()) {
                createBundleData()
                // True means the PAN dialog was opened, whose listener opens the summary itself,
                // or an error was shown, so the summary is not opened here.
                if (!implementingPanFlow()) {
                    goToSummaryScreen()
                }
            }
        } catch (e: Exception) {
            // Number parsing failures in any check and null fields hit by the assertions end here
            // and are only logged.
            LogUtils.errorLog(TAG, "getErrorParser: ", e)
        }
    }

    /**
     * Method to check form data
     *
     * @return true if valid, or false
     */
    private fun isFormDataValid(): Boolean {
        // Stops at the first failing field, so one message is shown per submit.
        for (field in visibleFieldList!!) {
            // In THREE_COLUMN rows, value is the row's limit and ref value is the entry; blanks
            // are written back as "0" on the field itself, which the later maps then carry.
            if (field!!.getFieldLayout() == FormConstants.FIELD_LAYOUT.THREE_COLUMN) {
                val fieldText = field as FieldText
                if (TextUtils.isEmpty(fieldText.getValue())) {
                    fieldText.setValue("0")
                }
                if (TextUtils.isEmpty(fieldText.getRefFieldValue())) {
                    fieldText.setRefValue("0")
                }
                // This local is the row's entry and shadows the field of the same name; the EMI
                // check uses both.
                val depositedAmount = fieldText.getRefFieldValue().toDouble().toLong()
                val tvsAmount = fieldText.getValue().toDouble().toLong()
                // Example: deposit 2000 and row value 1000 fail with entry 500 and pass with entry
                // 1000, because the entry must not be below the value.
                if (fieldText.getIdentifier().equals("emi", ignoreCase = true)) {
                    if (this.depositedAmount > tvsAmount && depositedAmount < tvsAmount) {
                        val msg = getString(R.string.tvs_emi_validation) + fieldText.getValue()
                        showSnackBar(msg)
                        return false
                    }
                } else if (!fieldText.getIdentifier().equals("amount", ignoreCase = true)) {
                    // Example: entry 600 against value 500 shows the label, the not-greater text
                    // and 500; the "amount" row skips this check.
                    if (depositedAmount > tvsAmount) {
                        val msg = FormBuilderUtils.toTitleCase(fieldText.getLabel()).toString() + " " + getString(R.string.not_greater_validation) + fieldText.getValue()
                        showSnackBar(msg)
                        return false
                    }
                }
                if (!isValidNumericField(fieldText)) {
                    return false
                }
            } else {
                // Outside three-column rows, only the field posting "amount" has its min and max
                // rules checked.
                if (field!!.getPostKey().equals("amount", ignoreCase = true)) {
                    if (!isValidNumericField(field as FieldText)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Method to check FieldText data
     *
     * @return true if valid, or false
     */
    private fun isValidNumericField(fieldText: FieldText): Boolean {
        val fieldValidation: FieldValidation = fieldText.getValidation()
        // Amount, check for min and max rule
        if (fieldValidation.isValidationAvailable) {
            var msg: String
            val refFieldValue: String = fieldText.getRefFieldValue()
            val value: Double = refFieldValue.toDouble()
            if (value < fieldValidation.minValue) {
                msg = FormBuilderUtils.toTitleCase(fieldText.getLabel()).toString() + " " + getString(R.string.should_be_greater_than_or_equal_to) + " ₹" + fieldValidation.minValue
                showSnackBar(msg)
                return false
            }
            // A maxValue of 0 or less means no upper bound. Example: min 100, max 0, entry 50
            // fails the min check and entry 900000 passes.
            if (fieldValidation.maxValue > 0 && value > fieldValidation.maxValue) {
                msg = FormBuilderUtils.toTitleCase(fieldText.getLabel()).toString() + " " + getString(R.string.should_be_less_than_or_equal_to) + " ₹" + fieldValidation.maxValue
                showSnackBar(msg)
                return false
            }
        }
        return true
    }

    override fun showSnackBar(message: String?) {
        Util.showSnackBar(view, message)
    }

    override fun hideKeyBoard() {
        Util.hideKeyboard(view)
    }


    /**
     * Used to get visible Form field list
     *
     * @return returns the visible fields array list
     */
    private fun getVisibleFieldList(): List<Field> {
        // A new list on each call; hidden fields are left out.
        visibleFieldList = ArrayList<Field>()
        if (form != null) {
            for (field in form!!.getFields()) {
                if (field.isVisible()) {
                    (visibleFieldList as ArrayList<Field?>).add(field)
                    // When several visible fields are SUBMIT or FETCH, the last one's action URL
                    // is kept.
                    if ((field.getInputType() == FormConstants.TYPE.SUBMIT
                                    || field.getInputType() == FormConstants.TYPE.FETCH)) {
                        submitUrl = field.getActionUrl()
                    }
                }
            }
        }
        return visibleFieldList as ArrayList<Field>

    }

    /**
     * Method to replace fragment
     *
     * @param extras bundle arguments bundle object
     */
    private fun openSummaryFragment(extras: Bundle?) {
        val fragment: Fragment = FragmentCmsSummary()
        if (extras != null) {
            fragment.setArguments(extras)
            // add keeps this fragment beneath the summary, and the "Summary" back-stack entry lets
            // back return here.
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            ft.add(R.id.frag_container, fragment, "Summary")
                    .addToBackStack("Summary")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit()
        }
    }

    /**
     * Method to move to summary screen
     */
    private fun goToSummaryScreen() {
        // Carries the maps built by createBundleData, so it must run after that; the PAN dialog
        // path calls it again after adding panNumber.
        val extras = Bundle()
        extras.putSerializable("EXTRA_SUMMARY_DATA", formData)
        extras.putString("form_submit_url", submitUrl)
        extras.putString("form_builder_context_path", contextPath)
        extras.putInt("EXTRA_FORM_TYPE", 2)
        extras.putSerializable("EXTRA_MSG_MAP", msgDataMap)
        extras.putSerializable("EXTRA_CMS_SUMMARY", summaryDataMap)
        extras.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference)
        openSummaryFragment(extras)
    }

    /**
     * Used to check and handle if pan details required and if required implement pan flow
     *
     * @return True if pan details required otherwise returns false
     */
    private fun implementingPanFlow(): Boolean {
        // Example: amount "60000" with isPanReq "true", no panNumber and a panCardName opens the
        // dialog; "50000.9" truncates to 50000, not above the limit, so no PAN is asked for.
        return try {
            if (formData!!.containsKey("amount") && !TextUtils.isEmpty(formData!!["amount"]) && java.lang.Double.valueOf(formData!!["amount"]).toLong() > 50000L && formData!!.containsKey("isPanReq") && formData!!["isPanReq"].equals("true", ignoreCase = true)) {
                // A PAN already in the data lets the submit go straight to the summary.
                if (formData!!.containsKey("panNumber") && !TextUtils.isEmpty(formData!!["panNumber"])) {
                    false
                } else if (formData!!.containsKey("panCardName") && !TextUtils.isEmpty(formData!!["panCardName"])) {
                    openPanDialog()
                    true
                } else {
                    // With neither a PAN nor a PAN card name, the submit is blocked with the
                    // amount_max message.
                    showSnackBar(getString(R.string.amount_max))
                    true
                }
            } else {
                false
            }
        } catch (ex: Exception) {
            // A parse failure shows the server error message but returns false, so
            // onClickSubmitButton still opens the summary.
            showSnackBar(getString(R.string.server_error))
            false
        }
    }

    /**
     * Method to open pan dialog
     */
    private fun openPanDialog() {
        val dialog = PANDialog()
        // The entered PAN goes into the same formData map the summary bundle reads.
        dialog.setListener { panNumber ->
            formData!!["panNumber"] = panNumber
            goToSummaryScreen()
        }
        val extras = Bundle()
        extras.putSerializable("EXTRA_SUMMARY_DATA", formData)
        extras.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference)
        dialog.setArguments(extras)
        dialog.show(requireActivity().supportFragmentManager, "PANDialog")
    }

    /**
     * Method to update form data map
     */
    fun updateFormDataMap() {
        // Covers all form fields, hidden ones included, keyed by post key; every field except
        // SUBMIT and FETCH is cast to FieldText.
        for (field in form!!.getFields()) {
            if (field.getInputType() !== FormConstants.TYPE.SUBMIT && field.getInputType() !== FormConstants.TYPE.FETCH) {
                formData!![field.getPostKey()] = (field as FieldText).getRefFieldValue()
            }
        }
    }

    /**
     * Method to update msg data map
     */
    fun updateMsgDataMap() {
        for (field in form!!.getFields()) {
            if (!TextUtils.isEmpty(field.getSmsLabel())) {
                // Every field with an SMS label, visible or not, adds its ref value under that
                // label; a later field with the same label overwrites an earlier one.
                msgDataMap!![field.getSmsLabel()] = (field as FieldText).getRefFieldValue()
            }
        }
    }

    /**
     * Method to update summary data map
     */
    fun updateSummaryDataMap() {
        // Only the first visible field for each post key is considered, even when that field is
        // then skipped as SUBMIT, FETCH or a header.
        val addedKeys = ArrayList<String>()
        for (field in visibleFieldList!!) {
            if (addedKeys.contains(field!!.getPostKey())) {
                continue
            }
            addedKeys.add(field.getPostKey())
            if (field.getInputType() !== FormConstants.TYPE.SUBMIT && field.getInputType() !== FormConstants.TYPE.FETCH && field.getFieldLayout() !== FormConstants.FIELD_LAYOUT.HEADERS) {
                // Keyed by label, not post key, so fields sharing a label keep only the later
                // value.
                summaryDataMap!![field.getLabel()] = (field as FieldText?)!!.getRefFieldValue()
            }
        }
    }

    /**
     * Method to update unique reference
     */
    fun updateUniqueReference() {
        // When several fields are marked as the unique reference, the last one's ref value wins;
        // with none, the value from the arguments stays.
        for (field in form!!.getFields()) {
            if (field.isUniqueReference()) {
                uniqueReference = (field as FieldText).getRefFieldValue()
            }
        }
    }
}
