/*
 * Handles a toggle in the filter bottom sheet: it sets the tapped item's flag, then adds or
 * removes reports in the fragment's selectedList whose parentCategory matches that item's name.
 */
package com.garnerex.retailer.feature.reports.fragment

import com.garnerex.retailer.feature.reports.model.SelectableItem

internal class ReportDetailsFragmentShowFilterBottomSheetClosure2(private val List: MutableList<SelectableItem>, private val filterBottom: ReportDetailsFragment)
    : Function2<Int, Boolean, Unit> {

    override fun invoke(position: Int, selected: Boolean) {

        List[position].isSelected = selected
        val selectedValue: SelectableItem? = List.get(position)
        val parentCategory = selectedValue?.name
        var list = filterBottom.mReportList

        for (item in list) {
            val itemParentCategory = item.parentCategory

            if (itemParentCategory != null && itemParentCategory == parentCategory) {
                // A selection is taken only while selectedList holds at most six reports; at seven
                // or more, a select tap falls to the else branch, which removes the report and
                // clears the flag again.
                if (selected && filterBottom.selectedList.size <= 6) {
                    // Only one report per parent category is kept in the selection
                    val alreadySelected =
                        filterBottom.selectedList.any { it.parentCategory == parentCategory }
                    if (!alreadySelected) {
                        filterBottom.selectedList.add(item)
                    }
                } else {
                    filterBottom.selectedList.remove(item)
                    List.get(position).isSelected = false
                }
            }
        }
    }


}
