/*
 * Shows a transaction summary and a list of denomination entries, lets the user open a capture
 * screen for each entry, and hands the collected JSON back to the caller. The arguments bundle
 * drives init, which fills the read-only summary rows and builds one CmsTransactionData slot per
 * denomination item. Those slots are replaced wholesale when formData already carries a
 * "cmsTxnData" JSON list. The adapter calls addDenominationData, which turns an entry's stored
 * JSON into counts on the shared denominationItems and then pushes FragmentPanValidation. A result
 * posted under "denominationJsonData" comes back through updateMultiDenominationData, and
 * confirming returns the list under "from_denomination" only when every slot holds JSON.
 */
package com.zalmevex.apblib.cms.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.cms.adapter.CMSMultiDenominationAdapter
import com.zalmevex.apblib.cms.dto.CmsTransactionData
import com.zalmevex.apblib.cms.dto.DenominationItem
import com.zalmevex.apblib.cms.dto.DenominationType
import com.zalmevex.apblib.cms.interfaces.CMSAddDenominationInterface
import com.zalmevex.apblib.databinding.FragmentDenominationNewBinding
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

class AddDenominationFragment : Fragment(), View.OnClickListener, BackPressHandler,
    CMSAddDenominationInterface {

    /**
     * Assigned in onCreateView. Any access before that throws, so view work must wait until
     * onViewCreated.
     */
    private lateinit var _binding: FragmentDenominationNewBinding
    private val binding: FragmentDenominationNewBinding
        get() = _binding

    /**
     * This field and denominationItems are assigned only inside the arguments block of init, so
     * the fragment needs arguments before its view is created.
     */
    private lateinit var summaryDataMap: HashMap<String, String>
    private lateinit var formData: HashMap<String, String>
    /**
     * The same item objects are mutated by addDenominationData. Counts written for one entry stay
     * on them until the next call overwrites them.
     */
    private lateinit var denominationItems: List<DenominationItem>
    /**
     * These three flags come from the arguments and are forwarded unchanged to
     * FragmentPanValidation.
     */
    private var isPanValidate: Boolean = false
    private var isMultipleTrans: Boolean = false
    private var isDenominationCapture: Boolean = false

    private lateinit var multiDenoAdapter: CMSMultiDenominationAdapter
    /**
     * Its index matches the adapter position, and the adapter is given this same list instance.
     */
    private lateinit var multiDenominationData: MutableList<CmsTransactionData>

    /**
     * Appends one non-editable label/value row to llListPan. The word "SELECT" is stripped before
     * title-casing, so "SELECT COMPANY" is labelled from "COMPANY".
     */
    private fun addDataView(name: String, value: String, font: Typeface) {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_form_editable_2, null)
        val label = view.findViewById<TextView>(R.id.item_form_input_text_label)
        val input = view.findViewById<EditText>(R.id.item_form_input_text_editText)
        label.text = FormBuilderUtils.toTitleCase(name.replace("SELECT", "").trim())
        input.setText(value)
        // Clearing the background and turning off focus and clicks makes the EditText act as plain
        // display text.
        input.background = null
        input.isFocusable = false
        input.isClickable = false
        input.isLongClickable = false
        input.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label))
        binding.llListPan.addView(view)
    }

    private fun init() {
        // Reset first so formData is still an empty map when there are no arguments.
        formData = HashMap()
        multiDenominationData = mutableListOf()
        binding.btnDenoConfirm.setOnClickListener(this@AddDenominationFragment)

        // A missing extra, or one of the wrong type, falls back to an empty collection through the
        // as? … ?: chain.
        arguments?.let { extra ->
            summaryDataMap =
                extra.getSerializable("EXTRA_CMS_SUMMARY") as? HashMap<String, String>
                    ?: HashMap()
            formData =
                extra.getSerializable("EXTRA_FORM_DATA") as? HashMap<String, String>
                    ?: HashMap()
            denominationItems =
                extra.getSerializable("denomination_items") as? ArrayList<DenominationItem>
                    ?: arrayListOf()

            isPanValidate = extra.getBoolean("isPanValidate")
            isMultipleTrans = extra.getBoolean("isMultipleTran")
            isDenominationCapture = extra.getBoolean("isDenominationCapture")
        }

        summaryDataMap.remove("BRANCH NAME")

        val tondoRegFont = Util.getTondoRegularTypeFace(context)
        for ((key, value) in summaryDataMap) {
            // Keys not listed are ignored. Because summaryDataMap is a HashMap, the added rows
            // appear in an unspecified order.
            when (key) {
                "AGENT NAME" -> binding.tvNameOnPan.text = value
                "SELECT COMPANY", "Amount to be Paid", "AMOUNT" -> {
                    // Dynamically add data views
                    addDataView(key, value, tondoRegFont)
                }
            }
        }

        // This always holds here, since the list was just reset. For example, 3 denomination items
        // give 3 slots whose denominationJson is "".
        if (multiDenominationData.isEmpty()) {
            repeat(denominationItems.size) {
                val data = CmsTransactionData().apply {
                    denominationJson = ""
                }
                multiDenominationData.add(data)
            }
        }

        setMultiDenominationData()
    }

    private fun setMultiDenominationData() {
        // When present, the parsed list replaces the blank slots entirely, so its length comes
        // from the JSON rather than from denominationItems.
        formData["cmsTxnData"]?.let { json ->
            val listType = object : TypeToken<List<CmsTransactionData>>() {}.type
            multiDenominationData = Gson().fromJson(json, listType) as MutableList<CmsTransactionData>
        }
        binding.rvMultiDenomination.apply {
            layoutManager = LinearLayoutManager(this@AddDenominationFragment.context)
            // The adapter shares multiDenominationData, so in-place edits show up after
            // notifyItemChanged.
            multiDenoAdapter = CMSMultiDenominationAdapter(requireActivity(), multiDenominationData, this@AddDenominationFragment)
            adapter = multiDenoAdapter
        }
    }

    /**
     * Only the first string of jsonUpdate is used. An empty list stores "", which leaves that slot
     * failing the confirm check.
     */
    private fun updateMultiDenominationData(jsonUpdate: ArrayList<String>, index: Int) {
        // Ensure the list has the right number of items
        if (multiDenominationData.isEmpty()) {
            repeat(denominationItems.size) {
                val data = CmsTransactionData().apply {
                    denominationJson = ""
                }
                multiDenominationData.add(data)
            }
        }

        // An out-of-range index is silently ignored. With 3 slots, index 3 or -1 changes nothing.
        if (index in 0 until multiDenominationData.size) {
            val item = multiDenominationData[index]
            item.denominationJson = jsonUpdate.firstOrNull() ?: ""

            // Trigger UI refresh at the correct index
            multiDenoAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Expects objects at higherDenomination.notes, lowerDenomination.notes and
     * lowerDenomination.coins, each mapping a face value to a count. Keys go through toInt, so a
     * non-numeric key throws NumberFormatException.
     */
    override fun addDenominationData(position: Int, itemData: LinkedHashMap<String, String>, denominationJson: String) {
        // The key pairs face value with type, so a 10 note and a 10 coin are counted separately.
        val denominationCountMap = mutableMapOf<Pair<Int, DenominationType>, Int>()

        if (denominationJson.isNotBlank()) {
            val json = JsonParser.parseString(denominationJson).asJsonObject

            // Analyze higherDenomination
            json.getAsJsonObject("higherDenomination")?.getAsJsonObject("notes")?.let { notes ->
                for ((key, value) in notes.entrySet()) {
                    denominationCountMap[key.toInt() to DenominationType.HIGHER_NOTE] = value.asInt
                }
            }

            // Analyze lowerDenomination notes
            json.getAsJsonObject("lowerDenomination")?.getAsJsonObject("notes")?.let { notes ->
                for ((key, value) in notes.entrySet()) {
                    denominationCountMap[key.toInt() to DenominationType.LOWER_NOTE] = value.asInt
                }
            }

            // Analyze lowerDenomination coins
            json.getAsJsonObject("lowerDenomination")?.getAsJsonObject("coins")?.let { coins ->
                for ((key, value) in coins.entrySet()) {
                    denominationCountMap[key.toInt() to DenominationType.COIN] = value.asInt
                }
            }

            // Update the count for each denomination
            for (item in denominationItems) {
                if (item is DenominationItem.Denomination) {
                    // Items absent from the JSON drop to 0. For example,
                    // {"higherDenomination":{"notes":{"500":2}}} gives the HIGHER_NOTE 500 item a
                    // count of 2 and every other Denomination item 0.
                    val count = denominationCountMap[item.value to item.type] ?: 0
                    item.count = count
                }
            }

        } else {
            // Clear counts if denominationJson is blank
            for (item in denominationItems) {
                if (item is DenominationItem.Denomination) {
                    item.count = 0
                }
            }
        }

        // Navigate to next screen with updated data
        val bundleDen = Bundle().apply {
            putSerializable("EXTRA_FORM_DATA", formData)
            // The tapped entry's own row data, not summaryDataMap, is passed on as the summary.
            putSerializable("EXTRA_CMS_SUMMARY", itemData)
            // Copies the list container only; the next screen gets the same item objects.
            putSerializable("denomination_items", ArrayList(denominationItems))
            putBoolean("isPanValidate", isPanValidate)
            putBoolean("isMultipleTran", isMultipleTrans)
            // The tapped position travels under "isMultipleTranPos".
            putInt("isMultipleTranPos", position)
            putBoolean("isDenominationCapture", isDenominationCapture)
        }

        val nextFragment = FragmentPanValidation().apply {
            arguments = bundleDen
        }

        // Uses add rather than replace, so this fragment and its view stay underneath. The
        // back-stack entry returns the user here.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.frag_container, nextFragment, "CmsPanValidationFragment")
            .addToBackStack("CmsPanValidationFragment")
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_deno_confirm) {
            // An empty list passes all(), so confirming with no slots returns "[]". Any slot whose
            // JSON is null or "" blocks confirmation.
            val allValid = ::multiDenominationData.isInitialized &&
                multiDenominationData.all { it.denominationJson.isNullOrEmpty() == false }

            if (allValid) {
                val result = Bundle().apply {
                    putString("cmsTxnData",Gson().toJson(multiDenominationData))
                }
                // The result is posted on parentFragmentManager before the pop. A listener for
                // "from_denomination" there receives the serialized list.
                parentFragmentManager.setFragmentResult("from_denomination", result)
                parentFragmentManager.popBackStack()
            } else {
                Util.showSnackBar(requireView(), getString(R.string.please_add_all_denomination))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any view exists, so recording is blocked for the whole fragment.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered once per view creation and paired with the unregister in onDestroyView.
        BusProvider.getInstance().register(this)
        _binding = FragmentDenominationNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the listener is removed with the view. A bundle without
        // "denominationJsonIndex" reads as 0 and updates the first slot.
        parentFragmentManager.setFragmentResultListener("denominationJsonData", viewLifecycleOwner) { _, bundle ->
            val jsonUpdate = bundle.getStringArrayList("multiDenominationJson")
            val position = bundle.getInt("denominationJsonIndex")
            jsonUpdate?.let {
                updateMultiDenominationData(it, position)
            }
        }
        init()
    }

    override fun onBackPress(): Boolean {
        return false
    }
}
