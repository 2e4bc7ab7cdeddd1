/*
 * Binds the submit button once, at construction. On each bind it tags the button with the field
 * and shows the field's label as the button text, or an empty string when the label is null.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.view.View
import com.zalmevex.apblib.databinding.ItemFormSubmitBinding
import com.zalmevex.apblib.formbuilder.dto.Field

/**
 * FormSubmitVH represents the view-holder for the form's submit button.
 *
 */
class FormSubmitVH(itemView: View) : ItemVH<Field?>(itemView) {

  private lateinit var _binding: ItemFormSubmitBinding

  private val binding: ItemFormSubmitBinding
    get() = _binding

  override fun bindData(field: Field?) {
    binding.itemFormSubmitButtonSubmit.tag = field
    if (field != null) {
      binding.itemFormSubmitButtonSubmit.text = field.label ?: ""
    }
  }

  init {
    _binding = ItemFormSubmitBinding.bind(itemView)
    // The click listener is set once here rather than in bindData, so rebinding a recycled holder
    // does not register it again.
    binding.itemFormSubmitButtonSubmit.setOnClickListener(this)
  }
}
