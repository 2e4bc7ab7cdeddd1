/*
 * Shows a form as a RecyclerView with four row kinds: a submit button, a header row, two-column
 * inputs and three-column due rows, each with an original value and an editable amount. Typing in
 * the two-column row whose postKey is "amount" sets totalPaidAmount and, after a one-second pause,
 * runs dataSetChangedRunnable. That runnable resets or keeps the due rows' entries, locks or
 * unlocks them, and posts amountRunnable. amountRunnable sums the due entries into the field whose
 * identifier is "amount" and marks it when the sum differs from the paid amount. All of this runs
 * through one Handler and shares state: totalPaidAmount, disableFields, amountField,
 * amountFieldIndex and emiField.
 */
package com.zalmevex.apblib.cms.adapter

import android.content.Context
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
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ItemFormEditableThreeColumnBinding
import com.zalmevex.apblib.databinding.ItemFormPostButtonBinding
import com.zalmevex.apblib.databinding.ItemFormTvsHeadersBinding
import com.zalmevex.apblib.formbuilder.dto.Field
import com.zalmevex.apblib.formbuilder.dto.FieldText
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.view.TypefaceTextView

/**
 * Positions are indexes into fieldList. Its Field objects are changed in place through
 * setRefValue, value and setErrorMsg, so typed entries live in the model and not only in the
 * views.
 */
class CMSTVSCustomAdapter constructor(private val context: Context,
                                      private val fieldList: List<Field>,
                                      private val viewHolderClickListener: ViewHolderClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "CMSTVSCustomAdapter"
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the three mappings must agree for the holder casts to hold.
     */
    private val ITEM_VIEW_TWO_COLUMN = 100
    private val ITEM_VIEW_THREE_COLUMN = 101
    private val ITEM_VIEW_BUTTON = 102
    private val ITEM_VIEW_HEADERS = 103
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so every runnable
     * and delayed refresh here runs on that thread.
     */
    private val handler = Handler()
    /**
     * Set by amountRunnable. The index stays 0 until that first run, so row 0 counts as the amount
     * row until then.
     */
    private var amountField: FieldText? = null
    private var amountFieldIndex: Int = 0
    /**
     * The first bound three-column EditText's own background. It is captured because locking a row
     * sets the background to null, and unlocking restores this one.
     */
    private var threeColumnEditTextDrawable: Drawable? = null
    private var twoColumnEditTextDrawable: Drawable? = null
    /**
     * Starts true, so non-EMI due rows stay locked until dataSetChangedRunnable accepts a paid
     * amount larger than the EMI value.
     */
    private var disableFields = true
    /**
     * Whole units, cut from the paid-amount text with toLong, so "12.9" becomes 12.
     */
    private var totalPaidAmount: Long = 0
    private var emiAmount: Double = 0.toDouble()
    /**
     * Captured by amountRunnable only when the EMI row's ref value is non-empty;
     * dataSetChangedRunnable dereferences it with !!.
     */
    private var emiField: FieldText? = null

    private fun clearFields() {
        for (field in fieldList) {
            if (field.fieldLayout.equals(FormConstants.FIELD_LAYOUT.THREE_COLUMN)) {
                (field as FieldText).setRefValue("0")
                if (TextUtils.isEmpty(field.value)) {
                    field.value = "0"
                }
            }
        }
    }

    /**
     * Layout decides only for TEXT and NUMERIC. For example, NUMERIC with HEADERS gives a header
     * row, SUBMIT gives a button whatever its layout, and any other input type falls back to two
     * columns.
     */
    override fun getItemViewType(position: Int): Int {
        val type = fieldList[position].inputType
        //Functionality: Decide between 2 column and 3 column editable views based on input type as Number or Text
        return when (type) {
            FormConstants.TYPE.TEXT, FormConstants.TYPE.NUMERIC ->
                when (fieldList[position].fieldLayout) {
                FormConstants.FIELD_LAYOUT.THREE_COLUMN -> ITEM_VIEW_THREE_COLUMN
                FormConstants.FIELD_LAYOUT.HEADERS -> ITEM_VIEW_HEADERS
                else -> ITEM_VIEW_TWO_COLUMN
            }
            FormConstants.TYPE.SUBMIT -> ITEM_VIEW_BUTTON
            else -> ITEM_VIEW_TWO_COLUMN
        }
    }

    override fun getItemCount(): Int {
        return fieldList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = fieldList[position]
        // The type is recomputed from the position so the cast below matches the holder that
        // onCreateViewHolder built for the same position.
        val type = getItemViewType(position)
        if (type == ITEM_VIEW_BUTTON) {
            val btnHolder = holder as ButtonViewHolder
            //Functionality: Display the label of the submit button
            btnHolder.btnPost.text = field.label
            btnHolder.btnPost.setOnClickListener { viewHolderClickListener.onClickSubmitButton() }
        } else if (type == ITEM_VIEW_THREE_COLUMN) {
            val fieldText = field as FieldText
            val threeColumnViewHolder = holder as CMSTVSCustomAdapter.ThreeColumnViewHolder
            threeColumnViewHolder.etValue.inputType = InputType.TYPE_CLASS_NUMBER
            threeColumnViewHolder.tvLabel.text = fieldText.label
            threeColumnViewHolder.tvOriginalValue.text = fieldText.value
            // A fixed length wins over max, and -1 means unset. Filters are always reassigned
            // because recycled holders would otherwise keep the previous row's limit.
            if (fieldText.getValidation().isValidationAvailable) {
                //fixed length has highest priority
                if (fieldText.getValidation().fixedValue != -1) {
                    threeColumnViewHolder.etValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(field.getValidation().fixedValue))
                } else if (fieldText.getValidation().max != -1) {
                    threeColumnViewHolder.etValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(field.getValidation().max))
                } else {
                    threeColumnViewHolder.etValue.filters = arrayOf<InputFilter>()
                }
            } else {
                threeColumnViewHolder.etValue.filters = arrayOf<InputFilter>()
            }
            // The old watcher, kept in the tag, must be removed before setText below. Otherwise it
            // would fire with its old position and write this text into another field's ref value.
            if (threeColumnViewHolder.etValue.tag != null) {
                threeColumnViewHolder.etValue.removeTextChangedListener(threeColumnViewHolder.etValue.tag as CMSTVSCustomAdapter.ThreeColumnEditTextWatcher)
            }
            if (TextUtils.isEmpty(fieldText.refFieldValue)) {
                fieldText.setRefValue("0")
            }
            threeColumnViewHolder.etValue.setHint("0")
            val refFieldValue: String
            // A zero entry shows as empty text with the hint "0".
            if (fieldText.refFieldValue == "0") {
                threeColumnViewHolder.etValue.setText("")
            } else {
                // Rounds the stored entry up and writes it back, so model and view agree: "12.3"
                // becomes "13". No watcher is attached yet, so this setText triggers nothing.
                refFieldValue = Math.ceil(fieldText.refFieldValue.toDouble()).toLong().toString()
                fieldText.setRefValue(refFieldValue)
                threeColumnViewHolder.etValue.setText(refFieldValue)
            }
            val textWatcher = ThreeColumnEditTextWatcher(position)
            //Functionality: Set the tag
            threeColumnViewHolder.etValue.tag = textWatcher

            //Functionality: Add text changed listener for editable edit text
            threeColumnViewHolder.etValue.addTextChangedListener(textWatcher)
            if (threeColumnEditTextDrawable == null) {
                threeColumnEditTextDrawable = threeColumnViewHolder.etValue.background
            }

            //enable/disable the EMI edit texts based on paid amount logic
            if (totalPaidAmount > 0 && field.getIdentifier().equals("emi", ignoreCase = true)) {
                //Functionality: Lock the EMI field when it exceeds the paid amount
                if (field.value.toDouble() > totalPaidAmount) {
                    makeEditTextEditable(threeColumnViewHolder.etValue, false)
                } else {
                    makeEditTextEditable(threeColumnViewHolder.etValue, true)
                }
            } else if (amountFieldIndex != position && !disableFields && !TextUtils.isEmpty(field.value) && field.getValue() != "0") {
                makeEditTextEditable(threeColumnViewHolder.etValue, true)
            } else {
                makeEditTextEditable(threeColumnViewHolder.etValue, false)
            }
            // The error text is set by ThreeColumnEditTextWatcher or amountRunnable. It only
            // changes the colour when the row is bound again.
            if ((fieldText as FieldText).getErrorMsg().equals(INVALID_VALUE, ignoreCase = true)) {
                threeColumnViewHolder.etValue.setTextColor(ContextCompat.getColor(context, R.color.incorrect_value_color))
            } else {
                threeColumnViewHolder.etValue.setTextColor(ContextCompat.getColor(context, R.color.text_label_value))
            }
            threeColumnViewHolder.etValue.onFocusChangeListener = FocusChangeListener(threeColumnViewHolder.etValue, position)
        } else if (type == ITEM_VIEW_HEADERS) {
            if (!TextUtils.isEmpty(field.headers)) {
                // Splits on '|' and drops trailing empty parts: "Due|Paid|Balance" fills three
                // headers and "Due|Paid" fills two.
                val tvHeaderArray = Regex("\\|").split(field.headers, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                val headersViewHolder = holder as CMSTVSCustomAdapter.HeadersViewHolder
                //Functionality: Display the required headers by setting as text in 1/2/3 appropriate text views
                headersViewHolder.tvHeader1.text = tvHeaderArray[0]
                if (tvHeaderArray.size > 1) {
                    headersViewHolder.tvHeader2.text = tvHeaderArray[1]
                }
                if (tvHeaderArray.size == 3) {
                    headersViewHolder.tvHeader3.text = tvHeaderArray[2]
                }
            }
        } else {
            val twoColumnViewHolder = holder as TwoColumnViewHolder
            //Functionality: Display the user entity label
            twoColumnViewHolder.tvLabel.text = field.label
            // The tag only ever holds a TwoColumnEditTextWatcher. It is removed so the setText
            // below does not re-trigger the paid-amount logic.
            if (twoColumnViewHolder.etValue.tag != null) {
                twoColumnViewHolder.etValue.removeTextChangedListener(twoColumnViewHolder.etValue.tag as CMSTVSCustomAdapter.TwoColumnEditTextWatcher)
            }

            //Functionality: Retrieve max/length  validation and set it to Two column Edit Text
            if (field.validation.isValidationAvailable) {
                //fixed length has highest priority
                if (field.validation.fixedValue != -1) {
                    twoColumnViewHolder.etValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(field.validation.fixedValue))
                } else if (field.validation.max != -1) {
                    twoColumnViewHolder.etValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(field.validation.max))
                } else {
                    twoColumnViewHolder.etValue.filters = arrayOf<InputFilter>()
                }
            } else {
                twoColumnViewHolder.etValue.filters = arrayOf<InputFilter>()
            }
            twoColumnViewHolder.etValue.setText((field as FieldText).refFieldValue)

            //Functionality: Validate if the user input is for Paid Amount
            if (field.getPostKey().equals("amount", ignoreCase = true)) {
                twoColumnViewHolder.etValue.inputType = InputType.TYPE_CLASS_NUMBER
                val textWatcher = TwoColumnEditTextWatcher(position)
                //Functionality: Add text changed listener for editable edit text
                twoColumnViewHolder.etValue.tag = textWatcher
                twoColumnViewHolder.etValue.addTextChangedListener(textWatcher)
                twoColumnViewHolder.vwDivider.visibility = View.GONE
                val params = twoColumnViewHolder.etValue.layoutParams as RelativeLayout.LayoutParams
                params.width = Util.dpToPx(context, 80f)
                twoColumnViewHolder.etValue.layoutParams = params
            } else {
                //Functionality: Full-width text input for other fields
                twoColumnViewHolder.etValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                twoColumnViewHolder.vwDivider.visibility = View.VISIBLE
                val params = twoColumnViewHolder.etValue.layoutParams as RelativeLayout.LayoutParams
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                twoColumnViewHolder.etValue.layoutParams = params
            }
            // Captured once, so locking a row (null background) and later unlocking it restores
            // the original look.
            if (twoColumnEditTextDrawable == null) {
                twoColumnEditTextDrawable = twoColumnViewHolder.etValue.background
            }
            if (field.isEditable) {
                twoColumnViewHolder.etValue.isFocusable = true
                twoColumnViewHolder.etValue.isFocusableInTouchMode = true
                twoColumnViewHolder.etValue.setBackgroundDrawable(twoColumnEditTextDrawable)
                twoColumnViewHolder.etValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value))
                twoColumnViewHolder.etValue.isClickable = true
                twoColumnViewHolder.etValue.isLongClickable = true
            } else {
                twoColumnViewHolder.etValue.isFocusable = false
                twoColumnViewHolder.etValue.isFocusableInTouchMode = false
                twoColumnViewHolder.etValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label))
                twoColumnViewHolder.etValue.setBackgroundDrawable(null)
                twoColumnViewHolder.etValue.isClickable = false
                twoColumnViewHolder.etValue.isLongClickable = false
            }
        }
    }

    /**
     * The mapping mirrors getItemViewType. Only the two-column row inflates by layout id, and its
     * holder finds its views by id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_BUTTON) {
            val binding = ItemFormPostButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ButtonViewHolder(binding)
        } else if (viewType == ITEM_VIEW_THREE_COLUMN) {
            //Functionality: Display the three column editable view
            val binding = ItemFormEditableThreeColumnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThreeColumnViewHolder(binding)
        } else if (viewType == ITEM_VIEW_HEADERS) {
            //Functionality: Display the headers view with three text views
            val binding = ItemFormTvsHeadersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeadersViewHolder(binding)
        } else {
            //Functionality: Display the two column editable view
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_form_editable_2, parent, false)
            return TwoColumnViewHolder(view)
        }

    }

    /**
     * Locking also blocks long-click, but unlocking does not turn it back on. Unlocking restores
     * the captured three-column background.
     */
    private fun makeEditTextEditable(text: EditText, isEditable: Boolean) {
        if (isEditable) {
            text.setFocusable(true)
            text.setFocusableInTouchMode(true)
            text.setBackgroundDrawable(threeColumnEditTextDrawable)
            text.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value))
            text.setClickable(true)
        } else {
            text.setFocusable(false)
            text.setFocusableInTouchMode(false)
            text.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label))
            text.setBackgroundDrawable(null)
            text.setClickable(false)
            text.setLongClickable(false)
        }
    }

    private val INVALID_VALUE = "Invalid Value"
    /**
     * Runs one second after the last paid-amount keystroke. If the payment exceeds the EMI value,
     * the EMI entry is raised to at least that value, and other entries are cleared when the
     * payment no longer covers them. If not, everything is cleared and the payment goes into EMI.
     * For example, with an EMI value of 500: paying 300 sets the EMI entry to "300" and locks the
     * rows; paying 800 with an EMI entry of 0 sets it to "500" and unlocks them.
     */
    private val dataSetChangedRunnable = Runnable {
        if (totalPaidAmount.toDouble() > emiField?.value!!.toDouble()) {
            if (totalPaidAmount < emiField?.refFieldValue!!.toDouble()) {
                clearFields()
                emiField?.setRefValue(emiField?.value)
            } else if (emiField?.refFieldValue!!.toDouble() < emiField?.value!!.toDouble()) {
                emiField?.setRefValue(emiField?.value)
            } else {
                // Paid covers EMI and the EMI entry is already at least its value. Other entries
                // are cleared only if the payment is below the last computed total, and the EMI
                // entry is kept.
                if (totalPaidAmount < amountField?.refFieldValue!!.toDouble()) {
                    val value = emiField?.refFieldValue
                    clearFields()
                    emiField?.setRefValue(value)
                }
            }
            disableFields = false
        } else {
            clearFields()
            emiField?.setRefValue(totalPaidAmount.toString() + "")
            disableFields = true
        }
        // Queued behind this runnable, so the total is recalculated after the full rebind from
        // notifyDataSetChanged.
        handler.post(amountRunnable)
        //Functionality: Reset the data set
        notifyDataSetChanged()
        viewHolderClickListener.hideKeyBoard()
    }

    /**
     * Adds up the rounded-up entries of every three-column row, skipping the "amount" row. For
     * example, "12.2" and "30" give 13 + 30 = 43, and "43" goes into the amount field. Text that
     * does not parse is logged and left out. A field with identifier "amount" must exist, because
     * amountField is dereferenced with !!.
     */
    private val amountRunnable = Runnable {
        val len = fieldList.size
        var totalAmount = 0.0
        var threeColValue: Double
        for (i in 0 until len) {
            val field = fieldList[i]
            //Functionality:Checking if its amount field retrieve the index and modify value at last
            if (field.getIdentifier().equals("amount", ignoreCase = true)) {
                amountField = field as FieldText
                amountFieldIndex = i
            } else if (field.fieldLayout == FormConstants.FIELD_LAYOUT.THREE_COLUMN) {
                if (!TextUtils.isEmpty((field as FieldText).refFieldValue)) {
                    try {
                        if (field.getIdentifier().equals("emi", ignoreCase = true)) {
                            emiField = field as FieldText
                        }
                        threeColValue = field.getRefFieldValue().toDouble()
                        totalAmount += Math.ceil(threeColValue)
                    } catch (e: Exception) {
                        LogUtils.debugLog(TAG, e.message)
                    }

                }
            }
        }
        amountField!!.setRefValue(String.format("%.0f", totalAmount))
        //Logic: Flag the amount field when payable and paid amounts differ
        if (totalAmount.toLong() != totalPaidAmount) {
            amountField!!.setErrorMsg(INVALID_VALUE)
        } else {
            amountField!!.setErrorMsg("")
        }
        // A payment of 50 against a total of 43 reports 7 still to be adjusted. A total above the
        // payment only sets the error.
        if (totalAmount < totalPaidAmount) {
            val amountYetTobeAdjusted = String.format("%.0f", (totalPaidAmount - totalAmount))
            viewHolderClickListener.showSnackBar("Amount yet to be adjusted is  \u20B9$amountYetTobeAdjusted")
        }
        // Only the amount row is refreshed here; other rows pick up new error colours when they
        // are next bound.
        notifyItemChanged(amountFieldIndex)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the runnables it uses. post delays the first total until the current looper message
     * finishes.
     */
    init {
        clearFields()
        handler.post(amountRunnable)
    }

    /**
     * Losing focus refreshes the row 100 ms later, which re-applies rounding, locking and error
     * colour. Gaining focus on an empty row recalculates the total at once.
     */
    inner class FocusChangeListener(private val editText: EditText, private val position: Int) : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            //Functionality: Refresh the item after focus is lost, recalculate the amount when an empty field gains focus
            if (!hasFocus) {
                handler.postDelayed({ notifyItemChanged(position) }, 100)
            } else {
                if (TextUtils.isEmpty(editText.text.toString())) {
                    handler.post(amountRunnable)
                }
            }
        }
    }


    /**
     * The position is fixed at bind time, and onBindViewHolder swaps the watcher whenever the row
     * is bound again.
     */
    private inner class TwoColumnEditTextWatcher constructor(private var position: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            s.toString()
        }

        /**
         * Every keystroke overwrites totalPaidAmount. Text that does not parse throws before
         * scheduling, so the payment stays 0 and no recalculation runs. Removing and re-posting
         * the runnable means typing "1", "12", "120" within a second runs it once.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val field = fieldList[position] as FieldText
            field.setRefValue(s.toString())
            try {
                totalPaidAmount = 0
                if (!TextUtils.isEmpty(field.getRefFieldValue())) {
                    totalPaidAmount = field.getRefFieldValue().toDouble().toLong()
                }
                //Functionality: Validate if the user input is for Paid Amount
                if (fieldList[position].getPostKey().equals("amount", ignoreCase = true)) {
                    //Functionality: Recalculate the dues shortly after the paid amount is entered
                    handler.removeCallbacks(dataSetChangedRunnable)
                    handler.postDelayed(dataSetChangedRunnable, 1000)
                }
            } catch (e: Exception) {
                LogUtils.debugLog(TAG, e.message)
            }

        }

        override fun afterTextChanged(s: Editable) {
            s.toString()
        }
    }

    class TwoColumnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLabel: TypefaceTextView = view.findViewById(R.id.item_form_input_text_label)
        val etValue: EditText = view.findViewById(R.id.item_form_input_text_editText)
        val vwDivider: View = view.findViewById(R.id.vwDivider)

    }

    /**
     * tvOriginalValue shows field.value, and etValue edits refFieldValue.
     */
    class ThreeColumnViewHolder(view: ItemFormEditableThreeColumnBinding) : RecyclerView.ViewHolder(view.root) {
        val tvLabel: TypefaceTextView = view.itemFormInputTextLabel
        val tvOriginalValue: TypefaceTextView = view.itemFormTextOriginalValue
        val etValue: EditText = view.itemFormInputTextEditText
    }

    class HeadersViewHolder(view: ItemFormTvsHeadersBinding) : RecyclerView.ViewHolder(view.root) {
        val tvHeader1: TypefaceTextView = view.itemHeader1
        val tvHeader2: TypefaceTextView = view.itemHeader2
        val tvHeader3: TypefaceTextView = view.itemHeader3
    }

    class ButtonViewHolder(view: ItemFormPostButtonBinding) : RecyclerView.ViewHolder(view.root) {
        val btnPost: Button = view.itemFormPostButtonButtonSubmit
    }

    private inner class ThreeColumnEditTextWatcher constructor(private var position: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Stores the entry, then re-posts amountRunnable with a 600 ms delay so fast typing totals
         * once. An empty or non-numeric entry throws during the check, and the previous error
         * stays.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val field = fieldList[position] as FieldText
            field.setRefValue(s.toString())
            try {
                var errorValue = ""
                if (!field.getIdentifier().equals("amount", ignoreCase = true)) {
                    handler.removeCallbacks(amountRunnable)
                    handler.postDelayed(amountRunnable, 600)
                    // An EMI entry is invalid when the payment exceeds the EMI value and the entry
                    // is below it: with EMI 500 and payment 800, entering 300 is invalid.
                    if (field.getIdentifier().equals("emi", ignoreCase = true)) {
                        val value = field.getRefFieldValue().toDouble().toLong()
                        emiAmount = field.getValue().toDouble().toLong().toDouble()
                        if (totalPaidAmount > emiAmount && value < emiAmount) {
                            errorValue = INVALID_VALUE
                        }
                    } else {
                        // Any other due entry is invalid when it is larger than its original
                        // value: with a value of 200, entering 250 is invalid.
                        val calculatedValue = field.getValue().toDouble().toLong()
                        val value = field.getRefFieldValue().toDouble().toLong()
                        if (value > calculatedValue) {
                            errorValue = INVALID_VALUE
                        }
                    }
                    field.setErrorMsg(errorValue)
                }
            } catch (e: Exception) {
                LogUtils.debugLog(TAG, e.message)
            }

        }

        override fun afterTextChanged(s: Editable) {}
    }


    /**
     * Implemented by the host screen: submit presses, messages about the unadjusted amount, and
     * hiding the keyboard after the paid amount is processed.
     */
    interface ViewHolderClickListener {
        fun onClickSubmitButton()
        fun showSnackBar(message: String?)
        fun hideKeyBoard()
    }
}
