/*
 * Shows a read-only summary of a CMS transaction passed in through the fragment arguments. It also
 * lets the user enter and check an identity number and a date of birth, and collects a cash
 * denomination breakdown whose total must equal the transaction amount. init() reads the
 * arguments, adds summary rows to llListPan and picks out the amount, then after a short delay
 * binds DenominationAdapterClass to the recycler. On confirm, the adapter's section totals are
 * checked against the amount, its items are turned into JSON, and the result goes back through the
 * parent fragment manager under one of two keys before the back stack is popped.
 */
package com.zalmevex.apblib.cms.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.cms.adapter.DenominationAdapterClass
import com.zalmevex.apblib.cms.dto.CmsTransactionData
import com.zalmevex.apblib.cms.dto.DenominationItem
import com.zalmevex.apblib.cms.interfaces.CMSAddDenominationInterface
import com.zalmevex.apblib.cms.util.DenominationUtils
import com.zalmevex.apblib.databinding.FragPanValidationBinding
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Handles clicks on its own views and the back-press hook, and acts as the denomination callback
 * that swaps in AddDenominationFragment.
 */
class FragmentPanValidation : Fragment(), View.OnClickListener, BackPressHandler,
    CMSAddDenominationInterface {

    /**
     * Label-to-value pairs from "EXTRA_CMS_SUMMARY"; being lateinit, it must arrive in the
     * arguments before init() reads it.
     */
    private lateinit var summaryDataMap: HashMap<String, String>
    /**
     * Starts as an empty map in init() and is then replaced from the arguments; its "txnType"
     * entry picks the display branch, and it is forwarded to AddDenominationFragment.
     */
    private lateinit var formData: HashMap<String, String>
    private lateinit var _binding: FragPanValidationBinding
    /**
     * Amount text taken from the summary; while it is empty no denomination list is built, and on
     * confirm text that does not parse counts as 0.0.
     */
    private var amountDenomination: String = ""
    private var multiDenominationData: MutableList<CmsTransactionData>? = null
    private val binding get() = _binding
    private var isPanValidate: Boolean = false
    private var isDenominationCapture: Boolean = false
    private var isMultipleTrans: Boolean = false
    /**
     * Sent back as "denominationJsonIndex" so the receiver can tell which transaction the
     * breakdown belongs to.
     */
    private var isMultipleTranPos: Int = 0
    private lateinit var denominationItems: List<DenominationItem>
    private lateinit var denominationAdapter: DenominationAdapterClass
    /**
     * Each confirm appends one JSON string; the multiple-transaction result sends a copy of the
     * whole list.
     */
    private var multiDenoJson: MutableList<String> = mutableListOf<String>()

    override fun onBackPress(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering here and unregistering in onDestroyView keeps one bus registration per view
        // lifetime.
        BusProvider.getInstance().register(this)
        this._binding = FragPanValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the host activity is restricted before any view is shown.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    private fun init() {
        formData = HashMap()
        multiDenominationData = ArrayList()
        // Missing boolean and int keys read as false and 0 under Bundle rules, but the three
        // serializable values must be present or the later casts and lateinit reads fail.
        arguments?.let { it ->
            summaryDataMap = it.getSerializable("EXTRA_CMS_SUMMARY") as HashMap<String, String>
            formData = it.getSerializable("EXTRA_FORM_DATA") as HashMap<String, String>
            denominationItems = it.getSerializable("denomination_items") as List<DenominationItem>
            isPanValidate = it.getBoolean("isPanValidate")
            isMultipleTrans = it.getBoolean("isMultipleTran")
            isMultipleTranPos = it.getInt("isMultipleTranPos")
            isDenominationCapture = it.getBoolean("isDenominationCapture")
        }

        // Removed before rows are built so the branch name is never displayed.
        summaryDataMap.remove("BRANCH NAME")
        Log.d("isMultipleTran", isMultipleTrans.toString())

        val typeface = Util.getTondoRegularTypeFace(context)

        // Single transaction: only the company and amount keys become rows, the agent name fills
        // tvNameOnPan, and every other key is skipped. For example, {"AMOUNT":"500","MOBILE":"…"}
        // yields one row and sets amountDenomination to "500".
        if ("multiple" != formData["txnType"]) {
            for ((key, value) in summaryDataMap) {
                when (key) {
                    "SELECT COMPANY", "Amount to be Paid", "DEPOSIT AMOUNT", "AMOUNT", "amount" -> {
                        when (key) {
                            "Amount to be Paid", "DEPOSIT AMOUNT", "AMOUNT", "amount" -> {
                                amountDenomination = value
                            }
                        }

                        addDataView(key, value, typeface)
                    }
                    "AGENT NAME" -> {
                        binding.tvNameOnPan.text = value
                    }
                }
            }
        } else {
            for ((key, value) in summaryDataMap) {
                // Set inside the loop, so an empty summary leaves the flag as it came from the
                // arguments; if several amount keys exist, the one iterated last wins, and HashMap
                // order is unspecified.
                isMultipleTrans = true
                when (key) {
                    "Amount to be Paid", "DEPOSIT AMOUNT", "AMOUNT", "Amount", "amount" -> {
                        amountDenomination = value
                    }
                }

                addDataView(key, value, typeface)
            }
        }
        binding.etPanDob.setOnClickListener(this)
        binding.btnPanConfirm.setOnClickListener(this)
        binding.btnPanVerify.setOnClickListener(this)
        binding.rootLayout.setOnClickListener(this)
        binding.icPan.setBackgroundResource(R.drawable.pan_card_icon)
        // Without the flag, llPanValidate keeps whatever visibility the layout gives it.
        if (isPanValidate) {
            binding.llPanValidate.visibility = View.VISIBLE
        }

        binding.etPanNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Marks the field when it is empty or fails the pattern check, for example while it
            // holds only "ABC".
            override fun afterTextChanged(editable: Editable?) {
                if (binding.etPanNo.text == null || binding.etPanNo.text!!.length == 0 || !checkPancardValidation(
                        binding.etPanNo.text.toString()
                    )
                ) {
                    binding.etPanNo.error = getString(R.string.pan_error)
                }
            }
        })

        // The 100 ms delay on the main looper runs after init() returns, so the amount scanned
        // from the summary is already final when the adapter is built.
        Handler(Looper.getMainLooper()).postDelayed({
            if (amountDenomination != "") {
                setDenominationData()
            }
        }, 100)
    }

    /**
     * Reached only with a non-empty amount; it hides llPanDetails and hands the items and the
     * amount text to the adapter.
     */
    private fun setDenominationData() {
        binding.rvDenomination.isNestedScrollingEnabled = false
        binding.llPanDetails.visibility = View.GONE
        binding.rvDenomination.layoutManager = LinearLayoutManager(context)
        denominationAdapter = DenominationAdapterClass(
            requireActivity(),
            denominationItems,
            amountDenomination
        )
        binding.rvDenomination.adapter = denominationAdapter
    }

    private fun addDataView(label: String, value: String, typeface: Typeface) {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        // Inflated with a null parent, so layout_ attributes on the row's root are not applied
        // before it is added to llListPan.
        val view: View = inflater.inflate(R.layout.item_form_editable_2, null)
        val tvTitle = view.findViewById(R.id.item_form_input_text_label) as TextView
        val etValue = view.findViewById(R.id.item_form_input_text_editText) as EditText
        // Every "SELECT" occurrence is removed, so "SELECT COMPANY" becomes " COMPANY" before the
        // trim and title-casing.
        val fLabel = label.replace("SELECT".toRegex(), "")
        // The predicate trims spaces and control characters from both ends.
        tvTitle.text = FormBuilderUtils.toTitleCase(fLabel.trim { it <= ' ' })
        etValue.setText(value)
        // These settings make the field display-only: no background, no focus, and no click or
        // long-click.
        etValue.background = null
        etValue.isFocusableInTouchMode = false
        etValue.isFocusable = false
        etValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label))
        etValue.isLongClickable = false
        etValue.isClickable = false
        binding.llListPan.addView(view)
    }

    /**
     * The picker opens on today's date; if the fragment has no activity, no dialog is created.
     */
    private fun showDatePicker() {
        val addCardDatepicker = Calendar.getInstance()
        val year = addCardDatepicker[Calendar.YEAR]
        val month = addCardDatepicker[Calendar.MONTH]
        val day = addCardDatepicker[Calendar.DAY_OF_MONTH]

        val datePickerDialog =
            activity?.let {
                DatePickerDialog(
                    it,
                    { view, year, monthOfYear, dayOfMonth ->
                        // on below line we are setting
                        // date to our edit text.
                        // monthOfYear is zero-based
                        binding.etPanDob.setText(dayOfMonth.toString() + "/ " + (monthOfYear + 1) + "/ " + year)
                    },
                    year,
                    month,
                    day
                )
            }

        datePickerDialog?.show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.et_pan_dob -> {
                showDatePicker()
            }

            R.id.btn_pan_confirm -> {
                // Confirm does nothing until the delayed setup has built the adapter, which needs
                // a non-empty amount.
                if (!::denominationAdapter.isInitialized) {
                    return
                }
                // Compared with exact double equality: amount "1000" with sections of 500 and 500
                // passes, while "1000.50" against 1000.0 shows the snackbar and stops.
                val totalDenominationAmount =
                    denominationAdapter.getAllSectionTotals().sum().toDouble()
                if (totalDenominationAmount != (amountDenomination.toDoubleOrNull()
                        ?: 0.0)
                ) {
                    // Show a Snackbar
                    Util.showSnackBar(view,getString(R.string.denomination_should_match_total))
                    return
                }
                // convert denomination data into json
                val update = denominationAdapter.getUpdatedItems()
                val denominationJson = DenominationUtils.getDenominationParamsJson(update)
                // Appended before the branch so the multiple-transaction list includes this
                // breakdown.
                multiDenoJson.add(denominationJson)
                // Create a Bundle to hold the data
                val bundle: Bundle
                // Single transactions send one string under "denominationRequestKey"; multiple
                // ones send the list plus an index under "denominationJsonData", so the parent
                // must listen on the matching key.
                if (!isMultipleTrans) {

                    bundle = Bundle().apply {
                        putString("denominationJson", denominationJson) // Put the JSON string in the bundle
                    }

                    // Send the result using FragmentResultListener
                    parentFragmentManager.setFragmentResult("denominationRequestKey", bundle)

                } else {
                    bundle = Bundle().apply {
                        putStringArrayList("multiDenominationJson", ArrayList(multiDenoJson))
                        putInt("denominationJsonIndex", isMultipleTranPos)
                    }

                    // Send the result using FragmentResultListener
                    parentFragmentManager.setFragmentResult("denominationJsonData", bundle)
                }
                // Popped only after the result is set, so the listener receives it when the
                // previous screen resumes.
                parentFragmentManager.popBackStack()

            }

            // Switches the view to the denomination section and a tick icon; the entered number
            // and date are not checked here.
            R.id.btn_pan_verify -> {
                binding.llPanDetails.visibility = View.GONE
                binding.icPan.setBackgroundResource(R.drawable.tick_enclosed)
                binding.llDenominationData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears the activity's whole support back stack and then puts AddDenominationFragment into
     * frag_container with only formData as its arguments.
     */
    override fun addDenominationData(
        position: Int,
        itemData: LinkedHashMap<String, String>,
        denominationJson: String
    ) {
        val denominationData = Bundle()
        denominationData.putSerializable("EXTRA_FORM_DATA", formData)
        val fragment = AddDenominationFragment()
        fragment.arguments = denominationData
        val fragMgr: FragmentManager = requireActivity().supportFragmentManager
        fragMgr.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val trans = fragMgr.beginTransaction()
        trans.replace(R.id.frag_container, fragment, "CmsPanValidationFragment")
        trans.addToBackStack("CmsPanValidationFragment")
        trans.commit()
    }

    /**
     * Compiles the pattern on each call and requires a full match of five capitals, four digits
     * and one capital: "ABCDE1234F" passes, while "abcde1234f" or an extra character fails.
     */
    fun checkPancardValidation(panCard: String): Boolean {
        val pattern: Pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
        val matcher: Matcher = pattern.matcher(panCard)
        return matcher.matches()
    }
}
