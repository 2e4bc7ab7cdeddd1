package com.zalmevex.apblib.formbuilder.viewholder

import android.view.View
import android.widget.Button

import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.dto.Field

/**
 * FormPostButtonVH class is a ViewHolder for {@see Field}
 * Used to render button for posting data
 *
 * @see Field
 * @see ItemVH
 */
class FormPostButtonVH(itemView: View) : ItemVH<Field>(itemView) {
    var mButton: Button

    init {
        mButton = itemView.findViewById(R.id.item_form_post_button_button_submit)
        mButton.setOnClickListener(this)
    }

    override fun bindData(field: Field?) {
        // The tag carries the field so the shared click handler can tell which field was pressed.
        // It is set even when null, so no earlier field stays attached.
        mButton.tag = field
        field?.let {
            mButton.text = field.label
        }
    }
}
