package com.zalmevex.reverification.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.extensionfun.lockButton
import com.zalmevex.reverification.model.ReverificationConstants
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList

/**
 * Self-contained activation journey selector.
 *
 * Encapsulates:
 *  - Document type spinner (Aadhaar / Other)
 *  - Journey radio group (eKYC / dKYC)
 *  - All visibility and selection state logic
 */
class ActivationJourneySelectionView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface ActivationJourneyCallback {
        fun onEkycSelected()
        fun onDkycSelected()
        fun onLabelClicked()
        fun onNonAadhaarSelected()
    }

    /**
     * The layout is inflated in init, before the fields below are declared, so onFinishInflate
     * must find the children and fill those fields.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.reverification_activation_journey, this)
    }

    private var callback: ActivationJourneyCallback? = null

    private var journeyRadioGroup: RadioGroup? = null
    private var documentType: ClickToSelectEditTextReverification<PoaPoiList>? = null
    private var titleText: TextView? = null
    private var journeyLabel: TextView? = null
    private var primarySection: LinearLayout? = null
    private var secondarySection: LinearLayout? = null

    /**
     * Runs only when this view is itself inflated from XML; building it in code skips view lookup
     * and the list of document types.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        populateDocumentTypes()
    }

    // --- View initialization ---

    private fun initViews() {
        journeyRadioGroup = findViewById(R.id.s2)
        documentType = findViewById(R.id.A0)
        titleText = findViewById(R.id.c4)
        journeyLabel = findViewById(R.id.i5)
        primarySection = findViewById(R.id.l5)
        secondarySection = findViewById(R.id.A2)

        primarySection?.visibility = View.GONE
        secondarySection?.visibility = View.GONE

        // Both journey buttons start unchecked so that no journey mode is set until the user or a
        // caller picks one.
        journeyRadioGroup?.findViewById<RadioButton>(R.id.B0)?.isChecked = false
        journeyRadioGroup?.findViewById<RadioButton>(R.id.z0)?.isChecked = false

        journeyRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            onJourneyChecked(checkedId)
        }

        // A null item falls through to the non-Aadhaar branch, because an empty name never matches
        // the Aadhaar label.
        documentType?.setOnItemSelectedListener { item, _, _ ->
            setSelectionMode(item?.name ?: "")
        }

        journeyLabel?.setOnClickListener {
            callback?.onLabelClicked()
        }

        // Only an explicit true picks the first label; null or false both use the second.
        journeyLabel?.text = if (KycReverificationSDK.isCocpEnabled == true)
            context.getString(R.string.C1)
        else
            context.getString(R.string.D1)
    }

    private fun populateDocumentTypes() {
        // This name must match the string compared in setSelectionMode, and its position at index
        // 0 is relied on by lockToFirstJourney and selectDocumentAt.
        val aadhaar = PoaPoiList().apply { name = "Uid Card (Adhaar Card)" }
        val other = PoaPoiList().apply { name = "Other" }
        documentType?.setItems(arrayListOf(aadhaar, other))
    }

    // --- Selection logic ---

    /**
     * Called whenever the user selects a document type.
     */
    private fun setSelectionMode(selectedItem: String) {
        journeyRadioGroup?.visibility = View.VISIBLE
        titleText?.visibility = View.VISIBLE

        // Any name other than the Aadhaar label, including "Other", forces dKYC mode and hides
        // both journey buttons.
        if ("Uid Card (Adhaar Card)".equals(selectedItem, ignoreCase = true)) {
            journeyRadioGroup?.findViewById<View>(R.id.B0)?.visibility = View.VISIBLE
            journeyRadioGroup?.findViewById<View>(R.id.z0)?.visibility = View.VISIBLE
        } else {
            // The radio check is cleared and the SDK journey mode is set here, so hidden buttons
            // hold no earlier checked state.
            journeyRadioGroup?.clearCheck()
            KycReverificationSDK.setJourneyMode(ReverificationConstants.DKYC_JOURNEY)
            journeyRadioGroup?.findViewById<View>(R.id.B0)?.visibility = View.GONE
            journeyRadioGroup?.findViewById<View>(R.id.z0)?.visibility = View.GONE
            callback?.onNonAadhaarSelected()
        }
    }

    private fun onJourneyChecked(checkedId: Int) {
        // Unchecking through clearCheck reports -1, which matches neither branch and leaves the
        // SDK mode unchanged.
        when (checkedId) {
            R.id.B0 -> {
                KycReverificationSDK.setJourneyMode(ReverificationConstants.EKYC_JOURNEY)
                callback?.onEkycSelected()
            }
            R.id.z0 -> {
                KycReverificationSDK.setJourneyMode(ReverificationConstants.DKYC_JOURNEY)
                callback?.onDkycSelected()
            }
        }
    }

    // --- Public state control API ---

    /**
     * Hides the primary section and disables the journey radio buttons and the document type.
     */
    fun disableAll() {
        primarySection?.visibility = View.GONE
        journeyRadioGroup?.apply {
            // Only direct children of the radio group are disabled; the group itself stays
            // enabled.
            for (i in 0 until childCount) {
                getChildAt(i).isEnabled = false
                getChildAt(i).isClickable = false
            }
        }
        documentType?.isEnabled = false
        documentType?.isClickable = false
    }

    /**
     * Selects "Uid Card (Adhaar Card)", disables the document type and locks the dKYC radio button.
     */
    fun lockToFirstJourney() {
        // Selecting index 0 fires the item listener, which shows both journey buttons before the
        // dKYC one is locked.
        documentType?.selectIndex(0)   // "Uid Card (Adhaar Card)" at index 0
        documentType?.isEnabled = false
        documentType?.isClickable = false
        journeyRadioGroup?.findViewById<RadioButton>(R.id.z0)?.lockButton()
    }

    /**
     * Selects "Other", disables the document type and locks the eKYC radio button.
     */
    fun lockToSecondJourney() {
        // Index 1 takes the non-Aadhaar path, which sets dKYC mode and notifies the callback
        // before the eKYC button is locked.
        documentType?.selectIndex(1)   // "Other" at index 1
        documentType?.isEnabled = false
        documentType?.isClickable = false
        journeyRadioGroup?.findViewById<RadioButton>(R.id.B0)?.lockButton()
    }

    /**
     * Clears both RadioButton selections.
     */
    fun clearJourneySelection() {
        // clearCheck reports -1 to the group's checked-change listener, so the SDK journey mode
        // keeps its last value.
        journeyRadioGroup?.clearCheck()
    }

    /** Auto-selects the dKYC radio button. */
    fun selectDkycJourney() {
        journeyRadioGroup?.findViewById<RadioButton>(R.id.z0)?.isChecked = true
    }

    /** Selects an item from the document-type spinner by index (0 = Aadhaar, 1 = Other). */
    fun selectDocumentAt(index: Int) {
        documentType?.let {
            // Negative indexes are not filtered; only indexes at or above the item count are
            // ignored, and a null list counts as empty.
            if (index < (it.getmItems()?.size ?: 0)) it.selectIndex(index)
        }
    }

    /** Auto-selects the eKYC radio button. */
    fun selectEkycJourney() {
        journeyRadioGroup?.findViewById<RadioButton>(R.id.B0)?.isChecked = true
    }

    /** Controls visibility of the secondary section. */
    fun setSecondarySectionVisible(visible: Boolean) {
        secondarySection?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Controls visibility of the primary section. */
    fun setPrimarySectionVisible(visible: Boolean) {
        primarySection?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCallback(callback: ActivationJourneyCallback?) {
        this.callback = callback
    }
}
