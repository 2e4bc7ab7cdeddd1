/*
 * Filter toggle callback that edits the list shared through the AtomicReference: pop removes the
 * title if present, push adds it only if absent, so push never adds a duplicate; other type
 * strings do nothing.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import com.garnerex.retailer.feature.myearnings.dto.Filters
import java.util.concurrent.atomic.AtomicReference

internal class MyEarningsFragmentShowFilterDialogClosure2(private val tempFiltersList: AtomicReference<MutableList<String>?>) :
    Function2<Filters, String, Unit> {
    override fun invoke(data: Filters, type: String) {

        if (type == "pop" && tempFiltersList.get()!!.contains(data.title)) {
            tempFiltersList.get()!!.remove(data.title)
        }
        if (type == "push" && !tempFiltersList.get()!!.contains(data.title)) {
            tempFiltersList.get()!!.add(data.title)
        }
    }
}
