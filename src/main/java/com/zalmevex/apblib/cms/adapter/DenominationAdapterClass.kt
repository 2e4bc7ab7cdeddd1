/*
 * Shows a sectioned list of currency counts in which each header row displays the sum of the note
 * or coin rows beneath it, and each count row lets the user type a count or step it up and down.
 * Counts are written straight into the shared DenominationItem objects, so getUpdatedItems and
 * getAllSectionTotals read back whatever the user entered. Typing and the plus button are both
 * checked so the grand total stays at or below amount; the minus button only stops at zero. Each
 * accepted edit updates the row's own total text, then calls notifyHeaderUpdated so the nearest
 * header above rebinds and recomputes its sum through calculateSectionTotal.
 */
package com.zalmevex.apblib.cms.adapter

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.dto.DenominationItem
import com.zalmevex.apblib.cms.dto.DenominationType
import com.zalmevex.apblib.util.Util
import com.bumptech.glide.Glide

class DenominationAdapterClass(
    private val context: Context,
    private val items: List<DenominationItem>,
    private val amount: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Headers and denominations map to two layouts, and onCreateViewHolder picks the layout from
     * this value, so the casts in onBindViewHolder hold as long as the item at a position keeps
     * its kind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DenominationItem.Header -> VIEW_TYPE_HEADER
            is DenominationItem.Denomination -> VIEW_TYPE_ITEM
        }
    }

    // ---------------- VIEWHOLDERS ----------------

    inner class HeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title_deno)
        val sectionTotal: TextView = view.findViewById(R.id.grand_total)
    }

    inner class DenominationViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val denominationValue: TextView = view.findViewById(R.id.tv_denomination_key)
        val btnMinus: TextView = view.findViewById(R.id.decrement_button)
        val btnPlus: TextView = view.findViewById(R.id.increment_button)
        val denominationCount: EditText = view.findViewById(R.id.num_of_notes)
        val totalValue: TextView = view.findViewById(R.id.total_value)
        val iv_denomination_icons : ImageView = view.findViewById(R.id.iv_denomination_icons)

        /**
         * Kept so that a recycled row can remove the watcher from its previous binding before a
         * new one is attached; otherwise watchers would pile up and each would write to the item
         * it was bound with.
         */
        var currentTextWatcher: TextWatcher? = null
        /**
         * Set on the first bind so the keyboard layout listener and the attach listener are
         * registered once per holder, not again on every rebind.
         */
        var hasLayoutListener = false
    }

    // ---------------- CREATE ----------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        if (viewType == VIEW_TYPE_HEADER) {
            val view = inflater.inflate(R.layout.item_header_denomination, parent, false)
            return HeaderViewHolder(view)
        }

        val view = inflater.inflate(R.layout.item_denomination_new, parent, false)
        return DenominationViewHolder(view)
    }

    // ---------------- BIND ----------------

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (val item = items[position]) {

            is DenominationItem.Header -> {
                val h = holder as HeaderViewHolder
                h.title.text = item.title
                // The header shows the sum of value × count for the rows after it up to the next
                // header, e.g. 3 × 500 and 2 × 100 give ₹1700.
                h.sectionTotal.text = "₹${calculateSectionTotal(position)}"
            }

            is DenominationItem.Denomination -> {

                val viewHolder = holder as DenominationViewHolder

                viewHolder.denominationValue.text = item.value.toString()
                viewHolder.totalValue.text = "= ₹${item.value * item.count}"

                val imgUrl: String = when (item.type) {
                    DenominationType.COIN -> APBLibApp.getCmsUrl() + "imagescms/denomination/coin_" + item.value + ".png"
                    else -> APBLibApp.getCmsUrl() + "imagescms/denomination/image_" + item.value + ".png"
                }

                Glide.with(viewHolder.itemView.context).load(imgUrl)
                    .placeholder(R.drawable.india_rupee_dummy)
                    .error(R.drawable.india_rupee_dummy)
                    .into(viewHolder.iv_denomination_icons)


                // remove old watcher
                viewHolder.currentTextWatcher?.let {
                    viewHolder.denominationCount.removeTextChangedListener(it)
                }

                // The stored count is written before the new watcher is attached, so restoring it
                // does not run the limit check or write back to the item.
                viewHolder.denominationCount.setText(item.count.toString())
                viewHolder.denominationCount.clearFocus()

                val watcher = object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {

                        // Empty or non-numeric input counts as 0, so clearing the field removes
                        // this row's contribution.
                        val newCount = s.toString().toIntOrNull() ?: 0

                        // The grand total is recomputed with the typed count in place of the
                        // stored one; e.g. a stored 2 × 500 within a ₹1500 total, changed to 3,
                        // gives 2000.
                        val newTotal = getGlobalTotalWithReplacement(position, item.value, newCount)

                        // amount must parse as a number, and a total above it rejects the edit.
                        if (newTotal > amount.toDouble()) {

                            // Puts the stored count back in the field and leaves item.count
                            // unchanged.
                            viewHolder.denominationCount.setText(item.count.toString())

                            Util.showSnackBar(
                                viewHolder.itemView,
                                context.getString(R.string.denomination_should_match)
                            )

                            return
                        }

                        // Only a real change touches the item and the header, so the setText calls
                        // in the plus and minus handlers, which have already updated item.count,
                        // do not cause a second header refresh.
                        if (newCount != item.count) {

                            item.count = newCount

                            viewHolder.totalValue.text = "= ₹${item.value * newCount}"

                            notifyHeaderUpdated(position)
                        }
                    }
                }

                viewHolder.denominationCount.addTextChangedListener(watcher)
                viewHolder.currentTextWatcher = watcher

                // PLUS BUTTON
                viewHolder.btnPlus.setOnClickListener {

                    val currentGlobal = getGlobalTotal()

                    // The check adds one unit of this denomination to the current grand total;
                    // e.g. a total of 1800 with amount 2000 blocks a ₹500 note but allows a ₹100
                    // one.
                    if (currentGlobal + item.value > amount.toDouble()) {

                        Util.showSnackBar(
                            viewHolder.itemView,
                            context.getString(R.string.denomination_should_match)
                        )

                        return@setOnClickListener
                    }

                    item.count++

                    viewHolder.denominationCount.setText(item.count.toString())
                    viewHolder.totalValue.text = "= ₹${item.value * item.count}"

                    notifyHeaderUpdated(position)
                }

                // MINUS BUTTON
                viewHolder.btnMinus.setOnClickListener {

                    // A count at 0 is left as it is, so counts never go below zero through this
                    // button.
                    if (item.count > 0) {

                        item.count--

                        viewHolder.denominationCount.setText(item.count.toString())
                        viewHolder.totalValue.text = "= ₹${item.value * item.count}"

                        notifyHeaderUpdated(position)
                    }
                }

                // KEYBOARD LISTENER
                if (!viewHolder.hasLayoutListener) {

                    viewHolder.hasLayoutListener = true

                    // Captured by the listener so that it acts only when the keyboard goes from
                    // shown to hidden.
                    var wasKeyboardVisible = false

                    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {

                        try {

                            val rect = Rect()
                            viewHolder.itemView.getWindowVisibleDisplayFrame(rect)

                            val screenHeight = viewHolder.itemView.rootView.height
                            // The height below the visible display frame is taken as the
                            // keyboard's height.
                            val keypadHeight = screenHeight - rect.bottom

                            // keyboard is treated as shown when it hides more than 15% of the root view
                            val isKeyboardVisible = keypadHeight > screenHeight * 0.15

                            // When the keyboard has just been dismissed, a focused count field
                            // loses focus and the input method is asked to hide.
                            if (wasKeyboardVisible && !isKeyboardVisible) {

                                if (viewHolder.denominationCount.hasFocus()) {

                                    viewHolder.denominationCount.clearFocus()

                                    val imm = viewHolder.itemView.context
                                        .getSystemService(Context.INPUT_METHOD_SERVICE)
                                        as InputMethodManager

                                    imm.hideSoftInputFromWindow(
                                        viewHolder.denominationCount.windowToken,
                                        0
                                    )
                                }
                            }

                            wasKeyboardVisible = isKeyboardVisible

                        } catch (e: Exception) {
                            // Exceptions from measuring or from the input service are printed and
                            // not rethrown.
                            e.printStackTrace()
                        }
                    }

                    // The layout listener is only registered while the row is attached to the window.
                    viewHolder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                        }
                    })

                    // The attach callback only fires on later attachments, so a holder that is
                    // already attached when first bound registers the listener here.
                    if (viewHolder.itemView.isAttachedToWindow) {
                        viewHolder.itemView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                    }
                }
            }
        }
    }

    // ---------------- HELPERS ----------------

    private fun getGlobalTotal(): Int {
        return items
            .filterIsInstance<DenominationItem.Denomination>()
            .sumOf { it.value * it.count }
    }

    /**
     * Sums value × count over all denomination rows, using the given value and count for the row
     * at position; header rows add 0.
     */
    private fun getGlobalTotalWithReplacement(position: Int, value: Int, count: Int): Int {

        return items.mapIndexed { index, item ->

            when {
                item is DenominationItem.Denomination && index == position ->
                    value * count

                item is DenominationItem.Denomination ->
                    item.value * item.count

                else -> 0
            }

        }.sum()
    }

    private fun calculateSectionTotal(position: Int): Int {

        var total = 0

        // The scan runs forward from the header and returns at the next header, so the last
        // section runs to the end of the list.
        for (i in position + 1 until items.size) {

            when (val item = items[i]) {

                is DenominationItem.Denomination ->
                    total += item.value * item.count

                is DenominationItem.Header ->
                    return total
            }
        }

        return total
    }

    private fun notifyHeaderUpdated(position: Int) {

        // Walks back to the nearest header at or above position and rebinds only that header; if
        // there is none, nothing is notified.
        for (i in position downTo 0) {
            if (items[i] is DenominationItem.Header) {
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Returns one total per section in list order and skips sections that total 0, so indices need
     * not line up with headers; e.g. sections of 1700, 0 and 300 give [1700, 300]. Rows before the
     * first header form their own section.
     */
    fun getAllSectionTotals(): List<Int> {

        val totals = mutableListOf<Int>()

        var currentSectionTotal = 0

        for (item in items) {

            when (item) {

                is DenominationItem.Denomination -> {
                    currentSectionTotal += item.value * item.count
                }

                is DenominationItem.Header -> {

                    if (currentSectionTotal > 0)
                        totals.add(currentSectionTotal)

                    currentSectionTotal = 0
                }
            }
        }

        if (currentSectionTotal > 0)
            totals.add(currentSectionTotal)

        return totals
    }

    /**
     * Returns the same list the adapter was given, with counts changed in place by the user's
     * edits.
     */
    fun getUpdatedItems(): List<DenominationItem> = items

    override fun getItemCount(): Int = items.size
}
