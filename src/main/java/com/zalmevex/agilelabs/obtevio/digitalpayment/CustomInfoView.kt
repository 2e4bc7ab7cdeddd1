/*
 * A labelled key/value row that inflates its own layout into itself when constructed and reads two
 * styled attributes: a mode and a divider flag. Child views are looked up only in onFinishInflate,
 * so the lateinit containers exist only after the view was inflated from XML. setKeyValue,
 * applySubcontainerPadding and the other setters must run after that point. Mode 1 sends the value
 * to the info line, and any other mode sends it to the value field.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalmevex.agilelabs.obtevio.R

class CustomInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var mode: Int = 0
    private var showDivider: Boolean = false

    private lateinit var container: RelativeLayout
    private lateinit var subcontainer: RelativeLayout

    private var keyView: TextView? = null
    private var valueView: TextView? = null
    private var infoView: TextView? = null
    private var divider: View? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomInfoView, 0, 0)
        // Attributes are read by index, which follows the attribute order in
        // R.styleable.CustomInfoView: index 1 is the mode and index 0 is the divider flag.
        mode = array.getInt(1, 0)
        showDivider = array.getBoolean(0, false)
        // Recycling returns the TypedArray to its pool, so all reads must come before this call.
        array.recycle()

        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custominfo_view, this)
    }

    private fun bindViews() {
        keyView = findViewById(R.id.txtKey)
        valueView = findViewById(R.id.txtValue)
        // Uses a different package's R class; if lookup returns null, the info setters silently do
        // nothing.
        infoView = findViewById(com.razorpay.R.id.info)
        container = findViewById(R.id.container)
        subcontainer = findViewById(R.id.subcontainer)
        divider = findViewById(R.id.divider)
        
        if (showDivider) {
            divider?.visibility = View.VISIBLE
        }
    }

    private fun setInfoVisibility(visible: Boolean) {
        infoView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun applySubcontainerPadding() {
        // setPadding takes raw pixels, so this top inset is 7px and does not scale with screen
        // density.
        subcontainer.setPadding(0, 7, 0, 0)
    }

    fun setKeyValue(key: String?, value: String?) {
        // A null or empty key or value leaves the row untouched rather than clearing earlier text.
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
            return
        }
        container.visibility = View.VISIBLE
        keyView?.text = key

        // Mode 1 shows the value in the info line instead of the value field
        when (mode) {
            1 -> {
                setInfoVisibility(true)
                infoView?.text = value
                infoView?.textSize = 14f
                infoView?.setPadding(0, 7, 0, 0)
            }
            else -> {
                valueView?.text = value
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    fun setInfo(info: String?) {
        info?.let {
            setInfoVisibility(true)
            infoView?.text = it
        }
    }

    fun setKeyTextStyle(typeFace: Int) {
        keyView?.setTypeface(null, typeFace)
    }

    /**
     * A Boolean overload; it does not replace View.setVisibility(Int).
     */
    fun setVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
