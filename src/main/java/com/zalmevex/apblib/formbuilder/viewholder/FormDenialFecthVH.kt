/*
 * Shows a label and a message from a FieldText, with a home button whose clicks go to this holder
 * as the listener.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.dto.FieldText

class FormDenialFecthVH(itemView: View) : ItemVH<FieldText>(itemView) {
    private val tvLabel: TextView =
        itemView.findViewById(R.id.tvLabel)

    private val tvMessage: TextView =
        itemView.findViewById(R.id.tvMessage)

    private val btn_home: Button =
        itemView.findViewById(R.id.btn_home)


    /**
     * A null field leaves the texts as they were, but the button listener is still set.
     */
    override fun bindData(text: FieldText?) {
        if (text != null) {
            tvLabel.text = text.label
            tvMessage.text=text.value
        }
        btn_home.setOnClickListener(this)
    }
}
