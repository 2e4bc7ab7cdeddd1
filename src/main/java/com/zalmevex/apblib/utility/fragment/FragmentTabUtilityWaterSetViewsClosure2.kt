package com.zalmevex.apblib.utility.fragment

import android.view.View
import android.widget.AdapterView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.utility.dto.ValidationDto
import com.zalmevex.apblib.view.SpinnerView

/**
 * Item selected listener for water utility dropdowns
 */
class FragmentTabUtilityWaterSetViewsClosure2 internal constructor(
    private val position: Int,
    private val fragment: FragmentTabUtilityWater,
    private val spinnerViewDropDown: SpinnerView,
    private val validationDto: ValidationDto,
    private val fixlist: ArrayList<String>
) : AdapterView.OnItemSelectedListener {
    
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // With no selection (pos -1), the views after this one are cleared. Nothing is stored and no
        // next view is set up.
        if (pos == -1) {
            // No selection
            fragment.clearViews(position + 1)
        } else {
            // The fixed list and fixlist are read at the selected index, so both need at least
            // pos + 1 entries or this throws.
            spinnerViewDropDown.setTag(R.id.spinner_non_agriculture_income, validationDto.validation.fixed[pos].value)
            spinnerViewDropDown.setTag(R.id.spinner_occupation, fixlist[pos])
            
            // Clear the views after the current position
            fragment.clearViews(position + 1)
            
            // Handle the selected item
            when (position) {
                // Only positions 0 to 4 map to ref1 to ref5. A higher position stores nothing in
                // utilityBlock but still clears and sets up views.
                0 -> {
                    fragment.utilityBlock.ref1Label = validationDto.id
                    fragment.utilityBlock.ref1Value = validationDto.validation.fixed[pos].value
                    fragment.utilityBlock.ref1ShownLevelValue = fixlist[pos]
                }
                1 -> {
                    fragment.utilityBlock.ref2Label = validationDto.id
                    fragment.utilityBlock.ref2Value = validationDto.validation.fixed[pos].value
                    fragment.utilityBlock.ref2ShownLevelValue = fixlist[pos]
                }
                2 -> {
                    fragment.utilityBlock.ref3Label = validationDto.id
                    fragment.utilityBlock.ref3Value = validationDto.validation.fixed[pos].value
                    fragment.utilityBlock.ref3ShownLevelValue = fixlist[pos]
                }
                3 -> {
                    fragment.utilityBlock.ref4Label = validationDto.id
                    fragment.utilityBlock.ref4Value = validationDto.validation.fixed[pos].value
                    fragment.utilityBlock.ref4ShownLevelValue = fixlist[pos]
                }
                4 -> {
                    fragment.utilityBlock.ref5Label = validationDto.id
                    fragment.utilityBlock.ref5Value = validationDto.validation.fixed[pos].value
                    fragment.utilityBlock.ref5ShownLevelValue = fixlist[pos]
                }
            }
            
            // Set up the views for the next position
            fragment.setViews(position + 1)
        }
    }
    
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
