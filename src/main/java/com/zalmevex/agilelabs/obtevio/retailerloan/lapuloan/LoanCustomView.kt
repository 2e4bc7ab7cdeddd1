/*
 * A compound row view that inflates a layout into itself and shows a key, a value, an optional
 * info line and a second key. Text colors are read from XML attributes in init, but the child
 * views are only looked up in onFinishInflate, which then applies those colors. Every public
 * setter depends on that lookup having happened. The value setters show the row's container, and
 * clear hides it again.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.text.Spanned
import androidx.core.content.ContextCompat
import com.razorpay.R

class LoanCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * These lateinit fields are set in bindViews, so using any of them before onFinishInflate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var keyTV: TextView
    private lateinit var valueTV: TextView
    private lateinit var infoTV: TextView
    private lateinit var key2TV: TextView

    // colors
    private var keyColor: ColorStateList? = null
    private var valueColor: ColorStateList? = null
    private var infoColor: ColorStateList? = null


    private lateinit var container: RelativeLayout


    /**
     * The colors are read before inflation but cannot be applied yet, because the children are
     * only bound later, in onFinishInflate.
     */
    init {
        readColorAttributes(context, attrs)

        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        val layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        layoutInflater.inflate(R.layout.loan_custom_view, this)
    }

    private fun bindViews() {
        keyTV = findViewById(com.zalmevex.agilelabs.obtevio.R.id.key)
        valueTV = findViewById(com.zalmevex.agilelabs.obtevio.R.id.value)
        infoTV = findViewById(R.id.info)
        key2TV = findViewById(com.zalmevex.agilelabs.obtevio.R.id.key2)
        container = findViewById(com.zalmevex.agilelabs.obtevio.R.id.container)

        // Each color is null when its attribute is absent, and in that case the layout's own text
        // color is kept.
        if (keyColor != null) {
            keyTV.setTextColor(keyColor)
        }
        if (valueColor != null) {
            valueTV.setTextColor(valueColor)
        }
        if (infoColor != null) {
            infoTV.setTextColor(infoColor)
        }
    }

    private fun readColorAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, com.zalmevex.agilelabs.obtevio.R.styleable.LoanCustomView)
        keyColor = typedArray.getColorStateList(1)
        valueColor = typedArray.getColorStateList(2)
        infoColor = typedArray.getColorStateList(0)
    }

    /**
     * Hides the container and blanks all four texts; infoTV and key2TV keep whatever visibility
     * they had.
     */
    fun clear() {
        container.visibility = GONE
        keyTV.text = ""
        valueTV.text = ""
        infoTV.text = ""
        key2TV.text = ""
    }

    // public methods
    fun setSpannedValue(key: String?, value: Spanned?) {
        // Nothing changes when either argument is null, so an earlier key and value stay on
        // screen.
        if (key != null && value != null) {
            container.visibility = VISIBLE
            keyTV.text = key
            valueTV.text = value
        }
    }

    fun setStringValue(key: String?, value: String?) {
        if (key != null && value != null) {
            container.visibility = VISIBLE
            keyTV.text = key
            valueTV.text = value
        }
    }

    fun setInfo(info: String?) {
        if (info != null) {
            infoTV.visibility = VISIBLE
            infoTV.text = info
        }
    }

    fun setKey2(key2: String?) {
        if (key2 != null) {
            key2TV.visibility = VISIBLE
            key2TV.text = key2
        }
    }

    /**
     * Overloads View.setVisibility with a Boolean; false maps to GONE, so the row takes no layout
     * space.
     */
    fun setVisibility(visibility: Boolean) {
        super.setVisibility(if (visibility) VISIBLE else GONE)
    }

    fun setInfoVisibility(visibility: Boolean) {
        infoTV.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * color is a color resource id resolved through ContextCompat.getColor, not an ARGB value.
     */
    fun setKeyTextColor(color: Int) {
        keyTV.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setInfoTextColor(color: Int) {
        infoTV.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setValueTextColor(color: Int) {
        valueTV.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setInfoListener(listener: () -> Unit) {
        infoTV.setOnClickListener { view: View? -> listener() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }
}
