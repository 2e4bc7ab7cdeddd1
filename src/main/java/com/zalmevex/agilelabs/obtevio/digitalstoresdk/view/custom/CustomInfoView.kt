/*
 * Key/value row view. The constructor inflates ds_custom_info_view into this layout,
 * onFinishInflate then finds the key text, value text and container, and setKeyValue fills them
 * in. The container is made visible only when both strings are non-empty. Any other call changes
 * nothing.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R

class CustomInfoView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var keyText: TextView? = null
    private var valueText: TextView? = null
    /**
     * lateinit, so reading it before onFinishInflate has run throws. Calling setKeyValue with two
     * non-empty strings therefore needs the view to have finished inflating.
     */
    private lateinit var container: RelativeLayout

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.ds_custom_info_view, this)
    }

    private fun bindViews() {
        keyText = findViewById(R.id.Y)
        valueText = findViewById(R.id.Z0)
        container = findViewById(R.id.s)
    }

    fun setKeyValue(key: String?, value: String?) {
        if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            container.visibility = View.VISIBLE
            keyText?.text = key
            valueText?.text = value
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    fun setKeyTextStyle(style: Int) {
        // Passes a null typeface together with the style. This does nothing while keyText is still
        // null, that is, before onFinishInflate.
        this.keyText?.setTypeface(null, style)
    }
}
