/*
 * Provides a compound view in which the user picks a document type and then an option for it, and
 * the view relays those choices to a host callback. The init block inflates the layout into this
 * view. onFinishInflate then binds the children, wires their listeners and loads two fixed items
 * into the selector. Picking the UID item shows both radio buttons; any other item hides them and
 * notifies onSelectionHidden. Checking a radio button notifies the host and also sets
 * KycReverificationSDK offline mode. The host must call setCallback before the user interacts, or
 * those notifications are dropped, although SDK mode and visibility still change.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import com.library.applicationcontroller.utils.ClickToSelectEditText
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.zalmevex.agilelabs.prepaid.PrepaidModule
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList
import com.zalmevex.reverification.KycReverificationSDK

/**
 * ActivationJourneySelectionView
 * Self-contained view encapsulating the Activation Journey UI:
 * - RadioGroup and ClickToSelectEditText
 * - PoaPoiList population of the document choices
 * - Toggle logic and action button handling
 * - User choices are reported through an [ActivationJourneyCallback]
 *
 * Views are bound in onFinishInflate().
 */
class ActivationJourneySelectionView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This two-argument form is the one layout inflation calls. It passes 0 as the default style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These fields stay null until initViews runs. Every use goes through ?., so public methods
     * called before binding do nothing.
     */
    private var radioGroup: RadioGroup? = null
    private var selectionEditText: ClickToSelectEditText<PoaPoiList>? = null
    private var labelView: TextView? = null
    private var actionView: TextView? = null
    private var optionsLayout: LinearLayout ?= null
    private var extraLayout: LinearLayout ?= null
    /**
     * Interface to notify the host about user interactions
     */
    interface ActivationJourneyCallback {
        fun onPrimaryOptionSelected()
        fun onSecondaryOptionSelected()
        fun onSelectionHidden()
        fun onActionTriggered()
    }

    private var callback: ActivationJourneyCallback? = null
    init {
        // The layout is inflated with this view as root, so its children attach here and the
        // findViewById calls in initViews can find them.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.prepaid_activation_journey_selection_view, this)
    }
    private fun initViews() {
        radioGroup = findViewById(R.id.U2)
        selectionEditText = findViewById(R.id.W0)
        labelView = findViewById(R.id.H4)
        actionView = findViewById(R.id.h6)
        optionsLayout = findViewById(R.id.k6)
        extraLayout = findViewById(R.id.a3)
        // Both layouts start hidden, and the host reveals them through setOptionsVisible and
        // setExtraLayoutVisible. The buttons are unchecked before the listener is attached, so
        // this triggers no callback or SDK call.
        optionsLayout?.visibility = GONE
        extraLayout?.visibility = GONE
        radioGroup?.findViewById<RadioButton>(R.id.X0)?.isChecked = false
        radioGroup?.findViewById<RadioButton>(R.id.V0)?.isChecked = false
        // The host is notified first, and then the SDK offline mode is set: eKYC is online, DKYC
        // (documents) offline.
        radioGroup?.setOnCheckedChangeListener { _, selectedId ->
            when (selectedId) {
                R.id.X0 -> {
                            callback?.onPrimaryOptionSelected()
                            KycReverificationSDK.setIsOffline(false)
                }
                R.id.V0 -> {
                            callback?.onSecondaryOptionSelected()
                            KycReverificationSDK.setIsOffline(true)
                }
            }
        }

        // A null item or name becomes an empty string, which matches nothing in setSelectionMode
        // and so hides both radio buttons.
        selectionEditText?.setOnItemSelectedListener { item, _, _ ->
            val name = item?.name
            setSelectionMode(name?:"")
        }

        actionView?.let {
            it.setOnClickListener {
                callback?.onActionTriggered()
            }
        }
        // The label is read once at bind time, so a later change to isNeedsReview does not update
        // it.
        val actionText = if (PrepaidModule.getInstance().isNeedsReview) context.getString(R.string.w1) else context.getString(R.string.x1)
        actionView?.text = actionText
    }

    private fun populateItems() {
        // This name must match the literal in setSelectionMode, ignoring case. Changing only one
        // of them makes the UID item hide the radio buttons.
        val uid = PoaPoiList()
        uid.name = "Uid Card (Adhaar Card)"
        val other = PoaPoiList()
        other.name = "Other"
        val items = ArrayList<PoaPoiList>()
        items.add(uid)
        items.add(other)
        selectionEditText?.setItems(items)
    }

    private fun setSelectionMode(selectionItem: String) {
        // The group and label become visible for every item, including "Other", where both buttons
        // are then hidden. A button checked earlier stays checked after being hidden.
        radioGroup?.visibility = View.VISIBLE
        labelView?.visibility = View.VISIBLE
        val isUid = "Uid Card (Adhaar Card)".equals(selectionItem, ignoreCase = true)
        if (isUid) {
            radioGroup?.findViewById<View>(R.id.X0)?.visibility = View.VISIBLE
            radioGroup?.findViewById<View>(R.id.V0)?.visibility = View.VISIBLE
        } else {
            radioGroup?.findViewById<View>(R.id.X0)?.visibility = View.GONE
            radioGroup?.findViewById<View>(R.id.V0)?.visibility = View.GONE
            callback?.onSelectionHidden()
        }
    }

    // Public API methods
    fun disableViews() {
        // Nothing in this class re-enables these views afterwards.
        optionsLayout?.visibility = GONE
        // disable radio buttons and selection
        radioGroup.let {
            // When radioGroup is null, the count is 0 and the loop does not run.
            var childCount = it?.childCount?:0
            for (i in 0 until childCount) {
                var childView: View = it?.getChildAt(i)!!
                childView.isEnabled = false
                childView.isClickable = false
            }
        }
        selectionEditText?.setEnabled(false)
        selectionEditText?.setClickable(false)
    }

    fun selectItem(position: Int) {
        selectionEditText?.let { v ->
            val items = v.getmItems()
            // Positions at or beyond the item count are ignored. With the two fixed items, only 0
            // and 1 reach selectItem.
            if (position < (items?.size?:0)) {
                v.selectItem(position)
            }
        }
    }

    fun clearSelection() {
        selectionEditText?.clearSelection()
    }

    fun selectFirstOption() {
        // If X0 is not already checked, this fires the change listener, which calls
        // onPrimaryOptionSelected and switches the SDK to online mode.
        radioGroup?.findViewById<RadioButton>(R.id.X0)?.isChecked = true
    }

    fun setExtraLayoutVisible(visible: Boolean) {
        if (visible) {
            extraLayout?.visibility = View.VISIBLE
        } else {
            extraLayout?.visibility = View.GONE
        }
    }

    fun setOptionsVisible(visible: Boolean) {
        if (visible) {
            optionsLayout?.visibility = VISIBLE
        } else {
            optionsLayout?.visibility = GONE
        }
    }

    /**
     * Android calls this only when the view is inflated from XML, so a view built in code never
     * binds its children. Binding must come before populateItems, because that step needs
     * selectionEditText.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        populateItems()
    }

    /**
     * Passing null detaches the host. Later events then only change visibility and SDK mode.
     */
    fun setCallback(callback: ActivationJourneyCallback?) {
        this.callback = callback
    }
}
