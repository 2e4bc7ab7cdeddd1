/*
 * Binds rows of calculation fields, where each row is a list and a field's orderId chooses its
 * slot. Slot 1 is label text, slot 2 is the amount EditText, and slots 3 and 4 are hidden
 * label/value pairs. Typing in an editable amount writes the text back with setRefValue and
 * reschedules amountRunnable on the shared handler after 600 ms. amountRunnable sums every row's
 * orderId 2 value and reports the formatted total through valueChanged. It also reports
 * compareAmtClosureAmt(false) for rows whose orderId 3 value is below their orderId 2 value. The
 * runnable is posted once at construction, so the listener receives an initial total.
 */
package com.zalmevex.apblib.formbuilder.adapter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemFormCalculativeGroupBinding
import com.zalmevex.apblib.formbuilder.dto.FieldCalculativeGroup
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener

internal class CalculativeGroupAdapter(
    private val mField: FieldCalculativeGroup,
    private val vhValueChangeListener: VHValueChangeListener
) :
    RecyclerView.Adapter<CalculativeGroupAdapter.ViewHolder>() {

    /**
     * Every position returns this single view type.
     */
    private val VIEW_TYPE_GROUP = 2
    private val lstCalculationData: List<List<FieldCalculativeGroup.CalculationField>>
    /**
     * Set to each orderId 2 field that amountRunnable visits; it is not read outside that
     * runnable.
     */
    private var amountField: FieldCalculativeGroup.CalculationField? = null
    /**
     * The no-argument Handler binds to the constructing thread's looper. The adapter must
     * therefore be built on a looper thread, normally the main thread, and amountRunnable runs
     * there.
     */
    internal val handler = Handler()
    /**
     * Captures the background of the first EditText passed to makeEditTextEditable. That
     * background is reused to restore editable rows after read-only rows have cleared theirs.
     */
    private var twoColumnEditTextDrawable: Drawable? = null

    internal val amountRunnable = Runnable {
        var sum = 0.0
        for (innerList in lstCalculationData) {
            for (field in innerList) {
                if (field.orderId == 2) {
                    try {
                        amountField = field
                        if (!TextUtils.isEmpty(amountField?.refFieldValue)) {
                            sum += amountField?.refFieldValue?.toDouble() ?: 0.0
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }

        // Each row's orderId 3 value is compared with its orderId 2 value. A blank or non-numeric
        // value counts as zero here.
        for (innerList in lstCalculationData) {
            var repymentAmt = "0"
            var closureAMt = "0"
            for (field in innerList) {
                when (field.orderId) {
                    2 -> closureAMt = field.refFieldValue ?: "0"
                    3 -> repymentAmt = field.refFieldValue ?: "0"
                }
            }
            // Reports false once for each failing row and never reports true. For example, an
            // orderId 3 value of "50" against an orderId 2 value of "80" reports false.
            if ((repymentAmt.toFloatOrNull() ?: 0f) < (closureAMt.toFloatOrNull() ?: 0f)) {
                vhValueChangeListener.compareAmtClosureAmt(false)
            }
        }

        // Whole sums print with no decimals and others with two: 12.0 gives "12", 12.5 gives
        // "12.50". String.format uses the default locale, so the decimal separator follows it.
        val totalSum = if (sum % 1 == 0.0) {
            // No decimal part
            String.format("%.0f", sum)
        } else {
            // Has decimal part
            String.format("%.2f", sum)
        }
        vhValueChangeListener.valueChanged(totalSum)
    }

    /**
     * Counts the fields in the row whose isVisible is true.
     */
    private fun isVisibleCount(list: List<FieldCalculativeGroup.CalculationField>): Int {
        var count = 0
        list.forEach { field ->
            if (field.isVisible) {
                count += 1
            }
        }
        return count

    }

    /**
     * Toggles between editable and read-only. A read-only field loses focusability, clicks and
     * background, and shows text_label instead of text_label_value.
     */
    private fun makeEditTextEditable(editText: EditText, isEditable: Boolean) {
        if (twoColumnEditTextDrawable == null) {
            twoColumnEditTextDrawable = editText.background
        }
        editText.isFocusable = isEditable
        editText.isFocusableInTouchMode = isEditable
        editText.background = if (isEditable) {
            twoColumnEditTextDrawable
        } else {
            null
        }
        editText.setTextColor(
            ContextCompat.getColor(
                APBLibApp.context,
                if (isEditable) R.color.text_label_value else R.color.text_label
            )
        )
        editText.isClickable = isEditable
        editText.isLongClickable = isEditable
    }

    init {
        // The list is kept by reference. Values written by setRefValue in onTextChanged are
        // therefore seen by amountRunnable without copying.
        lstCalculationData = mField.calculativeGroupDataList
        // The runnable is posted rather than run, so the first total is delivered after the
        // constructor returns.
        handler.post(amountRunnable)
    }

    override fun getItemCount(): Int {
        return lstCalculationData.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_GROUP
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_GROUP) {
            val list = lstCalculationData[position]
            // Rows with fewer than three visible fields hide the details toggle and clear its
            // click listener, because a recycled holder may carry one from an earlier row.
            if (isVisibleCount(list) < 3) {
                holder.llViewDetails.setVisibility(View.GONE)
                holder.llViewDetails.setOnClickListener(null)
            } else {
                holder.llViewDetails.setVisibility(View.VISIBLE)
                // Each click flips the hidden section between visible and gone and swaps the arrow
                // between up and down.
                holder.llViewDetails.setOnClickListener { v ->
                    if (holder.llHidden.getVisibility() != View.VISIBLE) {
                        holder.llHidden.setVisibility(View.VISIBLE)
                        holder.arrowImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                APBLibApp.context,
                                R.drawable.up_arrow
                            )
                        )
                    } else {
                        holder.llHidden.setVisibility(View.GONE)
                        holder.arrowImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                APBLibApp.context,
                                R.drawable.down_arrow
                            )
                        )
                    }
                }
            }

            holder.etDataField.onFocusChangeListener = FocusChangeListener(holder.etDataField, position)
            // The old watcher is removed before setText below. Loading this row's value therefore
            // fires no watcher, and the recycled view cannot write into the row it showed before.
            holder.textWatcher?.let { holder.etDataField.removeTextChangedListener(it) }
            holder.textWatcher = null
            holder.llHiddenColumn2.setVisibility(View.GONE)
            list.forEach { field ->
                when (field.getOrderId()) {
                    1 -> {
                        holder.tvData1.text = field.value
                    }

                    2 -> {
                        holder.etDataField.setText(field.getRefFieldValue())
                        if (field.isEditable) {
                            makeEditTextEditable(holder.etDataField, true)
                            // The length limit comes from validation fixedValue, else max, else
                            // Int.MAX_VALUE, which in effect means no limit.
                            holder.etDataField.setFilters(
                                arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(
                                        field.getValidation()?.fixedValue
                                            ?: field.getValidation()?.max ?: Int.MAX_VALUE
                                    )
                                )
                            )
                        } else {
                            makeEditTextEditable(holder.etDataField, false)
                        }
                        // Numeric fields get the number keyboard. All others get multi-line text
                        // with suggestions turned off.
                        holder.etDataField.inputType =
                            if (field.getInputType() == FormConstants.TYPE.NUMERIC) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

                        if (field.isEditable) {
                            // A new watcher is added on every bind, and the holder's previous
                            // one is removed before the row is bound.
                            val watcher = object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    // Uses the row list captured at bind time, so the text is
                                    // written to this row's orderId 2 field.
                                    list.forEach { calc ->
                                        if (calc.orderId == 2) {
                                            calc.setRefValue(s.toString())
                                            // Cancelling the pending run before reposting means a
                                            // burst of keystrokes produces one recompute, 600 ms
                                            // after the last change.
                                            handler.removeCallbacks(amountRunnable)
                                            handler.postDelayed(amountRunnable, 600)
                                        }
                                    }
                                }

                                override fun afterTextChanged(s: Editable?) {
                                }

                            }
                            holder.textWatcher = watcher
                            holder.etDataField.addTextChangedListener(watcher)
                        }
                    }

                    3 -> {
                        holder.tvHiddenInput1.text = field.label
                        holder.tvHiddenInput2.text = field.value
                    }

                    4 -> {
                        // The second hidden column is shown only when the row has an orderId 4
                        // field. It is hidden again at the start of each bind.
                        holder.llHiddenColumn2.setVisibility(View.VISIBLE)
                        holder.tvHiddenInput3.text = field.label
                        holder.tvHiddenInput4.text = field.value
                    }
                }
            }
        }
    }

    /**
     * Every row inflates the same layout, since there is only one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFormCalculativeGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    internal inner class ViewHolder(binding: ItemFormCalculativeGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvData1: TextView = binding.dataLabel1
        val etDataField: EditText = binding.textField2
        val tvHiddenInput1: TextView = binding.hiddenHeader1
        val tvHiddenInput2: TextView = binding.hiddenTextField1
        val tvHiddenInput3: TextView = binding.hiddenHeader2
        val tvHiddenInput4: TextView = binding.hiddenTextField2
        val arrowImage: ImageView = binding.toggleArrow
        val llHidden: LinearLayout = binding.hiddenSection
        val llViewDetails: LinearLayout = binding.viewDetails
        val llHiddenColumn2: LinearLayout = binding.hiddenColumn2
        /**
         * Keeps the watcher attached during the last bind so the next bind of this holder can
         * detach it.
         */
        var textWatcher: TextWatcher? = null
    }

    inner class FocusChangeListener(
        private val editText: EditText,
        private val position: Int
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // When the field loses focus while empty, it is set to "0". On an editable field, the
            // attached watcher then stores "0" and schedules a recompute.
            if (!hasFocus && TextUtils.isEmpty(editText.text.toString())) {
                editText.setText("0")
            }
        }
    }
}
