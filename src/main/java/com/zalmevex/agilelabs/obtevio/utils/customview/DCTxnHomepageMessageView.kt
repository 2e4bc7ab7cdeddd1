/*
 * A ConstraintLayout that inflates the dc_txn_homepage_msg layout into itself during construction
 * and exposes the message TextView through tvMessage. The constructor needs a non-null context and
 * throws otherwise.
 */
package com.zalmevex.agilelabs.obtevio.utils.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.agilelabs.obtevio.R

class DCTxnHomepageMessageView (context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {
    lateinit var tvMessage : TextView
    private var context: Context? = null

    init {
        this.init(context)
    }

    private fun inflateLayout() {
        // With attachToRoot set to true, inflate returns this view, so the lookup searches the
        // children just attached.
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.dc_txn_homepage_msg, this, true)
        tvMessage = inflatedView.findViewById(R.id.tv_dc_homepage_msg)
    }

    fun init( context: Context?) {
        this.context = context
        inflateLayout()
    }
}
